/*
 * Builds the dependency graph for the order district filter screen and injects an
 * OrderDistrictFilterActivity from it. A Builder collects an ActivityModule and an AppComponent,
 * and build() creates the component, whose constructor runs initialize() once to wire a chain of
 * Provider objects in dependency order. Most leaf values come from AppComponent accessors through
 * small adapter classes. Screen-bound values such as the FragmentManager, FragmentActivity and
 * location check launcher come from the ActivityModule. Injection draws on both the cached
 * providers and objects made fresh per call, and finishes by giving the activity a view-model
 * factory keyed by the filter view model's class.
 */
package app.driver;

import androidx.lifecycle.ViewModel;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.monitor.impl.HCaptchaMonitor;
import com.garterio.driver.module_home.mvvm.filter.OrderDistrictFilterActivity;
import com.garterio.driver.module_home.mvvm.filter.OrderDistrictFilterViewModel;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.di.AppComponent;
import com.google.common.collect.ImmutableMap;

import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import app.driver.Preconditions;

import java.util.Map;

import javax.inject.Provider;
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase;

/**
 * Only builder() is exposed, so the component can be created only through the returned Builder.
 */
public final class DaggerOrderDistrictFilterComponent {
    /**
     * Each call returns a new, empty Builder, so two builders never share module state.
     */
    public static OrderDistrictFilterComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Collects the two inputs the component needs; both fields start null and must be set before
     * build().
     */
    static final class Builder implements OrderDistrictFilterComponent.Builder {
        private Builder() {
        }

        /**
         * Source of the activity-bound bindings: the FragmentManager, the FragmentActivity and the
         * location check launcher.
         */
        private ActivityModule activityModule;

        /**
         * Source of the app-wide values read by the adapter providers and by the create methods at
         * injection time.
         */
        private AppComponent appComponent;

        @Override
        public Builder activityModule(ActivityModule activityModule) {
            // Returning this lets the two setters be chained before build().
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // Uses the same pattern as activityModule; the setters may be called in either order,
            // because only build() reads the fields.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public OrderDistrictFilterComponent build() {
            // Both fields are passed to checkBuilderRequirement with their class before the
            // constructor runs initialize().
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            // Each build() creates a separate component with its own provider fields and its own
            // DoubleCheck caches.
            return new OrderDistrictFilterComponentImpl(activityModule, appComponent);
        }
    }

    /**
     * Values cached through DoubleCheck live as long as this instance, so two components built
     * from two builders share none of them.
     */
    static final class OrderDistrictFilterComponentImpl implements OrderDistrictFilterComponent {
        /**
         * Kept for the create methods and injectActivity, which call AppComponent accessors
         * directly at injection time instead of going through providers.
         */
        private final AppComponent appComponent;

        private final OrderDistrictFilterComponentImpl orderDistrictFilterComponentImpl = this;

        /**
         * Assigned as the last step of initialize(). filterViewModelMap reads this field, so the
         * map must not be built before the constructor has finished.
         */
        private Provider<OrderDistrictFilterViewModel> orderDistrictFilterViewModelProvider;

        private OrderDistrictFilterComponentImpl(ActivityModule activityModule, AppComponent appComponentParam) {

            this.appComponent = appComponentParam;
            // Runs after the field assignment. initialize() uses the parameter directly, but
            // injectActivity and the create methods rely on the field already being set.
            initialize(activityModule, appComponentParam);

        }

        /**
         * Builds a new HCaptchaMonitor on every call from three AppComponent values, each passed
         * through checkNotNullFromComponent; only createOtpVerification calls it.
         */
        private HCaptchaMonitor createHCaptchaMonitor() {
            return new HCaptchaMonitor(Preconditions.checkNotNullFromComponent(appComponent.argus()), Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
        }

        /**
         * Builds a new HCaptchaVerifier on every call from seven arguments. Its monitor comes from
         * createHCaptchaMonitor, so this verifier never shares a monitor object with the graph
         * behind otpVerificationProvider2.
         */
        private HCaptchaVerifier createOtpVerification() {
            return new HCaptchaVerifier(Preconditions.checkNotNullFromComponent(appComponent.appLogger()), Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider()), Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase()), createHCaptchaMonitor(), Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()));
        }

        /**
         * Creates a new LbsTrackingPolicy on every call from five AppComponent values;
         * injectActivity hands it to the activity as its location upload helper.
         */
        private LbsTrackingPolicy createDeliveryPlusUseCase() {
            return new LbsTrackingPolicy(Preconditions.checkNotNullFromComponent(appComponent.deliveryPlusRepository()), Preconditions.checkNotNullFromComponent(appComponent.latestMatchTimeRepository()), Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
        }

        /**
         * Yields a single-entry map keyed by OrderDistrictFilterViewModel.class, so a view model
         * class outside this map has no provider here.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> filterViewModelMap() {
            // The raw Provider cast is needed because a Provider of the subtype is not assignable
            // to Provider<ViewModel> under Java generics.
            return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(OrderDistrictFilterViewModel.class, (Provider) orderDistrictFilterViewModelProvider);
        }

        /**
         * A new factory and a new map are made for each injection, but every one of them points at
         * the same orderDistrictFilterViewModelProvider.
         */
        private MapViewModelFactory createViewModelFactory() {
            return new MapViewModelFactory(filterViewModelMap());
        }

        /**
         * Assigns every provider field in dependency order. Each factory receives the value a
         * field holds at the moment it is passed, so a field must be assigned before any line that
         * passes it on. Moving a line above its inputs would hand that factory null.
         * DoubleCheck.provider makes the first get() create the value and later calls return that
         * same value for this component; providers left unwrapped get no such caching here.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final ActivityModule activityModule, AppComponent appComponentParam) {
            // The same cached NotificationSettings is injected into the activity and also feeds
            // notificationStateProvider.
            this.districtOrderProvider = DoubleCheck.provider(PresenterModelFactory.getInstance());
            this.notificationRepositoryProvider = new NotificationRepositoryProvider(appComponentParam);
            // Cached, so the view-model provider built on the next line and the observer wired
            // near the end receive the same event channel provider.
            this.notificationEventChannelProvider = DoubleCheck.provider(NotificationEventChannelFactory.getInstance());
            this.districtFilterProvider = NotificationViewModelFactory.create(notificationRepositoryProvider, notificationEventChannelProvider);
            // Cached, so the presenter and the observer built later both receive this one
            // PushNotificationSettings provider.
            this.notificationStateProvider = DoubleCheck.provider(NotificationStateFactory.create((Provider) districtOrderProvider));
            this.contextProvider = new ContextProvider(appComponentParam);
            // The Context from AppComponent feeds a ResourceResolver, which is the only input of
            // the three dialog displayers that follow.
            this.pushNotificationStateProvider = ContextHelperFactory.create(contextProvider);
            this.bundleOrderCancelDialogProvider = BundleOrderCancelDialogHandlerFactory.create(pushNotificationStateProvider);
            this.autoCompleteDialogProvider = OrderAutoCompleteDialogHandlerFactory.create(pushNotificationStateProvider);
            this.aviraErrorDialogProvider = StoreFactory.create(pushNotificationStateProvider);
            // Dialog displayers per push notification type
            this.pushFactoriesByTypeMap = ((MapFactory.Builder) MapFactory.builder(13)).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelDialogProvider).put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, SbcStatusChangeDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, CancellationPenaltyDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, autoCompleteDialogProvider).put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, OrderCancelDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, AssignOrderDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, OrderEditReminderDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, OrderEditByCsDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, aviraErrorDialogProvider).put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, PairedOrderCancelDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, VehicleChangeApprovedDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, VehicleChangeRejectedDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, FleetAssignDialogHandlerFactory.getInstance()).build();
            // Assigned here because the presenter two lines below takes it, and many later
            // handlers take it too.
            this.appLoggerProvider = new AppLoggerProvider(appComponentParam);
            // Comes from the ActivityModule and is cached, so the presenter and the bundle order
            // cancel handler share one FragmentManager.
            this.fragmentManagerProvider = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModule));
            // The presenter receives the view-model provider, the shared settings, the displayer
            // map, the logger and the FragmentManager. districtFilterUseCaseProvider then caches
            // it.
            this.notificationFilterImplProvider = NotificationPresenterFactory.create(districtFilterProvider, (Provider) notificationStateProvider, pushFactoriesByTypeMap, appLoggerProvider, fragmentManagerProvider);
            this.districtFilterUseCaseProvider = DoubleCheck.provider(notificationFilterImplProvider);
            // Cached FragmentActivity from the ActivityModule. It is passed to the dialog manager,
            // the observer and many push handlers below.
            this.fragmentActivityProvider = DoubleCheck.provider(ActivityProvider.create(activityModule));
            this.dialogManagerImplProvider = DialogFactory.create(fragmentActivityProvider);
            // The unwrapped dialogManagerImplProvider exists only to be cached here, and later
            // lines read only this cached form.
            this.dialogManagerProvider = DoubleCheck.provider(dialogManagerImplProvider);
            // One order push use case provider is shared by the handlers for assign order, order
            // cancel, both order edit types, auto complete and paired order cancel.
            this.consumeOrderPushProvider = new ConsumeOrderPushProvider(appComponentParam);
            // The LocationCheckResultLauncher comes from the ActivityModule and is cached. It is a
            // different object type from the HCaptchaVerifier behind otpVerificationProvider2.
            this.otpVerificationProvider = DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModule));
            this.constantsProvider = new ConstantsProvider(appComponentParam);
            this.sensorTrackerHandlerProvider = new SensorTrackerHandlerProvider(appComponentParam);
            this.assignOrderHandlerProvider = NotificationCoordinatorFactory.create(otpVerificationProvider, fragmentActivityProvider, appLoggerProvider, constantsProvider, sensorTrackerHandlerProvider);
            // Becomes the NOTIFICATION_ASSIGN_ORDER handler by pairing the order push use case
            // with the activity-level handler built just above.
            this.assignOrderEventProvider = NotificationWorkerFactory.create(consumeOrderPushProvider, assignOrderHandlerProvider);
            this.consumeBundleOrderCancelUseCaseProvider = new ConsumeBundleOrderCancelProvider(appComponentParam);
            this.editByUserHandlerProvider = NotificationFragmentFactory.createInstance(fragmentManagerProvider);
            // Becomes the NOTIFICATION_BUNDLE_ORDER_CANCEL handler by combining the bundle cancel
            // use case with a handler built on the FragmentManager.
            this.assignOrderNotificationProvider = NotificationBridgeFactory.create(consumeBundleOrderCancelUseCaseProvider, editByUserHandlerProvider);
            this.vehicleRejectedHandlerProvider = NotificationTrackerFactory.createInstance(constantsProvider, appLoggerProvider);
            // Becomes the NOTIFICATION_ORDER_CANCEL handler by combining the order push use case
            // with a provider built from the text format and the logger.
            this.orderCancelHandlerProvider = NotificationDispatcherFactory.createInstance(consumeOrderPushProvider, vehicleRejectedHandlerProvider);
            this.notificationLauncherProvider = NotificationLauncherFactory.create(appLoggerProvider, otpVerificationProvider, sensorTrackerHandlerProvider, fragmentActivityProvider);
            // Becomes the NOTIFICATION_ORDER_EDIT_BY_USER handler by combining the order push use
            // case with the launcher from the previous line.
            this.vehicleChangeHandlerProvider = NotificationMapperFactory.createInstance(consumeOrderPushProvider, notificationLauncherProvider);
            this.penaltyChangedHandlerProvider = NotificationScreenFactory.create(constantsProvider, appLoggerProvider, sensorTrackerHandlerProvider, otpVerificationProvider, fragmentActivityProvider);
            // Becomes the NOTIFICATION_ORDER_EDIT_BY_CS handler, which is built on the five-input
            // provider from the line above.
            this.orderEditCsHandlerProvider = NotificationFormatterFactory.createInstance(consumeOrderPushProvider, penaltyChangedHandlerProvider);
            this.consumeSbcAccountStatusProvider = new ConsumeSbcAccountStatusProvider(appComponentParam);
            this.consumeAviraErrorProvider = new ConsumeAviraErrorProvider(appComponentParam);
            // One provider is built from both the SBC account status and the Avira error use
            // cases. The handler map uses it for both of those push types, so any change to it
            // affects both.
            this.bundleOrderCancelHandlerProvider = NotificationSyncFactory.create(consumeSbcAccountStatusProvider, consumeAviraErrorProvider);
            this.consumeCancellationPenaltyProvider = new ConsumeCancellationPenaltyProvider(appComponentParam);
            this.orderEditHandlerProvider = NotificationActivityFactory.createInstance(fragmentActivityProvider);
            // Becomes the NOTIFICATION_PENALTY_CHANGED handler, combining the penalty use case
            // with an OrderNavigator built on the activity.
            this.penaltyHandlerProvider = NotificationPolicyFactory.create(consumeCancellationPenaltyProvider, orderEditHandlerProvider);
            this.cancelHandlerProvider = NotificationRouterFactory.create(constantsProvider);
            // Becomes the NOTIFICATION_AUTO_COMPLETE handler by combining the order push use case
            // with a provider that depends only on the text format.
            this.autoCompleteNotificationHandlerProvider = NotificationPresenterHostFactory.create(consumeOrderPushProvider, cancelHandlerProvider);
            // Becomes the NOTIFICATION_PAIRED_ORDER_CANCEL handler. Its third input is a factory
            // singleton passed inline and not stored in any field.
            this.pairedCancelHandlerProvider = NotificationChannelFactory.create(consumeOrderPushProvider, sensorTrackerHandlerProvider, NotificationPayloadFactory.getInstance());
            this.acknowledgeVehicleChangeProvider = new AcknowledgeVehicleChangeReviewResultProvider(appComponentParam);
            this.penaltyNotificationProvider = NotificationBadgeFactory.createInstance(fragmentActivityProvider);
            // Becomes the NOTIFICATION_VEHICLE_CHANGE_APPROVED handler, built from the acknowledge
            // use case, the event sink and an activity-based provider.
            this.vehicleChangeProvider = NotificationCounterFactory.create(acknowledgeVehicleChangeProvider, sensorTrackerHandlerProvider, penaltyNotificationProvider);
            // These adapters feed the HCaptcha graph below. Their order of assignment only needs
            // to come before the lines that consume them.
            this.appPreferencesProvider = new AppPreferencesProvider(appComponentParam);
            this.commonConfigProvider = new CommonConfigProvider(appComponentParam);
            this.otpGetConfigProvider = new OtpGetConfigProvider(appComponentParam);
            this.argusProvider = new ArgusProvider(appComponentParam);
            this.appConfigProvider = new AppConfigProvider(appComponentParam);
            this.driverInfoProvider = new DriverInfoProvider(appComponentParam);
            // Takes the same three inputs as createHCaptchaMonitor, but through providers instead
            // of direct accessor calls.
            this.hCaptchaMonitorProvider = HCaptchaMonitorFactory.create(argusProvider, appConfigProvider, driverInfoProvider);
            this.currentTimeProvider = new CurrentTimeProvider(appComponentParam);
            this.appCoroutineDispatchersProvider = new AppCoroutineDispatchersProvider(appComponentParam);
            // Takes the same seven inputs in the same order as createOtpVerification, except that
            // the monitor comes from hCaptchaMonitorProvider. This provider is not wrapped in
            // DoubleCheck.
            this.otpVerificationProvider2 = HCaptchaHandlerFactory.create(appLoggerProvider, appPreferencesProvider, commonConfigProvider, otpGetConfigProvider, hCaptchaMonitorProvider, currentTimeProvider, appCoroutineDispatchersProvider);
            this.vehicleApprovedHandlerProvider = ActivityHelperFactory.create(fragmentActivityProvider, otpVerificationProvider2);
            // Becomes the NOTIFICATION_VEHICLE_CHANGE_REJECTED handler. It shares the acknowledge
            // use case and the event sink with the approved handler, and differs in a third input
            // that carries the HCaptcha verifier.
            this.vehicleRejectedNotificationProvider = PresenterFactory.create(acknowledgeVehicleChangeProvider, sensorTrackerHandlerProvider, vehicleApprovedHandlerProvider);
            this.acknowledgeVehiclePairingProvider = new AcknowledgeVehiclePairingOperationProvider(appComponentParam);
            // Becomes the NOTIFICATION_DRIVER_FLEET handler, built only from the vehicle pairing
            // use case.
            this.fleetHandlerProvider = NotificationSourceFactory.createInstance(acknowledgeVehiclePairingProvider);
            // Push handlers per push notification type
            this.pushHandlersByTypeMap = ((MapFactory.Builder) MapFactory.builder(13)).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, (Provider) assignOrderEventProvider).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, assignOrderNotificationProvider).put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, (Provider) orderCancelHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, vehicleChangeHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, orderEditCsHandlerProvider).put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, bundleOrderCancelHandlerProvider).put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, bundleOrderCancelHandlerProvider).put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, penaltyHandlerProvider).put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, autoCompleteNotificationHandlerProvider).put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, pairedCancelHandlerProvider).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, vehicleChangeProvider).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, vehicleRejectedNotificationProvider).put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, fleetHandlerProvider).build();
            // The observer receives the cached presenter and dialog manager, the event channel,
            // the settings, the handler map, the activity and the logger.
            this.notificationObserverImplProvider = NotificationDialogFactory.create(districtFilterUseCaseProvider, dialogManagerProvider, (Provider) notificationEventChannelProvider, (Provider) notificationStateProvider, pushHandlersByTypeMap, fragmentActivityProvider, appLoggerProvider);
            // Because this is cached, the observer is built on its first get() and reused
            // afterwards; injectActivity passes it to the activity as the push notification proxy.
            this.districtRepositoryProvider = DoubleCheck.provider(notificationObserverImplProvider);
            this.districtLocationProvider = new DistrictLocationProvider(appComponentParam);
            // Built from the shared dispatcher holder and the district location repository
            // adapter, and then given to the view model.
            this.notificationFilterProvider = FilterSectionsUseCaseFactory.create(appCoroutineDispatchersProvider, districtLocationProvider);
            this.orderFilterDataSourceProvider = new OrderFilterDataSourceProvider(appComponentParam);
            this.driverAccountProvider = new DriverAccountProvider(appComponentParam);
            // Takes nine inputs. UiToggleStoreFactory.create() is made inline and held only by
            // this factory. The provider is not wrapped in DoubleCheck here.
            this.orderDistrictFilterViewModelProvider = OrderDistrictFilterViewModel_Factory.create(notificationFilterProvider, districtLocationProvider, orderFilterDataSourceProvider, sensorTrackerHandlerProvider, appLoggerProvider, UiToggleStoreFactory.create(), commonConfigProvider, driverAccountProvider, appCoroutineDispatchersProvider);
        }

        /**
         * Public injection entry point; the instance that injectActivity returns is discarded.
         */
        @Override
        public void injectOrderDistrictFilter(OrderDistrictFilterActivity orderDistrictFilter) {
            injectActivity(orderDistrictFilter);
        }

        /**
         * Sets fields in a fixed order: eight base-class fields through
         * AppCompatNotificationActivity_MembersInjector, then the screen's own view-model factory.
         * AppComponent values are read on each call, and the verifier, location helper and
         * view-model factory are new each time. The settings and the push proxy come from cached
         * providers, so a second injection through the same component gets the same two objects.
         */
        private OrderDistrictFilterActivity injectActivity(OrderDistrictFilterActivity instance) {
            AppCompatNotificationActivity_MembersInjector.injectSensorTrackHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
            AppCompatNotificationActivity_MembersInjector.injectNotificationRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
            AppCompatNotificationActivity_MembersInjector.injectDriverAccountRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
            AppCompatNotificationActivity_MembersInjector.injectLoginSession(instance, Preconditions.checkNotNullFromComponent(appComponent.loginSession()));
            // Each injection receives a fresh verifier with a fresh monitor.
            AppCompatNotificationActivity_MembersInjector.injectHCaptchaUtil(instance, createOtpVerification());
            AppCompatNotificationActivity_MembersInjector.injectNotificationSettings(instance, districtOrderProvider.get());
            // The first get() here creates the observer from the providers wired in initialize();
            // later injections reuse it.
            AppCompatNotificationActivity_MembersInjector.injectPushNotificationProxy(instance, districtRepositoryProvider.get());
            AppCompatNotificationActivity_MembersInjector.injectLocationUploadHelper(instance, createDeliveryPlusUseCase());
            // Set last; it depends on orderDistrictFilterViewModelProvider, which initialize() has
            // already assigned.
            OrderDistrictFilterActivity_MembersInjector.setViewModelFactory(instance, createViewModelFactory());
            return instance;
        }

        /**
         * Cached; injectActivity calls get() on it directly, and notificationStateProvider is
         * derived from it.
         */
        private Provider<NotificationSettings> districtOrderProvider;

        private Provider<FleetNotificationRepository> notificationRepositoryProvider;

        private Provider<NotificationEventChannel> notificationEventChannelProvider;

        /**
         * Raw Provider fields hold providers whose value type is not named here; they are only
         * passed on to other factories or wrapped in DoubleCheck.
         */
        private Provider districtFilterProvider;

        private Provider<PushNotificationSettings> notificationStateProvider;

        private Provider<Context> contextProvider;

        private Provider<ResourceResolver> pushNotificationStateProvider;

        private Provider bundleOrderCancelDialogProvider;

        private Provider autoCompleteDialogProvider;

        private Provider aviraErrorDialogProvider;

        /**
         * Maps each push type to the displayer that shows its dialog.
         */
        private Provider<Map<PushNotificationType, NotificationDisplayer>> pushFactoriesByTypeMap;

        private Provider<FragmentManager> fragmentManagerProvider;

        private Provider<DriverLogger> appLoggerProvider;

        private Provider notificationFilterImplProvider;

        private Provider districtFilterUseCaseProvider;

        private Provider<FragmentActivity> fragmentActivityProvider;

        private Provider dialogManagerImplProvider;

        private Provider dialogManagerProvider;

        private Provider<AssignOrderPushHandler> assignOrderEventProvider;

        private Provider editByUserHandlerProvider;

        private Provider assignOrderHandlerProvider;

        /**
         * The event sink is shared by several push handlers and by the view model.
         */
        private Provider<EventSink> sensorTrackerHandlerProvider;

        private Provider<TextFormat> constantsProvider;

        private Provider assignOrderNotificationProvider;

        private Provider vehicleRejectedHandlerProvider;

        private Provider<OrderCancelPushHandler> orderCancelHandlerProvider;

        private Provider notificationLauncherProvider;

        private Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelUseCaseProvider;

        private Provider vehicleChangeHandlerProvider;

        private Provider orderEditCsHandlerProvider;

        private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushProvider;

        private Provider penaltyChangedHandlerProvider;

        private Provider bundleOrderCancelHandlerProvider;

        private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSbcAccountStatusProvider;

        private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorProvider;

        private Provider cancelHandlerProvider;

        private Provider<CancellationPenaltyUseCase> consumeCancellationPenaltyProvider;

        private Provider<OrderNavigator> orderEditHandlerProvider;

        private Provider penaltyHandlerProvider;

        private Provider autoCompleteNotificationHandlerProvider;

        private Provider pairedCancelHandlerProvider;

        private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeProvider;

        private Provider penaltyNotificationProvider;

        private Provider vehicleChangeProvider;

        private Provider<FlagStore> appPreferencesProvider;

        private Provider<CommonConfigStore> commonConfigProvider;

        private Provider<OtpCodeRequester> otpGetConfigProvider;

        private Provider<AnalyticsTracker> argusProvider;

        private Provider<DriverTripInfo> appConfigProvider;

        private Provider<DeliveryRequest> driverInfoProvider;

        private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;

        private Provider<TimeProvider> currentTimeProvider;

        /**
         * The dispatcher holder is shared by the HCaptcha verifier provider, the filter sections
         * use case and the view model.
         */
        private Provider<Triple3Holder> appCoroutineDispatchersProvider;

        private Provider<HCaptchaVerifier> otpVerificationProvider2;

        private Provider vehicleApprovedHandlerProvider;

        private Provider vehicleRejectedNotificationProvider;

        private Provider<VehiclePairingUseCase> acknowledgeVehiclePairingProvider;

        private Provider fleetHandlerProvider;

        /**
         * Maps each push type to the handler that processes it; its keys match those of
         * pushFactoriesByTypeMap.
         */
        private Provider<Map<PushNotificationType, NotificationHandler>> pushHandlersByTypeMap;

        private Provider notificationObserverImplProvider;

        /**
         * Cached observer that is injected into the activity as its push notification proxy.
         */
        private Provider<NotificationObserver> districtRepositoryProvider;

        private Provider<FilterSectionsRepository> districtLocationProvider;

        private Provider<FilterSectionsUseCase> notificationFilterProvider;

        private Provider<OrderFilterDataSource> orderFilterDataSourceProvider;

        private Provider<DriverAccountService> driverAccountProvider;

        /**
         * Declared last but assigned early in initialize(); the order in which fields are declared
         * has no effect on the wiring.
         */
        private Provider<LocationCheckResultLauncher> otpVerificationProvider;

        /**
         * Adapts one AppComponent accessor into a Provider. Each get() calls appConfigProvider()
         * again through checkNotNullFromComponent and keeps nothing, so the result is whatever the
         * AppComponent returns at that moment.
         */
        static final class AppConfigProvider implements Provider<DriverTripInfo> {
            private final AppComponent appComponent;

            AppConfigProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DriverTripInfo get() {
                // get() only delegates, so the Provider interface and the named getter always
                // return the same value.
                return getAppConfig();
            }

            public DriverTripInfo getAppConfig() {
                return Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider());
            }
        }

        /**
         * Has the same adapter shape, reading appCoroutineDispatchers() on every get().
         */
        static final class AppCoroutineDispatchersProvider implements Provider<Triple3Holder> {
            private final AppComponent appComponent;

            AppCoroutineDispatchersProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Triple3Holder get() {
                return getAppCoroutineDispatchers();
            }

            public Triple3Holder getAppCoroutineDispatchers() {
                return Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers());
            }
        }

        /**
         * Has the same adapter shape, reading appLogger(); many handlers and the view model use
         * it.
         */
        static final class AppLoggerProvider implements Provider<DriverLogger> {
            private final AppComponent appComponent;

            AppLoggerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DriverLogger get() {
                return getAppLogger();
            }

            public DriverLogger getAppLogger() {
                return Preconditions.checkNotNullFromComponent(appComponent.appLogger());
            }
        }

        /**
         * Has the same adapter shape, reading argus(); the HCaptcha monitor provider is its only
         * consumer here.
         */
        static final class ArgusProvider implements Provider<AnalyticsTracker> {
            private final AppComponent appComponent;

            ArgusProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AnalyticsTracker get() {
                return getArgus();
            }

            public AnalyticsTracker getArgus() {
                return Preconditions.checkNotNullFromComponent(appComponent.argus());
            }
        }

        /**
         * Has the same adapter shape, reading appPreferencesProvider() as a FlagStore.
         */
        static final class AppPreferencesProvider implements Provider<FlagStore> {
            private final AppComponent appComponent;

            AppPreferencesProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public FlagStore get() {
                return getAppPreferences();
            }

            public FlagStore getAppPreferences() {
                return Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider());
            }
        }

        /**
         * Has the same adapter shape, reading commonConfigProvider(); the HCaptcha verifier
         * provider and the view model both use it.
         */
        static final class CommonConfigProvider implements Provider<CommonConfigStore> {
            private final AppComponent appComponent;

            CommonConfigProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CommonConfigStore get() {
                return getCommonConfig();
            }

            public CommonConfigStore getCommonConfig() {
                return Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider());
            }
        }

        /**
         * Has the same adapter shape, reading constantsProvider() as a TextFormat.
         */
        static final class ConstantsProvider implements Provider<TextFormat> {
            private final AppComponent appComponent;

            ConstantsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public TextFormat get() {
                return getConstants();
            }

            public TextFormat getConstants() {
                return Preconditions.checkNotNullFromComponent(appComponent.constantsProvider());
            }
        }

        /**
         * Has the same adapter shape, reading consumeAviraErrorUseCase(); it feeds the handler
         * shared by the SBC and Avira push types.
         */
        static final class ConsumeAviraErrorProvider implements Provider<ConsumeAviraErrorUseCase> {
            private final AppComponent appComponent;

            ConsumeAviraErrorProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ConsumeAviraErrorUseCase get() {
                return getConsumeAviraError();
            }

            public ConsumeAviraErrorUseCase getConsumeAviraError() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeAviraErrorUseCase());
            }
        }

        /**
         * Has the same adapter shape, reading consumeBundleOrderCancelPushNotificationUseCase().
         */
        static final class ConsumeBundleOrderCancelProvider implements Provider<ConsumeBundleOrderCancelPushUseCase> {
            private final AppComponent appComponent;

            ConsumeBundleOrderCancelProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ConsumeBundleOrderCancelPushUseCase get() {
                return getConsumeBundleOrderCancel();
            }

            public ConsumeBundleOrderCancelPushUseCase getConsumeBundleOrderCancel() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeBundleOrderCancelPushNotificationUseCase());
            }
        }

        /**
         * Has the same adapter shape, reading
         * consumeCancellationPenaltyChangedNotificationUseCase().
         */
        static final class ConsumeCancellationPenaltyProvider implements Provider<CancellationPenaltyUseCase> {
            private final AppComponent appComponent;

            ConsumeCancellationPenaltyProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CancellationPenaltyUseCase get() {
                return getConsumeCancellationPenalty();
            }

            public CancellationPenaltyUseCase getConsumeCancellationPenalty() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
            }
        }

        /**
         * Has the same adapter shape, reading consumeOrderPushNotificationUseCase(); six push
         * handlers depend on it.
         */
        static final class ConsumeOrderPushProvider implements Provider<ConsumeOrderPushNotificationUseCase> {
            private final AppComponent appComponent;

            ConsumeOrderPushProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ConsumeOrderPushNotificationUseCase get() {
                return getConsumeOrderPush();
            }

            public ConsumeOrderPushNotificationUseCase getConsumeOrderPush() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeOrderPushNotificationUseCase());
            }
        }

        /**
         * Has the same adapter shape, reading consumeSBCAccountStatusChangeNotificationUseCase().
         */
        static final class ConsumeSbcAccountStatusProvider implements Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> {
            private final AppComponent appComponent;

            ConsumeSbcAccountStatusProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ConsumeSBCAccountStatusChangeNotificationUseCase get() {
                return getConsumeSbcAccountStatus();
            }

            public ConsumeSBCAccountStatusChangeNotificationUseCase getConsumeSbcAccountStatus() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
            }
        }

        /**
         * Has the same adapter shape, reading context(); its only consumer is the ResourceResolver
         * provider.
         */
        static final class ContextProvider implements Provider<Context> {
            private final AppComponent appComponent;

            ContextProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Context get() {
                return getContext();
            }

            public Context getContext() {
                return Preconditions.checkNotNullFromComponent(appComponent.context());
            }
        }

        /**
         * Has the same adapter shape, reading currentTimeProvider() as a TimeProvider.
         */
        static final class CurrentTimeProvider implements Provider<TimeProvider> {
            private final AppComponent appComponent;

            CurrentTimeProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public TimeProvider get() {
                return getCurrentTime();
            }

            public TimeProvider getCurrentTime() {
                return Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider());
            }
        }

        /**
         * Has the same adapter shape, reading districtLocationRepository(); both the filter
         * sections use case and the view model take it.
         */
        static final class DistrictLocationProvider implements Provider<FilterSectionsRepository> {
            private final AppComponent appComponent;

            DistrictLocationProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public FilterSectionsRepository get() {
                return getDistrictLocation();
            }

            public FilterSectionsRepository getDistrictLocation() {
                return Preconditions.checkNotNullFromComponent(appComponent.districtLocationRepository());
            }
        }

        /**
         * Has the same adapter shape, reading driverAccountRepository(), the same accessor that
         * injectActivity uses for the driver account field.
         */
        static final class DriverAccountProvider implements Provider<DriverAccountService> {
            private final AppComponent appComponent;

            DriverAccountProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DriverAccountService get() {
                return getDriverAccount();
            }

            public DriverAccountService getDriverAccount() {
                return Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository());
            }
        }

        /**
         * Has the same adapter shape, reading driverInfoProvider() as a DeliveryRequest.
         */
        static final class DriverInfoProvider implements Provider<DeliveryRequest> {
            private final AppComponent appComponent;

            DriverInfoProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DeliveryRequest get() {
                return getDriverInfo();
            }

            public DeliveryRequest getDriverInfo() {
                return Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider());
            }
        }

        /**
         * Has the same adapter shape, reading notificationRepository(), the same accessor that
         * injectActivity reads directly.
         */
        static final class NotificationRepositoryProvider implements Provider<FleetNotificationRepository> {
            private final AppComponent appComponent;

            NotificationRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public FleetNotificationRepository get() {
                return getNotificationRepository();
            }

            public FleetNotificationRepository getNotificationRepository() {
                return Preconditions.checkNotNullFromComponent(appComponent.notificationRepository());
            }
        }

        /**
         * Has the same adapter shape, reading orderFilterDataSourceRepository().
         */
        static final class OrderFilterDataSourceProvider implements Provider<OrderFilterDataSource> {
            private final AppComponent appComponent;

            OrderFilterDataSourceProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public OrderFilterDataSource get() {
                return getOrderFilterDataSource();
            }

            public OrderFilterDataSource getOrderFilterDataSource() {
                return Preconditions.checkNotNullFromComponent(appComponent.orderFilterDataSourceRepository());
            }
        }

        /**
         * Has the same adapter shape, reading otpGetConfigUseCase() as an OtpCodeRequester.
         */
        static final class OtpGetConfigProvider implements Provider<OtpCodeRequester> {
            private final AppComponent appComponent;

            OtpGetConfigProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public OtpCodeRequester get() {
                return getOtpGetConfig();
            }

            public OtpCodeRequester getOtpGetConfig() {
                return Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase());
            }
        }

        /**
         * Has the same adapter shape, reading sensorTrackerHandler() as an EventSink.
         */
        static final class SensorTrackerHandlerProvider implements Provider<EventSink> {
            private final AppComponent appComponent;

            SensorTrackerHandlerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public EventSink get() {
                return getSensorTrackerHandler();
            }

            public EventSink getSensorTrackerHandler() {
                return Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler());
            }
        }

        /**
         * Has the same adapter shape; the vehicle change approved and rejected handlers share this
         * one provider.
         */
        static final class AcknowledgeVehicleChangeReviewResultProvider implements Provider<AcknowledgeVehicleChangeReviewResultUseCase> {
            private final AppComponent appComponent;

            AcknowledgeVehicleChangeReviewResultProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AcknowledgeVehicleChangeReviewResultUseCase get() {
                return getAcknowledgeVehicleChangeReviewResultUseCase();
            }

            public AcknowledgeVehicleChangeReviewResultUseCase getAcknowledgeVehicleChangeReviewResultUseCase() {
                return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehicleChangeReviewResultUseCase());
            }
        }

        /**
         * Has the same adapter shape, reading acknowledgeVehiclePairingOperationUseCase(); only
         * the fleet handler uses it.
         */
        static final class AcknowledgeVehiclePairingOperationProvider implements Provider<VehiclePairingUseCase> {
            private final AppComponent appComponent;

            AcknowledgeVehiclePairingOperationProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public VehiclePairingUseCase get() {
                return getAcknowledgeVehiclePairingOperationUseCase();
            }

            public VehiclePairingUseCase getAcknowledgeVehiclePairingOperationUseCase() {
                return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehiclePairingOperationUseCase());
            }
        }
    }
}
