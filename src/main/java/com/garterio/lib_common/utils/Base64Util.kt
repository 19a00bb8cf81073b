/*
 * Builds data URIs of the form data:<mime>;base64,<payload> from a bitmap, a content URI or a
 * file. The bitmap variant compresses in memory, while the URI and file variants read the whole
 * source into memory through Okio on the given coroutine context, which defaults to the IO
 * dispatcher.
 */
package com.garterio.lib_common.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.buffer
import okio.source
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.coroutines.CoroutineContext

fun createBase64DataUri(
    format: Bitmap.CompressFormat,
    bitmap: Bitmap
): String {
    val stream = ByteArrayOutputStream()
    // Quality 100 is the maximum; PNG, being lossless, ignores the quality value.
    bitmap.compress(format, FULL_QUALITY, stream)
    // Base64.NO_WRAP keeps the encoded data on a single line.
    val base64 = Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
    // mimeType throws IllegalArgumentException for formats other than JPEG and PNG.
    return "data:${format.mimeType};base64,$base64"
}

suspend fun createBase64DataUri(
    context: Context,
    mediaType: String,
    uri: Uri,
    coroutineContext: CoroutineContext = Dispatchers.IO,
): String {
    return withContext(coroutineContext) {
        val base64 = context.contentResolver.openInputStream(uri)?.use { inputStream ->
            inputStream.source().buffer().readByteString().base64()
        }
        "data:$mediaType;base64,$base64"
    }
}

suspend fun createBase64DataUri(
    mediaType: String,
    file: File,
    coroutineContext: CoroutineContext = Dispatchers.IO,
): String {
    return withContext(coroutineContext) {
        val base64 = file.source().buffer().use { it.readByteString().base64() }
        "data:$mediaType;base64,$base64"
    }
}

private const val FULL_QUALITY = 100
