package app.driver;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ellenia.wp.ai.wrapper.output.DriverKitOutput;
import com.garterio.app_common.di.AiServiceModule;
import com.garterio.app_common.di.MonitorModule;
import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.helper.CameraXHelper;
import com.garterio.common_android.monitor.impl.HCaptchaMonitor;
import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper;
import com.garterio.driver.module_record.mvvm.driverbagrecognition.DriverKitRecognitionActivity;
import com.garterio.driver.module_record.mvvm.driverbagrecognition.DriverKitRecognitionViewModel;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.di.AppComponent;
import com.google.common.collect.ImmutableMap;

import java.util.List;
import java.util.Map;

import app.driver.lqi;
import app.driver.lqj;
import app.driver.lqo;
import app.driver.lty;

/**
 * Builds the DriverKitRecognitionComponent that injects DriverKitRecognitionActivity. Bindings
 * come from an ActivityModule, an AppComponent, and two modules the builder creates itself.
 */
public final class DaggerDriverKitRecognitionComponent {

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the four inputs of the component. Only the activity module and the app component
     * can be set from outside. The other two modules are always created by build().
     */
    public static final class Builder {

        /**
         * No setter exists for this field or for aiServiceModule. Both stay null until build()
         * replaces them with freshly constructed modules.
         */
        private MonitorModule monitorModule;
        private ActivityModule activityModule;
        private AiServiceModule aiServiceModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The value goes through lqo.OOO0 before it is stored. Calling this again replaces the
         * earlier module, and the last call wins.
         */
        public Builder setActivityModule(final ActivityModule activityModule) {
            this.activityModule = lqo.OOO0(activityModule);
            return this;
        }

        /**
         * Same handling as setActivityModule. The app component backs every binding that is not
         * created inside this component.
         */
        public Builder setAppComponent(final AppComponent appComponent) {
            this.appComponent = lqo.OOO0(appComponent);
            return this;
        }

        /**
         * Creates any module that was not supplied, then hands all four to lqo.OOO0 together with
         * their class before constructing the component. Each call returns a new component with
         * its own provider graph, so nothing is shared between two built components.
         */
        public DriverKitRecognitionComponent build() {
            if (monitorModule == null) {
                monitorModule = new MonitorModule();
            }
            // This runs after the monitor module default is created and before the AI service
            // module default. It is the only use of the activity module here, apart from passing
            // it on.
            lqo.OOO0(activityModule, ActivityModule.class);
            if (aiServiceModule == null) {
                aiServiceModule = new AiServiceModule();
            }
            lqo.OOO0(appComponent, AppComponent.class);
            return new DriverKitRecognitionComponentImpl(monitorModule, activityModule, aiServiceModule, appComponent);
        }

    }

    /**
     * Holds one provider per binding. They are all wired once in initialize(). Wrapped providers
     * that initialize() stores in fields are reused by every injection into this component.
     */
    static final class DriverKitRecognitionComponentImpl implements DriverKitRecognitionComponent {
        private final AppComponent appComponent;

        /**
         * Refers to this same instance.
         */
        private final DriverKitRecognitionComponentImpl self = this;

        private lty<Triple3Holder> triple3HolderProvider;

        private lty<TimeProvider> timeProvider;

        private lty<SettingsStore2> provideCommonConfigProvider;

        private lty<TextFormat> provideConstantsProvider;

        private lty<Context> provideContextProvider;

        private lty<NotificationQueueRepository> notificationQueueRepositoryProvider;

        private lty<DeliveryRequest> provideDriverInfoProvider;

        private lty<FlagStore> provideAppPreferencesProvider;

        private lty<DriverTripInfo> driverTripInfoProvider;

        private lty<AnalyticsTracker> provideArgusProvider;

        private lty<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelPushUseCaseProvider;

        private lty<CancellationPenaltyUseCase> cancellationPenaltyUseCaseProvider;

        private lty<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider;

        private lty<ResourceProvider> resourceProvider;

        private lty<AviraErrorDialogHandler> aviraErrorDialogHandlerProvider;

        private lty<Map<PushNotificationType, NotificationDisplayer>> builderProvider;

        private lty<HCaptchaMonitor> hCaptchaMonitorProvider;

        private lty<OtpCodeRequester> otpCodeRequesterProvider;

        private lty<HCaptchaVerifier> hCaptchaVerifierProvider;

        private lty<Logger5> provideAppLoggerProvider;

        private lty<FragmentManager> provideActivityFragmentManagerProvider;

        private lty<FragmentActivity> provideActivityProvider;

        private lty<PushDialogResultListener> provideActivity$module_record_googleReleaseProvider;

        private lty<NotificationDialogHost> get$module_record_googleReleaseProvider;

        private lty<NotificationConsumer> get$module_record_googleReleaseProvider2;

        private lty<OrderCancelPushHandler> orderCancelPushHandlerProvider;

        private lty<OrderEditByCsPushHandler> orderEditByCsPushHandlerProvider;

        private lty<OrderAutoCompleteHandler> orderAutoCompleteHandlerProvider;

        private lty<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider;

        private lty<OrderNavigator> orderNavigatorProvider;

        private lty<PairedOrderCancelPushHandler> pairedOrderCancelPushHandlerProvider;

        private lty<OrderDetailNavigator2> orderDetailNavigator2Provider;

        private lty<VehicleChangeApprovedHandler> vehicleChangeApprovedHandlerProvider;

        private lty<EventSink> provideEventSinkProvider;

        private lty<PushNotificationHandler> pushNotificationHandlerProvider;

        private lty<VehicleChangeCaptchaHandler> vehicleChangeCaptchaHandlerProvider;

        private lty<AcknowledgeVehiclePairingOperationUseCase> acknowledgeVehiclePairingOperationUseCaseProvider;

        private lty<FleetAssignHandler> fleetAssignHandlerProvider;

        private lty<Map<PushNotificationType, NotificationHandler>> set$module_record_googleRelease;

        private lty<TaskExecutor> taskExecutorProvider;

        private lty<OrderDetailNavigator> orderDetailNavigatorProvider;

        private lty<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;

        private lty<OrderEditByUserPushHandler> orderEditByUserPushHandlerProvider;

        private lty<DialogPushHandler> provideNotificationHandler$module_record_googleReleaseProvider;

        private lty<OrderDetailLauncher> orderDetailLauncherProvider;

        private lty<VehicleChangeRequestHandler> vehicleChangeRequestHandlerProvider;

        private lty<NotificationPresenter> notificationPresenterProvider;

        private lty<CancellationPenaltyNavigator> cancellationPenaltyNavigatorProvider;

        private lty<CancellationPenaltyHandler> cancellationPenaltyHandlerProvider;

        private lty<BundleOrderCancelHandler> bundleOrderCancelHandlerProvider;

        private lty<OrderPushNavigator> orderPushNavigatorProvider;

        private lty<OrderDetailLocationNavigator> orderDetailLocationNavigatorProvider;

        private lty<DriverRatingsNavigator> driverRatingsNavigatorProvider;

        private lty<BundleOrderCancelDialogHandler> bundleOrderCancelDialogHandlerProvider;

        private lty<NotificationSoundManager> notificationSoundManagerProvider;

        private lty<ConsumeSbcAccountStatusChangeNotificationUseCase> consumeSbcAccountStatusChangeNotificationUseCaseProvider;

        private lty<OrderAutoCompleteDialogHandler> provideOrderAutoCompleteDialogHandlerProvider;

        private lty<LocationChecker> provideLocationCheckerProvider;

        private lty<DriverKitEventReporter> driverKitEventReporterProvider;

        /**
         * Typed on DriverKitThresholds in and a List of DriverKitOutput out. It is obtained from
         * the AI service module created in build().
         */
        private lty<ImageProcessor<DriverKitThresholds, List<DriverKitOutput>>> bindImageProcessorProvider;

        private lty<ImageCompressHelper> imageCompressHelperProvider;

        private lty<AssignOrderHandler> assignOrderHandlerProvider;

        private lty<NotificationEventChannel> notificationEventChannelProvider;

        private lty<NotificationSettings> notificationSettingsProvider;

        private lty<NotificationFilter> get$module_record_googleRelease;

        private lty<NotificationSourceFlow> notificationViewModelImplProvider;

        private lty<NotificationObserver> notificationStateMachineProvider;

        private lty<DriverKitRecognitionViewModel> viewModelProvider;

        /**
         * Kept separately because setFactory is created from it at the end of initialize().
         */
        private CameraXHelperFactory2 cameraXHelperFactory2;

        private lty<CameraXHelper.Factory> setFactory;

        /**
         * The app component must be stored before initialize() runs, because the create helpers
         * and every provider read that field.
         */
        private DriverKitRecognitionComponentImpl(MonitorModule monitorModuleParam,
                                                  ActivityModule activityModuleParam,
                                                  AiServiceModule aiServiceModuleParam,
                                                  AppComponent appComponentParam) {
            this.appComponent = appComponentParam;

            initialize(monitorModuleParam, activityModuleParam, aiServiceModuleParam, appComponentParam);
        }

        /**
         * Builds a new monitor from three app component bindings on each call. Nothing is cached,
         * so every verifier gets its own monitor.
         */
        private HCaptchaMonitor createHCaptchaMonitor() {
            return new HCaptchaMonitor(lqo.OOoO(appComponent.argus()), lqo.OOoO(appComponent.appConfigProvider()), lqo.OOoO(appComponent.driverInfoProvider()));
        }

        /**
         * Called once per activity injection, so each activity receives a new verifier along with
         * a new monitor. The argument order must match the constructor, which takes seven values,
         * with the monitor fifth.
         */
        private HCaptchaVerifier createHCaptchaVerifier() {
            return new HCaptchaVerifier(lqo.OOoO(appComponent.appLogger()), lqo.OOoO(appComponent.appPreferencesProvider()), lqo.OOoO(appComponent.commonConfigProvider()), lqo.OOoO(appComponent.otpGetConfigUseCase()),
                    createHCaptchaMonitor(), lqo.OOoO(appComponent.currentTimeProvider()), lqo.OOoO(appComponent.appCoroutineDispatchers()));
        }

        /**
         * Like the verifier, a new policy is created for every injection. All five inputs come
         * straight from the app component.
         */
        private LbsTrackingPolicy createLbsTrackingPolicy() {
            return new LbsTrackingPolicy(lqo.OOoO(appComponent.deliveryPlusRepository()), lqo.OOoO(appComponent.latestMatchTimeRepository()), lqo.OOoO(appComponent.currentTimeProvider()), lqo.OOoO(appComponent.commonConfigProvider()), lqo.OOoO(appComponent.driverInfoProvider()));
        }

        /**
         * The raw cast is needed because Java generics are invariant. A provider of
         * DriverKitRecognitionViewModel is not a provider of BaseViewModel, even though the view
         * model is a subtype.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private Map<Class<? extends BaseViewModel>, lty<BaseViewModel>> createRecognitionViewModelMap() {
            // This is a single-entry map. Any view model class other than
            // DriverKitRecognitionViewModel has no entry in the map given to MapViewModelFactory.
            return ImmutableMap.of(DriverKitRecognitionViewModel.class, (lty) viewModelProvider);
        }

        /**
         * A new factory and a new map are built on every call. Both point to the same
         * viewModelProvider field.
         */
        private MapViewModelFactory createViewModelFactory() {
            return new MapViewModelFactory(createRecognitionViewModelMap());
        }

        /**
         * The order of these assignments is required. Each factory receives the current value of
         * the provider fields it depends on. A field used before its own assignment line would be
         * passed as null, and Java gives no error for that. Example: builderProvider needs the
         * three dialog handler providers assigned above it, and notificationPresenterProvider
         * needs builderProvider.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final MonitorModule monitorModuleParam, final ActivityModule activityModuleParam,
                                final AiServiceModule aiServiceModuleParam, final AppComponent appComponentParam) {
            this.notificationSettingsProvider = lqj.OOOO(PresenterModelFactory.getInstance());
            // This provider, and the other nested provider classes created from appComponentParam,
            // fetch from the app component each time get() is called. They do not keep the value.
            this.notificationQueueRepositoryProvider = new NotificationRepositoryProvider(appComponentParam);
            this.notificationEventChannelProvider = lqj.OOOO(NotificationEventChannelFactory.getInstance());
            this.notificationViewModelImplProvider = NotificationViewModelFactory.create(notificationQueueRepositoryProvider, notificationEventChannelProvider);
            // Depends on notificationSettingsProvider, so it has to come after line 249.
            this.get$module_record_googleRelease = lqj.OOOO(NotificationStateFactory.create(notificationSettingsProvider));
            this.provideContextProvider = new ContextProvider(appComponentParam);
            // The three dialog handlers below all depend on this resource provider, which is built
            // from the context provider.
            this.resourceProvider = ContextHelperFactory.create(provideContextProvider);
            this.bundleOrderCancelDialogHandlerProvider = BundleOrderCancelDialogHandlerFactory.create(resourceProvider);
            this.provideOrderAutoCompleteDialogHandlerProvider = OrderAutoCompleteDialogHandlerFactory.create(resourceProvider);
            this.aviraErrorDialogHandlerProvider = StoreFactory.create(resourceProvider);
            // Dialog displayers keyed by push type
            this.builderProvider = lqi.OOOO(13).OOoO(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelDialogHandlerProvider).OOoO(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, SbcAccountStatusChangedDisplayerFactory.getInstance()).OOoO(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, PenaltyChangedDisplayerFactory.getInstance()).OOoO(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, provideOrderAutoCompleteDialogHandlerProvider).OOoO(PushNotificationType.NOTIFICATION_ORDER_CANCEL, OrderCancelDisplayerFactory.getInstance()).OOoO(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, AssignOrderDisplayerFactory.getInstance()).OOoO(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, OrderEditByUserDisplayerFactory.getInstance()).OOoO(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, OrderEditByCsDisplayerFactory.getInstance()).OOoO(PushNotificationType.NOTIFICATION_AVIRA_ERROR, aviraErrorDialogHandlerProvider).OOoO(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, PairedOrderCancelDisplayerFactory.getInstance()).OOoO(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, VehicleChangeApprovedDisplayerFactory.getInstance()).OOoO(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, VehicleChangeRejectedDisplayerFactory.getInstance()).OOoO(PushNotificationType.NOTIFICATION_DRIVER_FLEET, DriverFleetDisplayerFactory.getInstance()).OOOo();
            this.provideAppLoggerProvider = new AppLoggerProvider(appComponentParam);
            // The fragment manager provider is built from the activity module, so it is tied to
            // the injected activity. Both the presenter and orderDetailLauncherProvider depend on
            // it.
            this.provideActivityFragmentManagerProvider = lqj.OOOO(ActivityFragmentManagerFactory.create(activityModuleParam));
            // Reads builderProvider and get$module_record_googleRelease, so it must stay after
            // lines 253 and 260.
            this.notificationPresenterProvider = NotificationPresenterFactory.createInstance(notificationViewModelImplProvider, get$module_record_googleRelease, builderProvider, provideAppLoggerProvider, provideActivityFragmentManagerProvider);
            // Only this wrapped form is passed on to the dialog factory at line 311. The unwrapped
            // notificationPresenterProvider is not used after this.
            this.get$module_record_googleReleaseProvider2 = lqj.OOOO(notificationPresenterProvider);
            this.provideActivityProvider = lqj.OOOO(ActivityProvider.create(activityModuleParam));
            this.provideActivity$module_record_googleReleaseProvider = DialogFactory.create(provideActivityProvider);
            // Same pattern as line 264. The factory at line 311 receives the wrapped provider, not
            // the one created on line 266.
            this.get$module_record_googleReleaseProvider = lqj.OOOO(provideActivity$module_record_googleReleaseProvider);
            this.consumeOrderPushNotificationUseCaseProvider = new ConsumeOrderPushNotificationUseCaseProvider(appComponentParam);
            this.provideLocationCheckerProvider = lqj.OOOO(ActivityModuleProviderFactory.create(activityModuleParam));
            this.provideConstantsProvider = new ConstantsProvider(appComponentParam);
            this.provideEventSinkProvider = new SensorTrackerHandlerProvider(appComponentParam);
            this.orderPushNavigatorProvider = NotificationCoordinatorFactory.create(provideLocationCheckerProvider, provideActivityProvider, provideAppLoggerProvider, provideConstantsProvider, provideEventSinkProvider);
            this.assignOrderHandlerProvider = NotificationWorkerFactory.create(consumeOrderPushNotificationUseCaseProvider, orderPushNavigatorProvider);
            this.consumeBundleOrderCancelPushUseCaseProvider = new ConsumeBundleOrderCancelPushNotificationUseCaseProvider(appComponentParam);
            this.orderDetailLauncherProvider = OrderDetailLauncherFactory.create(provideActivityFragmentManagerProvider);
            this.bundleOrderCancelHandlerProvider = NotificationBridgeFactory.create(consumeBundleOrderCancelPushUseCaseProvider, orderDetailLauncherProvider);
            this.orderDetailNavigator2Provider = NotificationTrackerFactory.createInstance(provideConstantsProvider, provideAppLoggerProvider);
            this.orderCancelPushHandlerProvider = NotificationDispatcherFactory.createInstance(consumeOrderPushNotificationUseCaseProvider, orderDetailNavigator2Provider);
            this.orderNavigatorProvider = NotificationActivityFactory.createInstance(provideAppLoggerProvider, provideLocationCheckerProvider, provideEventSinkProvider, provideActivityProvider);
            this.orderEditByUserPushHandlerProvider = NotificationMapperFactory.createInstance(consumeOrderPushNotificationUseCaseProvider, orderNavigatorProvider);
            this.orderDetailLocationNavigatorProvider = NotificationScreenFactory.createInstance(provideConstantsProvider, provideAppLoggerProvider, provideEventSinkProvider, provideLocationCheckerProvider, provideActivityProvider);
            this.orderEditByCsPushHandlerProvider = NotificationFormatterFactory.createInstance(consumeOrderPushNotificationUseCaseProvider, orderDetailLocationNavigatorProvider);
            this.consumeSbcAccountStatusChangeNotificationUseCaseProvider = new ConsumeSbcAccountStatusChangeNotificationUseCaseProvider(appComponentParam);
            this.consumeAviraErrorUseCaseProvider = new ConsumeAviraErrorUseCaseProvider(appComponentParam);
            // One provider serves two push types. Line 310 maps both
            // NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED and NOTIFICATION_AVIRA_ERROR to it.
            this.pushNotificationHandlerProvider = NotificationSyncFactory.create(consumeSbcAccountStatusChangeNotificationUseCaseProvider, consumeAviraErrorUseCaseProvider);
            this.cancellationPenaltyUseCaseProvider = new ConsumeCancellationPenaltyChangedNotificationUseCaseProvider(appComponentParam);
            this.cancellationPenaltyNavigatorProvider = CancellationPenaltyNavigatorFactory.create(provideActivityProvider);
            this.cancellationPenaltyHandlerProvider = CancellationPenaltyHandlerFactory.create(cancellationPenaltyUseCaseProvider, cancellationPenaltyNavigatorProvider);
            this.orderDetailNavigatorProvider = OrderDetailNavigatorFactory.create(provideConstantsProvider);
            this.orderAutoCompleteHandlerProvider = NotificationPresenterHostFactory.create(consumeOrderPushNotificationUseCaseProvider, orderDetailNavigatorProvider);
            // The third argument is a factory instance, not a provider field, so this line has no
            // ordering dependency on it.
            this.pairedOrderCancelPushHandlerProvider = NotificationChannelFactory.create(consumeOrderPushNotificationUseCaseProvider, provideEventSinkProvider, NotificationPayloadFactory.getInstance());
            this.acknowledgeVehicleChangeReviewResultUseCaseProvider = new AcknowledgeVehicleChangeReviewResultUseCaseProvider(appComponentParam);
            this.driverRatingsNavigatorProvider = NotificationBadgeFactory.create(provideActivityProvider);
            this.vehicleChangeApprovedHandlerProvider = NotificationCounterFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, provideEventSinkProvider, driverRatingsNavigatorProvider);
            // These six app component providers have to be assigned before hCaptchaMonitorProvider
            // and hCaptchaVerifierProvider are built from them.
            this.provideAppPreferencesProvider = new AppPreferencesProvider(appComponentParam);
            this.provideCommonConfigProvider = new CommonConfigProviderProvider(appComponentParam);
            this.otpCodeRequesterProvider = new OtpGetConfigUseCaseProvider(appComponentParam);
            this.provideArgusProvider = new ArgusProvider(appComponentParam);
            this.driverTripInfoProvider = new AppConfigProviderProvider(appComponentParam);
            this.provideDriverInfoProvider = new DriverInfoProviderProvider(appComponentParam);
            this.hCaptchaMonitorProvider = HCaptchaMonitorFactory.create(provideArgusProvider, driverTripInfoProvider, provideDriverInfoProvider);
            this.timeProvider = new CurrentTimeProviderProvider(appComponentParam);
            this.triple3HolderProvider = new AppCoroutineDispatchersProvider(appComponentParam);
            // This provider-based verifier chain feeds the vehicle change rejected handler. The
            // activity's hCaptcha field instead gets a separate instance from
            // createHCaptchaVerifier().
            this.hCaptchaVerifierProvider = HCaptchaHandlerFactory.create(provideAppLoggerProvider, provideAppPreferencesProvider, provideCommonConfigProvider, otpCodeRequesterProvider, hCaptchaMonitorProvider, timeProvider, triple3HolderProvider);
            this.vehicleChangeCaptchaHandlerProvider = ActivityHelperFactory.create(provideActivityProvider, hCaptchaVerifierProvider);
            // The NOTIFICATION_VEHICLE_CHANGE_REJECTED handler. It reuses the review result use
            // case that also serves the approved handler at line 294.
            this.vehicleChangeRequestHandlerProvider = PresenterFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, provideEventSinkProvider, vehicleChangeCaptchaHandlerProvider);
            this.acknowledgeVehiclePairingOperationUseCaseProvider = new AcknowledgeVehiclePairingOperationUseCaseProvider(appComponentParam);
            this.fleetAssignHandlerProvider = NotificationSourceFactory.createInstance(acknowledgeVehiclePairingOperationUseCaseProvider);
            // Push handlers keyed by push type
            this.set$module_record_googleRelease = lqi.OOOO(13).OOoO(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, assignOrderHandlerProvider).OOoO(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelHandlerProvider).OOoO(PushNotificationType.NOTIFICATION_ORDER_CANCEL, orderCancelPushHandlerProvider).OOoO(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, orderEditByUserPushHandlerProvider).OOoO(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, orderEditByCsPushHandlerProvider).OOoO(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, pushNotificationHandlerProvider).OOoO(PushNotificationType.NOTIFICATION_AVIRA_ERROR, pushNotificationHandlerProvider).OOoO(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, cancellationPenaltyHandlerProvider).OOoO(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, orderAutoCompleteHandlerProvider).OOoO(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, pairedOrderCancelPushHandlerProvider).OOoO(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, vehicleChangeApprovedHandlerProvider).OOoO(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, vehicleChangeRequestHandlerProvider).OOoO(PushNotificationType.NOTIFICATION_DRIVER_FLEET, fleetAssignHandlerProvider).OOOo();
            // Combines the presenter, the dialog host, the event channel, the filter, and the
            // handler map. All of them must already be assigned, so this line comes after line
            // 310.
            this.provideNotificationHandler$module_record_googleReleaseProvider = NotificationDialogFactory.create(get$module_record_googleReleaseProvider2, get$module_record_googleReleaseProvider, notificationEventChannelProvider, get$module_record_googleRelease, set$module_record_googleRelease, provideActivityProvider, provideAppLoggerProvider);
            this.notificationStateMachineProvider = lqj.OOOO(provideNotificationHandler$module_record_googleReleaseProvider);
            this.notificationSoundManagerProvider = new NotificationSoundManagerProvider(appComponentParam);
            this.imageCompressHelperProvider = ImageCompressHelperFactory.create(provideEventSinkProvider);
            // This is the only place the monitor module from build() is used.
            this.driverKitEventReporterProvider = DriverKitEventReporterFactory.create(monitorModuleParam, provideArgusProvider);
            this.bindImageProcessorProvider = DriverKitOutputProvider.create(aiServiceModuleParam);
            // timeProvider is passed twice, as the second and seventh arguments. The factory has
            // two time-typed parameters, and both receive the same binding.
            this.viewModelProvider = DriverKitRecognitionViewModelFactory.create(provideEventSinkProvider, timeProvider, triple3HolderProvider, notificationSoundManagerProvider, imageCompressHelperProvider, driverKitEventReporterProvider, timeProvider, provideAppLoggerProvider, bindImageProcessorProvider);
            this.taskExecutorProvider = new ThreadPoolHelperProvider(appComponentParam);
            this.cameraXHelperFactory2 = CameraXHelperFactory2.create(provideContextProvider, taskExecutorProvider);
            // Has to come last, because it reads cameraXHelperFactory2 from the line above. The
            // activity reads this through setFactory.get().
            this.setFactory = CameraXHelperFactory.createFactory(cameraXHelperFactory2);
        }

        @Override
        public void inject(DriverKitRecognitionActivity arg0) {
            injectActivity(arg0);
        }

        /**
         * Sets the base activity members first and then the recognition-specific ones. Values are
         * taken from the app component, from wrapped providers, or from create methods. The create
         * methods build a new object on every injection.
         */
        private DriverKitRecognitionActivity injectActivity(DriverKitRecognitionActivity instance) {
            AppCompatNotificationActivity_MembersInjector.injectSensorTrackHandler(instance, lqo.OOoO(appComponent.sensorTrackerHandler()));
            AppCompatNotificationActivity_MembersInjector.injectNotificationRepository(instance, lqo.OOoO(appComponent.notificationRepository()));
            AppCompatNotificationActivity_MembersInjector.injectDriverAccountRepository(instance, lqo.OOoO(appComponent.driverAccountRepository()));
            AppCompatNotificationActivity_MembersInjector.injectLoginSession(instance, lqo.OOoO(appComponent.loginSession()));
            AppCompatNotificationActivity_MembersInjector.injectHCaptchaUtil(instance, createHCaptchaVerifier());
            // These two fields come from wrapped providers. The other
            // AppCompatNotificationActivity members are fetched from the app component or created
            // new.
            AppCompatNotificationActivity_MembersInjector.injectNotificationSettings(instance, notificationSettingsProvider.get());
            AppCompatNotificationActivity_MembersInjector.injectPushNotificationProxy(instance, notificationStateMachineProvider.get());
            AppCompatNotificationActivity_MembersInjector.injectLocationUploadHelper(instance, createLbsTrackingPolicy());
            // A new factory is made for each activity. It can create only
            // DriverKitRecognitionViewModel.
            DriverKitRecognitionActivityInjector.injectViewModelFactory(instance, createViewModelFactory());
            DriverKitRecognitionActivityInjector.injectCurrentTime(instance, lqo.OOoO(appComponent.currentTimeProvider()));
            DriverKitRecognitionActivityInjector.injectCameraXFactory(instance, setFactory.get());
            DriverKitRecognitionActivityInjector.injectAppLogger(instance, lqo.OOoO(appComponent.appLogger()));
            return instance;
        }

        /**
         * This nested provider, and each one like it below, holds the app component and reads the
         * matching binding on every get(). It never stores the result, so the app component
         * decides whether repeated calls share an instance.
         */
        static final class AcknowledgeVehicleChangeReviewResultUseCaseProvider implements lty<AcknowledgeVehicleChangeReviewResultUseCase> {
            private final AppComponent appComponent;

            AcknowledgeVehicleChangeReviewResultUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public AcknowledgeVehicleChangeReviewResultUseCase get() {
                return provideInstance();
            }

            public AcknowledgeVehicleChangeReviewResultUseCase provideInstance() {
                return lqo.OOoO(appComponent.acknowledgeVehicleChangeReviewResultUseCase());
            }
        }

        static final class AcknowledgeVehiclePairingOperationUseCaseProvider implements lty<AcknowledgeVehiclePairingOperationUseCase> {
            private final AppComponent appComponent;

            AcknowledgeVehiclePairingOperationUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public AcknowledgeVehiclePairingOperationUseCase get() {
                return provideInstance();
            }

            public AcknowledgeVehiclePairingOperationUseCase provideInstance() {
                return lqo.OOoO(appComponent.acknowledgeVehiclePairingOperationUseCase());
            }
        }

        /**
         * This reads appConfigProvider() even though the declared type is DriverTripInfo. The
         * field name and the type differ here.
         */
        static final class AppConfigProviderProvider implements lty<DriverTripInfo> {
            private final AppComponent appComponent;

            AppConfigProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public DriverTripInfo get() {
                return provideInstance();
            }

            public DriverTripInfo provideInstance() {
                return lqo.OOoO(appComponent.appConfigProvider());
            }
        }

        /**
         * This reads appCoroutineDispatchers() and is typed as Triple3Holder. The view model and
         * verifier factories use it as their dispatcher input.
         */
        static final class AppCoroutineDispatchersProvider implements lty<Triple3Holder> {
            private final AppComponent appComponent;

            AppCoroutineDispatchersProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Triple3Holder get() {
                return provideInstance();
            }

            public Triple3Holder provideInstance() {
                return lqo.OOoO(appComponent.appCoroutineDispatchers());
            }
        }

        static final class AppLoggerProvider implements lty<Logger5> {
            private final AppComponent appComponent;

            AppLoggerProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Logger5 get() {
                return provideInstance();
            }

            public Logger5 provideInstance() {
                return lqo.OOoO(appComponent.appLogger());
            }
        }

        static final class AppPreferencesProvider implements lty<FlagStore> {
            private final AppComponent appComponent;

            AppPreferencesProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public FlagStore get() {
                return provideInstance();
            }

            public FlagStore provideInstance() {
                return lqo.OOoO(appComponent.appPreferencesProvider());
            }
        }

        static final class ArgusProvider implements lty<AnalyticsTracker> {
            private final AppComponent appComponent;

            ArgusProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public AnalyticsTracker get() {
                return provideInstance();
            }

            public AnalyticsTracker provideInstance() {
                return lqo.OOoO(appComponent.argus());
            }
        }

        static final class CommonConfigProviderProvider implements lty<SettingsStore2> {
            private final AppComponent appComponent;

            CommonConfigProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public SettingsStore2 get() {
                return provideInstance();
            }

            public SettingsStore2 provideInstance() {
                return lqo.OOoO(appComponent.commonConfigProvider());
            }
        }

        static final class ConstantsProvider implements lty<TextFormat> {
            private final AppComponent appComponent;

            ConstantsProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public TextFormat get() {
                return provideInstance();
            }

            public TextFormat provideInstance() {
                return lqo.OOoO(appComponent.constantsProvider());
            }
        }

        static final class ConsumeAviraErrorUseCaseProvider implements lty<ConsumeAviraErrorUseCase> {
            private final AppComponent appComponent;

            ConsumeAviraErrorUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ConsumeAviraErrorUseCase get() {
                return provideInstance();
            }

            public ConsumeAviraErrorUseCase provideInstance() {
                return lqo.OOoO(appComponent.consumeAviraErrorUseCase());
            }
        }

        static final class ConsumeBundleOrderCancelPushNotificationUseCaseProvider implements lty<ConsumeBundleOrderCancelPushUseCase> {
            private final AppComponent appComponent;

            ConsumeBundleOrderCancelPushNotificationUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ConsumeBundleOrderCancelPushUseCase get() {
                return provideInstance();
            }

            public ConsumeBundleOrderCancelPushUseCase provideInstance() {
                return lqo.OOoO(appComponent.consumeBundleOrderCancelPushNotificationUseCase());
            }
        }

        static final class ConsumeCancellationPenaltyChangedNotificationUseCaseProvider implements lty<CancellationPenaltyUseCase> {
            private final AppComponent appComponent;

            ConsumeCancellationPenaltyChangedNotificationUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public CancellationPenaltyUseCase get() {
                return provideInstance();
            }

            public CancellationPenaltyUseCase provideInstance() {
                return lqo.OOoO(appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
            }
        }

        static final class ConsumeOrderPushNotificationUseCaseProvider implements lty<ConsumeOrderPushNotificationUseCase> {
            private final AppComponent appComponent;

            ConsumeOrderPushNotificationUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ConsumeOrderPushNotificationUseCase get() {
                return provideInstance();
            }

            public ConsumeOrderPushNotificationUseCase provideInstance() {
                return lqo.OOoO(appComponent.consumeOrderPushNotificationUseCase());
            }
        }

        static final class ConsumeSbcAccountStatusChangeNotificationUseCaseProvider implements lty<ConsumeSbcAccountStatusChangeNotificationUseCase> {
            private final AppComponent appComponent;

            ConsumeSbcAccountStatusChangeNotificationUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ConsumeSbcAccountStatusChangeNotificationUseCase get() {
                return provideInstance();
            }

            public ConsumeSbcAccountStatusChangeNotificationUseCase provideInstance() {
                return lqo.OOoO(appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
            }
        }

        static final class ContextProvider implements lty<Context> {
            private final AppComponent appComponent;

            ContextProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Context get() {
                return provideInstance();
            }

            public Context provideInstance() {
                return lqo.OOoO(appComponent.context());
            }
        }

        static final class CurrentTimeProviderProvider implements lty<TimeProvider> {
            private final AppComponent appComponent;

            CurrentTimeProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public TimeProvider get() {
                return provideInstance();
            }

            public TimeProvider provideInstance() {
                return lqo.OOoO(appComponent.currentTimeProvider());
            }
        }

        /**
         * This reads driverInfoProvider() and is typed as DeliveryRequest, as declared.
         */
        static final class DriverInfoProviderProvider implements lty<DeliveryRequest> {
            private final AppComponent appComponent;

            DriverInfoProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public DeliveryRequest get() {
                return provideInstance();
            }

            public DeliveryRequest provideInstance() {
                return lqo.OOoO(appComponent.driverInfoProvider());
            }
        }

        static final class NotificationRepositoryProvider implements lty<NotificationQueueRepository> {
            private final AppComponent appComponent;

            NotificationRepositoryProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public NotificationQueueRepository get() {
                return provideInstance();
            }

            public NotificationQueueRepository provideInstance() {
                return lqo.OOoO(appComponent.notificationRepository());
            }
        }

        static final class NotificationSoundManagerProvider implements lty<NotificationSoundManager> {
            private final AppComponent appComponent;

            NotificationSoundManagerProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public NotificationSoundManager get() {
                return provideInstance();
            }

            public NotificationSoundManager provideInstance() {
                return lqo.OOoO(appComponent.notificationSoundManager());
            }
        }

        static final class OtpGetConfigUseCaseProvider implements lty<OtpCodeRequester> {
            private final AppComponent appComponent;

            OtpGetConfigUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public OtpCodeRequester get() {
                return provideInstance();
            }

            public OtpCodeRequester provideInstance() {
                return lqo.OOoO(appComponent.otpGetConfigUseCase());
            }
        }

        static final class SensorTrackerHandlerProvider implements lty<EventSink> {
            private final AppComponent appComponent;

            SensorTrackerHandlerProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public EventSink get() {
                return provideInstance();
            }

            public EventSink provideInstance() {
                return lqo.OOoO(appComponent.sensorTrackerHandler());
            }
        }

        static final class ThreadPoolHelperProvider implements lty<TaskExecutor> {
            private final AppComponent appComponent;

            ThreadPoolHelperProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public TaskExecutor get() {
                return provideInstance();
            }

            public TaskExecutor provideInstance() {
                return lqo.OOoO(appComponent.threadPoolHelper());
            }
        }
    }
}
