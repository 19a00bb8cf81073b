package com.ellenia.post.search.model;

import com.ellenia.post.map.common.model.LatLng;

import java.util.List;

/**
 * 逆地理编码地址. The setters chain.
 */
public class RegeocodeAddress {

    private String formattedAddress;
    private String abbrAddress;
    private String cityId;
    private String placeId;
    private String channel;
    private LatLng latlng;
    private List<PoiItem> poiList;

    public RegeocodeAddress formattedAddress(String formattedAddress) {
        this.formattedAddress = formattedAddress;
        return this;
    }

    public RegeocodeAddress abbrAddress(String abbrAddress) {
        this.abbrAddress = abbrAddress;
        return this;
    }

    public RegeocodeAddress cityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public RegeocodeAddress placeId(String placeId) {
        this.placeId = placeId;
        return this;
    }

    public RegeocodeAddress channel(String channel) {
        this.channel = channel;
        return this;
    }

    public RegeocodeAddress latlng(LatLng latlng) {
        this.latlng = latlng;
        return this;
    }

    public RegeocodeAddress poiList(List<PoiItem> poiList) {
        this.poiList = poiList;
        return this;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }
}
