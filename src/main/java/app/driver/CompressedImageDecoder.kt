package app.driver

import javax.inject.Inject

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.garterio.lib_common.utils.img.ImageCompressor
import java.io.File
import java.io.IOException

class CompressedImageDecoder @Inject constructor(
    private val imageCompressor: ImageCompressor
) {
    @Throws(
        NoSuchFileException::class,
        FileAlreadyExistsException::class,
        IOException::class,
        IllegalArgumentException::class
    )
    /**
     * Any exception from resolving or compressing propagates. The compressed copy is deleted once
     * it has been decoded, and null means decoding failed.
     */
    suspend fun decodeCompressed(uri: Uri): Bitmap? {
        val originalFile: File = UriFileResolver.resolve(uri)
        val compressedFile = imageCompressor.compress(
            originFile = originalFile,
            qualityFactor = 1024,
            compressFormat = Bitmap.CompressFormat.JPEG,
            qualityPercent = 70,
        )
        val bitmap = BitmapFactory.decodeFile(compressedFile.absolutePath)
        // Deletion happens after decoding because the Bitmap is already in memory.
        compressedFile.delete()
        return bitmap
    }

    companion object {

    }
}
