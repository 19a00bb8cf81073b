package com.ellenia.post.mb.global_order.model;

import java.util.List;

/**
 * 限行数据: the restricted roads (lines) and blocked areas (fences) of an order's route, as the
 * restrict-region data request returns them; TrafficControlOverlay draws them.
 */
public class RestrictRegionDataResultBean {
    public List<RestrictRegionDataResultItemBean> lines;
    public List<RestrictRegionDataResultItemBean> fences;
}
