/*
 * Closed set of reset-password argument shapes, so an exhaustive when needs only the SMS-code and
 * authorization cases.
 */
package app.driver

/**
 * 重置密码请求参数
 */
sealed class ResetPasswordArgs {
    data class SmsCodeArgs(
        val smsCode: String,
        val phoneNo: String,
        val newPassword: String,
    ) : ResetPasswordArgs()

    data class AuthorizationArgs(
        val authorization: String,
        val clientId: String,
        val phoneNo: String,
        val newPassword: String,
    ) : ResetPasswordArgs()
}
