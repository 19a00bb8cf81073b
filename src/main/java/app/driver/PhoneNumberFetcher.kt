package app.driver

import javax.inject.Inject

/**
 * Looks up the number to dial for an order's contact through the order service (stored numbers
 * first, then the server): a proxy number comes back masked, any failure as Unavailable.
 */
class PhoneNumberFetcher @Inject constructor(
    private val orderApiService: OrderApiService
) {
    suspend fun fetchPhoneNumber(
        orderUuid: String,
        targetPhoneNumber: String,
        orderStatus: Int,
        callTaxonomy: String
    ): PhoneNumber =
        orderApiService.fetchOrderPage(
            OrderPhoneNumberArgs(orderUuid, targetPhoneNumber, orderStatus, callTaxonomy)
        ).fold(
            onSuccess = {
                if (it.isProxy) PhoneNumber.MaskedPhoneNumber(it.phoneNumber)
                else PhoneNumber.RealPhoneNumber(it.phoneNumber)
            },
            onFailure = { PhoneNumber.Unavailable }
        )
}
