package app.driver;

import android.app.Activity;

import com.ellenia.post.map.common.model.LatLng;
import com.ellenia.post.map.common.util.DeliveryMapUtils;

/**
 * Validity checks of the order map (BaseOrderMapPresenter's padding, RideMapRequests' route points).
 */
public final class CheckUtils {

    private CheckUtils() {
    }

    /** An activity that is still there to draw in: neither finishing nor destroyed. */
    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** A point with coordinates that the map SDK takes as a real place. */
    public static boolean isLatLngValid(LatLng latLng) {
        return latLng != null && DeliveryMapUtils.latLngIsValid(latLng.getLatitude(), latLng.getLongitude());
    }
}
