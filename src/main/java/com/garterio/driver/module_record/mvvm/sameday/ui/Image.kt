/*
 * A parcelable image that is either a placeholder with only a description or a thumbnail with a
 * description and a URL.
 */
package com.garterio.driver.module_record.mvvm.sameday.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class Image : Parcelable {
    abstract val description: String

    @Parcelize
    data class Placeholder(
        override val description: String
    ) : Image()

    @Parcelize
    data class Thumbnail(
        override val description: String,
        val url: String
    ) : Image()
}
