package com.ellenia.post.mb.global_order.option;

import android.graphics.Rect;

import com.ellenia.post.map.common.model.LatLng;
import com.ellenia.post.map.model.CameraPosition;

/**
 * 地图选项配置.
 */
public class MapOptions {

    //是否需要个性化地图
    private boolean needCustomMap;

    //地图个性化样式id
    private String mapCustomStyleId;

    //地图个性化样式文件路径
    private String mapCustomStylePath;

    //是否显示我的位置
    private boolean showLocation;

    // 底图样式
    private String customStyle;

    //自定义默认地图中心点
    private CameraPosition defaultCameraPosition;

    //最佳视野 4个padding值：左、上、右、下
    private Rect padding;

    /**
     * 4个padding值：左、上、右、下
     * @param left 左
     * @param top 上
     * @param right 右
     * @param bottom 下
     */
    public MapOptions bestViewPadding(int left, int top, int right, int bottom) {
        // Each call replaces the previous Rect, so the last call wins. The values are stored as
        // given, with no check that they are non-negative.
        padding = new Rect(left, top, right, bottom);
        return this;
    }

    /**
     * 设置底图样式
     * @param customStyle 个性化地图样式
     */
    public MapOptions customStyle(String customStyle) {
        // Stored independently of mapCustomStyleId and mapCustomStylePath, so setting one style
        // source does not clear the others.
        this.customStyle = customStyle;
        return this;
    }

    /**
     * 自定义默认地图中心点
     * @param target 中心点
     * @param zoom 缩放级别
     * @param bearing 旋转角度
     * @param tilt 倾斜角度
     */
    public MapOptions defaultCamera(LatLng target, float zoom, float bearing, float tilt) {
        // The default camera is null until this is called. A fresh CameraPosition replaces any
        // earlier one rather than merging zoom, bearing or tilt.
        defaultCameraPosition = new CameraPosition(target, zoom, bearing, tilt);
        return this;
    }

    public String getCustomStyle() {
        return customStyle;
    }

    /**
     * Returns null when defaultCamera was never called, so callers must handle the missing
     * default.
     */
    public CameraPosition getDefaultCameraPosition() {
        return defaultCameraPosition;
    }

    public String getMapCustomStyleId() {
        return mapCustomStyleId;
    }

    public String getMapCustomStylePath() {
        return mapCustomStylePath;
    }

    /**
     * Returns null until bestViewPadding is called. The same Rect instance is returned, so changes
     * by the caller show up here.
     */
    public Rect getPadding() {
        return padding;
    }

    public boolean isNeedCustomMap() {
        return needCustomMap;
    }

    public boolean isShowLocation() {
        return showLocation;
    }

    /**
     * 地图个性化样式id
     * @param mapCustomStyleId id
     * @return MapOptions
     */
    public MapOptions mapCustomStyleId(String mapCustomStyleId) {
        this.mapCustomStyleId = mapCustomStyleId;
        return this;
    }

    /**
     * 地图个性化样式文件路径
     * @param mapCustomStylePath path
     * @return MapOptions
     */
    public MapOptions mapCustomStylePath(String mapCustomStylePath) {
        this.mapCustomStylePath = mapCustomStylePath;
        return this;
    }

    /**
     * 是否需要个性化地图
     * @param needCustomMap boolean
     */
    public MapOptions needCustomMap(boolean needCustomMap) {
        // This only sets the flag. Style id and path are kept even when it is false.
        this.needCustomMap = needCustomMap;
        return this;
    }

    /**
     * 是否显示我的位置
     * @param showLocation boolean
     */
    public MapOptions showLocation(boolean showLocation) {
        this.showLocation = showLocation;
        return this;
    }

}
