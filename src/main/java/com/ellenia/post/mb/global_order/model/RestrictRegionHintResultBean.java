package com.ellenia.post.mb.global_order.model;

import java.util.List;

/**
 * Whether an order's route hits restricted roads or areas, and which ones: hit 1 means it does.
 */
public class RestrictRegionHintResultBean {
    public int hit;
    public List<String> fences;
    public List<String> lines;
    public String order_id;
    public String driver_id;
    public String vehicle_type;
}
