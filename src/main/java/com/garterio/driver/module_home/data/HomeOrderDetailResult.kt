/*
 * Defines the closed set of results of the home order-detail flow, each of which can be written to
 * and read back from an Android Parcel. Each subtype writes its fields in a fixed order in
 * writeToParcel, and its CREATOR reads them back in that same order, so the two must always change
 * together. The nested cannot-view reason is stored as a Parcelable, the top-up result as a
 * Serializable, and the snack bar type by its enum name. The optional sticker recommendation is
 * preceded by an int flag that says whether it is present.
 */
package com.garterio.driver.module_home.data

import android.os.Parcel
import android.os.Parcelable
import com.garterio.common_android.data.TopUpResult
import com.garterio.driver.module_home.entity.CanViewOrderOutput
import com.garterio.global.driver.common.enums.SnackBarType

sealed class HomeOrderDetailResult : Parcelable {
    /**
     * Because this is an object, createFromParcel hands back the single existing instance, so no
     * state is rebuilt from the parcel.
     */
    object PendingDeposit : HomeOrderDetailResult() {
        @JvmField
        val CREATOR: Parcelable.Creator<PendingDeposit> = object : Parcelable.Creator<PendingDeposit> {
            override fun createFromParcel(parcel: Parcel): PendingDeposit {
                // Skip the placeholder value written by writeToParcel
                parcel.readInt()
                return PendingDeposit
            }

            override fun newArray(size: Int): Array<PendingDeposit?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // If this write is removed, the readInt in createFromParcel must be removed too, or
            // the reader would consume bytes that belong to whatever follows in the parcel.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    data class SettleBalance(val topUpResult: TopUpResult) : HomeOrderDetailResult() {
        companion object CREATOR : Parcelable.Creator<SettleBalance> {
            override fun createFromParcel(parcel: Parcel): SettleBalance {
                // The cast throws if the stored value is null or of another type, because
                // topUpResult is non-null.
                return SettleBalance(parcel.readSerializable() as TopUpResult)
            }

            override fun newArray(size: Int): Array<SettleBalance?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(topUpResult)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    data class CannotViewOrder(
        val orderUuid: String,
        val reason: CanViewOrderOutput.CannotView
    ) : HomeOrderDetailResult() {
        companion object CREATOR : Parcelable.Creator<CannotViewOrder> {
            override fun createFromParcel(parcel: Parcel): CannotViewOrder {
                // The fields are read in write order, uuid first and then reason. Each !! throws
                // if that value was null. CannotViewOrder's class loader is used to resolve the
                // reason's concrete class.
                return CannotViewOrder(
                    parcel.readString()!!,
                    parcel.readParcelable(CannotViewOrder::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<CannotViewOrder?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(orderUuid)
            parcel.writeParcelable(reason, flags)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    data class CannotTakeOrderFromDelayComm(
        val message: String,
        val snackBarType: SnackBarType
    ) : HomeOrderDetailResult() {
        companion object CREATOR : Parcelable.Creator<CannotTakeOrderFromDelayComm> {
            override fun createFromParcel(parcel: Parcel): CannotTakeOrderFromDelayComm {
                return CannotTakeOrderFromDelayComm(
                    parcel.readString()!!,
                    SnackBarType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<CannotTakeOrderFromDelayComm?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(message)
            parcel.writeString(snackBarType.name)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    data class SignQuitSuccess(
        val orderUuid: String,
        val winDriverSelectionStickerRecommendation: WinDriverSelectionStickerRecommendation?
    ) : HomeOrderDetailResult(){
        /**
         * This is written and read without class information, so only SignQuitSuccess's own
         * CREATOR can rebuild it from a parcel.
         */
        data class WinDriverSelectionStickerRecommendation(
            val scheduleUrl: String,
            val gracePeriodInterval: Long
        ): Parcelable {
            companion object CREATOR : Parcelable.Creator<WinDriverSelectionStickerRecommendation> {
                override fun createFromParcel(parcel: Parcel): WinDriverSelectionStickerRecommendation {
                    return WinDriverSelectionStickerRecommendation(
                        parcel.readString()!!,
                        parcel.readLong()
                    )
                }

                override fun newArray(size: Int): Array<WinDriverSelectionStickerRecommendation?> {
                    return arrayOfNulls(size)
                }
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(scheduleUrl)
                parcel.writeLong(gracePeriodInterval)
            }

            override fun describeContents(): Int {
                return 0
            }
        }

        companion object CREATOR : Parcelable.Creator<SignQuitSuccess> {
            override fun createFromParcel(parcel: Parcel): SignQuitSuccess {
                return SignQuitSuccess(
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else WinDriverSelectionStickerRecommendation.createFromParcel(
                        parcel
                    )
                )
            }

            override fun newArray(size: Int): Array<SignQuitSuccess?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(orderUuid)
            // For a null recommendation the layout is uuid, 0. For a present one it is uuid, 1,
            // scheduleUrl, gracePeriodInterval. The reader relies on this exact sequence.
            if (winDriverSelectionStickerRecommendation == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // This calls the nested writeToParcel directly rather than writeParcelable, so no
                // class name is written. That matches the direct createFromParcel call on the read
                // side.
                winDriverSelectionStickerRecommendation.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }
    }
}
