package app.driver

/**
 * Receives each LogPayload through onEvent.
 */
interface EventListener2 {
    fun onEvent(payload: LogPayload)
}
