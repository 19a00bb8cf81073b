/*
 * Builds the application's object graph on Dagger's runtime classes. The nested Builder takes the
 * Application and an optional cache module, and AppComponentImpl turns them into several hundred
 * provider fields that the AppComponent accessors read. The constructor runs initialize through
 * initialize5 in that order, and each method reads fields that earlier ones assigned, so moving a
 * binding between them can hand a null field to a factory. Shared objects sit behind
 * DoubleCheck.provider, while many accessors and private helper methods assemble a new object tree
 * on every call. Cycles among the API service, Retrofit, login repository, sensor tracker and
 * login session manager are broken with DelegateFactory placeholders that are filled later during
 * initialization.
 */
package com.garterio.lib_common.di;

import app.driver.PenaltyFetcherImpl;
import app.driver.PollingSourceProvider;
import app.driver.LongStore;
import app.driver.KeyValueStoreProvider;
import app.driver.AgreePolicyUpdateRepoFactory;
import app.driver.DocumentShownStore;
import app.driver.HistorySourceProvider;
import app.driver.FlagStoreImpl;
import app.driver.FlagStoreFactory;
import app.driver.PrefsWriterProvider;
import app.driver.SnapshotRepository;
import app.driver.NotificationPageApiProvider;
import app.driver.TitleRepositoryImpl;
import app.driver.SearchRemoteSourceFactory;
import app.driver.DailyGoalRepositoryImpl;
import app.driver.ReportSubmitterProvider;
import app.driver.FetchService;
import app.driver.FrameProcessorProvider;
import app.driver.DepositInfoRepository;
import app.driver.FrameSinkProvider;
import app.driver.WithdrawPreferenceStoreImpl;
import app.driver.FeatureToggleProvider;
import app.driver.DriverVersionStore;
import app.driver.DepositTransferPreferences;
import app.driver.DepositTransferPreferencesFactory;
import app.driver.MissionRepository;
import app.driver.SessionChannelProvider;
import app.driver.OtpClientIdRepository;
import app.driver.RetryChannelProvider;
import app.driver.ProfileCacheFactory;
import app.driver.SingleValueStoreFactory;
import app.driver.PrivacyPolicyApiProvider;
import app.driver.VehicleChangeInfoSerializer;
import app.driver.WebLinkInfoSerializer;
import app.driver.WebLinkInfoMapper;
import app.driver.AppLoggerHolderFactory;
import app.driver.WebLinkInfoSerializerFactory;
import app.driver.EmptyHolderFactory;
import app.driver.ProcessorProvider;
import app.driver.StreamLoggerFactory;
import app.driver.LoggerFactory;
import app.driver.SaverDialogPrefs_Factory;
import app.driver.CurrencyConfigResponseCache;
import app.driver.ChatRefresher;
import app.driver.PreferencesFactory;
import app.driver.LocalCommonConfigDataSourceImpl;
import app.driver.CommonConfigStoreFactory;
import app.driver.StickerDiscountStore;
import app.driver.MatchTimeStore;
import app.driver.SaverDialogPrefs;
import app.driver.AppRatingTimeStore;
import app.driver.AppRatingTimeStoreFactory;
import app.driver.CashPayerOrderStore;
import app.driver.CashPayerOrderStoreFactory;
import app.driver.BatterySaveDialogStore;
import app.driver.BatterySaveDialogStoreFactory;
import app.driver.CpfServiceProvider;
import app.driver.AccountUpdateFactory;
import app.driver.DriverVersionCheckerImpl;
import app.driver.NotificationProvider;
import app.driver.InboxRemoteApiProvider;
import app.driver.CachedRedCount;
import app.driver.DriverVersionStoreFactory;
import app.driver.VehicleChangeReminderRepository;
import app.driver.VehicleChangeFactory;
import app.driver.ProfileTooltipsProvider;
import app.driver.DriverTooltipRepository;
import app.driver.TooltipsFlagProvider;
import app.driver.FilterSerializerFactory;
import app.driver.LocalOrderFilterRepository;
import app.driver.FilterStoreFactory;
import app.driver.InboxSerializerFactory;
import app.driver.InboxIdRepositoryImpl;
import app.driver.InboxStoreFactory;
import app.driver.WebLinkInfoRepository;
import app.driver.WebLinkInfoFactory;
import app.driver.LocalRegionRepository;
import app.driver.RegionConfigProvider;
import app.driver.CurrencyConfigRepository;
import app.driver.CurrencyConfigStoreFactory;
import app.driver.CurrencyConfigMapper;
import app.driver.CurrencyConfigFactory;
import app.driver.CurrencyConfigSerializer;
import app.driver.CurrencyConfigSerializerFactory;
import app.driver.ListProvider;
import app.driver.ItemProvider;
import app.driver.PromotionDialogApiProvider;
import app.driver.PaymentMethodProviderFactory;
import app.driver.CounterFactory;
import app.driver.CounterProviderFactory;
import app.driver.NameServiceFactory;
import app.driver.ProvideApiServiceFactory;
import app.driver.SingletonFactoryKgs;
import app.driver.JsonConverterProvider;
import app.driver.PassThroughHttpClientConfigurerFactory;
import app.driver.AppBootstrapFactory;
import app.driver.SingletonFactoryKgd;
import app.driver.SingletonFactoryKfo;
import app.driver.ProviderFactoryKfp;
import app.driver.ProviderFactoryKfs;
import app.driver.ProviderFactoryKfx;
import app.driver.ProviderFactoryKfw;
import app.driver.ProviderFactoryKgp;
import app.driver.ProviderFactoryKgn;
import app.driver.ProviderFactoryKgm;
import app.driver.OdokoRetrofitProvider;
import app.driver.RetrofitProvider;
import app.driver.OkHttpClientLiteProvider;
import app.driver.DapiOkHttpClientProvider;
import app.driver.PooledOrderStopStore;
import app.driver.SharedPreferencesBooleanStore;
import app.driver.LocalDriverOnboardingRepository;
import app.driver.LocalDeliveryModeSource;
import app.driver.SessionIdGenerator;
import app.driver.CrashlyticsCrashReporter;
import app.driver.ProviderFactoryKev;
import app.driver.DriverOffBoardingGateway;
import app.driver.DriverMappingRepository;
import app.driver.ProgressStateHolder;
import app.driver.CrashMonitorInitializer;
import app.driver.AccountQueryService;
import app.driver.ActionRemote;
import app.driver.AdRemoteApi;
import app.driver.AdIdStore;
import app.driver.AdTimestampStore;
import app.driver.ApmInitializer;
import app.driver.AppsFlyerInitializer;
import app.driver.AutoDebitStateProvider;
import app.driver.BalanceLoader;
import app.driver.BannerRepository2;
import app.driver.NtpInitializer;
import app.driver.CashierUrlService;
import app.driver.ChatEventSource;
import app.driver.CodTakingStatusSource;
import app.driver.CommonConfigApi;
import app.driver.ConnectionStateListener;
import app.driver.CsSettingsService;
import app.driver.CurrencyConfigSource;
import app.driver.DailyGoalRepository;
import app.driver.DialogFlagStore;
import app.driver.DistanceDataSource;
import app.driver.PendingDepositDetail;
import app.driver.DriverLocationUpdater;
import app.driver.DriverMappingApi;
import app.driver.VehicleRepository;
import app.driver.DriverRemoteDataSource;
import app.driver.OrderRemoteDataSource;
import app.driver.DriverSessionStore;
import app.driver.DriverSettingsRepository;
import app.driver.EventLogger;
import app.driver.EventTracker;
import app.driver.FilterSectionsRepository;
import app.driver.FlagChecker;
import app.driver.FlagRepository;
import app.driver.FlagUpdater;
import app.driver.FleetNotificationRepository;
import app.driver.InboxDataSource;
import app.driver.InboxService;
import app.driver.IncomeStatisticsApi;
import app.driver.InputSubmitter;
import app.driver.SensorTrackInitializer;
import app.driver.Keyed;
import app.driver.LaunchRepository;
import app.driver.Listener;
import app.driver.LocationSettingsController;
import app.driver.LocationStore;
import app.driver.LoginApi;
import app.driver.LoginStateObserver;
import app.driver.LoginStateProvider;
import app.driver.OffboardingRepository;
import app.driver.OnGoingOrderApi;
import app.driver.OnboardingItemRepository;
import app.driver.OnboardingItemStatesSource;
import app.driver.RideOrderActionService;
import app.driver.OrderApiService;
import app.driver.OrderBonusApiService;
import app.driver.OrderFilterDataSource;
import app.driver.OtpRepository;
import app.driver.PairingApi;
import app.driver.PaymentDriverService;
import app.driver.PhoneSubmitter;
import app.driver.PolicyAgreementCache;
import app.driver.PopFailedReasonRepository;
import app.driver.ProfileRepository;
import app.driver.ReasonSource;
import app.driver.Refreshable;
import app.driver.RegionRepository;
import app.driver.Ticker;
import app.driver.TimerTracker;
import app.driver.TokenFetcher;
import app.driver.SignatureTokenStore;
import app.driver.Triple6Holder;
import app.driver.UserPropertySink;
import app.driver.VehicleChangeReviewSource;
import app.driver.ViewStateSource;
import app.driver.DriverWalletRepository;
import com.garterio.lib_common.di.qualifier.AndroidMainThreadScheduler;
import com.garterio.lib_common.di.qualifier.ComputationScheduler;
import com.garterio.lib_common.di.qualifier.IoScheduler;
import javax.inject.Named;
import javax.inject.Singleton;
import kotlinx.coroutines.CoroutineScope;
import app.driver.Sentinel;
import app.driver.LocalPrivacyPolicyDataSourceImpl;
import app.driver.LocalOrderPhoneNumberStore;
import app.driver.DeliveryCodeStore;
import app.driver.LocationDataStore;
import app.driver.DriverFollowUpRepository;
import app.driver.LocalAdShowRepository;
import app.driver.AppRepositoryImpl;
import app.driver.DriverPolicyAgreementRepositoryImpl;
import app.driver.ChannelCallback;
import app.driver.TextFormat;
import app.driver.FlagStore;
import android.app.Application;
import app.driver.AdRepositoryImpl;
import app.driver.AgreePolicyUpdateRepository;
import app.driver.AgreePolicyUpdateRepositoryImpl;
import app.driver.ApiTracker;
import app.driver.AppVersionChecker;
import app.driver.AppsFlyerManager;
import app.driver.AppsFlyerTracker;
import app.driver.BannerRepositoryImpl;
import app.driver.CashPayerOrderInfoRepositoryImpl;
import app.driver.ChangePhoneNoRepositoryImpl;
import app.driver.CommonConfigStore;
import app.driver.CommonConfigRepositoryImpl;
import app.driver.CpfStatementRepository;
import app.driver.CurrencyRepositoryImpl;
import app.driver.DeliveryPerfectRateRepository;
import app.driver.DeliveryPlusRepositoryImpl;
import app.driver.DeviceInfoProvider;
import app.driver.DistrictLocationRepositoryImpl;
import app.driver.DnsProxy;
import app.driver.DohDns;
import app.driver.DriverAccountRepositoryImpl;
import app.driver.DriverDepositDetail;
import app.driver.ForgetPasswordRepositoryImpl;
import app.driver.FoundationProviderImpl;
import app.driver.InboxRepositoryImpl;
import app.driver.IncomeStatisticRepositoryImpl;
import app.driver.LocalCommonConfigSerializer;
import app.driver.LocalMetaDataSerializer;
import app.driver.LocalOrderPhoneNumberInfoSerializer;
import app.driver.LocalRegionConfigMapper;
import app.driver.LocalRegionConfigSerializer;
import app.driver.LocationTempStoreRepository;
import app.driver.LoginRepositoryImpl;
import app.driver.MaskBottomSheetShowTimesRepository;
import app.driver.MqttManager;
import app.driver.NotificationSoundManager;
import app.driver.NotificationSoundProvider;
import app.driver.OnboardingRepository;
import app.driver.OrderEditRepository;
import app.driver.PromotionDialogRepository;
import app.driver.SaverDialogShowTimesRepository;
import app.driver.ViolationTooltipRepository;
import app.driver.WebLinkRepository;
import com.garterio.global.driver.data.CacheTimePolicyModule;
import com.garterio.global.driver.data.canvieworder.CanViewOrderRepositoryImpl;
import com.garterio.global.driver.domain.login.ILoginRepository;
import com.garterio.global.driver.local.LocalModule;
import com.garterio.lib_common.di.module.AppCommonSingletonBridgingModule;
import com.garterio.lib_common.di.module.ApplicationCacheModule;
import com.garterio.lib_common.di.module.JsonConverterModule;
import com.garterio.lib_common.error.handler.AviraErrorHandlerImpl;
import com.garterio.lib_common.integration.ActivityLifecycle;
import com.garterio.lib_common.integration.AppManager;
import com.garterio.lib_common.integration.FragmentLifecycle;
import com.garterio.lib_common.integration.lifecycle.ActivityLifecycleForRxLifecycle;
import com.garterio.lib_common.integration.lifecycle.FragmentLifecycleForRxLifecycle;
import com.garterio.lib_common.lifecycle.IAppForegroundBackgroundProvider;
import com.garterio.lib_common.tracking.ArgusInitDelegator;
import com.garterio.lib_common.utils.CrashHandler;
import app.driver.Preconditions;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.fragment.app.FragmentManager;
import com.ellenia.post.drive.watch.DriveWatchManager;
import com.garterio.global.driver.local.ad.LocalAdShow;
import com.garterio.global.driver.local.common_config.LocalCommonConfig;
import com.garterio.global.driver.local.currency.LocalCurrencyConfig;
import com.garterio.global.driver.local.dmeta.LocalMetaData;
import com.garterio.global.driver.local.filter.LocalOrderFilter;
import com.garterio.global.driver.local.inbox.LocalInboxLatestId;
import com.garterio.global.driver.local.location.LocalLocationLatLng;
import com.garterio.global.driver.local.module_profile.LocalDriverProfileTooltipsFlag;
import com.garterio.global.driver.local.onboarding.LocalDriverOnboardingInfo;
import com.garterio.global.driver.local.order.LocalOrderPhoneNumberInfo;
import com.garterio.global.driver.local.region.LocalRegionConfig;
import com.garterio.global.driver.local.vehicle.LocalVehicleChangeInfo;
import com.garterio.global.driver.local.weblinkinfo.LocalWebLinkInfoConfig;
import com.garterio.global.driver.remote.dapi.plus.RemoteDeliveryPlusDataSourceImpl;
import com.garterio.global.driver.remote.dapi.plus.RemoteDeliveryPlusDataSourceImpl_Factory;
import com.garterio.lib_common.bridging.ITokenInvalidIntentProvider;
import com.garterio.lib_common.integration.cache.Cache;
import com.garterio.lib_common.mqtt.impl.MqttConnectHelper;
import com.garterio.lib_common.mqtt.impl.MqttWrapper;
import com.garterio.lib_common.tracking.monitor.NetworkJsonDecodeExceptionMonitor;
import com.google.gson.Gson;
import java.io.File;
import java.util.List;
import app.driver.Triple3Holder;
import app.driver.RefactorControlFlags;
import app.driver.KeyValueStore;
import app.driver.RouteRepository;
import app.driver.SdkInitialProvider;
import app.driver.ProgressListener;
import app.driver.TaskExecutor;
import app.driver.TimeoutCheck;
import app.driver.ConfigFetcher;
import app.driver.MarketConfigFetcher;
import app.driver.RouteDistanceRepository;
import app.driver.Meta2DataRepository;
import app.driver.Meta2FlowRepository;
import app.driver.DriverFilterManager;
import app.driver.SafeBooleanStore;
import app.driver.SafeIntStore;
import app.driver.StatusRepository;
import app.driver.NotificationRepository;
import app.driver.SessionStore;
import app.driver.OtpRepositoryImpl;
import app.driver.WithdrawRequestUseCase;
import app.driver.OnboardingStatusStore;
import app.driver.OrderConfigFetcher;
import app.driver.OrderRepositoryImpl;
import app.driver.RemoteRepository;
import app.driver.RequestingHAK;
import app.driver.AuthRepositoryImpl;
import app.driver.OrderTrackingGateway;
import app.driver.PaymentRepositoryImpl;
import app.driver.ProfileDetailRepositoryImpl;
import app.driver.ProfileDataProviderImpl;
import app.driver.ItemCountRepositoryImpl;
import app.driver.FeedbackRepositoryImpl;
import app.driver.OrderApiClient;
import app.driver.CountryRepository;
import app.driver.LaunchRegionSync;
import app.driver.PendingFlagAdapter;
import app.driver.AppLaunchLoader;
import app.driver.RetrieveMetaUseCase;
import app.driver.RegionResolver;
import app.driver.LoginCoordinator;
import app.driver.LoginUseCase;
import app.driver.MaskBottomSheetPrefs;
import app.driver.PromotionDialogPrefs;
import app.driver.BatchEncoder;
import app.driver.NetworkTimeoutConfig;
import app.driver.StringListProvider;
import app.driver.AdApi;
import app.driver.CpfApi;
import app.driver.DriverApiService;
import app.driver.DriverBackendApi;
import app.driver.ReportEmergencyApi;
import app.driver.BannerApi;
import app.driver.InboxApi;
import app.driver.InfractionAppealApiService;
import app.driver.PooledOrderApi;
import app.driver.PromotionDialogApi;
import app.driver.MainApiService;
import app.driver.OnboardingApi;
import app.driver.DriverOrderApi;
import app.driver.DriverApiMarker;
import app.driver.OtpApi;
import app.driver.TaskApi;
import app.driver.RideOrderApi;
import app.driver.ContractApi;
import app.driver.StickerApi;
import app.driver.DeliveryModeApi;
import app.driver.RemoteAdDataSourceImpl;
import app.driver.WalletApi;
import app.driver.AppStoreRatingRepository;
import app.driver.CanViewOrderRepository;
import app.driver.RemoteBannerDataSource;
import app.driver.OrderRestrictionRepositoryImpl;
import app.driver.MarketConfigRepositoryImpl;
import app.driver.RemoteCpfStatementDataSourceImpl;
import app.driver.RemoteDailyGoalDataSource;
import app.driver.CsSettingsRepository;
import app.driver.DepositDetailRepository;
import app.driver.DiagnoseRepositoryImpl;
import app.driver.CashierUrlRepositoryImpl;
import app.driver.OrderDistanceRepositoryImpl;
import app.driver.MetaRequestClient;
import app.driver.RhRemoteOrderDistanceDataSourceImpl;
import app.driver.DriverAccountDataSourceImpl;
import app.driver.PenaltyRepositoryImpl;
import app.driver.VehicleOperationRepositoryImpl;
import app.driver.ServiceEvaluationRepositoryImpl;
import app.driver.DistrictLocationServiceImpl;
import app.driver.RemoteForgetPasswordDataSourceImpl;
import app.driver.RemoteLoginDataSourceImpl;
import app.driver.MissionStatusRepositoryImpl;
import app.driver.DriverStatusChecker;
import app.driver.OtpJwtRepository;
import app.driver.RemoteOTPDataSourceImpl;
import app.driver.RemoteDriverOffBoardingDataSourceImpl;
import app.driver.OnboardingStatusRepository;
import app.driver.OrderRemoteRepository;
import app.driver.OrderActionRepository2;
import app.driver.OnGoingOrderUUIDRepository;
import app.driver.ProofRepositoryImpl;
import app.driver.OrderActionServiceImpl;
import app.driver.DriverProfileServiceImpl;
import app.driver.PaymentApiRepository;
import app.driver.PolicyAgreementFetcher;
import app.driver.RemoteProfileDetailDataSourceImpl;
import app.driver.PushRegistrationRepository;
import app.driver.DutyRepository;
import app.driver.RegionConfigRepository;
import app.driver.WorkStatusRepository;
import app.driver.SignatureRepository;
import app.driver.ActionRepository;
import app.driver.StickerCommissionDiscountRepository;
import app.driver.RemoteInAppMessageTaskDataSourceImpl;
import app.driver.VehicleChangeRepository;
import app.driver.WalletRemoteDataSource;
import app.driver.RemoteWebLinkDataSourceImpl;
import app.driver.DriverDataRepository;
import app.driver.HomeServiceApi;
import app.driver.SslPinningInterceptor;
import app.driver.ResponseInterceptor;
import app.driver.RecordServiceApi;
import o.OrderRecordRepositoryImpl;
import app.driver.HttpClientConfigurer;
import app.driver.RequestTracker;
import app.driver.NetworkStateMonitor;
import app.driver.LoginSessionManager;
import app.driver.MapSdkPreloader;
import app.driver.MqttConfigGetter;
import app.driver.OnlineDriversEventHandler;
import app.driver.MSpongeInitializer;
import app.driver.NotificationSoundResolver;
import app.driver.NotificationSoundPlayer;
import app.driver.RingtonePlayer;
import app.driver.SafetyEventReporter;
import app.driver.SafetyCheckerImpl;
import app.driver.AppBootstrap;
import app.driver.GlobalEncryptManager;
import app.driver.NetworkStatusMonitor;
import app.driver.NtpTimeService;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import com.garterio.lib_common.diagnosis.DiagnosisCheckHelper;
import com.garterio.lib_common.diagnosis.DiagnosisOnlineLogHelper;
import com.garterio.lib_common.thread.ThreadEnhanceImpl;
import com.garterio.lib_common.tracking.sensor.SensorCommonPropertiesProviderImpl;
import java.lang.reflect.Constructor;
import app.driver.CommonDataProvider;
import app.driver.AppCoroutineDispatchers;
import app.driver.DriverTripInfo;
import app.driver.DeliveryRequest;
import app.driver.RequestFactory;
import app.driver.JsonHelper;
import app.driver.CurrencyRepository;
import app.driver.HPayCashierRepository;
import app.driver.DiagnoseAnalysisRepository;
import app.driver.SegmentLoader;
import app.driver.DriverLocationReporterImpl;
import app.driver.FaceCheckRepository;
import app.driver.ImageRepositoryImpl;
import app.driver.AppealRepository;
import app.driver.DriverKitRecordRepository;
import app.driver.DriverKitDetailRepository;
import app.driver.PodFailedReasonRepository;
import app.driver.SubTitleRepositoryImpl;
import app.driver.PopFailedRepositoryImpl;
import app.driver.ReasonListStore;
import app.driver.PhoneSettingsSync;
import app.driver.PhoneAuthFlow;
import app.driver.PhoneNumberResolver;
import app.driver.TaskReadReporter;
import app.driver.TaskStatusUpdater;
import app.driver.UnreadTaskRepository;
import app.driver.CountAdapter;
import app.driver.VehicleChangeInteractor;
import app.driver.WalletRepositoryImpl;
import app.driver.WalletBalanceCache;
import app.driver.WalletRepository;
import app.driver.AdSessionUseCase;
import app.driver.AdFetchProcessor;
import app.driver.SetCommonConfigUseCase;
import app.driver.SetMetaDataUseCase;
import app.driver.ConsumeDriverFleetNotificationUseCase;
import app.driver.ConsumeVehicleChangeReviewNotificationUseCase;
import app.driver.SetWebLinkUseCase;
import app.driver.SharedPreferencesFactory;
import app.driver.PreferencesFactoryA;
import app.driver.PreferencesFactoryD;
import app.driver.SameDayTooltipPrefs;
import app.driver.FacialRecognitionStore;
import app.driver.CommissionFreeTooltipStore;
import app.driver.AdIdLocalStore;
import app.driver.AppLogger;
import app.driver.EventDispatcher;
import app.driver.DutyApi;
import app.driver.CrashlyticsLogger;
import app.driver.ArgusTelemetry;
import app.driver.FirebaseAnalyticsTracker;
import app.driver.EventForwarder;
import app.driver.EventRouter;
import app.driver.FirebaseEventLogger;
import app.driver.SensorAnalyticsTracker;
import app.driver.SensorsAnalyticsInitializer;
import app.driver.SensorTracker;
import app.driver.InfractionAppealApi;
import app.driver.PrivacyPolicyApi;
import app.driver.FacialRecognitionServiceImpl;
import app.driver.LocationUploadServiceImpl;
import app.driver.ImageUploadRepositoryImpl;
import app.driver.InfractionAppealRepositoryImpl;
import app.driver.PrivacyPolicyRepositoryImpl;
import app.driver.SendCommandRepository;
import app.driver.TrackingInterceptor;
import app.driver.SignInterceptor;
import app.driver.PopFailedReasonFetcher;
import app.driver.PodFailedReasonFetcher;
import app.driver.Syncable;
import app.driver.NoOpListener;
import app.driver.StartupInitializer;
import app.driver.SensorInitializer;
import app.driver.HadesApmInitializer;
import app.driver.ARouterInitializer;
import app.driver.StartupSequence;
import app.driver.RxErrorHandlerInitializer;
import app.driver.FoundationInitializer;
import app.driver.MapSdkInitializer;
import app.driver.DriverHelperCheckThrottle;
import app.driver.DiagnosisTrigger;
import app.driver.DiagnosisArgsProvider;
import app.driver.DriverHelperAvailability;
import app.driver.DriverInfoInitializer;
import app.driver.FixedFacadeInitializer;
import app.driver.QueuedWorkFixer;
import app.driver.Resettable;
import app.driver.ReflectionCache;
import app.driver.PriceFormatConfig;
import app.driver.ChatMessageStore;
import app.driver.ImManager;
import app.driver.ChatLoader;
import app.driver.ImNotificationHandler;
import app.driver.MessageFeed;
import app.driver.LocationStatusMonitor;
import app.driver.MapControlDelegate;
import app.driver.AnalyticsDelegate;
import app.driver.MapBaseDelegate;
import app.driver.NotificationChannelManager;
import app.driver.SuspendAction;
import app.driver.DefaultPriceFormatter;
import app.driver.TokenInvalidHandlerImpl;
import app.driver.SystemTimeProvider;
import app.driver.PermissionChecker;
import dagger.internal.DoubleCheck;
import app.driver.CacheExpiryChecker;
import app.driver.CanViewOrderRepositoryProvider;
import app.driver.CashierUrlRepositoryImplFactory;
import app.driver.MqttManagerFactory;
import app.driver.WalletRepositoryFactory;
import app.driver.PreferencesFactoryC;
import com.garterio.lib_common.di.module.AppCommonSingletonBridgingModule_BindAppConfigProviderFactory;
import com.garterio.lib_common.di.module.AppCommonSingletonBridgingModule_BindDeviceInfoProviderFactory;
import com.garterio.lib_common.di.module.AppCommonSingletonBridgingModule_BindDriverInfoProviderFactory;
import com.garterio.lib_common.di.module.AppCommonSingletonBridgingModule_BindLoginDataProviderFactory;
import com.garterio.lib_common.di.module.AppCommonSingletonBridgingModule_BindSecuritySdkProviderFactory;
import com.garterio.lib_common.di.module.AppCommonSingletonBridgingModule_BindSignatureUtilProviderFactory;
import com.garterio.lib_common.di.module.AppCommonSingletonBridgingModule_BindUrlConfigProviderFactory;
import com.garterio.lib_common.di.module.AppCommonSingletonBridgingModule_ProvideFirebaseRemoteConfigProviderFactory;
import com.garterio.lib_common.di.module.AppCommonSingletonBridgingModule_ProvideOrderPerfectRateMonitorProviderFactory;
import com.garterio.lib_common.di.module.AppCommonSingletonBridgingModule_ProvideTokenInvalidProviderFactory;
import com.garterio.lib_common.di.module.AppModule_ProvideCertificateLoaderFactory;
import com.garterio.lib_common.di.module.AppModule_ProvideContextFactory;
import com.garterio.lib_common.di.module.AppModule_ProvideIsPrdFactory;
import com.garterio.lib_common.di.module.AppModule_ProvideSSLPinningFactory;
import com.garterio.lib_common.di.module.JsonConverterModule_ProvideKotlinxSerializationJsonConverterFactoryFactory;
import com.garterio.lib_common.integration.AppManager_Factory;
import com.garterio.lib_common.tracking.monitor.NetworkJsonDecodeExceptionMonitor_Factory;
import com.garterio.lib_common.tracking.sensor.SensorCommonPropertiesProviderImpl_Factory;
import app.driver.CommonUnitProvider;
import app.driver.PreferenceValues;
import app.driver.Labeled;
import app.driver.SignatureProvider;
import app.driver.ProfileInfo;
import app.driver.SessionManager;
import app.driver.RequestProvider;
import app.driver.CacheTimePolicyProvider;
import app.driver.SerialNoRepository;
import app.driver.TokenSourceProvider;
import app.driver.TripPlannerProvider;
import app.driver.TripSessionProvider;
import app.driver.ConfigSourceProvider;
import app.driver.DriverAccountCachePolicy;
import app.driver.SyncerProvider;
import app.driver.TaskSubmitUseCaseProvider;
import app.driver.SessionTokenStoreProvider;
import app.driver.PaymentChannelRepositoryFactory;
import app.driver.DeliveryPlusRepositoryFactory;
import app.driver.PaymentChannelRepository;
import app.driver.PromptUseCaseFactory;
import app.driver.DeliveryModeRepository;
import app.driver.SuspendStringFetcher;
import app.driver.LocalTokenFactory;
import app.driver.DriverPreferenceStoreFactory;
import app.driver.LocalMetaDataFactory;
import app.driver.LoginPreferenceStoreFactory;
import app.driver.LocalRootComponentFactory;
import app.driver.LocalDeviceIdSourceFactory;
import app.driver.DeviceIdProvider;
import app.driver.MetaDataRepository;
import app.driver.MetaDataStoreFactory;
import app.driver.LocalMetaDataSerializerFactory;
import app.driver.MetaDataSerializerFactory;
import app.driver.MetaDataMapper;
import app.driver.OrderStoreFactory;
import app.driver.EncryptedLocalStoreFactory;
import app.driver.EncryptionFailureReporter;
import app.driver.StoreProvider;
import app.driver.EncryptedLocalStore;
import app.driver.LoginDataRepository;
import app.driver.OrderEventsProvider;
import app.driver.NotificationPrefixStore;
import app.driver.PrefsStoreProvider;
import app.driver.ScopeProvider;
import app.driver.SignaturePreferences;
import app.driver.ContextStoreProvider;
import app.driver.TollFeeReminderRepository;
import app.driver.ActivityLoggerFactory;
import app.driver.BatchFactory;
import app.driver.TimerFactory;
import app.driver.EventFactory;
import app.driver.DelegatingLoggerProvider;
import app.driver.ReportBuilderFactory;
import app.driver.TelemetryFactory;
import app.driver.LoggingModuleFactory;
import app.driver.TrackingModuleFactory;
import app.driver.SinkFactory;
import app.driver.ExporterFactory;
import app.driver.OnboardingViewModelFactory;
import app.driver.ContextTrackerFactory;
import app.driver.LoggerHolderFactory;
import app.driver.OnboardingDepositSupportFactory;
import app.driver.LoggingInterceptorProvider;
import app.driver.MainApiServiceFactory;
import app.driver.PlusApiServiceFactory;
import app.driver.RemoteServiceProvider;
import app.driver.DriverApi;
import app.driver.DriverSettingsApi;
import app.driver.TripProvider;
import app.driver.ProfileProvider;
import app.driver.RemoteLoginDataSourceFactory;
import app.driver.RemoteSetDutyDataSourceFactory;
import app.driver.RemoteSigSourceFactory;
import app.driver.RemoteWorkStatusSourceFactory;
import app.driver.HybridDnsResolver;
import app.driver.DnsDefaultsFactory;
import app.driver.AvailableNetworkSource;
import app.driver.DnsConfigFactory;
import app.driver.DohSettings;
import app.driver.DohClientFactory;
import app.driver.DohClientProvider;
import app.driver.HostIpCacheFactory;
import app.driver.DnsAddressCache;
import app.driver.SystemDnsFactory;
import app.driver.DohDnsFactory;
import app.driver.CommonParamsInterceptor;
import app.driver.HeaderSigningInterceptor;
import app.driver.DomainRouteInterceptor;
import app.driver.NetworkEventInterceptorFactory;
import app.driver.ResponseInterceptorFactory;
import app.driver.SensorNetworkEventInterceptorFactory;
import app.driver.UnifiedSignatureInterceptorFactory;
import app.driver.ApiTrackerFactoryProvider;
import app.driver.NetworkHelperImplFactory;
import app.driver.AviraErrorHandlerImplFactory;
import app.driver.TokenInvalidHandlerFactory;
import app.driver.TimeProviderFactory;
import app.driver.NtpTimeServiceFactory;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import dagger.internal.DelegateFactory;
import dagger.internal.InstanceFactory;
import kotlinx.serialization.json.Json;
import com.garterio.lib_common.di.module.AppCommonSingletonBridgingModule_BindApiRouteProviderFactory;
import com.garterio.lib_common.di.module.AppCommonSingletonBridgingModule_BindAppPreferencesProviderFactory;
import com.garterio.lib_common.di.module.AppCommonSingletonBridgingModule_BindCommonConfigProviderFactory;
import com.garterio.lib_common.di.module.AppCommonSingletonBridgingModule_BindConstantsProviderFactory;
import com.garterio.lib_common.di.module.AppCommonSingletonBridgingModule_BindDcrmWebConfigProviderFactory;
import com.garterio.lib_common.di.module.AppCommonSingletonBridgingModule_BindRouteProviderFactory;
import com.garterio.lib_common.di.module.AppCommonSingletonBridgingModule_ProvideSdkInitialProviderFactory;
import com.garterio.lib_common.di.module.AppModule_ProvideExtrasFactory;
import com.garterio.lib_common.di.module.AppModule_ProvideGsonFactory;
import com.garterio.lib_common.di.module.NtpServiceModule_Companion_ProvideNtpWhiteList$lib_common_indiaPrdReleaseFactory;
import com.garterio.lib_common.di.module.AppModule_ProvidePackageNameFactory;
import com.garterio.lib_common.di.module.ApplicationCacheModule_ProvideCacheFactoryFactory;
import com.garterio.lib_common.di.module.ApplicationCacheModule_ProvideCacheFileFactory;
import app.driver.AiLogProviderImpl_Factory;
import app.driver.AppCoroutineScope_Factory;
import app.driver.CommonConfigDataResponseCacheImpl_Factory;
import app.driver.CommonConfigRepositoryImpl_Factory;
import app.driver.CurrencyRepositoryImpl_Factory;
import app.driver.DohRequester;
import app.driver.InAppMessageRepository;
import app.driver.DriverSettingsApiProvider;
import app.driver.PolicyUpdateUseCaseFactory;
import app.driver.DriverPolicyAgreementRepositoryImpl_Factory;
import app.driver.NotificationChannelManagerFactory;
import app.driver.LocalCommonConfigMapper_Factory;
import app.driver.LocalCommonConfigSerializer_Factory;
import app.driver.LocalModule_ProvideLocalCommonConfigDataStoreFactory;
import app.driver.LocalModule_ProvideLocalCurrencyConfigDataStoreFactory;
import app.driver.LocalModule_ProvideLocalRegionConfigDataStoreFactory;
import app.driver.LocalModule_ProvideLocalWebLinkDataStoreFactory;
import com.garterio.global.driver.local.LocalModule_ProvideNotificationSoundDataStoreFactory;
import app.driver.LocalModule_ProvideOrderFilterStoreDataStoreFactory;
import com.garterio.global.driver.local.LocalModule_ProvideOtpConfigDataStoreFactory;
import com.garterio.global.driver.local.LocalModule_ProvideStickerCommissionDiscountInfoPreferenceDataStoreFactory;
import app.driver.LocalRegionConfigMapper_Factory;
import app.driver.LocalRegionConfigSerializer_Factory;
import app.driver.LoginSessionManagerFactory;
import app.driver.LoginUseCase_Factory;
import app.driver.LogoutRepositoryImpl_Factory;
import app.driver.LogoutUseCase_Factory;
import app.driver.NetworkStatusUtil_Factory;
import app.driver.NotificationSoundManagerImpl_Factory;
import app.driver.NotificationSoundProviderImpl_Factory;
import app.driver.NotificationSoundRepositoryImpl_Factory;
import app.driver.OTPRepositoryImpl_Factory;
import app.driver.OrderFilterDataSourceRepositoryImpl_Factory;
import app.driver.OrderFilterSerializer_Factory;
import app.driver.OtpConfigDataResponseCacheImpl_Factory;
import app.driver.OtpJwtDataSourceImpl_Factory;
import app.driver.ProfileDetailRepositoryImpl_Factory;
import app.driver.ProvideODOKOApiService_Factory;
import app.driver.ProvideStickerInfoService_Factory;
import app.driver.ProvideWalletApiService_Factory;
import app.driver.RegionConfigDataResponseCacheImpl_Factory;
import app.driver.RegionConfigRepositoryImpl_Factory;
import app.driver.RemoteDistrictLocationResourceImpl_Factory;
import app.driver.RemoteDriverDepositDetailDataSourceImpl_Factory;
import app.driver.RemoteDriverPolicyAgreementDataSourceImpl_Factory;
import app.driver.RemoteOTPDataSourceImpl_Factory;
import app.driver.RemoteProfileDetailDataSourceImpl_Factory;
import app.driver.RemoteRegionConfigDataSourceImpl_Factory;
import app.driver.RemoteSetLogoutDataSourceImpl_Factory;
import app.driver.RemoteStickerCommissionDiscountInfoDataSourceImpl_Factory;
import app.driver.RemoteWalletDataSourceImpl_Factory;
import app.driver.RemoteWebLinkDataSourceImpl_Factory;
import app.driver.RetrieveConfigUseCase_Factory;
import app.driver.RetrieveMetaUseCase_Factory;
import app.driver.RetrieveRegionUseCase_Factory;
import app.driver.RingtonePlayerImpl_Factory;
import app.driver.SetCommonConfigUseCase_Factory;
import app.driver.SetMetaDataUseCase_Factory;
import app.driver.SetWebLinkUseCase_Factory;
import app.driver.StickerCommissionDiscountInfoRepositoryImpl_Factory;
import app.driver.PayoutUseCaseFactory;
import app.driver.WebLinkDataResponseCacheImpl_Factory;
import app.driver.WebLinkRepositoryImpl_Factory;
import com.garterio.lib_common.di.module.AppCommonSingletonBridgingModule_ProvideMapDeliveryProviderFactory;
import com.garterio.lib_common.di.module.AppCommonSingletonBridgingModule_ProvidePushContentHandlerFactory;
import com.garterio.lib_common.di.module.AppModule_ProvideDeviceIdFactory;
import com.garterio.lib_common.di.module.AppModule_ProvideSignatureUtilFactory;
import com.garterio.lib_common.lifecycle.AppForegroundBackgroundProviderImpl_Factory;
import com.garterio.lib_common.tracking.ArgusInitDelegator_Factory;
import app.driver.AdDataRepositoryProvider;
import app.driver.AdShowSerializerFactory;
import app.driver.AdShowStoreFactory;
import app.driver.AgreePolicyUpdateUseCase;
import app.driver.AiWrapperFactory;
import app.driver.AppsFlyerManagerFactory;
import app.driver.BannerApiServiceFactory;
import app.driver.BannerRepository;
import app.driver.CommonRepositoryProvider;
import app.driver.LocalOrderPhoneNumberInfoSerializerFactory;
import app.driver.ContextLoggerFactory;
import app.driver.CpfDataSourceProvider;
import app.driver.DataSourceProvider;
import app.driver.DiagnosisTimeThrottleFactory;
import app.driver.DriverApiProvider;
import app.driver.FlagToggleStore;
import app.driver.FoundationInitializerFactory;
import app.driver.GdAiModelInitializer;
import app.driver.HistoryProvider;
import app.driver.InboxStateStoreProvider;
import app.driver.Initializer2;
import app.driver.LocalAdShowFactory;
import app.driver.LocalConfigFactory;
import app.driver.LocalDataHandleFactoryC;
import app.driver.LocalDataHandleFactoryG;
import app.driver.LocalDataHandleFactoryH;
import app.driver.LocalDataHandleFactoryI;
import app.driver.LocalDriverOnboardingInfoFactory;
import app.driver.LocalLocationLatLngFactory;
import app.driver.LocalOrderPhoneNumberInfoFactory;
import app.driver.DriverOnlineSourceFactory;
import app.driver.LocalStoreFactory;
import app.driver.LocationTrackerProvider;
import app.driver.LookupClientProvider;
import app.driver.MapperProvider;
import app.driver.MessageDispatcherFactory;
import app.driver.MissionStatusSourceProvider;
import app.driver.MqttConfigGetterFactory;
import app.driver.MqttConnectHelperFactory;
import app.driver.MqttOnlineDriversEventHandlerFactory;
import app.driver.MqttWrapperFactory;
import app.driver.ImManager_Factory;
import app.driver.OnboardingInfoProvider;
import app.driver.OnboardingItemOnboardedRepositoryFactory;
import app.driver.OnboardingPrefsProvider;
import app.driver.EventChannelHolderFactory;
import app.driver.SessionRepositoryFactory;
import app.driver.OnboardingSerializerProvider;
import app.driver.OrderApiServiceFactory;
import app.driver.OrderPhoneProvider;
import app.driver.OrderProvider;
import app.driver.OrderRepositoryFactory;
import app.driver.PagedDataProvider;
import app.driver.PerformanceTracer;
import app.driver.PhoneSourceProvider;
import app.driver.PolicyAgreementChecker;
import app.driver.PooledOrderRepositoryFactory;
import app.driver.OrderRepositoryImpl2Factory;
import app.driver.PreferencesFactoryB;
import app.driver.PresenterProvider;
import app.driver.ReaderProvider;
import app.driver.AiLogProvider;
import app.driver.RegionSourceProvider;
import app.driver.RemoteAgreePolicyUpdateDataSourceImpl;
import app.driver.RemoteHomeServiceDataSourceFactory;
import app.driver.RemoteOnboardingStatusDataSourceImpl;
import app.driver.RemoteOrderDataSourceImpl;
import app.driver.RemotePooledOrderDataSourceImpl;
import app.driver.RemoteRhOrderDataSourceFactory;
import app.driver.ProvideAdApiServiceFactory;
import app.driver.ProvideHomeApiServiceFactory;
import app.driver.ProvideEmergencyApiServiceFactory;
import app.driver.OnboardingApiProvider;
import app.driver.PooledOrderApiProvider;
import app.driver.RemoteSourceProvider;
import app.driver.RepositoryProvider;
import app.driver.RhOrderRepositoryFactory;
import app.driver.RouteManagerProvider;
import app.driver.SameDayTooltipDataSourceFactory;
import app.driver.SerializerProvider;
import app.driver.ImNotificationHandlerFactory;
import app.driver.SessionProvider;
import app.driver.SettingsRemoteApiProvider;
import app.driver.SharedPrefsProvider;
import app.driver.SourceProvider;
import app.driver.StatementSingleSource;
import app.driver.StoredValueProvider;
import app.driver.StringStore;
import app.driver.SwitchStore;
import app.driver.TagFactory;
import app.driver.TooltipsSerializerProvider;
import app.driver.VerifierProvider;
import app.driver.WalletProvider;
import app.driver.AutoDebitRepositoryImpl_Factory;
import app.driver.FlagStoreProvider;
import app.driver.CacheTimePolicyModule_ProvideLifeSpan300Factory;
import app.driver.CashPayerOrderInfoRepositoryImpl_Factory;
import app.driver.DeliveryPerfectRateRepositoryImpl_Factory;
import app.driver.MissionRewardApiProvider;
import app.driver.DriverAndVersionMappingApiProvider;
import app.driver.PairingRepositoryFactory;
import app.driver.DriverOffBoardingRepositoryImpl_Factory;
import app.driver.OrderRemoteApiProvider;
import app.driver.InboxSyncerProvider;
import app.driver.LocalDeliveryPerfectRateDataSourceImpl_Factory;
import com.garterio.global.driver.local.LocalModule_ProvideBatterySaveModeDialogShowFlagDataStoreFactory;
import com.garterio.global.driver.local.LocalModule_ProvideDeliveryPerfectRateDataStoreFactory;
import com.garterio.global.driver.local.LocalModule_ProvideDriverAndVersionMappingDataStoreFactory;
import app.driver.LocalModule_ProvideDriverProfileTooltipsFlagDataStoreFactory;
import app.driver.LocalModule_ProvideLocalInboxLatestIdDataStoreFactory;
import app.driver.LocalModule_ProvidePromotionDialogShowTimesSharedPreferencesFactory;
import app.driver.LocalModule_ProvideTierPricingOrderSharedPreferencesFactory;
import app.driver.LocalModule_ProvideVehicleChangeInfoStoreDataStoreFactory;
import com.garterio.global.driver.local.LocalModule_ProvideViolationTooltipDataStoreFactory;
import app.driver.ListenerProvider;
import app.driver.MarketConfigRepositoryImpl_Factory;
import app.driver.MissionStatusRepositoryImpl_Factory;
import app.driver.OnGoingOrderUUIDRepositoryImpl_Factory;
import app.driver.OrderEditRepositoryImpl_Factory;
import app.driver.PaymentRepositoryImpl_Factory;
import app.driver.PromotionDialogRepositoryImpl_Factory;
import app.driver.ProvideDriverApiServiceFactory;
import app.driver.ProvideInboxApiServiceFactory;
import app.driver.ProvideInfractionAppealApiServiceFactory;
import app.driver.ProvidePaladinApiServiceFactory;
import app.driver.ProvidePaymentApiServiceFactory;
import app.driver.ProvideRemoteApiServiceFactory;
import app.driver.ProvideTaskApiServiceFactory;
import app.driver.PushTokenRepositoryImpl_Factory;
import app.driver.RecordServiceRepositoryImpl_Factory;
import app.driver.RemoteCanViewOrderDataSourceImpl_Factory;
import app.driver.RemoteChangePhoneNoDataSourceImpl_Factory;
import app.driver.RemoteDailyGoalDataSourceImpl_Factory;
import app.driver.RemoteDriverFleetDatasourceImpl_Factory;
import app.driver.RemoteDriverOffBoardingDataSourceImpl_Factory;
import app.driver.RemoteDriverProfileFeedBackDataSourceImpl_Factory;
import app.driver.RemoteForgetPasswordDataSourceImpl_Factory;
import app.driver.RemoteInAppMessageTaskDataSourceImpl_Factory;
import app.driver.RemoteInboxDataSourceImpl_Factory;
import app.driver.RemoteIncomeStatisticDataSourceImpl_Factory;
import app.driver.RemoteMarketConfigDataSourceImpl_Factory;
import app.driver.RemoteMissionStatusDataSourceImpl_Factory;
import app.driver.RemoteOnGoingOrderUUIDDataSourceImpl_Factory;
import app.driver.RemoteOrderEditDataSourceImpl_Factory;
import app.driver.RemotePaymentDataSourceImpl_Factory;
import app.driver.RemotePromotionDialogDataSourceImpl_Factory;
import app.driver.RemoteRecordServiceDataSourceImpl_Factory;
import app.driver.RemoteServiceEvaluationDataSourceImpl_Factory;
import app.driver.RemoteUploadPushTokenDataSourceImpl_Factory;
import app.driver.RemoteVehicleChangeInfoDataSourceImpl_Factory;
import app.driver.ServiceEvaluationRepositoryImpl_Factory;
import app.driver.StatusBasedControlActionRepositoryImpl_Factory;
import app.driver.VehicleRepositoryImpl_Factory;
import app.driver.ViolationTooltipRepositoryImpl_Factory;
import com.garterio.lib_common.di.module.AppModule_ProvideFragmentLifecyclesFactory;
import com.garterio.lib_common.di.module.RhSafetyCheckModule_Companion_ProvideDriveWatchManagerFactory;
import com.garterio.lib_common.integration.ActivityLifecycle_Factory;
import com.garterio.lib_common.integration.FragmentLifecycle_Factory;
import com.garterio.lib_common.integration.lifecycle.ActivityLifecycleForRxLifecycle_Factory;
import com.garterio.lib_common.integration.lifecycle.FragmentLifecycleForRxLifecycle_Factory;
import app.driver.AnalyticsTracker;
import app.driver.ApmSdkWrapperFactory;
import app.driver.AppVersionCheckerFactory;
import app.driver.AppVersionPreferenceDataStoreFactory;
import app.driver.CampaignEventTrackerHandler;
import app.driver.ConfigFactory;
import app.driver.CpfStatementApiServiceFactory;
import app.driver.CrashHandlerFactory;
import app.driver.CrashReporter;
import app.driver.PriceFormatter;
import app.driver.FixedSPreferenceStrategyFactory;
import app.driver.HadesInitializerFactory;
import app.driver.LocationStatusMonitorFactory;
import app.driver.MSpongeProviderImplFactory;
import app.driver.MapSdkPreloaderFactory;
import app.driver.PriceTransformer;
import app.driver.PrivacyPolicyAcknowledgementDataStoreFactory;
import app.driver.PromotionDialogShowTimesDataSourceImplFactory;
import app.driver.PromotionDialogShowTimesRepositoryImplFactory;
import app.driver.RemoteCpfStatementDataSourceImplFactory;
import app.driver.RemoteDriverPenaltyDataSourceImplFactory;
import app.driver.RhSafetyCheckSensorFactory;
import app.driver.RhSafetyCheckerImplFactory;
import app.driver.ThreadEnhanceImplFactory;
import app.driver.ThreadPoolHelperFactory;
import com.garterio.lib_common.di.module.AppModule_ProvideEventBusFactory;
import com.garterio.lib_common.di.module.ClientModule_ProvideAndroidMainThreadSchedulerFactory;
import com.garterio.lib_common.di.module.ClientModule_ProvideComputationSchedulerFactory;
import com.garterio.lib_common.di.module.ClientModule_ProvideIoSchedulerFactory;
import io.reactivex.Scheduler;
import app.driver.TaskRepository;
import app.driver.DriverAccountService;
import app.driver.ServiceEvaluationRepository;
import app.driver.ForgetPasswordRepository;
import app.driver.AdRepository;
import app.driver.CommonConfigRepository;
import app.driver.MarketConfigRepository;
import app.driver.NotificationSoundRepository;
import app.driver.OrderRepository;
import app.driver.AppCoroutineScope;
import org.simple.eventbus.EventBus;
import com.ellenia.post.map.common.IAnalyDelegate;
import com.ellenia.post.map.common.IControlDelegate;
import com.ellenia.post.map.common.interfaces.IBaseDelegate;
import com.garterio.lib_common.base.App;
import com.garterio.lib_common.rhsafetychecker.IRhSafetyChecker;
import com.garterio.lib_common.tracking.sensor.SensorDataUpdateHelper;
import app.driver.AppStartTracker;
import app.driver.AcknowledgeVehicleChangeReviewResultUseCase;
import app.driver.CancellationPenaltyUseCase;
import app.driver.CashOutEligibilityChecker;
import app.driver.CachedEntryProvider;
import app.driver.ClearVehicleChangeReviewResultReminderUseCase;
import app.driver.ConsumeAviraErrorUseCase;
import app.driver.ConsumeBundleOrderCancelPushUseCase;
import app.driver.ConsumeOrderPushNotificationUseCase;
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase;
import app.driver.CpfStatementRepository3;
import app.driver.DialogEnabledStore;
import app.driver.DriverKitCheckGate;
import app.driver.FlagSource;
import app.driver.IntStore;
import app.driver.InterceptorProvider;
import app.driver.Initializer;
import app.driver.Initializer3;
import app.driver.ItemPageSource;
import app.driver.LatestMatchTimeRepository;
import app.driver.LocationStatusSource;
import app.driver.DriverLogger;
import app.driver.MarkerInterface;
import app.driver.OrderEditNotifier;
import app.driver.OrderSubmitter;
import app.driver.OtpCodeRequester;
import app.driver.PdfDownloader;
import app.driver.PendingOrderProvider;
import app.driver.PrivacyPolicyRepository;
import app.driver.PromotionShowTimeRepository;
import app.driver.Releasable;
import app.driver.ResetListener;
import app.driver.SaverDialogShowTimesUseCase;
import app.driver.SdkStartupTracker;
import app.driver.SettingsFlagStore;
import app.driver.SignInUseCase;
import app.driver.StickerDiscountRepository;
import app.driver.TimeProvider;
import app.driver.TokenExpiredNavigator;
import app.driver.TokenStore;
import app.driver.ValueProvider;
import app.driver.VehiclePairingUseCase;
import app.driver.WithdrawPreferenceStore;

/**
 * Holds no state and cannot be instantiated, so builder() is its only entry point. Every component
 * it produces is a separate AppComponentImpl with its own provider fields and its own DoubleCheck
 * caches, so singletons are per component, not per process.
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  /**
   * Each call returns a fresh Builder with no inputs set. Nothing here keeps a built component, so
   * deciding how many components exist, and holding on to the one that should be shared, is left
   * to the caller.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the build inputs. The Application is mandatory and the cache module is optional with
   * a default. The bridging module is null-checked but never stored, so it has no effect on the
   * graph.
   */
  static final class Builder implements AppComponent.Builder {
    /**
     * Stays null until application(...) runs. build() checks it before any AppComponentImpl is
     * constructed, so a missing Application stops the build before any provider exists.
     */
    private Application application;

    /**
     * Null unless the caller supplies one. build() stores a default instance here, which means the
     * cache file and cache factory providers in initialize2 always receive a non-null module.
     */
    private ApplicationCacheModule applicationCacheModule;

    /**
     * Private so that instances come only from DaggerAppComponent.builder().
     */
    private Builder() {
    }

    @Override
    public Builder application(Application application) {
      // Calling it again replaces the stored Application. Returning this lets the setters be
      // chained before build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    @Deprecated
    public Builder bridgingModule(AppCommonSingletonBridgingModule appCommonSingletonBridgingModule) {
      // The module is checked and then dropped: no field holds it and build() never passes it on.
      // Every bridging factory used in AppComponentImpl is created through a no-argument create(),
      // so no module instance is needed there.
      Preconditions.checkNotNull(appCommonSingletonBridgingModule);
      return this;
    }

    @Override
    public Builder applicationCacheModule(ApplicationCacheModule applicationCacheModule) {
      // The last module passed wins. It is read only by the cache file and cache factory providers
      // wired in initialize2.
      this.applicationCacheModule = Preconditions.checkNotNull(applicationCacheModule);
      return this;
    }

    @Override
    public AppComponent build() {
      // Application is the one mandatory input. A failure here happens before any provider field
      // is created, so no half-built graph is left behind.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // The default is written back into the Builder's field. A second build() on the same Builder
      // therefore reuses this same module instead of creating another.
      if (applicationCacheModule == null) {
        this.applicationCacheModule = new ApplicationCacheModule();
      }
      // LocalModule, CacheTimePolicyModule and JsonConverterModule have no builder setters and are
      // created new on every build(). Two components built from one Builder therefore share only
      // the Application and the cache module.
      return new AppComponentImpl(applicationCacheModule, new LocalModule(), new CacheTimePolicyModule(), new JsonConverterModule(), application);
    }
  }

  /**
   * Implements every AppComponent accessor. Provider fields are assigned only inside the
   * constructor's initialize calls and are not reassigned afterwards. Each accessor either calls
   * get on a field, which returns the cached instance for DoubleCheck-wrapped bindings, or builds
   * new objects through the private helper methods.
   */
  static final class AppComponentImpl implements AppComponent {
    /**
     * DoubleCheck singleton built in initialize5 over the fragment RxLifecycle provider.
     * activityLifecycleForRxLifecycle() returns it as an ActivityLifecycleCallbacks.
     */
    private Provider<ActivityLifecycleForRxLifecycle> activityLifecycleForRxLifecycleProvider;

    /**
     * Singleton built in initialize5 from the app manager, the Application, the extras cache and
     * both fragment lifecycle providers. activityLifecycle() returns it.
     */
    private Provider<ActivityLifecycle> activityLifecycleProvider;

    /**
     * Singleton that combines the remote ad source with the local ad-show store. adRepository()
     * returns this one instance.
     */
    private Provider<AdRepositoryImpl> adRepositoryImplProvider;

    /**
     * Raw Provider holding the unwrapped AgreePolicyUpdateRepoFactory, so get returns Object.
     * Typed access goes through bindAgreePolicyUpdateRepository$dataProvider, which wraps this
     * factory.
     */
    private Provider agreePolicyUpdateRepositoryImplProvider;

    /**
     * Typed ChatRefresher but assigned from AiLogProviderImpl_Factory in initialize2. Its only
     * reader is the DoubleCheck wrapper stored in
     * bindAiLogProvider$lib_common_indiaPrdReleaseProvider.
     */
    private Provider<ChatRefresher> aiLogProviderImplProvider;

    /**
     * Raw field holding the unwrapped AiWrapperFactory result. aiWrapperProvider() and the async
     * launcher read the wrapped copy instead, so only that copy yields a single instance.
     */
    private Provider aiWrapperProviderImplProvider;

    /**
     * Singleton over the remote analysis source. diagnosisCheckHelper() and analysisRepository()
     * both read it, so every diagnosis check sees the same repository.
     */
    private Provider<DiagnoseAnalysisRepository> analysisRepositoryProvider;

    /**
     * Typed NoOpListener. One instance from ApmSdkWrapperFactory backs acquireApmProvider(),
     * acquireApmInitializer(), hadesApmInitializer() and appLaunchWatcher(), each of which sees it
     * under a different type.
     */
    private Provider<NoOpListener> apmSdkWrapperImplProvider;

    /**
     * Logger singleton set up at the start of initialize. Nearly every later factory takes it, so
     * it has to be assigned before any of them is created.
     */
    private Provider<CrashlyticsLogger> appLoggerImplProvider;

    /**
     * Singleton over the Application and logger. activityLifecycle and appManager() share it.
     */
    private Provider<AppManager> appManagerProvider;

    /**
     * Typed BannerRepository, although it is built from StoredValueProvider over the app-rating
     * remote and local sources. appStoreRatingRepository() returns it as AdTimestampStore.
     */
    private Provider<BannerRepository> appStoreRatingRepositoryImplProvider;

    private Provider<AppVersionChecker> appVersionCheckerProvider;

    /**
     * InstanceFactory around the constructor argument, so every get returns that exact Application
     * object.
     */
    private Provider<Application> applicationProvider;

    private Provider<AppsFlyerTracker> appsFlyerImplProvider;

    /**
     * Singleton built in initialize3 from the login session manager, account repository, logger,
     * common data and the wrapped AppsFlyer tracker. The async launcher and appsFlyerManager()
     * share it.
     */
    private Provider<AppsFlyerManager> appsFlyerManagerProvider;

    /**
     * Telemetry singleton created first in initialize. The logger, NTP service, request tracker,
     * SSL bootstrap and the network event interceptor all take this same provider.
     */
    private Provider<ArgusTelemetry> argusImplProvider;

    private Provider<ArgusInitDelegator> argusInitDelegatorProvider;

    /**
     * Typed ProgressStateHolder. Its factory takes no inputs, and autoDebitRepository() returns
     * the single instance as AutoDebitStateProvider.
     */
    private Provider<ProgressStateHolder> autoDebitRepositoryImplProvider;

    /**
     * Unwrapped error-handler factory over the notification repository, time provider, logger and
     * common data. Only the response interceptor reads it.
     */
    private Provider<AviraErrorHandlerImpl> aviraErrorHandlerImplProvider;

    /**
     * Singleton over the remote banner source. bannerRepository() returns it as BannerRepository2.
     */
    private Provider<BannerRepositoryImpl> bannerRepositoryImplProvider;

    /**
     * Raw field holding the unwrapped battery-save flag repository factory. Typed access goes
     * through bindBatterySaveModeDialogShowFlagRepository$dataProvider.
     */
    private Provider batterySaveModeDialogShowFlagRepositoryImplProvider;

    private Provider<AgreePolicyUpdateRepository> bindAgreePolicyUpdateRepository$dataProvider;

    /**
     * Singleton wrapper around the AI log provider factory. ArgusInitDelegator reads it in
     * initialize3, so it must be assigned at the end of initialize2 at the latest.
     */
    private Provider<AiLogProvider> bindAiLogProvider$lib_common_indiaPrdReleaseProvider;

    /**
     * Typed Syncable. This is the wrapped AI wrapper that aiWrapperProvider() and
     * asyncDependencyLauncher() share.
     */
    private Provider<Syncable> bindAiWrapperProvider$lib_common_indiaPrdReleaseProvider;

    /**
     * Typed StringStore. It is the API route singleton used by the region, meta, config and MQTT
     * config wiring, and apiRouteProvider() returns it.
     */
    private Provider<StringStore> bindApiRouteProvider;

    /**
     * Typed DriverTripInfo. This app-config singleton comes from a no-argument bridging factory
     * and is the most widely shared input: interceptors, both OkHttp clients, MQTT, diagnosis,
     * device ID and several use cases read it.
     */
    private Provider<DriverTripInfo> bindAppConfigProvider;

    /**
     * Singleton from the foreground/background factory. The AI wrapper, MQTT, location monitor and
     * token-expired navigator all take this one instance.
     */
    private Provider<IAppForegroundBackgroundProvider> bindAppForegroundBackgroundProvider;

    /**
     * Typed FlagStore. Only the set-meta-data use case and appPreferencesProvider() read this
     * app-preferences singleton.
     */
    private Provider<FlagStore> bindAppPreferencesProvider;

    private Provider<AppsFlyerTracker> bindAppsFlyer$logging_impl_indiaPrdReleaseProvider;

    /**
     * Typed WalletRepository, even though it wraps the battery-save flag repository factory.
     * batterySaveModeDialogShowFlagRepository() returns it under that type.
     */
    private Provider<WalletRepository> bindBatterySaveModeDialogShowFlagRepository$dataProvider;

    /**
     * Typed ValueProvider. It wraps the cash-payer order repository, which reads the shared driver
     * preference DataStore.
     */
    private Provider<ValueProvider> bindCashPayerOrderInfoRepository$dataProvider;

    /**
     * Typed CommonConfigStore. It is the common-config bridging singleton read by the
     * set-meta-data, set-common-config and set-web-link use cases and by the policy cache rule.
     */
    private Provider<CommonConfigStore> bindCommonConfigProvider;

    private Provider<TextFormat> bindConstantsProvider;

    /**
     * Singleton copy of the CPF statement repository factory. cpfStatementRepository() reads this
     * field, not cpfStatementRepositoryImplProvider.
     */
    private Provider<CpfStatementRepository> bindCpfStatementRepository$dataProvider;

    private Provider<ChannelCallback> bindDcrmWebConfigProvider;

    private Provider<MarkerInterface> bindDeliveryPerfectRateRepository$dataProvider;

    /**
     * Typed DeliveryModeRepository. The sensor properties, the logout use case and
     * deliveryPlusRepository() all read this singleton.
     */
    private Provider<DeliveryModeRepository> bindDeliveryPlusRepository$dataProvider;

    /**
     * Singleton over TokenSourceProvider. deviceIdRepositoryImplProvider keeps the unwrapped
     * factory, so only this field guarantees one device-ID repository.
     */
    private Provider<SuspendStringFetcher> bindDeviceIdRepository$dataProvider;

    /**
     * Typed PreferenceValues. This device-info singleton feeds the headers interceptor, the login
     * use case and the sensor data helper.
     */
    private Provider<PreferenceValues> bindDeviceInfoProvider;

    /**
     * Typed FilterSectionsRepository. It wraps the district-location repository and is one of the
     * inputs of the logout use case.
     */
    private Provider<FilterSectionsRepository> bindDistrictLocationRepository$dataProvider;

    private Provider<DailyGoalRepository> bindDriverDailyGoalRepository$dataProvider;

    /**
     * The key is the parameterized type BalanceLoader<PendingDepositDetail>. A request for a
     * BalanceLoader with a different type argument does not match this field.
     */
    private Provider<BalanceLoader<PendingDepositDetail>> bindDriverDepositDetailRepository$dataProvider;

    private Provider<WithdrawPreferenceStore> bindDriverDepositWithdrawalToolTipRepository$dataProvider;

    private Provider<PairingApi> bindDriverFleetRepository$dataProvider;

    /**
     * Typed DeliveryRequest. This driver-info singleton feeds the headers interceptor, request
     * tracker, sensor properties, MQTT handler and facial recognition.
     */
    private Provider<DeliveryRequest> bindDriverInfoProvider;

    /**
     * Typed PendingOrderProvider. It is the singleton copy of the penalty repository that
     * driverPenaltyRepository() returns.
     */
    private Provider<PendingOrderProvider> bindDriverPenaltyRepository$dataProvider;

    private Provider<AccountQueryService> bindDriverProfileFeedBackRepository$dataProvider;

    /**
     * Typed CrashMonitorInitializer. The Hades initializer singleton goes to
     * syncDependencyLauncher() and hadesInitializer().
     */
    private Provider<CrashMonitorInitializer> bindHadesInitializer$lib_common_indiaPrdReleaseProvider;

    /**
     * Typed DriverRemoteDataSource. It wraps the home-service repository and
     * homeServiceRepository() returns it.
     */
    private Provider<DriverRemoteDataSource> bindHomeServiceRepository$dataProvider;

    private Provider<LatestMatchTimeRepository> bindLatestMatchTimeRepository$dataProvider;

    private Provider<LocationTempStoreRepository> bindLocationTempStoreRepository$dataProvider;

    /**
     * Typed Labeled. This login-data singleton feeds the headers interceptor and also reaches
     * otpGetJwtUseCase() through DoubleCheck.lazy.
     */
    private Provider<Labeled> bindLoginDataProvider;

    /**
     * Starts as an empty DelegateFactory in initialize and receives the wrapped login repository
     * near the end of that method. Diagnosis, MQTT, IM, sensor properties, login and logout all
     * read it.
     */
    private Provider<ILoginRepository> bindLoginRepository$dataProvider;

    private Provider<Initializer3> bindMSpongeProvider$lib_common_indiaPrdReleaseProvider;

    private Provider<MaskBottomSheetShowTimesRepository> bindMaskBottomSheetShowTimesRepositoryProvider;

    /**
     * This field and the one below share a base name but carry different types, the foundation
     * initializer and MqttManager. The trailing 2 only keeps the two field names apart, so the number must
     * not be read as an order or a version.
     */
    private Provider<FoundationProviderImpl> bindMqttManager$lib_common_indiaPrdReleaseProvider;

    /**
     * Provides MqttManager. It is a separate key from the foundation initializer above, even though
     * the name is almost the same.
     */
    private Provider<MqttManager> bindMqttManager$lib_common_indiaPrdReleaseProvider2;

    /**
     * Raw singleton over NetworkHelperImplFactory. The host IP cache and DohDns both take it, so
     * they share one helper.
     */
    private Provider bindNetworkHelperProvider;

    /**
     * Singleton copy of the notification sound manager factory, which pairs a context with the
     * ringtone player.
     */
    private Provider<NotificationSoundManager> bindNotificationSoundManagerProvider;

    /**
     * Singleton copy of the notification sound provider, built from the sound repository and the
     * package name.
     */
    private Provider<NotificationSoundProvider> bindNotificationSoundProvider;

    private Provider<OnboardingItemRepository> bindOnboardingItemOnboardedRepository$dataProvider;

    private Provider<OnboardingItemStatesSource> bindOnboardingRepository$dataProvider;

    private Provider<OrderEditRepository> bindOrderEditRepository$dataProvider;

    private Provider<DistanceDataSource> bindOrderPickUpDistanceRepository$dataProvider;

    private Provider<DialogEnabledStore> bindOrderPricingDialogRepository$dataProvider;

    private Provider<PaymentDriverService> bindPaymentRepository$dataProvider;

    /**
     * Declared with a wildcard, so get yields an ItemPageSource and nothing more specific.
     * promotionDialogRepository() needs only that type.
     */
    private Provider<? extends ItemPageSource> bindPromotionDialogRepository$dataProvider;

    private Provider<PromotionShowTimeRepository> bindPromotionDialogShowTimesRepository$dataProvider;

    /**
     * Typed AdRemoteApi. It wraps the record-service repository factory, and
     * recordServiceRepository() returns it.
     */
    private Provider<AdRemoteApi> bindRateUserRepositoryImpl$dataProvider;

    /**
     * Typed Sentinel. routeProvider() returns this route bridging singleton.
     */
    private Provider<Sentinel> bindRouteProvider;

    private Provider<FlagToggleStore> bindSameDayOnboardingRepository$dataProvider;

    private Provider<SwitchStore> bindSameDayTooltipRepository$dataProvider;

    private Provider<SaverDialogShowTimesRepository> bindSaverDialogShowTimesRepository$dataProvider;

    /**
     * Typed SessionManager. The global security interceptor, the network event interceptor and
     * securitySdkProvider() all read this singleton, so all three see one object.
     */
    private Provider<SessionManager> bindSecuritySdkProvider;

    private Provider<SignatureTokenStore> bindSigRepository$dataProvider;

    /**
     * Typed SignatureProvider. It is a separate binding from provideSignatureUtilProvider, which
     * yields the GlobalEncryptManager that signatureUtil() returns.
     */
    private Provider<SignatureProvider> bindSignatureUtilProvider;

    private Provider<ActionRemote> bindStatusBasedControlRepository$dataProvider;

    /**
     * Typed SuspendAction. This wrapped thread-enhance singleton goes to the async launcher and
     * threadEnhanceProvider().
     */
    private Provider<SuspendAction> bindThreadEnhanceProvider$lib_common_indiaPrdReleaseProvider;

    /**
     * Typed ProfileInfo. The URL-config singleton is assigned inline with the dynamic host
     * interceptor and feeds the NTP whitelist, the signature interceptor and region retrieval.
     */
    private Provider<ProfileInfo> bindUrlConfigProvider;

    private Provider<ViolationTooltipRepository> bindViolationTooltipRepository$dataProvider;

    private Provider<WebLinkRepository> bindWebLinkRepository$dataProvider;

    /**
     * Singleton over the remote can-view-order source. canViewOrderRepository() returns it as
     * ViewStateSource.
     */
    private Provider<CanViewOrderRepositoryImpl> canViewOrderRepositoryImplProvider;

    private Provider cashPayerOrderInfoRepositoryImplProvider;

    private Provider<FetchService> changePhoneNoRepositoryImplProvider;

    /**
     * Raw, unwrapped response cache over the remote and local common-config sources with the
     * shared lifespan policy. Only the common-config repository factory reads it.
     */
    private Provider commonConfigDataResponseCacheImplProvider;

    /**
     * Typed CommonConfigRepositoryImpl but assigned from ItemProvider over the API service. It is
     * the remote side that the response cache reads, not the repository.
     */
    private Provider<CommonConfigRepositoryImpl> commonConfigDataSourceImplProvider;

    private Provider<CommonConfigRepository> commonConfigRepositoryImplProvider;

    /**
     * Typed CommonParamsInterceptor. Both OkHttp client factories take this unwrapped
     * headers-and-params interceptor.
     */
    private Provider<CommonParamsInterceptor> commonHeadersAndParamsInterceptorProvider;

    /**
     * Unwrapped CPF statement repository factory. bindCpfStatementRepository$dataProvider holds
     * the singleton copy.
     */
    private Provider<CpfStatementRepository> cpfStatementRepositoryImplProvider;

    /**
     * Crash handler singleton built in initialize5. syncDependencyLauncher() and crashHandler()
     * share it.
     */
    private Provider<CrashHandler> crashHandlerProvider;

    private Provider<StatementSingleSource> csSettingsRepositoryImplProvider;

    /**
     * Typed CurrencyConfigResponseCache. This unwrapped cache, from ProcessorProvider, combines
     * the remote and local currency sources with the lifespan policy.
     */
    private Provider<CurrencyConfigResponseCache> currencyConfigDataResponseCacheImplProvider;

    /**
     * Typed CurrencyRepositoryImpl but assigned from ListProvider over the API service. It is the
     * remote currency source, not the repository.
     */
    private Provider<CurrencyRepositoryImpl> currencyConfigRemoteDataSourceImplProvider;

    /**
     * Singleton read by priceTransformerImpl(), currencyConfigHelperImpl(), the retrieve-config
     * use case and currencyRepository(). All price formatting therefore works from one repository.
     */
    private Provider<CurrencyRepository> currencyRepositoryImplProvider;

    private Provider dailyGoalRepositoryImplProvider;

    /**
     * Typed PaymentChannelRepository. It merges the local and remote delivery-plus sources and
     * feeds the delivery-plus repository factory.
     */
    private Provider<PaymentChannelRepository> deliveryModeDataSourceProvider;

    private Provider deliveryPerfectRateRepositoryProvider;

    private Provider deliveryPlusRepositoryImplProvider;

    /**
     * Typed SuspendStringFetcher. This unwrapped device-ID repository factory is only read by its
     * singleton wrapper.
     */
    private Provider<SuspendStringFetcher> deviceIdRepositoryImplProvider;

    /**
     * Typed DriverHelperCheckThrottle. The throttle singleton is built from the time provider and
     * remote config, and each new diagnosis availability check receives this shared instance.
     */
    private Provider<DriverHelperCheckThrottle> diagnosisTimeThrottleHelperProvider;

    private Provider districtLocationRepositoryImplProvider;

    /**
     * DnsConfig, DnsProxy, DoHClient, DoHRequestHelper, DohDns and DnsAddressCache appear together as
     * separate keys. Each can be requested on its own.
     */
    private Provider<DohSettings> dnsConfigProvider;

    private Provider<HybridDnsResolver> dnsProxyProvider;

    private Provider<DohClientProvider> doHClientProvider;

    /**
     * Unwrapped, unlike the DNS config and DoH client singletons it is built around.
     */
    private Provider<DohRequester> doHRequestHelperProvider;

    private Provider<DohDns> dohDnsProvider;

    /**
     * Typed DriverAccountCachePolicy. This unwrapped cache over the remote account source uses the
     * shared lifespan policy.
     */
    private Provider<DriverAccountCachePolicy> driverAccountInfoDataResponseCacheImplProvider;

    /**
     * Account repository singleton. MQTT, IM, AppsFlyer, inbox, logout, the vehicle reminder use
     * case and sensor wiring all take this instance.
     */
    private Provider<DriverAccountRepositoryImpl> driverAccountRepositoryImplProvider;

    /**
     * Typed DriverVersionCheckerImpl but assigned from NotificationProvider over the main API
     * service. It is the remote side of the version mapping.
     */
    private Provider<DriverVersionCheckerImpl> driverAndVersionMappingApiDataSourceImplProvider;

    /**
     * Singleton that merges the remote and local version-mapping sources.
     * driverAndVersionMappingRepository() returns it as DriverMappingApi.
     */
    private Provider<DriverMappingRepository> driverAndVersionMappingRepositoryImplProvider;

    private Provider driverDepositDetailRepositoryImplProvider;

    private Provider<WithdrawPreferenceStore> driverDepositWithdrawalToolTipRepositoryImplProvider;

    private Provider driverFleetRepositoryImplProvider;

    /**
     * Typed DriverOffBoardingGateway. It is the off-boarding repository singleton that
     * driverOffBoardingRepository() returns.
     */
    private Provider<DriverOffBoardingGateway> driverOffBoardingRepositoryImplProvider;

    /**
     * Onboarding repository singleton that combines the local onboarding source with the remote
     * status source. The MQTT online-drivers handler takes it, so it is built just before that
     * handler in initialize3.
     */
    private Provider<OnboardingRepository> driverOnboardingRepositoryImplProvider;

    /**
     * Typed PenaltyFetcherImpl although it holds the unwrapped PollingSourceProvider result. The
     * singleton copy sits in bindDriverPenaltyRepository$dataProvider.
     */
    private Provider<PenaltyFetcherImpl> driverPenaltyRepositoryImplProvider;

    /**
     * Typed CacheExpiryChecker. It is cast back to PolicyUpdateUseCaseFactory when the policy
     * repository is wired, so it must keep holding that factory.
     */
    private Provider<CacheExpiryChecker> driverPolicyAgreementCachePolicyImplProvider;

    /**
     * Policy agreement repository singleton built from the remote source, the cache rule, time and
     * logger. driverPolicyAgreementRepository() and the logout use case share it.
     */
    private Provider<DriverPolicyAgreementRepositoryImpl> driverPolicyAgreementRepositoryImplProvider;

    private Provider driverProfileFeedBackRepositoryImplProvider;

    /**
     * Typed FlagStoreImpl. This singleton combines the profile-tooltips flag source with the
     * ride-hailing source, and driverProfileTooltipsFlagRepository() returns it.
     */
    private Provider<FlagStoreImpl> driverProfileTooltipsFlagRepositoryImplProvider;

    /**
     * Typed DomainRouteInterceptor. It is an unwrapped interceptor over the URL-config singleton,
     * and both OkHttp clients take it.
     */
    private Provider<DomainRouteInterceptor> dynamicHostInterceptorProvider;

    /**
     * Api-tracker factory built on requestTrackerProvider. Only the sensor network event
     * interceptor reads it.
     */
    private Provider<ApiTracker.ApiTrackerFactory> factoryProvider;

    /**
     * Typed DelegatingLoggerProvider. This unwrapped TimerFactory result is only fed to the
     * logging-module factory.
     */
    private Provider<DelegatingLoggerProvider> firebaseLoggingTreeWrapperProvider;

    /**
     * Typed PerformanceTracer. This singleton over the device ID feeds appLaunchWatcher() and
     * dependencyLauncher(), and firebasePerformanceTrack() returns it.
     */
    private Provider<PerformanceTracer> firebasePerformanceTrackImplProvider;

    /**
     * Typed QueuedWorkFixer. fixedFacade() reads it through DoubleCheck.lazy, so the strategy is
     * only created when the facade first needs it.
     */
    private Provider<QueuedWorkFixer> fixedSPreferenceStrategyProvider;

    private Provider<ForgetPasswordRepositoryImpl> forgetPasswordRepositoryImplProvider;

    /**
     * Unwrapped FoundationInitializerFactory result. The singleton copy sits in
     * bindMqttManager$lib_common_indiaPrdReleaseProvider.
     */
    private Provider<FoundationProviderImpl> foundationProviderImplProvider;

    private Provider<FragmentLifecycleForRxLifecycle> fragmentLifecycleForRxLifecycleProvider;

    private Provider<FragmentLifecycle> fragmentLifecycleProvider;

    /**
     * Typed NotificationChannelManager. This singleton reads the notification-sound repository and
     * is shared by the sync launcher, sensorDataUpdateHelper() and globalNotificationManager().
     */
    private Provider<NotificationChannelManager> globalNotificationManagerProvider;

    /**
     * Typed HeaderSigningInterceptor. This unwrapped interceptor over the security SDK singleton
     * is taken by both OkHttp clients.
     */
    private Provider<HeaderSigningInterceptor> globalSecuritySdkInterceptorProvider;

    private Provider homeServiceRepositoryImplProvider;

    /**
     * Typed DnsAddressCache. It is an unwrapped host IP cache over the time provider, network
     * helper, common data and dispatchers.
     */
    private Provider<DnsAddressCache> hostIpCacheProvider;

    /**
     * ImManager singleton. imInitManager(), imLoginSession(), imLogin(), chatUseCaseImpl() and the
     * async launcher all receive this one object.
     */
    private Provider<ImManager> iMInitManagerImplProvider;

    /**
     * Message dispatcher singleton built on the IM notification handler. The IM manager and
     * chatUseCaseImpl() take it.
     */
    private Provider<MessageFeed> iMMessageDispatcherProvider;

    private Provider<ImNotificationHandler> iMNotificationHandlerProvider;

    /**
     * Typed InAppMessageRepository. taskRepository() returns this in-app task repository
     * singleton.
     */
    private Provider<InAppMessageRepository> inAppMessageTaskRepositoryImplProvider;

    /**
     * Typed CachedRedCount. This inbox red-count cache is the only binding that uses the 300
     * lifespan policy.
     */
    private Provider<CachedRedCount> inboxRedCountDataResponseCacheImplProvider;

    /**
     * Typed InboxService. This inbox repository singleton combines the account repository, inbox
     * local and remote sources, the read-ad-ids source, the logger and the red-count cache.
     */
    private Provider<InboxService> inboxRepositoryImplProvider;

    private Provider<SnapshotRepository> incomeStatisticRepositoryImplProvider;

    /**
     * Typed EncryptedLocalStore. The keystore helper singleton is shared by the account and login
     * local sources, and keystoreEncryptHelper() returns it.
     */
    private Provider<EncryptedLocalStore> keystoreEncryptHelperProvider;

    /**
     * Typed EncryptionFailureReporter. This StoreProvider is built over the sensor tracker
     * placeholder and passed to the account and login local sources.
     */
    private Provider<EncryptionFailureReporter> keystoreEncryptTrackWrapperProvider;

    private Provider<LongStore> latestMatchTimeRepositoryImplProvider;

    private Provider<LocalAdShowRepository> localAdShowDataSourceImplProvider;

    private Provider<AppRatingTimeStore> localAppRatingReviewTimeDataSourceImplProvider;

    private Provider localBatterySaveModeDialogShowFlagDataSourceImplProvider;

    private Provider<CashPayerOrderStore> localCashPayerOrderInfoDataSourceImplProvider;

    /**
     * Local common-config source singleton over its own DataStore and mapper. The response cache
     * reads it.
     */
    private Provider<LocalCommonConfigDataSourceImpl> localCommonConfigDataSourceImplProvider;

    private Provider<LocalCommonConfigSerializer> localCommonConfigSerializerProvider;

    private Provider<CurrencyConfigRepository> localCurrencyConfigDataSourceImplProvider;

    private Provider<CurrencyConfigMapper> localCurrencyConfigMapperProvider;

    private Provider<CurrencyConfigSerializer> localCurrencyConfigSerializerProvider;

    private Provider<DeliveryPerfectRateRepository> localDeliveryPerfectRateDataSourceImplProvider;

    /**
     * Local delivery-plus source singleton over the delivery-plus DataStore singleton.
     */
    private Provider<LocalDeliveryModeSource> localDeliveryPlusDataSourceImplProvider;

    private Provider localDepositWithdrawalToolTipDataSourceImplProvider;

    private Provider localDeviceIdDataSourceImplProvider;

    /**
     * Typed DriverAccountService. This unwrapped local account source reads the driver preference
     * DataStore, JSON, keystore helper and track wrapper.
     */
    private Provider<DriverAccountService> localDriverAccountInfoDataSourceImplProvider;

    private Provider<DriverVersionStore> localDriverAndVersionMappingDataSourceImplProvider;

    private Provider<LocalDriverOnboardingRepository> localDriverOnboardingDataSourceImplProvider;

    private Provider<DriverTooltipRepository> localDriverProfileTooltipsFlagDataSourceImplProvider;

    private Provider<DriverFollowUpRepository> localDriverSelectionDataSourceImplProvider;

    /**
     * Typed InboxIdRepositoryImpl. It is the unwrapped local inbox source over the latest-ID
     * DataStore singleton.
     */
    private Provider<InboxIdRepositoryImpl> localInboxLocalDataSourceImplProvider;

    private Provider localLatestMatchTimeDataSourceImplProvider;

    private Provider localLocationTempStoreDataSourceImplProvider;

    /**
     * Typed LoginDataRepository. It is the unwrapped local login source over the login DataStore,
     * JSON, keystore helper and track wrapper.
     */
    private Provider<LoginDataRepository> localLoginDataSourceImplProvider;

    /**
     * Typed MetaDataRepository. This local meta-data singleton is read by both the meta2 cache and
     * the meta2 repository.
     */
    private Provider<MetaDataRepository> localMetaDataDataSourceImplProvider;

    private Provider<MetaDataMapper> localMetaDataMapperProvider;

    private Provider<LocalMetaDataSerializer> localMetaDataSerializerProvider;

    private Provider localNotificationDataSourceImplProvider;

    /**
     * Typed MissionRepository. This unwrapped local notification-sound source sits over the
     * notification-sound DataStore singleton.
     */
    private Provider<MissionRepository> localNotificationSoundDataSourceImplProvider;

    private Provider localOnboardingItemOnboardedDataSourceImplProvider;

    private Provider<DeliveryCodeStore> localOrderDeliveryCodeVerificationDataSourceImplProvider;

    private Provider localOrderDistanceDataSourceImplProvider;

    private Provider localOrderFilterDataSourceImplProvider;

    /**
     * Typed LocalOrderPhoneNumberStore. This singleton over the phone-number DataStore feeds the
     * order repository.
     */
    private Provider<LocalOrderPhoneNumberStore> localOrderPhoneNumberDataSourceImplProvider;

    private Provider<LocalOrderPhoneNumberInfoSerializer> localOrderPhoneNumberInfoSerializerProvider;

    private Provider<OtpClientIdRepository> localOtpClientIdDataSourceImplProvider;

    private Provider<PooledOrderStopStore> localPooledOrderStopDataSourceImplProvider;

    private Provider localPriceNegotiationDataSourceImplProvider;

    /**
     * Unwrapped local read-ad-ids source that only the inbox repository reads.
     * readAdIdsDataSource() builds its own AdIdLocalStore and does not use this field.
     */
    private Provider<AdIdLocalStore> localReadAdIdsDataSourceImplProvider;

    /**
     * Typed LocalRegionRepository. This unwrapped local region source is passed both to the region
     * cache and to the region repository.
     */
    private Provider<LocalRegionRepository> localRegionConfigDataSourceImplProvider;

    private Provider<LocalRegionConfigMapper> localRegionConfigMapperProvider;

    private Provider<LocalRegionConfigSerializer> localRegionConfigSerializerProvider;

    /**
     * Typed DocumentShownStore. It is an unwrapped HistorySourceProvider over the shared driver
     * preference DataStore.
     */
    private Provider<DocumentShownStore> localRideHailingApplicationDataSourceImplProvider;

    private Provider localSameDayOnboardingDataSourceImplProvider;

    private Provider localSaverDialogShowTimesDataSourceImplProvider;

    /**
     * Typed SignaturePreferences. This unwrapped local signature source needs only a context
     * provider.
     */
    private Provider<SignaturePreferences> localSigDataSourceImplProvider;

    private Provider<StickerDiscountStore> localStickerCommissionDiscountInfoDataSourceImplProvider;

    private Provider<TollFeeReminderRepository> localTollFeeReminderPageDataSourceImplProvider;

    private Provider<VehicleChangeReminderRepository> localVehicleChangeInfoLocalDataSourceImplProvider;

    private Provider<VehicleChangeInfoSerializer> localVehicleChangeInfoSerializerProvider;

    private Provider localViolationTooltipDataSourceImplProvider;

    private Provider<WebLinkInfoRepository> localWebLinkDataSourceImplProvider;

    private Provider<WebLinkInfoMapper> localWebLinkInfoConfigMapperProvider;

    private Provider<WebLinkInfoSerializer> localWebLinkInfoConfigSerializerProvider;

    /**
     * Typed LocationStatusMonitor. This singleton backs both locationListener() and
     * locationInit().
     */
    private Provider<LocationStatusMonitor> locationSettingManagerProvider;

    private Provider<LocationTempStoreRepository> locationTempStoreRepositoryImplProvider;

    /**
     * Unwrapped login repository factory. Only the DoubleCheck copy set into
     * bindLoginRepository$dataProvider is exposed, so reading this field directly would not give
     * the shared instance.
     */
    private Provider<LoginRepositoryImpl> loginRepositoryImplProvider;
        /**
         * DelegateFactory created in initialize and filled at the end of initialize2. Sensor
         * properties, the token-invalid handler and many initialize3 factories capture it before
         * its delegate exists.
         */
        private Provider<LoginSessionManager> loginSessionManagerProvider;
        /**
         * Unwrapped login use-case factory. It is only passed to the login session manager
         * factory.
         */
        private Provider<LoginUseCase> loginUseCaseProvider;
        /**
         * Typed SafeBooleanStore although it holds the unwrapped LogoutRepositoryImpl_Factory
         * result. The logout use case reads it.
         */
        private Provider<SafeBooleanStore> logoutRepositoryImplProvider;
        /**
         * Typed LoginCoordinator. It is cast back to LogoutUseCase_Factory when the login session
         * manager is wired, so it must keep holding that factory.
         */
        private Provider<LoginCoordinator> logoutUseCaseProvider;
        private Provider<MSpongeInitializer> mSpongeProviderImplProvider;
        private Provider<MapSdkPreloader> mapSdkPreloaderProvider;
        private Provider<MarketConfigFetcher> marketConfigRepositoryImplProvider;
        private Provider maskBottomSheetShowTimesDataSourceImplProvider;
        private Provider maskBottomSheetShowTimesRepositoryProvider;
        /**
         * Typed Meta2DataRepository. It is the unwrapped meta2 cache over the remote meta2 source,
         * the local meta-data source, the lifespan policy and the logger.
         */
        private Provider<Meta2DataRepository> meta2DataResponseCacheImplProvider;
        /**
         * Typed Meta2FlowRepository. This meta2 repository singleton is shared by sensor
         * properties, meta retrieval, sensorDataUpdateHelper() and meta2Repository().
         */
        private Provider<Meta2FlowRepository> meta2RepositoryImplProvider;
        private Provider<StatusRepository> missionStatusRepositoryImplProvider;
        private Provider<MqttConfigGetter> mqttConfigGetterProvider;
        private Provider<MqttConnectHelper> mqttConnectHelperProvider;
        /**
         * Unwrapped MqttManagerFactory result. Its DoubleCheck copy is
         * bindMqttManager$lib_common_indiaPrdReleaseProvider2.
         */
        private Provider<MqttManager> mqttManagerImplProvider;
        private Provider<OnlineDriversEventHandler> mqttOnlineDriversEventHandlerProvider;
        /**
         * Unwrapped MQTT wrapper factory. The connect helper and the MQTT manager factory both
         * take this same provider.
         */
        private Provider<MqttWrapper> mqttWrapperProvider;
        /**
         * NTP service singleton created inside the time provider wiring. It also feeds the OkHttp
         * clients, the MQTT handler and the signature util.
         */
        private Provider<NtpTimeService> nTPServiceImplProvider;
        /**
         * Typed SslPinningInterceptor. It holds an unwrapped network event interceptor over
         * telemetry, SSL pinning and the security SDK, and only the Dapi client takes it.
         */
        private Provider<SslPinningInterceptor> networkEventInterceptorProvider;
        private Provider networkHelperImplProvider;
        private Provider<NetworkJsonDecodeExceptionMonitor> networkJsonDecodeExceptionMonitorProvider;
        /**
         * Typed NetworkStatusMonitor. networkStatusUtil() returns this network-status singleton.
         */
        private Provider<NetworkStatusMonitor> networkStatusUtilProvider;
        /**
         * Typed FleetNotificationRepository. This singleton is built in initialize inside the
         * error handler wiring, and every consume-notification use case reads it.
         */
        private Provider<FleetNotificationRepository> notificationRepositoryImplProvider;
        private Provider notificationSoundManagerImplProvider;
        private Provider notificationSoundProviderImplProvider;
        /**
         * Typed SessionStore. This notification-sound repository singleton feeds the global
         * notification manager and the sound provider, and notificationSoundRepository() returns
         * it.
         */
        private Provider<SessionStore> notificationSoundRepositoryImplProvider;
        /**
         * OTP repository singleton spanning the ODOKO and Dapi API services. odokoRepository() and
         * both OTP use cases share it.
         */
        private Provider<OtpRepositoryImpl> oTPRepositoryImplProvider;
        /**
         * Typed NetworkTimeoutConfig. This unwrapped config is built from remote config and taken
         * by both OkHttp clients.
         */
        private Provider<NetworkTimeoutConfig> okHttpConfigProvider;
        /**
         * Typed OrderConfigFetcher. This ongoing-order UUID repository singleton is returned as
         * OnGoingOrderApi.
         */
        private Provider<OrderConfigFetcher> onGoingOrderUUIDRepositoryImplProvider;
        private Provider onboardingItemOnboardedRepositoryImplProvider;
        private Provider<OrderEditRepository> orderEditRepositoryImplProvider;
        /**
         * Typed DriverFilterManager. This order-filter repository singleton feeds the
         * set-common-config use case and orderFilterDataSourceRepository().
         */
        private Provider<DriverFilterManager> orderFilterDataSourceRepositoryImplProvider;
        private Provider orderPickUpDistanceRepositoryImplProvider;
        private Provider orderPricingDialogRepositoryImplProvider;
        /**
         * Order repository singleton. orderRepository() returns it as OrderApiService.
         */
        private Provider<OrderRepositoryImpl> orderRepositoryImplProvider;
        /**
         * Typed ConfigFetcher. orderRestrictionRepository() returns this order-restriction
         * singleton as CodTakingStatusSource.
         */
        private Provider<ConfigFetcher> orderRestrictionRepositoryImplProvider;
        /**
         * Typed WithdrawRequestUseCase. It holds the unwrapped OTP config cache, which reads only
         * the remote OTP source and the lifespan policy.
         */
        private Provider<WithdrawRequestUseCase> otpConfigDataResponseCacheImplProvider;
        /**
         * Typed OtpJwtRepository. This unwrapped JWT source sits on the main API service, not the
         * ODOKO one.
         */
        private Provider<OtpJwtRepository> otpJwtDataSourceImplProvider;
        private Provider paymentRepositoryImplProvider;
        /**
         * Typed RemoteRepository. pooledOrderRepository() returns this pooled-order repository
         * singleton as OrderBonusApiService.
         */
        private Provider<RemoteRepository> pooledOrderRepositoryImplProvider;
        /**
         * Typed RequestingHAK. pooledOrderStopRepository() returns this pooled-order stop
         * singleton.
         */
        private Provider<RequestingHAK> pooledOrderStopRepositoryImplProvider;
        /**
         * Profile detail repository singleton over its remote source. The logout use case and
         * profileDetailRepository() share it.
         */
        private Provider<ProfileDetailRepositoryImpl> profileDetailRepositoryImplProvider;
        private Provider promotionDialogRepositoryImplProvider;
        private Provider promotionDialogShowTimesDataSourceImplProvider;
        /**
         * Typed ItemCountRepositoryImpl. It holds the unwrapped promotion show-times repository,
         * whose singleton copy sits in bindPromotionDialogShowTimesRepository$dataProvider.
         */
        private Provider<ItemCountRepositoryImpl> promotionDialogShowTimesRepositoryImplProvider;
        private Provider<AdApi> provideAdApiServiceProvider;
        /**
         * Typed DriverBackendApi. It starts as a DelegateFactory and is filled after Retrofit at
         * the end of initialize, and most remote sources are built on it.
         */
        private Provider<DriverBackendApi> provideApiServiceProvider;
        /**
         * Typed Triple3Holder. This dispatchers singleton comes from
         * CommonUnitProvider.getInstance(), and nearly every remote source and repository takes
         * it.
         */
        private Provider<Triple3Holder> provideAppCoroutineDispatchersProvider;
        /**
         * Typed TimeoutCheck. It is the unwrapped lifespan policy shared by eight response caches.
         */
        private Provider<TimeoutCheck> provideAppLifeSpanProvider;
        private Provider<DataStore<Preferences>> provideAppRatingSystemTimeDataStoreProvider;
        private Provider<DataStore<Preferences>> provideAppVersionPreferenceDataStoreProvider;
        private Provider<BannerApi> provideBannerApiServiceProvider;
        private Provider<DataStore<Preferences>> provideBatterySaveModeDialogShowFlagDataStoreProvider;
        private Provider<Cache.Factory> provideCacheFactoryProvider;
        private Provider<File> provideCacheFileProvider;
        /**
         * Typed StringListProvider. This certificate-loader singleton only feeds the SSL
         * bootstrap.
         */
        private Provider<StringListProvider> provideCertificateLoaderProvider;
        /**
         * Unwrapped common SharedPreferences provider. commonSharedPreferencesSharedPreferences()
         * calls the static method of the same factory instead of using this field.
         */
        private Provider<SharedPreferences> provideCommonSharedPreferencesProvider;
        /**
         * Unwrapped context provider. Each get calls provideContext on the Application, the same
         * call that context() makes.
         */
        private Provider<Context> provideContextProvider;
        private Provider<CpfApi> provideCpfStatementApiServiceProvider;
        /**
         * Dapi OkHttp client singleton. The main Retrofit is built on it, and okHttpClientDapi()
         * returns it.
         */
        private Provider<OkHttpClient> provideDapiOkHttpClient$remoteProvider;
        private Provider<DataStore<Preferences>> provideDeliveryPerfectRateDataStoreProvider;
        private Provider<DataStore<Preferences>> provideDeliveryPlusDataStoreProvider;
        /**
         * Device ID singleton, first assigned in initialize3 inside the performance tracker's
         * arguments.
         */
        private Provider<String> provideDeviceIdProvider;
        private Provider<DriveWatchManager> provideDriveWatchManagerProvider;
        private Provider<DataStore<Preferences>> provideDriverAndVersionMappingDataStoreProvider;
        private Provider<DriverApiService> provideDriverApiServiceProvider;
        /**
         * Driver preference DataStore singleton. Seven local stores read this one object.
         */
        private Provider<DataStore<Preferences>> provideDriverPreferenceDataStoreProvider;
        private Provider<DataStore<LocalDriverProfileTooltipsFlag>> provideDriverProfileTooltipsFlagDataStoreProvider;
        private Provider<DataStore<Preferences>> provideDriverSelectionDataStoreProvider;
        private Provider<ReportEmergencyApi> provideEmergencyApiServiceProvider;
        private Provider<Cache<String, Object>> provideExtrasProvider;
        /**
         * Typed KeyValueStore. This remote-config singleton reaches the headers interceptor,
         * keystore helper, timeout config, DoH config, diagnosis and start-up code.
         */
        private Provider<KeyValueStore> provideFirebaseRemoteConfigProvider;
        private Provider<List<FragmentManager.FragmentLifecycleCallbacks>> provideFragmentLifecyclesProvider;
        private Provider<Gson> provideGsonProvider;
        private Provider<HomeServiceApi> provideHomeApiServiceProvider;
        private Provider<InboxApi> provideInboxApiServiceProvider;
        private Provider<InfractionAppealApiService> provideInfractionAppealApiServiceProvider;
        private Provider<Converter.Factory> provideKotlinxSerializationJsonConverterFactoryProvider;
        /**
         * Typed TimeoutCheck. The 300 lifespan variant is used only by the inbox red-count cache.
         */
        private Provider<TimeoutCheck> provideLifeSpan300Provider;
        private Provider<DataStore<LocalAdShow>> provideLocalAdShowDataStoreProvider;
        private Provider<DataStore<LocalCommonConfig>> provideLocalCommonConfigDataStoreProvider;
        private Provider<DataStore<LocalCurrencyConfig>> provideLocalCurrencyConfigDataStoreProvider;
        private Provider<DataStore<LocalDriverOnboardingInfo>> provideLocalDriverOnboardingDataStoreProvider;
        private Provider<DataStore<LocalInboxLatestId>> provideLocalInboxLatestIdDataStoreProvider;
        private Provider<DataStore<LocalMetaData>> provideLocalMetaDataDataStoreProvider;
        private Provider<DataStore<LocalOrderPhoneNumberInfo>> provideLocalOrderPhoneNumberDataStoreProvider;
        private Provider<DataStore<LocalRegionConfig>> provideLocalRegionConfigDataStoreProvider;
        private Provider<DataStore<LocalWebLinkInfoConfig>> provideLocalWebLinkDataStoreProvider;
        private Provider<DataStore<LocalLocationLatLng>> provideLocationTempStoreDataStoreProvider;
        private Provider<DataStore<Preferences>> provideLoginPreferenceDataStoreProvider;
        private Provider<MainApiService> provideMainApiServiceProvider;
        private Provider<RouteRepository> provideMapDeliveryProvider;
        private Provider<SharedPreferences> provideMaskBottomSheetShowTimesSharedPreferencesProvider;
        private Provider<SharedPreferences> provideNotificationSharedPreferencesProvider;
        private Provider<DataStore<Preferences>> provideNotificationSoundDataStoreProvider;
        private Provider<List<String>> provideNtpWhiteList$lib_common_indiaPrdReleaseProvider;
        /**
         * ODOKO OkHttp client singleton. It takes fewer interceptors than the Dapi client, and
         * okHttpClientOdoko() returns it.
         */
        private Provider<OkHttpClient> provideODODKOOkHttpClient$remoteProvider;
        /**
         * Typed OtpApi. This singleton is built from the ODOKO Retrofit and only the remote OTP
         * source reads it.
         */
        private Provider<OtpApi> provideODOKOApiServiceProvider;
        private Provider<Retrofit> provideODOKORetrofitProvider;
        private Provider<OnboardingApi> provideOnboardingApiServiceProvider;
        private Provider<SharedPreferences> provideOnboardingSharedPreferencesProvider;
        /**
         * Typed DriverOrderApi. It is first assigned in initialize3, and several helper methods
         * and initialize4 bindings read it later.
         */
        private Provider<DriverOrderApi> provideOrderApiServiceProvider;
        private Provider<DataStore<LocalOrderFilter>> provideOrderFilterStoreDataStoreProvider;
        private Provider<ProgressListener> provideOrderPerfectRateMonitorProvider;
        private Provider<DataStore<Preferences>> provideOrderPreferenceDataStoreProvider;
        private Provider<DataStore<Preferences>> provideOtpConfigDataStoreProvider;
        private Provider<String> providePackageNameProvider;
        private Provider<DriverApiMarker> providePaladinApiServiceProvider;
        private Provider<ContractApi> providePaymentApiServiceProvider;
        private Provider<DeliveryModeApi> providePlusApiServiceProvider;
        private Provider<PooledOrderApi> providePooledOrderApiServiceProvider;
        private Provider<DataStore<Preferences>> providePooledOrderStopDataStoreProvider;
        private Provider<DataStore<Preferences>> providePrivacyPolicyAcknowledgementDataStoreProvider;
        /**
         * Unwrapped promotion dialog API service, unlike most API service fields.
         */
        private Provider<PromotionDialogApi> providePromotionDialogApiServiceProvider;
        private Provider<SharedPreferences> providePromotionDialogShowTimesSharedPreferencesProvider;
        private Provider<SharedPreferences> provideReadAdIdsSharedPreferencesProvider;
        private Provider<RefactorControlFlags> provideRefactorControlFlagsProvider;
        private Provider<RecordServiceApi> provideRemoteApiServiceProvider;
        private Provider<Json> provideRetrofitJsonProvider;
        /**
         * Main Retrofit. It starts as a DelegateFactory so that API service factories can be wired
         * before the Dapi client exists.
         */
        private Provider<Retrofit> provideRetrofitProvider;
        private Provider<RideOrderApi> provideRhOrderApiServiceProvider;
        /**
         * JSON singleton for preference-backed stores. The keystore helper, the account and login
         * local sources and the sticker local source take it.
         */
        private Provider<Json> provideSPDataStoreJsonProvider;
        /**
         * Typed HttpClientConfigurer. This SSL-pinning singleton is read by the network event
         * interceptor, the Dapi client and networkEventInterceptor().
         */
        private Provider<HttpClientConfigurer> provideSSLPinningProvider;
        private Provider<DataStore<Preferences>> provideSameDayOnboardingDataStoreProvider;
        private Provider<DataStore<Preferences>> provideSameDayTooltipDataStoreProvider;
        private Provider<SdkInitialProvider> provideSdkInitialProvider;
        /**
         * Typed GlobalEncryptManager. signatureUtil() returns this AppModule signature singleton,
         * which is a separate binding from bindSignatureUtilProvider.
         */
        private Provider<GlobalEncryptManager> provideSignatureUtilProvider;
        private Provider<DataStore<Preferences>> provideStickerCommissionDiscountInfoPreferenceDataStoreProvider;
        /**
         * Unwrapped sticker info API service.
         */
        private Provider<StickerApi> provideStickerInfoServiceProvider;
        private Provider<TaskApi> provideTaskApiServiceProvider;
        private Provider<TaskExecutor> provideThreadPoolHelperProvider;
        private Provider<SharedPreferences> provideTierPricingOrderSharedPreferencesProvider;
        /**
         * Typed BatchEncoder. This unwrapped logging-trees factory only feeds the logger.
         */
        private Provider<BatchEncoder> provideTimberTreesProvider$logging_impl_indiaPrdReleaseProvider;
        private Provider<ITokenInvalidIntentProvider> provideTokenInvalidProvider;
        private Provider<DataStore<LocalVehicleChangeInfo>> provideVehicleChangeInfoStoreDataStoreProvider;
        private Provider<DataStore<Preferences>> provideViolationTooltipDataStoreProvider;
        private Provider<WalletApi> provideWalletApiServiceProvider;
        /**
         * Typed FeedbackRepositoryImpl. pushTokenRepository() returns this push-token repository
         * singleton as InputSubmitter.
         */
        private Provider<FeedbackRepositoryImpl> pushTokenRepositoryImplProvider;
        private Provider recordServiceRepositoryImplProvider;
        /**
         * Typed LaunchRegionSync. It holds the unwrapped region config cache.
         */
        private Provider<LaunchRegionSync> regionConfigDataResponseCacheImplProvider;
        /**
         * Typed CountryRepository. This region repository singleton is shared by region retrieval,
         * firebaseManager() and regionConfigRepository().
         */
        private Provider<CountryRepository> regionConfigRepositoryImplProvider;
        private Provider<RemoteAdDataSourceImpl> remoteAdDataSourceImplProvider;
        private Provider remoteAgreePolicyUpdateDataSourceImplProvider;
        private Provider remoteAnalysisDataSourceImplProvider;
        private Provider<AppStoreRatingRepository> remoteAppStoreRatingDataSourceImplProvider;
        private Provider remoteBannerDataSourceImplProvider;
        private Provider remoteCanViewOrderDataSourceImplProvider;
        private Provider remoteChangePhoneNoDataSourceImplProvider;
        private Provider remoteCpfStatementDataSourceImplProvider;
        private Provider remoteCsSettingsDataSourceImplProvider;
        private Provider remoteDailyGoalDataSourceImplProvider;
        private Provider<RemoteDeliveryPlusDataSourceImpl> remoteDeliveryPlusDataSourceImplProvider;
        private Provider<DistrictLocationServiceImpl> remoteDistrictLocationResourceImplProvider;
        private Provider<DriverAccountDataSourceImpl> remoteDriverAccountInfoDataSourceImplProvider;
        private Provider remoteDriverDepositDetailDataSourceImplProvider;
        private Provider remoteDriverFleetDatasourceImplProvider;
        private Provider remoteDriverOffBoardingDataSourceImplProvider;
        private Provider remoteDriverPenaltyDataSourceImplProvider;
        private Provider<PolicyAgreementFetcher> remoteDriverPolicyAgreementDataSourceImplProvider;
        private Provider remoteDriverProfileFeedBackDataSourceImplProvider;
        private Provider<RemoteForgetPasswordDataSourceImpl> remoteForgetPasswordDataSourceImplProvider;
        /**
         * Typed CashierUrlRepositoryImpl. This cashier URL source singleton is wrapped anew by
         * payCashierUrlRepositoryImpl() on each call.
         */
        private Provider<CashierUrlRepositoryImpl> remoteHPayCashierUrlDataSourceImplProvider;
        private Provider remoteHomeServiceDataSourceImplProvider;
        private Provider remoteInAppMessageTaskDataSourceImplProvider;
        /**
         * Typed InboxRepositoryImpl. It holds the unwrapped remote inbox source, which both the
         * red-count cache and the inbox repository read.
         */
        private Provider<InboxRepositoryImpl> remoteInboxDataSourceImplProvider;
        private Provider remoteIncomeStatisticDataSourceImplProvider;
        private Provider<RemoteLoginDataSourceImpl> remoteLoginDataSourceImplProvider;
        private Provider remoteMarketConfigDataSourceImplProvider;
        private Provider remoteMeta2DataSourceImplProvider;
        private Provider remoteMissionStatusDataSourceImplProvider;
        private Provider<RemoteOTPDataSourceImpl> remoteOTPDataSourceImplProvider;
        private Provider remoteOnGoingOrderUUIDDataSourceImplProvider;
        private Provider<OnboardingStatusRepository> remoteOnboardingStatusDataSourceImplProvider;
        private Provider<OrderRemoteRepository> remoteOrderDataSourceImplProvider;
        private Provider<OrderDistanceRepositoryImpl> remoteOrderDistanceDataSourceImplProvider;
        private Provider remoteOrderEditDataSourceImplProvider;
        private Provider remoteOrderRestrictionDataSourceImplProvider;
        private Provider remotePaymentDataSourceImplProvider;
        private Provider remotePooledOrderDataSourceImplProvider;
        private Provider<RemoteProfileDetailDataSourceImpl> remoteProfileDetailDataSourceImplProvider;
        private Provider remotePromotionDialogDataSourceImplProvider;
        private Provider remoteRecordServiceDataSourceImplProvider;
        private Provider remoteRegionConfigDataSourceImplProvider;
        private Provider remoteRhOrderDataSourceImplProvider;
        private Provider remoteServiceEvaluationDataSourceImplProvider;
        private Provider<DutyRepository> remoteSetDutyDataSourceImplProvider;
        private Provider remoteSetLogoutDataSourceImplProvider;
        private Provider<WorkStatusRepository> remoteSetWorkStatusDataSourceImplProvider;
        private Provider<SignatureRepository> remoteSigDataSourceImplProvider;
        private Provider remoteStatusBasedControlActionDataSourceImplProvider;
        private Provider<StickerCommissionDiscountRepository> remoteStickerCommissionDiscountInfoDataSourceImplProvider;
        private Provider remoteUploadPushTokenDataSourceImplProvider;
        private Provider<VehicleChangeRepository> remoteVehicleChangeInfoDataSourceImplProvider;
        private Provider remoteWalletDataSourceImplProvider;
        private Provider<RemoteWebLinkDataSourceImpl> remoteWebLinkDataSourceImplProvider;
        /**
         * Declared as a RequestTracker rather than a Provider field. It holds the factory result
         * from RequestTracker.create and is only read as the input to the api-tracker factory.
         */
        private RequestTracker requestTrackerProvider;
        private Provider<ResponseInterceptor> responseInterceptorProvider;
        /**
         * Typed AppLaunchLoader. It is cast back to RetrieveConfigUseCase_Factory when the login
         * use case is wired.
         */
        private Provider<AppLaunchLoader> retrieveConfigUseCaseProvider;
        private Provider<RetrieveMetaUseCase> retrieveMetaUseCaseProvider;
        private Provider<RegionResolver> retrieveRegionUseCaseProvider;
        /**
         * Typed OrderTrackingGateway. This rh order repository singleton is read by
         * rhOrderRepository() and by the safety checker in initialize5.
         */
        private Provider<OrderTrackingGateway> rhOrderRepositoryImplProvider;
        private Provider<RhRemoteOrderDistanceDataSourceImpl> rhRemoteOrderDistanceDataSourceImplProvider;
        private Provider<SafetyEventReporter> rhSafetyCheckSensorProvider;
        private Provider<SafetyCheckerImpl> rhSafetyCheckerImplProvider;
        private Provider<RingtonePlayer> ringtonePlayerImplProvider;
        /**
         * Typed AppBootstrap. It holds the unwrapped bootstrap factory that the SSL-pinning
         * singleton is built from.
         */
        private Provider<AppBootstrap> sSLPinningProviderImplProvider;
        private Provider sameDayOnboardingRepositoryImplProvider;
        private Provider sameDayTooltipDataSourceImplProvider;
        private Provider sameDayTooltipRepositoryImplProvider;
        private Provider saverDialogRepositoryImplProvider;
        /**
         * Unwrapped sensor common-properties factory. Its inputs include the login repository and
         * login session manager placeholders.
         */
        private Provider<SensorCommonPropertiesProviderImpl> sensorCommonPropertiesProviderImplProvider;
        private Provider<TrackingInterceptor> sensorNetworkEventInterceptorProvider;
        /**
         * DelegateFactory in initialize, filled there with the sensor handler singleton. More than
         * a dozen later factories take it, as do sensorTrackInit() and sensorTrackerHandler().
         */
        private Provider<SensorAnalyticsTracker> sensorTrackHandlerImplProvider;
        private Provider<SensorsAnalyticsInitializer> sensorTrackInitializerProvider;
        private Provider<SensorTracker> sensorTrackerImplProvider;
        /**
         * Typed SegmentLoader. serviceEvaluationRepository() returns this service-evaluation
         * singleton.
         */
        private Provider<SegmentLoader> serviceEvaluationRepositoryImplProvider;
        private Provider<SetCommonConfigUseCase> setCommonConfigUseCaseProvider;
        /**
         * Typed PhoneAuthFlow. This duty repository singleton is a login use-case input, and
         * setDutyRepository() returns it as FlagUpdater.
         */
        private Provider<PhoneAuthFlow> setDutyRepositoryImplProvider;
        private Provider<SetMetaDataUseCase> setMetaDataUseCaseProvider;
        private Provider<SetWebLinkUseCase> setWebLinkUseCaseProvider;
        private Provider sigRepositoryImplProvider;
        private Provider statusBasedControlActionRepositoryImplProvider;
        /**
         * Typed UnreadTaskRepository. stickerInfoRepository() returns this sticker discount
         * repository singleton.
         */
        private Provider<UnreadTaskRepository> stickerCommissionDiscountInfoRepositoryImplProvider;
        private Provider<ThreadEnhanceImpl> threadEnhanceImplProvider;
        /**
         * Time provider singleton built on the NTP service. Interceptors, caches, DNS, IM, crash
         * handling and facial recognition all read it.
         */
        private Provider<SystemTimeProvider> timeProviderImplProvider;
        /**
         * Token-invalid handler singleton. The response interceptor, the MQTT wrapper and
         * tokenInvalidHandler() share it.
         */
        private Provider<TokenInvalidHandlerImpl> tokenInvalidHandlerImplProvider;
        /**
         * Unwrapped signature interceptor factory taken by both OkHttp clients.
         * unifiedSignatureInterceptor() builds its own instance instead of calling get here.
         */
        private Provider<SignInterceptor> unifiedSignatureInterceptorProvider;
        /**
         * Typed WalletRepositoryImpl. The vehicle repository singleton is returned by
         * vehicleRepository() and used by the vehicle reminder use case.
         */
        private Provider<WalletRepositoryImpl> vehicleRepositoryImplProvider;
        private Provider violationTooltipRepositoryImplProvider;
        /**
         * Typed WalletBalanceCache. It holds the unwrapped wallet balance cache over the remote
         * wallet source and the lifespan policy.
         */
        private Provider<WalletBalanceCache> walletBalanceDataResponseCacheImplProvider;
        /**
         * Declared with a wildcard, so get yields a DriverWalletRepository. walletRepository() and
         * the logout use case share this singleton.
         */
        private Provider<? extends DriverWalletRepository> walletRepositoryImplProvider;
        /**
         * Typed AdSessionUseCase. It holds the unwrapped web-link cache over the remote and local
         * web-link sources.
         */
        private Provider<AdSessionUseCase> webLinkDataResponseCacheImplProvider;
        /**
         * Typed AdFetchProcessor. It holds the unwrapped web-link repository factory that
         * bindWebLinkRepository$dataProvider wraps.
         */
        private Provider<AdFetchProcessor> webLinkRepositoryImplProvider;
        private final AppComponentImpl appComponentImpl = this;
        /**
         * Read by application(), context() and appLaunchWatcher() after construction; the
         * constructor assigns it before any initialize method runs.
         */
        private final Application application;
        /**
         * The only module kept after construction. The SharedPreferences helper methods call
         * static provide methods with it long after the initialize methods have run.
         */
        private final LocalModule localModule;

        /**
         * Stores application and localModule first because accessors and helper methods read them
         * later. The cache, cache-time and JSON modules are passed only to the initialize methods
         * and are not kept.
         */
        private AppComponentImpl(ApplicationCacheModule applicationCacheModule, LocalModule localModule, CacheTimePolicyModule cacheTimePolicyModule, JsonConverterModule jsonConverterModule, Application applicationParam) {
            this.application = applicationParam;
            this.localModule = localModule;
            // initialize must run first. It creates the logger, time provider, interceptors and
            // both OkHttp inputs, and fills the Retrofit and API service placeholders that
            // initialize2 onward read.
            initialize(applicationCacheModule, localModule, cacheTimePolicyModule, jsonConverterModule, applicationParam);
            // initialize2 ends by assigning bindAiLogProvider$lib_common_indiaPrdReleaseProvider,
            // which the first statement of initialize3 reads. Running them in the other order
            // would pass a null field to ArgusInitDelegator_Factory.create.
            initialize2(applicationCacheModule, localModule, cacheTimePolicyModule, jsonConverterModule, applicationParam);
            // initialize4 reads provideOrderApiServiceProvider, which is first assigned in
            // initialize3, for the ongoing-order, can-view-order and order-edit sources.
            initialize3(applicationCacheModule, localModule, cacheTimePolicyModule, jsonConverterModule, applicationParam);
            // initialize5 starts by reading the promotion show-times preferences provider that
            // initialize4 assigns last, and its safety checker reads the rh order repository from
            // initialize3.
            initialize4(applicationCacheModule, localModule, cacheTimePolicyModule, jsonConverterModule, applicationParam);
            // initialize5 assigns the privacy-policy DataStore, crash handler, APM wrapper and
            // location monitor. Helpers such as privacyPolicyRepositoryImpl() and
            // syncDependencyLauncher() read those fields, so they work only once this call has
            // returned.
            initialize5(applicationCacheModule, localModule, cacheTimePolicyModule, jsonConverterModule, applicationParam);
        }

        /**
         * Wraps the shared AppsFlyer tracker in a new EventForwarder on every call. Only
         * campaignEventTrackHandlerImpl() uses it.
         */
        private EventForwarder appsFlyerTrackImpl() {
            return new EventForwarder(this.bindAppsFlyer$logging_impl_indiaPrdReleaseProvider.get());
        }

        /**
         * Each call builds a new EventRouter with a new FirebaseEventLogger and a new forwarder.
         * The tracker and logger inside are component singletons, so every router holds the same
         * two objects.
         */
        private EventRouter campaignEventTrackHandlerImpl() {
            return new EventRouter(new FirebaseEventLogger(), appsFlyerTrackImpl(), appLoggerImplProvider.get());
        }

        /**
         * Builds a new formatter per call around the shared currency repository.
         * priceTransformer() returns it.
         */
        private DefaultPriceFormatter priceTransformerImpl() {
            return new DefaultPriceFormatter(this.currencyRepositoryImplProvider.get());
        }

        /**
         * Takes the same currency repository singleton as priceTransformerImpl() but builds a
         * different class. currencyConfigHelper() returns it.
         */
        private PriceFormatConfig currencyConfigHelperImpl() {
            return new PriceFormatConfig(this.currencyRepositoryImplProvider.get());
        }

        /**
         * Builds the chat store through a reflected constructor instead of a direct new, and
         * creates a new instance on every call. It gathers six dependencies, with the ImManager
         * singleton passed as the ChatLoader. Failures reach the caller as the underlying
         * exception rather than a reflection wrapper.
         */
        private ChatMessageStore chatUseCaseImpl() {
            try {
                // context() rebuilds the Context from the stored Application instead of reading a
                // provider field.
                Context context = context();
                DriverLogger appLogger = appLoggerImplProvider.get();
                AppCoroutineDispatchers dispatchers = provideAppCoroutineDispatchersProvider.get();
                MessageFeed messageFeed = iMMessageDispatcherProvider.get();
                ImNotificationHandler notificationHandler = iMNotificationHandlerProvider.get();
                // iMInitManagerImplProvider yields the same ImManager that imInitManager(),
                // imLoginSession() and imLogin() return, so the chat store shares it with them.
                ChatLoader chatLoader = iMInitManagerImplProvider.get();
                try {
                    // The order of this array must match the parameter types given to
                    // getDeclaredConstructor below, because newInstance assigns arguments by
                    // position.
                    Object[] args = {context, appLogger, dispatchers, messageFeed, notificationHandler, chatLoader};
                    // The constructor is looked up reflectively once and then cached
                    Object constructor = ReflectionCache.constructorCache.get(1140038023);
                    // A cache miss is the only path that resolves the class. Once the entry is
                    // stored, later calls go straight to newInstance.
                    if (constructor == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        // ReflectionCache.resolveClass supplies the Class whose six-parameter
                        // constructor is fetched. If that class declares no constructor with
                        // exactly these six types, getDeclaredConstructor throws
                        // NoSuchMethodException.
                        constructor = ((Class) ReflectionCache.resolveClass((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
                                (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                + 5, (char) (TextUtils.lastIndexOf("", '0') + 5594)))
                                .getDeclaredConstructor(Context.class, AppLogger.class, AppCoroutineDispatchers.class, MessageFeed.class, ImNotificationHandler.class,
                                ChatLoader.class);
                        // The key passed to put matches the key read above, so the next call finds
                        // this Constructor.
                        ReflectionCache.constructorCache.put(1140038023, constructor);
                    }
                    // The cast is not checked at compile time. An object of another type fails
                    // here with ClassCastException, which the catch below handles like any other
                    // failure.
                    return (ChatMessageStore) ((Constructor) constructor).newInstance(args);
                } catch (Throwable e) {
                    // newInstance wraps anything the constructor body throws in
                    // InvocationTargetException, so rethrowing the cause gives the caller the
                    // constructor's own exception. Any other caught Throwable that carries a cause
                    // is unwrapped the same way.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    // Throwables without a cause, such as a failed constructor lookup, propagate
                    // as they are.
                    throw e;
                }
            } catch (Throwable undeclared) {
                // rethrow lets a checked Throwable leave a method that declares none. This outer
                // catch is what allows the inner throws of a plain Throwable to compile.
                throw rethrow(undeclared);
            }
        }

        /**
         * Built new on each call from the login repository, remote config and the throttle
         * singleton. Every availability check therefore shares one throttle.
         */
        private DriverHelperAvailability diagnosisCheckConditionHelper() {
            return new DriverHelperAvailability(this.bindLoginRepository$dataProvider.get(), this.provideFirebaseRemoteConfigProvider.get(), this.diagnosisTimeThrottleHelperProvider.get());
        }

        /**
         * Builds a new log helper around the telemetry singleton.
         */
        private DiagnosisOnlineLogHelper diagnosisOnlineLogHelper() {
            return new DiagnosisOnlineLogHelper(argusImplProvider.get());
        }

        /**
         * Combines the app-config singleton with the delegated login repository.
         */
        private DiagnosisArgsProvider diagnosisArgsHelper() {
            return new DiagnosisArgsProvider(this.bindAppConfigProvider.get(), this.bindLoginRepository$dataProvider.get());
        }

        /**
         * Needs only a Context, which context() rebuilds from the stored Application.
         */
        private PermissionChecker permissionHelper() {
            return new PermissionChecker(context());
        }

        /**
         * Each call builds three new helpers (online log, args and permission) and takes the
         * remote-config and analysis repository singletons.
         */
        private DiagnosisCheckHelper diagnosisCheckHelper() {
            return new DiagnosisCheckHelper(this.provideFirebaseRemoteConfigProvider.get(), diagnosisOnlineLogHelper(), diagnosisArgsHelper(), this.analysisRepositoryProvider.get(), permissionHelper());
        }

        /**
         * diagnosisHelper() ends up here. One call creates six objects: this trigger, the
         * availability helper, the check helper and the three helpers the check helper builds. The
         * sensor tracker and dispatchers are singletons, and the common data comes from the static
         * CommonDataProvider.
         */
        private DiagnosisTrigger diagnosisHelperImpl() {
            return new DiagnosisTrigger(diagnosisCheckConditionHelper(), diagnosisCheckHelper(), this.sensorTrackHandlerImplProvider.get(), provideAppCoroutineDispatchersProvider.get(), CommonDataProvider.provideCommonData());
        }

        /**
         * Built fresh around the emergency API singleton that initialize3 assigns.
         */
        private LocationUploadServiceImpl remoteEmergencyReportDataSourceImpl() {
            return new LocationUploadServiceImpl(this.provideEmergencyApiServiceProvider.get());
        }

        /**
         * driverEmergencyRepository() gets a new repository and a new remote source on every call.
         */
        private DriverLocationReporterImpl driverEmergencyRepositoryImpl() {
            return new DriverLocationReporterImpl(remoteEmergencyReportDataSourceImpl());
        }

        /**
         * Builds an OrderRemoteRepository directly with a new JsonHelper. This is a separate
         * instance from anything the order repository singleton holds, because that singleton's
         * source comes from remoteOrderDataSourceImplProvider.
         */
        private OrderRemoteRepository remoteOrderDataSourceImpl() {
            return new OrderRemoteRepository(provideOrderApiServiceProvider.get(), provideAppCoroutineDispatchersProvider.get(), new JsonHelper());
        }

        /**
         * Only driverKitRepository() calls this, so each call gets its own remote source as well.
         */
        private DriverKitDetailRepository driverKitRepositoryImpl() {
            return new DriverKitDetailRepository(remoteOrderDataSourceImpl());
        }

        /**
         * Calls PreferencesFactoryD's static method with the stored localModule on every use. The
         * provider built from PreferencesFactoryD.create in initialize4 is a separate path that
         * only the inbox wiring uses.
         */
        private SharedPreferences readAdIdsSharedPreferencesSharedPreferences() {
            return PreferencesFactoryD.providePreferences(localModule, context());
        }

        /**
         * readAdIdsDataSource() and readAdIdsRepositoryImpl() both end up here, so each call gets
         * its own store over the read-ad-ids preferences.
         */
        private AdIdLocalStore localReadAdIdsDataSourceImpl() {
            return new AdIdLocalStore(readAdIdsSharedPreferencesSharedPreferences());
        }

        /**
         * Typed ReasonListStore, yet readAdIdsRepository() returns it as AdIdStore.
         */
        private ReasonListStore readAdIdsRepositoryImpl() {
            return new ReasonListStore(localReadAdIdsDataSourceImpl());
        }

        /**
         * Builds the remote appeal source with a new JsonHelper over the appeal API singleton from
         * initialize4.
         */
        private InfractionAppealRepositoryImpl remoteInfractionAppealSourceDataImpl() {
            return new InfractionAppealRepositoryImpl(this.provideInfractionAppealApiServiceProvider.get(), provideAppCoroutineDispatchersProvider.get(), new JsonHelper());
        }

        /**
         * infractionAppealRepository() returns a new repository and remote source on each call.
         */
        private AppealRepository infractionAppealRepositoryImpl() {
            return new AppealRepository(remoteInfractionAppealSourceDataImpl());
        }

        /**
         * Reads provideApiServiceProvider, whose delegate initialize fills before any accessor can
         * run. Here JsonHelper comes before the dispatchers in the argument list.
         */
        private SendCommandRepository remoteSendSmsCodeDataSourceImpl() {
            return new SendCommandRepository(this.provideApiServiceProvider.get(), new JsonHelper(), provideAppCoroutineDispatchersProvider.get());
        }

        /**
         * Typed TaskReadReporter. sendSmsCodeRepository() returns it as PhoneSubmitter, and each
         * call builds a new pair.
         */
        private TaskReadReporter sendSmsCodeRepositoryImpl() {
            return new TaskReadReporter(remoteSendSmsCodeDataSourceImpl());
        }

        /**
         * Typed DriverStatusChecker. This is a different construction path from
         * remoteSetLogoutDataSourceImplProvider, which feeds the logout use case.
         */
        private DriverStatusChecker remoteSetLogoutDataSourceImpl() {
            return new DriverStatusChecker(this.provideApiServiceProvider.get());
        }

        /**
         * logoutRepository() gets this new object, not the one the logout use case reaches through
         * logoutRepositoryImplProvider.
         */
        private SafeBooleanStore logoutRepositoryImpl() {
            return new SafeBooleanStore(remoteSetLogoutDataSourceImpl());
        }

        /**
         * The cashier URL source inside is a DoubleCheck singleton, so every new repository wraps
         * the same source.
         */
        private HPayCashierRepository payCashierUrlRepositoryImpl() {
            return new HPayCashierRepository(this.remoteHPayCashierUrlDataSourceImplProvider.get());
        }

        /**
         * Builds a new image source over the API service delegate and dispatchers.
         */
        private ImageUploadRepositoryImpl remoteImageDataSourceImpl() {
            return new ImageUploadRepositoryImpl(this.provideApiServiceProvider.get(), provideAppCoroutineDispatchersProvider.get());
        }

        /**
         * imageRepository() returns it under the InboxDataSource type.
         */
        private ImageRepositoryImpl imageRepositoryImpl() {
            return new ImageRepositoryImpl(remoteImageDataSourceImpl());
        }

        /**
         * Passes the dispatchers first and the order API service second. The POP variant below
         * uses the same order.
         */
        private PodFailedReasonFetcher remotePodFailedReasonDataSourceImpl() {
            return new PodFailedReasonFetcher(provideAppCoroutineDispatchersProvider.get(), this.provideOrderApiServiceProvider.get());
        }

        /**
         * podFailedReasonRepository() returns it as ReasonSource, with a new source per call.
         */
        private PodFailedReasonRepository pODFailedReasonRepositoryImpl() {
            return new PodFailedReasonRepository(remotePodFailedReasonDataSourceImpl());
        }

        private PopFailedReasonFetcher remotePopFailedReasonDataSourceImpl() {
            return new PopFailedReasonFetcher(provideAppCoroutineDispatchersProvider.get(), this.provideOrderApiServiceProvider.get());
        }

        /**
         * Typed SubTitleRepositoryImpl. popFailedReasonRepository() returns it as
         * PopFailedReasonRepository.
         */
        private SubTitleRepositoryImpl pOPFailedReasonRepositoryImpl() {
            return new SubTitleRepositoryImpl(remotePopFailedReasonDataSourceImpl());
        }

        /**
         * Shares notificationRepositoryImplProvider with the other consume use cases, so they all
         * read the single notification repository built early in initialize.
         */
        private ConsumeDriverFleetNotificationUseCase consumeDriverFleetNotificationUseCase() {
            return new ConsumeDriverFleetNotificationUseCase(this.notificationRepositoryImplProvider.get(), provideAppCoroutineDispatchersProvider.get(), appLoggerImplProvider.get());
        }

        /**
         * Reached through acknowledgeVehicleChangeReviewResultUseCase(). Unlike the fleet variant
         * it takes no dispatchers.
         */
        private ConsumeVehicleChangeReviewNotificationUseCase consumeVehicleChangeReviewResultNotificationUseCase() {
            return new ConsumeVehicleChangeReviewNotificationUseCase(this.notificationRepositoryImplProvider.get(), appLoggerImplProvider.get());
        }

        /**
         * Calls the static provide method on every use instead of reading
         * provideCommonSharedPreferencesProvider. Both paths go through SharedPreferencesFactory
         * with the same module and context.
         */
        private SharedPreferences commonSharedPreferencesSharedPreferences() {
            return SharedPreferencesFactory.providePreferences(localModule, context());
        }

        private FacialRecognitionStore localFacialRecognitionDataSourceImpl() {
            return new FacialRecognitionStore(commonSharedPreferencesSharedPreferences());
        }

        /**
         * Passes the dispatchers before a new JsonHelper, the reverse of the SMS source's argument
         * order.
         */
        private FacialRecognitionServiceImpl remoteFacialRecognitionDataSourceImpl() {
            return new FacialRecognitionServiceImpl(this.provideApiServiceProvider.get(), provideAppCoroutineDispatchersProvider.get(), new JsonHelper());
        }

        /**
         * Combines the local and remote facial sources with the driver-info and time singletons.
         * facialRecognitionRepository() returns a new one as OrderSubmitter on each call.
         */
        private FaceCheckRepository facialRecognitionRepositoryImpl() {
            return new FaceCheckRepository(localFacialRecognitionDataSourceImpl(), remoteFacialRecognitionDataSourceImpl(), this.bindDriverInfoProvider.get(), this.timeProviderImplProvider.get());
        }

        /**
         * Reads the driver preference DataStore singleton, the same object behind the account,
         * toll-fee, deposit-tooltip, cash-payer, ride-hailing and price-negotiation stores.
         */
        private CommissionFreeTooltipStore localCommissionFreeOrderTooltipDataSourceImpl() {
            return new CommissionFreeTooltipStore(this.provideDriverPreferenceDataStoreProvider.get());
        }

        /**
         * Typed DriverKitRecordRepository. commissionFreeOrderTooltipRepository() returns it as
         * DriverKitCheckGate.
         */
        private DriverKitRecordRepository commissionFreeOrderTooltipRepositoryImpl() {
            return new DriverKitRecordRepository(localCommissionFreeOrderTooltipDataSourceImpl());
        }

        /**
         * Builds a new store per call over the same-day tooltip DataStore singleton, which the
         * same-day tooltip repository in initialize3 also reads.
         */
        private SameDayTooltipPrefs sameDayTooltipDataSourceImpl() {
            return new SameDayTooltipPrefs(this.provideSameDayTooltipDataStoreProvider.get());
        }

        /**
         * Calls the static method on every use. The mask bottom sheet repository in initialize3
         * goes through PreferencesFactoryA.create instead, so the two reach their preferences
         * through different calls.
         */
        private SharedPreferences maskBottomSheetShowTimeSharedPreferencesSharedPreferences() {
            return PreferencesFactoryA.providePreferences(localModule, context());
        }

        /**
         * maskBottomSheetShowTimesDataSource() gets this new object, separate from the source
         * inside bindMaskBottomSheetShowTimesRepositoryProvider.
         */
        private MaskBottomSheetPrefs maskBottomSheetShowTimesDataSourceImpl() {
            return new MaskBottomSheetPrefs(maskBottomSheetShowTimeSharedPreferencesSharedPreferences());
        }

        /**
         * Called by acquireFixedInitializer() and asyncDependencyLauncher(). Each call gets its
         * own initializer, while remote config and telemetry are shared singletons.
         */
        private FixedFacadeInitializer fixedFacade() {
            // DoubleCheck.lazy defers Gson and the preference strategy until first use and then
            // keeps that one instance. This keeps them from being created while the facade is
            // constructed.
            return new FixedFacadeInitializer(this.provideFirebaseRemoteConfigProvider.get(), DoubleCheck.lazy(this.provideGsonProvider), DoubleCheck.lazy((Provider) this.fixedSPreferenceStrategyProvider), argusImplProvider.get());
        }

        /**
         * Asks PrivacyPolicyApiProvider for a service built on the shared Retrofit on every call.
         * Nothing here caches that service.
         */
        private PrivacyPolicyApi iPrivacyPolicyApiService() {
            return PrivacyPolicyApiProvider.provideService(this.provideRetrofitProvider.get());
        }

        /**
         * Builds a new remote privacy source on each call.
         */
        private PrivacyPolicyRepositoryImpl remotePrivacyPolicyDataSourceImpl() {
            return new PrivacyPolicyRepositoryImpl(iPrivacyPolicyApiService(), provideAppCoroutineDispatchersProvider.get());
        }

        /**
         * Reads the acknowledgement DataStore assigned in initialize5, so this path works only
         * after the constructor has finished.
         */
        private LocalPrivacyPolicyDataSourceImpl localPrivacyPolicyDataSourceImpl() {
            return new LocalPrivacyPolicyDataSourceImpl(providePrivacyPolicyAcknowledgementDataStoreProvider.get());
        }

        /**
         * Typed PopFailedRepositoryImpl. privacyPolicyRepository() returns it as
         * PrivacyPolicyRepository, building the remote source, local source and repository afresh
         * each call.
         */
        private PopFailedRepositoryImpl privacyPolicyRepositoryImpl() {
            return new PopFailedRepositoryImpl(remotePrivacyPolicyDataSourceImpl(), localPrivacyPolicyDataSourceImpl());
        }

        /**
         * Only the sync launcher uses this. The logger it takes is the shared one.
         */
        private RxErrorHandlerInitializer rxJavaErrorHandlerInitializer() {
            return new RxErrorHandlerInitializer(appLoggerImplProvider.get());
        }

        /**
         * The sensor tracker it wraps is the DelegateFactory filled in initialize. analyDelegate()
         * and mapSdkInitializer() each get a new delegate.
         */
        private AnalyticsDelegate analyDelegateImp() {
            return new AnalyticsDelegate(this.sensorTrackHandlerImplProvider.get());
        }

        /**
         * Builds new map base and control delegates per call. They are the same classes that
         * baseDelegate() and controlDelegate() return separately.
         */
        private MapSdkInitializer mapSdkInitializer() {
            return new MapSdkInitializer(context(), analyDelegateImp(), new MapBaseDelegate(), new MapControlDelegate());
        }

        /**
         * Takes the APM wrapper singleton, the same object that acquireApmProvider() and
         * acquireApmInitializer() return.
         */
        private HadesApmInitializer hadesApmInitializer() {
            return new HadesApmInitializer(this.apmSdkWrapperImplProvider.get());
        }

        /**
         * Needs only the app-config singleton.
         */
        private ARouterInitializer aRouterInitializer() {
            return new ARouterInitializer(this.bindAppConfigProvider.get());
        }

        /**
         * Startup pieces are handed over in constructor parameter order. Two of them come from
         * similarly named MQTT providers with different types, FoundationInitializer and
         * MqttManager, so a swap would show up as a compile error.
         */
        private StartupSequence syncDependencyLauncher() {
            // Of the ten arguments, six come from singleton providers. Four are built fresh: the
            // RxJava error handler, map SDK, Hades APM and ARouter initializers, so each
            // dependencyLauncher() call gets new copies of those four.
            return new StartupSequence(this.bindMqttManager$lib_common_indiaPrdReleaseProvider.get(), this.bindHadesInitializer$lib_common_indiaPrdReleaseProvider.get(), this.globalNotificationManagerProvider.get(), rxJavaErrorHandlerInitializer(), this.crashHandlerProvider.get(), mapSdkInitializer(), this.bindMqttManager$lib_common_indiaPrdReleaseProvider2.get(), hadesApmInitializer(), aRouterInitializer(), this.sensorTrackHandlerImplProvider.get());
        }

        /**
         * Builds a new sensor initializer from the sensor handler singleton and a context.
         */
        private SensorInitializer sensorInitializer() {
            return new SensorInitializer(this.sensorTrackHandlerImplProvider.get(), context());
        }

        /**
         * Builds a new crash reporter and analytics tracker on every call, as
         * firebaseCrashlytics() and firebaseAnalytics() do. The account and region repositories
         * are singletons.
         */
        private DriverInfoInitializer firebaseManager() {
            return new DriverInfoInitializer(context(), this.driverAccountRepositoryImplProvider.get(), new CrashlyticsCrashReporter(), new FirebaseAnalyticsTracker(), this.regionConfigRepositoryImplProvider.get(), CommonDataProvider.provideCommonData());
        }

        /**
         * Takes fourteen arguments. fixedFacade(), sensorInitializer(), sensorDataUpdateHelper()
         * and firebaseManager() build new objects here, and the rest are singletons or static
         * accessors.
         */
        private StartupInitializer asyncDependencyLauncher() {
            return new StartupInitializer(provideAppCoroutineDispatchersProvider.get(), CommonDataProvider.provideCommonData(), this.bindThreadEnhanceProvider$lib_common_indiaPrdReleaseProvider.get(), this.appsFlyerManagerProvider.get(), fixedFacade(), this.bindAiWrapperProvider$lib_common_indiaPrdReleaseProvider.get(), this.bindMSpongeProvider$lib_common_indiaPrdReleaseProvider.get(), sensorInitializer(), this.locationSettingManagerProvider.get(), sensorDataUpdateHelper(), this.iMInitManagerImplProvider.get(), this.sensorTrackHandlerImplProvider.get(), this.appVersionCheckerProvider.get(), firebaseManager());
        }

    /**
     * Builds the logging, time, network and login core in dependency order. Each factory receives
     * fields assigned above it. Five DelegateFactory placeholders are created here: four are
     * filled before this method returns, and the login session manager's is filled in initialize2.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationCacheModule applicationCacheModuleParam,
        final LocalModule localModuleParam, final CacheTimePolicyModule cacheTimePolicyModuleParam,
        final JsonConverterModule jsonConverterModuleParam,
        final Application applicationParam) {
      // Most bindings are wrapped in DoubleCheck.provider and kept as singletons. Bare factory results, such
      // as the interceptors and data sources, stay unwrapped and may give a fresh instance per
      // request.
      applicationProvider = InstanceFactory.create(applicationParam);
      // The telemetry singleton comes first because the logger, NTP service, request tracker and
      // SSL bootstrap below all take it.
      argusImplProvider = DoubleCheck.provider(TelemetryFactory.create((Provider) ExporterFactory.create()));
      // Not DoubleCheck-wrapped, so any caching is left to TimerFactory. Only the logging-module
      // factory on the next step reads it.
      firebaseLoggingTreeWrapperProvider = TimerFactory.create((Provider) SinkFactory.create());
      // The assignment inside the cast stores the factory in the field and also keeps it in a
      // local of the concrete type, which BatchFactory.create takes.
      LoggingModuleFactory timberTreesFactory = (LoggingModuleFactory) (provideTimberTreesProvider$logging_impl_indiaPrdReleaseProvider = LoggingModuleFactory.create(AppModule_ProvideIsPrdFactory.create(),
          firebaseLoggingTreeWrapperProvider, ReportBuilderFactory.create(), EventFactory.create()));
      // The logger needs both telemetry and the logging trees, so neither may move below this
      // line. The local appLogger is the same provider object as the field.
      Provider appLogger = appLoggerImplProvider = DoubleCheck.provider(BatchFactory.create((Provider) argusImplProvider, timberTreesFactory));
      // The app manager needs the Application provider and the logger that are already assigned.
      appManagerProvider = DoubleCheck.provider(AppManager_Factory.create(applicationProvider, appLogger));
      bindAppConfigProvider = DoubleCheck.provider(AppCommonSingletonBridgingModule_BindAppConfigProviderFactory.create());
      // bindUrlConfigProvider is assigned inside this argument, so the NTP whitelist and the
      // signature interceptor below can read it.
      dynamicHostInterceptorProvider = ProviderFactoryKgm.of(bindUrlConfigProvider = DoubleCheck.provider(AppCommonSingletonBridgingModule_BindUrlConfigProviderFactory.create()));
      provideContextProvider = AppModule_ProvideContextFactory.create(applicationProvider);
      // Stored both in the field and in a local of the concrete factory type, which
      // NtpTimeServiceFactory.create takes.
      NtpServiceModule_Companion_ProvideNtpWhiteList$lib_common_indiaPrdReleaseFactory ntpWhiteListFactory = (NtpServiceModule_Companion_ProvideNtpWhiteList$lib_common_indiaPrdReleaseFactory) (provideNtpWhiteList$lib_common_indiaPrdReleaseProvider = NtpServiceModule_Companion_ProvideNtpWhiteList$lib_common_indiaPrdReleaseFactory.create(bindUrlConfigProvider,
          bindAppConfigProvider));
      // The NTP service is created inside the time provider's argument. Both are singletons, so
      // currentTimeProvider() is built from exactly the object that ntpInit(), ntpInterceptor()
      // and ntpProvider() return.
      timeProviderImplProvider = DoubleCheck.provider(TimeProviderFactory.create((Provider) (nTPServiceImplProvider = DoubleCheck.provider(NtpTimeServiceFactory.create(provideContextProvider,
          ntpWhiteListFactory, (Provider) argusImplProvider)))));
      bindDeviceInfoProvider = DoubleCheck.provider(AppCommonSingletonBridgingModule_BindDeviceInfoProviderFactory.create());
      bindDriverInfoProvider = DoubleCheck.provider(AppCommonSingletonBridgingModule_BindDriverInfoProviderFactory.create());
      bindLoginDataProvider = DoubleCheck.provider(AppCommonSingletonBridgingModule_BindLoginDataProviderFactory.create());
      // The remote-config singleton is assigned before the headers interceptor, keystore helper,
      // timeout config and DoH config that take it.
      provideFirebaseRemoteConfigProvider = DoubleCheck.provider(AppCommonSingletonBridgingModule_ProvideFirebaseRemoteConfigProviderFactory.create());
      // ExporterFactory.create() is called again here instead of reusing the one given to
      // TelemetryFactory. The interceptor is unwrapped, and only the two OkHttp client factories
      // read it.
      commonHeadersAndParamsInterceptorProvider = ProviderFactoryKgn.of((Provider) timeProviderImplProvider, bindDeviceInfoProvider,
          bindAppConfigProvider, bindDriverInfoProvider, bindLoginDataProvider, (Provider) ExporterFactory.create(),
          provideFirebaseRemoteConfigProvider);
      // bindSecuritySdkProvider is assigned inside this call, and the network event interceptor
      // further down reads the same field.
      globalSecuritySdkInterceptorProvider = ProviderFactoryKgp.of(bindSecuritySdkProvider = DoubleCheck.provider(AppCommonSingletonBridgingModule_BindSecuritySdkProviderFactory.create()));
      Provider signatureUtil = bindSignatureUtilProvider = DoubleCheck.provider(AppCommonSingletonBridgingModule_BindSignatureUtilProviderFactory.create());
      // Reads URL config, app config, signature util and logger. unifiedSignatureInterceptor()
      // builds its own instance from the same four singletons rather than going through this
      // factory.
      unifiedSignatureInterceptorProvider = UnifiedSignatureInterceptorFactory.of(bindUrlConfigProvider, bindAppConfigProvider, signatureUtil,
          (Provider) appLoggerImplProvider);
      // bindLoginRepository$dataProvider and provideApiServiceProvider are placeholders created
      // before their real factories exist, because providers wired below (the remote account
      // source, the sensor properties provider) need them first. Each is filled later through
      // DelegateFactory.setDelegate; calling get on either before that point would find no delegate.
      bindLoginRepository$dataProvider = new DelegateFactory<>();
      provideApiServiceProvider = new DelegateFactory<>();
      // Dispatchers singleton. The local is the same object and goes to the account remote source
      // on the next step.
      Provider dispatchers = provideAppCoroutineDispatchersProvider = DoubleCheck.provider(CommonUnitProvider.getInstance());
      // Captures the API service placeholder. Any get on it before that delegate is set further
      // down in this method would find no delegate.
      remoteDriverAccountInfoDataSourceImplProvider = ProfileProvider.create(provideApiServiceProvider, dispatchers);
      // One lifespan provider, built from the cache-time module and the time provider, serves the
      // account, meta2, common-config, region, OTP, currency, web-link and wallet caches. Only the
      // inbox red-count cache uses the separate 300 variant.
      CacheTimePolicyProvider appLifeSpanFactory = (CacheTimePolicyProvider) (provideAppLifeSpanProvider = CacheTimePolicyProvider.create(cacheTimePolicyModuleParam, (Provider) timeProviderImplProvider));
      // An unwrapped cache over the remote account source. The account repository below reads it.
      driverAccountInfoDataResponseCacheImplProvider = ConfigSourceProvider.create((Provider) remoteDriverAccountInfoDataSourceImplProvider,
          appLifeSpanFactory);
      // DoubleCheck keeps one DataStore object for every reader of driver preferences: the
      // account, toll-fee, deposit-tooltip, cash-payer, ride-hailing, price-negotiation and
      // commission-free tooltip stores all take this provider.
      provideDriverPreferenceDataStoreProvider = DoubleCheck.provider(DriverPreferenceStoreFactory.create(localModuleParam, provideContextProvider));
      // The JSON singleton is kept in a local because the keystore helper on the next step takes
      // it.
      Provider spDataStoreJson = provideSPDataStoreJsonProvider = DoubleCheck.provider(LocalRootComponentFactory.create(localModuleParam));
      // Keystore helper singleton. The account and login local sources take it together with the
      // JSON provider and the track wrapper.
      keystoreEncryptHelperProvider = DoubleCheck.provider(EncryptedLocalStoreFactory.create(provideFirebaseRemoteConfigProvider,
          provideContextProvider, (Provider) appLoggerImplProvider, spDataStoreJson));
      // sensorTrackHandlerImplProvider starts as an empty DelegateFactory so the encryption tracking wrapper
      // can depend on it now; its real factory is set further down, once the sensor common
      // properties provider and its inputs exist.
      StoreProvider trackWrapperFactory = (StoreProvider) (keystoreEncryptTrackWrapperProvider = StoreProvider.of((Provider) (sensorTrackHandlerImplProvider = new DelegateFactory<>())));
      // Unwrapped. It reads the driver preference DataStore, JSON, keystore helper and track
      // wrapper, so all four must already be assigned.
      localDriverAccountInfoDataSourceImplProvider = OrderStoreFactory.create(provideDriverPreferenceDataStoreProvider,
          provideSPDataStoreJsonProvider, keystoreEncryptHelperProvider, trackWrapperFactory);
      // The toll-fee reminder source reads the same driver preference DataStore.
      localTollFeeReminderPageDataSourceImplProvider = ActivityLoggerFactory.create(provideDriverPreferenceDataStoreProvider);
      // Account repository singleton built from the cache, local source, logger,
      // CommonDataProvider, dispatchers and toll-fee store. MQTT, IM, AppsFlyer, inbox, logout and
      // sensor wiring all take this one instance.
      driverAccountRepositoryImplProvider = DoubleCheck.provider(SyncerProvider.create((Provider) driverAccountInfoDataResponseCacheImplProvider,
          (Provider) localDriverAccountInfoDataSourceImplProvider, (Provider) appLoggerImplProvider, CommonDataProvider.getInstance(),
          (Provider) provideAppCoroutineDispatchersProvider, (Provider) localTollFeeReminderPageDataSourceImplProvider));
      // Kept in a typed local because LocalMetaDataFactory.create takes the concrete serializer
      // factory.
      LocalMetaDataSerializerFactory serializerFactory = (LocalMetaDataSerializerFactory) (localMetaDataSerializerProvider = LocalMetaDataSerializerFactory.create((Provider) appLoggerImplProvider));
      // The meta-data DataStore singleton is created from the module, context and serializer.
      provideLocalMetaDataDataStoreProvider = DoubleCheck.provider(LocalMetaDataFactory.create(localModuleParam, provideContextProvider, serializerFactory));
      Provider metaDataMapper = localMetaDataMapperProvider = DoubleCheck.provider(MetaDataSerializerFactory.create());
      // The local meta-data source singleton combines that DataStore with the mapper singleton.
      localMetaDataDataSourceImplProvider = DoubleCheck.provider(MetaDataStoreFactory.create(provideLocalMetaDataDataStoreProvider, metaDataMapper));
      // The remote meta2 source is assigned inline and reaches the API service through its
      // placeholder. The cache pairs it with the local meta-data source and the shared lifespan.
      TripPlannerProvider meta2CacheFactory = (TripPlannerProvider) (meta2DataResponseCacheImplProvider = TripPlannerProvider.create(remoteMeta2DataSourceImplProvider = TripProvider.create(provideApiServiceProvider),
          (Provider) localMetaDataDataSourceImplProvider, provideAppLifeSpanProvider, (Provider) appLoggerImplProvider));
      // meta2Repository() and sensorDataUpdateHelper() use this singleton, whose inputs are the
      // local source and the cache just built.
      meta2RepositoryImplProvider = DoubleCheck.provider(TripSessionProvider.create((Provider) localMetaDataDataSourceImplProvider, (Provider) meta2CacheFactory,
          (Provider) appLoggerImplProvider, CommonDataProvider.getInstance()));
      // The delivery-plus DataStore singleton is assigned inline, and the local source over it is
      // a singleton too.
      localDeliveryPlusDataSourceImplProvider = DoubleCheck.provider(ScopeProvider.of(provideDeliveryPlusDataStoreProvider = DoubleCheck.provider(LocalTokenFactory.create(localModuleParam,
          provideContextProvider))));
      // provideRetrofitProvider starts as an empty DelegateFactory because the plus API service must be wired
      // here, while the Retrofit factory needs the OkHttp client and JSON converter that are only
      // built later. It is filled after the converter factory is built, before the main API
      // service uses it.
      providePlusApiServiceProvider = DoubleCheck.provider(PlusApiServiceFactory.create(provideRetrofitProvider = new DelegateFactory()));
      // JSON singleton for Retrofit. It reaches the delivery-plus remote source here and the
      // converter factory later, so both parse with the same Json instance.
      Provider retrofitJson = provideRetrofitJsonProvider = DoubleCheck.provider(JsonConverterProvider.create());
      // The remote delivery-plus source is kept in a typed local because the channel repository
      // factory takes it by provider.
      RemoteDeliveryPlusDataSourceImpl_Factory remoteDeliveryPlusFactory = (RemoteDeliveryPlusDataSourceImpl_Factory) (remoteDeliveryPlusDataSourceImplProvider = RemoteDeliveryPlusDataSourceImpl_Factory.create(providePlusApiServiceProvider, retrofitJson,
          provideAppCoroutineDispatchersProvider));
      // Three levels are nested here. deliveryModeDataSourceProvider merges the local and remote
      // sources, deliveryPlusRepositoryImplProvider builds on it, and only the outer DoubleCheck
      // copy is shared with sensor properties, logout and deliveryPlusRepository().
      bindDeliveryPlusRepository$dataProvider = DoubleCheck.provider(deliveryPlusRepositoryImplProvider = DeliveryPlusRepositoryFactory.of(deliveryModeDataSourceProvider = PaymentChannelRepositoryFactory.create((Provider) localDeliveryPlusDataSourceImplProvider,
          (Provider) remoteDeliveryPlusFactory), (Provider) appLoggerImplProvider, CommonDataProvider.getInstance(), provideAppCoroutineDispatchersProvider));
      // The login session manager placeholder must exist before the sensor properties, the
      // token-invalid handler and many initialize3 factories capture it. initialize2 sets its
      // delegate once the login and logout use cases exist.
      DelegateFactory loginSessionManagerDelegate = (DelegateFactory) (loginSessionManagerProvider = new DelegateFactory<>());
      // Two of its inputs, the login repository and the login session manager, are placeholders
      // whose delegates are set later.
      sensorCommonPropertiesProviderImplProvider = SensorCommonPropertiesProviderImpl_Factory.create(bindLoginRepository$dataProvider,
          (Provider) driverAccountRepositoryImplProvider, bindDriverInfoProvider,
          (Provider) meta2RepositoryImplProvider, bindDeliveryPlusRepository$dataProvider, bindAppConfigProvider,
          loginSessionManagerDelegate);
      // Unwrapped tracker initializer that needs only a context and the logger.
      sensorTrackInitializerProvider = ContextTrackerFactory.create(provideContextProvider, (Provider) appLoggerImplProvider);
      // Kept in a typed local so that it can be passed on as a raw Provider.
      LoggerHolderFactory sensorTrackerFactory = (LoggerHolderFactory) (sensorTrackerImplProvider = LoggerHolderFactory.create((Provider) appLoggerImplProvider));
      // Fills the placeholder that the encryption track wrapper already holds. DelegateFactory
      // accepts one delegate, so the sensor handler binding cannot be set a second time elsewhere.
      DelegateFactory.setDelegate(sensorTrackHandlerImplProvider,
          DoubleCheck.provider(OnboardingViewModelFactory.create((Provider) sensorCommonPropertiesProviderImplProvider, sensorTrackInitializerProvider,
          (Provider) sensorTrackerFactory, (Provider) ProfileCacheFactory.create(), CommonDataProvider.getInstance(), TrackingModuleFactory.create())));
      // Order perfect-rate monitor singleton. The request tracker below and
      // orderPerfectRateMonitorProvider() use it.
      Provider orderPerfectRateMonitor = provideOrderPerfectRateMonitorProvider = DoubleCheck.provider(AppCommonSingletonBridgingModule_ProvideOrderPerfectRateMonitorProviderFactory.create());
      // Three fields are assigned inline here: requestTrackerProvider, which is kept as a
      // RequestTracker rather than a Provider field, factoryProvider, and the sensor network event
      // interceptor that both OkHttp clients take.
      sensorNetworkEventInterceptorProvider = SensorNetworkEventInterceptorFactory.of(factoryProvider = ApiTrackerFactoryProvider.create(requestTrackerProvider = RequestTracker.create((Provider) sensorTrackHandlerImplProvider,
          orderPerfectRateMonitor, (Provider) appLoggerImplProvider, bindDriverInfoProvider, bindAppConfigProvider,
          (Provider) argusImplProvider)));
      // The notification repository is built here, inside the error handler's arguments, because
      // the handler needs it. Its SharedPreferences provider from PreferencesFactoryC is not
      // DoubleCheck-wrapped.
      aviraErrorHandlerImplProvider = AviraErrorHandlerImplFactory.create(notificationRepositoryImplProvider = DoubleCheck.provider(SessionTokenStoreProvider.create(localNotificationDataSourceImplProvider = PrefsStoreProvider.create(provideNotificationSharedPreferencesProvider = PreferencesFactoryC.create(localModuleParam,
          provideContextProvider)), (Provider) provideAppCoroutineDispatchersProvider)), (Provider) timeProviderImplProvider,
          (Provider) appLoggerImplProvider, CommonDataProvider.getInstance());
      // Token-invalid intent singleton, shared by the handler below and
      // tokenInvalidIntentProvider().
      Provider tokenInvalid = provideTokenInvalidProvider = DoubleCheck.provider(AppCommonSingletonBridgingModule_ProvideTokenInvalidProviderFactory.create());
      // Captures the login session manager placeholder. The handler is a singleton shared with
      // tokenInvalidHandler() and the MQTT wrapper.
      Provider tokenInvalidHandler = tokenInvalidHandlerImplProvider = DoubleCheck.provider(TokenInvalidHandlerFactory.create(provideContextProvider, tokenInvalid,
          (Provider) loginSessionManagerProvider, (Provider) appLoggerImplProvider, CommonDataProvider.getInstance()));
      // Combines the error handler and the token-invalid handler. Only the Dapi client takes this
      // interceptor; the ODOKO client does not.
      responseInterceptorProvider = ResponseInterceptorFactory.of((Provider) aviraErrorHandlerImplProvider, tokenInvalidHandler);
      Provider certificateLoader = provideCertificateLoaderProvider = DoubleCheck.provider(AppModule_ProvideCertificateLoaderFactory.create());
      // AppBootstrapFactory goes into sSLPinningProviderImplProvider and, together with a
      // pass-through configurer, into the SSL-pinning singleton. The certificate loader is the
      // singleton assigned just above.
      Provider sslPinning = provideSSLPinningProvider = DoubleCheck.provider(AppModule_ProvideSSLPinningFactory.create(sSLPinningProviderImplProvider = AppBootstrapFactory.create(provideContextProvider,
          (Provider) argusImplProvider, certificateLoader, (Provider) appLoggerImplProvider), PassThroughHttpClientConfigurerFactory.getInstance()));
      // Reads the SSL-pinning and security SDK singletons. networkEventInterceptor() builds its
      // own instance from those same singletons.
      networkEventInterceptorProvider = NetworkEventInterceptorFactory.of((Provider) argusImplProvider, sslPinning, bindSecuritySdkProvider);
      // An unwrapped timeout config read from remote config. Both OkHttp clients take it.
      okHttpConfigProvider = OnboardingDepositSupportFactory.create(provideFirebaseRemoteConfigProvider);
      // Three DoH pieces nest here: the DNS config and the DoH client are singletons, and the
      // request helper built around them is unwrapped.
      doHRequestHelperProvider = ProviderFactoryKfw.of(doHClientProvider = DoubleCheck.provider(ProviderFactoryKfx.of(dnsConfigProvider = DoubleCheck.provider(ProviderFactoryKfs.of(provideFirebaseRemoteConfigProvider,
          SingletonFactoryKfo.of(), (Provider) appLoggerImplProvider)))));
      // networkHelper and bindNetworkHelperProvider are the same provider object. The host IP
      // cache and DohDns both take it.
      Provider networkHelper = bindNetworkHelperProvider = DoubleCheck.provider(networkHelperImplProvider = NetworkHelperImplFactory.create(provideContextProvider,
          CommonDataProvider.getInstance(), (Provider) provideAppCoroutineDispatchersProvider));
      // Kept in a typed local because DohDnsFactory.of takes the concrete factory type.
      HostIpCacheFactory hostIpCacheFactory = (HostIpCacheFactory) (hostIpCacheProvider = HostIpCacheFactory.of((Provider) timeProviderImplProvider, networkHelper, CommonDataProvider.getInstance(),
          provideAppCoroutineDispatchersProvider));
      // DohDns is unwrapped and reads the config, request helper, host IP cache and network helper
      // assigned above.
      dohDnsProvider = DohDnsFactory.of(dnsConfigProvider, doHRequestHelperProvider, hostIpCacheFactory, bindNetworkHelperProvider,
          CommonDataProvider.getInstance(), provideAppCoroutineDispatchersProvider);
      // The DNS proxy combines the DNS config, the SingletonFactoryKgd provider, DohDns, the time
      // provider and the sensor tracker. Both OkHttp client factories take it.
      dnsProxyProvider = ProviderFactoryKfp.of(dnsConfigProvider, (Provider) SingletonFactoryKgd.of(), (Provider) dohDnsProvider,
          (Provider) timeProviderImplProvider, (Provider) sensorTrackHandlerImplProvider);
      // Dapi client singleton built from fourteen inputs. Compared with the ODOKO client in
      // initialize2, it also takes the response interceptor, SSL pinning and the network event
      // interceptor, and it uses RemoteServiceProvider.create() where ODOKO uses
      // SingletonFactoryKgs.of().
      provideDapiOkHttpClient$remoteProvider = DoubleCheck.provider(DapiOkHttpClientProvider.create(bindAppConfigProvider, LoggingInterceptorProvider.create(),
          dynamicHostInterceptorProvider, commonHeadersAndParamsInterceptorProvider,
          globalSecuritySdkInterceptorProvider, unifiedSignatureInterceptorProvider,
          sensorNetworkEventInterceptorProvider, RemoteServiceProvider.create(), responseInterceptorProvider,
          provideSSLPinningProvider, networkEventInterceptorProvider, (Provider) nTPServiceImplProvider,
          okHttpConfigProvider, (Provider) dnsProxyProvider));
      // The decode-exception monitor is kept in a typed local for the converter factory below.
      NetworkJsonDecodeExceptionMonitor_Factory decodeMonitorFactory = (NetworkJsonDecodeExceptionMonitor_Factory) (networkJsonDecodeExceptionMonitorProvider = NetworkJsonDecodeExceptionMonitor_Factory.create((Provider) argusImplProvider));
      // Converter singleton built from remote config, the Retrofit JSON, the logger and the decode
      // monitor. Both Retrofit instances use it.
      Provider converterFactory = provideKotlinxSerializationJsonConverterFactoryProvider = DoubleCheck.provider(JsonConverterModule_ProvideKotlinxSerializationJsonConverterFactoryFactory.create(jsonConverterModuleParam,
          provideFirebaseRemoteConfigProvider, provideRetrofitJsonProvider, (Provider) appLoggerImplProvider,
          decodeMonitorFactory));
      // Retrofit's delegate must be set after the Dapi client and converter exist and before the
      // API service's delegate. From here on, every API service that captured the placeholder
      // resolves to this one Retrofit.
      DelegateFactory.setDelegate(provideRetrofitProvider, DoubleCheck.provider(RetrofitProvider.create(provideDapiOkHttpClient$remoteProvider, converterFactory)));
      // Fills the API service placeholder that the account and meta2 remote sources captured
      // earlier in this method.
      DelegateFactory.setDelegate(provideApiServiceProvider, DoubleCheck.provider(ProvideApiServiceFactory.create(provideRetrofitProvider)));
      // Remote login source over the API service and RequestProvider.
      remoteLoginDataSourceImplProvider = RemoteLoginDataSourceFactory.create(provideApiServiceProvider, RequestProvider.getInstance());
      // The login DataStore singleton is assigned inline. The local login source shares the JSON,
      // keystore helper and track wrapper that the account local source uses.
      OrderEventsProvider localLoginFactory = (OrderEventsProvider) (localLoginDataSourceImplProvider = OrderEventsProvider.of(provideLoginPreferenceDataStoreProvider = DoubleCheck.provider(LoginPreferenceStoreFactory.create(localModuleParam,
          provideContextProvider)), provideSPDataStoreJsonProvider, keystoreEncryptHelperProvider,
          keystoreEncryptTrackWrapperProvider));
      // loginRepositoryImplProvider keeps the unwrapped factory. Only the DoubleCheck copy set on
      // the next step is exposed by loginRepository().
      TaskSubmitUseCaseProvider loginRepositoryFactory = (TaskSubmitUseCaseProvider) (loginRepositoryImplProvider = TaskSubmitUseCaseProvider.create((Provider) remoteLoginDataSourceImplProvider,
          (Provider) localLoginFactory, CommonDataProvider.getInstance(), (Provider) provideAppCoroutineDispatchersProvider, (Provider) appLoggerImplProvider));
      // Completes the placeholder that sensor properties captured above, so every later consumer
      // reaches this single login repository.
      DelegateFactory.setDelegate(bindLoginRepository$dataProvider, DoubleCheck.provider(loginRepositoryFactory));
      // Device-ID chain: the local source reads context, time and app config, and only the outer
      // DoubleCheck field guarantees one repository.
      bindDeviceIdRepository$dataProvider = DoubleCheck.provider(deviceIdRepositoryImplProvider = TokenSourceProvider.create(localDeviceIdDataSourceImplProvider = LocalDeviceIdSourceFactory.create(provideContextProvider,
          (Provider) timeProviderImplProvider, bindAppConfigProvider)));
      // Remote duty source over the API service, RequestProvider and dispatchers.
      remoteSetDutyDataSourceImplProvider = RemoteSetDutyDataSourceFactory.of(provideApiServiceProvider, RequestProvider.getInstance(),
          (Provider) provideAppCoroutineDispatchersProvider);
      // Kept in a typed local so that it can be passed as a raw Provider to the duty repository
      // factory.
      RemoteWorkStatusSourceFactory workStatusFactory = (RemoteWorkStatusSourceFactory) (remoteSetWorkStatusDataSourceImplProvider = RemoteWorkStatusSourceFactory.of(provideApiServiceProvider,
          RequestProvider.getInstance(), provideAppCoroutineDispatchersProvider));
      // Duty repository singleton built from the duty and work-status remote sources.
      // setDutyRepository() returns it as FlagUpdater.
      setDutyRepositoryImplProvider = DoubleCheck.provider(PromptUseCaseFactory.create((Provider) remoteSetDutyDataSourceImplProvider, (Provider) workStatusFactory));
      // The local signature source needs only the context provider.
      localSigDataSourceImplProvider = ContextStoreProvider.of(provideContextProvider);
      // provideMainApiServiceProvider is first assigned here. initialize2, initialize3 and
      // initialize4 read it for web links, CS settings, version mapping, daily goal, push token
      // and mission status.
      remoteSigDataSourceImplProvider = RemoteSigSourceFactory.of(provideMainApiServiceProvider = DoubleCheck.provider(MainApiServiceFactory.create(provideRetrofitProvider)),
          provideAppCoroutineDispatchersProvider);
    }

        /**
         * Wires signature, config, region, OTP, meta, currency, web-link, order-filter, login and
         * logout use cases, wallet, policy, sticker, notification sound and cache bindings, then
         * fills the login session manager placeholder.
         */
        @SuppressWarnings("unchecked")
        private void initialize2(
            final ApplicationCacheModule applicationCacheModuleParam,
            final LocalModule localModuleParam,
            final CacheTimePolicyModule cacheTimePolicyModuleParam,
            final JsonConverterModule jsonConverterModuleParam,
            final Application applicationParam) {

            // Combines the local and remote signature sources from initialize.
            this.sigRepositoryImplProvider =
                NameServiceFactory.create((Provider) localSigDataSourceImplProvider, (Provider) remoteSigDataSourceImplProvider);
            // Signature repository singleton read by the login use case, the logout use case, the
            // IM manager and sigRepository().
            this.bindSigRepository$dataProvider =
                DoubleCheck.provider(sigRepositoryImplProvider);
            // Remote common-config source over the API service, whose placeholder initialize has
            // already filled.
            this.commonConfigDataSourceImplProvider =
                ItemProvider.create(provideApiServiceProvider);
            this.localCommonConfigSerializerProvider =
                LocalCommonConfigSerializer_Factory.create((Provider) appLoggerImplProvider);
            // The cast back to LocalCommonConfigSerializer_Factory only works because the field
            // was just assigned from that factory. Storing any other provider there would make
            // this line throw ClassCastException.
            this.provideLocalCommonConfigDataStoreProvider =
                DoubleCheck.provider(LocalModule_ProvideLocalCommonConfigDataStoreFactory.create(
                    localModuleParam,
                    provideContextProvider,
                    (LocalCommonConfigSerializer_Factory) localCommonConfigSerializerProvider));
            // The local common-config source singleton adds a mapper that is created fresh here.
            this.localCommonConfigDataSourceImplProvider =
                DoubleCheck.provider(CommonConfigStoreFactory.create(
                    provideLocalCommonConfigDataStoreProvider,
                    LocalCommonConfigMapper_Factory.create()
                ));
            // Unwrapped cache that combines the remote and local sources with the shared lifespan
            // policy.
            this.commonConfigDataResponseCacheImplProvider =
                CommonConfigDataResponseCacheImpl_Factory.create(
                    (Provider) commonConfigDataSourceImplProvider,
                    (Provider) localCommonConfigDataSourceImplProvider,
                    provideAppLifeSpanProvider);
            // AppCoroutineScope_Factory.create() is called again rather than read from a field.
            this.commonConfigRepositoryImplProvider = DoubleCheck.provider(CommonConfigRepositoryImpl_Factory.create(
                commonConfigDataResponseCacheImplProvider,
                (Provider) appLoggerImplProvider,
                AppCoroutineScope_Factory.create()));
            // API route singleton, read by region retrieval, the meta and config use cases and the
            // MQTT config getter.
            this.bindApiRouteProvider =
                DoubleCheck.provider(AppCommonSingletonBridgingModule_BindApiRouteProviderFactory.create());
            this.localRegionConfigSerializerProvider =
                LocalRegionConfigSerializer_Factory.of((Provider) appLoggerImplProvider);
            // Same cast rule as the common-config DataStore: the serializer field must keep
            // holding LocalRegionConfigSerializer_Factory.
            this.provideLocalRegionConfigDataStoreProvider =
                DoubleCheck.provider(LocalModule_ProvideLocalRegionConfigDataStoreFactory.create(
                    localModuleParam,
                    provideContextProvider,
                    (LocalRegionConfigSerializer_Factory) localRegionConfigSerializerProvider));
            this.localRegionConfigMapperProvider =
                DoubleCheck.provider(LocalRegionConfigMapper_Factory.getInstance());
            // Unwrapped local region source. It is passed both to the cache below and directly to
            // the repository.
            this.localRegionConfigDataSourceImplProvider =
                RegionConfigProvider.create(
                    provideLocalRegionConfigDataStoreProvider,
                    (Provider) localRegionConfigMapperProvider
                );
            this.remoteRegionConfigDataSourceImplProvider =
                RemoteRegionConfigDataSourceImpl_Factory.create(provideApiServiceProvider);
            // Unwrapped region cache over the remote and local sources and the lifespan policy.
            this.regionConfigDataResponseCacheImplProvider =
                RegionConfigDataResponseCacheImpl_Factory.create(
                    remoteRegionConfigDataSourceImplProvider,
                    (Provider) localRegionConfigDataSourceImplProvider,
                    provideAppLifeSpanProvider);
            // The region repository singleton reads the local source directly as well as through
            // the cache.
            this.regionConfigRepositoryImplProvider = DoubleCheck.provider(RegionConfigRepositoryImpl_Factory.create(
                (Provider) localRegionConfigDataSourceImplProvider,
                (Provider) regionConfigDataResponseCacheImplProvider,
                (Provider) appLoggerImplProvider,
                AppCoroutineScope_Factory.create()
            ));
            // Unwrapped. Only the login use case reads it.
            this.retrieveRegionUseCaseProvider = RetrieveRegionUseCase_Factory.of(
                bindApiRouteProvider,
                bindAppConfigProvider,
                bindUrlConfigProvider,
                (Provider) regionConfigRepositoryImplProvider,
                (Provider) appLoggerImplProvider);
            this.bindAppPreferencesProvider =
                DoubleCheck.provider(AppCommonSingletonBridgingModule_BindAppPreferencesProviderFactory.create());
            this.bindCommonConfigProvider =
                DoubleCheck.provider(AppCommonSingletonBridgingModule_BindCommonConfigProviderFactory.create());
            // ODOKO client singleton. It shares the logging, host, headers, security, signature,
            // sensor-event, NTP, timeout and DNS pieces with the Dapi client, but takes no
            // response interceptor, SSL pinning or network event interceptor, and uses
            // SingletonFactoryKgs.of() where Dapi uses RemoteServiceProvider.create().
            this.provideODODKOOkHttpClient$remoteProvider =
                DoubleCheck.provider(OkHttpClientLiteProvider.create(
                    bindAppConfigProvider,
                    LoggingInterceptorProvider.create(),
                    dynamicHostInterceptorProvider,
                    commonHeadersAndParamsInterceptorProvider,
                    globalSecuritySdkInterceptorProvider,
                    unifiedSignatureInterceptorProvider,
                    sensorNetworkEventInterceptorProvider,
                    SingletonFactoryKgs.of(),
                    (Provider) nTPServiceImplProvider,
                    okHttpConfigProvider,
                    (Provider) dnsProxyProvider
                ));
            // A separate Retrofit on the ODOKO client with the same converter factory. Only the
            // ODOKO API service reads it.
            this.provideODOKORetrofitProvider =
                DoubleCheck.provider(OdokoRetrofitProvider.create(
                    provideODODKOOkHttpClient$remoteProvider,
                    provideKotlinxSerializationJsonConverterFactoryProvider
                ));
            this.provideODOKOApiServiceProvider =
                DoubleCheck.provider(ProvideODOKOApiService_Factory.create(provideODOKORetrofitProvider));
            // The remote OTP source uses the ODOKO API, while the JWT source below uses the main
            // API service, so one OTP repository spans both clients.
            this.remoteOTPDataSourceImplProvider =
                RemoteOTPDataSourceImpl_Factory.create(provideODOKOApiServiceProvider, (Provider) provideAppCoroutineDispatchersProvider);
            this.otpJwtDataSourceImplProvider =
                OtpJwtDataSourceImpl_Factory.create(provideApiServiceProvider, (Provider) provideAppCoroutineDispatchersProvider);
            this.provideOtpConfigDataStoreProvider =
                DoubleCheck.provider(LocalModule_ProvideOtpConfigDataStoreFactory.create(localModuleParam, provideContextProvider));
            // The client-ID source reads the OTP config DataStore singleton.
            this.localOtpClientIdDataSourceImplProvider =
                RetryChannelProvider.of(provideOtpConfigDataStoreProvider);
            // The OTP config cache reads only the remote OTP source and the lifespan policy; it
            // has no local side.
            this.otpConfigDataResponseCacheImplProvider =
                OtpConfigDataResponseCacheImpl_Factory.create(
                    (Provider) remoteOTPDataSourceImplProvider,
                    provideAppLifeSpanProvider);
            // OTP repository singleton built from remote, JWT, client-ID, logger and config-cache
            // inputs.
            this.oTPRepositoryImplProvider = DoubleCheck.provider(OTPRepositoryImpl_Factory.create(
                (Provider) remoteOTPDataSourceImplProvider,
                (Provider) otpJwtDataSourceImplProvider,
                (Provider) localOtpClientIdDataSourceImplProvider,
                (Provider) appLoggerImplProvider,
                (Provider) otpConfigDataResponseCacheImplProvider));
            this.provideSdkInitialProvider =
                DoubleCheck.provider(AppCommonSingletonBridgingModule_ProvideSdkInitialProviderFactory.create());
            // Unwrapped. Its OTP repository and SDK-initial inputs are singletons.
            this.setMetaDataUseCaseProvider = SetMetaDataUseCase_Factory.create(
                bindApiRouteProvider,
                bindAppConfigProvider,
                bindAppPreferencesProvider,
                bindCommonConfigProvider,
                (Provider) oTPRepositoryImplProvider,
                (Provider) provideSdkInitialProvider,
                (Provider) appLoggerImplProvider);
            // The cast to SetMetaDataUseCase_Factory works because the field was just assigned
            // from that factory, and RetrieveMetaUseCase_Factory.of takes the concrete type.
            this.retrieveMetaUseCaseProvider = RetrieveMetaUseCase_Factory.of(bindAppConfigProvider, bindDriverInfoProvider, (Provider) meta2RepositoryImplProvider, (SetMetaDataUseCase_Factory) setMetaDataUseCaseProvider, (Provider) timeProviderImplProvider);
            // Typed CurrencyRepositoryImpl, but this is the remote currency source built from
            // ListProvider.
            this.currencyConfigRemoteDataSourceImplProvider =
                ListProvider.create(provideApiServiceProvider);
            this.localCurrencyConfigSerializerProvider =
                CurrencyConfigSerializerFactory.create((Provider) appLoggerImplProvider);
            // The cast back to CurrencyConfigSerializerFactory relies on the assignment just
            // above.
            this.provideLocalCurrencyConfigDataStoreProvider = DoubleCheck.provider(LocalModule_ProvideLocalCurrencyConfigDataStoreFactory.create(
                localModuleParam,
                provideContextProvider,
                (CurrencyConfigSerializerFactory) localCurrencyConfigSerializerProvider));
            this.localCurrencyConfigMapperProvider =
                DoubleCheck.provider(CurrencyConfigFactory.create());
            // Unwrapped local currency source over the DataStore and mapper singletons.
            this.localCurrencyConfigDataSourceImplProvider =
                CurrencyConfigStoreFactory.create(
                    provideLocalCurrencyConfigDataStoreProvider,
                    (Provider) localCurrencyConfigMapperProvider);
            // Unwrapped currency cache combining the remote and local sources with the lifespan
            // policy.
            this.currencyConfigDataResponseCacheImplProvider =
                ProcessorProvider.create(
                    (Provider) currencyConfigRemoteDataSourceImplProvider,
                    (Provider) localCurrencyConfigDataSourceImplProvider,
                    provideAppLifeSpanProvider);
            // Currency repository singleton shared by the price formatters and config retrieval.
            this.currencyRepositoryImplProvider = DoubleCheck.provider(CurrencyRepositoryImpl_Factory.create(
                currencyConfigDataResponseCacheImplProvider,
                (Provider) appLoggerImplProvider,
                AppCoroutineScope_Factory.create()));
            // The remote web-link source reads the main API service assigned at the end of
            // initialize.
            this.remoteWebLinkDataSourceImplProvider =
                RemoteWebLinkDataSourceImpl_Factory.of(provideMainApiServiceProvider);
            this.localWebLinkInfoConfigSerializerProvider =
                WebLinkInfoSerializerFactory.create((Provider) appLoggerImplProvider);
            // The cast back to WebLinkInfoSerializerFactory relies on the assignment just above.
            this.provideLocalWebLinkDataStoreProvider =
                DoubleCheck.provider(LocalModule_ProvideLocalWebLinkDataStoreFactory.create(
                    localModuleParam,
                    provideContextProvider,
                    (WebLinkInfoSerializerFactory) localWebLinkInfoConfigSerializerProvider));
            this.localWebLinkInfoConfigMapperProvider =
                DoubleCheck.provider(EmptyHolderFactory.create());
            // Unwrapped local web-link source over the DataStore and mapper singletons.
            this.localWebLinkDataSourceImplProvider =
                WebLinkInfoFactory.create(
                    provideLocalWebLinkDataStoreProvider,
                    (Provider) localWebLinkInfoConfigMapperProvider);
            // Unwrapped web-link cache that combines the remote and local sources with the
            // lifespan policy.
            this.webLinkDataResponseCacheImplProvider =
                WebLinkDataResponseCacheImpl_Factory.create(
                    (Provider) remoteWebLinkDataSourceImplProvider,
                    (Provider) localWebLinkDataSourceImplProvider,
                    provideAppLifeSpanProvider);
            // Left unwrapped in webLinkRepositoryImplProvider. The raw cast on the next step is
            // what lets its DoubleCheck copy be stored as Provider<WebLinkRepository>.
            this.webLinkRepositoryImplProvider =
                WebLinkRepositoryImpl_Factory.create(
                    (Provider) webLinkDataResponseCacheImplProvider,
                    (Provider) appLoggerImplProvider,
                    AppCoroutineScope_Factory.create()
                );
            this.bindWebLinkRepository$dataProvider =
                DoubleCheck.provider((Provider) webLinkRepositoryImplProvider);
            this.bindDcrmWebConfigProvider =
                DoubleCheck.provider(AppCommonSingletonBridgingModule_BindDcrmWebConfigProviderFactory.create());
            // Order-filter DataStore singleton with a serializer created fresh here.
            this.provideOrderFilterStoreDataStoreProvider =
                DoubleCheck.provider(LocalModule_ProvideOrderFilterStoreDataStoreFactory.create(
                    localModuleParam,
                    provideContextProvider,
                    OrderFilterSerializer_Factory.create()));
            this.localOrderFilterDataSourceImplProvider =
                FilterStoreFactory.create(
                    provideOrderFilterStoreDataStoreProvider,
                    FilterSerializerFactory.create());
            // Order-filter singleton. The set-common-config use case below takes it.
            this.orderFilterDataSourceRepositoryImplProvider = DoubleCheck.provider(OrderFilterDataSourceRepositoryImpl_Factory.create(
                localOrderFilterDataSourceImplProvider,
                (Provider) AppCoroutineScope_Factory.create(),
                provideAppCoroutineDispatchersProvider,
                (Provider) appLoggerImplProvider));
            this.setCommonConfigUseCaseProvider =
                SetCommonConfigUseCase_Factory.create(
                    bindCommonConfigProvider,
                    bindDcrmWebConfigProvider,
                    (Provider) orderFilterDataSourceRepositoryImplProvider,
                    (Provider) appLoggerImplProvider);
            this.setWebLinkUseCaseProvider = SetWebLinkUseCase_Factory.create(bindCommonConfigProvider, (Provider) appLoggerImplProvider);
            // Ten inputs. The currency, common-config and web-link repositories are singletons,
            // while the two set use cases are unwrapped factories. setWebLinkUseCaseProvider is
            // cast back to its concrete type, which this factory requires.
            this.retrieveConfigUseCaseProvider =
                RetrieveConfigUseCase_Factory.of(
                    bindAppConfigProvider,
                    bindApiRouteProvider,
                    bindDriverInfoProvider,
                    (Provider) currencyRepositoryImplProvider,
                    (Provider) commonConfigRepositoryImplProvider,
                    bindWebLinkRepository$dataProvider,
                    setCommonConfigUseCaseProvider,
                    (SetWebLinkUseCase_Factory) setWebLinkUseCaseProvider,
                    provideAppCoroutineDispatchersProvider,
                    AppCoroutineScope_Factory.create());
            // Twelve inputs. All of them except the retrieve-region, retrieve-meta and
            // retrieve-config factories are singletons, so every login works with the same
            // repositories that the accessors return.
            this.loginUseCaseProvider =
                LoginUseCase_Factory.of(
                    bindLoginRepository$dataProvider,
                    (Provider) driverAccountRepositoryImplProvider,
                    bindDeviceIdRepository$dataProvider,
                    (Provider) setDutyRepositoryImplProvider,
                    bindSigRepository$dataProvider,
                    (Provider) commonConfigRepositoryImplProvider,
                    retrieveRegionUseCaseProvider,
                    retrieveMetaUseCaseProvider,
                    (RetrieveConfigUseCase_Factory) retrieveConfigUseCaseProvider,
                    bindDeviceInfoProvider,
                    bindAppConfigProvider,
                    (Provider) appLoggerImplProvider);
            this.remoteSetLogoutDataSourceImplProvider =
                RemoteSetLogoutDataSourceImpl_Factory.create(provideApiServiceProvider);
            // Unwrapped logout repository. The logout use case reads it, while logoutRepository()
            // builds a separate one.
            this.logoutRepositoryImplProvider =
                LogoutRepositoryImpl_Factory.create(remoteSetLogoutDataSourceImplProvider);
            this.remoteProfileDetailDataSourceImplProvider =
                RemoteProfileDetailDataSourceImpl_Factory.create(provideApiServiceProvider, (Provider) provideAppCoroutineDispatchersProvider);
            // Profile detail repository singleton over an unwrapped remote source.
            this.profileDetailRepositoryImplProvider =
                DoubleCheck.provider(ProfileDetailRepositoryImpl_Factory.of((Provider) remoteProfileDetailDataSourceImplProvider));
            this.remoteDriverDepositDetailDataSourceImplProvider =
                RemoteDriverDepositDetailDataSourceImpl_Factory.create(provideApiServiceProvider);
            // Unwrapped deposit-detail repository. Its singleton copy is the parameterized binding
            // on the next step.
            this.driverDepositDetailRepositoryImplProvider =
                FrameSinkProvider.create(remoteDriverDepositDetailDataSourceImplProvider);
            this.bindDriverDepositDetailRepository$dataProvider =
                DoubleCheck.provider(driverDepositDetailRepositoryImplProvider);
            // Wallet API singleton built from the main Retrofit.
            this.provideWalletApiServiceProvider =
                DoubleCheck.provider(ProvideWalletApiService_Factory.create(provideRetrofitProvider));
            // The remote wallet source is read by both the balance cache and the wallet
            // repository.
            this.remoteWalletDataSourceImplProvider =
                RemoteWalletDataSourceImpl_Factory.of(
                    provideWalletApiServiceProvider,
                    RequestProvider.getInstance(),
                    provideAppCoroutineDispatchersProvider);
            // Typed WalletBalanceCache, though it is built by WalletRepositoryFactory from the
            // remote source and the lifespan policy.
            this.walletBalanceDataResponseCacheImplProvider =
                WalletRepositoryFactory.create(remoteWalletDataSourceImplProvider, provideAppLifeSpanProvider);
            // Wallet repository singleton over the remote source, the balance cache and the
            // logger.
            this.walletRepositoryImplProvider = DoubleCheck.provider(PayoutUseCaseFactory.create(
                remoteWalletDataSourceImplProvider,
                (Provider) walletBalanceDataResponseCacheImplProvider,
                (Provider) appLoggerImplProvider));
            this.remoteDistrictLocationResourceImplProvider =
                RemoteDistrictLocationResourceImpl_Factory.create(provideApiServiceProvider);
            // Unwrapped district repository. Its singleton copy is stored on the next step.
            this.districtLocationRepositoryImplProvider =
                DriverSettingsApiProvider.create((Provider) remoteDistrictLocationResourceImplProvider);
            this.bindDistrictLocationRepository$dataProvider =
                DoubleCheck.provider(districtLocationRepositoryImplProvider);
            this.remoteDriverPolicyAgreementDataSourceImplProvider =
                RemoteDriverPolicyAgreementDataSourceImpl_Factory.create(provideApiServiceProvider);
            // The cast back to PolicyUpdateUseCaseFactory on the next step depends on this
            // assignment.
            this.driverPolicyAgreementCachePolicyImplProvider =
                PolicyUpdateUseCaseFactory.of(
                    bindCommonConfigProvider,
                    (Provider) timeProviderImplProvider,
                    (Provider) appLoggerImplProvider);
            // Policy agreement repository singleton built from the remote source, the cache rule,
            // time and logger.
            this.driverPolicyAgreementRepositoryImplProvider = DoubleCheck.provider(DriverPolicyAgreementRepositoryImpl_Factory.of(
                (Provider) remoteDriverPolicyAgreementDataSourceImplProvider,
                (PolicyUpdateUseCaseFactory) driverPolicyAgreementCachePolicyImplProvider,
                (Provider) timeProviderImplProvider,
                (Provider) appLoggerImplProvider));
            // Deposit-withdrawal tooltip source over the shared driver preference DataStore.
            this.localDepositWithdrawalToolTipDataSourceImplProvider =
                DepositTransferPreferencesFactory.create(provideDriverPreferenceDataStoreProvider);
            this.driverDepositWithdrawalToolTipRepositoryImplProvider =
                FeatureToggleProvider.create(localDepositWithdrawalToolTipDataSourceImplProvider);
            this.bindDriverDepositWithdrawalToolTipRepository$dataProvider =
                DoubleCheck.provider(driverDepositWithdrawalToolTipRepositoryImplProvider);
            // The sticker API service is not DoubleCheck-wrapped, unlike most API services here.
            this.provideStickerInfoServiceProvider =
                ProvideStickerInfoService_Factory.create(provideRetrofitProvider);
            this.remoteStickerCommissionDiscountInfoDataSourceImplProvider =
                RemoteStickerCommissionDiscountInfoDataSourceImpl_Factory.of(
                    provideStickerInfoServiceProvider,
                    provideAppCoroutineDispatchersProvider);
            this.provideStickerCommissionDiscountInfoPreferenceDataStoreProvider =
                DoubleCheck.provider(LocalModule_ProvideStickerCommissionDiscountInfoPreferenceDataStoreFactory.create(
                    localModuleParam,
                    provideContextProvider));
            // The sticker local source takes the sticker DataStore singleton and the preference
            // JSON singleton.
            this.localStickerCommissionDiscountInfoDataSourceImplProvider =
                LoggerFactory.create(
                    provideStickerCommissionDiscountInfoPreferenceDataStoreProvider,
                    provideSPDataStoreJsonProvider);
            // Sticker discount repository singleton built from the remote source, the local source
            // and time.
            this.stickerCommissionDiscountInfoRepositoryImplProvider =
                DoubleCheck.provider(StickerCommissionDiscountInfoRepositoryImpl_Factory.create(
                    (Provider) remoteStickerCommissionDiscountInfoDataSourceImplProvider,
                    (Provider) localStickerCommissionDiscountInfoDataSourceImplProvider,
                    (Provider) timeProviderImplProvider));
            // Twelve inputs. Every one except the unwrapped logout repository is a DoubleCheck
            // singleton, so logout works on the same instances that the accessors return.
            this.logoutUseCaseProvider =
                LogoutUseCase_Factory.of(
                    (Provider) logoutRepositoryImplProvider,
                    bindLoginRepository$dataProvider,
                    (Provider) driverAccountRepositoryImplProvider,
                    (Provider) profileDetailRepositoryImplProvider,
                    bindSigRepository$dataProvider,
                    bindDriverDepositDetailRepository$dataProvider,
                    (Provider) walletRepositoryImplProvider,
                    bindDistrictLocationRepository$dataProvider,
                    (Provider) driverPolicyAgreementRepositoryImplProvider,
                    bindDeliveryPlusRepository$dataProvider,
                    bindDriverDepositWithdrawalToolTipRepository$dataProvider,
                    (Provider) stickerCommissionDiscountInfoRepositoryImplProvider);
            // Completes the delegating provider that other bindings already hold for the login session manager.
            DelegateFactory.setDelegate(
                loginSessionManagerProvider,
                DoubleCheck.provider(LoginSessionManagerFactory.createFactory(
                    loginUseCaseProvider,
                    (LogoutUseCase_Factory) logoutUseCaseProvider,
                    bindLoginRepository$dataProvider,
                    (Provider) driverAccountRepositoryImplProvider,
                    (Provider) AppCoroutineScope_Factory.create(),
                    (Provider) provideAppCoroutineDispatchersProvider,
                    (Provider) appLoggerImplProvider)));
            // Notification-sound DataStore singleton.
            this.provideNotificationSoundDataStoreProvider =
                DoubleCheck.provider(LocalModule_ProvideNotificationSoundDataStoreFactory.create(localModuleParam, provideContextProvider));
            this.localNotificationSoundDataSourceImplProvider =
                SessionChannelProvider.of(provideNotificationSoundDataStoreProvider);
            // Notification-sound repository singleton. The global notification manager and the
            // sound provider read it.
            this.notificationSoundRepositoryImplProvider = DoubleCheck.provider(NotificationSoundRepositoryImpl_Factory.create(
                localNotificationSoundDataSourceImplProvider,
                (Provider) provideAppCoroutineDispatchersProvider,
                (Provider) AppCoroutineScope_Factory.create()));
            // Global notification manager singleton built on the notification-sound repository.
            // syncDependencyLauncher() and sensorDataUpdateHelper() take the same instance.
            this.globalNotificationManagerProvider = DoubleCheck.provider(NotificationChannelManagerFactory.createFactory(
                provideContextProvider,
                (Provider) notificationSoundRepositoryImplProvider,
                (Provider) provideAppCoroutineDispatchersProvider,
                (Provider) AppCoroutineScope_Factory.create(),
                (Provider) appLoggerImplProvider));
            // Gson singleton built from the Application. The payment and order-edit wiring and
            // fixedFacade() use it.
            this.provideGsonProvider =
                DoubleCheck.provider(AppModule_ProvideGsonFactory.create(applicationProvider));
            // The cache file and the cache factory both read applicationCacheModuleParam, which is
            // either the builder's module or its default.
            this.provideCacheFileProvider =
                DoubleCheck.provider(ApplicationCacheModule_ProvideCacheFileFactory.create(applicationCacheModuleParam, applicationProvider));
            this.provideCacheFactoryProvider =
                DoubleCheck.provider(ApplicationCacheModule_ProvideCacheFactoryFactory.create(applicationCacheModuleParam, applicationProvider));
            // The extras cache singleton is built from the cache factory singleton.
            this.provideExtrasProvider =
                DoubleCheck.provider(AppModule_ProvideExtrasFactory.create(provideCacheFactoryProvider));
            this.bindRouteProvider =
                DoubleCheck.provider(AppCommonSingletonBridgingModule_BindRouteProviderFactory.create());
            this.bindConstantsProvider =
                DoubleCheck.provider(AppCommonSingletonBridgingModule_BindConstantsProviderFactory.create());
            // Network-status singleton with a coroutine scope created fresh here.
            this.networkStatusUtilProvider = DoubleCheck.provider(NetworkStatusUtil_Factory.create(
                provideContextProvider,
                AppCoroutineScope_Factory.create(),
                provideAppCoroutineDispatchersProvider,
                (Provider) appLoggerImplProvider));
            // Unwrapped. The cast back to AppModule_ProvidePackageNameFactory in the next step
            // relies on it.
            this.providePackageNameProvider = AppModule_ProvidePackageNameFactory.create(provideContextProvider);
            this.notificationSoundProviderImplProvider =
                NotificationSoundProviderImpl_Factory.createFactory(
                    (Provider) notificationSoundRepositoryImplProvider,
                    (AppModule_ProvidePackageNameFactory) providePackageNameProvider);
            this.bindNotificationSoundProvider =
                DoubleCheck.provider(notificationSoundProviderImplProvider);
            // Unwrapped ringtone player. Only the sound manager factory takes it.
            this.ringtonePlayerImplProvider =
                RingtonePlayerImpl_Factory.create(provideContextProvider, (Provider) sensorTrackHandlerImplProvider, (Provider) appLoggerImplProvider);
            this.notificationSoundManagerImplProvider =
                NotificationSoundManagerImpl_Factory.createFactory(provideContextProvider, (Provider) ringtonePlayerImplProvider);
            this.bindNotificationSoundManagerProvider =
                DoubleCheck.provider(notificationSoundManagerImplProvider);
            // Stored as ChatRefresher. The raw cast on the next step is what lets the wrapped copy
            // be stored as Provider<AiLogProvider>.
            this.aiLogProviderImplProvider =
                AiLogProviderImpl_Factory.create((Provider) argusImplProvider);
            this.bindAiLogProvider$lib_common_indiaPrdReleaseProvider =
                DoubleCheck.provider((Provider) aiLogProviderImplProvider);
        }

    /**
     * Wires analytics start-up, MQTT, IM, onboarding, orders, ads, tooltips and distance bindings.
     * It relies on the login session manager and login repository placeholders created in
     * initialize.
     */
    private void initialize3(ApplicationCacheModule applicationCacheModule,
        LocalModule localModule, CacheTimePolicyModule cacheTimePolicyModule,
        JsonConverterModule jsonConverterModule, Application application) {
      // Reads bindAiLogProvider$lib_common_indiaPrdReleaseProvider, the last field that
      // initialize2 assigns.
      this.argusInitDelegatorProvider = DoubleCheck.provider(ArgusInitDelegator_Factory.create(applicationProvider, (Provider) argusImplProvider, bindAiLogProvider$lib_common_indiaPrdReleaseProvider, provideFirebaseRemoteConfigProvider, (Provider) provideAppCoroutineDispatchersProvider, CommonDataProvider.getInstance()));
      // The unwrapped factory is kept in appsFlyerImplProvider, and only the DoubleCheck.provider-wrapped copy
      // goes into bindAppsFlyer$logging_impl_indiaPrdReleaseProvider. Callers of the two fields
      // therefore do not share the same provider object.
      this.bindAppsFlyer$logging_impl_indiaPrdReleaseProvider = DoubleCheck.provider(this.appsFlyerImplProvider = ContextLoggerFactory.create(provideContextProvider, (Provider) appLoggerImplProvider, (Provider) sensorTrackHandlerImplProvider));
      // The AppsFlyer manager takes the wrapped tracker, so it shares the instance that
      // appsFlyer() returns.
      this.appsFlyerManagerProvider = DoubleCheck.provider(AppsFlyerManagerFactory.create((Provider) loginSessionManagerProvider, (Provider) driverAccountRepositoryImplProvider, (Provider) appLoggerImplProvider, CommonDataProvider.getInstance(), bindAppsFlyer$logging_impl_indiaPrdReleaseProvider));
      // provideDeviceIdProvider is first assigned inside this call. The performance tracker built
      // here is the one appLaunchWatcher() and dependencyLauncher() use.
      this.firebasePerformanceTrackImplProvider = DoubleCheck.provider(TagFactory.create(this.provideDeviceIdProvider = DoubleCheck.provider(AppModule_ProvideDeviceIdFactory.create(provideContextProvider))));
      Provider appForegroundBackgroundProvider = this.bindAppForegroundBackgroundProvider = DoubleCheck.provider((Provider) AppForegroundBackgroundProviderImpl_Factory.create());
      // The AI wrapper reads the login session manager placeholder and the foreground/background
      // singleton assigned just above.
      this.bindAiWrapperProvider$lib_common_indiaPrdReleaseProvider = DoubleCheck.provider(this.aiWrapperProviderImplProvider = AiWrapperFactory.create((Provider) loginSessionManagerProvider, provideContextProvider, appForegroundBackgroundProvider));
      // foundationProviderImplProvider keeps the unwrapped factory. Its inputs are context, login
      // repository, account repository and driver info.
      this.bindMqttManager$lib_common_indiaPrdReleaseProvider = DoubleCheck.provider(this.foundationProviderImplProvider = FoundationInitializerFactory.create(provideContextProvider, bindLoginRepository$dataProvider, (Provider) driverAccountRepositoryImplProvider, bindDriverInfoProvider));
      this.provideMapDeliveryProvider = DoubleCheck.provider(AppCommonSingletonBridgingModule_ProvideMapDeliveryProviderFactory.create());
      // The onboarding data store is created with localModule and wrapped with DoubleCheck.provider. The local
      // data source built on it is stored without that wrapping.
      this.localDriverOnboardingDataSourceImplProvider = OnboardingInfoProvider.of(this.provideLocalDriverOnboardingDataStoreProvider = DoubleCheck.provider(LocalDriverOnboardingInfoFactory.create(localModule, provideContextProvider, OnboardingSerializerProvider.getInstance())));
      // The onboarding API service is assigned inline, and the remote source is kept in a typed
      // local for the repository factory.
      RemoteOnboardingStatusDataSourceImpl remoteOnboardingStatusDataSource = (RemoteOnboardingStatusDataSourceImpl) (this.remoteOnboardingStatusDataSourceImplProvider = RemoteOnboardingStatusDataSourceImpl.create(this.provideOnboardingApiServiceProvider = DoubleCheck.provider(OnboardingApiProvider.create(provideRetrofitProvider)), provideAppCoroutineDispatchersProvider));
      // Onboarding repository singleton from the local and remote sources. The MQTT handler below
      // needs it.
      this.driverOnboardingRepositoryImplProvider = DoubleCheck.provider(SessionRepositoryFactory.create((Provider) localDriverOnboardingDataSourceImplProvider, (Provider) remoteOnboardingStatusDataSource));
      // Twelve inputs, including the onboarding and account repositories just built. The handler
      // factory is kept in a typed local because MqttWrapperFactory takes the concrete type.
      MqttOnlineDriversEventHandlerFactory mqttOnlineDriversEventHandlerFactory = (MqttOnlineDriversEventHandlerFactory) (this.mqttOnlineDriversEventHandlerProvider = MqttOnlineDriversEventHandlerFactory.createFactory((Provider) nTPServiceImplProvider, (Provider) argusImplProvider, (Provider) appLoggerImplProvider, provideFirebaseRemoteConfigProvider, bindDriverInfoProvider, CommonDataProvider.getInstance(), provideAppCoroutineDispatchersProvider, (Provider) driverOnboardingRepositoryImplProvider, (Provider) driverAccountRepositoryImplProvider, (Provider) sensorTrackHandlerImplProvider, bindLoginRepository$dataProvider, bindAppForegroundBackgroundProvider));
      // The wrapper is built from the online-drivers handler, and the connect helper is built from
      // the wrapper. Neither is wrapped with DoubleCheck.provider, so both fields hold the bare factories.
      this.mqttConnectHelperProvider = MqttConnectHelperFactory.createFactory(this.mqttWrapperProvider = MqttWrapperFactory.createFactory(provideContextProvider, (Provider) appLoggerImplProvider, (Provider) tokenInvalidHandlerImplProvider, mqttOnlineDriversEventHandlerFactory));
      // Unwrapped MQTT config getter over app config, API route, login repository and account
      // repository.
      this.mqttConfigGetterProvider = MqttConfigGetterFactory.createFactory(bindAppConfigProvider, bindApiRouteProvider, bindLoginRepository$dataProvider, (Provider) driverAccountRepositoryImplProvider);
      // MqttManager singleton built from the unwrapped wrapper and connect-helper factories.
      // mqttManager() and syncDependencyLauncher() share it.
      this.bindMqttManager$lib_common_indiaPrdReleaseProvider2 = DoubleCheck.provider(this.mqttManagerImplProvider = MqttManagerFactory.createFactory(mqttWrapperProvider, mqttConnectHelperProvider, (Provider) sensorTrackHandlerImplProvider, (Provider) argusImplProvider, (Provider) loginSessionManagerProvider, AppCommonSingletonBridgingModule_ProvidePushContentHandlerFactory.create(), mqttConfigGetterProvider, bindAppForegroundBackgroundProvider, provideFirebaseRemoteConfigProvider, provideAppCoroutineDispatchersProvider, CommonDataProvider.getInstance(), (Provider) appLoggerImplProvider));
      // The IM notification handler comes first because the message dispatcher takes it, and the
      // IM manager takes the dispatcher. Reordering these three would pass null fields into the
      // factories.
      this.iMNotificationHandlerProvider = DoubleCheck.provider(ImNotificationHandlerFactory.create(provideContextProvider, (Provider) appLoggerImplProvider, (Provider) timeProviderImplProvider, CommonDataProvider.getInstance(), provideAppCoroutineDispatchersProvider));
      this.iMMessageDispatcherProvider = DoubleCheck.provider(MessageDispatcherFactory.createFactory((Provider) appLoggerImplProvider, CommonDataProvider.getInstance(), provideAppCoroutineDispatchersProvider, iMNotificationHandlerProvider));
      // ImManager singleton. imInitManager(), imLoginSession(), imLogin(), chatUseCaseImpl() and
      // the async launcher all get this one object.
      this.iMInitManagerImplProvider = DoubleCheck.provider(ImManager_Factory.create(provideContextProvider, (Provider) loginSessionManagerProvider, (Provider) driverAccountRepositoryImplProvider, bindAppConfigProvider, bindSigRepository$dataProvider, CommonDataProvider.getInstance(), provideAppCoroutineDispatchersProvider, (Provider) appLoggerImplProvider, (Provider) argusImplProvider, (Provider) iMMessageDispatcherProvider));
      // A different binding from bindSignatureUtilProvider. This GlobalEncryptManager is built
      // from context, app config, sensor tracker, NTP, dispatchers and logger, and signatureUtil()
      // returns it.
      this.provideSignatureUtilProvider = DoubleCheck.provider(AppModule_ProvideSignatureUtilFactory.create(provideContextProvider, bindAppConfigProvider, (Provider) sensorTrackHandlerImplProvider, (Provider) nTPServiceImplProvider, provideAppCoroutineDispatchersProvider, (Provider) appLoggerImplProvider));
      // Even the CommonRepositoryProvider singleton instance is passed through DoubleCheck.provider before
      // being stored.
      this.provideRefactorControlFlagsProvider = DoubleCheck.provider(CommonRepositoryProvider.getInstance());
      // Throttle singleton from time and remote config. Each diagnosis availability check shares
      // it.
      this.diagnosisTimeThrottleHelperProvider = DoubleCheck.provider(DiagnosisTimeThrottleFactory.create((Provider) timeProviderImplProvider, provideFirebaseRemoteConfigProvider));
      // The remote analysis source is assigned inline. The singleton repository over it is what
      // the diagnosis helpers read.
      this.analysisRepositoryProvider = DoubleCheck.provider(VerifierProvider.create(this.remoteAnalysisDataSourceImplProvider = HistoryProvider.create(provideApiServiceProvider, provideAppCoroutineDispatchersProvider)));
      // The banner API and remote source are assigned inline, and only the outer repository is a
      // singleton.
      this.bannerRepositoryImplProvider = DoubleCheck.provider((Provider) PagedDataProvider.create(this.remoteBannerDataSourceImplProvider = DataSourceProvider.create(this.provideBannerApiServiceProvider = DoubleCheck.provider(BannerApiServiceFactory.create(provideRetrofitProvider)), provideAppCoroutineDispatchersProvider)));
      // provideOrderApiServiceProvider is first assigned inside this call. The order data source
      // below, initialize4 and the POD, POP and driver-kit helpers all read it afterwards.
      this.orderRestrictionRepositoryImplProvider = DoubleCheck.provider(LookupClientProvider.create(this.remoteOrderRestrictionDataSourceImplProvider = SessionProvider.create(this.provideOrderApiServiceProvider = DoubleCheck.provider(OrderApiServiceFactory.create(provideRetrofitProvider)), provideAppCoroutineDispatchersProvider)));
      // Uses RequestProvider.getInstance(), while remoteOrderDataSourceImpl() uses a new
      // JsonHelper. The two paths produce separate objects.
      this.remoteOrderDataSourceImplProvider = RemoteOrderDataSourceImpl.create(provideOrderApiServiceProvider, provideAppCoroutineDispatchersProvider, RequestProvider.getInstance());
      LocalOrderPhoneNumberInfoSerializerFactory localOrderPhoneNumberInfoSerializer = (LocalOrderPhoneNumberInfoSerializerFactory) (this.localOrderPhoneNumberInfoSerializerProvider = LocalOrderPhoneNumberInfoSerializerFactory.of((Provider) appLoggerImplProvider));
      // The phone-number DataStore and the local source over it are both singletons, and the
      // source also takes time and the logger.
      this.localOrderPhoneNumberDataSourceImplProvider = DoubleCheck.provider(OrderPhoneProvider.of(this.provideLocalOrderPhoneNumberDataStoreProvider = DoubleCheck.provider(LocalOrderPhoneNumberInfoFactory.create(localModule, provideContextProvider, localOrderPhoneNumberInfoSerializer)), (Provider) timeProviderImplProvider, (Provider) appLoggerImplProvider));
      this.localDriverSelectionDataSourceImplProvider = PhoneSourceProvider.of(this.provideDriverSelectionDataStoreProvider = DoubleCheck.provider(LocalConfigFactory.create(localModule, provideContextProvider)));
      this.localOrderDeliveryCodeVerificationDataSourceImplProvider = RegionSourceProvider.of(this.provideOrderPreferenceDataStoreProvider = DoubleCheck.provider(LocalDataHandleFactoryC.create(localModule, provideContextProvider)));
      // Order repository singleton built from the remote source and the phone-number,
      // driver-selection and delivery-code local sources. orderRepository() returns it as
      // OrderApiService.
      this.orderRepositoryImplProvider = DoubleCheck.provider(OrderRepositoryFactory.create((Provider) remoteOrderDataSourceImplProvider, (Provider) localOrderPhoneNumberDataSourceImplProvider, CommonDataProvider.getInstance(), (Provider) localDriverSelectionDataSourceImplProvider, (Provider) appLoggerImplProvider, (Provider) localOrderDeliveryCodeVerificationDataSourceImplProvider));
      // The rh order repository singleton is built from an API service that DriverApiProvider
      // creates. initialize5 passes it to the safety checker.
      this.rhOrderRepositoryImplProvider = DoubleCheck.provider(RhOrderRepositoryFactory.of(this.remoteRhOrderDataSourceImplProvider = RemoteRhOrderDataSourceFactory.create(this.provideRhOrderApiServiceProvider = DoubleCheck.provider(DriverApiProvider.create(provideRetrofitProvider)))));
      // Emergency API singleton. driverEmergencyRepositoryImpl() builds its source on it.
      this.provideEmergencyApiServiceProvider = DoubleCheck.provider(ProvideEmergencyApiServiceFactory.create(provideRetrofitProvider));
      // The pooled-order API is assigned inline, and the repository over it is a singleton.
      this.pooledOrderRepositoryImplProvider = DoubleCheck.provider(PooledOrderRepositoryFactory.create(this.remotePooledOrderDataSourceImplProvider = RemotePooledOrderDataSourceImpl.create(this.providePooledOrderApiServiceProvider = DoubleCheck.provider(PooledOrderApiProvider.create(provideRetrofitProvider)), RequestProvider.getInstance())));
      // The stop DataStore singleton feeds an unwrapped reader, which the stop repository
      // singleton wraps.
      this.pooledOrderStopRepositoryImplProvider = DoubleCheck.provider(OrderRepositoryImpl2Factory.of((Provider) (this.localPooledOrderStopDataSourceImplProvider = ReaderProvider.of(this.providePooledOrderStopDataStoreProvider = DoubleCheck.provider(LocalDataHandleFactoryG.create(localModule, provideContextProvider))))));
      // The home API, remote source and unwrapped repository are nested, and only the outer field
      // is shared.
      this.bindHomeServiceRepository$dataProvider = DoubleCheck.provider(this.homeServiceRepositoryImplProvider = SettingsRemoteApiProvider.create(this.remoteHomeServiceDataSourceImplProvider = RemoteHomeServiceDataSourceFactory.of(this.provideHomeApiServiceProvider = DoubleCheck.provider(ProvideHomeApiServiceFactory.create(provideRetrofitProvider)), provideAppCoroutineDispatchersProvider, RequestProvider.getInstance())));
      this.remoteAdDataSourceImplProvider = RepositoryProvider.create(this.provideAdApiServiceProvider = DoubleCheck.provider(ProvideAdApiServiceFactory.create(provideRetrofitProvider)), provideAppCoroutineDispatchersProvider);
      // Kept in a typed local for the ad repository factory on the next step.
      AdShowStoreFactory localAdShowDataSource = (AdShowStoreFactory) (this.localAdShowDataSourceImplProvider = AdShowStoreFactory.create(this.provideLocalAdShowDataStoreProvider = DoubleCheck.provider(LocalAdShowFactory.create(localModule, provideContextProvider, AdShowSerializerFactory.create()))));
      this.adRepositoryImplProvider = DoubleCheck.provider(AdDataRepositoryProvider.create((Provider) remoteAdDataSourceImplProvider, (Provider) localAdShowDataSource));
      this.remoteAppStoreRatingDataSourceImplProvider = MapperProvider.create(provideApiServiceProvider);
      // The local rating source is itself a singleton, and so is its DataStore.
      Provider localAppRatingReviewTimeDataSource = this.localAppRatingReviewTimeDataSourceImplProvider = DoubleCheck.provider(AppRatingTimeStoreFactory.create(this.provideAppRatingSystemTimeDataStoreProvider = DoubleCheck.provider(LocalStoreFactory.create(localModule, provideContextProvider))));
      // Combines the remote rating source with the local review-time source.
      this.appStoreRatingRepositoryImplProvider = DoubleCheck.provider(StoredValueProvider.create((Provider) remoteAppStoreRatingDataSourceImplProvider, localAppRatingReviewTimeDataSource));
      // The shared-preferences provider here comes from PreferencesFactoryA.create, not DoubleCheck.provider,
      // unlike most of the DataStore providers above.
      this.bindMaskBottomSheetShowTimesRepositoryProvider = DoubleCheck.provider(this.maskBottomSheetShowTimesRepositoryProvider = MissionStatusSourceProvider.create(this.maskBottomSheetShowTimesDataSourceImplProvider = SharedPrefsProvider.of(this.provideMaskBottomSheetShowTimesSharedPreferencesProvider = PreferencesFactoryA.create(localModule, provideContextProvider))));
      // The onboarding repository factory takes no inputs.
      this.bindOnboardingRepository$dataProvider = DoubleCheck.provider(EventChannelHolderFactory.create());
      // The onboarded-items SharedPreferences come from PreferencesFactoryB.create, unwrapped.
      this.bindOnboardingItemOnboardedRepository$dataProvider = DoubleCheck.provider(this.onboardingItemOnboardedRepositoryImplProvider = OnboardingItemOnboardedRepositoryFactory.create(this.localOnboardingItemOnboardedDataSourceImplProvider = OnboardingPrefsProvider.of(this.provideOnboardingSharedPreferencesProvider = PreferencesFactoryB.create(localModule, provideContextProvider))));
      // The same-day tooltip DataStore singleton assigned here is also what
      // sameDayTooltipDataSourceImpl() reads.
      this.bindSameDayTooltipRepository$dataProvider = DoubleCheck.provider(this.sameDayTooltipRepositoryImplProvider = PaymentMethodProviderFactory.create(this.sameDayTooltipDataSourceImplProvider = SameDayTooltipDataSourceFactory.create(this.provideSameDayTooltipDataStoreProvider = DoubleCheck.provider(LocalDataHandleFactoryH.create(localModule, provideContextProvider)))));
      this.bindSameDayOnboardingRepository$dataProvider = DoubleCheck.provider(this.sameDayOnboardingRepositoryImplProvider = DriverOnlineSourceFactory.create(this.localSameDayOnboardingDataSourceImplProvider = SourceProvider.of(this.provideSameDayOnboardingDataStoreProvider = DoubleCheck.provider(LocalDataHandleFactoryI.create(localModule, provideContextProvider)))));
      // For the location temp store, the DataStore uses SerializerProvider, the local source adds
      // TooltipsSerializerProvider and the logger, and the repository adds CommonDataProvider and
      // the logger.
      this.bindLocationTempStoreRepository$dataProvider = DoubleCheck.provider(this.locationTempStoreRepositoryImplProvider = InboxStateStoreProvider.create(this.localLocationTempStoreDataSourceImplProvider = LocationTrackerProvider.of(this.provideLocationTempStoreDataStoreProvider = DoubleCheck.provider(LocalLocationLatLngFactory.create(localModule, provideContextProvider, SerializerProvider.getInstance())), TooltipsSerializerProvider.getInstance(), (Provider) appLoggerImplProvider), CommonDataProvider.getInstance(), (Provider) appLoggerImplProvider));
      // The agree-policy remote source and the repository over it are unwrapped, and only the
      // outer DoubleCheck field is shared.
      this.bindAgreePolicyUpdateRepository$dataProvider = DoubleCheck.provider(this.agreePolicyUpdateRepositoryImplProvider = AgreePolicyUpdateRepoFactory.of(this.remoteAgreePolicyUpdateDataSourceImplProvider = RemoteAgreePolicyUpdateDataSourceImpl.create(provideApiServiceProvider, RequestProvider.getInstance())));
      this.remoteOrderDistanceDataSourceImplProvider = WalletProvider.create(provideApiServiceProvider, provideAppCoroutineDispatchersProvider);
      this.rhRemoteOrderDistanceDataSourceImplProvider = OrderProvider.create(provideApiServiceProvider, provideAppCoroutineDispatchersProvider);
      // The local distance source needs only the dispatchers.
      RemoteSourceProvider localOrderDistanceDataSource = (RemoteSourceProvider) (this.localOrderDistanceDataSourceImplProvider = RemoteSourceProvider.of((Provider) provideAppCoroutineDispatchersProvider));
      // The pick-up distance repository combines the plain and rh remote distance sources with
      // that local one.
      this.bindOrderPickUpDistanceRepository$dataProvider = DoubleCheck.provider(this.orderPickUpDistanceRepositoryImplProvider = RouteManagerProvider.create((Provider) remoteOrderDistanceDataSourceImplProvider, (Provider) rhRemoteOrderDistanceDataSourceImplProvider, (Provider) localOrderDistanceDataSource));
      // The CS settings remote source uses the main API service, and the repository over it is a
      // singleton.
      this.csSettingsRepositoryImplProvider = DoubleCheck.provider(CpfDataSourceProvider.create(this.remoteCsSettingsDataSourceImplProvider = PresenterProvider.create(provideMainApiServiceProvider, provideAppCoroutineDispatchersProvider)));
    }

        // Wires the inbox, profile, payment, vehicle and dialog data sources and repositories.
        private void initialize4(ApplicationCacheModule applicationCacheModule, LocalModule localModule,
                CacheTimePolicyModule cacheTimePolicyModule, JsonConverterModule jsonConverterModule,
                Application application) {
            // Inbox local source over a DataStore singleton assigned inline.
            this.localInboxLocalDataSourceImplProvider = InboxStoreFactory.create(
                    this.provideLocalInboxLatestIdDataStoreProvider = DoubleCheck.provider(
                            LocalModule_ProvideLocalInboxLatestIdDataStoreFactory.create(localModule,
                                    this.provideContextProvider, InboxSerializerFactory.create())));
            this.provideInboxApiServiceProvider = DoubleCheck.provider(
                    ProvideInboxApiServiceFactory.create(this.provideRetrofitProvider));
            // RequestProvider.getInstance() is called again for each data source rather
            // than being shared through one field.
            this.remoteInboxDataSourceImplProvider = RemoteInboxDataSourceImpl_Factory.create(
                    this.provideAppCoroutineDispatchersProvider, RequestProvider.getInstance(),
                    this.provideInboxApiServiceProvider, (Provider) this.appLoggerImplProvider);
            // The read-ad-ids preferences come from PreferencesFactoryD.create, unwrapped. This
            // provider feeds only the inbox repository.
            this.localReadAdIdsDataSourceImplProvider = PrefsWriterProvider.of(
                    this.provideReadAdIdsSharedPreferencesProvider = PreferencesFactoryD
                            .create(localModule, this.provideContextProvider));
            // The 300 lifespan variant is the only policy this method uses, and only the inbox
            // red-count cache takes it.
            CacheTimePolicyModule_ProvideLifeSpan300Factory lifeSpan300Factory = (CacheTimePolicyModule_ProvideLifeSpan300Factory) (this.provideLifeSpan300Provider = CacheTimePolicyModule_ProvideLifeSpan300Factory
                    .create(cacheTimePolicyModule, (Provider) this.timeProviderImplProvider));
            // Kept in a typed local so that it can be passed as a raw Provider to the inbox
            // repository factory.
            InboxRemoteApiProvider inboxRedCountCacheFactory = (InboxRemoteApiProvider) (this.inboxRedCountDataResponseCacheImplProvider = InboxRemoteApiProvider
                    .create((Provider) this.remoteInboxDataSourceImplProvider, lifeSpan300Factory));
            // The inbox repository singleton reads the account repository, both inbox sources, the
            // read-ad-ids source, the logger and the red-count cache.
            this.inboxRepositoryImplProvider = DoubleCheck.provider(InboxSyncerProvider.create(
                    (Provider) this.driverAccountRepositoryImplProvider, (Provider) this.localInboxLocalDataSourceImplProvider,
                    (Provider) this.remoteInboxDataSourceImplProvider, (Provider) this.localReadAdIdsDataSourceImplProvider,
                    (Provider) this.appLoggerImplProvider, (Provider) inboxRedCountCacheFactory));
            this.driverAndVersionMappingApiDataSourceImplProvider = NotificationProvider
                    .create(this.provideMainApiServiceProvider, this.provideAppCoroutineDispatchersProvider);
            // The local mapping source and its DataStore are both singletons, and the local
            // variable is the same object as the field.
            Provider driverAndVersionMappingLocalSource = this.localDriverAndVersionMappingDataSourceImplProvider = DoubleCheck
                    .provider(DriverVersionStoreFactory.create(
                            this.provideDriverAndVersionMappingDataStoreProvider = DoubleCheck.provider(
                                    LocalModule_ProvideDriverAndVersionMappingDataStoreFactory.create(localModule,
                                            this.provideContextProvider))));
            // Merges the remote and local mapping sources with the logger.
            this.driverAndVersionMappingRepositoryImplProvider = DoubleCheck.provider(
                    DriverAndVersionMappingApiProvider.create(
                            (Provider) this.driverAndVersionMappingApiDataSourceImplProvider,
                            driverAndVersionMappingLocalSource, (Provider) this.appLoggerImplProvider));
            // The remote forget-password source is assigned inline, and the repository over it is
            // the only shared instance.
            this.forgetPasswordRepositoryImplProvider = DoubleCheck.provider((Provider) OrderRemoteApiProvider.create((Provider)
                    (this.remoteForgetPasswordDataSourceImplProvider = RemoteForgetPasswordDataSourceImpl_Factory.create(
                            this.provideApiServiceProvider, this.provideAppCoroutineDispatchersProvider,
                            RequestProvider.getInstance()))));
            // The fleet repository is unwrapped and the outer field is its singleton copy, used by
            // the vehicle pairing use case.
            this.bindDriverFleetRepository$dataProvider = DoubleCheck.provider(
                    this.driverFleetRepositoryImplProvider = PairingRepositoryFactory.create(
                            this.remoteDriverFleetDatasourceImplProvider = RemoteDriverFleetDatasourceImpl_Factory.create(
                                    this.provideApiServiceProvider, RequestProvider.getInstance(),
                                    this.provideAppCoroutineDispatchersProvider)));
            this.driverOffBoardingRepositoryImplProvider = DoubleCheck.provider(DriverOffBoardingRepositoryImpl_Factory.create(
                    this.remoteDriverOffBoardingDataSourceImplProvider = RemoteDriverOffBoardingDataSourceImpl_Factory.create(
                            this.provideApiServiceProvider, this.provideAppCoroutineDispatchersProvider,
                            RequestProvider.getInstance())));
            // The cash-payer local source reads the shared driver preference DataStore.
            this.bindCashPayerOrderInfoRepository$dataProvider = DoubleCheck.provider(
                    this.cashPayerOrderInfoRepositoryImplProvider = CashPayerOrderInfoRepositoryImpl_Factory.create(
                            this.localCashPayerOrderInfoDataSourceImplProvider = CashPayerOrderStoreFactory
                                    .create(this.provideDriverPreferenceDataStoreProvider)));
            this.bindDriverProfileFeedBackRepository$dataProvider = DoubleCheck.provider(
                    this.driverProfileFeedBackRepositoryImplProvider = SearchRemoteSourceFactory.of(
                            this.remoteDriverProfileFeedBackDataSourceImplProvider = RemoteDriverProfileFeedBackDataSourceImpl_Factory
                                    .create(this.provideApiServiceProvider, this.provideAppCoroutineDispatchersProvider)));
            this.bindDriverDailyGoalRepository$dataProvider = DoubleCheck.provider(
                    this.dailyGoalRepositoryImplProvider = ReportSubmitterProvider.create(
                            this.remoteDailyGoalDataSourceImplProvider = RemoteDailyGoalDataSourceImpl_Factory.create(
                                    this.provideMainApiServiceProvider, this.provideAppCoroutineDispatchersProvider,
                                    RequestProvider.getInstance())));
            this.pushTokenRepositoryImplProvider = DoubleCheck.provider(PushTokenRepositoryImpl_Factory.create(
                    this.remoteUploadPushTokenDataSourceImplProvider = RemoteUploadPushTokenDataSourceImpl_Factory.create(
                            this.provideMainApiServiceProvider, RequestProvider.getInstance(),
                            (Provider) this.provideAppCoroutineDispatchersProvider)));
            // The remote ongoing-order UUID source is itself DoubleCheck-wrapped, so the
            // repository and any other reader share one source instance.
            this.onGoingOrderUUIDRepositoryImplProvider = DoubleCheck.provider(OnGoingOrderUUIDRepositoryImpl_Factory.create(
                    this.remoteOnGoingOrderUUIDDataSourceImplProvider = DoubleCheck.provider(
                            RemoteOnGoingOrderUUIDDataSourceImpl_Factory.create(this.provideOrderApiServiceProvider,
                                    (Provider) this.provideAppCoroutineDispatchersProvider))));
            // The mission status source reads the main API service.
            this.missionStatusRepositoryImplProvider = DoubleCheck.provider(MissionStatusRepositoryImpl_Factory.create(
                    this.remoteMissionStatusDataSourceImplProvider = RemoteMissionStatusDataSourceImpl_Factory.create(
                            this.provideMainApiServiceProvider, this.provideAppCoroutineDispatchersProvider)));
            // The task API service is assigned inline, and taskRepository() returns this
            // repository.
            this.inAppMessageTaskRepositoryImplProvider = DoubleCheck.provider(AccountUpdateFactory.create(
                    this.remoteInAppMessageTaskDataSourceImplProvider = RemoteInAppMessageTaskDataSourceImpl_Factory.of(
                            this.provideTaskApiServiceProvider = DoubleCheck.provider(
                                    ProvideTaskApiServiceFactory.create(this.provideRetrofitProvider)),
                            this.provideAppCoroutineDispatchersProvider)));
            // The tooltips-flag source takes its own DataStore singleton and
            // ProfileTooltipsProvider.
            this.localDriverProfileTooltipsFlagDataSourceImplProvider = TooltipsFlagProvider.create(
                    this.provideDriverProfileTooltipsFlagDataStoreProvider = DoubleCheck.provider(
                            LocalModule_ProvideDriverProfileTooltipsFlagDataStoreFactory.create(localModule,
                                    this.provideContextProvider, ProfileTooltipsProvider.getInstance())));
            // The ride-hailing local source reads the shared driver preference DataStore.
            HistorySourceProvider rideHailingDataSourceFactory = (HistorySourceProvider) (this.localRideHailingApplicationDataSourceImplProvider = HistorySourceProvider.of(this.provideDriverPreferenceDataStoreProvider));
            // The tooltips flag repository singleton combines the tooltips-flag source with the
            // ride-hailing source.
            this.driverProfileTooltipsFlagRepositoryImplProvider = DoubleCheck.provider(
                    FlagStoreFactory.of(
                            (Provider) this.localDriverProfileTooltipsFlagDataSourceImplProvider,
                            (Provider) rideHailingDataSourceFactory));
            // Appeal API singleton, read later by remoteInfractionAppealSourceDataImpl().
            this.provideInfractionAppealApiServiceProvider = DoubleCheck.provider(
                    ProvideInfractionAppealApiServiceFactory.create(this.provideRetrofitProvider));
            // provideDriverApiServiceProvider is first assigned here. The income-statistic and
            // change-phone sources below read it.
            this.serviceEvaluationRepositoryImplProvider = DoubleCheck.provider(ServiceEvaluationRepositoryImpl_Factory.create(
                    this.remoteServiceEvaluationDataSourceImplProvider = RemoteServiceEvaluationDataSourceImpl_Factory.create(
                            this.provideDriverApiServiceProvider = DoubleCheck.provider(
                                    ProvideDriverApiServiceFactory.create(this.provideRetrofitProvider)),
                            RequestProvider.getInstance(), this.provideAppCoroutineDispatchersProvider)));
            // The remote income source is DoubleCheck-wrapped as well as the repository.
            this.incomeStatisticRepositoryImplProvider = DoubleCheck.provider(NotificationPageApiProvider.create(
                    this.remoteIncomeStatisticDataSourceImplProvider = DoubleCheck.provider(
                            RemoteIncomeStatisticDataSourceImpl_Factory.create(this.provideDriverApiServiceProvider,
                                    RequestProvider.getInstance(), this.provideAppCoroutineDispatchersProvider))));
            this.changePhoneNoRepositoryImplProvider = DoubleCheck.provider(FrameProcessorProvider.create(
                    this.remoteChangePhoneNoDataSourceImplProvider = RemoteChangePhoneNoDataSourceImpl_Factory.create(
                            this.provideDriverApiServiceProvider, RequestProvider.getInstance(),
                            this.provideAppCoroutineDispatchersProvider)));
            // The battery-save DataStore and local source are singletons, the repository is
            // unwrapped, and the outer field wraps it.
            this.bindBatterySaveModeDialogShowFlagRepository$dataProvider = DoubleCheck.provider(
                    this.batterySaveModeDialogShowFlagRepositoryImplProvider = FlagStoreProvider.create(
                            this.localBatterySaveModeDialogShowFlagDataSourceImplProvider = DoubleCheck.provider(
                                    BatterySaveDialogStoreFactory.create(
                                            this.provideBatterySaveModeDialogShowFlagDataStoreProvider = DoubleCheck.provider(
                                                    LocalModule_ProvideBatterySaveModeDialogShowFlagDataStoreFactory.create(
                                                            localModule, this.provideContextProvider))))));
            // The auto-debit factory takes no inputs.
            this.autoDebitRepositoryImplProvider = DoubleCheck.provider(AutoDebitRepositoryImpl_Factory.create());
            // The violation tooltip DataStore and local source are singletons, and the outer field
            // wraps the unwrapped repository.
            this.bindViolationTooltipRepository$dataProvider = DoubleCheck.provider(
                    this.violationTooltipRepositoryImplProvider = ViolationTooltipRepositoryImpl_Factory.create(
                            this.localViolationTooltipDataSourceImplProvider = DoubleCheck.provider(
                                    StreamLoggerFactory.create(
                                            this.provideViolationTooltipDataStoreProvider = DoubleCheck.provider(
                                                    LocalModule_ProvideViolationTooltipDataStoreFactory.create(localModule,
                                                            this.provideContextProvider))))));
            // The status-based control source comes from ProviderFactoryKev over the API service,
            // RequestProvider and dispatchers.
            this.bindStatusBasedControlRepository$dataProvider = DoubleCheck.provider(
                    this.statusBasedControlActionRepositoryImplProvider = StatusBasedControlActionRepositoryImpl_Factory.create(
                            this.remoteStatusBasedControlActionDataSourceImplProvider = ProviderFactoryKev.of(this.provideApiServiceProvider, RequestProvider.getInstance(),
                                            this.provideAppCoroutineDispatchersProvider)));
            this.remoteVehicleChangeInfoDataSourceImplProvider = RemoteVehicleChangeInfoDataSourceImpl_Factory.of(
                    this.provideAppCoroutineDispatchersProvider, this.provideApiServiceProvider);
            // Kept in a typed local because the vehicle DataStore factory takes the concrete
            // serializer factory.
            AppLoggerHolderFactory vehicleChangeInfoSerializerFactory = (AppLoggerHolderFactory) (this.localVehicleChangeInfoSerializerProvider = AppLoggerHolderFactory
                    .create((Provider) this.appLoggerImplProvider));
            VehicleChangeFactory vehicleChangeInfoLocalSourceFactory = (VehicleChangeFactory) (this.localVehicleChangeInfoLocalDataSourceImplProvider = VehicleChangeFactory
                    .create(this.provideVehicleChangeInfoStoreDataStoreProvider = DoubleCheck.provider(
                            LocalModule_ProvideVehicleChangeInfoStoreDataStoreFactory.create(localModule,
                                    this.provideContextProvider, vehicleChangeInfoSerializerFactory))));
            // Typed WalletRepositoryImpl. vehicleRepository() and
            // clearVehicleChangeReviewResultReminderUseCase() get this singleton.
            this.vehicleRepositoryImplProvider = DoubleCheck.provider(VehicleRepositoryImpl_Factory.create(
                    (Provider) this.remoteVehicleChangeInfoDataSourceImplProvider, (Provider) vehicleChangeInfoLocalSourceFactory));
            this.providePaymentApiServiceProvider = DoubleCheck.provider(
                    ProvidePaymentApiServiceFactory.create(this.provideRetrofitProvider));
            // The payment source uses the payment API, and the repository also takes the Gson
            // singleton.
            this.bindPaymentRepository$dataProvider = DoubleCheck.provider(
                    this.paymentRepositoryImplProvider = PaymentRepositoryImpl_Factory.of(
                            this.remotePaymentDataSourceImplProvider = RemotePaymentDataSourceImpl_Factory.create(
                                    this.provideAppCoroutineDispatchersProvider, RequestProvider.getInstance(),
                                    this.providePaymentApiServiceProvider),
                            this.provideGsonProvider));
            // Cashier URL source singleton. payCashierUrlRepositoryImpl() wraps it on every call.
            this.remoteHPayCashierUrlDataSourceImplProvider = DoubleCheck.provider(
                    CashierUrlRepositoryImplFactory.create(this.provideApiServiceProvider,
                            RequestProvider.getInstance(), this.provideAppCoroutineDispatchersProvider));
            // The record-service API is assigned inline, and the outer field holds the repository
            // as AdRemoteApi.
            this.bindRateUserRepositoryImpl$dataProvider = DoubleCheck.provider(
                    this.recordServiceRepositoryImplProvider = RecordServiceRepositoryImpl_Factory.create(
                            this.remoteRecordServiceDataSourceImplProvider = RemoteRecordServiceDataSourceImpl_Factory.create(
                                    this.provideRemoteApiServiceProvider = DoubleCheck.provider(
                                            ProvideRemoteApiServiceFactory.create(this.provideRetrofitProvider)),
                                    this.provideAppCoroutineDispatchersProvider)));
            // The can-view-order source reads the order API from initialize3.
            this.canViewOrderRepositoryImplProvider = DoubleCheck.provider(CanViewOrderRepositoryProvider.create(
                    this.remoteCanViewOrderDataSourceImplProvider = RemoteCanViewOrderDataSourceImpl_Factory.create(
                            this.provideOrderApiServiceProvider)));
            // Paladin API singleton, returned directly by paladinApiService().
            this.providePaladinApiServiceProvider = DoubleCheck.provider(
                    ProvidePaladinApiServiceFactory.create(this.provideRetrofitProvider));
            this.marketConfigRepositoryImplProvider = DoubleCheck.provider(MarketConfigRepositoryImpl_Factory.create(
                    this.remoteMarketConfigDataSourceImplProvider = RemoteMarketConfigDataSourceImpl_Factory.create(
                            this.provideApiServiceProvider)));
            // The saver dialog SharedPreferences come unwrapped from
            // LocalModule_ProvideTierPricingOrderSharedPreferencesFactory. Both saver use cases
            // read the outer singleton.
            this.bindSaverDialogShowTimesRepository$dataProvider = DoubleCheck.provider(
                    this.saverDialogRepositoryImplProvider = CounterProviderFactory.create(
                            this.localSaverDialogShowTimesDataSourceImplProvider = SaverDialogPrefs_Factory.create(
                                    this.provideTierPricingOrderSharedPreferencesProvider = LocalModule_ProvideTierPricingOrderSharedPreferencesFactory
                                            .create(localModule, this.provideContextProvider))));
            // The price-negotiation source reads the shared driver preference DataStore.
            this.bindOrderPricingDialogRepository$dataProvider = DoubleCheck.provider(
                    this.orderPricingDialogRepositoryImplProvider = CounterFactory.create(
                            this.localPriceNegotiationDataSourceImplProvider = ListenerProvider
                                    .of(this.provideDriverPreferenceDataStoreProvider)));
            // The order-edit source takes the order API and Gson.
            this.bindOrderEditRepository$dataProvider = DoubleCheck.provider(
                    this.orderEditRepositoryImplProvider = OrderEditRepositoryImpl_Factory.create(
                            this.remoteOrderEditDataSourceImplProvider = RemoteOrderEditDataSourceImpl_Factory.create(
                                    (Provider) this.provideAppCoroutineDispatchersProvider, this.provideOrderApiServiceProvider,
                                    this.provideGsonProvider)));
            // The perfect-rate local source is a singleton, and deliveryPerfectRateDataSource()
            // reads it directly.
            this.bindDeliveryPerfectRateRepository$dataProvider = DoubleCheck.provider(
                    this.deliveryPerfectRateRepositoryProvider = MissionRewardApiProvider.create((Provider) (
                            this.localDeliveryPerfectRateDataSourceImplProvider = DoubleCheck.provider(
                                    LocalDeliveryPerfectRateDataSourceImpl_Factory.create(
                                            this.provideDeliveryPerfectRateDataStoreProvider = DoubleCheck.provider(
                                                    LocalModule_ProvideDeliveryPerfectRateDataStoreFactory.create(localModule,
                                                            this.provideContextProvider)))))));
            // The promotion dialog API service is not DoubleCheck-wrapped.
            this.bindPromotionDialogRepository$dataProvider = DoubleCheck.provider(
                    this.promotionDialogRepositoryImplProvider = PromotionDialogRepositoryImpl_Factory.create(
                            this.remotePromotionDialogDataSourceImplProvider = RemotePromotionDialogDataSourceImpl_Factory.create(
                                    this.providePromotionDialogApiServiceProvider = PromotionDialogApiProvider
                                            .create(this.provideRetrofitProvider),
                                    RequestProvider.getInstance(), (Provider) this.provideAppCoroutineDispatchersProvider)));
            // Assigned last here because the first statement of initialize5 reads it.
            this.providePromotionDialogShowTimesSharedPreferencesProvider = LocalModule_ProvidePromotionDialogShowTimesSharedPreferencesFactory
                    .create(localModule, this.provideContextProvider);
        }

    // Wires the repository, lifecycle, tracking and safety-check providers.
    @SuppressWarnings("unchecked")
    private void initialize5(
        final ApplicationCacheModule applicationCacheModuleParam,
        final LocalModule localModuleParam,
        final CacheTimePolicyModule cacheTimePolicyModuleParam,
        final JsonConverterModule jsonConverterModuleParam, final Application applicationParam) {

      // Reads the promotion show-times SharedPreferences provider assigned at the end of
      // initialize4.
      this.promotionDialogShowTimesDataSourceImplProvider = PromotionDialogShowTimesDataSourceImplFactory.of(providePromotionDialogShowTimesSharedPreferencesProvider);
      this.promotionDialogShowTimesRepositoryImplProvider = PromotionDialogShowTimesRepositoryImplFactory.create(promotionDialogShowTimesDataSourceImplProvider);
      // The (Provider) casts widen an implementation provider to the type of the bound interface field.
      // That is the unchecked conversion the method-level annotation suppresses.
      this.bindPromotionDialogShowTimesRepository$dataProvider = DoubleCheck.provider((Provider) promotionDialogShowTimesRepositoryImplProvider);
      // Unwrapped common SharedPreferences. commonSharedPreferencesSharedPreferences() reaches the
      // same factory class through its static method instead.
      this.provideCommonSharedPreferencesProvider = SharedPreferencesFactory.create(localModuleParam, provideContextProvider);
      // The latest-match-time source comes from PreferencesFactory over those preferences.
      this.localLatestMatchTimeDataSourceImplProvider = PreferencesFactory.newInstance(provideCommonSharedPreferencesProvider);
      this.latestMatchTimeRepositoryImplProvider = KeyValueStoreProvider.create(localLatestMatchTimeDataSourceImplProvider);
      this.bindLatestMatchTimeRepository$dataProvider = DoubleCheck.provider((Provider) latestMatchTimeRepositoryImplProvider);
      // The remote penalty source is unwrapped, and so is the PollingSourceProvider over it.
      this.remoteDriverPenaltyDataSourceImplProvider = RemoteDriverPenaltyDataSourceImplFactory.create(provideApiServiceProvider, provideAppCoroutineDispatchersProvider);
      this.driverPenaltyRepositoryImplProvider = PollingSourceProvider.create(remoteDriverPenaltyDataSourceImplProvider);
      this.bindDriverPenaltyRepository$dataProvider = DoubleCheck.provider((Provider) driverPenaltyRepositoryImplProvider);
      this.fragmentLifecycleProvider = DoubleCheck.provider(FragmentLifecycle_Factory.create());
      // Fragment lifecycle callbacks list singleton from AppModule.
      this.provideFragmentLifecyclesProvider = DoubleCheck.provider(AppModule_ProvideFragmentLifecyclesFactory.create());
      // The activity lifecycle singleton reads the app manager and Application from initialize and
      // the extras cache from initialize2.
      this.activityLifecycleProvider = DoubleCheck.provider(ActivityLifecycle_Factory.create(appManagerProvider, applicationProvider, provideExtrasProvider, (Provider) fragmentLifecycleProvider, provideFragmentLifecyclesProvider));
      this.fragmentLifecycleForRxLifecycleProvider = DoubleCheck.provider(FragmentLifecycleForRxLifecycle_Factory.create());
      // The Rx activity lifecycle wraps the fragment Rx lifecycle singleton assigned just above.
      this.activityLifecycleForRxLifecycleProvider = DoubleCheck.provider(ActivityLifecycleForRxLifecycle_Factory.create(fragmentLifecycleForRxLifecycleProvider));
      // One APM wrapper backs acquireApmProvider(), acquireApmInitializer(), hadesApmInitializer()
      // and appLaunchWatcher().
      this.apmSdkWrapperImplProvider = DoubleCheck.provider(ApmSdkWrapperFactory.create());
      this.bindHadesInitializer$lib_common_indiaPrdReleaseProvider = DoubleCheck.provider(HadesInitializerFactory.create());
      // AppCoroutineScope_Factory.create() is called again wherever the app scope is needed rather than being held
      // in a field. argusImplProvider and sensorTrackHandlerImplProvider must already be assigned.
      this.fixedSPreferenceStrategyProvider = FixedSPreferenceStrategyFactory.create((Provider) argusImplProvider, AppCoroutineScope_Factory.create(), (Provider) provideAppCoroutineDispatchersProvider, (Provider) sensorTrackHandlerImplProvider);
      // The CPF API service is unwrapped.
      this.provideCpfStatementApiServiceProvider = CpfStatementApiServiceFactory.create(provideRetrofitProvider);
      this.remoteCpfStatementDataSourceImplProvider = RemoteCpfStatementDataSourceImplFactory.create(provideCpfStatementApiServiceProvider, provideAppCoroutineDispatchersProvider);
      this.cpfStatementRepositoryImplProvider = CpfServiceProvider.create(remoteCpfStatementDataSourceImplProvider);
      this.bindCpfStatementRepository$dataProvider = DoubleCheck.provider((Provider) cpfStatementRepositoryImplProvider);
      // The privacy-policy and app-version data stores use the same module and context but
      // separate factories. Each one has its own provider field of type DataStore<Preferences>, and the two
      // should not be merged.
      this.providePrivacyPolicyAcknowledgementDataStoreProvider = DoubleCheck.provider(PrivacyPolicyAcknowledgementDataStoreFactory.create(localModuleParam, provideContextProvider));
      // Unwrapped MSponge factory. The next step stores its singleton copy, which the async
      // launcher and mspongeProvider() share.
      this.mSpongeProviderImplProvider = MSpongeProviderImplFactory.createFactory(provideContextProvider, (Provider) appLoggerImplProvider, provideFirebaseRemoteConfigProvider, provideAppCoroutineDispatchersProvider, (Provider) sensorTrackHandlerImplProvider);
      this.bindMSpongeProvider$lib_common_indiaPrdReleaseProvider = DoubleCheck.provider((Provider) mSpongeProviderImplProvider);
      this.provideAppVersionPreferenceDataStoreProvider = DoubleCheck.provider(AppVersionPreferenceDataStoreFactory.create(localModuleParam, provideContextProvider));
      // App-version checker singleton with its own DataStore, shared by the async launcher and
      // appVersionChecker().
      this.appVersionCheckerProvider = DoubleCheck.provider(AppVersionCheckerFactory.create(provideAppVersionPreferenceDataStoreProvider, bindAppConfigProvider, (Provider) sensorTrackHandlerImplProvider, (Provider) appLoggerImplProvider));
      // Crash handler singleton, shared by the sync launcher and crashHandler().
      this.crashHandlerProvider = DoubleCheck.provider(CrashHandlerFactory.create(provideContextProvider, (Provider) appLoggerImplProvider, bindAppConfigProvider, (Provider) sensorTrackHandlerImplProvider, (Provider) timeProviderImplProvider, provideFirebaseRemoteConfigProvider));
      // Unwrapped thread-enhance factory. Only the DoubleCheck copy on the next step is handed
      // out.
      this.threadEnhanceImplProvider = ThreadEnhanceImplFactory.create(provideFirebaseRemoteConfigProvider, (Provider) sensorTrackHandlerImplProvider, (Provider) argusImplProvider, (Provider) appLoggerImplProvider);
      this.bindThreadEnhanceProvider$lib_common_indiaPrdReleaseProvider = DoubleCheck.provider((Provider) threadEnhanceImplProvider);
      // Location status singleton. Both locationListener() and locationInit() return it.
      this.locationSettingManagerProvider = DoubleCheck.provider(LocationStatusMonitorFactory.createFactory(bindAppForegroundBackgroundProvider, (Provider) AppCoroutineScope_Factory.create(), provideContextProvider, (Provider) loginSessionManagerProvider, provideAppCoroutineDispatchersProvider));
      this.provideThreadPoolHelperProvider = DoubleCheck.provider(ThreadPoolHelperFactory.create());
      // Map SDK preloader singleton, returned by mapSDKProvider().
      this.mapSdkPreloaderProvider = DoubleCheck.provider(MapSdkPreloaderFactory.create(provideContextProvider, provideAppCoroutineDispatchersProvider, provideFirebaseRemoteConfigProvider, (Provider) sensorTrackHandlerImplProvider));
      this.provideDriveWatchManagerProvider = DoubleCheck.provider(RhSafetyCheckModule_Companion_ProvideDriveWatchManagerFactory.create());
      // Unwrapped safety sensor over the sensor tracker. Only the safety checker takes it.
      this.rhSafetyCheckSensorProvider = RhSafetyCheckSensorFactory.create((Provider) sensorTrackHandlerImplProvider);
      // Safety checker singleton. It reads rhOrderRepositoryImplProvider from initialize3 and the
      // login session manager filled in initialize2.
      this.rhSafetyCheckerImplProvider = DoubleCheck.provider(RhSafetyCheckerImplFactory.create(provideContextProvider, AppCoroutineScope_Factory.create(), provideAppCoroutineDispatchersProvider, SingleValueStoreFactory.getInstance(), (Provider) rhOrderRepositoryImplProvider, (Provider) timeProviderImplProvider, (Provider) appLoggerImplProvider, (Provider) loginSessionManagerProvider, provideDriveWatchManagerProvider, rhSafetyCheckSensorProvider));
    }

    @Override
    public Application application() {
      // Returns the stored constructor argument, the same object that applicationProvider yields.
      return application;
    }

    @Override
    public Context context() {
      // Recomputed on every call through the static provideContext. No provider field is involved.
      return AppModule_ProvideContextFactory.provideContext(application);
    }

    @Override
    public AppManager appManager() {
      return appManagerProvider.get();
    }

    @Override
    public LoginApi loginHandler() {
      // loginHandler(), logoutHandler() and loginSession() all return the single login session
      // manager under three interfaces.
      return loginSessionManagerProvider.get();
    }

    @Override
    public LocationSettingsController logoutHandler() {
      return loginSessionManagerProvider.get();
    }

    @Override
    public LoginStateProvider loginSession() {
      return loginSessionManagerProvider.get();
    }

    @Override
    public Listener tokenInvalidHandler() {
      // Returns the token-invalid handler singleton that the response interceptor and MQTT wrapper
      // also use.
      return tokenInvalidHandlerImplProvider.get();
    }

    @Override
    public EventLogger pushContentHandler() {
      // Calls the static provider method on every use, and no field caches the result.
      return AppCommonSingletonBridgingModule_ProvidePushContentHandlerFactory.providePushContentHandler();
    }

    @Override
    public NotificationChannelManager globalNotificationManager() {
      return globalNotificationManagerProvider.get();
    }

    @Override
    public OkHttpClient okHttpClientDapi() {
      // The Dapi client singleton, which carries the response, SSL-pinning and network event
      // interceptors that the ODOKO client lacks.
      return provideDapiOkHttpClient$remoteProvider.get();
    }

    @Override
    public OkHttpClient okHttpClientOdoko() {
      // The ODOKO client singleton, used only by the ODOKO Retrofit and the OTP source.
      return provideODODKOOkHttpClient$remoteProvider.get();
    }

    @Override
    public Gson gson() {
      return provideGsonProvider.get();
    }

    @Override
    public File cacheFile() {
      return provideCacheFileProvider.get();
    }

    @Override
    public Cache<String, Object> extras() {
      return provideExtrasProvider.get();
    }

    @Override
    public Cache.Factory cacheFactory() {
      return provideCacheFactoryProvider.get();
    }

    @Override
    public ProfileInfo urlConfigProvider() {
      return bindUrlConfigProvider.get();
    }

    @Override
    public DriverTripInfo appConfigProvider() {
      return bindAppConfigProvider.get();
    }

    @Override
    public PreferenceValues deviceInfoProvider() {
      return bindDeviceInfoProvider.get();
    }

    @Override
    public DeliveryRequest driverInfoProvider() {
      return bindDriverInfoProvider.get();
    }

    @Override
    public ChannelCallback dcrmWebConfigProvider() {
      return bindDcrmWebConfigProvider.get();
    }

    @Override
    public StringStore apiRouteProvider() {
      return bindApiRouteProvider.get();
    }

    @Override
    public CommonConfigStore commonConfigProvider() {
      return bindCommonConfigProvider.get();
    }

    @Override
    public FlagStore appPreferencesProvider() {
      return bindAppPreferencesProvider.get();
    }

    @Override
    public SignatureProvider unifiedSignatureProvider() {
      return bindSignatureUtilProvider.get();
    }

    @Override
    public Sentinel routeProvider() {
      return bindRouteProvider.get();
    }

    @Override
    public TextFormat constantsProvider() {
      return bindConstantsProvider.get();
    }

    @Override
    public NetworkStatusMonitor networkStatusUtil() {
      return networkStatusUtilProvider.get();
    }

    @Override
    public NotificationSoundProvider notificationSoundProvider() {
      return bindNotificationSoundProvider.get();
    }

    @Override
    public NotificationSoundManager notificationSoundManager() {
      return bindNotificationSoundManagerProvider.get();
    }

    @Override
    public AnalyticsTracker argus() {
      // Returns the telemetry singleton as an AnalyticsTracker.
      return argusImplProvider.get();
    }

    @Override
    public ArgusInitDelegator argusInitDelegator() {
      return argusInitDelegatorProvider.get();
    }

    @Override
    public EventDispatcher appsFlyer() {
      // Returns the DoubleCheck copy, not appsFlyerImplProvider.
      return bindAppsFlyer$logging_impl_indiaPrdReleaseProvider.get();
    }

    @Override
    public AppsFlyerInitializer appsFlyerManager() {
      return appsFlyerManagerProvider.get();
    }

    @Override
    public SensorTrackInitializer sensorTrackInit() {
      // sensorTrackInit() and sensorTrackerHandler() both return the one sensor handler that the
      // DelegateFactory from initialize resolves to.
      return sensorTrackHandlerImplProvider.get();
    }

    @Override
    public EventTracker sensorTrackerHandler() {
      return sensorTrackHandlerImplProvider.get();
    }

    @Override
    public Keyed traceIdProvider() {
      // A new SessionIdGenerator is constructed on every call. Callers that need a stable
      // instance must keep their own reference.
      return new SessionIdGenerator();
    }

    @Override
    public CampaignEventTrackerHandler campaignEventTrackerHandler() {
      // Builds a new router on each call over the shared tracker and logger.
      return campaignEventTrackHandlerImpl();
    }

    @Override
    public CrashReporter firebaseCrashlytics() {
      // A new CrashlyticsCrashReporter is constructed on every call, as is the
      // FirebaseAnalyticsTracker below.
      return new CrashlyticsCrashReporter();
    }

    @Override
    public UserPropertySink firebaseAnalytics() {
      return new FirebaseAnalyticsTracker();
    }

    @Override
    public TimerTracker firebasePerformanceTrack() {
      return firebasePerformanceTrackImplProvider.get();
    }

    @Override
    public KeyValueStore firebaseRemoteConfigProvider() {
      return provideFirebaseRemoteConfigProvider.get();
    }

    @Override
    public SessionManager securitySdkProvider() {
      return bindSecuritySdkProvider.get();
    }

    @Override
    public Syncable aiWrapperProvider() {
      return bindAiWrapperProvider$lib_common_indiaPrdReleaseProvider.get();
    }

    @Override
    public FoundationInitializer foundationProvider() {
      // Returns the foundation initializer binding, not the MqttManager that mqttManager()
      // returns.
      return bindMqttManager$lib_common_indiaPrdReleaseProvider.get();
    }

    @Override
    public SdkInitialProvider sdkInitialProvider() {
      return provideSdkInitialProvider.get();
    }

    @Override
    public ProgressListener orderPerfectRateMonitorProvider() {
      return provideOrderPerfectRateMonitorProvider.get();
    }

    @Override
    public RouteRepository mapDeliveryProvider() {
      return provideMapDeliveryProvider.get();
    }

    @Override
    public PriceTransformer priceTransformer() {
      // New formatter per call over the currency repository singleton.
      return priceTransformerImpl();
    }

    @Override
    public PriceFormatter currencyConfigHelper() {
      return currencyConfigHelperImpl();
    }

    @Override
    public MqttManager mqttManager() {
      // Returns the MqttManager singleton that the sync launcher also receives.
      return bindMqttManager$lib_common_indiaPrdReleaseProvider2.get();
    }

    @Override
    public ITokenInvalidIntentProvider tokenInvalidIntentProvider() {
      return provideTokenInvalidProvider.get();
    }

    @Override
    public LoginStateObserver imInitManager() {
      // imInitManager(), imLoginSession() and imLogin() hand out the same ImManager singleton
      // under three interfaces.
      return iMInitManagerImplProvider.get();
    }

    @Override
    public ChatEventSource imLoginSession() {
      return iMInitManagerImplProvider.get();
    }

    @Override
    public ChatLoader imLogin() {
      return iMInitManagerImplProvider.get();
    }

    @Override
    public ChatMessageStore userChatUseCase() {
      // Creates a new chat store through reflection on every call. Exceptions from its constructor
      // reach the caller unwrapped.
      return chatUseCaseImpl();
    }

    @Override
    public MessageFeed imMessageDispatcher() {
      return iMMessageDispatcherProvider.get();
    }

    @Override
    public ImNotificationHandler imNotificationHandler() {
      return iMNotificationHandlerProvider.get();
    }

    @Override
    public GlobalEncryptManager signatureUtil() {
      return provideSignatureUtilProvider.get();
    }

    @Override
    public SignInterceptor unifiedSignatureInterceptor() {
      // Builds a new interceptor on each call from four singletons. It is not obtained from
      // unifiedSignatureInterceptorProvider.
      return new SignInterceptor(bindUrlConfigProvider.get(), bindAppConfigProvider.get(), bindSignatureUtilProvider.get(), appLoggerImplProvider.get());
    }

    @Override
    public SslPinningInterceptor networkEventInterceptor() {
      // Builds a new interceptor on each call from the telemetry, SSL-pinning and security SDK
      // singletons.
      return new SslPinningInterceptor(argusImplProvider.get(), provideSSLPinningProvider.get(), bindSecuritySdkProvider.get());
    }

    @Override
    public Scheduler androidMainThreadScheduler() {
      // Each scheduler accessor calls the ClientModule static method directly, so no field caches
      // the schedulers.
      return ClientModule_ProvideAndroidMainThreadSchedulerFactory.provideAndroidMainThreadScheduler();
    }

    @Override
    public Scheduler ioScheduler() {
      return ClientModule_ProvideIoSchedulerFactory.provideIoScheduler();
    }

    @Override
    public Scheduler computationScheduler() {
      return ClientModule_ProvideComputationSchedulerFactory.provideComputationScheduler();
    }

    @Override
    public Triple3Holder appCoroutineDispatchers() {
      return provideAppCoroutineDispatchersProvider.get();
    }

    @Override
    public CoroutineScope coroutineScope() {
      // The scope comes from CommonDataProvider.provideCommonData() rather than a provider field, so its
      // lifetime is decided there and not by this component.
      return CommonDataProvider.provideCommonData();
    }

    @Override
    public Boolean isPrd() {
      // A static call each time. The same flag factory feeds the logging trees in initialize.
      return AppModule_ProvideIsPrdFactory.provideIsPrd();
    }

    @Override
    public RefactorControlFlags refactorControlFlags() {
      return provideRefactorControlFlagsProvider.get();
    }

    @Override
    public EventBus eventBus() {
      // The EventBus comes straight from AppModule's static method on every call.
      return AppModule_ProvideEventBusFactory.provideEventBus();
    }

    @Override
    public ConnectionStateListener diagnosisHelper() {
      // Each call builds the six-object diagnosis tree assembled in diagnosisHelperImpl().
      return diagnosisHelperImpl();
    }

    @Override
    public BannerRepository2 bannerRepository() {
      return bannerRepositoryImplProvider.get();
    }

    @Override
    public CodTakingStatusSource orderRestrictionRepository() {
      return orderRestrictionRepositoryImplProvider.get();
    }

    @Override
    public OrderApiService orderRepository() {
      // Returns the order repository singleton as an OrderApiService.
      return orderRepositoryImplProvider.get();
    }

    @Override
    public RideOrderActionService rhOrderRepository() {
      return rhOrderRepositoryImplProvider.get();
    }

    @Override
    public DriverLocationUpdater driverEmergencyRepository() {
      // New repository and source per call.
      return driverEmergencyRepositoryImpl();
    }

    @Override
    public DriverSettingsRepository driverKitRepository() {
      // New driver-kit repository and order source per call.
      return driverKitRepositoryImpl();
    }

    @Override
    public OrderBonusApiService pooledOrderRepository() {
      return pooledOrderRepositoryImplProvider.get();
    }

    @Override
    public OrderRemoteDataSource pooledOrderStopRepository() {
      return pooledOrderStopRepositoryImplProvider.get();
    }

    @Override
    public DriverRemoteDataSource homeServiceRepository() {
      return bindHomeServiceRepository$dataProvider.get();
    }

    @Override
    public AdRepository adRepository() {
      return adRepositoryImplProvider.get();
    }

    @Override
    public AdTimestampStore appStoreRatingRepository() {
      return appStoreRatingRepositoryImplProvider.get();
    }

    @Override
    public MaskBottomSheetShowTimesRepository maskBottomSheetShowTimesRepository() {
      return bindMaskBottomSheetShowTimesRepositoryProvider.get();
    }

    @Override
    public AdIdStore readAdIdsRepository() {
      // New store and repository on every call.
      return readAdIdsRepositoryImpl();
    }

    @Override
    public DeliveryModeRepository deliveryPlusRepository() {
      return bindDeliveryPlusRepository$dataProvider.get();
    }

    @Override
    public BalanceLoader<PendingDepositDetail> driverDepositDetailRepository() {
      return bindDriverDepositDetailRepository$dataProvider.get();
    }

    @Override
    public DriverAccountService driverAccountRepository() {
      return driverAccountRepositoryImplProvider.get();
    }

    @Override
    public ProfileRepository profileDetailRepository() {
      return profileDetailRepositoryImplProvider.get();
    }

    @Override
    public PolicyAgreementCache driverPolicyAgreementRepository() {
      return driverPolicyAgreementRepositoryImplProvider.get();
    }

    @Override
    public FilterSectionsRepository districtLocationRepository() {
      return bindDistrictLocationRepository$dataProvider.get();
    }

    @Override
    public OrderFilterDataSource orderFilterDataSourceRepository() {
      return orderFilterDataSourceRepositoryImplProvider.get();
    }

    @Override
    public OnboardingItemStatesSource onboardingRepository() {
      return bindOnboardingRepository$dataProvider.get();
    }

    @Override
    public OnboardingItemRepository onboardingItemOnboardedRepository() {
      return bindOnboardingItemOnboardedRepository$dataProvider.get();
    }

    @Override
    public SwitchStore sameDayToolTipRepository() {
      return bindSameDayTooltipRepository$dataProvider.get();
    }

    @Override
    public FlagToggleStore sameDayOnboardingRepository() {
      return bindSameDayOnboardingRepository$dataProvider.get();
    }

    @Override
    public FleetNotificationRepository notificationRepository() {
      // The same notification repository that the consume use cases and the error handler read.
      return notificationRepositoryImplProvider.get();
    }

    @Override
    public LocationStore locationTempStoreRepository() {
      return bindLocationTempStoreRepository$dataProvider.get();
    }

    @Override
    public AgreePolicyUpdateRepository agreePolicyUpdateRepository() {
      return bindAgreePolicyUpdateRepository$dataProvider.get();
    }

    @Override
    public CommonConfigApi commonConfigRepository() {
      return commonConfigRepositoryImplProvider.get();
    }

    @Override
    public DistanceDataSource orderPickUpDistanceRepository() {
      return bindOrderPickUpDistanceRepository$dataProvider.get();
    }

    @Override
    public RegionRepository regionConfigRepository() {
      return regionConfigRepositoryImplProvider.get();
    }

    @Override
    public CurrencyConfigSource currencyRepository() {
      return currencyRepositoryImplProvider.get();
    }

    @Override
    public LaunchRepository meta2Repository() {
      return meta2RepositoryImplProvider.get();
    }

    @Override
    public FlagUpdater setDutyRepository() {
      return setDutyRepositoryImplProvider.get();
    }

    @Override
    public CsSettingsService csSettingsRepository() {
      return csSettingsRepositoryImplProvider.get();
    }

    @Override
    public InboxService inboxRepository() {
      return inboxRepositoryImplProvider.get();
    }

    @Override
    public DriverMappingApi driverAndVersionMappingRepository() {
      return driverAndVersionMappingRepositoryImplProvider.get();
    }

    @Override
    public ForgetPasswordRepository forgetPasswordRepository() {
      return forgetPasswordRepositoryImplProvider.get();
    }

    @Override
    public PairingApi driverFleetRepository() {
      return bindDriverFleetRepository$dataProvider.get();
    }

    @Override
    public OffboardingRepository driverOffBoardingRepository() {
      return driverOffBoardingRepositoryImplProvider.get();
    }

    @Override
    public OnboardingRepository driverOnboardingRepository() {
      return driverOnboardingRepositoryImplProvider.get();
    }

    @Override
    public ValueProvider cashPayerOrderInfoRepository() {
      return bindCashPayerOrderInfoRepository$dataProvider.get();
    }

    @Override
    public AccountQueryService driverProfileFeedBackRepository() {
      return bindDriverProfileFeedBackRepository$dataProvider.get();
    }

    @Override
    public DailyGoalRepository driverDailyGoalRepository() {
      return bindDriverDailyGoalRepository$dataProvider.get();
    }

    @Override
    public WebLinkRepository webLinkRepository() {
      return bindWebLinkRepository$dataProvider.get();
    }

    @Override
    public SignatureTokenStore sigRepository() {
      return bindSigRepository$dataProvider.get();
    }

    @Override
    public InputSubmitter pushTokenRepository() {
      return pushTokenRepositoryImplProvider.get();
    }

    @Override
    public OnGoingOrderApi onGoingOrderUUIDRepository() {
      return onGoingOrderUUIDRepositoryImplProvider.get();
    }

    @Override
    public VehicleChangeReviewSource missionStatusRepository() {
      return missionStatusRepositoryImplProvider.get();
    }

    @Override
    public app.driver.UnreadTaskService taskRepository() {
      // Declares its return type with the full package name and returns the in-app task repository
      // singleton.
      return inAppMessageTaskRepositoryImplProvider.get();
    }

    @Override
    public FlagRepository driverProfileTooltipsFlagRepository() {
      return driverProfileTooltipsFlagRepositoryImplProvider.get();
    }

    @Override
    public DriverWalletRepository walletRepository() {
      // The field is wildcard-typed, so get already yields a DriverWalletRepository.
      return walletRepositoryImplProvider.get();
    }

    @Override
    public InfractionAppealApi infractionAppealRepository() {
      // New appeal repository and source per call.
      return infractionAppealRepositoryImpl();
    }

    @Override
    public ServiceEvaluationRepository serviceEvaluationRepository() {
      return serviceEvaluationRepositoryImplProvider.get();
    }

    @Override
    public PhoneSubmitter sendSmsCodeRepository() {
      return sendSmsCodeRepositoryImpl();
    }

    @Override
    public IncomeStatisticsApi incomeStatisticRepository() {
      return incomeStatisticRepositoryImplProvider.get();
    }

    @Override
    public TokenFetcher changePhoneNoRepository() {
      return changePhoneNoRepositoryImplProvider.get();
    }

    @Override
    public WalletRepository batterySaveModeDialogShowFlagRepository() {
      return bindBatterySaveModeDialogShowFlagRepository$dataProvider.get();
    }

    @Override
    public AutoDebitStateProvider autoDebitRepository() {
      return autoDebitRepositoryImplProvider.get();
    }

    @Override
    public DutyApi violationTooltipRepository() {
      return bindViolationTooltipRepository$dataProvider.get();
    }

    @Override
    public ActionRemote getStatusBasedControlRepository() {
      return bindStatusBasedControlRepository$dataProvider.get();
    }

    @Override
    public VehicleRepository vehicleRepository() {
      return vehicleRepositoryImplProvider.get();
    }

    @Override
    public FlagChecker logoutRepository() {
      // Returns a fresh repository, not the one inside the logout use case.
      return logoutRepositoryImpl();
    }

    @Override
    public PaymentDriverService paymentRepository() {
      return bindPaymentRepository$dataProvider.get();
    }

    @Override
    public CashierUrlService payCashierUrlRepository() {
      return payCashierUrlRepositoryImpl();
    }

    @Override
    public InboxDataSource imageRepository() {
      return imageRepositoryImpl();
    }

    @Override
    public AdRemoteApi recordServiceRepository() {
      // Returns the record-service repository stored under
      // bindRateUserRepositoryImpl$dataProvider.
      return bindRateUserRepositoryImpl$dataProvider.get();
    }

    @Override
    public ILoginRepository loginRepository() {
      return bindLoginRepository$dataProvider.get();
    }

    @Override
    public ReasonSource podFailedReasonRepository() {
      return pODFailedReasonRepositoryImpl();
    }

    @Override
    public PopFailedReasonRepository popFailedReasonRepository() {
      return pOPFailedReasonRepositoryImpl();
    }

    @Override
    public DriverSessionStore notificationSoundRepository() {
      return notificationSoundRepositoryImplProvider.get();
    }

    @Override
    public OtpRepository odokoRepository() {
      // Returns the OTP repository that spans the ODOKO and Dapi API services.
      return oTPRepositoryImplProvider.get();
    }

    @Override
    public ViewStateSource canViewOrderRepository() {
      return canViewOrderRepositoryImplProvider.get();
    }

    @Override
    public DiagnoseAnalysisRepository analysisRepository() {
      return analysisRepositoryProvider.get();
    }

    @Override
    public DriverApiMarker paladinApiService() {
      return providePaladinApiServiceProvider.get();
    }

    @Override
    public MarketConfigRepository marketConfigRepository() {
      return marketConfigRepositoryImplProvider.get();
    }

        @Override
        public VehiclePairingUseCase acknowledgeVehiclePairingOperationUseCase() {
            // New use case per call, with the fleet repository singleton and a new
            // consume-fleet-notification use case.
            return new VehiclePairingUseCase(bindDriverFleetRepository$dataProvider.get(), consumeDriverFleetNotificationUseCase(), appLoggerImplProvider.get(), provideAppCoroutineDispatchersProvider.get());
        }

        @Override
        public AcknowledgeVehicleChangeReviewResultUseCase acknowledgeVehicleChangeReviewResultUseCase() {
            // Builds two new inner use cases per call, one of them through
            // clearVehicleChangeReviewResultReminderUseCase().
            return new AcknowledgeVehicleChangeReviewResultUseCase(consumeVehicleChangeReviewResultNotificationUseCase(), clearVehicleChangeReviewResultReminderUseCase(), appLoggerImplProvider.get());
        }

        @Override
        public ClearVehicleChangeReviewResultReminderUseCase clearVehicleChangeReviewResultReminderUseCase() {
            // New use case over the account and vehicle repository singletons.
            return new ClearVehicleChangeReviewResultReminderUseCase(driverAccountRepositoryImplProvider.get(), vehicleRepositoryImplProvider.get(), appLoggerImplProvider.get());
        }

        @Override
        public ConsumeOrderPushNotificationUseCase consumeOrderPushNotificationUseCase() {
            return new ConsumeOrderPushNotificationUseCase(notificationRepositoryImplProvider.get(), appLoggerImplProvider.get());
        }

        @Override
        public CashOutEligibilityChecker saverDialogShowTimesUseCase() {
            // Typed CashOutEligibilityChecker despite the method name. It reads the saver dialog
            // repository singleton.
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
            // Returns the local perfect-rate source singleton directly, without the repository
            // around it.
            return localDeliveryPerfectRateDataSourceImplProvider.get();
        }

        @Override
        public SettingsFlagStore sameDayTooltipDataSource() {
            return sameDayTooltipDataSourceImpl();
        }

        @Override
        public LatestMatchTimeRepository latestMatchTimeRepository() {
            return bindLatestMatchTimeRepository$dataProvider.get();
        }

        @Override
        public ConsumeSBCAccountStatusChangeNotificationUseCase consumeSBCAccountStatusChangeNotificationUseCase() {
            return new ConsumeSBCAccountStatusChangeNotificationUseCase(notificationRepositoryImplProvider.get(), appLoggerImplProvider.get());
        }

        @Override
        public PendingOrderProvider driverPenaltyRepository() {
            return bindDriverPenaltyRepository$dataProvider.get();
        }

        @Override
        public CancellationPenaltyUseCase consumeCancellationPenaltyChangedNotificationUseCase() {
            // Takes the dispatchers and the notification repository but, unlike the other consume
            // use cases, no logger.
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
            // The login data singleton is passed through DoubleCheck.lazy, so the use case reaches
            // it only on first use.
            return new SignInUseCase(oTPRepositoryImplProvider.get(), DoubleCheck.lazy(bindLoginDataProvider));
        }

        @Override
        public OtpCodeRequester otpGetConfigUseCase() {
            return new OtpCodeRequester(oTPRepositoryImplProvider.get(), bindAppConfigProvider.get());
        }

        @Override
        public IntStore maskBottomSheetShowTimesDataSource() {
            // A new preferences-backed store on each call, separate from the one inside the mask
            // bottom sheet repository.
            return maskBottomSheetShowTimesDataSourceImpl();
        }

        @Override
        public TokenStore readAdIdsDataSource() {
            return localReadAdIdsDataSourceImpl();
        }

        @Override
        public NtpInitializer ntpInit() {
            // ntpInit(), ntpInterceptor() and ntpProvider() return one NTP service under three
            // interfaces.
            return nTPServiceImplProvider.get();
        }

        @Override
        public InterceptorProvider ntpInterceptor() {
            return nTPServiceImplProvider.get();
        }

        @Override
        public Ticker ntpProvider() {
            return nTPServiceImplProvider.get();
        }

        @Override
        public TimeProvider currentTimeProvider() {
            // The time provider singleton built on that NTP service.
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
        public Triple6Holder appLaunchWatcher() {
            // New start tracker per call from the Application field and four singletons.
            return new AppStartTracker(application, firebasePerformanceTrackImplProvider.get(), argusImplProvider.get(), appLoggerImplProvider.get(), apmSdkWrapperImplProvider.get());
        }

        @Override
        public DriverLogger appLogger() {
            return appLoggerImplProvider.get();
        }

        @Override
        public CachedEntryProvider keystoreEncryptHelper() {
            return keystoreEncryptHelperProvider.get();
        }

        @Override
        public Resettable hadesInitializer() {
            return bindHadesInitializer$lib_common_indiaPrdReleaseProvider.get();
        }

        @Override
        public ResetListener acquireApmProvider() {
            return apmSdkWrapperImplProvider.get();
        }

        @Override
        public ApmInitializer acquireApmInitializer() {
            return apmSdkWrapperImplProvider.get();
        }

        @Override
        public Initializer acquireFixedInitializer() {
            // A new fixed facade on each call. Gson and the preference strategy inside stay lazy.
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
            // Builds a new repository chain per call, and it reads the DataStore that initialize5
            // assigns.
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
            // New helper per call from ten singletons, including the login session manager and the
            // global notification manager. The async launcher builds its own copy too.
            return new SensorDataUpdateHelper(bindAppConfigProvider.get(), bindDeviceInfoProvider.get(), driverAccountRepositoryImplProvider.get(), meta2RepositoryImplProvider.get(), loginSessionManagerProvider.get(), sensorTrackHandlerImplProvider.get(), timeProviderImplProvider.get(), globalNotificationManagerProvider.get(), provideAppCoroutineDispatchersProvider.get(), appLoggerImplProvider.get());
        }

        @Override
        public PdfDownloader pdfUtil() {
            // New downloader per call from a rebuilt context and the logger.
            return new PdfDownloader(context(), appLoggerImplProvider.get());
        }

        @Override
        public SdkStartupTracker dependencyLauncher() {
            // Each call builds both launchers, so the initializers created fresh inside them are
            // new as well. The performance tracker is the shared singleton.
            return new SdkStartupTracker(syncDependencyLauncher(), asyncDependencyLauncher(), firebasePerformanceTrackImplProvider.get());
        }

        @Override
        public IAnalyDelegate analyDelegate() {
            return analyDelegateImp();
        }

        @Override
        public IBaseDelegate baseDelegate() {
            // A new delegate per call, independent of the ones inside mapSdkInitializer().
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

        @Override
        public LocationStatusSource locationListener() {
            // The same location monitor that locationInit() returns.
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
            // The common data comes from CommonDataProvider.provideCommonData(), a static accessor,
            // rather than from an injected provider. A new navigator is built on each call.
            return new TokenExpiredNavigator(bindAppForegroundBackgroundProvider.get(), context(), CommonDataProvider.provideCommonData(), provideAppCoroutineDispatchersProvider.get());
        }

        @Override
        public void inject(App app) {
        }

        /**
         * T is inferred as RuntimeException at the call site, and the unchecked cast lets any
         * Throwable, checked ones included, escape. The declared RuntimeException return type lets
         * callers write throw rethrow(x), although the method never returns normally.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T)thrown;
        }
  }
}
