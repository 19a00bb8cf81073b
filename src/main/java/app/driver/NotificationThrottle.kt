/*
 * Hides notifications that are not newer than a stored mark. markShown(true) stores the current
 * uptime, while markShown(false) or reset clears the mark so that shouldShow passes everything.
 */
package app.driver

import com.garterio.global.driver.domain.notification.GeneralNotification
import javax.inject.Inject

/**
 * 记录一个时间点后，只展示晚于该时间点的通知。
 */
class NotificationThrottle @Inject constructor(
    private val timeSource: TimeProvider
) {
    private var lastShownTime: Long? = null
    
    /**
     * With a mark of 5000, a notification stamped 5000 is hidden and one stamped 5001 is shown.
     */
    fun shouldShow(notification: GeneralNotification): Boolean {
        // 如果已经展示过，并且新通知的时间不晚于已展示的时间，则不展示
        return lastShownTime?.let { shown ->
            notification.receivedLocalTimeStamp > shown
        } ?: true
    }
    
    fun markShown(shown: Boolean) {
        lastShownTime = if (shown) timeSource.getUptimeMillis() else null
    }
    
    fun reset() {
        lastShownTime = null
    }
}
