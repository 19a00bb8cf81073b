/*
 * Fills the order detail screen from the activity's current order and runs the steps that depend
 * on it. showOrderInfo shows an optional edit banner that opens the updated-category screen, then
 * binds views and the pickup address. It then picks the appeal summary or the appeal status panel
 * from the infraction status and two availability checks. After that it hides the payment layout,
 * runs dispatcher calls and updates order state, and it may open the send-bill flow.
 * trackOrderEditBannerTapped supplies the banner's analytics event.
 */
package com.garterio.driver.module_record.mvvm.orderdetails

import android.view.View
import app.driver.OrderEditEvent
import app.driver.OrderEventDataFiller
import com.alibaba.android.arouter.launcher.ARouter
import app.driver.TrackingEnabled
import app.driver.ViewClickTracker
import com.garterio.driver.module_record.R
import com.garterio.global.driver.common.entity.OrderInfo

@TrackingEnabled(enabled = false)
internal suspend fun RecordOrderDetailNewActivity.showOrderInfo() {
    // Nothing on the screen is touched while the activity has no order.
    val orderInfo = orderInfo ?: return
    // The banner is shown only when edit info exists and its description is non-empty; otherwise
    // photoContainer keeps its current visibility.
    orderInfo.editOrderInfo?.let { editInfo ->
        if (!editInfo.bannerDescription.isNullOrEmpty()) {
            priceViewStateMapper.apply {
                photoContainer.visibility = View.VISIBLE
                photoContainer.setOnClickListener { view ->
                    ViewClickTracker.trackClick(view)
                    trackOrderEditBannerTapped(orderInfo)
                    // The route reads the activity's orderInfo at click time, not the captured
                    // local, so a later reassignment changes what is sent.
                    ARouter.getInstance().build("/record/RecordOrderDetailUpdatedCategoryActivity")
                        .withSerializable("order_info", this@showOrderInfo.orderInfo)
                        .navigation(this@showOrderInfo)
                }
                timeText.text = orderInfo.editOrderInfo?.bannerDescription
            }
        }
    }
    bindOrderViews(orderInfo)

    // Orders that need proof of delivery take their pickup address from findAddress; all others
    // use resolveAddress.
    setPickupAddress(if (orderInfo.isProofOfDeliveryRequired) findAddress(orderInfo) else resolveAddress(orderInfo))
    onOrderLoaded()
    loadOrderDetails(orderInfo)
    detailViewModel.updateAddress(addressInfo)
    // The summary and the status panel key off different statuses. With both checks true,
    // ABLE_TO_APPEAL shows the summary and hides the panel through else, while SUBMITTED hides the
    // summary and shows the processing panel.
    val showAppeal = commonConfigProvider.isAppealEnabled() &&
            detailViewModel.isAppealAvailable() &&
            (orderInfo.infractionInfo.status == OrderInfo.InfractionInfo.Status.ABLE_TO_APPEAL)
    priceViewStateMapper.summaryContainer.visibility =
        if (showAppeal) View.VISIBLE else View.GONE
    val infoContainer = priceViewStateMapper.infoContainer
    if (detailViewModel.isAppealAvailable() && commonConfigProvider.isAppealEnabled()) {
        infoContainer.visibility = View.VISIBLE
        when (orderInfo.infractionInfo.status) {
            OrderInfo.InfractionInfo.Status.SUBMITTED -> {
                applyLayoutParams(
                    R.drawable.communication_review_fill_thick,
                    R.color.secondary_700,
                    R.drawable.record_infraction_appeal_status_processing,
                    R.string.record_order_appeal_status_processing_title,
                    R.string.record_order_appeal_status_processing_desc
                )
            }
            OrderInfo.InfractionInfo.Status.APPEAL_SUCCESS -> {
                applyLayoutParams(
                    R.drawable.status_tickincircle_fill_thick,
                    R.color.mountain_meadows_300,
                    R.drawable.record_infraction_appeal_status_success,
                    R.string.record_order_appeal_status_success_title,
                    R.string.record_order_appeal_status_success_desc
                )
            }
            OrderInfo.InfractionInfo.Status.APPEAL_FAILED -> {
                applyLayoutParams(
                    R.drawable.communication_review_fill_thick,
                    R.color.valencia_400,
                    R.drawable.record_infraction_appeal_status_fail,
                    R.string.record_order_appeal_status_failed_title,
                    R.string.record_order_appeal_status_failed_desc
                )
            }
            else -> infoContainer.visibility = View.GONE
        }
    } else {
        infoContainer.visibility = View.GONE
    }
    loadOrderInfo(orderInfo)
    bindOrderInfo(orderInfo)
    processOrderInfo(orderInfo)
    updateTipSection(orderInfo)
    handleOrderCancel(orderInfo)
    // Set after the preceding bind steps, so none of them can leave the payment layout visible.
    priceViewStateMapper.paymentLayout.visibility = View.GONE
    // the activity's private calls are routed through its keyed dispatcher
    RecordOrderDetailNewActivity.dispatchCall(arrayOf<Any>(this), 2021866853, -2021866825, System.currentTimeMillis().toInt())
    RecordOrderDetailNewActivity.dispatchCall(arrayOf<Any>(this), 2121345326, -2121345304, System.currentTimeMillis().toInt())
    updateOrderState()
    // Send bill opens only when the tip is shown, the driver has completed the order, and both
    // isSendBill and addonFeeFlowFlag are set.
    if (isTipShown) {
        RecordOrderDetailNewActivity.dispatchCall(arrayOf<Any>(this, false), -137786154, 137786223, System.currentTimeMillis().toInt())
        if (orderInfo.status == OrderInfo.Status.DRIVER_COMPLETED) {

            if (orderInfo.isSendBill && orderInfo.addonFeeFlowFlag) {
                openSendBill()
            }
        }
    }
}

/**
 * Tracks nothing unless both orderNumber and editOrderInfo are non-null; the event carries the
 * updated category count under the "taken_order_details" screen name.
 */
private fun RecordOrderDetailNewActivity.trackOrderEditBannerTapped(info: OrderInfo) {
    orderNumber?.let {
        info.editOrderInfo?.let { editInfo ->
            val updatedCount = editInfo.updatedCategoryCount
            sensorTrackHandler
                .track(
                    OrderEventDataFiller
                        .fillOrderEventData(
                            OrderEditEvent.OrderEditBannerTapped(
                                screenName = "taken_order_details", updatedCategoryNumber = updatedCount
                            ), info
                        )
                )
        }
    }
}
