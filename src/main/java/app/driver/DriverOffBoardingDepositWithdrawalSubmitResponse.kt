/*
 * Carries a deposit-withdrawal submit reply; both fields are nullable, so either may be missing.
 */
package app.driver

data class DriverOffBoardingDepositWithdrawalSubmitResponse(
    val immediateTransfer: Boolean?,

    val message: String?,
)
