package app.driver;

import android.util.Log;

import com.ellenia.post.drive.watch.model.RouteInfo;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the drive-watch SDK's statistics channel (its server is not part of this build):
 * each event and its attributes are written to the log under the tag "DriveStats".
 */
public final class DriveStats {

    private static final String TAG = "DriveStats";

    private DriveStats() {
    }

    public static void report(String event) {
        report(event, Collections.<String, Object>emptyMap());
    }

    public static void report(String event, Map<String, Object> attributes) {
        Log.i(TAG, event + " " + attributes);
    }

    /** The order uuids of the route list, comma-separated, in list order ("" for none). */
    public static String buildOrderUuid(List<RouteInfo> routes) {
        StringBuilder uuids = new StringBuilder();
        if (routes != null) {
            for (RouteInfo route : routes) {
                if (route == null || route.getOrderUuid() == null) {
                    continue;
                }
                if (uuids.length() > 0) {
                    uuids.append(',');
                }
                uuids.append(route.getOrderUuid());
            }
        }
        return uuids.toString();
    }
}
