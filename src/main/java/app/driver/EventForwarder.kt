/*
 * Wraps each log payload's message and fields in an EventSource and passes it to the dispatcher.
 */
package app.driver

import javax.inject.Inject

class EventForwarder @Inject constructor(
    private val sender: EventDispatcher
) : TrackingLogListener {
    override fun onLog(log: LogPayload) {
        sender.dispatchEvent(EventSource(log.message, log.fields))
    }
}
