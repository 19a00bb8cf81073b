/*
 * Static setters that write each injected dependency straight into one field of
 * MainActivityPresenter. The class holds no state. MainActivityPresenterFactory calls every setter
 * once, right after constructing the presenter, ending with the app logger.
 */
package app.driver;

import dagger.MembersInjector;

import com.garterio.driver.main.mvp.presenter.MainActivityPresenter;
import com.garterio.global.driver.domain.login.ILoginRepository;
import com.garterio.lib_common.di.qualifier.AndroidMainThreadScheduler;
import com.garterio.lib_common.di.qualifier.IoScheduler;

import io.reactivex.Scheduler;

public final class MainActivityPresenterInjector {
    /**
     * The IoScheduler qualifier names which Scheduler binding belongs in this field; the method
     * assigns whatever scheduler it receives.
     */
    @IoScheduler
    public static void injectIoScheduler(MainActivityPresenter instance, Scheduler ioScheduler) {
        // Plain field write with no null check, so a null scheduler is stored as is.
        instance.ioScheduler = ioScheduler;
    }

    /**
     * Same pattern, tied to the main-thread Scheduler binding by its qualifier.
     */
    @AndroidMainThreadScheduler
    public static void injectAndroidScheduler(MainActivityPresenter instance, Scheduler androidScheduler) {
        instance.androidScheduler = androidScheduler;
    }

    public static void injectSensorTrackHandler(MainActivityPresenter instance, EventSink sensorTrackHandler) {
        instance.sensorTrackHandler = sensorTrackHandler;
    }

    public static void injectRetrieveDriverAccountInfoUseCase(MainActivityPresenter instance, DriverAccountInfoUseCase retrieveDriverAccountInfoUseCase) {
        instance.retrieveDriverAccountInfoUseCase = retrieveDriverAccountInfoUseCase;
    }

    public static void injectDriverPenaltyRepository(MainActivityPresenter instance, PendingOrderProvider driverPenaltyRepository) {
        instance.driverPenaltyRepository = driverPenaltyRepository;
    }

    public static void injectCsSettingsRepository(MainActivityPresenter instance, CsSettingsService csSettingsRepository) {
        instance.csSettingsRepository = csSettingsRepository;
    }

    public static void injectWebLinkRepository(MainActivityPresenter instance, WebLinkRepository webLinkRepository) {
        instance.webLinkRepository = webLinkRepository;
    }

    public static void injectMissionStatusRepository(MainActivityPresenter instance, VehicleChangeReviewSource missionStatusRepository) {
        instance.missionStatusRepository = missionStatusRepository;
    }

    public static void injectCommonConfigProvider(MainActivityPresenter instance, CommonConfigStore commonConfigProvider) {
        instance.commonConfigProvider = commonConfigProvider;
    }

    public static void injectDriverInfoProvider(MainActivityPresenter instance, DeliveryRequest driverInfoProvider) {
        instance.driverInfoProvider = driverInfoProvider;
    }

    public static void injectLoginRepository(MainActivityPresenter instance, ILoginRepository loginRepository) {
        instance.loginRepository = loginRepository;
    }

    public static void injectLogoutHandler(MainActivityPresenter instance, LocationSettingsController logoutHandler) {
        instance.logoutHandler = logoutHandler;
    }

    public static void injectArgus(MainActivityPresenter instance, AnalyticsTracker argus) {
        instance.argus = argus;
    }

    /**
     * Last setter the factory calls, so once it returns, all fourteen injected fields of the
     * presenter are set.
     */
    public static void injectAppLogger(MainActivityPresenter instance, DriverLogger appLogger) {
        instance.appLogger = appLogger;
    }
}
