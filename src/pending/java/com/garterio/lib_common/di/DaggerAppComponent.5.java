package com.garterio.lib_common.di;

import android.app.Application;
import com.garterio.global.driver.data.CacheTimePolicyModule;
import com.garterio.global.driver.domain.login.ILoginRepository;
import com.garterio.global.driver.local.LocalModule;
import com.garterio.lib_common.di.module.AppCommonSingletonBridgingModule_BindApiRouteProviderFactory;
import com.garterio.lib_common.di.module.AppCommonSingletonBridgingModule_BindAppPreferencesProviderFactory;
import com.garterio.lib_common.di.module.AppCommonSingletonBridgingModule_BindCommonConfigProviderFactory;
import com.garterio.lib_common.di.module.AppCommonSingletonBridgingModule_BindConstantsProviderFactory;
import com.garterio.lib_common.di.module.AppCommonSingletonBridgingModule_BindDcrmWebConfigProviderFactory;
import com.garterio.lib_common.di.module.AppCommonSingletonBridgingModule_BindRouteProviderFactory;
import com.garterio.lib_common.di.module.AppCommonSingletonBridgingModule_ProvideSdkInitialProviderFactory;
import com.garterio.lib_common.di.module.AppModule_ProvideExtrasFactory;
import com.garterio.lib_common.di.module.AppModule_ProvideGsonFactory;
import com.garterio.lib_common.di.module.AppModule_ProvidePackageNameFactory;
import com.garterio.lib_common.di.module.ApplicationCacheModule;
import com.garterio.lib_common.di.module.ApplicationCacheModule_ProvideCacheFactoryFactory;
import com.garterio.lib_common.di.module.ApplicationCacheModule_ProvideCacheFileFactory;
import com.garterio.lib_common.di.module.JsonConverterModule;
import driver.AiLogProvider;
import driver.AiLogProviderImpl;
import driver.AiLogProviderImpl_Factory;
import driver.ApiRouteProvider;
import driver.ApiService;
import driver.AppConfigProvider;
import driver.AppCoroutineScope_Factory;
import driver.AppLifeSpan;
import driver.AppLoggerImpl;
import driver.AppPreferencesProvider;
import driver.ArgusImpl;
import driver.CommonConfigDataResponseCacheImpl;
import driver.CommonConfigDataResponseCacheImpl_Factory;
import driver.CommonConfigDataSourceImpl;
import driver.CommonConfigDataSourceImpl_Factory;
import driver.CommonConfigProvider;
import app.driver.CommonConfigRepositoryImpl;
import driver.CommonConfigRepositoryImpl_Factory;
import driver.CommonHeadersAndParamsInterceptor;
import driver.ConstantsProvider;
import driver.CurrencyConfigDataResponseCacheImpl;
import driver.CurrencyConfigDataResponseCacheImpl_Factory;
import driver.CurrencyConfigRemoteDataSourceImpl;
import driver.CurrencyConfigRemoteDataSourceImpl_Factory;
import app.driver.CurrencyRepositoryImpl;
import driver.CurrencyRepositoryImpl_Factory;
import driver.DcrmWebConfigProvider;
import driver.DelegateFactory;
import driver.DeliveryPlusRepository;
import driver.DeviceIdRepository;
import app.driver.DeviceInfoProvider;
import driver.DistrictLocationRepository;
import driver.DistrictLocationRepositoryImpl;
import driver.DistrictLocationRepositoryImpl_Factory;
import app.driver.DnsProxy;
import dagger.internal.DoubleCheck;
import app.driver.DriverAccountRepositoryImpl;
import app.driver.DriverDepositDetail;
import driver.DriverDepositDetailRepository;
import driver.DriverDepositDetailRepositoryImpl;
import driver.DriverDepositDetailRepositoryImpl_Factory;
import driver.DriverDepositWithdrawalToolTipRepository;
import driver.DriverDepositWithdrawalToolTipRepositoryImpl;
import driver.DriverDepositWithdrawalToolTipRepositoryImpl_Factory;
import driver.DriverInfoProvider;
import driver.DriverPolicyAgreementCachePolicyImpl;
import driver.DriverPolicyAgreementCachePolicyImpl_Factory;
import driver.DriverPolicyAgreementRepositoryImpl;
import driver.DriverPolicyAgreementRepositoryImpl_Factory;
import driver.DynamicHostInterceptor;
import driver.GlobalNotificationManager;
import driver.GlobalNotificationManager_Factory;
import driver.GlobalSecuritySdkInterceptor;
import driver.LocalCommonConfigDataSourceImpl;
import driver.LocalCommonConfigDataSourceImpl_Factory;
import driver.LocalCommonConfigMapper_Factory;
import app.driver.LocalCommonConfigSerializer;
import driver.LocalCommonConfigSerializer_Factory;
import driver.LocalCurrencyConfigDataSourceImpl;
import driver.LocalCurrencyConfigDataSourceImpl_Factory;
import driver.LocalCurrencyConfigMapper;
import driver.LocalCurrencyConfigMapper_Factory;
import driver.LocalCurrencyConfigSerializer;
import driver.LocalCurrencyConfigSerializer_Factory;
import driver.LocalDepositWithdrawalToolTipDataSourceImpl;
import driver.LocalDepositWithdrawalToolTipDataSourceImpl_Factory;
import driver.LocalModule_ProvideLocalCommonConfigDataStoreFactory;
import driver.LocalModule_ProvideLocalCurrencyConfigDataStoreFactory;
import driver.LocalModule_ProvideLocalRegionConfigDataStoreFactory;
import driver.LocalModule_ProvideLocalWebLinkDataStoreFactory;
import driver.LocalModule_ProvideNotificationSoundDataStoreFactory;
import driver.LocalModule_ProvideOrderFilterStoreDataStoreFactory;
import driver.LocalModule_ProvideOtpConfigDataStoreFactory;
import driver.LocalModule_ProvideStickerCommissionDiscountInfoPreferenceDataStoreFactory;
import driver.LocalNotificationSoundDataSourceImpl;
import driver.LocalNotificationSoundDataSourceImpl_Factory;
import driver.LocalOrderFilterDataSourceImpl;
import driver.LocalOrderFilterDataSourceImpl_Factory;
import driver.LocalOrderFilterMapper_Factory;
import driver.LocalOtpClientIdDataSourceImpl;
import driver.LocalOtpClientIdDataSourceImpl_Factory;
import driver.LocalRegionConfigDataSourceImpl;
import driver.LocalRegionConfigDataSourceImpl_Factory;
import app.driver.LocalRegionConfigMapper;
import driver.LocalRegionConfigMapper_Factory;
import app.driver.LocalRegionConfigSerializer;
import driver.LocalRegionConfigSerializer_Factory;
import driver.LocalSigDataSourceImpl;
import driver.LocalStickerCommissionDiscountInfoDataSourceImpl;
import driver.LocalStickerCommissionDiscountInfoDataSourceImpl_Factory;
import driver.LocalWebLinkDataSourceImpl;
import driver.LocalWebLinkDataSourceImpl_Factory;
import driver.LocalWebLinkInfoConfigMapper;
import driver.LocalWebLinkInfoConfigMapper_Factory;
import driver.LocalWebLinkInfoConfigSerializer;
import driver.LocalWebLinkInfoConfigSerializer_Factory;
import app.driver.LoggingInterceptorProvider;
import app.driver.LoginSessionManager;
import driver.LoginSessionManager_Factory;
import app.driver.LoginUseCase;
import driver.LoginUseCase_Factory;
import driver.LogoutRepositoryImpl;
import driver.LogoutRepositoryImpl_Factory;
import driver.LogoutUseCase;
import driver.LogoutUseCase_Factory;
import driver.Meta2RepositoryImpl;
import driver.NTPServiceImpl;
import driver.NetworkStatusUtil;
import driver.NetworkStatusUtil_Factory;
import app.driver.NotificationSoundManager;
import driver.NotificationSoundManagerImpl;
import driver.NotificationSoundManagerImpl_Factory;
import app.driver.NotificationSoundProvider;
import driver.NotificationSoundProviderImpl;
import driver.NotificationSoundProviderImpl_Factory;
import driver.NotificationSoundRepositoryImpl;
import driver.NotificationSoundRepositoryImpl_Factory;
import driver.OTPRepositoryImpl;
import driver.OTPRepositoryImpl_Factory;
import driver.OkHttpConfig;
import driver.OkHttpInterceptor_Factory;
import driver.OrderFilterDataSourceRepositoryImpl;
import driver.OrderFilterDataSourceRepositoryImpl_Factory;
import driver.OrderFilterSerializer_Factory;
import driver.OtpConfigDataResponseCacheImpl;
import driver.OtpConfigDataResponseCacheImpl_Factory;
import driver.OtpJwtDataSourceImpl;
import driver.OtpJwtDataSourceImpl_Factory;
import app.driver.ProfileDetailRepositoryImpl;
import driver.ProfileDetailRepositoryImpl_Factory;
import driver.ProvideODODKOOkHttpClient_Factory;
import driver.ProvideODOKOApiService_Factory;
import driver.ProvideODOKORetrofit_Factory;
import driver.ProvideStickerInfoService_Factory;
import driver.ProvideWalletApiService_Factory;
import javax.inject.Provider;
import driver.RegionConfigDataResponseCacheImpl_Factory;
import driver.RegionConfigRepositoryImpl_Factory;
import driver.RemoteDistrictLocationResourceImpl_Factory;
import driver.RemoteDriverDepositDetailDataSourceImpl_Factory;
import driver.RemoteDriverPolicyAgreementDataSourceImpl_Factory;
import driver.RemoteOTPDataSourceImpl_Factory;
import driver.RemoteProfileDetailDataSourceImpl_Factory;
import driver.RemoteRegionConfigDataSourceImpl_Factory;
import driver.RemoteSetLogoutDataSourceImpl_Factory;
import driver.RemoteStickerCommissionDiscountInfoDataSourceImpl_Factory;
import driver.RemoteWalletDataSourceImpl_Factory;
import driver.RemoteWebLinkDataSourceImpl_Factory;
import driver.RetrieveConfigUseCase_Factory;
import driver.RetrieveMetaUseCase_Factory;
import driver.RetrieveRegionUseCase_Factory;
import driver.RingtonePlayerImpl_Factory;
import driver.RouteProvider;
import driver.SetCommonConfigUseCase_Factory;
import driver.SetMetaDataUseCase_Factory;
import driver.SetWebLinkUseCase_Factory;
import driver.SigRepository;
import driver.SigRepositoryImpl_Factory;
import driver.StickerCommissionDiscountInfoRepositoryImpl_Factory;
import driver.UrlConfigProvider;
import driver.WalletBalanceDataResponseCacheImpl_Factory;
import driver.WalletMapper_Factory;
import driver.WalletRepositoryImpl_Factory;
import driver.WebLinkDataResponseCacheImpl_Factory;
import app.driver.WebLinkRepository;
import driver.WebLinkRepositoryImpl_Factory;

/**
 * Holds the generated dependency graph for the app-wide singleton scope; the implementation below
 * wires every binding when the component is built.
 */
public final class DaggerAppComponent {

    /**
     * Each field is a provider for one binding. Bindings wrapped in DoubleCheck hand out one
     * shared instance for the life of this component. Bare factories build a new instance on every
     * get().
     */
    static final class AppComponentImpl implements AppComponent {

        private Provider<AiLogProviderImpl> aiLogProviderImplProvider;
        private Provider<AppLoggerImpl> appLoggerImplProvider;
        private Provider<Application> applicationProvider;
        private Provider<ArgusImpl> argusImplProvider;
        private Provider<AiLogProvider> bindAiLogProvider$lib_common_indiaPrdReleaseProvider;
        private Provider<ApiRouteProvider> bindApiRouteProvider;
        private Provider<AppConfigProvider> bindAppConfigProvider;
        private Provider<AppPreferencesProvider> bindAppPreferencesProvider;
        private Provider<CommonConfigProvider> bindCommonConfigProvider;
        private Provider<ConstantsProvider> bindConstantsProvider;
        private Provider<DcrmWebConfigProvider> bindDcrmWebConfigProvider;
        private Provider<DeliveryPlusRepository> bindDeliveryPlusRepository$dataProvider;
        private Provider<DeviceIdRepository> bindDeviceIdRepository$dataProvider;
        private Provider<DeviceInfoProvider> bindDeviceInfoProvider;
        private Provider<DistrictLocationRepository> bindDistrictLocationRepository$dataProvider;
        private Provider<DriverDepositDetailRepository<DriverDepositDetail>> bindDriverDepositDetailRepository$dataProvider;
        private Provider<DriverDepositWithdrawalToolTipRepository> bindDriverDepositWithdrawalToolTipRepository$dataProvider;
        private Provider<DriverInfoProvider> bindDriverInfoProvider;
        private Provider<ILoginRepository> bindLoginRepository$dataProvider;
        private Provider<NotificationSoundManager> bindNotificationSoundManagerProvider;
        private Provider<NotificationSoundProvider> bindNotificationSoundProvider;
        private Provider<RouteProvider> bindRouteProvider;
        private Provider<SigRepository> bindSigRepository$dataProvider;
        private Provider<UrlConfigProvider> bindUrlConfigProvider;
        private Provider<WebLinkRepository> bindWebLinkRepository$dataProvider;
        private Provider<CommonConfigDataResponseCacheImpl> commonConfigDataResponseCacheImplProvider;
        private Provider<CommonConfigDataSourceImpl> commonConfigDataSourceImplProvider;
        private Provider<CommonConfigRepositoryImpl> commonConfigRepositoryImplProvider;
        private Provider<CommonHeadersAndParamsInterceptor> commonHeadersAndParamsInterceptorProvider;
        private Provider<CurrencyConfigDataResponseCacheImpl> currencyConfigDataResponseCacheImplProvider;
        private Provider<CurrencyConfigRemoteDataSourceImpl> currencyConfigRemoteDataSourceImplProvider;
        private Provider<CurrencyRepositoryImpl> currencyRepositoryImplProvider;
        private Provider<DistrictLocationRepositoryImpl> districtLocationRepositoryImplProvider;
        private Provider<DnsProxy> dnsProxyProvider;
        private Provider<DriverAccountRepositoryImpl> driverAccountRepositoryImplProvider;
        private Provider<DriverDepositDetailRepositoryImpl> driverDepositDetailRepositoryImplProvider;
        private Provider<DriverDepositWithdrawalToolTipRepositoryImpl> driverDepositWithdrawalToolTipRepositoryImplProvider;
        private Provider<DriverPolicyAgreementCachePolicyImpl> driverPolicyAgreementCachePolicyImplProvider;
        private Provider<DriverPolicyAgreementRepositoryImpl> driverPolicyAgreementRepositoryImplProvider;
        private Provider<DynamicHostInterceptor> dynamicHostInterceptorProvider;
        private Provider<GlobalNotificationManager> globalNotificationManagerProvider;
        private Provider<GlobalSecuritySdkInterceptor> globalSecuritySdkInterceptorProvider;
        private Provider<LocalCommonConfigDataSourceImpl> localCommonConfigDataSourceImplProvider;
        private Provider<LocalCommonConfigSerializer> localCommonConfigSerializerProvider;
        private Provider<LocalCurrencyConfigDataSourceImpl> localCurrencyConfigDataSourceImplProvider;
        private Provider<LocalCurrencyConfigMapper> localCurrencyConfigMapperProvider;
        private Provider<LocalCurrencyConfigSerializer> localCurrencyConfigSerializerProvider;
        private Provider<LocalDepositWithdrawalToolTipDataSourceImpl> localDepositWithdrawalToolTipDataSourceImplProvider;
        private Provider<LocalNotificationSoundDataSourceImpl> localNotificationSoundDataSourceImplProvider;
        private Provider<LocalOrderFilterDataSourceImpl> localOrderFilterDataSourceImplProvider;
        private Provider<LocalOtpClientIdDataSourceImpl> localOtpClientIdDataSourceImplProvider;
        private Provider<LocalRegionConfigDataSourceImpl> localRegionConfigDataSourceImplProvider;
        private Provider<LocalRegionConfigMapper> localRegionConfigMapperProvider;
        private Provider<LocalRegionConfigSerializer> localRegionConfigSerializerProvider;
        private Provider<LocalSigDataSourceImpl> localSigDataSourceImplProvider;
        private Provider<LocalStickerCommissionDiscountInfoDataSourceImpl> localStickerCommissionDiscountInfoDataSourceImplProvider;
        private Provider<LocalWebLinkDataSourceImpl> localWebLinkDataSourceImplProvider;
        private Provider<LocalWebLinkInfoConfigMapper> localWebLinkInfoConfigMapperProvider;
        private Provider<LocalWebLinkInfoConfigSerializer> localWebLinkInfoConfigSerializerProvider;
        private Provider<LoginSessionManager> loginSessionManagerProvider;
        private Provider<LoginUseCase> loginUseCaseProvider;
        private Provider<LogoutRepositoryImpl> logoutRepositoryImplProvider;
        private Provider<LogoutUseCase> logoutUseCaseProvider;
        private Provider<Meta2RepositoryImpl> meta2RepositoryImplProvider;
        private Provider<NTPServiceImpl> nTPServiceImplProvider;
        private Provider<NetworkStatusUtil> networkStatusUtilProvider;
        private Provider<NotificationSoundManagerImpl> notificationSoundManagerImplProvider;
        private Provider<NotificationSoundProviderImpl> notificationSoundProviderImplProvider;
        private Provider<NotificationSoundRepositoryImpl> notificationSoundRepositoryImplProvider;
        private Provider<OTPRepositoryImpl> oTPRepositoryImplProvider;
        private Provider<OkHttpConfig> okHttpConfigProvider;
        private Provider<OrderFilterDataSourceRepositoryImpl> orderFilterDataSourceRepositoryImplProvider;
        private Provider<OtpConfigDataResponseCacheImpl> otpConfigDataResponseCacheImplProvider;
        private Provider<OtpJwtDataSourceImpl> otpJwtDataSourceImplProvider;
        private Provider<ProfileDetailRepositoryImpl> profileDetailRepositoryImplProvider;
        private Provider<ApiService> provideApiServiceProvider;
        private Provider<AppLifeSpan> provideAppLifeSpanProvider;

        /**
         * Continues the graph setup. The order of assignments matters: a factory's create()
         * captures the provider it is passed at that moment. So every provider must be assigned
         * before any later line passes it on, or the dependant would capture an unset field.
         */
        @SuppressWarnings("unchecked")
        private void initialize2(
            final ApplicationCacheModule applicationCacheModuleParam,
            final LocalModule localModuleParam,
            final CacheTimePolicyModule cacheTimePolicyModuleParam,
            final JsonConverterModule jsonConverterModuleParam,
            final Application applicationParam) {

            // The implementation factory stays unscoped. Only the bound interface below is
            // wrapped, so every consumer of SigRepository shares one instance.
            this.sigRepositoryImplProvider =
                SigRepositoryImpl_Factory.create((Provider) localSigDataSourceImplProvider, (Provider) remoteSigDataSourceImplProvider);
            // Consumers such as the login and logout use cases take this scoped binding, not the
            // raw factory, so they see the same repository state.
            this.bindSigRepository$dataProvider =
                DoubleCheck.provider(sigRepositoryImplProvider);
            // The remote source is unscoped and cheap to rebuild, because its state lives behind
            // the shared ApiService provider.
            this.commonConfigDataSourceImplProvider =
                CommonConfigDataSourceImpl_Factory.create(provideApiServiceProvider);
            this.localCommonConfigSerializerProvider =
                LocalCommonConfigSerializer_Factory.create((Provider) appLoggerImplProvider);
            // The DataStore is scoped because a single backing store per file must exist at a
            // time. Its serializer needs the logger, so the logger provider must already be
            // assigned.
            this.provideLocalCommonConfigDataStoreProvider =
                DoubleCheck.provider(LocalModule_ProvideLocalCommonConfigDataStoreFactory.create(
                    localModuleParam,
                    provideContextProvider,
                    (LocalCommonConfigSerializer_Factory) localCommonConfigSerializerProvider));
            // The local source is scoped so every reader goes through the one DataStore above. The
            // mapper is stateless, so a fresh factory is enough.
            this.localCommonConfigDataSourceImplProvider =
                DoubleCheck.provider(LocalCommonConfigDataSourceImpl_Factory.create(
                    provideLocalCommonConfigDataStoreProvider,
                    LocalCommonConfigMapper_Factory.create()
                ));
            // The response cache joins remote and local sources with the app life span. It is left
            // unscoped here, and sharing comes from the scoped repository that wraps it next.
            this.commonConfigDataResponseCacheImplProvider =
                CommonConfigDataResponseCacheImpl_Factory.create(
                    (Provider) commonConfigDataSourceImplProvider,
                    (Provider) localCommonConfigDataSourceImplProvider,
                    provideAppLifeSpanProvider);
            // The repository is scoped so cached config and its coroutine scope exist only once.
            // The login use case and the config retrieval both take this same provider.
            this.commonConfigRepositoryImplProvider = DoubleCheck.provider(CommonConfigRepositoryImpl_Factory.create(
                commonConfigDataResponseCacheImplProvider,
                (Provider) appLoggerImplProvider,
                AppCoroutineScope_Factory.create()));
            // The bridging bindings have no dependencies, so their order only matters relative to
            // their first use below.
            this.bindApiRouteProvider =
                DoubleCheck.provider(AppCommonSingletonBridgingModule_BindApiRouteProviderFactory.create());
            this.localRegionConfigSerializerProvider =
                LocalRegionConfigSerializer_Factory.create((Provider) appLoggerImplProvider);
            this.provideLocalRegionConfigDataStoreProvider =
                DoubleCheck.provider(LocalModule_ProvideLocalRegionConfigDataStoreFactory.create(
                    localModuleParam,
                    provideContextProvider,
                    (LocalRegionConfigSerializer_Factory) localRegionConfigSerializerProvider));
            this.localRegionConfigMapperProvider =
                DoubleCheck.provider(LocalRegionConfigMapper_Factory.create());
            // Reads region config through the scoped DataStore and mapper. It is also passed on
            // directly to the repository, besides going through the cache.
            this.localRegionConfigDataSourceImplProvider =
                LocalRegionConfigDataSourceImpl_Factory.create(
                    provideLocalRegionConfigDataStoreProvider,
                    (Provider) localRegionConfigMapperProvider
                );
            this.remoteRegionConfigDataSourceImplProvider =
                RemoteRegionConfigDataSourceImpl_Factory.create(provideApiServiceProvider);
            // The region cache follows the same remote plus local plus life span pattern as the
            // common config cache.
            this.regionConfigDataResponseCacheImplProvider =
                RegionConfigDataResponseCacheImpl_Factory.create(
                    remoteRegionConfigDataSourceImplProvider,
                    (Provider) localRegionConfigDataSourceImplProvider,
                    provideAppLifeSpanProvider);
            // Scoped so region state is shared. The retrieval use case below captures this
            // provider, so it must be assigned first.
            this.regionConfigRepositoryImplProvider = DoubleCheck.provider(RegionConfigRepositoryImpl_Factory.create(
                (Provider) localRegionConfigDataSourceImplProvider,
                (Provider) regionConfigDataResponseCacheImplProvider,
                (Provider) appLoggerImplProvider,
                AppCoroutineScope_Factory.create()
            ));
            // The use case is unscoped, so each injection gets a new instance built over the
            // shared route, config and region bindings.
            this.retrieveRegionUseCaseProvider = RetrieveRegionUseCase_Factory.create(
                bindApiRouteProvider,
                bindAppConfigProvider,
                bindUrlConfigProvider,
                (Provider) regionConfigRepositoryImplProvider,
                (Provider) appLoggerImplProvider);
            this.bindAppPreferencesProvider =
                DoubleCheck.provider(AppCommonSingletonBridgingModule_BindAppPreferencesProviderFactory.create());
            this.bindCommonConfigProvider =
                DoubleCheck.provider(AppCommonSingletonBridgingModule_BindCommonConfigProviderFactory.create());
            // Interceptors are passed in a fixed sequence to the client factory. Changing the
            // argument order changes which interceptor sees a request first, only if the factory
            // adds them in parameter order. The client is scoped so its connection pool and DNS
            // proxy are shared.
            this.provideODODKOOkHttpClient$remoteProvider =
                DoubleCheck.provider(ProvideODODKOOkHttpClient_Factory.create(
                    bindAppConfigProvider,
                    LoggingInterceptorProvider.create(),
                    dynamicHostInterceptorProvider,
                    commonHeadersAndParamsInterceptorProvider,
                    globalSecuritySdkInterceptorProvider,
                    unifiedSignatureInterceptorProvider,
                    sensorNetworkEventInterceptorProvider,
                    OkHttpInterceptor_Factory.create(),
                    (Provider) nTPServiceImplProvider,
                    okHttpConfigProvider,
                    (Provider) dnsProxyProvider
                ));
            // Retrofit depends on the client above and the JSON converter, so both must be set
            // before this line.
            this.provideODOKORetrofitProvider =
                DoubleCheck.provider(ProvideODOKORetrofit_Factory.create(
                    provideODODKOOkHttpClient$remoteProvider,
                    provideKotlinxSerializationJsonConverterFactoryProvider
                ));
            this.provideODOKOApiServiceProvider =
                DoubleCheck.provider(ProvideODOKOApiService_Factory.create(provideODOKORetrofitProvider));
            // The OTP remote source uses the separate ODOKO API service, not the main ApiService.
            // The JWT source on the next line uses the main one.
            this.remoteOTPDataSourceImplProvider =
                RemoteOTPDataSourceImpl_Factory.create(provideODOKOApiServiceProvider, provideAppCoroutineDispatchersProvider);
            this.otpJwtDataSourceImplProvider =
                OtpJwtDataSourceImpl_Factory.create(provideApiServiceProvider, provideAppCoroutineDispatchersProvider);
            this.provideOtpConfigDataStoreProvider =
                DoubleCheck.provider(LocalModule_ProvideOtpConfigDataStoreFactory.create(localModuleParam, provideContextProvider));
            this.localOtpClientIdDataSourceImplProvider =
                LocalOtpClientIdDataSourceImpl_Factory.create(provideOtpConfigDataStoreProvider);
            // The OTP response cache only wraps the remote source; unlike the config caches, it
            // has no local source.
            this.otpConfigDataResponseCacheImplProvider =
                OtpConfigDataResponseCacheImpl_Factory.create(
                    (Provider) remoteOTPDataSourceImplProvider,
                    provideAppLifeSpanProvider);
            // Scoped so OTP state, including the cached client id and config, is kept once for the
            // whole app.
            this.oTPRepositoryImplProvider = DoubleCheck.provider(OTPRepositoryImpl_Factory.create(
                (Provider) remoteOTPDataSourceImplProvider,
                (Provider) otpJwtDataSourceImplProvider,
                (Provider) localOtpClientIdDataSourceImplProvider,
                (Provider) appLoggerImplProvider,
                (Provider) otpConfigDataResponseCacheImplProvider));
            this.provideSdkInitialProvider =
                DoubleCheck.provider(AppCommonSingletonBridgingModule_ProvideSdkInitialProviderFactory.create());
            // Built after the OTP repository and SDK initial provider, which it captures. It is
            // unscoped, so the meta retrieval below gets a new instance each time.
            this.setMetaDataUseCaseProvider = SetMetaDataUseCase_Factory.create(
                bindApiRouteProvider,
                bindAppConfigProvider,
                bindAppPreferencesProvider,
                bindCommonConfigProvider,
                (Provider) oTPRepositoryImplProvider,
                (Provider) provideSdkInitialProvider,
                (Provider) appLoggerImplProvider);
            // Takes the meta-data setter factory directly, so the setter must be assigned on the
            // line before.
            this.retrieveMetaUseCaseProvider = RetrieveMetaUseCase_Factory.create(bindAppConfigProvider, bindDriverInfoProvider, (Provider) meta2RepositoryImplProvider, (SetMetaDataUseCase_Factory) setMetaDataUseCaseProvider, (Provider) timeProviderImplProvider);
            this.currencyConfigRemoteDataSourceImplProvider =
                CurrencyConfigRemoteDataSourceImpl_Factory.create(provideApiServiceProvider);
            this.localCurrencyConfigSerializerProvider =
                LocalCurrencyConfigSerializer_Factory.create((Provider) appLoggerImplProvider);
            this.provideLocalCurrencyConfigDataStoreProvider = DoubleCheck.provider(LocalModule_ProvideLocalCurrencyConfigDataStoreFactory.create(
                localModuleParam,
                provideContextProvider,
                (LocalCurrencyConfigSerializer_Factory) localCurrencyConfigSerializerProvider));
            this.localCurrencyConfigMapperProvider =
                DoubleCheck.provider(LocalCurrencyConfigMapper_Factory.create());
            this.localCurrencyConfigDataSourceImplProvider =
                LocalCurrencyConfigDataSourceImpl_Factory.create(
                    provideLocalCurrencyConfigDataStoreProvider,
                    (Provider) localCurrencyConfigMapperProvider);
            this.currencyConfigDataResponseCacheImplProvider =
                CurrencyConfigDataResponseCacheImpl_Factory.create(
                    (Provider) currencyConfigRemoteDataSourceImplProvider,
                    (Provider) localCurrencyConfigDataSourceImplProvider,
                    provideAppLifeSpanProvider);
            // The currency repository follows the common config pattern: an unscoped cache inside
            // a scoped repository with its own coroutine scope.
            this.currencyRepositoryImplProvider = DoubleCheck.provider(CurrencyRepositoryImpl_Factory.create(
                currencyConfigDataResponseCacheImplProvider,
                (Provider) appLoggerImplProvider,
                AppCoroutineScope_Factory.create()));
            this.remoteWebLinkDataSourceImplProvider =
                RemoteWebLinkDataSourceImpl_Factory.create(provideMainApiServiceProvider);
            this.localWebLinkInfoConfigSerializerProvider =
                LocalWebLinkInfoConfigSerializer_Factory.create((Provider) appLoggerImplProvider);
            this.provideLocalWebLinkDataStoreProvider =
                DoubleCheck.provider(LocalModule_ProvideLocalWebLinkDataStoreFactory.create(
                    localModuleParam,
                    provideContextProvider,
                    (LocalWebLinkInfoConfigSerializer_Factory) localWebLinkInfoConfigSerializerProvider));
            this.localWebLinkInfoConfigMapperProvider =
                DoubleCheck.provider(LocalWebLinkInfoConfigMapper_Factory.create());
            this.localWebLinkDataSourceImplProvider =
                LocalWebLinkDataSourceImpl_Factory.create(
                    provideLocalWebLinkDataStoreProvider,
                    (Provider) localWebLinkInfoConfigMapperProvider);
            this.webLinkDataResponseCacheImplProvider =
                WebLinkDataResponseCacheImpl_Factory.create(
                    (Provider) remoteWebLinkDataSourceImplProvider,
                    (Provider) localWebLinkDataSourceImplProvider,
                    provideAppLifeSpanProvider);
            // This implementation factory is unscoped. The scoped interface binding on the next
            // line is what consumers receive.
            this.webLinkRepositoryImplProvider =
                WebLinkRepositoryImpl_Factory.create(
                    webLinkDataResponseCacheImplProvider,
                    (Provider) appLoggerImplProvider,
                    AppCoroutineScope_Factory.create()
                );
            // Config retrieval captures this scoped binding, so all callers share one web link
            // repository.
            this.bindWebLinkRepository$dataProvider =
                DoubleCheck.provider(webLinkRepositoryImplProvider);
            this.bindDcrmWebConfigProvider =
                DoubleCheck.provider(AppCommonSingletonBridgingModule_BindDcrmWebConfigProviderFactory.create());
            this.provideOrderFilterStoreDataStoreProvider =
                DoubleCheck.provider(LocalModule_ProvideOrderFilterStoreDataStoreFactory.create(
                    localModuleParam,
                    provideContextProvider,
                    OrderFilterSerializer_Factory.create()));
            this.localOrderFilterDataSourceImplProvider =
                LocalOrderFilterDataSourceImpl_Factory.create(
                    provideOrderFilterStoreDataStoreProvider,
                    LocalOrderFilterMapper_Factory.create());
            // Scoped so the stored order filter and its coroutine scope are shared. The common
            // config setter below depends on it.
            this.orderFilterDataSourceRepositoryImplProvider = DoubleCheck.provider(OrderFilterDataSourceRepositoryImpl_Factory.create(
                localOrderFilterDataSourceImplProvider,
                AppCoroutineScope_Factory.create(),
                provideAppCoroutineDispatchersProvider,
                (Provider) appLoggerImplProvider));
            this.setCommonConfigUseCaseProvider =
                SetCommonConfigUseCase_Factory.create(
                    bindCommonConfigProvider,
                    bindDcrmWebConfigProvider,
                    (Provider) orderFilterDataSourceRepositoryImplProvider,
                    (Provider) appLoggerImplProvider);
            this.setWebLinkUseCaseProvider = SetWebLinkUseCase_Factory.create(bindCommonConfigProvider, (Provider) appLoggerImplProvider);
            // Pulls currency, common config and web link data and applies them through the setter
            // use cases. All of those must be assigned above this line.
            this.retrieveConfigUseCaseProvider =
                RetrieveConfigUseCase_Factory.create(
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
            // Login depends on the region, meta and config retrieval chains, so it is built only
            // after all three are assigned.
            this.loginUseCaseProvider =
                LoginUseCase_Factory.create(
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
            this.logoutRepositoryImplProvider =
                LogoutRepositoryImpl_Factory.create(remoteSetLogoutDataSourceImplProvider);
            this.remoteProfileDetailDataSourceImplProvider =
                RemoteProfileDetailDataSourceImpl_Factory.create(provideApiServiceProvider, provideAppCoroutineDispatchersProvider);
            this.profileDetailRepositoryImplProvider =
                DoubleCheck.provider(ProfileDetailRepositoryImpl_Factory.create(remoteProfileDetailDataSourceImplProvider));
            this.remoteDriverDepositDetailDataSourceImplProvider =
                RemoteDriverDepositDetailDataSourceImpl_Factory.create(provideApiServiceProvider);
            this.driverDepositDetailRepositoryImplProvider =
                DriverDepositDetailRepositoryImpl_Factory.create(remoteDriverDepositDetailDataSourceImplProvider);
            this.bindDriverDepositDetailRepository$dataProvider =
                DoubleCheck.provider(driverDepositDetailRepositoryImplProvider);
            this.provideWalletApiServiceProvider =
                DoubleCheck.provider(ProvideWalletApiService_Factory.create(provideRetrofitProvider));
            this.remoteWalletDataSourceImplProvider =
                RemoteWalletDataSourceImpl_Factory.create(
                    provideWalletApiServiceProvider,
                    WalletMapper_Factory.create(),
                    provideAppCoroutineDispatchersProvider);
            this.walletBalanceDataResponseCacheImplProvider =
                WalletBalanceDataResponseCacheImpl_Factory.create(remoteWalletDataSourceImplProvider, provideAppLifeSpanProvider);
            this.walletRepositoryImplProvider = DoubleCheck.provider(WalletRepositoryImpl_Factory.create(
                (Provider) remoteWalletDataSourceImplProvider,
                (Provider) walletBalanceDataResponseCacheImplProvider,
                (Provider) appLoggerImplProvider));
            this.remoteDistrictLocationResourceImplProvider =
                RemoteDistrictLocationResourceImpl_Factory.create(provideApiServiceProvider);
            this.districtLocationRepositoryImplProvider =
                DistrictLocationRepositoryImpl_Factory.create(remoteDistrictLocationResourceImplProvider);
            this.bindDistrictLocationRepository$dataProvider =
                DoubleCheck.provider(districtLocationRepositoryImplProvider);
            this.remoteDriverPolicyAgreementDataSourceImplProvider =
                RemoteDriverPolicyAgreementDataSourceImpl_Factory.create(provideApiServiceProvider);
            this.driverPolicyAgreementCachePolicyImplProvider =
                DriverPolicyAgreementCachePolicyImpl_Factory.create(
                    bindCommonConfigProvider,
                    (Provider) timeProviderImplProvider,
                    (Provider) appLoggerImplProvider);
            this.driverPolicyAgreementRepositoryImplProvider = DoubleCheck.provider(DriverPolicyAgreementRepositoryImpl_Factory.create(
                (Provider) remoteDriverPolicyAgreementDataSourceImplProvider,
                (DriverPolicyAgreementCachePolicyImpl_Factory) driverPolicyAgreementCachePolicyImplProvider,
                (Provider) timeProviderImplProvider,
                (Provider) appLoggerImplProvider));
            this.localDepositWithdrawalToolTipDataSourceImplProvider =
                LocalDepositWithdrawalToolTipDataSourceImpl_Factory.create(provideDriverPreferenceDataStoreProvider);
            this.driverDepositWithdrawalToolTipRepositoryImplProvider =
                DriverDepositWithdrawalToolTipRepositoryImpl_Factory.create(localDepositWithdrawalToolTipDataSourceImplProvider);
            this.bindDriverDepositWithdrawalToolTipRepository$dataProvider =
                DoubleCheck.provider(driverDepositWithdrawalToolTipRepositoryImplProvider);
            this.provideStickerInfoServiceProvider =
                ProvideStickerInfoService_Factory.create(provideRetrofitProvider);
            this.remoteStickerCommissionDiscountInfoDataSourceImplProvider =
                RemoteStickerCommissionDiscountInfoDataSourceImpl_Factory.create(
                    provideStickerInfoServiceProvider,
                    provideAppCoroutineDispatchersProvider);
            this.provideStickerCommissionDiscountInfoPreferenceDataStoreProvider =
                DoubleCheck.provider(LocalModule_ProvideStickerCommissionDiscountInfoPreferenceDataStoreFactory.create(
                    localModuleParam,
                    provideContextProvider));
            this.localStickerCommissionDiscountInfoDataSourceImplProvider =
                LocalStickerCommissionDiscountInfoDataSourceImpl_Factory.create(
                    provideStickerCommissionDiscountInfoPreferenceDataStoreProvider,
                    provideSPDataStoreJsonProvider);
            this.stickerCommissionDiscountInfoRepositoryImplProvider =
                DoubleCheck.provider(StickerCommissionDiscountInfoRepositoryImpl_Factory.create(
                    (Provider) remoteStickerCommissionDiscountInfoDataSourceImplProvider,
                    (Provider) localStickerCommissionDiscountInfoDataSourceImplProvider,
                    (Provider) timeProviderImplProvider));
            // Logout takes every repository that holds per-driver data, so each of them must be
            // assigned before this line. A new repository that keeps driver data would have to be
            // added here to be part of logout.
            this.logoutUseCaseProvider =
                LogoutUseCase_Factory.create(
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
                DoubleCheck.provider(LoginSessionManager_Factory.create(
                    loginUseCaseProvider,
                    (LogoutUseCase_Factory) logoutUseCaseProvider,
                    bindLoginRepository$dataProvider,
                    (Provider) driverAccountRepositoryImplProvider,
                    AppCoroutineScope_Factory.create(),
                    provideAppCoroutineDispatchersProvider,
                    (Provider) appLoggerImplProvider)));
            // Notification sound settings get their own scoped DataStore, shared by the repository
            // and everything built on it below.
            this.provideNotificationSoundDataStoreProvider =
                DoubleCheck.provider(LocalModule_ProvideNotificationSoundDataStoreFactory.create(localModuleParam, provideContextProvider));
            this.localNotificationSoundDataSourceImplProvider =
                LocalNotificationSoundDataSourceImpl_Factory.create(provideNotificationSoundDataStoreProvider);
            this.notificationSoundRepositoryImplProvider = DoubleCheck.provider(NotificationSoundRepositoryImpl_Factory.create(
                localNotificationSoundDataSourceImplProvider,
                provideAppCoroutineDispatchersProvider,
                AppCoroutineScope_Factory.create()));
            // Scoped so one notification manager and coroutine scope serve the whole app.
            this.globalNotificationManagerProvider = DoubleCheck.provider(GlobalNotificationManager_Factory.create(
                provideContextProvider,
                (Provider) notificationSoundRepositoryImplProvider,
                provideAppCoroutineDispatchersProvider,
                AppCoroutineScope_Factory.create(),
                (Provider) appLoggerImplProvider));
            // Gson is scoped and built from the application, so one instance is shared by all
            // users.
            this.provideGsonProvider =
                DoubleCheck.provider(AppModule_ProvideGsonFactory.create(applicationProvider));
            // The cache file and cache factory both come from the cache module passed into the
            // component, not from a default instance.
            this.provideCacheFileProvider =
                DoubleCheck.provider(ApplicationCacheModule_ProvideCacheFileFactory.create(applicationCacheModuleParam, applicationProvider));
            this.provideCacheFactoryProvider =
                DoubleCheck.provider(ApplicationCacheModule_ProvideCacheFactoryFactory.create(applicationCacheModuleParam, applicationProvider));
            // Extras are built over the scoped cache factory, so they share its cache.
            this.provideExtrasProvider =
                DoubleCheck.provider(AppModule_ProvideExtrasFactory.create(provideCacheFactoryProvider));
            this.bindRouteProvider =
                DoubleCheck.provider(AppCommonSingletonBridgingModule_BindRouteProviderFactory.create());
            this.bindConstantsProvider =
                DoubleCheck.provider(AppCommonSingletonBridgingModule_BindConstantsProviderFactory.create());
            this.networkStatusUtilProvider = DoubleCheck.provider(NetworkStatusUtil_Factory.create(
                provideContextProvider,
                AppCoroutineScope_Factory.create(),
                provideAppCoroutineDispatchersProvider,
                (Provider) appLoggerImplProvider));
            // Left unscoped; each request reads the package name again from the context.
            this.providePackageNameProvider = AppModule_ProvidePackageNameFactory.create(provideContextProvider);
            this.notificationSoundProviderImplProvider =
                NotificationSoundProviderImpl_Factory.create(
                    (Provider) notificationSoundRepositoryImplProvider,
                    (AppModule_ProvidePackageNameFactory) providePackageNameProvider);
            this.bindNotificationSoundProvider =
                DoubleCheck.provider(notificationSoundProviderImplProvider);
            // The ringtone player is unscoped, but the notification sound manager that wraps it is
            // bound as a scoped singleton below.
            this.ringtonePlayerImplProvider =
                RingtonePlayerImpl_Factory.create(provideContextProvider, (Provider) sensorTrackHandlerImplProvider, (Provider) appLoggerImplProvider);
            this.notificationSoundManagerImplProvider =
                NotificationSoundManagerImpl_Factory.create(provideContextProvider, (Provider) ringtonePlayerImplProvider);
            this.bindNotificationSoundManagerProvider =
                DoubleCheck.provider(notificationSoundManagerImplProvider);
            // The AI log implementation is built over the Argus provider, which must be assigned
            // before this line. It is exposed only through the scoped binding that follows.
            this.aiLogProviderImplProvider =
                AiLogProviderImpl_Factory.create((Provider) argusImplProvider);
            this.bindAiLogProvider$lib_common_indiaPrdReleaseProvider =
                DoubleCheck.provider(aiLogProviderImplProvider);
        }
    }
}
