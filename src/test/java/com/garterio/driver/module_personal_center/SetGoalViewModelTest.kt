package com.garterio.driver.module_personal_center

import android.app.Application
import android.os.Looper
import app.driver.CurrencyRepository2
import app.driver.DailyGoalRepository
import app.driver.DefaultPriceFormatter
import app.driver.EventDescriptor
import app.driver.EventSink
import app.driver.GoalError
import app.driver.Logger5
import app.driver.PriceFormatter
import app.driver.Triple3Holder
import com.garterio.driver.module_personal_center.goal.SetGoalViewModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.simple.eventbus.EventBus

/** The goal screen checks the order count before it saves anything. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SetGoalViewModelTest {

    private val sent = mutableListOf<String>()

    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args) } as T

    private fun viewModel() = SetGoalViewModel(
        proxy<Logger5> { _, _ -> null },
        proxy<DailyGoalRepository> { name, _ -> throw AssertionError("no upload expected: $name") },
        EventBus.getDefault(),
        proxy<EventSink> { name, args ->
            if (name == "sendDescribedEvent") sent += (args!![0] as EventDescriptor).eventName
            null
        },
        Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
        DefaultPriceFormatter(proxy<CurrencyRepository2> { _, _ -> null }),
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
}
