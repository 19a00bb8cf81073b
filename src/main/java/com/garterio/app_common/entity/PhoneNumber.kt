/*
 * Holds a phone number and its expiry text, which Gson reads from phone_number and expire_at. A
 * hand-written Parcelable passes them between Android components.
 */
package com.garterio.app_common.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PhoneNumber(
    @SerializedName("phone_number") var phoneNumber: String? = null,
    @SerializedName("expire_at") var expiredTime: String? = null
) : Parcelable {
  
  override fun describeContents(): Int = 0
  
  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Write order must match the reads in createFromParcel: number first, then expiry.
    dest.writeString(phoneNumber)
    dest.writeString(expiredTime)
  }
  
  class Creator : Parcelable.Creator<PhoneNumber> {
    override fun createFromParcel(parcel: Parcel): PhoneNumber {
      return PhoneNumber(parcel.readString(), parcel.readString())
    }
    
    override fun newArray(size: Int): Array<PhoneNumber?> = arrayOfNulls(size)
  }
  
  companion object {
    /**
     * JvmField exposes CREATOR as a static field, which Android looks up to rebuild instances.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<PhoneNumber> = Creator()
  }
}
