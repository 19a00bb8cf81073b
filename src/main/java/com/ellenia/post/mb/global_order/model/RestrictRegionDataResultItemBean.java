package com.ellenia.post.mb.global_order.model;

/**
 * 一条限行道路或一块封堵区域, as the restrict-region data request returns it. Serializable: the
 * road-restriction panel carries it in its arguments.
 */
public class RestrictRegionDataResultItemBean implements java.io.Serializable {
    public String id;
    public String name;
    /**
     * The shape's points, "lat,lng;lat,lng;..."; TrafficControlApi.getPoints reads them.
     */
    public String points;
    /**
     * Where the marker sits, "lat,lng"; TrafficControlApi.getPoint reads it.
     */
    public String centerPoint;
    /**
     * Comma-separated "start~end" ranges, such as "07:00~09:00,17:00~19:00".
     */
    public String restrictTime;
    /**
     * 1：限行，2：封堵; set by the overlay when the item is looked up.
     */
    public int driverRestrictType;
}
