@file:JvmName("CompressFormatMimeType")

package app.driver

import android.graphics.Bitmap

/**
 * The MIME type of images written in this format, as a data URI names it (GenesysWebViewModel,
 * BottomFileSelectorUtil): "image/jpeg", "image/png" or "image/webp".
 */
@Suppress("DEPRECATION")
fun Bitmap.CompressFormat.getMimeType(): String = when (this) {
    Bitmap.CompressFormat.JPEG -> "image/jpeg"
    Bitmap.CompressFormat.PNG -> "image/png"
    else -> "image/webp"
}
