/*
 * Submits an action through ActionRemote and maps the outcome to an ActionResult: plain success, a
 * server refusal that carries its message, or a passed-on failure.
 */
package app.driver

import com.garterio.global.driver.common.entity.exception.ApiException
import javax.inject.Inject

class SubmitActionUseCase @Inject constructor(
    private val actionRemote: ActionRemote
) {

    suspend fun submitAction(action: String): Result<ActionResult> {
        // Because fold is inline, the return statements inside the lambda exit submitAction
        // directly, so an ApiException becomes success(ForbiddenAction(message)) while an
        // IOException stays a failure.
        return actionRemote.submit(action).fold(
            onSuccess = { Result.success(ActionResult.ActionSuccess) },
            onFailure = {

                // A rejection from the server is a regular outcome; other errors are passed on
                if (it is ApiException) {

                    return Result.success(
                        ActionResult.ForbiddenAction(
                            it.message!!
                        )
                    )
                }

                return Result.failure(it)
            }
        )
    }

    /**
     * ActionSuccess is one shared object, and ForbiddenAction carries the refusal text from the
     * exception.
     */
    sealed class ActionResult {

        object ActionSuccess : ActionResult()
        data class ForbiddenAction(val message: String) : ActionResult()
    }
}
