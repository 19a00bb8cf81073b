/*
 * Defines a second closed set of stateless results, mirroring FailOptionResult but naming its
 * success case SubmitSuccess. Every object writes a single placeholder int, and its CREATOR reads
 * and discards it before returning the one shared instance. Because the int is identical across
 * all four, the parcel itself does not tell the cases apart; the CREATOR used to read decides the
 * result.
 */
package com.garterio.driver.module_record.proof.failedreason

import android.os.Parcel
import android.os.Parcelable

/**
 * Sealed, so a when over these results can list all four objects without an else branch.
 */
sealed class FailedReasonResult : Parcelable {

    object StepBack : FailedReasonResult() {

        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        @JvmField
        val CREATOR = object : Parcelable.Creator<StepBack> {

            override fun newArray(size: Int): Array<StepBack?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): StepBack {
                // Reading the int back keeps writer and reader consuming the same number of bytes,
                // even though the value is dropped.
                parcel.readInt()
                return StepBack
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Order not exist
     */
    object OrderNotExist : FailedReasonResult() {

        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderNotExist> {

            override fun newArray(size: Int): Array<OrderNotExist?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): OrderNotExist {
                parcel.readInt()
                return OrderNotExist
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        /**
         * Returns 0 since nothing but a plain int is written.
         */
        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Order has been cancelled
     */
    object OrderCancelled : FailedReasonResult() {

        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderCancelled> {

            override fun newArray(size: Int): Array<OrderCancelled?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): OrderCancelled {
                parcel.readInt()
                return OrderCancelled
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Submit successfully
     */
    object SubmitSuccess : FailedReasonResult() {

        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubmitSuccess> {

            override fun newArray(size: Int): Array<SubmitSuccess?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): SubmitSuccess {
                // As with the other objects, the result is the existing instance, so identity
                // comparison holds after a round trip.
                parcel.readInt()
                return SubmitSuccess
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }
    }
}
