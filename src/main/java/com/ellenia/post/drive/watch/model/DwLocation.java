/*
 * Snapshots an Android Location into a serializable record whose fields Gson writes under short
 * keys. The constructor copies the fix values once and also stamps the device clock, so later
 * changes to the source Location are not seen here.
 */
package com.ellenia.post.drive.watch.model;

import android.location.Location;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DwLocation implements Serializable {

    /**
     * 经度
     */
    @SerializedName("lon")
    private double mLongitude = 0d;

    /**
     * 纬度
     */
    @SerializedName("lat")
    private double mLatitude = 0d;

    /**
     * Defaults to "wgs84" and the constructor never sets it, so only setCoordType changes this
     * label; the setter does not convert the coordinates.
     */
    @SerializedName("coordType")
    private String coordType = "wgs84";

    /**
     * gps 时间戳
     */
    @SerializedName("gpsTimestamp")
    private long mTime = 0L;

    /**
     * Device clock in epoch milliseconds, taken at construction. It is kept beside mTime, the fix
     * time from Location.getTime, so the two clocks can be compared.
     */
    @SerializedName("deviceTimestamp")
    private long mDeviceTime = 0L;

    /**
     * 精度
     */
    private transient float mAccuracy = 0f;

    /**
     * 速度
     */
    private transient float mSpeed = 0f;

    /**
     * Bearing，设备与正北方向的角度
     */
    private transient float mBearing = 0f;


    /**
     * The location must be non-null. Accuracy, speed and bearing live only in memory: because they
     * are transient, both Gson and Java serialization skip them.
     */
    public DwLocation(Location location) {
        mLatitude = location.getLatitude();
        mLongitude = location.getLongitude();
        mAccuracy = location.getAccuracy();
        mSpeed = location.getSpeed();
        mTime = location.getTime();
        mBearing = location.getBearing();
        mDeviceTime = System.currentTimeMillis();
    }

    public float getAccuracy() {
        return mAccuracy;
    }

    public float getBearing() {
        return mBearing;
    }

    public String getCoordType() {
        return coordType;
    }

    public long getDeviceTime() {
        return mDeviceTime;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public float getSpeed() {
        return mSpeed;
    }

    public long getTime() {
        return mTime;
    }

    public void setCoordType(String coordType) {
        this.coordType = coordType;
    }

    @Override
    public String toString() {
        return "DwLocation{" +
                "mLongitude=" + mLongitude +
                ", mLatitude=" + mLatitude +
                ", coordType='" + coordType + '\'' +
                ", mTime=" + mTime +
                ", mDeviceTime=" + mDeviceTime +
                ", mAccuracy=" + mAccuracy +
                ", mSpeed=" + mSpeed +
                ", mBearing=" + mBearing +
                '}';
    }
}
