/*
 * Carries one minimum amount as a Long, parcelled as a single long. createFromParcel must read
 * fields in the order writeToParcel writes them, so any added field needs matching changes in
 * both.
 */
package com.garterio.app_common.entity

import android.os.Parcel
import android.os.Parcelable

data class BankAccountLimitBean(
    val min: Long = 0,
):Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(min)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BankAccountLimitBean> {
        override fun createFromParcel(parcel: Parcel): BankAccountLimitBean {
            return BankAccountLimitBean(parcel.readLong())
        }

        override fun newArray(size: Int): Array<BankAccountLimitBean?> {
            return arrayOfNulls(size)
        }
    }
}
