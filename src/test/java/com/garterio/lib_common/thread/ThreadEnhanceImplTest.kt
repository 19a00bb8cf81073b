package com.garterio.lib_common.thread

import app.driver.AnalyticsTracker
import app.driver.ErrorEvent
import app.driver.EventDescriptor
import app.driver.EventSink
import app.driver.KeyValueStore
import app.driver.DriverLogger
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The thread hooks start only behind their remote flag, and a hook engine that fails to start is reported, not thrown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ThreadEnhanceImplTest {

    private val events = mutableListOf<EventDescriptor>()

    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args)
        } as T

    private fun threadEnhance(flagOn: Boolean) = ThreadEnhanceImpl(
        fake<KeyValueStore> { name, _ -> if (name == "contains") flagOn else null },
        fake<EventSink> { name, args -> if (name == "sendDescribedEvent") events += args!![0] as EventDescriptor; null },
        fake<AnalyticsTracker> { _, _ -> null },
        fake<DriverLogger> { _, _ -> null },
    )

    @Test
    fun flagOffInstallsNothing() = runBlocking {
        threadEnhance(flagOn = false).execute()

        assertTrue(events.isEmpty())
    }

    @Test
    fun failedHookEngineIsReportedAsOneErrorEvent() = runBlocking {
        // The hook engine (ShadowHook) is not in this build, so ThreadHook.init fails.
        threadEnhance(flagOn = true).execute()

        val event = events.single() as ErrorEvent
        assertEquals("dev_thread_enhance_normal_error", event.eventName)
        assertTrue(event.errorMessage.isNotBlank())
    }
}
