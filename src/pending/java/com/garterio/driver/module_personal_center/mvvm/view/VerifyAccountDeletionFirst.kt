/*
 * Suspends on an hCaptcha check for account deletion, then sends the token to the view model's
 * first submission; failure submits an empty token and cancelling submits nothing.
 */
package com.garterio.driver.module_personal_center.mvvm.view

import app.driver.CaptchaResult
import com.garterio.common_android.utils.HCaptchaEntryPage

internal suspend fun VerifyPinFragment.verifyAccountDeletionFirst() {
    when (val result =
        hCaptchaUtil.verify(context, {
            resendCode()
        }, {
            VerifyPinFragment.dispatch(arrayOf<Any>(this), 2096242288, -2096242287, System.identityHashCode(this))
        }, HCaptchaEntryPage.ACCOUNT_DELETION)) {
        is CaptchaResult.Success -> sharedViewModel.submitCaptchaToken(result.token)
        is CaptchaResult.Failed -> sharedViewModel.submitCaptchaToken("")
        CaptchaResult.Cancel -> Unit
    }
}
