/*
 * Verifies an SMS code through the offboarding repository and turns the outcome into a
 * VerifyResult. A result with no exception becomes Success. An HttpException that is not an
 * ApiException becomes NetworkError. Two API error codes map to their own results, and every other
 * exception is returned as a failure.
 */
package app.driver

import com.garterio.global.driver.common.entity.exception.ApiException
import com.garterio.global.driver.common.entity.exception.HttpException
import javax.inject.Inject

class SmsCodeVerifier @Inject constructor(
    private val getSmsCodeUseCase: OffboardingRepository
) {
    suspend fun verifySmsCode(smsCode: Input): Result<VerifyResult> {
        val result = getSmsCodeUseCase.verifyAccountCode(smsCode.smsCode)

        val exception = result.exceptionOrNull()

        if (exception == null) {
            return Result.success(VerifyResult.Success)
        }

        // ApiException is checked first, so an exception that is both types goes to error-code
        // mapping, not NetworkError.
        if (exception !is ApiException) {
            if (exception is HttpException) {
                return Result.success(VerifyResult.NetworkError)
            }

            return Result.failure(exception)
        }

        val errorCode = exception.errorCode.toInt()

        // Known API error codes get their own result; any other code is passed on as a failure.
        return when (errorCode) {
            9999 -> {
                Result.success(VerifyResult.ApiError)
            }

            20002 -> {
                Result.success(VerifyResult.ApiCodeError)
            }

            else -> {
                Result.failure(exception)
            }
        }
    }

    /**
     * Expected outcomes reach callers as success values, so Result.failure carries only unmapped
     * exceptions.
     */
    sealed class VerifyResult {
        object Success : VerifyResult()
        object ApiCodeError : VerifyResult()
        object NetworkError : VerifyResult()
        object ApiError : VerifyResult()
    }

    companion object


    data class Input(
        val smsCode: String
    )
}
