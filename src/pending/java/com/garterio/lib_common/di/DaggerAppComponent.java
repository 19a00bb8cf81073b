package com.garterio.lib_common.di;

import android.app.Application;
import app.driver.AdRepositoryImpl;
import app.driver.AgreePolicyUpdateRepository;
import app.driver.AgreePolicyUpdateRepositoryImpl;
import app.AiLogProvider;
import app.AiLogProviderImpl;
import app.AiWrapperProvider;
import app.AiWrapperProviderImpl;
import app.AnalysisRepository;
import app.ApiRouteProvider;
import app.driver.ApiTracker;
import app.ApmSdkWrapperImpl;
import app.AppConfigProvider;
import app.AppLoggerImpl;
import app.AppPreferencesProvider;
import app.AppStoreRatingRepositoryImpl;
import app.driver.AppVersionChecker;
import app.AppsFlyerImpl;
import app.AppsFlyerManager;
import app.driver.AppsFlyerTracker;
import app.ArgusImpl;
import app.AutoDebitRepositoryImpl;
import app.driver.BannerRepositoryImpl;
import app.BatterySaveModeDialogShowFlagRepository;
import app.BatterySaveModeDialogShowFlagRepositoryImpl;
import app.CashPayerOrderInfoRepository;
import app.CashPayerOrderInfoRepositoryImpl;
import app.driver.ChangePhoneNoRepositoryImpl;
import app.CommonConfigDataResponseCacheImpl;
import app.CommonConfigDataSourceImpl;
import app.CommonConfigProvider;
import app.driver.CommonConfigRepositoryImpl;
import app.CommonHeadersAndParamsInterceptor;
import app.ConstantsProvider;
import app.driver.CpfStatementRepository;
import app.CpfStatementRepositoryImpl;
import app.CsSettingsRepositoryImpl;
import app.CurrencyConfigDataResponseCacheImpl;
import app.CurrencyConfigRemoteDataSourceImpl;
import app.driver.CurrencyRepositoryImpl;
import app.DailyGoalRepositoryImpl;
import app.DcrmWebConfigProvider;
import app.DeliveryModeDataSource;
import app.driver.DeliveryPerfectRateRepository;
import app.DeliveryPlusRepository;
import app.driver.DeliveryPlusRepositoryImpl;
import app.DetailRepository;
import app.DeviceIdRepository;
import app.DeviceIdRepositoryImpl;
import app.driver.DeviceInfoProvider;
import app.DiagnosisTimeThrottleHelper;
import app.DistrictLocationRepository;
import app.driver.DistrictLocationRepositoryImpl;
import app.DnsConfig;
import app.driver.DnsProxy;
import app.DoHClient;
import app.DoHRequestHelper;
import app.driver.DohDns;
import app.DriverAccountInfoDataResponseCacheImpl;
import app.driver.DriverAccountRepositoryImpl;
import app.DriverAndVersionMappingApiDataSourceImpl;
import app.DriverAndVersionMappingRepositoryImpl;
import app.DriverDailyGoalRepository;
import app.driver.DriverDepositDetail;
import app.DriverDepositDetailRepositoryImpl;
import app.DriverDepositWithdrawalToolTipRepository;
import app.DriverDepositWithdrawalToolTipRepositoryImpl;
import app.DriverFleetRepository;
import app.DriverFleetRepositoryImpl;
import app.DriverInfoProvider;
import app.DriverOffBoardingRepositoryImpl;
import app.DriverOnboardingRepositoryImpl;
import app.DriverPenaltyRepository;
import app.DriverPenaltyRepositoryImpl;
import app.DriverPolicyAgreementCachePolicyImpl;
import app.DriverPolicyAgreementRepositoryImpl;
import app.DriverProfileFeedBackRepository;
import app.DriverProfileFeedBackRepositoryImpl;
import app.DriverProfileTooltipsFlagRepositoryImpl;
import app.DynamicHostInterceptor;
import app.FirebaseLoggingTreeWrapper;
import app.FirebasePerformanceTrackImpl;
import app.FixedSPreferenceStrategy;
import app.ForgetPasswordRepositoryImpl;
import app.FoundationProviderImpl;
import app.GlobalNotificationManager;
import app.GlobalSecuritySdkInterceptor;
import app.HadesInitializer;
import app.HomeServiceRepository;
import app.HomeServiceRepositoryImpl;
import app.HostIpCache;
import app.IDeliveryPerfectRateRepository;
import app.IMInitManagerImpl;
import app.IMMessageDispatcher;
import app.IMNotificationHandler;
import app.InAppMessageTaskRepositoryImpl;
import app.InboxRedCountDataResponseCacheImpl;
import app.driver.InboxRepositoryImpl;
import app.driver.IncomeStatisticRepositoryImpl;
import app.InstanceProvider;
import app.KeystoreEncryptHelper;
import app.KeystoreEncryptTrackWrapper;
import app.LatestMatchTimeRepository;
import app.LatestMatchTimeRepositoryImpl;
import app.LocalAdShowDataSourceImpl;
import app.LocalAppRatingReviewTimeDataSourceImpl;
import app.LocalBatterySaveModeDialogShowFlagDataSourceImpl;
import app.LocalCashPayerOrderInfoDataSourceImpl;
import app.LocalCommonConfigDataSourceImpl;
import app.driver.LocalCommonConfigSerializer;
import app.LocalCurrencyConfigDataSourceImpl;
import app.LocalCurrencyConfigMapper;
import app.LocalCurrencyConfigSerializer;
import app.LocalDeliveryPerfectRateDataSourceImpl;
import app.LocalDeliveryPlusDataSourceImpl;
import app.LocalDepositWithdrawalToolTipDataSourceImpl;
import app.LocalDeviceIdDataSourceImpl;
import app.LocalDriverAccountInfoDataSourceImpl;
import app.LocalDriverAndVersionMappingDataSourceImpl;
import app.LocalDriverOnboardingDataSourceImpl;
import app.LocalDriverProfileTooltipsFlagDataSourceImpl;
import app.LocalDriverSelectionDataSourceImpl;
import app.LocalInboxLocalDataSourceImpl;
import app.LocalLatestMatchTimeDataSourceImpl;
import app.LocalLocationTempStoreDataSourceImpl;
import app.LocalLoginDataSourceImpl;
import app.LocalMetaDataDataSourceImpl;
import app.LocalMetaDataMapper;
import app.driver.LocalMetaDataSerializer;
import app.LocalNotificationDataSourceImpl;
import app.LocalNotificationSoundDataSourceImpl;
import app.LocalOnboardingItemOnboardedDataSourceImpl;
import app.LocalOrderDeliveryCodeVerificationDataSourceImpl;
import app.LocalOrderDistanceDataSourceImpl;
import app.LocalOrderFilterDataSourceImpl;
import app.LocalOrderPhoneNumberDataSourceImpl;
import app.driver.LocalOrderPhoneNumberInfoSerializer;
import app.LocalOtpClientIdDataSourceImpl;
import app.LocalPooledOrderStopDataSourceImpl;
import app.LocalPriceNegotiationDataSourceImpl;
import app.LocalReadAdIdsDataSourceImpl;
import app.LocalRegionConfigDataSourceImpl;
import app.driver.LocalRegionConfigMapper;
import app.driver.LocalRegionConfigSerializer;
import app.LocalRideHailingApplicationDataSourceImpl;
import app.LocalSameDayOnboardingDataSourceImpl;
import app.LocalSaverDialogShowTimesDataSourceImpl;
import app.LocalSigDataSourceImpl;
import app.LocalStickerCommissionDiscountInfoDataSourceImpl;
import app.LocalTollFeeReminderPageDataSourceImpl;
import app.LocalVehicleChangeInfoLocalDataSourceImpl;
import app.LocalVehicleChangeInfoSerializer;
import app.LocalViolationTooltipDataSourceImpl;
import app.LocalWebLinkDataSourceImpl;
import app.LocalWebLinkInfoConfigMapper;
import app.LocalWebLinkInfoConfigSerializer;
import app.LocationSettingManager;
import app.driver.LocationTempStoreRepository;
import app.LocationTempStoreRepositoryImpl;
import app.LoginDataProvider;
import app.driver.LoginRepositoryImpl;
import app.MSpongeProvider;
import app.driver.MaskBottomSheetShowTimesRepository;
import com.ellenia.wp.lib.mqtt.MqttClientManager;
import app.driver.MqttManager;
import app.NetworkHelper;
import app.driver.NotificationSoundManager;
import app.driver.NotificationSoundProvider;
import app.OnboardingItemOnboardedRepository;
import app.driver.OnboardingRepository;
import app.driver.OrderEditRepository;
import app.OrderPickUpDistanceRepository;
import app.OrderPricingDialogRepository;
import app.PaymentRepository;
import app.driver.PromotionDialogRepository;
import app.PromotionDialogShowTimesRepository;
import app.RateUserRepository;
import app.RouteProvider;
import app.SameDayOnboardingRepository;
import app.SameDayTooltipRepository;
import app.SaverDialogShowTimesRepository;
import app.SecuritySdkProvider;
import app.SigRepository;
import app.SignatureUtilProvider;
import app.StatusBasedControlRepository;
import app.ThreadEnhanceProvider;
import app.UrlConfigProvider;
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

public final class DaggerAppComponent {
  /**
   * Holds only static entry points. The private constructor stops anyone from creating an
   * instance.
   */
  private DaggerAppComponent() {
  }

  /**
   * Every call returns a new, independent builder. Values set on one builder are never seen by
   * another, so each component must be configured through its own builder.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the inputs for one component. Only the application is required. The cache module
   * falls back to a default in build(), and every other module is created inside build() and
   * cannot be supplied from outside.
   */
  static final class Builder implements AppComponent.Builder {
    private Application application;

    private ApplicationCacheModule applicationCacheModule;

    private Builder() {
    }

    @Override
    public Builder application(Application application) {
      // A null application is rejected here, at the call that passes it, rather than later in
      // build(). This keeps the failure next to the mistake.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    @Deprecated
    public Builder bridgingModule(AppCommonSingletonBridgingModule appCommonSingletonBridgingModule) {
      // Only the non-null check takes effect. The argument is not stored, so the component built
      // afterwards is the same whether or not this method was called.
      Preconditions.checkNotNull(appCommonSingletonBridgingModule);
      return this;
    }

    @Override
    public Builder applicationCacheModule(ApplicationCacheModule applicationCacheModule) {
      // A null module is rejected here. Passing a module replaces the default that build() would
      // otherwise create.
      this.applicationCacheModule = Preconditions.checkNotNull(applicationCacheModule);
      return this;
    }

    @Override
    public AppComponent build() {
      // Building without first calling application() fails at this point. That keeps a component
      // from existing without an Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // The cache module is optional. When none was set, a fresh default is created. This
      // assignment also changes the builder, so calling build() again reuses that same default
      // module instead of making a new one.
      if (applicationCacheModule == null) {
        this.applicationCacheModule = new ApplicationCacheModule();
      }
      // LocalModule, CacheTimePolicyModule and JsonConverterModule are always new instances on
      // each build(), so two components never share them. The argument order must match the
      // AppComponentImpl constructor.
      return new AppComponentImpl(applicationCacheModule, new LocalModule(), new CacheTimePolicyModule(), new JsonConverterModule(), application);
    }
  }

  /**
   * Holds one provider per dependency in the graph. Fields typed by a concrete class hold the
   * implementation. Fields whose names start with "bind" expose that implementation under its
   * interface type, so the same object can be reached through two fields.
   */
  static final class AppComponentImpl implements AppComponent {
    private InstanceProvider<ActivityLifecycleForRxLifecycle> activityLifecycleForRxLifecycleProvider;

    private InstanceProvider<ActivityLifecycle> activityLifecycleProvider;

    private InstanceProvider<AdRepositoryImpl> adRepositoryImplProvider;

    private InstanceProvider<AgreePolicyUpdateRepositoryImpl> agreePolicyUpdateRepositoryImplProvider;

    private InstanceProvider<AiLogProviderImpl> aiLogProviderImplProvider;

    private InstanceProvider<AiWrapperProviderImpl> aiWrapperProviderImplProvider;

    private InstanceProvider<AnalysisRepository> analysisRepositoryProvider;

    private InstanceProvider<ApmSdkWrapperImpl> apmSdkWrapperImplProvider;

    private InstanceProvider<AppLoggerImpl> appLoggerImplProvider;

    private InstanceProvider<AppManager> appManagerProvider;

    private InstanceProvider<AppStoreRatingRepositoryImpl> appStoreRatingRepositoryImplProvider;

    private InstanceProvider<AppVersionChecker> appVersionCheckerProvider;

    /**
     * Supplies the Application that was given to the builder, so any dependency that needs it
     * receives that one object.
     */
    private InstanceProvider<Application> applicationProvider;

    private InstanceProvider<AppsFlyerImpl> appsFlyerImplProvider;

    private InstanceProvider<AppsFlyerManager> appsFlyerManagerProvider;

    private InstanceProvider<ArgusImpl> argusImplProvider;

    private InstanceProvider<ArgusInitDelegator> argusInitDelegatorProvider;

    private InstanceProvider<AutoDebitRepositoryImpl> autoDebitRepositoryImplProvider;

    private InstanceProvider<AviraErrorHandlerImpl> aviraErrorHandlerImplProvider;

    private InstanceProvider<BannerRepositoryImpl> bannerRepositoryImplProvider;

    private InstanceProvider<BatterySaveModeDialogShowFlagRepositoryImpl> batterySaveModeDialogShowFlagRepositoryImplProvider;

    /**
     * Exposes AgreePolicyUpdateRepository by its interface. Callers that ask for the interface get
     * whatever this provider yields, not the Impl provider below.
     */
    private InstanceProvider<AgreePolicyUpdateRepository> bindAgreePolicyUpdateRepository$dataProvider;

    private InstanceProvider<AiLogProvider> bindAiLogProvider$lib_common_indiaPrdReleaseProvider;

    private InstanceProvider<AiWrapperProvider> bindAiWrapperProvider$lib_common_indiaPrdReleaseProvider;

    private InstanceProvider<ApiRouteProvider> bindApiRouteProvider;

    private InstanceProvider<AppConfigProvider> bindAppConfigProvider;

    private InstanceProvider<IAppForegroundBackgroundProvider> bindAppForegroundBackgroundProvider;

    private InstanceProvider<AppPreferencesProvider> bindAppPreferencesProvider;

    private InstanceProvider<AppsFlyerTracker> bindAppsFlyer$logging_impl_indiaPrdReleaseProvider;

    private InstanceProvider<BatterySaveModeDialogShowFlagRepository> bindBatterySaveModeDialogShowFlagRepository$dataProvider;

    private InstanceProvider<CashPayerOrderInfoRepository> bindCashPayerOrderInfoRepository$dataProvider;

    private InstanceProvider<CommonConfigProvider> bindCommonConfigProvider;

    private InstanceProvider<ConstantsProvider> bindConstantsProvider;

    private InstanceProvider<CpfStatementRepository> bindCpfStatementRepository$dataProvider;

    private InstanceProvider<DcrmWebConfigProvider> bindDcrmWebConfigProvider;

    private InstanceProvider<IDeliveryPerfectRateRepository> bindDeliveryPerfectRateRepository$dataProvider;

    private InstanceProvider<DeliveryPlusRepository> bindDeliveryPlusRepository$dataProvider;

    private InstanceProvider<DeviceIdRepository> bindDeviceIdRepository$dataProvider;

    private InstanceProvider<DeviceInfoProvider> bindDeviceInfoProvider;

    private InstanceProvider<DistrictLocationRepository> bindDistrictLocationRepository$dataProvider;

    private InstanceProvider<DriverDailyGoalRepository> bindDriverDailyGoalRepository$dataProvider;

    /**
     * The key is the parameterized type DetailRepository<DriverDepositDetail>. A request for a
     * DetailRepository with a different type argument does not match this field.
     */
    private InstanceProvider<DetailRepository<DriverDepositDetail>> bindDriverDepositDetailRepository$dataProvider;

    private InstanceProvider<DriverDepositWithdrawalToolTipRepository> bindDriverDepositWithdrawalToolTipRepository$dataProvider;

    private InstanceProvider<DriverFleetRepository> bindDriverFleetRepository$dataProvider;

    private InstanceProvider<DriverInfoProvider> bindDriverInfoProvider;

    private InstanceProvider<DriverPenaltyRepository> bindDriverPenaltyRepository$dataProvider;

    private InstanceProvider<DriverProfileFeedBackRepository> bindDriverProfileFeedBackRepository$dataProvider;

    private InstanceProvider<HadesInitializer> bindHadesInitializer$lib_common_indiaPrdReleaseProvider;

    private InstanceProvider<HomeServiceRepository> bindHomeServiceRepository$dataProvider;

    private InstanceProvider<LatestMatchTimeRepository> bindLatestMatchTimeRepository$dataProvider;

    private InstanceProvider<LocationTempStoreRepository> bindLocationTempStoreRepository$dataProvider;

    private InstanceProvider<LoginDataProvider> bindLoginDataProvider;

    private InstanceProvider<ILoginRepository> bindLoginRepository$dataProvider;

    private InstanceProvider<MSpongeProvider> bindMSpongeProvider$lib_common_indiaPrdReleaseProvider;

    private InstanceProvider<MaskBottomSheetShowTimesRepository> bindMaskBottomSheetShowTimesRepositoryProvider;

    /**
     * This field and the one below share a base name but carry different types, MqttManager and
     * MqttClientManager. The trailing 2 only keeps the two field names apart, so the number must
     * not be read as an order or a version.
     */
    private InstanceProvider<MqttManager> bindMqttManager$lib_common_indiaPrdReleaseProvider;

    /**
     * Provides MqttClientManager. It is a separate key from MqttManager, even though the name is
     * almost the same.
     */
    private InstanceProvider<MqttClientManager> bindMqttManager$lib_common_indiaPrdReleaseProvider2;

    private InstanceProvider<NetworkHelper> bindNetworkHelperProvider;

    private InstanceProvider<NotificationSoundManager> bindNotificationSoundManagerProvider;

    private InstanceProvider<NotificationSoundProvider> bindNotificationSoundProvider;

    private InstanceProvider<OnboardingItemOnboardedRepository> bindOnboardingItemOnboardedRepository$dataProvider;

    private InstanceProvider<OnboardingRepository> bindOnboardingRepository$dataProvider;

    private InstanceProvider<OrderEditRepository> bindOrderEditRepository$dataProvider;

    private InstanceProvider<OrderPickUpDistanceRepository> bindOrderPickUpDistanceRepository$dataProvider;

    private InstanceProvider<OrderPricingDialogRepository> bindOrderPricingDialogRepository$dataProvider;

    private InstanceProvider<PaymentRepository> bindPaymentRepository$dataProvider;

    private InstanceProvider<PromotionDialogRepository> bindPromotionDialogRepository$dataProvider;

    private InstanceProvider<PromotionDialogShowTimesRepository> bindPromotionDialogShowTimesRepository$dataProvider;

    /**
     * Unlike most bind fields, this name ends in Impl, yet the declared type is the
     * RateUserRepository interface. Go by the type, not the name, when looking up what it
     * supplies.
     */
    private InstanceProvider<RateUserRepository> bindRateUserRepositoryImpl$dataProvider;

    private InstanceProvider<RouteProvider> bindRouteProvider;

    private InstanceProvider<SameDayOnboardingRepository> bindSameDayOnboardingRepository$dataProvider;

    private InstanceProvider<SameDayTooltipRepository> bindSameDayTooltipRepository$dataProvider;

    private InstanceProvider<SaverDialogShowTimesRepository> bindSaverDialogShowTimesRepository$dataProvider;

    private InstanceProvider<SecuritySdkProvider> bindSecuritySdkProvider;

    private InstanceProvider<SigRepository> bindSigRepository$dataProvider;

    private InstanceProvider<SignatureUtilProvider> bindSignatureUtilProvider;

    private InstanceProvider<StatusBasedControlRepository> bindStatusBasedControlRepository$dataProvider;

    private InstanceProvider<ThreadEnhanceProvider> bindThreadEnhanceProvider$lib_common_indiaPrdReleaseProvider;

    private InstanceProvider<UrlConfigProvider> bindUrlConfigProvider;

    private InstanceProvider<ViolationTooltipRepository> bindViolationTooltipRepository$dataProvider;

    private InstanceProvider<WebLinkRepository> bindWebLinkRepository$dataProvider;

    private InstanceProvider<CanViewOrderRepositoryImpl> canViewOrderRepositoryImplProvider;

    private InstanceProvider<CashPayerOrderInfoRepositoryImpl> cashPayerOrderInfoRepositoryImplProvider;

    private InstanceProvider<ChangePhoneNoRepositoryImpl> changePhoneNoRepositoryImplProvider;

    private InstanceProvider<CommonConfigDataResponseCacheImpl> commonConfigDataResponseCacheImplProvider;

    private InstanceProvider<CommonConfigDataSourceImpl> commonConfigDataSourceImplProvider;

    private InstanceProvider<CommonConfigRepositoryImpl> commonConfigRepositoryImplProvider;

    private InstanceProvider<CommonHeadersAndParamsInterceptor> commonHeadersAndParamsInterceptorProvider;

    private InstanceProvider<CpfStatementRepositoryImpl> cpfStatementRepositoryImplProvider;

    private InstanceProvider<CrashHandler> crashHandlerProvider;

    private InstanceProvider<CsSettingsRepositoryImpl> csSettingsRepositoryImplProvider;

    private InstanceProvider<CurrencyConfigDataResponseCacheImpl> currencyConfigDataResponseCacheImplProvider;

    private InstanceProvider<CurrencyConfigRemoteDataSourceImpl> currencyConfigRemoteDataSourceImplProvider;

    private InstanceProvider<CurrencyRepositoryImpl> currencyRepositoryImplProvider;

    private InstanceProvider<DailyGoalRepositoryImpl> dailyGoalRepositoryImplProvider;

    private InstanceProvider<DeliveryModeDataSource> deliveryModeDataSourceProvider;

    private InstanceProvider<DeliveryPerfectRateRepository> deliveryPerfectRateRepositoryProvider;

    private InstanceProvider<DeliveryPlusRepositoryImpl> deliveryPlusRepositoryImplProvider;

    private InstanceProvider<DeviceIdRepositoryImpl> deviceIdRepositoryImplProvider;

    private InstanceProvider<DiagnosisTimeThrottleHelper> diagnosisTimeThrottleHelperProvider;

    private InstanceProvider<DistrictLocationRepositoryImpl> districtLocationRepositoryImplProvider;

    /**
     * DnsConfig, DnsProxy, DoHClient, DoHRequestHelper, DohDns and HostIpCache appear together as
     * separate keys. Each can be requested on its own.
     */
    private InstanceProvider<DnsConfig> dnsConfigProvider;

    private InstanceProvider<DnsProxy> dnsProxyProvider;

    private InstanceProvider<DoHClient> doHClientProvider;

    private InstanceProvider<DoHRequestHelper> doHRequestHelperProvider;

    private InstanceProvider<DohDns> dohDnsProvider;

    private InstanceProvider<DriverAccountInfoDataResponseCacheImpl> driverAccountInfoDataResponseCacheImplProvider;

    private InstanceProvider<DriverAccountRepositoryImpl> driverAccountRepositoryImplProvider;

    private InstanceProvider<DriverAndVersionMappingApiDataSourceImpl> driverAndVersionMappingApiDataSourceImplProvider;

    private InstanceProvider<DriverAndVersionMappingRepositoryImpl> driverAndVersionMappingRepositoryImplProvider;

    private InstanceProvider<DriverDepositDetailRepositoryImpl> driverDepositDetailRepositoryImplProvider;

    private InstanceProvider<DriverDepositWithdrawalToolTipRepositoryImpl> driverDepositWithdrawalToolTipRepositoryImplProvider;

    private InstanceProvider<DriverFleetRepositoryImpl> driverFleetRepositoryImplProvider;

    private InstanceProvider<DriverOffBoardingRepositoryImpl> driverOffBoardingRepositoryImplProvider;

    private InstanceProvider<DriverOnboardingRepositoryImpl> driverOnboardingRepositoryImplProvider;

    private InstanceProvider<DriverPenaltyRepositoryImpl> driverPenaltyRepositoryImplProvider;

    private InstanceProvider<DriverPolicyAgreementCachePolicyImpl> driverPolicyAgreementCachePolicyImplProvider;

    private InstanceProvider<DriverPolicyAgreementRepositoryImpl> driverPolicyAgreementRepositoryImplProvider;

    private InstanceProvider<DriverProfileFeedBackRepositoryImpl> driverProfileFeedBackRepositoryImplProvider;

    private InstanceProvider<DriverProfileTooltipsFlagRepositoryImpl> driverProfileTooltipsFlagRepositoryImplProvider;

    private InstanceProvider<DynamicHostInterceptor> dynamicHostInterceptorProvider;

    /**
     * The field name says only "factory", but its type is ApiTracker.ApiTrackerFactory, the nested
     * factory type.
     */
    private InstanceProvider<ApiTracker.ApiTrackerFactory> factoryProvider;

    private InstanceProvider<FirebaseLoggingTreeWrapper> firebaseLoggingTreeWrapperProvider;

    private InstanceProvider<FirebasePerformanceTrackImpl> firebasePerformanceTrackImplProvider;

    /**
     * Provides FixedSPreferenceStrategy as a concrete class, with no interface binding among these
     * fields.
     */
    private InstanceProvider<FixedSPreferenceStrategy> fixedSPreferenceStrategyProvider;

    private InstanceProvider<ForgetPasswordRepositoryImpl> forgetPasswordRepositoryImplProvider;

    private InstanceProvider<FoundationProviderImpl> foundationProviderImplProvider;

    private InstanceProvider<FragmentLifecycleForRxLifecycle> fragmentLifecycleForRxLifecycleProvider;

    private InstanceProvider<FragmentLifecycle> fragmentLifecycleProvider;

    private InstanceProvider<GlobalNotificationManager> globalNotificationManagerProvider;

    private InstanceProvider<GlobalSecuritySdkInterceptor> globalSecuritySdkInterceptorProvider;

    private InstanceProvider<HomeServiceRepositoryImpl> homeServiceRepositoryImplProvider;

    private InstanceProvider<HostIpCache> hostIpCacheProvider;

    private InstanceProvider<IMInitManagerImpl> iMInitManagerImplProvider;

    private InstanceProvider<IMMessageDispatcher> iMMessageDispatcherProvider;

    private InstanceProvider<IMNotificationHandler> iMNotificationHandlerProvider;

    private InstanceProvider<InAppMessageTaskRepositoryImpl> inAppMessageTaskRepositoryImplProvider;

    private InstanceProvider<InboxRedCountDataResponseCacheImpl> inboxRedCountDataResponseCacheImplProvider;

    private InstanceProvider<InboxRepositoryImpl> inboxRepositoryImplProvider;

    private InstanceProvider<IncomeStatisticRepositoryImpl> incomeStatisticRepositoryImplProvider;

    /**
     * The helper and its tracking wrapper are distinct keys. Asking for one does not return the
     * other.
     */
    private InstanceProvider<KeystoreEncryptHelper> keystoreEncryptHelperProvider;

    private InstanceProvider<KeystoreEncryptTrackWrapper> keystoreEncryptTrackWrapperProvider;

    private InstanceProvider<LatestMatchTimeRepositoryImpl> latestMatchTimeRepositoryImplProvider;

    private InstanceProvider<LocalAdShowDataSourceImpl> localAdShowDataSourceImplProvider;

    private InstanceProvider<LocalAppRatingReviewTimeDataSourceImpl> localAppRatingReviewTimeDataSourceImplProvider;

    private InstanceProvider<LocalBatterySaveModeDialogShowFlagDataSourceImpl> localBatterySaveModeDialogShowFlagDataSourceImplProvider;

    private InstanceProvider<LocalCashPayerOrderInfoDataSourceImpl> localCashPayerOrderInfoDataSourceImplProvider;

    private InstanceProvider<LocalCommonConfigDataSourceImpl> localCommonConfigDataSourceImplProvider;

    /**
     * Serializer and mapper providers are held apart from the local data sources they sit next to.
     * Each is its own key in the graph.
     */
    private InstanceProvider<LocalCommonConfigSerializer> localCommonConfigSerializerProvider;

    private InstanceProvider<LocalCurrencyConfigDataSourceImpl> localCurrencyConfigDataSourceImplProvider;

    private InstanceProvider<LocalCurrencyConfigMapper> localCurrencyConfigMapperProvider;

    private InstanceProvider<LocalCurrencyConfigSerializer> localCurrencyConfigSerializerProvider;

    private InstanceProvider<LocalDeliveryPerfectRateDataSourceImpl> localDeliveryPerfectRateDataSourceImplProvider;

    private InstanceProvider<LocalDeliveryPlusDataSourceImpl> localDeliveryPlusDataSourceImplProvider;

    private InstanceProvider<LocalDepositWithdrawalToolTipDataSourceImpl> localDepositWithdrawalToolTipDataSourceImplProvider;

    private InstanceProvider<LocalDeviceIdDataSourceImpl> localDeviceIdDataSourceImplProvider;

    private InstanceProvider<LocalDriverAccountInfoDataSourceImpl> localDriverAccountInfoDataSourceImplProvider;

    private InstanceProvider<LocalDriverAndVersionMappingDataSourceImpl> localDriverAndVersionMappingDataSourceImplProvider;

    private InstanceProvider<LocalDriverOnboardingDataSourceImpl> localDriverOnboardingDataSourceImplProvider;

    private InstanceProvider<LocalDriverProfileTooltipsFlagDataSourceImpl> localDriverProfileTooltipsFlagDataSourceImplProvider;

    private InstanceProvider<LocalDriverSelectionDataSourceImpl> localDriverSelectionDataSourceImplProvider;

    private InstanceProvider<LocalInboxLocalDataSourceImpl> localInboxLocalDataSourceImplProvider;

    private InstanceProvider<LocalLatestMatchTimeDataSourceImpl> localLatestMatchTimeDataSourceImplProvider;

    private InstanceProvider<LocalLocationTempStoreDataSourceImpl> localLocationTempStoreDataSourceImplProvider;

    private InstanceProvider<LocalLoginDataSourceImpl> localLoginDataSourceImplProvider;

    private InstanceProvider<LocalMetaDataDataSourceImpl> localMetaDataDataSourceImplProvider;

    private InstanceProvider<LocalMetaDataMapper> localMetaDataMapperProvider;

    private InstanceProvider<LocalMetaDataSerializer> localMetaDataSerializerProvider;

    private InstanceProvider<LocalNotificationDataSourceImpl> localNotificationDataSourceImplProvider;

    private InstanceProvider<LocalNotificationSoundDataSourceImpl> localNotificationSoundDataSourceImplProvider;

    private InstanceProvider<LocalOnboardingItemOnboardedDataSourceImpl> localOnboardingItemOnboardedDataSourceImplProvider;

    private InstanceProvider<LocalOrderDeliveryCodeVerificationDataSourceImpl> localOrderDeliveryCodeVerificationDataSourceImplProvider;

    private InstanceProvider<LocalOrderDistanceDataSourceImpl> localOrderDistanceDataSourceImplProvider;

    private InstanceProvider<LocalOrderFilterDataSourceImpl> localOrderFilterDataSourceImplProvider;

    private InstanceProvider<LocalOrderPhoneNumberDataSourceImpl> localOrderPhoneNumberDataSourceImplProvider;

    private InstanceProvider<LocalOrderPhoneNumberInfoSerializer> localOrderPhoneNumberInfoSerializerProvider;

    private InstanceProvider<LocalOtpClientIdDataSourceImpl> localOtpClientIdDataSourceImplProvider;

    private InstanceProvider<LocalPooledOrderStopDataSourceImpl> localPooledOrderStopDataSourceImplProvider;

    private InstanceProvider<LocalPriceNegotiationDataSourceImpl> localPriceNegotiationDataSourceImplProvider;

    private InstanceProvider<LocalReadAdIdsDataSourceImpl> localReadAdIdsDataSourceImplProvider;

    private InstanceProvider<LocalRegionConfigDataSourceImpl> localRegionConfigDataSourceImplProvider;

    private InstanceProvider<LocalRegionConfigMapper> localRegionConfigMapperProvider;

    private InstanceProvider<LocalRegionConfigSerializer> localRegionConfigSerializerProvider;

    private InstanceProvider<LocalRideHailingApplicationDataSourceImpl> localRideHailingApplicationDataSourceImplProvider;

    private InstanceProvider<LocalSameDayOnboardingDataSourceImpl> localSameDayOnboardingDataSourceImplProvider;

    private InstanceProvider<LocalSaverDialogShowTimesDataSourceImpl> localSaverDialogShowTimesDataSourceImplProvider;

    private InstanceProvider<LocalSigDataSourceImpl> localSigDataSourceImplProvider;

    private InstanceProvider<LocalStickerCommissionDiscountInfoDataSourceImpl> localStickerCommissionDiscountInfoDataSourceImplProvider;

    private InstanceProvider<LocalTollFeeReminderPageDataSourceImpl> localTollFeeReminderPageDataSourceImplProvider;

    private InstanceProvider<LocalVehicleChangeInfoLocalDataSourceImpl> localVehicleChangeInfoLocalDataSourceImplProvider;

    private InstanceProvider<LocalVehicleChangeInfoSerializer> localVehicleChangeInfoSerializerProvider;

    private InstanceProvider<LocalViolationTooltipDataSourceImpl> localViolationTooltipDataSourceImplProvider;

    private InstanceProvider<LocalWebLinkDataSourceImpl> localWebLinkDataSourceImplProvider;

    private InstanceProvider<LocalWebLinkInfoConfigMapper> localWebLinkInfoConfigMapperProvider;

    private InstanceProvider<LocalWebLinkInfoConfigSerializer> localWebLinkInfoConfigSerializerProvider;

    private InstanceProvider<LocationSettingManager> locationSettingManagerProvider;

    private InstanceProvider<LocationTempStoreRepositoryImpl> locationTempStoreRepositoryImplProvider;

    /**
     * This is the concrete LoginRepositoryImpl. The ILoginRepository interface is reached through
     * the bindLoginRepository field instead.
     */
    private InstanceProvider<LoginRepositoryImpl> loginRepositoryImplProvider;
  }
}
