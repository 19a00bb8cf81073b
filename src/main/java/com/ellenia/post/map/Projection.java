/*
 * Converts between screen Points and LatLng coordinates and reports the map's bounds, forwarding
 * each call to a ProjectionDelegate. With a null delegate, each of the three methods returns null.
 */
package com.ellenia.post.map;

import android.graphics.Point;

import com.ellenia.post.map.common.model.LatLng;
import com.ellenia.post.map.common.model.LatLngBounds;

import app.driver.ProjectionDelegate;

public class Projection {

    private ProjectionDelegate projectionImpl;

    public Projection(ProjectionDelegate projection) {
        this.projectionImpl = projection;
    }

    /**
     * 根据屏幕坐标，再地图上找到对应的经纬度。
     * 可以根据经纬度在地图中绘制对应图形标注
     *
     * @param point 屏幕坐标
     * @return 经纬度
     */
    public LatLng fromScreenLocation(Point point) {
        if (projectionImpl != null) {
            return projectionImpl.toLatLng(point);
        }
        // A null result means no delegate was set, not that the point lies off the map.
        return null;
    }

    /**
     * Forwards to the delegate's getBounds, or returns null when there is none.
     */
    public LatLngBounds getMapBounds() {
        if (projectionImpl != null) {
            return projectionImpl.getBounds();
        }
        return null;
    }

    /**
     * @param latLng latLng
     * @return 屏幕坐标
     */
    public Point toScreenLocation(LatLng latLng) {
        if (projectionImpl != null) {
            return projectionImpl.toPoint(latLng);
        }
        return null;
    }

}
