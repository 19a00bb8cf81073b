/*
 * Possible outcomes of fetching order details; only OrderStatusNotCorrect carries data, an
 * OngoingOrderResult, and all others are singletons.
 */
package app.driver

sealed interface OrderDetailFetchResult : CallbackMarker {
    object NetworkUnavailable : OrderDetailFetchResult

    object SessionExpired : OrderDetailFetchResult

    data class OrderStatusNotCorrect(val orderDetailResult: OngoingOrderResult) : OrderDetailFetchResult

    object OrderCancelled : OrderDetailFetchResult

    object OrderNotFound : OrderDetailFetchResult

    object UnknownError : OrderDetailFetchResult
}
