package app.driver

/**
 * Reminder state for vehicle-change requests, each keyed by its request id.
 */
data class VehicleChangeReminder(
    val rejectBannerReminder: RejectBannerReminder,
    val reviewResultReminder: ReviewResultReminder
) {
    data class RejectBannerReminder(
        val requestId: Int,
    )

    data class ReviewResultReminder(
        val requestId: Int,
        val hasPendingReviewResult: Boolean,
    ) {
        /** A review result is reminded while one is pending. */
        fun isEnabled(): Boolean = hasPendingReviewResult
    }
}
