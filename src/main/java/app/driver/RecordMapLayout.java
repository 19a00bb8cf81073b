/*
 * Embeds a map SDK order view in an activity's view tree and keeps it in step with the app's
 * current order. The constructor inflates the layout, inserts it into the container at the given
 * index and initialises the map business with order and overlay options. Order callbacks store the
 * order and destination, rebuild both options from those fields and push them with
 * updateBusinessOption, then set the order status with a reused destination point. Lifecycle calls
 * are forwarded to the map business. Map callbacks go on to the listener or error callback.
 * onDestroy removes the view, drops references and destroys the business, after which the null
 * checks turn most calls into no-ops.
 */
package app.driver;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.ellenia.post.map.common.model.LatLng;
import com.ellenia.post.map.common.model.MapType;
import com.ellenia.post.map.model.BitmapDescriptor;
import com.ellenia.post.map.model.BitmapDescriptorFactory;
import com.ellenia.post.mb.api.MapBusinessFactory;
import com.ellenia.post.mb.global_order.IDriverProcessViewDelegate;
import com.ellenia.post.mb.global_order.IMapOrderBusiness;
import com.ellenia.post.mb.global_order.IOrderBusinessListener;
import com.ellenia.post.mb.global_order.model.PoiItem;
import com.ellenia.post.mb.global_order.model.RestrictRegionDataResultItemBean;
import com.ellenia.post.mb.global_order.model.RestrictRegionHintResultBean;
import com.ellenia.post.mb.global_order.option.MapOrderBusinessOption;
import com.ellenia.post.mb.global_order.option.OrderOverlayOptions;
import com.ellenia.post.route.model.RouteResult;
import com.garterio.app_common.utils.NavigateSelectUtils;
import com.garterio.driver.module_record.R;
import com.garterio.global.driver.common.entity.AddressInfo;
import com.garterio.global.driver.common.entity.OrderInfo;
import com.garterio.global.driver.logging.tracking.events.DevEvents;
import com.garterio.lib_common.tracking.AppLoggerGlobalKt;
import com.garterio.lib_common.tracking.AppSensorTrackHandlerGlobalKt;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@FragmentTracking(enabled = false)
public class RecordMapLayout implements MapLayoutHost, View.OnClickListener, IOrderBusinessListener, IDriverProcessViewDelegate {

    private Context context;
    private RecordMapListener listener;
    private ViewGroup container;
    /**
     * onDestroy removes the child at this same index, so the inflated view must still sit at that
     * position when the layout is destroyed.
     */
    private int viewIndex;
    private RouteErrorCallback errorCallback;

    private LinearLayout routeInfoLayout;
    private TextView navigationButton;
    private RelativeLayout waitingLayout;
    private TextView waitExplainView;
    private TextView waitingTipsView;
    private CheckBox timeCheckBox;
    private ViewGroup mapContainer;
    /**
     * Target passed to the navigation-app chooser on tap. updateOrder keeps its place id and
     * replaces its coordinates, while onOrderRefresh replaces it whole for pre-go deliveries.
     */
    private NavigationData navigationTarget;

    private OrderInfo.LoadingLimit loadingLimit;

    private Timer routeTimer;
    private TimerTask routeTimerTask;
    private Timer waitTimer;
    private TimerTask waitTimerTask;

    /**
     * Single point reused across updates and changed in place, then handed to setOrderStatus each
     * time.
     */
    private PoiItem destinationPoi;

    private AddressInfo destinationAddress;
    private OrderInfo orderInfo;
    private IMapOrderBusiness mapBusiness;

    /**
     * Top margins of the two panels, read from their layout params on the first slide and read
     * again while still zero or below.
     */
    private int routeTopMargin, waitTopMargin;
    private boolean destroyed;

    private final CommonConfigStore orderConfig;

    /**
     * Pins for the passing points. buildPassingPoints rebuilds this list, and buildOverlayOptions
     * hands the same list object to the overlay options.
     */
    private ArrayList<BitmapDescriptor> trafficMarkers = new ArrayList<>();

    public RecordMapLayout(Context context, CommonConfigStore orderConfig, ViewGroup container, int index,
                           RouteErrorCallback errorCallback) {
        this.orderConfig = orderConfig;
        this.context = context;
        viewIndex = index;
        this.container = container;
        this.errorCallback = errorCallback;

        // initMap casts the context to an activity type and the navigation tap passes it to the
        // app chooser, so a non-activity context is rejected before anything is inflated.
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("RecordMapLayout context must be Activity");
        }

        final View view = View.inflate(context, R.layout.record_layout_map_sdk, null);
        routeInfoLayout = view.findViewById(R.id.ll_route_info);
        navigationButton = view.findViewById(R.id.tv_navigation);
        waitingLayout = view.findViewById(R.id.rl_waiting);
        waitExplainView = view.findViewById(R.id.tv_wait_explain);
        waitingTipsView = view.findViewById(R.id.tv_waiting_tips);
        timeCheckBox = view.findViewById(R.id.btn_time);
        mapContainer = view.findViewById(R.id.mv);
        // The explain text is drawn underlined through its paint flags rather than through styled
        // text.
        waitExplainView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        waitExplainView.getPaint().setAntiAlias(true);
        navigationButton.setOnClickListener(this);
        waitExplainView.setOnClickListener(this);
        waitingTipsView.setOnClickListener(this);
        timeCheckBox.setOnClickListener(this);

        // The view is attached before initMap because mapContainer, found inside it, is where the
        // map business draws.
        this.container.addView(view, viewIndex);
        initMap();
    }

    /**
     * At construction no order has been bound yet, so buildOrderInfo returns null and
     * buildOverlayOptions falls back to the generic location pin. The real order arrives later
     * through onOrderBound or onOrderRefresh. The elapsed time from building options to onCreate
     * is reported as the map init duration.
     */
    private void initMap() {
        long startTime = System.currentTimeMillis();
        // init business
        MapOrderBusinessOption option = new MapOrderBusinessOption.Builder()
                .appSource(9)
                .mapType(MapType.MAP_TYPE_GG)
                .driverSource(1)
                .orderInfo(buildOrderInfo())
                .orderOverlayOptions(buildOverlayOptions())
                .build();

        mapBusiness = MapBusinessFactory.createApi((AppCompatActivity) context,
                9, IMapOrderBusiness.class);
        // init registers this object both as order listener and as view delegate, and it runs
        // before onCreate so that callbacks are in place when the map view is created.
        mapBusiness.init(option, this, this);
        mapBusiness.onCreate(mapContainer, null, null);
        long initTime = System.currentTimeMillis() - startTime;
        trackInitDuration(initTime);
    }

    /**
     * Converts the app's order into the SDK order model and returns null when there is no order or
     * its address list is empty. Address 0 is the start point and gives the frame city id, which
     * stays "" if that entry is null. inNode is the destination's node minus one with a floor of
     * zero, so node 3 gives 2 and node 0 gives 0. Calling buildPassingPoints also refreshes
     * trafficMarkers as a side effect.
     */
    private com.ellenia.post.mb.global_order.model.OrderInfo buildOrderInfo() {
        if (orderInfo == null || orderInfo.getAddrInfo().isEmpty()) {
            return null;
        }
        String frameCityId = "";
        if (orderInfo.getAddrInfo().get(0) != null) {
            frameCityId = String.valueOf(orderInfo.getAddrInfo().get(0).getCityId());
        }
        int inNode = 0;
        if (destinationAddress != null && destinationAddress.getNode() >= 1) {
            inNode = destinationAddress.getNode() - 1;
        }
        // The local orderInfo is the SDK model and hides the field, so the app order is reached
        // through this.orderInfo throughout this statement.
        final com.ellenia.post.mb.global_order.model.OrderInfo orderInfo =
                new com.ellenia.post.mb.global_order.model.OrderInfo(this.orderInfo.getDisplayId(),
                buildPoiItem(this.orderInfo.getAddrInfo().get(0)), buildPassingPoints())
                .orderTime(this.orderInfo.getOrderTime())
                .inNode(inNode)
                .frameCityId(frameCityId)
                .setPlanType(String.valueOf(this.orderInfo.getPlanType().getValue()))
                .setOrderVehicleId(String.valueOf(this.orderInfo.getVehicleId()))
                .orderStatusBeforeLoad(this.orderInfo.getBeforeLoadingUiType().getValue())
                .orderUuid(this.orderInfo.getUuid())
                .setBizLine(this.orderInfo.getBizLine())
                .setImmediateOrderTimeSecond(orderConfig.getImmediateThreshold());

        // Ride-hailing orders additionally carry the configured EDA and ETA display flags.
        if (this.orderInfo.getOrderFlowType().equals(OrderInfo.OrderFlowType.RIDE_HAILING)) {
            orderInfo.setRideEdaShow(orderConfig.getRideEdaShow())
                    .setRideEtaShow(orderConfig.getRideEtaShow());
        }

        return orderInfo;
    }

    /**
     * The end pin comes from MapPinFactory for the current order, or the generic location pin when
     * no order is set. trafficMarkers is passed by reference, so buildOrderInfo must run first in
     * a builder chain for the passing-point pins to be current. The line width is 4dp converted to
     * pixels.
     */
    private OrderOverlayOptions buildOverlayOptions() {
        MapPinFactory pinFactory = new MapPinFactory();
        BitmapDescriptor endImage = orderInfo != null ?
                BitmapDescriptorFactory.fromResource(pinFactory.getPinDrawableRes(orderInfo)) :
                BitmapDescriptorFactory.fromResource(R.drawable.maps_locationpin_color);

        BitmapDescriptor carImage = BitmapDescriptorFactory.fromResource(R.drawable.maps_vans);
        BitmapDescriptor trafficControlMarker = BitmapDescriptorFactory.fromResource(
                R.drawable.maps_locationpin_warning);

        final OrderOverlayOptions options = new OrderOverlayOptions(endImage, trafficMarkers)
                .carImage(carImage)
                .trafficControlMarker(trafficControlMarker)
                .lineColor(ResourcesCompat.getColor(context.getResources(),
                        R.color.global_primary_500,
                        context.getTheme()))
                .lineWidth(DeviceInfoHelper.dpToPx(context, 4.0F));
        return options;
    }

    /**
     * Copies coordinates, address and name into a new point, and returns null for a null address.
     */
    private PoiItem buildPoiItem(AddressInfo addressInfo) {
        if (addressInfo == null) {
            return null;
        }
        final PoiItem item = new PoiItem();
        item.latLng(new LatLng(addressInfo.getLatLng().getLatitude(), addressInfo.getLatLng().getLongitude()))
                .address(addressInfo.getAddress())
                .title(addressInfo.getName());
        return item;
    }

    /**
     * Address 0 is the start, so the result is null when there are one or fewer addresses.
     * Otherwise it holds a point for each non-null address from index 1 on. For example, three
     * addresses give two points and pins appended for i = 1 and 2. The marker list is cleared
     * first so that repeated builds do not add up pins.
     */
    private List<PoiItem> buildPassingPoints() {
        final MapPinFactory pinFactory = new MapPinFactory();
        List<AddressInfo> addressInfoList = orderInfo.getAddrInfo();
        int size = addressInfoList.size();
        if (size <= 1) {
            return null;
        }
        final List<PoiItem> items = new ArrayList<>();
        trafficMarkers.clear();
        for (int i = 1; i < addressInfoList.size(); i++) {
            final PoiItem item = buildPoiItem(addressInfoList.get(i));
            if (item != null) {
                items.add(item);
                if (orderInfo != null) {
                    trafficMarkers = pinFactory.appendPinMarker(trafficMarkers, orderInfo, context,
                            i);
                }
            }
        }
        return items;
    }

    /**
     * The slide offset is negated so that a sheet moving up shifts the panel up. Only one panel
     * moves: the route info panel when visible, otherwise the waiting panel. The start position is
     * the cached top margin plus the tips height while the tips are shown. For example, a 24px
     * margin and a visible 40px tips view start at 64px.
     */
    @Override
    public void onSheetSlide(float slideOffset) {
        float translationYRatio = -slideOffset;
        if (routeInfoLayout != null && routeInfoLayout.getVisibility() == View.VISIBLE) {
            if (routeTopMargin <= 0) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) routeInfoLayout.getLayoutParams();
                routeTopMargin = params.topMargin;
            }

            int startPosition = routeTopMargin;
            if (waitingTipsView.getVisibility() == View.VISIBLE) {
                startPosition += waitingTipsView.getHeight();
            }
            ViewTransitions.applyOffsetAndAlpha(routeInfoLayout, routeInfoLayout.getMeasuredHeight(), startPosition, translationYRatio);
        } else if (waitingLayout != null && waitingLayout.getVisibility() == View.VISIBLE) {
            if (waitTopMargin <= 0) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) waitingLayout.getLayoutParams();
                waitTopMargin = params.topMargin;
            }

            int startPosition = waitTopMargin;
            if (waitingTipsView.getVisibility() == View.VISIBLE) {
                startPosition += waitingTipsView.getHeight();
            }
            ViewTransitions.applyOffsetAndAlpha(waitingLayout, waitingLayout.getMeasuredHeight(), startPosition, translationYRatio);
        }
    }

    /**
     * The destination is stored before updateOrder because updateOrder returns without doing
     * anything while destinationAddress is null.
     */
    @Override
    public void onOrderBound(OrderInfo orderInfo, AddressInfo destinationAddress) {
        this.destinationAddress = destinationAddress;
        updateOrder(orderInfo);
    }

    /**
     * Only the limit is kept, and message and cheatingStatus are dropped. onClick checks the
     * stored limit when the time box is unchecked.
     */
    @Override
    public void onLoadingLimit(OrderInfo.LoadingLimit loadingLimit, String message,
                               int cheatingStatus) {
        this.loadingLimit = loadingLimit;
    }

    /**
     * Returns early, without storing the order, when it has no addresses, the map business is gone
     * or no destination is known. A null order throws NullPointerException at the first check.
     * Otherwise it updates the navigation target, pushes the rebuilt options, refreshes
     * destinationPoi and sets the order status.
     */
    public void updateOrder(OrderInfo orderInfo) {
        if (orderInfo.getAddrInfo().isEmpty() || mapBusiness == null) {
            return;
        }

        if (destinationAddress == null) {
            return;
        }

        this.orderInfo = orderInfo;
        navigationTarget = resolveNavigationTarget(this.destinationAddress.getLatLng().getLatitude(),
                this.destinationAddress.getLatLng().getLongitude());

        if (mapBusiness != null && mapBusiness.getBusinessOption() != null) {
            // Starting from the current option carries over the settings made in initMap and any
            // restrict hint, while buildOrderInfo runs before buildOverlayOptions so the pins are
            // current.
            MapOrderBusinessOption.Builder builder = new MapOrderBusinessOption.Builder(mapBusiness.getBusinessOption());
            final MapOrderBusinessOption option = builder.orderInfo(buildOrderInfo())
                    .orderOverlayOptions(buildOverlayOptions())
                    .build();
            mapBusiness.updateBusinessOption(option);
        }

        if (destinationAddress != null) {
            if (destinationPoi == null) {
                destinationPoi = new PoiItem();
            }

            destinationPoi.latLng(new LatLng(destinationAddress.getLatLng().getLatitude(), destinationAddress.getLatLng().getLongitude()))
                    .address(destinationAddress.getAddress())
                    .title(destinationAddress.getName());
        }

        if (mapBusiness != null) {
            mapBusiness.setOrderStatus(this.orderInfo.getStatus().getValue(), destinationPoi);
        }
    }

    /**
     * Keeps the previous place id and only swaps coordinates, and the place id is null the first
     * time.
     */
    private NavigationData resolveNavigationTarget(double latitude, double longitude) {
        if (navigationTarget == null) {
            return new NavigationData(null, latitude, longitude);
        }

        return navigationTarget.copy(navigationTarget.getPlaceId(), latitude, longitude);
    }

    /**
     * Cancels both the timer and its task and clears the references, so repeated calls, or calls
     * with nothing scheduled, do nothing more.
     */
    public void cancelRouteTimers() {
        if (routeTimer != null) {
            routeTimer.cancel();
        }
        if (routeTimerTask != null) {
            routeTimerTask.cancel();
        }
        routeTimer = null;
        routeTimerTask = null;
    }

    public void cancelWaitTimers() {
        if (waitTimer != null) {
            waitTimer.cancel();
        }
        if (waitTimerTask != null) {
            waitTimerTask.cancel();
        }
        waitTimer = null;
        waitTimerTask = null;
    }

    /**
     * Logs and returns when the order has no addresses or no destination. After onDestroy
     * waitingLayout is null, so the order is stored but nothing else changes. Otherwise the
     * waiting panel is hidden and both timer pairs are cancelled. The target and the map are
     * updated only for pre-go delivery.
     */
    @Override
    public void onOrderRefresh(OrderInfo orderInfo, AddressInfo destinationAddress,
                               boolean isClientPickup, boolean isPreGoDelivery) {
        if (orderInfo.getAddrInfo().isEmpty() || destinationAddress == null) {
            AppLoggerGlobalKt.getAppLogger().error("return as orderInfo addrInfo is empty or toAddrInfo is null");
            return;
        }

        this.orderInfo = orderInfo;
        this.destinationAddress = destinationAddress;

        if (waitingLayout == null) {
            return;
        }
        waitingLayout.setVisibility(View.GONE);

        cancelRouteTimers();
        cancelWaitTimers();

        if (isPreGoDelivery) {
            if (isClientPickup) {
                // For client pickup the place id comes from address 0 but the coordinates from
                // address 1, so the order needs at least two addresses here or get(1) throws.
                navigationTarget = new NavigationData(orderInfo.getAddrInfo().get(0).getPlaceId(),
                        orderInfo.getAddrInfo().get(1).getLatLng().getLatitude(),
                        orderInfo.getAddrInfo().get(1).getLatLng().getLongitude());
            } else {
                navigationTarget = new NavigationData(destinationAddress.getPlaceId(),
                        destinationAddress.getLatLng().getLatitude(),
                        destinationAddress.getLatLng().getLongitude());
            }
            if (destinationPoi == null) {
                destinationPoi = new PoiItem();
            }

            if (this.destinationAddress != null) {
                destinationPoi.latLng(new LatLng(this.destinationAddress.getLatLng().getLatitude(), this.destinationAddress.getLatLng().getLongitude()))
                        .address(this.destinationAddress.getAddress())
                        .title(this.destinationAddress.getName());
            }

            if (mapBusiness != null) {
                if (mapBusiness.getBusinessOption() != null) {
                    MapOrderBusinessOption.Builder builder = new MapOrderBusinessOption.Builder(mapBusiness.getBusinessOption());
                    final MapOrderBusinessOption option = builder.orderInfo(buildOrderInfo())
                            .orderOverlayOptions(buildOverlayOptions())
                            .build();
                    mapBusiness.updateBusinessOption(option);
                }
                mapBusiness.setOrderStatus(this.orderInfo.getStatus().getValue(), destinationPoi);
            }
        }
    }

    /**
     * Rebuilds the options from the current order as updateOrder does, and also attaches the
     * restrict-region hint.
     */
    public void updateRestrictHint(RestrictRegionHintResultBean resultBean) {
        if (mapBusiness != null) {
            final MapOrderBusinessOption option = new MapOrderBusinessOption.Builder(mapBusiness.getBusinessOption())
                    .orderInfo(buildOrderInfo())
                    .orderOverlayOptions(buildOverlayOptions())
                    .restrictRegionHintResultBean(resultBean)
                    .build();
            mapBusiness.updateBusinessOption(option);
        }
    }

    public void onTrafficControlDismiss() {
        if (mapBusiness != null) {
            mapBusiness.onTrafficControlDialogDismiss();
        }
    }

    /**
     * The view is removed while container is still held, and only then are references cleared. The
     * map business is destroyed and set to null last, so later lifecycle, update and refresh calls
     * fall through their null checks.
     */
    @Override
    public void onDestroy() {
        destroyed = true;
        if (container != null) {
            container.removeViewAt(viewIndex);
        }
        container = null;
        context = null;
        routeInfoLayout = null;
        navigationButton = null;
        waitingLayout = null;
        waitExplainView = null;
        timeCheckBox = null;
        loadingLimit = null;

        cancelRouteTimers();
        cancelWaitTimers();
        if (mapBusiness != null) {
            mapBusiness.onDestroy();
            mapBusiness = null;
        }
    }


    @Override
    public void onClick(View v) {
        // Every click is first reported for view tracking, before dispatch by id.
        FragmentLifecycleHooks.trackView(v);

        final int id = v.getId();
        if (id == R.id.tv_navigation) {
            // After onDestroy the context is null, so this instanceof check fails and the tap is
            // ignored.
            if (!(context instanceof Activity)) {
                return;
            }

            NavigateSelectUtils.Companion.selectNavigationApp((Activity) context, navigationTarget,
                    orderInfo);

        } else if (id == R.id.tv_wait_explain) {
            if (listener != null) {
                listener.onWaitExplainClick();
            }

        } else if (id == R.id.btn_time) {
            // isChecked already reflects the new state after the toggle. Unchecking runs the
            // loading-limit check only when a limit has been stored, then notifies the listener.
            if (timeCheckBox.isChecked()) {
                if (listener != null) {
                    listener.onTimeChecked();
                }
            } else {
                if (loadingLimit != null) {
                    onLoadingLimitCheck();
                }
                if (listener != null) {
                    listener.onTimeUnchecked();
                }
            }

        } else if (id == R.id.tv_waiting_tips) {
            // Hiding the tips also removes their height from the start position used by
            // onSheetSlide.
            waitingTipsView.setVisibility(View.GONE);
            if (listener != null) {
                listener.onWaitingTipsClick();
            }
        }
    }

    /**
     * Location, ETA and distance updates from the map business cause no change in this layout.
     */
    @Override
    public void onDriverLocationUpdated(int currentNode, boolean routeChanged, int remainingMeters) {
    }

    @Override
    public void onTimeAndDistanceUpdated(String eta, String distance) {
    }

    @Override
    public void onLoadingLimitCheck() {

    }

    @Override
    public void onRefreshRestrictRegion() {
        if (mapBusiness != null) {
            mapBusiness.refreshRestrictRegionData();
        }
    }

    @Override
    public void setListener(RecordMapListener recordMapListener) {
        this.listener = recordMapListener;
    }

    @Override
    public void onPause() {
        if (mapBusiness != null) {
            mapBusiness.onPause();
        }
    }

    @Override
    public void onResume() {
        if (mapBusiness != null) {
            mapBusiness.onResume();
        }
    }

    @Override
    public void onStart() {
        if (mapBusiness != null) {
            mapBusiness.onStart();
        }
    }

    @Override
    public void onStop() {
        // The trace covers the map business stop and is stopped even when the business is already
        // null.
        Trace trace = FirebasePerformance.startTrace("onStopGoogleMapLayout");
        if (mapBusiness != null) {
            mapBusiness.onStop();
        }
        trace.stop();
    }

    /**
     * A nonzero code counts as a failed route search and is logged, then a localized message goes
     * to the error callback. A zero code and the route result are ignored.
     */
    @Override
    public void onRouteSearchFinished(int errorCode, RouteResult routeResult) {
        if (errorCode != 0) {
            AppLoggerGlobalKt.getAppLogger().info("onRouteSearchError:" + errorCode);
            if (errorCallback != null) {
                errorCallback.showRouteError(context.getString(R.string.map_route_checking_error_message));
            }
        }
    }

    @Override
    public void getRestrictRegionDataError(int errorCode) {
        if (listener != null) {
            listener.onRestrictRegionDataError(errorCode);
        }
    }

    @Override
    public void onTrafficControlMarkerClick(RestrictRegionDataResultItemBean restrictRegionDataResultItemBean) {
        if (listener != null) {
            listener.onTrafficControlMarkerSelected(restrictRegionDataResultItemBean);
        }
    }

    /**
     * The map business reads the visible area's bounds through these two methods, which give 0
     * when no listener is set.
     */
    @Override
    public int getViewTop() {
        if (listener != null) {
            return listener.getViewTop();
        }
        return 0;
    }

    @Override
    public int getViewBottom() {
        if (listener != null) {
            return listener.getViewBottom();
        }
        return 0;
    }

    /**
     * The duration is boxed into a Long and reported as a map init event, with false and null
     * passed for the event's other two fields.
     */
    private void trackInitDuration(Long duration) {
        AppSensorTrackHandlerGlobalKt.getAppSensorTrackHandler().track(
                new DevEvents.MapInitEvent(duration, false, null)
        );
    }

    /**
     * Receives the localized message shown when a route search fails.
     */
    public interface RouteErrorCallback {

        void showRouteError(String message);
    }
}
