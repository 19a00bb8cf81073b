package com.garterio.driver.module_home.mvvm.inbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.driver.Event
import app.driver.NotificationItem

/**
 * Base of an inbox tab's view model: the list it shows and the one-shot events (refreshing, opened
 * links, error codes, network errors) that its fragment observes. Subclasses load the list and post the
 * events through the mutable holders.
 */
abstract class BaseInboxViewModel : ViewModel() {

    /** The link of an opened item, once per tap. */
    abstract val messages: LiveData<Event<String?>>

    abstract val notifications: LiveData<List<NotificationItem>>

    abstract val isEmpty: LiveData<Boolean>

    /** The list header shows once a loaded list has items. */
    val hasData: LiveData<Boolean> by lazy { isEmpty.map { !it } }

    protected val refreshingMutable = MutableLiveData<Event<Boolean>>()
    val refreshing: LiveData<Event<Boolean>> = refreshingMutable

    protected val errorCodeMutable = MutableLiveData<Event<Int>>()

    protected val networkErrorMutable = MutableLiveData<Event<Boolean>>()
    val networkError: LiveData<Event<Boolean>> = networkErrorMutable

    /** The error code of a failed load, once; the fragment observes it under this name and shows its message. */
    val unreadCount: LiveData<Event<Int>> = errorCodeMutable

    abstract fun fetchNotifications()

    abstract fun trackItemClick(position: Int)
}
