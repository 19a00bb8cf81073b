package com.garterio.driver.module_home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import com.components.dialog.CommonDialogFragment;
import com.components.dialog.DialogData;
import com.garterio.app_common.activity.graceperiod.GracePeriodDetailFragment;
import com.garterio.driver.module_home.layout.DriverQuotationLayout;
import com.garterio.driver.module_home.layout.FilterAndNoOrderLayout;
import com.garterio.driver.module_home.mvp.presenter.HomePresenter;
import com.garterio.driver.module_home.mvvm.viewmodel.HomeViewModel;
import com.garterio.global.driver.common.entity.OrderInfo;
import com.garterio.global.driver.domain.home.BannerClickResult;
import com.garterio.lib_common.base.BaseFragement;
import com.garterio.lib_common.utils.DataHelper;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import kotlin.Unit;
import app.driver.ActivityResultLauncher;
import app.driver.DialogActionParser;
import app.driver.FragmentOptions;
import app.driver.BooleanCallback;
import app.driver.Visibility;
import app.driver.DistrictFilterState;
import app.driver.HomeContract;
import app.driver.OrderHallItemClickListener;
import app.driver.OnPauseListener;
import app.driver.BannerInteractor;
import app.driver.PromotionDialogData;

@FragmentOptions(enabled = true)
public class HomeMainFragment extends BaseFragement<HomePresenter> implements HomeContract.View2,
        SwipeRefreshLayout.OnRefreshListener, BooleanCallback, OrderHallItemClickListener {
    
    static int dispatchCounterA;
    static int sCycleCounter;
    private final String keyLocation;
    private final String batteryDialogTag;
    private final String fragmentRequestKey;
    private final String graceTag;
    private final String documentGracePeriodDialogTag;

    private LinearLayoutManager layoutManager;
    private int lastVisiblePosition;

    private static final String DOCUMENT_GRACE_PERIOD_DIALOG_FRAGMENT = "DOCUMENT_GRACE_PERIOD_FRAGMENT";
    private static final String DOCUMENT_GRACE_PERIOD_DIALOG_TAG = "DOCUMENT_GRACE_PERIOD_DIALOG_TAG";
    private static final String DOCUMENT_GRACE_PERIOD_DIALOG_REQUEST_KEY = "DOCUMENT_GRACE_PERIOD_DIALOG_REQUEST_KEY";
    private static final String PROMOTION_DIALOG_TAG = "PROMOTION_DIALOG_TAG";
    private static final String PROMOTION_DIALOG_REQUEST_KEY = "PROMOTION_DIALOG_REQUEST_KEY";
    private static final String UNDER_REVIEW_DIALOG_REQUEST_KEY = "UNDER_REVIEW_DIALOG_REQUEST_KEY";
    private static final String COMPLETE_ACCOUNT_SETUP_DIALOG_FRAGMENT_TAG = "COMPLETE_ACCOUNT_SETUP_DIALOG_FRAGMENT_TAG";
    private static final String COMPLETE_ACCOUNT_SETUP_DIALOG_FRAGMENT_REQUEST_KEY = "COMPLETE_ACCOUNT_SETUP_DIALOG_FRAGMENT_REQUEST_KEY";
    private static final String JOIN_MEMBERSHIP_DIALOG_FRAGMENT_TAG = "JOIN_MEMBERSHIP_DIALOG_FRAGMENT_TAG";
    private static final String JOIN_MEMBERSHIP_DIALOG_FRAGMENT_REQUEST_KEY = "JOIN_MEMBERSHIP_DIALOG_FRAGMENT_REQUEST_KEY";
    private static final String UNDER_REVIEW_DIALOG_TAG = "UNDER_REVIEW_DIALOG_TAG";
    
    public interface ActionListener {
        void onAction();
    }
    
    HomeViewModel viewModel;
    
    ActivityResultLauncher<Intent> activityLauncher;
    
    @BindView(R.id.rv_order_list)
    RecyclerView rvOrderList;
    @BindView(R.id.filterAndNoOrderLayout)
    FilterAndNoOrderLayout filterAndNoOrderLayout;
    @BindView(R.id.quotation_layout)
    DriverQuotationLayout driverQuote;
    @BindView(R.id.mLlOrderFilter)
    ConstraintLayout mLlOrderFilter;
    @BindView(R.id.fab_new_order)
    ExtendedFloatingActionButton mFabNewOrder;
    private ActivityResultLauncher<Intent> intentLauncher;
    private long lastAccountSyncTime;
    private OnPauseListener hostListener;
    private boolean dynamicPushTapped = false;
    private boolean dataLoaded = false;
    boolean isLoading;
    boolean pendingRefresh;
    private long lastCheckTime = 0;

    /**
     * params[0] must be this fragment and params[1] a Visibility. Visible shows the FAB, Hidden
     * hides it, and any other Visibility leaves it unchanged.
     */
    private static Object handleFabState(final Object[] params) {
        final HomeMainFragment self = (HomeMainFragment) params[0];
        final Visibility loading = (Visibility) params[1];
        if (!(loading instanceof Visibility.Visible)) {
            if (loading == Visibility.Hidden.INSTANCE) {
                self.mFabNewOrder.hide();
            }
        } else {
            self.mFabNewOrder.show();
        }
        return Unit.INSTANCE;
    }

    /**
     * A state that matches none of the three branches changes nothing, so both layouts keep their
     * previous visibility.
     */
    private Unit updateListLayoutVisibility(final HomeViewModel.ListLayoutState orderCardState) {
        if (orderCardState instanceof HomeViewModel.ListLayoutState.ShowOrders) {
            filterAndNoOrderLayout.setVisibility(View.GONE);
            driverQuote.setVisibility(View.GONE);
        } else if (orderCardState instanceof HomeViewModel.ListLayoutState.ShowQuotation) {
            driverQuote.setVisibility(View.VISIBLE);
            filterAndNoOrderLayout.setVisibility(View.GONE);
        } else if (orderCardState instanceof HomeViewModel.ListLayoutState.ShowNoOrder) {
            filterAndNoOrderLayout.setVisibility(View.VISIBLE);
            driverQuote.setVisibility(View.GONE);
        }

        return Unit.INSTANCE;
    }

    /**
     * If any child slot in the layout manager is null, -1 is stored instead of a position, so
     * callers must treat -1 as "no reliable position".
     */
    private void updateLastVisiblePosition() {
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            if (layoutManager.getChildAt(i) == null) {
                lastVisiblePosition = -1;
                return;
            }
        }

        lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
    }

    /**
     * isLoading is set only when the list is bound. With a null rvOrderList the flag keeps its old
     * value.
     */
    private void scrollListToTop(boolean load) {
        if (rvOrderList != null) {
            isLoading = load;
            rvOrderList.smoothScrollToPosition(0);
        }
    }

    private void onOrderItemClicked(OrderInfo order, int position) {
        if (mPresenter != null) {
            // Position is sent 1-based, so adapter index 0 is tracked as position 1.
            mPresenter.trackOrderClick(order, position + 1, "order_list");
        }

        viewModel.onOrderClicked(order);
    }

    @Override
    public void onOrderActionSelected(OrderInfo order, String eventName) {
        dismissTopUpDialog();
        viewModel.onOrderAction(order, eventName);
    }

    @Override
    public void onNavigationEvent(BannerInteractor.BannerState.GracePeriodBanner.ActionType banner) {
        // Hands the banner action to the view model's dispatcher
        HomeViewModel model = viewModel;
        // The two integer constants are passed unchanged to HomeViewModel.dispatch, together with
        // the model's identity hash; keep them paired exactly as written.
        HomeViewModel.dispatch(new Object[]{model, banner}, -1299522184, 1299522210, System.identityHashCode(model));
    }

    @Override
    public void showUnderReviewDialog(int remainingDays) {

        CommonDialogFragment.Companion factory = CommonDialogFragment.Companion;
        String title = getString(R.string.home_document_grace_period_dialog_under_review_title);
        String content = String.format(
                getString(R.string.home_document_grace_period_dialog_content_with_detail), String.valueOf(remainingDays));
        String positiveText = getString(R.string.home_document_grace_period_dialog_under_review_positive_button);

        // There is no negative button and the icon is -1. The remaining days are inserted as text
        // into the content string.
        CommonDialogFragment dialogFragment = factory.newInstance(
                new DialogData(title, content, positiveText, null, true, -1),
                UNDER_REVIEW_DIALOG_REQUEST_KEY
        );

        dialogFragment.showNow(getParentFragmentManager(), UNDER_REVIEW_DIALOG_TAG);
    }

    @Override
    public void showAccountRestrictedDialog() {
        viewModel.onAccountRestrictedShown();
        showCancelDepositDialog(
                getContext().getResources().getString(R.string.order_hall_take_order_account_restricted_title),
                getContext().getResources().getString(R.string.order_hall_take_order_account_restricted_content),
                getContext().getResources().getString(R.string.order_hall_take_order_account_restricted_cancel_withdrawal_cta),
                getContext().getResources().getString(R.string.order_hall_take_order_restricted_negative_button)
        );
    }

    public void showAccountSetupDialog() {
        showCompleteAccountSetupDialog(
                getContext().getResources().getString(R.string.order_hall_take_order_account_setup_title),
                getContext().getResources().getString(R.string.order_hall_take_order_account_setup_content),
                getContext().getResources().getString(R.string.order_hall_take_order_account_setup_positive_button),
                getContext().getResources().getString(R.string.order_hall_take_order_restricted_negative_button)
        );
    }

    @Override
    public void showJoinMembershipDialog() {
        // Any copy already shown under this tag is dismissed first, so showNow never stacks a
        // second membership dialog on the same tag.
        CommonDialogFragment existingDialog = (CommonDialogFragment) getParentFragmentManager()
                .findFragmentByTag(JOIN_MEMBERSHIP_DIALOG_FRAGMENT_TAG);
        if (existingDialog != null) {
            existingDialog.dismiss();
        }

        CommonDialogFragment.Companion factory = CommonDialogFragment.Companion;
        String title = getString(R.string.member_only_order_dialog_title);
        String content = getString(R.string.member_only_order_dialog_body);
        String positiveText = getString(R.string.member_only_order_dialog_primary_button);
        String negativeText = getString(R.string.member_only_order_dialog_maybe_later_button);
        int icon = R.drawable.ic_super_hero;

        CommonDialogFragment newDialog = factory.newInstance(
                new DialogData(title, content, positiveText, negativeText, true, icon),
                JOIN_MEMBERSHIP_DIALOG_FRAGMENT_REQUEST_KEY
        );
        newDialog.showNow(getParentFragmentManager(), JOIN_MEMBERSHIP_DIALOG_FRAGMENT_TAG);
    }

    /**
     * Like the other dialogs here, any existing dialog under this tag is dismissed before a new
     * one is shown synchronously with showNow.
     */
    private void showCompleteAccountSetupDialog(String title, String content, String positiveButtonText, String negativeButtonText) {
        CommonDialogFragment existingDialog = (CommonDialogFragment) getParentFragmentManager()
                .findFragmentByTag(COMPLETE_ACCOUNT_SETUP_DIALOG_FRAGMENT_TAG);
        if (existingDialog != null) {
            existingDialog.dismiss();
        }

        DialogData data = new DialogData(title, content, positiveButtonText, negativeButtonText, true, -1);
        CommonDialogFragment newDialog = CommonDialogFragment.Companion.newInstance(
                data, COMPLETE_ACCOUNT_SETUP_DIALOG_FRAGMENT_REQUEST_KEY
        );
        newDialog.showNow(getParentFragmentManager(), COMPLETE_ACCOUNT_SETUP_DIALOG_FRAGMENT_TAG);
    }

    @Override
    public void onMessageReceived(String message) {
        viewModel.handleMessage(message);
    }

    /**
     * params[0] must be this fragment. The result returns on
     * DOCUMENT_GRACE_PERIOD_DIALOG_REQUEST_KEY, which registerGracePeriodResultListener handles.
     */
    private static Object showDocumentGracePeriodSubmitDialog(final Object[] params) {

        final HomeMainFragment thiz = (HomeMainFragment) params[0];
        {
            CommonDialogFragment.Companion factory =
                    CommonDialogFragment.Companion;
            String title = thiz.getString(
                    R.string.home_document_grace_period_dialog_submit_title);
            String content = thiz.getString(
                    R.string.home_document_grace_period_dialog_content);
            String positiveText = thiz.getString(R.string.app_common_commit);
            CommonDialogFragment dialogFragment = factory.newInstance(
                    new DialogData(
                            title,
                            content,
                            positiveText,
                            null,
                            true,
                            -1),
                    DOCUMENT_GRACE_PERIOD_DIALOG_REQUEST_KEY);
            dialogFragment.showNow(
                    thiz.getParentFragmentManager(),
                    DOCUMENT_GRACE_PERIOD_DIALOG_TAG);
        }

        return null;
    }

    private void registerGracePeriodResultListener() {
        // Registered with the fragment itself as lifecycle owner, so the listener stays active
        // while the fragment lives, not just its view.
        getParentFragmentManager().setFragmentResultListener(DOCUMENT_GRACE_PERIOD_DIALOG_REQUEST_KEY, this, (requestKey, fragmentId) -> {
            onGracePeriodDialogResult(requestKey, fragmentId);
        });
    }

    private void onGracePeriodDialogResult(String requestKey, Bundle result) {
        CommonDialogFragment.Action dialogAction = DialogActionParser.parseAction(result);

        // Only the primary button submits the grace period; any other action is ignored.
        if (dialogAction == CommonDialogFragment.Action.PRIMARY) {
            viewModel.submitGracePeriod();
        }
    }

    /**
     * The result listener is registered before showing, so a result from an already-open detail
     * fragment is also delivered.
     */
    private void showGracePeriodDetail(BannerClickResult.GracePeriod period) {
        registerGracePeriodFragmentListener();
        GracePeriodDetailFragment gracePeriodDetailFragment = (GracePeriodDetailFragment) getParentFragmentManager()
                .findFragmentByTag(DOCUMENT_GRACE_PERIOD_DIALOG_FRAGMENT);
        GracePeriodDetailFragment gracePeriodDetailFragment1 = null;

        // An existing fragment is reused as it is, so the period passed in is applied only when a
        // new fragment is built.
        if (gracePeriodDetailFragment != null) {
            gracePeriodDetailFragment1 = gracePeriodDetailFragment;
        } else {
            gracePeriodDetailFragment1 = new GracePeriodDetailFragment.Builder()
                    .setPeriod(period)
                    .build();
        }

        // isAdded guards against showing the same fragment twice under the tag.
        if (!gracePeriodDetailFragment1.isAdded()) {
            gracePeriodDetailFragment1.show(getParentFragmentManager(), DOCUMENT_GRACE_PERIOD_DIALOG_FRAGMENT);
        }
    }

    private void showPromotionDialog(PromotionDialogData dialogData) {
        CommonDialogFragment existingDialog = (CommonDialogFragment) getParentFragmentManager()
                .findFragmentByTag(PROMOTION_DIALOG_TAG);
        if (existingDialog != null) {
            existingDialog.dismiss();
        }

        // The button text always comes from a fixed string resource; only the title and content
        // come from dialogData.
        CommonDialogFragment.Companion.newInstance(
                new DialogData(
                        dialogData.getTitle(),
                        dialogData.getContent(),
                        getString(R.string.tier_pricing_order_saver_dialog_button),
                        null,
                        true,
                        R.drawable.feature_stack_orders
                ),
                PROMOTION_DIALOG_REQUEST_KEY
        ).showNow(getParentFragmentManager(), PROMOTION_DIALOG_TAG);
    }

    private void registerGracePeriodFragmentListener() {
        // Bound to the view lifecycle owner, unlike the grace-period dialog listener, so it stops
        // when the view is destroyed.
        getParentFragmentManager().setFragmentResultListener(DOCUMENT_GRACE_PERIOD_DIALOG_FRAGMENT, getViewLifecycleOwner(), (requestKey, fragmentId) -> {
            onGracePeriodFragmentResult(requestKey, fragmentId);
        });
    }

    /**
     * The result bundle is not read; any result triggers a refresh when a presenter exists.
     */
    private void onGracePeriodFragmentResult(String requestKey, Bundle result) {
        if (mPresenter != null) {
            mPresenter.refreshBannerOrOrders();
        }
    }

    /**
     * Runs only until a load with isInitialLoad has happened once. After that, dataLoaded and
     * dynamicPushTapped are both true and every later call returns at once.
     */
    public void onDataLoaded(boolean isSuccess, boolean isInitialLoad) {
        if (dataLoaded && dynamicPushTapped) {
            return;
        }

        // onFirstDataLoaded runs exactly once, on the first call, before dataLoaded is set,
        // whether or not that load succeeded.
        if (!dataLoaded) {
            onFirstDataLoaded();
        }

        dataLoaded = true;

        // Only the initial load sets dynamicPushTapped. A non-initial load leaves it false, so
        // later calls still reach this branch.
        if (isInitialLoad) {
            dynamicPushTapped = true;
            // A tap on a dynamic push forces the refresh once
            boolean shouldRefresh = true;
            // When the HAS_TAP_DYNAMIC_PUSH flag is set, setDuty gets true even if loading failed,
            // and the flag is cleared so this happens only once. Without the flag, setDuty follows
            // isSuccess.
            if (!DataHelper.getBooleanSF(getContext(), "HAS_TAP_DYNAMIC_PUSH")) {
                shouldRefresh = isSuccess;
            } else {
                DataHelper.setBooleanSF(getContext(), "HAS_TAP_DYNAMIC_PUSH", false);
            }

            if (mPresenter != null) {
                mPresenter.setDuty(shouldRefresh);
            }

            viewModel.onListLoaded(isSuccess);
        }
    }

    private void handleStateWhenResumed(DistrictFilterState districtFilterState) {
        // The tooltip is shown only if the view is resumed at call time; otherwise the state is
        // dropped. post defers it until mLlOrderFilter has been laid out.
        if (getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            mLlOrderFilter.post(() -> showPriorityTooltip(districtFilterState));
        }
    }

}
