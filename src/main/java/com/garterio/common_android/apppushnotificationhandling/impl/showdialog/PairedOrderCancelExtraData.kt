/*
 * Packs a notification id and two order UUIDs into a Parcel and rebuilds them from it as dialog
 * extra data. The order of the writes in writeToParcel is the contract that CREATOR relies on when
 * reading back.
 */
package com.garterio.common_android.apppushnotificationhandling.impl.showdialog

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.garterio.lib_common.dialog.push.DialogExtraData

@Keep
internal data class PairedOrderCancelExtraData(
    override val notificationUniqueId: String,
    val orderUuid: String,
    val ongoingOrderUuid: String,
) : DialogExtraData() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        with(parcel) {
            writeString(notificationUniqueId)
            writeString(orderUuid)
            // Written last, so it must stay the third read in createFromParcel. Swapping it with
            // orderUuid on one side only would silently exchange the two UUIDs.
            writeString(ongoingOrderUuid)
        }
    }

    companion object CREATOR : Parcelable.Creator<PairedOrderCancelExtraData> {
        override fun createFromParcel(parcel: Parcel): PairedOrderCancelExtraData {
            return PairedOrderCancelExtraData(
                notificationUniqueId = parcel.readString()!!,
                orderUuid = parcel.readString()!!,
                ongoingOrderUuid = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PairedOrderCancelExtraData?> {
            return arrayOfNulls(size)
        }
    }
}
