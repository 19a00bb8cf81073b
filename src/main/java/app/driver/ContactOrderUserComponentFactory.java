/*
 * Wires the dependencies for ContactOrderUserActivity with Dagger. builder() returns a builder
 * that needs an AppComponent and an ActivityModule, and build() constructs
 * ContactOrderUserComponentImpl, whose initialize() assigns every Provider field once. App-wide
 * objects come from the AppComponent through small Provider wrappers that ask it again on every
 * get(). Activity-bound objects come from the ActivityModule and are memoized per component. Two
 * maps keyed by PushNotificationType, one of dialog displayers and one of push handlers, feed the
 * notification dispatcher. inject() then pushes values from these providers and the AppComponent
 * into the activity, including a view-model factory that can build only ContactOrderUserViewModel.
 */
package app.driver;

import androidx.lifecycle.ViewModel;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.monitor.impl.HCaptchaMonitor;
import com.garterio.driver.module_record.mvvm.ordercontact.ContactOrderUserActivity;
import com.garterio.driver.module_record.mvvm.ordercontact.ContactOrderUserViewModel;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.di.AppComponent;
import com.google.common.collect.ImmutableMap;

import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import app.driver.Preconditions;

import java.util.Map;

import javax.inject.Provider;
import app.driver.DriverAccountService;

/**
 * builder() is the only public entry point; the component and builder implementations are
 * package-private nested classes reached through it.
 */
public final class ContactOrderUserComponentFactory {
    /**
     * Each call returns a new builder with no inputs set, so setAppComponent and setActivityModule
     * must both be called on it before build().
     */
    public static ContactOrderUserComponent.Builder builder() {
        return new ContactOrderUserComponentBuilderImpl();
    }

    /**
     * Holds one Provider per binding. Fields declared with a raw Provider hold factories whose
     * type parameter is not named in this class. All fields are filled once by initialize() and
     * read later by inject(), so one instance is bound to the ActivityModule it was built with.
     */
    static final class ContactOrderUserComponentImpl implements ContactOrderUserComponent {
        /**
         * Memoized by DoubleCheck, so the object injected into the activity as its notification
         * policy writer is the same one that activeDriverProvider is built on.
         */
        private Provider<NotificationSettings> pushDispatcherProvider;
        private Provider<FleetNotificationRepository> notificationRepositoryProvider;
        private Provider<NotificationEventChannel> activeOrderProvider;
        private Provider locationProvider;
        private Provider activeDriverProvider;
        private Provider<Context> contextProvider;
        private Provider resourceProvider;
        private Provider<BundleOrderCancelDialogHandler> notificationHandlerProvider;
        private Provider autoCompleteNotificationProvider;
        private Provider<AviraErrorDialogHandler> aviraErrorNotificationProvider;
        /**
         * Dialog displayers keyed by push type, passed to the presenter behind
         * orderEditCancelProvider; it covers the same 13 types as pushHandlersByType.
         */
        private Provider<Map<PushNotificationType, NotificationDisplayer>> pushHandlersByTypeAlt;
        private Provider<DriverLogger> appLoggerProvider;
        private Provider<FragmentManager> fragmentManagerProvider;
        private Provider orderEditCancelProvider;
        private Provider editOrderProvider;
        private Provider<FragmentActivity> fragmentActivityProvider;
        private Provider orderEventsProvider;
        private Provider eventsProvider;
        private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushProvider;
        private Provider pushRegistryProvider;
        private Provider<ConstantsProvider> constantsProvider;
        private Provider<EventTracker> sensorTrackerProvider;
        private Provider orderAssignPushProvider;
        private Provider orderPushHandlerProvider;
        private Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelProvider;
        private Provider dialogProvider;
        private Provider orderCancelProvider;
        private Provider assignedOrderProvider;
        private Provider orderCancelPushProvider;
        private Provider orderEditByCsProvider;
        private Provider orderEditByUserProvider;
        private Provider orderEditPushProvider;
        private Provider orderEditByCsPushProvider;
        private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSbcStatusProvider;
        private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorProvider;
        private Provider sbcNotificationProvider;
        private Provider<CancellationPenaltyUseCase> consumeCancellationPenaltyProvider;
        private Provider activityScopedProvider;
        private Provider penaltyChangedProvider;
        private Provider viewStateProvider;
        private Provider orderStatusProvider;
        private Provider pairingProvider;
        private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeProvider;
        private Provider pairedOrderCancelProvider;
        private Provider pairedOrderProvider;
        private Provider<AppPreferencesProvider> appPreferencesProvider;
        private Provider<CommonConfigStore> commonConfigProvider;
        private Provider<OtpGetConfigUseCase> otpGetConfigProvider;
        private Provider<AnalyticsTracker> argusProvider;
        private Provider<DriverTripInfo> appConfigProvider;
        private Provider<DeliveryRequest> driverInfoProvider;
        private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;
        private Provider<TimeProvider> currentTimeProvider;
        private Provider<CoroutineContextProvider> appCoroutineDispatchersProvider;
        private Provider inputValidationProvider;
        private Provider vehicleChangeApprovedProvider;
        private Provider vehicleChangeRejectedProvider;
        private Provider<VehiclePairingUseCase> acknowledgePairingProvider;
        private Provider<NotificationSource> driverFleetProvider;
        /**
         * Push handlers keyed by push type, read by the dispatcher behind ordersProvider; the SBC
         * status handler sits under two keys here.
         */
        private Provider<Map<PushNotificationType, PushNotificationHandler>> pushHandlersByType;
        private Provider ordersProvider;
        private Provider<NotificationObserver> notificationDispatchProvider;
        private Provider<OrderApiService> orderRepositoryProvider;
        private Provider<DriverAccountService> driverAccountRepositoryProvider;
        private Provider<ContactOrderUserViewModel> contactOrderUserViewModelProvider;
        /**
         * Kept because injectContactOrderUserActivity and the create helpers read from the
         * AppComponent directly at injection time, not through the Provider fields.
         */
        private final AppComponent appComponent;
        private final ContactOrderUserComponentImpl contactOrderUserComponentImpl = this;

        /**
         * The field is stored before initialize() runs, although initialize() works from its
         * parameters; every Provider field is assigned before the constructor returns, which
         * inject() relies on.
         */
        private ContactOrderUserComponentImpl(ActivityModule activityModuleParam, AppComponent appComponentParam) {
            this.appComponent = appComponentParam;

            initialize(activityModuleParam, appComponentParam);
        }

        @Override
        public void inject(ContactOrderUserActivity contactOrderUserActivity) {
            injectContactOrderUserActivity(contactOrderUserActivity);
        }

        /**
         * Sets the base-class members through AppCompatNotificationActivity_MembersInjector first,
         * then the activity's own view-model factory. The two notification objects come from
         * DoubleCheck providers, so injecting twice with one component hands over the same
         * instances. The HCaptcha verifier, the LbsTrackingPolicy and the MapViewModelFactory are
         * created anew with new on every call.
         */
        private ContactOrderUserActivity injectContactOrderUserActivity(ContactOrderUserActivity instance) {
            // These four values are taken straight from the AppComponent and passed through
            // checkNotNullFromComponent, so any caching of them is the AppComponent's, not this
            // component's.
            AppCompatNotificationActivity_MembersInjector.injectSensorTrackHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
            AppCompatNotificationActivity_MembersInjector.injectNotificationRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
            AppCompatNotificationActivity_MembersInjector.injectDriverAccountRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
            AppCompatNotificationActivity_MembersInjector.injectLoginSession(instance, Preconditions.checkNotNullFromComponent(appComponent.loginSession()));
            AppCompatNotificationActivity_MembersInjector.injectHCaptchaUtil(instance, createHCaptchaHandler());
            AppCompatNotificationActivity_MembersInjector.injectNotificationPolicyWriter(instance, this.pushDispatcherProvider.get());
            AppCompatNotificationActivity_MembersInjector.injectPushNotificationProxy(instance, this.notificationDispatchProvider.get());
            AppCompatNotificationActivity_MembersInjector.injectLocationUploadHelper(instance, createPlusEligibility());
            ContactOrderUserActivity_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
            return instance;
        }

        /**
         * The map holds a single entry, so the MapViewModelFactory can only create
         * ContactOrderUserViewModel. Asking it for any other view-model class finds no provider.
         * The raw Provider cast is needed because a Provider of a concrete view model is not a
         * Provider of ViewModel under Java generics.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> contactOrderUserViewModelMap() {
            return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(ContactOrderUserViewModel.class, (Provider) this.contactOrderUserViewModelProvider);
        }

        private MapViewModelFactory createViewModelFactory() {
            // Each call wraps a new one-entry map in a new factory, but the map always points at
            // the same contactOrderUserViewModelProvider field.
            return new MapViewModelFactory(contactOrderUserViewModelMap());
        }

        private HCaptchaVerifier createHCaptchaHandler() {
            // Builds the verifier from AppComponent values at call time, outside the provider
            // chain set up in initialize(). The arguments go in the order logger, preferences,
            // common config, OTP config use case, monitor, current time and coroutine dispatchers,
            // and must keep that order to match the constructor.
            return new HCaptchaVerifier(Preconditions.checkNotNullFromComponent(this.appComponent.appLogger()), Preconditions.checkNotNullFromComponent(this.appComponent.appPreferencesProvider()), Preconditions.checkNotNullFromComponent(this.appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(this.appComponent.otpGetConfigUseCase()), createHCaptchaMonitor(), Preconditions.checkNotNullFromComponent(this.appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(this.appComponent.appCoroutineDispatchers()));
        }

        private HCaptchaMonitor createHCaptchaMonitor() {
            // A new monitor is created for each verifier, so no two verifiers built by
            // createHCaptchaHandler share one.
            return new HCaptchaMonitor(Preconditions.checkNotNullFromComponent(this.appComponent.argus()), Preconditions.checkNotNullFromComponent(this.appComponent.appConfigProvider()), Preconditions.checkNotNullFromComponent(this.appComponent.driverInfoProvider()));
        }

        private LbsTrackingPolicy createPlusEligibility() {
            // The result is injected as the activity's location upload helper; current time,
            // common config and driver info are fetched from the AppComponent here separately from
            // the HCaptcha path.
            return new LbsTrackingPolicy(Preconditions.checkNotNullFromComponent(this.appComponent.deliveryPlusRepository()), Preconditions.checkNotNullFromComponent(this.appComponent.latestMatchTimeRepository()), Preconditions.checkNotNullFromComponent(this.appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(this.appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(this.appComponent.driverInfoProvider()));
        }

        /**
         * Assignment order matters: each factory receives the value its argument fields hold at
         * that moment, so a field read before its own assignment would pass null into the factory.
         * DoubleCheck.provider makes get() return one instance for the life of this component,
         * while an unwrapped provider's get() is called again each time. For example,
         * fragmentManagerProvider is wrapped, so the presenter and dialogProvider both see one
         * FragmentManager.
         */
        private void initialize(ActivityModule activityModuleParam, AppComponent appComponentParam) {
            this.pushDispatcherProvider = DoubleCheck.provider(PresenterModelFactory.getInstance());
            this.notificationRepositoryProvider = new NotificationRepositoryFactory(appComponentParam);
            NotificationEventChannelFactory create = NotificationEventChannelFactory.getInstance();
            // The wrapped provider is kept in a local so the same DoubleCheck object both goes to
            // NotificationViewModelFactory and is stored in activeOrderProvider for the
            // dispatcher. Wrapping the factory twice would give two separate memoized channels.
            Provider provider = DoubleCheck.provider(create);
            this.activeOrderProvider = provider;
            this.locationProvider = NotificationViewModelFactory.create(this.notificationRepositoryProvider, provider);
            // Memoized state built on pushDispatcherProvider, which must already be assigned. The
            // same memoized object later reaches both the presenter and the dispatcher.
            this.activeDriverProvider = DoubleCheck.provider(NotificationStateFactory.create((Provider) this.pushDispatcherProvider));
            this.contextProvider = new ContextFactory(appComponentParam);
            // resourceProvider depends on contextProvider and is the input of the three
            // resource-based dialog handlers that follow, so these lines must stay in this order.
            this.resourceProvider = ContextHelperFactory.create(this.contextProvider);
            this.notificationHandlerProvider = BundleOrderCancelDialogHandlerFactory.create(this.resourceProvider);
            this.autoCompleteNotificationProvider = OrderAutoCompleteDialogHandlerFactory.create(this.resourceProvider);
            this.aviraErrorNotificationProvider = StoreFactory.create(this.resourceProvider);
            // Dialog handlers, keyed by push notification type
            MapFactory<PushNotificationType, NotificationDisplayer> build = MapFactory.<PushNotificationType, NotificationDisplayer>builder(13)
                    .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, (Provider) this.notificationHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, (Provider) SbcStatusChangeDialogHandlerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, (Provider) CancellationPenaltyDialogHandlerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, this.autoCompleteNotificationProvider)
                    .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, (Provider) OrderCancelDialogHandlerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, (Provider) AssignOrderDialogHandlerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, (Provider) OrderEditReminderDialogHandlerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, (Provider) OrderEditByCsDialogHandlerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, (Provider) this.aviraErrorNotificationProvider)
                    .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, (Provider) PairedOrderCancelDialogHandlerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, (Provider) VehicleChangeApprovedDialogHandlerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, (Provider) VehicleChangeRejectedDialogHandlerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, (Provider) FleetAssignDialogHandlerFactory.getInstance())
                    .build();
            // The map has 13 entries, the size given to builder(). MapFactory.get() calls each
            // entry's provider, so the displayers are created whenever the map is read, not at
            // this point.
            this.pushHandlersByTypeAlt = build;
            this.appLoggerProvider = new AppLoggerFactory(appComponentParam);
            // One FragmentManager and, two lines on, one FragmentActivity per component, both
            // taken from the ActivityModule and memoized so every helper below shares them.
            this.fragmentManagerProvider = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModuleParam));
            // The presenter receives the displayer map together with the memoized state and
            // FragmentManager. editOrderProvider memoizes it, and that memoized provider is what
            // the dispatcher gets, while orderEditCancelProvider keeps the plain factory.
            this.orderEditCancelProvider = NotificationPresenterFactory.create(this.locationProvider, this.activeDriverProvider, this.pushHandlersByTypeAlt, this.appLoggerProvider, this.fragmentManagerProvider);
            this.editOrderProvider = DoubleCheck.provider(this.orderEditCancelProvider);
            this.fragmentActivityProvider = DoubleCheck.provider(ActivityProvider.create(activityModuleParam));
            this.orderEventsProvider = DialogFactory.create(this.fragmentActivityProvider);
            this.eventsProvider = DoubleCheck.provider(this.orderEventsProvider);
            // Shared use case for six handlers: assign order, order cancel, edit by user, edit by
            // CS, auto complete and paired order cancel. Each get() asks the AppComponent again.
            this.consumeOrderPushProvider = new ConsumeOrderPushFactory(appComponentParam);
            this.pushRegistryProvider = DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModuleParam));
            this.constantsProvider = new ConstantsFactory(appComponentParam);
            // Kept in a local so the same wrapper object is stored in sensorTrackerProvider and
            // passed to the coordinator factory on the next line.
            SensorTrackerHandlerFactory sensorTrackerHandlerFactory = new SensorTrackerHandlerFactory(appComponentParam);
            this.sensorTrackerProvider = sensorTrackerHandlerFactory;
            NotificationCoordinatorFactory notificationCoordinatorFactory = NotificationCoordinatorFactory.createInstance(this.pushRegistryProvider, this.fragmentActivityProvider, this.appLoggerProvider, (Provider) this.constantsProvider, (Provider) sensorTrackerHandlerFactory);
            this.orderAssignPushProvider = notificationCoordinatorFactory;
            // From here on, most push handlers are built from a use-case provider plus a helper
            // provider. The helper is kept in its own field, and only the combined handler enters
            // pushHandlersByType, as this assign-order handler does.
            this.orderPushHandlerProvider = NotificationWorkerFactory.createInstance(this.consumeOrderPushProvider, notificationCoordinatorFactory);
            this.consumeBundleOrderCancelProvider = new ConsumeBundleOrderCancelFactory(appComponentParam);
            NotificationFragmentFactory createInstance = NotificationFragmentFactory.createInstance(this.fragmentManagerProvider);
            this.dialogProvider = createInstance;
            // The bundle-order-cancel handler pairs its own use case with dialogProvider, which
            // sits on the shared memoized FragmentManager.
            this.orderCancelProvider = NotificationBridgeFactory.createInstance(this.consumeBundleOrderCancelProvider, createInstance);
            NotificationTrackerFactory createInstance2 = NotificationTrackerFactory.createInstance((Provider) this.constantsProvider, this.appLoggerProvider);
            this.assignedOrderProvider = createInstance2;
            this.orderCancelPushProvider = NotificationDispatcherFactory.createInstance(this.consumeOrderPushProvider, createInstance2);
            NotificationLauncherFactory createInstance3 = NotificationLauncherFactory.createInstance(this.appLoggerProvider, this.pushRegistryProvider, (Provider) this.sensorTrackerProvider, this.fragmentActivityProvider);
            this.orderEditByCsProvider = createInstance3;
            this.orderEditByUserProvider = NotificationMapperFactory.createInstance(this.consumeOrderPushProvider, createInstance3);
            NotificationScreenFactory createInstance4 = NotificationScreenFactory.createInstance((Provider) this.constantsProvider, this.appLoggerProvider, (Provider) this.sensorTrackerProvider, this.pushRegistryProvider, this.fragmentActivityProvider);
            this.orderEditPushProvider = createInstance4;
            this.orderEditByCsPushProvider = NotificationFormatterFactory.createInstance(this.consumeOrderPushProvider, createInstance4);
            this.consumeSbcStatusProvider = new ConsumeSbcAccountStatusFactory(appComponentParam);
            ConsumeAviraErrorFactory consumeAviraErrorFactory = new ConsumeAviraErrorFactory(appComponentParam);
            this.consumeAviraErrorProvider = consumeAviraErrorFactory;
            // One handler receives both the SBC account status use case and the Avira error use
            // case, and the handler map registers it under both
            // NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED and NOTIFICATION_AVIRA_ERROR.
            this.sbcNotificationProvider = NotificationSyncFactory.createInstance(this.consumeSbcStatusProvider, consumeAviraErrorFactory);
            this.consumeCancellationPenaltyProvider = new ConsumeCancellationPenaltyFactory(appComponentParam);
            NotificationActivityFactory createInstance5 = NotificationActivityFactory.createInstance(this.fragmentActivityProvider);
            this.activityScopedProvider = createInstance5;
            this.penaltyChangedProvider = NotificationPolicyFactory.createInstance(this.consumeCancellationPenaltyProvider, createInstance5);
            NotificationRouterFactory createInstance6 = NotificationRouterFactory.createInstance((Provider) this.constantsProvider);
            this.viewStateProvider = createInstance6;
            this.orderStatusProvider = NotificationPresenterHostFactory.createInstance(this.consumeOrderPushProvider, createInstance6);
            NotificationChannelFactory createInstance7 = NotificationChannelFactory.createInstance(this.consumeOrderPushProvider, (Provider) this.sensorTrackerProvider, (Provider) NotificationPayloadFactory.getInstance());
            this.pairingProvider = createInstance7;
            // Shared by the vehicle-change-approved handler in pairedOrderProvider and the
            // vehicle-change-rejected handler in vehicleChangeRejectedProvider; each get() asks
            // the AppComponent again.
            this.acknowledgeVehicleChangeProvider = new AcknowledgeVehicleChangeReviewResultProvider(appComponentParam);
            NotificationBadgeFactory createInstance8 = NotificationBadgeFactory.createInstance(this.fragmentActivityProvider);
            this.pairedOrderCancelProvider = createInstance8;
            this.pairedOrderProvider = NotificationCounterFactory.createInstance(this.acknowledgeVehicleChangeProvider, (Provider) this.sensorTrackerProvider, (Provider) createInstance8);
            this.appPreferencesProvider = new AppPreferencesFactory(appComponentParam);
            this.commonConfigProvider = new CommonConfigFactory(appComponentParam);
            this.otpGetConfigProvider = new OtpGetConfigFactory(appComponentParam);
            this.argusProvider = new ArgusFactory(appComponentParam);
            this.appConfigProvider = new AppConfigFactory(appComponentParam);
            this.driverInfoProvider = new DriverInfoFactory(appComponentParam);
            // This chain, monitor then handler, yields the verifier passed to the activity helper
            // in vehicleChangeApprovedProvider. injectContactOrderUserActivity builds its own
            // verifier with new instead of using this chain.
            HCaptchaMonitorFactory create6 = HCaptchaMonitorFactory.create(this.argusProvider, this.appConfigProvider, this.driverInfoProvider);
            this.hCaptchaMonitorProvider = create6;
            this.currentTimeProvider = new CurrentTimeFactory(appComponentParam);
            AppCoroutineDispatchersFactory appCoroutineDispatchersFactory = new AppCoroutineDispatchersFactory(appComponentParam);
            this.appCoroutineDispatchersProvider = appCoroutineDispatchersFactory;
            HCaptchaHandlerFactory create7 = HCaptchaHandlerFactory.create(this.appLoggerProvider, (Provider) this.appPreferencesProvider, this.commonConfigProvider, (Provider) this.otpGetConfigProvider, create6, this.currentTimeProvider, (Provider) appCoroutineDispatchersFactory);
            this.inputValidationProvider = create7;
            // Despite its name, this helper is not a map entry. It is an input of the
            // rejected-result handler built on the next line, which the map registers under
            // NOTIFICATION_VEHICLE_CHANGE_REJECTED.
            this.vehicleChangeApprovedProvider = ActivityHelperFactory.create(this.fragmentActivityProvider, create7);
            PresenterFactory create8 = PresenterFactory.create(this.acknowledgeVehicleChangeProvider, (Provider) this.sensorTrackerProvider, this.vehicleChangeApprovedProvider);
            this.vehicleChangeRejectedProvider = create8;
            this.acknowledgePairingProvider = new AcknowledgePairingProvider(appComponentParam);
            // The driver fleet handler depends only on the pairing use case; the raw cast lets it
            // go into the map, whose value type is PushNotificationHandler.
            this.driverFleetProvider = NotificationSourceFactory.createInstance(this.acknowledgePairingProvider);
            // Push notification handlers, keyed by push notification type
            MapFactory<PushNotificationType, PushNotificationHandler> build2 = MapFactory.<PushNotificationType, PushNotificationHandler>builder(13)
                    .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, this.orderPushHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, this.orderCancelProvider)
                    .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, this.orderCancelPushProvider)
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, this.orderEditByUserProvider)
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, this.orderEditByCsPushProvider)
                    .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, this.sbcNotificationProvider)
                    .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, this.sbcNotificationProvider)
                    .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, this.penaltyChangedProvider)
                    .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, this.orderStatusProvider)
                    .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, this.pairingProvider)
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, this.pairedOrderProvider)
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, this.vehicleChangeRejectedProvider)
                    .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, (Provider) this.driverFleetProvider)
                    .build();
            // Again 13 entries over the same types as the displayer map. Map.get on a push type
            // that is not put here returns null.
            this.pushHandlersByType = build2;
            // The dispatcher combines the memoized presenter and dialog helper, the shared channel
            // and state, the handler map, the activity and the logger. build2 goes in as the
            // MapFactory itself, so handlers are created each time the dispatcher calls get() on
            // it.
            this.ordersProvider = NotificationDialogFactory.createInstance(this.editOrderProvider, this.eventsProvider, (Provider) this.activeOrderProvider, this.activeDriverProvider, (Provider) build2, this.fragmentActivityProvider, this.appLoggerProvider);
            // Memoized, so the push notification proxy injected into the activity is one
            // dispatcher for the life of this component.
            this.notificationDispatchProvider = DoubleCheck.provider(this.ordersProvider);
            this.orderRepositoryProvider = new OrderRepositoryFactory(appComponentParam);
            DriverAccountRepositoryFactory driverAccountRepositoryFactory = new DriverAccountRepositoryFactory(appComponentParam);
            this.driverAccountRepositoryProvider = driverAccountRepositoryFactory;
            // Assigned last because it reads the logger, order repository, driver account, sensor
            // tracker, coroutine and common-config providers set earlier;
            // contactOrderUserViewModelMap() exposes it.
            this.contactOrderUserViewModelProvider = ContactOrderUserViewModelFactory.newInstance(this.appLoggerProvider, this.orderRepositoryProvider, driverAccountRepositoryFactory, (Provider) this.sensorTrackerProvider, (Provider) this.appCoroutineDispatchersProvider, this.commonConfigProvider);
        }

        /**
         * This and each nested class below adapt one AppComponent accessor to
         * javax.inject.Provider. get() forwards to a named method that calls the accessor each
         * time and passes the result through checkNotNullFromComponent, so nothing is cached at
         * this level.
         */
        static final class AcknowledgeVehicleChangeReviewResultProvider implements Provider<AcknowledgeVehicleChangeReviewResultUseCase> {
            private final AppComponent appComponent;

            AcknowledgeVehicleChangeReviewResultProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override // javax.inject.Provider
            public AcknowledgeVehicleChangeReviewResultUseCase get() {
                return acknowledgeVehicleChangeUseCase();
            }

            public AcknowledgeVehicleChangeReviewResultUseCase acknowledgeVehicleChangeUseCase() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.acknowledgeVehicleChangeReviewResultUseCase());
            }
        }

        /**
         * The method calls acknowledgeVehiclePairingOperationUseCase on the AppComponent; its
         * result feeds only the driver fleet handler.
         */
        static final class AcknowledgePairingProvider implements Provider<VehiclePairingUseCase> {
            private final AppComponent appComponent;

            AcknowledgePairingProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override // javax.inject.Provider
            public VehiclePairingUseCase get() {
                return acknowledgeVehiclePairingUseCase();
            }

            public VehiclePairingUseCase acknowledgeVehiclePairingUseCase() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.acknowledgeVehiclePairingOperationUseCase());
            }
        }

        static final class AppConfigFactory implements Provider<DriverTripInfo> {
            private final AppComponent appComponent;

            AppConfigFactory(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override // javax.inject.Provider
            public DriverTripInfo get() {
                return appConfig();
            }

            public DriverTripInfo appConfig() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.appConfigProvider());
            }
        }

        static final class AppCoroutineDispatchersFactory implements Provider<CoroutineContextProvider> {
            private final AppComponent appComponent;

            AppCoroutineDispatchersFactory(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override // javax.inject.Provider
            public CoroutineContextProvider get() {
                return appCoroutineDispatchers();
            }

            public CoroutineContextProvider appCoroutineDispatchers() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.appCoroutineDispatchers());
            }
        }

        /**
         * The logger reaches the presenter, the dispatcher, several push handlers, the HCaptcha
         * chain and the view model, each through its own get().
         */
        static final class AppLoggerFactory implements Provider<DriverLogger> {
            private final AppComponent appComponent;

            AppLoggerFactory(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override // javax.inject.Provider
            public DriverLogger get() {
                return appLogger();
            }

            public DriverLogger appLogger() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.appLogger());
            }
        }

        static final class AppPreferencesFactory implements Provider<AppPreferencesProvider> {
            private final AppComponent appComponent;

            AppPreferencesFactory(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override // javax.inject.Provider
            public AppPreferencesProvider get() {
                return appPreferences();
            }

            public AppPreferencesProvider appPreferences() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.appPreferencesProvider());
            }
        }

        static final class ArgusFactory implements Provider<AnalyticsTracker> {
            private final AppComponent appComponent;

            ArgusFactory(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override // javax.inject.Provider
            public AnalyticsTracker get() {
                return argus();
            }

            public AnalyticsTracker argus() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.argus());
            }
        }

        static final class CommonConfigFactory implements Provider<CommonConfigStore> {
            private final AppComponent appComponent;

            CommonConfigFactory(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override // javax.inject.Provider
            public CommonConfigStore get() {
                return commonConfig();
            }

            public CommonConfigStore commonConfig() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.commonConfigProvider());
            }
        }

        static final class ConstantsFactory implements Provider<ConstantsProvider> {
            private final AppComponent appComponent;

            ConstantsFactory(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override // javax.inject.Provider
            public ConstantsProvider get() {
                return constants();
            }

            public ConstantsProvider constants() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.constantsProvider());
            }
        }

        static final class ConsumeAviraErrorFactory implements Provider<ConsumeAviraErrorUseCase> {
            private final AppComponent appComponent;

            ConsumeAviraErrorFactory(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override // javax.inject.Provider
            public ConsumeAviraErrorUseCase get() {
                return consumeAviraError();
            }

            public ConsumeAviraErrorUseCase consumeAviraError() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.consumeAviraErrorUseCase());
            }
        }

        static final class ConsumeBundleOrderCancelFactory implements Provider<ConsumeBundleOrderCancelPushUseCase> {
            private final AppComponent appComponent;

            ConsumeBundleOrderCancelFactory(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override // javax.inject.Provider
            public ConsumeBundleOrderCancelPushUseCase get() {
                return consumeBundleOrderCancel();
            }

            public ConsumeBundleOrderCancelPushUseCase consumeBundleOrderCancel() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.consumeBundleOrderCancelPushNotificationUseCase());
            }
        }

        static final class ConsumeCancellationPenaltyFactory implements Provider<CancellationPenaltyUseCase> {
            private final AppComponent appComponent;

            ConsumeCancellationPenaltyFactory(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override // javax.inject.Provider
            public CancellationPenaltyUseCase get() {
                return consumeCancellationPenaltyChanged();
            }

            public CancellationPenaltyUseCase consumeCancellationPenaltyChanged() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
            }
        }

        static final class ConsumeOrderPushFactory implements Provider<ConsumeOrderPushNotificationUseCase> {
            private final AppComponent appComponent;

            ConsumeOrderPushFactory(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override // javax.inject.Provider
            public ConsumeOrderPushNotificationUseCase get() {
                return consumeOrderPush();
            }

            public ConsumeOrderPushNotificationUseCase consumeOrderPush() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.consumeOrderPushNotificationUseCase());
            }
        }

        static final class ConsumeSbcAccountStatusFactory implements Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> {
            private final AppComponent appComponent;

            ConsumeSbcAccountStatusFactory(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override // javax.inject.Provider
            public ConsumeSBCAccountStatusChangeNotificationUseCase get() {
                return consumeSbcAccountStatusChange();
            }

            public ConsumeSBCAccountStatusChangeNotificationUseCase consumeSbcAccountStatusChange() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
            }
        }

        /**
         * Supplies the context to resourceProvider, the root of the three resource-based dialog
         * handlers.
         */
        static final class ContextFactory implements Provider<Context> {
            private final AppComponent appComponent;

            ContextFactory(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override // javax.inject.Provider
            public Context get() {
                return context();
            }

            public Context context() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.context());
            }
        }

        static final class CurrentTimeFactory implements Provider<TimeProvider> {
            private final AppComponent appComponent;

            CurrentTimeFactory(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override // javax.inject.Provider
            public TimeProvider get() {
                return currentTime();
            }

            public TimeProvider currentTime() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.currentTimeProvider());
            }
        }

        /**
         * Read only for the view model; the activity's own driver account member is injected
         * directly from the AppComponent.
         */
        static final class DriverAccountRepositoryFactory implements Provider<DriverAccountService> {
            private final AppComponent appComponent;

            DriverAccountRepositoryFactory(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override // javax.inject.Provider
            public DriverAccountService get() {
                return driverAccount();
            }

            public DriverAccountService driverAccount() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.driverAccountRepository());
            }
        }

        static final class DriverInfoFactory implements Provider<DeliveryRequest> {
            private final AppComponent appComponent;

            DriverInfoFactory(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override // javax.inject.Provider
            public DeliveryRequest get() {
                return driverInfo();
            }

            public DeliveryRequest driverInfo() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.driverInfoProvider());
            }
        }

        static final class NotificationRepositoryFactory implements Provider<FleetNotificationRepository> {
            private final AppComponent appComponent;

            NotificationRepositoryFactory(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override // javax.inject.Provider
            public FleetNotificationRepository get() {
                return notificationRepo();
            }

            public FleetNotificationRepository notificationRepo() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.notificationRepository());
            }
        }

        static final class OrderRepositoryFactory implements Provider<OrderApiService> {
            private final AppComponent appComponent;

            OrderRepositoryFactory(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override // javax.inject.Provider
            public OrderApiService get() {
                return orderRepo();
            }

            public OrderApiService orderRepo() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.orderRepository());
            }
        }

        static final class OtpGetConfigFactory implements Provider<OtpGetConfigUseCase> {
            private final AppComponent appComponent;

            OtpGetConfigFactory(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override // javax.inject.Provider
            public OtpGetConfigUseCase get() {
                return otpGetConfig();
            }

            public OtpGetConfigUseCase otpGetConfig() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.otpGetConfigUseCase());
            }
        }

        /**
         * Shared by several push handlers, the vehicle-change handlers and the view model; each
         * get() fetches the tracker anew from the AppComponent.
         */
        static final class SensorTrackerHandlerFactory implements Provider<EventTracker> {
            private final AppComponent appComponent;

            SensorTrackerHandlerFactory(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override // javax.inject.Provider
            public EventTracker get() {
                return sensorTracker();
            }

            public EventTracker sensorTracker() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.sensorTrackerHandler());
            }
        }
    }

    /**
     * Collects the two required inputs. Setters return the builder so calls chain, and calling a
     * setter again replaces the earlier value.
     */
    static final class ContactOrderUserComponentBuilderImpl implements ContactOrderUserComponent.Builder {
        private ActivityModule activityModule;
        private AppComponent appComponent;

        private ContactOrderUserComponentBuilderImpl() {
        }

        @Override
        public ContactOrderUserComponent.Builder setActivityModule(ActivityModule activityModuleParam) {
            return assignActivityModule(activityModuleParam);
        }

        @Override
        public ContactOrderUserComponent.Builder setAppComponent(AppComponent appComponentParam) {
            return assignAppComponent(appComponentParam);
        }

        @Override
        public ContactOrderUserComponent build() {
            // Both inputs are checked with checkBuilderRequirement before construction; the
            // constructor then takes the ActivityModule first and the AppComponent second.
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(this.activityModule, ActivityModule.class);
            return new ContactOrderUserComponentImpl(this.activityModule, this.appComponent);
        }

        public ContactOrderUserComponentBuilderImpl assignAppComponent(AppComponent appComponentParam) {
            // Each assign method passes its argument through checkNotNull before storing it; the
            // public set methods delegate here and return this same builder.
            this.appComponent = Preconditions.checkNotNull(appComponentParam);
            return this;
        }

        public ContactOrderUserComponentBuilderImpl assignActivityModule(ActivityModule activityModuleParam) {
            this.activityModule = Preconditions.checkNotNull(activityModuleParam);
            return this;
        }
    }
}
