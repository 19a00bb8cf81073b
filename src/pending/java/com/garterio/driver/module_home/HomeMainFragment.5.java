package com.garterio.driver.module_home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.driver.BannerAdapter;
import app.driver.BooleanCallback;
import app.driver.EventSink;
import app.FragmentOptions;
import app.driver.HomeContract;
import app.driver.HomeMainFragmentClickListener;
import app.driver.LocationCheckResultLauncher;
import app.LocationDialogHelper;
import app.driver.LocationDialogResult;
import app.driver.LocationUtils2;
import app.driver.Logger5;
import app.driver.ObserveKt;
import app.driver.OrderBadgesBuilder;
import app.driver.OrderCardVisibilityHelper;
import app.driver.OrderHallItemClickListener;
import app.driver.OrderHallViewHolder;
import app.driver.OrderListAdapter;
import app.driver.SettingsStore2;
import app.driver.TimeProvider;
import app.driver.VerificationState;
import app.driver.Visibility;

import butterknife.BindView;
import com.garterio.app_common.ui.common.adapter.OrderHallOrderItem;
import com.garterio.app_common.web.graceperiod.GracePeriodDocWebActivity;
import com.garterio.common_android.view.OverlayGeneralTooltip;
import com.garterio.driver.module_home.customview.XSwipeRefreshLayout;
import com.garterio.driver.module_home.layout.BannerLayoutContract;
import com.garterio.driver.module_home.mvp.presenter.HomePresenter;
import com.garterio.driver.module_home.mvvm.viewmodel.HomeViewModel;
import com.garterio.global.driver.common.entity.OrderInfo;
import com.garterio.global.driver.domain.filter.OrderFilter;
import com.garterio.global.driver.domain.order.OrderHallListArgs;
import com.garterio.global.driver.logging.tracking.events.DevEvents;
import com.garterio.lib_common.base.BaseFragement;
import com.garterio.lib_common.mvp.IPresenter;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.driver.O0O000;
import javax.inject.Inject;
import javax.inject.Provider;
import kotlinx.coroutines.flow.StateFlow;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@FragmentOptions(enabled = true)
public class HomeMainFragment extends BaseFragement<HomePresenter> implements HomeContract.View2, SwipeRefreshLayout.OnRefreshListener, BooleanCallback,
        OrderHallItemClickListener {
    public interface ActionListener {
        void onAction();
    }
    static int stateCounter;
    static int stateCounterPrev;
    private LocationDialogHelper dutyStateHelper;
    private OverlayGeneralTooltip tooltip;
    O0O000<Intent> activityLauncher;
    private O0O000<Intent> intentLauncher;
    @Inject
    public Logger5 appLogger;
    @Inject
    public TimeProvider timeProvider;
    @Inject
    public TimeProvider currentTimeProvider;
    @Inject
    public SettingsStore2 commonConfigProvider;
    @Inject
    public Provider<Context> contextProvider;
    @Inject
    public EventSink sensorTrackHandler;
    @Inject
    public OrderBadgesBuilder orderBadgeUtil;

    @BindView(5699)
    ExtendedFloatingActionButton mFabNewOrder;
    @BindView(6052)
    ConstraintLayout mLlOrderFilter;
    @BindView(5710)
    MaterialTextView filterBadgeNumber;
    @BindView(6308)
    XSwipeRefreshLayout slRequestOrderList;
    private ConcatAdapter concatAdapter;
    @BindView(6215)
    RecyclerView rvOrderList;
    private OrderListAdapter orderListAdapter;
    private BannerAdapter bannerAdapter;
    private final String fragmentKeyLabel;
    private final String driverKey;
    private final String keyLocation;
    private final String graceTag;
    private final String pageKey;
    private long refreshIntervalMs = 3000;
    private Handler handler = new Handler(Looper.getMainLooper());
    private boolean bannerVisible = false;
    private List<OrderInfo> orderList = new ArrayList<>();
    private boolean dataLoaded = false;
    HomeViewModel viewModel;
    private int lastVisiblePosition;
    private RecyclerView.AdapterDataObserver adapterDataObserver;
    private OrderCardVisibilityHelper adapter;
    private boolean isVisibleToUser;
    private boolean isRefreshing;
    boolean pendingRefresh;
    private final LocationCheckResultLauncher eventHandler;
    private final Function2<VerificationState, LocationDialogResult, Unit> eventConsumer;


    private Unit updateOrderFilterVisibility(Boolean isShowFilter) {
        int i = 2 % 2;
        int i1 = stateCounterPrev + 107;
        stateCounter = i1 % 128;
        if (i1 % 2 != 0) {
            IPresenter presenter = this.mPresenter;
            int i2 = 30 / 0;
            if (presenter == null) {
                return Unit.INSTANCE;
            }
        } else if (this.mPresenter == null) {
            return Unit.INSTANCE;
        }
        if (isShowFilter &&
                !mPresenter.getDriverRestricted()
        ) {
            int i2 = stateCounterPrev + 123;
            stateCounter = i2 % 128;
            if (i2 % 2 != 0) {
                boolean penaltyActive = mPresenter.getPenaltyActive();
                int i3 = 12 / 0;
                if (penaltyActive) {
                    mLlOrderFilter.setVisibility(View.GONE);
                } else {
                    mLlOrderFilter.setVisibility(View.VISIBLE);
                }
            } else if (mPresenter.getPenaltyActive()) {
                mLlOrderFilter.setVisibility(View.GONE);
            } else {
                mLlOrderFilter.setVisibility(View.VISIBLE);
            }
        } else {
            mLlOrderFilter.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }

    // Reached through the static dispatcher; the arguments are the fragment and the driver data.
    private static Object refreshOrdersByCode(Object[] objArr) {
        HomeMainFragment homeMainFragment = (HomeMainFragment) objArr[0];
        OrderFilter.DriverData driverData = (OrderFilter.DriverData) objArr[1];
        int i = 2 % 2;
        int i2 = stateCounter + 57;
        stateCounterPrev = i2 % 128;
        int i1 = i2 % 2;
        dispatch(new Object[]{homeMainFragment, OrderHallListArgs.TriggerType.BY_CODE}, 264121587, -264121570,
                System.identityHashCode(homeMainFragment));
        int i3 = stateCounter + 51;
        stateCounterPrev = i3 % 128;

        int i4 = i3 % 2;
        return null;
    }


    private Unit updateFilterBadge(Visibility visibility) {
        int i = 2 % 2;
        if (visibility instanceof Visibility.Visible) {
            int i3 = stateCounterPrev + 117;
            stateCounter = i3 % 128;
            int i2 = i3 % 2;

            filterBadgeNumber.setVisibility(View.VISIBLE);
            filterBadgeNumber.setText(((Integer) ((Visibility.Visible) visibility).getValue()).toString());
        } else {
            filterBadgeNumber.setVisibility(View.GONE);
            int i4 = stateCounter + 35;
            stateCounterPrev = i4 % 128;
            int i5 = i4 % 2;
        }


        return Unit.INSTANCE;
    }


    @Subscriber(tag = "event_check_push_order_detail")
    public void clickNewOrderPush(String orderCode) {
        int i = 2 % 2;
        int i4 = stateCounter + 21;
        stateCounterPrev = i4 % 128;
        if (i4 % 2 != 0) {
            HomeViewModel homeViewModel = viewModel;
            HomeViewModel.dispatch(new Object[]{homeViewModel, orderCode}, -2104258494, 2104258530, System.identityHashCode(homeViewModel));
            EventBus.getDefault().removeStickyEvent(orderCode.getClass(), "event_check_push_order_detail");
            int i5 = stateCounter + 59;
            stateCounterPrev = i5 % 128;
            if (i5 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return;
        }
        HomeViewModel homeViewModel = viewModel;
        HomeViewModel.dispatch(new Object[]{homeViewModel, orderCode}, -2104258494, 2104258530, System.identityHashCode(homeViewModel));
        EventBus.getDefault().removeStickyEvent(orderCode.getClass(), "event_check_push_order_detail");
        ((Object) null).hashCode();
        throw null;
    }

    private void handleActivityIntent() {
        int i = 2 % 2;
        int i2 = stateCounter + 55;
        stateCounterPrev = i2 % 128;
        int i3 = i2 % 2;
        if (getActivity() == null) {
            return;
        }
        Intent intent = getActivity().getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            handleNewOrderIntent(intent, extras);
            handleGracePeriodIntent(intent, extras);
            int i4 = stateCounterPrev + 67;
            stateCounter = i4 % 128;
            if (i4 % 2 != 0) {
                int i5 = 4 % 2;
            }
        }
    }

    private void handleNewOrderIntent(Intent intent, Bundle bundle) {
        int i = 2 % 2;
        int i1 = TextUtils.indexOf("", "", 0) + 254;
        int i2 = 10 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        char[] keyChars = {};
        int i3 = 9 - TextUtils.indexOf("", '0', 0);
        // Decodes the key of the extra
        Object[] decodedKey = new Object[1];
        decryptString(i1, i2, keyChars, true, i3, decodedKey);
        String orderCode = bundle.getString(((String) decodedKey[0]).intern());
        boolean isNewOrder = bundle.getBoolean("order_new");
        if (!TextUtils.isEmpty(orderCode)) {
            int i4 = stateCounter + 15;
            stateCounterPrev = i4 % 128;
            int i5 = i4 % 2;
            int i6 = Color.green(0) + 254;
            float minVolume = AudioTrack.getMinVolume();
            int i7 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 10;
            char[] removeKeyChars = {};
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int i8 = 11 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            Object[] decodedRemoveKey = new Object[1];
            decryptString(i6, i7, removeKeyChars, true, i8, decodedRemoveKey);
            intent.removeExtra(((String) decodedRemoveKey[0]).intern());
            intent.removeExtra("order_new");
            requestOrderHallData(orderCode, !TextUtils.isEmpty(orderCode), isNewOrder);
            dispatch(new Object[]{this, OrderHallListArgs.TriggerType.BY_CODE}, 264121587, -264121570, System.identityHashCode(this));
        }
        int i4 = stateCounter + 119;
        stateCounterPrev = i4 % 128;
        int i5 = i4 % 2;
    }

    private void handleGracePeriodIntent(Intent intent, Bundle bundle) {
        int i = 2 % 2;
        int i1 = stateCounterPrev + 85;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        if (bundle.getBoolean("grace_period_status_update")) {
            int i3 = stateCounter + 67;
            stateCounterPrev = i3 % 128;
            if (i3 % 2 == 0) {
                intent.removeExtra("grace_period_status_update");
                IPresenter presenter = this.mPresenter;
                throw null;
            }
            intent.removeExtra("grace_period_status_update");
            if (this.mPresenter != null) {
                this.mPresenter.reloadBanner();
            }
            String url = bundle.getString("grace_period_push_url");
            if (!TextUtils.isEmpty(url)) {
                intent.removeExtra("grace_period_push_url");
                Intent docIntent = new Intent(mContext, GracePeriodDocWebActivity.class);
                docIntent.putExtra("url", url);
                intentLauncher.OOO0(docIntent);
            }
        }
        int i3 = stateCounter + 79;
        stateCounterPrev = i3 % 128;
        int i4 = i3 % 2;
    }

    private void applyOrderFilters(Map map, Set set) {
        int i = 2 % 2;
        int i2 = stateCounter + 95;
        stateCounterPrev = i2 % 128;
        if (i2 % 2 == 0) {
            HomeViewModel homeViewModel = viewModel;
            HomeViewModel.dispatch(new Object[]{homeViewModel, map, set}, 1457363180, -1457363165, System.identityHashCode(homeViewModel));
            throw null;
        }
        HomeViewModel homeViewModel = viewModel;
        HomeViewModel.dispatch(new Object[]{homeViewModel, map, set}, 1457363180, -1457363165, System.identityHashCode(homeViewModel));
        int i3 = stateCounterPrev + 9;
        stateCounter = i3 % 128;

        int i5 = i3 % 2;
    }


    private void checkLocationAndOpenOrder(final OrderInfo orderInfo, final int orderPosition) {
        int i1 = 2 % 2;
        int i2 = stateCounterPrev + 59;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            final HomeMainFragment homeMainFragment = this;
            this.eventHandler.launchLocationCheck(this, result -> {
                int i6 = 2 % 2;
                int i7 = stateCounterPrev + 75;
                stateCounter = i7 % 128;
                int i8 = i7 % 2;
                Unit unit = homeMainFragment.showLocationCheck(result);
                int i9 = stateCounterPrev + 105;
                stateCounter = i9 % 128;
                if (i9 % 2 != 0) {
                    throw null;
                }
                return unit;
            }, () -> {
                int i7 = 2 % 2;
                int i8 = stateCounterPrev + 23;
                stateCounter = i8 % 128;
                if (i8 % 2 != 0) {
                    homeMainFragment.openOrderDetail(orderInfo, orderPosition);
                    throw null;
                }
                return homeMainFragment.openOrderDetail(orderInfo, orderPosition);
            });
        }
        int i4 = stateCounterPrev + 77;
        stateCounter = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 91 / 0;
        }
    }

    private Unit showLocationCheck(LocationDialogResult result) {
        int i = 2 % 2;
        this.sensorTrackHandler.sendEvent(new DevEvents.LocationCheckingTriggeredAndDeniedEvent("orderhall", "checkLocationBeforeClickOrderItemCard()"));
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return Unit.INSTANCE;
        }
        int i1 = stateCounterPrev + 57;
        stateCounter = i1 % 128;
        createHelper:
        {
            if (i1 % 2 != 0) {
                LocationDialogHelper helper = dutyStateHelper;
                int i2 = 40 / 0;
                if (helper != null) {
                    break createHelper;
                }
            } else if (dutyStateHelper != null) {
                break createHelper;
            }
            dutyStateHelper = new LocationDialogHelper();
            int i2 = stateCounterPrev + 83;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
        }
        dutyStateHelper.show(this.contextProvider.get(), getParentFragmentManager(), result, this.eventConsumer);
        return Unit.INSTANCE;
    }

    private Unit openOrderDetail(OrderInfo orderInfo, int orderPosition) {
        int i = 2 % 2;
        appLogger.debug(TAG + " checkLocationBeforeClickOrderItemCard location is ready and go to order detail");
        navigateToOrderDetail(orderInfo, orderPosition);
        int i2 = stateCounterPrev + 67;
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 79 / 0;
        }
        return null;
    }

    @Override
    public void setupViews() {
        int i = 2 % 2;
        bannerVisible = true;

        bannerAdapter = new BannerAdapter(requireActivity());
        bannerAdapter.setClickListener(new BannerLayoutContract.BannerClickListener() {
            @Override
            public void onBannerClick(View view) {
                HomeMainFragment.onBannerActionRefresh(HomeMainFragment.this, true);
                mPresenter.handleBannerAction();
            }
        });

        slRequestOrderList.setOnRefreshListener(this);
        HomeMainFragment fragment = this;
        orderListAdapter = new OrderListAdapter(commonConfigProvider, timeProvider, currentTimeProvider, (orderHallOrderItem, num) -> {
            int i3 = 2 % 2;
            int i4 = stateCounterPrev + 119;
            stateCounter = i4 % 128;
            if (i4 % 2 != 0) {
                fragment.onOrderItemClick(orderHallOrderItem, num);
                throw null;
            }
            Unit unit = fragment.onOrderItemClick(orderHallOrderItem, num);
            int i5 = stateCounterPrev + 21;
            stateCounter = i5 % 128;
            if (i5 % 2 != 0) {
                int i6 = 44 / 0;
            }
            return unit;
        }, this, orderBadgeUtil);
        orderListAdapter.registerAdapterDataObserver(adapterDataObserver);
        RecyclerView.Adapter[] adapterArr = {orderListAdapter};
        concatAdapter = new ConcatAdapter(adapterArr);
        rvOrderList.setAdapter(concatAdapter);
        rvOrderList.setHasFixedSize(true);
        mFabNewOrder.setOnClickListener(new HomeMainFragmentClickListener(this));

        ObserveKt.observe(viewModel.orderListState(), getViewLifecycleOwner(), Lifecycle.State.STARTED, state -> {
            int i3 = 2 % 2;
            int i4 = stateCounter + 25;
            stateCounterPrev = i4 % 128;
            int i5 = i4 % 2;
            Unit unit = fragment.submitOrderList(state);
            int i6 = stateCounterPrev + 17;
            stateCounter = i6 % 128;
            int i7 = i6 % 2;
            return unit;
        });
        ObserveKt.observe(viewModel.filterVisibility(), getViewLifecycleOwner(), Lifecycle.State.STARTED, isVisible -> {
            int i3 = 2 % 2;
            int i4 = stateCounter + 97;
            stateCounterPrev = i4 % 128;
            int i5 = i4 % 2;
            Unit unit = (Unit) dispatch(new Object[]{fragment, isVisible}, -267005166, 267005189, System.identityHashCode(fragment));
            int i6 = stateCounterPrev + 87;
            stateCounter = i6 % 128;
            int i7 = i6 % 2;
            return unit;
        });
        HomeViewModel homeViewModel = viewModel;
        ObserveKt.observe((StateFlow) HomeViewModel.dispatch(new Object[]{homeViewModel}, -391878043, 391878054, System.identityHashCode(homeViewModel)),
                getViewLifecycleOwner(), Lifecycle.State.STARTED, visibility -> {
            int i3 = 2 % 2;
            int i4 = stateCounterPrev + 21;
            stateCounter = i4 % 128;
            Unit unit;
            if (i4 % 2 != 0) {
                unit = (Unit) dispatch(new Object[]{fragment, visibility}, -243856360, 243856366,
                        System.identityHashCode(fragment));
                int i5 = 60 / 0;
            } else {
                unit = (Unit) dispatch(new Object[]{fragment, visibility}, -243856360, 243856366,
                        System.identityHashCode(fragment));
            }
            int i5 = stateCounter + 1;
            stateCounterPrev = i5 % 128;
            if (i5 % 2 == 0) {
                throw null;
            }
            return unit;
        });
        ObserveKt.observe(viewModel.negativeBalanceState(), getViewLifecycleOwner(), Lifecycle.State.STARTED, state -> {
            int i3 = 2 % 2;
            int i4 = stateCounterPrev + 55;
            stateCounter = i4 % 128;
            int i5 = i4 % 2;
            Unit unit = fragment.handleNegativeBalance(state);
            int i6 = stateCounter + 1;
            stateCounterPrev = i6 % 128;
            if (i6 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return unit;
        });
        rvOrderList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void OOoo(View view) {
                HomeMainFragment.getUiHandler(HomeMainFragment.this).post(new Runnable() {
                    @Override
                    public void run() {
                        if (HomeMainFragment.getLayoutManager(HomeMainFragment.this) != null) {
                            HomeMainFragment.this.updateLastVisiblePosition();
                            if (HomeMainFragment.getPageCount(HomeMainFragment.this) != HomeMainFragment.this.lastVisiblePosition
                                    && HomeMainFragment.this.rvOrderList != null
                                    && HomeMainFragment.this.rvOrderList.getChildViewHolder(view) instanceof OrderHallViewHolder) {
                                OrderHallViewHolder orderHallViewHolder = (OrderHallViewHolder) HomeMainFragment.this.rvOrderList.getChildViewHolder(view);
                                if (orderHallViewHolder != null && HomeMainFragment.this.mPresenter != null) {
                                    HomePresenter homePresenter = (HomePresenter) HomeMainFragment.dispatch(new Object[]{HomeMainFragment.this},
                                            1932845190, -1932845188, (int) System.currentTimeMillis());
                                    OrderInfo orderInfo = orderHallViewHolder.order;
                                    double latitude = LocationUtils2.getLastKnownLatLng().getLatitude();
                                    double longitude = LocationUtils2.getLastKnownLatLng().getLongitude();
                                    homePresenter.trackOrderListItem(orderInfo, String.valueOf(latitude), String.valueOf(longitude));
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void OOOO(View view) {
            }
        });
        int i1 = stateCounter + 37;
        stateCounterPrev = i1 % 128;

        int i2 = i1 % 2;
    }

    private Unit onOrderItemClick(OrderHallOrderItem orderItem, Integer position) {
        int i = 2 % 2;
        int i1 = stateCounterPrev + 125;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        checkLocationAndOpenOrder(orderItem.getOrderInfo(), position.intValue());
        int i3 = stateCounter + 5;
        stateCounterPrev = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return null;
    }

    private void onRefreshClick(View view) {
        int i = 2 % 2;
        int i2 = stateCounterPrev + 79;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        viewModel.onRefreshClicked();
        int i4 = stateCounter + 83;
        stateCounterPrev = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 89 / 0;
        }
    }

    private Unit submitOrderList(HomeViewModel.OrderListState state) {
        int i = 2 % 2;
        int i4 = stateCounter + 15;
        stateCounterPrev = i4 % 128;
        int i5 = i4 % 2;
        orderListAdapter.submitList(state.getOrders());
        Unit unit = Unit.INSTANCE;

        int i6 = stateCounter + 23;
        stateCounterPrev = i6 % 128;
        if (i6 % 2 == 0) {
            throw null;
        }
        return unit;
    }

    // Reached through the static dispatcher; the arguments are the fragment and the flag.
    private static Object dispatchRefreshing(Object[] objArr) {
        HomeMainFragment homeMainFragment = (HomeMainFragment) objArr[0];
        Boolean bool = (Boolean) objArr[1];
        int i = 2 % 2;
        int i2 = stateCounter + 105;
        stateCounterPrev = i2 % 128;
        if (i2 % 2 == 0) {
            homeMainFragment.scrollListToTop(bool.booleanValue());
            Unit unit = Unit.INSTANCE;
            throw null;
        }
        homeMainFragment.scrollListToTop(bool.booleanValue());
        return Unit.INSTANCE;
    }
}
