package com.ellenia.post.route.delegate.mode;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One route of a Google Directions answer: its legs and the polyline of the whole route.
 */
public class RoutesItem {

    private List<LegsItem> legs;

    @SerializedName("overview_polyline")
    private StepsItem.Polyline overviewPolyline;

    public List<LegsItem> getLegs() {
        return legs;
    }

    public StepsItem.Polyline getOverviewPolyline() {
        return overviewPolyline;
    }
}
