package app.driver

/**
 * Receives each LogPayload through onEvent.
 */
interface AnalyticsEventListener {
    fun onEvent(payload: LogPayload)
}
