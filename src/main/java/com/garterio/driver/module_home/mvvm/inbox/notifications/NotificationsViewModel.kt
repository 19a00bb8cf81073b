/*
 * Loads the driver's notification inbox and exposes it to the view as LiveData, along with
 * loading, error and tap messages. fetchNotifications requests one page on the IO context, updates
 * the first returned item through the inbox service, flags every item in the status cache and
 * publishes the mapped list. Each item holds the shared itemClickEvent, so a tap comes back
 * through the init source, which updates selectedPosition, sends analytics and forwards the item's
 * message.
 */
package com.garterio.driver.module_home.mvvm.inbox.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.driver.DriverLogger as AppLogger
import app.driver.CoroutineContextProvider
import app.driver.DeviceInfoHelper
import app.driver.DriverRemoteDataSource
import app.driver.Event
import app.driver.EventSink
import app.driver.InboxItemResult
import app.driver.InboxService
import app.driver.InboxStatusCache
import app.driver.NewsEvent
import app.driver.NotificationItem
import com.garterio.driver.module_home.mvvm.inbox.BaseInboxViewModel
import com.garterio.global.driver.common.entity.exception.ApiException
import javax.inject.Inject
import kotlinx.coroutines.launch

class NotificationsViewModel @Inject constructor(
    private val logger: AppLogger,
    private val storage: InboxStatusCache,
    private val analytics: EventSink,
    private val markReadUseCase: InboxService,
    private val fetchUseCase: DriverRemoteDataSource,
    private val dispatchers: CoroutineContextProvider
) : BaseInboxViewModel() {

    /**
     * Index of the last tapped item in the current list, reported as the analytics position. It
     * stays 0 until a tap arrives.
     */
    var selectedPosition: Int = 0

    override val messages = MediatorLiveData<Event<String?>>()
    private val itemClickEvent = MutableLiveData<Event<NotificationItem>>()
    private val notificationsList = MutableLiveData<List<NotificationItem>>()

    override val notifications: LiveData<List<NotificationItem>> = notificationsList
    override val isEmpty = notifications.map { it.isEmpty() }

    init {
        // A tapped item is tracked and its message is forwarded to the view.
        messages.addSource(itemClickEvent) { event ->
            event.consume()?.let { item ->
                updateSelectedIndex(item)
                // updateSelectedIndex runs first so the event reports this tap's index, not the
                // previous one.
                trackItemClick(item.notificationId)
                messages.value = Event(item.message)
            }
        }
    }

    override fun fetchNotifications() {
        // Work runs off the main thread, so every LiveData update below uses postValue.
        viewModelScope.launch(dispatchers.getIoContext()) {
            refreshingMutable.postValue(Event(true))
            // Only the first page of up to 99 items is requested.
            val result = fetchUseCase.fetchPage(number = 1, pageSize = 99)
            refreshingMutable.postValue(Event(false))
            result.onSuccess { data ->
                if (data.isNotEmpty()) {
                    // Only the newest-first entry, data[0], is updated, paired with the device
                    // identifier string.
                    val msgId = DeviceInfoHelper.getLowercaseIdentifier().toString()
                    markReadUseCase.updateInboxItem(data[0].inboxId.toLong(), msgId)
                }
                notificationsList.postValue(data.mapToItems())
            }
            // A result is either success or failure, so the view gets either a list or one error
            // event.
            result.exceptionOrNull()?.let { e ->
                when (e) {
                    is ApiException -> errorCodeMutable.postValue(Event(e.errorCode))
                    else -> {
                        logger.warn(e)
                        networkErrorMutable.postValue(Event(true))
                    }
                }
            }
        }
    }

    private fun List<InboxItemResult>.mapToItems(): List<NotificationItem> =
        map { item ->
            storage.writeFlag("${NOTIFICATIONS_ID_PREFIX}${item.inboxId}", true)
            NotificationItem(
                item.content,
                item.inboxId,
                item.timestamp,
                item.linkUrl,
                itemClickEvent,
                storage
            )
        }.toMutableList()

    /**
     * The tap source passes the item's notificationId here, and it is sent as notificationId. The
     * list position comes from selectedPosition instead.
     */
    override fun trackItemClick(position: Int) {
        analytics.sendDescribedEvent(
            NewsEvent.NotificationsDetailsTapped(
                screen = "notifications",
                notificationId = position,
                position = selectedPosition,
                totalNotifications = notificationsList.value?.size ?: 0
            )
        )
    }

    // Falls back to the first row when the item is not in the list.
    private fun updateSelectedIndex(item: NotificationItem) {
        // indexOfFirst gives -1 for a missing id, which maxOf turns into 0. A match at index 3
        // stays 3.
        selectedPosition = maxOf(
            notifications.value.orEmpty().indexOfFirst { it.notificationId == item.notificationId },
            0
        )
    }

    companion object {
        private const val NOTIFICATIONS_ID_PREFIX = "NOTIFICATIONS_ID_"
    }
}
