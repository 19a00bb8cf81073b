package com.ellenia.post.search;

import android.text.TextUtils;

import com.ellenia.post.map.common.model.MapType;
import com.ellenia.post.map.common.util.DeliveryMapUtils;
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
     * Uses the Google geocoder, the map this app runs on, when the manifest gives its key (it
     * sends nothing without one); else the device's own geocoder (GeocodeSearchImpl).
     */
    public GeocodeSearch() {
        this.delegate = GeocodeDelegateFactory.createGeocodeDelegate(
                TextUtils.isEmpty(DeliveryMapUtils.getGoogleApiKey()) ? MapType.MAP_TYPE_H : MapType.MAP_TYPE_GG);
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
