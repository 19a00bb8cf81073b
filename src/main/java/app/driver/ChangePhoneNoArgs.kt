/*
 * Bundles password, phone number, captcha, step and token for a phone-number change.
 */
package app.driver

data class ChangePhoneNoArgs(
    val password: String,
    val phoneNo: String,
    val captcha: String,
    val step: Int,
    val token: String,
)
