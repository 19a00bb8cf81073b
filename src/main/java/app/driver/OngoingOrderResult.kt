package app.driver

import com.garterio.global.driver.common.entity.OrderInfo

/** Result of fetching ongoing order info. */
sealed class OngoingOrderResult {
    /**
     * Carries the loaded order info.
     */
    data class Success(val orderInfo: OrderInfo) : OngoingOrderResult()
    /**
     * Carries the fetch failure as thrown.
     */
    data class Failure(val exception: Throwable) : OngoingOrderResult()
}
