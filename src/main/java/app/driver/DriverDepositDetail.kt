/*
 * Holds a driver's deposit balance, the amounts still to pay, the first activation payment time
 * and a payment description. Only toString is overridden, so equality and copy keep the data class
 * behaviour.
 */
package app.driver

data class DriverDepositDetail(
    val depositBalance: Long,
    val depositNeedPayFen: Long,
    val activationNeedPayFen: Long,
    val firstDepositActivationPaidAt: Long,
    val paymentDescription: PaymentDescription
) {
    // String form carries the API response type name
    override fun toString(): String =
        "DriverDepositDetailDataResponse(depositBalance=$depositBalance, depositNeedPayFen=$depositNeedPayFen" +
            ", activationNeedPayFen=$activationNeedPayFen, firstDepositActivationPaidAt=$firstDepositActivationPaidAt" +
            ", paymentDescription=$paymentDescription)"

    /**
     * Pairs a title with an ordered list of body strings.
     */
    data class PaymentDescription(
        val title: String,
        val body: List<String>
    )
}
