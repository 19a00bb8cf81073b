package app.driver

import android.content.ContextWrapper
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test

/** The SSL-pinning configurer: clients keep their settings, and a missing certificate is reported. */
class AppBootstrapTest {

    @Test
    fun configuredClientKeepsItsSettingsAndTheCertificateReadFailureIsReported() {
        val reported = CopyOnWriteArrayList<String>()
        val tracker = Proxy.newProxyInstance(
            AnalyticsTracker::class.java.classLoader, arrayOf(AnalyticsTracker::class.java)
        ) { _, method, args ->
            if (method.name == "setUserProperty") reported += "${args[0]}=${args[1]}"
            null
        } as AnalyticsTracker
        val logger = Proxy.newProxyInstance(
            DriverLogger::class.java.classLoader, arrayOf(DriverLogger::class.java)
        ) { _, _, _ -> null } as DriverLogger
        val configurer: HttpClientConfigurer = AppBootstrap(ContextWrapper(null), tracker, DefaultPinningSettings(), logger)

        val client = configurer.configure(OkHttpClient.Builder().readTimeout(7, TimeUnit.SECONDS).build())

        assertEquals(7_000, client.readTimeoutMillis)
        val deadline = System.currentTimeMillis() + 5_000
        while (reported.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(listOf("SSL_Pinning_Info=sslpinning init fail due to assets read error"), reported)
    }
}
