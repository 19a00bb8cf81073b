package com.garterio.driver.module_home;

import android.content.Intent;
import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.driver.BooleanCallback;
import app.driver.BooleanCallbackHolder;
import app.driver.DriverAccountService;
import app.driver.FragmentLifecycleHooks;
import app.driver.HomeContract;
import app.driver.OrderHallItemClickListener;
import app.driver.OrderListAdapter;
import app.driver.ReminderScheduler;
import app.driver.Router;
import app.driver.TimeProvider;
import app.driver.Tracked;
import butterknife.BindView;
import com.garterio.app_common.activity.graceperiod.GracePeriodDetailFragment;
import com.garterio.app_common.dialog.topup.TopUpAmountDialogFragment;
import com.garterio.app_common.entity.SBCAccountStatusChangeEvent;
import com.garterio.common_android.data.TopUpResult;
import com.garterio.driver.module_home.customview.XSwipeRefreshLayout;
import com.garterio.driver.module_home.mvp.presenter.HomePresenter;
import com.garterio.driver.module_home.mvvm.viewmodel.HomeViewModel;
import com.garterio.driver.module_home.widget.OnDutySwitch;
import com.garterio.global.driver.common.entity.OrderInfo;
import com.garterio.global.driver.domain.driver.DriverAccountInfoResult;
import com.garterio.global.driver.domain.order.OrderHallListArgs;
import com.garterio.lib_common.base.BaseFragement;
import com.garterio.lib_common.utils.DataHelper;
import java.util.ArrayList;
import java.util.List;
import app.driver.O0O000;
import javax.inject.Inject;
import org.simple.eventbus.Subscriber;

@Tracked(enabled = true)
public class HomeMainFragment extends BaseFragement<HomePresenter> implements HomeContract.View2, SwipeRefreshLayout.OnRefreshListener, BooleanCallback, OrderHallItemClickListener {

    static int dispatchCounterA;
    static int dispatchCounterB;

    private List<OrderInfo> orderList = new ArrayList<>();
    private OrderListAdapter orderListAdapter;
    private LinearLayoutManager layoutManager;
    private boolean dynamicPushTapped = false;

    @BindView(6047)
    OnDutySwitch onDutySwitch;
    @BindView(5789)
    AppCompatImageView ibMail;

    @BindView(6308)
    XSwipeRefreshLayout slRequestOrderList;

    @Inject
    public TimeProvider currentTimeProvider;
    @Inject
    public DriverAccountService driverAccountRepository;

    HomeViewModel viewModel;

    private String cachedTag;
    private final String logTag;
    private final String keyLocation;
    private final String graceTag;
    private final String fragmentKeyLabel;
    private final String batteryDialogTag;

    private boolean isRefreshing = false;
    private boolean hasSettled = false;
    private boolean hasPendingRequest = false;
    private boolean isVisibleToUser = false;

    private TopUpAmountDialogFragment topUpDialog;
    private boolean dataLoaded;
    private long lastAccountSyncTime = 0;

    private O0O000<Intent> intentLauncher;
    O0O000<Intent> activityLauncher;

    @Override
    public void onResume() {
        FragmentLifecycleHooks.dispatchFragmentLifecycle(this, "onResume");
        super.onResume();
        if (mPresenter != null) mPresenter.checkDriverRestriction();
        viewModel.refresh();
        // Indirect call; the id pair selects the target method
        HomeViewModel model = viewModel;
        HomeViewModel.dispatch(new Object[]{model, Boolean.valueOf(isVisible())}, 1025054740, -1025054716,
                System.identityHashCode(model));
        handleActivityIntent();
        if (isVisible()) {
            viewModel.onVisible();
            viewModel.reloadVisibleData();
            // Both flags are cleared before the banner reloads, so a later resume reloads it again
            // only after one of them is set anew.
            if (isRefreshing || isVisibleToUser) {
                isRefreshing = false;
                isVisibleToUser = false;
                mPresenter.reloadBanner();
            }
        }

        // The flag is reset to false before acting, so a stored dynamic push turns duty on at most
        // once, on the next resume that finds it set.
        if (DataHelper.getBooleanSF(getContext(), "HAS_RECEIVER_DYNAMIC_PUSH")) {
            DataHelper.setBooleanSF(getContext(), "HAS_RECEIVER_DYNAMIC_PUSH", false);
            // setDuty(true) is requested only while the switch shows off duty; an already checked
            // switch leaves duty untouched.
            if (!onDutySwitch.isChecked()) {
                mPresenter.setDuty(true);
            }
        }
    }

    @Override
    public void onPause() {
        FragmentLifecycleHooks.dispatchFragmentLifecycle(this, "onPause");
        super.onPause();
        HomeViewModel model = viewModel;
        HomeViewModel.dispatch(new Object[]{model, Boolean.valueOf(false)}, 1025054740, -1025054716,
                System.identityHashCode(model));
        dismissTooltip();
    }

    private void dismissTopUpDialog() {
        // The reference is cleared even when the dialog is not visible, so no stale instance is
        // kept.
        if (topUpDialog != null) {
            if (topUpDialog.isVisible()) {
                topUpDialog.dismiss();
            }
            topUpDialog = null;
        }
    }

    // Hides the request order list when the driver's verify status is not 1.
    private static Object hideRequestListIfUnverified(Object[] os) {
        // os[0] must be a HomeMainFragment, or the cast throws ClassCastException.
        HomeMainFragment fragment = (HomeMainFragment) os[0];
        DriverAccountInfoResult info = fragment.driverAccountRepository.getAccountInfo();
        // A null account info leaves the list as it is; only a loaded status other than 1 hides
        // it.
        if (info != null && info.verifyStatus != 1) {
            fragment.slRequestOrderList.setVisibility(View.GONE);
        }
        return null;
    }

    @Subscriber(tag = "push_driver_penalty_changed")
    private void receivePenaltyChanged(String unused) {
        viewModel.refresh();
    }

    @Subscriber(tag = "event_orderhall_settle_balance_result")
    private void onSettleBalanceResult(TopUpResult result) {
        viewModel.onSettleBalance();
        dispatch(new Object[]{this, result}, -1425501221, 1425501256, System.identityHashCode(this));
    }

    @Subscriber(tag = "push_grace_period_status_update")
    private void onGracePeriodStatusUpdate(Object event) {
        if (mPresenter != null) {
            mPresenter.reloadBanner();
        }
        GracePeriodDetailFragment gracePeriodFragment = (GracePeriodDetailFragment) getParentFragmentManager().findFragmentByTag("DOCUMENT_GRACE_PERIOD_FRAGMENT");
        // The grace period sheet is dismissed only when it is found, is showing and this fragment
        // is resumed.
        if (gracePeriodFragment != null && gracePeriodFragment.isVisible() && isResumed()) {
            gracePeriodFragment.dismiss();
        }
    }

    @Subscriber(tag = "EVENT_NAVIGATE_TO_DEPOSIT_REQUIRED")
    public void onNotifyNavigateToDepositRequired(boolean status) {
        // A true status dispatches through the view model; false handles the deposit request
        // directly.
        if (status) {
            HomeViewModel model = viewModel;
            HomeViewModel.dispatch(new Object[]{model}, 589300196, -589300179, System.identityHashCode(model));
        } else {
            viewModel.handleDepositRequest();
        }
    }

    @Subscriber(tag = "event_finish_deposit_payment")
    public void onFinishDepositPayment(Object event) {
        viewModel.handleDepositRequest();
    }

    @Subscriber(tag = "account_complete")
    public void onReceiveAccountInfo(DriverAccountInfoResult result) {
        if (mPresenter != null) {
            // Runs only after data has loaded, when no dynamic push was tapped, and when the
            // result asks for forced offline.
            if (dataLoaded && !dynamicPushTapped && result != null && result.forceOffline()) {
                // Example: with dispatchCounterA at 13, step is 128, dispatchCounterB becomes 0,
                // and the even step passes (true, false).
                int step = dispatchCounterA + 115;
                dispatchCounterB = step % 128;
                // The shared counter's parity selects which flags are passed
                if (step % 2 == 0) {
                    onDataLoaded(true, false);
                } else {
                    onDataLoaded(false, true);
                }
            }
        }
        // The dispatch runs only when more than 120000 ms (two minutes) have passed since
        // lastAccountSyncTime.
        if (currentTimeProvider.getCurrentTimeMillis() - lastAccountSyncTime > 120000L) {
            HomeViewModel model = viewModel;
            HomeViewModel.dispatch(new Object[]{model}, -1591414440, 1591414441, System.identityHashCode(model));
        }
        dispatch(new Object[]{this}, 2117161101, -2117161088, System.identityHashCode(this));
        // Unlike the guarded branch above, this call does not check mPresenter for null.
        mPresenter.refreshOrderHall();
    }

    public void showBellBadge() {
        ibMail.setImageResource(R.drawable.alerts_bell_outline_thick_badge);
        ibMail.invalidate();
    }

    public void showBellPlain() {
        ibMail.setImageResource(R.drawable.alerts_bell_outline_thick);
        ibMail.invalidate();
    }

    @Subscriber(tag = "EVENT_SET_WORKING")
    public void onSetWorking(Object event) {
        reportWorking();
    }

    @Subscriber(tag = "push_force_offline")
    public void onSetOffline(Object event) {
        // setDuty(false) is sent only while BooleanCallbackHolder reports on duty, so a repeated
        // push does nothing once off duty.
        if (mPresenter != null && BooleanCallbackHolder.isOnDuty()) {
            mPresenter.setDuty(false);
        }
    }

    @Subscriber(tag = "push_force_online")
    public void onSetOnline(Object event) {
        if (mPresenter != null) {
            onDataLoaded(true, true);
        }
    }

    @Subscriber(tag = "order_pickup_success")
    public void onPickupSuccess(String orderUuid) {
        removeOrder(orderUuid);
    }

    @Subscriber(tag = "push_order_pickup_by_other_driver")
    public void onPushOrderPickUpByOtherDriver(String orderUuid) {
        removeOrder(orderUuid);
    }

    @Subscriber(tag = "push_order_revoke_by_timeout")
    public void onPushOrderRevokeByTimeout(String orderUuid) {
        removeOrder(orderUuid);
    }

    @Subscriber(tag = "push_order_revoke_by_user")
    public void onPushOrderRevokeByUser(String orderUuid) {
        removeOrder(orderUuid);
        // Besides removing the order, a user revoke also cancels any reminder scheduled for that
        // order.
        ReminderScheduler.getInstance().cancelReminder(orderUuid);
    }

    @Subscriber(tag = "push_new_inbox")
    public void onPushNewInbox(String action) {
        Router.getInstance().build("/home/InboxActivity")
                .withString("inbox_new", "inbox_new").navigation();
    }

    @Subscriber(tag = "event_order_calculate_success")
    public void onCalculateSuccess(String orderUuid) {
        // The cast assumes this dispatch returns a Boolean; a null return would throw on unboxing.
        if ((Boolean) dispatch(new Object[]{this}, 1164513974, -1164513936, System.identityHashCode(this))) {
            if (isOrderListReady()) {
                updateOrderFilterList();
            } else {
                displayOrderList("onCalculateSuccess", orderList);
            }
            // The adapter is notified on either branch, after the list is filtered or redisplayed.
            orderListAdapter.notifyDataSetChanged();
        }
    }

    @Subscriber(tag = "event_on_app_resume")
    public void onAppResume(String s) {
        // cachedTag is cleared on every call, including the early return below.
        cachedTag = "";
        // A pending request swallows exactly one app resume; the flag is cleared and no BY_CODE
        // reload is dispatched this time.
        if (hasPendingRequest) {
            hasPendingRequest = false;
            return;
        }
        dispatch(new Object[]{this, OrderHallListArgs.TriggerType.BY_CODE}, 264121587, -264121570,
                System.identityHashCode(this));
    }

    @Subscriber(tag = "event_on_MainActivity_resume")
    public void onMainActivityResume(String s) {
        cachedTag = "";
        // A settled flag swallows exactly one MainActivity resume; the flag is cleared and no
        // BY_DRIVER reload is dispatched.
        if (hasSettled) {
            hasSettled = false;
            return;
        }
        dispatch(new Object[]{this, OrderHallListArgs.TriggerType.BY_DRIVER}, 264121587, -264121570,
                System.identityHashCode(this));
    }

    @Subscriber(tag = "set_target_success")
    public void onSetTargetSuccess(String str) {
        viewModel.onTargetSet();
    }

    @Subscriber(tag = "event_deposit_pay_success")
    public void onReceivePayDepositSuccess(String from) {
        mPresenter.refreshBannerOrOrders();
        // The extra dispatch runs only while the activity is alive and not finishing, and only
        // when the payment came from "MAIN_PAGE".
        if (getActivity() != null && !getActivity().isFinishing() && from.equals("MAIN_PAGE")) {
            dispatch(new Object[]{this}, -817801505, 817801512, System.identityHashCode(this));
        }
    }

    @Subscriber(tag = "event_driverbag_submitted_success")
    public void onDriverBagSubmittedSuccess(String from) {
        if (mPresenter == null)
            return;
        mPresenter.reloadBanner();
    }

    @Subscriber(tag = "event_balance_settled_success")
    public void onBalanceSettledSuccess(String from) {
        if (mPresenter != null) {
            mPresenter.reloadBanner();
        }
    }

    @Subscriber(tag = "event_ride_hailing_onboarding_change")
    public void onRideHailingOnboardingStatusUpdate(String from) {
        if (mPresenter != null) {
            mPresenter.reloadBanner();
        }
    }

    @Subscriber(tag = "event_sbc_account_status_change")
    public void onSBCAccountStatusChange(SBCAccountStatusChangeEvent event) {
        if (mPresenter != null && event.isRestricted()) {
            mPresenter.checkDriverRestriction();
        }
    }

    @Subscriber(tag = "push_ride_hailing_status_update")
    public void onRideHailingStatusUpdate(String from) {
        if (mPresenter != null) {
            mPresenter.reloadBanner();
        }
    }

    public interface ActionListener {
        void onAction();
    }
}
