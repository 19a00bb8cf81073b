package app.driver

import com.garterio.global.driver.remote.dapi.driver.DriverAccountInfoRawResponse
import com.garterio.global.driver.remote.dapi.driver.DriverAccountInfoRawResponse.DepositWithdrawalRawResponse
import com.garterio.global.driver.remote.dapi.driver.DriverAccountInfoRawResponse.DisplayAccountStatusRawResponse
import com.garterio.global.driver.remote.dapi.driver.DriverAccountInfoRawResponse.DisplayAccountStatusRawResponse.DisplayAccountStatusDetailsRawResponse
import com.garterio.global.driver.remote.dapi.driver.DriverAccountInfoRawResponse.DriverAccountInfoRawDataResponse
import com.garterio.global.driver.remote.dapi.driver.DriverAccountInfoRawResponse.DriverQualityRawResponse
import com.garterio.global.driver.remote.dapi.driver.DriverAccountInfoRawResponse.OnboardingInfoRawResponse
import com.garterio.global.driver.remote.dapi.driver.DriverAccountInfoRawResponse.ProgramListEntityRawResponse
import com.garterio.global.driver.remote.dapi.driver.DriverAccountInfoRawResponse.ProgramListEntityRawResponse.ProgramDetailItemRawResponse

/*
 * The account response read in getter form (getX(), isX()), the form DriverAccountDataSourceImpl
 * uses when it maps the response into DriverAccountInfoData. Each returns the property unchanged.
 */

fun DriverAccountInfoRawResponse.getData() = data

fun DriverAccountInfoRawDataResponse.getActScoreNow() = actScoreNow
fun DriverAccountInfoRawDataResponse.getAvgGuard() = avgGuard
fun DriverAccountInfoRawDataResponse.getDriverId() = driverId
fun DriverAccountInfoRawDataResponse.getBrandSeries() = brandSeries
fun DriverAccountInfoRawDataResponse.getCityEnableSticker() = cityEnableSticker
fun DriverAccountInfoRawDataResponse.getCityEnableVip() = cityEnableVip
fun DriverAccountInfoRawDataResponse.getCityId() = cityId
fun DriverAccountInfoRawDataResponse.getCityCode() = cityCode
fun DriverAccountInfoRawDataResponse.getCityName() = cityName
fun DriverAccountInfoRawDataResponse.getDeposit() = deposit
fun DriverAccountInfoRawDataResponse.getDepositFen() = depositFen
fun DriverAccountInfoRawDataResponse.getDriverQualityRawResponse() = driverQualityRawResponse
fun DriverAccountInfoRawDataResponse.getDisplayAccountStatusRawResponse() = displayAccountStatusRawResponse
fun DriverAccountInfoRawDataResponse.getOnboardingInfoRawResponse() = onboardingInfoRawResponse
fun DriverAccountInfoRawDataResponse.getFleetId() = fleetId
fun DriverAccountInfoRawDataResponse.getImmediateDistrictFilterFlag() = immediateDistrictFilterFlag
fun DriverAccountInfoRawDataResponse.getImmediateLocationFilterBanner() = immediateLocationFilterBanner
fun DriverAccountInfoRawDataResponse.getImmediateLocationFilterBannerType() = immediateLocationFilterBannerType
fun DriverAccountInfoRawDataResponse.getImmediateLocationFilterBannerUrl() = immediateLocationFilterBannerUrl
fun DriverAccountInfoRawDataResponse.getLicensePlate() = licensePlate
fun DriverAccountInfoRawDataResponse.getName() = name
fun DriverAccountInfoRawDataResponse.getFilterHint() = filterHint
fun DriverAccountInfoRawDataResponse.getFilterHintType() = filterHintType
fun DriverAccountInfoRawDataResponse.getFilterTrackingScene() = filterTrackingScene
fun DriverAccountInfoRawDataResponse.getOntimeGuard() = ontimeGuard
fun DriverAccountInfoRawDataResponse.getOntimeRate() = ontimeRate
fun DriverAccountInfoRawDataResponse.getPhoneNo() = phoneNo
fun DriverAccountInfoRawDataResponse.getPhotoUrl() = photoUrl
fun DriverAccountInfoRawDataResponse.getPhysicsVehicleId() = physicsVehicleId
fun DriverAccountInfoRawDataResponse.getPhysicsVehicleName() = physicsVehicleName
fun DriverAccountInfoRawDataResponse.getRejectGuard() = rejectGuard
fun DriverAccountInfoRawDataResponse.getRejectRate() = rejectRate
fun DriverAccountInfoRawDataResponse.getVehicleSpaceSize() = vehicleSpaceSize
fun DriverAccountInfoRawDataResponse.getVehicleSize() = vehicleSize
fun DriverAccountInfoRawDataResponse.getVerifyStatus() = verifyStatus
fun DriverAccountInfoRawDataResponse.getVehicleType() = vehicleType
fun DriverAccountInfoRawDataResponse.getVipEnabled() = vipEnabled
fun DriverAccountInfoRawDataResponse.getVipLevel() = vipLevel
fun DriverAccountInfoRawDataResponse.getStdTag() = stdTag
fun DriverAccountInfoRawDataResponse.getAccountStatus() = accountStatus
fun DriverAccountInfoRawDataResponse.getAccountStatusName() = accountStatusName
fun DriverAccountInfoRawDataResponse.getDepositDesc() = depositDesc
fun DriverAccountInfoRawDataResponse.getDriverFid() = driverFid
fun DriverAccountInfoRawDataResponse.getVehiclePlateColor() = vehiclePlateColor
fun DriverAccountInfoRawDataResponse.getIdCard() = idCard
fun DriverAccountInfoRawDataResponse.getEmergencyContact() = emergencyContact
fun DriverAccountInfoRawDataResponse.getEmergencyPhoneNo() = emergencyPhoneNo
fun DriverAccountInfoRawDataResponse.getZone() = zone
fun DriverAccountInfoRawDataResponse.getVipRemainDays() = vipRemainDays
fun DriverAccountInfoRawDataResponse.getUnbanTs() = unbanTs
fun DriverAccountInfoRawDataResponse.getVehicleStatus() = vehicleStatus
fun DriverAccountInfoRawDataResponse.getLastName() = lastName
fun DriverAccountInfoRawDataResponse.getFirstName() = firstName
fun DriverAccountInfoRawDataResponse.getInfoFeeOrderTxt() = infoFeeOrderTxt
fun DriverAccountInfoRawDataResponse.getVipTitle() = vipTitle
fun DriverAccountInfoRawDataResponse.getVipStatement() = vipStatement
fun DriverAccountInfoRawDataResponse.getVipIconUrl() = vipIconUrl
fun DriverAccountInfoRawDataResponse.getVipPageUrl() = vipPageUrl
fun DriverAccountInfoRawDataResponse.getProgram() = program
fun DriverAccountInfoRawDataResponse.isOnDuty() = isOnDuty
fun DriverAccountInfoRawDataResponse.isForceOffline() = isForceOffline
fun DriverAccountInfoRawDataResponse.getAndroidAccessibilityBlockFlag() = androidAccessibilityBlockFlag
fun DriverAccountInfoRawDataResponse.getDepositWithdrawalRawResponse() = depositWithdrawalRawResponse
fun DriverAccountInfoRawDataResponse.getWheelType() = wheelType
fun DriverAccountInfoRawDataResponse.getTransportMode() = transportMode
fun DriverAccountInfoRawDataResponse.getRhEligible() = rhEligible

fun DriverQualityRawResponse.getScore() = score
fun DriverQualityRawResponse.getScoreLevel() = scoreLevel
fun DriverQualityRawResponse.getLevel() = level

fun OnboardingInfoRawResponse.getButton() = button
fun OnboardingInfoRawResponse.getSubtitle() = subtitle
fun OnboardingInfoRawResponse.getTitle() = title

fun DisplayAccountStatusRawResponse.getStatus() = status
fun DisplayAccountStatusRawResponse.getDetail() = detail
fun DisplayAccountStatusRawResponse.isShowDriverQuality() = isShowDriverQuality

fun DisplayAccountStatusDetailsRawResponse.getTitle() = title
fun DisplayAccountStatusDetailsRawResponse.getMessage() = message
fun DisplayAccountStatusDetailsRawResponse.getDescription() = description
fun DisplayAccountStatusDetailsRawResponse.getTimestamp() = timestamp
fun DisplayAccountStatusDetailsRawResponse.getProfileBanner() = profileBanner

fun ProgramListEntityRawResponse.getClsTxt() = clsTxt
fun ProgramListEntityRawResponse.getList() = list

fun ProgramDetailItemRawResponse.getIconUrl() = iconUrl
fun ProgramDetailItemRawResponse.getName() = name
fun ProgramDetailItemRawResponse.isH5() = isH5
fun ProgramDetailItemRawResponse.getH5Url() = h5Url
fun ProgramDetailItemRawResponse.getOption() = option
fun ProgramDetailItemRawResponse.getOptionKey() = optionKey
fun ProgramDetailItemRawResponse.getRedpoint() = redpoint

fun DepositWithdrawalRawResponse.getStatus() = status
