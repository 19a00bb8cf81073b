/*
 * Holds only a notification id as dialog extra data. It is written to a Parcel as one string and
 * rebuilt from that string by CREATOR.
 */
package com.garterio.common_android.apppushnotificationhandling.impl.showdialog

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.garterio.lib_common.dialog.push.DialogExtraData

@Keep
internal data class VehicleChangeRejectedExtraData(
    override val notificationUniqueId: String
) : DialogExtraData() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        with(parcel) {
            writeString(notificationUniqueId)
        }
    }

    companion object CREATOR : Parcelable.Creator<VehicleChangeRejectedExtraData> {
        /**
         * Rebuilds the instance from the one string written above. If that string is null, the !!
         * throws a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): VehicleChangeRejectedExtraData {
            return VehicleChangeRejectedExtraData(
                notificationUniqueId = parcel.readString()!!
            )
        }

        /**
         * Returns an array of nulls of the requested size, as the Creator contract requires for
         * typed array reads.
         */
        override fun newArray(size: Int): Array<VehicleChangeRejectedExtraData?> {
            return arrayOfNulls(size)
        }
    }
}
