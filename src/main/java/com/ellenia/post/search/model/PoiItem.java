package com.ellenia.post.search.model;

import com.ellenia.post.map.common.model.LatLng;

/**
 * 检索到的地点. The setters chain.
 */
public class PoiItem {

    private String poiId;
    private String title;
    private String address;
    private LatLng latLng;
    private String tel;
    private String tag;//类型, "|"-separated
    private String websiteUri;
    private String country;
    private String cityName;
    private String cityCode;
    private String adCode;

    public PoiItem poiId(String poiId) {
        this.poiId = poiId;
        return this;
    }

    public PoiItem title(String title) {
        this.title = title;
        return this;
    }

    public PoiItem address(String address) {
        this.address = address;
        return this;
    }

    public PoiItem latLng(LatLng latLng) {
        this.latLng = latLng;
        return this;
    }

    public PoiItem tel(String tel) {
        this.tel = tel;
        return this;
    }

    public PoiItem tag(String tag) {
        this.tag = tag;
        return this;
    }

    public PoiItem cityName(String cityName) {
        this.cityName = cityName;
        return this;
    }

    public PoiItem cityCode(String cityCode) {
        this.cityCode = cityCode;
        return this;
    }

    public PoiItem adCode(String adCode) {
        this.adCode = adCode;
        return this;
    }

    public void setWebsiteUri(String websiteUri) {
        this.websiteUri = websiteUri;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
