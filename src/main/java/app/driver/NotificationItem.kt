/*
 * Represents one inbox notification whose read state lives in InboxStatusCache under
 * NOTIFICATIONS_ID_ plus its id. The init block loads that state, and markRead stores false,
 * updates readState and emits a navigation event carrying this item.
 */
package app.driver

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garterio.driver.module_home.R

data class NotificationItem(
    val title: String,
    val notificationId: Int,
    val timestamp: Long,
    val message: String?,
    private val navigationEvent: MutableLiveData<Event<NotificationItem>>,
    private val storage: InboxStatusCache,
    override val layoutId: Int = R.layout.home_item_notifications
) : ItemModel {

    val label: String
        get() = "#$notificationId"

    private val readEvent = MutableLiveData<Boolean>()
    val readState: LiveData<Boolean> = readEvent

    val spanSize: Int
        get() = if (message.isNullOrEmpty()) Int.MAX_VALUE else 3

    init {
        readEvent.postValue(storage.readFlag("NOTIFICATIONS_ID_${notificationId}"))
    }

    fun markRead() {
        storage.writeFlag("NOTIFICATIONS_ID_${notificationId}", false)
        readEvent.postValue(false)
        // Setting value directly, unlike the postValue calls, must happen on the main thread.
        navigationEvent.value = Event(this)
    }
}
