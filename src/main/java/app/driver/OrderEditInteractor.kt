/*
 * Accepts an order through the API and, if the call succeeds, returns a copy of the order with a
 * newly resolved before-loading UI type. Any other outcome yields Failed.
 */
package app.driver

import com.garterio.global.driver.common.entity.OrderInfo
import javax.inject.Inject

class OrderEditInteractor @Inject constructor(
    private val orderRepository: OrderApiService,
    private val beforeLoadingResolver: BeforeLoadingTypeResolver
) {

    suspend fun updateOrder(
        info: OrderInfo
    ): OrderEditUpdateResult {
        val result = orderRepository.acceptOrder(info.uuid)

        return when {
            result.isSuccess -> {
                // Only beforeLoadingUiType changes, and every other field comes from the info
                // passed in.
                OrderEditUpdateResult.Updated(
                    info.copy(
                        beforeLoadingUiType = beforeLoadingResolver.resolveBeforeLoadingUiType(info)
                    )
                )
            }
            else -> OrderEditUpdateResult.Failed
        }
    }

    /**
     * A null order counts as the user not yet called.
     */
    fun isUserNotCalled(info: OrderInfo?) =
        info == null || info.beforeLoadingUiType == OrderInfo.BeforeLoadingUIType.HAVE_NOT_CALLED_USER
}
