package shared

import app.driver.EventDescriptor

/**
 * Tracking events of the "number kept private" notice on the contact-customer screen: the notice
 * shown, and the driver asking from it to reach the customer. Each carries the order's status and
 * its id; the order's own fields are added by OrderEventDataFiller, which
 * writes into eventData, so the map is mutable.
 */
sealed class ContactEvents(override val eventName: String) : EventDescriptor {

    /** The notice was shown for the order. */
    class OrderStatus(status: Int, orderId: String) : ContactEvents("number_kept_private_shown") {
        override val eventData: MutableMap<String, Any?> = mutableMapOf(
            "order_status" to status,
            "order_id" to orderId
        )
    }

    /** The driver tapped to contact the customer from the notice. */
    class OrderAlert(status: Int, orderId: String) : ContactEvents("number_kept_private_contact_tapped") {
        override val eventData: MutableMap<String, Any?> = mutableMapOf(
            "order_status" to status,
            "order_id" to orderId
        )
    }
}
