/*
 * Wraps one cash-out limit as a Parcelable by handing both writing and reading to
 * BankAccountLimitBean, so its parcel layout is exactly that bean's layout.
 */
package com.garterio.app_common.entity

import android.os.Parcel
import android.os.Parcelable

data class BankAccountConfigBean(
    val cashoutLimit: BankAccountLimitBean = BankAccountLimitBean()
):Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        cashoutLimit.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BankAccountConfigBean> {
        override fun createFromParcel(parcel: Parcel): BankAccountConfigBean {
            // This read must consume exactly what cashoutLimit.writeToParcel wrote.
            return BankAccountConfigBean(BankAccountLimitBean.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<BankAccountConfigBean?> {
            return arrayOfNulls(size)
        }
    }
}
