/*
 * Three singleton states of a stop arrival: idle, pending, done.
 */
package app.driver

sealed class StopArrivalState {
    object ArrivalIdle : StopArrivalState()
    object ArrivalPending : StopArrivalState()
    object ArrivalDone : StopArrivalState()
}
