package app.driver;

import dagger.internal.MapProviderFactory;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.monitor.impl.HCaptchaMonitor;
import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper;
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor;
import com.garterio.driver.module_record.mvvm.sendbill.RecordAdditionalFeeActivity;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.di.AppComponent;

import java.util.Map;
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase;

public final class DaggerRecordAdditionalFeeComponent {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ActivityModule activityModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * A null argument is rejected here, so build() only ever sees either an unset field or a
         * non-null module.
         */
        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * A null argument is rejected here as well.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Both modules are required. build() rejects a missing one before any provider is created.
         */
        public RecordAdditionalFeeComponent build() {
            Preconditions.checkBuilderRequirement(this.activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new ActivityComponentImpl(this.activityModule, this.appComponent);
        }
    }

    static final class ActivityComponentImpl implements RecordAdditionalFeeComponent {
        private final AppComponent appComponent;
        private final ActivityComponentImpl self;
        private Provider<NotificationSettings> binding;
        private Provider<FleetNotificationRepository> notificationRepository;
        private Provider<NotificationEventChannel> notificationEventChannel;
        private Provider<NotificationSourceFlow> notificationSourceFlow;
        private Provider<NotificationState> notificationState;
        private Provider<Context> context;
        private Provider<ResourceResolver> resourceProvider;
        private Provider<DriverRatingsNavigator> driverRatingsNavigator;
        private Provider<NotificationFilterImpl> notificationFilterImpl;
        private Provider<AviraErrorDialogHandler> aviraErrorDialogHandler;
        private Provider<Map<PushNotificationType, NotificationDisplayer>> notificationDisplayers;
        private Provider<Logger5> appLogger;
        private Provider<FragmentManager> fragmentManagerProvider;
        private Provider<NotificationDisplayManagerImpl> notificationDisplayManagerImpl;
        private Provider<NotificationDisplayManager> notificationDisplayManager;
        private Provider<FragmentActivity> activityProvider;
        private Provider<PushNavigatorImpl> pushNavigatorImpl;
        private Provider<PushNavigator> pushNavigator;
        private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCase;
        private Provider<ActivityLifecycleHelper> activityLifecycleHelper;
        private Provider<TextFormat> textFormat;
        private Provider<EventSink> eventSink;
        private Provider<AssignOrderPresenter> assignOrderPresenter;
        private Provider<AssignOrderHandler> assignOrderHandler;
        private Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelPushNotificationUseCase;
        private Provider<BundleOrderCancelPresenter> bundleOrderCancelPresenter;
        private Provider<BundleOrderCancelHandler> bundleOrderCancelHandler;
        private Provider<OrderCancelPresenter> orderCancelPresenter;
        private Provider<OrderCancelPushHandler> orderCancelPushHandler;
        private Provider<OrderEditByUserPresenter> orderEditByUserPresenter;
        private Provider<OrderEditByUserPushHandler> orderEditByUserPushHandler;
        private Provider<OrderEditByCsPresenter> orderEditByCsPresenter;
        private Provider<OrderEditByCsPushHandler> orderEditByCsPushHandler;
        private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSbcAccountStatusChangeNotificationUseCase;
        private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCase;
        private Provider<AccountAlertPushHandler> accountAlertPushHandler;
        private Provider<CancellationPenaltyUseCase> consumeCancellationPenaltyChangedNotificationUseCase;
        private Provider<CancellationPenaltyPresenter> cancellationPenaltyPresenter;
        private Provider<CancellationPenaltyHandler> cancellationPenaltyHandler;
        private Provider<OrderAutoCompletePresenter> orderAutoCompletePresenter;
        private Provider<OrderAutoCompleteHandler> orderAutoCompleteHandler;
        private Provider<PairedOrderCancelPushHandler> pairedOrderCancelPushHandler;
        private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCase;
        private Provider<VehicleChangeApprovedPresenter> vehicleChangeApprovedPresenter;
        private Provider<VehicleChangeApprovedHandler> vehicleChangeApprovedHandler;
        private Provider<FlagStore> appPreferencesProvider;
        private Provider<SettingsStore2> commonConfigProvider;
        private Provider<OtpCodeRequester> otpCodeRequester;
        private Provider<AnalyticsTracker> analyticsTracker;
        private Provider<DriverTripInfo> appConfigProvider;
        private Provider<DeliveryRequest> driverInfoProvider;
        private Provider<HCaptchaMonitor> hCaptchaMonitor;
        private Provider<TimeProvider> timeProvider;
        private Provider<Triple3Holder> appCoroutineDispatchers;
        private Provider<HCaptchaVerifier> hCaptchaVerifier;
        private Provider<VehicleChangeRejectedPresenter> vehicleChangeRejectedPresenter;
        private Provider<VehicleChangeRejectedHandler> vehicleChangeRejectedHandler;
        private Provider<VehiclePairingUseCase> vehiclePairingUseCaseProvider;
        private Provider<FleetAssignHandler> fleetAssignHandler;
        private Provider<Map<PushNotificationType, NotificationHandler>> notificationHandlers;
        private Provider<PushNotificationProxyImpl> pushNotificationProxyImpl;
        private Provider<PushNotificationProxy> pushNotificationProxy;

        /**
         * initialize must run after appComponent is set, because the create* helpers and
         * injectActivity read that field.
         */
        private ActivityComponentImpl(ActivityModule activityModuleParam, AppComponent appComponentParam) {
            this.self = this;
            this.appComponent = appComponentParam;
            initialize(activityModuleParam, appComponentParam);
        }

        /**
         * This builds a new monitor on every call. It is used only inside createHCaptchaVerifier,
         * so each verifier gets its own monitor.
         */
        private HCaptchaMonitor createHCaptchaMonitor() {
            return new HCaptchaMonitor(
                    Preconditions.checkNotNullFromComponent(appComponent.argus()),
                    Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider())
            );
        }

        /**
         * This builds a new verifier with a fresh monitor on every call. Its dependencies are read
         * from appComponent directly rather than through the provider fields.
         */
        private HCaptchaVerifier createHCaptchaVerifier() {
            return new HCaptchaVerifier(
                    Preconditions.checkNotNullFromComponent(appComponent.appLogger()),
                    Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase()),
                    this.createHCaptchaMonitor(),
                    Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers())
            );
        }

        /**
         * A new policy is built for each injection and is not cached on the component.
         */
        private LbsTrackingPolicy createLbsTrackingPolicy() {
            return new LbsTrackingPolicy(
                    Preconditions.checkNotNullFromComponent(appComponent.deliveryPlusRepository()),
                    Preconditions.checkNotNullFromComponent(appComponent.latestMatchTimeRepository()),
                    Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider())
            );
        }

        private ImageUploadMonitor createImageUploadMonitor() {
            return new ImageUploadMonitor(
                    Preconditions.checkNotNullFromComponent(appComponent.argus()),
                    Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider())
            );
        }

        private ImageCompressHelper createImageCompressHelper() {
            return new ImageCompressHelper(
                    Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler())
            );
        }

        /**
         * Each call builds a new factory with its own ErrorMessageResolver, ImageUploadMonitor and
         * ImageCompressHelper. The remaining arguments come from appComponent.
         */
        private RecordAdditionalFeeViewModelFactory createViewModelFactory() {
            return new RecordAdditionalFeeViewModelFactory(
                    Preconditions.checkNotNullFromComponent(appComponent.appLogger()),
                    Preconditions.checkNotNullFromComponent(appComponent.imageRepository()),
                    Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()),
                    new ErrorMessageResolver(),
                    Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()),
                    Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()),
                    this.createImageUploadMonitor(),
                    this.createImageCompressHelper(),
                    Preconditions.checkNotNullFromComponent(appComponent.priceTransformer()),
                    Preconditions.checkNotNullFromComponent(appComponent.currencyConfigHelper())
            );
        }

        /**
         * Each field is assigned before any later factory receives it, because the factories
         * capture the Provider reference at creation time. Moving a line below its first use would
         * hand a null Provider to that factory, and the failure would appear only when get() is
         * first called. DoubleCheck.provider memoizes, so wrapped bindings yield one instance per
         * ActivityComponentImpl. Unwrapped bindings build a fresh object on every get().
         */
        @SuppressWarnings("unchecked")
        private void initialize(final ActivityModule activityModuleParam,
                                final AppComponent appComponentParam) {
            this.binding = DoubleCheck.provider(PresenterModelFactory.getInstance());
            this.notificationRepository = new NotificationRepositoryProvider(appComponentParam);
            this.notificationEventChannel = DoubleCheck.provider(NotificationEventChannelFactory.getInstance());
            // This is not wrapped in DoubleCheck, so each consumer that calls get() gets its own
            // source flow. It is built on top of the shared repository and event channel
            // providers.
            this.notificationSourceFlow = NotificationViewModelFactory.create(notificationRepository, notificationEventChannel);
            // This shares the memoized instance held by binding. injectActivity later passes
            // binding.get() as the notification policy writer, so the state and the writer are the
            // same object within one component.
            this.notificationState = DoubleCheck.provider(NotificationStateFactory.create((Provider) binding));
            this.context = new ContextProvider(appComponentParam);
            this.resourceProvider = ResourceResolver.create(context);
            this.driverRatingsNavigator = DriverRatingsNavigatorFactory.create(resourceProvider);
            this.notificationFilterImpl = NotificationFilterImplFactory.create(resourceProvider);
            this.aviraErrorDialogHandler = StoreFactory.create(resourceProvider);
            // Displayers keyed by push notification type
            this.notificationDisplayers = MapProviderFactory.builder(13)
                    .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, driverRatingsNavigator)
                    .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, SbcAccountStatusDisplayerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, PenaltyChangedDisplayerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, notificationFilterImpl)
                    .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, OrderCancelDisplayerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, AssignOrderDisplayerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, OrderEditByUserDisplayerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, OrderEditByCsDisplayerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, aviraErrorDialogHandler)
                    .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, PairedOrderCancelDisplayerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, VehicleChangeApprovedDisplayerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, VehicleChangeRejectedDisplayerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, DriverFleetDisplayerFactory.getInstance())
                    .build();
            this.appLogger = new AppLoggerProvider(appComponentParam);
            // The fragment manager and activity come from activityModuleParam and are memoized
            // here. The component therefore holds the activity passed to the module, and it should
            // not be kept past that activity's lifetime.
            this.fragmentManagerProvider = DoubleCheck.provider(ActivityModuleFragmentManagerFactory.create(activityModuleParam));
            // The raw casts let the Impl-typed factory take providers declared with interface
            // element types. This is why initialize carries the unchecked suppression.
            this.notificationDisplayManagerImpl = NotificationDisplayManagerImplFactory.create((Provider) notificationSourceFlow, (Provider) notificationState, notificationDisplayers, appLogger, fragmentManagerProvider);
            // A single display manager per component. Every pushNotificationProxy consumer reaches
            // this same instance through the memoized proxy.
            this.notificationDisplayManager = DoubleCheck.provider((Provider) notificationDisplayManagerImpl);
            this.activityProvider = DoubleCheck.provider(ActivityModuleFragmentActivityFactory.create(activityModuleParam));
            this.pushNavigatorImpl = PushNavigatorImplFactory.create(activityProvider);
            this.pushNavigator = DoubleCheck.provider((Provider) pushNavigatorImpl);
            this.consumeOrderPushNotificationUseCase = new ConsumeOrderPushNotificationUseCaseProvider(appComponentParam);
            this.activityLifecycleHelper = DoubleCheck.provider(ActivityModuleLifecycleHelperFactory.create(activityModuleParam));
            this.textFormat = new ConstantsProviderProvider(appComponentParam);
            this.eventSink = new SensorTrackerHandlerProvider(appComponentParam);
            this.assignOrderPresenter = AssignOrderPresenterFactory.create(activityLifecycleHelper, activityProvider, appLogger, textFormat, eventSink);
            this.assignOrderHandler = AssignOrderHandlerFactory.create(consumeOrderPushNotificationUseCase, assignOrderPresenter);
            this.consumeBundleOrderCancelPushNotificationUseCase = new ConsumeBundleOrderCancelPushNotificationUseCaseProvider(appComponentParam);
            this.bundleOrderCancelPresenter = BundleOrderCancelPresenterFactory.create(fragmentManagerProvider);
            this.bundleOrderCancelHandler = BundleOrderCancelHandlerFactory.create(consumeBundleOrderCancelPushNotificationUseCase, bundleOrderCancelPresenter);
            this.orderCancelPresenter = OrderCancelPresenterFactory.create(textFormat, appLogger);
            this.orderCancelPushHandler = OrderCancelPushHandlerFactory.create(consumeOrderPushNotificationUseCase, orderCancelPresenter);
            this.orderEditByUserPresenter = OrderEditByUserPresenterFactory.create(appLogger, activityLifecycleHelper, eventSink, activityProvider);
            this.orderEditByUserPushHandler = OrderEditByUserPushHandlerFactory.create(consumeOrderPushNotificationUseCase, orderEditByUserPresenter);
            this.orderEditByCsPresenter = OrderEditByCsPresenterFactory.create(textFormat, appLogger, eventSink, activityLifecycleHelper, activityProvider);
            this.orderEditByCsPushHandler = OrderEditByCsPushHandlerFactory.create(consumeOrderPushNotificationUseCase, orderEditByCsPresenter);
            this.consumeSbcAccountStatusChangeNotificationUseCase = new ConsumeSBCAccountStatusChangeNotificationUseCaseProvider(appComponentParam);
            this.consumeAviraErrorUseCase = new ConsumeAviraErrorUseCaseProvider(appComponentParam);
            this.accountAlertPushHandler = AccountAlertPushHandlerFactory.create(consumeSbcAccountStatusChangeNotificationUseCase, consumeAviraErrorUseCase);
            this.consumeCancellationPenaltyChangedNotificationUseCase = new ConsumeCancellationPenaltyChangedNotificationUseCaseProvider(appComponentParam);
            this.cancellationPenaltyPresenter = CancellationPenaltyPresenterFactory.create(activityProvider);
            this.cancellationPenaltyHandler = CancellationPenaltyHandlerFactory.create(consumeCancellationPenaltyChangedNotificationUseCase, cancellationPenaltyPresenter);
            this.orderAutoCompletePresenter = OrderAutoCompletePresenterFactory.create(textFormat);
            this.orderAutoCompleteHandler = OrderAutoCompleteHandlerFactory.create(consumeOrderPushNotificationUseCase, orderAutoCompletePresenter);
            // The presenter factory is passed inline because no other binding uses it.
            this.pairedOrderCancelPushHandler = PairedOrderCancelPushHandlerFactory.create(consumeOrderPushNotificationUseCase, eventSink, PairedOrderCancelPresenterFactory.create());
            this.acknowledgeVehicleChangeReviewResultUseCase = new AcknowledgeVehicleChangeReviewResultUseCaseProvider(appComponentParam);
            this.vehicleChangeApprovedPresenter = VehicleChangeApprovedPresenterFactory.create(activityProvider);
            this.vehicleChangeApprovedHandler = VehicleChangeApprovedHandlerFactory.create(acknowledgeVehicleChangeReviewResultUseCase, eventSink, vehicleChangeApprovedPresenter);
            this.appPreferencesProvider = new AppPreferencesProviderProvider(appComponentParam);
            this.commonConfigProvider = new CommonConfigProviderProvider(appComponentParam);
            this.otpCodeRequester = new OtpGetConfigUseCaseProvider(appComponentParam);
            this.analyticsTracker = new ArgusProvider(appComponentParam);
            this.appConfigProvider = new AppConfigProviderProvider(appComponentParam);
            this.driverInfoProvider = new DriverInfoProviderProvider(appComponentParam);
            // Each get() builds a new monitor, because this provider is not memoized.
            this.hCaptchaMonitor = HCaptchaMonitorFactory.create(analyticsTracker, appConfigProvider, driverInfoProvider);
            this.timeProvider = new CurrentTimeProviderProvider(appComponentParam);
            this.appCoroutineDispatchers = new AppCoroutineDispatchersProvider(appComponentParam);
            // This provider chain is used only by vehicleChangeRejectedPresenter. It is separate
            // from the verifier that injectActivity builds through createHCaptchaVerifier, so the
            // activity and the presenter do not share a verifier or a monitor.
            this.hCaptchaVerifier = HCaptchaVerifierFactory.create(appLogger, appPreferencesProvider, commonConfigProvider, otpCodeRequester, hCaptchaMonitor, timeProvider, appCoroutineDispatchers);
            this.vehicleChangeRejectedPresenter = VehicleChangeRejectedPresenterFactory.create(activityProvider, hCaptchaVerifier);
            this.vehicleChangeRejectedHandler = VehicleChangeRejectedHandlerFactory.create(acknowledgeVehicleChangeReviewResultUseCase, eventSink, vehicleChangeRejectedPresenter);
            this.vehiclePairingUseCaseProvider = new AcknowledgeVehiclePairingOperationUseCaseProvider(appComponentParam);
            // The fleet handler depends only on the pairing use case. It has no presenter, unlike
            // the other handlers.
            this.fleetAssignHandler = FleetAssignHandlerFactory.create(vehiclePairingUseCaseProvider);
            // Handlers keyed by push notification type; account status and Avira errors share one handler
            this.notificationHandlers = MapProviderFactory.builder(13)
                    .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, assignOrderHandler)
                    .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelHandler)
                    .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, orderCancelPushHandler)
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, orderEditByUserPushHandler)
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, orderEditByCsPushHandler)
                    .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, accountAlertPushHandler)
                    .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, accountAlertPushHandler)
                    .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, cancellationPenaltyHandler)
                    .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, orderAutoCompleteHandler)
                    .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, pairedOrderCancelPushHandler)
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, vehicleChangeApprovedHandler)
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, vehicleChangeRejectedHandler)
                    .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, fleetAssignHandler)
                    .build();
            // The proxy receives the same memoized notificationEventChannel and notificationState
            // that feed the display manager. Displayed state and consumed events therefore stay in
            // one place per component.
            this.pushNotificationProxyImpl = PushNotificationProxyImplFactory.create(notificationDisplayManager, pushNavigator, (Provider) notificationEventChannel, (Provider) notificationState, notificationHandlers, activityProvider, appLogger);
            // Memoized, so every injection from this component receives the same proxy.
            this.pushNotificationProxy = DoubleCheck.provider((Provider) pushNotificationProxyImpl);
        }

        /**
         * The shared base-class members are injected first through
         * AppCompatNotificationActivity_MembersInjector, and the RecordAdditionalFeeActivity
         * fields follow. Every appComponent value is null-checked at injection time, so a missing
         * binding fails here and not later inside the activity.
         */
        private RecordAdditionalFeeActivity injectActivity(RecordAdditionalFeeActivity instance) {
            AppCompatNotificationActivity_MembersInjector.injectSensorTrackHandler(
                    instance,
                    Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler())
            );
            AppCompatNotificationActivity_MembersInjector.injectNotificationRepository(
                    instance,
                    Preconditions.checkNotNullFromComponent(appComponent.notificationRepository())
            );
            AppCompatNotificationActivity_MembersInjector.injectDriverAccountRepository(
                    instance,
                    Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository())
            );
            AppCompatNotificationActivity_MembersInjector.injectLoginSession(
                    instance,
                    Preconditions.checkNotNullFromComponent(appComponent.loginSession())
            );
            AppCompatNotificationActivity_MembersInjector.injectHCaptchaVerifier(
                    instance,
                    this.createHCaptchaVerifier()
            );
            // This is the same memoized instance that notificationState was built from.
            AppCompatNotificationActivity_MembersInjector.injectNotificationPolicyWriter(
                    instance,
                    binding.get()
            );
            // Every activity injected through this component receives the same proxy instance.
            AppCompatNotificationActivity_MembersInjector.injectPushNotificationProxy(
                    instance,
                    pushNotificationProxy.get()
            );
            AppCompatNotificationActivity_MembersInjector.injectLocationUploadHelper(
                    instance,
                    this.createLbsTrackingPolicy()
            );
            RecordAdditionalFeeActivity_MembersInjector.injectViewModelFactory(
                    instance,
                    this.createViewModelFactory()
            );
            RecordAdditionalFeeActivity_MembersInjector.injectCurrentTime(
                    instance,
                    Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider())
            );
            RecordAdditionalFeeActivity_MembersInjector.injectCurrencyConfigHelper(
                    instance,
                    Preconditions.checkNotNullFromComponent(appComponent.currencyConfigHelper())
            );
            RecordAdditionalFeeActivity_MembersInjector.injectPriceTransformer(
                    instance,
                    Preconditions.checkNotNullFromComponent(appComponent.priceTransformer())
            );
            RecordAdditionalFeeActivity_MembersInjector.injectAppCoroutineDispatchers(
                    instance,
                    Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers())
            );
            RecordAdditionalFeeActivity_MembersInjector.injectAppLogger(
                    instance,
                    Preconditions.checkNotNullFromComponent(appComponent.appLogger())
            );
            RecordAdditionalFeeActivity_MembersInjector.injectFirebaseRemoteConfigProvider(
                    instance,
                    Preconditions.checkNotNullFromComponent(appComponent.firebaseRemoteConfigProvider())
            );
            return instance;
        }

        @Override
        public void inject(RecordAdditionalFeeActivity activity) {
            this.injectActivity(activity);
        }

        /**
         * This and the following nested providers look up their value from appComponent on every
         * get() and cache nothing. Any reuse comes either from appComponent itself or from a
         * DoubleCheck wrapper around them. A null return from appComponent fails at the call site.
         */
        static final class AcknowledgeVehicleChangeReviewResultUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            AcknowledgeVehicleChangeReviewResultUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public AcknowledgeVehicleChangeReviewResultUseCase get() {
                return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehicleChangeReviewResultUseCase());
            }
        }

        static final class AcknowledgeVehiclePairingOperationUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            AcknowledgeVehiclePairingOperationUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public VehiclePairingUseCase get() {
                return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehiclePairingOperationUseCase());
            }
        }

        static final class AppConfigProviderProvider implements Provider {
            private final AppComponent appComponent;

            AppConfigProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public DriverTripInfo get() {
                return Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider());
            }
        }

        static final class AppCoroutineDispatchersProvider implements Provider {
            private final AppComponent appComponent;

            AppCoroutineDispatchersProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Triple3Holder get() {
                return Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers());
            }
        }

        static final class AppLoggerProvider implements Provider {
            private final AppComponent appComponent;

            AppLoggerProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Logger5 get() {
                return Preconditions.checkNotNullFromComponent(appComponent.appLogger());
            }
        }

        static final class AppPreferencesProviderProvider implements Provider {
            private final AppComponent appComponent;

            AppPreferencesProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public FlagStore get() {
                return Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider());
            }
        }

        static final class ArgusProvider implements Provider {
            private final AppComponent appComponent;

            ArgusProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public AnalyticsTracker get() {
                return Preconditions.checkNotNullFromComponent(appComponent.argus());
            }
        }

        static final class CommonConfigProviderProvider implements Provider {
            private final AppComponent appComponent;

            CommonConfigProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public SettingsStore2 get() {
                return Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider());
            }
        }

        static final class ConstantsProviderProvider implements Provider {
            private final AppComponent appComponent;

            ConstantsProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public TextFormat get() {
                return Preconditions.checkNotNullFromComponent(appComponent.constantsProvider());
            }
        }

        static final class ConsumeAviraErrorUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            ConsumeAviraErrorUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ConsumeAviraErrorUseCase get() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeAviraErrorUseCase());
            }
        }

        static final class ConsumeBundleOrderCancelPushNotificationUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            ConsumeBundleOrderCancelPushNotificationUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ConsumeBundleOrderCancelPushUseCase get() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeBundleOrderCancelPushNotificationUseCase());
            }
        }

        static final class ConsumeCancellationPenaltyChangedNotificationUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            ConsumeCancellationPenaltyChangedNotificationUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public CancellationPenaltyUseCase get() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
            }
        }

        static final class ConsumeOrderPushNotificationUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            ConsumeOrderPushNotificationUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ConsumeOrderPushNotificationUseCase get() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeOrderPushNotificationUseCase());
            }
        }

        static final class ConsumeSBCAccountStatusChangeNotificationUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            ConsumeSBCAccountStatusChangeNotificationUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ConsumeSBCAccountStatusChangeNotificationUseCase get() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
            }
        }

        static final class ContextProvider implements Provider {
            private final AppComponent appComponent;

            ContextProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Context get() {
                return Preconditions.checkNotNullFromComponent(appComponent.context());
            }
        }

        static final class CurrentTimeProviderProvider implements Provider {
            private final AppComponent appComponent;

            CurrentTimeProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public TimeProvider get() {
                return Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider());
            }
        }

        static final class DriverInfoProviderProvider implements Provider {
            private final AppComponent appComponent;

            DriverInfoProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public DeliveryRequest get() {
                return Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider());
            }
        }

        static final class NotificationRepositoryProvider implements Provider {
            private final AppComponent appComponent;

            NotificationRepositoryProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public FleetNotificationRepository get() {
                return Preconditions.checkNotNullFromComponent(appComponent.notificationRepository());
            }
        }

        static final class OtpGetConfigUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            OtpGetConfigUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public OtpCodeRequester get() {
                return Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase());
            }
        }

        static final class SensorTrackerHandlerProvider implements Provider {
            private final AppComponent appComponent;

            SensorTrackerHandlerProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public EventSink get() {
                return Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler());
            }
        }
    }
}
