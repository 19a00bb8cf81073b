/*
 * Position and timestamps of one yaw point. It has the same five field names as StayPointInfo but
 * lacks accuracy, speed and course. All fields are public, with plain getters and setters.
 */
package com.ellenia.post.drive.watch.model.jni;

public class YawPointInfo {
    public double lon;
    public double lat;
    public String coordType;
    /**
     * The GPS fix time and the device clock time are kept apart, as in DwLocation.
     */
    public long gpsTimestamp;
    public long deviceTimestamp;

    public String getCoordType() {
        return coordType;
    }

    public long getDeviceTimestamp() {
        return deviceTimestamp;
    }

    public long getGpsTimestamp() {
        return gpsTimestamp;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public void setCoordType(String coordType) {
        this.coordType = coordType;
    }

    public void setDeviceTimestamp(long deviceTimestamp) {
        this.deviceTimestamp = deviceTimestamp;
    }

    public void setGpsTimestamp(long gpsTimestamp) {
        this.gpsTimestamp = gpsTimestamp;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
