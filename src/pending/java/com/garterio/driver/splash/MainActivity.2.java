package com.garterio.driver.splash;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.animation.Animation;
import com.components.dialog.CommonDialogFragment;
import com.components.dialog.DialogData;
import com.components.tooltip.CommonTooltip;
import com.garterio.app_common.lbs.LBSController;
import com.garterio.driver.main.mvp.presenter.MainActivityPresenter;
import com.garterio.driver.main.viewmodel.MainActivityViewModel;
import com.garterio.global.driver.common.listener.DeliveryPlusChangeMainTabListener;
import com.garterio.global.driver.domain.notification.GeneralNotification;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.global.driver.logging.tracking.events.DevEvents;
import com.garterio.lib_common.base.BaseActivity;
import com.garterio.lib_common.tracking.AppLoggerGlobalKt;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import kotlin.UByte$$ExternalSyntheticBackport0;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.driver.O000OO;
import app.driver.O0O000;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import javax.inject.Inject;
import app.driver.DialogActionParser;
import app.driver.OnDutyPrefs;
import app.driver.Event;
import app.driver.InAppMessageStore;
import app.driver.AnalyticsLogger;
import app.driver.PushNotificationTypes;
import app.driver.DeepLinkHandler;
import app.driver.VerificationState;
import app.driver.LocationCheckResultLauncher;
import app.driver.LocationCheckUtil;
import app.driver.LocationDialogResult;
import app.driver.ActivityMainBinding;
import app.driver.MainActivityContract;
import app.driver.MainActivityNavigationListener;
import app.driver.MainActivityDataListener;
import app.driver.ActivityDpdObserver;
import app.driver.ActivityBundleListener;
import app.driver.CaptureListener;
import app.driver.OnPauseListener;
import app.driver.Logger5;
import app.driver.TimerTracker;
import app.driver.AppForegroundKt;
import app.driver.DeviceInfoHelper;
import app.driver.TimeProviderAccess;
import app.driver.ContentHolder;
import app.driver.PermissionsProvider;

import org.simple.eventbus.EventBus;

/**
 * Main screen. It handles lifecycle, permissions, location start-up, notification filtering and
 * the view model observers.
 */
public class MainActivity extends BaseActivity<MainActivityPresenter>
        implements MainActivityContract.View, OnPauseListener, CaptureListener, DeliveryPlusChangeMainTabListener {

    public static boolean sLaunchFlag = false;
    // Opaque branch counters shared by the whole class
    private static int branchCounter;
    private static int branchIndex;
    private static int sharedIndex;
    @Inject
    public Logger5 appLogger;
    private DeepLinkHandler deepLinkHandler;
    @Inject
    public TimerTracker firebasePerformanceTrack;
    private ContentHolder contentHolder;
    private final LocationCheckResultLauncher activityLauncher;
    MainActivityViewModel viewModel;
    private ActivityMainBinding binding;
    private CommonTooltip tooltip;
    private Animation fadeAnimation;
    private AudioManager audioManager;
    private boolean isResumed;
    private boolean hasPendingLoad;
    private int retryCount;
    private boolean hasPendingAction;
    private boolean isInitialized;
    private boolean isAppLaunchPending;
    private O0O000<Intent> intentLauncher;
    private O0O000<Intent> activityLauncher2;
    private boolean isPermissionGranted;
    private final String eventTag;

    private final String clickTag;

    CommonTooltip mainTooltip;


    private final Function2<VerificationState, LocationDialogResult, Unit> eventHandler;

    /**
     * Starts location only when four things hold: the user is logged in, the selected tab is an
     * order hall tab, the driver is on duty, and the activity is not returning from background. A
     * logged-out user is sent to login instead.
     */
    private void onMainStartLocationCheck() {
        int zero = 2 % 2;
        appLogger.debug("MainActivity onMainStart location check isLogin:" + isUserLoggedIn() + "; isOnOrderHallPage:"
                + ((Boolean) dispatch(new Object[]{this}, -2081156654, 2081156693, System.identityHashCode(this)))
                .booleanValue() + "; isOnDuty:" + OnDutyPrefs.isOnDuty() + "; backFromBackground:" + isInitialized);
        if (isUserLoggedIn()) {
            int next = branchIndex + 123;
            branchCounter = next % 128;
            if (next % 2 != 0) {
                ((Boolean) dispatch(new Object[]{this}, -2081156654, 2081156693, System.identityHashCode(this)))
                        .booleanValue();
                ((Object) null).hashCode();
                throw null;
            }
            if ((Boolean) dispatch(new Object[]{this}, -2081156654, 2081156693, System.identityHashCode(this))) {
                int onHall = branchCounter + 79;
                branchIndex = onHall % 128;
                int onHallParity = onHall % 2;
                if (OnDutyPrefs.isOnDuty()) {
                    int onDuty = branchIndex + 25;
                    branchCounter = onDuty % 128;
                    if (onDuty % 2 != 0) {
                        boolean fromBackground = isInitialized;
                        int crash = 48 / 0;
                        if (!fromBackground) {
                            checkLocationPermissionAndStartLbs();
                            return;
                        }
                    } else if (!isInitialized) {
                        checkLocationPermissionAndStartLbs();
                        return;
                    }
                }
            }
        }
        // Checked again on its own, so a logged-out user is redirected whatever the tab or duty
        // state.
        if (!isUserLoggedIn()) {
            int loggedOut = branchCounter + 57;
            branchIndex = loggedOut % 128;
            int loggedOutParity = loggedOut % 2;
            redirectToLogin();
        }
    }

    // Reached through dispatch(); returns whether the selected tab is one of the order hall tabs
    private static Object isOnOrderHallPage(Object[] args) {
        boolean onHallPage = false;
        MainActivity activity = (MainActivity) args[0];
        int zero = 2 % 2;
        String selectedTabTag = activity.binding.mainTab.getSelectedTabTag();
        activity.appLogger.debug("MainActivity isOnOrderHallPage mainTab.getSelectedTabTag():" + selectedTabTag);
        // HOME and PLUS_HOME both count as order hall tabs. Any other tag, including null, gives
        // false.
        if (!MainActivityViewModel.MainTabs.HOME.getTag().equals(selectedTabTag)) {
            int next = branchIndex + 19;
            branchCounter = next % 128;
            int parity = next % 2;
            if (MainActivityViewModel.MainTabs.PLUS_HOME.getTag().equals(selectedTabTag)) {
                onHallPage = true;
            }
        } else {
            onHallPage = true;
        }
        int tail = branchIndex + 5;
        branchCounter = tail % 128;
        int tailParity = tail % 2;
        return onHallPage;
    }

    // Reached through dispatch(); asks for the required permissions
    private static Object requestRequiredPermissions(Object[] args) {
        MainActivity activity = (MainActivity) args[0];
        int zero = 2 % 2;
        // The first callback gets the denied permissions and shows the settings dialog. The second
        // runs only when every required permission is granted.
        activity.contentHolder.requestPermissions(
                deniedPermissions -> {
                    int inner = 2 % 2;
                    int step = branchCounter + 97;
                    branchIndex = step % 128;
                    int stepParity = step % 2;
                    Unit unit = activity.showDeniedPermissionsDialog(deniedPermissions);
                    if (stepParity == 0) {
                        int crash = 9 / 0;
                    }
                    return unit;
                },
                () -> {
                    int inner = 2 % 2;
                    int step = branchIndex + 61;
                    branchCounter = step % 128;
                    int stepParity = step % 2;
                    Unit unit = activity.onRequiredPermissionsGranted();
                    int after = branchCounter + 105;
                    branchIndex = after % 128;
                    if (after % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return unit;
                }
        );
        int next = branchCounter + 23;
        branchIndex = next % 128;
        if (next % 2 == 0) {
            int crash = 72 / 0;
        }
        return null;
    }

    private Unit showDeniedPermissionsDialog(List deniedPermissions) {
        int zero = 2 % 2;
        appLogger.debug("MainActivity requestPermissions deniedPermissions:" + deniedPermissions);
        // The result comes back under "permissions_dialog_request_key". That is the key
        // registerPermissionsDialogListener listens on, so the two strings must stay equal.
        CommonDialogFragment.Factory.newInstance(
                new DialogData(
                        null,
                        getString(com.garterio.driver.main.R.string.login_go_to_setting_allow_persmission),
                        getString(com.garterio.driver.main.R.string.app_common_confirm),
                        getString(com.garterio.driver.main.R.string.app_common_cancel), false, -1),
                "permissions_dialog_request_key").showNow(getSupportFragmentManager(), "grant_permissions_dialog");
        Unit unit = Unit.INSTANCE;
        int next = branchCounter + 71;
        branchIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return unit;
    }

    /**
     * All required permissions are granted. The intent goes to the view model before the launch
     * use case starts, so launching sees the current intent.
     */
    private Unit onRequiredPermissionsGranted() {
        int zero = 2 % 2;
        int next = branchCounter + 79;
        branchIndex = next % 128;
        Unit unit;
        if (next % 2 == 0) {
            appLogger.debug("MainActivity requestPermissions all other app required permission granted");
            MainActivityViewModel model = viewModel;
            MainActivityViewModel.invokeMember(new Object[]{model, getIntent()}, 904104302, -904104291,
                    System.identityHashCode(model));
            launchUseCase();
            unit = Unit.INSTANCE;
            int crash = 75 / 0;
        } else {
            appLogger.debug("MainActivity requestPermissions all other app required permission granted");
            MainActivityViewModel model = viewModel;
            MainActivityViewModel.invokeMember(new Object[]{model, getIntent()}, 904104302, -904104291,
                    System.identityHashCode(model));
            launchUseCase();
            unit = Unit.INSTANCE;
        }
        int tail = branchCounter + 95;
        branchIndex = tail % 128;
        int tailParity = tail % 2;
        return unit;
    }

    public void checkLocationPermissionAndStartLbs() {
        int zero = 2 % 2;
        boolean isLocationPermissionGranted = DeviceInfoHelper.hasLocationPermission();
        appLogger.info(TAG, "MainActivity checkLocationPermissionsAndStartLBSService isLocationPermissionGranted:" + isLocationPermissionGranted);
        // The LBS service starts only with location permission. Without it, the denial is just
        // logged and nothing starts.
        if (DeviceInfoHelper.hasLocationPermission()) {
            mSensorTrackHandler.track(new DevEvents.LocationCheckingTriggeredAndDeniedEvent(
                    "MainActivity", "checkLocationPermissionsAndStartLBSService()"));
            LBSController.Companion.getInstance(getApplicationContext()).startLbsService();
        } else {
            appLogger.error(TAG, "MainActivity checkLocationPermissionsAndStartLBSService location permission denied");
            int next = branchCounter + 107;
            branchIndex = next % 128;
            int parity = next % 2;
        }
    }

    // Reached through dispatch(); listens for the answer of the permissions dialog
    private static Object registerPermissionsDialogListener(Object[] args) {
        MainActivity activity = (MainActivity) args[0];
        int zero = 2 % 2;
        activity.getSupportFragmentManager().OOoo("permissions_dialog_request_key", activity, (requestKey, bundle) -> {
            int inner = 2 % 2;
            int step = branchCounter + 35;
            branchIndex = step % 128;
            int stepParity = step % 2;
            activity.handlePermissionsDialogResult(requestKey, bundle);
            int after = branchCounter + 41;
            branchIndex = after % 128;
            if (after % 2 == 0) {
                throw null;
            }
        });
        int next = branchCounter + 23;
        branchIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return null;
    }

    private void handlePermissionsDialogResult(String key, Bundle bundle) {
        try {
            int zero = 2 % 2;
            int next = branchIndex + 109;
            branchCounter = next % 128;
            if (next % 2 != 0) {
                DialogActionParser.parseAction(bundle);
                CommonDialogFragment.Action primary = CommonDialogFragment.Action.PRIMARY;
                throw null;
            }
            // The primary action opens this package's app details settings page. The result goes
            // through activityLauncher2, which reports to showRestrictedAccountNotice.
            if (DialogActionParser.parseAction(bundle) == CommonDialogFragment.Action.PRIMARY) {
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                // activityLauncher2 is registered in observeViewModelState. That must run before
                // the user can answer this dialog.
                activityLauncher2.OOO0(intent);
            } else {
                dispatch(new Object[]{this}, -1162688710, 1162688743,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources()
                        .getString(com.garterio.driver.R.string.order_hall_take_order_account_restricted_cancel_withdrawal_cta)
                        .substring(6, 7).length() + 644045023);
            }
            int tail = branchCounter + 53;
            branchIndex = tail % 128;
            if (tail % 2 == 0) {
                throw null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }



    @Override
    public void onResume() {
        int zero = 2 % 2;
        // Set before super.onResume, so code reached from the base class already sees the resumed
        // state.
        isResumed = true;
        super.onResume();
        appLogger.debug("MainActivity onResume isLaunchFinished:" + viewModel.isLaunchFinished());
        String eventId = InAppMessageStore.getPendingMessage(this);
        // A stored in-app message is replayed on every resume. An empty or null id is ignored.
        if (!TextUtils.isEmpty(eventId)) {
            onEventInAppMsg(eventId);
        }
        // The launch intent is processed only after the launch finished. Before that, the launch
        // flow owns the intent.
        if (viewModel.isLaunchFinished()) {
            int next = branchCounter + 31;
            branchIndex = next % 128;
            int parity = next % 2;
            processLaunchIntent();
            int tail = branchCounter + 111;
            branchIndex = tail % 128;
            int tailParity = tail % 2;
        }
    }

    private void processLaunchIntent() {
        int zero = 2 % 2;
        int next = branchCounter + 49;
        branchIndex = next % 128;
        int parity = next % 2;
        MainActivityViewModel model = viewModel;
        // The current intent is passed on before onLaunchResumed, so the resume step works on it.
        MainActivityViewModel.invokeMember(new Object[]{model, getIntent()}, -313915169, 313915172,
                System.identityHashCode(model));
        viewModel.onLaunchResumed();
        int tail = branchIndex + 35;
        branchCounter = tail % 128;
        int tailParity = tail % 2;
    }

    @Override
    public void onPause() {
        int zero = 2 % 2;
        int next = branchCounter + 109;
        branchIndex = next % 128;
        int parity = next % 2;
        isResumed = false;
        super.onPause();
    }

    @Override
    public void onStop() {
        int zero = 2 % 2;
        super.onStop();
        appLogger.debug("MainActivity onStop isAppForeground:" + AppForegroundKt.isAppInForeground(this));
        // Records whether the app went to background. onMainStartLocationCheck reads this as "back
        // from background". onCreate resets it to false.
        isInitialized = !AppForegroundKt.isAppInForeground(this);
        int next = branchIndex + 117;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            int crash = 87 / 0;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int zero = 2 % 2;
        long startCreateTime = TimeProviderAccess.getCurrentTimeProvider().now();
        // 初始化 ContentHolder
        contentHolder = new ContentHolder.Builder(PermissionsProvider.getRequiredPermissions())
                .build(this);
        // A false result means super.onCreate threw BadParcelableException. The activity may
        // already be finishing, so nothing after this point may run.
        if (!safeSuperOnCreate(savedInstanceState)) {
            int next = branchIndex + 41;
            branchCounter = next % 128;
            int parity = next % 2;
            return;
        }
        // The timer start uses the time taken at the top of onCreate. The ContentHolder setup and
        // super.onCreate are therefore included in "MainCreate".
        firebasePerformanceTrack.setTimer("MainCreate", startCreateTime);
        isInitialized = false;
        appLogger.debug("onCreate() called with: savedInstanceState = [" + savedInstanceState + "] viewModel.isLaunchFinished():" + viewModel.isLaunchFinished());
        // Sticky registration also delivers events posted before this activity existed.
        EventBus.getDefault().registerSticky(this);
        firebasePerformanceTrack.endTimer("MainCreate");
        LocationCheckUtil.showLocationDialogs(getApplicationContext(), getSupportFragmentManager(), this, eventHandler);
        int tail = branchCounter + 83;
        branchIndex = tail % 128;
        int tailParity = tail % 2;
    }




    private boolean safeSuperOnCreate(Bundle savedInstanceState) {
        int zero = 2 % 2;
        try {
            super.onCreate(savedInstanceState);
            return true;
        } catch (BadParcelableException e) {
            String lastScreenName = getIntent().getStringExtra("restart_screen");
            AppLoggerGlobalKt.getAppLogger().warn(
                    "BadParcelableException in MainActivity screenName: " + lastScreenName + "--mRestored: " + getSavedStateRegistry().OOO0() + "--message:" + e.getMessage() + "--cause:" + e.getCause());
            // The activity finishes only when the restart came from "main_page". Any other or
            // missing screen name is only tracked, and the activity stays open.
            if (lastScreenName != null && lastScreenName.equals("main_page")) {
                int next = branchIndex + 99;
                branchCounter = next % 128;
                int parity = next % 2;
                finish();
            } else {
                AnalyticsLogger.track("main_page");
            }
            int tail = branchCounter + 19;
            branchIndex = tail % 128;
            int tailParity = tail % 2;
            // false makes onCreate stop right after the failed super call.
            return false;
        }
    }

    @Override
    public boolean preNotificationProcessAction(GeneralNotification dataNotificationMap) {
        int zero = 2 % 2;
        int next = branchIndex + 73;
        branchCounter = next % 128;
        int parity = next % 2;
        // Returns true when the view model has not handled this notification type. The name reads
        // the other way: true means the caller should go on processing.
        boolean skipProcessing = !viewModel.isNotificationHandled(dataNotificationMap.getNotificationType());
        int tail = branchIndex + 49;
        branchCounter = tail % 128;
        if (tail % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return skipProcessing;
    }

    @Override
    public Set<PushNotificationType> getNotificationSupportList() {
        int zero = 2 % 2;
        // Copied into a new HashSet so the vehicle change types can be added without touching the
        // shared set.
        Set<PushNotificationType> supportList = new HashSet<>(PushNotificationTypes.getNotificationTypes());
        // The two vehicle change results are supported only on this screen, on top of the common
        // types.
        supportList.addAll(UByte$$ExternalSyntheticBackport0.OOOo(
                PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED,
                PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED));
        int next = branchIndex + 103;
        branchCounter = next % 128;
        int parity = next % 2;
        return supportList;
    }

    /**
     * Binds every view model stream, fragment result key and activity result launcher to this
     * activity's lifecycle. Results are delivered only while it is at least started.
     */
    private void observeViewModelState() {
        int zero = 2 % 2;
        MainActivity activity = this;
        viewModel.getCallbackEvent().OOOo(this, event -> {
            int inner = 2 % 2;
            int step = branchCounter + 79;
            branchIndex = step % 128;
            int stepParity = step % 2;
            activity.registerCallbacks(event);
            if (stepParity == 0) {
                throw null;
            }
            int after = branchIndex + 121;
            branchCounter = after % 128;
            int afterParity = after % 2;
        });
        viewModel.getRegionConfigEvent().OOOo(this, event -> {
            int inner = 2 % 2;
            int step = branchIndex + 49;
            branchCounter = step % 128;
            int stepParity = step % 2;
            activity.observeRegionConfig(event);
            int after = branchIndex + 107;
            branchCounter = after % 128;
            int afterParity = after % 2;
        });
        viewModel.getPendingEvent().OOOo(this, event -> {
            try {
                int inner = 2 % 2;
                int step = branchIndex + 93;
                branchCounter = step % 128;
                if (step % 2 != 0) {
                    dispatch(new Object[]{activity, event}, 642818608, -642818581,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources()
                            .getString(com.garterio.driver.R.string.places_try_again).substring(3, 4).codePointAt(0)
                            - 387009111);
                    ((Object) null).hashCode();
                    throw null;
                }
                dispatch(new Object[]{activity, event}, 642818608, -642818581,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources()
                        .getString(com.garterio.driver.R.string.places_try_again).substring(3, 4).codePointAt(0)
                        - 387009111);
                int after = branchCounter + 19;
                branchIndex = after % 128;
                int afterParity = after % 2;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        });
        MainActivityViewModel model = viewModel;
        ((LiveData) MainActivityViewModel.invokeMember(new Object[]{model}, -1311406210, 1311406222, System.identityHashCode(model)))
                .OOOo(this, (Observer<Event>) event -> {
            int inner = 2 % 2;
            int step = branchCounter + 21;
            branchIndex = step % 128;
            int stepParity = step % 2;
            activity.observePrivacyPolicy(event);
            int after = branchCounter + 93;
            branchIndex = after % 128;
            int afterParity = after % 2;
        });
        viewModel.getDataEvent().OOOo(this, new MainActivityDataListener(this));
        viewModel.getObserverEvent().OOOo(this, new ActivityDpdObserver(this));
        viewModel.getMessageEvent().OOOo(this, event -> {
            int inner = 2 % 2;
            int step = branchCounter + 111;
            branchIndex = step % 128;
            int stepParity = step % 2;
            activity.observeMessages(event);
            int after = branchCounter + 71;
            branchIndex = after % 128;
            if (after % 2 == 0) {
                int crash = 74 / 0;
            }
        });
        getSupportFragmentManager().OOoo("REQUEST_KEY_UPDATE_APP_DIALOG", this, (requestKey, bundle) -> {
            int inner = 2 % 2;
            int step = branchIndex + 119;
            branchCounter = step % 128;
            int stepParity = step % 2;
            activity.onDialogActionResult(requestKey, bundle);
            if (stepParity != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            int after = branchCounter + 13;
            branchIndex = after % 128;
            int afterParity = after % 2;
        });
        // Activity result launchers must be registered before the activity is started. This method
        // must therefore run early in creation, not on a later click.
        intentLauncher = registerForActivityResult(
                new O000OO.O0O0(),
                result -> {
                    int inner = 2 % 2;
                    int step = branchIndex + 81;
                    branchCounter = step % 128;
                    int stepParity = step % 2;
                    activity.handleActivityResult(result);
                    int after = branchIndex + 59;
                    branchCounter = after % 128;
                    int afterParity = after % 2;
                });
        activityLauncher2 = registerForActivityResult(
                new O000OO.O0O0(),
                result -> {
                    int inner = 2 % 2;
                    int step = branchIndex + 13;
                    branchCounter = step % 128;
                    int stepParity = step % 2;
                    activity.showRestrictedAccountNotice(result);
                    int after = branchCounter + 103;
                    branchIndex = after % 128;
                    int afterParity = after % 2;
                });
        // The RECORD tab tag doubles as a fragment result key. Renaming the tag changes which
        // results arrive here.
        getSupportFragmentManager().OOoo(MainActivityViewModel.MainTabs.RECORD.getTag(), this, (requestKey, bundle) -> {
            try {
                int inner = 2 % 2;
                int step = branchIndex + 95;
                branchCounter = step % 128;
                if (step % 2 != 0) {
                    dispatch(new Object[]{activity, requestKey, bundle}, -1924236473, 1924236492,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources()
                            .getString(com.garterio.driver.R.string.ios_allow_the_access_to_picture)
                            .substring(23, 24).codePointAt(0) + 120081139);
                    ((Object) null).hashCode();
                    throw null;
                }
                dispatch(new Object[]{activity, requestKey, bundle}, -1924236473, 1924236492,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources()
                        .getString(com.garterio.driver.R.string.ios_allow_the_access_to_picture).substring(23, 24)
                        .codePointAt(0) + 120081139);
                int after = branchIndex + 21;
                branchCounter = after % 128;
                if (after % 2 != 0) {
                    throw null;
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        });
        // Each acknowledgement dialog has its own key. The dialog that sends a result must use the
        // exact same string.
        getSupportFragmentManager().OOoo("PRIVACY_POLICY_ACKNOWLEDGEMENT_DIALOG", this, new ActivityBundleListener(this));
        getSupportFragmentManager().OOoo("PERMISSION_ACKNOWLEDGEMENT_DIALOG", this, new MainActivityNavigationListener(this));
        int tail = branchCounter + 57;
        branchIndex = tail % 128;
        if (tail % 2 == 0) {
            int crash = 16 / 0;
        }
    }


}
