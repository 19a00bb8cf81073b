package app.driver

import com.garterio.lib_common.utils.img.ImageCompressor
import java.io.File

/**
 * Readies a driver-kit photo for upload: a camera photo is turned upright from its EXIF data and
 * scaled down before it is decoded.
 */
class DriverKitImageCompressHelper(
    private val imageCompressor: ImageCompressor,
) {
    /** The upright, scaled copy of [file], or null when it cannot be decoded. */
    suspend fun compressAndRotate(file: File): File? = imageCompressor.compressAndRotateBitmapFile(file)
}
