package app.driver

/**
 * A sink for event names, values, UserProperty events and EventDescriptor events, which can be flushed.
 */
interface EventSink {
    fun sendEventName(name: String)
    fun setValue(value: Any, idempotent: Boolean)
    fun flush()
    fun sendEvent(event: UserProperty)

    /** A described event in the form the Java callers send it: the same as [sendDescribedEvent]. */
    fun sendEvent(event: EventDescriptor) = sendDescribedEvent(event)

    fun sendDescribedEvent(desc: EventDescriptor)
    fun track(event: EventDescriptor) = sendDescribedEvent(event)
    /** A described event in the form the cancel-evidence image helper reports it: the same as [sendDescribedEvent]. */
    fun report(event: EventDescriptor) = sendDescribedEvent(event)
}
