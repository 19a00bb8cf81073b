/*
 * Helpers for app files: choosing a cache folder, making temp files and URIs, sharing a file
 * through a FileProvider, deleting and copying, finding MIME types and re-encoding an image as
 * JPEG. Every temp file goes through createTempFile and so lands in getCacheDirectory, which
 * decides where createTempUri, createImageFile and compressImageToJpeg write.
 */
package app.driver

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import androidx.core.net.toUri
import com.garterio.lib_common.utils.GlobalUtils
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.DecimalFormat
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object FileUtils {
/**
 * External cache is used when storage is mounted, else internal filesDir; externalCacheDir can
 * still be null, and File.createTempFile then uses the system temp folder.
 */
fun getCacheDirectory(): File? {
    val context = GlobalUtils.getContext()
    val cacheDir = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
        context.externalCacheDir
    } else {
        context.filesDir
    }
    return cacheDir
}

/**
 * File.createTempFile throws when the prefix is under three characters; a null suffix gives a
 * ".tmp" name, so createTempFile("temp") makes "temp", random digits, ".tmp".
 */
fun createTempFile(prefix: String, suffix: String? = null): File {
    return File.createTempFile(prefix, suffix, getCacheDirectory()).apply {
        deleteOnExit()
    }
}

/** The file of that name in the cache folder (it may not exist yet). */
fun getCacheFile(name: String): File = File(getCacheDirectory(), name)

fun createTempUri(prefix: String, suffix: String? = null): Uri {
    return createTempFile(prefix, suffix).toUri()
}

fun getFileProviderUri(file: File): Uri {
    val context = GlobalUtils.getContext()

    // getUriForFile throws IllegalArgumentException unless the authority matches a declared
    // provider and the file lies under a path it exposes.
    return FileProvider.getUriForFile(
        context,
        DeviceInfoHelper.dispatch(arrayOf<Any>(), 274798972, -274798968, System.currentTimeMillis().toInt()) as String,
        file
    )
}

fun deleteFile(path: String) {
    val file = File(path)
    if (file.exists()) {
        file.delete()
    }
}

/**
 * toFile accepts only file: URIs, like those from createTempUri; a content: URI makes it throw.
 */
fun deleteUri(uri: Uri): Boolean {
    return uri.toFile().delete()
}

fun copyFile(src: String, dst: String, overwrite: Boolean): Boolean {
    val srcFile = File(src)
    val dstFile = File(dst)

    // Copies when the source exists and the destination is new or may be overwritten; otherwise
    // returns false.
    return if (srcFile.exists() && (overwrite || !dstFile.exists())) {
        srcFile.copyTo(dstFile, overwrite)
        true
    } else {
        false
    }
}

fun getMimeType(url: String?): String {
    val extension = MimeTypeMap.getFileExtensionFromUrl(url)
    return extension?.let {
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    } ?: "image/*"
}

/**
 * Decoding and writing block, so they run on the given dispatcher; the result is a file: URI to a
 * new cache file holding JPEG data under a ".tmp" name.
 */
suspend fun compressImageToJpeg(
    dispatcher: CoroutineDispatcher,
    uri: Uri,
): Uri {
    return withContext(dispatcher) {
        val context = GlobalUtils.getContext()

        val bitmap = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
        } else {
            ImageDecoder.decodeBitmap(
                ImageDecoder.createSource(
                    context.contentResolver,
                    uri
                )
            )
        }

        val tempFile = createTempFile("temp")

        val out = BufferedOutputStream(FileOutputStream(tempFile))
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        out.close()

        Uri.fromFile(tempFile)
    }
}

/** A new empty .jpg file in the cache folder, for a photo to be saved into. */
fun createImageFile(prefix: String): File = createTempFile(prefix, ".jpg")
}

/**
 * The default pattern "#.##" allows at most two decimals and drops trailing zeros.
 */
@Suppress("MagicNumber")
fun Long.formatFileSize(format: DecimalFormat = DecimalFormat("#.##")): String {
    return this.bytes.formatSize(format)
}
