/*
 * Builds the CameraUpdate values that DeliveryMap.moveCamera and animateCamera take, one static
 * method per kind of camera change. Absolute targets include a full position, a centre, a bearing,
 * a tilt, a zoom level and bounds. Relative changes include scrolling and zooming by an amount.
 * Each call returns a new CameraUpdate, and nothing is kept between calls.
 */
package com.ellenia.post.map;

import android.graphics.Point;
import android.graphics.Rect;

import com.ellenia.post.map.common.model.LatLng;
import com.ellenia.post.map.common.model.LatLngBounds;
import com.ellenia.post.map.model.CameraPosition;

import app.driver.CameraMessageFactory;

/**
 * Static factory for CameraUpdate; every method wraps the matching CameraMessageFactory message,
 * so callers never touch the driver type directly.
 */
public class CameraUpdateFactory {

    /**
     * Private, so the class is only used through its static methods.
     */
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newBearing(float bearing) {
        return new CameraUpdate(CameraMessageFactory.bearingTo(bearing));
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return new CameraUpdate(CameraMessageFactory.newCameraPosition(cameraPosition));
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(CameraMessageFactory.newLatLng(latLng));
    }

    /**
     * The first of three newLatLngBounds overloads; it passes only a padding, while the Rect and
     * width/height overloads below choose other driver messages for the same bounds.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(CameraMessageFactory.newLatLngBoundsPadding(bounds, padding));
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(CameraMessageFactory.newLatLngZoom(latLng, zoom));
    }

    public static CameraUpdate newTilt(float tilt) {
        return new CameraUpdate(CameraMessageFactory.tiltTo(tilt));
    }

    /**
     * Both offsets go to the driver's scrollBy message unchanged, in x then y order.
     */
    public static CameraUpdate scrollBy(float xPixel, float yPixel) {
        return new CameraUpdate(CameraMessageFactory.scrollBy(xPixel, yPixel));
    }

    /**
     * Takes a relative amount, unlike zoomTo below, which takes a target level.
     */
    public static CameraUpdate zoomBy(float amount) {
        return new CameraUpdate(CameraMessageFactory.zoomBy(amount));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(CameraMessageFactory.zoomTo(zoom));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, Rect rect){
        return new CameraUpdate(CameraMessageFactory.newLatLngBoundsRect(bounds, rect));
    }

    /**
     * Same as zoomBy(float) but also passes a screen Point, using the driver's zoomByAt message.
     */
    public static CameraUpdate zoomBy(float amount, Point focus){
        return new CameraUpdate(CameraMessageFactory.zoomByAt(amount, focus));
    }

    /**
     * Passes the bounds plus an explicit width, height and padding, in that order, to the
     * width/height driver message.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding){
        return new CameraUpdate(CameraMessageFactory.newLatLngBoundsWidthHeight(bounds, width, height, padding));
    }

}
