/*
 * Gson fills these two nullable strings from the phone_number and expire_at JSON keys; @Parcelize
 * generates the parcel code.
 */
package com.garterio.driver.module_record.mvp.model.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhoneNumber(
    @SerializedName("phone_number")
    var phoneNumber: String? = null,
    @SerializedName("expire_at")
    var expiredTime: String? = null
): Parcelable
