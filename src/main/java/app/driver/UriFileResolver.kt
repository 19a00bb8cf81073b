package app.driver

import android.content.ContentResolver
import android.net.Uri
import androidx.core.net.toFile
import com.garterio.lib_common.utils.GlobalUtils
import java.io.File
import java.io.FileNotFoundException

/**
 * Gives the local file behind a picked or captured image's Uri: a file-scheme Uri is its own file,
 * any other (content) Uri is copied into the app's cache directory first.
 */
object UriFileResolver {

    fun resolve(uri: Uri): File {
        if (uri.scheme == ContentResolver.SCHEME_FILE) {
            return uri.toFile()
        }
        val context = GlobalUtils.getContext()
        val target = File(context.cacheDir, "uri_${System.nanoTime()}")
        val input = context.contentResolver.openInputStream(uri)
            ?: throw FileNotFoundException("Cannot open $uri")
        input.use { source -> target.outputStream().use { source.copyTo(it) } }
        return target
    }

    fun toFile(uri: Uri): File = resolve(uri)
}
