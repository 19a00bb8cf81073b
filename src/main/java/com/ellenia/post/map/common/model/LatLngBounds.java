package com.ellenia.post.map.common.model;

/**
 * 经纬度矩形范围: the box between its south-west and north-east corners.
 */
public class LatLngBounds {

    public final LatLng southwest;//西南角
    public final LatLng northeast;//东北角

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }
}
