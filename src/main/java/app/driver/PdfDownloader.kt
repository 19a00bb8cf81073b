/*
 * Downloads a PDF over HTTP into the app's external documents folder as "<fileName>.pdf".
 * getPdfFile returns an existing file unless overwrite is set, otherwise deletes it and awaits
 * downloadToFile, which bridges OkHttp's async callback into a suspend call. Download errors are
 * raised as exceptions, caught in getPdfFile, which deletes the file and returns Result.failure,
 * so callers get a Result rather than an exception. getFileNameFromUrl gives a base name that
 * callers can pass as fileName.
 */
package app.driver

import android.content.Context
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class PdfDownloader @Inject constructor(
    private val context: Context,
    private val logger: Logger,
) {

    companion object {
        private const val TAG = "pdf_util_tag"
    }

    /**
     * Any Exception thrown while resolving, deleting or downloading ends as Result.failure with
     * the file removed.
     */
    suspend fun getPdfFile(
        url: String,
        fileName: String,
        overwrite: Boolean,
    ): Result<File> {
        val file = getDocumentFile(fileName)

        return try {
            // An existing file is returned without checking its contents; a failed download
            // removes its file below, so none is left to be returned here.
            if (file.exists() && !overwrite) {
                logger.error(TAG, "getPdfFile pdf file already exists")

                Result.success(file)
            } else {
                // The old file is deleted before downloading, so a failed overwrite leaves no
                // stale copy behind.
                if (file.exists() && overwrite) {
                    logger.error(TAG, "getPdfFile pdf file already exists and has updated")

                    deleteFile(file)
                }
                val result = downloadToFile(url = url, file = file)

                // Failures are raised as exceptions inside downloadToFile and land in the catch
                // below, so this branch is skipped and the catch removes any partly written
                // file.
                if (result.isFailure) {
                    deleteFile(file)
                }

                result
            }
        } catch (e: Exception) {
            logger.error(TAG, "Failed to create pdf file e:$e")
            deleteFile(file)
            Result.failure<File>(e)
        }
    }

    private suspend fun downloadToFile(
        url: String,
        file: File,
    ): Result<File> {
        // The continuation is resumed at most once from OkHttp's callback thread; the isActive
        // checks skip resuming when the caller was already cancelled.
        return suspendCancellableCoroutine<Result<File>> { continuation ->
            val client = OkHttpClient()
            val request = Request.Builder()
                .url(url)
                .build()

            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    logger.error(TAG, "onFailure Failed to download pdf")

                    if (continuation.isActive) {
                        continuation.resumeWithException(e)
                    } else {
                        logger.error(TAG, "onFailure continuation is not active")
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    if (continuation.isActive) {
                        if (response.isSuccessful) {
                            try {
                                val fileOutputStream = FileOutputStream(file)
                                // The whole body is read into memory before writing; if the body
                                // is null, write gets null and throws, and the catch turns that
                                // into a failure.
                                fileOutputStream.write(response.body?.bytes())
                                fileOutputStream.close()

                                continuation.resume(Result.success(file))
                            } catch (e: Exception) {
                                logger.warn(TAG, e, "onResponse Failed to download pdf")

                                continuation.resumeWithException(e)
                            }
                        } else {
                            // A non-2xx reply, such as 404, becomes a generic exception, which
                            // getPdfFile catches and logs.
                            logger.error(
                                TAG,
                                "onResponse Failed to download pdf response code:${response.code}"
                            )

                            continuation.resumeWithException(
                                Exception("Failed to download pdf")
                            )
                        }
                    } else {
                        logger.error(TAG, "onResponse continuation is not active")
                    }
                }
            })
        }
    }

    private fun deleteFile(file: File) {
        if (file.exists()) {
            file.delete()
        }
    }

    fun getFileNameFromUrl(url: String): String {
        // For "a/b/report.v2.pdf?x=1#p" the split keeps "a/b/report.v2.pdf", the last segment is
        // "report.v2.pdf", and removing the last extension gives "report.v2"; a name without a dot
        // is returned whole.
        val fileName = url.split('?', '#').first().substringAfterLast('/')

        return fileName.substringBeforeLast('.')
    }

    private fun getDocumentFile(fileName: String): File {
        // getExternalFilesDir returns null when shared storage is unavailable, and File with a
        // null parent then builds a relative path from the name alone.
        val documentDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        val file = File(documentDir, "$fileName.pdf")

        return file
    }
}
