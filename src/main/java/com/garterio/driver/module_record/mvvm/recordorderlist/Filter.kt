/*
 * Tab filter for the order record list. Each constant carries an integer status and is parcelled
 * by its name, and CREATOR restores it with valueOf.
 */
package com.garterio.driver.module_record.mvvm.recordorderlist

import android.os.Parcel
import android.os.Parcelable

enum class Filter(val status: Int) : Parcelable {
    ON_GOING(1), COMPLETED(2), CANCELLED(3);

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Filter> {
            // Throws if the parcel holds a null string or a name that is not one of the three
            // constants.
            override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<Filter>(size)
        }
    }
}
