/*
 * Stores a notification id and an order id as Parcelable dialog extra data; the field order
 * written in writeToParcel is the order the creator reads back.
 */
package com.garterio.common_android.apppushnotificationhandling.impl.showdialog

import android.os.Parcel
import android.os.Parcelable
import com.garterio.lib_common.dialog.push.DialogExtraData

data class OrderCancelExtraData(
    override val notificationUniqueId: String,
    val orderUuid: String
) : DialogExtraData() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(notificationUniqueId)
        parcel.writeString(orderUuid)
    }

    override fun describeContents(): Int {
        return 0
    }

    class OrderCancelExtraDataCreator : Parcelable.Creator<OrderCancelExtraData> {
        /**
         * Since both fields are non-null Strings, the !! assertions turn a null read into a
         * NullPointerException rather than an invalid object.
         */
        override fun createFromParcel(parcel: Parcel): OrderCancelExtraData =
            OrderCancelExtraData(
                notificationUniqueId = parcel.readString()!!,
                orderUuid = parcel.readString()!!
            )

        override fun newArray(size: Int): Array<OrderCancelExtraData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderCancelExtraData> = OrderCancelExtraDataCreator()
    }
}
