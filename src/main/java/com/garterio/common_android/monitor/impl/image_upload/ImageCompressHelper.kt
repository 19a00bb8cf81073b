/*
 * Turns a bitmap into upload bytes using one of two strategies, then sends an analytics event
 * comparing the image before and after. compress produces the bytes and passes the source bitmap,
 * the scaled bitmap and the output to trackCompression, which builds the event and hands it to the
 * injected tracker.
 */
package com.garterio.common_android.monitor.impl.image_upload

import android.graphics.Bitmap
import app.driver.EventSink
import com.garterio.common_android.utils.ImgHelper
import javax.inject.Inject

class ImageCompressHelper @Inject constructor(
    private val tracker: EventSink,
) {
    enum class CompressStrategy {
        HIGH_COMPRESSION,
        LOW_COMPRESSION,
    }

    suspend fun compress(
        bitmap: Bitmap,
        strategy: CompressStrategy = CompressStrategy.HIGH_COMPRESSION,
        useCase: ImageUploadMonitor.UseCase,
        service: ImageUploadMonitor.Service,
    ): ByteArray {
        // Computed for both strategies because trackCompression reads its width and height, even
        // though LOW_COMPRESSION encodes the original bitmap.
        val bitmapScaled = ImgHelper.scaleBitmapDown(bitmap)
        val byteArray = when (strategy) {
            CompressStrategy.HIGH_COMPRESSION ->
                ImgHelper.toJpegBytes(bitmapScaled, ImgHelper.BitmapQuality.FULL_QUALITY_80)
            CompressStrategy.LOW_COMPRESSION ->
                ImgHelper.convertBitmapWithoutResize(bitmap)
        }
        trackCompression(bitmap, bitmapScaled, byteArray, useCase, service)
        return byteArray
    }

    /**
     * Integer division truncates: a 1,500-byte output reports 1 KB, and anything under 1,024 bytes
     * reports 0.
     */
    private fun trackCompression(
        sourceBitmap: Bitmap,
        scaledBitmap: Bitmap,
        outputBytes: ByteArray,
        useCase: ImageUploadMonitor.UseCase,
        service: ImageUploadMonitor.Service,
    ) {
        // Sizes are reported in KB
        val eventInfo = ImageUploadMonitor.ImageUploadEvent.UploadedImageInfo(
            sizeBeforeCompress = sourceBitmap.byteCount / 1024,
            sizeAfterCompress = outputBytes.size / 1024,
            widthBeforeCompress = sourceBitmap.width,
            widthAfterCompress = scaledBitmap.width,
            heightBeforeCompress = sourceBitmap.height,
            heightAfterCompress = scaledBitmap.height,
            service = service,
            useCase = useCase,
        )

        tracker.sendDescribedEvent(eventInfo)
    }
}
