/*
 * Wires the dependencies of DepositHPayWebViewActivity with Dagger's runtime helpers. A builder
 * collects an ActivityModule and an AppComponent and passes both to ComponentImpl, whose
 * constructor builds a graph of Provider objects once, in initialize. inject then takes values
 * from that graph and from the AppComponent and writes them into the activity. Push notifications
 * are served through two maps keyed by PushNotificationType, one of displayers and one of
 * handlers, and both feed the consumer the activity receives. Providers wrapped in DoubleCheck
 * keep one instance for the life of the component, so every consumer of such a provider sees the
 * same object.
 */
package app.driver;

import dagger.internal.MapFactory;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.monitor.impl.HCaptchaMonitor;
import com.garterio.common_android.monitor.impl.WebViewMonitor;
import com.garterio.driver.module_home.mvvm.ui.DepositHPayWebViewActivity;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.di.AppComponent;

import java.util.Map;
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase;

/**
 * builder() returns a new, empty ComponentBuilder on each call. Each build therefore starts from
 * unset fields and yields its own ComponentImpl with its own scoped instances.
 */
public final class DepositHPayComponentFactory {
    public static DepositHPayWebViewComponent.Builder builder() {
        return new ComponentBuilder();
    }

    /**
     * Collects the two inputs a component needs. The setters may be called in any order, and a
     * later call replaces the value from an earlier one, but build needs both to have been set.
     */
    static final class ComponentBuilder implements DepositHPayWebViewComponent.Builder {
        private ActivityModule activityModule;
        private AppComponent appComponent;

        private ComponentBuilder() {
        }

        /**
         * Interface form of the setter. It delegates, so the module goes through the same check as
         * setActivityModule, and it returns this builder for chaining.
         */
        @Override
        public DepositHPayWebViewComponent.Builder activityModule(final ActivityModule module) {
            return setActivityModule(module);
        }

        @Override
        public DepositHPayWebViewComponent.Builder appComponent(final AppComponent component) {
            return setAppComponent(component);
        }

        /**
         * Stores the module after Preconditions.checkNotNull and returns the concrete builder so
         * calls can be chained.
         */
        public ComponentBuilder setActivityModule(final ActivityModule module) {
            activityModule = Preconditions.checkNotNull(module);
            return this;
        }

        public ComponentBuilder setAppComponent(final AppComponent component) {
            appComponent = Preconditions.checkNotNull(component);
            return this;
        }

        @Override
        public DepositHPayWebViewComponent build() {
            // Both stored values are checked here, appComponent first, and only then handed to
            // ComponentImpl. initialize passes activityModule and appComponent straight into
            // factories, so this is the gate in front of them.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            return new ComponentImpl(activityModule, appComponent);
        }
    }

    /**
     * Keeps one provider per dependency. Those wrapped in DoubleCheck are scoped to this instance;
     * the rest either call their factory on each get or re-read the AppComponent on every get.
     */
    static final class ComponentImpl implements DepositHPayWebViewComponent {
        private final ComponentImpl self = this;
        private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider;
        private Provider<VehiclePairingUseCase> acknowledgeVehiclePairingOperationUseCaseProvider;
        private Provider<Context> contextProvider;
        private Provider<DriverTripInfo> appConfigProvider;
        private Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;
        private Provider<DriverLogger> appLoggerProvider;
        private Provider<FlagStore> appPreferencesProvider;
        private Provider<AnalyticsTracker> argusProvider;
        private Provider<AssignOrderHandler> assignOrderHandlerProvider;
        private Provider<OrderAutoCompleteHandler> autoCompleteProvider;
        private Provider<OrderAutoCompleteDialogHandler> autoCompleteNotificationProvider;
        private Provider<BundleOrderCancelHandler> bundleOrderCancelHandlerProvider;
        private Provider<ConsumeBundleOrderCancelPushUseCase> bundleOrderCancelUseCaseProvider;
        private Provider<PushNotificationHandler> bundleOrderRepositoryProvider;
        private Provider<CancellationPenaltyUseCase> cancellationPenaltyChangedUseCaseProvider;
        private Provider<PushDialogResultListener> penaltyNotificationHandlerProvider;
        /**
         * Declared without a type argument. It holds the penalty-changed handler built in
         * initialize and enters the handler map under NOTIFICATION_PENALTY_CHANGED.
         */
        private Provider pushNotificationHandlerProvider;
        private Provider<TextFormat> constantsProvider;
        private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;
        private Provider<CommonConfigStore> commonConfigProvider;
        private Provider<FragmentActivity> fragmentActivityProvider;
        /**
         * Kept for provideWebViewMonitor, provideSensorMonitor and injectActivity, which read the
         * AppComponent directly instead of going through a provider.
         */
        private final AppComponent appComponent;
        private Provider<DeliveryRequest> driverInfoProvider;
        private Provider<NotificationObserver> pushNotificationRouterProvider;
        private Provider<Map<PushNotificationType, NotificationDisplayer>> pushHandlersByTypeProvider;
        private Provider<FleetAssignHandler> driverFleetHandlerProvider;
        private Provider<Map<PushNotificationType, NotificationHandler>> pushHandlersMapProvider;
        private Provider<NotificationSettings> notificationsProvider;
        private Provider<NotificationEventChannel> pushTaskProvider;
        private Provider<NotificationPresenter> notificationProcessorProvider;
        private Provider<NotificationConsumer> notificationPresenterProvider;
        private Provider<NotificationFilterImpl> pushMessageProvider;
        private Provider<OrderNavigator> orderEditPresenterProvider;
        private Provider<OrderPushNavigator> sbcStatusHandlerProvider;
        private Provider<PairedOrderCancelPushHandler> pairedOrderCancelHandlerProvider;
        private Provider<OrderCancelPushHandler> orderCancelNotificationProvider;
        private Provider<OrderDetailLauncher> orderCancelProvider;
        private Provider<DriverRatingsNavigator> vehicleChangeApprovedHandlerProvider;
        private Provider<OrderDetailLocationNavigator> orderLocationNavigatorProvider;
        private Provider<AviraErrorDialogHandler> aviraErrorHandlerProvider;
        private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> sbcAccountStatusProvider;
        private Provider<BundleOrderCancelDialogHandler> autoCompleteHandlerProvider;
        private Provider<OrderEditByUserPushHandler> orderEditByUserHandlerProvider;
        private Provider<OrderEditByCsPushHandler> orderEditByCsHandlerProvider;
        private Provider<ConsumeOrderPushNotificationUseCase> orderPushNotificationUseCaseProvider;
        private Provider<FragmentManager> fragmentManagerProvider;
        private Provider<LocationCheckResultLauncher> otpRepositoryProvider;
        private Provider<OtpCodeRequester> otpGetConfigUseCaseProvider;
        private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;
        private Provider<TimeProvider> currentTimeProvider;
        private Provider<HCaptchaVerifier> notificationStoreProvider;
        private Provider<VehicleChangeCaptchaHandler> pairedOrderHandlerProvider;
        private Provider<OrderEditPushHandler> vehicleChangeHandlerProvider;
        private Provider<DialogPushHandler> webViewPresenterProvider;
        private Provider<NotificationSourceFlow> pushRouterProvider;
        private Provider<VehicleChangeRequestHandler> vehicleChangeRejectedHandlerProvider;
        private Provider<VehicleChangeApprovedHandler> vehicleChangeUseCaseProvider;
        /**
         * Untyped provider built from the text format alone. Its only consumer is the
         * auto-complete handler.
         */
        private Provider consumeAviraErrorHandlerProvider;
        private Provider<OrderDetailNavigator> assignOrderPresenterProvider;
        /**
         * Untyped provider built from the text format and logger. Its only consumer is the
         * order-cancel handler.
         */
        private Provider cancelOrderPresenterProvider;
        private Provider<ResourceResolver> notificationSenderProvider;
        private Provider<FleetNotificationRepository> notificationRepositoryProvider;
        private Provider<EventSink> sensorTrackerHandlerProvider;

        /**
         * The field is stored before initialize runs. initialize receives appComponent as a
         * parameter, but the direct-lookup methods rely on this field afterwards.
         */
        private ComponentImpl(final ActivityModule activityModule, final AppComponent appComponent) {
            this.appComponent = appComponent;
            initialize(activityModule, appComponent);
        }

        /**
         * Builds a new WebViewMonitor on every call from three AppComponent values, so nothing is
         * cached between injections. hCaptchaMonitorProvider is built from the same three inputs.
         */
        private WebViewMonitor provideWebViewMonitor() {
            return new WebViewMonitor(Preconditions.checkNotNullFromComponent(appComponent.argus()), Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
        }

        /**
         * Combines the logger, the sensor tracker and a fresh WebViewMonitor. injectActivity calls
         * this once per injection, so each injected activity gets its own tracker and monitor.
         */
        private WebViewTracker provideSensorMonitor() {
            return new WebViewTracker(Preconditions.checkNotNullFromComponent(appComponent.appLogger()), Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()), provideWebViewMonitor());
        }

        /**
         * Order matters here. Each factory captures the Provider fields handed to it at the moment
         * of the call, so a field must be assigned above any line that passes it on; moving a line
         * earlier would give that factory a null provider. Wrapping in DoubleCheck turns a
         * provider into one shared instance per component.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final ActivityModule activityModule, final AppComponent appComponent) {
            // The repository and the scoped event channel below are combined into
            // pushRouterProvider, the notification source given to the presenter factory further
            // down.
            this.notificationRepositoryProvider = new NotificationRepositoryProvider(appComponent);
            // Scoped, so the router source built next and the dialog handler at the end of this
            // method share one event channel.
            this.pushTaskProvider = DoubleCheck.provider(NotificationEventChannelFactory.create());
            this.pushRouterProvider = NotificationViewModelFactory.create(notificationRepositoryProvider, pushTaskProvider);
            // Scoped. The same instance feeds the state provider on the next line and is injected
            // into the activity as its push notification proxy.
            this.notificationsProvider = DoubleCheck.provider(PresenterModelFactory.create());
            // Scoped state shared by the presenter and the final dialog handler.
            this.pushMessageProvider = DoubleCheck.provider(NotificationStateFactory.create(notificationsProvider));
            this.contextProvider = new ContextProvider(appComponent);
            // A context-backed resolver shared by three displayers: bundle order cancel, auto
            // complete and the error dialog.
            this.notificationSenderProvider = ContextHelperFactory.create(contextProvider);
            this.autoCompleteHandlerProvider = BundleOrderCancelDialogHandlerFactory.create(notificationSenderProvider);
            this.autoCompleteNotificationProvider = OrderAutoCompleteDialogHandlerFactory.create(notificationSenderProvider);
            this.aviraErrorHandlerProvider = StoreFactory.create(notificationSenderProvider);
            // Maps each of 13 notification types to the provider of its displayer, and
            // MapFactory.builder(13) is sized for exactly these 13 puts. Three displayers take the
            // resolver built above; the others are created with no inputs. The key set is the same
            // as in the handler map built at the end of this method, so every type here also has a
            // handler.
            this.pushHandlersByTypeProvider = ((MapFactory.Builder) MapFactory.builder(13)).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, autoCompleteHandlerProvider).put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, (Provider) SbcAccountStatusDisplayerFactory.create()).put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, (Provider) PenaltyChangedDisplayerFactory.create()).put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, autoCompleteNotificationProvider).put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, (Provider) OrderCancelDisplayerFactory.create()).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, (Provider) AssignOrderDisplayerFactory.create()).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, (Provider) OrderEditByUserDisplayerFactory.create()).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, (Provider) OrderEditByCsDisplayerFactory.create()).put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, aviraErrorHandlerProvider).put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, (Provider) PairedOrderCancelDisplayerFactory.create()).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, (Provider) VehicleChangeApprovedDisplayerFactory.create()).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, (Provider) VehicleChangeRejectedDisplayerFactory.create()).put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, (Provider) DriverFleetDisplayerFactory.create()).build();
            // Re-reads appComponent.appLogger() on every get. It is passed to seven factories in
            // this method.
            this.appLoggerProvider = new AppLoggerProvider(appComponent);
            // Scoped fragment manager taken from the activity module. It is shared by the
            // presenter and by the launcher used for bundle order cancel.
            this.fragmentManagerProvider = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModule));
            // Unscoped presenter provider. The next line wraps it so every consumer shares one
            // presenter.
            this.notificationProcessorProvider = NotificationPresenterFactory.createInstance((Provider) pushRouterProvider, (Provider) pushMessageProvider, pushHandlersByTypeProvider, appLoggerProvider, fragmentManagerProvider);
            this.notificationPresenterProvider = DoubleCheck.provider((Provider) notificationProcessorProvider);
            // Scoped activity from the module. Eight factories below take it, so all of them share
            // the same FragmentActivity.
            this.fragmentActivityProvider = DoubleCheck.provider(ActivityProvider.create(activityModule));
            this.penaltyNotificationHandlerProvider = DialogFactory.create(fragmentActivityProvider);
            // The dialog factory's provider is consumed only here. The scoped wrapper is what
            // reaches the final dialog handler as the order navigator.
            this.orderEditPresenterProvider = DoubleCheck.provider((Provider) penaltyNotificationHandlerProvider);
            // Shared input of six handlers: assign order, order cancel, edit by user, edit by CS,
            // auto complete and paired order cancel.
            this.orderPushNotificationUseCaseProvider = new ConsumeOrderPushNotificationUseCaseProvider(appComponent);
            // Scoped launcher from the activity module, used by three navigators: the assign-order
            // one, the edit-by-user one and the edit-by-CS one.
            this.otpRepositoryProvider = DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModule));
            this.constantsProvider = new ConstantsProviderProvider(appComponent);
            this.sensorTrackerHandlerProvider = new SensorTrackerHandlerProvider(appComponent);
            this.sbcStatusHandlerProvider = NotificationCoordinatorFactory.create(otpRepositoryProvider, fragmentActivityProvider, appLoggerProvider, constantsProvider, sensorTrackerHandlerProvider);
            // The assign-order handler pairs the order-push use case with the navigator built on
            // the line above.
            this.assignOrderHandlerProvider = NotificationWorkerFactory.create(orderPushNotificationUseCaseProvider, sbcStatusHandlerProvider);
            this.bundleOrderCancelUseCaseProvider = new ConsumeBundleOrderCancelUseCaseProvider(appComponent);
            this.orderCancelProvider = NotificationFragmentFactory.create(fragmentManagerProvider);
            // The bundle-order-cancel handler pairs its own use case with a launcher over the
            // shared fragment manager.
            this.bundleOrderCancelHandlerProvider = NotificationBridgeFactory.create(bundleOrderCancelUseCaseProvider, orderCancelProvider);
            this.cancelOrderPresenterProvider = NotificationTrackerFactory.create(constantsProvider, appLoggerProvider);
            this.orderCancelNotificationProvider = NotificationDispatcherFactory.create(orderPushNotificationUseCaseProvider, cancelOrderPresenterProvider);
            this.vehicleChangeHandlerProvider = NotificationLauncherFactory.create(appLoggerProvider, otpRepositoryProvider, sensorTrackerHandlerProvider, fragmentActivityProvider);
            this.orderEditByUserHandlerProvider = NotificationMapperFactory.create(orderPushNotificationUseCaseProvider, vehicleChangeHandlerProvider);
            this.orderLocationNavigatorProvider = NotificationScreenFactory.create(constantsProvider, appLoggerProvider, sensorTrackerHandlerProvider, otpRepositoryProvider, fragmentActivityProvider);
            this.orderEditByCsHandlerProvider = NotificationFormatterFactory.create(orderPushNotificationUseCaseProvider, orderLocationNavigatorProvider);
            this.sbcAccountStatusProvider = new ConsumeSbcAccountStatusUseCaseProvider(appComponent);
            this.consumeAviraErrorUseCaseProvider = new ConsumeAviraErrorUseCaseProvider(appComponent);
            // A single handler built from both the SBC-status use case and the error use case. The
            // handler map registers this one provider under two keys,
            // NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED and NOTIFICATION_AVIRA_ERROR.
            this.bundleOrderRepositoryProvider = NotificationSyncFactory.create(sbcAccountStatusProvider, consumeAviraErrorUseCaseProvider);
            this.cancellationPenaltyChangedUseCaseProvider = new ConsumeCancellationPenaltyUseCaseProvider(appComponent);
            this.assignOrderPresenterProvider = NotificationActivityFactory.create(fragmentActivityProvider);
            this.pushNotificationHandlerProvider = NotificationPolicyFactory.create(cancellationPenaltyChangedUseCaseProvider, (Provider) assignOrderPresenterProvider);
            this.consumeAviraErrorHandlerProvider = NotificationRouterFactory.create(constantsProvider);
            this.autoCompleteProvider = NotificationPresenterHostFactory.create(orderPushNotificationUseCaseProvider, consumeAviraErrorHandlerProvider);
            // The third input comes from NotificationPayloadFactory.create() inline and is not
            // kept in a field.
            this.pairedOrderCancelHandlerProvider = NotificationChannelFactory.create(orderPushNotificationUseCaseProvider, sensorTrackerHandlerProvider, NotificationPayloadFactory.create());
            this.acknowledgeVehicleChangeReviewResultUseCaseProvider = new AcknowledgeVehicleChangeReviewResultUseCaseProvider(appComponent);
            this.vehicleChangeApprovedHandlerProvider = NotificationBadgeFactory.create(fragmentActivityProvider);
            // The vehicle-review acknowledge use case feeds both vehicle-change handlers, approved
            // here and rejected below. Each also takes the sensor tracker and its own
            // activity-bound third input.
            this.vehicleChangeUseCaseProvider = NotificationCounterFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, vehicleChangeApprovedHandlerProvider);
            this.appPreferencesProvider = new AppPreferencesProviderProvider(appComponent);
            this.commonConfigProvider = new CommonConfigProviderProvider(appComponent);
            this.otpGetConfigUseCaseProvider = new OtpGetConfigUseCaseProvider(appComponent);
            this.argusProvider = new ArgusProvider(appComponent);
            this.appConfigProvider = new AppConfigProviderProvider(appComponent);
            this.driverInfoProvider = new DriverInfoProvider(appComponent);
            // Takes the same three inputs that provideWebViewMonitor reads from the AppComponent,
            // but through providers.
            this.hCaptchaMonitorProvider = HCaptchaMonitorFactory.create(argusProvider, appConfigProvider, driverInfoProvider);
            this.currentTimeProvider = new CurrentTimeProvider(appComponent);
            this.appCoroutineDispatchersProvider = new AppCoroutineDispatchersProvider(appComponent);
            // Seven inputs; the dispatchers provider is passed through an unchecked cast.
            this.notificationStoreProvider = HCaptchaHandlerFactory.create(appLoggerProvider, appPreferencesProvider, commonConfigProvider, otpGetConfigUseCaseProvider, hCaptchaMonitorProvider, currentTimeProvider, (Provider) appCoroutineDispatchersProvider);
            this.pairedOrderHandlerProvider = ActivityHelperFactory.create(fragmentActivityProvider, notificationStoreProvider);
            // The rejected handler gets the captcha handler built on the line above as its third
            // input.
            this.vehicleChangeRejectedHandlerProvider = PresenterFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, pairedOrderHandlerProvider);
            this.acknowledgeVehiclePairingOperationUseCaseProvider = new AcknowledgeVehiclePairingOperationUseCaseProvider(appComponent);
            this.driverFleetHandlerProvider = NotificationSourceFactory.createInstance(acknowledgeVehiclePairingOperationUseCaseProvider);
            // Registers 13 handlers, one per type. Because SBC status and the error share a
            // provider, the map holds 12 distinct providers. Its keys are the same as in the
            // displayer map.
            this.pushHandlersMapProvider = ((MapFactory.Builder) MapFactory.builder(13)).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, assignOrderHandlerProvider).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, orderCancelNotificationProvider).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, orderEditByUserHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, orderEditByCsHandlerProvider).put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, bundleOrderRepositoryProvider).put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, bundleOrderRepositoryProvider).put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, pushNotificationHandlerProvider).put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, autoCompleteProvider).put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, pairedOrderCancelHandlerProvider).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, vehicleChangeUseCaseProvider).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, vehicleChangeRejectedHandlerProvider).put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, driverFleetHandlerProvider).build();
            // Joins the scoped presenter, navigator, event channel and state with the handler map,
            // the activity and the logger. The channel and state are the same instances the
            // presenter's inputs were built from.
            this.webViewPresenterProvider = NotificationDialogFactory.create(notificationPresenterProvider, (Provider) orderEditPresenterProvider, (Provider) pushTaskProvider, (Provider) pushMessageProvider, pushHandlersMapProvider, fragmentActivityProvider, appLoggerProvider);
            // Scoped, so every get on this component returns the same consumer.
            this.pushNotificationRouterProvider = DoubleCheck.provider((Provider) webViewPresenterProvider);
        }

        /**
         * The activity is filled in place and nothing is returned.
         */
        @Override
        public void inject(final DepositHPayWebViewActivity activity) {
            injectActivity(activity);
        }

        /**
         * Fields are set by injector: first the notification web view fields, then the payment
         * fields, then the activity's own. AppComponent accessors are called anew here instead of
         * through the providers, so the sensor tracker is fetched twice, once for each injector
         * that sets it.
         */
        @SuppressWarnings("unchecked")
        private DepositHPayWebViewActivity injectActivity(final DepositHPayWebViewActivity instance) {
            GlobalWebViewNotificationActivityMembersInjector.injectSensorTrackHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
            GlobalWebViewNotificationActivityMembersInjector.injectWebViewTrackHandler(instance, provideSensorMonitor());
            GlobalWebViewNotificationActivityMembersInjector.injectNotificationRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
            GlobalWebViewNotificationActivityMembersInjector.injectArgus(instance, Preconditions.checkNotNullFromComponent(appComponent.argus()));
            // The first get on the scoped provider runs the underlying factory; later calls return
            // the stored result.
            GlobalWebViewNotificationActivityMembersInjector.injectPushNotificationConsumer(instance, pushNotificationRouterProvider.get());
            GlobalWebViewNotificationActivityMembersInjector.injectPushNotificationProxy(instance, notificationsProvider.get());
            // A new FlavorSpecificPaymentCheckUtil is made for each injection and is not held by
            // any provider.
            BasePaymentActivityMembersInjector.injectFlavorSpecificPaymentCheckUtil(instance, new FlavorSpecificPaymentCheckUtil());
            BasePaymentActivityMembersInjector.injectAppLogger(instance, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
            BasePaymentActivityMembersInjector.injectAppCoroutineDispatchers(instance, Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()));
            DepositHPayWebViewActivityMembersInjector.injectSensorTrackHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
            return instance;
        }

        /**
         * Adapts an AppComponent accessor to a Provider for the factories in initialize. get
         * re-reads the accessor on every call and caches nothing, so whether calls yield one
         * object depends on the AppComponent.
         */
        static final class AcknowledgeVehicleChangeReviewResultUseCaseProvider implements Provider<AcknowledgeVehicleChangeReviewResultUseCase> {
            private final AppComponent appComponent;

            AcknowledgeVehicleChangeReviewResultUseCaseProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AcknowledgeVehicleChangeReviewResultUseCase get() {
                return acknowledgeVehicleChangeReviewResultUseCase();
            }

            /**
             * Called by get; its result passes through checkNotNullFromComponent before it is
             * returned.
             */
            public AcknowledgeVehicleChangeReviewResultUseCase acknowledgeVehicleChangeReviewResultUseCase() {
                return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehicleChangeReviewResultUseCase());
            }
        }

        /**
         * Reads acknowledgeVehiclePairingOperationUseCase(), which is the only input of the
         * driver-fleet handler.
         */
        static final class AcknowledgeVehiclePairingOperationUseCaseProvider implements Provider<VehiclePairingUseCase> {
            private final AppComponent appComponent;

            AcknowledgeVehiclePairingOperationUseCaseProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public VehiclePairingUseCase get() {
                return acknowledgeVehiclePairingOperationUseCase();
            }

            public VehiclePairingUseCase acknowledgeVehiclePairingOperationUseCase() {
                return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehiclePairingOperationUseCase());
            }
        }

        /**
         * Reads appConfigProvider(), one of the three inputs to the captcha monitor.
         */
        static final class AppConfigProviderProvider implements Provider<DriverTripInfo> {
            private final AppComponent appComponent;

            AppConfigProviderProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DriverTripInfo get() {
                return appConfig();
            }

            public DriverTripInfo appConfig() {
                return Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider());
            }
        }

        /**
         * Reads appCoroutineDispatchers(). Its only consumer in initialize is the captcha handler
         * factory, which receives it through an unchecked cast.
         */
        static final class AppCoroutineDispatchersProvider implements Provider<AppCoroutineDispatchers> {
            private final AppComponent appComponent;

            AppCoroutineDispatchersProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AppCoroutineDispatchers get() {
                return appCoroutineDispatchers();
            }

            public AppCoroutineDispatchers appCoroutineDispatchers() {
                return Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers());
            }
        }

        /**
         * Reads appLogger() on each get. Seven factories in initialize take this provider.
         */
        static final class AppLoggerProvider implements Provider<DriverLogger> {
            private final AppComponent appComponent;

            AppLoggerProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DriverLogger get() {
                return appLogger();
            }

            public DriverLogger appLogger() {
                return Preconditions.checkNotNullFromComponent(appComponent.appLogger());
            }
        }

        /**
         * Reads appPreferencesProvider(), an input of the captcha handler.
         */
        static final class AppPreferencesProviderProvider implements Provider<FlagStore> {
            private final AppComponent appComponent;

            AppPreferencesProviderProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public FlagStore get() {
                return appPreferences();
            }

            public FlagStore appPreferences() {
                return Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider());
            }
        }

        /**
         * Reads argus(), an input of the captcha monitor.
         */
        static final class ArgusProvider implements Provider<AnalyticsTracker> {
            private final AppComponent appComponent;

            ArgusProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AnalyticsTracker get() {
                return argus();
            }

            public AnalyticsTracker argus() {
                return Preconditions.checkNotNullFromComponent(appComponent.argus());
            }
        }

        /**
         * Reads commonConfigProvider(), an input of the captcha handler.
         */
        static final class CommonConfigProviderProvider implements Provider<CommonConfigStore> {
            private final AppComponent appComponent;

            CommonConfigProviderProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CommonConfigStore get() {
                return commonConfig();
            }

            public CommonConfigStore commonConfig() {
                return Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider());
            }
        }

        /**
         * Reads constantsProvider() and is shared by four factories in initialize.
         */
        static final class ConstantsProviderProvider implements Provider<TextFormat> {
            private final AppComponent appComponent;

            ConstantsProviderProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public TextFormat get() {
                return constants();
            }

            public TextFormat constants() {
                return Preconditions.checkNotNullFromComponent(appComponent.constantsProvider());
            }
        }

        /**
         * Reads consumeAviraErrorUseCase(). It is combined with the SBC-status use case into one
         * handler.
         */
        static final class ConsumeAviraErrorUseCaseProvider implements Provider<ConsumeAviraErrorUseCase> {
            private final AppComponent appComponent;

            ConsumeAviraErrorUseCaseProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ConsumeAviraErrorUseCase get() {
                return consumeAviraErrorUseCase();
            }

            public ConsumeAviraErrorUseCase consumeAviraErrorUseCase() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeAviraErrorUseCase());
            }
        }

        /**
         * Reads consumeBundleOrderCancelPushNotificationUseCase(), used only by the
         * bundle-order-cancel handler.
         */
        static final class ConsumeBundleOrderCancelUseCaseProvider implements Provider<ConsumeBundleOrderCancelPushUseCase> {
            private final AppComponent appComponent;

            ConsumeBundleOrderCancelUseCaseProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ConsumeBundleOrderCancelPushUseCase get() {
                return consumeBundleOrderCancelUseCase();
            }

            public ConsumeBundleOrderCancelPushUseCase consumeBundleOrderCancelUseCase() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeBundleOrderCancelPushNotificationUseCase());
            }
        }

        /**
         * Reads consumeCancellationPenaltyChangedNotificationUseCase(), used only by the
         * penalty-changed handler.
         */
        static final class ConsumeCancellationPenaltyUseCaseProvider implements Provider<CancellationPenaltyUseCase> {
            private final AppComponent appComponent;

            ConsumeCancellationPenaltyUseCaseProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CancellationPenaltyUseCase get() {
                return consumeCancellationPenaltyUseCase();
            }

            public CancellationPenaltyUseCase consumeCancellationPenaltyUseCase() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
            }
        }

        /**
         * Reads consumeOrderPushNotificationUseCase(), which feeds six handlers in initialize.
         */
        static final class ConsumeOrderPushNotificationUseCaseProvider implements Provider<ConsumeOrderPushNotificationUseCase> {
            private final AppComponent appComponent;

            ConsumeOrderPushNotificationUseCaseProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ConsumeOrderPushNotificationUseCase get() {
                return consumeOrderPushUseCase();
            }

            public ConsumeOrderPushNotificationUseCase consumeOrderPushUseCase() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeOrderPushNotificationUseCase());
            }
        }

        /**
         * Reads consumeSBCAccountStatusChangeNotificationUseCase() for the handler shared by two
         * notification types.
         */
        static final class ConsumeSbcAccountStatusUseCaseProvider implements Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> {
            private final AppComponent appComponent;

            ConsumeSbcAccountStatusUseCaseProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ConsumeSBCAccountStatusChangeNotificationUseCase get() {
                return consumeSbcAccountStatusUseCase();
            }

            public ConsumeSBCAccountStatusChangeNotificationUseCase consumeSbcAccountStatusUseCase() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
            }
        }

        /**
         * Reads context(); its only consumer is the resolver used by three displayers.
         */
        static final class ContextProvider implements Provider<Context> {
            private final AppComponent appComponent;

            ContextProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Context get() {
                return context();
            }

            public Context context() {
                return Preconditions.checkNotNullFromComponent(appComponent.context());
            }
        }

        /**
         * Reads currentTimeProvider(), an input of the captcha handler.
         */
        static final class CurrentTimeProvider implements Provider<TimeProvider> {
            private final AppComponent appComponent;

            CurrentTimeProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public TimeProvider get() {
                return currentTime();
            }

            public TimeProvider currentTime() {
                return Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider());
            }
        }

        /**
         * Reads driverInfoProvider(), an input of the captcha monitor.
         */
        static final class DriverInfoProvider implements Provider<DeliveryRequest> {
            private final AppComponent appComponent;

            DriverInfoProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DeliveryRequest get() {
                return driverInfo();
            }

            public DeliveryRequest driverInfo() {
                return Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider());
            }
        }

        /**
         * Reads notificationRepository() as the first input of the router source. injectActivity
         * calls the same accessor directly.
         */
        static final class NotificationRepositoryProvider implements Provider<FleetNotificationRepository> {
            private final AppComponent appComponent;

            NotificationRepositoryProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public FleetNotificationRepository get() {
                return notificationRepository();
            }

            public FleetNotificationRepository notificationRepository() {
                return Preconditions.checkNotNullFromComponent(appComponent.notificationRepository());
            }
        }

        /**
         * Reads otpGetConfigUseCase(), an input of the captcha handler.
         */
        static final class OtpGetConfigUseCaseProvider implements Provider<OtpCodeRequester> {
            private final AppComponent appComponent;

            OtpGetConfigUseCaseProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public OtpCodeRequester get() {
                return otpGetConfig();
            }

            public OtpCodeRequester otpGetConfig() {
                return Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase());
            }
        }

        /**
         * Reads sensorTrackerHandler(), which six factories in initialize take. injectActivity
         * also reads this accessor directly.
         */
        static final class SensorTrackerHandlerProvider implements Provider<EventSink> {
            private final AppComponent appComponent;

            SensorTrackerHandlerProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public EventSink get() {
                return sensorTrackerHandler();
            }

            public EventSink sensorTrackerHandler() {
                return Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler());
            }
        }
    }
}
