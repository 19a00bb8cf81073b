package app.driver

/**
 * Runs onSuccess with the data of an [ApiResult.ApiSuccess], or onFailure with the exception of an
 * [ApiResult.Error], and returns what it gives.
 */
inline fun <T, R> ApiResult<T>.fold(
    onSuccess: (T) -> R,
    onFailure: (Exception) -> R,
): R = when (this) {
    is ApiResult.ApiSuccess -> onSuccess(data)
    is ApiResult.Error -> onFailure(exception)
}
