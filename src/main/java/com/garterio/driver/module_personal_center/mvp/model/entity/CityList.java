/*
 * Wrapper around a list of CityInfo. The setter returns this for chaining, and the getter returns
 * null until a list is set.
 */
package com.garterio.driver.module_personal_center.mvp.model.entity;

import java.util.List;

public class CityList {
    private List<CityInfo> city_item;

    public List<CityInfo> getCity_item() {
        return this.city_item;
    }

    public CityList setCity_item(List<CityInfo> list) {
        this.city_item = list;
        return this;
    }
}
