package com.ellenia.post.search;

/**
 * 地理编码查询: an address by name or by place id, optionally biased to a region.
 */
public class GeocodeQuery {

    private final String locationName;
    private final String poiId;
    private final String city;

    public GeocodeQuery(String locationName, String poiId, String city) {
        this.locationName = locationName;
        this.poiId = poiId;
        this.city = city;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getPoiId() {
        return poiId;
    }

    public String getCity() {
        return city;
    }
}
