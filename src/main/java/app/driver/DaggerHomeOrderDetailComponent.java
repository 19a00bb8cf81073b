/*
 * Builds the object graph for HomeOrderDetailActivity out of Dagger Provider objects and then
 * fills the activity's injected members. builder() hands out a Builder that needs an AppComponent
 * and an ActivityModule before build() creates HomeOrderDetailComponentImpl with a new
 * MonitorModule. That constructor runs initialize and then initialize2, which assign the Provider
 * fields. Later factory calls read fields assigned earlier, so both the call order and the
 * statement order matter. Push notifications go through two maps keyed by PushNotificationType,
 * one of displayers and one of handlers, and both feed the notification observer. inject then sets
 * base-class and activity members, partly from these providers and partly straight from
 * AppComponent.
 */
package app.driver;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garterio.app_common.di.MonitorModule;
import com.garterio.app_common.manager.OrderPickUpDistanceHelper;
import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.monitor.impl.HCaptchaMonitor;
import com.garterio.common_android.monitor.impl.OrderFlowMonitor;
import com.garterio.driver.module_home.mvp.ui.activity.HomeOrderDetailActivity;
import com.garterio.driver.module_home.mvvm.viewmodel.HomeOrderDetailViewModel;
import com.garterio.driver.module_home.mvvm.viewmodel.ShowTooltipsHelper;
import com.garterio.global.driver.domain.login.ILoginRepository;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.di.AppComponent;

import io.reactivex.Scheduler;

import java.util.Map;

import org.simple.eventbus.EventBus;
import javax.inject.Provider;
import com.garterio.app_common.manager.OrderPickUpDistanceHelper;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase;

public final class DaggerHomeOrderDetailComponent {
    /**
     * Each call returns a new Builder with both inputs unset. Separate builders share nothing, so
     * each build produces an independent component with its own cached objects.
     */
    public static HomeOrderDetailInjector.Builder builder() {
        return new Builder();
    }

    /**
     * Holds the two caller-supplied inputs until build(). MonitorModule has no setter because
     * build() always creates it itself.
     */
    static final class Builder implements HomeOrderDetailInjector.Builder {
        private AppComponent appComponent;

        private ActivityModule activityModule;

        /**
         * Private, so builder() on the outer class is the only way to get a Builder.
         */
        private Builder() {
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // A null argument is rejected here through Checks.checkNotNull, at the call itself
            // rather than later in build(). Calling the setter again replaces the earlier value,
            // because the field is simply overwritten.
            this.appComponent = Checks.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder activityModule(ActivityModule activityModule) {
            // Follows the same rule as appComponent: a null module is refused at once and a
            // repeated call keeps the last module. This module is the source of the
            // FragmentActivity, the FragmentManager and the activity navigator that initialize
            // caches.
            this.activityModule = Checks.checkNotNull(activityModule);
            return this;
        }

        @Override
        public HomeOrderDetailInjector build() {
            // Both requirement checks run before anything is constructed. A builder that never
            // received either setter call stops here and never reaches the component constructor.
            Checks.checkBuilderRequirement(appComponent, AppComponent.class);
            Checks.checkBuilderRequirement(activityModule, ActivityModule.class);
            // A fresh MonitorModule is made on every build, so two components never share one. The
            // constructor keeps it for the monitor create methods and also passes it to
            // initialize.
            return new HomeOrderDetailComponentImpl(new MonitorModule(), activityModule, appComponent);
        }
    }

    /**
     * Holds the graph for one build. Providers wrapped in DoubleCheck produce one object for the
     * life of this instance. Plain adapters and lambdas fetch or create a value on every get.
     */
    static final class HomeOrderDetailComponentImpl implements HomeOrderDetailInjector {
        private final HomeOrderDetailComponentImpl self;

        /**
         * Kept after construction because the create methods and injectHomeOrderDetailActivity
         * call AppComponent accessors directly, instead of going through the Provider adapters
         * below.
         */
        private final AppComponent appComponent;

        /**
         * Read after construction by createOrderFlowMonitor and createOrderPerfectRateMonitor.
         * During construction, initialize receives the same module as a parameter.
         */
        private final MonitorModule monitorModule;

        /**
         * Every Provider field below is assigned by initialize or initialize2. Reading one
         * before the constructor finishes would give null.
         */
        private Provider<OrderEditPushHandler> orderEditByUserNavigatorProvider;

        private Provider<OrderEditByCsPushHandler> orderEditByCsNotificationHandlerProvider;

        /**
         * Built in initialize by MapFactory with thirteen entries, one for each push type that is
         * put in. Each get assembles a map by calling every registered displayer provider.
         */
        private Provider<Map<PushNotificationType, NotificationDisplayer>> notificationDisplayersProvider;

        private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSbcAccountStatusChangeNotificationUseCaseProvider;

        private Provider<OrderRemarkClipboardHelper> clipboardHelperProvider;

        private Provider<CancellationPenaltyUseCase> consumeCancellationPenaltyChangedNotificationUseCaseProvider;

        /**
         * The handler counterpart of notificationDisplayersProvider, also with thirteen keys. It
         * is read only by the notification observer's factory.
         */
        private Provider<Map<PushNotificationType, NotificationHandler>> notificationHandlersProvider;

        private Provider<CommonConfigStore> commonConfigProvider;

        private Provider<ViewStateSource> canViewOrderRepositoryProvider;

        private Provider<BundleOrderCancelDisplayer> bundleOrderCancelNotificationDisplayerProvider;

        private Provider<TextFormat> constantsProvider;

        private Provider<CancellationPenaltyHandler> penaltyChangedNotificationHandlerProvider;

        private Provider<OrderNavigator> penaltyChangedNavigatorProvider;

        private Provider<OrderEditByUserPushHandler> orderEditByUserNotificationHandlerProvider;

        private Provider<LocationStore> locationTempStoreRepositoryProvider;

        private Provider<FlagStore> appPreferencesProvider;

        private Provider<OrderDetailNavigator> orderCancelNavigatorProvider;


        private Provider<SaverDialogShowTimesUseCase> saverDialogSaveShowTimesUseCaseProvider;

        private Provider<AnalyticsTracker> argusProvider;

        private Provider<OrderDetailLauncher> bundleOrderCancelNavigatorProvider;

        private Provider<NotificationDisplayManagerImpl> notificationDisplayManagerImplProvider;

        private Provider<OrderFlowMonitor> orderFlowMonitorProvider;

        private Provider<DriverLogger> appLoggerProvider;

        private Provider<RhOnboardingDialogGate> orderDialogQueueProvider;

        private Provider<DriverAccountInfoUseCase> driverDetailInfoUseCaseProvider;

        private Provider<ResourceResolver> resourceResolverProvider;

        /**
         * The only graph object held directly rather than as a Provider. initialize2 creates it
         * once from dozens of providers, then passes it to
         * HomeOrderDetailViewModelProvider.create.
         */
        private HomeOrderDetailViewModelFactory homeOrderDetailViewModelFactory;

        private Provider<PickUpInfoBuilder> pickUpInfoBuilderProvider;

        private Provider<OrderDetailFormatter> orderDetailFormatterProvider;

        private Provider<PairedOrderCancelPushHandler> pairedOrderCancelNotificationHandlerProvider;

        private Provider<Scheduler> androidMainThreadSchedulerProvider;

        private Provider<DialogEnabledStore> orderPricingDialogRepositoryProvider;

        private Provider<DistanceDataSource> orderPickUpDistanceRepositoryProvider;

        private Provider<OrderPriceMapper> orderInfoMapperProvider;

        private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider;

        private Provider<PickUpStaticInfoFactory> pickUpStaticInfoFactoryProvider;

        private Provider<OrderApiService> orderRepositoryProvider;


        private Provider<OrderDetailLocationNavigator> orderEditByCsNavigatorProvider;

        private Provider<Triple3Holder> appCoroutineDispatchersProvider;

        private Provider<NotificationEventChannel> notificationSettingsReaderProvider;

        private Provider<LocationCheckResultLauncher> activityNavigatorProvider;

        private Provider<PushNotificationConsumerImpl> notificationObserverImplProvider;

        private Provider<DriverTripInfo> appConfigProvider;

        private Provider<PickUpCountdownController> pickUpCountdownControllerProvider;

        private Provider<OtpCodeRequester> otpGetConfigUseCaseProvider;

        private Provider<OrderStatusPoller> pickUpCoordinatorProvider;

        private Provider<VehiclePairingUseCase> acknowledgeVehiclePairingOperationUseCaseProvider;

        private Provider<FragmentActivity> fragmentActivityProvider;

        private Provider<PriceTransformer> priceTransformerProvider;

        private Provider<FragmentManager> fragmentManagerProvider;

        private Provider<StatusTextBuilder> addressFormatterProvider;

        private Provider<RouteRepository> mapDeliveryProvider;

        private Provider<CampaignEventTrackerHandler> campaignEventTrackerHandlerProvider;

        private Provider<CanViewOrderChecker> canViewOrderCheckerProvider;

        private Provider<OnboardingStatusChecker> onboardingStatusCheckerProvider;

        private Provider<PickUpTimeFormatter> pickUpLabelSourceProvider;

        private Provider<AviraErrorDisplayer> aviraErrorNotificationDisplayerProvider;

        private Provider<VehicleChangeRequestHandler> vehicleChangeRejectedNotificationHandlerProvider;

        private Provider<ShowTooltipsHelper> showTooltipsHelperProvider;

        private Provider<PickUpErrorMapper> pickUpErrorMapperProvider;

        private Provider<AssignOrderHandler> assignOrderNotificationHandlerProvider;

        private Provider<CashOutEligibilityChecker> saverDialogShowTimesUseCaseProvider;

        private Provider<OrderDetailNavigator> autoCompleteNavigatorProvider;

        private Provider<FlagToggleStore> sameDayOnboardingRepositoryProvider;

        private Provider<ActivityNotificationPresenter> notificationDialogLauncherProvider;

        private Provider<DriverRatingsNavigator> vehicleChangeApprovedNavigatorProvider;

        private Provider<EventSink> sensorTrackerHandlerProvider;

        private Provider<OrderExceptionMapper> orderExceptionMapperProvider;

        private Provider<ILoginRepository> loginRepositoryProvider;

        private Provider<NotificationObserver> pushNotificationObserverProvider;

        private Provider<BundleOrderCancelHandler> bundleOrderCancelNotificationHandlerProvider;

        private Provider<VehicleChangeApprovedHandler> vehicleChangeApprovedNotificationHandlerProvider;

        private Provider<NotificationDisplayManager> notificationDisplayManagerProvider;

        private Provider<DriverWalletRepository> walletRepositoryProvider;

        private Provider<ItemDetailsBuilder> itemDetailsBuilderProvider;

        private Provider<OrderDialogResolver> orderDialogResolverProvider;

        private Provider<OrderCancelPushHandler> orderCancelNotificationHandlerProvider;

        private Provider<Scheduler> ioSchedulerProvider;

        private Provider<OrderPushNavigator> assignOrderNavigatorProvider;

        private Provider<PickUpStaticInfoMapper> pickUpStaticInfoMapperProvider;

        private Provider<OrderBadgesBuilder> orderUiFormatterProvider;

        private Provider<FetchOnboardingStatusUseCase> fetchOnboardingStatusUseCaseProvider;

        private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;

        private Provider<HCaptchaVerifier> hCaptchaUtilProvider;

        private Provider<LatestMatchTimeRepository> latestMatchTimeRepositoryProvider;

        private Provider<OrderPickUpUseCase> pickUpUseCaseProvider;

        private Provider<VehicleChangeCaptchaHandler> vehicleChangeRejectedNavigatorProvider;

        private Provider<OrderPickUpDistanceHelper> orderPickUpDistanceHelperProvider;

        private Provider<OrderAutoCompleteHandler> autoCompleteNotificationHandlerProvider;

        private Provider<WithdrawPreferenceStore> driverDepositWithdrawalToolTipRepositoryProvider;

        private Provider<ConnectionStateListener> diagnosisHelperProvider;

        private Provider<PushNotificationHandler> accountStatusNotificationHandlerProvider;

        private Provider<ActivityNotificationPresenterImpl> notificationDialogLauncherImplProvider;

        private Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelPushNotificationUseCaseProvider;

        private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;

        private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider;

        private Provider<PushNotificationProxy> notificationSettingsProvider;

        private Provider<TimeProvider> currentTimeProvider;

        private Provider<Context> contextProvider;

        private Provider<CoroutineScope> coroutineScopeProvider;

        private Provider<OrderFilterDataSource> orderFilterDataSourceRepositoryProvider;

        private Provider<FleetNotificationRepository> notificationRepositoryProvider;

        private Provider<FleetAssignHandler> driverFleetNotificationHandlerProvider;

        private Provider<HomeOrderDetailViewModel.Factory> viewModelFactoryProvider;

        private Provider<EventBus> eventBusProvider;

        private Provider<NotificationSource> pushNotificationSourceProvider;

        private Provider<NotificationQueue> pushNotificationStoreProvider;

        private Provider<OffboardingRepository> driverOffBoardingRepositoryProvider;

        private Provider<DeliveryRequest> driverInfoProvider;

        private Provider<AutoCompleteDisplayer> autoCompleteNotificationDisplayerProvider;

        private Provider<PickUpFooterMapper> pickUpFooterMapperProvider;

        private Provider<DriverAccountService> driverAccountRepositoryProvider;

        private Provider<OnboardingRepository> driverOnboardingRepositoryProvider;

        private HomeOrderDetailComponentImpl(MonitorModule monitorModuleParam, ActivityModule activityModuleParam, AppComponent appComponentParam) {

            this.self = this;
            this.appComponent = appComponentParam;
            this.monitorModule = monitorModuleParam;

            // initialize must come first. initialize2 passes field values such as
            // walletRepositoryProvider, orderRepositoryProvider and
            // orderPickUpDistanceHelperProvider straight into
            // HomeOrderDetailViewModelFactory.create, and with the calls swapped those would still
            // be null. The () -> new lambdas read fields only when get runs, so they alone do not
            // depend on this order.
            initialize(monitorModuleParam, activityModuleParam, appComponentParam);
            initialize2(monitorModuleParam, activityModuleParam, appComponentParam);

        }

        /**
         * Returns a new HCaptchaMonitor on every call, built from AppComponent's argus, app config
         * and driver info. It bypasses hCaptchaMonitorProvider entirely, and its only caller is
         * createHCaptchaUtil.
         */
        private HCaptchaMonitor createHCaptchaMonitor() {
            return new HCaptchaMonitor(Checks.checkNotNullFromComponent(appComponent.argus()), Checks.checkNotNullFromComponent(appComponent.appConfigProvider()),
                    Checks.checkNotNullFromComponent(appComponent.driverInfoProvider()));
        }

        /**
         * Returns a new HCaptchaVerifier, with its own new monitor, on every call. Its arguments
         * are in the same order as the HCaptchaHandlerFactory.create call in initialize.
         * injectHomeOrderDetailActivity calls it, so each injection gets a verifier that no
         * provider in this component holds.
         */
        private HCaptchaVerifier createHCaptchaUtil() {
            return new HCaptchaVerifier(Checks.checkNotNullFromComponent(appComponent.appLogger()), Checks.checkNotNullFromComponent(appComponent.appPreferencesProvider()),
                    Checks.checkNotNullFromComponent(appComponent.commonConfigProvider()), Checks.checkNotNullFromComponent(appComponent.otpGetConfigUseCase()), createHCaptchaMonitor(),
                    Checks.checkNotNullFromComponent(appComponent.currentTimeProvider()), Checks.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()));
        }

        /**
         * Creates a new LbsTrackingPolicy per call from five AppComponent values. No provider
         * field holds one, and its one caller injects the result as the activity's location upload
         * helper.
         */
        private LbsTrackingPolicy createLbsTrackingPolicy() {
            return new LbsTrackingPolicy(Checks.checkNotNullFromComponent(appComponent.deliveryPlusRepository()), Checks.checkNotNullFromComponent(appComponent.latestMatchTimeRepository()),
                    Checks.checkNotNullFromComponent(appComponent.currentTimeProvider()), Checks.checkNotNullFromComponent(appComponent.commonConfigProvider()),
                    Checks.checkNotNullFromComponent(appComponent.driverInfoProvider()));
        }

        /**
         * Asks OrderFlowMonitorFactory's static provide method for a monitor from this component's
         * MonitorModule and argus. orderFlowMonitorProvider reaches the same module separately for
         * the view model factory. Whether the activity and the view model end up sharing one
         * monitor depends on what the module returns.
         */
        private OrderFlowMonitor createOrderFlowMonitor() {
            return OrderFlowMonitorFactory.provideOrderFlowMonitorFromModule(monitorModule, Checks.checkNotNullFromComponent(appComponent.argus()));
        }

        /**
         * Follows the same module pattern for the reporter, which also takes AppComponent's
         * remote-config provider. No Provider field holds a reporter, and the result is set on the
         * activity as its perfect-rate monitor.
         */
        private OrderFlowReporter createOrderPerfectRateMonitor() {
            return OrderFlowReporterFactory.provideOrderFlowReporterFromModule(monitorModule, Checks.checkNotNullFromComponent(appComponent.argus()),
                    Checks.checkNotNullFromComponent(appComponent.firebaseRemoteConfigProvider()));
        }

        /**
         * First half of the wiring. A statement that passes a field's value to a create, builder
         * or constructor call must stay below the statement that assigns that field. Only the
         * lambdas can sit anywhere, because they read fields lazily.
         */
        private void initialize(final MonitorModule monitorModuleParam, final ActivityModule activityModuleParam,
                                final AppComponent appComponentParam) {

            // DoubleCheck gives one PushNotificationProxy per component. That same object goes to
            // the settings reader below and is later injected into the activity as its
            // notification policy writer.
            this.notificationSettingsProvider = DoubleCheck.provider(PushNotificationProxyFactory.create());
            this.notificationRepositoryProvider = new NotificationRepositoryProvider(appComponentParam);
            // One notification queue per component. Both the source on the next line and the
            // observer further down receive this provider, so they work on the same queue object.
            this.pushNotificationStoreProvider = DoubleCheck.provider(NotificationQueueFactory.create());
            // Not wrapped in DoubleCheck, so each get of the source may build a new one. Every
            // such source is still built on the shared queue and on the fleet notification
            // repository adapter.
            this.pushNotificationSourceProvider = NotificationSourceFactory.create(notificationRepositoryProvider, pushNotificationStoreProvider);
            // The raw Provider cast drops the generic check. If the factory's expected
            // type and the settings type ever diverge, the mismatch surfaces only at runtime.
            this.notificationSettingsReaderProvider = DoubleCheck.provider(NotificationEventChannelFactory.create((Provider) notificationSettingsProvider));
            // Context is fetched from AppComponent on every get. The resource resolver and the
            // many context-only lambdas in initialize2 all read it through this adapter.
            this.contextProvider = new ContextProvider(appComponentParam);
            this.resourceResolverProvider = ContextHelperFactory.create(contextProvider);
            // Three displayers need resource resolution and take the same unscoped resolver
            // provider, passed through raw casts so it fits whatever type those factories declare.
            this.bundleOrderCancelNotificationDisplayerProvider = BundleOrderCancelDisplayerFactory.create((Provider) resourceResolverProvider);
            this.autoCompleteNotificationDisplayerProvider = AutoCompleteDisplayerFactory.create((Provider) resourceResolverProvider);
            // Together with the two displayer providers above, this feeds the displayer map built
            // next. That map is sized for thirteen entries, and the ten types without a provider
            // field use displayer factories that take no arguments.
            this.aviraErrorNotificationDisplayerProvider = AviraErrorDisplayerFactory.create((Provider) resourceResolverProvider);
            // Displayer per push notification type
            this.notificationDisplayersProvider = ((MapFactory.Builder) MapFactory.builder(13))
                    .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelNotificationDisplayerProvider)
                    .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, SbcAccountStatusChangedDisplayerFactory.create())
                    .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, PenaltyChangedDisplayerFactory.create())
                    .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, autoCompleteNotificationDisplayerProvider)
                    .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, OrderCancelDisplayerFactory.create())
                    .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, AssignOrderDisplayerFactory.create())
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, OrderEditByUserDisplayerFactory.create())
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, OrderEditByCsDisplayerFactory.create())
                    .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, aviraErrorNotificationDisplayerProvider)
                    .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, PairedOrderCancelDisplayerFactory.create())
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, VehicleChangeApprovedDisplayerFactory.create())
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, VehicleChangeRejectedDisplayerFactory.create())
                    .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, DriverFleetDisplayerFactory.create()).build();
            // A logger adapter that fetches from AppComponent on every get. The display manager,
            // most navigators, the observer, the dialog gate and resolver, both distance use cases
            // and the view model factory all use it.
            this.appLoggerProvider = new AppLoggerProvider(appComponentParam);
            // One FragmentManager per component, taken from the ActivityModule. The display
            // manager and the bundle-order-cancel navigator both read this cached instance.
            this.fragmentManagerProvider = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModuleParam));
            // The implementation provider is unscoped. It is reached here only through the
            // DoubleCheck on the next line, so within this component the display manager is
            // created once, on the first get.
            this.notificationDisplayManagerImplProvider = NotificationDisplayManagerImplFactory.create((Provider) pushNotificationSourceProvider,
                    (Provider) notificationSettingsReaderProvider, notificationDisplayersProvider, appLoggerProvider, fragmentManagerProvider);
            this.notificationDisplayManagerProvider = DoubleCheck.provider((Provider) notificationDisplayManagerImplProvider);
            // The FragmentActivity is cached for the component's life. Every navigator, the dialog
            // launcher and the observer that ask for it therefore get the activity from this
            // component's ActivityModule.
            this.fragmentActivityProvider = DoubleCheck.provider(ActivityProvider.create(activityModuleParam));
            // Uses the same two-step pattern as the display manager: an unscoped implementation
            // provider, then a DoubleCheck over it, which is the one the observer reads.
            this.notificationDialogLauncherImplProvider = ActivityNotificationPresenterImplFactory.create(fragmentActivityProvider);
            this.notificationDialogLauncherProvider = DoubleCheck.provider((Provider) notificationDialogLauncherImplProvider);
            // One consume-order use case adapter serves six handlers: assign, order cancel, edit
            // by user, edit by CS, auto complete and paired order cancel.
            this.consumeOrderPushNotificationUseCaseProvider = new ConsumeOrderPushNotificationUseCaseProvider(appComponentParam);
            // A navigator from the ActivityModule, cached per component. The assign navigator and
            // both order-edit navigators take it.
            this.activityNavigatorProvider = DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModuleParam));
            this.constantsProvider = new ConstantsProvider(appComponentParam);
            this.sensorTrackerHandlerProvider = new SensorTrackerHandlerProvider(appComponentParam);
            // The navigator providers made in this method are not DoubleCheck-wrapped. Only the
            // inputs they share, such as the activity, the fragment manager and the activity
            // navigator, are cached here.
            this.assignOrderNavigatorProvider = AssignOrderNotifierFactory.create(activityNavigatorProvider, fragmentActivityProvider, appLoggerProvider,
                    constantsProvider, sensorTrackerHandlerProvider);
            // Each handler pairs a consume use case with its navigator. All handler providers
            // assigned from here down are gathered into the handler map at the end of this method.
            this.assignOrderNotificationHandlerProvider = AssignOrderHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, assignOrderNavigatorProvider);
            this.consumeBundleOrderCancelPushNotificationUseCaseProvider = new ConsumeBundleOrderCancelPushNotificationUseCaseProvider(appComponentParam);
            // Unlike the other navigators, this one needs only the cached FragmentManager and no
            // activity, logger or text format.
            this.bundleOrderCancelNavigatorProvider = BundleOrderCancelNotifierFactory.create(fragmentManagerProvider);
            this.bundleOrderCancelNotificationHandlerProvider = BundleOrderCancelHandlerFactory.create(consumeBundleOrderCancelPushNotificationUseCaseProvider,
                    bundleOrderCancelNavigatorProvider);
            // The order-cancel navigator, like the auto-complete one below, receives no activity,
            // only the text format adapter and, here, the logger.
            this.orderCancelNavigatorProvider = OrderCancelNotifierFactory.create(constantsProvider, appLoggerProvider);
            this.orderCancelNotificationHandlerProvider = OrderCancelHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, orderCancelNavigatorProvider);
            this.orderEditByUserNavigatorProvider = OrderEditByUserNotifierFactory.create(appLoggerProvider, activityNavigatorProvider, sensorTrackerHandlerProvider,
                    fragmentActivityProvider);
            this.orderEditByUserNotificationHandlerProvider = OrderEditByUserHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider,
                    orderEditByUserNavigatorProvider);
            this.orderEditByCsNavigatorProvider = OrderEditByCsNotifierFactory.create(constantsProvider, appLoggerProvider, sensorTrackerHandlerProvider,
                    activityNavigatorProvider, fragmentActivityProvider);
            this.orderEditByCsNotificationHandlerProvider = OrderEditByCsHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider,
                    orderEditByCsNavigatorProvider);
            this.consumeSbcAccountStatusChangeNotificationUseCaseProvider = new ConsumeSBCAccountStatusChangeNotificationUseCaseProvider(appComponentParam);
            this.consumeAviraErrorUseCaseProvider = new ConsumeAviraErrorUseCaseProvider(appComponentParam);
            // This one handler receives both the SBC account status use case and the Avira error
            // use case. The handler map registers it under both of those push types.
            this.accountStatusNotificationHandlerProvider = AccountStatusHandlerFactory.create(consumeSbcAccountStatusChangeNotificationUseCaseProvider,
                    consumeAviraErrorUseCaseProvider);
            this.consumeCancellationPenaltyChangedNotificationUseCaseProvider = new ConsumeCancellationPenaltyChangedNotificationUseCaseProvider(appComponentParam);
            // The penalty-changed navigator needs only the cached activity. Its handler pairs it
            // with the cancellation penalty use case from AppComponent.
            this.penaltyChangedNavigatorProvider = PenaltyChangedNotifierFactory.create(fragmentActivityProvider);
            this.penaltyChangedNotificationHandlerProvider = PenaltyChangedHandlerFactory.create(consumeCancellationPenaltyChangedNotificationUseCaseProvider,
                    penaltyChangedNavigatorProvider);
            this.autoCompleteNavigatorProvider = AutoCompleteNotifierFactory.create(constantsProvider);
            this.autoCompleteNotificationHandlerProvider = AutoCompleteHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, autoCompleteNavigatorProvider);
            // The paired-cancel notifier is created inline and kept in no field, so nothing else
            // in this graph can reach it.
            this.pairedOrderCancelNotificationHandlerProvider = PairedOrderCancelHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider,
                    sensorTrackerHandlerProvider, PairedOrderCancelNotifierFactory.create());
            // The approved and rejected vehicle-change handlers share this acknowledge use case
            // adapter and the sensor tracker. They differ only in their navigator.
            this.acknowledgeVehicleChangeReviewResultUseCaseProvider = new AcknowledgeVehicleChangeReviewResultUseCaseProvider(appComponentParam);
            this.vehicleChangeApprovedNavigatorProvider = VehicleChangeApprovedNotifierFactory.create(fragmentActivityProvider);
            this.vehicleChangeApprovedNotificationHandlerProvider = VehicleChangeApprovedHandlerFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider,
                    sensorTrackerHandlerProvider, vehicleChangeApprovedNavigatorProvider);
            // The adapters from here through hCaptchaUtilProvider exist to build the verifier that
            // the vehicle-change-rejected navigator needs.
            this.appPreferencesProvider = new AppPreferencesProvider(appComponentParam);
            this.commonConfigProvider = new CommonConfigProviderFactory(appComponentParam);
            this.otpGetConfigUseCaseProvider = new OtpGetConfigUseCaseProvider(appComponentParam);
            this.argusProvider = new ArgusProvider(appComponentParam);
            this.appConfigProvider = new AppConfigProviderProvider(appComponentParam);
            this.driverInfoProvider = new DriverInfoProviderFactory(appComponentParam);
            // An unscoped monitor provider built from the argus, app config and driver info
            // adapters. It takes the same inputs as createHCaptchaMonitor but follows a separate
            // path.
            this.hCaptchaMonitorProvider = HCaptchaMonitorFactory.create(argusProvider, appConfigProvider, driverInfoProvider);
            this.currentTimeProvider = new CurrentTimeProvider(appComponentParam);
            this.appCoroutineDispatchersProvider = new AppCoroutineDispatchersProvider(appComponentParam);
            // The argument order mirrors createHCaptchaUtil. The monitor this verifier receives
            // comes from hCaptchaMonitorProvider, so it is never the one createHCaptchaMonitor
            // makes for the activity.
            this.hCaptchaUtilProvider = HCaptchaHandlerFactory.create(appLoggerProvider, appPreferencesProvider, commonConfigProvider, otpGetConfigUseCaseProvider,
                    hCaptchaMonitorProvider, currentTimeProvider, appCoroutineDispatchersProvider);
            // The only consumer of hCaptchaUtilProvider in this component. It pairs the cached
            // activity with the verifier chain above.
            this.vehicleChangeRejectedNavigatorProvider = VehicleChangeRejectedNotifierFactory.create(fragmentActivityProvider, hCaptchaUtilProvider);
            this.vehicleChangeRejectedNotificationHandlerProvider = VehicleChangeRejectedHandlerFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider,
                    sensorTrackerHandlerProvider, vehicleChangeRejectedNavigatorProvider);
            this.acknowledgeVehiclePairingOperationUseCaseProvider = new AcknowledgeVehiclePairingOperationUseCaseProvider(appComponentParam);
            // The fleet handler takes only the pairing use case, with no sensor tracker or
            // navigator. It is the last entry registered in the handler map that follows.
            this.driverFleetNotificationHandlerProvider = DriverFleetHandlerFactory.create(acknowledgeVehiclePairingOperationUseCaseProvider);
            // Handler per push notification type; SBC status and Avira errors share one handler
            this.notificationHandlersProvider = ((MapFactory.Builder) MapFactory.builder(13))
                    .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, assignOrderNotificationHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelNotificationHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, orderCancelNotificationHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, orderEditByUserNotificationHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, orderEditByCsNotificationHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, accountStatusNotificationHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, accountStatusNotificationHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, penaltyChangedNotificationHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, autoCompleteNotificationHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, pairedOrderCancelNotificationHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, vehicleChangeApprovedNotificationHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, vehicleChangeRejectedNotificationHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, driverFleetNotificationHandlerProvider).build();
            // The observer ties both maps together. It gets the cached display manager and dialog
            // launcher, the handler map, the activity and the logger. The queue and settings
            // reader passed here are the same DoubleCheck providers the display manager's source
            // and reader use.
            this.notificationObserverImplProvider = PushNotificationConsumerImplFactory.create(notificationDisplayManagerProvider, notificationDialogLauncherProvider,
                    (Provider) pushNotificationStoreProvider, (Provider) notificationSettingsReaderProvider, notificationHandlersProvider,
                    fragmentActivityProvider, appLoggerProvider);
            // One observer per component. injectHomeOrderDetailActivity hands this cached instance
            // to the activity as its push notification proxy.
            this.pushNotificationObserverProvider = DoubleCheck.provider((Provider) notificationObserverImplProvider);
            this.walletRepositoryProvider = new WalletRepositoryProvider(appComponentParam);
            this.driverAccountRepositoryProvider = new DriverAccountRepositoryProvider(appComponentParam);
            // An order API adapter read by the two error mappers, the pick-up use case and the
            // view model factory.
            this.orderRepositoryProvider = new OrderRepositoryProvider(appComponentParam);
            // Each get builds a new mapper around whatever OrderApiService AppComponent returns at
            // that moment. The pick-up error mapper on the next line follows the same pattern.
            this.orderExceptionMapperProvider = () -> new OrderExceptionMapper(orderRepositoryProvider.get());
            this.pickUpErrorMapperProvider = () -> new PickUpErrorMapper(orderRepositoryProvider.get());
            // Feeds only the view model factory. The activity's own monitor comes from
            // createOrderFlowMonitor instead.
            this.orderFlowMonitorProvider = OrderFlowMonitorFactory.create(monitorModuleParam, argusProvider);
            this.mapDeliveryProvider = new MapDeliveryProviderProvider(appComponentParam);
            this.orderFilterDataSourceRepositoryProvider = new OrderFilterDataSourceRepositoryProvider(appComponentParam);
            // An unscoped use case that combines the order filter data source with the driver
            // account service. It is handed to the view model factory.
            this.driverDetailInfoUseCaseProvider = DriverAccountInfoUseCaseFactory.create(orderFilterDataSourceRepositoryProvider, driverAccountRepositoryProvider);
            this.campaignEventTrackerHandlerProvider = new CampaignEventTrackerHandlerProvider(appComponentParam);
            this.driverOffBoardingRepositoryProvider = new DriverOffBoardingRepositoryProvider(appComponentParam);
            this.driverDepositWithdrawalToolTipRepositoryProvider = new DriverDepositWithdrawalToolTipRepositoryProvider(appComponentParam);
            this.driverOnboardingRepositoryProvider = new DriverOnboardingRepositoryProvider(appComponentParam);
            // Creates a new use case on each get. onboardingStatusCheckerProvider calls it too, so
            // each checker receives the onboarding repository twice: once directly and once inside
            // this use case.
            this.fetchOnboardingStatusUseCaseProvider = () -> new FetchOnboardingStatusUseCase(driverOnboardingRepositoryProvider.get());
            this.loginRepositoryProvider = new LoginRepositoryProvider(appComponentParam);
            // Each get calls six providers, one of which creates a new use case. The view model
            // factory receives this checker provider and fetchOnboardingStatusUseCaseProvider as
            // separate arguments.
            this.onboardingStatusCheckerProvider = () -> new OnboardingStatusChecker(driverOffBoardingRepositoryProvider.get(), driverAccountRepositoryProvider.get(),
                    driverDepositWithdrawalToolTipRepositoryProvider.get(), driverOnboardingRepositoryProvider.get(), fetchOnboardingStatusUseCaseProvider.get(), loginRepositoryProvider.get());
            this.latestMatchTimeRepositoryProvider = new LatestMatchTimeRepositoryProvider(appComponentParam);
            this.priceTransformerProvider = new PriceTransformerProvider(appComponentParam);
            this.saverDialogShowTimesUseCaseProvider = new SaverDialogShowTimesUseCaseProvider(appComponentParam);
            this.saverDialogSaveShowTimesUseCaseProvider = new SaverDialogSaveShowTimesUseCaseProvider(appComponentParam);
            this.orderPricingDialogRepositoryProvider = new OrderPricingDialogRepositoryProvider(appComponentParam);
            this.sameDayOnboardingRepositoryProvider = new SameDayOnboardingRepositoryProvider(appComponentParam);
            // Each get creates a new gate around its own freshly made UiToggleStore, so gates
            // built here share no store object.
            this.orderDialogQueueProvider = () -> new RhOnboardingDialogGate(UiToggleStoreFactory.newUiToggleStore(), appLoggerProvider.get());
            // Arguments are positional. The provider typed CashOutEligibilityChecker comes first
            // and the one typed SaverDialogShowTimesUseCase second. The last argument builds a
            // fresh gate, so every resolver owns its own gate.
            this.orderDialogResolverProvider = () -> new OrderDialogResolver(saverDialogShowTimesUseCaseProvider.get(), saverDialogSaveShowTimesUseCaseProvider.get(),
                    orderPricingDialogRepositoryProvider.get(), sameDayOnboardingRepositoryProvider.get(), resourceResolverProvider.get(), appLoggerProvider.get(), orderDialogQueueProvider.get());
            this.diagnosisHelperProvider = new DiagnosisHelperProvider(appComponentParam);
            this.canViewOrderRepositoryProvider = new CanViewOrderRepositoryProvider(appComponentParam);
            // A checker over the view-state source adapter. It is passed to the view model
            // factory.
            this.canViewOrderCheckerProvider = CanViewOrderCheckerFactory.create(canViewOrderRepositoryProvider);
            // A new badges builder on each get, made from the config store and the resource
            // resolver. The detail formatter on the next line needs only the Context.
            this.orderUiFormatterProvider = () -> new OrderBadgesBuilder(commonConfigProvider.get(), resourceResolverProvider.get());
            this.orderDetailFormatterProvider = () -> new OrderDetailFormatter(contextProvider.get());
            this.locationTempStoreRepositoryProvider = new LocationTempStoreRepositoryProvider(appComponentParam);
            this.orderPickUpDistanceRepositoryProvider = new OrderPickUpDistanceRepositoryProvider(appComponentParam);
            this.ioSchedulerProvider = new IoSchedulerProvider(appComponentParam);
            this.androidMainThreadSchedulerProvider = new AndroidMainThreadSchedulerProvider(appComponentParam);
            this.coroutineScopeProvider = new CoroutineScopeProvider(appComponentParam);
            // The distance helper takes ten inputs. Two are inline use-case factories that share
            // the distance repository and logger with it. It also receives both RxJava schedulers
            // and the coroutine dispatchers and scope.
            this.orderPickUpDistanceHelperProvider = PickUpDistanceHelperFactory.create(commonConfigProvider, locationTempStoreRepositoryProvider, orderPickUpDistanceRepositoryProvider,
                    PickUpDistanceUseCaseFactory.create(orderPickUpDistanceRepositoryProvider, appLoggerProvider), PickUpDistanceFallbackUseCaseFactory.create(orderPickUpDistanceRepositoryProvider, appLoggerProvider),
                    appCoroutineDispatchersProvider, ioSchedulerProvider, currentTimeProvider, androidMainThreadSchedulerProvider, coroutineScopeProvider);
            // A new price mapper on each get, from the Context and the price transformer adapter.
            this.orderInfoMapperProvider = () -> new OrderPriceMapper(contextProvider.get(), priceTransformerProvider.get());

        }

        /**
         * The second half of the wiring. It reads contextProvider, commonConfigProvider,
         * orderRepositoryProvider, currentTimeProvider, appPreferencesProvider and other fields
         * set in initialize, and it ends by building the view model factory from providers of both
         * halves.
         */
        private void initialize2(final MonitorModule monitorModuleParam, final ActivityModule activityModuleParam,
                                 final AppComponent appComponentParam) {

            // The lambda makes a new StatusTextBuilder on every get.
            // pickUpStaticInfoFactoryProvider and pickUpInfoBuilderProvider both draw from it.
            this.addressFormatterProvider = () -> new StatusTextBuilder(contextProvider.get(), commonConfigProvider.get());
            this.pickUpStaticInfoFactoryProvider = () -> new PickUpStaticInfoFactory(addressFormatterProvider.get(), commonConfigProvider.get());
            // OrderConfigHolder_Factory.create is called here and again for the view model factory. The
            // two consumers hold separate provider objects.
            this.pickUpInfoBuilderProvider = ContextRepositoryFactory.create(contextProvider, addressFormatterProvider, OrderConfigHolder_Factory.create(), commonConfigProvider);
            // This lambda and the next two wrap only the Context, and each get returns a new
            // helper object.
            this.itemDetailsBuilderProvider = () -> new ItemDetailsBuilder(contextProvider.get());
            this.clipboardHelperProvider = () -> new OrderRemarkClipboardHelper(contextProvider.get());
            this.pickUpLabelSourceProvider = () -> new PickUpTimeFormatter(contextProvider.get());
            // A mapper factory over the time formatter provider, which itself creates a new
            // formatter on each get.
            this.pickUpStaticInfoMapperProvider = PickUpStaticInfoMapperFactory.create(pickUpLabelSourceProvider);
            // An event bus adapter over AppComponent. Only the view model factory takes it.
            this.eventBusProvider = new EventBusProvider(appComponentParam);
            this.pickUpFooterMapperProvider = PickUpFooterMapperFactory.create(contextProvider);
            // A new pick-up use case on each get, over the order API adapter. The poller lambda
            // below calls this for every poller it builds.
            this.pickUpUseCaseProvider = () -> new OrderPickUpUseCase(orderRepositoryProvider.get());
            // The polling policy is created inline and is held only by this poller.
            this.pickUpCoordinatorProvider = () -> new OrderStatusPoller(pickUpUseCaseProvider.get(), new PickUpPollingPolicy());
            // A new countdown controller on each get, reading time through the time-provider
            // adapter.
            this.pickUpCountdownControllerProvider = () -> new PickUpCountdownController(currentTimeProvider.get());
            // A tooltip helper factory over the FlagStore adapter. The view model factory receives
            // it as its last argument.
            this.showTooltipsHelperProvider = ShowTooltipsHelperFactory.create(appPreferencesProvider);
            // Arguments are positional and must follow the parameter order of
            // HomeOrderDetailViewModelFactory.create. ErrorMessageResolver::new serves as a
            // Provider<ErrorResolver> that constructs a new resolver on every get, so that class
            // needs a no-argument constructor. None of these providers is DoubleCheck-wrapped.
            this.homeOrderDetailViewModelFactory = HomeOrderDetailViewModelFactory.create(walletRepositoryProvider, driverAccountRepositoryProvider,
                    (Provider<ErrorResolver>) ErrorMessageResolver::new, orderRepositoryProvider, orderExceptionMapperProvider,
                    pickUpErrorMapperProvider, currentTimeProvider, orderFlowMonitorProvider, mapDeliveryProvider, commonConfigProvider,
                    driverDetailInfoUseCaseProvider, sensorTrackerHandlerProvider, (Provider) campaignEventTrackerHandlerProvider, appCoroutineDispatchersProvider,
                    onboardingStatusCheckerProvider, fetchOnboardingStatusUseCaseProvider, loginRepositoryProvider, latestMatchTimeRepositoryProvider,
                    driverInfoProvider, priceTransformerProvider, OrderConfigHolder_Factory.create(), orderDialogResolverProvider, diagnosisHelperProvider,
                    canViewOrderCheckerProvider, appLoggerProvider, orderUiFormatterProvider, orderDetailFormatterProvider, orderPickUpDistanceHelperProvider,
                    orderInfoMapperProvider, pickUpStaticInfoFactoryProvider, pickUpInfoBuilderProvider, itemDetailsBuilderProvider, clipboardHelperProvider,
                    resourceResolverProvider, pickUpStaticInfoMapperProvider, eventBusProvider, pickUpFooterMapperProvider, pickUpCoordinatorProvider,
                    pickUpCountdownControllerProvider, showTooltipsHelperProvider);
            // viewModelFactoryProvider is not DoubleCheck-wrapped. It wraps the single factory
            // built above, and injectHomeOrderDetailActivity reads it once per injection.
            this.viewModelFactoryProvider = HomeOrderDetailViewModelProvider.create(homeOrderDetailViewModelFactory);

        }

        /**
         * The interface entry point. It delegates to injectHomeOrderDetailActivity and discards
         * the returned instance.
         */
        @Override
        public void inject(HomeOrderDetailActivity activity) {
            injectHomeOrderDetailActivity(activity);
        }

        /**
         * Sets the AppCompatNotificationActivity members first, then HomeOrderDetailActivity's
         * own, and returns the same instance. The policy writer, push proxy and view model factory
         * come from this component's providers. The verifier, location helper and both order
         * monitors are created fresh for this call. The rest come straight from AppComponent.
         */
        private HomeOrderDetailActivity injectHomeOrderDetailActivity(HomeOrderDetailActivity instance) {
            AppCompatNotificationActivity_MembersInjector.injectSensorTrackHandler(instance, Checks.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
            AppCompatNotificationActivity_MembersInjector.injectNotificationRepository(instance, Checks.checkNotNullFromComponent(appComponent.notificationRepository()));
            AppCompatNotificationActivity_MembersInjector.injectDriverAccountRepository(instance, Checks.checkNotNullFromComponent(appComponent.driverAccountRepository()));
            AppCompatNotificationActivity_MembersInjector.injectLoginSession(instance, Checks.checkNotNullFromComponent(appComponent.loginSession()));
            // A new verifier for each injection, distinct from the one the vehicle-change-rejected
            // navigator reaches through hCaptchaUtilProvider.
            AppCompatNotificationActivity_MembersInjector.injectHCaptchaUtil(instance, createHCaptchaUtil());
            // The same PushNotificationProxy that initialize passed to the settings reader,
            // because notificationSettingsProvider is DoubleCheck-wrapped.
            AppCompatNotificationActivity_MembersInjector.injectNotificationPolicyWriter(instance, notificationSettingsProvider.get());
            // The first get builds the observer with its cached display manager and dialog
            // launcher. Later injections on this component receive that same observer.
            AppCompatNotificationActivity_MembersInjector.injectPushNotificationProxy(instance, pushNotificationObserverProvider.get());
            AppCompatNotificationActivity_MembersInjector.injectLocationUploadHelper(instance, createLbsTrackingPolicy());
            // The config comes straight from AppComponent rather than through
            // commonConfigProvider, although both call the same accessor.
            HomeOrderDetailActivity_MembersInjector.setCommonConfigProvider(instance, Checks.checkNotNullFromComponent(appComponent.commonConfigProvider()));
            HomeOrderDetailActivity_MembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
            // sensorTrackerHandler is fetched again for the subclass setter. Each setter receives
            // whatever AppComponent returns at its own call.
            HomeOrderDetailActivity_MembersInjector.setSensorTrackHandler(instance, Checks.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
            // currentTimeProvider is read twice, once here and once for setCurrentTimeProvider
            // below. The two activity setters receive separately fetched values.
            HomeOrderDetailActivity_MembersInjector.setTimeProvider(instance, Checks.checkNotNullFromComponent(appComponent.currentTimeProvider()));
            // The monitor comes from createOrderFlowMonitor, not from orderFlowMonitorProvider,
            // which serves only the view model factory.
            HomeOrderDetailActivity_MembersInjector.setOrderFlowMonitor(instance, createOrderFlowMonitor());
            // The reporter built by createOrderPerfectRateMonitor is set under the perfect-rate
            // monitor name.
            HomeOrderDetailActivity_MembersInjector.setOrderPerfectRateMonitor(instance, createOrderPerfectRateMonitor());
            HomeOrderDetailActivity_MembersInjector.setAppLogger(instance, Checks.checkNotNullFromComponent(appComponent.appLogger()));
            HomeOrderDetailActivity_MembersInjector.setCurrentTimeProvider(instance, Checks.checkNotNullFromComponent(appComponent.currentTimeProvider()));
            HomeOrderDetailActivity_MembersInjector.setIArgus(instance, Checks.checkNotNullFromComponent(appComponent.argus()));
            HomeOrderDetailActivity_MembersInjector.setPriceTransformer(instance, Checks.checkNotNullFromComponent(appComponent.priceTransformer()));
            HomeOrderDetailActivity_MembersInjector.setFirebasePerformanceTrack(instance, Checks.checkNotNullFromComponent(appComponent.firebasePerformanceTrack()));
            return instance;
        }

        /**
         * Each static class from here down follows one pattern. It keeps the AppComponent, and
         * each get calls one accessor and passes the result through
         * Checks.checkNotNullFromComponent, caching nothing. This one feeds the vehicle-change
         * approved and rejected handlers.
         */
        static final class AcknowledgeVehicleChangeReviewResultUseCaseProvider implements Provider<AcknowledgeVehicleChangeReviewResultUseCase> {
            private final AppComponent appComponent;

            AcknowledgeVehicleChangeReviewResultUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AcknowledgeVehicleChangeReviewResultUseCase get() {
                return Checks.checkNotNullFromComponent(appComponent.acknowledgeVehicleChangeReviewResultUseCase());
            }
        }

        /**
         * Yields a VehiclePairingUseCase from the acknowledgeVehiclePairingOperationUseCase
         * accessor. Its only consumer here is the driver fleet handler.
         */
        static final class AcknowledgeVehiclePairingOperationUseCaseProvider implements Provider<VehiclePairingUseCase> {
            private final AppComponent appComponent;

            AcknowledgeVehiclePairingOperationUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public VehiclePairingUseCase get() {
                return Checks.checkNotNullFromComponent(appComponent.acknowledgeVehiclePairingOperationUseCase());
            }
        }

        /**
         * The main-thread scheduler adapter. Only the pick-up distance helper takes it, next to
         * the io scheduler.
         */
        static final class AndroidMainThreadSchedulerProvider implements Provider<Scheduler> {
            private final AppComponent appComponent;

            AndroidMainThreadSchedulerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Scheduler get() {
                return Checks.checkNotNullFromComponent(appComponent.androidMainThreadScheduler());
            }
        }

        /**
         * Yields a DriverTripInfo from the appConfigProvider accessor. The hCaptcha monitor
         * provider is its only consumer in this component.
         */
        static final class AppConfigProviderProvider implements Provider<DriverTripInfo> {
            private final AppComponent appComponent;

            AppConfigProviderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DriverTripInfo get() {
                return Checks.checkNotNullFromComponent(appComponent.appConfigProvider());
            }
        }

        /**
         * Yields a Triple3Holder from appCoroutineDispatchers. The hCaptcha verifier, the distance
         * helper and the view model factory receive it.
         */
        static final class AppCoroutineDispatchersProvider implements Provider<Triple3Holder> {
            private final AppComponent appComponent;

            AppCoroutineDispatchersProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Triple3Holder get() {
                return Checks.checkNotNullFromComponent(appComponent.appCoroutineDispatchers());
            }
        }

        /**
         * The logger adapter. The component's most widely shared input, passed to navigators,
         * handlers, the observer, the dialog classes, the distance use cases and the view model
         * factory.
         */
        static final class AppLoggerProvider implements Provider<DriverLogger> {
            private final AppComponent appComponent;

            AppLoggerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DriverLogger get() {
                return Checks.checkNotNullFromComponent(appComponent.appLogger());
            }
        }

        /**
         * Yields a FlagStore from appPreferencesProvider. The hCaptcha verifier and the tooltip
         * helper read it.
         */
        static final class AppPreferencesProvider implements Provider<FlagStore> {
            private final AppComponent appComponent;

            AppPreferencesProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public FlagStore get() {
                return Checks.checkNotNullFromComponent(appComponent.appPreferencesProvider());
            }
        }

        /**
         * Yields an AnalyticsTracker from argus. It feeds the hCaptcha monitor provider and
         * orderFlowMonitorProvider; the create methods call argus directly instead.
         */
        static final class ArgusProvider implements Provider<AnalyticsTracker> {
            private final AppComponent appComponent;

            ArgusProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AnalyticsTracker get() {
                return Checks.checkNotNullFromComponent(appComponent.argus());
            }
        }

        /**
         * Consumed only by the view model factory, where it is passed through a raw Provider cast.
         */
        static final class CampaignEventTrackerHandlerProvider implements Provider<CampaignEventTrackerHandler> {
            private final AppComponent appComponent;

            CampaignEventTrackerHandlerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CampaignEventTrackerHandler get() {
                return Checks.checkNotNullFromComponent(appComponent.campaignEventTrackerHandler());
            }
        }

        /**
         * Yields a ViewStateSource from canViewOrderRepository, which is the sole input of the
         * can-view-order checker.
         */
        static final class CanViewOrderRepositoryProvider implements Provider<ViewStateSource> {
            private final AppComponent appComponent;

            CanViewOrderRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ViewStateSource get() {
                return Checks.checkNotNullFromComponent(appComponent.canViewOrderRepository());
            }
        }

        /**
         * Yields the CommonConfigStore. The verifier, badges builder, distance helper, address
         * formatter, static info factory, pick-up info builder and view model factory all read it.
         */
        static final class CommonConfigProviderFactory implements Provider<CommonConfigStore> {
            private final AppComponent appComponent;

            CommonConfigProviderFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CommonConfigStore get() {
                return Checks.checkNotNullFromComponent(appComponent.commonConfigProvider());
            }
        }

        /**
         * Yields a TextFormat from constantsProvider. The assign, order-cancel, edit-by-CS and
         * auto-complete navigators take it.
         */
        static final class ConstantsProvider implements Provider<TextFormat> {
            private final AppComponent appComponent;

            ConstantsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public TextFormat get() {
                return Checks.checkNotNullFromComponent(appComponent.constantsProvider());
            }
        }

        /**
         * Supplies the Avira error use case to the shared account-status handler.
         */
        static final class ConsumeAviraErrorUseCaseProvider implements Provider<ConsumeAviraErrorUseCase> {
            private final AppComponent appComponent;

            ConsumeAviraErrorUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ConsumeAviraErrorUseCase get() {
                return Checks.checkNotNullFromComponent(appComponent.consumeAviraErrorUseCase());
            }
        }

        /**
         * Supplies the bundle-cancel use case. Its only consumer is the bundle-order-cancel
         * handler.
         */
        static final class ConsumeBundleOrderCancelPushNotificationUseCaseProvider implements Provider<ConsumeBundleOrderCancelPushUseCase> {
            private final AppComponent appComponent;

            ConsumeBundleOrderCancelPushNotificationUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ConsumeBundleOrderCancelPushUseCase get() {
                return Checks.checkNotNullFromComponent(appComponent.consumeBundleOrderCancelPushNotificationUseCase());
            }
        }

        /**
         * Yields a CancellationPenaltyUseCase for the penalty-changed handler.
         */
        static final class ConsumeCancellationPenaltyChangedNotificationUseCaseProvider implements Provider<CancellationPenaltyUseCase> {
            private final AppComponent appComponent;

            ConsumeCancellationPenaltyChangedNotificationUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CancellationPenaltyUseCase get() {
                return Checks.checkNotNullFromComponent(appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
            }
        }

        /**
         * Supplies the consume-order use case shared by six order handlers.
         */
        static final class ConsumeOrderPushNotificationUseCaseProvider implements Provider<ConsumeOrderPushNotificationUseCase> {
            private final AppComponent appComponent;

            ConsumeOrderPushNotificationUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ConsumeOrderPushNotificationUseCase get() {
                return Checks.checkNotNullFromComponent(appComponent.consumeOrderPushNotificationUseCase());
            }
        }

        /**
         * Supplies the SBC status use case to the account-status handler, alongside the Avira use
         * case.
         */
        static final class ConsumeSBCAccountStatusChangeNotificationUseCaseProvider implements Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> {
            private final AppComponent appComponent;

            ConsumeSBCAccountStatusChangeNotificationUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ConsumeSBCAccountStatusChangeNotificationUseCase get() {
                return Checks.checkNotNullFromComponent(appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
            }
        }

        /**
         * Every context-based helper reaches Context through this adapter, so each helper creation
         * triggers a fresh AppComponent call.
         */
        static final class ContextProvider implements Provider<Context> {
            private final AppComponent appComponent;

            ContextProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Context get() {
                return Checks.checkNotNullFromComponent(appComponent.context());
            }
        }

        /**
         * Yields the CoroutineScope given to the distance helper and nothing else here.
         */
        static final class CoroutineScopeProvider implements Provider<CoroutineScope> {
            private final AppComponent appComponent;

            CoroutineScopeProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CoroutineScope get() {
                return Checks.checkNotNullFromComponent(appComponent.coroutineScope());
            }
        }

        /**
         * Yields a TimeProvider. The verifier, distance helper, countdown controller and view
         * model factory use it; the activity's time setters read AppComponent directly.
         */
        static final class CurrentTimeProvider implements Provider<TimeProvider> {
            private final AppComponent appComponent;

            CurrentTimeProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public TimeProvider get() {
                return Checks.checkNotNullFromComponent(appComponent.currentTimeProvider());
            }
        }

        /**
         * Yields a ConnectionStateListener from diagnosisHelper. It is passed only to the view
         * model factory.
         */
        static final class DiagnosisHelperProvider implements Provider<ConnectionStateListener> {
            private final AppComponent appComponent;

            DiagnosisHelperProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ConnectionStateListener get() {
                return Checks.checkNotNullFromComponent(appComponent.diagnosisHelper());
            }
        }

        /**
         * Yields a DriverAccountService. The account info use case, the onboarding checker and the
         * view model factory take it.
         */
        static final class DriverAccountRepositoryProvider implements Provider<DriverAccountService> {
            private final AppComponent appComponent;

            DriverAccountRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DriverAccountService get() {
                return Checks.checkNotNullFromComponent(appComponent.driverAccountRepository());
            }
        }

        /**
         * Yields a WithdrawPreferenceStore, one of the six inputs of the onboarding status
         * checker.
         */
        static final class DriverDepositWithdrawalToolTipRepositoryProvider implements Provider<WithdrawPreferenceStore> {
            private final AppComponent appComponent;

            DriverDepositWithdrawalToolTipRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public WithdrawPreferenceStore get() {
                return Checks.checkNotNullFromComponent(appComponent.driverDepositWithdrawalToolTipRepository());
            }
        }

        /**
         * Yields a DeliveryRequest from driverInfoProvider. The hCaptcha monitor provider and the
         * view model factory receive it.
         */
        static final class DriverInfoProviderFactory implements Provider<DeliveryRequest> {
            private final AppComponent appComponent;

            DriverInfoProviderFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DeliveryRequest get() {
                return Checks.checkNotNullFromComponent(appComponent.driverInfoProvider());
            }
        }

        /**
         * The offboarding repository adapter. Only the onboarding status checker uses it.
         */
        static final class DriverOffBoardingRepositoryProvider implements Provider<OffboardingRepository> {
            private final AppComponent appComponent;

            DriverOffBoardingRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public OffboardingRepository get() {
                return Checks.checkNotNullFromComponent(appComponent.driverOffBoardingRepository());
            }
        }

        /**
         * The onboarding repository adapter. Each onboarding checker get reads it twice, once
         * directly and once through the fetch use case.
         */
        static final class DriverOnboardingRepositoryProvider implements Provider<OnboardingRepository> {
            private final AppComponent appComponent;

            DriverOnboardingRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public OnboardingRepository get() {
                return Checks.checkNotNullFromComponent(appComponent.driverOnboardingRepository());
            }
        }

        /**
         * Yields the EventBus that only the view model factory receives.
         */
        static final class EventBusProvider implements Provider<EventBus> {
            private final AppComponent appComponent;

            EventBusProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public EventBus get() {
                return Checks.checkNotNullFromComponent(appComponent.eventBus());
            }
        }

        /**
         * The io scheduler adapter, given to the distance helper.
         */
        static final class IoSchedulerProvider implements Provider<Scheduler> {
            private final AppComponent appComponent;

            IoSchedulerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Scheduler get() {
                return Checks.checkNotNullFromComponent(appComponent.ioScheduler());
            }
        }

        /**
         * Yields the latest match time repository for the view model factory.
         */
        static final class LatestMatchTimeRepositoryProvider implements Provider<LatestMatchTimeRepository> {
            private final AppComponent appComponent;

            LatestMatchTimeRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public LatestMatchTimeRepository get() {
                return Checks.checkNotNullFromComponent(appComponent.latestMatchTimeRepository());
            }
        }

        /**
         * Yields a LocationStore from locationTempStoreRepository for the distance helper.
         */
        static final class LocationTempStoreRepositoryProvider implements Provider<LocationStore> {
            private final AppComponent appComponent;

            LocationTempStoreRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public LocationStore get() {
                return Checks.checkNotNullFromComponent(appComponent.locationTempStoreRepository());
            }
        }

        /**
         * Yields the login repository to the onboarding checker and the view model factory. The
         * activity's login session comes from a different accessor.
         */
        static final class LoginRepositoryProvider implements Provider<ILoginRepository> {
            private final AppComponent appComponent;

            LoginRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ILoginRepository get() {
                return Checks.checkNotNullFromComponent(appComponent.loginRepository());
            }
        }

        /**
         * Yields a RouteRepository from mapDeliveryProvider. It is passed only to the view model
         * factory.
         */
        static final class MapDeliveryProviderProvider implements Provider<RouteRepository> {
            private final AppComponent appComponent;

            MapDeliveryProviderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public RouteRepository get() {
                return Checks.checkNotNullFromComponent(appComponent.mapDeliveryProvider());
            }
        }

        /**
         * Yields a FleetNotificationRepository for the push notification source. The activity's
         * repository member is read from AppComponent directly instead.
         */
        static final class NotificationRepositoryProvider implements Provider<FleetNotificationRepository> {
            private final AppComponent appComponent;

            NotificationRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public FleetNotificationRepository get() {
                return Checks.checkNotNullFromComponent(appComponent.notificationRepository());
            }
        }

        /**
         * Yields the order filter data source used by the driver account info use case.
         */
        static final class OrderFilterDataSourceRepositoryProvider implements Provider<OrderFilterDataSource> {
            private final AppComponent appComponent;

            OrderFilterDataSourceRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public OrderFilterDataSource get() {
                return Checks.checkNotNullFromComponent(appComponent.orderFilterDataSourceRepository());
            }
        }

        /**
         * Yields a DistanceDataSource. The distance helper and both of its inline use cases read
         * it, so one helper build calls this adapter three times.
         */
        static final class OrderPickUpDistanceRepositoryProvider implements Provider<DistanceDataSource> {
            private final AppComponent appComponent;

            OrderPickUpDistanceRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DistanceDataSource get() {
                return Checks.checkNotNullFromComponent(appComponent.orderPickUpDistanceRepository());
            }
        }

        /**
         * Yields a DialogEnabledStore from orderPricingDialogRepository for the order dialog
         * resolver.
         */
        static final class OrderPricingDialogRepositoryProvider implements Provider<DialogEnabledStore> {
            private final AppComponent appComponent;

            OrderPricingDialogRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DialogEnabledStore get() {
                return Checks.checkNotNullFromComponent(appComponent.orderPricingDialogRepository());
            }
        }

        /**
         * Yields the OrderApiService behind both error mappers, the pick-up use case and the view
         * model factory.
         */
        static final class OrderRepositoryProvider implements Provider<OrderApiService> {
            private final AppComponent appComponent;

            OrderRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public OrderApiService get() {
                return Checks.checkNotNullFromComponent(appComponent.orderRepository());
            }
        }

        /**
         * Yields an OtpCodeRequester from otpGetConfigUseCase. The hCaptcha verifier provider is
         * its only consumer.
         */
        static final class OtpGetConfigUseCaseProvider implements Provider<OtpCodeRequester> {
            private final AppComponent appComponent;

            OtpGetConfigUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public OtpCodeRequester get() {
                return Checks.checkNotNullFromComponent(appComponent.otpGetConfigUseCase());
            }
        }

        /**
         * Yields the price transformer for the price mapper lambda and the view model factory.
         */
        static final class PriceTransformerProvider implements Provider<PriceTransformer> {
            private final AppComponent appComponent;

            PriceTransformerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public PriceTransformer get() {
                return Checks.checkNotNullFromComponent(appComponent.priceTransformer());
            }
        }

        /**
         * Yields a FlagToggleStore from sameDayOnboardingRepository, the fourth input of the
         * dialog resolver.
         */
        static final class SameDayOnboardingRepositoryProvider implements Provider<FlagToggleStore> {
            private final AppComponent appComponent;

            SameDayOnboardingRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public FlagToggleStore get() {
                return Checks.checkNotNullFromComponent(appComponent.sameDayOnboardingRepository());
            }
        }

        /**
         * Yields a SaverDialogShowTimesUseCase from saverDialogSaveShowTimesUseCase. It is the
         * second argument of the dialog resolver.
         */
        static final class SaverDialogSaveShowTimesUseCaseProvider implements Provider<SaverDialogShowTimesUseCase> {
            private final AppComponent appComponent;

            SaverDialogSaveShowTimesUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public SaverDialogShowTimesUseCase get() {
                return Checks.checkNotNullFromComponent(appComponent.saverDialogSaveShowTimesUseCase());
            }
        }

        /**
         * Yields a CashOutEligibilityChecker from saverDialogShowTimesUseCase. It is the first
         * argument of the dialog resolver.
         */
        static final class SaverDialogShowTimesUseCaseProvider implements Provider<CashOutEligibilityChecker> {
            private final AppComponent appComponent;

            SaverDialogShowTimesUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CashOutEligibilityChecker get() {
                return Checks.checkNotNullFromComponent(appComponent.saverDialogShowTimesUseCase());
            }
        }

        /**
         * Yields an EventSink from sensorTrackerHandler. It goes to three navigators, the
         * paired-cancel and vehicle-change handlers, and the view model factory.
         */
        static final class SensorTrackerHandlerProvider implements Provider<EventSink> {
            private final AppComponent appComponent;

            SensorTrackerHandlerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public EventSink get() {
                return Checks.checkNotNullFromComponent(appComponent.sensorTrackerHandler());
            }
        }

        /**
         * Yields the wallet repository, which is the first argument of the view model factory.
         */
        static final class WalletRepositoryProvider implements Provider<DriverWalletRepository> {
            private final AppComponent appComponent;

            WalletRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DriverWalletRepository get() {
                return Checks.checkNotNullFromComponent(appComponent.walletRepository());
            }
        }
    }
}
