/*
 * Picks the map view delegate for a map type. Both branches build a GmapViewDelegate, so every
 * MapType yields the same delegate.
 */
package app.driver;

import android.content.Context;
import android.os.Bundle;

import com.ellenia.post.map.common.model.MapType;
import com.ellenia.post.map.delegate.gmap.GmapViewDelegate;

public class MapDelegateFactory {

    public static MapViewDelegate createMapDelegate(final Context context, Bundle arguments, MapType mapType, boolean createAdapterView){

        // A null mapType makes this switch throw NullPointerException.
        switch (mapType){
            case MAP_TYPE_GG:
                return new GmapViewDelegate(context,arguments);
            default:
                return new GmapViewDelegate(context,arguments);
        }
    }
}
