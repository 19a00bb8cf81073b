package app.driver

data class NameOnlyEvent(
    override val eventName: String
) : EventDescriptor {
    companion object {
    }

    /**
     * Always empty; a fresh map is returned on every read.
     */
    override val eventData: Map<String, Any?>
        get() = mutableMapOf()

    /**
     * Fixed format used for this event's string form.
     */
    override fun toString(): String = "kms(OOoO=$eventName)"
}
