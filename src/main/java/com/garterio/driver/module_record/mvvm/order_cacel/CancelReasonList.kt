/*
 * Holds cancellation reasons as top-level reasons, each with its own detail reasons. Reason and
 * DetailReason implement Parcelable by hand. A Reason writes its text, then how many details it
 * has, then each detail in turn, and its CREATOR reads them back in that same order.
 */
package com.garterio.driver.module_record.mvvm.order_cacel

import android.os.Parcel
import android.os.Parcelable

data class CancelReasonList(
    val reasons: List<Reason>
) {
    data class Reason(
        val reasonText: String,
        val detailReason: List<DetailReason>
    ): Parcelable{
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(reasonText)
            // The count goes first so createFromParcel knows how many DetailReason records to
            // read. For example, 3 details give an int 3 followed by three records.
            parcel.writeInt(detailReason.size)
            detailReason.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Reason> {
            override fun createFromParcel(parcel: Parcel): Reason {
                // Reads must follow writeToParcel's order exactly, and the !! throws if the parcel
                // holds a null string.
                return Reason(
                    parcel.readString()!!,
                    List(parcel.readInt()) { DetailReason.CREATOR.createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<Reason?> {
                return arrayOfNulls(size)
            }
        }

        data class DetailReason(
            val reasonId: Int,
            val reasonText: String,
            val isNeedUpload: Boolean,
            var isSelected: Boolean = false

        ): Parcelable {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(reasonId)
                parcel.writeString(reasonText)
                // Booleans are written as 1 or 0, and any nonzero value reads back as true. The
                // mutable isSelected is written too, so a selection survives the round trip.
                parcel.writeInt(if (isNeedUpload) 1 else 0)
                parcel.writeInt(if (isSelected) 1 else 0)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<DetailReason> {
                override fun createFromParcel(parcel: Parcel): DetailReason {
                    return DetailReason(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<DetailReason?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
