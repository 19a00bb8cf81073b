package app.driver

import com.garterio.global.driver.common.entity.OrderInfo
import javax.inject.Inject

/**
 * Whether a call to the order's contact dials the order's own number (masking off for the order's
 * kind) or waits for a number lookup (masking on).
 */
class ContactAccessPolicy @Inject constructor(
    private val flagStore: FlagStore,
    private val driverAccountService: DriverAccountService,
    private val settingsStore2: CommonConfigStore
) {
    fun resolveVisibility(orderInfo: OrderInfo): CallDecision {
        val isMasked = if (orderInfo.orderFlowType == OrderInfo.OrderFlowType.RIDE_HAILING) {
            settingsStore2.isRidePhoneNumberMaskingEnabled()
        } else {
            settingsStore2.isDeliveryPhoneNumberMaskingEnabled()
        }
        return if (isMasked) CallDecision.Stopped.Pending else CallDecision.Proceed
    }
}
