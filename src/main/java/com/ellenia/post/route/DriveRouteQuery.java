/*
 * Mutable request for a drive route: start and end are fixed at construction, and waypoints and
 * avoidance options are set afterwards. A route search delegate reads it back through the getters,
 * and GmapRouteSearchDelegate uses from, to, waypoints and avoidRoad.
 */
package com.ellenia.post.route;

import com.ellenia.post.map.common.model.LatLng;
import com.ellenia.post.map.common.model.NaviPoi;

import java.util.List;

import app.driver.CollectionUtils;

public class DriveRouteQuery {
    /**
     * 起点
     */
    private NaviPoi from;

    /**
     * 终点
     */
    private NaviPoi to;


    /**
     * 途经点
     */
    private List<NaviPoi> wayPoints;

    /**
     * 被避让的区域
     */
    private List<List<LatLng>> avoidPolygon;


    /**
     * 规划策略开关
     */
    private final boolean[] strategy = new boolean[]{true, false, false,false};

    /**
     * 被避让的道路
     */
    private String avoidRoad;

    /**
     * 被避让的道路名称
     */
    private String exclude;
    /**
     * 是否使用渡轮
     */
    private boolean useFerry = true;


    public DriveRouteQuery(NaviPoi from, NaviPoi to) {
        this.from = from;
        this.to = to;
    }

    /**
     * Stores the waypoint list by reference, so later changes to that list show up in the query.
     */
    public DriveRouteQuery(NaviPoi from, NaviPoi to, List<NaviPoi> wayPoints) {
        this.from = from;
        this.to = to;
        this.wayPoints = wayPoints;
    }

    /**
     * The result comes from CollectionUtils.isEmpty, and the two-point constructor leaves
     * wayPoints null.
     */
    public boolean haveWayPoints(){
        return !CollectionUtils.isEmpty(wayPoints);
    }


    public NaviPoi getFrom() {
        return from;
    }

    public NaviPoi getTo() {
        return to;
    }


    public List<NaviPoi> getWayPoints() {
        return wayPoints;
    }

    public void setWayPoints(List<NaviPoi> wayPoints) {
        this.wayPoints = wayPoints;
    }

    public List<List<LatLng>> getAvoidPolygon() {
        return avoidPolygon;
    }

    public void setAvoidPolygon(List<List<LatLng>> avoidPolygon) {
        this.avoidPolygon = avoidPolygon;
    }

    /**
     * Returns the internal array itself, so writes into it change this query's strategy.
     */
    public boolean[] getStrategy() {
        return strategy;
    }

    /**
     * Index order is 0 default, 1 road class, 2 navi depart, 3 map show, and the array starts as
     * {true, false, false, false}.
     */
    public void setStrategy(boolean isDefault, boolean enableRoadClass, boolean naviDepart, boolean isMapShow) {
        strategy[0] = isDefault;
        strategy[1] = enableRoadClass;
        strategy[2] = naviDepart;
        strategy[3] = isMapShow;
    }

    public String getAvoidRoad() {
        return avoidRoad;
    }

    public void setAvoidRoad(String avoidRoad) {
        this.avoidRoad = avoidRoad;
    }

    public String getExclude() {
        return exclude;
    }

    public void setExclude(String exclude) {
        this.exclude = exclude;
    }


    public boolean isUseFerry() {
        return useFerry;
    }

    public void setUseFerry(boolean useFerry) {
        this.useFerry = useFerry;
    }
}
