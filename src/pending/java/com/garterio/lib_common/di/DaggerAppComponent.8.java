package com.garterio.lib_common.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentManager;

import com.ellenia.post.drive.watch.DriveWatchManager;
import com.garterio.global.driver.data.CacheTimePolicyModule;
import com.garterio.global.driver.local.LocalModule;
import com.garterio.lib_common.di.module.AppCommonSingletonBridgingModule_ProvidePushContentHandlerFactory;
import com.garterio.lib_common.di.module.AppModule_ProvideContextFactory;
import com.garterio.lib_common.di.module.AppModule_ProvideFragmentLifecyclesFactory;
import com.garterio.lib_common.di.module.ApplicationCacheModule;
import com.garterio.lib_common.di.module.JsonConverterModule;
import com.garterio.lib_common.di.module.RhSafetyCheckModule_Companion_ProvideDriveWatchManagerFactory;
import com.garterio.lib_common.integration.ActivityLifecycle;
import com.garterio.lib_common.integration.ActivityLifecycle_Factory;
import com.garterio.lib_common.integration.AppManager;
import com.garterio.lib_common.integration.FragmentLifecycle;
import com.garterio.lib_common.integration.FragmentLifecycle_Factory;
import com.garterio.lib_common.integration.cache.Cache;
import com.garterio.lib_common.integration.lifecycle.ActivityLifecycleForRxLifecycle;
import com.garterio.lib_common.integration.lifecycle.ActivityLifecycleForRxLifecycle_Factory;
import com.garterio.lib_common.integration.lifecycle.FragmentLifecycleForRxLifecycle;
import com.garterio.lib_common.integration.lifecycle.FragmentLifecycleForRxLifecycle_Factory;
import com.garterio.lib_common.lifecycle.IAppForegroundBackgroundProvider;
import com.garterio.lib_common.thread.ThreadEnhanceImpl;
import com.garterio.lib_common.tracking.ArgusInitDelegator;
import com.garterio.lib_common.utils.CrashHandler;
import com.google.gson.Gson;

import java.io.File;
import java.util.List;

import app.driver.AiWrapperProvider;
import app.driver.AnalyticsTracker;
import app.driver.ApiRouteProvider;
import app.driver.ApiService;
import app.driver.ApmSdkWrapperFactory;
import app.driver.ApmSdkWrapperImpl;
import app.driver.AppConfigProvider;
import app.driver.AppCoroutineDispatchers;
import app.driver.AppLoggerImpl;
import app.driver.AppPreferencesProvider;
import app.driver.AppVersionChecker;
import app.driver.AppVersionCheckerFactory;
import app.driver.AppVersionPreferenceDataStoreFactory;
import app.driver.AppsFlyerManager;
import app.driver.AppsFlyerTracker;
import app.driver.ArgusImpl;
import app.driver.ArgusTracker;
import app.driver.CampaignEventTrackerHandler;
import app.driver.CommonConfigProvider;
import app.driver.CommonSharedPreferencesFactory;
import app.driver.ConfigFactory;
import app.driver.ConstantsProvider;
import app.driver.CpfStatementApiService;
import app.driver.CpfStatementApiServiceFactory;
import app.driver.CpfStatementRepository;
import app.driver.CpfStatementRepositoryImpl;
import app.driver.CpfStatementRepositoryImplFactory;
import app.driver.CrashHandlerFactory;
import app.driver.CrashReporter;
import app.driver.CurrencyConfigHelper;
import app.driver.DcrmWebConfigProvider;
import app.driver.DeviceInfoProvider;
import app.driver.DriverInfoProvider;
import app.driver.DriverPenaltyRepository;
import app.driver.DriverPenaltyRepositoryImpl;
import app.driver.DriverPenaltyRepositoryImplFactory;
import app.driver.FirebaseAnalyticsTracker;
import app.driver.FirebaseCrashReporter;
import app.driver.FirebaseRemoteConfigProvider;
import app.driver.FixedSPreferenceStrategy;
import app.driver.FixedSPreferenceStrategyFactory;
import app.driver.FoundationProvider;
import app.driver.GlobalNotificationManager;
import app.driver.HadesInitializer;
import app.driver.HadesInitializerFactory;
import app.driver.LatestMatchTimeRepository;
import app.driver.LatestMatchTimeRepositoryImpl;
import app.driver.LatestMatchTimeRepositoryImplFactory;
import app.driver.LocalLatestMatchTimeDataSourceImpl;
import app.driver.LocalLatestMatchTimeDataSourceImplFactory;
import app.driver.LocationSettingManager;
import app.driver.LocationSettingManagerFactory;
import app.driver.LoginHandler;
import app.driver.LoginSession;
import app.driver.LoginSessionManager;
import app.driver.LogoutHandler;
import app.driver.MSpongeProvider;
import app.driver.MSpongeProviderImpl;
import app.driver.MSpongeProviderImplFactory;
import app.driver.MapDeliveryProvider;
import app.driver.MapSdkPreloader;
import app.driver.MapSdkPreloaderFactory;
import app.driver.NetworkStatusUtil;
import app.driver.NotificationSoundManager;
import app.driver.NotificationSoundProvider;
import app.driver.OrderPerfectRateMonitorProvider;
import app.driver.PerformanceTracker;
import app.driver.PriceTransformer;
import app.driver.PrivacyPolicyAcknowledgementDataStoreFactory;
import app.driver.PromotionDialogShowTimesDataSourceImpl;
import app.driver.PromotionDialogShowTimesDataSourceImplFactory;
import app.driver.PromotionDialogShowTimesRepository;
import app.driver.PromotionDialogShowTimesRepositoryImpl;
import app.driver.PromotionDialogShowTimesRepositoryImplFactory;
import app.driver.PushContentHandler;
import app.driver.RemoteCpfStatementDataSourceImpl;
import app.driver.RemoteCpfStatementDataSourceImplFactory;
import app.driver.RemoteDriverPenaltyDataSourceImpl;
import app.driver.RemoteDriverPenaltyDataSourceImplFactory;
import app.driver.RhOrderRepositoryImpl;
import app.driver.RhSafetyCheckConfigFactory;
import app.driver.RhSafetyCheckSensor;
import app.driver.RhSafetyCheckSensorFactory;
import app.driver.RhSafetyCheckerImpl;
import app.driver.RhSafetyCheckerImplFactory;
import app.driver.RouteProvider;
import app.driver.SdkInitialProvider;
import app.driver.SecuritySdkProvider;
import app.driver.SensorTrackHandlerImpl;
import app.driver.SensorTrackInit;
import app.driver.SensorTrackerHandler;
import app.driver.SignatureProvider;
import app.driver.ThreadEnhanceImplFactory;
import app.driver.ThreadEnhanceProvider;
import app.driver.ThreadPoolHelper;
import app.driver.ThreadPoolHelperFactory;
import app.driver.TimeProviderImpl;
import app.driver.TokenInvalidHandler;
import app.driver.TokenInvalidHandlerImpl;
import app.driver.TraceIdProvider;
import app.driver.TraceIdProviderImpl;
import app.driver.UrlConfigProvider;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class DaggerAppComponent {

  /**
   * Implements every AppComponent accessor by reading from provider fields that the initialize
   * steps fill in. The fields are assigned once during construction and are read afterwards, so an
   * accessor called before its field is assigned would fail on a null provider.
   */
  static final class AppComponentImpl implements AppComponent {
    private Provider<ActivityLifecycleForRxLifecycle> activityLifecycleForRxLifecycleProvider;

    private Provider<ActivityLifecycle> activityLifecycleProvider;

    private Provider<ApmSdkWrapperImpl> apmSdkWrapperImplProvider;

    private Provider<AppLoggerImpl> appLoggerImplProvider;

    private Provider<AppManager> appManagerProvider;

    private Provider<AppVersionChecker> appVersionCheckerProvider;

    private Provider<Application> applicationProvider;

    private Provider<ArgusImpl> argusImplProvider;

    private Provider<ApiRouteProvider> bindApiRouteProvider;

    private Provider<AppConfigProvider> bindAppConfigProvider;

    private Provider<IAppForegroundBackgroundProvider> bindAppForegroundBackgroundProvider;

    private Provider<AppPreferencesProvider> bindAppPreferencesProvider;

    private Provider<CommonConfigProvider> bindCommonConfigProvider;

    private Provider<ConstantsProvider> bindConstantsProvider;

    private Provider<CpfStatementRepository> bindCpfStatementRepository$dataProvider;

    private Provider<DcrmWebConfigProvider> bindDcrmWebConfigProvider;

    private Provider<DeviceInfoProvider> bindDeviceInfoProvider;

    private Provider<DriverInfoProvider> bindDriverInfoProvider;

    private Provider<DriverPenaltyRepository> bindDriverPenaltyRepository$dataProvider;

    private Provider<HadesInitializer> bindHadesInitializer$lib_common_indiaPrdReleaseProvider;

    private Provider<LatestMatchTimeRepository> bindLatestMatchTimeRepository$dataProvider;

    private Provider<MSpongeProvider> bindMSpongeProvider$lib_common_indiaPrdReleaseProvider;

    private Provider<NotificationSoundManager> bindNotificationSoundManagerProvider;

    private Provider<NotificationSoundProvider> bindNotificationSoundProvider;

    private Provider<PromotionDialogShowTimesRepository> bindPromotionDialogShowTimesRepository$dataProvider;

    private Provider<RouteProvider> bindRouteProvider;

    private Provider<SignatureProvider> bindSignatureUtilProvider;

    private Provider<ThreadEnhanceProvider> bindThreadEnhanceProvider$lib_common_indiaPrdReleaseProvider;

    private Provider<UrlConfigProvider> bindUrlConfigProvider;

    private Provider<CpfStatementRepositoryImpl> cpfStatementRepositoryImplProvider;

    private Provider<CrashHandler> crashHandlerProvider;

    private Provider<DriverPenaltyRepositoryImpl> driverPenaltyRepositoryImplProvider;

    private Provider<FixedSPreferenceStrategy> fixedSPreferenceStrategyProvider;

    private Provider<FragmentLifecycleForRxLifecycle> fragmentLifecycleForRxLifecycleProvider;

    private Provider<FragmentLifecycle> fragmentLifecycleProvider;

    private Provider<GlobalNotificationManager> globalNotificationManagerProvider;

    private Provider<LatestMatchTimeRepositoryImpl> latestMatchTimeRepositoryImplProvider;

    private Provider<LocalLatestMatchTimeDataSourceImpl> localLatestMatchTimeDataSourceImplProvider;

    private Provider<LocationSettingManager> locationSettingManagerProvider;

    private Provider<LoginSessionManager> loginSessionManagerProvider;

    private Provider<MSpongeProviderImpl> mSpongeProviderImplProvider;

    private Provider<MapSdkPreloader> mapSdkPreloaderProvider;

    private Provider<NetworkStatusUtil> networkStatusUtilProvider;

    private Provider<PromotionDialogShowTimesDataSourceImpl> promotionDialogShowTimesDataSourceImplProvider;

    private Provider<PromotionDialogShowTimesRepositoryImpl> promotionDialogShowTimesRepositoryImplProvider;

    private Provider<ApiService> provideApiServiceProvider;

    private Provider<AppCoroutineDispatchers> provideAppCoroutineDispatchersProvider;

    private Provider<DataStore<Preferences>> provideAppVersionPreferenceDataStoreProvider;

    private Provider<Cache.Factory> provideCacheFactoryProvider;

    private Provider<File> provideCacheFileProvider;

    private Provider<SharedPreferences> provideCommonSharedPreferencesProvider;

    private Provider<Context> provideContextProvider;

    private Provider<CpfStatementApiService> provideCpfStatementApiServiceProvider;

    private Provider<OkHttpClient> provideDapiOkHttpClient$remoteProvider;

    private Provider<DriveWatchManager> provideDriveWatchManagerProvider;

    private Provider<Cache<String, Object>> provideExtrasProvider;

    private Provider<FirebaseRemoteConfigProvider> provideFirebaseRemoteConfigProvider;

    private Provider<List<FragmentManager.FragmentLifecycleCallbacks>> provideFragmentLifecyclesProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<OkHttpClient> provideODODKOOkHttpClient$remoteProvider;

    private Provider<DataStore<Preferences>> providePrivacyPolicyAcknowledgementDataStoreProvider;

    private Provider<SharedPreferences> providePromotionDialogShowTimesSharedPreferencesProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<ThreadPoolHelper> provideThreadPoolHelperProvider;

    private Provider<RemoteCpfStatementDataSourceImpl> remoteCpfStatementDataSourceImplProvider;

    private Provider<RemoteDriverPenaltyDataSourceImpl> remoteDriverPenaltyDataSourceImplProvider;

    private Provider<RhOrderRepositoryImpl> rhOrderRepositoryImplProvider;

    private Provider<RhSafetyCheckSensor> rhSafetyCheckSensorProvider;

    private Provider<RhSafetyCheckerImpl> rhSafetyCheckerImplProvider;

    private Provider<SensorTrackHandlerImpl> sensorTrackHandlerImplProvider;

    private Provider<ThreadEnhanceImpl> threadEnhanceImplProvider;

    private Provider<TimeProviderImpl> timeProviderImplProvider;

    private Provider<TokenInvalidHandlerImpl> tokenInvalidHandlerImplProvider;

    private final Application application;

    // Wires the repository, lifecycle, tracking and safety-check providers.
    @SuppressWarnings("unchecked")
    private void initialize5(
        final ApplicationCacheModule applicationCacheModuleParam,
        final LocalModule localModuleParam,
        final CacheTimePolicyModule cacheTimePolicyModuleParam,
        final JsonConverterModule jsonConverterModuleParam, final Application applicationParam) {

      // Each factory call here receives the current value of a provider field, not the field
      // itself. Any provider passed in, such as
      // providePromotionDialogShowTimesSharedPreferencesProvider, provideContextProvider,
      // provideApiServiceProvider or sensorTrackHandlerImplProvider, must already be assigned by
      // an earlier initialize step. Otherwise the factory keeps null, and assigning the field
      // later does not reach it.
      this.promotionDialogShowTimesDataSourceImplProvider = PromotionDialogShowTimesDataSourceImplFactory.create(providePromotionDialogShowTimesSharedPreferencesProvider);
      // The data source provider is built on the line above because this repository factory takes
      // it as input. Swapping the two lines would hand a null provider to the repository.
      this.promotionDialogShowTimesRepositoryImplProvider = PromotionDialogShowTimesRepositoryImplFactory.create(promotionDialogShowTimesDataSourceImplProvider);
      // The (Provider) casts widen an implementation provider to the type of the bound interface field.
      // That is the unchecked conversion the method-level annotation suppresses.
      this.bindPromotionDialogShowTimesRepository$dataProvider = DoubleCheck.provider((Provider) promotionDialogShowTimesRepositoryImplProvider);
      // Both the common shared preferences and the three data stores below are built from
      // localModuleParam together with provideContextProvider. That makes this module the only
      // parameter of this step that is actually read.
      this.provideCommonSharedPreferencesProvider = CommonSharedPreferencesFactory.create(localModuleParam, provideContextProvider);
      // The latest-match-time data source reads the common shared preferences. That is why line
      // 311 must come first.
      this.localLatestMatchTimeDataSourceImplProvider = LocalLatestMatchTimeDataSourceImplFactory.create(provideCommonSharedPreferencesProvider);
      this.latestMatchTimeRepositoryImplProvider = LatestMatchTimeRepositoryImplFactory.create(localLatestMatchTimeDataSourceImplProvider);
      this.bindLatestMatchTimeRepository$dataProvider = DoubleCheck.provider((Provider) latestMatchTimeRepositoryImplProvider);
      // Remote penalty data depends on the API service and the coroutine dispatchers. Both must be
      // set in an earlier initialize step for the same reason given at the top of this method.
      this.remoteDriverPenaltyDataSourceImplProvider = RemoteDriverPenaltyDataSourceImplFactory.create(provideApiServiceProvider, provideAppCoroutineDispatchersProvider);
      this.driverPenaltyRepositoryImplProvider = DriverPenaltyRepositoryImplFactory.create(remoteDriverPenaltyDataSourceImplProvider);
      this.bindDriverPenaltyRepository$dataProvider = DoubleCheck.provider((Provider) driverPenaltyRepositoryImplProvider);
      // FragmentLifecycle is created with no inputs, so it can be built before the activity
      // lifecycle that consumes it.
      this.fragmentLifecycleProvider = DoubleCheck.provider(FragmentLifecycle_Factory.create());
      // The list of extra fragment callbacks comes from AppModule with no arguments. Its contents
      // are not decided here.
      this.provideFragmentLifecyclesProvider = DoubleCheck.provider(AppModule_ProvideFragmentLifecyclesFactory.create());
      // The activity lifecycle needs appManagerProvider, applicationProvider and
      // provideExtrasProvider from earlier steps. It also needs the two fragment-related providers
      // built on the two lines above. All five must be non-null at this point.
      this.activityLifecycleProvider = DoubleCheck.provider(ActivityLifecycle_Factory.create(appManagerProvider, applicationProvider, provideExtrasProvider, (Provider) fragmentLifecycleProvider, provideFragmentLifecyclesProvider));
      // The fragment Rx lifecycle is built before the activity Rx lifecycle because the latter
      // takes it as its only input.
      this.fragmentLifecycleForRxLifecycleProvider = DoubleCheck.provider(FragmentLifecycleForRxLifecycle_Factory.create());
      this.activityLifecycleForRxLifecycleProvider = DoubleCheck.provider(ActivityLifecycleForRxLifecycle_Factory.create(fragmentLifecycleForRxLifecycleProvider));
      this.apmSdkWrapperImplProvider = DoubleCheck.provider(ApmSdkWrapperFactory.create());
      this.bindHadesInitializer$lib_common_indiaPrdReleaseProvider = DoubleCheck.provider(HadesInitializerFactory.create());
      // ConfigFactory.create() is called again wherever a config is needed rather than being held
      // in a field. argusImplProvider and sensorTrackHandlerImplProvider must already be assigned.
      this.fixedSPreferenceStrategyProvider = FixedSPreferenceStrategyFactory.create((Provider) argusImplProvider, ConfigFactory.create(), provideAppCoroutineDispatchersProvider, (Provider) sensorTrackHandlerImplProvider);
      // The CPF statement API service is created from the shared Retrofit provider.
      // provideRetrofitProvider therefore has to exist before this step.
      this.provideCpfStatementApiServiceProvider = CpfStatementApiServiceFactory.create(provideRetrofitProvider);
      this.remoteCpfStatementDataSourceImplProvider = RemoteCpfStatementDataSourceImplFactory.create(provideCpfStatementApiServiceProvider, provideAppCoroutineDispatchersProvider);
      this.cpfStatementRepositoryImplProvider = CpfStatementRepositoryImplFactory.create(remoteCpfStatementDataSourceImplProvider);
      this.bindCpfStatementRepository$dataProvider = DoubleCheck.provider((Provider) cpfStatementRepositoryImplProvider);
      // The privacy-policy and app-version data stores use the same module and context but
      // separate factories. Each one has its own provider field of type DataStore<Preferences>, and the two
      // should not be merged.
      this.providePrivacyPolicyAcknowledgementDataStoreProvider = DoubleCheck.provider(PrivacyPolicyAcknowledgementDataStoreFactory.create(localModuleParam, provideContextProvider));
      this.mSpongeProviderImplProvider = MSpongeProviderImplFactory.create(provideContextProvider, (Provider) appLoggerImplProvider, provideFirebaseRemoteConfigProvider, provideAppCoroutineDispatchersProvider, (Provider) sensorTrackHandlerImplProvider);
      this.bindMSpongeProvider$lib_common_indiaPrdReleaseProvider = DoubleCheck.provider((Provider) mSpongeProviderImplProvider);
      this.provideAppVersionPreferenceDataStoreProvider = DoubleCheck.provider(AppVersionPreferenceDataStoreFactory.create(localModuleParam, provideContextProvider));
      // The version checker reads the app-version data store built on the previous line, along
      // with bindAppConfigProvider. That order is required.
      this.appVersionCheckerProvider = DoubleCheck.provider(AppVersionCheckerFactory.create(provideAppVersionPreferenceDataStoreProvider, bindAppConfigProvider, (Provider) sensorTrackHandlerImplProvider, (Provider) appLoggerImplProvider));
      // The crash handler draws on six providers from earlier steps, including
      // timeProviderImplProvider and provideFirebaseRemoteConfigProvider. All of them must be
      // assigned before this line.
      this.crashHandlerProvider = DoubleCheck.provider(CrashHandlerFactory.create(provideContextProvider, (Provider) appLoggerImplProvider, bindAppConfigProvider, (Provider) sensorTrackHandlerImplProvider, (Provider) timeProviderImplProvider, provideFirebaseRemoteConfigProvider));
      this.threadEnhanceImplProvider = ThreadEnhanceImplFactory.create(provideFirebaseRemoteConfigProvider, (Provider) sensorTrackHandlerImplProvider, (Provider) argusImplProvider, (Provider) appLoggerImplProvider);
      this.bindThreadEnhanceProvider$lib_common_indiaPrdReleaseProvider = DoubleCheck.provider((Provider) threadEnhanceImplProvider);
      // The location setting manager takes loginSessionManagerProvider and
      // bindAppForegroundBackgroundProvider. Both must be set in an earlier initialize step.
      this.locationSettingManagerProvider = DoubleCheck.provider(LocationSettingManagerFactory.create(bindAppForegroundBackgroundProvider, ConfigFactory.create(), provideContextProvider, (Provider) loginSessionManagerProvider, provideAppCoroutineDispatchersProvider));
      this.provideThreadPoolHelperProvider = DoubleCheck.provider(ThreadPoolHelperFactory.create());
      this.mapSdkPreloaderProvider = DoubleCheck.provider(MapSdkPreloaderFactory.create(provideContextProvider, provideAppCoroutineDispatchersProvider, provideFirebaseRemoteConfigProvider, (Provider) sensorTrackHandlerImplProvider));
      // The DriveWatchManager provider is created before the safety checker on line 343, which
      // takes it as an argument.
      this.provideDriveWatchManagerProvider = DoubleCheck.provider(RhSafetyCheckModule_Companion_ProvideDriveWatchManagerFactory.create());
      // The safety-check sensor provider is built from the sensor tracking handler. It is passed
      // to the checker below as its last argument.
      this.rhSafetyCheckSensorProvider = RhSafetyCheckSensorFactory.create((Provider) sensorTrackHandlerImplProvider);
      // The safety checker has the longest dependency list in this step. It needs the order
      // repository, time provider, logger, login session manager and both providers built on the
      // two previous lines. Moving it above any of them passes null.
      this.rhSafetyCheckerImplProvider = DoubleCheck.provider(RhSafetyCheckerImplFactory.create(provideContextProvider, ConfigFactory.create(), provideAppCoroutineDispatchersProvider, RhSafetyCheckConfigFactory.create(), (Provider) rhOrderRepositoryImplProvider, (Provider) timeProviderImplProvider, (Provider) appLoggerImplProvider, (Provider) loginSessionManagerProvider, provideDriveWatchManagerProvider, rhSafetyCheckSensorProvider));
    }

    @Override
    public Application application() {
      return application;
    }

    @Override
    public Context context() {
      // A context is computed from the stored application on every call instead of being read from
      // provideContextProvider.
      return AppModule_ProvideContextFactory.provideContext(application);
    }

    @Override
    public AppManager appManager() {
      return appManagerProvider.get();
    }

    @Override
    public LoginHandler loginHandler() {
      // loginHandler, logoutHandler and loginSession all read from loginSessionManagerProvider.
      // They get whatever that provider returns, so one implementation class serves all three
      // interfaces.
      return loginSessionManagerProvider.get();
    }

    @Override
    public LogoutHandler logoutHandler() {
      return loginSessionManagerProvider.get();
    }

    @Override
    public LoginSession loginSession() {
      return loginSessionManagerProvider.get();
    }

    @Override
    public TokenInvalidHandler tokenInvalidHandler() {
      return tokenInvalidHandlerImplProvider.get();
    }

    @Override
    public PushContentHandler pushContentHandler() {
      // The push content handler comes from a static provide method on each call, not from a
      // provider field.
      return AppCommonSingletonBridgingModule_ProvidePushContentHandlerFactory.providePushContentHandler();
    }

    @Override
    public GlobalNotificationManager globalNotificationManager() {
      return globalNotificationManagerProvider.get();
    }

    @Override
    public OkHttpClient okHttpClientDapi() {
      return provideDapiOkHttpClient$remoteProvider.get();
    }

    @Override
    public OkHttpClient okHttpClientOdoko() {
      // Two separate OkHttpClient accessors exist and each reads its own provider field. Callers
      // must pick the accessor matching the endpoint they talk to.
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
    public UrlConfigProvider urlConfigProvider() {
      return bindUrlConfigProvider.get();
    }

    @Override
    public AppConfigProvider appConfigProvider() {
      return bindAppConfigProvider.get();
    }

    @Override
    public DeviceInfoProvider deviceInfoProvider() {
      return bindDeviceInfoProvider.get();
    }

    @Override
    public DriverInfoProvider driverInfoProvider() {
      return bindDriverInfoProvider.get();
    }

    @Override
    public DcrmWebConfigProvider dcrmWebConfigProvider() {
      return bindDcrmWebConfigProvider.get();
    }

    @Override
    public ApiRouteProvider apiRouteProvider() {
      return bindApiRouteProvider.get();
    }

    @Override
    public CommonConfigProvider commonConfigProvider() {
      return bindCommonConfigProvider.get();
    }

    @Override
    public AppPreferencesProvider appPreferencesProvider() {
      return bindAppPreferencesProvider.get();
    }

    @Override
    public SignatureProvider unifiedSignatureProvider() {
      return bindSignatureUtilProvider.get();
    }

    @Override
    public RouteProvider routeProvider() {
      return bindRouteProvider.get();
    }

    @Override
    public ConstantsProvider constantsProvider() {
      return bindConstantsProvider.get();
    }

    @Override
    public NetworkStatusUtil networkStatusUtil() {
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
    public ArgusTracker argus() {
      return argusImplProvider.get();
    }

    @Override
    public ArgusInitDelegator argusInitDelegator() {
      return argusInitDelegatorProvider.get();
    }

    @Override
    public AppsFlyerTracker appsFlyer() {
      return bindAppsFlyer$logging_impl_indiaPrdReleaseProvider.get();
    }

    @Override
    public AppsFlyerManager appsFlyerManager() {
      return appsFlyerManagerProvider.get();
    }

    @Override
    public SensorTrackInit sensorTrackInit() {
      // sensorTrackInit and sensorTrackerHandler both read sensorTrackHandlerImplProvider, so one
      // implementation class backs both interfaces.
      return sensorTrackHandlerImplProvider.get();
    }

    @Override
    public SensorTrackerHandler sensorTrackerHandler() {
      return sensorTrackHandlerImplProvider.get();
    }

    @Override
    public TraceIdProvider traceIdProvider() {
      // A new TraceIdProviderImpl is constructed on every call. Callers that need a stable
      // instance must keep their own reference.
      return new TraceIdProviderImpl();
    }

    @Override
    public CampaignEventTrackerHandler campaignEventTrackerHandler() {
      return campaignEventTrackHandlerImpl();
    }

    @Override
    public CrashReporter firebaseCrashlytics() {
      // A new FirebaseCrashReporter is constructed on every call, as is the
      // FirebaseAnalyticsTracker below.
      return new FirebaseCrashReporter();
    }

    @Override
    public AnalyticsTracker firebaseAnalytics() {
      return new FirebaseAnalyticsTracker();
    }

    @Override
    public PerformanceTracker firebasePerformanceTrack() {
      return firebasePerformanceTrackImplProvider.get();
    }

    @Override
    public FirebaseRemoteConfigProvider firebaseRemoteConfigProvider() {
      return provideFirebaseRemoteConfigProvider.get();
    }

    @Override
    public SecuritySdkProvider securitySdkProvider() {
      return bindSecuritySdkProvider.get();
    }

    @Override
    public AiWrapperProvider aiWrapperProvider() {
      return bindAiWrapperProvider$lib_common_indiaPrdReleaseProvider.get();
    }

    @Override
    public FoundationProvider foundationProvider() {
      // foundationProvider is served by the provider field named for the MQTT manager binding, not
      // by a field named after FoundationProvider.
      return bindMqttManager$lib_common_indiaPrdReleaseProvider.get();
    }

    @Override
    public SdkInitialProvider sdkInitialProvider() {
      return provideSdkInitialProvider.get();
    }

    @Override
    public OrderPerfectRateMonitorProvider orderPerfectRateMonitorProvider() {
      return provideOrderPerfectRateMonitorProvider.get();
    }

    @Override
    public MapDeliveryProvider mapDeliveryProvider() {
      return provideMapDeliveryProvider.get();
    }

    @Override
    public PriceTransformer priceTransformer() {
      // The price transformer and the currency config helper below are built by helper methods on
      // each call rather than read from a provider field.
      return priceTransformerImpl();
    }

    @Override
    public CurrencyConfigHelper currencyConfigHelper() {
      return currencyConfigHelperImpl();
    }
  }
}
