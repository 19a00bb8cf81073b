package com.ellenia.post.map.model;

import com.ellenia.post.map.common.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 画线参数. Each setter returns this for chaining; addAll appends to the points already given.
 */
public class PolylineOptions {

    private final List<LatLng> mPoints = new ArrayList<>();
    /**
     * 0 means unset: the converter then takes the first of the colour values, else its own
     * default.
     */
    private int mColor = 0;
    private final List<Integer> mColorValues = new ArrayList<>();
    private float mWidth = 10f;
    private float mZIndex = 0f;
    private boolean mVisible = true;
    private boolean mGeodesic = false;
    private boolean mDottedLine = false;
    private float mDash = 10f;
    private float mGap = 10f;

    /**
     * 追加顶点; null is ignored.
     */
    public PolylineOptions addAll(List<LatLng> points) {
        if (points != null) {
            mPoints.addAll(points);
        }
        return this;
    }

    public PolylineOptions color(int color) {
        mColor = color;
        return this;
    }

    public PolylineOptions width(float width) {
        mWidth = width;
        return this;
    }

    public PolylineOptions zIndex(float zIndex) {
        mZIndex = zIndex;
        return this;
    }

    /**
     * 虚线中每段实线的长度
     */
    public PolylineOptions dash(float dash) {
        mDash = dash;
        return this;
    }

    /**
     * 虚线中每段空白的长度
     */
    public PolylineOptions gap(float gap) {
        mGap = gap;
        return this;
    }

    public PolylineOptions setGeodesic(boolean geodesic) {
        mGeodesic = geodesic;
        return this;
    }

    public PolylineOptions setDottedLine(boolean dottedLine) {
        mDottedLine = dottedLine;
        return this;
    }

    public List<LatLng> getPoints() {
        return mPoints;
    }

    public int getColor() {
        return mColor;
    }

    public List<Integer> getColorValues() {
        return mColorValues;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getZIndex() {
        return mZIndex;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public boolean isGeodesic() {
        return mGeodesic;
    }

    public boolean isDottedLine() {
        return mDottedLine;
    }

    public float getDash() {
        return mDash;
    }

    public float getGap() {
        return mGap;
    }
}
