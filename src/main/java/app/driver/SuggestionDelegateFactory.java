/*
 * Creates a suggestion search delegate bound to the given Android context. MAP_TYPE_GG and every
 * other provider type get GmapSugSearchDelegate.
 */
package app.driver;

import android.content.Context;

import com.ellenia.post.map.common.model.MapType;
import com.ellenia.post.search.delegate.gmap.GmapSugSearchDelegate;

public class SuggestionDelegateFactory {
    public static SuggestionDelegate createSuggestionDelegate(Context context, MapType providerType) {
        switch (providerType) {
            case MAP_TYPE_GG:
                return new GmapSugSearchDelegate(context);
            default:
                return new GmapSugSearchDelegate(context);
        }
    }
}
