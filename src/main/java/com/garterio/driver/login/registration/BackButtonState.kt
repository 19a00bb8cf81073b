/*
 * A parcelable back-button behaviour that is stored by constant name. writeToParcel writes name
 * and the creator rebuilds the value with valueOf, so renaming a constant breaks restoring a
 * parcel written under the old name. A null string makes restoring throw.
 */
package com.garterio.driver.login.registration

import android.os.Parcel
import android.os.Parcelable

enum class BackButtonState : Parcelable {
    NONE,
    HISTORY_BACK,
    FINISH_ACTIVITY,
    ;

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BackButtonState> = BackButtonStateCreator()
    }

    class BackButtonStateCreator : Parcelable.Creator<BackButtonState> {
        override fun createFromParcel(parcel: Parcel): BackButtonState =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<BackButtonState?> =
            arrayOfNulls(size)
    }
}
