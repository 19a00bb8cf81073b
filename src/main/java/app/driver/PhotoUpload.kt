/*
 * Four input variants for an upload: image files, signature bitmaps, a keyed failure reason, or
 * such a reason with extra text. The class extends nothing, so these values are not DriverSignals.
 */
package app.driver

import android.graphics.Bitmap
import java.io.File

sealed class PhotoUpload {
    /**
     * Remarks may be null, and nothing here checks that the file list is non-empty.
     */
    data class Photo(val imageFiles: List<File>, val remarks: String?) : PhotoUpload()

    data class Signature(
        val signedBy: String,
        val signatureImages: List<Bitmap>,
        val remarks: String?
    ) : PhotoUpload()

    data class FailReason(val reasonKey: String, val reasonValue: String) : PhotoUpload()

    data class FailOtherReason(val reasonKey: String, val reasonValue: String, val otherReason: String) :
        PhotoUpload()
}
