package com.ellenia.post.map.model;

import com.ellenia.post.map.common.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 多边形参数. Each setter returns this for chaining; addAll appends to the points already given.
 */
public class PolygonOptions {

    private final List<LatLng> mPoints = new ArrayList<>();
    private float mStrokeWidth = 10f;
    private int mStrokeColor = 0xFF000000;
    private int mFillColor = 0xFF000000;
    private float mZIndex = 0f;
    private boolean mVisible = true;

    /**
     * 追加顶点; null is ignored.
     */
    public PolygonOptions addAll(List<LatLng> points) {
        if (points != null) {
            mPoints.addAll(points);
        }
        return this;
    }

    public PolygonOptions strokeWidth(float strokeWidth) {
        mStrokeWidth = strokeWidth;
        return this;
    }

    public PolygonOptions strokeColor(int strokeColor) {
        mStrokeColor = strokeColor;
        return this;
    }

    public PolygonOptions fillColor(int fillColor) {
        mFillColor = fillColor;
        return this;
    }

    public PolygonOptions zIndex(float zIndex) {
        mZIndex = zIndex;
        return this;
    }

    public List<LatLng> getPoints() {
        return mPoints;
    }

    public float getStrokeWidth() {
        return mStrokeWidth;
    }

    public int getStrokeColor() {
        return mStrokeColor;
    }

    public int getFillColor() {
        return mFillColor;
    }

    public float getZIndex() {
        return mZIndex;
    }

    public boolean isVisible() {
        return mVisible;
    }
}
