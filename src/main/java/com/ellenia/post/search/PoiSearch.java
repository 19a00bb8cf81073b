package com.ellenia.post.search;

import com.ellenia.post.search.enums.SearchErrCode;
import com.ellenia.post.search.model.PoiResult;

/**
 * POI 检索. The search itself runs in a PoiSearchDelegate; this holds its result callback.
 */
public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, SearchErrCode errCode);
    }
}
