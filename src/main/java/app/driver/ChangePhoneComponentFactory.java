/*
 * Builds the object graph for the phone-number change screens: ChangePhoneNumberActivity and its
 * two fragments, ChangePhoneFragment and ChangePhoneVerifyFragment. A caller takes a builder,
 * supplies an AppComponent and an ActivityModule, and calls build, which constructs
 * ChangePhoneComponentImpl. Its constructor runs initialize once to wire every Provider field in
 * dependency order. The inject methods then push values into the screens. Most of these values are
 * fetched from AppComponent at injection time or built fresh by small provide helpers, and a few
 * come from DoubleCheck-scoped providers that live as long as the component. Push notifications
 * are shown and handled through two maps keyed by notification type, which share one event
 * channel, one settings object and one presenter.
 */
package app.driver;

import androidx.lifecycle.ViewModel;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.monitor.impl.HCaptchaMonitor;
import com.garterio.driver.module_personal_center.mvvm.view.ChangePhoneFragment;
import com.garterio.driver.module_personal_center.mvvm.view.ChangePhoneNumberActivity;
import com.garterio.driver.module_personal_center.mvvm.view.ChangePhoneVerifyFragment;
import com.garterio.driver.module_personal_center.mvvm.viewmodel.ChangePhoneActivityViewModel;
import com.garterio.driver.module_personal_center.mvvm.viewmodel.ChangePhoneFragmentViewModel;
import com.garterio.driver.module_personal_center.mvvm.viewmodel.ChangePhoneVerifyFragmentViewModel;
import com.garterio.global.driver.domain.login.ILoginRepository;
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
 * Holds no state of its own. Each builder call returns a separate builder, so each component built
 * from one has its own set of DoubleCheck-scoped instances and shares nothing with a component
 * built earlier.
 */
public final class ChangePhoneComponentFactory {
    public static ChangePhoneComponent.Builder builder() {
        return new ChangePhoneComponentBuilderImpl();
    }

    /**
     * Collects the two inputs that initialize needs. The setters may be called in any order, each
     * returns the builder for chaining, and a later call replaces the earlier value. build runs
     * checkBuilderRequirement on both before any wiring starts.
     */
    static final class ChangePhoneComponentBuilderImpl implements ChangePhoneComponent.Builder {
        private AppComponent appComponent;

        private ActivityModule activityModule;

        private ChangePhoneComponentBuilderImpl() {
        }

        /**
         * The interface setter has to return the interface type, so it delegates to the numbered
         * variant. That variant does the assignment and returns the concrete builder, so chaining
         * works through either method.
         */
        @Override
        public ChangePhoneComponent.Builder setActivityModule(ActivityModule activityModule) {
            return setActivityModule4(activityModule);
        }

        @Override
        public ChangePhoneComponent.Builder setAppComponent(AppComponent appComponent) {
            return setAppComponent4(appComponent);
        }

        public ChangePhoneComponentBuilderImpl setAppComponent4(AppComponent appComponent) {
            // The field receives whatever Preconditions.checkNotNull returns for the argument, and
            // the same instance is then shared by every forwarding provider created in initialize.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public ChangePhoneComponentBuilderImpl setActivityModule4(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        @Override
        public ChangePhoneComponent build() {
            // Both checks run before the constructor, because the constructor calls initialize at
            // once, and initialize hands the ActivityModule and the AppComponent to many factories
            // and forwarding providers.
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(this.activityModule, ActivityModule.class);
            // The constructor takes the module first and the component second, which is the
            // reverse of the two fields above.
            return new ChangePhoneComponentImpl(this.activityModule, this.appComponent);
        }
    }

    /**
     * One instance per build. It keeps the AppComponent for lookups at injection time and one
     * Provider field per dependency node. Fields wrapped in DoubleCheck yield one shared instance
     * for the life of this component. Every other field asks its factory, or the AppComponent,
     * again on each get.
     */
    static final class ChangePhoneComponentImpl implements ChangePhoneComponent {
        /**
         * Read by the provide helpers and the inject methods, which fetch app-wide objects
         * directly at injection time instead of going through a Provider field.
         */
        private final AppComponent appComponent;
        private final ChangePhoneComponentImpl self;
        /**
         * These three view-model providers are the only fields that provideViewModelMap reads.
         * They are assigned at the very end of initialize.
         */
        private Provider<ChangePhoneActivityViewModel> changePhoneActivityViewModel;
        private Provider<ChangePhoneFragmentViewModel> changePhoneFragmentViewModel;
        private Provider<ChangePhoneVerifyFragmentViewModel> changePhoneVerifyViewModel;
        private Provider<FleetNotificationRepository> notificationRepository;
        private Provider<NotificationEventChannel> changePhoneConfigRepository;
        private Provider<NotificationSettings> changePhoneRemoteSource;
        private Provider<NotificationSourceFlow> changePhoneLocalSource;
        private Provider<PushNotificationSettings> changePhoneSettings;
        private Provider<DriverLogger> appLogger;
        private Provider<BundleOrderCancelDialogHandler> bundleOrderCancelHandler;
        private Provider<Context> context;
        private Provider<ResourceResolver> changePhoneCoordinator;
        private Provider<OrderAutoCompleteDialogHandler> autoCompleteHandler;
        private Provider<AviraErrorDisplayer> aviraErrorHandler;
        /**
         * Feeds the notification presenter. Because the map holds providers, each displayer is
         * built only when the map provider's get runs, not when the map is wired.
         */
        private Provider<Map<PushNotificationType, NotificationDisplayer>> pushNotificationHandlers;
        private Provider<EventSink> sensorTrackerHandler;
        private Provider<FragmentManager> fragmentManager;
        private Provider<NotificationPresenter> changePhoneDataSource;
        private Provider<NotificationObserver> changePhonePresenter;
        private Provider<NotificationConsumer> changePhoneManager;
        private Provider<PushDialogResultListener> changePhoneStateStore;
        private Provider<FlagStore> appPreferences;
        private Provider<CommonConfigStore> commonConfigProvider;
        private Provider<OtpCodeRequester> otpGetConfigUseCase;
        private Provider<NotificationFilter> changePhoneStateProvider;
        private Provider<PhoneSubmitter> sendSmsCodeRepository;
        private Provider<ILoginRepository> loginRepository;
        private Provider<HCaptchaVerifier> otpMessageHelper;
        private Provider<TokenFetcher> changePhoneNoRepository;
        private Provider<LocationSettingsController> logoutHandler;
        private Provider<KeyValueStore> firebaseRemoteConfig;
        private Provider<RegionRepository> regionConfigRepository;
        private Provider<ConsumeOrderPushNotificationUseCase> orderPushNotificationUseCase;
        private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> sbcAccountStatusUseCase;
        private Provider<ConsumeAviraErrorUseCase> aviraErrorUseCase;
        private Provider<AccountStatusPushHandler> sbcAccountStatusHandler;
        private Provider<CancellationPenaltyUseCase> cancellationPenaltyUseCase;
        private Provider<OrderNavigator> changePhoneProvider;
        private Provider<CancellationPenaltyHandler> penaltyChangedHandler;
        private Provider<OrderDetailNavigator> autoCompleteDataSource;
        private Provider<OrderAutoCompleteDialogHandler> autoCompleteNotificationHandler;
        private Provider<DeliveryRequest> driverInfoProvider;
        private Provider<TimeProvider> currentTimeProvider;
        private Provider<Triple3Holder> appCoroutineDispatchers;
        private Provider<LocationCheckResultLauncher> changePhoneMonitor;
        private Provider<FragmentActivity> activity;
        private Provider<TextFormat> constantsProvider;
        private Provider<OrderEditByCsPushHandler> orderEditByCsHandler;
        private Provider<OrderDetailLocationNavigator> orderEditByCsData;
        private Provider<PairedOrderCancelPushHandler> pairedOrderCancelHandler;
        private Provider<OrderDetailNavigator> orderCancelDataSource;
        private Provider<ConsumeBundleOrderCancelPushUseCase> bundleOrderCancelUseCase;
        private Provider<BundleOrderCancelHandler> bundleOrderCancelDispatcher;
        private Provider<OrderCancelPushHandler> orderCancelHandler;
        private Provider<DriverRatingsNavigator> changePhoneTracker;
        private Provider<AnalyticsTracker> argusProvider;
        private Provider<OrderEditByUserPushHandler> orderEditByUserHandler;
        private Provider<OrderDetailLauncher> fragmentSessionHelper;
        private Provider<OrderPushNavigator> assignOrderNavigator;
        private Provider<AssignOrderHandler> assignOrderHandler;
        private Provider<FleetAssignHandler> acknowledgeVehiclePairingHandler;
        private Provider<VehiclePairingUseCase> acknowledgeVehiclePairingProvider;
        private Provider<VehicleChangeRequestHandler> vehicleChangeRejectedHandler;
        private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCase;
        private Provider<VehicleChangeApprovedHandler> vehicleChangeApprovedHandler;
        private Provider<OrderEditPushHandler> orderEditByUserData;
        /**
         * Covers the same thirteen notification types as the displayer map and is consumed by the
         * dialog proxy. Two of its keys point to one shared handler provider.
         */
        private Provider<Map<PushNotificationType, NotificationHandler>> pushNotificationDialogHandlers;
        private Provider<DialogPushHandler> pushNotificationProxy;
        private Provider<DriverTripInfo> appConfigProvider;
        /**
         * Provider-based monitor that is used only by otpMessageHelper on the vehicle-change
         * rejection dialog path. The activity and the fragments get their monitors from
         * provideHCaptchaMonitor instead.
         */
        private Provider<HCaptchaMonitor> hCaptchaMonitor;
        private Provider<VehicleChangeCaptchaHandler> dialogHandler;

        /**
         * All wiring happens eagerly here. The DoubleCheck wrappers hold no instance until their
         * first get, which happens during an inject call.
         */
        private ChangePhoneComponentImpl(ActivityModule activityModule, AppComponent appComponent) {
            this.self = this;
            this.appComponent = appComponent;

            initialize(activityModule, appComponent);
        }

        /**
         * Builds a new monitor on each call from three app-wide objects. Nothing is cached, so
         * each verifier made by provideOtpMessageHelper has a monitor of its own.
         */
        private HCaptchaMonitor provideHCaptchaMonitor() {
            return new HCaptchaMonitor(Preconditions.checkNotNullFromComponent(this.appComponent.argus()), Preconditions.checkNotNullFromComponent(this.appComponent.appConfigProvider()), Preconditions.checkNotNullFromComponent(this.appComponent.driverInfoProvider()));
        }

        /**
         * Builds a fresh HCaptchaVerifier on each call, with its own monitor. The activity,
         * ChangePhoneFragment and ChangePhoneVerifyFragment therefore each receive a separate
         * verifier. The argument order matches the HCaptchaHandlerFactory.create call in
         * initialize, which builds the dialog-path verifier from Provider fields instead.
         */
        private HCaptchaVerifier provideOtpMessageHelper() {
            return new HCaptchaVerifier(Preconditions.checkNotNullFromComponent(this.appComponent.appLogger()), Preconditions.checkNotNullFromComponent(this.appComponent.appPreferencesProvider()), Preconditions.checkNotNullFromComponent(this.appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(this.appComponent.otpGetConfigUseCase()), provideHCaptchaMonitor(), Preconditions.checkNotNullFromComponent(this.appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(this.appComponent.appCoroutineDispatchers()));
        }

        /**
         * Built anew for each activity injection from five AppComponent objects and handed to the
         * activity as its location upload helper. This component keeps no reference to it.
         */
        private LbsTrackingPolicy provideDeliveryPlusHandler() {
            return new LbsTrackingPolicy(Preconditions.checkNotNullFromComponent(this.appComponent.deliveryPlusRepository()), Preconditions.checkNotNullFromComponent(this.appComponent.latestMatchTimeRepository()), Preconditions.checkNotNullFromComponent(this.appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(this.appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(this.appComponent.driverInfoProvider()));
        }

        /**
         * Reads the three view-model provider fields, so call it only after initialize has run.
         * Before that, the values would be null, and ImmutableMap.of rejects null values. The raw
         * casts fit typed providers into the common ViewModel value type.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> provideViewModelMap() {
            return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(ChangePhoneActivityViewModel.class, (Provider) this.changePhoneActivityViewModel, ChangePhoneFragmentViewModel.class, (Provider) this.changePhoneFragmentViewModel, ChangePhoneVerifyFragmentViewModel.class, (Provider) this.changePhoneVerifyViewModel);
        }

        /**
         * Each call wraps a new map in a new MapViewModelFactory, so every injected screen gets
         * its own factory object, but all of them draw on the same three provider fields. Those
         * providers are not wrapped in DoubleCheck, so this component adds no caching of view
         * models of its own.
         */
        private MapViewModelFactory provideViewModelFactory() {
            return new MapViewModelFactory(provideViewModelMap());
        }

        /**
         * Builds the phone masker for the verify fragment, anew for each injection, from the app
         * config object taken from AppComponent.
         */
        private StringMasker provideAppConfigUseCase() {
            return new StringMasker(Preconditions.checkNotNullFromComponent(this.appComponent.appConfigProvider()));
        }

        /**
         * Wires the provider graph. Order matters: each factory call receives the field's current
         * value, so a provider must be assigned before any line that passes it on. Moving a line
         * above its inputs would hand null to a factory. The steps run in this order: the
         * notification source and settings, the displayer map and presenter, the activity-bound
         * helpers, the per-type push handlers and their map, the dialog proxy, and finally the
         * three view models.
         */
        private void initialize(ActivityModule activityModule, AppComponent appComponent) {
            // Scoped provider. The same instance is the input to changePhoneSettings below and is
            // also injected into the activity as its notification policy writer, so both work on
            // one object.
            this.changePhoneRemoteSource = DoubleCheck.provider(PresenterModelFactory.getInstance());
            this.notificationRepository = new NotificationRepositoryProvider(appComponent);
            // Scoped event channel with two consumers: the notification source flow on the next
            // line and the dialog proxy near the end of this method. Both therefore see the same
            // channel.
            this.changePhoneConfigRepository = DoubleCheck.provider(NotificationEventChannelFactory.getInstance());
            // Unscoped, so each get goes back to the factory, and the repository is looked up
            // through AppComponent each time.
            this.changePhoneLocalSource = NotificationViewModelFactory.create(this.notificationRepository,this.changePhoneConfigRepository);
            this.changePhoneSettings = DoubleCheck.provider(NotificationStateFactory.create(this.changePhoneRemoteSource));
            // The Context is resolved from AppComponent on every get. The resource resolver built
            // from it backs the bundle order cancel, auto complete and Avira error displayers.
            this.context = new ContextProvider(appComponent);
            this.changePhoneCoordinator = ContextHelperFactory.create(this.context);
            this.bundleOrderCancelHandler = BundleOrderCancelDialogHandlerFactory.create(this.changePhoneCoordinator);
            this.autoCompleteHandler = OrderAutoCompleteDialogHandlerFactory.create(this.changePhoneCoordinator);
            this.aviraErrorHandler = StoreFactory.create(this.changePhoneCoordinator);
            // Displayers used when a push notification arrives, keyed by notification type
            this.pushNotificationHandlers = ((MapFactory.Builder) MapFactory.builder(13))
                    .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, this.bundleOrderCancelHandler)
                    .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, SbcAccountStatusDisplayerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, PenaltyChangedDisplayerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, this.autoCompleteHandler)
                    .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, OrderCancelDisplayerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, AssignOrderDisplayerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, OrderEditByUserDisplayerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, OrderEditByCsDisplayerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, this.aviraErrorHandler)
                    .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, PairedOrderCancelDisplayerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, VehicleChangeApprovedDisplayerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, VehicleChangeRejectedDisplayerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, DriverFleetDisplayerFactory.getInstance())
                    .build();
            this.appLogger = new AppLoggerProvider(appComponent);
            // FragmentManager and FragmentActivity come from the ActivityModule and are scoped.
            // Every presenter, launcher and navigator in this component therefore reaches the same
            // two objects.
            this.fragmentManager = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModule));
            // The presenter combines the notification source, the shared settings, the displayer
            // map, the logger and the FragmentManager. The raw cast fits the source provider to
            // the factory's parameter type.
            this.changePhoneDataSource = NotificationPresenterFactory.createInstance((Provider) this.changePhoneLocalSource,this.changePhoneSettings,this.pushNotificationHandlers,this.appLogger,this.fragmentManager);
            // Scoping the presenter here means the dialog proxy receives this single instance
            // through changePhoneManager, rather than a new presenter on each get.
            this.changePhoneManager = DoubleCheck.provider((Provider) this.changePhoneDataSource);
            this.activity = DoubleCheck.provider(ActivityProvider.create(activityModule));
            // Dialog result listener bound to the activity. The next line makes it a per-component
            // singleton, and the proxy takes that scoped wrapper.
            this.changePhoneStateStore = DialogFactory.create(this.activity);
            this.changePhoneStateProvider = DoubleCheck.provider((Provider) this.changePhoneStateStore);
            // This one provider is reused by six handlers: assign order, order cancel, edit by
            // user, edit by CS, auto complete and paired order cancel. Each of them pairs it with
            // its own navigator, launcher or notifier.
            this.orderPushNotificationUseCase = new ConsumeOrderPushNotificationUseCaseProvider(appComponent);
            // Scoped launcher from the ActivityModule, shared by the assign order, edit-by-user
            // and edit-by-CS navigation paths.
            this.changePhoneMonitor = DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModule));
            this.constantsProvider = new ConstantsProvider(appComponent);
            this.sensorTrackerHandler = new SensorTrackerHandlerProvider(appComponent);
            // The assign order navigator reads the scoped launcher and activity, together with the
            // logger, the text constants and the tracker.
            this.assignOrderNavigator = NotificationCoordinatorFactory.create(this.changePhoneMonitor,this.activity,this.appLogger,this.constantsProvider,this.sensorTrackerHandler);
            this.assignOrderHandler = NotificationWorkerFactory.create(this.orderPushNotificationUseCase,this.assignOrderNavigator);
            this.bundleOrderCancelUseCase = new ConsumeBundleOrderCancelUseCaseProvider(appComponent);
            // Order detail launcher over the scoped FragmentManager. It is used only by the bundle
            // order cancel handler on the next line.
            this.fragmentSessionHelper = NotificationFragmentFactory.createInstance(this.fragmentManager);
            this.bundleOrderCancelDispatcher = NotificationBridgeFactory.create(this.bundleOrderCancelUseCase,this.fragmentSessionHelper);
            // The order cancel tracker needs only the text constants and the logger, with no
            // activity or FragmentManager.
            this.orderCancelDataSource = NotificationTrackerFactory.createInstance(this.constantsProvider,this.appLogger);
            this.orderCancelHandler = NotificationDispatcherFactory.create(this.orderPushNotificationUseCase,this.orderCancelDataSource);
            this.orderEditByUserData = NotificationLauncherFactory.create(this.appLogger,this.changePhoneMonitor,this.sensorTrackerHandler,this.activity);
            this.orderEditByUserHandler = NotificationMapperFactory.createInstance(this.orderPushNotificationUseCase,this.orderEditByUserData);
            this.orderEditByCsData = NotificationScreenFactory.create(this.constantsProvider,this.appLogger,this.sensorTrackerHandler,this.changePhoneMonitor,this.activity);
            this.orderEditByCsHandler = NotificationFormatterFactory.createInstance(this.orderPushNotificationUseCase,this.orderEditByCsData);
            this.sbcAccountStatusUseCase = new ConsumeSbcAccountStatusUseCaseProvider(appComponent);
            this.aviraErrorUseCase = new ConsumeAviraErrorUseCaseProvider(appComponent);
            // This handler takes both the SBC account status use case and the Avira error use
            // case. It is registered under two keys in the handler map:
            // NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED and NOTIFICATION_AVIRA_ERROR.
            this.sbcAccountStatusHandler = NotificationSyncFactory.create(this.sbcAccountStatusUseCase,this.aviraErrorUseCase);
            this.cancellationPenaltyUseCase = new ConsumeCancellationPenaltyUseCaseProvider(appComponent);
            // Navigator bound to the scoped activity; it is used only by the penalty changed
            // handler.
            this.changePhoneProvider = NotificationActivityFactory.createInstance(this.activity);
            this.penaltyChangedHandler = NotificationPolicyFactory.create(this.cancellationPenaltyUseCase,this.changePhoneProvider);
            this.autoCompleteDataSource = NotificationRouterFactory.create(this.constantsProvider);
            this.autoCompleteNotificationHandler = NotificationPresenterHostFactory.create(this.orderPushNotificationUseCase,this.autoCompleteDataSource);
            // The paired order cancel handler takes a notifier created inline, rather than one
            // held in a Provider field.
            this.pairedOrderCancelHandler = NotificationChannelFactory.create(this.orderPushNotificationUseCase, this.sensorTrackerHandler, PairedOrderCancelNotifierFactory.create());
            // The review result use case is shared by the approved and rejected vehicle change
            // handlers. Approval pairs it with a ratings navigator; rejection pairs it with a
            // captcha-backed dialog.
            this.acknowledgeVehicleChangeReviewResultUseCase = new AcknowledgeVehicleChangeReviewResultUseCaseProvider(appComponent);
            this.changePhoneTracker = NotificationBadgeFactory.create(this.activity);
            this.vehicleChangeApprovedHandler = NotificationCounterFactory.create(this.acknowledgeVehicleChangeReviewResultUseCase,this.sensorTrackerHandler,this.changePhoneTracker);
            // These forwarding providers exist for the rejection dialog path. They feed
            // hCaptchaMonitor and otpMessageHelper, the Provider-based counterparts of
            // provideHCaptchaMonitor and provideOtpMessageHelper. appConfigProvider and
            // appCoroutineDispatchers are reused by the view models further down.
            this.appPreferences = new AppPreferencesProvider(appComponent);
            this.commonConfigProvider = new CommonConfigProvider(appComponent);
            this.otpGetConfigUseCase = new OtpGetConfigUseCaseProvider(appComponent);
            this.argusProvider = new ArgusProvider(appComponent);
            this.appConfigProvider = new AppConfigProviderFactory(appComponent);
            this.driverInfoProvider = new DriverInfoProvider(appComponent);
            this.hCaptchaMonitor = HCaptchaMonitorFactory.create(this.argusProvider,this.appConfigProvider,this.driverInfoProvider);
            this.currentTimeProvider = new CurrentTimeProvider(appComponent);
            this.appCoroutineDispatchers = new AppCoroutineDispatchersProvider(appComponent);
            this.otpMessageHelper = HCaptchaHandlerFactory.create(this.appLogger,this.appPreferences,this.commonConfigProvider,this.otpGetConfigUseCase,this.hCaptchaMonitor,this.currentTimeProvider,this.appCoroutineDispatchers);
            // The rejection dialog needs the scoped activity and a verifier, so every Provider
            // above that feeds otpMessageHelper must already be assigned.
            this.dialogHandler = VehicleChangeRejectedNotifierFactory.create(this.activity,this.otpMessageHelper);
            this.vehicleChangeRejectedHandler = VehicleChangeRejectedHandlerFactory.create(this.acknowledgeVehicleChangeReviewResultUseCase,this.sensorTrackerHandler,this.dialogHandler);
            this.acknowledgeVehiclePairingProvider = new AcknowledgeVehiclePairingOperationUseCaseProvider(appComponent);
            // The fleet handler needs only the vehicle pairing acknowledgement use case.
            this.acknowledgeVehiclePairingHandler = DriverFleetHandlerFactory.create(this.acknowledgeVehiclePairingProvider);
            // Handlers that consume a push notification once it is shown, keyed by notification type
            this.pushNotificationDialogHandlers = ((MapFactory.Builder) MapFactory.builder(13))
                    .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, this.assignOrderHandler)
                    .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, this.bundleOrderCancelDispatcher)
                    .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, this.orderCancelHandler)
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, this.orderEditByUserHandler)
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, this.orderEditByCsHandler)
                    .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, this.sbcAccountStatusHandler)
                    .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, this.sbcAccountStatusHandler)
                    .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, this.penaltyChangedHandler)
                    .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, this.autoCompleteNotificationHandler)
                    .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, this.pairedOrderCancelHandler)
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, this.vehicleChangeApprovedHandler)
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, this.vehicleChangeRejectedHandler)
                    .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, this.acknowledgeVehiclePairingHandler)
                    .build();
            // The dialog proxy combines the scoped presenter, the scoped dialog result listener,
            // the shared event channel, the shared settings and the handler map, plus the activity
            // and logger. It must come after the handler map and after every scoped input it
            // takes.
            this.pushNotificationProxy = NotificationDialogFactory.create(this.changePhoneManager,this.changePhoneStateProvider,(Provider) this.changePhoneConfigRepository,this.changePhoneSettings,this.pushNotificationDialogHandlers,this.activity,this.appLogger);
            // Scoped, so the push proxy injected into the activity is the same instance on every
            // get within this component.
            this.changePhonePresenter = DoubleCheck.provider((Provider) this.pushNotificationProxy);
            this.changePhoneNoRepository = new ChangePhoneNoRepositoryProvider(appComponent);
            this.logoutHandler = new LogoutHandlerProvider(appComponent);
            this.loginRepository = new LoginRepositoryProvider(appComponent);
            // The view models are assigned last because nothing else in initialize depends on
            // them. The activity view model reads the logger, the change-phone repository, the
            // logout handler, the login repository and the dispatchers.
            this.changePhoneActivityViewModel = ChangePhoneActivityViewModelFactory.create(this.appLogger,this.changePhoneNoRepository,this.logoutHandler,this.loginRepository,this.appCoroutineDispatchers);
            this.sendSmsCodeRepository = new SendSmsCodeRepositoryProvider(appComponent);
            this.firebaseRemoteConfig = new FirebaseRemoteConfigProvider(appComponent);
            this.regionConfigRepository = new RegionConfigRepositoryProvider(appComponent);
            // The phone entry view model and the verify view model share the SMS code repository
            // provider. Only the entry view model also reads remote config, region config and app
            // config.
            this.changePhoneFragmentViewModel = ChangePhoneFragmentViewModelFactory.create(this.appLogger,this.sendSmsCodeRepository,this.appCoroutineDispatchers,this.firebaseRemoteConfig,this.regionConfigRepository,this.appConfigProvider);
            // The raw cast adapts the dispatcher provider's type to this factory's parameter.
            this.changePhoneVerifyViewModel = ChangePhoneVerifyFragmentViewModelFactory.create(this.appLogger,this.sendSmsCodeRepository,(Provider) this.appCoroutineDispatchers);
        }

        /**
         * Each public inject method forwards to a private helper that returns the instance it
         * filled, and the return value is dropped here.
         */
        @Override
        public void inject(final ChangePhoneNumberActivity changePhoneNumberActivity) {
            injectChangePhoneNumberActivity(changePhoneNumberActivity);
        }

        @Override
        public void injectChangePhoneFragment(final ChangePhoneFragment changePhoneFragment) {
            this.injectChangePhoneFragment2(changePhoneFragment);
        }

        @Override
        public void injectChangePhoneVerifyFragment(final ChangePhoneVerifyFragment changePhoneVerifyFragment) {
            this.injectChangePhoneVerifyFragment2(changePhoneVerifyFragment);
        }

        /**
         * Fills the activity's base-class members first, then its view model factory. Objects from
         * AppComponent are fetched at this moment, and the verifier and location helper are new
         * per call. The policy writer and push proxy come from scoped providers, so a second
         * activity injected through this component would receive the same two objects.
         */
        private ChangePhoneNumberActivity injectChangePhoneNumberActivity(final ChangePhoneNumberActivity changePhoneNumberActivity) {
            AppCompatNotificationActivity_MembersInjector.injectSensorTrackHandler(changePhoneNumberActivity, Preconditions.checkNotNullFromComponent(this.appComponent.sensorTrackerHandler()));
            AppCompatNotificationActivity_MembersInjector.injectNotificationRepository(changePhoneNumberActivity, Preconditions.checkNotNullFromComponent(this.appComponent.notificationRepository()));
            AppCompatNotificationActivity_MembersInjector.injectDriverAccountRepository(changePhoneNumberActivity, Preconditions.checkNotNullFromComponent(this.appComponent.driverAccountRepository()));
            AppCompatNotificationActivity_MembersInjector.injectLoginSession(changePhoneNumberActivity, Preconditions.checkNotNullFromComponent(this.appComponent.loginSession()));
            AppCompatNotificationActivity_MembersInjector.injectHCaptchaUtil(changePhoneNumberActivity, provideOtpMessageHelper());
            AppCompatNotificationActivity_MembersInjector.injectNotificationPolicyWriter(changePhoneNumberActivity, this.changePhoneRemoteSource.get());
            AppCompatNotificationActivity_MembersInjector.injectPushNotificationProxy(changePhoneNumberActivity, this.changePhonePresenter.get());
            AppCompatNotificationActivity_MembersInjector.injectLocationUploadHelper(changePhoneNumberActivity, provideDeliveryPlusHandler());
            ChangePhoneNumberActivityInjector.injectViewModelFactory(changePhoneNumberActivity, provideViewModelFactory());
            return changePhoneNumberActivity;
        }

        /**
         * Gives the fragment its own MapViewModelFactory and HCaptchaVerifier, both new per call.
         * The logger, tracker and sound manager are taken from AppComponent at injection time.
         */
        private ChangePhoneFragment injectChangePhoneFragment2(final ChangePhoneFragment changePhoneFragment) {
            ChangePhoneFragmentInjector.injectViewModelFactory(changePhoneFragment, provideViewModelFactory());
            ChangePhoneFragmentInjector.injectHCaptchaUtil(changePhoneFragment, provideOtpMessageHelper());
            ChangePhoneFragmentInjector.injectAppLogger(changePhoneFragment, Preconditions.checkNotNullFromComponent(this.appComponent.appLogger()));
            ChangePhoneFragmentInjector.injectSensorTrackHandler(changePhoneFragment, Preconditions.checkNotNullFromComponent(this.appComponent.sensorTrackerHandler()));
            ChangePhoneFragmentInjector.injectNotificationSoundManager(changePhoneFragment, Preconditions.checkNotNullFromComponent(this.appComponent.notificationSoundManager()));
            return changePhoneFragment;
        }

        /**
         * Follows the phone entry fragment, but injects the account repository and a phone masker
         * instead of the tracker and sound manager.
         */
        private ChangePhoneVerifyFragment injectChangePhoneVerifyFragment2(final ChangePhoneVerifyFragment changePhoneVerifyFragment) {
            ChangePhoneVerifyFragmentInjector.injectViewModelFactory(changePhoneVerifyFragment, provideViewModelFactory());
            ChangePhoneVerifyFragmentInjector.injectDriverAccountRepository(changePhoneVerifyFragment, Preconditions.checkNotNullFromComponent(this.appComponent.driverAccountRepository()));
            ChangePhoneVerifyFragmentInjector.injectHCaptchaUtil(changePhoneVerifyFragment, provideOtpMessageHelper());
            ChangePhoneVerifyFragmentInjector.injectAppLogger(changePhoneVerifyFragment, Preconditions.checkNotNullFromComponent(this.appComponent.appLogger()));
            ChangePhoneVerifyFragmentInjector.injectPhoneMaskUtil(changePhoneVerifyFragment, provideAppConfigUseCase());
            return changePhoneVerifyFragment;
        }

        /**
         * Forwarding provider. Every get asks AppComponent again, so any caching is decided there.
         * Being a raw Provider lets it be stored in the typed field. Every nested provider class
         * below follows this same pattern.
         */
        static final class AcknowledgeVehicleChangeReviewResultUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provideAcknowledgeVehicleChangeReviewResultUseCase();
            }

            AcknowledgeVehicleChangeReviewResultUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public AcknowledgeVehicleChangeReviewResultUseCase provideAcknowledgeVehicleChangeReviewResultUseCase() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.acknowledgeVehicleChangeReviewResultUseCase());
            }

        }

        /**
         * Supplies the vehicle pairing use case only to DriverFleetHandlerFactory.
         */
        static final class AcknowledgeVehiclePairingOperationUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provideAcknowledgeVehiclePairingOperationUseCase();
            }

            AcknowledgeVehiclePairingOperationUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public VehiclePairingUseCase provideAcknowledgeVehiclePairingOperationUseCase() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.acknowledgeVehiclePairingOperationUseCase());
            }

        }

        /**
         * Forwards to appConfigProvider in AppComponent. Its value feeds hCaptchaMonitor and the
         * phone entry view model.
         */
        static final class AppConfigProviderFactory implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provideAppConfig();
            }

            AppConfigProviderFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public DriverTripInfo provideAppConfig() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.appConfigProvider());
            }

        }

        /**
         * Dispatchers for all three view models and for the dialog-path verifier.
         */
        static final class AppCoroutineDispatchersProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provideAppCoroutineDispatchers();
            }

            AppCoroutineDispatchersProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public Triple3Holder provideAppCoroutineDispatchers() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.appCoroutineDispatchers());
            }

        }

        /**
         * Logger shared by the presenter, the navigators and trackers, the dialog proxy, the
         * dialog-path verifier and all three view models.
         */
        static final class AppLoggerProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provideAppLogger();
            }

            AppLoggerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public DriverLogger provideAppLogger() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.appLogger());
            }

        }

        /**
         * Read only by the dialog-path verifier that is built in initialize.
         */
        static final class AppPreferencesProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provideAppPreferences();
            }

            AppPreferencesProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public FlagStore provideAppPreferences() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.appPreferencesProvider());
            }

        }

        /**
         * Feeds hCaptchaMonitor only; provideHCaptchaMonitor reads argus from AppComponent
         * directly instead.
         */
        static final class ArgusProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provideArgus();
            }

            ArgusProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public AnalyticsTracker provideArgus() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.argus());
            }

        }

        /**
         * Its only consumer is the activity view model.
         */
        static final class ChangePhoneNoRepositoryProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provideChangePhoneNoRepository();
            }

            ChangePhoneNoRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public TokenFetcher provideChangePhoneNoRepository() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.changePhoneNoRepository());
            }

        }

        /**
         * Input to the dialog-path verifier. provideOtpMessageHelper and
         * provideDeliveryPlusHandler read the same value straight from AppComponent.
         */
        static final class CommonConfigProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provideCommonConfig();
            }

            CommonConfigProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public CommonConfigStore provideCommonConfig() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.commonConfigProvider());
            }

        }

        /**
         * Text constants for the assign order navigator, the order cancel tracker, the edit-by-CS
         * screen and the auto complete router.
         */
        static final class ConstantsProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provideConstants();
            }

            ConstantsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public TextFormat provideConstants() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.constantsProvider());
            }

        }

        /**
         * Its value is combined with the SBC account status use case in a single handler.
         */
        static final class ConsumeAviraErrorUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provideConsumeAviraErrorUseCase();
            }

            ConsumeAviraErrorUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public ConsumeAviraErrorUseCase provideConsumeAviraErrorUseCase() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.consumeAviraErrorUseCase());
            }

        }

        /**
         * Feeds only the bundle order cancel dispatcher, which pairs it with the
         * FragmentManager-backed launcher.
         */
        static final class ConsumeBundleOrderCancelUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provideConsumeBundleOrderCancelUseCase();
            }

            ConsumeBundleOrderCancelUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public ConsumeBundleOrderCancelPushUseCase provideConsumeBundleOrderCancelUseCase() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.consumeBundleOrderCancelPushNotificationUseCase());
            }

        }

        /**
         * Feeds only the penalty changed handler, alongside the activity-bound navigator.
         */
        static final class ConsumeCancellationPenaltyUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provideConsumeCancellationPenaltyUseCase();
            }

            ConsumeCancellationPenaltyUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public CancellationPenaltyUseCase provideConsumeCancellationPenaltyUseCase() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
            }

        }

        /**
         * This one provider instance is passed to six handlers in initialize.
         */
        static final class ConsumeOrderPushNotificationUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provideConsumeOrderPushNotificationUseCase();
            }

            ConsumeOrderPushNotificationUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public ConsumeOrderPushNotificationUseCase provideConsumeOrderPushNotificationUseCase() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.consumeOrderPushNotificationUseCase());
            }

        }

        /**
         * SBC account status use case. The handler built from it also serves the Avira error key.
         */
        static final class ConsumeSbcAccountStatusUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provideConsumeSbcAccountStatusUseCase();
            }

            ConsumeSbcAccountStatusUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public ConsumeSBCAccountStatusChangeNotificationUseCase provideConsumeSbcAccountStatusUseCase() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
            }

        }

        /**
         * Application context, resolved on each get, behind the resource resolver for three
         * displayers.
         */
        static final class ContextProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provideContext();
            }

            ContextProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public Context provideContext() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.context());
            }

        }

        /**
         * Time source for the dialog-path verifier.
         */
        static final class CurrentTimeProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provideCurrentTime();
            }

            CurrentTimeProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public TimeProvider provideCurrentTime() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.currentTimeProvider());
            }

        }

        /**
         * Used by hCaptchaMonitor on the dialog path only.
         */
        static final class DriverInfoProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provideDriverInfo();
            }

            DriverInfoProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public DeliveryRequest provideDriverInfo() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.driverInfoProvider());
            }

        }

        /**
         * Remote config store for the phone entry view model only.
         */
        static final class FirebaseRemoteConfigProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provideFirebaseRemoteConfig();
            }

            FirebaseRemoteConfigProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public KeyValueStore provideFirebaseRemoteConfig() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.firebaseRemoteConfigProvider());
            }

        }

        /**
         * Login repository for the activity view model only.
         */
        static final class LoginRepositoryProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provideLoginRepository();
            }

            LoginRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public ILoginRepository provideLoginRepository() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.loginRepository());
            }

        }

        /**
         * Feeds the activity view model only.
         */
        static final class LogoutHandlerProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provideLogoutHandler();
            }

            LogoutHandlerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public LocationSettingsController provideLogoutHandler() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.logoutHandler());
            }

        }

        /**
         * Repository behind the notification source flow. The activity also receives a repository
         * from AppComponent directly when it is injected.
         */
        static final class NotificationRepositoryProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provideNotificationRepository();
            }

            NotificationRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public FleetNotificationRepository provideNotificationRepository() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.notificationRepository());
            }

        }

        /**
         * Input to the dialog-path verifier only.
         */
        static final class OtpGetConfigUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provideOtpGetConfigUseCase();
            }

            OtpGetConfigUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public OtpCodeRequester provideOtpGetConfigUseCase() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.otpGetConfigUseCase());
            }

        }

        /**
         * Region config for the phone entry view model only.
         */
        static final class RegionConfigRepositoryProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provideRegionConfigRepository();
            }

            RegionConfigRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public RegionRepository provideRegionConfigRepository() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.regionConfigRepository());
            }

        }

        /**
         * Shared by the phone entry view model and the verify view model.
         */
        static final class SendSmsCodeRepositoryProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provideSendSmsCodeRepository();
            }

            SendSmsCodeRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public PhoneSubmitter provideSendSmsCodeRepository() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.sendSmsCodeRepository());
            }

        }

        /**
         * Tracker used by the navigators, launchers, paired order cancel handler and vehicle
         * change handlers. The activity and the phone entry fragment fetch the tracker from
         * AppComponent directly instead.
         */
        static final class SensorTrackerHandlerProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provideSensorTrackerHandler();
            }

            SensorTrackerHandlerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public EventSink provideSensorTrackerHandler() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.sensorTrackerHandler());
            }

        }
    }

}
