package com.garterio.lib_common.di;

import android.app.Application;
import com.garterio.global.driver.data.CacheTimePolicyModule;
import com.garterio.global.driver.domain.login.ILoginRepository;
import com.garterio.global.driver.local.LocalModule;
import com.garterio.lib_common.di.module.AppCommonSingletonBridgingModule_ProvideMapDeliveryProviderFactory;
import com.garterio.lib_common.di.module.AppCommonSingletonBridgingModule_ProvidePushContentHandlerFactory;
import com.garterio.lib_common.di.module.AppModule_ProvideDeviceIdFactory;
import com.garterio.lib_common.di.module.AppModule_ProvideSignatureUtilFactory;
import com.garterio.lib_common.di.module.ApplicationCacheModule;
import com.garterio.lib_common.di.module.JsonConverterModule;
import com.garterio.lib_common.lifecycle.AppForegroundBackgroundProviderImpl_Factory;
import com.garterio.lib_common.lifecycle.IAppForegroundBackgroundProvider;
import com.garterio.lib_common.mqtt.impl.MqttConnectHelper;
import com.garterio.lib_common.mqtt.impl.MqttWrapper;
import com.garterio.lib_common.tracking.ArgusInitDelegator;
import com.garterio.lib_common.tracking.ArgusInitDelegator_Factory;
import app.driver.AdApi;
import app.driver.AdDataRepositoryProvider;
import app.driver.AdRepositoryImpl;
import app.driver.AdShowSerializerFactory;
import app.driver.AdShowStoreFactory;
import driver.AgreePolicyUpdateRepositoryFactory;
import app.driver.AgreePolicyUpdateUseCase;
import app.driver.AhaFactory;
import app.driver.AhaProviderFactory;
import driver.AiWrapperFactory;
import driver.AnalysisRepository;
import driver.AppConfigProvider;
import app.driver.AppsFlyerInitializerImpl;
import driver.AppsFlyerManagerFactory;
import app.driver.AppsFlyerTracker;
import app.driver.ArgusTelemetry;
import driver.BannerApiServiceFactory;
import app.driver.BannerRepository;
import app.driver.BannerRepositoryImpl;
import app.driver.CommonDataProvider;
import app.driver.CommonRepositoryProvider;
import app.driver.ConfigSourceProvider2;
import app.driver.ContextLoggerFactory;
import app.driver.CpfDataSourceProvider;
import app.driver.CrashlyticsLogger;
import app.driver.DataSourceProvider;
import driver.DiagnosisTimeThrottleFactory;
import driver.DiagnosisTimeThrottleHelper;
import app.driver.DriverAccountRepositoryImpl;
import app.driver.DriverApiProvider;
import driver.DriverInfoProvider;
import driver.DriverOnboardingRepositoryImpl;
import app.driver.EventDispatcher;
import app.driver.FlagToggleStore;
import app.driver.FoundationInitializer;
import driver.FoundationInitializerFactory;
import app.driver.FoundationInitializerImpl;
import app.driver.GdAiModelInitializer;
import app.driver.HistoryProvider;
import driver.HomeServiceRepository;
import driver.HomeServiceRepositoryImpl;
import app.driver.ImManager;
import app.driver.ImNotificationHandler;
import app.driver.InboxStateStoreProvider;
import app.driver.Initializer2;
import driver.LocalAdShowDataSource;
import app.driver.LocalAdShowFactory;
import driver.LocalAppRatingReviewTimeDataSource;
import app.driver.LocalConfigFactory;
import app.driver.LocalDataHandleFactoryC;
import app.driver.LocalDataHandleFactoryG;
import app.driver.LocalDataHandleFactoryH;
import app.driver.LocalDataHandleFactoryI;
import driver.LocalDriverOnboardingDataSource;
import app.driver.LocalDriverOnboardingInfoFactory;
import driver.LocalDriverSelectionDataSource;
import app.driver.LocalLocationLatLngFactory;
import driver.LocalLocationTempStoreDataSource;
import driver.LocalOnboardingItemOnboardedDataSource;
import driver.LocalOrderDeliveryCodeVerificationDataSource;
import driver.LocalOrderDistanceDataSource;
import driver.LocalOrderPhoneNumberDataSource;
import app.driver.LocalOrderPhoneNumberInfoFactory;
import app.driver.LocalOrderPhoneNumberInfoSerializer;
import driver.LocalPooledOrderStopDataSource;
import driver.LocalSameDayOnboardingDataSource;
import driver.LocalSameDayOnboardingDataSourceFactory;
import app.driver.LocalStoreFactory;
import app.driver.LocationTempStoreRepository;
import driver.LocationTempStoreRepositoryImpl;
import app.driver.LocationTrackerProvider;
import app.driver.LoginSessionManager;
import app.driver.LookupClientProvider;
import app.driver.MapperProvider;
import driver.MaskBottomSheetShowTimesDataSource;
import app.driver.MaskBottomSheetShowTimesRepository;
import driver.MaskBottomSheetShowTimesRepositoryImpl;
import app.driver.MessageDispatcher;
import app.driver.MessageDispatcherFactory;
import app.driver.MissionStatusSourceProvider;
import app.driver.MqttConfigGetter;
import app.driver.MqttConfigGetterFactory;
import app.driver.MqttConnectHelperFactory;
import driver.MqttManagerImpl;
import driver.MqttManagerImplFactory;
import driver.MqttOnlineDriversEventHandler;
import driver.MqttOnlineDriversEventHandlerFactory;
import app.driver.MqttWrapperFactory;
import app.driver.MultiDependencyFactory2;
import driver.NtpServiceImpl;
import app.driver.OnboardingInfoProvider;
import driver.OnboardingItemOnboardedRepository;
import driver.OnboardingItemOnboardedRepositoryFactory;
import driver.OnboardingItemOnboardedRepositoryImpl;
import app.driver.OnboardingPrefsProvider;
import app.driver.OnboardingRepository;
import driver.OnboardingRepositoryBinding;
import driver.OnboardingRepositoryFactory;
import app.driver.OnboardingSerializerProvider;
import driver.OrderApiServiceFactory;
import app.driver.OrderPhoneProvider;
import driver.OrderPickUpDistanceRepository;
import driver.OrderPickUpDistanceRepositoryImpl;
import app.driver.OrderProvider;
import app.driver.OrderRepositoryFactory;
import app.driver.OrderRepositoryImpl;
import app.driver.OrderRestrictionRepositoryImpl;
import app.driver.PagedDataProvider;
import app.driver.PerformanceTracer;
import app.driver.PhoneSourceProvider;
import app.driver.PolicyAgreementChecker;
import driver.PooledOrderRepositoryFactory;
import driver.PooledOrderRepositoryImpl;
import driver.PooledOrderStopRepositoryFactory;
import driver.PooledOrderStopRepositoryImpl;
import app.driver.PreferencesFactoryA;
import app.driver.PreferencesFactoryB;
import app.driver.PresenterProvider;
import app.driver.ReaderProvider;
import app.driver.Refreshable3;
import app.driver.RegionSourceProvider;
import driver.RemoteAgreePolicyUpdateDataSourceImpl;
import driver.RemoteHomeServiceDataSourceFactory;
import driver.RemoteOnboardingStatusDataSourceImpl;
import driver.RemoteOrderDataSourceImpl;
import driver.RemotePooledOrderDataSourceImpl;
import driver.RemoteRhOrderDataSourceFactory;
import app.driver.RemoteServiceProvider02;
import app.driver.RemoteServiceProvider06;
import app.driver.RemoteServiceProvider07;
import app.driver.RemoteServiceProvider12;
import app.driver.RemoteServiceProvider19;
import app.driver.RemoteSourceProvider;
import app.driver.RepositoryProvider;
import app.driver.RequestProvider;
import driver.RhOrderRepositoryFactory;
import app.driver.RouteManagerProvider;
import driver.SameDayTooltipDataSourceFactory;
import app.driver.SerializerProvider;
import app.driver.ServiceFactory4;
import app.driver.SessionProvider;
import app.driver.SettingsRemoteApiProvider;
import app.driver.SharedPrefsProvider;
import driver.SigRepository;
import app.driver.SourceProvider;
import app.driver.StatementSingleSource;
import app.driver.StoredValueProvider;
import app.driver.StringStore;
import app.driver.SwitchStore;
import app.driver.Syncable;
import app.driver.TagFactory;
import app.driver.TooltipsSerializerProvider;
import app.driver.VerifierProvider;
import app.driver.WalletProvider;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class DaggerAppComponent {

  static final class AppComponentImpl implements AppComponent {
    private Provider<AdRepositoryImpl> adRepositoryImplProvider;

    private Provider<AgreePolicyUpdateUseCase> agreePolicyUpdateRepositoryImplProvider;

    private Provider<GdAiModelInitializer> aiWrapperProviderImplProvider;

    private Provider<AnalysisRepository> analysisRepositoryProvider;

    private Provider<CrashlyticsLogger> appLoggerImplProvider;

    private Provider<BannerRepository> appStoreRatingRepositoryImplProvider;

    private Provider<Application> applicationProvider;

    private Provider<AppsFlyerTracker> appsFlyerImplProvider;

    private Provider<AppsFlyerInitializerImpl> appsFlyerManagerProvider;

    private Provider<ArgusTelemetry> argusImplProvider;

    private Provider<ArgusInitDelegator> argusInitDelegatorProvider;

    private Provider<BannerRepositoryImpl> bannerRepositoryImplProvider;

    private Provider<PolicyAgreementChecker> bindAgreePolicyUpdateRepository$dataProvider;

    private Provider<Refreshable3> bindAiLogProvider$lib_common_indiaPrdReleaseProvider;

    private Provider<Syncable> bindAiWrapperProvider$lib_common_indiaPrdReleaseProvider;

    private Provider<StringStore> bindApiRouteProvider;

    private Provider<AppConfigProvider> bindAppConfigProvider;

    private Provider<IAppForegroundBackgroundProvider> bindAppForegroundBackgroundProvider;

    private Provider<EventDispatcher> bindAppsFlyer$logging_impl_indiaPrdReleaseProvider;

    private Provider<DriverInfoProvider> bindDriverInfoProvider;

    private Provider<HomeServiceRepository> bindHomeServiceRepository$dataProvider;

    private Provider<LocationTempStoreRepository> bindLocationTempStoreRepository$dataProvider;

    private Provider<ILoginRepository> bindLoginRepository$dataProvider;

    private Provider<MaskBottomSheetShowTimesRepository> bindMaskBottomSheetShowTimesRepositoryProvider;

    private Provider<FoundationInitializer> bindMqttManager$lib_common_indiaPrdReleaseProvider;

    private Provider<Initializer2> bindMqttManager$lib_common_indiaPrdReleaseProvider2;

    private Provider<OnboardingItemOnboardedRepository> bindOnboardingItemOnboardedRepository$dataProvider;

    private Provider<OnboardingRepository> bindOnboardingRepository$dataProvider;

    private Provider<OrderPickUpDistanceRepository> bindOrderPickUpDistanceRepository$dataProvider;

    private Provider<FlagToggleStore> bindSameDayOnboardingRepository$dataProvider;

    private Provider<SwitchStore> bindSameDayTooltipRepository$dataProvider;

    private Provider<SigRepository> bindSigRepository$dataProvider;

    private Provider<StatementSingleSource> csSettingsRepositoryImplProvider;

    private Provider<DiagnosisTimeThrottleHelper> diagnosisTimeThrottleHelperProvider;

    private Provider<DriverAccountRepositoryImpl> driverAccountRepositoryImplProvider;

    private Provider<DriverOnboardingRepositoryImpl> driverOnboardingRepositoryImplProvider;

    private Provider<PerformanceTracer> firebasePerformanceTrackImplProvider;

    private Provider<FoundationInitializerImpl> foundationProviderImplProvider;

    private Provider<HomeServiceRepositoryImpl> homeServiceRepositoryImplProvider;

    private Provider<ImManager> iMInitManagerImplProvider;

    private Provider<MessageDispatcher> iMMessageDispatcherProvider;

    private Provider<ImNotificationHandler> iMNotificationHandlerProvider;

    private Provider<LocalAdShowDataSource> localAdShowDataSourceImplProvider;

    private Provider<LocalAppRatingReviewTimeDataSource> localAppRatingReviewTimeDataSourceImplProvider;

    private Provider<LocalDriverOnboardingDataSource> localDriverOnboardingDataSourceImplProvider;

    private Provider<LocalDriverSelectionDataSource> localDriverSelectionDataSourceImplProvider;

    private Provider<LocalLocationTempStoreDataSource> localLocationTempStoreDataSourceImplProvider;

    private Provider<LocalOnboardingItemOnboardedDataSource> localOnboardingItemOnboardedDataSourceImplProvider;

    private Provider<LocalOrderDeliveryCodeVerificationDataSource> localOrderDeliveryCodeVerificationDataSourceImplProvider;

    private Provider<LocalOrderDistanceDataSource> localOrderDistanceDataSourceImplProvider;

    private Provider<LocalOrderPhoneNumberDataSource> localOrderPhoneNumberDataSourceImplProvider;

    private Provider<LocalOrderPhoneNumberInfoSerializer> localOrderPhoneNumberInfoSerializerProvider;

    private Provider<LocalPooledOrderStopDataSource> localPooledOrderStopDataSourceImplProvider;

    private Provider<LocalSameDayOnboardingDataSource> localSameDayOnboardingDataSourceImplProvider;

    private Provider<LocationTempStoreRepositoryImpl> locationTempStoreRepositoryImplProvider;

    private Provider<LoginSessionManager> loginSessionManagerProvider;

    private Provider<MaskBottomSheetShowTimesDataSource> maskBottomSheetShowTimesDataSourceImplProvider;

    private Provider<MaskBottomSheetShowTimesRepositoryImpl> maskBottomSheetShowTimesRepositoryProvider;

    private Provider<MqttConfigGetter> mqttConfigGetterProvider;

    private Provider<MqttConnectHelper> mqttConnectHelperProvider;

    private Provider<MqttManagerImpl> mqttManagerImplProvider;

    private Provider<MqttOnlineDriversEventHandler> mqttOnlineDriversEventHandlerProvider;

    private Provider<MqttWrapper> mqttWrapperProvider;

    private Provider<NtpServiceImpl> nTPServiceImplProvider;

    private Provider<OnboardingItemOnboardedRepositoryImpl> onboardingItemOnboardedRepositoryImplProvider;

    private Provider<OrderPickUpDistanceRepositoryImpl> orderPickUpDistanceRepositoryImplProvider;

    private Provider<OrderRepositoryImpl> orderRepositoryImplProvider;

    private Provider<OrderRestrictionRepositoryImpl> orderRestrictionRepositoryImplProvider;

    private Provider<PooledOrderRepositoryImpl> pooledOrderRepositoryImplProvider;

    private Provider<PooledOrderStopRepositoryImpl> pooledOrderStopRepositoryImplProvider;

    private Provider<AdApi> provideAdApiServiceProvider;

    private void initialize3(ApplicationCacheModule applicationCacheModule,
        LocalModule localModule, CacheTimePolicyModule cacheTimePolicyModule,
        JsonConverterModule jsonConverterModule, Application application) {
      // Each provider field is read at the moment it is passed as an argument, so anything read
      // here but not assigned in this method, such as argusImplProvider and
      // bindAiLogProvider$lib_common_indiaPrdReleaseProvider, must already be set before
      // initialize3 runs. If it is still null, that null is captured and the wiring does not pick
      // up a later assignment.
      this.argusInitDelegatorProvider = DoubleCheck.provider(ArgusInitDelegator_Factory.create(applicationProvider, (Provider) argusImplProvider, bindAiLogProvider$lib_common_indiaPrdReleaseProvider, provideFirebaseRemoteConfigProvider, provideAppCoroutineDispatchersProvider, CommonDataProvider.getInstance()));
      // The unwrapped factory is kept in appsFlyerImplProvider, and only the DoubleCheck.provider-wrapped copy
      // goes into bindAppsFlyer$logging_impl_indiaPrdReleaseProvider. Callers of the two fields
      // therefore do not share the same provider object.
      this.bindAppsFlyer$logging_impl_indiaPrdReleaseProvider = DoubleCheck.provider(this.appsFlyerImplProvider = ContextLoggerFactory.create(provideContextProvider, (Provider) appLoggerImplProvider, (Provider) sensorTrackHandlerImplProvider));
      // This depends on bindAppsFlyer$logging_impl_indiaPrdReleaseProvider, which is assigned one
      // line above. Moving this line earlier would pass null.
      this.appsFlyerManagerProvider = DoubleCheck.provider(AppsFlyerManagerFactory.create((Provider) loginSessionManagerProvider, (Provider) driverAccountRepositoryImplProvider, (Provider) appLoggerImplProvider, CommonDataProvider.getInstance(), bindAppsFlyer$logging_impl_indiaPrdReleaseProvider));
      // The device-id provider is created and stored inline because it is only wired into the
      // performance tracer here.
      this.firebasePerformanceTrackImplProvider = DoubleCheck.provider(TagFactory.create(this.provideDeviceIdProvider = DoubleCheck.provider(AppModule_ProvideDeviceIdFactory.create(provideContextProvider))));
      // The provider is kept in a local and also stored in the field, so the next line can use it
      // without rereading the field. Later lines, such as the MQTT handlers, read the field
      // instead.
      Provider appForegroundBackgroundProvider = this.bindAppForegroundBackgroundProvider = DoubleCheck.provider(AppForegroundBackgroundProviderImpl_Factory.create());
      // The raw AiWrapperFactory result is stored in aiWrapperProviderImplProvider, and the
      // wrapped one in the bind field. The bound type Syncable differs from the impl field's type
      // GdAiModelInitializer.
      this.bindAiWrapperProvider$lib_common_indiaPrdReleaseProvider = DoubleCheck.provider(this.aiWrapperProviderImplProvider = AiWrapperFactory.create((Provider) loginSessionManagerProvider, provideContextProvider, appForegroundBackgroundProvider));
      // The field name mentions MQTT, but it holds the wrapped FoundationInitializerFactory
      // result. The impl is kept separately in foundationProviderImplProvider.
      this.bindMqttManager$lib_common_indiaPrdReleaseProvider = DoubleCheck.provider(this.foundationProviderImplProvider = FoundationInitializerFactory.create(provideContextProvider, bindLoginRepository$dataProvider, (Provider) driverAccountRepositoryImplProvider, bindDriverInfoProvider));
      this.provideMapDeliveryProvider = DoubleCheck.provider(AppCommonSingletonBridgingModule_ProvideMapDeliveryProviderFactory.create());
      // The onboarding data store is created with localModule and wrapped with DoubleCheck.provider. The local
      // data source built on it is stored without that wrapping.
      this.localDriverOnboardingDataSourceImplProvider = OnboardingInfoProvider.of(this.provideLocalDriverOnboardingDataStoreProvider = DoubleCheck.provider(LocalDriverOnboardingInfoFactory.create(localModule, provideContextProvider, OnboardingSerializerProvider.getInstance())));
      // The cast result is kept in a local because the next line needs it as the remote half of
      // the onboarding repository. The onboarding API service is wrapped and stored on the way.
      RemoteOnboardingStatusDataSourceImpl remoteOnboardingStatusDataSource = (RemoteOnboardingStatusDataSourceImpl) (this.remoteOnboardingStatusDataSourceImplProvider = RemoteOnboardingStatusDataSourceImpl.create(this.provideOnboardingApiServiceProvider = DoubleCheck.provider(RemoteServiceProvider12.create(provideRetrofitProvider)), provideAppCoroutineDispatchersProvider));
      // The repository takes the local source first and the remote source second. Both must exist
      // at this point, which is why lines 333 and 334 come first.
      this.driverOnboardingRepositoryImplProvider = DoubleCheck.provider(OnboardingRepositoryFactory.create((Provider) localDriverOnboardingDataSourceImplProvider, (Provider) remoteOnboardingStatusDataSource));
      // This reads driverOnboardingRepositoryImplProvider, set on the previous line, and
      // bindAppForegroundBackgroundProvider, set at 329. The factory is also kept in a local for
      // the MQTT wrapper below.
      MqttOnlineDriversEventHandlerFactory mqttOnlineDriversEventHandlerFactory = (MqttOnlineDriversEventHandlerFactory) (this.mqttOnlineDriversEventHandlerProvider = MqttOnlineDriversEventHandlerFactory.createFactory((Provider) nTPServiceImplProvider, (Provider) argusImplProvider, (Provider) appLoggerImplProvider, provideFirebaseRemoteConfigProvider, bindDriverInfoProvider, CommonDataProvider.getInstance(), provideAppCoroutineDispatchersProvider, (Provider) driverOnboardingRepositoryImplProvider, (Provider) driverAccountRepositoryImplProvider, (Provider) sensorTrackHandlerImplProvider, bindLoginRepository$dataProvider, bindAppForegroundBackgroundProvider));
      // The wrapper is built from the online-drivers handler, and the connect helper is built from
      // the wrapper. Neither is wrapped with DoubleCheck.provider, so both fields hold the bare factories.
      this.mqttConnectHelperProvider = MqttConnectHelperFactory.createFactory(this.mqttWrapperProvider = MqttWrapperFactory.createFactory(provideContextProvider, (Provider) appLoggerImplProvider, (Provider) tokenInvalidHandlerImplProvider, mqttOnlineDriversEventHandlerFactory));
      // The config getter is not wrapped either. It is assigned before the manager on the next
      // line, which reads it.
      this.mqttConfigGetterProvider = MqttConfigGetterFactory.createFactory(bindAppConfigProvider, bindApiRouteProvider, bindLoginRepository$dataProvider, (Provider) driverAccountRepositoryImplProvider);
      // The MQTT manager needs the wrapper, connect helper and config getter from lines 337–338.
      // The push-content handler factory is created inline and not stored. The wrapped result is
      // exposed as Initializer2 through the "2" field, distinct from the FoundationInitializer
      // field at 331.
      this.bindMqttManager$lib_common_indiaPrdReleaseProvider2 = DoubleCheck.provider(this.mqttManagerImplProvider = MqttManagerImplFactory.createFactory(mqttWrapperProvider, mqttConnectHelperProvider, (Provider) sensorTrackHandlerImplProvider, (Provider) argusImplProvider, (Provider) loginSessionManagerProvider, AppCommonSingletonBridgingModule_ProvidePushContentHandlerFactory.create(), mqttConfigGetterProvider, bindAppForegroundBackgroundProvider, provideFirebaseRemoteConfigProvider, provideAppCoroutineDispatchersProvider, CommonDataProvider.getInstance(), (Provider) appLoggerImplProvider));
      // The notification handler is assigned before the dispatcher that takes it on the next line.
      this.iMNotificationHandlerProvider = DoubleCheck.provider(ServiceFactory4.create(provideContextProvider, (Provider) appLoggerImplProvider, (Provider) timeProviderImplProvider, CommonDataProvider.getInstance(), provideAppCoroutineDispatchersProvider));
      // The dispatcher depends on iMNotificationHandlerProvider from the previous line.
      this.iMMessageDispatcherProvider = DoubleCheck.provider(MessageDispatcherFactory.createFactory((Provider) appLoggerImplProvider, CommonDataProvider.getInstance(), provideAppCoroutineDispatchersProvider, iMNotificationHandlerProvider));
      // The IM init manager takes the dispatcher from line 341. It must stay after lines 340–341.
      this.iMInitManagerImplProvider = DoubleCheck.provider(MultiDependencyFactory2.create(provideContextProvider, (Provider) loginSessionManagerProvider, (Provider) driverAccountRepositoryImplProvider, bindAppConfigProvider, bindSigRepository$dataProvider, CommonDataProvider.getInstance(), provideAppCoroutineDispatchersProvider, (Provider) appLoggerImplProvider, (Provider) argusImplProvider, (Provider) iMMessageDispatcherProvider));
      this.provideSignatureUtilProvider = DoubleCheck.provider(AppModule_ProvideSignatureUtilFactory.create(provideContextProvider, bindAppConfigProvider, (Provider) sensorTrackHandlerImplProvider, (Provider) nTPServiceImplProvider, provideAppCoroutineDispatchersProvider, (Provider) appLoggerImplProvider));
      // Even the CommonRepositoryProvider singleton instance is passed through DoubleCheck.provider before
      // being stored.
      this.provideRefactorControlFlagsProvider = DoubleCheck.provider(CommonRepositoryProvider.getInstance());
      this.diagnosisTimeThrottleHelperProvider = DoubleCheck.provider(DiagnosisTimeThrottleFactory.create((Provider) timeProviderImplProvider, provideFirebaseRemoteConfigProvider));
      // The remote analysis source is stored unwrapped, and the repository over it is wrapped.
      this.analysisRepositoryProvider = DoubleCheck.provider(VerifierProvider.create(this.remoteAnalysisDataSourceImplProvider = HistoryProvider.create(provideApiServiceProvider, provideAppCoroutineDispatchersProvider)));
      // Banner API service is wrapped, then remote source unwrapped, then repository wrapped. The
      // inner values are stored as side effects of the nested assignments.
      this.bannerRepositoryImplProvider = DoubleCheck.provider(PagedDataProvider.create(this.remoteBannerDataSourceImplProvider = DataSourceProvider.create(this.provideBannerApiServiceProvider = DoubleCheck.provider(BannerApiServiceFactory.create(provideRetrofitProvider)), provideAppCoroutineDispatchersProvider)));
      // provideOrderApiServiceProvider is assigned here and reused by the order remote source on
      // the next line. That is why this line comes first.
      this.orderRestrictionRepositoryImplProvider = DoubleCheck.provider(LookupClientProvider.create(this.remoteOrderRestrictionDataSourceImplProvider = SessionProvider.create(this.provideOrderApiServiceProvider = DoubleCheck.provider(OrderApiServiceFactory.create(provideRetrofitProvider)), provideAppCoroutineDispatchersProvider)));
      // This reuses the order API service from line 348 rather than creating a second one.
      this.remoteOrderDataSourceImplProvider = RemoteOrderDataSourceImpl.create(provideOrderApiServiceProvider, provideAppCoroutineDispatchersProvider, RequestProvider.getInstance());
      // The serializer is kept in a local so the phone-number data store on the next line can take
      // it.
      ConfigSourceProvider2 localOrderPhoneNumberInfoSerializer = (ConfigSourceProvider2) (this.localOrderPhoneNumberInfoSerializerProvider = ConfigSourceProvider2.of((Provider) appLoggerImplProvider));
      // The phone-number data store depends on the serializer from line 350.
      this.localOrderPhoneNumberDataSourceImplProvider = DoubleCheck.provider(OrderPhoneProvider.of(this.provideLocalOrderPhoneNumberDataStoreProvider = DoubleCheck.provider(LocalOrderPhoneNumberInfoFactory.create(localModule, provideContextProvider, localOrderPhoneNumberInfoSerializer)), (Provider) timeProviderImplProvider, (Provider) appLoggerImplProvider));
      this.localDriverSelectionDataSourceImplProvider = PhoneSourceProvider.of(this.provideDriverSelectionDataStoreProvider = DoubleCheck.provider(LocalConfigFactory.create(localModule, provideContextProvider)));
      this.localOrderDeliveryCodeVerificationDataSourceImplProvider = RegionSourceProvider.of(this.provideOrderPreferenceDataStoreProvider = DoubleCheck.provider(LocalDataHandleFactoryC.create(localModule, provideContextProvider)));
      // The order repository reads the remote, phone-number, driver-selection and delivery-code
      // sources from lines 349–353. All of them must be assigned first.
      this.orderRepositoryImplProvider = DoubleCheck.provider(OrderRepositoryFactory.create((Provider) remoteOrderDataSourceImplProvider, (Provider) localOrderPhoneNumberDataSourceImplProvider, CommonDataProvider.getInstance(), (Provider) localDriverSelectionDataSourceImplProvider, (Provider) appLoggerImplProvider, (Provider) localOrderDeliveryCodeVerificationDataSourceImplProvider));
      // Each layer is stored in its own field while building the chain, in the order API service,
      // then remote source, then repository.
      this.rhOrderRepositoryImplProvider = DoubleCheck.provider(RhOrderRepositoryFactory.create(this.remoteRhOrderDataSourceImplProvider = RemoteRhOrderDataSourceFactory.create(this.provideRhOrderApiServiceProvider = DoubleCheck.provider(DriverApiProvider.create(provideRetrofitProvider)))));
      this.provideEmergencyApiServiceProvider = DoubleCheck.provider(RemoteServiceProvider07.create(provideRetrofitProvider));
      // The pooled-order remote source takes RequestProvider but no coroutine dispatchers, unlike
      // most remote sources here.
      this.pooledOrderRepositoryImplProvider = DoubleCheck.provider(PooledOrderRepositoryFactory.create(this.remotePooledOrderDataSourceImplProvider = RemotePooledOrderDataSourceImpl.create(this.providePooledOrderApiServiceProvider = DoubleCheck.provider(RemoteServiceProvider19.create(provideRetrofitProvider)), RequestProvider.getInstance())));
      // This local pooled-order stop source is built on a data store created with localModule.
      // Only the store and the repository are wrapped.
      this.pooledOrderStopRepositoryImplProvider = DoubleCheck.provider(PooledOrderStopRepositoryFactory.create(this.localPooledOrderStopDataSourceImplProvider = ReaderProvider.of(this.providePooledOrderStopDataStoreProvider = DoubleCheck.provider(LocalDataHandleFactoryG.create(localModule, provideContextProvider)))));
      this.bindHomeServiceRepository$dataProvider = DoubleCheck.provider(this.homeServiceRepositoryImplProvider = SettingsRemoteApiProvider.create(this.remoteHomeServiceDataSourceImplProvider = RemoteHomeServiceDataSourceFactory.create(this.provideHomeApiServiceProvider = DoubleCheck.provider(RemoteServiceProvider06.create(provideRetrofitProvider)), provideAppCoroutineDispatchersProvider, RequestProvider.getInstance())));
      // The ad remote source is stored unwrapped. It is used together with the local source on
      // line 362.
      this.remoteAdDataSourceImplProvider = RepositoryProvider.create(this.provideAdApiServiceProvider = DoubleCheck.provider(RemoteServiceProvider02.create(provideRetrofitProvider)), provideAppCoroutineDispatchersProvider);
      // The local ad-show source is kept in a local for the repository on the next line. Its data
      // store gets a fresh AdShowSerializerFactory.create() instance.
      AdShowStoreFactory localAdShowDataSource = (AdShowStoreFactory) (this.localAdShowDataSourceImplProvider = AdShowStoreFactory.create(this.provideLocalAdShowDataStoreProvider = DoubleCheck.provider(LocalAdShowFactory.create(localModule, provideContextProvider, AdShowSerializerFactory.create()))));
      // This depends on lines 360 and 361. It combines the remote and local ad sources in that
      // order.
      this.adRepositoryImplProvider = DoubleCheck.provider(AdDataRepositoryProvider.create((Provider) remoteAdDataSourceImplProvider, (Provider) localAdShowDataSource));
      // The remote rating source is unwrapped. It is read together with the local source by the
      // repository on line 365.
      this.remoteAppStoreRatingDataSourceImplProvider = MapperProvider.create(provideApiServiceProvider);
      // The local rating-time source is kept in a local for line 365. Both it and its data store
      // are wrapped.
      Provider localAppRatingReviewTimeDataSource = this.localAppRatingReviewTimeDataSourceImplProvider = DoubleCheck.provider(AhaProviderFactory.create(this.provideAppRatingSystemTimeDataStoreProvider = DoubleCheck.provider(LocalStoreFactory.create(localModule, provideContextProvider))));
      // The repository takes the remote source from line 363 and the local source from line 364.
      this.appStoreRatingRepositoryImplProvider = DoubleCheck.provider(StoredValueProvider.create((Provider) remoteAppStoreRatingDataSourceImplProvider, localAppRatingReviewTimeDataSource));
      // The shared-preferences provider here comes from PreferencesFactoryA.create, not DoubleCheck.provider,
      // unlike most of the DataStore providers above.
      this.bindMaskBottomSheetShowTimesRepositoryProvider = DoubleCheck.provider(this.maskBottomSheetShowTimesRepositoryProvider = MissionStatusSourceProvider.create(this.maskBottomSheetShowTimesDataSourceImplProvider = SharedPrefsProvider.of(this.provideMaskBottomSheetShowTimesSharedPreferencesProvider = PreferencesFactoryA.create(localModule, provideContextProvider))));
      this.bindOnboardingRepository$dataProvider = DoubleCheck.provider(OnboardingRepositoryBinding.getInstance());
      // This uses PreferencesFactoryB for onboarding preferences. Only the repository binding is
      // wrapped.
      this.bindOnboardingItemOnboardedRepository$dataProvider = DoubleCheck.provider(this.onboardingItemOnboardedRepositoryImplProvider = OnboardingItemOnboardedRepositoryFactory.create(this.localOnboardingItemOnboardedDataSourceImplProvider = OnboardingPrefsProvider.of(this.provideOnboardingSharedPreferencesProvider = PreferencesFactoryB.create(localModule, provideContextProvider))));
      this.bindSameDayTooltipRepository$dataProvider = DoubleCheck.provider(this.sameDayTooltipRepositoryImplProvider = AhaFactory.create(this.sameDayTooltipDataSourceImplProvider = SameDayTooltipDataSourceFactory.create(this.provideSameDayTooltipDataStoreProvider = DoubleCheck.provider(LocalDataHandleFactoryH.create(localModule, provideContextProvider)))));
      this.bindSameDayOnboardingRepository$dataProvider = DoubleCheck.provider(this.sameDayOnboardingRepositoryImplProvider = SourceProvider.of(this.localSameDayOnboardingDataSourceImplProvider = LocalSameDayOnboardingDataSourceFactory.create(this.provideSameDayOnboardingDataStoreProvider = DoubleCheck.provider(LocalDataHandleFactoryI.create(localModule, provideContextProvider)))));
      // The location temp-store source receives the logger, and so does the repository over it.
      // The data store uses its own serializer instance, and the source gets a second one from
      // TooltipsSerializerProvider.
      this.bindLocationTempStoreRepository$dataProvider = DoubleCheck.provider(this.locationTempStoreRepositoryImplProvider = InboxStateStoreProvider.create(this.localLocationTempStoreDataSourceImplProvider = LocationTrackerProvider.of(this.provideLocationTempStoreDataStoreProvider = DoubleCheck.provider(LocalLocationLatLngFactory.create(localModule, provideContextProvider, SerializerProvider.getInstance())), TooltipsSerializerProvider.getInstance(), (Provider) appLoggerImplProvider), CommonDataProvider.getInstance(), (Provider) appLoggerImplProvider));
      this.bindAgreePolicyUpdateRepository$dataProvider = DoubleCheck.provider(this.agreePolicyUpdateRepositoryImplProvider = AgreePolicyUpdateRepositoryFactory.create(this.remoteAgreePolicyUpdateDataSourceImplProvider = RemoteAgreePolicyUpdateDataSourceImpl.create(provideApiServiceProvider, RequestProvider.getInstance())));
      this.remoteOrderDistanceDataSourceImplProvider = WalletProvider.create(provideApiServiceProvider, provideAppCoroutineDispatchersProvider);
      this.rhRemoteOrderDistanceDataSourceImplProvider = OrderProvider.create(provideApiServiceProvider, provideAppCoroutineDispatchersProvider);
      // The local distance source is built only from dispatchers and is kept in a local for the
      // next line.
      RemoteSourceProvider localOrderDistanceDataSource = (RemoteSourceProvider) (this.localOrderDistanceDataSourceImplProvider = RemoteSourceProvider.of(provideAppCoroutineDispatchersProvider));
      // The pick-up distance repository needs the two remote sources from lines 373–374 and the
      // local one from line 375, in that order.
      this.bindOrderPickUpDistanceRepository$dataProvider = DoubleCheck.provider(this.orderPickUpDistanceRepositoryImplProvider = RouteManagerProvider.create((Provider) remoteOrderDistanceDataSourceImplProvider, (Provider) rhRemoteOrderDistanceDataSourceImplProvider, (Provider) localOrderDistanceDataSource));
      this.csSettingsRepositoryImplProvider = DoubleCheck.provider(CpfDataSourceProvider.create(this.remoteCsSettingsDataSourceImplProvider = PresenterProvider.create(provideMainApiServiceProvider, provideAppCoroutineDispatchersProvider)));
    }
  }
}
