/*
 * Decides whether the quit-sticker prompt is still active and records when the driver saw it.
 * checkStickerQuit stores the recommendation's scheduleUrl, then compares the clock with a fetched
 * deadline plus the grace period. The other two methods write the current clock value for the
 * driver, and clearScheduleSticker also dismisses the sticker by its key.
 */
package app.driver

import com.garterio.driver.module_home.data.HomeOrderDetailResult
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class StickerQuitCoordinator @Inject constructor(
    private val stickerRepository: OrderApiService,
    private val driverAccountProvider: DriverAccountService,
    private val clock: TimeProvider,
) {
    /**
     * Assigned only when checkStickerQuit finds a non-empty URL, so reading it before that throws.
     */
    lateinit var scheduleUrl: String
        private set

    suspend fun checkStickerQuit(signQuitSuccess: HomeOrderDetailResult.SignQuitSuccess): StickerQuitResult {
        val recommendation = signQuitSuccess.winDriverSelectionStickerRecommendation
        if (recommendation == null || recommendation.scheduleUrl.isEmpty()) {
            return StickerQuitResult.Prompt.Active
        }
        scheduleUrl = recommendation.scheduleUrl
        val periodInterval = recommendation.gracePeriodInterval
        val accountInfo = driverAccountProvider.getAccountInfo() ?: return StickerQuitResult.Prompt.Active
        // A failed or null deadline fetch gives Expired, whereas a missing account gives Active.
        val deadlineMs = stickerRepository.fetchOrderDeadline(accountInfo.driverId.toString()).getOrNull()
            ?: return StickerQuitResult.Prompt.Expired

        // The grace interval is in seconds. With a deadline of 10000 ms and an interval of 60, the
        // prompt turns Expired once the clock passes 70000, and exactly 70000 stays Active.
        val graceMs = TimeUnit.SECONDS.toMillis(periodInterval)
        if (clock.uptimeMillis > (deadlineMs + graceMs)) {
            return StickerQuitResult.Prompt.Expired
        }
        return StickerQuitResult.Prompt.Active
    }

    suspend fun refreshDriverTimestamp() {
        val accountInfo = driverAccountProvider.getAccountInfo() ?: return
        stickerRepository.markOrderSeen(accountInfo.driverId.toString(), clock.uptimeMillis)
    }

    suspend fun clearScheduleSticker() {
        val accountInfo = driverAccountProvider.getAccountInfo()
        if (accountInfo != null) {
            stickerRepository.markOrderSeen(accountInfo.driverId.toString(), clock.uptimeMillis)
        }
        stickerRepository.dismissOrder("DS_QUIT_SCHEDULE_STICKER")
    }

    companion object
}
