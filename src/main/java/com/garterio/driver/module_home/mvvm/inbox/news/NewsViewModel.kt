package com.garterio.driver.module_home.mvvm.inbox.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import app.driver.AdIdsSaveUseCase
import app.driver.CoroutineContextProvider
import app.driver.Event
import app.driver.EventSink
import app.driver.InboxNewsPagingSource
import app.driver.InboxService
import app.driver.DriverLogger
import app.driver.NewsEvent
import app.driver.NewsItem
import com.garterio.global.driver.common.entity.exception.ApiException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The news tab of the inbox: pages of news, opening one (and marking it read), and the load
 * errors the tab shows.
 */
class NewsViewModel @Inject constructor(
    private val sensorTrack: EventSink,
    private val repository: InboxService,
    private val dispatchers: CoroutineContextProvider,
    private val adIdsSaveUseCase: AdIdsSaveUseCase,
    private val appLogger: DriverLogger,
) : ViewModel() {

    sealed class NavigationEvent {
        abstract val news: NewsItem
        abstract val position: Int

        /** An item already read: only its link opens. */
        data class OpenLink(override val news: NewsItem, override val position: Int) : NavigationEvent()

        /** An unread item: it is shown as read, the unread count drops, and its link opens. */
        data class NewsClick(override val news: NewsItem, override val position: Int) : NavigationEvent()
    }

    private val refreshing = MutableLiveData<Event<Boolean>>()
    private val hasMoreData = MutableLiveData<Boolean>()
    private val newsActions = MutableLiveData<Event<NavigationEvent>>()
    private val apiError = MutableLiveData<Event<Int>>()
    private val networkError = MutableLiveData<Event<Boolean>>()

    private var newsList: Flow<PagingData<NewsItem>>? = null

    fun getRefreshing(): LiveData<Event<Boolean>> = refreshing
    fun getHasMoreData(): LiveData<Boolean> = hasMoreData
    fun getNewsActions(): LiveData<Event<NavigationEvent>> = newsActions
    fun getApiError(): LiveData<Event<Int>> = apiError
    fun getNetworkError(): LiveData<Event<Boolean>> = networkError

    /** One pager for the life of the view model, kept across configuration changes. */
    fun getNewsList(pageSize: Int): Flow<PagingData<NewsItem>> =
        newsList ?: Pager(PagingConfig(pageSize = pageSize)) {
            ReportingSource(InboxNewsPagingSource(pageSize, repository))
        }.flow.cachedIn(viewModelScope).also { newsList = it }

    fun updateHasMoreData(itemCount: Int) {
        hasMoreData.value = itemCount > 0
    }

    fun onNewsClick(position: Int, item: NewsItem) {
        if (item.readStatus != 0) {
            newsActions.value = Event(NavigationEvent.OpenLink(item, position))
            return
        }
        val read = item.copy(readStatus = 1)
        newsActions.value = Event(NavigationEvent.NewsClick(read, position))
        viewModelScope.launch(dispatchers.getIoContext()) {
            adIdsSaveUseCase.saveAdId(item.id.toString())
        }
    }

    fun trackNewsEvent(newsId: String, position: Int, itemCount: Int) {
        sensorTrack.sendDescribedEvent(
            NewsEvent.NewsDetailsTapped(
                screen = "news",
                newsId = newsId,
                position = position,
                totalNews = itemCount,
            )
        )
    }

    /** Passes pages through and reports the first page's progress and every load failure. */
    private inner class ReportingSource(
        private val source: PagingSource<Int, NewsItem>,
    ) : PagingSource<Int, NewsItem>() {

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NewsItem> {
            val first = params.key == null
            if (first) refreshing.postValue(Event(true))
            val result = source.load(params)
            if (first) refreshing.postValue(Event(false))
            if (result is LoadResult.Error) {
                when (val error = result.throwable) {
                    is ApiException -> apiError.postValue(Event(error.errorCode))
                    else -> networkError.postValue(Event(true))
                }
            }
            return result
        }

        override fun getRefreshKey(state: PagingState<Int, NewsItem>): Int? = source.getRefreshKey(state)
    }
}
