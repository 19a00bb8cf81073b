/*
 * Builds the object graph that injects PersonalDetailActivity. A Builder collects an AppComponent
 * and an ActivityModule, and build() creates PersonalDetailComponentImpl, whose initialize()
 * assigns the Provider fields in dependency order. Values owned by the app graph are read through
 * small nested Provider classes that each call one AppComponent accessor per get(). Activity-bound
 * values come from ActivityModule factories. Push handling is assembled from two 13-entry maps
 * keyed by PushNotificationType, one of displayers and one of handlers, and both feed the
 * DialogPushHandler. inject() then fills the activity's fields, mixing cached providers with
 * objects built fresh on each call.
 */
package app.driver;

import dagger.internal.MapProviderFactory;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.monitor.impl.HCaptchaMonitor;
import com.garterio.driver.module_personal_center.mvp.ui.view.PersonalDetailActivity;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.base.BaseActivity_MembersInjector;
import com.garterio.lib_common.di.AppComponent;

import java.util.Map;
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase;

/**
 * Entry point for callers: get a Builder from builder(), set both dependencies, then call build().
 * The outer class holds no state of its own.
 */
public final class DaggerPersonalDetailComponent {

    /**
     * One instance serves one ActivityModule and one AppComponent. Providers wrapped in
     * DoubleCheck keep the first object they create for the life of this instance, so every
     * injection through the same component shares those objects.
     */
    static final class PersonalDetailComponentImpl implements PersonalDetailComponent {
        private final PersonalDetailComponentImpl personalDetailComponentImpl = this;
        private Provider<FragmentActivity> activity;
        private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCase;
        private Provider<AnalyticsTracker> analyticsTracker;
        private Provider<AssignOrderHandler> assignOrderHandler;
        private Provider<AviraErrorDialogHandler> aviraErrorDialogHandler;
        private Provider<BundleOrderCancelDialogHandler> bundleOrderCancelDialogHandler;
        private Provider<BundleOrderCancelHandler> bundleOrderCancelHandler;
        /**
         * Assigned before initialize() runs, because the create helpers and injectActivityMembers
         * read AppComponent accessors directly on every call instead of going through the Provider
         * fields.
         */
        private final AppComponent appComponent;
        private Provider<CancellationPenaltyHandler> cancellationPenaltyHandler;
        private Provider<CancellationPenaltyUseCase> cancellationPenaltyUseCase;
        private Provider<Context> context;
        private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCase;
        private Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelPushUseCase;
        private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCase;
        private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSbcAccountStatusChangeNotificationUseCase;
        private Provider<Triple3Holder> triple3Holder;
        private Provider<DeliveryRequest> deliveryRequest;
        private Provider<DialogPushHandler> dialogPushHandler;
        private Provider<DriverRatingsNavigator> driverRatingsNavigator;
        private Provider<DriverTripInfo> driverTripInfo;
        private Provider<EventSink> eventSink;
        private Provider<FleetAssignHandler> fleetAssignHandler;
        private Provider<FleetNotificationRepository> fleetNotificationRepository;
        private Provider<NotificationSettings> notificationSettings;
        private Provider<NotificationEventChannel> notificationEventChannel;
        private Provider<NotificationSourceFlow> notificationSourceFlow;
        private Provider<NotificationObserver> notificationObserver;
        private Provider<NotificationPresenter> notificationPresenter;
        private Provider<NotificationConsumer> notificationConsumer;
        private Provider<NotificationFilter> notificationFilter;
        private Provider<FlagStore> flagStore;
        private Provider<FragmentManager> fragmentManager;
        private Provider<HCaptchaMonitor> hCaptchaMonitor;
        private Provider<HCaptchaVerifier> hCaptchaVerifier;
        private Provider<LocationCheckResultLauncher> locationCheckResultLauncher;
        private Provider<DriverLogger> logger;
        private Provider<OrderAutoCompleteDialogHandler> orderAutoCompleteDialogHandler;
        private Provider<OrderAutoCompleteHandler> orderAutoCompleteHandler;
        private Provider<OrderCancelPushHandler> orderCancelPushHandler;
        private Provider<OrderDetailLauncher> orderDetailLauncher;
        private Provider<OrderDetailLocationNavigator> orderDetailLocationNavigator;
        /**
         * Built by NotificationRouterFactory from textFormat alone and handed to the auto-complete
         * handler.
         */
        private Provider<OrderDetailNavigator> orderDetailNavigator;
        /**
         * A second, separately built OrderDetailNavigator binding, made by
         * NotificationTrackerFactory from textFormat and logger and used only by the order-cancel
         * handler. The two fields are not interchangeable.
         */
        private Provider<OrderDetailNavigator> orderDetailNavigator2;
        private Provider<OrderEditByCsPushHandler> orderEditByCsPushHandler;
        private Provider<OrderEditByUserPushHandler> orderEditByUserPushHandler;
        private Provider<OrderEditPushHandler> orderEditPushHandler;
        private Provider<OrderNavigator> orderNavigator;
        private Provider<OrderPushNavigator> orderPushNavigator;
        private Provider<OtpCodeRequester> otpCodeRequester;
        private Provider<PairedOrderCancelPushHandler> pairedOrderCancelPushHandler;
        private Provider<PushNotificationSettings> notificationPresenter2;
        private Provider<PushDialogResultListener> pushDialogResultListener;
        private Provider<PushNotificationHandler> pushNotificationHandler;
        /**
         * Built as a Dagger MapFactory. Each get() of this provider asks every entry's provider
         * for a value, so uncached entries yield new objects per request.
         */
        private Provider<Map<PushNotificationType, NotificationDisplayer>> notificationDisplayers;
        private Provider<Map<PushNotificationType, NotificationHandler>> notificationHandlers;
        private Provider<ResourceResolver> resourceResolver;
        private Provider<CommonConfigStore> settingsStore2;
        private Provider<TextFormat> textFormat;
        private Provider<TimeProvider> timeProvider;
        private Provider<VehicleChangeRequestHandler> vehicleChangeRequestHandler;
        private Provider<VehicleChangeApprovedHandler> vehicleChangeApprovedHandler;
        private Provider<VehicleChangeCaptchaHandler> vehicleChangeCaptchaHandler;
        private Provider<VehiclePairingUseCase> vehiclePairingUseCase;

        /**
         * The same AppComponent is both stored and passed on. initialize() reads it as a
         * parameter, and later calls read the field.
         */
        private PersonalDetailComponentImpl(ActivityModule activityModule, AppComponent appComponent) {
            this.appComponent = appComponent;
            initialize(activityModule, appComponent);
        }

        /**
         * Creates a new monitor on every call. It uses the argus, appConfigProvider and
         * driverInfoProvider accessors, which are the same three that back the analyticsTracker,
         * driverTripInfo and deliveryRequest providers. The result is still independent of the
         * hCaptchaMonitor Provider field.
         */
        private HCaptchaMonitor createHCaptchaMonitor() {
            return new HCaptchaMonitor(Preconditions.checkNotNullFromComponent(this.appComponent.argus()), Preconditions.checkNotNullFromComponent(this.appComponent.appConfigProvider()), Preconditions.checkNotNullFromComponent(this.appComponent.driverInfoProvider()));
        }

        /**
         * Creates a fresh verifier on each call, with a fresh monitor nested inside it. Its seven
         * arguments come, in the same order, from the accessors behind the providers that
         * initialize() hands to HCaptchaHandlerFactory. Even so, the activity's verifier never
         * comes from the hCaptchaVerifier field.
         */
        private HCaptchaVerifier createHCaptchaVerifier() {
            return new HCaptchaVerifier(Preconditions.checkNotNullFromComponent(this.appComponent.appLogger()), Preconditions.checkNotNullFromComponent(this.appComponent.appPreferencesProvider()), Preconditions.checkNotNullFromComponent(this.appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(this.appComponent.otpGetConfigUseCase()), createHCaptchaMonitor(), Preconditions.checkNotNullFromComponent(this.appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(this.appComponent.appCoroutineDispatchers()));
        }

        /**
         * Builds a new policy per call from five AppComponent accessors. There is no Provider
         * field for it, so it exists only when injectActivityMembers runs.
         */
        private LbsTrackingPolicy createLbsTrackingPolicy() {
            return new LbsTrackingPolicy(Preconditions.checkNotNullFromComponent(this.appComponent.deliveryPlusRepository()), Preconditions.checkNotNullFromComponent(this.appComponent.latestMatchTimeRepository()), Preconditions.checkNotNullFromComponent(this.appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(this.appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(this.appComponent.driverInfoProvider()));
        }

        /**
         * Order matters here. Each factory call captures the current value of the fields passed to
         * it, so a field must be assigned before any line that passes it. Moving a line above its
         * inputs would hand the factory a null Provider. Only the bindings wrapped in
         * DoubleCheck.provider are cached.
         */
        private void initialize(ActivityModule activityModule, AppComponent appComponent) {
            this.notificationSettings = DoubleCheck.provider(PresenterModelFactory.getInstance());
            this.fleetNotificationRepository = new FleetNotificationRepositoryProvider(appComponent);
            // Cached so that the view-model flow built next and the DialogPushHandler built at the
            // end receive one shared channel instance.
            Provider<NotificationEventChannel> provider = DoubleCheck.provider(NotificationEventChannelFactory.getInstance());
            this.notificationEventChannel = provider;
            this.notificationSourceFlow = NotificationViewModelFactory.create(this.fleetNotificationRepository, provider);
            // Cached and built on the cached notificationSettings. Both
            // NotificationPresenterFactory and NotificationDialogFactory take this same provider.
            this.notificationPresenter2 = DoubleCheck.provider(NotificationStateFactory.create(this.notificationSettings));
            // Context is re-read from AppComponent on each get(). The resolver built on it is
            // shared by the three dialog displayers created next.
            this.context = new ContextProvider(appComponent);
            this.resourceResolver = ContextHelperFactory.create(this.context);
            this.bundleOrderCancelDialogHandler = BundleOrderCancelDialogHandlerFactory.create(this.resourceResolver);
            this.orderAutoCompleteDialogHandler = OrderAutoCompleteDialogHandlerFactory.create(this.resourceResolver);
            // The three dialog handlers above become entries of the displayer map. The other ten
            // entries come from parameterless displayer factories.
            this.aviraErrorDialogHandler = StoreFactory.create(this.resourceResolver);
            // dialog displayers keyed by push type
            this.notificationDisplayers = ((MapFactory.Builder) MapFactory.builder(13)).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, (Provider) this.bundleOrderCancelDialogHandler).put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, (Provider) SbcAccountStatusDisplayerFactory.create()).put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, (Provider) PenaltyChangedDisplayerFactory.create()).put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, (Provider) this.orderAutoCompleteDialogHandler).put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, (Provider) OrderCancelDisplayerFactory.create()).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, (Provider) AssignOrderDisplayerFactory.create()).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, (Provider) OrderEditByUserDisplayerFactory.create()).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, (Provider) OrderEditByCsDisplayerFactory.create()).put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, (Provider) this.aviraErrorDialogHandler).put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, (Provider) PairedOrderCancelDisplayerFactory.create()).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, (Provider) VehicleChangeApprovedDisplayerFactory.create()).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, (Provider) VehicleChangeRejectedDisplayerFactory.create()).put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, (Provider) DriverFleetDisplayerFactory.create()).build();
            // Logger provider shared by the presenter, navigators, the captcha verifier and the
            // DialogPushHandler.
            this.logger = new Logger5Provider(appComponent);
            // Cached from the ActivityModule. The notification presenter and OrderDetailLauncher
            // therefore use one FragmentManager per component.
            Provider<FragmentManager> provider2 = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModule));
            this.fragmentManager = provider2;
            // The presenter combines the source flow, shared state, the 13 displayers, the logger
            // and the fragment manager. It is left uncached here and cached one line later.
            this.notificationPresenter = NotificationPresenterFactory.create((Provider) this.notificationSourceFlow, this.notificationPresenter2, this.notificationDisplayers, this.logger, provider2);
            // Caching the presenter under this field gives the DialogPushHandler a single shared
            // presenter, even though the notificationPresenter field itself creates through its
            // factory on every get().
            this.notificationConsumer = DoubleCheck.provider((Provider) this.notificationPresenter);
            // One FragmentActivity per component. Every navigator, launcher and handler below that
            // needs the activity takes this same cached provider.
            Provider<FragmentActivity> provider3 = DoubleCheck.provider(ActivityProvider.create(activityModule));
            this.activity = provider3;
            Provider<PushDialogResultListener> provider4 = DialogFactory.create(provider3);
            this.pushDialogResultListener = provider4;
            // The listener binding is uncached, but this wrapper caches it for the
            // DialogPushHandler.
            this.notificationFilter = DoubleCheck.provider((Provider) provider4);
            // Read from AppComponent on every get(). It is the shared use case for six handlers:
            // assign order, order cancel, edit by user, edit by CS, auto-complete and paired-order
            // cancel.
            this.consumeOrderPushNotificationUseCase = new ConsumeOrderPushNotificationUseCaseProvider(appComponent);
            // Cached from the ActivityModule and shared by three objects built below: the order
            // push navigator, the order-edit push handler and the order-detail location navigator.
            this.locationCheckResultLauncher = DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModule));
            this.textFormat = new TextFormatProvider(appComponent);
            this.eventSink = new EventSinkProvider(appComponent);
            // Each handler below pairs a consume use case with a navigator or launcher. This
            // navigator feeds the assign-order handler.
            Provider<OrderPushNavigator> create = NotificationCoordinatorFactory.create(this.locationCheckResultLauncher, this.activity, this.logger, this.textFormat, this.eventSink);
            this.orderPushNavigator = create;
            this.assignOrderHandler = NotificationWorkerFactory.create(this.consumeOrderPushNotificationUseCase, create);
            this.consumeBundleOrderCancelPushUseCase = new ConsumeBundleOrderCancelPushUseCaseProvider(appComponent);
            // Takes the cached FragmentManager, so the bundle-cancel handler opens order detail
            // through the same manager as the presenter.
            Provider<OrderDetailLauncher> create2 = NotificationFragmentFactory.create(this.fragmentManager);
            this.orderDetailLauncher = create2;
            this.bundleOrderCancelHandler = NotificationBridgeFactory.create(this.consumeBundleOrderCancelPushUseCase, create2);
            Provider<OrderDetailNavigator> create3 = NotificationTrackerFactory.create(this.textFormat, this.logger);
            this.orderDetailNavigator2 = create3;
            this.orderCancelPushHandler = NotificationDispatcherFactory.create(this.consumeOrderPushNotificationUseCase, create3);
            Provider<OrderEditPushHandler> create4 = NotificationLauncherFactory.create(this.logger, this.locationCheckResultLauncher, this.eventSink, this.activity);
            this.orderEditPushHandler = create4;
            this.orderEditByUserPushHandler = NotificationMapperFactory.create(this.consumeOrderPushNotificationUseCase, create4);
            Provider<OrderDetailLocationNavigator> create5 = NotificationScreenFactory.create(this.textFormat, this.logger, this.eventSink, this.locationCheckResultLauncher, this.activity);
            this.orderDetailLocationNavigator = create5;
            this.orderEditByCsPushHandler = NotificationFormatterFactory.create(this.consumeOrderPushNotificationUseCase, create5);
            this.consumeSbcAccountStatusChangeNotificationUseCase = new ConsumeSbcAccountStatusChangeNotificationUseCaseProvider(appComponent);
            ConsumeAviraErrorUseCaseProvider consumeAviraErrorUseCaseProvider = new ConsumeAviraErrorUseCaseProvider(appComponent);
            this.consumeAviraErrorUseCase = consumeAviraErrorUseCaseProvider;
            // One handler takes both the SBC account-status use case and the error use case. It is
            // registered in the handler map under two push types.
            this.pushNotificationHandler = NotificationSyncFactory.create(this.consumeSbcAccountStatusChangeNotificationUseCase, consumeAviraErrorUseCaseProvider);
            this.cancellationPenaltyUseCase = new CancellationPenaltyUseCaseProvider(appComponent);
            Provider<OrderNavigator> create6 = NotificationActivityFactory.create(this.activity);
            this.orderNavigator = create6;
            this.cancellationPenaltyHandler = NotificationPolicyFactory.create(this.cancellationPenaltyUseCase, create6);
            Provider<OrderDetailNavigator> create7 = NotificationRouterFactory.create(this.textFormat);
            this.orderDetailNavigator = create7;
            this.orderAutoCompleteHandler = NotificationPresenterHostFactory.create(this.consumeOrderPushNotificationUseCase, create7);
            // Unlike its neighbours, this handler gets the event sink and a payload singleton
            // instead of a navigator.
            this.pairedOrderCancelPushHandler = NotificationChannelFactory.create(this.consumeOrderPushNotificationUseCase, this.eventSink, NotificationPayloadFactory.getInstance());
            // Shared by two handlers: the vehicle-change-approved handler and the handler
            // registered for NOTIFICATION_VEHICLE_CHANGE_REJECTED.
            this.acknowledgeVehicleChangeReviewResultUseCase = new AcknowledgeVehicleChangeReviewResultUseCaseProvider(appComponent);
            Provider<DriverRatingsNavigator> create8 = NotificationBadgeFactory.create(this.activity);
            this.driverRatingsNavigator = create8;
            this.vehicleChangeApprovedHandler = NotificationCounterFactory.create(this.acknowledgeVehicleChangeReviewResultUseCase, this.eventSink, create8);
            // The next lines assemble the provider-based captcha verifier. Its inputs are thin
            // AppComponent readers, and only the monitor and the verifier come from factories.
            this.flagStore = new FlagStoreProvider(appComponent);
            this.settingsStore2 = new SettingsStore2Provider(appComponent);
            this.otpCodeRequester = new OtpCodeRequesterProvider(appComponent);
            this.analyticsTracker = new AnalyticsTrackerProvider(appComponent);
            this.driverTripInfo = new DriverTripInfoProvider(appComponent);
            DeliveryRequestProvider deliveryRequestProvider = new DeliveryRequestProvider(appComponent);
            this.deliveryRequest = deliveryRequestProvider;
            // The monitor is fed by analyticsTracker (argus), driverTripInfo (appConfigProvider)
            // and deliveryRequest (driverInfoProvider).
            this.hCaptchaMonitor = HCaptchaMonitorFactory.create(this.analyticsTracker, this.driverTripInfo, deliveryRequestProvider);
            this.timeProvider = new TimeProviderProvider(appComponent);
            Triple3HolderProvider triple3HolderProvider = new Triple3HolderProvider(appComponent);
            this.triple3Holder = triple3HolderProvider;
            this.hCaptchaVerifier = HCaptchaHandlerFactory.create(this.logger, this.flagStore, this.settingsStore2, this.otpCodeRequester, this.hCaptchaMonitor, this.timeProvider, triple3HolderProvider);
            // Combines the cached activity with the uncached verifier. The handler built next is
            // the one registered for NOTIFICATION_VEHICLE_CHANGE_REJECTED.
            Provider<VehicleChangeCaptchaHandler> create9 = ActivityHelperFactory.create(this.activity, this.hCaptchaVerifier);
            this.vehicleChangeCaptchaHandler = create9;
            this.vehicleChangeRequestHandler = PresenterFactory.create(this.acknowledgeVehicleChangeReviewResultUseCase, this.eventSink, create9);
            VehiclePairingUseCaseProvider vehiclePairingUseCaseProvider = new VehiclePairingUseCaseProvider(appComponent);
            this.vehiclePairingUseCase = vehiclePairingUseCaseProvider;
            // The fleet handler depends only on the vehicle-pairing use case.
            this.fleetAssignHandler = DriverFleetHandlerFactory.create(vehiclePairingUseCaseProvider);
            // push handlers keyed by push type
            this.notificationHandlers = ((MapFactory.Builder) MapFactory.builder(13)).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, (Provider) this.assignOrderHandler).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, (Provider) this.bundleOrderCancelHandler).put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, (Provider) this.orderCancelPushHandler).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, (Provider) this.orderEditByUserPushHandler).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, (Provider) this.orderEditByCsPushHandler).put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, (Provider) this.pushNotificationHandler).put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, (Provider) this.pushNotificationHandler).put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, (Provider) this.cancellationPenaltyHandler).put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, (Provider) this.orderAutoCompleteHandler).put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, (Provider) this.pairedOrderCancelPushHandler).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, (Provider) this.vehicleChangeApprovedHandler).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, (Provider) this.vehicleChangeRequestHandler).put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, (Provider) this.fleetAssignHandler).build();
            // The handler map built just above maps the same 13 push types as the displayer map.
            // NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED and NOTIFICATION_AVIRA_ERROR both point at
            // pushNotificationHandler. The dialog handler receives both the cached consumer and
            // filter and this map.
            Provider<DialogPushHandler> create10 = NotificationDialogFactory.create(this.notificationConsumer, this.notificationFilter, (Provider) this.notificationEventChannel, this.notificationPresenter2, this.notificationHandlers, this.activity, this.logger);
            this.dialogPushHandler = create10;
            // Cached, so every activity injected by this component receives the same
            // DialogPushHandler.
            this.notificationObserver = DoubleCheck.provider((Provider) create10);
        }

        /**
         * Delegates to the member injector. The activity it returns is discarded.
         */
        @Override
        public void inject(PersonalDetailActivity personalDetailActivity) {
            injectActivityMembers(personalDetailActivity);
        }

        /**
         * Fields are set in two groups: first those declared for AppCompatNotificationActivity,
         * then those for BaseActivity. AppComponent values are fetched at call time. The captcha
         * verifier, the LBS policy and the PlaceholderPresenter are new on every call.
         */
        private PersonalDetailActivity injectActivityMembers(PersonalDetailActivity personalDetailActivity) {
            // sensorTrackerHandler() is also what EventSinkProvider returns, so the activity and
            // the push handlers draw on the same accessor.
            AppCompatNotificationActivity_MembersInjector.injectSensorTrackHandler(personalDetailActivity, Preconditions.checkNotNullFromComponent(this.appComponent.sensorTrackerHandler()));
            AppCompatNotificationActivity_MembersInjector.injectNotificationRepository(personalDetailActivity, Preconditions.checkNotNullFromComponent(this.appComponent.notificationRepository()));
            AppCompatNotificationActivity_MembersInjector.injectDriverAccountRepository(personalDetailActivity, Preconditions.checkNotNullFromComponent(this.appComponent.driverAccountRepository()));
            AppCompatNotificationActivity_MembersInjector.injectLoginSession(personalDetailActivity, Preconditions.checkNotNullFromComponent(this.appComponent.loginSession()));
            AppCompatNotificationActivity_MembersInjector.injectHCaptchaUtil(personalDetailActivity, createHCaptchaVerifier());
            // The same cached instance that notificationPresenter2 was built from, so the activity
            // and the notification state share it.
            AppCompatNotificationActivity_MembersInjector.injectNotificationPolicyWriter(personalDetailActivity, this.notificationSettings.get());
            // The first call makes DoubleCheck build the DialogPushHandler through its factory.
            // Later calls return that cached instance.
            AppCompatNotificationActivity_MembersInjector.injectPushNotificationProxy(personalDetailActivity, this.notificationObserver.get());
            AppCompatNotificationActivity_MembersInjector.injectLocationUploadHelper(personalDetailActivity, createLbsTrackingPolicy());
            BaseActivity_MembersInjector.injectMPresenter(personalDetailActivity, new PlaceholderPresenter());
            BaseActivity_MembersInjector.injectAppLogger(personalDetailActivity, Preconditions.checkNotNullFromComponent(this.appComponent.appLogger()));
            return personalDetailActivity;
        }

        /**
         * Adapts one AppComponent accessor to the raw Provider type. get() forwards to provide(),
         * which calls the accessor again each time, so any reuse of the returned object depends on
         * AppComponent. Every nested provider below has this same shape.
         */
        static final class AcknowledgeVehicleChangeReviewResultUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provide();
            }

            AcknowledgeVehicleChangeReviewResultUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public AcknowledgeVehicleChangeReviewResultUseCase provide() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.acknowledgeVehicleChangeReviewResultUseCase());
            }
        }

        /**
         * The accessor name differs from the type: AnalyticsTracker values come from argus().
         */
        static final class AnalyticsTrackerProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provide();
            }

            AnalyticsTrackerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public AnalyticsTracker provide() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.argus());
            }
        }

        /**
         * Feeds pushNotificationHandler together with the SBC use case.
         */
        static final class ConsumeAviraErrorUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provide();
            }

            ConsumeAviraErrorUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public ConsumeAviraErrorUseCase provide() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.consumeAviraErrorUseCase());
            }
        }

        /**
         * Backed by the consumeBundleOrderCancelPushNotificationUseCase() accessor.
         */
        static final class ConsumeBundleOrderCancelPushUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provide();
            }

            ConsumeBundleOrderCancelPushUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public ConsumeBundleOrderCancelPushUseCase provide() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.consumeBundleOrderCancelPushNotificationUseCase());
            }
        }

        /**
         * Backed by the consumeCancellationPenaltyChangedNotificationUseCase() accessor. The
         * penalty-changed handler uses it.
         */
        static final class CancellationPenaltyUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provide();
            }

            CancellationPenaltyUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public CancellationPenaltyUseCase provide() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
            }
        }

        /**
         * The most widely shared input in the graph, used by six push handlers.
         */
        static final class ConsumeOrderPushNotificationUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provide();
            }

            ConsumeOrderPushNotificationUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public ConsumeOrderPushNotificationUseCase provide() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.consumeOrderPushNotificationUseCase());
            }
        }

        /**
         * The type is spelled ConsumeSBCAccountStatusChangeNotificationUseCase, while this class
         * uses Sbc.
         */
        static final class ConsumeSbcAccountStatusChangeNotificationUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provide();
            }

            ConsumeSbcAccountStatusChangeNotificationUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public ConsumeSBCAccountStatusChangeNotificationUseCase provide() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
            }
        }

        /**
         * Feeds the resource resolver used by the three dialog displayers.
         */
        static final class ContextProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provide();
            }

            ContextProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public Context provide() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.context());
            }
        }

        /**
         * DeliveryRequest values come from driverInfoProvider(), the accessor that
         * createHCaptchaMonitor and createLbsTrackingPolicy also read.
         */
        static final class DeliveryRequestProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provide();
            }

            DeliveryRequestProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public DeliveryRequest provide() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.driverInfoProvider());
            }
        }

        /**
         * DriverTripInfo values come from appConfigProvider().
         */
        static final class DriverTripInfoProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provide();
            }

            DriverTripInfoProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public DriverTripInfo provide() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.appConfigProvider());
            }
        }

        /**
         * EventSink values come from sensorTrackerHandler(), the same accessor injected directly
         * into the activity.
         */
        static final class EventSinkProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provide();
            }

            EventSinkProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public EventSink provide() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.sensorTrackerHandler());
            }
        }

        /**
         * Backed by notificationRepository(), which injectActivityMembers also injects directly
         * into the activity.
         */
        static final class FleetNotificationRepositoryProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provide();
            }

            FleetNotificationRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public FleetNotificationRepository provide() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.notificationRepository());
            }
        }

        /**
         * FlagStore values come from appPreferencesProvider().
         */
        static final class FlagStoreProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provide();
            }

            FlagStoreProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public FlagStore provide() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.appPreferencesProvider());
            }
        }

        /**
         * DriverLogger values come from appLogger(), which also supplies the BaseActivity logger
         * field.
         */
        static final class Logger5Provider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provide();
            }

            Logger5Provider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public DriverLogger provide() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.appLogger());
            }
        }

        /**
         * OtpCodeRequester values come from otpGetConfigUseCase().
         */
        static final class OtpCodeRequesterProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provide();
            }

            OtpCodeRequesterProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public OtpCodeRequester provide() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.otpGetConfigUseCase());
            }
        }

        /**
         * CommonConfigStore values come from commonConfigProvider().
         */
        static final class SettingsStore2Provider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provide();
            }

            SettingsStore2Provider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public CommonConfigStore provide() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.commonConfigProvider());
            }
        }

        /**
         * TextFormat values come from constantsProvider().
         */
        static final class TextFormatProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provide();
            }

            TextFormatProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public TextFormat provide() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.constantsProvider());
            }
        }

        /**
         * TimeProvider values come from currentTimeProvider().
         */
        static final class TimeProviderProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provide();
            }

            TimeProviderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public TimeProvider provide() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.currentTimeProvider());
            }
        }

        /**
         * Triple3Holder values come from appCoroutineDispatchers().
         */
        static final class Triple3HolderProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provide();
            }

            Triple3HolderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public Triple3Holder provide() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.appCoroutineDispatchers());
            }
        }

        /**
         * Backed by acknowledgeVehiclePairingOperationUseCase(). Only the fleet-assign handler
         * uses it.
         */
        static final class VehiclePairingUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provide();
            }

            VehiclePairingUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public VehiclePairingUseCase provide() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.acknowledgeVehiclePairingOperationUseCase());
            }
        }
    }

    /**
     * Returns a new, empty Builder on each call, so separate callers never share builder state.
     */
    public static PersonalDetailComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Both dependencies are mandatory. Setters may be called in any order, and calling one again
     * replaces the earlier value.
     */
    static final class Builder implements PersonalDetailComponent.Builder {
        private ActivityModule activityModule;
        private AppComponent appComponent;

        /**
         * The interface setters delegate to the concrete ones, so both paths go through the same
         * not-null check.
         */
        @Override
        public PersonalDetailComponent.Builder setActivityModule(ActivityModule activityModule) {
            return activityModule(activityModule);
        }

        @Override
        public PersonalDetailComponent.Builder setAppComponent(AppComponent appComponent) {
            return appComponent(appComponent);
        }

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        @Override
        public PersonalDetailComponent build() {
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(this.activityModule, ActivityModule.class);
            return new PersonalDetailComponentImpl(this.activityModule, this.appComponent);
        }
    }
}
