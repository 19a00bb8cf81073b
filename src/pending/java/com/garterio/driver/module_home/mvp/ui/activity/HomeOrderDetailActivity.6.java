package com.garterio.driver.module_home.mvp.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.components.dialog.CommonDialogFragment;
import com.components.dialog.DialogData;
import com.components.slidebutton.CommonSlideButton;
import com.alibaba.android.arouter.facade.Postcard;
import com.garterio.app_common.entity.LeftButtonType;
import com.garterio.app_common.tracking.SensorsDataAction;
import com.garterio.common_android.data.TopUpResult;
import com.garterio.driver.module_home.mvvm.viewmodel.HomeOrderDetailViewModel;
import com.garterio.global.driver.common.entity.OnboardingItem;
import com.garterio.lib_common.base.BaseMvvmActivity;

import io.reactivex.disposables.CompositeDisposable;
import java.util.Timer;
import java.util.TimerTask;
import app.driver.AnalyticsEventLogger2;
import app.driver.AppLogger;
import app.driver.DialogActionParser;
import app.driver.HomeOrderDetailActivityCallback;
import shared.Injected;
import shared.PageConfig;
import shared.Router;
import app.driver.WebNavigator;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

// Order detail screen: shows the order-related dialogs, listens for their results
// and builds the outstanding-order message.
@PageConfig(enabled = false)
public class HomeOrderDetailActivity extends BaseMvvmActivity implements CommonSlideButton.OnActiveListener, CommonSlideButton.OnTouchDownListener {
    private static int dispatchSlot;
    private static int dispatchCursor;
    private static long decodeKey;
    private TimerTask refreshTimerTask;
    private Timer refreshTimer;
    HomeOrderDetailViewModel viewModel;
    protected CompositeDisposable compositeDisposable;
    @Injected
    public AppLogger appLogger;
    private final String newDialogRequestKey;

    private final String newDialogTag;

    private final String dialogRequestKey;

    private final String dialogTag;

    private final String orderIdTag;

    private final String driverIdKey;

    private final String eventName;

    private final String outstandingOrderNewDialogTag;

    private boolean hasNavigatedToPickup = false;
    boolean isReady;


    /**
     * Fades the view to fully opaque when the flag is true and to fully transparent when it is
     * false, over 300 ms.
     */
    private static Object animateViewAlpha(Object[] objArr) {
        HomeOrderDetailActivity homeOrderDetailActivity = (HomeOrderDetailActivity) objArr[0];
        View view = (View) objArr[1];
        Boolean bool = (Boolean) objArr[2];
        int i = 2 % 2;
        int i2 = dispatchCursor + 81;
        dispatchSlot = i2 % 128;
        int i3 = i2 % 2;
        ViewPropertyAnimator animate = view.animate();
        float f;
        if (bool) {
            int i4 = dispatchSlot + 113;
            int i5 = dispatchCursor = i4 % 128;
            int i6 = i4 % 2;
            int i7 = i5 + 51;
            dispatchSlot = i7 % 128;
            int i8 = i7 % 2;
            f = 1.0f;
        } else {
            f = 0.0f;
        }
        // Visibility changes on the listener rather than up front, so a fading-in view becomes
        // visible as the animation starts and a fading-out view is removed from layout only after
        // it reaches zero alpha.
        animate.alpha(f).setDuration(300L).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Make the view visible before it fades in
                if (bool) {
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hide the view once it has faded out
                if (!bool) {
                    view.setVisibility(View.GONE);
                }
            }
        });
        return null;
    }

    /**
     * Receives the settle-balance result posted on the event bus under this tag. The tag string
     * must match the poster's exactly, or nothing is delivered.
     */
    @Subscriber(tag = "event_pickup_settle_balance_result")
    private void onSettleBalanceResult(TopUpResult topUpResult) {
        int i = 2 % 2;
        int i2 = dispatchCursor + 29;
        dispatchSlot = i2 % 128;
        int i3 = i2 % 2;
        // The view model decides what to do with the top-up outcome. This screen only forwards it.
        this.viewModel.onSettleBalanceResult(topUpResult);
        int i4 = dispatchSlot + 125;
        dispatchCursor = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 22 / 0;
        }
    }


    /**
     * Opens the order routing screen after a successful pickup, then closes this screen. The
     * message passed in is shown there as the pickup success text.
     */
    private void navigateToPickupSuccess(String str) {
        try {
            int i = 2 % 2;
            int cursor = HomeOrderDetailActivity.dispatchCursor;
            int i2 = cursor + 59;
            dispatchSlot = i2 % 128;
            int i3 = i2 % 2;
            // The flag makes repeated calls navigate only once per activity instance, so a second
            // trigger cannot open the routing screen twice or post the pickup event twice.
            if (!this.hasNavigatedToPickup) {
                cursor += 47;
                dispatchSlot = cursor % 128;
                int i4 = cursor % 2;
                // The flag is set before navigating, so a re-entrant call made during navigation
                // is already blocked.
                hasNavigatedToPickup = true;
                Postcard postcard = Router.getInstance().build("/record/RecordOrderDetailRoutingActivity");
                int keyH = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(com.garterio.driver.module_home.R.string.module_main_screenshot_success).substring(10, 11).length() + 19948;
                char[] rawChar = new char[]{'\u84fd', '\uc90d', '\u1f2c', '\u6d30', '\ub354', '\u016c', '\u5769', '\ua59c', '\ueb93', '\u39a3'};
                Object[] obj = new Object[1];
                decodeString(keyH, rawChar, obj);
                // The routing screen reads these extras by key. A renamed key there silently drops
                // the value here. The launch source is this class's simple name.
                postcard.withString(((String) obj[0]).intern(), getOrderInfo().getUuid()).withBoolean("order_pickup", true).withString("pick_up_success_message", str).withBoolean("order_detail_launch_from_dialog", true).withString("ORDER_ROUTING_ACTIVITY_LAUNCH_SOURCE", getClass().getSimpleName()).navigation();
                // Other listeners receive the order uuid under the "order_pickup_success" tag
                // before this screen finishes.
                EventBus.getDefault().post(getOrderInfo().getUuid(), "order_pickup_success");
                finish();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }


    /**
     * Binds the upgrade dialog's result to this activity's lifecycle. The request key must equal
     * the one passed in showUpgradeDialog.
     */
    private static Object listenUpgradeDialogResult(Object[] objArr) {
        HomeOrderDetailActivity homeOrderDetailActivity = (HomeOrderDetailActivity) objArr[0];
        int i = 2 % 2;
        homeOrderDetailActivity.getSupportFragmentManager().setFragmentResultListener("SHOW_2UPGRADE_DIALOG_REQUEST_KEY", homeOrderDetailActivity, (str, bundle) -> {
            int i3 = 2 % 2;
            int i4 = dispatchCursor + 73;
            dispatchSlot = i4 % 128;
            int i5 = i4 % 2;
            homeOrderDetailActivity.onUpgradeDialogResult(str, bundle);
            if (i5 != 0) {
                int i6 = 59 / 0;
            }
        });
        int i2 = dispatchCursor + 1;
        dispatchSlot = i2 % 128;
        int i3 = i2 % 2;
        return null;
    }



    /**
     * Only the primary button acts. It opens member service entry 3. Any other action leaves the
     * screen as it is.
     */
    private void onUpgradeDialogResult(String str, Bundle bundle) {
        int i = 2 % 2;
        int i2 = dispatchCursor + 35;
        dispatchSlot = i2 % 128;
        if (i2 % 2 != 0) {
            DialogActionParser.parseAction(bundle);
            CommonDialogFragment.Action action = CommonDialogFragment.Action.PRIMARY;
            Object obj = null;
            obj.hashCode();

            throw null;
        }
        if (DialogActionParser.parseAction(bundle) == CommonDialogFragment.Action.PRIMARY) {
            int i3 = dispatchSlot + 83;
            dispatchCursor = i3 % 128;
            int i4 = i3 % 2;
            WebNavigator.openMemberServiceById(this, 3);
        }
    }



    /**
     * Closes this screen whatever the dialog returned. The key and bundle are not read.
     */
    private static Object finishActivityFromDialog(Object[] objArr) {
        HomeOrderDetailActivity homeOrderDetailActivity = (HomeOrderDetailActivity) objArr[0];
        String str = (String) objArr[1];
        Bundle bundle = (Bundle) objArr[2];
        int i = 2 % 2;
        int i2 = dispatchSlot + 65;
        dispatchCursor = i2 % 128;
        int i3 = i2 % 2;
        homeOrderDetailActivity.finish();
        if (i3 == 0) {
            throw null;
        }
        int i4 = dispatchSlot + 81;
        dispatchCursor = i4 % 128;
        if (i4 % 2 == 0) {
            Object obj = null;
            obj.hashCode();

            throw null;
        }
        return null;
    }



    /**
     * Order conflict results go to a separate callback object that holds this activity. The
     * request key matches showOrderConflictDialog.
     */
    private static Object listenOrderConflictDialogResult(Object[] objArr) {
        HomeOrderDetailActivity homeOrderDetailActivity = (HomeOrderDetailActivity) objArr[0];
        int i = 2 % 2;
        homeOrderDetailActivity.getSupportFragmentManager().setFragmentResultListener("ORDER_CONFLICT_DIALOG_REQUEST_KEY", homeOrderDetailActivity, new HomeOrderDetailActivityCallback(homeOrderDetailActivity));
        int i2 = dispatchCursor + 61;
        dispatchSlot = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return null;
    }



    /**
     * A result from the outstanding-order dialog always closes this screen, regardless of which
     * button was used.
     */
    private void listenOutstandingOrderDialogResult() {
        int i = 2 % 2;
        HomeOrderDetailActivity homeOrderDetailActivity = this;
        getSupportFragmentManager().setFragmentResultListener("OUTSTANDING_ORDER_DIALOG_REQUEST_KEY", this, (str, bundle) -> {
            int i2 = 2 % 2;
            int i3 = dispatchCursor + 5;
            dispatchSlot = i3 % 128;
            int i4 = i3 % 2;
            homeOrderDetailActivity.onOutstandingOrderDialogResult(str, bundle);
            if (i4 != 0) {
                throw null;
            }
            int i5 = dispatchCursor + 9;
            dispatchSlot = i5 % 128;
            if (i5 % 2 != 0) {
                throw null;
            }
        });
        int i5 = dispatchCursor + 17;
        dispatchSlot = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 86 / 0;
        }
    }


    /**
     * The key and bundle are ignored. Any result finishes the activity.
     */
    private void onOutstandingOrderDialogResult(String str, Bundle bundle) {
        int i = 2 % 2;
        int i2 = dispatchCursor + 109;
        dispatchSlot = i2 % 128;
        int i3 = i2 % 2;
        finish();
        int i4 = dispatchCursor + 99;
        dispatchSlot = i4 % 128;
        if (i4 % 2 != 0) {
            Object obj = null;
            obj.hashCode();

            throw null;
        }
    }


    /**
     * Registers for the newer outstanding-order dialog. The key must match the one used in
     * showOutstandingOrderNewDialog.
     */
    private static Object listenOutstandingOrderNewDialogResult(Object[] objArr) {
        HomeOrderDetailActivity homeOrderDetailActivity = (HomeOrderDetailActivity) objArr[0];
        int i = 2 % 2;
        homeOrderDetailActivity.getSupportFragmentManager().setFragmentResultListener("OUTSTANDING_ORDER_NEW_DIALOG_REQUEST_KEY", homeOrderDetailActivity, (str, bundle) -> {
            int i2 = 2 % 2;
            int i3 = dispatchSlot + 117;
            dispatchCursor = i3 % 128;
            int i4 = i3 % 2;
            homeOrderDetailActivity.onOutstandingOrderNewDialogResult(str, bundle);
            int i5 = dispatchCursor + 109;
            dispatchSlot = i5 % 128;
            int i6 = i5 % 2;
        });
        int i3 = dispatchCursor + 77;
        dispatchSlot = i3 % 128;
        if (i3 % 2 != 0) {
            Object obj = null;
            obj.hashCode();

            throw null;
        }
        return null;
    }

    /**
     * The view model is told the dialog closed before the activity finishes, so it can act while
     * the screen still exists.
     */
    private void onOutstandingOrderNewDialogResult(String s, Bundle bundle){
        int i = 2 % 2;
        int i3 = dispatchCursor + 89;
        dispatchSlot = i3 % 128;
        int i4 = i3 % 2;
        viewModel.onOutstandingOrderNewDialogClosed();
        finish();
        int i2 = dispatchCursor + 87;
        dispatchSlot = i2 % 128;
        int i5 = i2 % 2;
    }

    /**
     * Shows the order-limit dialog. Its result is handled by the listener registered just before
     * it is shown.
     */
    private void showUpgradeDialog() {
        try {
            int i = 2 % 2;
            dispatch(new Object[]{this}, 303865558, -303865550, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(com.garterio.driver.module_home.R.string.facial_recognition_subtitle_education).substring(2, 3).length() - 1178134651);
            CommonDialogFragment.Factory factory = CommonDialogFragment.Companion;
            String string = getString(com.garterio.driver.module_home.R.string.home_order_max);
            String string2 = getString(com.garterio.driver.module_home.R.string.home_order_max);
            int app_common_wait = com.garterio.driver.module_home.R.string.app_common_wait;
            // The same string serves as both message and primary button text. The secondary button
            // reads "wait". showNow attaches the fragment synchronously, so it is present when
            // this call returns.
            factory.newInstance(new DialogData(null, string, string2, getString(app_common_wait), true, -1), "SHOW_2UPGRADE_DIALOG_REQUEST_KEY").showNow(getSupportFragmentManager(), "SHOW_2UPGRADE_DIALOG_REQUEST_KEY_TAG");
            int i5 = dispatchSlot + 123;
            dispatchCursor = i5 % 128;
            int i6 = i5 % 2;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * The result listener is registered before the dialog is shown, so no button press can arrive
     * without a handler.
     */
    private void showPayDepositDialog() {
        int i = 2 % 2;
        getSupportFragmentManager().setFragmentResultListener("SHOW_PAY_DEPOSIT_DIALOG_REQUEST_KEY", this, new AnalyticsEventLogger2());
        CommonDialogFragment.Factory factory = CommonDialogFragment.Companion;
        String string = getString(com.garterio.driver.module_home.R.string.home_text_pay_deposit_dialog);
        String string2 = getString(com.garterio.driver.module_home.R.string.home_confirm_pay_deposit);
        int app_common_cancel = com.garterio.driver.module_home.R.string.app_common_cancel;
        factory.newInstance(new DialogData(null, string, string2, getString(app_common_cancel), true, -1), "SHOW_PAY_DEPOSIT_DIALOG_REQUEST_KEY").showNow(getSupportFragmentManager(), "SHOW_PAY_DEPOSIT_DIALOG_TAG");
        int i2 = dispatchSlot + 77;
        dispatchCursor = i2 % 128;
        int i5 = i2 % 2;

    }

    /**
     * Only the primary button opens the onboarding deposit screen. Other actions do nothing.
     */
    private static Object navigateToOnboardingDeposit(Object[] objArr) {
        String str = (String) objArr[0];
        Bundle bundle = (Bundle) objArr[1];
        int i = 2 % 2;
        int i2 = dispatchCursor + 63;
        dispatchSlot = i2 % 128;
        if (i2 % 2 != 0) {
            DialogActionParser.parseAction(bundle);
            CommonDialogFragment.Action action = CommonDialogFragment.Action.PRIMARY;
            throw null;
        }
        if (DialogActionParser.parseAction(bundle) == CommonDialogFragment.Action.PRIMARY) {
            // Deposit screen setup: title shown, no secondary button, back-style left button,
            // pay-deposit step, success shown in the pickup flow, and take-order as the tracking
            // source.
            Router.getInstance().build("/onboarding/OnboardingDepositActivity").withBoolean("KEY_SHOW_TITLE", true).withBoolean("KEY_SHOW_SECONDARY_BUTTON", false).withSerializable("KEY_SHOW_BACK_BUTTON", LeftButtonType.BACK).withSerializable("KEY_ONBOARDING_ITEM", OnboardingItem.PAY_DEPOSIT).withString("SHOW_SUCCESS_IN", "PICKUP").withString("KEY_FROM_SOURCE", SensorsDataAction.OnboardingDepositFromSource.TAKE_ORDER.getFromSource()).navigation();
            int i4 = dispatchSlot + 7;
            dispatchCursor = i4 % 128;
            int i5 = i4 % 2;
        }
        return null;
    }

    /**
     * A null message is replaced by the generic error text, so the dialog never shows an empty
     * body.
     */
    private void showNegativeBalanceDialog(String str) {
        int i = 2 % 2;
        int i2 = dispatchCursor + 117;
        dispatchSlot = i2 % 128;
        int i3 = i2 % 2;
        if (str == null) {
            str = getString(com.garterio.driver.module_home.R.string.app_common_generic_error_message);
            int i4 = dispatchCursor + 95;
            dispatchSlot = i4 % 128;
            int i5 = i4 % 2;
        }
        CommonDialogFragment.Factory factory = CommonDialogFragment.Companion;
        String string = getString(com.garterio.driver.module_home.R.string.personal_text_wallet_settle_balance);
        String str2 = str;
        int orderhall_negative_balance_driver_dialog_button = com.garterio.driver.module_home.R.string.orderhall_negative_balance_driver_dialog_button;
        // This dialog has a title and a single settle-balance button, with no secondary button.
        factory.newInstance(new DialogData(string, str2, getString(orderhall_negative_balance_driver_dialog_button), null, true, -1), "NEGATIVE_BALANCE_FOR_TAKING_ORDER_REQUEST_KEY").showNow(getSupportFragmentManager(), "NEGATIVE_BALANCE_FOR_TAKING_ORDER_TAG");
    }

    /**
     * Handles the negative-balance dialog. The key matches showNegativeBalanceDialog, and the
     * result is passed on to the dialog-action handler.
     */
    private void listenNegativeBalanceDialogResult() {
        int i = 2 % 2;
        final HomeOrderDetailActivity homeOrderDetailActivity = this;
        getSupportFragmentManager().setFragmentResultListener("NEGATIVE_BALANCE_FOR_TAKING_ORDER_REQUEST_KEY", this, (str, bundle) -> {
            try {
                int i2 = 2 % 2;
                int i3 = dispatchSlot + 57;
                dispatchCursor = i3 % 128;
                if (i3 % 2 == 0) {
                    dispatch(new Object[]{homeOrderDetailActivity, str, bundle}, -645297582, 645297589, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(com.garterio.driver.module_home.R.string.webkit_activity_not_found).substring(11, 12).codePointAt(0) + 2079914448);
                    Object obj = null;
                    obj.hashCode();

                    throw null;
                }
                dispatch(new Object[]{homeOrderDetailActivity, str, bundle}, -645297582, 645297589, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(com.garterio.driver.module_home.R.string.webkit_activity_not_found).substring(11, 12).codePointAt(0) + 2079914448);
            } catch (Throwable thrown) {
                throw rethrow$(thrown);
            }
        });
        int i4 = dispatchSlot + 71;
        dispatchCursor = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Primary hands control to the view model. Secondary and cancel both close the screen. Any
     * other action is ignored and the screen stays open.
     */
    private static Object handleDialogAction(Object[] objArr) {
        HomeOrderDetailActivity homeOrderDetailActivity = (HomeOrderDetailActivity) objArr[0];
        String str = (String) objArr[1];
        Bundle bundle = (Bundle) objArr[2];
        int i = 2 % 2;
        if (DialogActionParser.parseAction(bundle) == CommonDialogFragment.Action.PRIMARY) {
            homeOrderDetailActivity.viewModel.onPrimaryAction();
            int i4 = dispatchCursor + 81;
            dispatchSlot = i4 % 128;
            int i5 = i4 % 2;
        } else {
            if (DialogActionParser.parseAction(bundle) != CommonDialogFragment.Action.SECONDARY) {
                int i6 = dispatchCursor + 111;
                dispatchSlot = i6 % 128;
                int i7 = i6 % 2;
                if (DialogActionParser.parseAction(bundle) != CommonDialogFragment.Action.CANCEL) {
                    return null;
                }
            }
            homeOrderDetailActivity.finish();
        }
        return null;
    }


    /**
     * Shows the message as-is with a single acknowledge button. Its listener closes the screen on
     * any result.
     */
    private void showOutstandingOrderDialog(final String str) {
        final HomeOrderDetailActivity homeOrderDetailActivity = this;
        int i = 2 % 2;
        CommonDialogFragment.Factory factory = CommonDialogFragment.Companion;
        String str2 = str;
        int app_common_i_konw = com.garterio.driver.module_home.R.string.app_common_i_konw;
        factory.newInstance(new DialogData(null, str2, homeOrderDetailActivity.getString(app_common_i_konw), null, true, -1), "OUTSTANDING_ORDER_DIALOG_REQUEST_KEY").showNow(getSupportFragmentManager(), "OUTSTANDING_ORDER_DIALOG_TAG");
        int i4 = dispatchSlot + 73;
        dispatchCursor = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
    }


    /**
     * Shows the newer outstanding-order dialog with part of the message emphasised. A null or
     * empty title becomes "". The dialog appears only when the message contains both marker
     * strings. Otherwise nothing is shown and null is returned.
     */
    private static Object showOutstandingOrderNewDialog(Object[] objArr) {
        try {
            HomeOrderDetailActivity homeOrderDetailActivity = (HomeOrderDetailActivity) objArr[0];
            String str = (String) objArr[1];
            String str2 = (String) objArr[2];
            int i = 2 % 2;
            int i2 = dispatchCursor + 113;
            dispatchSlot = i2 % 128;
            if (i2 % 2 != 0) {
                Object obj = null;
                obj.hashCode();

                throw null;
            }
            if (str2 != null && !str2.isEmpty()) {
                int i6 = dispatchCursor + 117;
                dispatchSlot = i6 % 128;
                int i7 = i6 % 2;
            } else {
                str2 = "";
            }
            if (str != null) {
                int key1 = 54401 - View.combineMeasuredStates(0, 0);
                char[] encoded1 = {'\u84ae', '\u5071', '\u2dae'};
                Object[] decoded1 = new Object[1];
                decodeString(key1, encoded1, decoded1);
                if (str.contains(((String) decoded1[0]).intern())) {
                    int key2 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 64046;
                    char[] encoded2 = {'\u84ae', '\u7eec', '\u7052', '\u6a5f'};
                    Object[] decoded2 = new Object[1];
                    decodeString(key2, encoded2, decoded2);
                    if (str.contains(((String) decoded2[0]).intern())) {
                        int key3 = (byte) KeyEvent.getModifierMetaStateMask() + 54402;
                        char[] encoded3 = {'\u84ae', '\u5071', '\u2dae'};
                        Object[] decoded3 = new Object[1];
                        decodeString(key3, encoded3, decoded3);
                        // Both indices are taken from the original message, before either marker
                        // is removed.
                        int indexOf = str.indexOf(((String) decoded3[0]).intern());
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int key4 = 64082 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                        char[] encoded4 = {'\u84ae', '\u7eec', '\u7052', '\u6a5f'};
                        Object[] decoded4 = new Object[1];
                        decodeString(key4, encoded4, decoded4);
                        int lastIndex = str.indexOf(((String) decoded4[0]).intern());
                        // The raw message and both indices are logged so the highlighted range can
                        // be checked against the input.
                        homeOrderDetailActivity.appLogger.log("HomeOrderDetailActivity", "showOutstandingOrderDialogNew msg:" + str + "; firstIndex:" + indexOf + "; lastIndex:" + lastIndex);
                        int key5 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(com.garterio.driver.module_home.R.string.record_order_detail_location_too_far_from_midstop_geofence_title).substring(17, 18).codePointAt(0) + 54369;
                        char[] encoded5 = {'\u84ae', '\u5071', '\u2dae'};
                        Object[] decoded5 = new Object[1];
                        decodeString(key5, encoded5, decoded5);
                        // Both markers are stripped from the text before it is displayed.
                        String replace = str.replace(((String) decoded5[0]).intern(), "");
                        int key6 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 64046;
                        char[] encoded6 = {'\u84ae', '\u7eec', '\u7052', '\u6a5f'};
                        Object[] decoded6 = new Object[1];
                        decodeString(key6, encoded6, decoded6);
                        CharSequence sequence = replace.replace(((String) decoded6[0]).intern(), "");
                        SpannableString spannableString = new SpannableString(sequence);
                        // The bold range runs from the first marker's index to two characters
                        // before the second marker's index. It is capped at the text length so the
                        // span never runs past the end. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, and
                        // style 1 is bold.
                        spannableString.setSpan(new StyleSpan(1), indexOf, Math.min(lastIndex - 2, sequence.length()), 33);
                        CommonDialogFragment.Factory factory = CommonDialogFragment.Companion;
                        String spannableString2 = spannableString.toString();
                        int tier_pricing_order_saver_dialog_button = com.garterio.driver.module_home.R.string.tier_pricing_order_saver_dialog_button;
                        // The dialog has a single button. Its result goes to the listener
                        // registered in listenOutstandingOrderNewDialogResult.
                        factory.newInstance(new DialogData(str2, spannableString2, homeOrderDetailActivity.getString(tier_pricing_order_saver_dialog_button), null, true, -1), "OUTSTANDING_ORDER_NEW_DIALOG_REQUEST_KEY").showNow(homeOrderDetailActivity.getSupportFragmentManager(), "OUTSTANDING_ORDER_NEW_DIALOG_TAG");
                        int i10 = dispatchCursor + 3;
                        dispatchSlot = i10 % 128;
                        int i11 = i10 % 2;
                    }
                }
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }


    /**
     * Shows the conflict message with a single acknowledge button. The request key ties it to
     * listenOrderConflictDialogResult.
     */
    private void showOrderConflictDialog() {
        int i = 2 % 2;
        CommonDialogFragment.Factory factory = CommonDialogFragment.Companion;
        String string = getString(com.garterio.driver.module_home.R.string.home_order_conflict);
        int app_common_i_konw = com.garterio.driver.module_home.R.string.app_common_i_konw;
        factory.newInstance(new DialogData(null, string, getString(app_common_i_konw), null, true, -1), "ORDER_CONFLICT_DIALOG_REQUEST_KEY").showNow(getSupportFragmentManager(), "ORDER_CONFLICT_DIALOG_TAG");
        int i2 = dispatchCursor + 121;
        dispatchSlot = i2 % 128;
        int i3 = i2 % 2;
    }

}
