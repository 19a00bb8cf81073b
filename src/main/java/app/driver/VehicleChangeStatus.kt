/*
 * Holds one vehicle change request's ID, review status, vehicle details and reject reason.
 */
package app.driver

import com.garterio.global.driver.domain.module_personal_center.PersonalDetailInfo

data class VehicleChangeStatus(
    val requestId: Int,
    val status: PersonalDetailInfo.Status,
    val vehicleType: String,
    val vehiclePlate: String,
    val rejectReason: String,
)
