package com.garterio.driver.module_home.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;

import com.components.dialog.CommonDialogFragment;
import com.components.dialog.DialogData;
import com.components.slidebutton.CommonSlideButton;
import com.components.snackBar.CommonSnackBarType;
import com.garterio.common_android.view.CommonButton;
import com.garterio.driver.module_home.R;
import com.garterio.driver.module_home.customview.CustomStaticInfoView;
import com.garterio.driver.module_home.data.HomeOrderDetailResult;
import com.garterio.driver.module_home.mvvm.viewmodel.HomeOrderDetailViewModel;
import com.garterio.global.driver.common.enums.SnackBarType;
import com.garterio.lib_common.base.BaseMvvmActivity;
import com.garterio.lib_common.utils.GlobalUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.reactivex.disposables.CompositeDisposable;
import java.util.Timer;
import java.util.TimerTask;
import common.ActivityConfig;
import app.driver.DialogActionParser;
import app.driver.SnackBarManager;
import app.driver.SnackBarData;
import common.Router;
import app.driver.ResourceUtilsKt;
import app.driver.CountdownTimerBuilder;
import app.driver.OrderRecommendationBottomSheetBinding;
import app.driver.HomeOrderTouchListener;

@ActivityConfig(enabled = false)
public class HomeOrderDetailActivity extends BaseMvvmActivity implements CommonSlideButton.OnActiveListener, CommonSlideButton.OnTouchDownListener {
    private static int branchState;
    private static int branchCounter;
    private static long decodeSeed;
    private final String driverIdKey;
    private final String stepKey;
    private final String taskTypeKey;
    private final String eventName;
    private final String stepLabel;
    private final String extraLabel;
    private TimerTask refreshTimerTask;
    private final StringBuilder messageBuilder = new StringBuilder();
    private CountdownTimerBuilder pollingHelper;
    private boolean hasShownDialog = false;
    boolean canNavigate;
    private BottomSheetDialog bottomSheetDialog;
    private Timer refreshTimer;
    @BindView(R.id.view_order_detail_slider)
    CommonSlideButton slideBtn;
    @BindView(R.id.btn_pk_quit)
    CommonButton btnPkQuit;
    @BindView(R.id.vs_order_detail)
    CustomStaticInfoView staticInfoView;
    @BindView(R.id.nsv_detail_view_group)
    NestedScrollView nsvDetailViewGroup;
    @BindView(R.id.clay_recommended_label)
    ConstraintLayout recommendedLabel;
    @BindView(R.id.tb_mask_layout)
    Toolbar maskToolbar;
    @BindView(R.id.tb_tool_bar)
    Toolbar toolbar;

    protected CompositeDisposable disposables;
    HomeOrderDetailViewModel viewModel;

    private Handler handler;
    private boolean bottomReached;

    /**
     * Shows a blocking dialog built from the state's title, content and positive button text,
     * resolved against this activity; no negative button is passed. Both the request key and the
     * fragment tag are the same string, so any result listener must use that key.
     */
    private void showTaxStatusBlockingDialog(HomeOrderDetailViewModel.TaxStatusBlocking state) {
        CommonDialogFragment.Companion.newInstance(new DialogData(ResourceUtilsKt.resolveText(state.getTitle(), this), ResourceUtilsKt.resolveText(state.getContent(), this), ResourceUtilsKt.resolveText(state.getPositiveButton(), this), null, true, -1),
                "TAX_STATUS_ORDER_BLOCKING").show(getSupportFragmentManager(), "TAX_STATUS_ORDER_BLOCKING");
    }

    /**
     * Dismisses any dialog already shown under the same tag before showing a new one, so at most
     * one copy is on screen. showNow commits at once, so a later findFragmentByTag in the same
     * frame will find the new dialog.
     */
    private void showCancelDepositWithdrawalDialog() {
        CommonDialogFragment existingDialog = (CommonDialogFragment)
                getSupportFragmentManager().findFragmentByTag("CANCEL_DEPOSIT_WITHDRAWAL_DIALOG_FRAGMENT_TAG");
        if (existingDialog != null) {
            existingDialog.dismiss();
        }
        // The request key here must match the key in registerCancelDepositResultListener, or the
        // primary action never reaches onCancelDepositResult.
        CommonDialogFragment.Companion.newInstance(new DialogData(
                        GlobalUtils.getContext().getResources().getString(R.string.order_hall_take_order_account_restricted_title),
                        GlobalUtils.getContext().getResources().getString(R.string.order_hall_take_order_account_restricted_content),
                        GlobalUtils.getContext().getResources().getString(R.string.order_hall_take_order_account_restricted_cancel_withdrawal_cta),
                        GlobalUtils.getContext().getResources().getString(R.string.order_hall_take_order_restricted_negative_button), true, -1),
                "CANCEL_DEPOSIT_WITHDRAWAL_DIALOG_FRAGMENT_REQUEST_KEY")
                .showNow(getSupportFragmentManager(), "CANCEL_DEPOSIT_WITHDRAWAL_DIALOG_FRAGMENT_TAG");
    }

    /**
     * Takes its arguments as an Object array with the activity at index 0; a wrong type there
     * fails with ClassCastException. Like the deposit dialog, it replaces any dialog already shown
     * under the same tag.
     */
    private static Object showCompleteAccountSetupDialog(Object[] args) {
        HomeOrderDetailActivity activity = (HomeOrderDetailActivity) args[0];
        CommonDialogFragment existingDialog = (CommonDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("COMPLETE_ACCOUNT_SETUP_DIALOG_FRAGMENT_TAG");
        if (existingDialog != null) {
            existingDialog.dismiss();
        }
        // The request key must match registerAccountSetupResultListener, which routes the primary
        // action to onboarding.
        CommonDialogFragment.Companion.newInstance(new DialogData(
                        GlobalUtils.getContext().getResources().getString(R.string.order_hall_take_order_account_setup_title),
                        GlobalUtils.getContext().getResources().getString(R.string.order_hall_take_order_account_setup_content),
                        GlobalUtils.getContext().getResources().getString(R.string.order_hall_take_order_account_setup_positive_button),
                        GlobalUtils.getContext().getResources().getString(R.string.order_hall_take_order_restricted_negative_button), true, -1),
                "COMPLETE_ACCOUNT_SETUP_DIALOG_FRAGMENT_REQUEST_KEY")
                .showNow(activity.getSupportFragmentManager(), "COMPLETE_ACCOUNT_SETUP_DIALOG_FRAGMENT_TAG");
        return null;
    }

    /**
     * The listener is bound to this activity's lifecycle, so it is removed when the activity is
     * destroyed and fires only while the activity is at least started.
     */
    private void registerAccountSetupResultListener() {
        getSupportFragmentManager().setFragmentResultListener(
                "COMPLETE_ACCOUNT_SETUP_DIALOG_FRAGMENT_REQUEST_KEY",
                this,
                this::onAccountSetupResult
        );
    }

    private void onAccountSetupResult(String requestKey, Bundle data) {
        CommonDialogFragment.Action action = DialogActionParser.parseAction(data);
        // Only the primary action opens onboarding; any other action closes the dialog and nothing
        // else happens.
        if (action == CommonDialogFragment.Action.PRIMARY) {
            navigateToOnboarding();
        }
    }

    private void navigateToOnboarding() {
        Router.getInstance()
                .build("/onboarding/OnboardingActivity")
                .withString("INITIALIZING_SCREEN", "/home/OrderDetailActivity")
                .navigation(this);
    }

    private void registerCancelDepositResultListener() {
        getSupportFragmentManager().setFragmentResultListener(
                "CANCEL_DEPOSIT_WITHDRAWAL_DIALOG_FRAGMENT_REQUEST_KEY",
                this,
                this::onCancelDepositResult
        );
    }

    private void onCancelDepositResult(String requestKey, Bundle data) {
        CommonDialogFragment.Action action = DialogActionParser.parseAction(data);
        // Only the primary action cancels the withdrawal; other actions do nothing here.
        if (action == CommonDialogFragment.Action.PRIMARY) {
            viewModel.cancelDepositWithdrawal();
        }
    }

    /**
     * An empty message shows nothing. A null message throws here, because isEmpty is called before
     * any null check.
     */
    private void showSnackBar2(String errorMessage, SnackBarType snackBarType) {
        if (errorMessage.isEmpty()) {
            return;
        }
        // The cases switch on enum ordinal, so reordering SnackBarType changes which style is
        // shown: ordinal 0 gives a warning and ordinal 1 gives an error. Any other ordinal shows
        // nothing.
        switch (snackBarType.ordinal()) {
            case 0:
                new SnackBarManager(
                        this,
                        new SnackBarData(
                                CommonSnackBarType.WARNING,
                                errorMessage,
                                R.drawable.alerts_warning_outline_thick,
                                null
                        )
                )
                        .show();
                break;
            case 1:
                new SnackBarManager(
                        this,
                        new SnackBarData(
                                CommonSnackBarType.ERROR,
                                errorMessage,
                                R.drawable.alerts_caution_outline_thick,
                                null
                        )
                )
                        .show();
                break;
        }
    }

    /**
     * Expects args as activity, message, snack bar type. A null or empty message falls back to the
     * generic error text, so the caller always gets a message to show.
     */
    private static Object returnCannotTakeOrderResult(Object[] args) {
        HomeOrderDetailActivity activity = (HomeOrderDetailActivity) args[0];
        String message = (String) args[1];
        SnackBarType snackBarType = (SnackBarType) args[2];
        if (message == null || message.isEmpty()) {
            message = activity.getString(R.string.app_common_generic_error_message);
        }
        Intent intent = new Intent();
        int seed = 53046 - TextUtils.lastIndexOf("", '0', 0, 0);
        char[] encodedKey = {'\u84c0', '\u4be0', '\u1aaf', '\ue962', '\ub802', '\u88d5', '\u5f87', '\u2e5b', '\ufd65', '\ucc30',
                '\u9cf1', '\u6390', '\u3249', '\u010b', '\ud1d4', '\ua0ee', '\u77b0', '\u466a', '\u1508', '\ue5c2',
                '\ub48a', '\u7b50', '\u4a61', '\u192f'};
        Object[] decoded = new Object[1];
        decodeString(seed, encodedKey, decoded);
        intent.putExtra(
                ((String) decoded[0]).intern(),
                new HomeOrderDetailResult.CannotTakeOrderFromDelayComm(message, snackBarType)
        );
        // Only sets the result; it does not finish the activity, so the caller sees the result
        // once the activity closes.
        activity.setResult(RESULT_OK, intent);
        return null;
    }


    private void showNetworkErrorSnackBar() {
        new SnackBarManager(
                this,
                new SnackBarData(
                        CommonSnackBarType.ERROR,
                        getString(R.string.app_common_network_error_dialog_description),
                        R.drawable.alerts_caution_outline_thick,
                        null
                )
        )
                .show();
    }

    private void showServerErrorSnackBar() {
        new SnackBarManager(
                this,
                new SnackBarData(
                        CommonSnackBarType.WARNING,
                        getString(R.string.app_common_server_error_dialog_description),
                        R.drawable.alerts_warning_outline_thick,
                        null
                )
        )
                .show();
    }

    /**
     * Any exception from this wiring, including a reflective lookup failure, is rethrown rather
     * than swallowed, so setup never half-fails silently.
     */
    private void initListeners() {
        try {
            slideBtn.setOnActiveListener(this);
            slideBtn.setOnTouchDownListener(this);
            toolbar.setOnTouchListener(new HomeOrderTouchListener(this));
            toolbar.setNavigationOnClickListener(this::handleToolbarNavigationClick);
            maskToolbar.setNavigationOnClickListener(this::handleMaskToolbarNavigationClick);
            btnPkQuit.setButtonOnClickListener(this::handleQuitButtonClick);
            recommendedLabel.setOnClickListener(this::handleRecommendedLabelClick);
            // The dialog result listeners are registered here, during setup, so results delivered
            // after a configuration change are not lost.
            listenNegativeBalanceDialogResult();
            listenOutstandingOrderDialogResult();
            // Further setup goes through the shared dispatcher; its last key is computed at runtime.
            dispatch(new Object[]{this}, 1759397577, -1759397566,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(R.string.record_order_expire_time).substring(5, 6)
                    .codePointAt(0) - 336370137);
            dispatch(new Object[]{this}, 817708201, -817708196, System.identityHashCode(this));
            // The scroll listener is attached last; it reports reaching the bottom to the view
            // model once per activity instance.
            nsvDetailViewGroup.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                onDetailScrollChanged(view, scrollX, scrollY, oldScrollX, oldScrollY);
            });
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Always returns false, so the touch is not consumed and normal toolbar handling goes on. Only
     * ACTION_DOWN is recorded. Each new press clears the shared builder and then writes x,y,size,
     * for example "12.0,40.5,0.1".
     */
    private static Object recordTouchTrace(Object[] args) {
        Boolean handled = false;
        HomeOrderDetailActivity activity = (HomeOrderDetailActivity) args[0];
        View view = (View) args[1];
        MotionEvent event = (MotionEvent) args[2];
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            StringBuilder messageBuilder = activity.messageBuilder;
            messageBuilder.delete(0, messageBuilder.length());
            messageBuilder
                    .append(event.getX())
                    .append(",")
                    .append(event.getY())
                    .append(",")
                    .append(event.getSize());
        }
        return handled;
    }

    /**
     * Both toolbar navigation handlers make the same dispatch call, so the normal toolbar and the
     * mask toolbar behave alike.
     */
    private void onToolbarNavigationClick(View view) {
        try {
            dispatch(new Object[]{this}, -2002317206, 2002317224,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 631983126);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private void onMaskToolbarNavigationClick(View view) {
        try {
            dispatch(new Object[]{this}, -2002317206, 2002317224,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 631983126);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private void onQuitButtonClick(View view) {
        // The dispatch runs before the view model calls, so quitting is tracked only after that
        // step returns without throwing.
        dispatch(new Object[]{this, btnPkQuit, Boolean.valueOf(false)}, -74656514, 74656528, System.identityHashCode(this));
        viewModel.quitPk();
        viewModel.trackPkQuit();
    }

    /**
     * The sheet is built lazily once and reused; the isShowing check stops a second tap from
     * calling show again on a dialog that is already visible.
     */
    private void showBottomSheet(View view) {
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetStyle_Transparent);
            OrderRecommendationBottomSheetBinding binding = OrderRecommendationBottomSheetBinding.inflate(LayoutInflater.from(this));
            bottomSheetDialog.setContentView(binding.getRoot());
        }

        if (!bottomSheetDialog.isShowing()) {
            bottomSheetDialog.show();
        }
    }

    private void onDetailScrollChanged(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Scroll events that arrive while the activity is below STARTED are ignored. Once
        // bottomReached is set, the check stops for good, so onDetailScrolledToBottom fires at
        // most once.
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED) || bottomReached) {
            return;
        }
        // (1) 如果detailViewGroup的底部坐标 <= scrollView的滚动高度+view的可见高度

        if (staticInfoView.getLastViewBottom() <= nsvDetailViewGroup.getHeight() + nsvDetailViewGroup.getScrollY()) {
            viewModel.onDetailScrolledToBottom();
            bottomReached = true;
        }
    }

}
