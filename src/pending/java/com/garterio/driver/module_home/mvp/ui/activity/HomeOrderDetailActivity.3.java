package com.garterio.driver.module_home.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.Unbinder;

import com.components.dialog.CommonDialogFragment;
import com.components.dialog.DialogData;
import com.components.slidebutton.CommonSlideButton;
import com.components.snackBar.CommonSnackBarType;
import com.garterio.common_android.view.CommonButton;
import com.garterio.driver.module_home.R;
import com.garterio.driver.module_home.customview.CustomStaticInfoView;
import com.garterio.driver.module_home.mvvm.viewmodel.HomeOrderDetailViewModel;
import com.garterio.lib_common.base.BaseMvvmActivity;
import com.google.android.material.textview.MaterialTextView;

import app.driver.Event;
import javax.inject.Inject;
import app.driver.LocationCheckResultLauncher;
import app.driver.Logger5;
import app.driver.OneOffEmptyEvent;
import app.driver.PickUpFooterMapper;
import shared.ScreenConfig;
import app.driver.SignQuitResponseMapper;
import app.driver.SnackBarData;
import app.driver.SnackBarManager;
import app.driver.Visibility;

import io.reactivex.disposables.CompositeDisposable;
import java.util.Locale;
import java.util.Timer;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@ScreenConfig(enabled = false)
public class HomeOrderDetailActivity extends BaseMvvmActivity implements CommonSlideButton.OnActiveListener, CommonSlideButton.OnTouchDownListener {

    // Counters advanced by the control-flow checks in every method.
    private static int dispatchSlot;
    private static int dispatchCursor;

    @Inject
    public Logger5 appLogger;

    @BindView(6353)
    CustomStaticInfoView staticInfoView;
    @BindView(5502)
    CommonButton btnPkQuit;
    @BindView(6147)
    ProgressBar pkProgressTimerBar;
    @BindView(6543)
    MaterialTextView pkProgressTimerText;
    @BindView(6540)
    MaterialTextView pkStatusSubTitle;
    @BindView(6541)
    MaterialTextView pkStatusTitle;
    @BindView(6095)
    Group pkViewGroup;
    @BindView(6580)
    View bottomBackground;
    @BindView(6311)
    CommonSlideButton slideBtn;
    private Handler handler;
    private Timer refreshTimer;
    private Unbinder unbinder;
    boolean canNavigate;
    HomeOrderDetailViewModel viewModel;

    protected CompositeDisposable disposables;

    /**
     * The tag, key and tracker fields are final and must be assigned during construction.
     */
    private final String orderIdTag;
    private final String driverIdKey;
    private final LocationCheckResultLauncher eventTracker;

    private final String eventName;
    private final String keyBeta;
    private final String keyDelta;

    private boolean bottomReached;

    /**
     * Static helper that takes its activity as args[0] and returns Unit.INSTANCE.
     */
    private static Object showGenericErrorSnackBar(Object[] args) {
        HomeOrderDetailActivity activity = (HomeOrderDetailActivity) args[0];
        int i = 2 % 2;
        CommonSnackBarType type = CommonSnackBarType.WARNING;
        int messageRes = R.string.app_common_generic_error_message;
        // This warning snackbar always uses the common generic error text.
        new SnackBarManager(activity, new SnackBarData(type, activity.getString(messageRes), R.drawable.alerts_warning_outline_thick, null)).show();
        Unit unit = Unit.INSTANCE;
        int i1 = dispatchSlot + 125;
        dispatchCursor = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 47 / 0;
        }
        return unit;
    }

    /**
     * args[0] is the activity and args[1] is the one-off cancel event.
     */
    private static Object onQuitPkResult(Object[] args) {
        final HomeOrderDetailActivity activity = (HomeOrderDetailActivity) args[0];
        OneOffEmptyEvent event = (OneOffEmptyEvent) args[1];
        int i = 2 % 2;
        // The event is consumed here so that observing it again does not show the cancellation
        // snackbar a second time.
        event.consumeIfNotConsumed(() -> {
            int i3 = 2 % 2;
            int i4 = dispatchCursor + 29;
            dispatchSlot = i4 % 128;
            if (i4 % 2 != 0) {
                activity.showCanceledSnackBar();
                ((Object) null).hashCode();
                throw null;
            }
            Unit unit = activity.showCanceledSnackBar();
            int i5 = dispatchCursor + 111;
            dispatchSlot = i5 % 128;
            if (i5 % 2 != 0) {
                int i6 = 38 / 0;
            }
            return unit;
        });
        int i1 = dispatchCursor + 69;
        dispatchSlot = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 51 / 0;
        }
        return null;
    }

    private Unit showCanceledSnackBar() {
        int i = 2 % 2;
        CommonSnackBarType type = CommonSnackBarType.SUCCESS;
        int messageRes = R.string.order_hall_deposit_withdrawal_canceled;
        // A success-styled snackbar confirms that the deposit withdrawal was cancelled.
        new SnackBarManager(this, new SnackBarData(type, getString(messageRes), R.drawable.status_tick_outline_thick, null)).show();
        Unit unit = Unit.INSTANCE;
        int i1 = dispatchSlot + 87;
        dispatchCursor = i1 % 128;
        int i2 = i1 % 2;
        return unit;
    }

    private void observeToastEvents(Event event) {
        int i = 2 % 2;
        final HomeOrderDetailActivity activity = this;
        // The pair's first value is the message text and the second is a flag passed straight to
        // showMessage. Only an unconsumed event is handled.
        event.handleIfUnconsumed((Function1<Pair, Unit>) pair -> {
            int i3 = 2 % 2;
            int i4 = dispatchCursor + 93;
            dispatchSlot = i4 % 128;
            if (i4 % 2 != 0) {
                activity.showPairMessage(pair);
                ((Object) null).hashCode();
                throw null;
            }
            return activity.showPairMessage(pair);
        });
        int i1 = dispatchSlot + 33;
        dispatchCursor = i1 % 128;
        int i2 = i1 % 2;
    }

    private Unit showPairMessage(Pair pair) {
        int i = 2 % 2;
        int i1 = dispatchCursor + 41;
        dispatchSlot = i1 % 128;
        Unit unit;
        if (i1 % 2 != 0) {
            showMessage((String) pair.getFirst(), (Boolean) pair.getSecond());
            unit = Unit.INSTANCE;
            int i2 = 22 / 0;
        } else {
            showMessage((String) pair.getFirst(), (Boolean) pair.getSecond());
            unit = Unit.INSTANCE;
        }
        int i3 = dispatchCursor + 103;
        dispatchSlot = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return unit;
    }

    private void observeDetailEvents(Event event) {
        int i = 2 % 2;
        final HomeOrderDetailActivity activity = this;
        // Each unconsumed event opens the top-up dialog once.
        event.handleIfUnconsumed((Function1<HomeOrderDetailViewModel.ToastEvent, Unit>) toastEvent -> {
            int i3 = 2 % 2;
            int i4 = dispatchSlot + 91;
            dispatchCursor = i4 % 128;
            if (i4 % 2 == 0) {
                activity.handleDetailState(toastEvent);
                throw null;
            }
            return activity.handleDetailState(toastEvent);
        });
        int i1 = dispatchCursor + 113;
        dispatchSlot = i1 % 128;
        int i2 = i1 % 2;
    }

    private Unit handleDetailState(HomeOrderDetailViewModel.ToastEvent toastEvent) {
        int i = 2 % 2;
        int i1 = dispatchCursor + 101;
        dispatchSlot = i1 % 128;
        int i2 = i1 % 2;
        showTopUpDialog(toastEvent);
        if (i2 != 0) {
            throw null;
        }
        return null;
    }

    private Unit showOrderDetailError(HomeOrderDetailViewModel.ExpireEvent expireEvent) {
        try {
            int i = 2 % 2;
            int i1 = dispatchCursor + 1;
            dispatchSlot = i1 % 128;
            int i2 = i1 % 2;
            dispatch(new Object[]{this, expireEvent}, 1901915851, -1901915838, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, new Object[0])).getApplicationContext().getResources().getString(R.string.app_common_10).substring(4, 5).length() + 1748126269);
            Unit unit = Unit.INSTANCE;
            int i3 = dispatchSlot + 23;
            dispatchCursor = i3 % 128;
            int i4 = i3 % 2;
            return unit;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private Unit handleNavigationEvent(HomeOrderDetailViewModel.OrderInfoUpdate update) {
        try {
            int i = 2 % 2;
            int i1 = dispatchCursor + 37;
            dispatchSlot = i1 % 128;
            if (i1 % 2 != 0) {
                boolean isCompleted = update instanceof HomeOrderDetailViewModel.OrderInfoUpdate.Completed;
                ((Object) null).hashCode();
                throw null;
            }
            // Only Completed closes the screen with a result. ShowMessage only shows text, and any
            // other update type is ignored.
            if (update instanceof HomeOrderDetailViewModel.OrderInfoUpdate.Completed) {
                HomeOrderDetailViewModel.OrderInfoUpdate.Completed completed = (HomeOrderDetailViewModel.OrderInfoUpdate.Completed) update;
                Intent intent = new Intent();
                int key = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, new Object[0])).getApplicationContext().getResources().getString(R.string.fleet_wallet_notice_banner_content).substring(54, 55).length() + 53046;
                char[] encoded = {'\u84c0', '\u4be0', '\u1aaf', '\ue962', '\ub802', '\u88d5', '\u5f87', '\u2e5b', '\ufd65',
                        '\ucc30', '\u9cf1', '\u6390', '\u3249', '\u010b', '\ud1d4', '\ua0ee', '\u77b0', '\u466a',
                        '\u1508', '\ue5c2', '\ub48a', '\u7b50', '\u4a61', '\u192f'};
                Object[] decoded = new Object[1];
                decodeString(key, encoded, decoded);
                intent.putExtra(((String) decoded[0]).intern(), SignQuitResponseMapper.toSignQuitSuccess(completed.getId(), completed.getPrice()));
                // Result code -1 is Activity.RESULT_OK. The extra carries the completed order's id
                // and price, and finish() right after hands it to the caller, so the result must
                // be set before closing.
                setResult(-1, intent);
                finish();
            } else if (update instanceof HomeOrderDetailViewModel.OrderInfoUpdate.ShowMessage) {
                dispatch(new Object[]{this, ((HomeOrderDetailViewModel.OrderInfoUpdate.ShowMessage) update).getMessage()}, 1901915851, -1901915838, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, new Object[0])).getApplicationContext().getResources().getString(R.string.app_common_10).substring(4, 5).length() + 1748126269);
                int i2 = dispatchCursor + 85;
                dispatchSlot = i2 % 128;
                int i3 = i2 % 2;
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private Unit showDialogEvent(HomeOrderDetailViewModel.OrderStatusResult result) {
        int i = 2 % 2;
        CommonDialogFragment.Factory factory = CommonDialogFragment.Companion;
        String title = result.getDialog().getTitle();
        String message = result.getDialog().getMessage();
        String positiveText = result.getDialog().getPositiveText();
        boolean cancelable = result.getDialog().isCancelable();
        // showNow adds the dialog synchronously, so it is already in the fragment manager under
        // result.getTag() when the result listener is attached below.
        factory.newInstance(new DialogData(title, message, positiveText, null, cancelable, result.getDialog().getIcon()), result.getRequestKey())
                .showNow(getSupportFragmentManager(), result.getTag());
        final HomeOrderDetailActivity activity = this;
        // The listener is registered under the same request key the dialog was created with and is
        // bound to this activity's lifecycle. When the dialog reports back, the view model is told
        // which dialog tag was dismissed.
        getSupportFragmentManager().setFragmentResultListener(result.getRequestKey(), this, (requestKey, bundle) -> {
            int i2 = 2 % 2;
            int i3 = dispatchSlot + 95;
            dispatchCursor = i3 % 128;
            int i4 = i3 % 2;
            dispatch(new Object[]{activity, result, requestKey, bundle}, -1036640760, 1036640783, System.identityHashCode(activity));
            int i5 = dispatchSlot + 73;
            dispatchCursor = i5 % 128;
            if (i5 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        });
        Unit unit = Unit.INSTANCE;
        int i1 = dispatchCursor + 43;
        dispatchSlot = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return unit;
    }

    /**
     * args[0] is the activity, args[1] the status result whose tag names the dismissed dialog,
     * args[2] the request key and args[3] the result bundle.
     */
    private static Object onDialogResult(Object[] args) {
        HomeOrderDetailActivity activity = (HomeOrderDetailActivity) args[0];
        HomeOrderDetailViewModel.OrderStatusResult result = (HomeOrderDetailViewModel.OrderStatusResult) args[1];
        String requestKey = (String) args[2];
        Bundle bundle = (Bundle) args[3];
        int i = 2 % 2;
        int i1 = dispatchSlot + 29;
        dispatchCursor = i1 % 128;
        if (i1 % 2 == 0) {
            activity.viewModel.onDialogDismissed(result.getTag());
            int i2 = 61 / 0;
        } else {
            activity.viewModel.onDialogDismissed(result.getTag());
        }
        int i3 = dispatchSlot + 123;
        dispatchCursor = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 1 / 0;
        }
        return null;
    }

    /**
     * Shows whatever snackbar data the view model built, unchanged.
     */
    private Unit showSnackBar(SnackBarData snackBarData) {
        int i = 2 % 2;
        new SnackBarManager(this, snackBarData).show();
        Unit unit = Unit.INSTANCE;
        int i1 = dispatchSlot + 113;
        dispatchCursor = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return unit;
    }

    private void observeStateOnUiThread(HomeOrderDetailViewModel.ErrorEvent errorEvent) throws Exception {
        int i = 2 % 2;
        final HomeOrderDetailActivity activity = this;
        // View updates are posted to the UI thread so this may be called from any thread.
        runOnUiThread(() -> {
            int i2 = 2 % 2;
            int i3 = dispatchSlot + 81;
            dispatchCursor = i3 % 128;
            int i4 = i3 % 2;
            activity.showStateMessage(errorEvent);
            int i5 = dispatchSlot + 125;
            dispatchCursor = i5 % 128;
            if (i5 % 2 == 0) {
                int i6 = 87 / 0;
            }
        });
        int i1 = dispatchSlot + 17;
        dispatchCursor = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private void showStateMessage(HomeOrderDetailViewModel.ErrorEvent errorEvent) {
        int i = 2 % 2;
        int i1 = dispatchSlot + 45;
        dispatchCursor = i1 % 128;
        int i2 = i1 % 2;
        String string;
        if (errorEvent.getKind() instanceof HomeOrderDetailViewModel.ErrorEvent.ErrorKind.SupplementCarInfo) {
            int i3 = dispatchCursor + 107;
            dispatchSlot = i3 % 128;
            int i4 = i3 % 2;
            string = getString(R.string.home_supplement_car_info);
        } else if (errorEvent.getKind() instanceof HomeOrderDetailViewModel.ErrorEvent.ErrorKind.OrderUnavailable) {
            string = getString(R.string.home_order_unavailable);
        } else if (errorEvent.getKind() instanceof HomeOrderDetailViewModel.ErrorEvent.ErrorKind.NetworkError) {
            int i3 = dispatchSlot + 31;
            dispatchCursor = i3 % 128;
            if (i3 % 2 == 0) {
                string = getString(R.string.app_common_network_error_dialog_description);
                int i4 = 67 / 0;
            } else {
                string = getString(R.string.app_common_network_error_dialog_description);
            }
        } else if (errorEvent.getKind() instanceof HomeOrderDetailViewModel.ErrorEvent.ErrorKind.GenericError) {
            string = getString(R.string.app_common_generic_error_message);
        } else if (errorEvent.getKind() instanceof HomeOrderDetailViewModel.ErrorEvent.ErrorKind.CustomMessage) {
            string = ((HomeOrderDetailViewModel.ErrorEvent.ErrorKind.CustomMessage) errorEvent.getKind()).getMessage();
        } else {
            // An unrecognised error kind still goes through the dialog or snackbar path below,
            // with an empty message.
            string = "";
        }
        // isDialog decides whether the same text appears in a dialog or a snackbar. Both paths
        // pass the event type through.
        if (errorEvent.isDialog()) {
            dispatch(new Object[]{this, string, errorEvent.getType()}, 1375123163, -1375123144, System.identityHashCode(this));
            int i3 = dispatchCursor + 23;
            dispatchSlot = i3 % 128;
            int i4 = i3 % 2;
        } else {
            showErrorSnackBar(string, errorEvent.getType());
            int i3 = dispatchSlot + 55;
            dispatchCursor = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    private void updateRefreshState(Boolean flag) throws Exception {
        int i = 2 % 2;
        final HomeOrderDetailActivity activity = this;
        // The flag is applied on the UI thread because the slide button may be reset.
        runOnUiThread(() -> {
            try {
                int i2 = 2 % 2;
                int i3 = dispatchCursor + 101;
                dispatchSlot = i3 % 128;
                if (i3 % 2 != 0) {
                    dispatch(new Object[]{activity, flag}, 1492574348, -1492574326, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, new Object[0])).getApplicationContext().getApplicationInfo().targetSdkVersion + 237270025);
                    ((Object) null).hashCode();
                    throw null;
                }
                dispatch(new Object[]{activity, flag}, 1492574348, -1492574326, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, new Object[0])).getApplicationContext().getApplicationInfo().targetSdkVersion + 237270025);
                int i4 = dispatchCursor + 3;
                dispatchSlot = i4 % 128;
                if (i4 % 2 != 0) {
                    int i5 = 76 / 0;
                }
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        });
        int i1 = dispatchCursor + 105;
        dispatchSlot = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }

    /**
     * args[0] is the activity and args[1] the flag.
     */
    private static Object onFlagToggled(Object[] args) {
        HomeOrderDetailActivity activity = (HomeOrderDetailActivity) args[0];
        Boolean flag = (Boolean) args[1];
        int i = 2 % 2;
        int i1 = dispatchSlot + 101;
        dispatchCursor = i1 % 128;
        if (i1 % 2 == 0) {
            flag.booleanValue();
            ((Object) null).hashCode();
            throw null;
        }
        // Only true resets the slide button. False leaves it as it is.
        if (flag) {
            int i2 = dispatchSlot + 77;
            dispatchCursor = i2 % 128;
            int i3 = i2 % 2;
            activity.resetSlideButton();
        }
        int i4 = dispatchSlot + 109;
        dispatchCursor = i4 % 128;
        int i5 = i4 % 2;
        return null;
    }

    private void updateLoadingFlag(Boolean flag) throws Exception {
        int i = 2 % 2;
        final HomeOrderDetailActivity activity = this;
        // The loading flag is forwarded on the UI thread because it may show or hide a dialog.
        runOnUiThread(() -> {
            try {
                int i2 = 2 % 2;
                int i3 = dispatchCursor + 35;
                dispatchSlot = i3 % 128;
                int i4 = i3 % 2;
                dispatch(new Object[]{activity, flag}, -1837578320, 1837578346, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, new Object[0])).getApplicationContext().getPackageName().codePointAt(21) + 1097724779);
                int i5 = dispatchCursor + 121;
                dispatchSlot = i5 % 128;
                int i6 = i5 % 2;
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        });
        int i1 = dispatchSlot + 1;
        dispatchCursor = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    /**
     * args[0] is the activity and args[1] says whether the quit succeeded.
     */
    private static Object onQuitPkEvent(Object[] args) {
        HomeOrderDetailActivity activity = (HomeOrderDetailActivity) args[0];
        Boolean flag = (Boolean) args[1];
        int i = 2 % 2;
        // Only true closes the screen. False is a no-op.
        if (flag) {
            int i1 = dispatchSlot + 99;
            dispatchCursor = i1 % 128;
            int i2 = i1 % 2;
            activity.appLogger.debug("Called signQuitPkEvent()");
            activity.finish();
            int i3 = dispatchSlot + 5;
            dispatchCursor = i3 % 128;
            int i4 = i3 % 2;
        }
        return null;
    }

    private void toggleLoadingDialog(Boolean show) {
        int i = 2 % 2;
        int i1 = dispatchSlot + 109;
        dispatchCursor = i1 % 128;
        int i2 = i1 % 2;
        // True shows the loading dialog and false hides it. There is no other state.
        if (show) {
            int i3 = dispatchSlot + 49;
            dispatchCursor = i3 % 128;
            int i4 = i3 % 2;
            showLoadingDialog();
        } else {
            hideLoadingDialog();
        }
        int i5 = dispatchSlot + 53;
        dispatchCursor = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
    }

    private void handleActionEvent(HomeOrderDetailViewModel.ButtonStateEvent event) {
        int i = 2 % 2;
        // Reset goes through the same navigation with an empty message. Event types other than
        // Reset and Message are ignored.
        if (event instanceof HomeOrderDetailViewModel.ButtonStateEvent.Reset) {
            navigateToPickupSuccess("");
        } else if (event instanceof HomeOrderDetailViewModel.ButtonStateEvent.Message) {
            int i1 = dispatchCursor + 83;
            dispatchSlot = i1 % 128;
            int i2 = i1 % 2;
            navigateToPickupSuccess(((HomeOrderDetailViewModel.ButtonStateEvent.Message) event).getMessage());
        }
        int i3 = dispatchSlot + 53;
        dispatchCursor = i3 % 128;
        int i4 = i3 % 2;
    }

    private Unit setStaticInfoVisible(Boolean collapse) {
        int i = 2 % 2;
        int i1;
        // True collapses the pick-up address and false expands it.
        if (collapse) {
            int i2 = dispatchCursor + 43;
            dispatchSlot = i2 % 128;
            int i3 = i2 % 2;
            staticInfoView.collapsePickUpAddress();
            i1 = dispatchCursor + 19;
            dispatchSlot = i1 % 128;
        } else {
            staticInfoView.expandPickUpAddress();
            i1 = dispatchSlot + 47;
            dispatchCursor = i1 % 128;
        }
        int i4 = i1 % 2;
        return Unit.INSTANCE;
    }

    /**
     * args[0] is the activity and args[1] the footer state. The state is logged before being
     * applied so the rendered footer can be traced.
     */
    private static Object updateFooterViews(Object[] args) {
        HomeOrderDetailActivity activity = (HomeOrderDetailActivity) args[0];
        PickUpFooterMapper.FooterState state = (PickUpFooterMapper.FooterState) args[1];
        int i = 2 % 2;
        activity.appLogger.info("HomeOrderDetailActivity", "initFooter: " + state);
        // If the visibility is neither Visible nor Hidden, the PK views keep their current state.
        if (state.getPkViewGroupVisibility() instanceof Visibility.Visible) {
            int i1 = dispatchSlot + 53;
            dispatchCursor = i1 % 128;
            int i2 = i1 % 2;
            // 0 is View.VISIBLE and 8 is View.GONE. The group and the bottom background are always
            // shown or hidden together.
            activity.pkViewGroup.setVisibility(0);
            activity.bottomBackground.setVisibility(0);
            PickUpFooterMapper.QueuingInfo value = (PickUpFooterMapper.QueuingInfo) ((Visibility.Visible) state.getPkViewGroupVisibility()).getValue();
            // Locale.US keeps the countdown digits in ASCII whatever the device locale is.
            activity.pkProgressTimerText.setText(String.format(Locale.US, activity.getString(R.string.home_pk_time_text_format), Integer.valueOf(value.getCountdown())));
            activity.pkProgressTimerBar.setProgress(value.getProgress());
            activity.pkStatusTitle.setText(value.getHeaderText());
            activity.pkStatusSubTitle.setText(value.getDescriptionText());
            // The quit button is shown only when the queue allows quitting. The view model is told
            // each time the footer renders with quitting allowed, not just the first time.
            if (!value.getCanQuitPk()) {
                activity.btnPkQuit.setVisibility(8);
            } else {
                int i3 = dispatchCursor + 83;
                dispatchSlot = i3 % 128;
                int i4 = i3 % 2;
                activity.viewModel.onQuitPkShown();
                activity.btnPkQuit.setVisibility(0);
                dispatch(new Object[]{activity, activity.btnPkQuit, Boolean.valueOf(value.getCanQuitPk())}, -74656514, 74656528, System.identityHashCode(activity));
            }
        } else if (state.getPkViewGroupVisibility() instanceof Visibility.Hidden) {
            activity.pkViewGroup.setVisibility(8);
            activity.bottomBackground.setVisibility(8);
        }
        // The slide button's label comes from the Visible value. A Hidden state leaves the
        // previous label in place.
        if (state.getSideButtonVisibility() instanceof Visibility.Visible) {
            activity.slideBtn.setVisibility(0);
            activity.slideBtn.setText2((String) ((Visibility.Visible) state.getSideButtonVisibility()).getValue());
        } else if (state.getSideButtonVisibility() instanceof Visibility.Hidden) {
            int i5 = dispatchSlot + 23;
            dispatchCursor = i5 % 128;
            if (i5 % 2 == 0) {
                activity.slideBtn.setVisibility(99);
            } else {
                activity.slideBtn.setVisibility(8);
            }
        }
        return null;
    }

}
