package com.ellenia.post.search.model;

import com.ellenia.post.map.common.model.LatLng;

/**
 * 矩形检索范围: the box between its south-west and north-east corners that biases or restricts a
 * suggestion search.
 */
public class RectangularBounds {

    private final LatLng southwest;
    private final LatLng northeast;

    private RectangularBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public static RectangularBounds newInstance(LatLng southwest, LatLng northeast) {
        return new RectangularBounds(southwest, northeast);
    }

    public LatLng getSouthwest() {
        return southwest;
    }

    public LatLng getNortheast() {
        return northeast;
    }
}
