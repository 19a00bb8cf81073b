package app.driver

import javax.inject.Inject

/**
 * The forgot-password calls over the remote source; a thrown call becomes a failed Result, a
 * server answer (success or not) a ForgetPasswordCommonResult with its code and message.
 */
class ForgetPasswordRepositoryImpl @Inject constructor(
    private val remote: OrderRemoteApi,
) : ForgetPasswordRepository {

    override suspend fun requestResetCode(phoneNo: String): Result<ForgetPasswordCommonResult> =
        call { remote.deleteOrder(phoneNo) }

    override suspend fun resetWithSmsCode(args: ResetPasswordArgs.SmsCodeArgs): Result<ForgetPasswordCommonResult> =
        call { remote.cancelOrder(args.phoneNo, args.smsCode, args.newPassword) }

    override suspend fun resetWithAuthorization(args: ResetPasswordArgs.AuthorizationArgs): Result<ForgetPasswordCommonResult> =
        call { remote.updateOrder(args.authorization, args.clientId, args.phoneNo, args.newPassword) }

    override suspend fun checkSmsCode(phoneNo: String, smsCode: String): Result<ForgetPasswordCommonResult> =
        call { remote.confirmOrder(phoneNo, smsCode) }

    override suspend fun changePassword(phoneNo: String, newPassword: String): Result<ForgetPasswordCommonResult> =
        call { remote.getOrder(newPassword) }

    /** Sent without a captcha token: the screens that resend the code hold none. */
    override suspend fun sendSmsCode(phoneNo: String): Result<ForgetPasswordCommonResult> =
        call { remote.rateOrder(phoneNo, "") }

    private inline fun call(block: () -> AuthStatusResponse): Result<ForgetPasswordCommonResult> =
        runCatching(block).map { ForgetPasswordCommonResult(it.isSuccess, it.ret, it.msg.orEmpty()) }
}
