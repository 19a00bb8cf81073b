package com.ellenia.post.mb.global_order;

import com.ellenia.post.mb.global_order.model.RestrictRegionDataResultItemBean;

/**
 * The driver-side host of the order map: the screen band that the map may use, and the
 * restricted-road (traffic control) events.
 */
public interface IDriverProcessViewDelegate {

    /**
     * 地图可视区域上边界, in pixels.
     */
    int getViewTop();

    /**
     * 地图可视区域下边界, in pixels.
     */
    int getViewBottom();

    /**
     * 限行数据请求失败
     */
    void getRestrictRegionDataError(int errorCode);

    /**
     * 点击了限行标记
     */
    void onTrafficControlMarkerClick(RestrictRegionDataResultItemBean restrictRegionDataResultItemBean);
}
