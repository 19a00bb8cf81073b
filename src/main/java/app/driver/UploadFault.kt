/*
 * UploadPhase subtype with five stateless objects and CommonError, the only variant that holds
 * data, an Exception.
 */
package app.driver

sealed class UploadFault : UploadPhase() {
    object Loading : UploadFault()

    data class CommonError(val exception: Exception) : UploadFault()

    object Uploading : UploadFault()

    object Queued : UploadFault()

    object Paused : UploadFault()

    object Done : UploadFault()
}
