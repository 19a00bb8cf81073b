package com.ellenia.post.mb.global_order.api;

import com.ellenia.post.mb.global_order.callback.ServiceCallBack;
import com.ellenia.post.mb.global_order.model.RestrictRegionHintParamBean;
import com.ellenia.post.mb.global_order.model.RestrictRegionHintResultBean;

/**
 * Stand-in for the map SDK's traffic-control API (the SDK and its map service are not served):
 * not rebuilt. Every restrict-region hint request fails (result code -2, no data), as a request
 * that cannot reach the service.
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
}
