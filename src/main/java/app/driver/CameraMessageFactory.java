package app.driver;

import android.graphics.Point;
import android.graphics.Rect;

import com.ellenia.post.map.common.model.LatLng;
import com.ellenia.post.map.common.model.LatLngBounds;
import com.ellenia.post.map.core.CameraMessageType;
import com.ellenia.post.map.model.CameraPosition;

/**
 * Builds CameraMessage objects for each kind of camera move. Several values are stored in fields
 * whose names do not match what they hold, so readers of a message must go by its type.
 */
public class CameraMessageFactory {
    public static CameraMessage zoomTo(float zoom) {
        CameraMessage cameraUpdate = new CameraMessage(CameraMessageType.ZOOM_TO);
        cameraUpdate.setScale(zoom);
        return cameraUpdate;
    }

    public static CameraMessage zoomBy(float amount) {
        CameraMessage cameraUpdate = new CameraMessage(CameraMessageType.ZOOM_BY_AMOUNT);
        // The zoom amount is stored in the radius field.
        cameraUpdate.setRadius(amount);
        return cameraUpdate;
    }

    public static CameraMessage zoomByAt(float amount, Point point) {
        CameraMessage cameraUpdate = new CameraMessage(CameraMessageType.ZOOM_BY_AMOUNT_AND_FOCUS);
        cameraUpdate.setRadius(amount);
        cameraUpdate.setPoint(point);
        return cameraUpdate;
    }

    public static CameraMessage newCameraPosition(CameraPosition cameraPosition) {
        CameraMessage cameraUpdate = new CameraMessage(CameraMessageType.CAMERA_POSITION);
        cameraUpdate.setCameraPosition(cameraPosition);
        return cameraUpdate;
    }

    public static CameraMessage newLatLng(LatLng latLng) {
        CameraMessage cameraUpdate = new CameraMessage(CameraMessageType.LAT_LNG);
        cameraUpdate.setTarget(latLng);
        return cameraUpdate;
    }

    public static CameraMessage newLatLngZoom(LatLng latLng, float zoom) {
        CameraMessage cameraUpdate = new CameraMessage(CameraMessageType.LAT_LNG_ZOOM);
        cameraUpdate.setTarget(latLng);
        cameraUpdate.setScale(zoom);
        return cameraUpdate;
    }

    public static CameraMessage tiltTo(float tilt) {
        CameraMessage cameraUpdate = new CameraMessage(CameraMessageType.TILT);
        cameraUpdate.setTilt(tilt);
        return cameraUpdate;
    }

    public static CameraMessage bearingTo(float bearing) {
        CameraMessage cameraUpdate = new CameraMessage(CameraMessageType.BEARING);
        // Bearing is stored as rotation.
        cameraUpdate.setRotation(bearing);
        return cameraUpdate;
    }

    public static CameraMessage newLatLngBoundsPadding(LatLngBounds bounds, int padding) {
        CameraMessage cameraUpdate = new CameraMessage(CameraMessageType.BOUNDS_PADDING);
        // The single padding value goes in paddingLeft only.
        cameraUpdate.setBounds(bounds).setPaddingLeft(padding);
        return cameraUpdate;
    }

    public static CameraMessage newLatLngBoundsRect(LatLngBounds bounds, Rect padding) {
        CameraMessage cameraUpdate = new CameraMessage(CameraMessageType.BOUNDS_RECT);
        cameraUpdate.setBounds(bounds).setPadding(padding);
        return cameraUpdate;
    }

    public static CameraMessage newLatLngBoundsWidthHeight(LatLngBounds bounds, int width, int height, int padding) {
        CameraMessage cameraUpdate = new CameraMessage(CameraMessageType.BOUNDS_WD);
        // For BOUNDS_WD, width goes in animationDuration, height in paddingTop and padding in
        // paddingLeft. For example, 800, 600, 20 store 800, 600 and 20 in those three fields.
        cameraUpdate.setBounds(bounds).setAnimationDuration(width).setPaddingTop(height).setPaddingLeft(padding);
        return cameraUpdate;
    }

    public static CameraMessage scrollBy(float xPixel, float yPixel) {
        CameraMessage cameraUpdate = new CameraMessage(CameraMessageType.SCROLL);
        // The x pixel offset goes in paddingRight and the y pixel offset in zoom.
        cameraUpdate.setPaddingRight(xPixel).setZoom(yPixel);
        return cameraUpdate;
    }
}
