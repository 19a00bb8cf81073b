/*
 * Decides whether the driver may start deactivation by reading the withdraw status and translating
 * known API error codes into named outcomes. Blocking conditions arrive as ApiException failures
 * and are turned into successful Results holding a specific WithdrawEligibilityResult. Callers
 * therefore see a failure only for unlisted codes, an undecodable restriction body, or errors that
 * are neither API nor HTTP exceptions.
 */
package app.driver

import javax.inject.Inject

import com.garterio.global.driver.common.entity.exception.ApiException
import com.garterio.global.driver.common.entity.exception.HttpException
import com.garterio.global.driver.domain.offboarding.DriverEligibilityCheckResult
import com.garterio.global.driver.domain.offboarding.WithdrawStatus
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Checks deactivation eligibility by querying withdraw status.
 * Maps API error codes to domain-specific result types.
 */
class WithdrawEligibilityChecker @Inject constructor(
    private val repository: OffboardingRepository
) {
    /**
     * Expected refusals are wrapped as success values. For example, an ApiException with errorCode
     * 41003 returns Result.success(ActiveTripsExist), not a failure.
     */
    suspend fun checkEligibility(): Result<WithdrawEligibilityResult> {
        return repository.fetchWithdrawStatus().fold(
            onSuccess = { model ->
                val result = when (model.withdrawStatus) {
                    // Only PENDING and NOT_APPLICABLE get their own results. Every other status
                    // falls into Eligible through the else branch.
                    WithdrawStatus.PENDING -> WithdrawEligibilityResult.Pending
                    WithdrawStatus.NOT_APPLICABLE -> WithdrawEligibilityResult.NotApplicable
                    else -> WithdrawEligibilityResult.Eligible
                }
                Result.success(result)
            },
            onFailure = { error ->
                when (error) {
                    is ApiException -> {
                        // Each listed code maps to exactly one result. Any other code returns the
                        // original ApiException as a failure.
                        when (error.errorCode) {
                            25001 -> {
                                try {
                                    // For code 25001 the raw body is trimmed, decoded as JSON, and
                                    // its data title and message are copied into SbcRestricted.
                                    val errorResponse = Json.decodeFromString<DriverEligibilityCheckResult>(error.rawBody.trim())
                                    Result.success(
                                        WithdrawEligibilityResult.SbcRestricted(
                                            title = errorResponse.data.title,
                                            message = errorResponse.data.message
                                        )
                                    )
                                } catch (e: SerializationException) {
                                    // A body that cannot be decoded becomes a failure carrying the
                                    // SerializationException rather than a result value.
                                    Result.failure(e)
                                }
                            }
                            41002 -> {
                                Result.success(WithdrawEligibilityResult.SessionExpired)
                            }
                            41003 -> {
                                Result.success(WithdrawEligibilityResult.ActiveTripsExist)
                            }
                            41011 -> {
                                Result.success(WithdrawEligibilityResult.PendingApproval)
                            }
                            41012 -> {
                                Result.success(WithdrawEligibilityResult.AccountLocked)
                            }
                            41041 -> {
                                Result.success(WithdrawEligibilityResult.WalletBalanceNotZero)
                            }
                            41042 -> {
                                Result.success(WithdrawEligibilityResult.ConditionsNotMet)
                            }
                            41043 -> {
                                Result.success(WithdrawEligibilityResult.PendingRequestExists)
                            }
                            41044 -> {
                                Result.success(WithdrawEligibilityResult.DebtOutstanding)
                            }
                            else -> Result.failure(error)
                        }
                    }
                    is HttpException -> Result.success(WithdrawEligibilityResult.NetworkError)
                    else -> Result.failure(IllegalStateException("Unknown error occurred"))
                }
            }
        )
    }

    /**
     * Outcomes of the eligibility check. Object cases carry no data; only SbcRestricted holds text
     * taken from the response body.
     */
    sealed class WithdrawEligibilityResult {
        object Pending : WithdrawEligibilityResult()
        object NotApplicable : WithdrawEligibilityResult()
        object Eligible : WithdrawEligibilityResult()
        object SessionExpired : WithdrawEligibilityResult()
        object PendingApproval : WithdrawEligibilityResult()
        object AccountLocked : WithdrawEligibilityResult()
        object WalletBalanceNotZero : WithdrawEligibilityResult()
        object ConditionsNotMet : WithdrawEligibilityResult()
        object PendingRequestExists : WithdrawEligibilityResult()
        object DebtOutstanding : WithdrawEligibilityResult()
        object ActiveTripsExist : WithdrawEligibilityResult()
        data class SbcRestricted(
            val title: String,
            val message: String
        ) : WithdrawEligibilityResult()
        /**
         * Returned as a success when the fetch fails with HttpException. Failures that are neither
         * ApiException nor HttpException become an IllegalStateException failure, so the original
         * cause is not kept.
         */
        object NetworkError : WithdrawEligibilityResult()
    }

    companion object
}
