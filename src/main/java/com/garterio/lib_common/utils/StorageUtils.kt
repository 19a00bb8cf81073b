/*
 * Saves bitmaps as JPEG images the system gallery can list, and resolves a files directory that
 * falls back to internal storage when external storage is not mounted or gives no path. The
 * suspend save runs on the given dispatcher and picks one of two paths by API level. From Q it
 * inserts a pending MediaStore row, writes through the returned URI and then clears the pending
 * flag. Older releases write a file directly and then register its path with MediaStore. The Rx
 * wrapper runs the same suspend function inside a Single.
 */
package com.garterio.lib_common.utils

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import app.driver.TimeProviderAccess
import app.driver.currentTimeMillis
import io.reactivex.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

object StorageUtils {
    const val DIR_GLOBAL = "GlobalDriver"

    /**
     * Top of the 0 to 100 quality range that Bitmap.compress accepts for JPEG.
     */
    private const val DEFAULT_JPEG_FULL_QUALITY = 100

    @Deprecated("App shouldn't use this")
    fun getExternalStorageDirectory(): File =
        Environment.getExternalStorageDirectory()

    @Suppress("DEPRECATION")
    fun getFilesDir(): File = getFilesDir(GlobalUtils.getContext())

    /**
     * On R and later the first app-specific external files directory is used, before R the shared
     * external storage root; a null from either, or unmounted storage, yields the internal files
     * directory.
     */
    fun getFilesDir(context: Context): File {
        return if (isExternalStorageWritable()) {
            val toReturn = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                (ContextCompat.getExternalFilesDirs(context, null) ?: arrayOf(context.filesDir))[0]
            } else {
                Environment.getExternalStorageDirectory()
            }
            toReturn ?: context.filesDir
        } else context.filesDir
    }

    fun isExternalStorageWritable(): Boolean {
        return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
    }

    /**
     * Unlike the writable check, a read-only mount also counts here.
     */
    fun isExternalStorageReadable(): Boolean {
        return setOf(Environment.MEDIA_MOUNTED, Environment.MEDIA_MOUNTED_READ_ONLY)
            .contains(Environment.getExternalStorageState())
    }

    @Deprecated("App shouldn't use this")
    @Suppress("DEPRECATION")
    fun getPublicDownloadDir(): File {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    }

    @Throws(IOException::class)
    suspend fun saveImageToGlobalStorage(
        dispatcher: CoroutineDispatcher,
        bitmap: Bitmap,
        folderName: String,
    ) {
        withContext(dispatcher) {
            val context = GlobalUtils.getContext()
            // The branches save to different places: from Q under Pictures/folderName through
            // MediaStore, before Q directly under the external storage root in folderName.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Get access to contentResolver.
                val resolver: ContentResolver = context.contentResolver

                // Insert a new record into the MediaStore.
                val contentValues: ContentValues = contentValues().apply {
                    put(MediaStore.Images.ImageColumns.RELATIVE_PATH, "Pictures/$folderName")
                    // Keeps the entry hidden from other apps until the bytes are written; it is
                    // cleared after the stream closes.
                    put(MediaStore.Images.ImageColumns.IS_PENDING, true)
                    put(MediaStore.Images.ImageColumns.DISPLAY_NAME, getTempImageFileName)
                }

                // Find the URI of the new image.
                val uri: Uri? = resolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                )

                if (uri != null) {
                    // Open an output stream and save the image.
                    val stream: OutputStream? = resolver.openOutputStream(uri)

                    if (stream != null) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, DEFAULT_JPEG_FULL_QUALITY, stream)
                        stream.close()
                    } else {
                        throw IOException("Unable to save image. contentResolver.openOutputStream() returned null.")
                    }
                } else {
                    // Both null cases throw, so uri is known to be non-null when the update below
                    // runs.
                    throw IOException("Unable to save image. contentResolver.insert() returned null.")
                }

                // Set IS_PENDING to false.
                contentValues.put(MediaStore.Images.ImageColumns.IS_PENDING, false)
                // The update resends the whole ContentValues, so besides IS_PENDING it rewrites
                // path, name, MIME type and both dates with the values set before the insert.
                resolver.update(uri, contentValues, null, null)

            } else {
                // Save an image for Android 9 and lower.
                val directoryPath =
                    Environment.getExternalStorageDirectory().toString() + File.separator + folderName
                val directory = File(directoryPath)

                if (!directory.exists()) {
                    directory.mkdirs()
                }
                val file = File(directory, getTempImageFileName)
                val stream = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.JPEG, DEFAULT_JPEG_FULL_QUALITY, stream)
                stream.close()

                // Update the gallery.
                val values = contentValues().apply {
                    // The DATA column carries the absolute path so MediaStore indexes the file
                    // just written.
                    put(MediaStore.Images.ImageColumns.DATA, file.absolutePath)
                }
                context.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values
                )
            }
        }
    }

    fun saveImageToGlobalStorageRx(
        dispatcher: CoroutineDispatcher,
        bitmap: Bitmap,
        folderName: String,
    ): Single<Unit> {
        // The Single emits Unit once the save completes and signals any thrown exception,
        // including the IOExceptions above, as an error.
        return rxSingle { saveImageToGlobalStorage(dispatcher, bitmap, folderName) }
    }

    private fun contentValues(): ContentValues {
        return ContentValues().apply {
            // DATE_ADDED is stored in seconds and DATE_TAKEN in milliseconds; a clock reading of
            // 1234567 ms gives 1234 and 1234567, each column reading the clock separately.
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(
                MediaStore.Images.Media.DATE_ADDED,
                TimeProviderAccess.getCurrentTimeProvider().currentTimeMillis() / 1000
            )
            put(
                MediaStore.Images.Media.DATE_TAKEN,
                TimeProviderAccess.getCurrentTimeProvider().currentTimeMillis()
            )
        }
    }

    /**
     * A getter, so each access builds a fresh name from the current clock, e.g. 1234567 ms gives
     * 1234567.jpg.
     */
    private val getTempImageFileName: String
        get() = "${TimeProviderAccess.getCurrentTimeProvider().currentTimeMillis()}.jpg"
}
