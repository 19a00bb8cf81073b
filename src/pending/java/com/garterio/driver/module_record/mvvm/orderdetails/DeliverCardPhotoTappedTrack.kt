package com.garterio.driver.module_record.mvvm.orderdetails

import app.driver.ItemDetailsState
import app.driver.ItemInfoState
import app.driver.OrderEvent

/**
 * Sends the photo-tapped analytics event for the item card, using the "taken_order_details" page
 * source.
 */
class DeliverCardPhotoTappedTrack(
    private val activity: RecordOrderDetailNewActivity,
    private val deliverCardState: ItemInfoState,
) : Function0<Unit> {
    override fun invoke() {
        val handler = activity.sensorTrackHandler
        // The cast throws ClassCastException unless the card state is Loaded, so only invoke this
        // after the details have loaded.
        val loadedState = deliverCardState.state as ItemDetailsState.Loaded
        val info = loadedState.itemDetails
        val status = info.orderStatus
        val orderId = info.orderId
        val mapper = activity.priceViewStateMapper
        // Category and handling type are translated for display; size and quantity are passed
        // through unchanged.
        val categoryName = mapper.cardView.translate(info.category, info.categoryCode)
        val tagName = mapper.cardView.translate(info.handlingType, info.handlingCode)
        val sizeName = info.details.totalSize
        val quantity = info.details.quantity
        val eventData = info.details.eventData
        val event = OrderEvent.ItemInfoPhotoTapped(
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
