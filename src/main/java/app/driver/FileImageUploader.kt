/*
 * Turns a list of image files into uploaded image URLs. Each file is decoded to a bitmap,
 * compressed for the caller's service and use case, and sent with its MIME type to the injected
 * repository. URLs are collected in input order. The first failed upload or empty URL ends the
 * whole call with a failure, and the URLs gathered so far are dropped.
 */
package app.driver

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor
import java.io.File
import javax.inject.Inject
import app.driver.InboxDataSource as ImageUploadRepository

/**
 * Image uploader for an image file list.
 *
 * Decodes and compresses each file, uploads it and returns the list of uploaded image URLs.
 * Files that cannot be decoded are skipped.
 */
class FileImageUploader @Inject constructor(
    private val uploader: ImageUploadRepository,
    private val compressor: ImageCompressHelper
) {
    suspend operator fun invoke(
        imageFiles: List<File>,
        service: ImageUploadMonitor.Service,
        useCase: ImageUploadMonitor.UseCase
    ): Result<List<String>> {

        // An empty list fails at once instead of returning an empty success.
        if (imageFiles.isEmpty()) {
            return Result.failure(IllegalArgumentException("Args imageFilePaths should not be null or empty"))
        }

        val imageUrls = mutableListOf<String>()
        for (imageFile in imageFiles) {
            // Files that fail to decode are skipped silently. The result can therefore be shorter
            // than the input, and is an empty success if no file decodes.
            val bitmap: Bitmap = BitmapFactory.decodeFile(imageFile.absolutePath) ?: continue

            val data = compressor(bitmap = bitmap, useCase = useCase, service = service)
            val mimeType = FileUtils.getMimeType(imageFile.path)

            val uploadResult = uploader(data, mimeType)
            uploadResult.exceptionOrNull()?.let { return Result.failure(it) }

            val imageUrl = uploadResult.getOrThrow()
            // An upload that succeeds but returns an empty URL still counts as a failure.
            if (imageUrl.isEmpty()) {
                return Result.failure(Exception("Image url should not be empty"))
            }

            imageUrls.add(imageUrl)
        }

        return Result.success(imageUrls)
    }
}
