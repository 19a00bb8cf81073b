package app.driver

import com.garterio.global.driver.remote.dapi.offboarding.DriverOffBoardingDepositWithdrawalSubmitRawResponse

/** Maps the deposit withdrawal submit reply; a reply without data gives null fields. */
internal object DepositWithdrawalMapper {
    fun toResponse(
        data: DriverOffBoardingDepositWithdrawalSubmitRawResponse.ResponseData?,
    ): DriverOffBoardingDepositWithdrawalSubmitResponse =
        DriverOffBoardingDepositWithdrawalSubmitResponse(
            immediateTransfer = data?.immediateTransfer,
            message = data?.message,
        )
}
