/*
 * Shows the clear button only when the field is focused and holds non-whitespace text; a null
 * focus hides it.
 */
package com.garterio.driver.login.forgetpassword

object ShowClearPasswordButton: (String?, Boolean?) -> Boolean {
    override fun invoke(passwordInput: String?, isFocused: Boolean?): Boolean {
        return passwordInput.isNullOrBlank().not() && true == isFocused
    }
}
