/*
 * Completes a driver's order by sending its uuid, the current location and a fraud flag to the
 * completion use case, then maps the result to an OrderCompletionOutcome. Thrown failures and most
 * non-success outcomes report errors, send analytics or reload the ongoing order. A success sends
 * completion and drop-off analytics, then returns a far-location warning or goes on to the driver
 * kit check. The instance keeps state between calls: fraudChecked is set by a ServiceBusy outcome
 * and sent with later requests, and pendingResult keeps a far-location result.
 * finishOrderCompletion only has a result to resume from after completeOrder has returned
 * FarLocationWarning.
 */
package app.driver

import com.garterio.common_android.monitor.impl.OrderFlowMonitor
import com.garterio.common_android.monitor.impl.OrderFlowMonitor.OrderFlowErrorCode
import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.common.entity.exception.ApiException
import com.garterio.global.driver.domain.order.DriverKitCheckTriggerCompleteOrderUseCase
import javax.inject.Inject

class OrderCompleteUseCase @Inject constructor(
  private val orderCompleteRepository: CompleteOrderUseCase,
  private val orderRepository: OngoingOrderSafetyLoader,
  private val analyticsTracker: AnalyticsEventListener,
  private val driverKitCheckUseCase: DriverKitCheckTriggerCompleteOrderUseCase,
  private val driverAccountRepository: DriverAccountService,
  private val locationProvider: LocationStore,
  private val driverInfoProvider: DriverTripInfo,
  private val analyticsLogger: EventSink,
  private val orderFlowMonitor: OrderFlowMonitor,
  private val errorCodeRecorder: OrderFlowReporter,
  private val forceRefreshUseCase: FlagAdapter,
  private val logger: DriverLogger,
  private val orderFlowCleaner: ConnectionStateListener,
) {

  /**
   * Set to true by a ServiceBusy outcome and then sent as the fraud flag on every later request
   * from this instance; nothing here resets it.
   */
  private var fraudChecked = false
  /**
   * Keeps the success result that raised a far-location warning so finishOrderCompletion can run
   * the driver kit check; nothing here clears it.
   */
  private var pendingResult: OrderCompleteResult? = null

  suspend fun completeOrder(orderInfo: OrderInfo): OrderCompletionOutcome {
    // With no known location the request still goes out, using (0.0, 0.0).
    val location = locationProvider.getLocation() ?: LatLng(0.0, 0.0)
    val input = CompleteOrderUseCase.Input(
      orderInfo.uuid,
      location,
      fraudChecked,
      orderInfo.isDeliveryCodeRequired,
    )
    // getOrElse is inline, so the return inside the lambda leaves completeOrder itself; outcome
    // therefore only ever holds a value the use case produced.
    var outcome =
      orderCompleteRepository.execute(input).getOrElse { cause ->
        orderFlowCleaner.onStarted()
        // Only an ApiException carries a server error code; any other cause is reported with code
        // 0.
        val errorCode =
          if (cause is ApiException) {
            cause.errorCode
          } else {
            0
          }
        orderFlowMonitor.reportError(
          OrderFlowErrorCode.COMPLETE_API_ERROR,
          orderInfo.uuid,
          errorCode,
        )
        // Recording the delivery error and clearing the flag happen only when this error code is
        // not blacklisted.
        if (!errorCodeRecorder.isDeliveryErrorBlacklisted(OrderFlowErrorCode.COMPLETE_API_ERROR)) {
          errorCodeRecorder.reportImperfectDeliveryOrderError(OrderFlowErrorCode.COMPLETE_API_ERROR)
          forceRefreshUseCase.setFlag(false)
        }
        trackOrderStatusEvent(orderInfo.uuid, orderInfo.status.value)
        // A non-API failure yields Unchanged, while an API failure is passed on inside
        // OtherFailure.
        return if (cause !is ApiException) {
          OrderCompletionOutcome.FetchOutcome.Unchanged
        } else {
          OrderCompletionOutcome.FetchOutcome.OtherFailure(cause)
        }
      }
    // Every branch except Success returns, so the code after this when runs only for a successful
    // completion.
    when (outcome) {
      is CompleteOrderUseCase.CompleteOrderOutcome.Success -> {}
      CompleteOrderUseCase.CompleteOrderOutcome.Suspended -> {
        // An empty uuid is only logged, and the reload below still runs with it.
        if (orderInfo.uuid.isEmpty()) {
          logEmptyOrderUuid(
            logger,
            javaClass.simpleName,
            "orderComplete PotentialViolationError <after order complete usecase>",
          )
        }
        trackDropOffEvent(orderInfo)
        // A Suspended outcome sends a drop-off event with the grace flag false, reloads the
        // ongoing order and returns it as a potential violation.
        val ongoingOrder = orderRepository.loadOngoingOrder(orderInfo.uuid)
        return OrderCompletionOutcome.FetchOutcome.PotentialViolation(ongoingOrder)
      }

      CompleteOrderUseCase.CompleteOrderOutcome.ServiceClosed -> {
        if (orderInfo.uuid.isEmpty()) {
          logEmptyOrderUuid(
            logger,
            javaClass.simpleName,
            "orderComplete ReloadOrderInfo <after order complete usecase>",
          )
        }
        trackOrderStatusEvent(orderInfo.uuid, orderInfo.status.value)
        val ongoingOrder =
          orderRepository.loadOngoingOrder(orderInfo.uuid)
        return OrderCompletionOutcome.FetchOutcome.GetOrderInfo(ongoingOrder)
      }

      // NotAllowed only records the status event before dismissing.
      CompleteOrderUseCase.CompleteOrderOutcome.NotAllowed -> {
        trackOrderStatusEvent(orderInfo.uuid, orderInfo.status.value)
        return OrderCompletionOutcome.FetchOutcome.Dismissed
      }

      is CompleteOrderUseCase.CompleteOrderOutcome.GeneralError -> {
        // Runs the same steps as the thrown-failure path, but uses the outcome's own error code
        // and always returns Unchanged.
        orderFlowCleaner.onStarted()
        trackOrderStatusEvent(orderInfo.uuid, orderInfo.status.value)
        orderFlowMonitor.reportError(
          OrderFlowErrorCode.COMPLETE_API_ERROR,
          orderInfo.uuid,
          outcome.errorCode,
        )
        if (!errorCodeRecorder.isDeliveryErrorBlacklisted(OrderFlowErrorCode.COMPLETE_API_ERROR)) {
          errorCodeRecorder.reportImperfectDeliveryOrderError(OrderFlowErrorCode.COMPLETE_API_ERROR)
          forceRefreshUseCase.setFlag(false)
        }
        return OrderCompletionOutcome.FetchOutcome.Unchanged
      }

      CompleteOrderUseCase.CompleteOrderOutcome.ServiceBusy -> {
        // After ServiceBusy, the next completeOrder call sends the fraud flag as true.
        fraudChecked = true
        trackOrderStatusEvent(orderInfo.uuid, orderInfo.status.value)
        return OrderCompletionOutcome.FetchOutcome.Ignored
      }
    }
    // The cast cannot fail because every other branch has already returned.
    outcome = outcome as CompleteOrderUseCase.CompleteOrderOutcome.Success
    // Analytics and results from here on use this copy with DRIVER_COMPLETED status; the caller's
    // orderInfo is not changed.
    val completedInfo = copyWithCompletedStatus(orderInfo)
    logger.info("AF_LOG", "complete order page add appsflyer event: lead_complete_order")
    val licensePlate = driverInfoProvider.vehicleModel
    val brandName = driverInfoProvider.remark
    // A null account gives the string "null", because toString is called on the nullable cityId.
    val cityId = driverAccountRepository.getAccountInfo()?.cityId.toString()
    analyticsTracker.onEvent(
      OrderCompleted(
        carPlateNo = licensePlate,
        carBrandName = brandName,
        cityId = cityId,
      ),
    )

    // The order's unloading geofence setting is passed as the grace limit flag of the drop-off
    // event.
    trackDropOffEvent(completedInfo, completedInfo.geofenceCheck.unloadingGeofenceCheckEnabled)
    val result = outcome.data
    // A far-location warning stops the flow here; finishOrderCompletion picks it up from
    // pendingResult.
    if (result.hasFarLocationWarning) {
      pendingResult = result
      return OrderCompletionOutcome.UpdateOutcome.FarLocationWarning(completedInfo, result)
    }

    return checkDriverKitIfRequired(completedInfo, result)
  }

  /**
   * Resumes from the stored far-location result; with none stored, the given orderInfo is returned
   * as Completed without a driver kit check.
   */
  suspend fun finishOrderCompletion(orderInfo: OrderInfo): OrderCompletionOutcome {
    return pendingResult?.let { result ->
      checkDriverKitIfRequired(orderInfo, result)
    } ?: run {
      logger.info("Cannot find the orderCompleteResult after far location return success as driver kit check is optional")
      OrderCompletionOutcome.UpdateOutcome.Completed(orderInfo)
    }
  }

  private suspend fun checkDriverKitIfRequired(
    orderInfo: OrderInfo,
    result: OrderCompleteResult,
  ): OrderCompletionOutcome {
    // The driver kit check runs only when the completion result enables it.
    return if (result.isDriverKitCheckEnabled) {
      triggerDriverKitCheck(orderInfo)
    } else {
      OrderCompletionOutcome.UpdateOutcome.Completed(orderInfo)
    }
  }

  private suspend fun triggerDriverKitCheck(orderInfo: OrderInfo): OrderCompletionOutcome {
    // ShowDriverBagCheck passes its trigger on to the caller, and NoAction completes the order.
    return driverKitCheckUseCase.checkDriverKit()
      .fold(
        onSuccess = {
          when (it) {
            is DriverKitCheckTriggerCompleteOrderUseCase.CheckResult.ShowDriverBagCheck -> {
              val trigger = it.trigger
              OrderCompletionOutcome.UpdateOutcome.ShowDriverBagCheck(orderInfo, trigger)
            }

            DriverKitCheckTriggerCompleteOrderUseCase.CheckResult.NoAction -> {
              OrderCompletionOutcome.UpdateOutcome.Completed(orderInfo)
            }
          }
        },
        onFailure = {
          // A failed check is only logged; the order still completes
          logger.error("DriverKitCheck", it)
          OrderCompletionOutcome.UpdateOutcome.Completed(orderInfo)
        },
      )
  }

  /**
   * The grace flag defaults to false, and geofenceCheckEnabled is true only when the order's fraud
   * type is FAR_LOCATION.
   */
  private fun trackDropOffEvent(
    orderInfo: OrderInfo,
    isUnderGraceLimit: Boolean = false,
  ) {
    analyticsLogger.sendDescribedEvent(
      OrderEventDataFiller.fillOrderEventData(
        UnloadingSlided(
          eventAction = "drop_off",
          graceLimitEnabled = isUnderGraceLimit,
          geofenceCheckEnabled = orderInfo.fraudOrderInfo.fraudType == OrderInfo.FraudOrderType.FAR_LOCATION,
          eventCategory = "taken_order_details",
        ),
        order = orderInfo,
      ),
    )
  }

  /**
   * Sent with the raw status number on the failure, ServiceClosed, NotAllowed, GeneralError and
   * ServiceBusy paths.
   */
  private fun trackOrderStatusEvent(
    orderId: String,
    orderStatus: Int,
  ) {
    analyticsLogger.sendDescribedEvent(
      UnloadingFailed(
        orderId = orderId,
        orderStatus = orderStatus,
        eventCategory = "taken_order_details",
      ),
    )
  }

  /**
   * Uses a data-class copy, so only the status differs from the input.
   */
  private fun copyWithCompletedStatus(orderInfo: OrderInfo): OrderInfo =
    orderInfo.copy(status = OrderInfo.Status.DRIVER_COMPLETED)
}
