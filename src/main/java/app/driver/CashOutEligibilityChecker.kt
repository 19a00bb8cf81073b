package app.driver

import javax.inject.Inject

class CashOutEligibilityChecker @Inject constructor(
    private val source: SaverDialogShowTimesRepository
) {
    /**
     * A failed fetch counts as ineligible rather than throwing; only a successful count of zero or
     * less passes.
     */
    suspend fun isEligible(): Boolean {
        val result = source.getShowTimes()

        // Eligible only when the count was fetched and is below one
        return result.isSuccess && result.getOrNull()!! < 1
    }
}
