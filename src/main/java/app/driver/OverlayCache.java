/*
 * Process-wide registry that stores markers, polylines and polygons under string tags. All three
 * kinds share one concurrent map, so a tag reused for another kind replaces the earlier overlay.
 * The typed getters return null for the wrong kind.
 */
package app.driver;

import com.ellenia.post.map.model.Marker;
import com.ellenia.post.map.model.Polygon;
import com.ellenia.post.map.model.Polyline;

import java.util.concurrent.ConcurrentHashMap;

public class OverlayCache {
    private ConcurrentHashMap<String, Object> overlays = new ConcurrentHashMap();
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile OverlayCache instance;

    private OverlayCache() {
    }

    /**
     * The unlocked fast path returns an existing instance. Only the first calls take the lock, and
     * the second null check stops two racing threads from each creating one.
     */
    public static OverlayCache getInstance() {
        if (instance != null) {
            return instance;
        } else {
            synchronized(OverlayCache.class) {
                if (instance == null) {
                    instance = new OverlayCache();
                }

                return instance;
            }
        }
    }

    public Polygon getPolygon(String polygonId) {
        // containsKey and get are separate steps. If the tag is removed between them, get returns
        // null, the instanceof test fails and null is returned.
        if (!StringUtils2.isEmpty(polygonId) && this.overlays.containsKey(polygonId)) {
            Object overlay = this.overlays.get(polygonId);
            if (overlay instanceof Polygon) {
                return (Polygon)overlay;
            }
        }

        return null;
    }

    public void removeOverlay(String tag) {
        if (StringUtils2.isEmpty(tag)) {
            return;
        }

        this.overlays.remove(tag);
    }

    public Polyline getPolyline(String polylineId) {
        if (!StringUtils2.isEmpty(polylineId) && this.overlays.containsKey(polylineId)) {
            Object overlay = this.overlays.get(polylineId);
            if (overlay instanceof Polyline) {
                return (Polyline)overlay;
            }
        }

        return null;
    }

    /**
     * Empty tags and null overlays are ignored, and an existing entry under the same tag is
     * overwritten.
     */
    public void putMarker(String tag, Marker marker) {
        if (!StringUtils2.isEmpty(tag) && marker != null) {
            this.overlays.put(tag, marker);
        }
    }

    public void putPolyline(String tag, Polyline polyline) {
        if (!StringUtils2.isEmpty(tag) && polyline != null) {
            this.overlays.put(tag, polyline);
        }
    }

    public void putPolygon(String tag, Polygon polygon) {
        if (!StringUtils2.isEmpty(tag) && polygon != null) {
            this.overlays.put(tag, polygon);
        }
    }

    public Marker getMarker(String markerId) {
        if (!StringUtils2.isEmpty(markerId) && this.overlays.containsKey(markerId)) {
            Object overlay = this.overlays.get(markerId);
            if (overlay instanceof Marker) {
                return (Marker)overlay;
            }
        }

        return null;
    }
}
