/*
 * Shows traffic-restriction lines and closed areas (fences) on the delivery map. A hint carrying
 * fence and line ids enters through setHint, which requests the full geometry from
 * TrafficControlApi only when isNewHint says the ids or loaded data call for it. The callback
 * stores the result and draws it once the camera zoom is above 11. onCameraChanged draws or clears
 * as zoom crosses that level. clearOverlays hands the drawn objects to OverlayListener and empties
 * the id maps. Those maps turn a tapped marker, polyline or polygon back into its restriction
 * item.
 */
package app.driver;

import android.app.Activity;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.ellenia.post.gapp.R;
import com.ellenia.post.map.DeliveryMap;
import com.ellenia.post.map.common.model.LatLngBounds;
import com.ellenia.post.map.common.util.DeliveryMapUtils;
import com.ellenia.post.map.model.BitmapDescriptor;
import com.ellenia.post.map.model.BitmapDescriptorFactory;
import com.ellenia.post.map.model.CameraPosition;
import com.ellenia.post.map.model.Marker;
import com.ellenia.post.map.model.MarkerOptions;
import com.ellenia.post.map.model.Polygon;
import com.ellenia.post.map.model.PolygonOptions;
import com.ellenia.post.map.model.Polyline;
import com.ellenia.post.map.model.PolylineOptions;
import com.ellenia.post.mb.global_order.IDriverProcessViewDelegate;
import com.ellenia.post.mb.global_order.api.TrafficControlApi;
import com.ellenia.post.mb.global_order.callback.ServiceCallBack;
import com.ellenia.post.mb.global_order.model.RestrictRegionDataResultBean;
import com.ellenia.post.mb.global_order.model.RestrictRegionDataResultItemBean;
import com.ellenia.post.mb.global_order.model.RestrictRegionHintResultBean;
import com.ellenia.post.mb.global_order.option.MapOrderBusinessOption;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * All drawing decisions come from four pieces of state: the stored ids, restrictData, the
 * dataRequested flag and the last zoom.
 */
public class TrafficControlOverlay {

    private DeliveryMap map;

    private Activity activity;

    private MapOrderBusinessOption businessOption;

    /**
     * Last zoom from onCameraChanged. It starts at 0, so data that arrives before any camera event
     * stays undrawn until the camera reports a zoom above 11.
     */
    private float zoom;

    private OverlayListener listener;

    /**
     * 封堵id
     */
    private List<String> fenceIds;

    /**
     * 限行id
     */
    private List<String> lineIds;
    /**
     * Geometry from the last successful request. setHint sets it to null so old shapes are not
     * redrawn while a new request is pending.
     */
    private RestrictRegionDataResultBean restrictData;

    /**
     * Line style defaults, used when the matching option from businessOption is 0.
     */
    private final int lineWidthDefault = 15;
    private final int lineColorDefault = R.color.color_FFA400;
    private final int lineDashDefault = 25;
    private final int lineGapDefault = 10;

    /**
     * Fence outline defaults. In the fence case these replace the line options entirely, not only
     * the line defaults.
     */
    private final int gonWidthDefault = 10;
    private final int gonColorDefault = lineColorDefault;
    private final int gonDashDefault = 25;
    private final int gonGapDefault = 10;

    private final int fillColorDefault = R.color.color_19FFA400;


    /**
     * Every drawn object, fence outlines included; these live lists are what the listener receives
     * on clear.
     */
    private CopyOnWriteArrayList<Polyline> polylines = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<Polygon> polygons = new CopyOnWriteArrayList<>();

    private CopyOnWriteArrayList<Marker> markers = new CopyOnWriteArrayList<>();

    /**
     * Id maps hold only objects that can be tapped back to an item: restriction lines, fence
     * polygons and all markers, keyed by item id. A duplicate id keeps the last object drawn.
     */
    private Map<String, Polyline> polylineById = new HashMap<>();

    private Map<String, Polygon> polygonById = new HashMap<>();

    private Map<String, Marker> markerById = new HashMap<>();
    /**
     * True once the current data has been drawn. showIfZoomed draws only while it is false and
     * clearOverlays acts only while it is true, so it guards against drawing the same data twice.
     */
    private boolean dataRequested;

    private IDriverProcessViewDelegate viewDelegate;

    public TrafficControlOverlay(Activity activity, DeliveryMap map, MapOrderBusinessOption businessOption, OverlayListener listener) {
        this.activity = activity;
        this.map = map;
        this.businessOption = businessOption;
        this.listener = listener;
    }

    /**
     * Null or hit 0 is never new. When restrictData is already loaded, three checks compare the
     * stored ids with the hint's through CollectionUtils.countOccurrences; the last two cover one
     * id list being empty on both sides. Anything else counts as new, including every hint before
     * the first successful load.
     */
    private boolean isNewHint(RestrictRegionHintResultBean hintBean) {
        if (hintBean == null) {
            return false;
        }

        if (hintBean.hit == 0) {
            return false;
        }

        if (CollectionUtils.countOccurrences(fenceIds, hintBean.fences) && CollectionUtils
                .countOccurrences(lineIds, hintBean.lines) && restrictData != null) {
            LogManager.getInstance().logOfflineInfo("TrafficControlManager",
                    "Both lines and fences are not empty and equal, and the restricted data is not empty, and no restricted data is requested");
            return false;
        }

        if (CollectionUtils.isEmpty(lineIds) && CollectionUtils.isEmpty(hintBean.lines)
                && (CollectionUtils.countOccurrences(fenceIds, hintBean.fences)) && restrictData != null) {
            LogManager.getInstance().logOfflineInfo("TrafficControlManager",
                    "The lines are empty, the fences are not empty, and the fences are equal, " +
                            "and the restriction data is not empty, and the restriction data is not requested");
            return false;
        }
        if (CollectionUtils.isEmpty(fenceIds) && CollectionUtils.isEmpty(hintBean.fences)
                && (CollectionUtils.countOccurrences(lineIds, hintBean.lines)) && restrictData != null) {
            LogManager.getInstance().logOfflineInfo("TrafficControlManager",
                    "The fences are empty, the lines are not empty, and the lines are equal, " +
                            "and the restricted data is not empty, and the restricted data is not requested");
            return false;

        }

        return true;
    }

    /**
     * Fences are drawn twice: as filled polygons without stroke, then through drawLines with
     * isFence true as dashed outlines. The tolerance means zoom 11.0 does not draw but 11.5 does.
     * The flag is set before drawing so a repeated call does not duplicate shapes.
     */
    private void showIfZoomed() {
        //已有数据且尚未绘制时，缩放级别大于11才绘制
        if (restrictData != null && !dataRequested && (zoom - 11f > 0.000001)) {
            dataRequested = true;
            drawLines(restrictData.lines, false);
            drawFences(restrictData.fences);
            drawLines(restrictData.fences, true);
        }
    }

    /**
     * Clearing before nulling restrictData removes the old shapes at once. Nulling keeps anything
     * from being drawn until the new request succeeds. The ids are stored so that reload can
     * repeat the request.
     */
    public void setHint(RestrictRegionHintResultBean hintBean1) {
        if (hintBean1 == null) {
            return;
        }
        if (!isNewHint(hintBean1)) {
            return;
        }

        this.fenceIds = hintBean1.fences;
        this.lineIds = hintBean1.lines;
        clearOverlays();
        restrictData = null;
        requestRegionData(hintBean1);
    }
    public void setViewDelegate(IDriverProcessViewDelegate viewDelegate) {
        this.viewDelegate = viewDelegate;
    }
    /**
     * Both outcomes are reported to analytics with request_success. Only failure notifies
     * viewDelegate, and the error is logged only when a delegate is set.
     */
    private void requestRegionData(RestrictRegionHintResultBean hintBean) {
        if (hintBean == null) {
            return;
        }
        TrafficControlApi.getInstance()
                .getRestrictRegionData(hintBean, new ServiceCallBack() {
                    public void onRegionDataLoaded(int resultCode, RestrictRegionDataResultBean result) {
                        Map<String, Object> params = new HashMap<>(4);
                        if (resultCode == 0) {
                            restrictData = result;
                            // clearOverlays resets dataRequested, which showIfZoomed needs in
                            // order to draw the new data. At zoom 11 or below the data is only
                            // kept for a later camera change.
                            clearOverlays();
                            showIfZoomed();
                            params.put("request_success", true);
                            reportRequest(params, hintBean);
                        } else {
                            if (viewDelegate != null) {
                                viewDelegate.getRestrictRegionDataError(resultCode);
                                LogManager.getInstance()
                                        .logOfflineInfo("TrafficControlManager",
                                                "getRestrictRegionDataError resultCode = " + resultCode);
                                MapSdkLogger.warn("TrafficControlManager",
                                        "getRestrictRegionDataError resultCode = " + resultCode);
                            }
                            params.put("request_success", false);
                            reportRequest(params, hintBean);
                        }
                    }

                    @Override
                    public void onServiceCallback(int resultCode, Object data) {
                        // The cast expects a RestrictRegionDataResultBean or null; any other type
                        // throws ClassCastException.
                        onRegionDataLoaded(resultCode, (RestrictRegionDataResultBean) data);
                    }
                });

    }

    public void onCameraChanged(CameraPosition cameraPosition) {
        if (cameraPosition == null) {
            return;
        }
        // Zoom is stored even below the threshold so a later successful load can decide whether to
        // draw. Falling to 11 or below clears. Zooming back in redraws the kept data because
        // clearing reset the flag.
        zoom = cameraPosition.getZoom();
        if (zoom - 11f > 0.000001) {
            showIfZoomed();
        } else {
            clearOverlays();
        }
    }

    /**
     * 手动刷新
     */
    public void reload() {
        // Builds a hint with hit 1 from the last stored ids and calls requestRegionData directly,
        // bypassing isNewHint, so the request runs even when the ids are unchanged. Overlays stay
        // until the callback clears them. The built hint has only the bean's default order,
        // vehicle and driver values, and those go into the analytics report.
        RestrictRegionHintResultBean hintBean = new RestrictRegionHintResultBean();
        hintBean.hit = 1;
        hintBean.fences = fenceIds;
        hintBean.lines = lineIds;
        requestRegionData(hintBean);
    }

    /**
     * Reporting is skipped entirely without businessOption. The order, vehicle and driver fields
     * are added only when both arguments are non-null.
     */
    private void reportRequest(Map<String, Object> params, RestrictRegionHintResultBean hintBean) {
        if (businessOption == null) {
            return;
        }

        if (params != null && hintBean != null) {
            params.put("order_id", hintBean.order_id);
            params.put("vehicle_type", hintBean.vehicle_type);
            params.put("driver_id", hintBean.driver_id);
        }

        AnalyticsManager.getInstance().reportSensorsData("map_restriction_request", params);

    }

    /**
     * Linear search of restrictData.lines by id. It marks the found bean as a restriction line by
     * writing driverRestrictType 1 into it, so the caller receives a changed shared bean.
     */
    private RestrictRegionDataResultItemBean findLineById(String id) {
        if (id == null || restrictData == null || CollectionUtils.isEmpty(restrictData.lines)) {
            return null;
        }
        for (RestrictRegionDataResultItemBean itemBean : restrictData.lines) {
            if (itemBean == null) {
                continue;
            }
            if (TextUtils.equals(id, itemBean.id)) {
                itemBean.driverRestrictType = 1; // 1：限行，2：封堵
                return itemBean;
            }
        }
        return null;
    }

    private void drawLines(List<RestrictRegionDataResultItemBean> lines, boolean isFence) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (CollectionUtils.isEmpty(lines) || map == null) {
            return;
        }
        // Each style value takes the option when it is non-zero and the default otherwise, so 0
        // can never be configured; for fences the Gon option or Gon default replaces it. Example:
        // a line width option of 20 and a Gon width option of 0 give lines of width 20 and fence
        // outlines of width 10.
        int lineWidth = lineWidthDefault;
        if (businessOption != null
                && businessOption.getOrderOverlayOptions() != null
                && businessOption.getOrderOverlayOptions().getTrafficControlLineWidth() != 0) {
            lineWidth = businessOption.getOrderOverlayOptions().getTrafficControlLineWidth();
        }
        if (isFence) {
            if (businessOption != null
                    && businessOption.getOrderOverlayOptions() != null
                    && businessOption.getOrderOverlayOptions().getTrafficControlGonWidth() != 0) {
                lineWidth = businessOption.getOrderOverlayOptions().getTrafficControlGonWidth();
            } else {
                lineWidth = gonWidthDefault;
            }
        }
        int lineColor;
        if (businessOption != null
                && businessOption.getOrderOverlayOptions() != null
                && businessOption.getOrderOverlayOptions().getTrafficControlLineColor() != 0) {
            lineColor = businessOption.getOrderOverlayOptions().getTrafficControlLineColor();
        } else {
            // Option colors are used as given, while defaults are color resources resolved through
            // the activity.
            lineColor = ContextCompat.getColor(activity, lineColorDefault);
        }
        if (isFence) {
            if (businessOption != null
                    && businessOption.getOrderOverlayOptions() != null
                    && businessOption.getOrderOverlayOptions().getTrafficControlGonColor() != 0) {
                lineColor = businessOption.getOrderOverlayOptions().getTrafficControlGonColor();
            } else {
                lineColor = ContextCompat.getColor(activity, gonColorDefault);
            }
        }

        int lineDash = lineDashDefault;
        if (businessOption != null
                && businessOption.getOrderOverlayOptions() != null
                && businessOption.getOrderOverlayOptions().getTrafficControlLineDash() != 0) {
            lineDash = businessOption.getOrderOverlayOptions().getTrafficControlLineDash();
        }
        if (isFence) {
            if (businessOption != null
                    && businessOption.getOrderOverlayOptions() != null
                    && businessOption.getOrderOverlayOptions().getTrafficControlGonDash() != 0) {
                lineDash = businessOption.getOrderOverlayOptions().getTrafficControlGonDash();
            } else {
                lineDash = gonDashDefault;
            }
        }
        int lineGap = lineGapDefault;

        if (businessOption != null
                && businessOption.getOrderOverlayOptions() != null
                && businessOption.getOrderOverlayOptions().getTrafficControlLineGap() != 0) {
            lineGap = businessOption.getOrderOverlayOptions().getTrafficControlLineGap();
        }
        if (isFence) {
            if (businessOption != null
                    && businessOption.getOrderOverlayOptions() != null
                    && businessOption.getOrderOverlayOptions().getTrafficControlGonGap() != 0) {
                lineGap = businessOption.getOrderOverlayOptions().getTrafficControlGonGap();
            } else {
                lineGap = gonGapDefault;
            }
        }

        for (RestrictRegionDataResultItemBean line : lines) {
            if (line == null) {
                continue;
            }
            // Geodesic dotted polyline at z-index 1, below fence fills (2) and markers (5).
            PolylineOptions options = new PolylineOptions().addAll(TrafficControlApi.getInstance().getPoints(line.points))
                    .width(lineWidth)
                    .dash(lineDash)
                    .gap(lineGap)
                    .color(lineColor)
                    .setGeodesic(true)
                    .setDottedLine(true)
                    .zIndex(1);
            Polyline pl = map.addPolyline(options);
            polylines.add(pl);
            // Fence outlines are not indexed, so tapping one yields null from getItemByPolyline.
            // The fence is found through its polygon or marker instead.
            if (!isFence) {
                polylineById.put(line.id, pl);
            }

            // Lines get their marker here. Fence markers come from drawFences, so the outline pass
            // adds none.
            if (!isFence) {
                // 限行线在中心点加标记
                MarkerOptions markerOptions = new MarkerOptions()
                        .position(TrafficControlApi.getInstance().getPoint(line.centerPoint))
                        .anchor(0.5f, 0.5f).icon(getMarkerIcon()).zIndex(5f);

                Marker marker = map.addMarker(markerOptions);
                markers.add(marker);
                markerById.put(line.id, marker);
            }
        }
    }

    /**
     * Does nothing unless something was drawn. The listener receives the live lists to remove them
     * from the map. This method empties the id maps, so tap lookups then return null, but it does
     * not empty the lists.
     */
    public void clearOverlays() {
        if (dataRequested) {
            dataRequested = false;
        } else {
            return;
        }
        if (listener != null) {
            listener.onMarkers(this.markers);
            listener.onPolylines(this.polylines);
            listener.onPolygons(this.polygons);
        }
        polylineById.clear();
        polygonById.clear();
        markerById.clear();
    }

    /**
     * Draws fill only, with stroke width 0 and a transparent stroke, because drawLines draws the
     * outline separately. The fill color follows the same non-zero option rule.
     */
    private void drawFences(List<RestrictRegionDataResultItemBean> fences) {

        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (CollectionUtils.isEmpty(fences) || map == null) {
            return;
        }
        int fillColor;
        if (businessOption != null
                && businessOption.getOrderOverlayOptions() != null
                && businessOption.getOrderOverlayOptions().getTrafficControlFillColor() != 0) {
            fillColor = businessOption.getOrderOverlayOptions().getTrafficControlFillColor();
        } else {
            fillColor = ContextCompat.getColor(activity, fillColorDefault);
        }

        for (RestrictRegionDataResultItemBean fence : fences) {
            if (fence == null) {
                continue;
            }

            PolygonOptions options = new PolygonOptions().addAll(TrafficControlApi.getInstance().getPoints(fence.points)).strokeWidth(0)
                    .strokeColor(ContextCompat.getColor(activity, R.color.color_00000000)).fillColor(fillColor).zIndex(2);
            Polygon polygon = map.addPolygon(options);
            polygons.add(polygon);
            // The polygon and marker share the fence id, so a tap on either resolves to the fence.
            polygonById.put(fence.id, polygon);

            // marker
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(TrafficControlApi.getInstance().getPoint(fence.centerPoint))
                    .anchor(0.5f, 0.5f).icon(getMarkerIcon()).zIndex(5f);

            Marker marker = map.addMarker(markerOptions);
            markers.add(marker);
            markerById.put(fence.id, marker);
        }

    }

    /**
     * Bounds come from the item's points. The listener is told to focus them only when a
     * viewDelegate is set, so with no delegate the click does nothing.
     */
    public void onItemClick(RestrictRegionDataResultItemBean itemBean) {
        if (itemBean == null) {
            return;
        }
        LatLngBounds latLngBounds = DeliveryMapUtils.getLatLngBounds(
                TrafficControlApi.getInstance().getPoints(itemBean.points));
        if (viewDelegate != null) {
            viewDelegate.onTrafficControlMarkerClick(itemBean);
            if (listener != null) {
                listener.onFocusBounds(latLngBounds);
            }
        }
    }
    /**
     * A marker from the overlay options wins. Otherwise every branch falls back to the bundled
     * traffic control drawable.
     */
    private BitmapDescriptor getMarkerIcon() {

        if (businessOption == null) {
            return BitmapDescriptorFactory.fromResource(R.drawable.mb_global_order_driver_map_traffic_control_icon);
        }

        if (businessOption.getOrderOverlayOptions() != null && businessOption.getOrderOverlayOptions().getTrafficControlMarker()
                != null) {
            return businessOption.getOrderOverlayOptions().getTrafficControlMarker();
        }

        if (businessOption.getAppSource() == 9) {
            return BitmapDescriptorFactory.fromResource(R.drawable.mb_global_order_driver_map_traffic_control_icon);
        }

        return BitmapDescriptorFactory.fromResource(R.drawable.mb_global_order_driver_map_traffic_control_icon);
    }

    /**
     * Scans markerById comparing map marker ids, then resolves the key as a fence first and a line
     * second, so an id present in both lists resolves as a fence. Returns null for markers drawn
     * before the last clear.
     */
    public RestrictRegionDataResultItemBean getItemByMarker(Marker lastHitMarker) {
        RestrictRegionDataResultItemBean itemBean = null;
        if (lastHitMarker == null) {
            return null;
        }
        if (markerById == null) {
            return null;
        }
        String lastHitMarkerId = null;
        for (Map.Entry<String, Marker> entry : markerById.entrySet()) {
            if (entry == null) {
                continue;
            }
            Marker marker = entry.getValue();
            if (marker != null && TextUtils.equals(marker.getId(), lastHitMarker.getId())) {
                lastHitMarkerId = entry.getKey();
                break;
            }
        }

        if (TextUtils.isEmpty(lastHitMarkerId)) {
            return null;
        }
        itemBean = findFenceById(lastHitMarkerId);

        if (itemBean == null) {
            itemBean = findLineById(lastHitMarkerId);
        }
        return itemBean;
    }

    /**
     * Only restriction lines are indexed in polylineById, so this resolves lines alone.
     */
    public RestrictRegionDataResultItemBean getItemByPolyline(Polyline polyline) {
        if (polyline == null) {
            return null;
        }
        if (polylineById == null) {
            return null;
        }
        String lastHitLineId = null;
        for (Map.Entry<String, Polyline> entry : polylineById.entrySet()) {
            if (entry == null) {
                continue;
            }
            Polyline target = entry.getValue();
            if (target != null && TextUtils.equals(target.getId(), polyline.getId())) {
                lastHitLineId = entry.getKey();
                break;
            }
        }

        if (TextUtils.isEmpty(lastHitLineId)) {
            return null;
        }
        return findLineById(lastHitLineId);
    }

    /**
     * Same scan over polygonById; only fences have polygons, so this resolves fences alone.
     */
    public RestrictRegionDataResultItemBean getItemByPolygon(Polygon polygon) {
        if (polygon == null) {
            return null;
        }
        if (polygonById == null) {
            return null;
        }
        String lastHitPolygonId = null;
        for (Map.Entry<String, Polygon> entry : polygonById.entrySet()) {
            if (entry == null) {
                continue;
            }
            Polygon target = entry.getValue();
            if (target != null && TextUtils.equals(target.getId(), polygon.getId())) {
                lastHitPolygonId = entry.getKey();
                break;
            }
        }

        if (TextUtils.isEmpty(lastHitPolygonId)) {
            return null;
        }
        return findFenceById(lastHitPolygonId);
    }

    /**
     * Counterpart of findLineById over fences, writing driverRestrictType 2 into the found bean.
     */
    private RestrictRegionDataResultItemBean findFenceById(String lastHitMarkerId) {
        if (lastHitMarkerId == null || restrictData == null || CollectionUtils.isEmpty(restrictData.fences)) {
            return null;
        }
        for (RestrictRegionDataResultItemBean fence : restrictData.fences) {
            if (fence == null) {
                continue;
            }
            if (TextUtils.equals(lastHitMarkerId, fence.id)) {
                fence.driverRestrictType = 2; // 1：限行，2：封堵
                return fence;
            }
        }
        return null;
    }

    /**
     * Callbacks to the map host. The three list callbacks pass the live collections when overlays
     * are cleared, and onFocusBounds asks for the camera to show an item.
     */
    public interface OverlayListener {
        public void onFocusBounds(LatLngBounds latLngBounds);

        public void onMarkers(List<Marker> markers);
        public void onPolylines(List<Polyline> polylines);
        public void onPolygons(List<Polygon> polygons);
    }

}
