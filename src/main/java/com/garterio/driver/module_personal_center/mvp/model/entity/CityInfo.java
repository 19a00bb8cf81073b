/*
 * Serializable city record holding an id, a display name, an English name and a coordinate pair,
 * with chained setters for the strings. getSection derives an index letter from the English name,
 * and names that do not start with a Latin letter fall under "#".
 */
package com.garterio.driver.module_personal_center.mvp.model.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.regex.Pattern;

public class CityInfo implements Serializable {
    private String city_id;
    /**
     * LatLonBean implements Serializable as well, so a CityInfo with a non-null lat_lon can be
     * serialized.
     */
    private LatLonBean lat_lon;
    private String name;
    private String name_en;

    public static class LatLonBean implements Serializable {
        private double lat;
        private double lon;

        public double getLat() {
            return this.lat;
        }

        public void setLat(double d) {
            this.lat = d;
        }

        public double getLon() {
            return this.lon;
        }

        public void setLon(double d) {
            this.lon = d;
        }
    }

    public String getCityId() {
        return this.city_id;
    }

    /**
     * The string setters return this so calls can be chained, but setLat_lon returns void and
     * cannot be chained.
     */
    public CityInfo setCityId(String str) {
        this.city_id = str;
        return this;
    }

    public String getName() {
        return this.name;
    }

    public CityInfo setName(String str) {
        this.name = str;
        return this;
    }

    public String getName_en() {
        return this.name_en;
    }

    public CityInfo setName_en(String str) {
        this.name_en = str;
        return this;
    }

    public LatLonBean getLat_lon() {
        return this.lat_lon;
    }

    public void setLat_lon(LatLonBean latLonBean) {
        this.lat_lon = latLonBean;
    }

    /**
     * Only the first character counts, and it is upper-cased: "beijing" gives "B", "Ürümqi" or
     * "3rd" gives "#", and a null or empty English name also gives "#".
     */
    public String getSection() {
        if (TextUtils.isEmpty(getName_en())) {
            return "#";
        }
        String substring = getName_en().substring(0, 1);
        return Pattern.compile("[a-zA-Z]").matcher(substring).matches() ? substring.toUpperCase() : "#";
    }
}
