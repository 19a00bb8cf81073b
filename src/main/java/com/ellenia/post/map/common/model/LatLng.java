package com.ellenia.post.map.common.model;

import java.io.Serializable;

/**
 * 经纬度坐标: one point in degrees, the map-independent value that the map delegates convert to
 * and from the engine's own type. Two points are equal when both coordinates are.
 */
public class LatLng implements Serializable {

    private final double latitude;//纬度
    private final double longitude;//经度

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * True when other stands at the same coordinates; false for null.
     */
    public boolean isSamePoint(LatLng other) {
        return other != null && Double.compare(latitude, other.latitude) == 0
                && Double.compare(longitude, other.longitude) == 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LatLng)) return false;
        LatLng other = (LatLng) o;
        return Double.compare(latitude, other.latitude) == 0 && Double.compare(longitude, other.longitude) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Double.hashCode(latitude) + Double.hashCode(longitude);
    }

    @Override
    public String toString() {
        return "LatLng{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                '}';
    }
}
