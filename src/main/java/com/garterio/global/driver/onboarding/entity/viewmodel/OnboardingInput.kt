/*
 * Carries one onboarding screen's settings between Android components by writing its fields into a
 * Parcel and rebuilding them through the CREATOR companion. The item enum travels by its name and
 * each boolean as an int.
 */
package com.garterio.global.driver.onboarding.entity.viewmodel

import android.os.Parcel
import android.os.Parcelable
import com.garterio.app_common.entity.LeftButtonType
import com.garterio.global.driver.common.entity.OnboardingItem

data class OnboardingInput(
    val onboardingItem: OnboardingItem,
    val leftButtonType: LeftButtonType,
    val isShowTitle: Boolean,
    val isShowSecondaryButton: Boolean,
    val fromSource: String,
    val exitAnimationRes: Int,
    val showSuccessIn: String,
) : Parcelable {
    /**
     * The write order here must match the read order in createFromParcel field for field. Each
     * flag is stored as 1 for true and 0 for false.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(onboardingItem.name)
        dest.writeParcelable(leftButtonType, flags)
        dest.writeInt(if (isShowTitle) 1 else 0)
        dest.writeInt(if (isShowSecondaryButton) 1 else 0)
        dest.writeString(fromSource)
        dest.writeInt(exitAnimationRes)
        dest.writeString(showSuccessIn)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OnboardingInput> {
        /**
         * A null string read back throws at its non-null assertion. An item name that matches no
         * OnboardingItem constant makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): OnboardingInput {
            return OnboardingInput(
                onboardingItem = OnboardingItem.valueOf(parcel.readString()!!),
                leftButtonType = parcel.readParcelable<LeftButtonType>(OnboardingInput::class.java.classLoader)!!,
                isShowTitle = parcel.readInt() != 0,
                isShowSecondaryButton = parcel.readInt() != 0,
                fromSource = parcel.readString()!!,
                exitAnimationRes = parcel.readInt(),
                showSuccessIn = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<OnboardingInput?> = arrayOfNulls(size)
    }
}
