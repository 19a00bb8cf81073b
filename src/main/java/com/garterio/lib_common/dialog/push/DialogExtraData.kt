/*
 * Parcelable base type for the extra payload that a push dialog carries and hands back with its
 * results.
 */
package com.garterio.lib_common.dialog.push

import android.os.Parcelable

abstract class DialogExtraData : Parcelable {
    abstract val notificationUniqueId: String?
}
