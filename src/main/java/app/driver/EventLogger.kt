package app.driver

/**
 * Records events as category, name and a single string of parameters.
 */
interface EventLogger {
    /**
     * Logs an event.
     *
     * @param category The category of the event
     * @param eventName The name of the event
     * @param params The event parameters
     */
    fun log(category: String, eventName: String, params: String)
}
