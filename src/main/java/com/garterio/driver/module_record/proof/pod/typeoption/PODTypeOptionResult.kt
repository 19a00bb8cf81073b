/*
 * Lists the four choices a POD type option step can return and makes them Parcelable. CREATOR
 * turns the stored name back into the matching constant.
 */
package com.garterio.driver.module_record.proof.pod.typeoption

import android.os.Parcel
import android.os.Parcelable

enum class PODTypeOptionResult : Parcelable {
    PHOTO_OPTION,
    SIGNATURE_OPTION,
    GO_BACK,
    CANCEL;

    // Constants are parcelled by name.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    class TypeOptionCreator : Parcelable.Creator<PODTypeOptionResult> {
        /**
         * A null string throws NullPointerException here, and a name that matches no constant
         * makes valueOf throw IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel): PODTypeOptionResult = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<PODTypeOptionResult?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PODTypeOptionResult> = TypeOptionCreator()
    }

}
