/*
 * Immutable record of a driver's identity, contacts, assigned vehicle and document display state;
 * equality compares all eleven fields.
 */
package app.driver

data class PersonalInfo(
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
    val documentInfo: DocumentDisplayState,
)
