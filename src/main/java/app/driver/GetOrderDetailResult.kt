/*
 * Outcomes of getOrderDetail; extending LoadGoodsResult lets loadGoods return them unchanged.
 */
package app.driver

sealed class GetOrderDetailResult : LoadGoodsResult() {
    object Failure : GetOrderDetailResult()
    data class Success(val result: OngoingOrderResult) : GetOrderDetailResult()
    data class GetOrderDetail(val result: OngoingOrderResult) : GetOrderDetailResult()
}
