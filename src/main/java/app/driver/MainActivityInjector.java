/*
 * Static setters used for member injection into MainActivity, each writing one argument straight
 * into one activity field. Nothing is checked or copied, so a null argument leaves that field
 * null, and calling a setter again replaces the earlier value. The fields must be reachable from
 * this package for these assignments to compile.
 */
package app.driver;

import com.garterio.driver.splash.MainActivity;
import com.garterio.global.driver.domain.login.ILoginRepository;
import com.garterio.lib_common.di.qualifier.AndroidMainThreadScheduler;
import com.garterio.lib_common.di.qualifier.IoScheduler;

import io.reactivex.Scheduler;

public final class MainActivityInjector {
    public static void setAppLogger(MainActivity mainActivity, DriverLogger appLogger) {
        mainActivity.appLogger = appLogger;
    }

    /**
     * The field name and the parameter type differ: an EventDispatcher is stored in appsFlyer.
     */
    public static void setAppsFlyer(MainActivity mainActivity, EventDispatcher appsFlyer) {
        mainActivity.appsFlyer = appsFlyer;
    }

    /**
     * A TimerTracker is stored in the field named firebasePerformanceTrack.
     */
    public static void setFirebasePerformanceTrack(MainActivity mainActivity, TimerTracker firebasePerformanceTrack) {
        mainActivity.firebasePerformanceTrack = firebasePerformanceTrack;
    }

    public static void setViewModelFactory(MainActivity mainActivity, MapViewModelFactory viewModelFactory) {
        mainActivity.viewModelFactory = viewModelFactory;
    }

    @AndroidMainThreadScheduler
    public static void setAndroidScheduler(MainActivity mainActivity, Scheduler androidScheduler) {
        mainActivity.androidScheduler = androidScheduler;
    }

    @IoScheduler
    public static void setIoScheduler(MainActivity mainActivity, Scheduler ioScheduler) {
        mainActivity.ioScheduler = ioScheduler;
    }

    public static void setNotificationRepository(MainActivity mainActivity, FleetNotificationRepository fleetNotificationRepository) {
        mainActivity.notificationRepository = fleetNotificationRepository;
    }

    /**
     * A FlagStore, not a type named after preferences, is stored in appPreferencesProvider.
     */
    public static void setAppPreferencesProvider(MainActivity mainActivity, FlagStore flagStore) {
        mainActivity.appPreferencesProvider = flagStore;
    }

    public static void setFirebaseDeepLinkHandlerFactory(MainActivity mainActivity, DeepLinkHandlerFactory deepLinkHandlerFactory) {
        mainActivity.firebaseDeepLinkHandlerFactory = deepLinkHandlerFactory;
    }

    public static void setNotificationSoundManager(MainActivity mainActivity, NotificationSoundManager notificationSoundManager) {
        mainActivity.notificationSoundManager = notificationSoundManager;
    }

    /**
     * The field is named loginSession but holds a LoginStateProvider.
     */
    public static void setLoginSession(MainActivity mainActivity, LoginStateProvider loginStateProvider) {
        mainActivity.loginSession = loginStateProvider;
    }

    public static void setLoginRepository(MainActivity mainActivity, ILoginRepository iLoginRepository) {
        mainActivity.loginRepository = iLoginRepository;
    }

    /**
     * An ArgusInitTrigger is stored in mDelayInitialSdk, apart from the AnalyticsTracker set
     * through setArgus.
     */
    public static void setMDelayInitialSdk(MainActivity mainActivity, ArgusInitTrigger argusInitTrigger) {
        mainActivity.mDelayInitialSdk = argusInitTrigger;
    }

    public static void setArgus(MainActivity mainActivity, AnalyticsTracker analyticsTracker) {
        mainActivity.argus = analyticsTracker;
    }

    public static void setTimeProvider(MainActivity mainActivity, TimeProvider timeProvider) {
        mainActivity.timeProvider = timeProvider;
    }

    /**
     * A FragmentCommitGuard is stored in fragmentCommitNowANRHandler.
     */
    public static void setFragmentCommitNowANRHandler(MainActivity mainActivity, FragmentCommitGuard fragmentCommitGuard) {
        mainActivity.fragmentCommitNowANRHandler = fragmentCommitGuard;
    }
}
