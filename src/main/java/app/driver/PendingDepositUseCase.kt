/*
 * Works out the driver's deposit state by loading pending-deposit details, and consults the wallet
 * only when no pending type is set. Pending details become a PendingDeposit owing two fees.
 * Otherwise the wallet's deposit amount becomes a Deposit. Amounts pass through
 * feeFormatter.toDecimal, and load or wallet errors come back as a failed Result.
 */
package app.driver

import com.garterio.global.driver.common.entity.PendingDepositType
import java.math.BigDecimal
import javax.inject.Inject

class PendingDepositUseCase @Inject constructor(
    private val depositInfoSource: BalanceLoader<PendingDepositDetail>,
    private val walletRepository: DriverWalletRepository,
    private val feeFormatter: PriceTransformer

) {
    suspend fun fetchDepositFee(): Result<DepositState> {
        // A failed load skips the mapping and keeps its own error.
        return depositInfoSource.load()
            .map { info ->
                val pendingType = info.pendingDepositType
                if (pendingType != null) {
                    DepositState.PendingDeposit(
                        depositFee = feeFormatter.toDecimal(info.depositFeeFen),
                        activationFee = feeFormatter.toDecimal(info.activationFeeFen),
                        pendingDepositType = pendingType
                    )
                } else {
                    // No pending deposit: fall back to the wallet's deposit balance
                    val balanceResult = walletRepository.getBalance()
                    // If the wallet returns no data, this returns from fetchDepositFee itself with
                    // the wallet's error instead of mapping a value.
                    balanceResult.getDataOrNull()?.let { wallet ->
                        DepositState.Deposit(
                            marginBalance = feeFormatter.toDecimal(wallet.depositFen)
                        )
                    } ?: return Result.failure(balanceResult.takeError())
                }
            }
    }

    /**
     * Implementations declare their flags outside the constructor, so data-class equality and copy
     * cover only constructor values.
     */
    sealed class DepositState {
        abstract val marginBalance: BigDecimal
        abstract val requiresPayment: Boolean
        abstract val pendingDepositType: PendingDepositType?
        abstract val showsFeeBreakdown: Boolean
        abstract val showsPendingNotice: Boolean

        data class Deposit(
            override val marginBalance: BigDecimal
        ) : DepositState() {
            /**
             * A plain Deposit starts with no pending type and all three flags false.
             */
            override var pendingDepositType: PendingDepositType? = null
                private set
            override var requiresPayment: Boolean = false
                private set
            override var showsFeeBreakdown: Boolean = false
                private set
            override var showsPendingNotice: Boolean = false
                private set
        }

        /**
         * Example: depositFee 200.00 and activationFee 50.00 give marginBalance 250.00, which is
         * recomputed on every read.
         */
        data class PendingDeposit(
            private val depositFee: BigDecimal,
            private val activationFee: BigDecimal,
            override val pendingDepositType: PendingDepositType
        ) : DepositState() {
            override val requiresPayment: Boolean = true
            override val showsFeeBreakdown: Boolean = true
            override val showsPendingNotice: Boolean = true

            // Amount due is the deposit plus the activation fee
            override val marginBalance: BigDecimal
                get() = depositFee.add(activationFee)
        }
    }
}
