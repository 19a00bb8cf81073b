/*
 * Carries a notification id and an order id as dialog extra data that Android can pass through a
 * Parcel. writeToParcel and createFromParcel must keep the same field order, and the static
 * CREATOR lets the framework rebuild the object.
 */
package com.garterio.common_android.apppushnotificationhandling.impl.showdialog

import android.os.Parcel
import android.os.Parcelable
import com.garterio.lib_common.dialog.push.DialogExtraData

data class AssignOrderExtraData(
    override val notificationUniqueId: String,
    val orderUuid: String,
) : DialogExtraData() {
    /**
     * Writes the notification id first, then orderUuid; reordering here without changing
     * createFromParcel would swap the two values on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(notificationUniqueId)
        parcel.writeString(orderUuid)
    }

    override fun describeContents(): Int {
        return 0
    }

    class AssignOrderExtraDataCreator : Parcelable.Creator<AssignOrderExtraData> {
        override fun createFromParcel(parcel: Parcel): AssignOrderExtraData =
            AssignOrderExtraData(
                notificationUniqueId = parcel.readString()!!,
                orderUuid = parcel.readString()!!
            )

        override fun newArray(size: Int): Array<AssignOrderExtraData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssignOrderExtraData> = AssignOrderExtraDataCreator()
    }
}
