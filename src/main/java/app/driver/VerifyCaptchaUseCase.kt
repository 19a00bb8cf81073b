/*
 * Sends the hCaptcha token through the repository's updateBankAccount call and maps the outcome
 * onto VerifyResult. Known API error codes and any HTTP error come back as successful Results
 * carrying a VerifyResult, while all other errors stay failures.
 */
package app.driver

import com.garterio.global.driver.common.entity.exception.ApiException
import com.garterio.global.driver.common.entity.exception.HttpException

import javax.inject.Inject

class VerifyCaptchaUseCase @Inject constructor(private val verifier: OffboardingRepository) {

    data class Input(val hCaptchaVerifyToken: String)

    sealed class VerifyResult {
        object Success : VerifyResult()
        object NetworkError : VerifyResult()
        object TokenExpired : VerifyResult()
        object InvalidToken : VerifyResult()
    }

    suspend fun verifyCaptcha(input: Input): Result<VerifyResult> {
        return verifier.updateBankAccount(input.hCaptchaVerifyToken).fold(
            onSuccess = { Result.success(VerifyResult.Success) },
            onFailure = { e ->
                when (e) {
                    is ApiException -> when (e.errorCode) {
                        // Only codes 10015 and 20003 are recognized, and any other ApiException
                        // code is passed on as a failure.
                        10015 -> Result.success(VerifyResult.InvalidToken)
                        20003 -> Result.success(VerifyResult.TokenExpired)
                        else -> Result.failure(e)
                    }
                    is HttpException -> Result.success(VerifyResult.NetworkError)
                    else -> Result.failure(e)
                }
            }
        )
    }
}
