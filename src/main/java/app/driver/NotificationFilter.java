/*
 * Takes a set of push types and a callback that receives DialogResultData; it returns nothing
 * itself.
 */
package app.driver;

import com.garterio.global.driver.domain.notification.PushNotificationType;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface NotificationFilter {
    void filter(
            Set<? extends PushNotificationType> types,
            Function1<? super DialogResultData, Unit> callback
    );
}
