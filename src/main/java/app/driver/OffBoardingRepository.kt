/*
 * Logs a driver in with two calls: it signs in through the injected use case, then verifies the
 * OTP code using the client id and token that sign-in returned. Every outcome is folded into an
 * AuthResult. The caller's AuthArgs subtype decides which sign-in arguments are built, and the
 * same code, phone number and market id are always sent for verification. Verification is only
 * attempted after a successful sign-in. Expected failures come back as AuthResult variants inside
 * a successful Result, while thrown exceptions become a failed Result.
 */
package app.driver

import com.garterio.global.driver.common.entity.exception.NetworkException
import com.garterio.global.driver.common.entity.exception.ODOKOHttpException
import javax.inject.Inject
import app.driver.SignInUseCase.LoginArgs
import app.driver.SignInUseCase.SignInResult

class OffBoardingRepository @Inject constructor(
    private val apiService : OtpRepository,
    private val dataSource : SignInUseCase
) {
    suspend fun login(args: AuthArgs): Result<AuthResult> {
        return try {
            // Only the phone variant passes the phone number to sign-in, and the token variant
            // sends just the client name. A failed sign-in Result becomes null here, so it falls
            // through to OtherError below.
            val signInResult = dataSource.signIn(
                when (args) {
                    is AuthArgs.PhoneArgs -> LoginArgs.PhoneArgs(
                        clientName = args.clientName,
                        phoneNo = args.phoneNo
                    )
                    is AuthArgs.TokenArgs -> LoginArgs.TokenArgs(
                        clientName = args.clientName
                    )
                }
            ).getOrNull()

            val authResult = when (signInResult) {
                is SignInResult.SuccessResult -> {
                    val otpResult = apiService.verifyOtpCode(
                        signInResult.clientId,
                        signInResult.jwt,
                        OtpVerifyCodeRequestArgs(
                            code = args.code,
                            phoneNumber = args.phoneNo,
                            marketId = args.marketId
                        )
                    )

                    // Success keeps the client id from sign-in but takes jwt, type and expiry from
                    // the verification response. An HTTP error maps to Unauthorized only when its
                    // code is exactly "UNAUTHORIZED", and any other code maps to OtherError.
                    otpResult.fold(
                        onSuccess = {
                            AuthResult.Success(
                                clientId = signInResult.clientId,
                                jwt = it.jwt,
                                type = it.type,
                                expiredAt = it.expiredAt
                            )
                        },
                        onFailure = { exception ->
                            when (exception) {
                                is ODOKOHttpException -> when (exception.code) {
                                    "UNAUTHORIZED" -> AuthResult.Unauthorized
                                    else -> AuthResult.OtherError
                                }
                                is NetworkException -> AuthResult.NetworkError
                                else -> AuthResult.OtherError
                            }
                        }
                    )
                }

                is SignInResult.NetworkErrorResult -> AuthResult.NetworkError

                else -> AuthResult.OtherError
            }
            Result.success(authResult)
        } catch (e: Exception) {
            // An exception thrown by sign-in or verification ends up here rather than as an
            // AuthResult.
            Result.failure(e)
        }
    }

    sealed class AuthResult {
        data class Success(
            val clientId: String,
            val jwt: String,
            val type: String,
            val expiredAt: String
        ) : AuthResult()
        object Unauthorized : AuthResult()
        object NetworkError: AuthResult()
        object OtherError: AuthResult()
    }

    /**
     * Both variants carry identical fields, so the subtype alone decides which sign-in arguments
     * are built.
     */
    sealed class AuthArgs {
        abstract val clientName: String
        abstract val code: String
        abstract val phoneNo: String
        abstract val marketId: Int

        data class TokenArgs(
            override val clientName: String,
            override val code: String,
            override val phoneNo: String,
            override val marketId: Int
        ) : AuthArgs()

        data class PhoneArgs(
            override val clientName: String,
            override val code: String,
            override val phoneNo: String,
            override val marketId: Int
        ) : AuthArgs()
    }
}
