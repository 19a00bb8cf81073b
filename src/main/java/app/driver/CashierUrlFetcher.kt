/*
 * Requests a payment cashier URL for a deposit. fetchCashierUrl runs on the provider's coroutine
 * context, passes both request amounts to CashierUrlService, and copies the URL and serial number
 * of a successful reply into CashierUrlOutput.
 */
package app.driver

import javax.inject.Inject

import kotlinx.coroutines.withContext

/** Request the cashier url. */
class CashierUrlFetcher @Inject constructor(
    private val cashierService: CashierUrlService,
    private val dispatcher: CoroutineContextProvider,
) {

    suspend fun fetchCashierUrl(input: CashierRequest): Result<CashierUrlOutput> =
        withContext(dispatcher.context()) {
            cashierService
                .requestCashierUrl(input.depositAmount, input.balanceTopUpPrincipal)
                .fold(
                    onSuccess = { result ->
                        Result.success(
                            CashierUrlOutput(
                                result.hPayCashierUrl,
                                result.serialNo
                            )
                        )
                    },
                    onFailure = {
                        Result.failure(it)
                    }
                )
        }

    /**
     * Both amounts default to 0.0, so a request built without arguments sends zero for each.
     */
    data class CashierRequest(
        val depositAmount: Double = 0.0,
        val balanceTopUpPrincipal: Double = 0.0,
    ) {
        override fun toString(): String {
            return "OOO0(OOO0=$depositAmount, OOoo=$balanceTopUpPrincipal)"
        }
    }

    data class CashierUrlOutput(
        val hPayCashierUrl: String,
        private val serialNo: String,
    ) {
        override fun toString(): String {
            return "Output(hPayCashierUrl=$hPayCashierUrl, serialNo=$serialNo)"
        }
    }
}
