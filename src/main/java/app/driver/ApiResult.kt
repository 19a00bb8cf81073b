package app.driver

/**
 * Result holding either data or the exception that occurred.
 */
sealed class ApiResult<out R> {
    /**
     * The cached flag marks data that was served from a cache.
     */
    data class ApiSuccess<out T>(val data: T, val cached: Boolean = false) : ApiResult<T>() {
        override fun toString(): String = "OOoo(OOO0=$data, OOoo=$cached)"
    }

    data class Error(val exception: Exception) : ApiResult<Nothing>()

    companion object {
        /** The failure under the name most repositories build it by: an [Error]. */
        @Suppress("FunctionName")
        fun ApiError(exception: Exception): ApiResult<Nothing> = Error(exception)

        /** The failure under the name AdFetchProcessor builds it by: an [Error]. */
        @Suppress("FunctionName")
        fun Failure(exception: Exception): ApiResult<Nothing> = Error(exception)

        /**
         * The success under the name its Kotlin callers build it by: an [ApiSuccess]. Its data may
         * be null (a cache read that found nothing), as getDataOrNull already allows.
         */
        @Suppress("FunctionName", "UNCHECKED_CAST")
        fun <T> Success(data: T?, cached: Boolean = false): ApiResult<T> =
            ApiSuccess(data, cached) as ApiResult<T>
    }

    override fun toString(): String = when (this) {
        is ApiSuccess -> "Success[data = $data]"
        is Error -> "Error[exception = $exception]"
    }

    /**
     * Returns null for an Error, and also when the success data is itself null.
     */
    fun getDataOrNull(): R? {
        return (this as? ApiSuccess)?.data
    }

    fun getExceptionOrNull(): Exception? {
        return (this as? Error)?.exception
    }

    /**
     * Never throws: on success it returns a new IllegalStateException instead of an exception from
     * the call.
     * Java callers know it as takeError2.
     */
    @JvmName("takeError2")
    fun takeError(): Exception {
        return (this as? Error)?.exception
            ?: IllegalStateException("Called takeError() but there is no exception")
    }
}

/**
 * The data as its Kotlin callers read it: as a property, or through getOrNull(); both are
 * getDataOrNull().
 */
val <R> ApiResult<R>.dataOrNull: R?
    get() = getDataOrNull()

fun <R> ApiResult<R>.getOrNull(): R? = getDataOrNull()

/** The failure's exception as its Kotlin callers read it, as a property: getExceptionOrNull(). */
val <R> ApiResult<R>.exceptionOrNull: Exception?
    get() = getExceptionOrNull()

/** The same, read through a call (DriverProfileFeedBackDetailsViewModel). */
fun <R> ApiResult<R>.exceptionOrNull(): Exception? = getExceptionOrNull()

/** True for a success (as ResultCheckKt's isSuccess), read as a property. */
val ApiResult<*>.isSuccess: Boolean
    get() = this is ApiResult.ApiSuccess

/** The data under the name Meta2FlowRepository reads it by: getDataOrNull(). */
fun <R> ApiResult<R>.getRightOrNull(): R? = getDataOrNull()
