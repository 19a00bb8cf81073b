package com.garterio.app_common.web.ridehailing

import android.app.Application
import app.driver.AnalyticsEvent
import app.driver.CampaignEventTrackerHandler
import app.driver.DriverAccountService
import app.driver.EventDescriptor
import app.driver.EventTracker
import app.driver.FlagRepository
import app.driver.DriverLogger
import app.driver.LogPayload
import app.driver.MmpEvent
import app.driver.Triple3Holder
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The ride-hailing onboarding page opens virtual training and forwards its MMP tracking calls. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebviewRideHailingOnboardingViewModelTest {

    private val tracked = mutableListOf<EventDescriptor>()
    private val mmp = mutableListOf<LogPayload>()

    private inline fun <reified T> proxy(crossinline onCall: (String, Array<Any?>?) -> Unit = { _, _ -> }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            onCall(method.name, args)
            null
        } as T

    private val viewModel = WebviewRideHailingOnboardingViewModel(
        proxy<DriverLogger>(),
        proxy<EventTracker> { name, args -> if (name == "sendDescribedEvent") tracked += args!![0] as EventDescriptor },
        proxy<CampaignEventTrackerHandler> { name, args -> if (name == "onEvent") mmp += args!![0] as LogPayload },
        proxy<DriverAccountService>(),
        proxy<FlagRepository>(),
        Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
    )

    @Test
    fun pageActionsAreHandledAndUnknownOnesPassedOn() {
        assertTrue(viewModel.handleJsAction("""{"action":"enterVirtualTraining"}"""))
        assertTrue(viewModel.virtualTraining.value)

        assertTrue(
            viewModel.handleJsAction(
                """{"action":"webMmpTrack","data":{"event_name":"\"rh_signup\"","event_data":{"city":"\"Jakarta\""}}}"""
            )
        )
        assertEquals(MmpEvent.ReceivedMmpEventFromWeb("rh_signup", mapOf("city" to "Jakarta")), tracked.single())
        val campaign = mmp.single() as AnalyticsEvent.CampaignRegistrationEvent
        assertEquals("rh_signup", campaign.event)
        assertEquals(mapOf("city" to "Jakarta"), campaign.data)

        assertFalse(viewModel.handleJsAction("""{"action":"somethingElse"}"""))
    }
}
