/*
 * Pairs a notification id with an operation id as Parcelable dialog extra data. writeToParcel
 * emits the notification id and then operationUUID, and the nested creator reads them in that same
 * order to rebuild the object.
 */
package com.garterio.common_android.apppushnotificationhandling.impl.showdialog

import android.os.Parcel
import android.os.Parcelable
import com.garterio.lib_common.dialog.push.DialogExtraData

data class FleetAssignExtraData(
    override val notificationUniqueId: String,
    val operationUUID: String
) : DialogExtraData() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(notificationUniqueId)
        parcel.writeString(operationUUID)
    }

    override fun describeContents(): Int {
        return 0
    }

    class FleetAssignExtraDataCreator : Parcelable.Creator<FleetAssignExtraData> {
        /**
         * Each readString must return non-null; a missing or null string throws
         * NullPointerException instead of building a partial object.
         */
        override fun createFromParcel(parcel: Parcel): FleetAssignExtraData =
            FleetAssignExtraData(
                notificationUniqueId = parcel.readString()!!,
                operationUUID = parcel.readString()!!
            )

        override fun newArray(size: Int): Array<FleetAssignExtraData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FleetAssignExtraData> = FleetAssignExtraDataCreator()
    }
}
