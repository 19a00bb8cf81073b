package app.driver

/**
 * Result of processing an upload; there is no success case here.
 */
sealed class ProcessResult : UploadPhase() {
    object ProcessIdle : ProcessResult()
    data class Failure(val exception: Throwable) : ProcessResult()
    data class CustomError(val message: String) : ProcessResult()
}
