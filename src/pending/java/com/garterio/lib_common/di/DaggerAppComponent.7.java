package com.garterio.lib_common.di;

import android.app.Application;
import android.content.Context;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import com.garterio.global.driver.data.CacheTimePolicyModule;
import com.garterio.global.driver.data.canvieworder.CanViewOrderRepositoryImpl;
import com.garterio.global.driver.local.LocalModule;
import com.garterio.global.driver.local.module_profile.LocalDriverProfileTooltipsFlag;
import com.garterio.lib_common.di.module.ApplicationCacheModule;
import com.garterio.lib_common.di.module.JsonConverterModule;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import shared.ApiService;
import shared.AppCoroutineDispatchers;
import shared.AppLoggerImpl;
import shared.AutoDebitRepositoryImpl;
import shared.AutoDebitRepositoryImpl_Factory;
import shared.BatterySaveModeDialogShowFlagRepository;
import shared.BatterySaveModeDialogShowFlagRepositoryImpl;
import shared.BatterySaveModeDialogShowFlagRepositoryImpl_Factory;
import shared.CacheTimePolicyModule_ProvideLifeSpan300Factory;
import shared.CanViewOrderRepositoryImpl_Factory;
import shared.CashPayerOrderInfoRepository;
import shared.CashPayerOrderInfoRepositoryImpl;
import shared.CashPayerOrderInfoRepositoryImpl_Factory;
import app.driver.ChangePhoneNoRepositoryImpl;
import shared.ChangePhoneNoRepositoryImpl_Factory;
import shared.DailyGoalRepositoryImpl;
import shared.DailyGoalRepositoryImpl_Factory;
import app.driver.DeliveryPerfectRateRepository;
import shared.DeliveryPerfectRateRepositoryImpl;
import shared.DeliveryPerfectRateRepositoryImpl_Factory;
import app.driver.DriverAccountRepositoryImpl;
import shared.DriverAndVersionMappingApiDataSourceImpl;
import shared.DriverAndVersionMappingApiDataSourceImpl_Factory;
import shared.DriverAndVersionMappingRepositoryImpl;
import shared.DriverAndVersionMappingRepositoryImpl_Factory;
import shared.DriverApiService;
import shared.DriverDailyGoalRepository;
import shared.DriverFleetRepository;
import shared.DriverFleetRepositoryImpl;
import shared.DriverFleetRepositoryImpl_Factory;
import shared.DriverOffBoardingRepositoryImpl;
import shared.DriverOffBoardingRepositoryImpl_Factory;
import shared.DriverProfileFeedBackRepository;
import shared.DriverProfileFeedBackRepositoryImpl;
import shared.DriverProfileFeedBackRepositoryImpl_Factory;
import shared.DriverProfileTooltipsFlagRepositoryImpl;
import shared.DriverProfileTooltipsFlagRepositoryImpl_Factory;
import shared.ForgetPasswordRepositoryImpl;
import shared.ForgetPasswordRepositoryImpl_Factory;
import shared.InAppMessageTaskRepositoryImpl;
import shared.InAppMessageTaskRepositoryImpl_Factory;
import shared.InboxApiService;
import shared.InboxRedCountDataResponseCacheImpl;
import shared.InboxRedCountDataResponseCacheImpl_Factory;
import app.driver.InboxRepositoryImpl;
import shared.InboxRepositoryImpl_Factory;
import app.driver.IncomeStatisticRepositoryImpl;
import shared.IncomeStatisticRepositoryImpl_Factory;
import shared.InfractionAppealApiService;
import shared.LifeSpan;
import shared.LocalBatterySaveModeDialogShowFlagDataSourceImpl;
import shared.LocalBatterySaveModeDialogShowFlagDataSourceImpl_Factory;
import shared.LocalCashPayerOrderInfoDataSourceImpl;
import shared.LocalCashPayerOrderInfoDataSourceImpl_Factory;
import shared.LocalDeliveryPerfectRateDataSourceImpl;
import shared.LocalDeliveryPerfectRateDataSourceImpl_Factory;
import shared.LocalDriverAndVersionMappingDataSourceImpl;
import shared.LocalDriverAndVersionMappingDataSourceImpl_Factory;
import shared.LocalDriverProfileTooltipsFlagDataSourceImpl;
import shared.LocalDriverProfileTooltipsFlagDataSourceImpl_Factory;
import shared.LocalDriverProfileTooltipsFlagSerializer_Factory;
import shared.LocalInboxLatestIdSerializer_Factory;
import shared.LocalInboxLocalDataSourceImpl;
import shared.LocalInboxLocalDataSourceImpl_Factory;
import shared.LocalModule_ProvideBatterySaveModeDialogShowFlagDataStoreFactory;
import shared.LocalModule_ProvideDeliveryPerfectRateDataStoreFactory;
import shared.LocalModule_ProvideDriverAndVersionMappingDataStoreFactory;
import shared.LocalModule_ProvideDriverProfileTooltipsFlagDataStoreFactory;
import shared.LocalModule_ProvideLocalInboxLatestIdDataStoreFactory;
import shared.LocalModule_ProvidePromotionDialogShowTimesSharedPreferencesFactory;
import shared.LocalModule_ProvideReadAdIdsSharedPreferencesFactory;
import shared.LocalModule_ProvideTierPricingOrderSharedPreferencesFactory;
import shared.LocalModule_ProvideVehicleChangeInfoStoreDataStoreFactory;
import shared.LocalModule_ProvideViolationTooltipDataStoreFactory;
import shared.LocalPriceNegotiationDataSourceImpl;
import shared.LocalPriceNegotiationDataSourceImpl_Factory;
import shared.LocalReadAdIdsDataSourceImpl;
import shared.LocalReadAdIdsDataSourceImpl_Factory;
import shared.LocalRideHailingApplicationDataSourceImpl;
import shared.LocalRideHailingApplicationDataSourceImpl_Factory;
import shared.LocalSaverDialogShowTimesDataSourceImpl;
import shared.LocalSaverDialogShowTimesDataSourceImpl_Factory;
import shared.LocalVehicleChangeInfoLocalDataSourceImpl;
import shared.LocalVehicleChangeInfoLocalDataSourceImpl_Factory;
import shared.LocalVehicleChangeInfoSerializer;
import shared.LocalVehicleChangeInfoSerializer_Factory;
import shared.LocalViolationTooltipDataSourceImpl;
import shared.LocalViolationTooltipDataSourceImpl_Factory;
import app.driver.MarketConfigRepositoryImpl;
import shared.MarketConfigRepositoryImpl_Factory;
import app.driver.MissionStatusRepositoryImpl;
import shared.MissionStatusRepositoryImpl_Factory;
import shared.OnGoingOrderUUIDRepositoryImpl;
import shared.OnGoingOrderUUIDRepositoryImpl_Factory;
import app.driver.OrderEditRepository;
import shared.OrderEditRepositoryImpl;
import shared.OrderEditRepositoryImpl_Factory;
import shared.OrderPricingDialogRepository;
import shared.OrderPricingDialogRepositoryImpl;
import shared.OrderPricingDialogRepositoryImpl_Factory;
import shared.PaymentRepository;
import app.driver.PaymentRepositoryImpl;
import shared.PaymentRepositoryImpl_Factory;
import app.driver.PromotionDialogRepository;
import shared.PromotionDialogRepositoryImpl;
import shared.PromotionDialogRepositoryImpl_Factory;
import shared.ProvideDriverApiServiceFactory;
import shared.ProvideInboxApiServiceFactory;
import shared.ProvideInfractionAppealApiServiceFactory;
import shared.ProvidePaladinApiServiceFactory;
import shared.ProvidePaymentApiServiceFactory;
import shared.ProvidePromotionDialogApiServiceFactory;
import shared.ProvideRemoteApiServiceFactory;
import shared.ProvideTaskApiServiceFactory;
import shared.PushTokenRepositoryImpl_Factory;
import shared.RateUserRepository;
import shared.RecordServiceRepositoryImpl_Factory;
import shared.RemoteCanViewOrderDataSourceImpl_Factory;
import shared.RemoteChangePhoneNoDataSourceImpl_Factory;
import shared.RemoteDailyGoalDataSourceImpl_Factory;
import shared.RemoteDataSourceHelper_Factory;
import shared.RemoteDriverFleetDatasourceImpl_Factory;
import shared.RemoteDriverOffBoardingDataSourceImpl_Factory;
import shared.RemoteDriverProfileFeedBackDataSourceImpl_Factory;
import shared.RemoteForgetPasswordDataSourceImpl_Factory;
import shared.RemoteHPayCashierUrlDataSourceImpl_Factory;
import shared.RemoteInAppMessageTaskDataSourceImpl_Factory;
import shared.RemoteInboxDataSourceImpl_Factory;
import shared.RemoteIncomeStatisticDataSourceImpl_Factory;
import shared.RemoteMarketConfigDataSourceImpl_Factory;
import shared.RemoteMissionStatusDataSourceImpl_Factory;
import shared.RemoteOnGoingOrderUUIDDataSourceImpl_Factory;
import shared.RemoteOrderEditDataSourceImpl_Factory;
import shared.RemotePaymentDataSourceImpl_Factory;
import shared.RemotePromotionDialogDataSourceImpl_Factory;
import shared.RemoteRecordServiceDataSourceImpl_Factory;
import shared.RemoteServiceEvaluationDataSourceImpl_Factory;
import shared.RemoteStatusBasedControlActionDataSourceImpl_Factory;
import shared.RemoteUploadPushTokenDataSourceImpl_Factory;
import shared.RemoteVehicleChangeInfoDataSourceImpl_Factory;
import shared.SaverDialogRepositoryImpl_Factory;
import shared.SaverDialogShowTimesRepository;
import shared.ServiceEvaluationRepositoryImpl_Factory;
import shared.StatusBasedControlActionRepositoryImpl_Factory;
import shared.StatusBasedControlRepository;
import shared.VehicleRepositoryImpl_Factory;
import app.driver.ViolationTooltipRepository;
import shared.ViolationTooltipRepositoryImpl_Factory;

public final class DaggerAppComponent {

    static final class AppComponentImpl implements AppComponent {
        private Provider<AppLoggerImpl> appLoggerImplProvider;
        private Provider<AutoDebitRepositoryImpl> autoDebitRepositoryImplProvider;
        private Provider<BatterySaveModeDialogShowFlagRepositoryImpl> batterySaveModeDialogShowFlagRepositoryImplProvider;
        private Provider<BatterySaveModeDialogShowFlagRepository> bindBatterySaveModeDialogShowFlagRepository$dataProvider;
        private Provider<CashPayerOrderInfoRepository> bindCashPayerOrderInfoRepository$dataProvider;
        private Provider<DeliveryPerfectRateRepository> bindDeliveryPerfectRateRepository$dataProvider;
        private Provider<DriverDailyGoalRepository> bindDriverDailyGoalRepository$dataProvider;
        private Provider<DriverFleetRepository> bindDriverFleetRepository$dataProvider;
        private Provider<DriverProfileFeedBackRepository> bindDriverProfileFeedBackRepository$dataProvider;
        private Provider<OrderEditRepository> bindOrderEditRepository$dataProvider;
        private Provider<OrderPricingDialogRepository> bindOrderPricingDialogRepository$dataProvider;
        private Provider<PaymentRepository> bindPaymentRepository$dataProvider;
        private Provider<PromotionDialogRepository> bindPromotionDialogRepository$dataProvider;
        private Provider<RateUserRepository> bindRateUserRepositoryImpl$dataProvider;
        private Provider<SaverDialogShowTimesRepository> bindSaverDialogShowTimesRepository$dataProvider;
        private Provider<StatusBasedControlRepository> bindStatusBasedControlRepository$dataProvider;
        private Provider<ViolationTooltipRepository> bindViolationTooltipRepository$dataProvider;
        private Provider<CanViewOrderRepositoryImpl> canViewOrderRepositoryImplProvider;
        private Provider<CashPayerOrderInfoRepositoryImpl> cashPayerOrderInfoRepositoryImplProvider;
        private Provider<ChangePhoneNoRepositoryImpl> changePhoneNoRepositoryImplProvider;
        private Provider<DailyGoalRepositoryImpl> dailyGoalRepositoryImplProvider;
        private Provider<DeliveryPerfectRateRepositoryImpl> deliveryPerfectRateRepositoryProvider;
        private Provider<DriverAccountRepositoryImpl> driverAccountRepositoryImplProvider;
        private Provider<DriverAndVersionMappingApiDataSourceImpl> driverAndVersionMappingApiDataSourceImplProvider;
        private Provider<DriverAndVersionMappingRepositoryImpl> driverAndVersionMappingRepositoryImplProvider;
        private Provider<DriverFleetRepositoryImpl> driverFleetRepositoryImplProvider;
        private Provider<DriverOffBoardingRepositoryImpl> driverOffBoardingRepositoryImplProvider;
        private Provider<DriverProfileFeedBackRepositoryImpl> driverProfileFeedBackRepositoryImplProvider;
        private Provider<DriverProfileTooltipsFlagRepositoryImpl> driverProfileTooltipsFlagRepositoryImplProvider;
        private Provider<ForgetPasswordRepositoryImpl> forgetPasswordRepositoryImplProvider;
        private Provider<InAppMessageTaskRepositoryImpl> inAppMessageTaskRepositoryImplProvider;
        private Provider<InboxRedCountDataResponseCacheImpl> inboxRedCountDataResponseCacheImplProvider;
        private Provider<InboxRepositoryImpl> inboxRepositoryImplProvider;
        private Provider<IncomeStatisticRepositoryImpl> incomeStatisticRepositoryImplProvider;
        private Provider<LocalBatterySaveModeDialogShowFlagDataSourceImpl> localBatterySaveModeDialogShowFlagDataSourceImplProvider;
        private Provider<LocalCashPayerOrderInfoDataSourceImpl> localCashPayerOrderInfoDataSourceImplProvider;
        private Provider<LocalDeliveryPerfectRateDataSourceImpl> localDeliveryPerfectRateDataSourceImplProvider;
        private Provider<LocalDriverAndVersionMappingDataSourceImpl> localDriverAndVersionMappingDataSourceImplProvider;
        private Provider<LocalDriverProfileTooltipsFlagDataSourceImpl> localDriverProfileTooltipsFlagDataSourceImplProvider;
        private Provider<LocalInboxLocalDataSourceImpl> localInboxLocalDataSourceImplProvider;
        private Provider<LocalPriceNegotiationDataSourceImpl> localPriceNegotiationDataSourceImplProvider;
        private Provider<LocalReadAdIdsDataSourceImpl> localReadAdIdsDataSourceImplProvider;
        private Provider<LocalRideHailingApplicationDataSourceImpl> localRideHailingApplicationDataSourceImplProvider;
        private Provider<LocalSaverDialogShowTimesDataSourceImpl> localSaverDialogShowTimesDataSourceImplProvider;
        private Provider<LocalVehicleChangeInfoLocalDataSourceImpl> localVehicleChangeInfoLocalDataSourceImplProvider;
        private Provider<LocalVehicleChangeInfoSerializer> localVehicleChangeInfoSerializerProvider;
        private Provider<LocalViolationTooltipDataSourceImpl> localViolationTooltipDataSourceImplProvider;
        private Provider<MarketConfigRepositoryImpl> marketConfigRepositoryImplProvider;
        private Provider<MissionStatusRepositoryImpl> missionStatusRepositoryImplProvider;
        private Provider<OnGoingOrderUUIDRepositoryImpl> onGoingOrderUUIDRepositoryImplProvider;
        private Provider<OrderEditRepositoryImpl> orderEditRepositoryImplProvider;
        private Provider<OrderPricingDialogRepositoryImpl> orderPricingDialogRepositoryImplProvider;
        private Provider<PaymentRepositoryImpl> paymentRepositoryImplProvider;
        private Provider<PromotionDialogRepositoryImpl> promotionDialogRepositoryImplProvider;
        private Provider<ApiService> provideApiServiceProvider;
        private Provider<AppCoroutineDispatchers> provideAppCoroutineDispatchersProvider;
        private Provider<DataStore<Preferences>> provideBatterySaveModeDialogShowFlagDataStoreProvider;
        private Provider<Context> provideContextProvider;
        private Provider<DataStore<Preferences>> provideDeliveryPerfectRateDataStoreProvider;
        private Provider<DataStore<Preferences>> provideDriverAndVersionMappingDataStoreProvider;
        private Provider<DriverApiService> provideDriverApiServiceProvider;
        private Provider<DataStore<Preferences>> provideDriverPreferenceDataStoreProvider;
        private Provider<DataStore<LocalDriverProfileTooltipsFlag>> provideDriverProfileTooltipsFlagDataStoreProvider;
        private Provider<Gson> provideGsonProvider;
        private Provider<InboxApiService> provideInboxApiServiceProvider;
        private Provider<InfractionAppealApiService> provideInfractionAppealApiServiceProvider;
        private Provider<LifeSpan> provideLifeSpan300Provider;

        // Wires the inbox, profile, payment, vehicle and dialog data sources and repositories.
        private void initialize4(ApplicationCacheModule applicationCacheModule, LocalModule localModule,
                CacheTimePolicyModule cacheTimePolicyModule, JsonConverterModule jsonConverterModule,
                Application application) {
            // Order matters in this method. Each factory captures the provider fields passed to it
            // at the moment create() runs. provideContextProvider,
            // provideAppCoroutineDispatchersProvider, appLoggerImplProvider,
            // provideRetrofitProvider and the other fields read here must be assigned before
            // initialize4 runs, or the factory holds null and fails only when get() is called.
            this.localInboxLocalDataSourceImplProvider = LocalInboxLocalDataSourceImpl_Factory.create(
                    this.provideLocalInboxLatestIdDataStoreProvider = DoubleCheck.provider(
                            LocalModule_ProvideLocalInboxLatestIdDataStoreFactory.create(localModule,
                                    this.provideContextProvider, LocalInboxLatestIdSerializer_Factory.create())));
            this.provideInboxApiServiceProvider = DoubleCheck.provider(
                    ProvideInboxApiServiceFactory.create(this.provideRetrofitProvider));
            // RemoteDataSourceHelper_Factory.create() is called again for each data source rather
            // than being shared through one field.
            this.remoteInboxDataSourceImplProvider = RemoteInboxDataSourceImpl_Factory.create(
                    this.provideAppCoroutineDispatchersProvider, RemoteDataSourceHelper_Factory.create(),
                    this.provideInboxApiServiceProvider, (Provider) this.appLoggerImplProvider);
            // The read-ad-ids shared preferences provider is unscoped, so each get() calls the
            // module again.
            this.localReadAdIdsDataSourceImplProvider = LocalReadAdIdsDataSourceImpl_Factory.create(
                    this.provideReadAdIdsSharedPreferencesProvider = LocalModule_ProvideReadAdIdsSharedPreferencesFactory
                            .create(localModule, this.provideContextProvider));
            // The same factory object is stored in provideLifeSpan300Provider and kept in a local
            // so the inbox red-count cache below receives exactly that instance. It is not wrapped
            // in DoubleCheck, so each get() asks the factory for a fresh LifeSpan built from
            // timeProviderImplProvider.
            CacheTimePolicyModule_ProvideLifeSpan300Factory lifeSpan300Factory = (CacheTimePolicyModule_ProvideLifeSpan300Factory) (this.provideLifeSpan300Provider = CacheTimePolicyModule_ProvideLifeSpan300Factory
                    .create(cacheTimePolicyModule, (Provider) this.timeProviderImplProvider));
            // The cache is unscoped: every time the inbox repository factory builds an instance,
            // it gets its own red-count cache over the shared remote source and a LifeSpan from
            // lifeSpan300Factory.
            InboxRedCountDataResponseCacheImpl_Factory inboxRedCountCacheFactory = (InboxRedCountDataResponseCacheImpl_Factory) (this.inboxRedCountDataResponseCacheImplProvider = InboxRedCountDataResponseCacheImpl_Factory
                    .create((Provider) this.remoteInboxDataSourceImplProvider, lifeSpan300Factory));
            // The inbox repository is wrapped in DoubleCheck, so only one instance is built, on
            // the first get(), and reused afterwards. Because of that, the unscoped local and
            // remote sources it receives are in practice created once for the component.
            this.inboxRepositoryImplProvider = DoubleCheck.provider(InboxRepositoryImpl_Factory.create(
                    (Provider) this.driverAccountRepositoryImplProvider, (Provider) this.localInboxLocalDataSourceImplProvider,
                    (Provider) this.remoteInboxDataSourceImplProvider, (Provider) this.localReadAdIdsDataSourceImplProvider,
                    (Provider) this.appLoggerImplProvider, (Provider) inboxRedCountCacheFactory));
            // The API data source is unscoped. Only the repository in the next statement, which is
            // scoped, holds on to one instance.
            this.driverAndVersionMappingApiDataSourceImplProvider = DriverAndVersionMappingApiDataSourceImpl_Factory
                    .create(this.provideMainApiServiceProvider, this.provideAppCoroutineDispatchersProvider);
            // The local mapping source and its DataStore are both scoped with DoubleCheck. The
            // local variable carries that scoped provider into the repository below, so the
            // repository and this field share one cached instance.
            Provider driverAndVersionMappingLocalSource = this.localDriverAndVersionMappingDataSourceImplProvider = DoubleCheck
                    .provider(LocalDriverAndVersionMappingDataSourceImpl_Factory.create(
                            this.provideDriverAndVersionMappingDataStoreProvider = DoubleCheck.provider(
                                    LocalModule_ProvideDriverAndVersionMappingDataStoreFactory.create(localModule,
                                            this.provideContextProvider))));
            this.driverAndVersionMappingRepositoryImplProvider = DoubleCheck.provider(
                    DriverAndVersionMappingRepositoryImpl_Factory.create(
                            (Provider) this.driverAndVersionMappingApiDataSourceImplProvider,
                            driverAndVersionMappingLocalSource, (Provider) this.appLoggerImplProvider));
            this.forgetPasswordRepositoryImplProvider = DoubleCheck.provider(ForgetPasswordRepositoryImpl_Factory.create(
                    this.remoteForgetPasswordDataSourceImplProvider = RemoteForgetPasswordDataSourceImpl_Factory.create(
                            this.provideApiServiceProvider, this.provideAppCoroutineDispatchersProvider,
                            RemoteDataSourceHelper_Factory.create())));
            // The pattern used for every bind...$dataProvider field: the Impl provider field keeps
            // the unscoped factory, and the interface binding wraps it in DoubleCheck. Injecting
            // the interface therefore yields one shared instance, while calling get() on the Impl
            // field builds a new instance on each call.
            this.bindDriverFleetRepository$dataProvider = DoubleCheck.provider(
                    this.driverFleetRepositoryImplProvider = DriverFleetRepositoryImpl_Factory.create(
                            this.remoteDriverFleetDatasourceImplProvider = RemoteDriverFleetDatasourceImpl_Factory.create(
                                    this.provideApiServiceProvider, RemoteDataSourceHelper_Factory.create(),
                                    this.provideAppCoroutineDispatchersProvider)));
            this.driverOffBoardingRepositoryImplProvider = DoubleCheck.provider(DriverOffBoardingRepositoryImpl_Factory.create(
                    this.remoteDriverOffBoardingDataSourceImplProvider = RemoteDriverOffBoardingDataSourceImpl_Factory.create(
                            this.provideApiServiceProvider, this.provideAppCoroutineDispatchersProvider,
                            RemoteDataSourceHelper_Factory.create())));
            // The cash-payer, ride-hailing and price-negotiation local sources all read
            // provideDriverPreferenceDataStoreProvider. They therefore work on the same
            // preferences DataStore, so any key they write shares one store.
            this.bindCashPayerOrderInfoRepository$dataProvider = DoubleCheck.provider(
                    this.cashPayerOrderInfoRepositoryImplProvider = CashPayerOrderInfoRepositoryImpl_Factory.create(
                            this.localCashPayerOrderInfoDataSourceImplProvider = LocalCashPayerOrderInfoDataSourceImpl_Factory
                                    .create(this.provideDriverPreferenceDataStoreProvider)));
            this.bindDriverProfileFeedBackRepository$dataProvider = DoubleCheck.provider(
                    this.driverProfileFeedBackRepositoryImplProvider = DriverProfileFeedBackRepositoryImpl_Factory.create(
                            this.remoteDriverProfileFeedBackDataSourceImplProvider = RemoteDriverProfileFeedBackDataSourceImpl_Factory
                                    .create(this.provideApiServiceProvider, this.provideAppCoroutineDispatchersProvider)));
            this.bindDriverDailyGoalRepository$dataProvider = DoubleCheck.provider(
                    this.dailyGoalRepositoryImplProvider = DailyGoalRepositoryImpl_Factory.create(
                            this.remoteDailyGoalDataSourceImplProvider = RemoteDailyGoalDataSourceImpl_Factory.create(
                                    this.provideMainApiServiceProvider, this.provideAppCoroutineDispatchersProvider,
                                    RemoteDataSourceHelper_Factory.create())));
            this.pushTokenRepositoryImplProvider = DoubleCheck.provider(PushTokenRepositoryImpl_Factory.create(
                    this.remoteUploadPushTokenDataSourceImplProvider = RemoteUploadPushTokenDataSourceImpl_Factory.create(
                            this.provideMainApiServiceProvider, RemoteDataSourceHelper_Factory.create(),
                            this.provideAppCoroutineDispatchersProvider)));
            // The remote source here is scoped as well, unlike most remote sources in this method,
            // so every holder of remoteOnGoingOrderUUIDDataSourceImplProvider gets the same
            // instance.
            this.onGoingOrderUUIDRepositoryImplProvider = DoubleCheck.provider(OnGoingOrderUUIDRepositoryImpl_Factory.create(
                    this.remoteOnGoingOrderUUIDDataSourceImplProvider = DoubleCheck.provider(
                            RemoteOnGoingOrderUUIDDataSourceImpl_Factory.create(this.provideOrderApiServiceProvider,
                                    this.provideAppCoroutineDispatchersProvider))));
            this.missionStatusRepositoryImplProvider = DoubleCheck.provider(MissionStatusRepositoryImpl_Factory.create(
                    this.remoteMissionStatusDataSourceImplProvider = RemoteMissionStatusDataSourceImpl_Factory.create(
                            this.provideMainApiServiceProvider, this.provideAppCoroutineDispatchersProvider)));
            // The task API service is created and scoped inline here, and is assigned as part of
            // this statement, before it is passed on.
            this.inAppMessageTaskRepositoryImplProvider = DoubleCheck.provider(InAppMessageTaskRepositoryImpl_Factory.create(
                    this.remoteInAppMessageTaskDataSourceImplProvider = RemoteInAppMessageTaskDataSourceImpl_Factory.create(
                            this.provideTaskApiServiceProvider = DoubleCheck.provider(
                                    ProvideTaskApiServiceFactory.create(this.provideRetrofitProvider)),
                            this.provideAppCoroutineDispatchersProvider)));
            // The tooltip-flag DataStore is typed as DataStore<LocalDriverProfileTooltipsFlag> and
            // built with its own serializer factory. It is scoped so that only one DataStore
            // exists for it.
            this.localDriverProfileTooltipsFlagDataSourceImplProvider = LocalDriverProfileTooltipsFlagDataSourceImpl_Factory.create(
                    this.provideDriverProfileTooltipsFlagDataStoreProvider = DoubleCheck.provider(
                            LocalModule_ProvideDriverProfileTooltipsFlagDataStoreFactory.create(localModule,
                                    this.provideContextProvider, LocalDriverProfileTooltipsFlagSerializer_Factory.create())));
            // The unscoped ride-hailing factory is kept in a local so the tooltip repository
            // receives this same factory object.
            LocalRideHailingApplicationDataSourceImpl_Factory rideHailingDataSourceFactory = (LocalRideHailingApplicationDataSourceImpl_Factory) (this.localRideHailingApplicationDataSourceImplProvider = LocalRideHailingApplicationDataSourceImpl_Factory
                    .create(this.provideDriverPreferenceDataStoreProvider));
            this.driverProfileTooltipsFlagRepositoryImplProvider = DoubleCheck.provider(
                    DriverProfileTooltipsFlagRepositoryImpl_Factory.create(
                            (Provider) this.localDriverProfileTooltipsFlagDataSourceImplProvider,
                            (Provider) rideHailingDataSourceFactory));
            this.provideInfractionAppealApiServiceProvider = DoubleCheck.provider(
                    ProvideInfractionAppealApiServiceFactory.create(this.provideRetrofitProvider));
            // provideDriverApiServiceProvider is first assigned inside this statement. The
            // income-statistic and change-phone sources that follow depend on it, so this
            // statement must stay ahead of them.
            this.serviceEvaluationRepositoryImplProvider = DoubleCheck.provider(ServiceEvaluationRepositoryImpl_Factory.create(
                    this.remoteServiceEvaluationDataSourceImplProvider = RemoteServiceEvaluationDataSourceImpl_Factory.create(
                            this.provideDriverApiServiceProvider = DoubleCheck.provider(
                                    ProvideDriverApiServiceFactory.create(this.provideRetrofitProvider)),
                            RemoteDataSourceHelper_Factory.create(), this.provideAppCoroutineDispatchersProvider)));
            // The income-statistic remote source is scoped, so one instance is shared by every
            // holder of its provider field.
            this.incomeStatisticRepositoryImplProvider = DoubleCheck.provider(IncomeStatisticRepositoryImpl_Factory.create(
                    this.remoteIncomeStatisticDataSourceImplProvider = DoubleCheck.provider(
                            RemoteIncomeStatisticDataSourceImpl_Factory.create(this.provideDriverApiServiceProvider,
                                    RemoteDataSourceHelper_Factory.create(), this.provideAppCoroutineDispatchersProvider))));
            this.changePhoneNoRepositoryImplProvider = DoubleCheck.provider(ChangePhoneNoRepositoryImpl_Factory.create(
                    this.remoteChangePhoneNoDataSourceImplProvider = RemoteChangePhoneNoDataSourceImpl_Factory.create(
                            this.provideDriverApiServiceProvider, RemoteDataSourceHelper_Factory.create(),
                            this.provideAppCoroutineDispatchersProvider)));
            // This statement builds a three-level chain: the DataStore, the local source and the
            // binding are each scoped, while the Impl factory between them is not.
            this.bindBatterySaveModeDialogShowFlagRepository$dataProvider = DoubleCheck.provider(
                    this.batterySaveModeDialogShowFlagRepositoryImplProvider = BatterySaveModeDialogShowFlagRepositoryImpl_Factory.create(
                            this.localBatterySaveModeDialogShowFlagDataSourceImplProvider = DoubleCheck.provider(
                                    LocalBatterySaveModeDialogShowFlagDataSourceImpl_Factory.create(
                                            this.provideBatterySaveModeDialogShowFlagDataStoreProvider = DoubleCheck.provider(
                                                    LocalModule_ProvideBatterySaveModeDialogShowFlagDataStoreFactory.create(
                                                            localModule, this.provideContextProvider))))));
            // AutoDebitRepositoryImpl takes no dependencies here, but it is still scoped so that
            // only one instance exists.
            this.autoDebitRepositoryImplProvider = DoubleCheck.provider(AutoDebitRepositoryImpl_Factory.create());
            // The violation tooltip DataStore, local source and binding are each scoped, while
            // ViolationTooltipRepositoryImpl's own factory is not.
            this.bindViolationTooltipRepository$dataProvider = DoubleCheck.provider(
                    this.violationTooltipRepositoryImplProvider = ViolationTooltipRepositoryImpl_Factory.create(
                            this.localViolationTooltipDataSourceImplProvider = DoubleCheck.provider(
                                    LocalViolationTooltipDataSourceImpl_Factory.create(
                                            this.provideViolationTooltipDataStoreProvider = DoubleCheck.provider(
                                                    LocalModule_ProvideViolationTooltipDataStoreFactory.create(localModule,
                                                            this.provideContextProvider))))));
            this.bindStatusBasedControlRepository$dataProvider = DoubleCheck.provider(
                    this.statusBasedControlActionRepositoryImplProvider = StatusBasedControlActionRepositoryImpl_Factory.create(
                            this.remoteStatusBasedControlActionDataSourceImplProvider = RemoteStatusBasedControlActionDataSourceImpl_Factory
                                    .create(this.provideApiServiceProvider, RemoteDataSourceHelper_Factory.create(),
                                            this.provideAppCoroutineDispatchersProvider)));
            this.remoteVehicleChangeInfoDataSourceImplProvider = RemoteVehicleChangeInfoDataSourceImpl_Factory.create(
                    this.provideAppCoroutineDispatchersProvider, this.provideApiServiceProvider);
            // The serializer factory is passed straight into the DataStore factory, so the
            // DataStore sees the same object held in localVehicleChangeInfoSerializerProvider.
            LocalVehicleChangeInfoSerializer_Factory vehicleChangeInfoSerializerFactory = (LocalVehicleChangeInfoSerializer_Factory) (this.localVehicleChangeInfoSerializerProvider = LocalVehicleChangeInfoSerializer_Factory
                    .create((Provider) this.appLoggerImplProvider));
            // The vehicle-change DataStore is scoped, but the local source around it is not. The
            // vehicle repository below is scoped, so in practice it holds a single local source.
            LocalVehicleChangeInfoLocalDataSourceImpl_Factory vehicleChangeInfoLocalSourceFactory = (LocalVehicleChangeInfoLocalDataSourceImpl_Factory) (this.localVehicleChangeInfoLocalDataSourceImplProvider = LocalVehicleChangeInfoLocalDataSourceImpl_Factory
                    .create(this.provideVehicleChangeInfoStoreDataStoreProvider = DoubleCheck.provider(
                            LocalModule_ProvideVehicleChangeInfoStoreDataStoreFactory.create(localModule,
                                    this.provideContextProvider, vehicleChangeInfoSerializerFactory))));
            this.vehicleRepositoryImplProvider = DoubleCheck.provider(VehicleRepositoryImpl_Factory.create(
                    (Provider) this.remoteVehicleChangeInfoDataSourceImplProvider, (Provider) vehicleChangeInfoLocalSourceFactory));
            this.providePaymentApiServiceProvider = DoubleCheck.provider(
                    ProvidePaymentApiServiceFactory.create(this.provideRetrofitProvider));
            // The payment repository receives provideGsonProvider as well as the remote source.
            // This field must already be assigned before this method runs.
            this.bindPaymentRepository$dataProvider = DoubleCheck.provider(
                    this.paymentRepositoryImplProvider = PaymentRepositoryImpl_Factory.create(
                            this.remotePaymentDataSourceImplProvider = RemotePaymentDataSourceImpl_Factory.create(
                                    this.provideAppCoroutineDispatchersProvider, RemoteDataSourceHelper_Factory.create(),
                                    this.providePaymentApiServiceProvider),
                            this.provideGsonProvider));
            this.remoteHPayCashierUrlDataSourceImplProvider = DoubleCheck.provider(
                    RemoteHPayCashierUrlDataSourceImpl_Factory.create(this.provideApiServiceProvider,
                            RemoteDataSourceHelper_Factory.create(), this.provideAppCoroutineDispatchersProvider));
            // The RateUserRepository binding is backed by RecordServiceRepositoryImpl. The remote
            // API service it uses is created and scoped inline within this statement.
            this.bindRateUserRepositoryImpl$dataProvider = DoubleCheck.provider(
                    this.recordServiceRepositoryImplProvider = RecordServiceRepositoryImpl_Factory.create(
                            this.remoteRecordServiceDataSourceImplProvider = RemoteRecordServiceDataSourceImpl_Factory.create(
                                    this.provideRemoteApiServiceProvider = DoubleCheck.provider(
                                            ProvideRemoteApiServiceFactory.create(this.provideRetrofitProvider)),
                                    this.provideAppCoroutineDispatchersProvider)));
            // The can-view-order remote source receives only the order API service. It gets no
            // dispatchers or helper, unlike most remote sources here.
            this.canViewOrderRepositoryImplProvider = DoubleCheck.provider(CanViewOrderRepositoryImpl_Factory.create(
                    this.remoteCanViewOrderDataSourceImplProvider = RemoteCanViewOrderDataSourceImpl_Factory.create(
                            this.provideOrderApiServiceProvider)));
            this.providePaladinApiServiceProvider = DoubleCheck.provider(
                    ProvidePaladinApiServiceFactory.create(this.provideRetrofitProvider));
            this.marketConfigRepositoryImplProvider = DoubleCheck.provider(MarketConfigRepositoryImpl_Factory.create(
                    this.remoteMarketConfigDataSourceImplProvider = RemoteMarketConfigDataSourceImpl_Factory.create(
                            this.provideApiServiceProvider)));
            // The saver dialog local source uses the shared preferences provided for tier-pricing
            // orders, not a DataStore.
            this.bindSaverDialogShowTimesRepository$dataProvider = DoubleCheck.provider(
                    this.saverDialogRepositoryImplProvider = SaverDialogRepositoryImpl_Factory.create(
                            this.localSaverDialogShowTimesDataSourceImplProvider = LocalSaverDialogShowTimesDataSourceImpl_Factory.create(
                                    this.provideTierPricingOrderSharedPreferencesProvider = LocalModule_ProvideTierPricingOrderSharedPreferencesFactory
                                            .create(localModule, this.provideContextProvider))));
            this.bindOrderPricingDialogRepository$dataProvider = DoubleCheck.provider(
                    this.orderPricingDialogRepositoryImplProvider = OrderPricingDialogRepositoryImpl_Factory.create(
                            this.localPriceNegotiationDataSourceImplProvider = LocalPriceNegotiationDataSourceImpl_Factory
                                    .create(this.provideDriverPreferenceDataStoreProvider)));
            this.bindOrderEditRepository$dataProvider = DoubleCheck.provider(
                    this.orderEditRepositoryImplProvider = OrderEditRepositoryImpl_Factory.create(
                            this.remoteOrderEditDataSourceImplProvider = RemoteOrderEditDataSourceImpl_Factory.create(
                                    this.provideAppCoroutineDispatchersProvider, this.provideOrderApiServiceProvider,
                                    this.provideGsonProvider)));
            // The delivery-perfect-rate DataStore and local source are both scoped, so one store
            // backs the binding.
            this.bindDeliveryPerfectRateRepository$dataProvider = DoubleCheck.provider(
                    this.deliveryPerfectRateRepositoryProvider = DeliveryPerfectRateRepositoryImpl_Factory.create(
                            this.localDeliveryPerfectRateDataSourceImplProvider = DoubleCheck.provider(
                                    LocalDeliveryPerfectRateDataSourceImpl_Factory.create(
                                            this.provideDeliveryPerfectRateDataStoreProvider = DoubleCheck.provider(
                                                    LocalModule_ProvideDeliveryPerfectRateDataStoreFactory.create(localModule,
                                                            this.provideContextProvider))))));
            // The promotion dialog API service factory is not wrapped in DoubleCheck, so each
            // get() on it asks the factory again. The repository binding above it is scoped.
            this.bindPromotionDialogRepository$dataProvider = DoubleCheck.provider(
                    this.promotionDialogRepositoryImplProvider = PromotionDialogRepositoryImpl_Factory.create(
                            this.remotePromotionDialogDataSourceImplProvider = RemotePromotionDialogDataSourceImpl_Factory.create(
                                    this.providePromotionDialogApiServiceProvider = ProvidePromotionDialogApiServiceFactory
                                            .create(this.provideRetrofitProvider),
                                    RemoteDataSourceHelper_Factory.create(), this.provideAppCoroutineDispatchersProvider)));
            // This provider is assigned without being used in this method. Code that reads it
            // relies on this assignment having run first.
            this.providePromotionDialogShowTimesSharedPreferencesProvider = LocalModule_ProvidePromotionDialogShowTimesSharedPreferencesFactory
                    .create(localModule, this.provideContextProvider);
        }
    }
}
