package com.ellenia.post.search;

import com.ellenia.post.search.model.PlaceField;

import java.util.List;

/**
 * POI 检索条件: which place fields to fetch, and whether the request opens a session.
 */
public class Query {

    private final List<PlaceField> placeFields;
    private final boolean needSessionToken;

    public Query(List<PlaceField> placeFields, boolean needSessionToken) {
        this.placeFields = placeFields;
        this.needSessionToken = needSessionToken;
    }

    public List<PlaceField> getPlaceFields() {
        return placeFields;
    }

    public boolean isNeedSessionToken() {
        return needSessionToken;
    }
}
