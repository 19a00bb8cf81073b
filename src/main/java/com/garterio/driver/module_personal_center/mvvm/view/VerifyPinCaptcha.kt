package com.garterio.driver.module_personal_center.mvvm.view

import app.driver.CaptchaResult
import com.garterio.common_android.utils.HCaptchaEntryPage
import com.garterio.driver.module_personal_center.mvvm.viewmodel.VerifyPinViewModel

/**
 * A resend tap on the PIN screen: runs the account-deletion hCaptcha with the screen's verifier and
 * spinner, then asks for a new code over the tapped channel (call or SMS). A cancelled challenge sends nothing.
 */
suspend fun VerifyPinViewModel.requestCaptchaToken(fragment: VerifyPinFragment, type: VerifyPinViewModel.TimerType) {
    val token = when (val result = fragment.hCaptchaUtil.verify(
        context = fragment.activity,
        onShowLoading = { fragment.showProgressDialog() },
        onCancelLoading = { fragment.dismissProgressDialog() },
        entryPage = HCaptchaEntryPage.ACCOUNT_DELETION
    )) {
        is CaptchaResult.Success -> result.token
        is CaptchaResult.Failed -> ""
        is CaptchaResult.Cancel -> return
    }
    if (type == VerifyPinViewModel.TimerType.CALL) resendCall(token) else resendSms(token)
}
