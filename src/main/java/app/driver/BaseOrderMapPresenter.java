/*
 * Base presenter for an order map view. It holds the activity, the map view and its map, the order
 * business option, and the callbacks and delegates, and it reads the option's order info and
 * overlay images without failing on null. The constructor caches the map from the view and sends
 * an order-detail page-view event at once, so the option passed in decides that event's order_type
 * and order_scene. The OrderProcessView setters replace the option, status, callback and delegates
 * later on. onResume runs the setupMap hook, the drawing methods are empty hooks for subclasses,
 * and onDestroy drops the listener, activity and map.
 */
package app.driver;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;

import com.ellenia.post.map.DeliveryMap;
import com.ellenia.post.map.DeliveryMapView;
import com.ellenia.post.map.common.model.LatLng;
import com.ellenia.post.map.model.BitmapDescriptor;
import com.ellenia.post.map.model.Marker;
import com.ellenia.post.map.model.Polygon;
import com.ellenia.post.map.model.Polyline;
import com.ellenia.post.mb.global_order.IDriverProcessViewDelegate;
import com.ellenia.post.mb.global_order.IOrderBusinessListener;
import com.ellenia.post.mb.global_order.IUserProcessViewDelegate;
import com.ellenia.post.mb.global_order.model.PoiItem;
import com.ellenia.post.mb.global_order.option.MapOptions;
import com.ellenia.post.mb.global_order.option.MapOrderBusinessOption;

import java.util.HashMap;
import java.util.List;

public abstract class BaseOrderMapPresenter implements OrderProcessView {

    /*
        上下文
     */
    protected Activity activity;

    /*
        地图
     */
    protected DeliveryMapView mapView;
    /**
     * Stays null when the constructor gets a null view, and becomes null again after onDestroy, so
     * subclasses must check it before drawing.
     */
    protected DeliveryMap map;

    /*
        配置
     */
    protected MapOrderBusinessOption businessOption;

    /*
        回调
     */
    protected ViewCallback callback;
    protected IOrderBusinessListener businessListener;
    protected IUserProcessViewDelegate userDelegate;
    protected IDriverProcessViewDelegate driverDelegate;

    //业务状态
    protected int businessType;

    /**
     * Written only by setVisible, which stores the visibility flag under this name.
     */
    protected boolean followEnabled;

    /**
     * reportOrderDetailSensors runs here, before any subclass constructor body, so it can see only
     * the fields set above. The map is read from the view once and is not refreshed if the view's
     * map changes later.
     */
    protected BaseOrderMapPresenter(Activity activity, DeliveryMapView mapView, MapOrderBusinessOption businessOption, int businessType, IOrderBusinessListener businessListener) {
        this.activity = activity;
        this.businessOption = businessOption;
        this.businessListener = businessListener;
        this.businessType = businessType;
        this.mapView = mapView;
        if (mapView != null) {
            this.map = mapView.getMap();
        }
        //上报关键页面事件埋点
        reportOrderDetailSensors();
    }

    /*
        订单创建时间
     */
    protected long getOrderCreateTime(){
        // Every order-info reader below follows this guard: a missing option or order info gives
        // 0, false or null, except getFrameCityId, which gives an empty string.
        if (businessOption != null && businessOption.getOrderInfo() != null){
            return businessOption.getOrderInfo().getOrderCreateTime();
        }
        return 0;
    }

    protected long getImmediateOrderTimeSecond(){
        if (businessOption != null && businessOption.getOrderInfo() != null){
            return businessOption.getOrderInfo().getImmediateOrderTimeSecond();
        }
        return 0;
    }

    protected long getOrderTime(){
        if (businessOption != null && businessOption.getOrderInfo() != null){
            return businessOption.getOrderInfo().getOrderTime();
        }
        return 0;
    }

    protected boolean isRideEtaShow() {
        if (businessOption != null && businessOption.getOrderInfo() != null) {
            return businessOption.getOrderInfo().isRideEtaShow();
        }
        return false;
    }

    protected boolean isRideEdaShow() {
        if (businessOption != null && businessOption.getOrderInfo() != null) {
            return businessOption.getOrderInfo().isRideEdaShow();
        }
        return false;
    }

    protected String getOrderId() {
        if (businessOption != null && businessOption.getOrderInfo() != null) {
            return businessOption.getOrderInfo().getOrderId();
        }
        return null;
    }

    protected String getOrderUuid() {
        if (businessOption != null && businessOption.getOrderInfo() != null) {
            return businessOption.getOrderInfo().getOrderUuid();
        }
        return null;
    }

    protected int getOrderStatusBeforeLoad(){
        if (businessOption != null && businessOption.getOrderInfo() != null) {
            return businessOption.getOrderInfo().getOrderStatusBeforeLoad();
        }
        return 0;
    }

    protected PoiItem getFromPoiItem() {
        if (businessOption != null && businessOption.getOrderInfo() != null) {
            return businessOption.getOrderInfo().getFromPoiItem();
        }

        return null;
    }

    protected List<PoiItem> getToPoiItemList() {
        if (businessOption != null && businessOption.getOrderInfo() != null) {
            return businessOption.getOrderInfo().getToPoiItemList();
        }
        return null;
    }

    protected BitmapDescriptor getCarImage() {
        if (businessOption != null && businessOption.getOrderOverlayOptions() != null) {
            if (businessOption.getOrderOverlayOptions().getCarImage() != null) {
                return businessOption.getOrderOverlayOptions().getCarImage();
            }
        }
        // Reached when the option, its overlay options or the car image is null; the miss is
        // reported before null is returned.
        MapUtils.reportNullImage("getCarMarkerRes is null");
        return null;
    }

    protected BitmapDescriptor getStartMarkerImage() {
        if (businessOption != null && businessOption.getOrderOverlayOptions() != null) {
            if (businessOption.getOrderOverlayOptions().getStartMarkerImage() != null) {
                return businessOption.getOrderOverlayOptions().getStartMarkerImage();
            }
        }
        MapUtils.reportNullImage("getFromMarkerRes is null");
        return null;
    }

    /**
     * The index is clamped to the list, e.g. with 3 images, index -1 gives image 0, index 5 gives
     * image 2 and index 1 gives image 1.
     */
    protected BitmapDescriptor getEndMarkerImage(int index) {
        if (businessOption != null && businessOption.getOrderOverlayOptions() != null) {

            // A null or empty image list is reported and returns null before any indexing, so the
            // clamping below always has at least one element.
            if (CollectionUtils.isEmpty(businessOption.getOrderOverlayOptions().getEndMarkerImages())) {
                MapUtils.reportNullImage("getToMarkerRes is null");
                return null;
            }

            List<BitmapDescriptor> icons = businessOption.getOrderOverlayOptions().getEndMarkerImages();

            if (index < 0) {
                return icons.get(0);
            } else if (index > icons.size() - 1) {
                return icons.get(icons.size() - 1);
            } else {
                return icons.get(index);
            }
        }
        MapUtils.reportNullImage("getToMarkerRes is null");
        return null;
    }

    /**
     * Scans the destinations from last to first and returns the first one that has a coordinate,
     * e.g. [A, B, C] where C has no LatLng returns B. An empty list, or one where no entry has a
     * coordinate, falls back to the origin POI.
     */
    protected PoiItem getLastToPoi() {
        List<PoiItem> toPoiList = getToPoiItemList();
        if (CollectionUtils.isEmpty(toPoiList)) {
            return getFromPoiItem();
        } else {
            for (int i = toPoiList.size() - 1; i >= 0; i--) {
                PoiItem item = toPoiList.get(i);
                if (item == null || item.getLatLng() == null) {
                    continue;
                }
                return item;
            }
            return getFromPoiItem();
        }
    }

    /**
     * Gives null when there is no origin POI; otherwise it gives that POI's LatLng, which may
     * itself be null.
     */
    protected LatLng getFromLatLng() {
        PoiItem item = getFromPoiItem();
        if (item == null) {
            return null;
        }
        return item.getLatLng();
    }

    protected String getDriverFid() {
        if (businessOption != null && businessOption.getOrderInfo() != null) {
            return businessOption.getOrderInfo().getDriverFid();
        } else {
            return null;
        }
    }

    protected String getFrameCityId() {
        if (businessOption != null && businessOption.getOrderInfo() != null) {
            return businessOption.getOrderInfo().getFrameCityId();
        }
        return "";
    }

    /**
     * Null entries are skipped by removePolygon; the list itself is left as it is, so callers that
     * keep it must clear it themselves.
     */
    protected void removePolygons(List<Polygon> polygonList) {
        if (CollectionUtils.isEmpty(polygonList)) {
            return;
        }
        for (Polygon polygon : polygonList) {
            removePolygon(polygon);
        }
    }

    protected void removePolygon(Polygon polygon) {
        if (polygon != null) {
            polygon.remove();
        }
    }

    protected void removePolylines(List<Polyline> polylineList) {
        if (CollectionUtils.isEmpty(polylineList)) {
            return;
        }
        for (Polyline polyline : polylineList) {
            removePolyline(polyline);
        }
    }

    protected void removePolyline(Polyline polyline) {
        if (polyline != null) {
            polyline.remove();
        }
    }

    protected void removeMarkers(List<Marker> markerList) {
        if (CollectionUtils.isEmpty(markerList)) {
            return;
        }
        for (Marker marker : markerList) {
            removeMarker(marker);
        }
    }

    protected void removeMarker(Marker marker) {
        if (marker != null) {
            // The info window is hidden before the marker is removed.
            marker.hideInfoWindow();
            marker.remove();
        }
    }

    /*
     * 获取地图 Padding
     * */
    protected Rect getPadding() {
        // Padding set in the map options wins. Otherwise app source 9 gets equal padding of a
        // sixth of the screen width, and every other source gets the half-screen layout.
        if (businessOption == null) {
            return null;
        }
        MapOptions mapOptions = businessOption.getMapOptions();
        if (mapOptions != null && mapOptions.getPadding() != null) {
            return mapOptions.getPadding();//设置优先
        } else {
            if (businessOption.getAppSource() == 9) {
                return createRidePadding();
            } else {
                return createHalfScreenPadding();
            }
        }
    }

    private Rect createRidePadding() {
        // Without a valid activity the padding is zero on all sides.
        if (!CheckUtils.isActivityValid(activity)) {
            return new Rect(0, 0, 0, 0);
        }
        // For example, a screen 1080 px wide gives 180 px on each side.
        int padding = DisplayUtils.getScreenWidth() / 6;
        return new Rect(padding, padding, padding, padding);
    }

    private Rect createHalfScreenPadding() {
        int mapWidth = DisplayUtils.getScreenWidth();
        int mapHeight = DisplayUtils.getScreenHeight();
        // For example, a 1080 by 2340 screen gives 108 px left and right, 156 px top and 195 px
        // bottom.
        int left = mapWidth / 10;
        int top = mapHeight / 15;
        int right = mapWidth / 10;
        int bottom = mapHeight / 12;
        return new Rect(left, top, right, bottom);
    }

    @Override
    public void setBusinessOption(MapOrderBusinessOption option) {
        // A null option is ignored, so the previous option stays in use.
        if (option == null) {
            return;
        }
        this.businessOption = option;
    }

    @Override
    public void setStatus(int status) {
        this.businessType = status;
    }

    @Override
    public void setCallback(ViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setUserDelegate(IUserProcessViewDelegate userDelegate) {
        this.userDelegate = userDelegate;
    }

    @Override
    public void setDriverDelegate(IDriverProcessViewDelegate driverDelegate) {
        this.driverDelegate = driverDelegate;
    }

    @Override
    public void setVisible(boolean visible) {
        this.followEnabled = visible;
    }

    /**
     * Sets the map up for drawing when the map is shown; the hook for subclasses.
     */
    @Override
    public void onResume() {
        setupMap();
    }

    /**
     * Empty hook that onResume calls every time; subclasses prepare the map here.
     */
    protected void setupMap() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void showRoute() {

    }

    @Override
    public void showEndPoi(PoiItem newPoi) {

    }

    @Override
    public void showRouteOverview() {

    }

    @Override
    public void clearRoute() {

    }

    @Override
    public void onDestroy() {
        // Only these three references are cleared; mapView, the option, the callback and the
        // delegates are kept.
        businessListener = null;
        activity = null;
        map = null;
    }

    /*
     * mapSdk 曝光打点
     * */
    protected void reportOrderDetailSensors() {
        HashMap<String, Object> cus = new HashMap<>();
        cus.put("order_detail_pv", "order_detail_pv");
        if (businessOption != null && businessOption.getOrderInfo() != null) {
            // TextUtils.equals accepts null, so a missing bizLine is reported as common_order;
            // without order info no order_type is sent at all.
            if (TextUtils.equals(businessOption.getOrderInfo().getBizLine(), "RIDE")) {
                cus.put("order_type", "ride_order");
            } else {
                cus.put("order_type", "common_order");
            }
        }
        // order_scene is added only for app source 9: driver source 1 gives order_detail, 0 gives
        // order_navi, and any other value adds no scene.
        if (businessOption != null && businessOption.getAppSource() == 9) {
            if (businessOption.getDriverSource() == 1) {
                cus.put("order_scene", "order_detail");
            } else if (businessOption.getDriverSource() == 0) {
                cus.put("order_scene", "order_navi");
            }
        }
        AnalyticsManager.getInstance().reportSensorsData("map_sdk", cus);
    }

    /**
     * Stored by setCallback; this class never calls it itself.
     */
    public interface ViewCallback {
        void onRefresh();
    }
}
