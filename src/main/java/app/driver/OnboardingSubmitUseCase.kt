/*
 * Submits a deactivation request and maps the result to an Outcome value. SMS-code arguments go to
 * submitWithdrawalRequest, and authorization arguments go to submitAccountDetails. Known API error
 * codes and network errors become successful Results that carry a specific Outcome, so callers
 * branch on the value. Any other exception is passed through as a failure.
 */
package app.driver

import com.garterio.global.driver.common.entity.exception.ApiException
import com.garterio.global.driver.common.entity.exception.NetworkException
import javax.inject.Inject

class OnboardingSubmitUseCase @Inject constructor(
    private val repository: OffboardingRepository,
) {
    companion object {}

    /**
     * There is one case per handled result, and only ServerMessage carries data, which is the text
     * from the API exception.
     */
    sealed class Outcome {
        object Success : Outcome()
        object InvalidState : Outcome()
        object Expired : Outcome()
        object Blocked : Outcome()
        object NotFound : Outcome()
        object NotEligible : Outcome()
        object Pending : Outcome()
        object Suspended : Outcome()
        object Rejected : Outcome()
        object Unavailable : Outcome()
        class ServerMessage(val message: String) : Outcome()
        object NetworkError : Outcome()
    }

    suspend fun execute(args: DeactivationArgs): Result<Outcome> {
        val result = when (args) {
            is DeactivationArgs.SmsCodeArgs -> repository.submitWithdrawalRequest(args)
            is DeactivationArgs.AuthorizationArgs -> repository.submitAccountDetails(
                authorization = args.authorization,
                clientId = args.clientId,
                deactivateReasons = args.deactivateReasons
            )
        }

        // No exception means the submission succeeded.
        val exception = result.exceptionOrNull() ?: return Result.success(Outcome.Success)

        // For example, an ApiException with code 41042 yields success(Expired), while code 99999
        // falls to else and returns a failure holding that exception.
        when (exception) {
            is ApiException -> return Result.success(when (exception.errorCode) {
                20002 -> Outcome.InvalidState
                25001 -> Outcome.ServerMessage(exception.message)
                41002 -> Outcome.Suspended
                41003 -> Outcome.NotEligible
                41011 -> Outcome.Blocked
                41012 -> Outcome.Pending
                41041 -> Outcome.NotFound
                41042 -> Outcome.Expired
                41043 -> Outcome.Rejected
                41044 -> Outcome.Unavailable
                else -> return Result.failure(exception)
            })
            is NetworkException -> return Result.success(Outcome.NetworkError)
            else -> return Result.failure(exception)
        }
    }
}
