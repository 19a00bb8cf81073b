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

import app.driver.agc;
import app.driver.aha;
import app.driver.lqj;
import app.driver.lty;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class DaggerAppComponent {

  /**
   * Implements every AppComponent accessor by reading from provider fields that the initialize
   * steps fill in. The fields are assigned once during construction and are read afterwards, so an
   * accessor called before its field is assigned would fail on a null provider.
   */
  static final class AppComponentImpl implements AppComponent {
    private lty<ActivityLifecycleForRxLifecycle> activityLifecycleForRxLifecycleProvider;

    private lty<ActivityLifecycle> activityLifecycleProvider;

    private lty<ApmSdkWrapperImpl> apmSdkWrapperImplProvider;

    private lty<AppLoggerImpl> appLoggerImplProvider;

    private lty<AppManager> appManagerProvider;

    private lty<AppVersionChecker> appVersionCheckerProvider;

    private lty<Application> applicationProvider;

    private lty<ArgusImpl> argusImplProvider;

    private lty<ApiRouteProvider> bindApiRouteProvider;

    private lty<AppConfigProvider> bindAppConfigProvider;

    private lty<IAppForegroundBackgroundProvider> bindAppForegroundBackgroundProvider;

    private lty<AppPreferencesProvider> bindAppPreferencesProvider;

    private lty<CommonConfigProvider> bindCommonConfigProvider;

    private lty<ConstantsProvider> bindConstantsProvider;

    private lty<CpfStatementRepository> bindCpfStatementRepository$dataProvider;

    private lty<DcrmWebConfigProvider> bindDcrmWebConfigProvider;

    private lty<DeviceInfoProvider> bindDeviceInfoProvider;

    private lty<DriverInfoProvider> bindDriverInfoProvider;

    private lty<DriverPenaltyRepository> bindDriverPenaltyRepository$dataProvider;

    private lty<HadesInitializer> bindHadesInitializer$lib_common_indiaPrdReleaseProvider;

    private lty<LatestMatchTimeRepository> bindLatestMatchTimeRepository$dataProvider;

    private lty<MSpongeProvider> bindMSpongeProvider$lib_common_indiaPrdReleaseProvider;

    private lty<NotificationSoundManager> bindNotificationSoundManagerProvider;

    private lty<NotificationSoundProvider> bindNotificationSoundProvider;

    private lty<PromotionDialogShowTimesRepository> bindPromotionDialogShowTimesRepository$dataProvider;

    private lty<RouteProvider> bindRouteProvider;

    private lty<SignatureProvider> bindSignatureUtilProvider;

    private lty<ThreadEnhanceProvider> bindThreadEnhanceProvider$lib_common_indiaPrdReleaseProvider;

    private lty<UrlConfigProvider> bindUrlConfigProvider;

    private lty<CpfStatementRepositoryImpl> cpfStatementRepositoryImplProvider;

    private lty<CrashHandler> crashHandlerProvider;

    private lty<DriverPenaltyRepositoryImpl> driverPenaltyRepositoryImplProvider;

    private lty<FixedSPreferenceStrategy> fixedSPreferenceStrategyProvider;

    private lty<FragmentLifecycleForRxLifecycle> fragmentLifecycleForRxLifecycleProvider;

    private lty<FragmentLifecycle> fragmentLifecycleProvider;

    private lty<GlobalNotificationManager> globalNotificationManagerProvider;

    private lty<LatestMatchTimeRepositoryImpl> latestMatchTimeRepositoryImplProvider;

    private lty<LocalLatestMatchTimeDataSourceImpl> localLatestMatchTimeDataSourceImplProvider;

    private lty<LocationSettingManager> locationSettingManagerProvider;

    private lty<LoginSessionManager> loginSessionManagerProvider;

    private lty<MSpongeProviderImpl> mSpongeProviderImplProvider;

    private lty<MapSdkPreloader> mapSdkPreloaderProvider;

    private lty<NetworkStatusUtil> networkStatusUtilProvider;

    private lty<PromotionDialogShowTimesDataSourceImpl> promotionDialogShowTimesDataSourceImplProvider;

    private lty<PromotionDialogShowTimesRepositoryImpl> promotionDialogShowTimesRepositoryImplProvider;

    private lty<ApiService> provideApiServiceProvider;

    private lty<AppCoroutineDispatchers> provideAppCoroutineDispatchersProvider;

    private lty<agc<aha>> provideAppVersionPreferenceDataStoreProvider;

    private lty<Cache.Factory> provideCacheFactoryProvider;

    private lty<File> provideCacheFileProvider;

    private lty<SharedPreferences> provideCommonSharedPreferencesProvider;

    private lty<Context> provideContextProvider;

    private lty<CpfStatementApiService> provideCpfStatementApiServiceProvider;

    private lty<OkHttpClient> provideDapiOkHttpClient$remoteProvider;

    private lty<DriveWatchManager> provideDriveWatchManagerProvider;

    private lty<Cache<String, Object>> provideExtrasProvider;

    private lty<FirebaseRemoteConfigProvider> provideFirebaseRemoteConfigProvider;

    private lty<List<FragmentManager.FragmentLifecycleCallbacks>> provideFragmentLifecyclesProvider;

    private lty<Gson> provideGsonProvider;

    private lty<OkHttpClient> provideODODKOOkHttpClient$remoteProvider;

    private lty<agc<aha>> providePrivacyPolicyAcknowledgementDataStoreProvider;

    private lty<SharedPreferences> providePromotionDialogShowTimesSharedPreferencesProvider;

    private lty<Retrofit> provideRetrofitProvider;

    private lty<ThreadPoolHelper> provideThreadPoolHelperProvider;

    private lty<RemoteCpfStatementDataSourceImpl> remoteCpfStatementDataSourceImplProvider;

    private lty<RemoteDriverPenaltyDataSourceImpl> remoteDriverPenaltyDataSourceImplProvider;

    private lty<RhOrderRepositoryImpl> rhOrderRepositoryImplProvider;

    private lty<RhSafetyCheckSensor> rhSafetyCheckSensorProvider;

    private lty<RhSafetyCheckerImpl> rhSafetyCheckerImplProvider;

    private lty<SensorTrackHandlerImpl> sensorTrackHandlerImplProvider;

    private lty<ThreadEnhanceImpl> threadEnhanceImplProvider;

    private lty<TimeProviderImpl> timeProviderImplProvider;

    private lty<TokenInvalidHandlerImpl> tokenInvalidHandlerImplProvider;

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
      // The (lty) casts widen an implementation provider to the type of the bound interface field.
      // That is the unchecked conversion the method-level annotation suppresses.
      this.bindPromotionDialogShowTimesRepository$dataProvider = lqj.OOOO((lty) promotionDialogShowTimesRepositoryImplProvider);
      // Both the common shared preferences and the three data stores below are built from
      // localModuleParam together with provideContextProvider. That makes this module the only
      // parameter of this step that is actually read.
      this.provideCommonSharedPreferencesProvider = CommonSharedPreferencesFactory.create(localModuleParam, provideContextProvider);
      // The latest-match-time data source reads the common shared preferences. That is why line
      // 311 must come first.
      this.localLatestMatchTimeDataSourceImplProvider = LocalLatestMatchTimeDataSourceImplFactory.create(provideCommonSharedPreferencesProvider);
      this.latestMatchTimeRepositoryImplProvider = LatestMatchTimeRepositoryImplFactory.create(localLatestMatchTimeDataSourceImplProvider);
      this.bindLatestMatchTimeRepository$dataProvider = lqj.OOOO((lty) latestMatchTimeRepositoryImplProvider);
      // Remote penalty data depends on the API service and the coroutine dispatchers. Both must be
      // set in an earlier initialize step for the same reason given at the top of this method.
      this.remoteDriverPenaltyDataSourceImplProvider = RemoteDriverPenaltyDataSourceImplFactory.create(provideApiServiceProvider, provideAppCoroutineDispatchersProvider);
      this.driverPenaltyRepositoryImplProvider = DriverPenaltyRepositoryImplFactory.create(remoteDriverPenaltyDataSourceImplProvider);
      this.bindDriverPenaltyRepository$dataProvider = lqj.OOOO((lty) driverPenaltyRepositoryImplProvider);
      // FragmentLifecycle is created with no inputs, so it can be built before the activity
      // lifecycle that consumes it.
      this.fragmentLifecycleProvider = lqj.OOOO(FragmentLifecycle_Factory.create());
      // The list of extra fragment callbacks comes from AppModule with no arguments. Its contents
      // are not decided here.
      this.provideFragmentLifecyclesProvider = lqj.OOOO(AppModule_ProvideFragmentLifecyclesFactory.create());
      // The activity lifecycle needs appManagerProvider, applicationProvider and
      // provideExtrasProvider from earlier steps. It also needs the two fragment-related providers
      // built on the two lines above. All five must be non-null at this point.
      this.activityLifecycleProvider = lqj.OOOO(ActivityLifecycle_Factory.create(appManagerProvider, applicationProvider, provideExtrasProvider, (lty) fragmentLifecycleProvider, provideFragmentLifecyclesProvider));
      // The fragment Rx lifecycle is built before the activity Rx lifecycle because the latter
      // takes it as its only input.
      this.fragmentLifecycleForRxLifecycleProvider = lqj.OOOO(FragmentLifecycleForRxLifecycle_Factory.create());
      this.activityLifecycleForRxLifecycleProvider = lqj.OOOO(ActivityLifecycleForRxLifecycle_Factory.create(fragmentLifecycleForRxLifecycleProvider));
      this.apmSdkWrapperImplProvider = lqj.OOOO(ApmSdkWrapperFactory.create());
      this.bindHadesInitializer$lib_common_indiaPrdReleaseProvider = lqj.OOOO(HadesInitializerFactory.create());
      // ConfigFactory.create() is called again wherever a config is needed rather than being held
      // in a field. argusImplProvider and sensorTrackHandlerImplProvider must already be assigned.
      this.fixedSPreferenceStrategyProvider = FixedSPreferenceStrategyFactory.create((lty) argusImplProvider, ConfigFactory.create(), provideAppCoroutineDispatchersProvider, (lty) sensorTrackHandlerImplProvider);
      // The CPF statement API service is created from the shared Retrofit provider.
      // provideRetrofitProvider therefore has to exist before this step.
      this.provideCpfStatementApiServiceProvider = CpfStatementApiServiceFactory.create(provideRetrofitProvider);
      this.remoteCpfStatementDataSourceImplProvider = RemoteCpfStatementDataSourceImplFactory.create(provideCpfStatementApiServiceProvider, provideAppCoroutineDispatchersProvider);
      this.cpfStatementRepositoryImplProvider = CpfStatementRepositoryImplFactory.create(remoteCpfStatementDataSourceImplProvider);
      this.bindCpfStatementRepository$dataProvider = lqj.OOOO((lty) cpfStatementRepositoryImplProvider);
      // The privacy-policy and app-version data stores use the same module and context but
      // separate factories. Each one has its own provider field of type agc<aha>, and the two
      // should not be merged.
      this.providePrivacyPolicyAcknowledgementDataStoreProvider = lqj.OOOO(PrivacyPolicyAcknowledgementDataStoreFactory.create(localModuleParam, provideContextProvider));
      this.mSpongeProviderImplProvider = MSpongeProviderImplFactory.create(provideContextProvider, (lty) appLoggerImplProvider, provideFirebaseRemoteConfigProvider, provideAppCoroutineDispatchersProvider, (lty) sensorTrackHandlerImplProvider);
      this.bindMSpongeProvider$lib_common_indiaPrdReleaseProvider = lqj.OOOO((lty) mSpongeProviderImplProvider);
      this.provideAppVersionPreferenceDataStoreProvider = lqj.OOOO(AppVersionPreferenceDataStoreFactory.create(localModuleParam, provideContextProvider));
      // The version checker reads the app-version data store built on the previous line, along
      // with bindAppConfigProvider. That order is required.
      this.appVersionCheckerProvider = lqj.OOOO(AppVersionCheckerFactory.create(provideAppVersionPreferenceDataStoreProvider, bindAppConfigProvider, (lty) sensorTrackHandlerImplProvider, (lty) appLoggerImplProvider));
      // The crash handler draws on six providers from earlier steps, including
      // timeProviderImplProvider and provideFirebaseRemoteConfigProvider. All of them must be
      // assigned before this line.
      this.crashHandlerProvider = lqj.OOOO(CrashHandlerFactory.create(provideContextProvider, (lty) appLoggerImplProvider, bindAppConfigProvider, (lty) sensorTrackHandlerImplProvider, (lty) timeProviderImplProvider, provideFirebaseRemoteConfigProvider));
      this.threadEnhanceImplProvider = ThreadEnhanceImplFactory.create(provideFirebaseRemoteConfigProvider, (lty) sensorTrackHandlerImplProvider, (lty) argusImplProvider, (lty) appLoggerImplProvider);
      this.bindThreadEnhanceProvider$lib_common_indiaPrdReleaseProvider = lqj.OOOO((lty) threadEnhanceImplProvider);
      // The location setting manager takes loginSessionManagerProvider and
      // bindAppForegroundBackgroundProvider. Both must be set in an earlier initialize step.
      this.locationSettingManagerProvider = lqj.OOOO(LocationSettingManagerFactory.create(bindAppForegroundBackgroundProvider, ConfigFactory.create(), provideContextProvider, (lty) loginSessionManagerProvider, provideAppCoroutineDispatchersProvider));
      this.provideThreadPoolHelperProvider = lqj.OOOO(ThreadPoolHelperFactory.create());
      this.mapSdkPreloaderProvider = lqj.OOOO(MapSdkPreloaderFactory.create(provideContextProvider, provideAppCoroutineDispatchersProvider, provideFirebaseRemoteConfigProvider, (lty) sensorTrackHandlerImplProvider));
      // The DriveWatchManager provider is created before the safety checker on line 343, which
      // takes it as an argument.
      this.provideDriveWatchManagerProvider = lqj.OOOO(RhSafetyCheckModule_Companion_ProvideDriveWatchManagerFactory.create());
      // The safety-check sensor provider is built from the sensor tracking handler. It is passed
      // to the checker below as its last argument.
      this.rhSafetyCheckSensorProvider = RhSafetyCheckSensorFactory.create((lty) sensorTrackHandlerImplProvider);
      // The safety checker has the longest dependency list in this step. It needs the order
      // repository, time provider, logger, login session manager and both providers built on the
      // two previous lines. Moving it above any of them passes null.
      this.rhSafetyCheckerImplProvider = lqj.OOOO(RhSafetyCheckerImplFactory.create(provideContextProvider, ConfigFactory.create(), provideAppCoroutineDispatchersProvider, RhSafetyCheckConfigFactory.create(), (lty) rhOrderRepositoryImplProvider, (lty) timeProviderImplProvider, (lty) appLoggerImplProvider, (lty) loginSessionManagerProvider, provideDriveWatchManagerProvider, rhSafetyCheckSensorProvider));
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
