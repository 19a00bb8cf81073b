package app.driver

import com.garterio.common_android.monitor.impl.OrderFlowMonitor
import com.garterio.global.driver.common.entity.exception.ApiException
import com.garterio.lib_common.rhsafetychecker.IRhSafetyChecker
import javax.inject.Inject

/**
 * Fetches ongoing order info and manages the safety-checker lifecycle.
 *
 * Behaviour:
 *   1. Fetch order info by UUID.
 *   2. If the order allows trip safety reports → start [IRhSafetyChecker] with the first/last
 *      stop coordinates; otherwise → stop the safety checker.
 *   3. On failure: report to [OrderFlowMonitor]; if the error code is not yet recorded by
 *      [OrderFlowReporter], record it and call [FlagAdapter.setFlag] with `false`.
 */
class OngoingOrderSafetyLoader @Inject constructor(
    private val orderApi: OrderApiService,
    private val flowMonitor: OrderFlowMonitor,
    private val errorPolicy: OrderFlowReporter,
    private val orderReloader: FlagAdapter,
    private val safetyChecker: IRhSafetyChecker,
) {
    /**
     * Calls fetchOrderInfo with a second argument of 0; success always returns Success after the
     * checker is either started or stopped.
     */
    suspend fun loadOngoingOrder(orderUuid: String): OngoingOrderResult =
        orderApi.fetchOrderInfo(orderUuid, 0).fold(
            onSuccess = { orderInfo ->
                if (orderInfo.isAllowedTripSafetyReport) {
                    // Uses the first and last entries of addrInfo as origin and target; an empty
                    // address list makes first() throw here.
                    safetyChecker.startSafetyCheck(
                        IRhSafetyChecker.SafetyCheckParams(
                            uuid        = orderInfo.uuid,
                            timestamp   = orderInfo.orderTime,
                            origin      = orderInfo.addrInfo.first().latLng,
                            destination = orderInfo.addrInfo.last().latLng,
                        )
                    )
                } else {
                    // Stops the checker for this order when reports are not allowed, so a checker
                    // started by an earlier response does not keep running.
                    safetyChecker.stopSafetyCheck(
                        orderInfo.uuid,
                        IRhSafetyChecker.SafetyCheckStopReasonSensor.ORDER_DETAIL_RESPONSE,
                    )
                }
                OngoingOrderResult.Success(orderInfo)
            },
            onFailure = { e ->
                val errorCode = (e as? ApiException)?.errorCode ?: 0
                flowMonitor.reportError(OrderFlowMonitor.OrderFlowErrorCode.ONGOING_ORDER_INFO_ERROR, orderUuid, errorCode)
                if (!errorPolicy.isDeliveryErrorBlacklisted(OrderFlowMonitor.OrderFlowErrorCode.ONGOING_ORDER_INFO_ERROR)) {
                    // Records the error code, so later failures of the same code skip this block
                    // and do not clear the flag again.
                    errorPolicy.reportImperfectDeliveryOrderError(OrderFlowMonitor.OrderFlowErrorCode.ONGOING_ORDER_INFO_ERROR)
                    // Runs only on the first failure of this error code; every failure is still
                    // sent to flowMonitor above.
                    orderReloader.setFlag(false)
                }
                OngoingOrderResult.Failure(e)
            },
        )
}
