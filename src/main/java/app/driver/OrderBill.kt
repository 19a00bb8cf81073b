/*
 * Bill model of header text plus line items, each with an amount in fen and nullable commission
 * and tax flags.
 */
package app.driver

data class OrderBill(
    val title: String,
    val subtitle: String?,
    val items: List<BillPriceInfoRepo>
) {
    data class BillPriceInfoRepo(
        val name: String,
        val billType: Int,
        val priceFen: Long,
        val imgUrl: String,
        val isCommission: Boolean?,
        val isTaxable: Boolean?
    )
}
