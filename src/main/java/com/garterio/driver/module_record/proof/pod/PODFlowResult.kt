/*
 * Defines the fixed set of outcomes that a flow can end with, as Parcelable singletons that can be
 * put in a Bundle or Intent. Each object writes one int placeholder, and its CREATOR reads that
 * int back and returns the same object instance. A value read from a parcel therefore still
 * matches its object by identity in a when over the sealed hierarchy. ProofCompleted groups three
 * outcomes under one sealed parent, so a single is-check covers any of them.
 */
package com.garterio.driver.module_record.proof.pod

import android.os.Parcel
import android.os.Parcelable

sealed class PODFlowResult: Parcelable {
    object OrderCancelled : PODFlowResult() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The objects hold no state, so one int is written only so that the parcel has content.
         * createFromParcel must consume exactly that one int, or later reads from the same parcel
         * would start at the wrong position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<OrderCancelled> {
            override fun createFromParcel(parcel: Parcel): OrderCancelled {
                parcel.readInt() // Read the dummy value back
                // Returns the existing singleton rather than building a copy, so == and when
                // branches keep working after the value has been unparceled.
                return OrderCancelled
            }

            // Required by Parcelable.Creator for typed arrays; the slots stay null until they are
            // filled.
            override fun newArray(size: Int): Array<OrderCancelled?> {
                return arrayOfNulls(size)
            }
        }
    }

    object OrderNotExist : PODFlowResult() {
        override fun describeContents(): Int {
            return 0
        }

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

    object FlowCancelled : PODFlowResult() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<FlowCancelled> {
            override fun createFromParcel(parcel: Parcel): FlowCancelled {
                parcel.readInt() // Read the dummy value back
                return FlowCancelled
            }

            override fun newArray(size: Int): Array<FlowCancelled?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Nested sealed parent: a caller can check "is ProofCompleted" to match Photo, Signature or
     * FailedReason at once, or match each one separately.
     */
    sealed class ProofCompleted : PODFlowResult() {
        object Photo : ProofCompleted() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            @Suppress("unused")
            val CREATOR = object : Parcelable.Creator<Photo> {
                override fun createFromParcel(parcel: Parcel): Photo {
                    parcel.readInt() // Read the dummy value back
                    return Photo
                }

                override fun newArray(size: Int): Array<Photo?> {
                    return arrayOfNulls(size)
                }
            }
        }

        object Signature : ProofCompleted() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            @Suppress("unused")
            val CREATOR = object : Parcelable.Creator<Signature> {
                override fun createFromParcel(parcel: Parcel): Signature {
                    parcel.readInt() // Read the dummy value back
                    return Signature
                }

                override fun newArray(size: Int): Array<Signature?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Despite its name, this outcome sits under ProofCompleted, so any check for
         * ProofCompleted also matches it.
         */
        object FailedReason : ProofCompleted() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            @Suppress("unused")
            val CREATOR = object : Parcelable.Creator<FailedReason> {
                override fun createFromParcel(parcel: Parcel): FailedReason {
                    parcel.readInt() // Read the dummy value back
                    return FailedReason
                }

                override fun newArray(size: Int): Array<FailedReason?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
