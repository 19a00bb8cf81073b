/*
 * Holds the decoded reply to a vehicle change request: the outer class carries the DapiResponse
 * code and message, and the nested class carries the request details.
 */
package com.garterio.global.driver.remote.dapi.vehicle

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a reply missing ret, msg or data still decodes; ret uses its
 * property name as its JSON key.
 */
@Serializable
class VehicleChangeStatusRawResponse(
    override val ret: Int = 0,
    @SerialName("msg")
    override val msg: String = "",
    @SerialName("data")
    val data: VehicleRawInfo = VehicleRawInfo(),
) : DapiResponse {
    /**
     * Every field is nullable with a null default, so absent keys decode as null.
     */
    @Serializable
    data class VehicleRawInfo(
        @SerialName("id")
        val id: Int? = null,
        @SerialName("to_vehicle_type_id")
        val vehicleTypeId: Int? = null,
        @SerialName("to_vehicle_type_name")
        val vehicleType: String? = null,
        @SerialName("to_vehicle_plate")
        val vehiclePlate: String? = null,
        @SerialName("request_status")
        val status: Int? = null,
        @SerialName("reject_code")
        val rejectCode: Int? = null,
        @SerialName("reject_reason")
        val rejectReason: String? = null,
        @SerialName("submitted_date")
        val submittedDate: String? = null,
    )
}
