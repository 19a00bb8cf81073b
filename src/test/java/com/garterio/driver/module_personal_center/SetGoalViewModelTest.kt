package com.garterio.driver.module_personal_center

import android.app.Application
import android.os.Looper
import app.driver.ApiResult
import app.driver.CurrencyConfigSource
import app.driver.DailyGoalData
import app.driver.DailyGoalRepository
import app.driver.DefaultPriceFormatter
import app.driver.EventDescriptor
import app.driver.EventSink
import app.driver.GoalError
import app.driver.DriverLogger
import app.driver.PriceFormatter
import app.driver.Triple3Holder
import com.garterio.app_common.entity.LoadingState
import com.garterio.driver.module_personal_center.goal.SetGoalViewModel
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.UncaughtExceptionRule
import com.garterio.lib_common.base.App
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.simple.eventbus.EventBus

/** The goal screen shows the stored goal when it opens and checks the order count before it saves anything. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SetGoalViewModelTest {

    @get:Rule val crashes = UncaughtExceptionRule()

    private val sent = mutableListOf<String>()

    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args) } as T

    private fun viewModel(
        goals: DailyGoalRepository = proxy { name, _ -> throw AssertionError("no upload expected: $name") },
        contexts: Triple3Holder = Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
    ) = SetGoalViewModel(
        proxy<DriverLogger> { _, _ -> null },
        goals,
        EventBus.getDefault(),
        proxy<EventSink> { name, args ->
            if (name == "sendDescribedEvent") sent += (args!![0] as EventDescriptor).eventName
            null
        },
        contexts,
        DefaultPriceFormatter(proxy<CurrencyConfigSource> { _, _ -> null }),
        proxy<PriceFormatter> { _, _ -> null },
    )

    @Test
    fun orderCountOutsideOneToTwentyIsRejectedBeforeUpload() {
        val vm = viewModel()
        vm.goalCountInput.value = "21"
        vm.incomeInput.value = "5"
        vm.submitGoals()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(GoalError.ErrorWithMessageId(R.string.personal_text_check_dan), vm.errorLiveData.value?.value)
        assertEquals(listOf("target_tapped"), sent)
    }

    /** Opening Set goal shows the stored goal, its values set in the app's own main context. */
    @Test
    @Config(application = TestApp::class)
    fun openingShowsTheStoredGoalThroughTheAppsContexts() {
        val stored = DailyGoalData(5, 0, 0, 0, "Keep going", DailyGoalData.Ads(0, "", "", "", 0, "", "", "", "", 0))
        val goals = proxy<DailyGoalRepository> { name, _ -> if (name == "getDailyGoal") ApiResult.ApiSuccess(stored) else null }
        val vm = viewModel(goals, (RuntimeEnvironment.getApplication() as App).appComponent.appCoroutineDispatchers())
        vm.loadGoals()
        val deadline = System.currentTimeMillis() + 10_000
        while (vm.noteInput.value != "Keep going" && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("5", "Keep going"), listOf(vm.goalCountInput.value, vm.noteInput.value))
        assertEquals(LoadingState.IDLE, vm.loadingStateLive.value)
    }
}
