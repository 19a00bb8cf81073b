package com.garterio.driver.module_personal_center

import android.app.Application
import app.driver.EventSink
import app.driver.OffBoardingOptions
import com.garterio.driver.module_personal_center.entity.OffBoardingReasonEntity
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverOffBoardingReasonViewModel
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Account deletion reasons: what the reason page hands on when the driver goes on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DriverOffBoardingReasonViewModelTest {

    private val vm = DriverOffBoardingReasonViewModel(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EventSink::class.java)) { _, _, _ -> null } as EventSink
    )

    @Test
    fun pendingOtherReasonIsAppendedOnceWithTheTypedText() {
        val late = OffBoardingReasonEntity(1, "Late orders", "late")
        val other = OffBoardingReasonEntity(2, "Other", "other")
        vm.updateReasons(mutableListOf(late, other))
        vm.onReasonSelected(late.copy(isSelected = true), 0)
        vm.onReasonSelected(other.copy(isSelected = true), 1)
        vm.otherTextInput.value = "moving away"

        vm.onSubmit()
        assertEquals(OffBoardingOptions(listOf("late", "other"), "moving away"), vm.submitRequest.value?.value)

        // Taking "other" back drops the typed text from what is sent.
        vm.onReasonSelected(other.copy(isSelected = false), 1)
        vm.onSubmit()
        assertEquals(OffBoardingOptions(listOf("late"), ""), vm.submitRequest.value?.value)
    }
}
