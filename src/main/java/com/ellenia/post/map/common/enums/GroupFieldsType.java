/*
 * String keys; all three repeat the values of BusinessType's ORDER, POI_SELECT and GPS_UPLOAD.
 */
package com.ellenia.post.map.common.enums;

/**
 * 注释：地图mls包返回配置类型
 */
public class GroupFieldsType {
    public  static final String ORDER = "order";
    public  static final String POI_SELECT = "selPoi";
    public  static final String GPS_UPLOAD = "upload";
}
