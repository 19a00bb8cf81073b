/*
 * Wraps only a notification id as dialog extra data. It moves through a Parcel as a single string
 * write in writeToParcel and a matching single read in CREATOR.
 */
package com.garterio.common_android.apppushnotificationhandling.impl.showdialog

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.garterio.lib_common.dialog.push.DialogExtraData

/**
 * Keeps the class and its members, including CREATOR, from being stripped or renamed by code
 * shrinking.
 */
@Keep
internal data class VehicleChangeApprovedExtraData(
    override val notificationUniqueId: String
) : DialogExtraData() {
    /**
     * Returning zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        with(parcel) {
            writeString(notificationUniqueId)
        }
    }

    companion object CREATOR : Parcelable.Creator<VehicleChangeApprovedExtraData> {
        override fun createFromParcel(parcel: Parcel): VehicleChangeApprovedExtraData {
            return VehicleChangeApprovedExtraData(
                notificationUniqueId = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<VehicleChangeApprovedExtraData?> {
            return arrayOfNulls(size)
        }
    }
}
