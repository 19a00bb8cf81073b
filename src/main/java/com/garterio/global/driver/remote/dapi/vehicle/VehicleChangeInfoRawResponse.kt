/*
 * Describes the JSON body of a vehicle-change info response for kotlinx.serialization. It carries
 * the ret and msg fields required by DapiResponse, plus a data payload with the driver's details,
 * a vehicle-change request and the uploaded documents. Every property has a default, so a missing
 * key decodes to 0, an empty string or null instead of failing.
 */
package com.garterio.global.driver.remote.dapi.vehicle

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because data defaults to an all-null VehicleChangeInfoRawData, callers can read data's fields
 * without first checking data itself for null.
 */
@Serializable
class VehicleChangeInfoRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: VehicleChangeInfoRawData = VehicleChangeInfoRawData()
) : DapiResponse {

    /**
     * Any field may be null, so each one needs checking before use. The request itself is read
     * from the "vehicle_change_data" key.
     */
    @Serializable
    data class VehicleChangeInfoRawData(
        @SerialName("driver_id")
        val driverId: Int? = null,
        val tel: String? = null,
        @SerialName("name_xing")
        val lastName: String? = null,
        @SerialName("name_ming")
        val firstName: String? = null,
        @SerialName("id_card")
        val idCard: String? = null,
        @SerialName("emergency_contact")
        val emergencyContact: String? = null,
        @SerialName("emergency_phone_no")
        val emergencyPhoneNo: String? = null,
        @SerialName("vehicle_change_data")
        val vehicleInfo: VehicleRawInfo? = null,
        @SerialName("license_plate")
        val licensePlate: String? = null,
        @SerialName("physics_vehicle_name")
        val physicsVehicleName: String? = null,
        @SerialName("physics_vehicle_id")
        val physicsVehicleId: Int? = null,
        @SerialName("vehicle_change_enabled")
        val vehicleChangeEnabled: Boolean? = null,
        @SerialName("submitted_documents")
        val submittedDocuments: List<SubmittedDocumentRawData>? = null
    )

    /**
     * The "to_" keys describe the target vehicle. The status and reject codes stay raw integers,
     * and submittedDate stays an unparsed string.
     */
    @Serializable
    data class VehicleRawInfo(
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

    /**
     * Both the url and the name of a document are optional.
     */
    @Serializable
    data class SubmittedDocumentRawData(
        val url: String? = null,
        val name: String? = null
    )
}
