/*
 * Supplies HomeViewModel instances for Dagger by collecting fifty Provider dependencies, covering
 * logging, clocks, and wallet, onboarding, ad, notification and order services. create or the
 * constructor only stores the providers. Each get() then asks every provider for a value and
 * passes the results by position to newHomeViewModel, which calls the HomeViewModel constructor.
 * Several inputs are types that other factories here build, such as OrderPricingFormatter,
 * StickerQuitCoordinator and IdleTimeTracker. The code relies on argument order staying identical
 * across the constructor, create, get() and newHomeViewModel.
 */
package app.driver;

import com.garterio.common_android.monitor.impl.OrderFlowMonitor;
import com.garterio.driver.module_home.mvvm.viewmodel.HomeViewModel;
import com.garterio.global.driver.domain.login.ILoginRepository;
import com.garterio.global.driver.domain.onboarding.RetrieveOnboardingDepositModeUseCase;
import com.garterio.lib_common.tracking.sensor.SensorDataUpdateHelper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Holds only providers, never resolved values, so the factory carries no HomeViewModel state from
 * one get() call to the next.
 */
public final class HomeViewModelFactory implements Factory {
  /**
   * DriverLogger is also requested by ConfigRepositoryFactory and StateHolderFactory. This field
   * only holds the provider, so whether the three share one logger depends on how it is bound.
   */
  private final Provider<DriverLogger> loggerProvider;

  /**
   * First of two Provider<TimeProvider> fields. It feeds the time argument and clockProvider feeds
   * the clock argument; because both have the same type, the compiler cannot catch the two being
   * swapped.
   */
  private final Provider<TimeProvider> timeProvider;

  /**
   * Same type as timeProvider. The two providers may be distinct objects or the same one, and
   * HomeViewModel receives whatever each returns.
   */
  private final Provider<TimeProvider> clockProvider;

  /**
   * Fourth argument. Like every other field it is final and set once, so the wiring cannot change
   * after construction.
   */
  private final Provider<DriverWalletRepository> walletRepositoryProvider;

  private final Provider<LocationStore> locationStoreProvider;

  private final Provider<DriverAccountInfoUseCase> accountInfoUseCaseProvider;

  private final Provider<DepositPaidCheckUseCase> depositPaidCheckProvider;

  /**
   * One of four dependency types imported from outside app.driver, with ILoginRepository,
   * SensorDataUpdateHelper and OrderFlowMonitor. The other types are unqualified, so they resolve
   * within app.driver.
   */
  private final Provider<RetrieveOnboardingDepositModeUseCase> retrieveOnboardingDepositModeProvider;

  /**
   * One of several onboarding inputs, alongside the deposit-mode use case,
   * OnboardingStatusChecker, OnboardingStatusUseCase and OnboardingItemStatesSource. They are
   * separate types, and each is resolved independently on every get().
   */
  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  private final Provider<DepositNavigationChecker> depositNavigationCheckerProvider;

  /**
   * Named a store but typed OrderFilterDataSource. Dagger matches providers by type, so the name
   * does not need to follow the type.
   */
  private final Provider<OrderFilterDataSource> orderFilterStoreProvider;

  /**
   * Paired with adShowResolverProvider in the argument list. The repository comes first, and both
   * are resolved on each get().
   */
  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<AdShowResolver> adShowResolverProvider;

  private final Provider<TopUpGateChecker> topUpGateCheckerProvider;

  private final Provider<ErrorResolver> errorResolverProvider;

  /**
   * CommonConfigStore, the same type ContextRepositoryFactory and RepositoryPairFactory take under
   * this same name.
   */
  private final Provider<CommonConfigStore> settingsStoreProvider;

  /**
   * EventSink is resolved here for HomeViewModel itself, separately from the EventSink that
   * ConfigRepositoryPairFactory passes into each IdleTimeTracker it builds.
   */
  private final Provider<EventSink> eventSinkProvider;

  private final Provider<Triple3Holder> triple3HolderProvider;

  private final Provider<InboxUnreadChecker> inboxUnreadCheckerProvider;

  private final Provider<DriverRemoteDataSource> driverRemoteDataSourceProvider;

  private final Provider<DailyGoalRepository> dailyGoalRepositoryProvider;

  private final Provider<BannerClickResolver> bannerClickResolverProvider;

  private final Provider<PromotionDialogRetrieveUseCase> promotionDialogRetrieveProvider;

  /**
   * DriverAccountService reaches HomeViewModel directly through this field. ConfigTripleFactory
   * also takes one to build StickerQuitCoordinator objects.
   */
  private final Provider<DriverAccountService> driverAccountServiceProvider;

  private final Provider<ILoginRepository> loginRepositoryProvider;

  /**
   * Its value reaches newHomeViewModel under the shorter parameter name promotionDialogShowTime;
   * only position links the two.
   */
  private final Provider<PromotionDialogShowTimeSaveUseCase> promotionDialogShowTimeSaveProvider;

  /**
   * A Provider of NotificationSoundProvider. Calling get() on it yields the sound provider object,
   * which is then passed on as a plain value, not as a Provider.
   */
  private final Provider<NotificationSoundProvider> notificationSoundProvider;

  /**
   * Resolved right after notificationSoundProvider. notificationChannelManagerProvider is a third,
   * separate notification input.
   */
  private final Provider<NotificationSoundManager> notificationSoundManagerProvider;

  private final Provider<CancelPenaltyNotifier> cancelPenaltyNotifierProvider;

  private final Provider<OnboardingStatusChecker> onboardingStatusCheckerProvider;

  private final Provider<OrderSubmitter> orderSubmitterProvider;

  private final Provider<PullToRefreshEventReporter> pullToRefreshReporterProvider;

  private final Provider<NotificationChannelManager> notificationChannelManagerProvider;

  /**
   * OrderPricingFormatter is the type ContextConfigFactory builds, and that factory itself needs a
   * PriceTransformer. HomeViewModel also gets a PriceTransformer directly, through
   * priceFormatterProvider.
   */
  private final Provider<OrderPricingFormatter> orderPricingFormatterProvider;

  private final Provider<DriverKitCheckGate> driverKitCheckGateProvider;

  /**
   * StickerQuitCoordinator is the type ConfigTripleFactory builds from an OrderApiService, a
   * DriverAccountService and a TimeProvider.
   */
  private final Provider<StickerQuitCoordinator> stickerQuitCoordinatorProvider;

  private final Provider<LbsTrackingPolicy> lbsTrackingPolicyProvider;

  /**
   * IdleTimeTracker is the type ConfigRepositoryPairFactory produces from an EventSink and a
   * TimeProvider.
   */
  private final Provider<IdleTimeTracker> idleTimeTrackerProvider;

  private final Provider<StatsMapper> statsMapperProvider;

  /**
   * The type argument is part of the requested type, so only a provider of
   * BalanceLoader<PendingDepositDetail> fits here, not one for another element type.
   */
  private final Provider<BalanceLoader<PendingDepositDetail>> balanceLoaderProvider;

  private final Provider<OnboardingItemStatesSource> onboardingItemStatesProvider;

  private final Provider<SensorDataUpdateHelper> sensorDataUpdateHelperProvider;

  private final Provider<OnboardingStatusUseCase> onboardingStatusUseCaseProvider;

  private final Provider<OrderFlowMonitor> orderFlowMonitorProvider;

  /**
   * Typed PriceTransformer despite its name. get() passes its result to the priceFormatter
   * parameter, which is separate from the OrderPricingFormatter above.
   */
  private final Provider<PriceTransformer> priceFormatterProvider;

  /**
   * ResourceResolver also feeds StateHolderFactory, where the matching parameter is named
   * resources.
   */
  private final Provider<ResourceResolver> resourceResolverProvider;

  private final Provider<LocationStatusSource> locationStatusSourceProvider;

  /**
   * ErrorSnackBarFactory is resolved as a value here. It is separate from errorResolverProvider,
   * which comes much earlier in the order.
   */
  private final Provider<ErrorSnackBarFactory> errorSnackBarFactoryProvider;

  /**
   * Second to last argument, just before uiToggleStore. get(), create, the constructor and
   * newHomeViewModel all keep this tail order.
   */
  private final Provider<OrderExposureHelper> orderExposureHelperProvider;

  /**
   * Last in every parameter list. UiToggleStore is also what ConfigRepositoryFactory needs to
   * build a RhOnboardingDialogGate.
   */
  private final Provider<UiToggleStore> uiToggleStoreProvider;

  /**
   * Takes fifty providers and stores each in the field of the same name, with no null checks. A
   * null argument is accepted here and only fails as a NullPointerException once get() calls it.
   * Parameter order is the contract with create and with any caller, so adding a dependency means
   * updating the constructor, create, get() and newHomeViewModel together.
   */
  public HomeViewModelFactory(Provider<DriverLogger> loggerProvider,
      Provider<TimeProvider> timeProvider, Provider<TimeProvider> clockProvider,
      Provider<DriverWalletRepository> walletRepositoryProvider,
      Provider<LocationStore> locationStoreProvider,
      Provider<DriverAccountInfoUseCase> accountInfoUseCaseProvider,
      Provider<DepositPaidCheckUseCase> depositPaidCheckProvider,
      Provider<RetrieveOnboardingDepositModeUseCase> retrieveOnboardingDepositModeProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<DepositNavigationChecker> depositNavigationCheckerProvider,
      Provider<OrderFilterDataSource> orderFilterStoreProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<AdShowResolver> adShowResolverProvider,
      Provider<TopUpGateChecker> topUpGateCheckerProvider,
      Provider<ErrorResolver> errorResolverProvider,
      Provider<CommonConfigStore> settingsStoreProvider, Provider<EventSink> eventSinkProvider,
      Provider<Triple3Holder> triple3HolderProvider,
      Provider<InboxUnreadChecker> inboxUnreadCheckerProvider,
      Provider<DriverRemoteDataSource> driverRemoteDataSourceProvider,
      Provider<DailyGoalRepository> dailyGoalRepositoryProvider,
      Provider<BannerClickResolver> bannerClickResolverProvider,
      Provider<PromotionDialogRetrieveUseCase> promotionDialogRetrieveProvider,
      Provider<DriverAccountService> driverAccountServiceProvider,
      Provider<ILoginRepository> loginRepositoryProvider,
      Provider<PromotionDialogShowTimeSaveUseCase> promotionDialogShowTimeSaveProvider,
      Provider<NotificationSoundProvider> notificationSoundProvider,
      Provider<NotificationSoundManager> notificationSoundManagerProvider,
      Provider<CancelPenaltyNotifier> cancelPenaltyNotifierProvider,
      Provider<OnboardingStatusChecker> onboardingStatusCheckerProvider,
      Provider<OrderSubmitter> orderSubmitterProvider,
      Provider<PullToRefreshEventReporter> pullToRefreshReporterProvider,
      Provider<NotificationChannelManager> notificationChannelManagerProvider,
      Provider<OrderPricingFormatter> orderPricingFormatterProvider,
      Provider<DriverKitCheckGate> driverKitCheckGateProvider,
      Provider<StickerQuitCoordinator> stickerQuitCoordinatorProvider,
      Provider<LbsTrackingPolicy> lbsTrackingPolicyProvider,
      Provider<IdleTimeTracker> idleTimeTrackerProvider, Provider<StatsMapper> statsMapperProvider,
      Provider<BalanceLoader<PendingDepositDetail>> balanceLoaderProvider,
      Provider<OnboardingItemStatesSource> onboardingItemStatesProvider,
      Provider<SensorDataUpdateHelper> sensorDataUpdateHelperProvider,
      Provider<OnboardingStatusUseCase> onboardingStatusUseCaseProvider,
      Provider<OrderFlowMonitor> orderFlowMonitorProvider,
      Provider<PriceTransformer> priceFormatterProvider,
      Provider<ResourceResolver> resourceResolverProvider,
      Provider<LocationStatusSource> locationStatusSourceProvider,
      Provider<ErrorSnackBarFactory> errorSnackBarFactoryProvider,
      Provider<OrderExposureHelper> orderExposureHelperProvider,
      Provider<UiToggleStore> uiToggleStoreProvider) {
    // The assignments do no work: no provider is called until get(), so building this factory
    // never constructs any dependency.
    this.loggerProvider = loggerProvider;
    this.timeProvider = timeProvider;
    this.clockProvider = clockProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.locationStoreProvider = locationStoreProvider;
    this.accountInfoUseCaseProvider = accountInfoUseCaseProvider;
    this.depositPaidCheckProvider = depositPaidCheckProvider;
    this.retrieveOnboardingDepositModeProvider = retrieveOnboardingDepositModeProvider;
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.depositNavigationCheckerProvider = depositNavigationCheckerProvider;
    this.orderFilterStoreProvider = orderFilterStoreProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.adShowResolverProvider = adShowResolverProvider;
    this.topUpGateCheckerProvider = topUpGateCheckerProvider;
    this.errorResolverProvider = errorResolverProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.eventSinkProvider = eventSinkProvider;
    this.triple3HolderProvider = triple3HolderProvider;
    this.inboxUnreadCheckerProvider = inboxUnreadCheckerProvider;
    this.driverRemoteDataSourceProvider = driverRemoteDataSourceProvider;
    this.dailyGoalRepositoryProvider = dailyGoalRepositoryProvider;
    this.bannerClickResolverProvider = bannerClickResolverProvider;
    this.promotionDialogRetrieveProvider = promotionDialogRetrieveProvider;
    this.driverAccountServiceProvider = driverAccountServiceProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.promotionDialogShowTimeSaveProvider = promotionDialogShowTimeSaveProvider;
    this.notificationSoundProvider = notificationSoundProvider;
    this.notificationSoundManagerProvider = notificationSoundManagerProvider;
    this.cancelPenaltyNotifierProvider = cancelPenaltyNotifierProvider;
    this.onboardingStatusCheckerProvider = onboardingStatusCheckerProvider;
    this.orderSubmitterProvider = orderSubmitterProvider;
    this.pullToRefreshReporterProvider = pullToRefreshReporterProvider;
    this.notificationChannelManagerProvider = notificationChannelManagerProvider;
    this.orderPricingFormatterProvider = orderPricingFormatterProvider;
    this.driverKitCheckGateProvider = driverKitCheckGateProvider;
    this.stickerQuitCoordinatorProvider = stickerQuitCoordinatorProvider;
    this.lbsTrackingPolicyProvider = lbsTrackingPolicyProvider;
    this.idleTimeTrackerProvider = idleTimeTrackerProvider;
    this.statsMapperProvider = statsMapperProvider;
    this.balanceLoaderProvider = balanceLoaderProvider;
    this.onboardingItemStatesProvider = onboardingItemStatesProvider;
    this.sensorDataUpdateHelperProvider = sensorDataUpdateHelperProvider;
    this.onboardingStatusUseCaseProvider = onboardingStatusUseCaseProvider;
    this.orderFlowMonitorProvider = orderFlowMonitorProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.locationStatusSourceProvider = locationStatusSourceProvider;
    this.errorSnackBarFactoryProvider = errorSnackBarFactoryProvider;
    this.orderExposureHelperProvider = orderExposureHelperProvider;
    this.uiToggleStoreProvider = uiToggleStoreProvider;
  }

  /**
   * Each call resolves all fifty providers again and returns a new HomeViewModel; nothing is
   * cached in this class.
   */
  @Override
  public HomeViewModel get() {
    // Java evaluates arguments left to right, so providers run in field order, from logger first
    // to uiToggleStore last. If one throws, the later ones are never asked and no HomeViewModel is
    // built. For example, a failure in adRepositoryProvider, the twelfth, leaves the remaining
    // thirty-eight untouched.
    return newHomeViewModel(loggerProvider.get(), timeProvider.get(), clockProvider.get(), walletRepositoryProvider.get(), locationStoreProvider.get(), accountInfoUseCaseProvider.get(), depositPaidCheckProvider.get(), retrieveOnboardingDepositModeProvider.get(), onboardingRepositoryProvider.get(), depositNavigationCheckerProvider.get(), orderFilterStoreProvider.get(), adRepositoryProvider.get(), adShowResolverProvider.get(), topUpGateCheckerProvider.get(), errorResolverProvider.get(), settingsStoreProvider.get(), eventSinkProvider.get(), triple3HolderProvider.get(), inboxUnreadCheckerProvider.get(), driverRemoteDataSourceProvider.get(), dailyGoalRepositoryProvider.get(), bannerClickResolverProvider.get(), promotionDialogRetrieveProvider.get(), driverAccountServiceProvider.get(), loginRepositoryProvider.get(), promotionDialogShowTimeSaveProvider.get(), notificationSoundProvider.get(), notificationSoundManagerProvider.get(), cancelPenaltyNotifierProvider.get(), onboardingStatusCheckerProvider.get(), orderSubmitterProvider.get(), pullToRefreshReporterProvider.get(), notificationChannelManagerProvider.get(), orderPricingFormatterProvider.get(), driverKitCheckGateProvider.get(), stickerQuitCoordinatorProvider.get(), lbsTrackingPolicyProvider.get(), idleTimeTrackerProvider.get(), statsMapperProvider.get(), balanceLoaderProvider.get(), onboardingItemStatesProvider.get(), sensorDataUpdateHelperProvider.get(), onboardingStatusUseCaseProvider.get(), orderFlowMonitorProvider.get(), priceFormatterProvider.get(), resourceResolverProvider.get(), locationStatusSourceProvider.get(), errorSnackBarFactoryProvider.get(), orderExposureHelperProvider.get(), uiToggleStoreProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike ProviderSingletonFactory.create, and resolves
   * nothing. Its parameters mirror the constructor one for one.
   */
  public static HomeViewModelFactory create(Provider<DriverLogger> loggerProvider,
      Provider<TimeProvider> timeProvider, Provider<TimeProvider> clockProvider,
      Provider<DriverWalletRepository> walletRepositoryProvider,
      Provider<LocationStore> locationStoreProvider,
      Provider<DriverAccountInfoUseCase> accountInfoUseCaseProvider,
      Provider<DepositPaidCheckUseCase> depositPaidCheckProvider,
      Provider<RetrieveOnboardingDepositModeUseCase> retrieveOnboardingDepositModeProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<DepositNavigationChecker> depositNavigationCheckerProvider,
      Provider<OrderFilterDataSource> orderFilterStoreProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<AdShowResolver> adShowResolverProvider,
      Provider<TopUpGateChecker> topUpGateCheckerProvider,
      Provider<ErrorResolver> errorResolverProvider,
      Provider<CommonConfigStore> settingsStoreProvider, Provider<EventSink> eventSinkProvider,
      Provider<Triple3Holder> triple3HolderProvider,
      Provider<InboxUnreadChecker> inboxUnreadCheckerProvider,
      Provider<DriverRemoteDataSource> driverRemoteDataSourceProvider,
      Provider<DailyGoalRepository> dailyGoalRepositoryProvider,
      Provider<BannerClickResolver> bannerClickResolverProvider,
      Provider<PromotionDialogRetrieveUseCase> promotionDialogRetrieveProvider,
      Provider<DriverAccountService> driverAccountServiceProvider,
      Provider<ILoginRepository> loginRepositoryProvider,
      Provider<PromotionDialogShowTimeSaveUseCase> promotionDialogShowTimeSaveProvider,
      Provider<NotificationSoundProvider> notificationSoundProvider,
      Provider<NotificationSoundManager> notificationSoundManagerProvider,
      Provider<CancelPenaltyNotifier> cancelPenaltyNotifierProvider,
      Provider<OnboardingStatusChecker> onboardingStatusCheckerProvider,
      Provider<OrderSubmitter> orderSubmitterProvider,
      Provider<PullToRefreshEventReporter> pullToRefreshReporterProvider,
      Provider<NotificationChannelManager> notificationChannelManagerProvider,
      Provider<OrderPricingFormatter> orderPricingFormatterProvider,
      Provider<DriverKitCheckGate> driverKitCheckGateProvider,
      Provider<StickerQuitCoordinator> stickerQuitCoordinatorProvider,
      Provider<LbsTrackingPolicy> lbsTrackingPolicyProvider,
      Provider<IdleTimeTracker> idleTimeTrackerProvider, Provider<StatsMapper> statsMapperProvider,
      Provider<BalanceLoader<PendingDepositDetail>> balanceLoaderProvider,
      Provider<OnboardingItemStatesSource> onboardingItemStatesProvider,
      Provider<SensorDataUpdateHelper> sensorDataUpdateHelperProvider,
      Provider<OnboardingStatusUseCase> onboardingStatusUseCaseProvider,
      Provider<OrderFlowMonitor> orderFlowMonitorProvider,
      Provider<PriceTransformer> priceFormatterProvider,
      Provider<ResourceResolver> resourceResolverProvider,
      Provider<LocationStatusSource> locationStatusSourceProvider,
      Provider<ErrorSnackBarFactory> errorSnackBarFactoryProvider,
      Provider<OrderExposureHelper> orderExposureHelperProvider,
      Provider<UiToggleStore> uiToggleStoreProvider) {
    // Passes the providers through in the same order. Since timeProvider and clockProvider share a
    // type, reordering them here would still compile and would silently swap them.
    return new HomeViewModelFactory(loggerProvider, timeProvider, clockProvider, walletRepositoryProvider, locationStoreProvider, accountInfoUseCaseProvider, depositPaidCheckProvider, retrieveOnboardingDepositModeProvider, onboardingRepositoryProvider, depositNavigationCheckerProvider, orderFilterStoreProvider, adRepositoryProvider, adShowResolverProvider, topUpGateCheckerProvider, errorResolverProvider, settingsStoreProvider, eventSinkProvider, triple3HolderProvider, inboxUnreadCheckerProvider, driverRemoteDataSourceProvider, dailyGoalRepositoryProvider, bannerClickResolverProvider, promotionDialogRetrieveProvider, driverAccountServiceProvider, loginRepositoryProvider, promotionDialogShowTimeSaveProvider, notificationSoundProvider, notificationSoundManagerProvider, cancelPenaltyNotifierProvider, onboardingStatusCheckerProvider, orderSubmitterProvider, pullToRefreshReporterProvider, notificationChannelManagerProvider, orderPricingFormatterProvider, driverKitCheckGateProvider, stickerQuitCoordinatorProvider, lbsTrackingPolicyProvider, idleTimeTrackerProvider, statsMapperProvider, balanceLoaderProvider, onboardingItemStatesProvider, sensorDataUpdateHelperProvider, onboardingStatusUseCaseProvider, orderFlowMonitorProvider, priceFormatterProvider, resourceResolverProvider, locationStatusSourceProvider, errorSnackBarFactoryProvider, orderExposureHelperProvider, uiToggleStoreProvider);
  }

  /**
   * Lets callers with ready instances build a HomeViewModel without providers. It forwards every
   * argument to the constructor unchanged, so each value's position, especially time and clock,
   * must match the HomeViewModel constructor.
   */
  public static HomeViewModel newHomeViewModel(DriverLogger logger, TimeProvider time, TimeProvider clock,
      DriverWalletRepository walletRepository, LocationStore locationStore,
      DriverAccountInfoUseCase accountInfoUseCase, DepositPaidCheckUseCase depositPaidCheck,
      RetrieveOnboardingDepositModeUseCase retrieveOnboardingDepositMode,
      OnboardingRepository onboardingRepository,
      DepositNavigationChecker depositNavigationChecker, OrderFilterDataSource orderFilterStore,
      AdRepository adRepository, AdShowResolver adShowResolver, TopUpGateChecker topUpGateChecker,
      ErrorResolver errorResolver, CommonConfigStore settingsStore, EventSink eventSink,
      Triple3Holder triple3Holder, InboxUnreadChecker inboxUnreadChecker,
      DriverRemoteDataSource driverRemoteDataSource, DailyGoalRepository dailyGoalRepository,
      BannerClickResolver bannerClickResolver,
      PromotionDialogRetrieveUseCase promotionDialogRetrieve,
      DriverAccountService driverAccountService, ILoginRepository loginRepository,
      PromotionDialogShowTimeSaveUseCase promotionDialogShowTime,
      NotificationSoundProvider notificationSoundProvider,
      NotificationSoundManager notificationSoundManager, CancelPenaltyNotifier cancelPenaltyNotifier,
      OnboardingStatusChecker onboardingStatusChecker, OrderSubmitter orderSubmitter,
      PullToRefreshEventReporter pullToRefreshReporter,
      NotificationChannelManager notificationChannelManager,
      OrderPricingFormatter orderPricingFormatter, DriverKitCheckGate driverKitCheckGate,
      StickerQuitCoordinator stickerQuitCoordinator, LbsTrackingPolicy lbsTrackingPolicy,
      IdleTimeTracker idleTimeTracker, StatsMapper statsMapper,
      BalanceLoader<PendingDepositDetail> balanceLoader,
      OnboardingItemStatesSource onboardingItemStates, SensorDataUpdateHelper sensorDataUpdateHelper,
      OnboardingStatusUseCase onboardingStatusUseCase, OrderFlowMonitor orderFlowMonitor,
      PriceTransformer priceFormatter, ResourceResolver resourceResolver,
      LocationStatusSource locationStatusSource, ErrorSnackBarFactory errorSnackBarFactory,
      OrderExposureHelper orderExposureHelper, UiToggleStore uiToggleStore) {
    // The only place this class calls the HomeViewModel constructor; both get() and direct callers
    // go through here.
    return new HomeViewModel(logger, time, clock, walletRepository, locationStore, accountInfoUseCase, depositPaidCheck, retrieveOnboardingDepositMode, onboardingRepository, depositNavigationChecker, orderFilterStore, adRepository, adShowResolver, topUpGateChecker, errorResolver, settingsStore, eventSink, triple3Holder, inboxUnreadChecker, driverRemoteDataSource, dailyGoalRepository, bannerClickResolver, promotionDialogRetrieve, driverAccountService, loginRepository, promotionDialogShowTime, notificationSoundProvider, notificationSoundManager, cancelPenaltyNotifier, onboardingStatusChecker, orderSubmitter, pullToRefreshReporter, notificationChannelManager, orderPricingFormatter, driverKitCheckGate, stickerQuitCoordinator, lbsTrackingPolicy, idleTimeTracker, statsMapper, balanceLoader, onboardingItemStates, sensorDataUpdateHelper, onboardingStatusUseCase, orderFlowMonitor, priceFormatter, resourceResolver, locationStatusSource, errorSnackBarFactory, orderExposureHelper, uiToggleStore);
  }
}
