/*
 * Picks the geocode search implementation for a map type. MAP_TYPE_GG gets the Gmap delegate,
 * while MAP_TYPE_H and every other type get GeocodeSearchImpl.
 */
package app.driver;

import com.ellenia.post.map.common.model.MapType;
import com.ellenia.post.search.delegate.gmap.GmapGeocodeSearchDelegate;

/**
 * @描述: geocode 的代理类工厂
 */


public class GeocodeDelegateFactory {
    public static GeocodeDelegate createGeocodeDelegate(MapType mapType){
        GeocodeDelegate geocodeDelegate=null;
        // A null mapType throws NullPointerException here, because switching on an enum
        // dereferences it.
        switch (mapType) {
            case MAP_TYPE_H:
                geocodeDelegate=new GeocodeSearchImpl();
                break;
            case MAP_TYPE_GG:
                geocodeDelegate=new GmapGeocodeSearchDelegate();
                break;
            default:
                geocodeDelegate=new GeocodeSearchImpl();
                break;
        }
        return  geocodeDelegate;
    }
}
