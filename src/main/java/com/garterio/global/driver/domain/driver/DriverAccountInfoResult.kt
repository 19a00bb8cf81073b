/*
 * Holds one driver's account snapshot as a serializable record of flat fields plus small nested
 * records for quality score, onboarding text, display status, programs and deposit withdrawal. The
 * companion adds an invoke operator and same-named factory functions. Each takes differently named
 * arguments and passes each one to a constructor parameter in order. Values can change after
 * construction only in the var fields, such as isOnDuty, which onDuty reads and the copy overload
 * rewrites.
 */
package com.garterio.global.driver.domain.driver

import com.garterio.global.driver.common.enums.DepositWithdrawalStatus
import java.io.Serializable

data class DriverAccountInfoResult(
    @JvmField val accountStatus: Int,
    @JvmField val accountStatusName: String,
    @JvmField val actScoreNow: Int,
    @JvmField val avgGuard: Float,
    @JvmField val driverId: Int,
    @JvmField val brandSeries: String,
    @JvmField val cityEnableSticker: Boolean,
    @JvmField val cityEnableVip: Boolean,
    @JvmField val cityId: Int,
    @JvmField val cityCode: String,
    @JvmField val cityName: String,
    @JvmField val driverQuality: DriverQuality? = null,
    @JvmField val onboardingInfo: OnboardingInfo,
    @JvmField val displayAccountStatus: DisplayAccountStatus? = null,
    @JvmField val driverFid: String,
    @JvmField val emergencyContact: String,
    @JvmField val emergencyPhoneNo: String,
    @JvmField val firstName: String,
    @JvmField val fleetId: Int = 0,
    @JvmField val idCard: String,
    @JvmField val immediateDistrictFilterFlag: Int,
    @JvmField val immediateLocationFilterBanner: String,
    @JvmField val immediateLocationFilterBannerType: Int,
    @JvmField val immediateLocationFilterBannerUrl: String,
    @JvmField val infoFeeOrderTxt: String,
    @JvmField val lastName: String,
    @JvmField val licensePlate: String,
    @JvmField val name: String,
    @JvmField val filterHint: String,
    @JvmField val filterHintType: Int,
    @JvmField val filterTrackingScene: Int,
    @JvmField val ontimeGuard: Float,
    @JvmField val ontimeRate: Float,
    @JvmField val phoneNo: String,
    @JvmField val photoUrl: String,
    @JvmField val physicsVehicleId: Int,
    @JvmField val physicsVehicleName: String,
    @JvmField val rejectGuard: Float,
    @JvmField val rejectRate: Float,
    @JvmField val stdTag: List<String>,
    @JvmField val unbanTs: Long,
    @JvmField val vehicleSize: String,
    @JvmField val vehicleSpaceSize: String,
    @JvmField val vehicleStatus: Int,
    @JvmField val verifyStatus: Int,
    @JvmField val vehiclePlateColor: Int,
    @JvmField val vipEnabled: Boolean,
    @JvmField val vipLevel: Int,
    @JvmField val vipRemainDays: Int,
    @JvmField val zone: String,
    @JvmField val vipTitle: String = "",
    @JvmField val vipStatement: String = "",
    @JvmField val vipIconUrl: String = "",
    @JvmField val vipPageUrl: String = "",
    @JvmField val program: List<ProgramListEntity> = emptyList(),
    @JvmField var isOnDuty: Int,
    @JvmField val isForceOffline: Int,
    @JvmField val androidAccessibilityBlockFlag: Int,
    @JvmField var isCache: Boolean = false,
    @JvmField val cityEnableOrderDistanceDisplay: Boolean = false,
    @JvmField val depositWithdrawal: DepositWithdrawal? = null,
    @JvmField val wheelType: String = "unclassified",
    @JvmField val transportMode: String = "",
    @JvmField val rhEligible: Boolean,
) : Serializable {
    // Only the exact value 1 counts as on duty; 0, 2 or any other code yields false.
    fun onDuty() = isOnDuty == 1
    // Same rule as onDuty: an isForceOffline of 1 gives true, and every other value gives false.
    fun forceOffline() = isForceOffline == 1

    /** The copy after the driver sets availability: available is on duty (1), else off duty (0). */
    fun copy(available: Boolean): DriverAccountInfoResult = copy(isOnDuty = if (available) 1 else 0)

    // Every field is nullable and defaults to null, so an empty instance is valid and readers must
    // handle a missing detail or flag.
    data class DisplayAccountStatus(
        @JvmField val status: String? = null,
        @JvmField val detail: DisplayAccountStatusDetails? = null,
        @JvmField val isShowDriverQuality: Boolean? = null,
    ) : Serializable

    // timestamp is a nullable Long that stays null when absent rather than falling back to zero,
    // as do the four text fields.
    data class DisplayAccountStatusDetails(
        @JvmField val title: String? = null,
        @JvmField val message: String? = null,
        @JvmField val description: String? = null,
        @JvmField val timestamp: Long? = null,
        @JvmField val profileBanner: String? = null,
    ) : Serializable

    // score and the level list default to null while scoreLevel falls back to 0; level holds
    // floats and is separate from the integer scoreLevel.
    data class DriverQuality(
        @JvmField val score: Float? = null,
        @JvmField val scoreLevel: Int = 0,
        @JvmField val level: List<Float>? = null,
    ) : Serializable

    // All three texts are optional and default to null, so an instance built with no arguments
    // carries no onboarding text.
    data class OnboardingInfo(
        @JvmField val button: String? = null,
        @JvmField val subtitle: String? = null,
        @JvmField val title: String? = null,
    ) : Serializable

    // Groups program entries under one clsTxt heading; list defaults to empty, so a heading with
    // no entries is allowed.
    data class ProgramListEntity(
        @JvmField val clsTxt: String,
        @JvmField val list: List<ProgramDetailItem> = emptyList(),
    ) : Serializable

    // Most fields are var, so an item can be edited in place after it is built, while isH5 and
    // redpoint stay fixed once constructed.
    data class ProgramDetailItem(
        @JvmField var iconUrl: String,
        @JvmField var name: String,
        @JvmField val isH5: Int,
        @JvmField var h5Url: String,
        @JvmField var option: Int,
        @JvmField var optionKey: String,
        @JvmField val redpoint: Int,
    ) : Serializable

    // status is a nullable var, so it may be unset and can be assigned after construction.
    data class DepositWithdrawal(
        @JvmField var status: DepositWithdrawalStatus? = null
    ) : Serializable

    // Every field has a default, so ServiceScore() builds an entry with show false, an empty name
    // and zero score and status.
    data class ServiceScore(
        @JvmField val show: Boolean = false,
        @JvmField val name: String = "",
        @JvmField val isRed: Boolean = false,
        @JvmField val score: Int = 0,
        @JvmField val status: Int = 0
    ) : Serializable

    /**
     * The names that the account snapshot (DriverAccountInfoData.buildSnapshot) passes. Each maps onto
     * the field that DriverAccountDataSourceImpl reads from the account response at that place.
     */
    companion object {
        /**
         * Passes its arguments to the primary constructor in declaration order, from typeCode into
         * accountStatus and status into driverId through to enabledC into rhEligible. It supplies
         * neither isCache nor cityEnableOrderDistanceDisplay, so both keep their false defaults.
         * As an invoke on the companion, a call written DriverAccountInfoResult(typeCode = 3, ...)
         * reaches this function, while a call naming constructor parameters reaches the
         * constructor.
         */
        operator fun invoke(
            typeCode: Int, code: String, driverType: Int, rating: Float, status: Int, firstName: String,
            verified: Boolean, active: Boolean, level: Int, vehicleName: String, vehicleNumber: String,
            driverQuality: DriverQuality?, onboardingInfo: OnboardingInfo, displayAccountStatus: DisplayAccountStatus?,
            groupTitle: String, iconUrl: String, imageUrl: String, cardHolder: String, balanceType: Int, url: String,
            score: Int, title: String, count: Int, note: String, cardType: String, cardNumber: String,
            city: String, country: String, region: String, pageNo: Int, pageSize: Int, width: Float, height: Float,
            address: String, postcode: String, grade: Int, description: String, amount: Float, fee: Float,
            tags: List<String>, deadlineTimestamp: Long, bankAccountNumber: String, bankName: String, retryCount: Int,
            flagA: Int, sortKey: Int, enabledA: Boolean, flagD: Int, paymentMethod: Int, remark: String,
            cardExpiry: String, cardIssuer: String, cardBrand: String, cardToken: String,
            programs: List<ProgramListEntity>, total: Int, offset: Int, limit: Int,
            depositWithdrawal: DepositWithdrawal?, extra: String, extraTwo: String, enabledC: Boolean,
        ): DriverAccountInfoResult = DriverAccountInfoResult(
            accountStatus = typeCode, accountStatusName = code, actScoreNow = driverType, avgGuard = rating,
            driverId = status, brandSeries = firstName, cityEnableSticker = verified, cityEnableVip = active,
            cityId = level, cityCode = vehicleName, cityName = vehicleNumber, driverQuality = driverQuality,
            onboardingInfo = onboardingInfo, displayAccountStatus = displayAccountStatus, driverFid = groupTitle,
            emergencyContact = iconUrl, emergencyPhoneNo = imageUrl, firstName = cardHolder, fleetId = balanceType,
            idCard = url, immediateDistrictFilterFlag = score, immediateLocationFilterBanner = title,
            immediateLocationFilterBannerType = count, immediateLocationFilterBannerUrl = note,
            infoFeeOrderTxt = cardType, lastName = cardNumber, licensePlate = city, name = country,
            filterHint = region, filterHintType = pageNo, filterTrackingScene = pageSize, ontimeGuard = width,
            ontimeRate = height, phoneNo = address, photoUrl = postcode, physicsVehicleId = grade,
            physicsVehicleName = description, rejectGuard = amount, rejectRate = fee, stdTag = tags,
            unbanTs = deadlineTimestamp, vehicleSize = bankAccountNumber, vehicleSpaceSize = bankName,
            vehicleStatus = retryCount, verifyStatus = flagA, vehiclePlateColor = sortKey, vipEnabled = enabledA,
            vipLevel = flagD, vipRemainDays = paymentMethod, zone = remark, vipTitle = cardExpiry,
            vipStatement = cardIssuer, vipIconUrl = cardBrand, vipPageUrl = cardToken, program = programs,
            isOnDuty = total, isForceOffline = offset, androidAccessibilityBlockFlag = limit,
            depositWithdrawal = depositWithdrawal, wheelType = extra, transportMode = extraTwo, rhEligible = enabledC,
        )

        /**
         * The named arguments select the nested constructor: level becomes scoreLevel and samples
         * becomes the level list, so DriverQuality(4.5f, 2, null) yields score 4.5, scoreLevel 2
         * and level null.
         */
        fun DriverQuality(score: Float?, level: Int, samples: List<Float>?): DriverQuality =
            DriverQuality(score = score, scoreLevel = level, level = samples)

        /**
         * Maps name to button, email to subtitle and phone to title, so the arguments fill the
         * fields in declaration order.
         */
        fun OnboardingInfo(name: String?, email: String?, phone: String?): OnboardingInfo =
            OnboardingInfo(button = name, subtitle = email, title = phone)

        /**
         * text becomes status, details becomes detail and visible becomes isShowDriverQuality,
         * with nulls passed through unchanged.
         */
        fun DisplayAccountStatus(text: String?, details: DisplayAccountStatusDetails?, visible: Boolean?): DisplayAccountStatus =
            DisplayAccountStatus(status = text, detail = details, isShowDriverQuality = visible)

        /**
         * headline, subtitle, hint and footer fill title, message, description and profileBanner,
         * while timestamp keeps its name.
         */
        fun DisplayAccountStatusDetails(headline: String?, subtitle: String?, hint: String?, timestamp: Long?, footer: String?): DisplayAccountStatusDetails =
            DisplayAccountStatusDetails(title = headline, message = subtitle, description = hint, timestamp = timestamp, profileBanner = footer)

        /**
         * programName becomes clsTxt and items becomes list; an empty items list gives a heading
         * with no entries.
         */
        fun ProgramListEntity(programName: String, items: List<ProgramDetailItem>): ProgramListEntity =
            ProgramListEntity(clsTxt = programName, list = items)

        /**
         * Arguments map by position onto the item's fields: name to iconUrl, description to name,
         * type to isH5, unit to h5Url, amount to option, remark to optionKey and sort to redpoint.
         */
        fun ProgramDetailItem(name: String, description: String, type: Int, unit: String, amount: Int, remark: String, sort: Int): ProgramDetailItem =
            ProgramDetailItem(iconUrl = name, name = description, isH5 = type, h5Url = unit, option = amount, optionKey = remark, redpoint = sort)
    }
}
