package app.driver

/**
 * The driver's personal info with the vehicle it embeds, as VehicleChangeRepository reads it from
 * the driver service; fields the service leaves out stay null.
 */
data class VehicleChangeInfoResponse(
    val driverId: Int?,
    val tel: String?,
    val lastName: String?,
    val firstName: String?,
    val idCard: String?,
    val emergencyContact: String?,
    val emergencyPhoneNo: String?,
    val vehicleInfo: VehicleDataInfo?,
    val licensePlate: String?,
    val physicsVehicleName: String?,
    val physicsVehicleId: Int?,
    val vehicleChangeEnabled: Boolean?,
    val submittedDocuments: List<SubmittedDocument>?
) {
    data class VehicleDataInfo(
        val id: Int?,
        val vehicleTypeId: Int?,
        val vehicleType: String?,
        val vehiclePlate: String?,
        val status: Int?,
        val rejectCode: Int?,
        val rejectReason: String?,
        val submittedDate: String?
    )

    data class SubmittedDocument(
        val url: String,
        val name: String
    )
}
