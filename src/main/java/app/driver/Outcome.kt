/*
 * Sealed base for the result types; it implements DriverSignal, so any of its subclasses can
 * travel as a signal.
 */
package app.driver

sealed class Outcome : DriverSignal
