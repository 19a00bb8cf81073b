package app.driver

import android.graphics.Bitmap
import android.net.Uri
import android.util.Size
import com.garterio.lib_common.utils.GlobalUtils
import app.driver.DeviceInfoHelper as CallDispatcher
import com.garterio.lib_common.utils.img.Compress
import com.garterio.lib_common.utils.img.CompressListener
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Compress an image from URI and return the compressed file path.
 *
 * @param uri The URI of the image to compress
 * @param requestSize Optional target size (width, height) for the compressed image
 * @return The file path of the compressed image
 */
suspend fun compressImage(uri: Uri, requestSize: Size? = null): String {
    // Pick the save directory: external cache or internal files
    val saveDir = if (CallDispatcher.dispatch(arrayOf<Any>(), -2101008905, 2101008906, System.currentTimeMillis().toInt()) as Boolean) {
        // The external cache directory can be null when external storage is unavailable, giving a
        // path starting with "null".
        GlobalUtils.getContext().externalCacheDir
    } else {
        GlobalUtils.getContext().filesDir
    }

    return suspendCancellableCoroutine { continuation ->
        val currentTime = System.currentTimeMillis()
        // The file name is the current millisecond time, so two compressions in the same
        // millisecond share one path.
        val mFileCompressPath = "$saveDir/$currentTime.jpg"

        val builder = Compress.Builder().apply {
            // Without a size the builder keeps its own default dimensions.
            requestSize?.let { size ->
                setRequestHeight(size.height)
                setRequestWidth(size.width)
            }
        }

        builder.setmCompressListener(object : CompressListener {
            override fun onCompressPrepare() {}

            override fun onComplete(bitmap: Bitmap?, path: String) {
                // A null bitmap resumes the coroutine with an exception, so the coroutine
                // is not resumed with a path.
                if (bitmap == null) {
                    continuation.resumeWithException(IOException("Failed to compress image"))
                    return
                }
                // The path reported by the compressor is returned, which may differ from the
                // requested path.
                continuation.resume(path)
            }
        })

        // The output path must be set before build so the compressor writes to the chosen
        // directory.
        builder.setFilePath(mFileCompressPath)
        val compress = builder.build()

        compress.compressWithFile(UriFileResolver.toFile(uri))
    }
}
