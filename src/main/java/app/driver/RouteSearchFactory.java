/*
 * Creates a route search backend; every MapType, MAP_TYPE_GG or not, gets a new
 * GmapRouteSearchDelegate, and the context goes unused.
 */
package app.driver;

import android.content.Context;

import com.ellenia.post.map.common.model.MapType;
import com.ellenia.post.route.delegate.GmapRouteSearchDelegate;

public class RouteSearchFactory {
    public RouteSearchFactory() {
    }

    public static RouteSearchDelegate create(MapType type, Context context) {
        switch (type) {
            case MAP_TYPE_GG:
                return new GmapRouteSearchDelegate();
            default:
                return new GmapRouteSearchDelegate();
        }
    }
}
