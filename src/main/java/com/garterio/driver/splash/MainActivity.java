/*
 * Runs the driver app's main screen. It carries the launch flow the view model reports: permission
 * requests, privacy-policy and permission acknowledgements, and the update and region dialogs. It
 * then builds the bottom tabs and swaps their fragments in one container as tabs are picked.
 * Event-bus subscribers, push handlers, activity results and fragment results all feed the same
 * tab, tooltip, snackbar and navigation helpers. Many calls go through the static dispatchCall,
 * whose case is the sum of its first two selectors; its private static targets unpack an Object[]
 * whose first slot is the activity. Lifecycle callbacks check viewModel.isLaunchFinished() and
 * either run the post-launch work or hold it back, as onNewIntent does by parking its intent in
 * pendingIntent until runPostInitTasks replays it.
 */
package com.garterio.driver.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import com.components.snackBar.CommonSnackBarType;
import com.components.tooltip.CommonTooltip;
import com.alibaba.android.arouter.facade.Postcard;
import com.garterio.app_common.customview.TargetDialog;
import com.garterio.driver.main.mvp.presenter.MainActivityPresenter;
import com.garterio.driver.main.viewmodel.MainActivityViewModel;
import com.garterio.global.driver.common.enums.DeliveryMode;
import com.garterio.global.driver.common.listener.DeliveryPlusChangeMainTabListener;
import com.garterio.global.driver.domain.login.ILoginRepository;
import com.garterio.lib_common.base.BaseActivity;
import com.garterio.lib_common.di.qualifier.AndroidMainThreadScheduler;
import com.garterio.lib_common.di.qualifier.IoScheduler;
import com.garterio.webkit.view.GlobalWebView;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import java.lang.reflect.Method;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.driver.DriverLoginInfo;
import app.driver.ActivityMainBinding;
import app.driver.AnalyticsTracker;
import app.driver.ArgusInitTrigger;
import app.driver.CaptureListener;
import app.driver.CharCursor;
import app.driver.ContentHolder;
import app.driver.DeepLinkHandler;
import app.driver.DeepLinkHandlerFactory;
import app.driver.EventDispatcher;
import app.driver.FlagStore;
import app.driver.FleetNotificationRepository;
import app.driver.FragmentCommitGuard;
import app.driver.GpsFailedDialogEventsKt;
import javax.inject.Inject;
import app.driver.LocationCheckResultLauncher;
import app.driver.LocationDialogResult;
import app.driver.LoginStateProvider;
import app.driver.DriverLogger;
import app.driver.MainActivityContract;
import app.driver.NotificationSoundManager;
import app.driver.OnPauseListener;
import app.driver.Event;
import app.driver.ReflectionCache;
import com.alibaba.android.arouter.launcher.ARouter;
import app.driver.SnackBarData;
import app.driver.SnackBarManager;
import app.driver.TimeProvider;
import app.driver.TimerTracker;
import app.driver.MapViewModelFactory;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Bundle;
import com.components.dialog.CommonDialogFragment;
import com.components.dialog.DialogData;
import com.garterio.app_common.lbs.LBSController;
import com.garterio.global.driver.domain.notification.GeneralNotification;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.global.driver.logging.tracking.events.DevEvents;
import com.garterio.lib_common.tracking.AppLoggerGlobalKt;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import app.driver.DialogActionParser;
import app.driver.OnDutyPrefs;
import app.driver.Event;
import app.driver.AnalyticsLogger;
import app.driver.PushNotificationTypes;
import app.driver.VerificationState;
import app.driver.LocationCheckResultLauncher;
import app.driver.LocationCheckUtil;
import app.driver.MainActivityNavigationListener;
import app.driver.MainActivityDataListener;
import app.driver.ActivityDpdObserver;
import app.driver.ActivityBundleListener;
import app.driver.AppForegroundKt;
import app.driver.DeviceInfoHelper;
import app.driver.PermissionsProvider;
import org.simple.eventbus.EventBus;
import android.content.ActivityNotFoundException;
import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import com.garterio.app_common.manager.LocalLocationDialog;
import com.garterio.driver.main.privacy_policy.PrivacyPolicyData;
import com.garterio.global.driver.domain.launch.CountryData;
import com.garterio.global.driver.domain.launch.RegionConfig;
import kotlin.jvm.functions.Function1;
import app.driver.ActivityStringHandler;
import app.driver.ActivityUnitAction;
import app.driver.AppLogger;
import app.driver.LaunchFlowUseCase;
import app.driver.ObserveKt;
import app.driver.OneOffEmptyEvent;
import app.driver.ActivityAdResultHandler;
import app.driver.ActivityDpdChangeObserver;
import app.driver.ActivityDpdEventObserver;
import app.driver.ActivityDpdUpdateObserver;
import app.driver.ActivityViewModelStateHandler;
import app.driver.EventFlow;
import app.driver.WebNavigator;
import com.garterio.app_common.entity.LoadingState;
import com.garterio.global.driver.domain.home.AdResult;
import com.garterio.global.driver.domain.onboarding.DriverOnboarding;
import android.view.View;
import com.garterio.app_common.arouter.MainRouteProvider;
import com.garterio.app_common.manager.OrderPickUpDistanceHelper;
import com.garterio.driver.main.R;
import com.garterio.driver.main.privacy_policy.PermissionsAcknowledgementDialog;
import com.garterio.driver.main.privacy_policy.PrivacyPolicyAcknowledgementDialog;
import com.garterio.global.driver.domain.notification.NotificationDialogContent;
import com.garterio.global.driver.domain.policyupdate.PolicyAgreementConfigs;
import com.garterio.lib_common.utils.GlobalUtils;
import java.util.HashMap;
import app.driver.ActivityStateAction;
import app.driver.CookieUtils;
import app.driver.RouteNavigationKt;
import android.os.Build;
import android.view.KeyEvent;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentTransaction;
import com.garterio.app_common.utils.HtmlUriUtils;
import com.garterio.driver.main.viewmodel.MainActivityViewModel.MainTabs;
import com.garterio.global.driver.common.listener.DeliveryPlusChangeWebContentListener;
import com.garterio.utils.AppSecureUtil;
import app.driver.BooleanCallback;
import app.driver.FragmentRouter;
import app.driver.WalletHolder;
import android.view.animation.AnimationUtils;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.graphics.Insets;
import androidx.databinding.DataBindingUtil;
import app.driver.GlobalDialogManager;
import app.driver.LogoutHelper;
import app.driver.MainActivityComponentFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.core.view.ViewCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.view.TabLayoutWithTopIcon;
import com.garterio.lib_common.di.AppComponent;
import android.graphics.drawable.Drawable;
import androidx.fragment.app.FragmentActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.garterio.app_common.dialog.advertising.AdvertisementDialogFragment;
import com.garterio.app_common.entity.DriverAccountInfo;
import com.garterio.global.driver.common.enums.DriverDuty;
import com.garterio.lib_common.mvp.IPresenter;
import com.garterio.lib_common.utils.MmpDeepLinkInfo;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import kotlin.Pair;
import org.simple.eventbus.Subscriber;
import com.garterio.common_android.push.clickaction.data.OrderSignPickupSuccessPCData;
import com.garterio.global.driver.domain.driver.DriverAccountInfoResult;
import com.garterio.global.driver.domain.driver_fleet.NotificationQueue;
import app.driver.ActivityStringConsumer;
import app.driver.ApiResult;
import app.driver.LocationDialogHelper;
import io.reactivex.disposables.Disposable;
import android.widget.FrameLayout;
import com.garterio.common_android.push.data.InAppMessageWithProtocol;
import com.garterio.global.driver.domain.task.InAppMessageTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lantatra.sdk.core.context.PLDJSBundle;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.ListIterator;
import app.driver.TooltipPositioner;
import app.driver.InAppMessagePrefs;
import app.driver.PlaceholderModule;
import app.driver.MissionStatus;
import com.garterio.lib_common.login.LoginState;
import app.driver.ActivityFlagConsumer;
import app.driver.OnStopListener;
import app.driver.ReminderScheduler;

/**
 * The screen's view contract, pause, capture and delivery-plus tab callbacks are implemented here,
 * with MainActivityPresenter as the injected presenter reached through mPresenter. Each presenter
 * call in this class first checks mPresenter for null, so the screen keeps working when no
 * presenter has been attached yet. Most methods also step shared static counters modulo 128 and
 * choose between two equivalent-looking branches by their parity, so the counters always stay
 * within 0..127.
 */
public class MainActivity extends BaseActivity<MainActivityPresenter> implements MainActivityContract.MainActivityViewContract,
        OnPauseListener, CaptureListener, DeliveryPlusChangeMainTabListener {
    /**
     * Raised to true by setupMainScreen once a logged-in user reaches the main screen. Nothing in
     * this class lowers it again, so it stays true for the rest of the process once any instance
     * has set up its tabs.
     */
    public static boolean sLaunchFlag;
    /**
     * Byte table that decodeString walks. Each entry is subtracted from the running value to
     * produce the next output byte after the first.
     */
    private static final byte[] decodeTable = {};
    private static final int decodeSeed;
    /**
     * Counter pair stepped inside decodeChars. Each step stores (other counter + odd constant) %
     * 128, so both values stay within 0..127 however many chars are processed.
     */
    private static int decodeCounter;
    private static int decodeStep;
    /**
     * Counter pair stepped by the inline dispatch cases, the constructor's location listener,
     * onLocationCheckDialogEvent, the window callbacks, back press, onStart and a few dispatch
     * targets. Like the other pairs, each step keeps the value within 0..127.
     */
    private static int flowState;
    private static int flowStep;
    /**
     * Key sent, together with each shifted char, as the second int argument to the reflectively
     * loaded decoder in decodeChars. It is set once in the static initializer.
     */
    private static int charKey;
    /**
     * Starts the wireless settings screen from the network error dialog. It is registered in
     * observeViewModelState, and whatever result comes back, handleActivityResult reruns
     * launchUseCase so the launch is retried after the user returns.
     */
    private ActivityResultLauncher<Intent> intentLauncher;
    /**
     * Starts the app details settings page from the denied-permissions dialog. On return,
     * showRestrictedAccountNotice asks for the required permissions again through dispatch case
     * 33, so returning from settings re-checks what was granted there.
     */
    private ActivityResultLauncher<Intent> activityLauncher2;
    /**
     * Fetched in setupMainScreen. adjustVolume fetches it again lazily if it is still null, so a
     * volume key pressed before setup still finds a manager.
     */
    private AudioManager audioManager;
    /**
     * Order uuid stored by the order_pickup_success event. jumpToOrderDetail skips opening an
     * order whose uuid equals it, and then clears it whether or not it matched.
     */
    private String pendingRoute;
    /**
     * Set false in onCreate and true on the first window focus. onStop then overwrites it with
     * whether the app has left the foreground. onMainStartLocationCheck logs it as
     * backFromBackground and starts location tracking only while it is false.
     */
    private boolean isInitialized;
    /**
     * Onboarding tooltip above the profile tab. showTooltipIfStarted creates it,
     * showProfileTooltip reshows it once it exists, and hideTopTooltip hides it.
     */
    private CommonTooltip tooltip;
    /**
     * Built in onCreate, before super.onCreate, from the required permission list.
     * requestRequiredPermissions later asks it to request those permissions and receives the
     * denied and granted callbacks from it.
     */
    private ContentHolder contentHolder;
    /**
     * Mission tooltip over the mission tab. showMissionTooltip reuses it once created instead of
     * building a new one, and dismissTooltips hides it when the mission tab is opened.
     */
    CommonTooltip hintTooltip;
    /**
     * Data binding set in initView. Every view access in this class, and the static getBinding
     * accessor, goes through it, so no view code may run before initView has set it.
     */
    private ActivityMainBinding binding;
    /**
     * Created in setupActivityComponent from the injected factory. Nearly every lifecycle method
     * reads it, so injection must finish before onCreate's later steps run.
     */
    MainActivityViewModel viewModel;
    private boolean isLimitAccount;
    private boolean isFacialRecognition;
    private LocationCheckResultLauncher locationChecker;
    /**
     * Created on the first deep-link intent by handleDeepLink and reused after that. onDestroy
     * cancels its pending job and drops it.
     */
    private DeepLinkHandler deepLinkHandler;
    /**
     * Main-thread scheduler that the notification-queue fetches observe on, so their consumers may
     * touch views and start activities.
     */
    @AndroidMainThreadScheduler
    @Inject
    public Scheduler androidScheduler;
    @Inject
    public DriverLogger appLogger;
    @Inject
    public FlagStore appPreferencesProvider;
    @Inject
    public EventDispatcher appsFlyer;
    @Inject
    public AnalyticsTracker argus;
    /**
     * Makes the deep-link handler the first time handleDeepLink sees a deep-link intent.
     */
    @Inject
    public DeepLinkHandlerFactory firebaseDeepLinkHandlerFactory;
    /**
     * Timers named MainCreate, LaunchUseCase and key_app_start_performance are started, ended or
     * cancelled through it during creation and launch. Each name must match between the start and
     * end calls.
     */
    @Inject
    public TimerTracker firebasePerformanceTrack;
    /**
     * Commits tab transactions in commitFragment. It is told whether the fragment manager has
     * already saved its state, so it can choose how to commit.
     */
    @Inject
    public FragmentCommitGuard fragmentCommitNowANRHandler;
    /**
     * Scheduler on which the notification-queue fetches are subscribed, keeping the network call
     * off the main thread.
     */
    @IoScheduler
    @Inject
    public Scheduler ioScheduler;
    /**
     * Supplies the current user, whose isScheduled flag onDeliveryModeResolved reads when no
     * delivery mode has been chosen yet.
     */
    @Inject
    public ILoginRepository loginRepository;
    /**
     * Its login state value is what isUserLoggedIn compares with LOGGED_IN.
     */
    @Inject
    public LoginStateProvider loginSession;
    /**
     * Initialised in one of two places: on the first window focus if launch has already finished,
     * or by the one-shot idle handler that runPostInitTasks adds.
     */
    @Inject
    public ArgusInitTrigger mDelayInitialSdk;
    /**
     * Source of the notification queue fetched after order events. An empty queue lets the
     * activity act on the event itself; a non-empty one leaves the event alone.
     */
    @Inject
    public FleetNotificationRepository notificationRepository;
    /**
     * Released in stopBackgroundServices together with the reminders and location service.
     */
    @Inject
    public NotificationSoundManager notificationSoundManager;
    /**
     * Loaded in setupMainScreen. While it is set, commitFragment plays it on the fragment
     * container before each tab commit.
     */
    private Animation fadeAnimation;
    /**
     * Set when the mission tooltip is shown. The mission-tab click tracking in selectTab reports
     * it as part of the click.
     */
    private boolean isFromDeepLink;
    private boolean hasPendingLoad;
    /**
     * Reward tooltip over the mission tab, built by showRewardTooltipOn, reshown by
     * showRewardTooltip and hidden by dismissTooltips.
     */
    private CommonTooltip hintTooltip2;
    private CommonTooltip guideTooltip;
    /**
     * Intent that onNewIntent received before launch finished. runPostInitTasks feeds it back to
     * onNewIntent and then clears it.
     */
    private Intent pendingIntent;
    /**
     * Created lazily by loadWebUrl inside flServerMsg. The same instance loads each new url.
     */
    private GlobalWebView webView;
    @Inject
    public TimeProvider timeProvider;
    /**
     * Factory that setupActivityComponent hands to ViewModelProvider to build
     * MainActivityViewModel.
     */
    @Inject
    public MapViewModelFactory viewModelFactory;
    private final int permissionsRequestCode;
    /**
     * These strings are also written out literally in showDeniedPermissionsDialog and
     * registerPermissionsDialogListener. A change must be made in all those places, or the
     * dialog's answer will not reach its listener.
     */
    private final String permissionsDialogTag;
    private final String permissionsDialogRequestKey;
    /**
     * Starts as NORMAL. onDeliveryModeChanged overwrites it, and selectTab and onTabSelected
     * choose the plus path or the normal path from its value.
     */
    private DeliveryMode deliveryMode;
    /**
     * Holds the notification-queue subscriptions. onDestroy clears it after super.onDestroy, and
     * cleanUp clears it when the background services stop.
     */
    private final CompositeDisposable disposables;
    /**
     * Main-looper handler for the delayed volume changes. onDestroy removes all its pending
     * callbacks, so no volume change runs after the screen is gone.
     */
    private final Handler mainHandler;
    private String modeKey;
    private boolean isReloadRequested;
    private boolean isFirstResume;
    /**
     * Tab index saved from a website-redirect deep link that arrived before any tab was selected.
     * handleLaunchIntent uses it ahead of main_index and then resets it to 0; 0 therefore means
     * nothing is waiting.
     */
    private int retryCount;
    /**
     * Location-dialog listener built in the constructor. The same instance is also stored as
     * eventHandler and dialogResultHandler.
     */
    private final Function2<VerificationState, LocationDialogResult, Unit> locationCheckDialogListener;
    private boolean backFromBackground;

    static {
        // Seeds the counter pairs and the char key before any instance exists, so the first
        // dispatch or decode already steps from known values.
        decodeSeed = 22;
        decodeCounter = 0;
        decodeStep = 1;
        flowState = 0;
        flowStep = 1;
        charKey = -1797315818;
        // The other check counters' pairs start the same way (0 and 1); the merged pieces had lost the 1s.
        branchIndex = 1;
        decodeStateB = 1;
        sBranchState = 1;
        stepCounter = 1;
        flowIndex = 1;
    }

    // Routes a call to one of the bridged members; the case is derived from the three selector values
    public static Object dispatchCall(Object[] args, int selectorA, int selectorB, int selectorC) {
        // Bitwise complements of two selectors, fed into the case expression below.
        int notB = ~selectorB;
        int notC = ~selectorC;
        Object result = null;
        // The switch value always equals selectorA + selectorB. Checking the eight bit
        // combinations of a, b and c, the weighted bitwise terms add up to a + b each time, so
        // selectorC cancels out and integer overflow wraps both sides alike. Example:
        // onBackPressed passes -507010464 and 507010478, whose sum is 14, so case 14 shows the
        // warning snackbar whatever identity hash or resource-derived value fills the third slot.
        switch (selectorA * -830 + selectorB * 832 + (~(notB | notC) | ~(selectorA | selectorB | selectorC)) * -831
                + ~(notB | selectorA | selectorC) * -1662
                + (~(selectorA | selectorC) | ~(~selectorA | notC) | ~(selectorB | selectorC)) * 831) {
            case 1:
                result = notifyPlusPageChanged(args);
                break;
            case 2:
                {
                    // Reached with the sum 2: consumes the event once, passing its value to
                    // handleViewEvent.
                    MainActivity activity = (MainActivity) args[0];
                    Event event = (Event) args[1];
                    event.handleIfUnconsumed((Function1<MainActivityViewModel.ViewEvent, Unit>) activity::handleViewEvent);
                    break;
                }
            case 3:
                result = invokeDialogHandler(args);
                break;
            case 4:
                result = handleDepositAction(args);
                break;
            case 5:
                result = registerPermissionsDialogListener(args);
                break;
            case 6:
                result = findStartedTopActivity(args);
                break;
            case 7:
                result = invokeBundleHandler(args);
                break;
            case 8:
                result = invokeDataEventHandler(args);
                break;
            case 9:
                {
                    // Reached with the sum 9: forwards the event to observeRegionList, which opens
                    // the permissions acknowledgement dialog for the list it carries.
                    MainActivity activity = (MainActivity) args[0];
                    Event event = (Event) args[1];
                    int pad = 2 % 2;
                    int next = flowState + 85;
                    flowStep = next % 128;
                    int parity = next % 2;
                    activity.observeRegionList(event);
                    int after = flowStep + 91;
                    flowState = after % 128;
                    int afterParity = after % 2;
                    break;
                }
            case 10:
                {
                    // Reached with the sum 10: reselects the tab named by the current intent,
                    // refreshes the view model's launch state and restarts the launch use case.
                    // showQualityTooltip, handlePolicyResult and reportTooltipLabel all pass this
                    // sum.
                    MainActivity activity = (MainActivity) args[0];
                    int pad = 2 % 2;
                    int next = flowStep + 69;
                    flowState = next % 128;
                    int parity = next % 2;
                    activity.handleLaunchIntent(activity.getIntent());
                    activity.viewModel.refreshLaunchState();
                    activity.launchUseCase();
                    int after = flowState + 103;
                    flowStep = after % 128;
                    int afterParity = after % 2;
                    break;
                }
            case 11:
                result = showWalletTooltip(args);
                break;
            case 12:
                result = bindRegionSelection(args);
                break;
            case 13:
                result = invokeStringHandler(args);
                break;
            case 14:
                result = showWarningSnackBar(args);
                break;
            case 15:
                result = finishFromDialog(args);
                break;
            case 16:
                result = showPermissionsDialog(args);
                break;
            case 17:
                result = showTooltipIfStarted(args);
                break;
            case 18:
                result = handleEffect(args);
                break;
            case 19:
                result = handleOrderResult(args);
                break;
            case 20:
                result = handleSavedState(args);
                break;
            case 21:
                result = createTabFragment(args);
                break;
            case 22:
                result = navigateToDepositRequired(args);
                break;
            case 23:
                result = ((MainActivity) args[0]).handleErrorEvent((MainActivityViewModel.UiEvent.ErrorAction) args[1]);
                break;
            case 24:
                result = openSetTargetPage(args);
                break;
            case 25:
                result = showMessageDialog(args);
                break;
            case 26:
                result = isFacialRecognitionPage(args);
                break;
            case 27:
                result = invokePageEventHandler(args);
                break;
            case 28:
                result = showLoadingState(args);
                break;
            case 29:
                result = callRefreshDriverInfo(args);
                break;
            case 30:
                result = showBulbTooltip(args);
                break;
            case 31:
                result = callCheckLocationAndJump(args);
                break;
            case 32:
                result = applyTabChangeResult(args);
                break;
            case 33:
                result = requestRequiredPermissions(args);
                break;
            case 34:
                result = handleHomeReady(args);
                break;
            case 35:
                result = handleNotificationQueue(args);
                break;
            case 36:
                result = invokePageEventCallback(args);
                break;
            case 37:
                result = popBackStackToDeposit(args);
                break;
            case 38:
                {
                    // Reached with the sum 38, as handleViewModelStatic passes: runs
                    // handleViewEvent and returns its Unit to the caller.
                    MainActivity activity = (MainActivity) args[0];
                    MainActivityViewModel.ViewEvent viewEvent = (MainActivityViewModel.ViewEvent) args[1];
                    int pad = 2 % 2;
                    int next = flowStep + 97;
                    flowState = next % 128;
                    int parity = next % 2;
                    result = activity.handleViewEvent(viewEvent);
                    int after = flowState + 35;
                    flowStep = after % 128;
                    int afterParity = after % 2;
                    break;
                }
            case 39:
                result = isOnOrderHallPage(args);
                break;
            case 40:
                result = handleAdResult(args);
                break;
            // Any sum without a case lands here. showRewardTooltip's posted call passes -814962580
            // and 814962580, whose sum is 0, and so builds the reward tooltip.
            default:
                result = showRewardTooltipOn(args);
                break;
        }
        // Null for targets that return nothing. Callers that cast the result rely on the target's
        // own return type.
        return result;
    }

    // Decodes the chars with the shared key through a reflectively loaded decoder,
    // then rotates and optionally reverses them; the result goes to out[0]
    private static void decodeChars(int offset, int rotation, char[] source, boolean reverse, int length, Object[] out) {
        try {
            int pad = 2 % 2;
            // The cursor carries the index, the current char and the rotation, so the reflective
            // step method can act on it between chars.
            CharCursor cursor = new CharCursor();
            char[] decoded = new char[length];
            cursor.position = 0;
            Throwable error;
            decodeLoop: while (true) {
                // Each pass shifts one source char by offset, sends it through the decoder with
                // charKey, and stores the decoder's char back at the same index.
                if (cursor.position < length) {
                    int next = decodeStep + 41;
                    decodeCounter = next % 128;
                    int parity = next % 2;
                    cursor.value = source[cursor.position];
                    // Adds offset to the source char. The cast to char keeps only the low 16 bits
                    // of the sum.
                    decoded[cursor.position] = (char) (offset + cursor.value);
                    int index = cursor.position;
                    char shifted = decoded[index];
                    int key = MainActivity.charKey;
                    char charValue;
                    try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = key;
                        callArgs[0] = (int) shifted;
                        // The decoder Method is cached in ReflectionCache under this key, so the
                        // class load and method lookup run only while the cache holds no entry for
                        // it.
                        Object method = ReflectionCache.methods.get(1221436444);
                        if (method == null) {
                            char classKey = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                            int classIndex = Color.blue(0) + 5;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class decoderClass = (Class) ReflectionCache.loadClass(classKey, classIndex,
                                    95 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                            byte first = (byte) 0;
                            byte second = (byte) (first + 1);
                            // The method name comes from decodeString. The decoder takes two ints,
                            // the char and the key, and its result is cast to Character.
                            method = decoderClass.getMethod(decodeString(first, second, (byte) (second - 1)), int.class, int.class);
                            ReflectionCache.methods.put(1221436444, method);
                        }
                        // Static method, hence the null receiver.
                        charValue = (Character) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    decoded[index] = charValue;
                    try {
                        // Nothing in this loop increments cursor.position itself. The index moves
                        // only through this reflective step method called with the cursor, which
                        // is also cached in ReflectionCache.
                        Object[] callArgs = {cursor, cursor};
                        Object method = ReflectionCache.methods.get(-1817233185);
                        if (method == null) {
                            Class stepClass = (Class) ReflectionCache.loadClass((char) (35622 - (ViewConfiguration.getTapTimeout() >> 16)),
                                    TextUtils.indexOf("", "", 0, 0) + 5, 135 - Color.green(0));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            method = stepClass.getMethod(decodeString(first, second, (byte) second), Object.class, Object.class);
                            ReflectionCache.methods.put(-1817233185, method);
                        }
                        ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    int after = decodeCounter + 21;
                    decodeStep = after % 128;
                    int afterParity = after % 2;
                    continue;
                }
                // A positive rotation turns the array left by that many places through a copy.
                // Example: length 5 with rotation 2 turns abcde into cdeab.
                if (rotation > 0) {
                    int next = decodeCounter + 59;
                    decodeStep = next % 128;
                    int parity = next % 2;
                    cursor.shift = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    System.arraycopy(copy, 0, decoded, length - cursor.shift, cursor.shift);
                    System.arraycopy(copy, cursor.shift, decoded, 0, length - cursor.shift);
                }
                // Reversal copies from the end of decoded into a fresh array, stepping the cursor
                // through the same cached step method.
                if (reverse) {
                    int next = decodeStep + 39;
                    decodeCounter = next % 128;
                    char[] reversed;
                    if (next % 2 != 0) {
                        reversed = new char[length];
                        cursor.position = 1;
                    } else {
                        reversed = new char[length];
                        cursor.position = 0;
                    }
                    while (cursor.position < length) {
                        reversed[cursor.position] = decoded[length - cursor.position - 1];
                        try {
                            Object[] callArgs = {cursor, cursor};
                            Object method = ReflectionCache.methods.get(-1817233185);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                long uptimeMillis1 = SystemClock.uptimeMillis();
                                Class stepClass = (Class) ReflectionCache.loadClass((char) (35623
                                        - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                        (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1) + 4,
                                        Color.green(0) + 135);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                method = stepClass.getMethod(decodeString(first, second, (byte) second), Object.class, Object.class);
                                ReflectionCache.methods.put(-1817233185, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            error = e;
                            break decodeLoop;
                        }
                        int step = decodeStep + 63;
                        decodeCounter = step % 128;
                        int stepParity = step % 2;
                    }
                    int after = decodeCounter + 7;
                    decodeStep = after % 128;
                    int afterParity = after % 2;
                    decoded = reversed;
                }
                // The result goes to out[0] because this method returns nothing; callers read and
                // intern it from there.
                out[0] = new String(decoded);
                return;
            }
            // A reflective call wraps the real failure, so its cause, when present, is thrown in
            // its place.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Rethrown unchecked, so callers need not declare the checked exceptions that
            // reflection can raise.
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Sets the field defaults and builds the location listener before any lifecycle callback runs,
     * since onCreate and the location helpers read it.
     */
    public MainActivity() {
        permissionsRequestCode = 2;
        permissionsDialogTag = "grant_permissions_dialog";
        permissionsDialogRequestKey = "permissions_dialog_request_key";
        deliveryMode = DeliveryMode.NORMAL;
        disposables = new CompositeDisposable();
        mainHandler = new Handler(Looper.getMainLooper());
        modeKey = "natural";
        isReloadRequested = false;
        isFirstResume = true;
        retryCount = 0;
        // Final launcher created with the activity. checkLocationAndJump uses it to run the
        // location check before opening an order.
        activityLauncher = new LocationCheckResultLauncher(this);
        MainActivity activity = this;
        // Forwards each dialog state and denial reason to onLocationCheckDialogEvent and returns
        // its Unit.
        locationCheckDialogListener = (event, reason) -> {
            int pad = 2 % 2;
            int next = flowStep + 111;
            flowState = next % 128;
            int parity = next % 2;
            Unit unit = activity.onLocationCheckDialogEvent(event, reason);
            int after = flowStep + 67;
            flowState = after % 128;
            if (after % 2 != 0) {
                throw null;
            }
            return unit;
        };
        // The location dialogs take this listener under the names they read it by.
        eventHandler = locationCheckDialogListener;
        dialogResultHandler = locationCheckDialogListener;
        backFromBackground = false;
    }

    /**
     * Reports the GPS-failed dialog's life to analytics. Pending counts as the dialog being
     * viewed, Idle as a CTA click and Done as a dismissal, each sent with the denial reason; any
     * other state reports nothing.
     */
    private Unit onLocationCheckDialogEvent(VerificationState event, LocationDialogResult reason) {
        int pad = 2 % 2;
        int next = flowState + 59;
        flowStep = next % 128;
        handled: {
            notShown: {
                if (next % 2 == 0) {
                    boolean shown = event instanceof VerificationState.Pending;
                    int zero = 23 / 0;
                    if (!shown) {
                        break notShown;
                    }
                } else if (!(event instanceof VerificationState.Pending)) {
                    break notShown;
                }
                appLogger.debug("MainActivity locationCheckDialogListener show gps failed dialog deniedReason:" + reason);
                GpsFailedDialogEventsKt.reportGpsDialogViewed(sensorTrackHandler, TAG, reason);
                break handled;
            }
            if (event instanceof VerificationState.Idle) {
                appLogger.debug("MainActivity locationCheckDialogListener click gps failed dialog deniedReason:" + reason);
                GpsFailedDialogEventsKt.reportGpsDialogCtaClicked(sensorTrackHandler, TAG, reason);
            } else if (event instanceof VerificationState.Done) {
                appLogger.debug("MainActivity locationCheckDialogListener dismiss gps failed dialog deniedReason:" + reason);
                GpsFailedDialogEventsKt.reportGpsDialogDismissed(sensorTrackHandler, TAG, reason);
            }
        }
        Unit unit = Unit.INSTANCE;
        int after = flowStep + 29;
        flowState = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return unit;
    }

    /**
     * Initialises the delayed SDKs on the first focus gain, and then only if launch has already
     * finished. If launch is still running, the flag is set anyway and runPostInitTasks' idle
     * handler does the initialisation later.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        int pad = 2 % 2;
        int next = flowState + 101;
        flowStep = next % 128;
        if (next % 2 == 0) {
            super.onWindowFocusChanged(hasFocus);
            ((Object) null).hashCode();
            throw null;
        }
        super.onWindowFocusChanged(hasFocus);
        if (!isInitialized) {
            isInitialized = true;
            // Defer SDK init until after launch chain completes
            if (viewModel.isLaunchFinished()) {
                mDelayInitialSdk.init();
                int step = flowState + 13;
                flowStep = step % 128;
                int stepParity = step % 2;
            }
        }
        int after = flowStep + 71;
        flowState = after % 128;
        if (after % 2 != 0) {
            int zero = 83 / 0;
        }
    }

    /**
     * Forwards to super; the rest is the counter step.
     */
    @Override
    public void onAttachedToWindow() {
        int pad = 2 % 2;
        int next = flowState + 107;
        flowStep = next % 128;
        int parity = next % 2;
        super.onAttachedToWindow();
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int after = flowStep + 87;
        flowState = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * After launch, back opens a TargetDialog instead of leaving the screen. Before launch
     * finishes, the default back behaviour applies.
     */
    @Override
    public void onBackPressed() {
        int pad = 2 % 2;
        int next = flowStep + 87;
        flowState = next % 128;
        if (next % 2 != 0) {
            viewModel.isLaunchFinished();
            throw null;
        }
        if (viewModel.isLaunchFinished()) {
            TargetDialog dialog = new TargetDialog(this);
            // Exit sends the task to the background instead of finishing, so the screen and its
            // state stay alive.
            dialog.setOnExitListener(new TargetDialog.OnExitListener() {
                @Override
                public void onExit() {
                    MainActivity.this.moveTaskToBack(false);
                }
            });
            MainActivity activity = this;
            // A warning raised by the dialog becomes a snackbar through dispatch case 14
            // (-507010464 + 507010478).
            dialog.setOnWarningListener(message -> {
                int innerPad = 2 % 2;
                int innerNext = flowStep + 65;
                flowState = innerNext % 128;
                if (innerNext % 2 != 0) {
                    dispatchCall(new Object[]{activity, message}, -507010464, 507010478, System.identityHashCode(activity));
                    int zero = 76 / 0;
                } else {
                    dispatchCall(new Object[]{activity, message}, -507010464, 507010478, System.identityHashCode(activity));
                }
                int innerAfter = flowState + 83;
                flowStep = innerAfter % 128;
                if (innerAfter % 2 == 0) {
                    int zero = 7 / 0;
                }
            });
            // Setting a target opens the set-target page through case 24. The resource char used
            // in the third selector does not change the case.
            dialog.setOnSetTargetListener(() -> {
                try {
                    int innerPad = 2 % 2;
                    int innerNext = flowState + 59;
                    flowStep = innerNext % 128;
                    int innerParity = innerNext % 2;
                    dispatchCall(new Object[]{activity}, -1350264464, 1350264488,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources()
                            .getString(com.garterio.driver.R.string.login_forgetpassword_send_sms_instead_in_seconds)
                            .substring(14, 15).codePointAt(0) - 952675675);
                    int innerAfter = flowStep + 95;
                    flowState = innerAfter % 128;
                    if (innerAfter % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                } catch (Throwable undeclared) {
                    throw rethrowUnchecked(undeclared);
                }
            });
            dialog.show();
        } else {
            int step = flowStep + 41;
            flowState = step % 128;
            if (step % 2 != 0) {
                super.onBackPressed();
                ((Object) null).hashCode();
                throw null;
            }
            super.onBackPressed();
        }
    }

    /**
     * Dispatch case 14: shows the message as a WARNING snackbar with duration -1 and no action.
     */
    private static Object showWarningSnackBar(Object[] args) {
        MainActivity activity = (MainActivity) args[0];
        String message = (String) args[1];
        int pad = 2 % 2;
        new SnackBarManager(activity, new SnackBarData(CommonSnackBarType.WARNING, message, -1, null)).show();
        int next = flowStep + 81;
        flowState = next % 128;
        if (next % 2 != 0) {
            int zero = 22 / 0;
        }
        return null;
    }

    /**
     * Dispatch case 24: opens the set-target page for a result. The request code comes from the
     * parity branch; on RESULT_OK, onActivityResult shows the goal-saved snackbar for the
     * set-target code.
     */
    private static Object openSetTargetPage(Object[] args) {
        MainActivity activity = (MainActivity) args[0];
        int pad = 2 % 2;
        int next = flowState + 61;
        flowStep = next % 128;
        Postcard postcard;
        Activity hostActivity;
        int requestCode;
        if (next % 2 == 0) {
            postcard = ARouter.getInstance().build("/person/SetTargetActivity");
            hostActivity = activity.getActivity();
            requestCode = 17428;
        } else {
            postcard = ARouter.getInstance().build("/person/SetTargetActivity");
            hostActivity = activity.getActivity();
            requestCode = 2023;
        }
        postcard.navigation(hostActivity, requestCode);
        int after = flowState + 77;
        flowStep = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Once launch has finished, each start reruns the main location check, so location tracking
     * can resume when the screen comes back.
     */
    @Override
    public void onStart() {
        int pad = 2 % 2;
        super.onStart();
        appLogger.debug("MainActivity onStart viewModel.isLaunchFinished():" + viewModel.isLaunchFinished() + "--backFromBackground:"
                + backFromBackground);
        if (viewModel.isLaunchFinished()) {
            int next = flowStep + 63;
            flowState = next % 128;
            int parity = next % 2;
            onMainStartLocationCheck();
            int after = flowState + 71;
            flowStep = after % 128;
            int afterParity = after % 2;
        }
    }
    // Opaque branch counters shared by the whole class
    private static int branchCounter;
    private static int branchIndex;
    private static int sharedIndex;
    private final LocationCheckResultLauncher activityLauncher;
    /**
     * True between onResume and onPause. push_rear_pay events are dropped while it is false.
     */
    private boolean isResumed;
    private boolean hasPendingAction;
    /**
     * Set once the reward tooltip has been shown.
     */
    private boolean isAppLaunchPending;
    /**
     * When set, onTabSelected switches tabs directly instead of asking the view model first.
     */
    private boolean isPermissionGranted;
    private String eventTag;

    private String clickTag;

    CommonTooltip mainTooltip;


    /**
     * Same listener as locationCheckDialogListener. It is handed to LocationCheckUtil in onCreate
     * and to LocationDialogHelper, so both dialogs report through onLocationCheckDialogEvent.
     */
    private final Function2<VerificationState, LocationDialogResult, Unit> eventHandler;

    /**
     * Starts location tracking for a logged-in driver who is on duty, has an order-hall tab
     * selected and has not come back from the background. A logged-out user goes to log-in
     * instead.
     */
    private void onMainStartLocationCheck() {
        int zero = 2 % 2;
        appLogger.debug("MainActivity onMainStart location check isLogin:" + isUserLoggedIn() + "; isOnOrderHallPage:"
                + ((Boolean) dispatchCall(new Object[]{this}, -2081156654, 2081156693, System.identityHashCode(this)))
                .booleanValue() + "; isOnDuty:" + OnDutyPrefs.isOnDuty() + "; backFromBackground:" + isInitialized);
        if (isUserLoggedIn()) {
            int next = branchIndex + 123;
            branchCounter = next % 128;
            if (next % 2 != 0) {
                ((Boolean) dispatchCall(new Object[]{this}, -2081156654, 2081156693, System.identityHashCode(this)))
                        .booleanValue();
                ((Object) null).hashCode();
                throw null;
            }
            // Dispatch sum 39 asks isOnOrderHallPage whether HOME or PLUS_HOME is the selected
            // tab.
            if ((Boolean) dispatchCall(new Object[]{this}, -2081156654, 2081156693, System.identityHashCode(this))) {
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
        // Tested again instead of through an else, so a logged-in user who fails one of the later
        // tests simply falls through with no action.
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
        // HOME gives true at once; otherwise PLUS_HOME is the other tag that matches. Example: a
        // selected tag of RECORD returns false.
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
        // Denied permissions open the go-to-settings dialog. Once all required ones are granted,
        // onRequiredPermissionsGranted continues the launch.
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

    /**
     * The dialog's request key must match the one registerPermissionsDialogListener (case 5)
     * listens on. initData registers that listener before it asks for permissions, so the answer
     * has somewhere to go.
     */
    private Unit showDeniedPermissionsDialog(List deniedPermissions) {
        int zero = 2 % 2;
        appLogger.debug("MainActivity requestPermissions deniedPermissions:" + deniedPermissions);
        CommonDialogFragment.Companion.newInstance(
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
     * Hands the current intent to the view model's dispatcher and restarts the launch use case.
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

    /**
     * With location permission held, records a dev event and starts the LBS service. Without it,
     * only an error is logged and nothing starts.
     */
    public void checkLocationPermissionAndStartLbs() {
        int zero = 2 % 2;
        boolean isLocationPermissionGranted = DeviceInfoHelper.hasLocationPermission();
        appLogger.info(TAG, "MainActivity checkLocationPermissionsAndStartLBSService isLocationPermissionGranted:" + isLocationPermissionGranted);
        if (DeviceInfoHelper.hasLocationPermission()) {
            sensorTrackHandler.sendDescribedEvent(new DevEvents.LocationCheckingTriggeredAndDenied(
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
        // Bound to this activity's lifecycle. Each result under the request key goes to
        // handlePermissionsDialogResult.
        activity.getSupportFragmentManager().setFragmentResultListener("permissions_dialog_request_key", activity, (requestKey, bundle) -> {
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

    /**
     * Primary opens this package's app details settings through activityLauncher2. Any other
     * answer asks for the permissions again right away through case 33, so a refusal leads
     * straight back to the request.
     */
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
            if (DialogActionParser.parseAction(bundle) == CommonDialogFragment.Action.PRIMARY) {
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                activityLauncher2.launch(intent);
            } else {
                dispatchCall(new Object[]{this}, -1162688710, 1162688743,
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
            throw rethrowUnchecked(thrown);
        }
    }



    /**
     * isResumed is set before super.onResume. Saved in-app messages are offered on every resume,
     * and after launch the intent goes to the view model.
     */
    @Override
    public void onResume() {
        int zero = 2 % 2;
        isResumed = true;
        super.onResume();
        appLogger.debug("MainActivity onResume isLaunchFinished:" + viewModel.isLaunchFinished());
        String eventId = InAppMessagePrefs.getSavedMessages(this);
        if (!TextUtils.isEmpty(eventId)) {
            onEventInAppMsg(eventId);
        }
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

    /**
     * Hands the current intent to the view model's dispatcher. Runs on each resume after launch
     * and once from runPostInitTasks.
     */
    private void processLaunchIntent() {
        int zero = 2 % 2;
        int next = branchCounter + 49;
        branchIndex = next % 128;
        int parity = next % 2;
        MainActivityViewModel model = viewModel;
        MainActivityViewModel.invokeMember(new Object[]{model, getIntent()}, -313915169, 313915172,
                System.identityHashCode(model));
        int tail = branchIndex + 35;
        branchCounter = tail % 128;
        int tailParity = tail % 2;
    }

    /**
     * isResumed drops before super.onPause, so push_rear_pay stops opening orders from this point
     * on.
     */
    @Override
    public void onPause() {
        int zero = 2 % 2;
        int next = branchCounter + 109;
        branchIndex = next % 128;
        int parity = next % 2;
        isResumed = false;
        super.onPause();
    }

    /**
     * Stores whether the app left the foreground, which onMainStartLocationCheck later reads as
     * its backFromBackground test.
     */
    @Override
    public void onStop() {
        int zero = 2 % 2;
        super.onStop();
        appLogger.debug("MainActivity onStop isAppForeground:" + AppForegroundKt.isAppInForeground(this));
        isInitialized = !AppForegroundKt.isAppInForeground(this);
        int next = branchIndex + 117;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            int crash = 87 / 0;
        }
    }

    /**
     * Builds the ContentHolder before super.onCreate. If super fails to restore state, everything
     * after it is skipped: the timer, event-bus registration and location dialogs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        int zero = 2 % 2;
        long startCreateTime = SystemClock.elapsedRealtime();
        // 初始化 ContentHolder
        contentHolder = new ContentHolder.Builder(PermissionsProvider.getRequiredPermissions())
                .build(this);
        if (!safeSuperOnCreate(savedInstanceState)) {
            int next = branchIndex + 41;
            branchCounter = next % 128;
            int parity = next % 2;
            return;
        }
        firebasePerformanceTrack.setTimer("MainCreate", startCreateTime);
        isInitialized = false;
        appLogger.debug("onCreate() called with: savedInstanceState = [" + savedInstanceState + "] viewModel.isLaunchFinished():" + viewModel.isLaunchFinished());
        // Sticky registration delivers pending sticky events, such as deep-link info, straight
        // away. The subscribers remove each sticky event once they have handled it.
        EventBus.getDefault().registerSticky(this);
        firebasePerformanceTrack.endTimer("MainCreate");
        // The location dialogs get eventHandler, so what happens to them is reported through
        // onLocationCheckDialogEvent.
        LocationCheckUtil.showLocationDialogs(getApplicationContext(), getSupportFragmentManager(), this, eventHandler);
        int tail = branchCounter + 83;
        branchIndex = tail % 128;
        int tailParity = tail % 2;
    }




    /**
     * Returns false when restoring state throws BadParcelableException. A restart from main_page
     * finishes the activity, any other screen only records main_page, and onCreate stops in both
     * cases.
     */
    private boolean safeSuperOnCreate(Bundle savedInstanceState) {
        int zero = 2 % 2;
        try {
            super.onCreate(savedInstanceState);
            return true;
        } catch (BadParcelableException e) {
            String lastScreenName = getIntent().getStringExtra("restart_screen");
            AppLoggerGlobalKt.getAppLogger().warn(
                    "BadParcelableException in MainActivity screenName: " + lastScreenName + "--mRestored: " + getSavedStateRegistry().isRestored() + "--message:" + e.getMessage() + "--cause:" + e.getCause());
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
            return false;
        }
    }

    /**
     * Returns true when the view model has not handled this notification type, and false when it
     * has. Example: an unhandled type gives true.
     */
    @Override
    public boolean preNotificationProcessAction(GeneralNotification dataNotificationMap) {
        int zero = 2 % 2;
        int next = branchIndex + 73;
        branchCounter = next % 128;
        int parity = next % 2;
        boolean skipProcessing = !viewModel.isNotificationHandled(dataNotificationMap.getNotificationType());
        int tail = branchIndex + 49;
        branchCounter = tail % 128;
        if (tail % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return skipProcessing;
    }

    /**
     * Copies the shared type set and adds the two vehicle-change types. The HashSet drops them as
     * duplicates if the base set already holds them.
     */
    @Override
    public Set<PushNotificationType> getNotificationSupportList() {
        int zero = 2 % 2;
        Set<PushNotificationType> supportList = new HashSet<>(PushNotificationTypes.getNotificationTypes());
        supportList.addAll(java.util.Arrays.asList(
                PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED,
                PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED));
        int next = branchIndex + 103;
        branchCounter = next % 128;
        int parity = next % 2;
        return supportList;
    }

    /**
     * Registers the launch-phase observers, the fragment result listeners and both activity result
     * launchers. registerForActivityResult must run before the activity reaches STARTED, so this
     * has to stay in the creation path that initData provides.
     */
    private void observeViewModelState() {
        int zero = 2 % 2;
        MainActivity activity = this;
        // One-off callback events are consumed once through registerCallbacks.
        viewModel.getCallbackEvent().observe(this, event -> {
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
        // Each region config goes to observeRegionConfig, which opens the local location dialog.
        viewModel.getRegionConfigEvent().observe(this, event -> {
            int inner = 2 % 2;
            int step = branchIndex + 49;
            branchCounter = step % 128;
            int stepParity = step % 2;
            activity.observeRegionConfig(event);
            int after = branchIndex + 107;
            branchCounter = after % 128;
            int afterParity = after % 2;
        });
        // Pending events reach bindNavigation through case 27 (642818608 - 642818581).
        viewModel.getPendingEvent().observe(this, event -> {
            try {
                int inner = 2 % 2;
                int step = branchIndex + 93;
                branchCounter = step % 128;
                if (step % 2 != 0) {
                    dispatchCall(new Object[]{activity, event}, 642818608, -642818581,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources()
                            .getString(com.garterio.driver.R.string.places_try_again).substring(3, 4).codePointAt(0)
                            - 387009111);
                    ((Object) null).hashCode();
                    throw null;
                }
                dispatchCall(new Object[]{activity, event}, 642818608, -642818581,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources()
                        .getString(com.garterio.driver.R.string.places_try_again).substring(3, 4).codePointAt(0)
                        - 387009111);
                int after = branchCounter + 19;
                branchIndex = after % 128;
                int afterParity = after % 2;
            } catch (Throwable thrown) {
                throw rethrowUnchecked(thrown);
            }
        });
        // The privacy-policy LiveData comes from the view model's dispatcher. Its events open the
        // acknowledgement dialog.
        MainActivityViewModel model = viewModel;
        ((LiveData) MainActivityViewModel.invokeMember(new Object[]{model}, -1311406210, 1311406222, System.identityHashCode(model)))
                .observe(this, (Observer<Event>) event -> {
            int inner = 2 % 2;
            int step = branchCounter + 21;
            branchIndex = step % 128;
            int stepParity = step % 2;
            activity.observePrivacyPolicy(event);
            int after = branchCounter + 93;
            branchIndex = after % 128;
            int afterParity = after % 2;
        });
        viewModel.getDataEvent().observe(this, new MainActivityDataListener(this));
        viewModel.getObserverEvent().observe(this, new ActivityDpdObserver(this));
        viewModel.getMessageEvent().observe(this, event -> {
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
        // Answers from the app update dialog, shown under the same request key by
        // showAppUpdateDialog.
        getSupportFragmentManager().setFragmentResultListener("REQUEST_KEY_UPDATE_APP_DIALOG", this, (requestKey, bundle) -> {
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
        // Any return from the wireless settings reruns the launch use case.
        intentLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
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
        // Return from the app details settings re-requests the permissions.
        activityLauncher2 = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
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
        // Results under the RECORD tag reach handleOrderResult through case 19.
        getSupportFragmentManager().setFragmentResultListener(MainActivityViewModel.MainTabs.RECORD.getTag(), this, (requestKey, bundle) -> {
            try {
                int inner = 2 % 2;
                int step = branchIndex + 95;
                branchCounter = step % 128;
                if (step % 2 != 0) {
                    dispatchCall(new Object[]{activity, requestKey, bundle}, -1924236473, 1924236492,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources()
                            .getString(com.garterio.driver.R.string.ios_allow_the_access_to_picture)
                            .substring(23, 24).codePointAt(0) + 120081139);
                    ((Object) null).hashCode();
                    throw null;
                }
                dispatchCall(new Object[]{activity, requestKey, bundle}, -1924236473, 1924236492,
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
                throw rethrowUnchecked(thrown);
            }
        });
        // The two acknowledgement dialogs report here under the tags they are added with, so those
        // tags must stay in step with showPrivacyPolicyDialog and showPermissionsDialog.
        getSupportFragmentManager().setFragmentResultListener("PRIVACY_POLICY_ACKNOWLEDGEMENT_DIALOG", this, new ActivityBundleListener(this));
        getSupportFragmentManager().setFragmentResultListener("PERMISSION_ACKNOWLEDGEMENT_DIALOG", this, new MainActivityNavigationListener(this));
        int tail = branchCounter + 57;
        branchIndex = tail % 128;
        if (tail % 2 == 0) {
            int crash = 16 / 0;
        }
    }
    public static boolean isLaunched;
    private static int seedCounter;
    private static int stepCounter;
    private boolean isHandled;
    private Animation animation;
    private CommonTooltip modeTooltip;
    private int requestCode;
    private String pageName;
    private String trackingTag;
    private boolean hasNavigated;

    /**
     * Runs ActivityUnitAction only if the event has not already been consumed.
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

    /**
     * Reached through case 34. Restarts the delivery-mode observation, which ends in
     * runPostInitTasks or the mode-selection screen.
     */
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
     * Each unconsumed region config opens the local location dialog.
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
     * Removes any existing LocalLocationDialog so only one is shown, then adds a non-cancelable
     * one. Its back key finishes the activity through case 15, and a country pick goes to the view
     * model. commitAllowingStateLoss lets it show even after state is saved.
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
        dialog.setCancelable(false);
        dialog.setBackKeyListener(() -> {
            int i4 = 2 % 2;
            int i5 = seedCounter + 45;
            stepCounter = i5 % 128;
            int i6 = i5 % 2;
            // Routed through the dispatcher to finishFromDialog
            Unit unit = (Unit) dispatchCall(new Object[]{this}, -1755143165, 1755143180, System.identityHashCode(this));
            int i7 = seedCounter + 63;
            stepCounter = i7 % 128;
            if (i7 % 2 == 0) {
                throw null;
            }
            return unit;
        });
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
        getSupportFragmentManager()
                .beginTransaction()
                .add(dialog, "LocalLocationDialog")
                .commitAllowingStateLoss();
        return Unit.INSTANCE;
    }

    /**
     * Dispatch case 15: finishes the activity and returns Unit for the dialog's back-key callback.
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
     * Passes the picked country's id to the view model.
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
     * Dispatch case 12: each unconsumed update effect opens the app update dialog.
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

    /**
     * Shows the app update dialog for the effect and returns Unit to the event handler.
     */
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
     * Each unconsumed privacy-policy payload opens its acknowledgement dialog.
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

    /**
     * Shows the privacy-policy dialog and returns Unit.
     */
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

    /**
     * Each unconsumed list goes to onRegionListReceived.
     */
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

    /**
     * Dispatch with the sum 16, so the list opens the permissions acknowledgement dialog in
     * showPermissionsDialog.
     */
    private Unit onRegionListReceived(List list) {
        try {
            int i = 2 % 2;
            int i1 = seedCounter + 81;
            stepCounter = i1 % 128;
            int i2 = i1 % 2;
            // The last argument is derived from the package name length to select the dispatcher target
            dispatchCall(new Object[]{this, list}, -916157035, 916157051,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 1828923249);
            Unit unit = Unit.INSTANCE;
            int i3 = stepCounter + 73;
            seedCounter = i3 % 128;
            int i4 = i3 % 2;
            return unit;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Consumes the event once with ActivityStringHandler.
     */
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
     * Dispatch case 13: starts the LaunchUseCase timer and shows the url in the server-message web
     * view.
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

    /**
     * Each unconsumed message goes to showErrorMessage.
     */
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
     * A non-empty message opens the finishing message dialog (case 25). An empty or null one shows
     * the network error dialog instead.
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
            if (!TextUtils.isEmpty(message)) {
                // The last argument is derived from a resource string to select the dispatcher target
                dispatchCall(new Object[]{this, message}, 1118590730, -1118590705,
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
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Primary on the update dialog opens the store listing, falling back to the web listing when
     * no app handles market URIs, and then finishes. Any other answer goes to the view model's
     * dispatcher. Exceptions are logged and swallowed.
     */
    private void onDialogActionResult(String requestKey, Bundle resultData) {
        int i = 2 % 2;
        int i1 = seedCounter + 11;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        try {
            if (i2 != 0) {
                if (DialogActionParser.parseAction(resultData) == CommonDialogFragment.Action.PRIMARY) {
                    viewModel.onUpdateAccepted();
                    String appPackageName = getPackageName();
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException e) {
                        appLogger.warn(e);
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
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

    /**
     * Coming back from the wireless settings retries the launch, whatever the result.
     */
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

    /**
     * Coming back from the app details settings asks for the required permissions again (case 33),
     * whatever the result.
     */
    private void showRestrictedAccountNotice(ActivityResult result) {
        try {
            int i = 2 % 2;
            int i1 = seedCounter + 75;
            stepCounter = i1 % 128;
            int i2 = i1 % 2;
            // The last argument is derived from a resource string to select the dispatcher target
            dispatchCall(new Object[]{this}, -1162688710, 1162688743,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(com.garterio.driver.R.string.order_hall_take_order_account_restricted_cancel_withdrawal_cta)
                    .substring(6, 7).length() + 644045023);
            int i3 = stepCounter + 95;
            seedCounter = i3 % 128;
            int i4 = i3 % 2;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Dispatch case 19: a missing or empty action does nothing. An error exit shows its message as
     * a warning snackbar when that message is non-empty. A pooled-order completion passes the
     * order uuid to onOrderComplete, which fetches the notification queue again.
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
        if (!action.isEmpty()) {
            if (action.equals("RESULT_VALUE_ACTION_NORMAL_ORDER_EXIT_WITH_ERROR")) {
                String message = result.getString("ORDER_ERROR_MESSAGE");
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
                activity.onOrderComplete(result.getString("RESULT_KEY_ORDER_UUID"));
            }
        }
        return null;
    }

    /**
     * Stores whether the privacy acknowledgement should be saved, then resumes the launch.
     */
    private void onPrivacyPolicyAcknowledged(String resultKey, Bundle result) {
        int i = 2 % 2;
        int i1 = seedCounter + 71;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        boolean isPrivacyPolicyAckSave = result.getBoolean("KEY_PRIVACY_POLICY_ACKNOWLEDGEMENT_SAVE");
        viewModel.setPrivacyPolicyAcknowledged(isPrivacyPolicyAckSave);
        viewModel.continueLaunch();
        int i3 = seedCounter + 61;
        stepCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Stores the permission acknowledgement flag, then calls the view model's dispatcher.
     */
    private void onPermissionAcknowledged(String resultKey, Bundle result) {
        int i = 2 % 2;
        int i1 = stepCounter + 73;
        seedCounter = i1 % 128;
        int i2 = i1 % 2;
        boolean isPermissionAckSave = result.getBoolean("PERMISSION_ACKNOWLEDGEMENT_SAVE");
        viewModel.setPermissionAcknowledged(isPermissionAckSave);
        MainActivityViewModel model = viewModel;
        MainActivityViewModel.dispatch(new Object[]{model}, -982094622, 982094635, System.identityHashCode(model));
        int i3 = seedCounter + 27;
        stepCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Ends the LaunchUseCase timer and follows the delivery mode while the activity is at least
     * CREATED.
     */
    private void observeDeliveryMode() {
        int i = 2 % 2;
        firebasePerformanceTrack.endTimer("LaunchUseCase");
        ObserveKt.observe(viewModel.getDeliveryMode(), this, Lifecycle.State.CREATED, deliveryMode -> {
            int i2 = 2 % 2;
            int i3 = stepCounter + 23;
            seedCounter = i3 % 128;
            int i4 = i3 % 2;
            Unit unit = onDeliveryModeResolved(deliveryMode);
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
     * Only a scheduled user with no delivery mode is sent to pick one; everyone else runs the
     * post-init tasks. Example: a null mode with isScheduled false gives runPostInitTasks, and a
     * null user counts as not scheduled.
     */
    private Unit onDeliveryModeResolved(DeliveryMode deliveryMode) {
        int i = 2 % 2;
        int i1 = seedCounter + 73;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        DriverLoginInfo user = loginRepository.getCurrentUser();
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
        if (deliveryMode == null && isScheduledUser) {
            int i3 = stepCounter + 9;
            seedCounter = i3 % 128;
            int i4 = i3 % 2;
            ARouter.getInstance()
                    .build("/login/deliverymodeselection/ui/DeliveryModeSelectionActivity")
                    .navigation(this);
        } else {
            runPostInitTasks();
        }
        return Unit.INSTANCE;
    }

    /**
     * Stores the mode and loads the tab list for it. It then selects PLUS_HOME in plus mode,
     * otherwise the intent's main_index tab if the intent has one, and otherwise HOME.
     */
    private Unit onDeliveryModeChanged(DeliveryMode mode) {
        int p = 2 % 2;

        deliveryMode = mode;
        TabLayoutWithTopIcon icon = binding.mainTab;
        MainActivityViewModel model = viewModel;
        icon.setTabs((List) MainActivityViewModel.dispatch(new Object[]{model, mode}, -1952601950, 1952601952,
                System.identityHashCode(model)));

        if (mode == DeliveryMode.PLUS) {
            int b11 = decodeStateB + 83;
            callCounter2 = b11 % 128;
            boolean c11 = b11 % 2 != 0;
            if (c11) {
                binding.mainTab.selectTab(MainActivityViewModel.MainTabs.PLUS_HOME.getTag());
                throw null;
            }
            binding.mainTab.selectTab(MainActivityViewModel.MainTabs.PLUS_HOME.getTag());
        } else if (getIntent().hasExtra("main_index")) {
            handleLaunchIntent(getIntent());
        } else {
            binding.mainTab.selectTab(MainActivityViewModel.MainTabs.HOME.getTag());

            int d10 = callCounter2 + 77;
            decodeStateB = d10 % 128;
            boolean c9 = d10 % 2 == 0;
        }
        return Unit.INSTANCE;
    }
    // Counters that decide which branch runs at the start and end of most methods.
    private static int sBranchSeed;
    private static int sBranchState;
    private ActivityResultLauncher<Intent> settingsLauncher;
    CommonTooltip activeTooltip;
    private DeviceInfoHelper deviceInfoHelper;
    private boolean isAppLaunching;

    /**
     * Registers the post-launch observers. The lifecycle state given to each ObserveKt.observe
     * sets when it delivers: RESUMED for the quality tooltip, STARTED for loading, ads and order
     * details, and CREATED for the toggle flow.
     */
    private void observeViewModel() {
        int zero = 2 % 2;
        MainActivityViewModel model = viewModel;
        ((LiveData) MainActivityViewModel.dispatch(new Object[]{model}, 1450432648, -1450432638,
                System.identityHashCode(model))).observe(this, new ActivityDpdEventObserver(this));
        MainActivity activity = this;

        viewModel.getSessionState().observe(this, event -> {
            int lambdaZero = 2 % 2;
            int first = sBranchState + 91;
            sBranchSeed = first % 128;
            int firstParity = first % 2;
            activity.observeSessionState(event);
            int second = sBranchState + 53;
            sBranchSeed = second % 128;
            if (second % 2 != 0) {
                throw null;
            }
        });

        ObserveKt.observe(viewModel.getQualityTooltipState(), this, Lifecycle.State.RESUMED,
                u -> {
                    int lambdaZero = 2 % 2;
                    int first = sBranchSeed + 117;
                    sBranchState = first % 128;
                    int firstParity = first % 2;
                    Unit result = activity.showQualityTooltip(u);
                    int second = sBranchSeed + 11;
                    sBranchState = second % 128;
                    int secondParity = second % 2;
                    return result;
                });

        ObserveKt.observe(viewModel.getLoadingState(), this, Lifecycle.State.STARTED,
                s -> {
                    int lambdaZero = 2 % 2;
                    int first = sBranchSeed + 1;
                    sBranchState = first % 128;
                    int firstParity = first % 2;
                    Unit result = activity.handleLoadingState(s);
                    int second = sBranchState + 97;
                    sBranchSeed = second % 128;
                    int secondParity = second % 2;
                    return result;
                });

        MainActivityViewModel model1 = viewModel;
        ObserveKt.observe((EventFlow) MainActivityViewModel.dispatch(new Object[]{model1}, -1622966388, 1622966402,
                System.identityHashCode(model1)), this, Lifecycle.State.CREATED,
                b -> {
                    int lambdaZero = 2 % 2;
                    int first = sBranchSeed + 31;
                    sBranchState = first % 128;
                    int firstParity = first % 2;
                    Unit result = activity.handleToggleState((Boolean) b);
                    int second = sBranchState + 57;
                    sBranchSeed = second % 128;
                    if (second % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return result;
                });

        ObserveKt.observe(viewModel.getAdResultEvents(), this, Lifecycle.State.STARTED,
                new ActivityAdResultHandler(this));

        viewModel.getTogglePauseChangeEvent().observe(this, new ActivityDpdChangeObserver(this));

        viewModel.getOnboardingRequiredEvent().observe(this, event -> {
            int lambdaZero = 2 % 2;
            int first = sBranchState + 35;
            sBranchSeed = first % 128;
            int firstParity = first % 2;
            activity.navigateToOnboarding(event);
            if (firstParity != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            int second = sBranchState + 81;
            sBranchSeed = second % 128;
            if (second % 2 != 0) {
                int fault = 35 / 0;
            }
        });

        viewModel.getReferralProgramPageEvent().observe(this, event -> {
            int lambdaZero = 2 % 2;
            int first = sBranchSeed + 89;
            sBranchState = first % 128;
            int firstParity = first % 2;
            activity.showReferralProgram(event);
            if (firstParity == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            int second = sBranchState + 41;
            sBranchSeed = second % 128;
            int secondParity = second % 2;
        });

        viewModel.getUpdateEvent().observe(this, new ActivityDpdUpdateObserver(this));

        ObserveKt.observe(viewModel.getOrderDetailEvent(), this, Lifecycle.State.STARTED,
                s -> {
                    int lambdaZero = 2 % 2;
                    int first = sBranchState + 107;
                    sBranchSeed = first % 128;
                    if (first % 2 != 0) {
                        activity.onOrderDetailRequested(s);
                        throw null;
                    }
                    Unit result = activity.onOrderDetailRequested(s);
                    int second = sBranchSeed + 5;
                    sBranchState = second % 128;
                    int secondParity = second % 2;
                    return result;
                });

        // Region config is also observed in observeViewModelState; both paths go through
        // observeRegionConfig.
        viewModel.getRegionConfigEvent().observe(this, this::observeRegionConfig);

        MainActivityViewModel model2 = viewModel;
        ((LiveData) MainActivityViewModel.dispatch(new Object[]{model2}, -1222204308, 1222204332,
                System.identityHashCode(model2))).observe(this, (Observer<OneOffEmptyEvent>) event -> {
            int lambdaZero = 2 % 2;
            int first = sBranchState + 33;
            sBranchSeed = first % 128;
            int firstParity = first % 2;
            dispatchCall(new Object[]{activity, event}, -1061494047, 1061494051, System.identityHashCode(activity));
            int second = sBranchState + 33;
            sBranchSeed = second % 128;
            int secondParity = second % 2;
        });
        int last = sBranchSeed + 63;
        sBranchState = last % 128;
        if (last % 2 == 0) {
            throw null;
        }
    }

    /**
     * Each unconsumed policy state goes to handlePolicyState.
     */
    private void observePolicyState(Event event) {
        int zero = 2 % 2;
        MainActivity activity = this;
        event.handleIfUnconsumed((Function1<MainActivityViewModel.PolicyState, Unit>) state -> {
            int lambdaZero = 2 % 2;
            int first = sBranchState + 5;
            sBranchSeed = first % 128;
            int firstParity = first % 2;
            Unit result = activity.handlePolicyState(state);
            int second = sBranchSeed + 81;
            sBranchState = second % 128;
            if (second % 2 == 0) {
                int fault = 83 / 0;
            }
            return result;
        });
        int last = sBranchState + 23;
        sBranchSeed = last % 128;
        if (last % 2 != 0) {
            throw null;
        }
    }

    /**
     * Passes isRequired as the forced flag and isUpdated as the accepted flag to
     * handlePolicyResult.
     */
    private Unit handlePolicyState(MainActivityViewModel.PolicyState state) {
        int zero = 2 % 2;
        int first = sBranchSeed + 15;
        sBranchState = first % 128;
        int firstParity = first % 2;
        handlePolicyResult(state.isRequired(), state.isUpdated());
        Unit result = Unit.INSTANCE;
        int second = sBranchState + 75;
        sBranchSeed = second % 128;
        int secondParity = second % 2;
        return result;
    }

    /**
     * Consumes session-state events once with ActivityViewModelStateHandler.
     */
    private void observeSessionState(Event event) {
        int zero = 2 % 2;
        event.handleIfUnconsumed(new ActivityViewModelStateHandler(this));
        int last = sBranchSeed + 7;
        sBranchState = last % 128;
        if (last % 2 == 0) {
            throw null;
        }
    }

    /**
     * An error state shows the network snackbar with its retry action; otherwise the server error
     * snackbar is shown.
     */
    private Unit handleTabState(MainActivityViewModel.ViewState viewState) {
        int zero = 2 % 2;
        int first = sBranchSeed + 59;
        sBranchState = first % 128;
        Unit result;
        if (first % 2 == 0) {
            handleErrorResult(viewState.isError(), viewState.getAction());
            result = Unit.INSTANCE;
            int fault = 17 / 0;
        } else {
            handleErrorResult(viewState.isError(), viewState.getAction());
            result = Unit.INSTANCE;
        }
        int second = sBranchSeed + 5;
        sBranchState = second % 128;
        if (second % 2 == 0) {
            int fault = 26 / 0;
        }
        return result;
    }

    /**
     * Dispatch with the sum 10: reselects the tab from the intent and restarts the launch.
     */
    private Unit showQualityTooltip(Unit u) {
        try {
            int zero = 2 % 2;
            int first = sBranchState + 31;
            sBranchSeed = first % 128;
            int firstParity = first % 2;
            dispatchCall(new Object[]{this}, -1960031705, 1960031715,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(com.garterio.driver.R.string.personal_driver_profile_driver_quality_tooltips)
                    .substring(12, 13).length() + 2111779523);
            Unit result = Unit.INSTANCE;
            int second = sBranchSeed + 73;
            sBranchState = second % 128;
            int secondParity = second % 2;
            return result;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Passes the loading state to updateLoadingState.
     */
    private Unit handleLoadingState(LoadingState loadingState) {
        int zero = 2 % 2;
        int first = sBranchSeed + 35;
        sBranchState = first % 128;
        if (first % 2 == 0) {
            updateLoadingState(loadingState);
            Unit result = Unit.INSTANCE;
            throw null;
        }
        updateLoadingState(loadingState);
        return Unit.INSTANCE;
    }

    /**
     * Any emitted value stops the background services, whatever the Boolean holds.
     */
    private Unit handleToggleState(Boolean value) {
        int zero = 2 % 2;
        int first = sBranchSeed + 75;
        sBranchState = first % 128;
        int firstParity = first % 2;
        stopBackgroundServices();
        Unit result = Unit.INSTANCE;
        int second = sBranchSeed + 41;
        sBranchState = second % 128;
        if (second % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * Shows the advertisement dialog for the result.
     */
    private Unit handleAdResult(AdResult advertisement) {
        int zero = 2 % 2;
        int first = sBranchState + 105;
        sBranchSeed = first % 128;
        if (first % 2 != 0) {
            showAdvertisementDialog(advertisement);
            Unit result = Unit.INSTANCE;
            throw null;
        }
        showAdvertisementDialog(advertisement);
        Unit result = Unit.INSTANCE;
        int second = sBranchSeed + 9;
        sBranchState = second % 128;
        if (second % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * Each unconsumed permission state goes to handlePermissionState.
     */
    private void observePermissionState(Event event) {
        int zero = 2 % 2;
        MainActivity activity = this;
        event.handleIfUnconsumed((Function1<MainActivityViewModel.PermissionState, Unit>) permission -> {
            int lambdaZero = 2 % 2;
            int first = sBranchState + 123;
            sBranchSeed = first % 128;
            int firstParity = first % 2;
            Unit result = activity.handlePermissionState(permission);
            int second = sBranchSeed + 97;
            sBranchState = second % 128;
            if (second % 2 == 0) {
                throw null;
            }
            return result;
        });
        int last = sBranchSeed + 85;
        sBranchState = last % 128;
        if (last % 2 == 0) {
            int fault = 89 / 0;
        }
    }

    /**
     * Dispatch case 22 with the granted flag, which runs the deposit-required navigation.
     */
    private Unit handlePermissionState(MainActivityViewModel.PermissionState permission) {
        try {
            int zero = 2 % 2;
            int first = sBranchState + 33;
            sBranchSeed = first % 128;
            Unit result;
            if (first % 2 != 0) {
                dispatchCall(new Object[]{this, Boolean.valueOf(permission.isGranted())}, -647196812, 647196834,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 1507939439);
                result = Unit.INSTANCE;
                int fault = 18 / 0;
            } else {
                dispatchCall(new Object[]{this, Boolean.valueOf(permission.isGranted())}, -647196812, 647196834,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 1507939439);
                result = Unit.INSTANCE;
            }
            return result;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Opens onboarding for a result and names the main activity as the starting screen. The result
     * returns to onActivityResult's onboarding branch.
     */
    private void navigateToOnboarding(OneOffEmptyEvent event) {
        int zero = 2 % 2;
        int first = sBranchState + 65;
        sBranchSeed = first % 128;
        Postcard postcard;
        int navigationCode;
        if (first % 2 != 0) {
            postcard = ARouter.getInstance().build("/onboarding/OnboardingActivity")
                    .withString("INITIALIZING_SCREEN", "/main/MainActivity");
            navigationCode = 0;
        } else {
            postcard = ARouter.getInstance().build("/onboarding/OnboardingActivity")
                    .withString("INITIALIZING_SCREEN", "/main/MainActivity");
            navigationCode = 1;
        }
        postcard.navigation(this, navigationCode);
        int second = sBranchState + 41;
        sBranchSeed = second % 128;
        if (second % 2 != 0) {
            throw null;
        }
    }

    /**
     * Consumes the referral info. A null value means it was already handled, so nothing opens.
     */
    private void showReferralProgram(Event event) {
        int zero = 2 % 2;
        int first = sBranchState + 27;
        sBranchSeed = first % 128;
        int firstParity = first % 2;
        DriverOnboarding.ReferralInfo referralInfo = (DriverOnboarding.ReferralInfo) event.consume();
        if (referralInfo != null) {
            appLogger.debug("MainActivity getShowReferralProgram referralInfo:" + referralInfo);
            WebNavigator.openReferralProgram(this, referralInfo);
        }
        int second = sBranchState + 49;
        sBranchSeed = second % 128;
        int secondParity = second % 2;
    }

    /**
     * Each unconsumed effect goes to handleEffect through case 18.
     */
    private void observeNavigationEvent(Event event) {
        int zero = 2 % 2;
        MainActivity activity = this;
        event.handleIfUnconsumed((Function1<MainActivityViewModel.Effect, Unit>) effect -> {
            int lambdaZero = 2 % 2;
            int first = sBranchSeed + 33;
            sBranchState = first % 128;
            int firstParity = first % 2;
            Object[] args = new Object[2];
            if (firstParity == 0) {
                args[0] = activity;
                args[1] = effect;
                Unit result = (Unit) dispatchCall(args, 1639575953, -1639575935, System.identityHashCode(activity));
                throw null;
            }
            args[0] = activity;
            args[1] = effect;
            return (Unit) dispatchCall(args, 1639575953, -1639575935, System.identityHashCode(activity));
        });
        int last = sBranchState + 5;
        sBranchSeed = last % 128;
        if (last % 2 != 0) {
            throw null;
        }
    }

    /**
     * Dispatch case 18: TabSelect selects the resolved tag, OpenWebWithClose opens the help
     * center, and OpenWeb opens a web view. Any other effect is ignored.
     */
    private static Object handleEffect(Object[] args) {
        MainActivity activity = (MainActivity) args[0];
        MainActivityViewModel.Effect effect = (MainActivityViewModel.Effect) args[1];
        int zero = 2 % 2;
        if (effect instanceof MainActivityViewModel.Effect.TabSelect) {
            MainActivityViewModel.Effect.TabSelect tabSelect = (MainActivityViewModel.Effect.TabSelect) effect;
            activity.binding.mainTab.selectTab(activity.resolveTabTag(tabSelect.getTabs()));
        } else if (effect instanceof MainActivityViewModel.Effect.OpenWebWithClose) {
            int first = sBranchSeed + 81;
            sBranchState = first % 128;
            int firstParity = first % 2;
            MainActivityViewModel.Effect.OpenWebWithClose o = (MainActivityViewModel.Effect.OpenWebWithClose) effect;
            WebNavigator.openHelpCenter(activity, o.getUrl(), "", false);
        } else if (effect instanceof MainActivityViewModel.Effect.OpenWeb) {
            MainActivityViewModel.Effect.OpenWeb o2 = (MainActivityViewModel.Effect.OpenWeb) effect;
            WebNavigator.openWebView(activity, o2.getUrl(), "");
        }
        Unit result = Unit.INSTANCE;
        int last = sBranchSeed + 21;
        sBranchState = last % 128;
        if (last % 2 == 0) {
            int fault = 4 / 0;
        }
        return result;
    }

    /**
     * Opens the order detail for the id.
     */
    private Unit onOrderDetailRequested(String orderId) {
        int zero = 2 % 2;
        int first = sBranchState + 99;
        sBranchSeed = first % 128;
        int firstParity = first % 2;
        navigateToOrderDetail(orderId);
        Unit result = Unit.INSTANCE;
        int second = sBranchState + 67;
        sBranchSeed = second % 128;
        int secondParity = second % 2;
        return result;
    }

    /**
     * Dispatch case 4: on first consumption, shows the deposit-transferred text as the wallet
     * tooltip.
     */
    private static Object handleDepositAction(Object[] args) {
        MainActivity activity = (MainActivity) args[0];
        OneOffEmptyEvent event = (OneOffEmptyEvent) args[1];
        int zero = 2 % 2;
        event.consumeIfNotConsumed(() -> {
            int lambdaZero = 2 % 2;
            int first = sBranchSeed + 19;
            sBranchState = first % 128;
            if (first % 2 == 0) {
                activity.showDepositTransferred();
                ((Object) null).hashCode();
                throw null;
            }
            return activity.showDepositTransferred();
        });
        int last = sBranchSeed + 117;
        sBranchState = last % 128;
        if (last % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Dispatch with the sum 11 routes the deposit-transferred string to showWalletTooltip.
     */
    private Unit showDepositTransferred() {
        try {
            int zero = 2 % 2;
            int first = sBranchSeed + 85;
            sBranchState = first % 128;
            Unit result;
            if (first % 2 == 0) {
                dispatchCall(new Object[]{this, getString(com.garterio.driver.main.R.string.order_hall_deposit_transferred)},
                        -327296853, 327296864,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources()
                        .getString(com.garterio.driver.R.string.cancellation_fee_commission_and_uvat_label)
                        .substring(10, 11).codePointAt(0) - 565449092);
                result = Unit.INSTANCE;
                int fault = 11 / 0;
            } else {
                dispatchCall(new Object[]{this, getString(com.garterio.driver.main.R.string.order_hall_deposit_transferred)},
                        -327296853, 327296864,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources()
                        .getString(com.garterio.driver.R.string.cancellation_fee_commission_and_uvat_label)
                        .substring(10, 11).codePointAt(0) - 565449092);
                result = Unit.INSTANCE;
            }
            int second = sBranchSeed + 93;
            sBranchState = second % 128;
            if (second % 2 == 0) {
                int fault = 15 / 0;
            }
            return result;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Opens order detail only when location access is held. It copies the start source,
     * force-update and send-bill extras from the current intent. Request code 3 brings error exits
     * back to onActivityResult.
     */
    private void navigateToOrderDetail(String orderId) {
        try {
            int zero = 2 % 2;
            int first = sBranchState + 89;
            sBranchSeed = first % 128;
            if (first % 2 != 0) {
                DeviceInfoHelper.hasLocationAccess();
                throw null;
            }
            if (DeviceInfoHelper.hasLocationAccess()) {
                Intent intent = getIntent();
                Postcard postcard = ARouter.getInstance().build("/record/RecordOrderDetailRoutingActivity");
                int packageCode = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(12) + 6;
                int sdkCode = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 27;
                char[] encoded = {};
                int greenOffset = 10 - Color.green(0);
                // The bundle key for the order id is decoded at runtime.
                Object[] decoded = new Object[1];
                // Parameter order is offset, rotation, source, reverse, length; the decoded key is
                // read back from decoded[0].
                decodeChars(packageCode, sdkCode, encoded, false, greenOffset, decoded);
                postcard.withString(((String) decoded[0]).intern(), orderId)
                        .withString("order_detail_start_source", intent.getStringExtra("order_detail_start_source"))
                        .withBoolean("order_detail_force_update", intent.getBooleanExtra("order_detail_force_update", false))
                        .withBoolean("go_to_send_bill", intent.getBooleanExtra("go_to_send_bill", false))
                        .withBoolean("order_detail_launch_from_dialog", true)
                        .withBoolean("order_pickup", false)
                        .withString("ORDER_ROUTING_ACTIVITY_LAUNCH_SOURCE",
                                getClass().getSimpleName() + " switchTo: " + orderId)
                        .navigation(this, 3);
                int second = sBranchSeed + 49;
                sBranchState = second % 128;
                int secondParity = second % 2;
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }
    // Counters stepped on every call path; their parity picks the branch taken.
    private static int callCounter2 = 0;
    private static int decodeStateB;
    private String primaryKey;
    private String secondaryKey;

    /**
     * Shows the policy agreement through the route provider; if none is registered, nothing shows.
     * The user's choice goes to handlePolicyResult along with isForced.
     */
    private void showPolicyUpdateDialog(PolicyAgreementConfigs configs, boolean isForced) {
        int i = 2 % 2;
        int i1 = callCounter2 + 69;
        decodeStateB = i1 % 128;
        if (i1 % 2 == 0) {
            MainRouteProvider routeProvider = (MainRouteProvider) RouteNavigationKt.navigateToProvider(ARouter.getInstance(), "/main/MainRouteProviderImpl");
            ((Object) null).hashCode();
            throw null;
        }
        MainRouteProvider routeProvider = (MainRouteProvider) RouteNavigationKt.navigateToProvider(ARouter.getInstance(), "/main/MainRouteProviderImpl");
        if (routeProvider != null) {
            MainActivity activity = this;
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
     * Only the forced flag decides what happens. When it is set, dispatch sum 10 reruns the launch
     * steps.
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
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * false shows the server error snackbar; true shows the network error snackbar with the retry
     * action.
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

    /**
     * Skipped while a dialog with the same tag is present. A forced update has no negative button
     * and cannot be cancelled; an optional one has both. The answer reaches onDialogActionResult
     * through REQUEST_KEY_UPDATE_APP_DIALOG.
     */
    private void showAppUpdateDialog(LaunchFlowUseCase.Effect.ShowUpdate effect) {
        int i = 2 % 2;
        boolean isForceUpdate = effect.getForceUpdate();
        if (getSupportFragmentManager().findFragmentByTag("TAG_UPDATE_APP_DIALOG") == null) {
            int i1 = callCounter2 + 109;
            decodeStateB = i1 % 128;
            int i2 = i1 % 2;
            DialogData dialogData;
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
            CommonDialogFragment.Companion.newInstance(dialogData, "REQUEST_KEY_UPDATE_APP_DIALOG")
                    .showNow(getSupportFragmentManager(), "TAG_UPDATE_APP_DIALOG");
            viewModel.onUpdateDialogShown();
            int i3 = callCounter2 + 43;
            decodeStateB = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    /**
     * Adds the dialog with commitAllowingStateLoss and tells the view model it was shown. Its
     * answer comes back under the same tag.
     */
    private void showPrivacyPolicyDialog(PrivacyPolicyData privacyPolicyData) {
        int i = 2 % 2;
        int i1 = callCounter2 + 91;
        decodeStateB = i1 % 128;
        int i2 = i1 % 2;
        PrivacyPolicyAcknowledgementDialog dialog = PrivacyPolicyAcknowledgementDialog.newInstance(privacyPolicyData);
        getSupportFragmentManager()
                .beginTransaction()
                .add(dialog, "PRIVACY_POLICY_ACKNOWLEDGEMENT_DIALOG")
                .commitAllowingStateLoss();
        viewModel.onPrivacyPolicyDialogShown();
        int i4 = decodeStateB + 61;
        callCounter2 = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Dispatch case 16: adds the permissions acknowledgement dialog and calls the view model's
     * dispatcher. The answer arrives under PERMISSION_ACKNOWLEDGEMENT_DIALOG.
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
                    .commitAllowingStateLoss();
            MainActivityViewModel model = activity.viewModel;
            MainActivityViewModel.dispatchCall(new Object[]{model}, 973665207, -973665201, System.identityHashCode(model));
            return null;
        }
        PermissionsAcknowledgementDialog dialog = PermissionsAcknowledgementDialog.newInstance(permissionDetails);
        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(dialog, "PERMISSION_ACKNOWLEDGEMENT_DIALOG")
                .commitAllowingStateLoss();
        MainActivityViewModel model = activity.viewModel;
        MainActivityViewModel.dispatchCall(new Object[]{model}, 973665207, -973665201, System.identityHashCode(model));
        throw null;
    }

    /**
     * Creates the web view on first use with the application context, fills flServerMsg with it
     * (-1 is MATCH_PARENT) and makes it visible. Cookies are set before each load.
     */
    private void loadWebUrl(String url) {
        int i = 2 % 2;
        int i1 = callCounter2 + 19;
        decodeStateB = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        if (webView == null) {
            webView = new GlobalWebView(getApplicationContext());
            binding.flServerMsg.addView(webView, -1, -1);
            binding.flServerMsg.setVisibility(View.VISIBLE);
            int i2 = decodeStateB + 95;
            callCounter2 = i2 % 128;
            int i3 = i2 % 2;
        }
        CookieUtils.setAppWebViewCookies(url, new HashMap<>(), true);
        webView.loadUrl(url);
    }

    /**
     * Skipped while the activity is finishing or the dialog is already shown. The result listener
     * is set before showNow, so the answer is caught.
     */
    private void showNetworkErrorDialog() {
        int i = 2 % 2;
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
     * Primary opens the wireless settings and finishes the activity if they cannot be launched.
     * Any other answer finishes it.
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
     * Dispatch case 25: a one-button dialog whose answer finishes the activity.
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

    /**
     * Any answer from the message dialog finishes the activity.
     */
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

    /**
     * The Refresh action wraps retryAction in ActivityStateAction.
     */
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
     * Dispatch case 23: only Reload acts, reloading its target; any other action is ignored.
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

    /**
     * Builds the approved and rejected dialog contents, then hands both to the view model.
     */
    private void showVehicleInfoChangeDialogs() {
        int i = 2 % 2;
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

    /**
     * IDLE hides the loading dialog and LOADING shows it; other states change nothing.
     */
    private void updateLoadingState(LoadingState state) {
        int i = 2 % 2;
        int i1 = callCounter2 + 95;
        decodeStateB = i1 % 128;
        int i2 = i1 % 2;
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
     * Dispatch case 22: if the HOME fragment is not added yet, selects HOME unless the intent
     * names a tab, then queues case 37 on the UI thread. With HOME present, the event is posted at
     * once.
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
            EventBus.getDefault().post(Boolean.valueOf(isFromHomeScreen), "EVENT_NAVIGATE_TO_DEPOSIT_REQUIRED");
            int i1 = decodeStateB + 29;
            callCounter2 = i1 % 128;
            if (i1 % 2 != 0) {
                int i2 = 2 % 4;
            }
        }
        return null;
    }

    /**
     * Dispatch case 37: pops the top back-stack entry, then posts the deposit-required event with
     * the flag.
     */
    private static Object popBackStackToDeposit(Object[] args) {
        MainActivity activity = (MainActivity) args[0];
        boolean isFromHomeScreen = (Boolean) args[1];
        int i = 2 % 2;
        int i1 = decodeStateB + 97;
        callCounter2 = i1 % 128;
        if (i1 % 2 != 0) {
            activity.getSupportFragmentManager().popBackStack();
            EventBus.getDefault().post(Boolean.valueOf(isFromHomeScreen), "EVENT_NAVIGATE_TO_DEPOSIT_REQUIRED");
            throw null;
        }
        activity.getSupportFragmentManager().popBackStack();
        EventBus.getDefault().post(Boolean.valueOf(isFromHomeScreen), "EVENT_NAVIGATE_TO_DEPOSIT_REQUIRED");
        int i2 = decodeStateB + 93;
        callCounter2 = i2 % 128;
        int i3 = i2 % 2;
        return null;
    }

    /**
     * Releases the app-manager entry, event bus, pickup distances, LBS and handler callbacks
     * before super.onDestroy, then clears the subscriptions.
     */
    @Override
    public void onDestroy() {
        int i = 2 % 2;
        appLogger.wtf("MainActivity ondestroy()");
        GlobalUtils.obtainAppComponentFromContext(this).appManager().removeActivity(this);
        EventBus.getDefault().unregister(this);
        OrderPickUpDistanceHelper.getInstance().clearDistances();
        LBSController.Companion.getInstance(this.getApplicationContext()).release();
        mainHandler.removeCallbacksAndMessages(null);
        if (deepLinkHandler != null) {
            int i1 = callCounter2 + 93;
            decodeStateB = i1 % 128;
            int i2 = i1 % 2;
            deepLinkHandler.cancelPendingJob();
            deepLinkHandler = null;
            int i3 = callCounter2 + 69;
            decodeStateB = i3 % 128;
            int i4 = i3 % 2;
        }
        super.onDestroy();
        disposables.clear();
    }
    private static int branchState;
    private static int branchStateMirror;
    private String missionRef;
    private boolean tokenInvalidShown;
    /**
     * Skips super for a null bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            super.onSaveInstanceState(outState);
        }
    }

    /**
     * Shows the token warning at most once per activity instance.
     */
    private void showTokenInvalidMessage() {
        if (!tokenInvalidShown) {
            tokenInvalidShown = true;
            SnackBarData snackBarData =
                    new SnackBarData(CommonSnackBarType.WARNING,
                            getString(com.garterio.driver.main.R.string.app_common_token_invliad), -1, null);
            SnackBarManager snackBarManager = new SnackBarManager(this, snackBarData);
            snackBarManager.show();
            viewModel.setTokenInvalidShown(false);
        }
    }

    /**
     * Volume keys are consumed and applied 500 ms later on mainHandler; any other key goes to
     * super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            mainHandler.postDelayed(this::increaseVolume, 500);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            mainHandler.postDelayed((this::decreaseVolume), 500);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void decreaseVolume() {
        adjustVolume(-1);
    }

    private void increaseVolume() {
        adjustVolume(1);
    }

    /**
     * A direction of 1 or -1 matches AudioManager.ADJUST_RAISE or ADJUST_LOWER on the music
     * stream, showing the volume UI and playing a sound. Failures are logged.
     */
    private void adjustVolume(int direction) {
        if (audioManager == null) {
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        }
        try {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, direction, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
        } catch (Exception e) {
            appLogger.warn(e, "cannot adjust volume");
        }
    }

    /**
     * The view model sees every new intent. After launch the intent is handled in full; before
     * that it is parked in pendingIntent for runPostInitTasks.
     */
    @Override
    public void onNewIntent(Intent intent) {
        appLogger.debug("onNewIntent() called with: intent = [" + intent + "] viewModel.isLaunchFinished():" + viewModel.isLaunchFinished());
        super.onNewIntent(intent);
        MainActivityViewModel model = viewModel;
        MainActivityViewModel.dispatch(new Object[]{model, intent}, 904104302, -904104291, System.identityHashCode(model));
        if (viewModel.isLaunchFinished()) {
            handleDeepLink(intent);
            // setIntent comes before the tab and onboarding steps, so they read the new intent.
            setIntent(intent);
            ((HtmlUriUtils) HtmlUriUtils.dispatch(new Object[0], -2094339448, 2094339448, (int) System.currentTimeMillis()))
                    .setActivity(this);
            ((HtmlUriUtils) HtmlUriUtils.dispatch(new Object[0], -2094339448, 2094339448, (int) System.currentTimeMillis()))
                    .handleIntent(intent);
            handleLaunchIntent(intent);

            if (!intent.getBooleanExtra("SKIP_CHECK_DRIVER_ONBOARDING", false)) {
                boolean isOnboardingDone = viewModel.isOnboardingDone(intent);
                if (!isOnboardingDone) {
                    MainActivityViewModel onboardingModel = viewModel;
                    MainActivityViewModel.dispatch(new Object[]{onboardingModel}, 1969954605, -1969954604,
                            System.identityHashCode(onboardingModel));
                }
            }

            String successMessage  = intent.getStringExtra("SHOW_DEPOSIT_WITHDRAWAL_STATUS_ON_SNACKBAR");
            if(!TextUtils.isEmpty(successMessage)){
                showSuccessSnackBar(successMessage);
            }
        } else {
            pendingIntent = intent;
        }
        // Reads getIntent(), which holds the new intent only after launch has finished. The
        // snackbar is delayed 500 ms.
        if (getIntent().getBooleanExtra("facial_recognition", false)) {
            new Handler().postDelayed(() -> {
                showFacialRecognitionPassed();
            }, 500);
        }
    }

    /**
     * Removes the extra so the success snackbar shows once.
     */
    private void showFacialRecognitionPassed() {
        SnackBarData snackBarData = new SnackBarData(CommonSnackBarType.SUCCESS,
                getString(com.garterio.driver.main.R.string.facial_recognition_passed),
                -1, null);
        SnackBarManager snackBarManager = new SnackBarManager(MainActivity.this, snackBarData);
        snackBarManager.show();
        getIntent().removeExtra("facial_recognition");
    }

    /**
     * Shows the target and hides every other fragment the manager holds. A target that has not
     * been added yet is added to fl_main under the tag.
     */
    private void showFragment(FragmentTransaction fragmentTransaction, Fragment taskFragment, String tag) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        boolean shown = false;
        for (Fragment fragment : fragments) {
            if (fragment.equals(taskFragment)) {
                fragmentTransaction.show(fragment);
                shown = true;
            } else {
                fragmentTransaction.hide(fragment);
            }
        }

        if (!shown) {
            fragmentTransaction.add(com.garterio.driver.main.R.id.fl_main, taskFragment, tag);
        }
    }

    /**
     * Tells fragments that implement BooleanCallback whether they are the selected one.
     */
    private void notifyFragmentSelected(Fragment taskFragment) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (!fragment.equals(taskFragment)) {
                if (fragment instanceof BooleanCallback) {
                    ((BooleanCallback) fragment).onResult(false);
                }
            } else {
                if (fragment instanceof BooleanCallback) {
                    ((BooleanCallback) fragment).onResult(true);
                }
            }
        }
    }

    /**
     * Dispatch case 1: tells the plus web fragment which page to display. Other tabs and other
     * fragments are ignored.
     */
    private static Object notifyPlusPageChanged(Object[] args) {
        MainActivity activity = (MainActivity) args[0];
        Fragment fragment = (Fragment) args[1];
        MainTabs mainTab = (MainTabs) args[2];
        if (fragment instanceof DeliveryPlusChangeWebContentListener) {
            switch (mainTab) {
                case PLUS_HOME:
                    ((DeliveryPlusChangeWebContentListener) fragment)
                            .onPageChanged(DeliveryPlusChangeWebContentListener.Page.HOME);
                    break;
                case PLUS_PICKUP:
                    ((DeliveryPlusChangeWebContentListener) fragment)
                            .onPageChanged(DeliveryPlusChangeWebContentListener.Page.PICKUP);
                    break;
                case PLUS_DROPOFF:
                    ((DeliveryPlusChangeWebContentListener) fragment)
                            .onPageChanged(DeliveryPlusChangeWebContentListener.Page.DROPOFF);
                    break;
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * Shows the tab's fragment, recreating it if its view has detached. Plus mode tells the view
     * model about the tab and shares one fragment among the plus tabs. Normal mode toggles the
     * secure page for HOME, tracks the click and offers saved in-app messages, except on HOME
     * while on duty.
     */
    private void selectTab(MainTabs mainTab) {
        try {
            String tag = resolveTabTag(mainTab);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment targetFragment = getSupportFragmentManager().findFragmentByTag(tag);
            // A fragment whose view has lost its window is removed, so a fresh one is created
            // below.
            if (targetFragment != null && targetFragment.getView() != null && !targetFragment.getView().isAttachedToWindow()) {
                transaction.remove(targetFragment);
                targetFragment = null;
            }
            boolean needCommitImmediately = false;
            if (targetFragment == null) {
                // Case 21 creates the fragment. No fragment for the tab means a warning and no
                // change.
                targetFragment = (Fragment) dispatchCall(new Object[]{this, mainTab}, 161546306, -161546285,
                        System.identityHashCode(this));
                if (targetFragment != null) {
                    needCommitImmediately = true;
                } else {
                    appLogger.warn(new IllegalArgumentException("No fragment for tab " + mainTab.getTag()));
                    return;
                }
            }

            if (deliveryMode == DeliveryMode.PLUS) {
                // switch on the tab's ordinal
                switch (mainTab.ordinal()) {
                    // These ordinal numbers follow MainTabs' declaration order, so reordering that
                    // enum changes which branch runs.
                    case 5:
                        MainActivityViewModel model = viewModel;
                        MainActivityViewModel.dispatch(new Object[]{model}, -118112428, 118112449,
                                System.identityHashCode(model));
                        break;
                    case 6:
                        viewModel.onPickupTabSelected();
                        break;
                    case 7:
                        viewModel.onDropoffTabSelected();
                        break;
                    case 2:
                        viewModel.onWalletTabSelected();
                        break;
                    case 8:
                        viewModel.onSettingsTabSelected();
                        break;
                    default:
                        break;
                }
                // An existing shared plus fragment is reshown only when coming from a non-plus
                // tab. Moving between plus tabs just changes its page below.
                if (!needCommitImmediately && tag.equals("PLUS_SERVICE_TAG")) {
                    // only when the previous tab was not one of the plus service tabs
                    if (!binding.mainTab.getPreviousTabTag().equals(MainTabs.PLUS_HOME.getTag())
                            && !binding.mainTab.getPreviousTabTag().equals(MainTabs.PLUS_PICKUP.getTag())
                            && !binding.mainTab.getPreviousTabTag().equals(MainTabs.PLUS_DROPOFF.getTag())
                    ) {
                        showFragment(transaction, targetFragment, tag);
                        commitFragment(transaction);
                    }
                } else {
                    showFragment(transaction, targetFragment, tag);
                    commitFragment(transaction);
                }
                // Dispatch case 1 passes the page change to the shared fragment.
                dispatchCall(new Object[]{this, targetFragment, mainTab}, 1262066148, -1262066147,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources()
                        .getString(com.garterio.driver.R.string.record_48).substring(8, 9).length() + 1372148253);
            } else {
                showFragment(transaction, targetFragment, tag);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (mainTab == MainTabs.HOME) {
                        AppSecureUtil.securePage(this);
                    } else {
                        AppSecureUtil.clearSecurePage(this);
                    }
                }
                // ---- per-tab extra actions ----
                switch (mainTab) {
                    case HOME:
                        if (mPresenter != null) {
                            mPresenter.trackOrderListClick();
                        }
                        break;
                    case RECORD:
                        if (mPresenter != null) {
                            mPresenter.trackRecordClick();
                        }
                        break;
                    case WALLET:
                        if (WalletHolder.getInstance() != null
                            && WalletHolder.getInstance().isEnabled()) {
                            WalletHolder.getInstance().refresh();
                        }
                        EventBus.getDefault().post("", "event_refresh_wallet");
                        if (mPresenter != null) {
                            mPresenter.trackWalletClick();
                        }
                        break;
                    case PROFILE:
                        if (mPresenter != null) {
                            mPresenter.trackProfileClick();
                        }
                        break;
                    case MISSION:
                        String prevEntry = "";
                        if (binding.mainTab.getPreviousTabTag().equals(MainTabs.HOME.getTag())) {
                            prevEntry = "order_hall";
                        } else if (binding.mainTab.getPreviousTabTag().equals(MainTabs.RECORD.getTag())) {
                            prevEntry = "order_record";
                        } else if (binding.mainTab.getPreviousTabTag().equals(MainTabs.WALLET.getTag())) {
                            prevEntry = "wallet";
                        } else if (binding.mainTab.getPreviousTabTag().equals(MainTabs.PROFILE.getTag())) {
                            prevEntry = "profile";
                        }

                        // Mission clicks are tracked only when the ref is natural.
                        if ("natural".equals(missionRef) && mPresenter != null) {
                            mPresenter.trackMissionClick(hasPendingLoad || isFromDeepLink, prevEntry);
                        }

                        getIntent().putExtra("extra_mission_ref", missionRef);

                        dismissTooltips();
                        break;
                    default: break;
                }


                commitFragment(transaction);

                hideBottomTooltip();
                hideTopTooltip();

                // HOME while on duty returns early, so saved in-app messages are not opened there.
                if (mainTab == MainTabs.HOME && OnDutyPrefs.isOnDuty()) {
                    notifyFragmentSelected(targetFragment);
                    return;
                }
                if (!TextUtils.isEmpty(InAppMessagePrefs.getSavedMessages(this))) {
                    onEventInAppMsg(InAppMessagePrefs.getSavedMessages(this));
                }
            }
            notifyFragmentSelected(targetFragment);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * The three plus tabs share PLUS_SERVICE_TAG and therefore one fragment; every other tab uses
     * its own tag.
     */
    private String resolveTabTag(MainTabs mainTab) {
        switch (mainTab) {
            case PLUS_HOME:
            case PLUS_PICKUP:
            case PLUS_DROPOFF:
                return "PLUS_SERVICE_TAG";
            default:
                return mainTab.getTag();
        }

    }

    /**
     * Dispatch case 21: an unknown tab returns null, which selectTab treats as a warning.
     */
    private static Object createTabFragment(Object[] args) {
        MainActivity activity = (MainActivity) args[0];
        MainTabs mainTab = (MainTabs) args[1];
        switch (mainTab) {
            case HOME:
                return FragmentRouter.homeFragment();
            case RECORD:
                return FragmentRouter.recordFragment();
            case MISSION:
                return FragmentRouter.taskFragment();
            case PROFILE:
                return FragmentRouter.driverProfileFragment();
            case WALLET:
                return FragmentRouter.myWalletFragment(true);
            case PLUS_HOME:
            case PLUS_PICKUP:
            case PLUS_DROPOFF:
                return FragmentRouter.webviewFragment();

            case PLUS_SETTINGS:
                return FragmentRouter.settingFragment();
            default:
                return null;
        }
    }
    private boolean handledOnce;

    /**
     * Plays the fade, commits with the saved-state flag, and dismisses a global dialog if one is
     * showing.
     */
    private void commitFragment(FragmentTransaction fragment) {
        int c = 2 % 2;
        if (fadeAnimation != null) {
            int d2 = decodeStateB + 87;
            callCounter2 = d2 % 128;
            if (d2 % 2 != 0) {
                binding.flMain.startAnimation(fadeAnimation);
                throw null;
            }
            binding.flMain.startAnimation(fadeAnimation);
        }
        fragmentCommitNowANRHandler.commitFragment(fragment, getSupportFragmentManager().isStateSaved());
        if (GlobalDialogManager.getInstance() != null) {
            int b2 = callCounter2 + 21;
            decodeStateB = b2 % 128;
            if (b2 % 2 == 0) {
                boolean showing = GlobalDialogManager.getInstance().isShowing();
                int unused = 67 / 0;
                if (!showing) {
                    return;
                }
            } else if (!GlobalDialogManager.getInstance().isShowing()) {
                return;
            }
            GlobalDialogManager.getInstance().dismiss();
        }
    }

    /**
     * Logged-out users go to log-in. Otherwise it starts the app-start timer, loads the fade and
     * listens for tab picks, then fetches account info, observes the delivery mode and initialises
     * the main state and config.
     */
    private void setupMainScreen() {
        int h = 2 % 2;
        int g = decodeStateB + 83;
        callCounter2 = g % 128;
        int g2 = g % 2;
        if (!isUserLoggedIn()) {
            int z = decodeStateB + 87;
            callCounter2 = z % 128;
            int z2 = z % 2;
            redirectToLogin();
            return;
        }

        firebasePerformanceTrack.startTimer("key_app_start_performance");
        sLaunchFlag = true;
        fadeAnimation = AnimationUtils.loadAnimation(this,
            com.garterio.app_common.R.anim.app_common_alpha_translate_80_left_in);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        binding.mainTab.setIconTabSelectedListener(tab -> {
            int t = 2 % 2;
            int t1 = callCounter2 + 37;
            decodeStateB = t1 % 128;
            int t2 = t1 % 2;
            onTabSelected(tab);
            if (t2 == 0) {
                int unused = 54 / 0;
            }
            int t3 = decodeStateB + 5;
            callCounter2 = t3 % 128;
            if (t3 % 2 != 0) {
                throw null;
            }
        });

        if (isUserLoggedIn()) {
            updateAgreementState(true, true);
            ObserveKt.observe(viewModel.getDeliveryMode(), this, Lifecycle.State.CREATED, mode -> {
                int o = 2 % 2;
                int o1 = callCounter2 + 123;
                decodeStateB = o1 % 128;
                if (o1 % 2 == 0) {
                    onDeliveryModeChanged(mode);
                    ((Object) null).hashCode();
                    throw null;
                }
                return onDeliveryModeChanged(mode);
            });
        }
        viewModel.initMainState();
        viewModel.initMainConfig();

        int i2 = decodeStateB + 3;
        callCounter2 = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Unknown tags are ignored. Normal mode asks the view model before switching; plus mode and
     * the isPermissionGranted bypass switch directly.
     */
    private void onTabSelected(TabLayoutWithTopIcon.TabItem tab) {
        int k = 2 % 2;
        MainActivityViewModel.MainTabs tabs = MainActivityViewModel.MainTabs.Companion.fromTag(tab.getTag());
        if (tabs != null) {
            if (isPermissionGranted) {
                int m = callCounter2 + 75;
                decodeStateB = m % 128;
                boolean val1 = m % 2 == 0;
                isPermissionGranted = val1;
                selectTab(tabs);
            } else if (deliveryMode != DeliveryMode.PLUS) {
                // The view model decides whether the tab may be switched before it is shown
                viewModel.requestTabChange(
                    passed -> {
                        int r1 = 2 % 2;
                        int s = decodeStateB + 87;
                        callCounter2 = s % 128;
                        boolean val2 = s % 2 != 0;
                        showTabOnUiThread(tabs, passed);
                        if (val2) {
                            throw null;
                        }
                    },
                    false);
            } else {
                selectTab(tabs);
            }
        }
        int j3 = callCounter2 + 17;
        decodeStateB = j3 % 128;
        boolean a4 = j3 % 2 == 0;
        if (a4) {
            int unused = 57 / 0;
        }
    }

    /**
     * Posts the tab-change result to the UI thread as case 32.
     */
    private void showTabOnUiThread(MainActivityViewModel.MainTabs tabs, MainActivityViewModel.TabChangeResult state)
        throws Exception {
        int u = 2 % 2;
        runOnUiThread(() -> {
            try {
                int x = 2 % 2;
                int y = callCounter2 + 35;
                decodeStateB = y % 128;
                boolean c6 = y % 2 != 0;
                dispatchCall(new Object[]{this, state, tabs}, -729804690, 729804722,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 1109935711);
                int a2 = callCounter2 + 13;
                decodeStateB = a2 % 128;
                boolean b3 = a2 % 2 == 0;
                if (b3) {
                    throw null;
                }
            } catch (Throwable e) {
                throw rethrowUnchecked(e);
            }
        });
        int v = decodeStateB + 29;
        callCounter2 = v % 128;
        if (v % 2 != 0) {
            int unused = 4 / 0;
        }
    }

    /**
     * Dispatch case 32: acts only while the activity is at least STARTED. A blocked change
     * restores the previous selection; otherwise the tab is selected.
     */
    private static Object applyTabChangeResult(Object[] arguments) {
        MainActivity activity = (MainActivity) arguments[0];
        MainActivityViewModel.TabChangeResult result = (MainActivityViewModel.TabChangeResult) arguments[1];
        MainActivityViewModel.MainTabs tabs = (MainActivityViewModel.MainTabs) arguments[2];
        int f = 2 % 2;
        int e = decodeStateB + 47;
        callCounter2 = e % 128;
        if (e % 2 != 0) {
            activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
            ((Object) null).hashCode();
            throw null;
        }
        // Only touch the tabs while the screen is at least started
        if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            if (result.isBlocked()) {
                int e2 = decodeStateB + 47;
                callCounter2 = e2 % 128;
                if (e2 % 2 != 0) {
                    activity.binding.mainTab.restoreSelectedTab();
                    throw null;
                }
                activity.binding.mainTab.restoreSelectedTab();
            } else {
                activity.selectTab(tabs);
            }
        }
        int d = callCounter2 + 65;
        decodeStateB = d % 128;
        if (d % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Opens log-in in a fresh task and passes whether the intent's data authority was
     * registration. Example: a URI whose authority is registration sets
     * override_registration_redirect to true.
     */
    public void redirectToLogin() {
        int f = 2 % 2;
        int f2 = decodeStateB + 79;
        callCounter2 = f2 % 128;
        boolean a = f2 % 2 != 0;
        Uri data = getIntent().getData();
        boolean registrationFlow = false;
        if (data != null) {
            int w = callCounter2 + 99;
            decodeStateB = w % 128;
            boolean d4 = w % 2 == 0;
            if (d4) {
                boolean isRegistration = "registration".equals(
                        getIntent().getData().getAuthority()
                );
                int unused = 46 / 0;
                if (!isRegistration) {
                    int w2 = callCounter2 + 27;
                    decodeStateB = w2 % 128;
                    boolean c4 = w2 % 2 == 0;
                } else {
                    registrationFlow = true;
                }
            } else if (!"registration".equals(
                    getIntent().getData().getAuthority())) {
                int w2 = callCounter2 + 27;
                decodeStateB = w2 % 128;
                boolean c4 = w2 % 2 == 0;
            } else {
                registrationFlow = true;
            }
        } else {
            int w = callCounter2 + 27;
            decodeStateB = w % 128;
            boolean c4 = w % 2 == 0;
        }

        // The launch state is the process's: left completed, the main screen the log-in opens took
        // the relaunch branch and never reached the delivery-mode step. Forgotten here, it launches
        // as a start logged in does.
        viewModel.refreshLaunchState();
        ARouter.getInstance()
            .build("/login/LoginActivity")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .withBoolean("override_registration_redirect", registrationFlow)
            .navigation(this);
    }

    /**
     * Injects the component, then creates the view model; both must finish before any lifecycle
     * code reads viewModel.
     */
    @Override
    public void setupActivityComponent(AppComponent component) {
        int m = 2 % 2;
        MainActivityComponentFactory.builder()
            .setAppComponent(component)
            .setActivityModule(new ActivityModule(this))
            .setView(this)
            .build().inject(this);
        viewModel = new ViewModelProvider(
            this,
            viewModelFactory
        ).get(MainActivityViewModel.class);
        int g = decodeStateB + 39;
        callCounter2 = g % 128;
        boolean b2 = g % 2 != 0;
        if (b2) {
            throw null;
        }
    }

    /**
     * Sets up the secure flags and the layout, and turns system-bar insets into guideline
     * positions. After a completed launch it checks onboarding and reveals the main content (sum
     * 28); otherwise the splash shows the device id.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        try {
            int k = 2 % 2;
            AppSecureUtil.banAccessNodeInfo(this);
            AppSecureUtil.securePage(this);
            binding = (ActivityMainBinding) DataBindingUtil.setContentView(
                    this,
                    com.garterio.driver.main.R.layout.module_main_activity_main
            );
            binding.getRoot().setBackgroundColor(Color.WHITE);

            ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(),
                    new OnApplyWindowInsetsListener() {
                        @Override
                        public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
                            Insets insets = windowInsets.getInsets(
                                    WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.navigationBars());
                            getBinding(MainActivity.this).contentTopGuideline.setGuidelineBegin(insets.top);
                            getBinding(MainActivity.this).contentBottomGuideline.setGuidelineEnd(insets.bottom);
                            // Returns the insets minus the bar sizes, so children do not pad for
                            // the bars again.
                            return windowInsets.inset(0, insets.top, 0, insets.bottom);
                        }
                    });

            if (viewModel.isLaunchCompleted()) {
                if (!getIntent().getBooleanExtra("SKIP_CHECK_DRIVER_ONBOARDING", false)) {
                    int m4 = decodeStateB + 19;
                    callCounter2 = m4 % 128;
                    boolean a7 = m4 % 2 != 0;
                    if (!viewModel.shouldSkipOnboardingCheck(getIntent())) {
                        int w = callCounter2 + 23;
                        decodeStateB = w % 128;
                        boolean b = w % 2 == 0;
                        if (b) {
                            MainActivityViewModel model = viewModel;
                            MainActivityViewModel.dispatch(new Object[]{model}, 1969954605, -1969954604,
                                    System.identityHashCode(model));
                            ((Object) null).hashCode();
                            throw null;
                        }
                        MainActivityViewModel model = viewModel;
                        MainActivityViewModel.dispatch(new Object[]{model}, 1969954605, -1969954604,
                                System.identityHashCode(model));
                    }
                }
                dispatchCall(new Object[]{this}, -478702859, 478702887,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources()
                        .getString(com.garterio.driver.R.string.home_pk_sub_title_after_start).substring(4, 5)
                        .codePointAt(0) + 1697857325);
                int l5 = decodeStateB + 105;
                callCounter2 = l5 % 128;
                boolean c5 = l5 % 2 != 0;
            } else {
                String VERSION_TEXT = LogoutHelper.getInstance().getDeviceId();
                binding.tvVersion.setText(VERSION_TEXT);
            }
            return 0;
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Calls the view model's dispatcher, cancels the LaunchUseCase timer and starts the use case.
     */
    private void launchUseCase() {
        int i = 2 % 2;
        int h = callCounter2 + 17;
        decodeStateB = h % 128;
        boolean c = h % 2 != 0;
        if (c) {
            MainActivityViewModel model = viewModel;
            MainActivityViewModel.dispatch(new Object[]{model}, 39797056, -39797033, System.identityHashCode(model));
            firebasePerformanceTrack.cancelTimer("LaunchUseCase");
            viewModel.startUseCase();
            return;
        }
        MainActivityViewModel model = viewModel;
        MainActivityViewModel.dispatch(new Object[]{model}, 39797056, -39797033, System.identityHashCode(model));
        firebasePerformanceTrack.cancelTimer("LaunchUseCase");
        viewModel.startUseCase();
        throw null;
    }

    /**
     * Post-launch order: reveal the main content, observe, check onboarding, set up the main
     * screen, check location, pass the intent on, replay a parked intent, then queue the SDK setup
     * for idle time.
     */
    private void runPostInitTasks() {
        try {
            int k = 2 % 2;
            dispatchCall(new Object[]{this}, -478702859, 478702887,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(com.garterio.driver.R.string.home_pk_sub_title_after_start).substring(4, 5)
                    .codePointAt(0) + 1697857325);
            observeViewModel();
            if (isUserLoggedIn()) {
                int l = callCounter2 + 49;
                decodeStateB = l % 128;
                boolean k7 = l % 2 == 0;
                if ((k7 ? !getIntent().getBooleanExtra("SKIP_CHECK_DRIVER_ONBOARDING", true)
                        : !getIntent().getBooleanExtra("SKIP_CHECK_DRIVER_ONBOARDING", false))
                        && !viewModel.shouldSkipOnboardingCheck(getIntent())) {
                    int i7 = callCounter2 + 11;
                    decodeStateB = i7 % 128;
                    boolean i9 = i7 % 2 == 0;
                    MainActivityViewModel model = viewModel;
                    MainActivityViewModel.dispatch(new Object[]{model}, 1969954605, -1969954604,
                            System.identityHashCode(model));
                    int b6 = callCounter2 + 113;
                    decodeStateB = b6 % 128;
                    boolean y = b6 % 2 != 0;
                }
            }
            resumeMainFlow();
            onMainStartLocationCheck();
            processLaunchIntent();

            // Replays the intent that onNewIntent parked, then clears it.
            Intent intent = this.pendingIntent;
            if (intent != null) {
                onNewIntent(intent);
                this.pendingIntent = null;
            }

            // Delayed SDK setup runs once the main thread is idle
            Looper.myQueue().addIdleHandler(
                    () -> {
                        int q = 2 % 2;
                        int h = callCounter2 + 43;
                        decodeStateB = h % 128;
                        boolean c6 = h % 2 != 0;
                        boolean keepHandler = initDelayedSdk();
                        int g = callCounter2 + 99;
                        decodeStateB = g % 128;
                        boolean b6 = g % 2 == 0;
                        if (b6) {
                            throw null;
                        }
                        return keepHandler;
                    }
            );
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Returns false, so the idle handler runs once and is then removed.
     */
    private boolean initDelayedSdk() {
        int n = 2 % 2;
        int a = callCounter2 + 35;
        decodeStateB = a % 128;
        boolean a2 = a % 2 != 0;
        mDelayInitialSdk.init();

        int m = callCounter2 + 87;
        decodeStateB = m % 128;
        boolean c7 = m % 2 == 0;
        if (c7) {
            throw null;
        }
        return false;
    }

    private static Object showLoadingState(Object[] arguments) {
        MainActivity activity = (MainActivity) arguments[0];
        int f = 2 % 2;

        int e = decodeStateB + 49;
        callCounter2 = e % 128;
        boolean a = e % 2 == 0;
        // Hide the splash group and show the main content
        activity.binding.groupSplash.setVisibility(View.GONE);
        activity.binding.groupMain.setVisibility(View.VISIBLE);
        int d = callCounter2 + 101;
        decodeStateB = d % 128;
        boolean b = d % 2 != 0;
        return null;
    }

    /**
     * Injects routed fields; a completed launch goes straight to the main flow. Otherwise a
     * logged-in user registers the permissions-dialog listener (case 5) before permissions are
     * requested (case 33), and a logged-out user's intent goes to the view model before launch
     * starts.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        try {
            int j = 2 % 2;
            appLogger.debug(TAG + " initData savedInstanceState:"
                    + savedInstanceState);

            ARouter.getInstance().inject(this);
            if (viewModel.isLaunchCompleted()) {
                observeViewModel();
                resumeMainFlow();
            } else {
                int i7 = decodeStateB + 15;
                callCounter2 = i7 % 128;
                loggedInCheck: {
                    if (i7 % 2 != 0) {
                        observeViewModelState();
                        boolean loggedIn = isUserLoggedIn();
                        int unused = 80 / 0;
                        if (!loggedIn) {
                            break loggedInCheck;
                        }
                    } else {
                        observeViewModelState();
                        if (!isUserLoggedIn()) {
                            break loggedInCheck;
                        }
                    }
                    dispatchCall(new Object[]{this}, 1903410804, -1903410799,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(7) + 378628691);
                    appLogger.debug("MainActivity initData requestPermissions");
                    dispatchCall(new Object[]{this}, -1162688710, 1162688743,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources()
                            .getString(com.garterio.driver.R.string.order_hall_take_order_account_restricted_cancel_withdrawal_cta)
                            .substring(6, 7).length() + 644045023);
                    return;
                }
                MainActivityViewModel model = viewModel;
                MainActivityViewModel.dispatch(new Object[]{model, getIntent()}, 904104302, -904104291,
                        System.identityHashCode(model));
                launchUseCase();

                int i10 = callCounter2 + 73;
                decodeStateB = i10 % 128;
                boolean b10 = i10 % 2 != 0;
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Sets up the main screen, handles the intent extras, then hands the intent to the view model.
     */
    private void resumeMainFlow() {
        int l = 2 % 2;
        int k = callCounter2 + 55;
        decodeStateB = k % 128;
        boolean b9 = k % 2 != 0;
        setupMainScreen();
        handleIntentExtras();
        MainActivityViewModel model = viewModel;
        MainActivityViewModel.dispatch(new Object[]{model, getIntent()}, 904104302, -904104291,
                System.identityHashCode(model));
        int j9 = callCounter2 + 109;
        decodeStateB = j9 % 128;
        boolean b8 = j9 % 2 != 0;
    }
    // Counters of the obfuscated control flow; their parity picks the branches that run.
    private static int flowCounter;
    private static int flowIndex;
    private final Function2<VerificationState, LocationDialogResult, Unit> dialogResultHandler;

    /**
     * Selects the tab for an index from event_switch_home_tab. An index outside 0..4 passes an
     * empty tag.
     */
    @Subscriber(tag = "event_switch_home_tab")
    public void switchTab(int homeIndex) {
        int seed = 2 % 2;
        int step = flowIndex + 5;
        flowCounter = step % 128;
        int parity = step % 2;
        binding.mainTab.selectTab(getTabTag(homeIndex));
        int tail = flowIndex + 7;
        flowCounter = tail % 128;
        if (tail % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Refreshes driver info through case 29 with true.
     */
    @Subscriber(tag = "push_sbc_account_status_change")
    public void onSBCAccountStatusChange(String message) {
        try {
            int seed = 2 % 2;
            int step = flowIndex + 9;
            flowCounter = step % 128;
            int parity = step % 2;
            dispatchCall(new Object[]{this, Boolean.valueOf(true)}, 459546047, -459546018,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() + 898383737);
            int tail = flowCounter + 105;
            flowIndex = tail % 128;
            if (tail % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Acts on RESULT_OK only. The onboarding code sets duty on, posts push_force_online, may check
     * deposit status and shows the profile tooltip or deposit notice. Code 2 reopens main on index
     * 0 and posts EVENT_SET_WORKING; code 3 shows an order error; the set-target code shows the
     * goal-saved snackbar.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int seed = 2 % 2;
        super.onActivityResult(requestCode, resultCode, data);
        appLogger.debug("MainActivity onActivityResult requestCode = " + requestCode + ", resultCode = " + resultCode + ", data = " + data);
        if (resultCode == Activity.RESULT_OK) {
            int counter = flowCounter;
            int next = counter + 41;
            flowIndex = next % 128;
            if (next % 2 == 0 ? requestCode != 0 : requestCode != 1) {
                if (requestCode != 2) {
                    if (requestCode != 3) {
                        int step = counter + 45;
                        flowIndex = step % 128;
                        if (step % 2 == 0 ? requestCode != 27831 : requestCode != 2023) {
                            counter += 117;
                            flowIndex = counter % 128;
                            int parity = counter % 2;
                        } else {
                            new SnackBarManager(this,
                                    new SnackBarData(CommonSnackBarType.SUCCESS, getString(com.garterio.driver.main.R.string.personal_set_goal_save_success), -1, null))
                                    .show();
                        }
                    } else {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            String action = extras.getString("RESULT_KEY_ACTION");
                            if (!TextUtils.isEmpty(action)) {
                                if (action.equals("RESULT_VALUE_ACTION_NORMAL_ORDER_EXIT_WITH_ERROR")) {
                                    int step = flowCounter + 51;
                                    flowIndex = step % 128;
                                    int parity = step % 2;
                                    String errorMessage = extras.getString("ORDER_ERROR_MESSAGE");
                                    if (!TextUtils.isEmpty(errorMessage)) {
                                        new SnackBarManager(this,
                                                new SnackBarData(CommonSnackBarType.WARNING, errorMessage, -1, null))
                                                .show();
                                    }
                                }
                            }
                        }
                    }
                } else {
                    ARouter.getInstance()
                            .build("/main/MainActivity")
                            .withInt("main_index", 0)
                            .navigation();
                    EventBus.getDefault().post(new Object(), "EVENT_SET_WORKING");
                    int step = flowCounter + 67;
                    flowIndex = step % 128;
                    int parity = step % 2;
                }
            } else {
                viewModel.setDriverDuty(DriverDuty.ON);
                EventBus.getDefault().post("", "push_force_online");
                if (data != null && !data.getBooleanExtra("KEY_ONBOARDING_DEPOSIT_ITEM", false)) {
                    viewModel.checkDepositStatus();
                }
                if (data != null && data.getBooleanExtra("KEY_ONBOARDING_SKIP", false)) {
                    int step = flowIndex + 73;
                    flowCounter = step % 128;
                    if (step % 2 != 0) {
                        boolean shown = viewModel.isProfileTooltipShown();
                        int crash = 68 / 0;
                        if (!shown) {
                            showProfileTooltip();
                        }
                    } else if (!viewModel.isProfileTooltipShown()) {
                        showProfileTooltip();
                    }
                }
                if (data != null && data.getBooleanExtra("KEY_ONBOARDING_SHOW_DEPOSIT_TRANSFERED", false)) {
                    viewModel.showDepositTransferred();
                }
            }
        }
        int tail = flowCounter + 123;
        flowIndex = tail % 128;
        if (tail % 2 == 0) {
            throw null;
        }
    }

    /**
     * An intent counts as carrying data when it has a URI, or an extra named data, main_index or
     * the runtime key. A non-push intent with neither refreshes the notification queue.
     */
    private void handleIntentExtras() {
        try {
            int seed = 2 % 2;
            final HtmlUriUtils htmlUriUtils = (HtmlUriUtils) HtmlUriUtils.dispatch(new Object[0], -2094339448, 2094339448,
                    (int) System.currentTimeMillis());
            boolean isPush = htmlUriUtils.handleIntent(getIntent());
            final Bundle extras = getIntent().getExtras();
            boolean hasData = false;
            if (getIntent().getData() != null) {
                int step = flowIndex + 19;
                flowCounter = step % 128;
                int parity = step % 2;
                hasData = true;
            }
            boolean hasExtra = false;
            if (extras != null) {
                int step = flowCounter + 105;
                flowIndex = step % 128;
                int parity = step % 2;
                if (!extras.containsKey("data")) {
                    int keyOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources()
                            .getString(com.garterio.driver.R.string.delete_first_popup_title).substring(14, 15)
                            .length() + 110;
                    int keyLength = 8 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    char[] keyChars = {};
                    int keyShift = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(13) - 108;
                    Object[] decoded = new Object[1];
                    decodeChars(keyOffset, keyLength, keyChars, false, keyShift, decoded);
                    hasExtra = extras.containsKey(((String) decoded[0]).intern()) || extras.containsKey("main_index");
                } else {
                    hasExtra = true;
                }
            }
            if (!isPush) {
                int step = flowIndex + 125;
                flowCounter = step % 128;
                int parity = step % 2;
                if (!hasData && !hasExtra) {
                    observeNotificationCount(true);
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Asks the presenter to fetch account info with both flags.
     */
    private void updateAgreementState(boolean isUpdate, boolean isPushReceives) {
        int seed = 2 % 2;
        int step = flowCounter + 103;
        flowIndex = step % 128;
        if (step % 2 == 0) {
            IPresenter presenter = this.mPresenter;
            ((Object) null).hashCode();
            throw null;
        }
        if (this.mPresenter != null) {
            int next = flowIndex + 75;
            flowCounter = next % 128;
            int parity = next % 2;
            this.mPresenter.fetchAccountInfo(isUpdate, isPushReceives);
        }
        int tail = flowCounter + 97;
        flowIndex = tail % 128;
        int tailParity = tail % 2;
    }

    /**
     * Presenter callback: updates the view model with the phone number and app version, then lets
     * HtmlUriUtils process what it was holding.
     */
    @Override
    public void showDriverAccountInfo(DriverAccountInfo driverAccountInfo) {
        int seed = 2 % 2;
        int step = flowIndex + 33;
        flowCounter = step % 128;
        int parity = step % 2;
        if (viewModel != null) {
            viewModel.updateDriverInfo(driverAccountInfo.phoneNo, DeviceInfoHelper.getVersionCode(this));
            int next = flowCounter + 53;
            flowIndex = next % 128;
            int nextParity = next % 2;
        }
        ((HtmlUriUtils) HtmlUriUtils.dispatch(new Object[0], -2094339448, 2094339448, (int) System.currentTimeMillis()))
                .processPending();
        int tail = flowIndex + 43;
        flowCounter = tail % 128;
        if (tail % 2 != 0) {
            throw null;
        }
    }


    /**
     * Hides the onboarding tooltip if one exists.
     */
    public void hideTopTooltip() {
        int seed = 2 % 2;
        if (tooltip != null) {
            int step = flowIndex + 69;
            flowCounter = step % 128;
            int parity = step % 2;
            tooltip.hide();
            int next = flowIndex + 19;
            flowCounter = next % 128;
            int nextParity = next % 2;
        }
    }


    /**
     * Hides the wallet tooltip if one exists.
     */
    public void hideBottomTooltip() {
        int seed = 2 % 2;
        if (mainTooltip != null) {
            mainTooltip.hide();
            int step = flowCounter + 59;
            flowIndex = step % 128;
            int parity = step % 2;
        }
        int tail = flowCounter + 3;
        flowIndex = tail % 128;
        int tailParity = tail % 2;
    }

    /**
     * Handles deep-link info only for a logged-in user, and removes each handled sticky event so
     * it is not delivered again.
     */
    @Subscriber
    public void onReceiveMmpDeeplinkInfo(MmpDeepLinkInfo mmpDeepLinkInfo) {
        int seed = 2 % 2;
        int step = flowCounter + 79;
        flowIndex = step % 128;
        int parity = step % 2;
        if (isUserLoggedIn()) {
            if (mmpDeepLinkInfo instanceof MmpDeepLinkInfo.MmpDeepLinkPathInfo) {
                appLogger.debug("MainActivity onReceiveMmpDeeplinkInfo MmpDeepLinkPathInfo: " + mmpDeepLinkInfo.toString());
                viewModel.handleDeepLinkInfo(mmpDeepLinkInfo);
                EventBus.getDefault().removeStickyEvent(MmpDeepLinkInfo.MmpDeepLinkPathInfo.class);
                int next = flowIndex + 69;
                flowCounter = next % 128;
                if (next % 2 != 0) {
                    int filler = 2 % 4;
                }
            } else if (mmpDeepLinkInfo instanceof MmpDeepLinkInfo.MmpOnBoarding) {
                binding.mainTab.selectTab(MainActivityViewModel.MainTabs.HOME.getTag());
                ARouter.getInstance()
                    .build("/onboarding/OnboardingActivity")
                    .withString("INITIALIZING_SCREEN", "/home/HomeFragment")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation(this, 1);
                EventBus.getDefault().removeStickyEvent(MmpDeepLinkInfo.MmpOnBoarding.class);
            } else if (mmpDeepLinkInfo instanceof MmpDeepLinkInfo.MmpWebSiteRedirect) {
                int next = flowIndex + 55;
                flowCounter = next % 128;
                if (next % 2 != 0) {
                    ((MmpDeepLinkInfo.MmpWebSiteRedirect) mmpDeepLinkInfo).getJumpMainIndex();
                    throw null;
                }
                MmpDeepLinkInfo.MmpWebSiteRedirect mmpWebSiteRedirect = (MmpDeepLinkInfo.MmpWebSiteRedirect) mmpDeepLinkInfo;
                Integer jumpMainIndex = mmpWebSiteRedirect.getJumpMainIndex();
                // With no tab selected yet, the index waits in retryCount for handleLaunchIntent.
                if (jumpMainIndex != null) {
                    final String targetTab = getTabTag(jumpMainIndex.intValue());
                    if (!targetTab.isEmpty()) {
                        int check = flowCounter + 25;
                        flowIndex = check % 128;
                        if (check % 2 == 0) {
                            boolean empty = binding.mainTab.getSelectedTabTag().isEmpty();
                            int crash = 80 / 0;
                            if (!empty) {
                                binding.mainTab.selectTab(targetTab);
                            } else {
                                retryCount = jumpMainIndex;
                            }
                        } else if (!binding.mainTab.getSelectedTabTag().isEmpty()) {
                            binding.mainTab.selectTab(targetTab);
                        } else {
                            retryCount = jumpMainIndex;
                        }
                    }
                } else if (mmpWebSiteRedirect.isRedirectToWeb()) {
                    int check = flowCounter + 7;
                    flowIndex = check % 128;
                    if (check % 2 == 0) {
                        WebNavigator.openWebView(GlobalUtils.getContext(), mmpWebSiteRedirect.getAction(), "");
                        ((Object) null).hashCode();
                        throw null;
                    }
                    WebNavigator.openWebView(GlobalUtils.getContext(), mmpWebSiteRedirect.getAction(), "");
                } else if (mmpWebSiteRedirect.isRedirectToHelpCenter()) {
                    int check = flowIndex + 115;
                    flowCounter = check % 128;
                    if (check % 2 != 0) {
                        ((HtmlUriUtils) HtmlUriUtils.dispatch(new Object[0], -2094339448, 2094339448,
                                (int) System.currentTimeMillis())).openCustomerService();
                        ((Object) null).hashCode();
                        throw null;
                    }
                    ((HtmlUriUtils) HtmlUriUtils.dispatch(new Object[0], -2094339448, 2094339448,
                            (int) System.currentTimeMillis())).openCustomerService();
                }
                EventBus.getDefault().removeStickyEvent(MmpDeepLinkInfo.MmpWebSiteRedirect.class);
            } else if (mmpDeepLinkInfo instanceof MmpDeepLinkInfo.MmpReferralInfo) {
                MmpDeepLinkInfo.MmpReferralInfo referralInfo = (MmpDeepLinkInfo.MmpReferralInfo) mmpDeepLinkInfo;
                appLogger.debug("MainActivity MmpReferralInfo: " + referralInfo);
                WebNavigator.openReferralProgram(
                    this,
                    new DriverOnboarding.ReferralInfo(
                        referralInfo.getCode(),
                        false,
                        referralInfo.getAction(),
                        referralInfo.getIc(),
                        referralInfo.getRc()
                    )
                );
                EventBus.getDefault().removeStickyEvent(MmpDeepLinkInfo.MmpReferralInfo.class);
            }
        }
    }

    /**
     * Passes deep-link info from the branch event to the view model.
     */
    @Subscriber(tag = "event_branch_parse_deeplink_info")
    public void onReceiveMmpReferralInfo(MmpDeepLinkInfo mmpDeepLinkInfo) {
        int seed = 2 % 2;
        appLogger.debug("MainActivity onReceiveMmpReferralInfo: " + mmpDeepLinkInfo.toString());
        viewModel.handleDeepLinkInfo(mmpDeepLinkInfo);
        int step = flowCounter + 29;
        flowIndex = step % 128;
        if (step % 2 == 0) {
            int crash = 41 / 0;
        }
    }

    /**
     * Preloads the ad image and shows the ad only once the image is ready. A failed load shows
     * nothing.
     */
    @Subscriber(tag = "event_ad_reqeuest_successfully")
    public void onReceiveAdResponse(Pair<AdResult, String> pair) {
        int seed = 2 % 2;
        AdResult result = pair.getFirst();
        String url = result.getImageUrl();
        ((RequestBuilder) Glide.with(this)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA))
                .listener(new RequestListener() {
                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource source, boolean isFirstResource) {
                        return onDrawableReady((Drawable) resource, model, target, source, isFirstResource);
                    }

                    public boolean onDrawableReady(Drawable drawable, Object model, Target<Drawable> target, DataSource source, boolean isFirstResource) {
                        MainActivity.this.viewModel.showAdvertisement(result, pair.getSecond());
                        return true;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        return true;
                    }
                })
                .preload();
        int step = flowIndex + 57;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Skipped while an ad dialog is added. Action types other than native and H5 leave
     * isNativePage null.
     */
    private void showAdvertisementDialog(AdResult result) {
        int seed = 2 % 2;
        AdvertisementDialogFragment advertisementDialogFragment = (AdvertisementDialogFragment) getSupportFragmentManager().findFragmentByTag("TAG_ADVERTISEMENT_DIALOG");
        if (advertisementDialogFragment == null || !advertisementDialogFragment.isAdded()) {
            int adId = result.getId();
            String adTitle = result.getTitle();
            String adSubtitle = result.getSubtitle();
            AdResult.ActionType actionType = result.getActionType();
            Boolean isNativePage = null;
            if (actionType == AdResult.ActionType.ACTION_NATIVE_PAGE) {
                int step = flowIndex + 83;
                flowCounter = step % 128;
                int parity = step % 2;
                isNativePage = true;
            } else if (actionType == AdResult.ActionType.ACTION_H5_PAGE) {
                int step = flowIndex + 95;
                flowCounter = step % 128;
                int parity = step % 2;
                isNativePage = false;
            }
            String tabTag = binding.mainTab.getSelectedTabTag();
            AdvertisementDialogFragment.AdvertisementFragmentBuilder builder = new AdvertisementDialogFragment.AdvertisementFragmentBuilder()
                    .setId(adId)
                    .setImageUrl(result.getImageUrl())
                    .setTitle(adTitle);
            MainActivityViewModel model = viewModel;
            builder.setPageName((String) MainActivityViewModel.dispatch(new Object[]{model, tabTag}, 2065896667, -2065896659,
                            System.identityHashCode(model)))
                    .setNativePage(isNativePage)
                    .setSubtitle(adSubtitle)
                    .build()
                    .show(getSupportFragmentManager(), "TAG_ADVERTISEMENT_DIALOG");
            viewModel.trackAdShown(adId, adTitle, tabTag);
        }
    }

    /**
     * Stores the ref before selecting the mission tab, because that tab's tracking reads it.
     */
    @Subscriber(tag = "event_go_to_mission_page")
    public void goToMissionPage(String ref) {
        int seed = 2 % 2;
        int step = flowCounter + 35;
        flowIndex = step % 128;
        int parity = step % 2;
        missionRef = ref;
        binding.mainTab.selectTab(MainActivityViewModel.MainTabs.MISSION.getTag());
        int tail = flowCounter + 111;
        flowIndex = tail % 128;
        int tailParity = tail % 2;
    }

    @Subscriber(tag = "event_go_to_feedback_detail")
    public void goToFeedbackDetailPage(String ref) {
        int seed = 2 % 2;
        int step = flowCounter + 53;
        flowIndex = step % 128;
        int parity = step % 2;
        ARouter.getInstance()
                .build("/person/DriverProfileFeedBackDetailsActivity")
                .navigation();
        int tail = flowIndex + 99;
        flowCounter = tail % 128;
        if (tail % 2 != 0) {
            int crash = 34 / 0;
        }
    }

    @Subscriber(tag = "event_finish_maiactivity")
    public void finishMainActivity(String event) {
        int seed = 2 % 2;
        int step = flowCounter + 15;
        flowIndex = step % 128;
        int parity = step % 2;
        finish();
        int tail = flowIndex + 55;
        flowCounter = tail % 128;
        int tailParity = tail % 2;
    }

    /**
     * Dispatch case 6: returns the top activity if it is a FragmentActivity that is not finishing
     * and is at least STARTED; otherwise null.
     */
    private static Object findStartedTopActivity(Object[] args) {
        MainActivity mainActivity = (MainActivity) args[0];
        int seed = 2 % 2;
        int step = flowCounter + 11;
        flowIndex = step % 128;
        int parity = step % 2;
        Activity topActivity = GlobalUtils.obtainAppComponentFromContext(GlobalUtils.getContext()).appManager()
                .getTopActivity();
        if (topActivity != null && topActivity instanceof FragmentActivity && !topActivity.isFinishing()) {
            FragmentActivity fragmentActivity = (FragmentActivity) topActivity;
            if (fragmentActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                int next = flowCounter + 75;
                flowIndex = next % 128;
                int nextParity = next % 2;
                return fragmentActivity;
            }
        }
        return null;
    }
    private LocationDialogHelper dataProvider;

    /**
     * Builds the vehicle-change dialog contents when a review result arrives.
     */
    @Subscriber(tag = "push_vehicle_change_review_result_update")
    public void onVehicleChangeResultUpdate(String s) {
        int i = 2 % 2;
        int i2 = callCounter2 + 21;
        decodeStateB = i2 % 128;
        int i3 = i2 % 2;
        showVehicleInfoChangeDialogs();
        if (i3 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int i4 = callCounter2 + 75;
        decodeStateB = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Target of dispatch(): asks the presenter to refresh the driver info
    private static Object callRefreshDriverInfo(Object[] os) {
        MainActivity activity = (MainActivity) os[0];
        boolean booleanValue = (Boolean) os[1];
        int i = 2 % 2;
        int i2 = callCounter2 + 57;
        decodeStateB = i2 % 128;
        if (i2 % 2 == 0) {
            IPresenter mPresenter = activity.mPresenter;
            ((Object) null).hashCode();
            throw null;
        }
        if (activity.mPresenter != null) {
            activity.mPresenter.refreshDriverInfo(booleanValue);
            int i3 = callCounter2 + 83;
            decodeStateB = i3 % 128;
            int i4 = i3 % 2;
        }
        int i5 = callCounter2 + 69;
        decodeStateB = i5 % 128;
        int i6 = i5 % 2;
        return null;
    }

    @Subscriber(tag = "event_car_sticker_update")
    public void onCarStickerUpdate(String s) {
        try {
            int i = 2 % 2;
            int i2 = callCounter2 + 21;
            decodeStateB = i2 % 128;
            int i3 = i2 % 2;
            dispatchCall(new Object[]{this, Boolean.valueOf(true)}, 459546047, -459546018,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() + 898383737);
            int i4 = decodeStateB + 75;
            callCounter2 = i4 % 128;
            int i5 = i4 % 2;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Shows the pushed message as a dialog on the top started activity.
     */
    @Subscriber(tag = "push_notification")
    public void onRecivePushNotification(HashMap<String, Object> hashMap) {
        int i = 2 % 2;
        int i2 = decodeStateB + 17;
        callCounter2 = i2 % 128;
        if (i2 % 2 == 0) {
            String str = (String) hashMap.get("message");
            String str2 = (String) hashMap.get("title");
            FragmentActivity activity = (FragmentActivity) dispatchCall(new Object[]{this}, -1723221382, 1723221388,
                    System.identityHashCode(this));
            if (activity != null) {
                int i3 = callCounter2 + 73;
                decodeStateB = i3 % 128;
                int i4 = i3 % 2;
                if (str != null) {
                    CommonDialogFragment.Factory factory = CommonDialogFragment.Companion;
                    int i5 = com.garterio.driver.main.R.string.cashout_page_dialog_positive_button;
                    factory.newInstance(new DialogData(str2, str, getString(i5), null, true, -1), "").showNow(activity.getSupportFragmentManager(), null);
                }
            }
            return;
        }
        String str3 = (String) hashMap.get("message");
        String str4 = (String) hashMap.get("title");
        FragmentActivity activity2 = (FragmentActivity) dispatchCall(new Object[]{this}, -1723221382, 1723221388,
                System.identityHashCode(this));
        ((Object) null).hashCode();
        throw null;
    }

    /**
     * Fetches the notification queue off the main thread; the consumer decides what to do on the
     * main thread.
     */
    @Subscriber(tag = "push_order_complete")
    public void onRecivePushOrderComplete(final String str) {
        int i = 2 % 2;
        Disposable subscribe = this.notificationRepository.fetchNotificationQueueRx().subscribeOn(this.ioScheduler).observeOn(this.androidScheduler).subscribe(new ActivityStringConsumer(this, str));
        this.disposables.add(subscribe);
        int i2 = callCounter2 + 51;
        decodeStateB = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 64 / 0;
        }
    }

    /**
     * An empty or missing queue opens the completed order's detail on the UI thread; a non-empty
     * queue does nothing here.
     */
    private void handleOrderCompleteQueue(final String str, ApiResult apiResult) throws Exception {
        int i = 2 % 2;
        int i2 = callCounter2 + 45;
        decodeStateB = i2 % 128;
        int i3 = i2 % 2;
        NotificationQueue dataOrNull = (NotificationQueue) apiResult.getDataOrNull();
        if (dataOrNull == null || dataOrNull.getNotifications().size() == 0) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    int i4 = 2 % 2;
                    int i5 = callCounter2 + 101;
                    decodeStateB = i5 % 128;
                    int i6 = i5 % 2;
                    openOrderDetail(str);
                    if (i6 == 0) {
                        throw null;
                    }
                });
            }
        }
        int i4 = callCounter2 + 87;
        decodeStateB = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Opens the order detail flagged as launched from a dialog, then calls the view model's
     * dispatcher with false.
     */
    private void openOrderDetail(String str) {
        try {
            int i = 2 % 2;
            Bundle bundle = new Bundle();
            int i2 = 111 - TextUtils.indexOf("", "", 0);
            int i3 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(com.garterio.driver.R.string.record_you_dont_open_take_phot_permission)
                    .substring(38, 39).length() + 7;
            char[] cs = {};
            int i4 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 25;
            Object[] objArr = new Object[1];
            decodeChars(i2, i3, cs, false, i4, objArr);
            bundle.putString(((String) objArr[0]).intern(), str);
            bundle.putBoolean("order_detail_launch_from_dialog", true);
            ARouter.getInstance().build("/record/RecordOrderDetailRoutingActivity").with(bundle)
                    .withString("ORDER_ROUTING_ACTIVITY_LAUNCH_SOURCE",
                    getClass().getSimpleName() + " push order complete: " + str).navigation(this);
            MainActivityViewModel model = viewModel;
            MainActivityViewModel.dispatch(new Object[]{model, Boolean.valueOf(false)}, 1898294731, -1898294714,
                    System.identityHashCode(model));
            int i5 = decodeStateB + 81;
            callCounter2 = i5 % 128;
            if (i5 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Refreshes the notification queue with false.
     */
    @Subscriber(tag = "event_order_complete_reared")
    public void onOrderCompleteReared(String s) {
        int i = 2 % 2;
        int i2 = callCounter2 + 65;
        decodeStateB = i2 % 128;
        int i3 = i2 % 2;
        observeNotificationCount(false);
        int i4 = decodeStateB + 5;
        callCounter2 = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Refreshes the notification queue with false.
     */
    @Subscriber(tag = "event_order_complete")
    public void onOrderComplete(String s) {
        int i = 2 % 2;
        int i2 = callCounter2 + 59;
        decodeStateB = i2 % 128;
        int i3 = i2 % 2;
        observeNotificationCount(false);
    }

    /**
     * Refreshes the notification queue, passing the counter's parity as the flag.
     */
    @Subscriber(tag = "event_order_cancel")
    public void onOrderCancel(String s) {
        int i = 2 % 2;
        int i2 = callCounter2 + 125;
        decodeStateB = i2 % 128;
        observeNotificationCount(i2 % 2 == 0);
    }

    /**
     * Fetches mission status once per activity.
     */
    @Subscriber(tag = "account_complete")
    public void onReciveAccountComplete(DriverAccountInfoResult driverAccountInfoResult) {
        int i = 2 % 2;
        int i2 = callCounter2 + 81;
        decodeStateB = i2 % 128;
        int i3 = i2 % 2;
        initPresenterOnce();
        if (i3 == 0) {
            int i4 = 21 / 0;
        }
    }

    /**
     * On the mission tab, posts clickTask; on any other tab, shows the reward tooltip.
     */
    @Subscriber(tag = "push_take_reward")
    public void onRecivePushTakeReward(String s) {
        int i = 2 % 2;
        if (binding.mainTab.getSelectedTabTag().equals(MainActivityViewModel.MainTabs.MISSION.getTag())) {
            int i2 = callCounter2 + 55;
            decodeStateB = i2 % 128;
            if (i2 % 2 == 0) {
                EventBus.getDefault().post("onRadioTaskClicked", "clickTask");
                ((Object) null).hashCode();
                throw null;
            }
            EventBus.getDefault().post("onRadioTaskClicked", "clickTask");
        } else {
            showRewardTooltip();
            int i3 = decodeStateB + 29;
            callCounter2 = i3 % 128;
            int i4 = i3 % 2;
        }
        int i5 = callCounter2 + 41;
        decodeStateB = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Shows the mission tooltip.
     */
    @Subscriber(tag = "push_dimission_new")
    public void onRecivePushDmissionNew(Object obj) {
        int i = 2 % 2;
        int i2 = callCounter2 + 1;
        decodeStateB = i2 % 128;
        int i3 = i2 % 2;
        showMissionTooltip();
        int i4 = callCounter2 + 11;
        decodeStateB = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Ignored unless the activity is resumed; otherwise opens the order detail.
     */
    @Subscriber(tag = "push_rear_pay")
    public void onReceivePushRearPay(final String str) {
        try {
            int i = 2 % 2;
            int i2 = decodeStateB + 71;
            callCounter2 = i2 % 128;
            int i3 = i2 % 2;
            if (!this.isResumed) {
                return;
            }
            Bundle bundle = new Bundle();
            int i4 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() + 87;
            int i5 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 27;
            char[] cs = {};
            int i6 = 10 - View.MeasureSpec.makeMeasureSpec(0, 0);
            Object[] objArr = new Object[1];
            decodeChars(i4, i5, cs, false, i6, objArr);
            bundle.putString(((String) objArr[0]).intern(), str);
            ARouter.getInstance().build("/record/RecordOrderDetailRoutingActivity").with(bundle)
                    .withString("ORDER_ROUTING_ACTIVITY_LAUNCH_SOURCE",
                    getClass().getSimpleName() + " push rear pay: " + str).navigation(this);
            int i7 = callCounter2 + 61;
            decodeStateB = i7 % 128;
            if (i7 % 2 == 0) {
                int i8 = 20 / 0;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Remembers the uuid so that jumpToOrderDetail will not open the same order.
     */
    @Subscriber(tag = "order_pickup_success")
    public void onEventOrderPickupSuccess(String str) {
        int i = 2 % 2;
        int i2 = decodeStateB;
        int i3 = i2 + 75;
        callCounter2 = i3 % 128;
        int i4 = i3 % 2;
        this.pendingRoute = str;
        int i5 = i2 + 11;
        callCounter2 = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 61 / 0;
        }
    }

    /**
     * Fetches the notification queue; an empty one leads to the location check and the order jump.
     */
    @Subscriber(tag = "order_sign_pickup_success")
    public void onEventPkOrderSuccess(final OrderSignPickupSuccessPCData orderSignPickupSuccessPCData) {
        int i = 2 % 2;
        Disposable subscribe = this.notificationRepository.fetchNotificationQueueRx().subscribeOn(this.ioScheduler).observeOn(this.androidScheduler).subscribe(apiResult -> {
            int i2 = 2 % 2;
            int i3 = decodeStateB + 19;
            callCounter2 = i3 % 128;
            int i4 = i3 % 2;
            handlePickupQueue(orderSignPickupSuccessPCData, apiResult);
            if (i4 != 0) {
                throw null;
            }
        });
        this.disposables.add(subscribe);
        int i2 = decodeStateB + 91;
        callCounter2 = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * A non-empty queue returns early; otherwise case 31 runs on the UI thread.
     */
    private void handlePickupQueue(final OrderSignPickupSuccessPCData orderSignPickupSuccessPCData, ApiResult apiResult) throws Exception {
        int i = 2 % 2;
        int i2 = decodeStateB + 119;
        callCounter2 = i2 % 128;
        int i3 = i2 % 2;
        NotificationQueue dataOrNull = (NotificationQueue) apiResult.getDataOrNull();
        if (dataOrNull != null) {
            int i4 = callCounter2 + 65;
            decodeStateB = i4 % 128;
            int i5 = i4 % 2;
            if (dataOrNull.getNotifications().size() != 0) {
                return;
            }
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                try {
                    int i6 = 2 % 2;
                    int i7 = callCounter2 + 105;
                    decodeStateB = i7 % 128;
                    int i8 = i7 % 2;
                    dispatchCall(new Object[]{this, orderSignPickupSuccessPCData}, 2071015355, -2071015324,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion
                            + 1104299849);
                    int i9 = decodeStateB + 15;
                    callCounter2 = i9 % 128;
                    if (i9 % 2 != 0) {
                        throw null;
                    }
                } catch (Throwable th) {
                    throw rethrowUnchecked(th);
                }
            });
            int i6 = decodeStateB + 19;
            callCounter2 = i6 % 128;
            int i7 = i6 % 2;
        }
    }

    // Target of dispatch(): runs the location check before opening the order detail
    private static Object callCheckLocationAndJump(Object[] os) {
        MainActivity activity = (MainActivity) os[0];
        OrderSignPickupSuccessPCData orderSignPickupSuccessPCData = (OrderSignPickupSuccessPCData) os[1];
        int i = 2 % 2;
        int i2 = decodeStateB + 5;
        callCounter2 = i2 % 128;
        int i3 = i2 % 2;
        activity.checkLocationAndJump(orderSignPickupSuccessPCData);
        int i4 = decodeStateB + 41;
        callCounter2 = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Runs only while STARTED. A failed check shows the location dialog; a passed one jumps to the
     * order.
     */
    private void checkLocationAndJump(final OrderSignPickupSuccessPCData orderSignPickupSuccessPCData) {
        int i = 2 % 2;
        int i2 = decodeStateB + 1;
        callCounter2 = i2 % 128;
        if (i2 % 2 != 0) {
            getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
            throw null;
        }
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            this.activityLauncher.launchLocationCheck(this, dialogResult -> {
                int i3 = 2 % 2;
                int i4 = decodeStateB + 1;
                callCounter2 = i4 % 128;
                if (i4 % 2 != 0) {
                    showLocationDialog(dialogResult);
                    ((Object) null).hashCode();
                    throw null;
                }
                Unit result = showLocationDialog(dialogResult);
                int i5 = callCounter2 + 93;
                decodeStateB = i5 % 128;
                if (i5 % 2 == 0) {
                    throw null;
                }
                return result;
            }, () -> {
                int i3 = 2 % 2;
                int i4 = callCounter2 + 29;
                decodeStateB = i4 % 128;
                if (i4 % 2 == 0) {
                    jumpToOrderDetail(orderSignPickupSuccessPCData);
                    throw null;
                }
                Unit result = jumpToOrderDetail(orderSignPickupSuccessPCData);
                int i5 = decodeStateB + 77;
                callCounter2 = i5 % 128;
                int i6 = i5 % 2;
                return result;
            });
            int i3 = decodeStateB + 79;
            callCounter2 = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    /**
     * Creates the helper lazily and shows the dialog with eventHandler.
     */
    private Unit showLocationDialog(LocationDialogResult dialogResult) {
        int i = 2 % 2;
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            if (dataProvider == null) {
                dataProvider = new LocationDialogHelper();
            }
            dataProvider.showDialog(getApplicationContext(), getSupportFragmentManager(), dialogResult, eventHandler);
            int i2 = decodeStateB + 27;
            callCounter2 = i2 % 128;
            int i3 = i2 % 2;
        }
        int i4 = callCounter2 + 83;
        decodeStateB = i4 % 128;
        int i5 = i4 % 2;
        return null;
    }

    /**
     * Skips opening when pendingRoute already holds this uuid, then clears it. Example:
     * pendingRoute X with uuid X opens nothing; uuid Y opens Y's detail.
     */
    private Unit jumpToOrderDetail(OrderSignPickupSuccessPCData orderSignPickupSuccessPCData) {
        try {
            int i = 2 % 2;
            int i2 = decodeStateB + 25;
            callCounter2 = i2 % 128;
            int i3 = i2 % 2;
            if (!TextUtils.equals(this.pendingRoute, orderSignPickupSuccessPCData.getUuid())) {
                Postcard withBoolean = ARouter.getInstance().build("/record/RecordOrderDetailRoutingActivity")
                        .withBoolean("order_detail_launch_from_dialog", true);
                int i4 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources()
                        .getString(com.garterio.driver.R.string.personal_payment_method_center_add_payment)
                        .substring(11, 12).length() + 110;
                int i5 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(18) - 92;
                char[] cs = {};
                int i6 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources()
                        .getString(com.garterio.driver.R.string.record_chat_file_not_exist).substring(19, 21)
                        .length() + 8;
                Object[] objArr = new Object[1];
                decodeChars(i4, i5, cs, false, i6, objArr);
                withBoolean.withString(((String) objArr[0]).intern(), orderSignPickupSuccessPCData.getUuid())
                        .withString("pick_up_success_message", orderSignPickupSuccessPCData.getPkOrderStatusMessage())
                        .withString("ORDER_ROUTING_ACTIVITY_LAUNCH_SOURCE",
                        getClass().getSimpleName() + " jump to: " + orderSignPickupSuccessPCData.getUuid()).navigation();
            }
            this.pendingRoute = null;
            appLogger.debug("MainActivity jumpToOrderDetailActivityAfterCheckLocation uuid:" + orderSignPickupSuccessPCData.getUuid());
            int i7 = decodeStateB + 5;
            callCounter2 = i7 % 128;
            if (i7 % 2 != 0) {
                throw null;
            }
            return null;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Shows the token-invalid message.
     */
    @Subscriber(tag = "event_token_invalid")
    public void onEventNoticeTokenInvalid(String s) {
        int i = 2 % 2;
        int i2 = decodeStateB + 107;
        callCounter2 = i2 % 128;
        int i3 = i2 % 2;
        showTokenInvalidMessage();
        int i4 = callCounter2 + 7;
        decodeStateB = i4 % 128;
        int i5 = i4 % 2;
    }
    public static boolean isActive;

    /**
     * Opens the message now if it can be shown; otherwise queues it as JSON in prefs.
     */
    @Subscriber(tag = "push_in_app_message")
    public void onReceiverInAppMsg(InAppMessageWithProtocol messageWithProtocol) {
        int i = 2 % 2;
        int i2 = ((decodeStateB + 45) - 1) + 1;
        callCounter2 = i2 % 128;
        if (i2 % 2 != 0) {
            canShowInAppMessage();
            ((Object) null).hashCode();
            throw null;
        }
        if (canShowInAppMessage()) {
            InAppMessageTask pushBean = new InAppMessageTask(messageWithProtocol.getMessageId(), messageWithProtocol.getMessageType(), messageWithProtocol.getContent(), messageWithProtocol.getTitle(), messageWithProtocol.getUri(), messageWithProtocol.getSeconds(), messageWithProtocol.getMessageAttribute(), messageWithProtocol.getBusinessTraceId(), messageWithProtocol.getProtocol());
            navigateToInAppMessage(pushBean);
            int i3 = ((decodeStateB + 59) - 1) + 1;
            callCounter2 = i3 % 128;
            int i4 = i3 % 2;
        } else {
            if (messageWithProtocol != null) {
                String saveInAppMessage = InAppMessagePrefs.getSavedMessages(this);
                InAppMessageTask pushBean2 = new InAppMessageTask(messageWithProtocol.getMessageId(), messageWithProtocol.getMessageType(), messageWithProtocol.getContent(), messageWithProtocol.getTitle(), messageWithProtocol.getUri(), messageWithProtocol.getSeconds(), messageWithProtocol.getMessageAttribute(), messageWithProtocol.getBusinessTraceId(), messageWithProtocol.getProtocol());
                List<InAppMessageTask> pushBeanList = TextUtils.isEmpty(saveInAppMessage) ? new ArrayList() : (List) new Gson().fromJson(saveInAppMessage, new TypeToken<List<InAppMessageTask>>() {
                }.getType());
                // Attribute 1 drops every queued attribute-1 entry and any entry with the same
                // task id. Attribute 2 drops only entries with the same task id. Example: queue
                // [A(attr 1), B(attr 2, id 5)] plus C(attr 2, id 5) leaves [A, C].
                if (messageWithProtocol.getMessageAttribute() == 1) {
                    ListIterator<InAppMessageTask> iterator = pushBeanList.listIterator();
                    while (iterator.hasNext()) {
                        InAppMessageTask next = iterator.next();
                        if (next.getMessageAttribute() != 1 && next.getTaskId() != pushBean2.getTaskId()) {
                            continue;
                        }
                        iterator.remove();
                        int i5 = ((decodeStateB + 23) - 1) + 1;
                        callCounter2 = i5 % 128;
                        int i6 = i5 % 2;
                    }
                }
                if (messageWithProtocol.getMessageAttribute() == 2) {
                    ListIterator<InAppMessageTask> iterator2 = pushBeanList.listIterator();
                    while (!!iterator2.hasNext()) {
                        if (iterator2.next().getTaskId() == pushBean2.getTaskId()) {
                            iterator2.remove();
                        }
                    }
                }
                pushBeanList.add(pushBean2);
                InAppMessagePrefs.saveMessages(this, new Gson().toJson(pushBeanList));
            }
        }
    }

    public void onEventInAppMsg(String str) {
        int i = 2 % 2;
        if (canShowInAppMessage()) {
            int i2 = ((decodeStateB + 11) - 1) + 1;
            callCounter2 = i2 % 128;
            int i3 = i2 % 2;
            openInAppMessage(str);
            if (i3 != 0) {
                int i4 = 90 / 0;
            }
        }
        int i5 = ((decodeStateB + 9) - 1) + 1;
        callCounter2 = i5 % 128;
        int i6 = i5 % 2;
    }

    // Whether an in-app message may be opened on top of the current page right away.
    private boolean canShowInAppMessage() {
        try {
            int i = 2 % 2;
            Activity currentActivity2 = GlobalUtils.obtainAppComponentFromContext(GlobalUtils.getContext()).appManager()
                    .getTopActivity();
            boolean z = false;
            String str;
            Intent intent2;
            if (currentActivity2 != null) {
                int i2 = ((decodeStateB + 17) - 1) + 1;
                callCounter2 = i2 % 128;
                if (i2 % 2 != 0) {
                    str = currentActivity2.getClass().getName();
                    intent2 = currentActivity2.getIntent();
                    int i3 = 76 / 0;
                } else {
                    str = currentActivity2.getClass().getName();
                    intent2 = currentActivity2.getIntent();
                }
            } else {
                str = null;
                intent2 = null;
            }
            // Blocked on the detail, pooled-order, in-app message and facial recognition pages,
            // and while the app is in the background.
            if (currentActivity2 != null
                    && !"com.garterio.driver.module_record.mvvm.orderdetails.RecordOrderDetailNewActivity".equals(str)
                    && !"com.garterio.driver.module_record.mvvm.sameday.PooledOrderActivity".equals(str)
                    && !"com.garterio.driver.module_home.mvp.ui.activity.HomeOrderDetailActivity".equals(str)
                    && !"com.garterio.driver.main.mvp.ui.InAppMessageActivity".equals(str)
                    && !(Boolean) dispatchCall(new Object[]{this, str, intent2}, 561728641, -561728615,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(com.garterio.driver.R.string.app_common_network_error_dialog_title).substring(10, 11)
                    .codePointAt(0) - 896558480) && AppForegroundKt.isAppInForeground(this)) {
                // Not started, off HOME or off duty gives true; HOME on duty while started gives
                // false. Example: WALLET selected gives true.
                if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    return true;
                }
                int i4 = ((callCounter2 + 123) - 1) + 1;
                decodeStateB = i4 % 128;
                int i5 = i4 % 2;
                if (!binding.mainTab.getSelectedTabTag().equals(MainActivityViewModel.MainTabs.HOME.getTag()) || !OnDutyPrefs.isOnDuty()) {
                    return true;
                }
            }
            int i6 = ((decodeStateB + 57) - 1) + 1;
            callCounter2 = i6 % 128;
            int i7 = i6 % 2;
            return z;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // True for the facial recognition page and for the Paladin confirmation and education pages.
    private static Object isFacialRecognitionPage(Object[] objArr) {
        MainActivity mainActivity = (MainActivity) objArr[0];
        boolean z = true;
        String str = (String) objArr[1];
        Intent intent = (Intent) objArr[2];
        int i = 2 % 2;
        int i1 = ((decodeStateB + 79) - 1) + 1;
        callCounter2 = i1 % 128;
        if (i1 % 2 != 0 ? !"com.garterio.driver.module_home.face_recognition.NewFacialRecognitionActivity".equals(str)
                : !"com.garterio.driver.module_home.face_recognition.NewFacialRecognitionActivity".equals(str)) {
            if (intent != null) {
                int i2 = ((decodeStateB + 41) - 1) + 1;
                callCounter2 = i2 % 128;
                int i3 = i2 % 2;
                // The PaladinPage extra decides: a PLDJSBundle named Confirmation-bundle.js or
                // Education-bundle.js gives true, any other bundle gives false, and no bundle
                // gives false.
                Serializable serializableExtra = intent.getSerializableExtra("PaladinPage");
                if (serializableExtra instanceof PLDJSBundle) {
                    int i4 = ((callCounter2 + 25) - 1) + 1;
                    decodeStateB = i4 % 128;
                    matched: {
                        PLDJSBundle bundle;
                        if (i4 % 2 == 0) {
                            bundle = (PLDJSBundle) serializableExtra;
                            boolean equals = "Confirmation-bundle.js".equals(bundle.getJsName());
                            int i5 = 44 / 0;
                            if (equals) {
                                break matched;
                            }
                        } else {
                            bundle = (PLDJSBundle) serializableExtra;
                            if (!!"Confirmation-bundle.js".equals(bundle.getJsName())) {
                                break matched;
                            }
                        }
                        if ("Education-bundle.js".equals(bundle.getJsName())) {
                            int i5 = ((callCounter2 + 17) - 1) + 1;
                            decodeStateB = i5 % 128;
                            if (i5 % 2 == 0) {
                                throw null;
                            }
                        } else {
                            z = false;
                        }
                    }
                    int i5 = ((callCounter2 + 53) - 1) + 1;
                    decodeStateB = i5 % 128;
                    if (i5 % 2 == 0) {
                        int i6 = 87 / 0;
                        return z;
                    }
                    return z;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Clears the saved messages, then opens the in-app message screen.
     */
    private void navigateToInAppMessage(InAppMessageTask inAppMessageTask) {
        int i = 2 % 2;
        int i2 = ((decodeStateB + 69) - 1) + 1;
        callCounter2 = i2 % 128;
        if (i2 % 2 != 0) {
            InAppMessagePrefs.saveMessages(this, "");
            ARouter.getInstance().build("/main/InAppMessageActivity").withSerializable("extra_in_app_msg_push_object", inAppMessageTask).navigation();
            int i3 = 9 / 0;
        } else {
            InAppMessagePrefs.saveMessages(this, "");
            ARouter.getInstance().build("/main/InAppMessageActivity").withSerializable("extra_in_app_msg_push_object", inAppMessageTask).navigation();
        }
        int i4 = ((decodeStateB + 81) - 1) + 1;
        callCounter2 = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * isAppLaunching makes mission status be fetched once.
     */
    private void initPresenterOnce() {
        int i = 2 % 2;
        int i1 = ((decodeStateB + 121) - 1) + 1;
        int i2 = i1 % 128;
        callCounter2 = i2;
        int i3 = i1 % 2;
        if (!isAppLaunching) {
            i2 += 75;
            decodeStateB = i2 % 128;
            int i4 = i2 % 2;
            if (mPresenter != null) {
                mPresenter.fetchMissionStatus();
            }
            isAppLaunching = true;
        }
    }

    /**
     * An untaken task or reward posts clickTask. A reward shows the reward tooltip; otherwise an
     * untaken task shows the mission tooltip.
     */
    @Override
    public void showUpdateDialog(MissionStatus missionStatus) {
        int i = 2 % 2;
        int i2 = ((decodeStateB + 27) - 1) + 1;
        callCounter2 = i2 % 128;
        int i3 = i2 % 2;
        if (missionStatus.isUntakeTask() || missionStatus.isUntakeReward()) {
            EventBus.getDefault().post("", "clickTask");
            int i4 = ((callCounter2 + 27) - 1) + 1;
            decodeStateB = i4 % 128;
            int i5 = i4 % 2;
        }
        if (missionStatus.isUntakeReward()) {
            int i6 = ((callCounter2 + 117) - 1) + 1;
            decodeStateB = i6 % 128;
            int i7 = i6 % 2;
            showRewardTooltip();
            return;
        }
        if (missionStatus.isUntakeTask()) {
            int i8 = ((callCounter2 + 81) - 1) + 1;
            decodeStateB = i8 % 128;
            int i9 = i8 % 2;
            showMissionTooltip();
        }
    }

    /**
     * Stores the list as JSON.
     */
    public void saveInAppMessages(List<InAppMessageTask> list) {
        int i = 2 % 2;
        InAppMessagePrefs.saveMessages(this, new Gson().toJson(list));
        int i2 = ((decodeStateB + 89) - 1) + 1;
        callCounter2 = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 8 / 0;
        }
    }

    /**
     * Opens the saved JSON, then clears it to null.
     */
    public void openInAppMessage(String messageJson) {
        int i = 2 % 2;
        int i2 = ((decodeStateB + 97) - 1) + 1;
        callCounter2 = i2 % 128;
        if (i2 % 2 != 0) {
            ARouter.getInstance().build("/main/InAppMessageActivity").withString("extra_in_app_msg_get_object", messageJson).navigation();
            InAppMessagePrefs.saveMessages(this, null);
            throw null;
        }
        ARouter.getInstance().build("/main/InAppMessageActivity").withString("extra_in_app_msg_get_object", messageJson).navigation();
        InAppMessagePrefs.saveMessages(this, null);
        int i3 = ((callCounter2 + 15) - 1) + 1;
        decodeStateB = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Reuses the tooltip if it exists; otherwise posts so the tab view is laid out first.
     */
    private void showMissionTooltip() {
        int i = 2 % 2;
        int i2 = ((decodeStateB + 51) - 1) + 1;
        callCounter2 = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        CommonTooltip commonTooltip = this.hintTooltip;
        if (commonTooltip != null) {
            commonTooltip.show();
            this.isFromDeepLink = true;
            return;
        }
        final View taskTabView = binding.mainTab.getTabView(MainActivityViewModel.MainTabs.MISSION.getTag());
        if (taskTabView != null) {
            taskTabView.post(() -> {
                int i3 = 2 % 2;
                int i4 = ((callCounter2 + 55) - 1) + 1;
                decodeStateB = i4 % 128;
                int i5 = i4 % 2;
                MainActivity.this.showMissionTooltipOn(taskTabView);
                int i6 = ((decodeStateB + 93) - 1) + 1;
                callCounter2 = i6 % 128;
                int i7 = i6 % 2;
            });
            int i3 = ((decodeStateB + 79) - 1) + 1;
            callCounter2 = i3 % 128;
            int i4 = i3 % 2;
        }
        int i5 = ((decodeStateB + 35) - 1) + 1;
        callCounter2 = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * Runs only while STARTED.
     */
    private void showMissionTooltipOn(View view) {
        int i = 2 % 2;
        int i2 = ((decodeStateB + 123) - 1) + 1;
        callCounter2 = i2 % 128;
        if (i2 % 2 != 0) {
            getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
            throw null;
        }
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            this.hintTooltip = createMissionTooltip();
            new TooltipPositioner(this, this.hintTooltip).show(binding.root, view, 16, false);
            this.hintTooltip.show();
            this.isFromDeepLink = true;
        }
        int i3 = ((decodeStateB + 29) - 1) + 1;
        callCounter2 = i3 % 128;
        int i4 = i3 % 2;
    }

    private CommonTooltip createMissionTooltip() {
        int i = 2 % 2;
        CommonTooltip commonTooltip = new CommonTooltip(this, CommonTooltip.ArrowPosition.BOTTOM);
        commonTooltip.setContent(com.garterio.driver.main.R.drawable.content_missions_outline_thick, "", getString(com.garterio.driver.main.R.string.module_main_have_new_task));
        int i2 = ((decodeStateB + 17) - 1) + 1;
        callCounter2 = i2 % 128;
        int i3 = i2 % 2;
        return commonTooltip;
    }

    /**
     * Reuses the reward tooltip if it exists; otherwise posts the sum-0 default case once the tab
     * is laid out.
     */
    public void showRewardTooltip() {
        int i = 2 % 2;
        CommonTooltip commonTooltip = this.hintTooltip2;
        if (commonTooltip != null) {
            commonTooltip.show();
            this.isAppLaunchPending = true;
            int i2 = ((decodeStateB + 19) - 1) + 1;
            callCounter2 = i2 % 128;
            if (i2 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return;
        }
        final View taskTabView = binding.mainTab.getTabView(MainActivityViewModel.MainTabs.MISSION.getTag());
        if (taskTabView != null) {
            taskTabView.post(() -> {
                try {
                    int i3 = 2 % 2;
                    int i4 = ((decodeStateB + 105) - 1) + 1;
                    callCounter2 = i4 % 128;
                    int i5 = i4 % 2;
                    dispatchCall(new Object[]{MainActivity.this, taskTabView}, -814962580, 814962580,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources()
                            .getString(com.garterio.driver.R.string.login_login_error_msg).substring(42, 43)
                            .codePointAt(0) + 188670807);
                    int i6 = ((decodeStateB + 97) - 1) + 1;
                    callCounter2 = i6 % 128;
                    if (i6 % 2 != 0) {
                        throw null;
                    }
                } catch (Throwable th) {
                    throw rethrowUnchecked(th);
                }
            });
            int i3 = ((decodeStateB + 35) - 1) + 1;
            callCounter2 = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    /**
     * Default case: builds, positions and shows the reward tooltip while STARTED.
     */
    private static Object showRewardTooltipOn(Object[] objArr) {
        MainActivity mainActivity = (MainActivity) objArr[0];
        View view = (View) objArr[1];
        int i = 2 % 2;
        int i2 = ((callCounter2 + 75) - 1) + 1;
        decodeStateB = i2 % 128;
        if (i2 % 2 == 0) {
            mainActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
            throw null;
        }
        if (mainActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            mainActivity.hintTooltip2 = mainActivity.createRewardTooltip();
            new TooltipPositioner(mainActivity, mainActivity.hintTooltip2).show(mainActivity.binding.root, view, 16, false);
            mainActivity.hintTooltip2.show();
            mainActivity.isAppLaunchPending = true;
        }
        int i3 = ((decodeStateB + 59) - 1) + 1;
        callCounter2 = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    private CommonTooltip createRewardTooltip() {
        int i = 2 % 2;
        CommonTooltip commonTooltip = new CommonTooltip(this, CommonTooltip.ArrowPosition.BOTTOM);
        commonTooltip.setContent(com.garterio.driver.main.R.drawable.content_missions_outline_thick, "", getString(com.garterio.driver.main.R.string.module_main_can_get_reward));
        int i2 = ((decodeStateB + 27) - 1) + 1;
        callCounter2 = i2 % 128;
        if (i2 % 2 == 0) {
            return commonTooltip;
        }
        throw null;
    }

    /**
     * Without main_index, nothing happens, and retryCount takes priority over main_index. Example:
     * retryCount 3 with main_index 0 selects WALLET.
     */
    public void handleLaunchIntent(Intent intent) {
        int i = 2 % 2;
        Bundle extras = intent.getExtras();
        if (extras == null || !extras.containsKey("main_index")) {
            return;
        }
        int i2 = extras.getInt("main_index");
        if (extras.getString("extra_mission_ref") != null) {
            int i3 = ((decodeStateB + 87) - 1) + 1;
            callCounter2 = i3 % 128;
            if (i3 % 2 != 0) {
                this.missionRef = extras.getString("extra_mission_ref");
                int i4 = 59 / 0;
            } else {
                this.missionRef = extras.getString("extra_mission_ref");
            }
            int i5 = ((decodeStateB + 49) - 1) + 1;
            callCounter2 = i5 % 128;
            int i6 = i5 % 2;
        }
        int i7 = this.retryCount;
        if (i7 != 0) {
            binding.mainTab.selectTab(getTabTag(i7));
            this.retryCount = 0;
        } else {
            binding.mainTab.selectTab(getTabTag(i2));
        }
    }

    /**
     * Sets the tab container's visibility; the value 0 is View.VISIBLE.
     */
    @Subscriber(tag = "event_show_main_tab")
    public void showTab(String strObj) {
        int i = 2 % 2;
        int i2 = ((callCounter2 + 45) - 1) + 1;
        decodeStateB = i2 % 128;
        FrameLayout tabContainer;
        int visibility;
        if (i2 % 2 == 0) {
            tabContainer = binding.mainTabContainer;
            visibility = 1;
        } else {
            tabContainer = binding.mainTabContainer;
            visibility = 0;
        }
        tabContainer.setVisibility(visibility);
        int i3 = ((callCounter2 + 101) - 1) + 1;
        decodeStateB = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Sets the tab container's visibility; the value 8 is View.GONE.
     */
    @Subscriber(tag = "event_hide_main_tab")
    public void hideTab(String strObj) {
        int i = 2 % 2;
        int i2 = ((decodeStateB + 95) - 1) + 1;
        callCounter2 = i2 % 128;
        int i3 = i2 % 2;
        binding.mainTabContainer.setVisibility(i3 != 0 ? 32 : 8);
    }

    /**
     * Shows a success snackbar with the text.
     */
    public void showSuccessSnackBar(String str) {
        int i = 2 % 2;
        new SnackBarManager(this, new SnackBarData(CommonSnackBarType.SUCCESS, str, -1, null)).show();
        int i2 = ((callCounter2 + 79) - 1) + 1;
        decodeStateB = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Dispatch case 30: builds the bulb tooltip without showing it.
     */
    private static Object showBulbTooltip(Object[] objArr) {
        MainActivity mainActivity = (MainActivity) objArr[0];
        String str = (String) objArr[1];
        int i = 2 % 2;
        CommonTooltip commonTooltip = new CommonTooltip(mainActivity, CommonTooltip.ArrowPosition.BOTTOM);
        commonTooltip.setContent(com.garterio.driver.main.R.drawable.content_bulb_fill_thick, "", str);
        int i2 = ((callCounter2 + 117) - 1) + 1;
        decodeStateB = i2 % 128;
        int i3 = i2 % 2;
        return commonTooltip;
    }

	/**
	 * Releases the plus service fragment if it supports that.
	 */
	@Override
	public void onCaptureEnd() {
		int r1 = 2 % 2;
		int i = decodeStateB + 61;
		callCounter2 = i % 128;
		int i2 = i % 2;
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_PLUS_SERVICE);
		if (fragment instanceof OnStopListener) {
			((OnStopListener) fragment).release();
			int i3 = decodeStateB + 105;
			callCounter2 = i3 % 128;
			int i4 = i3 % 2;
		}
	}

	/**
	 * Same string as resolveTabTag's plus tag.
	 */
	private static final String FRAGMENT_TAG_PLUS_SERVICE = "PLUS_SERVICE_TAG";

	/**
	 * While STARTED, builds the bulb tooltip (sum 30), then positions and shows it.
	 */
	private void showTooltipOnView(String message, View targetView) {
		try {
			int r1 = 2 % 2;
			int i = decodeStateB + 113;
			callCounter2 = i % 128;
			started: {
				if (i % 2 != 0) {
					boolean atLeast = getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
					int i2 = 50 / 0;
					if (!atLeast) {
						break started;
					}
				} else if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
					break started;
				}

				mainTooltip = (CommonTooltip) dispatchCall(new Object[]{this, message},
						1801877071, -1801877041, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(com.garterio.driver.R.string.abc_menu_sym_shortcut_label).substring(0, 4).codePointAt(3) - 846726413);

				new TooltipPositioner(this, mainTooltip)
						.show(binding.root, targetView, 16, false);

				mainTooltip.show();
			}
			int i3 = decodeStateB + 13;
			callCounter2 = i3 % 128;
			if (i3 % 2 != 0) {
				int i4 = 21 / 0;
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * Dispatch case 11: reuses mainTooltip if it exists; otherwise posts on the wallet tab.
	 */
	private static Object showWalletTooltip(Object[] objArr) {
		CommonTooltip commonTooltip;
		MainActivity mainActivity = (MainActivity) objArr[0];
		String str = (String) objArr[1];
		int r1 = 2 % 2;
		int i = decodeStateB;
		int i2 = i + 27;
		callCounter2 = i2 % 128;
		if (i2 % 2 != 0) {
			commonTooltip = mainActivity.mainTooltip;
			((Object) null).hashCode();
			throw null;
		}

		commonTooltip = mainActivity.mainTooltip;
		if (commonTooltip == null) {
			i += 53;
			callCounter2 = i % 128;
			if (i % 2 != 0) {
				View walletTabView = mainActivity.binding.mainTab.getTabView(MainActivityViewModel.MainTabs.WALLET.getTag());
				int i3 = 59 / 0;
				if (walletTabView != null) {
					walletTabView.post(() -> {
						int i4 = 2 % 2;
						int i5 = decodeStateB + 13;
						callCounter2 = i5 % 128;
						int i6 = i5 % 2;
						mainActivity.showTooltipOnView(str, walletTabView);
						if (i6 != 0) {
							throw null;
						}
						int i7 = decodeStateB + 75;
						callCounter2 = i7 % 128;
						if (i7 % 2 != 0) {
							int i8 = 22 / 0;
						}
					});
				}
			} else {
				View walletTabView2 = mainActivity.binding.mainTab.getTabView(MainActivityViewModel.MainTabs.WALLET.getTag());
				if (walletTabView2 != null) {
					walletTabView2.post(() -> {
						int i4 = 2 % 2;
						int i5 = decodeStateB + 13;
						callCounter2 = i5 % 128;
						int i6 = i5 % 2;
						mainActivity.showTooltipOnView(str, walletTabView2);
						if (i6 != 0) {
							throw null;
						}
						int i7 = decodeStateB + 75;
						callCounter2 = i7 % 128;
						if (i7 % 2 != 0) {
							int i8 = 22 / 0;
						}
					});
				}
			}
		} else {
			commonTooltip.show();
		}
		int i9 = decodeStateB + 7;
		callCounter2 = i9 % 128;
		if (i9 % 2 != 0) {
			int i10 = 94 / 0;
		}
		return null;
	}

	/**
	 * Selects the wallet tab.
	 */
	@Override
	public void onPause2() {
		int r1 = 2 % 2;
		int i = callCounter2 + 95;
		decodeStateB = i % 128;
		int i2 = i % 2;
		binding.mainTab.selectTab(MainActivityViewModel.MainTabs.WALLET.getTag());
		int i3 = decodeStateB + 87;
		callCounter2 = i3 % 128;
		if (i3 % 2 != 0) {
			throw null;
		}
	}

	/**
	 * Tells the view model that capture has started.
	 */
	@Override
	public void onCaptureStart() {
		int r1 = 2 % 2;
		int i = decodeStateB + 15;
		callCounter2 = i % 128;
		int i2 = i % 2;
		viewModel.updateCaptureState(true);
	}

	/**
	 * Cancels reminders, releases sounds, stops LBS and clears subscriptions.
	 */
	private void stopBackgroundServices() {
		int r0 = 2 % 2;
		int i = callCounter2 + 11;
		decodeStateB = i % 128;
		int i2 = i % 2;
		ReminderScheduler.getInstance().cancelAll();
		notificationSoundManager.release();
		LBSController.Companion.getInstance(getActivity()).stop();
		cleanUp();
		int i3 = callCounter2 + 117;
		decodeStateB = i3 % 128;
		if (i3 % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
	}

	/**
	 * May be called off the main thread, so the switch is posted to the UI thread.
	 */
	@Override // DeliveryPlusChangeMainTabListener
	public void onTabChanged(DeliveryPlusChangeMainTabListener.DeliveryPlusTab tab) {
		int r1 = 2 % 2;
		runOnUiThread(() -> {
			int r0 = 2 % 2;
			int i = decodeStateB + 65;
			callCounter2 = i % 128;
			int i2 = i % 2;
			selectPlusTab(tab);
			int i3 = callCounter2 + 89;
			decodeStateB = i3 % 128;
			int i4 = i3 % 2;
		});
		int i = decodeStateB + 17;
		callCounter2 = i % 128;
		if (i % 2 != 0) {
			throw null;
		}
	}

	/**
	 * Ordinals 0 to 3 map to plus home, pickup, dropoff and settings; any other value is ignored.
	 */
	private void selectPlusTab(DeliveryPlusChangeMainTabListener.DeliveryPlusTab tab) {
		int r0 = 2 % 2;
		int ordinal = tab.ordinal();
		if (ordinal == 0) {
			binding.mainTab.selectTab(MainActivityViewModel.MainTabs.PLUS_HOME.getTag());
			return;
		}
		int i = callCounter2 + 51;
		int i2 = i % 128;
		decodeStateB = i2;
		if (ordinal == 1) {
			binding.mainTab.selectTab(MainActivityViewModel.MainTabs.PLUS_PICKUP.getTag());
			return;
		}
		if (ordinal == 2) {
			binding.mainTab.selectTab(MainActivityViewModel.MainTabs.PLUS_DROPOFF.getTag());
			return;
		}
		i2 += 21;
		callCounter2 = i2 % 128;
		int i3 = i2 % 2;
		if (ordinal == 3) {
			binding.mainTab.selectTab(MainActivityViewModel.MainTabs.PLUS_SETTINGS.getTag());
			int i4 = callCounter2 + 11;
			decodeStateB = i4 % 128;
			int i5 = i4 % 2;
		}
	}

	/**
	 * Hides the onboarding tooltip.
	 */
	@Subscriber(tag = "event_home_onboarding_tooltip_hide")
	public void dismissOnboardingTooltip(String key) {
		int r3 = 2 % 2;
		int i = decodeStateB + 61;
		callCounter2 = i % 128;
		int i2 = i % 2;
		hideTopTooltip();
		int i3 = callCounter2 + 115;
		decodeStateB = i3 % 128;
		int i4 = i3 % 2;
	}

	/**
	 * Shows the payment-cancelled snackbar.
	 */
	@Subscriber(tag = "event_payment_cancelled")
	public void paymentCancelled(String event) {
		int r2 = 2 % 2;
		SnackBarData snackBarData = new SnackBarData(
				CommonSnackBarType.INFORM,
				getString(com.garterio.driver.main.R.string.wallet_payment_cancelled),
				-1,
				null
		);
		new SnackBarManager(this, snackBarData).show();
		int i = decodeStateB + 97;
		callCounter2 = i % 128;
		int i2 = i % 2;
	}


	/**
	 * Creates the handler once, then passes deep-link intents to it.
	 */
	private void handleDeepLink(Intent intent) {
		int r1 = 2 % 2;
		if (DeepLinkHandler.Companion.isDeepLinkIntent(intent, this)) {
			int i = decodeStateB + 13;
			callCounter2 = i % 128;
			int i2 = i % 2;
			if (deepLinkHandler == null) {
				deepLinkHandler = firebaseDeepLinkHandlerFactory.create(this);
			}
			deepLinkHandler.handleDeepLink(intent);
		}
		int i3 = callCounter2 + 79;
		decodeStateB = i3 % 128;
		if (i3 % 2 == 0) {
			int i4 = 69 / 0;
		}
	}

	/**
	 * Reuses the onboarding tooltip if it exists; otherwise posts case 17.
	 */
	private void showProfileTooltip() {
		int r1 = 2 % 2;
		int i = callCounter2 + 57;
		int i2 = i % 128;
		decodeStateB = i2;
		CommonTooltip commonTooltip;
		if (i % 2 == 0) {
			commonTooltip = tooltip;
			int i3 = 54 / 0;
		} else {
			commonTooltip = tooltip;
		}
		if (commonTooltip != null) {
			i2 += 65;
			callCounter2 = i2 % 128;
			if (i2 % 2 != 0) {
				commonTooltip.show();
				int i4 = 1 / 0;
			} else {
				commonTooltip.show();
			}
			int i5 = callCounter2 + 25;
			decodeStateB = i5 % 128;
			int i6 = i5 % 2;
			return;
		}
		View profileTabView = binding.mainTab.getTabView(MainActivityViewModel.MainTabs.PROFILE.getTag());
		if (profileTabView != null) {
			profileTabView.post(() -> {
				int r0 = 2 % 2;
				int i7 = decodeStateB + 73;
				callCounter2 = i7 % 128;
				if (i7 % 2 != 0) {
					dispatchCall(new Object[]{MainActivity.this, profileTabView}, -1347802436, 1347802453, System.identityHashCode(MainActivity.this));
					int i8 = 51 / 0;
				} else {
					dispatchCall(new Object[]{MainActivity.this, profileTabView}, -1347802436, 1347802453, System.identityHashCode(MainActivity.this));
				}
				int i9 = decodeStateB + 117;
				callCounter2 = i9 % 128;
				if (i9 % 2 != 0) {
					int i10 = 58 / 0;
				}
			});
		}
	}

	/**
	 * Dispatch case 17: builds, positions and shows the onboarding tooltip while STARTED.
	 */
	private static Object showTooltipIfStarted(Object[] objArr) {
		MainActivity mainActivity = (MainActivity) objArr[0];
		View view = (View) objArr[1];
		int r2 = 2 % 2;
		int i = callCounter2 + 75;
		decodeStateB = i % 128;
		int i2 = i % 2;
		if (mainActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
			mainActivity.tooltip = mainActivity.createOnboardingTooltip();
			new TooltipPositioner(mainActivity, mainActivity.tooltip)
					.show(mainActivity.binding.root, view, 16, false);
			mainActivity.tooltip.show();
		}
		int i3 = callCounter2 + 105;
		decodeStateB = i3 % 128;
		int i4 = i3 % 2;
		return null;
	}

	/**
	 * Auto-dismisses after 3000 ms; closing it informs the view model.
	 */
	private CommonTooltip createOnboardingTooltip() {
		int r0 = 2 % 2;
		CommonTooltip tooltip = new CommonTooltip(this, CommonTooltip.ArrowPosition.BOTTOM);


		tooltip.setOnCloseListener(() -> {
			int r02 = 2 % 2;
			int i = decodeStateB + 75;
			callCounter2 = i % 128;
			if (i % 2 != 0) {
				onTooltipClosed();
				((Object) null).hashCode();
				throw null;
			}
			return onTooltipClosed();
		});
		tooltip.setContent(
				com.garterio.driver.main.R.drawable.content_bulb_fill_thick,
				"",
				getString(com.garterio.driver.main.R.string.driver_onboarding_complete_tooltip)
		);
		tooltip.setAutoDismissDuration(3000L);
		int i = callCounter2 + 37;
		decodeStateB = i % 128;
		int i2 = i % 2;
		return tooltip;
	}

	/**
	 * Tells the view model that the onboarding tooltip was closed.
	 */
	private Unit onTooltipClosed() {
		int r1 = 2 % 2;
		int i = decodeStateB + 39;
		callCounter2 = i % 128;
		int i2 = i % 2;
		viewModel.onOnboardingTooltipClosed();
		Unit unit = Unit.INSTANCE;
		int i3 = decodeStateB + 125;
		callCounter2 = i3 % 128;
		if (i3 % 2 != 0) {
			int i4 = 18 / 0;
		}
		return unit;
	}

	/**
	 * Hides the reward and mission tooltips.
	 */
	private void dismissTooltips() {
		int r0 = 2 % 2;
		int i = decodeStateB + 29;
		callCounter2 = i % 128;
		int i2 = i % 2;
		CommonTooltip commonTooltip = this.hintTooltip2;
		if (commonTooltip != null) {
			commonTooltip.hide();
		}
		CommonTooltip commonTooltip2 = this.hintTooltip;
		if (commonTooltip2 != null) {
			int i3 = decodeStateB + 69;
			callCounter2 = i3 % 128;
			int i4 = i3 % 2;
			commonTooltip2.hide();
			if (i4 != 0) {
				int i5 = 40 / 0;
			}
		}
	}

	/**
	 * Maps an index to a tag; anything outside 0..4 gives an empty string. Example: 3 gives
	 * WALLET.
	 */
	private String getTabTag(int i) {
		int r1 = 2 % 2;
		int i2 = callCounter2 + 63;
		int i3 = i2 % 128;
		decodeStateB = i3;
		int i4 = i2 % 2;
		if (i == 0) {
			return MainActivityViewModel.MainTabs.HOME.getTag();
		}
		if (i == 1) {
			return MainActivityViewModel.MainTabs.RECORD.getTag();
		}
		if (i == 2) {
			return MainActivityViewModel.MainTabs.MISSION.getTag();
		}
		if (i == 3) {
			return MainActivityViewModel.MainTabs.WALLET.getTag();
		}
		if (i == 4) {
			return MainActivityViewModel.MainTabs.PROFILE.getTag();
		}
		i3 += 123;
		callCounter2 = i3 % 128;
		if (i3 % 2 != 0) {
			int i5 = 61 / 0;
		}
		return "";
	}

	/**
	 * Compares the current login state with LOGGED_IN.
	 */
	private boolean isUserLoggedIn() {
		int r1 = 2 % 2;
		int i = callCounter2 + 111;
		decodeStateB = i % 128;
		int i2 = i % 2;
		if (loginSession.getLoginState().getValue() == LoginState.LOGGED_IN) {
			int i3 = callCounter2 + 77;
			decodeStateB = i3 % 128;
			if (i3 % 2 != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Fetches the queue; ActivityFlagConsumer carries the flag z.
	 */
	private void observeNotificationCount(final boolean z) {
		int r0 = 2 % 2;
		Disposable subscribe = notificationRepository.fetchNotificationQueueRx()
				.subscribeOn(ioScheduler)
				.observeOn(androidScheduler)
				.subscribe(new ActivityFlagConsumer(this, z));
		disposables.add(subscribe);
		int i = callCounter2 + 31;
		decodeStateB = i % 128;
		int i2 = i % 2;
	}

	/**
	 * An empty queue passes z to the view model.
	 */
	private void handleNotificationResult(boolean z, ApiResult apiResult) throws Exception {
		int r9 = 2 % 2;
		int i = decodeStateB + 61;
		callCounter2 = i % 128;
		if (i % 2 != 0) {
			NotificationQueue queue = (NotificationQueue) apiResult.getDataOrNull();
			throw null;
		}
		NotificationQueue queue = (NotificationQueue) apiResult.getDataOrNull();
		if (queue == null || queue.getNotifications().isEmpty()) {
			if (viewModel != null) {
				MainActivityViewModel.dispatchCall(new Object[]{viewModel, Boolean.valueOf(z)}, 1898294731, -1898294714, System.identityHashCode(viewModel));
				int i2 = decodeStateB + 21;
				callCounter2 = i2 % 128;
				int i3 = i2 % 2;
			}
		}
	}

	/**
	 * Dispatch case 40: shows the ad dialog.
	 */
	private static Object handleAdResult(Object[] objArr) {
		MainActivity mainActivity = (MainActivity) objArr[0];
		AdResult adResult = (AdResult) objArr[1];
		int r3 = 2 % 2;
		int i = callCounter2 + 97;
		decodeStateB = i % 128;
		int i2 = i % 2;
		Unit unitHandleAdResult = mainActivity.handleAdResult(adResult);
		int i3 = callCounter2 + 111;
		decodeStateB = i3 % 128;
		if (i3 % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return unitHandleAdResult;
	}

	/**
	 * Forwards the event to observeMessages.
	 */
	private static Object handleDriverEvent(Object[] objArr) {
		MainActivity mainActivity = (MainActivity) objArr[0];
		Event driverEvent = (Event) objArr[1];
		int r2 = 2 % 2;
		int i = decodeStateB + 21;
		callCounter2 = i % 128;
		int i2 = i % 2;
		mainActivity.observeMessages(driverEvent);
		int i3 = callCounter2 + 105;
		decodeStateB = i3 % 128;
		if (i3 % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return null;
	}

	/**
	 * Dispatch case 35: passes the flag and result to handleNotificationResult.
	 */
	private static Object handleNotificationQueue(Object[] objArr) {
		try {
			MainActivity mainActivity = (MainActivity) objArr[0];
			boolean booleanValue = ((Boolean) objArr[1]).booleanValue();
			ApiResult apiResult = (ApiResult) objArr[2];
			int r5 = 2 % 2;
			int i = decodeStateB + 53;
			callCounter2 = i % 128;
			int i2 = i % 2;
			mainActivity.handleNotificationResult(booleanValue, apiResult);
			int i3 = decodeStateB + 13;
			callCounter2 = i3 % 128;
			if (i3 % 2 != 0) {
				((Object) null).hashCode();
				throw null;
			}
			return null;
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * Once the launch completes, the delivery-mode step runs: it goes on to the post-init tasks, or to the mode choice.
	 */
	private static Object handleHomeReady(Object[] objArr) {
		MainActivity mainActivity = (MainActivity) objArr[0];
		int r1 = 2 % 2;
		int i = decodeStateB + 79;
		callCounter2 = i % 128;
		int i2 = i % 2;
		Unit unitRunPostInitTasks = mainActivity.restartModeObserver();
		int i3 = callCounter2 + 115;
		decodeStateB = i3 % 128;
		if (i3 % 2 == 0) {
			throw null;
		}
		return unitRunPostInitTasks;
	}

	/**
	 * Forwards the action to handleViewAction.
	 */
	private static Object handleStateUpdate(Object[] objArr) {
		MainActivity mainActivity = (MainActivity) objArr[0];
		MainActivityViewModel.ViewEvent.Action action = (MainActivityViewModel.ViewEvent.Action) objArr[1];
		int r3 = 2 % 2;
		int i = callCounter2 + 73;
		decodeStateB = i % 128;
		if (i % 2 == 0) {
			mainActivity.handleViewAction(action);
			throw null;
		}
		return mainActivity.handleViewAction(action);
	}

	/**
	 * Dispatch case 20: passes the result to onPrivacyPolicyAcknowledged.
	 */
	private static Object handleSavedState(Object[] objArr) {
		MainActivity mainActivity = (MainActivity) objArr[0];
		String str = (String) objArr[1];
		Bundle bundle = (Bundle) objArr[2];
		int r3 = 2 % 2;
		int i = decodeStateB + 69;
		callCounter2 = i % 128;
		int i2 = i % 2;
		mainActivity.onPrivacyPolicyAcknowledged(str, bundle);
		if (i2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		int i3 = callCounter2 + 115;
		decodeStateB = i3 % 128;
		if (i3 % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return null;
	}

    // Builds a string by running a subtracting accumulator over decodeTable
    private static String decodeString(int count, short seedShift, short startShift) {
        // The seed and start index come from the shift arguments. The output holds count*3+1
        // bytes.
        int seed = 119 - seedShift * 2;
        byte[] table = decodeTable;
        int cursor = 4 - startShift * 3;
        int lastIndex = count * 3;
        byte[] out = new byte[lastIndex + 1];
        decode: {
            int next;
            int delta;
            int tableIndex;
            if (table == null) {
                next = 0;
                delta = lastIndex;
                tableIndex = cursor;
            } else {
                int pos = 0;
                // The first byte is the seed itself.
                out[pos] = (byte) seed;
                next = pos + 1;
                if (pos == lastIndex) {
                    break decode;
                }
                delta = table[cursor];
                tableIndex = cursor;
                cursor = seed;
            }
            while (true) {
                tableIndex++;
                int pos = next;
                // Each later byte is the previous value minus the table entry.
                cursor += -delta;
                out[pos] = (byte) cursor;
                next = pos + 1;
                if (pos == lastIndex) {
                    break;
                }
                delta = table[tableIndex];
            }
        }
        // Uses the String(byte[], int hibyte) constructor with a high byte of 0.
        return new String(out, 0);
    }

    /**
     * Forwards to super.
     */
    @Override
    public void attachBaseContext(Context context) {
        int guard = 2 % 2;
        int step = callCounter2 + 31;
        decodeStateB = step % 128;
        int parity = step % 2;
        super.attachBaseContext(context);
        if (parity == 0) {
            throw null;
        }
        int step2 = callCounter2 + 45;
        decodeStateB = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * Leaves system-bar fitting to the insets listener set in initView.
     */
    @Override
    public void fitSystemBars() {
        int guard = 2 % 2;
        int step = decodeStateB + 69;
        callCounter2 = step % 128;
        int parity = step % 2;
    }

    /**
     * Entry for the helper classes: sum 38, handleViewEvent.
     */
    public static Unit handleViewModelStatic(MainActivity activity, MainActivityViewModel.ViewState state) {
        return (Unit) dispatchCall(new Object[]{activity, state}, -1146704863, 1146704901, (int) System.currentTimeMillis());
    }

    /**
     * Sum 36, which goes to observePolicyState.
     */
    public static void handleCallbackStatic(MainActivity activity, Event data) {
        dispatchCall(new Object[]{activity, data}, -1067584199, 1067584235, (int) System.currentTimeMillis());
    }

    /**
     * Sum 20, which goes to onPrivacyPolicyAcknowledged.
     */
    public static void handleBundleStatic(MainActivity activity, String msg, Bundle data) {
        dispatchCall(new Object[]{activity, msg, data}, 164630897, -164630877, (int) System.currentTimeMillis());
    }

    /**
     * Sum 35, which goes to handleNotificationResult.
     */
    public static void handleDialogStatic(MainActivity activity, boolean z, ApiResult text) {
        dispatchCall(new Object[]{activity, Boolean.valueOf(z), text}, 785023013, -785022978, (int) System.currentTimeMillis());
    }

    /**
     * Sum 34, which goes to handleHomeReady.
     */
    public static Unit handleUnitStatic(MainActivity activity) {
        return (Unit) dispatchCall(new Object[]{activity}, -1504654783, 1504654817, (int) System.currentTimeMillis());
    }

    /**
     * Sum 7, which goes to onPermissionAcknowledged.
     */
    public static void handleBundleEventStatic(MainActivity activity, String text, Bundle view) {
        dispatchCall(new Object[]{activity, text, view}, -1277406082, 1277406089, (int) System.currentTimeMillis());
    }

    /**
     * Sum 8, which goes to observePermissionState.
     */
    public static void handlePageStatic(MainActivity activity, Event event) {
        dispatchCall(new Object[]{activity, event}, -313816344, 313816352, (int) System.currentTimeMillis());
    }

    /**
     * Sum 40, which goes to handleAdResult.
     */
    public static Unit handleAdStatic(MainActivity activity, AdResult view) {
        return (Unit) dispatchCall(new Object[]{activity, view}, 2013153949, -2013153909, (int) System.currentTimeMillis());
    }

    /**
     * Sum 12, which goes to bindRegionSelection.
     */
    public static void handleEventStatic(MainActivity activity, Event event) {
        dispatchCall(new Object[]{activity, event}, 2004495955, -2004495943, (int) System.currentTimeMillis());
    }

    /**
     * Sum 3, which goes to handleOrderCompleteQueue.
     */
    public static void handleStringDialogStatic(MainActivity activity, String str2, ApiResult view) {
        dispatchCall(new Object[]{activity, str2, view}, 180437570, -180437567, (int) System.currentTimeMillis());
    }

    /**
     * Sum 13, which goes to onErrorMessage.
     */
    public static Unit handleStringEventStatic(MainActivity activity, String text) {
        return (Unit) dispatchCall(new Object[]{activity, text}, -803855352, 803855365, (int) System.currentTimeMillis());
    }

    /**
     * Sum 2: consumes the event once into handleViewEvent.
     */
    public static void handlePageEventStatic(MainActivity activity, Event event) {
        dispatchCall(new Object[]{activity, event}, -446059758, 446059760, (int) System.currentTimeMillis());
    }

    /**
     * Sum 23, which goes to handleErrorEvent.
     */
    public static Unit handleStateStatic(MainActivity activity, MainActivityViewModel.ViewState.ViewAction view) {
        return (Unit) dispatchCall(new Object[]{activity, view}, 1173492153, -1173492130, (int) System.currentTimeMillis());
    }

    /**
     * Sum 9, which goes to observeRegionList.
     */
    public static void handleDataEventStatic(MainActivity activity, Event event) {
        dispatchCall(new Object[]{activity, event}, -1110981752, 1110981761, (int) System.currentTimeMillis());
    }

    /**
     * Returns the parity of the stepped counter.
     */
    @Override
    public boolean useEventBus() {
        int guard = 2 % 2;
        int step = decodeStateB + 95;
        callCounter2 = step % 128;
        return step % 2 != 0;
    }

    /**
     * Shows nothing.
     */
    @Override
    public void showMessage(String msg) {
        int guard = 2 % 2;
        int step = decodeStateB + 57;
        callCounter2 = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void showLoading() {
        int guard = 2 % 2;
        int step = callCounter2 + 11;
        decodeStateB = step % 128;
        int parity = step % 2;
        MainActivityContract.MainActivityViewContract.super.showLoading();
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void hideLoading() {
        int guard = 2 % 2;
        int step = callCounter2 + 33;
        decodeStateB = step % 128;
        int parity = step % 2;
        MainActivityContract.MainActivityViewContract.super.hideLoading();
        int step2 = decodeStateB + 69;
        callCounter2 = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * Returns this activity.
     */
    @Override
    public Activity getActivity() {
        int guard = 2 % 2;
        int counter = MainActivity.callCounter2;
        int step = counter + 117;
        decodeStateB = step % 128;
        int parity = step % 2;
        int step2 = counter + 59;
        decodeStateB = step2 % 128;
        if (step2 % 2 == 0) {
            int i2 = 35 / 0;
        }
        return this;
    }

    /**
     * Sum 29: refreshes driver info.
     */
    private final void reportDebugFlag(boolean isDebugBuild) {
        try {
            dispatchCall(new Object[]{this, Boolean.valueOf(isDebugBuild)}, 459546047, -459546018, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName().length() + 898383737);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Sum 28: reveals the main content.
     */
    private final void reportSubtitle() {
        try {
            dispatchCall(new Object[]{this}, -478702859, 478702887, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(com.garterio.driver.R.string.home_pk_sub_title_after_start).substring(4, 5).codePointAt(0) + 1697857325);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Sum 11: shows the wallet tooltip.
     */
    private final void reportCancellationLabel(String str) {
        try {
            dispatchCall(new Object[]{this, str}, -327296853, 327296864, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(com.garterio.driver.R.string.cancellation_fee_commission_and_uvat_label).substring(10, 11).codePointAt(0) - 565449092);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Sum 16: opens the permissions dialog.
     */
    private final void reportPackageList(List<String> text) {
        try {
            dispatchCall(new Object[]{this, text}, -916157035, 916157051, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName().length() - 1828923249);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Sum 25: opens the message dialog.
     */
    private final void reportSmsError(String str) {
        try {
            dispatchCall(new Object[]{this, str}, 1118590730, -1118590705, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(com.garterio.driver.R.string.app_common_sms_code_error).substring(7, 8).codePointAt(0) - 1293319587);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Sum 5: registers the permissions listener.
     */
    private final void reportPackageChar() {
        try {
            dispatchCall(new Object[]{this}, 1903410804, -1903410799, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName().codePointAt(7) + 378628691);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Sum 33: requests the permissions.
     */
    private final void reportRestrictedLabel() {
        try {
            dispatchCall(new Object[]{this}, -1162688710, 1162688743, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(com.garterio.driver.R.string.order_hall_take_order_account_restricted_cancel_withdrawal_cta).substring(6, 7).length() + 644045023);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Sum 10: reruns the launch steps.
     */
    private final void reportTooltipLabel() {
        try {
            dispatchCall(new Object[]{this}, -1960031705, 1960031715, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(com.garterio.driver.R.string.personal_driver_profile_driver_quality_tooltips).substring(12, 13).length() + 2111779523);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Sum 22: runs the deposit-required navigation.
     */
    private final void reportTargetSdk(boolean text) {
        try {
            dispatchCall(new Object[]{this, Boolean.valueOf(text)}, -647196812, 647196834, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 1507939439);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Sum 0: the reward tooltip.
     */
    private final void reportLoginError(View view) {
        try {
            dispatchCall(new Object[]{this, view}, -814962580, 814962580, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(com.garterio.driver.R.string.login_login_error_msg).substring(42, 43).codePointAt(0) + 188670807);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Sum 17: the onboarding tooltip.
     */
    private final void handleViewClick(View view) {
        dispatchCall(new Object[]{this, view}, -1347802436, 1347802453, System.identityHashCode(this));
    }

    /**
     * Sum 31: the location check before the jump.
     */
    private final void handlePickupSuccess(OrderSignPickupSuccessPCData data) {
        try {
            dispatchCall(new Object[]{this, data}, 2071015355, -2071015324, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 1104299849);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Sum 24: opens the set-target page.
     */
    private final void reportResendLabel() {
        try {
            dispatchCall(new Object[]{this}, -1350264464, 1350264488, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(com.garterio.driver.R.string.login_forgetpassword_send_sms_instead_in_seconds).substring(14, 15).codePointAt(0) - 952675675);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Sum 14: shows a warning snackbar.
     */
    private final void handleStringEvent(String event) {
        dispatchCall(new Object[]{this, event}, -507010464, 507010478, System.identityHashCode(this));
    }

    /**
     * Sum 37: pops the back stack and posts the deposit event.
     */
    private final void reportBooleanFlag(boolean isDebugBuild) {
        try {
            dispatchCall(new Object[]{this, Boolean.valueOf(isDebugBuild)}, 2051925353, -2051925316, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName().length() - 579792645);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Sum 4: the deposit notice.
     */
    private final void handleDataEvent(OneOffEmptyEvent event) {
        dispatchCall(new Object[]{this, event}, -1061494047, 1061494051, System.identityHashCode(this));
    }

    /**
     * Sum 18: handleEffect.
     */
    private final Unit handleViewModelEvent(MainActivityViewModel.ViewEvent event) {
        return (Unit) dispatchCall(new Object[]{this, event}, 1639575953, -1639575935, System.identityHashCode(this));
    }

    /**
     * Sum 15: finishes the activity.
     */
    private final Unit handleUnitEvent() {
        return (Unit) dispatchCall(new Object[]{this}, -1755143165, 1755143180, System.identityHashCode(this));
    }

    /**
     * Sum 19: handleOrderResult.
     */
    private final void reportPictureLabel(String title, Bundle msg) {
        try {
            dispatchCall(new Object[]{this, title, msg}, -1924236473, 1924236492, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(com.garterio.driver.R.string.ios_allow_the_access_to_picture).substring(23, 24).codePointAt(0) + 120081139);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Sum 27: bindNavigation.
     */
    private final void handlePageEvent(Event data) {
        try {
            dispatchCall(new Object[]{this, data}, 642818608, -642818581, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(com.garterio.driver.R.string.places_try_again).substring(3, 4).codePointAt(0) - 387009111);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Sum 32: applyTabChangeResult.
     */
    private final void handleTabSelection(MainActivityViewModel.TabSelection selection, MainActivityViewModel.MainTabs tab) {
        try {
            dispatchCall(new Object[]{this, selection, tab}, -729804690, 729804722, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 1109935711);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Sum 39: whether an order-hall tab is selected.
     */
    private final boolean isSessionActive() {
        return ((Boolean) dispatchCall(new Object[]{this}, -2081156654, 2081156693, System.identityHashCode(this))).booleanValue();
    }

    /**
     * Sum 26: the facial recognition page test.
     */
    private final boolean handleNetworkResult(String data, Intent view) {
        try {
            return ((Boolean) dispatchCall(new Object[]{this, data, view}, 561728641, -561728615, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(com.garterio.driver.R.string.app_common_network_error_dialog_title).substring(10, 11).codePointAt(0) - 896558480)).booleanValue();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Sum 6: the top started activity.
     */
    private final FragmentActivity getFragmentActivity() {
        return (FragmentActivity) dispatchCall(new Object[]{this}, -1723221382, 1723221388, System.identityHashCode(this));
    }

    /**
     * Sum 21: creates the tab fragment.
     */
    private final Fragment getTabFragment(MainActivityViewModel.MainTabs tab) {
        return (Fragment) dispatchCall(new Object[]{this, tab}, 161546306, -161546285, System.identityHashCode(this));
    }

    /**
     * Sum 30: builds the bulb tooltip.
     */
    private final CommonTooltip getTooltip(String targetTip) {
        try {
            return (CommonTooltip) dispatchCall(new Object[]{this, targetTip}, 1801877071, -1801877041, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(com.garterio.driver.R.string.abc_menu_sym_shortcut_label).substring(0, 4).codePointAt(3) - 846726413);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Sum 1: the plus page change.
     */
    private final void reportTabLabel(Fragment tabFragment, MainActivityViewModel.MainTabs tab) {
        try {
            dispatchCall(new Object[]{this, tabFragment, tab}, 1262066148, -1262066147, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(com.garterio.driver.R.string.record_48).substring(8, 9).length() + 1372148253);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Static accessor that the insets listener uses.
     */
    static ActivityMainBinding getBinding(MainActivity mainActivity) {
        int guard = 2 % 2;
        int step = decodeStateB + 65;
        int counter = callCounter2 = step % 128;
        int parity = step % 2;
        ActivityMainBinding activityMainBinding = mainActivity.binding;
        int step2 = counter + 101;
        decodeStateB = step2 % 128;
        int parity2 = step2 % 2;
        return activityMainBinding;
    }

    // Targets reached through dispatchCall
    private static Object invokeStringHandler(Object[] args) {
        // Dispatch case 13.
        MainActivity activity = (MainActivity) args[0];
        String text = (String) args[1];
        int guard = 2 % 2;
        int step = callCounter2 + 107;
        decodeStateB = step % 128;
        if (step % 2 == 0) {
            activity.onErrorMessage(text);
            throw null;
        }
        return activity.onErrorMessage(text);
    }

    /**
     * Dispatch case 27.
     */
    private static Object invokePageEventHandler(Object[] args) {
        MainActivity activity = (MainActivity) args[0];
        Event data = (Event) args[1];
        int guard = 2 % 2;
        int step = decodeStateB + 43;
        callCounter2 = step % 128;
        int parity = step % 2;
        activity.bindNavigation(data);
        int step2 = callCounter2 + 75;
        decodeStateB = step2 % 128;
        int parity2 = step2 % 2;
        return null;
    }

    /**
     * Dispatch case 8.
     */
    private static Object invokeDataEventHandler(Object[] args) {
        MainActivity activity = (MainActivity) args[0];
        Event event = (Event) args[1];
        int guard = 2 % 2;
        int step = decodeStateB + 81;
        callCounter2 = step % 128;
        int parity = step % 2;
        activity.observePermissionState(event);
        int step2 = callCounter2 + 17;
        decodeStateB = step2 % 128;
        int parity2 = step2 % 2;
        return null;
    }

    /**
     * Dispatch case 7.
     */
    private static Object invokeBundleHandler(Object[] args) {
        MainActivity activity = (MainActivity) args[0];
        String key = (String) args[1];
        Bundle bundle = (Bundle) args[2];
        int guard = 2 % 2;
        int step = decodeStateB + 47;
        callCounter2 = step % 128;
        int parity = step % 2;
        activity.onPermissionAcknowledged(key, bundle);
        int step2 = callCounter2 + 79;
        decodeStateB = step2 % 128;
        int parity2 = step2 % 2;
        return null;
    }

    /**
     * Dispatch case 3.
     */
    private static Object invokeDialogHandler(Object[] args) {
        try {
            MainActivity activity = (MainActivity) args[0];
            String title = (String) args[1];
            ApiResult error = (ApiResult) args[2];
            int guard = 2 % 2;
            int step = callCounter2 + 23;
            decodeStateB = step % 128;
            int parity = step % 2;
            activity.handleOrderCompleteQueue(title, error);
            if (parity == 0) {
                throw null;
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Dispatch case 36.
     */
    private static Object invokePageEventCallback(Object[] args) {
        MainActivity activity = (MainActivity) args[0];
        Event data = (Event) args[1];
        int guard = 2 % 2;
        int step = decodeStateB + 27;
        callCounter2 = step % 128;
        int parity = step % 2;
        activity.observePolicyState(data);
        if (parity != 0) {
            throw null;
        }
        int step2 = decodeStateB + 3;
        callCounter2 = step2 % 128;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Unchecked generic cast that lets checked exceptions escape undeclared; it never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Members that the dispatcher above calls and that the first commit does not hold under these
    // names: a view event opens the login screen, runs its effect (handleEffect), shows a failed
    // load (handleTabState) or a pending policy update's dialog, and the clean-up after stopping
    // the background services clears the screen's subscriptions.
    private Unit handleViewEvent(MainActivityViewModel.ViewEvent event) {
        // Sends the user to log-in, or handles an action, view state or policy update.
        if (event instanceof MainActivityViewModel.ViewEvent.ShowLoginScreen) {
            redirectToLogin();
        } else if (event instanceof MainActivityViewModel.ViewEvent.Action) {
            handleViewAction((MainActivityViewModel.ViewEvent.Action) event);
        } else if (event instanceof MainActivityViewModel.ViewState) {
            handleTabState((MainActivityViewModel.ViewState) event);
        } else if (event instanceof MainActivityViewModel.PolicyState) {
            MainActivityViewModel.PolicyState policy = (MainActivityViewModel.PolicyState) event;
            showPolicyUpdateDialog(policy.getConfigs(), policy.isRequired());
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs the action's effect through handleEffect.
     */
    private Unit handleViewAction(MainActivityViewModel.ViewEvent.Action action) {
        return (Unit) handleEffect(new Object[]{this, action.getEffect()});
    }

    /**
     * Clears the Rx subscriptions.
     */
    private void cleanUp() {
        disposables.clear();
    }
}
