package com.ellenia.post.search.delegate.gmap.model;

import java.util.List;

/**
 * Body of the Google Geocoding web API answer, as Gson reads it: status "OK" or an error status,
 * and the results.
 */
public class GoogleGeoResponse {

    private String status;
    private List<ResultsItem> results;

    public String getStatus() {
        return status;
    }

    public List<ResultsItem> getResults() {
        return results;
    }
}
