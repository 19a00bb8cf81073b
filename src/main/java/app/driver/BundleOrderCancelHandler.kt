/*
 * Handles the result of a bundle-order-cancel dialog. A timed-out or cancelled result consumes the
 * cancel push by its notification id. If the extra data is BundleOrderCancelExtraData, the detail
 * of the pooled order is also opened. Declined results do nothing here.
 */
package app.driver

import com.garterio.common_android.apppushnotificationhandling.impl.showdialog.BundleOrderCancelExtraData
import javax.inject.Inject

class BundleOrderCancelHandler @Inject constructor(
    private val bundleOrderRepository: ConsumeBundleOrderCancelPushUseCase,
    private val bundleOrderCancelNavigator: OrderDetailLauncher,
) : NotificationHandler {

    override suspend fun handle(resultData: DialogResultData) {
        if (resultData.result == DialogResult.TimedOut ||
            resultData.result == DialogResult.Cancelled
        ) {
            bundleOrderRepository.consumeBundleOrderCancelPush(resultData.extraData.notificationUniqueId)
        }
        val extraData = resultData.extraData
        // Unlike the assign handler, Cancelled also navigates, so both results that consume the
        // push open the pooled order's detail.
        if (
            extraData is BundleOrderCancelExtraData &&
            (resultData.result == DialogResult.TimedOut || resultData.result == DialogResult.Cancelled)
        ) {
            bundleOrderCancelNavigator.openOrderDetail(extraData.pooledOrderUuid)
        }
    }
}
