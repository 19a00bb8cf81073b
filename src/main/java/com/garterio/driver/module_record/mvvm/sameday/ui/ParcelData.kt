/*
 * Pairs an image with its text content as one parcelable value.
 */
package com.garterio.driver.module_record.mvvm.sameday.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ParcelData(
    val image: Image,
    val content: String
) : Parcelable
