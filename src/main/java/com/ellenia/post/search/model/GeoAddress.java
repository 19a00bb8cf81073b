package com.ellenia.post.search.model;

import com.ellenia.post.map.common.model.LatLng;

/**
 * 地理编码地址. The setters chain.
 */
public class GeoAddress {

    private String address;
    private String adCode;
    private String country;
    private String city;
    private String district;
    private String street;
    private String streetNumber;
    private String postcode;
    private LatLng latlng;

    public GeoAddress address(String address) {
        this.address = address;
        return this;
    }

    public GeoAddress adCode(String adCode) {
        this.adCode = adCode;
        return this;
    }

    public GeoAddress country(String country) {
        this.country = country;
        return this;
    }

    public GeoAddress city(String city) {
        this.city = city;
        return this;
    }

    public GeoAddress district(String district) {
        this.district = district;
        return this;
    }

    public GeoAddress street(String street) {
        this.street = street;
        return this;
    }

    public GeoAddress streetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
        return this;
    }

    public GeoAddress postcode(String postcode) {
        this.postcode = postcode;
        return this;
    }

    public GeoAddress latlng(LatLng latlng) {
        this.latlng = latlng;
        return this;
    }
}
