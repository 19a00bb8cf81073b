/*
 * Packs a notification id plus pooled and bundle order ids into a Parcelable dialog payload. The
 * three strings go into the Parcel in a fixed order, and createFromParcel reads them back in that
 * same order, so both lists must change together.
 */
package com.garterio.common_android.apppushnotificationhandling.impl.showdialog

import android.os.Parcel
import android.os.Parcelable
import com.garterio.lib_common.dialog.push.DialogExtraData

data class BundleOrderCancelExtraData(
    override val notificationUniqueId: String,
    val pooledOrderUuid: String,
    val bundleOrderUuid: String
) : DialogExtraData() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(notificationUniqueId)
        parcel.writeString(pooledOrderUuid)
        parcel.writeString(bundleOrderUuid)
    }

    override fun describeContents(): Int {
        return 0
    }

    class BundleOrderCancelExtraDataCreator : Parcelable.Creator<BundleOrderCancelExtraData> {
        /**
         * For example, writing (n, p, b) yields reads n, p, b in turn; any null string read stops
         * construction with a NullPointerException from the !! assertions.
         */
        override fun createFromParcel(parcel: Parcel): BundleOrderCancelExtraData =
            BundleOrderCancelExtraData(
                notificationUniqueId = parcel.readString()!!,
                pooledOrderUuid = parcel.readString()!!,
                bundleOrderUuid = parcel.readString()!!
            )

        override fun newArray(size: Int): Array<BundleOrderCancelExtraData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BundleOrderCancelExtraData> = BundleOrderCancelExtraDataCreator()
    }
}
