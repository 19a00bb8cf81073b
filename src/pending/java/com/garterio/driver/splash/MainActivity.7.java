package com.garterio.driver.splash;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Lifecycle;
import app.driver.ActivityMainBinding;
import app.driver.ActivityResultLauncher;
import app.driver.ContentHolder;
import app.driver.ContentInsets;
import app.driver.DataBindingUtil;
import app.driver.DeepLinkHandler;
import app.driver.DelayInitialSdk;
import app.driver.FragmentCommit;
import app.driver.FragmentCommitNowANRHandler;
import app.driver.GlobalDialogManager;
import app.driver.LocationDialogResult;
import app.driver.Logger5;
import app.driver.LogoutHelper;
import app.driver.MainActivityComponentFactory;
import app.driver.MainActivityContract;
import app.driver.ObserveKt;
import app.driver.Router;
import app.driver.TimerTracker;
import app.driver.ViewModelFactory2;
import androidx.lifecycle.ViewModelProvider;
import app.driver.ViewUtils;
import app.driver.VerificationState;
import app.driver.WindowInsetsListener;
import javax.inject.Inject;
import com.components.tooltip.CommonTooltip;
import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.view.TabLayoutWithTopIcon;
import com.garterio.driver.main.mvp.presenter.MainActivityPresenter;
import com.garterio.driver.main.viewmodel.MainActivityViewModel;
import com.garterio.global.driver.common.enums.DeliveryMode;
import com.garterio.global.driver.common.listener.DeliveryPlusChangeMainTabListener;
import com.garterio.lib_common.base.BaseActivity;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.utils.AppSecureUtil;
import io.reactivex.disposables.CompositeDisposable;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.driver.CaptureListener;
import app.driver.OnPauseListener;

/**
 * The main screen hosts the tab bar and swaps fragments into flMain as tabs change. sLaunchFlag is
 * set once the main screen has been set up for a logged-in user, and nothing in this class resets
 * it.
 */
public class MainActivity extends BaseActivity<MainActivityPresenter>
        implements MainActivityContract.MainActivityViewContract, OnPauseListener, CaptureListener,
        DeliveryPlusChangeMainTabListener {

    public static boolean sLaunchFlag = false;
    private static int callCounter2;
    private static int decodeStateB;
    private static int decodeSeed;

    private final int requestCode;
    private final String clickTag;
    private final String eventTag;
    private final CompositeDisposable disposables;
    private final Handler mainHandler;
    @Inject
    public Logger5 appLogger;

    private ActivityResultLauncher<Intent> intentLauncher;
    MainActivityViewModel viewModel;
    @Inject
    public ViewModelFactory2 viewModelFactory;
    private ActivityMainBinding binding;

    private DeliveryMode deliveryMode;
    private Animation fadeAnimation;

    @Inject
    public FragmentCommitNowANRHandler fragmentCommitNowANRHandler;
    private CommonTooltip tooltip;
    private AudioManager audioManager;
    private boolean hasPendingLoad;
    private CommonTooltip hintTooltip;
    private CommonTooltip hintTooltip2;
    private ContentHolder contentHolder;

    @Inject
    public TimerTracker firebasePerformanceTrack;
    private boolean isAppLaunching;
    private DeepLinkHandler deepLinkHandler;
    CommonTooltip mainTooltip;
    @Inject
    public DelayInitialSdk mDelayInitialSdk;
    private Intent pendingIntent;
    private boolean isPermissionGranted;
    private final Function2<VerificationState, LocationDialogResult, Unit> eventHandler;
    private boolean handledOnce;

    private void commitFragment(FragmentCommit fragment) {
        int c = 2 % 2;
        // The entry animation is loaded only after a logged-in setupMainScreen. Before that,
        // fragments are committed without animation.
        if (fadeAnimation != null) {
            int d2 = decodeStateB + 87;
            callCounter2 = d2 % 128;
            if (d2 % 2 != 0) {
                binding.flMain.startAnimation(fadeAnimation);
                throw null;
            }
            binding.flMain.startAnimation(fadeAnimation);
        }
        // The commit goes through the ANR handler rather than a plain commitNow on the fragment
        // manager.
        fragmentCommitNowANRHandler.commitFragment(fragment, getSupportFragmentManager().oOo0());
        // After a fragment switch, a global dialog that is still showing is dismissed. Nothing
        // happens when there is no dialog manager or the dialog is already hidden.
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

    private void setupMainScreen() {
        int h = 2 % 2;
        int g = decodeStateB + 83;
        callCounter2 = g % 128;
        int g2 = g % 2;
        // A logged-out user goes straight to login. The timer, launch flag, tab listener and view
        // model init are all skipped.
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

        // The delivery mode is observed from CREATED onwards, so a mode change while the screen is
        // in the background still rebuilds the tabs.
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
        // Main state is initialised before main config, on every pass through setup.
        viewModel.initMainState();
        viewModel.initMainConfig();

        int i2 = decodeStateB + 3;
        callCounter2 = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private void onTabSelected(TabLayoutWithTopIcon.Tab tab) {
        int k = 2 % 2;
        MainActivityViewModel.MainTabs tabs = MainActivityViewModel.MainTabs.Companion.fromTag(tab.getTag());
        if (tabs != null) {
            // When this flag is set, the tab is selected without asking the view model. PLUS
            // delivery mode also selects directly. Only the remaining case waits for
            // requestTabChange.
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
     * The view model may report the tab-change result off the main thread. Tab views are only
     * touched after posting back to the UI thread.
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
            // When the switch is blocked, the tab bar goes back to the previously selected tab, so
            // the highlighted tab keeps matching the content that is actually shown.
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

    private Unit onDeliveryModeChanged(DeliveryMode mode) {
        int p = 2 % 2;

        deliveryMode = mode;
        TabLayoutWithTopIcon icon = binding.mainTab;
        MainActivityViewModel model = viewModel;
        // The tab set is rebuilt for each delivery mode before a tab is selected, so the tag
        // chosen below exists in the new set.
        icon.setTabs((List) MainActivityViewModel.dispatch(new Object[]{model, mode}, -1952601950, 1952601952,
                System.identityHashCode(model)));

        // In PLUS mode the screen always lands on PLUS_HOME, and any main_index extra is ignored.
        // Otherwise main_index in the launch intent chooses the tab, and HOME is the fallback when
        // that extra is absent.
        if (mode == DeliveryMode.PLUS) {
            int b11 = decodeStateB + 83;
            callCounter2 = b11 % 128;
            boolean c11 = b11 % 2 != 0;
            if (c11) {
                binding.mainTab.selectTabByTag(MainActivityViewModel.MainTabs.PLUS_HOME.getTag());
                throw null;
            }
            binding.mainTab.selectTabByTag(MainActivityViewModel.MainTabs.PLUS_HOME.getTag());
        } else if (getIntent().hasExtra("main_index")) {
            handleLaunchIntent(getIntent());
        } else {
            binding.mainTab.selectTabByTag(MainActivityViewModel.MainTabs.HOME.getTag());

            int d10 = callCounter2 + 77;
            decodeStateB = d10 % 128;
            boolean c9 = d10 % 2 == 0;
        }
        return Unit.INSTANCE;
    }

    public void redirectToLogin() {
        int f = 2 % 2;
        int f2 = decodeStateB + 79;
        callCounter2 = f2 % 128;
        boolean a = f2 % 2 != 0;
        // The registration flow is flagged only when the launch URI authority is exactly
        // "registration". A missing URI or any other authority leaves it false.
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

        // NEW_TASK together with CLEAR_TASK removes this activity and its task. Back from login
        // therefore cannot return to the main screen.
        Router.getInstance()
            .build("/login/LoginActivity")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .withBoolean("override_registration_redirect", registrationFlow)
            .navigation(this);
    }

    @Override
    public void setupActivityComponent(AppComponent component) {
        int m = 2 % 2;
        MainActivityComponentFactory.builder()
            .appComponent(component)
            .activityModule(new ActivityModule(this))
            .view(this)
            .build().inject(this);
        // The view model can only be obtained after inject(), because the factory it uses is an
        // injected field.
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

    @Override
    public int initView(Bundle savedInstanceState) {
        try {
            int k = 2 % 2;
            // Accessibility node access is blocked and the page is secured before any content view
            // is inflated.
            AppSecureUtil.banAccessNodeInfo(this);
            AppSecureUtil.securePage(this);
            binding = (ActivityMainBinding) DataBindingUtil.setContentView(
                    this,
                    com.garterio.driver.main.R.layout.module_main_activity_main
            );
            binding.getRoot().setBackgroundColor(Color.WHITE);

            ViewUtils.setOnApplyWindowInsetsListener(binding.getRoot(),
                    new WindowInsetsListener() {
                        @Override
                        public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
                            ContentInsets insets = windowInsets.OOOo(
                                    WindowInsetsCompat.Type.OOOO() | WindowInsetsCompat.Type.OOOo());
                            // The guidelines follow the current insets, so content stays between
                            // the status bar and the navigation area even when the insets change
                            // at runtime.
                            getBinding(MainActivity.this).contentTopGuideline.setGuidelineBegin(insets.top);
                            getBinding(MainActivity.this).contentBottomGuideline.setGuidelineEnd(insets.bottom);
                            // The top and bottom insets are applied through the guidelines, so
                            // they are consumed here. Child views then see zero top and bottom
                            // insets and do not pad a second time. Left and right insets are
                            // passed on unchanged.
                            return windowInsets.OOO0(0, insets.top, 0, insets.bottom);
                        }
                    });

            // When launch has already completed (for example after recreation), the onboarding
            // check runs unless SKIP_CHECK_DRIVER_ONBOARDING is true or the view model says to
            // skip it. Otherwise the splash stays visible and shows the device id in tvVersion.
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
        // The LaunchUseCase timer is cancelled before the use case starts, so this path does not
        // report a launch measurement.
        firebasePerformanceTrack.cancelTimer("LaunchUseCase");
        viewModel.startUseCase();
        throw null;
    }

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
                // The onboarding check runs only for a logged-in user whose intent does not ask to
                // skip it, and whose view model does not skip it either.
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
            // The main flow is resumed before the location check and before the launch intent is
            // processed, because both rely on the tabs and the view model state that it sets up.
            resumeMainFlow();
            onMainStartLocationCheck();
            processLaunchIntent();

            // The saved intent is replayed only after the main flow, the location check and the
            // launch intent have been handled, so its extras act on a ready screen. It is cleared
            // afterwards so it is delivered only once.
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
                        // initDelayedSdk always returns false, and an IdleHandler that returns
                        // false is removed after it runs. So mDelayInitialSdk.init() runs once per
                        // registration, on the first idle pass after the post-init tasks.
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

    @Override
    public void initData(Bundle savedInstanceState) {
        try {
            int j = 2 % 2;
            appLogger.debug(TAG + " initData savedInstanceState:"
                    + savedInstanceState);

            // Router injection runs before any branch reads intent-driven fields.
            Router.getInstance().inject(this);
            // A completed launch only re-observes the view model and resumes the main flow. The
            // permission and launch use case steps below run only on a first launch.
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
                        // A logged-out user still has the intent passed to the view model and the
                        // launch use case started. The permission requests run only when logged
                        // in, and that path returns early.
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
     * The order is fixed: setupMainScreen first, so the tabs and observers exist before intent
     * extras are handled and before the intent reaches the view model.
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

}
