/*
 * Declares the operations on one drawn polyline: its points, color, width, dash style, z-order,
 * visibility, clickability, texture and id, plus reading or replacing all options and removing it.
 */
package app.driver;

import com.ellenia.post.map.common.model.LatLng;
import com.ellenia.post.map.model.BitmapDescriptor;
import com.ellenia.post.map.model.PolylineOptions;

import java.util.List;

public interface PolylineDelegate {
    List<LatLng> getPoints();

    PolylineOptions getOptions();

    void remove();

    /**
     * Z-index and width are set as ints but read back as floats.
     */
    void setZIndex(int zIndex);

    void setVisible(boolean visible);

    boolean isVisible();

    void setColor(int color);

    int getColor();

    void setDottedLine(boolean dotted);

    boolean isDottedLine();

    void setWidth(int width);

    float getWidth();

    float getZIndex();

    void setClickable(boolean clickable);

    void setPoints(List<LatLng> points);

    void setOptions(PolylineOptions options);

    void setTexture(BitmapDescriptor texture);

    String getId();
}
