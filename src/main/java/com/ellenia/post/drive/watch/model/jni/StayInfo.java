/*
 * Result of one stay check: two point counts, the maximum speed, the config that applied, and the
 * first and last points. SafeEvent carries one as its stay field, and Gson serializes the public
 * fields under their own names.
 */
package com.ellenia.post.drive.watch.model.jni;

/**
 * 停留信息
 */
public class StayInfo {
    /**
     * 昼夜标识位
     */
    public int dayType;
    public int pointsTotal;
    public int pointsStop;
    public double maxSpeed;
    public StayConfigInfo config;
    public StayPointInfo firstPoint;
    public StayPointInfo lastPoint;

    public void setConfig(StayConfigInfo config) {
        this.config = config;
    }

    public void setDayType(int dayType) {
        this.dayType = dayType;
    }

    public void setFirstPoint(StayPointInfo firstPoint) {
        this.firstPoint = firstPoint;
    }

    public void setLastPoint(StayPointInfo lastPoint) {
        this.lastPoint = lastPoint;
    }

    public void setMaxSpeed(double maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setPointsStop(int pointsStop) {
        this.pointsStop = pointsStop;
    }

    public void setPointsTotal(int pointsTotal) {
        this.pointsTotal = pointsTotal;
    }
}
