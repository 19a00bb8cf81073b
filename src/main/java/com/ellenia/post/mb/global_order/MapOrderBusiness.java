package com.ellenia.post.mb.global_order;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ellenia.post.gapp.R;
import com.ellenia.post.gapp.widget.TouchableWrapper;
import com.ellenia.post.map.DeliveryMapView;
import com.ellenia.post.map.common.model.MapType;
import com.ellenia.post.mb.global_order.model.PoiItem;
import com.ellenia.post.mb.global_order.option.MapOrderBusinessOption;

import app.driver.OrderMapPresenter;

/**
 * The order map: a DeliveryMapView in a touch wrapper in the host's container, driven by an
 * OrderMapPresenter that picks the drawing strategy for the order's source, status and business line.
 */
public class MapOrderBusiness implements IMapOrderBusiness {

    private final Activity activity;
    private MapOrderBusinessOption option;
    private IOrderBusinessListener listener;
    private IDriverProcessViewDelegate driverDelegate;
    private DeliveryMapView mapView;
    private OrderMapPresenter presenter;

    public MapOrderBusiness(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void init(MapOrderBusinessOption option, IOrderBusinessListener listener, IDriverProcessViewDelegate delegate) {
        this.option = option;
        this.listener = listener;
        this.driverDelegate = delegate;
    }

    @Override
    public void onCreate(ViewGroup container, MapType mapType, Bundle savedInstanceState) {
        if (activity == null || container == null) {
            return;
        }
        mapView = new DeliveryMapView(activity);
        // The drawing strategies look the map's touch wrapper up by id and add their reset button to its parent.
        TouchableWrapper touchWrapper = new TouchableWrapper(activity);
        touchWrapper.setId(R.id.touch_wrapper);
        touchWrapper.addView(mapView);
        RelativeLayout mapFrame = new RelativeLayout(activity);
        mapFrame.addView(touchWrapper, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(mapFrame, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        MapType type = mapType != null ? mapType : (option != null ? option.getMapType() : MapType.MAP_TYPE_GG);
        mapView.onCreate(savedInstanceState, type);
        presenter = new OrderMapPresenter(activity, mapView, option);
        presenter.setOrderBusinessListener(listener);
        presenter.setDriverDelegate(driverDelegate);
    }

    @Override
    public void onStart() {
        if (mapView != null) {
            mapView.onStart();
        }
    }

    @Override
    public void onResume() {
        if (mapView != null) {
            mapView.onResume();
        }
        if (presenter != null) {
            presenter.markStartTime();
        }
    }

    @Override
    public void onPause() {
        if (presenter != null) {
            presenter.suspend();
        }
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onStop() {
        if (mapView != null) {
            mapView.onStop();
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public MapOrderBusinessOption getBusinessOption() {
        return option;
    }

    @Override
    public void updateBusinessOption(MapOrderBusinessOption option) {
        if (option == null) {
            return;
        }
        this.option = option;
        if (presenter != null) {
            presenter.updateOption(option);
        }
    }

    @Override
    public void setOrderStatus(int status, PoiItem poiItem) {
        if (presenter != null) {
            presenter.onOrderStatusChanged(status, poiItem);
        }
    }

    /**
     * The driver strategy reloads the restricted roads when its route is cleared.
     */
    @Override
    public void refreshRestrictRegionData() {
        if (presenter != null) {
            presenter.stopRoute();
        }
    }

    @Override
    public void onTrafficControlDialogDismiss() {
        if (presenter != null) {
            presenter.resumeView();
        }
    }
}
