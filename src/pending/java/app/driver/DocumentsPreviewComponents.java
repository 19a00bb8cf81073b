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

/**
 * Entry point for the documents-preview component. Each call to builder() returns a new, empty
 * builder.
 */
public final class DocumentsPreviewComponents {

    public static DriverDocumentsPreviewComponent.Builder builder() {
        return new ComponentBuilder();
    }

    /**
     * Collects the two required inputs. build() fails unless both setters were called with
     * non-null values.
     */
    static final class ComponentBuilder implements DriverDocumentsPreviewComponent.Builder {

        private AppComponent appComponent;

        private ActivityModule activityModule;

        private ComponentBuilder() {
        }

        @Override
        public DriverDocumentsPreviewComponent.Builder activityModule(ActivityModule module) {
            return setActivityModule(module);
        }

        @Override
        public DriverDocumentsPreviewComponent.Builder appComponent(AppComponent component) {
            return setAppComponent(component);
        }

        /**
         * Rejects a null component right away, so the fault shows at the call site and not later
         * in build().
         */
        public ComponentBuilder setAppComponent(AppComponent component) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(component);
            return this;
        }

        /**
         * Rejects a null module right away, the same way as setAppComponent.
         */
        public ComponentBuilder setActivityModule(ActivityModule module) {
            this.activityModule = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Both requirements are checked before construction, so a ComponentImpl never holds a null
         * AppComponent or ActivityModule.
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
     * One graph per activity injection. Providers wrapped in CachedProviders.of hand out a single
     * instance for the life of this component. The others create or fetch a value on every get().
     */
    static final class ComponentImpl implements DriverDocumentsPreviewComponent {

        private Provider<PushNotificationProxy> pushNotificationProxyProvider;

        private Provider<FleetNotificationRepository> notificationRepositoryProvider;

        private Provider<NotificationSession> notificationSessionProvider;

        private Provider<PushNotificationStore> pushNotificationStoreProvider;

        private Provider<PushNotificationRelay> pushNotificationRelayProvider;

        private Provider<Context> contextProvider;

        private Provider<ResourceResolver> resourceProvider;

        private Provider<BundleOrderCancelMessageBuilder> bundleOrderCancelMessageBuilderProvider;

        private Provider<AutoCompleteMessageBuilder> autoCompleteMessageBuilderProvider;

        private Provider<AviraErrorMessageBuilder> aviraErrorMessageBuilderProvider;

        private Provider<Map<PushNotificationType, PushMessageBuilder>> pushMessageBuilders;

        private Provider<AppLogger> appLoggerProvider;

        private Provider<FragmentManager> fragmentManagerProvider;

        private Provider<PushNotificationPresenterImpl> pushNotificationPresenterImplProvider;

        private Provider<PushNotificationPresenter> pushNotificationPresenterProvider;

        private Provider<FragmentActivity> fragmentActivityProvider;

        private Provider<DialogLauncherImpl> dialogLauncherImplProvider;

        private Provider<DialogLauncher> dialogLauncherProvider;

        private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushUseCaseProvider;

        private Provider<ActivityRouter> activityRouterProvider;

        private Provider<ConstantsProvider> constantsProvider;

        private Provider<EventSink> sensorTrackerHandlerProvider;

        private Provider<AssignOrderNavigator> assignOrderNavigatorProvider;

        private Provider<AssignOrderDialogHandler> assignOrderDialogHandlerProvider;

        private Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelUseCaseProvider;

        private Provider<BundleOrderCancelDialogPresenter> bundleOrderCancelDialogPresenterProvider;

        private Provider<BundleOrderCancelDialogHandler> bundleOrderCancelDialogHandlerProvider;

        private Provider<OrderCancelDialogPresenter> orderCancelDialogPresenterProvider;

        private Provider<OrderCancelDialogHandler> orderCancelDialogHandlerProvider;

        private Provider<OrderEditByUserDialogPresenter> orderEditByUserDialogPresenterProvider;

        private Provider<OrderEditByUserDialogHandler> orderEditByUserDialogHandlerProvider;

        private Provider<OrderEditByCsDialogPresenter> orderEditByCsDialogPresenterProvider;

        private Provider<OrderEditByCsDialogHandler> orderEditByCsDialogHandlerProvider;

        private Provider<ConsumeSbcAccountStatusChangeUseCase> consumeSbcAccountStatusUseCaseProvider;

        private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;

        private Provider<AccountAlertDialogHandler> accountAlertDialogHandlerProvider;

        private Provider<CancellationPenaltyUseCase> consumeCancellationPenaltyUseCaseProvider;

        private Provider<PenaltyChangedDialogPresenter> penaltyChangedDialogPresenterProvider;

        private Provider<PenaltyChangedDialogHandler> penaltyChangedDialogHandlerProvider;

        private Provider<AutoCompleteDialogPresenter> autoCompleteDialogPresenterProvider;

        private Provider<AutoCompleteDialogHandler> autoCompleteDialogHandlerProvider;

        private Provider<PairedOrderCancelDialogHandler> pairedOrderCancelDialogHandlerProvider;

        private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider;

        private Provider<VehicleChangeApprovedDialogPresenter> vehicleChangeApprovedDialogPresenterProvider;

        private Provider<VehicleChangeApprovedDialogHandler> vehicleChangeApprovedDialogHandlerProvider;

        private Provider<AppPreferencesProvider> appPreferencesProvider;

        private Provider<SettingsStore2> commonConfigProvider;

        private Provider<OtpGetConfigUseCase> otpGetConfigUseCaseProvider;

        private Provider<AnalyticsTracker> argusProvider;

        private Provider<DriverTripInfo> appConfigProvider;

        private Provider<UserDataProvider> driverInfoProvider;

        private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;

        private Provider<TimeProvider> currentTimeProvider;

        private Provider<CoroutineContextProvider> appCoroutineDispatchersProvider;

        private Provider<HCaptchaUtil> hCaptchaUtilProvider;

        private Provider<VehicleChangeRejectedDialogPresenter> vehicleChangeRejectedDialogPresenterProvider;

        private Provider<VehicleChangeRejectedDialogHandler> vehicleChangeRejectedDialogHandlerProvider;

        private Provider<VehiclePairingUseCase> acknowledgeVehiclePairingOperationUseCaseProvider;

        private Provider<DriverFleetDialogHandler> driverFleetDialogHandlerProvider;

        private Provider<Map<PushNotificationType, PushDialogHandler>> pushDialogHandlers;

        private Provider<PushNotificationDispatcherImpl> pushNotificationDispatcherImplProvider;

        private Provider<PushNotificationDispatcher> pushNotificationDispatcherProvider;

        private DriverDocumentsPreviewViewModelFactory viewModelDelegateFactory;

        private Provider<DriverDocumentsPreviewViewModel.DocumentPreviewViewModelFactory> viewModelFactoryProvider;

        private final ComponentImpl componentImpl = this;

        /**
         * Kept for the on-demand factories below and for members injection, which read straight
         * from the parent component.
         */
        private final AppComponent appComponent;

        private ComponentImpl(
                ActivityModule activityModuleParam,
                AppComponent appComponentParam) {

            this.appComponent = appComponentParam;
            initialize(
                    activityModuleParam,
                    appComponentParam);
        }

        /**
         * Builds a new monitor on each call, separate from hCaptchaMonitorProvider. Any null
         * dependency from the parent fails here.
         */
        private HCaptchaMonitor createHCaptchaMonitor() {
            return new HCaptchaMonitor(
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.argus()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider())
            );
        }

        /**
         * Creates a fresh HCaptchaUtil per call. The activity's copy is therefore a different
         * instance from the one the rejected-vehicle dialog presenter gets through
         * hCaptchaUtilProvider.
         */
        private HCaptchaUtil createHCaptchaUtil() {
            return new HCaptchaUtil(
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
         * Creates a new checker on each call. Nothing here caches it.
         */
        private DeliveryRequestChecker createDeliveryPlusChecker() {
            return new DeliveryRequestChecker(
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

            // Cached so that the proxy injected into the activity is the same instance the relay
            // wraps.
            this.pushNotificationProxyProvider = CachedProviders.of(PushNotificationProxyFactory.create());
            this.notificationRepositoryProvider = new NotificationRepositorySupplier(appComponentParam);
            // Cached because the store and the dispatcher must share one session.
            this.notificationSessionProvider = CachedProviders.of(NotificationSessionFactory.create());
            // Must come after the repository and session providers, which it takes as inputs.
            this.pushNotificationStoreProvider = PushNotificationStoreFactory.create(
                    notificationRepositoryProvider,
                    notificationSessionProvider);
            // Cached so the presenter and the dispatcher both talk to one relay.
            this.pushNotificationRelayProvider = CachedProviders.of(
                    PushNotificationRelayFactory.create((Provider) pushNotificationProxyProvider));
            this.contextProvider = new ContextSupplier(appComponentParam);
            this.resourceProvider = ResourceProviderFactory.create(contextProvider);
            this.bundleOrderCancelMessageBuilderProvider = BundleOrderCancelMessageBuilderFactory.create(resourceProvider);
            this.autoCompleteMessageBuilderProvider = AutoCompleteMessageBuilderFactory.create(resourceProvider);
            this.aviraErrorMessageBuilderProvider = AviraErrorMessageBuilderFactory.create(resourceProvider);
            // The size 13 must match the number of put calls. Adding a notification type means
            // raising it here and adding a matching dialog handler entry below.
            this.pushMessageBuilders =
                    ProviderMap.builder(13)
                            .put(
                                    PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL,
                                    bundleOrderCancelMessageBuilderProvider)
                            .put(
                                    PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED,
                                    SbcAccountStatusMessageBuilderFactory.create())
                            .put(
                                    PushNotificationType.NOTIFICATION_PENALTY_CHANGED,
                                    PenaltyChangedMessageBuilderFactory.create())
                            .put(
                                    PushNotificationType.NOTIFICATION_AUTO_COMPLETE,
                                    autoCompleteMessageBuilderProvider)
                            .put(
                                    PushNotificationType.NOTIFICATION_ORDER_CANCEL,
                                    OrderCancelMessageBuilderFactory.create())
                            .put(
                                    PushNotificationType.NOTIFICATION_ASSIGN_ORDER,
                                    AssignOrderMessageBuilderFactory.create())
                            .put(
                                    PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER,
                                    OrderEditByUserMessageBuilderFactory.create())
                            .put(
                                    PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS,
                                    OrderEditByCsMessageBuilderFactory.create())
                            .put(
                                    PushNotificationType.NOTIFICATION_AVIRA_ERROR,
                                    aviraErrorMessageBuilderProvider)
                            .put(
                                    PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL,
                                    PairedOrderCancelMessageBuilderFactory.create())
                            .put(
                                    PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED,
                                    VehicleChangeApprovedMessageBuilderFactory.create())
                            .put(
                                    PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED,
                                    VehicleChangeRejectedMessageBuilderFactory.create())
                            .put(
                                    PushNotificationType.NOTIFICATION_DRIVER_FLEET,
                                    DriverFleetMessageBuilderFactory.create())
                            .build();
            this.appLoggerProvider = new AppLoggerSupplier(appComponentParam);
            // The FragmentManager comes from the activity module, and one instance is kept per
            // component.
            this.fragmentManagerProvider =
                    CachedProviders.of(FragmentManagerFactory.create(activityModuleParam));
            this.pushNotificationPresenterImplProvider = PushNotificationPresenterImplFactory.create(
                    (Provider) pushNotificationStoreProvider,
                    (Provider) pushNotificationRelayProvider,
                    pushMessageBuilders,
                    appLoggerProvider,
                    fragmentManagerProvider);
            // Cached, so every consumer of PushNotificationPresenter in this component shares one
            // presenter built from the uncached impl factory.
            this.pushNotificationPresenterProvider =
                    CachedProviders.of((Provider) pushNotificationPresenterImplProvider);
            this.fragmentActivityProvider =
                    CachedProviders.of(FragmentActivityFactory.create(activityModuleParam));
            this.dialogLauncherImplProvider = DialogLauncherImplFactory.create(fragmentActivityProvider);
            // One DialogLauncher per component, wrapping the activity supplied by the module.
            this.dialogLauncherProvider = CachedProviders.of((Provider) dialogLauncherImplProvider);
            this.consumeOrderPushUseCaseProvider = new ConsumeOrderPushSupplier(appComponentParam);
            this.activityRouterProvider = CachedProviders.of(ActivityRouterFactory.create(activityModuleParam));
            this.constantsProvider = new ConstantsSupplier(appComponentParam);
            this.sensorTrackerHandlerProvider = new SensorTrackerHandlerSupplier(appComponentParam);
            // The navigator depends on the router, activity, logger, constants and tracker, so all
            // of them are assigned above this line.
            this.assignOrderNavigatorProvider = AssignOrderNavigatorFactory.create(
                    activityRouterProvider,
                    fragmentActivityProvider,
                    appLoggerProvider,
                    constantsProvider,
                    (SensorTrackerHandlerSupplier) sensorTrackerHandlerProvider);
            this.assignOrderDialogHandlerProvider = AssignOrderDialogHandlerFactory.create(
                    consumeOrderPushUseCaseProvider,
                    (AssignOrderNavigatorFactory) assignOrderNavigatorProvider);
            this.consumeBundleOrderCancelUseCaseProvider = new ConsumeBundleOrderCancelSupplier(appComponentParam);
            this.bundleOrderCancelDialogPresenterProvider =
                    BundleOrderCancelDialogPresenterFactory.create(fragmentManagerProvider);
            this.bundleOrderCancelDialogHandlerProvider = BundleOrderCancelDialogHandlerFactory.create(
                    consumeBundleOrderCancelUseCaseProvider,
                    (BundleOrderCancelDialogPresenterFactory) bundleOrderCancelDialogPresenterProvider);
            this.orderCancelDialogPresenterProvider =
                    OrderCancelDialogPresenterFactory.create(constantsProvider, appLoggerProvider);
            this.orderCancelDialogHandlerProvider = OrderCancelDialogHandlerFactory.create(
                    consumeOrderPushUseCaseProvider,
                    (OrderCancelDialogPresenterFactory) orderCancelDialogPresenterProvider);
            this.orderEditByUserDialogPresenterProvider = OrderEditByUserDialogPresenterFactory.create(
                    appLoggerProvider,
                    activityRouterProvider,
                    sensorTrackerHandlerProvider,
                    fragmentActivityProvider);
            this.orderEditByUserDialogHandlerProvider = OrderEditByUserDialogHandlerFactory.create(
                    consumeOrderPushUseCaseProvider,
                    (OrderEditByUserDialogPresenterFactory) orderEditByUserDialogPresenterProvider);
            this.orderEditByCsDialogPresenterProvider = OrderEditByCsDialogPresenterFactory.create(
                    constantsProvider,
                    appLoggerProvider,
                    sensorTrackerHandlerProvider,
                    activityRouterProvider,
                    fragmentActivityProvider);
            this.orderEditByCsDialogHandlerProvider = OrderEditByCsDialogHandlerFactory.create(
                    consumeOrderPushUseCaseProvider,
                    (OrderEditByCsDialogPresenterFactory) orderEditByCsDialogPresenterProvider);
            this.consumeSbcAccountStatusUseCaseProvider = new ConsumeSbcAccountStatusSupplier(appComponentParam);
            this.consumeAviraErrorUseCaseProvider = new ConsumeAviraErrorSupplier(appComponentParam);
            // A single handler serves both SBC account-status and Avira-error notifications. That
            // is why it takes both use cases.
            this.accountAlertDialogHandlerProvider = AccountAlertDialogHandlerFactory.create(
                    consumeSbcAccountStatusUseCaseProvider,
                    (ConsumeAviraErrorSupplier) consumeAviraErrorUseCaseProvider);
            this.consumeCancellationPenaltyUseCaseProvider = new ConsumeCancellationPenaltySupplier(appComponentParam);
            this.penaltyChangedDialogPresenterProvider =
                    PenaltyChangedDialogPresenterFactory.create(fragmentActivityProvider);
            this.penaltyChangedDialogHandlerProvider = PenaltyChangedDialogHandlerFactory.create(
                    consumeCancellationPenaltyUseCaseProvider,
                    (PenaltyChangedDialogPresenterFactory) penaltyChangedDialogPresenterProvider);
            this.autoCompleteDialogPresenterProvider = AutoCompleteDialogPresenterFactory.create(constantsProvider);
            this.autoCompleteDialogHandlerProvider = AutoCompleteDialogHandlerFactory.create(
                    consumeOrderPushUseCaseProvider,
                    (AutoCompleteDialogPresenterFactory) autoCompleteDialogPresenterProvider);
            this.pairedOrderCancelDialogHandlerProvider = PairedOrderCancelDialogHandlerFactory.create(
                    consumeOrderPushUseCaseProvider,
                    sensorTrackerHandlerProvider,
                    PairedOrderCancelDialogPresenterFactory.create());
            this.acknowledgeVehicleChangeReviewResultUseCaseProvider =
                    new AcknowledgeVehicleChangeReviewResultProvider(appComponentParam);
            this.vehicleChangeApprovedDialogPresenterProvider =
                    VehicleChangeApprovedDialogPresenterFactory.create(fragmentActivityProvider);
            this.vehicleChangeApprovedDialogHandlerProvider = VehicleChangeApprovedDialogHandlerFactory.create(
                    acknowledgeVehicleChangeReviewResultUseCaseProvider,
                    sensorTrackerHandlerProvider,
                    (VehicleChangeApprovedDialogPresenterFactory) vehicleChangeApprovedDialogPresenterProvider);
            this.appPreferencesProvider = new AppPreferencesSupplier(appComponentParam);
            this.commonConfigProvider = new CommonConfigSupplier(appComponentParam);
            this.otpGetConfigUseCaseProvider = new OtpGetConfigSupplier(appComponentParam);
            this.argusProvider = new ArgusSupplier(appComponentParam);
            this.appConfigProvider = new AppConfigSupplier(appComponentParam);
            this.driverInfoProvider = new DriverInfoSupplier(appComponentParam);
            // Must follow the argus, app config and driver info suppliers it reads from.
            this.hCaptchaMonitorProvider = HCaptchaMonitorFactory.create(
                    argusProvider,
                    appConfigProvider,
                    (DriverInfoSupplier) driverInfoProvider);
            this.currentTimeProvider = new CurrentTimeSupplier(appComponentParam);
            this.appCoroutineDispatchersProvider = new AppCoroutineDispatchersSupplier(appComponentParam);
            // Needs hCaptchaMonitorProvider, so the monitor has to be set first.
            this.hCaptchaUtilProvider = HCaptchaUtilFactory.create(
                    appLoggerProvider,
                    appPreferencesProvider,
                    commonConfigProvider,
                    otpGetConfigUseCaseProvider,
                    hCaptchaMonitorProvider,
                    currentTimeProvider,
                    (AppCoroutineDispatchersSupplier) appCoroutineDispatchersProvider);
            // Uses the provider-based HCaptchaUtil, not the one from createHCaptchaUtil().
            this.vehicleChangeRejectedDialogPresenterProvider = VehicleChangeRejectedDialogPresenterFactory.create(
                    fragmentActivityProvider,
                    (HCaptchaUtilFactory) hCaptchaUtilProvider);
            this.vehicleChangeRejectedDialogHandlerProvider = VehicleChangeRejectedDialogHandlerFactory.create(
                    acknowledgeVehicleChangeReviewResultUseCaseProvider,
                    sensorTrackerHandlerProvider,
                    (VehicleChangeRejectedDialogPresenterFactory) vehicleChangeRejectedDialogPresenterProvider);
            this.acknowledgeVehiclePairingOperationUseCaseProvider =
                    new AcknowledgeVehiclePairingOperationProvider(appComponentParam);
            this.driverFleetDialogHandlerProvider =
                    DriverFleetDialogHandlerFactory.create(acknowledgeVehiclePairingOperationUseCaseProvider);
            // Holds the same 13 types as pushMessageBuilders, keyed by PushNotificationType.
            // SBC_ACCOUNT_STATUS_CHANGED and AVIRA_ERROR map to the same handler provider.
            this.pushDialogHandlers =
                    ProviderMap.builder(13)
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
            // The dispatcher shares the cached presenter, launcher, session and relay with the
            // rest of the graph, so all of them must be initialised before this point.
            this.pushNotificationDispatcherImplProvider = PushNotificationDispatcherImplFactory.create(
                    pushNotificationPresenterProvider,
                    dialogLauncherProvider,
                    (Provider) notificationSessionProvider,
                    (Provider) pushNotificationRelayProvider,
                    (ProviderMap) pushDialogHandlers,
                    fragmentActivityProvider,
                    appLoggerProvider);
            // Cached so that repeated get() calls during injection return one dispatcher.
            this.pushNotificationDispatcherProvider =
                    CachedProviders.of((Provider) pushNotificationDispatcherImplProvider);
            this.viewModelDelegateFactory = DriverDocumentsPreviewViewModelFactory.create();
            // Wraps the delegate factory created just above. It has no dependencies from the
            // parent component.
            this.viewModelFactoryProvider = DocumentPreviewViewModelFactoryImpl.create(viewModelDelegateFactory);
        }

        @Override
        public void inject(DriverDocumentsPreviewActivity app) {
            injectDocumentsPreviewActivity(app);
        }

        /**
         * Fills the base-class fields first and the activity's own view-model factory last. Each
         * parent lookup fails on null through checkNotNullFromComponent.
         */
        private DriverDocumentsPreviewActivity injectDocumentsPreviewActivity(
                DriverDocumentsPreviewActivity instance) {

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
            // A new instance is built on every injection rather than taken from
            // hCaptchaUtilProvider.
            AppCompatNotificationActivity_MembersInjector.injectHCaptchaUtil(
                    instance,
                    createHCaptchaUtil()
            );
            // Taken from the cached provider, so it matches the proxy held by
            // pushNotificationRelayProvider.
            AppCompatNotificationActivity_MembersInjector.injectPushNotificationProxy(
                    instance,
                    pushNotificationProxyProvider.get()
            );
            AppCompatNotificationActivity_MembersInjector.injectPushNotificationDispatcher(
                    instance,
                    pushNotificationDispatcherProvider.get()
            );
            // A new checker is built for each injected activity.
            AppCompatNotificationActivity_MembersInjector.injectDeliveryRequestChecker(
                    instance,
                    createDeliveryPlusChecker()
            );
            DriverDocumentsPreviewActivity_MembersInjector.injectViewModelFactory(
                    instance,
                    viewModelFactoryProvider.get()
            );
            return instance;
        }

        /**
         * Defers the lookup to the parent component until get() is called. Nothing is cached here,
         * and a null result fails the check.
         */
        static final class AcknowledgeVehicleChangeReviewResultProvider implements Provider<AcknowledgeVehicleChangeReviewResultUseCase> {

            private final AppComponent appComponent;

            AcknowledgeVehicleChangeReviewResultProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public AcknowledgeVehicleChangeReviewResultUseCase get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehicleChangeReviewResultUseCase());
            }
        }

        /**
         * Lazy, uncached lookup of the vehicle-pairing use case from the parent component.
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
         * Lazy, uncached lookup. A null result from appConfigProvider() fails the check.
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
         * Lazy, uncached lookup of the coroutine dispatchers.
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
         * Lazy, uncached logger lookup, shared by many factories above.
         */
        static final class AppLoggerSupplier implements Provider<AppLogger> {

            private final AppComponent appComponent;

            AppLoggerSupplier(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public AppLogger get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appLogger());
            }
        }

        /**
         * Lazy, uncached lookup of app preferences.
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
         * Lazy, uncached lookup of the AnalyticsTracker exposed as argus().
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
         * Lazy, uncached lookup of the common config.
         */
        static final class CommonConfigSupplier implements Provider<SettingsStore2> {

            private final AppComponent appComponent;

            CommonConfigSupplier(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public SettingsStore2 get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider());
            }
        }

        /**
         * Lazy, uncached lookup of constants.
         */
        static final class ConstantsSupplier implements Provider<ConstantsProvider> {

            private final AppComponent appComponent;

            ConstantsSupplier(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ConstantsProvider get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.constantsProvider());
            }
        }

        /**
         * Lazy, uncached lookup of the Avira error use case.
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
         * Lazy, uncached lookup of the bundle order cancel use case.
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
         * Lazy, uncached lookup of the cancellation penalty use case.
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
         * Lazy, uncached lookup, used by several dialog handlers.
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
         * Lazy, uncached lookup of the SBC account status use case.
         */
        static final class ConsumeSbcAccountStatusSupplier implements Provider<ConsumeSbcAccountStatusChangeUseCase> {

            private final AppComponent appComponent;

            ConsumeSbcAccountStatusSupplier(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ConsumeSbcAccountStatusChangeUseCase get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
            }
        }

        /**
         * Lazy, uncached lookup of the Context used for message resources.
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
         * Lazy, uncached lookup of the time provider.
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
         * Lazy, uncached lookup of driver info.
         */
        static final class DriverInfoSupplier implements Provider<UserDataProvider> {

            private final AppComponent appComponent;

            DriverInfoSupplier(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public UserDataProvider get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider());
            }
        }

        /**
         * Lazy, uncached lookup. The store gets its repository through this supplier.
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
         * Lazy, uncached lookup of the OTP config use case.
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
         * Lazy, uncached lookup of the EventSink that sensorTrackerHandler() returns.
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
