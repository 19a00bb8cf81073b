package com.ellenia.post.map.model;

import com.ellenia.post.map.common.model.LatLng;

/**
 * 标记参数. Each setter overwrites the previous value and returns this for chaining.
 */
public class MarkerOptions {

    private LatLng mPosition;
    private String mTitle;
    private String mSnippet;
    private BitmapDescriptor mIcon;
    /**
     * The icon's bottom centre sits on the position, and the info window opens above its top
     * centre, until anchor() and infoWindowAnchor() say otherwise.
     */
    private float mAnchorU = 0.5f;
    private float mAnchorV = 1.0f;
    private float mInfoWindowAnchorU = 0.5f;
    private float mInfoWindowAnchorV = 0f;
    private float mZIndex = 0f;
    private float mAlpha = 1.0f;
    private float mRotateAngle = 0f;
    private boolean mDraggable = false;
    private boolean mFlat = false;
    private boolean mVisible = true;
    private boolean mInfoWindowEnable = true;

    /**
     * 设置标记位置
     */
    public MarkerOptions position(LatLng latLng) {
        mPosition = latLng;
        return this;
    }

    public MarkerOptions title(String title) {
        mTitle = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        mSnippet = snippet;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }

    /**
     * 设置图标锚点, as fractions of the icon's width and height.
     */
    public MarkerOptions anchor(float u, float v) {
        mAnchorU = u;
        mAnchorV = v;
        return this;
    }

    /**
     * 设置信息窗口锚点, as fractions of the icon's width and height.
     */
    public MarkerOptions infoWindowAnchor(float u, float v) {
        mInfoWindowAnchorU = u;
        mInfoWindowAnchorV = v;
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        mZIndex = zIndex;
        return this;
    }

    public MarkerOptions alpha(float alpha) {
        mAlpha = alpha;
        return this;
    }

    public MarkerOptions rotateAngle(float rotateAngle) {
        mRotateAngle = rotateAngle;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        mDraggable = draggable;
        return this;
    }

    public MarkerOptions visible(boolean visible) {
        mVisible = visible;
        return this;
    }

    public MarkerOptions infoWindowEnable(boolean enable) {
        mInfoWindowEnable = enable;
        return this;
    }

    public MarkerOptions setFlat(boolean flat) {
        mFlat = flat;
        return this;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSnippet() {
        return mSnippet;
    }

    public BitmapDescriptor getIcon() {
        return mIcon;
    }

    public float getAnchorU() {
        return mAnchorU;
    }

    public float getAnchorV() {
        return mAnchorV;
    }

    public float getInfoWindowAnchorU() {
        return mInfoWindowAnchorU;
    }

    public float getInfoWindowAnchorV() {
        return mInfoWindowAnchorV;
    }

    public float getZIndex() {
        return mZIndex;
    }

    public float getAlpha() {
        return mAlpha;
    }

    public float getRotateAngle() {
        return mRotateAngle;
    }

    public boolean isDraggable() {
        return mDraggable;
    }

    public boolean isFlat() {
        return mFlat;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public boolean isInfoWindowEnable() {
        return mInfoWindowEnable;
    }
}
