/*
 * Uploads signature bitmaps with the fixed SAME_DAY_POD_SIGN use case and the UIMG service. Each
 * bitmap is compressed, uploaded as "image/jpeg", and timed with the injected uptime clock, and
 * the duration is reported to the monitor. URLs are collected in input order. A failed upload, an
 * empty URL or a thrown IOException ends the call with a failure.
 */
package app.driver

import android.graphics.Bitmap
import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor
import java.io.IOException
import javax.inject.Inject
import app.driver.InboxDataSource as ImageUploadRepository

/**
 * POD sign image uploader.
 *
 * Compresses each bitmap, uploads it as a JPEG image and returns the list of uploaded image URLs.
 * The upload duration of every image is reported to [ImageUploadMonitor].
 */
class PodSignImageUploader @Inject constructor(
    private val uploader: ImageUploadRepository,
    private val clock: TimeProvider,
    private val monitor: ImageUploadMonitor,
    private val compressor: ImageCompressHelper
) {
    suspend fun uploadBitmaps(imageFiles: List<Bitmap>): Result<List<String>> {
        try {
            if (imageFiles.isEmpty()) {
                return Result.failure(IllegalArgumentException("Args imageFiles should not be null or empty"))
            }

            val imageUrls = mutableListOf<String>()
            for (imageFile in imageFiles) {
                val data = compressor(
                    bitmap = imageFile,
                    useCase = ImageUploadMonitor.UseCase.SAME_DAY_POD_SIGN,
                    service = ImageUploadMonitor.Service.UIMG
                )

                // The timing covers only the upload call, not compression. For example, a start of
                // 1000 and an end of 1350 report 350.
                val startTime = clock.uptimeMillis()
                val result = uploader(data, "image/jpeg")
                val exception = result.exceptionOrNull()
                // A failed upload returns before the report step, so failed uploads are never
                // timed.
                if (exception != null) return Result.failure(exception)
                val imageUrl = result.getOrThrow()
                val uploadDuration = clock.uptimeMillis() - startTime
                monitor.reportUploadDuration(
                    service = ImageUploadMonitor.Service.UIMG,
                    useCase = ImageUploadMonitor.UseCase.SAME_DAY_POD_SIGN,
                    duration = uploadDuration
                )

                // This check runs after the duration is reported, so an upload that returns an
                // empty URL is still timed.
                if (imageUrl.isEmpty()) {
                    return Result.failure(Exception("Image url should not be empty"))
                }

                imageUrls.add(imageUrl)
            }

            return Result.success(imageUrls)

        } catch (e: IOException) {
            return Result.failure(e)
        }
    }

    private companion object
}
