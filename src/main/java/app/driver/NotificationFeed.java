/*
 * Returns a shared flow of general notifications for a caller-supplied coroutine scope.
 */
package app.driver;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.SharedFlow;

import com.garterio.global.driver.domain.notification.GeneralNotification;

public interface NotificationFeed {
    SharedFlow<GeneralNotification> observe(CoroutineScope coroutineScope);
}
