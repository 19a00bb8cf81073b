package app.driver

import com.garterio.global.driver.common.entity.OrderInfo
import javax.inject.Inject
import app.driver.CommonConfigStore as SettingsStore

class BeforeLoadingTypeResolver @Inject constructor(
    private val thresholdProvider: SettingsStore,
    private val clock: TimeProvider
) {
    /**
     * Example: orderTime 1000, uptime 400000 ms gives 400 s, leaving 600; with a threshold of 300
     * the result is CALLED_USER_BUT_NOT_LOADING.
     */
    fun resolveBeforeLoadingUiType(info: OrderInfo): OrderInfo.BeforeLoadingUIType {
        // Still more than the threshold (in seconds) before the order time: user called, loading not started
        return if (info.orderTime - clock.uptimeMillis / 1000 > thresholdProvider.orderDetailBypassCallTime) {
            OrderInfo.BeforeLoadingUIType.CALLED_USER_BUT_NOT_LOADING
        } else {
            OrderInfo.BeforeLoadingUIType.CALLED_USER_AND_LOADING
        }
    }

    /**
     * Same value as the at-or-within-threshold branch above.
     */
    fun defaultBeforeLoadingUiType() = OrderInfo.BeforeLoadingUIType.CALLED_USER_AND_LOADING
}
