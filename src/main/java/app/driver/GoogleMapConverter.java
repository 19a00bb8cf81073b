/*
 * Converts the app's own map model objects into Google Maps Android SDK and heatmap utility types
 * that a GoogleMap accepts. Every method is static and keeps no state. The larger conversions
 * reuse the small ones: markers, polylines, polygons, bounds and weighted points all pass through
 * toGoogleLatLng, and heat-map options pass through the weighted-list conversion. Most methods
 * turn a null input into null, but the polyline conversion returns default options instead. The
 * circle, polygon and tile-overlay conversions read their argument directly, so callers must pass
 * non-null. A bitmap that fails to load is reported to analytics and gives null.
 */
package app.driver;

import com.ellenia.post.map.DeliveryMap;
import com.ellenia.post.map.model.HeatMapOptions;
import com.ellenia.post.map.model.WeightedLatLng;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.maps.android.heatmaps.Gradient;
import com.google.maps.android.heatmaps.HeatmapTileProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GoogleMapConverter {
    /**
     * Copies latitude and longitude into the SDK type and turns null into null, so the list
     * conversions can produce null entries for null elements.
     */
    public static LatLng toGoogleLatLng(com.ellenia.post.map.common.model.LatLng latLng) {
        return latLng != null ? new LatLng(latLng.getLatitude(), latLng.getLongitude()) : null;
    }

    /**
     * Null or empty input gives null rather than an empty list; otherwise each element is
     * converted in order.
     */
    public static List<com.google.maps.android.heatmaps.WeightedLatLng> toGoogleWeightedLatLngList(List<WeightedLatLng> list) {
        if (CollectionUtils.isEmpty(list)) {
            return null;
        } else {
            List<com.google.maps.android.heatmaps.WeightedLatLng> googleWeightedLatLngList = new ArrayList();
            Iterator iterator = list.iterator();

            while(iterator.hasNext()) {
                WeightedLatLng latLng = (WeightedLatLng)iterator.next();
                googleWeightedLatLngList.add(toGoogleWeightedLatLng(latLng));
            }

            return googleWeightedLatLngList;
        }
    }

    /**
     * A null or empty list gives null. In toGooglePolygonOptions a null result adds no points to
     * the polygon.
     */
    public static List<LatLng> toGoogleLatLngList(List<com.ellenia.post.map.common.model.LatLng> latLngList) {
        if (latLngList != null && !latLngList.isEmpty()) {
            List<LatLng> points = new ArrayList();
            Iterator iterator = latLngList.iterator();

            // Order is kept, so polygon vertices come out in the same sequence they were given.
            while(iterator.hasNext()) {
                com.ellenia.post.map.common.model.LatLng latLng = (com.ellenia.post.map.common.model.LatLng)iterator.next();
                points.add(toGoogleLatLng(latLng));
            }

            return points;
        } else {
            return null;
        }
    }

    /**
     * Chooses the SDK factory by the descriptor's integer type: 5 reads its bitmap, 1 a resource
     * id, 3 a file, 2 an asset name and 4 a path. Any other type, or a null descriptor, gives null
     * with no report.
     */
    public static BitmapDescriptor toGoogleBitmapDescriptor(com.ellenia.post.map.model.BitmapDescriptor bitmapDescriptor) {
        if (bitmapDescriptor == null) {
            return null;
        } else {
            int type = bitmapDescriptor.getType();
            // Each branch either returns or assigns this in its catch, so by the time the chain
            // ends it is definitely assigned for the reporting code below.
            Exception error;
            if (type == 5) {
                try {
                    return BitmapDescriptorFactory.fromBitmap(bitmapDescriptor.getBitmap());
                } catch (Exception e) {
                    error = e;
                }
            } else if (type == 1) {
                try {
                    return BitmapDescriptorFactory.fromResource(bitmapDescriptor.getResourceId());
                } catch (Exception e) {
                    error = e;
                }
            } else if (type == 3) {
                try {
                    return BitmapDescriptorFactory.fromFile(bitmapDescriptor.getFile());
                } catch (Exception e) {
                    error = e;
                }
            } else if (type == 2) {
                try {
                    return BitmapDescriptorFactory.fromAsset(bitmapDescriptor.getAssetStr());
                } catch (Exception e) {
                    error = e;
                }
            } else if (type == 4) {
                try {
                    return BitmapDescriptorFactory.fromPath(bitmapDescriptor.getPath());
                } catch (Exception e) {
                    error = e;
                }
            } else {
                return null;
            }

            // Reached only after a factory call threw. The stack trace is printed, the message is
            // sent as the "ex" parameter of an analytics event, and null is returned, which
            // toGoogleMarkerOptions then passes to icon().
            error.printStackTrace();
            Map<String, Object> params = new HashMap<>(2);
            params.put("ex", error.getMessage());
            AnalyticsManager.getInstance().reportSensorsData("map_sdk_convert_bitmap_descriptor", params);
            return null;
        }
    }

    /**
     * A null input gives fresh SDK defaults, skipping everything below, including the forced
     * clickable flag.
     */
    public static PolylineOptions toGooglePolylineOptions(com.ellenia.post.map.model.PolylineOptions polylineOptions) {
        PolylineOptions googlePolylineOptions = new PolylineOptions();
        if (EmptyCheckUtils.isNull(polylineOptions)) {
            return googlePolylineOptions;
        } else {
            // A nonzero color wins; otherwise the first entry of the color value list is used;
            // otherwise a fixed fallback. Example: color 0 with values [c1, c2] gives c1. Because
            // 0 means unset here, a color value of 0 cannot be picked through getColor.
            int color = polylineOptions.getColor();
            if (color != 0) {
                googlePolylineOptions.color(color);
            } else if (EmptyCheckUtils.isNotEmpty(polylineOptions.getColorValues())) {
                googlePolylineOptions.color(polylineOptions.getColorValues().get(0));
            } else {
                googlePolylineOptions.color(-65536);
            }

            // A null or empty point list adds nothing; otherwise each point is converted in order.
            List<com.ellenia.post.map.common.model.LatLng> points = polylineOptions.getPoints();
            if (points != null && points.size() > 0) {
                for(int i = 0; i < points.size(); ++i) {
                    googlePolylineOptions.add(toGoogleLatLng(points.get(i)));
                }
            }

            googlePolylineOptions.width(polylineOptions.getWidth());
            // A dotted line becomes a two-item pattern, one dash and then one gap, with lengths
            // from getDash and getGap. Otherwise the pattern is set to null, which gives the SDK's
            // solid line.
            if (polylineOptions.isDottedLine()) {
                List<PatternItem> dashPattern = Arrays.asList(new Dash(polylineOptions.getDash()), new Gap(polylineOptions.getGap()));
                googlePolylineOptions.pattern(dashPattern);
            } else {
                googlePolylineOptions.pattern(null);
            }

            googlePolylineOptions.geodesic(polylineOptions.isGeodesic());
            googlePolylineOptions.visible(polylineOptions.isVisible());
            googlePolylineOptions.width(polylineOptions.getWidth());
            googlePolylineOptions.zIndex(polylineOptions.getZIndex());
            googlePolylineOptions.clickable(true);
            return googlePolylineOptions;
        }
    }

    /**
     * Sets every marker property on new SDK options in one chain. The icon goes through
     * toGoogleBitmapDescriptor, so an unknown type or a failed load passes null to icon(). The
     * position goes through toGoogleLatLng.
     */
    public static MarkerOptions toGoogleMarkerOptions(com.ellenia.post.map.model.MarkerOptions markerOptions) {
        if (markerOptions == null) {
            return null;
        } else {
            MarkerOptions gmarkerOptions = new MarkerOptions();
            return gmarkerOptions.alpha(markerOptions.getAlpha()).anchor(markerOptions.getAnchorU(), markerOptions.getAnchorV()).draggable(markerOptions.isDraggable()).icon(toGoogleBitmapDescriptor(markerOptions.getIcon())).position(toGoogleLatLng(markerOptions.getPosition())).rotation(markerOptions.getRotateAngle()).flat(markerOptions.isFlat()).infoWindowAnchor(markerOptions.getInfoWindowAnchorU(), markerOptions.getInfoWindowAnchorV()).visible(markerOptions.isVisible()).zIndex(markerOptions.getZIndex()).title(markerOptions.getTitle()).snippet(markerOptions.getSnippet());
        }
    }

    /**
     * Reads center, bearing, zoom and tilt, then passes them to the SDK constructor in its order:
     * target, zoom, tilt, bearing.
     */
    public static CameraPosition toGoogleCameraPosition(com.ellenia.post.map.model.CameraPosition cameraPosition) {
        if (cameraPosition != null) {
            LatLng target = toGoogleLatLng(cameraPosition.getCenterPoint());
            float bearing = cameraPosition.getBearing();
            float zoom = cameraPosition.getZoom();
            float tilt = cameraPosition.getTilt();
            return new CameraPosition(target, zoom, tilt, bearing);
        } else {
            return null;
        }
    }

    /**
     * Both corners must be present or the result is null. The SDK constructor takes southwest
     * first, then northeast.
     */
    public static LatLngBounds toGoogleLatLngBounds(com.ellenia.post.map.common.model.LatLngBounds latLngBounds) {
        if (latLngBounds != null && latLngBounds.southwest != null && latLngBounds.northeast != null) {
            LatLng northeast = toGoogleLatLng(latLngBounds.northeast);
            LatLng southwest = toGoogleLatLng(latLngBounds.southwest);
            return new LatLngBounds(southwest, northeast);
        } else {
            return null;
        }
    }

    /**
     * Both a finished and a cancelled animation call onStatusChangeFinish, so the listener cannot
     * tell the two apart. A null listener makes both callbacks do nothing.
     */
    public static GoogleMap.CancelableCallback toGoogleCancelableCallback(final DeliveryMap.OnMapStatusChangeListener statusChangeListener) {
        return new GoogleMap.CancelableCallback() {
            @Override
            public void onCancel() {
                if (statusChangeListener != null) {
                    statusChangeListener.onStatusChangeFinish();
                }

            }

            @Override
            public void onFinish() {
                if (statusChangeListener != null) {
                    statusChangeListener.onStatusChangeFinish();
                }

            }
        };
    }

    /**
     * Copies center, radius, stroke width and color, fill, z-index and visibility straight across.
     */
    public static CircleOptions toGoogleCircleOptions(com.ellenia.post.map.model.CircleOptions circleOptions) {
        CircleOptions googleCircleOptions = new CircleOptions();
        googleCircleOptions.center(toGoogleLatLng(circleOptions.getCenter())).radius(circleOptions.getRadius()).strokeWidth(circleOptions.getStrokeWidth()).strokeColor(circleOptions.getStrokeColor()).fillColor(circleOptions.getFillColor()).zIndex(circleOptions.getZIndex()).visible(circleOptions.isVisible());
        return googleCircleOptions;
    }

    /**
     * Style fields are set first, and clickable is forced on as for polylines. Points are added
     * only when the list conversion returned a list, so a null or empty point list leaves the
     * polygon without vertices.
     */
    public static PolygonOptions toGooglePolygonOptions(com.ellenia.post.map.model.PolygonOptions polygonOptions) {
        PolygonOptions googlePolygonOptions = new PolygonOptions();
        List<LatLng> points = toGoogleLatLngList(polygonOptions.getPoints());
        googlePolygonOptions.strokeWidth(polygonOptions.getStrokeWidth()).strokeColor(polygonOptions.getStrokeColor()).fillColor(polygonOptions.getFillColor()).zIndex(polygonOptions.getZIndex()).visible(polygonOptions.isVisible()).clickable(true);
        if (points != null) {
            googlePolygonOptions.addAll(points);
        }
        return googlePolygonOptions;
    }

    /**
     * Builds a heatmap tile provider from the weighted points, opacity and radius. It then applies
     * an optional gradient of colors and start points and wraps the provider in tile overlay
     * options. A null or empty data list reaches the builder as null.
     */
    public static TileOverlayOptions toGoogleTileOverlayOptions(HeatMapOptions heatMapOptions) {
        HeatmapTileProvider.Builder googleHeatmapTileBuilder = (new HeatmapTileProvider.Builder()).weightedData(toGoogleWeightedLatLngList(heatMapOptions.getData())).opacity(heatMapOptions.getOpacity()).radius(heatMapOptions.getRadius());
        HeatmapTileProvider googleHeatmapTileProvider = googleHeatmapTileBuilder.build();
        if (heatMapOptions.getGradient() != null) {
            googleHeatmapTileProvider.setGradient(new Gradient(heatMapOptions.getGradient().getColors(), heatMapOptions.getGradient().getStartPoints()));
        }

        return (new TileOverlayOptions()).tileProvider(googleHeatmapTileProvider);
    }

    /**
     * Null gives null; otherwise the converted point is paired with the same intensity.
     */
    public static com.google.maps.android.heatmaps.WeightedLatLng toGoogleWeightedLatLng(WeightedLatLng weightedLatLng) {
        return weightedLatLng == null ? null : new com.google.maps.android.heatmaps.WeightedLatLng(toGoogleLatLng(weightedLatLng.getLatLng()), weightedLatLng.getIntensity());
    }
}
