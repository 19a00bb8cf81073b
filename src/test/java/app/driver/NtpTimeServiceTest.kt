package app.driver

import android.app.Application
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * NtpTimeService hands its DateSyncInterceptor to the HTTP clients: a response from a whitelisted
 * host sets the app's time from its Date header (no NTP or disk time yet), other hosts are ignored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NtpTimeServiceTest {

    private val tracker = Proxy.newProxyInstance(
        AnalyticsTracker::class.java.classLoader, arrayOf(AnalyticsTracker::class.java)
    ) { _, _, _ -> null } as AnalyticsTracker

    private fun client(service: NtpTimeService, date: String) = OkHttpClient.Builder()
        .addInterceptor(service.getInterceptor())
        .addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .header("Date", date).body("".toResponseBody()).build()
        }
        .build()

    @Test
    fun dateHeaderOfWhitelistedHostSetsTheTime() {
        val service = NtpTimeService(RuntimeEnvironment.getApplication(), listOf("api.example.test"), tracker)

        client(service, "Mon, 01 Jan 2001 00:00:00 GMT")
            .newCall(Request.Builder().url("https://other.example.test/").build()).execute().close()
        assertTrue(Math.abs(AerialTime.getCurrentTime() - System.currentTimeMillis()) < 60_000)

        client(service, "Wed, 01 Jan 2031 00:00:00 GMT")
            .newCall(Request.Builder().url("https://api.example.test/v1").build()).execute().close()
        assertEquals(1924992000000L, AerialTime.getCurrentTime())
        assertTrue(service.isNtpEnabled())
    }
}
