/*
 * Declares calls to flush, dispatch and send events, plus delete and cancel by name; sending
 * suspends.
 */
package app.driver

interface EventDispatcher {
    fun flush()
    fun dispatchEvent(event: EventSource)
    suspend fun sendEvent(name: String, data: LogSink)
    fun deleteEvent(name: String)
    fun cancelEvent(name: String)
}
