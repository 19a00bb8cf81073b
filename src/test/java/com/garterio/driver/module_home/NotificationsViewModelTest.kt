package com.garterio.driver.module_home

import android.app.Application
import android.os.Looper
import app.driver.ApiResult
import app.driver.DriverRemoteDataSource
import app.driver.EventSink
import app.driver.InboxItemResult
import app.driver.InboxService
import app.driver.InboxStatusCache
import app.driver.DriverLogger
import app.driver.StringTriple
import app.driver.Triple3Holder
import com.garterio.driver.module_home.mvvm.inbox.notifications.NotificationsViewModel
import com.garterio.global.driver.common.entity.exception.ApiException
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Inbox notifications: a load the server refuses reaches the tab as its error code (the event
 * NotificationsFragment shows a message for), once, and the refreshing spinner is turned off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsViewModelTest {

    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun aRefusedLoadReachesTheTabAsItsErrorCodeOnce() {
        val refused = object : DriverRemoteDataSource {
            override suspend fun updateOnDuty(onDuty: Boolean): ApiResult<Unit> = error("not used")
            override suspend fun fetchDriverState(): Result<StringTriple> = error("not used")
            override suspend fun fetchPage(number: Int, pageSize: Int): Result<List<InboxItemResult>> =
                Result.failure(ApiException(200, 10021, "refused", "{}"))
        }
        // A failed load never touches the read-state store; its preference name goes through the
        // device identifier's hidden string, so the store is left unbuilt here.
        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        val storage = unsafe.allocateInstance(InboxStatusCache::class.java) as InboxStatusCache
        val viewModel = NotificationsViewModel(
            none<DriverLogger>(), storage, none<EventSink>(), none<InboxService>(), refused,
            Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
        )

        viewModel.fetchNotifications()
        // The results are posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(10021, viewModel.unreadCount.value?.consume())
        assertNull(viewModel.unreadCount.value?.consume())
        assertEquals(false, viewModel.refreshing.value?.consume())
        assertNull(viewModel.networkError.value)
    }
}
