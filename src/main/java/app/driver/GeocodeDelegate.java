/*
 * Declares the geocoding backend: forward and reverse lookups either return results directly or,
 * in the async variants, return nothing, so those results reach callers only through a registered
 * OnGeocodeSearchListener.
 */
package app.driver;

import com.ellenia.post.search.GeocodeQuery;
import com.ellenia.post.search.GeocodeSearch;
import com.ellenia.post.search.RegeocodeQuery;
import com.ellenia.post.search.model.GeoAddress;
import com.ellenia.post.search.model.RegeocodeAddress;

import java.util.List;

public interface GeocodeDelegate {
    void cancelSearch();

    RegeocodeAddress getRegeocodeAddress(RegeocodeQuery query);

    List<GeoAddress> getFromLocation(GeocodeQuery query);

    void setOnGeocodeSearchListener(GeocodeSearch.OnGeocodeSearchListener listener);

    void removeGeocodeSearchListener(GeocodeSearch.OnGeocodeSearchListener listener);

    void getFromLocationAsync(GeocodeQuery query);

    void getRegeocodeAsync(RegeocodeQuery query);
}
