package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the driver-fleet dialog result handler (FleetAssignHandler) for the activity component. Each get() makes a new one.
 */
public final class DriverFleetHandlerFactory implements Factory<FleetAssignHandler> {
  private final Provider<VehiclePairingUseCase> acknowledgeVehiclePairingOperationUseCaseProvider;

  public DriverFleetHandlerFactory(Provider<VehiclePairingUseCase> acknowledgeVehiclePairingOperationUseCaseProvider) {
    this.acknowledgeVehiclePairingOperationUseCaseProvider = acknowledgeVehiclePairingOperationUseCaseProvider;
  }

  @Override
  public FleetAssignHandler get() {
    return newInstance(acknowledgeVehiclePairingOperationUseCaseProvider.get());
  }

  public static DriverFleetHandlerFactory create(Provider<VehiclePairingUseCase> acknowledgeVehiclePairingOperationUseCaseProvider) {
    return new DriverFleetHandlerFactory(acknowledgeVehiclePairingOperationUseCaseProvider);
  }

  public static FleetAssignHandler newInstance(VehiclePairingUseCase acknowledgeVehiclePairingOperationUseCase) {
    return new FleetAssignHandler(acknowledgeVehiclePairingOperationUseCase);
  }
}
