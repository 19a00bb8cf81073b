package app.driver

/**
 * Each subtype passes its fixed event name to this constructor and builds its own eventData map,
 * so the name string is the only thing that tells two events apart once they are sent. Keeping
 * names unique across subtypes keeps them distinguishable downstream.
 */
sealed class ForgotPasswordAnalyticsEvent(override val eventName: String) : EventDescriptor {
    /**
     * The subtypes are data classes, so two events with the same screenName are equal and hash
     * alike. Code that deduplicates or compares events sees them as one.
     */
    data class BackButtonTapped(val screenName: String) : ForgotPasswordAnalyticsEvent("back_button_tapped") {
        override val eventData: Map<String, Any> = mapOf("screen_name" to screenName)
    }

    data class CountryCodeSelected(val screenName: String) : ForgotPasswordAnalyticsEvent("country_code_selected") {
        override val eventData: Map<String, Any> = mapOf("screen_name" to screenName)
    }

    /**
     * Despite the error in its name, this event sends only screen_name, the same as the tap and
     * view events. No error detail goes into eventData.
     */
    data class ForgotPasswordCodeError(val screenName: String) : ForgotPasswordAnalyticsEvent("forgot_password_code_error") {
        override val eventData: Map<String, Any> = mapOf("screen_name" to screenName)
    }

    data class ForgotPasswordGetCodeTapped(val screenName: String) : ForgotPasswordAnalyticsEvent("forgot_password_get_code_tapped") {
        override val eventData: Map<String, Any> = mapOf("screen_name" to screenName)
    }

    data class ForgotPasswordPhoneTapped(val screenName: String) : ForgotPasswordAnalyticsEvent("forgot_password_phone_tapped") {
        override val eventData: Map<String, Any> = mapOf("screen_name" to screenName)
    }

    data class ForgotPasswordResendCallTapped(val screenName: String) : ForgotPasswordAnalyticsEvent("forgot_password_resend_call_tapped") {
        override val eventData: Map<String, Any> = mapOf("screen_name" to screenName)
    }

    data class ForgotPasswordResendSmsTapped(val screenName: String) : ForgotPasswordAnalyticsEvent("forgot_password_resend_sms_tapped") {
        override val eventData: Map<String, Any> = mapOf("screen_name" to screenName)
    }

    data class ForgotPasswordResetSubmitted(val screenName: String) : ForgotPasswordAnalyticsEvent("forgot_password_reset_submitted") {
        override val eventData: Map<String, Any> = mapOf("screen_name" to screenName)
    }

    data class ForgotPasswordResetViewed(val screenName: String) : ForgotPasswordAnalyticsEvent("forgot_password_reset_viewed") {
        override val eventData: Map<String, Any> = mapOf("screen_name" to screenName)
    }

    data class ForgotPasswordTapped(val screenName: String) : ForgotPasswordAnalyticsEvent("forgot_password_tapped") {
        override val eventData: Map<String, Any> = mapOf("screen_name" to screenName)
    }

    data class ForgotPasswordViewed(val screenName: String) : ForgotPasswordAnalyticsEvent("forgot_password_viewed") {
        override val eventData: Map<String, Any> = mapOf("screen_name" to screenName)
    }

    data class LocationListViewed(val screenName: String) : ForgotPasswordAnalyticsEvent("location_list_viewed") {
        override val eventData: Map<String, Any> = mapOf("screen_name" to screenName)
    }

    data class LocationSelected(val screenName: String) : ForgotPasswordAnalyticsEvent("location_selected") {
        override val eventData: Map<String, Any> = mapOf("screen_name" to screenName)
    }

    data class LogInTapped(val screenName: String) : ForgotPasswordAnalyticsEvent("log_in_tapped") {
        override val eventData: Map<String, Any> = mapOf("screen_name" to screenName)
    }

    data class LogInViewed(val screenName: String) : ForgotPasswordAnalyticsEvent("log_in_viewed") {
        override val eventData: Map<String, Any> = mapOf("screen_name" to screenName)
    }

    /**
     * The existing comment above eventData already covers the "core" rule. Beyond that, when
     * plusEnabled is true, "delivery_mode" is still sent, with an empty string rather than being
     * left out of the map. This keeps the key present on every logged_in event.
     */
    data class LoggedIn(val screenName: String, val plusEnabled: Boolean) : ForgotPasswordAnalyticsEvent("logged_in") {
        // "core" delivery mode is reported only when plus is not enabled
        override val eventData: Map<String, Any> = mapOf("screen_name" to screenName, "delivery_mode" to if (plusEnabled) "" else "core")
    }

    data class PasswordTapped(val screenName: String) : ForgotPasswordAnalyticsEvent("password_tapped") {
        override val eventData: Map<String, Any> = mapOf("screen_name" to screenName)
    }

    data class PhoneTapped(val screenName: String) : ForgotPasswordAnalyticsEvent("phone_tapped") {
        override val eventData: Map<String, Any> = mapOf("screen_name" to screenName)
    }

    /**
     * Like ForgotPasswordCodeError, this sends only screen_name, so the map does not say which
     * field failed validation.
     */
    data class ValidationError(val screenName: String) : ForgotPasswordAnalyticsEvent("validation_error") {
        override val eventData: Map<String, Any> = mapOf("screen_name" to screenName)
    }
}
