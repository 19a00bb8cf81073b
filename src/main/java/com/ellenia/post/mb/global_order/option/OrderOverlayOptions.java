/*
 * Holds how an order's route is drawn on the map: start and end marker images, the tracked car
 * icon, the route line's colour, width and texture, and the styling of traffic-control lines,
 * their enclosing polygon and a middle marker. The setters store the value and return this, so
 * calls can be chained, and the getters return the stored value unchanged. No setter validates its
 * argument, and any field never set keeps the Java default of 0 or null. The start and end markers
 * can only be supplied through the two-argument constructor, since no setter exists for them.
 */
package com.ellenia.post.mb.global_order.option;

import com.ellenia.post.map.model.BitmapDescriptor;

import java.util.List;

/**
 * 订单路线配置，起点、终点icon，线条颜色，线条样式，车标图标icon
 */
public class OrderOverlayOptions {

    //终点标记集合
    private List<BitmapDescriptor> endMarkerImages;

    //起点标记
    private BitmapDescriptor startMarkerImage;

    //追踪车身图标
    private BitmapDescriptor carImage;

    //线条颜色
    private int lineColor;

    //线条宽度
    private int lineWidth;

    //线条纹理图标
    private BitmapDescriptor lineTextureImage;

    //管控线条宽度
    private int trafficControlLineWidth;

    //管控线条颜色
    private int trafficControlLineColor;

    //管控线条实线长度
    private int trafficControlLineDash;

    //管控线条虚线长度
    private int trafficControlLineGap;

    //管控线条围栏宽度
    private int trafficControlGonWidth;

    //管控线条围栏颜色
    private int trafficControlGonColor;

    //管控线条围以内填充颜色
    private int trafficControlFillColor;

    //管控线条围栏实线长度
    private int trafficControlGonDash;

    //管控线条围栏间隙长度
    private int trafficControlGonGap;

    //管控线条中间标记
    private BitmapDescriptor trafficControlMarker;

    /**
     * Leaves the start and end markers null, and no setter can change them later.
     */
    public OrderOverlayOptions() {
    }


    /**
     * @param startMarkerImage 起点标记
     * @param endMarkerImages  终点标记集合
     */
    public OrderOverlayOptions(BitmapDescriptor startMarkerImage, List<BitmapDescriptor> endMarkerImages) {
        // The list reference is stored directly, so later changes to the caller's list show up in
        // getEndMarkerImages.
        this.startMarkerImage = startMarkerImage;
        this.endMarkerImages = endMarkerImages;
    }

    /**
     * Replaces any earlier car image; passing null clears it.
     */
    public OrderOverlayOptions carImage(BitmapDescriptor carImage) {
        this.carImage = carImage;
        return this;
    }

    public BitmapDescriptor getCarImage() {
        return carImage;
    }

    /**
     * Returns the stored list reference, or null if the no-argument constructor was used.
     */
    public List<BitmapDescriptor> getEndMarkerImages() {
        return endMarkerImages;
    }

    public int getLineColor() {
        return lineColor;
    }

    public BitmapDescriptor getLineTextureImage() {
        return lineTextureImage;
    }

    public int getLineWidth() {
        return lineWidth;
    }

    public BitmapDescriptor getStartMarkerImage() {
        return startMarkerImage;
    }

    public int getTrafficControlFillColor() {
        return trafficControlFillColor;
    }

    public int getTrafficControlGonColor() {
        return trafficControlGonColor;
    }

    public int getTrafficControlGonDash() {
        return trafficControlGonDash;
    }

    public int getTrafficControlGonGap() {
        return trafficControlGonGap;
    }

    public int getTrafficControlGonWidth() {
        return trafficControlGonWidth;
    }

    public int getTrafficControlLineColor() {
        return trafficControlLineColor;
    }

    public int getTrafficControlLineDash() {
        return trafficControlLineDash;
    }

    public int getTrafficControlLineGap() {
        return trafficControlLineGap;
    }

    public int getTrafficControlLineWidth() {
        return trafficControlLineWidth;
    }

    public BitmapDescriptor getTrafficControlMarker() {
        return trafficControlMarker;
    }

    /**
     * 线条颜色
     */
    public OrderOverlayOptions lineColor(int lineColor) {
        // Stored as a raw int with no range check; it stays 0 if never set.
        this.lineColor = lineColor;
        return this;
    }

    /**
     * 线条纹理图标
     */
    public OrderOverlayOptions lineTextureImage(BitmapDescriptor lineTextureImage) {
        this.lineTextureImage = lineTextureImage;
        return this;
    }

    /**
     * 线条宽度
     */
    public OrderOverlayOptions lineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
        return this;
    }

    /**
     * 管形内颜色
     */
    public OrderOverlayOptions trafficControlFillColor(int trafficControlFillColor) {
        // Fill colour for the inside of the traffic-control polygon, separate from its border
        // colour set by trafficControlGonColor.
        this.trafficControlFillColor = trafficControlFillColor;
        return this;
    }

    /**
     * 管形边框颜色
     */
    public OrderOverlayOptions trafficControlGonColor(int trafficControlGonColor) {
        this.trafficControlGonColor = trafficControlGonColor;
        return this;
    }

    /**
     * 管形边框真实长度
     */
    public OrderOverlayOptions trafficControlGonDash(int trafficControlGonDash) {
        // Works with trafficControlGonGap: the field comments describe the dash as the solid
        // length and the gap as the space between dashes of the polygon border. Both are stored as
        // given, including 0 or negative values.
        this.trafficControlGonDash = trafficControlGonDash;
        return this;
    }

    /**
     * 管形边框隐形长度
     */
    public OrderOverlayOptions trafficControlGonGap(int trafficControlGonGap) {
        this.trafficControlGonGap = trafficControlGonGap;
        return this;
    }

    /**
     * 管形边框宽度
     */
    public OrderOverlayOptions trafficControlGonWidth(int trafficControlGonWidth) {
        this.trafficControlGonWidth = trafficControlGonWidth;
        return this;
    }

    /**
     * 管形内线颜色
     */
    public OrderOverlayOptions trafficControlLineColor(int trafficControlLineColor) {
        this.trafficControlLineColor = trafficControlLineColor;
        return this;
    }

    /**
     * 管形内线真实长度
     */
    public OrderOverlayOptions trafficControlLineDash(int trafficControlLineDash) {
        // Pairs with trafficControlLineGap for the traffic-control line pattern, just as the Gon
        // pair does for the polygon border.
        this.trafficControlLineDash = trafficControlLineDash;
        return this;
    }

    /**
     * 管形内线隐形长度
     */
    public OrderOverlayOptions trafficControlLineGap(int trafficControlLineGap) {
        this.trafficControlLineGap = trafficControlLineGap;
        return this;
    }

    /**
     * 管形内线宽度
     */
    public OrderOverlayOptions trafficControlLineWidth(int trafficControlLineWidth) {
        this.trafficControlLineWidth = trafficControlLineWidth;
        return this;
    }

    /**
     * 管形线中间标记点
     */
    public OrderOverlayOptions trafficControlMarker(BitmapDescriptor trafficControlMarker) {
        // Replaces any earlier marker; passing null clears it.
        this.trafficControlMarker = trafficControlMarker;
        return this;
    }


}
