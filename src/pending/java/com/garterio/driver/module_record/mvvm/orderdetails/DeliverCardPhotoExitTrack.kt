package com.garterio.driver.module_record.mvvm.orderdetails

import app.driver.ItemDetailsState
import app.driver.ItemInfoState
import app.driver.OrderEvent

/**
 * Sends the photo-exit event with the same fields as the tapped event, so the two events can be
 * paired.
 */
class DeliverCardPhotoExitTrack(
    private val activity: RecordOrderDetailNewActivity,
    private val deliverCardState: ItemInfoState,
) : Function0<Unit> {
    override fun invoke() {
        val handler = activity.sensorTrackHandler
        // The cast throws unless the state is Loaded, so the exit event cannot fire before the
        // details load.
        val loadedState = deliverCardState.state as ItemDetailsState.Loaded
        val info = loadedState.itemDetails
        val status = info.orderStatus
        val orderId = info.orderId
        val mapper = activity.priceViewStateMapper
        val categoryName = mapper.cardView.translate(info.category, info.categoryCode)
        val tagName = mapper.cardView.translate(info.handlingType, info.handlingCode)
        val sizeName = info.details.totalSize
        val quantity = info.details.quantity
        val eventData = info.details.eventData
        val event = OrderEvent.ItemInfoPhotoExit(
            "taken_order_details",
            status,
            orderId,
            categoryName,
            tagName,
            sizeName,
            quantity,
            eventData,
        )
        handler.sendDescribedEvent(event)
    }
}
