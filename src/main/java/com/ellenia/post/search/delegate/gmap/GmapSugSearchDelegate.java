package com.ellenia.post.search.delegate.gmap;

import android.content.Context;

import com.ellenia.post.map.common.util.DeliveryMapUtils;
import com.ellenia.post.search.SuggestionQuery;
import com.ellenia.post.search.SuggestionSearch;
import com.ellenia.post.search.enums.SearchErrCode;
import com.ellenia.post.search.model.SuggestionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.PlacesClient;

import app.driver.EmptyCheckUtils;
import app.driver.MapSdkLogger;
import app.driver.SearchResultConverter;
import app.driver.SuggestionDelegate;

/**
 * Suggestions backed by the Places SDK's autocomplete: the query becomes a
 * FindAutocompletePredictionsRequest, the predictions a SuggestionResult, a failure its search
 * error code. Without an API key no client is made and requests are dropped.
 */
public class GmapSugSearchDelegate implements SuggestionDelegate {
    private final String tag = "GmapSugSearchDelegate";
    private SuggestionSearch.SuggestionResultListener listener;
    private PlacesClient placesClient;
    private SuggestionQuery query;

    public GmapSugSearchDelegate(Context context) {
        if (!Places.isInitialized()) {
            String key = DeliveryMapUtils.getGoogleApiKey();
            if (EmptyCheckUtils.isEmpty(key)) {
                MapSdkLogger.error(tag, "API_KEY is null");
                return;
            }
            Places.initialize(context.getApplicationContext(), key);
        }
        placesClient = Places.createClient(context);
    }

    @Override
    public void requestSuggestions(SuggestionQuery query) {
        this.query = query;
        if (placesClient == null || query == null) {
            MapSdkLogger.error(tag, "no Places client or query");
            return;
        }
        placesClient.findAutocompletePredictions(SearchResultConverter.toFindAutocompleteRequest(query))
                .addOnSuccessListener(response -> {
                    SuggestionResult result = SearchResultConverter.toSuggestionResult(response.getAutocompletePredictions());
                    deliver(result, result != null ? SearchErrCode.NO_ERROR : SearchErrCode.UNKNOWN_ERROR);
                })
                .addOnFailureListener(e -> deliver(null, e instanceof ApiException
                        ? SearchResultConverter.toSearchErrCode(((ApiException) e).getStatusCode())
                        : SearchErrCode.UNKNOWN_ERROR));
    }

    private void deliver(SuggestionResult result, SearchErrCode code) {
        if (listener != null) {
            listener.onGetSuggestions(result, code);
        }
    }

    @Override
    public void setSuggestionListener(SuggestionSearch.SuggestionResultListener suggestionListener) {
        this.listener = suggestionListener;
    }

    @Override
    public SuggestionQuery getQuery() {
        return query;
    }
}
