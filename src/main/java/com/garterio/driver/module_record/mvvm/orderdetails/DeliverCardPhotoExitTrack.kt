/*
 * Builds an analytics event for leaving the item-info photo and sends it through the activity's
 * tracking handler. The order status, order ID, quantity, weight and total size come straight from
 * the loaded item details. Category and handling labels are joined through the activity's price
 * card mapper.
 */
package com.garterio.driver.module_record.mvvm.orderdetails

import app.driver.ItemDetailsState
import app.driver.ItemInfoState
import app.driver.OrderEvent

class DeliverCardPhotoExitTrack(
    private val activity: RecordOrderDetailNewActivity,
    private val deliverCardState: ItemInfoState,
) : Function0<Unit> {
    override fun invoke() {
        val handler = activity.sensorTrackHandler
        // The unchecked cast throws ClassCastException unless the item details are already in the
        // Loaded state, so this may only run after loading finishes.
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
        val event = OrderEvent.ItemInfoPhotoExit(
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
