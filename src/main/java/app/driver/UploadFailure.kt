/*
 * Standalone failure type outside the signal hierarchy: either a wrapped Throwable or the Unknown
 * object.
 */
package app.driver

sealed class UploadFailure {
    data class Failure(val exception: Throwable) : UploadFailure()
    object Unknown : UploadFailure()
}
