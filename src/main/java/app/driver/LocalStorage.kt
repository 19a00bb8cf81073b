package app.driver

import android.content.Context
import android.net.Uri
import com.garterio.lib_common.utils.createBase64DataUri
import javax.inject.Inject

/**
 * Reads files the driver picked (content URIs) for the registration page: a file's bytes as a
 * base64 data URI of the given media type.
 */
class LocalStorage @Inject constructor(private val context: Context) {
    suspend fun createDataUri(mediaType: String, uri: Uri): String = createBase64DataUri(context, mediaType, uri)
}
