/*
 * Manages evidence photos for order cancellation. It creates temporary image files, deletes them
 * through the content resolver, and uploads a picked uri. An upload first decodes the uri into a
 * bitmap, trying a file descriptor and then an input stream, reporting a dev event and logging on
 * each attempt. The bitmap is then compressed and uploaded, and the result is reduced to either a
 * uri-plus-token success or Empty.
 */
package app.driver

import javax.inject.Inject
import app.driver.DriverLogger as AppLogger
import app.driver.UploadResult as PhotoUploadResult

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor
import com.garterio.global.driver.logging.tracking.events.DevEvents
import java.io.IOException

class EvidenceImageHelper @Inject constructor(
    private val context: Context,
    private val timeProvider: TimeProvider,
    private val logger: AppLogger,
    private val uploader: ImageUploadRepository,
    private val eventSink: EventSink,
) {

    /**
     * The temp file is named from the elapsed-realtime clock. An IOException is logged here and
     * yields null, so callers must handle a null uri.
     */
    @Throws(IOException::class)
    fun createImageFile(): Uri? = try {
        FileUtils
            .createTempFile(timeProvider.elapsedRealtime.toString())
            .let { FileUtils.getFileProviderUri(it) }

    } catch (e: IOException) {
        logger.error("TAG_CANCEL_ORDER_CREATE_FILE", e)
        null
    }

    fun deleteImageFile(uri: Uri) {
        context.contentResolver.delete(uri, null, null)
    }

    /**
     * Decodes the uri into a bitmap through a file descriptor,
     * falling back to an input stream when that fails
     */
    private fun decodeFileDescriptor(uri: Uri) = try {
        // If openFileDescriptor returns null, the result is null without trying the stream. Only
        // an IOException triggers the input-stream fallback. The success event is reported before
        // decoding, and the descriptor is closed after decodeFileDescriptor returns.
        context.contentResolver.openFileDescriptor(uri, "r")?.let {
            eventSink.report(
                DevEvents.CancelOrderUploadImageEvent(
                    uri.toString(),
                    "success",
                    "file_descriptor"
                )
            )
            BitmapFactory
                .decodeFileDescriptor(it.fileDescriptor)
                .also { _ -> it.close() }
        }
    } catch (e: IOException) {
        eventSink.report(
            DevEvents.CancelOrderUploadImageEvent(
                uri.toString(),
                "failed",
                "file_descriptor"
            )
        )
        logger.error("TAG_CANCEL_ORDER_CREATE_FILE", e)
        decodeInputStream(uri)
    }

    /**
     * Decodes the uri into a bitmap through an input stream
     */
    private fun decodeInputStream(uri: Uri) = try {
        // A null stream or an IOException ends with a null bitmap, which uploadImage turns into
        // Empty.
        context.contentResolver.openInputStream(uri)?.let {
            eventSink.report(
                DevEvents.CancelOrderUploadImageEvent(
                    uri.toString(),
                    "success",
                    "input_stream"
                )
            )
            BitmapFactory
                .decodeStream(it)
                .also { _ -> it.close() }
        }

    } catch (e: IOException) {
        eventSink.report(
            DevEvents.CancelOrderUploadImageEvent(
                uri.toString(),
                "failed",
                "input_stream"
            )
        )
        logger.error("TAG_CANCEL_ORDER_CREATE_FILE", e)
        null
    }

    suspend fun uploadImage(uri: Uri): PhotoUploadResult {
        // A uri that cannot be decoded by either path returns Empty without any network call.
        val uploadedImage = decodeFileDescriptor(uri)
            ?: return PhotoUploadResult.Empty
        // The bitmap is uploaded under the cancel-order scenario and tagged as a reject-order use
        // case for the upload monitor. A Failure is logged with its message, or an empty string if
        // there is none, and collapses into Empty just like a decode failure.
        return when (
            val res = uploader.compressAndUpload(
                uploadedImage,
                auth = ImageUploadRepository.UploadAuth.WithScenario(scenario = UPLOAD_SCENARIO),
                useCase = ImageUploadMonitor.UseCase.DRIVER_REJECT_ORDER
            )
        ) {
            is ImageUploadRepository.UploadResult.Success.UploadedImage -> {
                // The success result keeps the local uri string next to the server token.
                PhotoUploadResult.ImageUploadSuccess(uri.toString(), res.token)
            }
            is ImageUploadRepository.UploadResult.Failure -> {
                logger.error("CANCEL_ORDER_UPLOAD_PHOTO_ERROR", res.message.orEmpty())
                PhotoUploadResult.Empty
            }
        }
    }

    companion object {
        private const val UPLOAD_SCENARIO = "cancel_order_submit_ds"
    }

}
