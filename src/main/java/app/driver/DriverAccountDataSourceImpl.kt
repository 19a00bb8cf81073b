/*
 * Loads the driver's account details from the backend and turns the raw response into a
 * DriverAccountInfoData. fetch moves onto the dispatcher from DispatcherProvider, calls
 * DriverBackendApi.getAccountInfo, and passes the result to toAccountInfo. toAccountInfo copies
 * each getter of the response data into the matching constructor argument. It also turns the
 * nested raw objects (quality, displayed status, onboarding, program lists, deposit withdrawal)
 * into their DriverAccountInfoData types. The class keeps nothing between calls, so every fetch
 * makes a fresh request.
 */
package app.driver

import app.driver.CoroutineContextProvider as DispatcherProvider
import app.driver.DriverAccountDataSource
import app.driver.DriverAccountInfoData.DisplayedAccountStatus
import app.driver.DriverAccountInfoData.DisplayedAccountStatus.DisplayedAccountStatusDetails
import app.driver.DriverAccountInfoData.OnboardingInfo
import app.driver.DriverAccountInfoData.ProgramListEntity2
import com.garterio.global.driver.common.enums.DepositWithdrawalStatus
import com.garterio.global.driver.remote.dapi.driver.DriverAccountInfoRawResponse
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * Maps the driver account response into DriverAccountInfoData on the dispatcher from
 * DispatcherProvider, so callers can invoke it from any coroutine context.
 */
class DriverAccountDataSourceImpl @Inject constructor(
    private val api: DriverBackendApi,
    private val dispatcherProvider: DispatcherProvider
) : DriverAccountDataSource {

    /**
     * The request and the mapping both run inside withContext, so an exception from either one
     * reaches the caller of fetch.
     */
    override suspend fun fetch(): DriverAccountInfoData =
        withContext(dispatcherProvider.getDispatcher()) {
            toAccountInfo(api.getAccountInfo())
        }

    /**
     * Arguments are positional and must follow the DriverAccountInfoData constructor order exactly;
     * swapping two getters of the same type would still compile but put values in the wrong
     * fields.
     */
    private fun toAccountInfo(
        rawResponse: DriverAccountInfoRawResponse
    ): DriverAccountInfoData {
        // Every value below is read from this data payload; no other part of the response is used.
        val d = rawResponse.getData()
        // Quality, displayed status and deposit withdrawal use ?.let and become null when the raw
        // object is missing, while onboarding uses a plain let, so an OnboardingInfo is always
        // built.
        return DriverAccountInfoData(
            d.getActScoreNow(),
            d.getAvgGuard(),
            d.getDriverId(),
            d.getBrandSeries(),
            d.getCityEnableSticker(),
            d.getCityEnableVip(),
            d.getCityId(),
            d.getCityCode(),
            d.getCityName(),
            d.getDeposit(),
            d.getDepositFen(),
            d.getDriverQualityRawResponse()?.let { q ->
                DriverAccountInfoData.DriverQuality(
                    q.getScore(),
                    q.getScoreLevel(),
                    q.getLevel(),
                )
            },
            d.getDisplayAccountStatusRawResponse()?.let { r ->
                DisplayedAccountStatus(
                    r.getStatus(),
                    r.getDetail()?.let {
                        // Detail is optional inside the displayed status: when getDetail returns
                        // null, the status still keeps its status and isShowDriverQuality values
                        // but has a null detail.
                        DisplayedAccountStatusDetails(
                            it.getTitle(),
                            it.getMessage(),
                            it.getDescription(),
                            it.getTimestamp(),
                            it.getProfileBanner()
                        )
                    },
                    r.isShowDriverQuality()
                )
            },
            d.getOnboardingInfoRawResponse().let { s ->
                OnboardingInfo(
                    s.getButton(),
                    s.getSubtitle(),
                    s.getTitle(),
                )
            },
            d.getFleetId(),
            d.getImmediateDistrictFilterFlag(),
            d.getImmediateLocationFilterBanner(),
            d.getImmediateLocationFilterBannerType(),
            d.getImmediateLocationFilterBannerUrl(),
            d.getLicensePlate(),
            d.getName(),
            d.getFilterHint(),
            d.getFilterHintType(),
            d.getFilterTrackingScene(),
            d.getOntimeGuard(),
            d.getOntimeRate(),
            d.getPhoneNo(),
            d.getPhotoUrl(),
            d.getPhysicsVehicleId(),
            d.getPhysicsVehicleName(),
            d.getRejectGuard(),
            d.getRejectRate(),
            d.getVehicleSpaceSize(),
            d.getVehicleSize(),
            d.getVerifyStatus(),
            d.getVehicleType(),
            d.getVipEnabled(),
            d.getVipLevel(),
            d.getStdTag(),
            d.getAccountStatus(),
            d.getAccountStatusName(),
            d.getDepositDesc(),
            d.getDriverFid(),
            d.getVehiclePlateColor(),
            d.getIdCard(),
            d.getEmergencyContact(),
            d.getEmergencyPhoneNo(),
            d.getZone(),
            d.getVipRemainDays(),
            d.getUnbanTs(),
            d.getVehicleStatus(),
            d.getLastName(),
            d.getFirstName(),
            d.getInfoFeeOrderTxt(),
            d.getVipTitle(),
            d.getVipStatement(),
            d.getVipIconUrl(),
            d.getVipPageUrl(),
            d.getProgram().map {
                // Each program class keeps its item order, and an empty program list maps to an
                // empty list.
                ProgramListEntity2(
                    it.getClsTxt(),
                    it.getList().map {
                        // This inner it shadows the outer program entry, so every getter in this
                        // lambda reads from the detail item.
                        ProgramListEntity2.ProgramDetailItem2(
                            it.getIconUrl(),
                            it.getName(),
                            it.isH5(),
                            it.getH5Url(),
                            it.getOption(),
                            it.getOptionKey(),
                            it.getRedpoint()
                        )

                    }
                )
            },
            d.isOnDuty(),
            d.isForceOffline(),
            d.getAndroidAccessibilityBlockFlag(),
            d.getDepositWithdrawalRawResponse()?.let {
                // Only the exact strings "PENDING" and "COMPLETED" give an enum value, so
                // "pending" or any other text yields DepositWithdrawal(null). A missing withdrawal
                // response makes the whole field null.
                DriverAccountInfoData.DepositWithdrawal(
                    when (it.getStatus()) {
                        "PENDING" -> DepositWithdrawalStatus.PENDING
                        "COMPLETED" -> DepositWithdrawalStatus.COMPLETED
                        else -> null
                    }
                )
            },
            d.getWheelType(),
            d.getTransportMode(),
            d.getRhEligible()
        )
    }
}
