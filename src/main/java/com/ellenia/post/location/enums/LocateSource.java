package com.ellenia.post.location.enums;

/**
 * Integer codes tagging which location source produced a DeliveryLocation.
 */
public class LocateSource {
    /**
     * 系统定位
     */
    public static final int LOCATE_TYPE_SYSTEM = 2;

    /**
     * 谷歌定位
     */
    public static final int LOCATE_TYPE_GG = 5;
}
