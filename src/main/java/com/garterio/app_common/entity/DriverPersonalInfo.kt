/*
 * Holds a driver's profile and vehicle data as a Parcelable. Its document section is a sealed
 * choice between hiding documents and showing a list of named URLs.
 */
package com.garterio.app_common.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DriverPersonalInfo(
    val driverId: Int,
    val phoneNo: String,
    val lastName: String,
    val firstName: String,
    val idCard: String,
    val emergencyContact: String,
    val emergencyPhoneNo: String,
    val physicsVehicleName: String,
    val licensePlate: String,
    val physicsVehicleId: Int,
    val documentInfo: DocumentInfoItem
): Parcelable {
    /**
     * Because the class is sealed, a when over NotDisplay and Display covers every case without an
     * else branch.
     */
    sealed class DocumentInfoItem : Parcelable {
        @Parcelize
        object NotDisplay : DocumentInfoItem()

        @Parcelize
        data class Display(
            val documents: List<DocumentItem>
        ) : DocumentInfoItem() {
            @Parcelize
            data class DocumentItem(
                val url: String,
                val name: String
            ): Parcelable
        }
    }

}
