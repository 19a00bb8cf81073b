package com.garterio.driver.module_home;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import com.components.dialog.CommonDialogFragment;
import com.components.dialog.DialogData;
import com.components.snackBar.CommonSnackBarType;
import com.garterio.common_android.view.OverlayGeneralTooltip;
import com.garterio.driver.module_home.data.HomeOrderDetailResult;
import com.garterio.driver.module_home.layout.DriverQuotationLayout;
import com.garterio.driver.module_home.layout.OffDutyLayout;
import com.garterio.driver.module_home.mvp.presenter.HomePresenter;
import com.garterio.driver.module_home.mvp.ui.activity.HomeOrderDetailActivity;
import com.garterio.driver.module_home.mvvm.viewmodel.HomeViewModel;
import com.garterio.driver.module_home.widget.PenalizedPage;
import com.garterio.global.driver.common.entity.OrderInfo;
import com.garterio.global.driver.common.entity.webview.JsParam;
import com.garterio.global.driver.domain.driver_fleet.NotificationQueue;
import com.garterio.global.driver.domain.home.AdResult;
import com.garterio.lib_common.base.BaseFragement;
import com.garterio.lib_common.di.qualifier.AndroidMainThreadScheduler;
import com.garterio.lib_common.di.qualifier.IoScheduler;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import j$.time.Duration;
import j$.time.ZoneId;
import j$.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import app.driver.O000O0;
import app.driver.O000OO;
import app.driver.O0O000;
import javax.inject.Inject;

import app.driver.ApiResult;
import app.driver.BooleanCallback;
import app.driver.FleetNotificationRepository;
import app.driver.FragmentConfig;
import app.driver.HomeContract;
import app.driver.HomeOrderDetailIntentParser;
import app.driver.Logger5;
import app.driver.OrderHallItemClickListener;
import app.driver.SettingsStore2;
import app.driver.SnackBarData;
import app.driver.SnackBarManager;
import app.driver.StringTriple;
import app.driver.TimeProvider;

@FragmentConfig(enabled = true)
public class HomeMainFragment extends BaseFragement<HomePresenter> implements HomeContract.View2, SwipeRefreshLayout.OnRefreshListener, BooleanCallback, OrderHallItemClickListener {
    static int dispatchCounterA;
    static int dispatchCounterB;
    @Inject
    public TimeProvider timeProvider;
    @Inject
    public SettingsStore2 commonConfigProvider;
    @BindView(5658)
    DriverQuotationLayout driverQuote;
    @BindView(6042)
    OffDutyLayout offDuty;
    HomeViewModel viewModel;
    @Inject
    public FleetNotificationRepository notificationRepository;
    @IoScheduler
    @Inject
    public Scheduler ioScheduler;
    @AndroidMainThreadScheduler
    @Inject
    public Scheduler androidScheduler;
    @Inject
    public Logger5 appLogger;
    private AdResult adResult;
    private List<OrderInfo> orderList = new ArrayList<>();
    private List<OrderInfo> pendingOrders = new ArrayList<>();
    private String cachedTag;
    private LinearLayoutManager layoutManager;
    private ConcatAdapter concatAdapter;
    private O0O000<OrderInfo> orderAdapter;
    private O0O000<Intent> intentLauncher;
    private PenalizedPage penalizedPage;
    private OverlayGeneralTooltip tooltip ;
    private boolean hasSettled;
    boolean pendingRefresh;
    private final CompositeDisposable disposables;
    private static final String BATTERY_SAVING_DIALOG_TAG = "BATTERY_SAVING_DIALOG_TAG";
    private int lastVisiblePosition = 0;
    private final String KEY_LOCATION;
    private final String KEY_OFF_DUTY;
    private final String FRAGMENT_KEY;
    O0O000<Intent> activityLauncher;

    private void registerSettingsLauncher() {
        this.intentLauncher = registerForActivityResult(
                new O000OO.O0O0(),
                result -> onSettingsResult(result));
    }

    private void registerOrderDetailLauncher() {
        this.orderAdapter = registerForActivityResult(
                new O000O0() {
                    @Override
                    public Intent azr_(Context context, Object input) {
                        return createOrderDetailIntent(context, (OrderInfo) input);
                    }

                    @Override
                    public Object azt_(int resultCode, Intent intent) {
                        return parseOrderDetailResult(resultCode, intent);
                    }

                    public Intent createOrderDetailIntent(Context context, OrderInfo input) {
                        // The order travels to the detail screen under the "order_info" extra; the
                        // detail activity must read that same key.
                        return new Intent(getActivity(), HomeOrderDetailActivity.class)
                                .putExtra("order_info", input);
                    }

                    public HomeOrderDetailResult parseOrderDetailResult(int resultCode, Intent intent) {
                        return HomeOrderDetailIntentParser.parseResult(resultCode, intent, appLogger);
                    }
                },
                result -> handleOrderDetailResult((HomeOrderDetailResult) result));
    }

    private void onSettingsResult(ActivityResult result) {
        // Any result code other than OK is ignored and the banner is not reloaded.
        if (result.getResultCode() != Activity.RESULT_OK) return;
        Intent data = result.getData();
        if (data != null) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                String snackBarMsg = extras.getString("snack_bar_msg");
                // A message shows only when it is non-empty and its type is SUCCESS; the banner
                // reloads on any OK result, with or without a message.
                if (!TextUtils.isEmpty(snackBarMsg)) {
                    JsParam.CloseWebView.SnackBar.Type snackBarType = (JsParam.CloseWebView.SnackBar.Type) extras.getSerializable("snack_bar_type");
                    if (snackBarType == JsParam.CloseWebView.SnackBar.Type.SUCCESS && getActivity() != null) {
                        new SnackBarManager(getActivity(), new SnackBarData(CommonSnackBarType.SUCCESS, snackBarMsg,
                                R.drawable.status_tick_outline_thick, null)).show();
                    }
                }
            }
        }
        if (mPresenter != null) {
            mPresenter.reloadBanner();
        }
    }

    private void handleOrderDetailResult(HomeOrderDetailResult result) {
        // Set before the null check, so a result that carries nothing still counts as settled.
        hasSettled = true;
        if (result == null) return;
        if (result instanceof HomeOrderDetailResult.SettleBalance) {
            dispatchCall(new Object[]{this, ((HomeOrderDetailResult.SettleBalance) result).getTopUpResult()},
                    -1425501221, 1425501256, System.identityHashCode(this));
        } else if (result instanceof HomeOrderDetailResult.CannotTakeOrderFromDelayComm) {
            HomeOrderDetailResult.CannotTakeOrderFromDelayComm delayedCommand = (HomeOrderDetailResult.CannotTakeOrderFromDelayComm) result;
            // Snack bar types other than ERROR and WARNING show nothing.
            switch (delayedCommand.getSnackBarType()) {
                case ERROR:
                    if (getActivity() != null) {
                        new SnackBarManager(getActivity(), new SnackBarData(CommonSnackBarType.ERROR, delayedCommand.getMessage(),
                                R.drawable.alerts_caution_outline_thick, null)).show();
                    }
                    break;
                case WARNING:
                    if (getActivity() != null) {
                        new SnackBarManager(getActivity(), new SnackBarData(CommonSnackBarType.WARNING, delayedCommand.getMessage(),
                                R.drawable.alerts_warning_outline_thick, null)).show();
                    }
                    break;
            }
        } else if (result instanceof HomeOrderDetailResult.PendingDeposit) {
            viewModel.onPendingDeposit();
        } else if (result instanceof HomeOrderDetailResult.SignQuitSuccess) {
            HomeOrderDetailResult.SignQuitSuccess signQuit = (HomeOrderDetailResult.SignQuitSuccess) result;
            viewModel.onSignQuitSuccess(signQuit);
            // The quit order is removed from the list after the view model has been told, keyed by
            // its uuid.
            removeOrder(signQuit.getOrderUuid());
        } else if (result instanceof HomeOrderDetailResult.CannotViewOrder) {
            viewModel.onCannotViewOrder(
                    ((HomeOrderDetailResult.CannotViewOrder) result).getOrderUuid(),
                    ((HomeOrderDetailResult.CannotViewOrder) result).getReason()
            );
        }
    }

    @Override
    public void observeNotificationQueue(OrderInfo orderInfo) {
        Disposable disposable = notificationRepository.fetchNotificationQueueRx()
                .subscribeOn(ioScheduler)
                .observeOn(androidScheduler)
                .subscribe(result -> onNotificationQueue(orderInfo, result));
        // Held in the composite so the subscription can be disposed together with the others.
        disposables.add(disposable);
    }

    private void onNotificationQueue(OrderInfo orderInfo, ApiResult<NotificationQueue> result) throws Exception {
        NotificationQueue queue = result.getDataOrNull();
        // The order is passed on only when the queue could not be read or has no notifications;
        // any queued notification suppresses it.
        if (queue == null || queue.getNotifications().size() == 0) {
            Activity activity = getActivity();
            if (activity != null) {
                // The call is posted to the UI thread, and dropped when the fragment is no longer
                // attached to an activity.
                activity.runOnUiThread(() -> dispatchCall(new Object[]{this, orderInfo},
                        -466635143, 466635171, System.identityHashCode(this)));
            }
        }
    }

    // Reached through dispatchCall with {fragment, order}.
    private static Object showOrder(Object[] args) {
        HomeMainFragment fragment = (HomeMainFragment) args[0];
        OrderInfo orderInfo = (OrderInfo) args[1];
        // The presenter can be null once the fragment is detached, in which case the order is not
        // checked.
        if (fragment.mPresenter != null)
            fragment.mPresenter.checkOrderPush(orderInfo);
        return null;
    }

    @Override
    public void showOrderUnavailable() {
        if (getActivity() != null) {
            new SnackBarManager(getActivity(), new SnackBarData(CommonSnackBarType.WARNING, getString(R.string.home_order_unavailable),
                    R.drawable.alerts_warning_outline_thick, null)).show();
        }
    }

    public void setOffDutyData(HomeViewModel.OffDutyData offDutyData) {
        offDuty.setData(offDutyData);
    }

    public void setQuotationData(StringTriple quotation) {
        driverQuote.setData(quotation);
    }

    public void onAdResult(AdResult adResult) {
        // An id of -1 marks a result with no ad; it leaves the stored ad and the pending flag
        // unchanged.
        if (adResult.getId() == -1) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        this.adResult = adResult;
        if (viewModel != null) {
            // The flag is set before the view model is notified, so a check run from that call
            // already sees a refresh as pending.
            pendingRefresh = true;
            HomeViewModel.dispatchCall(new Object[]{viewModel}, -773250155, 773250186, System.identityHashCode(viewModel));
        }
    }

    public void resetBatteryPrompt() {
        // Cleared before the same view-model call as onAdResult, so that call runs with no refresh
        // pending and no dialog is requested from it.
        pendingRefresh = false;
        if (viewModel != null) {
            HomeViewModel.dispatchCall(new Object[]{viewModel}, -773250155, 773250186, System.identityHashCode(viewModel));
        }
    }

    public void showBatterySavingDialog() {
        // Showing a dialog with showNow once the fragment has stopped can fail on state loss, so
        // below STARTED the request is dropped instead of deferred.
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        CommonDialogFragment dialogFragment = (CommonDialogFragment) getParentFragmentManager().findFragmentByTag(BATTERY_SAVING_DIALOG_TAG);

        // Any earlier instance under the same tag is dismissed first, so at most one
        // battery-saving dialog is left in the parent fragment manager.
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }

        DialogData dialogData = new DialogData(
                getString(R.string.order_hall_dialog_battery_save_mode_message_title),
                getString(R.string.order_hall_dialog_battery_save_mode_message_content),
                getString(R.string.home_go_to_setting),
                null,
                true,
                -1
        );
        CommonDialogFragment.Companion.newInstance(dialogData, "BATTERY_SAVING_DIALOG_REQUEST_KEY")
                .showNow(getParentFragmentManager(), BATTERY_SAVING_DIALOG_TAG);

        if (mPresenter != null) {
            mPresenter.trackOrderHallStatusA();
        }
    }

    public void showBatteryDialogIfNeeded() {
        CommonDialogFragment dialogFragment = (CommonDialogFragment) getParentFragmentManager().findFragmentByTag(BATTERY_SAVING_DIALOG_TAG);
        // The dialog is requested only when an ad result is held, a refresh is pending, and no
        // battery-saving dialog is currently visible, so a dialog already on screen is not stacked
        // or replaced.
        if (adResult != null && pendingRefresh && (dialogFragment == null || !dialogFragment.isVisible())) {
            dispatchCall(new Object[]{this, adResult}, -1038122476, 1038122481, System.identityHashCode(this));
        }
    }

    @Override
    public void onBatteryDialogDismissed() {
        // The flag is cleared before the dialog is shown again, so showBatteryDialogIfNeeded does
        // not fire a second request for the same pending refresh.
        pendingRefresh = false;
        showBatterySavingDialog();
    }

    // Reached through dispatchCall with {fragment}.
    private static Object requestIgnoreBatteryOptimization(Object[] args) {
        HomeMainFragment fragment = (HomeMainFragment) args[0];
        // On the listed brands the battery-optimization settings screen is tried first; if no
        // activity handles it, or on any other brand, the app's details page is opened instead.
        if (fragment.isBatteryRestrictedBrand()) {
            try {
                Intent intent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                fragment.activityLauncher.OOO0(intent);
            } catch (ActivityNotFoundException e) {
                fragment.openAppSettings();
            }
        }else {
            fragment.openAppSettings();
        }
        return null;
    }

    private void openAppSettings() {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The details screen needs a "package:" URI naming this app, for example "package:"
            // followed by the package name.
            intent.setData(Uri.parse("package:" + requireActivity().getPackageName()));
            activityLauncher.OOO0(intent);
        } catch (ActivityNotFoundException ex) {
            // do nothing
        }
    }

    private boolean isBatteryRestrictedBrand() {
        // Compared case-insensitively, so "xiaomi" and "XIAOMI" both match.
        return "HUAWEI".equalsIgnoreCase(Build.BRAND)
                || "HONOR".equalsIgnoreCase(Build.BRAND)
                || "vivo".equalsIgnoreCase(Build.BRAND)
                || "samsung".equalsIgnoreCase(Build.BRAND)
                || "Xiaomi".equalsIgnoreCase(Build.BRAND)
                || "Redmi".equalsIgnoreCase(Build.BRAND);
    }

    public void maybeAcceptOrder(OrderInfo orderInfo) {
        // The view model filters the order only once the list is ready; before that every order is
        // added unchecked.
        if (isOrderListReady()) {
            if (!viewModel.isOrderAllowed(orderInfo)) {
                return;
            }
            addOrderToList(orderInfo);
        } else {
            addOrderToList(orderInfo);
        }
    }

    private void addOrderToList(OrderInfo orderInfo) {
        dispatchCall(new Object[]{this, orderInfo}, -1870231518, 1870231532, System.identityHashCode(this));
        updateOrderInfo(orderInfo);
        // The order's time state is judged against the current clock in the device's zone and a
        // window taken from config in seconds, for example 90 gives a 90-second window.
        OrderInfo.TimeState timeState = orderInfo.getTimeState(timeProvider.getCurrentClock(ZoneId.systemDefault()),
                Duration.of(commonConfigProvider.getTimeWindowSeconds(), ChronoUnit.SECONDS));
        if (timeState == OrderInfo.TimeState.IMMEDIATE) {
            recordPickUpOrder(orderInfo);
            // Immediate orders go to the front of the pending list, so the newest one comes first.
            pendingOrders.add(0, orderInfo);
        }
        // Orders are requested again with the cached tag after every addition, whether or not the
        // order was immediate.
        viewModel.requestOrders(cachedTag);
    }

    public interface ActionListener {
        void onAction();
    }

    private final String batteryDialogTag;
}
