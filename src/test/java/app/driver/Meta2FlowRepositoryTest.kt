package app.driver

import com.garterio.global.driver.domain.launch.StateRegisterUrlBean
import com.garterio.global.driver.remote.dapi.dmeta.Meta2RawResponse
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The launch data as the component builds it (TripSessionProvider): a fetched Meta2 response is
 * cached and reaches the launch config under the names its readers use (dataCenter is the
 * sensors' data_center, the whitelist flag is on for 1, the client ids keep their pairs), and each
 * web page the dmeta body names reaches the launch config's field of that name.
 */
class Meta2FlowRepositoryTest {

    private val meta = Meta2DataResponse(
        pkgUrl = "pkg", apiUrlPrefix2 = "https://api.test/", dLoc3UrlPrefix = null, reqListUrlPrefix = null,
        lunaUrlPrefix = null, serverMsg = null, dAppWebUrlPrefix = null, loc3RuleUrlPrefix = null,
        stateRegisterUrl = null, dataCenter = "dc-1", publicPhotoUrlPrefix = null, mDapUrlPrefix = null,
        defaultGoodsImage = null, batchLocationUrlPrefix = null, isOpenSignService = 1, distanceUrlPrefix = null,
        isWebViewDomainWhiteListEnabled = 1, webViewDomainWhiteList = listOf("a.test"), signServiceUrl = null,
        ntpUrl = null, ntpUrlList = null, phoneNumberMaskingDto = Meta2DataResponse.PhoneMaskingDto(false, true),
        isRoadRestrictionEnabled = false, isAllowDriverDeactivateEnabled = false, isAllowVoiceCallEnabled = false,
        isHCaptchaEnabled = false, isBatteryModeEnabled = false, telegramUrl = null, courierUrl = null,
        cacheInfo = null, mqttServerHost = "mqtt.test", prefix2 = null,
        idpClientIds = listOf(Meta2DataResponse.OdokoClientId(clientId = "google", token = "cid-1")), faceConfig = null,
    )

    private class Store(private val response: Meta2DataResponse) : CacheResponseStore<Meta2RequestArgs, Meta2DataResponse> {
        var cached: Meta2DataResponse? = null
        var fetches = 0
        override suspend fun clearCache() { cached = null }
        override fun getExpiryMillis(): Long = 1_000L
        override suspend fun fetchResponse(input: Meta2RequestArgs?): Meta2DataResponse { fetches++; return response }
        override fun getCache(): Meta2DataResponse? = cached
        override fun isExpired(): Boolean = true
        override suspend fun isStale(input: Meta2RequestArgs?): Boolean = true
        override suspend fun loadCache(): Meta2DataResponse? = cached
        override suspend fun saveResponse(input: Meta2RequestArgs?, response_cache: Meta2DataResponse?, l: Long?) { cached = response_cache }
    }

    private inline fun <reified T> answering(vararg values: Pair<String, Any>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> mapOf(*values)[method.name] } as T

    @Test
    fun theLaunchsMetaRequestCarriesTheDeviceIdAsDeviceIdAndTheEnvironmentAsEnv() = runBlocking {
        var query: Map<*, *>? = null
        val api = Proxy.newProxyInstance(DriverBackendApi::class.java.classLoader, arrayOf(DriverBackendApi::class.java)) { _, _, args ->
            query = args[0] as Map<*, *>
            throw IllegalStateException("offline")
        } as DriverBackendApi
        val trips = answering<TripStore>("observe" to emptyFlow<Meta2DataResponse>())
        val meta = Meta2DataRepository(MetaRequestClient(api), trips, answering("now" to 0L), answering())
        // The app's values as DeviceAppConfig gives them: the device id as currency, the environment as orderUuid.
        val app = answering<DriverTripInfo>("getCurrency" to "device-1", "getOrderUuid" to "prd", "getDuration" to 7, "getNote" to "n")
        RetrieveMetaUseCase(app, answering("getTitle" to "1"), TripSessionProvider.newInstance(trips, meta, answering(), AppCoroutineScope),
            SetMetaDataUseCase(answering(), app, answering(), answering(), answering(), answering(), answering()), answering("getUptimeMillis" to 5L),
        ).fetchLaunchResult("https://dmeta.test/")

        assertEquals(mapOf("revision" to "7", "_t" to "5", "device_id" to "device-1", "env" to "prd"), query)
    }

    @Test
    fun fetchLaunchDataFor_cachesResponse_andMapsItForItsReaders() = runBlocking {
        val store = Store(meta)
        val trips = object : TripStore {
            override suspend fun load(): Meta2DataResponse? = null
            override suspend fun save(meta2DataResponse: Meta2DataResponse) = Unit
            override fun observe(): Flow<Meta2DataResponse> = emptyFlow()
        }
        val logger = Proxy.newProxyInstance(DriverLogger::class.java.classLoader, arrayOf(DriverLogger::class.java)) { _, _, _ -> null } as DriverLogger
        val repository = TripSessionProvider.newInstance(trips, store, logger, AppCoroutineScope)
        assertNull(repository.getLaunchData())

        val params = LaunchConfigParams("app", "android", "15", "1.0", "BR", "driver", "prod")
        val config = repository.fetchLaunchDataFor(params).getDataOrNull()!!
        assertEquals("dc-1", config.phone)
        assertEquals("https://api.test/", config.sessionId)
        assertEquals("mqtt.test", config.cookie)
        assertEquals(true, config.active)
        assertTrue(config.registrationOpen)
        assertTrue(config.phoneMasking.isEnabled())
        assertEquals("cid-1", config.otpClientIds!!.single().clientId)
        assertEquals(config, repository.getLaunchData())
        assertEquals(1, store.fetches)
    }

    @Test
    fun eachPageOfTheResponseReachesItsOwnField() = runBlocking {
        val pages = StateRegisterUrlBean::class.java.declaredFields.mapNotNull { it.getAnnotation(SerializedName::class.java)?.value }
            .filter { !it.startsWith("driver_price") }
        val body = """{"data":{"state_register_url":{${pages.joinToString(",") { "\"$it\":\"https://$it.test/\"" }}}}}"""
        val api = Proxy.newProxyInstance(DriverBackendApi::class.java.classLoader, arrayOf(DriverBackendApi::class.java)) { _, _, _ ->
            Json { ignoreUnknownKeys = true }.decodeFromString(Meta2RawResponse.serializer(), body)
        } as DriverBackendApi
        val meta = MetaRequestClient(api).plan(Meta2RequestArgs("1", "0", "d", "", "", "en", "1"))
        val trips = object : TripStore {
            override suspend fun load(): Meta2DataResponse? = null
            override suspend fun save(meta2DataResponse: Meta2DataResponse) = Unit
            override fun observe(): Flow<Meta2DataResponse> = emptyFlow()
        }
        val logger = Proxy.newProxyInstance(DriverLogger::class.java.classLoader, arrayOf(DriverLogger::class.java)) { _, _, _ -> null } as DriverLogger
        val params = LaunchConfigParams("app", "android", "15", "1.0", "BR", "driver", "prod")
        val urls = TripSessionProvider.newInstance(trips, Store(meta), logger, AppCoroutineScope)
            .fetchLaunchDataFor(params).getDataOrNull()!!.stateRegisterUrl

        for (field in StateRegisterUrlBean::class.java.declaredFields) {
            val page = field.getAnnotation(SerializedName::class.java)?.value ?: continue
            val expected = if (page in pages) "https://$page.test/" else null
            assertEquals(page, expected, field.apply { isAccessible = true }.get(urls))
        }
        assertEquals(27, StateRegisterUrlBean::class.java.declaredFields.count { it.isAnnotationPresent(SerializedName::class.java) })
    }
}
