/*
 * Converts order bill arguments into an OrderBill: the order UUID becomes the title, the remark
 * the subtitle, and each price entry is copied field by field in list order.
 */
package app.driver

internal object BillMapper {

    fun toBill(api: OrderBillArgs): OrderBill =
        OrderBill(
            title = api.orderUUID,
            subtitle = api.remark,
            items = api.billPriceInfos.map {
                OrderBill.BillPriceInfoRepo(
                    name = it.name,
                    billType = it.billType,
                    priceFen = it.priceFen,
                    imgUrl = it.imgUrl,
                    isCommission = it.isCommission,
                    isTaxable = it.isTaxable
                )
            }
        )

}
