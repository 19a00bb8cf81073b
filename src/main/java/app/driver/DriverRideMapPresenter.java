package app.driver;

import android.app.Activity;
import android.graphics.Rect;

import com.ellenia.post.map.CameraUpdateFactory;
import com.ellenia.post.map.DeliveryMapView;
import com.ellenia.post.map.common.model.LatLng;
import com.ellenia.post.map.common.util.DeliveryMapUtils;
import com.ellenia.post.map.model.Marker;
import com.ellenia.post.map.model.MarkerOptions;
import com.ellenia.post.mb.global_order.IOrderBusinessListener;
import com.ellenia.post.mb.global_order.model.PoiItem;
import com.ellenia.post.mb.global_order.option.MapOrderBusinessOption;

import java.util.ArrayList;
import java.util.List;

/**
 * The driver's map of a ride order (OrderMapPresenter's strategy for the RIDE biz line): the
 * pick-up point and the stop the driver heads for, with the camera fitted to both. It keeps the
 * time the app went to the background or came back (0 when reset), as the user strategies do.
 */
public class DriverRideMapPresenter extends BaseOrderMapPresenter {

    private Marker startMarker;
    private Marker endMarker;
    private long backgroundTime;

    public DriverRideMapPresenter(Activity activity, DeliveryMapView mapView, MapOrderBusinessOption businessOption, int status, IOrderBusinessListener businessListener) {
        super(activity, mapView, businessOption, status, businessListener);
    }

    public void setBackgroundTime(long backgroundTime) {
        this.backgroundTime = backgroundTime;
    }

    /**
     * Draws the pick-up point and the given stop, then fits the camera to them.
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
        startMarker = null;
        endMarker = null;
        super.showRoute();
    }

    @Override
    public void resetState() {
        backgroundTime = 0L;
    }
}
