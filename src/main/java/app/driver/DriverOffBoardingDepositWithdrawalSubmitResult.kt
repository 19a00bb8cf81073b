/*
 * Holds whether a submitted deposit withdrawal is transferred immediately, along with a message.
 */
package app.driver

data class DriverOffBoardingDepositWithdrawalSubmitResult(
    val immediateTransfer: Boolean,
    val message: String,
)
