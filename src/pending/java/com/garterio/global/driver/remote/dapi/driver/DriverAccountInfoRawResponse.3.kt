package com.garterio.global.driver.remote.dapi.driver

import app.driver.Serializable2
import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.internal.SerializationConstructorMarker

/**
 * This is the top-level response wrapper. The account data lives in the nested class. The base
 * type DapiResponse supplies whatever fields it declares.
 */
@Serializable2
public class DriverAccountInfoRawResponse : DapiResponse {

    @Serializable2
    public class DriverAccountInfoRawDataResponse {
        private val actScoreNow: Int

        private val avgGuard: Float

        private val driverId: Int

        private val brandSeries: String

        private val cityEnableSticker: Int

        private val cityEnableVip: Int

        private val cityId: Int

        private val cityCode: String

        private val cityName: String

        private val deposit: Long

        private val depositFen: Long

        private val driverQualityRawResponse: DriverQualityRawResponse?

        private val displayAccountStatusRawResponse: DisplayAccountStatusRawResponse?

        private val onboardingInfoRawResponse: OnboardingInfoRawResponse

        private val fleetId: Int

        private val immediateDistrictFilterFlag: Int

        private val immediateLocationFilterBanner: String

        private val immediateLocationFilterBannerType: Int

        private val immediateLocationFilterBannerUrl: String

        private val licensePlate: String

        private val name: String

        private val filterHint: String

        private val filterHintType: Int

        private val filterTrackingScene: Int

        private val ontimeGuard: Float

        private val ontimeRate: Float

        private val phoneNo: String

        private val photoUrl: String

        private val physicsVehicleId: Int

        private val physicsVehicleName: String

        private val rejectGuard: Float

        private val rejectRate: Float

        private val vehicleSpaceSize: String

        private val vehicleSize: String

        private val verifyStatus: Int

        private val vehicleType: Int

        private val vipEnabled: Int

        private val vipLevel: Int

        private val stdTag: List<String>

        private val accountStatus: Int

        private val accountStatusName: String

        private val depositDesc: String

        private val driverFid: String

        private val vehiclePlateColor: Int

        private val idCard: String

        private val emergencyContact: String

        private val emergencyPhoneNo: String

        private val zone: String

        private val vipRemainDays: Int

        /**
         * unbanTs is a Long and defaults to 0L when absent. Its unit is not defined in this class.
         */
        private val unbanTs: Long

        private val vehicleStatus: Int

        private val lastName: String

        private val firstName: String

        private val infoFeeOrderTxt: String

        private val vipTitle: String

        private val vipStatement: String

        private val vipIconUrl: String

        private val vipPageUrl: String

        private val program: List<ProgramListEntityRawResponse>

        private val isOnDuty: Int

        private val isForceOffline: Int

        private val androidAccessibilityBlockFlag: Int

        /**
         * depositWithdrawalRawResponse is nullable, like the other optional nested objects, while
         * onboardingInfoRawResponse is not.
         */
        private val depositWithdrawalRawResponse: DepositWithdrawalRawResponse?

        private val wheelType: String

        private val transportMode: String

        /**
         * rhEligible is the only nullable field with a default in the primary constructor. Every
         * other parameter must be passed explicitly.
         */
        private val rhEligible: Boolean?

        public constructor(
            actScoreNow: Int,
            avgGuard: Float,
            driverId: Int,
            brandSeries: String,
            cityEnableSticker: Int,
            cityEnableVip: Int,
            cityId: Int,
            cityCode: String,
            cityName: String,
            deposit: Long,
            depositFen: Long,
            driverQualityRawResponse: DriverQualityRawResponse?,
            displayAccountStatusRawResponse: DisplayAccountStatusRawResponse?,
            onboardingInfoRawResponse: OnboardingInfoRawResponse,
            fleetId: Int,
            immediateDistrictFilterFlag: Int,
            immediateLocationFilterBanner: String,
            immediateLocationFilterBannerType: Int,
            immediateLocationFilterBannerUrl: String,
            licensePlate: String,
            name: String,
            filterHint: String,
            filterHintType: Int,
            filterTrackingScene: Int,
            ontimeGuard: Float,
            ontimeRate: Float,
            phoneNo: String,
            photoUrl: String,
            physicsVehicleId: Int,
            physicsVehicleName: String,
            rejectGuard: Float,
            rejectRate: Float,
            vehicleSpaceSize: String,
            vehicleSize: String,
            verifyStatus: Int,
            vehicleType: Int,
            vipEnabled: Int,
            vipLevel: Int,
            stdTag: List<String>,
            accountStatus: Int,
            accountStatusName: String,
            depositDesc: String,
            driverFid: String,
            vehiclePlateColor: Int,
            idCard: String,
            emergencyContact: String,
            emergencyPhoneNo: String,
            zone: String,
            vipRemainDays: Int,
            unbanTs: Long,
            vehicleStatus: Int,
            lastName: String,
            firstName: String,
            infoFeeOrderTxt: String,
            vipTitle: String,
            vipStatement: String,
            vipIconUrl: String,
            vipPageUrl: String,
            program: List<ProgramListEntityRawResponse>,
            isOnDuty: Int,
            isForceOffline: Int,
            androidAccessibilityBlockFlag: Int,
            depositWithdrawalRawResponse: DepositWithdrawalRawResponse?,
            wheelType: String,
            transportMode: String,
            rhEligible: Boolean? = null,
        ) {
            // The primary constructor copies its arguments as given, with no defaults or checks.
            // The sentinel values such as -1F and "unclassified" apply only on the deserialization
            // path below.
            this.actScoreNow = actScoreNow
            this.avgGuard = avgGuard
            this.driverId = driverId
            this.brandSeries = brandSeries
            this.cityEnableSticker = cityEnableSticker
            this.cityEnableVip = cityEnableVip
            this.cityId = cityId
            this.cityCode = cityCode
            this.cityName = cityName
            // deposit and depositFen are stored independently. Neither one is derived from the
            // other here, so they can disagree.
            this.deposit = deposit
            this.depositFen = depositFen
            this.driverQualityRawResponse = driverQualityRawResponse
            this.displayAccountStatusRawResponse = displayAccountStatusRawResponse
            this.onboardingInfoRawResponse = onboardingInfoRawResponse
            this.fleetId = fleetId
            this.immediateDistrictFilterFlag = immediateDistrictFilterFlag
            this.immediateLocationFilterBanner = immediateLocationFilterBanner
            this.immediateLocationFilterBannerType = immediateLocationFilterBannerType
            this.immediateLocationFilterBannerUrl = immediateLocationFilterBannerUrl
            this.licensePlate = licensePlate
            this.name = name
            this.filterHint = filterHint
            this.filterHintType = filterHintType
            this.filterTrackingScene = filterTrackingScene
            this.ontimeGuard = ontimeGuard
            this.ontimeRate = ontimeRate
            this.phoneNo = phoneNo
            this.photoUrl = photoUrl
            this.physicsVehicleId = physicsVehicleId
            this.physicsVehicleName = physicsVehicleName
            this.rejectGuard = rejectGuard
            this.rejectRate = rejectRate
            this.vehicleSpaceSize = vehicleSpaceSize
            this.vehicleSize = vehicleSize
            this.verifyStatus = verifyStatus
            this.vehicleType = vehicleType
            this.vipEnabled = vipEnabled
            this.vipLevel = vipLevel
            this.stdTag = stdTag
            this.accountStatus = accountStatus
            this.accountStatusName = accountStatusName
            this.depositDesc = depositDesc
            this.driverFid = driverFid
            this.vehiclePlateColor = vehiclePlateColor
            this.idCard = idCard
            this.emergencyContact = emergencyContact
            this.emergencyPhoneNo = emergencyPhoneNo
            this.zone = zone
            this.vipRemainDays = vipRemainDays
            this.unbanTs = unbanTs
            this.vehicleStatus = vehicleStatus
            this.lastName = lastName
            this.firstName = firstName
            this.infoFeeOrderTxt = infoFeeOrderTxt
            this.vipTitle = vipTitle
            this.vipStatement = vipStatement
            this.vipIconUrl = vipIconUrl
            this.vipPageUrl = vipPageUrl
            this.program = program
            this.isOnDuty = isOnDuty
            this.isForceOffline = isForceOffline
            this.androidAccessibilityBlockFlag = androidAccessibilityBlockFlag
            this.depositWithdrawalRawResponse = depositWithdrawalRawResponse
            this.wheelType = wheelType
            this.transportMode = transportMode
            this.rhEligible = rhEligible
        }

        // Deserialization constructor: a field whose bit is unset in the seen masks takes its default.
        @Deprecated(message = "")
        public constructor(
            seen0: Int,
            seen1: Int,
            seen2: Int,
            actScoreNow: Int,
            avgGuard: Float,
            driverId: Int,
            brandSeries: String,
            cityEnableSticker: Int,
            cityEnableVip: Int,
            cityId: Int,
            cityCode: String,
            cityName: String,
            deposit: Long,
            depositFen: Long,
            driverQualityRawResponse: DriverQualityRawResponse?,
            displayAccountStatusRawResponse: DisplayAccountStatusRawResponse?,
            onboardingInfoRawResponse: OnboardingInfoRawResponse,
            fleetId: Int,
            immediateDistrictFilterFlag: Int,
            immediateLocationFilterBanner: String,
            immediateLocationFilterBannerType: Int,
            immediateLocationFilterBannerUrl: String,
            licensePlate: String,
            name: String,
            filterHint: String,
            filterHintType: Int,
            filterTrackingScene: Int,
            ontimeGuard: Float,
            ontimeRate: Float,
            phoneNo: String,
            photoUrl: String,
            physicsVehicleId: Int,
            physicsVehicleName: String,
            rejectGuard: Float,
            rejectRate: Float,
            vehicleSpaceSize: String,
            vehicleSize: String,
            verifyStatus: Int,
            vehicleType: Int,
            vipEnabled: Int,
            vipLevel: Int,
            stdTag: List<String>,
            accountStatus: Int,
            accountStatusName: String,
            depositDesc: String,
            driverFid: String,
            vehiclePlateColor: Int,
            idCard: String,
            emergencyContact: String,
            emergencyPhoneNo: String,
            zone: String,
            vipRemainDays: Int,
            unbanTs: Long,
            vehicleStatus: Int,
            lastName: String,
            firstName: String,
            infoFeeOrderTxt: String,
            vipTitle: String,
            vipStatement: String,
            vipIconUrl: String,
            vipPageUrl: String,
            program: List<ProgramListEntityRawResponse>,
            isOnDuty: Int,
            isForceOffline: Int,
            androidAccessibilityBlockFlag: Int,
            depositWithdrawalRawResponse: DepositWithdrawalRawResponse?,
            wheelType: String,
            transportMode: String,
            rhEligible: Boolean?,
            serializationConstructorMarker: SerializationConstructorMarker?,
        ) {
            // Each field's bit is its position in declaration order: fields 0 to 31 use seen0, 32
            // to 63 use seen1, and the rest use seen2. For example, vehicleSpaceSize is field 32,
            // so it is seen1 bit 0x1. Adding, removing or reordering a property moves every later
            // bit, so the masks and the declaration order must change together.
            this.actScoreNow = if ((seen0 and 0x1) == 0x0) 0 else actScoreNow
            this.avgGuard = if ((seen0 and 0x2) == 0x0) 0F else avgGuard
            this.driverId = if ((seen0 and 0x4) == 0x0) 0 else driverId
            this.brandSeries = if ((seen0 and 0x8) == 0x0) "" else brandSeries
            this.cityEnableSticker = if ((seen0 and 0x10) == 0x0) 0 else cityEnableSticker
            this.cityEnableVip = if ((seen0 and 0x20) == 0x0) 0 else cityEnableVip
            this.cityId = if ((seen0 and 0x40) == 0x0) 0 else cityId
            this.cityCode = if ((seen0 and 0x80) == 0x0) "" else cityCode
            this.cityName = if ((seen0 and 0x100) == 0x0) "" else cityName
            this.deposit = if ((seen0 and 0x200) == 0x0) 0L else deposit
            this.depositFen = if ((seen0 and 0x400) == 0x0) 0L else depositFen
            // The nullable nested objects default to null when absent. The same holds for
            // displayAccountStatusRawResponse and depositWithdrawalRawResponse, so readers must
            // handle null for all three.
            this.driverQualityRawResponse = if ((seen0 and 0x800) == 0x0) null else driverQualityRawResponse
            this.displayAccountStatusRawResponse = if ((seen0 and 0x1000) == 0x0) null else displayAccountStatusRawResponse
            // onboardingInfoRawResponse is non-null, so a missing value is replaced by a new
            // OnboardingInfoRawResponse() built with its own defaults. Each decoded object that
            // lacks the field gets its own instance.
            this.onboardingInfoRawResponse = if ((seen0 and 0x2000) == 0x0) OnboardingInfoRawResponse() else onboardingInfoRawResponse
            this.fleetId = if ((seen0 and 0x4000) == 0x0) 0 else fleetId
            this.immediateDistrictFilterFlag = if ((seen0 and 0x8000) == 0x0) 0 else immediateDistrictFilterFlag
            this.immediateLocationFilterBanner = if ((seen0 and 0x10000) == 0x0) "" else immediateLocationFilterBanner
            this.immediateLocationFilterBannerType = if ((seen0 and 0x20000) == 0x0) 0 else immediateLocationFilterBannerType
            this.immediateLocationFilterBannerUrl = if ((seen0 and 0x40000) == 0x0) "" else immediateLocationFilterBannerUrl
            this.licensePlate = if ((seen0 and 0x80000) == 0x0) "" else licensePlate
            this.name = if ((seen0 and 0x100000) == 0x0) "" else name
            this.filterHint = if ((seen0 and 0x200000) == 0x0) "" else filterHint
            this.filterHintType = if ((seen0 and 0x400000) == 0x0) 0 else filterHintType
            this.filterTrackingScene = if ((seen0 and 0x800000) == 0x0) 0 else filterTrackingScene
            // A missing ontimeGuard becomes -1F rather than 0F, so an absent value stays distinct
            // from a real zero. Code that reads this field must treat -1F as "not sent".
            this.ontimeGuard = if ((seen0 and 0x1000000) == 0x0) -1F else ontimeGuard
            this.ontimeRate = if ((seen0 and 0x2000000) == 0x0) 0F else ontimeRate
            this.phoneNo = if ((seen0 and 0x4000000) == 0x0) "" else phoneNo
            this.photoUrl = if ((seen0 and 0x8000000) == 0x0) "" else photoUrl
            this.physicsVehicleId = if ((seen0 and 0x10000000) == 0x0) 0 else physicsVehicleId
            this.physicsVehicleName = if ((seen0 and 0x20000000) == 0x0) "" else physicsVehicleName
            // rejectGuard uses the same -1F default as ontimeGuard, unlike rejectRate and
            // ontimeRate, which fall back to 0F.
            this.rejectGuard = if ((seen0 and 0x40000000) == 0x0) -1F else rejectGuard
            // Bit 31 of seen0 is written as -0x80000000 because 0x80000000 does not fit in a
            // signed Int. This is the last field held in seen0; the next field starts again at bit
            // 0 of seen1.
            this.rejectRate = if ((seen0 and -0x80000000) == 0x0) 0F else rejectRate
            this.vehicleSpaceSize = if ((seen1 and 0x1) == 0x0) "" else vehicleSpaceSize
            this.vehicleSize = if ((seen1 and 0x2) == 0x0) "" else vehicleSize
            this.verifyStatus = if ((seen1 and 0x4) == 0x0) 0 else verifyStatus
            this.vehicleType = if ((seen1 and 0x8) == 0x0) 0 else vehicleType
            this.vipEnabled = if ((seen1 and 0x10) == 0x0) 0 else vipEnabled
            this.vipLevel = if ((seen1 and 0x20) == 0x0) 0 else vipLevel
            // Missing lists become emptyList(), never null. The same applies to program below.
            this.stdTag = if ((seen1 and 0x40) == 0x0) emptyList() else stdTag
            this.accountStatus = if ((seen1 and 0x80) == 0x0) 0 else accountStatus
            this.accountStatusName = if ((seen1 and 0x100) == 0x0) "" else accountStatusName
            this.depositDesc = if ((seen1 and 0x200) == 0x0) "" else depositDesc
            this.driverFid = if ((seen1 and 0x400) == 0x0) "" else driverFid
            this.vehiclePlateColor = if ((seen1 and 0x800) == 0x0) 0 else vehiclePlateColor
            this.idCard = if ((seen1 and 0x1000) == 0x0) "" else idCard
            this.emergencyContact = if ((seen1 and 0x2000) == 0x0) "" else emergencyContact
            this.emergencyPhoneNo = if ((seen1 and 0x4000) == 0x0) "" else emergencyPhoneNo
            this.zone = if ((seen1 and 0x8000) == 0x0) "" else zone
            this.vipRemainDays = if ((seen1 and 0x10000) == 0x0) 0 else vipRemainDays
            this.unbanTs = if ((seen1 and 0x20000) == 0x0) 0L else unbanTs
            // vehicleStatus is the only Int field whose default is -1. Every other Int field falls
            // back to 0, so 0 here can be a value the server actually sent.
            this.vehicleStatus = if ((seen1 and 0x40000) == 0x0) -1 else vehicleStatus
            this.lastName = if ((seen1 and 0x80000) == 0x0) "" else lastName
            this.firstName = if ((seen1 and 0x100000) == 0x0) "" else firstName
            this.infoFeeOrderTxt = if ((seen1 and 0x200000) == 0x0) "" else infoFeeOrderTxt
            this.vipTitle = if ((seen1 and 0x400000) == 0x0) "" else vipTitle
            this.vipStatement = if ((seen1 and 0x800000) == 0x0) "" else vipStatement
            this.vipIconUrl = if ((seen1 and 0x1000000) == 0x0) "" else vipIconUrl
            this.vipPageUrl = if ((seen1 and 0x2000000) == 0x0) "" else vipPageUrl
            this.program = if ((seen1 and 0x4000000) == 0x0) emptyList() else program
            this.isOnDuty = if ((seen1 and 0x8000000) == 0x0) 0 else isOnDuty
            this.isForceOffline = if ((seen1 and 0x10000000) == 0x0) 0 else isForceOffline
            this.androidAccessibilityBlockFlag = if ((seen1 and 0x20000000) == 0x0) 0 else androidAccessibilityBlockFlag
            this.depositWithdrawalRawResponse = if ((seen1 and 0x40000000) == 0x0) null else depositWithdrawalRawResponse
            // Bit 31 of seen1 again needs the negative literal. A missing wheelType becomes
            // "unclassified", not the empty string that the other String fields get.
            this.wheelType = if ((seen1 and -0x80000000) == 0x0) "unclassified" else wheelType
            // transportMode and rhEligible overflow into seen2, using bits 0x1 and 0x2. A new
            // property added at the end would take bit 0x4.
            this.transportMode = if ((seen2 and 0x1) == 0x0) "" else transportMode
            // rhEligible stays null when absent. A missing key and an explicit null therefore
            // cannot be told apart here.
            this.rhEligible = if ((seen2 and 0x2) == 0x0) null else rhEligible
        }
    }
}
