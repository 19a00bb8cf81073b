/*
 * Declares the map operations the DeliveryMap layer can ask of a backend. These cover adding
 * markers, polylines, polygons, circles and heat maps, moving and animating the camera,
 * registering listeners, display toggles with matching getters, projection, zoom limits, snapshots
 * and a report model. Every parameter and return type is an app model type or an Android type, so
 * no map SDK type appears in this contract. Listeners mostly come in set and remove pairs. The
 * map-loaded listener and the report delegate have only a setter.
 */
package app.driver;

import android.graphics.Rect;

import com.ellenia.post.map.CameraUpdate;
import com.ellenia.post.map.DeliveryMap;
import com.ellenia.post.map.Projection;
import com.ellenia.post.map.UiSettings;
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

public interface MapDelegate {
    UiSettings getUiSettings();

    void setPadding(int left, int top, int right, int bottom);

    void clear();

    /**
     * Each add method returns the app's own overlay object, not an SDK one. OverlayCache stores
     * such markers, polylines and polygons by tag.
     */
    Marker addMarker(MarkerOptions options);

    Polyline addPolyline(PolylineOptions options);

    void moveCamera(CameraUpdate update);

    void animateCamera(CameraUpdate update);

    /**
     * Takes the same listener type that GoogleMapConverter.toGoogleCancelableCallback wraps, where
     * both a finished and a cancelled animation lead to onStatusChangeFinish.
     */
    void animateCameraWithCallback(CameraUpdate update, DeliveryMap.OnMapStatusChangeListener listener);

    /**
     * Works like animateCameraWithCallback but with an explicit duration.
     */
    void animateCameraWithDuration(CameraUpdate update, long duration, DeliveryMap.OnMapStatusChangeListener listener);

    Polygon addPolygon(PolygonOptions options);

    Circle addCircle(CircleOptions options);

    void setOnMapLoadedListener(DeliveryMap.OnMapLoadedListener listener);

    /**
     * Removal takes the listener instance, so a caller must keep the reference it registered in
     * order to remove it later.
     */
    void removeOnMapStableListener(DeliveryMap.OnMapStableListener listener);

    void setOnMapStableListener(DeliveryMap.OnMapStableListener listener);

    void setOnCameraChangeListener(DeliveryMap.OnCameraChangeListener listener);

    void removeOnCameraChangeListener(DeliveryMap.OnCameraChangeListener listener);

    void setOnMapClickListener(DeliveryMap.OnMapClickListener listener);

    void removeOnMapClickListener(DeliveryMap.OnMapClickListener listener);

    void setOnMapLongClickListener(DeliveryMap.OnMapLongClickListener listener);

    void removeOnMapLongClickListener(DeliveryMap.OnMapLongClickListener listener);

    void setOnMapDoubleClickListener(DeliveryMap.OnMapDoubleClickListener listener);

    void removeOnMapDoubleClickListener(DeliveryMap.OnMapDoubleClickListener listener);

    void setOnMapTouchListener(DeliveryMap.OnMapTouchListener listener);

    void removeOnMapTouchListener(DeliveryMap.OnMapTouchListener listener);

    void setOnMarkerClickListener(DeliveryMap.OnMarkerClickListener listener);

    void removeOnMarkerClickListener(DeliveryMap.OnMarkerClickListener listener);

    void setOnPolylineClickListener(DeliveryMap.OnPolylineClickListener listener);

    void removeOnPolylineClickListener(DeliveryMap.OnPolylineClickListener listener);

    void setOnPolygonClickListener(DeliveryMap.OnPolygonClickListener listener);

    void removeOnPolygonClickListener(DeliveryMap.OnPolygonClickListener listener);

    void setOnInfoWindowClickListener(DeliveryMap.OnInfoWindowClickListener listener);

    void removeOnInfoWindowClickListener(DeliveryMap.OnInfoWindowClickListener listener);

    void setOnMyLocationChangeListener(DeliveryMap.OnMyLocationChangeListener listener);

    void removeOnMyLocationChangeListener(DeliveryMap.OnMyLocationChangeListener listener);

    /**
     * Has no remove counterpart, unlike most listeners in this contract.
     */
    void setOnMapReportDelegate(DeliveryMap.OnMapReportDelegate reportDelegate);

    /**
     * The style content and whether custom styling is applied are set by separate calls.
     */
    void setCustomMapStyle(CustomMapStyleOptions options);

    void setCustomStyleEnabled(boolean enabled);

    boolean isBuildingsEnabled();

    void setBuildingsEnabled(boolean enabled);

    void setTrafficEnabled(boolean enabled);

    boolean isTrafficEnabled();

    void setCompassEnabled(boolean enabled);

    boolean isCompassEnabled();

    void setMyLocationStyle(MyLocationStyle style);

    MyLocationStyle getMyLocationStyle();

    void setIndoorEnabled(boolean enabled);

    boolean isIndoorEnabled();

    void setMyLocationEnabled(boolean enabled);

    boolean isMyLocationEnabled();

    int getMapType();

    void setMapType(int mapType);

    void setZoomControlsEnabled(boolean enabled);

    Projection getProjection();

    /**
     * Report the zoom range. setMaxZoomPreference and setMinZoomPreference set preferred limits
     * separately.
     */
    float getMaxZoomLevel();

    float getMinZoomLevel();

    /**
     * Captures the area given by rect and hands the result to the callback instead of returning
     * it.
     */
    void snapshot(Rect rect, DeliveryMap.SnapshotReadyCallback callback);

    void setMaxZoomPreference(float zoom);

    void setMinZoomPreference(float zoom);

    CameraPosition getCameraPosition();

    HeatMap addHeatMap(HeatMapOptions options);

    MyLocation getMyLocation();

    DeliveryMapReportModel getReportModel();
}
