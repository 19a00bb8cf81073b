/*
 * Builds the dependency graph that fills a LoginActivity's fields. newBuilder hands out a builder
 * that must receive both an AppComponent and an ActivityModule before build() creates the
 * component. The component's constructor wires a chain of providers once: app-wide objects are
 * read on demand from the AppComponent through small supplier classes, activity objects come from
 * the ActivityModule, and the push-notification pieces are gathered into two maps keyed by
 * notification type. inject then pushes values into the activity, mixing memoized providers with
 * objects that private create helpers build fresh on each call.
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
import com.garterio.driver.login.login.LoginActivity;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.di.AppComponent;

import java.util.Map;
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase;

/**
 * Has no fields; newBuilder is its only member, and all wiring lives in the nested builder and
 * component classes.
 */
public final class LoginActivityComponentFactory {
    /**
     * Returns a new builder on each call, so separate callers never share half-set builder state.
     */
    public static LoginActivityComponent.Builder newBuilder() {
        return new LoginActivityComponentBuilder();
    }

    /**
     * Collects the two required inputs. Setters may be called more than once, and the last
     * non-null value wins.
     */
    static final class LoginActivityComponentBuilder implements LoginActivityComponent.Builder {
        private ActivityModule activityModule;
        private AppComponent appComponent;

        /**
         * Private, so instances come only from newBuilder in the enclosing class.
         */
        private LoginActivityComponentBuilder() {
        }

        /**
         * Interface form of the setter. It delegates to setAppComponent and returns this builder,
         * so the two setters can be chained in either order.
         */
        @Override
        public LoginActivityComponent.Builder appComponent(AppComponent appComponent) {
            return setAppComponent(appComponent);
        }

        @Override
        public LoginActivityComponent.Builder activityModule(ActivityModule activityModule) {
            return setActivityModule(activityModule);
        }

        /**
         * Throws IllegalStateException naming the missing type if either input was never set.
         * AppComponent is checked first, so with both missing the error names AppComponent. Each
         * build() makes a new component, so two builds from one builder give two independent
         * graphs, each with its own memoized instances.
         */
        @Override
        public LoginActivityComponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.activityModule, ActivityModule.class);
            return new LoginActivityComponentImpl(this.activityModule, this.appComponent);
        }

        /**
         * Rejects null at once with a NullPointerException instead of letting it reach build().
         */
        public LoginActivityComponentBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        public LoginActivityComponentBuilder setActivityModule(ActivityModule activityModule) {
            this.activityModule = dagger.internal.Preconditions.checkNotNull(activityModule);
            return this;
        }
    }

    /**
     * Holds one provider per binding. initialize assigns each field once and afterwards the fields
     * are only read, so every memoized instance lives exactly as long as this component.
     */
    static final class LoginActivityComponentImpl implements LoginActivityComponent {
        /**
         * Memoized through DoubleCheck, so the writer injected into the activity is the same
         * instance that notificationSettings is built from.
         */
        private Provider<NotificationSettings> notificationPolicyWriter;

        private Provider<FleetNotificationRepository> notificationRepository;

        /**
         * Memoized; notificationFeed and notificationObserverImpl both receive this provider, so
         * both get one shared channel instance per component.
         */
        private Provider<NotificationEventChannel> notificationEventChannel;

        private Provider<NotificationSource> notificationFeed;

        /**
         * Memoized state built from notificationPolicyWriter and passed to both
         * notificationPresenterImpl and notificationObserverImpl.
         */
        private Provider<NotificationFilter> notificationSettings;

        /**
         * Reads the context from the AppComponent on every get(); its only consumer is
         * resourceProvider.
         */
        private Provider<Context> context;

        /**
         * Shared by three dialog providers: the bundle-order-cancel handler, the auto-complete
         * handler and the one built by StoreFactory.
         */
        private Provider<ResourceResolver> resourceProvider;

        private Provider<BundleOrderCancelDialogHandler> bundleOrderCancelDialogHandler;

        private Provider<OrderAutoCompleteDialogHandler> orderAutoCompleteDialogHandler;

        private Provider<AviraErrorDialogHandler> aviraErrorDialogHandler;

        /**
         * Maps 13 push notification types to dialog providers, with exactly the same key set as
         * the handler map. Three entries use the handlers built on resourceProvider; the other ten
         * use factory providers obtained through getInstance().
         */
        private Provider<Map<PushNotificationType, NotificationDisplayer>> mapOfPushNotificationTypeAndNotificationDisplayerProvider;

        /**
         * Fetches the logger from the AppComponent on every get(). The presenter, several
         * navigators and the observer receive it.
         */
        private Provider<DriverLogger> appLogger;

        /**
         * Memoized from the ActivityModule, so the presenter and notificationFragmentHost see one
         * FragmentManager per component.
         */
        private Provider<FragmentManager> fragmentManager;

        /**
         * Not memoized; only notificationConsumer reads it, and that wrapper makes the presenter a
         * single instance per component.
         */
        private Provider<NotificationPresenter> notificationPresenterImpl;

        private Provider<NotificationConsumer> notificationConsumer;

        /**
         * Memoized activity from the ActivityModule. Many navigators and handlers, as well as the
         * observer, receive it.
         */
        private Provider<FragmentActivity> fragmentActivity;

        /**
         * Only dialogPushHandler reads it, and that wrapper memoizes it.
         */
        private Provider<PushDialogResultListener> dialogPushHandlerImpl;

        private Provider<DialogPushHandler> dialogPushHandler;

        /**
         * Six order handlers share this provider: assign, cancel, edit by user, edit by CS,
         * auto-complete and paired cancel.
         */
        private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCase;

        /**
         * Memoized from the ActivityModule and passed to orderPushNavigator, orderEditPushHandler
         * and orderDetailLocationNavigator.
         */
        private Provider<LocationCheckResultLauncher> locationCheckResultLauncher;

        /**
         * Passed to four navigators in initialize.
         */
        private Provider<TextFormat> constantsProvider;

        /**
         * Passed to six providers in initialize, from orderPushNavigator through
         * vehicleChangeRequestHandler.
         */
        private Provider<EventSink> sensorTrackerHandler;

        private Provider<OrderPushNavigator> orderPushNavigator;

        /**
         * Handler registered for NOTIFICATION_ASSIGN_ORDER.
         */
        private Provider<AssignOrderHandler> tripPushHandler;

        private Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelPushUseCase;

        private Provider<OrderDetailLauncher> notificationFragmentHost;

        /**
         * Handler registered for NOTIFICATION_BUNDLE_ORDER_CANCEL.
         */
        private Provider<BundleOrderCancelHandler> bundleOrderCancelHandler;

        /**
         * Same type as orderDetailNavigator but built by a different factory from the constants
         * and the logger; only orderCancelPushHandler receives it.
         */
        private Provider<OrderDetailNavigator> orderCancelNavigator;

        /**
         * Handler registered for NOTIFICATION_ORDER_CANCEL.
         */
        private Provider<OrderCancelPushHandler> orderCancelPushHandler;

        private Provider<OrderEditPushHandler> orderEditPushHandler;

        /**
         * Handler registered for NOTIFICATION_ORDER_EDIT_BY_USER.
         */
        private Provider<OrderEditByUserPushHandler> orderEditByUserPushHandler;

        private Provider<OrderDetailLocationNavigator> orderDetailLocationNavigator;

        /**
         * Handler registered for NOTIFICATION_ORDER_EDIT_BY_CS.
         */
        private Provider<OrderEditByCsPushHandler> orderEditByCsPushHandler;

        private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSBCAccountStatusChangeNotificationUseCase;

        private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCase;

        /**
         * Registered under two keys, NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED and
         * NOTIFICATION_AVIRA_ERROR, and built from both matching use cases, so one provider serves
         * both types.
         */
        private Provider<PushNotificationHandler> sbcAccountStatusChangeHandler;

        private Provider<CancellationPenaltyUseCase> consumeCancellationPenaltyChangedNotificationUseCase;

        private Provider<OrderNavigator> orderNavigator;

        /**
         * Handler registered for NOTIFICATION_PENALTY_CHANGED.
         */
        private Provider<CancellationPenaltyHandler> cancellationPenaltyHandler;

        private Provider<OrderDetailNavigator> orderDetailNavigator;

        /**
         * Handler registered for NOTIFICATION_AUTO_COMPLETE.
         */
        private Provider<OrderAutoCompleteHandler> orderAutoCompleteHandler;

        /**
         * Handler registered for NOTIFICATION_PAIRED_ORDER_CANCEL.
         */
        private Provider<PairedOrderCancelPushHandler> pairedOrderCancelPushHandler;

        private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCase;

        private Provider<DriverRatingsNavigator> driverRatingsNavigator;

        /**
         * Handler registered for NOTIFICATION_VEHICLE_CHANGE_APPROVED.
         */
        private Provider<VehicleChangeApprovedHandler> vehicleChangeApprovedHandler;

        /**
         * This provider and the next eight are read only while building hCaptchaMonitor and
         * hCaptchaVerifier in initialize.
         */
        private Provider<FlagStore> flagStore;

        private Provider<CommonConfigStore> settingsStore;

        private Provider<OtpCodeRequester> otpGetConfigUseCase;

        private Provider<AnalyticsTracker> argus;

        private Provider<DriverTripInfo> appConfigProvider;

        private Provider<DeliveryRequest> driverInfoProvider;

        private Provider<HCaptchaMonitor> hCaptchaMonitor;

        private Provider<TimeProvider> currentTimeProvider;

        private Provider<Triple3Holder> appCoroutineDispatchers;

        /**
         * Not memoized. It reaches the activity only through vehicleChangeCaptchaHandler and the
         * handler map, while the verifier injected directly comes from createOtpRequestValidator.
         */
        private Provider<HCaptchaVerifier> hCaptchaVerifier;

        private Provider<VehicleChangeCaptchaHandler> vehicleChangeCaptchaHandler;

        /**
         * Handler registered for NOTIFICATION_VEHICLE_CHANGE_REJECTED.
         */
        private Provider<VehicleChangeRequestHandler> vehicleChangeRequestHandler;

        private Provider<VehiclePairingUseCase> acknowledgeVehiclePairingOperationUseCase;

        /**
         * Handler registered for NOTIFICATION_DRIVER_FLEET.
         */
        private Provider<FleetAssignHandler> fleetAssignHandler;

        /**
         * Maps the same 13 types to the handlers that act on them. The SBC status and Avira error
         * keys share sbcAccountStatusChangeHandler, so only 12 distinct handler providers appear.
         */
        private Provider<Map<PushNotificationType, NotificationHandler>> mapOfPushNotificationTypeAndNotificationHandlerProvider;

        /**
         * Not memoized; notificationObserver is its only reader.
         */
        private Provider<NotificationObserver> notificationObserverImpl;

        /**
         * Memoized wrapper over notificationObserverImpl, so repeated injections within one
         * component hand out the same observer.
         */
        private Provider<NotificationObserver> notificationObserver;

        private final LoginActivityComponentImpl self = this;

        /**
         * Kept so the create helpers and injectLoginActivity can read app-wide objects at
         * injection time rather than at construction.
         */
        private final AppComponent appComponent;

        /**
         * Stores the AppComponent for the later helpers. initialize is given the parameters
         * directly and does not read this field.
         */
        private LoginActivityComponentImpl(ActivityModule activityModuleParam, AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
            initialize(activityModuleParam, appComponentParam);
        }

        /**
         * Builds a new monitor on each call from three AppComponent values, in the same order
         * HCaptchaMonitorFactory receives them in initialize. A null from any accessor throws
         * NullPointerException.
         */
        private HCaptchaMonitor createHCaptchaMonitor() {
            return new HCaptchaMonitor(dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.argus()), dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.appConfigProvider()), dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.driverInfoProvider()));
        }

        /**
         * Builds a new verifier on each call, with a monitor from createHCaptchaMonitor. The seven
         * arguments follow the hCaptchaVerifier wiring in initialize, but they are read straight
         * from the AppComponent, so this object is separate from anything that provider yields.
         */
        private HCaptchaVerifier createOtpRequestValidator() {
            return new HCaptchaVerifier(dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.appLogger()), dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.appPreferencesProvider()), dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.commonConfigProvider()), dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.otpGetConfigUseCase()), createHCaptchaMonitor(), dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.currentTimeProvider()), dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.appCoroutineDispatchers()));
        }

        /**
         * Creates a new LbsTrackingPolicy on each injection from five AppComponent values; the
         * time and common-config accessors are the same ones the verifier reads.
         */
        private LbsTrackingPolicy createDeliveryPlusUseCase() {
            return new LbsTrackingPolicy(dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.deliveryPlusRepository()), dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.latestMatchTimeRepository()), dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.currentTimeProvider()), dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.commonConfigProvider()), dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.driverInfoProvider()));
        }

        /**
         * A fresh use case wrapping the onboarding repository; only createLoginPresenter calls it.
         */
        private FetchOnboardingStatusUseCase createDriverOnboardingUseCase() {
            return new FetchOnboardingStatusUseCase(dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.driverOnboardingRepository()));
        }

        /**
         * A fresh resolver over the AppComponent context, separate from the resourceProvider
         * binding, which builds its own through ContextHelperFactory.
         */
        private ResourceResolver createContextWrapper() {
            return new ResourceResolver(dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.context()));
        }

        /**
         * Assembles the presenter from fourteen positional arguments: twelve read straight from
         * the AppComponent and two built by the helpers above. The arguments are taken in
         * constructor order, and each injection gets a new presenter.
         */
        private LoginViewModelFactory createLoginPresenter() {
            return new LoginViewModelFactory(dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.eventBus()), dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.appLogger()), dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.loginSession()), dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.loginHandler()), dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.loginRepository()), dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.driverOnboardingRepository()), createDriverOnboardingUseCase(), dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.regionConfigRepository()), dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.sensorTrackerHandler()), dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.campaignEventTrackerHandler()), dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.appCoroutineDispatchers()), dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.appConfigProvider()), dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.apiRouteProvider()), createContextWrapper());
        }

        /**
         * A fresh use case built from four repositories and the logger each time the activity is
         * injected.
         */
        private ClearLaunchCacheUseCase createRegionConfigUseCase() {
            return new ClearLaunchCacheUseCase(dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.regionConfigRepository()), dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.meta2Repository()), dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.commonConfigRepository()), dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.currencyRepository()), dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.appLogger()));
        }

        /**
         * Wires providers only. A field must be assigned before any later line passes it on, or
         * the later binding would receive null. For example, notificationPresenterImpl needs
         * notificationFeed, notificationSettings, the dialog map, appLogger and fragmentManager,
         * all assigned above it. DoubleCheck.provider defers creation until the first get() and
         * then returns that same object for this component.
         */
        private void initialize(ActivityModule activityModuleParam, AppComponent appComponentParam) {
            // DoubleCheck turns the getInstance() provider into a single writer per component.
            this.notificationPolicyWriter = DoubleCheck.provider(PresenterModelFactory.getInstance());
            // The supplier reads the repository from the AppComponent on every get().
            this.notificationRepository = new NotificationRepositorySupplier(appComponentParam);
            this.notificationEventChannel = DoubleCheck.provider(NotificationEventChannelFactory.getInstance());
            // The raw (Provider) casts here and below get around Java's invariant generics: a
            // Provider declared for one type is passed where a Provider of a related type is
            // expected, at the cost of an unchecked conversion.
            this.notificationFeed = NotificationViewModelFactory.createInstance(this.notificationRepository, (Provider) this.notificationEventChannel);
            // Wraps state built from the memoized writer, so both the writer and the state stay
            // single per component.
            this.notificationSettings = DoubleCheck.provider(NotificationStateFactory.createInstance((Provider) this.notificationPolicyWriter));
            this.context = new ContextSupplier(appComponentParam);
            // Built on context and assigned before the three dialog handlers below that take it.
            this.resourceProvider = ContextHelperFactory.create(this.context);
            this.bundleOrderCancelDialogHandler = BundleOrderCancelDialogHandlerFactory.create(this.resourceProvider);
            this.orderAutoCompleteDialogHandler = OrderAutoCompleteDialogHandlerFactory.create(this.resourceProvider);
            this.aviraErrorDialogHandler = StoreFactory.create(this.resourceProvider);
            // Dialog shown for each push notification type
            this.mapOfPushNotificationTypeAndNotificationDisplayerProvider = MapFactory.<PushNotificationType, NotificationDisplayer>builder(13)
                    .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, (Provider) this.bundleOrderCancelDialogHandler)
                    .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, (Provider) SbcStatusChangeDialogHandlerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, (Provider) CancellationPenaltyDialogHandlerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, (Provider) this.orderAutoCompleteDialogHandler)
                    .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, (Provider) OrderCancelDialogHandlerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, (Provider) AssignOrderDialogHandlerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, (Provider) OrderEditReminderDialogHandlerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, (Provider) OrderEditByCsDialogHandlerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, (Provider) this.aviraErrorDialogHandler)
                    .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, (Provider) PairedOrderCancelDialogHandlerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, (Provider) VehicleChangeApprovedDialogHandlerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, (Provider) VehicleChangeRejectedDialogHandlerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, (Provider) FleetAssignDialogHandlerFactory.getInstance())
                    .build();
            // Assigned just before notificationPresenterImpl, its first consumer.
            this.appLogger = new AppLoggerSupplier(appComponentParam);
            // The ActivityModule supplies the FragmentManager, and DoubleCheck keeps one per
            // component.
            this.fragmentManager = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModuleParam));
            // Combines the feed, state, dialog map, logger and FragmentManager. It is not
            // memoized, and notificationConsumer is its only reader.
            this.notificationPresenterImpl = NotificationPresenterFactory.createInstance((Provider) this.notificationFeed, (Provider) this.notificationSettings, this.mapOfPushNotificationTypeAndNotificationDisplayerProvider, this.appLogger, this.fragmentManager);
            // Memoizes the presenter under its consumer type, so the observer receives this one
            // presenter.
            this.notificationConsumer = DoubleCheck.provider((Provider) this.notificationPresenterImpl);
            // The memoized activity from the ActivityModule. Most navigators below depend on it,
            // so it has to come before them.
            this.fragmentActivity = DoubleCheck.provider(ActivityProvider.create(activityModuleParam));
            this.dialogPushHandlerImpl = DialogFactory.create(this.fragmentActivity);
            // Memoized, so the observer gets a single dialog handler per component.
            this.dialogPushHandler = DoubleCheck.provider((Provider) this.dialogPushHandlerImpl);
            // The supplier returns whatever the AppComponent provides on each get(); one supplier
            // object serves all six order handlers.
            this.consumeOrderPushNotificationUseCase = new ConsumeOrderPushNotificationUseCaseSupplier(appComponentParam);
            // Memoized launcher from the ActivityModule, shared by three navigators.
            this.locationCheckResultLauncher = DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModuleParam));
            this.constantsProvider = new ConstantsSupplier(appComponentParam);
            this.sensorTrackerHandler = new SensorTrackerHandlerSupplier(appComponentParam);
            // Navigator for assigned orders. It needs the launcher, the activity, the logger, the
            // constants and the tracker, all assigned above.
            this.orderPushNavigator = NotificationCoordinatorFactory.createInstance(this.locationCheckResultLauncher, this.fragmentActivity, this.appLogger, this.constantsProvider, this.sensorTrackerHandler);
            // ASSIGN_ORDER handler pairing the order-push use case with the navigator just built.
            this.tripPushHandler = NotificationWorkerFactory.createInstance(this.consumeOrderPushNotificationUseCase, this.orderPushNavigator);
            this.consumeBundleOrderCancelPushUseCase = new ConsumeBundleOrderCancelUseCaseSupplier(appComponentParam);
            this.notificationFragmentHost = NotificationFragmentFactory.createInstance(this.fragmentManager);
            // Bundle-cancel handler: its own use case plus a host built on the memoized
            // FragmentManager.
            this.bundleOrderCancelHandler = NotificationBridgeFactory.createInstance(this.consumeBundleOrderCancelPushUseCase, this.notificationFragmentHost);
            this.orderCancelNavigator = NotificationTrackerFactory.createInstance(this.constantsProvider, this.appLogger);
            // Cancel handler pairing the shared use case with orderCancelNavigator.
            this.orderCancelPushHandler = NotificationDispatcherFactory.createInstance(this.consumeOrderPushNotificationUseCase, this.orderCancelNavigator);
            this.orderEditPushHandler = NotificationLauncherFactory.createInstance(this.appLogger, this.locationCheckResultLauncher, this.sensorTrackerHandler, this.fragmentActivity);
            // Edit-by-user handler built on orderEditPushHandler, which in turn takes the logger,
            // launcher, tracker and activity.
            this.orderEditByUserPushHandler = NotificationMapperFactory.createInstance(this.consumeOrderPushNotificationUseCase, this.orderEditPushHandler);
            this.orderDetailLocationNavigator = OrderEditByCsNotifierFactory.create(this.constantsProvider, this.appLogger, this.sensorTrackerHandler, this.locationCheckResultLauncher, this.fragmentActivity);
            // Edit-by-CS handler built on the location navigator from the line above.
            this.orderEditByCsPushHandler = NotificationFormatterFactory.createInstance(this.consumeOrderPushNotificationUseCase, this.orderDetailLocationNavigator);
            this.consumeSBCAccountStatusChangeNotificationUseCase = new ConsumeSbcAccountStatusUseCaseSupplier(appComponentParam);
            this.consumeAviraErrorUseCase = new ConsumeAviraErrorUseCaseSupplier(appComponentParam);
            // One handler built from both the SBC status use case and the Avira error use case;
            // the handler map registers it under both types.
            this.sbcAccountStatusChangeHandler = NotificationSyncFactory.createInstance(this.consumeSBCAccountStatusChangeNotificationUseCase, this.consumeAviraErrorUseCase);
            this.consumeCancellationPenaltyChangedNotificationUseCase = new ConsumeCancellationPenaltyUseCaseSupplier(appComponentParam);
            this.orderNavigator = NotificationActivityFactory.createInstance(this.fragmentActivity);
            // Penalty handler pairing its use case with an activity-based navigator.
            this.cancellationPenaltyHandler = NotificationPolicyFactory.createInstance(this.consumeCancellationPenaltyChangedNotificationUseCase, this.orderNavigator);
            this.orderDetailNavigator = NotificationRouterFactory.createInstance(this.constantsProvider);
            // Auto-complete handler pairing the shared use case with orderDetailNavigator.
            this.orderAutoCompleteHandler = NotificationPresenterHostFactory.createInstance(this.consumeOrderPushNotificationUseCase, this.orderDetailNavigator);
            // Paired-cancel handler: it takes the tracker and a getInstance() payload provider
            // instead of a navigator.
            this.pairedOrderCancelPushHandler = NotificationChannelFactory.createInstance(this.consumeOrderPushNotificationUseCase, this.sensorTrackerHandler, NotificationPayloadFactory.getInstance());
            this.acknowledgeVehicleChangeReviewResultUseCase = new AcknowledgeVehicleChangeReviewResultUseCaseProvider(appComponentParam);
            this.driverRatingsNavigator = NotificationBadgeFactory.createInstance(this.fragmentActivity);
            // Approved-change handler: the review use case, the tracker and an activity-based
            // ratings navigator.
            this.vehicleChangeApprovedHandler = NotificationCounterFactory.createInstance(this.acknowledgeVehicleChangeReviewResultUseCase, this.sensorTrackerHandler, this.driverRatingsNavigator);
            this.flagStore = new AppPreferencesSupplier(appComponentParam);
            this.settingsStore = new CommonConfigSupplier(appComponentParam);
            this.otpGetConfigUseCase = new OtpGetConfigUseCaseSupplier(appComponentParam);
            this.argus = new ArgusSupplier(appComponentParam);
            this.appConfigProvider = new AppConfigProviderSupplier(appComponentParam);
            this.driverInfoProvider = new DriverInfoProviderSupplier(appComponentParam);
            // Monitor provider built from the same three inputs that createHCaptchaMonitor uses.
            this.hCaptchaMonitor = HCaptchaMonitorFactory.create(this.argus, this.appConfigProvider, this.driverInfoProvider);
            this.currentTimeProvider = new CurrentTimeProviderSupplier(appComponentParam);
            this.appCoroutineDispatchers = new AppCoroutineDispatchersSupplier(appComponentParam);
            // Verifier provider built from seven inputs, including the monitor just built; only
            // vehicleChangeCaptchaHandler receives it.
            this.hCaptchaVerifier = HCaptchaHandlerFactory.create(this.appLogger, this.flagStore, this.settingsStore, this.otpGetConfigUseCase, this.hCaptchaMonitor, this.currentTimeProvider, this.appCoroutineDispatchers);
            this.vehicleChangeCaptchaHandler = ActivityHelperFactory.create(this.fragmentActivity, this.hCaptchaVerifier);
            // Rejected-change handler: the same review use case and tracker as the approved
            // handler, plus the captcha handler.
            this.vehicleChangeRequestHandler = PresenterFactory.create(this.acknowledgeVehicleChangeReviewResultUseCase, this.sensorTrackerHandler, this.vehicleChangeCaptchaHandler);
            this.acknowledgeVehiclePairingOperationUseCase = new AcknowledgeVehiclePairingOperationUseCaseProvider(appComponentParam);
            // Fleet handler whose only input is the pairing use case.
            this.fleetAssignHandler = NotificationSourceFactory.createInstance(this.acknowledgeVehiclePairingOperationUseCase);
            // Handler consuming each push notification type
            this.mapOfPushNotificationTypeAndNotificationHandlerProvider = MapFactory.<PushNotificationType, NotificationHandler>builder(13)
                    .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, (Provider) this.tripPushHandler)
                    .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, (Provider) this.bundleOrderCancelHandler)
                    .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, (Provider) this.orderCancelPushHandler)
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, (Provider) this.orderEditByUserPushHandler)
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, (Provider) this.orderEditByCsPushHandler)
                    .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, (Provider) this.sbcAccountStatusChangeHandler)
                    .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, (Provider) this.sbcAccountStatusChangeHandler)
                    .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, (Provider) this.cancellationPenaltyHandler)
                    .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, (Provider) this.orderAutoCompleteHandler)
                    .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, (Provider) this.pairedOrderCancelPushHandler)
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, (Provider) this.vehicleChangeApprovedHandler)
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, (Provider) this.vehicleChangeRequestHandler)
                    .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, (Provider) this.fleetAssignHandler)
                    .build();
            // Every earlier notification piece meets here: the consumer, dialog handler, event
            // channel, state, handler map, activity and logger. It must therefore be assigned
            // after all of them.
            this.notificationObserverImpl = NotificationDialogFactory.createInstance(this.notificationConsumer, (Provider) this.dialogPushHandler, (Provider) this.notificationEventChannel, (Provider) this.notificationSettings, this.mapOfPushNotificationTypeAndNotificationHandlerProvider, this.fragmentActivity, this.appLogger);
            // Memoized, so the observer injected into the activity is one instance per component.
            this.notificationObserver = DoubleCheck.provider((Provider) this.notificationObserverImpl);
        }

        /**
         * Delegates to injectLoginActivity and ignores the returned instance.
         */
        @Override
        public void inject(LoginActivity loginActivity) {
            injectLoginActivity(loginActivity);
        }

        /**
         * Fills the base-class members first, then LoginActivity's own. The presenter, verifier,
         * location policy and cache use case are built fresh on each call, while the policy writer
         * and the observer come from memoized providers. So injecting twice within one component
         * gives new helpers but the same writer and observer. An AppComponent accessor that
         * returns null makes checkNotNullFromProvides throw partway through, and fields set before
         * that point stay set.
         */
        private LoginActivity injectLoginActivity(LoginActivity instance) {
            // The tracker is fetched here and again for LoginActivity's own injector below; each
            // call reads the AppComponent separately.
            AppCompatNotificationActivity_MembersInjector.injectSensorTrackHandler(instance, dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.sensorTrackerHandler()));
            AppCompatNotificationActivity_MembersInjector.injectNotificationRepository(instance, dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.notificationRepository()));
            AppCompatNotificationActivity_MembersInjector.injectDriverAccountRepository(instance, dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.driverAccountRepository()));
            AppCompatNotificationActivity_MembersInjector.injectLoginSession(instance, dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.loginSession()));
            // A new verifier on each injection, built apart from the hCaptchaVerifier provider.
            AppCompatNotificationActivity_MembersInjector.injectHCaptchaUtil(instance, createOtpRequestValidator());
            // The same writer instance that backs notificationSettings.
            AppCompatNotificationActivity_MembersInjector.injectNotificationPolicyWriter(instance, this.notificationPolicyWriter.get());
            // The memoized top of the notification chain; the first get() on this component
            // creates it.
            AppCompatNotificationActivity_MembersInjector.injectPushNotificationProxy(instance, this.notificationObserver.get());
            AppCompatNotificationActivity_MembersInjector.injectLocationUploadHelper(instance, createDeliveryPlusUseCase());
            // A new presenter on each injection.
            LoginActivityMembersInjector.injectLoginPresenter(instance, createLoginPresenter());
            LoginActivityMembersInjector.injectFirebasePerformanceTrack(instance, dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.firebasePerformanceTrack()));
            LoginActivityMembersInjector.injectRegionConfigUseCase(instance, createRegionConfigUseCase());
            LoginActivityMembersInjector.injectLogger(instance, dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.appLogger()));
            LoginActivityMembersInjector.injectSensorTrackHandler(instance, dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.sensorTrackerHandler()));
            return instance;
        }

        /**
         * Bridges lazily to the AppComponent's review-result use case. Both vehicle-change
         * handlers, for approved and for rejected changes, read it through this supplier.
         */
        static final class AcknowledgeVehicleChangeReviewResultUseCaseProvider implements Provider<AcknowledgeVehicleChangeReviewResultUseCase> {
            private final AppComponent appComponent;

            AcknowledgeVehicleChangeReviewResultUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            /**
             * Returns the same as the named method below. Nothing is cached, so each call asks the
             * AppComponent again.
             */
            @Override
            public AcknowledgeVehicleChangeReviewResultUseCase get() {
                return acknowledgeVehicleChangeReviewResultUseCase();
            }

            public AcknowledgeVehicleChangeReviewResultUseCase acknowledgeVehicleChangeReviewResultUseCase() {
                // checkNotNullFromProvides throws NullPointerException if the AppComponent returns
                // null.
                return dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.acknowledgeVehicleChangeReviewResultUseCase());
            }
        }

        /**
         * Supplies the FlagStore that the hCaptchaVerifier provider needs;
         * createOtpRequestValidator reads the same accessor directly.
         */
        static final class AppPreferencesSupplier implements Provider<FlagStore> {
            private final AppComponent appComponent;

            AppPreferencesSupplier(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public FlagStore get() {
                return appPreferencesProvider();
            }

            public FlagStore appPreferencesProvider() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.appPreferencesProvider());
            }
        }

        /**
         * Supplies the common config store to the verifier provider, fetched again on each get().
         */
        static final class CommonConfigSupplier implements Provider<CommonConfigStore> {
            private final AppComponent appComponent;

            CommonConfigSupplier(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CommonConfigStore get() {
                return commonConfigProvider();
            }

            public CommonConfigStore commonConfigProvider() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.commonConfigProvider());
            }
        }

        /**
         * Supplies the OTP requester to the verifier provider; the AppComponent is asked on each
         * call.
         */
        static final class OtpGetConfigUseCaseSupplier implements Provider<OtpCodeRequester> {
            private final AppComponent appComponent;

            OtpGetConfigUseCaseSupplier(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public OtpCodeRequester get() {
                return otpGetConfigUseCase();
            }

            public OtpCodeRequester otpGetConfigUseCase() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.otpGetConfigUseCase());
            }
        }

        /**
         * Supplies the analytics tracker, the first input of the hCaptchaMonitor provider.
         */
        static final class ArgusSupplier implements Provider<AnalyticsTracker> {
            private final AppComponent appComponent;

            ArgusSupplier(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AnalyticsTracker get() {
                return argus();
            }

            public AnalyticsTracker argus() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.argus());
            }
        }

        /**
         * Supplies the second input of the hCaptchaMonitor provider.
         */
        static final class AppConfigProviderSupplier implements Provider<DriverTripInfo> {
            private final AppComponent appComponent;

            AppConfigProviderSupplier(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DriverTripInfo get() {
                return appConfigProvider();
            }

            public DriverTripInfo appConfigProvider() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.appConfigProvider());
            }
        }

        /**
         * Supplies the third input of the hCaptchaMonitor provider.
         */
        static final class DriverInfoProviderSupplier implements Provider<DeliveryRequest> {
            private final AppComponent appComponent;

            DriverInfoProviderSupplier(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DeliveryRequest get() {
                return driverInfoProvider();
            }

            public DeliveryRequest driverInfoProvider() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.driverInfoProvider());
            }
        }

        /**
         * Supplies the time source to the verifier provider.
         */
        static final class CurrentTimeProviderSupplier implements Provider<TimeProvider> {
            private final AppComponent appComponent;

            CurrentTimeProviderSupplier(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public TimeProvider get() {
                return currentTimeProvider();
            }

            public TimeProvider currentTimeProvider() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.currentTimeProvider());
            }
        }

        /**
         * Supplies the dispatcher holder, the last input of the verifier provider.
         */
        static final class AppCoroutineDispatchersSupplier implements Provider<Triple3Holder> {
            private final AppComponent appComponent;

            AppCoroutineDispatchersSupplier(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Triple3Holder get() {
                return appCoroutineDispatchers();
            }

            public Triple3Holder appCoroutineDispatchers() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.appCoroutineDispatchers());
            }
        }

        /**
         * Supplies the pairing use case, the only input of fleetAssignHandler.
         */
        static final class AcknowledgeVehiclePairingOperationUseCaseProvider implements Provider<VehiclePairingUseCase> {
            private final AppComponent appComponent;

            AcknowledgeVehiclePairingOperationUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public VehiclePairingUseCase get() {
                return acknowledgeVehiclePairingOperationUseCase();
            }

            public VehiclePairingUseCase acknowledgeVehiclePairingOperationUseCase() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.acknowledgeVehiclePairingOperationUseCase());
            }
        }

        /**
         * Supplier for the order-push use case. Six handler providers share this one object, yet
         * each get() still asks the AppComponent afresh.
         */
        static final class ConsumeOrderPushNotificationUseCaseSupplier implements Provider<ConsumeOrderPushNotificationUseCase> {
            private final AppComponent appComponent;

            ConsumeOrderPushNotificationUseCaseSupplier(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ConsumeOrderPushNotificationUseCase get() {
                return consumeOrderPushNotificationUseCase();
            }

            public ConsumeOrderPushNotificationUseCase consumeOrderPushNotificationUseCase() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.consumeOrderPushNotificationUseCase());
            }
        }

        /**
         * Supplies the TextFormat that four navigators receive in initialize.
         */
        static final class ConstantsSupplier implements Provider<TextFormat> {
            private final AppComponent appComponent;

            ConstantsSupplier(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public TextFormat get() {
                return constantsProvider();
            }

            public TextFormat constantsProvider() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.constantsProvider());
            }
        }

        /**
         * Tracker supplier passed to six providers; injectLoginActivity reads the same accessor
         * directly instead.
         */
        static final class SensorTrackerHandlerSupplier implements Provider<EventSink> {
            private final AppComponent appComponent;

            SensorTrackerHandlerSupplier(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public EventSink get() {
                return sensorTrackerHandler();
            }

            public EventSink sensorTrackerHandler() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.sensorTrackerHandler());
            }
        }

        /**
         * Logger supplier; injectLoginActivity and the create helpers skip it and call appLogger()
         * directly.
         */
        static final class AppLoggerSupplier implements Provider<DriverLogger> {
            private final AppComponent appComponent;

            AppLoggerSupplier(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DriverLogger get() {
                return appLogger();
            }

            public DriverLogger appLogger() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.appLogger());
            }
        }

        /**
         * Supplies bundleOrderCancelHandler's use case through the AppComponent accessor
         * consumeBundleOrderCancelPushNotificationUseCase.
         */
        static final class ConsumeBundleOrderCancelUseCaseSupplier implements Provider<ConsumeBundleOrderCancelPushUseCase> {
            private final AppComponent appComponent;

            ConsumeBundleOrderCancelUseCaseSupplier(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ConsumeBundleOrderCancelPushUseCase get() {
                return consumeBundleOrderCancelPushNotificationUseCase();
            }

            public ConsumeBundleOrderCancelPushUseCase consumeBundleOrderCancelPushNotificationUseCase() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.consumeBundleOrderCancelPushNotificationUseCase());
            }
        }

        /**
         * Context supplier, read only when resourceProvider resolves.
         */
        static final class ContextSupplier implements Provider<Context> {
            private final AppComponent appComponent;

            ContextSupplier(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Context get() {
                return context();
            }

            public Context context() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.context());
            }
        }

        /**
         * Supplies the SBC status use case to the handler shared by two notification types.
         */
        static final class ConsumeSbcAccountStatusUseCaseSupplier implements Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> {
            private final AppComponent appComponent;

            ConsumeSbcAccountStatusUseCaseSupplier(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ConsumeSBCAccountStatusChangeNotificationUseCase get() {
                return consumeSBCAccountStatusChangeNotificationUseCase();
            }

            public ConsumeSBCAccountStatusChangeNotificationUseCase consumeSBCAccountStatusChangeNotificationUseCase() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
            }
        }

        /**
         * Supplies the Avira error use case to that same shared handler.
         */
        static final class ConsumeAviraErrorUseCaseSupplier implements Provider<ConsumeAviraErrorUseCase> {
            private final AppComponent appComponent;

            ConsumeAviraErrorUseCaseSupplier(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ConsumeAviraErrorUseCase get() {
                return consumeAviraErrorUseCase();
            }

            public ConsumeAviraErrorUseCase consumeAviraErrorUseCase() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.consumeAviraErrorUseCase());
            }
        }

        /**
         * Supplies the penalty use case to cancellationPenaltyHandler.
         */
        static final class ConsumeCancellationPenaltyUseCaseSupplier implements Provider<CancellationPenaltyUseCase> {
            private final AppComponent appComponent;

            ConsumeCancellationPenaltyUseCaseSupplier(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CancellationPenaltyUseCase get() {
                return consumeCancellationPenaltyChangedNotificationUseCase();
            }

            public CancellationPenaltyUseCase consumeCancellationPenaltyChangedNotificationUseCase() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
            }
        }

        /**
         * Supplies the repository to notificationFeed; the activity's own repository field is
         * filled straight from the AppComponent instead.
         */
        static final class NotificationRepositorySupplier implements Provider<FleetNotificationRepository> {
            private final AppComponent appComponent;

            NotificationRepositorySupplier(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public FleetNotificationRepository get() {
                return notificationRepository();
            }

            public FleetNotificationRepository notificationRepository() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(this.appComponent.notificationRepository());
            }
        }
    }
}
