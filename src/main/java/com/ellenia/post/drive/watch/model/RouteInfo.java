/*
 * Carries one order's uuid with its start and end LatLng, which Gson serializes as orderUuid,
 * start and end.
 */
package com.ellenia.post.drive.watch.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 路线信息
 *
 */
public class RouteInfo implements Serializable {

    /**
     * 订单uuid
     */
    @SerializedName("orderUuid")
    private String mOrderUuid;

    /**
     * 出发
     */
    @SerializedName("start")
    private LatLng mStart;

    /**
     * 终止
     */
    @SerializedName("end")
    private LatLng mEnd;

    /**
     * The fields are set only here, since there are no setters. The LatLng values are stored as
     * passed, not copied.
     */
    public RouteInfo(String uuid, LatLng start, LatLng end) {
        mOrderUuid = uuid;
        mStart = start;
        mEnd = end;
    }

    public LatLng getEnd() {
        return mEnd;
    }

    public String getOrderUuid() {
        return mOrderUuid;
    }

    public LatLng getStart() {
        return mStart;
    }
}
