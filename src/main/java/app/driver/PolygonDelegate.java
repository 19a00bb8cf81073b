package app.driver;

import com.ellenia.post.map.common.model.LatLng;

import java.util.List;

/**
 * Map-independent polygon operations, so the engine can be swapped behind it.
 */
public interface PolygonDelegate {

    /**
     * Removes this polygon from the map.
     */
    void remove();

    /**
     * Returns whether this polygon is visible on the map.
     */
    boolean isVisible();

    /**
     * Sets the polygon's zIndex.
     *
     * @param z floating point value representing the zIndex.
     */
    void setZIndex(float z);

    /**
     * Returns this polygon's fill color.
     */
    int getFillColor();

    /**
     * Sets the polygon's fill color, as an int.
     */
    void setFillColor(int color);

    /**
     * Returns this polygon's stroke color.
     */
    int getStrokeColor();

    /**
     * Sets the color of the polygon stroke.
     */
    void setStrokeColor(int color);

    /**
     * Returns the polygon's id.
     */
    String getId();

    /**
     * Returns the polygon's stroke width.
     */
    float getStrokeWidth();

    /**
     * Sets the polygon's points.
     */
    void setPoints(List<LatLng> points);


    /**
     * Returns the vertices in the app's LatLng type.
     */
    List<LatLng> getPoints();

    void setStrokeWidth(float width);

    float getZIndex();

    void setVisible(boolean visible);


}
