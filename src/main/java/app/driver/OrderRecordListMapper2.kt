/*
 * Builds the order record list by mapping each raw order with mapOrderInfo in order and copying
 * the total as it stands.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.order.OrderRecordListRawResponse

fun toOrderRecordList(data: OrderRecordListRawResponse.RawData): OrderRecordListDataResponse {
    return OrderRecordListDataResponse(
        orderList = data.orderList.map { it.mapOrderInfo() },
        total = data.total
    )
}
