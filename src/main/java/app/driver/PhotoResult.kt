/*
 * Photo outcomes: either a failure that wraps an Exception, or a stateless cancellation.
 */
package app.driver

sealed class PhotoResult : Outcome() {
    data class PhotoFailure(val exception: Exception) : PhotoResult()

    object PhotoCancelled : PhotoResult()
}
