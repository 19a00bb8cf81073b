/*
 * Converts between screen pixel points and geographic coordinates through the wrapped GoogleMap's
 * current projection, translating coordinate types with the two converter helpers.
 */
package app.driver;

import android.graphics.Point;

import com.ellenia.post.map.common.model.LatLng;
import com.ellenia.post.map.common.model.LatLngBounds;
import com.google.android.gms.maps.GoogleMap;

public class GmapProjection implements ProjectionDelegate {

    private final GoogleMap map;

    public GmapProjection(GoogleMap map) {
        this.map = map;
    }

    @Override
    public LatLng toLatLng(Point point) {

        return map != null ? GoogleTypeConverter.fromGoogleLatLng(map.getProjection().fromScreenLocation(point)) : null;
    }


    @Override
    public Point toPoint(LatLng latLng) {
        return map != null ? map.getProjection().toScreenLocation(GoogleMapConverter.toGoogleLatLng(latLng)) : null;
    }


    @Override
    public LatLngBounds getBounds() {
        // Uses the visible region's bounding box, so with a tilted or rotated camera it can cover
        // more than the area actually on screen.
        com.google.android.gms.maps.model.LatLngBounds bounds = map.getProjection().getVisibleRegion().latLngBounds;
        return GoogleTypeConverter.fromGoogleBounds(bounds);
    }
}
