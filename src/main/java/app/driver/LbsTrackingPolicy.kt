package app.driver

import com.garterio.app_common.lbs.LBSController
import com.garterio.global.driver.common.enums.DeliveryMode
import com.garterio.lib_common.utils.GlobalUtils
import javax.inject.Inject

class LbsTrackingPolicy @Inject constructor(
    private val modeProvider: DeliveryModeRepository,
    private val lastRefreshStore: LatestMatchTimeRepository,
    private val clock: TimeProvider,
    private val featureConfig: CommonConfigStore,
    private val lbsPrefs: DeliveryRequest
) {

    companion object {
        private const val TWELVE_HOURS_MILLIS = 12 * 60 * 60 * 1000L
    }

    private val deliveryMode: DeliveryMode?
        get() = modeProvider.currentDeliveryMode()

    /**
     * Starts LBS in PLUS mode or when forced; otherwise decides from the last recorded refresh.
     *
     * @param forceUpdate Whether to force LBS state update
     */
    fun refreshLbsState(forceUpdate: Boolean) {
        // PLUS mode always starts LBS and ignores forceUpdate and the stored refresh time.
        if (deliveryMode == DeliveryMode.PLUS) {
            LBSController.getInstance(GlobalUtils.getContext()).start()
            return
        }
        if (forceUpdate) {
            LBSController.getInstance(GlobalUtils.getContext()).start()
        } else {
            refreshLbsFromCache()
        }
    }

    /**
     * Depending on the state of the LBS switch, controls whether location data should be fetched or not.
     * If more than twelve hours have passed since the last recorded refresh, stop location data fetch.
     */
    private fun refreshLbsFromCache() {
        if (featureConfig.isLbsEnabled()) {
            // Refresh times are keyed by contactName, with an empty key when that is null.
            val key = lbsPrefs.contactName ?: ""
            val lastRecord = lastRefreshStore.getLong(key)
            // Starts when at most 12 hours (43200000 ms) have passed on the uptime clock; uptime
            // resets on reboot, so this only holds if the stored value uses the same clock.
            val needToReFetch = clock.uptimeMillis - lastRecord <= TWELVE_HOURS_MILLIS
            if (needToReFetch) {
                LBSController.getInstance(GlobalUtils.getContext()).start()
            } else {
                LBSController.getInstance(GlobalUtils.getContext()).stop()
            }
        } else {
            // LBS switch is off: stop fetching
            LBSController.getInstance(GlobalUtils.getContext()).stop()
        }
    }
}
