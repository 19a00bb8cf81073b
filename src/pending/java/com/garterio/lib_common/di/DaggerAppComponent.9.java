package com.garterio.lib_common.di;
import com.garterio.global.driver.domain.login.ILoginRepository;
import com.garterio.lib_common.bridging.ITokenInvalidIntentProvider;
import com.garterio.lib_common.di.module.AppModule_ProvideEventBusFactory;
import com.garterio.lib_common.di.module.AppModule_ProvideIsPrdFactory;
import com.garterio.lib_common.di.module.ClientModule_ProvideAndroidMainThreadSchedulerFactory;
import com.garterio.lib_common.di.module.ClientModule_ProvideComputationSchedulerFactory;
import com.garterio.lib_common.di.module.ClientModule_ProvideIoSchedulerFactory;

import io.reactivex.Scheduler;
import driver.CoroutineScopes;
import driver.AppCoroutineDispatchers;
import driver.RefactorControlFlags;
import driver.AppConfig;
import driver.SignatureUtil;
import driver.UrlConfig;
import driver.SecuritySdk;
import app.driver.AdRepositoryImpl;
import driver.AppStoreRatingRepositoryImpl;
import app.driver.BannerRepositoryImpl;
import driver.CashPayerOrderInfoRepository;
import app.driver.OrderRestrictionRepositoryImpl;
import app.driver.CommonConfigRepositoryImpl;
import app.driver.CurrencyRepositoryImpl;
import driver.CsSettingsRepositoryImpl;
import app.driver.CsSettingsRepository;
import driver.Meta2RepositoryImpl;
import app.driver.ChangePhoneNoRepositoryImpl;
import app.driver.DriverAccountRepositoryImpl;
import app.driver.ServiceEvaluationRepositoryImpl;
import driver.DriverAndVersionMappingRepositoryImpl;
import driver.DriverAndVersionMappingRepository;
import driver.OrderFilterDataSourceRepositoryImpl;
import driver.ForgetPasswordRepositoryImpl;
import driver.ImageRepository;
import app.driver.InboxRepositoryImpl;
import app.driver.IncomeStatisticRepositoryImpl;
import app.driver.MissionStatusRepositoryImpl;
import driver.NotificationRepositoryImpl;
import driver.DriverOffBoardingRepositoryImpl;
import driver.DriverOnboardingRepositoryImpl;
import driver.OnGoingOrderUUIDRepositoryImpl;
import app.driver.OrderRepositoryImpl;
import driver.PooledOrderRepositoryImpl;
import driver.PooledOrderStopRepositoryImpl;
import driver.RhOrderRepositoryImpl;
import driver.AutoDebitRepositoryImpl;
import driver.DriverPolicyAgreementRepositoryImpl;
import driver.DriverProfileTooltipsFlagRepositoryImpl;
import driver.DriverProfileTooltipsFlagRepository;
import app.driver.ProfileDetailRepositoryImpl;
import driver.PushTokenRepositoryImpl;
import driver.RegionConfigRepositoryImpl;
import driver.SetDutyRepositoryImpl;
import driver.SendSmsCodeRepository;
import app.driver.TaskRepository;
import driver.InAppMessageTaskRepositoryImpl;
import driver.VehicleRepositoryImpl;
import app.driver.WalletRepositoryImpl;
import app.driver.AppStoreRatingRepository;
import driver.BatterySaveModeDialogShowFlagRepository;
import app.driver.CanViewOrderRepository;
import driver.OrderRestrictionRepository;
import driver.DeliveryPlusRepository;
import driver.LogoutRepository;
import driver.DriverDailyGoalRepository;
import app.driver.DriverDepositDetail;
import driver.DriverDepositDetailRepository;
import driver.PayCashierUrlRepository;
import driver.AnalysisRepository;
import driver.OrderPickUpDistanceRepository;
import app.driver.DriverAccountRepository;
import driver.ChangePhoneNoRepository;
import driver.DriverFleetRepository;
import app.driver.NotificationRepository;
import app.driver.ServiceEvaluationRepository;
import driver.DriverEmergencyRepository;
import driver.OrderFilterDataSourceRepository;
import driver.DistrictLocationRepository;
import app.driver.ForgetPasswordRepository;
import driver.HomeServiceRepository;
import app.driver.AdRepository;
import app.driver.BannerRepository;
import driver.InboxRepository;
import driver.IncomeStatisticRepository;
import driver.InfractionAppealRepository;
import app.driver.CommonConfigRepository;
import driver.Meta2Repository;
import app.driver.MarketConfigRepository;
import app.driver.CurrencyRepository;
import app.driver.RegionConfigRepository;
import app.driver.LocationTempStoreRepository;
import app.driver.MaskBottomSheetShowTimesRepository;
import driver.MissionStatusRepository;
import driver.VehicleRepository;
import driver.DriverProfileFeedBackRepository;
import app.driver.NotificationSoundRepository;
import driver.OTPRepository;
import driver.DriverOffBoardingRepository;
import driver.DriverOnboardingRepository;
import app.driver.OnboardingRepository;
import driver.OnboardingItemOnboardedRepository;
import driver.DriverKitRepository;
import app.driver.OrderRepository;
import driver.PooledOrderRepository;
import driver.PooledOrderStopRepository;
import app.driver.OnGoingOrderUUIDRepository;
import driver.PaymentRepository;
import driver.RhOrderRepository;
import driver.AutoDebitRepository;
import driver.PODFailedReasonRepository;
import app.driver.AgreePolicyUpdateRepository;
import driver.DriverPolicyAgreementRepository;
import driver.POPFailedReasonRepository;
import driver.ProfileDetailRepository;
import driver.PushTokenRepository;
import driver.ReadAdIdsRepository;
import driver.RateUserRepository;
import driver.SameDayOnboardingRepository;
import driver.SameDayTooltipRepository;
import driver.SetDutyRepository;
import driver.SigRepository;
import driver.StatusBasedControlRepository;
import app.driver.ViolationTooltipRepository;
import app.driver.WalletRepository;
import app.driver.WebLinkRepository;
import driver.AppLoggerImpl;
import driver.ArgusImpl;
import driver.PaladinApiService;
import driver.NetworkEventInterceptor;
import driver.UnifiedSignatureInterceptor;
import driver.SslPinning;
import driver.DiagnosisHelper;
import driver.ChatUseCase;
import driver.IMInitManagerImpl;
import driver.IMInitManager;
import driver.IMLogin;
import driver.IMLoginSession;
import driver.IMNotificationHandler;
import driver.IMMessageDispatcher;
import app.driver.MessageDispatcher;
import app.driver.MqttManager;
import driver.AppSignatureUtil;
import driver.InstanceProvider;
import driver.AppCoroutineScope;

import org.simple.eventbus.EventBus;

public final class DaggerAppComponent {

  /**
   * Component implementation: every accessor below either delegates to a held InstanceProvider,
   * calls a static module factory, or calls a private helper. Whether a provider hands back one
   * shared instance or a fresh one per get() is fixed where the provider is built, so callers
   * should not assume identity across calls unless that binding is scoped.
   */
  static final class AppComponentImpl implements AppComponent {
    private InstanceProvider<AdRepositoryImpl> adRepositoryImplProvider;
    private InstanceProvider<AppLoggerImpl> appLoggerImplProvider;
    private InstanceProvider<AppStoreRatingRepositoryImpl> appStoreRatingRepositoryImplProvider;
    private InstanceProvider<ArgusImpl> argusImplProvider;
    private InstanceProvider<AutoDebitRepositoryImpl> autoDebitRepositoryImplProvider;
    private InstanceProvider<BannerRepositoryImpl> bannerRepositoryImplProvider;
    private InstanceProvider<AgreePolicyUpdateRepository> bindAgreePolicyUpdateRepository$dataProvider;
    private InstanceProvider<AppConfig> bindAppConfigProvider;
    private InstanceProvider<BatterySaveModeDialogShowFlagRepository> bindBatterySaveModeDialogShowFlagRepository$dataProvider;
    private InstanceProvider<CashPayerOrderInfoRepository> bindCashPayerOrderInfoRepository$dataProvider;
    private InstanceProvider<DeliveryPlusRepository> bindDeliveryPlusRepository$dataProvider;
    private InstanceProvider<DistrictLocationRepository> bindDistrictLocationRepository$dataProvider;
    private InstanceProvider<DriverDailyGoalRepository> bindDriverDailyGoalRepository$dataProvider;
    private InstanceProvider<DriverDepositDetailRepository<DriverDepositDetail>> bindDriverDepositDetailRepository$dataProvider;
    private InstanceProvider<DriverFleetRepository> bindDriverFleetRepository$dataProvider;
    private InstanceProvider<DriverProfileFeedBackRepository> bindDriverProfileFeedBackRepository$dataProvider;
    private InstanceProvider<HomeServiceRepository> bindHomeServiceRepository$dataProvider;
    private InstanceProvider<LocationTempStoreRepository> bindLocationTempStoreRepository$dataProvider;
    private InstanceProvider<MaskBottomSheetShowTimesRepository> bindMaskBottomSheetShowTimesRepositoryProvider;
    private InstanceProvider<MqttManager> bindMqttManager$lib_common_indiaPrdReleaseProvider2;
    private InstanceProvider<OnboardingItemOnboardedRepository> bindOnboardingItemOnboardedRepository$dataProvider;
    private InstanceProvider<OnboardingRepository> bindOnboardingRepository$dataProvider;
    private InstanceProvider<OrderPickUpDistanceRepository> bindOrderPickUpDistanceRepository$dataProvider;
    private InstanceProvider<PaymentRepository> bindPaymentRepository$dataProvider;
    private InstanceProvider<RateUserRepository> bindRateUserRepositoryImpl$dataProvider;
    private InstanceProvider<SameDayOnboardingRepository> bindSameDayOnboardingRepository$dataProvider;
    private InstanceProvider<SameDayTooltipRepository> bindSameDayTooltipRepository$dataProvider;
    private InstanceProvider<SecuritySdk> bindSecuritySdkProvider;
    private InstanceProvider<SigRepository> bindSigRepository$dataProvider;
    private InstanceProvider<SignatureUtil> bindSignatureUtilProvider;
    private InstanceProvider<StatusBasedControlRepository> bindStatusBasedControlRepository$dataProvider;
    private InstanceProvider<UrlConfig> bindUrlConfigProvider;
    private InstanceProvider<ViolationTooltipRepository> bindViolationTooltipRepository$dataProvider;
    private InstanceProvider<WebLinkRepository> bindWebLinkRepository$dataProvider;
    private InstanceProvider<ChangePhoneNoRepositoryImpl> changePhoneNoRepositoryImplProvider;
    private InstanceProvider<CommonConfigRepositoryImpl> commonConfigRepositoryImplProvider;
    private InstanceProvider<CsSettingsRepositoryImpl> csSettingsRepositoryImplProvider;
    private InstanceProvider<CurrencyRepositoryImpl> currencyRepositoryImplProvider;
    private InstanceProvider<DriverAccountRepositoryImpl> driverAccountRepositoryImplProvider;
    private InstanceProvider<DriverAndVersionMappingRepositoryImpl> driverAndVersionMappingRepositoryImplProvider;
    private InstanceProvider<DriverOffBoardingRepositoryImpl> driverOffBoardingRepositoryImplProvider;
    private InstanceProvider<DriverOnboardingRepositoryImpl> driverOnboardingRepositoryImplProvider;
    private InstanceProvider<DriverPolicyAgreementRepositoryImpl> driverPolicyAgreementRepositoryImplProvider;
    private InstanceProvider<DriverProfileTooltipsFlagRepositoryImpl> driverProfileTooltipsFlagRepositoryImplProvider;
    private InstanceProvider<ForgetPasswordRepositoryImpl> forgetPasswordRepositoryImplProvider;
    private InstanceProvider<IMInitManagerImpl> iMInitManagerImplProvider;
    private InstanceProvider<IMMessageDispatcher> iMMessageDispatcherProvider;
    private InstanceProvider<IMNotificationHandler> iMNotificationHandlerProvider;
    private InstanceProvider<InAppMessageTaskRepositoryImpl> inAppMessageTaskRepositoryImplProvider;
    private InstanceProvider<InboxRepositoryImpl> inboxRepositoryImplProvider;
    private InstanceProvider<IncomeStatisticRepositoryImpl> incomeStatisticRepositoryImplProvider;
    private InstanceProvider<Meta2RepositoryImpl> meta2RepositoryImplProvider;
    private InstanceProvider<MissionStatusRepositoryImpl> missionStatusRepositoryImplProvider;
    private InstanceProvider<NotificationRepositoryImpl> notificationRepositoryImplProvider;
    private InstanceProvider<OnGoingOrderUUIDRepositoryImpl> onGoingOrderUUIDRepositoryImplProvider;
    private InstanceProvider<OrderFilterDataSourceRepositoryImpl> orderFilterDataSourceRepositoryImplProvider;
    private InstanceProvider<OrderRepositoryImpl> orderRepositoryImplProvider;
    private InstanceProvider<OrderRestrictionRepositoryImpl> orderRestrictionRepositoryImplProvider;
    private InstanceProvider<PooledOrderRepositoryImpl> pooledOrderRepositoryImplProvider;
    private InstanceProvider<PooledOrderStopRepositoryImpl> pooledOrderStopRepositoryImplProvider;
    private InstanceProvider<ProfileDetailRepositoryImpl> profileDetailRepositoryImplProvider;
    private InstanceProvider<AppCoroutineDispatchers> provideAppCoroutineDispatchersProvider;
    private InstanceProvider<RefactorControlFlags> provideRefactorControlFlagsProvider;
    private InstanceProvider<SslPinning> provideSSLPinningProvider;
    private InstanceProvider<AppSignatureUtil> provideSignatureUtilProvider;
    private InstanceProvider<ITokenInvalidIntentProvider> provideTokenInvalidProvider;
    private InstanceProvider<PushTokenRepositoryImpl> pushTokenRepositoryImplProvider;
    private InstanceProvider<RegionConfigRepositoryImpl> regionConfigRepositoryImplProvider;
    private InstanceProvider<RhOrderRepositoryImpl> rhOrderRepositoryImplProvider;
    private InstanceProvider<ServiceEvaluationRepositoryImpl> serviceEvaluationRepositoryImplProvider;
    private InstanceProvider<SetDutyRepositoryImpl> setDutyRepositoryImplProvider;
    private InstanceProvider<VehicleRepositoryImpl> vehicleRepositoryImplProvider;
    private InstanceProvider<WalletRepositoryImpl> walletRepositoryImplProvider;

    @Override
    public MqttManager mqttManager() {
      // The field name carries a flavour and build-type suffix plus a "2". That is part of the
      // binding identity here, so rename it only together with every place it is read.
      return bindMqttManager$lib_common_indiaPrdReleaseProvider2.get();
    }

    @Override
    public ITokenInvalidIntentProvider tokenInvalidIntentProvider() {
      return provideTokenInvalidProvider.get();
    }

    @Override
    public IMInitManager imInitManager() {
      return iMInitManagerImplProvider.get();
    }

    @Override
    public IMLoginSession imLoginSession() {
      // The same provider backs imInitManager(), imLoginSession() and imLogin(), so one
      // implementation type answers for all three interfaces. If that provider is scoped, the
      // three accessors share state; splitting these bindings into separate providers would break
      // that sharing.
      return iMInitManagerImplProvider.get();
    }

    @Override
    public IMLogin imLogin() {
      // Keep this on iMInitManagerImplProvider along with the two accessors above. A separate
      // binding here could give login calls an object that is not the one holding the init and
      // session state.
      return iMInitManagerImplProvider.get();
    }

    @Override
    public ChatUseCase userChatUseCase() {
      return chatUseCaseImpl();
    }

    @Override
    public MessageDispatcher imMessageDispatcher() {
      return iMMessageDispatcherProvider.get();
    }

    @Override
    public IMNotificationHandler imNotificationHandler() {
      return iMNotificationHandlerProvider.get();
    }

    @Override
    public AppSignatureUtil signatureUtil() {
      return provideSignatureUtilProvider.get();
    }

    @Override
    public UnifiedSignatureInterceptor unifiedSignatureInterceptor() {
      // A new interceptor is built on every call; only its four dependencies come from providers.
      // Callers that add it to an HTTP client more than once get separate interceptor objects.
      return new UnifiedSignatureInterceptor(bindUrlConfigProvider.get(), bindAppConfigProvider.get(), bindSignatureUtilProvider.get(), appLoggerImplProvider.get());
    }

    @Override
    public NetworkEventInterceptor networkEventInterceptor() {
      // Also built fresh per call. The SSL pinning and security SDK parts come from their
      // providers, so any sharing of state happens only through those dependencies, never through
      // the interceptor.
      return new NetworkEventInterceptor(argusImplProvider.get(), provideSSLPinningProvider.get(), bindSecuritySdkProvider.get());
    }

    @Override
    public Scheduler androidMainThreadScheduler() {
      // The scheduler comes straight from the static module factory, with no provider field cached
      // here. Each call returns whatever the factory returns.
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
    public AppCoroutineDispatchers appCoroutineDispatchers() {
      return provideAppCoroutineDispatchersProvider.get();
    }

    @Override
    public AppCoroutineScope coroutineScope() {
      // The scope comes from CoroutineScopes.appScope() rather than a provider field, so its
      // lifetime is decided there and not by this component.
      return CoroutineScopes.appScope();
    }

    @Override
    public Boolean isPrd() {
      // A boxed Boolean is returned, taken directly from the module factory on each call. Callers
      // unboxing it take on the factory's null behaviour.
      return AppModule_ProvideIsPrdFactory.provideIsPrd();
    }

    @Override
    public RefactorControlFlags refactorControlFlags() {
      return provideRefactorControlFlagsProvider.get();
    }

    @Override
    public EventBus eventBus() {
      // The bus comes from the module factory on every call. Publishers and subscribers reach each
      // other only if that factory returns the same bus each time.
      return AppModule_ProvideEventBusFactory.provideEventBus();
    }

    @Override
    public DiagnosisHelper diagnosisHelper() {
      // Delegates to a private helper in this component instead of a provider field. The type is
      // built wherever that helper builds it, so the lifetime can differ from the provider-backed
      // accessors.
      return diagnosisHelperImpl();
    }

    @Override
    public BannerRepository bannerRepository() {
      return bannerRepositoryImplProvider.get();
    }

    @Override
    public OrderRestrictionRepository orderRestrictionRepository() {
      return orderRestrictionRepositoryImplProvider.get();
    }

    @Override
    public OrderRepository orderRepository() {
      return orderRepositoryImplProvider.get();
    }

    @Override
    public RhOrderRepository rhOrderRepository() {
      return rhOrderRepositoryImplProvider.get();
    }

    @Override
    public DriverEmergencyRepository driverEmergencyRepository() {
      return driverEmergencyRepositoryImpl();
    }

    @Override
    public DriverKitRepository driverKitRepository() {
      return driverKitRepositoryImpl();
    }

    @Override
    public PooledOrderRepository pooledOrderRepository() {
      return pooledOrderRepositoryImplProvider.get();
    }

    @Override
    public PooledOrderStopRepository pooledOrderStopRepository() {
      return pooledOrderStopRepositoryImplProvider.get();
    }

    @Override
    public HomeServiceRepository homeServiceRepository() {
      return bindHomeServiceRepository$dataProvider.get();
    }

    @Override
    public AdRepository adRepository() {
      return adRepositoryImplProvider.get();
    }

    @Override
    public AppStoreRatingRepository appStoreRatingRepository() {
      return appStoreRatingRepositoryImplProvider.get();
    }

    @Override
    public MaskBottomSheetShowTimesRepository maskBottomSheetShowTimesRepository() {
      return bindMaskBottomSheetShowTimesRepositoryProvider.get();
    }

    @Override
    public ReadAdIdsRepository readAdIdsRepository() {
      return readAdIdsRepositoryImpl();
    }

    @Override
    public DeliveryPlusRepository deliveryPlusRepository() {
      return bindDeliveryPlusRepository$dataProvider.get();
    }

    @Override
    public DriverDepositDetailRepository<DriverDepositDetail> driverDepositDetailRepository() {
      return bindDriverDepositDetailRepository$dataProvider.get();
    }

    @Override
    public DriverAccountRepository driverAccountRepository() {
      return driverAccountRepositoryImplProvider.get();
    }

    @Override
    public ProfileDetailRepository profileDetailRepository() {
      return profileDetailRepositoryImplProvider.get();
    }

    @Override
    public DriverPolicyAgreementRepository driverPolicyAgreementRepository() {
      return driverPolicyAgreementRepositoryImplProvider.get();
    }

    @Override
    public DistrictLocationRepository districtLocationRepository() {
      return bindDistrictLocationRepository$dataProvider.get();
    }

    @Override
    public OrderFilterDataSourceRepository orderFilterDataSourceRepository() {
      return orderFilterDataSourceRepositoryImplProvider.get();
    }

    @Override
    public OnboardingRepository onboardingRepository() {
      return bindOnboardingRepository$dataProvider.get();
    }

    @Override
    public OnboardingItemOnboardedRepository onboardingItemOnboardedRepository() {
      return bindOnboardingItemOnboardedRepository$dataProvider.get();
    }

    @Override
    public SameDayTooltipRepository sameDayToolTipRepository() {
      return bindSameDayTooltipRepository$dataProvider.get();
    }

    @Override
    public SameDayOnboardingRepository sameDayOnboardingRepository() {
      return bindSameDayOnboardingRepository$dataProvider.get();
    }

    @Override
    public NotificationRepository notificationRepository() {
      return notificationRepositoryImplProvider.get();
    }

    @Override
    public LocationTempStoreRepository locationTempStoreRepository() {
      return bindLocationTempStoreRepository$dataProvider.get();
    }

    @Override
    public AgreePolicyUpdateRepository agreePolicyUpdateRepository() {
      return bindAgreePolicyUpdateRepository$dataProvider.get();
    }

    @Override
    public CommonConfigRepository commonConfigRepository() {
      return commonConfigRepositoryImplProvider.get();
    }

    @Override
    public OrderPickUpDistanceRepository orderPickUpDistanceRepository() {
      return bindOrderPickUpDistanceRepository$dataProvider.get();
    }

    @Override
    public RegionConfigRepository regionConfigRepository() {
      return regionConfigRepositoryImplProvider.get();
    }

    @Override
    public CurrencyRepository currencyRepository() {
      return currencyRepositoryImplProvider.get();
    }

    @Override
    public Meta2Repository meta2Repository() {
      return meta2RepositoryImplProvider.get();
    }

    @Override
    public SetDutyRepository setDutyRepository() {
      return setDutyRepositoryImplProvider.get();
    }

    @Override
    public CsSettingsRepository csSettingsRepository() {
      return csSettingsRepositoryImplProvider.get();
    }

    @Override
    public InboxRepository inboxRepository() {
      return inboxRepositoryImplProvider.get();
    }

    @Override
    public DriverAndVersionMappingRepository driverAndVersionMappingRepository() {
      return driverAndVersionMappingRepositoryImplProvider.get();
    }

    @Override
    public ForgetPasswordRepository forgetPasswordRepository() {
      return forgetPasswordRepositoryImplProvider.get();
    }

    @Override
    public DriverFleetRepository driverFleetRepository() {
      return bindDriverFleetRepository$dataProvider.get();
    }

    @Override
    public DriverOffBoardingRepository driverOffBoardingRepository() {
      return driverOffBoardingRepositoryImplProvider.get();
    }

    @Override
    public DriverOnboardingRepository driverOnboardingRepository() {
      return driverOnboardingRepositoryImplProvider.get();
    }

    @Override
    public CashPayerOrderInfoRepository cashPayerOrderInfoRepository() {
      return bindCashPayerOrderInfoRepository$dataProvider.get();
    }

    @Override
    public DriverProfileFeedBackRepository driverProfileFeedBackRepository() {
      return bindDriverProfileFeedBackRepository$dataProvider.get();
    }

    @Override
    public DriverDailyGoalRepository driverDailyGoalRepository() {
      return bindDriverDailyGoalRepository$dataProvider.get();
    }

    @Override
    public WebLinkRepository webLinkRepository() {
      return bindWebLinkRepository$dataProvider.get();
    }

    @Override
    public SigRepository sigRepository() {
      return bindSigRepository$dataProvider.get();
    }

    @Override
    public PushTokenRepository pushTokenRepository() {
      return pushTokenRepositoryImplProvider.get();
    }

    @Override
    public OnGoingOrderUUIDRepository onGoingOrderUUIDRepository() {
      return onGoingOrderUUIDRepositoryImplProvider.get();
    }

    @Override
    public MissionStatusRepository missionStatusRepository() {
      return missionStatusRepositoryImplProvider.get();
    }

    @Override
    public TaskRepository taskRepository() {
      // The TaskRepository interface is served by the in-app-message implementation provider, so
      // the names differ on purpose. Rebinding TaskRepository means changing this provider.
      return inAppMessageTaskRepositoryImplProvider.get();
    }

    @Override
    public DriverProfileTooltipsFlagRepository driverProfileTooltipsFlagRepository() {
      return driverProfileTooltipsFlagRepositoryImplProvider.get();
    }

    @Override
    public WalletRepository walletRepository() {
      return walletRepositoryImplProvider.get();
    }

    @Override
    public InfractionAppealRepository infractionAppealRepository() {
      return infractionAppealRepositoryImpl();
    }

    @Override
    public ServiceEvaluationRepository serviceEvaluationRepository() {
      return serviceEvaluationRepositoryImplProvider.get();
    }

    @Override
    public SendSmsCodeRepository sendSmsCodeRepository() {
      return sendSmsCodeRepositoryImpl();
    }

    @Override
    public IncomeStatisticRepository incomeStatisticRepository() {
      return incomeStatisticRepositoryImplProvider.get();
    }

    @Override
    public ChangePhoneNoRepository changePhoneNoRepository() {
      return changePhoneNoRepositoryImplProvider.get();
    }

    @Override
    public BatterySaveModeDialogShowFlagRepository batterySaveModeDialogShowFlagRepository() {
      return bindBatterySaveModeDialogShowFlagRepository$dataProvider.get();
    }

    @Override
    public AutoDebitRepository autoDebitRepository() {
      return autoDebitRepositoryImplProvider.get();
    }

    @Override
    public ViolationTooltipRepository violationTooltipRepository() {
      return bindViolationTooltipRepository$dataProvider.get();
    }

    @Override
    public StatusBasedControlRepository getStatusBasedControlRepository() {
      return bindStatusBasedControlRepository$dataProvider.get();
    }

    @Override
    public VehicleRepository vehicleRepository() {
      return vehicleRepositoryImplProvider.get();
    }

    @Override
    public LogoutRepository logoutRepository() {
      return logoutRepositoryImpl();
    }

    @Override
    public PaymentRepository paymentRepository() {
      return bindPaymentRepository$dataProvider.get();
    }

    @Override
    public PayCashierUrlRepository payCashierUrlRepository() {
      return payCashierUrlRepositoryImpl();
    }

    @Override
    public ImageRepository imageRepository() {
      return imageRepositoryImpl();
    }

    /**
     * The accessor is named recordServiceRepository but returns the RateUserRepository binding.
     * Existing callers depend on the name, so keep it as it stands.
     */
    @Override
    public RateUserRepository recordServiceRepository() {
      return bindRateUserRepositoryImpl$dataProvider.get();
    }

    @Override
    public ILoginRepository loginRepository() {
      // Login repository lookups go through this field, which is read here.
      return bindLoginRepository$dataProvider.get();
    }

    @Override
    public PODFailedReasonRepository podFailedReasonRepository() {
      return pODFailedReasonRepositoryImpl();
    }

    @Override
    public POPFailedReasonRepository popFailedReasonRepository() {
      return pOPFailedReasonRepositoryImpl();
    }

    @Override
    public NotificationSoundRepository notificationSoundRepository() {
      return notificationSoundRepositoryImplProvider.get();
    }

    /**
     * The accessor keeps the name odokoRepository while returning the OTPRepository binding.
     */
    @Override
    public OTPRepository odokoRepository() {
      return oTPRepositoryImplProvider.get();
    }

    @Override
    public CanViewOrderRepository canViewOrderRepository() {
      return canViewOrderRepositoryImplProvider.get();
    }

    @Override
    public AnalysisRepository analysisRepository() {
      return analysisRepositoryProvider.get();
    }

    @Override
    public PaladinApiService paladinApiService() {
      return providePaladinApiServiceProvider.get();
    }

    @Override
    public MarketConfigRepository marketConfigRepository() {
      return marketConfigRepositoryImplProvider.get();
    }
  }
}
