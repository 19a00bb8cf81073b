/*
 * Adapts a Google Maps Circle to the CircleDelegate interface so the map code can read and change
 * a circle without touching the Google type. Every method forwards to the wrapped circle. When
 * that circle is null, setters do nothing and getters return 0, false or null instead of throwing.
 * Center points cross between the two LatLng types through converter helpers.
 */
package app.driver;

import com.ellenia.post.map.common.model.LatLng;
import com.google.android.gms.maps.model.Circle;

public class CircleWrapper implements CircleDelegate{

    /**
     * May be null; every method checks it first, so a wrapper around no circle acts as an inert
     * placeholder.
     */
    private Circle circle;

    public CircleWrapper(Circle circle) {
        this.circle = circle;
    }

    @Override
    public int getFillColor() {
        return circle!=null?circle.getFillColor():0;
    }

    @Override
    public void remove() {
        if(circle!=null)
            circle.remove();
    }

    @Override
    public double getRadius() {
        return circle!=null?circle.getRadius():0;
    }

    @Override
    public boolean isVisible() {
        return circle!=null && circle.isVisible();
    }

    @Override
    public int getStrokeColor() {
        return circle!=null?circle.getStrokeColor():0;
    }

    @Override
    public float getStrokeWidth() {
        return circle!=null?circle.getStrokeWidth():0f;
    }

    @Override
    public LatLng getCenter() {
        // A null circle gives a null center rather than a 0,0 point, so callers must check for
        // null.
        return circle!=null?GoogleTypeConverter.fromGoogleLatLng(circle.getCenter()):null;
    }

    @Override
    public void setStrokeWidth(float strokeWidth) {
        if(circle!=null)
            circle.setStrokeWidth(strokeWidth);
    }

    @Override
    public void setCenter(LatLng center) {
        // Going to the Google type uses GoogleMapConverter, the reverse of the GoogleTypeConverter
        // call in getCenter.
        if(circle!=null)
            circle.setCenter(GoogleMapConverter.toGoogleLatLng(center));
    }

    @Override
    public void setStrokeColor(int argb) {
        if(circle!=null)
            circle.setStrokeColor(argb);
    }

    @Override
    public void setRadius(double radius) {
        if(circle!=null)
            circle.setRadius(radius);
    }

    @Override
    public float getZIndex() {
        return circle!=null?circle.getZIndex():0f;
    }

    @Override
    public void setFillColor(int argb) {
        if(circle!=null)
            circle.setFillColor(argb);
    }

    @Override
    public void setZIndex(float zIndex) {
        if(circle!=null)
            circle.setZIndex(zIndex);
    }

    @Override
    public void setVisible(boolean visible) {
        if(circle!=null)
            circle.setVisible(visible);
    }
}
