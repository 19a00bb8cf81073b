/*
 * Loads pending deposit details and reports either that nothing is pending or the title, bullets
 * and converted total to show.
 */
package app.driver

import com.garterio.global.driver.common.entity.PendingDepositType
import java.math.BigDecimal
import javax.inject.Inject

class PendingDepositFetcher @Inject constructor(
    private val source: BalanceLoader<PendingDepositDetail>,
    private val amountConverter: PriceTransformer,
) {
    suspend fun fetchPendingDeposit(): Result<PendingDepositResult> {
        // A load failure is returned unchanged as this method's failure.
        val depositDto = source.load().getOrElse { return Result.failure(it) }
        val pendingDepositType = depositDto.pendingDepositType
        // A null deposit type alone means nothing is pending, and the description and amount are
        // then ignored.
        if (pendingDepositType == null) {
            return Result.success(PendingDepositResult.NoPendingDeposit)
        }
        val description = depositDto.paymentDescription
        // amountConverter turns the total fee into the BigDecimal that is returned with the title
        // and bullet lines.
        return Result.success(
            PendingDepositResult.HasPendingDeposit(
                descTitle = description.title,
                descBullets = description.body,
                totalPendingDeposit = amountConverter.toDecimal(depositDto.totalFeeFen),
                pendingDepositType = pendingDepositType,
            )
        )
    }

    sealed class PendingDepositResult {
        data class HasPendingDeposit(
            val descTitle: String,
            val descBullets: List<String>,
            val totalPendingDeposit: BigDecimal,
            val pendingDepositType: PendingDepositType,
        ) : PendingDepositResult()

        object NoPendingDeposit : PendingDepositResult()
    }
}
