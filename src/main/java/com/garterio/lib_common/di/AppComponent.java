/*
 * Declares the application-wide dependency graph, where each no-argument method hands out the
 * instance bound for its return type plus any qualifier annotation. Code holding the component can
 * reach schedulers, Gson, caches, HTTP clients, repositories, SDK initializers and tracking
 * helpers without constructing them. Lookup goes by type and qualifier alone, so a method's name
 * never changes what it returns. The nested Builder collects the Application and two module
 * instances before build() yields the component. inject(App) is the one method taking an argument,
 * and it fills an existing App from the same graph.
 */
package com.garterio.lib_common.di;

import app.driver.DeliveryRequest;
import app.driver.DiagnoseAnalysisRepository;
import android.app.Application;
import android.content.Context;

import com.ellenia.post.map.common.IAnalyDelegate;
import com.ellenia.post.map.common.IControlDelegate;
import com.ellenia.post.map.common.interfaces.IBaseDelegate;
import com.garterio.global.driver.domain.login.ILoginRepository;
import com.garterio.lib_common.base.App;
import com.garterio.lib_common.bridging.ITokenInvalidIntentProvider;
import com.garterio.lib_common.di.module.AppCommonSingletonBridgingModule;
import com.garterio.lib_common.di.module.ApplicationCacheModule;
import com.garterio.lib_common.di.qualifier.AndroidMainThreadScheduler;
import com.garterio.lib_common.di.qualifier.ComputationScheduler;
import com.garterio.lib_common.di.qualifier.IoScheduler;
import com.garterio.lib_common.integration.AppManager;
import com.garterio.lib_common.integration.cache.Cache;
import com.garterio.lib_common.lifecycle.IAppForegroundBackgroundProvider;
import com.garterio.lib_common.rhsafetychecker.IRhSafetyChecker;
import com.garterio.lib_common.tracking.ArgusInitDelegator;
import com.garterio.lib_common.tracking.sensor.SensorDataUpdateHelper;
import com.garterio.lib_common.utils.CrashHandler;
import com.google.gson.Gson;

import io.reactivex.Scheduler;

import java.io.File;

import app.driver.AccountQueryService;
import app.driver.Resettable;
import app.driver.FlagUpdater;
import app.driver.NtpInitializer;
import app.driver.RideOrderActionService;
import app.driver.DriverApiMarker;
import app.driver.OtpRepository;
import app.driver.Listener;
import app.driver.EventTracker;
import app.driver.SdkStartupTracker;
import app.driver.CashOutEligibilityChecker;
import app.driver.AutoDebitStateProvider;
import app.driver.PaymentDriverService;
import app.driver.AgreePolicyUpdateRepository;
import app.driver.ResetListener;
import app.driver.Initializer;
import app.driver.OrderFilterDataSource;
import app.driver.MapSdkPreloader;
import app.driver.LatestMatchTimeRepository;
import app.driver.DailyGoalRepository;
import app.driver.FlagSource;
import app.driver.PreferenceValues;
import app.driver.AcknowledgeVehicleChangeReviewResultUseCase;
import app.driver.ActionRemote;
import app.driver.AdRemoteApi;
import app.driver.AdIdStore;
import app.driver.AdRepository;
import app.driver.AdTimestampStore;
import app.driver.AnalyticsTracker;
import app.driver.ApmInitializer;
import app.driver.AppVersionChecker;
import app.driver.AppsFlyerInitializer;
import app.driver.BalanceLoader;
import app.driver.BannerRepository2;
import app.driver.CampaignEventTrackerHandler;
import app.driver.CancellationPenaltyUseCase;
import app.driver.CashierUrlService;
import app.driver.ChannelCallback;
import app.driver.ChatEventSource;
import app.driver.ChatLoader;
import app.driver.ChatMessageStore;
import app.driver.ClearVehicleChangeReviewResultReminderUseCase;
import app.driver.CodTakingStatusSource;
import app.driver.CommonConfigApi;
import app.driver.ConnectionStateListener;
import app.driver.ConsumeAviraErrorUseCase;
import app.driver.ConsumeBundleOrderCancelPushUseCase;
import app.driver.ConsumeOrderPushNotificationUseCase;
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase;
import app.driver.CpfStatementRepository3;
import app.driver.CrashReporter;
import app.driver.CsSettingsService;
import app.driver.PriceFormatter;
import app.driver.CurrencyConfigSource;
import app.driver.DeliveryModeRepository;
import app.driver.DialogEnabledStore;
import app.driver.DialogFlagStore;
import app.driver.DistanceDataSource;
import app.driver.DriverAccountService;
import app.driver.PendingDepositDetail;
import app.driver.DriverLocationUpdater;
import app.driver.DriverMappingApi;
import app.driver.VehicleRepository;
import app.driver.DriverRemoteDataSource;
import app.driver.OrderRemoteDataSource;
import app.driver.DriverSessionStore;
import app.driver.DriverSettingsRepository;
import app.driver.DriverTripInfo;
import app.driver.EventLogger;
import app.driver.FilterSectionsRepository;
import app.driver.FlagChecker;
import app.driver.FlagStore;
import app.driver.FlagRepository;
import app.driver.FlagToggleStore;
import app.driver.FleetNotificationRepository;
import app.driver.ForgetPasswordRepository;
import app.driver.FoundationInitializer;
import app.driver.GlobalEncryptManager;
import app.driver.ImNotificationHandler;
import app.driver.InboxDataSource;
import app.driver.InboxService;
import app.driver.IncomeStatisticsApi;
import app.driver.InfractionAppealApi;
import app.driver.Initializer3;
import app.driver.InputSubmitter;
import app.driver.IntStore;
import app.driver.InterceptorProvider;
import app.driver.ItemPageSource;
import app.driver.KeyValueStore;
import app.driver.SensorTrackInitializer;
import app.driver.Keyed;
import app.driver.LaunchRepository;
import app.driver.LocationSettingsController;
import app.driver.LocationStatusSource;
import app.driver.LocationStore;
import app.driver.DriverLogger;
import app.driver.LoginApi;
import app.driver.LoginStateObserver;
import app.driver.LoginStateProvider;
import app.driver.MarkerInterface;
import app.driver.MarketConfigRepository;
import app.driver.MaskBottomSheetShowTimesRepository;
import app.driver.MessageFeed;
import app.driver.MqttManager;
import app.driver.NetworkStatusMonitor;
import app.driver.NotificationChannelManager;
import app.driver.NotificationSoundProvider;
import app.driver.OffboardingRepository;
import app.driver.OnGoingOrderApi;
import app.driver.OnboardingItemRepository;
import app.driver.OnboardingItemStatesSource;
import app.driver.OnboardingRepository;
import app.driver.OrderApiService;
import app.driver.OrderBonusApiService;
import app.driver.OrderEditNotifier;
import app.driver.OrderSubmitter;
import app.driver.OtpCodeRequester;
import app.driver.PairingApi;
import app.driver.PdfDownloader;
import app.driver.PendingOrderProvider;
import app.driver.PhoneSubmitter;
import app.driver.PolicyAgreementCache;
import app.driver.PopFailedReasonRepository;
import app.driver.PriceTransformer;
import app.driver.PrivacyPolicyRepository;
import app.driver.ProfileInfo;
import app.driver.ProfileRepository;
import app.driver.ProgressListener;
import app.driver.PromotionShowTimeRepository;
import app.driver.ReasonSource;
import app.driver.RefactorControlFlags;
import app.driver.Refreshable;
import app.driver.SdkInitialProvider;
import app.driver.RegionRepository;
import app.driver.Releasable;
import app.driver.RouteRepository;
import app.driver.SaverDialogShowTimesUseCase;
import app.driver.Sentinel;
import app.driver.ServiceEvaluationRepository;
import app.driver.SessionManager;
import app.driver.SettingsFlagStore;
import app.driver.CommonConfigStore;
import app.driver.SignatureTokenStore;
import app.driver.CachedEntryProvider;
import app.driver.SignInUseCase;
import app.driver.SignInterceptor;
import app.driver.SignatureProvider;
import app.driver.SslPinningInterceptor;
import app.driver.StickerDiscountRepository;
import app.driver.StringStore;
import app.driver.SuspendAction;
import app.driver.SwitchStore;
import app.driver.Syncable;
import app.driver.TaskExecutor;
import app.driver.TextFormat;
import app.driver.Ticker;
import app.driver.TimeProvider;
import app.driver.TimerTracker;
import app.driver.TokenExpiredNavigator;
import app.driver.TokenFetcher;
import app.driver.TokenStore;
import app.driver.Triple3Holder;
import app.driver.Triple6Holder;
import app.driver.UserPropertySink;
import app.driver.EventDispatcher;
import app.driver.DutyApi;
import app.driver.DriverKitCheckGate;
import app.driver.ValueProvider;
import app.driver.VehicleChangeReviewSource;
import app.driver.VehiclePairingUseCase;
import app.driver.ViewStateSource;
import app.driver.WalletRepository;
import app.driver.DriverWalletRepository;
import app.driver.WebLinkRepository;
import app.driver.WithdrawPreferenceStore;

import javax.inject.Named;
import javax.inject.Singleton;
import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;

import org.simple.eventbus.EventBus;

@Singleton
public interface AppComponent {

    Application application();

    /**
     * Application and Context are two separate unqualified keys. The module bindings decide which
     * object backs context(), so callers should not assume it is the same object as application().
     */
    Context context();

    @Named("ActivityLifecycle")
    Application.ActivityLifecycleCallbacks activityLifecycle();

    @Named("ActivityLifecycleForRxLifecycle")
    Application.ActivityLifecycleCallbacks activityLifecycleForRxLifecycle();

    /**
     * The three Scheduler entries differ only in their qualifier annotations. An unqualified
     * Scheduler request matches none of them, and swapping a qualifier silently changes which
     * scheduler a caller's work runs on.
     */
    @ComputationScheduler
    Scheduler computationScheduler();

    @IoScheduler
    Scheduler ioScheduler();

    @AndroidMainThreadScheduler
    Scheduler androidMainThreadScheduler();

    /**
     * Gson comes from a single unqualified binding, so every caller that fetches it here uses the
     * same serialization configuration.
     */
    Gson gson();

    Cache.Factory cacheFactory();

    /**
     * The File entry is unqualified, so the graph holds only one plain File binding. Any other
     * File would need its own qualifier to coexist with it.
     */
    File cacheFile();

    @Named("GlobalScope")
    CoroutineScope coroutineScope();

    /**
     * Declared as a boxed Boolean under the "IsPrd" name. Dagger treats the boxed and primitive
     * forms as one key, and unboxing a null value would throw NullPointerException.
     */
    @Named("IsPrd")
    Boolean isPrd();

    Triple3Holder appCoroutineDispatchers();

    DriverLogger appLogger();

    AppManager appManager();

    /**
     * extras() has the same Cache<String, Object> type that IActivity and IFragment return from
     * provideCache(). Values read from it come back as Object, so callers must cast them and agree
     * on key strings among themselves.
     */
    Cache<String, Object> extras();

    CrashHandler crashHandler();

    AgreePolicyUpdateRepository agreePolicyUpdateRepository();

    /**
     * This is the same GlobalEncryptManager type that UnifiedSignatureProviderImpl_Factory
     * requests through its Provider, so both draw on one unqualified binding.
     */
    GlobalEncryptManager signatureUtil();

    /**
     * Callers receive only the SignatureProvider interface type. The module bindings decide the
     * concrete class behind it, not this declaration.
     */
    SignatureProvider unifiedSignatureProvider();

    LoginStateProvider loginSession();

    RouteRepository mapDeliveryProvider();

    IAppForegroundBackgroundProvider appForegroundBackgroundProvider();

    DiagnoseAnalysisRepository analysisRepository();

    StringStore apiRouteProvider();

    DriverTripInfo appConfigProvider();

    ProfileInfo urlConfigProvider();

    TextFormat constantsProvider();

    FlagStore appPreferencesProvider();

    RefactorControlFlags refactorControlFlags();

    TimeProvider currentTimeProvider();

    PreferenceValues deviceInfoProvider();

    DeliveryRequest driverInfoProvider();

    Keyed traceIdProvider();

    TaskExecutor threadPoolHelper();

    NotificationChannelManager globalNotificationManager();

    SuspendAction threadEnhanceProvider();

    SignInterceptor unifiedSignatureInterceptor();

    CachedEntryProvider keystoreEncryptHelper();

    SslPinningInterceptor networkEventInterceptor();

    NtpInitializer ntpInit();

    Ticker ntpProvider();

    InterceptorProvider ntpInterceptor();

    Triple6Holder appLaunchWatcher();

    AppVersionChecker appVersionChecker();

    IBaseDelegate baseDelegate();

    IControlDelegate controlDelegate();

    IAnalyDelegate analyDelegate();

    StickerDiscountRepository stickerInfoRepository();

    EventTracker sensorTrackerHandler();

    LocationStatusSource locationListener();

    CrashReporter firebaseCrashlytics();

    KeyValueStore firebaseRemoteConfigProvider();

    UserPropertySink firebaseAnalytics();

    AnalyticsTracker argus();

    AppsFlyerInitializer appsFlyerManager();

    TimerTracker firebasePerformanceTrack();

    AdRemoteApi recordServiceRepository();

    ArgusInitDelegator argusInitDelegator();

    SdkInitialProvider sdkInitialProvider();

    ApmInitializer acquireApmInitializer();

    ResetListener acquireApmProvider();

    SdkStartupTracker dependencyLauncher();

    Resettable hadesInitializer();

    ViewStateSource canViewOrderRepository();

    RideOrderActionService rhOrderRepository();

    IncomeStatisticsApi incomeStatisticRepository();

    ProgressListener orderPerfectRateMonitorProvider();

    AutoDebitStateProvider autoDebitRepository();

    SessionManager securitySdkProvider();

    NetworkStatusMonitor networkStatusUtil();

    LaunchRepository meta2Repository();

    PromotionShowTimeRepository promotionDialogShowTimesRepository();

    DutyApi violationTooltipRepository();

    SensorTrackInitializer sensorTrackInit();

    RegionRepository regionConfigRepository();

    CampaignEventTrackerHandler campaignEventTrackerHandler();

    FleetNotificationRepository notificationRepository();

    Syncable aiWrapperProvider();

    /**
     * This is the org.simple.eventbus EventBus type. Code that injects or registers with a
     * different library's EventBus class is not matched by this entry.
     */
    EventBus eventBus();

    ITokenInvalidIntentProvider tokenInvalidIntentProvider();

    IRhSafetyChecker rhSafetyChecker();

    EventDispatcher appsFlyer();

    DriverSessionStore notificationSoundRepository();

    TokenExpiredNavigator tokenInvalidNavigationHelper();

    Listener tokenInvalidHandler();

    Initializer acquireFixedInitializer();

    DriverMappingApi driverAndVersionMappingRepository();

    MarketConfigRepository marketConfigRepository();

    DriverKitCheckGate commissionFreeOrderTooltipRepository();

    /**
     * The return type is spelled out in full because it is not imported. The lookup key is still
     * app.driver.UnreadTaskService, just as for any imported type.
     */
    app.driver.UnreadTaskService taskRepository();

    CurrencyConfigSource currencyRepository();

    PriceFormatter currencyConfigHelper();

    LocationStore locationTempStoreRepository();

    Initializer3 mspongeProvider();

    IntStore maskBottomSheetShowTimesDataSource();

    MaskBottomSheetShowTimesRepository maskBottomSheetShowTimesRepository();

    InfractionAppealApi infractionAppealRepository();

    CommonConfigApi commonConfigRepository();

    CommonConfigStore commonConfigProvider();

    ProfileRepository profileDetailRepository();

    OtpRepository odokoRepository();

    OkHttpClient okHttpClientOdoko();

    OkHttpClient okHttpClientDapi();

    DriverApiMarker paladinApiService();

    InboxService inboxRepository();

    TokenStore readAdIdsDataSource();

    AdIdStore readAdIdsRepository();

    InboxDataSource imageRepository();

    /**
     * DriverWalletRepository and WalletRepository are distinct keys. Injecting one never yields
     * the object bound to the other, even though both come from the same package.
     */
    DriverWalletRepository walletRepository();

    WalletRepository batterySaveModeDialogShowFlagRepository();

    OrderSubmitter facialRecognitionRepository();

    SwitchStore sameDayToolTipRepository();

    SettingsFlagStore sameDayTooltipDataSource();

    FlagToggleStore sameDayOnboardingRepository();

    PopFailedReasonRepository popFailedReasonRepository();

    FilterSectionsRepository districtLocationRepository();

    OnboardingItemStatesSource onboardingRepository();

    OnboardingItemRepository onboardingItemOnboardedRepository();

    ItemPageSource promotionDialogRepository();

    WebLinkRepository webLinkRepository();

    DialogEnabledStore orderPricingDialogRepository();

    AdRepository adRepository();

    OrderEditNotifier orderEditRepository();

    OrderFilterDataSource orderFilterDataSourceRepository();

    TokenFetcher changePhoneNoRepository();

    DriverAccountService driverAccountRepository();

    ConnectionStateListener diagnosisHelper();

    DriverSettingsRepository driverKitRepository();

    InputSubmitter pushTokenRepository();

    EventLogger pushContentHandler();

    OffboardingRepository driverOffBoardingRepository();

    OnboardingRepository driverOnboardingRepository();

    NotificationSoundProvider notificationSoundProvider();

    OrderRemoteDataSource pooledOrderStopRepository();

    ChatMessageStore userChatUseCase();

    LatestMatchTimeRepository latestMatchTimeRepository();

    OrderBonusApiService pooledOrderRepository();

    OnGoingOrderApi onGoingOrderUUIDRepository();

    WithdrawPreferenceStore driverDepositWithdrawalToolTipRepository();

    ChannelCallback dcrmWebConfigProvider();

    /**
     * Fully qualified for the same reason as taskRepository(). app.driver.NotificationSoundManager
     * is a different key from the NotificationSoundProvider returned by
     * notificationSoundProvider().
     */
    app.driver.NotificationSoundManager notificationSoundManager();

    DriverLocationUpdater driverEmergencyRepository();

    FlagSource deliveryPerfectRateDataSource();

    CpfStatementRepository3 cpfStatementRepository();

    MarkerInterface deliveryPerfectRateRepository();

    DistanceDataSource orderPickUpDistanceRepository();

    LoginApi loginHandler();

    ILoginRepository loginRepository();

    ChatLoader imLogin();

    ChatEventSource imLoginSession();

    LoginStateObserver imInitManager();

    MessageFeed imMessageDispatcher();

    ImNotificationHandler imNotificationHandler();

    MqttManager mqttManager();

    PriceTransformer priceTransformer();

    BannerRepository2 bannerRepository();

    CodTakingStatusSource orderRestrictionRepository();

    /**
     * These two vehicle-change-review use cases are separate types with separate bindings. Callers
     * must fetch each one by its own method or type.
     */
    ClearVehicleChangeReviewResultReminderUseCase clearVehicleChangeReviewResultReminderUseCase();

    AcknowledgeVehicleChangeReviewResultUseCase acknowledgeVehicleChangeReviewResultUseCase();

    VehicleChangeReviewSource missionStatusRepository();

    VehicleRepository vehicleRepository();

    PairingApi driverFleetRepository();

    ReasonSource podFailedReasonRepository();

    VehiclePairingUseCase acknowledgeVehiclePairingOperationUseCase();

    CashOutEligibilityChecker saverDialogShowTimesUseCase();

    SaverDialogShowTimesUseCase saverDialogSaveShowTimesUseCase();

    PolicyAgreementCache driverPolicyAgreementRepository();

    PrivacyPolicyRepository privacyPolicyRepository();

    CashierUrlService payCashierUrlRepository();

    PaymentDriverService paymentRepository();

    ValueProvider cashPayerOrderInfoRepository();

    PhoneSubmitter sendSmsCodeRepository();

    DriverRemoteDataSource homeServiceRepository();

    CsSettingsService csSettingsRepository();

    CancellationPenaltyUseCase consumeCancellationPenaltyChangedNotificationUseCase();

    /**
     * The PendingDepositDetail type argument is part of the key. A request for BalanceLoader with
     * a different or missing type argument does not resolve to this entry.
     */
    BalanceLoader<PendingDepositDetail> driverDepositDetailRepository();

    OrderApiService orderRepository();

    Sentinel routeProvider();

    MapSdkPreloader mapSDKProvider();

    /**
     * Each consume use case is exposed as its own type. Code that reads a new use case of this
     * kind from the component needs another method declared here.
     */
    ConsumeSBCAccountStatusChangeNotificationUseCase consumeSBCAccountStatusChangeNotificationUseCase();

    ConsumeOrderPushNotificationUseCase consumeOrderPushNotificationUseCase();

    ConsumeBundleOrderCancelPushUseCase consumeBundleOrderCancelPushNotificationUseCase();

    ConsumeAviraErrorUseCase consumeAviraErrorUseCase();

    OtpCodeRequester otpGetConfigUseCase();

    SignInUseCase otpGetJwtUseCase();

    /**
     * SensorDataUpdateHelper and ArgusInitDelegator are the only types from this library's
     * tracking package exposed here. Both are handed out through the graph rather than built by
     * callers.
     */
    SensorDataUpdateHelper sensorDataUpdateHelper();

    DailyGoalRepository driverDailyGoalRepository();

    FlagChecker logoutRepository();

    AdTimestampStore appStoreRatingRepository();

    DeliveryModeRepository deliveryPlusRepository();

    PendingOrderProvider driverPenaltyRepository();

    FlagRepository driverProfileTooltipsFlagRepository();

    ForgetPasswordRepository forgetPasswordRepository();

    ServiceEvaluationRepository serviceEvaluationRepository();

    FlagUpdater setDutyRepository();

    SignatureTokenStore sigRepository();

    ActionRemote getStatusBasedControlRepository();

    /**
     * Members injection: instead of returning an object, it fills the injectable fields and
     * methods of an App that already exists. App code that reads those members must run only after
     * this call.
     */
    void inject(App app);

    /**
     * These entries sit after inject(App), but declaration order affects neither lookup nor what
     * inject fills.
     */
    FoundationInitializer foundationProvider();

    LocationSettingsController logoutHandler();

    AccountQueryService driverProfileFeedBackRepository();

    PdfDownloader pdfUtil();

    Releasable locationInit();

    /**
     * Each setter returns the Builder so calls can chain, and build() returns the finished
     * component. All setters must be called before build(), since build() is what hands the
     * collected values to the new component.
     */
    public interface Builder {
        AppComponent build();

        /**
         * Passes in the Application instance, so the graph receives it from the caller rather than
         * constructing it.
         */
        Builder application(Application application);

        /**
         * Takes a ready-made ApplicationCacheModule, so the module's bindings see whatever state
         * the caller gave that instance.
         */
        Builder applicationCacheModule(ApplicationCacheModule applicationCacheModule);

        /**
         * Hands over an AppCommonSingletonBridgingModule instance built by the caller, in the same
         * way as the cache module above.
         */
        Builder bridgingModule(AppCommonSingletonBridgingModule bridgingModule);
    }
}
