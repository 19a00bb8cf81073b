/*
 * Assembles the dependency graph for the driver documents preview screen and injects it into a
 * DriverDocumentsPreviewActivity. A caller gets a builder from builder(), supplies an AppComponent
 * and an ActivityModule, and build() creates a ComponentImpl whose constructor wires its provider
 * fields once, in dependency order. Objects owned by the AppComponent are reached through small
 * Provider adapters that call an accessor on every get(). Selected objects, such as the activity,
 * its FragmentManager, the notification queue and the push consumer, are wrapped in DoubleCheck so
 * each is created once per component. Two 13-entry maps keyed by PushNotificationType, one of
 * displayers and one of handlers, feed the push notification consumer that inject() sets on the
 * activity.
 */
package app.driver;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.monitor.impl.HCaptchaMonitor;
import com.garterio.driver.module_personal_center.mvvm.view.DriverDocumentsPreviewActivity;
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverDocumentsPreviewViewModel;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.di.AppComponent;

import java.util.Map;
import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;

/**
 * Has no fields; its static builder() is the only way outside this class to obtain the nested
 * builder.
 */
public final class DocumentsPreviewComponents {

    /**
     * Returns a new builder on every call, so separate builds never share set-up state or
     * DoubleCheck caches.
     */
    public static DriverDocumentsPreviewComponent.Builder builder() {
        return new ComponentBuilder();
    }

    /**
     * Collects the two required inputs. Setters may be called in any order, and a later call
     * replaces an earlier value. One builder can build more than once, and each build yields an
     * independent ComponentImpl.
     */
    static final class ComponentBuilder implements DriverDocumentsPreviewComponent.Builder {

        /**
         * Stays null until a setter runs; build() refuses to proceed while either field is null.
         */
        private AppComponent appComponent;

        private ActivityModule activityModule;

        private ComponentBuilder() {
        }

        /**
         * Delegates so that the null check in setActivityModule covers both entry points;
         * returning the builder allows chained calls.
         */
        @Override
        public DriverDocumentsPreviewComponent.Builder activityModule(ActivityModule module) {
            return setActivityModule(module);
        }

        /**
         * A null component fails here with NullPointerException rather than later in build().
         */
        @Override
        public DriverDocumentsPreviewComponent.Builder appComponent(AppComponent component) {
            return setAppComponent(component);
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException on null. The concrete builder
         * type is returned so callers using this class directly can keep chaining.
         */
        public ComponentBuilder setAppComponent(AppComponent component) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(component);
            return this;
        }

        public ComponentBuilder setActivityModule(ActivityModule module) {
            this.activityModule = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * The AppComponent is checked first, so if neither input was set, the
         * IllegalStateException names AppComponent. After only appComponent(...) has been called,
         * it names ActivityModule instead. The constructor takes the module before the component,
         * the reverse of the check order.
         */
        @Override
        public DriverDocumentsPreviewComponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            dagger.internal.Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            return new ComponentImpl(
                    activityModule,
                    appComponent);
        }
    }

    /**
     * Owns every provider for one activity's graph. DoubleCheck-wrapped fields hold one instance
     * each for the lifetime of this object, and a second ComponentImpl gets its own copies.
     */
    static final class ComponentImpl implements DriverDocumentsPreviewComponent {

        /**
         * Cached; the same proxy instance reaches both the event channel factory and the
         * activity's injected field.
         */
        private Provider<PushNotificationProxy> pushNotificationProxyProvider;

        private Provider<FleetNotificationRepository> notificationRepositoryProvider;

        /**
         * One cached queue, shared by the notification source factory and the push consumer
         * factory whenever either calls get().
         */
        private Provider<NotificationQueue> notificationSessionProvider;

        /**
         * Not wrapped, so no caching happens at this level; what each get() returns is up to
         * NotificationSourceFactory.
         */
        private Provider<NotificationSource> pushNotificationStoreProvider;

        /**
         * Cached; the display manager factory and the push consumer factory receive this same
         * provider object.
         */
        private Provider<NotificationEventChannel> pushNotificationRelayProvider;

        private Provider<Context> contextProvider;

        /**
         * Feeds the three displayers that need resources; the other ten displayers in
         * pushMessageBuilders are created with no arguments.
         */
        private Provider<NotificationResources> resourceProvider;

        private Provider<BundleOrderCancelDisplayer> bundleOrderCancelMessageBuilderProvider;

        private Provider<AutoCompleteDisplayer> autoCompleteMessageBuilderProvider;

        private Provider<AviraErrorDisplayer> aviraErrorMessageBuilderProvider;

        /**
         * Maps all 13 notification types to a displayer provider; its key set matches that of
         * pushDialogHandlers.
         */
        private Provider<Map<PushNotificationType, NotificationDisplayer>> pushMessageBuilders;

        private Provider<DriverLogger> appLoggerProvider;

        /**
         * Shared by the display manager and the bundle order cancel notifier.
         */
        private Provider<FragmentManager> fragmentManagerProvider;

        /**
         * Used only to build pushNotificationPresenterProvider.
         */
        private Provider<NotificationDisplayManagerImpl> pushNotificationPresenterImplProvider;

        /**
         * Every consumer of NotificationDisplayManager in this component receives this wrapper, so
         * they share a single instance.
         */
        private Provider<NotificationDisplayManager> pushNotificationPresenterProvider;

        /**
         * Cached activity from the ActivityModule. It is passed to the assign order, both order
         * edit, penalty changed and both vehicle change notifiers, as well as the dialog launcher
         * and the push consumer.
         */
        private Provider<FragmentActivity> fragmentActivityProvider;

        private Provider<ActivityNotificationPresenterImpl> dialogLauncherImplProvider;

        private Provider<ActivityNotificationPresenter> dialogLauncherProvider;

        private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushUseCaseProvider;

        /**
         * Cached; used by the assign order and both order edit notifiers.
         */
        private Provider<LocationCheckResultLauncher> activityRouterProvider;

        private Provider<TextFormat> constantsProvider;

        private Provider<EventSink> sensorTrackerHandlerProvider;

        private Provider<OrderPushNavigator> assignOrderNavigatorProvider;

        private Provider<AssignOrderHandler> assignOrderDialogHandlerProvider;

        private Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelUseCaseProvider;

        private Provider<OrderDetailLauncher> bundleOrderCancelDialogPresenterProvider;

        private Provider<BundleOrderCancelHandler> bundleOrderCancelDialogHandlerProvider;

        private Provider<OrderDetailNavigator> orderCancelDialogPresenterProvider;

        private Provider<OrderCancelPushHandler> orderCancelDialogHandlerProvider;

        private Provider<OrderEditPushHandler> orderEditByUserDialogPresenterProvider;

        private Provider<OrderEditByUserPushHandler> orderEditByUserDialogHandlerProvider;

        private Provider<OrderDetailLocationNavigator> orderEditByCsDialogPresenterProvider;

        private Provider<OrderEditByCsPushHandler> orderEditByCsDialogHandlerProvider;

        private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSbcAccountStatusUseCaseProvider;

        private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;

        /**
         * Registered under two keys in pushDialogHandlers but not DoubleCheck-wrapped, so the two
         * entries share the provider object, not necessarily one handler instance.
         */
        private Provider<PushNotificationHandler> accountAlertDialogHandlerProvider;

        private Provider<CancellationPenaltyUseCase> consumeCancellationPenaltyUseCaseProvider;

        private Provider<OrderNavigator> penaltyChangedDialogPresenterProvider;

        private Provider<CancellationPenaltyHandler> penaltyChangedDialogHandlerProvider;

        private Provider<OrderDetailNavigator> autoCompleteDialogPresenterProvider;

        private Provider<OrderAutoCompleteHandler> autoCompleteDialogHandlerProvider;

        private Provider<PairedOrderCancelPushHandler> pairedOrderCancelDialogHandlerProvider;

        private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider;

        private Provider<DriverRatingsNavigator> vehicleChangeApprovedDialogPresenterProvider;

        private Provider<VehicleChangeApprovedHandler> vehicleChangeApprovedDialogHandlerProvider;

        private Provider<AppPreferencesProvider> appPreferencesProvider;

        private Provider<CommonConfigStore> commonConfigProvider;

        private Provider<OtpGetConfigUseCase> otpGetConfigUseCaseProvider;

        private Provider<AnalyticsTracker> argusProvider;

        private Provider<DriverTripInfo> appConfigProvider;

        private Provider<DeliveryRequest> driverInfoProvider;

        private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;

        private Provider<TimeProvider> currentTimeProvider;

        private Provider<CoroutineContextProvider> appCoroutineDispatchersProvider;

        /**
         * Feeds only the vehicle-change-rejected notifier; the activity's verifier comes from
         * createHCaptchaUtil instead.
         */
        private Provider<HCaptchaVerifier> hCaptchaUtilProvider;

        private Provider<VehicleChangeCaptchaHandler> vehicleChangeRejectedDialogPresenterProvider;

        private Provider<VehicleChangeRequestHandler> vehicleChangeRejectedDialogHandlerProvider;

        private Provider<VehiclePairingUseCase> acknowledgeVehiclePairingOperationUseCaseProvider;

        private Provider<FleetAssignHandler> driverFleetDialogHandlerProvider;

        /**
         * Handler map consumed only by the push consumer factory; like pushMessageBuilders, it
         * stores providers rather than handler objects.
         */
        private Provider<Map<PushNotificationType, NotificationHandler>> pushDialogHandlers;

        private Provider<PushNotificationConsumerImpl> pushNotificationDispatcherImplProvider;

        /**
         * The activity receives its consumer from this provider;
         * pushNotificationDispatcherImplProvider exists only to feed it.
         */
        private Provider<PushNotificationConsumer> pushNotificationDispatcherProvider;

        /**
         * Held as a plain factory object, not a Provider; viewModelFactoryProvider is built from
         * it.
         */
        private DriverDocumentsPreviewFactory viewModelDelegateFactory;

        private Provider<DriverDocumentsPreviewViewModel.DocumentPreviewViewModelFactory> viewModelFactoryProvider;

        private final ComponentImpl componentImpl = this;

        /**
         * Read after construction by the create helpers and by member injection, which call
         * AppComponent accessors directly instead of going through the supplier classes.
         */
        private final AppComponent appComponent;

        /**
         * Stores the component before initialize runs. Initialize itself uses only its parameters,
         * but the create helpers and injection later rely on this field.
         */
        private ComponentImpl(
                ActivityModule activityModuleParam,
                AppComponent appComponentParam) {

            this.appComponent = appComponentParam;
            initialize(
                    activityModuleParam,
                    appComponentParam);
        }

        /**
         * Builds a new monitor on each call, with no caching. Its three inputs come from the same
         * accessors that argusProvider, appConfigProvider and driverInfoProvider wrap.
         */
        private HCaptchaMonitor createHCaptchaMonitor() {
            return new HCaptchaMonitor(
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.argus()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider())
            );
        }

        /**
         * Constructs a fresh verifier, including a fresh monitor, every time it is called.
         * Arguments are evaluated left to right, so the first accessor that returns null throws
         * NullPointerException before any construction happens.
         */
        private HCaptchaVerifier createHCaptchaUtil() {
            return new HCaptchaVerifier(
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appLogger()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase()),
                    createHCaptchaMonitor(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers())
            );
        }

        /**
         * Returns a new policy per call; its only use is injectLocationUploadHelper, so each
         * injected activity gets its own instance.
         */
        private LbsTrackingPolicy createDeliveryPlusChecker() {
            return new LbsTrackingPolicy(
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.deliveryPlusRepository()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.latestMatchTimeRepository()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider())
            );
        }

        /**
         * The raw Provider casts below need the unchecked/rawtypes suppression. Assignment
         * order matters: each factory receives provider fields that must already be set, or it
         * would capture null.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private void initialize(
                ActivityModule activityModuleParam,
                AppComponent appComponentParam) {

            // Assigned first because the event channel factory a few statements below captures it.
            this.pushNotificationProxyProvider = DoubleCheck.provider(PushNotificationProxyFactory.create());
            // The supplier has to exist before pushNotificationStoreProvider is created, since
            // that factory captures it.
            this.notificationRepositoryProvider = new NotificationRepositorySupplier(appComponentParam);
            this.notificationSessionProvider = DoubleCheck.provider(NotificationQueueFactory.create());
            // Moving this statement above either of the two lines that assign its arguments would
            // hand the factory a null provider.
            this.pushNotificationStoreProvider = NotificationSourceFactory.create(
                    notificationRepositoryProvider,
                    notificationSessionProvider);
            this.pushNotificationRelayProvider = DoubleCheck.provider(
                    NotificationEventChannelFactory.create((Provider) pushNotificationProxyProvider));
            // Must precede resourceProvider, which in turn must precede the three resource-based
            // displayers.
            this.contextProvider = new ContextSupplier(appComponentParam);
            this.resourceProvider = NotificationResourcesFactory.create(contextProvider);
            this.bundleOrderCancelMessageBuilderProvider = BundleOrderCancelDisplayerFactory.create(resourceProvider);
            this.autoCompleteMessageBuilderProvider = AutoCompleteDisplayerFactory.create(resourceProvider);
            this.aviraErrorMessageBuilderProvider = AviraErrorDisplayerFactory.create(resourceProvider);
            // Sized for the 13 entries that follow. Each value is a provider, so displayers are
            // obtained only when the map provider's get() runs, not here. The bundle order cancel,
            // auto complete and Avira error keys use the resource-backed displayers; the rest use
            // factories created with no arguments.
            this.pushMessageBuilders =
                    ((MapFactory.Builder) MapFactory.builder(13))
                            .put(
                                    PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL,
                                    bundleOrderCancelMessageBuilderProvider)
                            .put(
                                    PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED,
                                    SbcAccountStatusChangedDisplayerFactory.create())
                            .put(
                                    PushNotificationType.NOTIFICATION_PENALTY_CHANGED,
                                    PenaltyChangedDisplayerFactory.create())
                            .put(
                                    PushNotificationType.NOTIFICATION_AUTO_COMPLETE,
                                    autoCompleteMessageBuilderProvider)
                            .put(
                                    PushNotificationType.NOTIFICATION_ORDER_CANCEL,
                                    OrderCancelDisplayerFactory.create())
                            .put(
                                    PushNotificationType.NOTIFICATION_ASSIGN_ORDER,
                                    AssignOrderDisplayerFactory.create())
                            .put(
                                    PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER,
                                    OrderEditByUserDisplayerFactory.create())
                            .put(
                                    PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS,
                                    OrderEditByCsDisplayerFactory.create())
                            .put(
                                    PushNotificationType.NOTIFICATION_AVIRA_ERROR,
                                    aviraErrorMessageBuilderProvider)
                            .put(
                                    PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL,
                                    PairedOrderCancelDisplayerFactory.create())
                            .put(
                                    PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED,
                                    VehicleChangeApprovedDisplayerFactory.create())
                            .put(
                                    PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED,
                                    VehicleChangeRejectedDisplayerFactory.create())
                            .put(
                                    PushNotificationType.NOTIFICATION_DRIVER_FLEET,
                                    DriverFleetDisplayerFactory.create())
                            .build();
            // First needed by the display manager factory just below. It is later reused by the
            // push consumer, several notifiers and the captcha handler.
            this.appLoggerProvider = new AppLoggerSupplier(appComponentParam);
            this.fragmentManagerProvider =
                    DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModuleParam));
            // All five arguments are assigned above, as the factory requires.
            this.pushNotificationPresenterImplProvider = NotificationDisplayManagerImplFactory.create(
                    (Provider) pushNotificationStoreProvider,
                    (Provider) pushNotificationRelayProvider,
                    pushMessageBuilders,
                    appLoggerProvider,
                    fragmentManagerProvider);
            // The raw cast lets the concrete-typed impl provider be stored as a provider of the
            // interface type.
            this.pushNotificationPresenterProvider =
                    DoubleCheck.provider((Provider) pushNotificationPresenterImplProvider);
            this.fragmentActivityProvider =
                    DoubleCheck.provider(ActivityProvider.create(activityModuleParam));
            // Unscoped; used only to build dialogLauncherProvider, which caches the launcher for
            // this component.
            this.dialogLauncherImplProvider = ActivityNotificationPresenterImplFactory.create(fragmentActivityProvider);
            this.dialogLauncherProvider = DoubleCheck.provider((Provider) dialogLauncherImplProvider);
            // Shared by six handlers: assign order, order cancel, both order edits, auto complete
            // and paired order cancel.
            this.consumeOrderPushUseCaseProvider = new ConsumeOrderPushSupplier(appComponentParam);
            this.activityRouterProvider = DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModuleParam));
            this.constantsProvider = new ConstantsSupplier(appComponentParam);
            this.sensorTrackerHandlerProvider = new SensorTrackerHandlerSupplier(appComponentParam);
            // Casting sensorTrackerHandlerProvider to SensorTrackerHandlerSupplier is valid
            // because that field was assigned that class just above.
            this.assignOrderNavigatorProvider = AssignOrderNotifierFactory.create(
                    activityRouterProvider,
                    fragmentActivityProvider,
                    appLoggerProvider,
                    constantsProvider,
                    (SensorTrackerHandlerSupplier) sensorTrackerHandlerProvider);
            // The downcast of assignOrderNavigatorProvider holds only if
            // AssignOrderNotifierFactory.create returns that class; otherwise building the
            // component fails with ClassCastException. The later handler factories rely on the
            // same kind of cast.
            this.assignOrderDialogHandlerProvider = AssignOrderHandlerFactory.create(
                    consumeOrderPushUseCaseProvider,
                    (AssignOrderNotifierFactory) assignOrderNavigatorProvider);
            this.consumeBundleOrderCancelUseCaseProvider = new ConsumeBundleOrderCancelSupplier(appComponentParam);
            this.bundleOrderCancelDialogPresenterProvider =
                    BundleOrderCancelNotifierFactory.create(fragmentManagerProvider);
            this.bundleOrderCancelDialogHandlerProvider = BundleOrderCancelHandlerFactory.create(
                    consumeBundleOrderCancelUseCaseProvider,
                    (BundleOrderCancelNotifierFactory) bundleOrderCancelDialogPresenterProvider);
            this.orderCancelDialogPresenterProvider =
                    OrderCancelNotifierFactory.create(constantsProvider, appLoggerProvider);
            this.orderCancelDialogHandlerProvider = OrderCancelHandlerFactory.create(
                    consumeOrderPushUseCaseProvider,
                    (OrderCancelNotifierFactory) orderCancelDialogPresenterProvider);
            this.orderEditByUserDialogPresenterProvider = OrderEditByUserNotifierFactory.create(
                    appLoggerProvider,
                    activityRouterProvider,
                    sensorTrackerHandlerProvider,
                    fragmentActivityProvider);
            this.orderEditByUserDialogHandlerProvider = OrderEditByUserHandlerFactory.create(
                    consumeOrderPushUseCaseProvider,
                    (OrderEditByUserNotifierFactory) orderEditByUserDialogPresenterProvider);
            this.orderEditByCsDialogPresenterProvider = OrderEditByCsNotifierFactory.create(
                    constantsProvider,
                    appLoggerProvider,
                    sensorTrackerHandlerProvider,
                    activityRouterProvider,
                    fragmentActivityProvider);
            this.orderEditByCsDialogHandlerProvider = OrderEditByCsHandlerFactory.create(
                    consumeOrderPushUseCaseProvider,
                    (OrderEditByCsNotifierFactory) orderEditByCsDialogPresenterProvider);
            this.consumeSbcAccountStatusUseCaseProvider = new ConsumeSbcAccountStatusSupplier(appComponentParam);
            this.consumeAviraErrorUseCaseProvider = new ConsumeAviraErrorSupplier(appComponentParam);
            // One handler gets both the SBC account status and Avira error use cases, which is why
            // it can serve both keys in pushDialogHandlers.
            this.accountAlertDialogHandlerProvider = AccountStatusHandlerFactory.create(
                    consumeSbcAccountStatusUseCaseProvider,
                    (ConsumeAviraErrorSupplier) consumeAviraErrorUseCaseProvider);
            this.consumeCancellationPenaltyUseCaseProvider = new ConsumeCancellationPenaltySupplier(appComponentParam);
            this.penaltyChangedDialogPresenterProvider =
                    PenaltyChangedNotifierFactory.create(fragmentActivityProvider);
            this.penaltyChangedDialogHandlerProvider = PenaltyChangedHandlerFactory.create(
                    consumeCancellationPenaltyUseCaseProvider,
                    (PenaltyChangedNotifierFactory) penaltyChangedDialogPresenterProvider);
            this.autoCompleteDialogPresenterProvider = AutoCompleteNotifierFactory.create(constantsProvider);
            this.autoCompleteDialogHandlerProvider = AutoCompleteHandlerFactory.create(
                    consumeOrderPushUseCaseProvider,
                    (AutoCompleteNotifierFactory) autoCompleteDialogPresenterProvider);
            // Unlike the other handlers, its notifier factory is created inline and is never
            // stored in a field.
            this.pairedOrderCancelDialogHandlerProvider = PairedOrderCancelHandlerFactory.create(
                    consumeOrderPushUseCaseProvider,
                    sensorTrackerHandlerProvider,
                    PairedOrderCancelNotifierFactory.create());
            // One supplier shared by the approved and rejected vehicle change handlers.
            this.acknowledgeVehicleChangeReviewResultUseCaseProvider =
                    new AcknowledgeVehicleChangeReviewResultProvider(appComponentParam);
            this.vehicleChangeApprovedDialogPresenterProvider =
                    VehicleChangeApprovedNotifierFactory.create(fragmentActivityProvider);
            this.vehicleChangeApprovedDialogHandlerProvider = VehicleChangeApprovedHandlerFactory.create(
                    acknowledgeVehicleChangeReviewResultUseCaseProvider,
                    sensorTrackerHandlerProvider,
                    (VehicleChangeApprovedNotifierFactory) vehicleChangeApprovedDialogPresenterProvider);
            // These suppliers, together with the time and dispatcher suppliers below, are used
            // only to build hCaptchaMonitorProvider and hCaptchaUtilProvider.
            this.appPreferencesProvider = new AppPreferencesSupplier(appComponentParam);
            this.commonConfigProvider = new CommonConfigSupplier(appComponentParam);
            this.otpGetConfigUseCaseProvider = new OtpGetConfigSupplier(appComponentParam);
            this.argusProvider = new ArgusSupplier(appComponentParam);
            this.appConfigProvider = new AppConfigSupplier(appComponentParam);
            this.driverInfoProvider = new DriverInfoSupplier(appComponentParam);
            // Not cached, so each get() may yield a new monitor.
            this.hCaptchaMonitorProvider = HCaptchaMonitorFactory.create(
                    argusProvider,
                    appConfigProvider,
                    (DriverInfoSupplier) driverInfoProvider);
            this.currentTimeProvider = new CurrentTimeSupplier(appComponentParam);
            this.appCoroutineDispatchersProvider = new AppCoroutineDispatchersSupplier(appComponentParam);
            // Four of its arguments are passed through raw casts; every argument is assigned
            // above.
            this.hCaptchaUtilProvider = HCaptchaHandlerFactory.create(
                    appLoggerProvider,
                    (Provider) appPreferencesProvider,
                    commonConfigProvider,
                    (Provider) otpGetConfigUseCaseProvider,
                    hCaptchaMonitorProvider,
                    currentTimeProvider,
                    (Provider) appCoroutineDispatchersProvider);
            // Same downcast rule: hCaptchaUtilProvider must hold a HCaptchaHandlerFactory.
            this.vehicleChangeRejectedDialogPresenterProvider = VehicleChangeRejectedNotifierFactory.create(
                    fragmentActivityProvider,
                    (HCaptchaHandlerFactory) hCaptchaUtilProvider);
            this.vehicleChangeRejectedDialogHandlerProvider = VehicleChangeRejectedHandlerFactory.create(
                    acknowledgeVehicleChangeReviewResultUseCaseProvider,
                    sensorTrackerHandlerProvider,
                    (VehicleChangeRejectedNotifierFactory) vehicleChangeRejectedDialogPresenterProvider);
            this.acknowledgeVehiclePairingOperationUseCaseProvider =
                    new AcknowledgeVehiclePairingOperationProvider(appComponentParam);
            // Its only input is the vehicle pairing supplier assigned just above.
            this.driverFleetDialogHandlerProvider =
                    DriverFleetHandlerFactory.create(acknowledgeVehiclePairingOperationUseCaseProvider);
            // Holds the same 13 keys as pushMessageBuilders in a different order.
            // NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED and NOTIFICATION_AVIRA_ERROR both point to
            // accountAlertDialogHandlerProvider.
            this.pushDialogHandlers =
                    ((MapFactory.Builder) MapFactory.builder(13))
                            .put(
                                    PushNotificationType.NOTIFICATION_ASSIGN_ORDER,
                                    assignOrderDialogHandlerProvider)
                            .put(
                                    PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL,
                                    bundleOrderCancelDialogHandlerProvider)
                            .put(
                                    PushNotificationType.NOTIFICATION_ORDER_CANCEL,
                                    orderCancelDialogHandlerProvider)
                            .put(
                                    PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER,
                                    orderEditByUserDialogHandlerProvider)
                            .put(
                                    PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS,
                                    orderEditByCsDialogHandlerProvider)
                            .put(
                                    PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED,
                                    accountAlertDialogHandlerProvider)
                            .put(
                                    PushNotificationType.NOTIFICATION_AVIRA_ERROR,
                                    accountAlertDialogHandlerProvider)
                            .put(
                                    PushNotificationType.NOTIFICATION_PENALTY_CHANGED,
                                    penaltyChangedDialogHandlerProvider)
                            .put(
                                    PushNotificationType.NOTIFICATION_AUTO_COMPLETE,
                                    autoCompleteDialogHandlerProvider)
                            .put(
                                    PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL,
                                    pairedOrderCancelDialogHandlerProvider)
                            .put(
                                    PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED,
                                    vehicleChangeApprovedDialogHandlerProvider)
                            .put(
                                    PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED,
                                    vehicleChangeRejectedDialogHandlerProvider)
                            .put(
                                    PushNotificationType.NOTIFICATION_DRIVER_FLEET,
                                    driverFleetDialogHandlerProvider)
                            .build();
            // Receives the cached presenter, launcher, queue and relay along with the handler map.
            // The MapFactory cast holds because pushDialogHandlers came from
            // MapFactory.builder(...).build().
            this.pushNotificationDispatcherImplProvider = PushNotificationConsumerImplFactory.create(
                    pushNotificationPresenterProvider,
                    dialogLauncherProvider,
                    (Provider) notificationSessionProvider,
                    (Provider) pushNotificationRelayProvider,
                    (MapFactory) pushDialogHandlers,
                    fragmentActivityProvider,
                    appLoggerProvider);
            // The wrapper caches the consumer the first time get() is called on it.
            this.pushNotificationDispatcherProvider =
                    DoubleCheck.provider((Provider) pushNotificationDispatcherImplProvider);
            // Assigned last because nothing else in the graph depends on it.
            this.viewModelDelegateFactory = DriverDocumentsPreviewFactory.create();
            this.viewModelFactoryProvider = DocumentPreviewFactoryProvider.create(viewModelDelegateFactory);
        }

        /**
         * The returned instance is discarded; the activity is changed in place.
         */
        @Override
        public void inject(DriverDocumentsPreviewActivity app) {
            injectDocumentsPreviewActivity(app);
        }

        /**
         * Sets the base-class members first, then the activity's own view model factory. Values
         * from AppComponent accessors and the create helpers are resolved fresh on each call. The
         * proxy and the push consumer come from DoubleCheck-backed providers, so they return this
         * component's cached instances.
         */
        private DriverDocumentsPreviewActivity injectDocumentsPreviewActivity(
                DriverDocumentsPreviewActivity instance) {

            // Reads sensorTrackerHandler() directly, the same accessor that
            // SensorTrackerHandlerSupplier wraps.
            AppCompatNotificationActivity_MembersInjector.injectSensorTrackHandler(
                    instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler())
            );
            AppCompatNotificationActivity_MembersInjector.injectNotificationRepository(
                    instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.notificationRepository())
            );
            AppCompatNotificationActivity_MembersInjector.injectDriverAccountRepository(
                    instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository())
            );
            AppCompatNotificationActivity_MembersInjector.injectLoginSession(
                    instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.loginSession())
            );
            // Each injection creates a new HCaptchaVerifier, separate from anything
            // hCaptchaUtilProvider yields.
            AppCompatNotificationActivity_MembersInjector.injectHCaptchaUtil(
                    instance,
                    createHCaptchaUtil()
            );
            // The same cached proxy that the event channel was built from.
            AppCompatNotificationActivityMembersInjector.injectPushNotificationProxy(
                    instance,
                    pushNotificationProxyProvider.get()
            );
            // The first get() here makes DoubleCheck invoke the consumer factory; a second inject
            // on the same component receives that same consumer.
            AppCompatNotificationActivityMembersInjector.injectPushNotificationConsumer(
                    instance,
                    pushNotificationDispatcherProvider.get()
            );
            // A fresh LbsTrackingPolicy for each injection.
            AppCompatNotificationActivity_MembersInjector.injectLocationUploadHelper(
                    instance,
                    createDeliveryPlusChecker()
            );
            // Not cached at this level; one value is read per injection.
            DriverDocumentsPreviewActivity_MembersInjector.injectViewModelFactory(
                    instance,
                    viewModelFactoryProvider.get()
            );
            // Returned for chaining, though inject ignores it.
            return instance;
        }

        /**
         * Adapts acknowledgeVehicleChangeReviewResultUseCase() to Provider. Both vehicle change
         * handlers receive this one supplier, and every get() calls the accessor again.
         */
        static final class AcknowledgeVehicleChangeReviewResultProvider implements Provider<AcknowledgeVehicleChangeReviewResultUseCase> {

            private final AppComponent appComponent;

            AcknowledgeVehicleChangeReviewResultProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public AcknowledgeVehicleChangeReviewResultUseCase get() {
                // checkNotNullFromComponent throws NullPointerException if the AppComponent
                // returns null, so none of these suppliers ever yields null.
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehicleChangeReviewResultUseCase());
            }
        }

        /**
         * Reads acknowledgeVehiclePairingOperationUseCase(); its only consumer is
         * DriverFleetHandlerFactory.
         */
        static final class AcknowledgeVehiclePairingOperationProvider implements Provider<VehiclePairingUseCase> {

            private final AppComponent appComponent;

            AcknowledgeVehiclePairingOperationProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public VehiclePairingUseCase get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehiclePairingOperationUseCase());
            }
        }

        /**
         * Returns appConfigProvider(), typed as DriverTripInfo. It is used only by
         * HCaptchaMonitorFactory, while createHCaptchaMonitor calls the same accessor directly.
         */
        static final class AppConfigSupplier implements Provider<DriverTripInfo> {

            private final AppComponent appComponent;

            AppConfigSupplier(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public DriverTripInfo get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider());
            }
        }

        /**
         * Passed to HCaptchaHandlerFactory through a raw Provider cast; the accessor runs on every
         * get().
         */
        static final class AppCoroutineDispatchersSupplier implements Provider<CoroutineContextProvider> {

            private final AppComponent appComponent;

            AppCoroutineDispatchersSupplier(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public CoroutineContextProvider get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers());
            }
        }

        /**
         * The most widely shared supplier: the display manager, the push consumer, several
         * notifiers and the captcha handler all receive it.
         */
        static final class AppLoggerSupplier implements Provider<DriverLogger> {

            private final AppComponent appComponent;

            AppLoggerSupplier(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public DriverLogger get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appLogger());
            }
        }

        /**
         * Wraps appPreferencesProvider(); the field holding it is passed raw to
         * HCaptchaHandlerFactory.
         */
        static final class AppPreferencesSupplier implements Provider<AppPreferencesProvider> {

            private final AppComponent appComponent;

            AppPreferencesSupplier(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public AppPreferencesProvider get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider());
            }
        }

        /**
         * Yields the analytics tracker from argus(); consumed only by HCaptchaMonitorFactory.
         */
        static final class ArgusSupplier implements Provider<AnalyticsTracker> {

            private final AppComponent appComponent;

            ArgusSupplier(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public AnalyticsTracker get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.argus());
            }
        }

        /**
         * Reads commonConfigProvider() on each get(). The captcha handler is its only consumer
         * here, while createHCaptchaUtil and createDeliveryPlusChecker call the accessor directly.
         */
        static final class CommonConfigSupplier implements Provider<CommonConfigStore> {

            private final AppComponent appComponent;

            CommonConfigSupplier(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public CommonConfigStore get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider());
            }
        }

        /**
         * Supplies the TextFormat from constantsProvider() to the assign order, order cancel,
         * order edit by CS and auto complete notifiers.
         */
        static final class ConstantsSupplier implements Provider<TextFormat> {

            private final AppComponent appComponent;

            ConstantsSupplier(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public TextFormat get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.constantsProvider());
            }
        }

        /**
         * Its field is downcast to this class when passed to AccountStatusHandlerFactory, so that
         * field must keep holding this concrete type.
         */
        static final class ConsumeAviraErrorSupplier implements Provider<ConsumeAviraErrorUseCase> {

            private final AppComponent appComponent;

            ConsumeAviraErrorSupplier(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ConsumeAviraErrorUseCase get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.consumeAviraErrorUseCase());
            }
        }

        /**
         * Serves only BundleOrderCancelHandlerFactory; each get() calls
         * consumeBundleOrderCancelPushNotificationUseCase().
         */
        static final class ConsumeBundleOrderCancelSupplier implements Provider<ConsumeBundleOrderCancelPushUseCase> {

            private final AppComponent appComponent;

            ConsumeBundleOrderCancelSupplier(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ConsumeBundleOrderCancelPushUseCase get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.consumeBundleOrderCancelPushNotificationUseCase());
            }
        }

        /**
         * Feeds PenaltyChangedHandlerFactory with the result of
         * consumeCancellationPenaltyChangedNotificationUseCase().
         */
        static final class ConsumeCancellationPenaltySupplier implements Provider<CancellationPenaltyUseCase> {

            private final AppComponent appComponent;

            ConsumeCancellationPenaltySupplier(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public CancellationPenaltyUseCase get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
            }
        }

        /**
         * One instance backs six handler factories. Because it does no caching, whether those
         * handlers share a use case depends on what the accessor returns.
         */
        static final class ConsumeOrderPushSupplier implements Provider<ConsumeOrderPushNotificationUseCase> {

            private final AppComponent appComponent;

            ConsumeOrderPushSupplier(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ConsumeOrderPushNotificationUseCase get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.consumeOrderPushNotificationUseCase());
            }
        }

        /**
         * The first argument to AccountStatusHandlerFactory, paired there with the Avira error
         * supplier.
         */
        static final class ConsumeSbcAccountStatusSupplier implements Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> {

            private final AppComponent appComponent;

            ConsumeSbcAccountStatusSupplier(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ConsumeSBCAccountStatusChangeNotificationUseCase get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
            }
        }

        /**
         * Source for NotificationResourcesFactory. A null context fails on get(), not when this
         * adapter is constructed.
         */
        static final class ContextSupplier implements Provider<Context> {

            private final AppComponent appComponent;

            ContextSupplier(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Context get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.context());
            }
        }

        /**
         * Passed to the captcha handler; createHCaptchaUtil and createDeliveryPlusChecker read
         * currentTimeProvider() directly instead.
         */
        static final class CurrentTimeSupplier implements Provider<TimeProvider> {

            private final AppComponent appComponent;

            CurrentTimeSupplier(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public TimeProvider get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider());
            }
        }

        /**
         * Downcast to this class for HCaptchaMonitorFactory, which ties the driverInfoProvider
         * field to this concrete type.
         */
        static final class DriverInfoSupplier implements Provider<DeliveryRequest> {

            private final AppComponent appComponent;

            DriverInfoSupplier(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public DeliveryRequest get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider());
            }
        }

        /**
         * Uses the same notificationRepository() accessor that member injection uses for the
         * activity's repository field.
         */
        static final class NotificationRepositorySupplier implements Provider<FleetNotificationRepository> {

            private final AppComponent appComponent;

            NotificationRepositorySupplier(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public FleetNotificationRepository get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.notificationRepository());
            }
        }

        /**
         * Handed raw to HCaptchaHandlerFactory; each get() calls otpGetConfigUseCase().
         */
        static final class OtpGetConfigSupplier implements Provider<OtpGetConfigUseCase> {

            private final AppComponent appComponent;

            OtpGetConfigSupplier(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public OtpGetConfigUseCase get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase());
            }
        }

        /**
         * Returns the EventSink from sensorTrackerHandler(). Its field is downcast to this class
         * for AssignOrderNotifierFactory and passed as is to the other notifiers and handlers.
         */
        static final class SensorTrackerHandlerSupplier implements Provider<EventSink> {

            private final AppComponent appComponent;

            SensorTrackerHandlerSupplier(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public EventSink get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler());
            }
        }
    }
}
