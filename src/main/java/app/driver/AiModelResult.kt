package app.driver

/**
 * What an image processor (the AI recognizers) gives back: prepare answers a Pending (Idle when
 * its model is ready, Error with the reason when not), process a Completed (Success with the
 * output, Failure with the reason).
 */
sealed class AiModelResult {
    sealed class Pending : AiModelResult() {
        object Idle : Pending()
        data class Error(val message: String) : Pending() {
            /** The reason under the name the driver kit view model reads. */
            val error: String get() = message
        }
    }

    sealed class Completed<out T> : AiModelResult() {
        data class Success<out T>(val result: T) : Completed<T>()
        data class Failure(val message: String) : Completed<Nothing>() {
            val error: String get() = message
        }
    }
}
