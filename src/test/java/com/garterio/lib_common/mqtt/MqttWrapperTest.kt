package com.garterio.lib_common.mqtt

import android.os.Looper
import app.driver.MqttConfig
import app.driver.MqttWrapperFactory
import app.driver.OnlineDriversEventHandler
import com.ellenia.wp.lib.mqtt.IMqttListener
import com.ellenia.wp.lib.mqtt.MqttFacade
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.mqtt.impl.MqttWrapper
import com.sun.net.httpserver.HttpServer
import io.moquette.broker.Server
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.time.Duration
import java.util.Properties
import java.util.concurrent.CopyOnWriteArrayList
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The MQTT job as MqttManager runs it: MqttWrapper registers its listener and connects; the library
 * fetches the token config from the config server (here a local HTTP server), connects to the broker
 * it names (here an embedded moquette), subscribes, and the order pushes reach the wrapper's
 * callback, each message id once; the fetched config serves the next connect. A refused access
 * token stops the connection without retrying.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class MqttWrapperTest {
    private val brokerPort = ServerSocket(0).use { it.localPort }
    private val broker = Server()
    private val configServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val configRequests = CopyOnWriteArrayList<String>()
    private val runClientIds = CopyOnWriteArrayList<String>()
    private val refusedTokens = CopyOnWriteArrayList<String>()
    private val closedIds = CopyOnWriteArrayList<String>()
    private val listener = object : IMqttListener {
        override fun onRunned(clientID: String, userId: String) { runClientIds.add(clientID) }
        override fun onClosed(clientID: String?, userId: String?) { closedIds.add("$clientID") }
        override fun onAccessTokenInvalid(accessToken: String, clientId: String?, userId: String?) { refusedTokens.add(accessToken) }
        override fun onPing(clientId: String?, userId: String?, status: Boolean) {}
        override fun onScheduledPing(clientId: String?, userId: String?) {}
    }

    @Before
    fun setUp() {
        broker.startServer(Properties().apply {
            setProperty("host", "127.0.0.1")
            setProperty("port", "$brokerPort")
            setProperty("allow_anonymous", "true")
            setProperty("persistence_enabled", "false")
            setProperty("telemetry_enabled", "false")
        })
        configServer.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            configRequests.add(body)
            val answer = """{"host":"127.0.0.1","port":$brokerPort,"token":"mqtt-token","keepAliveInterval":60}""".toByteArray()
            if (body.contains("accessToken=refused")) {
                exchange.sendResponseHeaders(401, -1)
            } else {
                exchange.sendResponseHeaders(200, answer.size.toLong())
                exchange.responseBody.use { it.write(answer) }
            }
            exchange.close()
        }
        configServer.start()
        MqttFacade.registerMqttListener(listener)
    }

    @After
    fun tearDown() {
        val closed = closedIds.size
        MqttFacade.close()
        waitFor { closedIds.size > closed }
        MqttFacade.unRegisterMqttListener(listener)
        configServer.stop(0)
        broker.stopServer()
    }

    @Test
    fun orderPushReachesTheWrapperOnceAndARefusedTokenStopsTheConnection() {
        // The wrapper over the graph's logger; the graph's session listener and online-drivers handler
        // (like MqttManager) stop at hidden values (Retrofit's base URL, AppUrlConfig), so the session
        // listener is the test's and the handler an empty instance whose calls fail after the
        // wrapper's own steps.
        val component = (RuntimeEnvironment.getApplication() as App).appComponent
        val onlineDrivers = (sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }
            .get(null) as sun.misc.Unsafe).allocateInstance(OnlineDriversEventHandler::class.java) as OnlineDriversEventHandler
        val sessionEvents = CopyOnWriteArrayList<Unit>()
        val wrapper = MqttWrapperFactory.newInstance(RuntimeEnvironment.getApplication(), component.appLogger(),
            { sessionEvents.add(Unit) }, onlineDrivers)
        val received = CopyOnWriteArrayList<String>()
        wrapper.registerListener(false) { received.add(it.bizContent) }
        val host = "http://127.0.0.1:${configServer.address.port}"

        wrapper.initMqtt(MqttConfig("refused", "driver1", host, MqttWrapper.Env.PROD), {}, {})
        assertTrue(waitFor { refusedTokens.contains("refused") && sessionEvents.size == 1 && closedIds.isNotEmpty() })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        Thread.sleep(500)
        assertEquals(1, configRequests.size)

        wrapper.initMqtt(MqttConfig("access-token", "driver1", host, MqttWrapper.Env.PROD), {}, {})
        assertTrue(waitFor { runClientIds.isNotEmpty() && MqttFacade.isConnected("driver1") })
        val publisher = MqttClient("tcp://127.0.0.1:$brokerPort", "test-publisher", MemoryPersistence())
        publisher.connect()
        for ((id, order) in listOf("m1" to 1, "m1" to 1, "m2" to 2)) {
            publisher.publish("/rtc/global/push" + runClientIds.last(),
                """{"rtcMsgId":"$id","bizMessageId":"b$order","bizContent":{"bizTag":"lcs_biz_push_order","sendTime":1,"bizContent":"{\"order\":$order}"}}"""
                    .toByteArray(), 1, false)
        }
        publisher.disconnect()
        assertTrue(waitFor { received.size >= 2 })
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("{\"order\":1}", "{\"order\":2}"), received)

        // A later connect of the same user and token uses the fetched config again.
        val closed = closedIds.size
        wrapper.closeMqtt()
        assertTrue(waitFor { closedIds.size > closed })
        wrapper.initMqtt(MqttConfig("access-token", "driver1", host, MqttWrapper.Env.PROD), {}, {})
        assertTrue(waitFor { runClientIds.size == 2 })
        assertEquals(2, configRequests.size)
    }

    private fun waitFor(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(50)
        }
        return false
    }
}
