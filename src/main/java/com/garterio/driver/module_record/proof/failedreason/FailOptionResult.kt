/*
 * Defines a closed set of singleton results, each able to travel inside a Parcel. Every object
 * writes one placeholder int, and its CREATOR reads that int back and returns the same instance,
 * so no field data crosses the parcel. Which outcome is restored depends only on which CREATOR
 * does the reading, not on the int's value.
 */
package com.garterio.driver.module_record.proof.failedreason

import android.os.Parcel
import android.os.Parcelable

sealed class FailOptionResult() : Parcelable {

    /**
     * Each subtype keeps no state, so an object suffices, and unparceling hands back the very same
     * instance.
     */
    object StepBack : FailOptionResult() {

        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        @JvmField
        val CREATOR = object : Parcelable.Creator<StepBack> {

            override fun newArray(size: Int): Array<StepBack?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): StepBack {
                // Consumes the marker written by writeToParcel so the parcel's read position stays
                // in step with whatever follows; the value itself is ignored.
                parcel.readInt()
                return StepBack
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            // 0 because no file descriptors are written.
            return 0
        }
    }

    /**
     * Order not exist
     */
    object OrderNotExist : FailOptionResult() {

        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderNotExist> {

            override fun newArray(size: Int): Array<OrderNotExist?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): OrderNotExist {
                // Same placeholder protocol as StepBack: skipping this read would leave the int in
                // the parcel for the next reader.
                parcel.readInt()
                return OrderNotExist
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
     * Order has been cancelled
     */
    object OrderCancelled : FailOptionResult() {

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
    object SubmittedFailReasonSuccess : FailOptionResult() {

        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubmittedFailReasonSuccess> {

            override fun newArray(size: Int): Array<SubmittedFailReasonSuccess?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): SubmittedFailReasonSuccess {
                parcel.readInt()
                return SubmittedFailReasonSuccess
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
