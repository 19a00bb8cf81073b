package app.driver

import com.garterio.global.driver.remote.dapi.offboarding.DriverOffBoardingWithdrawalEligibilityRawResponse

/** Maps the deposit withdrawal eligibility check field by field. */
internal object WithdrawalEligibilityMapper {
    fun toResponse(data: DriverOffBoardingWithdrawalEligibilityRawResponse.ResponseData): WithdrawalEligibilityResponse =
        WithdrawalEligibilityResponse(
            canWithdraw = data.canWithdraw,
            immediateTransfer = data.immediateTransfer,
            depositBalance = data.depositBalance,
        )
}
