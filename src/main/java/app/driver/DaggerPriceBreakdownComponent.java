package app.driver;

import dagger.internal.MapFactory;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.monitor.impl.HCaptchaMonitor;
import com.garterio.driver.module_home.mvvm.pricebreakdown.PriceBreakdownActivity;
import com.garterio.driver.module_home.mvvm.pricebreakdown.PriceBreakdownViewModel;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.di.AppComponent;

import java.util.Map;
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase;
import app.driver.PriceFormatter;

/**
 * Builds activity-scoped components for PriceBreakdownActivity by wiring activity-level objects on
 * top of an AppComponent.
 */
public final class DaggerPriceBreakdownComponent {

    /**
     * Every call returns a fresh builder, so components built from separate builders share no
     * scoped instances.
     */
    public static PriceBreakdownComponent.Builder builder() {
        return new ActivityComponentBuilder();
    }

    /**
     * Both the app component and the activity module must be supplied before build(). Setting
     * either one again replaces the earlier value.
     */
    static final class ActivityComponentBuilder implements PriceBreakdownComponent.Builder {
        private ActivityModule activityModule;

        private AppComponent appComponent;

        private ActivityComponentBuilder() {
        }

        @Override
        public PriceBreakdownComponent.Builder activityModule(ActivityModule module) {
            return setActivityModule(module);
        }

        @Override
        public PriceBreakdownComponent.Builder appComponent(AppComponent component) {
            return setAppComponent(component);
        }

        /**
         * Null is rejected here, when the value is set, rather than later in build().
         */
        public ActivityComponentBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public ActivityComponentBuilder setActivityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        @Override
        public PriceBreakdownComponent build() {
            // build() fails if either dependency was never set. The error names the missing type.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            return new ActivityComponentImpl(activityModule, appComponent);
        }
    }

    /**
     * Holds every provider for one activity. Providers wrapped in DoubleCheck return one shared
     * instance for the life of this component. The others create a new object, or fetch again from
     * AppComponent, on every get().
     */
    static final class ActivityComponentImpl implements PriceBreakdownComponent {
        private Provider<ResourceResolver> resourceProvider;

        private Provider<TimeProvider> currentTimeProvider;

        private Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelPushNotificationUseCaseProvider;

        private Provider<PushNotificationHandler> sbcAccountStatusPushHandlerProvider;

        private Provider<PushNotificationSettings> notificationDisplayStateProvider;

        private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSbcAccountStatusChangeNotificationUseCaseProvider;

        private Provider<OrderNavigator> penaltyChangedNotifierProvider;

        private Provider<CommonConfigStore> commonConfigProvider;

        private Provider notificationConsumerImplProvider;

        private Provider<CancellationPenaltyUseCase> consumeCancellationPenaltyChangedNotificationUseCaseProvider;

        private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider;

        private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;

        private Provider<FragmentManager> fragmentManagerProvider;

        private Provider<AssignOrderHandler> assignOrderPushHandlerProvider;

        private Provider<DriverLogger> appLoggerProvider;

        private Provider<Triple3Holder> appCoroutineDispatchersProvider;

        private Provider<PairedOrderCancelPushHandler> pairedOrderCancelPushHandlerProvider;

        private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider;

        private Provider<FraudRefundStatusUseCase> refundStatusUseCaseProvider;

        private Provider<DriverTripInfo> appConfigProvider;

        private PriceBreakdownViewModelFactory priceBreakdownViewModelFactory;

        private Provider<FlagStore> appPreferencesProvider;

        private Provider<VehiclePairingUseCase> acknowledgeVehiclePairingOperationUseCaseProvider;

        private Provider<DriverRatingsNavigator> vehicleChangeApprovedNotifierProvider;

        private Provider<FeeNavigator> aviraErrorAnalyticsProvider;

        private Provider<CancellationPenaltyHandler> penaltyChangedPushHandlerProvider;

        private Provider<TextFormat> constantsProvider;

        private Provider<BundleOrderCancelDialogHandler> bundleOrderCancelDialogHandlerProvider;

        private Provider<FragmentActivity> fragmentActivityProvider;

        private Provider<AviraErrorDialogHandler> aviraErrorDialogHandlerProvider;

        private Provider<AnalyticsTracker> argusProvider;

        private Provider<NotificationObserver> notificationObserverProvider;

        private Provider<PriceTransformer> priceTransformerProvider;

        private Provider<NotificationFilter> notificationFilterProvider;

        private Provider<NotificationConsumer> notificationConsumerProvider;

        private Provider<BundleOrderCancelHandler> bundleOrderCancelHandlerProvider;

        private Provider<VehicleChangeRequestHandler> vehicleChangeRequestHandlerProvider;

        private Provider<OrderEditPushHandler> orderEditPushHandlerProvider;

        private Provider<OtpCodeRequester> otpGetConfigUseCaseProvider;

        private Provider<PriceBreakdownMapper> priceBreakdownMapperProvider;

        private Provider<EventSink> sensorTrackerHandlerProvider;

        private Provider<OrderAutoCompleteDialogHandler> orderAutoCompleteDialogHandlerProvider;

        private Provider<OrderEditByCsPushHandler> orderEditByCsPushHandlerProvider;

        private Provider<OrderEditByUserPushHandler> orderEditByUserPushHandlerProvider;

        private Provider<VehicleChangeApprovedHandler> vehicleChangeApprovedHandlerProvider;

        private Provider<OrderCancelPushHandler> orderCancelPushHandlerProvider;

        private Provider<OrderAutoCompleteHandler> orderAutoCompleteHandlerProvider;

        private Provider<OrderDetailNavigator> autoCompleteNotifierProvider;

        private Provider<Map<PushNotificationType, NotificationHandler>> pushNotificationHandlersProvider;

        private Provider<FleetAssignHandler> fleetAssignHandlerProvider;

        private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;

        private Provider notificationObserverImplProvider;

        private Provider<PriceFormatter> currencyConfigHelperProvider;

        private Provider<Context> contextProvider;

        private Provider<NotificationEventChannel> notificationEventChannelProvider;

        private Provider<LocationCheckResultLauncher> locationCheckerProvider;

        private Provider<RefundStatusMapper> refundStatusMapperProvider;

        private Provider<PriceBreakdownViewModel.Factory> priceBreakdownViewModelFactoryProvider;

        private Provider<DeliveryRequest> driverInfoProvider;

        private Provider<OrderDetailLauncher> bundleOrderCancelNotifierProvider;

        private Provider<NotificationSettings> notificationStateProvider;

        private Provider pushDialogResultListenerProvider;

        private Provider<Map<PushNotificationType, NotificationDisplayer>> pushNotificationDialogHandlersProvider;

        private Provider<StickerDiscountRepository> stickerInfoRepositoryProvider;

        private Provider<OrderDetailLocationNavigator> orderEditByCsNotifierProvider;

        private Provider<HCaptchaVerifier> hCaptchaVerifierProvider;

        private Provider<OrderPushNavigator> assignOrderNotifierProvider;

        private Provider<OrderDetailNavigator> orderCancelNotifierProvider;

        private Provider<NotificationSourceFlow> notificationViewModelProvider;

        private Provider<VehicleChangeCaptchaHandler> vehicleChangeCaptchaHandlerProvider;

        private Provider<FleetNotificationRepository> notificationRepositoryProvider;

        private final ActivityComponentImpl self = this;

        private final AppComponent appComponent;

        /**
         * The app component is stored before initialize runs, because the create and build helpers
         * read this field rather than the constructor parameter.
         */
        private ActivityComponentImpl(ActivityModule activityModuleParam, AppComponent appComponentParam) {

            this.appComponent = appComponentParam;
            initialize(activityModuleParam, appComponentParam);
        }

        /**
         * Creates a new monitor on every call. It is not shared with hCaptchaMonitorProvider.
         */
        private HCaptchaMonitor createHCaptchaMonitor() {
            return new HCaptchaMonitor(Preconditions.checkNotNullFromComponent(appComponent.argus()),
                    Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
        }

        /**
         * Creates a new HCaptchaVerifier, with its own new HCaptchaMonitor, on each call. The
         * activity therefore gets a different instance from the one held by
         * hCaptchaVerifierProvider.
         */
        private HCaptchaVerifier build() {
            return new HCaptchaVerifier(Preconditions.checkNotNullFromComponent(appComponent.appLogger()),
                    Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase()), createHCaptchaMonitor(),
                    Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()));
        }

        /**
         * Creates a new LbsTrackingPolicy on each injection. All five of its inputs come straight
         * from AppComponent.
         */
        private LbsTrackingPolicy createLbsTrackingPolicy() {
            return new LbsTrackingPolicy(Preconditions.checkNotNullFromComponent(appComponent.deliveryPlusRepository()),
                    Preconditions.checkNotNullFromComponent(appComponent.latestMatchTimeRepository()),
                    Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
        }

        /**
         * Assignment order matters here. Each factory captures the provider objects it is handed
         * at that moment, so a provider must be assigned before any line that passes it on. Moving
         * a line earlier would hand a null provider to its dependents.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final ActivityModule activityModuleParam,
                final AppComponent appComponentParam) {
            // Wrapped in DoubleCheck so that NotificationDisplayState and the activity's injected
            // notification state share one instance.
            this.notificationStateProvider = DoubleCheck.provider(PresenterModelFactory.create());
            this.notificationRepositoryProvider = new NotificationRepositoryProvider(appComponentParam);
            // Shared, because the view model and the observer must use the same event channel for
            // events to reach the observer.
            this.notificationEventChannelProvider = DoubleCheck.provider(NotificationEventChannelFactory.create());
            // Not cached, so each get() builds a new view model over the shared repository and
            // channel.
            this.notificationViewModelProvider = NotificationViewModelFactory.create(notificationRepositoryProvider,
                    notificationEventChannelProvider);
            this.notificationDisplayStateProvider = DoubleCheck.provider(
                    NotificationStateFactory.create(notificationStateProvider));
            // The context is read from AppComponent on every get() and never cached here.
            this.contextProvider = new ContextProvider(appComponentParam);
            this.resourceProvider = ContextHelperFactory.create(contextProvider);
            this.bundleOrderCancelDialogHandlerProvider = BundleOrderCancelDialogHandlerFactory.create(resourceProvider);
            this.orderAutoCompleteDialogHandlerProvider = OrderAutoCompleteDialogHandlerFactory.create(resourceProvider);
            this.aviraErrorDialogHandlerProvider = StoreFactory.create(resourceProvider);
            // Dialog handlers keyed by push notification type
            this.pushNotificationDialogHandlersProvider = ((MapFactory.Builder) MapFactory.builder(13))
                    .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelDialogHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, SbcAccountStatusDisplayerFactory.create())
                    .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, CancellationPenaltyDialogHandlerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, orderAutoCompleteDialogHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, OrderCancelDialogHandlerFactory.create())
                    .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, AssignOrderDialogHandlerFactory.create())
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, OrderEditReminderDialogHandlerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, OrderEditByCsDialogHandlerFactory.create())
                    .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, aviraErrorDialogHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, PairedOrderCancelDialogHandlerFactory.create())
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, VehicleChangeApprovedDialogHandlerFactory.create())
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, VehicleChangeRejectedDialogHandlerFactory.create())
                    .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, DriverFleetDisplayerFactory.create()).build();
            this.appLoggerProvider = new AppLoggerProvider(appComponentParam);
            // The activity module supplies the FragmentManager once and it is cached for this
            // component.
            this.fragmentManagerProvider = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModuleParam));
            this.notificationConsumerImplProvider = NotificationPresenterFactory.create((Provider) notificationViewModelProvider,
                    (Provider) notificationDisplayStateProvider, pushNotificationDialogHandlersProvider, appLoggerProvider,
                    fragmentManagerProvider);
            // The consumer is cached, so the observer and any other user see a single consumer
            // with a single display state.
            this.notificationConsumerProvider = DoubleCheck.provider(notificationConsumerImplProvider);
            // One FragmentActivity per component. Many notifiers and handlers below depend on it.
            this.fragmentActivityProvider = DoubleCheck.provider(ActivityProvider.create(activityModuleParam));
            this.pushDialogResultListenerProvider = DialogFactory.create(fragmentActivityProvider);
            // The dialog result listener is exposed as the NotificationFilter and cached, so the
            // same listener filters every notification.
            this.notificationFilterProvider = DoubleCheck.provider(pushDialogResultListenerProvider);
            this.consumeOrderPushNotificationUseCaseProvider = new ConsumeOrderPushNotificationUseCaseProvider(appComponentParam);
            // The location checker comes from the activity module and is shared by the order, edit
            // and CS handlers.
            this.locationCheckerProvider = DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModuleParam));
            this.constantsProvider = new ConstantsProviderProvider(appComponentParam);
            this.sensorTrackerHandlerProvider = new SensorTrackerHandlerProvider(appComponentParam);
            // Needs locationChecker, fragmentActivity, appLogger, constants and sensorTracker to
            // be assigned first, as they are above.
            this.assignOrderNotifierProvider = AssignOrderNotifierFactory.create(locationCheckerProvider,
                    fragmentActivityProvider, appLoggerProvider, constantsProvider, sensorTrackerHandlerProvider);
            this.assignOrderPushHandlerProvider = AssignOrderHandlerFactory.create(
                    consumeOrderPushNotificationUseCaseProvider, assignOrderNotifierProvider);
            this.consumeBundleOrderCancelPushNotificationUseCaseProvider =
                    new ConsumeBundleOrderCancelPushNotificationUseCaseProvider(appComponentParam);
            this.bundleOrderCancelNotifierProvider = BundleOrderCancelNotifierFactory.create(fragmentManagerProvider);
            this.bundleOrderCancelHandlerProvider = BundleOrderCancelHandlerFactory.create(
                    consumeBundleOrderCancelPushNotificationUseCaseProvider, bundleOrderCancelNotifierProvider);
            this.orderCancelNotifierProvider = OrderCancelNotifierFactory.create(constantsProvider, appLoggerProvider);
            this.orderCancelPushHandlerProvider = OrderCancelHandlerFactory.create(
                    consumeOrderPushNotificationUseCaseProvider, orderCancelNotifierProvider);
            this.orderEditPushHandlerProvider = OrderEditByUserNotifierFactory.create(appLoggerProvider,
                    locationCheckerProvider, sensorTrackerHandlerProvider, fragmentActivityProvider);
            this.orderEditByUserPushHandlerProvider = OrderEditByUserHandlerFactory.create(
                    consumeOrderPushNotificationUseCaseProvider, orderEditPushHandlerProvider);
            this.orderEditByCsNotifierProvider = OrderEditByCsNotifierFactory.create(constantsProvider, appLoggerProvider,
                    sensorTrackerHandlerProvider, locationCheckerProvider, fragmentActivityProvider);
            this.orderEditByCsPushHandlerProvider = OrderEditByCsHandlerFactory.create(
                    consumeOrderPushNotificationUseCaseProvider, orderEditByCsNotifierProvider);
            this.consumeSbcAccountStatusChangeNotificationUseCaseProvider =
                    new ConsumeSbcAccountStatusChangeNotificationUseCaseProvider(appComponentParam);
            this.consumeAviraErrorUseCaseProvider = new ConsumeAviraErrorUseCaseProvider(appComponentParam);
            // The same handler covers account status changes and Avira errors, so it takes both
            // consume use cases.
            this.sbcAccountStatusPushHandlerProvider = AccountStatusHandlerFactory.create(
                    consumeSbcAccountStatusChangeNotificationUseCaseProvider, consumeAviraErrorUseCaseProvider);
            this.consumeCancellationPenaltyChangedNotificationUseCaseProvider =
                    new ConsumeCancellationPenaltyChangedNotificationUseCaseProvider(appComponentParam);
            this.penaltyChangedNotifierProvider = PenaltyChangedNotifierFactory.create(fragmentActivityProvider);
            this.penaltyChangedPushHandlerProvider = PenaltyChangedHandlerFactory.create(
                    consumeCancellationPenaltyChangedNotificationUseCaseProvider, penaltyChangedNotifierProvider);
            this.autoCompleteNotifierProvider = AutoCompleteNotifierFactory.create(constantsProvider);
            this.orderAutoCompleteHandlerProvider = AutoCompleteHandlerFactory.create(
                    consumeOrderPushNotificationUseCaseProvider, autoCompleteNotifierProvider);
            // Each get() creates its own paired cancel notifier. No shared notifier is kept.
            this.pairedOrderCancelPushHandlerProvider = PairedOrderCancelHandlerFactory.create(
                    consumeOrderPushNotificationUseCaseProvider, sensorTrackerHandlerProvider,
                    PairedOrderCancelNotifierFactory.create());
            this.acknowledgeVehicleChangeReviewResultUseCaseProvider =
                    new AcknowledgeVehicleChangeReviewResultUseCaseProvider(appComponentParam);
            this.vehicleChangeApprovedNotifierProvider = VehicleChangeApprovedNotifierFactory.create(fragmentActivityProvider);
            // Approved and rejected vehicle changes both acknowledge through the same use case
            // provider but use different handlers.
            this.vehicleChangeApprovedHandlerProvider = VehicleChangeApprovedHandlerFactory.create(
                    acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider,
                    vehicleChangeApprovedNotifierProvider);
            this.appPreferencesProvider = new AppPreferencesProviderProvider(appComponentParam);
            this.commonConfigProvider = new CommonConfigProviderProvider(appComponentParam);
            this.otpGetConfigUseCaseProvider = new OtpGetConfigUseCaseProvider(appComponentParam);
            this.argusProvider = new ArgusProvider(appComponentParam);
            this.appConfigProvider = new AppConfigProviderProvider(appComponentParam);
            this.driverInfoProvider = new DriverInfoProviderProvider(appComponentParam);
            // The monitor is not cached, so each verifier built from this provider gets its own
            // monitor.
            this.hCaptchaMonitorProvider = HCaptchaMonitorFactory.create(argusProvider, appConfigProvider, driverInfoProvider);
            this.currentTimeProvider = new CurrentTimeProviderProvider(appComponentParam);
            this.appCoroutineDispatchersProvider = new AppCoroutineDispatchersProvider(appComponentParam);
            // This provider is used only by the captcha handler. The activity field is filled
            // through build() instead.
            this.hCaptchaVerifierProvider = HCaptchaHandlerFactory.create(appLoggerProvider, appPreferencesProvider,
                    commonConfigProvider, otpGetConfigUseCaseProvider, hCaptchaMonitorProvider, currentTimeProvider,
                    appCoroutineDispatchersProvider);
            // A rejected vehicle change goes through a captcha check before the request is
            // handled.
            this.vehicleChangeCaptchaHandlerProvider = VehicleChangeRejectedNotifierFactory.create(fragmentActivityProvider,
                    hCaptchaVerifierProvider);
            this.vehicleChangeRequestHandlerProvider = VehicleChangeRejectedHandlerFactory.create(
                    acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider,
                    vehicleChangeCaptchaHandlerProvider);
            this.acknowledgeVehiclePairingOperationUseCaseProvider =
                    new AcknowledgeVehiclePairingOperationUseCaseProvider(appComponentParam);
            // Only the vehicle pairing acknowledgement is needed for fleet assignment.
            this.fleetAssignHandlerProvider = DriverFleetHandlerFactory.create(acknowledgeVehiclePairingOperationUseCaseProvider);
            // Push handlers keyed by push notification type; SBC status changes and Avira errors share one handler
            this.pushNotificationHandlersProvider = ((MapFactory.Builder) MapFactory.builder(13))
                    .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, assignOrderPushHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, orderCancelPushHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, orderEditByUserPushHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, orderEditByCsPushHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, sbcAccountStatusPushHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, sbcAccountStatusPushHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, penaltyChangedPushHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, orderAutoCompleteHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, pairedOrderCancelPushHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, vehicleChangeApprovedHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, vehicleChangeRequestHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, fleetAssignHandlerProvider).build();
            // Must come after both handler maps, the consumer, the filter and the channel, because
            // it captures all of them.
            this.notificationObserverImplProvider = NotificationDialogFactory.create(notificationConsumerProvider,
                    notificationFilterProvider, (Provider) notificationEventChannelProvider, (Provider) notificationDisplayStateProvider,
                    pushNotificationHandlersProvider, fragmentActivityProvider, appLoggerProvider);
            // The observer is cached, so the activity and any other injection site share one
            // observer.
            this.notificationObserverProvider = DoubleCheck.provider(notificationObserverImplProvider);
            this.priceTransformerProvider = new PriceTransformerProvider(appComponentParam);
            this.currencyConfigHelperProvider = new CurrencyConfigHelperProvider(appComponentParam);
            // Combines the context, price transformation, currency settings and common config into
            // the breakdown mapper.
            this.priceBreakdownMapperProvider = PriceBreakdownMapperFactory.create(contextProvider, priceTransformerProvider,
                    currencyConfigHelperProvider, commonConfigProvider);
            // Refund status depends on the current time, so mapping results can change between
            // calls.
            this.refundStatusMapperProvider = RefundStatusMapperFactory.create(currentTimeProvider);
            this.refundStatusUseCaseProvider = () -> new FraudRefundStatusUseCase(refundStatusMapperProvider.get());
            this.stickerInfoRepositoryProvider = new StickerInfoRepositoryProvider(appComponentParam);
            this.aviraErrorAnalyticsProvider = FeeNavigatorFactory.create(contextProvider);
            // A plain field rather than a Provider, because it is only wrapped once, on the next
            // line.
            this.priceBreakdownViewModelFactory = PriceBreakdownViewModelFactory.create(priceBreakdownMapperProvider,
                    refundStatusUseCaseProvider, stickerInfoRepositoryProvider, commonConfigProvider,
                    sensorTrackerHandlerProvider, appCoroutineDispatchersProvider, aviraErrorAnalyticsProvider);
            // Each get() returns a new PriceBreakdownViewModel.Factory that wraps the same
            // underlying factory.
            this.priceBreakdownViewModelFactoryProvider = PriceBreakdownViewModelProvider.create(
                    priceBreakdownViewModelFactory);
        }

        /**
         * This is the only injection target for this component.
         */
        @Override
        public void injectPriceBreakdown(PriceBreakdownActivity activity) {
            injectPriceBreakdownActivity(activity);
        }

        /**
         * Base activity fields are filled first, then PriceBreakdownActivity's own. Any dependency
         * that comes from AppComponent throws if that component returns null.
         */
        private PriceBreakdownActivity injectPriceBreakdownActivity(PriceBreakdownActivity activity) {
            AppCompatNotificationActivity_MembersInjector.injectSensorTrackerHandler(activity,
                    Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
            AppCompatNotificationActivity_MembersInjector.injectNotificationRepository(activity,
                    Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
            AppCompatNotificationActivity_MembersInjector.injectDriverAccountRepository(activity,
                    Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
            AppCompatNotificationActivity_MembersInjector.injectLoginSession(activity,
                    Preconditions.checkNotNullFromComponent(appComponent.loginSession()));
            // Receives a new verifier from build(), not the instance held by
            // hCaptchaVerifierProvider.
            AppCompatNotificationActivity_MembersInjector.injectHCaptchaVerifier(activity, build());
            // The same cached instance that NotificationDisplayState uses.
            AppCompatNotificationActivity_MembersInjector.injectNotificationSettings(activity, notificationStateProvider.get());
            AppCompatNotificationActivity_MembersInjector.injectPushNotificationProxy(activity, notificationObserverProvider.get());
            AppCompatNotificationActivity_MembersInjector.injectLocationUploadHelper(activity, createLbsTrackingPolicy());
            PriceBreakdownActivity_MembersInjector.injectViewModelFactory(activity, priceBreakdownViewModelFactoryProvider.get());
            // The sensor tracker is fetched again for the subclass field. The two fields match
            // only if AppComponent returns the same object both times.
            PriceBreakdownActivity_MembersInjector.injectSensorTrackHandler(activity,
                    Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
            PriceBreakdownActivity_MembersInjector.injectAppLogger(activity,
                    Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
            return activity;
        }

        /**
         * This and the following nested providers fetch from AppComponent on every get() without
         * caching. Each throws when AppComponent returns null.
         */
        static final class AcknowledgeVehicleChangeReviewResultUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return acknowledgeVehicleChangeReviewResultUseCase();
            }

            AcknowledgeVehicleChangeReviewResultUseCaseProvider(AppComponent component) {
                appComponent = component;
            }

            public AcknowledgeVehicleChangeReviewResultUseCase acknowledgeVehicleChangeReviewResultUseCase() {
                return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehicleChangeReviewResultUseCase());
            }
        }

        static final class AcknowledgeVehiclePairingOperationUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return acknowledgeVehiclePairingOperationUseCase();
            }

            AcknowledgeVehiclePairingOperationUseCaseProvider(AppComponent component) {
                appComponent = component;
            }

            public AcknowledgeVehiclePairingOperationUseCase acknowledgeVehiclePairingOperationUseCase() {
                return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehiclePairingOperationUseCase());
            }
        }

        static final class AppConfigProviderProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return appConfigProvider();
            }

            AppConfigProviderProvider(AppComponent component) {
                appComponent = component;
            }

            public AppConfigProvider appConfigProvider() {
                return Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider());
            }
        }

        static final class AppCoroutineDispatchersProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return appCoroutineDispatchers();
            }

            AppCoroutineDispatchersProvider(AppComponent component) {
                appComponent = component;
            }

            public AppCoroutineDispatchers appCoroutineDispatchers() {
                return Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers());
            }
        }

        static final class AppLoggerProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return appLogger();
            }

            AppLoggerProvider(AppComponent component) {
                appComponent = component;
            }

            public DriverLogger appLogger() {
                return Preconditions.checkNotNullFromComponent(appComponent.appLogger());
            }
        }

        static final class AppPreferencesProviderProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return appPreferencesProvider();
            }

            AppPreferencesProviderProvider(AppComponent component) {
                appComponent = component;
            }

            public AppPreferencesProvider appPreferencesProvider() {
                return Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider());
            }
        }

        static final class ArgusProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return argus();
            }

            ArgusProvider(AppComponent component) {
                appComponent = component;
            }

            public AnalyticsTracker argus() {
                return Preconditions.checkNotNullFromComponent(appComponent.argus());
            }
        }

        static final class CommonConfigProviderProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return commonConfigProvider();
            }

            CommonConfigProviderProvider(AppComponent component) {
                appComponent = component;
            }

            public CommonConfigStore commonConfigProvider() {
                return Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider());
            }
        }

        static final class ConstantsProviderProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return constantsProvider();
            }

            ConstantsProviderProvider(AppComponent component) {
                appComponent = component;
            }

            public ConstantsProvider constantsProvider() {
                return Preconditions.checkNotNullFromComponent(appComponent.constantsProvider());
            }
        }

        static final class ConsumeAviraErrorUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return consumeAviraErrorUseCase();
            }

            ConsumeAviraErrorUseCaseProvider(AppComponent component) {
                appComponent = component;
            }

            public ConsumeAviraErrorUseCase consumeAviraErrorUseCase() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeAviraErrorUseCase());
            }
        }

        static final class ConsumeBundleOrderCancelPushNotificationUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return consumeBundleOrderCancelPushNotificationUseCase();
            }

            ConsumeBundleOrderCancelPushNotificationUseCaseProvider(AppComponent component) {
                appComponent = component;
            }

            public ConsumeBundleOrderCancelPushNotificationUseCase consumeBundleOrderCancelPushNotificationUseCase() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeBundleOrderCancelPushNotificationUseCase());
            }
        }

        static final class ConsumeCancellationPenaltyChangedNotificationUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return consumeCancellationPenaltyChangedNotificationUseCase();
            }

            ConsumeCancellationPenaltyChangedNotificationUseCaseProvider(AppComponent component) {
                appComponent = component;
            }

            public ConsumeCancellationPenaltyChangedNotificationUseCase consumeCancellationPenaltyChangedNotificationUseCase() {
                return Preconditions.checkNotNullFromComponent(
                        appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
            }
        }

        static final class ConsumeOrderPushNotificationUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return consumeOrderPushNotificationUseCase();
            }

            ConsumeOrderPushNotificationUseCaseProvider(AppComponent component) {
                appComponent = component;
            }

            public ConsumeOrderPushNotificationUseCase consumeOrderPushNotificationUseCase() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeOrderPushNotificationUseCase());
            }
        }

        static final class ConsumeSbcAccountStatusChangeNotificationUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return consumeSbcAccountStatusChangeNotificationUseCase();
            }

            ConsumeSbcAccountStatusChangeNotificationUseCaseProvider(AppComponent component) {
                appComponent = component;
            }

            /**
             * The AppComponent accessor spells SBC in capitals, unlike the use case type name.
             */
            public ConsumeSBCAccountStatusChangeNotificationUseCase consumeSbcAccountStatusChangeNotificationUseCase() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
            }
        }

        static final class ContextProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return context();
            }

            ContextProvider(AppComponent component) {
                appComponent = component;
            }

            public Context context() {
                return Preconditions.checkNotNullFromComponent(appComponent.context());
            }
        }

        static final class CurrencyConfigHelperProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return currencyConfigHelper();
            }

            CurrencyConfigHelperProvider(AppComponent component) {
                appComponent = component;
            }

            public PriceFormatter currencyConfigHelper() {
                return Preconditions.checkNotNullFromComponent(appComponent.currencyConfigHelper());
            }
        }

        static final class CurrentTimeProviderProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return currentTimeProvider();
            }

            CurrentTimeProviderProvider(AppComponent component) {
                appComponent = component;
            }

            public CurrentTimeProvider currentTimeProvider() {
                return Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider());
            }
        }

        static final class DriverInfoProviderProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return driverInfoProvider();
            }

            DriverInfoProviderProvider(AppComponent component) {
                appComponent = component;
            }

            public DriverInfoProvider driverInfoProvider() {
                return Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider());
            }
        }

        static final class NotificationRepositoryProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return notificationRepository();
            }

            NotificationRepositoryProvider(AppComponent component) {
                appComponent = component;
            }

            public FleetNotificationRepository notificationRepository() {
                return Preconditions.checkNotNullFromComponent(appComponent.notificationRepository());
            }
        }

        static final class OtpGetConfigUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return otpGetConfigUseCase();
            }

            OtpGetConfigUseCaseProvider(AppComponent component) {
                appComponent = component;
            }

            public OtpGetConfigUseCase otpGetConfigUseCase() {
                return Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase());
            }
        }

        static final class PriceTransformerProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return priceTransformer();
            }

            PriceTransformerProvider(AppComponent component) {
                appComponent = component;
            }

            public PriceTransformer priceTransformer() {
                return Preconditions.checkNotNullFromComponent(appComponent.priceTransformer());
            }
        }

        static final class SensorTrackerHandlerProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return sensorTrackerHandler();
            }

            SensorTrackerHandlerProvider(AppComponent component) {
                appComponent = component;
            }

            public SensorTrackerHandler sensorTrackerHandler() {
                return Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler());
            }
        }

        static final class StickerInfoRepositoryProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return stickerInfoRepository();
            }

            StickerInfoRepositoryProvider(AppComponent component) {
                appComponent = component;
            }

            public StickerDiscountRepository stickerInfoRepository() {
                return Preconditions.checkNotNullFromComponent(appComponent.stickerInfoRepository());
            }
        }
    }
}
