package com.ellenia.post.search.model;

import com.ellenia.post.search.RegeocodeQuery;

/**
 * 逆地理编码结果, tagged with the query that produced it.
 */
public class RegeocodeResult {

    private final RegeocodeAddress regeocodeAddress;
    private RegeocodeQuery regeocodeQuery;

    public RegeocodeResult(RegeocodeAddress regeocodeAddress) {
        this.regeocodeAddress = regeocodeAddress;
    }

    public RegeocodeResult regeocodeQuery(RegeocodeQuery query) {
        this.regeocodeQuery = query;
        return this;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return regeocodeAddress;
    }

    public RegeocodeQuery getRegeocodeQuery() {
        return regeocodeQuery;
    }
}
