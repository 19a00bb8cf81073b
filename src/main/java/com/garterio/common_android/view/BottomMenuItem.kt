/*
 * An immutable entry for a bottom menu that can be passed through a Parcel. It implements
 * Parcelable by hand, so writeToParcel and CREATOR.createFromParcel must handle the seven fields
 * in the same order and with matching types.
 */
package com.garterio.common_android.view

import android.os.Parcel
import android.os.Parcelable
import com.garterio.app_common.R

data class BottomMenuItem(
    val tag: String,
    val title: String,
    val content: String = "",
    val iconId: Int,
    val iconColor: Int = R.color.color_main,
    val badge: String? = null,
    val clickable: Boolean = true
) : Parcelable {

    /**
     * Fields are written in constructor order. The read side relies on that order alone, so adding
     * or reordering a field means changing both methods together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tag)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeInt(iconId)
        parcel.writeInt(iconColor)
        parcel.writeString(badge)
        // The Boolean travels as an Int. On the read side any non-zero value becomes true.
        parcel.writeInt(if(clickable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BottomMenuItem> {
        /**
         * tag, title and content are asserted non-null with `!!`. badge is read as it is, so a
         * null badge round-trips as null.
         */
        override fun createFromParcel(parcel: Parcel): BottomMenuItem {
            return BottomMenuItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BottomMenuItem?> {
            return arrayOfNulls(size)
        }
    }
}
