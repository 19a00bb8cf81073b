package app.driver;

import dagger.internal.MapProviderFactory;
import dagger.internal.MapFactory;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.monitor.impl.HCaptchaMonitor;
import com.garterio.driver.module_personal_center.mvp.ui.view.SelectLanguageActivity;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.di.AppComponent;

import java.util.Map;
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase;

/**
 * Hand-built component that wires the push notification stack for SelectLanguageActivity out of an
 * AppComponent and an ActivityModule.
 */
public final class DaggerSelectLanguageComponent {

    /**
     * Each call returns a fresh builder, so components never share scoped instances across
     * activities.
     */
    public static SelectLanguageComponent.Builder builder() {
        return new ActivityComponentBuilder();
    }

    /**
     * Both setters must be called before build, in any order; a later call to the same setter
     * replaces the earlier value.
     */
    static final class ActivityComponentBuilder implements
            SelectLanguageComponent.Builder {

        private ActivityModule activityModule;

        private AppComponent appComponent;

        private ActivityComponentBuilder() {
        }

        @Override
        public SelectLanguageComponent.Builder setActivityModule(
                final ActivityModule activityModule) {
            // Delegates to activityModule2 so the interface method and the concrete one share the
            // same null check.
            return activityModule2(activityModule);
        }

        @Override
        public SelectLanguageComponent.Builder setAppComponent(
                final AppComponent appComponent) {
            return appComponent(appComponent);
        }

        public ActivityComponentBuilder activityModule2(
                final ActivityModule activityModule) {
            // Rejects null at set time, so a missing module fails here rather than deep inside
            // initialize.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public ActivityComponentBuilder appComponent(final AppComponent appComponent) {
            // Rejects null at set time; the builder stores the component but never copies it.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public SelectLanguageComponent build() {
            // Fails with the missing type's name if a setter was never called, before any provider
            // is created.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            // The constructor runs initialize at once, so every provider graph exists before the
            // first inject call.
            return new ActivityComponentImpl(
                    activityModule,
                    appComponent
            );
        }
    }

    /**
     * One instance per activity; providers wrapped in DoubleCheck hand out a single shared object
     * for this component's life, the rest build a new object on each get.
     */
    static final class ActivityComponentImpl implements SelectLanguageComponent {

        private Provider<DriverRatingsNavigator> driverNotifier;

        private Provider<NotificationEventChannel> notificationEventChannel;

        private Provider<Context> contextProvider;

        private Provider<TimeProvider> currentTimeSource;

        private Provider<EventSink> sensorTracker;

        private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSbcStatusUseCase;

        private Provider<CancellationPenaltyHandler> cancellationPenaltyHandler;

        private Provider<TextFormat> constantsSource;

        private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushUseCase;

        private Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelUseCase;

        private Provider<CancellationPenaltyUseCase> consumeCancellationPenaltyUseCase;

        private Provider<AnalyticsTracker> argusSource;

        private Provider<FlagStore> appPreferences;

        private Provider<AssignOrderHandler> assignOrderHandler;

        private Provider<LocationCheckResultLauncher> locationCheckResultLauncher;

        private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeUseCase;

        private Provider<DriverTripInfo> appConfig;

        private Provider<VehiclePairingUseCase> acknowledgeVehiclePairingUseCase;

        private Provider<ResourceResolver> resourceResolver;

        private Provider<AviraErrorDialogHandler> aviraErrorDialogHandler;

        private Provider<Triple3Holder> appCoroutineDispatchers;

        private Provider<OrderDetailNavigator> notificationEventDispatcher;

        private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCase;

        private Provider<CommonConfigStore> commonConfig;

        private Provider<OrderNavigator> orderNavigator;

        private Provider<OrderDetailLauncher> orderDetailLauncher;

        private Provider<NotificationFilter> notificationFilter;

        private Provider<DriverLogger> appLogger;

        private Provider<NotificationObserver> notificationObserver;

        private Provider<OrderDetailNavigator> orderCancelNavigator;

        private Provider<BundleOrderCancelDialogHandler> bundleOrderCancelDialogHandler;

        private Provider<NotificationConsumer> notificationConsumer;

        private Provider<BundleOrderCancelHandler> bundleOrderCancelHandler;

        private Provider<PushNotificationSettings> notificationState;

        private Provider<NotificationPresenter> notificationPresenter;

        private Provider<DialogPushHandler> dialogPushHandler;

        private Provider<OrderEditPushHandler> orderDetailNavigator;

        private Provider<OtpCodeRequester> otpGetConfigUseCase;

        private Provider<PairedOrderCancelPushHandler> pairedOrderCancelHandler;

        private Provider<FragmentActivity> fragmentActivity;

        private Provider<FragmentManager> fragmentManager;

        private Provider<OrderEditByUserPushHandler> orderEditByUserHandler;

        private Provider<FleetNotificationRepository> notificationRepository;

        private Provider<OrderDetailLocationNavigator> orderEditByCsNavigator;

        private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;

        private Provider<VehicleChangeRequestHandler> vehicleChangeRejectedHandler;

        private Provider<FleetAssignHandler> fleetAssignHandler;

        private Provider<PushNotificationHandler> accountStatusPushHandler;

        private Provider<DeliveryRequest> driverInfoProvider;

        private Provider<VehicleChangeApprovedHandler> vehicleChangeApprovedHandler;

        private Provider<HCaptchaVerifier> hCaptchaVerifier;

        private Provider<OrderPushNavigator> orderPushNavigator;

        private Provider<VehicleChangeCaptchaHandler> driverOrderRequestHandler;

        private Provider<OrderAutoCompleteDialogHandler> orderAutoCompleteDialogHandler;

        private Provider<OrderEditByCsPushHandler> orderEditByCsHandler;

        private Provider<OrderAutoCompleteHandler> orderAutoCompleteHandler;

        private Provider<Map<PushNotificationType, NotificationDisplayer>> notificationDisplayerMap;

        private Provider<PushDialogResultListener> pushDialogResultListener;

        private Provider<Map<PushNotificationType, NotificationHandler>> notificationHandlerMap;

        private Provider<NotificationSourceFlow> notificationSourceFlow;

        private Provider<NotificationSettings> presenterModel;

        private Provider<OrderCancelPushHandler> orderCancelPushHandler;

        /**
         * Kept as a self reference in the generated style; nothing in this class reads it.
         */
        private final ActivityComponentImpl self = this;

        private final AppComponent appComponent;

        /**
         * The app component is stored before initialize runs because the create methods below read
         * the field, not the parameter.
         */
        private ActivityComponentImpl(
                final ActivityModule activityModuleParam, final AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
            initialize(activityModuleParam, appComponentParam);
        }

        /**
         * Builds a fresh location tracking policy on each injection; every dependency comes from
         * the app component and must not be null.
         */
        private LbsTrackingPolicy createDeliveryPlusPresenter() {
            return new LbsTrackingPolicy(
                    Preconditions.checkNotNullFromComponent(appComponent.deliveryPlusRepository()),
                    Preconditions.checkNotNullFromComponent(appComponent.latestMatchTimeRepository()),
                    Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider())
            );
        }

        /**
         * A new monitor on each call, so each HCaptchaVerifier built here gets its own instance.
         */
        private HCaptchaMonitor createHCaptchaMonitor2() {
            return new HCaptchaMonitor(
                    Preconditions.checkNotNullFromComponent(appComponent.argus()),
                    Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider())
            );
        }

        /**
         * Direct construction path used by injection; it mirrors the hCaptchaVerifier provider
         * built in initialize but creates its own monitor rather than going through that provider.
         */
        private HCaptchaVerifier createOtpPresenter() {
            return new HCaptchaVerifier(
                    Preconditions.checkNotNullFromComponent(appComponent.appLogger()),
                    Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase()),
                    createHCaptchaMonitor2(),
                    Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers())
            );
        }

        /**
         * Order matters: every provider must be assigned before it is passed to a factory, because
         * factories capture the field value at creation time and a null captured here would fail
         * later on get.
         */
        private void initialize(final ActivityModule activityModuleParam,
                final AppComponent appComponentParam) {
            // Scoped, so the same presenter model reaches both notificationState and the activity
            // through injectPresenterModel.
            this.presenterModel = DoubleCheck.provider(PresenterModelFactory.create());
            this.notificationRepository = new NotificationRepositoryProvider(appComponentParam);
            // Scoped so that the view model flow and dialogPushHandler publish and listen on one
            // channel.
            this.notificationEventChannel = DoubleCheck.provider(NotificationEventChannelFactory.create());
            this.notificationSourceFlow = NotificationViewModelFactory.create(this.notificationRepository, this.notificationEventChannel);
            this.notificationState = DoubleCheck.provider(NotificationStateFactory.create(this.presenterModel));
            this.contextProvider = new ContextProvider(appComponentParam);
            this.resourceResolver = ContextHelperFactory.create(this.contextProvider);
            this.bundleOrderCancelDialogHandler = BundleOrderCancelDialogHandlerFactory.create(this.resourceResolver);
            this.orderAutoCompleteDialogHandler = OrderAutoCompleteDialogHandlerFactory.create(this.resourceResolver);
            this.aviraErrorDialogHandler = StoreFactory.create(this.resourceResolver);
            // In-app displayers by push notification type
            this.notificationDisplayerMap = ((MapFactory.Builder) MapFactory.builder(13)).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, this.bundleOrderCancelDialogHandler).put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, SbcAccountStatusDisplayerFactory.create()).put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, PenaltyChangedDisplayerFactory.create()).put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, this.orderAutoCompleteDialogHandler).put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, OrderCancelDisplayerFactory.create()).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, AssignOrderDisplayerFactory.create()).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, OrderEditByUserDisplayerFactory.create()).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, OrderEditByCsDisplayerFactory.create()).put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, this.aviraErrorDialogHandler).put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, PairedOrderCancelDisplayerFactory.create()).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, VehicleChangeApprovedDisplayerFactory.create()).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, VehicleChangeRejectedDisplayerFactory.create()).put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, DriverFleetDisplayerFactory.create()).build();
            this.appLogger = new AppLoggerProvider(appComponentParam);
            // Scoped to the activity module, so every navigator and presenter uses the same
            // FragmentManager.
            this.fragmentManager = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModuleParam));
            this.notificationPresenter = NotificationPresenterFactory.create((Provider) this.notificationSourceFlow, this.notificationState, this.notificationDisplayerMap, this.appLogger, this.fragmentManager);
            // Wrapping the presenter in DoubleCheck makes it one instance per component while
            // notificationPresenter itself still builds anew.
            this.notificationConsumer = DoubleCheck.provider((Provider) this.notificationPresenter);
            this.fragmentActivity = DoubleCheck.provider(ActivityProvider.create(activityModuleParam));
            this.pushDialogResultListener = DialogFactory.create(this.fragmentActivity);
            // Same pattern: the dialog result listener becomes a single shared filter.
            this.notificationFilter = DoubleCheck.provider((Provider) this.pushDialogResultListener);
            this.consumeOrderPushUseCase = new ConsumeOrderPushUseCaseProvider(appComponentParam);
            // Scoped so every navigator that launches location checks shares one launcher.
            this.locationCheckResultLauncher = DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModuleParam));
            this.constantsSource = new ConstantsProvider(appComponentParam);
            this.sensorTracker = new SensorTrackerHandlerProvider(appComponentParam);
            this.orderPushNavigator = NotificationCoordinatorFactory.create(this.locationCheckResultLauncher, this.fragmentActivity, this.appLogger, this.constantsSource, this.sensorTracker);
            this.assignOrderHandler = NotificationWorkerFactory.create(this.consumeOrderPushUseCase, this.orderPushNavigator);
            this.consumeBundleOrderCancelUseCase = new ConsumeBundleOrderCancelUseCaseProvider(appComponentParam);
            this.orderDetailLauncher = NotificationFragmentFactory.create(this.fragmentManager);
            this.bundleOrderCancelHandler = NotificationBridgeFactory.create(this.consumeBundleOrderCancelUseCase, this.orderDetailLauncher);
            this.orderCancelNavigator = NotificationTrackerFactory.create(this.constantsSource, this.appLogger);
            this.orderCancelPushHandler = NotificationDispatcherFactory.create(this.consumeOrderPushUseCase, this.orderCancelNavigator);
            this.orderDetailNavigator = NotificationLauncherFactory.create(this.appLogger, this.locationCheckResultLauncher, this.sensorTracker, this.fragmentActivity);
            this.orderEditByUserHandler = NotificationMapperFactory.create(this.consumeOrderPushUseCase, this.orderDetailNavigator);
            this.orderEditByCsNavigator = NotificationScreenFactory.create(this.constantsSource, this.appLogger, this.sensorTracker, this.locationCheckResultLauncher, this.fragmentActivity);
            this.orderEditByCsHandler = NotificationFormatterFactory.create(this.consumeOrderPushUseCase, this.orderEditByCsNavigator);
            this.consumeSbcStatusUseCase = new ConsumeSbcAccountStatusUseCaseProvider(appComponentParam);
            this.consumeAviraErrorUseCase = new ConsumeAviraErrorUseCaseProvider(appComponentParam);
            // One handler object serves two push types; the handler map below registers it for
            // both SBC status and Avira error.
            this.accountStatusPushHandler = NotificationSyncFactory.create(this.consumeSbcStatusUseCase, this.consumeAviraErrorUseCase);
            this.consumeCancellationPenaltyUseCase = new ConsumeCancellationPenaltyUseCaseProvider(appComponentParam);
            this.orderNavigator = PenaltyChangedNotifierFactory.create(this.fragmentActivity);
            this.cancellationPenaltyHandler = NotificationPolicyFactory.create(this.consumeCancellationPenaltyUseCase, this.orderNavigator);
            this.notificationEventDispatcher = NotificationRouterFactory.create(this.constantsSource);
            this.orderAutoCompleteHandler = NotificationPresenterHostFactory.create(this.consumeOrderPushUseCase, this.notificationEventDispatcher);
            this.pairedOrderCancelHandler = NotificationChannelFactory.create(this.consumeOrderPushUseCase, this.sensorTracker, PairedOrderCancelNotifierFactory.create());
            this.acknowledgeVehicleChangeUseCase = new AcknowledgeVehicleChangeUseCaseProvider(appComponentParam);
            this.driverNotifier = NotificationBadgeFactory.create(this.fragmentActivity);
            this.vehicleChangeApprovedHandler = NotificationCounterFactory.create(this.acknowledgeVehicleChangeUseCase, this.sensorTracker, this.driverNotifier);
            this.appPreferences = new AppPreferencesProvider(appComponentParam);
            this.commonConfig = new CommonConfigProvider(appComponentParam);
            this.otpGetConfigUseCase = new OtpGetConfigUseCaseProvider(appComponentParam);
            this.argusSource = new ArgusProvider(appComponentParam);
            this.appConfig = new AppConfigProvider(appComponentParam);
            this.driverInfoProvider = new DriverInfoProvider(appComponentParam);
            this.hCaptchaMonitorProvider = HCaptchaMonitorFactory.create(this.argusSource, this.appConfig, this.driverInfoProvider);
            this.currentTimeSource = new CurrentTimeProvider(appComponentParam);
            this.appCoroutineDispatchers = new AppCoroutineDispatchersProvider(appComponentParam);
            // The provider path for the verifier; it shares hCaptchaMonitorProvider, which is
            // unscoped, so each get builds a new monitor.
            this.hCaptchaVerifier = HCaptchaHandlerFactory.create(this.appLogger, this.appPreferences, this.commonConfig, this.otpGetConfigUseCase, this.hCaptchaMonitorProvider, this.currentTimeSource, this.appCoroutineDispatchers);
            this.driverOrderRequestHandler = VehicleChangeRejectedNotifierFactory.create(this.fragmentActivity, this.hCaptchaVerifier);
            this.vehicleChangeRejectedHandler = PresenterFactory.create(this.acknowledgeVehicleChangeUseCase, this.sensorTracker, this.driverOrderRequestHandler);
            this.acknowledgeVehiclePairingUseCase = new AcknowledgeVehiclePairingUseCaseProvider(appComponentParam);
            this.fleetAssignHandler = DriverFleetHandlerFactory.create(this.acknowledgeVehiclePairingUseCase);
            // Push handlers by push notification type
            this.notificationHandlerMap = ((MapFactory.Builder) MapFactory.builder(13)).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, this.assignOrderHandler).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, this.bundleOrderCancelHandler).put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, this.orderCancelPushHandler).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, this.orderEditByUserHandler).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, this.orderEditByCsHandler).put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, this.accountStatusPushHandler).put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, this.accountStatusPushHandler).put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, this.cancellationPenaltyHandler).put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, this.orderAutoCompleteHandler).put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, this.pairedOrderCancelHandler).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, this.vehicleChangeApprovedHandler).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, this.vehicleChangeRejectedHandler).put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, this.fleetAssignHandler).build();
            // Needs both maps and the shared channel and state, so it must come last in
            // initialize.
            this.dialogPushHandler = NotificationDialogFactory.create(this.notificationConsumer, this.notificationFilter, (Provider) this.notificationEventChannel, this.notificationState, this.notificationHandlerMap, this.fragmentActivity, this.appLogger);
            // Scoped so the activity and any later lookup see the same push proxy.
            this.notificationObserver = DoubleCheck.provider((Provider) this.dialogPushHandler);
        }

        /**
         * The only entry point; each call injects all fields, so calling it twice replaces scoped
         * values with the same instances but builds new unscoped ones.
         */
        @Override
        public void inject(final SelectLanguageActivity selectLanguageActivity) {
            injectSelectLanguageActivity2(selectLanguageActivity);
        }

        private SelectLanguageActivity injectSelectLanguageActivity2(
                final SelectLanguageActivity instance) {
            // Every app component lookup is checked for null, so a missing binding fails during
            // injection instead of at first use.
            AppCompatNotificationActivity_MembersInjector.injectSensorTrackHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
            AppCompatNotificationActivity_MembersInjector.injectNotificationRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
            AppCompatNotificationActivity_MembersInjector.injectDriverAccountRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
            AppCompatNotificationActivity_MembersInjector.injectLoginSession(instance, Preconditions.checkNotNullFromComponent(appComponent.loginSession()));
            // A new verifier and monitor are built for each injected activity.
            AppCompatNotificationActivity_MembersInjector.injectHCaptchaUtil(instance, createOtpPresenter());
            AppCompatNotificationActivity_MembersInjector.injectNotificationPolicyWriter(instance, this.presenterModel.get());
            // Forces creation of the whole notification graph on first injection through the
            // scoped observer.
            AppCompatNotificationActivity_MembersInjector.injectPushNotificationProxy(instance, this.notificationObserver.get());
            AppCompatNotificationActivity_MembersInjector.injectLocationUploadHelper(instance, createDeliveryPlusPresenter());
            // The sensor tracker is injected twice, once for the base activity fields and once for
            // SelectLanguageActivity's own field; both receive what the app component returns.
            SelectLanguageInjector.injectSensorTrackHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
            return instance;
        }

        /**
         * Every nested provider below follows one rule: get delegates to provide, which asks the
         * app component on each call and throws if it returns null, with no caching.
         */
        static final class AcknowledgeVehicleChangeUseCaseProvider implements Provider {

            private final AppComponent appComponent;

            AcknowledgeVehicleChangeUseCaseProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provide();
            }

            public AcknowledgeVehicleChangeReviewResultUseCase provide() {
                return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehicleChangeReviewResultUseCase());
            }
        }

        static final class AcknowledgeVehiclePairingUseCaseProvider implements Provider {

            private final AppComponent appComponent;

            AcknowledgeVehiclePairingUseCaseProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provide();
            }

            public VehiclePairingUseCase provide() {
                return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehiclePairingOperationUseCase());
            }
        }

        static final class AppConfigProvider implements Provider {

            private final AppComponent appComponent;

            AppConfigProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provide();
            }

            public DriverTripInfo provide() {
                return Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider());
            }
        }

        static final class AppCoroutineDispatchersProvider implements Provider {

            private final AppComponent appComponent;

            AppCoroutineDispatchersProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provide();
            }

            public Triple3Holder provide() {
                return Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers());
            }
        }

        static final class AppLoggerProvider implements Provider {

            private final AppComponent appComponent;

            AppLoggerProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provide();
            }

            public DriverLogger provide() {
                return Preconditions.checkNotNullFromComponent(appComponent.appLogger());
            }
        }

        static final class AppPreferencesProvider implements Provider {

            private final AppComponent appComponent;

            AppPreferencesProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provide();
            }

            public FlagStore provide() {
                return Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider());
            }
        }

        static final class ArgusProvider implements Provider {

            private final AppComponent appComponent;

            ArgusProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provide();
            }

            public AnalyticsTracker provide() {
                return Preconditions.checkNotNullFromComponent(appComponent.argus());
            }
        }

        static final class CommonConfigProvider implements Provider {

            private final AppComponent appComponent;

            CommonConfigProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provide();
            }

            public CommonConfigStore provide() {
                return Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider());
            }
        }

        static final class ConstantsProvider implements Provider {

            private final AppComponent appComponent;

            ConstantsProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provide();
            }

            public TextFormat provide() {
                return Preconditions.checkNotNullFromComponent(appComponent.constantsProvider());
            }
        }

        static final class ConsumeAviraErrorUseCaseProvider implements Provider {

            private final AppComponent appComponent;

            ConsumeAviraErrorUseCaseProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provide();
            }

            public ConsumeAviraErrorUseCase provide() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeAviraErrorUseCase());
            }
        }

        static final class ConsumeBundleOrderCancelUseCaseProvider implements Provider {

            private final AppComponent appComponent;

            ConsumeBundleOrderCancelUseCaseProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provide();
            }

            public ConsumeBundleOrderCancelPushUseCase provide() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeBundleOrderCancelPushNotificationUseCase());
            }
        }

        static final class ConsumeCancellationPenaltyUseCaseProvider implements Provider {

            private final AppComponent appComponent;

            ConsumeCancellationPenaltyUseCaseProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provide();
            }

            public CancellationPenaltyUseCase provide() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
            }
        }

        static final class ConsumeOrderPushUseCaseProvider implements Provider {

            private final AppComponent appComponent;

            ConsumeOrderPushUseCaseProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provide();
            }

            public ConsumeOrderPushNotificationUseCase provide() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeOrderPushNotificationUseCase());
            }
        }

        static final class ConsumeSbcAccountStatusUseCaseProvider implements Provider {

            private final AppComponent appComponent;

            ConsumeSbcAccountStatusUseCaseProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provide();
            }

            public ConsumeSBCAccountStatusChangeNotificationUseCase provide() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
            }
        }

        /**
         * Supplies the app level context, not the activity; activity access goes through the
         * fragmentActivity provider.
         */
        static final class ContextProvider implements Provider {

            private final AppComponent appComponent;

            ContextProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provide();
            }

            public Context provide() {
                return Preconditions.checkNotNullFromComponent(appComponent.context());
            }
        }

        static final class CurrentTimeProvider implements Provider {

            private final AppComponent appComponent;

            CurrentTimeProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provide();
            }

            public TimeProvider provide() {
                return Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider());
            }
        }

        static final class DriverInfoProvider implements Provider {

            private final AppComponent appComponent;

            DriverInfoProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provide();
            }

            public DeliveryRequest provide() {
                return Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider());
            }
        }

        static final class NotificationRepositoryProvider implements Provider {

            private final AppComponent appComponent;

            NotificationRepositoryProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provide();
            }

            public FleetNotificationRepository provide() {
                return Preconditions.checkNotNullFromComponent(appComponent.notificationRepository());
            }
        }

        static final class OtpGetConfigUseCaseProvider implements Provider {

            private final AppComponent appComponent;

            OtpGetConfigUseCaseProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provide();
            }

            public OtpCodeRequester provide() {
                return Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase());
            }
        }

        static final class SensorTrackerHandlerProvider implements Provider {

            private final AppComponent appComponent;

            SensorTrackerHandlerProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provide();
            }

            public EventSink provide() {
                return Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler());
            }
        }
    }
}
