package app.driver

/**
 * The vehicle-pairing acknowledgement under the name the screen components type their providers with;
 * AppComponent provides it as [VehiclePairingUseCase], which implements it.
 */
interface AcknowledgeVehiclePairingOperationUseCase
