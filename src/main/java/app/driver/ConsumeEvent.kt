/*
 * An analytics event whose data holds the consume duration as its decimal string form.
 */
package app.driver

data class ConsumeEvent(
    override val eventName: String,
    @JvmField val consumeDuration: Double
) : EventDescriptor {

    override val eventData: Map<String, Any> get() {
        return mapOf("consume_duration" to consumeDuration.toString())
    }

    companion object
}
