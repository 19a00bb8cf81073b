package app.driver

import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.entity.OrderInfo
import app.driver.CheckingRecordSubmitter.CheckingSubmitResult
import javax.inject.Inject

class CompleteUnloadingRepository @Inject constructor(
    private val validator: CheckingRecordSubmitter,
    private val orderDetailApi: OngoingOrderSafetyLoader,
    private val locationProvider: LocationStore,
    private val logger: DriverLogger
) {
    private companion object {}

    suspend fun fetchOrderDetail(orderInfo: OrderInfo, stopIndex: Int): OrderDetailResult {
        // With no known location the check is submitted at 0.0, 0.0 rather than skipped.
        val currentLocation = locationProvider.getLocation() ?: LatLng(0.0, 0.0)
        val orderStopInfo = OrderStopInfo(
            orderUuid = orderInfo.uuid,
            subset = orderInfo.subset,
            latLng = currentLocation,
            index = stopIndex
        )

        val validationResult = validator.submitCheckingRecord(orderStopInfo)

        // A failed submission returns here, so getOrThrow below never throws.
        validationResult.onFailure { exception ->
            return OrderDetailResult.Failure(exception)
        }

        // The when has no else branch, so a new CheckingSubmitResult case will not compile until
        // it is handled.
        return when (val result = validationResult.getOrThrow()) {
            CheckingSubmitResult.Submitted -> {
                // Stores -1 for this order's uuid; nothing is stored when podPreferences is null.
                AppPreferences.getInstance().podPreferences?.edit()?.putInt(orderInfo.uuid, -1)?.apply()
                val orderInfo = orderDetailApi.loadOngoingOrder(orderInfo.uuid)
                OrderDetailResult.Success(orderInfo)
            }

            CheckingSubmitResult.ErrorCode21105 -> {
                logger.wtf("while complete_unloading, parameter node cannot be empty or is invalid")
                OrderDetailResult.NodeInvalid
            }

            // Reloads the order like Submitted but returns GetOrderDetail and leaves the
            // preference untouched.
            CheckingSubmitResult.ErrorCode10015 -> {
                val orderInfo = orderDetailApi.loadOngoingOrder(orderInfo.uuid)
                OrderDetailResult.GetOrderDetail(orderInfo)
            }

            CheckingSubmitResult.OtherApiError -> {
                OrderDetailResult.Unavailable
            }
        }
    }
}
