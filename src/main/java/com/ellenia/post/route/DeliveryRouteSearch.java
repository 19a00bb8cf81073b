/*
 * Gets a map-type-specific RouteSearchDelegate from RouteSearchFactory and forwards listener
 * registration and drive-route queries to it. Results come back asynchronously through
 * OnRouteSearchListener.
 */
package com.ellenia.post.route;

import android.content.Context;

import com.ellenia.post.map.common.model.MapType;
import com.ellenia.post.route.model.RouteResult;

import app.driver.RouteSearchDelegate;
import app.driver.RouteSearchFactory;

public class DeliveryRouteSearch {
    /**
     * May be null if the factory yields none, and every method then does nothing.
     */
    private RouteSearchDelegate delegate;

    public interface OnRouteSearchListener {
        /**
         * @param resultCode 规划结果码，0 为成功
         * @param result 规划结果详细说明
         */
        void onRouteSearchCompleted(int resultCode, RouteResult result);
    }

    public DeliveryRouteSearch(MapType mapType, Context context) {
        delegate = RouteSearchFactory.create(mapType, context);
    }

    public void addRouteSearchListener(OnRouteSearchListener listener) {
        if (delegate != null) {
            delegate.setRouteSearchCallback(listener);
        }
    }

    /**
     * Removal goes through setRouteSearchListener, and in GmapRouteSearchDelegate that method
     * removes the listener.
     */
    public void removeRouteSearchListener(OnRouteSearchListener listener) {
        if (delegate != null) {
            delegate.setRouteSearchListener(listener);
        }
    }

    /**根据起点、终点及途经点等信息计算得到的驾车路线。异步调用。
     * @param driveRouteQuery 驾车路线查询条件 包括起点坐标、终点坐标，途经点坐标，以及算路的相关规则配置。
     */
    public void calculateDriveRoute(DriveRouteQuery driveRouteQuery) {
        if (delegate != null) {
            delegate.searchDriveRoute(driveRouteQuery);
        }
    }
}
