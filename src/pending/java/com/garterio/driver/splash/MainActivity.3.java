package com.garterio.driver.splash;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.animation.Animation;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import com.components.dialog.CommonDialogFragment;
import com.components.snackBar.CommonSnackBarType;
import com.components.tooltip.CommonTooltip;
import com.garterio.app_common.manager.LocalLocationDialog;
import com.garterio.driver.main.mvp.presenter.MainActivityPresenter;
import com.garterio.driver.main.privacy_policy.PrivacyPolicyData;
import com.garterio.driver.main.viewmodel.MainActivityViewModel;
import com.garterio.global.driver.common.enums.DeliveryMode;
import com.garterio.global.driver.common.listener.DeliveryPlusChangeMainTabListener;
import com.garterio.global.driver.domain.launch.CountryData;
import com.garterio.global.driver.domain.launch.RegionConfig;
import com.garterio.global.driver.domain.login.ILoginRepository;
import com.garterio.lib_common.base.BaseActivity;
import io.reactivex.disposables.CompositeDisposable;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.driver.ActivityResultLauncher;
import app.driver.ActivityMainBinding;
import app.driver.ActivityStringHandler;
import app.driver.ActivityUnitAction;
import app.driver.AppLogger;
import app.driver.CaptureListener;
import app.driver.DialogActionParser;
import app.driver.Event;
import javax.inject.Inject;
import app.driver.LaunchFlowUseCase;
import app.driver.MainActivityContract;
import app.driver.ObserveKt;
import app.driver.OnPauseListener;
import app.driver.OneOffEmptyEvent;
import app.driver.RegisterUserInfo;
import app.driver.Router;
import app.driver.SnackBarData;
import app.driver.SnackBarManager;
import app.driver.TimerTracker;

/**
 * Hosts the driver launch flow. It consumes one-shot events from the view model to show the
 * region, update, privacy policy and error dialogs, then routes on the delivery mode.
 */
public class MainActivity extends BaseActivity<MainActivityPresenter>
        implements MainActivityContract.MainActivityViewContract,
        OnPauseListener, CaptureListener, DeliveryPlusChangeMainTabListener {
    public static boolean isLaunched;
    private static int seedCounter;
    private static int stepCounter;
    private ActivityResultLauncher<Intent> intentLauncher;
    private boolean isHandled;
    private ActivityMainBinding binding;
    CommonTooltip tooltip;
    MainActivityViewModel viewModel;
    @Inject
    public AppLogger appLogger;
    @Inject
    public TimerTracker firebasePerformanceTrack;
    @Inject
    public ILoginRepository loginRepository;
    private Animation animation;
    private CommonTooltip modeTooltip;
    private final int requestCode;
    private final String pageName;
    private final String trackingTag;
    private final CompositeDisposable disposables;
    private boolean isResumed;
    private boolean hasNavigated;
    private int retryCount;

    /**
     * The event is consumed at most once, so a replayed event after recreation does not run the
     * action again.
     */
    private void registerCallbacks(OneOffEmptyEvent event) {
        int i = 2 % 2;
        event.consumeIfNotConsumed(new ActivityUnitAction(this));
        int i1 = seedCounter + 15;
        stepCounter = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    private Unit restartModeObserver() {
        int i = 2 % 2;
        int i1 = seedCounter + 101;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        observeDeliveryMode();
        Unit unit = Unit.INSTANCE;
        int i3 = seedCounter + 123;
        stepCounter = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return unit;
    }

    /**
     * Only an unconsumed RegionConfig event opens the region dialog, so the dialog is not stacked
     * again on recreation.
     */
    private void observeRegionConfig(Event event) {
        int i = 2 % 2;
        event.handleIfUnconsumed((Function1<RegionConfig, Unit>) config -> {
            int i3 = 2 % 2;
            int i4 = seedCounter + 27;
            stepCounter = i4 % 128;
            int i5 = i4 % 2;
            Unit unit = showLocalLocationDialog(config);
            int i6 = seedCounter + 49;
            stepCounter = i6 % 128;
            if (i6 % 2 == 0) {
                int i7 = 17 / 0;
            }
            return unit;
        });
        int i1 = seedCounter + 57;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Shows the region picker under the tag "LocalLocationDialog". The launch timer started here
     * is stopped in observeDeliveryMode.
     */
    private Unit showLocalLocationDialog(RegionConfig config) {
        int i = 2 % 2;
        int i1 = stepCounter + 25;
        seedCounter = i1 % 128;
        if (i1 % 2 != 0) {
            firebasePerformanceTrack.startTimer("LaunchUseCase");
            boolean isShown = getSupportFragmentManager().findFragmentByTag("LocalLocationDialog") instanceof LocalLocationDialog;
            throw null;
        }
        firebasePerformanceTrack.startTimer("LaunchUseCase");
        // Any dialog already added under the same tag is dismissed first, so at most one region
        // picker is present.
        Fragment existing = getSupportFragmentManager()
                .findFragmentByTag("LocalLocationDialog");
        if (existing instanceof LocalLocationDialog) {
            int i2 = seedCounter + 51;
            stepCounter = i2 % 128;
            if (i2 % 2 == 0) {
                ((LocalLocationDialog) existing).dismiss();
                int i3 = 42 / 0;
            } else {
                ((LocalLocationDialog) existing).dismiss();
            }
        }

        LocalLocationDialog dialog = (LocalLocationDialog) LocalLocationDialog.dispatch(new Object[]{config}, 1884949141,
                -1884949141, (int) System.currentTimeMillis());
        // The picker cannot be dismissed by touching outside it. Leaving it without picking a
        // country goes only through the back key, which closes the activity.
        dialog.setCancelable(false);
        dialog.setBackKeyListener(() -> {
            int i4 = 2 % 2;
            int i5 = seedCounter + 45;
            stepCounter = i5 % 128;
            int i6 = i5 % 2;
            // Routed through the dispatcher to finishFromDialog
            Unit unit = (Unit) dispatch(new Object[]{this}, -1755143165, 1755143180, System.identityHashCode(this));
            int i7 = seedCounter + 63;
            stepCounter = i7 % 128;
            if (i7 % 2 == 0) {
                throw null;
            }
            return unit;
        });
        // Picking a country passes only its id to the view model. The dialog does not apply the
        // choice itself.
        dialog.setCountryClickListener(data -> {
            int i4 = 2 % 2;
            int i5 = stepCounter + 29;
            seedCounter = i5 % 128;
            int i6 = i5 % 2;
            Unit unit = onCountrySelected(data);
            int i7 = stepCounter + 53;
            seedCounter = i7 % 128;
            if (i7 % 2 != 0) {
                int i8 = 84 / 0;
            }
            return unit;
        });
        // The dialog is added by tag rather than shown directly, so the lookup above finds it on
        // the next call.
        getSupportFragmentManager()
                .beginTransaction()
                .add(dialog, "LocalLocationDialog")
                .OOoo();
        return Unit.INSTANCE;
    }

    /**
     * The back key on the region picker finishes the whole activity, because launch cannot
     * continue without a region.
     */
    private static Object finishFromDialog(Object[] args) {
        MainActivity activity = (MainActivity) args[0];
        int i = 2 % 2;
        int i1 = seedCounter + 25;
        stepCounter = i1 % 128;
        if (i1 % 2 == 0) {
            activity.finish();
            Unit unit = Unit.INSTANCE;
            ((Object) null).hashCode();
            throw null;
        }
        activity.finish();
        return Unit.INSTANCE;
    }

    /**
     * Hands the chosen country id to the view model, which drives the rest of the launch flow.
     */
    private Unit onCountrySelected(CountryData data) {
        int i = 2 % 2;
        int i1 = seedCounter + 31;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        viewModel.selectCountry(data.getCountryId());
        Unit unit = Unit.INSTANCE;
        int i3 = stepCounter + 31;
        seedCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return unit;
    }

    /**
     * Binds the update effect to the update dialog. The activity is taken from args[0] and the
     * event from args[1].
     */
    private static Object bindRegionSelection(Object[] args) {
        MainActivity activity = (MainActivity) args[0];
        Event event = (Event) args[1];
        int i = 2 % 2;
        event.handleIfUnconsumed((Function1<LaunchFlowUseCase.Effect.ShowUpdate, Unit>) effect -> {
            int i2 = 2 % 2;
            int i3 = seedCounter + 85;
            stepCounter = i3 % 128;
            int i4 = i3 % 2;
            Unit unit = activity.onLocationSelected(effect);
            int i5 = stepCounter + 23;
            seedCounter = i5 % 128;
            int i6 = i5 % 2;
            return unit;
        });
        int i1 = stepCounter + 23;
        seedCounter = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    private Unit onLocationSelected(LaunchFlowUseCase.Effect.ShowUpdate effect) {
        int i = 2 % 2;
        int i1 = stepCounter + 125;
        seedCounter = i1 % 128;
        if (i1 % 2 != 0) {
            showAppUpdateDialog(effect);
            Unit unit = Unit.INSTANCE;
            throw null;
        }
        showAppUpdateDialog(effect);
        return Unit.INSTANCE;
    }

    /**
     * Privacy policy data is shown once per event, so the dialog is not reopened on recreation.
     */
    private void observePrivacyPolicy(Event event) {
        int i = 2 % 2;
        event.handleIfUnconsumed((Function1<PrivacyPolicyData, Unit>) data -> {
            int i3 = 2 % 2;
            int i4 = seedCounter + 83;
            stepCounter = i4 % 128;
            int i5 = i4 % 2;
            Unit unit = onPrivacyPolicyData(data);
            int i6 = seedCounter + 93;
            stepCounter = i6 % 128;
            int i7 = i6 % 2;
            return unit;
        });
        int i1 = seedCounter + 69;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    private Unit onPrivacyPolicyData(PrivacyPolicyData data) {
        int i = 2 % 2;
        int i1 = seedCounter + 119;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        showPrivacyPolicyDialog(data);
        Unit unit = Unit.INSTANCE;
        int i3 = stepCounter + 125;
        seedCounter = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return unit;
    }

    private void observeRegionList(Event event) {
        int i = 2 % 2;
        event.handleIfUnconsumed((Function1<List, Unit>) list -> {
            int i2 = 2 % 2;
            int i3 = seedCounter + 93;
            stepCounter = i3 % 128;
            int i4 = i3 % 2;
            Unit unit = onRegionListReceived(list);
            int i5 = stepCounter + 43;
            seedCounter = i5 % 128;
            if (i5 % 2 != 0) {
                throw null;
            }
            return unit;
        });
        int i1 = stepCounter + 117;
        seedCounter = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private Unit onRegionListReceived(List list) {
        try {
            int i = 2 % 2;
            int i1 = seedCounter + 81;
            stepCounter = i1 % 128;
            int i2 = i1 % 2;
            // The last argument is derived from the package name length to select the dispatcher target
            dispatch(new Object[]{this, list}, -916157035, 916157051,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 1828923249);
            Unit unit = Unit.INSTANCE;
            int i3 = stepCounter + 73;
            seedCounter = i3 % 128;
            int i4 = i3 % 2;
            return unit;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void bindNavigation(Event event) {
        int i = 2 % 2;
        event.handleIfUnconsumed(new ActivityStringHandler(this));
        int i1 = stepCounter + 91;
        seedCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }

    /**
     * The launch timer is restarted before leaving for the web page.
     */
    private Unit onErrorMessage(String url) {
        int i = 2 % 2;
        int i1 = seedCounter + 41;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        firebasePerformanceTrack.startTimer("LaunchUseCase");
        loadWebUrl(url);
        Unit unit = Unit.INSTANCE;
        int i3 = seedCounter + 61;
        stepCounter = i3 % 128;
        int i4 = i3 % 2;
        return unit;
    }

    private void observeMessages(Event event) {
        int i = 2 % 2;
        event.handleIfUnconsumed((Function1<String, Unit>) message -> {
            int i3 = 2 % 2;
            int i4 = seedCounter + 19;
            stepCounter = i4 % 128;
            if (i4 % 2 == 0) {
                showErrorMessage(message);
                ((Object) null).hashCode();
                throw null;
            }
            return showErrorMessage(message);
        });
        int i1 = seedCounter + 79;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * A non-empty message is shown to the user. A null or empty message falls back to the generic
     * network error dialog.
     */
    private Unit showErrorMessage(String message) {
        try {
            int i = 2 % 2;
            int i1 = stepCounter + 67;
            seedCounter = i1 % 128;
            if (i1 % 2 != 0) {
                firebasePerformanceTrack.startTimer("LaunchUseCase");
                TextUtils.isEmpty(message);
                ((Object) null).hashCode();
                throw null;
            }
            firebasePerformanceTrack.startTimer("LaunchUseCase");
            // TextUtils.isEmpty treats both null and "" as empty, so both take the network error
            // path.
            if (!TextUtils.isEmpty(message)) {
                // The last argument is derived from a resource string to select the dispatcher target
                dispatch(new Object[]{this, message}, 1118590730, -1118590705,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources()
                        .getString(com.garterio.driver.R.string.app_common_sms_code_error).substring(7, 8)
                        .codePointAt(0) - 1293319587);
                int i2 = seedCounter + 99;
                stepCounter = i2 % 128;
                int i3 = i2 % 2;
            } else {
                int i2 = stepCounter + 21;
                seedCounter = i2 % 128;
                int i3 = i2 % 2;
                showNetworkErrorDialog();
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Handles the update dialog result. The primary action opens the store page and closes the
     * app. Any other action is passed to the view model.
     */
    private void onDialogActionResult(String requestKey, Bundle resultData) {
        int i = 2 % 2;
        int i1 = seedCounter + 11;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        try {
            if (i2 != 0) {
                // onUpdateAccepted runs before leaving, so the view model records the choice even
                // though the activity finishes right after.
                if (DialogActionParser.parseAction(resultData) == CommonDialogFragment.Action.PRIMARY) {
                    viewModel.onUpdateAccepted();
                    String appPackageName = getPackageName();
                    try {
                        // The market: scheme needs a store app installed. Without one it throws
                        // ActivityNotFoundException, and the web store page is opened instead.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException e) {
                        appLogger.warn(e);
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                    // The activity is finished after either store link, so the outdated launch
                    // flow does not go on behind the store.
                    finish();
                    return;
                }
                MainActivityViewModel model = viewModel;
                MainActivityViewModel.dispatch(new Object[]{model}, 822518739, -822518734,
                        System.identityHashCode(model));
            } else {
                DialogActionParser.parseAction(resultData);
                ((Object) null).hashCode();
                throw null;
            }
        } catch (Exception e) {
            appLogger.warn(e);
            return;
        }
        int i3 = seedCounter + 57;
        stepCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    private void handleActivityResult(ActivityResult result) {
        int i = 2 % 2;
        int i1 = stepCounter + 123;
        seedCounter = i1 % 128;
        int i2 = i1 % 2;
        launchUseCase();
        int i3 = seedCounter + 11;
        stepCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    private void handleLauncherResult(ActivityResult result) {
        try {
            int i = 2 % 2;
            int i1 = seedCounter + 75;
            stepCounter = i1 % 128;
            int i2 = i1 % 2;
            // The last argument is derived from a resource string to select the dispatcher target
            dispatch(new Object[]{this}, -1162688710, 1162688743,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(com.garterio.driver.R.string.order_hall_take_order_account_restricted_cancel_withdrawal_cta)
                    .substring(6, 7).length() + 644045023);
            int i3 = stepCounter + 95;
            seedCounter = i3 % 128;
            int i4 = i3 % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reacts to an order screen's result. args hold the activity, the result key and the result
     * Bundle, in that order.
     */
    private static Object handleOrderResult(Object[] args) {
        MainActivity activity = (MainActivity) args[0];
        String resultKey = (String) args[1];
        Bundle result = (Bundle) args[2];
        int i = 2 % 2;
        int i1 = seedCounter + 73;
        stepCounter = i1 % 128;
        String action;
        if (i1 % 2 == 0) {
            action = result.getString("RESULT_KEY_ACTION");
            int i2 = 29 / 0;
            if (action == null) {
                return null;
            }
        } else {
            // A result without an action key is ignored.
            action = result.getString("RESULT_KEY_ACTION");
            if (action == null) {
                return null;
            }
        }
        int i2 = seedCounter + 59;
        stepCounter = i2 % 128;
        if (i2 % 2 == 0) {
            action.isEmpty();
            throw null;
        }
        // Unknown actions are ignored, as are empty ones. Only the two listed values have an
        // effect.
        if (!action.isEmpty()) {
            if (action.equals("RESULT_VALUE_ACTION_NORMAL_ORDER_EXIT_WITH_ERROR")) {
                String message = result.getString("ORDER_ERROR_MESSAGE");
                // The warning snackbar appears only when an error message was supplied. Otherwise
                // the exit is silent.
                if (!TextUtils.isEmpty(message)) {
                    SnackBarManager snackBarManager = new SnackBarManager(
                            activity,
                            new SnackBarData(CommonSnackBarType.WARNING, message, -1, null));
                    snackBarManager.show();
                }
            } else if (action.equals("RESULT_VALUE_ACTION_POOLED_ORDER_COMPLETE")) {
                int i3 = seedCounter + 119;
                stepCounter = i3 % 128;
                if (i3 % 2 == 0) {
                    activity.onOrderComplete(result.getString("RESULT_KEY_ORDER_UUID"));
                    throw null;
                }
                // The order uuid may be null if the sender did not put it. It is passed on as is.
                activity.onOrderComplete(result.getString("RESULT_KEY_ORDER_UUID"));
            }
        }
        return null;
    }

    /**
     * The acknowledgement must be stored before continueLaunch, so the next launch step sees the
     * saved choice.
     */
    private void onPrivacyPolicyAcknowledged(String resultKey, Bundle result) {
        int i = 2 % 2;
        int i1 = seedCounter + 71;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        // getBoolean returns false when the key is absent, so a missing flag counts as not saved.
        boolean isPrivacyPolicyAckSave = result.getBoolean("KEY_PRIVACY_POLICY_ACKNOWLEDGEMENT_SAVE");
        viewModel.setPrivacyPolicyAcknowledged(isPrivacyPolicyAckSave);
        viewModel.continueLaunch();
        int i3 = seedCounter + 61;
        stepCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    private void onPermissionAcknowledged(String resultKey, Bundle result) {
        int i = 2 % 2;
        int i1 = stepCounter + 73;
        seedCounter = i1 % 128;
        int i2 = i1 % 2;
        // As with the privacy policy, a missing key reads as false.
        boolean isPermissionAckSave = result.getBoolean("PERMISSION_ACKNOWLEDGEMENT_SAVE");
        viewModel.setPermissionAcknowledged(isPermissionAckSave);
        MainActivityViewModel model = viewModel;
        MainActivityViewModel.dispatch(new Object[]{model}, -982094622, 982094635, System.identityHashCode(model));
        int i3 = seedCounter + 27;
        stepCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Ends the launch timer started by the dialogs and error paths. It then observes the delivery
     * mode while the activity is at least CREATED.
     */
    private void observeDeliveryMode() {
        int i = 2 % 2;
        firebasePerformanceTrack.endTimer("LaunchUseCase");
        ObserveKt.observe(viewModel.getDeliveryMode(), this, Lifecycle.State.CREATED, deliveryMode -> {
            int i2 = 2 % 2;
            int i3 = stepCounter + 23;
            seedCounter = i3 % 128;
            int i4 = i3 % 2;
            Unit unit = onDeliveryModeChanged(deliveryMode);
            int i5 = stepCounter + 91;
            seedCounter = i5 % 128;
            int i6 = i5 % 2;
            return unit;
        });
        int i1 = stepCounter + 39;
        seedCounter = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Decides where to go once the delivery mode is known. A user with no mode who is scheduled
     * must pick one first. Everyone else continues in this activity.
     */
    private Unit onDeliveryModeChanged(DeliveryMode deliveryMode) {
        int i = 2 % 2;
        int i1 = seedCounter + 73;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        // With no current user, isScheduledUser stays false, so runPostInitTasks runs.
        RegisterUserInfo user = loginRepository.getCurrentUser();
        boolean isScheduledUser = false;
        if (user != null) {
            int i3 = stepCounter + 125;
            seedCounter = i3 % 128;
            if (i3 % 2 != 0) {
                isScheduledUser = user.isScheduled();
                int i4 = 32 / 0;
            } else {
                isScheduledUser = user.isScheduled();
            }
        }
        // Both conditions are required. A scheduled user who already has a mode, or any
        // unscheduled user, skips the selection screen.
        if (deliveryMode == null && isScheduledUser) {
            int i3 = stepCounter + 9;
            seedCounter = i3 % 128;
            int i4 = i3 % 2;
            Router.getInstance()
                    .build("/login/deliverymodeselection/ui/DeliveryModeSelectionActivity")
                    .navigation(this);
        } else {
            runPostInitTasks();
        }
        return Unit.INSTANCE;
    }
}
