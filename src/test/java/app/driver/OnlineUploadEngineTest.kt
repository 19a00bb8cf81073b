package app.driver

import android.app.Application
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

/** Online log batches go to the log server through the GNet client; its answer decides the result. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnlineUploadEngineTest {

    private lateinit var server: HttpServer
    private var receivedBody: ByteArray? = null
    private var receivedEncoding: String? = null
    private var status = 200

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/log") { exchange ->
            receivedBody = exchange.requestBody.readBytes()
            receivedEncoding = exchange.requestHeaders.getFirst("Content-Encoding")
            exchange.responseHeaders.add("X-Batch-Id", "42")
            exchange.sendResponseHeaders(status, -1)
            exchange.close()
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    private fun url() = "http://127.0.0.1:${server.address.port}/log"

    @Test
    fun acceptedBatchReportsSuccessWithLowercasedHeaders() {
        val payload = byteArrayOf(1, 2, 3, 4)

        val result = OnlineUploadEngine().upload(url(), payload, compressed = true)!!

        assertTrue(result.first)
        assertEquals("42", result.second["x-batch-id"])
        assertArrayEquals(payload, receivedBody)
        assertEquals("gzip", receivedEncoding)
    }

    @Test
    fun rejectedBatchIsNotASuccessAndUnreachableServerGivesNull() {
        status = 503
        val result = OnlineUploadEngine().upload(url(), byteArrayOf(9), compressed = false)!!
        assertFalse(result.first)
        assertNull(receivedEncoding)

        server.stop(0)
        assertNull(OnlineUploadEngine().upload(url(), byteArrayOf(9), compressed = false))
    }
}
