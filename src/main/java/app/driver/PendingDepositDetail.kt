package app.driver

import com.garterio.global.driver.common.entity.PendingDepositType

data class PendingDepositDetail(
    val depositBalanceFen: Long,
    val depositFeeFen: Long,
    val activationFeeFen: Long,
    val firstDepositActivationPaidAt: Long,
    val paymentDescription: PaymentDescription,
) {
    data class PaymentDescription(
        val title: String,
        val body: List<String>,
    )

    /**
     * Sum of pending fees, both in fen; for example 5000 deposit plus 1000 activation gives 6000.
     */
    val totalFeeFen: Long
        get() = depositFeeFen + activationFeeFen

    /**
     * Null when neither fee is positive; zero or negative fees count as not pending. The combined
     * type is checked first, since either single check would also match it.
     */
    val pendingDepositType: PendingDepositType?
        get() = when {
            depositFeeFen > 0 && activationFeeFen > 0 -> PendingDepositType.DEPOSIT_AND_ACTIVATION
            depositFeeFen > 0 -> PendingDepositType.DEPOSIT
            activationFeeFen > 0 -> PendingDepositType.ACTIVATION
            else -> null
        }
}
