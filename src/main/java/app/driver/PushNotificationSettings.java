package app.driver;

import com.garterio.global.driver.domain.notification.PushNotificationType;

import java.util.Map;
import java.util.Set;

/**
 * Settings view that, unlike NotificationSettingsSource, can also answer a per-type enabled check.
 */
public interface PushNotificationSettings {
    Map<String, Integer> getCategoryCodes();

    Set<PushNotificationType> getEnabledTypes();

    boolean isEnabled(PushNotificationType pushNotificationType);
}
