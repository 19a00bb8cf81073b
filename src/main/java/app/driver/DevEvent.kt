/*
 * Describes an event named dev_event whose data is the given params plus the action.
 */
package app.driver

abstract class DevEvent(val action: String, val params: Map<String, Any>) : EventDescriptor {
    private val _eventName = "dev_event"
    override val eventName: String get() = _eventName

    private val data: Map<String, Any> by lazy {
        // An existing "action" key in params is overwritten; the copy is built once, on first
        // read.
        params.toMutableMap().apply { this["action"] = action }
    }

    override val eventData: Map<String, Any> get() = data
}
