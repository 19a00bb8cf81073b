package com.garterio.driver.module_personal_center.mvp.model.entity;

import java.util.List;

/**
 * Cities with their zones for the city and zone picker; field names follow the wire keys, as in
 * CityInfo.
 */
public class CityDetailsInfo {

    public static class CityItemBean {
        private int city_id;
        private String name;
        private List<ZoneItemBean> zone_item;

        public int getCity_id() {
            return this.city_id;
        }

        public String getName() {
            return this.name;
        }

        public List<ZoneItemBean> getZone_item() {
            return this.zone_item;
        }

        public static class ZoneItemBean {
            private int zone_id;
            private String name;

            public int getZone_id() {
                return this.zone_id;
            }

            public String getName() {
                return this.name;
            }
        }
    }
}
