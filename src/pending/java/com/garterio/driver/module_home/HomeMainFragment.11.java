package com.garterio.driver.module_home;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import com.components.dialog.CommonDialogFragment;
import com.components.dialog.DialogData;
import com.components.snackBar.CommonSnackBarType;
import com.garterio.app_common.manager.OrderPickUpDistanceHelper;
import com.garterio.driver.module_home.customview.XSwipeRefreshLayout;
import com.garterio.driver.module_home.mvp.presenter.HomePresenter;
import com.garterio.driver.module_home.mvvm.viewmodel.HomeViewModel;
import com.garterio.driver.module_home.widget.OnDutySwitch;
import com.garterio.global.driver.common.entity.LatLng;
import com.garterio.global.driver.common.entity.OrderInfo;
import com.garterio.global.driver.domain.home.AdResult;
import com.garterio.global.driver.domain.order.OrderHallListArgs;
import com.garterio.lib_common.base.BaseFragement;
import com.garterio.lib_common.mvp.IPresenter;
import io.reactivex.disposables.CompositeDisposable;
import java.util.ArrayList;
import java.util.List;
import core.CommonSnackBar;
import core.DialogResultHelper;
import app.driver.FragmentLifecycleHooks;
import core.GracePeriodDialogResultListener;
import app.driver.HomeContract;
import core.HomePageCallback;
import core.LocationProvider;
import core.OrderItemListener;
import app.driver.OrderListAdapter;
import core.PageConfig;
import core.PageRouter;
import core.PendingDepositDialogResultListener;
import core.ResultLauncher;
import app.driver.SnackBarData;
import app.driver.UrlDecorator;

import okhttp3.HttpUrl;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@PageConfig(enabled = true)
public class HomeMainFragment extends BaseFragement<HomePresenter> implements HomeContract.View,
        SwipeRefreshLayout.OnRefreshListener, HomePageCallback, OrderItemListener {

    static int sequenceA;

    static int sequenceB;

    HomeViewModel viewModel;

    private String cachedTag;

    private OrderListAdapter orderListAdapter;

    private ObjectAnimator fadeAnimator;

    private ObjectAnimator blinkAnimator;

    @BindView(6047)
    OnDutySwitch onDutySwitch;

    private AdResult adResult;

    @BindView(6215)
    RecyclerView rvOrderList;

    @BindView(6308)
    XSwipeRefreshLayout slRequestOrderList;

    private Handler handler = new Handler(Looper.getMainLooper());

    private List<OrderInfo> orderList = new ArrayList<>();

    private List<OrderInfo> pendingOrders = new ArrayList<>();

    private final String batteryDialogTag;

    private final String fragmentKeyLabel;

    private final String documentGracePeriodRequestKey;

    private final String secondaryRequestKey;

    private RecyclerView.OnScrollListener scrollListener;

    private RecyclerView.AdapterDataObserver adapterDataObserver;

    boolean pendingRefresh;

    private final CompositeDisposable disposables;

    ResultLauncher<Intent> resultLauncher;

    public interface ActionListener {
        void onAction();
    }

    // Shows the success snack bar after the deposit and membership payment.
    private static Object showDepositPaySuccess(Object[] args) {
        HomeMainFragment fragment = (HomeMainFragment) args[0];
        int mainWorkflow = 2 % 2;
        int i2 = sequenceA + 9;
        sequenceB = i2 % 128;
        if (i2 % 2 == 0) {
            fragment.getActivity();
            ((Object) null).hashCode();
            throw null;
        }
        if (fragment.getActivity() != null) {
            FragmentActivity activity = fragment.getActivity();
            new CommonSnackBar(activity, new SnackBarData(CommonSnackBarType.SUCCESS,
                    fragment.getString(R.string.wallet_pay_deposit_and_membership_success),
                    R.drawable.status_tick_outline_thick, null)).show();
            int i3 = sequenceB + 77;
            sequenceA = i3 % 128;
            int i4 = i3 % 2;
        }
        return null;
    }

    @Override
    public void showPaymentResult(String str, Boolean bool) {
        int mainWorkflow = 2 % 2;
        int i2 = sequenceB + 7;
        sequenceA = i2 % 128;
        int i3 = i2 % 2;
        if (bool) {
            int i4 = sequenceB + 11;
            sequenceA = i4 % 128;
            if (i4 % 2 != 0) {
                FragmentActivity activity = getActivity();
                int i5 = 37 / 0;
                if (activity == null) {
                    return;
                }
            } else if (getActivity() == null) {
                return;
            }
            new CommonSnackBar(getActivity(), new SnackBarData(CommonSnackBarType.ERROR, getString(R.string.app_common_network_error_dialog_description), R.drawable.alerts_caution_outline_thick, null)).show();
        } else if (getActivity() != null) {
            new CommonSnackBar(getActivity(), new SnackBarData(CommonSnackBarType.WARNING, str, R.drawable.alerts_warning_outline_thick, null)).show();
        }
    }

    /**
     * Drops the order with uuid str from the list and from the pending set, then clears its
     * view-model and distance state. str must be non-null, because equals is called on it.
     */
    private void removeOrder(String str) {
        int mainWorkflow = 2 % 2;
        int i4 = 0;
        while (i4 < this.orderList.size()) {
            OrderInfo orderInfo = this.orderList.get(i4);
            if (!str.equals(orderInfo.getUuid())) {
                i4++;
                int i5 = sequenceB + 51;
                sequenceA = i5 % 128;
                int i6 = i5 % 2;
                continue;
            }
            int i7 = sequenceB + 95;
            sequenceA = i7 % 128;
            int i8 = i7 % 2;
            // The match is removed by index and the loop then breaks, so only the first order with
            // this uuid leaves orderList; later duplicates stay.
            this.orderList.remove(i4);
            // pendingOrders is kept as a subset of orderList, so an order leaving the list also
            // leaves the pending set; contains/remove use OrderInfo equality.
            if (this.pendingOrders.contains(orderInfo)) {
                this.pendingOrders.remove(orderInfo);
            }
            HomeViewModel model = this.viewModel;
            HomeViewModel.dispatchCall(new Object[]{model, str}, 1574968689, -1574968647, System.identityHashCode(model));
            break;
        }
        HomeViewModel model = this.viewModel;
        // This view-model call runs whether or not a match was found, so on a match it runs twice:
        // once inside the loop and once here.
        HomeViewModel.dispatchCall(new Object[]{model, str}, 1574968689, -1574968647, System.identityHashCode(model));
        // The cached pick-up distance is dropped for this uuid even when no order in orderList had
        // it.
        OrderPickUpDistanceHelper.getInstance().removeDistance(str);
    }

    /**
     * Asks the presenter for an order by id, sending the last known position. An empty or null id
     * sends no request.
     */
    private void requestOrderHallData(String str, boolean z, boolean z2) {
        int mainWorkflow = 2 % 2;
        int i2 = sequenceB + 107;
        sequenceA = i2 % 128;
        int i3 = i2 % 2;
        if (!TextUtils.isEmpty(str)) {
            LatLng currentLatLng = getCurrentLatLng();
            // Without a known location the request still goes out, with latitude 0.0 and a
            // longitude of 0.0 or 1.0 depending on the branch taken.
            if (currentLatLng == null) {
                int i4 = sequenceB + 91;
                sequenceA = i4 % 128;
                HomePresenter presenter;
                double d2;
                if (i4 % 2 != 0) {
                    presenter = this.mPresenter;
                    d2 = 1.0d;
                } else {
                    presenter = this.mPresenter;
                    d2 = 0.0d;
                }
                presenter.fetchOrder(str, 0.0d, d2, z, z2);
            } else {
                this.mPresenter.fetchOrder(str, currentLatLng.getLatitude(), currentLatLng.getLongitude(), z, z2);
                int i5 = sequenceA + 89;
                sequenceB = i5 % 128;
                int i6 = i5 % 2;
            }
        }
    }

    /**
     * Returns the last known position from LocationProvider; this may be null, and
     * requestOrderHallData handles that case.
     */
    public LatLng getCurrentLatLng() {
        int mainWorkflow = 2 % 2;
        int i2 = sequenceB + 51;
        sequenceA = i2 % 128;
        int i3 = i2 % 2;
        LatLng lastKnownLatLng = LocationProvider.getLastKnownLatLng();
        int i4 = sequenceA + 123;
        sequenceB = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return lastKnownLatLng;
    }

    @Override
    public void onCreate(Bundle bundle) {
        int mainWorkflow = 2 % 2;
        FragmentLifecycleHooks.dispatchFragmentLifecycle(this, "onCreate");
        super.onCreate(bundle);
        // The sticky registration also delivers events posted before this fragment existed, so a
        // push that arrived earlier is still seen by the @Subscriber methods.
        EventBus.getDefault().registerSticky(this);
        HomeMainFragment fragment = this;
        // These results are keyed on this fragment's own lifecycle, not on the view's, so a dialog
        // answer still arrives while the view is being recreated.
        getParentFragmentManager().setFragmentResultListener("Settle_negative_balance_request_key", this, (str, bundle2) -> {
            int i2 = 2 % 2;
            int i3 = sequenceB + 11;
            sequenceA = i3 % 128;
            int i4 = i3 % 2;
            fragment.onNegativeBalanceDialogResult(str, bundle2);
            if (i4 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        });
        getParentFragmentManager().setFragmentResultListener("BATTERY_SAVING_DIALOG_REQUEST_KEY", this, (str, bundle2) -> {
            int i2 = 2 % 2;
            int i3 = sequenceB + 17;
            sequenceA = i3 % 128;
            int i4 = i3 % 2;
            fragment.onBatterySavingDialogResult(str, bundle2);
            if (i4 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        });
        registerGracePeriodResultListener();
        int i2 = sequenceA + 25;
        sequenceB = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    private void onNegativeBalanceDialogResult(String str, Bundle bundle) {
        int i2 = 2 % 2;
        if (DialogResultHelper.parseAction(bundle) == CommonDialogFragment.Action.PRIMARY) {
            int i3 = sequenceA + 49;
            sequenceB = i3 % 128;
            if (i3 % 2 == 0) {
                this.viewModel.onSettleNegativeBalanceClicked();
                int i4 = 45 / 0;
            } else {
                this.viewModel.onSettleNegativeBalanceClicked();
            }
            int i4 = sequenceB + 21;
            sequenceA = i4 % 128;
            int i5 = i4 % 2;
        }
    }

    /**
     * PRIMARY confirms battery saving and continues through invokeInternal. Any other answer
     * resumes the startup flow and, if a refresh is pending and an ad result is held, passes that
     * ad on.
     */
    private void onBatterySavingDialogResult(String str, Bundle bundle) {
        int i2 = 2 % 2;
        if (DialogResultHelper.parseAction(bundle) == CommonDialogFragment.Action.PRIMARY) {
            int i3 = sequenceA + 11;
            sequenceB = i3 % 128;
            if (i3 % 2 == 0) {
                IPresenter presenter = this.mPresenter;
                throw null;
            }
            if (this.mPresenter != null) {
                this.mPresenter.onBatterySavingConfirmed();
                int i4 = sequenceA + 13;
                sequenceB = i4 % 128;
                int i5 = i4 % 2;
            }
            invokeInternal(new Object[]{this}, 637772635, -637772613, System.identityHashCode(this));
        } else {
            // mPresenter is checked first because this result can arrive before a presenter is
            // attached or after it is gone.
            if (this.mPresenter != null) {
                this.mPresenter.resumeStartupFlow();
                this.mPresenter.refreshStartupState();
            }
            if (this.pendingRefresh) {
                AdResult adResult = this.adResult;
                if (adResult != null) {
                    int i3 = sequenceB + 105;
                    sequenceA = i3 % 128;
                    int i4 = i3 % 2;
                    invokeInternal(new Object[]{this, adResult}, -1038122476, 1038122481, System.identityHashCode(this));
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        int mainWorkflow = 2 % 2;
        FragmentLifecycleHooks.dispatchFragmentLifecycle(this, "onDestroy");
        super.onDestroy();
        // Listeners are cleared before cancel, because cancel fires
        // onAnimationCancel/onAnimationEnd, and those callbacks must not touch a fragment that is
        // being destroyed.
        ObjectAnimator blinkAnimator = this.blinkAnimator;
        if (blinkAnimator != null && blinkAnimator.isRunning()) {
            this.blinkAnimator.getListeners().clear();
            this.blinkAnimator.cancel();
            int i2 = sequenceB + 37;
            sequenceA = i2 % 128;
            int i3 = i2 % 2;
        }
        ObjectAnimator objectAnimator = this.fadeAnimator;
        if (objectAnimator != null) {
            int i4 = sequenceB + 69;
            sequenceA = i4 % 128;
            int i5 = i4 % 2;
            if (objectAnimator.isRunning()) {
                this.fadeAnimator.getListeners().clear();
                this.fadeAnimator.cancel();
            }
        }
        // The scroll listener and the adapter observer are detached only when both sides are still
        // set, so a view that was never created is skipped.
        RecyclerView.OnScrollListener listener = this.scrollListener;
        if (listener != null) {
            RecyclerView rvOrderList = this.rvOrderList;
            if (rvOrderList != null) {
                int i6 = sequenceB + 33;
                sequenceA = i6 % 128;
                int i7 = i6 % 2;
                rvOrderList.removeOnScrollListener(listener);
            }
        }
        OrderListAdapter adapter = this.orderListAdapter;
        if (adapter != null) {
            int i8 = sequenceB + 113;
            int i9 = i8 % 128;
            sequenceA = i9;
            int i10 = i8 % 2;
            RecyclerView.AdapterDataObserver observer = this.adapterDataObserver;
            if (observer != null) {
                i9 += 13;
                sequenceB = i9 % 128;
                int i11 = i9 % 2;
                adapter.unregisterAdapterDataObserver(observer);
                int i12 = sequenceA + 105;
                sequenceB = i12 % 128;
                int i13 = i12 % 2;
            }
        }
        // A null token removes every pending runnable and message on this main-thread handler, so
        // none runs after destroy.
        this.handler.removeCallbacksAndMessages(null);
        // clear() disposes the current subscriptions but leaves the container usable, unlike
        // dispose().
        this.disposables.clear();
        invokeInternal(new Object[]{this}, -1475011242, 1475011253, System.identityHashCode(this));
    }

    @Override
    public void onDestroyView() {
        int mainWorkflow = 2 % 2;
        int i2 = sequenceB + 45;
        sequenceA = i2 % 128;
        if (i2 % 2 != 0) {
            FragmentLifecycleHooks.dispatchFragmentLifecycle(this, "onDestroyView");
            super.onDestroyView();
            int i3 = 37 / 0;
        } else {
            FragmentLifecycleHooks.dispatchFragmentLifecycle(this, "onDestroyView");
            super.onDestroyView();
        }
    }

    @Override
    public void showLoading() {
        int mainWorkflow = 2 % 2;
        // While the pull-to-refresh spinner is showing, no second loading dialog is opened. The
        // dialog is shown only when the fragment is visible.
        if (this.slRequestOrderList.isRefreshing()) {
            int i2 = sequenceA + 97;
            sequenceB = i2 % 128;
            if (i2 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return;
        }
        if (isVisible()) {
            int i3 = sequenceB + 105;
            sequenceA = i3 % 128;
            int i4 = i3 % 2;
            showLoadingDialog();
        }
    }

    @Override
    public void hideLoading() {
        int mainWorkflow = 2 % 2;
        int i2 = sequenceB + 47;
        sequenceA = i2 % 128;
        int i3 = i2 % 2;
        hideLoadingDialog();
        int i4 = sequenceB + 99;
        sequenceA = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void showCannotTakeOrderForPendingDeposit(String str, String str2, String str3) {
        int mainWorkflow = 2 % 2;
        // The listener is registered before showNow, so the result of this dialog cannot be
        // missed. It is bound to the view lifecycle, so it ends with the view.
        registerPendingDepositResultListener();
        // The request key given to the dialog must match the key registered in
        // registerPendingDepositResultListener and checked in onPendingDepositDialogResult.
        CommonDialogFragment.Companion.newInstance(new DialogData(null, str, str2, str3, true, -1),
                "CANNOT_TAKE_ORDER_FOR_PENDING_DEPOSIT_DIALOG_FRAGMENT_REQUEST_KEY")
                .showNow(getParentFragmentManager(), "CANNOT_TAKE_ORDER_FOR_PENDING_DEPOSIT_DIALOG_FRAGMENT_TAG");
        int i2 = sequenceA + 35;
        sequenceB = i2 % 128;
        int i3 = i2 % 2;
    }

    private void registerPendingDepositResultListener() {
        int mainWorkflow = 2 % 2;
        getParentFragmentManager()
                .setFragmentResultListener("CANNOT_TAKE_ORDER_FOR_PENDING_DEPOSIT_DIALOG_FRAGMENT_REQUEST_KEY", getViewLifecycleOwner(),
                new PendingDepositDialogResultListener(this));
        int i2 = sequenceB + 65;
        sequenceA = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Only a PRIMARY answer on the pending-deposit key is acted on; dismissing the dialog does
     * nothing.
     */
    private void onPendingDepositDialogResult(String str, Bundle bundle) {
        int mainWorkflow = 2 % 2;
        if (str.equals("CANNOT_TAKE_ORDER_FOR_PENDING_DEPOSIT_DIALOG_FRAGMENT_REQUEST_KEY")) {
            int i2 = sequenceA + 99;
            sequenceB = i2 % 128;
            if (i2 % 2 == 0) {
                DialogResultHelper.parseAction(bundle);
                CommonDialogFragment.Action action = CommonDialogFragment.Action.PRIMARY;
                ((Object) null).hashCode();
                throw null;
            }
            if (DialogResultHelper.parseAction(bundle) == CommonDialogFragment.Action.PRIMARY) {
                this.viewModel.onPendingDepositConfirmed();
                int i3 = sequenceA + 35;
                sequenceB = i3 % 128;
                int i4 = i3 % 2;
            }
        }
    }

    @Override
    public void showGracePeriodExpiredDialog() {
        int mainWorkflow = 2 % 2;
        this.viewModel.trackGracePeriodDialogShown();
        registerGracePeriodDialogListeners();
        CommonDialogFragment.Companion companion = CommonDialogFragment.Companion;
        String content = getString(R.string.driver_onboarding_take_order_finish_setup_dialog_content);
        String positive = getString(R.string.driver_onboarding_dialog_positive_button);
        int driver_onboarding_dialog_negative_button = R.string.driver_onboarding_dialog_negative_button;
        companion.newInstance(new DialogData(null, content, positive, getString(driver_onboarding_dialog_negative_button), true, -1),
                "CANNOT_TAKE_ORDER_FOR_EXPIRED_GRACE_PERIOD_DIALOG_FRAGMENT_REQUEST_KEY")
                .showNow(getParentFragmentManager(), "CANNOT_TAKE_ORDER_FOR_EXPIRED_GRACE_PERIOD_DIALOG_FRAGMENT_TAG");
        int i2 = sequenceB + 105;
        sequenceA = i2 % 128;
        int i3 = i2 % 2;
    }

    private void registerGracePeriodDialogListeners() {
        int mainWorkflow = 2 % 2;
        // Any earlier listener on this key is cleared before the new one is set, so showing the
        // dialog again does not stack handlers.
        getParentFragmentManager().OOoo("CANNOT_TAKE_ORDER_FOR_EXPIRED_GRACE_PERIOD_DIALOG_FRAGMENT_REQUEST_KEY");
        getParentFragmentManager()
                .setFragmentResultListener("CANNOT_TAKE_ORDER_FOR_EXPIRED_GRACE_PERIOD_DIALOG_FRAGMENT_REQUEST_KEY", getViewLifecycleOwner(),
                new GracePeriodDialogResultListener(this));
        int i2 = sequenceA + 3;
        sequenceB = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * PRIMARY opens onboarding. SECONDARY and CANCEL both count as a dismissal. Any other action,
     * or another request key, is ignored.
     */
    private void onGracePeriodDialogResult2(String str, Bundle bundle) {
        int mainWorkflow = 2 % 2;
        int i2 = sequenceA + 81;
        sequenceB = i2 % 128;
        int i3 = i2 % 2;
        if (str.equals("CANNOT_TAKE_ORDER_FOR_EXPIRED_GRACE_PERIOD_DIALOG_FRAGMENT_REQUEST_KEY")) {
            int i4 = sequenceB + 67;
            sequenceA = i4 % 128;
            int i5 = i4 % 2;
            if (DialogResultHelper.parseAction(bundle) == CommonDialogFragment.Action.PRIMARY) {
                this.viewModel.onFinishSetupClicked();
                this.viewModel.openOnboarding();
            } else {
                if (DialogResultHelper.parseAction(bundle) != CommonDialogFragment.Action.SECONDARY) {
                    int i6 = sequenceB + 123;
                    sequenceA = i6 % 128;
                    if (i6 % 2 != 0) {
                        CommonDialogFragment.Action action = DialogResultHelper.parseAction(bundle);
                        CommonDialogFragment.Action cancel = CommonDialogFragment.Action.CANCEL;
                        int i7 = 45 / 0;
                        if (action != cancel) {
                            return;
                        }
                    } else if (DialogResultHelper.parseAction(bundle) != CommonDialogFragment.Action.CANCEL) {
                        return;
                    }
                }
                this.viewModel.onGracePeriodDialogDismissed();
                int i8 = sequenceB + 15;
                sequenceA = i8 % 128;
                int i9 = i8 % 2;
            }
        }
    }

    /**
     * Push of a new order id. It is fetched only while the on-duty switch is on, and the tag is
     * stored so the response can be matched to its source.
     */
    @Subscriber(tag = "push_order_new")
    public void onReceiveNewOrder(String str) {
        int mainWorkflow = 2 % 2;
        int i2 = sequenceA + 111;
        sequenceB = i2 % 128;
        int i3 = i2 % 2;
        if (this.onDutySwitch.isChecked()) {
            this.cachedTag = "push_order_new";
            requestOrderHallData(str, false, false);
            int i4 = sequenceA + 43;
            sequenceB = i4 % 128;
            int i5 = i4 % 2;
        }
        int i6 = sequenceB + 41;
        sequenceA = i6 % 128;
        if (i6 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * The fetched order from either push path arrives here and goes to the order hall state.
     */
    @Subscriber(tag = "push_order_new_response")
    public void onReceiveNewOrderResponse(OrderInfo orderInfo) {
        int mainWorkflow = 2 % 2;
        int i2 = sequenceB + 15;
        sequenceA = i2 % 128;
        int i3 = i2 % 2;
        handleOrderHallState(orderInfo);
        if (i3 != 0) {
            throw null;
        }
        int i4 = sequenceB + 87;
        sequenceA = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Favourite-order push. It follows the same on-duty rule as onReceiveNewOrder; the two boolean
     * flags passed on depend on the branch taken.
     */
    @Subscriber(tag = "push_order_new_fav")
    public void onReceiveNewFavOrder(String str) {
        int mainWorkflow = 2 % 2;
        int i2 = sequenceB + 103;
        sequenceA = i2 % 128;
        int i3 = i2 % 2;
        if (!!this.onDutySwitch.isChecked()) {
            int i4 = sequenceB + 67;
            sequenceA = i4 % 128;
            if (i4 % 2 != 0) {
                this.cachedTag = "push_order_new_fav";
                requestOrderHallData(str, true, true);
            } else {
                this.cachedTag = "push_order_new_fav";
                requestOrderHallData(str, false, false);
            }
        }
    }

    /**
     * After a top-up, balance and account status are refreshed when a presenter exists. The order
     * hall reload through invokeInternal with BY_CODE runs in every case.
     */
    @Subscriber(tag = "event_top_up_success")
    public void onTopUpComplete(String str) {
        int mainWorkflow = 2 % 2;
        int i2 = sequenceA + 93;
        sequenceB = i2 % 128;
        if (i2 % 2 == 0) {
            IPresenter presenter = this.mPresenter;
            int i3 = 55 / 0;
            if (presenter == null) {
                invokeInternal(new Object[]{this, OrderHallListArgs.TriggerType.BY_CODE}, 264121587, -264121570,
                        System.identityHashCode(this));
                return;
            }
        } else if (this.mPresenter == null) {
            invokeInternal(new Object[]{this, OrderHallListArgs.TriggerType.BY_CODE}, 264121587, -264121570,
                    System.identityHashCode(this));
            return;
        }
        this.mPresenter.refreshBalance();
        this.mPresenter.refreshAccountStatus();
        int i4 = sequenceA + 109;
        sequenceB = i4 % 128;
        int i5 = i4 % 2;
        invokeInternal(new Object[]{this, OrderHallListArgs.TriggerType.BY_CODE}, 264121587, -264121570,
                System.identityHashCode(this));
    }

    /**
     * The vipLevel query parameter is appended to the given URL before decoration. HttpUrl.parse
     * returns null for a malformed URL, so str must be a valid http or https URL.
     */
    @Override
    public void openVipLevelPage(int i2, String str) {
        int mainWorkflow = 2 % 2;
        int i3 = sequenceA + 27;
        sequenceB = i3 % 128;
        if (i3 % 2 == 0) {
            HttpUrl url = UrlDecorator.decorate(HttpUrl.parse(str).newBuilder().addQueryParameter("vipLevel", String.valueOf(i2))
                    .build());
            PageRouter.openMemberService(getContext(), url.toString());
            throw null;
        }
        HttpUrl url = UrlDecorator.decorate(HttpUrl.parse(str).newBuilder().addQueryParameter("vipLevel", String.valueOf(i2)).build());
        PageRouter.openMemberService(getContext(), url.toString());
        int i4 = sequenceB + 49;
        sequenceA = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void openUrl(String str) {
        int mainWorkflow = 2 % 2;
        int i2 = sequenceA + 85;
        sequenceB = i2 % 128;
        int i3 = i2 % 2;
        // An empty string is passed as the third argument to openWebView.
        PageRouter.openWebView(getContext(), str, "");
        int i4 = sequenceA + 55;
        sequenceB = i4 % 128;
        int i5 = i4 % 2;
    }
}
