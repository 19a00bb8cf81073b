/*
 * Drives a live delivery-tracking map: a main-thread handler polls the driver's recent path, and
 * after repeated failures or when the server reports degraded mode it falls back to the driver's
 * last known location. Accepted points go to a ShipmentTrackAnimator, which moves the driver
 * marker. They are also sent to a route-planning request from the driver to the current stop, and
 * the returned polyline is drawn. The camera is then fitted over the user, the driver, the stop
 * and that route. Several fields are shared between the network callbacks, the handler and the
 * touch listener: degraded, reconnectCount, serverTimeOffsetMs, pollIntervalMs, routeFitPending
 * and locationTrackingOn. setStatus or resetState starts the polling loop, onLifecycleTimeChanged
 * pauses and resumes it, and showRoute tears everything down.
 */
package app.driver;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
import com.ellenia.post.map.model.CameraPosition;
import com.ellenia.post.map.model.CustomMapStyleOptions;
import com.ellenia.post.map.model.Marker;
import com.ellenia.post.map.model.MarkerOptions;
import com.ellenia.post.map.model.MyLocation;
import com.ellenia.post.map.model.Polyline;
import com.ellenia.post.map.model.PolylineOptions;
import com.ellenia.post.mb.global_order.IOrderBusinessListener;
import com.ellenia.post.mb.global_order.model.OrderInfo;
import com.ellenia.post.mb.global_order.model.PoiItem;
import com.ellenia.post.mb.global_order.model.response.RideShipmentTrackingRouteBean;
import com.ellenia.post.mb.global_order.model.response.ShipmentTrackingBean;
import com.ellenia.post.mb.global_order.model.response.ShipmentTrackingPointBean;
import com.ellenia.post.mb.global_order.option.MapOrderBusinessOption;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Registered for marker, map, status, location and camera callbacks; the map and marker click
 * listeners and the camera listener are added in onResume and removed in showRoute.
 */
public class ShipmentTrackingDelegate extends BaseOrderMapPresenter
        implements DeliveryMap.OnMarkerClickListener, DeliveryMap.OnMapClickListener, DeliveryMap.OnMapStatusChangeListener, DeliveryMap.OnMyLocationChangeListener, DeliveryMap.OnCameraChangeListener {
    /**
     * 距离上一笔更新时间的超时间隔
     */
    private static final long LOCATION_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(10);
    /**
     * Set from the path response's degrade flag (1 means degraded). While true, the poll tick
     * skips the path request and goes straight to the last-location request, and failed ticks stop
     * counting toward reconnectCount.
     */
    private boolean degraded;
    /**
     * Server clock minus local clock, added to local time when building the path request window;
     * e.g. server 1,000,500 ms and local 1,000,000 ms gives +500. Falls back to 0 when the
     * response has no timestamp.
     */
    private long serverTimeOffsetMs;
    /**
     * Runs on the main looper and carries all four message kinds, so polling, fallback requests
     * and camera follow-ups never run concurrently with UI work.
     */
    private MessageHandler messageHandler;
    /**
     * ETA/distance bubble tied to currentMarker; its top margin is recomputed after every camera
     * change.
     */
    private EtaInfoWindow routeOverlay;
    /**
     * Copy-on-write, so the loop in refreshMapOverlays walks a snapshot while markers are removed.
     */
    private CopyOnWriteArrayList<Marker> markers;
    /**
     * Marker of currentPoi, the only marker given an info-window anchor and handed to
     * routeOverlay.
     */
    private Marker currentMarker;
    /**
     * Destination of the route request and the camera focus, chosen by resolveCurrentPoi on every
     * overlay refresh.
     */
    private PoiItem currentPoi;
    /**
     * Created lazily on the first accepted point and discarded in showRoute; its last point is the
     * time floor for new points.
     */
    private ShipmentTrackAnimator driverTracker;
    private final int defaultLineWidthDp = 4;
    private final int startMarkerZIndex = 9;
    private final int lastEndMarkerZIndex = 8;
    private final int endMarkerZIndex = 7;
    private final int polylineZIndex = 5;
    private static final int MSG_WHAT_UPDATE_DRIVER_LOCATION = 100001;
    private static final int MSG_WHAT_DELAY_LOCATION = 100002;
    private static final int MSG_WHAT_DELAY_CLEAR = 100003;
    private static final int MSG_WHAT_DELAY_FIT_BOUNDS = 100004;
    /**
     * Static, so the value is shared by every instance. It is replaced by the server's interval in
     * seconds times 1000, e.g. an interval of 5 becomes 5000 ms, and is read when each poll tick
     * reschedules itself.
     */
    public static long pollIntervalMs = 10000L;
    private final int maxPendingCount = 100;

    private final int fallbackPollIntervalMs = 10 * 1000;
    private final int routeColorRes = R.color.color_F16622;
    /**
     * Lets a multi-point bounds fit animate only once; it is cleared when that animation starts
     * and set again in onStatusChangeFinish.
     */
    boolean routeFitPending = true;
    /**
     * Default marker size in pixels until addStartBitmap replaces it with the loaded bitmap's real
     * size for the overlay's ratios.
     */
    private float startBitmapWidth = 140, startBitmapHeight = 117;
    /**
     * Base top offset in dp for routeOverlay, to which the userDelegate view top is added.
     */
    private int resetButtonBaseDp = 40;
    private TouchableWrapper touchWrapper;
    private ImageView resetButton;
    /**
     * 连续获取司机轨迹失败的次数
     **/
    private int reconnectCount = 0;
    /**
     * Created once on the first route result, then only its points are replaced.
     */
    private Polyline routePolyline;
    /**
     * True while the user is moving the map by hand. In that state showStartPoi does nothing, so
     * automatic refits don't fight the gesture. It is cleared 10 s after release, by the reset
     * button or by a full overlay refresh.
     */
    private boolean locationTrackingOn = false;
    /**
     * Every bitmap loaded for markers is kept here so showRoute can recycle it.
     */
    private final List<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Non-zero means the app is in the background; the handler then only reports analytics and
     * stops rescheduling polls.
     */
    private long enterBackgroundTimeMs;
    /**
     * Last user location from the map's location callback, cleared when location display is turned
     * off so a stale point is never fitted.
     */
    private LatLng userLatLng;


    /**
     * messageHandler must exist before initResetButton runs, because that method binds the
     * activity into it; until then the handler ignores every message.
     */
    public ShipmentTrackingDelegate(Activity activity,
                                    DeliveryMapView mapView,
                                    MapOrderBusinessOption
                                            businessOption,
                                    int businessType,
                                    IOrderBusinessListener businessListener) {
        super(activity, mapView, businessOption, businessType, businessListener);
        this.messageHandler = new MessageHandler();
        this.markers = new CopyOnWriteArrayList<>();
        // Both result callbacks are stored as fields so the handler can pass the same instances to
        // every request.
        this.driverPathCallback = (requestId, retCode, rawBody, response) ->
                onDriverPathsResult(requestId, retCode, rawBody, response);
        this.driverLocationCallback = (requestId, retCode, rawBody, response) ->
                onDriverLocationResult(requestId, retCode, rawBody, response);
        initResetButton();
    }

    /**
     * Route planning and keeping the route polyline require this stricter check, which also
     * excludes types 15 and 16.
     */
    private boolean isOrderInProgress() {
        return isOrderStateTrackable()
                && businessType != 15
                && businessType != 16;
    }

    /**
     * False for eleven listed business types; polling, the driver marker and fallback requests all
     * stop for them.
     */
    private boolean isOrderStateTrackable() {
        return businessType != 10
                && businessType != 2
                && businessType != 11
                && businessType != 13
                && businessType != 14
                && businessType != 12
                && businessType != 3
                && businessType != 8
                && businessType != 9
                && businessType != 4
                && businessType != 5;
    }

    private ResultCallback<ShipmentTrackingBean> driverPathCallback;
    private ResultCallback<ShipmentTrackingPointBean> driverLocationCallback;

    /**
     * Result of the path poll. It reports analytics first, then treats an error, an empty
     * response, degraded mode or a list left empty after filtering as a failure by posting
     * MSG_WHAT_DELAY_LOCATION. Usable points are animated and also sent to route planning.
     */
    private void onDriverPathsResult(int requestId, int retCode, JsonResult rawBody, ShipmentTrackingBean response) {
        // The activity is nulled in showRoute, so late responses after teardown end here.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        Map<String, Object> params = new HashMap<>(8);
        params.put("api", "getDriverPaths");
        params.put("ret", retCode);
        if (null != response) {
            params.put("degrade", response.getDegrade());
        }
        if (businessOption != null && businessOption.getOrderInfo() != null) {
            params.put("biz_line", businessOption.getOrderInfo().getBizLine());
        }
        AnalyticsManager.getInstance().sendSensorsData("base_map", "map_api_request", "map_api_result", params);

        // Failure path: MSG_WHAT_DELAY_LOCATION raises reconnectCount and may trigger the
        // last-location fallback.
        if (retCode != 0 || EmptyCheckUtils.isNullOrEmpty(response)) {
            messageHandler.sendEmptyMessage(MSG_WHAT_DELAY_LOCATION);
            return;
        }
        LogManager.getInstance().logOnlineInfo("UserRideSTDelegate", "getDriverPaths result : " + GsonUtils.toJson(response));
        // The interval is only adopted when positive, so a missing or zero value keeps the current
        // polling period.
        if (response.getInterval() > 0) {
            pollIntervalMs = response.getInterval() * 1000L;
        }
        degraded = (response.getDegrade() == 1);

        // In degraded mode the path data is ignored and the fallback last-location request is used
        // instead.
        if (degraded) {
            messageHandler.sendEmptyMessage(MSG_WHAT_DELAY_LOCATION);
            return;
        }
        if (response.getTimestamp() > 0) {
            serverTimeOffsetMs = response.getTimestamp() - System.currentTimeMillis();
        } else {
            serverTimeOffsetMs = 0;
        }
        List<ShipmentTrackingPointBean> paths = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(response.getDriverPositions())) {
            ShipmentTrackingPointBean lastPoint = null;
            // Points older than what the animator already holds are dropped so the marker never
            // jumps backwards; a point with an equal time is kept.
            if (driverTracker != null) {
                lastPoint = driverTracker.getLastPoint();
            }
            for (ShipmentTrackingPointBean item : response.getDriverPositions()) {
                // Null entries and invalid coordinates are skipped before any other check.
                if (item == null || !DeliveryMapUtils.latLngIsValid(item.getLat(), item.getLon())) {
                    continue;
                }
                if (lastPoint != null && item.getgTime() < lastPoint.getgTime()) {
                    // 时间小于最后一个，跳过
                    continue;
                }
                // 去掉重复点数据
                if (!paths.contains(item)) {
                    paths.add(item);
                }
            }
        }
        // Everything was filtered out, which counts as a failed poll just like an error response.
        if (EmptyCheckUtils.isNullOrEmpty(paths)) {
            messageHandler.sendEmptyMessage(MSG_WHAT_DELAY_LOCATION);
            return;
        }
        // Any usable batch resets the failure streak, so the fallback request stops until more
        // than three consecutive failures happen again.
        reconnectCount = 0;
        // Animator first, so requestRoutePlan can read the updated current position; autoFit false
        // here, unlike the single-point fallback.
        updateDriverTrack(paths, true);
        requestRoutePlan(paths, false);
    }

    /**
     * Result of the last-location fallback. One point is accepted if its time is not earlier than
     * the animator's last point and its coordinates are valid; it is animated and sent to route
     * planning with autoFit true. A failed request or a rejected point notifies the listener with
     * code 10012 instead.
     */
    private void onDriverLocationResult(int requestId, int retCode, JsonResult rawBody, ShipmentTrackingPointBean response) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (retCode == 0 && response != null) {
            ShipmentTrackingPointBean lastPoint = null;
            if (driverTracker != null) {
                lastPoint = driverTracker.getLastPoint();
            }
            boolean notifyListener = true;
            // Uses <=, so a repeated point with the same time still counts as newer and is
            // re-sent.
            boolean isNewer = lastPoint == null || lastPoint.getgTime() <= response.getgTime();
            boolean latLngIsValid = DeliveryMapUtils.latLngIsValid(response.getLat(), response.getLon());
            if (isNewer && latLngIsValid) {
                List<ShipmentTrackingPointBean> paths = new ArrayList<>();
                paths.add(response);
                updateDriverTrack(paths, false);
                requestRoutePlan(paths, true);
                notifyListener = false;
            }
            // In degraded mode the path response is never parsed, so this response is the only
            // source of the polling interval.
            if (degraded) {
                if (response.getInterval() > 0) {
                    pollIntervalMs = response.getInterval() * 1000L;
                }
            }
            if (!notifyListener) {
                return;
            }
        }
        if (businessListener != null) {
            businessListener.onDriverLocationUpdated(10012, false, 0);
        }
    }

    /**
     * Hides the driver marker instead of updating it when the order is outside the tracking window
     * or in an untrackable state. The animator is built on first use with checkLocationStale as
     * its callback; batchUpdate tells it whether the points are a path batch or one fallback
     * point.
     */
    private void updateDriverTrack(List<ShipmentTrackingPointBean> paths, boolean batchUpdate) {
        if (!isSignalFresh() || !isOrderStateTrackable()) {
            if (null != driverTracker) {
                driverTracker.hide();
            }
            return;
        }
        if (null == driverTracker) {
            driverTracker = new ShipmentTrackAnimator(map, getCarImage(), (bean, keep) -> checkLocationStale(bean, keep));
            driverTracker.setFastMode(true);
        }
        driverTracker.addPoints(paths, batchUpdate);
    }

    /**
     * Window in seconds for isSignalFresh; falls back to 30 minutes (1800 s) when the order-time
     * setting is zero or negative.
     */
    private long getDriverTrackTimeoutSeconds() {
        long time30m = getImmediateOrderTimeSecond();
        return time30m <= 0 ? TimeUnit.MINUTES.toSeconds(30) : time30m;
    }

    /**
     * Chooses which stop the map focuses on. Types 2, 10 and 13 use the last destination, type 7
     * uses index inNode-1 and type 16 uses index inNode-2, and any other type uses the pickup. The
     * index is floored at 0 and clamped to the last entry. Example: type 7 with inNode 3 and a
     * two-stop list gives index 2, clamped to 1.
     */
    private PoiItem resolveCurrentPoi() {
        if (businessOption == null || businessOption.getOrderInfo() == null || getToPoiItemList() == null) {
            return null;
        }
        int inNode = businessOption.getOrderInfo().getInNode();
        if (businessType == 2 || businessType == 10 || businessType == 13) {
            return getLastToPoi();
        }
        if (businessType == 7) {
            int index = inNode > 1 ? inNode - 1 : 0;
            if (index >= getToPoiItemList().size()) {
                index = getToPoiItemList().size() - 1;
            }
            return getToPoiItemList().get(index);
        }
        if (businessType == 16) {
            int index = inNode > 2 ? inNode - 2 : 0;
            if (index >= getToPoiItemList().size()) {
                index = getToPoiItemList().size() - 1;
            }
            return getToPoiItemList().get(index);
        }
        return getFromPoiItem();
    }

    /**
     * 是否展示当前位置
     */
    private boolean shouldShowCurrentLocation() {
        // Only types 1 and 15 show the user's own location, and only inside the tracking window.
        return (businessType == 1 || businessType == 15) && isSignalFresh();
    }

    /**
     * Converts the base dp to px and adds the top of the user panel when one is attached, so the
     * bubble sits below it.
     */
    private int getResetButtonOffset() {
        int offset = DensityUtils.dpToPx(resetButtonBaseDp);
        if (userDelegate != null) {
            offset += userDelegate.getViewTop();
        }
        return offset;
    }

    /**
     * Fresh when the order time (seconds) is no further ahead than the timeout. Example: with a
     * 1800 s window, an order 1200 s ahead is fresh and one 3600 s ahead is not; a past order time
     * gives a negative gap and is always fresh.
     */
    private boolean isSignalFresh() {
        long nowS = System.currentTimeMillis() / 1000;
        return (getOrderTime() - nowS) <= getDriverTrackTimeoutSeconds();
    }

    /**
     * Posted 300 ms after a route is drawn so the camera refits with the new polyline points.
     */
    private void clearCurrentPoi() {
        showStartPoi((PoiItem) null);
    }

    /**
     * Removing first then sending restarts the poll loop immediately without leaving a second
     * self-rescheduling chain alive.
     */
    @Override
    public void resetState() {
        if (businessOption == null || mapView == null || map == null) {
            return;
        }
        messageHandler.removeMessages(MSG_WHAT_UPDATE_DRIVER_LOCATION);
        messageHandler.sendEmptyMessage(MSG_WHAT_UPDATE_DRIVER_LOCATION);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Re-places the ETA bubble after every camera move, since its position depends on the marker's
     * screen position.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (businessOption == null) {
            return;
        }
        if (routeOverlay != null) {
            routeOverlay.setTopMargin(getResetButtonOffset());
            routeOverlay.animateAnchor();
        }
    }


    @Override
    public void onMapClick(LatLng latLng) {
        showInfoWindowAtCenter();
    }

    /**
     * Returns true to report the click as handled by this delegate.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        showInfoWindowAtCenter();
        return true;
    }


    @Override
    public void onMyLocationChange(MyLocation myLocation) {
        if (myLocation != null && myLocation.getLatLng() != null) {
            userLatLng = myLocation.getLatLng();
        }
    }

    /**
     * Re-arms the one-shot bounds fit once the map reports a status change finished.
     */
    @Override
    public void onStatusChangeFinish() {
        routeFitPending = true;
    }

    /**
     * Turns the map's location layer and the location listener on or off. Enabling is refused only
     * when both fine and coarse location are denied; disabling always proceeds and also drops
     * userLatLng.
     */
    private void setLocationTracking(boolean show) {
        if (map == null) {
            return;
        }
        if (show
                && ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            MapUtils.logDebug("UserRideSTDelegate", "showCurrentLocation no permission");
            return;
        }
        map.setMyLocationEnabled(show);
        if (show) {
            map.addOnMyLocationChangeListener(this);
        } else {
            map.removeOnMyLocationChangeListener(this);
            userLatLng = null;
        }
    }


    /**
     * Non-static inner class so it can read the delegate's fields. Until bindActivity is called,
     * and after showRoute binds null, every message is ignored.
     */
    class MessageHandler extends Handler {
        WeakReference<Activity> activityRef;

        public MessageHandler() {
            super(Looper.getMainLooper());
        }

        public void bindActivity(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The live-activity check also ends the self-rescheduling poll loop once the screen is
            // finishing.
            if (activityRef == null || activityRef.get() == null || activityRef.get().isFinishing() || msg == null) {
                return;
            }
            ShipmentTrackingDelegate delegate = ShipmentTrackingDelegate.this;
            switch (msg.what) {
                case MSG_WHAT_UPDATE_DRIVER_LOCATION:
                    //前后台判断
                    if (delegate.enterBackgroundTimeMs > 0) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("enterBackgroundTime", delegate.enterBackgroundTimeMs);
                        params.put("source", "shipmentTracking");
                        params.put("orderStatus", delegate.businessType);
                        if (delegate.businessOption != null && delegate.businessOption.getOrderInfo() != null) {
                            params.put("biz_line", delegate.businessOption.getOrderInfo().getBizLine());
                        }
                        AnalyticsManager.getInstance().reportSensorsData("UserRideSTDelegate", params);
                        return;
                    }

                    // Outside the window or in an untrackable state no request is sent, but the
                    // tick still reschedules below.
                    if (delegate.isSignalFresh() && delegate.isOrderStateTrackable()) {
                        if (delegate.degraded) {
                            sendEmptyMessage(MSG_WHAT_DELAY_LOCATION);
                        } else {
                            // Asks for the last two intervals of path in server time; e.g. a 10000
                            // ms interval and a server time of 1,000,000 ms give start 980,000 ms.
                            long nowMs = System.currentTimeMillis() + delegate.serverTimeOffsetMs;
                            long startMs = nowMs - 2 * pollIntervalMs;
                            LogManager.getInstance().logOnlineInfo("UserRideSTDelegate", "getDriverPaths startTime = " + startMs + ", endTime = " + nowMs);
                            RideMapRequests.getInstance().requestDriverPaths(delegate.getDriverFid(), delegate.getOrderId(),
                                    startMs, nowMs,
                                    delegate.getOrderCreateTime() * 1000L,
                                    String.valueOf(delegate.businessOption.getOrderInfo().getInNode()), true, delegate.driverPathCallback);
                        }
                    }
                    // Rescheduled whatever the request's outcome, with the interval read at this
                    // moment, so a server-supplied interval takes effect from the next tick.
                    sendEmptyMessageDelayed(MSG_WHAT_UPDATE_DRIVER_LOCATION, pollIntervalMs);
                    break;
                // MSG_WHAT_DELAY_LOCATION does not reschedule itself; it runs once per failed or
                // degraded poll, and the next poll tick drives the following attempt.
                case MSG_WHAT_DELAY_LOCATION:
                    //前后台判断
                    if (delegate.enterBackgroundTimeMs > 0) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("enterBackgroundTime", delegate.enterBackgroundTimeMs);
                        params.put("source", "lbsReport");
                        params.put("orderStatus", delegate.businessType);
                        if (delegate.businessOption != null && delegate.businessOption.getOrderInfo() != null) {
                            params.put("biz_line", delegate.businessOption.getOrderInfo().getBizLine());
                        }
                        AnalyticsManager.getInstance().reportSensorsData("UserRideSTDelegate", params);
                        return;
                    }

                    // Only path-poll failures build the streak; in degraded mode the fallback is
                    // requested on every tick anyway.
                    if (!delegate.degraded) {
                        delegate.reconnectCount++;
                    }

                    if (delegate.isSignalFresh() && delegate.isOrderStateTrackable()) {
                        // The fallback starts on the fourth consecutive failure: counts 1 to 3 do
                        // nothing, 4 and above request the last location until a good path batch
                        // resets the count.
                        if (delegate.reconnectCount > 3 || delegate.degraded) {
                            //重试三次仍未获取到司机轨迹时，请求司机最后位置
                            RideMapRequests.getInstance().requestDriverLastLocation(delegate.getDriverFid(), delegate.getOrderId(), delegate.driverLocationCallback);
                        }
                    }
                    break;
                // Sent 10 s after the user lifts a finger: leaves manual mode and refits the
                // camera.
                case MSG_WHAT_DELAY_CLEAR:
                    delegate.locationTrackingOn = false;
                    delegate.showStartPoi((PoiItem) null);
                    break;
                // Re-places the bubble about 1 s after a fit, once the camera animation has
                // settled.
                case MSG_WHAT_DELAY_FIT_BOUNDS:
                    if (delegate.businessOption == null) {
                        return;
                    }
                    if (delegate.routeOverlay != null) {
                        delegate.routeOverlay.setTopMargin(delegate.getResetButtonOffset());
                        delegate.routeOverlay.animateAnchor();
                    }
                    break;
            }
        }
    }

    /**
     * Fits the camera over the points that matter for the current business type. It returns early
     * when the marker list is empty, so markers must be added first. One point zooms to level 17,
     * several use a bounds fit that runs only while routeFitPending is set, and nothing is fitted
     * while locationTrackingOn is true.
     */
    @Override
    public void showStartPoi(PoiItem latLngPoi) {
        if (mapView == null || map == null || businessOption == null || businessOption.getOrderInfo() == null
                || EmptyCheckUtils.isNullOrEmpty(markers)) {
            return;
        }
        if (locationTrackingOn) {
            return;
        }
        // Hides the reset button because the view is being returned to its automatic framing.
        if (resetButton != null) {
            resetButton.setVisibility(View.GONE);
        }
        List<LatLng> fitPoints = new ArrayList<>();
        if (shouldShowCurrentLocation() && null != userLatLng) {
            MapUtils.logDebug("UserRideSTDelegate", "currentUserLocation = " + userLatLng.getLatitude() + "," + userLatLng.getLongitude());
            fitPoints.add(userLatLng);
        }
        // Inside the tracking window the focus stop and driver are fitted, and types 1 and 7 also
        // add every route polyline point; otherwise a box of corner points around the pickup is
        // used.
        boolean isShowSignal = isSignalFresh();
        if (isShowSignal && currentPoi != null) {
            switch (businessType) {
                case 15:
                case 16:
                    fitPoints.add(currentPoi.getLatLng());
                    if (null != driverTracker) {
                        LatLng driverPoint = driverTracker.getCurrentPosition();
                        if (null != driverPoint) {
                            fitPoints.add(driverPoint);
                        }
                    }
                    break;
                case 1:
                case 7:
                    fitPoints.add(currentPoi.getLatLng());
                    if (null != driverTracker) {
                        LatLng driverPoint = driverTracker.getCurrentPosition();
                        if (null != driverPoint) {
                            fitPoints.add(driverPoint);
                        }
                    }
                    if (routePolyline != null && CollectionUtils.isNotEmpty(routePolyline.getPoints())) {
                        fitPoints.addAll(routePolyline.getPoints());
                    }
                    break;
                default:
                    fitPoints.add(currentPoi.getLatLng());
                    break;
            }
        } else {
            LatLng startPoint = getFromLatLng();
            // 确定了地图指挥展示的层级和范围
            if (startPoint != null) {
                // Corner points are built around the pickup so a single location still yields a
                // bounds fit at a chosen zoom.
                List<LatLng> points = SquareCornerCalculator.getInstance().getCornerPoints(startPoint.getLatitude(), startPoint.getLongitude(), 100);
                fitPoints.addAll(points);
            }
        }
        if (!EmptyCheckUtils.hasItems(fitPoints)) {
            return;
        }
        Rect padding = getPadding();
        // Extra 16 dp on top keeps markers clear of the panel edge; the horizontal padding is
        // passed separately to the bounds update.
        map.setPadding(0, padding.top + DensityUtils.dpToPx(16), 0, padding.bottom);
        if (fitPoints.size() == 1) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(fitPoints.get(0), 17));
        } else {
            LatLngBounds latLngBounds = DeliveryMapUtils.getLatLngBounds(fitPoints);
            // Skips the fit, and the bubble follow-up below, when the bounds can't be built or a
            // fit already ran since the last status change.
            if (null == latLngBounds || !routeFitPending) {
                return;
            }
            routeFitPending = false;
            // This delegate is passed as the listener, so its onStatusChangeFinish sets
            // routeFitPending back to true once the map reports the change done.
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, padding.left), 200, this);
        }
        if (messageHandler != null) {
            // Removing any earlier pending follow-up keeps only one re-placement of the bubble per
            // burst of fits.
            messageHandler.removeMessages(MSG_WHAT_DELAY_FIT_BOUNDS);
            messageHandler.sendEmptyMessageDelayed(MSG_WHAT_DELAY_FIT_BOUNDS, 1000);
        }
    }

    /**
     * Shows the focus marker's info window when the bubble is visible and the type allows it (15,
     * 16, 10, 13 and 14 never do). It then shifts the camera by 0.000001 degrees, an invisible
     * move that runs the camera-change path again and with it the bubble re-placement.
     */
    private void showInfoWindowAtCenter() {
        if (currentMarker == null || businessOption == null) {
            return;
        }
        if (businessType == 15 || businessType == 16 || businessType == 10 || businessType == 13 || businessType == 14) {
            return;
        }
        if (routeOverlay == null || !routeOverlay.isInfoWindowShown()) {
            return;
        }
        currentMarker.showInfoWindow();
        if (map != null && map.getCameraPosition() != null) {
            LatLng currentLatLng = map.getCameraPosition().getCenterPoint();
            if (currentLatLng != null) {
                double LatitudeOffset = 0.000001f;
                double LongitudeOffset = 0.000001f;
                map.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(currentLatLng.getLatitude() + LatitudeOffset, currentLatLng.getLongitude() + LongitudeOffset)));
            }
        }
    }

    /**
     * Rebuilds the overlays for the current state. It hides stale items, drops the route when the
     * order is not in progress and removes all markers. It then picks the focus stop before adding
     * the markers, because they compare against currentPoi. Last, it leaves manual mode, refits,
     * and moves the reset button above the bottom padding.
     */
    private void refreshMapOverlays() {
        if (businessOption == null || mapView == null || map == null) {
            return;
        }

        if (currentMarker != null) {
            currentMarker.hideInfoWindow();
        }
        if (!isOrderStateTrackable() && null != driverTracker) {
            driverTracker.hide();
        }
        if (!isOrderInProgress()) {
            removePolyline(routePolyline);
            routePolyline = null;
        }

        for (Marker marker : markers) {
            removeMarker(marker);
        }
        markers.clear();

        currentPoi = resolveCurrentPoi();
        addStartMarker();
        addPoiMarkers();
        // Must be cleared before showStartPoi, which otherwise returns without fitting.
        locationTrackingOn = false;
        showStartPoi((PoiItem) null);

        if (resetButton != null && getPadding() != null) {
            // Places the button 16 dp from the right and 16 dp above the bottom padding so it
            // stays visible above the panel.
            ViewGroup.MarginLayoutParams paramsMine = (ViewGroup.MarginLayoutParams) resetButton.getLayoutParams();
            paramsMine.setMargins(0, 0, DensityUtils.dpToPx(16), getPadding().bottom + DensityUtils.dpToPx(16));
            resetButton.setLayoutParams(paramsMine);
        }
        showInfoWindowAtCenter();
    }


    /**
     * Adds the pickup marker at z-index 9, above all destination markers. When the pickup is the
     * focus stop, it gets a top-centre info-window anchor, becomes currentMarker and feeds its
     * bitmap size to the bubble.
     */
    private void addStartMarker() {
        LatLng fromLatLng = getFromLatLng();
        if (fromLatLng == null || businessOption == null) {
            return;
        }
        BitmapDescriptor startMarkerImage = getStartMarkerImage();
        MarkerOptions startMarkerOptions = new MarkerOptions()
                .position(fromLatLng)
                .title("")
                .zIndex(9)
                .icon(startMarkerImage);
        // 起点有信息
        if (null != currentPoi && currentPoi.equals(getFromPoiItem())) {
            startMarkerOptions.infoWindowAnchor(0.5f, 0f);
            Marker marker = map.addMarker(startMarkerOptions);
            if (marker != null) {
                currentMarker = marker;
                if (routeOverlay != null) {
                    routeOverlay.setMarker(marker);
                }
                addStartBitmap(startMarkerImage);
                markers.add(marker);
            }
        } else {
            Marker mMarker = map.addMarker(startMarkerOptions);
            if (mMarker != null) {
                markers.add(mMarker);
            }
        }
    }


    /**
     * Adds one marker per destination, skipping entries without coordinates. Per-index custom
     * icons are used only when their count equals the order's destination count; otherwise every
     * marker uses icon 0. The last stop gets z-index 8 and the others 7, e.g. for three stops the
     * indexes 0 and 1 get 7 and 2 gets 8.
     */
    private void addPoiMarkers() {
        List<PoiItem> toPoiItemList = getToPoiItemList();
        if (CollectionUtils.isEmpty(toPoiItemList)) {
            return;
        }
        boolean hasCustomImage = EmptyCheckUtils.hasItems(businessOption.getOrderOverlayOptions().getEndMarkerImages())
                && businessOption.getOrderOverlayOptions().getEndMarkerImages().size() == businessOption.getOrderInfo().getToPoiItemList().size();
        for (int i = 0; i < toPoiItemList.size(); i++) {
            PoiItem poiItem = toPoiItemList.get(i);
            if (poiItem == null || poiItem.getLatLng() == null) {
                continue;
            }
            BitmapDescriptor markerImage = getEndMarkerImage(0);
            if (hasCustomImage && null != getEndMarkerImage(i)) {
                markerImage = getEndMarkerImage(i);
            }
            int zIndex = (i == toPoiItemList.size() - 1) ? 8 : 7;
            MarkerOptions endMarkerOption = new MarkerOptions()
                    .position(poiItem.getLatLng())
                    .icon(markerImage)
                    .zIndex(zIndex);

            // The focus stop becomes currentMarker and the bubble's anchor, like the pickup case
            // in addStartMarker.
            if (null != currentPoi && currentPoi.equals(poiItem)) {
                endMarkerOption.infoWindowAnchor(0.5f, 0f);
                Marker marker = map.addMarker(endMarkerOption);
                if (marker != null) {
                    markers.add(marker);
                    addStartBitmap(markerImage);
                    currentMarker = marker;
                    if (routeOverlay != null) {
                        routeOverlay.setMarker(marker);
                    }
                }
            } else {
                Marker marker = map.addMarker(endMarkerOption);
                if (null != marker) {
                    markers.add(marker);
                }
            }
        }
    }

    /**
     * Creates the bubble, binds the activity into the handler, hooks map touches to enter manual
     * mode, and builds a 40 dp reset button in the bottom-right corner. The button is attached to
     * the parent of the touch wrapper, so if no wrapper view is found the button is never shown.
     */
    private void initResetButton() {
        // 2. 检查 Activity 状态，防止空指针
        if (EmptyCheckUtils.isNullOrEmpty(activity) || activity.isFinishing()) {
            return;
        }

        // 3. 初始化 Alert/InfoWindow 相关组件
        routeOverlay = new EtaInfoWindow(activity, mapView, map);
        messageHandler.bindActivity(activity);

        // 4. 初始化触摸包装层 (用于监听地图滑动事件)
        touchWrapper = activity.findViewById(R.id.touch_wrapper);
        if (touchWrapper != null) {
            touchWrapper.setScrollFilterTime(0);
            touchWrapper.setTouchAdvantageInteraction(new TouchableWrapper.TouchInteractionAdapter() {
                @Override
                public void onTouchStateChanged(int touchState, MotionEvent event, int ignoreEvent) {
                    super.onTouchStateChanged(touchState, event, ignoreEvent);
                    // Touch states 1 and 2 enter manual mode, cancel any pending return and reveal
                    // the reset button.
                    if (touchState == 1 || touchState == 2) {
                        locationTrackingOn = true;
                        messageHandler.removeMessages(MSG_WHAT_DELAY_CLEAR);
                        if (null != resetButton && resetButton.getVisibility() != View.VISIBLE) {
                            resetButton.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onTouchReleased() {
                    locationTrackingOn = true;
                    messageHandler.removeMessages(MSG_WHAT_DELAY_CLEAR);
                    messageHandler.sendEmptyMessageDelayed(MSG_WHAT_DELAY_CLEAR, 10 * 1000);
                }
            });
        }

        // 5. 创建并配置 "重置" 悬浮按钮 (ImageView)
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(40), DensityUtils.dpToPx(40));
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        resetButton = new ImageView(activity);
        resetButton.setLayoutParams(params);
        resetButton.setPadding(DensityUtils.dpToPx(10), DensityUtils.dpToPx(10),
                DensityUtils.dpToPx(10), DensityUtils.dpToPx(10));

        resetButton.setBackground(ActivityCompat.getDrawable(activity, R.drawable.mb_global_order_shape_reset_button_bg));
        resetButton.setImageResource(R.drawable.mb_global_order_user_reset_button);

        resetButton.setOnClickListener(this::onResetClick);

        // 6. 将按钮添加到视图层级中
        if (touchWrapper != null) {
            ViewGroup parent = (ViewGroup) touchWrapper.getParent();
            parent.addView(resetButton);
        }
    }

    /**
     * 重置按钮点击事件：恢复默认视角，重新开启自动缩放
     */
    private void onResetClick(View view) {
        HashMap<String, Object> sensorsMap = new HashMap<>(8);
        switch (businessType) {
            case 1:
                sensorsMap.put("standard_order_status", String.valueOf("awaiting_driver"));
                break;
            case 7:
            case 15:
                sensorsMap.put("standard_order_status", String.valueOf("in_transit"));
                break;
            case 16:
                sensorsMap.put("standard_order_status", String.valueOf("delivering"));
                break;
            default:
                sensorsMap.put("standard_order_status", String.valueOf(businessType));
                break;
        }
        if (businessOption != null && businessOption.getOrderInfo() != null) {
            sensorsMap.put("biz_line", businessOption.getOrderInfo().getBizLine());
        }
        AnalyticsManager.getInstance().reportSensorsData("map_reset_button_tapped", sensorsMap);

        locationTrackingOn = false;
        showStartPoi(null);
    }


    /**
     * Callback from the animator. When it has no point, the camera is refitted without a driver
     * position. When the point's time is more than 10 minutes behind the normalized clock, the
     * listener gets code 10013. Example: now 1,000,000,000 ms and point time 999,000,000 ms differ
     * by 1,000,000 ms, more than 600,000, so it fires.
     */
    private void checkLocationStale(ShipmentTrackingPointBean bean, boolean hasPoint) {
        if (bean == null) {
            return;
        }
        if (!hasPoint) {
            showStartPoi((PoiItem) null);
        }

        Long gTime = bean.getgTime();
        if (null != businessListener && gTime != null && gTime > 0
                && MapUtils.getNormalizedTime() - gTime > LOCATION_TIMEOUT_MILLIS) {
            businessListener.onDriverLocationUpdated(10013, true, 0);
        }

    }

    /**
     * 请求司机位置到当前目的地之间的路线规划
     */
    private void requestRoutePlan(List<ShipmentTrackingPointBean> paths, boolean autoFit) {
        if (!isOrderInProgress()) {
            return;
        }
        if (currentPoi == null) {
            return;
        }
        if (!EmptyCheckUtils.hasItems(paths)) {
            return;
        }
        if (businessOption == null || businessOption.getOrderInfo() == null) {
            return;
        }
        LatLng destination = currentPoi.getLatLng();
        LatLng origin = null;
        if (driverTracker != null) {
            origin = driverTracker.getCurrentPosition();
        }
        // Heading is computed from the animator position before the loop may replace origin with
        // the first path point.
        double angle = computeHeadingAngle(paths, origin);
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < paths.size(); i++) {
            ShipmentTrackingPointBean path = paths.get(i);
            if (path == null) {
                continue;
            }
            LatLng driver = new LatLng(path.getLat(), path.getLon());
            if (origin == null) {
                origin = driver;
            } else {
                sb.append(driver.getLatitude())
                        .append(",")
                        .append(driver.getLongitude());
                if (i != paths.size() - 1) {
                    sb.append(";");
                }
            }
        }
        OrderInfo newOrder = businessOption.getOrderInfo();
        RouteApi.getInstance().getUserShipmentTrack(origin,
                destination,
                sb.toString(),
                getFrameCityId(),
                newOrder.getOrderVehicleId(),
                newOrder.getPlanType(),
                newOrder.getDriverFid(),
                angle,
                autoFit,
                newOrder.getOrderId(),
                String.valueOf(newOrder.getInNode()), (requestId, retCode, rawBody, response) -> onRouteResult(autoFit, requestId, retCode, rawBody, response));
    }


    /**
     * Tears the map down: removes markers, the route, the location layer, the animator and
     * listeners, clears the map, and drops every queued handler message. Unbinding the handler and
     * nulling activity make later messages and network callbacks return early. The loaded bitmaps
     * are recycled last.
     */
    @Override
    public void showRoute() {
        removeMarkers(markers);
        removePolyline(routePolyline);
        markers.clear();
        setLocationTracking(false);
        if (null != driverTracker) {
            driverTracker.reset();
            driverTracker = null;
        }
        if (map != null) {
            map.removeOnMarkerClickListener(this);
            map.removeOnMapClickListener(this);
            map.removeOnCameraChangeListener(this);
            map.clear();
        }
        messageHandler.removeCallbacksAndMessages(null);
        messageHandler.bindActivity(null);
        if (null != routeOverlay) {
            routeOverlay.reset();
        }
        currentMarker = null;
        routePolyline = null;
        businessListener = null;
        activity = null;
        touchWrapper = null;
        resetButton = null;
        if (!CollectionUtils.isEmpty(bitmaps)) {
            for (Bitmap bitmap : bitmaps) {
                if (null == bitmap) {
                    continue;
                }
                bitmap.recycle();
            }
            bitmaps.clear();
        }

    }

    /**
     * 路线规划结果回调
     */
    private void onRouteResult(boolean isLocationWithTime, int requestId, int ret, JsonResult rawBody, RideShipmentTrackingRouteBean response) {
        reportRouteSearch(ret, null != response && TextUtils.equals(response.getSource(), "DRIVER_CACHE_PATH"));
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (ret != 0 || response == null || !isOrderInProgress() || !EmptyCheckUtils.hasText(response.getPolyline())) {
            return;
        }
        List<LatLng> points = PolylineDecoder.decode(response.getPolyline());
        if (!EmptyCheckUtils.hasItems(points)) {
            return;
        }
        if (null != points) {
            // Only single-point fallback results turn the marker, using the direction from the
            // first to the second decoded point.
            if (points.size() > 1 && isLocationWithTime) {
                LatLng point = points.get(0);
                LatLng pointNext = points.get(1);
                if (null != point && null != pointNext && null != driverTracker) {
                    driverTracker.updateRotation(point, pointNext);
                }
            }
            if (null != routePolyline) {
                routePolyline.setPoints(points);
            } else {
                // Option values of 0 mean unset, keeping the 4 dp width and the resource colour.
                int lineDpSize = 4;
                if (null != businessOption && null != businessOption.getOrderOverlayOptions() && businessOption.getOrderOverlayOptions().getLineWidth() != 0) {
                    lineDpSize = businessOption.getOrderOverlayOptions().getLineWidth();
                }

                int lineColor = ContextCompat.getColor(activity, routeColorRes);
                if (null != businessOption && null != businessOption.getOrderOverlayOptions() && businessOption.getOrderOverlayOptions().getLineColor() != 0) {
                    lineColor = businessOption.getOrderOverlayOptions().getLineColor();
                }

                PolylineOptions options = new PolylineOptions()
                        .addAll(points)
                        .width(DensityUtils.dpToPx(lineDpSize))
                        .color(lineColor)
                        .setGeodesic(true)
                        .zIndex(5);
                routePolyline = map.addPolyline(options);

                if (routePolyline != null) {
                    routePolyline.setClickable(false);
                }
            }
            if (messageHandler != null) {
                // Refit after 300 ms so the camera includes the new route points.
                messageHandler.postDelayed(this::clearCurrentPoi, 300);
            }

        }
        if (routeOverlay != null) {
            routeOverlay.setShowEta(isRideEtaShow());
            routeOverlay.setShowDistance(isRideEdaShow());
            routeOverlay.updateBubble(response.getDistance().intValue(), response.getDuration().intValue());
        }
    }

    /**
     * 计算方位角
     */
    private double computeHeadingAngle(List<ShipmentTrackingPointBean> paths, LatLng past) {
        if (CollectionUtils.isEmpty(paths) || null == driverTracker) {
            return 0f;
        }
        ShipmentTrackingPointBean currentPoint = paths.get(0);
        double angle = 0f;
        if (null != past && currentPoint != null) {
            LatLng point = new LatLng(currentPoint.getLat(), currentPoint.getLon());
            if (past.isSamePoint(point)) {
                angle = driverTracker.getRotateAngle();
            } else {
                angle = driverTracker.bearing(past, point);
            }
            if (angle < 0) {
                angle += 360;
            }
        }
        if (Double.isNaN(angle)) {
            angle = 0;
        }
        return angle;
    }

    /**
     * Configures the map each time the screen resumes: click listeners, a zoom range of 1 to 22,
     * the custom style taken from a raw resource id, gestures on except rotation, and no built-in
     * zoom or location buttons.
     */
    @Override
    public void onResume() {
        if (map == null) {
            return;
        }
        map.setBuildingsEnabled(false);
        map.addOnMapClickListener(this);
        map.addOnMarkerClickListener(this);
        map.setMinZoomLevel(1.0f);
        map.setMaxZoomLevel(22.0f);
        map.setCustomMapStyleEnable(true);
        CustomMapStyleOptions customStyleOptions = new CustomMapStyleOptions();
        customStyleOptions.setCustomStyleId("" + R.raw.shipmenttrackingstyle);
        map.setCustomMapStyle(customStyleOptions);
        if (EmptyCheckUtils.isNotNull(map.getUiSettings())) {
            map.getUiSettings().setAllGesturesEnabled(true);
            map.getUiSettings().setZoomControlsEnabled(false);
            map.getUiSettings().setRotateGesturesEnabled(false);
            map.getUiSettings().setMyLocationButtonEnabled(false);
        }

        map.addOnCameraChangeListener(this);
    }

    /**
     * Only when follow mode is off and the map becomes visible are overlays rebuilt and the
     * location layer re-evaluated; the superclass is notified in every case.
     */
    @Override
    public void setVisible(boolean visible) {
        if (!followEnabled && visible) {
            refreshMapOverlays();
            setLocationTracking(shouldShowCurrentLocation());
        }
        super.setVisible(visible);
    }

    /**
     * Compares against the old type before super.setStatus replaces it, so polling restarts only
     * on a real change; overlays are then rebuilt for the new type.
     */
    @Override
    public void setStatus(int status) {
        // 状态发生变化时创建实时追踪的定时器
        if (businessType != status) {
            messageHandler.removeMessages(MSG_WHAT_UPDATE_DRIVER_LOCATION);
            messageHandler.sendEmptyMessage(MSG_WHAT_UPDATE_DRIVER_LOCATION);
        }
        super.setStatus(status);
        refreshMapOverlays();
        setLocationTracking(shouldShowCurrentLocation());

    }


    /**
     * 应用退到后台，或者回到前台之间的时间
     *
     * @param backTimeMs 应用退后台，或者回到前台之间的时间
     */
    public void onLifecycleTimeChanged(long backTimeMs) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("lifecycleStatusTime", backTimeMs);
        params.put("orderStatus", businessType);
        if (businessOption != null && businessOption.getOrderInfo() != null) {
            params.put("biz_line", businessOption.getOrderInfo().getBizLine());
        }
        AnalyticsManager.getInstance().reportSensorsData("UserRideSTDelegate", params);

        if (backTimeMs == 0 && enterBackgroundTimeMs != 0) {
            //回到前台
            messageHandler.removeMessages(MSG_WHAT_UPDATE_DRIVER_LOCATION);
            messageHandler.sendEmptyMessage(MSG_WHAT_UPDATE_DRIVER_LOCATION);
            setLocationTracking(shouldShowCurrentLocation());
        } else {
            setLocationTracking(false);
        }
        enterBackgroundTimeMs = backTimeMs;
    }

    /**
     * Loads the focus marker's bitmap so the bubble can scale to its real pixel size, and keeps it
     * for recycling in showRoute.
     */
    private void addStartBitmap(BitmapDescriptor bitmapDescriptor) {
        Bitmap bitmap = MapUtils.loadBitmap(activity, bitmapDescriptor);
        if (bitmap != null) {
            startBitmapWidth = bitmap.getWidth();
            startBitmapHeight = bitmap.getHeight();
            if (null != routeOverlay) {
                routeOverlay.setWidthRatio(startBitmapWidth);
                routeOverlay.setHeightRatio(startBitmapHeight);
            }
            bitmaps.add(bitmap);
        }
    }

    /**
     * Reports one analytics event per route response with its return code as a string and the
     * cache flag mapped to "0" or "1".
     */
    private void reportRouteSearch(int code, boolean cacheHint) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ride_route_search", "ride_route_search");
        params.put("ret", String.valueOf(code));
        params.put("cache_hit", cacheHint ? "0" : "1");
        AnalyticsManager.getInstance().reportSensorsData("map_sdk", params);
    }

}
