/*
 * Returns true when the phone field has focus or holds any text; a null focus counts as unfocused
 * and a null number as empty.
 */
package com.garterio.driver.login.forgetpassword

object PhoneNumberInputLayoutCollapsed : (Boolean?, String?) -> Boolean {
    override fun invoke(
        isFocused: Boolean?,
        phoneNumber: String?
    ): Boolean {
        return (isFocused ?: false) || (phoneNumber ?: "").isNotEmpty()
    }
}
