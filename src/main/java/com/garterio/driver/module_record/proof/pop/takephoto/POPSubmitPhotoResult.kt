/*
 * Models the results a POP photo submission step can report as stateless, hand-written Parcelable
 * singletons. Each one writes a single int marker in writeToParcel, and its creator reads that int
 * and returns the same object instead of building a new one. Since the class is sealed, a when
 * over POPSubmitPhotoResult covers all five objects without an else branch.
 */
package com.garterio.driver.module_record.proof.pop.takephoto

import android.os.Parcel
import android.os.Parcelable

sealed class POPSubmitPhotoResult : Parcelable {
    object SubmitPhotoSuccess : POPSubmitPhotoResult() {
        class SubmitPhotoSuccessCreator : Parcelable.Creator<SubmitPhotoSuccess> {
            /**
             * Consuming the marker keeps the parcel position where a matching writeToParcel left
             * it; the object itself is returned unchanged.
             */
            override fun createFromParcel(parcel: Parcel): SubmitPhotoSuccess = SubmitPhotoSuccess.apply {
                parcel.readInt()
            }

            override fun newArray(size: Int): Array<SubmitPhotoSuccess?> = arrayOfNulls(size)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The written value is never checked on reading, so any int would do, but removing
            // this write without removing the readInt would shift later reads.
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<SubmitPhotoSuccess> = SubmitPhotoSuccessCreator()
    }

    object ContinueUnableToPickUp : POPSubmitPhotoResult() {
        class ContinueUnableToPickUpCreator : Parcelable.Creator<ContinueUnableToPickUp> {
            /**
             * Unparcelling yields the same ContinueUnableToPickUp instance, so comparing results
             * with == or is works across a round trip.
             */
            override fun createFromParcel(parcel: Parcel): ContinueUnableToPickUp = ContinueUnableToPickUp.apply {
                parcel.readInt()
            }

            override fun newArray(size: Int): Array<ContinueUnableToPickUp?> = arrayOfNulls(size)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<ContinueUnableToPickUp> = ContinueUnableToPickUpCreator()
    }

    object StepBack : POPSubmitPhotoResult() {
        class StepBackCreator : Parcelable.Creator<StepBack> {
            override fun createFromParcel(parcel: Parcel): StepBack = StepBack.apply {
                parcel.readInt()
            }

            /**
             * arrayOfNulls leaves every slot null; callers filling the array must supply the
             * StepBack instance themselves.
             */
            override fun newArray(size: Int): Array<StepBack?> = arrayOfNulls(size)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<StepBack> = StepBackCreator()
    }

    object OrderCancelled : POPSubmitPhotoResult() {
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

    object OrderNotExist : POPSubmitPhotoResult() {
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

        /**
         * This OrderNotExist is a separate type from POPFlowResult.OrderNotExist, so a value of
         * one is never matched by a check on the other.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OrderNotExist> = OrderNotExistCreator()
    }
}
