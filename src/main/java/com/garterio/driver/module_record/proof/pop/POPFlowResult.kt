/*
 * Models the results a POP flow can end with as stateless singletons, each implementing Parcelable
 * by hand. writeToParcel stores a single int marker, and the matching creator reads that int back
 * and hands out the same object. Because the hierarchy is sealed, a when over POPFlowResult covers
 * these five objects exhaustively.
 */
package com.garterio.driver.module_record.proof.pop

import android.os.Parcel
import android.os.Parcelable

sealed class POPFlowResult : Parcelable {

    /**
     * Nesting Photo and FailedReason under one sealed parent lets callers match ProofCompleted to
     * handle both completed cases in one branch.
     */
    sealed class ProofCompleted : POPFlowResult() {
        object Photo : ProofCompleted() {
            class PhotoCreator : Parcelable.Creator<Photo> {
                /**
                 * Returns the existing singleton rather than a new instance, so equality and
                 * identity checks still hold after a round trip; apply is used only to consume the
                 * marker.
                 */
                override fun createFromParcel(parcel: Parcel): Photo = Photo.apply {
                    parcel.readInt()
                }

                override fun newArray(size: Int): Array<Photo?> = arrayOfNulls(size)
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // The constant 1 carries no data, but exactly one readInt in the creator must pair
                // with it so that later reads from the same parcel stay aligned.
                dest.writeInt(1)
            }

            override fun describeContents(): Int = 0

            @JvmField
            val CREATOR: Parcelable.Creator<Photo> = PhotoCreator()
        }

        object FailedReason : ProofCompleted() {
            class FailedReasonCreator : Parcelable.Creator<FailedReason> {
                override fun createFromParcel(parcel: Parcel): FailedReason = FailedReason.apply {
                    parcel.readInt()
                }

                override fun newArray(size: Int): Array<FailedReason?> = arrayOfNulls(size)
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // Adding a field to this object would need a matching read in FailedReasonCreator,
                // in the same order as it is written.
                dest.writeInt(1)
            }

            override fun describeContents(): Int = 0

            @JvmField
            val CREATOR: Parcelable.Creator<FailedReason> = FailedReasonCreator()
        }
    }


    object OrderCancelled : POPFlowResult() {
        class OrderCancelledCreator : Parcelable.Creator<OrderCancelled> {
            override fun createFromParcel(parcel: Parcel): OrderCancelled = OrderCancelled.apply {
                parcel.readInt()
            }

            override fun newArray(size: Int): Array<OrderCancelled?> = arrayOfNulls(size)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<OrderCancelled> = OrderCancelledCreator()
    }

    object FlowCancelled : POPFlowResult() {
        class FlowCancelledCreator : Parcelable.Creator<FlowCancelled> {
            override fun createFromParcel(parcel: Parcel): FlowCancelled = FlowCancelled.apply {
                parcel.readInt()
            }

            /**
             * Returns an array of nulls of the requested size; the creator never fills the slots
             * itself.
             */
            override fun newArray(size: Int): Array<FlowCancelled?> = arrayOfNulls(size)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<FlowCancelled> = FlowCancelledCreator()
    }

    object OrderNotExist : POPFlowResult() {
        class OrderNotExistCreator : Parcelable.Creator<OrderNotExist> {
            override fun createFromParcel(parcel: Parcel): OrderNotExist = OrderNotExist.apply {
                parcel.readInt()
            }

            override fun newArray(size: Int): Array<OrderNotExist?> = arrayOfNulls(size)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<OrderNotExist> = OrderNotExistCreator()
    }
}
