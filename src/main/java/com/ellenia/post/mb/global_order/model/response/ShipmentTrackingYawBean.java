package com.ellenia.post.mb.global_order.model.response;

/**
 * Whether the driver has left the planned route, as the track service returns it: yaw 1 means
 * the driver is off the route, mmIndex the route point the driver was last matched to, duration
 * the time left to arrive in seconds.
 */
public class ShipmentTrackingYawBean {

    private int yaw;
    private int mmIndex;
    private long duration;

    public int getYaw() {
        return yaw;
    }

    public int getMmIndex() {
        return mmIndex;
    }

    public long getDuration() {
        return duration;
    }
}
