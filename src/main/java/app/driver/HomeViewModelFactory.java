package app.driver;

import com.garterio.common_android.monitor.impl.OrderFlowMonitor;
import com.garterio.driver.module_home.mvvm.viewmodel.HomeViewModel;
import com.garterio.global.driver.domain.login.ILoginRepository;
import com.garterio.global.driver.domain.onboarding.RetrieveOnboardingDepositModeUseCase;
import com.garterio.lib_common.tracking.sensor.SensorDataUpdateHelper;
import app.driver.lqh;
import app.driver.lty;

/**
 * Builds a HomeViewModel from fifty providers; nothing is resolved until get() runs, so each call
 * pulls fresh values from every provider.
 */
public final class HomeViewModelFactory implements lqh {
  private final lty<Logger5> loggerProvider;

  /**
   * The constructor and the new HomeViewModel call both take two TimeProvider values next to each
   * other. Nothing but argument position tells them apart, so swapping them still compiles.
   */
  private final lty<TimeProvider> timeProvider;

  /**
   * Second TimeProvider, passed as the third HomeViewModel argument. Keep it directly after
   * timeProvider in every parameter list.
   */
  private final lty<TimeProvider> clockProvider;

  private final lty<WalletRepository2> walletRepositoryProvider;

  private final lty<LocationStore> locationStoreProvider;

  private final lty<DriverAccountInfoUseCase> accountInfoUseCaseProvider;

  private final lty<DepositPaidCheckUseCase> depositPaidCheckProvider;

  private final lty<RetrieveOnboardingDepositModeUseCase> retrieveOnboardingDepositModeProvider;

  private final lty<OnboardingRepository> onboardingRepositoryProvider;

  private final lty<DepositNavigationChecker> depositNavigationCheckerProvider;

  private final lty<OrderFilterStore2> orderFilterStoreProvider;

  private final lty<AdRepository> adRepositoryProvider;

  private final lty<AdShowResolver> adShowResolverProvider;

  private final lty<TopUpGateChecker> topUpGateCheckerProvider;

  private final lty<ErrorResolver> errorResolverProvider;

  private final lty<SettingsStore2> settingsStoreProvider;

  private final lty<EventSink> eventSinkProvider;

  private final lty<Triple3Holder> triple3HolderProvider;

  private final lty<InboxUnreadChecker> inboxUnreadCheckerProvider;

  private final lty<DriverRemoteDataSource> driverRemoteDataSourceProvider;

  private final lty<DailyGoalRepository> dailyGoalRepositoryProvider;

  private final lty<BannerClickResolver> bannerClickResolverProvider;

  private final lty<PromotionDialogRetrieveUseCase> promotionDialogRetrieveProvider;

  private final lty<DriverAccountService> driverAccountServiceProvider;

  private final lty<ILoginRepository> loginRepositoryProvider;

  private final lty<PromotionDialogShowTimeSaveUseCase> promotionDialogShowTimeSaveProvider;

  private final lty<NotificationSoundProvider> notificationSoundProvider;

  private final lty<NotificationSoundManager> notificationSoundManagerProvider;

  private final lty<CancelPenaltyNotifier> cancelPenaltyNotifierProvider;

  private final lty<OnboardingStatusChecker> onboardingStatusCheckerProvider;

  private final lty<OrderSubmitter> orderSubmitterProvider;

  private final lty<PullToRefreshEventReporter> pullToRefreshReporterProvider;

  private final lty<NotificationChannelManager> notificationChannelManagerProvider;

  private final lty<OrderPricingFormatter> orderPricingFormatterProvider;

  private final lty<DriverKitCheckGate> driverKitCheckGateProvider;

  private final lty<StickerQuitCoordinator> stickerQuitCoordinatorProvider;

  private final lty<LbsTrackingPolicy> lbsTrackingPolicyProvider;

  private final lty<IdleTimeTracker> idleTimeTrackerProvider;

  private final lty<StatsMapper> statsMapperProvider;

  /**
   * The generic argument fixes which balance type the view model gets. Another BalanceLoader type
   * would be a different binding.
   */
  private final lty<BalanceLoader<DriverDepositDetail2>> balanceLoaderProvider;

  private final lty<OnboardingItemStatesSource> onboardingItemStatesProvider;

  private final lty<SensorDataUpdateHelper> sensorDataUpdateHelperProvider;

  private final lty<OnboardingStatusUseCase> onboardingStatusUseCaseProvider;

  private final lty<OrderFlowMonitor> orderFlowMonitorProvider;

  private final lty<PriceFormatter2> priceFormatterProvider;

  private final lty<ResourceResolver> resourceResolverProvider;

  private final lty<LocationStatusSource> locationStatusSourceProvider;

  private final lty<ErrorSnackBarFactory> errorSnackBarFactoryProvider;

  private final lty<OrderExposureHelper> orderExposureHelperProvider;

  private final lty<UiToggleStore> uiToggleStoreProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory never builds a
   * dependency. The parameter order must match create(), get() and newHomeViewModel().
   */
  public HomeViewModelFactory(lty<Logger5> loggerProvider,
      lty<TimeProvider> timeProvider, lty<TimeProvider> clockProvider,
      lty<WalletRepository2> walletRepositoryProvider,
      lty<LocationStore> locationStoreProvider,
      lty<DriverAccountInfoUseCase> accountInfoUseCaseProvider,
      lty<DepositPaidCheckUseCase> depositPaidCheckProvider,
      lty<RetrieveOnboardingDepositModeUseCase> retrieveOnboardingDepositModeProvider,
      lty<OnboardingRepository> onboardingRepositoryProvider,
      lty<DepositNavigationChecker> depositNavigationCheckerProvider,
      lty<OrderFilterStore2> orderFilterStoreProvider,
      lty<AdRepository> adRepositoryProvider,
      lty<AdShowResolver> adShowResolverProvider,
      lty<TopUpGateChecker> topUpGateCheckerProvider,
      lty<ErrorResolver> errorResolverProvider,
      lty<SettingsStore2> settingsStoreProvider, lty<EventSink> eventSinkProvider,
      lty<Triple3Holder> triple3HolderProvider,
      lty<InboxUnreadChecker> inboxUnreadCheckerProvider,
      lty<DriverRemoteDataSource> driverRemoteDataSourceProvider,
      lty<DailyGoalRepository> dailyGoalRepositoryProvider,
      lty<BannerClickResolver> bannerClickResolverProvider,
      lty<PromotionDialogRetrieveUseCase> promotionDialogRetrieveProvider,
      lty<DriverAccountService> driverAccountServiceProvider,
      lty<ILoginRepository> loginRepositoryProvider,
      lty<PromotionDialogShowTimeSaveUseCase> promotionDialogShowTimeSaveProvider,
      lty<NotificationSoundProvider> notificationSoundProvider,
      lty<NotificationSoundManager> notificationSoundManagerProvider,
      lty<CancelPenaltyNotifier> cancelPenaltyNotifierProvider,
      lty<OnboardingStatusChecker> onboardingStatusCheckerProvider,
      lty<OrderSubmitter> orderSubmitterProvider,
      lty<PullToRefreshEventReporter> pullToRefreshReporterProvider,
      lty<NotificationChannelManager> notificationChannelManagerProvider,
      lty<OrderPricingFormatter> orderPricingFormatterProvider,
      lty<DriverKitCheckGate> driverKitCheckGateProvider,
      lty<StickerQuitCoordinator> stickerQuitCoordinatorProvider,
      lty<LbsTrackingPolicy> lbsTrackingPolicyProvider,
      lty<IdleTimeTracker> idleTimeTrackerProvider, lty<StatsMapper> statsMapperProvider,
      lty<BalanceLoader<DriverDepositDetail2>> balanceLoaderProvider,
      lty<OnboardingItemStatesSource> onboardingItemStatesProvider,
      lty<SensorDataUpdateHelper> sensorDataUpdateHelperProvider,
      lty<OnboardingStatusUseCase> onboardingStatusUseCaseProvider,
      lty<OrderFlowMonitor> orderFlowMonitorProvider,
      lty<PriceFormatter2> priceFormatterProvider,
      lty<ResourceResolver> resourceResolverProvider,
      lty<LocationStatusSource> locationStatusSourceProvider,
      lty<ErrorSnackBarFactory> errorSnackBarFactoryProvider,
      lty<OrderExposureHelper> orderExposureHelperProvider,
      lty<UiToggleStore> uiToggleStoreProvider) {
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
   * Calls every provider in declaration order before constructing. A provider that throws stops
   * construction, and no HomeViewModel is returned.
   */
  @Override
  public HomeViewModel get() {
    // Argument order must track the HomeViewModel constructor exactly. Several neighbours share a
    // type, such as the two TimeProviders, so a swap would compile silently.
    return newHomeViewModel(loggerProvider.get(), timeProvider.get(), clockProvider.get(), walletRepositoryProvider.get(), locationStoreProvider.get(), accountInfoUseCaseProvider.get(), depositPaidCheckProvider.get(), retrieveOnboardingDepositModeProvider.get(), onboardingRepositoryProvider.get(), depositNavigationCheckerProvider.get(), orderFilterStoreProvider.get(), adRepositoryProvider.get(), adShowResolverProvider.get(), topUpGateCheckerProvider.get(), errorResolverProvider.get(), settingsStoreProvider.get(), eventSinkProvider.get(), triple3HolderProvider.get(), inboxUnreadCheckerProvider.get(), driverRemoteDataSourceProvider.get(), dailyGoalRepositoryProvider.get(), bannerClickResolverProvider.get(), promotionDialogRetrieveProvider.get(), driverAccountServiceProvider.get(), loginRepositoryProvider.get(), promotionDialogShowTimeSaveProvider.get(), notificationSoundProvider.get(), notificationSoundManagerProvider.get(), cancelPenaltyNotifierProvider.get(), onboardingStatusCheckerProvider.get(), orderSubmitterProvider.get(), pullToRefreshReporterProvider.get(), notificationChannelManagerProvider.get(), orderPricingFormatterProvider.get(), driverKitCheckGateProvider.get(), stickerQuitCoordinatorProvider.get(), lbsTrackingPolicyProvider.get(), idleTimeTrackerProvider.get(), statsMapperProvider.get(), balanceLoaderProvider.get(), onboardingItemStatesProvider.get(), sensorDataUpdateHelperProvider.get(), onboardingStatusUseCaseProvider.get(), orderFlowMonitorProvider.get(), priceFormatterProvider.get(), resourceResolverProvider.get(), locationStatusSourceProvider.get(), errorSnackBarFactoryProvider.get(), orderExposureHelperProvider.get(), uiToggleStoreProvider.get());
  }

  /**
   * Static entry point with the same provider order as the constructor, so callers need not use
   * new.
   */
  public static HomeViewModelFactory create(lty<Logger5> loggerProvider,
      lty<TimeProvider> timeProvider, lty<TimeProvider> clockProvider,
      lty<WalletRepository2> walletRepositoryProvider,
      lty<LocationStore> locationStoreProvider,
      lty<DriverAccountInfoUseCase> accountInfoUseCaseProvider,
      lty<DepositPaidCheckUseCase> depositPaidCheckProvider,
      lty<RetrieveOnboardingDepositModeUseCase> retrieveOnboardingDepositModeProvider,
      lty<OnboardingRepository> onboardingRepositoryProvider,
      lty<DepositNavigationChecker> depositNavigationCheckerProvider,
      lty<OrderFilterStore2> orderFilterStoreProvider,
      lty<AdRepository> adRepositoryProvider,
      lty<AdShowResolver> adShowResolverProvider,
      lty<TopUpGateChecker> topUpGateCheckerProvider,
      lty<ErrorResolver> errorResolverProvider,
      lty<SettingsStore2> settingsStoreProvider, lty<EventSink> eventSinkProvider,
      lty<Triple3Holder> triple3HolderProvider,
      lty<InboxUnreadChecker> inboxUnreadCheckerProvider,
      lty<DriverRemoteDataSource> driverRemoteDataSourceProvider,
      lty<DailyGoalRepository> dailyGoalRepositoryProvider,
      lty<BannerClickResolver> bannerClickResolverProvider,
      lty<PromotionDialogRetrieveUseCase> promotionDialogRetrieveProvider,
      lty<DriverAccountService> driverAccountServiceProvider,
      lty<ILoginRepository> loginRepositoryProvider,
      lty<PromotionDialogShowTimeSaveUseCase> promotionDialogShowTimeSaveProvider,
      lty<NotificationSoundProvider> notificationSoundProvider,
      lty<NotificationSoundManager> notificationSoundManagerProvider,
      lty<CancelPenaltyNotifier> cancelPenaltyNotifierProvider,
      lty<OnboardingStatusChecker> onboardingStatusCheckerProvider,
      lty<OrderSubmitter> orderSubmitterProvider,
      lty<PullToRefreshEventReporter> pullToRefreshReporterProvider,
      lty<NotificationChannelManager> notificationChannelManagerProvider,
      lty<OrderPricingFormatter> orderPricingFormatterProvider,
      lty<DriverKitCheckGate> driverKitCheckGateProvider,
      lty<StickerQuitCoordinator> stickerQuitCoordinatorProvider,
      lty<LbsTrackingPolicy> lbsTrackingPolicyProvider,
      lty<IdleTimeTracker> idleTimeTrackerProvider, lty<StatsMapper> statsMapperProvider,
      lty<BalanceLoader<DriverDepositDetail2>> balanceLoaderProvider,
      lty<OnboardingItemStatesSource> onboardingItemStatesProvider,
      lty<SensorDataUpdateHelper> sensorDataUpdateHelperProvider,
      lty<OnboardingStatusUseCase> onboardingStatusUseCaseProvider,
      lty<OrderFlowMonitor> orderFlowMonitorProvider,
      lty<PriceFormatter2> priceFormatterProvider,
      lty<ResourceResolver> resourceResolverProvider,
      lty<LocationStatusSource> locationStatusSourceProvider,
      lty<ErrorSnackBarFactory> errorSnackBarFactoryProvider,
      lty<OrderExposureHelper> orderExposureHelperProvider,
      lty<UiToggleStore> uiToggleStoreProvider) {
    return new HomeViewModelFactory(loggerProvider, timeProvider, clockProvider, walletRepositoryProvider, locationStoreProvider, accountInfoUseCaseProvider, depositPaidCheckProvider, retrieveOnboardingDepositModeProvider, onboardingRepositoryProvider, depositNavigationCheckerProvider, orderFilterStoreProvider, adRepositoryProvider, adShowResolverProvider, topUpGateCheckerProvider, errorResolverProvider, settingsStoreProvider, eventSinkProvider, triple3HolderProvider, inboxUnreadCheckerProvider, driverRemoteDataSourceProvider, dailyGoalRepositoryProvider, bannerClickResolverProvider, promotionDialogRetrieveProvider, driverAccountServiceProvider, loginRepositoryProvider, promotionDialogShowTimeSaveProvider, notificationSoundProvider, notificationSoundManagerProvider, cancelPenaltyNotifierProvider, onboardingStatusCheckerProvider, orderSubmitterProvider, pullToRefreshReporterProvider, notificationChannelManagerProvider, orderPricingFormatterProvider, driverKitCheckGateProvider, stickerQuitCoordinatorProvider, lbsTrackingPolicyProvider, idleTimeTrackerProvider, statsMapperProvider, balanceLoaderProvider, onboardingItemStatesProvider, sensorDataUpdateHelperProvider, onboardingStatusUseCaseProvider, orderFlowMonitorProvider, priceFormatterProvider, resourceResolverProvider, locationStatusSourceProvider, errorSnackBarFactoryProvider, orderExposureHelperProvider, uiToggleStoreProvider);
  }

  /**
   * Builds a HomeViewModel from resolved instances, skipping the providers, for example when
   * values are already at hand. It passes each argument straight through in the order given.
   */
  public static HomeViewModel newHomeViewModel(Logger5 logger, TimeProvider time, TimeProvider clock,
      WalletRepository2 walletRepository, LocationStore locationStore,
      DriverAccountInfoUseCase accountInfoUseCase, DepositPaidCheckUseCase depositPaidCheck,
      RetrieveOnboardingDepositModeUseCase retrieveOnboardingDepositMode,
      OnboardingRepository onboardingRepository,
      DepositNavigationChecker depositNavigationChecker, OrderFilterStore2 orderFilterStore,
      AdRepository adRepository, AdShowResolver adShowResolver, TopUpGateChecker topUpGateChecker,
      ErrorResolver errorResolver, SettingsStore2 settingsStore, EventSink eventSink,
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
      BalanceLoader<DriverDepositDetail2> balanceLoader,
      OnboardingItemStatesSource onboardingItemStates, SensorDataUpdateHelper sensorDataUpdateHelper,
      OnboardingStatusUseCase onboardingStatusUseCase, OrderFlowMonitor orderFlowMonitor,
      PriceFormatter2 priceFormatter, ResourceResolver resourceResolver,
      LocationStatusSource locationStatusSource, ErrorSnackBarFactory errorSnackBarFactory,
      OrderExposureHelper orderExposureHelper, UiToggleStore uiToggleStore) {
    return new HomeViewModel(logger, time, clock, walletRepository, locationStore, accountInfoUseCase, depositPaidCheck, retrieveOnboardingDepositMode, onboardingRepository, depositNavigationChecker, orderFilterStore, adRepository, adShowResolver, topUpGateChecker, errorResolver, settingsStore, eventSink, triple3Holder, inboxUnreadChecker, driverRemoteDataSource, dailyGoalRepository, bannerClickResolver, promotionDialogRetrieve, driverAccountService, loginRepository, promotionDialogShowTime, notificationSoundProvider, notificationSoundManager, cancelPenaltyNotifier, onboardingStatusChecker, orderSubmitter, pullToRefreshReporter, notificationChannelManager, orderPricingFormatter, driverKitCheckGate, stickerQuitCoordinator, lbsTrackingPolicy, idleTimeTracker, statsMapper, balanceLoader, onboardingItemStates, sensorDataUpdateHelper, onboardingStatusUseCase, orderFlowMonitor, priceFormatter, resourceResolver, locationStatusSource, errorSnackBarFactory, orderExposureHelper, uiToggleStore);
  }
}
