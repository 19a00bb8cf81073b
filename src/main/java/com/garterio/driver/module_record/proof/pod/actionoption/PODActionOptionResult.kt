/*
 * Three-way choice result that is parceled by constant name, so renaming a constant breaks reading
 * it back.
 */
package com.garterio.driver.module_record.proof.pod.actionoption

import android.os.Parcel
import android.os.Parcelable

enum class PODActionOptionResult : Parcelable {
    PROOF_SUCCESS_OPTION,
    PROOF_FAIL_OPTION,
    CANCEL;

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PODActionOptionResult> {
            // valueOf throws if the name is unknown, and the !! throws if the parcel held a null
            // string.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<PODActionOptionResult>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) = with(dest) { writeString(name) }
}
