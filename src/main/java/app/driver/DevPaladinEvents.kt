/*
 * A tracking event whose name and payload are supplied by the caller rather than fixed per type.
 * equals and hashCode both use only eventName and eventData, so instances with the same name and
 * an equal map compare equal and hash alike.
 */
package app.driver

/**
 * Paladin Alerter
 */
class DevPaladinEvents(
    override val eventName: String,
    override val eventData: Map<String, Any>
) : DevTrackingEvent {

    override fun toString(): String {
        return "DevPaladinEvents(eventName=$eventName, eventData=$eventData)"
    }

    override fun hashCode(): Int {
        var result = eventName.hashCode()
        result = 31 * result + eventData.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DevPaladinEvents) return false
        if (eventName != other.eventName) return false
        if (eventData != other.eventData) return false
        return true
    }
}
