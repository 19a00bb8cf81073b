package app.driver

/**
 * The app logger (AppComponent.appLogger()) under the other name its Kotlin callers use.
 * Java callers name DriverLogger itself.
 */
typealias Logger = DriverLogger
