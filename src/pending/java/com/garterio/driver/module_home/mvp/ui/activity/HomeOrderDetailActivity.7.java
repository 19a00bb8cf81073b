package com.garterio.driver.module_home.mvp.ui.activity;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.Unbinder;

import com.components.dialog.CommonDialogFragment;
import com.components.dialog.DialogData;
import com.components.slidebutton.CommonSlideButton;
import com.components.snackBar.CommonSnackBarType;
import com.components.tooltip.CommonTooltip;
import com.garterio.app_common.manager.OrderPickUpDistanceHelper;
import com.garterio.driver.module_home.R;
import com.garterio.driver.module_home.customview.CustomStaticInfoView;
import com.garterio.driver.module_home.mvvm.viewmodel.HomeOrderDetailViewModel;
import com.garterio.global.driver.common.entity.LatLng;
import com.garterio.global.driver.common.entity.OrderInfo;
import com.garterio.global.driver.common.enums.SnackBarType;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.base.BaseMvvmActivity;

import app.driver.AnalyticsEvent2;
import app.driver.AnalyticsEvent4;
import app.driver.AnalyticsTracker;
import app.ComponentConfig;
import app.driver.CountdownTimerBuilder;
import app.driver.DeviceInfoHelper;
import app.driver.EventDescriptor;
import app.driver.EventSink;
import app.driver.HomeOrderEventHandler;
import javax.inject.Inject;
import app.driver.LocationCheckResultLauncher;
import app.LocationDialogHelper;
import app.driver.LocationDialogResult;
import app.driver.LocationUtils2;
import app.driver.Logger5;
import app.driver.OrderEventDataFiller;
import app.driver.OrderFlowReporter;
import app.driver.PushNotificationTypes;
import app.driver.SnackBarData;
import app.driver.SnackBarManager;
import app.driver.TimeProvider;
import app.driver.VerificationState;

import io.reactivex.disposables.CompositeDisposable;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.simple.eventbus.Subscriber;

/**
 * Order detail screen that takes an order through the slide button. It listens for touch-down to
 * close tooltips and for activation to start the location check.
 */
@ComponentConfig(enabled = false)
public class HomeOrderDetailActivity extends BaseMvvmActivity
        implements CommonSlideButton.OnActiveListener, CommonSlideButton.OnTouchDownListener {
    /**
     * Request key for the dialog shown when ADB is on while sliding to take an order.
     */
    private static final String SLIDE_BUTTON_TAKE_ORDER_DIALOG_REQUEST_KEY =
            "SLIDE_BUTTON_TAKE_ORDER_DIALOG_REQUEST_KEY";
    private static final String SLIDE_BUTTON_TAKE_ORDER_DIALOG_TAG =
            "SLIDE_BUTTON_TAKE_ORDER_DIALOG_TAG";

    private static int guardCounter;
    private static int guardNext;

    @BindView(6580)
    View bottomBackground;

    HomeOrderDetailViewModel viewModel;

    protected CompositeDisposable disposables;

    @BindView(6311)
    CommonSlideButton slideBtn;

    @BindView(6353)
    CustomStaticInfoView staticInfoView;

    @BindView(6092)
    CommonTooltip pkTooltip;

    @Inject
    public EventSink sensorTrackHandler;
    @Inject
    public AnalyticsTracker iArgus;
    @Inject
    public Logger5 appLogger;
    @Inject
    public OrderFlowReporter orderPerfectRateMonitor;
    @Inject
    public TimeProvider currentTimeProvider;

    private Timer refreshTimer;
    private TimerTask refreshTimerTask;
    private Handler handler;

    /**
     * When true, a "picked up by other driver" push no longer closes this screen.
     */
    private boolean hasNavigatedToPickup;

    private Unbinder unbinder;

    private final LocationCheckResultLauncher eventTracker;
    private CountdownTimerBuilder pollingHelper;
    private final String driverIdKey;
    private final String eventName;
    private final String keyAlpha;
    /**
     * When true, back presses do nothing, and no back-button analytics event is sent.
     */
    private boolean backPressDisabled;
    private final String keyBeta;
    private final String keyGamma;
    private final String keyDelta;

    boolean canNavigate;

    private final Function2<VerificationState, LocationDialogResult, Unit> dialogResultHandler;
    private final View.OnLayoutChangeListener layoutChangeListener;

    /**
     * Returns the slide button to its start position so the driver can slide again. Does nothing
     * if the button is unbound or the activity is finishing.
     */
    private void resetSlideButton() {
        int i = 2 % 2;
        int i1 = guardCounter + 73;
        int i2 = i1 % 128;
        guardNext = i2;
        int i3 = i1 % 2;
        if (slideBtn != null) {
            i2 += 27;
            guardCounter = i2 % 128;
            int i4 = i2 % 2;
            if (!isFinishing()) {
                slideBtn.animateBackFast();
                int i5 = guardNext + 81;
                guardCounter = i5 % 128;
                int i6 = i5 % 2;
            }
        }
    }

    /**
     * The price tooltip's callback refreshes order data. The first load of the order detail is
     * then requested from the view model.
     */
    private void setupStaticInfoView() {
        int i = 2 % 2;
        staticInfoView.showPriceTooltip(() -> {
            int i2 = 2 % 2;
            int i3 = guardNext + 87;
            guardCounter = i3 % 128;
            if (i3 % 2 != 0) {
                refreshOrderDetail();
                ((Object) null).hashCode();
                throw null;
            }
            Unit unit = refreshOrderDetail();
            int i4 = guardNext + 23;
            guardCounter = i4 % 128;
            if (i4 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return unit;
        });
        viewModel.loadOrderDetail();
        int i1 = guardNext + 39;
        guardCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns null because the Unit result is only needed to satisfy the Kotlin callback type.
     */
    private Unit refreshOrderDetail() {
        int i = 2 % 2;
        int i1 = guardNext + 101;
        guardCounter = i1 % 128;
        int i2 = i1 % 2;
        viewModel.refreshData();
        if (i2 != 0) {
            int i3 = 21 / 0;
        }
        return null;
    }

    /**
     * staticInfoView is used without a null check, but pkTooltip is checked because it may be
     * unbound.
     */
    private void dismissTooltips() {
        int i = 2 % 2;
        int i1 = guardNext + 101;
        guardCounter = i1 % 128;
        int i2 = i1 % 2;
        staticInfoView.hideTooltip();
        CommonTooltip pkTooltip = this.pkTooltip;
        if (pkTooltip != null) {
            pkTooltip.hide();
            int i3 = guardCounter + 13;
            guardNext = i3 % 128;
            int i4 = i3 % 2;
        }
        int i3 = guardCounter + 79;
        guardNext = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Records in the view model that the PK tooltip was shown, so it can track that it has been
     * displayed.
     */
    private void showPkTooltip() {
        int i = 2 % 2;
        int i1 = guardCounter + 5;
        guardNext = i1 % 128;
        int i2 = i1 % 2;
        pkTooltip.show();
        viewModel.markPkTooltipShown();
        int i3 = guardNext + 61;
        guardCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void onBackPressed() {
        try {
            int i = 2 % 2;
            int i1 = guardNext + 23;
            guardCounter = i1 % 128;
            if (i1 % 2 != 0) {
                dispatch(new Object[]{this}, -2002317206, 2002317224,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 631983126);
                int i2 = 7 / 0;
            } else {
                dispatch(new Object[]{this}, -2002317206, 2002317224,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 631983126);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Handles the back press. While backPressDisabled is set, it returns before sending analytics
     * or navigating. Otherwise the event is sent first, so it is recorded before the screen
     * closes.
     */
    private static Object trackAndGoBack(Object[] args) {
        HomeOrderDetailActivity activity = (HomeOrderDetailActivity) args[0];
        int i = 2 % 2;
        int i1 = guardNext + 71;
        guardCounter = i1 % 128;
        if (i1 % 2 != 0) {
            boolean disabled = activity.backPressDisabled;
            int i2 = 81 / 0;
            if (disabled) {
                return null;
            }
        } else if (activity.backPressDisabled) {
            return null;
        }
        EventDescriptor descriptor = OrderEventDataFiller.fillOrderEventData(
                new AnalyticsEvent4.OrderBackButtonTapped("order_details"), activity.getOrderInfo());
        activity.sensorTrackHandler.sendDescribedEvent(descriptor);
        activity.super$onBackPressed();
        int i2 = guardCounter + 55;
        guardNext = i2 % 128;
        int i3 = i2 % 2;
        return null;
    }

    /**
     * Chooses what to submit by pickup type. NORMAL sends raw coordinates, PK sends distance and
     * elapsed time, and UNKNOWN submits nothing.
     */
    private void handleLocationByType() {
        int i = 2 % 2;
        int i1 = guardCounter + 13;
        guardNext = i1 % 128;
        int i2 = i1 % 2;
        LatLng location = LocationUtils2.getLastKnownLatLng();
        int i3;
        int i4;
        switch (getPickUpType()) {
            case NORMAL:
                submitLatLng(location);
                return;
            case PK:
                submitPickupLocation(location);
                i3 = guardCounter + 65;
                i4 = i3 % 128;
                break;
            default:
                i3 = guardCounter + 97;
                i4 = i3 % 128;
                break;
        }
        guardNext = i4;
        int i5 = i3 % 2;
    }

    /**
     * For PK orders. A usable location stops the periodic refresh before the distance is
     * submitted. A null location only shows a warning and leaves the timers running.
     */
    private void submitPickupLocation(LatLng location) {
        int i = 2 % 2;
        int i1 = guardNext + 83;
        int i2 = i1 % 128;
        guardCounter = i2;
        int i3 = i1 % 2;
        if (location != null) {
            Timer timer = refreshTimer;
            if (timer != null) {
                i2 += 21;
                guardNext = i2 % 128;
                if (i2 % 2 == 0) {
                    timer.cancel();
                    refreshTimer = null;
                    ((Object) null).hashCode();
                    throw null;
                }
                timer.cancel();
                refreshTimer = null;
            }
            TimerTask task = refreshTimerTask;
            if (task != null) {
                task.cancel();
                refreshTimerTask = null;
                int i4 = guardNext + 125;
                guardCounter = i4 % 128;
                if (i4 % 2 != 0) {
                    int i5 = 3 % 5;
                }
            }
            // Looks up the cached pickup distance by order UUID. With no cached record, the
            // distance sent is 0.
            OrderPickUpDistanceHelper.DistanceRecord distanceRecord =
                    OrderPickUpDistanceHelper.getInstance().getDistanceCache().get(getOrderInfo().getUuid());
            int distance = distanceRecord != null ? distanceRecord.distance : 0;
            long elapsedTime;
            if (distanceRecord != null) {
                int i5 = guardCounter + 35;
                guardNext = i5 % 128;
                // The elapsed time is measured from when the distance was cached. For example, now
                // = 10000 ms and timestamp = 4000 ms gives 6000 ms.
                elapsedTime = i5 % 2 == 0
                        ? currentTimeProvider.getCurrentTimeMillis() * distanceRecord.timestamp
                        : currentTimeProvider.getCurrentTimeMillis() - distanceRecord.timestamp;
                int i6 = guardCounter + 97;
                guardNext = i6 % 128;
                int i7 = i6 % 2;
            } else {
                // With no cached record, device uptime is sent as the elapsed time.
                elapsedTime = currentTimeProvider.getUptimeMillis();
            }
            viewModel.updateDistance(location, distance, elapsedTime);
        } else {
            new SnackBarManager(this, new SnackBarData(
                    CommonSnackBarType.WARNING,
                    getString(R.string.home_can_not_get_location),
                    R.drawable.alerts_warning_outline_thick,
                    null
            )).show();
        }
    }

    /**
     * Sends the last-known coordinates for a NORMAL pickup. The longitude is read only when a
     * location exists.
     */
    private void submitLatLng(LatLng location) {
        int i = 2 % 2;
        int i1 = guardCounter + 91;
        guardNext = i1 % 128;
        int i2 = i1 % 2;
        double latitude = 0.0;
        double longitude;
        double value;
        if (i2 == 0) {
            longitude = 1.0;
            if (location != null) {
                latitude = 1.0;
                value = location.getLatitude();
                longitude = latitude;
                latitude = value;
            }
        } else if (location == null) {
            longitude = 0.0;
        } else {
            value = location.getLatitude();
            longitude = latitude;
            latitude = value;
        }
        if (location != null) {
            int i3 = guardNext + 53;
            guardCounter = i3 % 128;
            int i4 = i3 % 2;
            longitude = location.getLongitude();
        }
        viewModel.updateLocation(latitude, longitude);
    }

    /**
     * The following push handlers react only to this screen's order UUID. PK orders ignore them
     * and stay open; other orders show "unavailable" and close.
     */
    @Subscriber(tag = "push_order_cancel_by_ap")
    public void onReceivePushOrderCancelByAp(String orderUuid) {
        int i = 2 % 2;
        if (getOrderInfo().getUuid().equals(orderUuid)) {
            int i1 = guardCounter + 13;
            guardNext = i1 % 128;
            int i2 = i1 % 2;
            if (getPickUpType() != OrderInfo.PickUpType.PK) {
                int i3 = guardNext + 83;
                guardCounter = i3 % 128;
                int i4 = i3 % 2;
                dispatch(new Object[]{this, getString(R.string.home_order_unavailable),
                        SnackBarType.WARNING}, 1375123163, -1375123144, System.identityHashCode(this));
                finish();
            }
        }
        int i1 = guardCounter + 107;
        guardNext = i1 % 128;
        int i2 = i1 % 2;
    }

    @Subscriber(tag = "push_order_revoke_by_user")
    public void onReceivePushOrderRevokeByUser(String orderUuid) {
        int i = 2 % 2;
        int i1 = guardNext + 51;
        guardCounter = i1 % 128;
        if (i1 % 2 != 0) {
            boolean equals = getOrderInfo().getUuid().equals(orderUuid);
            int i2 = 98 / 0;
            if (!equals) {
                return;
            }
        } else if (!getOrderInfo().getUuid().equals(orderUuid)) {
            return;
        }
        int i2 = guardNext + 3;
        guardCounter = i2 % 128;
        int i3 = i2 % 2;
        if (getPickUpType() != OrderInfo.PickUpType.PK) {
            int i4 = guardCounter + 33;
            guardNext = i4 % 128;
            if (i4 % 2 == 0) {
                dispatch(new Object[]{this, getString(R.string.home_order_unavailable),
                        SnackBarType.WARNING}, 1375123163, -1375123144, System.identityHashCode(this));
                finish();
                ((Object) null).hashCode();
                throw null;
            }
            dispatch(new Object[]{this, getString(R.string.home_order_unavailable),
                    SnackBarType.WARNING}, 1375123163, -1375123144, System.identityHashCode(this));
            finish();
        }
    }

    @Subscriber(tag = "push_order_revoke_by_timeout")
    public void onReceivePushOrderRevokeByTimeout(String orderUuid) {
        int i = 2 % 2;
        int i1 = guardNext + 53;
        guardCounter = i1 % 128;
        if (i1 % 2 != 0) {
            boolean equals = getOrderInfo().getUuid().equals(orderUuid);
            int i2 = 68 / 0;
            if (!equals) {
                return;
            }
        } else if (!getOrderInfo().getUuid().equals(orderUuid)) {
            return;
        }
        if (getPickUpType() != OrderInfo.PickUpType.PK) {
            dispatch(new Object[]{this, getString(R.string.home_order_unavailable),
                    SnackBarType.WARNING}, 1375123163, -1375123144, System.identityHashCode(this));
            finish();
            int i2 = guardCounter + 119;
            guardNext = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 3 % 5;
            }
        }
    }

    /**
     * Ignored once the driver has gone on to pickup, so the closing screen does not show a stale
     * warning.
     */
    @Subscriber(tag = "push_order_pickup_by_other_driver")
    public void onReceivePushOrderPickupByOtherDriver(String orderUuid) {
        int i = 2 % 2;
        if (!hasNavigatedToPickup) {
            int i1 = guardCounter + 45;
            guardNext = i1 % 128;
            int i2 = i1 % 2;
            if (getOrderInfo().getUuid().equals(orderUuid) && getPickUpType() != OrderInfo.PickUpType.PK) {
                dispatch(new Object[]{this, getString(R.string.home_order_unavailable),
                        SnackBarType.WARNING}, 1375123163, -1375123144, System.identityHashCode(this));
                finish();
            }
        }
        int i1 = guardCounter + 63;
        guardNext = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Shows a success message only for the "PICKUP" event type, and only while the activity is not
     * finishing.
     */
    @Subscriber(tag = "event_deposit_pay_success")
    public void onReceivePayDepositSuccess(String eventType) {
        int i = 2 % 2;
        int i1 = guardCounter + 27;
        guardNext = i1 % 128;
        if (i1 % 2 == 0) {
            boolean finishing = isFinishing();
            int i2 = 47 / 0;
            if (finishing) {
                return;
            }
        } else if (isFinishing()) {
            return;
        }
        if (eventType.equals("PICKUP")) {
            new SnackBarManager(this, new SnackBarData(
                    CommonSnackBarType.SUCCESS,
                    getString(R.string.wallet_pay_deposit_and_membership_success),
                    R.drawable.status_tick_outline_thick,
                    null
            )).show();
            int i2 = guardCounter + 125;
            guardNext = i2 % 128;
            int i3 = i2 % 2;
        }
    }

    /**
     * The layout listener is removed while bottomBackground is still bound, because unbinding may
     * clear the view fields. Timers, handler callbacks and polling are then stopped, so nothing
     * fires after destruction.
     */
    @Override
    public void onDestroy() {
        int i = 2 % 2;
        View bottomBackground = this.bottomBackground;
        if (bottomBackground != null) {
            int i1 = guardCounter + 121;
            guardNext = i1 % 128;
            int i2 = i1 % 2;
            bottomBackground.removeOnLayoutChangeListener(layoutChangeListener);
        }
        staticInfoView.refreshDeliveryItemCard();
        Unbinder unbinder = this.unbinder;
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            this.unbinder.unbind();
        }
        this.unbinder = null;
        clearDisposables();
        super.onDestroy();
        Timer timer = refreshTimer;
        if (timer != null) {
            timer.cancel();
            refreshTimer = null;
        }
        TimerTask task = refreshTimerTask;
        if (task != null) {
            int i1 = guardCounter + 39;
            guardNext = i1 % 128;
            int i2 = i1 % 2;
            task.cancel();
            refreshTimerTask = null;
        }
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
        CountdownTimerBuilder pollingHelper = this.pollingHelper;
        if (pollingHelper != null) {
            pollingHelper.cancel();
            this.pollingHelper = null;
        }
        // Any error while reporting the pickup rate is logged with its stack trace and not
        // rethrown, so destruction always completes.
        try {
            orderPerfectRateMonitor.reportPerfectPickUpOrderRate(viewModel.getPickUpOrderList());
        } catch (Exception e) {
            iArgus.setScreenName("PickupError", "orderPickProcessErrorCount " + Arrays.toString(e.getStackTrace()));
        }
    }

    /**
     * Works on a copy of the shared notification types, so removing the order-edit types does not
     * change the shared set.
     */
    @Override
    public Set<PushNotificationType> getNotificationSupportList() {
        int i = 2 % 2;
        Set<PushNotificationType> types = new HashSet<>(PushNotificationTypes.getNotificationTypes());
        types.removeAll(Set.of(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS,
                PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER));
        int i1 = guardNext + 107;
        guardCounter = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 70 / 0;
        }
        return types;
    }

    /**
     * Starting a slide closes any visible tooltip so it does not cover the button.
     */
    @Override
    public void onTouchDown() {
        int i = 2 % 2;
        int i1 = guardCounter + 9;
        guardNext = i1 % 128;
        int i2 = i1 % 2;
        dismissTooltips();
        if (i2 == 0) {
            int i3 = 26 / 0;
        }
    }

    /**
     * Runs the location check only when the activity is at least STARTED. If the location is
     * ready, the callback goes on to take the order.
     */
    @Override
    public void onActive() {
        int i = 2 % 2;
        int i1 = guardCounter + 61;
        guardNext = i1 % 128;
        int i2 = i1 % 2;
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            eventTracker.launchLocationCheck(this, new HomeOrderEventHandler(this), () -> {
                int i5 = 2 % 2;
                int i6 = guardNext + 27;
                guardCounter = i6 % 128;
                if (i6 % 2 != 0) {
                    checkLocationAndTakeOrder();
                    ((Object) null).hashCode();
                    throw null;
                }
                return checkLocationAndTakeOrder();
            });
            int i3 = guardCounter + 23;
            guardNext = i3 % 128;
            int i4 = i3 % 2;
        }
        int i3 = guardCounter + 27;
        guardNext = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Resets the slide button first so the driver can retry after the dialog. The dialog is shown
     * only when the lifecycle is at least CREATED.
     */
    private Unit showStateDialog(LocationDialogResult locationDialogResult) {
        int i = 2 % 2;
        int i1 = guardCounter + 101;
        guardNext = i1 % 128;
        int i2 = i1 % 2;
        resetSlideButton();
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            new LocationDialogHelper().showDialog(getApplicationContext(), getSupportFragmentManager(),
                    locationDialogResult, dialogResultHandler);
        }
        int i3 = guardCounter + 107;
        guardNext = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    private Unit checkLocationAndTakeOrder() {
        int i = 2 % 2;
        int i1 = guardCounter + 81;
        guardNext = i1 % 128;
        if (i1 % 2 == 0) {
            startTakeOrder();
            appLogger.debug("HomeOrderDetailActivity checkLocationStatus location is ready and take order");
            throw null;
        }
        startTakeOrder();
        appLogger.debug("HomeOrderDetailActivity checkLocationStatus location is ready and take order");
        return null;
    }

    /**
     * Two slide analytics events are sent before any checks, so every slide attempt is recorded.
     */
    private void startTakeOrder() {
        int i = 2 % 2;
        sensorTrackHandler.sendDescribedEvent(new AnalyticsEvent2.SlideOrder(
                getOrderInfo().getUuid(),
                viewModel.getLocationString()
        ));

        AnalyticsEvent4.SlideTakeOrder slideEvent = new AnalyticsEvent4.SlideTakeOrder(
                "order_details",
                viewModel.getLocationString(),
                getPickUpType().getValue(),
                getOrderInfo().isHighPrice()
        );
        OrderEventDataFiller.fillOrderEventData(slideEvent, getOrderInfo());
        sensorTrackHandler.sendDescribedEvent(slideEvent);

        // With ADB enabled, a warning dialog is shown and the slide button is reset. The order is
        // not taken, and the method returns before the location is submitted.
        if (DeviceInfoHelper.isAdbEnabled(this)) {
            CommonDialogFragment.Companion.newInstance(
                    new DialogData(null,
                            getString(R.string.home_pickup_dialog_msg),
                            getString(R.string.app_common_i_konw),
                            getString(R.string.app_common_cancel), true, -1),
                    SLIDE_BUTTON_TAKE_ORDER_DIALOG_REQUEST_KEY
            ).showNow(getSupportFragmentManager(), SLIDE_BUTTON_TAKE_ORDER_DIALOG_TAG);

            if (slideBtn != null) {
                int i1 = guardCounter + 123;
                guardNext = i1 % 128;
                if (i1 % 2 == 0) {
                    isFinishing();
                    ((Object) null).hashCode();
                    throw null;
                }
                if (!isFinishing()) {
                    resetSlideButton();
                    int i2 = guardNext + 49;
                    guardCounter = i2 % 128;
                    int i3 = i2 % 2;
                }
            }
            return;
        }
        handleLocationByType();
    }

    private OrderInfo getOrderInfo() {
        int i = 2 % 2;
        int i1 = guardCounter + 91;
        guardNext = i1 % 128;
        if (i1 % 2 == 0) {
            OrderInfo orderInfo = viewModel.orderInfo;
            ((Object) null).hashCode();
            throw null;
        }
        OrderInfo orderInfo = viewModel.orderInfo;
        int i2 = guardNext + 7;
        guardCounter = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return orderInfo;
    }

    /**
     * Maps the current page state to a pickup type. Any state other than PkState or NormalState
     * yields UNKNOWN.
     */
    private OrderInfo.PickUpType getPickUpType() {
        int i = 2 % 2;
        HomeOrderDetailViewModel.PageState state = viewModel.getPageStateFlow().getValue();
        if (!(state instanceof HomeOrderDetailViewModel.PageState.PkState)) {
            if (state instanceof HomeOrderDetailViewModel.PageState.NormalState) {
                int i1 = guardCounter + 65;
                guardNext = i1 % 128;
                int i2 = i1 % 2;
                OrderInfo.PickUpType type = OrderInfo.PickUpType.NORMAL;
                int i3 = guardNext + 47;
                guardCounter = i3 % 128;
                if (i3 % 2 != 0) {
                    int i4 = 5 / 0;
                }
                return type;
            }
            return OrderInfo.PickUpType.UNKNOWN;
        }
        int i1 = guardNext + 65;
        guardCounter = i1 % 128;
        if (i1 % 2 != 0) {
            OrderInfo.PickUpType type = OrderInfo.PickUpType.PK;
            ((Object) null).hashCode();
            throw null;
        }
        return OrderInfo.PickUpType.PK;
    }
}
