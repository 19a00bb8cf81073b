package com.garterio.driver.splash;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import com.components.dialog.CommonDialogFragment;
import com.components.dialog.DialogData;
import com.components.snackBar.CommonSnackBarType;
import com.components.tooltip.CommonTooltip;
import com.garterio.app_common.arouter.MainRouteProvider;
import com.garterio.app_common.entity.LoadingState;
import com.garterio.app_common.lbs.LBSController;
import com.garterio.app_common.manager.OrderPickUpDistanceHelper;
import com.garterio.driver.main.R;
import com.garterio.driver.main.mvp.presenter.MainActivityPresenter;
import com.garterio.driver.main.privacy_policy.PermissionsAcknowledgementDialog;
import com.garterio.driver.main.privacy_policy.PrivacyPolicyAcknowledgementDialog;
import com.garterio.driver.main.privacy_policy.PrivacyPolicyData;
import com.garterio.driver.main.viewmodel.MainActivityViewModel;
import com.garterio.global.driver.common.listener.DeliveryPlusChangeMainTabListener;
import com.garterio.global.driver.domain.notification.NotificationDialogContent;
import com.garterio.global.driver.domain.policyupdate.PolicyAgreementConfigs;
import com.garterio.lib_common.base.BaseActivity;
import com.garterio.lib_common.utils.GlobalUtils;
import com.garterio.webkit.view.GlobalWebView;
import io.reactivex.disposables.CompositeDisposable;
import java.util.HashMap;
import java.util.List;
import kotlin.Unit;
import app.driver.ActivityMainBinding;
import shared.ActivityResultLauncher;
import app.driver.ActivityStateAction;
import app.driver.CaptureListener;
import app.driver.CookieUtils;
import app.driver.DeepLinkHandler;
import app.driver.DialogActionParser;
import javax.inject.Inject;
import app.driver.LaunchFlowUseCase;
import app.driver.Logger5;
import app.driver.MainActivityContract;
import app.driver.OnPauseListener;
import app.driver.RouteNavigationKt;
import shared.Router;
import app.driver.SnackBarData;
import app.driver.SnackBarManager;

import org.simple.eventbus.EventBus;

/**
 * Main screen host. It shows the launch-time dialogs (policy, privacy, permissions, app update,
 * network error) and error snackbars, and routes to the deposit screen; helpers that take Object[]
 * read their arguments by position.
 */
public class MainActivity extends BaseActivity<MainActivityPresenter> implements
        MainActivityContract.MainActivityViewContract,
        OnPauseListener,
        CaptureListener,
        DeliveryPlusChangeMainTabListener {
    // Counters stepped on every call path; their parity picks the branch taken.
    private static int callCounter2 = 0;
    /**
     * Written as a counter modulo 128, so it always stays in 0..127; it is updated with
     * callCounter2 as the paths run.
     */
    private static int decodeStateB;

    private ActivityMainBinding binding;
    private GlobalWebView webView;

    public static boolean sLaunchFlag = false;

    @Inject
    public Logger5 appLogger;

    MainActivityViewModel viewModel;
    CommonTooltip mainTooltip;
    private final CompositeDisposable disposables;
    private final String primaryKey;
    private final String secondaryKey;

    private boolean hasPendingAction = false;
    private boolean hasPendingLoad = false;

    private int retryCount = 0;
    private final Handler mainHandler;
    private DeepLinkHandler deepLinkHandler;

    private ActivityResultLauncher<Intent> intentLauncher;

    /**
     * Only runs when the router resolves a provider. If the lookup returns null, no dialog is
     * shown and the result callback never fires.
     */
    private void showPolicyUpdateDialog(PolicyAgreementConfigs configs, boolean isForced) {
        int i = 2 % 2;
        int i1 = callCounter2 + 69;
        decodeStateB = i1 % 128;
        if (i1 % 2 == 0) {
            MainRouteProvider routeProvider = (MainRouteProvider) RouteNavigationKt.navigateToProvider(Router.getInstance(), "/main/MainRouteProviderImpl");
            ((Object) null).hashCode();
            throw null;
        }
        MainRouteProvider routeProvider = (MainRouteProvider) RouteNavigationKt.navigateToProvider(Router.getInstance(), "/main/MainRouteProviderImpl");
        if (routeProvider != null) {
            MainActivity activity = this;
            // The fixed tag lets the fragment manager find this dialog again. Passing this
            // activity ties the result to its lifecycle.
            routeProvider.showPolicyAgreement(
                    getSupportFragmentManager(),
                    configs,
                    "POLICY_UPDATE_DIALOG",
                    this,
                    accepted -> {
                        int i4 = 2 % 2;
                        int i5 = decodeStateB + 95;
                        callCounter2 = i5 % 128;
                        int i6 = i5 % 2;
                        // isForced is captured when the dialog is opened, not read when the user
                        // answers, so the result is handled the way the dialog was requested.
                        activity.handlePolicyResult(isForced, accepted);
                        if (i6 != 0) {
                            throw null;
                        }
                    }
            );
        }
        int i2 = decodeStateB + 51;
        callCounter2 = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 51 / 0;
        }
    }

    /**
     * The accepted flag does not change the outcome here. Only isForced decides whether the
     * follow-up call is dispatched, and an unforced result does nothing.
     */
    private void handlePolicyResult(boolean isForced, boolean accepted) {
        try {
            int i = 2 % 2;
            if (isForced) {
                int i1 = callCounter2 + 73;
                decodeStateB = i1 % 128;
                int i2 = i1 % 2;
                dispatchCall(new Object[]{this}, -1960031705, 1960031715,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources()
                        .getString(com.garterio.driver.R.string.personal_driver_profile_driver_quality_tooltips)
                        .substring(12, 13).length() + 2111779523);
            }
            int i1 = decodeStateB + 93;
            callCounter2 = i1 % 128;
            int i2 = i1 % 2;
        } catch (Throwable thrown) {
            // Any checked exception from the reflective lookup is rethrown unchecked, so callers
            // never declare it.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * A server error shows a warning with no action. A network error shows an error snackbar whose
     * refresh button carries the given action, so the user can retry the same step.
     */
    private void handleErrorResult(boolean shouldShowNetworkError, MainActivityViewModel.UiEvent.ErrorAction action) {
        int i = 2 % 2;
        int i1 = decodeStateB + 125;
        callCounter2 = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 55 / 0;
            if (!shouldShowNetworkError) {
                showServerErrorSnackBar();
                int i3 = decodeStateB + 11;
                callCounter2 = i3 % 128;
                int i4 = i3 % 2;
                return;
            }
        } else if (!shouldShowNetworkError) {
            showServerErrorSnackBar();
            int i2 = decodeStateB + 11;
            callCounter2 = i2 % 128;
            int i3 = i2 % 2;
            return;
        }
        showNetworkErrorSnackBar(action);
        int i2 = decodeStateB + 63;
        callCounter2 = i2 % 128;
        int i3 = i2 % 2;
        int i4 = decodeStateB + 11;
        callCounter2 = i4 % 128;
        int i5 = i4 % 2;
    }

    private void showAppUpdateDialog(LaunchFlowUseCase.Effect.ShowUpdate effect) {
        int i = 2 % 2;
        boolean isForceUpdate = effect.isForceUpdate();
        // Checking the tag first keeps a second update dialog from stacking when the effect is
        // emitted again, for example after a recreate.
        if (getSupportFragmentManager().findFragmentByTag("TAG_UPDATE_APP_DIALOG") == null) {
            int i1 = callCounter2 + 109;
            decodeStateB = i1 % 128;
            int i2 = i1 % 2;
            DialogData dialogData;
            // A forced update has no negative button and passes false for the last flag, so the
            // user cannot dismiss it and keep using the app. An optional update adds a cancel
            // button.
            if (isForceUpdate) {
                dialogData = new DialogData(
                        getString(R.string.app_common_app_update_dialog_title),
                        getString(R.string.app_common_app_update_dialog_description),
                        getString(R.string.app_common_app_update_dialog_button),
                        null,
                        false,
                        -1
                );
                int i3 = decodeStateB + 37;
                callCounter2 = i3 % 128;
                int i4 = i3 % 2;
            } else {
                dialogData = new DialogData(
                        getString(R.string.app_common_app_update_dialog_title),
                        getString(R.string.app_common_app_update_dialog_description),
                        getString(R.string.app_common_app_update_dialog_button),
                        getString(R.string.app_common_app_update_dialog_button_negative),
                        true,
                        -1
                );
            }
            // showNow commits at once, so the tag check above sees this dialog on the next call.
            // The view model is told only after the dialog is really added.
            CommonDialogFragment.Companion.newInstance(dialogData, "REQUEST_KEY_UPDATE_APP_DIALOG")
                    .showNow(getSupportFragmentManager(), "TAG_UPDATE_APP_DIALOG");
            viewModel.onUpdateDialogShown();
            int i3 = callCounter2 + 43;
            decodeStateB = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    private void showPrivacyPolicyDialog(PrivacyPolicyData privacyPolicyData) {
        int i = 2 % 2;
        int i1 = callCounter2 + 91;
        decodeStateB = i1 % 128;
        int i2 = i1 % 2;
        // There is no tag check here, unlike the update dialog. Calling this twice adds two
        // dialogs, so the view model's shown-callback is what has to prevent a repeat.
        PrivacyPolicyAcknowledgementDialog dialog = PrivacyPolicyAcknowledgementDialog.newInstance(privacyPolicyData);
        getSupportFragmentManager()
                .beginTransaction()
                .add(dialog, "PRIVACY_POLICY_ACKNOWLEDGEMENT_DIALOG")
                .OOoo();
        viewModel.onPrivacyPolicyDialogShown();
        int i4 = decodeStateB + 61;
        callCounter2 = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * args[0] must be the MainActivity and args[1] the List of permission details. A wrong type or
     * order fails with ClassCastException.
     */
    private static Object showPermissionsDialog(Object[] args) {
        MainActivity activity = (MainActivity) args[0];
        List permissionDetails = (List) args[1];
        int i = 2 % 2;
        int i1 = decodeStateB + 87;
        callCounter2 = i1 % 128;
        if (i1 % 2 == 0) {
            PermissionsAcknowledgementDialog dialog = PermissionsAcknowledgementDialog.newInstance(permissionDetails);
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .add(dialog, "PERMISSION_ACKNOWLEDGEMENT_DIALOG")
                    .OOoo();
            MainActivityViewModel model = activity.viewModel;
            MainActivityViewModel.dispatchCall(new Object[]{model}, 973665207, -973665201, System.identityHashCode(model));
            return null;
        }
        PermissionsAcknowledgementDialog dialog = PermissionsAcknowledgementDialog.newInstance(permissionDetails);
        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(dialog, "PERMISSION_ACKNOWLEDGEMENT_DIALOG")
                .OOoo();
        MainActivityViewModel model = activity.viewModel;
        MainActivityViewModel.dispatchCall(new Object[]{model}, 973665207, -973665201, System.identityHashCode(model));
        throw null;
    }

    private void loadWebUrl(String url) {
        int i = 2 % 2;
        int i1 = callCounter2 + 19;
        decodeStateB = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        // The web view is created lazily, once. Later calls reuse it and only load the new URL. It
        // fills the container in both directions (-1 is MATCH_PARENT) and makes the container
        // visible.
        if (webView == null) {
            webView = new GlobalWebView(getApplicationContext());
            binding.flServerMsg.addView(webView, -1, -1);
            binding.flServerMsg.setVisibility(View.VISIBLE);
            int i2 = decodeStateB + 95;
            callCounter2 = i2 % 128;
            int i3 = i2 % 2;
        }
        // Cookies are set before loadUrl, so the first request already carries them.
        CookieUtils.setAppWebViewCookies(url, new HashMap<>(), true);
        webView.loadUrl(url);
    }

    private void showNetworkErrorDialog() {
        int i = 2 % 2;
        // Nothing is shown once the activity is finishing, because a fragment transaction at that
        // point could fail.
        if (!isFinishing()) {
            int i1 = decodeStateB + 43;
            callCounter2 = i1 % 128;
            if (i1 % 2 != 0) {
                getSupportFragmentManager().findFragmentByTag("TAG_SHOW_NETWORK_ERROR_DIALOG");
                ((Object) null).hashCode();
                throw null;
            }
            if (getSupportFragmentManager().findFragmentByTag("TAG_SHOW_NETWORK_ERROR_DIALOG") == null) {
                MainActivity activity = this;
                // The result listener is registered before the dialog is shown, with this activity
                // as its lifecycle owner, so the choice is delivered and the listener goes away on
                // destroy.
                getSupportFragmentManager().setFragmentResultListener(
                        "REQUEST_KEY_NETWORK_ERROR_DIALOG",
                        this,
                        (requestKey, result) -> {
                            int i3 = 2 % 2;
                            int i4 = decodeStateB + 7;
                            callCounter2 = i4 % 128;
                            int i5 = i4 % 2;
                            activity.onNetworkErrorDialogResult(requestKey, result);
                            int i6 = callCounter2 + 75;
                            decodeStateB = i6 % 128;
                            int i7 = i6 % 2;
                        }
                );
                CommonDialogFragment.Companion.newInstance(
                        new DialogData(
                                null,
                                getString(R.string.module_main_alert_without_network),
                                getString(R.string.app_common_start_setting),
                                getString(R.string.module_main_cancel),
                                false,
                                -1
                        ),
                        "REQUEST_KEY_NETWORK_ERROR_DIALOG"
                ).showNow(getSupportFragmentManager(), "TAG_SHOW_NETWORK_ERROR_DIALOG");
            }
        }
        int i1 = decodeStateB + 13;
        callCounter2 = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * The primary button opens the wireless settings screen. Any other result, or a failure to
     * launch settings, finishes the activity, because the screen cannot work without a network.
     */
    private void onNetworkErrorDialogResult(String requestKey, Bundle result) {
        int i = 2 % 2;
        int i1 = decodeStateB + 75;
        callCounter2 = i1 % 128;
        primaryAction: {
            if (i1 % 2 != 0) {
                CommonDialogFragment.Action action = DialogActionParser.parseAction(result);
                CommonDialogFragment.Action primary = CommonDialogFragment.Action.PRIMARY;
                int i2 = 11 / 0;
                if (action != primary) {
                    break primaryAction;
                }
            } else if (DialogActionParser.parseAction(result) != CommonDialogFragment.Action.PRIMARY) {
                break primaryAction;
            }
            Intent intent = new Intent("android.settings.WIRELESS_SETTINGS");
            try {
                // The launcher must already be registered. If the launch throws (for example when
                // no settings activity exists), the catch below closes the screen instead of
                // crashing.
                intentLauncher.launch(intent);
                return;
            } catch (Exception e) {
                finish();
                return;
            }
        }
        finish();
        int i2 = callCounter2 + 15;
        decodeStateB = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * args[0] is the activity and args[1] the message text. The dialog has only a confirm button,
     * and any result closes the activity.
     */
    private static Object showMessageDialog(Object[] args) {
        MainActivity activity = (MainActivity) args[0];
        String message = (String) args[1];
        int i = 2 % 2;
        activity.getSupportFragmentManager().setFragmentResultListener(
                "REQUEST_KEY_MSG_DIALOG",
                activity,
                (requestKey, result) -> {
                    int i3 = 2 % 2;
                    int i4 = decodeStateB + 45;
                    callCounter2 = i4 % 128;
                    int i5 = i4 % 2;
                    activity.onMessageDialogResult(requestKey, result);
                    int i6 = callCounter2 + 123;
                    decodeStateB = i6 % 128;
                    if (i6 % 2 == 0) {
                        throw null;
                    }
                }
        );
        CommonDialogFragment.Companion.newInstance(
                new DialogData(
                        null,
                        message,
                        activity.getString(R.string.app_common_confirm),
                        null,
                        false,
                        -1
                ),
                "REQUEST_KEY_MSG_DIALOG"
        ).showNow(activity.getSupportFragmentManager(), "TAG_SHOW_MSG_DIALOG");
        int i1 = callCounter2 + 99;
        decodeStateB = i1 % 128;
        int i2 = i1 % 2;
        return null;
    }

    private void onMessageDialogResult(String requestKey, Bundle result) {
        int i = 2 % 2;
        int i1 = callCounter2 + 99;
        decodeStateB = i1 % 128;
        int i2 = i1 % 2;
        finish();
        int i3 = callCounter2 + 11;
        decodeStateB = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private void showServerErrorSnackBar() {
        int i = 2 % 2;
        // The -1 duration is passed through to SnackBarData unchanged. This snackbar has no
        // action.
        SnackBarManager snackBarManager = new SnackBarManager(
                this,
                new SnackBarData(
                        CommonSnackBarType.WARNING,
                        getString(R.string.app_common_server_error_dialog_description),
                        -1,
                        null
                )
        );
        snackBarManager.show();
        int i1 = decodeStateB + 75;
        callCounter2 = i1 % 128;
        int i2 = i1 % 2;
    }

    private void showNetworkErrorSnackBar(MainActivityViewModel.UiEvent.ErrorAction retryAction) {
        int i = 2 % 2;
        SnackBarManager snackBarManager = new SnackBarManager(
                this,
                new SnackBarData(
                        CommonSnackBarType.ERROR,
                        getString(R.string.app_common_network_error_dialog_description),
                        -1,
                        new SnackBarData.ActionData(
                                this.getString(R.string.personal_refresh),
                                new ActivityStateAction(this,
                                        retryAction
                                )
                        )
                )
        );
        snackBarManager.show();
        int i1 = callCounter2 + 71;
        decodeStateB = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Only Reload actions trigger work. They reload the view model for their target, and any other
     * ErrorAction is ignored. Unit is returned so this can serve as a Kotlin callback.
     */
    private Unit handleErrorEvent(MainActivityViewModel.UiEvent.ErrorAction errorAction) {
        int i = 2 % 2;
        int i1 = callCounter2 + 21;
        decodeStateB = i1 % 128;
        int i2 = i1 % 2;
        if (errorAction instanceof MainActivityViewModel.UiEvent.ErrorAction.Reload) {
            viewModel.reload(null, ((MainActivityViewModel.UiEvent.ErrorAction.Reload) errorAction).getTarget());
            int i3 = callCounter2 + 43;
            decodeStateB = i3 % 128;
            int i4 = i3 % 2;
        }
        return Unit.INSTANCE;
    }

    private void showVehicleInfoChangeDialogs() {
        int i = 2 % 2;
        // Both contents are built here, not in the view model, because they need string resources
        // from this context. Only the approved dialog has a secondary message. The rejected dialog
        // passes an empty one with its flag set to false.
        NotificationDialogContent vehicleApprovedDialog = new NotificationDialogContent(
                getString(R.string.vehicle_info_change_approved_dialog_title),
                getString(R.string.vehicle_info_change_approved_dialog_message),
                true,
                getString(R.string.vehicle_info_change_approval_dialog_got_it_button),
                true,
                getString(R.string.vehicle_info_change_approved_dialog_secondary_message),
                false,
                true,
                true,
                false
        );
        NotificationDialogContent vehicleRejectedDialog = new NotificationDialogContent(
                getString(R.string.vehicle_info_change_rejected_dialog_title),
                getString(R.string.vehicle_info_change_rejected_dialog_message),
                true,
                getString(R.string.vehicle_info_change_rejected_dialog_action),
                false,
                "",
                false,
                true,
                true,
                false
        );
        viewModel.setVehicleInfoChangeDialogContents(vehicleApprovedDialog, vehicleRejectedDialog);
        int i1 = decodeStateB + 61;
        callCounter2 = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 51 / 0;
        }
    }

    private void updateLoadingState(LoadingState state) {
        int i = 2 % 2;
        int i1 = callCounter2 + 95;
        decodeStateB = i1 % 128;
        int i2 = i1 % 2;
        // Only IDLE and LOADING change the UI. Any other state leaves the loading dialog as it is.
        switch (state) {
            case IDLE:
                hideLoadingDialog();
                break;
            case LOADING:
                showLoadingDialog();
                break;
            default:
                {
                    int i3 = callCounter2 + 115;
                    decodeStateB = i3 % 128;
                    int i4 = i3 % 2;
                    break;
                }
        }
    }

    /**
     * If the home tab fragment is not attached yet, the event cannot be received, so the home tab
     * is selected first, unless the intent asked for a specific tab through main_index (-1 means
     * none). The deposit step then runs on the UI thread. When home is already attached, the event
     * is posted directly.
     */
    private static Object navigateToDepositRequired(Object[] args) {
        MainActivity activity = (MainActivity) args[0];
        boolean isFromHomeScreen = (Boolean) args[1];
        int i = 2 % 2;
        if (activity.getSupportFragmentManager().findFragmentByTag(MainActivityViewModel.MainTabs.HOME.getTag()) == null) {
            int i1 = callCounter2 + 15;
            decodeStateB = i1 % 128;
            if (i1 % 2 == 0) {
                activity.getIntent().getIntExtra("main_index", -1);
                ((Object) null).hashCode();
                throw null;
            }
            if (activity.getIntent().getIntExtra("main_index", -1) == -1) {
                int i2 = callCounter2 + 19;
                decodeStateB = i2 % 128;
                int i3 = i2 % 2;
                activity.selectTab(MainActivityViewModel.MainTabs.HOME);
            }
            activity.runOnUiThread(() -> {
                try {
                    int i4 = 2 % 2;
                    int i5 = decodeStateB + 5;
                    callCounter2 = i5 % 128;
                    int i6 = i5 % 2;
                    dispatchCall(new Object[]{activity, Boolean.valueOf(isFromHomeScreen)}, 2051925353, -2051925316,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().length() - 579792645);
                    int i7 = callCounter2 + 87;
                    decodeStateB = i7 % 128;
                    int i8 = i7 % 2;
                } catch (Throwable thrown) {
                    throw rethrowUnchecked(thrown);
                }
            });
        } else {
            // The Boolean is boxed and posted under this tag. Subscribers must register for the
            // same tag and type, or they will not receive it.
            EventBus.getDefault().post(Boolean.valueOf(isFromHomeScreen), "EVENT_NAVIGATE_TO_DEPOSIT_REQUIRED");
            int i1 = decodeStateB + 29;
            callCounter2 = i1 % 128;
            if (i1 % 2 != 0) {
                int i2 = 2 % 4;
            }
        }
        return null;
    }

    private static Object popBackStackToDeposit(Object[] args) {
        MainActivity activity = (MainActivity) args[0];
        boolean isFromHomeScreen = (Boolean) args[1];
        int i = 2 % 2;
        int i1 = decodeStateB + 97;
        callCounter2 = i1 % 128;
        if (i1 % 2 != 0) {
            // The back stack is popped before posting, so the event reaches the deposit handler
            // after the screens above home are gone.
            activity.getSupportFragmentManager().Oo00();
            EventBus.getDefault().post(Boolean.valueOf(isFromHomeScreen), "EVENT_NAVIGATE_TO_DEPOSIT_REQUIRED");
            throw null;
        }
        activity.getSupportFragmentManager().Oo00();
        EventBus.getDefault().post(Boolean.valueOf(isFromHomeScreen), "EVENT_NAVIGATE_TO_DEPOSIT_REQUIRED");
        int i2 = decodeStateB + 93;
        callCounter2 = i2 % 128;
        int i3 = i2 % 2;
        return null;
    }

    /**
     * Teardown releases app-wide singletons tied to this screen (activity registry, event bus,
     * pickup distances, location controller) before super.onDestroy().
     */
    @Override
    public void onDestroy() {
        int i = 2 % 2;
        appLogger.wtf("MainActivity ondestroy()");
        GlobalUtils.obtainAppComponentFromContext(this).appManager().removeActivity(this);
        EventBus.getDefault().unregister(this);
        OrderPickUpDistanceHelper.getInstance().clearDistances();
        LBSController.Companion.getInstance(this.getApplicationContext()).release();
        // A null token removes every pending callback and message, so nothing posted to
        // mainHandler runs after destroy.
        mainHandler.removeCallbacksAndMessages(null);
        if (deepLinkHandler != null) {
            int i1 = callCounter2 + 93;
            decodeStateB = i1 % 128;
            int i2 = i1 % 2;
            // The deep-link job is cancelled and the reference cleared, so a late result cannot
            // touch the destroyed activity.
            deepLinkHandler.cancelPendingJob();
            deepLinkHandler = null;
            int i3 = callCounter2 + 69;
            decodeStateB = i3 % 128;
            int i4 = i3 % 2;
        }
        super.onDestroy();
        // Subscriptions are cleared last. clear() leaves the container usable, unlike dispose().
        disposables.clear();
    }
}
