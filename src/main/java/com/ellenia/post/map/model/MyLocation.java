package com.ellenia.post.map.model;

import com.ellenia.post.map.common.model.LatLng;

/**
 * 地图上的我的位置: where the map's own location layer puts the device, and its bearing.
 */
public class MyLocation {

    private final LatLng latLng;
    private final float bearing;

    public MyLocation(double latitude, double longitude, float bearing) {
        this.latLng = new LatLng(latitude, longitude);
        this.bearing = bearing;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public float getBearing() {
        return bearing;
    }
}
