package com.ellenia.post.route.model;

import java.util.List;

/**
 * 路线规划结果: the routes found, best first.
 */
public class RouteResult {

    private final List<NaviRoute> naviRoutes;

    public RouteResult(List<NaviRoute> naviRoutes) {
        this.naviRoutes = naviRoutes;
    }

    public List<NaviRoute> getNaviRoutes() {
        return naviRoutes;
    }
}
