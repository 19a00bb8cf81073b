/*
 * Creates a POI search backend; every MapType falls through to a new GmapPoiSearchDelegate built
 * with the given context.
 */
package app.driver;

import android.content.Context;

import com.ellenia.post.map.common.model.MapType;
import com.ellenia.post.search.delegate.gmap.GmapPoiSearchDelegate;

public class PoiSearchFactory {
    public PoiSearchFactory() {
    }

    public static PoiSearchDelegate create(Context ctx, MapType type) {
        switch (type) {
            case MAP_TYPE_GG:
            default:
                return new GmapPoiSearchDelegate(ctx);
        }
    }
}
