package com.garterio.driver.main.model

import android.os.Parcel
import android.os.Parcelable
import com.garterio.app_common.tracking.sensor.AppUpdateEvent
import com.garterio.lib_common.dialog.GeneralDialogFragment

data class UpdateData(val updateType: AppUpdateEvent.UpdateType,
                      val minRevision: Int,
                      val maxRevision: Int) : GeneralDialogFragment.ExtraData() {

    // Override method to describe the contents of this object
    override fun describeContents(): Int {
        // Return the appropriate value
        // (typically 0 for most cases)
        return 0
    }

    // Override method to write data to a Parcel object
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write the contents of the UpdateData object to the Parcel object
        dest.writeString(updateType.name)
        // The enum is stored by name, so renaming an UpdateType constant makes valueOf throw on
        // parcels written before the rename.
        dest.writeInt(minRevision)
        dest.writeInt(maxRevision)
    }


    /**
     * Android finds the Parcelable factory through a static field named CREATOR, so this companion
     * must keep that name; renaming it breaks unparceling at runtime.
     */
    companion object CREATOR : Parcelable.Creator<UpdateData> {
        override fun createFromParcel(parcel: Parcel): UpdateData {
            // Reads must follow the write order exactly: enum name, then minRevision, then
            // maxRevision. Swapping the two ints would silently exchange them.
            return UpdateData(
                updateType = AppUpdateEvent.UpdateType.valueOf(parcel.readString()!!),
                minRevision = parcel.readInt(),
                maxRevision = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UpdateData?> {
            return arrayOfNulls(size)
        }
    }
}
