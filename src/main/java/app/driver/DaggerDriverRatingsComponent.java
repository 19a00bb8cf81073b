/*
 * Assembles the objects DriverRatingsActivity needs from an AppComponent and an ActivityModule,
 * then fills that activity's members. A caller gets a Builder from builder(), sets both inputs and
 * calls build(); the constructor then runs initialize() once, which stores Provider fields where
 * later providers wrap earlier ones. DoubleCheck-wrapped providers keep one instance per
 * component; the nested providers ask AppComponent on every get(). inject() draws on AppComponent
 * accessors, helper methods that build new objects per call, and those fields, among them two maps
 * routing the same thirteen PushNotificationType values to displayers and to handlers.
 */
package app.driver;

import androidx.lifecycle.ViewModel;

import dagger.internal.MapFactory;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.monitor.impl.HCaptchaMonitor;
import com.garterio.driver.module_personal_center.mvvm.view.DriverRatingsActivity;
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverRatingsViewModel;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.di.AppComponent;
import com.google.common.collect.ImmutableMap;

import java.util.Map;
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase;

/**
 * Holds no state of its own; callers reach the component through the static builder() and the
 * nested types.
 */
public final class DaggerDriverRatingsComponent {

    /**
     * Returns a new Builder on every call, so separate callers never share the inputs they set.
     */
    public static DriverRatingsComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Collects the two inputs build() needs; each field stays null until its setter runs, and
     * calling a setter again replaces the earlier value.
     */
    static final class Builder implements DriverRatingsComponent.Builder {

        private ActivityModule activityModule;
        private AppComponent component;

        private Builder() {
        }

        /**
         * Interface-facing setter that forwards to setComponent, so both entry points share one
         * null check and return this Builder for chaining.
         */
        @Override
        public DriverRatingsComponent.Builder setAppComponent(AppComponent appComponent) {
            return setComponent(appComponent);
        }

        /**
         * Null is rejected at set time through Preconditions.checkNotNull rather than being left
         * for build() to find.
         */
        public Builder setComponent(AppComponent component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }

        /**
         * Forwards to setModule so the interface setter and the concrete one apply the same check.
         */
        @Override
        public DriverRatingsComponent.Builder setActivityModule(ActivityModule activityModule) {
            return setModule(activityModule);
        }

        public Builder setModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * The builder is not reset here, so calling build() twice yields two independent
         * components over the same ActivityModule and AppComponent.
         */
        @Override
        public DriverRatingsComponent build() {
            // Both inputs are checked before anything is constructed; the class argument
            // identifies which of the two was never set.
            Preconditions.checkBuilderRequirement(component, AppComponent.class);
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);

            // Argument order matches the constructor: module first, component second.
            return new DriverRatingsComponentImpl(
                    activityModule,
                    component);
        }
    }

    /**
     * Owns every provider used for one injection scope; values wrapped in DoubleCheck are created
     * once, kept for the life of this instance and shared by every inject() call made on it.
     */
    static final class DriverRatingsComponentImpl implements DriverRatingsComponent {

        /**
         * Kept after construction because inject() and the helper methods call its accessors at
         * injection time, not at build time.
         */
        private final AppComponent component;
        private final DriverRatingsComponentImpl selfComponent = this;
        /**
         * The provider fields are assigned only in initialize() and are null until the constructor
         * returns; their declared types, not their names, tell what each supplies, for example
         * ratingsCacheProvider yields a BundleOrderCancelDialogHandler.
         */
        private Provider<DriverRatingsViewModel> driverRatingsViewModelProvider;
        private Provider<HCaptchaVerifier> ratingsViewModelHelperProvider;
        private Provider<NotificationSettings> appTypeProvider;
        private Provider<NotificationObserver> ratingsDataSourceProvider;
        private Provider<FleetNotificationRepository> notificationRepositoryProvider;
        private Provider<NotificationEventChannel> vehicleChangeRepositoryProvider;
        private Provider<NotificationSourceFlow> sensorTrackerProvider;
        private Provider<PushNotificationSettings> ratingsRemoteRepositoryProvider;
        private Provider<Context> contextProvider;
        private Provider<ResourceResolver> tripRepositoryProvider;
        private Provider<BundleOrderCancelDialogHandler> ratingsCacheProvider;
        private Provider<OrderAutoCompleteDialogHandler> autoCompleteNotificationProvider;
        private Provider<AviraErrorDialogHandler> ratingsStoreProvider;
        /**
         * Map from notification type to displayer, consumed by NotificationPresenterFactory in
         * initialize().
         */
        private Provider<Map<PushNotificationType, NotificationDisplayer>> orderHandlersProvider;
        private Provider<DriverLogger> appLoggerProvider;
        private Provider<FragmentManager> fragmentManagerProvider;
        private Provider<NotificationPresenter> notificationPresenterProvider;
        private Provider<NotificationConsumer> orderRatingsHandlerProvider;
        private Provider<FragmentActivity> fragmentActivityProvider;
        private Provider<PushDialogResultListener> ratingsCalculatorProvider;
        private Provider<NotificationFilter> driverRatingsUseCaseProvider;
        private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider;
        private Provider<LocationCheckResultLauncher> viewModelHelperProvider;
        private Provider<TextFormat> constantsProvider;
        private Provider<EventSink> sensorTrackerHandlerProvider;
        private Provider<OrderPushNavigator> ordersHandlerProvider;
        private Provider<AssignOrderHandler> assignOrderHandlerProvider;
        private Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelUseCaseProvider;
        private Provider<OrderDetailLauncher> ratingsRepositoryProvider;
        private Provider<BundleOrderCancelHandler> bundleOrderCancelHandlerProvider;
        private Provider<OrderDetailNavigator> driverPenaltyRepositoryProvider;
        private Provider<OrderCancelPushHandler> orderCancelHandlerProvider;
        private Provider<OrderEditPushHandler> ratingsAnalyticsProvider;
        private Provider<OrderEditByUserPushHandler> orderEditByUserHandlerProvider;
        private Provider<OrderDetailLocationNavigator> orderAssignHandlerProvider;
        private Provider<OrderEditByCsPushHandler> orderEditByCsHandlerProvider;
        private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSbcAccountStatusUseCaseProvider;
        private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;
        private Provider<PushNotificationHandler> sbcAccountStatusHandlerProvider;
        private Provider<CancellationPenaltyUseCase> consumeCancellationPenaltyUseCaseProvider;
        private Provider<OrderNavigator> ratingsNavigatorProvider;
        private Provider<CancellationPenaltyHandler> penaltyChangedHandlerProvider;
        private Provider<OrderDetailNavigator> driverFleetRepositoryProvider;
        private Provider<OrderAutoCompleteHandler> autoCompleteHandlerProvider;
        private Provider<PairedOrderCancelPushHandler> pairedOrderCancelHandlerProvider;
        private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewUseCaseProvider;
        private Provider<DriverRatingsNavigator> ratingsBannerProvider;
        private Provider<VehicleChangeApprovedHandler> vehicleChangeApprovedHandlerProvider;
        private Provider<FlagStore> appPreferencesProvider;
        private Provider<CommonConfigStore> commonConfigProvider;
        private Provider<OtpCodeRequester> otpGetConfigUseCaseProvider;
        private Provider<AnalyticsTracker> argusProvider;
        private Provider<DriverTripInfo> appConfigProvider;
        private Provider<DeliveryRequest> driverInfoProviderProvider;
        private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;
        private Provider<TimeProvider> currentTimeProvider;
        private Provider<Triple3Holder> appCoroutineDispatchersProvider;
        private Provider<VehicleChangeCaptchaHandler> driverAccountHandlerProvider;
        private Provider<VehicleChangeRequestHandler> vehicleChangeRejectedHandlerProvider;
        private Provider<VehiclePairingUseCase> acknowledgeVehiclePairingUseCaseProvider;
        private Provider<FleetAssignHandler> driverFleetHandlerProvider;
        /**
         * Map from notification type to handler, passed to NotificationDialogFactory when the
         * DialogPushHandler provider is built.
         */
        private Provider<Map<PushNotificationType, NotificationHandler>> bundleHandlersProvider;
        private Provider<DialogPushHandler> ratingsUseCaseProvider;
        private Provider<ServiceEvaluationRepository> serviceEvaluationRepositoryProvider;

        /**
         * Stores component before initialize() runs; initialize() also receives it as a parameter,
         * so the wiring does not depend on the field, but the helper methods do.
         */
        private DriverRatingsComponentImpl(ActivityModule activityModule, AppComponent component) {
            this.component = component;

            // After this returns every provider field is assigned, which inject() and map() rely
            // on.
            initialize(activityModule, component);
        }

        /**
         * Builds a new HCaptchaMonitor on every call from three AppComponent accessors; its only
         * caller here is ratingsViewModelHelper().
         */
        private HCaptchaMonitor hCaptchaMonitor() {
            return new HCaptchaMonitor(
                    Preconditions.checkNotNullFromComponent(component.argus()),
                    Preconditions.checkNotNullFromComponent(component.appConfigProvider()),
                    Preconditions.checkNotNullFromComponent(component.driverInfoProvider()));
        }

        /**
         * Constructs a fresh HCaptchaVerifier, with a fresh HCaptchaMonitor inside, on each
         * inject. Because it is made with new and not stored, it is a different object from any
         * HCaptchaVerifier reached through ratingsViewModelHelperProvider.
         */
        private HCaptchaVerifier ratingsViewModelHelper() {
            return new HCaptchaVerifier(
                    Preconditions.checkNotNullFromComponent(component.appLogger()),
                    Preconditions.checkNotNullFromComponent(component.appPreferencesProvider()),
                    Preconditions.checkNotNullFromComponent(component.commonConfigProvider()),
                    Preconditions.checkNotNullFromComponent(component.otpGetConfigUseCase()),
                    hCaptchaMonitor(),
                    Preconditions.checkNotNullFromComponent(component.currentTimeProvider()),
                    Preconditions.checkNotNullFromComponent(component.appCoroutineDispatchers()));
        }

        /**
         * Returns a new LbsTrackingPolicy per call; all five dependencies come straight from
         * AppComponent, each passed through checkNotNullFromComponent.
         */
        private LbsTrackingPolicy ratingsUseCase() {
            return new LbsTrackingPolicy(
                    Preconditions.checkNotNullFromComponent(component.deliveryPlusRepository()),
                    Preconditions.checkNotNullFromComponent(component.latestMatchTimeRepository()),
                    Preconditions.checkNotNullFromComponent(component.currentTimeProvider()),
                    Preconditions.checkNotNullFromComponent(component.commonConfigProvider()),
                    Preconditions.checkNotNullFromComponent(component.driverInfoProvider()));
        }

        /**
         * Holds a single entry. The raw Provider cast widens the view-model provider to
         * Provider<ViewModel>. The map reads driverRatingsViewModelProvider when called, so it
         * must run after initialize() has assigned that field.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> map() {
            return ImmutableMap.of(DriverRatingsViewModel.class, (Provider) driverRatingsViewModelProvider);
        }

        /**
         * Wraps a newly built single-entry map on each call, so the activity's factory can resolve
         * only DriverRatingsViewModel; another view model needs its own entry in map().
         */
        private MapViewModelFactory mapViewModelFactory() {
            return new MapViewModelFactory(map());
        }

        /**
         * Assignment order is a dependency order: every provider read on the right must already be
         * assigned above, because the factories receive the field's current reference. For
         * example, moving the orderHandlersProvider map below the NotificationPresenterFactory
         * call would pass null into the presenter's provider. The ActivityModule is used only in
         * this method.
         */
        private void initialize(final ActivityModule activityModule, final AppComponent component) {
            // DoubleCheck keeps the first NotificationSettings it gets, so the same object reaches
            // NotificationStateFactory and the activity's injectNotificationPolicyWriter.
            this.appTypeProvider = DoubleCheck.provider(PresenterModelFactory.getInstance());
            // Reads the repository from AppComponent on every get(); only the notification
            // view-model factory two lines down consumes it.
            this.notificationRepositoryProvider = new NotificationRepositoryProvider(component);
            // One cached NotificationEventChannel per component, shared by the notification
            // view-model factory here and by NotificationDialogFactory at the end of this method,
            // so both sides see the same channel.
            this.vehicleChangeRepositoryProvider = DoubleCheck.provider(NotificationEventChannelFactory.getInstance());
            // Not wrapped in DoubleCheck, so this component adds no caching to the
            // NotificationSourceFlow provider.
            this.sensorTrackerProvider = NotificationViewModelFactory.create(this.notificationRepositoryProvider, this.vehicleChangeRepositoryProvider);
            // The raw cast drops the generic type of appTypeProvider to fit the factory's
            // parameter; the result is itself cached, so PushNotificationSettings is one instance
            // per component.
            this.ratingsRemoteRepositoryProvider = DoubleCheck.provider(NotificationStateFactory.create((Provider) this.appTypeProvider));
            this.contextProvider = new ContextProvider(component);
            // Context comes from AppComponent on each get(); the ResourceResolver built from it
            // feeds the three dialog-handler providers that follow.
            this.tripRepositoryProvider = ContextHelperFactory.create(this.contextProvider);
            this.ratingsCacheProvider = BundleOrderCancelDialogHandlerFactory.create(this.tripRepositoryProvider);
            this.autoCompleteNotificationProvider = OrderAutoCompleteDialogHandlerFactory.create(this.tripRepositoryProvider);
            // These three are the only presenter-map values built from another provider here; the
            // other ten displayers come from create() calls with no arguments.
            this.ratingsStoreProvider = StoreFactory.create(this.tripRepositoryProvider);
            // Per-type handlers handed to the notification presenter
            this.orderHandlersProvider = ((MapFactory.Builder) MapFactory.builder(13)).
                    put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, this.ratingsCacheProvider).
                    put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, (Provider) SbcAccountStatusDisplayerFactory.create()).
                    put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, (Provider) PenaltyChangedDisplayerFactory.create()).
                    put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, this.autoCompleteNotificationProvider).
                    put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, (Provider) OrderCancelDisplayerFactory.create()).
                    put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, (Provider) AssignOrderDisplayerFactory.create()).
                    put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, (Provider) OrderEditByUserDisplayerFactory.create()).
                    put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, (Provider) OrderEditByCsDisplayerFactory.create()).
                    put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, this.ratingsStoreProvider).
                    put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, (Provider) PairedOrderCancelDisplayerFactory.create()).
                    put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, (Provider) VehicleChangeApprovedDisplayerFactory.create()).
                    put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, (Provider) VehicleChangeRejectedDisplayerFactory.create()).
                    put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, (Provider) DriverFleetDisplayerFactory.create()).
                    build();
            // DriverLogger is not cached here; each get() asks AppComponent, and seven providers
            // in this method take it.
            this.appLoggerProvider = new AppLoggerProvider(component);
            // Cached per component so the presenter and NotificationFragmentFactory receive the
            // same FragmentManager from the ActivityModule.
            this.fragmentManagerProvider = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModule));
            // Receives the displayer map as a provider, not a built map; MapFactory calls get() on
            // each entry's provider whenever its own get() runs, so the displayers are made only
            // when the map is asked for.
            this.notificationPresenterProvider = NotificationPresenterFactory.createInstance((Provider) this.sensorTrackerProvider, (Provider) this.ratingsRemoteRepositoryProvider, this.orderHandlersProvider, this.appLoggerProvider, this.fragmentManagerProvider);
            // Caching the presenter makes it one NotificationConsumer per component; the raw cast
            // changes the provider's declared type to fit the field.
            this.orderRatingsHandlerProvider = DoubleCheck.provider((Provider) this.notificationPresenterProvider);
            // The FragmentActivity from the ActivityModule is cached once per component; eight
            // providers in this method take it, including the final dialog handler.
            this.fragmentActivityProvider = DoubleCheck.provider(ActivityProvider.create(activityModule));
            this.ratingsCalculatorProvider = DialogFactory.create(this.fragmentActivityProvider);
            // Same pattern as the presenter: the PushDialogResultListener is cached and exposed as
            // a NotificationFilter through a raw cast.
            this.driverRatingsUseCaseProvider = DoubleCheck.provider((Provider) this.ratingsCalculatorProvider);
            this.consumeOrderPushNotificationUseCaseProvider = new ConsumeOrderPushNotificationUseCaseProvider(component);
            this.viewModelHelperProvider = DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModule));
            this.constantsProvider = new ConstantsProvider(component);
            this.sensorTrackerHandlerProvider = new SensorTrackerHandlerProvider(component);
            // OrderPushNavigator combines the location launcher, the activity, logger, TextFormat
            // and EventSink; it is not cached, and AssignOrderHandler on the next line wraps it.
            this.ordersHandlerProvider = NotificationCoordinatorFactory.createInstance(this.viewModelHelperProvider, this.fragmentActivityProvider, this.appLoggerProvider, this.constantsProvider, this.sensorTrackerHandlerProvider);
            // From here to the second map, most push handlers pair a use-case provider read from
            // AppComponent with a navigator or launcher provider; all of them end up as values of
            // bundleHandlersProvider.
            this.assignOrderHandlerProvider = NotificationWorkerFactory.create(this.consumeOrderPushNotificationUseCaseProvider, this.ordersHandlerProvider);
            this.consumeBundleOrderCancelUseCaseProvider = new ConsumeBundleOrderCancelUseCaseProvider(component);
            this.ratingsRepositoryProvider = NotificationFragmentFactory.createInstance(this.fragmentManagerProvider);
            this.bundleOrderCancelHandlerProvider = NotificationBridgeFactory.create(this.consumeBundleOrderCancelUseCaseProvider, this.ratingsRepositoryProvider);
            this.driverPenaltyRepositoryProvider = NotificationTrackerFactory.createInstance(this.constantsProvider, this.appLoggerProvider);
            this.orderCancelHandlerProvider = NotificationDispatcherFactory.createInstance(this.consumeOrderPushNotificationUseCaseProvider, this.driverPenaltyRepositoryProvider);
            this.ratingsAnalyticsProvider = NotificationLauncherFactory.create(this.appLoggerProvider, this.viewModelHelperProvider, this.sensorTrackerHandlerProvider, this.fragmentActivityProvider);
            this.orderEditByUserHandlerProvider = NotificationMapperFactory.createInstance(this.consumeOrderPushNotificationUseCaseProvider, this.ratingsAnalyticsProvider);
            this.orderAssignHandlerProvider = NotificationScreenFactory.create(this.constantsProvider, this.appLoggerProvider, this.sensorTrackerHandlerProvider, this.viewModelHelperProvider, this.fragmentActivityProvider);
            this.orderEditByCsHandlerProvider = NotificationFormatterFactory.createInstance(this.consumeOrderPushNotificationUseCaseProvider, this.orderAssignHandlerProvider);
            this.consumeSbcAccountStatusUseCaseProvider = new ConsumeSbcAccountStatusUseCaseProvider(component);
            this.consumeAviraErrorUseCaseProvider = new ConsumeAviraErrorUseCaseProvider(component);
            // One handler takes both the SBC account-status use case and the Avira error use case;
            // the handler map registers this same provider under both
            // NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED and NOTIFICATION_AVIRA_ERROR.
            this.sbcAccountStatusHandlerProvider = NotificationSyncFactory.create(this.consumeSbcAccountStatusUseCaseProvider, this.consumeAviraErrorUseCaseProvider);
            this.consumeCancellationPenaltyUseCaseProvider = new ConsumeCancellationPenaltyUseCaseProvider(component);
            this.ratingsNavigatorProvider = NotificationActivityFactory.createInstance(this.fragmentActivityProvider);
            this.penaltyChangedHandlerProvider = NotificationPolicyFactory.create(this.consumeCancellationPenaltyUseCaseProvider, this.ratingsNavigatorProvider);
            this.driverFleetRepositoryProvider = NotificationRouterFactory.create(this.constantsProvider);
            this.autoCompleteHandlerProvider = NotificationPresenterHostFactory.create(this.consumeOrderPushNotificationUseCaseProvider, this.driverFleetRepositoryProvider);
            // The getInstance() result for the payload is passed inline and not kept in a field.
            this.pairedOrderCancelHandlerProvider = NotificationChannelFactory.create(this.consumeOrderPushNotificationUseCaseProvider, this.sensorTrackerHandlerProvider, NotificationPayloadFactory.getInstance());
            this.acknowledgeVehicleChangeReviewUseCaseProvider = new AcknowledgeVehicleChangeReviewResultUseCaseProvider(component);
            this.ratingsBannerProvider = NotificationBadgeFactory.create(this.fragmentActivityProvider);
            // Approved and rejected vehicle-change handlers share the acknowledge use case and
            // EventSink providers; they differ in the third input, a DriverRatingsNavigator here
            // and a VehicleChangeCaptchaHandler for the rejected one.
            this.vehicleChangeApprovedHandlerProvider =
                    NotificationCounterFactory.create(this.acknowledgeVehicleChangeReviewUseCaseProvider, this.sensorTrackerHandlerProvider, this.ratingsBannerProvider);
            this.appPreferencesProvider = new AppPreferencesProvider(component);
            this.commonConfigProvider = new CommonConfigProvider(component);
            this.otpGetConfigUseCaseProvider = new OtpGetConfigUseCaseProvider(component);
            this.argusProvider = new ArgusProvider(component);
            this.appConfigProvider = new AppConfigProvider(component);
            this.driverInfoProviderProvider = new DriverInfoProvider(component);
            // This chain supplies the HCaptchaMonitor for the handler path; the object
            // hCaptchaMonitor() creates for the activity is made with new and never reaches this
            // provider.
            this.hCaptchaMonitorProvider = HCaptchaMonitorFactory.create(this.argusProvider, this.appConfigProvider, this.driverInfoProviderProvider);
            this.currentTimeProvider = new CurrentTimeProvider(component);
            this.appCoroutineDispatchersProvider = new AppCoroutineDispatchersProvider(component);
            // Takes the same seven inputs, in the same order, as ratingsViewModelHelper(), but
            // through providers; the result feeds the captcha helper used by the rejected
            // vehicle-change handler.
            this.ratingsViewModelHelperProvider = HCaptchaHandlerFactory.create(this.appLoggerProvider, this.appPreferencesProvider, this.commonConfigProvider, this.otpGetConfigUseCaseProvider, this.hCaptchaMonitorProvider, this.currentTimeProvider, this.appCoroutineDispatchersProvider);
            this.driverAccountHandlerProvider = ActivityHelperFactory.create(this.fragmentActivityProvider, this.ratingsViewModelHelperProvider);
            this.vehicleChangeRejectedHandlerProvider = PresenterFactory.create(this.acknowledgeVehicleChangeReviewUseCaseProvider, this.sensorTrackerHandlerProvider, this.driverAccountHandlerProvider);
            this.acknowledgeVehiclePairingUseCaseProvider = new AcknowledgeVehiclePairingOperationUseCaseProvider(component);
            // The driver-fleet handler takes a single use case. The handler map just below has
            // thirteen entries, matching the size passed to MapFactory.builder.
            this.driverFleetHandlerProvider = NotificationSourceFactory.createInstance(this.acknowledgeVehiclePairingUseCaseProvider);
            // Per-type handlers handed to the notification observer
            this.bundleHandlersProvider = ((MapFactory.Builder) MapFactory.builder(13)).
                    put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, this.assignOrderHandlerProvider).
                    put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, this.bundleOrderCancelHandlerProvider).
                    put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, this.orderCancelHandlerProvider).
                    put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, this.orderEditByUserHandlerProvider).
                    put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, this.orderEditByCsHandlerProvider).
                    put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, this.sbcAccountStatusHandlerProvider).
                    put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, this.sbcAccountStatusHandlerProvider).
                    put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, this.penaltyChangedHandlerProvider).
                    put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, this.autoCompleteHandlerProvider).
                    put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, this.pairedOrderCancelHandlerProvider).
                    put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, this.vehicleChangeApprovedHandlerProvider).
                    put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, this.vehicleChangeRejectedHandlerProvider).
                    put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, this.driverFleetHandlerProvider).
                    build();
            // Builds the DialogPushHandler from the cached presenter and dialog listener, the
            // shared event channel and notification settings, the handler map, the activity and
            // the logger; the raw casts fit the cached providers to the factory's parameter types.
            this.ratingsUseCaseProvider = NotificationDialogFactory.create(this.orderRatingsHandlerProvider, this.driverRatingsUseCaseProvider, (Provider) this.vehicleChangeRepositoryProvider, (Provider) this.ratingsRemoteRepositoryProvider, this.bundleHandlersProvider, this.fragmentActivityProvider, this.appLoggerProvider);
            // Cached, so the NotificationObserver injected into the activity is one instance per
            // component.
            this.ratingsDataSourceProvider = DoubleCheck.provider((Provider) this.ratingsUseCaseProvider);
            this.serviceEvaluationRepositoryProvider = new ServiceEvaluationRepositoryProvider(component);
            // Assigned last; map() reads this field during inject(), which can only run after the
            // constructor has finished.
            this.driverRatingsViewModelProvider = DriverRatingsViewModelProvider.create(this.serviceEvaluationRepositoryProvider, this.appCoroutineDispatchersProvider);
        }

        /**
         * Each call repeats every injection, creating new helper objects while reusing the
         * instances held by the cached providers.
         */
        @Override
        public void inject(DriverRatingsActivity driverRatingsActivity) {
            injectDriverRatingsActivity(driverRatingsActivity);
        }

        /**
         * Base-class members are set first and the view-model factory last; values come from
         * AppComponent accessors, helper methods that construct new objects, and the provider
         * fields.
         */
        private DriverRatingsActivity injectDriverRatingsActivity(DriverRatingsActivity instance) {
            // These four read AppComponent directly rather than through the nested providers, so
            // each inject asks the component again.
            AppCompatNotificationActivity_MembersInjector.injectSensorTrackHandler(instance, Preconditions.checkNotNullFromComponent(component.sensorTrackerHandler()));
            AppCompatNotificationActivity_MembersInjector.injectNotificationRepository(instance, Preconditions.checkNotNullFromComponent(component.notificationRepository()));
            AppCompatNotificationActivity_MembersInjector.injectDriverAccountRepository(instance, Preconditions.checkNotNullFromComponent(component.driverAccountRepository()));
            AppCompatNotificationActivity_MembersInjector.injectLoginSession(instance, Preconditions.checkNotNullFromComponent(component.loginSession()));
            // A new HCaptchaVerifier per inject, via ratingsViewModelHelper().
            AppCompatNotificationActivity_MembersInjector.injectHCaptchaUtil(instance, ratingsViewModelHelper());
            // The same cached NotificationSettings that NotificationStateFactory received in
            // initialize().
            AppCompatNotificationActivity_MembersInjector.injectNotificationPolicyWriter(instance, appTypeProvider.get());
            // On the first inject this get() creates the cached NotificationObserver; later calls
            // return that one.
            AppCompatNotificationActivity_MembersInjector.injectPushNotificationProxy(instance, ratingsDataSourceProvider.get());
            // A new LbsTrackingPolicy per inject.
            AppCompatNotificationActivity_MembersInjector.injectLocationUploadHelper(instance, ratingsUseCase());
            // A new MapViewModelFactory per inject, over a map holding only
            // DriverRatingsViewModel.
            DriverRatingsActivityMembersInjector.injectViewModelFactory(instance, mapViewModelFactory());

            // inject() ignores this return value.
            return instance;
        }

        /**
         * Adapts one AppComponent accessor to Provider: get() calls notificationRepository() each
         * time with no caching and passes the result through checkNotNullFromComponent. The other
         * nested providers below follow this same shape.
         */
        static final class NotificationRepositoryProvider implements Provider<FleetNotificationRepository> {

            private final AppComponent component;

            NotificationRepositoryProvider(AppComponent component) {
                this.component = component;
            }

            /**
             * get() and provideNotificationRepository() return the same thing; get() is what the
             * factories call.
             */
            @Override
            public FleetNotificationRepository get() {
                return provideNotificationRepository();
            }

            public FleetNotificationRepository provideNotificationRepository() {
                return Preconditions.checkNotNullFromComponent(component.notificationRepository());
            }
        }

        /**
         * Supplies the logger to the presenter, coordinator, tracker, launcher, screen, HCaptcha
         * handler and dialog factories in initialize().
         */
        static final class AppLoggerProvider implements Provider<DriverLogger> {

            private final AppComponent component;

            AppLoggerProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public DriverLogger get() {
                return provideAppLogger();
            }

            public DriverLogger provideAppLogger() {
                return Preconditions.checkNotNullFromComponent(component.appLogger());
            }
        }

        /**
         * Only the ResourceResolver factory consumes it.
         */
        static final class ContextProvider implements Provider<Context> {

            private final AppComponent component;

            ContextProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public Context get() {
                return provideContext();
            }

            public Context provideContext() {
                return Preconditions.checkNotNullFromComponent(component.context());
            }
        }

        /**
         * Supplies TextFormat to the coordinator, tracker, screen and router factories.
         */
        static final class ConstantsProvider implements Provider<TextFormat> {

            private final AppComponent component;

            ConstantsProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public TextFormat get() {
                return provideConstantsProvider();
            }

            public TextFormat provideConstantsProvider() {
                return Preconditions.checkNotNullFromComponent(component.constantsProvider());
            }
        }

        /**
         * Supplies EventSink to the coordinator, launcher, screen, paired-cancel, approved and
         * rejected handler factories; the activity's own EventSink comes from
         * component.sensorTrackerHandler() directly.
         */
        static final class SensorTrackerHandlerProvider implements Provider<EventSink> {

            private final AppComponent component;

            SensorTrackerHandlerProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public EventSink get() {
                return provideSensorTrackerHandler();
            }

            public EventSink provideSensorTrackerHandler() {
                return Preconditions.checkNotNullFromComponent(component.sensorTrackerHandler());
            }
        }

        /**
         * Shared by six handler factories: assign, cancel, edit by user, edit by CS, auto-complete
         * and paired cancel.
         */
        static final class ConsumeOrderPushNotificationUseCaseProvider implements Provider<ConsumeOrderPushNotificationUseCase> {

            private final AppComponent component;

            ConsumeOrderPushNotificationUseCaseProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public ConsumeOrderPushNotificationUseCase get() {
                return provideConsumeOrderPushNotificationUseCase();
            }

            public ConsumeOrderPushNotificationUseCase provideConsumeOrderPushNotificationUseCase() {
                return Preconditions.checkNotNullFromComponent(component.consumeOrderPushNotificationUseCase());
            }
        }

        /**
         * Consumed only by the bundle-cancel handler.
         */
        static final class ConsumeBundleOrderCancelUseCaseProvider implements Provider<ConsumeBundleOrderCancelPushUseCase> {

            private final AppComponent component;

            ConsumeBundleOrderCancelUseCaseProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public ConsumeBundleOrderCancelPushUseCase get() {
                return provideConsumeBundleOrderCancelPushNotificationUseCase();
            }

            public ConsumeBundleOrderCancelPushUseCase provideConsumeBundleOrderCancelPushNotificationUseCase() {
                return Preconditions.checkNotNullFromComponent(component.consumeBundleOrderCancelPushNotificationUseCase());
            }
        }

        /**
         * Feeds the handler that the map registers for both the SBC and Avira types.
         */
        static final class ConsumeSbcAccountStatusUseCaseProvider implements Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> {

            private final AppComponent component;

            ConsumeSbcAccountStatusUseCaseProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public ConsumeSBCAccountStatusChangeNotificationUseCase get() {
                return provideConsumeSBCAccountStatusChangeNotificationUseCase();
            }

            public ConsumeSBCAccountStatusChangeNotificationUseCase provideConsumeSBCAccountStatusChangeNotificationUseCase() {
                return Preconditions.checkNotNullFromComponent(component.consumeSBCAccountStatusChangeNotificationUseCase());
            }
        }

        /**
         * Second input to that same shared SBC and Avira handler.
         */
        static final class ConsumeAviraErrorUseCaseProvider implements Provider<ConsumeAviraErrorUseCase> {

            private final AppComponent component;

            ConsumeAviraErrorUseCaseProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public ConsumeAviraErrorUseCase get() {
                return provideConsumeAviraErrorUseCase();
            }

            public ConsumeAviraErrorUseCase provideConsumeAviraErrorUseCase() {
                return Preconditions.checkNotNullFromComponent(component.consumeAviraErrorUseCase());
            }
        }

        /**
         * Consumed only by the penalty-changed handler.
         */
        static final class ConsumeCancellationPenaltyUseCaseProvider implements Provider<CancellationPenaltyUseCase> {

            private final AppComponent component;

            ConsumeCancellationPenaltyUseCaseProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public CancellationPenaltyUseCase get() {
                return provideConsumeCancellationPenaltyChangedNotificationUseCase();
            }

            public CancellationPenaltyUseCase provideConsumeCancellationPenaltyChangedNotificationUseCase() {
                return Preconditions.checkNotNullFromComponent(component.consumeCancellationPenaltyChangedNotificationUseCase());
            }
        }

        /**
         * Sole input of the driver-fleet handler.
         */
        static final class AcknowledgeVehiclePairingOperationUseCaseProvider implements Provider<VehiclePairingUseCase> {

            private final AppComponent component;

            AcknowledgeVehiclePairingOperationUseCaseProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public VehiclePairingUseCase get() {
                return provideAcknowledgeVehiclePairingOperationUseCase();
            }

            public VehiclePairingUseCase provideAcknowledgeVehiclePairingOperationUseCase() {
                return Preconditions.checkNotNullFromComponent(component.acknowledgeVehiclePairingOperationUseCase());
            }
        }

        /**
         * Shared by the vehicle-change approved and rejected handlers.
         */
        static final class AcknowledgeVehicleChangeReviewResultUseCaseProvider implements Provider<AcknowledgeVehicleChangeReviewResultUseCase> {

            private final AppComponent component;

            AcknowledgeVehicleChangeReviewResultUseCaseProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public AcknowledgeVehicleChangeReviewResultUseCase get() {
                return provideAcknowledgeVehicleChangeReviewResultUseCase();
            }

            public AcknowledgeVehicleChangeReviewResultUseCase provideAcknowledgeVehicleChangeReviewResultUseCase() {
                return Preconditions.checkNotNullFromComponent(component.acknowledgeVehicleChangeReviewResultUseCase());
            }
        }

        /**
         * One of the seven inputs of the provider-built HCaptchaVerifier.
         */
        static final class AppPreferencesProvider implements Provider<FlagStore> {

            private final AppComponent component;

            AppPreferencesProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public FlagStore get() {
                return provideAppPreferencesProvider();
            }

            public FlagStore provideAppPreferencesProvider() {
                return Preconditions.checkNotNullFromComponent(component.appPreferencesProvider());
            }
        }

        /**
         * One of the seven inputs of the provider-built HCaptchaVerifier.
         */
        static final class CommonConfigProvider implements Provider<CommonConfigStore> {

            private final AppComponent component;

            CommonConfigProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public CommonConfigStore get() {
                return provideCommonConfigProvider();
            }

            public CommonConfigStore provideCommonConfigProvider() {
                return Preconditions.checkNotNullFromComponent(component.commonConfigProvider());
            }
        }

        /**
         * One of the seven inputs of the provider-built HCaptchaVerifier.
         */
        static final class OtpGetConfigUseCaseProvider implements Provider<OtpCodeRequester> {

            private final AppComponent component;

            OtpGetConfigUseCaseProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public OtpCodeRequester get() {
                return provideOtpGetConfigUseCase();
            }

            public OtpCodeRequester provideOtpGetConfigUseCase() {
                return Preconditions.checkNotNullFromComponent(component.otpGetConfigUseCase());
            }
        }

        /**
         * First input to HCaptchaMonitorFactory, matching the order hCaptchaMonitor() uses.
         */
        static final class ArgusProvider implements Provider<AnalyticsTracker> {

            private final AppComponent component;

            ArgusProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public AnalyticsTracker get() {
                return provideArgus();
            }

            public AnalyticsTracker provideArgus() {
                return Preconditions.checkNotNullFromComponent(component.argus());
            }
        }

        /**
         * Second input to HCaptchaMonitorFactory.
         */
        static final class AppConfigProvider implements Provider<DriverTripInfo> {

            private final AppComponent component;

            AppConfigProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public DriverTripInfo get() {
                return provideAppConfigProvider();
            }

            public DriverTripInfo provideAppConfigProvider() {
                return Preconditions.checkNotNullFromComponent(component.appConfigProvider());
            }
        }

        /**
         * Third input to HCaptchaMonitorFactory.
         */
        static final class DriverInfoProvider implements Provider<DeliveryRequest> {

            private final AppComponent component;

            DriverInfoProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public DeliveryRequest get() {
                return provideDriverInfo();
            }

            public DeliveryRequest provideDriverInfo() {
                return Preconditions.checkNotNullFromComponent(component.driverInfoProvider());
            }
        }

        /**
         * Used by HCaptchaHandlerFactory; LbsTrackingPolicy and ratingsViewModelHelper() read the
         * same accessor directly.
         */
        static final class CurrentTimeProvider implements Provider<TimeProvider> {

            private final AppComponent component;

            CurrentTimeProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public TimeProvider get() {
                return provideCurrentTime();
            }

            public TimeProvider provideCurrentTime() {
                return Preconditions.checkNotNullFromComponent(component.currentTimeProvider());
            }
        }

        /**
         * Shared by the provider-built HCaptchaVerifier and the DriverRatingsViewModel provider.
         */
        static final class AppCoroutineDispatchersProvider implements Provider<Triple3Holder> {

            private final AppComponent component;

            AppCoroutineDispatchersProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public Triple3Holder get() {
                return provideAppCoroutineDispatchers();
            }

            public Triple3Holder provideAppCoroutineDispatchers() {
                return Preconditions.checkNotNullFromComponent(component.appCoroutineDispatchers());
            }
        }

        /**
         * Consumed only by DriverRatingsViewModelProvider, which asks AppComponent for the
         * repository each time it calls get() here.
         */
        static final class ServiceEvaluationRepositoryProvider implements Provider<ServiceEvaluationRepository> {

            private final AppComponent component;

            ServiceEvaluationRepositoryProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public ServiceEvaluationRepository get() {
                return provideServiceEvaluationRepository();
            }

            public ServiceEvaluationRepository provideServiceEvaluationRepository() {
                return Preconditions.checkNotNullFromComponent(component.serviceEvaluationRepository());
            }
        }
    }
}
