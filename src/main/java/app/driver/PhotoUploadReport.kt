/*
 * Report counterparts of PhotoUpload without remarks or signatures; failure variants store key,
 * description and memo, and expose them again under PhotoUpload's property names.
 */
package app.driver

import java.io.File

sealed class PhotoUploadReport {
    data class Photo(val imageFiles: List<File>) : PhotoUploadReport()

    data class FailReason(val key: String, val description: String) : PhotoUploadReport() {
        /**
         * These aliases only read the constructor fields, so they never diverge from them and stay
         * out of equals, hashCode and copy.
         */
        val reasonKey: String get() = key
        val reasonValue: String get() = description
    }

    data class FailOtherReason(val key: String, val description: String, val memo: String) : PhotoUploadReport() {
        val reasonKey: String get() = key
        val reasonValue: String get() = description
        val otherReason: String get() = memo
    }
}
