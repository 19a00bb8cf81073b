/*
 * Adapts a Google Maps Polyline to the PolylineDelegate interface and keeps the PolylineOptions it
 * was built from beside it. The dotted state lives only in those options: isDottedLine reads them
 * and setDottedLine compares against them before touching the line's pattern, so they stay in step
 * only when changed through setOptions or setDottedLine. Most other calls forward to the polyline
 * after a null check, with getters falling back to 0, null or false.
 */
package app.driver;

import com.ellenia.post.map.common.exceptions.MapException;
import com.ellenia.post.map.common.model.LatLng;
import com.ellenia.post.map.model.BitmapDescriptor;
import com.ellenia.post.map.model.PolylineOptions;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.Polyline;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GmapPolyline implements PolylineDelegate {

    private final Polyline polyline;


    /**
     * Not final: setOptions swaps in a new object, and setDottedLine changes the dotted flag on
     * whichever object is held.
     */
    private PolylineOptions options;

    public GmapPolyline(Polyline polyline, PolylineOptions options) {
        this.polyline = polyline;
        this.options = options;
    }

    @Override
    public String getId() {
        return polyline != null ? "gmap_polyline_" + polyline.getId() : null;
    }

    @Override
    public List<LatLng> getPoints() {
        if (polyline != null) {
            // Returns a new list, so changes to it do not reach the drawn line; setPoints changes
            // the path.
            List<com.google.android.gms.maps.model.LatLng> originalPoints = polyline.getPoints();
            List<LatLng> points = new ArrayList<>();
            for (com.google.android.gms.maps.model.LatLng latLng : originalPoints) {
                points.add(GoogleTypeConverter.fromGoogleLatLng(latLng));
            }
            return points;
        }
        return null;
    }

    @Override
    public int getColor() {
        return polyline != null ? polyline.getColor() : 0;
    }

    @Override
    public void setDottedLine(boolean dotted) {
        // Acts only when the flag actually changes: with dotted already true, setDottedLine(true)
        // leaves the pattern alone. The options are updated first so isDottedLine reports the new
        // state.
        if (polyline != null && options != null && options.isDottedLine() != dotted) {
            options.setDottedLine(dotted);
            if (dotted) {
                // One dash of options.getDash() pixels then one gap of options.getGap(), repeated
                // along the line; a null pattern restores a solid stroke.
                List<PatternItem> PATTERN_POLYLINE_DOTTED =
                        Arrays.asList(new Dash(options.getDash()), new Gap(options.getGap()));
                polyline.setPattern(PATTERN_POLYLINE_DOTTED);
            } else {
                polyline.setPattern(null);
            }
        }

    }

    @Override
    public PolylineOptions getOptions() {
        return options;
    }

    @Override
    public void remove() {
        if (polyline != null) {
            polyline.remove();
        }
    }

    @Override
    public float getWidth() {
        return polyline != null ? polyline.getWidth() : 0.0f;
    }

    @Override
    public void setColor(int color) {
        if (polyline != null) {
            polyline.setColor(color);
        }
    }

    @Override
    public boolean isDottedLine() {
        return options.isDottedLine();
    }

    @Override
    public float getZIndex() {
        return polyline != null ? polyline.getZIndex() : 0.0f;
    }

    @Override
    public void setOptions(PolylineOptions options) {
        // A null options argument is ignored and the stored options stay in place.
        if (polyline != null && options != null) {
            this.options = options;
            // Converts once and copies color, geodesic, points, visibility, width and z-index from
            // the converted copy onto the live line; the pattern comes from the common options'
            // dash and gap instead.
            com.google.android.gms.maps.model.PolylineOptions polylineOptions =
                    GoogleMapConverter.toGooglePolylineOptions(options);
            polyline.setColor(polylineOptions.getColor());
            if (options.isDottedLine()) {
                List<PatternItem> PATTERN_POLYLINE_DOTTED =
                        Arrays.asList(new Dash(options.getDash()), new Gap(options.getGap()));
                polyline.setPattern(PATTERN_POLYLINE_DOTTED);
            } else {
                polyline.setPattern(null);
            }
            polyline.setGeodesic(polylineOptions.isGeodesic());
            polyline.setPoints(polylineOptions.getPoints());
            polyline.setVisible(polylineOptions.isVisible());
            polyline.setWidth(polylineOptions.getWidth());
            polyline.setZIndex(polylineOptions.getZIndex());
        }
    }


    @Override
    public void setClickable(boolean clickable) {
        if (polyline != null) {
            polyline.setClickable(clickable);
        }
    }

    @Override
    public void setWidth(int i) {
        if (polyline != null) {
            polyline.setWidth(i);
        }
    }


    @Override
    public boolean isVisible() {
        return polyline != null ? polyline.isVisible() : false;
    }

    @Override
    public void setPoints(List<LatLng> list) {
        // Unlike GmapPolygon.setPoints, a list failing EmptyCheckUtils.isNotEmpty is ignored and
        // the old path stays; points that convert to null are dropped, so three inputs with one
        // unconvertible give a two-point line.
        if (polyline != null && EmptyCheckUtils.isNotEmpty(list)) {
            List<com.google.android.gms.maps.model.LatLng> newList = new ArrayList<>();
            for (LatLng point : list) {
                com.google.android.gms.maps.model.LatLng latLng = GoogleMapConverter.toGoogleLatLng(point);
                if (latLng != null) {
                    newList.add(latLng);
                }
            }
            polyline.setPoints(newList);

        }
    }

    @Override
    public void setZIndex(int i) {
        if (polyline != null) {
            polyline.setZIndex(i);
        }
    }

    @Override
    public void setVisible(boolean visible) {
        if (polyline != null) {
            polyline.setVisible(visible);
        }
    }

    @Override
    public void setTexture(BitmapDescriptor descriptor) {
        // Custom textures are not supported: snapshot builds throw MapException, other builds only
        // log and return.
        if (AppVersionUtils.isSnapshotVersion()) {
            throw new MapException("map not support this feature");
        } else {
            MapSdkLogger.log("OOO0O", "map not support this feature: setCustomTexture");
        }
    }
}
