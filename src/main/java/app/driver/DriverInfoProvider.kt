package app.driver

/**
 * DriverInfoProvider under the name the screen components type their providers with; AppComponent.driverInfoProvider()
 * provides it as [DeliveryRequest], which implements it.
 */
interface DriverInfoProvider
