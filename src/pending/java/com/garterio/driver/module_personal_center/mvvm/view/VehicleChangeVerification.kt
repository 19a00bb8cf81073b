package com.garterio.driver.module_personal_center.mvvm.view

import app.driver.HCaptchaVerifyResult
import com.garterio.common_android.utils.HCaptchaEntryPage
import com.garterio.driver.module_personal_center.mvvm.viewmodel.VehicleDetailViewModel

/**
 * Runs HCaptcha verification for a vehicle change and forwards its token to the vehicle change.
 */
internal suspend fun DriverProfileDetailsActivity.verifyForVehicleChange(vehicleViewModel: VehicleDetailViewModel) {
    val result = hCaptchaUtil.verify(
        activity = this,
        showLoading = { showLoadingDialog() },
        hideLoading = { hideLoadingDialog() },
        entryPage = HCaptchaEntryPage.VEHICLE_CHANGE,
    )

    // Cancellation sends nothing, so the view model is left unchanged.
    when (result) {
        is HCaptchaVerifyResult.Success -> {
            // The captcha token opens the vehicle change on success.
            vehicleViewModel.routeToVehicleChange(result.captchaResponse)
        }

        is HCaptchaVerifyResult.Failure -> {
            // A failure is forwarded with an empty token.
            vehicleViewModel.routeToVehicleChange("")
        }

        is HCaptchaVerifyResult.Cancelled -> {
            // Nothing to do when the user cancels.
        }
    }
}
