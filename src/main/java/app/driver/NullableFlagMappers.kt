/*
 * Maps the withdrawal submit response to its domain result, defaulting a null flag to false and a
 * null message to empty.
 */
package app.driver

fun DriverOffBoardingDepositWithdrawalSubmitResponse.toDomain(): DriverOffBoardingDepositWithdrawalSubmitResult =
    DriverOffBoardingDepositWithdrawalSubmitResult(
        immediateTransfer = immediateTransfer ?: false,
        message = message.orEmpty()
    )
