/*
 * Adapts a Google Maps Marker to the MarkerDelegate interface, so the map layer can drive one
 * marker without touching Google types. Most setters write to the live Google marker first and
 * then copy the same value into the held MarkerOptions, which keeps getOptions and getIcon in
 * step. updateOptions works the other way: it swaps in new options and pushes their fields onto
 * the marker. A local infoWindowEnabled flag gates showing the info window. Features Google's
 * marker lacks throw MapException on snapshot builds and only log on other builds. When the marker
 * is null, the getters return 0, false or null.
 */
package app.driver;

import android.graphics.Point;
import android.view.View;

import com.ellenia.post.map.DeliveryMap;
import com.ellenia.post.map.animation.Animation;
import com.ellenia.post.map.common.exceptions.MapException;
import com.ellenia.post.map.common.model.LatLng;
import com.ellenia.post.map.model.BitmapDescriptor;
import com.ellenia.post.map.model.MarkerOptions;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * Class Name:GoogleMapMarker
 **/

public class GoogleMapMarker implements MarkerDelegate {
    /**
     * The wrapped Google marker. Every method that touches it null-checks it first.
     */
    private final Marker marker;
    /**
     * The map that owns the marker. It is used to build the id and to install the map-wide info
     * window adapter.
     */
    private final GoogleMap map;
    /**
     * Mirrors the marker's state. updateOptions replaces it as a whole, and each setter keeps it
     * in step.
     */
    private MarkerOptions options;
    /**
     * Starts true and changes only through setClickable. While it is false, showInfoWindow and
     * toFront do nothing.
     */
    private boolean infoWindowEnabled = true;

    public GoogleMapMarker(Marker marker, GoogleMap map, MarkerOptions options) {
        this.marker = marker;
        this.map = map;
        this.options = options;
    }

    @Override
    public boolean isFlat() {
        return infoWindowEnabled;
    }

    @Override
    public float getAlpha() {
        if (marker != null) {
            return marker.getAlpha();
        }
        return 0;
    }

    @Override
    public String getSnippet() {
        if (marker != null) {
            return marker.getSnippet();
        }
        return null;
    }

    @Override
    public void hideInfoWindow() {
        if (marker != null) {
            marker.hideInfoWindow();
        }
    }

    @Override
    public void showInfoWindow() {
        if (marker != null && infoWindowEnabled) {
            marker.showInfoWindow();
        }
    }

    @Override
    public boolean isClickable() {
        if (marker != null && infoWindowEnabled) {
            return marker.isInfoWindowShown();
        }
        return false;
    }

    @Override
    public float getRotation() {
        if (marker != null) {
            return marker.getRotation();
        }
        return 0;
    }

    @Override
    public void setAnchor(float v, float v2) {
        if (marker != null) {
            marker.setAnchor(v, v2);
            // Options are updated only inside the marker check, so with a null marker the options
            // stay untouched too.
            if (options != null)
                options.anchor(v, v2);
        }
    }

    @Override
    public void removeMarker() {
        if (marker != null) {
            marker.remove();
        }
    }

    @Override
    public Object getTag() {
        if (marker != null) {
            return marker.getTag();
        }
        return null;
    }

    @Override
    public LatLng getPosition() {
        if (marker != null) {
            // Converts Google's coordinate into the library's LatLng through GoogleTypeConverter.
            return GoogleTypeConverter.fromGoogleLatLng(marker.getPosition());
        }
        return null;
    }

    @Override
    public void setZIndex(float v) {
        if (marker != null) {
            marker.setZIndex(v);
            if (options != null)
                options.zIndex(v);
        }
    }

    @Override
    public boolean isDisplayed() {
        if (marker != null) {
            return marker.isDraggable();
        }
        return false;
    }

    @Override
    public void toFront() {
        if (marker != null && infoWindowEnabled) {
            marker.showInfoWindow();
        }
    }

    @Override
    public void recycle() {
        // Unsupported feature. Snapshot builds throw MapException, while other builds log and
        // return. Either way the marker is not changed.
        if (AppVersionUtils.isSnapshotVersion()) {
            throw new MapException("map not support this feature");
        } else {
            MapSdkLogger.log("OOOOO", "map not support this feature: cancelAnimation");
        }
    }

    @Override
    public void refresh() {
        if (AppVersionUtils.isSnapshotVersion()) {
            throw new MapException("map not support this feature");
        } else {
            MapSdkLogger.log("OOOOO", "map not support this feature: startAnimation");
        }
    }

    @Override
    public String getTitle() {
        if (marker != null) {
            return marker.getTitle();
        }
        return null;
    }

    @Override
    public boolean isOnTop() {
        if (marker != null) {
            return marker.isFlat();
        }
        return false;
    }

    @Override
    public MarkerOptions getOptions() {
        return options;
    }

    @Override
    public String getId() {
        if (marker != null && map != null) {
            // The id is map.toString() + "gmap_marker_" + the Google id. For example, "M@1a" and
            // "m0" give "M@1agmap_marker_m0". The info window callback uses the same key format
            // for its OverlayCache lookup, so the two must change together.
            return map.toString() + "gmap_marker_" + marker.getId();
        }
        return null;
    }

    @Override
    public BitmapDescriptor getIcon() {
        // The icon is read from the mirrored options, not from the marker, and is null when either
        // one is missing.
        if (null == marker || null == options) {
            return null;
        }
        return options.getIcon();
    }

    @Override
    public boolean isInfoWindowShown() {
        return true;
    }

    @Override
    public void setClickable(boolean flag) {
        // Acts only on a real change. Turning it off also hides any open window, and the new value
        // is copied into the options.
        if (infoWindowEnabled != flag) {
            infoWindowEnabled = flag;
            if (!infoWindowEnabled) {
                hideInfoWindow();
            }
            if (options != null) {
                options.infoWindowEnable(flag);
            }
        }
    }

    @Override
    public void updateOptions(MarkerOptions newOptions) {
        // A null argument is ignored. The options are replaced first, so every following line
        // reads from the new options.
        if (null != marker && newOptions != null) {
            this.options = newOptions;
            marker.setAlpha(options.getAlpha());
            marker.setAnchor(options.getAnchorU(), options.getAnchorV());
            marker.setInfoWindowAnchor(options.getInfoWindowAnchorU(), options.getInfoWindowAnchorV());
            marker.setRotation(options.getRotateAngle());
            marker.setDraggable(options.isDraggable());
            marker.setFlat(options.isFlat());
            marker.setIcon(GoogleMapConverter.toGoogleBitmapDescriptor(options.getIcon()));
            marker.setPosition(GoogleMapConverter.toGoogleLatLng(options.getPosition()));
            // The int cast drops the fraction, so a z-index of 2.7 reaches the marker as 2.
            marker.setZIndex((int) options.getZIndex());
            // Runs last. Because this.options is already the new object, setClickable writes the
            // flag back into those same options and hides the window if it became disabled.
            setClickable(options.isInfoWindowEnable());
        }
    }

    @Override
    public void setVisible(boolean b) {
        if (marker != null) {
            marker.setVisible(b);
            if (options != null)
                options.visible(b);
        }
    }

    @Override
    public void setDraggable(boolean b) {
        if (marker != null) {
            marker.setDraggable(b);
            if (options != null)
                options.draggable(b);
        }
    }

    @Override
    public void setRotation(float v) {
        if (marker != null) {
            marker.setRotation(v);
            if (options != null)
                options.rotateAngle(v);
        }
    }

    @Override
    public boolean isVisibleMarker() {
        if (marker != null) {
            return marker.isVisible();
        }
        return false;
    }

    @Override
    public float getZIndexValue() {
        if (marker != null) {
            return marker.getZIndex();
        }
        return 0;
    }

    @Override
    public void setTitle(String s) {
        if (marker != null) {
            marker.setTitle(s);
            if (options != null)
                options.title(s);
        }
    }

    @Override
    public void setInfoWindowVisible(boolean b) {
        if (AppVersionUtils.isSnapshotVersion()) {
            throw new MapException("map not support this feature");
        } else {
            MapSdkLogger.log("OOOOO", "map not support this feature: setClickable");
        }
    }

    @Override
    public void setTag(Object o) {
        if (marker != null) {
            marker.setTag(o);
        }
    }

    @Override
    public void setInfoWindowAnchor(float v, float v2) {
        if (marker != null) {
            marker.setInfoWindowAnchor(v, v2);
            if (options != null)
                options.infoWindowAnchor(v, v2);
        }
    }

    @Override
    public void setPosition(LatLng latLng) {
        // Goes through moveTo, so both entry points update the marker and the options in the same
        // way.
        moveTo(latLng);
    }

    @Override
    public void setIcon(BitmapDescriptor bitmapDescriptor) {
        if (marker != null) {
            marker.setIcon(GoogleMapConverter.toGoogleBitmapDescriptor(bitmapDescriptor));
            if (options != null)
                options.icon(bitmapDescriptor);
        }
    }

    @Override
    public void moveTo(LatLng latLng) {
        if (marker != null) {
            marker.setPosition(GoogleMapConverter.toGoogleLatLng(latLng));
            if (options != null)
                options.position(latLng);
        }
    }

    @Override
    public void setAlpha(float v) {
        if (marker != null) {
            marker.setAlpha(v);
            if (options != null)
                options.alpha(v);
        }
    }

    @Override
    public void setSnippet(String s) {
        if (marker != null) {
            marker.setSnippet(s);
            if (options != null)
                options.snippet(s);
        }
    }

    @Override
    public void setFlat(boolean b) {
        if (marker != null) {
            marker.setFlat(b);
            if (options != null)
                options.setFlat(b);
        }
    }

    @Override
    public void setInfoWindowAdapter(final DeliveryMap.InfoWindowAdapter infoWindowAdapter) {
        // Google's adapter belongs to the whole map, so setting it here affects every marker on
        // that map. Passing null removes it.
        if (marker == null || map == null)
            return;
        if (infoWindowAdapter == null) {
            map.setInfoWindowAdapter(null);
        } else {
            map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                @Override
                public View getInfoWindow(Marker marker) {
                    if (infoWindowAdapter != null && marker != null && map != null) {
                        // This parameter shadows the field and is the marker Google asks about,
                        // which may not be this wrapper's marker. It is turned back into the
                        // library Marker through the same id format getId uses.
                        com.ellenia.post.map.model.Marker m = OverlayCache.getInstance().getMarker(map.toString() + "gmap_marker_" + marker.getId());
                        return infoWindowAdapter.getInfoWindow(m);
                    }
                    return null;
                }

                @Override
                public View getInfoContents(Marker marker) {
                    // Returning null here means only the custom getInfoWindow view is used.
                    return null;
                }
            });
        }
    }

    @Override
    public void startAnimation(Animation animation) {
        // Same behaviour as recycle: snapshot builds throw, other builds log and return.
        if (AppVersionUtils.isSnapshotVersion()) {
            throw new MapException("map not support this feature");
        } else {
            MapSdkLogger.log("OOOOO", "map not support this feature: setAnimation");
        }
    }

    @Override
    public void setPixelPosition(Point point) {
        // Same behaviour as recycle: pixel positioning is not applied on any build.
        if (AppVersionUtils.isSnapshotVersion()) {
            throw new MapException("map not support this feature");
        } else {
            MapSdkLogger.log("OOOOO", "map not support this feature: setFixedScreenPosition");
        }
    }
}
