/*
 * Bill arguments: the order UUID, an optional remark and price items, each amount held as Long
 * fen.
 */
package app.driver

data class OrderBillArgs(
    val orderUUID: String,
    val remark: String?,
    val billPriceInfos: List<BillPriceInfo>,
) {
    data class BillPriceInfo(
        val name: String,
        val billType: Int,
        val priceFen: Long,
        val imgUrl: String,
        val isCommission: Boolean?,
        val isTaxable: Boolean?,
    )
}
