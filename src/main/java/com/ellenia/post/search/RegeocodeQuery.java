package com.ellenia.post.search;

import com.ellenia.post.map.common.model.LatLng;
import com.ellenia.post.search.enums.RGCScene;

/**
 * 逆地理编码查询: the address at one point, and the scene and business line it is asked for.
 */
public class RegeocodeQuery {

    private final LatLng location;
    private RGCScene scene;
    private String bizLine;

    public RegeocodeQuery(LatLng location) {
        this.location = location;
    }

    public LatLng getLocation() {
        return location;
    }

    public void setScene(RGCScene scene) {
        this.scene = scene;
    }

    public void setBizLine(String bizLine) {
        this.bizLine = bizLine;
    }
}
