package app.driver

/**
 * Order appeal events
 */
sealed class OrderAppealEvent(
    override val eventName: String
) : EventDescriptor {
    companion object

    /**
     * Payload keys differ from property names (isApplealEnabled goes out as is_appeal_enabled,
     * stopPointType as far_location_stop_point), so renaming a property leaves the reported key
     * unchanged.
     */
    data class RecordDetailsFraudViewed(
        val fraudOrderStatus: String,
        val violationType: String,
        val stopPointType: String,
        val isApplealEnabled: Boolean,
        val orderDisplayId: String,
        val source: String,
    ) : OrderAppealEvent("record_details_fraud_viewed") {
        /**
         * screen_name is always "record_completed" whatever source says. The map is built once at
         * construction from immutable properties.
         */
        override val eventData: Map<String, Any?> = mapOf(
            "screen_name" to "record_completed",
            "violation_type" to violationType,
            "far_location_stop_point" to stopPointType,
            "is_appeal_enabled" to isApplealEnabled,
            "source" to source,
            "order_display_id" to orderDisplayId,
            "fraud_order_status" to fraudOrderStatus
        )
    }

    data class AppealClicked(
        val orderDisplayId: String,
        val appealRemainDays: Int,
        val violationType: String,
        val stopPointType: String,
    ) : OrderAppealEvent("appeal_clicked") {
        /**
         * appealRemainDays is reported under appeal_remaining_days; screen_name is fixed to
         * "order_details".
         */
        override val eventData: Map<String, Any?> = mapOf(
            "screen_name" to "order_details",
            "order_display_id" to orderDisplayId,
            "appeal_remaining_days" to appealRemainDays,
            "violation_type" to violationType,
            "far_location_stop_point" to stopPointType
        )
    }

    data class AppealHelpClicked(
        val orderDisplayId: String,
    ) : OrderAppealEvent("appeal_help_clicked") {
        override val eventData: Map<String, Any?> = mapOf(
            "screen_name" to "order_appeal",
            "order_display_id" to orderDisplayId,
        )

    }
}
