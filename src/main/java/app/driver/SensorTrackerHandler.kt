package app.driver

/**
 * SensorTrackerHandler under the name the screen components type their providers with; AppComponent.sensorTrackerHandler()
 * provides it as [EventTracker], which implements it.
 */
interface SensorTrackerHandler
