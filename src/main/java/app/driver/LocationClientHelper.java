/*
 * Combines the options of several location clients into one option, and decides whether a new
 * option differs from the current one. mergeClientOptions walks the started clients and takes the
 * widest needs of all of them: address, continuous updates, the most accurate mode and the
 * shortest interval. It then settles the mode and the interval through two private helpers.
 * isOptionChanged compares field by field and returns at the first difference.
 */
package app.driver;

import android.app.Notification;
import android.webkit.WebView;

import com.ellenia.post.location.DeliveryLocationClient;
import com.ellenia.post.location.DeliveryLocationClientOption;
import com.ellenia.post.location.DeliveryLocationClientOption.LocationMode;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClientHelper {
    /**
     * A null old option always counts as changed. Check type 2 stops after the interval, once
     * flag, address flag and mode. Any other check type also compares the webview, the
     * notification id and the notification, the objects by reference, so an equal but distinct
     * notification object counts as a change.
     */
    protected static boolean isOptionChanged(int checkType,DeliveryLocationClientOption oldOption, DeliveryLocationClientOption newOption) {
        if (oldOption == null) {
            return true;
        }

        if (oldOption.getTimeInterval() != newOption.getTimeInterval()) {
            return true;
        }

        if (oldOption.isOnceLocation() != newOption.isOnceLocation()) {
            return true;
        }

        if (oldOption.isNeedAddress() != newOption.isNeedAddress()) {
            return true;
        }

        if (oldOption.getLocationMode() != newOption.getLocationMode()) {
            return true;
        }

        // Check type 2 compares only the fields above
        if (checkType == 2) {
            return false;
        }

        if (oldOption.getAssistantLocationWebView() != newOption.getAssistantLocationWebView()) {
            return true;
        }

        if (oldOption.getForegroundNotificationId() != newOption.getForegroundNotificationId()) {
            return true;
        }

        if (oldOption.getForegroundNotification() != newOption.getForegroundNotification()) {
            return true;
        }

        return false;
    }

    protected static DeliveryLocationClientOption mergeClientOptions(CopyOnWriteArrayList<DeliveryLocationClient> clients, DeliveryLocationClientOption newOption) {
        // Without clients the given option is used as it is
        if (clients == null || clients.isEmpty()) {
            return newOption;
        }
        // Starts as single-shot and becomes continuous if any started client wants continuous
        // updates; the address is needed as soon as any started client needs it.
        boolean isOnce = true;
        boolean isNeedAddress = false;
        int notificationId = 0;
        Notification notification = null;
        int interval = 0;
        LocationMode locationMode = null;
        DeliveryLocationClientOption tempOption;
        ArrayList<Integer> timeIntervals = new ArrayList<>();
        WebView webView = null;
        // Null clients, and clients whose option is null or not marked to start, are skipped, so
        // they affect neither the flags nor the interval.
        for (DeliveryLocationClient client : clients) {
            if (client == null) {
                continue;
            }

            if (client.getClientOption() == null || !client.getClientOption().getStartLocation()) {
                continue;
            }

            tempOption = client.getClientOption();
            if (tempOption.isNeedAddress()) {
                isNeedAddress = true;
            }

            if (!tempOption.isOnceLocation()) {
                timeIntervals.add(tempOption.getTimeInterval());
                isOnce = false;
            }

            locationMode = mergeLocationMode(locationMode, tempOption);
            // The notification and its id are taken as a pair from the first client that sets
            // both, and later clients cannot replace them.
            if (notificationId == 0 && notification == null && tempOption.getForegroundNotificationId() != 0 && tempOption.getForegroundNotification() != null) {
                notificationId = tempOption.getForegroundNotificationId();
                notification = tempOption.getForegroundNotification();
            }

            // Tracks the smallest interval over all started clients, once-location ones included;
            // 0 means none has been seen yet.
            if (interval == 0 || interval > tempOption.getTimeInterval()) {
                interval = tempOption.getTimeInterval();
            }

            // When several clients carry a webview, the last one in list order wins.
            if (tempOption.getAssistantLocationWebView() != null) {
                webView = tempOption.getAssistantLocationWebView();
            }
        }

        DeliveryLocationClientOption option = new DeliveryLocationClientOption();
        option.setOnceLocation(isOnce);
        option.setNeedAddress(isNeedAddress);
        option.setForegroundNotification(notification);
        option.setForegroundNotificationId(notificationId);
        // HIGH_ACCURACY is used when no started client contributed a mode.
        option.setLocationMode(locationMode == null ? LocationMode.HIGH_ACCURACY : locationMode);
        option.setTimeInterval(mergeTimeInterval(timeIntervals, interval));
        option.setAssistantLocationWebView(webView);
        return option;
    }


    /**
     * Folds one more client's mode into the running result. HIGH_ACCURACY wins outright, and a mix
     * of BATTERY_SAVING and DEVICE_SENSORS also becomes HIGH_ACCURACY. Otherwise the first
     * non-null mode seen is kept.
     */
    private static LocationMode mergeLocationMode(LocationMode modeA, DeliveryLocationClientOption tempOption) {
        if (modeA == LocationMode.HIGH_ACCURACY || tempOption.getLocationMode() == LocationMode.HIGH_ACCURACY) {
            return LocationMode.HIGH_ACCURACY;
        }

        if (modeA == LocationMode.BATTERY_SAVING && tempOption.getLocationMode() == LocationMode.DEVICE_SENSORS) {
            return LocationMode.HIGH_ACCURACY;
        }

        if (modeA == LocationMode.DEVICE_SENSORS && tempOption.getLocationMode() == LocationMode.BATTERY_SAVING) {
            return LocationMode.HIGH_ACCURACY;
        }

        if (modeA == null) {
            return tempOption.getLocationMode();
        }

        return modeA;
    }

    /**
     * Keeps the smallest interval only if every continuous client's interval is a whole multiple
     * of it, and otherwise returns 1000. Example: intervals 2000 and 6000 with reference 2000 give
     * 2000, while 2000 and 3000 give 1000, because 3000 % 2000 is 1000.
     */
    private static int mergeTimeInterval(ArrayList<Integer> timeIntervals, int refTimeInterval) {
        for (int timeInterval : timeIntervals) {
            if (timeInterval % refTimeInterval != 0) {
                return 1000;
            }
        }
        return refTimeInterval;
    }
}
