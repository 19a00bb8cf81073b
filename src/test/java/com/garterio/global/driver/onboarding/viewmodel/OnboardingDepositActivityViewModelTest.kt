package com.garterio.global.driver.onboarding.viewmodel

import android.app.Application
import android.os.Looper
import app.driver.ApiResult
import app.driver.DriverAccountService
import app.driver.EventDescriptor
import app.driver.EventSink
import app.driver.OnboardPaymentEvent
import app.driver.OnboardingItemInput
import app.driver.OnboardingItemRepository
import app.driver.OnboardingItemState
import app.driver.OnboardingItemStatesSource
import app.driver.OnboardingResultSubmitter
import app.driver.SubmitOnboardingItemUseCase
import com.garterio.app_common.entity.LeftButtonType
import com.garterio.global.driver.common.entity.OnboardingItem
import com.garterio.global.driver.onboarding.entity.viewmodel.OnboardingInput
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The deposit screen reports the payment result and closes the deposit step. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingDepositActivityViewModelTest {

    private val events = mutableListOf<EventDescriptor>()
    private val submitted = mutableListOf<OnboardingItemInput>()
    private val itemStates = MutableSharedFlow<OnboardingItemState?>(replay = 1)

    private val eventSink = Proxy.newProxyInstance(EventSink::class.java.classLoader, arrayOf(EventSink::class.java)) { _, method, args ->
        if (method.name == "sendDescribedEvent") events += args[0] as EventDescriptor
        null
    } as EventSink

    /** The account lookup fails, as it does offline. */
    private val accountService = Proxy.newProxyInstance(DriverAccountService::class.java.classLoader, arrayOf(DriverAccountService::class.java)) { _, method, _ ->
        if (method.name == "fetchAccountInfo") ApiResult.Error(IOException("offline")) else null
    } as DriverAccountService

    private val itemRepository = object : OnboardingItemRepository {
        override suspend fun updateItem(item: OnboardingItemInput, fid: String) {
            submitted += item
        }

        override suspend fun isItemPaid(item: OnboardingItem, fid: String) = Result.success(false)
    }

    private val viewModel = OnboardingDepositActivityViewModel(
        SubmitOnboardingItemUseCase(itemRepository, accountService),
        OnboardingResultSubmitter(object : OnboardingItemStatesSource {
            override fun getItemStates() = itemStates
        }),
        eventSink
    )

    private fun input(fromSource: String) =
        OnboardingInput(OnboardingItem.PAY_DEPOSIT, LeftButtonType.CLOSE, true, false, fromSource, 0, "")

    @Test
    fun finishedPaymentClosesTheDepositStep() {
        viewModel.initOnboardingInput(input("home"))

        viewModel.completeOnboarding(isPaymentSuccess = true, shouldFinish = true)
        val state = runBlocking { withTimeout(5_000) { itemStates.filterNotNull().first() } }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(OnboardPaymentEvent.PayResult("home", true)), events)
        assertEquals(OnboardingItemState(OnboardingItem.PAY_DEPOSIT, true), state)
        assertNotNull(viewModel.completionEvent.value)
        // Without the driver's account nothing can be submitted for the item.
        assertTrue(submitted.isEmpty())
    }

    @Test
    fun unfinishedPaymentOnlyReportsAndABlankSourceReportsNothing() {
        viewModel.initOnboardingInput(input("wallet"))
        viewModel.completeOnboarding(isPaymentSuccess = false, shouldFinish = false)
        viewModel.initOnboardingInput(input(""))
        viewModel.completeOnboarding(isPaymentSuccess = false, shouldFinish = false)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(OnboardPaymentEvent.PayResult("wallet", false)), events)
        assertNull(viewModel.completionEvent.value)
        assertNull(itemStates.replayCache.firstOrNull())
    }
}
