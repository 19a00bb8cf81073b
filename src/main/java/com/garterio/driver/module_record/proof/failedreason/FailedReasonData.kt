/*
 * Carries a list of selectable failure reasons plus one separate other reason through a Parcel.
 * The outer writeToParcel writes a count, then each FailedReason in list order, then the
 * OtherReason. The CREATOR reads them back in exactly that sequence by calling the nested CREATORs
 * directly. Nested types are written without class names, so adding, removing or reordering a
 * field in any of them must change writer and reader together.
 */
package com.garterio.driver.module_record.proof.failedreason

import android.os.Parcel
import android.os.Parcelable

data class FailedReasonData(
    val reasonList: List<FailedReason>,
    val otherReason: OtherReason
) : Parcelable {

    companion object {

        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        @JvmField
        val CREATOR = object : Parcelable.Creator<FailedReasonData> {

            override fun newArray(size: Int): Array<FailedReasonData?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): FailedReasonData {
                val inputReasonList = mutableListOf<FailedReason>()
                // The stored count drives the loop: a count of 2 reads two key/display pairs
                // before OtherReason; a count of 0 leaves the list empty.
                repeat(parcel.readInt()) {
                    inputReasonList.add(FailedReason.CREATOR.createFromParcel(parcel))
                }
                return FailedReasonData(
                    reasonList = inputReasonList,
                    otherReason = OtherReason.CREATOR.createFromParcel(parcel),
                )
            }
        }
    }

    data class FailedReason(
        val key: String,
        val displayText: String
    ) : Parcelable {

        companion object {

            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            @JvmField
            val CREATOR = object : Parcelable.Creator<FailedReason> {

                override fun newArray(size: Int): Array<FailedReason?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(parcel: Parcel): FailedReason {
                    return FailedReason(
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

            }
        }

        /**
         * Key first, then display text; the CREATOR reads them positionally in that order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(key)
            parcel.writeString(displayText)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    data class OtherReason(
        val key: String,
        val isOtherReasonShow: Boolean,
        val displayText: String
    ) : Parcelable {

        companion object {

            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            @JvmField
            val CREATOR = object : Parcelable.Creator<OtherReason> {

                override fun newArray(size: Int): Array<OtherReason?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(parcel: Parcel): OtherReason {
                    return OtherReason(
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readString()!!
                    )
                }

            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(key)
            // Written between the two strings, matching the read order in the CREATOR above.
            parcel.writeInt(if (isOtherReasonShow) 1 else 0)
            parcel.writeString(displayText)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The count must precede the items so the reader knows how many FailedReason records
            // to consume.
            writeInt(reasonList.count())
            reasonList.forEach { it.writeToParcel(parcel, flags) }
            otherReason.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
