package com.garterio.driver.module_personal_center.mvvm.view

import app.driver.HCaptchaVerifyResult
import com.garterio.common_android.utils.HCaptchaEntryPage

/**
 * Runs HCaptcha verification for a vehicle change and forwards the result to the view model.
 */
internal suspend fun DriverProfileDetailsActivity.verifyForVehicleChange(driverProfileDetailsViewModel: DriverProfileDetailsViewModel) {
    val result = hCaptchaUtil.verify(
        activity = this,
        showLoading = { showLoadingDialog() },
        hideLoading = { hideLoadingDialog() },
        entryPage = HCaptchaEntryPage.VEHICLE_CHANGE,
    )

    // Cancellation sends nothing, so the view model is left unchanged.
    when (result) {
        is HCaptchaVerifyResult.Success -> {
            // The captcha token is passed to showErrorMessage on success.
            driverProfileDetailsViewModel.showErrorMessage(result.captchaResponse)
        }

        is HCaptchaVerifyResult.Failure -> {
            // A failure is forwarded with an empty token.
            driverProfileDetailsViewModel.showErrorMessage("")
        }

        is HCaptchaVerifyResult.Cancelled -> {
            // Nothing to do when the user cancels.
        }
    }
}
