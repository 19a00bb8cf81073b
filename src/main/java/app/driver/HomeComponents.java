/*
 * Builds and holds the object graph for the home screen fragment and then fills that fragment's
 * fields from it. A builder collects a view and an AppComponent, and build() hands both to
 * HomeComponentImpl, which wires every provider into fields once, in its constructor. Most
 * providers read from the AppComponent on each get(); only homeModel and homePresenter are cached,
 * so each component instance owns exactly one of each. inject(HomeMainFragment) then pulls the
 * presenter, a view model factory and several AppComponent values into the fragment, so it depends
 * on initialize having finished.
 */
package app.driver;

import androidx.lifecycle.ViewModel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

import static app.driver.Preconditions.checkBuilderRequirement;
import static app.driver.Preconditions.checkNotNull;
import static app.driver.Preconditions.checkNotNullFromComponent;

import android.content.Context;

import com.garterio.app_common.di.MonitorModule;
import com.garterio.common_android.monitor.impl.OrderFlowMonitor;
import com.garterio.driver.module_home.HomeMainFragment;
import com.garterio.driver.module_home.mvp.presenter.HomePresenter;
import com.garterio.driver.module_home.mvvm.viewmodel.HomeViewModel;
import com.garterio.global.driver.domain.login.ILoginRepository;
import com.garterio.global.driver.domain.onboarding.RetrieveOnboardingDepositModeUseCase;
import com.garterio.lib_common.base.BaseFragement_MembersInjector;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.tracking.sensor.SensorDataUpdateHelper;
import com.google.common.collect.ImmutableMap;

import io.reactivex.Scheduler;

import java.util.Map;

/**
 * Has no instance members of its own; callers enter through builder() and work with the nested
 * builder and component types.
 */
public final class HomeComponents {

    /**
     * Each call returns a fresh builder with no inputs set, so two callers never share partially
     * filled state.
     */
    public static HomeMainFragmentInjector.Builder builder() {
        return new HomeComponentBuilder();
    }

    /**
     * Mutable, single-use collector for the two inputs the component needs. Call view(...) and
     * appComponent(...) in any order, then build().
     */
    static final class HomeComponentBuilder implements HomeMainFragmentInjector.Builder {

        /**
         * Stays null until view(...) is called; build() relies on that null to detect a missing
         * input.
         */
        private HomeContract.View2 view;

        private AppComponent appComponent;

        /**
         * Private, so a builder can only be obtained through HomeComponents.builder().
         */
        private HomeComponentBuilder() {
        }

        @Override
        public HomeComponentBuilder view(HomeContract.View2 view) {
            // The argument goes through checkNotNull before it is stored, and the builder is
            // returned so the setters can be chained.
            this.view = checkNotNull(view);
            return this;
        }

        @Override
        public HomeComponentBuilder appComponent(AppComponent appComponent) {
            // Same pattern as the view setter: the value is passed through checkNotNull, then
            // stored, and the builder is returned for chaining.
            this.appComponent = checkNotNull(appComponent);
            return this;
        }

        @Override
        public HomeMainFragmentInjector build() {
            // Each stored input is handed to checkBuilderRequirement along with its expected type
            // before anything is constructed. A setter that was never called leaves its field null
            // here.
            checkBuilderRequirement(view, HomeContract.View2.class);
            checkBuilderRequirement(appComponent, AppComponent.class);
            // A new MonitorModule is created on every build(), so two components built from the
            // same builder share neither their module nor any cached presenter or model.
            return new HomeComponentImpl(new MonitorModule(), appComponent, view);
        }
    }

    /**
     * Owns every provider for the home screen and performs the field injection. All provider
     * fields are assigned once in initialize() during construction and are not reassigned
     * afterwards.
     */
    static final class HomeComponentImpl implements HomeMainFragmentInjector {

        private final HomeComponentImpl homeComponentImpl = this;

        /**
         * Wrapped in DoubleCheck in initialize, so the first get() creates the HomeModel and later
         * calls return that same object for this component's lifetime.
         */
        private Provider<HomeModel> homeModel;

        /**
         * Wraps the view passed to the builder; every get() returns that same view object.
         */
        private Provider<HomeContract.View2> view;

        /**
         * The EventSink from the app component's sensorTrackerHandler(). It feeds the presenter,
         * idleTimeTracker, orderExposureHelper and the view model.
         */
        private Provider<EventSink> eventTracker;

        private Provider<BannerRepository2> bannerRepository2;

        private Provider<StringStore> stringStore;

        private Provider<OnboardingRepository> onboardingRepository;

        private Provider<ILoginRepository> loginRepository;

        private Provider<TimeProvider> timeProvider;

        /**
         * Holds the app component's appCoroutineDispatchers(). Two of its consumers receive it
         * through a raw Provider cast because their factories declare a different type parameter.
         */
        private Provider<Triple3Holder> coroutineContextProvider;

        private Provider<RetrieveOnboardingDepositModeUseCase> retrieveOnboardingDepositModeUseCase;

        /**
         * Fed by the app component's batterySaveModeDialogShowFlagRepository(), and used only by
         * topUpGateChecker. It is a different binding from walletRepository2.
         */
        private Provider<WalletRepository> walletRepository;

        private Provider<PreferenceValues> preferenceValues;

        /**
         * Holds the app component's commonConfigProvider() and is shared by topUpGateChecker, the
         * priceFormatter lambda, lbsTrackingPolicy and the view model.
         */
        private Provider<CommonConfigStore> addressHelper;

        private Provider<TopUpGateChecker> topUpGateChecker;

        private Provider<BannerInteractor> bannerInteractor;

        private Provider<PendingOrderProvider> pendingOrderProvider;

        /**
         * Despite its field name, this provides a DriverAccountService from
         * driverAccountRepository(). It is one of the most widely shared inputs here.
         */
        private Provider<DriverAccountService> analyticsTracker;

        private Provider<BannerClickResolver> bannerClickResolver;

        /**
         * Fed by the app component's walletRepository(). Used by walletBalanceFetcher,
         * walletBalanceChecker and the view model; it is not the same binding as walletRepository.
         */
        private Provider<DriverWalletRepository> walletRepository2;

        private Provider<WalletBalanceFetcher> walletBalanceFetcher;

        private Provider<PriceTransformer> amountConverter;

        private Provider<WalletBalanceChecker> walletBalanceChecker;

        private Provider<OrderFilterDataSource> orderFilterStore2;

        private Provider<DriverAccountInfoUseCase> driverAccountInfoUseCase;

        private Provider<OnboardingStatusUseCase> onboardingStatusUseCase;

        private Provider<DriverAvailabilityUseCase> driverAvailabilityUseCase;

        private Provider<DriverRemoteDataSource> driverRemoteDataSource;

        private Provider<OnDutyResolver> onDutyResolver;

        private Provider<Context> context;

        /**
         * Filled with a lambda, so every get() builds a new mapper from whatever context.get()
         * returns at that moment.
         */
        private Provider<PendingDepositStateMapper> pendingDepositStateMapper;

        private Provider<FlagStore> appPreferencesProvider;

        /**
         * The presenter takes its I/O scheduler through this provider, while the fragment reads
         * the same app component getter directly in injectHomeMainFragment.
         */
        private Provider<Scheduler> ioScheduler;

        /**
         * Reads androidMainThreadScheduler() on the app component and is passed only to the
         * presenter.
         */
        private Provider<Scheduler> mainThreadScheduler;

        private Provider<OrderApiService> appContext;

        private Provider<AnalyticsTracker> argusTracker;

        private Provider<OrderFlowMonitor> orderFlowMonitor;

        private Provider<DriverLogger> logger3;

        /**
         * Cached with DoubleCheck, so all inject calls on one component hand out the same
         * presenter. A second component built separately creates its own presenter.
         */
        private Provider<HomePresenter> homePresenter;

        private Provider<LocationStore> driverRepository;

        private Provider<OnboardingItemRepository> onboardingItemRepository;

        private Provider<DepositPaidCheckUseCase> depositPaidCheckUseCase;

        private Provider<BalanceLoader<PendingDepositDetail>> pendingDepositSource;

        private Provider<DepositNavigationChecker> depositNavigationChecker;

        private Provider<AdRepository> adRepository;

        private Provider<AdShowResolver> adShowResolver;

        private Provider<InboxService> inboxService;

        private Provider<InboxUnreadChecker> inboxUnreadChecker;

        private Provider<DailyGoalRepository> dailyGoalRepository;

        private Provider<ItemPageSource> itemPageSource;

        private Provider<PromotionShowTimeRepository> promotionShowTimeRepository;

        private Provider<PromotionDialogRetrieveUseCase> promotionDialogRetrieveUseCase;

        private Provider<PromotionDialogShowTimeSaveUseCase> promotionDialogShowTimeSaveUseCase;

        private Provider<NotificationSoundProvider> notificationSoundProvider;

        private Provider<NotificationSoundManager> notificationSoundManager;

        private Provider<FleetNotificationRepository> notificationQueueRepository;

        private Provider<CancellationPenaltyUseCase> cancellationPenaltyUseCase;

        private Provider<CancelPenaltyNotifier> cancelPenaltyNotifier;

        private Provider<OffboardingRepository> offboardingRepository;

        private Provider<WithdrawPreferenceStore> withdrawPreferenceStore;

        /**
         * Holds the use case created from onboardingRepository alone; it is consumed only by
         * onboardingStatusChecker.
         */
        private Provider<FetchOnboardingStatusUseCase> driverDocument;

        private Provider<OnboardingStatusChecker> onboardingStatusChecker;

        private Provider<OrderSubmitter> orderSubmitter;

        private Provider<DeliveryRequest> userDataProvider;

        private Provider<DriverTripInfo> appConfig;

        private Provider<PullToRefreshEventReporter> pullToRefreshEventReporter;

        private Provider<NotificationChannelManager> notificationInitializer;

        private Provider<OrderPricingFormatter> contextConfig;

        private Provider<DriverKitCheckGate> driverKitCheckGate;

        private Provider<StickerQuitCoordinator> stickerQuitCoordinator;

        private Provider<DeliveryModeRepository> deliveryModeRepository;

        private Provider<LatestMatchTimeRepository> keyValueStore4;

        private Provider<LbsTrackingPolicy> lbsTrackingPolicy;

        private Provider<IdleTimeTracker> idleTimeTracker;

        private Provider<StatsMapper> statsMapper;

        /**
         * Reads the app component's onboardingRepository(), which is a different getter from the
         * driverOnboardingRepository() behind the onboardingRepository field.
         */
        private Provider<OnboardingItemStatesSource> onboardingComponent;

        private Provider<SensorDataUpdateHelper> sensorDataUpdateHelper;

        /**
         * A lambda over the context provider that creates a new ResourceResolver per get(). It is
         * passed to the view model and to the priceFormatter lambda.
         */
        private Provider<ResourceResolver> resourceProvider;

        /**
         * A lambda that builds a new OrderBadgesBuilder per get() from addressHelper and
         * resourceProvider. Only contextConfig uses this field; the fragment gets its builder from
         * the priceFormatter() method instead.
         */
        private Provider<OrderBadgesBuilder> priceFormatter;

        private Provider<LocationStatusSource> locationStatusSource;

        private Provider<ErrorSnackBarFactory> errorSnackBarFactory;

        private Provider<OrderExposureHelper> orderExposureHelper;

        /**
         * Not wrapped in DoubleCheck here. Its only route out of the component is the map built by
         * newInstance(), which the view model factory receives.
         */
        private Provider<HomeViewModel> homeViewModel;

        /**
         * Kept because injectHomeMainFragment and the resourceProvider()/priceFormatter() helpers
         * read app component getters directly after construction finishes.
         */
        private final AppComponent appComponent;

        private HomeComponentImpl(MonitorModule monitorModule, AppComponent appComponent,
            HomeContract.View2 viewParam) {
            // Assigned before initialize so the field is already set for any later use. Note that
            // initialize itself works from its parameter, not from this field.
            this.appComponent = appComponent;
            // Every provider field is null until this call completes, so no provider may be used
            // from inside the constructor before it.
            initialize(monitorModule, appComponent, viewParam);
        }

        /**
         * Wraps the one-entry map from newInstance() in a new MapViewModelFactory on every call.
         * Each injected fragment therefore gets its own factory, while the homeViewModel provider
         * behind it is shared.
         */
        private MapViewModelFactory getDepositModeProviderSchedulerPlaceholder() {
            return new MapViewModelFactory(newInstance());
        }

        /**
         * Not cached: every call builds a new ResourceResolver from the app component's context,
         * which must be non-null.
         */
        private ResourceResolver resourceProvider() {
            // Unlike the resourceProvider field, which goes through the context provider, this
            // reads appComponent.context() directly each time.
            return new ResourceResolver(checkNotNullFromComponent(this.appComponent.context()));
        }

        /**
         * Not cached either; it also builds its own ResourceResolver through the method above
         * rather than using the resourceProvider field.
         */
        private OrderBadgesBuilder priceFormatter() {
            // Used only by injectHomeMainFragment for the fragment's order badge field. It reads
            // commonConfigProvider() directly rather than going through addressHelper.
            return new OrderBadgesBuilder(checkNotNullFromComponent(this.appComponent.commonConfigProvider()),
                resourceProvider());
        }

        /**
         * Order matters here. Calls such as X.create(a, b) receive the current value of each
         * field, so a field must be assigned before any create call that takes it. If homeModel
         * were assigned after the presenter factory, that factory would be handed null. Lambdas
         * read fields only when invoked, so they are not order-sensitive in the same way.
         */
        private void initialize(MonitorModule monitorModule, AppComponent appComponent,
            HomeContract.View2 viewParam) {
            // HomeModel has no dependencies, and the DoubleCheck wrapper makes it a single object
            // per component.
            homeModel = DoubleCheck.provider(HomeModel_Factory.create());
            // Wraps the builder's view argument as a provider so it can be handed to the presenter
            // factory like any other dependency.
            this.view = InstanceFactory.create(viewParam);
            // Each new XFactory(appComponent) below is a thin provider that calls one app
            // component getter on every get(), with no caching at this level.
            eventTracker = new SensorTrackerHandlerFactory(appComponent);
            bannerRepository2 = new BannerRepositoryFactory(appComponent);
            stringStore = new ApiRouteProviderFactory(appComponent);
            onboardingRepository = new DriverOnboardingRepositoryFactory(appComponent);
            loginRepository = new LoginRepositoryFactory(appComponent);
            timeProvider = new CurrentTimeProviderFactory(appComponent);
            coroutineContextProvider = new AppCoroutineDispatchersFactory(appComponent);
            // Depends on onboardingRepository, loginRepository and timeProvider, so all three are
            // assigned on the lines above. The raw cast lets coroutineContextProvider pass where
            // the factory's declared parameter type differs; no check happens at runtime.
            retrieveOnboardingDepositModeUseCase =
                DepositModeUseCaseFactory.createFactory(onboardingRepository,
                    loginRepository,
                    timeProvider,
                    (Provider) coroutineContextProvider);
            walletRepository = new BatterySaveModeDialogShowFlagRepositoryFactory(appComponent);
            preferenceValues = new DeviceInfoProviderFactory(appComponent);
            addressHelper = new CommonConfigProviderFactory(appComponent);
            // Needs walletRepository, preferenceValues and addressHelper, which are created just
            // before. Its result is shared by bannerInteractor, the presenter and the view model.
            topUpGateChecker =
                VehicleUseCaseFactory.create(walletRepository, preferenceValues, addressHelper);
            // Combines four providers built earlier, including the deposit mode use case and
            // topUpGateChecker, so those must be assigned first.
            bannerInteractor =
                BannerInteractorFactory.create(bannerRepository2,
                    stringStore,
                    retrieveOnboardingDepositModeUseCase,
                    topUpGateChecker);
            pendingOrderProvider = new DriverPenaltyRepositoryFactory(appComponent);
            analyticsTracker = new DriverAccountRepositoryFactory(appComponent);
            bannerClickResolver = BannerClickResolverFactory.create(bannerRepository2);
            walletRepository2 = new WalletRepositoryFactory(appComponent);
            // Receives walletRepository2 and coroutineContextProvider; the result goes only to the
            // presenter.
            walletBalanceFetcher = LogoutFactory.create(walletRepository2, coroutineContextProvider);
            amountConverter = new PriceTransformerFactory(appComponent);
            // Needs walletRepository2, amountConverter and coroutineContextProvider, all assigned
            // on the lines above.
            walletBalanceChecker =
                WalletBalanceCheckerFactory.create(walletRepository2, amountConverter, coroutineContextProvider);
            orderFilterStore2 = new OrderFilterDataSourceRepositoryFactory(appComponent);
            // Takes orderFilterStore2 and analyticsTracker. The result is reused by
            // onboardingStatusUseCase and by the view model.
            driverAccountInfoUseCase = DriverAccountInfoUseCaseFactory.create(orderFilterStore2, analyticsTracker);
            // Must follow driverAccountInfoUseCase, which it receives. As above, the raw cast
            // passes coroutineContextProvider under the factory's differing type parameter.
            onboardingStatusUseCase =
                DriverVehicleFactory.createFactory(onboardingRepository,
                    bannerRepository2,
                    (Provider) coroutineContextProvider,
                    driverAccountInfoUseCase,
                    timeProvider);
            driverAvailabilityUseCase = DriverAvailabilityUseCaseFactory.create(analyticsTracker);
            driverRemoteDataSource = new HomeServiceRepositoryFactory(appComponent);
            onDutyResolver = OnDutyResolverFactory.create(driverRemoteDataSource);
            context = new ContextFactory(appComponent);
            // Reads the context provider when the lambda runs, not when it is created, so each
            // get() yields a fresh mapper.
            pendingDepositStateMapper = () -> new PendingDepositStateMapper(context.get());
            appPreferencesProvider = new AppPreferencesProviderFactory(appComponent);
            ioScheduler = new IoSchedulerFactory(appComponent);
            mainThreadScheduler = new MainThreadSchedulerProviderFactory(appComponent);
            appContext = new OrderRepositoryFactory(appComponent);
            argusTracker = new ArgusFactory(appComponent);
            // The module created in build() is used here and again for pullToRefreshEventReporter,
            // together with argusTracker.
            orderFlowMonitor = OrderFlowMonitorFactory.create(monitorModule, argusTracker);
            logger3 = new AppLoggerFactory(appComponent);
            // The twenty-four providers are passed in the order the presenter factory declares
            // them. ErrorMessageResolver::new acts as a provider that constructs a new resolver on
            // every get(). The outer DoubleCheck means the whole presenter is created once, on its
            // first get(), which happens in injectHomeMainFragment.
            homePresenter =
                DoubleCheck.provider(HomePresenter_Factory.create((Provider) homeModel,
                    view,
                    eventTracker,
                    bannerInteractor,
                    pendingOrderProvider,
                    analyticsTracker,
                    loginRepository,
                    bannerClickResolver,
                    retrieveOnboardingDepositModeUseCase,
                    walletBalanceFetcher,
                    walletBalanceChecker,
                    onboardingStatusUseCase,
                    driverAvailabilityUseCase,
                    onDutyResolver,
                    pendingDepositStateMapper,
                    (Provider<ErrorResolver>) ErrorMessageResolver::new,
                    appPreferencesProvider,
                    ioScheduler,
                    mainThreadScheduler,
                    topUpGateChecker,
                    appContext,
                    orderFlowMonitor,
                    logger3,
                    amountConverter));
            driverRepository = new LocationTempStoreRepositoryFactory(appComponent);
            onboardingItemRepository = new OnboardingItemOnboardedRepositoryFactory(appComponent);
            // Consumes onboardingItemRepository and analyticsTracker; it is then passed to both
            // depositNavigationChecker and the view model.
            depositPaidCheckUseCase =
                DriverReportFactory.createFactory(onboardingItemRepository, analyticsTracker);
            pendingDepositSource = new DriverDepositDetailRepositoryFactory(appComponent);
            // Needs pendingDepositSource, depositPaidCheckUseCase and logger3, so it must come
            // after all three.
            depositNavigationChecker = AlertFactory.of(pendingDepositSource, depositPaidCheckUseCase, logger3);
            adRepository = new AdRepositoryProviderFactory(appComponent);
            adShowResolver = AdShowResolverFactory.create(adRepository);
            inboxService = new InboxRepositoryFactory(appComponent);
            inboxUnreadChecker = InboxUnreadCheckerFactory.create(inboxService);
            dailyGoalRepository = new DriverDailyGoalRepositoryFactory(appComponent);
            itemPageSource = new PromotionDialogRepositoryFactory(appComponent);
            promotionShowTimeRepository = new PromotionDialogShowTimesRepositoryFactory(appComponent);
            // This and the save use case below both take promotionShowTimeRepository, so the two
            // share that repository provider.
            promotionDialogRetrieveUseCase =
                ResolverFactory.create(itemPageSource, promotionShowTimeRepository);
            promotionDialogShowTimeSaveUseCase =
                PromotionDialogShowTimeSaveUseCaseFactory.create(promotionShowTimeRepository, logger3);
            notificationSoundProvider = new NotificationSoundProviderFactory(appComponent);
            notificationSoundManager = new NotificationSoundManagerFactory(appComponent);
            notificationQueueRepository = new NotificationRepositoryFactory(appComponent);
            cancellationPenaltyUseCase =
                new ConsumeCancellationPenaltyChangedNotificationUseCaseFactory(appComponent);
            // Combines the notification queue, pendingOrderProvider, timeProvider, the penalty use
            // case and the logger. All five are assigned before this line.
            cancelPenaltyNotifier =
                CouponFactory2.of(
                    notificationQueueRepository, pendingOrderProvider, timeProvider,
                    cancellationPenaltyUseCase, logger3);
            offboardingRepository = new DriverOffBoardingRepositoryFactory(appComponent);
            withdrawPreferenceStore =
                new DriverDepositWithdrawalToolTipRepositoryFactory(appComponent);
            driverDocument = DriverDocumentFactory.createFactory(onboardingRepository);
            // Receives driverDocument, which is itself built from onboardingRepository, plus the
            // offboarding, withdraw-preference, account and login providers.
            onboardingStatusChecker =
                DriverLoginFactory.createFactory(offboardingRepository,
                    analyticsTracker,
                    withdrawPreferenceStore,
                    onboardingRepository,
                    driverDocument,
                    loginRepository);
            orderSubmitter = new FacialRecognitionRepositoryFactory(appComponent);
            userDataProvider = new DriverInfoProviderFactory(appComponent);
            appConfig = new AppConfigProviderFactory(appComponent);
            // Reuses the MonitorModule and argusTracker that orderFlowMonitor also uses, adding
            // appConfig and userDataProvider.
            pullToRefreshEventReporter =
                PullToRefreshEventReporterFactory.create(monitorModule, argusTracker, appConfig, userDataProvider);
            notificationInitializer = new GlobalNotificationManagerFactory(appComponent);
            // Reads context.get() on each call, so every resolver is built from the context the
            // app component returns at that time.
            resourceProvider = () -> new ResourceResolver(context.get());
            // Calls resourceProvider.get() inside, so each OrderBadgesBuilder gets its own new
            // ResourceResolver.
            priceFormatter = () -> new OrderBadgesBuilder(addressHelper.get(), resourceProvider.get());
            // OrderConfigHolder_Factory.create() is called inline rather than stored in a field;
            // it is used only here.
            contextConfig =
                ContextConfigFactory.create(context, amountConverter, OrderConfigHolder_Factory.create(),
                    priceFormatter);
            driverKitCheckGate = new CommissionFreeOrderTooltipRepositoryFactory(appComponent);
            // Built from appContext (an OrderApiService), analyticsTracker and timeProvider.
            stickerQuitCoordinator = ConfigTripleFactory.create(appContext, analyticsTracker, timeProvider);
            deliveryModeRepository = new DeliveryPlusRepositoryFactory(appComponent);
            keyValueStore4 = new LatestMatchTimeRepositoryFactory(appComponent);
            // Takes five providers, among them addressHelper and userDataProvider, which also feed
            // other consumers here.
            lbsTrackingPolicy =
                ConfigViewModelFactory.create(deliveryModeRepository,
                    keyValueStore4,
                    timeProvider,
                    addressHelper,
                    userDataProvider);
            // Takes eventTracker and timeProvider; the result is passed only to the view model.
            idleTimeTracker = ConfigRepositoryPairFactory.create(eventTracker, timeProvider);
            statsMapper = StatsMapperFactory.create(amountConverter);
            onboardingComponent = new OnboardingRepositoryFactory(appComponent);
            sensorDataUpdateHelper = new SensorDataUpdateHelperFactory(appComponent);
            locationStatusSource = new LocationListenerFactory(appComponent);
            // Depends only on the context provider.
            errorSnackBarFactory = ErrorSnackBarFactory_Factory.create(context);
            // A lambda, so each get() creates a new OrderExposureHelper with fresh values from the
            // three providers it reads.
            orderExposureHelper =
                () -> new OrderExposureHelper(eventTracker.get(), userDataProvider.get(), logger3.get());
            // timeProvider appears twice because the view model factory declares two time
            // parameters, and the same provider fills both. A second ErrorMessageResolver::new
            // provider is made here, separate from the presenter's. UiToggleStoreFactory.create()
            // is created inline and is not stored in a field.
            homeViewModel =
                HomeViewModelFactory.create(logger3, timeProvider, timeProvider, walletRepository2,
                    driverRepository, driverAccountInfoUseCase, depositPaidCheckUseCase,
                    retrieveOnboardingDepositModeUseCase, onboardingRepository,
                    depositNavigationChecker, orderFilterStore2, adRepository, adShowResolver,
                    topUpGateChecker, (Provider<ErrorResolver>) ErrorMessageResolver::new,
                    addressHelper,

                    eventTracker,
                    coroutineContextProvider,
                    inboxUnreadChecker,

                    driverRemoteDataSource,
                    dailyGoalRepository,
                    bannerClickResolver,
                    promotionDialogRetrieveUseCase,
                    analyticsTracker,
                    loginRepository,
                    promotionDialogShowTimeSaveUseCase,
                    notificationSoundProvider,
                    notificationSoundManager,
                    cancelPenaltyNotifier,
                    onboardingStatusChecker,
                    orderSubmitter,
                    pullToRefreshEventReporter,
                    notificationInitializer,
                    contextConfig,
                    driverKitCheckGate,
                    stickerQuitCoordinator,
                    lbsTrackingPolicy,
                    idleTimeTracker,
                    statsMapper,
                    pendingDepositSource,
                    onboardingComponent,
                    sensorDataUpdateHelper,
                    onboardingStatusUseCase,
                    orderFlowMonitor,
                    amountConverter,
                    resourceProvider,
                    locationStatusSource,
                    errorSnackBarFactory,
                    orderExposureHelper,
                    UiToggleStoreFactory.create());
        }

        /**
         * The interface entry point; it discards the returned fragment and just delegates.
         */
        @Override
        public void inject(HomeMainFragment homeMainFragment) {
            injectHomeMainFragment(homeMainFragment);
        }

        /**
         * Fills the fragment's fields on an already constructed fragment and returns the same
         * object. Calling it twice on one component injects the same cached presenter both times,
         * but a new view model factory each time.
         */
        private HomeMainFragment injectHomeMainFragment(HomeMainFragment instance) {
            // The presenter goes in through the base fragment's injector. This get() is what first
            // creates the cached HomeModel and presenter on the first call.
            BaseFragement_MembersInjector.injectMPresenter(instance, homePresenter.get());
            // The fragment's schedulers come straight from the app component, without going
            // through the ioScheduler or mainThreadScheduler provider fields.
            HomeMainFragment_MembersInjector.injectAndroidScheduler(instance, checkNotNullFromComponent(
                this.appComponent.androidMainThreadScheduler()));
            HomeMainFragment_MembersInjector.injectIoScheduler(instance, checkNotNullFromComponent(
                this.appComponent.ioScheduler()));
            // Each call supplies a new MapViewModelFactory. All of those factories share this
            // component's homeViewModel provider through newInstance().
            HomeMainFragment_MembersInjector.injectViewModelFactory(instance,
                getDepositModeProviderSchedulerPlaceholder());
            HomeMainFragment_MembersInjector.injectTimeProvider(instance,
                checkNotNullFromComponent(this.appComponent.currentTimeProvider()));
            HomeMainFragment_MembersInjector.injectCommonConfigProvider(instance,
                checkNotNullFromComponent(this.appComponent.commonConfigProvider()));
            HomeMainFragment_MembersInjector.injectNotificationRepository(instance,
                checkNotNullFromComponent(this.appComponent.notificationRepository()));
            HomeMainFragment_MembersInjector.injectDriverAccountRepository(instance,
                checkNotNullFromComponent(this.appComponent.driverAccountRepository()));
            // The sensorTrackerHandler() value is injected into two separate fragment fields, here
            // and through injectMSensorTrackHandler below.
            HomeMainFragment_MembersInjector.injectSensorTrackHandler(instance,
                checkNotNullFromComponent(this.appComponent.sensorTrackerHandler()));
            HomeMainFragment_MembersInjector.injectAppLogger(instance,
                checkNotNullFromComponent(this.appComponent.appLogger()));
            HomeMainFragment_MembersInjector.injectFirebasePerformanceTrack(instance,
                checkNotNullFromComponent(this.appComponent.firebasePerformanceTrack()));
            // Fills a second time field with the same currentTimeProvider() getter already used
            // for injectTimeProvider.
            HomeMainFragment_MembersInjector.injectCurrentTimeProvider(instance,
                checkNotNullFromComponent(this.appComponent.currentTimeProvider()));
            HomeMainFragment_MembersInjector.injectPriceTransformer(instance,
                checkNotNullFromComponent(this.appComponent.priceTransformer()));
            HomeMainFragment_MembersInjector.injectMSensorTrackHandler(instance,
                checkNotNullFromComponent(this.appComponent.sensorTrackerHandler()));
            // Passes the provider itself, not a Context, so the fragment obtains the context only
            // when it calls get().
            HomeMainFragment_MembersInjector.injectContextProvider(instance,
                context);
            // Uses the priceFormatter() method, so the fragment receives its own
            // OrderBadgesBuilder built on the spot.
            HomeMainFragment_MembersInjector.injectOrderBadgeUtil(instance, priceFormatter());
            return instance;
        }

        // View model providers keyed by class; built anew on every call.
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> newInstance() {
            // Returns a map with a single entry, so HomeViewModel is the only class this map
            // resolves. The raw cast lets the typed homeViewModel provider serve as a Provider of
            // ViewModel.
            return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(HomeViewModel.class,
                (Provider) homeViewModel);
        }

        /**
         * Source for the adRepository field. Like every adapter below, each get() forwards to
         * provide(), which calls the app component again and returns the result after
         * checkNotNullFromComponent. Whether repeated calls return the same object depends on the
         * app component. Consumed by adShowResolver and the view model.
         */
        static final class AdRepositoryProviderFactory implements Provider<AdRepository> {

            private final AppComponent appComponent;

            AdRepositoryProviderFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AdRepository get() {
                return provide();
            }

            public AdRepository provide() {
                return checkNotNullFromComponent(appComponent.adRepository());
            }
        }

        /**
         * Source for coroutineContextProvider. It is consumed by the deposit mode and onboarding
         * status use cases, both wallet balance helpers and the view model.
         */
        static final class AppCoroutineDispatchersFactory implements Provider<Triple3Holder> {

            private final AppComponent appComponent;

            AppCoroutineDispatchersFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Triple3Holder get() {
                return provide();
            }

            public Triple3Holder provide() {
                return checkNotNullFromComponent(appComponent.appCoroutineDispatchers());
            }
        }

        /**
         * Source for appConfig, read from appConfigProvider(). Its only consumer is
         * pullToRefreshEventReporter.
         */
        static final class AppConfigProviderFactory implements Provider<DriverTripInfo> {

            private final AppComponent appComponent;

            AppConfigProviderFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DriverTripInfo get() {
                return provide();
            }

            public DriverTripInfo provide() {
                return checkNotNullFromComponent(appComponent.appConfigProvider());
            }
        }

        /**
         * Source for logger3, read from appLogger(). It is shared by the presenter, the deposit
         * navigation, promotion and penalty helpers, orderExposureHelper and the view model.
         */
        static final class AppLoggerFactory implements Provider<DriverLogger> {

            private final AppComponent appComponent;

            AppLoggerFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DriverLogger get() {
                return provide();
            }

            public DriverLogger provide() {
                return checkNotNullFromComponent(appComponent.appLogger());
            }
        }

        /**
         * Source for appPreferencesProvider, which only the presenter receives.
         */
        static final class AppPreferencesProviderFactory implements Provider<FlagStore> {

            private final AppComponent appComponent;

            AppPreferencesProviderFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public FlagStore get() {
                return provide();
            }

            public FlagStore provide() {
                return checkNotNullFromComponent(appComponent.appPreferencesProvider());
            }
        }

        /**
         * Source for stringStore, read from apiRouteProvider(). Only bannerInteractor receives it.
         */
        static final class ApiRouteProviderFactory implements Provider<StringStore> {

            private final AppComponent appComponent;

            ApiRouteProviderFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public StringStore get() {
                return provide();
            }

            public StringStore provide() {
                return checkNotNullFromComponent(appComponent.apiRouteProvider());
            }
        }

        /**
         * Source for argusTracker, read from argus(). It feeds orderFlowMonitor and
         * pullToRefreshEventReporter.
         */
        static final class ArgusFactory implements Provider<AnalyticsTracker> {

            private final AppComponent appComponent;

            ArgusFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AnalyticsTracker get() {
                return provide();
            }

            public AnalyticsTracker provide() {
                return checkNotNullFromComponent(appComponent.argus());
            }
        }

        /**
         * Source for bannerRepository2. It is used by bannerInteractor, bannerClickResolver and
         * onboardingStatusUseCase.
         */
        static final class BannerRepositoryFactory implements Provider<BannerRepository2> {

            private final AppComponent appComponent;

            BannerRepositoryFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public BannerRepository2 get() {
                return provide();
            }

            public BannerRepository2 provide() {
                return checkNotNullFromComponent(appComponent.bannerRepository());
            }
        }

        /**
         * Source for the walletRepository field, read from
         * batterySaveModeDialogShowFlagRepository(). Only topUpGateChecker consumes it.
         */
        static final class BatterySaveModeDialogShowFlagRepositoryFactory implements Provider<WalletRepository> {

            private final AppComponent appComponent;

            BatterySaveModeDialogShowFlagRepositoryFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public WalletRepository get() {
                return provide();
            }

            public WalletRepository provide() {
                return checkNotNullFromComponent(appComponent.batterySaveModeDialogShowFlagRepository());
            }
        }

        /**
         * Source for driverKitCheckGate, read from commissionFreeOrderTooltipRepository(). It goes
         * only to the view model.
         */
        static final class CommissionFreeOrderTooltipRepositoryFactory implements Provider<DriverKitCheckGate> {

            private final AppComponent appComponent;

            CommissionFreeOrderTooltipRepositoryFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DriverKitCheckGate get() {
                return provide();
            }

            public DriverKitCheckGate provide() {
                return checkNotNullFromComponent(appComponent.commissionFreeOrderTooltipRepository());
            }
        }

        /**
         * Source for addressHelper. The fragment's and helper's commonConfigProvider() calls
         * bypass this adapter and call the app component directly.
         */
        static final class CommonConfigProviderFactory implements Provider<CommonConfigStore> {

            private final AppComponent appComponent;

            CommonConfigProviderFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CommonConfigStore get() {
                return provide();
            }

            public CommonConfigStore provide() {
                return checkNotNullFromComponent(appComponent.commonConfigProvider());
            }
        }

        /**
         * Source for cancellationPenaltyUseCase. It goes only into cancelPenaltyNotifier.
         */
        static final class ConsumeCancellationPenaltyChangedNotificationUseCaseFactory implements Provider<CancellationPenaltyUseCase> {

            private final AppComponent appComponent;

            ConsumeCancellationPenaltyChangedNotificationUseCaseFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CancellationPenaltyUseCase get() {
                return provide();
            }

            public CancellationPenaltyUseCase provide() {
                return checkNotNullFromComponent(appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
            }
        }

        /**
         * Source for the context field, which also reaches the fragment as a provider. Every get()
         * asks the app component for the context again.
         */
        static final class ContextFactory implements Provider<Context> {

            private final AppComponent appComponent;

            ContextFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Context get() {
                return provide();
            }

            public Context provide() {
                return checkNotNullFromComponent(appComponent.context());
            }
        }

        /**
         * Source for timeProvider, the most widely shared time input. It reaches the view model
         * twice.
         */
        static final class CurrentTimeProviderFactory implements Provider<TimeProvider> {

            private final AppComponent appComponent;

            CurrentTimeProviderFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public TimeProvider get() {
                return provide();
            }

            public TimeProvider provide() {
                return checkNotNullFromComponent(appComponent.currentTimeProvider());
            }
        }

        /**
         * Source for deliveryModeRepository, read from deliveryPlusRepository(). Only
         * lbsTrackingPolicy uses it.
         */
        static final class DeliveryPlusRepositoryFactory implements Provider<DeliveryModeRepository> {

            private final AppComponent appComponent;

            DeliveryPlusRepositoryFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DeliveryModeRepository get() {
                return provide();
            }

            public DeliveryModeRepository provide() {
                return checkNotNullFromComponent(appComponent.deliveryPlusRepository());
            }
        }

        /**
         * Source for preferenceValues, read from deviceInfoProvider(). Only topUpGateChecker uses
         * it.
         */
        static final class DeviceInfoProviderFactory implements Provider<PreferenceValues> {

            private final AppComponent appComponent;

            DeviceInfoProviderFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public PreferenceValues get() {
                return provide();
            }

            public PreferenceValues provide() {
                return checkNotNullFromComponent(appComponent.deviceInfoProvider());
            }
        }

        /**
         * Source for the analyticsTracker field, which holds a DriverAccountService from
         * driverAccountRepository(). The fragment's own account repository bypasses this adapter.
         */
        static final class DriverAccountRepositoryFactory implements Provider<DriverAccountService> {

            private final AppComponent appComponent;

            DriverAccountRepositoryFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DriverAccountService get() {
                return provide();
            }

            public DriverAccountService provide() {
                return checkNotNullFromComponent(appComponent.driverAccountRepository());
            }
        }

        /**
         * Source for dailyGoalRepository, which goes only to the view model.
         */
        static final class DriverDailyGoalRepositoryFactory implements Provider<DailyGoalRepository> {

            private final AppComponent appComponent;

            DriverDailyGoalRepositoryFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DailyGoalRepository get() {
                return provide();
            }

            public DailyGoalRepository provide() {
                return checkNotNullFromComponent(appComponent.driverDailyGoalRepository());
            }
        }

        /**
         * Source for pendingDepositSource. It is used by depositNavigationChecker and the view
         * model.
         */
        static final class DriverDepositDetailRepositoryFactory implements Provider<BalanceLoader<PendingDepositDetail>> {

            private final AppComponent appComponent;

            DriverDepositDetailRepositoryFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public BalanceLoader<PendingDepositDetail> get() {
                return provide();
            }

            public BalanceLoader<PendingDepositDetail> provide() {
                return checkNotNullFromComponent(appComponent.driverDepositDetailRepository());
            }
        }

        /**
         * Source for withdrawPreferenceStore, read from
         * driverDepositWithdrawalToolTipRepository(). Only onboardingStatusChecker uses it.
         */
        static final class DriverDepositWithdrawalToolTipRepositoryFactory implements Provider<WithdrawPreferenceStore> {

            private final AppComponent appComponent;

            DriverDepositWithdrawalToolTipRepositoryFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public WithdrawPreferenceStore get() {
                return provide();
            }

            public WithdrawPreferenceStore provide() {
                return checkNotNullFromComponent(appComponent.driverDepositWithdrawalToolTipRepository());
            }
        }

        /**
         * Source for userDataProvider, read from driverInfoProvider(). It feeds
         * pullToRefreshEventReporter, lbsTrackingPolicy and orderExposureHelper.
         */
        static final class DriverInfoProviderFactory implements Provider<DeliveryRequest> {

            private final AppComponent appComponent;

            DriverInfoProviderFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DeliveryRequest get() {
                return provide();
            }

            public DeliveryRequest provide() {
                return checkNotNullFromComponent(appComponent.driverInfoProvider());
            }
        }

        /**
         * Source for offboardingRepository, consumed only by onboardingStatusChecker.
         */
        static final class DriverOffBoardingRepositoryFactory implements Provider<OffboardingRepository> {

            private final AppComponent appComponent;

            DriverOffBoardingRepositoryFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public OffboardingRepository get() {
                return provide();
            }

            public OffboardingRepository provide() {
                return checkNotNullFromComponent(appComponent.driverOffBoardingRepository());
            }
        }

        /**
         * Source for the onboardingRepository field, read from driverOnboardingRepository(). Do
         * not confuse it with OnboardingRepositoryFactory, which calls a different getter.
         */
        static final class DriverOnboardingRepositoryFactory implements Provider<OnboardingRepository> {

            private final AppComponent appComponent;

            DriverOnboardingRepositoryFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public OnboardingRepository get() {
                return provide();
            }

            public OnboardingRepository provide() {
                return checkNotNullFromComponent(appComponent.driverOnboardingRepository());
            }
        }

        /**
         * Source for pendingOrderProvider, read from driverPenaltyRepository(). It is used by the
         * presenter and cancelPenaltyNotifier.
         */
        static final class DriverPenaltyRepositoryFactory implements Provider<PendingOrderProvider> {

            private final AppComponent appComponent;

            DriverPenaltyRepositoryFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public PendingOrderProvider get() {
                return provide();
            }

            public PendingOrderProvider provide() {
                return checkNotNullFromComponent(appComponent.driverPenaltyRepository());
            }
        }

        /**
         * Source for orderSubmitter, read from facialRecognitionRepository(). It goes only to the
         * view model.
         */
        static final class FacialRecognitionRepositoryFactory implements Provider<OrderSubmitter> {

            private final AppComponent appComponent;

            FacialRecognitionRepositoryFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public OrderSubmitter get() {
                return provide();
            }

            public OrderSubmitter provide() {
                return checkNotNullFromComponent(appComponent.facialRecognitionRepository());
            }
        }

        /**
         * Source for notificationInitializer, read from globalNotificationManager(). It goes only
         * to the view model.
         */
        static final class GlobalNotificationManagerFactory implements Provider<NotificationChannelManager> {

            private final AppComponent appComponent;

            GlobalNotificationManagerFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public NotificationChannelManager get() {
                return provide();
            }

            public NotificationChannelManager provide() {
                return checkNotNullFromComponent(appComponent.globalNotificationManager());
            }
        }

        /**
         * Source for driverRemoteDataSource, read from homeServiceRepository(). It is used by
         * onDutyResolver and the view model.
         */
        static final class HomeServiceRepositoryFactory implements Provider<DriverRemoteDataSource> {

            private final AppComponent appComponent;

            HomeServiceRepositoryFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DriverRemoteDataSource get() {
                return provide();
            }

            public DriverRemoteDataSource provide() {
                return checkNotNullFromComponent(appComponent.homeServiceRepository());
            }
        }

        /**
         * Source for inboxService, read from inboxRepository(). Only inboxUnreadChecker uses it.
         */
        static final class InboxRepositoryFactory implements Provider<InboxService> {

            private final AppComponent appComponent;

            InboxRepositoryFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public InboxService get() {
                return provide();
            }

            public InboxService provide() {
                return checkNotNullFromComponent(appComponent.inboxRepository());
            }
        }

        /**
         * Source for the ioScheduler field, which only the presenter consumes.
         */
        static final class IoSchedulerFactory implements Provider<Scheduler> {

            private final AppComponent appComponent;

            IoSchedulerFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Scheduler get() {
                return provide();
            }

            public Scheduler provide() {
                return checkNotNullFromComponent(appComponent.ioScheduler());
            }
        }

        /**
         * Source for keyValueStore4. Only lbsTrackingPolicy uses it.
         */
        static final class LatestMatchTimeRepositoryFactory implements Provider<LatestMatchTimeRepository> {

            private final AppComponent appComponent;

            LatestMatchTimeRepositoryFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public LatestMatchTimeRepository get() {
                return provide();
            }

            public LatestMatchTimeRepository provide() {
                return checkNotNullFromComponent(appComponent.latestMatchTimeRepository());
            }
        }

        /**
         * Source for locationStatusSource, read from locationListener(). It goes only to the view
         * model.
         */
        static final class LocationListenerFactory implements Provider<LocationStatusSource> {

            private final AppComponent appComponent;

            LocationListenerFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public LocationStatusSource get() {
                return provide();
            }

            public LocationStatusSource provide() {
                return checkNotNullFromComponent(appComponent.locationListener());
            }
        }

        /**
         * Source for the driverRepository field, read from locationTempStoreRepository(). It goes
         * only to the view model.
         */
        static final class LocationTempStoreRepositoryFactory implements Provider<LocationStore> {

            private final AppComponent appComponent;

            LocationTempStoreRepositoryFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public LocationStore get() {
                return provide();
            }

            public LocationStore provide() {
                return checkNotNullFromComponent(appComponent.locationTempStoreRepository());
            }
        }

        /**
         * Source for loginRepository. It is used by the deposit mode use case, the presenter,
         * onboardingStatusChecker and the view model.
         */
        static final class LoginRepositoryFactory implements Provider<ILoginRepository> {

            private final AppComponent appComponent;

            LoginRepositoryFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ILoginRepository get() {
                return provide();
            }

            public ILoginRepository provide() {
                return checkNotNullFromComponent(appComponent.loginRepository());
            }
        }

        /**
         * Source for mainThreadScheduler, read from androidMainThreadScheduler(). Only the
         * presenter receives it.
         */
        static final class MainThreadSchedulerProviderFactory implements Provider<Scheduler> {

            private final AppComponent appComponent;

            MainThreadSchedulerProviderFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Scheduler get() {
                return provide();
            }

            public Scheduler provide() {
                return checkNotNullFromComponent(appComponent.androidMainThreadScheduler());
            }
        }

        /**
         * Source for notificationQueueRepository, used only by cancelPenaltyNotifier. The fragment
         * reads notificationRepository() directly.
         */
        static final class NotificationRepositoryFactory implements Provider<FleetNotificationRepository> {

            private final AppComponent appComponent;

            NotificationRepositoryFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public FleetNotificationRepository get() {
                return provide();
            }

            public FleetNotificationRepository provide() {
                return checkNotNullFromComponent(appComponent.notificationRepository());
            }
        }

        /**
         * Source for notificationSoundManager, which goes only to the view model.
         */
        static final class NotificationSoundManagerFactory implements Provider<NotificationSoundManager> {

            private final AppComponent appComponent;

            NotificationSoundManagerFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public NotificationSoundManager get() {
                return provide();
            }

            public NotificationSoundManager provide() {
                return checkNotNullFromComponent(appComponent.notificationSoundManager());
            }
        }

        /**
         * Source for notificationSoundProvider, which goes only to the view model.
         */
        static final class NotificationSoundProviderFactory implements Provider<NotificationSoundProvider> {

            private final AppComponent appComponent;

            NotificationSoundProviderFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public NotificationSoundProvider get() {
                return provide();
            }

            public NotificationSoundProvider provide() {
                return checkNotNullFromComponent(appComponent.notificationSoundProvider());
            }
        }

        /**
         * Source for onboardingItemRepository, read from onboardingItemOnboardedRepository(). Only
         * depositPaidCheckUseCase uses it.
         */
        static final class OnboardingItemOnboardedRepositoryFactory implements Provider<OnboardingItemRepository> {

            private final AppComponent appComponent;

            OnboardingItemOnboardedRepositoryFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public OnboardingItemRepository get() {
                return provide();
            }

            public OnboardingItemRepository provide() {
                return checkNotNullFromComponent(appComponent.onboardingItemOnboardedRepository());
            }
        }

        /**
         * Source for onboardingComponent. It reads onboardingRepository() on the app component, a
         * different getter from the one behind the onboardingRepository field.
         */
        static final class OnboardingRepositoryFactory implements Provider<OnboardingItemStatesSource> {

            private final AppComponent appComponent;

            OnboardingRepositoryFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public OnboardingItemStatesSource get() {
                return provide();
            }

            public OnboardingItemStatesSource provide() {
                return checkNotNullFromComponent(appComponent.onboardingRepository());
            }
        }

        /**
         * Source for orderFilterStore2. It is used by driverAccountInfoUseCase and the view model.
         */
        static final class OrderFilterDataSourceRepositoryFactory implements Provider<OrderFilterDataSource> {

            private final AppComponent appComponent;

            OrderFilterDataSourceRepositoryFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public OrderFilterDataSource get() {
                return provide();
            }

            public OrderFilterDataSource provide() {
                return checkNotNullFromComponent(appComponent.orderFilterDataSourceRepository());
            }
        }

        /**
         * Source for the appContext field, which holds an OrderApiService from orderRepository().
         * It is used by the presenter and stickerQuitCoordinator.
         */
        static final class OrderRepositoryFactory implements Provider<OrderApiService> {

            private final AppComponent appComponent;

            OrderRepositoryFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public OrderApiService get() {
                return provide();
            }

            public OrderApiService provide() {
                return checkNotNullFromComponent(appComponent.orderRepository());
            }
        }

        /**
         * Source for amountConverter. It feeds the presenter, walletBalanceChecker, contextConfig,
         * statsMapper and the view model; the fragment reads priceTransformer() directly.
         */
        static final class PriceTransformerFactory implements Provider<PriceTransformer> {

            private final AppComponent appComponent;

            PriceTransformerFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public PriceTransformer get() {
                return provide();
            }

            public PriceTransformer provide() {
                return checkNotNullFromComponent(appComponent.priceTransformer());
            }
        }

        /**
         * Source for itemPageSource, read from promotionDialogRepository(). Only
         * promotionDialogRetrieveUseCase uses it.
         */
        static final class PromotionDialogRepositoryFactory implements Provider<ItemPageSource> {

            private final AppComponent appComponent;

            PromotionDialogRepositoryFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ItemPageSource get() {
                return provide();
            }

            public ItemPageSource provide() {
                return checkNotNullFromComponent(appComponent.promotionDialogRepository());
            }
        }

        /**
         * Source for promotionShowTimeRepository. It is shared by the promotion retrieve and save
         * use cases.
         */
        static final class PromotionDialogShowTimesRepositoryFactory implements Provider<PromotionShowTimeRepository> {

            private final AppComponent appComponent;

            PromotionDialogShowTimesRepositoryFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public PromotionShowTimeRepository get() {
                return provide();
            }

            public PromotionShowTimeRepository provide() {
                return checkNotNullFromComponent(appComponent.promotionDialogShowTimesRepository());
            }
        }

        /**
         * Source for sensorDataUpdateHelper, which goes only to the view model.
         */
        static final class SensorDataUpdateHelperFactory implements Provider<SensorDataUpdateHelper> {

            private final AppComponent appComponent;

            SensorDataUpdateHelperFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public SensorDataUpdateHelper get() {
                return provide();
            }

            public SensorDataUpdateHelper provide() {
                return checkNotNullFromComponent(appComponent.sensorDataUpdateHelper());
            }
        }

        /**
         * Source for eventTracker. The fragment's two sensor fields call sensorTrackerHandler()
         * directly instead of using this adapter.
         */
        static final class SensorTrackerHandlerFactory implements Provider<EventSink> {

            private final AppComponent appComponent;

            SensorTrackerHandlerFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public EventSink get() {
                return provide();
            }

            public EventSink provide() {
                return checkNotNullFromComponent(appComponent.sensorTrackerHandler());
            }
        }

        /**
         * Source for walletRepository2, read from walletRepository(). Keep it distinct from the
         * walletRepository field, which is fed by a different getter.
         */
        static final class WalletRepositoryFactory implements Provider<DriverWalletRepository> {

            private final AppComponent appComponent;

            WalletRepositoryFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DriverWalletRepository get() {
                return provide();
            }

            public DriverWalletRepository provide() {
                return checkNotNullFromComponent(appComponent.walletRepository());
            }
        }
    }
}
