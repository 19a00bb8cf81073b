package app.driver

/**
 * The payment-method screens' tracking events: the payment method center (PaymentMethodViewModel)
 * and the add/select payment method sheet of the top-up (AddPaymentMethodViewModel). Like the other
 * described events, each fixes its event name, and its data keys are its property names.
 */
sealed class PaymentMethodEvent(override val eventName: String) : EventDescriptor {

    data class PaymentMethodCenterViewed(
        val payment_method_center_page_url: String,
        val has_already_bind_gcash: Int,
    ) : PaymentMethodEvent("payment_method_center_viewed") {
        override val eventData: Map<String, Any?> = mapOf(
            "payment_method_center_page_url" to payment_method_center_page_url,
            "has_already_bind_gcash" to has_already_bind_gcash,
        )
    }

    data class AddPaymentMethodTapped(
        val payment_method_center_page_url: String,
        val has_already_bind_gcash: Int,
    ) : PaymentMethodEvent("add_payment_method_tapped") {
        override val eventData: Map<String, Any?> = mapOf(
            "payment_method_center_page_url" to payment_method_center_page_url,
            "has_already_bind_gcash" to has_already_bind_gcash,
        )
    }

    data class SelectAddPaymentMethodTapped(
        val payment_method_center_page_url: String,
        val selected_payment_method_type: String,
    ) : PaymentMethodEvent("select_add_payment_method_tapped") {
        override val eventData: Map<String, Any?> = mapOf(
            "payment_method_center_page_url" to payment_method_center_page_url,
            "selected_payment_method_type" to selected_payment_method_type,
        )
    }

    data class RemovePaymentMethodTapped(
        val payment_method_center_page_url: String,
        val removed_payment_method_type: String,
    ) : PaymentMethodEvent("remove_payment_method_tapped") {
        override val eventData: Map<String, Any?> = mapOf(
            "payment_method_center_page_url" to payment_method_center_page_url,
            "removed_payment_method_type" to removed_payment_method_type,
        )
    }

    /** The center's events that carry the page alone. */
    sealed class PageEvent(eventName: String, pageUrl: String) : PaymentMethodEvent(eventName) {
        override val eventData: Map<String, Any?> = mapOf("payment_method_center_page_url" to pageUrl)
    }

    data class DismissPaymentMethodCenterTapped(val payment_method_center_page_url: String) :
        PageEvent("dismiss_payment_method_center_tapped", payment_method_center_page_url)

    data class AddPaymentMethodSucceededViewed(val payment_method_center_page_url: String) :
        PageEvent("add_payment_method_succeeded_viewed", payment_method_center_page_url)

    data class AddPaymentMethodFailedViewed(val payment_method_center_page_url: String) :
        PageEvent("add_payment_method_failed_viewed", payment_method_center_page_url)

    data class AddPaymentMethodDuplicatedViewed(val payment_method_center_page_url: String) :
        PageEvent("add_payment_method_duplicated_viewed", payment_method_center_page_url)

    data class RemovePaymentMethodFailedViewed(val payment_method_center_page_url: String) :
        PageEvent("remove_payment_method_failed_viewed", payment_method_center_page_url)

    data class PaymentMethodCenterBackTapped(val payment_method_center_page_url: String) :
        PageEvent("payment_method_center_back_tapped", payment_method_center_page_url)

    data class AddPaymentMethodFailedTryAgainTapped(val payment_method_center_page_url: String) :
        PageEvent("add_payment_method_failed_try_again_tapped", payment_method_center_page_url)

    data class AddPaymentMethodDuplicatedTryAgainTapped(val payment_method_center_page_url: String) :
        PageEvent("add_payment_method_duplicated_try_again_tapped", payment_method_center_page_url)

    data class EditPaymentMethodTapped(val payment_method_center_page_url: String) :
        PageEvent("edit_payment_method_tapped", payment_method_center_page_url)

    /** The top-up's payment method sheet. */
    data class TopUpPaymentMethodViewed(
        val top_up_payment_method_page_url: String,
        val has_already_bind_gcash: Int,
    ) : PaymentMethodEvent("top_up_payment_method_viewed") {
        override val eventData: Map<String, Any?> = mapOf(
            "top_up_payment_method_page_url" to top_up_payment_method_page_url,
            "has_already_bind_gcash" to has_already_bind_gcash,
        )
    }

    data class TopUpAddPaymentMethodTapped(
        val top_up_payment_method_page_url: String,
    ) : PaymentMethodEvent("top_up_add_payment_method_tapped") {
        override val eventData: Map<String, Any?> = mapOf(
            "top_up_payment_method_page_url" to top_up_payment_method_page_url,
        )
    }

    data class TopUpPaymentMethodSelected(
        val top_up_payment_method_page_url: String,
        val selected_payment_method_type: String,
    ) : PaymentMethodEvent("top_up_payment_method_selected") {
        override val eventData: Map<String, Any?> = mapOf(
            "top_up_payment_method_page_url" to top_up_payment_method_page_url,
            "selected_payment_method_type" to selected_payment_method_type,
        )
    }
}
