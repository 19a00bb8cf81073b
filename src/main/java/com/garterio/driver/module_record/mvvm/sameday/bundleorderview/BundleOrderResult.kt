/*
 * Parcelable result type with two outcomes: Back, or SelectedStop carrying whether the stop
 * changed.
 */
package com.garterio.driver.module_record.mvvm.sameday.bundleorderview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class BundleOrderResult : Parcelable {
    @Parcelize
    object Back : BundleOrderResult()

    @Parcelize
    data class SelectedStop(val stopChanged: Boolean) : BundleOrderResult()
}
