package com.ellenia.post.mb.global_order.model.response;

/**
 * The planned driving route between two stops: an encoded polyline, and the distance and duration
 * as the service formats them.
 */
public class DriverDirectionResponse {

    private String polyline;
    private String distance;
    private String duration;

    public String getPolyline() {
        return polyline;
    }

    public String getDistance() {
        return distance;
    }

    public String getDuration() {
        return duration;
    }
}
