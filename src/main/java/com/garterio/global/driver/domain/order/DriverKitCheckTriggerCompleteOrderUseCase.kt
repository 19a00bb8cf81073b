/*
 * Asks the order API, with the fixed argument "complete", whether a driver kit check must run
 * before an order is completed, and turns the answer into a CheckResult; a failed call is passed
 * on unchanged.
 */
package com.garterio.global.driver.domain.order

import app.driver.DriverKitCheckTrigger
import javax.inject.Inject
import app.driver.OrderApiService

class DriverKitCheckTriggerCompleteOrderUseCase @Inject constructor(
    private val repository: OrderApiService
) {

    enum class PostAction {
        GET_ORDER_DETAIL,
        SHOW_ORDER_COMPLETE
    }

    sealed class CheckResult {
        data class ShowDriverBagCheck(val trigger: DriverKitCheckTrigger) : CheckResult()
        object NoAction : CheckResult()
    }

    /**
     * A success only means the fetch worked: isCheckRequired on the returned trigger then picks
     * ShowDriverBagCheck, which carries that trigger, or NoAction.
     */
    suspend fun checkDriverKit(): Result<CheckResult> {
        return repository.fetchOrderDeposit("complete").fold(
            onSuccess = { trigger ->
                if (trigger.isCheckRequired) {
                    Result.success(CheckResult.ShowDriverBagCheck(trigger))
                } else {
                    Result.success(CheckResult.NoAction)
                }
            },
            onFailure = { error ->
                Result.failure(error)
            }
        )
    }
}
