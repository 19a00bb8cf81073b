/*
 * Carries the order record list and a total count, both read by OrderRecordListMapper.
 */
package app.driver

data class OrderRecordListDataResponse(
    val orderList: List<OrderInfoDataResponse>,
    val total: Int,
)
