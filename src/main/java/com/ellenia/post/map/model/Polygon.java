package com.ellenia.post.map.model;

import app.driver.OverlayCache;
import app.driver.PolygonDelegate;

/**
 * 多边形: a handle over the engine's polygon, registered in OverlayCache under the delegate's id
 * so that the map's click callback finds it again.
 */
public class Polygon {

    /**
     * May be null; every method then does nothing or returns a default.
     */
    private final PolygonDelegate mIPolygon;

    public Polygon(PolygonDelegate polygon) {
        this.mIPolygon = polygon;
        if (polygon != null) {
            OverlayCache.getInstance().putPolygon(polygon.getId(), this);
        }
    }

    public String getId() {
        return mIPolygon != null ? mIPolygon.getId() : null;
    }

    /**
     * 从地图上移除多边形, and from OverlayCache.
     */
    public void remove() {
        if (mIPolygon != null) {
            OverlayCache.getInstance().removeOverlay(mIPolygon.getId());
            mIPolygon.remove();
        }
    }
}
