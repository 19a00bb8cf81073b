/*
 * String keys that name A/B test switches plus the costMs key for initialization time. The
 * switches cover unified location, streaming GPS upload, POI, order scoring, lite navigation,
 * nearby POI, in-app city and auxiliary location, and the traffic zone switch, cache and refresh
 * limit.
 */
package com.ellenia.post.mb.utils;

/**
 * Fields declared in an interface are implicitly public static final, so the explicit modifiers
 * change nothing, and the values are lookup keys rather than switch states.
 */
public interface BaseConst {

    /**
     * abtest定位统一化
     */
    public static final String ABTEST_LOCATION_UNIFIED = "abtest_location_unified";

    /**
     * 流式上传
     */
    public static final String ABTEST_UPLOAD_GPS = "abtest_new_upload_gps";
    /**
     * abtest POI 搜索
     */
    public static final String ABTEST_POI = "abtest_poi";
    /**
     * abtest 订单 分数测试
     */
    public static final String ABTEST_ORDER = "abtest_order";
    /**
     * abtest微型导航模式
     */
    public static final String ABTEST_LITE_NAVI = "abtest_lite_navi";
    /**
     * 是否获取周边POI
     */
    public static final String ABTEST_BROAD_POI = "abtest_broad_poi";

    /**
     * 是否启用程序内城市
     */
    public static final String ABTEST_CITY = "abtest_city";

    /**
     * 是否启用底层辅助定位
     */
    public static final String ABTEST_AUXILIARY_LOCATION = "abtest_auxiliary_location";


    /**
     * 是否开启交通域总开关
     */
    public static final String ABTEST_TRAFFIC_ZONE_ENABLED = "abtest_traffic_zone_enabled";

    /**
     * 是否开启交通域缓存
     */
    public static final String ABTEST_TRAFFIC_ZONE_CACHE_ENABLED = "abtest_traffic_zone_cache_enabled";

    /**
     * 交通域刷新次数上限
     */
    public static final String ABTEST_TRAFFIC_ZONE_REFRESH_LIMIT = "abtest_traffic_zone_refresh_limit";

    /**
     * 初始化耗时
     */
    public static final String INIT_COST_TIME = "costMs";

}
