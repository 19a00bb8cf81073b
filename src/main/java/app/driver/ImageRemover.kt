package app.driver

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Deletes one picture the chat put aside, named by its Uri (ChatImageHelper.removeImage):
 * a file Uri through the file system, a content Uri through the content resolver.
 */
class ImageRemover private constructor(
    private val context: Context,
    private val contentUri: Uri,
) {
    /** True when the picture was there and is gone. */
    fun delete(): Boolean =
        if (contentUri.scheme == ContentResolver.SCHEME_FILE) {
            contentUri.path?.let { File(it).delete() } ?: false
        } else {
            context.contentResolver.delete(contentUri, null, null) > 0
        }

    companion object {
        /** Null for a Uri that names neither a file nor content. */
        fun create(context: Context, contentUri: Uri): ImageRemover? =
            when (contentUri.scheme) {
                ContentResolver.SCHEME_FILE, ContentResolver.SCHEME_CONTENT -> ImageRemover(context, contentUri)
                else -> null
            }
    }
}
