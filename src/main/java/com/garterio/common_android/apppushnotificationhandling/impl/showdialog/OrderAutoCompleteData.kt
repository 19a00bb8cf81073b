/*
 * Carries a notification id and an order id as Parcelable dialog extra data, written as two
 * strings and read back in the same order by the nested creator.
 */
package com.garterio.common_android.apppushnotificationhandling.impl.showdialog

import android.os.Parcel
import android.os.Parcelable
import com.garterio.lib_common.dialog.push.DialogExtraData

data class OrderAutoCompleteData(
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

    class OrderAutoCompleteDataCreator : Parcelable.Creator<OrderAutoCompleteData> {
        override fun createFromParcel(parcel: Parcel): OrderAutoCompleteData =
            OrderAutoCompleteData(
                notificationUniqueId = parcel.readString()!!,
                orderUuid = parcel.readString()!!
            )

        override fun newArray(size: Int): Array<OrderAutoCompleteData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderAutoCompleteData> = OrderAutoCompleteDataCreator()
    }
}
