/*
 * Builds the personal detail screen state for the signed-in driver by loading the account, then
 * the personal detail record, and mapping the record's review status onto a submit-change control
 * and a vehicle change state. fetchSubmitState is the only public entry point. It calls
 * fetchPersonalDetailData, which converts the record into PersonalInfo and hands off to one
 * builder per status. Failures collapse into Network or Unknown, both with NOT_DISPLAY. Along the
 * way, submitVehicleUpdate or submitRequestAction may be called on profileService as side effects,
 * so a single fetch does more than read.
 */
package app.driver

import app.driver.DocumentDisplayState as DocumentDisplay
import com.garterio.global.driver.common.entity.exception.ApiException
import com.garterio.global.driver.common.entity.exception.HttpException
import com.garterio.global.driver.domain.driver.DriverAccountInfoResult
import com.garterio.global.driver.domain.module_personal_center.PersonalDetailInfo
import com.garterio.global.driver.domain.module_personal_center.SubmitChangeControl
import javax.inject.Inject

class PersonalDetailInteractor @Inject constructor(
    private val settingsStore: CommonConfigStore,
    private val driverAccountService: DriverAccountService,
    private val profileService: VehicleRepository,
) {

    /**
     * Every variant exposes submitChangeControl, so a caller can read the control without first
     * checking success or failure.
     */
    sealed class SubmitState {
        abstract val submitChangeControl: SubmitChangeControl

        sealed class SuccessState : SubmitState() {
            data class Normal(
                val personalInfo: PersonalInfo,
                override val submitChangeControl: SubmitChangeControl,
                val vehicleChangeState: VehicleChangeState
            ) : SuccessState()
        }

        sealed class FailureState : SubmitState() {
            data class Network(
                override val submitChangeControl: SubmitChangeControl
            ) : FailureState()

            data class Unknown(
                override val submitChangeControl: SubmitChangeControl
            ) : FailureState()
        }
    }

    data class PersonalDetailData(
        val personalInfo: PersonalInfo,
        val submitChangeControl: SubmitChangeControl,
        val vehicleChangeState: VehicleChangeState
    )

    /**
     * A null account returns Unknown before any profile call is made. Otherwise the Result is
     * mapped: success copies its three fields into Normal, ApiException or HttpException becomes
     * Network, and any other exception becomes Unknown.
     */
    suspend fun fetchSubmitState(): SubmitState {
        val driver: DriverAccountInfoResult = driverAccountService.getAccountInfo() ?: return SubmitState.FailureState.Unknown(
            submitChangeControl = SubmitChangeControl.NOT_DISPLAY
        )
        val result = fetchPersonalDetailData(
            driverId = driver.driverId,
            fleetId = driver.fleetId
        )
        return when {
            result.isSuccess -> result.getOrThrow().let {
                SubmitState.SuccessState.Normal(
                    personalInfo = it.personalInfo,
                    submitChangeControl = it.submitChangeControl,
                    vehicleChangeState = it.vehicleChangeState
                )
            }
            // exceptionOrNull is non-null whenever isFailure holds, so the !! here cannot throw.
            result.isFailure -> result.exceptionOrNull()!!.let {
                when (it) {
                    is ApiException, is HttpException -> SubmitState.FailureState.Network(
                        submitChangeControl = SubmitChangeControl.NOT_DISPLAY
                    )
                    else -> SubmitState.FailureState.Unknown(
                        submitChangeControl = SubmitChangeControl.NOT_DISPLAY
                    )
                }
            }
            else -> SubmitState.FailureState.Unknown(
                submitChangeControl = SubmitChangeControl.NOT_DISPLAY
            )
        }
    }

    private suspend fun fetchPersonalDetailData(
        driverId: Int,
        fleetId: Int,
    ): Result<PersonalDetailData> {
        // A failed detail fetch is passed upward unchanged, so its exception type decides between
        // Network and Unknown in fetchSubmitState.
        val pDetailInfo = profileService.getPersonalDetail().getOrElse { return Result.failure(it) }
        // For every status except PENDING_REVIEW, submitVehicleUpdate is called with requestId -1
        // and isReview false, and its result is ignored. PENDING_REVIEW makes its own call with
        // the real request id in buildPendingReviewData.
        if (pDetailInfo.status != PersonalDetailInfo.Status.PENDING_REVIEW) {
            profileService.submitVehicleUpdate(
                driverId = driverId,
                requestId = -1,
                isReview = false
            )
        }
        val isVehicleChangeAllowed = settingsStore.isVehicleChangeAllowed()
        // All three conditions must hold: the config flag, a fleetId of 0, and the record's own
        // flag. For example, a driver with fleetId 7 never gets DISPLAY_ALLOW from
        // NO_CHANGE_RECORD or APPROVED. REJECTED does not use this value.
        val canVehicleChange = isVehicleChangeAllowed && fleetId == 0 && pDetailInfo.isVehicleChangeEnabled
        val personalInfo = pDetailInfo.toPersonalDetailRecord()

        // This when is an expression with no else, so it must cover every Status value; adding a
        // status stops compilation until a branch is added here.
        val personalDetailData = when (pDetailInfo.status) {
            PersonalDetailInfo.Status.NO_CHANGE_RECORD -> buildNoChangeRecordData(personalInfo, canVehicleChange)
            PersonalDetailInfo.Status.PENDING_REVIEW -> buildPendingReviewData(driverId, personalInfo, pDetailInfo)
            PersonalDetailInfo.Status.APPROVED -> buildApprovedData(personalInfo, canVehicleChange)
            PersonalDetailInfo.Status.REJECTED -> buildRejectedData(driverId, personalInfo, pDetailInfo)
        }
        return Result.success(personalDetailData)
    }

    private fun PersonalDetailInfo.toPersonalDetailRecord(): PersonalInfo {
        val documents = submittedDocuments
        // A null list and an empty list both map to Empty, so Display always holds at least one
        // document.
        val documentDisplay = if (documents.isNullOrEmpty()) {
            DocumentDisplay.Empty
        } else {
            DocumentDisplay.Display(
                documents = documents.map {
                    DocumentDisplay.Document(url = it.url, name = it.name)
                }
            )
        }

        return PersonalInfo(
            driverId = driverId,
            phoneNo = phoneNo,
            lastName = lastName,
            firstName = firstName,
            idCard = idCard,
            emergencyContact = emergencyContact,
            emergencyPhoneNo = emergencyPhoneNo,
            physicsVehicleName = physicsVehicleName,
            licensePlate = licensePlate,
            physicsVehicleId = physicsVehicleId,
            documentInfo = documentDisplay
        )
    }

    /**
     * The submit control follows canVehicleChange, and the vehicle shown is the driver's current
     * vehicle from PersonalInfo.
     */
    private fun buildNoChangeRecordData(
        personalInfo: PersonalInfo,
        displayAllowed: Boolean
    ): PersonalDetailData {
        return PersonalDetailData(
            personalInfo = personalInfo,
            submitChangeControl = if (displayAllowed) SubmitChangeControl.DISPLAY_ALLOW else SubmitChangeControl.NOT_DISPLAY,
            vehicleChangeState = VehicleChangeState.NoChangeSubmitted(
                vehicleType = personalInfo.physicsVehicleName,
                vehiclePlate = personalInfo.licensePlate
            )
        )
    }

    /**
     * Same control logic as the no-change case; only the vehicleChangeState variant differs.
     */
    private fun buildApprovedData(
        personalInfo: PersonalInfo,
        displayAllowed: Boolean
    ): PersonalDetailData {
        return PersonalDetailData(
            personalInfo = personalInfo,
            submitChangeControl = if (displayAllowed) SubmitChangeControl.DISPLAY_ALLOW else SubmitChangeControl.NOT_DISPLAY,
            vehicleChangeState = VehicleChangeState.Approved(
                vehicleType = personalInfo.physicsVehicleName,
                vehiclePlate = personalInfo.licensePlate
            )
        )
    }

    private suspend fun buildPendingReviewData(
        driverId: Int,
        personalInfo: PersonalInfo,
        pDetailInfo: PersonalDetailInfo
    ): PersonalDetailData {
        // -1 when no reminder is stored
        val cachedRequestId = profileService.getVehicleChangeReminder(driverId).getOrNull()?.reviewResultReminder?.requestId ?: -1
        // With no stored reminder the fallback -1 never equals a real id, so the call fires. For
        // example, requestId 42 against -1 triggers submitVehicleUpdate with isReview true; once
        // the stored reminder holds 42, the call is skipped.
        if (pDetailInfo.requestId != cachedRequestId) {
            profileService.submitVehicleUpdate(
                driverId = driverId,
                requestId = pDetailInfo.requestId,
                isReview = true
            )
        }
        // While a review is pending the control is always hidden. InReview carries both the
        // submitted vehicle (vehicleType, vehiclePlate) and the current one (physicsVehicleName,
        // licensePlate).
        return PersonalDetailData(
            personalInfo = personalInfo,
            submitChangeControl = SubmitChangeControl.NOT_DISPLAY,
            vehicleChangeState = VehicleChangeState.InReview(
                inReviewVehicleType = pDetailInfo.vehicleType,
                inReviewVehiclePlate = pDetailInfo.vehiclePlate,
                vehicleType = pDetailInfo.physicsVehicleName,
                vehiclePlate = pDetailInfo.licensePlate,
                submittedDate = pDetailInfo.submittedDate
            )
        )
    }

    private suspend fun buildRejectedData(
        driverId: Int,
        personalInfo: PersonalInfo,
        pDetailInfo: PersonalDetailInfo
    ): PersonalDetailData {
        // -1 when no reminder is stored
        val cachedRequestId = profileService.getVehicleChangeReminder(driverId).getOrNull()?.rejectBannerReminder?.requestId ?: -1
        // The reject marker is true only when the record's requestId differs from the
        // rejectBannerReminder id. In that same branch submitRequestAction is called and its
        // result is ignored.
        val showRejectDot = if (pDetailInfo.requestId != cachedRequestId) {
            profileService.submitRequestAction(driverId, pDetailInfo.requestId)
            true
        } else {
            false
        }
        return PersonalDetailData(
            personalInfo = personalInfo,
            submitChangeControl = if (!pDetailInfo.isVehicleChangeEnabled) {
                SubmitChangeControl.NOT_DISPLAY
            } else {
                SubmitChangeControl.DISPLAY_ALLOW
            },
            vehicleChangeState = VehicleChangeState.Rejected(
                showRejectReason = showRejectDot,
                vehicleType = pDetailInfo.physicsVehicleName,
                vehiclePlate = pDetailInfo.licensePlate,
                rejectReason = pDetailInfo.rejectReason
            )
        )
    }
}
