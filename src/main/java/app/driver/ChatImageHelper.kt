/*
 * Decodes, compresses and uploads chat images, and also finds a cache image file, deletes images
 * by URI and limits picture file size. In uploadImage, a picture goes from file to bitmap, then
 * through the compress helper's high-compression strategy to bytes, and then to the uploader. The
 * upload duration goes to the upload monitor only when a non-empty path comes back. A failed
 * decode or compress gives Skipped instead of throwing. compressPicture keeps files already within
 * a size limit and otherwise re-encodes them as JPEG on the io dispatcher. The class keeps no
 * mutable state of its own, only its injected collaborators.
 */
package app.driver

import javax.inject.Inject

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor
import com.garterio.lib_common.utils.img.ImageCompressor
import java.io.File
import java.io.IOException

/**
 * Helper class for handling chat image processing, compression, and upload.
 */
class ChatImageHelper @Inject constructor(
    private val context: Context,
    private val clock: TimeProvider,
    private val logger: DriverLogger,
    private val imageCompressor: ImageCompressor,
    private val dispatchers: Triple3Holder,
    private val uploader: InboxDataSource,
    private val uploadMonitor: ImageUploadMonitor,
    private val compressHelper: ImageCompressHelper
) {

    /**
     * Skipped means the image could not be decoded or compressed locally, so nothing was sent.
     * UploadImageError covers a failed upload or an empty returned path.
     */
    sealed class UploadResult {
        data class Success(val imagePath: String) : UploadResult()
        data class UploadImageError(val exception: Throwable?) : UploadResult()
        object Skipped : UploadResult()
    }

    suspend fun uploadImage(file: File, path: String): UploadResult {
        // The start time is read before decoding, so the reported duration includes decoding and
        // compression as well as the upload; for example, a start of 1000 and an end of 1800
        // report 800.
        val startTime = clock.elapsedRealtime
        val t = BitmapFactory.decodeFile(file.absolutePath) // 调用 decodeFile 解码原始图片
            ?: return UploadResult.Skipped // 判空：解码失败不抛异常，仅返回跳过状态
        val bitmapBytes: ByteArray? = compressHelper.compress(
            t,
            ImageCompressHelper.CompressStrategy.HIGH_COMPRESSION,
            ImageUploadMonitor.UseCase.IM_CHAT,
            ImageUploadMonitor.Service.UIMG
        )
        if (bitmapBytes == null) {
            return UploadResult.Skipped // 判空：压缩失败直接返回跳过状态
        }
        // uploadBytes returns a Result, and the fold below maps its success and failure to
        // UploadResult.
        val result = uploader.uploadBytes(bitmapBytes, path)

        return result.fold(
            onSuccess = { imagePath ->
                if (!imagePath.isNullOrEmpty()) {
                    val endTime = clock.elapsedRealtime
                    uploadMonitor.reportUploadDuration(
                        service = ImageUploadMonitor.Service.UIMG,
                        useCase = ImageUploadMonitor.UseCase.IM_CHAT,
                        duration = endTime - startTime
                    )
                    UploadResult.Success(imagePath)
                } else {
                    UploadResult.UploadImageError(IllegalStateException("Image part is empty"))
                }
            },
            onFailure = { error ->
                UploadResult.UploadImageError(error)
            }
        )
    }

    /**
     * Looks up a cache file named after the current elapsed time and returns its FileProvider URI
     * and path only if that file already exists. IOException and IllegalArgumentException are
     * logged and give null.
     */
    fun getFileInfo(): ImageInfo? {
        var fileInfo: ImageInfo? = null
        try {
            // The file name is the elapsed-time number as text; for example, 123456 becomes
            // "123456".
            val cacheFile = FileUtils.getCacheFile(clock.elapsedRealtime.toString())
            if (cacheFile.exists()) {
                val fileUri = FileUtils.getFileProviderUri(cacheFile)
                fileInfo = ImageInfo(fileUri, cacheFile.absolutePath)
            }
        } catch (e: IOException) {
            logger.warn("ChatImageHelper", e, "ChatImageHelper getFileInfo")
        } catch (e: IllegalArgumentException) {
            logger.warn("ChatImageHelper", e, "ChatImageHelper getFileInfo")
        }
        return fileInfo
    }

    /**
     * 删除传入 Uri 对应的图片；工厂方法返回 null 时不做处理。
     */
    fun removeImage(uri: Uri) {
        val removerNullable = ImageRemover.create(
            context = context,
            contentUri = uri
        )

        removerNullable?.let { remover ->
            remover.delete()
        }
    }

    // 文件不超过 maxSizeInBytes 时返回原路径，否则返回压缩后文件的路径；失败时返回 null
    suspend fun compressPicture(path: String, maxSizeInBytes: Int): String? {
        // Only IllegalArgumentException and IOException are logged and turned into null; any other
        // exception reaches the caller.
        try {
            val originFile = File(path)
            // A missing or zero-length file gives null before any size comparison.
            if (!originFile.exists() || originFile.length() <= 0) {
                return null
            }
            // Equal size counts as within the limit: with maxSizeInBytes 500000, a 500000-byte
            // file returns its own path, while a 500001-byte file is compressed.
            if (originFile.length() <= maxSizeInBytes) {
                return originFile.absolutePath
            }

            val compressedFile = compressFile(originFile)

            return compressedFile.absolutePath

        } catch (e: IllegalArgumentException) {
            logger.error("ChatImageHelper", "Compress Picture $e")
            return null
        } catch (e: IOException) {
            logger.error("ChatImageHelper", "Compress Picture $e")
            return null
        }
    }


    /**
     * Fixed settings: JPEG format, quality 70 and a qualityFactor of 1024, with the work run in
     * the io context from the dispatcher holder.
     */
    private suspend fun compressFile(file: File): File {
        return imageCompressor.compress(
            originFile = file,
            qualityFactor = 1024,
            compressFormat = Bitmap.CompressFormat.JPEG,
            qualityPercent = 70,
            coroutineContext = dispatchers.io(),
        )
    }

    /**
     * Pairs the content URI built for the cache file with its absolute file path.
     */
    data class ImageInfo(val uri: Uri, val path: String)

    companion object {

    }
}
