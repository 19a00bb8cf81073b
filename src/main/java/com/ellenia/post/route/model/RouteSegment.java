package com.ellenia.post.route.model;

import com.ellenia.post.map.common.model.LatLng;

import java.util.List;

/**
 * 路段: one step of a driving route, with its length in metres, its time in seconds, its end
 * points and the points it runs along.
 */
public class RouteSegment {

    private int distance;
    private int duration;
    private LatLng startLocation;
    private LatLng endLocation;
    private List<LatLng> polyline;

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public LatLng getStartLocation() {
        return startLocation;
    }

    public void setStartLocation(LatLng startLocation) {
        this.startLocation = startLocation;
    }

    public LatLng getEndLocation() {
        return endLocation;
    }

    public void setEndLocation(LatLng endLocation) {
        this.endLocation = endLocation;
    }

    public List<LatLng> getPolyline() {
        return polyline;
    }

    public void setPolyline(List<LatLng> polyline) {
        this.polyline = polyline;
    }
}
