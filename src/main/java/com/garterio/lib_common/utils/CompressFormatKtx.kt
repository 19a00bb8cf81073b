/*
 * Maps the JPEG and PNG compress formats to their MIME types; any other format throws.
 */
package com.garterio.lib_common.utils

import android.graphics.Bitmap

val Bitmap.CompressFormat.mimeType: String
    get() = when (this) {
        Bitmap.CompressFormat.JPEG -> "image/jpeg"
        Bitmap.CompressFormat.PNG -> "image/png"
        else -> throw IllegalArgumentException("Unsupported CompressFormat")
    }
