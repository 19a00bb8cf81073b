package com.ellenia.post.search.model;

import com.ellenia.post.search.Query;

import java.util.List;

/**
 * POI 检索结果, tagged with the query that produced it. The setters chain.
 */
public class PoiResult {

    private List<PoiItem> poiItemList;
    private Query query;

    public PoiResult poiItemList(List<PoiItem> poiItemList) {
        this.poiItemList = poiItemList;
        return this;
    }

    public PoiResult query(Query query) {
        this.query = query;
        return this;
    }
}
