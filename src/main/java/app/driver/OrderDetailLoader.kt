/*
 * Converts each bill item into a BillPriceInfo, wraps the list with the order UUID and remark in
 * OrderBillArgs, sends it through OrderApiService.bookOrder and folds the returned Result: success
 * carries back only the order UUID, and a failure is sorted by its error code.
 */
package app.driver

import com.garterio.global.driver.common.entity.exception.ApiException
import javax.inject.Inject
import app.driver.SendBillItemWithAddOn as SendBillItem

/**
 * Submits the order's bill items to the server and maps the result to an [ActionResult].
 * Error codes 10016–10019 map to [ActionResult.WrongConfiguration].
 */
class OrderDetailLoader @Inject constructor(
    private val orderApi: OrderApiService,
) {
    /**
     * Item fields are copied one-to-one in list order; an empty billItems list still sends a
     * request, with an empty billPriceInfos.
     */
    suspend fun fetchOrderDetail(
        orderUuid: String,
        remark: String,
        billItems: List<SendBillItem>,
    ): ActionResult =
        orderApi.bookOrder(
            OrderBillArgs(
                orderUUID = orderUuid,
                remark = remark,
                billPriceInfos = billItems.map { item ->
                    OrderBillArgs.BillPriceInfo(
                        name         = item.name,
                        billType     = item.billType,
                        priceFen     = item.priceFen,
                        imgUrl       = item.imgUrl,
                        isCommission = item.isCommission,
                        isTaxable    = item.isTaxable,
                    )
                },
            )
        ).fold(
            onSuccess = { ActionResult.OrderOutcome.Success(orderUuid) },
            onFailure = { e ->
                when {
                    // For example, an ApiException with code 10017 becomes WrongConfiguration,
                    // while code 10020 or any non-ApiException falls through to
                    // OrderOutcome.Failure with the UUID and the error.
                    e is ApiException && e.errorCode in listOf(10016, 10017, 10018, 10019) ->
                        ActionResult.WrongConfiguration(e.message)
                    else -> ActionResult.OrderOutcome.Failure(orderUuid, e)
                }
            },
        )
}
