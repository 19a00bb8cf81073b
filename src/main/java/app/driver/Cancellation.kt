/*
 * Three singleton cancellation outcomes; since they subclass Outcome, each is also a DriverSignal.
 */
package app.driver

sealed class Cancellation : Outcome() {
    object Requested : Cancellation()
    object Completed : Cancellation()
    object Discarded : Cancellation()
}
