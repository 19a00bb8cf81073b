/*
 * Gathers the settings needed to start a map-based order session: app and driver source, map type,
 * coordinate type, user and euid values, four strategy flags, map options, order data, overlay
 * styling and a restriction-hint result. Values are collected on the nested Builder, and build()
 * hands the builder to the private constructor, which reads every field through the Builder's
 * static peek accessors. Builder(MapOrderBusinessOption) runs the other way through the option's
 * peek accessors, so an existing option can be copied, altered and rebuilt. Once built, only
 * mapOptions can be changed, through setMapOptions.
 */
package com.ellenia.post.mb.global_order.option;

import com.ellenia.post.map.common.model.CoordinateType;
import com.ellenia.post.map.common.model.MapType;
import com.ellenia.post.mb.global_order.model.OrderInfo;
import com.ellenia.post.mb.global_order.model.RestrictRegionHintResultBean;

/**
 * 地图服务订单启动选项.
 */
public class MapOrderBusinessOption {

    //app渠道来源
    private final int appSource;

    /**
     * Set only in the constructor from the builder; it stays 0 when the builder's driverSource was
     * never called.
     */
    private int driverSource;

    //地图类型
    private final MapType mapType;

    //策略控制
    private final boolean[] strategyFlags;

    //用户id
    private final String userId;

    //策略参数
    private final String euid;

    //地图坐标系
    private final CoordinateType coordType;

    //地图选项
    private MapOptions mapOptions;

    //行程数据
    private final OrderInfo orderInfo;

    //行程绘制图标和颜色配置
    private final OrderOverlayOptions orderOverlayOptions;

    //管控
    private RestrictRegionHintResultBean restrictRegionHintResultBean;

    /**
     * Copies every field from the builder at build time. strategyFlags is the builder's own array,
     * not a copy, but later strategyFlags calls on the same builder give the builder a new array.
     */
    private MapOrderBusinessOption(Builder builder) {
        // Each field is read from the builder exactly once, so later builder calls do not reach
        // this option, except through objects the two share by reference.
        appSource = Builder.peekAppSource(builder);
        driverSource = Builder.peekDriverSource(builder);
        mapType = Builder.peekMapType(builder);
        // Shares the array reference. A Builder created from this option and then given new flags
        // gets a new array instead of writing into this one.
        strategyFlags = Builder.peekStrategyFlags(builder);
        userId = Builder.peekUserId(builder);
        euid = Builder.peekEuid(builder);
        coordType = Builder.peekCoordType(builder);
        mapOptions = Builder.peekMapOptions(builder);
        orderInfo = Builder.peekOrderInfo(builder);
        orderOverlayOptions = Builder.peekOrderOverlayOptions(builder);
        restrictRegionHintResultBean = Builder.peekRestrictRegionHintResultBean(builder);
    }

    /**
     * appSource，app渠道来源
     */
    public int getAppSource() {
        return appSource;
    }

    /**
     * 坐标系类型
     */
    public CoordinateType getCoordType() {
        return coordType;
    }

    /**
     * driver source
     */
    public int getDriverSource() {
        return driverSource;
    }

    /**
     * euid 策略参数
     */
    public String getEuid() {
        return euid;
    }

    /**
     * map options
     */
    public MapOptions getMapOptions() {
        return mapOptions;
    }

    /**
     * map 类型
     */
    public MapType getMapType() {
        return mapType;
    }

    /**
     * 行程信息
     */
    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    /**
     * overlay 覆盖物配置 
     */
    public OrderOverlayOptions getOrderOverlayOptions() {
        return orderOverlayOptions;
    }

    /**
     * Returns whatever the builder held at build time, which is null unless
     * restrictRegionHintResultBean was called on it.
     */
    public RestrictRegionHintResultBean getRestrictRegionHintResultBean() {
        return restrictRegionHintResultBean;
    }

    /**
     * 策略列表 
     */
    public boolean[] getStrategyFlags() {
        // Returns the internal array itself, so writing an element changes this option and every
        // option or builder holding the same array. For example, a default-built option returns
        // {true, false, false, false}, and setting index 1 to true is visible to all of them.
        return strategyFlags;
    }

    /**
     * uid
     */
    public String getUserId() {
        return userId;
    }

    /**
     * A null argument is ignored and the current MapOptions is kept. This differs from
     * Builder.mapOptions, which stores null as given.
     */
    public void setMapOptions(MapOptions mapOptions) {
        if (mapOptions != null) {
            this.mapOptions = mapOptions;
        }
    }

    /**
     * These package-private accessors let Builder(MapOrderBusinessOption) read the fields
     * directly. They return the stored references as they are, without making copies.
     */
    static MapOptions peekMapOptions(MapOrderBusinessOption option) {
        return option.mapOptions;
    }

    static int peekDriverSource(MapOrderBusinessOption option) {
        return option.driverSource;
    }

    static String peekEuid(MapOrderBusinessOption option) {
        return option.euid;
    }

    static String peekUserId(MapOrderBusinessOption option) {
        return option.userId;
    }

    static int peekAppSource(MapOrderBusinessOption option) {
        return option.appSource;
    }

    static MapType peekMapType(MapOrderBusinessOption option) {
        return option.mapType;
    }

    /**
     * Hands back the array reference that the copying Builder then holds.
     */
    static boolean[] peekStrategyFlags(MapOrderBusinessOption option) {
        return option.strategyFlags;
    }

    static OrderOverlayOptions peekOrderOverlayOptions(MapOrderBusinessOption option) {
        return option.orderOverlayOptions;
    }

    static OrderInfo peekOrderInfo(MapOrderBusinessOption option) {
        return option.orderInfo;
    }

    static RestrictRegionHintResultBean peekRestrictRegionHintResultBean(MapOrderBusinessOption option) {
        return option.restrictRegionHintResultBean;
    }

    /**
     * Mutable and reusable: it can be filled in, built, changed and built again, and each build()
     * call yields a separate option.
     */
    public static class Builder {
        //app渠道来源
        private int appSource;

        //车主来源
        private int driverSource;

        //地图类型
        private MapType mapType;

        //策略控制
        private boolean[] strategyFlags = new boolean[]{true, false, false, false};

        //用户id
        private String userId;

        //策略参数
        private String euid;

        //地图坐标系
        private CoordinateType coordType;

        //地图选项
        private MapOptions mapOptions;

        //行程数据
        private OrderInfo orderInfo;

        //行程绘制图标和颜色配置
        private OrderOverlayOptions orderOverlayOptions;

        private RestrictRegionHintResultBean restrictRegionHintResultBean;

        /**
         * Leaves the ints at 0, every reference at null and strategyFlags at {true, false, false,
         * false}.
         */
        public Builder() {

        }


        /**
         * Copies field by field from an existing option. mapOptions is a shared reference, and
         * strategyFlags is shared until this builder's strategyFlags is called.
         */
        public Builder(MapOrderBusinessOption other) {
            // The copy order matches the option constructor, so copying an option and building it
            // again without changes gives an option with the same values and shared references.
            appSource = MapOrderBusinessOption.peekAppSource(other);
            driverSource = MapOrderBusinessOption.peekDriverSource(other);
            mapType = MapOrderBusinessOption.peekMapType(other);
            strategyFlags = MapOrderBusinessOption.peekStrategyFlags(other);
            userId = MapOrderBusinessOption.peekUserId(other);
            euid = MapOrderBusinessOption.peekEuid(other);
            // Reads coordType through the public getter rather than a peek accessor; both return
            // the same field.
            coordType = other.getCoordType();
            mapOptions = MapOrderBusinessOption.peekMapOptions(other);
            orderInfo = MapOrderBusinessOption.peekOrderInfo(other);
            orderOverlayOptions = MapOrderBusinessOption.peekOrderOverlayOptions(other);
            restrictRegionHintResultBean = MapOrderBusinessOption.peekRestrictRegionHintResultBean(other);
        }

        /**
         * Read only by the private MapOrderBusinessOption constructor.
         */
        static RestrictRegionHintResultBean peekRestrictRegionHintResultBean(Builder other) {
            return other.restrictRegionHintResultBean;
        }

        static OrderOverlayOptions peekOrderOverlayOptions(Builder other) {
            return other.orderOverlayOptions;
        }

        static String peekUserId(Builder other) {
            return other.userId;
        }

        static boolean[] peekStrategyFlags(Builder other) {
            return other.strategyFlags;
        }

        static String peekEuid(Builder other) {
            return other.euid;
        }

        static int peekAppSource(Builder other) {
            return other.appSource;
        }

        static MapType peekMapType(Builder other) {
            return other.mapType;
        }

        static int peekDriverSource(Builder other) {
            return other.driverSource;
        }

        static MapOptions peekMapOptions(Builder other) {
            return other.mapOptions;
        }

        static CoordinateType peekCoordType(Builder other) {
            return other.coordType;
        }

        static OrderInfo peekOrderInfo(Builder other) {
            return other.orderInfo;
        }

        public Builder appSource(int appSource) {
            this.appSource = appSource;
            return this;
        }

        /**
         * Two build() calls with no strategyFlags call between them produce two options that hold
         * one and the same flags array.
         */
        public MapOrderBusinessOption build() {
            return new MapOrderBusinessOption(this);
        }

        public Builder coordType(CoordinateType coordType) {
            this.coordType = coordType;
            return this;
        }

        public Builder driverSource(int driverSource) {
            this.driverSource = driverSource;
            return this;
        }

        public Builder euid(String euid) {
            this.euid = euid;
            return this;
        }

        /**
         * Unlike setMapOptions on a built option, null is stored here and reaches the option as
         * null.
         */
        public Builder mapOptions(MapOptions mapOptions) {
            this.mapOptions = mapOptions;
            return this;
        }

        public Builder mapType(MapType mapType) {
            this.mapType = mapType;
            return this;
        }

        public Builder orderInfo(OrderInfo orderInfo) {
            this.orderInfo = orderInfo;
            return this;
        }

        public Builder orderOverlayOptions(OrderOverlayOptions orderOverlayOptions) {
            this.orderOverlayOptions = orderOverlayOptions;
            return this;
        }

        /**
         * Optional; the option stores null when this is never called.
         */
        public Builder restrictRegionHintResultBean(RestrictRegionHintResultBean restrictRegionHintResultBean) {
            this.restrictRegionHintResultBean = restrictRegionHintResultBean;
            return this;
        }

        /**
         * 策略开关，依次写入策略列表的四位
         *
         * @param x1 策略1
         * @param x2 策略2
         * @param x3 策略3
         * @param x4 策略4
         */
        public Builder strategyFlags(boolean x1, boolean x2, boolean x3, boolean x4) {
            // Allocates a new array, so options already built from this builder, and any source
            // option whose array was copied in, keep their values. The array length is fixed at four.
            strategyFlags = new boolean[]{x1, x2, x3, x4};
            return this;
        }

        /**
         * Stored as given, without null or empty checks.
         */
        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }
    }
}
