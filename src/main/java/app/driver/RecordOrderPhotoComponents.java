/*
 * Wires the object graph for the order photo screen and injects it into a
 * RecordOrderPhotoActivity: push notification display and handling, hCaptcha checks, and the
 * RecordOrderPhotoViewModel. A caller gets a ComponentBuilder from newBuilder, supplies an
 * AppComponent and an ActivityModule, and calls build. build constructs
 * RecordOrderPhotoComponentImpl, whose initialize creates the provider fields in dependency order.
 * inject then writes three kinds of object into the activity: values fetched from the
 * AppComponent, singletons held in DoubleCheck providers, and freshly built helpers. DoubleCheck
 * instances live as long as one component, so components built for different activities do not
 * share them.
 */
package app.driver;

import androidx.lifecycle.ViewModel;

import dagger.internal.MapFactory;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.driver.RecordOrderPhotoComponent.RecordOrderPhotoComponentBuilder;

import com.garterio.app_common.di.MonitorModule;
import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.monitor.impl.HCaptchaMonitor;
import com.garterio.common_android.monitor.impl.OrderFlowMonitor;
import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper;
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor;
import com.garterio.driver.module_record.mvvm.pod.orderphoto.RecordOrderPhotoActivity;
import com.garterio.driver.module_record.mvvm.pod.orderphoto.RecordOrderPhotoViewModel;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.di.AppComponent;
import com.google.common.collect.ImmutableMap;

import java.util.Map;
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase;

public final class RecordOrderPhotoComponents {

    /**
     * Each call returns a new, empty builder. Builders share nothing, and no component exists
     * until build is called.
     */
    public static RecordOrderPhotoComponent.RecordOrderPhotoComponentBuilder newBuilder() {
        return new ComponentBuilder();
    }

    /**
     * Holds the two inputs the component needs until build runs. The interface methods
     * bindAppComponent and bindActivityModule only forward to the public setters, so either style
     * of call fills the same fields and returns this builder for chaining.
     */
    static final class ComponentBuilder implements RecordOrderPhotoComponent.RecordOrderPhotoComponentBuilder {

        private AppComponent appComponent;

        private ActivityModule activityModule;

        private ComponentBuilder() {
        }

        @Override
        public RecordOrderPhotoComponentBuilder bindAppComponent(AppComponent component) {
            return setAppComponent(component);
        }

        @Override
        public RecordOrderPhotoComponentBuilder bindActivityModule(ActivityModule module) {
            return setActivityModule(module);
        }

        /**
         * The value goes through Preconditions.checkNotNull before it is stored. Calling the
         * setter again simply overwrites the earlier AppComponent.
         */
        public ComponentBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public ComponentBuilder setActivityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Both fields are checked with checkBuilderRequirement before anything is constructed, so
         * bindAppComponent and bindActivityModule must both have been called first. A new
         * MonitorModule is created on every build rather than supplied by the caller. The
         * constructor takes its arguments in the order MonitorModule, ActivityModule,
         * AppComponent.
         */
        @Override
        public RecordOrderPhotoComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            return new RecordOrderPhotoComponentImpl(new MonitorModule(), activityModule, appComponent);
        }
    }

    /**
     * Each Provider field below is assigned once in initialize. It is then read by later steps of
     * initialize, by the helper methods, and by injectRecordOrderPhotoActivity. Fields built with
     * DoubleCheck.provider hand out one instance per component. The other fields are not cached
     * here, so whether their values are shared depends on the factory or the AppComponent behind
     * them.
     */
    static final class RecordOrderPhotoComponentImpl implements RecordOrderPhotoComponent {

        /**
         * Scoped in initialize. Its single PushNotificationProxy is wrapped by the notification
         * event channel and is also handed to the activity through get.
         */
        private Provider<PushNotificationProxy> notificationStateHolderProvider;

        private Provider<FleetNotificationRepository> notificationRepositoryProvider;

        private Provider<NotificationQueue> notificationEventBusProvider;

        private Provider<NotificationSource> notificationSourceProvider;

        private Provider<NotificationEventChannel> notificationQueueProvider;

        private Provider<Context> contextProvider;

        private Provider<NotificationResources> resourceResolverProvider;

        private Provider<BundleOrderCancelDisplayer> bundleOrderCancelDisplayerProvider;

        private Provider<AutoCompleteDisplayer> autoCompleteDisplayerProvider;

        private Provider<AviraErrorDisplayer> aviraErrorDisplayerProvider;

        private Provider<Map<PushNotificationType, NotificationDisplayer>> notificationDisplayersProvider;

        private Provider<DriverLogger> appLoggerProvider;

        private Provider<FragmentManager> fragmentManagerProvider;

        private Provider<NotificationDisplayManagerImpl> notificationDisplayManagerImplProvider;

        private Provider<NotificationDisplayManager> notificationDisplayManagerProvider;

        private Provider<FragmentActivity> fragmentActivityProvider;

        private Provider<ActivityNotificationPresenterImpl> notificationPresenterImplProvider;

        private Provider<ActivityNotificationPresenter> notificationPresenterProvider;

        private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider;

        private Provider<LocationCheckResultLauncher> navigatorProvider;

        private Provider<TextFormat> constantsProviderProvider;

        private Provider<EventSink> sensorTrackerHandlerProvider;

        private Provider<OrderPushNavigator> assignOrderLauncherProvider;

        private Provider<AssignOrderHandler> assignOrderHandlerProvider;

        private Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelPushUseCaseProvider;

        private Provider<OrderDetailLauncher> bundleOrderCancelLauncherProvider;

        private Provider<BundleOrderCancelHandler> bundleOrderCancelHandlerProvider;

        private Provider<OrderDetailNavigator> orderCancelLauncherProvider;

        private Provider<OrderCancelPushHandler> orderCancelHandlerProvider;

        private Provider<OrderEditPushHandler> orderEditByUserLauncherProvider;

        private Provider<OrderEditByUserPushHandler> orderEditByUserHandlerProvider;

        private Provider<OrderDetailLocationNavigator> orderEditByCsLauncherProvider;

        private Provider<OrderEditByCsPushHandler> orderEditByCsHandlerProvider;

        private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSbcAccountStatusChangeUseCaseProvider;

        private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;

        private Provider<PushNotificationHandler> accountAlertHandlerProvider;

        private Provider<CancellationPenaltyUseCase> cancellationPenaltyUseCaseProvider;

        private Provider<OrderNavigator> penaltyChangedLauncherProvider;

        private Provider<CancellationPenaltyHandler> penaltyChangedHandlerProvider;

        private Provider<OrderDetailNavigator> autoCompleteLauncherProvider;

        private Provider<OrderAutoCompleteHandler> autoCompleteHandlerProvider;

        private Provider<PairedOrderCancelPushHandler> pairedOrderCancelHandlerProvider;

        private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider;

        private Provider<DriverRatingsNavigator> vehicleChangeApprovedLauncherProvider;

        private Provider<VehicleChangeApprovedHandler> vehicleChangeApprovedHandlerProvider;

        private Provider<FlagStore> appPreferencesProvider;

        private Provider<CommonConfigStore> commonConfigProvider;

        private Provider<OtpCodeRequester> otpGetConfigUseCaseProvider;

        private Provider<AnalyticsTracker> argusProvider;

        private Provider<DriverTripInfo> appConfigProvider;

        private Provider<DeliveryRequest> driverInfoProvider;

        private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;

        private Provider<TimeProvider> currentTimeProvider;

        private Provider<Triple3Holder> appCoroutineDispatchersProvider;

        private Provider<HCaptchaVerifier> hCaptchaVerifierProvider;

        private Provider<VehicleChangeCaptchaHandler> vehicleChangeRejectedLauncherProvider;

        private Provider<VehicleChangeRequestHandler> vehicleChangeRejectedHandlerProvider;

        private Provider<VehiclePairingUseCase> acknowledgeVehiclePairingOperationUseCaseProvider;

        private Provider<FleetAssignHandler> driverFleetHandlerProvider;

        /**
         * Holds the MapFactory that maps 13 push notification types to handler providers. The
         * consumer factory receives this same object.
         */
        private Provider<Map<PushNotificationType, NotificationHandler>> notificationHandlersProvider;

        private Provider<PushNotificationConsumerImpl> pushNotificationManagerImplProvider;

        private Provider<PushNotificationConsumer> pushNotificationManagerProvider;

        private Provider<InboxDataSource> imageRepositoryProvider;

        private Provider<OrderApiService> orderRepositoryProvider;

        private Provider<ProofOfDeliveryUseCase> getOrderUseCaseProvider;

        private Provider<OrderFlowMonitor> orderFlowMonitorProvider;

        private Provider<KeyValueStore> firebaseRemoteConfigProvider;

        private Provider<OrderFlowReporter> podPhotoMonitorProvider;

        private Provider<FlagSource> deliveryPerfectRateDataSourceProvider;

        private Provider<FlagAdapter> deliveryPerfectRateRepositoryProvider;

        private Provider<ImageUploadMonitor> imageUploadMonitorProvider;

        private Provider<ImageCompressHelper> imageCompressHelperProvider;

        /**
         * Read by viewModelProviders, which is the only place the view model factory looks up
         * RecordOrderPhotoViewModel.
         */
        private Provider<RecordOrderPhotoViewModel> recordOrderPhotoViewModelProvider;

        private final RecordOrderPhotoComponentImpl recordOrderPhotoComponentImpl = this;

        /**
         * Kept so the helper methods and the activity injection can query app-wide objects
         * directly, rather than through the adapter providers.
         */
        private final AppComponent appComponent;

        /**
         * initialize runs inside the constructor, before any caller can reach inject, because
         * every provider field is null until initialize assigns it.
         */
        private RecordOrderPhotoComponentImpl(MonitorModule monitorModule, ActivityModule activityModule,
                AppComponent appComponent) {
            this.appComponent = appComponent;
            initialize(monitorModule, activityModule, appComponent);
        }

        /**
         * Builds a new HCaptchaMonitor on every call from the analytics tracker, trip info and
         * delivery request held by the AppComponent. HCaptchaMonitorFactory receives the same
         * three inputs in initialize, but this instance is separate from anything that provider
         * returns.
         */
        private HCaptchaMonitor hCaptchaMonitor() {
            return new HCaptchaMonitor(Preconditions.checkProvided(appComponent.argus()),
                    Preconditions.checkProvided(appComponent.appConfigProvider()),
                    Preconditions.checkProvided(appComponent.driverInfoProvider()));
        }

        /**
         * Returns a fresh HCaptchaVerifier on each call, wrapping a fresh hCaptchaMonitor, and
         * injectRecordOrderPhotoActivity calls it once per injection. The vehicle-change-rejected
         * notifier is instead given hCaptchaVerifierProvider. Because the object built here is
         * stored nowhere else, the activity's verifier is never the one that notifier uses, even
         * though the same seven inputs feed both.
         */
        private HCaptchaVerifier hCaptchaVerifier() {
            return new HCaptchaVerifier(Preconditions.checkProvided(appComponent.appLogger()),
                    Preconditions.checkProvided(appComponent.appPreferencesProvider()),
                    Preconditions.checkProvided(appComponent.commonConfigProvider()),
                    Preconditions.checkProvided(appComponent.otpGetConfigUseCase()), hCaptchaMonitor(),
                    Preconditions.checkProvided(appComponent.currentTimeProvider()),
                    Preconditions.checkProvided(appComponent.appCoroutineDispatchers()));
        }

        /**
         * Assembles a new LbsTrackingPolicy on every call from five AppComponent values: the
         * delivery-plus repository, the latest match time repository, the time provider, the
         * common config and the delivery request. The activity receives it as its location upload
         * helper.
         */
        private LbsTrackingPolicy deliveryPlusManager() {
            return new LbsTrackingPolicy(Preconditions.checkProvided(appComponent.deliveryPlusRepository()),
                    Preconditions.checkProvided(appComponent.latestMatchTimeRepository()),
                    Preconditions.checkProvided(appComponent.currentTimeProvider()),
                    Preconditions.checkProvided(appComponent.commonConfigProvider()),
                    Preconditions.checkProvided(appComponent.driverInfoProvider()));
        }

        /**
         * Lists the only view model this screen's factory knows about. The raw Provider cast is
         * needed because a Provider of the subtype is not a Provider<ViewModel> in Java
         * generics.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
            return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(
                    RecordOrderPhotoViewModel.class, (Provider) recordOrderPhotoViewModelProvider);
        }

        /**
         * A new MapViewModelFactory is created per injection. Each one wraps the single
         * recordOrderPhotoViewModelProvider field, so every factory from this component resolves
         * RecordOrderPhotoViewModel through the same provider. No other view model class has an
         * entry in its map.
         */
        private MapViewModelFactory viewModelFactory() {
            return new MapViewModelFactory(viewModelProviders());
        }

        /**
         * Wraps the AppComponent's Context in a new ResourceResolver. Only webPageNavigator uses
         * it, so each help menu builder gets its own resolver.
         */
        private ResourceResolver resourceResolver() {
            return new ResourceResolver(Preconditions.checkProvided(appComponent.context()));
        }

        /**
         * Builds the HelpMenuBuilder that the activity receives as its help menu helper. It
         * combines a fresh resourceResolver with five AppComponent values, and nothing caches it,
         * so each injection builds a new one.
         */
        private HelpMenuBuilder webPageNavigator() {
            return new HelpMenuBuilder(resourceResolver(), Preconditions.checkProvided(appComponent.apiRouteProvider()),
                    Preconditions.checkProvided(appComponent.commonConfigProvider()),
                    Preconditions.checkProvided(appComponent.sensorTrackerHandler()),
                    Preconditions.checkProvided(appComponent.currentTimeProvider()),
                    Preconditions.checkProvided(appComponent.regionConfigRepository()));
        }

        /**
         * The order of assignments matters. Each factory or DoubleCheck wrapper receives the
         * current value of the fields passed to it, so a field must be assigned before any later
         * line hands it on; otherwise that consumer receives null. Any reordering must keep every
         * dependency above its users.
         */
        private void initialize(MonitorModule monitorModule, ActivityModule activityModule, AppComponent appComponent) {
            // DoubleCheck.provider caches the first result. The same PushNotificationProxy
            // therefore reaches both the event channel built below and the activity field set in
            // injectRecordOrderPhotoActivity.
            notificationStateHolderProvider = DoubleCheck.provider(PushNotificationProxyFactory.create());
            // Adapters like this one hold the AppComponent and query it on every get, so they add
            // no caching of their own.
            notificationRepositoryProvider = new NotificationRepositoryProvider(appComponent);
            // Scoped so that the notification source and the push notification consumer share one
            // NotificationQueue instance.
            notificationEventBusProvider = DoubleCheck.provider(NotificationQueueFactory.create());
            // Not wrapped in DoubleCheck, so any reuse of the source across gets is left to the
            // factory.
            notificationSourceProvider = NotificationSourceFactory.create(notificationRepositoryProvider,
                    notificationEventBusProvider);
            // The raw Provider cast bridges the generic type of the proxy provider. The channel is
            // scoped because both the display manager and the consumer below read it, and they
            // must see the same one.
            notificationQueueProvider = DoubleCheck.provider(
                    NotificationEventChannelFactory.create((Provider) notificationStateHolderProvider));
            // Context flows into NotificationResources, which the bundle order cancel, auto
            // complete and avira error displayers need. The other ten displayers in the map come
            // from factories that take no arguments.
            contextProvider = new ContextProvider(appComponent);
            resourceResolverProvider = NotificationResourcesFactory.create(contextProvider);
            bundleOrderCancelDisplayerProvider = BundleOrderCancelDisplayerFactory.create(resourceResolverProvider);
            autoCompleteDisplayerProvider = AutoCompleteDisplayerFactory.create(resourceResolverProvider);
            // The displayer map that follows has an expected size of 13 and exactly 13 keys. The
            // handler map later in this method uses the same 13 push notification types, so the
            // two maps line up key for key.
            aviraErrorDisplayerProvider = AviraErrorDisplayerFactory.create(resourceResolverProvider);
            // Displayer shown for each push notification type
            notificationDisplayersProvider = ((MapFactory.Builder) MapFactory.builder(13))
                    .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelDisplayerProvider)
                    .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED,
                            SbcAccountStatusChangedDisplayerFactory.create())
                    .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, PenaltyChangedDisplayerFactory.create())
                    .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, autoCompleteDisplayerProvider)
                    .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, OrderCancelDisplayerFactory.create())
                    .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, AssignOrderDisplayerFactory.create())
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER,
                            OrderEditByUserDisplayerFactory.create())
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, OrderEditByCsDisplayerFactory.create())
                    .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, aviraErrorDisplayerProvider)
                    .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL,
                            PairedOrderCancelDisplayerFactory.create())
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED,
                            VehicleChangeApprovedDisplayerFactory.create())
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED,
                            VehicleChangeRejectedDisplayerFactory.create())
                    .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, DriverFleetDisplayerFactory.create())
                    .build();
            // This logger adapter is passed to the display manager, five notifiers, the hCaptcha
            // handler factory, the consumer and the view model factory.
            appLoggerProvider = new AppLoggerProvider(appComponent);
            // Scoped from the ActivityModule, so the display manager and the bundle order cancel
            // notifier share one FragmentManager per component.
            fragmentManagerProvider = DoubleCheck.provider(
                    ActivityFragmentManagerFactory.create(activityModule));
            // Combines the notification source, the event channel, the displayer map, the logger
            // and the fragment manager. The raw casts bridge the generic types of the two
            // notification providers.
            notificationDisplayManagerImplProvider = NotificationDisplayManagerImplFactory.create(
                    (Provider) notificationSourceProvider, (Provider) notificationQueueProvider,
                    notificationDisplayersProvider, appLoggerProvider, fragmentManagerProvider);
            // Wrapping the implementation provider in DoubleCheck gives one display manager per
            // component. It is exposed under the NotificationDisplayManager type and handed to the
            // consumer below.
            notificationDisplayManagerProvider = DoubleCheck.provider((Provider) notificationDisplayManagerImplProvider);
            // One FragmentActivity per component, shared by the presenter, six notifiers and the
            // push notification consumer.
            fragmentActivityProvider = DoubleCheck.provider(
                    ActivityProvider.create(activityModule));
            notificationPresenterImplProvider = ActivityNotificationPresenterImplFactory.create(fragmentActivityProvider);
            // Scoped like the display manager: one presenter per component, passed on to the
            // consumer.
            notificationPresenterProvider = DoubleCheck.provider((Provider) notificationPresenterImplProvider);
            // Shared by six handlers: assign order, order cancel, edit by user, edit by CS, auto
            // complete and paired order cancel.
            consumeOrderPushNotificationUseCaseProvider = new ConsumeOrderPushNotificationUseCaseProvider(appComponent);
            // Scoped from the ActivityModule. It is used by the assign order, edit by user and
            // edit by CS notifiers.
            navigatorProvider = DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModule));
            constantsProviderProvider = new ConstantsProviderProvider(appComponent);
            // The adapter is kept in a typed local and also stored in the field. Both name the
            // same object, so handing either to a factory is equivalent. The same local-plus-field
            // pattern recurs below for the notifier factories, driver info, dispatchers and remote
            // config.
            SensorTrackerHandlerProvider sensorTrackerHandler = new SensorTrackerHandlerProvider(appComponent);
            sensorTrackerHandlerProvider = sensorTrackerHandler;
            AssignOrderNotifierFactory assignOrderLauncherFactory = AssignOrderNotifierFactory.create(
                    navigatorProvider, fragmentActivityProvider, appLoggerProvider, constantsProviderProvider,
                    sensorTrackerHandler);
            assignOrderLauncherProvider = assignOrderLauncherFactory;
            // Each handler from here on pairs a use case provider with a notifier provider. The
            // notifier factory is passed directly, and it is the same object just stored in its
            // field.
            assignOrderHandlerProvider = AssignOrderHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider,
                    assignOrderLauncherFactory);
            consumeBundleOrderCancelPushUseCaseProvider =
                    new ConsumeBundleOrderCancelPushNotificationUseCaseProvider(appComponent);
            BundleOrderCancelNotifierFactory bundleOrderCancelLauncherFactory =
                    BundleOrderCancelNotifierFactory.create(fragmentManagerProvider);
            bundleOrderCancelLauncherProvider = bundleOrderCancelLauncherFactory;
            bundleOrderCancelHandlerProvider = BundleOrderCancelHandlerFactory.create(
                    consumeBundleOrderCancelPushUseCaseProvider, bundleOrderCancelLauncherFactory);
            OrderCancelNotifierFactory orderCancelLauncherFactory = OrderCancelNotifierFactory.create(
                    constantsProviderProvider, appLoggerProvider);
            orderCancelLauncherProvider = orderCancelLauncherFactory;
            orderCancelHandlerProvider = OrderCancelHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider,
                    orderCancelLauncherFactory);
            OrderEditByUserNotifierFactory orderEditByUserLauncherFactory = OrderEditByUserNotifierFactory.create(
                    appLoggerProvider, navigatorProvider, sensorTrackerHandlerProvider, fragmentActivityProvider);
            orderEditByUserLauncherProvider = orderEditByUserLauncherFactory;
            orderEditByUserHandlerProvider = OrderEditByUserHandlerFactory.create(
                    consumeOrderPushNotificationUseCaseProvider, orderEditByUserLauncherFactory);
            OrderEditByCsNotifierFactory orderEditByCsLauncherFactory = OrderEditByCsNotifierFactory.create(
                    constantsProviderProvider, appLoggerProvider, sensorTrackerHandlerProvider, navigatorProvider,
                    fragmentActivityProvider);
            orderEditByCsLauncherProvider = orderEditByCsLauncherFactory;
            orderEditByCsHandlerProvider = OrderEditByCsHandlerFactory.create(
                    consumeOrderPushNotificationUseCaseProvider, orderEditByCsLauncherFactory);
            consumeSbcAccountStatusChangeUseCaseProvider =
                    new ConsumeSBCAccountStatusChangeNotificationUseCaseProvider(appComponent);
            ConsumeAviraErrorUseCaseProvider consumeAviraErrorUseCase = new ConsumeAviraErrorUseCaseProvider(appComponent);
            consumeAviraErrorUseCaseProvider = consumeAviraErrorUseCase;
            // A single AccountStatusHandler provider receives both the SBC account status and the
            // avira error use cases. The handler map registers it under
            // NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED and NOTIFICATION_AVIRA_ERROR, so both types
            // reach this one provider.
            accountAlertHandlerProvider = AccountStatusHandlerFactory.create(consumeSbcAccountStatusChangeUseCaseProvider,
                    consumeAviraErrorUseCase);
            cancellationPenaltyUseCaseProvider =
                    new ConsumeCancellationPenaltyChangedNotificationUseCaseProvider(appComponent);
            PenaltyChangedNotifierFactory penaltyChangedLauncherFactory =
                    PenaltyChangedNotifierFactory.create(fragmentActivityProvider);
            penaltyChangedLauncherProvider = penaltyChangedLauncherFactory;
            penaltyChangedHandlerProvider = PenaltyChangedHandlerFactory.create(cancellationPenaltyUseCaseProvider,
                    penaltyChangedLauncherFactory);
            AutoCompleteNotifierFactory autoCompleteLauncherFactory =
                    AutoCompleteNotifierFactory.create(constantsProviderProvider);
            autoCompleteLauncherProvider = autoCompleteLauncherFactory;
            autoCompleteHandlerProvider = AutoCompleteHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider,
                    autoCompleteLauncherFactory);
            // The paired order cancel notifier is created inline and is never stored in a field,
            // unlike the other notifiers.
            pairedOrderCancelHandlerProvider = PairedOrderCancelHandlerFactory.create(
                    consumeOrderPushNotificationUseCaseProvider, sensorTrackerHandlerProvider,
                    PairedOrderCancelNotifierFactory.create());
            // One acknowledgement use case provider feeds both the approved and the rejected
            // vehicle change handlers.
            acknowledgeVehicleChangeReviewResultUseCaseProvider =
                    new AcknowledgeVehicleChangeReviewResultProvider(appComponent);
            VehicleChangeApprovedNotifierFactory vehicleChangeApprovedLauncherFactory =
                    VehicleChangeApprovedNotifierFactory.create(fragmentActivityProvider);
            vehicleChangeApprovedLauncherProvider = vehicleChangeApprovedLauncherFactory;
            vehicleChangeApprovedHandlerProvider = VehicleChangeApprovedHandlerFactory.create(
                    acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider,
                    vehicleChangeApprovedLauncherFactory);
            // These adapters feed the hCaptcha chain built below. That chain mirrors the
            // hCaptchaMonitor and hCaptchaVerifier helper methods, but its objects are reached
            // only through the vehicle change rejected notifier.
            appPreferencesProvider = new AppPreferencesProvider(appComponent);
            commonConfigProvider = new CommonConfigProviderProvider(appComponent);
            otpGetConfigUseCaseProvider = new OtpGetConfigUseCaseProvider(appComponent);
            argusProvider = new ArgusProvider(appComponent);
            appConfigProvider = new AppConfigProvider(appComponent);
            DriverInfoProvider driverInfo = new DriverInfoProvider(appComponent);
            driverInfoProvider = driverInfo;
            // The driver info adapter held in the local is also read later through its field by
            // the image upload monitor factory. Both names refer to one object.
            hCaptchaMonitorProvider = HCaptchaMonitorFactory.create(argusProvider, appConfigProvider, driverInfo);
            currentTimeProvider = new CurrentTimeProvider(appComponent);
            AppCoroutineDispatchersProvider appCoroutineDispatchers = new AppCoroutineDispatchersProvider(appComponent);
            appCoroutineDispatchersProvider = appCoroutineDispatchers;
            HCaptchaHandlerFactory hCaptchaVerifierFactory = HCaptchaHandlerFactory.create(appLoggerProvider,
                    appPreferencesProvider, commonConfigProvider, otpGetConfigUseCaseProvider, hCaptchaMonitorProvider,
                    currentTimeProvider, appCoroutineDispatchers);
            hCaptchaVerifierProvider = hCaptchaVerifierFactory;
            // This is the only notifier wired with an hCaptcha verifier. It receives the verifier
            // factory directly.
            VehicleChangeRejectedNotifierFactory vehicleChangeRejectedLauncherFactory =
                    VehicleChangeRejectedNotifierFactory.create(fragmentActivityProvider, hCaptchaVerifierFactory);
            vehicleChangeRejectedLauncherProvider = vehicleChangeRejectedLauncherFactory;
            vehicleChangeRejectedHandlerProvider = VehicleChangeRejectedHandlerFactory.create(
                    acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider,
                    vehicleChangeRejectedLauncherFactory);
            // The pairing use case is the only input to the driver fleet handler.
            acknowledgeVehiclePairingOperationUseCaseProvider =
                    new AcknowledgeVehiclePairingOperationProvider(appComponent);
            driverFleetHandlerProvider = DriverFleetHandlerFactory.create(
                    acknowledgeVehiclePairingOperationUseCaseProvider);
            // Handler consuming each push notification type
            MapFactory notificationHandlers = ((MapFactory.Builder) MapFactory.builder(13))
                    .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, assignOrderHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, orderCancelHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, orderEditByUserHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, orderEditByCsHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, accountAlertHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, accountAlertHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, penaltyChangedHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, autoCompleteHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, pairedOrderCancelHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED,
                            vehicleChangeApprovedHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED,
                            vehicleChangeRejectedHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, driverFleetHandlerProvider)
                    .build();
            // The handler map built above has 13 puts under 13 distinct keys, the same types as
            // the displayer map, and two of those keys share one handler provider. The MapFactory
            // object itself goes on to the consumer factory, so the field and that argument are
            // one instance.
            notificationHandlersProvider = notificationHandlers;
            // The consumer ties together the display manager, presenter, notification queue, event
            // channel, handler map, activity and logger. The raw casts bridge the generic types of
            // the queue and channel providers.
            pushNotificationManagerImplProvider = PushNotificationConsumerImplFactory.create(
                    notificationDisplayManagerProvider, notificationPresenterProvider,
                    (Provider) notificationEventBusProvider, (Provider) notificationQueueProvider, notificationHandlers,
                    fragmentActivityProvider, appLoggerProvider);
            // Scoped so that injectRecordOrderPhotoActivity receives one consumer per component.
            // DoubleCheck builds it lazily on the first get.
            pushNotificationManagerProvider = DoubleCheck.provider((Provider) pushNotificationManagerImplProvider);
            // From here on, every provider serves only the view model: the image repository, the
            // order use case, the three monitors, the flag adapter and the compression helper.
            imageRepositoryProvider = new ImageRepositoryProvider(appComponent);
            orderRepositoryProvider = new OrderRepositoryProvider(appComponent);
            getOrderUseCaseProvider = ProofOfDeliveryUseCaseFactory.create(orderRepositoryProvider);
            // The MonitorModule created in build is passed to three factories here: the order flow
            // monitor, the pod photo reporter and the image upload monitor.
            orderFlowMonitorProvider = OrderFlowMonitorFactory.create(monitorModule, argusProvider);
            FirebaseRemoteConfigProvider firebaseRemoteConfig = new FirebaseRemoteConfigProvider(appComponent);
            firebaseRemoteConfigProvider = firebaseRemoteConfig;
            podPhotoMonitorProvider = OrderFlowReporterFactory.create(monitorModule, argusProvider,
                    firebaseRemoteConfig);
            deliveryPerfectRateDataSourceProvider = new DeliveryPerfectRateDataSourceProvider(appComponent);
            deliveryPerfectRateRepositoryProvider = MissionRewardApiProvider.create(
                    deliveryPerfectRateDataSourceProvider);
            // Uses the same argus, app config and driver info adapters that feed the hCaptcha
            // monitor.
            imageUploadMonitorProvider = ImageUploadMonitorFactory.create(monitorModule,
                    argusProvider, appConfigProvider, driverInfoProvider);
            imageCompressHelperProvider = ImageCompressHelperFactory.create(sensorTrackerHandlerProvider);
            // Twelve providers are passed in the order the factory's create expects. The
            // TopUpAmountHelperFactory provider is created inline with a raw cast. The result is
            // not wrapped in DoubleCheck, so each lookup through the view model factory goes
            // through this provider again.
            recordOrderPhotoViewModelProvider = RecordOrderPhotoViewModelFactory.create(appLoggerProvider,
                    imageRepositoryProvider, getOrderUseCaseProvider, (Provider) TopUpAmountHelperFactory.create(),
                    sensorTrackerHandlerProvider, orderFlowMonitorProvider, appCoroutineDispatchersProvider,
                    podPhotoMonitorProvider, deliveryPerfectRateRepositoryProvider, currentTimeProvider,
                    imageUploadMonitorProvider, imageCompressHelperProvider);
        }

        /**
         * Public entry point. It is only usable after build, and each call runs the whole member
         * injection on the given activity again.
         */
        @Override
        public void inject(RecordOrderPhotoActivity activity) {
            injectRecordOrderPhotoActivity(activity);
        }

        /**
         * Members of the notification activity base are set first through
         * AppCompatNotificationActivityMembersInjector, then the members specific to
         * RecordOrderPhotoActivity. The sensor tracker handler is fetched from the AppComponent
         * twice, once for each injector. Returns the same activity it received.
         */
        private RecordOrderPhotoActivity injectRecordOrderPhotoActivity(RecordOrderPhotoActivity activity) {
            AppCompatNotificationActivityMembersInjector.injectSensorTrackHandler(activity,
                    Preconditions.checkProvided(appComponent.sensorTrackerHandler()));
            AppCompatNotificationActivityMembersInjector.injectNotificationRepository(activity,
                    Preconditions.checkProvided(appComponent.notificationRepository()));
            AppCompatNotificationActivityMembersInjector.injectDriverAccountRepository(activity,
                    Preconditions.checkProvided(appComponent.driverAccountRepository()));
            AppCompatNotificationActivityMembersInjector.injectLoginSession(activity,
                    Preconditions.checkProvided(appComponent.loginSession()));
            // A fresh verifier per injection, separate from the one behind
            // hCaptchaVerifierProvider.
            AppCompatNotificationActivityMembersInjector.injectHCaptchaUtil(activity, hCaptchaVerifier());
            // get on the scoped provider returns the same proxy that the event channel wraps.
            AppCompatNotificationActivityMembersInjector.injectPushNotificationProxy(activity, notificationStateHolderProvider.get());
            // The first get here can build the whole notification chain: display manager,
            // presenter, queue, channel and handler map.
            AppCompatNotificationActivityMembersInjector.injectPushNotificationConsumer(activity, pushNotificationManagerProvider.get());
            // A new LbsTrackingPolicy is built for each injection.
            AppCompatNotificationActivityMembersInjector.injectLocationUploadHelper(activity, deliveryPlusManager());
            // Injection of the RecordOrderPhotoActivity members begins here, with a newly built
            // view model factory.
            RecordOrderPhotoActivityMembersInjector.injectViewModelFactory(activity, viewModelFactory());
            RecordOrderPhotoActivityMembersInjector.injectSensorTrackHandler(activity,
                    Preconditions.checkProvided(appComponent.sensorTrackerHandler()));
            RecordOrderPhotoActivityMembersInjector.injectCommonConfigProvider(activity,
                    Preconditions.checkProvided(appComponent.commonConfigProvider()));
            // webPageNavigator builds a fresh HelpMenuBuilder, and a fresh ResourceResolver inside
            // it.
            RecordOrderPhotoActivityMembersInjector.injectHelpMenuHelper(activity, webPageNavigator());
            RecordOrderPhotoActivityMembersInjector.injectAppLogger(activity,
                    Preconditions.checkProvided(appComponent.appLogger()));
            return activity;
        }

        /**
         * Exposes an AppComponent value as a raw Provider. get returns Object and defers to the
         * typed method, which queries the AppComponent through checkProvided on every call and
         * caches nothing. Every adapter below has the same shape. This one feeds both vehicle
         * change handlers.
         */
        static final class AcknowledgeVehicleChangeReviewResultProvider implements Provider {

            private final AppComponent appComponent;

            AcknowledgeVehicleChangeReviewResultProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return acknowledgeVehicleChangeReviewResultUseCase();
            }

            /**
             * Typed accessor, usable without a cast from Object.
             */
            public AcknowledgeVehicleChangeReviewResultUseCase acknowledgeVehicleChangeReviewResultUseCase() {
                return Preconditions.checkProvided(appComponent.acknowledgeVehicleChangeReviewResultUseCase());
            }
        }

        /**
         * Supplies the vehicle pairing use case. Its only consumer is the driver fleet handler.
         */
        static final class AcknowledgeVehiclePairingOperationProvider implements Provider {

            private final AppComponent appComponent;

            AcknowledgeVehiclePairingOperationProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return acknowledgeVehiclePairingOperationUseCase();
            }

            public VehiclePairingUseCase acknowledgeVehiclePairingOperationUseCase() {
                return Preconditions.checkProvided(appComponent.acknowledgeVehiclePairingOperationUseCase());
            }
        }

        /**
         * Returns the DriverTripInfo from appConfigProvider(). It is wired into the hCaptcha
         * monitor and image upload monitor factories.
         */
        static final class AppConfigProvider implements Provider {

            private final AppComponent appComponent;

            AppConfigProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return appConfig();
            }

            public DriverTripInfo appConfig() {
                return Preconditions.checkProvided(appComponent.appConfigProvider());
            }
        }

        /**
         * Feeds the hCaptcha handler factory and the view model factory. The hCaptchaVerifier
         * helper reads the same AppComponent value directly instead.
         */
        static final class AppCoroutineDispatchersProvider implements Provider {

            private final AppComponent appComponent;

            AppCoroutineDispatchersProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return appCoroutineDispatchers();
            }

            public AppCoroutineDispatchers appCoroutineDispatchers() {
                return Preconditions.checkProvided(appComponent.appCoroutineDispatchers());
            }
        }

        /**
         * Each get returns whatever appComponent.appLogger() yields at that moment, so no logger
         * is held by the component.
         */
        static final class AppLoggerProvider implements Provider {

            private final AppComponent appComponent;

            AppLoggerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return appLogger();
            }

            public DriverLogger appLogger() {
                return Preconditions.checkProvided(appComponent.appLogger());
            }
        }

        /**
         * Its only consumer in initialize is the hCaptcha handler factory.
         */
        static final class AppPreferencesProvider implements Provider {

            private final AppComponent appComponent;

            AppPreferencesProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return appPreferences();
            }

            public FlagStore appPreferences() {
                return Preconditions.checkProvided(appComponent.appPreferencesProvider());
            }
        }

        /**
         * Supplies the analytics tracker to four factories: the hCaptcha monitor, the order flow
         * monitor, the pod photo reporter and the image upload monitor.
         */
        static final class ArgusProvider implements Provider {

            private final AppComponent appComponent;

            ArgusProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return argus();
            }

            public AnalyticsTracker argus() {
                return Preconditions.checkProvided(appComponent.argus());
            }
        }

        /**
         * Used in initialize only by the hCaptcha handler factory. Activity injection and the
         * helper methods call appComponent.commonConfigProvider() directly.
         */
        static final class CommonConfigProviderProvider implements Provider {

            private final AppComponent appComponent;

            CommonConfigProviderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return commonConfig();
            }

            public CommonConfigStore commonConfig() {
                return Preconditions.checkProvided(appComponent.commonConfigProvider());
            }
        }

        /**
         * Supplies four notifiers: assign order, order cancel, edit by CS and auto complete.
         */
        static final class ConstantsProviderProvider implements Provider {

            private final AppComponent appComponent;

            ConstantsProviderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return constantsProvider();
            }

            public ConstantsProvider constantsProvider() {
                return Preconditions.checkProvided(appComponent.constantsProvider());
            }
        }

        /**
         * Its only consumer is the account status handler, which also receives the SBC use case.
         */
        static final class ConsumeAviraErrorUseCaseProvider implements Provider {

            private final AppComponent appComponent;

            ConsumeAviraErrorUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return consumeAviraErrorUseCase();
            }

            public ConsumeAviraErrorUseCase consumeAviraErrorUseCase() {
                return Preconditions.checkProvided(appComponent.consumeAviraErrorUseCase());
            }
        }

        /**
         * Feeds only the bundle order cancel handler.
         */
        static final class ConsumeBundleOrderCancelPushNotificationUseCaseProvider implements Provider {

            private final AppComponent appComponent;

            ConsumeBundleOrderCancelPushNotificationUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return consumeBundleOrderCancelPushNotificationUseCase();
            }

            public ConsumeBundleOrderCancelPushUseCase consumeBundleOrderCancelPushNotificationUseCase() {
                return Preconditions.checkProvided(appComponent.consumeBundleOrderCancelPushNotificationUseCase());
            }
        }

        /**
         * Feeds only the penalty changed handler.
         */
        static final class ConsumeCancellationPenaltyChangedNotificationUseCaseProvider implements Provider {

            private final AppComponent appComponent;

            ConsumeCancellationPenaltyChangedNotificationUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return consumeCancellationPenaltyChangedNotificationUseCase();
            }

            public CancellationPenaltyUseCase consumeCancellationPenaltyChangedNotificationUseCase() {
                return Preconditions.checkProvided(appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
            }
        }

        /**
         * Shared by six handlers. Because nothing caches the value here, each get asks the
         * AppComponent again.
         */
        static final class ConsumeOrderPushNotificationUseCaseProvider implements Provider {

            private final AppComponent appComponent;

            ConsumeOrderPushNotificationUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return consumeOrderPushNotificationUseCase();
            }

            public ConsumeOrderPushNotificationUseCase consumeOrderPushNotificationUseCase() {
                return Preconditions.checkProvided(appComponent.consumeOrderPushNotificationUseCase());
            }
        }

        /**
         * Paired with the avira error use case inside the account status handler.
         */
        static final class ConsumeSBCAccountStatusChangeNotificationUseCaseProvider implements Provider {

            private final AppComponent appComponent;

            ConsumeSBCAccountStatusChangeNotificationUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return consumeSBCAccountStatusChangeNotificationUseCase();
            }

            public ConsumeSBCAccountStatusChangeNotificationUseCase consumeSBCAccountStatusChangeNotificationUseCase() {
                return Preconditions.checkProvided(appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
            }
        }

        /**
         * Feeds NotificationResources and, through it, three displayers. The resourceResolver
         * helper reads the context from the AppComponent directly.
         */
        static final class ContextProvider implements Provider {

            private final AppComponent appComponent;

            ContextProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return context();
            }

            public Context context() {
                return Preconditions.checkProvided(appComponent.context());
            }
        }

        /**
         * Supplies the hCaptcha handler factory and the view model factory.
         */
        static final class CurrentTimeProvider implements Provider {

            private final AppComponent appComponent;

            CurrentTimeProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return currentTime();
            }

            public TimeProvider currentTime() {
                return Preconditions.checkProvided(appComponent.currentTimeProvider());
            }
        }

        /**
         * Wrapped by MissionRewardApiProvider, whose result reaches only the view model.
         */
        static final class DeliveryPerfectRateDataSourceProvider implements Provider {

            private final AppComponent appComponent;

            DeliveryPerfectRateDataSourceProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return deliveryPerfectRateDataSource();
            }

            public FlagSource deliveryPerfectRateDataSource() {
                return Preconditions.checkProvided(appComponent.deliveryPerfectRateDataSource());
            }
        }

        /**
         * Supplies the delivery request to the hCaptcha monitor and image upload monitor
         * factories.
         */
        static final class DriverInfoProvider implements Provider {

            private final AppComponent appComponent;

            DriverInfoProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return driverInfo();
            }

            public DeliveryRequest driverInfo() {
                return Preconditions.checkProvided(appComponent.driverInfoProvider());
            }
        }

        /**
         * Returns the KeyValueStore from firebaseRemoteConfigProvider(). Its only consumer is the
         * pod photo reporter factory.
         */
        static final class FirebaseRemoteConfigProvider implements Provider {

            private final AppComponent appComponent;

            FirebaseRemoteConfigProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return firebaseRemoteConfig();
            }

            public KeyValueStore firebaseRemoteConfig() {
                return Preconditions.checkProvided(appComponent.firebaseRemoteConfigProvider());
            }
        }

        /**
         * Feeds the view model factory only.
         */
        static final class ImageRepositoryProvider implements Provider {

            private final AppComponent appComponent;

            ImageRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return imageRepository();
            }

            public InboxDataSource imageRepository() {
                return Preconditions.checkProvided(appComponent.imageRepository());
            }
        }

        /**
         * Feeds NotificationSourceFactory. Activity injection fetches the repository from the
         * AppComponent directly instead.
         */
        static final class NotificationRepositoryProvider implements Provider {

            private final AppComponent appComponent;

            NotificationRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return notificationRepository();
            }

            public FleetNotificationRepository notificationRepository() {
                return Preconditions.checkProvided(appComponent.notificationRepository());
            }
        }

        /**
         * Wrapped by ProofOfDeliveryUseCaseFactory, whose provider goes to the view model.
         */
        static final class OrderRepositoryProvider implements Provider {

            private final AppComponent appComponent;

            OrderRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return orderRepository();
            }

            public OrderApiService orderRepository() {
                return Preconditions.checkProvided(appComponent.orderRepository());
            }
        }

        /**
         * Its only consumer is the hCaptcha handler factory.
         */
        static final class OtpGetConfigUseCaseProvider implements Provider {

            private final AppComponent appComponent;

            OtpGetConfigUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return otpGetConfigUseCase();
            }

            public OtpCodeRequester otpGetConfigUseCase() {
                return Preconditions.checkProvided(appComponent.otpGetConfigUseCase());
            }
        }

        /**
         * Used by the assign order, edit by user and edit by CS notifiers, the paired order cancel
         * handler, both vehicle change handlers, the image compress helper and the view model.
         * Activity injection calls the AppComponent directly instead.
         */
        static final class SensorTrackerHandlerProvider implements Provider {

            private final AppComponent appComponent;

            SensorTrackerHandlerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return sensorTrackerHandler();
            }

            public EventSink sensorTrackerHandler() {
                return Preconditions.checkProvided(appComponent.sensorTrackerHandler());
            }
        }
    }
}
