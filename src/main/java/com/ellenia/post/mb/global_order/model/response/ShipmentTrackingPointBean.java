package com.ellenia.post.mb.global_order.model.response;

import java.util.Objects;

/**
 * One point of the driver's track, as the track service returns it: where, and when (gTime, the
 * GPS time), and with the last location, the next poll in seconds (interval). Two points are
 * equal when place and time are.
 */
public class ShipmentTrackingPointBean {

    private double lat;
    private double lon;
    private long gTime;
    private long interval;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public long getgTime() {
        return gTime;
    }

    public long getInterval() {
        return interval;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ShipmentTrackingPointBean)) return false;
        ShipmentTrackingPointBean other = (ShipmentTrackingPointBean) o;
        return Double.compare(lat, other.lat) == 0 && Double.compare(lon, other.lon) == 0 && gTime == other.gTime;
    }

    @Override
    public int hashCode() {
        return Objects.hash(lat, lon, gTime);
    }
}
