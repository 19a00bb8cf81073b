/*
 * Carries a notification id and an order UUID as dialog extra data that can be passed through a
 * Parcel. writeToParcel writes the two strings in a fixed order, and CREATOR reads them back in
 * that same order, so both sides must change together.
 */
package com.garterio.common_android.apppushnotificationhandling.impl.showdialog

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.garterio.lib_common.dialog.push.DialogExtraData

@Keep
internal data class OrderEditByCsExtraData(
    override val notificationUniqueId: String,
    val orderUuid: String
) : DialogExtraData() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        with(parcel) {
            writeString(notificationUniqueId)
            writeString(orderUuid)
        }
    }

    companion object CREATOR : Parcelable.Creator<OrderEditByCsExtraData> {
        override fun createFromParcel(parcel: Parcel): OrderEditByCsExtraData {
            // Reads the fields in the order they were written. A null string in the parcel makes
            // the !! throw instead of building an instance.
            return OrderEditByCsExtraData(
                notificationUniqueId = parcel.readString()!!,
                orderUuid = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OrderEditByCsExtraData?> {
            return arrayOfNulls(size)
        }
    }
}
