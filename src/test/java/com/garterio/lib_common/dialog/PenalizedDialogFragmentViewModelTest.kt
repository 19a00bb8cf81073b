package com.garterio.lib_common.dialog

import android.os.Looper
import app.driver.AppPrefsStore
import app.driver.EventDescriptor
import app.driver.EventSink
import app.driver.UserProperty
import app.driver.PenaltyEvent
import app.driver.TimeProvider
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PenalizedDialogFragmentViewModelTest {

    private val sent = mutableListOf<EventDescriptor>()
    private val sink = object : EventSink {
        override fun sendEventName(name: String) = Unit
        override fun setValue(value: Any, idempotent: Boolean) = Unit
        override fun flush() = Unit
        override fun sendEvent(event: UserProperty) = Unit
        override fun sendDescribedEvent(desc: EventDescriptor) { sent += desc }
    }
    private val unusedClock = Proxy.newProxyInstance(
        TimeProvider::class.java.classLoader, arrayOf(TimeProvider::class.java)
    ) { _, method, _ -> error("not used: ${method.name}") } as TimeProvider

    @Test
    fun penalizedDriverWithOrderViewsOrderAndLearnMoreOpensStoredPenaltyFaq() {
        val settings = AppPrefsStore(RuntimeEnvironment.getApplication())
        settings.setLinkDriverCancellationPenaltyFaq("https://example.test/penalty-faq")
        val viewModel = PenalizedDialogFragmentViewModel(settings, sink, unusedClock)
        viewModel.setPenaltyStatus(isPenalized = true, hasOrder = true, secondaryBtnTextRes = 7)

        assertEquals(PenalizedDialogFragmentViewModel.Action.ViewOrder(true), viewModel.clickPositive())
        assertEquals(
            PenalizedDialogFragmentViewModel.Action.LearnMore("https://example.test/penalty-faq", true),
            viewModel.clickNegative()
        )
        assertEquals(
            listOf(
                PenaltyEvent.PenalizedDialogPrimaryBtnTapped(true),
                PenaltyEvent.PenalizedDialogSecondaryBtnTapped(true)
            ),
            sent
        )
    }

    @Test
    fun withoutPenaltyPrimaryIsGotItSecondaryHiddenAndDismissNotTracked() {
        val viewModel = PenalizedDialogFragmentViewModel(
            AppPrefsStore(RuntimeEnvironment.getApplication()), sink, unusedClock
        )
        viewModel.setPenaltyStatus(isPenalized = false, hasOrder = true, secondaryBtnTextRes = 7)

        assertEquals(PenalizedDialogFragmentViewModel.Action.GotIt(false), viewModel.clickPositive())
        assertEquals(PenalizedDialogFragmentViewModel.SecondaryButtonStatus(false, 0), viewModel.getSecondaryButtonStatus())
        viewModel.trackDismiss()
        assertEquals(listOf<EventDescriptor>(PenaltyEvent.PenalizedDialogPrimaryBtnTapped(true)), sent)
    }

    @Test
    fun penaltyEndingNinetySecondsAheadOfTheSyncedClockCountsDownFromOneThirty() {
        val now = 1_700_000_000_000L
        val syncedClock = Proxy.newProxyInstance(
            TimeProvider::class.java.classLoader, arrayOf(TimeProvider::class.java)
        ) { _, method, _ -> if (method.name == "getUptimeMillis") now else error("not used: ${method.name}") } as TimeProvider
        val viewModel = PenalizedDialogFragmentViewModel(
            AppPrefsStore(RuntimeEnvironment.getApplication()), sink, syncedClock
        )
        viewModel.setPenaltyStatus(isPenalized = true, hasOrder = false, secondaryBtnTextRes = 0)

        viewModel.setTimer(now / 1000 + 90)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(PenalizedDialogFragmentViewModel.TimerStatus.HasTimer("0", "1", "3", "0"), viewModel.timerStatus.value)
    }
}
