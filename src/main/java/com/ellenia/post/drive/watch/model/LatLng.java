package com.ellenia.post.drive.watch.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A point that the drive-watch engine gets with a route: latitude, longitude and the coordinate
 * system they are in (such as "wgs84"), serialized like DwLocation.
 */
public class LatLng implements Serializable {

    @SerializedName("lat")
    private final double mLatitude;

    @SerializedName("lon")
    private final double mLongitude;

    @SerializedName("coordType")
    private final String coordType;

    public LatLng(double latitude, double longitude, String coordType) {
        mLatitude = latitude;
        mLongitude = longitude;
        this.coordType = coordType;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public String getCoordType() {
        return coordType;
    }
}
