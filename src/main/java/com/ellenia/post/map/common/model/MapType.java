/*
 * Enum of two map types; MAP_TYPE_GG is marked as the Google map.
 */
package com.ellenia.post.map.common.model;

public enum MapType {
    MAP_TYPE_GG, //谷歌地图
    MAP_TYPE_H,
}
