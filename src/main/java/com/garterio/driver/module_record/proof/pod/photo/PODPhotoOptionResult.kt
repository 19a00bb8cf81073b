/*
 * Gives the photo proof-of-delivery step a closed set of outcomes that can travel through a
 * Parcel, for example in an Intent extra or Bundle. Five outcomes are singleton objects with no
 * data, and only Error holds a value, its exception. No subtype tag is written here: when the
 * value goes through Parcel.writeParcelable, the stored class name picks which nested CREATOR
 * rebuilds it. Each singleton writes one int and its CREATOR reads one int back, so writes and
 * reads stay paired.
 */
package com.garterio.driver.module_record.proof.pod.photo

import android.os.Parcel
import android.os.Parcelable

sealed class PODPhotoOptionResult : Parcelable {
    object Back : PODPhotoOptionResult() {

        /**
         * The int 1 is a placeholder whose value is never checked, but createFromParcel must still
         * read it so later data in the same parcel stays aligned.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<Back> = object : Parcelable.Creator<Back> {

            // Returns the existing singleton instead of a new instance, so `is` checks and `==`
            // comparisons still hold after unparceling.
            override fun createFromParcel(parcel: Parcel) = Back.also {
                parcel.readInt()
            }

            override fun newArray(size: Int): Array<Back?> = arrayOfNulls(size)
        }
    }

    object ProofSuccess : PODPhotoOptionResult() {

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

    object PermissionDenied : PODPhotoOptionResult() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<PermissionDenied> = object : Parcelable.Creator<PermissionDenied> {

            override fun createFromParcel(parcel: Parcel) = PermissionDenied.also {
                parcel.readInt()
            }

            override fun newArray(size: Int): Array<PermissionDenied?> = arrayOfNulls(size)
        }
    }

    /**
     * A round trip through a Parcel gives a deserialized copy of the exception, and Throwable uses
     * identity equals, so the rebuilt Error is not equal to the one that was written.
     */
    data class Error(val exception: Exception) : PODPhotoOptionResult() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(exception)
        }

        override fun describeContents(): Int = 0

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Error> = object : Parcelable.Creator<Error> {

                // The cast holds because writeToParcel only ever writes the non-null Exception
                // held by this class.
                override fun createFromParcel(parcel: Parcel) =
                    Error(parcel.readSerializable() as Exception)

                override fun newArray(size: Int): Array<Error?> = arrayOfNulls(size)
            }
        }
    }

    object OrderNotExist : PODPhotoOptionResult() {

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

    object OrderCancelled : PODPhotoOptionResult() {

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
