/*
 * Wraps only a notification id as Parcelable dialog extra data, written to and read back from the
 * Parcel as a single string.
 */
package com.garterio.common_android.apppushnotificationhandling.impl.showdialog

import android.os.Parcel
import android.os.Parcelable
import com.garterio.lib_common.dialog.push.DialogExtraData

data class AviraErrorExtraData(
    override val notificationUniqueId: String,
) : DialogExtraData() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(notificationUniqueId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class AviraErrorExtraDataCreator : Parcelable.Creator<AviraErrorExtraData> {
        /**
         * Throws NullPointerException if the Parcel holds a null string where the id is expected,
         * because the property is non-null.
         */
        override fun createFromParcel(parcel: Parcel): AviraErrorExtraData =
            AviraErrorExtraData(
                notificationUniqueId = parcel.readString()!!
            )

        override fun newArray(size: Int): Array<AviraErrorExtraData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AviraErrorExtraData> = AviraErrorExtraDataCreator()
    }
}
