package com.ellenia.post.mb.global_order.model.response;

/**
 * The route from the driver to the next stop: an encoded polyline and its duration in seconds.
 */
public class ShipmentTrackingRouteBean {

    private String polyline;
    private long duration;

    public String getPolyline() {
        return polyline;
    }

    public long getDuration() {
        return duration;
    }
}
