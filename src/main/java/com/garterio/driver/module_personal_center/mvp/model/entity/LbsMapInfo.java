/*
 * Public-field holders for a location search reply. Each PoiBean is a place with an address, area,
 * city, distance and coordinates, and it may carry ChildrenBean sub-places that use the same
 * LocationBean coordinate type.
 */
package com.garterio.driver.module_personal_center.mvp.model.entity;

import java.util.List;

public class LbsMapInfo {
    public String api_type;
    public List<PoiBean> poi;
    public String ret_coordtype;

    public static class ChildrenBean {
        public String address;
        public LocationBean location;
        public String name;
        public String uid;
    }

    /**
     * Latitude and longitude as doubles, shared by top-level places and child places.
     */
    public static class LocationBean {
        public double lat;
        public double lon;
    }

    public static class PoiBean {
        public String address;
        public int api_type;
        public String area;
        public List<ChildrenBean> children;
        public String city;
        public String distance;
        public LocationBean location;
        public String name;
        public String tag;
        public String type;
        public String uid;
    }
}
