/*
 * Converts the wallet's priceInAuditFen through priceFormatter.toDecimal into ApiSuccess. If the
 * data or that field is null, it returns ApiError with the balance result's error.
 */
package app.driver

import java.math.BigDecimal
import javax.inject.Inject

class WalletBalanceUseCase @Inject constructor(
    private val walletRepository: DriverWalletRepository,
    private val priceFormatter: PriceTransformer
) {
    suspend fun fetchBalanceInAud(): ApiResult<BigDecimal> {
        val balanceResult = walletRepository.getBalance()
        return balanceResult.getDataOrNull()?.priceInAuditFen
            ?.let { ApiResult.ApiSuccess(priceFormatter.toDecimal(it)) }
            ?: ApiResult.ApiError(balanceResult.takeError())
    }
}
