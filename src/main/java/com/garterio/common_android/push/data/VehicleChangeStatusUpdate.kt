/*
 * Holds the data of one vehicle change status push message, decoded with kotlinx.serialization as
 * a subtype of PushObject.PushData, where its class serial name marks the type in polymorphic
 * form.
 */
package com.garterio.common_android.push.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("vehicle_change_status_update")
data class VehicleChangeStatusUpdate(
    @JvmField
    @SerialName("body")
    val body: String = "",
    @SerialName("request_vehicle_plate")
    val requestVehiclePlate: String = "",
    @JvmField
    @SerialName("request_type")
    val requestType: String = "",
    @JvmField
    @SerialName("id")
    val id: Int = 0,
    @SerialName("reject_reason")
    val rejectReason: String = "",
    @JvmField
    @SerialName("from_vehicle_plate")
    val fromVehiclePlate: String = "",
    @JvmField
    @SerialName("title")
    val title: String = "",
    @JvmField
    @SerialName("request_vehicle_type_id")
    val requestVehicleTypeId: Int = 0,
    @JvmField
    @SerialName("language")
    val language: String = "",
    @JvmField
    @SerialName("from_vehicle_type_id")
    val fromVehicleTypeId: Int = 0,
    @JvmField
    @SerialName("van_driver_id")
    val vanDriverId: Int = 0,
    @JvmField
    @SerialName("request_reason")
    val requestReason: Int = 0,
    @SerialName("status")
    val status: Int = 0,
    @SerialName("request_vehicle_type")
    val requestVehicleType: String? = ""
) : PushObject.PushData()
