/*
 * Reward as a number of days and a VIP level. Both are public int fields that default to 0 and
 * also have setters that return this.
 */
package com.garterio.driver.module_personal_center.mvp.model.entity;

public class Reward {
    public int days;
    public int vip_level;

    public int getDays() {
        return this.days;
    }

    public Reward setDays(int i) {
        this.days = i;
        return this;
    }

    public int getVip_level() {
        return this.vip_level;
    }

    public Reward setVip_level(int i) {
        this.vip_level = i;
        return this;
    }
}
