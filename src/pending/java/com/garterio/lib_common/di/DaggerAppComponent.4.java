package com.garterio.lib_common.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import com.garterio.global.driver.data.CacheTimePolicyModule;
import com.garterio.global.driver.domain.login.ILoginRepository;
import com.garterio.global.driver.local.LocalModule;
import com.garterio.global.driver.local.dmeta.LocalMetaData;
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
import com.garterio.lib_common.di.module.ApplicationCacheModule;
import com.garterio.lib_common.di.module.JsonConverterModule;
import com.garterio.lib_common.di.module.JsonConverterModule_ProvideKotlinxSerializationJsonConverterFactoryFactory;
import com.garterio.lib_common.di.module.NtpServiceModule_Companion_ProvideNtpWhiteList$lib_common_indiaPrdReleaseFactory;
import com.garterio.lib_common.error.handler.AviraErrorHandlerImpl;
import com.garterio.lib_common.integration.AppManager;
import com.garterio.lib_common.integration.AppManager_Factory;
import com.garterio.lib_common.tracking.monitor.NetworkJsonDecodeExceptionMonitor;
import com.garterio.lib_common.tracking.monitor.NetworkJsonDecodeExceptionMonitor_Factory;
import com.garterio.lib_common.tracking.sensor.SensorCommonPropertiesProviderImpl_Factory;
import java.util.List;

import app.driver.CommonDataProvider;
import app.driver.CommonUnitProvider;
import app.driver.DispatchersHolder;
import app.driver.DriverTripInfo;
import app.driver.KeyValueStore;
import app.driver.DeliveryRequest;
import app.driver.PreferenceValues;
import app.driver.Labeled;
import app.driver.ProgressListener;
import app.driver.SignatureProvider;
import app.driver.ProfileInfo;
import app.driver.SessionManager;
import app.driver.RequestProvider;
import app.driver.CacheTimePolicyProvider;
import app.driver.TimeoutCheck;
import app.driver.SerialNoRepository;
import app.driver.TokenSourceProvider;
import app.driver.TripPlannerProvider;
import app.driver.Meta2DataRepository;
import app.driver.TripSessionProvider;
import app.driver.Meta2FlowRepository;
import app.driver.DriverAccountRepositoryImpl;
import app.driver.ConfigSourceProvider;
import app.driver.DriverAccountCachePolicy;
import app.driver.SyncerProvider;
import app.driver.LoginRepositoryImpl;
import app.driver.TaskSubmitUseCaseProvider;
import app.driver.NotificationRepository;
import app.driver.SessionTokenStoreProvider;
import app.driver.DeliveryPlusRepositoryImpl;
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
import app.driver.NotificationPreferencesFactory;
import app.driver.LocalRootComponentFactory;
import app.driver.LocalDeviceIdSourceFactory;
import app.driver.DeviceIdProvider;
import app.driver.MetaDataRepository;
import app.driver.MetaDataStoreFactory;
import app.driver.LocalMetaDataSerializerFactory;
import app.driver.MetaDataSerializerFactory;
import app.driver.LocalMetaDataSerializer;
import app.driver.MetaDataMapper;
import app.driver.OrderStoreFactory;
import app.driver.LocalDriverAccountSource;
import app.driver.KeystoreHelperFactory;
import app.driver.EncryptionFailureReporter;
import app.driver.StoreProvider;
import app.driver.EncryptedLocalStore;
import app.driver.LoginDataRepository;
import app.driver.OrderEventsProvider;
import app.driver.NotificationPrefixStore;
import app.driver.PrefsStoreProvider;
import app.driver.ScopeProvider;
import app.driver.LocalDeliveryPlusSource;
import app.driver.SignaturePreferences;
import app.driver.ContextStoreProvider;
import app.driver.TollFeeReminderRepository;
import app.driver.ActivityLoggerFactory;
import app.driver.BatchFactory;
import app.driver.BatchEncoder;
import app.driver.CrashlyticsLogger;
import app.driver.TimerFactory;
import app.driver.EventFactory;
import app.driver.DelegatingLoggerProvider;
import app.driver.ArgusTelemetry;
import app.driver.ReportBuilderFactory;
import app.driver.TelemetryFactory;
import app.driver.LoggingModuleFactory;
import app.driver.TrackingModuleFactory;
import app.driver.SinkFactory;
import app.driver.ExporterFactory;
import app.driver.TrackDispatcherFactory;
import app.driver.OnboardingViewModelFactory;
import app.driver.ContextTrackerFactory;
import app.driver.LoggerHolderFactory;
import app.driver.NetworkTimeoutConfig;
import app.driver.StringListProvider;
import app.driver.OnboardingDepositSupportFactory;
import app.driver.ApiServiceFactory;
import app.driver.LoggingInterceptorProvider;
import app.driver.DapiOkHttpClientFactory;
import app.driver.MainApiServiceFactory;
import app.driver.PlusApiServiceFactory;
import app.driver.RetrofitJsonFactory;
import app.driver.RetrofitFactory;
import app.driver.RemoteServiceProvider;
import app.driver.DriverApi;
import app.driver.DriverSettingsApi;
import app.driver.DeliveryModeApi;
import app.driver.TripProvider;
import app.driver.DriverAccountDataSourceImpl;
import app.driver.ProfileProvider;
import app.driver.RemoteLoginDataSourceFactory;
import app.driver.RemoteDeliveryPlusDataSourceImpl;
import app.driver.RemoteSetDutyDataSourceFactory;
import app.driver.RemoteSigSourceFactory;
import app.driver.RemoteWorkStatusSourceFactory;
import app.driver.HybridDnsResolver;
import app.driver.DnsDefaultsFactory;
import app.driver.DnsProxyFactory;
import app.driver.AvailableNetworkSource;
import app.driver.DnsConfigFactory;
import app.driver.DohSettings;
import app.driver.DohRequestHelperFactory;
import app.driver.DohClientFactory;
import app.driver.DohDns;
import app.driver.DohRequester;
import app.driver.DohClientProvider;
import app.driver.HostIpCacheFactory;
import app.driver.DnsAddressCache;
import app.driver.SystemDnsFactory;
import app.driver.DohDnsFactory;
import app.driver.CommonParamsInterceptor;
import app.driver.HeaderSigningInterceptor;
import app.driver.DynamicHostInterceptorFactory;
import app.driver.CommonHeadersInterceptorFactory;
import app.driver.DomainRouteInterceptor;
import app.driver.SecuritySdkInterceptorFactory;
import app.driver.SslPinningInterceptor;
import app.driver.NetworkEventInterceptorFactory;
import app.driver.ResponseInterceptorFactory;
import app.driver.SensorNetworkEventInterceptorFactory;
import app.driver.UnifiedSignatureInterceptorFactory;
import app.driver.HttpClientConfigurer;
import app.driver.ApiTracker;
import app.driver.RequestTracker;
import app.driver.ApiTrackerFactoryProvider;
import app.driver.NetworkStateMonitor;
import app.driver.NetworkHelperImplFactory;
import app.driver.AviraErrorHandlerImplFactory;
import app.driver.LoginSessionManager;
import app.driver.SslPinningProviderFactory;
import app.driver.SslPinningDefaultsFactory;
import app.driver.TokenInvalidHandlerFactory;
import app.driver.TimeProviderFactory;
import app.driver.NtpTimeService;
import app.driver.NtpTimeServiceFactory;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class DaggerAppComponent {

  /**
   * Dagger-style singleton graph for the app; every provider field is wired once in initialize,
   * and consumers pull instances through these providers lazily rather than at wiring time.
   */
  static final class AppComponentImpl implements AppComponent {
    private Provider<CrashlyticsLogger> appLoggerImplProvider;

    private Provider<AppManager> appManagerProvider;

    private Provider<Application> applicationProvider;

    private Provider<ArgusTelemetry> argusImplProvider;

    private Provider<AviraErrorHandlerImpl> aviraErrorHandlerImplProvider;

    private Provider<DriverTripInfo> bindAppConfigProvider;

    private Provider<DeliveryModeRepository> bindDeliveryPlusRepository$dataProvider;

    private Provider<SuspendStringFetcher> bindDeviceIdRepository$dataProvider;

    private Provider<PreferenceValues> bindDeviceInfoProvider;

    private Provider<DeliveryRequest> bindDriverInfoProvider;

    private Provider<Labeled> bindLoginDataProvider;

    private Provider<ILoginRepository> bindLoginRepository$dataProvider;

    private Provider<AvailableNetworkSource> bindNetworkHelperProvider;

    private Provider<SessionManager> bindSecuritySdkProvider;

    private Provider<SignatureProvider> bindSignatureUtilProvider;

    private Provider<ProfileInfo> bindUrlConfigProvider;

    private Provider<CommonParamsInterceptor> commonHeadersAndParamsInterceptorProvider;

    private Provider<PaymentChannelRepository> deliveryModeDataSourceProvider;

    private Provider<DeliveryPlusRepositoryImpl> deliveryPlusRepositoryImplProvider;

    private Provider<SerialNoRepository> deviceIdRepositoryImplProvider;

    private Provider<DohSettings> dnsConfigProvider;

    private Provider<HybridDnsResolver> dnsProxyProvider;

    private Provider<DohClientProvider> doHClientProvider;

    private Provider<DohRequester> doHRequestHelperProvider;

    private Provider<DohDns> dohDnsProvider;

    private Provider<DriverAccountCachePolicy> driverAccountInfoDataResponseCacheImplProvider;

    private Provider<DriverAccountRepositoryImpl> driverAccountRepositoryImplProvider;

    private Provider<DomainRouteInterceptor> dynamicHostInterceptorProvider;

    private Provider<ApiTracker.ApiTrackerFactory> factoryProvider;

    private Provider<DelegatingLoggerProvider> firebaseLoggingTreeWrapperProvider;

    private Provider<HeaderSigningInterceptor> globalSecuritySdkInterceptorProvider;

    private Provider<DnsAddressCache> hostIpCacheProvider;

    private Provider<EncryptedLocalStore> keystoreEncryptHelperProvider;

    private Provider<EncryptionFailureReporter> keystoreEncryptTrackWrapperProvider;

    private Provider<LocalDeliveryPlusSource> localDeliveryPlusDataSourceImplProvider;

    private Provider<DeviceIdProvider> localDeviceIdDataSourceImplProvider;

    private Provider<LocalDriverAccountSource> localDriverAccountInfoDataSourceImplProvider;

    private Provider<LoginDataRepository> localLoginDataSourceImplProvider;

    private Provider<MetaDataRepository> localMetaDataDataSourceImplProvider;

    private Provider<MetaDataMapper> localMetaDataMapperProvider;

    private Provider<LocalMetaDataSerializer> localMetaDataSerializerProvider;

    private Provider<NotificationPrefixStore> localNotificationDataSourceImplProvider;

    private Provider<SignaturePreferences> localSigDataSourceImplProvider;

    private Provider<TollFeeReminderRepository> localTollFeeReminderPageDataSourceImplProvider;

    private Provider<LoginRepositoryImpl> loginRepositoryImplProvider;

    private Provider<LoginSessionManager> loginSessionManagerProvider;

    private Provider<Meta2DataRepository> meta2DataResponseCacheImplProvider;

    private Provider<Meta2FlowRepository> meta2RepositoryImplProvider;

    private Provider<NtpTimeService> nTPServiceImplProvider;

    private Provider<SslPinningInterceptor> networkEventInterceptorProvider;

    private Provider<NetworkStateMonitor> networkHelperImplProvider;

    private Provider<NetworkJsonDecodeExceptionMonitor> networkJsonDecodeExceptionMonitorProvider;

    private Provider<NotificationRepository> notificationRepositoryImplProvider;

    private Provider<NetworkTimeoutConfig> okHttpConfigProvider;

    private Provider<DriverApi> provideApiServiceProvider;

    private Provider<DispatchersHolder> provideAppCoroutineDispatchersProvider;

    private Provider<TimeoutCheck> provideAppLifeSpanProvider;

    private Provider<StringListProvider> provideCertificateLoaderProvider;

    private Provider<Context> provideContextProvider;

    private Provider<OkHttpClient> provideDapiOkHttpClient$remoteProvider;

    private Provider<DataStore<Preferences>> provideDeliveryPlusDataStoreProvider;

    private Provider<DataStore<Preferences>> provideDriverPreferenceDataStoreProvider;

    private Provider<KeyValueStore> provideFirebaseRemoteConfigProvider;

    private Provider<Converter.Factory> provideKotlinxSerializationJsonConverterFactoryProvider;

    private Provider<DataStore<LocalMetaData>> provideLocalMetaDataDataStoreProvider;

    private Provider<DataStore<Preferences>> provideLoginPreferenceDataStoreProvider;

    private Provider<DriverSettingsApi> provideMainApiServiceProvider;

    private Provider<SharedPreferences> provideNotificationSharedPreferencesProvider;

    private Provider<List<String>> provideNtpWhiteList$lib_common_indiaPrdReleaseProvider;

    private Provider<ProgressListener> provideOrderPerfectRateMonitorProvider;

    private Provider<DeliveryModeApi> providePlusApiServiceProvider;

    private Provider<Json> provideRetrofitJsonProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<Json> provideSPDataStoreJsonProvider;

    private Provider<HttpClientConfigurer> provideSSLPinningProvider;

    private Provider<BatchEncoder> provideTimberTreesProvider$logging_impl_indiaPrdReleaseProvider;

    private Provider<DriverAccountDataSourceImpl> remoteDriverAccountInfoDataSourceImplProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationCacheModule applicationCacheModuleParam,
        final LocalModule localModuleParam, final CacheTimePolicyModule cacheTimePolicyModuleParam,
        final JsonConverterModule jsonConverterModuleParam,
        final Application applicationParam) {
      // Most bindings are wrapped in DoubleCheck.provider and kept as singletons. Bare factory results, such
      // as the interceptors and data sources, stay unwrapped and may give a fresh instance per
      // request.
      applicationProvider = InstanceFactory.create(applicationParam);
      argusImplProvider = DoubleCheck.provider(TelemetryFactory.create((Provider) ExporterFactory.create()));
      firebaseLoggingTreeWrapperProvider = TimerFactory.create((Provider) SinkFactory.create());
      // The timber-trees provider is assigned and cast in one step, so the same instance backs
      // both the field and the local used by the app logger below.
      LoggingModuleFactory timberTreesFactory = (LoggingModuleFactory) (provideTimberTreesProvider$logging_impl_indiaPrdReleaseProvider = LoggingModuleFactory.create(AppModule_ProvideIsPrdFactory.create(),
          firebaseLoggingTreeWrapperProvider, ReportBuilderFactory.create(), EventFactory.create()));
      // The app logger combines telemetry and the timber trees. Nearly every later binding takes
      // it, so it is wired early.
      Provider appLogger = appLoggerImplProvider = DoubleCheck.provider(BatchFactory.create((Provider) argusImplProvider, timberTreesFactory));
      appManagerProvider = DoubleCheck.provider(AppManager_Factory.create(applicationProvider, appLogger));
      bindAppConfigProvider = DoubleCheck.provider(AppCommonSingletonBridgingModule_BindAppConfigProviderFactory.create());
      // The URL config singleton is created inline here, because the dynamic host interceptor and
      // the NTP white list both read it.
      dynamicHostInterceptorProvider = DynamicHostInterceptorFactory.of(bindUrlConfigProvider = DoubleCheck.provider(AppCommonSingletonBridgingModule_BindUrlConfigProviderFactory.create()));
      provideContextProvider = AppModule_ProvideContextFactory.create(applicationProvider);
      // The NTP white list is derived from the URL config and the app config, and is then fed to
      // the NTP time service.
      NtpServiceModule_Companion_ProvideNtpWhiteList$lib_common_indiaPrdReleaseFactory ntpWhiteListFactory = (NtpServiceModule_Companion_ProvideNtpWhiteList$lib_common_indiaPrdReleaseFactory) (provideNtpWhiteList$lib_common_indiaPrdReleaseProvider = NtpServiceModule_Companion_ProvideNtpWhiteList$lib_common_indiaPrdReleaseFactory.create(bindUrlConfigProvider,
          bindAppConfigProvider));
      // The time provider wraps the NTP service. Interceptors, caches, the device-id source and
      // the DNS proxy all read time through it, and it must exist before the common headers
      // interceptor.
      timeProviderImplProvider = DoubleCheck.provider(TimeProviderFactory.create(nTPServiceImplProvider = DoubleCheck.provider(NtpTimeServiceFactory.create(provideContextProvider,
          ntpWhiteListFactory, (Provider) argusImplProvider))));
      bindDeviceInfoProvider = DoubleCheck.provider(AppCommonSingletonBridgingModule_BindDeviceInfoProviderFactory.create());
      bindDriverInfoProvider = DoubleCheck.provider(AppCommonSingletonBridgingModule_BindDriverInfoProviderFactory.create());
      bindLoginDataProvider = DoubleCheck.provider(AppCommonSingletonBridgingModule_BindLoginDataProviderFactory.create());
      provideFirebaseRemoteConfigProvider = DoubleCheck.provider(AppCommonSingletonBridgingModule_ProvideFirebaseRemoteConfigProviderFactory.create());
      // ExporterFactory.create() is called again here rather than reused. Whether this gives the
      // same instance as the telemetry input depends on that factory.
      commonHeadersAndParamsInterceptorProvider = CommonHeadersInterceptorFactory.of((Provider) timeProviderImplProvider, bindDeviceInfoProvider,
          bindAppConfigProvider, bindDriverInfoProvider, bindLoginDataProvider, (Provider) ExporterFactory.create(),
          provideFirebaseRemoteConfigProvider);
      globalSecuritySdkInterceptorProvider = SecuritySdkInterceptorFactory.of(bindSecuritySdkProvider = DoubleCheck.provider(AppCommonSingletonBridgingModule_BindSecuritySdkProviderFactory.create()));
      Provider signatureUtil = bindSignatureUtilProvider = DoubleCheck.provider(AppCommonSingletonBridgingModule_BindSignatureUtilProviderFactory.create());
      unifiedSignatureInterceptorProvider = UnifiedSignatureInterceptorFactory.of(bindUrlConfigProvider, bindAppConfigProvider, signatureUtil,
          (Provider) appLoggerImplProvider);
      // bindLoginRepository$dataProvider and provideApiServiceProvider are placeholders created
      // before their real factories exist, because providers wired below (the remote account
      // source, the sensor properties provider) need them first. Each is filled later through
      // DelegateFactory.setDelegate; calling get on either before that point would find no delegate.
      bindLoginRepository$dataProvider = new DelegateFactory<>();
      provideApiServiceProvider = new DelegateFactory<>();
      Provider dispatchers = provideAppCoroutineDispatchersProvider = DoubleCheck.provider(CommonUnitProvider.getInstance());
      remoteDriverAccountInfoDataSourceImplProvider = ProfileProvider.create(provideApiServiceProvider, dispatchers);
      // The app lifespan policy is built from the cache time policy module and the time provider.
      // The account cache and the meta2 cache both use it to judge staleness.
      CacheTimePolicyProvider appLifeSpanFactory = (CacheTimePolicyProvider) (provideAppLifeSpanProvider = CacheTimePolicyProvider.create(cacheTimePolicyModuleParam, (Provider) timeProviderImplProvider));
      driverAccountInfoDataResponseCacheImplProvider = ConfigSourceProvider.create((Provider) remoteDriverAccountInfoDataSourceImplProvider,
          appLifeSpanFactory);
      provideDriverPreferenceDataStoreProvider = DoubleCheck.provider(DriverPreferenceStoreFactory.create(localModuleParam, provideContextProvider));
      Provider spDataStoreJson = provideSPDataStoreJsonProvider = DoubleCheck.provider(LocalRootComponentFactory.create(localModuleParam));
      // The keystore helper reads remote config and JSON, and logs through the app logger. Both
      // the account store and the login store encrypt through it.
      keystoreEncryptHelperProvider = DoubleCheck.provider(KeystoreHelperFactory.create(provideFirebaseRemoteConfigProvider,
          provideContextProvider, (Provider) appLoggerImplProvider, spDataStoreJson));
      // sensorTrackHandlerImplProvider starts as an empty DelegateFactory so the encryption tracking wrapper
      // can depend on it now; its real factory is set further down, once the sensor common
      // properties provider and its inputs exist.
      StoreProvider trackWrapperFactory = (StoreProvider) (keystoreEncryptTrackWrapperProvider = StoreProvider.of(sensorTrackHandlerImplProvider = new DelegateFactory<>()));
      localDriverAccountInfoDataSourceImplProvider = OrderStoreFactory.create(provideDriverPreferenceDataStoreProvider,
          provideSPDataStoreJsonProvider, keystoreEncryptHelperProvider, trackWrapperFactory);
      localTollFeeReminderPageDataSourceImplProvider = ActivityLoggerFactory.create(provideDriverPreferenceDataStoreProvider);
      driverAccountRepositoryImplProvider = DoubleCheck.provider(SyncerProvider.create((Provider) driverAccountInfoDataResponseCacheImplProvider,
          (Provider) localDriverAccountInfoDataSourceImplProvider, (Provider) appLoggerImplProvider, CommonDataProvider.getInstance(),
          provideAppCoroutineDispatchersProvider, (Provider) localTollFeeReminderPageDataSourceImplProvider));
      // The metadata serializer is created before the metadata data store, because the store is
      // built from it.
      LocalMetaDataSerializerFactory serializerFactory = (LocalMetaDataSerializerFactory) (localMetaDataSerializerProvider = LocalMetaDataSerializerFactory.create((Provider) appLoggerImplProvider));
      provideLocalMetaDataDataStoreProvider = DoubleCheck.provider(LocalMetaDataFactory.create(localModuleParam, provideContextProvider, serializerFactory));
      Provider metaDataMapper = localMetaDataMapperProvider = DoubleCheck.provider(MetaDataSerializerFactory.create());
      localMetaDataDataSourceImplProvider = DoubleCheck.provider(MetaDataStoreFactory.create(provideLocalMetaDataDataStoreProvider, metaDataMapper));
      // The meta2 cache joins the remote source, which goes through the placeholder API service,
      // with the local metadata source and the lifespan policy.
      TripPlannerProvider meta2CacheFactory = (TripPlannerProvider) (meta2DataResponseCacheImplProvider = TripPlannerProvider.create(remoteMeta2DataSourceImplProvider = TripProvider.create(provideApiServiceProvider),
          (Provider) localMetaDataDataSourceImplProvider, provideAppLifeSpanProvider, (Provider) appLoggerImplProvider));
      meta2RepositoryImplProvider = DoubleCheck.provider(TripSessionProvider.create((Provider) localMetaDataDataSourceImplProvider, (Provider) meta2CacheFactory,
          (Provider) appLoggerImplProvider, CommonDataProvider.getInstance()));
      localDeliveryPlusDataSourceImplProvider = DoubleCheck.provider(ScopeProvider.of(provideDeliveryPlusDataStoreProvider = DoubleCheck.provider(LocalTokenFactory.create(localModuleParam,
          provideContextProvider))));
      // provideRetrofitProvider starts as an empty DelegateFactory because the plus API service must be wired
      // here, while the Retrofit factory needs the OkHttp client and JSON converter that are only
      // built later. It is filled after the converter factory is built, before the main API
      // service uses it.
      providePlusApiServiceProvider = DoubleCheck.provider(PlusApiServiceFactory.create(provideRetrofitProvider = new DelegateFactory()));
      Provider retrofitJson = provideRetrofitJsonProvider = DoubleCheck.provider(RetrofitJsonFactory.create());
      RemoteDeliveryPlusDataSourceImpl remoteDeliveryPlusFactory = (RemoteDeliveryPlusDataSourceImpl) (remoteDeliveryPlusDataSourceImplProvider = RemoteDeliveryPlusDataSourceImpl.create(providePlusApiServiceProvider, retrofitJson,
          provideAppCoroutineDispatchersProvider));
      // The delivery plus repository merges the local datastore source with the remote plus
      // source. The repository and its payment-channel source are also stored in their own fields.
      bindDeliveryPlusRepository$dataProvider = DoubleCheck.provider(deliveryPlusRepositoryImplProvider = DeliveryPlusRepositoryFactory.create(deliveryModeDataSourceProvider = PaymentChannelRepositoryFactory.create((Provider) localDeliveryPlusDataSourceImplProvider,
          (Provider) remoteDeliveryPlusFactory), (Provider) appLoggerImplProvider, CommonDataProvider.getInstance(), provideAppCoroutineDispatchersProvider));
      // loginSessionManagerProvider is created empty and handed to the sensor properties provider
      // and the token-invalid handler, but it is never filled in initialize. Any get on it depends
      // on a delegate being set elsewhere.
      DelegateFactory loginSessionManagerDelegate = (DelegateFactory) (loginSessionManagerProvider = new DelegateFactory<>());
      // The sensor common properties take the login and delivery plus repositories, along with
      // others. This is why the login repository had to be a placeholder earlier.
      sensorCommonPropertiesProviderImplProvider = SensorCommonPropertiesProviderImpl_Factory.create(bindLoginRepository$dataProvider,
          (Provider) driverAccountRepositoryImplProvider, bindDriverInfoProvider,
          (Provider) meta2RepositoryImplProvider, bindDeliveryPlusRepository$dataProvider, bindAppConfigProvider,
          loginSessionManagerDelegate);
      sensorTrackInitializerProvider = ContextTrackerFactory.create(provideContextProvider, (Provider) appLoggerImplProvider);
      LoggerHolderFactory sensorTrackerFactory = (LoggerHolderFactory) (sensorTrackerImplProvider = LoggerHolderFactory.create((Provider) appLoggerImplProvider));
      // This fills the placeholder created for sensorTrackHandlerImplProvider. The keystore
      // tracking wrapper, the request tracker and the DNS proxy all received the placeholder
      // earlier and now reach this singleton through it.
      DelegateFactory.setDelegate(sensorTrackHandlerImplProvider,
          DoubleCheck.provider(OnboardingViewModelFactory.create((Provider) sensorCommonPropertiesProviderImplProvider, sensorTrackInitializerProvider,
          (Provider) sensorTrackerFactory, (Provider) TrackDispatcherFactory.create(), CommonDataProvider.getInstance(), TrackingModuleFactory.create())));
      Provider orderPerfectRateMonitor = provideOrderPerfectRateMonitorProvider = DoubleCheck.provider(AppCommonSingletonBridgingModule_ProvideOrderPerfectRateMonitorProviderFactory.create());
      // The request tracker reports through the sensor track handler placeholder, the order rate
      // monitor and telemetry. It backs the API tracker factory used by the sensor network
      // interceptor.
      sensorNetworkEventInterceptorProvider = SensorNetworkEventInterceptorFactory.of(factoryProvider = ApiTrackerFactoryProvider.create(requestTrackerProvider = RequestTracker.create((Provider) sensorTrackHandlerImplProvider,
          orderPerfectRateMonitor, (Provider) appLoggerImplProvider, bindDriverInfoProvider, bindAppConfigProvider,
          (Provider) argusImplProvider)));
      // The error handler is given the notification repository, which sits on notification
      // SharedPreferences, plus the time provider and the logger.
      aviraErrorHandlerImplProvider = AviraErrorHandlerImplFactory.create(notificationRepositoryImplProvider = DoubleCheck.provider(SessionTokenStoreProvider.create(localNotificationDataSourceImplProvider = PrefsStoreProvider.create(provideNotificationSharedPreferencesProvider = NotificationPreferencesFactory.create(localModuleParam,
          provideContextProvider)), provideAppCoroutineDispatchersProvider)), (Provider) timeProviderImplProvider,
          (Provider) appLoggerImplProvider, CommonDataProvider.getInstance());
      Provider tokenInvalid = provideTokenInvalidProvider = DoubleCheck.provider(AppCommonSingletonBridgingModule_ProvideTokenInvalidProviderFactory.create());
      // The token-invalid handler uses the unfilled login session manager placeholder.
      Provider tokenInvalidHandler = tokenInvalidHandlerImplProvider = DoubleCheck.provider(TokenInvalidHandlerFactory.create(provideContextProvider, tokenInvalid,
          (Provider) loginSessionManagerProvider, (Provider) appLoggerImplProvider, CommonDataProvider.getInstance()));
      responseInterceptorProvider = ResponseInterceptorFactory.of((Provider) aviraErrorHandlerImplProvider, tokenInvalidHandler);
      Provider certificateLoader = provideCertificateLoaderProvider = DoubleCheck.provider(AppModule_ProvideCertificateLoaderFactory.create());
      // SSL pinning combines the certificate loader with the pinning defaults. The same provider
      // is given both to the network event interceptor and to the OkHttp client.
      Provider sslPinning = provideSSLPinningProvider = DoubleCheck.provider(AppModule_ProvideSSLPinningFactory.create(sSLPinningProviderImplProvider = SslPinningProviderFactory.create(provideContextProvider,
          (Provider) argusImplProvider, certificateLoader, (Provider) appLoggerImplProvider), SslPinningDefaultsFactory.getInstance()));
      networkEventInterceptorProvider = NetworkEventInterceptorFactory.of((Provider) argusImplProvider, sslPinning, bindSecuritySdkProvider);
      okHttpConfigProvider = OnboardingDepositSupportFactory.create(provideFirebaseRemoteConfigProvider);
      // The DNS config reads remote config with defaults. The DoH client, the request helper, the
      // DoH DNS and the DNS proxy all share this one dnsConfigProvider singleton.
      doHRequestHelperProvider = DohRequestHelperFactory.of(doHClientProvider = DoubleCheck.provider(DohClientFactory.of(dnsConfigProvider = DoubleCheck.provider(DnsConfigFactory.of(provideFirebaseRemoteConfigProvider,
          DnsDefaultsFactory.create(), (Provider) appLoggerImplProvider)))));
      Provider networkHelper = bindNetworkHelperProvider = DoubleCheck.provider(networkHelperImplProvider = NetworkHelperImplFactory.create(provideContextProvider,
          CommonDataProvider.getInstance(), provideAppCoroutineDispatchersProvider));
      // The host IP cache uses the time provider and the network helper, and is given to the DoH
      // DNS.
      HostIpCacheFactory hostIpCacheFactory = (HostIpCacheFactory) (hostIpCacheProvider = HostIpCacheFactory.of((Provider) timeProviderImplProvider, networkHelper, CommonDataProvider.getInstance(),
          provideAppCoroutineDispatchersProvider));
      dohDnsProvider = DohDnsFactory.of(dnsConfigProvider, doHRequestHelperProvider, hostIpCacheFactory, bindNetworkHelperProvider,
          CommonDataProvider.getInstance(), provideAppCoroutineDispatchersProvider);
      dnsProxyProvider = DnsProxyFactory.of(dnsConfigProvider, (Provider) SystemDnsFactory.create(), (Provider) dohDnsProvider,
          (Provider) timeProviderImplProvider, (Provider) sensorTrackHandlerImplProvider);
      // The OkHttp client is wired from all the interceptors above, the NTP service, the timeout
      // config and the DNS proxy. The order of arguments is fixed by the factory's signature.
      provideDapiOkHttpClient$remoteProvider = DoubleCheck.provider(DapiOkHttpClientFactory.create(bindAppConfigProvider, LoggingInterceptorProvider.create(),
          dynamicHostInterceptorProvider, commonHeadersAndParamsInterceptorProvider,
          globalSecuritySdkInterceptorProvider, unifiedSignatureInterceptorProvider,
          sensorNetworkEventInterceptorProvider, RemoteServiceProvider.create(), responseInterceptorProvider,
          provideSSLPinningProvider, networkEventInterceptorProvider, (Provider) nTPServiceImplProvider,
          okHttpConfigProvider, (Provider) dnsProxyProvider));
      NetworkJsonDecodeExceptionMonitor_Factory decodeMonitorFactory = (NetworkJsonDecodeExceptionMonitor_Factory) (networkJsonDecodeExceptionMonitorProvider = NetworkJsonDecodeExceptionMonitor_Factory.create((Provider) argusImplProvider));
      // The JSON converter uses remote config, the Retrofit JSON instance, the logger and the
      // decode-exception monitor. It must be built before RetrofitFactory.
      Provider converterFactory = provideKotlinxSerializationJsonConverterFactoryProvider = DoubleCheck.provider(JsonConverterModule_ProvideKotlinxSerializationJsonConverterFactoryFactory.create(jsonConverterModuleParam,
          provideFirebaseRemoteConfigProvider, provideRetrofitJsonProvider, (Provider) appLoggerImplProvider,
          decodeMonitorFactory));
      // This fills provideRetrofitProvider. It must happen before anything calls get on the plus
      // or main API service providers, since both were wired against the placeholder.
      DelegateFactory.setDelegate(provideRetrofitProvider, DoubleCheck.provider(RetrofitFactory.create(provideDapiOkHttpClient$remoteProvider, converterFactory)));
      // This fills provideApiServiceProvider with a singleton built from the now-complete Retrofit
      // provider. The remote account source and meta2 source were wired against the placeholder
      // above.
      DelegateFactory.setDelegate(provideApiServiceProvider, DoubleCheck.provider(ApiServiceFactory.create(provideRetrofitProvider)));
      remoteLoginDataSourceImplProvider = RemoteLoginDataSourceFactory.create(provideApiServiceProvider, RequestProvider.getInstance());
      // The login local source uses the same SP JSON, keystore helper and tracking wrapper as the
      // account source.
      OrderEventsProvider localLoginFactory = (OrderEventsProvider) (localLoginDataSourceImplProvider = OrderEventsProvider.of(provideLoginPreferenceDataStoreProvider = DoubleCheck.provider(LoginPreferenceStoreFactory.create(localModuleParam,
          provideContextProvider)), provideSPDataStoreJsonProvider, keystoreEncryptHelperProvider,
          keystoreEncryptTrackWrapperProvider));
      TaskSubmitUseCaseProvider loginRepositoryFactory = (TaskSubmitUseCaseProvider) (loginRepositoryImplProvider = TaskSubmitUseCaseProvider.create((Provider) remoteLoginDataSourceImplProvider,
          (Provider) localLoginFactory, CommonDataProvider.getInstance(), provideAppCoroutineDispatchersProvider, (Provider) appLoggerImplProvider));
      // This closes the login repository cycle: the sensor properties provider was given
      // bindLoginRepository$dataProvider before the login repository's own inputs (the API service
      // and the login store) were wired.
      DelegateFactory.setDelegate(bindLoginRepository$dataProvider, DoubleCheck.provider(loginRepositoryFactory));
      bindDeviceIdRepository$dataProvider = DoubleCheck.provider(deviceIdRepositoryImplProvider = TokenSourceProvider.create(localDeviceIdDataSourceImplProvider = LocalDeviceIdSourceFactory.create(provideContextProvider,
          (Provider) timeProviderImplProvider, bindAppConfigProvider)));
      remoteSetDutyDataSourceImplProvider = RemoteSetDutyDataSourceFactory.of(provideApiServiceProvider, RequestProvider.getInstance(),
          provideAppCoroutineDispatchersProvider);
      RemoteWorkStatusSourceFactory workStatusFactory = (RemoteWorkStatusSourceFactory) (remoteSetWorkStatusDataSourceImplProvider = RemoteWorkStatusSourceFactory.of(provideApiServiceProvider,
          RequestProvider.getInstance(), provideAppCoroutineDispatchersProvider));
      setDutyRepositoryImplProvider = DoubleCheck.provider(PromptUseCaseFactory.create((Provider) remoteSetDutyDataSourceImplProvider, (Provider) workStatusFactory));
      localSigDataSourceImplProvider = ContextStoreProvider.create(provideContextProvider);
      // The main API service is built from provideRetrofitProvider. This is safe here because that
      // placeholder was filled above.
      remoteSigDataSourceImplProvider = RemoteSigSourceFactory.of(provideMainApiServiceProvider = DoubleCheck.provider(MainApiServiceFactory.create(provideRetrofitProvider)),
          provideAppCoroutineDispatchersProvider);
    }
  }
}
