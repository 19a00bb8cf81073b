/*
 * Builds an OrderRecordListResult by converting each order through OrderInfoMapper.toOrderInfo and
 * passing total through unchanged.
 */
package app.driver

object OrderRecordListMapper {
    fun mapOrderRecordList(response: OrderRecordListDataResponse): OrderRecordListResult {
        return OrderRecordListResult(
            orderList = response.orderList.map { OrderInfoMapper.toOrderInfo(it) },
            total = response.total,
        )
    }
}
