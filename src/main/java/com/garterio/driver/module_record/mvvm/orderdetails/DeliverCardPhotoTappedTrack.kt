/*
 * Sends a tapped-photo analytics event for the item-info card through the activity's tracking
 * handler. It carries the same fields as the photo-exit event. Category and handling labels are
 * joined by the price card mapper, and the size, weight and quantity come from the delivery
 * dimension.
 */
package com.garterio.driver.module_record.mvvm.orderdetails

import app.driver.ItemDetailsState
import app.driver.ItemInfoState
import app.driver.OrderEvent

class DeliverCardPhotoTappedTrack(
    private val activity: RecordOrderDetailNewActivity,
    private val deliverCardState: ItemInfoState,
) : Function0<Unit> {
    override fun invoke() {
        val handler = activity.sensorTrackHandler
        // Throws ClassCastException if invoked before the item details reach the Loaded state, for
        // example when the card is tapped while still loading.
        val loadedState = deliverCardState.state as ItemDetailsState.Loaded
        val info = loadedState.itemDetails
        val status = info.orderStatus
        val orderId = info.orderUuid
        val mapper = activity.priceViewStateMapper
        val categoryName = mapper.cardView.joinWithOther(info.categories, info.customCategory)
        val tagName = mapper.cardView.joinWithOther(info.handling, info.customHandling)
        val sizeName = info.deliveryDimension.totalSize
        val quantity = info.deliveryDimension.quantity
        val weight = info.deliveryDimension.weight
        val event = OrderEvent.ItemInfoPhotoTapped(
            screen = "taken_order_details",
            orderId = orderId,
            orderStatus = status,
            itemInfoCategory = categoryName,
            itemInfoHandlingReq = tagName,
            itemInfoQuantity = quantity,
            itemInfoWeight = weight,
            itemInfoTotalSize = sizeName,
        )
        handler.sendDescribedEvent(event)
    }
}
