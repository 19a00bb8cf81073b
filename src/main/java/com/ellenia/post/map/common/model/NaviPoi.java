/*
 * Named navigation point with an optional poi id and a list of coordinates. The single-point
 * constructors wrap one LatLng in a new ArrayList, while the list constructor stores the caller's
 * list as given. getLatLng returns the last list entry as the point to use.
 */
package com.ellenia.post.map.common.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.driver.CollectionUtils;

public class NaviPoi {
    private String name;
    private String poiId;
    private List<LatLng> coordinate;

    public NaviPoi(String name, LatLng latLng) {
        this(name, latLng, null);
    }

    public NaviPoi(String name, LatLng latLng, String poiId) {
        this.name = name;
        this.poiId = poiId;
        this.coordinate = new ArrayList<>();
        // A null latLng is still added, so the list has size one and getLatLng returns null.
        this.coordinate.add(latLng);
    }

    public NaviPoi(String name, List<LatLng> coordinate, String poiId) {
        this.name = name;
        this.poiId = poiId;
        // The list is stored by reference. Later changes the caller makes to it show up in
        // getLatLng, equals and hashCode.
        this.coordinate = coordinate;
    }

    public List<LatLng> getCoordinate() {
        return coordinate;
    }

    public LatLng getLatLng(){
        // Returns null when CollectionUtils.isEmpty reports the list empty. Otherwise, for [A, B,
        // C] the result is C.
        if(CollectionUtils.isEmpty(coordinate)){
            return null;
        }
        return coordinate.get(coordinate.size() - 1);
    }

    public String getName() {
        return name;
    }

    public String getPoiId() {
        return poiId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        NaviPoi poi = (NaviPoi) o;
        // Compares name, poiId and the whole coordinate list in order through List.equals. Nulls
        // match only nulls.
        return (name == null ? poi.name == null : name.equals(poi.name))
                && (poiId == null ? poi.poiId == null : poiId.equals(poi.poiId))
                && (coordinate == null ? poi.coordinate == null : coordinate.equals(poi.coordinate));
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal points give equal hashes.
        return Arrays.hashCode(new Object[]{name, poiId, coordinate});
    }

    @Override
    public String toString() {
        return "NaviPoi{" +
                "name='" + name + '\'' +
                ", poiId='" + poiId + '\'' +
                ", coordinate=" + coordinate +
                '}';
    }
}
