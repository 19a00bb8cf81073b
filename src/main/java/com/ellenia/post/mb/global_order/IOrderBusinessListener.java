package com.ellenia.post.mb.global_order;

import com.ellenia.post.route.model.RouteResult;

/**
 * What the order map tells its host: the route search result and the driver's progress along it.
 */
public interface IOrderBusinessListener {

    /**
     * 路线规划完成; errorCode 0 means success.
     */
    void onRouteSearchFinished(int errorCode, RouteResult routeResult);

    /**
     * 司机位置更新
     */
    void onDriverLocationUpdated(int errorCode, boolean isOnService, int inNode);

    /**
     * 剩余时间和距离更新
     */
    void onTimeAndDistanceUpdated(String leastTime, String leastDistance);
}
