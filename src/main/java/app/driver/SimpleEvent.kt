/*
 * A name-only event descriptor; each read of its data returns a new empty map.
 */
package app.driver

data class SimpleEvent(override val eventName: String) : EventDescriptor {

    override val eventData: Map<String, Any> get() = mutableMapOf()

    companion object
}
