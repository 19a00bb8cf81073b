package com.ellenia.post.mb.global_order.api;

import com.ellenia.post.map.common.model.LatLng;
import com.ellenia.post.mb.global_order.callback.ServiceCallBack;
import com.ellenia.post.mb.global_order.model.RestrictRegionDataResultBean;
import com.ellenia.post.mb.global_order.model.RestrictRegionHintParamBean;
import com.ellenia.post.mb.global_order.model.RestrictRegionHintResultBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the map SDK's traffic-control API (the SDK and its map service are not served):
 * not rebuilt. Every restrict-region hint or data request fails (result code -2, no data), as a
 * request that cannot reach the service. The point texts of the data are read for real.
 */
public class TrafficControlApi {
    /** The result code of a failed request. */
    public static final int REQUEST_FAILED = -2;

    private static final TrafficControlApi INSTANCE = new TrafficControlApi();

    public static TrafficControlApi getInstance() {
        return INSTANCE;
    }

    public void getRestrictRegionHint(RestrictRegionHintParamBean param,
            ServiceCallBack<RestrictRegionHintResultBean> callback) {
        callback.onServiceCallback(REQUEST_FAILED, null);
    }

    public void getRestrictRegionData(RestrictRegionHintResultBean hint,
            ServiceCallBack<RestrictRegionDataResultBean> callback) {
        callback.onServiceCallback(REQUEST_FAILED, null);
    }

    /** The points of "lat,lng;lat,lng;..."; pairs that are not two numbers are left out. */
    public List<LatLng> getPoints(String points) {
        List<LatLng> list = new ArrayList<>();
        if (points == null) {
            return list;
        }
        for (String pair : points.split(";")) {
            LatLng latLng = getPoint(pair);
            if (latLng != null) {
                list.add(latLng);
            }
        }
        return list;
    }

    /** The point of "lat,lng", or null when the text is not two numbers. */
    public LatLng getPoint(String point) {
        if (point == null) {
            return null;
        }
        String[] parts = point.trim().split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new LatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
