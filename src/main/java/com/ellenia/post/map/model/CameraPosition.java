/*
 * Holds a map camera's center point, zoom, bearing and tilt as one changeable value. The
 * no-argument constructor leaves the center null and the three floats at 0. Each setter returns
 * this, so calls can be chained.
 */
package com.ellenia.post.map.model;

import com.ellenia.post.map.common.model.LatLng;

/**
 * 地图镜头参数类
 */
public class CameraPosition {

    /**
     * 地图中心点
     */
    private LatLng centerPoint;

    /**
     * 地图缩放级别
     */
    private float zoom;

    /**
     * 地图偏转角
     */
    private float bearing;

    /**
     * 地图俯仰角
     */
    private float tilt;

    public CameraPosition() {
    }

    public CameraPosition(LatLng latlng, float zoom, float bearing,
                          float tilt) {
        super();
        // Only the reference to the given LatLng is stored.
        this.centerPoint = latlng;
        this.zoom = zoom;
        this.bearing = bearing;
        this.tilt = tilt;
    }

    /**
     * 获取地图偏转角
     */
    public float getBearing() {
        return bearing;
    }

    /**
     * 获取地图中心点
     */
    public LatLng getCenterPoint() {
        return centerPoint;
    }

    /**
     * 获取地图视角
     */
    public float getTilt() {
        return tilt;
    }

    /**
     * 获取地图缩放级别
     */
    public float getZoom() {
        return zoom;
    }

    /**
     * Setters return this for chaining, for example new
     * CameraPosition().setZoom(15f).setTilt(30f).
     */
    public CameraPosition setBearing(float bearing) {
        this.bearing = bearing;
        return this;
    }

    public CameraPosition setCenterPoint(LatLng centerPoint) {
        this.centerPoint = centerPoint;
        return this;
    }

    public CameraPosition setTilt(float tilt) {
        this.tilt = tilt;
        return this;
    }

    public CameraPosition setZoom(float zoom) {
        this.zoom = zoom;
        return this;
    }
}
