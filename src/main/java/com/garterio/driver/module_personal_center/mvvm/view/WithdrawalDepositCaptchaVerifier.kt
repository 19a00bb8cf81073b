/*
 * Runs a human-verification check before asking for an account-deletion code, then passes the
 * resulting token to the profile ViewModel. A remote config flag chooses the path: unless the flag
 * is exactly true, the OTP request flow runs; otherwise the captcha check runs. Both paths show
 * and hide loading through helper objects bound to the activity. Because verification suspends,
 * the entry point must be called from a coroutine.
 */
package com.garterio.driver.module_personal_center.mvvm.view

import app.driver.CaptchaResult
import app.driver.LabeledFlag
import app.driver.OtpResult
import com.garterio.common_android.utils.HCaptchaEntryPage

class WithdrawalDepositCaptchaVerifier(
    private val activity: DriverProfileDetailsActivity
) {

    suspend fun verifyWithdrawalDeposit() {
        val isOtpFlowDisabled = activity.firebaseRemoteConfigProvider.getBooleanLegacy("GLOBAL_DRIVER_DISABLE_NEW_OTP_FLOW")
        // A null flag and a false flag both select the OTP flow.
        if (isOtpFlowDisabled != true) {
            val result: OtpResult = activity.hCaptchaUtil.verifyRequest(
                activity,
                WithdrawalDepositShowLoading(activity),
                WithdrawalDepositHideLoading(activity),
                LabeledFlag("CLIENT_OFFBOARDING", true)
            )
            handleOtpResult(result)
        } else {
            val captchaResult: CaptchaResult = activity.hCaptchaUtil.verify(
                activity,
                WithdrawalDepositShowLoadingRetry(activity),
                WithdrawalDepositHideLoadingRetry(activity),
                HCaptchaEntryPage.ACCOUNT_DELETION
            )
            handleCaptchaResult(captchaResult)
        }
    }

    private fun handleCaptchaResult(result: CaptchaResult) {
        if (result is CaptchaResult.Success) {
            DriverProfileDetailsActivity.profileViewModelOf(activity).sendPinForAccountDeletion(result.token)
        }
        else if (result is CaptchaResult.Failed) {
            // A failed captcha still requests a PIN, but with an empty token.
            DriverProfileDetailsActivity.profileViewModelOf(activity).sendPinForAccountDeletion("")
        }
        else if (result is CaptchaResult.Cancel) {
            // Cancel: nothing to do
        }
    }

    private fun handleOtpResult(otpResult: OtpResult) {
        if (otpResult is OtpResult.Cancel) {
            return
        }

        // Only Cancel skips the request. A failure sends an empty token together with the result's
        // otpConfig.
        val token = if (otpResult is OtpResult.Success) otpResult.token else ""
        DriverProfileDetailsActivity.profileViewModelOf(activity).sendOtpForAccountDeletion(token, otpResult.otpConfig)
    }
}
