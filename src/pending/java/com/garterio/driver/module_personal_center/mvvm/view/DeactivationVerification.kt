package com.garterio.driver.module_personal_center.mvvm.view

import app.driver.HCaptchaVerifyResult
import app.driver.LabeledFlag
import app.driver.OtpResult
import com.garterio.common_android.utils.HCaptchaEntryPage

/**
 * Verifies an account deactivation with the OTP flow, or with HCaptcha when remote config
 * disables the new OTP flow, and forwards the result to the view model.
 */
internal suspend fun DriverProfileDetailsActivity.verifyForDeactivation(deactivationViewModel: DeactivationViewModel) {
    // Only a literal true disables the OTP flow; a missing or other value keeps OTP on.
    val useOtpFlow = firebaseRemoteConfigProvider.getValue(
        "GLOBAL_DRIVER_DISABLE_NEW_OTP_FLOW"
    ) != true

    if (!useOtpFlow) {
        val result = hCaptchaUtil.verify(
            activity = this,
            showLoading = { showLoadingDialog() },
            hideLoading = { hideLoadingDialog() },
            entryPage = HCaptchaEntryPage.ACCOUNT_DELETION,
        )
        when (result) {
            is HCaptchaVerifyResult.Success -> {
                deactivationViewModel.onCaptchaVerified(result.captchaResponse)
            }
            is HCaptchaVerifyResult.Failure -> {
                // A failure is forwarded with an empty token.
                deactivationViewModel.onCaptchaVerified("")
            }
            is HCaptchaVerifyResult.Cancelled -> { }
        }
        // Returning here keeps the captcha path from also running the OTP request.
        return
    }

    when (
        val otpResult = hCaptchaUtil.verifyRequest(
            activity = this,
            showLoading = { showLoadingDialog() },
            hideLoading = { hideLoadingDialog() },
            labeledFlag = LabeledFlag("CLIENT_OFFBOARDING", true),
        )
    ) {
        is OtpResult.Success -> {
            // Both the token and the OTP type are forwarded, so the view model knows which method
            // passed.
            deactivationViewModel.onOtpVerified(
                otpResult.token,
                otpResult.otpType
            )
        }
        is OtpResult.Cancelled -> { }
        else -> {
            // Any result other than success or cancel forwards an empty token with the reported
            // OTP type.
            deactivationViewModel.onOtpVerified("", otpResult.otpType)
        }
    }
}
