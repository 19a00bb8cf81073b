/*
 * Gives the signature proof-of-delivery step a closed set of Parcelable outcomes: success, a step
 * back, or one of two order errors grouped under ProofError. None of them carries data. Each
 * singleton writes a single int that its CREATOR reads back, and it returns the same object on
 * read, so identity comparisons still work after a round trip.
 */
package com.garterio.driver.module_record.proof.pod.signature

import android.os.Parcel
import android.os.Parcelable

sealed class PODSignatureOptionResult : Parcelable {
    object ProofSuccess : PODSignatureOptionResult() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<ProofSuccess> = object : Parcelable.Creator<ProofSuccess> {

            override fun createFromParcel(parcel: Parcel) = ProofSuccess.also {
                parcel.readInt()
            }

            override fun newArray(size: Int): Array<ProofSuccess?> = arrayOfNulls(size)
        }
    }

    object StepBack : PODSignatureOptionResult() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField
        val CREATOR: Parcelable.Creator<StepBack> = object : Parcelable.Creator<StepBack> {

            override fun createFromParcel(parcel: Parcel) = StepBack.also {
                parcel.readInt()
            }

            override fun newArray(size: Int): Array<StepBack?> = arrayOfNulls(size)
        }
    }

    /**
     * This nested sealed level lets a caller handle both order failures in one `is ProofError`
     * branch and still tell them apart inside it. The class adds no members of its own.
     */
    sealed class ProofError : PODSignatureOptionResult() {
        object OrderNotExist : ProofError() {

            /**
             * The written 1 is a placeholder, and dropping the matching readInt in the creator
             * would shift every later read from the same parcel.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            override fun describeContents(): Int = 0

            @JvmField
            val CREATOR: Parcelable.Creator<OrderNotExist> = object : Parcelable.Creator<OrderNotExist> {

                override fun createFromParcel(parcel: Parcel) = OrderNotExist.also {
                    parcel.readInt()
                }

                override fun newArray(size: Int): Array<OrderNotExist?> = arrayOfNulls(size)
            }
        }

        object OrderCancelled : ProofError() {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            override fun describeContents(): Int = 0

            @JvmField
            val CREATOR: Parcelable.Creator<OrderCancelled> = object : Parcelable.Creator<OrderCancelled> {

                override fun createFromParcel(parcel: Parcel) = OrderCancelled.also {
                    parcel.readInt()
                }

                override fun newArray(size: Int): Array<OrderCancelled?> = arrayOfNulls(size)
            }
        }
    }
}
