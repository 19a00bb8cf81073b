package app.driver

import com.garterio.global.driver.common.entity.LatLng
import java.lang.reflect.Proxy
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.Invocation

/** The common headers and query parameters that every API request gets, and the opt-out by annotation. */
class CommonParamsInterceptorTest {

    private interface Api {
        fun open()

        @RequiresAuth(enabled = false)
        fun bare()
    }

    private inline fun <reified T> fake(values: Map<String, Any?>): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> values[method.name] } as T

    private val appInfo = fake<DriverTripInfo>(mapOf(
        "getDropoffAddress" to "5.2.0", "getDuration" to 520, "getCurrency" to "device-1",
        "getLocale" to "it-7", "getRouteId" to "app-9", "getNote" to "en", "getPickupAddress" to "Asia/Kolkata",
        "getRemark" to "IN", "getCustomerName" to "play",
    ))
    private val driverInfo = fake<DeliveryRequest>(mapOf(
        "getTitle" to "12", "getCreatedAt" to "md5", "getId" to "d-3", "getLocation" to LatLng(1.5, 2.5),
    ))
    private val deviceInfo = fake<PreferenceValues>(mapOf(
        "getName" to "brand", "getDisplayName" to "Pixel\u00e9 7", "getValue" to "14", "getCount" to 34,
    ))
    private val clock = fake<TimeProvider>(mapOf(
        "getCurrentClock" to Clock.fixed(Instant.ofEpochSecond(1_700_000_000), ZoneOffset.UTC),
    ))
    private val session = fake<Labeled>(mapOf("getLabel" to "tok"))
    private val trace = fake<Keyed>(mapOf("getKey" to "trace-1"))
    private val settings = fake<KeyValueStore>(emptyMap())

    private fun send(methodName: String): Request {
        val request = Request.Builder()
            .url("https://api.example/v1/orders?token=mine&keep=1")
            .header("x-app-version", "caller")
            .tag(Invocation::class.java, Invocation.of(Api::class.java.getMethod(methodName), emptyList<Any>()))
            .build()
        var sent: Request? = null
        val chain = Proxy.newProxyInstance(
            Interceptor.Chain::class.java.classLoader, arrayOf(Interceptor.Chain::class.java)
        ) { _, method, args ->
            when (method.name) {
                "request" -> request
                "proceed" -> {
                    sent = args[0] as Request
                    Response.Builder().request(sent!!).protocol(Protocol.HTTP_1_1).code(200).message("OK").build()
                }
                else -> null
            }
        } as Interceptor.Chain
        CommonParamsInterceptor(clock, deviceInfo, appInfo, driverInfo, session, trace, settings).intercept(chain)
        return sent!!
    }

    @Test
    fun everyRequestCarriesTheAppAndDriverValuesOverTheCallersOwn() {
        val sent = send("open")
        assertEquals("5.2.0", sent.header("x-app-version"))
        assertEquals("520", sent.header("x-app-revision"))
        assertEquals("device-1", sent.header("x-app-device-id"))
        assertEquals("Pixel 7", sent.header("x-app-device-type"))
        assertEquals("12", sent.header("x-app-city-id"))
        assertEquals("1.5,2.5", sent.header("x-app-loc"))
        assertEquals("app-9_520", sent.header("x-app-appid-revision"))
        assertEquals("close", sent.header("Connection"))
        assertEquals("tok", sent.url.queryParameter("token"))
        assertEquals("1", sent.url.queryParameter("keep"))
        assertEquals("1700000000", sent.url.queryParameter("_t"))
        assertEquals("Asia/Kolkata", sent.url.queryParameter("htzone"))
        assertEquals("trace-1", sent.url.queryParameter("_traceId"))
    }

    @Test
    fun aMethodThatTurnsAuthOffGetsTheHeadersButNoCommonQuery() {
        val sent = send("bare")
        assertEquals("trace-1", sent.header("_traceId"))
        assertEquals("mine", sent.url.queryParameter("token"))
        assertNull(sent.url.queryParameter("device_id"))
    }
}
