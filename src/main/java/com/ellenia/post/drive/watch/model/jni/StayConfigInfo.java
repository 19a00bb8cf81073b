/*
 * Thresholds for stay detection, held in public fields with setters but no getters, so readers use
 * the fields directly. stay_time is kept as a String, the counts and radii are ints, and the speed
 * is a float.
 */
package com.ellenia.post.drive.watch.model.jni;

public class StayConfigInfo {
    /**
     * 停留时间
     */
    public String stay_time;

    /**
     * 最大多少个点
     */
    public int stay_max_p;

    /**
     * 最少多少个gps点
     */
    public int stay_min_gps_num;

    /**
     * 起始位置的半径
     */
    public int stay_s_radius;

    public int stay_e_radius;

    public float stay_speed;

    public void setStay_e_radius(int stay_e_radius) {
        this.stay_e_radius = stay_e_radius;
    }

    public void setStay_max_p(int stay_max_p) {
        this.stay_max_p = stay_max_p;
    }

    public void setStay_min_gps_num(int stay_min_gps_num) {
        this.stay_min_gps_num = stay_min_gps_num;
    }

    public void setStay_s_radius(int stay_s_radius) {
        this.stay_s_radius = stay_s_radius;
    }

    public void setStay_speed(float stay_speed) {
        this.stay_speed = stay_speed;
    }

    public void setStay_time(String stay_time) {
        this.stay_time = stay_time;
    }
}
