/*
 * Supplies a string-to-integer code map and the set of enabled push types.
 */
package app.driver;

import com.garterio.global.driver.domain.notification.PushNotificationType;

import java.util.Map;
import java.util.Set;

public interface NotificationSettingsSource {
    Map<String, Integer> getCategoryCodes();

    Set<PushNotificationType> getEnabledTypes();
}
