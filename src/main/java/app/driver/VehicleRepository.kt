package app.driver

import com.garterio.global.driver.domain.module_personal_center.PersonalDetailInfo

/**
 * Profile and vehicle-change calls; each reports failure through its Result rather than by
 * throwing.
 */
interface VehicleRepository {
    suspend fun getPersonalDetail(): Result<PersonalDetailInfo>
    suspend fun getDriverVerification(): Result<VehicleChangeStatus>
    suspend fun submitVehicleUpdate(driverId: Int, requestId: Int, isReview: Boolean): Result<Unit>
    suspend fun submitRequestAction(requestId: Int, status: Int): Result<Unit>
    suspend fun getVehicleChangeReminder(type: Int): Result<VehicleChangeReminder?>
}
