/*
 * Runs place-suggestion requests through a provider-specific delegate chosen by map type. It wraps
 * the caller's result listener so that each failed request is reported to analytics before the
 * result is passed on. The listener is installed on the delegate, so results reach the caller only
 * through that wrapper. The last query passed in is kept here so the failure report can include
 * its city, keyword and location.
 */
package com.ellenia.post.search;

import android.content.Context;

import com.ellenia.post.map.common.interfaces.IBaseDelegate;
import com.ellenia.post.map.common.model.MapType;
import com.ellenia.post.search.enums.SearchErrCode;
import com.ellenia.post.search.model.SuggestionResult;

import java.util.HashMap;
import java.util.Map;

import app.driver.AnalyticsManager;
import app.driver.BaseDelegateManager;
import app.driver.ApiStatsHelper;
import app.driver.SuggestionDelegate;
import app.driver.SuggestionDelegateFactory;
import app.driver.MapProviderNames;

public class SuggestionSearch {
    private MapType mapType;
    private SuggestionDelegate delegate;
    private SuggestionQuery query;

    public SuggestionSearch(Context context, MapType mapType) {
        this.mapType = mapType;
        // The factory may yield null. In that case every method does nothing and getQuery returns
        // null.
        this.delegate = SuggestionDelegateFactory.createSuggestionDelegate(context, mapType);
    }

    public SuggestionQuery getQuery() {
        // Reads the delegate's query, not the query field kept here for the failure report.
        return this.delegate == null ? null : this.delegate.getQuery();
    }

    public void searchSuggestionAsync(SuggestionQuery suggestionQuery) {
        // The callback reads this field when a result arrives, not when the request is sent. If a
        // second search starts before the first one answers, a failure of the first is reported
        // with the second query's values.
        this.query = suggestionQuery;
        if (this.delegate == null) {
            return;
        }
        this.delegate.requestSuggestions(suggestionQuery);
    }

    public void setSuggestionResultListener(SuggestionResultListener resultListener) {
        if (this.delegate == null) {
            return;
        }
        this.delegate.setSuggestionListener(new SuggestionSearch.SuggestionResultListener() {
            @Override
            public void onGetSuggestions(SuggestionResult result, SearchErrCode code) {
                if (code == SearchErrCode.NO_ERROR) {
                    ApiStatsHelper.recordSuccess("sug_query");
                } else {
                    IBaseDelegate baseDelegate = BaseDelegateManager.getInstance().getDelegate();
                    if (baseDelegate != null) {
                        // Capacity 8 holds the at most six keys put here without a resize, since
                        // the threshold at the default 0.75 load factor is 6.
                        Map<String, Object> eventMap = new HashMap<>(8);
                        eventMap.put("map_type", MapProviderNames.toProviderName(mapType));
                        // The error is sent as its enum ordinal in string form, e.g. the third
                        // constant becomes "2".
                        eventMap.put("resultCode", String.valueOf(code.ordinal()));
                        eventMap.put("times", "1");
                        SuggestionQuery query = SuggestionSearch.this.query;
                        if (query != null) {
                            eventMap.put("sug_city", query.getCity());
                            eventMap.put("sug_keyword", SuggestionSearch.this.query.getKeyword());
                            if (SuggestionSearch.this.query.getLocation() != null) {
                                eventMap.put("sug_latlng", SuggestionSearch.this.query.getLocation().toString());
                            }
                        }
                        AnalyticsManager.getInstance().sendSensorsData(
                                "base_request",
                                String.valueOf(baseDelegate.getAppSource()), "sug_query", eventMap);
                    }

                }
                // Reached for success and failure alike, after the stats or analytics call.
                resultListener.onGetSuggestions(result, code);
            }
        });
    }


    public interface SuggestionResultListener {
        void onGetSuggestions(SuggestionResult result, SearchErrCode code);

    }
}
