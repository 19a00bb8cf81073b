/*
 * Declares the switches a map implementation exposes for its on-screen controls and touch
 * gestures, mostly as setter and getter pairs. It also declares integer constants for where the
 * logo and the zoom controls are placed. setLogoPosition, getLogoPosition, setZoomPosition and
 * getZoomPosition take or return these plain ints. setAllGesturesEnabled and
 * setGestureScaleByMapCenter have no matching getter here.
 */
package com.ellenia.post.map.interfaces;

/**
 * 对地图控件进行设置的接口类
 */
public interface IUiSetting {

    /**
     * 设置地图是否显示指南针
     */
    public void setCompassEnabled(boolean isCompassEnabled);

    /**
     * 获取地图是否显示了指南针。
     */
    public boolean isCompassEnabled();

    /**
     * 设置是否显示缩放控件
     */
    public void setZoomControlsEnabled(boolean isZoomControlsEnabled);

    /**
     * 获取是否显示缩放控件
     */
    public boolean isZoomControlsEnabled();

    /**
     * 设置地图是否可以平移
     */
    public void setScrollGesturesEnabled(boolean isScrollGesturesEnabled);

    /**
     * 获取地图是否可以平移
     */
    public boolean isScrollGesturesEnabled();

    /**
     * 设置地图是否可以旋转
     */
    public void setRotateGesturesEnabled(boolean isRotateGesturesEnabled);

    /**
     * 获取地图是否可以旋转
     */
    public boolean isRotateGesturesEnabled();

    /**
     * 设置地图是否可以倾斜
     */
    public void setTiltGesturesEnabled(boolean isTiltGesturesEnabled);

    /**
     * 获取地图是否可以倾斜
     */
    public boolean isTiltGesturesEnabled();

    /**
     * 设置地图是否可以缩放
     */
    public void setZoomGesturesEnabled(boolean isZoomGesturesEnabled);

    /**
     * 获取地图是否可以缩放
     */
    public boolean isZoomGesturesEnabled();

    /**
     * 设置地图的比例尺表示是否可用
     */
    public void setScaleControlsEnabled(boolean isScaleControlsEnabled);

    /**
     * 获取地图的比例尺表示是否可用
     */
    public boolean isScaleControlsEnabled();

    /**
     * 设置logo相对于地图的位置
     * 目前仅支持左下角、中下和右下
     *
     * @param position : 位置
     */
    public void setLogoPosition(int position);

    /**
     * 获取logo相对于地图的位置
     */
    public int getLogoPosition();

    /**
     * 设置是否启用所有地图手势
     */
    public void setAllGesturesEnabled(boolean isGestureScaleEnabled);

    /**
     * 设置手势变形过程中以中心点为中心点还是以触摸点为中心点
     *
     * @param isGestureScaleByMapCenter : false  以触摸点为中心点
     *                                  true   以地图中心点为中心点
     */
    public void setGestureScaleByMapCenter(boolean isGestureScaleByMapCenter);

    /**
     * 设置是否显示我的位置按钮
     */
    public void setMyLocationButtonEnabled(boolean enabled);

    /**
     * 设置缩放控件的位置
     *
     * @param zoomPosition : ZOOM_POSITION_RIGHT_CENTER=0,ZOOM_POSITION_RIGHT_BUTTON=1
     */
    void setZoomPosition(int zoomPosition);

    /**
     * 获取缩放控件的位置
     */
    int getZoomPosition();


    /**
     * LOGO位置，请使用IUiSetting相关常量作为参数
     * 目前仅支持左下角、中下和右下
     */
    int LOGO_POSITION_BOTTOM_LEFT = 0;
    /**
     * The logo positions run 0, 1, 2 from left to right along the bottom. They are plain ints, so
     * any other value still compiles when passed to setLogoPosition.
     */
    int LOGO_POSITION_BOTTOM_CENTER = 1;
    int LOGO_POSITION_BOTTOM_RIGHT = 2;

    /**
     * 缩放控件的位置，请使用IUiSetting相关常量作为参数
     */
    int ZOOM_POSITION_RIGHT_CENTER = 0;
    /**
     * ZOOM_POSITION_RIGHT_CENTER is 0 and ZOOM_POSITION_RIGHT_BUTTON is 1, as documented on
     * setZoomPosition. ZOOM_POSITION_RIGHT_CENTER shares the value 0 with
     * LOGO_POSITION_BOTTOM_LEFT, so passing a constant from the wrong group is not caught by the
     * compiler.
     */
    int ZOOM_POSITION_RIGHT_BUTTON = 1;

}
