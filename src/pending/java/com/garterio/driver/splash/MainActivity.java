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
import app.GpsDialogTracker;
import app.Injected;
import app.IntentLauncher;
import app.LocationCheckLauncher;
import app.LocationChecker;
import app.LocationDialogEvent;
import app.driver.LocationDialogResult;
import app.driver.LoginStateProvider;
import app.driver.Logger5;
import app.driver.MainActivityContract;
import app.driver.NotificationSoundManager;
import app.driver.OnPauseListener;
import app.PageEvent;
import app.ReflectionCache;
import app.Router;
import app.driver.SnackBarData;
import app.driver.SnackBarManager;
import app.driver.TimeProvider;
import app.driver.TimerTracker;
import app.driver.ViewModelFactory2;

public class MainActivity extends BaseActivity<MainActivityPresenter> implements MainActivityContract.MainActivityViewContract,
        OnPauseListener, CaptureListener, DeliveryPlusChangeMainTabListener {
    public static boolean sLaunchFlag;
    private static final byte[] decodeTable = {};
    private static final int decodeSeed;
    private static int decodeCounter;
    private static int decodeStep;
    private static int flowState;
    private static int flowStep;
    private static int charKey;
    private IntentLauncher<Intent> intentLauncher;
    private IntentLauncher<Intent> activityLauncher2;
    private AudioManager audioManager;
    private String pendingRoute;
    private boolean isInitialized;
    private CommonTooltip tooltip;
    private ContentHolder contentHolder;
    CommonTooltip hintTooltip;
    private ActivityMainBinding binding;
    MainActivityViewModel viewModel;
    private boolean isLimitAccount;
    private boolean isFacialRecognition;
    private LocationChecker locationChecker;
    private DeepLinkHandler deepLinkHandler;
    @AndroidMainThreadScheduler
    @Injected
    public Scheduler androidScheduler;
    @Injected
    public Logger5 appLogger;
    @Injected
    public FlagStore appPreferencesProvider;
    @Injected
    public EventDispatcher appsFlyer;
    @Injected
    public AnalyticsTracker argus;
    @Injected
    public DeepLinkHandlerFactory firebaseDeepLinkHandlerFactory;
    @Injected
    public TimerTracker firebasePerformanceTrack;
    @Injected
    public FragmentCommitGuard fragmentCommitNowANRHandler;
    @IoScheduler
    @Injected
    public Scheduler ioScheduler;
    @Injected
    public ILoginRepository loginRepository;
    @Injected
    public LoginStateProvider loginSession;
    @Injected
    public ArgusInitTrigger mDelayInitialSdk;
    @Injected
    public FleetNotificationRepository notificationRepository;
    @Injected
    public NotificationSoundManager notificationSoundManager;
    private Animation fadeAnimation;
    private boolean isFromDeepLink;
    private boolean hasPendingLoad;
    private CommonTooltip hintTooltip2;
    private CommonTooltip guideTooltip;
    private Intent pendingIntent;
    private GlobalWebView webView;
    @Injected
    public TimeProvider timeProvider;
    @Injected
    public ViewModelFactory2 viewModelFactory;
    private final int permissionsRequestCode;
    private final String permissionsDialogTag;
    private final String permissionsDialogRequestKey;
    private DeliveryMode deliveryMode;
    private final CompositeDisposable disposables;
    private final Handler mainHandler;
    private String modeKey;
    private boolean isReloadRequested;
    private boolean isFirstResume;
    private int retryCount;
    private final LocationCheckLauncher locationCheckLauncher;
    private final Function2<LocationDialogEvent, LocationDialogResult, Unit> locationCheckDialogListener;
    private boolean backFromBackground;

    static {
        decodeSeed = 22;
        decodeCounter = 0;
        decodeStep = 1;
        flowState = 0;
        flowStep = 1;
        charKey = -1797315818;
    }

    // Routes a call to one of the bridged members; the case is derived from the three selector values
    public static Object dispatch(Object[] args, int selectorA, int selectorB, int selectorC) {
        int notB = ~selectorB;
        int notC = ~selectorC;
        Object result = null;
        switch (selectorA * -830 + selectorB * 832 + (~(notB | notC) | ~(selectorA | selectorB | selectorC)) * -831
                + ~(notB | selectorA | selectorC) * -1662
                + (~(selectorA | selectorC) | ~(~selectorA | notC) | ~(selectorB | selectorC)) * 831) {
            case 1:
                result = dispatchCase1(args);
                break;
            case 2:
                result = dispatchCase2(args);
                break;
            case 3:
                result = dispatchCase3(args);
                break;
            case 4:
                result = dispatchCase4(args);
                break;
            case 5:
                result = dispatchCase5(args);
                break;
            case 6:
                result = dispatchCase6(args);
                break;
            case 7:
                result = dispatchCase7(args);
                break;
            case 8:
                result = dispatchCase8(args);
                break;
            case 9:
                {
                    MainActivity activity = (MainActivity) args[0];
                    PageEvent event = (PageEvent) args[1];
                    int pad = 2 % 2;
                    int next = flowState + 85;
                    flowStep = next % 128;
                    int parity = next % 2;
                    activity.onPageEvent(event);
                    int after = flowStep + 91;
                    flowState = after % 128;
                    int afterParity = after % 2;
                    break;
                }
            case 10:
                {
                    MainActivity activity = (MainActivity) args[0];
                    int pad = 2 % 2;
                    int next = flowStep + 69;
                    flowState = next % 128;
                    int parity = next % 2;
                    activity.handleIntent(activity.getIntent());
                    activity.viewModel.refreshLaunchState();
                    activity.startLaunch();
                    int after = flowState + 103;
                    flowStep = after % 128;
                    int afterParity = after % 2;
                    break;
                }
            case 11:
                result = dispatchCase11(args);
                break;
            case 12:
                result = dispatchCase12(args);
                break;
            case 13:
                result = dispatchCase13(args);
                break;
            case 14:
                result = showWarningSnackBar(args);
                break;
            case 15:
                result = dispatchCase15(args);
                break;
            case 16:
                result = dispatchCase16(args);
                break;
            case 17:
                result = dispatchCase17(args);
                break;
            case 18:
                result = dispatchCase18(args);
                break;
            case 19:
                result = dispatchCase19(args);
                break;
            case 20:
                result = dispatchCase20(args);
                break;
            case 21:
                result = dispatchCase21(args);
                break;
            case 22:
                result = dispatchCase22(args);
                break;
            case 23:
                result = dispatchCase23(args);
                break;
            case 24:
                result = openSetTargetPage(args);
                break;
            case 25:
                result = dispatchCase25(args);
                break;
            case 26:
                result = dispatchCase26(args);
                break;
            case 27:
                result = dispatchCase27(args);
                break;
            case 28:
                result = dispatchCase28(args);
                break;
            case 29:
                result = dispatchCase29(args);
                break;
            case 30:
                result = dispatchCase30(args);
                break;
            case 31:
                result = dispatchCase31(args);
                break;
            case 32:
                result = dispatchCase32(args);
                break;
            case 33:
                result = dispatchCase33(args);
                break;
            case 34:
                result = dispatchCase34(args);
                break;
            case 35:
                result = dispatchCase35(args);
                break;
            case 36:
                result = dispatchCase36(args);
                break;
            case 37:
                result = dispatchCase37(args);
                break;
            case 38:
                {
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
                result = dispatchCase39(args);
                break;
            case 40:
                result = dispatchCase40(args);
                break;
            default:
                result = dispatchDefault(args);
                break;
        }
        return result;
    }

    // Decodes the chars with the shared key through a reflectively loaded decoder,
    // then rotates and optionally reverses them; the result goes to out[0]
    private static void decodeChars(int offset, int rotation, char[] source, boolean reverse, int length, Object[] out) {
        try {
            int pad = 2 % 2;
            CharCursor cursor = new CharCursor();
            char[] decoded = new char[length];
            cursor.position = 0;
            Throwable error;
            decodeLoop: while (true) {
                if (cursor.position < length) {
                    int next = decodeStep + 41;
                    decodeCounter = next % 128;
                    int parity = next % 2;
                    cursor.value = source[cursor.position];
                    decoded[cursor.position] = (char) (offset + cursor.value);
                    int index = cursor.position;
                    char shifted = decoded[index];
                    int key = MainActivity.charKey;
                    char charValue;
                    try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = key;
                        callArgs[0] = (int) shifted;
                        Object method = ReflectionCache.methods.get(1221436444);
                        if (method == null) {
                            char classKey = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                            int classIndex = Color.blue(0) + 5;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class decoderClass = (Class) ReflectionCache.loadClass(classKey, classIndex,
                                    95 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                            byte first = (byte) 0;
                            byte second = (byte) (first + 1);
                            method = decoderClass.getMethod(decodeName(first, second, (byte) (second - 1)), int.class, int.class);
                            ReflectionCache.methods.put(1221436444, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    decoded[index] = charValue;
                    try {
                        Object[] callArgs = {cursor, cursor};
                        Object method = ReflectionCache.methods.get(-1817233185);
                        if (method == null) {
                            Class stepClass = (Class) ReflectionCache.loadClass((char) (35622 - (ViewConfiguration.getTapTimeout() >> 16)),
                                    TextUtils.indexOf("", "", 0, 0) + 5, 135 - Color.green(0));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            method = stepClass.getMethod(decodeName(first, second, (byte) second), Object.class, Object.class);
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
                                method = stepClass.getMethod(decodeName(first, second, (byte) second), Object.class, Object.class);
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
                out[0] = new String(decoded);
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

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
        locationCheckLauncher = new LocationCheckLauncher(this);
        MainActivity activity = this;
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
        backFromBackground = false;
    }

    private Unit onLocationCheckDialogEvent(LocationDialogEvent event, LocationDialogResult reason) {
        int pad = 2 % 2;
        int next = flowState + 59;
        flowStep = next % 128;
        handled: {
            notShown: {
                if (next % 2 == 0) {
                    boolean shown = event instanceof LocationDialogEvent.Shown;
                    int zero = 23 / 0;
                    if (!shown) {
                        break notShown;
                    }
                } else if (!(event instanceof LocationDialogEvent.Shown)) {
                    break notShown;
                }
                appLogger.debug("MainActivity locationCheckDialogListener show gps failed dialog deniedReason:" + reason);
                GpsDialogTracker.trackShow(mSensorTrackHandler, TAG, reason);
                break handled;
            }
            if (event instanceof LocationDialogEvent.Clicked) {
                appLogger.debug("MainActivity locationCheckDialogListener click gps failed dialog deniedReason:" + reason);
                GpsDialogTracker.trackClick(mSensorTrackHandler, TAG, reason);
            } else if (event instanceof LocationDialogEvent.Dismissed) {
                appLogger.debug("MainActivity locationCheckDialogListener dismiss gps failed dialog deniedReason:" + reason);
                GpsDialogTracker.trackDismiss(mSensorTrackHandler, TAG, reason);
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
            dialog.setOnExitListener(new TargetDialog.OnExitListener() {
                @Override
                public void onExit() {
                    MainActivity.this.moveTaskToBack(false);
                }
            });
            MainActivity activity = this;
            dialog.setOnWarningListener(message -> {
                int innerPad = 2 % 2;
                int innerNext = flowStep + 65;
                flowState = innerNext % 128;
                if (innerNext % 2 != 0) {
                    dispatch(new Object[]{activity, message}, -507010464, 507010478, System.identityHashCode(activity));
                    int zero = 76 / 0;
                } else {
                    dispatch(new Object[]{activity, message}, -507010464, 507010478, System.identityHashCode(activity));
                }
                int innerAfter = flowState + 83;
                flowStep = innerAfter % 128;
                if (innerAfter % 2 == 0) {
                    int zero = 7 / 0;
                }
            });
            dialog.setOnSetTargetListener(() -> {
                try {
                    int innerPad = 2 % 2;
                    int innerNext = flowState + 59;
                    flowStep = innerNext % 128;
                    int innerParity = innerNext % 2;
                    dispatch(new Object[]{activity}, -1350264464, 1350264488,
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
                    throw rethrow(undeclared);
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

    private static Object openSetTargetPage(Object[] args) {
        MainActivity activity = (MainActivity) args[0];
        int pad = 2 % 2;
        int next = flowState + 61;
        flowStep = next % 128;
        Postcard postcard;
        Activity hostActivity;
        int requestCode;
        if (next % 2 == 0) {
            postcard = Router.getInstance().build("/person/SetTargetActivity");
            hostActivity = activity.getCurrentActivity();
            requestCode = 17428;
        } else {
            postcard = Router.getInstance().build("/person/SetTargetActivity");
            hostActivity = activity.getCurrentActivity();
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
            onStartAfterLaunch();
            int after = flowState + 71;
            flowStep = after % 128;
            int afterParity = after % 2;
        }
    }
}
