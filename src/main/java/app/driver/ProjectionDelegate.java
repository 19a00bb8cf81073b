package app.driver;

import android.graphics.Point;

import com.ellenia.post.map.common.model.LatLng;
import com.ellenia.post.map.common.model.LatLngBounds;

/**
 * Converts between screen pixels and map coordinates for the current view.
 */
public interface ProjectionDelegate {

    LatLngBounds getBounds();

    LatLng toLatLng(Point point);

    Point toPoint(LatLng latLng);
}
