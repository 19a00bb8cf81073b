package app.driver

/**
 * Arrival progress runs idle, then pending, then done.
 */
internal sealed class StopArrivalState {
    object ArrivalIdle : StopArrivalState()
    object ArrivalPending : StopArrivalState()
    object ArrivalDone : StopArrivalState()
}
