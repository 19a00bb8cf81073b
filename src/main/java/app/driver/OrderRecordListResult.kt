/*
 * Pairs a list of OrderInfo records with a total count; total is stored on its own, so it need not
 * match orderList.size.
 */
package app.driver

import com.garterio.global.driver.common.entity.OrderInfo

class OrderRecordListResult(
    val orderList: List<OrderInfo>,
    val total: Int
) {
    override fun toString(): String {
        return "OrderRecordListResult(orderList=$orderList, total=$total)"
    }

    override fun hashCode(): Int {
        var result = orderList.hashCode()
        result = 31 * result + total
        return result
    }

    /**
     * List equality compares elements in order, so the same orders in a different order make two
     * results unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderRecordListResult) return false

        if (orderList != other.orderList) return false
        if (total != other.total) return false

        return true
    }
}
