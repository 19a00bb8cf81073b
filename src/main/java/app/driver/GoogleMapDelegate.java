/*
 * Adapts a Google Maps GoogleMap to the app's MapDelegate interface, so callers drive the map
 * through DeliveryMap types and never touch the Google SDK directly. Nothing map-related works
 * until bindGoogleMap supplies a map: map getters return null, false or 0, and map setters and
 * listener registrations are silently dropped while googleMap is null. Google events reach app
 * listeners through one bridge object per event kind, which is attached to the map when its list
 * gains a first listener and detached when the list empties; each bridge converts Google types
 * with GoogleTypeConverter or looks shapes up in OverlayCache. Camera requests arrive as a
 * CameraMessage and are replayed through CameraUpdateFactory. Gesture-driven camera moves are
 * counted in a DeliveryMapReportModel, and releaseMap sends those counts to analytics.
 */
package app.driver;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.location.Location;

import com.ellenia.post.map.CameraUpdate;
import com.ellenia.post.map.DeliveryMap;
import com.ellenia.post.map.Projection;
import com.ellenia.post.map.UiSettings;
import com.ellenia.post.map.common.exceptions.MapException;
import com.ellenia.post.map.model.CameraPosition;
import com.ellenia.post.map.model.Circle;
import com.ellenia.post.map.model.CircleOptions;
import com.ellenia.post.map.model.CustomMapStyleOptions;
import com.ellenia.post.map.model.DeliveryMapReportModel;
import com.ellenia.post.map.model.HeatMap;
import com.ellenia.post.map.model.HeatMapOptions;
import com.ellenia.post.map.model.MarkerOptions;
import com.ellenia.post.map.model.MyLocation;
import com.ellenia.post.map.model.MyLocationStyle;
import com.ellenia.post.map.model.PolygonOptions;
import com.ellenia.post.map.model.PolylineOptions;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.TileOverlay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class GoogleMapDelegate implements MapDelegate {
    /**
     * Used only by setCustomMapStyle, to load a style JSON from the app's raw resources.
     */
    private Context context;
    /**
     * Starts false, so setCustomMapStyle applies no custom style until setCustomStyleEnabled(true)
     * has been called.
     */
    private boolean customStyleEnabled;
    /**
     * Null until bindGoogleMap runs. Each method copies or checks it before use, so calls made
     * before binding do nothing.
     */
    private GoogleMap googleMap;
    /**
     * Only bindGoogleMap invokes this, so it must be set before the map is bound or the loaded
     * callback never fires.
     */
    private DeliveryMap.OnMapLoadedListener mapLoadedListener;
    /**
     * Read only by releaseMap, which fills the delegate's report map with this session's counters.
     */
    private DeliveryMap.OnMapReportDelegate mapReportDelegate;
    /**
     * Built lazily by getUiSettings on the first call after binding, then returned on every later
     * call.
     */
    private UiSettings uiSettings;
    /**
     * Each listener list holds distinct, non-null entries, because the add methods reject nulls
     * and duplicates. The matching Google bridge is attached only while its list is non-empty.
     */
    private final ArrayList<DeliveryMap.OnMapClickListener> mapClickListeners = new ArrayList<>();
    private final ArrayList<DeliveryMap.OnMapStableListener> mapStableListeners = new ArrayList<>();
    private final ArrayList<DeliveryMap.OnMapDoubleClickListener> doubleClickListeners = new ArrayList<>();
    private final ArrayList<DeliveryMap.OnMapLongClickListener> longClickListeners = new ArrayList<>();
    private final ArrayList<DeliveryMap.OnMapTouchListener> touchListeners = new ArrayList<>();
    private final ArrayList<DeliveryMap.OnMyLocationChangeListener> myLocationListeners = new ArrayList<>();
    private final ArrayList<DeliveryMap.OnMarkerClickListener> markerClickListeners = new ArrayList<>();
    private final ArrayList<DeliveryMap.OnInfoWindowClickListener> infoWindowClickListeners = new ArrayList<>();
    private final ArrayList<DeliveryMap.OnPolylineClickListener> polylineClickListeners = new ArrayList<>();
    private final ArrayList<DeliveryMap.OnPolygonClickListener> polygonClickListeners = new ArrayList<>();
    private final ArrayList<DeliveryMap.OnCameraChangeListener> cameraChangeListeners = new ArrayList<>();
    /**
     * True from the start of a user-gesture camera move until the camera becomes idle or the move
     * is canceled. The idle and cancel callbacks read it to decide whether to count the move.
     */
    private boolean twoTouch = false;
    /**
     * Lives as long as this delegate and is never reset. The constructor starts its clock, and the
     * camera callbacks feed its counters.
     */
    private final DeliveryMapReportModel reportModel = new DeliveryMapReportModel();
    /**
     * Forwards map taps to every registered listener, converting the Google LatLng separately for
     * each listener call. Iterating over a copy of the list lets a listener remove itself, or add
     * another, inside its callback without a ConcurrentModificationException.
     */
    private final GoogleMap.OnMapClickListener mapClickBridge = new GoogleMap.OnMapClickListener() {
        @Override
        public void onMapClick(LatLng point) {
            // A null point or an empty list means there is nothing to deliver, so the copy is
            // skipped.
            if (point != null && !CollectionUtils.isEmpty(GoogleMapDelegate.this.mapClickListeners)) {
                Iterator it = new ArrayList<>(GoogleMapDelegate.this.mapClickListeners).iterator();
                while (it.hasNext()) {
                    DeliveryMap.OnMapClickListener listener = (DeliveryMap.OnMapClickListener) it.next();
                    if (listener != null) {
                        listener.onMapClick(GoogleTypeConverter.fromGoogleLatLng(point));
                    }
                }
            }
        }
    };
    /**
     * Same fan-out as mapClickBridge, but for long presses. Each listener gets its own converted
     * LatLng.
     */
    private final GoogleMap.OnMapLongClickListener longClickBridge = new GoogleMap.OnMapLongClickListener() {
        @Override
        public void onMapLongClick(LatLng latLng) {
            if (latLng != null && !CollectionUtils.isEmpty(GoogleMapDelegate.this.longClickListeners)) {
                Iterator it = new ArrayList<>(GoogleMapDelegate.this.longClickListeners).iterator();
                while (it.hasNext()) {
                    DeliveryMap.OnMapLongClickListener listener = (DeliveryMap.OnMapLongClickListener) it.next();
                    if (listener != null) {
                        listener.onMapLongClick(GoogleTypeConverter.fromGoogleLatLng(latLng));
                    }
                }
            }
        }
    };
    /**
     * Translates a Google marker click into the app's Marker type. Returning false leaves Google's
     * default marker handling in place, which centres the camera and opens the info window. That
     * happens when there are no listeners, when no map is bound, or when the marker is not found
     * in OverlayCache.
     */
    private final GoogleMap.OnMarkerClickListener markerClickBridge = new GoogleMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            if (marker == null || CollectionUtils.isEmpty(GoogleMapDelegate.this.markerClickListeners) || GoogleMapDelegate.this.googleMap == null) {
                return false;
            }
            // The cache key is the bound map's toString(), then "gmap_marker_", then the Google
            // marker id. The map prefix ties the entry to this GoogleMap instance, so a marker
            // registered under another map's prefix is not found and its click is not handled
            // here.
            com.ellenia.post.map.model.Marker deliveryMarker = OverlayCache.getInstance().getMarker(GoogleMapDelegate.this.googleMap.toString() + "gmap_marker_" + marker.getId());
            if (deliveryMarker == null) {
                return false;
            }
            // listeners are called in order until one of them handles the click
            boolean isHandle = false;
            Iterator it = new ArrayList<>(GoogleMapDelegate.this.markerClickListeners).iterator();
            while (it.hasNext()) {
                DeliveryMap.OnMarkerClickListener listener = (DeliveryMap.OnMarkerClickListener) it.next();
                // Because !isHandle is tested before the listener is called, the first listener
                // that returns true stops every later listener from being invoked. The loop itself
                // still runs to the end of the copy.
                if (listener != null && !isHandle && listener.onMarkerClick(deliveryMarker)) {
                    isHandle = true;
                }
            }
            // Returning true tells Google Maps the click was consumed, which suppresses its
            // default centring and info window.
            return isHandle;
        }
    };
    /**
     * Notifies every info-window listener with a no-argument call. The clicked Google marker is
     * not converted or passed on, so listeners cannot tell which marker's window was tapped.
     */
    private final GoogleMap.OnInfoWindowClickListener infoWindowClickBridge = new GoogleMap.OnInfoWindowClickListener() {
        @Override
        public void onInfoWindowClick(Marker marker) {
            if (!CollectionUtils.isEmpty(GoogleMapDelegate.this.infoWindowClickListeners)) {
                Iterator it = new ArrayList<>(GoogleMapDelegate.this.infoWindowClickListeners).iterator();
                while (it.hasNext()) {
                    DeliveryMap.OnInfoWindowClickListener listener = (DeliveryMap.OnInfoWindowClickListener) it.next();
                    if (listener != null) {
                        listener.onInfoWindowClick();
                    }
                }
            }
        }
    };
    /**
     * Looks the clicked polyline up in OverlayCache under "gmap_polyline_" plus the Google id.
     * Unlike the marker key, this key has no map prefix. A polyline that is absent from the cache
     * drops the click before any listener runs.
     */
    private final GoogleMap.OnPolylineClickListener polylineClickBridge = new GoogleMap.OnPolylineClickListener() {
        @Override
        public void onPolylineClick(Polyline googlePolyline) {
            if (googlePolyline != null && !CollectionUtils.isEmpty(GoogleMapDelegate.this.polylineClickListeners)) {
                com.ellenia.post.map.model.Polyline contextPolyline = OverlayCache.getInstance().getPolyline("gmap_polyline_" + googlePolyline.getId());
                if (contextPolyline == null) {
                    return;
                }
                Iterator it = new ArrayList<>(GoogleMapDelegate.this.polylineClickListeners).iterator();
                while (it.hasNext()) {
                    DeliveryMap.OnPolylineClickListener listener = (DeliveryMap.OnPolylineClickListener) it.next();
                    if (listener != null) {
                        listener.onPolylineClick(contextPolyline);
                    }
                }
            }
        }
    };
    /**
     * Same lookup-then-fan-out as the polyline bridge, using keys of the form "gmap_polygon_" plus
     * the Google polygon id. Clicks on polygons that were never cached are ignored.
     */
    private final GoogleMap.OnPolygonClickListener polygonClickBridge = new GoogleMap.OnPolygonClickListener() {
        @Override
        public void onPolygonClick(Polygon googlePolygon) {
            if (googlePolygon != null && !CollectionUtils.isEmpty(GoogleMapDelegate.this.polygonClickListeners)) {
                com.ellenia.post.map.model.Polygon contextPolygon = OverlayCache.getInstance().getPolygon("gmap_polygon_" + googlePolygon.getId());
                if (contextPolygon == null) {
                    return;
                }
                Iterator it = new ArrayList<>(GoogleMapDelegate.this.polygonClickListeners).iterator();
                while (it.hasNext()) {
                    DeliveryMap.OnPolygonClickListener listener = (DeliveryMap.OnPolygonClickListener) it.next();
                    if (listener != null) {
                        listener.onPolygonClick(contextPolygon);
                    }
                }
            }
        }
    };
    /**
     * Forwards my-location fixes from the Google layer to every listener. A null Location is
     * dropped, and each listener receives its own converted MyLocation.
     */
    private final GoogleMap.OnMyLocationChangeListener myLocationBridge = new GoogleMap.OnMyLocationChangeListener() {
        @Override
        public void onMyLocationChange(Location location) {
            if (location != null && !CollectionUtils.isEmpty(GoogleMapDelegate.this.myLocationListeners)) {
                Iterator it = new ArrayList<>(GoogleMapDelegate.this.myLocationListeners).iterator();
                while (it.hasNext()) {
                    DeliveryMap.OnMyLocationChangeListener listener = (DeliveryMap.OnMyLocationChangeListener) it.next();
                    if (listener != null) {
                        listener.onMyLocationChange(GoogleTypeConverter.fromLocation(location));
                    }
                }
            }
        }
    };
    /**
     * Registered by bindGoogleMap whether or not any camera listeners exist, so gesture counting
     * in the report model runs even when nobody observes the camera.
     */
    private final GoogleMap.OnCameraMoveStartedListener cameraMoveStartedListener = new GoogleMap.OnCameraMoveStartedListener() {
        @Override
        public final void onCameraMoveStarted(int reason) {
            GoogleMapDelegate.this.onGestureState(reason);
        }
    };
    /**
     * Attached only while cameraChangeListeners is non-empty. It fires on every frame of a camera
     * move, and it reads and converts the live camera position once per listener.
     */
    private final GoogleMap.OnCameraMoveListener cameraMoveBridge = new GoogleMap.OnCameraMoveListener() {
        @Override
        public void onCameraMove() {
            if (GoogleMapDelegate.this.googleMap != null && !CollectionUtils.isEmpty(GoogleMapDelegate.this.cameraChangeListeners)) {
                Iterator it = new ArrayList<>(GoogleMapDelegate.this.cameraChangeListeners).iterator();
                while (it.hasNext()) {
                    DeliveryMap.OnCameraChangeListener listener = (DeliveryMap.OnCameraChangeListener) it.next();
                    if (listener != null) {
                        listener.onCameraChange(GoogleTypeConverter.fromGoogleCameraPosition(GoogleMapDelegate.this.googleMap.getCameraPosition()));
                    }
                }
            }
        }
    };
    /**
     * Always attached by bindGoogleMap, because it drives the report counters as well as the
     * onCameraChangeFinish callbacks.
     */
    private final GoogleMap.OnCameraIdleListener cameraIdleListener = new GoogleMap.OnCameraIdleListener() {
        @Override
        public void onCameraIdle() {
            if (GoogleMapDelegate.this.googleMap == null) {
                return;
            }
            // Converted to the app's CameraPosition because the report model works with app types,
            // not Google types.
            CameraPosition googleCamera = GoogleMapDelegate.this.getCameraPosition();
            // Example: a pinch starts with reason 1, which sets twoTouch. At idle the resting
            // camera is passed to addZoomCnt and addDragCnt, and the flag is cleared. A later
            // animateCamera starts with a non-gesture reason, so at idle the new position is only
            // stored through setCurCameraPosition.
            if (GoogleMapDelegate.this.twoTouch) {
                GoogleMapDelegate.this.reportModel.addZoomCnt(googleCamera);
                GoogleMapDelegate.this.reportModel.addDragCnt(googleCamera);
                GoogleMapDelegate.this.twoTouch = false;
            } else {
                GoogleMapDelegate.this.reportModel.setCurCameraPosition(googleCamera);
            }
            if (CollectionUtils.isEmpty(GoogleMapDelegate.this.cameraChangeListeners)) {
                return;
            }
            Iterator it = new ArrayList<>(GoogleMapDelegate.this.cameraChangeListeners).iterator();
            while (it.hasNext()) {
                DeliveryMap.OnCameraChangeListener listener = (DeliveryMap.OnCameraChangeListener) it.next();
                if (listener != null) {
                    // Listeners receive a fresh conversion of the live camera rather than the
                    // googleCamera object given to the report model, so no app object is shared
                    // between the model and listeners.
                    listener.onCameraChangeFinish(GoogleTypeConverter.fromGoogleCameraPosition(GoogleMapDelegate.this.googleMap.getCameraPosition()));
                }
            }
        }
    };
    /**
     * A canceled gesture move is counted exactly as an idle one would be. A canceled non-gesture
     * move does not update the stored position. Either way, listeners still receive
     * onCameraChangeFinish, so they see an end to every move they watched.
     */
    private final GoogleMap.OnCameraMoveCanceledListener cameraMoveCanceledListener = new GoogleMap.OnCameraMoveCanceledListener() {
        @Override
        public void onCameraMoveCanceled() {
            if (GoogleMapDelegate.this.googleMap == null) {
                return;
            }
            if (GoogleMapDelegate.this.twoTouch) {
                CameraPosition googleCamera = GoogleMapDelegate.this.getCameraPosition();
                GoogleMapDelegate.this.reportModel.addZoomCnt(googleCamera);
                GoogleMapDelegate.this.reportModel.addDragCnt(googleCamera);
                GoogleMapDelegate.this.twoTouch = false;
            }
            if (CollectionUtils.isEmpty(GoogleMapDelegate.this.cameraChangeListeners)) {
                return;
            }
            Iterator it = new ArrayList<>(GoogleMapDelegate.this.cameraChangeListeners).iterator();
            while (it.hasNext()) {
                DeliveryMap.OnCameraChangeListener listener = (DeliveryMap.OnCameraChangeListener) it.next();
                if (listener != null) {
                    listener.onCameraChangeFinish(GoogleTypeConverter.fromGoogleCameraPosition(GoogleMapDelegate.this.googleMap.getCameraPosition()));
                }
            }
        }
    };

    /**
     * The report clock starts when the delegate is created, not when a map is bound. The map
     * itself arrives later through bindGoogleMap.
     */
    public GoogleMapDelegate(Context context) {
        this.context = context;
        this.reportModel.recordsStartTime();
    }

    // reason 1 is a camera move started by a user gesture
    private void onGestureState(int reason) {
        // Any other reason value leaves twoTouch as it was, so a programmatic move started during
        // a gesture does not cancel the pending count.
        if (1 == reason) {
            this.twoTouch = true;
            this.reportModel.resetTwoTouch();
        }
    }

    /**
     * Returns null when no map is bound or the my-location layer is off. Otherwise it converts
     * whatever the Google layer last reported.
     */
    @Override
    public MyLocation getMyLocation() {
        GoogleMap map = this.googleMap;
        if (map == null || !isMyLocationEnabled()) {
            return null;
        }
        return GoogleTypeConverter.fromLocation(map.getMyLocation());
    }

    /**
     * Reverses setMapType. Google type 2 (satellite) maps to 1. Every other Google type, including
     * normal (1), maps to 0, as does an unbound map.
     */
    @Override
    public int getMapType() {
        GoogleMap map = this.googleMap;
        if (map != null) {
            int mapType = map.getMapType();
            if (mapType != 1 && mapType == 2) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Wraps the current map in a new GmapProjection on each call. Callers should not keep one
     * across a re-bind.
     */
    @Override
    public Projection getProjection() {
        GoogleMap map = this.googleMap;
        if (map != null) {
            return new Projection(new GmapProjection(map));
        }
        return null;
    }

    /**
     * Builds a new converted snapshot of the camera on each call, so the result does not follow
     * later camera moves.
     */
    @Override
    public CameraPosition getCameraPosition() {
        GoogleMap map = this.googleMap;
        if (map != null) {
            return GoogleTypeConverter.fromGoogleCameraPosition(map.getCameraPosition());
        }
        return null;
    }

    /**
     * Always the same instance, whether or not a map is bound. Its counters keep accumulating for
     * the delegate's whole lifetime.
     */
    @Override
    public DeliveryMapReportModel getReportModel() {
        return this.reportModel;
    }

    @Override
    public boolean isMyLocationEnabled() {
        GoogleMap map = this.googleMap;
        if (map != null) {
            return map.isMyLocationEnabled();
        }
        return false;
    }

    @Override
    public boolean isIndoorEnabled() {
        GoogleMap map = this.googleMap;
        if (map != null) {
            return map.isIndoorEnabled();
        }
        return false;
    }

    @Override
    public boolean isTrafficEnabled() {
        GoogleMap map = this.googleMap;
        if (map != null) {
            return map.isTrafficEnabled();
        }
        return false;
    }

    @Override
    public void setCompassEnabled(boolean enabled) {
        GoogleMap map = this.googleMap;
        if (map != null) {
            map.getUiSettings().setCompassEnabled(enabled);
        }
    }

    /**
     * False both when no map is bound and when Google's compass setting is off.
     */
    @Override
    public boolean isCompassEnabled() {
        GoogleMap map = this.googleMap;
        return map != null && map.getUiSettings().isCompassEnabled();
    }

    @Override
    public void setZoomControlsEnabled(boolean enabled) {
        GoogleMap map = this.googleMap;
        if (map != null) {
            map.getUiSettings().setZoomControlsEnabled(enabled);
        }
    }

    /**
     * Stores the map and attaches the three camera listeners that drive report counting. Click,
     * location and camera-move bridges are not attached here. Listener registrations made before
     * this call were rejected because googleMap was null, so they must be made again afterwards.
     * Passing null leaves the delegate unbound, after which the guarded methods do nothing.
     */
    public void bindGoogleMap(GoogleMap map) {
        this.googleMap = map;
        if (map != null) {
            map.setOnCameraMoveStartedListener(this.cameraMoveStartedListener);
            map.setOnCameraIdleListener(this.cameraIdleListener);
            map.setOnCameraMoveCanceledListener(this.cameraMoveCanceledListener);
            // The loaded callback runs synchronously inside bindGoogleMap, and only if it was
            // registered earlier. Zoom controls are forced on only on that same path.
            DeliveryMap.OnMapLoadedListener onMapLoadedListener = this.mapLoadedListener;
            if (onMapLoadedListener != null) {
                try {
                    com.google.android.gms.maps.UiSettings settings = map.getUiSettings();
                    if (settings != null) {
                        settings.setZoomControlsEnabled(true);
                    }
                    onMapLoadedListener.onMapLoaded();
                } catch (Exception e) {
                    MapSdkLogger.info("O00O mapLoaded init zoomControl failed.");
                }
            }
        }
    }

    @Override
    public void setMyLocationEnabled(boolean enabled) {
        // Google Maps may throw if location permission has not been granted when enabling this
        // layer. No exception is caught here.
        GoogleMap map = this.googleMap;
        if (map != null) {
            map.setMyLocationEnabled(enabled);
        }
    }

    @Override
    public void setIndoorEnabled(boolean enabled) {
        GoogleMap map = this.googleMap;
        if (map != null) {
            map.setIndoorEnabled(enabled);
        }
    }

    /**
     * Only an actual change of the flag does anything. Disabling re-applies empty options, and
     * because the flag is already false, setCustomMapStyle then sets a null style, which restores
     * Google's default look. Enabling applies nothing by itself, so a style must be set
     * afterwards.
     */
    @Override
    public void setCustomStyleEnabled(boolean enabled) {
        if (this.customStyleEnabled != enabled) {
            this.customStyleEnabled = enabled;
            if (!enabled) {
                setCustomMapStyle(new CustomMapStyleOptions());
            }
        }
    }

    @Override
    public void setTrafficEnabled(boolean enabled) {
        GoogleMap map = this.googleMap;
        if (map != null) {
            map.setTrafficEnabled(enabled);
        }
    }

    @Override
    public boolean isBuildingsEnabled() {
        GoogleMap map = this.googleMap;
        if (map != null) {
            return map.isBuildingsEnabled();
        }
        return false;
    }

    /**
     * Passed straight to Google, which keeps later camera moves and gestures at or above this
     * zoom.
     */
    @Override
    public void setMinZoomPreference(float zoom) {
        GoogleMap map = this.googleMap;
        if (map != null) {
            map.setMinZoomPreference(zoom);
        }
    }

    @Override
    public void setBuildingsEnabled(boolean enabled) {
        GoogleMap map = this.googleMap;
        if (map != null) {
            map.setBuildingsEnabled(enabled);
        }
    }

    /**
     * Removes all shapes from the Google map only. The listener lists and any OverlayCache entries
     * are not touched here.
     */
    @Override
    public void clear() {
        GoogleMap map = this.googleMap;
        if (map != null) {
            map.clear();
        }
    }

    /**
     * moveCamera and the three animate variants all funnel into applyCameraUpdate. They differ
     * only in the animate flag, the duration and the callback they pass.
     */
    @Override
    public void moveCamera(CameraUpdate update) {
        applyCameraUpdate(update, false, 0, null);
    }

    @Override
    public void animateCamera(CameraUpdate update) {
        applyCameraUpdate(update, true, 0, null);
    }

    @Override
    public void animateCameraWithCallback(CameraUpdate update, DeliveryMap.OnMapStatusChangeListener onMapStatusChangeListener) {
        applyCameraUpdate(update, true, 0, onMapStatusChangeListener);
    }

    /**
     * The duration is in milliseconds, the unit Google's animateCamera uses. A duration of 0 or
     * less falls back to Google's default animation length.
     */
    @Override
    public void animateCameraWithDuration(CameraUpdate update, long duration, DeliveryMap.OnMapStatusChangeListener listener) {
        applyCameraUpdate(update, true, duration, listener);
    }

    /**
     * Decodes the message type and issues one Google camera call. The call is chosen in this
     * order: no animation means moveCamera, which ignores both listener and duration; animation
     * without a listener uses the default animation; a listener with a positive duration uses the
     * timed animation; otherwise the default length is used with the callback. Example: LAT_LNG,
     * animate true, duration 800 and a listener give animateCamera(newLatLng(target), 800,
     * callback).
     */
    private void applyCameraUpdate(CameraUpdate update, boolean animate, long duration, DeliveryMap.OnMapStatusChangeListener listener) {
        GoogleMap map = this.googleMap;
        if (map != null) {
            // update must be non-null, because its message is read as soon as a map is bound.
            CameraMessage message = update.getCameraUpdateMessage();
            switch (message.getType()) {
                case BEARING:
                    // Copies the whole current camera and replaces only the bearing, so target,
                    // zoom and tilt stay where they are.
                    com.google.android.gms.maps.model.CameraPosition bearingCamera = new com.google.android.gms.maps.model.CameraPosition.Builder(this.googleMap.getCameraPosition()).bearing(message.getRotation()).build();
                    if (!animate) {
                        map.moveCamera(CameraUpdateFactory.newCameraPosition(bearingCamera));
                        return;
                    } else if (listener == null) {
                        map.animateCamera(CameraUpdateFactory.newCameraPosition(bearingCamera));
                        return;
                    } else if (duration > 0) {
                        // The long duration is narrowed to int. For example, 1500 stays 1500, but
                        // a value above Integer.MAX_VALUE wraps around when cast.
                        map.animateCamera(CameraUpdateFactory.newCameraPosition(bearingCamera), (int) duration, GoogleMapConverter.toGoogleCancelableCallback(listener));
                        return;
                    } else {
                        map.animateCamera(CameraUpdateFactory.newCameraPosition(bearingCamera), GoogleMapConverter.toGoogleCancelableCallback(listener));
                        return;
                    }
                case BOUNDS_PADDING:
                    // A null conversion skips the update. With bounds but no explicit size, Google
                    // sizes the result to the map view, which can throw before the view has been
                    // laid out; the catch below logs that and returns without moving.
                    LatLngBounds paddingBounds = GoogleMapConverter.toGoogleLatLngBounds(message.getBounds());
                    // padding is in pixels on every side of the bounds.
                    int padding = message.getPadding();
                    if (paddingBounds != null) {
                        try {
                            if (!animate) {
                                map.moveCamera(CameraUpdateFactory.newLatLngBounds(paddingBounds, padding));
                                return;
                            } else if (listener == null) {
                                map.animateCamera(CameraUpdateFactory.newLatLngBounds(paddingBounds, padding));
                                return;
                            } else if (duration > 0) {
                                map.animateCamera(CameraUpdateFactory.newLatLngBounds(paddingBounds, padding), (int) duration, GoogleMapConverter.toGoogleCancelableCallback(listener));
                                return;
                            } else {
                                map.animateCamera(CameraUpdateFactory.newLatLngBounds(paddingBounds, padding), GoogleMapConverter.toGoogleCancelableCallback(listener));
                                return;
                            }
                        } catch (Exception e) {
                            MapSdkLogger.info("Google Map Animate Exception:" + e.getMessage());
                            return;
                        }
                    } else {
                        return;
                    }
                case BOUNDS_RECT:
                    LatLngBounds rectBounds = GoogleMapConverter.toGoogleLatLngBounds(message.getBounds());
                    // A missing rect becomes an empty Rect, whose width and height are 0, so the
                    // size check below skips the update.
                    Rect rect = message.getRect() != null ? message.getRect() : new Rect();
                    // Only the rect's size is used, never its position. For example, Rect(100, 50,
                    // 900, 650) gives w = 800 and h = 600.
                    int w = rect.width();
                    int h = rect.height();
                    if (rectBounds != null && w > 0 && h > 0) {
                        try {
                            if (!animate) {
                                map.moveCamera(CameraUpdateFactory.newLatLngBounds(rectBounds, w, h, message.getPadding()));
                                return;
                            } else if (listener == null) {
                                map.animateCamera(CameraUpdateFactory.newLatLngBounds(rectBounds, w, h, message.getPadding()));
                                return;
                            } else if (duration > 0) {
                                map.animateCamera(CameraUpdateFactory.newLatLngBounds(rectBounds, w, h, message.getPadding()), (int) duration, GoogleMapConverter.toGoogleCancelableCallback(listener));
                                return;
                            } else {
                                map.animateCamera(CameraUpdateFactory.newLatLngBounds(rectBounds, w, h, message.getPadding()), GoogleMapConverter.toGoogleCancelableCallback(listener));
                                return;
                            }
                        } catch (Exception e) {
                            MapSdkLogger.info("Google Map Animate Exception:" + e.getMessage());
                            return;
                        }
                    } else {
                        return;
                    }
                case BOUNDS_WD:
                    // Same as BOUNDS_RECT, except that the size comes straight from the message.
                    // Both dimensions must be positive or nothing happens.
                    LatLngBounds sizeBounds = GoogleMapConverter.toGoogleLatLngBounds(message.getBounds());
                    int sizePadding = message.getPadding();
                    int width = message.getWidth();
                    int height = message.getHeight();
                    if (sizeBounds != null && width > 0 && height > 0) {
                        try {
                            if (!animate) {
                                map.moveCamera(CameraUpdateFactory.newLatLngBounds(sizeBounds, width, height, sizePadding));
                                return;
                            } else if (listener == null) {
                                map.animateCamera(CameraUpdateFactory.newLatLngBounds(sizeBounds, width, height, sizePadding));
                                return;
                            } else if (duration > 0) {
                                map.animateCamera(CameraUpdateFactory.newLatLngBounds(sizeBounds, width, height, sizePadding), (int) duration, GoogleMapConverter.toGoogleCancelableCallback(listener));
                                return;
                            } else {
                                map.animateCamera(CameraUpdateFactory.newLatLngBounds(sizeBounds, width, height, sizePadding), GoogleMapConverter.toGoogleCancelableCallback(listener));
                                return;
                            }
                        } catch (Exception e) {
                            MapSdkLogger.info("Google Map Animate Exception:" + e.getMessage());
                            return;
                        }
                    } else {
                        return;
                    }
                case CAMERA_POSITION:
                    // A whole-camera replacement. A null conversion skips the update.
                    com.google.android.gms.maps.model.CameraPosition googleCamera = GoogleMapConverter.toGoogleCameraPosition(message.getCameraPosition());
                    if (googleCamera != null) {
                        if (!animate) {
                            map.moveCamera(CameraUpdateFactory.newCameraPosition(googleCamera));
                            return;
                        } else if (listener == null) {
                            map.animateCamera(CameraUpdateFactory.newCameraPosition(googleCamera));
                            return;
                        } else if (duration > 0) {
                            map.animateCamera(CameraUpdateFactory.newCameraPosition(googleCamera), (int) duration, GoogleMapConverter.toGoogleCancelableCallback(listener));
                            return;
                        } else {
                            map.animateCamera(CameraUpdateFactory.newCameraPosition(googleCamera), GoogleMapConverter.toGoogleCancelableCallback(listener));
                            return;
                        }
                    } else {
                        return;
                    }
                case LAT_LNG:
                    // Moves only the target and keeps the current zoom, bearing and tilt.
                    LatLng target = GoogleMapConverter.toGoogleLatLng(message.getTarget());
                    if (target != null) {
                        if (!animate) {
                            map.moveCamera(CameraUpdateFactory.newLatLng(target));
                            return;
                        } else if (listener == null) {
                            map.animateCamera(CameraUpdateFactory.newLatLng(target));
                            return;
                        } else if (duration > 0) {
                            map.animateCamera(CameraUpdateFactory.newLatLng(target), (int) duration, GoogleMapConverter.toGoogleCancelableCallback(listener));
                            return;
                        } else {
                            map.animateCamera(CameraUpdateFactory.newLatLng(target), GoogleMapConverter.toGoogleCancelableCallback(listener));
                            return;
                        }
                    } else {
                        return;
                    }
                case LAT_LNG_ZOOM:
                    LatLng zoomTarget = GoogleMapConverter.toGoogleLatLng(message.getTarget());
                    // scale is used as an absolute zoom level here, not as a multiplier.
                    float scale = message.getScale();
                    if (zoomTarget != null) {
                        if (!animate) {
                            map.moveCamera(CameraUpdateFactory.newLatLngZoom(zoomTarget, scale));
                            return;
                        } else if (listener == null) {
                            map.animateCamera(CameraUpdateFactory.newLatLngZoom(zoomTarget, scale));
                            return;
                        } else if (duration > 0) {
                            map.animateCamera(CameraUpdateFactory.newLatLngZoom(zoomTarget, scale), (int) duration, GoogleMapConverter.toGoogleCancelableCallback(listener));
                            return;
                        } else {
                            map.animateCamera(CameraUpdateFactory.newLatLngZoom(zoomTarget, scale), GoogleMapConverter.toGoogleCancelableCallback(listener));
                            return;
                        }
                    } else {
                        return;
                    }
                case SCROLL:
                    // Offsets are in screen pixels. Positive x pans right and positive y pans
                    // down, following CameraUpdateFactory.scrollBy.
                    float xPixel = message.getScrollX();
                    float yPixel = message.getScrollY();
                    if (!animate) {
                        map.moveCamera(CameraUpdateFactory.scrollBy(xPixel, yPixel));
                        return;
                    } else if (listener == null) {
                        map.animateCamera(CameraUpdateFactory.scrollBy(xPixel, yPixel));
                        return;
                    } else if (duration > 0) {
                        map.animateCamera(CameraUpdateFactory.scrollBy(xPixel, yPixel), (int) duration, GoogleMapConverter.toGoogleCancelableCallback(listener));
                        return;
                    } else {
                        map.animateCamera(CameraUpdateFactory.scrollBy(xPixel, yPixel), GoogleMapConverter.toGoogleCancelableCallback(listener));
                        return;
                    }
                case TILT:
                    // Copies the current camera and replaces only the tilt, mirroring the BEARING
                    // case.
                    com.google.android.gms.maps.model.CameraPosition tiltCamera = new com.google.android.gms.maps.model.CameraPosition.Builder(this.googleMap.getCameraPosition()).tilt(message.getTilt()).build();
                    if (!animate) {
                        map.moveCamera(CameraUpdateFactory.newCameraPosition(tiltCamera));
                        return;
                    } else if (listener == null) {
                        map.animateCamera(CameraUpdateFactory.newCameraPosition(tiltCamera));
                        return;
                    } else if (duration > 0) {
                        map.animateCamera(CameraUpdateFactory.newCameraPosition(tiltCamera), (int) duration, GoogleMapConverter.toGoogleCancelableCallback(listener));
                        return;
                    } else {
                        map.animateCamera(CameraUpdateFactory.newCameraPosition(tiltCamera), GoogleMapConverter.toGoogleCancelableCallback(listener));
                        return;
                    }
                case ZOOM_BY_AMOUNT:
                    // A relative change: 1 zooms in one level and -1 zooms out one level.
                    float amount = message.getZoomAmount();
                    if (!animate) {
                        map.moveCamera(CameraUpdateFactory.zoomBy(amount));
                        return;
                    } else if (listener == null) {
                        // This case alone honours a positive duration without a listener, passing
                        // a null Google callback. In every other case a duration without a
                        // listener is ignored.
                        if (duration > 0) {
                            map.animateCamera(CameraUpdateFactory.zoomBy(amount), (int) duration, null);
                            return;
                        } else {
                            map.animateCamera(CameraUpdateFactory.zoomBy(amount));
                            return;
                        }
                    } else if (duration > 0) {
                        map.animateCamera(CameraUpdateFactory.zoomBy(amount), (int) duration, GoogleMapConverter.toGoogleCancelableCallback(listener));
                        return;
                    } else {
                        map.animateCamera(CameraUpdateFactory.zoomBy(amount), GoogleMapConverter.toGoogleCancelableCallback(listener));
                        return;
                    }
                case ZOOM_BY_AMOUNT_AND_FOCUS:
                    float focusAmount = message.getZoomAmount();
                    // The zoom is anchored at this screen point instead of the view centre, so the
                    // point keeps its place on screen.
                    Point focus = message.getPoint();
                    if (!animate) {
                        map.moveCamera(CameraUpdateFactory.zoomBy(focusAmount, focus));
                        return;
                    } else if (listener == null) {
                        map.animateCamera(CameraUpdateFactory.zoomBy(focusAmount, focus));
                        return;
                    } else if (duration > 0) {
                        map.animateCamera(CameraUpdateFactory.zoomBy(focusAmount, focus), (int) duration, GoogleMapConverter.toGoogleCancelableCallback(listener));
                        return;
                    } else {
                        map.animateCamera(CameraUpdateFactory.zoomBy(focusAmount, focus), GoogleMapConverter.toGoogleCancelableCallback(listener));
                        return;
                    }
                case ZOOM_TO:
                    // Absolute zoom level. The Google map clamps it to its own min and max zoom
                    // and preferences.
                    float zoom = message.getScale();
                    if (!animate) {
                        map.moveCamera(CameraUpdateFactory.zoomTo(zoom));
                        return;
                    } else if (listener == null) {
                        map.animateCamera(CameraUpdateFactory.zoomTo(zoom));
                        return;
                    } else if (duration > 0) {
                        map.animateCamera(CameraUpdateFactory.zoomTo(zoom), (int) duration, GoogleMapConverter.toGoogleCancelableCallback(listener));
                        return;
                    } else {
                        map.animateCamera(CameraUpdateFactory.zoomTo(zoom), GoogleMapConverter.toGoogleCancelableCallback(listener));
                        return;
                    }
                // Message types not listed above are ignored without any log.
                default:
                    break;
            }
        }
    }

    /**
     * Returns null until a map is bound. After that, the first call wraps the current map and the
     * wrapper is reused on later calls.
     */
    @Override
    public UiSettings getUiSettings() {
        if (this.googleMap == null) {
            return null;
        }
        if (this.uiSettings == null) {
            this.uiSettings = new UiSettings(new GmapUiSettings(this.googleMap));
        }
        return this.uiSettings;
    }

    /**
     * Returns 0 when no map is bound, so 0 here does not by itself mean a real zoom limit.
     */
    @Override
    public float getMaxZoomLevel() {
        GoogleMap map = this.googleMap;
        if (map != null) {
            return map.getMaxZoomLevel();
        }
        return 0.0f;
    }

    @Override
    public float getMinZoomLevel() {
        GoogleMap map = this.googleMap;
        if (map != null) {
            return map.getMinZoomLevel();
        }
        return 0.0f;
    }

    @Override
    public void setOnMapReportDelegate(DeliveryMap.OnMapReportDelegate reportDelegate) {
        this.mapReportDelegate = reportDelegate;
    }

    /**
     * Detaches the three camera listeners that bindGoogleMap attached, which stops report
     * counting. Bridges attached through the add methods stay in place. If a report delegate is
     * set, its map is filled with the channel name, the duration and the drag, zoom and location
     * counts, and then sent as the "base_map_view" analytics event.
     */
    public void releaseMap() {
        GoogleMap map = this.googleMap;
        if (map != null) {
            map.setOnCameraMoveStartedListener(null);
            this.googleMap.setOnCameraIdleListener(null);
            this.googleMap.setOnCameraMoveCanceledListener(null);
        }
        if (this.mapReportDelegate != null) {
            // The returned map is written into directly, so any entries the delegate already put
            // there are sent together with these counters.
            HashMap<String, Object> mapProperties = this.mapReportDelegate.getMapReportMap();
            mapProperties.put("map_channel", "google");
            mapProperties.put("duration", this.reportModel.getDuration());
            mapProperties.put("drag_cnt", this.reportModel.getDragCnt());
            mapProperties.put("zoom_cnt", this.reportModel.getZoomCnt());
            mapProperties.put("location_cnt", this.reportModel.getLocationCnt());
            AnalyticsManager.getInstance().reportSensorsData("base_map_view", mapProperties);
        }
    }

    /**
     * Not available on this map: the call throws MapException when
     * AppVersionUtils.isSnapshotVersion() is true, and otherwise only logs. The style is never
     * stored, which is why getMyLocationStyle always returns null.
     */
    @Override
    public void setMyLocationStyle(MyLocationStyle myLocationStyle) {
        if (AppVersionUtils.isSnapshotVersion()) {
            throw new MapException("map not support this feature");
        }
        MapSdkLogger.log("O00O", "map not support this feature: setMyLocationStyle");
    }

    @Override
    public MyLocationStyle getMyLocationStyle() {
        return null;
    }

    /**
     * Double clicks are not supported here. The listener is never stored, so the matching remove
     * method has nothing to undo.
     */
    @Override
    public void setOnMapDoubleClickListener(DeliveryMap.OnMapDoubleClickListener listener) {
        if (AppVersionUtils.isSnapshotVersion()) {
            throw new MapException("map not support this feature");
        }
        MapSdkLogger.log("O00O", "map not support this feature: addOnMapDoubleClickListener");
    }

    @Override
    public void removeOnMapDoubleClickListener(DeliveryMap.OnMapDoubleClickListener listener) {
    }

    /**
     * Touch listeners follow the same rule as double clicks: throw in snapshot builds, log
     * otherwise, store nothing.
     */
    @Override
    public void setOnMapTouchListener(DeliveryMap.OnMapTouchListener listener) {
        if (AppVersionUtils.isSnapshotVersion()) {
            throw new MapException("map not support this feature");
        }
        MapSdkLogger.log("O00O", "map not support this feature: addOnMapTouchListener");
    }

    @Override
    public void removeOnMapTouchListener(DeliveryMap.OnMapTouchListener listener) {
    }

    /**
     * Applies a raw-resource style only when custom styles are enabled and the id passes
     * StyleIdValidator. With a map and options present, any other case sets a null style, which
     * clears an earlier custom style. Example: enabled with a valid id loads that resource;
     * disabled with the same id resets the map to Google's default look.
     */
    @Override
    public void setCustomMapStyle(CustomMapStyleOptions option) {
        MapStyleOptions addStyle = null;
        if (this.googleMap != null && option != null) {
            if (this.customStyleEnabled && StyleIdValidator.isValidStyleId(option.getCustomStyleId())) {
                // The style id is turned into an int and treated as a raw resource id in this
                // delegate's context.
                addStyle = MapStyleOptions.loadRawResourceStyle(this.context, Integer.valueOf(option.getCustomStyleId()).intValue());
            }
            this.googleMap.setMapStyle(addStyle);
        }
    }

    /**
     * isAdd is computed before the add, so the bridge is attached exactly once, when the list goes
     * from empty to one entry. Later additions only extend the list.
     */
    @Override
    public void setOnMarkerClickListener(DeliveryMap.OnMarkerClickListener listener) {
        if (this.googleMap != null && listener != null && !this.markerClickListeners.contains(listener)) {
            boolean isAdd = this.markerClickListeners.isEmpty();
            this.markerClickListeners.add(listener);
            if (isAdd) {
                this.googleMap.setOnMarkerClickListener(this.markerClickBridge);
            }
        }
    }

    /**
     * Detaches the bridge once the list is empty, so Google's default marker handling returns when
     * no listener is left.
     */
    @Override
    public void removeOnMarkerClickListener(DeliveryMap.OnMarkerClickListener listener) {
        if (this.googleMap != null && listener != null) {
            this.markerClickListeners.remove(listener);
            if (this.markerClickListeners.isEmpty()) {
                this.googleMap.setOnMarkerClickListener(null);
            }
        }
    }

    /**
     * Same attach-on-first-add pattern as markers. Google only reports clicks on polylines created
     * as clickable.
     */
    @Override
    public void setOnPolylineClickListener(DeliveryMap.OnPolylineClickListener listener) {
        if (this.googleMap != null && listener != null && !this.polylineClickListeners.contains(listener)) {
            boolean isAdd = this.polylineClickListeners.isEmpty();
            this.polylineClickListeners.add(listener);
            if (isAdd) {
                this.googleMap.setOnPolylineClickListener(this.polylineClickBridge);
            }
        }
    }

    @Override
    public void removeOnPolylineClickListener(DeliveryMap.OnPolylineClickListener listener) {
        if (this.googleMap != null && listener != null) {
            this.polylineClickListeners.remove(listener);
            if (this.polylineClickListeners.isEmpty()) {
                this.googleMap.setOnPolylineClickListener(null);
            }
        }
    }

    /**
     * Same attach-on-first-add pattern. Google only reports clicks on polygons created as
     * clickable.
     */
    @Override
    public void setOnPolygonClickListener(DeliveryMap.OnPolygonClickListener listener) {
        if (this.googleMap != null && listener != null && !this.polygonClickListeners.contains(listener)) {
            boolean isAdd = this.polygonClickListeners.isEmpty();
            this.polygonClickListeners.add(listener);
            if (isAdd) {
                this.googleMap.setOnPolygonClickListener(this.polygonClickBridge);
            }
        }
    }

    @Override
    public void removeOnPolygonClickListener(DeliveryMap.OnPolygonClickListener listener) {
        if (this.googleMap != null && listener != null) {
            this.polygonClickListeners.remove(listener);
            if (this.polygonClickListeners.isEmpty()) {
                this.googleMap.setOnPolygonClickListener(null);
            }
        }
    }

    @Override
    public void setOnInfoWindowClickListener(DeliveryMap.OnInfoWindowClickListener listener) {
        if (this.googleMap != null && listener != null && !this.infoWindowClickListeners.contains(listener)) {
            boolean isAdd = this.infoWindowClickListeners.isEmpty();
            this.infoWindowClickListeners.add(listener);
            if (isAdd) {
                this.googleMap.setOnInfoWindowClickListener(this.infoWindowClickBridge);
            }
        }
    }

    @Override
    public void removeOnInfoWindowClickListener(DeliveryMap.OnInfoWindowClickListener listener) {
        if (this.googleMap != null && listener != null) {
            this.infoWindowClickListeners.remove(listener);
            if (this.infoWindowClickListeners.isEmpty()) {
                this.googleMap.setOnInfoWindowClickListener(null);
            }
        }
    }

    /**
     * Registers for fixes from the Google my-location layer. No fixes arrive unless
     * setMyLocationEnabled(true) has turned that layer on.
     */
    @Override
    public void setOnMyLocationChangeListener(DeliveryMap.OnMyLocationChangeListener listener) {
        if (this.googleMap != null && listener != null && !this.myLocationListeners.contains(listener)) {
            boolean isAdd = this.myLocationListeners.isEmpty();
            this.myLocationListeners.add(listener);
            if (isAdd) {
                this.googleMap.setOnMyLocationChangeListener(this.myLocationBridge);
            }
        }
    }

    @Override
    public void removeOnMyLocationChangeListener(DeliveryMap.OnMyLocationChangeListener listener) {
        if (this.googleMap != null && listener != null) {
            this.myLocationListeners.remove(listener);
            if (this.myLocationListeners.isEmpty()) {
                this.googleMap.setOnMyLocationChangeListener(null);
            }
        }
    }

    /**
     * Attaches only the per-frame move bridge. The finish callbacks come from the idle and cancel
     * listeners, which bindGoogleMap always attaches.
     */
    @Override
    public void setOnCameraChangeListener(DeliveryMap.OnCameraChangeListener listener) {
        if (this.googleMap != null && listener != null && !this.cameraChangeListeners.contains(listener)) {
            boolean isAdd = this.cameraChangeListeners.isEmpty();
            this.cameraChangeListeners.add(listener);
            if (isAdd) {
                this.googleMap.setOnCameraMoveListener(this.cameraMoveBridge);
            }
        }
    }

    @Override
    public void removeOnCameraChangeListener(DeliveryMap.OnCameraChangeListener listener) {
        if (this.googleMap != null && listener != null) {
            this.cameraChangeListeners.remove(listener);
            if (this.cameraChangeListeners.isEmpty()) {
                this.googleMap.setOnCameraMoveListener(null);
            }
        }
    }

    /**
     * Stable-map listeners are not supported here. As with other unsupported features, snapshot
     * builds throw and other builds only log, directing callers to the camera-change listener.
     */
    @Override
    public void setOnMapStableListener(DeliveryMap.OnMapStableListener listener) {
        if (AppVersionUtils.isSnapshotVersion()) {
            throw new MapException("please use CameraChangeListener instead of MapStableListener");
        }
        MapSdkLogger.log("O00O", "please use CameraChangeListener instead of MapStableListener: addOnMapDoubleClickListener");
    }

    @Override
    public void removeOnMapStableListener(DeliveryMap.OnMapStableListener listener) {
    }

    /**
     * Captures the whole map through Google's snapshot call and hands the bitmap to the app
     * callback when Google reports it is ready. Nothing happens when no map is bound or the
     * callback is null.
     */
    @Override
    public void snapshot(final Rect bounds, final DeliveryMap.SnapshotReadyCallback snapshot) {
        if (this.googleMap != null && snapshot != null) {
            this.googleMap.snapshot(new GoogleMap.SnapshotReadyCallback() {
                @Override
                public void onSnapshotReady(Bitmap bitmap) {
                    snapshot.onSnapshotReady(bitmap);
                }
            });
        }
    }

    /**
     * App type 0 becomes Google type 1 (normal) and app type 1 becomes Google type 2 (satellite).
     * Any other value leaves the current map type unchanged.
     */
    @Override
    public void setMapType(int newType) {
        GoogleMap map = this.googleMap;
        if (map != null) {
            if (newType == 0) {
                map.setMapType(1);
            } else if (newType == 1) {
                map.setMapType(2);
            }
        }
    }

    @Override
    public void setOnMapLongClickListener(DeliveryMap.OnMapLongClickListener listener) {
        if (this.googleMap != null && listener != null && !this.longClickListeners.contains(listener)) {
            boolean isAdd = this.longClickListeners.isEmpty();
            this.longClickListeners.add(listener);
            if (isAdd) {
                this.googleMap.setOnMapLongClickListener(this.longClickBridge);
            }
        }
    }

    /**
     * Stored only. It takes effect on the next bindGoogleMap call.
     */
    @Override
    public void setOnMapLoadedListener(DeliveryMap.OnMapLoadedListener listener) {
        this.mapLoadedListener = listener;
    }

    @Override
    public void removeOnMapLongClickListener(DeliveryMap.OnMapLongClickListener listener) {
        if (this.googleMap != null && listener != null) {
            this.longClickListeners.remove(listener);
            if (this.longClickListeners.isEmpty()) {
                this.googleMap.setOnMapLongClickListener(null);
            }
        }
    }

    /**
     * Padding is in pixels. Google uses it to shift the camera centre and the built-in controls
     * inward from the view edges.
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        GoogleMap map = this.googleMap;
        if (map != null) {
            map.setPadding(left, top, right, bottom);
        }
    }

    @Override
    public void setMaxZoomPreference(float maxZoom) {
        GoogleMap map = this.googleMap;
        if (map != null) {
            map.setMaxZoomPreference(maxZoom);
        }
    }

    @Override
    public void setOnMapClickListener(DeliveryMap.OnMapClickListener onMapClickListener) {
        if (this.googleMap != null && onMapClickListener != null && !this.mapClickListeners.contains(onMapClickListener)) {
            boolean isAdd = this.mapClickListeners.isEmpty();
            this.mapClickListeners.add(onMapClickListener);
            if (isAdd) {
                this.googleMap.setOnMapClickListener(this.mapClickBridge);
            }
        }
    }

    @Override
    public void removeOnMapClickListener(DeliveryMap.OnMapClickListener onMapClickListener) {
        if (this.googleMap != null && onMapClickListener != null) {
            this.mapClickListeners.remove(onMapClickListener);
            if (this.mapClickListeners.isEmpty()) {
                this.googleMap.setOnMapClickListener(null);
            }
        }
    }

    /**
     * Converts the options, adds the marker, and wraps it in GoogleMapMarker together with the map
     * and the original options. Returns null when no map is bound or options are null. Any
     * exception thrown while converting or adding is reported as the
     * "map_sdk_gmapDelegate_addMarker" analytics event with its message, and null is returned.
     */
    @Override
    public com.ellenia.post.map.model.Marker addMarker(MarkerOptions markerOptions) {
        try {
            if (this.googleMap != null && markerOptions != null) {
                Marker googleMarker = this.googleMap.addMarker(GoogleMapConverter.toGoogleMarkerOptions(markerOptions));
                return new com.ellenia.post.map.model.Marker(new GoogleMapMarker(googleMarker, this.googleMap, markerOptions));
            }
        } catch (Exception e) {
            // Sized 2 because only the single "ex" entry is stored.
            Map<String, Object> sensorDataMap = new HashMap<>(2);
            sensorDataMap.put("ex", e.getMessage());
            AnalyticsManager.getInstance().reportSensorsData("map_sdk_gmapDelegate_addMarker", sensorDataMap);
        }
        return null;
    }

    /**
     * Returns null only when no map is bound or the options are null. Otherwise the converted
     * options are added directly and the new Google circle is wrapped.
     */
    @Override
    public Circle addCircle(CircleOptions circleOptions) {
        if (this.googleMap == null || circleOptions == null) {
            return null;
        }
        return new Circle(new CircleWrapper(this.googleMap.addCircle(GoogleMapConverter.toGoogleCircleOptions(circleOptions))));
    }

    /**
     * Unlike addCircle, a failed conversion is checked here and returns null. The original options
     * are kept in the GmapPolyline wrapper.
     */
    @Override
    public com.ellenia.post.map.model.Polyline addPolyline(PolylineOptions options) {
        if (this.googleMap != null && options != null) {
            com.google.android.gms.maps.model.PolylineOptions googlePolylineOptions = GoogleMapConverter.toGooglePolylineOptions(options);
            if (googlePolylineOptions != null) {
                Polyline googlePolyline = this.googleMap.addPolyline(googlePolylineOptions);
                return new com.ellenia.post.map.model.Polyline(new GmapPolyline(googlePolyline, options));
            }
        }
        return null;
    }

    /**
     * Returns null when no map is bound, when options are null, or when the converter yields no
     * Google options.
     */
    @Override
    public com.ellenia.post.map.model.Polygon addPolygon(PolygonOptions options) {
        if (this.googleMap == null || options == null) {
            return null;
        }
        com.google.android.gms.maps.model.PolygonOptions googlePolygonOptions = GoogleMapConverter.toGooglePolygonOptions(options);
        if (googlePolygonOptions == null) {
            return null;
        }
        return new com.ellenia.post.map.model.Polygon(new GmapPolygon(this.googleMap.addPolygon(googlePolygonOptions)));
    }

    /**
     * A heat map is drawn as a Google tile overlay. The wrapper also gets the map, and null is
     * returned when either the map or the options is missing.
     */
    @Override
    public HeatMap addHeatMap(HeatMapOptions heatMapOptions) {
        if (this.googleMap == null || heatMapOptions == null) {
            return null;
        }
        TileOverlay overlay = this.googleMap.addTileOverlay(GoogleMapConverter.toGoogleTileOverlayOptions(heatMapOptions));
        return new HeatMap(new HeatMapOverlay(overlay, this.googleMap));
    }
}
