/*
 * Sealed result data describes how a user responded to an order-edit dialog, and every case
 * carries the order's UUID. Each case writes its fields to a Parcel as strings in a fixed order.
 * Its CREATOR reads them back in that same order, so the two sides must stay in step. Enum values
 * travel by their name and are rebuilt with valueOf.
 */
package com.garterio.common_android.apppushnotificationhandling.dialogresult

import android.os.Parcel
import android.os.Parcelable
import com.garterio.lib_common.dialog.push.DialogExtraData

sealed class OrderEditByUserDialogExtraData : DialogExtraData() {
    /**
     * Declared on the sealed parent so a holder of any case can read the order id without checking
     * which case it has.
     */
    abstract val orderUUID: String

    data class ForPositiveTapped(
        override val notificationUniqueId: String,
        override val orderUUID: String,
        val type: PositiveTappedType,
        val msg: String?,
    ) : OrderEditByUserDialogExtraData() {
        companion object {
            /** The argument names PushDialogResultListener builds it with. */
            operator fun invoke(notificationUniqueId: String, orderUUID: String, elementTappedType: PositiveTappedType, analyticLog: String?) =
                ForPositiveTapped(notificationUniqueId, orderUUID, elementTappedType, analyticLog)

            @JvmField val CREATOR: Parcelable.Creator<ForPositiveTapped> = object : Parcelable.Creator<ForPositiveTapped> {
                // Reads the values in the order writeToParcel writes them: id, order UUID, type
                // name, then msg. The first three must be non-null. Renaming a PositiveTappedType
                // constant makes valueOf throw IllegalArgumentException on parcels written under
                // the old name.
                override fun createFromParcel(parcel: Parcel): ForPositiveTapped = ForPositiveTapped(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    PositiveTappedType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                )
                override fun newArray(size: Int): Array<ForPositiveTapped?> = arrayOfNulls(size)
            }
        }

        /**
         * msg may be null because writeString accepts null and readString returns it as null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(notificationUniqueId)
            parcel.writeString(orderUUID)
            parcel.writeString(type.name)
            parcel.writeString(msg)
        }

        /**
         * Returns 0 because the parcel holds only strings and no file descriptors.
         */
        override fun describeContents(): Int = 0
    }

    data class ForNegativeTapped(
        override val notificationUniqueId: String,
        override val orderUUID: String,
        val type: NegativeTappedType,
    ) : OrderEditByUserDialogExtraData() {
        /**
         * Calls that name elementTappedType resolve to this invoke, since the constructor has no
         * parameter by that name.
         */
        companion object {
            /** The argument names PushDialogResultListener builds it with. */
            operator fun invoke(notificationUniqueId: String, orderUUID: String, elementTappedType: NegativeTappedType) =
                ForNegativeTapped(notificationUniqueId, orderUUID, elementTappedType)

            @JvmField val CREATOR: Parcelable.Creator<ForNegativeTapped> = object : Parcelable.Creator<ForNegativeTapped> {
                // Reads three non-null strings in write order, with no message field.
                override fun createFromParcel(parcel: Parcel): ForNegativeTapped = ForNegativeTapped(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    NegativeTappedType.valueOf(parcel.readString()!!),
                )
                override fun newArray(size: Int): Array<ForNegativeTapped?> = arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(notificationUniqueId)
            parcel.writeString(orderUUID)
            parcel.writeString(type.name)
        }

        override fun describeContents(): Int = 0
    }

    data class ForCancelled(
        override val notificationUniqueId: String,
        override val orderUUID: String,
        val type: CancelledType,
        val errMsg: String?,
    ) : OrderEditByUserDialogExtraData() {
        /**
         * invoke maps analyticLog onto errMsg. For example, passing elementTappedType =
         * CancelledType.SERVER_ERROR and analyticLog = null gives type SERVER_ERROR and errMsg
         * null.
         */
        companion object {
            /** The argument names PushDialogResultListener builds it with. */
            operator fun invoke(notificationUniqueId: String, orderUUID: String, elementTappedType: CancelledType, analyticLog: String?) =
                ForCancelled(notificationUniqueId, orderUUID, elementTappedType, analyticLog)

            @JvmField val CREATOR: Parcelable.Creator<ForCancelled> = object : Parcelable.Creator<ForCancelled> {
                override fun createFromParcel(parcel: Parcel): ForCancelled = ForCancelled(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    CancelledType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                )
                override fun newArray(size: Int): Array<ForCancelled?> = arrayOfNulls(size)
            }
        }

        /**
         * errMsg is written last and may be null, matching the nullable final read in CREATOR.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(notificationUniqueId)
            parcel.writeString(orderUUID)
            parcel.writeString(type.name)
            parcel.writeString(errMsg)
        }

        override fun describeContents(): Int = 0
    }

    /**
     * These enums are parcelled by name rather than ordinal, so reordering constants is harmless
     * but renaming them is not.
     */
    enum class CancelledType {
        ORDER_ERROR,
        SERVER_ERROR,
        EXCEEDED_MAX_FAILURE_RETRY_ERROR
    }

    enum class PositiveTappedType {
        ACCEPT_ORDER_EDIT,
        VIEW_ORDER
    }

    enum class NegativeTappedType {
        CANCEL_ORDER,
        DISMISS
    }
}
