package com.ellenia.post.mb.global_order.model;

import com.ellenia.post.map.common.model.LatLng;

import java.util.Objects;

/**
 * 订单地点: one stop of an order on the map. The setters chain; two items are equal when all
 * their fields are.
 */
public class PoiItem {

    private String poiId;
    private String title;
    private String address;
    private LatLng latLng;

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

    public String getPoiId() {
        return poiId;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PoiItem)) return false;
        PoiItem other = (PoiItem) o;
        return Objects.equals(poiId, other.poiId) && Objects.equals(title, other.title)
                && Objects.equals(address, other.address) && Objects.equals(latLng, other.latLng);
    }

    @Override
    public int hashCode() {
        return Objects.hash(poiId, title, address, latLng);
    }
}
