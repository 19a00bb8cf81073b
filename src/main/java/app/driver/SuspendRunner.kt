/*
 * Runs a suspend block and returns its value wrapped in an ApiResult success, or any thrown
 * Exception wrapped in an ApiResult error, instead of letting it propagate.
 */
package app.driver

object SuspendRunner {

    suspend fun <OUTPUT> runSuspend(block: suspend () -> OUTPUT): ApiResult<OUTPUT> {
        return try {
            val result = block()
            ApiResult.ApiSuccess(result)
        } catch (ex: Exception) {
            return ApiResult.ApiError(ex)
        }
    }
}
