/*
 * Builds a MainActivityPresenter for Dagger in two stages. First the model and view go through the
 * constructor, then fourteen further dependencies are written to its fields through
 * MainActivityPresenterInjector's static setters. Each of the sixteen providers is queried once
 * per createPresenter call, so every get() yields a newly built presenter whose collaborators are
 * as shared or fresh as their providers make them. create only wraps the constructor, and
 * newPresenter only wraps the presenter's constructor.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.driver.main.mvp.presenter.MainActivityPresenter;
import com.garterio.global.driver.domain.login.ILoginRepository;

import io.reactivex.Scheduler;

public final class MainActivityPresenterFactory implements Factory {
    /**
     * Field names mirror the presenter fields, not the provided types. For example,
     * driverPenaltyRepositoryProvider yields a PendingOrderProvider,
     * missionStatusRepositoryProvider a VehicleChangeReviewSource, and logoutHandlerProvider a
     * LocationSettingsController.
     */
    private final Provider<MainActivityContract.MainActivityModelContract> mainActivityModelProvider;
    private final Provider<MainActivityContract.MainActivityViewContract> mainActivityViewProvider;
    /**
     * These two Scheduler providers feed the setters marked IoScheduler and
     * AndroidMainThreadScheduler respectively, so each must hold the binding that matches its
     * qualifier.
     */
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<Scheduler> androidSchedulerProvider;
    private final Provider<EventSink> sensorTrackHandlerProvider;
    private final Provider<DriverAccountInfoUseCase> retrieveDriverAccountInfoUseCaseProvider;
    private final Provider<PendingOrderProvider> driverPenaltyRepositoryProvider;
    private final Provider<CsSettingsService> csSettingsRepositoryProvider;
    private final Provider<WebLinkRepository> webLinkRepositoryProvider;
    private final Provider<VehicleChangeReviewSource> missionStatusRepositoryProvider;
    private final Provider<CommonConfigStore> commonConfigProvider;
    private final Provider<DeliveryRequest> driverInfoProvider;
    private final Provider<ILoginRepository> loginRepositoryProvider;
    private final Provider<LocationSettingsController> logoutHandlerProvider;
    private final Provider<AnalyticsTracker> argusProvider;
    private final Provider<DriverLogger> appLoggerProvider;

    @Override
    public Object get() {
        // Raw Factory, so callers receive Object and must cast the result to
        // MainActivityPresenter.
        return createPresenter();
    }

    /**
     * Argument order matters and is only partly checked by the compiler. The two Scheduler
     * providers share one type, so passing them swapped compiles and quietly swaps the presenter's
     * ioScheduler and androidScheduler fields.
     */
    public MainActivityPresenterFactory(Provider<MainActivityContract.MainActivityModelContract> mainActivityModelProvider, Provider<MainActivityContract.MainActivityViewContract> mainActivityViewProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> androidSchedulerProvider, Provider<EventSink> sensorTrackHandlerProvider, Provider<DriverAccountInfoUseCase> retrieveDriverAccountInfoUseCaseProvider, Provider<PendingOrderProvider> driverPenaltyRepositoryProvider, Provider<CsSettingsService> csSettingsRepositoryProvider, Provider<WebLinkRepository> webLinkRepositoryProvider, Provider<VehicleChangeReviewSource> missionStatusRepositoryProvider, Provider<CommonConfigStore> commonConfigProvider, Provider<DeliveryRequest> driverInfoProvider, Provider<ILoginRepository> loginRepositoryProvider, Provider<LocationSettingsController> logoutHandlerProvider, Provider<AnalyticsTracker> argusProvider, Provider<DriverLogger> appLoggerProvider) {
        this.mainActivityModelProvider = mainActivityModelProvider;
        this.mainActivityViewProvider = mainActivityViewProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.androidSchedulerProvider = androidSchedulerProvider;
        this.sensorTrackHandlerProvider = sensorTrackHandlerProvider;
        this.retrieveDriverAccountInfoUseCaseProvider = retrieveDriverAccountInfoUseCaseProvider;
        this.driverPenaltyRepositoryProvider = driverPenaltyRepositoryProvider;
        this.csSettingsRepositoryProvider = csSettingsRepositoryProvider;
        this.webLinkRepositoryProvider = webLinkRepositoryProvider;
        this.missionStatusRepositoryProvider = missionStatusRepositoryProvider;
        this.commonConfigProvider = commonConfigProvider;
        this.driverInfoProvider = driverInfoProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.logoutHandlerProvider = logoutHandlerProvider;
        this.argusProvider = argusProvider;
        this.appLoggerProvider = appLoggerProvider;
    }

    public MainActivityPresenter createPresenter() {
        // The constructor receives only model and view, so until the setter calls below run, every
        // other dependency field of the presenter is unset; code inside the constructor cannot use
        // them.
        MainActivityPresenter instance = newPresenter(mainActivityModelProvider.get(), mainActivityViewProvider.get());
        // None of these setters depends on another. Their order only fixes the order in which the
        // providers' get() methods are called.
        MainActivityPresenterInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
        MainActivityPresenterInjector.injectAndroidScheduler(instance, androidSchedulerProvider.get());
        MainActivityPresenterInjector.injectSensorTrackHandler(instance, sensorTrackHandlerProvider.get());
        MainActivityPresenterInjector.injectRetrieveDriverAccountInfoUseCase(instance, retrieveDriverAccountInfoUseCaseProvider.get());
        MainActivityPresenterInjector.injectDriverPenaltyRepository(instance, driverPenaltyRepositoryProvider.get());
        MainActivityPresenterInjector.injectCsSettingsRepository(instance, csSettingsRepositoryProvider.get());
        MainActivityPresenterInjector.injectWebLinkRepository(instance, webLinkRepositoryProvider.get());
        MainActivityPresenterInjector.injectMissionStatusRepository(instance, missionStatusRepositoryProvider.get());
        MainActivityPresenterInjector.injectCommonConfigProvider(instance, commonConfigProvider.get());
        MainActivityPresenterInjector.injectDriverInfoProvider(instance, driverInfoProvider.get());
        MainActivityPresenterInjector.injectLoginRepository(instance, loginRepositoryProvider.get());
        MainActivityPresenterInjector.injectLogoutHandler(instance, logoutHandlerProvider.get());
        MainActivityPresenterInjector.injectArgus(instance, argusProvider.get());
        MainActivityPresenterInjector.injectAppLogger(instance, appLoggerProvider.get());
        // Nothing here caches the presenter; the next get() builds another one.
        return instance;
    }

    /**
     * Equivalent to calling the constructor with the same sixteen providers in the same order.
     */
    public static MainActivityPresenterFactory create(Provider<MainActivityContract.MainActivityModelContract> mainActivityModelProvider, Provider<MainActivityContract.MainActivityViewContract> mainActivityViewProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> androidSchedulerProvider, Provider<EventSink> sensorTrackHandlerProvider, Provider<DriverAccountInfoUseCase> retrieveDriverAccountInfoUseCaseProvider, Provider<PendingOrderProvider> driverPenaltyRepositoryProvider, Provider<CsSettingsService> csSettingsRepositoryProvider, Provider<WebLinkRepository> webLinkRepositoryProvider, Provider<VehicleChangeReviewSource> missionStatusRepositoryProvider, Provider<CommonConfigStore> commonConfigProvider, Provider<DeliveryRequest> driverInfoProvider, Provider<ILoginRepository> loginRepositoryProvider, Provider<LocationSettingsController> logoutHandlerProvider, Provider<AnalyticsTracker> argusProvider, Provider<DriverLogger> appLoggerProvider) {
        return new MainActivityPresenterFactory(mainActivityModelProvider, mainActivityViewProvider, ioSchedulerProvider, androidSchedulerProvider, sensorTrackHandlerProvider, retrieveDriverAccountInfoUseCaseProvider, driverPenaltyRepositoryProvider, csSettingsRepositoryProvider, webLinkRepositoryProvider, missionStatusRepositoryProvider, commonConfigProvider, driverInfoProvider, loginRepositoryProvider, logoutHandlerProvider, argusProvider, appLoggerProvider);
    }

    /**
     * Constructs the presenter without field injection. A caller that uses only this method gets a
     * presenter whose fourteen injected fields are still unset.
     */
    public static MainActivityPresenter newPresenter(MainActivityContract.MainActivityModelContract mainActivityModel, MainActivityContract.MainActivityViewContract mainActivityView) {
        return new MainActivityPresenter(mainActivityModel, mainActivityView);
    }
}
