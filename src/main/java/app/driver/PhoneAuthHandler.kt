/*
 * Signs a client in, then asks for an OTP code, and folds the outcome of both steps into one
 * AuthResult. The OTP request is sent only after sign-in returns SuccessResult, because it needs
 * that result's clientId and jwt. Known failures at either step come back as a successful Result
 * that holds an AuthResult case. Only exceptions thrown along the way become Result.failure. The
 * OTP request takes its hlang and marketId from deviceInfo.
 */
package app.driver

import com.garterio.global.driver.common.entity.exception.NetworkException
import com.garterio.global.driver.common.entity.exception.ODOKOHttpException
import javax.inject.Inject

class PhoneAuthHandler @Inject constructor(
    private val authRepository: SignInUseCase,
    private val verificationService: OtpRepository,
    private val deviceInfo: DriverTripInfo
) {
    suspend fun submitPhoneAuth(args: AuthArgs): Result<AuthResult> {
        return try {
            // Phone sign-in sends the phone number, while token sign-in sends only clientName.
            val loginArgs = when (args) {
                is AuthArgs.PhoneArgs -> SignInUseCase.LoginArgs.PhoneArgs(
                    clientName = args.clientName,
                    phoneNo = args.phoneNo
                )
                is AuthArgs.TokenArgs -> SignInUseCase.LoginArgs.TokenArgs(
                    clientName = args.clientName
                )
            }

            // getOrNull turns a failed sign-in into null, which is neither error subtype, so it
            // maps to Unknown below.
            val loginResult = authRepository.signIn(loginArgs).getOrNull()
            // Past this check, Kotlin smart-casts loginResult to SuccessResult, so clientId and
            // jwt can be read.
            if (loginResult !is SignInUseCase.SignInResult.SuccessResult) {
                // This non-local return skips the OTP step, and an API error during sign-in is
                // reported as InvalidPhoneNumber.
                return Result.success(
                    when (loginResult) {
                        is SignInUseCase.SignInResult.ApiErrorResult -> AuthResult.InvalidPhoneNumber
                        is SignInUseCase.SignInResult.NetworkErrorResult -> AuthResult.NetworkError
                        else -> AuthResult.Unknown
                    }
                )
            }

            // If deviceInfo.remark is not a plain integer, marketId falls back to 0, so "12a" is
            // sent as 0.
            val probeResult = verificationService.submitOtpVerification(
                loginResult.clientId,
                loginResult.jwt,
                OTPGetCodeRequestArgs(
                    type = args.type,
                    phoneNumber = args.phoneNo,
                    hlang = deviceInfo.note,
                    marketId = deviceInfo.remark.toIntOrNull() ?: 0,
                    hcaptchaResponse = args.hCaptchaToken
                )
            )

            val err = probeResult.exceptionOrNull()
            Result.success(
                when {
                    err == null -> AuthResult.Success(loginResult.clientId)
                    // Only two server codes are recognised, and any other code, or a null one,
                    // becomes Unknown.
                    err is ODOKOHttpException -> when (err.code) {
                        "TOO_MANY_REQUESTS" -> AuthResult.TooManyRequests
                        "PHONE_NUMBER_VALIDATION_FAILED" -> AuthResult.InvalidPhoneNumber
                        else -> AuthResult.Unknown
                    }
                    err is NetworkException -> AuthResult.NetworkError
                    else -> AuthResult.Unknown
                }
            )
        } catch (e: Exception) {
            // An exception thrown inside either call is not mapped to an AuthResult and reaches
            // the caller as a failure.
            Result.failure(e)
        }
    }

    sealed class AuthArgs {
        abstract val clientName: String
        abstract val type: String
        abstract val phoneNo: String
        abstract val hCaptchaToken: String

        data class PhoneArgs(
            override val clientName: String,
            override val type: String,
            override val phoneNo: String,
            override val hCaptchaToken: String
        ) : AuthArgs() {
            companion object {
                /**
                 * The form the forgot-password screen builds: its "type" is the OTP client name
                 * ("CLIENT_FORGET_PWD") and its "scene" the channel ("SMS").
                 */
                operator fun invoke(type: String, scene: String, phone: String, verifyToken: String) =
                    PhoneArgs(clientName = type, type = scene, phoneNo = phone, hCaptchaToken = verifyToken)
            }
        }

        /**
         * TokenArgs still carries phoneNo and hCaptchaToken, because the OTP request reads them
         * from args whichever subtype is used.
         */
        data class TokenArgs(
            override val clientName: String,
            override val type: String,
            override val phoneNo: String,
            override val hCaptchaToken: String
        ) : AuthArgs()
    }

    /**
     * Only Success carries data: the clientId from sign-in, not from the OTP response.
     */
    sealed class AuthResult {
        data class Success(val clientId: String) : AuthResult()
        object InvalidPhoneNumber : AuthResult()
        object TooManyRequests : AuthResult()
        object NetworkError : AuthResult()
        object Unknown : AuthResult()
    }
}
