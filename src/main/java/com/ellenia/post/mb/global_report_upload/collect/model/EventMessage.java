package com.ellenia.post.mb.global_report_upload.collect.model;

import com.ellenia.post.location.DeliveryLocation;

/** 包含地点数据的消息变体，便于在事件管线中封包事件与负载。 */
public class EventMessage {
    /**
     * Type and action are fixed at construction; only the location can change.
     */
    private final int mEventType;
    private final int mEventAction;
    private DeliveryLocation mLocation;

    /**
     * 构造仅携带事件信息的消息。
     *
     * @param eventType 事件类型
     * @param eventAction 事件动作
     */
    public EventMessage(int eventType, int eventAction) {
        this.mEventType = eventType;
        this.mEventAction = eventAction;
    }

    /**
     * 获取动作标识。
     *
     * @return 事件动作
     */
    public int getEventAction() {
        return mEventAction;
    }

    /**
     * 获取事件类型。
     *
     * @return 事件类型
     */
    public int getEventType() {
        return mEventType;
    }

    /**
     * 获取与消息关联的定位。
     *
     * @return 定位；不存在时为 {@code null}
     */
    public DeliveryLocation getLocation() {
        return mLocation;
    }

    /**
     * 为消息设置定位并支持链式调用。
     *
     * @param location 要设置的定位
     * @return 当前消息
     */
    public EventMessage setLocation(DeliveryLocation location) {
        // Overwrites any earlier location, and passing null clears it. Returns this so the call
        // can be chained after the constructor.
        mLocation = location;
        return this;
    }
}
