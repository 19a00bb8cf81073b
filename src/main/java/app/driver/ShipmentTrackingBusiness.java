/*
 * Configures a shipment-tracking map presenter that shows a fixed, non-interactive styled map
 * centered on the origin point, leaving route drawing to the base presenter.
 */
package app.driver;

import android.app.Activity;
import android.graphics.Rect;

import com.ellenia.post.gapp.R;
import com.ellenia.post.map.CameraUpdateFactory;
import com.ellenia.post.map.DeliveryMapView;
import com.ellenia.post.map.UiSettings;
import com.ellenia.post.map.model.CustomMapStyleOptions;
import com.ellenia.post.mb.global_order.IOrderBusinessListener;
import com.ellenia.post.mb.global_order.model.PoiItem;
import com.ellenia.post.mb.global_order.option.MapOrderBusinessOption;

public class ShipmentTrackingBusiness extends BaseOrderMapPresenter {
    public ShipmentTrackingBusiness(Activity activity, DeliveryMapView mapView, MapOrderBusinessOption orderBusinessOption, int i, IOrderBusinessListener orderBusinessListener) {
        super(activity, mapView, orderBusinessOption, i, orderBusinessListener);
    }

    @Override
    public void onResume() {
        // Without a map, onResume does nothing; the padding, style and UI settings below all need
        // it.
        if (this.map == null) {
            return;
        }
        // Only the top and bottom insets are applied; left and right are forced to zero.
        Rect padding = getPadding();
        if (padding != null) {
            this.map.setPadding(0, padding.top, 0, padding.bottom);
        }
        this.map.setCustomMapStyleEnable(true);
        CustomMapStyleOptions customMapStyleOptions = new CustomMapStyleOptions();
        // String concatenation turns the int raw resource id into the String form the style option
        // takes.
        customMapStyleOptions.setCustomStyleId(R.raw.shipmenttrackingstyle + "");
        this.map.setCustomMapStyle(customMapStyleOptions);
        UiSettings uiSettings = this.map.getUiSettings();
        // Building display, every gesture and the zoom controls are turned off only when the UI
        // settings pass the validity check, leaving the map view-only.
        if (EmptyCheckUtils.isValid(uiSettings)) {
            this.map.setBuildingsEnabled(false);
            uiSettings.setAllGesturesEnabled(false);
            uiSettings.setZoomControlsEnabled(false);
        }
    }

    @Override
    public void showStartPoi(PoiItem startPoi) {
        if (this.map == null || getFromLatLng() == null) {
            return;
        }
        // Centers on getFromLatLng() at zoom 17; the early return above skips the move when either
        // the map or that point is null.
        this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(getFromLatLng(), 17.0f));
    }

    @Override
    public void showRoute() {
        super.showRoute();
    }

    @Override
    public void resetState() {
    }
}
