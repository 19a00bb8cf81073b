package com.garterio.driver.module_home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import androidx.lifecycle.Lifecycle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.components.snackBar.CommonSnackBarType;
import com.garterio.app_common.lbs.LBSController;
import com.garterio.app_common.web.graceperiod.GracePeriodDocWebActivity;
import com.garterio.driver.module_home.mvp.presenter.HomePresenter;
import com.garterio.driver.module_home.mvvm.viewmodel.HomeViewModel;
import com.garterio.driver.module_home.quitdriverselection.ui.FollowUpStickerBottomSheetDialogFragment;
import com.garterio.global.driver.common.entity.OrderInfo;
import com.garterio.global.driver.domain.home.AdResult;
import com.garterio.global.driver.domain.home.BannerClickResult;
import com.garterio.global.driver.logging.tracking.events.DevEvents;
import com.garterio.lib_common.base.BaseFragement;
import com.garterio.lib_common.utils.GlobalUtils;
import com.lantatra.sdk.core.context.PLDJSBundle;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.driver.O0O000;
import com.alibaba.android.arouter.launcher.ARouter;
import javax.inject.Inject;
import javax.inject.Provider;
import app.driver.SnackBarManager;
import app.driver.SnackBarData;
import app.driver.FragmentConfig;
import app.driver.BooleanCallback;
import app.driver.OneOffEmptyEvent;
import app.driver.WebNavigator;
import app.driver.CountdownTimerBuilder;
import app.driver.VerificationState;
import app.driver.LocationCheckResultLauncher;
import app.driver.PlaceholderModule;
import app.driver.LocationDialogResult;
import app.driver.HomeMainFragmentSupplier;
import app.driver.HomeMainFragmentEventHandler;
import app.driver.OrderCardVisibilityHelper;
import app.driver.SlideTouchTracker;
import app.driver.HomeContract;
import app.driver.OrderActionListener;
import app.driver.BannerAdapter;
import app.driver.StringTriple;
import app.driver.PromotionDialogData;
import app.driver.Logger5;
import app.driver.EventSink;

/**
 * Home screen fragment. It implements the swipe-refresh listener, a boolean callback and order
 * actions, and routes view-model events to dialogs, snackbars and navigation.
 */
@FragmentConfig(enabled = true)
public class HomeMainFragment extends BaseFragement<HomePresenter> implements HomeContract.View2, SwipeRefreshLayout.OOOO, BooleanCallback, OrderActionListener {
    static int stateCounter;
    static int stateIndex;
    private long lastRefreshTime;
    private PlaceholderModule dutyStateHelper;
    private final String keyLocation;
    private final Function2<VerificationState, LocationDialogResult, Unit> eventConsumer;
    private final String keyBanner;
    private O0O000<Intent> intentLauncher;
    private final String documentGracePeriodRequestKey;
    private final String graceTag;

    @Inject
    public EventSink mSensorTrackHandler;
    private BannerAdapter bannerAdapter;
    private CountdownTimerBuilder contentBinding;
    private final String fragmentRequestKey;
    private AdResult adResult;
    boolean pendingRefresh;

    @Inject
    public Provider<Context> contextProvider;
    private OrderCardVisibilityHelper adapter;
    O0O000<Intent> activityLauncher;
    private final String batteryDialogTag;
    private final String driverKey;
    private final LocationCheckResultLauncher eventHandler;
    private SlideTouchTracker slideTouchTracker;
    private O0O000<OrderInfo> orderAdapter;
    HomeViewModel viewModel;

    @Inject
    public Logger5 appLogger;

    private long lastCheckTime = 0L;
    private List<OrderInfo> pendingOrders = new ArrayList<>();
    private long lastAccountSyncTime;
    private int retryCount;

    public interface ActionListener {
        void onAction();
    }

    /**
     * Starts the shared LBS controller using the application-wide context from GlobalUtils. This
     * keeps the controller's lifetime independent of this fragment.
     */
    private Unit startLbsController(Unit location) {
        int step = stateIndex + 121;
        stateCounter = step % 128;
        appLogger.info(TAG, "attempt to start LBS controller");
        LBSController.Companion.getInstance(GlobalUtils.getContext()).start();
        Unit result = Unit.INSTANCE;
        int next = stateCounter + 83;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }


    private Unit dispatchUrl(String url) {
        int step = stateCounter + 27;
        stateIndex = step % 128;
        dispatch(new Object[]{this, url}, -1094338310, 1094338360, System.identityHashCode(this));
        Unit result = Unit.INSTANCE;
        int next = stateCounter + 29;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Routes location events. CheckRequired restarts the permission and setting check.
     * OpenSettings sends the user to the system location settings. Any other subtype falls through
     * and only returns Unit.
     */
    private Unit handleLocationEvent(HomeViewModel.LocationEvent locationEvent) {
        if (locationEvent instanceof HomeViewModel.LocationEvent.CheckRequired){
            int step = stateCounter + 97;
            stateIndex = step % 128;
            checkLocationSettings();
            int next = stateIndex + 109;
            stateCounter = next % 128;
        } else if (locationEvent instanceof HomeViewModel.LocationEvent.OpenSettings){
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // FLAG_ACTIVITY_NEW_TASK opens the settings screen in its own task rather than on top
            // of this fragment's back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        Unit result = Unit.INSTANCE;
        int last = stateIndex + 97;
        stateCounter = last % 128;
        return result;
    }

    private Unit showQuotation(StringTriple quote) {
        int step = stateCounter + 43;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            setQuotationData(quote);
            throw null;
        }
        setQuotationData(quote);
        Unit result = Unit.INSTANCE;
        int next = stateCounter + 29;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            int crash = 66 / 0;
        }
        return result;
    }

    private Unit onOffDutyEvent(HomeViewModel.OFF_DUTY_STATE offState) {
        int step = stateIndex + 81;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            setOffDutyData(offState);
            throw null;
        }
        setOffDutyData(offState);
        return Unit.INSTANCE;
    }

    /**
     * Opens the grace-period document in the web activity through the registered result launcher,
     * not through startActivity, so this screen can react when the document page returns.
     */
    private Unit openGracePeriodDoc(String graceDoc) {
        Intent intent = new Intent(mContext, GracePeriodDocWebActivity.class);
        intent.putExtra("url", graceDoc);
        intentLauncher.OOO0(intent);
        Unit result = Unit.INSTANCE;
        int step = stateCounter + 95;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            int crash = 47 / 0;
        }
        return result;
    }

    private Unit handleGracePeriodClick(BannerClickResult.GracePeriod gracePeriod) {
        int step = stateCounter + 51;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            showGracePeriodDetail(gracePeriod);
            throw null;
        }
        showGracePeriodDetail(gracePeriod);

        return Unit.INSTANCE;
    }

    private Unit onPromotionData(PromotionDialogData dialogData) {
        int step = stateCounter + 43;
        stateIndex = step % 128;
        showPromotionDialog(dialogData);
        Unit result = Unit.INSTANCE;
        int next = stateCounter + 123;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Routes navigation events. A Ready document goes to the order launcher. OpenDocument.Other is
     * excluded on purpose, so it does nothing. OpenEducation opens the bundled Education page.
     */
    private Unit handleNavigationEvent(HomeViewModel.NavigationEvent event) {
        int step = stateIndex + 97;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            int crash = 34 / 0;
        }
        if (event instanceof HomeViewModel.NavigationEvent.OpenDocument.Ready) {
            orderAdapter.OOO0(((HomeViewModel.NavigationEvent.OpenDocument.Ready) event).getValue());
        } else if (!(event instanceof HomeViewModel.NavigationEvent.OpenDocument.Other)
                && event instanceof HomeViewModel.NavigationEvent.OpenEducation) {
            // Opens the Education bundle from the app assets. The go-back and top-bar flags are
            // both false, so the page draws its own navigation.
            ARouter.getInstance()
                    .build("/appcommon/PaladinBoxActivity")
                    .withSerializable("PaladinPage", new PLDJSBundle("Education-bundle.js", null,
                            "assets:///Education-bundle.js", null))
                    .withBoolean("PaladinPageGoBack", false)
                    .withBoolean("PaladinShowTopBar", false)
                    .navigation();
        }
        Unit result = Unit.INSTANCE;
        int next = stateCounter + 23;
        stateIndex = next % 128;
        return result;
    }

    /**
     * Restoring state reloads in two steps: loadData first, then refreshData. This order lets the
     * refresh work on freshly loaded data.
     */
    private void onRestoreState(String s, Bundle bundle) {
        int step = stateCounter + 69;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            viewModel.loadData();
            viewModel.refreshData();
            throw null;
        }
        viewModel.loadData();
        viewModel.refreshData();

    }

    /**
     * Asks for confirmation before cancelling a deposit withdrawal. The four strings are title,
     * content, confirm CTA and negative button, in that order.
     */
    private Unit requestCancelDeposit() {
        int step = stateCounter + 63;
        stateIndex = step % 128;
        showCancelDepositDialog(
                getContext().getResources().getString(R.string.cancel_deposit_withdrawal_request_cancel_popup_title),
                getContext().getResources().getString(R.string.cancel_deposit_withdrawal_request_cancel_popup_content),
                getContext().getResources().getString(R.string.order_hall_take_order_account_restricted_cancel_withdrawal_cta),
                getContext().getResources().getString(R.string.order_hall_take_order_restricted_negative_button)
        );
        Unit result = Unit.INSTANCE;
        int next = stateIndex + 91;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * The one-off event makes sure the success snackbar shows at most once per event, even if the
     * observer receives the same event again, for example after a configuration change.
     */
    private void observeCancelDeposit(OneOffEmptyEvent e) {
        e.consumeIfNotConsumed(() -> {
            int lambdaStep = stateIndex + 67;
            stateCounter = lambdaStep % 128;
            if (lambdaStep % 2 != 0) {
                showCancelDepositSuccess();
                throw null;
            }
            return showCancelDepositSuccess();
        });
        int step = stateIndex + 117;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Shows the success snackbar, then reloads the banner so it no longer shows the withdrawal
     * state.
     */
    private Unit showCancelDepositSuccess() {
        int step = stateCounter + 71;
        stateIndex = step % 128;
        // getActivity() is null while detached. In that case the snackbar is skipped, but the
        // banner reload below still runs if the presenter exists.
        if (getActivity() != null) {
            new SnackBarManager(getActivity(),
                    new SnackBarData(CommonSnackBarType.SUCCESS,
                            getString(R.string.order_hall_deposit_withdrawal_canceled),
                            R.drawable.status_tick_outline_thick,
                            null)).show();
        }
        // The presenter can be null before attach or after teardown. Only then is the banner
        // reload skipped.
        if (mPresenter != null) {
            int next = stateIndex + 39;
            stateCounter = next % 128;
            mPresenter.reloadBanner();
        }

        return Unit.INSTANCE;
    }

    /**
     * Static entry taking an Object array: element 0 is the fragment, element 1 the one-off event.
     * The warning is consumed at most once.
     */
    private static Object observeLoadBannerWarning(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        OneOffEmptyEvent e = (OneOffEmptyEvent) os[1];
        e.consumeIfNotConsumed(() -> {
            int lambdaStep = stateIndex + 57;
            stateCounter = lambdaStep % 128;
            int parity = lambdaStep % 2;
            Unit unit = fragment.showWarningSnack();
            if (parity != 0) {
                int crash = 54 / 0;
            }
            int lambdaNext = stateIndex + 7;
            stateCounter = lambdaNext % 128;
            if (lambdaNext % 2 != 0) {
                int crash = 72 / 0;
            }
            return unit;
        });
        int step = stateIndex + 75;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            int crash = 59 / 0;
        }
        return null;
    }


    /**
     * Generic warning snackbar. It is shown only while attached to an activity.
     */
    private Unit showWarningSnack() {
        int step = stateIndex + 71;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            getActivity();
            throw null;
        }
        if (getActivity() != null) {
            new SnackBarManager(getActivity(),
                    new SnackBarData(CommonSnackBarType.WARNING,
                            getString(R.string.app_common_generic_error_message),
                            R.drawable.alerts_warning_outline_thick,
                            null)).show();
            int next = stateIndex + 65;
            stateCounter = next % 128;
        }
        return Unit.INSTANCE;
    }
    /**
     * FollowUpSticker opens the bottom sheet, using a request key to receive its result and a tag
     * to find it in the parent fragment manager. StickerFeedbackSubmitted opens the car-sticker
     * web page with the event's value. Other events are ignored.
     */
    private Unit handleFollowUpEvent(HomeViewModel.HomeEvent event) {
        int base = stateCounter;
        int step = base + 51;
        stateIndex = step % 128;
        if (event instanceof HomeViewModel.HomeEvent.FollowUpSticker) {
            // Shown on the parent fragment manager, so the sheet's result goes to the parent's
            // listeners under that request key.
            FollowUpStickerBottomSheetDialogFragment.Companion.newInstance("REQUEST_KEY_FOLLOW_UP_STICKER_DIALOG")
                    .show(getParentFragmentManager(), "TAG_FOLLOW_UP_STICKER_DIALOG");
        } else if (!!(event instanceof HomeViewModel.HomeEvent.StickerFeedbackSubmitted)) {
            base += 19;
            stateIndex = base % 128;
            if (base % 2 == 0) {
                WebNavigator.openCarSticker(getActivity(), ((HomeViewModel.HomeEvent.StickerFeedbackSubmitted) event).getValue(), "");
                throw null;
            }
            WebNavigator.openCarSticker(getActivity(), ((HomeViewModel.HomeEvent.StickerFeedbackSubmitted) event).getValue(), "");
        }
        Unit result = Unit.INSTANCE;
        int next = stateCounter + 1;
        stateIndex = next % 128;
        return result;
    }

    /**
     * Static entry. Element 0 of the array is the fragment. Element 1 is read as Unit but not
     * used.
     */
    private static Object invokeRefreshHomeState(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        Unit unit = (Unit) os[1];
        int step = stateIndex + 89;
        stateCounter = step % 128;
        fragment.refreshHomeState();
        Unit result = Unit.INSTANCE;
        int next = stateIndex + 47;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            int crash = 10 / 0;
        }
        return result;
    }

    private Unit onRefreshSignal(Unit unit) {
        int step = stateIndex + 3;
        stateCounter = step % 128;
        refreshOnEvent();
        Unit result = Unit.INSTANCE;
        int next = stateIndex + 93;
        stateCounter = next % 128;
        return result;
    }

    private Unit onAccountSetupRequest(Unit unit) {
        int step = stateIndex + 23;
        stateCounter = step % 128;
        showAccountSetupDialog();
        Unit result = Unit.INSTANCE;
        int next = stateCounter + 61;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Static entry that reloads the page of the fragment in element 0.
     */
    private static Object invokeReloadPage(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        Unit unit = (Unit) os[1];
        int step = stateIndex + 79;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            fragment.reloadPage();
            throw null;
        }
        fragment.reloadPage();
        return Unit.INSTANCE;
    }

    /**
     * Shows an arbitrary snackbar from the view model. It is dropped if the fragment is detached.
     */
    private Unit showSnackBar(SnackBarData snackBarData) {
        int step = stateIndex + 123;
        stateCounter = step % 128;
        if (getActivity() != null) {
            new SnackBarManager(getActivity(), snackBarData).show();
        }
        Unit result = Unit.INSTANCE;
        int next = stateCounter + 15;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            int crash = 39 / 0;
        }
        return result;
    }

    /**
     * Static entry that reloads the content of the fragment in element 0.
     */
    private static Object invokeReloadContent(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        Unit unit = (Unit) os[1];
        int step = stateIndex + 39;
        stateCounter = step % 128;
        Unit result;
        if (step % 2 != 0) {
            fragment.reloadContent();
            result = Unit.INSTANCE;
            int crash = 49 / 0;
        } else {
            fragment.reloadContent();
            result = Unit.INSTANCE;
        }
        int next = stateCounter + 1;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Each tap on an order is tracked under the event name "order_click".
     */
    private Unit onOrderTapped(OrderInfo order) {
        int step = stateIndex + 9;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            trackOrderEvent(order, "order_click");
            int crash = 45 / 0;
        }
        trackOrderEvent(order, "order_click");

        return Unit.INSTANCE;
    }
    private Unit onUnitDispatch(Unit unit) {
        int step = stateCounter + 29;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            dispatch(new Object[]{this}, 17006682, -17006640, System.identityHashCode(this));
            throw null;
        }
        dispatch(new Object[]{this}, 17006682, -17006640, System.identityHashCode(this));
        return Unit.INSTANCE;
    }

    /**
     * Unboxes the review code. A null Integer would throw here before any dialog is shown.
     */
    private Unit onUnderReviewCode(Integer code) {
        int step = stateIndex + 125;
        stateCounter = step % 128;
        showUnderReviewDialog(code.intValue());
        Unit result = Unit.INSTANCE;
        int next = stateIndex + 73;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    private Unit onDispatchEvent(HomeViewModel.DispatchEvent event) {
        int step = stateIndex + 31;
        stateCounter = step % 128;
        dispatch(new Object[]{this, event}, -621462732, 621462766, System.identityHashCode(this));
        Unit result = Unit.INSTANCE;
        int next = stateCounter + 79;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Unpacks the three parts of the arguments in order (first, second, third) after the fragment
     * itself.
     */
    private Unit onDispatchArgs(HomeViewModel.DispatchArgs args) {
        int step = stateIndex + 71;
        stateCounter = step % 128;
        dispatch(new Object[]{this, args.getFirst(), args.getSecond(), args.getThird()}, -1699476467, 1699476510,
                System.identityHashCode(this));
        Unit result = Unit.INSTANCE;
        int next = stateCounter + 95;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Passes the three dialog arguments straight through, in the same order.
     */
    private Unit onDialogArgs(HomeViewModel.DialogArgs args) {
        int step = stateIndex + 11;
        stateCounter = step % 128;
        showArgsDialog(args.getFirst(), args.getSecond(), args.getThird());
        Unit result = Unit.INSTANCE;
        int next = stateCounter + 71;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Refreshes only the order cards that are currently visible, not the whole list.
     */
    private Unit onAdapterRefresh(Unit unit) {
        int step = stateCounter + 115;
        stateIndex = step % 128;
        adapter.notifyVisibleOrders();
        if (step % 2 == 0) {
            int crash = 38 / 0;
        }
        Unit result = Unit.INSTANCE;
        int next = stateIndex + 45;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            int crash = 97 / 0;
        }
        return result;
    }
    /**
     * Same launch path as openGracePeriodDoc: the URL goes in the "url" extra and the intent goes
     * through intentLauncher. Keep both in step if the extra key changes.
     */
    private Unit openDocumentPage(String url) {
        Intent intent = new Intent(mContext, GracePeriodDocWebActivity.class);
        intent.putExtra("url", url);
        intentLauncher.OOO0(intent);
        Unit result = Unit.INSTANCE;
        int step = stateIndex + 73;
        stateCounter = step % 128;
        return result;
    }
    /**
     * Starts the location permission and location-setting check, but only once the fragment has
     * reached at least CREATED. Before that, registering the launcher flow against this fragment
     * could run ahead of its own setup, so an early call silently does nothing.
     */
    public void checkLocationSettings() {

        appLogger.debug("HomeMainFragment " + "requestLocationPermissionsAndCheckLocationSettingEnabled getLifecycle().getCurrentState():" + getLifecycle().getCurrentState());
        // isAtLeast(CREATED) is also true for STARTED and RESUMED. The check therefore runs from
        // creation until destruction, not only while the fragment is visible.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            eventHandler.launchLocationCheck(
                    this,
                    new HomeMainFragmentEventHandler(this),
                    new HomeMainFragmentSupplier(this)
            );
            int step = stateIndex + 41;
            stateCounter = step % 128;
        }
        int next = stateIndex + 59;
        stateCounter = next % 128;
    }

    /**
     * Handles a declined or failed location check. The tracking event is always sent, even when no
     * dialog is shown, so the event count reflects every denial and not only the visible ones.
     */
    private Unit handleLocationDialogResult(LocationDialogResult locationDialogResult) {
        mSensorTrackHandler.sendDescribedEvent(
                new DevEvents.LocationCheckingTriggeredAndDeniedEvent("HomeMainFragment", "requestLocationPermissionsAndCheckLocationSettingEnabled()")
        );
        // The dialog needs STARTED, a stricter state than the CREATED used when launching the
        // check. A result delivered while the fragment is only created or stopped is logged but
        // shows nothing.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            int step = stateIndex + 21;
            stateCounter = step % 128;
            if (step % 2 != 0) {
                int crash = 26 / 0;
            }
            // Created lazily on the first denial and reused afterwards, so repeated denials go
            // through the same instance.
            if (dutyStateHelper == null) {
                dutyStateHelper = new PlaceholderModule();
                int next = stateCounter + 13;
                stateIndex = next % 128;
            }
            dutyStateHelper.showDialog(contextProvider.get(), getParentFragmentManager(), locationDialogResult, eventConsumer);
        }
        // Returns null rather than Unit.INSTANCE. Callers must not rely on a non-null result here.
        return null;
    }
}
