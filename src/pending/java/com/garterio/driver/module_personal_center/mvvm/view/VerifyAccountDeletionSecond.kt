/*
 * Runs the same account-deletion hCaptcha check but feeds submitCaptchaTokenAgain: success passes
 * the token, failure passes an empty string, and cancel leaves the view model untouched.
 */
package com.garterio.driver.module_personal_center.mvvm.view

import app.driver.CaptchaResult
import com.garterio.common_android.utils.HCaptchaEntryPage

internal suspend fun VerifyPinFragment.verifyAccountDeletionSecond() {
    when (val result =
        hCaptchaUtil.verify(context, {
            resendCode()
        }, {
            VerifyPinFragment.dispatch(arrayOf<Any>(this), 2096242288, -2096242287, System.identityHashCode(this))
        }, HCaptchaEntryPage.ACCOUNT_DELETION)) {
        is CaptchaResult.Success -> sharedViewModel.submitCaptchaTokenAgain(result.token)
        is CaptchaResult.Failed -> sharedViewModel.submitCaptchaTokenAgain("")
        CaptchaResult.Cancel -> Unit
    }
}
