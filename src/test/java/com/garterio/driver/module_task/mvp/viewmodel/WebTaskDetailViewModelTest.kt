package com.garterio.driver.module_task.mvp.viewmodel

import app.driver.AdEligibilityChecker
import app.driver.AdTimestamp
import app.driver.AdTimestampStore
import app.driver.AppStoreRatingData
import app.driver.EventSink
import app.driver.TimeProvider
import app.driver.Triple3Holder
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The task page asks for an app-store rating once when the server wants it, then not again until the reminder period has passed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WebTaskDetailViewModelTest {

    private var toPrompt = true
    private var saved = 0L
    private val now = 10_000_000_000L

    private val store = object : AdTimestampStore {
        override suspend fun loadTimestamp(): Result<AdTimestamp?> = Result.success(AdTimestamp(saved))
        override suspend fun saveTimestamp(timestamp: Long): Result<Unit> {
            saved = timestamp
            return Result.success(Unit)
        }
        override suspend fun loadAdState(): Result<AppStoreRatingData> = Result.success(AppStoreRatingData(toPrompt))
    }

    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private fun viewModel() = WebTaskDetailViewModel(
        AdEligibilityChecker(store, proxy<TimeProvider> { if (it == "getUptimeMillis") now else null }),
        Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
        proxy<EventSink> { null },
    )

    @Test
    fun promptsOnceThenWaitsForTheReminderPeriod() {
        val first = viewModel()
        first.checkAppStoreRatingPrompt()
        assertEquals(true, first.prompt.value?.consume())
        assertEquals(now, saved)

        val second = viewModel()
        second.checkAppStoreRatingPrompt()
        assertNull(second.prompt.value)
    }

    @Test
    fun noPromptWhenTheServerDoesNotAskForOne() {
        toPrompt = false
        val vm = viewModel()
        vm.checkAppStoreRatingPrompt()
        assertNull(vm.prompt.value)
    }
}
