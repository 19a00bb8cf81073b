package com.garterio.lib_common.di;

import android.app.Application;
import com.ellenia.post.map.common.IAnalyDelegate;
import com.ellenia.post.map.common.IControlDelegate;
import com.ellenia.post.map.common.interfaces.IBaseDelegate;
import com.garterio.lib_common.base.App;
import com.garterio.lib_common.integration.ActivityLifecycle;
import com.garterio.lib_common.integration.lifecycle.ActivityLifecycleForRxLifecycle;
import com.garterio.lib_common.lifecycle.IAppForegroundBackgroundProvider;
import com.garterio.lib_common.rhsafetychecker.IRhSafetyChecker;
import com.garterio.lib_common.tracking.sensor.SensorDataUpdateHelper;
import com.garterio.lib_common.utils.CrashHandler;
import app.driver.AppConfig;
import app.driver.AppCoroutineDispatchers;
import app.driver.AppStartTracker;
import app.driver.AppVersionChecker;
import app.driver.AcknowledgeVehicleChangeReviewResultUseCase;
import app.driver.ArgusTelemetry;
import app.driver.CancellationPenaltyUseCase;
import app.driver.CashOutEligibilityChecker;
import app.driver.CachedEntryProvider;
import app.driver.ClearVehicleChangeReviewResultReminderUseCase;
import app.driver.CommonDataProvider;
import app.driver.ConsumeAviraErrorUseCase;
import app.driver.ConsumeBundleOrderCancelPushUseCase;
import app.driver.ConsumeOrderPushNotificationUseCase;
import app.driver.ConsumeSbcAccountStatusChangeNotificationUseCase;
import app.driver.CpfStatementRepository3;
import app.driver.CrashlyticsLogger;
import app.driver.DeviceInfoProvider;
import app.driver.DialogEnabledStore;
import app.driver.DriverAccountRepositoryImpl;
import app.driver.DriverFleetRepository;
import app.driver.DriverKitCheckGate;
import app.driver.EncryptedLocalStore;
import app.driver.FlagSource;
import app.driver.HadesApmManager;
import app.driver.HadesInitializer;
import app.driver.IntStore;
import app.driver.InterceptorProvider;
import app.driver.Initializer;
import app.driver.Initializer3;
import app.driver.ItemPageSource;
import app.driver.KeyValueStore4;
import app.driver.LazyProviders;
import app.driver.LocalDeliveryPerfectRateDataSourceImpl;
import app.driver.LocationStatusMonitor;
import app.driver.LocationStatusSource;
import app.driver.LoginDataProvider;
import app.driver.LoginSessionManager;
import app.driver.Logger5;
import app.driver.MapBaseDelegate;
import app.driver.MapControlDelegate;
import app.driver.MapSdkPreloader;
import app.driver.MarkerInterface;
import app.driver.Meta2FlowRepository;
import app.driver.NetworkTimeProvider;
import app.driver.NoOpListener;
import app.driver.NotificationChannelManager;
import app.driver.NotificationRepository;
import app.driver.NtpTimeService;
import app.driver.OrderEditNotifier;
import app.driver.OrderSubmitter;
import app.driver.OtpCodeRequester;
import app.driver.OtpRepositoryImpl;
import app.driver.PdfDownloader;
import app.driver.PendingOrderProvider;
import app.driver.PerformanceTracer;
import app.driver.PrivacyPolicyRepository;
import app.driver.PromotionShowTimeRepository;
import app.driver.Releasable;
import app.driver.ResetListener;
import app.driver.SaverDialogShowTimesRepository;
import app.driver.SaverDialogShowTimesUseCase;
import app.driver.SafetyCheckerImpl;
import app.driver.SdkStartupTracker;
import app.driver.SensorAnalyticsTracker;
import app.driver.SettingsFlagStore;
import app.driver.SignInUseCase;
import app.driver.StickerCommissionDiscountInfoRepositoryImpl;
import app.driver.StickerDiscountRepository;
import app.driver.SuspendAction;
import app.driver.SystemTimeProvider;
import app.driver.TaskExecutor;
import app.driver.TimeProvider;
import app.driver.TimeSource;
import app.driver.TokenExpiredNavigator;
import app.driver.TokenStore;
import app.driver.ValueProvider;
import app.driver.VehiclePairingUseCase;
import app.driver.VehicleRepositoryImpl;
import app.driver.WithdrawPreferenceStore;

/**
 * Holds the component implementation; the outer class declares no members of its own in this file.
 */
public final class DaggerAppComponent {

    /**
     * Every accessor reads a ValueProvider field or builds a new object on each call. None of the
     * fields is assigned in this class body, so each must be set before an accessor that reads it
     * runs, or that call fails with a NullPointerException.
     */
    static final class AppComponentImpl implements AppComponent {
        private final Application application;

        private ValueProvider<NtpTimeService> nTPServiceImplProvider;

        private ValueProvider<CrashlyticsLogger> appLoggerImplProvider;

        private ValueProvider<SystemTimeProvider> timeProviderImplProvider;

        private ValueProvider<ActivityLifecycle> activityLifecycleProvider;

        private ValueProvider<ActivityLifecycleForRxLifecycle> activityLifecycleForRxLifecycleProvider;

        private ValueProvider<PerformanceTracer> firebasePerformanceTrackImplProvider;

        private ValueProvider<ArgusTelemetry> argusImplProvider;

        private ValueProvider<NoOpListener> apmSdkWrapperImplProvider;

        private ValueProvider<EncryptedLocalStore> keystoreEncryptHelperProvider;

        private ValueProvider<HadesInitializer> bindHadesInitializer$lib_common_indiaPrdReleaseProvider;

        private ValueProvider<StickerCommissionDiscountInfoRepositoryImpl> stickerCommissionDiscountInfoRepositoryImplProvider;

        private ValueProvider<Meta2FlowRepository> meta2RepositoryImplProvider;

        private ValueProvider<CpfStatementRepository3> bindCpfStatementRepository$dataProvider;

        private ValueProvider<Initializer3> bindMSpongeProvider$lib_common_indiaPrdReleaseProvider;

        private ValueProvider<AppVersionChecker> appVersionCheckerProvider;

        private ValueProvider<CrashHandler> crashHandlerProvider;

        private ValueProvider<SuspendAction> bindThreadEnhanceProvider$lib_common_indiaPrdReleaseProvider;

        private ValueProvider<NotificationRepository> notificationRepositoryImplProvider;

        private ValueProvider<LoginSessionManager> loginSessionManagerProvider;

        private ValueProvider<SensorAnalyticsTracker> sensorTrackHandlerImplProvider;

        private ValueProvider<NotificationChannelManager> globalNotificationManagerProvider;

        private ValueProvider<TaskExecutor> provideThreadPoolHelperProvider;

        private ValueProvider<MapSdkPreloader> mapSdkPreloaderProvider;

        private ValueProvider<LocationStatusMonitor> locationSettingManagerProvider;

        private ValueProvider<SafetyCheckerImpl> rhSafetyCheckerImplProvider;

        private ValueProvider<IAppForegroundBackgroundProvider> bindAppForegroundBackgroundProvider;

        private ValueProvider<AppConfig> bindAppConfigProvider;

        private ValueProvider<MarkerInterface> bindDeliveryPerfectRateRepository$dataProvider;

        private ValueProvider<DeviceInfoProvider> bindDeviceInfoProvider;

        private ValueProvider<WithdrawPreferenceStore> bindDriverDepositWithdrawalToolTipRepository$dataProvider;

        private ValueProvider<DriverFleetRepository> bindDriverFleetRepository$dataProvider;

        private ValueProvider<PendingOrderProvider> bindDriverPenaltyRepository$dataProvider;

        private ValueProvider<KeyValueStore4> bindLatestMatchTimeRepository$dataProvider;

        private ValueProvider<LoginDataProvider> bindLoginDataProvider;

        private ValueProvider<OrderEditNotifier> bindOrderEditRepository$dataProvider;

        private ValueProvider<DialogEnabledStore> bindOrderPricingDialogRepository$dataProvider;

        private ValueProvider<ItemPageSource> bindPromotionDialogRepository$dataProvider;

        private ValueProvider<PromotionShowTimeRepository> bindPromotionDialogShowTimesRepository$dataProvider;

        private ValueProvider<SaverDialogShowTimesRepository> bindSaverDialogShowTimesRepository$dataProvider;

        private ValueProvider<DriverAccountRepositoryImpl> driverAccountRepositoryImplProvider;

        private ValueProvider<LocalDeliveryPerfectRateDataSourceImpl> localDeliveryPerfectRateDataSourceImplProvider;

        private ValueProvider<OtpRepositoryImpl> oTPRepositoryImplProvider;

        private ValueProvider<AppCoroutineDispatchers> provideAppCoroutineDispatchersProvider;

        private ValueProvider<VehicleRepositoryImpl> vehicleRepositoryImplProvider;

        @Override
        public VehiclePairingUseCase acknowledgeVehiclePairingOperationUseCase() {
            // Builds a new VehiclePairingUseCase on every call. Its second argument comes from
            // consumeDriverFleetNotificationUseCase(), a factory method on this component, not
            // from a stored provider.
            return new VehiclePairingUseCase(bindDriverFleetRepository$dataProvider.get(), consumeDriverFleetNotificationUseCase(), appLoggerImplProvider.get(), provideAppCoroutineDispatchersProvider.get());
        }

        @Override
        public AcknowledgeVehicleChangeReviewResultUseCase acknowledgeVehicleChangeReviewResultUseCase() {
            // Builds on clearVehicleChangeReviewResultReminderUseCase() below. Each call therefore
            // also creates a fresh reminder use case, rather than sharing one instance.
            return new AcknowledgeVehicleChangeReviewResultUseCase(consumeVehicleChangeReviewResultNotificationUseCase(), clearVehicleChangeReviewResultReminderUseCase(), appLoggerImplProvider.get());
        }

        @Override
        public ClearVehicleChangeReviewResultReminderUseCase clearVehicleChangeReviewResultReminderUseCase() {
            return new ClearVehicleChangeReviewResultReminderUseCase(driverAccountRepositoryImplProvider.get(), vehicleRepositoryImplProvider.get(), appLoggerImplProvider.get());
        }

        @Override
        public ConsumeOrderPushNotificationUseCase consumeOrderPushNotificationUseCase() {
            return new ConsumeOrderPushNotificationUseCase(notificationRepositoryImplProvider.get(), appLoggerImplProvider.get());
        }

        @Override
        public CashOutEligibilityChecker saverDialogShowTimesUseCase() {
            return new CashOutEligibilityChecker(bindSaverDialogShowTimesRepository$dataProvider.get());
        }

        @Override
        public SaverDialogShowTimesUseCase saverDialogSaveShowTimesUseCase() {
            return new SaverDialogShowTimesUseCase(bindSaverDialogShowTimesRepository$dataProvider.get(), appLoggerImplProvider.get());
        }

        @Override
        public DialogEnabledStore orderPricingDialogRepository() {
            return bindOrderPricingDialogRepository$dataProvider.get();
        }

        @Override
        public OrderEditNotifier orderEditRepository() {
            return bindOrderEditRepository$dataProvider.get();
        }

        @Override
        public MarkerInterface deliveryPerfectRateRepository() {
            return bindDeliveryPerfectRateRepository$dataProvider.get();
        }

        @Override
        public ItemPageSource promotionDialogRepository() {
            return bindPromotionDialogRepository$dataProvider.get();
        }

        @Override
        public PromotionShowTimeRepository promotionDialogShowTimesRepository() {
            return bindPromotionDialogShowTimesRepository$dataProvider.get();
        }

        @Override
        public OrderSubmitter facialRecognitionRepository() {
            return facialRecognitionRepositoryImpl();
        }

        @Override
        public DriverKitCheckGate commissionFreeOrderTooltipRepository() {
            return commissionFreeOrderTooltipRepositoryImpl();
        }

        @Override
        public WithdrawPreferenceStore driverDepositWithdrawalToolTipRepository() {
            return bindDriverDepositWithdrawalToolTipRepository$dataProvider.get();
        }

        @Override
        public FlagSource deliveryPerfectRateDataSource() {
            return localDeliveryPerfectRateDataSourceImplProvider.get();
        }

        @Override
        public SettingsFlagStore sameDayTooltipDataSource() {
            return sameDayTooltipDataSourceImpl();
        }

        @Override
        public KeyValueStore4 latestMatchTimeRepository() {
            return bindLatestMatchTimeRepository$dataProvider.get();
        }

        @Override
        public ConsumeSbcAccountStatusChangeNotificationUseCase consumeSBCAccountStatusChangeNotificationUseCase() {
            return new ConsumeSbcAccountStatusChangeNotificationUseCase(notificationRepositoryImplProvider.get(), appLoggerImplProvider.get());
        }

        @Override
        public PendingOrderProvider driverPenaltyRepository() {
            return bindDriverPenaltyRepository$dataProvider.get();
        }

        @Override
        public CancellationPenaltyUseCase consumeCancellationPenaltyChangedNotificationUseCase() {
            return new CancellationPenaltyUseCase(provideAppCoroutineDispatchersProvider.get(), notificationRepositoryImplProvider.get());
        }

        @Override
        public ConsumeAviraErrorUseCase consumeAviraErrorUseCase() {
            return new ConsumeAviraErrorUseCase(notificationRepositoryImplProvider.get(), appLoggerImplProvider.get());
        }

        @Override
        public ConsumeBundleOrderCancelPushUseCase consumeBundleOrderCancelPushNotificationUseCase() {
            return new ConsumeBundleOrderCancelPushUseCase(notificationRepositoryImplProvider.get(), appLoggerImplProvider.get());
        }

        @Override
        public SignInUseCase otpGetJwtUseCase() {
            // LazyProviders.wrap hands SignInUseCase a wrapper around bindLoginDataProvider rather
            // than a value resolved here, so the login data provider is not fetched while the use
            // case is being built.
            return new SignInUseCase(oTPRepositoryImplProvider.get(), LazyProviders.wrap(bindLoginDataProvider));
        }

        @Override
        public OtpCodeRequester otpGetConfigUseCase() {
            return new OtpCodeRequester(oTPRepositoryImplProvider.get(), bindAppConfigProvider.get());
        }

        @Override
        public IntStore maskBottomSheetShowTimesDataSource() {
            return maskBottomSheetShowTimesDataSourceImpl();
        }

        @Override
        public TokenStore readAdIdsDataSource() {
            return localReadAdIdsDataSourceImpl();
        }

        @Override
        public NetworkTimeProvider ntpInit() {
            // ntpInit, ntpInterceptor and ntpProvider all read nTPServiceImplProvider. They return
            // the same provider's value seen through three different interfaces, so changing that
            // binding changes all three at once.
            return nTPServiceImplProvider.get();
        }

        @Override
        public InterceptorProvider ntpInterceptor() {
            return nTPServiceImplProvider.get();
        }

        @Override
        public TimeSource ntpProvider() {
            return nTPServiceImplProvider.get();
        }

        @Override
        public TimeProvider currentTimeProvider() {
            return timeProviderImplProvider.get();
        }

        @Override
        public IAppForegroundBackgroundProvider appForegroundBackgroundProvider() {
            return bindAppForegroundBackgroundProvider.get();
        }

        @Override
        public Application.ActivityLifecycleCallbacks activityLifecycle() {
            return activityLifecycleProvider.get();
        }

        @Override
        public Application.ActivityLifecycleCallbacks activityLifecycleForRxLifecycle() {
            return activityLifecycleForRxLifecycleProvider.get();
        }

        @Override
        public AppStartTracker appLaunchWatcher() {
            return new AppStartTracker(application, firebasePerformanceTrackImplProvider.get(), argusImplProvider.get(), appLoggerImplProvider.get(), apmSdkWrapperImplProvider.get());
        }

        @Override
        public Logger5 appLogger() {
            return appLoggerImplProvider.get();
        }

        @Override
        public CachedEntryProvider keystoreEncryptHelper() {
            return keystoreEncryptHelperProvider.get();
        }

        @Override
        public HadesInitializer hadesInitializer() {
            return bindHadesInitializer$lib_common_indiaPrdReleaseProvider.get();
        }

        /**
         * acquireApmProvider and acquireApmInitializer both read apmSdkWrapperImplProvider. The
         * same provider also supplies appLaunchWatcher, so all three depend on one binding.
         */
        @Override
        public ResetListener acquireApmProvider() {
            return apmSdkWrapperImplProvider.get();
        }

        @Override
        public HadesApmManager acquireApmInitializer() {
            return apmSdkWrapperImplProvider.get();
        }

        @Override
        public Initializer acquireFixedInitializer() {
            return fixedFacade();
        }

        @Override
        public StickerDiscountRepository stickerInfoRepository() {
            return stickerCommissionDiscountInfoRepositoryImplProvider.get();
        }

        @Override
        public CpfStatementRepository3 cpfStatementRepository() {
            return bindCpfStatementRepository$dataProvider.get();
        }

        @Override
        public PrivacyPolicyRepository privacyPolicyRepository() {
            return privacyPolicyRepositoryImpl();
        }

        @Override
        public Initializer3 mspongeProvider() {
            return bindMSpongeProvider$lib_common_indiaPrdReleaseProvider.get();
        }

        @Override
        public AppVersionChecker appVersionChecker() {
            return appVersionCheckerProvider.get();
        }

        @Override
        public CrashHandler crashHandler() {
            return crashHandlerProvider.get();
        }

        @Override
        public SuspendAction threadEnhanceProvider() {
            return bindThreadEnhanceProvider$lib_common_indiaPrdReleaseProvider.get();
        }

        @Override
        public SensorDataUpdateHelper sensorDataUpdateHelper() {
            return new SensorDataUpdateHelper(bindAppConfigProvider.get(), bindDeviceInfoProvider.get(), driverAccountRepositoryImplProvider.get(), meta2RepositoryImplProvider.get(), loginSessionManagerProvider.get(), sensorTrackHandlerImplProvider.get(), timeProviderImplProvider.get(), globalNotificationManagerProvider.get(), provideAppCoroutineDispatchersProvider.get(), appLoggerImplProvider.get());
        }

        @Override
        public PdfDownloader pdfUtil() {
            // The context comes from context(), a component method, not from the application field
            // directly.
            return new PdfDownloader(context(), appLoggerImplProvider.get());
        }

        @Override
        public SdkStartupTracker dependencyLauncher() {
            // Combines the sync and async launchers from this component's methods with the same
            // performance tracer that appLaunchWatcher receives.
            return new SdkStartupTracker(syncDependencyLauncher(), asyncDependencyLauncher(), firebasePerformanceTrackImplProvider.get());
        }

        @Override
        public IAnalyDelegate analyDelegate() {
            return analyDelegateImp();
        }

        @Override
        public IBaseDelegate baseDelegate() {
            return new MapBaseDelegate();
        }

        @Override
        public IControlDelegate controlDelegate() {
            return new MapControlDelegate();
        }

        @Override
        public TaskExecutor threadPoolHelper() {
            return provideThreadPoolHelperProvider.get();
        }

        /**
         * locationListener and locationInit both read locationSettingManagerProvider and expose it
         * as LocationStatusSource and Releasable.
         */
        @Override
        public LocationStatusSource locationListener() {
            return locationSettingManagerProvider.get();
        }

        @Override
        public Releasable locationInit() {
            return locationSettingManagerProvider.get();
        }

        @Override
        public MapSdkPreloader mapSDKProvider() {
            return mapSdkPreloaderProvider.get();
        }

        @Override
        public IRhSafetyChecker rhSafetyChecker() {
            return rhSafetyCheckerImplProvider.get();
        }

        @Override
        public TokenExpiredNavigator tokenInvalidNavigationHelper() {
            // The common data comes from CommonDataProvider.getInstance(), a static accessor,
            // rather than from an injected provider. A new navigator is built on each call.
            return new TokenExpiredNavigator(bindAppForegroundBackgroundProvider.get(), context(), CommonDataProvider.getInstance(), provideAppCoroutineDispatchersProvider.get());
        }

        @Override
        public void inject(App app) {
        }

        /**
         * Throws any Throwable without declaring it, because the cast to T is unchecked. The
         * declared RuntimeException return type is never reached; a caller writes "throw
         * rethrow$(e)" so the compiler sees the statement end.
         */
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            // The cast is erased at runtime, so the original Throwable is thrown unchanged,
            // checked exceptions included.
            throw (T)thrown;
        }
    }
}
