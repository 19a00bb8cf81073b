/*
 * Adapts a Google Maps Polygon to the PolygonDelegate interface, converting between the library's
 * LatLng type and the common model one. Every member first checks for a null polygon: getters then
 * return 0, null or false and setters do nothing, so a wrapper built around a null polygon behaves
 * as an empty, invisible shape.
 */
package app.driver;

import com.ellenia.post.map.common.model.LatLng;
import com.google.android.gms.maps.model.Polygon;

import java.util.ArrayList;
import java.util.List;

public class GmapPolygon implements PolygonDelegate {

    private final Polygon polygon;

    public GmapPolygon(Polygon polygon) {
        this.polygon = polygon;
    }

    @Override
    public int getStrokeColor() {
        return polygon != null ? polygon.getStrokeColor() : 0;
    }

    @Override
    public int getFillColor() {
        return polygon != null ? polygon.getFillColor() : 0;
    }

    @Override
    public float getStrokeWidth() {
        return polygon != null ? polygon.getStrokeWidth() : 0;
    }

    @Override
    public float getZIndex() {
        return polygon != null ? polygon.getZIndex() : 0;
    }


    @Override
    public List<LatLng> getPoints() {
        // Converts the polygon's current points through GoogleTypeConverter on each call.
        return polygon != null ? GoogleTypeConverter.fromGoogleLatLngs(polygon.getPoints()) : null;
    }


    @Override
    public void setStrokeColor(int color) {
        if (polygon != null) {
            polygon.setStrokeColor(color);
        }
    }


    @Override
    public void setFillColor(int color) {
        if (polygon != null) {
            polygon.setFillColor(color);
        }
    }


    @Override
    public void setZIndex(float zIndex) {
        if (polygon != null) {
            polygon.setZIndex(zIndex);
        }
    }

    @Override
    public void setStrokeWidth(float strokeWidth) {
        if (polygon != null) {
            polygon.setStrokeWidth(strokeWidth);
        }
    }


    @Override
    public void setPoints(List<LatLng> points) {
        if (polygon != null) {
            // Replaces the whole outline with the converted list; a null or empty list clears it.
            List<com.google.android.gms.maps.model.LatLng> googlePoints = GoogleMapConverter.toGoogleLatLngList(points);
            polygon.setPoints(googlePoints != null ? googlePoints : new ArrayList<>());
        }
    }


    @Override
    public boolean isVisible() {
        return polygon != null && polygon.isVisible();
    }

    @Override
    public String getId() {
        // The prefix differs from GmapPolyline's gmap_polyline_, so ids from the two wrappers
        // never coincide; a Google id of pg3 becomes gmap_polygon_pg3.
        return polygon != null ? "gmap_polygon_" + polygon.getId() : null;
    }

    @Override
    public void setVisible(boolean visible) {
        if (polygon != null) {
            polygon.setVisible(visible);
        }
    }

    @Override
    public void remove() {
        if (polygon != null) {
            // Detaches the shape from the map; the field stays set, so later calls still pass the
            // null check.
            polygon.remove();
        }
    }
}
