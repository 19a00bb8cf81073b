/*
 * Carries a policy title and its HTML content between components as a Parcelable, stored as two
 * strings.
 */
package com.garterio.driver.main.privacy_policy

import android.os.Parcel
import android.os.Parcelable

data class PrivacyPolicyData(
    val title: String,
    val content: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrivacyPolicyData> {
        override fun createFromParcel(parcel: Parcel): PrivacyPolicyData {
            // Reads the strings in the same order writeToParcel writes them; a null string makes
            // the !! throw.
            return PrivacyPolicyData(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PrivacyPolicyData?> {
            return arrayOfNulls(size)
        }
    }
}
