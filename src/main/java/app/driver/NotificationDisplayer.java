/*
 * Contract for displaying a GeneralNotification using the caller's FragmentManager, along with a
 * String-to-Integer map passed as drawablePrepareMap.
 */
package app.driver;

import androidx.fragment.app.FragmentManager;

import com.garterio.global.driver.domain.notification.GeneralNotification;

import java.util.Map;

public interface NotificationDisplayer {
    void showNotification(FragmentManager fragmentManager, GeneralNotification notification, Map<String, Integer> drawablePrepareMap);
}
