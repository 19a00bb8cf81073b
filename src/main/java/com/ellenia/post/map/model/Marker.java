package com.ellenia.post.map.model;

import com.ellenia.post.map.DeliveryMap;
import com.ellenia.post.map.common.model.LatLng;

import app.driver.MarkerDelegate;
import app.driver.OverlayCache;

/**
 * 地图标记: a handle over the engine's marker. It registers itself in OverlayCache under the
 * delegate's id, which is how the map's click and info-window callbacks find it again.
 */
public class Marker {

    /**
     * May be null; every method then does nothing or returns a default.
     */
    private final MarkerDelegate mIMarker;

    public Marker(MarkerDelegate marker) {
        this.mIMarker = marker;
        if (marker != null) {
            OverlayCache.getInstance().putMarker(marker.getId(), this);
        }
    }

    /**
     * 获取标记id
     */
    public String getId() {
        return mIMarker != null ? mIMarker.getId() : null;
    }

    /**
     * 获取标记位置
     */
    public LatLng getPosition() {
        return mIMarker != null ? mIMarker.getPosition() : null;
    }

    /**
     * 设置标记位置
     */
    public void setPosition(LatLng latLng) {
        if (mIMarker != null) {
            mIMarker.setPosition(latLng);
        }
    }

    /**
     * 获取标记旋转角度
     */
    public float getRotateAngle() {
        return mIMarker != null ? mIMarker.getRotation() : 0f;
    }

    /**
     * 设置标记旋转角度
     */
    public void setRotateAngle(float rotate) {
        if (mIMarker != null) {
            mIMarker.setRotation(rotate);
        }
    }

    /**
     * 设置标记可见
     */
    public void setVisible(boolean visible) {
        if (mIMarker != null) {
            mIMarker.setVisible(visible);
        }
    }

    /**
     * 显示信息窗口
     */
    public void showInfoWindow() {
        if (mIMarker != null) {
            mIMarker.showInfoWindow();
        }
    }

    /**
     * 隐藏信息窗口
     */
    public void hideInfoWindow() {
        if (mIMarker != null) {
            mIMarker.hideInfoWindow();
        }
    }

    /**
     * 设置信息窗口锚点
     */
    public void setInfoWindowAnchor(float anchorU, float anchorV) {
        if (mIMarker != null) {
            mIMarker.setInfoWindowAnchor(anchorU, anchorV);
        }
    }

    /**
     * 设置信息窗口样式
     */
    public void setInfoWindowAdapter(DeliveryMap.InfoWindowAdapter adapter) {
        if (mIMarker != null) {
            mIMarker.setInfoWindowAdapter(adapter);
        }
    }

    /**
     * 从地图上移除标记, and from OverlayCache.
     */
    public void remove() {
        if (mIMarker != null) {
            OverlayCache.getInstance().removeOverlay(mIMarker.getId());
            mIMarker.removeMarker();
        }
    }
}
