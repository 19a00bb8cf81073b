package com.ellenia.post.map;

import android.graphics.Point;
import android.graphics.Rect;

import com.ellenia.post.map.common.model.LatLng;
import com.ellenia.post.map.common.model.LatLngBounds;
import com.ellenia.post.map.model.CameraPosition;

import app.driver.CameraUpdateFactory2;

/**
 * Static factory for CameraUpdate; every method wraps the matching CameraUpdateFactory2 message,
 * so callers never touch the driver type directly.
 */
public class CameraUpdateFactory {

    /**
     * Not instantiable; use the static methods.
     */
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newBearing(float bearing) {
        return new CameraUpdate(CameraUpdateFactory2.bearingTo(bearing));
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return new CameraUpdate(CameraUpdateFactory2.newCameraPosition(cameraPosition));
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(CameraUpdateFactory2.newLatLng(latLng));
    }

    /**
     * Padding is passed through unchanged to the driver as a single value.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(CameraUpdateFactory2.newLatLngBoundsPadding(bounds, padding));
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(CameraUpdateFactory2.newLatLngZoom(latLng, zoom));
    }

    public static CameraUpdate newTilt(float tilt) {
        return new CameraUpdate(CameraUpdateFactory2.tiltTo(tilt));
    }

    public static CameraUpdate scrollBy(float xPixel, float yPixel) {
        return new CameraUpdate(CameraUpdateFactory2.scrollBy(xPixel, yPixel));
    }

    public static CameraUpdate zoomBy(float amount) {
        return new CameraUpdate(CameraUpdateFactory2.zoomBy(amount));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(CameraUpdateFactory2.zoomTo(zoom));
    }

    /**
     * Overload that fits the bounds inside the given screen rectangle instead of a uniform
     * padding.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, Rect rect){
        return new CameraUpdate(CameraUpdateFactory2.newLatLngBoundsRect(bounds, rect));
    }

    /**
     * Zooms by the amount while keeping the given screen point fixed, unlike zoomBy(float).
     */
    public static CameraUpdate zoomBy(float amount, Point focus){
        return new CameraUpdate(CameraUpdateFactory2.zoomByAt(amount, focus));
    }

    /**
     * Overload that fits the bounds into an explicit width and height with padding, usable before
     * the view has been measured.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding){
        return new CameraUpdate(CameraUpdateFactory2.newLatLngBoundsWidthHeight(bounds, width, height, padding));
    }

}
