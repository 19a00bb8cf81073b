package com.garterio.driver.module_home.mvvm.inbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.CoroutineContextProvider
import app.driver.InboxService
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Shared by the inbox screen and its tabs: the count of unread news shown on the news tab.
 */
class InboxViewModel @Inject constructor(
    private val repository: InboxService,
    private val dispatchers: CoroutineContextProvider,
) : ViewModel() {

    private val newsUnreadCountMutable = MutableLiveData(0)
    val newsUnreadCount: LiveData<Int> = newsUnreadCountMutable

    /** Reloads the unread count from the server; a failed load keeps the last count. */
    fun refreshNewsCount() {
        viewModelScope.launch(dispatchers.getIoContext()) {
            repository.fetchInboxData().getDataOrNull()?.let {
                newsUnreadCountMutable.postValue(it.unreadNewsCount)
            }
        }
    }

    /** One unread news item was opened: the count drops by one, never below zero. */
    fun updateNewsUnreadCount() {
        val current = newsUnreadCountMutable.value ?: 0
        newsUnreadCountMutable.value = (current - 1).coerceAtLeast(0)
    }
}
