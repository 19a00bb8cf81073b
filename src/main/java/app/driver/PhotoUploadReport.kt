package app.driver

import java.io.File

/**
 * Mirrors PhotoUpload without remarks or signature, so signature uploads have no counterpart here.
 */
sealed class PhotoUploadReport {
    data class Photo(val imageFiles: List<File>) : PhotoUploadReport()

    data class FailReason(val reasonKey: String, val reasonValue: String) : PhotoUploadReport()

    data class FailOtherReason(val reasonKey: String, val reasonValue: String, val otherReason: String) : PhotoUploadReport()
}
