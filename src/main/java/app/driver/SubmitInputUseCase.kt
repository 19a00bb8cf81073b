/*
 * Sends an input through InputSubmitter and turns the outcome into a SubmitResult: success maps to
 * Success, two API error codes become Rejected or Duplicate inside a successful Result, and every
 * other failure passes through.
 */
package app.driver

import com.garterio.global.driver.common.entity.exception.ApiException
import javax.inject.Inject

class SubmitInputUseCase @Inject constructor(
    private val submitter: InputSubmitter,
) {
    /**
     * These outcomes always arrive wrapped in Result.success; real errors stay in Result.failure.
     */
    sealed class SubmitResult {
        object Success : SubmitResult()
        object Rejected : SubmitResult()
        object Duplicate : SubmitResult()
    }

    data class Input(
        val token: String,
        val cidType: Int,
        val packageName: String,
        val openNotify: Boolean,
    )

    /** The input in the form the push-token worker builds it: the token with its push type. */
    object SubmitInput {
        /**
         * The invoke operator lets callers write SubmitInput(...) like a constructor call, mapping
         * pushToken to token and pushType to cidType.
         */
        operator fun invoke(pushToken: String, pushType: Int, packageName: String, isOpenNotify: Boolean) =
            Input(token = pushToken, cidType = pushType, packageName = packageName, openNotify = isOpenNotify)
    }

    suspend fun submit(input: Input): Result<SubmitResult> =
        submitter
            .submit(input)
            .fold(
                onSuccess = { Result.success(SubmitResult.Success) },
                onFailure = { e ->
                    if (e is ApiException) {
                        // For example, an ApiException with errorCode 10002 becomes
                        // Result.success(Duplicate), so callers must check the value and not only
                        // isSuccess.
                        when (e.errorCode) {
                            10001 -> Result.success(SubmitResult.Rejected)
                            10002 -> Result.success(SubmitResult.Duplicate)
                            else -> Result.failure(e)
                        }
                    } else {
                        // Errors that are not ApiException, such as network failures, are returned
                        // unchanged.
                        Result.failure(e)
                    }
                },
            )
}
