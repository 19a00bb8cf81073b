/*
 * Declares suspend calls for payment pages, entry config, payment creation and result queries,
 * wallet top-up, status fetch and confirmation. Each call wraps its outcome in kotlin.Result.
 */
package app.driver

import com.garterio.global.driver.domain.payment.PaymentEntryConfigResult
import com.garterio.global.driver.domain.wallet.PaymentDriverTopUpArgs
import kotlin.Result

interface PaymentDriverService {
    suspend fun fetchPage(query: PageQuery): Result<PolicyGroup>
    suspend fun getPaymentEntryConfig(
        payMethodId: Int,
        balanceType: String?
    ): Result<PaymentEntryConfigResult>

    suspend fun createPayment(
        bizKey: String?,
        signType: String,
        assetProductCode: String,
        signResult: String,
        contractStatus: String
    ): Result<PaymentSignResult?>

    suspend fun topUpWallet(args: PaymentDriverTopUpArgs): Result<StringPair>

    suspend fun queryPaymentResult(bizKey: String?, signType: String, assetProductCode: String): Result<KeyValuePair>

    /**
     * PaymentPoller calls this repeatedly with the order number and business type. It reads
     * orderStatus 1 as pending, 2 as success and any other value as failed.
     */
    suspend fun fetchPaymentStatus(orderNo: String, businessType: String): Result<PaymentQueryResult>

    suspend fun confirmPayment(orderId: String?, paymentMethod: String, payToken: String): Result<Unit>
}
