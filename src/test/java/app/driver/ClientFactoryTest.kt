package app.driver

import android.app.Application
import com.sun.net.httpserver.HttpServer
import gnet.android.GNetSimpleMetrics
import gnet.android.GNetUninitializedException
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The GNet client as ArgusTelemetry sets it up: no client before ClientFactory.initialize, then
 * calls run on the OkHttp engine (the default selector's CRONET has no engine here) and every
 * call's metrics reach the builder's listener.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClientFactoryTest {

    @Test
    fun callsRunOnTheOkHttpEngineOnceInitializedAndReportTheirMetrics() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/ping") { exchange ->
            val body = "pong".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val metrics = CopyOnWriteArrayList<GNetSimpleMetrics>()
        try {
            assertThrows(GNetUninitializedException::class.java) { HttpClient.ClientOptions().build() }

            ClientFactory.initialize(
                ClientFactory.ClientBuilder(RuntimeEnvironment.getApplication()).metricsListener { metrics += it }
            )
            val client = HttpClient.ClientOptions().timeout(5, TimeUnit.SECONDS).build()
            val request = RawRequest.Builder().url("http://127.0.0.1:${server.address.port}/ping?_m=ping").build()
            val response = client.newCall(request).execute()

            assertEquals(200, response.code())
            assertEquals("pong", response.body().string())
            val deadline = System.currentTimeMillis() + 5_000
            while (metrics.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
            assertEquals(200, metrics.first().code)
            assertEquals("?_m=ping", metrics.first().query)
        } finally {
            server.stop(0)
        }
    }
}
