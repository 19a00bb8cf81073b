package app.driver;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.ellenia.post.gapp.R;
import com.ellenia.post.map.CameraUpdateFactory;
import com.ellenia.post.map.DeliveryMapView;
import com.ellenia.post.map.common.model.LatLng;
import com.ellenia.post.map.common.util.DeliveryMapUtils;
import com.ellenia.post.map.model.Marker;
import com.ellenia.post.map.model.MarkerOptions;
import com.ellenia.post.map.model.Polyline;
import com.ellenia.post.map.model.PolylineOptions;
import com.ellenia.post.mb.global_order.IOrderBusinessListener;
import com.ellenia.post.mb.global_order.model.OrderInfo;
import com.ellenia.post.mb.global_order.model.PoiItem;
import com.ellenia.post.mb.global_order.option.MapOrderBusinessOption;
import com.ellenia.post.mb.global_order.option.OrderOverlayOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The driver's map of a ride order (OrderMapPresenter's strategy for the RIDE biz line): the
 * pick-up point and the stop the driver heads for, with the camera fitted to both, and the ride
 * route between them with its distance and time. It keeps the time the app went to the background
 * or came back (0 when reset), as the user strategies do.
 */
public class DriverRideMapPresenter extends BaseOrderMapPresenter {

    private Marker startMarker;
    private Marker endMarker;
    private Polyline routePolyline;
    private final EtaInfoWindow etaWindow;
    private long backgroundTime;

    public DriverRideMapPresenter(Activity activity, DeliveryMapView mapView, MapOrderBusinessOption businessOption, int status, IOrderBusinessListener businessListener) {
        super(activity, mapView, businessOption, status, businessListener);
        etaWindow = new EtaInfoWindow(activity, mapView, map);
    }

    public void setBackgroundTime(long backgroundTime) {
        this.backgroundTime = backgroundTime;
    }

    /**
     * Draws the pick-up point and the given stop, fits the camera to them and asks the route.
     */
    @Override
    public void showEndPoi(PoiItem endPoi) {
        if (map == null) {
            return;
        }
        removeMarker(startMarker);
        removeMarker(endMarker);
        startMarker = null;
        endMarker = null;
        LatLng from = getFromLatLng();
        if (from != null) {
            startMarker = map.addMarker(new MarkerOptions().position(from).icon(getStartMarkerImage()));
        }
        if (endPoi != null && endPoi.getLatLng() != null) {
            endMarker = map.addMarker(new MarkerOptions().position(endPoi.getLatLng()).icon(getEndMarkerImage(0)));
        }
        showStartPoi(endPoi);
        drawRoute(endPoi);
    }

    /**
     * Asks the ride route from the pick-up point to the stop (map/ride/plan/v1), draws it and
     * reports its distance and time to the listener and, as far as the ride's ETA and distance
     * flags allow, in the stop's bubble; a failed search reaches the listener with its code.
     */
    private void drawRoute(PoiItem endPoi) {
        OrderInfo order = businessOption != null ? businessOption.getOrderInfo() : null;
        if (order == null || getFromLatLng() == null || endPoi == null || endPoi.getLatLng() == null) {
            return;
        }
        RouteApi.getInstance().planDriverRoute(getFromLatLng(), endPoi.getLatLng(), getFrameCityId(), order.getOrderVehicleId(),
                order.getPlanType(), getOrderId(), (requestCode, errno, jsonResult, result) -> {
                    if (activity == null || activity.isFinishing() || map == null) {
                        return;
                    }
                    if (errno != 0 || result == null || TextUtils.isEmpty(result.getPolyline())) {
                        if (businessListener != null) {
                            businessListener.onRouteSearchFinished(errno, null);
                        }
                        return;
                    }
                    removePolyline(routePolyline);
                    OrderOverlayOptions overlay = businessOption.getOrderOverlayOptions();
                    routePolyline = map.addPolyline(new PolylineOptions().addAll(PolylineDecoder.decode(result.getPolyline()))
                            .width(overlay != null && overlay.getLineWidth() != 0 ? overlay.getLineWidth() : 15)
                            .color(overlay != null && overlay.getLineColor() != 0 ? overlay.getLineColor() : ContextCompat.getColor(activity, R.color.color_00E5FF)));
                    String distance = TextUtils.isEmpty(result.getDistance()) ? "0" : result.getDistance();
                    String duration = TextUtils.isEmpty(result.getDuration()) ? "0" : result.getDuration();
                    if (businessListener != null) {
                        businessListener.onTimeAndDistanceUpdated(distance, duration);
                    }
                    etaWindow.setShowEta(isRideEtaShow());
                    etaWindow.setShowDistance(isRideEdaShow());
                    etaWindow.setMarker(endMarker);
                    try {
                        etaWindow.updateBubble(Integer.parseInt(distance), Integer.parseInt(duration));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Fits the camera to the pick-up point and the given stop; with only one of them, centres on it.
     */
    @Override
    public void showStartPoi(PoiItem poiItem) {
        if (map == null) {
            return;
        }
        List<LatLng> points = new ArrayList<>();
        if (getFromLatLng() != null) {
            points.add(getFromLatLng());
        }
        if (poiItem != null && poiItem.getLatLng() != null) {
            points.add(poiItem.getLatLng());
        }
        if (points.isEmpty()) {
            return;
        }
        if (points.size() == 1) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(points.get(0), 17.0f));
            return;
        }
        Rect padding = getPadding();
        map.moveCamera(padding != null
                ? CameraUpdateFactory.newLatLngBounds(DeliveryMapUtils.getLatLngBounds(points), padding)
                : CameraUpdateFactory.newLatLngBounds(DeliveryMapUtils.getLatLngBounds(points), 0));
    }

    @Override
    public void showRoute() {
        removeMarker(startMarker);
        removeMarker(endMarker);
        removePolyline(routePolyline);
        startMarker = null;
        endMarker = null;
        routePolyline = null;
        super.showRoute();
    }

    @Override
    public void resetState() {
        backgroundTime = 0L;
    }
}
