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

/**
 * The data of an [ApiResult.ApiSuccess], or what onError gives for the exception of an [ApiResult.Error].
 */
inline fun <T> ApiResult<T>.getDataOrDefault(onError: (Exception) -> T): T = when (this) {
    is ApiResult.ApiSuccess -> data
    is ApiResult.Error -> onError(exception)
}
