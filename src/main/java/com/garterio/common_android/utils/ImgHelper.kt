/*
 * Turns camera frames into images and bytes. A YUV_420_888 ImageProxy is repacked into an NV21
 * YuvImage, which is either returned as raw bytes or JPEG-encoded, decoded to a Bitmap and turned
 * ninety degrees. Failures are logged and come back as null rather than thrown. Bitmap helpers
 * encode to JPEG, correct rotation, and cap output size by scaling to a 1024-pixel limit.
 * Plain-argument wrappers give callers non-extension forms.
 */
package com.garterio.common_android.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import com.garterio.lib_common.tracking.appLogger
import androidx.camera.core.ImageProxy
import java.io.ByteArrayOutputStream
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object ImgHelper {

    // Convert the YUV_420_888 frame to an NV21 YuvImage
    private suspend fun ImageProxy.toYuvImage(): YuvImage {
        // Other formats throw, and both public callers catch this and return null.
        if (this.format != ImageFormat.YUV_420_888) {
            throw kotlin.IllegalArgumentException("Invalid image format")
        }

        val yPlane = planes[0].buffer
        val uPlane = planes[1].buffer
        val vPlane = planes[2].buffer

        // Y plane followed by the interleaved V/U samples
        val nv21 = ByteArray((width * height * 1.5f).toInt())

        // Rows may be padded, so each Y sample is indexed through the row and pixel strides rather
        // than copied as a block.
        val rowStride = planes[0].rowStride
        val pixelStride = planes[0].pixelStride

        // A single cursor runs through both loops. For 640x480, the Y loop ends at 307200, and the
        // 320x240 chroma pairs add 153600 bytes, which fills the 460800-byte array exactly.
        var i = 0
        // Copy Y plane
        for (row in 0 until height) {
            for (col in 0 until width) {
                nv21[i++] = yPlane[row * rowStride + col * pixelStride]
            }
        }

        // Copy U and V planes (interleaved in NV21)
        val uvRowStride = planes[1].rowStride
        // One index, built from the U plane's strides, reads both chroma buffers.
        val uvPixelStride = planes[1].pixelStride
        // Chroma covers 2x2 blocks, so only half the rows and columns are visited, and an odd size
        // rounds down.
        for (row in 0 until height / 2) {
            for (col in 0 until width / 2) {
                val uIndex = row * uvRowStride + col * uvPixelStride
                // NV21 stores V before U in each pair.
                nv21[i++] = vPlane[uIndex]
                nv21[i++] = uPlane[uIndex]
            }
        }

        // Passing null strides lets YuvImage assume tightly packed NV21 rows.
        return YuvImage(
            nv21,
            ImageFormat.NV21,
            width,
            height,
            null
        )
    }

    // Simplified NV21 to Bitmap Conversion
    suspend fun ImageProxy.getBitmapFromYuvImg(isFront: Boolean): Bitmap? {
        val yuvImage = try {
            this.toYuvImage()
        } catch (e: Exception) {
            appLogger.warn(e)
            return null
        }
        return try {
            val baos = ByteArrayOutputStream()
            // The whole frame is encoded at quality 100 and decoded back, which is how a Bitmap is
            // obtained from the YUV data.
            yuvImage.compressToJpeg(
                Rect(0, 0, yuvImage.width, yuvImage.height),
                BitmapQuality.FULL_QUALITY.value,
                baos
            )
            val imageBytes = baos.toByteArray()
            // If decoding returns null, passing it to rotateBitmap throws, and the catch below
            // returns null.
            val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            baos.close()
            // Rotate clockwise for the front camera, counter-clockwise otherwise
            rotateBitmap(bitmap, if (isFront) 90f else -90f)
        } catch (e: Exception) {
            appLogger.warn(e)
            null
        }
    }

    suspend fun ImageProxy.getNv21Img(): ByteArray? {
        return try {
            val yuvImage = this.toYuvImage()
            // This is the same array built by toYuvImage.
            yuvImage.yuvData
        } catch (e: Exception) {
            appLogger.warn(e)
            null
        }
    }

    /**
     * Rotates about the centre with filtering. On OutOfMemoryError the unrotated input is
     * returned, so callers still get an image.
     */
    private fun rotateBitmap(bitmap: Bitmap, rotationDegrees: Float): Bitmap {
        val matrix = Matrix()
        matrix.setRotate(rotationDegrees, bitmap.width / 2f, bitmap.height / 2f)
        return try {
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        } catch (e: OutOfMemoryError) {
            appLogger.warn(e)
            bitmap
        }
    }

    @JvmStatic
    fun Bitmap.toJpegBytes(desiredQuality: BitmapQuality): ByteArray {
        val stream = ByteArrayOutputStream()
        this.compress(Bitmap.CompressFormat.JPEG, desiredQuality.value, stream)
        return stream.toByteArray()
    }

    @JvmStatic
    suspend fun Bitmap.correctBitmapRotation(rotation: Float): Bitmap {
        // Rotation 0 maps to 270, 180 to 90, and 270 to 180. Any other value, such as 90, leaves
        // the identity matrix, so the orientation is kept.
        val matrix = Matrix()
        // Only these rotation values are handled
        if (rotation == 0f) matrix.postRotate(270f)
        else if (rotation == 180f) matrix.postRotate(90f)
        else if (rotation == 270f) matrix.postRotate(180f)
        return Bitmap.createBitmap(this, 0, 0, this.width, this.height, matrix, true)
    }

    @JvmStatic
    suspend fun Bitmap.convertBitmapWithoutResize(): ByteArray {
        // Quality 80 is tried first, and any result under 5,242,880 bytes is kept. Otherwise the
        // bitmap is scaled to fit 1024 pixels and re-encoded at quality 100.
        val originImg = this.toJpegBytes(BitmapQuality.FULL_QUALITY_80)
        // 5 MB
        if (originImg.size < 5 * 1024 * 1024) {
            return originImg
        }
        val scaledBitmap = this.scaleBitmapDown()
        return scaledBitmap.toJpegBytes(BitmapQuality.FULL_QUALITY)
    }

    @JvmStatic
    suspend fun Bitmap.scaleBitmapDown(): Bitmap = suspendCoroutine { continuation ->
        val maxDimension = 1024f

        // suspendCoroutine resumes immediately here, so the scaling runs on the caller's thread.
        val width = this.width
        val height = this.height

        // A bitmap within 1024 on both sides is returned as the same instance.
        if (width <= maxDimension && height <= maxDimension) {
            continuation.resume(this)
        } else {
            // The smaller ratio fits both sides while keeping the aspect ratio: 4000x3000 gives
            // min(0.256, 0.341) = 0.256, which produces 1024x768.
            val scaleFactor = (maxDimension / width).coerceAtMost(maxDimension / height)

            val matrix = Matrix().apply {
                postScale(scaleFactor, scaleFactor)
            }

            continuation.resume(
                Bitmap.createBitmap(
                    this, 0, 0, width, height,
                    matrix, true
                )
            )
        }
    }

    // The forms ImageCompressHelper calls: the bitmap passed as the first argument.
    @JvmName("scaleBitmapDownOf")
    suspend fun scaleBitmapDown(bitmap: Bitmap): Bitmap = bitmap.scaleBitmapDown()

    /**
     * Without a distinct JVM name, this would have the same JVM signature as the extension form
     * above, toJpegBytes(Bitmap, BitmapQuality).
     */
    @JvmName("toJpegBytesOf")
    fun toJpegBytes(bitmap: Bitmap, desiredQuality: BitmapQuality): ByteArray = bitmap.toJpegBytes(desiredQuality)

    @JvmName("convertBitmapWithoutResizeOf")
    suspend fun convertBitmapWithoutResize(bitmap: Bitmap): ByteArray = bitmap.convertBitmapWithoutResize()

    // The form the face screen calls: the frame passed first, flipHorizontal as the front-camera flag.
    suspend fun getBitmapFromYuv(frame: ImageProxy, flipHorizontal: Boolean): Bitmap? = frame.getBitmapFromYuvImg(flipHorizontal)

    // NV21 (the Y plane, then V/U pairs for each 2x2 block) to packed RGB, three bytes a pixel, by
    // the BT.601 integer transform: the form the older face screen's liveness detector reads. A
    // buffer too short for the frame (a frame that could not be read) converts to nothing.
    fun nv21ToRgb(nv21: ByteArray, width: Int, height: Int): ByteArray {
        val frameSize = width * height
        // The buffer needs width*height Y bytes plus half as many chroma bytes; for 640x480 that
        // is 460800.
        if (nv21.size < frameSize + frameSize / 2) return ByteArray(0)
        val rgb = ByteArray(frameSize * 3)
        for (row in 0 until height) {
            for (col in 0 until width) {
                // Coefficients are in units of 1/1024 and are shifted back with shr 10 below.
                val y = maxOf((nv21[row * width + col].toInt() and 0xff) - 16, 0) * 1192
                // Each chroma row serves two image rows and spans a full width of bytes. The pair
                // starts at the even column: for row 3, column 5 and width 640, this is frameSize
                // + 640 + 4.
                val uvIndex = frameSize + (row shr 1) * width + (col and 1.inv())
                val v = (nv21[uvIndex].toInt() and 0xff) - 128
                val u = (nv21[uvIndex + 1].toInt() and 0xff) - 128
                // Output is R, G, B at three bytes per pixel.
                val out = (row * width + col) * 3
                // Clamping to 0..262143 keeps each shifted value within 0..255. Y=235 with neutral
                // chroma gives 219*1192 = 261048, which shifts to 254, and values above 127 are
                // stored as negative bytes.
                rgb[out] = ((y + 1634 * v).coerceIn(0, 262143) shr 10).toByte()
                rgb[out + 1] = ((y - 833 * v - 400 * u).coerceIn(0, 262143) shr 10).toByte()
                rgb[out + 2] = ((y + 2066 * u).coerceIn(0, 262143) shr 10).toByte()
            }
        }
        return rgb
    }

    /**
     * The value is the JPEG quality, from 0 to 100, that is passed to the encoders.
     */
    enum class BitmapQuality(val value: Int) {
        FULL_QUALITY(100),
        FULL_QUALITY_80(80)
    }

}
