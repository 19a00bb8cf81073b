package com.garterio.lib_common.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import com.garterio.global.driver.data.CacheTimePolicyModule;
import com.garterio.global.driver.domain.login.ILoginRepository;
import com.garterio.global.driver.local.LocalModule;
import com.garterio.lib_common.di.module.ApplicationCacheModule;
import com.garterio.lib_common.di.module.JsonConverterModule;
import com.garterio.lib_common.diagnosis.DiagnosisCheckHelper;
import com.garterio.lib_common.diagnosis.DiagnosisOnlineLogHelper;
import com.garterio.lib_common.thread.ThreadEnhanceImpl;
import com.garterio.lib_common.tracking.sensor.SensorCommonPropertiesProviderImpl;
import com.garterio.lib_common.utils.CrashHandler;
import com.google.gson.Gson;
import java.lang.reflect.Constructor;

import app.driver.DataStore;
import app.driver.Preferences;
import app.driver.CommonDataProvider;
import app.driver.AppCoroutineDispatchers;
import app.driver.DriverTripInfo;
import app.driver.KeyValueStore;
import app.driver.DeliveryRequest;
import app.driver.RequestFactory;
import app.driver.CurrencyRepository;
import app.driver.HPayCashierRepository;
import app.driver.DiagnoseAnalysisRepository;
import app.driver.DriverAccountRepositoryImpl;
import app.driver.SegmentLoader;
import app.driver.DriverLocationReporterImpl;
import app.driver.FaceCheckRepository;
import app.driver.InboxRepository;
import app.driver.AppealRepository;
import app.driver.SafeBooleanStore;
import app.driver.NotificationRepository;
import app.driver.DriverKitRecordRepository;
import app.driver.DriverKitDetailRepository;
import app.driver.PodFailedReasonRepository;
import app.driver.SubTitleRepositoryImpl;
import app.driver.PopFailedRepositoryImpl;
import app.driver.ReasonListStore;
import app.driver.CountryRepository;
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
import app.driver.MaskBottomSheetPrefs;
import app.driver.CommissionFreeTooltipStore;
import app.driver.AdIdLocalStore;
import app.driver.LocalPrivacyPolicyStore;
import app.driver.AppLogger;
import app.driver.EventDispatcher;
import app.driver.CrashlyticsLogger;
import app.driver.ArgusTelemetry;
import app.driver.FirebaseAnalyticsTracker;
import app.driver.CrashlyticsReporter;
import app.driver.EventForwarder;
import app.driver.EventRouter;
import app.driver.FirebaseEventLogger;
import app.driver.SensorAnalyticsTracker;
import app.driver.SensorsAnalyticsInitializer;
import app.driver.SensorTracker;
import app.driver.PrivacyPolicyApiModule;
import app.driver.DriverApiService;
import app.driver.ReportEmergencyApi;
import app.driver.InfractionAppealApi;
import app.driver.PrivacyPolicyApi;
import app.driver.DriverOrderApi;
import app.driver.CashierUrlRepositoryImpl;
import app.driver.FacialRecognitionServiceImpl;
import app.driver.LocationUploadServiceImpl;
import app.driver.ImageUploadRepositoryImpl;
import app.driver.InfractionAppealRepositoryImpl;
import app.driver.DriverStatusChecker;
import app.driver.OrderRemoteRepository;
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
import app.driver.AppsFlyerInitializerImpl;
import app.driver.DriverHelperCheckThrottle;
import app.driver.DiagnosisTrigger;
import app.driver.DiagnosisArgsProvider;
import app.driver.DriverHelperAvailability;
import app.driver.DriverInfoInitializer;
import app.driver.FixedFacadeInitializer;
import app.driver.QueuedWorkFixer;
import app.driver.Resettable;
import app.driver.ReflectionCacheHolder;
import app.driver.PriceFormatConfig;
import app.driver.ChatMessageStore;
import app.driver.ImManager;
import app.driver.ChatLoader;
import app.driver.ImNotificationHandler;
import app.driver.MessageDispatcher;
import app.driver.MessageFeed;
import app.driver.AppVersionChecker;
import app.driver.LocationStatusMonitor;
import app.driver.MapControlDelegate;
import app.driver.AnalyticsDelegate;
import app.driver.MapBaseDelegate;
import com.ellenia.wp.lib.mqtt.MqttClientManager;
import app.driver.MSpongeManager;
import app.driver.NotificationChannelManager;
import app.driver.SuspendAction;
import app.driver.DefaultPriceFormatter;
import app.driver.TokenInvalidHandlerImpl;
import app.driver.SystemTimeProvider;
import app.driver.PermissionChecker;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Holds the generated application component. Each private method below builds a fresh object on
 * every call, while Provider fields supply whatever instance the provider hands out, which may be
 * shared.
 */
public final class DaggerAppComponent {

    static final class AppComponentImpl implements AppComponent {
        private Provider<DiagnoseAnalysisRepository> analysisRepositoryProvider;
        private Provider<NoOpListener> apmSdkWrapperImplProvider;
        private Provider<CrashlyticsLogger> appLoggerImplProvider;
        private Provider<AppVersionChecker> appVersionCheckerProvider;
        private Provider<AppsFlyerInitializerImpl> appsFlyerManagerProvider;
        private Provider<ArgusTelemetry> argusImplProvider;
        private Provider<Syncable> bindAiWrapperProvider$lib_common_indiaPrdReleaseProvider;
        private Provider<DriverTripInfo> bindAppConfigProvider;
        private Provider<EventDispatcher> bindAppsFlyer$logging_impl_indiaPrdReleaseProvider;
        private Provider<DeliveryRequest> bindDriverInfoProvider;
        private Provider<Resettable> bindHadesInitializer$lib_common_indiaPrdReleaseProvider;
        private Provider<ILoginRepository> bindLoginRepository$dataProvider;
        private Provider<MSpongeManager> bindMSpongeProvider$lib_common_indiaPrdReleaseProvider;
        private Provider<FoundationInitializer> bindMqttManager$lib_common_indiaPrdReleaseProvider;
        private Provider<MqttClientManager> bindMqttManager$lib_common_indiaPrdReleaseProvider2;
        private Provider<SuspendAction> bindThreadEnhanceProvider$lib_common_indiaPrdReleaseProvider;
        private Provider<CrashHandler> crashHandlerProvider;
        private Provider<CurrencyRepository> currencyRepositoryImplProvider;
        private Provider<DriverHelperCheckThrottle> diagnosisTimeThrottleHelperProvider;
        private Provider<DriverAccountRepositoryImpl> driverAccountRepositoryImplProvider;
        private Provider<QueuedWorkFixer> fixedSPreferenceStrategyProvider;
        private Provider<NotificationChannelManager> globalNotificationManagerProvider;
        private Provider<ImManager> iMInitManagerImplProvider;
        private Provider<MessageDispatcher> iMMessageDispatcherProvider;
        private Provider<ImNotificationHandler> iMNotificationHandlerProvider;
        private Provider<LocationStatusMonitor> locationSettingManagerProvider;
        private Provider<NotificationRepository> notificationRepositoryImplProvider;
        private Provider<DriverApiService> provideApiServiceProvider;
        private Provider<AppCoroutineDispatchers> provideAppCoroutineDispatchersProvider;
        private Provider<DataStore<Preferences>> provideDriverPreferenceDataStoreProvider;
        private Provider<ReportEmergencyApi> provideEmergencyApiServiceProvider;
        private Provider<KeyValueStore> provideFirebaseRemoteConfigProvider;
        private Provider<Gson> provideGsonProvider;
        private Provider<InfractionAppealApi> provideInfractionAppealApiServiceProvider;
        private Provider<DriverOrderApi> provideOrderApiServiceProvider;
        private Provider<DataStore<Preferences>> providePrivacyPolicyAcknowledgementDataStoreProvider;
        private Provider<Retrofit> provideRetrofitProvider;
        private Provider<DataStore<Preferences>> provideSameDayTooltipDataStoreProvider;
        private Provider<CountryRepository> regionConfigRepositoryImplProvider;
        private Provider<CashierUrlRepositoryImpl> remoteHPayCashierUrlDataSourceImplProvider;
        private Provider<SameDayTooltipPrefs> sameDayTooltipDataSourceImplProvider;
        private Provider<PhoneSettingsSync> sameDayTooltipRepositoryImplProvider;
        private Provider<CountAdapter> saverDialogRepositoryImplProvider;
        private Provider<SensorCommonPropertiesProviderImpl> sensorCommonPropertiesProviderImplProvider;
        private Provider<TrackingInterceptor> sensorNetworkEventInterceptorProvider;
        private Provider<SensorAnalyticsTracker> sensorTrackHandlerImplProvider;
        private Provider<SensorsAnalyticsInitializer> sensorTrackInitializerProvider;
        private Provider<SensorTracker> sensorTrackerImplProvider;
        private Provider<SegmentLoader> serviceEvaluationRepositoryImplProvider;
        private Provider<SetCommonConfigUseCase> setCommonConfigUseCaseProvider;
        private Provider<PhoneAuthFlow> setDutyRepositoryImplProvider;
        private Provider<SetMetaDataUseCase> setMetaDataUseCaseProvider;
        private Provider<SetWebLinkUseCase> setWebLinkUseCaseProvider;
        private Provider<PhoneNumberResolver> sigRepositoryImplProvider;
        private Provider<TaskStatusUpdater> statusBasedControlActionRepositoryImplProvider;
        private Provider<UnreadTaskRepository> stickerCommissionDiscountInfoRepositoryImplProvider;
        private Provider<ThreadEnhanceImpl> threadEnhanceImplProvider;
        private Provider<SystemTimeProvider> timeProviderImplProvider;
        private Provider<TokenInvalidHandlerImpl> tokenInvalidHandlerImplProvider;
        private Provider<SignInterceptor> unifiedSignatureInterceptorProvider;
        private Provider<WalletRepositoryImpl> vehicleRepositoryImplProvider;
        private Provider<VehicleChangeInteractor> violationTooltipRepositoryImplProvider;
        private Provider<WalletBalanceCache> walletBalanceDataResponseCacheImplProvider;
        private Provider<WalletRepository> walletRepositoryImplProvider;
        private Provider<AdSessionUseCase> webLinkDataResponseCacheImplProvider;
        private Provider<AdFetchProcessor> webLinkRepositoryImplProvider;
        private final AppComponentImpl appComponentImpl = this;
        private final Application application;
        private final LocalModule localModule;

        /**
         * The two final fields are assigned before any initialize step runs. Factory methods such
         * as the SharedPreferences helpers read localModule, so it has to be set by then.
         */
        private AppComponentImpl(ApplicationCacheModule applicationCacheModule, LocalModule localModule, CacheTimePolicyModule cacheTimePolicyModule, JsonConverterModule jsonConverterModule, Application applicationParam) {
            this.application = applicationParam;
            this.localModule = localModule;
            // The five initialize steps run in a fixed order, and the provider fields they set are
            // used by the factory methods below. Keep this order when moving a provider from one
            // step to another.
            initialize(applicationCacheModule, localModule, cacheTimePolicyModule, jsonConverterModule, applicationParam);
            initialize2(applicationCacheModule, localModule, cacheTimePolicyModule, jsonConverterModule, applicationParam);
            initialize3(applicationCacheModule, localModule, cacheTimePolicyModule, jsonConverterModule, applicationParam);
            initialize4(applicationCacheModule, localModule, cacheTimePolicyModule, jsonConverterModule, applicationParam);
            initialize5(applicationCacheModule, localModule, cacheTimePolicyModule, jsonConverterModule, applicationParam);
        }

        /**
         * A new forwarder on every call, wrapping the provider's dispatcher.
         */
        private EventForwarder appsFlyerTrackImpl() {
            return new EventForwarder(this.bindAppsFlyer$logging_impl_indiaPrdReleaseProvider.get());
        }

        /**
         * Combines three sinks: a new Firebase logger, a new forwarder and the shared app logger.
         */
        private EventRouter campaignEventTrackHandlerImpl() {
            return new EventRouter(new FirebaseEventLogger(), appsFlyerTrackImpl(), appLoggerImplProvider.get());
        }

        /**
         * Both price helpers read the same currency repository provider, so they see the same
         * currency data when that provider returns a shared instance.
         */
        private DefaultPriceFormatter priceTransformerImpl() {
            return new DefaultPriceFormatter(this.currencyRepositoryImplProvider.get());
        }

        private PriceFormatConfig currencyConfigHelperImpl() {
            return new PriceFormatConfig(this.currencyRepositoryImplProvider.get());
        }

        /**
         * Builds a new chat message store on every call. The six dependencies are taken from their
         * providers first, in the same order as the constructor's parameter types below. Changing
         * that order on only one side would make getDeclaredConstructor or newInstance fail.
         */
        private ChatMessageStore chatMessageStoreImpl() {
            try {
                Context context = context();
                AppLogger appLogger = appLoggerImplProvider.get();
                AppCoroutineDispatchers dispatchers = provideAppCoroutineDispatchersProvider.get();
                MessageFeed messageFeed = iMMessageDispatcherProvider.get();
                ImNotificationHandler notificationHandler = iMNotificationHandlerProvider.get();
                ChatLoader chatLoader = iMInitManagerImplProvider.get();
                try {
                    // The argument order must match the parameter type list passed to
                    // getDeclaredConstructor.
                    Object[] args = {context, appLogger, dispatchers, messageFeed, notificationHandler, chatLoader};
                    // The constructor is looked up reflectively once and then cached
                    Object constructor = ReflectionCacheHolder.constructorCache.get(1140038023);
                    // Cache miss. The lookup below runs and its result is stored under the same
                    // key, so later calls skip it. Two threads that miss at the same time may both
                    // resolve and store; the later put simply replaces the earlier one.
                    if (constructor == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        constructor = ((Class) ReflectionCacheHolder.resolveClass((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
                                (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                + 5, (char) (TextUtils.lastIndexOf("", '0') + 5594)))
                                .getDeclaredConstructor(Context.class, AppLogger.class, AppCoroutineDispatchers.class, MessageFeed.class, ImNotificationHandler.class,
                                ChatLoader.class);
                        ReflectionCacheHolder.constructorCache.put(1140038023, constructor);
                    }
                    // The cached constructor is shared across calls, so each call only pays for
                    // the reflective lookup when the cache has no entry for this key.
                    return (ChatMessageStore) ((Constructor) constructor).newInstance(args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } catch (Throwable undeclared) {
                // Checked throwables from the reflective path are passed through rethrow so this
                // method needs no throws clause. The shown code throws whatever rethrow returns,
                // so this line never returns normally.
                throw rethrow(undeclared);
            }
        }

        private DriverHelperAvailability diagnosisCheckConditionHelper() {
            return new DriverHelperAvailability(this.bindLoginRepository$dataProvider.get(), this.provideFirebaseRemoteConfigProvider.get(), this.diagnosisTimeThrottleHelperProvider.get());
        }

        private DiagnosisOnlineLogHelper diagnosisOnlineLogHelper() {
            return new DiagnosisOnlineLogHelper(argusImplProvider.get());
        }

        private DiagnosisArgsProvider diagnosisArgsHelper() {
            return new DiagnosisArgsProvider(this.bindAppConfigProvider.get(), this.bindLoginRepository$dataProvider.get());
        }

        private PermissionChecker permissionHelper() {
            return new PermissionChecker(context());
        }

        private DiagnosisCheckHelper diagnosisCheckHelper() {
            // The online-log and argument helpers are built fresh for each check helper. The
            // remote config and analysis repository come from providers.
            return new DiagnosisCheckHelper(this.provideFirebaseRemoteConfigProvider.get(), diagnosisOnlineLogHelper(), diagnosisArgsHelper(), this.analysisRepositoryProvider.get(), permissionHelper());
        }

        /**
         * A trigger needs the condition and check helpers, the sensor tracker, dispatchers and the
         * common data. Every call builds a new set of diagnosis helpers.
         */
        private DiagnosisTrigger diagnosisHelperImpl() {
            // CommonDataProvider.provideCommonData is called directly rather than through a
            // provider field.
            return new DiagnosisTrigger(diagnosisCheckConditionHelper(), diagnosisCheckHelper(), this.sensorTrackHandlerImplProvider.get(), provideAppCoroutineDispatchersProvider.get(), CommonDataProvider.provideCommonData());
        }

        private LocationUploadServiceImpl remoteEmergencyReportDataSourceImpl() {
            return new LocationUploadServiceImpl(this.provideEmergencyApiServiceProvider.get());
        }

        private DriverLocationReporterImpl driverEmergencyRepositoryImpl() {
            return new DriverLocationReporterImpl(remoteEmergencyReportDataSourceImpl());
        }

        private OrderRemoteRepository remoteOrderDataSourceImpl() {
            // A new RequestFactory is created for each data source instead of being shared.
            return new OrderRemoteRepository(provideOrderApiServiceProvider.get(), provideAppCoroutineDispatchersProvider.get(), new RequestFactory());
        }

        private DriverKitDetailRepository driverKitRepositoryImpl() {
            return new DriverKitDetailRepository(remoteOrderDataSourceImpl());
        }

        /**
         * Each call asks the factory for preferences through localModule and the current context.
         * Which file is opened depends on the factory, not on this method.
         */
        private SharedPreferences readAdIdsSharedPreferencesSharedPreferences() {
            return PreferencesFactoryD.providePreferences(localModule, context());
        }

        private AdIdLocalStore localReadAdIdsDataSourceImpl() {
            return new AdIdLocalStore(readAdIdsSharedPreferencesSharedPreferences());
        }

        private ReasonListStore readAdIdsRepositoryImpl() {
            return new ReasonListStore(localReadAdIdsDataSourceImpl());
        }

        private InfractionAppealRepositoryImpl remoteInfractionAppealSourceDataImpl() {
            return new InfractionAppealRepositoryImpl(this.provideInfractionAppealApiServiceProvider.get(), provideAppCoroutineDispatchersProvider.get(), new RequestFactory());
        }

        private AppealRepository infractionAppealRepositoryImpl() {
            return new AppealRepository(remoteInfractionAppealSourceDataImpl());
        }

        private SendCommandRepository remoteSendSmsCodeDataSourceImpl() {
            return new SendCommandRepository(this.provideApiServiceProvider.get(), new RequestFactory(), provideAppCoroutineDispatchersProvider.get());
        }

        private TaskReadReporter sendSmsCodeRepositoryImpl() {
            return new TaskReadReporter(remoteSendSmsCodeDataSourceImpl());
        }

        private DriverStatusChecker remoteSetLogoutDataSourceImpl() {
            return new DriverStatusChecker(this.provideApiServiceProvider.get());
        }

        private SafeBooleanStore logoutRepositoryImpl() {
            return new SafeBooleanStore(remoteSetLogoutDataSourceImpl());
        }

        private HPayCashierRepository payCashierUrlRepositoryImpl() {
            return new HPayCashierRepository(this.remoteHPayCashierUrlDataSourceImplProvider.get());
        }

        private ImageUploadRepositoryImpl remoteImageDataSourceImpl() {
            return new ImageUploadRepositoryImpl(this.provideApiServiceProvider.get(), provideAppCoroutineDispatchersProvider.get());
        }

        private InboxRepository imageRepositoryImpl() {
            return new InboxRepository(remoteImageDataSourceImpl());
        }

        private PodFailedReasonFetcher remotePodFailedReasonDataSourceImpl() {
            return new PodFailedReasonFetcher(provideAppCoroutineDispatchersProvider.get(), this.provideOrderApiServiceProvider.get());
        }

        private PodFailedReasonRepository pODFailedReasonRepositoryImpl() {
            return new PodFailedReasonRepository(remotePodFailedReasonDataSourceImpl());
        }

        private PopFailedReasonFetcher remotePopFailedReasonDataSourceImpl() {
            return new PopFailedReasonFetcher(provideAppCoroutineDispatchersProvider.get(), this.provideOrderApiServiceProvider.get());
        }

        private SubTitleRepositoryImpl pOPFailedReasonRepositoryImpl() {
            return new SubTitleRepositoryImpl(remotePopFailedReasonDataSourceImpl());
        }

        private ConsumeDriverFleetNotificationUseCase consumeDriverFleetNotificationUseCase() {
            return new ConsumeDriverFleetNotificationUseCase(this.notificationRepositoryImplProvider.get(), provideAppCoroutineDispatchersProvider.get(), appLoggerImplProvider.get());
        }

        private ConsumeVehicleChangeReviewNotificationUseCase consumeVehicleChangeReviewResultNotificationUseCase() {
            return new ConsumeVehicleChangeReviewNotificationUseCase(this.notificationRepositoryImplProvider.get(), appLoggerImplProvider.get());
        }

        private SharedPreferences commonSharedPreferencesSharedPreferences() {
            return SharedPreferencesFactory.providePreferences(localModule, context());
        }

        private FacialRecognitionStore localFacialRecognitionDataSourceImpl() {
            return new FacialRecognitionStore(commonSharedPreferencesSharedPreferences());
        }

        private FacialRecognitionServiceImpl remoteFacialRecognitionDataSourceImpl() {
            return new FacialRecognitionServiceImpl(this.provideApiServiceProvider.get(), provideAppCoroutineDispatchersProvider.get(), new RequestFactory());
        }

        private FaceCheckRepository facialRecognitionRepositoryImpl() {
            return new FaceCheckRepository(localFacialRecognitionDataSourceImpl(), remoteFacialRecognitionDataSourceImpl(), this.bindDriverInfoProvider.get(), this.timeProviderImplProvider.get());
        }

        private CommissionFreeTooltipStore localCommissionFreeOrderTooltipDataSourceImpl() {
            return new CommissionFreeTooltipStore(this.provideDriverPreferenceDataStoreProvider.get());
        }

        private DriverKitRecordRepository commissionFreeOrderTooltipRepositoryImpl() {
            return new DriverKitRecordRepository(localCommissionFreeOrderTooltipDataSourceImpl());
        }

        private SameDayTooltipPrefs sameDayTooltipDataSourceImpl() {
            return new SameDayTooltipPrefs(this.provideSameDayTooltipDataStoreProvider.get());
        }

        private SharedPreferences maskBottomSheetShowTimeSharedPreferencesSharedPreferences() {
            return PreferencesFactoryA.providePreferences(localModule, context());
        }

        private MaskBottomSheetPrefs maskBottomSheetShowTimesDataSourceImpl() {
            return new MaskBottomSheetPrefs(maskBottomSheetShowTimeSharedPreferencesSharedPreferences());
        }

        private FixedFacadeInitializer fixedFacade() {
            // DoubleCheck.lazyOf defers Gson and the preference strategy until first use and then
            // keeps that one instance. This keeps them from being created while the facade is
            // constructed.
            return new FixedFacadeInitializer(this.provideFirebaseRemoteConfigProvider.get(), DoubleCheck.lazyOf(this.provideGsonProvider), DoubleCheck.lazyOf(this.fixedSPreferenceStrategyProvider), argusImplProvider.get());
        }

        private PrivacyPolicyApi iPrivacyPolicyApiService() {
            // The privacy policy service is created from the shared Retrofit instance on each
            // call.
            return PrivacyPolicyApiModule.provideService(this.provideRetrofitProvider.get());
        }

        private PrivacyPolicyRepositoryImpl remotePrivacyPolicyDataSourceImpl() {
            return new PrivacyPolicyRepositoryImpl(iPrivacyPolicyApiService(), provideAppCoroutineDispatchersProvider.get());
        }

        private LocalPrivacyPolicyStore localPrivacyPolicyDataSourceImpl() {
            return new LocalPrivacyPolicyStore(providePrivacyPolicyAcknowledgementDataStoreProvider.get());
        }

        /**
         * Pairs the remote privacy policy source with the local acknowledgement store.
         */
        private PopFailedRepositoryImpl privacyPolicyRepositoryImpl() {
            return new PopFailedRepositoryImpl(remotePrivacyPolicyDataSourceImpl(), localPrivacyPolicyDataSourceImpl());
        }

        private RxErrorHandlerInitializer rxJavaErrorHandlerInitializer() {
            return new RxErrorHandlerInitializer(appLoggerImplProvider.get());
        }

        private AnalyticsDelegate analyDelegateImp() {
            return new AnalyticsDelegate(this.sensorTrackHandlerImplProvider.get());
        }

        private MapSdkInitializer mapSdkInitializer() {
            // Each map SDK initializer gets its own new base and control delegates.
            return new MapSdkInitializer(context(), analyDelegateImp(), new MapBaseDelegate(), new MapControlDelegate());
        }

        private HadesApmInitializer hadesApmInitializer() {
            return new HadesApmInitializer(this.apmSdkWrapperImplProvider.get());
        }

        private ARouterInitializer aRouterInitializer() {
            return new ARouterInitializer(this.bindAppConfigProvider.get());
        }

        /**
         * Startup pieces are handed over in constructor parameter order. Two of them come from
         * similarly named MQTT providers with different types, FoundationInitializer and
         * MqttClientManager, so a swap would show up as a compile error.
         */
        private StartupSequence syncDependencyLauncher() {
            return new StartupSequence(this.bindMqttManager$lib_common_indiaPrdReleaseProvider.get(), this.bindHadesInitializer$lib_common_indiaPrdReleaseProvider.get(), this.globalNotificationManagerProvider.get(), rxJavaErrorHandlerInitializer(), this.crashHandlerProvider.get(), mapSdkInitializer(), this.bindMqttManager$lib_common_indiaPrdReleaseProvider2.get(), hadesApmInitializer(), aRouterInitializer(), this.sensorTrackHandlerImplProvider.get());
        }

        private SensorInitializer sensorInitializer() {
            return new SensorInitializer(this.sensorTrackHandlerImplProvider.get(), context());
        }

        private DriverInfoInitializer firebaseManager() {
            // The Firebase tracker and Crashlytics reporter are created directly here instead of
            // coming from a provider.
            return new DriverInfoInitializer(context(), this.driverAccountRepositoryImplProvider.get(), new FirebaseAnalyticsTracker(), new CrashlyticsReporter(), this.regionConfigRepositoryImplProvider.get(), CommonDataProvider.provideCommonData());
        }

        /**
         * Collects every dependency for asynchronous startup. fixedFacade, sensorInitializer and
         * firebaseManager are built anew here, so each call creates another set of them.
         */
        private StartupInitializer asyncDependencyLauncher() {
            return new StartupInitializer(provideAppCoroutineDispatchersProvider.get(), CommonDataProvider.provideCommonData(), this.bindThreadEnhanceProvider$lib_common_indiaPrdReleaseProvider.get(), this.appsFlyerManagerProvider.get(), fixedFacade(), this.bindAiWrapperProvider$lib_common_indiaPrdReleaseProvider.get(), this.bindMSpongeProvider$lib_common_indiaPrdReleaseProvider.get(), sensorInitializer(), this.locationSettingManagerProvider.get(), sensorDataUpdateHelper(), this.iMInitManagerImplProvider.get(), this.sensorTrackHandlerImplProvider.get(), this.appVersionCheckerProvider.get(), firebaseManager());
        }
    }
}
