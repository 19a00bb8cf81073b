package app.driver

import android.graphics.Bitmap
import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor

/*
 * The call forms the image uploaders (FileImageUploader, PodSignImageUploader) use: the compress
 * helper and the inbox upload called as functions, the clock's uptime read as a call.
 */

suspend operator fun ImageCompressHelper.invoke(
    bitmap: Bitmap,
    useCase: ImageUploadMonitor.UseCase,
    service: ImageUploadMonitor.Service
): ByteArray = compress(bitmap = bitmap, useCase = useCase, service = service)

suspend operator fun InboxDataSource.invoke(imageBytes: ByteArray, imageFormat: String): Result<String> =
    uploadBytes(imageBytes, imageFormat)

fun TimeProvider.uptimeMillis(): Long = uptimeMillis
