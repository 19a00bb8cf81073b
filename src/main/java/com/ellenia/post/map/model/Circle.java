/*
 * Wraps a CircleDelegate for a circle on the map and passes every read and write to it. When the
 * delegate is null, every setter and remove does nothing. Getters then return fixed defaults: a
 * null center; 0 for the colors, radius, stroke width and z-index; and false for visibility.
 * Callers can therefore hold a Circle without checking for a delegate, but those defaults look
 * like real values.
 */
package com.ellenia.post.map.model;

import com.ellenia.post.map.common.model.LatLng;

import app.driver.CircleDelegate;

/**
 * 圆形图层
 */
public class Circle{

    /**
     * Set once in the constructor and never replaced, so a null delegate stays null for the life
     * of this object.
     */
    private CircleDelegate mICircle;

    /**
     * A null delegate is accepted; the circle then does nothing and reports defaults.
     */
    public Circle(CircleDelegate type){
        this.mICircle = type;
    }

    /**
     * 获取圆心位置
     */
    public LatLng getCenter(){
        LatLng latLng = null;
        if(mICircle != null){
            latLng = mICircle.getCenter();
        }
        return latLng;
    }

    /**
     * 获取圆形填充颜色
     */
    public int getFillColor(){
        // The same 0 is returned for a missing delegate and for a fully transparent color, so the
        // two cannot be told apart.
        int color = 0;
        if(mICircle != null){
            color = mICircle.getFillColor();
        }
        return color;
    }

    /**
     * 获取圆形半径
     */
    public double getRadius(){
        double radius = 0;
        if(mICircle != null){
            radius = mICircle.getRadius();
        }
        return radius;
    }

    /**
     * 获取圆形边框颜色
     */
    public int getStrokeColor(){
        int color = 0;
        if(mICircle != null){
            color = mICircle.getStrokeColor();
        }
        return color;
    }

    /**
     * 获取圆形边框宽度
     */
    public float getStrokeWidth(){
        float width = 0f;
        if(mICircle != null){
            width = mICircle.getStrokeWidth();
        }
        return width;
    }

    /**
     * 获取圆形图层叠加顺序
     */
    public float getZIndex(){
        float index = 0;
        if(mICircle != null){
            index = mICircle.getZIndex();
        }
        return index;
    }

    /**
     * Map绘制是否可见
     */
    public boolean isVisible(){
        // With no delegate the circle reports itself as not visible.
        boolean isVisible = false;
        if(mICircle != null){
            isVisible = mICircle.isVisible();
        }
        return isVisible;
    }

    /**
     * 从地图上移除圆形
     */
    public void remove(){
        // The delegate is kept after remove, so later calls still go to it.
        if(mICircle != null){
            mICircle.remove();
        }
    }

    /**
     * 设置圆心位置
     */
    public void setCenter(LatLng latlng){
        if(mICircle != null){
            mICircle.setCenter(latlng);
        }
    }

    /**
     * 设置圆形填充颜色
     */
    public void setFillColor(int fillColor){
        if(mICircle != null){
            mICircle.setFillColor(fillColor);
        }
    }

    /**
     * 设置圆形半径
     */
    public void setRadius(double radius){
        if(mICircle != null){
            mICircle.setRadius(radius);
        }
    }

    /**
     * 设置圆形边框颜色
     */
    public void setStrokeColor(int strokeColor){
        if(mICircle != null){
            mICircle.setStrokeColor(strokeColor);
        }
    }

    /**
     * 设置圆形边框宽度
     */
    public void setStrokeWidth(float strokeWidth){
        if(mICircle != null){
            mICircle.setStrokeWidth(strokeWidth);
        }
    }

    /**
     * 设置圆形可见
     */
    public void setVisible(boolean visible){
        if(mICircle != null){
            mICircle.setVisible(visible);
        }
    }

    /**
     * 设置圆形图层叠加顺序
     */
    public void setZIndex(float zIndex){
        if(mICircle != null){
            mICircle.setZIndex(zIndex);
        }
    }
}
