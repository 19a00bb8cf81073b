package app.driver

import com.garterio.global.driver.common.entity.OrderInfo
import javax.inject.Inject

/**
 * Loads the [OrderInfo] for a given order ID and processes it.
 *
 * Flow:
 *  1. Fetch the [OrderInfo] via [OrderApiService].
 *  2. Convert it to the domain [OrderDetail] via [OrderDetailMapper].
 *  3. Sync the order journey via [OrderJourneyUpdater].
 *  4. Save the [OrderInfo] via [OrderInfoWriter].
 *
 * Returns [UploadFailure.Failure] when fetching fails, otherwise [UploadFailure.Unknown].
 */
class OrderProcessingFlow @Inject constructor(
    /** Source of the [OrderInfo] for an order ID. */
    private val orderSource: OrderApiService,
    /** Updates journey/status stores after the order detail is obtained. */
    private val journey: OrderJourneyUpdater,
    /** Maps the raw [OrderInfo] response into the [OrderDetail] domain model. */
    private val mapper: OrderDetailMapper,
    /** Saves the fetched [OrderInfo]. */
    private val completionHandler: OrderInfoWriter
) : OrderDetailQuery {

    override suspend fun queryOrderDetail(orderId: String): UploadFailure {
        // The second argument is passed as 0 here; its meaning is defined by fetchOrderInfo.
        val result = orderSource.fetchOrderInfo(orderId, 0)
        val info: OrderInfo = result
            .getOrElse { return UploadFailure.Failure(it) }
        val detail = mapper.toOrderDetail(info)
        journey.syncOrderJourney(detail)
        // Saved only after the journey sync completes, so an exception there leaves the info
        // unsaved.
        completionHandler.saveOrderInfo(info)
        // Success is reported as Unknown; callers cannot tell a finished sync from other Unknown
        // results.
        return UploadFailure.Unknown
    }

}
