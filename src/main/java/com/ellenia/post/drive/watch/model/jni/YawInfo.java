/*
 * One yaw result tied to an order: its uuid, the average angle and distance, the config that
 * applied and one point. SafeEvent holds an array of these, and Gson writes the public fields
 * under their own names.
 */
package com.ellenia.post.drive.watch.model.jni;

public class YawInfo {
    public String orderUuid;
    public float avgAngle;
    public float avgDistance;
    /**
     * The config and point are stored by reference, so changing those objects later also changes
     * what this record holds.
     */
    public YawConfigInfo config;
    public YawPointInfo point;

    public float getAvgAngle() {
        return avgAngle;
    }

    public float getAvgDistance() {
        return avgDistance;
    }

    public YawConfigInfo getConfig() {
        return config;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public YawPointInfo getPoint() {
        return point;
    }

    public void setAvgAngle(float avgAngle) {
        this.avgAngle = avgAngle;
    }

    public void setAvgDistance(float avgDistance) {
        this.avgDistance = avgDistance;
    }

    public void setConfig(YawConfigInfo config) {
        this.config = config;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setPoint(YawPointInfo point) {
        this.point = point;
    }
}
