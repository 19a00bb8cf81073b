/*
 * Describes tracking events for the onboard payment page. Each subclass passes a fixed event name
 * to the sealed parent and builds its eventData from fromSource. Most cases also add a constant
 * screen_name, while PayResult reports the payment outcome instead.
 */
package app.driver

sealed class OnboardPaymentEvent(
    override val eventName: String
) : EventDescriptor {

    companion object

    data class PageViewed(
        val fromSource: String
    ) : OnboardPaymentEvent("onboardpayment_viewed") {
        /**
         * The map is built once when the instance is created, so both keys stay fixed for the life
         * of the event.
         */
        override val eventData: Map<String, Any> = mapOf(
            "from_source" to fromSource,
            "screen_name" to "Onboard payment info page"
        )
    }

    data class HelpTapped(
        val fromSource: String
    ) : OnboardPaymentEvent("onboardpayment_help_tapped") {
        override val eventData: Map<String, Any> = mapOf(
            "from_source" to fromSource,
            "screen_name" to "Onboard payment info page"
        )
    }

    data class PayTapped(
        val fromSource: String
    ) : OnboardPaymentEvent("onboardpayment_pay_tapped") {
        override val eventData: Map<String, Any> = mapOf(
            "from_source" to fromSource,
            "screen_name" to "Onboard payment info page"
        )
    }

    data class PayResult(
        val fromSource: String,
        val isPaymentSuccess: Boolean
    ) : OnboardPaymentEvent("onboardpayment_payresult") {
        /**
         * For isPaymentSuccess = false this yields payment_result = "fail", and for true it yields
         * "success". Unlike the other cases, no screen_name key is set here.
         */
        override val eventData: Map<String, Any> = mapOf(
            "from_source" to fromSource,
            "payment_result" to if (isPaymentSuccess) {
                "success"
            } else {
                "fail"
            }
        )
    }

    data class SkipTapped(
        val fromSource: String
    ) : OnboardPaymentEvent("onboardpayment_skipped") {
        override val eventData: Map<String, Any> = mapOf(
            "from_source" to fromSource,
            "screen_name" to "Onboard payment info page"
        )
    }
}
