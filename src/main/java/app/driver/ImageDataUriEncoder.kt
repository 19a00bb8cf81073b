/*
 * Reads a content URI's bytes through the content resolver and returns them as a base64 data URI
 * labelled with the given MIME type.
 */
package app.driver

import android.content.Context
import android.net.Uri
import java.io.IOException
import javax.inject.Inject
import okio.buffer
import okio.source

class ImageDataUriEncoder @Inject constructor(
    private val context: Context
) {

    @Throws(IOException::class)
    fun toDataUri(mimeType: String, uri: Uri): String {
        // Reads the whole stream into memory, and use closes the stream afterwards.
        val bytes = context.contentResolver.openInputStream(uri)?.use { inputStream ->
            inputStream.source().buffer().readByteString()
        }
        return "data:$mimeType;base64,${bytes?.base64()}"
    }
}
