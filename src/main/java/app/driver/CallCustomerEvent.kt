/*
 * Defines an event whose fixed name goes to the sealed parent and whose payload map is built once,
 * when the instance is created.
 */
package app.driver

sealed class CallCustomerEvent(
    override val eventName: String
) : EventDescriptor {
    data class CallCustomerTapped constructor(
        private val screenName: String,
        private val numberType: String
    ) : CallCustomerEvent("call_customer_tapped") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "number_type" to numberType
        )
    }
}
