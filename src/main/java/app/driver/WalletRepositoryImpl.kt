/*
 * Reads driver personal and vehicle-change data from tripHistoryApi, and keeps per-request
 * reminder state through rideRemoteApi. Reads map nullable response fields onto domain objects,
 * using -1 for missing ids, empty strings for missing text and an empty list for missing
 * documents. Both submit methods read the stored ReminderState for a request, or a default when
 * none exists, replace one part and write the whole state back. The untouched part is therefore
 * carried over from the fetched copy.
 */
package app.driver

import com.garterio.global.driver.domain.module_personal_center.PersonalDetailInfo
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Implements VehicleRepository by mapping remote responses to domain models; every public call
 * returns a Result instead of throwing.
 */
@Singleton
class WalletRepositoryImpl @Inject constructor(
    private val tripHistoryApi: VehicleChangeInfoSource,
    private val rideRemoteApi: RideRemoteApi,
) : VehicleRepository {

    override suspend fun getPersonalDetail(): Result<PersonalDetailInfo> =
        runCatching {
            tripHistoryApi.fetchHistory().toPersonalDetail()
        }

    /**
     * Builds the status from the history page's vehicle data, with the same -1 and empty-string
     * defaults that getPersonalDetail uses.
     */
    override suspend fun getDriverVerification(): Result<VehicleChangeStatus> =
        runCatching {
            tripHistoryApi.fetchHistoryPage().toBasicInfo()
        }

    private fun VehicleChangeInfoResponse.VehicleDataInfo.toBasicInfo(): VehicleChangeStatus =
        VehicleChangeStatus(
            requestId = id ?: -1,
            status = PersonalDetailInfo.Status.fromValue(status),
            vehicleType = vehicleType.orEmpty(),
            vehiclePlate = vehiclePlate.orEmpty(),
            rejectReason = rejectReason.orEmpty()
        )

    /**
     * Returns null when nothing is stored for the request, because toWalletConfig maps a null
     * ReminderState to null rather than to the default.
     */
    override suspend fun getVehicleChangeReminder(requestId: Int): Result<VehicleChangeReminder?> =
        runCatching {
            rideRemoteApi.fetchRide(requestId).toWalletConfig()
        }

    override suspend fun submitRequestAction(
        requestId: Int,
        bannerRequestId: Int
    ): Result<Unit> = runCatching {
        // With no stored state, the default supplies the review-result part, so it is written back
        // as request -1 with no pending result.
        val config = rideRemoteApi.fetchRide(requestId) ?: defaultWalletConfig()

        // Only the reject banner is replaced; the review-result reminder keeps its fetched or
        // default value.
        val updatedConfig = config.copy(
            rejectBanner = ReminderState.RejectBannerReminderRepo(
                requestId = bannerRequestId
            )
        )

        rideRemoteApi.updateRide(requestId, updatedConfig)
    }

    override suspend fun submitVehicleUpdate(
        requestId: Int,
        reviewRequestId: Int,
        hasPendingReviewResult: Boolean
    ): Result<Unit> {
        return runCatching {
            val config = rideRemoteApi.fetchRide(requestId) ?: defaultWalletConfig()
            // Copies the nested reviewResult so that only its two fields change, while the reject
            // banner stays as fetched or defaulted.
            val updatedConfig = config.copy(
                reviewResult = config.reviewResult.copy(
                    requestId = reviewRequestId,
                    hasPendingReviewResult = hasPendingReviewResult
                )
            )
            rideRemoteApi.updateRide(requestId, updatedConfig)
        }
    }

    /**
     * Flattens the nested vehicleInfo into top-level fields. When vehicleInfo is null, requestId
     * is -1, its text fields are empty and status comes from fromValue(null). A missing
     * vehicleChangeEnabled becomes true, not false.
     */
    private fun VehicleChangeInfoResponse.toPersonalDetail(): PersonalDetailInfo =
        PersonalDetailInfo(
            requestId = vehicleInfo?.id ?: -1,
            status = PersonalDetailInfo.Status.fromValue(vehicleInfo?.status),
            vehicleType = vehicleInfo?.vehicleType.orEmpty(),
            vehiclePlate = vehicleInfo?.vehiclePlate.orEmpty(),
            rejectReason = vehicleInfo?.rejectReason.orEmpty(),
            driverId = driverId ?: -1,
            phoneNo = tel.orEmpty(),
            lastName = lastName.orEmpty(),
            firstName = firstName.orEmpty(),
            idCard = idCard.orEmpty(),
            emergencyContact = emergencyContact.orEmpty(),
            emergencyPhoneNo = emergencyPhoneNo.orEmpty(),
            physicsVehicleName = physicsVehicleName.orEmpty(),
            licensePlate = licensePlate.orEmpty(),
            physicsVehicleId = physicsVehicleId ?: -1,
            submittedDate = vehicleInfo?.submittedDate.orEmpty(),
            vehicleChangeEnabled = vehicleChangeEnabled ?: true,
            submittedDocuments = submittedDocuments?.map { item ->
                PersonalDetailInfo.SubmittedDocument(
                    url = item.url,
                    name = item.name
                )
            } ?: emptyList()
        )

    /**
     * Copies the stored reject-banner and review-result values into the domain reminder; -1
     * request ids from a default write pass through unchanged.
     */
    private fun ReminderState?.toWalletConfig(): VehicleChangeReminder? =
        this?.let { c ->
            VehicleChangeReminder(
                rejectBannerReminder = VehicleChangeReminder.RejectBannerReminder(
                    requestId = c.rejectBanner.requestId,
                ),
                reviewResultReminder = VehicleChangeReminder.ReviewResultReminder(
                    requestId = c.reviewResult.requestId,
                    hasPendingReviewResult = c.reviewResult.hasPendingReviewResult
                )
            )
        }

    // Used when nothing is stored yet; -1 marks "no request".
    private fun defaultWalletConfig(): ReminderState =
        ReminderState(
            rejectBanner = ReminderState.RejectBannerReminderRepo(
                requestId = -1
            ),
            reviewResult = ReminderState.ReviewResultReminderRepo(
                requestId = -1,
                hasPendingReviewResult = false,
            )
        )
}
