/*
 * Thresholds for yaw detection, held in public fields with getters and setters. The field names
 * parallel those of StayConfigInfo.
 */
package com.ellenia.post.drive.watch.model.jni;

public class YawConfigInfo {
    /**
     * Kept as text, like stay_time; nothing in this class parses it.
     */
    public String yaw_time;
    public float yaw_angle;
    public int yaw_s_radius;
    public int yaw_e_radius;

    public float getYaw_angle() {
        return yaw_angle;
    }

    public int getYaw_e_radius() {
        return yaw_e_radius;
    }

    public int getYaw_s_radius() {
        return yaw_s_radius;
    }

    public String getYaw_time() {
        return yaw_time;
    }

    public void setYaw_angle(float yaw_angle) {
        this.yaw_angle = yaw_angle;
    }

    public void setYaw_e_radius(int yaw_e_radius) {
        this.yaw_e_radius = yaw_e_radius;
    }

    public void setYaw_s_radius(int yaw_s_radius) {
        this.yaw_s_radius = yaw_s_radius;
    }

    public void setYaw_time(String yaw_time) {
        this.yaw_time = yaw_time;
    }
}
