/*
 * Models the outcome of taking a photo as one of four parcelable cases: cancelled, success with a
 * temporary photo URI string, failure carrying an exception, and permission denied. Each case
 * writes its own payload and has its own CREATOR, which reads the fields back in the order they
 * were written. The two singleton cases write only a placeholder int, so reading one back restores
 * the same object.
 */
package com.garterio.driver.module_record.proof.takephoto

import android.os.Parcel
import android.os.Parcelable

/**
 * writeToParcel stores only the case's own fields and no tag naming the case, so the reader must
 * pick the matching subclass CREATOR.
 */
sealed class TakePhotoResult : Parcelable {
    object Cancel : TakePhotoResult() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents() = 0

        // Only a marker int is written, so reading it back yields the singleton.
        @JvmField
        val CREATOR: Parcelable.Creator<Cancel> =
            object : Parcelable.Creator<Cancel> {
                override fun createFromParcel(parcel: Parcel): Cancel {
                    parcel.readInt()
                    return Cancel
                }
                override fun newArray(size: Int): Array<Cancel?> = arrayOfNulls(size)
            }
    }

    data class Success(
        val tempPhotoUri: String
    ) : TakePhotoResult() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(tempPhotoUri)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Success> =
                object : Parcelable.Creator<Success> {
                    // The URI comes from a non-null property, so the !! relies on reading at the
                    // same position where writeString stored it.
                    override fun createFromParcel(parcel: Parcel): Success = Success(parcel.readString()!!)
                    override fun newArray(size: Int): Array<Success?> = arrayOfNulls(size)
                }
        }
    }

    data class Error(val exception: Exception) : TakePhotoResult() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The exception goes through Java serialization, so its class and everything it
            // references must be serializable for the write to succeed.
            dest.writeSerializable(exception)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Error> =
                object : Parcelable.Creator<Error> {
                    // readSerializable returns a Serializable, which is cast back to the Exception
                    // type that was written.
                    override fun createFromParcel(parcel: Parcel): Error = Error(parcel.readSerializable() as Exception)
                    override fun newArray(size: Int): Array<Error?> = arrayOfNulls(size)
                }
        }
    }

    object PermissionDenied : TakePhotoResult() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents() = 0

        // Only a marker int is written, so reading it back yields the singleton.
        @JvmField
        val CREATOR: Parcelable.Creator<PermissionDenied> =
            object : Parcelable.Creator<PermissionDenied> {
                override fun createFromParcel(parcel: Parcel): PermissionDenied {
                    parcel.readInt()
                    return PermissionDenied
                }
                override fun newArray(size: Int): Array<PermissionDenied?> = arrayOfNulls(size)
            }
    }
}
