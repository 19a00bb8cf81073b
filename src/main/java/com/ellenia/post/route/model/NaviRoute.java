package com.ellenia.post.route.model;

import com.ellenia.post.map.common.model.LatLng;

import java.util.List;

/**
 * 路线: one driving route of a route search, as its steps and the points of the whole route.
 */
public class NaviRoute {

    private List<RouteSegment> segmentList;
    private List<LatLng> polyline;

    public NaviRoute segmentList(List<RouteSegment> segmentList) {
        this.segmentList = segmentList;
        return this;
    }

    public List<RouteSegment> getSegmentList() {
        return segmentList;
    }

    public List<LatLng> getPolyline() {
        return polyline;
    }

    public void setPolyline(List<LatLng> polyline) {
        this.polyline = polyline;
    }
}
