package com.garterio.driver.module_home;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.driver.BooleanCallback;
import app.driver.FragmentLifecycleHooks;
import app.HomeCommand;
import app.driver.HomeContract;
import com.garterio.driver.module_home.mvvm.viewmodel.HomeEvent;
import app.HomePopup;
import app.driver.LocationDialogResult;
import app.OrderHallComponentBinding;
import app.driver.OrderHallItemClickListener;
import app.OrderHallTimerProgressBar;
import app.ResultLauncher;
import app.Router;
import app.driver.SnackBarData;
import app.driver.SnackBarManager;
import app.TrackFragment;
import app.driver.VerificationState;
import app.driver.WebNavigator;
import com.components.dialog.CommonDialogFragment;
import com.components.dialog.DialogData;
import com.components.snackBar.CommonSnackBarType;
import com.garterio.common_android.data.TopUpResult;
import com.garterio.driver.module_home.mvp.presenter.HomePresenter;
import com.garterio.driver.module_home.mvvm.viewmodel.HomeViewModel;
import com.garterio.driver.module_home.widget.PenalizedPage;
import com.garterio.global.driver.common.entity.OrderInfo;
import com.garterio.lib_common.base.BaseFragement;
import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Hosts the home screen and implements the presenter view contract, swipe-to-refresh, a boolean
 * callback and order-hall item clicks, so all of them land on this one instance.
 */
@TrackFragment(enabled = true)
public class HomeMainFragment extends BaseFragement<HomePresenter> implements HomeContract.View2, SwipeRefreshLayout.OOOO, BooleanCallback, OrderHallItemClickListener {

    // Counters updated on every call; their parity selects the branches below
    static int guardCounter;
    static int guardSeed;
    private ResultLauncher<Intent> intentLauncher;
    HomeViewModel viewModel;
    private OrderHallTimerProgressBar orderHallTimer;
    private PenalizedPage penalizedPage;
    private OrderHallComponentBinding contentBinding;
    private ObjectAnimator blinkAnimator;
    private HomePopup homePopup;
    private LinearLayoutManager layoutManager;
    private long lastClickTime = 0L;
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread and may touch views.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private boolean bannerVisible = false;

    private List<OrderInfo> orderList = new ArrayList<>();
    private boolean dynamicPushTapped = false;

    private final String keyOffDuty;
    private final String keyLocation;
    private final String keyDeposit;
    private final String batteryDialogTag;
    private final String driverKey;
    private final String documentGracePeriodDialogTag;
    private final String documentGracePeriodRequestKey;
    private final String dialogRequestKey;
    private int retryCount;

    boolean isLoading;
    boolean pendingRefresh;

    private boolean hasPendingRequest;
    private boolean isVisibleToUser;

    private boolean isRefreshing;

    /**
     * Receives a verification state together with the location dialog result.
     */
    private final Function2<VerificationState, LocationDialogResult, Unit> action;
    ResultLauncher<Intent> activityLauncher;

    public interface ActionListener {
        void onAction();
    }

    @Override
    public void openUrl(String url) {
        int i = 2 % 2;
        int i1 = guardSeed + 1;
        guardCounter = i1 % 128;
        int i2 = i1 % 2;
        WebNavigator.openGenesysSameDayChat(getContext(), url, "");
        int i3 = guardCounter + 11;
        guardSeed = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void openFeedbackDetails() {
        int i = 2 % 2;
        int i1 = guardCounter + 79;
        guardSeed = i1 % 128;
        int i2 = i1 % 2;
        Router.getInstance().build("/person/DriverProfileFeedBackDetailsActivity").navigation();
        int i3 = guardCounter + 93;
        guardSeed = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 92 / 0;
        }
    }

    @Override
    public void showWarningSnackBar(String message) {
        int i = 2 % 2;
        int i1 = guardSeed + 85;
        guardCounter = i1 % 128;
        if (i1 % 2 != 0) {
            getActivity();
            ((Object) null).hashCode();
            throw null;
        }
        // The snackbar needs a host activity. When the fragment is detached the warning is
        // dropped.
        if (getActivity() != null) {
            new SnackBarManager(getActivity(),
                    new SnackBarData(CommonSnackBarType.WARNING, message, R.drawable.alerts_warning_outline_thick, null)).show();
            int i2 = guardCounter + 121;
            guardSeed = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 3 % 3;
            }
        }
    }

    @Override
    public void openMembershipPage(String url) {
        int i = 2 % 2;
        int i1 = guardSeed + 95;
        guardCounter = i1 % 128;
        int i2 = i1 % 2;
        WebNavigator.openMembership(getContext(), url);
        int i3 = guardSeed + 9;
        guardCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 64 / 0;
        }
    }

    @Override
    public void openWebLink(String url) {
        int i = 2 % 2;
        int i1 = guardCounter + 35;
        guardSeed = i1 % 128;
        int i2 = i1 % 2;
        WebNavigator.openLink(getContext(), url);
        int i3 = guardCounter + 61;
        guardSeed = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void onWorkStatusChanged(boolean online) {
        int i = 2 % 2;
        int i1 = guardCounter + 99;
        guardSeed = i1 % 128;
        int i2 = i1 % 2;
        // Before the presenter is attached this returns without touching the view model or the
        // online tasks.
        if (mPresenter == null) {
            return;
        }
        // Going online reloads driver info, config, the order hall, orders, wallet, notices and
        // balance, then starts the online tasks. Each later step sees the state the earlier ones
        // asked for.
        if (online) {
            int i3 = guardSeed + 121;
            guardCounter = i3 % 128;
            int i4 = i3 % 2;
            mPresenter.loadDriverInfo();
            mPresenter.loadConfig();
            viewModel.refreshOrderHall();
            mPresenter.loadOrders();
            HomeViewModel model = viewModel;
            HomeViewModel.dispatch(new Object[]{model}, -1591414440, 1591414441, System.identityHashCode(model));
            mPresenter.loadWallet();
            viewModel.refreshNotices();
            HomeViewModel model1 = viewModel;
            // Sends the same routing pair as the offline branch, with true here and false there,
            // so both directions share one handler.
            HomeViewModel.dispatch(new Object[]{model1, Boolean.valueOf(true)}, 1025054740, -1025054716,
                    System.identityHashCode(model1));
            viewModel.refreshBalance();
            HomeViewModel model2 = viewModel;
            HomeViewModel.dispatch(new Object[]{model2}, 1613694101, -1613694072, System.identityHashCode(model2));
            startOnlineTasks();
        } else {
            // Going offline sends false first, then stops the online tasks, then empties the order
            // hall. The hall is therefore cleared only after the tasks that could refill it have
            // stopped.
            HomeViewModel model = viewModel;
            HomeViewModel.dispatch(new Object[]{model, Boolean.valueOf(false)}, 1025054740, -1025054716,
                    System.identityHashCode(model));
            stopOnlineTasks();
            clearOrderHall();
        }
        // Runs on both the online and offline paths, after the local state has been switched.
        mPresenter.updateWorkStatus();
    }

    /**
     * The argument array carries the fragment at index 0. Any further arguments follow in the
     * order the caller packed them.
     */
    private static Object dismissPopupImpl(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        int i = 2 % 2;
        int i1 = guardCounter + 65;
        int i2 = i1 % 128;
        guardSeed = i2;
        int i3 = i1 % 2;
        // The field is read into a local first, so the null check and the dismiss act on the same
        // popup.
        HomePopup popup = fragment.homePopup;
        if (popup != null) {
            i2 += 61;
            guardCounter = i2 % 128;
            if (i2 % 2 != 0) {
                popup.dismiss();
                fragment.homePopup = null;
                throw null;
            }
            // The field is cleared after dismissing, so a second call finds null and does nothing.
            popup.dismiss();
            fragment.homePopup = null;
        }
        int i4 = guardSeed + 55;
        guardCounter = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * showNow adds the dialog at once instead of queueing the transaction. The request key is how
     * the parent fragment manager hands back the dialog's result.
     */
    private void showNotificationSyncDialog() {
        int i = 2 % 2;
        CommonDialogFragment.Companion companion = CommonDialogFragment.Companion;
        String title = getString(R.string.notification_permission_dialog_title);
        String content = getString(R.string.notification_permission_dialog_content);
        int notification_permission_dialog_confirm_text = R.string.notification_permission_dialog_confirm_text;
        // The boolean argument and the icon are passed straight into DialogData. Their handling is
        // decided there.
        companion.newInstance(new DialogData(title, content, getString(notification_permission_dialog_confirm_text), null, true,
                R.drawable.notification_permission_sync), "NOTIFICATION_SYNC_DIALOG_REQUEST_KEY")
                .showNow(getParentFragmentManager(), "NOTIFICATION_SYNC_DIALOG");
        int i1 = guardSeed + 25;
        guardCounter = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Unpacks the fragment and the event from the argument array and calls the instance handler.
     */
    private static Object handleHomeEventImpl(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        HomeEvent event = (HomeEvent) os[1];
        int i = 2 % 2;
        int i1 = guardCounter + 91;
        guardSeed = i1 % 128;
        int i2 = i1 % 2;
        fragment.handleHomeEvent(event);
        int i3 = guardCounter + 109;
        guardSeed = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    /**
     * Returns the Unit produced by onLocationDialogResult, so callers expecting a Kotlin function
     * result get a value.
     */
    private static Object onLocationDialogResultImpl(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        LocationDialogResult result = (LocationDialogResult) os[1];
        int i = 2 % 2;
        int i1 = guardCounter + 57;
        guardSeed = i1 % 128;
        if (i1 % 2 == 0) {
            fragment.onLocationDialogResult(result);
            throw null;
        }
        Unit unit = fragment.onLocationDialogResult(result);
        int i2 = guardSeed + 125;
        guardCounter = i2 % 128;
        int i3 = i2 % 2;
        return unit;
    }

    /**
     * Does not handle the click here. It forwards the same fragment and view through dispatch
     * under a different routing pair.
     */
    private static Object dispatchViewClickImpl(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        View view = (View) os[1];
        int i = 2 % 2;
        int i1 = guardCounter + 39;
        guardSeed = i1 % 128;
        int i2 = i1 % 2;
        dispatch(new Object[]{fragment, view}, -1536710902, 1536710911, System.identityHashCode(fragment));
        int i3 = guardCounter + 125;
        guardSeed = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    private static Object handleHomeCommandImpl(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        HomeCommand command = (HomeCommand) os[1];
        int i = 2 % 2;
        int i1 = guardSeed + 105;
        guardCounter = i1 % 128;
        int i2 = i1 % 2;
        fragment.handleHomeCommand(command);
        if (i2 != 0) {
            int i3 = 56 / 0;
        }
        int i3 = guardCounter + 77;
        guardSeed = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    /**
     * Replaces the stored layout manager with no null check, so passing null clears it.
     */
    private static Object setLayoutManagerImpl(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        LinearLayoutManager manager = (LinearLayoutManager) os[1];
        int i = 2 % 2;
        int i1 = guardCounter + 25;
        int i2 = guardSeed = i1 % 128;
        int i3 = i1 % 2;
        fragment.layoutManager = manager;
        int i4 = i2 + 3;
        guardCounter = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return null;
    }

    private static Object applyHomeCommandImpl(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        HomeCommand command = (HomeCommand) os[1];
        int i = 2 % 2;
        int i1 = guardCounter + 79;
        guardSeed = i1 % 128;
        int i2 = i1 % 2;
        fragment.applyHomeCommand(command);
        int i3 = guardCounter + 7;
        guardSeed = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Returns the Unit from onActionCallback so it can stand in for a Kotlin lambda.
     */
    private static Object onActionCallbackImpl(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        int i = 2 % 2;
        int i1 = guardSeed + 67;
        guardCounter = i1 % 128;
        if (i1 % 2 != 0) {
            fragment.onActionCallback();
            ((Object) null).hashCode();
            throw null;
        }
        Unit unit = fragment.onActionCallback();
        int i2 = guardSeed + 123;
        guardCounter = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return unit;
    }

    /**
     * The request key picks which result is meant, and the bundle carries its payload. Both pass
     * through unchanged.
     */
    private static Object handleFragmentResultImpl(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        String requestKey = (String) os[1];
        Bundle bundle = (Bundle) os[2];
        int i = 2 % 2;
        int i1 = guardSeed + 47;
        guardCounter = i1 % 128;
        int i2 = i1 % 2;
        fragment.handleFragmentResult(requestKey, bundle);
        int i3 = guardCounter + 57;
        guardSeed = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 67 / 0;
        }
        return null;
    }

    private static Object onViewClickedImpl(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        View view = (View) os[1];
        int i = 2 % 2;
        int i1 = guardSeed + 51;
        guardCounter = i1 % 128;
        int i2 = i1 % 2;
        fragment.onViewClicked(view);
        int i3 = guardSeed + 89;
        guardCounter = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Passes the state to renderUiState and returns its Unit.
     */
    private static Object renderUiStateImpl(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        HomeViewModel.UiState state = (HomeViewModel.UiState) os[1];
        int i = 2 % 2;
        int i1 = guardCounter + 83;
        guardSeed = i1 % 128;
        int i2 = i1 % 2;
        Unit unit = fragment.renderUiState(state);
        int i3 = guardCounter + 25;
        guardSeed = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return unit;
    }

    private static Object handleUiEventImpl(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        HomeViewModel.UiEvent event = (HomeViewModel.UiEvent) os[1];
        int i = 2 % 2;
        int i1 = guardSeed + 59;
        guardCounter = i1 % 128;
        int i2 = i1 % 2;
        Unit unit = fragment.handleUiEvent(event);
        if (i2 != 0) {
            int i3 = 28 / 0;
        }
        int i3 = guardCounter + 71;
        guardSeed = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return unit;
    }

    /**
     * Mirrors handleFragmentResultImpl but routes to handleDialogResult, so dialog results and
     * other fragment results are kept apart.
     */
    private static Object handleDialogResultImpl(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        String requestKey = (String) os[1];
        Bundle bundle = (Bundle) os[2];
        int i = 2 % 2;
        int i1 = guardCounter + 39;
        guardSeed = i1 % 128;
        int i2 = i1 % 2;
        fragment.handleDialogResult(requestKey, bundle);
        int i3 = guardSeed + 123;
        guardCounter = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    private static Object processHomeCommandImpl(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        HomeCommand command = (HomeCommand) os[1];
        int i = 2 % 2;
        int i1 = guardCounter + 45;
        guardSeed = i1 % 128;
        int i2 = i1 % 2;
        fragment.processHomeCommand(command);
        int i3 = guardSeed + 105;
        guardCounter = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    /**
     * Returns whatever handleNavigationEvent returns, without wrapping it.
     */
    private static Object handleNavigationEventImpl(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        HomeViewModel.NavigationEvent event = (HomeViewModel.NavigationEvent) os[1];
        int i = 2 % 2;
        int i1 = guardCounter + 25;
        guardSeed = i1 % 128;
        if (i1 % 2 == 0) {
            fragment.handleNavigationEvent(event);
            ((Object) null).hashCode();
            throw null;
        }
        return fragment.handleNavigationEvent(event);
    }

    private static Object onOrderInfoUpdatedImpl(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        OrderInfo info = (OrderInfo) os[1];
        int i = 2 % 2;
        int i1 = guardSeed + 105;
        guardCounter = i1 % 128;
        if (i1 % 2 != 0) {
            fragment.onOrderInfoUpdated(info);
            throw null;
        }
        Unit unit = fragment.onOrderInfoUpdated(info);
        int i2 = guardCounter + 55;
        guardSeed = i2 % 128;
        int i3 = i2 % 2;
        return unit;
    }

    /**
     * The click is tracked before the fragment handles it, so it is recorded even if handling
     * throws.
     */
    private static Object onTrackedClickImpl(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        View view = (View) os[1];
        int i = 2 % 2;
        int i1 = guardCounter + 97;
        guardSeed = i1 % 128;
        int i2 = i1 % 2;
        FragmentLifecycleHooks.trackClick(view);
        fragment.onActionViewClicked(view);
        if (i2 == 0) {
            int i3 = 24 / 0;
        }
        return null;
    }

    /**
     * Packs the fragment and the pair into a fresh two-slot array and returns dispatch's result
     * cast to Unit. A non-Unit result fails the cast.
     */
    private static Object dispatchPairImpl(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        Pair pair = (Pair) os[1];
        int i = 2 % 2;
        int i1 = guardSeed + 107;
        guardCounter = i1 % 128;
        int i2 = i1 % 2;
        Object[] os1 = new Object[2];
        if (i2 != 0) {
            os1[0] = fragment;
            os1[1] = pair;
            Unit unit = (Unit) dispatch(os1, -1990306187, 1990306238, System.identityHashCode(fragment));
            throw null;
        }
        os1[0] = fragment;
        os1[1] = pair;
        return (Unit) dispatch(os1, -1990306187, 1990306238, System.identityHashCode(fragment));
    }

    /**
     * Relays the event through dispatch rather than calling a handler directly, so the routing
     * pair decides the target.
     */
    private static Object dispatchHomeEventImpl(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        HomeEvent event = (HomeEvent) os[1];
        int i = 2 % 2;
        int i1 = guardSeed + 49;
        guardCounter = i1 % 128;
        int i2 = i1 % 2;
        dispatch(new Object[]{fragment, event}, 1649414212, -1649414176, System.identityHashCode(fragment));
        int i3 = guardCounter + 19;
        guardSeed = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    /**
     * Also relays a HomeEvent through dispatch, but under a different routing pair than
     * dispatchHomeEventImpl.
     */
    private static Object forwardHomeEventImpl(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        HomeEvent event = (HomeEvent) os[1];
        int i = 2 % 2;
        int i1 = guardCounter + 121;
        guardSeed = i1 % 128;
        int i2 = i1 % 2;
        Object[] os1 = new Object[2];
        if (i2 == 0) {
            os1[0] = fragment;
            os1[1] = event;
            dispatch(os1, -142783371, 142783415, System.identityHashCode(fragment));
            int i3 = 45 / 0;
        } else {
            os1[0] = fragment;
            os1[1] = event;
            dispatch(os1, -142783371, 142783415, System.identityHashCode(fragment));
        }
        return null;
    }

    /**
     * Takes a Unit signal, passes it to handleSignal and returns that result.
     */
    private static Object handleSignalImpl(Object[] os) {
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        Unit unit = (Unit) os[1];
        int i = 2 % 2;
        int i1 = guardSeed + 47;
        guardCounter = i1 % 128;
        int i2 = i1 % 2;
        Unit unit1 = fragment.handleSignal(unit);
        int i3 = guardCounter + 121;
        guardSeed = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 27 / 0;
        }
        return unit1;
    }

    @Override
    public void showMessage(String message) {
        int i = 2 % 2;
        int i1 = guardSeed + 109;
        guardCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void setData(Object data) {
        int i = 2 % 2;
        int i1 = guardCounter + 27;
        guardSeed = i1 % 128;
        int i2 = i1 % 2;
    }

    @Override
    public void onViewStateRestored(Bundle bundle) {
        int i = 2 % 2;
        int i1 = guardCounter + 57;
        guardSeed = i1 % 128;
        int i2 = i1 % 2;
        super.onViewStateRestored(bundle);
        FragmentLifecycleHooks.trackLifecycle(this, "onViewStateRestored");
        int i3 = guardCounter + 73;
        guardSeed = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void onStop() {
        int i = 2 % 2;
        int i1 = guardSeed + 107;
        guardCounter = i1 % 128;
        int i2 = i1 % 2;
        // The stop is tracked after super.onStop, so tracking sees the fragment already stopped.
        super.onStop();
        FragmentLifecycleHooks.trackLifecycle(this, "onStop");
        int i3 = guardCounter + 115;
        guardSeed = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        int i = 2 % 2;
        int i1 = guardCounter + 93;
        guardSeed = i1 % 128;
        int i2 = i1 % 2;
        // Calls super before tracking, so the bundle already holds the base class state when the
        // event is recorded.
        super.onSaveInstanceState(bundle);
        FragmentLifecycleHooks.trackLifecycle(this, "onSaveInstanceState");
        int i3 = guardSeed + 59;
        guardCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        int i = 2 % 2;
        int i1 = guardCounter + 65;
        guardSeed = i1 % 128;
        int i2 = i1 % 2;
        // Tracked on every visibility change, whether the fragment is being shown or hidden.
        super.onHiddenChanged(hidden);
        FragmentLifecycleHooks.trackLifecycle(this, "onHiddenChanged");
        int i3 = guardCounter + 101;
        guardSeed = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        int i = 2 % 2;
        int i1 = guardCounter + 33;
        guardSeed = i1 % 128;
        int i2 = i1 % 2;
        // Inflation is left to the base class. The view it returns is passed back unchanged after
        // tracking.
        View view = super.onCreateView(inflater, group, bundle);
        FragmentLifecycleHooks.trackLifecycle(this, "onCreateView");
        int i3 = guardSeed + 37;
        guardCounter = i3 % 128;
        int i4 = i3 % 2;
        return view;
    }

    /**
     * The private helpers below take no direct action. Each packs this fragment and its arguments
     * and routes them by a fixed number pair, plus this instance's identity hash.
     */
    private void handleNotice(HomeViewModel.Notice notice) {
        dispatch(new Object[]{this, notice}, -621462732, 621462766, System.identityHashCode(this));
    }

    private void handleTopUpResult(TopUpResult result) {
        dispatch(new Object[]{this, result}, -1425501221, 1425501256, System.identityHashCode(this));
    }

    private void performDeferredAction() {
        dispatch(new Object[]{this}, -817801505, 817801512, System.identityHashCode(this));
    }

    /**
     * The three strings go into the array in parameter order, and the receiving handler depends on
     * that order.
     */
    private void processMessage(String first, String second, String third) {
        dispatch(new Object[]{this, first, second, third}, -1699476467, 1699476510, System.identityHashCode(this));
    }

    private void handleOrderHallItem(HomeViewModel.OrderHallState.Item item) {
        dispatch(new Object[]{this, item}, 1842525390, -1842525337, System.identityHashCode(this));
    }

    private void refreshStatus() {
        dispatch(new Object[]{this}, 17006682, -17006640, System.identityHashCode(this));
    }

    private void clearPendingState() {
        dispatch(new Object[]{this}, -964921314, 964921339, System.identityHashCode(this));
    }
}
