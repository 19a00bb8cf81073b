package com.ellenia.post.map.model;

import com.ellenia.post.map.common.model.LatLng;

import java.util.List;

import app.driver.OverlayCache;
import app.driver.PolylineDelegate;

/**
 * 线: a handle over the engine's polyline, registered in OverlayCache under the delegate's id so
 * that the map's click callback finds it again.
 */
public class Polyline {

    /**
     * May be null; every method then does nothing or returns a default.
     */
    private final PolylineDelegate mIPolyline;

    public Polyline(PolylineDelegate polyline) {
        this.mIPolyline = polyline;
        if (polyline != null) {
            OverlayCache.getInstance().putPolyline(polyline.getId(), this);
        }
    }

    public String getId() {
        return mIPolyline != null ? mIPolyline.getId() : null;
    }

    /**
     * 获取线的顶点
     */
    public List<LatLng> getPoints() {
        return mIPolyline != null ? mIPolyline.getPoints() : null;
    }

    /**
     * 设置线的顶点
     */
    public void setPoints(List<LatLng> points) {
        if (mIPolyline != null) {
            mIPolyline.setPoints(points);
        }
    }

    public void setClickable(boolean clickable) {
        if (mIPolyline != null) {
            mIPolyline.setClickable(clickable);
        }
    }

    /**
     * 从地图上移除线, and from OverlayCache.
     */
    public void remove() {
        if (mIPolyline != null) {
            OverlayCache.getInstance().removeOverlay(mIPolyline.getId());
            mIPolyline.remove();
        }
    }
}
