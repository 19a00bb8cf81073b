/*
 * Defines the outcomes of a photo-confirmation step as Parcelable singleton objects under one
 * sealed parent. Each object writes one placeholder int, and its CREATOR reads it back and returns
 * that same object. A value that crosses a Bundle or Intent therefore still compares equal by
 * identity and fits an exhaustive when. Two names, OrderNotExist and OrderCancelled, also exist in
 * PODFlowResult as separate types, so a value of one type never matches the other.
 */
package com.garterio.driver.module_record.proof.pod.photo

import android.os.Parcel
import android.os.Parcelable

sealed class PODConfirmPhotoResult : Parcelable {

    /**
     * Like every object here, it carries no data; the written int only gives the parcel content to
     * read.
     */
    object ProofSuccess : PODConfirmPhotoResult() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<ProofSuccess> {
            override fun createFromParcel(parcel: Parcel): ProofSuccess {
                // Consumes the single int that writeToParcel wrote, keeping the parcel's read
                // position aligned with what was written.
                parcel.readInt()
                // Hands back the singleton, so comparisons against ProofSuccess still hold after
                // unparceling.
                return ProofSuccess
            }

            override fun newArray(size: Int): Array<ProofSuccess?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same encoding as ProofSuccess, so the two cannot be told apart from the bytes alone. The
     * CREATOR that reads the parcel decides which object comes back.
     */
    object StepBack : PODConfirmPhotoResult() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<StepBack> {
            override fun createFromParcel(parcel: Parcel): StepBack {
                parcel.readInt()
                return StepBack
            }

            // Parcelable.Creator contract: returns a typed array of the requested size with every
            // slot set to null.
            override fun newArray(size: Int): Array<StepBack?> {
                return arrayOfNulls(size)
            }
        }
    }

    object RetakePhoto : PODConfirmPhotoResult() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<RetakePhoto> {
            override fun createFromParcel(parcel: Parcel): RetakePhoto {
                parcel.readInt() // Read the dummy value back
                return RetakePhoto
            }

            override fun newArray(size: Int): Array<RetakePhoto?> {
                return arrayOfNulls(size)
            }
        }
    }

    object OrderNotExist : PODConfirmPhotoResult() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<OrderNotExist> {
            override fun createFromParcel(parcel: Parcel): OrderNotExist {
                parcel.readInt() // Read the dummy value back
                return OrderNotExist
            }

            override fun newArray(size: Int): Array<OrderNotExist?> {
                return arrayOfNulls(size)
            }
        }
    }

    object OrderCancelled : PODConfirmPhotoResult() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<OrderCancelled> {
            override fun createFromParcel(parcel: Parcel): OrderCancelled {
                parcel.readInt() // Read the dummy value back
                return OrderCancelled
            }

            override fun newArray(size: Int): Array<OrderCancelled?> {
                return arrayOfNulls(size)
            }
        }
    }
}
