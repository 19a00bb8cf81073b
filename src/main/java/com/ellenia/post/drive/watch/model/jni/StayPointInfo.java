/*
 * One point of a stay, with public fields plus setters. Its lon, lat, coordType, gpsTimestamp and
 * deviceTimestamp names match DwLocation's JSON keys, while accuracy, speed and course are doubles
 * here.
 */
package com.ellenia.post.drive.watch.model.jni;

public class StayPointInfo {
    /**
     * 停留点坐标、速度、航向角、时间戳
     */
    public double lon;
    public double lat;
    public String coordType;

    public double accuracy;
    public double speed;
    public double course;
    /**
     * Two clocks, as in DwLocation: the device time and the GPS fix time, each a long.
     */
    public long deviceTimestamp;
    public long gpsTimestamp;

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public void setCoordType(String coordType) {
        this.coordType = coordType;
    }

    public void setCourse(double course) {
        this.course = course;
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

    public void setSpeed(double speed) {
        this.speed = speed;
    }
}
