package com.ellenia.post.mb.global_order.model.response;

import java.util.List;

/**
 * The driver's recent track, as the track service returns it. interval is the next poll in
 * seconds, timestamp the server time in milliseconds, degrade 1 means the service asks the app to
 * fall back to the last location only.
 */
public class ShipmentTrackingBean {

    private List<ShipmentTrackingPointBean> driverPositions;
    private long interval;
    private long timestamp;
    private int degrade;
    private ShipmentTrackingYawBean yaw;

    public List<ShipmentTrackingPointBean> getDriverPositions() {
        return driverPositions;
    }

    public long getInterval() {
        return interval;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getDegrade() {
        return degrade;
    }

    public ShipmentTrackingYawBean getYaw() {
        return yaw;
    }
}
