package com.garterio.common_android.apppushnotificationhandling.dialogresult

import android.os.Parcel
import android.os.Parcelable
import com.garterio.lib_common.dialog.push.DialogExtraData

/**
 * What the driver tapped on the cancellation penalty dialog. Every subtype carries whether the
 * driver is penalized, which the handler stores whichever button was tapped.
 */
sealed class CancellationPenaltyDialogExtraData : DialogExtraData() {
    abstract val isPenalized: Boolean

    data class ForPositiveTapped(
        override val notificationUniqueId: String,
        override val isPenalized: Boolean,
        val type: PositiveTappedType,
    ) : CancellationPenaltyDialogExtraData() {
        companion object {
            /** The argument names PushDialogResultListener builds it with. */
            operator fun invoke(notificationUniqueId: String, penalizedStatus: Boolean, elementTappedType: PositiveTappedType) =
                ForPositiveTapped(notificationUniqueId, penalizedStatus, elementTappedType)

            @JvmField val CREATOR: Parcelable.Creator<ForPositiveTapped> = object : Parcelable.Creator<ForPositiveTapped> {
                override fun createFromParcel(parcel: Parcel): ForPositiveTapped = ForPositiveTapped(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    PositiveTappedType.valueOf(parcel.readString()!!),
                )
                override fun newArray(size: Int): Array<ForPositiveTapped?> = arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(notificationUniqueId)
            parcel.writeInt(if (isPenalized) 1 else 0)
            parcel.writeString(type.name)
        }

        override fun describeContents(): Int = 0
    }

    /** The learn-more choice carries the link to open. */
    data class ForNegativeTapped(
        override val notificationUniqueId: String,
        override val isPenalized: Boolean,
        val type: NegativeTappedType,
        val link: String?,
    ) : CancellationPenaltyDialogExtraData() {
        companion object {
            /** The argument names PushDialogResultListener builds it with. */
            operator fun invoke(notificationUniqueId: String, penalizedStatus: Boolean, elementTappedType: NegativeTappedType, redirectLink: String?) =
                ForNegativeTapped(notificationUniqueId, penalizedStatus, elementTappedType, redirectLink)

            @JvmField val CREATOR: Parcelable.Creator<ForNegativeTapped> = object : Parcelable.Creator<ForNegativeTapped> {
                override fun createFromParcel(parcel: Parcel): ForNegativeTapped = ForNegativeTapped(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    NegativeTappedType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                )
                override fun newArray(size: Int): Array<ForNegativeTapped?> = arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(notificationUniqueId)
            parcel.writeInt(if (isPenalized) 1 else 0)
            parcel.writeString(type.name)
            parcel.writeString(link)
        }

        override fun describeContents(): Int = 0
    }

    enum class PositiveTappedType {
        GOT_IT,
        VIEW_ONGOING_ORDER
    }

    enum class NegativeTappedType {
        LEARN_MORE
    }
}
