/*
 * Declares the POI search backend: callers set a query, city name and search bound, register a
 * listener, then read the current result or fetch one POI by id.
 */
package app.driver;

import com.ellenia.post.search.PoiSearch;
import com.ellenia.post.search.Query;
import com.ellenia.post.search.model.PoiItem;
import com.ellenia.post.search.model.PoiResult;
import com.ellenia.post.search.model.SearchBound;

public interface PoiSearchDelegate {
    PoiResult getPoiResult();

    void cancelSearch();

    void setCityName(String cityname);

    void setBound(SearchBound searchBound);

    Query getQuery();

    SearchBound getBound();

    void setPoiSearchListener(PoiSearch.OnPoiSearchListener poiSearchListener);

    PoiItem getPoiById(String poiID);

    void setQuery(Query query);
}
