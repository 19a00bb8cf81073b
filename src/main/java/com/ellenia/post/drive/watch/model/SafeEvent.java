/*
 * Message body for one safety event, built fluently: each setter returns this, so an event is
 * assembled by chaining calls. SafeEventPolicy serializes it with Gson under the Java field names,
 * because no field has a SerializedName annotation. It reads status, level, dayType and orderPoint
 * back when logging report results.
 */
package com.ellenia.post.drive.watch.model;

import com.ellenia.maplib.uploader.IDeliverPolicy;
import com.ellenia.maplib.uploader.feature.Deliverable;
import com.ellenia.post.drive.watch.model.jni.StayInfo;
import com.ellenia.post.drive.watch.model.jni.YawInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 上报给serverOps的消息体
 *  status: 事件类型
 *  dayType: 昼夜标识位
 *  level: 可疑等级
 *  yaw: 偏航数据
 *  stay: 停留数据
 *  orderPoint: 接单订单的路线信息
 *  driverFid: 司机id
 */

public class SafeEvent implements Deliverable, Serializable {

    /**
     * 接单所有订单的路线信息
     */
    private List<RouteInfo> orderPoint;

    /**
     * 详细参见上述描述
     */
    private int status;

    /**
     * 详细参见上述描述
     */
    private int dayType;

    /**
     * 详细参见上述描述
     */
    private int level;

    /**
     * 详细参见上述描述
     */
    private YawInfo[] yaw;

    /**
     * 详细参见上述描述
     */
    private StayInfo stay;

    /**
     * 定位信息
     */
    private DwLocation location;

    /**
     * 司机Fid
     */
    private String driverFid;


    /**
     * Each call creates a fresh SafeEventPolicy, and through it the uploader gets the request,
     * batching and retry settings for this event type.
     */
    @Override
    public IDeliverPolicy deliverPolicy() {
        return new SafeEventPolicy();
    }

    public int getDayType() {
        return dayType;
    }

    public String getDriverFid() {
        return driverFid;
    }

    public int getLevel() {
        return level;
    }

    public DwLocation getLocation() {
        return location;
    }

    public List<RouteInfo> getOrderPoint() {
        return orderPoint;
    }

    public int getStatus() {
        return status;
    }

    public StayInfo getStay() {
        return stay;
    }

    public YawInfo[] getYaw() {
        return yaw;
    }

    /**
     * Unset int fields stay 0 and unset object fields stay null; Gson leaves null fields out of
     * its JSON by default.
     */
    public SafeEvent setDayType(int dayType) {
        this.dayType = dayType;
        return this;
    }

    public SafeEvent setDriverFid(String driverFid) {
        this.driverFid = driverFid;
        return this;
    }

    public SafeEvent setLevel(int level) {
        this.level = level;
        return this;
    }

    public SafeEvent setLocation(DwLocation location) {
        this.location = location;
        return this;
    }

    /**
     * The list is stored as passed. The stats logging turns it into a uuid string through
     * DriveStats.buildOrderUuid.
     */
    public SafeEvent setOrderPoint(List<RouteInfo> orderPoint) {
        this.orderPoint = orderPoint;
        return this;
    }

    public SafeEvent setStatus(int status) {
        this.status = status;
        return this;
    }

    public SafeEvent setStay(StayInfo stay) {
        this.stay = stay;
        return this;
    }

    public SafeEvent setYaw(YawInfo[] yaw) {
        this.yaw = yaw;
        return this;
    }
}
