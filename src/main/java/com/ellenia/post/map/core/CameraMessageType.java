/*
 * Lists the kinds of camera update a map can apply, from a full camera position to zoom-only
 * changes.
 */
package com.ellenia.post.map.core;

public enum CameraMessageType {

    //***********
    // 地图更新类型
    //***********
    CAMERA_POSITION,
    LAT_LNG,
    LAT_LNG_ZOOM,
    TILT,
    BEARING,
    BOUNDS_PADDING,
    BOUNDS_RECT,
    BOUNDS_WD,
    SCROLL,
    ZOOM_BY_AMOUNT,
    ZOOM_BY_AMOUNT_AND_FOCUS,
    ZOOM_TO,

}
