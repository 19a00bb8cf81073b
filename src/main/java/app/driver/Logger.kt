package app.driver

/**
 * The app logger (AppComponent.appLogger()) under the other names its Kotlin callers use.
 * Java callers name Logger5 itself.
 */
typealias Logger = Logger5

typealias Logger3 = Logger5
