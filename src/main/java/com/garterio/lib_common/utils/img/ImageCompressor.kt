package com.garterio.lib_common.utils.img

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import app.driver.KeyValueStore
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Copies picked images into temporary files and shrinks them for upload: the longer side is
 * scaled down to a limit and the image is written again in the given format and quality.
 */
class ImageCompressor @Inject constructor(
    /** The remote configuration; the component hands it over together with the context. */
    private val remoteConfig: KeyValueStore,
    private val context: Context,
) {

    /** How a photo is turned before it is compressed. */
    sealed class BitmapRotationInfo {
        /** As the camera's EXIF orientation says. */
        object AutoRotation : BitmapRotationInfo()

        /** As the EXIF orientation says, then upright if it is still wider than tall. */
        object Portrait : BitmapRotationInfo()

        /** As the EXIF orientation says, then on its side if it is still taller than wide. */
        object Landscape : BitmapRotationInfo()
    }

    /** A new empty file in the app's cache folder. */
    fun createTempFile(prefix: String, suffix: String? = null): File =
        File.createTempFile(prefix, suffix, cacheDirectory())

    /** Copies what the uri points at into a new temporary file. */
    suspend fun copyToTempFile(uri: Uri, coroutineContext: CoroutineContext = Dispatchers.IO): File =
        withContext(coroutineContext) {
            val file = createTempFile("src_")
            val input = context.contentResolver.openInputStream(uri)
                ?: throw IOException("Cannot open $uri")
            input.use { source -> FileOutputStream(file).use { source.copyTo(it) } }
            file
        }

    /**
     * Writes the image of [originFile] into a new temporary file, its longer side at most
     * [qualityFactor] pixels, in [compressFormat] at [qualityPercent].
     */
    suspend fun compress(
        originFile: File,
        qualityFactor: Int,
        compressFormat: Bitmap.CompressFormat,
        qualityPercent: Int,
        coroutineContext: CoroutineContext = Dispatchers.IO,
    ): File = withContext(coroutineContext) {
        val bitmap = decodeScaled(originFile, qualityFactor)
            ?: throw IOException("Cannot decode ${originFile.path}")
        write(bitmap, compressFormat, qualityPercent)
    }

    /**
     * Turns the photo of [file] as [rotationInfo] says and compresses it as a JPEG; null when the
     * file holds no image.
     */
    suspend fun compressAndRotateBitmapFile(
        file: File,
        coroutineContext: CoroutineContext = Dispatchers.IO,
        rotationInfo: BitmapRotationInfo = BitmapRotationInfo.AutoRotation,
    ): File? = withContext(coroutineContext) {
        val bitmap = decodeScaled(file, MAX_SIDE) ?: return@withContext null
        var degrees = exifDegrees(file)
        val turnedWidth = if (degrees % 180 == 0) bitmap.width else bitmap.height
        val turnedHeight = if (degrees % 180 == 0) bitmap.height else bitmap.width
        when (rotationInfo) {
            BitmapRotationInfo.Portrait -> if (turnedWidth > turnedHeight) degrees += 90
            BitmapRotationInfo.Landscape -> if (turnedHeight > turnedWidth) degrees += 90
            BitmapRotationInfo.AutoRotation -> Unit
        }
        val rotated = if (degrees % 360 == 0) {
            bitmap
        } else {
            val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
        write(rotated, Bitmap.CompressFormat.JPEG, JPEG_QUALITY)
    }

    private fun cacheDirectory(): File? =
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            context.externalCacheDir ?: context.cacheDir
        } else {
            context.cacheDir
        }

    private fun decodeScaled(file: File, maxSide: Int): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSide) {
            sample *= 2
        }
        val decoded = BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return null
        val longer = maxOf(decoded.width, decoded.height)
        if (longer <= maxSide) return decoded
        val scale = maxSide.toFloat() / longer
        return Bitmap.createScaledBitmap(
            decoded,
            (decoded.width * scale).toInt().coerceAtLeast(1),
            (decoded.height * scale).toInt().coerceAtLeast(1),
            true,
        )
    }

    private fun exifDegrees(file: File): Int = try {
        when (ExifInterface(file.path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    } catch (e: IOException) {
        0
    }

    private fun write(bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int): File {
        val out = createTempFile("compressed_")
        FileOutputStream(out).use { stream ->
            if (!bitmap.compress(format, quality, stream)) {
                out.delete()
                throw IOException("Cannot write ${out.path}")
            }
        }
        return out
    }

    private companion object {
        const val MAX_SIDE = 1024
        const val JPEG_QUALITY = 70
    }
}
