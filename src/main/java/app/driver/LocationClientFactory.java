/*
 * Chooses the location client for a source type: 5 gets the Gmap location delegate, and every
 * other value, including 1 to 3, gets the system location delegate.
 */
package app.driver;

import android.content.Context;

import com.ellenia.post.location.delegate.GmapLocationClientDelegate;

public class LocationClientFactory {
    public static LocationDelegate createLocationClient(Context context, int sourceType) {
        switch (sourceType) {
            case 5:
                return new GmapLocationClientDelegate(context);
            case 1:
            case 2:
            case 3:
            default:
                return new SysLocationDelegate(context);
        }

    }
}
