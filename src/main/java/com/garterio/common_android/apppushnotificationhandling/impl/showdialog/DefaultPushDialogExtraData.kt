/*
 * Holds just the notification id as Parcelable dialog extra data, serialising it as one string and
 * restoring it through CREATOR.
 */
package com.garterio.common_android.apppushnotificationhandling.impl.showdialog

import android.os.Parcel
import android.os.Parcelable
import com.garterio.lib_common.dialog.push.DialogExtraData

data class DefaultPushDialogExtraData(
    override val notificationUniqueId: String,
) : DialogExtraData() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(notificationUniqueId)
    }

    override fun describeContents(): Int {
        // Zero means the Parcel content holds no file descriptors or other special objects.
        return 0
    }

    class DefaultPushDialogExtraDataCreator : Parcelable.Creator<DefaultPushDialogExtraData> {
        override fun createFromParcel(parcel: Parcel): DefaultPushDialogExtraData =
            DefaultPushDialogExtraData(
                notificationUniqueId = parcel.readString()!!
            )

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator requires
         * for typed array creation.
         */
        override fun newArray(size: Int): Array<DefaultPushDialogExtraData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DefaultPushDialogExtraData> = DefaultPushDialogExtraDataCreator()
    }
}
