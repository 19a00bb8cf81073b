/*
 * Forwards each map operation to a MapDelegate from the driver layer and adds no logic of its own
 * beyond a null check. When the delegate is null, object-returning queries return null, boolean
 * queries return false, zoom limits return 0 and getMapType returns MAP_TYPE_STANDARD. Commands
 * with no delegate do nothing. The nested interfaces are the callback types that callers pass
 * through these methods to the delegate.
 */
package com.ellenia.post.map;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.ellenia.post.map.common.model.LatLng;
import com.ellenia.post.map.model.CameraPosition;
import com.ellenia.post.map.model.Circle;
import com.ellenia.post.map.model.CircleOptions;
import com.ellenia.post.map.model.CustomMapStyleOptions;
import com.ellenia.post.map.model.DeliveryMapReportModel;
import com.ellenia.post.map.model.HeatMap;
import com.ellenia.post.map.model.HeatMapOptions;
import com.ellenia.post.map.model.Marker;
import com.ellenia.post.map.model.MarkerOptions;
import com.ellenia.post.map.model.MyLocation;
import com.ellenia.post.map.model.MyLocationStyle;
import com.ellenia.post.map.model.Polygon;
import com.ellenia.post.map.model.PolygonOptions;
import com.ellenia.post.map.model.Polyline;
import com.ellenia.post.map.model.PolylineOptions;

import java.util.HashMap;

import app.driver.MapDelegate;

public class DeliveryMap {

    /**
     * 标准地图
     */
    public static final int MAP_TYPE_STANDARD = 0;

    /**
     * 图层模式: 卫星地图
     */
    public static final int MAP_TYPE_SATELLITE = 1;

    /**
     * Final but may be null; every method checks it before use, so a DeliveryMap built without a
     * delegate never throws from this class.
     */
    private final MapDelegate mapImpl;

    /**
     * Accepts null; that case gives the fallback results described for each query.
     */
    public DeliveryMap(MapDelegate mapDelegate) {
        this.mapImpl = mapDelegate;
    }

    /**
     * Returns null when there is no delegate, so callers must null-check the Circle; addHeatMap,
     * addMarker, addPolygon and addPolyline follow the same rule.
     */
    public Circle addCircle(CircleOptions circleOptions) {
        if (mapImpl != null) {
            return mapImpl.addCircle(circleOptions);
        }
        return null;
    }

    public HeatMap addHeatMap(HeatMapOptions heatMapOptions) {
        if (mapImpl != null) {
            return mapImpl.addHeatMap(heatMapOptions);
        }
        return null;
    }

    public Marker addMarker(MarkerOptions markerOptions) {
        if (mapImpl != null) {
            return mapImpl.addMarker(markerOptions);
        }
        return null;
    }

    /**
     * Named add but calls the delegate's setOnCameraChangeListener; whether an earlier listener
     * stays registered depends on the delegate. The matching removeOnCameraChangeListener further
     * down undoes it.
     */
    public void addOnCameraChangeListener(OnCameraChangeListener onCameraChangeListener) {
        if (mapImpl != null) {
            mapImpl.setOnCameraChangeListener(onCameraChangeListener);
        }
    }

    public void addOnInfoWindowClickListener(OnInfoWindowClickListener onInfoWindowClickListener) {
        if (mapImpl != null) {
            mapImpl.setOnInfoWindowClickListener(onInfoWindowClickListener);
        }
    }

    /**
     * Final, like the other map click, double click and touch methods, so subclasses cannot change
     * how these listeners reach the delegate.
     */
    public final void addOnMapClickListener(OnMapClickListener onMapClickListener) {
        if (mapImpl != null) {
            mapImpl.setOnMapClickListener(onMapClickListener);
        }
    }

    public final void addOnMapDoubleClickListener(OnMapDoubleClickListener onMapDoubleClickListener) {
        if (mapImpl != null) {
            mapImpl.setOnMapDoubleClickListener(onMapDoubleClickListener);
        }
    }

    public void addOnMapLongClickListener(OnMapLongClickListener onMapLongClickListener) {
        if (mapImpl != null) {
            mapImpl.setOnMapLongClickListener(onMapLongClickListener);
        }
    }

    public void addOnMapStableListener(OnMapStableListener onMapStableListener) {
        if (mapImpl != null) {
            mapImpl.setOnMapStableListener(onMapStableListener);
        }
    }

    public final void addOnMapTouchListener(OnMapTouchListener onMapTouchListener) {
        if (mapImpl != null) {
            mapImpl.setOnMapTouchListener(onMapTouchListener);
        }
    }

    public void addOnMarkerClickListener(OnMarkerClickListener onMarkerClickListener) {
        if (mapImpl != null) {
            mapImpl.setOnMarkerClickListener(onMarkerClickListener);
        }
    }

    public void addOnMyLocationChangeListener(OnMyLocationChangeListener onMyLocationChangeListener) {
        if (mapImpl != null) {
            mapImpl.setOnMyLocationChangeListener(onMyLocationChangeListener);
        }
    }

    public void addOnPolygonClickListener(OnPolygonClickListener onPolygonClickListener) {
        if (mapImpl != null) {
            mapImpl.setOnPolygonClickListener(onPolygonClickListener);
        }
    }

    public void addOnPolylineClickListener(OnPolylineClickListener onPolylineClickListener) {
        if (mapImpl != null) {
            mapImpl.setOnPolylineClickListener(onPolylineClickListener);
        }
    }

    public Polygon addPolygon(PolygonOptions polygonOptions) {
        if (mapImpl != null) {
            return mapImpl.addPolygon(polygonOptions);
        }
        return null;
    }

    public Polyline addPolyline(PolylineOptions polylineOptions) {
        if (mapImpl != null) {
            return mapImpl.addPolyline(polylineOptions);
        }
        return null;
    }

    /**
     * This is the plain animateCamera; the overloads further down add a finish callback, or a
     * duration plus a callback, and each calls a different delegate method.
     */
    public void animateCamera(CameraUpdate cameraUpdate) {
        if (mapImpl != null) {
            mapImpl.animateCamera(cameraUpdate);
        }
    }

    public void clear() {
        if (mapImpl != null) {
            mapImpl.clear();
        }
    }

    /**
     * Delegates to getCameraPosition; returns null when no delegate is present.
     */
    public CameraPosition getCameraPosition() {
        if (mapImpl != null) {
            return mapImpl.getCameraPosition();
        }
        return null;
    }

    /**
     * The public name differs from the delegate's getReportModel, but the call is a direct
     * pass-through.
     */
    public DeliveryMapReportModel getDeliveryMapReportModel() {
        if (mapImpl != null) {
            return mapImpl.getReportModel();
        }
        return null;
    }

    /**
     * Without a delegate this returns MAP_TYPE_STANDARD (0), so a missing map reads as a standard
     * map, not an error.
     */
    public int getMapType() {
        if (mapImpl != null) {
            return mapImpl.getMapType();
        }
        return MAP_TYPE_STANDARD;
    }

    /**
     * Returns 0 with no delegate; getMinZoomLevel does the same, so both limits read 0 in that
     * case.
     */
    public float getMaxZoomLevel() {
        if (mapImpl != null) {
            return mapImpl.getMaxZoomLevel();
        }
        return 0;
    }

    public float getMinZoomLevel() {
        if (mapImpl != null) {
            return mapImpl.getMinZoomLevel();
        }
        return 0;
    }

    /**
     * Same null rule as the other getters, written with the branches reversed.
     */
    public MyLocation getMyLocation() {
        if (mapImpl == null) {
            return null;
        } else {
            return mapImpl.getMyLocation();
        }
    }

    public MyLocationStyle getMyLocationStyle() {
        if (mapImpl != null) {
            return mapImpl.getMyLocationStyle();
        }
        return null;
    }

    public Projection getProjection() {
        if (mapImpl != null) {
            return mapImpl.getProjection();
        }
        return null;
    }

    /**
     * May return null when there is no delegate. UiSettings itself never checks its own
     * implementation, so a null from here must be handled before calling its methods.
     */
    public final UiSettings getUiSettings() {
        if (mapImpl != null) {
            return mapImpl.getUiSettings();
        }
        return null;
    }

    /**
     * Boolean queries here and below report false when there is no delegate, so "disabled" and "no
     * map" look the same.
     */
    public boolean isBuildingsEnabled() {
        if (mapImpl != null) {
            return mapImpl.isBuildingsEnabled();
        }
        return false;
    }

    public boolean isIndoorEnabled() {
        if (mapImpl != null) {
            return mapImpl.isIndoorEnabled();
        }
        return false;
    }

    public boolean isMyLocationEnabled() {
        if (mapImpl != null) {
            return mapImpl.isMyLocationEnabled();
        }
        return false;
    }

    public boolean isTrafficEnabled() {
        if (mapImpl != null) {
            return mapImpl.isTrafficEnabled();
        }
        return false;
    }

    /**
     * Applies the update through the delegate's moveCamera rather than animateCamera.
     */
    public void moveCamera(CameraUpdate cameraUpdate) {
        if (mapImpl != null) {
            mapImpl.moveCamera(cameraUpdate);
        }
    }

    public void removeOnCameraChangeListener(OnCameraChangeListener onCameraChangeListener) {
        if (mapImpl != null) {
            mapImpl.removeOnCameraChangeListener(onCameraChangeListener);
        }
    }

    public void removeOnInfoWindowClickListener(OnInfoWindowClickListener onInfoWindowClickListener) {
        if (mapImpl != null) {
            mapImpl.removeOnInfoWindowClickListener(onInfoWindowClickListener);
        }
    }

    public final void removeOnMapClickListener(OnMapClickListener onMapClickListener) {
        if (mapImpl != null) {
            mapImpl.removeOnMapClickListener(onMapClickListener);
        }
    }

    public final void removeOnMapDoubleClickListener(OnMapDoubleClickListener onMapDoubleClickListener) {
        if (mapImpl != null) {
            mapImpl.removeOnMapDoubleClickListener(onMapDoubleClickListener);
        }
    }

    public void removeOnMapLongClickListener(OnMapLongClickListener onMapLongClickListener) {
        if (mapImpl != null) {
            mapImpl.removeOnMapLongClickListener(onMapLongClickListener);
        }
    }

    public void removeOnMapStableListener(OnMapStableListener onMapStableListener) {
        if (mapImpl != null) {
            mapImpl.removeOnMapStableListener(onMapStableListener);
        }
    }

    public final void removeOnMapTouchListener(OnMapTouchListener onMapTouchListener) {
        if (mapImpl != null) {
            mapImpl.removeOnMapTouchListener(onMapTouchListener);
        }
    }

    public void removeOnMarkerClickListener(OnMarkerClickListener onMarkerClickListener) {
        if (mapImpl != null) {
            mapImpl.removeOnMarkerClickListener(onMarkerClickListener);
        }
    }

    public void removeOnMyLocationChangeListener(OnMyLocationChangeListener onMyLocationChangeListener) {
        if (mapImpl != null) {
            mapImpl.removeOnMyLocationChangeListener(onMyLocationChangeListener);
        }
    }

    public void removeOnPolygonClickListener(OnPolygonClickListener onPolygonClickListener) {
        if (mapImpl != null) {
            mapImpl.removeOnPolygonClickListener(onPolygonClickListener);
        }
    }

    public void removeOnPolylineClickListener(OnPolylineClickListener onPolylineClickListener) {
        if (mapImpl != null) {
            mapImpl.removeOnPolylineClickListener(onPolylineClickListener);
        }
    }

    public void setBuildingsEnabled(boolean enabled) {
        if (mapImpl != null) {
            mapImpl.setBuildingsEnabled(enabled);
        }
    }

    public void setCustomMapStyle(CustomMapStyleOptions customMapStyleOptions) {
        if (mapImpl != null) {
            mapImpl.setCustomMapStyle(customMapStyleOptions);
        }
    }

    /**
     * Forwards to the delegate's setCustomStyleEnabled; the public name differs, but the flag
     * passes unchanged.
     */
    public void setCustomMapStyleEnable(boolean enabled) {
        if (mapImpl != null) {
            mapImpl.setCustomStyleEnabled(enabled);
        }
    }

    public void setIndoorEnabled(boolean enabled) {
        if (mapImpl != null) {
            mapImpl.setIndoorEnabled(enabled);
        }
    }

    /**
     * The int goes to the delegate unchecked; this class defines only 0 (standard) and 1
     * (satellite).
     */
    public void setMapType(int mapType) {
        if (mapImpl != null) {
            mapImpl.setMapType(mapType);
        }
    }

    /**
     * Forwards to setMaxZoomPreference with no check against the current minimum; setMinZoomLevel
     * below likewise calls setMinZoomPreference.
     */
    public void setMaxZoomLevel(float maxZoomLevel) {
        if (mapImpl == null) {
            return;
        }
        mapImpl.setMaxZoomPreference(maxZoomLevel);
    }

    public void setMinZoomLevel(float minZoomLevel) {
        if (mapImpl == null) {
            return;
        }
        mapImpl.setMinZoomPreference(minZoomLevel);
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (mapImpl != null) {
            mapImpl.setMyLocationEnabled(enabled);
        }
    }

    public void setMyLocationStyle(MyLocationStyle myLocationStyle) {
        if (mapImpl != null) {
            mapImpl.setMyLocationStyle(myLocationStyle);
        }
    }

    /**
     * Uses set rather than add, and this class has no matching remove method for it.
     */
    public void setOnMapLoadedListener(OnMapLoadedListener onMapLoadedListener) {
        if (mapImpl != null) {
            mapImpl.setOnMapLoadedListener(onMapLoadedListener);
        }
    }

    /**
     * The report delegate supplies the HashMaps defined by OnMapReportDelegate below.
     */
    public void setOnMapReportDelegate(OnMapReportDelegate onMapReportDelegate) {
        if (mapImpl != null) {
            mapImpl.setOnMapReportDelegate(onMapReportDelegate);
        }
    }

    /**
     * The four insets reach the delegate in left, top, right, bottom order, unchanged.
     */
    public void setPadding(int left, int top, int right, int bottom) {
        if (mapImpl != null) {
            mapImpl.setPadding(left, top, right, bottom);
        }
    }

    public void setTrafficEnabled(boolean enabled) {
        if (mapImpl != null) {
            mapImpl.setTrafficEnabled(enabled);
        }
    }

    /**
     * Passes null as the region; the Rect overload further down makes the same delegate call with
     * the caller's rect.
     */
    public void snapshot(SnapshotReadyCallback snapshotReadyCallback) {
        if (mapImpl != null) {
            mapImpl.snapshot(null, snapshotReadyCallback);
        }
    }

    /**
     * The listener is handed to animateCameraWithCallback; its onStatusChangeFinish is the only
     * method it defines.
     */
    public void animateCamera(CameraUpdate cameraUpdate, OnMapStatusChangeListener onMapStatusChangeListener) {
        if (mapImpl != null) {
            mapImpl.animateCameraWithCallback(cameraUpdate, onMapStatusChangeListener);
        }
    }

    public void snapshot(Rect rect, SnapshotReadyCallback snapshotReadyCallback) {
        if (mapImpl != null) {
            mapImpl.snapshot(rect, snapshotReadyCallback);
        }
    }

    /**
     * Like the callback overload but also passes a duration, using animateCameraWithDuration
     * instead.
     */
    public void animateCamera(CameraUpdate cameraUpdate, long duration, OnMapStatusChangeListener onMapStatusChangeListener) {
        if (mapImpl != null) {
            mapImpl.animateCameraWithDuration(cameraUpdate, duration, onMapStatusChangeListener);
        }
    }


    /**
     * Returns the View to show for a given marker's info window.
     */
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);
    }


    /**
     * Has two callbacks, one taking the position during a change and one taking it when the change
     * is done.
     */
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }


    public interface OnInfoWindowClickListener {
        void onInfoWindowClick();
    }


    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }


    public interface OnMapDoubleClickListener {
        void onMapDoubleClick(LatLng latLng);
    }


    public interface OnMapLoadedListener {
        void onMapLoaded();
    }


    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }


    public interface OnMapStableListener {
        void onMapStable();
    }

    /**
     * Both methods return a String-keyed HashMap; setOnMapReportDelegate passes an implementation
     * to the delegate.
     */
    public interface OnMapReportDelegate {
        HashMap<String, Object> getMapReportMap();

        HashMap<String, Object> configMapReportMap();
    }


    public interface OnMapTouchListener {
        void onTouch(MotionEvent motionEvent);
    }


    /**
     * Unlike the other listeners here, it returns a boolean to whoever calls it.
     */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }


    public interface OnMyLocationChangeListener {
        void onMyLocationChange(MyLocation location);
    }


    public interface OnPolygonClickListener {
        void onPolygonClick(Polygon polygon);
    }


    public interface OnPolylineClickListener {
        void onPolylineClick(Polyline polyline);
    }


    /**
     * Receives the Bitmap for either snapshot overload.
     */
    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap bitmap);
    }

    /**
     * Used only by the two animateCamera overloads that take a listener.
     */
    public interface OnMapStatusChangeListener {
        void onStatusChangeFinish();
    }
}
