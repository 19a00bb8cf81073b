/*
 * Declares the operations on one drawn circle: reading and changing its center, radius, stroke,
 * fill, z-order and visibility, and removing it from the map.
 */
package app.driver;

import com.ellenia.post.map.common.model.LatLng;

public interface CircleDelegate {
    void setStrokeColor(int color);

    void setFillColor(int color);

    void setZIndex(float zIndex);

    void remove();

    void setVisible(boolean visible);

    boolean isVisible();

    LatLng getCenter();

    void setCenter(LatLng center);

    void setRadius(double radius);

    double getRadius();

    void setStrokeWidth(float width);

    float getStrokeWidth();

    int getStrokeColor();

    int getFillColor();

    float getZIndex();
}
