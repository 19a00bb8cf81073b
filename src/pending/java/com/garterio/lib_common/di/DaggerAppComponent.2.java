package com.garterio.lib_common.di;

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
import com.garterio.lib_common.bridging.ITokenInvalidIntentProvider;
import com.garterio.lib_common.integration.cache.Cache;
import com.garterio.lib_common.mqtt.impl.MqttConnectHelper;
import com.garterio.lib_common.mqtt.impl.MqttWrapper;
import com.garterio.lib_common.tracking.monitor.NetworkJsonDecodeExceptionMonitor;
import com.google.gson.Gson;

import java.io.File;
import java.util.List;

import app.driver.DataStore;
import app.driver.Preferences;
import app.driver.Triple3Holder;
import app.driver.EmptyHolder4;
import app.driver.KeyValueStore;
import app.driver.RouteRepository;
import app.driver.Refreshable2;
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
import app.driver.OrderEditRepository;
import app.driver.OrderRepositoryImpl;
import app.driver.RemoteRepository;
import app.driver.OrderRepositoryImpl2;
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
import app.driver.LaunchRepository2;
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
import app.driver.DriverApi2;
import app.driver.DriverApi3;
import app.driver.ReportEmergencyApi;
import app.driver.BannerApi;
import app.driver.InboxApi;
import app.driver.InfractionAppealApi2;
import app.driver.PooledOrderApi;
import app.driver.PromotionDialogApi;
import app.driver.DriverSettingsApi2;
import app.driver.OnboardingApi;
import app.driver.DriverOrderApi;
import app.driver.DriverApiMarker;
import app.driver.OtpApi;
import app.driver.TaskApi;
import app.driver.RideOrderApi;
import app.driver.ContractApi;
import app.driver.StickerApi;
import app.driver.DeliveryModeApi;
import app.driver.AdRepository2;
import app.driver.WalletApi;
import app.driver.AppStoreRatingRepository;
import app.driver.CanViewOrderRepository;
import app.driver.BannerRepository3;
import app.driver.OrderRestrictionRepositoryImpl;
import app.driver.MarketConfigRepositoryImpl;
import app.driver.CpfStatementRepository4;
import app.driver.DailyGoalRepository2;
import app.driver.CsSettingsRepository;
import app.driver.DepositDetailRepository;
import app.driver.DiagnoseRepositoryImpl;
import app.driver.CashierUrlRepositoryImpl;
import app.driver.OrderDistanceRepositoryImpl;
import app.driver.MetaRequestClient;
import app.driver.OrderDistanceRepositoryImpl2;
import app.driver.ChangePhoneNoRepositoryImpl;
import app.driver.DriverAccountDataSourceImpl;
import app.driver.PenaltyRepositoryImpl;
import app.driver.VehicleOperationRepositoryImpl;
import app.driver.ServiceEvaluationRepositoryImpl;
import app.driver.DistrictLocationServiceImpl;
import app.driver.AuthRepositoryImpl2;
import app.driver.IncomeStatisticRepositoryImpl;
import app.driver.InboxRepositoryImpl;
import app.driver.LoginRepositoryImpl2;
import app.driver.MissionStatusRepositoryImpl;
import app.driver.DriverStatusChecker;
import app.driver.OtpJwtRepository;
import app.driver.OtpRepository2;
import app.driver.OffboardingRepository2;
import app.driver.OnboardingStatusRepository;
import app.driver.OrderRemoteRepository;
import app.driver.OrderActionRepository2;
import app.driver.OnGoingOrderUUIDRepository;
import app.driver.ProofRepositoryImpl;
import app.driver.OrderActionServiceImpl;
import app.driver.DriverProfileServiceImpl;
import app.driver.PaymentApiRepository;
import app.driver.PolicyAgreementFetcher;
import app.driver.AgreePolicyUpdateRepositoryImpl;
import app.driver.ProfileDetailRepositoryImpl2;
import app.driver.PushRegistrationRepository;
import app.driver.PromotionDialogRepository;
import app.driver.DutyRepository;
import app.driver.RegionConfigRepository;
import app.driver.WorkStatusRepository;
import app.driver.SignatureRepository;
import app.driver.ActionRepository;
import app.driver.StickerCommissionDiscountRepository;
import app.driver.UnreadTaskRepository2;
import app.driver.VehicleChangeRepository;
import app.driver.WalletRemoteDataSource;
import app.driver.WebLinkRepository2;
import app.driver.DriverDataRepository;
import app.driver.DriverApi4;
import app.driver.SslPinningInterceptor;
import app.driver.ResponseInterceptor;
import app.driver.RecordServiceApi;
import app.driver.OrderActionRepositoryImpl;
import app.driver.HttpClientConfigurer;
import app.driver.RequestTracker;
import app.driver.NetworkStateMonitor;
import app.driver.LoginSessionManager;
import app.driver.MapSdkPreloader;
import app.driver.MqttConfigGetter;
import app.driver.OnlineDriversEventHandler;
import app.driver.MqttManager;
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
import app.driver.Json;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Generated app component. Each provider field supplies one of the app's repositories,
 * data stores, APIs or helpers.
 */
public final class DaggerAppComponent {

    /**
     * Holds one field per binding of the component, all private and package-scoped to this class.
     * Java leaves each field null until it is assigned, so any read before assignment gets null
     * rather than a provider.
     */
    static final class AppComponentImpl implements AppComponent {
        private Provider<LoginSessionManager> loginSessionManagerProvider;
        private Provider<LoginUseCase> loginUseCaseProvider;
        /**
         * The field name, not the declared type, identifies the binding here. Several fields pair
         * a name with an unrelated-looking type, so look a binding up by its field name.
         */
        private Provider<SafeBooleanStore> logoutRepositoryImplProvider;
        private Provider<LoginCoordinator> logoutUseCaseProvider;
        private Provider<MSpongeInitializer> mSpongeProviderImplProvider;
        private Provider<MapSdkPreloader> mapSdkPreloaderProvider;
        private Provider<MarketConfigFetcher> marketConfigRepositoryImplProvider;
        private Provider<MaskBottomSheetPrefs> maskBottomSheetShowTimesDataSourceImplProvider;
        private Provider<SafeIntStore> maskBottomSheetShowTimesRepositoryProvider;
        private Provider<Meta2DataRepository> meta2DataResponseCacheImplProvider;
        private Provider<Meta2FlowRepository> meta2RepositoryImplProvider;
        private Provider<StatusRepository> missionStatusRepositoryImplProvider;
        private Provider<MqttConfigGetter> mqttConfigGetterProvider;
        private Provider<MqttConnectHelper> mqttConnectHelperProvider;
        private Provider<MqttManager> mqttManagerImplProvider;
        private Provider<OnlineDriversEventHandler> mqttOnlineDriversEventHandlerProvider;
        private Provider<MqttWrapper> mqttWrapperProvider;
        private Provider<NtpTimeService> nTPServiceImplProvider;
        private Provider<SslPinningInterceptor> networkEventInterceptorProvider;
        private Provider<NetworkStateMonitor> networkHelperImplProvider;
        private Provider<NetworkJsonDecodeExceptionMonitor> networkJsonDecodeExceptionMonitorProvider;
        private Provider<NetworkStatusMonitor> networkStatusUtilProvider;
        private Provider<NotificationRepository> notificationRepositoryImplProvider;
        private Provider<NotificationSoundPlayer> notificationSoundManagerImplProvider;
        private Provider<NotificationSoundResolver> notificationSoundProviderImplProvider;
        private Provider<SessionStore> notificationSoundRepositoryImplProvider;
        private Provider<OtpRepositoryImpl> oTPRepositoryImplProvider;
        private Provider<NetworkTimeoutConfig> okHttpConfigProvider;
        private Provider<OrderConfigFetcher> onGoingOrderUUIDRepositoryImplProvider;
        private Provider<OnboardingStatusStore> onboardingItemOnboardedRepositoryImplProvider;
        private Provider<OrderEditRepository> orderEditRepositoryImplProvider;
        private Provider<DriverFilterManager> orderFilterDataSourceRepositoryImplProvider;
        private Provider<RouteDistanceRepository> orderPickUpDistanceRepositoryImplProvider;
        private Provider<PendingFlagAdapter> orderPricingDialogRepositoryImplProvider;
        private Provider<OrderRepositoryImpl> orderRepositoryImplProvider;
        private Provider<ConfigFetcher> orderRestrictionRepositoryImplProvider;
        private Provider<WithdrawRequestUseCase> otpConfigDataResponseCacheImplProvider;
        private Provider<OtpJwtRepository> otpJwtDataSourceImplProvider;
        private Provider<PaymentRepositoryImpl> paymentRepositoryImplProvider;
        private Provider<RemoteRepository> pooledOrderRepositoryImplProvider;
        private Provider<OrderRepositoryImpl2> pooledOrderStopRepositoryImplProvider;
        private Provider<ProfileDetailRepositoryImpl> profileDetailRepositoryImplProvider;
        private Provider<ProfileDataProviderImpl> promotionDialogRepositoryImplProvider;
        private Provider<PromotionDialogPrefs> promotionDialogShowTimesDataSourceImplProvider;
        private Provider<ItemCountRepositoryImpl> promotionDialogShowTimesRepositoryImplProvider;
        private Provider<AdApi> provideAdApiServiceProvider;
        private Provider<DriverApi3> provideApiServiceProvider;
        private Provider<Triple3Holder> provideAppCoroutineDispatchersProvider;
        private Provider<TimeoutCheck> provideAppLifeSpanProvider;
        /**
         * This is the first of many fields typed DataStore<Preferences>. They differ only by name,
         * so passing one where another is expected still compiles but reads and writes a different
         * store.
         */
        private Provider<DataStore<Preferences>> provideAppRatingSystemTimeDataStoreProvider;
        private Provider<DataStore<Preferences>> provideAppVersionPreferenceDataStoreProvider;
        private Provider<BannerApi> provideBannerApiServiceProvider;
        private Provider<DataStore<Preferences>> provideBatterySaveModeDialogShowFlagDataStoreProvider;
        /**
         * The cache factory and the extras cache are separate bindings. The extras field is typed
         * Cache<String, Object>, so anything read from it needs a cast by the caller.
         */
        private Provider<Cache.Factory> provideCacheFactoryProvider;
        private Provider<File> provideCacheFileProvider;
        private Provider<StringListProvider> provideCertificateLoaderProvider;
        /**
         * Several SharedPreferences fields share one type: common, mask bottom sheet,
         * notification, onboarding, promotion dialog, read ad ids and tier pricing order. A mix-up
         * between them compiles silently.
         */
        private Provider<SharedPreferences> provideCommonSharedPreferencesProvider;
        private Provider<Context> provideContextProvider;
        private Provider<CpfApi> provideCpfStatementApiServiceProvider;
        /**
         * This is one of two OkHttpClient bindings; the other is
         * provideODODKOOkHttpClient$remoteProvider. Both have the same type, so keep the one each
         * consumer receives matched to its name.
         */
        private Provider<OkHttpClient> provideDapiOkHttpClient$remoteProvider;
        private Provider<DataStore<Preferences>> provideDeliveryPerfectRateDataStoreProvider;
        private Provider<DataStore<Preferences>> provideDeliveryPlusDataStoreProvider;
        /**
         * This and providePackageNameProvider are both Provider<String>. Only the field name tells
         * the device id from the package name.
         */
        private Provider<String> provideDeviceIdProvider;
        private Provider<DriveWatchManager> provideDriveWatchManagerProvider;
        private Provider<DataStore<Preferences>> provideDriverAndVersionMappingDataStoreProvider;
        private Provider<DriverApi2> provideDriverApiServiceProvider;
        private Provider<DataStore<Preferences>> provideDriverPreferenceDataStoreProvider;
        /**
         * Unlike most stores here, this DataStore is typed to a specific local class rather than
         * Preferences. Its contents are read and written as that type, not as key-value pairs.
         */
        private Provider<DataStore<LocalDriverProfileTooltipsFlag>> provideDriverProfileTooltipsFlagDataStoreProvider;
        private Provider<DataStore<Preferences>> provideDriverSelectionDataStoreProvider;
        private Provider<ReportEmergencyApi> provideEmergencyApiServiceProvider;
        private Provider<Cache<String, Object>> provideExtrasProvider;
        private Provider<KeyValueStore> provideFirebaseRemoteConfigProvider;
        /**
         * This supplies a whole list of fragment lifecycle callbacks as a single binding, not one
         * callback per field.
         */
        private Provider<List<FragmentManager.FragmentLifecycleCallbacks>> provideFragmentLifecyclesProvider;
        private Provider<Gson> provideGsonProvider;
        private Provider<DriverApi4> provideHomeApiServiceProvider;
        private Provider<InboxApi> provideInboxApiServiceProvider;
        private Provider<InfractionAppealApi2> provideInfractionAppealApiServiceProvider;
        private Provider<Converter.Factory> provideKotlinxSerializationJsonConverterFactoryProvider;
        /**
         * This and provideAppLifeSpanProvider are both typed TimeoutCheck. They are told apart
         * only by name.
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
        private Provider<DriverSettingsApi2> provideMainApiServiceProvider;
        private Provider<RouteRepository> provideMapDeliveryProvider;
        private Provider<SharedPreferences> provideMaskBottomSheetShowTimesSharedPreferencesProvider;
        private Provider<SharedPreferences> provideNotificationSharedPreferencesProvider;
        private Provider<DataStore<Preferences>> provideNotificationSoundDataStoreProvider;
        /**
         * The suffix after the dollar sign is part of the field name and must be kept exactly.
         * Renaming it breaks every reference to the field.
         */
        private Provider<List<String>> provideNtpWhiteList$lib_common_indiaPrdReleaseProvider;
        /**
         * This is the second OkHttpClient binding, kept apart from the dapi client by name only.
         */
        private Provider<OkHttpClient> provideODODKOOkHttpClient$remoteProvider;
        private Provider<OtpApi> provideODOKOApiServiceProvider;
        /**
         * This and provideRetrofitProvider are both Retrofit instances. A service obtained from
         * the wrong one compiles but is built by that other instance.
         */
        private Provider<Retrofit> provideODOKORetrofitProvider;
        private Provider<OnboardingApi> provideOnboardingApiServiceProvider;
        private Provider<SharedPreferences> provideOnboardingSharedPreferencesProvider;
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
        private Provider<PromotionDialogApi> providePromotionDialogApiServiceProvider;
        private Provider<SharedPreferences> providePromotionDialogShowTimesSharedPreferencesProvider;
        private Provider<SharedPreferences> provideReadAdIdsSharedPreferencesProvider;
        private Provider<EmptyHolder4> provideRefactorControlFlagsProvider;
        private Provider<RecordServiceApi> provideRemoteApiServiceProvider;
        /**
         * This and provideSPDataStoreJsonProvider are both typed Json. They are two separate
         * bindings that are not interchangeable by type alone.
         */
        private Provider<Json> provideRetrofitJsonProvider;
        private Provider<Retrofit> provideRetrofitProvider;
        private Provider<RideOrderApi> provideRhOrderApiServiceProvider;
        private Provider<Json> provideSPDataStoreJsonProvider;
        private Provider<HttpClientConfigurer> provideSSLPinningProvider;
        private Provider<DataStore<Preferences>> provideSameDayOnboardingDataStoreProvider;
        private Provider<DataStore<Preferences>> provideSameDayTooltipDataStoreProvider;
        private Provider<Refreshable2> provideSdkInitialProvider;
        private Provider<GlobalEncryptManager> provideSignatureUtilProvider;
        private Provider<DataStore<Preferences>> provideStickerCommissionDiscountInfoPreferenceDataStoreProvider;
        private Provider<StickerApi> provideStickerInfoServiceProvider;
        private Provider<TaskApi> provideTaskApiServiceProvider;
        private Provider<TaskExecutor> provideThreadPoolHelperProvider;
        private Provider<SharedPreferences> provideTierPricingOrderSharedPreferencesProvider;
        /**
         * The dollar-sign suffix is part of this field's name and is kept as it stands.
         */
        private Provider<BatchEncoder> provideTimberTreesProvider$logging_impl_indiaPrdReleaseProvider;
        private Provider<ITokenInvalidIntentProvider> provideTokenInvalidProvider;
        private Provider<DataStore<LocalVehicleChangeInfo>> provideVehicleChangeInfoStoreDataStoreProvider;
        private Provider<DataStore<Preferences>> provideViolationTooltipDataStoreProvider;
        private Provider<WalletApi> provideWalletApiServiceProvider;
        private Provider<FeedbackRepositoryImpl> pushTokenRepositoryImplProvider;
        private Provider<OrderApiClient> recordServiceRepositoryImplProvider;
        private Provider<LaunchRegionSync> regionConfigDataResponseCacheImplProvider;
        private Provider<CountryRepository> regionConfigRepositoryImplProvider;
        private Provider<AdRepository2> remoteAdDataSourceImplProvider;
        private Provider<AgreePolicyUpdateRepositoryImpl> remoteAgreePolicyUpdateDataSourceImplProvider;
        private Provider<DiagnoseRepositoryImpl> remoteAnalysisDataSourceImplProvider;
        private Provider<AppStoreRatingRepository> remoteAppStoreRatingDataSourceImplProvider;
        private Provider<BannerRepository3> remoteBannerDataSourceImplProvider;
        private Provider<CanViewOrderRepository> remoteCanViewOrderDataSourceImplProvider;
        private Provider<ChangePhoneNoRepositoryImpl> remoteChangePhoneNoDataSourceImplProvider;
        private Provider<CpfStatementRepository4> remoteCpfStatementDataSourceImplProvider;
        private Provider<CsSettingsRepository> remoteCsSettingsDataSourceImplProvider;
        private Provider<DailyGoalRepository2> remoteDailyGoalDataSourceImplProvider;
        /**
         * This field uses RemoteDeliveryPlusDataSourceImpl directly as its type, so consumers
         * depend on that concrete class.
         */
        private Provider<RemoteDeliveryPlusDataSourceImpl> remoteDeliveryPlusDataSourceImplProvider;
        private Provider<DistrictLocationServiceImpl> remoteDistrictLocationResourceImplProvider;
        private Provider<DriverAccountDataSourceImpl> remoteDriverAccountInfoDataSourceImplProvider;
        private Provider<DepositDetailRepository> remoteDriverDepositDetailDataSourceImplProvider;
        private Provider<VehicleOperationRepositoryImpl> remoteDriverFleetDatasourceImplProvider;
        private Provider<OffboardingRepository2> remoteDriverOffBoardingDataSourceImplProvider;
        private Provider<PenaltyRepositoryImpl> remoteDriverPenaltyDataSourceImplProvider;
        private Provider<PolicyAgreementFetcher> remoteDriverPolicyAgreementDataSourceImplProvider;
        private Provider<DriverProfileServiceImpl> remoteDriverProfileFeedBackDataSourceImplProvider;
        private Provider<AuthRepositoryImpl2> remoteForgetPasswordDataSourceImplProvider;
        private Provider<CashierUrlRepositoryImpl> remoteHPayCashierUrlDataSourceImplProvider;
        private Provider<DriverDataRepository> remoteHomeServiceDataSourceImplProvider;
        private Provider<UnreadTaskRepository2> remoteInAppMessageTaskDataSourceImplProvider;
        private Provider<InboxRepositoryImpl> remoteInboxDataSourceImplProvider;
        private Provider<IncomeStatisticRepositoryImpl> remoteIncomeStatisticDataSourceImplProvider;
        private Provider<LoginRepositoryImpl2> remoteLoginDataSourceImplProvider;
        private Provider<MarketConfigRepositoryImpl> remoteMarketConfigDataSourceImplProvider;
        private Provider<MetaRequestClient> remoteMeta2DataSourceImplProvider;
        private Provider<MissionStatusRepositoryImpl> remoteMissionStatusDataSourceImplProvider;
        private Provider<OtpRepository2> remoteOTPDataSourceImplProvider;
        private Provider<OnGoingOrderUUIDRepository> remoteOnGoingOrderUUIDDataSourceImplProvider;
        private Provider<OnboardingStatusRepository> remoteOnboardingStatusDataSourceImplProvider;
        private Provider<OrderRemoteRepository> remoteOrderDataSourceImplProvider;
        private Provider<OrderDistanceRepositoryImpl> remoteOrderDistanceDataSourceImplProvider;
        private Provider<OrderActionRepository2> remoteOrderEditDataSourceImplProvider;
        private Provider<OrderRestrictionRepositoryImpl> remoteOrderRestrictionDataSourceImplProvider;
        private Provider<PaymentApiRepository> remotePaymentDataSourceImplProvider;
        private Provider<ProofRepositoryImpl> remotePooledOrderDataSourceImplProvider;
        private Provider<ProfileDetailRepositoryImpl2> remoteProfileDetailDataSourceImplProvider;
        private Provider<PromotionDialogRepository> remotePromotionDialogDataSourceImplProvider;
        private Provider<OrderActionRepositoryImpl> remoteRecordServiceDataSourceImplProvider;
        private Provider<RegionConfigRepository> remoteRegionConfigDataSourceImplProvider;
        private Provider<OrderActionServiceImpl> remoteRhOrderDataSourceImplProvider;
        private Provider<ServiceEvaluationRepositoryImpl> remoteServiceEvaluationDataSourceImplProvider;
        private Provider<DutyRepository> remoteSetDutyDataSourceImplProvider;
        private Provider<DriverStatusChecker> remoteSetLogoutDataSourceImplProvider;
        private Provider<WorkStatusRepository> remoteSetWorkStatusDataSourceImplProvider;
        private Provider<SignatureRepository> remoteSigDataSourceImplProvider;
        private Provider<ActionRepository> remoteStatusBasedControlActionDataSourceImplProvider;
        private Provider<StickerCommissionDiscountRepository> remoteStickerCommissionDiscountInfoDataSourceImplProvider;
        private Provider<PushRegistrationRepository> remoteUploadPushTokenDataSourceImplProvider;
        private Provider<VehicleChangeRepository> remoteVehicleChangeInfoDataSourceImplProvider;
        private Provider<WalletRemoteDataSource> remoteWalletDataSourceImplProvider;
        private Provider<WebLinkRepository2> remoteWebLinkDataSourceImplProvider;
        /**
         * This is the only field held as a plain RequestTracker instead of a Provider. Code reads
         * it directly, with no provider call in between.
         */
        private RequestTracker requestTrackerProvider;
        private Provider<ResponseInterceptor> responseInterceptorProvider;
        private Provider<AppLaunchLoader> retrieveConfigUseCaseProvider;
        private Provider<LaunchRepository2> retrieveMetaUseCaseProvider;
        private Provider<RegionResolver> retrieveRegionUseCaseProvider;
        private Provider<OrderTrackingGateway> rhOrderRepositoryImplProvider;
        private Provider<OrderDistanceRepositoryImpl2> rhRemoteOrderDistanceDataSourceImplProvider;
        private Provider<SafetyEventReporter> rhSafetyCheckSensorProvider;
        private Provider<SafetyCheckerImpl> rhSafetyCheckerImplProvider;
        private Provider<RingtonePlayer> ringtonePlayerImplProvider;
        /**
         * The name mentions SSL pinning but the type is AppBootstrap. Use the name as the binding
         * key, as with the other fields.
         */
        private Provider<AppBootstrap> sSLPinningProviderImplProvider;
        private Provider<AuthRepositoryImpl> sameDayOnboardingRepositoryImplProvider;
    }
}
