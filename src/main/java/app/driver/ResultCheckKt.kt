/*
 * Classifies ApiResult values; hasSuccessFlag returns the cached field of an ApiSuccess and false
 * otherwise.
 */
package app.driver

fun hasSuccessFlag(result: ApiResult<*>): Boolean = when (result) {
    is ApiResult.ApiSuccess -> result.cached
    else -> false
}

fun isSuccess(result: ApiResult<*>): Boolean = result is ApiResult.ApiSuccess
