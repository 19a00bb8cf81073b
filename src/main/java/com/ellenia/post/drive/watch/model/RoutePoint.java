/*
 * Mutable holder for a LatLng array; the getter returns the stored array itself, not a copy.
 */
package com.ellenia.post.drive.watch.model;

import java.io.Serializable;

public class RoutePoint implements Serializable {
    private LatLng[] mLatLng;

    public LatLng[] getLatLng() {
        return mLatLng;
    }

    public void setLatLng(LatLng[] latLng) {
        mLatLng = latLng;
    }
}
