package app.driver

/**
 * Analytics events for the account deletion and offboarding screens.
 */
sealed class OffboardingAnalyticsEvent(override val eventName: String) : EventDescriptor {

    // MARK: - delete_cancel_tapped
    data class DeleteCancelTapped(
        val screenName: String,
    ) : OffboardingAnalyticsEvent("delete_cancel_tapped") {
        /**
         * eventData is a val built at construction, so it holds the values this instance was
         * created with. Data-class copy() builds a new instance and a new map. All values are
         * non-null because every property type is non-null, which Map<String, Any> needs.
         */
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
        )
    }

    // MARK: - delete_final_confirm_tapped
    data class DeleteFinalConfirmedTapped(
        val screenName: String,
    ) : OffboardingAnalyticsEvent("delete_final_confirm_tapped") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
        )
    }

    // MARK: - delete_final_tapped
    data class DeleteFinalTapped(
        val screenName: String,
    ) : OffboardingAnalyticsEvent("delete_final_tapped") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
        )
    }

    // MARK: - delete_final_viewed
    data class DeleteFinalViewed(
        val screenName: String,
    ) : OffboardingAnalyticsEvent("delete_final_viewed") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
        )
    }

    // MARK: - delete_otp_call_tapped
    data class SmsOtpCallTapped(
        val screenName: String,
    ) : OffboardingAnalyticsEvent("delete_otp_call_tapped") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
        )
    }

    // MARK: - delete_otp_sms_tapped
    data class SmsOtpSmsTapped(
        val screenName: String,
    ) : OffboardingAnalyticsEvent("delete_otp_sms_tapped") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
        )
    }

    // MARK: - delete_otp_viewed
    data class SmsOtpViewed(
        val screenName: String,
    ) : OffboardingAnalyticsEvent("delete_otp_viewed") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
        )
    }

    // MARK: - delete_reason_tapped
    data class DeleteReasonNextTapped(
        val screenName: String,
        val selectedReasonsCount: Int,
    ) : OffboardingAnalyticsEvent("delete_reason_tapped") {
        /**
         * The count is sent as an Int under reasons_selected. Zero is passed through as-is, with
         * no check.
         */
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "reasons_selected" to selectedReasonsCount,
        )
    }

    // MARK: - delete_reasons_viewed
    data class DeleteReasonViewed(
        val screenName: String,
    ) : OffboardingAnalyticsEvent("delete_reasons_viewed") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
        )
    }

    // MARK: - delete_tapped
    data class DeleteTapped(
        val screenName: String,
        val driverId: String,
    ) : OffboardingAnalyticsEvent("delete_tapped") {
        /**
         * The event name comes from the superclass constructor argument, not the class name.
         * Renaming the class leaves the reported event name unchanged.
         */
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "driver_id" to driverId,
        )
    }

    // MARK: - offboard_deleltion_continue
    data class OffBoardDeletionContinueTapped(
        val screenName: String,
    ) : OffboardingAnalyticsEvent("offboard_deleltion_continue") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
        )
    }

    // MARK: - offboard_deposit_refund_continue
    data class OffBoardDepositRefundContinueTapped(
        val screenName: String,
    ) : OffboardingAnalyticsEvent("offboard_deposit_refund_continue") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
        )
    }

    // MARK: - offboard_deposit_refund_delete_account
    data class OffBoardDepositRefundDeleteAccountTapped(
        val screenName: String,
        val withdrawStatus: String,
    ) : OffboardingAnalyticsEvent("offboard_deposit_refund_delete_account") {
        /**
         * The key is deposit_withdrawal_status, not the property name. Renaming the property is
         * safe, but changing this string changes the reported field.
         */
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "deposit_withdrawal_status" to withdrawStatus,
        )
    }

    // MARK: - offboard_deposit_refund_now_goback
    data class OffBoardDepositRefundNowGoBackTapped(
        val screenName: String,
        val immediateTransfer: Boolean,
    ) : OffboardingAnalyticsEvent("offboard_deposit_refund_now_goback") {
        /**
         * is_eligible_for_immediate_transfer is the shared key for the three deposit refund
         * screens. Keeping it identical in all of them lets their payloads line up under one
         * field.
         */
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "is_eligible_for_immediate_transfer" to immediateTransfer,
        )
    }

    // MARK: - offboard_deposit_refund_now_return_button
    data class OffBoardDepositRefundNowReturnTapped(
        val screenName: String,
        val immediateTransfer: Boolean,
    ) : OffboardingAnalyticsEvent("offboard_deposit_refund_now_return_button") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "is_eligible_for_immediate_transfer" to immediateTransfer,
        )
    }

    // MARK: - offboard_deposit_refund_now_withdraw
    data class OffBoardDepositRefundNowWithdrawTapped(
        val screenName: String,
        val immediateTransfer: Boolean,
    ) : OffboardingAnalyticsEvent("offboard_deposit_refund_now_withdraw") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "is_eligible_for_immediate_transfer" to immediateTransfer,
        )
    }

    // MARK: - offboard_redirection_return
    data class OffBoardRedirectionReturnTapped(
        val screenName: String,
    ) : OffboardingAnalyticsEvent("offboard_redirection_return") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
        )
    }

    // MARK: - personal_info_viewed
    data class PersonalInfoViewed(
        val screenName: String,
        val fromSource: String,
        val driverId: Int,
    ) : OffboardingAnalyticsEvent("personal_info_viewed") {
        /**
         * driver_id goes out as an Int here but as a String in DeleteTaped, so the same key
         * carries two value types across events.
         */
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "from_source" to fromSource,
            "driver_id" to driverId,
        )
    }

    /**
     * The companion object is kept even though it is empty. Removing it would break any code that
     * refers to OffboardingAnalyticsEvent.Companion.
     */
    companion object
}
