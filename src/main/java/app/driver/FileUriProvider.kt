/*
 * Turns a File into a content Uri through FileProvider. The authority comes from the app meta-data
 * key "AUTHORITIES", and failures are returned as Result.failure instead of thrown.
 */
package app.driver

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.garterio.lib_common.utils.getMetaData
import java.io.File
import javax.inject.Inject

class FileUriProvider @Inject constructor(private val appContext: Context) {
    fun getUriForFile(file: File): Result<Uri> {
        try {
            val authorities = appContext.getMetaData("AUTHORITIES") ?: return Result.failure(
                IllegalStateException("context does not have meta data AUTHORITIES"))
            val uri = FileProvider.getUriForFile(appContext, authorities, file)
            return Result.success(uri)
        } catch (e: IllegalArgumentException) {
            return Result.failure(e)
        }
    }
}
