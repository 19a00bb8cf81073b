package com.garterio.driver.module_record.customview.photo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One photo of a parcel preview: the image url, the parcel label it belongs to and the caption shown
 * under it. Parcelable so a list of them can be handed to the preview pager in its arguments.
 */
@Parcelize
data class PreviewPhoto(
    val url: String,
    val label: String,
    val description: String,
) : Parcelable
