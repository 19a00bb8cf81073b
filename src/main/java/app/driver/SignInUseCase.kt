/*
 * Requests an OTP, either for a phone number or for the current client label, and reports the
 * outcome as a SignInResult. An OTP client id is fetched first, and a missing or blank one ends
 * the call early with NoTokenResult. The repository response is then mapped by mapResult, so
 * expected failures travel inside a successful Result.
 */
package app.driver

import com.garterio.global.driver.common.entity.exception.ApiException
import com.garterio.global.driver.common.entity.exception.HttpException
import com.garterio.global.driver.common.entity.exception.NetworkException

import dagger.Lazy

import javax.inject.Inject

class SignInUseCase @Inject constructor(
    private val authRepository: OtpRepository,
    private val clientConfig: Lazy<Labeled>
) {

    /**
     * Result.failure is returned only when something throws; a failure Result from fetchOtpToken
     * is handled the same way as a blank id.
     */
    suspend fun signIn(args: LoginArgs): Result<SignInResult> {
        return try {
            val otpClientId = authRepository.fetchOtpToken(args.clientName).getOrNull()
            if (otpClientId.isNullOrBlank())
                return Result.success(SignInResult.NoTokenResult)

            Result.success(
                when (args) {
                    is LoginArgs.PhoneArgs ->
                        authRepository.requestOtp(otpClientId, args.phoneNo)
                            .mapResult(otpClientId)

                    is LoginArgs.TokenArgs -> {
                        // The Lazy config is resolved only on this path, so phone sign-in never
                        // builds it here.
                        val currentClientId = clientConfig.get().getLabel()

                        if (currentClientId.isNullOrBlank())
                            return Result.success(SignInResult.NoSessionResult)

                        authRepository.sendOtp(otpClientId, currentClientId)
                            .mapResult(otpClientId)
                    }
                }
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    sealed class LoginArgs {
        abstract val clientName: String

        data class TokenArgs(override val clientName: String) : LoginArgs()
        data class PhoneArgs(override val clientName: String, val phoneNo: String) : LoginArgs()
    }

    sealed class SignInResult {
        data class SuccessResult(val clientId: String, val jwt: String) : SignInResult()
        object NoTokenResult : SignInResult()
        object NoSessionResult : SignInResult()
        object UnknownErrorResult : SignInResult()
        object NetworkErrorResult : SignInResult()
        object ApiErrorResult : SignInResult()
    }

    /**
     * On success, pairs the OTP client id with the returned jwt. An ApiException with errorCode
     * 20001 becomes ApiErrorResult, and any other code becomes UnknownErrorResult. Network or HTTP
     * exceptions become NetworkErrorResult.
     */
    private fun Result<OtpJwtResult>.mapResult(clientId: String) =
        when (val e = exceptionOrNull()) {
            null -> SignInResult.SuccessResult(
                clientId = clientId,
                jwt = getOrThrow().jwt
            )

            is ApiException ->
                if (e.errorCode == 20001)
                    SignInResult.ApiErrorResult
                else
                    SignInResult.UnknownErrorResult

            is NetworkException,
            is HttpException ->
                SignInResult.NetworkErrorResult

            else ->
                SignInResult.UnknownErrorResult
        }
}
