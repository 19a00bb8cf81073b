package com.garterio.global.driver.domain.driver

import com.garterio.global.driver.common.enums.DepositWithdrawalStatus
import java.io.Serializable

/**
 * Implements java.io.Serializable, so every nested type it holds must also be Serializable. A new
 * nested field type that is not would make serialization fail at runtime. isCache is a var with
 * default false, and the code here never sets it; it marks results that came from a cache.
 */
data class DriverAccountInfoResult(
    val accountStatus: Int,
    val accountStatusName: String,
    val actScoreNow: Int,
    val avgGuard: Float,
    val driverId: Int,
    val brandSeries: String,
    val cityEnableSticker: Boolean,
    val cityEnableVip: Boolean,
    val cityId: Int,
    val cityCode: String,
    val cityName: String,
    val driverQuality: DriverQuality? = null,
    val onboardingInfo: OnboardingInfo,
    val displayAccountStatus: DisplayAccountStatus? = null,
    val driverFid: String,
    val emergencyContact: String,
    val emergencyPhoneNo: String,
    val firstName: String,
    val fleetId: Int = 0,
    val idCard: String,
    val immediateDistrictFilterFlag: Int,
    val immediateLocationFilterBanner: String,
    val immediateLocationFilterBannerType: Int,
    val immediateLocationFilterBannerUrl: String,
    val infoFeeOrderTxt: String,
    val lastName: String,
    val licensePlate: String,
    val name: String,
    val filterHint: String,
    val filterHintType: Int,
    val filterTrackingScene: Int,
    val ontimeGuard: Float,
    val ontimeRate: Float,
    val phoneNo: String,
    val photoUrl: String,
    val physicsVehicleId: Int,
    val physicsVehicleName: String,
    val rejectGuard: Float,
    val rejectRate: Float,
    val stdTag: List<String>,
    val unbanTs: Long,
    val vehicleSize: String,
    val vehicleSpaceSize: String,
    val vehicleStatus: Int,
    val verifyStatus: Int,
    val vehiclePlateColor: Int,
    val vipEnabled: Boolean,
    val vipLevel: Int,
    val vipRemainDays: Int,
    val zone: String,
    val vipTitle: String = "",
    val vipStatement: String = "",
    val vipIconUrl: String = "",
    val vipPageUrl: String = "",
    val program: List<ProgramListEntity> = emptyList(),
    var isOnDuty: Int,
    val isForceOffline: Int,
    val androidAccessibilityBlockFlag: Int,
    var isCache: Boolean = false,
    val cityEnableOrderDistanceDisplay: Boolean = false,
    val depositWithdrawal: DepositWithdrawal? = null,
    val wheelType: String = "unclassified",
    val transportMode: String = "",
    val rhEligible: Boolean,
) : Serializable {
    // Only the exact value 1 counts as on duty; 0, 2 or any other value reads as off duty.
    // isOnDuty is a var, so this result follows later writes to that field.
    fun onDuty() = isOnDuty == 1
    // Same rule as onDuty: only the exact value 1 counts as force-offline, and every other value
    // reads as false.
    fun forceOffline() = isForceOffline == 1

    data class DisplayAccountStatus(
        val status: String? = null,
        val detail: DisplayAccountStatusDetails? = null,
        val isShowDriverQuality: Boolean? = null,
    ) : Serializable

    data class DisplayAccountStatusDetails(
        val title: String? = null,
        val message: String? = null,
        val description: String? = null,
        val timestamp: Long? = null,
        val profileBanner: String? = null,
    ) : Serializable

    // scoreLevel defaults to 0 when absent, unlike score and level, which stay null. Code reading
    // scoreLevel cannot tell a missing value from a real 0.
    data class DriverQuality(
        val score: Float? = null,
        val scoreLevel: Int = 0,
        val level: List<Float>? = null,
    ) : Serializable

    data class OnboardingInfo(
        val button: String? = null,
        val subtitle: String? = null,
        val title: String? = null,
    ) : Serializable

    data class ProgramListEntity(
        val clsTxt: String,
        val list: List<ProgramDetailItem> = emptyList(),
    ) : Serializable

    // isH5 and redpoint are Int flags, not Booleans, so any nonzero value passes through
    // unchanged.
    data class ProgramDetailItem(
        var iconUrl: String,
        var name: String,
        val isH5: Int,
        var h5Url: String,
        var option: Int,
        var optionKey: String,
        val redpoint: Int,
    ) : Serializable

    // A null status covers both an absent field and a missing depositWithdrawal object. Callers
    // need to handle null at both levels.
    data class DepositWithdrawal(
        var status: DepositWithdrawalStatus? = null
    ) : Serializable

    data class ServiceScore(
        val show: Boolean = false,
        val name: String = "",
        val isRed: Boolean = false,
        val score: Int = 0,
        val status: Int = 0
    ) : Serializable
}
