/*
 * Follows a driver along a shipment on a delivery map. It places stop markers, animates the
 * driver's car, draws the route to the focused stop and floats an ETA bubble beside that stop's
 * marker. A main-looper TrackingHandler runs the loop: message 100012 asks for recent driver paths
 * every pollIntervalMillis. Their callback feeds valid points to a ShipmentTrackAnimator and
 * requests a route, while failed, degraded or empty results post 100013, which falls back to the
 * driver's last location. Route results decode and draw the polyline and refresh the ETA text. Map
 * touches pause camera fitting until a 10-second timer or the reset button restores the view, and
 * showRoute releases all map objects, messages and references.
 */
package app.driver;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ellenia.post.gapp.R;
import com.ellenia.post.gapp.widget.TouchableWrapper;
import com.ellenia.post.map.CameraUpdateFactory;
import com.ellenia.post.map.DeliveryMap;
import com.ellenia.post.map.DeliveryMapView;
import com.ellenia.post.map.common.model.JsonResult;
import com.ellenia.post.map.common.model.LatLng;
import com.ellenia.post.map.common.model.LatLngBounds;
import com.ellenia.post.map.common.util.DeliveryMapUtils;
import com.ellenia.post.map.model.BitmapDescriptor;
import com.ellenia.post.map.model.CustomMapStyleOptions;
import com.ellenia.post.map.model.Marker;
import com.ellenia.post.map.model.MarkerOptions;
import com.ellenia.post.map.model.Polyline;
import com.ellenia.post.map.model.PolylineOptions;
import com.ellenia.post.mb.global_order.IOrderBusinessListener;
import com.ellenia.post.mb.global_order.IUserProcessViewDelegate;
import com.ellenia.post.mb.global_order.model.MarkerBubblePosition;
import com.ellenia.post.mb.global_order.model.PoiItem;
import com.ellenia.post.mb.global_order.model.response.ShipmentTrackingBean;
import com.ellenia.post.mb.global_order.model.response.ShipmentTrackingPointBean;
import com.ellenia.post.mb.global_order.model.response.ShipmentTrackingRouteBean;
import com.ellenia.post.mb.global_order.model.response.ShipmentTrackingYawBean;
import com.ellenia.post.mb.global_order.option.MapOrderBusinessOption;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 运单状态下支持司机轨迹追踪的地图逻辑类
 */
public class ShipmentTrackingController extends BaseOrderMapPresenter implements DeliveryMap.OnMarkerClickListener, DeliveryMap.OnMapClickListener, DeliveryMap.OnMapStatusChangeListener{
    /**
     * Milliseconds to add to the local clock to reach server time, taken from the paths response
     * timestamp; zero when the server sends none. It shifts the end of every polling window.
     */
    private  long serverTimeOffset;
    /**
     * Last value given to onLifecycleStatusTimeChanged. While it is above zero, messages 100012
     * and 100013 only report analytics, and 100012 does not reschedule itself, so polling stops
     * until a zero value restarts it.
     */
    private  long backgroundEnterTime;
    /**
     * Counts consecutive 100013 messages while not degraded, and is reset when a paths response
     * yields usable points. The last-location request fires only once it exceeds 3, that is on the
     * fourth failure in a row.
     */
    private int noUpdateCount = 0;
    /**
     * Set by touches and cleared by the 100014 timer, the reset button or refreshRoute;
     * showStartPoi returns early while it is true so camera fits never fight a gesture.
     */
    private boolean userInteracting = false;
    /**
     * Created on the first trackable batch of points in startDriverTracking and discarded by
     * showRoute.
     */
    private  ShipmentTrackAnimator  driverTracker;

    /**
     * Delay between path polls and half the length of each requested time window. Server intervals
     * in seconds overwrite it, so 15 becomes 15000. Being static, a value set by one controller is
     * seen by every instance.
     */
    public static long  pollIntervalMillis = 10*1000L;
    /**
     * Ten minutes: a driver point older than this, measured against MapUtils.getNormalizedTime,
     * makes checkDriverLocationStale notify the listener.
     */
    private static final long idleTimeoutMillis = TimeUnit.MINUTES.toMillis(10L);

    /**
     * Z-order stacks the start marker (9) over the final stop (8), over intermediate stops (7),
     * over the route line (5).
     */
    private final int startMarkerZIndex = 9;
    private final int endMarkerZIndex = 8;
    private final int intermediateMarkerZIndex = 7;
    private final int polylineZIndex = 5;

    private final int maxRetries = 100;
    private final int defaultTimeoutMs = 10000;
    /**
     * Width in dp and colour resource used for the route line when the overlay options give zero
     * for either.
     */
    private final int defaultLineWidth = 4;
    private final int defaultLineColor = R.color.color_F16622;
    /**
     * Marker of currentPoi that carries the ETA info window; it is set only when one of the added
     * markers matches currentPoi.
     */
    private Marker currentMarker;
    /**
     * Allows one animated bounds fit at a time: showStartPoi clears it before animateCamera and
     * onStatusChangeFinish sets it back, so fits requested mid-animation are dropped.
     */
    boolean canAnimateCamera = true;

    /**
     * Inflated once by showEtaPopup and handed to the map as the info-window view of
     * currentMarker.
     */
    private View distancePopView;
    private Polyline routePolyline;

    //当前关注的目标点
    private PoiItem currentPoi;
    //车辆图标宽高, 用于计算气泡锚点
    private float bubbleWidth = 140, bubbleHeight = 117;
    /**
     * Moves the info-window anchor between two bubble positions over 500 ms.
     */
    private ValueAnimator bubbleAnimator;
    private TouchableWrapper touchWrapper;
    private ImageView resetButton;
    /**
     * Anchor the bubble rests at; animateBubble interpolates from it and the end listener replaces
     * it with the reached target.
     */
    private MarkerBubblePosition bubblePosition = new MarkerBubblePosition();
    /**
     * Decoded points of the last route; updateYawProgress trims them from the front as the server
     * reports progress.
     */
    private  List<LatLng> routeLatLngs;

    //偏航信息
    private ShipmentTrackingYawBean yawInfo;
    //轨迹回退折线上已匹配过的点索引位置
    private int matchedIndex;
    //点数
    private int  routePointCount;
    /**
     * Built on the main looper, so every poll, callback reaction and view change it triggers runs
     * on the UI thread.
     */
    private  TrackingHandler handler = new TrackingHandler();
    /**
     * Taken from the paths response degrade flag; while true, 100012 posts 100013 instead of
     * polling paths, and last-location results set the poll interval.
     */
    private  boolean  degraded;
    /**
     * Set when the server reports a yaw and a route already exists; the next 100012 then trims the
     * drawn route with updateYawProgress instead of a new route request being made.
     */
    private boolean  yawMode;
    /**
     * Holds every marker added by addDriverMarker and addPoiMarkers, so refreshRoute and showRoute
     * can remove them all together.
     */
    private CopyOnWriteArrayList<Marker> markers = new CopyOnWriteArrayList<>();
    /**
     * Kept as fields so each poll passes the same callback instance for paths and last-location
     * responses.
     */
    private ResultCallback<ShipmentTrackingBean>  routeCallback =
            (int requestId, int ret, JsonResult result, ShipmentTrackingBean trackingBean) ->
                    onDriverPathsResult(requestId, ret, result, trackingBean);
    private ResultCallback<ShipmentTrackingPointBean>  pointCallback  =
            (int requestId, int ret, JsonResult result, ShipmentTrackingPointBean driverPoint) ->
                    onDriverLocationResult(requestId, ret, result, driverPoint);

    /**
     * Builds the reset button and touch hooks at once, so the activity's layout must already
     * contain touch_wrapper for them to attach.
     */
    public ShipmentTrackingController(Activity activity, DeliveryMapView mapView,
                                      MapOrderBusinessOption option,
                                      int businessType,
                                      IOrderBusinessListener orderBusinessListener) {
        super(activity, mapView, option, businessType, orderBusinessListener);
        setupViews();
    }

    private void addPoiMarkers() {
        List<PoiItem> poiItemList = getToPoiItemList();
        if (CollectionUtils.isEmpty(poiItemList)) {
            return;
        }
        // Per-stop icons apply only when the overlay supplies exactly one end image per drop-off
        // point; otherwise every stop uses image 0.
        boolean isOrderEndOverlay = (EmptyCheckUtils.isNotEmpty(businessOption.getOrderOverlayOptions().getEndMarkerImages()) &&
                businessOption.getOrderOverlayOptions().getEndMarkerImages().size() == businessOption.getOrderInfo().getToPoiItemList().size()) ? true : false;
        for (int i = 0; i < poiItemList.size(); i++) {
            PoiItem toPoiItem = poiItemList.get(i);
            if (toPoiItem == null) {
                continue;
            }
            LatLng latLng = toPoiItem.getLatLng();
            if (latLng == null) {
                continue;
            }
            BitmapDescriptor bitmap = getEndMarkerImage(0);
            if (isOrderEndOverlay &&  getEndMarkerImage(i) != null) {
                bitmap = getEndMarkerImage(i);
            }
            // The last stop gets 8 and the rest 7, so with three stops indices 0 and 1 draw at 7
            // and index 2 draws over them at 8.
            int zIndex;
            if (i == poiItemList.size() - 1) {
                zIndex = endMarkerZIndex;
            } else {
                zIndex = intermediateMarkerZIndex;
            }
            MarkerOptions options = new MarkerOptions()
                    .position(latLng)
                    .icon(bitmap)
                    .zIndex(zIndex);
            // The stop equal to currentPoi gets its info window anchored at top centre (0.5, 0)
            // and becomes currentMarker, which the ETA bubble and showMarkerInfoWindow use.
            if (currentPoi != null && currentPoi.equals(toPoiItem)) {
                options.infoWindowAnchor(0.5f, 0.f);
                Marker add = map.addMarker(options);
                if (null != add) {
                    markers.add(add);
                    currentMarker = add;
                }
            } else {
                Marker add = map.addMarker(options);
                if (null != add) {
                    markers.add(add);
                }
            }
        }
    }

    /**
     * 当前订单状态是否允许展示司机位置
     */
    private boolean isDriverTrackable() {
        // Returns false for eleven fixed businessType values (10, 2, 11, 13, 14, 12, 3, 8, 9, 4,
        // 5) and true for every other value, including 1, 7, 15 and 16, which the camera and ETA
        // code branch on.
        return !((this.businessType == 10)
                || (this.businessType == 2)
                || (this.businessType == 11)
                || (this.businessType == 13)
                || (this.businessType == 14)
                || (this.businessType == 12)
                || (this.businessType == 3)
                || (this.businessType == 8)
                || (this.businessType == 9)
                || (this.businessType == 4)
                || (this.businessType == 5)
        );
    }

    /**
     * Sends a map_sdk event; updateYawProgress passes 0 for an accepted match index and the raw
     * rejected index otherwise.
     */
    private void reportYawMatch(int mmIndex) {
        Map<String, Object> paramsV = new HashMap<>(8);
        paramsV.put("yaw_mmidx_proportion", "yaw_mmidx_proportion");
        paramsV.put("route_count", String.valueOf(routePointCount));
        paramsV.put("mmidx_ret", String.valueOf(mmIndex));
        AnalyticsManager.getInstance().reportSensorsData("map_sdk", paramsV);
    }

    /**
     * Paths callback. Every failure path, whether an error code, an empty bean, the degrade flag
     * or no usable point, posts 100013. On success the animator gets the points, and the result
     * either keeps the drawn route in yaw mode or resets route state and requests a new route.
     */
    private void onDriverPathsResult(final int requestId, final int ret, JsonResult jsonResult, ShipmentTrackingBean trackingBean) {
        if (activity == null || activity.isFinishing()){
            return;
        }
        Map<String, Object> paramsV = new HashMap<String, Object>(8);
        paramsV.put("api", "getDriverPaths");
        paramsV.put("ret", ret);
        if (trackingBean != null) {
            paramsV.put("degrade", trackingBean.getDegrade());
        }
        AnalyticsManager.getInstance().sendSensorsData("base_map", "map_api_request", "map_api_result", paramsV);
        if (ret != 0 || EmptyCheckUtils.isNullOrEmpty(trackingBean)) {
            handler.sendEmptyMessage(100013);
            return;
        }
        LogManager.getInstance().logOnlineInfo("UserSTDelegate", "getDriverPaths result : " + GsonUtils.toJson(trackingBean));
        // The interval arrives in seconds, so 15 becomes 15000 ms before the next poll is
        // scheduled.
        if (trackingBean.getInterval() >0L) {
            this.pollIntervalMillis = trackingBean.getInterval() * 1000;
        }
        //降级
        degraded = trackingBean.getDegrade() == 1;
        if (degraded) {
            handler.sendEmptyMessage(100013);
            return;
        }
        //服务端与本地的时间差
        long now = System.currentTimeMillis();
        // Example: a server timestamp of 1,000,500 against a local 1,000,000 gives an offset of
        // 500, so later windows end 500 ms after the local clock.
        if (trackingBean.getTimestamp()>0){
            serverTimeOffset = trackingBean.getTimestamp() - now;
        }else{
            serverTimeOffset = 0;
        }
        List<ShipmentTrackingPointBean> pointList  = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(trackingBean.getDriverPositions())) {
          // Points with a gTime earlier than the animator's last point are dropped so the car
          // never jumps back; points with an equal time still pass.
          ShipmentTrackingPointBean latestPoint= driverTracker!=null?driverTracker.getLastPoint():null;
            for (ShipmentTrackingPointBean point : trackingBean.getDriverPositions()) {
                if (point == null) {
                    continue;
                }
                if (!DeliveryMapUtils.latLngIsValid(point.getLat(), point.getLon())) {
                    continue;
                }
                //过滤掉早于最近已使用点的轨迹点
                if (latestPoint != null && ( point.getgTime() < latestPoint.getgTime())){
                        continue;
                }
                // Duplicates within this batch are skipped through List.contains, which depends on
                // the bean's equals.
                if (pointList.contains(point)) {
                    continue;
                }
                pointList.add(point);
            }
        }
        //无有效司机轨迹点
        if (EmptyCheckUtils.isNullOrEmpty(pointList)) {
            handler.sendEmptyMessage(100013);
            return;
        }
        // A usable batch ends any failure streak, so the last-location fallback waits for four new
        // failures.
        noUpdateCount = 0;
        startDriverTracking(pointList, true);
        //是否可以进行回退
        yawInfo = trackingBean.getYaw();
        reportYawCalculate(0, yawInfo != null ? yawInfo.getYaw() : 0);
        // When the server reports a yaw and a route is already drawn, that route is kept and the
        // ETA shows the server duration. The next poll then trims the line through
        // updateYawProgress.
        if (yawInfo != null && yawInfo.getYaw() == 1 && !CollectionUtils.isEmpty(routeLatLngs)) {
            yawMode = true;
            showEtaPopup(yawInfo.getDuration());
            return;
        }

        // Otherwise route and yaw state are cleared first so the next route result starts matching
        // from index 0.
        resetRouteState();
        requestRoute(pointList, false);
    }

    private void startDriverTracking(List<ShipmentTrackingPointBean> pointBeanList, boolean isShowPopup) {
        // Hides the car when the order time is beyond the poll timeout or the status is
        // untrackable, without discarding the animator or its points.
        if (!isLocationFresh() || !isDriverTrackable()) {
            if (driverTracker != null) {
                driverTracker.hide();
            }
            return;
        }

        if (driverTracker == null) {
            // The animator reports back through checkDriverLocationStale, which re-fits the camera
            // and checks whether the driver's point is too old.
            driverTracker = new ShipmentTrackAnimator(this.map, this.getCarImage(), (ShipmentTrackingPointBean point, boolean isNoUpdate)-> checkDriverLocationStale(point,  isNoUpdate));
        }
        driverTracker.addPoints(pointBeanList, isShowPopup);
    }

    private long getPollTimeoutSeconds() {
        long second = getImmediateOrderTimeSecond();
        // Uses 30 minutes (1800 s) when the immediate-order time is zero or negative.
        return second <= 0 ? TimeUnit.MINUTES.toSeconds(30) : second;
    }

    private PoiItem resolveNextPoi() {
        // Chooses the stop the camera and ETA target.
        if (businessOption == null || businessOption.getOrderInfo() == null || getToPoiItemList() == null) {
            return null;
        }
        int inNode = businessOption.getOrderInfo().getInNode();
        switch (businessType) {
            // Type 7 uses inNode−1 and type 16 inNode−2, limited below by 0 and above by the last
            // index; with inNode 4 and three stops, type 7 gives 3, clamped to 2.
            case 7:
                int idx = Math.max(inNode - 1, 0);
                idx = idx >= getToPoiItemList().size() ? getToPoiItemList().size() - 1 : idx;
                return getToPoiItemList().get(idx);
            case 16:
                int index16 = Math.max(inNode - 2, 0);
                index16 = index16 >= getToPoiItemList().size() ? getToPoiItemList().size() - 1 : index16;
                return getToPoiItemList().get(index16);
            // Types 2, 10 and 13 target the last stop; every other type targets the pickup.
            case 2:
            case 10:
            case 13:
                return getLastToPoi();
            default:
                return getFromPoiItem();
        }
    }

    private boolean shouldShowEtaBubble(){
        // The ETA bubble and route line appear only for trackable statuses other than 15 and 16.
        return isDriverTrackable() && businessType != 15 && businessType != 16;
    }

    /**
     * Forgets route points and yaw progress but leaves routePolyline on the map, where the next
     * route result updates it in place.
     */
    private void resetRouteState() {
        yawInfo = null;
        routeLatLngs = null;
        matchedIndex = 0;
        routePointCount = 0;
        yawMode = false;
    }

    private void  showMarkerInfoWindow(){
        // The info window is shown only for statuses outside 15, 16, 10, 13 and 14, and only once
        // currentMarker exists.
        if (currentMarker != null && businessOption != null &&
                (businessType != 15 && businessType != 16 &&
                        businessType != 10 && businessType != 13 && businessType != 14)) {
            currentMarker.showInfoWindow();
        }
    }

    private void setupViews() {
        // Creates the touch hooks, the 40 dp reset button in the bottom-right corner of the
        // wrapper's parent, and the bubble size used for anchor maths.
        if (EmptyCheckUtils.isNullOrEmpty(activity) || activity.isFinishing()) {
            return;
        }
        handler.setActivity(activity);
        touchWrapper = (TouchableWrapper) activity.findViewById(R.id.touch_wrapper);

        if (touchWrapper != null) {
            touchWrapper.setScrollFilterTime(0);
            touchWrapper.setTouchAdvantageInteraction(new TouchableWrapper.TouchInteractionAdapter() {
                @Override
                public void onTouchReleased() {
                    // Releasing the map restarts a single 10-second 100014 timer that restores the
                    // fitted view; removing first keeps only one pending.
                    userInteracting = true;
                    handler.removeMessages(100014);
                    handler.sendEmptyMessageDelayed(100014, 10 * 1000);
                    if (businessOption != null && distancePopView != null) {
                        //更新一次窗口位置
                        updateBubblePosition();
                    }
                }

                @Override
                public void onTouchStateChanged(int state, MotionEvent event, int moveDist) {
                    super.onTouchStateChanged(state, event, moveDist);
                    // Touch states 1 and 2 cancel any pending restore and reveal the reset button,
                    // so the camera stays put until release or a tap.
                    if (state == 1 || state == 2) {
                        userInteracting = true;
                        handler.removeMessages(100014);
                        if (resetButton != null) {
                            if (resetButton.getVisibility() != View.VISIBLE) {
                                resetButton.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                }
            });

        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(40),
                DensityUtils.dpToPx(40));
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        resetButton = new ImageView(activity);
        resetButton.setLayoutParams(params);
        resetButton.setPadding(DensityUtils.dpToPx(10), DensityUtils.dpToPx(10), DensityUtils.dpToPx(10), DensityUtils.dpToPx(10));
        resetButton.setBackground(ActivityCompat.getDrawable(activity, R.drawable.mb_global_order_shape_reset_button_bg));
        resetButton.setImageResource(R.drawable.mb_global_order_user_reset_button);
        resetButton.setOnClickListener((View v) -> onResetClick(v));
        // The button is attached only when the wrapper exists, beside it in the same parent.
        if (touchWrapper != null) {
            ViewGroup viewGroup = (ViewGroup) touchWrapper.getParent();
            viewGroup.addView(resetButton);
        }
        // Bubble width is the car bitmap width times 1.2 and the height is the bitmap height, so a
        // 100×80 bitmap gives 120 and 80. Bitmaps of image type 5 are not recycled here.
        if (getCarImage() != null && getCarImage().getResourceId() != 0) {
            Bitmap bitmap = MapUtils.loadBitmap(activity, getCarImage());
            if (bitmap != null) {
                bubbleWidth = bitmap.getWidth()*1.2f;
                bubbleHeight = bitmap.getHeight();
                if (getCarImage().getType() != 5) {
                    bitmap.recycle();
                }
            }
        }
    }

    private void refreshRoute() {
        // Rebuilds the stop markers for the current status, re-resolves the focus stop, re-fits
        // the camera and moves the reset button above the bottom padding.
        if (businessOption == null || mapView == null || map == null) {
            return;
        }
        if (currentMarker != null) {
            currentMarker.hideInfoWindow();
        }

        if (!isDriverTrackable() && driverTracker != null) {
            driverTracker.hide();
        }
        // The route line is removed only when the ETA bubble does not apply; otherwise it stays
        // and is updated by the next route result.
        if (!shouldShowEtaBubble()) {
            removePolyline(routePolyline);
            routePolyline = null;
        }
        for (Marker remove : markers) {
            removeMarker(remove);
        }
        markers.clear();
        // currentPoi must be resolved before the markers are added, because the marker matching it
        // becomes currentMarker.
        currentPoi = resolveNextPoi();
        addDriverMarker();
        addPoiMarkers();

        // Cleared before the fit so showStartPoi frames the new markers even if the user had been
        // panning.
        userInteracting = false;
        showStartPoi(null);

        if (resetButton != null && getPadding() != null) {
            ViewGroup.MarginLayoutParams resetLayoutParams = (ViewGroup.MarginLayoutParams) resetButton.getLayoutParams();
            resetLayoutParams.setMargins(0, 0, DensityUtils.dpToPx(16), getPadding().bottom + DensityUtils.dpToPx(16));
            resetButton.setLayoutParams(resetLayoutParams);
        }
        showMarkerInfoWindow();

    }

    private void addDriverMarker() {
        // Adds the start marker at the from position; when the focus stop is the pickup it becomes
        // currentMarker.
        LatLng fromPoi = getFromLatLng();
        if (fromPoi == null || businessOption == null) {
            return;
        }

        MarkerOptions options = new MarkerOptions()
                .position(fromPoi)
                .title("")
                .zIndex(startMarkerZIndex)
                .icon(getStartMarkerImage());
        if (currentPoi != null && currentPoi.equals(getFromPoiItem())) {
            options.infoWindowAnchor(0.5f, 0.f);
            Marker add = map.addMarker(options);
            if (null != add) {
                currentMarker = add;
                markers.add(add);
            }
        } else {
            Marker add = map.addMarker(options);
            if (null != add) {
                markers.add(add);
            }
        }
    }

    private boolean isLocationFresh() {
        // Compares in seconds: an order time at or before now, or within the timeout ahead of it,
        // counts as fresh. With the 1800 s fallback, an order 40 minutes ahead does not.
        long nowSeconds = System.currentTimeMillis() / 1000L;
        return getOrderTime() - nowSeconds <= getPollTimeoutSeconds();
    }

    private void clearCurrentPoi() {
        // Re-fits the camera; onRouteResult posts it 300 ms after drawing a route.
        showStartPoi(null);
    }

    public void updateBubblePosition() {
        // Puts the ETA bubble on the side of currentMarker that faces the screen centre, then
        // animates the anchor if it changed.
        if (distancePopView == null || currentMarker == null || map == null || mapView == null) {
            return;
        }
        Point markerPoint = map.getProjection().toScreenLocation(currentMarker.getPosition());
        int toolBarHeight = 0;
        int totalHeight = 0;
        if (userDelegate != null) {
            toolBarHeight = userDelegate.getViewTop();
            totalHeight = userDelegate.getViewBottom();
        }
        MarkerBubblePosition positon = new MarkerBubblePosition();
        // Anchors are in multiples of the bubble size. A 280 px popup over a width of 140 gives x1
        // = 1, so a marker on the left half gets x = 2 and one on the right half gets −1.
        float x1 = distancePopView.getWidth() / bubbleWidth / 2;
        float x2 = 0 - distancePopView.getWidth() / bubbleWidth / 2;
        float y1 = distancePopView.getHeight() / bubbleHeight;
        if (markerPoint.x < mapView.getWidth() / 2) {
            positon.setX(1 + x1);
        } else {
            positon.setX(x2);
        }
        // Markers above toolBarHeight plus half of totalHeight get the bubble below them (y = 1 +
        // popup height / bubbleHeight); otherwise y = 0.
        if (markerPoint.y < toolBarHeight + totalHeight / 2) {
            positon.setY(1 + y1);
        } else {
            positon.setY(0f);
        }
        // No animation starts when the new anchor equals the resting one.
        if (positon.getX() == bubblePosition.getX() && positon.getY() == bubblePosition.getY()) {
            return;
        } else {
            if (bubbleAnimator != null && bubbleAnimator.isRunning()) {
                bubbleAnimator.cancel();
            }
            bubbleAnimator = ValueAnimator.ofFloat(0, 100);
            bubbleAnimator.setDuration(500);
            // Each frame interpolates from bubblePosition toward positon; the end listener makes
            // positon the new base.
            bubbleAnimator.addUpdateListener((ValueAnimator animation) -> animateBubble(positon, animation));
            bubbleAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    bubblePosition = positon;
                }
            });

            bubbleAnimator.start();


        }
    }

    @Override
    public void onMapClick(LatLng latLng){
        showMarkerInfoWindow();
    }

    @Override
    public boolean onMarkerClick(Marker marker){
        showMarkerInfoWindow();
        return true;
    }
    @Override
    public void onStatusChangeFinish(){
        canAnimateCamera = true;
    }

   @Override
   public void resetState(){
        // Restarts polling at once; the removal keeps a single chain of 100012 messages.
        if(businessOption == null || mapView==null ||map==null){
            return;
        }

       handler.removeMessages(100012);
       handler.sendEmptyMessage(100012);
    }
    @Override
    public void showStartPoi( PoiItem poiItem){
        if (mapView == null || map == null) {
            return;
        }
        if (businessOption == null || businessOption.getOrderInfo() == null) {
            return;
        }
        if (EmptyCheckUtils.isNullOrEmpty(markers)) {
            return;
        }
        if (userInteracting) {
            return;
        }
        if (resetButton != null) {
            resetButton.setVisibility(View.GONE);
        }

        List<LatLng> latLngList = new ArrayList<LatLng>();
        // When the order time is not fresh or no stop is focused, the view frames the corner
        // points that SquareCornerCalculator returns for the from point with 100.
        if (!isLocationFresh() || currentPoi == null) {
            LatLng fromPoi = getFromLatLng();
            if (fromPoi != null) {
                latLngList.addAll( SquareCornerCalculator.getInstance().getCornerPoints(fromPoi.getLatitude(),  fromPoi.getLongitude(), 100));
            }
        } else {
            // Types 1 and 7 frame the stop, car and route line; 15 and 16 frame the stop and car;
            // others frame only the stop.
            switch (businessType) {
                case 1:
                case 7:
                    latLngList.add(currentPoi.getLatLng());
                    if (driverTracker!=null){
                        LatLng position = driverTracker.getCurrentPosition();
                        if (position != null) {
                            latLngList.add(position);
                        }
                    }
                    if (routePolyline != null && CollectionUtils.isNotEmpty(routePolyline.getPoints())){
                        latLngList.addAll(routePolyline.getPoints());
                    }
                    break;
                case 15:
                case 16:
                    latLngList.add(currentPoi.getLatLng());
                    if (driverTracker!=null){
                        LatLng position = driverTracker.getCurrentPosition();
                        if (position != null) {
                            latLngList.add(position);
                        }
                    }
                    break;
                default:
                    latLngList.add(currentPoi.getLatLng());
                    break;
            }
        }
        if (EmptyCheckUtils.isNotEmpty(latLngList)) {
            Rect rect = getPadding();
            // The top padding gains 16 dp so framed points stay clear of the upper edge.
            map.setPadding(0, rect.top + DensityUtils.dpToPx(16), 0, rect.bottom);
            // A single point jumps to zoom 17; several points get an animated bounds fit with the
            // left padding as the edge offset.
            if (latLngList.size() == 1) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngList.get(0), 17f));
            } else {
                LatLngBounds bounds = DeliveryMapUtils.getLatLngBounds(latLngList);

                if (bounds == null) {
                    return;
                }
                // While an earlier fit is animating, this one is skipped entirely, including the
                // delayed bubble update below.
                if (canAnimateCamera) {
                    canAnimateCamera = false;
                    int offset = rect.left;
                    map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, offset), 200, this);
                } else {
                    return;
                }

            }
            // One second after the move, 100015 re-places the bubble for the new camera.
            if (handler != null) {
                handler.removeMessages(100015);
                handler.sendEmptyMessageDelayed(100015, 1000L);
            }
        }
    }

    /**
     * Last-location fallback callback. A valid point no older than the animator's last point is
     * animated and sent as a route request with isDriverControl true. Otherwise the listener is
     * told with 10012 and false that no update arrived.
     */
    private void onDriverLocationResult(int requestId, int ret, JsonResult jsonResult, ShipmentTrackingPointBean beanPoint) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        boolean shouldRequest = true;
        if (ret == 0 && beanPoint != null) {
            ShipmentTrackingPointBean latestPoint= driverTracker!=null?driverTracker.getLastPoint():null;
            boolean isNewer = latestPoint == null || (latestPoint.getgTime() <= beanPoint.getgTime());
            boolean latLngValid = DeliveryMapUtils.latLngIsValid(beanPoint.getLat(), beanPoint.getLon());
            if (isNewer && latLngValid) {
                List<ShipmentTrackingPointBean> pointBeanList = new ArrayList<>();
                pointBeanList.add(beanPoint);
                startDriverTracking(pointBeanList, false);
                requestRoute(pointBeanList, true);
                shouldRequest = false;
            }
            // In degraded mode the poll interval comes from this response, in seconds times 1000.
            if (degraded) {
                if (beanPoint.getInterval() > 0L) {
                    this.pollIntervalMillis = beanPoint.getInterval()*1000;
                }
            }
        }
        if (shouldRequest) {
            IOrderBusinessListener listener = this.businessListener;
            if (listener != null) {
                listener.onDriverLocationUpdated(10012, false, 0);
            }
        }
        reportYawCalculate(1, 0);
    }

    /**
     * Request type 0 marks a paths result and 1 a last-location result.
     */
    private void reportYawCalculate(int requestType, int yaw) {
        Map<String, Object> paramsV = new HashMap<>(8);
        paramsV.put("yaw_route_calculate", "yaw_route_calculate");
        paramsV.put("request_type", String.valueOf(requestType));
        paramsV.put("yaw", String.valueOf(yaw));
        AnalyticsManager.getInstance().reportSensorsData("map_sdk", paramsV);
    }

    /**
     * Reports the tap with a status label, falling back to the type number, then clears the
     * interaction flag and re-fits the camera.
     */
    private void onResetClick(View v) {
        HashMap<String, Object> paramsM = new HashMap<>(8);
        switch (this.businessType) {
            case 1:
                paramsM.put("standard_order_status", "awaiting_driver");
                break;
            case 16:
                paramsM.put("standard_order_status", "delivering");
                break;
            case 7:
            case 15:
                paramsM.put("standard_order_status", "in_transit");
                break;
            default:
                paramsM.put("standard_order_status", String.valueOf(this.businessType));
        }
        AnalyticsManager.getInstance().reportSensorsData("map_reset_button_tapped", paramsM);
        userInteracting = false;
        showStartPoi(null);
    }


    private void showEtaPopup(long duration) {
        // The variable holds minutes. Under 60 the minutes are shown with a minimum of 1, and
        // beyond that whole hours: 30 s gives 0, shown as 1 minute, while 5400 s gives 90 minutes,
        // shown as 1 hour by integer division.
        long seconds = TimeUnit.SECONDS.toMinutes(duration);
        if (distancePopView == null) {
            distancePopView = View.inflate(activity,R.layout.mb_global_order_distance_pop, null);
        }
        TextView etaTxt = distancePopView.findViewById(R.id.dis);
        TextView minAway = distancePopView.findViewById(R.id.min_away);
        int unitRes;
        if (seconds < 60){
            seconds = seconds<1?1:seconds;
            unitRes = R.string.global_user_eta_min;
        }else{
            seconds = seconds/60;
            unitRes = R.string.global_user_eta_hour;
        }
        etaTxt.setText( String.valueOf(seconds));
        minAway.setText(activity.getResources().getString(R.string.global_user_eta_main_text, activity.getResources().getString(unitRes)));
        // The popup becomes the marker's info window only when the ETA bubble applies; otherwise
        // any open window is hidden.
        if (currentMarker != null) {
            if (shouldShowEtaBubble()) {
                currentMarker.setInfoWindowAdapter((Marker marker)-> getInfoWindowView(marker));
                currentMarker.showInfoWindow();
            } else {
                currentMarker.hideInfoWindow();
            }
        }
        //更新一次窗口位置
        updateBubblePosition();
    }

    /**
     * Animator callback: re-fits the camera unless isNoUpdate is set. A positive gTime more than
     * ten minutes behind the normalized clock then triggers code 10013 with true.
     */
    private void checkDriverLocationStale(ShipmentTrackingPointBean lastPoint, boolean isNoUpdate) {
        if (lastPoint == null){
            return;
        }
        if(!isNoUpdate) {
            showStartPoi( null);
        }
        Long gTime = lastPoint.getgTime();
        if (businessListener != null && gTime != null && gTime > 0L) {
            long idle = MapUtils.getNormalizedTime() - gTime;
            if (idle > idleTimeoutMillis) {
                businessListener.onDriverLocationUpdated(10013, true, 0);
            }
        }
    }

    private void requestRoute(List<ShipmentTrackingPointBean> pointBeanList, boolean isDriverControl) {
        // Requests a route from the car to the focus stop. It needs the ETA bubble to apply, a
        // focus stop and at least one point.
        if (!shouldShowEtaBubble() || currentPoi == null || !EmptyCheckUtils.isNotEmpty(pointBeanList)) {
            return;
        }
        LatLng endPoint = currentPoi.getLatLng();
        LatLng startPoint = null;
        double direction = 0.0;
        List<LatLng> wpList = new ArrayList<>();
        if (driverTracker!=null){
            startPoint = driverTracker.getCurrentPosition();
            ShipmentTrackingPointBean  lastPoint = pointBeanList.get(0);
            if (startPoint != null && lastPoint != null) {
                LatLng nextPoint = new LatLng(lastPoint.getLat(), lastPoint.getLon());
                // A car already at the new point keeps its current rotation; otherwise the bearing
                // toward the point is used. A negative result gains 360, so −90 becomes 270, and
                // NaN becomes 0.
                if (startPoint.isSamePoint(nextPoint)) {
                    //直接复用以前的角度
                    direction = driverTracker.getRotateAngle();
                } else {
                    direction = driverTracker.bearing(startPoint, nextPoint);
                }
                if (direction < 0) {
                    direction += 360;
                }
                if (Double.isNaN(direction)) {
                    direction = 0;
                }
            }
        }

        // With the animator present every point becomes a waypoint after the car position; without
        // it, the first point is the start and the rest are waypoints.
        for (int i = 0; i < pointBeanList.size(); i++) {
            LatLng point = new LatLng(pointBeanList.get(i).getLat(), pointBeanList.get(i).getLon());
            if (startPoint == null) {
                startPoint = point;
            } else {
                wpList.add(point);
            }
        }
        // isDriverControl is carried into the callback so onRouteResult knows whether to turn the
        // car along the route.
        RideMapRequests.getInstance().requestShipmentRoute(startPoint, endPoint, wpList,
                getFrameCityId(),
                businessOption.getOrderInfo().getOrderVehicleId(),
                businessOption.getOrderInfo().getPlanType(),
                businessOption.getOrderInfo().getUserFid(),
                businessOption.getOrderInfo().getDriverFid(), direction, isDriverControl,
                businessOption.getOrderInfo().getOrderId(),String.valueOf(businessOption.getOrderInfo().getInNode()),
                (int requestId, int ret, JsonResult result, ShipmentTrackingRouteBean shipmentTrackingRoute) ->
                        onRouteResult(isDriverControl, requestId, ret, result, shipmentTrackingRoute));
    }

    /**
     * Returns the shared ETA view for any marker.
     */
    private View getInfoWindowView(Marker marker) {
        return distancePopView;
    }

    /**
     * Removes the markers and route line and resets the animator. It unregisters the click
     * listeners, clears the map and drops every queued message. Detaching the handler's activity
     * and nulling activity makes late messages and callbacks return early.
     */
    @Override

    public  void showRoute() {
        removeMarkers(markers);
        removePolyline(routePolyline);
        markers.clear();
        resetRouteState();
        if (driverTracker!=null){
            driverTracker.reset();
            driverTracker = null;
        }
        if (map != null) {
            map.removeOnMarkerClickListener(this);
            map.removeOnMapClickListener(this);
            map.clear();
        }

        handler.removeCallbacksAndMessages(null);
        handler.setActivity(null);
        if (bubbleAnimator != null && bubbleAnimator.isRunning()) {
            bubbleAnimator.cancel();
        }
        this.distancePopView = null;
        this.currentMarker = null;
        this.routePolyline = null;
        this.businessListener = null;
        this.activity = null;
        this.touchWrapper = null;
        this.resetButton = null;
    }

    /**
     * Draws the returned route. isPassengerControl receives requestRoute's isDriverControl flag;
     * when true and there are two or more points, the car turns to face from the first point to
     * the second.
     */
    private void onRouteResult(final boolean isPassengerControl, int requestId, int ret, JsonResult jsonResult, ShipmentTrackingRouteBean routeBean) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (ret != 0 || routeBean == null) {
            return;
        }
        if (!shouldShowEtaBubble()){
            return;
        }
        if (EmptyCheckUtils.isNotEmptyString(routeBean.getPolyline())) {
            List<LatLng> decodePolyline = PolylineDecoder.decode(routeBean.getPolyline());
            if (EmptyCheckUtils.isNotEmpty(decodePolyline)) {
                routeLatLngs = decodePolyline;
                routePointCount = decodePolyline.size();
                if (decodePolyline.size() > 1 && isPassengerControl) {
                    LatLng firstPoint = decodePolyline.get(0);
                    LatLng nextPoint = decodePolyline.get(1);
                    if (firstPoint!=null && nextPoint!=null) {
                        ShipmentTrackAnimator tracker = driverTracker;
                        if (tracker!=null) {
                            tracker.updateRotation(firstPoint, nextPoint);
                        }
                    }
                }
                // An existing line just gets the new points; otherwise one is created, geodesic
                // and non-clickable, at z-index 5.
                if (routePolyline!=null) {
                    routePolyline.setPoints(decodePolyline);
                } else {
                    // A zero width or colour in the overlay options means the defaults, 4 dp and
                    // the color_F16622 resource, are used.
                    int lineWidth = (businessOption != null && businessOption.getOrderOverlayOptions() != null &&
                            businessOption.getOrderOverlayOptions().getLineWidth() != 0) ? businessOption.getOrderOverlayOptions().getLineWidth() : defaultLineWidth;
                    int widthPx = DensityUtils.dpToPx(lineWidth);
                    int linePx = (businessOption != null && businessOption.getOrderOverlayOptions() != null &&
                            businessOption.getOrderOverlayOptions().getLineColor() != 0) ? businessOption.getOrderOverlayOptions().getLineColor()
                            : ContextCompat.getColor(activity, defaultLineColor);
                    PolylineOptions polylineOptions = new PolylineOptions()
                            .addAll(decodePolyline)
                            .width(widthPx)
                            .color(linePx)
                            .setGeodesic(true)
                            .zIndex(polylineZIndex);
                    Polyline polyline = map.addPolyline(polylineOptions);
                    routePolyline = polyline;
                    if (routePolyline!=null) {
                        routePolyline.setClickable(false);
                    }
                }
                // The camera re-fit waits 300 ms so it includes the new line.
                if (handler != null) {
                    handler.postDelayed(() -> clearCurrentPoi(),  300);
                }
            }
            // The ETA refreshes whenever a polyline string arrives, even if it decodes to no
            // points.
            showEtaPopup(routeBean.getDuration());
        }
    }

    /**
     * Trims the drawn route up to the server's matched index when a yaw was reported.
     */
    private void updateYawProgress(ShipmentTrackingYawBean yaw) {
        if (yaw == null) {
            return;
        }
        int tagint = yaw.getMmIndex();
        // The index is accepted only within [matchedIndex, routePointCount). A rejected index
        // returns with yawMode still set, so the next poll tries again.
        if (tagint >= 0 && tagint < routePointCount && tagint >= matchedIndex) {
            reportYawMatch(0);
        } else {
            reportYawMatch(tagint);
            return;
        }

        // Example: a 50-point route with matchedIndex 0 and mmIndex 25 removes front points while
        // more than 25 remain, leaving original indices 25 to 49. routePointCount stays 50.
        int beforeCount = routeLatLngs.size();
        int lineIndex = matchedIndex;
        matchedIndex = tagint;
        Iterator<LatLng> iterator = routeLatLngs.iterator();
        if (iterator == null) {
            return;
        }
        // 移除折线上已经走过的点
        while (iterator.hasNext()) {
            if (routeLatLngs.size() > beforeCount - (tagint - lineIndex)) {
                iterator.next();
                iterator.remove();
            } else {
                break;
            }
        }
        if (routePolyline != null && !CollectionUtils.isEmpty(routeLatLngs)) {
            routePolyline.setPoints(routeLatLngs);
        }

        // Clearing the flag stops later polls from trimming again until another yaw arrives.
        yawMode = false;
    }

    /**
     * Registers this for map and marker clicks, limits zoom to 1–22 and applies the raw style
     * resource id as a string. It enables gestures but disables zoom controls and rotation.
     */
    @Override
    public void setupMap() {
        if (map == null) {
            return;
        }
        map.setBuildingsEnabled(false);
        map.addOnMapClickListener(this);
        map.addOnMarkerClickListener(this);
        map.setMinZoomLevel(1);
        map.setMaxZoomLevel(22);
        map.setCustomMapStyleEnable(true);
        CustomMapStyleOptions styleOptions = new CustomMapStyleOptions();
        styleOptions.setCustomStyleId(""+R.raw.shipmenttrackingstyle);
        map.setCustomMapStyle(styleOptions);
        if (EmptyCheckUtils.isNotNull( map.getUiSettings())) {
            map.getUiSettings().setAllGesturesEnabled(true);
            map.getUiSettings().setZoomControlsEnabled(false);
            map.getUiSettings().setRotateGesturesEnabled(false);
        }

    }

    @Override
    public void setVisible(boolean visible) {
        // Becoming visible rebuilds the markers and view unless follow mode is on.
        if (!followEnabled && visible) {
            refreshRoute();
        }
        super.setVisible(visible);
    }

    @Override
    public void setStatus(int status) {
        // A new status restarts polling and clears route state before the base class applies it.
        boolean shouldRequest = false;
        if (this.businessType != status) {
            shouldRequest = true;
            handler.removeMessages(100012);
            handler.sendEmptyMessage(100012);
            resetRouteState();
        }
        super.setStatus(status);
        // The old focus point is copied before refreshRoute replaces currentPoi.
        LatLng lastCenterPoint = null;
        if (currentPoi!=null && currentPoi.getLatLng()!=null) {
            lastCenterPoint = new LatLng(currentPoi.getLatLng().getLatitude(), currentPoi.getLatLng().getLongitude());
        }
        refreshRoute();
        // If the focus stop moved without a status change, route state is reset and polling
        // restarted so the next route targets the new stop.
        if (currentPoi!=null && currentPoi.getLatLng() != null && !currentPoi.getLatLng().isSamePoint(lastCenterPoint) && !shouldRequest) {
            resetRouteState();
            handler.removeMessages(100012);
            handler.sendEmptyMessage(100012);
        }
    }

    /**
     * 记录生命周期状态时间并埋点, 回到前台时重新开始轮询
     */
    public void onLifecycleStatusTimeChanged(long lifecycleStatusTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("lifecycleStatusTime", lifecycleStatusTime);
        map.put("orderStatus", this.businessType);
        AnalyticsManager.getInstance().reportSensorsData("UserSTDelegate", map);
        // Zero after a non-zero value means a return to the foreground; the loop had stopped, so
        // 100012 restarts it. The value is stored last so this check sees the previous one.
        if (lifecycleStatusTime == 0 && backgroundEnterTime != 0) {
            handler.removeMessages(100012);
            handler.sendEmptyMessage(100012);
        }
        this.backgroundEnterTime = lifecycleStatusTime;
    }


    /**
     * Handles the polling and UI messages only while the attached activity is alive and not
     * finishing; setActivity(null) therefore makes every later message a no-op.
     */
    class TrackingHandler extends Handler {
        WeakReference<Activity> activityRef;

        public TrackingHandler() {
            super(Looper.getMainLooper());
        }

        /**
         * Until this is called activityRef stays null, and every message is ignored.
         */
        public void setActivity(Activity activity) {
            activityRef = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing()) {
                if (msg != null) {
                    switch (msg.what) {
                        // 轮询司机轨迹
                        case 100012:
                            // In the background the poll only reports analytics and is not
                            // rescheduled, ending the loop.
                            if (backgroundEnterTime > 0L) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("enterBackgroundTime", backgroundEnterTime);
                                map.put("source", "shipmentTracking");
                                map.put("orderStatus", businessType);
                                AnalyticsManager.getInstance().reportSensorsData("UserSTDelegate", map);
                            } else {
                                // Stale or untrackable orders skip the request, but the loop is
                                // still rescheduled below.
                                if (isLocationFresh() && isDriverTrackable()) {
                                    if (degraded) {
                                        sendEmptyMessage(100013);
                                    } else {
                                        if (yawMode) {
                                          updateYawProgress(yawInfo);
                                        }
                                        // The window ends at server time and spans two intervals:
                                        // with 10 s it covers the last 20 s.
                                        long endTime = (System.currentTimeMillis() + serverTimeOffset);
                                        long startTime = endTime - pollIntervalMillis * 2L;
                                        LogManager.getInstance().logOnlineInfo("UserSTDelegate", "getDriverPaths startTime = " + startTime + ", endTime = " + endTime);
                                        RideMapRequests.getInstance().requestDriverPaths(getDriverFid(),
                                                getOrderId(),
                                                startTime,
                                                endTime,
                                                getOrderCreateTime() * 1000L,
                                                String.valueOf(businessOption.getOrderInfo().getInNode()),
                                                false,
                                                routeCallback);
                                    }
                                }
                                // Each handled 100012 posts exactly one successor, so the removals
                                // before restarts keep a single chain.
                                sendEmptyMessageDelayed(100012, pollIntervalMillis);
                            }
                            break;

                        // 轨迹不可用时请求司机最新位置
                        case 100013:
                            if (backgroundEnterTime > 0L) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("enterBackgroundTime", backgroundEnterTime);
                                map.put("source", "lbsReport");
                                map.put("orderStatus", businessType);
                                AnalyticsManager.getInstance().reportSensorsData("UserSTDelegate", map);
                            } else {
                                // Degraded mode skips the counter, so the last-location request
                                // fires on every 100013.
                                if (!degraded) {
                                    noUpdateCount++;
                                }
                                if (isLocationFresh() && isDriverTrackable() && (noUpdateCount > 3 || degraded)) {
                                    resetRouteState();
                                    RideMapRequests.getInstance().requestDriverLastLocation(getDriverFid(),
                                            getOrderId(), pointCallback);
                                }

                            }
                            break;
                        // 用户停止操作地图后恢复视野
                        case 100014:
                            // Restores the fitted view once the 10-second timer started by a touch
                            // release expires.
                            userInteracting = false;
                            showStartPoi(null);
                            break;
                        case 100015:
                            // Re-places the bubble after a camera move when the popup exists.
                            if (businessOption !=null && distancePopView!=null) {
                                //更新一次窗口位置
                                updateBubblePosition();
                            }
                            break;
                    }
                }

            }

        }
    }
    /**
     * The animated value runs 0 to 100 and is used as a percentage. Moving x from −1 to 2 at value
     * 50 gives −1 + 3 × 0.5 = 0.5, and an axis already at its target stays there.
     */
    private void animateBubble(MarkerBubblePosition targetPs, ValueAnimator animation) {
        float fraction = (float) animation.getAnimatedValue();
        float newX = targetPs.getX();
        float newY = targetPs.getY();
        if (targetPs.getX() != bubblePosition.getX()) {
            float oldX = Math.abs(targetPs.getX() - bubblePosition.getX());
            float distance = oldX*fraction /100;
            if (targetPs.getX() > bubblePosition.getX()) {
                newX = bubblePosition.getX() + distance;
            } else {
                newX = bubblePosition.getX() - distance;
            }
        }
        if (targetPs.getY() != bubblePosition.getY()) {
            float oldY = Math.abs(targetPs.getY() - bubblePosition.getY());
            float ddy = oldY*fraction /100;
            if (targetPs.getY() > bubblePosition.getY()) {
                newY = bubblePosition.getY() + ddy;
            } else {
                newY = bubblePosition.getY() - ddy;
            }
        }
        if (currentMarker !=null) {
            currentMarker.setInfoWindowAnchor(newX, newY);
        }
    }
}
