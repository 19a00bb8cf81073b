/*
 * Processing outcomes within an upload phase: idle, a thrown failure, or a custom error message.
 */
package app.driver

sealed class ProcessResult : UploadPhase() {
    object ProcessIdle : ProcessResult()
    data class ProcessFailure(val exception: Throwable) : ProcessResult()
    data class ProcessCustomError(val message: String) : ProcessResult()
}
