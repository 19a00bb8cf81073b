package com.ellenia.post.mb.global_order.model;

import com.ellenia.post.map.common.model.LatLng;

import java.util.List;

/**
 * Stand-in for the map SDK's request of a restrict-region hint (the SDK is not served): the order
 * and route that TrafficControlApi.getRestrictRegionHint asks about, built with its Builder.
 */
public class RestrictRegionHintParamBean {
    public String orderCityId;
    public String orderId;
    public String pathId;
    public long startTime;
    public long endTime;
    public String orderVehicleId;
    public LatLng startPoint;
    public List<LatLng> wayPointList;
    public LatLng endPoint;

    public static class Builder {
        private final RestrictRegionHintParamBean bean = new RestrictRegionHintParamBean();

        public Builder setOrderCityId(String orderCityId) {
            bean.orderCityId = orderCityId;
            return this;
        }

        public Builder setOrderId(String orderId) {
            bean.orderId = orderId;
            return this;
        }

        public Builder setPathId(String pathId) {
            bean.pathId = pathId;
            return this;
        }

        public Builder setStartTime(long startTime) {
            bean.startTime = startTime;
            return this;
        }

        public Builder setEndTime(long endTime) {
            bean.endTime = endTime;
            return this;
        }

        public Builder setOrderVehicleId(String orderVehicleId) {
            bean.orderVehicleId = orderVehicleId;
            return this;
        }

        public Builder setStartPoint(LatLng startPoint) {
            bean.startPoint = startPoint;
            return this;
        }

        public Builder setWayPointList(List<LatLng> wayPointList) {
            bean.wayPointList = wayPointList;
            return this;
        }

        public Builder setEndPoint(LatLng endPoint) {
            bean.endPoint = endPoint;
            return this;
        }

        public RestrictRegionHintParamBean build() {
            return bean;
        }
    }
}
