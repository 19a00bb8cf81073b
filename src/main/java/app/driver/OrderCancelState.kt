package app.driver

import com.garterio.driver.module_record.mvvm.order_cacel.ErrorState

/**
 * States of an order cancel flow. Only CommonError carries data, an ErrorState, and the rest are
 * singleton objects.
 */
sealed class OrderCancelState {
    data class CommonError(val errorState: ErrorState) : OrderCancelState()
    object Loading:OrderCancelState()
    object Success:OrderCancelState()
    object Cancelled:OrderCancelState()
    object Dismissed:OrderCancelState()
}
