/*
 * Maps focus and error message to the password field's background drawable resource.
 */
package com.garterio.driver.login.forgetpassword

import com.garterio.driver.login.R

object PasswordInputLayoutBackground : (Boolean?, String?) -> Int {
    override fun invoke(
        isFocused: Boolean?,
        errorMessage: String?
    ): Int {
        return when {
            // This is checked first, so an error background shows even while the field is focused;
            // an empty message counts as no error.
            errorMessage.isNullOrEmpty().not() -> R.drawable.text_input_phone_layout_error_bg
            isFocused == true -> R.drawable.text_input_layout_focused_bg
            else -> R.drawable.text_input_layout_bg
        }
    }
}
