package com.ellenia.post.mb.global_order.model;

import java.util.List;

/**
 * The order that the order map shows: its id, start and stops, and the values the route requests
 * and reports send. The setters chain.
 */
public class OrderInfo {

    private final String orderId;
    private final PoiItem fromPoiItem;
    private final List<PoiItem> toPoiItemList;
    private String orderUuid;
    private long orderTime;//下单时间, epoch seconds
    private long orderCreateTime;
    private int inNode;//司机当前要去的节点
    private String frameCityId;
    private String planType;
    private String orderVehicleId;
    private int orderStatusBeforeLoad;
    private long immediateOrderTimeSecond;
    private String bizLine;//RIDE / DELIVERY
    private String driverFid;
    private String userFid;
    private boolean rideEdaShow;
    private boolean rideEtaShow;

    public OrderInfo(String orderId, PoiItem fromPoiItem, List<PoiItem> toPoiItemList) {
        this.orderId = orderId;
        this.fromPoiItem = fromPoiItem;
        this.toPoiItemList = toPoiItemList;
    }

    public OrderInfo orderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
        return this;
    }

    public OrderInfo orderTime(long orderTime) {
        this.orderTime = orderTime;
        return this;
    }

    public OrderInfo inNode(int inNode) {
        this.inNode = inNode;
        return this;
    }

    public OrderInfo frameCityId(String frameCityId) {
        this.frameCityId = frameCityId;
        return this;
    }

    public OrderInfo setPlanType(String planType) {
        this.planType = planType;
        return this;
    }

    public OrderInfo setOrderVehicleId(String orderVehicleId) {
        this.orderVehicleId = orderVehicleId;
        return this;
    }

    public OrderInfo orderStatusBeforeLoad(int orderStatusBeforeLoad) {
        this.orderStatusBeforeLoad = orderStatusBeforeLoad;
        return this;
    }

    public OrderInfo setImmediateOrderTimeSecond(long immediateOrderTimeSecond) {
        this.immediateOrderTimeSecond = immediateOrderTimeSecond;
        return this;
    }

    public OrderInfo setBizLine(String bizLine) {
        this.bizLine = bizLine;
        return this;
    }

    public OrderInfo setRideEdaShow(boolean rideEdaShow) {
        this.rideEdaShow = rideEdaShow;
        return this;
    }

    public OrderInfo setRideEtaShow(boolean rideEtaShow) {
        this.rideEtaShow = rideEtaShow;
        return this;
    }

    public String getOrderId() {
        return orderId;
    }

    public PoiItem getFromPoiItem() {
        return fromPoiItem;
    }

    public List<PoiItem> getToPoiItemList() {
        return toPoiItemList;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public long getOrderCreateTime() {
        return orderCreateTime;
    }

    public int getInNode() {
        return inNode;
    }

    public String getFrameCityId() {
        return frameCityId;
    }

    public String getPlanType() {
        return planType;
    }

    public String getOrderVehicleId() {
        return orderVehicleId;
    }

    public int getOrderStatusBeforeLoad() {
        return orderStatusBeforeLoad;
    }

    public long getImmediateOrderTimeSecond() {
        return immediateOrderTimeSecond;
    }

    public String getBizLine() {
        return bizLine;
    }

    public String getDriverFid() {
        return driverFid;
    }

    public String getUserFid() {
        return userFid;
    }

    public boolean isRideEdaShow() {
        return rideEdaShow;
    }

    public boolean isRideEtaShow() {
        return rideEtaShow;
    }
}
