package com.ellenia.post.search;

import com.ellenia.post.map.common.model.MapType;
import com.ellenia.post.search.enums.SearchErrCode;
import com.ellenia.post.search.model.RegeocodeResult;

import app.driver.GeocodeDelegate;
import app.driver.GeocodeDelegateFactory;

/**
 * 地理编码检索: facade over the map engine's GeocodeDelegate. Results reach the listeners added
 * here, on the main thread.
 */
public class GeocodeSearch {

    private final GeocodeDelegate delegate;

    /**
     * Uses the Google geocoder, the map this app runs on.
     */
    public GeocodeSearch() {
        this.delegate = GeocodeDelegateFactory.createGeocodeDelegate(MapType.MAP_TYPE_GG);
    }

    public void addOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        delegate.setOnGeocodeSearchListener(listener);
    }

    public void removeOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        delegate.removeGeocodeSearchListener(listener);
    }

    /**
     * 逆地理编码（异步）: the address at the query's location goes to onRegeocodeSearched.
     */
    public void getFromLocationAsync(RegeocodeQuery query) {
        delegate.getRegeocodeAsync(query);
    }

    /**
     * Drops the results still on their way to the listeners.
     */
    public void destroy() {
        delegate.cancelSearch();
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, SearchErrCode errCode);
    }
}
