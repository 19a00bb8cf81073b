package app.driver

/**
 * AppConfigProvider under the name the screen components type their providers with; AppComponent.appConfigProvider()
 * provides it as [DriverTripInfo], which implements it.
 */
interface AppConfigProvider
