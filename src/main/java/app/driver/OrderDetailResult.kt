/*
 * Sealed result set: two payload-free singletons, two cases wrapping an OngoingOrderResult, and
 * one wrapping a Throwable.
 */
package app.driver

sealed class OrderDetailResult : OrderCompleteDefaults() {
    object NodeInvalid : OrderDetailResult()
    object Unavailable : OrderDetailResult()
    data class Success(val result: OngoingOrderResult) : OrderDetailResult()
    data class Failure(val exception: Throwable) : OrderDetailResult()
    /**
     * Carries the same payload type as Success but stays a separate case in when branches.
     */
    data class GetOrderDetail(val result: OngoingOrderResult) : OrderDetailResult()

}
