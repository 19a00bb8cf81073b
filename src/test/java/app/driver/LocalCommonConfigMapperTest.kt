package app.driver

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The common config survives a round trip through the device store; an uncached one reads back as nothing. */
class LocalCommonConfigMapperTest {

    private fun response(cacheInfo: CommonConfigDataResponse.CacheInfo?) = CommonConfigDataResponse(
        bankAccountConf = CommonConfigDataResponse.BankAccountConfigRsp(CommonConfigDataResponse.BankAccountConfigRsp.BankAccountLimitRsp(500L), 1),
        dcrmWebConf = null, driverTopUpNewFlowFlag = 1, isFilterOpen = 0, isDistrictFilterOpen = 1,
        policyAgreeConfig = CommonConfigDataResponse.PolicyAgreeConfig(1, 15), androidRefactorFeatureFlagConf = null,
        scheduledOrderConf = CommonConfigDataResponse.ScheduledOrderConf(600), cityEnableOrderDistanceDisplay = 1,
        showFullAddressAsPrimary = 0, adsDisplayIntervalTime = 90, vehicleChangeConf = null, fileDownloadFlag = 1,
        enableNewDriverCsChat = 1, enableDriverNewFaq = 0, enableHadesCrash = 0, enableOffDutyGpsCollection = 1,
        infractionAppeal = null, hCaptcha = CommonConfigDataResponse.HCaptcha(listOf("login"), "site-key"),
        abTest = CommonConfigDataResponse.AbTest(orderDetailPodUnableDropOffButtonNewColor = 1, orderDetailPodUnableDropOffButtonConfirmationDialog = 0),
        cacheInfo = cacheInfo, showDriverSqPageContactUs = 0, enableUserRating = 1, enableStickerCommissionReductionBanner = 0,
        enableCpfStatement = 0, enableOrderTypeBadgeDisplay = 1, orderDistanceTimeInfo = null,
        phoneNumberMasking = CommonConfigDataResponse.PhoneNumberMasking(
            ride = CommonConfigDataResponse.PhoneNumberMasking.Info(enabled = true, allowRealPhoneNumberFallback = false),
            delivery = null,
        ),
        enableNotificationSettingSync = 0, submitEvidenceWhenCancelOrderEnabled = 1, enableOrderhallRideFirstSorting = true,
        enableInvoiceDownload = 1,
    )

    @Test
    fun storedConfigReadsBackItsFlags() {
        val mapper = LocalCommonConfigMapper()
        val cacheInfo = CommonConfigDataResponse.CacheInfo(
            1_000L, CommonConfigDataResponse.CacheInfo.CacheInput("100", "14", "brand", "phone", "dev-1", 7, "https://api"),
        )
        val back = mapper.toModel(mapper.toLocalCommonConfig(response(cacheInfo)))!!

        assertEquals(cacheInfo, back.cacheInfo)
        assertEquals(response(cacheInfo).buildCommonConfigData(), back.buildCommonConfigData())
    }

    @Test
    fun configWithoutCacheInfoReadsBackAsNothing() {
        val mapper = LocalCommonConfigMapper()
        assertNull(mapper.toModel(mapper.toLocalCommonConfig(response(null))))
    }
}
