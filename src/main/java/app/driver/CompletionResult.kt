package app.driver

/**
 * Idle, Empty and Cancelled carry no data; the other cases carry an error or a message for the
 * caller.
 */
sealed class CompletionResult {
    object Idle : CompletionResult()
    data class Failure(val exception: Throwable) : CompletionResult()
    data class PodRequiredForAllDropOffStops(val message: String) : CompletionResult()
    data class CustomError(val message: String) : CompletionResult()
    object Empty : CompletionResult()
    object Cancelled : CompletionResult()
}
