/*
 * Moves a notification id and an order UUID through a Parcel as dialog extra data. Two strings are
 * written in a set order, and the CREATOR companion reads them back in that order to rebuild the
 * instance.
 */
package com.garterio.common_android.apppushnotificationhandling.impl.showdialog

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.garterio.lib_common.dialog.push.DialogExtraData

@Keep
internal data class SBCStatusChangeExtraData(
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

    /**
     * Named CREATOR so the companion compiles to the static CREATOR field. Android's Parcelable
     * unmarshalling looks up that field on the class to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<SBCStatusChangeExtraData> {
        override fun createFromParcel(parcel: Parcel): SBCStatusChangeExtraData {
            return SBCStatusChangeExtraData(
                notificationUniqueId = parcel.readString()!!,
                orderUuid = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SBCStatusChangeExtraData?> {
            return arrayOfNulls(size)
        }
    }
}
