package com.ellenia.post.search.model;

import com.ellenia.post.search.GeocodeQuery;

import java.util.List;

/**
 * 地理编码结果: the addresses found, tagged with the query that produced them.
 */
public class GeocodeResult {

    private final List<GeoAddress> geoAddressList;
    private GeocodeQuery geocodeQuery;

    public GeocodeResult(List<GeoAddress> geoAddressList) {
        this.geoAddressList = geoAddressList;
    }

    public GeocodeResult geocodeQuery(GeocodeQuery query) {
        this.geocodeQuery = query;
        return this;
    }
}
