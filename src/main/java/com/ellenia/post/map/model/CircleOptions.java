/*
 * Collects the settings for drawing a circle through chained calls: each setter stores one value
 * and returns this. The getters read the values back. Defaults are no center, radius 0, stroke
 * width 10, a z-index of 0 and visible. Stroke and fill are both 0xFFFFFFFF, which is opaque white
 * as an ARGB int. No value is checked, so a negative radius or width is stored as given.
 */
package com.ellenia.post.map.model;

import com.ellenia.post.map.common.model.LatLng;

/**
 * 画圆参数
 */
public class CircleOptions{

    /**
     * Null until center is called.
     */
    private LatLng mCenter;
    private double mRadius = 0;
    private float mStrokeWidth = 10f;
    /**
     * The default stroke matches the default fill, so a circle with default colors shows no
     * separate border.
     */
    private int mStrokeColor = 0xFFFFFFFF;
    private int mFillColor = 0xFFFFFFFF;
    private float mZIndex = 0f;
    private boolean mIsVisible = true;

    /**
     * 设置圆心位置
     */
    public CircleOptions center(LatLng latLng){
        mCenter = latLng;
        return this;
    }

    /**
     * 设置圆形填充颜色
     */
    public CircleOptions fillColor(int fillColor){
        mFillColor = fillColor;
        return this;
    }

    /**
     * @return 获取圆形中心点
     */
    public LatLng getCenter(){
        return mCenter;
    }

    /**
     * @return 获取圆形填充颜色
     */
    public int getFillColor(){
        return mFillColor;
    }

    /**
     * @return 获取圆形半径
     */
    public double getRadius(){
        return mRadius;
    }

    /**
     * @return 获取圆形边框颜色
     */
    public int getStrokeColor(){
        return mStrokeColor;
    }

    /**
     * @return 获取圆形边框宽度
     */
    public float getStrokeWidth(){
        return mStrokeWidth;
    }

    /**
     * @return 获取zIndex
     */
    public float getZIndex(){
        return mZIndex;
    }

    /**
     * @return 获取visible
     */
    public boolean isVisible(){
        return mIsVisible;
    }

    /**
     * 设置圆形半径
     */
    public CircleOptions radius(double radius){
        mRadius = radius;
        return this;
    }

    /**
     * 设置圆形边框颜色
     */
    public CircleOptions strokeColor(int strokeColor){
        mStrokeColor = strokeColor;
        return this;
    }

    /**
     * 设置圆形边框宽度
     */
    public CircleOptions strokeWidth(float strokeWidth){
        mStrokeWidth = strokeWidth;
        return this;
    }

    /**
     * 设置圆形visible属性
     */
    public CircleOptions visible(boolean visible){
        mIsVisible = visible;
        return this;
    }

    /**
     * 设置圆形图层叠加顺序
     */
    public CircleOptions zIndex(float zIndex){
        mZIndex = zIndex;
        return this;
    }
}
