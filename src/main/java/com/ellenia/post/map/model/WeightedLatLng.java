package com.ellenia.post.map.model;

import com.ellenia.post.map.common.model.LatLng;

/**
 * A heat-map point: a position and how much it weighs in the heat map.
 */
public class WeightedLatLng {

    private final LatLng latLng;
    private final double intensity;

    public WeightedLatLng(LatLng latLng, double intensity) {
        this.latLng = latLng;
        this.intensity = intensity;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public double getIntensity() {
        return intensity;
    }
}
