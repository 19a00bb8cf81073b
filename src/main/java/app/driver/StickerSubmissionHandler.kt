/*
 * Turns a sticker photo submission result into a JSON callback string. On success it reads the
 * saved image file, encodes it as a base64 JPEG data URI, deletes the file and wraps the upload
 * details. On failure it carries the message, and on cancel it carries no data. Each branch builds
 * a StickerPhotoCallback variant with a matching status string and serializes it with one lenient
 * Json instance.
 */
package app.driver

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.garterio.app_common.activity.sticker.data.SubmissionResult
import com.garterio.app_common.data.StickerPhotoCallback
import com.garterio.lib_common.utils.createBase64DataUri
import java.io.File
import javax.inject.Inject
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class StickerSubmissionHandler @Inject constructor(
    @JvmField val logger: Logger
) {

    /**
     * One lenient Json instance is shared by all three branches, and here it is used only for
     * encoding.
     */
    private val eventBus = Json { isLenient = true }

    fun handleResult(submissionResult: SubmissionResult): String {
        return when (submissionResult) {
            is SubmissionResult.Success -> {
                val data = submissionResult.data
                val bitmap = BitmapFactory.decodeFile(data.filePath)
                val dataUri = createBase64DataUri(Bitmap.CompressFormat.JPEG, bitmap)
                
                // The file is deleted only after its pixels have been decoded into the data URI.
                // Any error thrown while deleting is logged and does not stop the result.
                runCatching {
                    File(data.filePath).delete()
                }.onFailure { error ->
                    logger.wtf("no sticker file $error")
                }
                
                val result = StickerPhotoCallback.StickerPhotoSuccessResult(
                    imgKey = data.imgKey,
                    url = data.url,
                    base64 = dataUri,
                    submissionType = data.submissionType
                )
                val callback = StickerPhotoCallback.Success(status = "success", data = result)
                eventBus.encodeToString(callback)
            }
            is SubmissionResult.Fail -> {
                // A null message becomes an empty string.
                val failInfo = StickerPhotoCallback.StickerPhotoFailInfo(msg = submissionResult.msg ?: "")
                val callback = StickerPhotoCallback.Fail(status = "fail", data = failInfo)
                eventBus.encodeToString(callback)
            }
            is SubmissionResult.Cancel -> {
                val callback = StickerPhotoCallback.Cancel(status = "cancel", data = Unit)
                eventBus.encodeToString(callback)
            }
        }
    }
}
