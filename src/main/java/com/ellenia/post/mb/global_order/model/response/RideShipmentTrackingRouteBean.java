package com.ellenia.post.mb.global_order.model.response;

/**
 * The ride route from the driver to the passenger: an encoded polyline, its distance in metres
 * and duration in seconds, and where the path came from (for example DRIVER_CACHE_PATH).
 */
public class RideShipmentTrackingRouteBean {

    private String polyline;
    private Double distance;
    private Double duration;
    private String source;

    public String getPolyline() {
        return polyline;
    }

    public Double getDistance() {
        return distance;
    }

    public Double getDuration() {
        return duration;
    }

    public String getSource() {
        return source;
    }
}
