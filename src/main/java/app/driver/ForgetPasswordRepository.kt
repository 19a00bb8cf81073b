/*
 * Declares the suspend calls for password recovery: requesting or sending SMS codes, checking a
 * code, and resetting or changing the password, each wrapped in a Result of the shared outcome
 * type.
 */
package app.driver

/**
 * 找回密码相关接口
 */
interface ForgetPasswordRepository {

    suspend fun requestResetCode(phoneNo : String): Result<ForgetPasswordCommonResult>
    suspend fun resetWithSmsCode(args: ResetPasswordArgs.SmsCodeArgs): Result<ForgetPasswordCommonResult>
    /**
     * This reset path carries an authorization and client id instead of an SMS code.
     */
    suspend fun resetWithAuthorization(args: ResetPasswordArgs.AuthorizationArgs): Result<ForgetPasswordCommonResult>
    suspend fun checkSmsCode(phoneNo: String, smsCode: String): Result<ForgetPasswordCommonResult>
    suspend fun changePassword(phoneNo: String, newPassword: String): Result<ForgetPasswordCommonResult>
    suspend fun sendSmsCode(phoneNo: String): Result<ForgetPasswordCommonResult>
}
