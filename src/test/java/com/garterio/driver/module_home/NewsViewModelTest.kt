package com.garterio.driver.module_home

import android.app.Application
import app.driver.AdIdStore
import app.driver.AdIdsSaveUseCase
import app.driver.ApiResult
import app.driver.BasePagingArgs
import app.driver.EventSink
import app.driver.InboxData
import app.driver.InboxLatestId
import app.driver.InboxService
import app.driver.DriverLogger
import app.driver.NewsItem
import app.driver.Triple3Holder
import com.garterio.driver.module_home.mvvm.inbox.news.NewsViewModel
import com.garterio.driver.module_home.mvvm.inbox.news.NewsViewModel.NavigationEvent
import java.lang.reflect.Proxy
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Inbox news: opening an unread item shows it read and queues marking it read; a read item only opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewsViewModelTest {

    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /** Holds the background work (marking read) instead of running it. */
    private val queued = mutableListOf<Runnable>()
    private val io = object : CoroutineDispatcher() {
        override fun dispatch(context: CoroutineContext, block: Runnable) {
            queued += block
        }
    }

    private val inbox = object : InboxService {
        override suspend fun fetchInboxData(): ApiResult<InboxData> = error("not used")
        override suspend fun updateInboxItem(inboxId: Long, deviceId: String): Result<Unit> = error("not used")
        override suspend fun fetchInboxItem(deviceId: String): Result<InboxLatestId> = error("not used")
        override fun observeUnreadCount(): StateFlow<Int> = MutableStateFlow(0)
        override suspend fun clearInbox() = Unit
        override suspend fun fetchNewsList(pagingArgs: BasePagingArgs, deviceId: String): Result<List<NewsItem>> =
            error("not used")
    }

    private val viewModel = NewsViewModel(
        none<EventSink>(),
        inbox,
        Triple3Holder(Dispatchers.Unconfined, io, io),
        AdIdsSaveUseCase(none<AdIdStore>(), none<DriverLogger>()),
        none<DriverLogger>(),
    )

    @Test
    fun anUnreadItemIsShownReadAndAReadItemOnlyOpens() {
        val unread = NewsItem(7L, "Fuel promo", "", 1, "https://news.test/7", 0, 0L)

        viewModel.onNewsClick(2, unread)
        assertEquals(
            NavigationEvent.NewsClick(unread.copy(readStatus = 1), 2),
            viewModel.getNewsActions().value?.getContentIfNotHandled()
        )
        assertEquals(1, queued.size)

        val read = unread.copy(readStatus = 1)
        viewModel.onNewsClick(3, read)
        assertEquals(NavigationEvent.OpenLink(read, 3), viewModel.getNewsActions().value?.getContentIfNotHandled())
        assertEquals(1, queued.size)
    }
}
