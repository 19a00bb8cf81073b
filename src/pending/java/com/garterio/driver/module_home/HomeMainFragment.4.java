package com.garterio.driver.module_home;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.components.button.CommonButton;
import com.components.dialog.CommonDialogFragment;
import com.components.dialog.DialogData;
import com.alibaba.android.arouter.facade.Postcard;
import com.garterio.app_common.dialog.topup.TopUpAmountDialogFragment;
import com.garterio.driver.module_home.layout.FilterAndNoOrderLayout;
import com.garterio.driver.module_home.layout.OffDutyLayout;
import com.garterio.driver.module_home.mvp.presenter.HomePresenter;
import com.garterio.driver.module_home.mvvm.viewmodel.HomeViewModel;
import com.garterio.driver.module_home.widget.LocationBlockingPage;
import com.garterio.driver.module_home.widget.PenalizedPage;
import com.garterio.global.driver.common.entity.OrderInfo;
import com.garterio.lib_common.base.BaseFragement;
import com.garterio.lib_common.mvp.IPresenter;
import io.reactivex.disposables.CompositeDisposable;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import app.driver.AppLogger;
import app.driver.BooleanCallback;
import app.driver.DialogActionParser;
import app.driver.FragmentLifecycleHooks;
import app.FragmentTracking;
import app.HomeComponent;
import app.driver.HomeContract;
import app.HomeController;
import app.driver.HomeMainFragmentResultListener;
import javax.inject.Inject;
import app.IntentLauncher;
import app.driver.ObserveKt;
import app.driver.OrderHallItemClickListener;
import app.Router;
import app.SensorTrackHandler;
import app.driver.TimerTracker;
import app.driver.WebNavigator;

@FragmentTracking(enabled = true)
public class HomeMainFragment extends BaseFragement<HomePresenter> implements
        HomeContract.View, SwipeRefreshLayout.OnRefreshListener, BooleanCallback, OrderHallItemClickListener {

    static int dispatchCounterA;
    static int dispatchCounterB;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean isRefreshing;
    private long lastAccountSyncTime;
    @BindView(R.id.on_duty)
    RelativeLayout rlOnduty;
    @BindView(R.id.off_duty)
    OffDutyLayout offDuty;
    @BindView(R.id.view_filter_header)
    FilterAndNoOrderLayout filterAndNoOrderLayout;
    @BindView(R.id.btn_go_to_profile)
    CommonButton btnGoToProfile;
    private TopUpAmountDialogFragment topUpAmountDialog;

    HomeViewModel viewModel;
    private LocationBlockingPage locationBlockingPage;
    private PenalizedPage penalizedPage;
    private List<OrderInfo> orderList = new ArrayList<>();
    private String cachedTag;

    private ConcatAdapter concatAdapter;
    private long refreshIntervalMs = 3000L;

    @Inject
    public AppLogger appLogger;
    @Inject
    public TimerTracker firebasePerformanceTrack;
    @Inject
    public SensorTrackHandler sensorTrackHandler;
    private HomeComponent homeComponent;
    private final String screenName;
    private final String pageSource;
    private final String eventSource;
    private final String entrySource;
    private int currentIndex;
    private final CompositeDisposable disposables;
    private boolean isLoaded;
    private final HomeController homeController;

    IntentLauncher<Intent> activityLauncher;


    private static Object registerNotificationSyncListener(Object[] objArr) {
        HomeMainFragment $this = (HomeMainFragment) objArr[0];
        int i = 2 % 2;
        // The listener is tied to the view lifecycle, so it is removed when the view is destroyed
        // and a result delivered while no view exists waits until a new view registers for the
        // same key.
        $this.getParentFragmentManager().setFragmentResultListener("NOTIFICATION_SYNC_DIALOG_REQUEST_KEY", $this.getViewLifecycleOwner(), (s, bundle) -> {
            int i2 = 2 % 2;
            int i3 = dispatchCounterA + 77;
            dispatchCounterB = i3 % 128;
            int i4 = i3 % 2;
            $this.onNotificationSyncResult(s, bundle);
            if (i4 == 0) {
                throw null;
            }
        });
        int i1 = dispatchCounterA + 33;
        dispatchCounterB = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Handles the notification-sync dialog result. PRIMARY marks the sync as handled and tries to
     * open this app's notification settings. CANCEL also updates the handled flag. Any other
     * action is ignored.
     */
    private void onNotificationSyncResult(String str, Bundle bundle) {
        int i = 2 % 2;
        if (DialogActionParser.parseAction(bundle) == CommonDialogFragment.Action.PRIMARY) {
            viewModel.setNotificationSyncHandled(true);
            // Opens the system notification settings of this app
            try {
                Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                // Below API 26 the settings screen reads the package and uid from the
                // "app_package" and "app_uid" extras. From API 26 on it reads the package from the
                // platform extra key instead.
                if (Build.VERSION.SDK_INT < 26) {
                    intent.putExtra("app_package", requireActivity().getPackageName());
                    intent.putExtra("app_uid", requireActivity().getApplicationInfo().uid);
                } else {
                    int i1 = dispatchCounterA + 69;
                    dispatchCounterB = i1 % 128;
                    int i2 = i1 % 2;
                    intent.putExtra("android.provider.extra.APP_PACKAGE", requireActivity().getPackageName());
                    if (i2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                }
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                onNotificationSettingsUnavailable();
            }
        } else if (DialogActionParser.parseAction(bundle) == CommonDialogFragment.Action.CANCEL) {
            int i1 = dispatchCounterA + 115;
            dispatchCounterB = i1 % 128;
            int i2 = i1 % 2;
            HomeViewModel homeViewModel = viewModel;
            if (i2 == 0) {
                homeViewModel.setNotificationSyncHandled(true);
            } else {
                homeViewModel.setNotificationSyncHandled(false);
            }
        }
    }

    private static void openDriverFeedbackDetails(View view) {
        int i = 2 % 2;
        int i1 = dispatchCounterB + 81;
        dispatchCounterA = i1 % 128;
        if (i1 % 2 != 0) {
            Router.getInstance().build("/person/DriverProfileFeedBackDetailsActivity").navigation();
            ((Object) null).hashCode();
            throw null;
        }
        Router.getInstance().build("/person/DriverProfileFeedBackDetailsActivity").navigation();
        int i2 = dispatchCounterB + 13;
        dispatchCounterA = i2 % 128;
        int i3 = i2 % 2;
    }

    private static Object showJoinMembershipToast(Object[] objArr) {
        HomeMainFragment $this = (HomeMainFragment) objArr[0];
        String str = (String) objArr[1];
        Bundle bundle = (Bundle) objArr[2];
        int i = 2 % 2;
        int i2 = dispatchCounterA + 61;
        dispatchCounterB = i2 % 128;
        int i3 = i2 % 2;
        if (DialogActionParser.parseAction(bundle) == CommonDialogFragment.Action.PRIMARY) {
            Context context = $this.mContext;
            HomeViewModel homeViewModel = $this.viewModel;
            WebNavigator.openMembership(context, (String) HomeViewModel.dispatch(new Object[]{homeViewModel}, 2090461362, -2090461360, System.identityHashCode(homeViewModel)));
        }
        int i4 = dispatchCounterB + 3;
        dispatchCounterA = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 21 / 0;
        }
        return null;
    }

    private static Object logLocationPermissionGranted(Object[] objArr) {
        HomeMainFragment $this = (HomeMainFragment) objArr[0];
        int i = 2 % 2;
        int i1 = dispatchCounterB + 51;
        dispatchCounterA = i1 % 128;
        int i2 = i1 % 2;
        $this.appLogger.debug("HomeMainFragment requestLocationPermissionsAndCheckLocationSettingEnabled all location permission granted");
        int i3 = dispatchCounterA + 41;
        dispatchCounterB = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    /**
     * Routes the result of the complete-account-setup dialog to a separate listener object. Like
     * the other listeners, it is bound to the view lifecycle owner.
     */
    private void registerCompleteAccountSetupListener() {
        int i = 2 % 2;
        getParentFragmentManager().setFragmentResultListener("COMPLETE_ACCOUNT_SETUP_DIALOG_FRAGMENT_REQUEST_KEY", getViewLifecycleOwner(), new HomeMainFragmentResultListener(this));
        int i2 = dispatchCounterA + 37;
        dispatchCounterB = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Only a PRIMARY action leads to onboarding. Dismissing the dialog or pressing cancel does
     * nothing here.
     */
    private void onCompleteAccountSetupResult(String str, Bundle bundle) {
        int i = 2 % 2;
        int i1 = dispatchCounterA + 109;
        dispatchCounterB = i1 % 128;
        if (i1 % 2 == 0) {
            DialogActionParser.parseAction(bundle);
            CommonDialogFragment.Action action = CommonDialogFragment.Action.PRIMARY;
            throw null;
        }
        if (DialogActionParser.parseAction(bundle) == CommonDialogFragment.Action.PRIMARY) {
            int i5 = dispatchCounterA + 23;
            dispatchCounterB = i5 % 128;
            int i6 = i5 % 2;
            navigateToOnboarding();
            if (i6 == 0) {
                throw null;
            }
        }
    }

    /**
     * Shows the cancel-deposit dialog and replaces any copy already shown under the tag. The four
     * strings go straight into DialogData, followed by a flag of true and -1.
     */
    public void showCancelDepositDialog(String str, String str2, String str3, String str4) {
        int i = 2 % 2;
        int i2 = dispatchCounterA + 85;
        dispatchCounterB = i2 % 128;
        if (i2 % 2 == 0) {
            CommonDialogFragment commonDialogFragment = (CommonDialogFragment) getParentFragmentManager().findFragmentByTag("CANCEL_DEPOSIT_WITHDRAWAL_DIALOG_FRAGMENT_TAG");
            ((Object) null).hashCode();
            throw null;
        }
        // The lookup uses the ..._DIALOG_FRAGMENT_TAG string, but the new dialog below is shown
        // under the ..._REQUEST_KEY string. Both strings appear as written, and the dismissal only
        // finds a dialog stored under the first one.
        CommonDialogFragment commonDialogFragment2 = (CommonDialogFragment) getParentFragmentManager().findFragmentByTag("CANCEL_DEPOSIT_WITHDRAWAL_DIALOG_FRAGMENT_TAG");
        if (commonDialogFragment2 != null) {
            commonDialogFragment2.dismiss();
            int i3 = dispatchCounterA + 13;
            dispatchCounterB = i3 % 128;
            int i4 = i3 % 2;
        }
        CommonDialogFragment newInstance = CommonDialogFragment.Companion.newInstance(new DialogData(str, str2, str3, str4, true, -1), "CANCEL_DEPOSIT_WITHDRAWAL_DIALOG_FRAGMENT_REQUEST_KEY");
        // showNow commits synchronously, so the dialog is attached to the parent manager as soon
        // as this call returns.
        newInstance.showNow(getParentFragmentManager(), "CANCEL_DEPOSIT_WITHDRAWAL_DIALOG_FRAGMENT_REQUEST_KEY");
    }

    /**
     * The result arrives on the same request key that showCancelDepositDialog passes to
     * newInstance. If the two strings differ, the result never reaches onCancelDepositResult.
     */
    private void registerCancelDepositListener() {
        int i = 2 % 2;
        HomeMainFragment fragment = this;
        getParentFragmentManager().setFragmentResultListener("CANCEL_DEPOSIT_WITHDRAWAL_DIALOG_FRAGMENT_REQUEST_KEY", getViewLifecycleOwner(), (requestKey, bundle) -> {
            int i3 = 2 % 2;
            int i4 = dispatchCounterB + 37;
            dispatchCounterA = i4 % 128;
            int i5 = i4 % 2;
            fragment.onCancelDepositResult(requestKey, bundle);
            if (i5 != 0) {
                int i6 = 91 / 0;
            }
        });
        int i1 = dispatchCounterB + 33;
        dispatchCounterA = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Only a PRIMARY answer cancels the deposit withdrawal. Other actions leave the view model
     * untouched.
     */
    private void onCancelDepositResult(String str, Bundle bundle) {
        int i = 2 % 2;
        if (DialogActionParser.parseAction(bundle) == CommonDialogFragment.Action.PRIMARY) {
            int i2 = dispatchCounterB + 93;
            dispatchCounterA = i2 % 128;
            if (i2 % 2 != 0) {
                viewModel.cancelDepositWithdrawal();
                throw null;
            }
            viewModel.cancelDepositWithdrawal();
        }
        int i3 = dispatchCounterB + 5;
        dispatchCounterA = i3 % 128;
        int i4 = i3 % 2;
    }

    private void registerJoinMembershipListener() {
        int i = 2 % 2;
        HomeMainFragment fragment = this;
        getParentFragmentManager().setFragmentResultListener("JOIN_MEMBERSHIP_DIALOG_FRAGMENT_REQUEST_KEY", getViewLifecycleOwner(), (requestKey, bundle) -> {
            int i2 = 2 % 2;
            int i3 = dispatchCounterA + 43;
            dispatchCounterB = i3 % 128;
            if (i3 % 2 == 0) {
                dispatch(new Object[]{fragment, requestKey, bundle}, -1368161631, 1368161677, System.identityHashCode(fragment));
                ((Object) null).hashCode();
                throw null;
            }
            dispatch(new Object[]{fragment, requestKey, bundle}, -1368161631, 1368161677, System.identityHashCode(fragment));
            int i4 = dispatchCounterB + 121;
            dispatchCounterA = i4 % 128;
            if (i4 % 2 != 0) {
                throw null;
            }
        });
        int i1 = dispatchCounterA + 29;
        dispatchCounterB = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    /**
     * The profile button's click listener is set again on every start. A later call replaces the
     * earlier listener instead of adding to it.
     */
    @Override
    public void onStart() {
        int i = 2 % 2;
        FragmentLifecycleHooks.dispatchFragmentLifecycle(this, "onStart");
        super.onStart();
        btnGoToProfile.setOnClickListener(v -> {
            int i5 = 2 % 2;
            int i6 = dispatchCounterB + 115;
            dispatchCounterA = i6 % 128;
            int i7 = i6 % 2;
            openDriverFeedbackDetails(v);
            if (i7 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            int i8 = dispatchCounterA + 21;
            dispatchCounterB = i8 % 128;
            int i9 = i8 % 2;
        });
        viewModel.onFragmentStart();
        HomeViewModel homeViewModel = viewModel;
        HomeViewModel.dispatch(new Object[]{homeViewModel}, 1613694101, -1613694072, System.identityHashCode(homeViewModel));
        // The presenter can be null here, so it is checked before onViewStart is called. The view
        // model calls above run whether or not a presenter exists.
        if (mPresenter != null) {
            int i1 = dispatchCounterB + 51;
            dispatchCounterA = i1 % 128;
            int i2 = i1 % 2;
            mPresenter.onViewStart();
            int i3 = dispatchCounterB + 111;
            dispatchCounterA = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    /**
     * The blocking page counts as visible only if it exists and its visibility equals 0, which is
     * View.VISIBLE. It is refreshed only when no penalized page exists, the on-duty layout is
     * visible, and the blocking page is visible. Otherwise the method does nothing.
     */
    private void updateLastVisiblePosition() {
        int i = 2 % 2;
        int i1 = dispatchCounterB + 41;
        int i2 = i1 % 128;
        dispatchCounterA = i2;
        int i3 = i1 % 2;
        LocationBlockingPage locationBlockingPage = this.locationBlockingPage;
        boolean blockingPageVisible = false;
        if (locationBlockingPage != null) {
            i2 += 73;
            dispatchCounterB = i2 % 128;
            boolean visible;
            if (i2 % 2 == 0) {
                int visibility = locationBlockingPage.getVisibility();
                int i5 = 52 / 0;
                visible = visibility == 0;
            } else {
                visible = locationBlockingPage.getVisibility() == 0;
            }
            if (visible) {
                int i5 = dispatchCounterA + 23;
                dispatchCounterB = i5 % 128;
                int i6 = i5 % 2;
                blockingPageVisible = true;
            }
        }
        if (!blockingPageVisible) {
            int i5 = dispatchCounterB + 5;
            dispatchCounterA = i5 % 128;
            int i6 = i5 % 2;
        }
        RelativeLayout rlOnduty = this.rlOnduty;
        boolean onDutyVisible = rlOnduty != null && rlOnduty.getVisibility() == 0;
        // A null rlOnduty counts as not visible, so a view that is not bound never triggers the
        // refresh.
        if (this.penalizedPage == null && onDutyVisible) {
            int i6 = dispatchCounterA + 111;
            dispatchCounterB = i6 % 128;
            if (i6 % 2 == 0) {
                int i7 = 4 / 0;
            }
            if (!blockingPageVisible) {
                return;
            }
            this.locationBlockingPage.refresh();
        }
    }

    @Override
    public void initData(Bundle bundle) {
        int i = 2 % 2;
        dispatch(new Object[]{this}, -811393338, 811393397, System.identityHashCode(this));
        dispatch(new Object[]{this}, -1937969526, 1937969565, System.identityHashCode(this));
        // The order list is seeded with an empty list before the presenter loads data. Observers
        // therefore see an empty state first instead of stale orders.
        viewModel.setOrders(new ArrayList());
        // refreshPresenter skips loading when mPresenter is null, so initialization goes on
        // without initial data in that case.
        refreshPresenter();
        viewModel.initialize();
        setupOrderListScroll();
        HomeMainFragment fragment = this;
        // These listeners capture the fragment and call its private handlers. Each one holds a
        // reference to this fragment for as long as the layout keeps it.
        filterAndNoOrderLayout.setOnRemoveFilterListener(() -> {
            int i2 = 2 % 2;
            int i3 = dispatchCounterB + 77;
            dispatchCounterA = i3 % 128;
            int i4 = i3 % 2;
            fragment.resetFilters();
            int i5 = dispatchCounterA + 27;
            dispatchCounterB = i5 % 128;
            if (i5 % 2 == 0) {
                throw null;
            }
        });
        offDuty.setListener(() -> {
            int i2 = 2 % 2;
            int i3 = dispatchCounterA + 121;
            dispatchCounterB = i3 % 128;
            int i4 = i3 % 2;
            fragment.navigateToSetTarget();
            if (i4 == 0) {
                int i5 = 3 / 0;
            }
        });
        offDuty.setOnBannerClickListener(v -> {
            int i2 = 2 % 2;
            int i3 = dispatchCounterB + 95;
            dispatchCounterA = i3 % 128;
            int i4 = i3 % 2;
            fragment.onOffDutyBannerClick(v);
            int i5 = dispatchCounterA + 39;
            dispatchCounterB = i5 % 128;
            if (i5 % 2 == 0) {
                int i6 = 70 / 0;
            }
        });
        filterAndNoOrderLayout.setOnBannerClickListener(v -> {
            int i2 = 2 % 2;
            int i3 = dispatchCounterA + 55;
            dispatchCounterB = i3 % 128;
            int i4 = i3 % 2;
            fragment.onFilterBannerClick(v);
            int i5 = dispatchCounterA + 41;
            dispatchCounterB = i5 % 128;
            int i6 = i5 % 2;
        });
        offDuty.setSensorTrackHandler(sensorTrackHandler);
        // Ends the "MainFragmentCreate" timer once all listeners are wired. The label must match
        // the one used when the timer was started, or no measurement is recorded.
        firebasePerformanceTrack.endTimer("MainFragmentCreate");
        int i1 = dispatchCounterB + 13;
        dispatchCounterA = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * The filters are cleared before the cached orderList is redisplayed, so the list shows
     * unfiltered items right away. The refresh then asks for fresh orders.
     */
    private void resetFilters() {
        int i = 2 % 2;
        int i3 = dispatchCounterB + 119;
        dispatchCounterA = i3 % 128;
        int i4 = i3 % 2;
        viewModel.clearFilters();
        displayOrderList("setOnRemoveFilterListener", orderList);
        viewModel.refreshOrders();
        int i5 = dispatchCounterA + 17;
        dispatchCounterB = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * The request code passed to navigation is how the activity result is matched later. It
     * depends on the branch taken: 31966 on one path and 2023 on the other.
     */
    private void navigateToSetTarget() {
        int i = 2 % 2;
        int i1 = dispatchCounterB + 49;
        dispatchCounterA = i1 % 128;
        Postcard postcard;
        FragmentActivity activity;
        int requestCode;
        if (i1 % 2 != 0) {
            mPresenter.trackSetTargetClick();
            postcard = Router.getInstance().build("/person/SetTargetActivity");
            activity = getActivity();
            requestCode = 31966;
        } else {
            mPresenter.trackSetTargetClick();
            postcard = Router.getInstance().build("/person/SetTargetActivity");
            activity = getActivity();
            requestCode = 2023;
        }
        postcard.navigation(activity, requestCode);
    }

    /**
     * Sets isRefreshing to true or false depending on the branch, then forwards the click to the
     * presenter. No null check is made on mPresenter here.
     */
    private void onOffDutyBannerClick(View view) {
        int i = 2 % 2;
        int i2 = dispatchCounterA + 3;
        dispatchCounterB = i2 % 128;
        if (i2 % 2 != 0) {
            this.isRefreshing = true;
        } else {
            this.isRefreshing = false;
        }
        mPresenter.onBannerClick();
    }

    /**
     * Both branches set isRefreshing to true before forwarding the banner click. This differs from
     * the off-duty banner, which can leave the flag false.
     */
    private void onFilterBannerClick(View view) {
        int i = 2 % 2;
        int i2 = dispatchCounterA + 3;
        dispatchCounterB = i2 % 128;
        IPresenter presenter;
        if (i2 % 2 == 0) {
            this.isRefreshing = true;
            presenter = this.mPresenter;
        } else {
            this.isRefreshing = true;
            presenter = this.mPresenter;
        }
        ((HomePresenter) presenter).onBannerClick();
        int i3 = dispatchCounterB + 115;
        dispatchCounterA = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Loads initial data only when a presenter is attached. With no presenter, the call is
     * silently skipped.
     */
    private void refreshPresenter() {
        int i = 2 % 2;
        int i2 = dispatchCounterA + 23;
        dispatchCounterB = i2 % 128;
        if (i2 % 2 == 0) {
            IPresenter presenter = this.mPresenter;
            throw null;
        }
        if (this.mPresenter != null) {
            this.mPresenter.loadInitialData();
            int i3 = dispatchCounterB + 17;
            dispatchCounterA = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    /**
     * The UI state, duty state and filter state are collected only while the view is at least
     * STARTED. This avoids rendering into a stopped or destroyed view.
     */
    private static Object observeViewModel(Object[] objArr) {
        HomeMainFragment $this = (HomeMainFragment) objArr[0];
        int i = 2 % 2;
        ObserveKt.observe($this.viewModel.getHomeUiState(), $this.getViewLifecycleOwner(), Lifecycle.State.STARTED, homeUiState -> {
            int i3 = 2 % 2;
            int i4 = dispatchCounterB + 57;
            dispatchCounterA = i4 % 128;
            int i5 = i4 % 2;
            Unit unit = $this.renderHomeUiState(homeUiState);
            int i6 = dispatchCounterA + 109;
            dispatchCounterB = i6 % 128;
            if (i6 % 2 == 0) {
                throw null;
            }
            return unit;
        });
        // The message event is observed with the fragment as its owner, not the view lifecycle
        // owner. That subscription therefore outlives a single view and is not removed when the
        // view is recreated.
        $this.viewModel.getMessageEvent().observe($this, data -> {
            int i3 = 2 % 2;
            int i4 = dispatchCounterB + 75;
            dispatchCounterA = i4 % 128;
            int i5 = i4 % 2;
            Object[] args = new Object[2];
            if (i5 == 0) {
                args[0] = $this;
                args[1] = data;
                dispatch(args, 566029921, -566029891, System.identityHashCode($this));
                return;
            }
            args[0] = $this;
            args[1] = data;
            dispatch(args, 566029921, -566029891, System.identityHashCode($this));
            ((Object) null).hashCode();
            throw null;
        });
        ObserveKt.observe($this.viewModel.getDutyState(), $this.getViewLifecycleOwner(), Lifecycle.State.STARTED, state -> {
            int i3 = 2 % 2;
            int i4 = dispatchCounterA + 37;
            dispatchCounterB = i4 % 128;
            int i5 = i4 % 2;
            Unit unit = (Unit) dispatch(new Object[]{$this, state}, 1312344178, -1312344141, System.identityHashCode($this));
            int i6 = dispatchCounterB + 43;
            dispatchCounterA = i6 % 128;
            if (i6 % 2 != 0) {
                throw null;
            }
            return unit;
        });
        // Each filter emission updates the badge. The observer returns whatever updateFilterBadge
        // yields, as the observe helper expects.
        ObserveKt.observe($this.viewModel.getFilterState(), $this.getViewLifecycleOwner(), Lifecycle.State.STARTED, filterInfo -> {
            int i3 = 2 % 2;
            int i4 = dispatchCounterB + 109;
            dispatchCounterA = i4 % 128;
            if (i4 % 2 != 0) {
                $this.updateFilterBadge(filterInfo);
                ((Object) null).hashCode();
                throw null;
            }
            Unit unit = $this.updateFilterBadge(filterInfo);
            int i5 = dispatchCounterB + 43;
            dispatchCounterA = i5 % 128;
            if (i5 % 2 != 0) {
                int i6 = 17 / 0;
            }
            return unit;
        });
        int i1 = dispatchCounterB + 1;
        dispatchCounterA = i1 % 128;
        int i2 = i1 % 2;
        return null;
    }

    /**
     * Callback with no arguments and no result, for a single user action.
     */
    public interface ActionListener {
        void onAction();
    }
}
