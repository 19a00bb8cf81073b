package app.driver;

import com.ellenia.post.map.common.model.MapType;

/**
 * @描述: 提供一系列map provider 的 name 工具类
 */
public class MapProviderNames {

    /**
     * Only MAP_TYPE_GG has a name; every other value, including null, maps to "unknown".
     */
    public static String toProviderName(MapType mapType  ) {
        if (mapType == MapType.MAP_TYPE_GG) {
            return "gmap";
        }
        return "unknown";
    }
}
