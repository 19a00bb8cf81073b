/*
 * Draws a driver's route on a delivery map and keeps a distance bubble beside one of its markers.
 * A one-shot location fix (startLocating, then onLocationChanged) sets the driver position.
 * refreshRouteState then rebuilds the start, driver and destination markers and calls drawRoute,
 * whose asynchronous response draws the polyline and fills the bubble through showDistance. The
 * bubble is the info window of whichever marker infoMarker holds, and updateBubblePosition
 * animates its anchor to the side of the screen the marker is on. setupMap adds a reset button and
 * touch handling that pad the map around the driver process view. showRoute tears all of this down
 * before handing over to the base class.
 */
package app.driver;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ellenia.post.gapp.R;
import com.ellenia.post.gapp.widget.TouchableWrapper;
import com.ellenia.post.location.DeliveryLocation;
import com.ellenia.post.location.DeliveryLocationClient;
import com.ellenia.post.location.DeliveryLocationClientOption;
import com.ellenia.post.location.interfaces.IDeliveryLocationListener;
import com.ellenia.post.map.CameraUpdateFactory;
import com.ellenia.post.map.DeliveryMap;
import com.ellenia.post.map.DeliveryMapView;
import com.ellenia.post.map.UiSettings;
import com.ellenia.post.map.common.model.CoordinateType;
import com.ellenia.post.map.common.model.JsonResult;
import com.ellenia.post.map.common.model.LatLng;
import com.ellenia.post.map.common.model.LatLngBounds;
import com.ellenia.post.map.common.util.DeliveryMapUtils;
import com.ellenia.post.map.model.BitmapDescriptor;
import com.ellenia.post.map.model.CameraPosition;
import com.ellenia.post.map.model.CustomMapStyleOptions;
import com.ellenia.post.map.model.Marker;
import com.ellenia.post.map.model.MarkerOptions;
import com.ellenia.post.map.model.Polygon;
import com.ellenia.post.map.model.Polyline;
import com.ellenia.post.map.model.PolylineOptions;
import com.ellenia.post.mb.global_order.IDriverProcessViewDelegate;
import com.ellenia.post.mb.global_order.IOrderBusinessListener;
import com.ellenia.post.mb.global_order.model.MarkerBubblePosition;
import com.ellenia.post.mb.global_order.model.PoiItem;
import com.ellenia.post.mb.global_order.model.response.DriverDirectionResponse;
import com.ellenia.post.mb.global_order.option.MapOrderBusinessOption;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 订单路线地图管理类
 */
public class DriverRouteMapPresenter extends BaseOrderMapPresenter implements IDeliveryLocationListener, DeliveryMap.OnMapClickListener,
        DeliveryMap.OnMarkerClickListener, DeliveryMap.OnPolylineClickListener, DeliveryMap.OnPolygonClickListener, TrafficControlOverlay.OverlayListener {

    /**
     * Log tag passed to LogManager when a location fix is rejected or the map is missing.
     */
    private static final String TAG = "";

    //司机位置
    private PoiItem driverPoi;

    //起点位置
    private PoiItem startPoi;

    //终点位置
    private PoiItem endPoi;

    //司机覆盖物
    private Marker driverMarker;

    //起点覆盖物
    private Marker startMarker;

    //终点覆盖物的数组
    private CopyOnWriteArrayList<Marker> routeMarkers;

    //路线覆盖物
    private Polyline routePolyline;

    //定位服务
    private DeliveryLocationClient locationClient;

    //按钮及地图的边距
    private int bottomMargin = 24;
    /**
     * Top and bottom margins are in dp and are converted with DensityUtils.dpToPx wherever they
     * are used. refreshRouteState sets them to 16/16 for driver source 1 and to 24/50 otherwise.
     * rightMargin is also used as the map's left padding.
     */
    private int topMargin = 50;
    private int rightMargin = 8;

    //气泡的位置
    private MarkerBubblePosition bubblePosition;

    private final int topPadding = 9;
    private final int bottomPadding = 8;
    private final int rightPadding = 7;
    private final int leftPadding = 6;

    //定位失败时是否上报
    private boolean locationEnabled = true;

    /**
     * Order progress index copied from the order info. When it is 0, the start marker hosts the
     * bubble. Otherwise index inNode - 1 in the destination list gets the bubble and the highest
     * destination z-index in drawMarkers.
     */
    private int inNode;
    //显示气泡的marker
    private Marker infoMarker;
    //气泡View
    private View distancePopView;
    //限行区域覆盖物
    private TrafficControlOverlay bubblePresenter;
    /**
     * Bubble size in pixels, used as the divisor that turns the pop view's pixel size into
     * info-window anchor fractions. setupMap replaces these with 1.2 times the car bitmap's width
     * and the bitmap's height; for example, a 50 px wide car gives a bubble width of 60.
     */
    private float bubbleWidth = 140;
    private float bubbleHeight = 117;

    //重置地图状态的按钮
    private ImageView resetButton;
    //拦截控件
    private TouchableWrapper touchWrapper;

    //气泡移动动画
    private ValueAnimator moveAnimator;

    /**
     * Fallback of 600 seconds (ten minutes), used when the order supplies no positive
     * immediate-order time.
     */
    private final long defaultDurationSeconds = 10 * 60;

    private final int minRefreshSeconds = 3;

    private final int routeLineWidthBase = 4;

    /**
     * Route line width used when the overlay options give 0.
     */
    private final int defaultLineWidth = 15;

    /**
     * Colour resource resolved through ContextCompat when the overlay options give a colour of 0.
     */
    private final int defaultLineColorRes = R.color.color_00E5FF;

    /**
     * The overlay gets the base class's map and this presenter as its listener, so its onMarkers,
     * onPolylines and onPolygons callbacks come back here to remove overlays from the map.
     */
    public DriverRouteMapPresenter(Activity activity, DeliveryMapView mapView, MapOrderBusinessOption businessOption, int driverSource, IOrderBusinessListener businessListener) {
        super(activity, mapView, businessOption, driverSource, businessListener);
        routeMarkers = new CopyOnWriteArrayList<>();
        bubblePosition = new MarkerBubblePosition();
        bubblePresenter = new TrafficControlOverlay(activity, map, businessOption, this);
    }

    /**
     * Returns the order's immediate time when it is positive, otherwise the 600 s default; for
     * example, 0 or -5 both give 600. refreshRouteState compares this against the time left before
     * the order to decide whether the order counts as delayed.
     */
    private long refreshDurationSeconds() {
        long d = getImmediateOrderTimeSecond();
        return d > 0 ? d : defaultDurationSeconds;
    }

    /**
     * Refreshes inNode and the restricted-region hint from the new option. A null option, or one
     * without order info, leaves the previous inNode in place.
     */
    @Override
    public void setBusinessOption(MapOrderBusinessOption businessOption) {
        super.setBusinessOption(businessOption);

        if (businessOption != null && businessOption.getOrderInfo() != null) {
            inNode = businessOption.getOrderInfo().getInNode();
        }
        if (bubblePresenter != null && businessOption != null && businessOption.getRestrictRegionHintResultBean() != null) {
            bubblePresenter.setHint(businessOption.getRestrictRegionHintResultBean());
        }
    }

    /**
     * Passes the delegate on to the overlay as well, so both read the same driver process view.
     */
    @Override
    public void setDriverDelegate(IDriverProcessViewDelegate driverDelegate) {
        super.setDriverDelegate(driverDelegate);
        if (bubblePresenter != null) {
            bubblePresenter.setViewDelegate(driverDelegate);
        }
    }

    /**
     * Overlay listener callbacks. The overlay decides what to drop, and removal goes through the
     * base class helpers.
     */
    @Override
    public void onMarkers(List<Marker> markers) {
        removeMarkers(markers);
    }

    @Override
    public void onPolylines(List<Polyline> polylines) {
        removePolylines(polylines);
    }

    @Override
    public void onPolygons(List<Polygon> polygons) {
        removePolygons(polygons);
    }

    /**
     * Posts sendBubbleVisibility(true) 200 ms later on the reset button's queue, which re-pads the
     * map and fits the camera to the end point. Nothing is scheduled before setupMap has created
     * the button, or after showRoute has nulled it.
     */
    private void scheduleBubbleReset() {
        if (resetButton != null) {
            resetButton.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendBubbleVisibility(true);
                }
            }, 200);
        }
    }

    /**
     * Shown only for business types 1 and 7, or for driver source 0. Every click handler calls
     * this, so a tap on the map or an overlay reopens a bubble that the map closed.
     */
    private void showDriverInfoWindow() {
        if (infoMarker != null && (businessType == 1 || businessType == 7 || (businessOption != null && businessOption.getDriverSource() == 0))) {
            infoMarker.showInfoWindow();
        }
    }

    //根据司机流程视图调整按钮和地图的边距，需要时显示到终点的范围
    private void sendBubbleVisibility(boolean focusEnd) {
        // Places the reset button above the driver view and pads the map to the free area between
        // the view's top and bottom. Example at density 2: a view bottom of 600 px with a 24 dp
        // margin gives a bottom of 600 + 48 = 648 px for both the button margin and the map
        // padding.
        if (resetButton != null && driverDelegate != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) resetButton.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.setMargins(0, 0, DensityUtils.dpToPx(rightMargin), driverDelegate.getViewBottom() + DensityUtils.dpToPx(bottomMargin));
                resetButton.setLayoutParams(layoutParams);
                if (map != null) {
                    map.setPadding(DensityUtils.dpToPx(rightMargin), driverDelegate.getViewTop() + DensityUtils.dpToPx(topMargin),
                            DensityUtils.dpToPx(rightMargin), driverDelegate.getViewBottom() + DensityUtils.dpToPx(bottomMargin));
                }
                // With focusEnd set, the camera is re-fitted to start, route and end inside the
                // padding that was just applied.
                if (focusEnd) {
                    showStartPoi(endPoi);
                }
            }
        }
    }

    /**
     * Applies the padding first so that the bounds fit inside the visible area. That is why
     * newLatLngBounds gets 0 extra padding here.
     */
    private void moveCameraToBounds(LatLngBounds bounds) {
        sendBubbleVisibility(false);
        if (map != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0));
        }
    }

    /**
     * Sends an analytics event for a failed fix unless locationEnabled is false. A null location
     * still reports the failure type. businessOption must be set, because its app source is read
     * unconditionally when the event is sent.
     */
    private void reportLocationFailure(DeliveryLocation location, int locType) {
        if (!locationEnabled) {
            //如果禁止获取的定位，那么失败时不用上报
            return;
        }
        Map<String, Object> extra = new HashMap<>(8);
        if (location != null) {
            extra.put("error_code", location.getErrorCode());
            extra.put("satellites", location.getSatellites());
            extra.put("user_indoor_state", location.getUserIndoorState());
            extra.put("indoor_location_source", location.getIndoorLocationSource());
            extra.put("location_source", location.getLocSource());
            extra.put("location_source_version", location.getLocSourceVersion());
            extra.put("latitude", location.getLatitude());
            extra.put("longitude", location.getLongitude());
        }
        extra.put("type", locType);

        String oid = getOrderUuid();
        if (!TextUtils.isEmpty(oid)) {
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] decoded = new Object[1];
            // The key under which the order id is stored is built at run time by decodeString,
            // with arguments computed from framework calls, and the key is interned before use.
            // Any failure inside decodeString propagates out of this method unchecked.
            decodeString((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
                    (char) (9046 - View.resolveSizeAndState(0, 0, 0)),
                    TextUtils.lastIndexOf("", '0', 0, 0) + 11, decoded);
            extra.put(((String) decoded[0]).intern(), oid);
        }

        // The fid from BaseDelegateManager is added only when it is non-empty.
        if (!TextUtils.isEmpty(BaseDelegateManager.getInstance().getFid())) {
            extra.put("", BaseDelegateManager.getInstance().getFid());
        }

        AnalyticsManager.getInstance().sendSensorsData("b_order", String.valueOf(businessOption.getAppSource()), "order_location_failed", extra);
    }

    /**
     * Handles the single fix requested by startLocating. The client is stopped, unregistered and
     * destroyed first, so no further callbacks arrive for this request.
     */
    @Override
    public void onLocationChanged(DeliveryLocation deliveryLocation) {
        locationClient.stopLocation();
        locationClient.unRegisterLocationListener(this);
        locationClient.destroy();

        // A null fix, or one whose latitude and longitude are both within 1e-6 degrees of zero,
        // counts as no fix. It is reported as failure type 4 and the route is left unchanged.
        if (deliveryLocation == null || (Math.abs(deliveryLocation.getLatitude()) < 1e-6 && Math.abs(deliveryLocation.getLongitude()) < 1e-6)) {
            reportLocationFailure(deliveryLocation, 4);
            LogManager.getInstance().logOfflineInfo(TAG,
                    "onLocationChanged location is invalid " + deliveryLocation);
            return;
        }

        // These checks only log and the method goes on. refreshRouteState repeats the activity and
        // map checks before it draws anything.
        if (activity == null || activity.isFinishing() || mapView == null) {
            LogManager.getInstance().logOfflineInfo(TAG, "onLocationChanged activity or mDeliveryMap is null");
        } else if (map == null) {
            LogManager.getInstance().logOfflineInfo(TAG, "onLocationChanged activity or mDeliveryMap is null");
        }
        LatLng latLng = new LatLng(deliveryLocation.getLatitude(), deliveryLocation.getLongitude());


        //更新司机位置
        driverPoi = new PoiItem().poiId(deliveryLocation.getPoiId()).title(deliveryLocation.getAddress()).latLng(latLng);

        refreshRouteState();
    }

    /**
     * Tables read by decodeString and decodeMethodName. encodedChars is indexed from the offset
     * argument, and decodeKey is passed to the mixing step for each character.
     */
    private static final byte[] METHOD_NAME_DATA = {};
    private static final int METHOD_NAME_SEED = 229;
    private static char[] encodedChars = {};
    private static long decodeKey = -5998915279253668941L;

    /**
     * A map tap only reopens the bubble where one applies.
     */
    @Override
    public void onMapClick(LatLng point) {
        showDriverInfoWindow();
    }

    /**
     * Always returns true. The overlay lookup may yield nothing for markers it does not own, and
     * that result is passed to onItemClick as it is.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        showDriverInfoWindow();
        if (marker != null && bubblePresenter != null) {
            bubblePresenter.onItemClick(bubblePresenter.getItemByMarker(marker));
        }
        return true;
    }

    /**
     * Same flow as a marker click, using the overlay's polygon lookup.
     */
    @Override
    public void onPolygonClick(Polygon Polygon) {
        showDriverInfoWindow();
        if (Polygon != null && bubblePresenter != null) {
            bubblePresenter.onItemClick(bubblePresenter.getItemByPolygon(Polygon));
        }
    }

    /**
     * Same flow as a marker click, using the overlay's polyline lookup.
     */
    @Override
    public void onPolylineClick(Polyline polyline) {
        showDriverInfoWindow();
        if (polyline != null && bubblePresenter != null) {
            bubblePresenter.onItemClick(bubblePresenter.getItemByPolyline(polyline));
        }
    }

    /**
     * Adds the start marker at the order's from position with z-index 9, above the destinations
     * (6–8) and the car (4). The title is empty for driver source 1 or when there is no from POI.
     * The previous startMarker is not removed here, so callers remove it first. businessOption
     * must be non-null.
     */
    private void setPaddingAndBubble(boolean hasBubble) {
        LatLng startLatLng = getFromLatLng();
        if (startLatLng == null || activity == null || map == null) {
            return;
        }

        boolean hasPoi = businessOption.getDriverSource() != 1 && getFromPoiItem() != null;
        MarkerOptions startOptions = new MarkerOptions().position(startLatLng).title((!hasPoi ? "" : getFromPoiItem().getTitle()))
                .icon(getStartMarkerImage()).infoWindowAnchor(0.5f, 0.5f).zIndex(9f);
        startMarker = map.addMarker(startOptions);
        // The start marker hosts the bubble only when it was asked for and the order has not yet
        // reached any destination (inNode 0).
        if (hasBubble && inNode == 0) {
            infoMarker = startMarker;
        }
    }

    /**
     * Prepares the map once it exists and following is enabled. It registers this presenter's
     * click listeners, applies the custom style, enables gestures, forwards camera moves to the
     * overlay, sizes the bubble from the car image, wires the touch wrapper and creates the reset
     * button if there is none.
     */
    @Override
    public void setupMap() {
        if (map == null || !followEnabled) {
            return;
        }


        if (businessOption != null) {
            if (businessOption.getOrderInfo() != null) {
                inNode = businessOption.getOrderInfo().getInNode();
            }
        }
        map.addOnMapClickListener(this);
        map.addOnMarkerClickListener(this);
        map.addOnPolylineClickListener(this);
        map.addOnPolygonClickListener(this);
        //设置自定义地图样式
        map.setCustomMapStyleEnable(true);
        CustomMapStyleOptions styleOptions = new CustomMapStyleOptions();
        // The style id is the raw resource id written as a decimal string.
        styleOptions.setCustomStyleId("" + R.raw.shipmenttrackingstyle);
        map.setCustomMapStyle(styleOptions);

        UiSettings uiSetting = map.getUiSettings();
        if (StyleIdValidator.isNotEmpty(uiSetting)) {
            uiSetting.setAllGesturesEnabled(true);
            uiSetting.setZoomControlsEnabled(false);
        }

        // Both in-progress and finished camera moves are forwarded, so the overlay re-evaluates
        // its items throughout a pan or zoom.
        map.addOnCameraChangeListener(new DeliveryMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                if (bubblePresenter != null) {
                    bubblePresenter.onCameraChanged(cameraPosition);
                }
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                if (bubblePresenter != null) {
                    bubblePresenter.onCameraChanged(cameraPosition);
                }
            }
        });


        // Only a car image with a real resource id resizes the bubble. The temporary bitmap is
        // recycled except for image type 5.
        if (getCarImage() != null && getCarImage().getResourceId() != 0) {
            Bitmap bitmap = MapUtils.loadBitmap(activity, getCarImage());
            if (bitmap != null) {
                bubbleWidth = 1.2f * bitmap.getWidth();
                bubbleHeight = bitmap.getHeight();
                if (getCarImage().getType() != 5) {
                    bitmap.recycle();
                }
            }
        }
        touchWrapper = activity.findViewById(R.id.touch_wrapper);
        if (touchWrapper != null) {
            touchWrapper.setScrollFilterTime(0);
            touchWrapper.setTouchAdvantageInteraction(new TouchableWrapper.TouchInteractionAdapter() {
                @Override
                public void onTouchReleased() {
                    // After a drag ends, the bubble side is recomputed from the marker's new
                    // screen position.
                    if (businessOption != null && distancePopView != null) {
                        updateBubblePosition();
                    }
                }

                @Override
                public void onTouchStateChanged(int state, MotionEvent firstMotion, int touchResult) {
                    super.onTouchStateChanged(state, firstMotion, touchResult);
                    // On touch states 1 or 2, the first time the reset button is hidden, the map
                    // is re-padded without moving the camera and the button is shown. showStartPoi
                    // hides the button again.
                    if (state == 1 || state == 2) {
                        if (resetButton != null && resetButton.getVisibility() != View.VISIBLE) {
                            sendBubbleVisibility(false);
                            resetButton.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
        //添加底部按钮
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(40.0F), DensityUtils.dpToPx(40.0F));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The button is built only once per setupMap lifetime and is added to the touch wrapper's
        // parent. Without a wrapper it exists but is never attached. Its click is routed through
        // DelegatingClickListener with this presenter.
        if (resetButton == null) {
            resetButton = new ImageView(activity);
            resetButton.setLayoutParams(layoutParams);
            resetButton.setPadding(DensityUtils.dpToPx(10.0F), DensityUtils.dpToPx(10.0F), DensityUtils.dpToPx(10.0F), DensityUtils.dpToPx(10.0F));
            resetButton.setBackground(ActivityCompat.getDrawable(activity, R.drawable.mb_global_order_shape_reset_button_bg));
            resetButton.setImageResource(R.drawable.mb_global_order_user_reset_button);
            resetButton.setOnClickListener(new DelegatingClickListener(this));
            if (touchWrapper != null) {
                ((ViewGroup) touchWrapper.getParent()).addView(resetButton);
            }
        }
    }

    /**
     * Adds the car marker at the driver's fixed position with z-index 4, so the route markers draw
     * over it. The title is set unless the driver source is 1. businessOption must be non-null.
     */
    private void showDriverMarker() {
        if (activity == null) {
            return;
        }

        if (driverPoi == null || driverPoi.getLatLng() == null || map == null) {
            return;
        }

        MarkerOptions options = new MarkerOptions().position(driverPoi.getLatLng()).icon(getCarImage()).infoWindowAnchor(.5f, .5f).zIndex(4f);
        if(businessOption.getDriverSource() != 1){
            options.title(activity.getResources().getString(R.string.global_driver_navigation_driver_title));
        }
        driverMarker = map.addMarker(options);
    }

    /**
     * Fits the camera to startPoi, every point of the current route polyline and newPoi, with
     * padding of 12% of the map width; for example, a 1080 px wide map gets 129 px. Nothing
     * happens until startPoi has been set by resetState or refreshRouteState.
     */
    @Override
    public void showStartPoi(PoiItem newPoi) {
        if (mapView == null || map == null || startPoi == null || startPoi.getLatLng() == null) {
            return;
        }

        if (newPoi == null || newPoi.getLatLng() == null) {
            return;
        }

        if (resetButton != null) {
            resetButton.setVisibility(View.GONE);
        }
        List<LatLng> latLngs = new ArrayList<>();
        latLngs.add(startPoi.getLatLng());
        if (routePolyline != null && !CollectionUtils.isEmpty(routePolyline.getPoints())) {
            latLngs.addAll(routePolyline.getPoints());
        }
        latLngs.add(newPoi.getLatLng());

        LatLngBounds bounds = DeliveryMapUtils.getLatLngBounds(latLngs);
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, (int) (mapView.getWidth() * .12)));


        // The bubble is moved only when a distance view already exists, meaning a route response
        // has been shown.
        if (businessOption == null || distancePopView == null) {
            return;
        }

        updateBubblePosition();
    }

    /**
     * Stores the end point and requests a route. The polyline and distance arrive later in
     * drawRoute's callback, not before this method returns.
     */
    @Override
    public void showEndPoi(PoiItem endPoi) {
        this.endPoi = endPoi;
        drawRoute();
        if (businessOption != null && businessOption.getRestrictRegionHintResultBean() != null) {
            if (bubblePresenter != null) {
                bubblePresenter.setHint(businessOption.getRestrictRegionHintResultBean());
            }
        }
    }

    /**
     * After the base class clears the route, the overlay reloads its restricted-region items.
     */
    @Override
    public void clearRoute() {
        super.clearRoute();
        if (bubblePresenter != null) {
            bubblePresenter.reload();
        }
    }

    /**
     * Schedules the delayed re-pad and fit to the end point after the base overview.
     */
    @Override
    public void showRouteOverview() {
        super.showRouteOverview();
        scheduleBubbleReset();
    }

    /**
     * The move is posted 200 ms later through the reset button, so it is dropped when the button
     * does not exist. The delayed call pads the map before moving the camera.
     */
    @Override
    public void onFocusBounds(LatLngBounds bounds) {
        if (resetButton == null) {
            return;
        }
        resetButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                moveCameraToBounds(bounds);
            }
        }, 200);
    }

    /**
     * Full teardown before the base class takes over. Markers, the polyline and the overlay go
     * first. Setting bubblePresenter to null turns every later overlay call in this class into a
     * no-op, and nothing here creates a new one. Listeners are then removed and the map is
     * cleared.
     */
    @Override
    public void showRoute() {
        removeMarker(startMarker);
        removeMarker(driverMarker);
        removeMarker(infoMarker);
        removeMarkers(routeMarkers);
        removePolyline(routePolyline);

        if (bubblePresenter != null) {
            bubblePresenter.clearOverlays();
            bubblePresenter = null;
        }
        routeMarkers.clear();
        if (map != null) {
            map.removeOnMapClickListener(this);
            map.removeOnMarkerClickListener(this);
            map.removeOnPolylineClickListener(this);
            map.removeOnPolygonClickListener(this);
            map.clear();
        }


        // A running bubble animation is cancelled before the views it writes to are dropped.
        if (moveAnimator != null && moveAnimator.isRunning()) {
            moveAnimator.cancel();
        }
        // Nulling the button and wrapper stops the delayed callbacks from scheduling anything. A
        // later setupMap call would build a new button.
        distancePopView = null;
        infoMarker = null;
        touchWrapper = null;
        resetButton = null;

        super.showRoute();

        // Any pending fix request is stopped so onLocationChanged cannot redraw on the map after
        // the teardown.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.unRegisterLocationListener(this);
            locationClient.destroy();
        }
    }

    /**
     * Requests a single WGS84 fix. The client is created lazily, and the option and listener are
     * set again on each call.
     */
    private void startLocating() {
        if (locationClient == null) {
            locationClient = new DeliveryLocationClient(activity, 5);
        }
        DeliveryLocationClientOption locationClientOption = new DeliveryLocationClientOption();
        locationClientOption.setOnceLocation(true);
        locationClientOption.setCoordinateType(CoordinateType.WGS84);
        locationClient.setLocationClientOption(locationClientOption);
        locationClient.registerLocationListener(this);
        locationClient.startLocation();
    }

    /**
     * Frames the order's from point and first destination straight away, then asks for the
     * driver's position. When the fix arrives, onLocationChanged replaces startPoi with the
     * driver's position.
     */
    @Override
    public void resetState() {
        startPoi = getFromPoiItem();
        if (StyleIdValidator.hasItems(getToPoiItemList())) {
            showStartPoi(getToPoiItemList().get(0));
        }
        startLocating();
    }

    /**
     * Re-pads the map 200 ms after resuming, without moving the camera, in case the driver view's
     * size changed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (resetButton != null) {
            resetButton.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendBubbleVisibility(false);
                }
            }, 200);
        }
    }

    //重置按钮点击
    public static void refreshFromView(DriverRouteMapPresenter presenter, View view) {
        presenter.refreshFromViewPop(view);
    }

    /**
     * Re-fits the camera from the start to the end point, then notifies the base class's refresh
     * callback if one is set.
     */
    private void refreshFromViewPop(View view) {
        showStartPoi(endPoi);
        if (callback != null) {
            callback.onRefresh();
        }
    }

    //显示到终点的距离气泡
    private void showDistance(int distance) {
        if (distance < 0) {
            return;
        }
        // The pop view is inflated once and reused for later updates.
        if (distancePopView == null) {
            distancePopView = View.inflate(activity, R.layout.mb_global_order_distance_pop, null);
        }
        TextView distanceView = (TextView) distancePopView.findViewById(R.id.dis);
        TextView unitView = (TextView) distancePopView.findViewById(R.id.min_away);
        int value;
        int unitRes;
        if (distance < 500) {
            value = 10;
            int rounded = Math.round(distance / 10.0F) * 10;
            if (rounded != 0) {
                value = rounded;
            }
            unitRes = R.string.global_user_eda_m;
        } else {
            value = Math.round(distance / 1000.0F);
            unitRes = R.string.global_user_eda_km;
        }
        distanceView.setText(String.valueOf(value));
        unitView.setText(activity.getResources()
                .getString(R.string.global_user_eta_main_text, activity.getResources().getString(unitRes)));
        // The adapter returns the same pop view for any marker. If no marker holds the bubble yet,
        // only the text is updated.
        if (infoMarker != null) {
            infoMarker.setInfoWindowAdapter(marker -> getInfoWindow(marker));
            infoMarker.showInfoWindow();
        }
        updateBubblePosition();
    }

    /**
     * Ignores the marker and always returns the shared distance view, which may be null before
     * showDistance runs.
     */
    private View getInfoWindow(Marker marker) {
        return distancePopView;
    }

    //根据marker在屏幕中的位置移动气泡
    public void updateBubblePosition() {
        if (distancePopView == null || infoMarker == null || map == null || mapView == null) {
            return;
        }
        Point point = map.getProjection().toScreenLocation(infoMarker.getPosition());
        int top = driverDelegate != null ? driverDelegate.getViewTop() + DensityUtils.dpToPx(topMargin) : 0;
        int bottom = 0;
        if (driverDelegate != null) {
            bottom = driverDelegate.getViewBottom() + DensityUtils.dpToPx(bottomMargin);
        }
        MarkerBubblePosition target = new MarkerBubblePosition();
        float rightX = distancePopView.getWidth() / bubbleWidth / 2.0F;
        float leftX = -(distancePopView.getWidth() / bubbleWidth / 2.0F);
        float belowY = distancePopView.getHeight() / bubbleHeight;
        if (point.x < mapView.getWidth() / 2) {
            target.setX(rightX + 1.0F);
        } else {
            target.setX(leftX);
        }
        // bottom / 2 uses integer division on the pixel value before top is added.
        if (point.y < bottom / 2 + top) {
            target.setY(belowY + 1.0F);
        } else {
            target.setY(0.0F);
        }
        // When the chosen anchor equals the current one, no animation starts, so repeated calls
        // during a drag stay cheap.
        if (target.getX() == bubblePosition.getX() && target.getY() == bubblePosition.getY()) {
            return;
        }
        // Android's ValueAnimator.cancel also calls onAnimationEnd. A cancelled move therefore
        // records its own target as bubblePosition, and the new animation starts from that target.
        if (moveAnimator != null && moveAnimator.isRunning()) {
            moveAnimator.cancel();
        }
        // Animates from 0 to 100 over 500 ms. animateBubble turns that progress into an anchor
        // between bubblePosition and target.
        moveAnimator = ValueAnimator.ofFloat(0.0F, 100.0F);
        moveAnimator.setDuration(500L);
        moveAnimator.addUpdateListener(animation -> animateBubble(target, animation));
        moveAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                bubblePosition = target;
            }
        });
        moveAnimator.start();
    }

    /**
     * Linear interpolation on each axis from the recorded position to the target. Example: moving
     * x from -1 to 2 at progress 50 gives a delta of 1.5 and x = 0.5. An axis that does not change
     * keeps the target value.
     */
    private void animateBubble(MarkerBubblePosition target, ValueAnimator animator) {
        float progress = (Float) animator.getAnimatedValue();
        float x = target.getX();
        float y = target.getY();
        if (target.getX() != bubblePosition.getX()) {
            float delta = Math.abs(target.getX() - bubblePosition.getX()) * progress / 100.0F;
            x = target.getX() > bubblePosition.getX() ? delta + bubblePosition.getX() : bubblePosition.getX() - delta;
        }
        if (target.getY() != bubblePosition.getY()) {
            float delta = Math.abs(target.getY() - bubblePosition.getY()) * progress / 100.0F;
            if (target.getY() > bubblePosition.getY()) {
                y = delta + bubblePosition.getY();
            } else {
                y = bubblePosition.getY() - delta;
            }
        }
        if (infoMarker != null) {
            infoMarker.setInfoWindowAnchor(x, y);
        }
    }

    //如果最后一个包含终点，要显示气泡
    private void updateStartMarker(boolean isEnd) {
        if (endPoi == null || endPoi.getLatLng() == null) {
            return;
        }

        if (activity == null || map == null) {
            return;
        }

        BitmapDescriptor image = getStartMarkerImage();
        if (inNode != 0 || !isEnd) {
            image = getEndMarkerImage(0);
            if (StyleIdValidator.hasItems(businessOption.getOrderOverlayOptions().getEndMarkerImages()) && businessOption.getOrderOverlayOptions()
                    .getEndMarkerImages().size() == businessOption.getOrderInfo().getToPoiItemList().size()) {
                image = getEndMarkerImage(inNode - 1);
            }
        }

        MarkerOptions endOptions = new MarkerOptions().position(endPoi.getLatLng()).icon(image).infoWindowAnchor(.5f, .5f).zIndex(8f);
        Marker endMarker = map.addMarker(endOptions);
        // On the final leg this marker becomes the bubble host in place of any earlier one.
        if (isEnd) {
            infoMarker = endMarker;
        }
        routeMarkers.add(endMarker);
    }

    /**
     * Requests a route from start to end for the order and handles the response on callback.
     * Nothing is sent until both points and the order info are present. The callback is ignored
     * once the activity is finishing or the map is gone.
     */
    private void drawRoute() {
        if (businessOption == null || businessOption.getOrderInfo() == null || startPoi == null || startPoi.getLatLng() == null || endPoi == null || endPoi.getLatLng() == null) {
            return;
        }
        RideMapRequests.getInstance().requestDriverDirection(startPoi.getLatLng(), endPoi.getLatLng(), businessOption.getOrderInfo().getFrameCityId(),
                businessOption.getOrderInfo().getOrderVehicleId(), businessOption.getOrderInfo().getPlanType(), businessOption.getOrderInfo().getOrderId(),
                new ResultCallback<DriverDirectionResponse>() {
                    @Override
                    public void onResult(int responseType, int errno, JsonResult jsonResult, DriverDirectionResponse result) {

                        if (activity == null || activity.isFinishing() || mapView == null || map == null) {
                            return;
                        }
                        // Success needs errno 0, a result and a valid encoded polyline. Any other
                        // response is reported through onRouteSearchFinished with a null payload.
                        if (errno == 0 && StyleIdValidator.isNotEmpty(result) && StyleIdValidator.isValid(result.getPolyline())) {

                            List<LatLng> mapPoints = PolylineDecoder.decode(result.getPolyline());
                            if (StyleIdValidator.hasItems(mapPoints)) {
                                try {
                                    // An existing polyline only has its points replaced, so the
                                    // width and colour chosen on first draw stay in place.
                                    if (routePolyline != null) {
                                        routePolyline.setPoints(mapPoints);
                                    } else {
                                        int width = (businessOption != null && businessOption.getOrderOverlayOptions() != null && businessOption.getOrderOverlayOptions().getLineWidth() != 0)
                                                ? businessOption.getOrderOverlayOptions().getLineWidth() : defaultLineWidth;
                                        int color = (businessOption != null && businessOption.getOrderOverlayOptions() != null && businessOption.getOrderOverlayOptions().getLineColor() != 0)
                                                ? businessOption.getOrderOverlayOptions().getLineColor() : ContextCompat.getColor(activity, defaultLineColorRes);
                                        PolylineOptions polylineOptions = new PolylineOptions().addAll(mapPoints).width(width).color(color)
                                                .setGeodesic(true).zIndex(3);
                                        routePolyline = map.addPolyline(polylineOptions);
                                    }
                                    scheduleBubbleReset();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // A drawing failure is reported to analytics and swallowed, so
                                    // the distance and time below are still delivered.
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("", e.getMessage());
                                    AnalyticsManager.getInstance().reportSensorsData("", map);
                                }
                            }

                            if (businessListener != null) {
                                String distance = result.getDistance();
                                // Missing distance or duration is sent to the listener as "0".
                                if (TextUtils.isEmpty(distance)) {
                                    distance = "0";
                                }
                                String arrivalTime = result.getDuration();
                                if (TextUtils.isEmpty(arrivalTime)) {
                                    arrivalTime = "0";
                                }
                                businessListener.onTimeAndDistanceUpdated(distance, arrivalTime);

                                // The bubble needs a whole number. A value such as "1.5" throws
                                // NumberFormatException, which is caught, and no bubble is shown.
                                // Without a business listener the bubble is never updated either.
                                try {
                                    showDistance(Integer.parseInt(distance));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (businessListener != null) {
                            businessListener.onRouteSearchFinished(errno, null);
                        }
                    }
                });
    }

    /**
     * Adds a marker for each destination with a position. A skipped null entry still uses up its
     * index. z-index is 6, the last destination gets 7 and the current one (inNode - 1) gets 8 and
     * the bubble. Example: three destinations with inNode 2 give 6, 8, 7.
     */
    private void drawMarkers() {
        List<PoiItem> endPoiItemList = getToPoiItemList();
        if (activity == null || CollectionUtils.isEmpty(endPoiItemList) || map == null) {
            return;
        }
        for (int i = 0; i < endPoiItemList.size(); i++) {
            PoiItem end = endPoiItemList.get(i);
            if (end == null || end.getLatLng() == null) continue;

            int zIndex = 6;
            if (i == endPoiItemList.size() - 1) {
                zIndex = 7;
            }

            if (inNode - 1 == i) {
                zIndex = 8;
            }
            MarkerOptions endOptions = new MarkerOptions().title(businessOption.getDriverSource() == 1 ? "" : end.getTitle())
                    .position(end.getLatLng()).infoWindowAnchor(.5f, .5f).icon(getEndMarkerImage(i)).zIndex(zIndex);
            Marker endMarker = map.addMarker(endOptions);
            routeMarkers.add(endMarker);
            if (inNode - 1 == i) {
                infoMarker = endMarker;
            }
        }
    }

    /**
     * Provider status changes are ignored.
     */
    @Override
    public void onProviderStatusChange(String provider, int status, Bundle extras) {

    }

    /**
     * Rebuilds the markers after a fix, using the driver as the route start. Old markers are
     * removed before the activity and map checks, so a finishing screen is left without markers.
     */
    private void refreshRouteState() {
        startPoi = driverPoi;
        removeMarker(startMarker);
        removeMarker(driverMarker);
        removeMarkers(routeMarkers);
        routeMarkers.clear();

        if (activity == null || activity.isFinishing() || map == null || mapView == null) {
            return;
        }

        boolean isDelay = false;
        // For driver source 1 the order counts as delayed when its time is more than the refresh
        // duration ahead of now and its status before loading is 1 or 2. Example: an order 900 s
        // ahead with a 600 s duration is delayed.
        if (businessOption.getDriverSource() == 1) {
            bottomMargin = 16;
            topMargin = 16;

            long currentSecond = System.currentTimeMillis() / 1000L;
            isDelay = getOrderTime() - currentSecond > refreshDurationSeconds()
                    && (getOrderStatusBeforeLoad() == 1 || getOrderStatusBeforeLoad() == 2);
            // For business type 1 with a delayed order, the route runs from the order's from point
            // to its first destination, and the bubble goes on that destination. Otherwise the car
            // marker is shown and the end marker takes the bubble.
            if (businessType == 1 && isDelay) {
                setPaddingAndBubble(false);
                this.startPoi = getFromPoiItem();
                if (StyleIdValidator.hasItems(getToPoiItemList())) {
                    endPoi = getToPoiItemList().get(0);
                }
            } else {
                showDriverMarker();
            }
            updateStartMarker(businessType != 1 || !isDelay);
        } else {
            // For other sources, the car, the start marker, which holds the bubble when inNode is
            // 0, and every destination are drawn. The camera is then centred on the driver at zoom
            // 17.
            bottomMargin = 24;
            topMargin = 50;
            showDriverMarker();
            setPaddingAndBubble(true);

            //显示所有终点marker
            drawMarkers();

            if (StyleIdValidator.isNotEmpty(driverPoi) && StyleIdValidator.isNotEmpty(driverPoi.getLatLng())) {
                if (map != null) {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(driverPoi.getLatLng().getLatitude(), driverPoi.getLatLng().getLongitude()), 17f));
                }
            }
        }

        //司机来源为15、16时不显示路线
        if (businessOption.getDriverSource() == 1 && (businessType == 15 || businessType == 16)) {
            if (routePolyline != null) {
                routePolyline.remove();
                routePolyline = null;
            }
        } else {
            drawRoute();
        }

        // The delayed re-pad and end-point fit also runs when no route was requested.
        scheduleBubbleReset();

    }

    //通过反射逐个解码字符
    private static void decodeString(int offset, char key, int length, Object[] out) {
        try {
            DecodeState state = new DecodeState();
            long[] values = new long[length];
            state.index = 0;
            Throwable error;
            while (true) {
                if (state.index >= length) {
                    // Second pass: each stored long is narrowed to a char, and the state is
                    // advanced through the same cached method until all characters are filled.
                    char[] chars = new char[length];
                    state.index = 0;
                    while (true) {
                        if (state.index >= length) {
                            out[0] = new String(chars);
                            return;
                        }
                        chars[state.index] = (char) (int) values[state.index];
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methods.get(-1258911107);
                            if (method == null) {
                                char classKey = (char) (Gravity.getAbsoluteGravity(0, 0) + 27911);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class type = (Class) ReflectionCache.loadClass(classKey,
                                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 4,
                                        ExpandableListView.getPackedPositionType(0L) + 50);
                                byte zero = (byte) 0;
                                byte seed = (byte) zero;
                                method = type.getMethod(decodeMethodName(zero, seed, (byte) (seed - 1)), Object.class, Object.class);
                                ReflectionCache.methods.put(-1258911107, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    break;
                }
                int index = state.index;
                char encoded = encodedChars[offset + state.index];
                long decoded;
                try {
                    Object[] args = {(int) encoded};
                    Object method = ReflectionCache.methods.get(-67548756);
                    if (method == null) {
                        char classKey = (char) (View.MeasureSpec.getSize(0) + 6576);
                        int classLength = ExpandableListView.getPackedPositionChild(0L) + 6;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class) ReflectionCache.loadClass(classKey, classLength,
                                30 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)))
                                .getMethod("", int.class);
                        ReflectionCache.methods.put(-67548756, method);
                    }
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                long position = state.index;
                long keyValue = decodeKey;
                long mixed;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = keyValue;
                    args[1] = position;
                    args[0] = decoded;
                    Object method = ReflectionCache.methods.get(374547079);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                5 - Gravity.getAbsoluteGravity(0, 0),
                                45 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                .getMethod("", long.class, long.class, long.class, int.class);
                        ReflectionCache.methods.put(374547079, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                values[index] = mixed;
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methods.get(-1258911107);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass((char) (TextUtils.lastIndexOf("", '0', 0, 0) + 27912),
                                5 - View.MeasureSpec.makeMeasureSpec(0, 0), TextUtils.indexOf("", "") + 50);
                        byte zero = (byte) 0;
                        byte seed = (byte) zero;
                        method = type.getMethod(decodeMethodName(zero, seed, (byte) (seed - 1)), Object.class, Object.class);
                        ReflectionCache.methods.put(-1258911107, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            // Reached only after a break on failure. An invocation exception is unwrapped to its
            // cause before it is rethrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a name of lengthSeed * 2 + 1 bytes. The first byte is 100 - offset * 3, and each
     * later byte adds an entry of METHOD_NAME_DATA read from index start + 5 onward. With the
     * arguments used above, the length is 1, so it returns before reading the table. The
     * byte-and-hibyte String constructor maps each byte to a char whose high byte is 0.
     */
    private static String decodeMethodName(short offset, short lengthSeed, byte start) {
        int index = start + 4;
        int value = 100 - offset * 3;
        byte[] source = METHOD_NAME_DATA;
        int length = lengthSeed * 2 + 1;
        byte[] result = new byte[length];
        int pos;
        if (source == null) {
            value += length;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            index++;
            int next = pos + 1;
            result[pos] = (byte) value;
            if (next == length) {
                return new String(result, 0);
            }
            value += source[index];
            pos = next;
        }
    }

    /**
     * Rethrows any Throwable without declaring it, through an unchecked generic cast. It never
     * returns; the RuntimeException return type only lets callers write throw sneakyThrow(e) so
     * the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
