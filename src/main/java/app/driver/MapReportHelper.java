/*
 * Returns the map report delegate's config map, or a new empty map when the delegate supplies
 * null, so the returned map is not null.
 */
package app.driver;

import com.ellenia.post.map.DeliveryMap;

import java.util.HashMap;

public final class MapReportHelper {
    public static HashMap getMapReportMap(DeliveryMap.OnMapReportDelegate mMapReportDelegate) {
        HashMap<String, Object> configMap = mMapReportDelegate.configMapReportMap();
        return (configMap != null ?  configMap : new HashMap<String, Object>(8));
    }
}
