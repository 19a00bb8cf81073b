package app.driver

import com.garterio.global.driver.remote.dapi.common.CommonConfigRawResponse
import com.garterio.global.driver.remote.dapi.common.CommonConfigRawResponse.CommonConfigRawData
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The launch common config: what the device sends, and how the server's flags are read. */
class CommonConfigRepositoryImplTest {

    private val sent = mutableListOf<String>()

    private fun fetch(data: CommonConfigRawData) = runBlocking {
        val api = Proxy.newProxyInstance(DriverBackendApi::class.java.classLoader, arrayOf(DriverBackendApi::class.java)) { _, method, args ->
            if (method.name != "getCommonConfig") error("not used: ${method.name}")
            sent += args[0] as String
            CommonConfigRawResponse(data = data)
        } as DriverBackendApi
        CommonConfigRepositoryImpl(api)
            .handle(CommonConfigParams("https://api.example/", "120", "14", "Acme", "Phone 1", "dev-1", 9))
            .value
    }

    @Test
    fun theDeviceAndCityGoAsOneJsonArgument() {
        fetch(CommonConfigRawData())
        assertEquals(
            listOf("""{"os_version":"14","brand":"Acme","device_type":"Phone 1","device_id":"dev-1","city_id":9}"""),
            sent,
        )
    }

    @Test
    fun onlyAOneSwitchesAFlagOnAndMissingGroupsGetTheirDefaults() {
        val config = fetch(CommonConfigRawData(fileDownloadFlag = 1, enableUserRating = 2, enableCpfStatement = 0))

        assertTrue(config.fileDownloadFlag)
        assertFalse(config.enableUserRating)
        assertFalse(config.enableCpfStatement)
        assertEquals(30 * 60, config.scheduledOrderConf.secThreshold)
        assertEquals("about:blank", config.dcrmWebConf.dcrmWebUrl)
        assertTrue(config.phoneNumberMasking.ride.allowRealPhoneNumberFallback)
    }
}
