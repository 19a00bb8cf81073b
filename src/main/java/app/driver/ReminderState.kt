/*
 * Holds two reminder records, each carrying a request id, as one value-compared state; only the
 * review record overrides its own hash.
 */
package app.driver

data class ReminderState(
    val rejectBanner: RejectBannerReminderRepo,
    val reviewResult: ReviewResultReminderRepo,
) {

    override fun toString(): String {
        return "iul(OOOO=$rejectBanner, OOOo=$reviewResult)"
    }

    data class RejectBannerReminderRepo(
        val requestId: Int,
    )

    data class ReviewResultReminderRepo(
        val requestId: Int,
        val hasPendingReviewResult: Boolean,
    ) {
        // The flag contributes 1 or 0 to the hash
        override fun hashCode(): Int {
            // For example, requestId 5 with a pending result hashes to 5 * 31 + 1 = 156, and
            // without one to 155.
            return requestId * 31 + (if (hasPendingReviewResult) 1 else 0)
        }
    }
}
