/*
 * Builds HomePresenter instances in two steps: the constructor receives the home model and view,
 * then 22 further dependencies are written into the new presenter through
 * HomePresenter_MembersInjector. The factory holds one javax.inject Provider per dependency, 24 in
 * all, and asks each for a value on every providePresenter call, so every presenter is a fresh
 * object while the sharing of its dependencies is decided by each provider. get is the entry point
 * through the Factory interface; create and the constructor only store the providers and call none
 * of them.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.common_android.monitor.impl.OrderFlowMonitor;
import com.garterio.driver.module_home.mvp.presenter.HomePresenter;
import com.garterio.global.driver.domain.login.ILoginRepository;
import com.garterio.global.driver.domain.onboarding.RetrieveOnboardingDepositModeUseCase;

import io.reactivex.Scheduler;

public final class HomePresenter_Factory implements Factory {
    /**
     * Field order here differs from the constructor's parameter order; only the parameter order
     * matters to callers.
     */
    private final Provider<FlagStore> appPreferencesProvider;
    private final Provider<DriverLogger> appLoggerProvider;
    private final Provider<DriverAvailabilityUseCase> updateDriverOndutyCacheUseCaseProvider;
    private final Provider<PendingDepositStateMapper> canDriverTakeOrderOutputMapperProvider;
    private final Provider<BannerClickResolver> homeRetrieveBannerClickUseCaseProvider;
    private final Provider<BannerInteractor> homeRetrieveBannerUseCaseProvider;
    private final Provider<ILoginRepository> loginRepositoryProvider;
    private final Provider<TopUpGateChecker> batterySaveModeUseCaseProvider;
    /**
     * The two Scheduler providers share one type, so only their position in the parameter list
     * tells them apart; swapping them still compiles but exchanges the values of the presenter's
     * ioScheduler and androidScheduler fields.
     */
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<Scheduler> androidSchedulerProvider;
    private final Provider<DriverAccountService> driverAccountRepositoryProvider;
    /**
     * The model and view providers feed the constructor; the other 22 feed field injection.
     */
    private final Provider<HomeContract.Model> homeModelProvider;
    private final Provider<OnDutyResolver> setDutyUseCaseProvider;
    private final Provider<RetrieveOnboardingDepositModeUseCase> retrieveOnboardingDepositModeUseCaseProvider;
    private final Provider<WalletBalanceChecker> retrieveCanDriverTakeOrderUseCaseProvider;
    private final Provider<ErrorResolver> errorResolverProvider;
    private final Provider<PriceTransformer> priceTransformerProvider;
    private final Provider<PendingOrderProvider> driverPenaltyRepositoryProvider;
    private final Provider<WalletBalanceFetcher> retrieveWalletBalanceUseCaseProvider;
    private final Provider<OnboardingStatusUseCase> retrieveCanDriverOnboardingTakeOrderUseCaseProvider;
    private final Provider<EventSink> sensorTrackHandlerProvider;
    private final Provider<HomeContract.View2> homeViewProvider;
    private final Provider<OrderFlowMonitor> orderFlowMonitorProvider;
    private final Provider<OrderApiService> orderRepositoryProvider;

    /**
     * Callers must pass providers in this order: model, view, event sink, then the remaining
     * dependencies as listed; no argument is called or checked for null here.
     */
    public HomePresenter_Factory(Provider<HomeContract.Model> homeModelProvider, Provider<HomeContract.View2> homeViewProvider, Provider<EventSink> sensorTrackHandlerProvider, Provider<BannerInteractor> homeRetrieveBannerUseCaseProvider, Provider<PendingOrderProvider> driverPenaltyRepositoryProvider, Provider<DriverAccountService> driverAccountRepositoryProvider, Provider<ILoginRepository> loginRepositoryProvider, Provider<BannerClickResolver> homeRetrieveBannerClickUseCaseProvider, Provider<RetrieveOnboardingDepositModeUseCase> retrieveOnboardingDepositModeUseCaseProvider, Provider<WalletBalanceFetcher> retrieveWalletBalanceUseCaseProvider, Provider<WalletBalanceChecker> retrieveCanDriverTakeOrderUseCaseProvider, Provider<OnboardingStatusUseCase> retrieveCanDriverOnboardingTakeOrderUseCaseProvider, Provider<DriverAvailabilityUseCase> updateDriverOndutyCacheUseCaseProvider, Provider<OnDutyResolver> setDutyUseCaseProvider, Provider<PendingDepositStateMapper> canDriverTakeOrderOutputMapperProvider, Provider<ErrorResolver> errorResolverProvider, Provider<FlagStore> appPreferencesProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> androidSchedulerProvider, Provider<TopUpGateChecker> batterySaveModeUseCaseProvider, Provider<OrderApiService> orderRepositoryProvider, Provider<OrderFlowMonitor> orderFlowMonitorProvider, Provider<DriverLogger> appLoggerProvider, Provider<PriceTransformer> priceTransformerProvider) {
        this.homeModelProvider = homeModelProvider;
        this.homeViewProvider = homeViewProvider;
        this.sensorTrackHandlerProvider = sensorTrackHandlerProvider;
        this.homeRetrieveBannerUseCaseProvider = homeRetrieveBannerUseCaseProvider;
        this.driverPenaltyRepositoryProvider = driverPenaltyRepositoryProvider;
        this.driverAccountRepositoryProvider = driverAccountRepositoryProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.homeRetrieveBannerClickUseCaseProvider = homeRetrieveBannerClickUseCaseProvider;
        this.retrieveOnboardingDepositModeUseCaseProvider = retrieveOnboardingDepositModeUseCaseProvider;
        this.retrieveWalletBalanceUseCaseProvider = retrieveWalletBalanceUseCaseProvider;
        this.retrieveCanDriverTakeOrderUseCaseProvider = retrieveCanDriverTakeOrderUseCaseProvider;
        this.retrieveCanDriverOnboardingTakeOrderUseCaseProvider = retrieveCanDriverOnboardingTakeOrderUseCaseProvider;
        this.updateDriverOndutyCacheUseCaseProvider = updateDriverOndutyCacheUseCaseProvider;
        this.setDutyUseCaseProvider = setDutyUseCaseProvider;
        this.canDriverTakeOrderOutputMapperProvider = canDriverTakeOrderOutputMapperProvider;
        this.errorResolverProvider = errorResolverProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.androidSchedulerProvider = androidSchedulerProvider;
        this.batterySaveModeUseCaseProvider = batterySaveModeUseCaseProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.orderFlowMonitorProvider = orderFlowMonitorProvider;
        this.appLoggerProvider = appLoggerProvider;
        this.priceTransformerProvider = priceTransformerProvider;
    }

    @Override
    public Object get() {
        return providePresenter();
    }

    /**
     * Every call builds a new presenter and calls get() once on each of the 24 providers, in the
     * order of the statements below; a provider that throws stops the build, and the partly
     * injected presenter is dropped.
     */
    public HomePresenter providePresenter() {
        // Fields are written only after the constructor returns, so HomePresenter's constructor
        // runs with none of the 22 injected fields set and cannot rely on them.
        HomePresenter presentHomePresenter = newInstance(this.homeModelProvider.get(), this.homeViewProvider.get());
        // Each line sets one field; field names follow the injector, not the provider types, so
        // the ErrorResolver lands in responseErrorMessageProvider and the FlagStore in
        // appPreferencesProvider.
        HomePresenter_MembersInjector.injectSensorTrackHandler(presentHomePresenter, this.sensorTrackHandlerProvider.get());
        // The order of these calls fixes only when each provider's get() runs; the values land in
        // separate fields, so reordering changes nothing unless a provider's get() has side
        // effects.
        HomePresenter_MembersInjector.injectHomeRetrieveBannerUseCase(presentHomePresenter, this.homeRetrieveBannerUseCaseProvider.get());
        HomePresenter_MembersInjector.injectDriverPenaltyRepository(presentHomePresenter, this.driverPenaltyRepositoryProvider.get());
        HomePresenter_MembersInjector.injectDriverAccountRepository(presentHomePresenter, this.driverAccountRepositoryProvider.get());
        HomePresenter_MembersInjector.injectLoginRepository(presentHomePresenter, this.loginRepositoryProvider.get());
        HomePresenter_MembersInjector.injectHomeRetrieveBannerClickUseCase(presentHomePresenter, this.homeRetrieveBannerClickUseCaseProvider.get());
        HomePresenter_MembersInjector.injectRetrieveOnboardingDepositModeUseCase(presentHomePresenter, this.retrieveOnboardingDepositModeUseCaseProvider.get());
        HomePresenter_MembersInjector.injectRetrieveWalletBalanceUseCase(presentHomePresenter, this.retrieveWalletBalanceUseCaseProvider.get());
        HomePresenter_MembersInjector.injectRetrieveCanDriverTakeOrderUseCase(presentHomePresenter, this.retrieveCanDriverTakeOrderUseCaseProvider.get());
        HomePresenter_MembersInjector.injectRetrieveCanDriverOnboardingTakeOrderUseCase(presentHomePresenter, this.retrieveCanDriverOnboardingTakeOrderUseCaseProvider.get());
        HomePresenter_MembersInjector.injectUpdateDriverOndutyCacheUseCase(presentHomePresenter, this.updateDriverOndutyCacheUseCaseProvider.get());
        HomePresenter_MembersInjector.injectSetDutyUseCase(presentHomePresenter, this.setDutyUseCaseProvider.get());
        HomePresenter_MembersInjector.injectCanDriverTakeOrderOutputMapper(presentHomePresenter, this.canDriverTakeOrderOutputMapperProvider.get());
        HomePresenter_MembersInjector.injectResponseErrorMessageProvider(presentHomePresenter, this.errorResolverProvider.get());
        HomePresenter_MembersInjector.injectAppPreferencesProvider(presentHomePresenter, this.appPreferencesProvider.get());
        // Each scheduler goes to the injector method carrying its qualifier, @IoScheduler or
        // @AndroidMainThreadScheduler; the pairing here is fixed by which provider is read on each
        // line.
        HomePresenter_MembersInjector.injectIoScheduler(presentHomePresenter, this.ioSchedulerProvider.get());
        HomePresenter_MembersInjector.injectAndroidScheduler(presentHomePresenter, this.androidSchedulerProvider.get());
        HomePresenter_MembersInjector.injectBatterySaveModeUseCase(presentHomePresenter, this.batterySaveModeUseCaseProvider.get());
        HomePresenter_MembersInjector.injectOrderRepository(presentHomePresenter, this.orderRepositoryProvider.get());
        HomePresenter_MembersInjector.injectOrderFlowMonitor(presentHomePresenter, this.orderFlowMonitorProvider.get());
        HomePresenter_MembersInjector.injectAppLogger(presentHomePresenter, this.appLoggerProvider.get());
        HomePresenter_MembersInjector.injectPriceTransformer(presentHomePresenter, this.priceTransformerProvider.get());
        // Returned fully injected; nothing is cached, so the next call repeats all 24 lookups.
        return presentHomePresenter;
    }

    /**
     * Returns a new factory on every call, unlike HomeModel_Factory.create; the providers are
     * stored, not read.
     */
    public static HomePresenter_Factory create(Provider<HomeContract.Model> homeModelProvider, Provider<HomeContract.View2> homeViewProvider, Provider<EventSink> sensorTrackHandlerProvider, Provider<BannerInteractor> homeRetrieveBannerUseCaseProvider, Provider<PendingOrderProvider> driverPenaltyRepositoryProvider, Provider<DriverAccountService> driverAccountRepositoryProvider, Provider<ILoginRepository> loginRepositoryProvider, Provider<BannerClickResolver> homeRetrieveBannerClickUseCaseProvider, Provider<RetrieveOnboardingDepositModeUseCase> retrieveOnboardingDepositModeUseCaseProvider, Provider<WalletBalanceFetcher> retrieveWalletBalanceUseCaseProvider, Provider<WalletBalanceChecker> retrieveCanDriverTakeOrderUseCaseProvider, Provider<OnboardingStatusUseCase> retrieveCanDriverOnboardingTakeOrderUseCaseProvider, Provider<DriverAvailabilityUseCase> updateDriverOndutyCacheUseCaseProvider, Provider<OnDutyResolver> setDutyUseCaseProvider, Provider<PendingDepositStateMapper> canDriverTakeOrderOutputMapperProvider, Provider<ErrorResolver> errorResolverProvider, Provider<FlagStore> appPreferencesProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> androidSchedulerProvider, Provider<TopUpGateChecker> batterySaveModeUseCaseProvider, Provider<OrderApiService> orderRepositoryProvider, Provider<OrderFlowMonitor> orderFlowMonitorProvider, Provider<DriverLogger> appLoggerProvider, Provider<PriceTransformer> priceTransformerProvider) {
        return new HomePresenter_Factory(homeModelProvider, homeViewProvider, sensorTrackHandlerProvider, homeRetrieveBannerUseCaseProvider, driverPenaltyRepositoryProvider, driverAccountRepositoryProvider, loginRepositoryProvider, homeRetrieveBannerClickUseCaseProvider, retrieveOnboardingDepositModeUseCaseProvider, retrieveWalletBalanceUseCaseProvider, retrieveCanDriverTakeOrderUseCaseProvider, retrieveCanDriverOnboardingTakeOrderUseCaseProvider, updateDriverOndutyCacheUseCaseProvider, setDutyUseCaseProvider, canDriverTakeOrderOutputMapperProvider, errorResolverProvider, appPreferencesProvider, ioSchedulerProvider, androidSchedulerProvider, batterySaveModeUseCaseProvider, orderRepositoryProvider, orderFlowMonitorProvider, appLoggerProvider, priceTransformerProvider);
    }

    /**
     * Constructor step only: a presenter from here has none of the 22 injected fields set by this
     * method; providePresenter adds them afterwards.
     */
    public static HomePresenter newInstance(HomeContract.Model model, HomeContract.View2 view) {
        return new HomePresenter(model, view);
    }
}
