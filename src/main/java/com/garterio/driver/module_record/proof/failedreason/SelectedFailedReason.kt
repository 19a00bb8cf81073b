/*
 * Carries the reason a user picked as a parcelable value: either a preset key and value, or the
 * same plus the typed free-text reason.
 */
package com.garterio.driver.module_record.proof.failedreason

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SelectedFailedReason: Parcelable {

    @Parcelize
    data class Predefined(
        val key: String,
        val value: String
    ) : SelectedFailedReason()

    @Parcelize
    data class Other(
        val key: String,
        val value: String,
        val otherReason: String
    ) : SelectedFailedReason()
}
