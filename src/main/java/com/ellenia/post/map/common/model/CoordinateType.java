package com.ellenia.post.map.common.model;

/**
 * 注释：坐标系统类型
 */
public enum  CoordinateType {

    /**
     * 国测局坐标
     */
    GCJ02,
    /**
     * gps坐标
     */
    WGS84,

    /**
     * 百度坐标
     */
    BD09;
}
