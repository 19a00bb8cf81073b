package com.garterio.driver.module_home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.driver.BooleanCallback;
import app.driver.DeviceInfoHelper;
import app.driver.DistrictFilterState;
import app.driver.HomeContract;
import app.driver.HomeMainFragmentRefreshAction;
import app.driver.InstanceProvider;
import app.driver.Injected;
import app.driver.ListFilterKt;
import app.driver.LocationCheckResultLauncher;
import app.driver.LocationDialogResult;
import app.driver.Logger5;
import app.driver.OnDutyPrefs;
import app.driver.OrderHallItemClickListener;
import app.driver.OrderListAdapter;
import app.driver.PlaceholderModule;
import app.driver.ResultLauncher;
import app.driver.ScreenTracking;
import app.driver.SlideTouchTracker;
import app.driver.TimeProvider;
import app.driver.VerificationState;
import app.driver.ViewUtils;
import butterknife.BindView;
import com.garterio.common_android.view.GeneralTooltipView;
import com.garterio.common_android.view.OverlayGeneralTooltip;
import com.garterio.driver.module_home.customview.XSwipeRefreshLayout;
import com.garterio.driver.module_home.layout.OffDutyLayout;
import com.garterio.driver.module_home.mvp.presenter.HomePresenter;
import com.garterio.driver.module_home.mvvm.viewmodel.HomeViewModel;
import com.garterio.driver.module_home.widget.OnDutySwitch;
import com.garterio.global.driver.common.entity.OrderInfo;
import com.garterio.global.driver.domain.order.OrderHallListArgs;
import com.garterio.lib_common.base.BaseFragement;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Home screen fragment for the driver: on/off-duty switch, order-hall list with pull-to-refresh,
 * filter tooltip and the sliding mail panel.
 */
@ScreenTracking(enabled = true)
public class HomeMainFragment extends BaseFragement<HomePresenter> implements HomeContract.View2, SwipeRefreshLayout.OOOO, BooleanCallback, OrderHallItemClickListener{

    @BindView(R.id.sl_request_order_list)
    XSwipeRefreshLayout slRequestOrderList;
    @BindView(R.id.rv_order_list)
    RecyclerView rvOrderList;
    @BindView(R.id.rl_onduty)
    RelativeLayout rlOnduty;
    @BindView(R.id.rl_mail)
    RelativeLayout mRlMail;

    @BindView(R.id.onduty_switch)
    OnDutySwitch onDutySwitch;
    @BindView(R.id.off_duty)
    OffDutyLayout offDuty;

    @BindView(R.id.layout_pick_up_suspended_page)
    ViewGroup pickUpSuspendedPageContainer;
    @BindView(R.id.ll_orderhall_filter)
    ConstraintLayout mLlOrderFilter;

    @BindView(R.id.filter_icon)
    AppCompatImageView filterIcon;

    @Injected public TimeProvider currentTimeProvider;
    @Injected public Logger5 appLogger;
    @Injected public InstanceProvider<Context> contextProvider;

    HomeViewModel viewModel;
    private OverlayGeneralTooltip tooltip;
    private long lastClickTime = 0L;
    private long lastDutySwitchTouchTime;
    private long refreshIntervalMs = 3000L;

    private LinearLayoutManager layoutManager;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private SlideTouchTracker slideTouchTracker;

    private List<OrderInfo> orderList = new ArrayList<>();
    private List<OrderInfo> pendingOrders = new ArrayList<>();

    private final String batteryDialogTag;
    private final String keyLocation;
    private final String keyDeposit;
    private final String graceTag;
    private RecyclerView.O00 scrollListener;

    boolean pendingRefresh;
    private boolean hasPendingRequest;
    private boolean isRefreshing;

    private ObjectAnimator fadeAnimator;
    ResultLauncher<Intent> activityLauncher;
    private OrderListAdapter orderListAdapter;
    private PlaceholderModule dutyStateHelper;
    private final LocationCheckResultLauncher eventHandler;

    private final Function2<VerificationState, LocationDialogResult, Unit> eventConsumer;

    private static int guardFlag;
    static int guardIndex;
    static int guardCounter;

    public interface ActionListener {
        void onAction();
    }

    /**
     * Shows at most one filter tooltip at a time, anchored under the filter icon. A state other
     * than the two tooltip states leaves the text empty, so nothing is shown.
     */
    private void showPriorityTooltip(DistrictFilterState state) {
        int guard = 2 % 2;
        Context activity = getContext();
        String description = "";
        if (state instanceof DistrictFilterState.NoFilterTooltip) {
            description = getString(R.string.orderhall_rh_priority_tooltip);
        } else if (state instanceof DistrictFilterState.DistrictFilterTooltip) {
            DistrictFilterState.DistrictFilterTooltip resolved =
                (DistrictFilterState.DistrictFilterTooltip) state;
            description = resolved.getTooltipsHint();
        } else {
            int index = guardCounter + 15;
            guardIndex = index % 128;
            int parity = index % 2;
        }
        if (activity != null) {
            int index = guardIndex + 125;
            guardCounter = index % 128;
            if (index % 2 != 0) {
                throw null;
            }
            // A tooltip that is still set, or a hidden filter bar, suppresses a new one, so
            // repeated states do not stack overlays.
            if (tooltip == null && mLlOrderFilter.getVisibility() == View.VISIBLE) {
                int index2 = guardIndex + 5;
                guardCounter = index2 % 128;
                int parity2 = index2 % 2;
                // An empty hint, including a null from the district state, shows no tooltip and
                // does not dispatch the state to the view model.
                if (description != null && !description.isEmpty()) {
                    // The tooltip closes itself after 8000 ms; its close listener clears the
                    // reference so a later state can show a new one.
                    tooltip = new OverlayGeneralTooltip.Builder(activity, this)
                            .setText(description)
                            .setArrowPosition(GeneralTooltipView.ArrowPosition.TOP)
                            .setIcon(R.drawable.content_bulb_outline_thick)
                            .setIconColor(ContextCompat.getColor(requireActivity(), R.color.secondary_700))
                            .setDuration(8000L)
                            .setOnCloseListener(
                                new HomeMainFragmentRefreshAction(this))
                            .setAlignPosition(OverlayGeneralTooltip.AlignPosition.ALIGN_ANCHOR_BOTTOM)
                            .build();
                    tooltip.show(filterIcon);
                    HomeViewModel hVM = viewModel;
                    HomeViewModel.dispatch(new Object[]{hVM, state}, -158984646, 158984669, System.identityHashCode(hVM));
                }
            }
        }
    }

    /**
     * Close callback for the tooltip. It clears the reference and returns Unit so it can serve as
     * a Kotlin function.
     */
    private Unit resetTooltipReference() {
        int guard = 2 % 2;
        int index = guardCounter + 65;
        guardIndex = (index % 128);
        int parity = index % 2;
        tooltip = null;
        Unit result = Unit.INSTANCE;
        int index2 = guardIndex + 7;
        guardCounter = (index2 % 128);
        int parity2 = index2 % 2;
        return result;
    }
    /**
     * Dismisses and forgets the current tooltip. When none is shown it does nothing, so it can be
     * called more than once.
     */
    private void dismissTooltip() {
        int guard = 2 % 2;
        int index = guardIndex + 5;
        guardCounter = index % 128;
        int parity = index % 2;
        if (tooltip != null) {
            tooltip.dismiss();
            tooltip = null;
        }
        int index2 = guardCounter + 33;
        guardIndex = index2 % 128;
        int parity2 = index2 % 2;
    }

    private void setupDutySwitchTouch() {
        int guard = 2 % 2;
        onDutySwitch.setOnTouchListener((v, event) -> {
            int guard3 = 2 % 2;
            int index = guardIndex + 15;
            guardCounter = index % 128;
            int ty = index % 2;
            boolean handled = onDutySwitchTouch(v, event);
            int i = guardIndex + 91;
            guardCounter = i % 128;
            int iy = i % 2;
            return handled;
        });

        int next = guardIndex + 99;
        guardCounter = next % 128;
        int ly = next % 2;
    }

    /**
     * Handles the touch itself instead of letting the switch toggle. The checked state only
     * changes through the presenter, so the view never shows a state the presenter rejected.
     */
    private boolean onDutySwitchTouch(View view, MotionEvent event) {
        int guard = 2 % 2;
        // Only ACTION_DOWN acts; move and up events are consumed without effect, so one tap makes
        // one request.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Ignore touches that come within a second of the previous one
            boolean isDebounced = currentTimeProvider.getUptimeMillis() - lastDutySwitchTouchTime < 1000L;
            // The timestamp is refreshed even on an ignored touch. Taps spaced under 1000 ms apart
            // keep being ignored until the user pauses for a full second.
            if (isDebounced) {
                lastDutySwitchTouchTime = currentTimeProvider.getUptimeMillis();
                return true;
            }
            lastDutySwitchTouchTime = currentTimeProvider.getUptimeMillis();
            // Going off duty needs no check; going on duty first requires a location check.
            if (onDutySwitch.isChecked()) {
                mPresenter.setDuty(false);
                mPresenter.trackOffDuty();
            } else {
                int next = guardIndex + 111;
                guardCounter = next % 128;
                int ly = next % 2;
                requestLocationCheckOnDutySwitch();
            }
        }
        int next = guardCounter + 93;
        guardIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        // Always consumes the event so the switch's own toggle never runs.
        return true;
    }

    /**
     * Starts the location check only while the fragment is at least STARTED, because the check may
     * show dialogs that need a visible screen. Otherwise the tap is dropped with only a log line.
     */
    private void requestLocationCheckOnDutySwitch() {
        int guard = 2 % 2;
        appLogger.debug(TAG + " checkLocationAfterTouchOnDutySwitch activity current state:" + getLifecycle().getCurrentState());
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            eventHandler.launchLocationCheck(this, (deniedResults) -> {
                int guard3 = 2 % 2;
                int index = guardIndex + 73;
                guardCounter = index % 128;
                int parity = index % 2;
                Object[] args = new Object[2];
                if (parity == 0) {
                    args[0] = this;
                    args[1] = deniedResults;
                    return (Unit) dispatch(args, 2052222664, -2052222664, System.identityHashCode(this));
                }
                args[0] = this;
                args[1] = deniedResults;
                Unit result = (Unit) dispatch(args, 2052222664, -2052222664, System.identityHashCode(this));
                ((Object) null).hashCode();
                throw null;
            }, () -> {
                int guard3 = 2 % 2;
                int index = guardCounter + 91;
                guardIndex = index % 128;
                int ly = index % 2;
                Unit result = setOnDutyAfterLocationReady();
                int index2 = guardIndex + 115;
                guardCounter = index2 % 128;
                if (index2 % 2 != 0) {
                    int i = 11 / 0;
                }
                return result;
            });
        }
        int index3 = guardCounter + 111;
        guardIndex = index3 % 128;
        if (index3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Location-not-ready path. The lifecycle is checked again because the result can arrive after
     * the fragment has stopped.
     */
    private static Object handleLocationNotReady(Object[] args) {
        HomeMainFragment homeMainFragment = (HomeMainFragment) args[0];
        LocationDialogResult deniedResults = (LocationDialogResult) args[1];
        int guard = 2 % 2;
        homeMainFragment.appLogger.debug(homeMainFragment.TAG + " checkLocationAfterTouchOnDutySwitch location is not ready, deniedResults:" + deniedResults + "; activity current state:" + homeMainFragment.getLifecycle().getCurrentState());
        if (homeMainFragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            int i = guardIndex + 17;
            guardCounter = i % 128;
            if (i % 2 != 0) {
                PlaceholderModule helper = homeMainFragment.dutyStateHelper;
                throw null;
            }
            // The helper is created lazily on first use and reused for later denials.
            if (homeMainFragment.dutyStateHelper == null) {
                homeMainFragment.dutyStateHelper = new PlaceholderModule();
            }
            // The helper shows the follow-up for the denied results; its outcome is delivered to
            // eventConsumer.
            homeMainFragment.dutyStateHelper.homeMainFragRefreshAction(homeMainFragment.contextProvider.get(), homeMainFragment.getParentFragmentManager(), deniedResults, homeMainFragment.eventConsumer);
            int r4 = guardCounter + 101;
            guardIndex = r4 % 128;
            int ly2 = r4 % 2;
        }
        return Unit.INSTANCE;
    }

    /**
     * Location-ready path. The duty request is skipped when no presenter is attached, but the log
     * line is still written. The Unit-typed return is null.
     */
    private Unit setOnDutyAfterLocationReady() {
        int guard = 2 % 2;
        int p = guardIndex + 71;
        guardCounter = p % 128;
        int ly = p % 2;
        if (mPresenter != null) {
            mPresenter.setDuty(true);
            mPresenter.trackOnDuty();
            int i = guardIndex + 37;
            guardCounter = i % 128;
            int ey = i % 2;
        }
        appLogger.debug(TAG + " checkLocationAfterTouchOnDutySwitch location is ready and switch to on-duty status");
        return null;
    }

    /**
     * Lets the swipe-refresh layout decide from the list's scroll position, not from its wrapper,
     * whether a pull should start a refresh.
     */
    private void setupOrderListScroll() {
        int guard = 2 % 2;

        // Initialize the slide event interceptor
        slideTouchTracker = new SlideTouchTracker();
        slRequestOrderList.setonInterceptTouch(slideTouchTracker);

        // Set a custom scroll callback to control upward interaction conditions
        slRequestOrderList.setOnChildScrollUpCallback((parent, view) -> {
            int guard8 = 2 % 2;
            int index = guardCounter + 115;
            guardIndex = index % 128;
            int ty = index % 2;
            // When the child is a FrameLayout wrapper, the first RecyclerView inside it decides. A
            // pull refreshes only when that list is at its top; -1 means the upward direction.
            if (view instanceof FrameLayout) {
                FrameLayout frameLayout = (FrameLayout) view;
                for (int i = 0; i < frameLayout.getChildCount(); i++) {
                    View child = frameLayout.getChildAt(i);
                    // Check whether the child is a target RecyclerView
                    if (child instanceof RecyclerView) {
                        int counter9 = guardIndex + 103;
                        guardCounter = counter9 % 128;
                        int counter10 = counter9 % 2;
                        if (counter10 != 0) {
                            ViewUtils.canScrollVertically(child, -1);
                            throw null;
                        }
                        boolean canScrollUp = ViewUtils.canScrollVertically(child, -1);
                        int counter11 = guardCounter + 29;
                        guardIndex = counter11 % 128;
                        if (counter11 % 2 == 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        return canScrollUp;
                    }
                }
            }
            // Use the default logic to check whether data can be scrolled upwards
            boolean canScrollUp = ViewUtils.canScrollVertically(view, -1);
            return canScrollUp;
        });

        int next = guardIndex + 73;
        guardCounter = next % 128;
        int next1 = next % 2;
    }

    /**
     * With location enabled the driver is put on duty. Otherwise the switch and view model are set
     * to off duty without a presenter call.
     */
    private void reportWorking() {
        int guard = 2 % 2;
        int index = guardIndex + 57;
        guardCounter = index % 128;
        if ((index % 2) != 0) {
            appLogger.debug("HomeMainFragment reportWorking");
            DeviceInfoHelper.isLocationEnabled();
            ((Object) null).hashCode();
            throw null;
        }
        appLogger.debug("HomeMainFragment reportWorking");
        if (DeviceInfoHelper.isLocationEnabled()) {
            int index2 = guardCounter + 119;
            guardIndex = index2 % 128;
            if (index2 % 2 == 0) {
                setOnDutyAndNotify();
                throw null;
            }
            setOnDutyAndNotify();
        } else {
            setOnDutyState(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        int guard = 2 % 2;
        int index = guardIndex + 117;
        guardCounter = index % 128;
        if (index % 2 != 0) {
            super.onActivityResult(requestCode, resultCode, intent);
            if (requestCode != 2856) {
                return;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
            if (requestCode != 2021) {
                return;
            }
        }
        // Only the matching request code reaches here. The flag records that a result is waiting
        // to be handled.
        this.hasPendingRequest = true;
        index = guardIndex + 51;
        guardCounter = index % 128;
        if (index % 2 != 0) {
            int y2 = 5 / 4;
        }
    }
    private boolean isOrderListReady() {
        int guard = 2 % 2;
        int index = guardCounter + 13;
        guardIndex = index % 128;
        if ((index % 2) == 0) {
            viewModel.hasLoadedOrders();
            ((Object) null).hashCode();
            throw null;
        }
        boolean isReady = viewModel.hasLoadedOrders();
        int index2 = guardCounter + 83;
        guardIndex = index2 % 128;
        if (index2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return isReady;
    }
    /**
     * Updates the local state before the presenter, so the switch shows on duty even when no
     * presenter is attached.
     */
    private void setOnDutyAndNotify() {
        int guard = 2 % 2;
        int index = guardCounter + 107;
        guardIndex = index % 128;
        if ((index % 2) == 0) {
            setOnDutyState(true);
            if (mPresenter != null) {
                int index2 = guardIndex + 91;
                guardCounter = index2 % 128;
                int index3 = index2 % 2;
                mPresenter.setDuty(true);
            }
        } else {
            setOnDutyState(true);
            if (mPresenter != null) {
                int index2 = guardIndex + 91;
                guardCounter = index2 % 128;
                int index3 = index2 % 2;
                mPresenter.setDuty(true);
            }
        }
        int index4 = guardCounter + 13;
        guardIndex = index4 % 128;
        if (index4 % 2 == 0) {
            int i = 61 / 0;
        }
    }

    /**
     * Keeps the switch and the view model in step. A duty session starts only on the switch to on
     * duty; switching off does not end one here.
     */
    private void setOnDutyState(boolean onDuty) {
        int guard = 2 % 2;
        int index = guardCounter + 45;
        guardIndex = index % 128;
        int index2 = index % 2;
        onDutySwitch.setChecked(onDuty);
        viewModel.updateDutyState(onDuty);
        if (!onDuty) {
            return;
        }
        int index3 = guardCounter + 125;
        guardIndex = index3 % 128;
        if ((index3 % 2) == 0) {
            viewModel.startDutySession();
            int i = 26 / 0;
        } else {
            viewModel.startDutySession();
        }
    }
    /**
     * Pull-to-refresh only stops the spinner; the list reloads through other paths.
     */
    @Override
    public void onRefresh() {
        int guard = 2 % 2;
        if (slRequestOrderList != null) {
            slRequestOrderList.setRefreshing(false);
            int index = guardIndex + 25;
            guardCounter = index % 128;
            if ((index % 2) != 0) {
                int i = 2 % 3;
            }
        }
        int index2 = guardCounter + 125;
        guardIndex = index2 % 128;
        if (index2 % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void onOrderListLoaded(List<OrderInfo> orderInfoList) {
        int guard = 2 % 2;
        int index = guardCounter + 77;
        guardIndex = index % 128;
        if (index % 2 == 0) {
            throw null;
        }

        // A null refresh layout means the view is gone, and the whole result is dropped.
        if (slRequestOrderList != null) {
            // orderList is refilled in place and keeps its identity; pendingOrders is replaced
            // with a new list built from the pick-up distances.
            orderList.clear();
            orderList.addAll(orderInfoList);
            viewModel.cacheOrders(orderInfoList);

            slRequestOrderList.setRefreshing(false);
            scrollListToTop(false);

            viewModel.markOrdersLoaded();

            pendingOrders.clear();
            pendingOrders = new ArrayList<>(mPresenter.computePickUpDistances(orderList));
            // Once orders count as loaded, the filtered list is rebuilt; otherwise the raw list is
            // shown.
            if (isOrderListReady()) {
                updateOrderFilterList();
                int index3 = guardIndex + 117;
                guardCounter = index3 % 128;
                int index4 = index3 % 2;
            } else {
                displayOrderList("showOrderList", orderList);
            }
        }
    }

    /**
     * Null entries are removed before display; the context label only tags the log of dropped
     * items.
     */
    private void displayOrderList(String context, List<OrderInfo> ls) {
        int guard = 2 % 2;
        int index = guardIndex + 45;
        guardCounter = index % 128;
        int index3 = index % 2;

        List<OrderInfo> filtered = ListFilterKt.dropNullsAndLog(ls, context, appLogger);
        updateOrderListView(filtered);

        int index4 = guardIndex + 59;
        guardCounter = index4 % 128;
        int index5 = index4 % 2;
    }

    private void updateOrderListView(List<OrderInfo> list) {
        int guard = 2 % 2;
        int index = guardIndex + 105;
        guardCounter = index % 128;
        int index3 = index % 2;

        // Prefetch runs before the view model update, on the same filtered list.
        mPresenter.prefetchVisibleOrders(rvOrderList, list);
        viewModel.updateOrderList(list);

        int index2 = guardCounter + 103;
        guardIndex = index2 % 128;
        int index5 = index2 % 2;
    }
    @Override
    public void onRefreshIntervalChanged(long refreshIntervalMs) {
        int guard = 2 % 2;
        int index = guardCounter + 17;
        guardIndex = index % 128;
        if (index % 2 == 0) {
            this.refreshIntervalMs = refreshIntervalMs;
            // Records when the new interval took effect, so it is measured from now.
            this.lastClickTime = currentTimeProvider.getCurrentTimeMillis();
            ((Object) null).hashCode();
            throw null;
        }
        this.refreshIntervalMs = refreshIntervalMs;
        this.lastClickTime = currentTimeProvider.getCurrentTimeMillis();
    }

    @Override
    public void onDutyStateChanged() {
        int guard = 2 % 2;
        int index = guardIndex + 15;
        guardCounter = index % 128;

        if (index % 2 != 0) {
            OnDutyPrefs.setOnDuty(false);
            rlOnduty.setVisibility(1);
            pickUpSuspendedPageContainer.setVisibility(63);
            dispatch(new Object[]{this, Boolean.valueOf(true)}, -1080192451, 1080192511, System.identityHashCode(this));
            // When the switch is already on, the duty setup and order reload are skipped; only the
            // mail panel and the view model are refreshed.
            if (onDutySwitch.isChecked()) {
                updateMailPanelVisibility();
                viewModel.notifyDutyChanged();
                return;
            }
        } else {
            OnDutyPrefs.setOnDuty(true);
            rlOnduty.setVisibility(View.VISIBLE);
            pickUpSuspendedPageContainer.setVisibility(View.GONE);
            dispatch(new Object[]{this, Boolean.valueOf(false)}, -1080192451, 1080192511, System.identityHashCode(this));
            if (onDutySwitch.isChecked()) {
                updateMailPanelVisibility();
                viewModel.notifyDutyChanged();
                return;
            }
        }
        int item = guardCounter + 81;
        guardIndex = item % 128;
        int itemY = item % 2;
        // First on-duty entry: set the state, hide the off-duty layer, then load the order hall as
        // a driver-triggered request.
        setOnDutyState(true);
        offDuty.hide();
        dispatch(new Object[]{this, OrderHallListArgs.TriggerType.BY_DRIVER}, 264121587, -264121570, System.identityHashCode(this));
        int temp = guardIndex + 27;
        guardCounter = temp % 128;
        int tempY = temp % 2;
        updateMailPanelVisibility();
        viewModel.notifyDutyChanged();
    }

    /**
     * Slides the mail panel in and fades the filter bar in. A hidden panel state does nothing
     * here.
     */
    private void updateMailPanelVisibility() {
        int guard = 2 % 2;
        int frame = guardCounter + 65;
        guardIndex = frame % 128;
        if (frame % 2 == 0) {
            viewModel.isMailPanelVisible();
            throw null;
        }

        boolean isVisible = viewModel.isMailPanelVisible();
        if (isVisible) {
            float from;
            // A non-zero translation means the panel is mid-slide, so it continues from there.
            // Otherwise it starts one panel width away.
            if (mRlMail.getTranslationX() != 0.0F) {
                int next = guardCounter + 89;
                guardIndex = next % 128;
                int nextY = next % 2;
                from = mRlMail.getTranslationX();
            } else {
                from = mRlMail.getWidth();
            }
            // The animator is built once, so its start value is fixed by the first call; later
            // calls replay that same path.
            if (fadeAnimator == null) {
                fadeAnimator = ObjectAnimator.ofFloat(mRlMail, "translationX", from, 0.0F).setDuration(500L);
                fadeAnimator.addUpdateListener(animation -> {
                    int ey = 2 % 2;
                    int counter = guardIndex + 107;
                    guardCounter = counter % 128;
                    int session = counter % 2;
                    updateFilterAlpha(animation);
                    int session2 = guardIndex + 3;
                    guardCounter = session2 % 128;
                    if (session2 % 2 != 0) {
                        int i = 19 / 0;
                    }
                });
                fadeAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The filter bar becomes clickable only after the slide ends, so taps
                        // during the fade are ignored.
                        mLlOrderFilter.setClickable(true);
                    }
                });
            }

            // Plays only while the filter bar is still effectively invisible, below 0.1 alpha, so
            // a visible bar is not faded in again.
            if (mLlOrderFilter.getAlpha() < 0.1f) {
                fadeAnimator.start();
                int animTime = guardIndex + 69;
                guardCounter = animTime % 128;
                int animTimeX = animTime % 2;
            }
        }
    }

    /**
     * Filter alpha follows the animated fraction from 0 to 1. For example, halfway through the 500
     * ms slide the alpha is 0.5.
     */
    private void updateFilterAlpha(ValueAnimator animation) {
        int guard = 2 % 2;
        int frame = guardCounter + 83;
        guardIndex = frame % 128;
        int y = frame % 2;

        float progress = animation.getAnimatedFraction();
        mLlOrderFilter.setAlpha(progress);
        int time = guardIndex + 39;
        guardCounter = time % 128;
        int timeX = time % 2;
    }

}
