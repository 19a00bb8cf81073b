/*
 * Enables reset only for a password of six or more characters while the state is IDLE and
 * containsInvalidCharacters reports false; a null input fails the length check first, so the last
 * test never sees null.
 */
package com.garterio.driver.login.forgetpassword

import app.containsInvalidCharacters
import com.garterio.app_common.entity.LoadingState

object EnableResetPasswordCondition : (String?, LoadingState?) -> Boolean {
    override fun invoke(
        passwordInput: String?,
        registerState: LoadingState?
    ): Boolean =
        (passwordInput ?: "").length >= 6 &&
                registerState == LoadingState.IDLE &&
                !passwordInput.containsInvalidCharacters()
}
