/*
 * Verifies a driver through one of two backend calls, chosen by the input variant, and turns each
 * outcome into a VerifyResult. verify dispatches on the sealed VerifyInput. The legacy path reads
 * the exception held in its Result, while the OTP path matches AuthResult values. Expected
 * outcomes come back as Result.success, and only unmapped legacy errors come back as
 * Result.failure.
 */
package app.driver

import app.driver.PhoneAuthHandler.AuthArgs
import app.driver.PhoneAuthHandler.AuthResult
import com.garterio.global.driver.common.entity.exception.ApiException
import com.garterio.global.driver.common.entity.exception.HttpException
import javax.inject.Inject

class DriverVerificationUseCase @Inject constructor(
    private val legacyVerifier: OffboardingRepository,
    private val offboardingRepository: PhoneAuthHandler,
) {
    /**
     * Both variants carry the hCaptcha token, and only the OTP variant also needs a phone number.
     */
    sealed class VerifyInput {
        abstract val hCaptchaVerifyToken: String

        data class LegacyInput(
            override val hCaptchaVerifyToken: String,
        ) : VerifyInput()

        data class OtpInput(
            val phoneNo: String,
            override val hCaptchaVerifyToken: String,
        ) : VerifyInput()
    }

    sealed class VerifyResult {
        object Success : VerifyResult()
        object InvalidCode : VerifyResult()
        object AlreadyRegistered : VerifyResult()
        object NetworkError : VerifyResult()
    }

    /**
     * The when is exhaustive over the sealed class, so a new variant fails to compile until it
     * gets a handler.
     */
    suspend fun verify(input: VerifyInput): Result<VerifyResult> = when (input) {
        is VerifyInput.LegacyInput -> handleLegacyVerification(input)
        is VerifyInput.OtpInput -> handleOtpVerification(input)
    }

    private suspend fun handleLegacyVerification(
        input: VerifyInput.LegacyInput,
    ): Result<VerifyResult> {
        val apiResult = legacyVerifier.submitFeedback(
            hCaptchaToken = input.hCaptchaVerifyToken
        )
        val error = apiResult.exceptionOrNull()
        return when {
            error == null ->
                Result.success(VerifyResult.Success)

            // ApiException code 10015 becomes InvalidCode and 20003 becomes AlreadyRegistered,
            // while any other code is passed on as a failure.
            error is ApiException ->
                when (error.errorCode) {
                    10015 ->
                        Result.success(VerifyResult.InvalidCode)

                    20003 ->
                        Result.success(VerifyResult.AlreadyRegistered)

                    else ->
                        Result.failure(error)
                }

            // HTTP errors are reported as a NetworkError outcome rather than as a failure.
            error is HttpException ->
                Result.success(VerifyResult.NetworkError)

            else ->
                Result.failure(error)
        }
    }

    private suspend fun handleOtpVerification(
        input: VerifyInput.OtpInput,
    ): Result<VerifyResult> {
        // getOrNull turns a failed call into null, which falls to the else branch below and is
        // reported as NetworkError.
        val apiResult = offboardingRepository.submitPhoneAuth(
            args = AuthArgs.TokenArgs(
                phoneNo = input.phoneNo,
                hCaptchaToken = input.hCaptchaVerifyToken,
                clientName = "CLIENT_OFFBOARDING",
                type = "SMS"
            )
        ).getOrNull()
        return when (apiResult) {
            is AuthResult.Success ->
                Result.success(VerifyResult.Success)

            // TooManyRequests is an object, so it is matched by equality rather than by type.
            AuthResult.TooManyRequests ->
                Result.success(VerifyResult.AlreadyRegistered)

            is AuthResult.NetworkError ->
                Result.success(VerifyResult.NetworkError)

            else ->
                Result.success(VerifyResult.NetworkError)
        }
    }
}
