/*
 * Builds the dependency graph for DriverKitRecognitionActivity on top of an AppComponent and an
 * ActivityModule, then fills the activity's injected members. The Builder collects the modules and
 * creates MonitorModule and AiServiceModule itself. build() hands all four to the component
 * constructor, which wires every Provider field once in initialize(). Many providers just forward
 * to AppComponent lookups. Those wrapped in DoubleCheck return one instance per component. Two
 * MapFactory maps key 13 dialog displayers and 13 push handlers by PushNotificationType. inject()
 * then reads from these providers and from helper objects made fresh on each call, so initialize()
 * must finish before any injection or view model map is built.
 */
package app.driver;

import androidx.lifecycle.ViewModel;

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

import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase;

/**
 * Holds only the static builder() entry point and the nested Builder and component types. A
 * component is obtained as builder().setActivityModule(m).setAppComponent(c).build().
 */
public final class DaggerDriverKitRecognitionComponent {

    /**
     * Each call returns a new, empty Builder, so two callers never see each other's module
     * choices.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the four inputs of the component. Only the activity module and the AppComponent
     * have setters, and both are required by build().
     */
    public static final class Builder {

        /**
         * The Builder has no setter for this field, so it stays null until build() fills it with a
         * new MonitorModule.
         */
        private MonitorModule monitorModule;
        private ActivityModule activityModule;
        /**
         * Like monitorModule, this has no setter and is always supplied by build() as a new
         * AiServiceModule.
         */
        private AiServiceModule aiServiceModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The value goes through Preconditions.checkNotNull before it is stored. Calling this again replaces the
         * earlier module, and the last call wins.
         */
        public Builder setActivityModule(final ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Preconditions.checkNotNull throws a NullPointerException here on null, so a missing
         * AppComponent fails at this call rather than later in build(). A second call replaces the
         * first value.
         */
        public Builder setAppComponent(final AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Creates any module that was not supplied, then hands all four to Preconditions.checkNotNull together with
         * their class before constructing the component. Each call returns a new component with
         * its own provider graph, so nothing is shared between two built components.
         */
        public DriverKitRecognitionComponent build() {
            // Defaulting writes the new module into the Builder field. A second build() on the
            // same Builder therefore reuses this MonitorModule instead of making another.
            if (monitorModule == null) {
                monitorModule = new MonitorModule();
            }
            // checkBuilderRequirement throws an IllegalStateException naming ActivityModule when
            // setActivityModule was never called, because this module has no default.
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            if (aiServiceModule == null) {
                aiServiceModule = new AiServiceModule();
            }
            // As with the activity module, a missing AppComponent ends build() with an
            // IllegalStateException. No component is created in that case.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // Example: builder().setActivityModule(m).setAppComponent(c).build() passes a new
            // MonitorModule, m, a new AiServiceModule and c. Calling build() again yields a second
            // component holding the same four module objects.
            return new DriverKitRecognitionComponentImpl(monitorModule, activityModule, aiServiceModule, appComponent);
        }

    }

    /**
     * Every provider field except appComponent is non-final because initialize() assigns them
     * after construction. They are set exactly once and never reassigned afterwards.
     */
    static final class DriverKitRecognitionComponentImpl implements DriverKitRecognitionComponent {
        /**
         * Used by the create helpers and by injectActivity for direct lookups. initialize() works
         * from the constructor parameter, which is the same object.
         */
        private final AppComponent appComponent;

        private final DriverKitRecognitionComponentImpl self = this;

        private Provider triple3HolderProvider;

        private Provider<TimeProvider> timeProvider;

        private Provider<CommonConfigStore> provideCommonConfigProvider;

        private Provider<TextFormat> provideConstantsProvider;

        private Provider<Context> provideContextProvider;

        private Provider<FleetNotificationRepository> notificationQueueRepositoryProvider;

        private Provider<DeliveryRequest> provideDriverInfoProvider;

        private Provider<FlagStore> provideAppPreferencesProvider;

        private Provider<DriverTripInfo> driverTripInfoProvider;

        private Provider<AnalyticsTracker> provideArgusProvider;

        private Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelPushUseCaseProvider;

        private Provider<CancellationPenaltyUseCase> cancellationPenaltyUseCaseProvider;

        private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider;

        private Provider<ResourceResolver> resourceProvider;

        private Provider<AviraErrorDialogHandler> aviraErrorDialogHandlerProvider;

        private Provider<Map<PushNotificationType, NotificationDisplayer>> builderProvider;

        private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;

        private Provider<OtpCodeRequester> otpCodeRequesterProvider;

        private Provider<HCaptchaVerifier> hCaptchaVerifierProvider;

        private Provider<DriverLogger> provideAppLoggerProvider;

        private Provider<FragmentManager> provideActivityFragmentManagerProvider;

        private Provider<FragmentActivity> provideActivityProvider;

        private Provider<PushDialogResultListener> provideActivity$module_record_googleReleaseProvider;

        private Provider get$module_record_googleReleaseProvider;

        private Provider get$module_record_googleReleaseProvider2;

        private Provider<OrderCancelPushHandler> orderCancelPushHandlerProvider;

        private Provider<OrderEditByCsPushHandler> orderEditByCsPushHandlerProvider;

        private Provider<OrderAutoCompleteHandler> orderAutoCompleteHandlerProvider;

        private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider;

        private Provider orderNavigatorProvider;

        private Provider<PairedOrderCancelPushHandler> pairedOrderCancelPushHandlerProvider;

        private Provider orderDetailNavigator2Provider;

        private Provider<VehicleChangeApprovedHandler> vehicleChangeApprovedHandlerProvider;

        private Provider<EventSink> provideEventSinkProvider;

        private Provider<PushNotificationHandler> pushNotificationHandlerProvider;

        private Provider<VehicleChangeCaptchaHandler> vehicleChangeCaptchaHandlerProvider;

        private Provider acknowledgeVehiclePairingOperationUseCaseProvider;

        private Provider<FleetAssignHandler> fleetAssignHandlerProvider;

        private Provider<Map<PushNotificationType, NotificationHandler>> set$module_record_googleRelease;

        private Provider<TaskExecutor> taskExecutorProvider;

        private Provider<OrderDetailNavigator> orderDetailNavigatorProvider;

        private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;

        private Provider<OrderEditByUserPushHandler> orderEditByUserPushHandlerProvider;

        private Provider provideNotificationHandler$module_record_googleReleaseProvider;

        private Provider<OrderDetailLauncher> orderDetailLauncherProvider;

        private Provider<VehicleChangeRequestHandler> vehicleChangeRequestHandlerProvider;

        private Provider notificationPresenterProvider;

        private Provider cancellationPenaltyNavigatorProvider;

        private Provider<CancellationPenaltyHandler> cancellationPenaltyHandlerProvider;

        private Provider<BundleOrderCancelHandler> bundleOrderCancelHandlerProvider;

        private Provider<OrderPushNavigator> orderPushNavigatorProvider;

        private Provider<OrderDetailLocationNavigator> orderDetailLocationNavigatorProvider;

        private Provider<DriverRatingsNavigator> driverRatingsNavigatorProvider;

        private Provider<BundleOrderCancelDialogHandler> bundleOrderCancelDialogHandlerProvider;

        private Provider<NotificationSoundManager> notificationSoundManagerProvider;

        private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSbcAccountStatusChangeNotificationUseCaseProvider;

        private Provider<OrderAutoCompleteDialogHandler> provideOrderAutoCompleteDialogHandlerProvider;

        private Provider provideLocationCheckerProvider;

        private Provider<DriverKitEventReporter> driverKitEventReporterProvider;

        private Provider<ImageProcessor<DriverKitThresholds, List<DriverKitOutput>>> bindImageProcessorProvider;

        private Provider<ImageCompressHelper> imageCompressHelperProvider;

        private Provider<AssignOrderHandler> assignOrderHandlerProvider;

        private Provider<NotificationEventChannel> notificationEventChannelProvider;

        private Provider<NotificationSettings> notificationSettingsProvider;

        private Provider get$module_record_googleRelease;

        private Provider notificationViewModelImplProvider;

        private Provider<NotificationObserver> notificationStateMachineProvider;

        private Provider<DriverKitRecognitionViewModel> viewModelProvider;

        private CameraXHelper_Factory cameraXHelperFactory2;

        private Provider<CameraXHelper.CameraXHelperFactory> setFactory;

        private DriverKitRecognitionComponentImpl(MonitorModule monitorModuleParam,
                                                  ActivityModule activityModuleParam,
                                                  AiServiceModule aiServiceModuleParam,
                                                  AppComponent appComponentParam) {
            // The field is assigned before initialize() runs. createHCaptchaVerifier,
            // createLbsTrackingPolicy and injectActivity read it only after the constructor has
            // returned.
            this.appComponent = appComponentParam;

            initialize(monitorModuleParam, activityModuleParam, aiServiceModuleParam, appComponentParam);
        }

        /**
         * Makes a new monitor on each call from the argus, appConfigProvider and
         * driverInfoProvider lookups. These are the same three lookups that
         * hCaptchaMonitorProvider reaches through its provider classes. checkNotNullFromComponent
         * throws a NullPointerException if any lookup returns null.
         */
        private HCaptchaMonitor createHCaptchaMonitor() {
            return new HCaptchaMonitor(Preconditions.checkNotNullFromComponent(appComponent.argus()), Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
        }

        /**
         * Builds a new verifier per call, including its own new HCaptchaMonitor. The arguments are
         * logger, preferences, common config, OTP config use case, monitor, current time and
         * coroutine dispatchers. This is the same order hCaptchaVerifierProvider passes to
         * HCaptchaHandlerFactory.
         */
        private HCaptchaVerifier createHCaptchaVerifier() {
            return new HCaptchaVerifier(Preconditions.checkNotNullFromComponent(appComponent.appLogger()), Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider()), Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase()),
                    createHCaptchaMonitor(), Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()));
        }

        /**
         * Makes a new policy from five AppComponent lookups on every call, so each injected
         * activity receives its own instance.
         */
        private LbsTrackingPolicy createLbsTrackingPolicy() {
            return new LbsTrackingPolicy(Preconditions.checkNotNullFromComponent(appComponent.deliveryPlusRepository()), Preconditions.checkNotNullFromComponent(appComponent.latestMatchTimeRepository()), Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
        }

        /**
         * The raw cast is needed because Java generics are invariant. A provider of
         * DriverKitRecognitionViewModel is not a provider of ViewModel, even though the view
         * model is a subtype.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> createRecognitionViewModelMap() {
            // The map has exactly one entry. ImmutableMap.of throws a NullPointerException on a
            // null value, so this must only run after initialize() has assigned viewModelProvider.
            return ImmutableMap.of(DriverKitRecognitionViewModel.class, (Provider) viewModelProvider);
        }

        private MapViewModelFactory createViewModelFactory() {
            // A new MapViewModelFactory is made each time. injectActivity calls this once per
            // injection, so two injected activities never share a factory object.
            return new MapViewModelFactory(createRecognitionViewModelMap());
        }

        /**
         * Each factory call captures the provider fields passed to it at that moment, so a field
         * must be assigned before any later line passes it on. Moving a line above the assignment
         * of a provider it uses would hand that factory a null provider. For example, the
         * notification presenter needs builderProvider from the displayer map, and the view model
         * needs the image processor and event reporter.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final MonitorModule monitorModuleParam, final ActivityModule activityModuleParam,
                                final AiServiceModule aiServiceModuleParam, final AppComponent appComponentParam) {
            // DoubleCheck memoizes, so injectActivity and NotificationStateFactory receive the
            // same settings object for the life of this component.
            this.notificationSettingsProvider = DoubleCheck.provider(PresenterModelFactory.getInstance());
            // Not wrapped in DoubleCheck, so every get() asks
            // appComponent.notificationRepository() again; any sharing depends on the
            // AppComponent.
            this.notificationQueueRepositoryProvider = new NotificationRepositoryProvider(appComponentParam);
            this.notificationEventChannelProvider = DoubleCheck.provider(NotificationEventChannelFactory.getInstance());
            // Not memoized by this component, unlike the notification state and event channel
            // providers it is built next to.
            this.notificationViewModelImplProvider = NotificationViewModelFactory.create(notificationQueueRepositoryProvider, notificationEventChannelProvider);
            this.get$module_record_googleRelease = DoubleCheck.provider(NotificationStateFactory.create(notificationSettingsProvider));
            this.provideContextProvider = new ContextProvider(appComponentParam);
            // The resource resolver depends only on the AppComponent's Context. It feeds the three
            // dialog displayers that need resources: bundle order cancel, auto complete and avira
            // error.
            this.resourceProvider = ContextHelperFactory.create(provideContextProvider);
            this.bundleOrderCancelDialogHandlerProvider = BundleOrderCancelDialogHandlerFactory.create(resourceProvider);
            this.provideOrderAutoCompleteDialogHandlerProvider = OrderAutoCompleteDialogHandlerFactory.create(resourceProvider);
            this.aviraErrorDialogHandlerProvider = StoreFactory.create(resourceProvider);
            // Dialog displayers keyed by push type
            this.builderProvider = ((MapFactory.Builder) MapFactory.builder(13)).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelDialogHandlerProvider).put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, SbcAccountStatusChangedDisplayerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, PenaltyChangedDisplayerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, provideOrderAutoCompleteDialogHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, OrderCancelDisplayerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, AssignOrderDisplayerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, OrderEditByUserDisplayerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, OrderEditByCsDisplayerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, aviraErrorDialogHandlerProvider).put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, PairedOrderCancelDisplayerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, VehicleChangeApprovedDisplayerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, VehicleChangeRejectedDisplayerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, DriverFleetDisplayerFactory.getInstance()).build();
            this.provideAppLoggerProvider = new AppLoggerProvider(appComponentParam);
            // Memoized from the ActivityModule, so the presenter and the bundle order cancel
            // launcher share one FragmentManager.
            this.provideActivityFragmentManagerProvider = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModuleParam));
            this.notificationPresenterProvider = NotificationPresenterFactory.createInstance(notificationViewModelImplProvider, get$module_record_googleRelease, builderProvider, provideAppLoggerProvider, provideActivityFragmentManagerProvider);
            // Wraps the presenter provider in DoubleCheck. The notification handler at the end of
            // initialize receives this wrapped provider, so it sees a single presenter per
            // component.
            this.get$module_record_googleReleaseProvider2 = DoubleCheck.provider(notificationPresenterProvider);
            this.provideActivityProvider = DoubleCheck.provider(ActivityProvider.create(activityModuleParam));
            this.provideActivity$module_record_googleReleaseProvider = DialogFactory.create(provideActivityProvider);
            // The DialogFactory result is memoized, giving one PushDialogResultListener per
            // component built on the memoized activity.
            this.get$module_record_googleReleaseProvider = DoubleCheck.provider(provideActivity$module_record_googleReleaseProvider);
            this.consumeOrderPushNotificationUseCaseProvider = new ConsumeOrderPushNotificationUseCaseProvider(appComponentParam);
            // The location checker comes from the ActivityModule and is memoized. It is shared by
            // the order push, edit by user and edit by CS navigators.
            this.provideLocationCheckerProvider = DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModuleParam));
            this.provideConstantsProvider = new ConstantsProvider(appComponentParam);
            this.provideEventSinkProvider = new SensorTrackerHandlerProvider(appComponentParam);
            // The order push navigator combines the location checker, activity, logger, constants
            // and event sink. It is used only by the assign order handler on the next line.
            this.orderPushNavigatorProvider = NotificationCoordinatorFactory.create(provideLocationCheckerProvider, provideActivityProvider, provideAppLoggerProvider, provideConstantsProvider, provideEventSinkProvider);
            // This line is the first of six handlers that receive the same
            // consumeOrderPushNotificationUseCaseProvider. The other five are order cancel, edit
            // by user, edit by CS, auto complete and paired order cancel, each paired with its own
            // navigator.
            this.assignOrderHandlerProvider = NotificationWorkerFactory.create(consumeOrderPushNotificationUseCaseProvider, orderPushNavigatorProvider);
            this.consumeBundleOrderCancelPushUseCaseProvider = new ConsumeBundleOrderCancelPushNotificationUseCaseProvider(appComponentParam);
            this.orderDetailLauncherProvider = BundleOrderCancelNotifierFactory.create(provideActivityFragmentManagerProvider);
            this.bundleOrderCancelHandlerProvider = NotificationBridgeFactory.create(consumeBundleOrderCancelPushUseCaseProvider, orderDetailLauncherProvider);
            this.orderDetailNavigator2Provider = NotificationTrackerFactory.createInstance(provideConstantsProvider, provideAppLoggerProvider);
            this.orderCancelPushHandlerProvider = NotificationDispatcherFactory.createInstance(consumeOrderPushNotificationUseCaseProvider, orderDetailNavigator2Provider);
            this.orderNavigatorProvider = OrderEditByUserNotifierFactory.create(provideAppLoggerProvider, provideLocationCheckerProvider, provideEventSinkProvider, provideActivityProvider);
            this.orderEditByUserPushHandlerProvider = NotificationMapperFactory.createInstance(consumeOrderPushNotificationUseCaseProvider, orderNavigatorProvider);
            this.orderDetailLocationNavigatorProvider = NotificationScreenFactory.createInstance(provideConstantsProvider, provideAppLoggerProvider, provideEventSinkProvider, provideLocationCheckerProvider, provideActivityProvider);
            this.orderEditByCsPushHandlerProvider = NotificationFormatterFactory.createInstance(consumeOrderPushNotificationUseCaseProvider, orderDetailLocationNavigatorProvider);
            this.consumeSbcAccountStatusChangeNotificationUseCaseProvider = new ConsumeSbcAccountStatusChangeNotificationUseCaseProvider(appComponentParam);
            this.consumeAviraErrorUseCaseProvider = new ConsumeAviraErrorUseCaseProvider(appComponentParam);
            // One handler provider is built from both the SBC account status and avira error use
            // cases. The handler map below uses it for both of those push types.
            this.pushNotificationHandlerProvider = NotificationSyncFactory.create(consumeSbcAccountStatusChangeNotificationUseCaseProvider, consumeAviraErrorUseCaseProvider);
            this.cancellationPenaltyUseCaseProvider = new ConsumeCancellationPenaltyChangedNotificationUseCaseProvider(appComponentParam);
            this.cancellationPenaltyNavigatorProvider = PenaltyChangedNotifierFactory.create(provideActivityProvider);
            this.cancellationPenaltyHandlerProvider = PenaltyChangedHandlerFactory.create(cancellationPenaltyUseCaseProvider, cancellationPenaltyNavigatorProvider);
            this.orderDetailNavigatorProvider = AutoCompleteNotifierFactory.create(provideConstantsProvider);
            this.orderAutoCompleteHandlerProvider = NotificationPresenterHostFactory.create(consumeOrderPushNotificationUseCaseProvider, orderDetailNavigatorProvider);
            // Here the payload dependency is the singleton NotificationPayloadFactory instance
            // passed directly as a provider, not a field of this component.
            this.pairedOrderCancelPushHandlerProvider = NotificationChannelFactory.create(consumeOrderPushNotificationUseCaseProvider, provideEventSinkProvider, NotificationPayloadFactory.getInstance());
            this.acknowledgeVehicleChangeReviewResultUseCaseProvider = new AcknowledgeVehicleChangeReviewResultUseCaseProvider(appComponentParam);
            this.driverRatingsNavigatorProvider = NotificationBadgeFactory.create(provideActivityProvider);
            // Vehicle change approval and rejection share
            // acknowledgeVehicleChangeReviewResultUseCaseProvider and the event sink. Only the
            // rejection path adds the captcha handler built a few lines below.
            this.vehicleChangeApprovedHandlerProvider = NotificationCounterFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, provideEventSinkProvider, driverRatingsNavigatorProvider);
            this.provideAppPreferencesProvider = new AppPreferencesProvider(appComponentParam);
            this.provideCommonConfigProvider = new CommonConfigProviderProvider(appComponentParam);
            this.otpCodeRequesterProvider = new OtpGetConfigUseCaseProvider(appComponentParam);
            this.provideArgusProvider = new ArgusProvider(appComponentParam);
            this.driverTripInfoProvider = new AppConfigProviderProvider(appComponentParam);
            this.provideDriverInfoProvider = new DriverInfoProviderProvider(appComponentParam);
            // Reaches the same three AppComponent lookups as createHCaptchaMonitor, but through
            // provider objects so the verifier factory can take it as a dependency.
            this.hCaptchaMonitorProvider = HCaptchaMonitorFactory.create(provideArgusProvider, driverTripInfoProvider, provideDriverInfoProvider);
            this.timeProvider = new CurrentTimeProviderProvider(appComponentParam);
            this.triple3HolderProvider = new AppCoroutineDispatchersProvider(appComponentParam);
            // Not memoized, and injectActivity does not read it. The activity's captcha verifier
            // comes from createHCaptchaVerifier, while this provider feeds only
            // vehicleChangeCaptchaHandlerProvider.
            this.hCaptchaVerifierProvider = HCaptchaHandlerFactory.create(provideAppLoggerProvider, provideAppPreferencesProvider, provideCommonConfigProvider, otpCodeRequesterProvider, hCaptchaMonitorProvider, timeProvider, triple3HolderProvider);
            this.vehicleChangeCaptchaHandlerProvider = ActivityHelperFactory.create(provideActivityProvider, hCaptchaVerifierProvider);
            // The handler built here is the one the handler map registers for
            // NOTIFICATION_VEHICLE_CHANGE_REJECTED.
            this.vehicleChangeRequestHandlerProvider = PresenterFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, provideEventSinkProvider, vehicleChangeCaptchaHandlerProvider);
            this.acknowledgeVehiclePairingOperationUseCaseProvider = new AcknowledgeVehiclePairingOperationUseCaseProvider(appComponentParam);
            this.fleetAssignHandlerProvider = NotificationSourceFactory.createInstance(acknowledgeVehiclePairingOperationUseCaseProvider);
            // Push handlers keyed by push type
            this.set$module_record_googleRelease = ((MapFactory.Builder) MapFactory.builder(13)).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, assignOrderHandlerProvider).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, orderCancelPushHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, orderEditByUserPushHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, orderEditByCsPushHandlerProvider).put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, pushNotificationHandlerProvider).put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, pushNotificationHandlerProvider).put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, cancellationPenaltyHandlerProvider).put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, orderAutoCompleteHandlerProvider).put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, pairedOrderCancelPushHandlerProvider).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, vehicleChangeApprovedHandlerProvider).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, vehicleChangeRequestHandlerProvider).put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, fleetAssignHandlerProvider).build();
            // The event channel provider is cast to a raw Provider to fit the factory's parameter.
            // This joins the memoized presenter, dialog listener, event channel, notification
            // state, both maps, the activity and the logger.
            this.provideNotificationHandler$module_record_googleReleaseProvider = NotificationDialogFactory.create(get$module_record_googleReleaseProvider2, get$module_record_googleReleaseProvider, (Provider) notificationEventChannelProvider, get$module_record_googleRelease, set$module_record_googleRelease, provideActivityProvider, provideAppLoggerProvider);
            // Memoized so the push notification proxy injected into the activity is one instance
            // per component.
            this.notificationStateMachineProvider = DoubleCheck.provider(provideNotificationHandler$module_record_googleReleaseProvider);
            this.notificationSoundManagerProvider = new NotificationSoundManagerProvider(appComponentParam);
            this.imageCompressHelperProvider = ImageCompressHelperFactory.create(provideEventSinkProvider);
            // The event reporter is the only consumer of monitorModuleParam, paired with the
            // analytics tracker provider.
            this.driverKitEventReporterProvider = DriverKitEventReporterFactory.create(monitorModuleParam, provideArgusProvider);
            // The image processor is the only consumer of aiServiceModuleParam.
            this.bindImageProcessorProvider = DriverKitOutputProvider.create(aiServiceModuleParam);
            // timeProvider fills both the second and the seventh argument. Each get() on it calls
            // appComponent.currentTimeProvider(), so both slots reach the same lookup.
            this.viewModelProvider = DriverKitRecognitionViewModelFactory.create(provideEventSinkProvider, timeProvider, triple3HolderProvider, notificationSoundManagerProvider, imageCompressHelperProvider, driverKitEventReporterProvider, timeProvider, provideAppLoggerProvider, bindImageProcessorProvider);
            this.taskExecutorProvider = new ThreadPoolHelperProvider(appComponentParam);
            // Built last because it needs the Context and TaskExecutor providers. setFactory on
            // the next line wraps it into the CameraXHelper.CameraXHelperFactory provider the
            // activity receives.
            this.cameraXHelperFactory2 = CameraXHelper_Factory.create(provideContextProvider, taskExecutorProvider);
            this.setFactory = CameraXHelperFactory.createFactory(cameraXHelperFactory2);
        }

        @Override
        public void inject(DriverKitRecognitionActivity arg0) {
            // The activity returned by injectActivity is discarded. Callers see the effect only
            // through the members set on the passed instance.
            injectActivity(arg0);
        }

        /**
         * Fills the members handled by AppCompatNotificationActivity_MembersInjector first, then
         * those handled by DriverKitRecognitionActivityInjector. Direct AppComponent lookups run
         * on every call. If one returns null, checkNotNullFromComponent throws a
         * NullPointerException and the members already set stay set.
         */
        private DriverKitRecognitionActivity injectActivity(DriverKitRecognitionActivity instance) {
            AppCompatNotificationActivity_MembersInjector.injectSensorTrackHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
            AppCompatNotificationActivity_MembersInjector.injectNotificationRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
            AppCompatNotificationActivity_MembersInjector.injectDriverAccountRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
            AppCompatNotificationActivity_MembersInjector.injectLoginSession(instance, Preconditions.checkNotNullFromComponent(appComponent.loginSession()));
            // A new verifier per injection, made through createHCaptchaVerifier rather than taken
            // from hCaptchaVerifierProvider.
            AppCompatNotificationActivity_MembersInjector.injectHCaptchaUtil(instance, createHCaptchaVerifier());
            // Both this get() and the one below read DoubleCheck-wrapped providers, so repeated
            // injections with the same component receive identical objects.
            AppCompatNotificationActivity_MembersInjector.injectNotificationSettings(instance, notificationSettingsProvider.get());
            AppCompatNotificationActivity_MembersInjector.injectPushNotificationProxy(instance, notificationStateMachineProvider.get());
            // createLbsTrackingPolicy builds a new policy here on each injection.
            AppCompatNotificationActivity_MembersInjector.injectLocationUploadHelper(instance, createLbsTrackingPolicy());
            // The view model factory can only create the one class registered in
            // createRecognitionViewModelMap.
            DriverKitRecognitionActivityInjector.injectViewModelFactory(instance, createViewModelFactory());
            DriverKitRecognitionActivityInjector.injectCurrentTime(instance, Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()));
            // setFactory.get() goes through CameraXHelperFactory.createFactory, which wraps
            // cameraXHelperFactory2 built at the end of initialize.
            DriverKitRecognitionActivityInjector.injectCameraXFactory(instance, setFactory.get());
            DriverKitRecognitionActivityInjector.injectAppLogger(instance, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
            return instance;
        }

        /**
         * Each nested provider class in this component follows one pattern. get() calls
         * provideInstance(), which asks the AppComponent again on every call with no caching.
         * checkNotNullFromComponent then throws a NullPointerException if that lookup returned
         * null.
         */
        static final class AcknowledgeVehicleChangeReviewResultUseCaseProvider implements Provider<AcknowledgeVehicleChangeReviewResultUseCase> {
            private final AppComponent appComponent;

            AcknowledgeVehicleChangeReviewResultUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public AcknowledgeVehicleChangeReviewResultUseCase get() {
                return provideInstance();
            }

            /**
             * Used by both vehicle change handlers, for approval and for rejection.
             */
            public AcknowledgeVehicleChangeReviewResultUseCase provideInstance() {
                return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehicleChangeReviewResultUseCase());
            }
        }

        /**
         * Feeds only fleetAssignHandlerProvider, the handler registered for
         * NOTIFICATION_DRIVER_FLEET.
         */
        static final class AcknowledgeVehiclePairingOperationUseCaseProvider implements Provider<AcknowledgeVehiclePairingOperationUseCase> {
            private final AppComponent appComponent;

            AcknowledgeVehiclePairingOperationUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public AcknowledgeVehiclePairingOperationUseCase get() {
                return provideInstance();
            }

            public AcknowledgeVehiclePairingOperationUseCase provideInstance() {
                return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehiclePairingOperationUseCase());
            }
        }

        /**
         * Supplies a DriverTripInfo from appConfigProvider(). It is the second dependency of
         * hCaptchaMonitorProvider.
         */
        static final class AppConfigProviderProvider implements Provider<DriverTripInfo> {
            private final AppComponent appComponent;

            AppConfigProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public DriverTripInfo get() {
                return provideInstance();
            }

            public DriverTripInfo provideInstance() {
                return Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider());
            }
        }

        /**
         * Returns a Triple3Holder from appCoroutineDispatchers(). It is stored in the raw
         * triple3HolderProvider field and passed to both the captcha verifier and the view model.
         */
        static final class AppCoroutineDispatchersProvider implements Provider<Triple3Holder> {
            private final AppComponent appComponent;

            AppCoroutineDispatchersProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Triple3Holder get() {
                return provideInstance();
            }

            public Triple3Holder provideInstance() {
                return Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers());
            }
        }

        /**
         * The logger lookup is shared by the presenter, navigators, notification handler, captcha
         * verifier and view model.
         */
        static final class AppLoggerProvider implements Provider<DriverLogger> {
            private final AppComponent appComponent;

            AppLoggerProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public DriverLogger get() {
                return provideInstance();
            }

            public DriverLogger provideInstance() {
                return Preconditions.checkNotNullFromComponent(appComponent.appLogger());
            }
        }

        /**
         * Supplies a FlagStore from appPreferencesProvider(). It is used only by the captcha
         * verifier provider.
         */
        static final class AppPreferencesProvider implements Provider<FlagStore> {
            private final AppComponent appComponent;

            AppPreferencesProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public FlagStore get() {
                return provideInstance();
            }

            public FlagStore provideInstance() {
                return Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider());
            }
        }

        /**
         * Supplies an AnalyticsTracker from argus(). It feeds the captcha monitor and the
         * DriverKit event reporter.
         */
        static final class ArgusProvider implements Provider<AnalyticsTracker> {
            private final AppComponent appComponent;

            ArgusProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public AnalyticsTracker get() {
                return provideInstance();
            }

            public AnalyticsTracker provideInstance() {
                return Preconditions.checkNotNullFromComponent(appComponent.argus());
            }
        }

        /**
         * Supplies a CommonConfigStore from commonConfigProvider(), used by the captcha verifier
         * provider.
         */
        static final class CommonConfigProviderProvider implements Provider<CommonConfigStore> {
            private final AppComponent appComponent;

            CommonConfigProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public CommonConfigStore get() {
                return provideInstance();
            }

            public CommonConfigStore provideInstance() {
                return Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider());
            }
        }

        /**
         * Supplies a TextFormat from constantsProvider(). It is passed to four navigator factories
         * for order push, order detail, order detail location and auto complete.
         */
        static final class ConstantsProvider implements Provider<TextFormat> {
            private final AppComponent appComponent;

            ConstantsProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public TextFormat get() {
                return provideInstance();
            }

            public TextFormat provideInstance() {
                return Preconditions.checkNotNullFromComponent(appComponent.constantsProvider());
            }
        }

        /**
         * Paired with the SBC account status use case in the shared handler that serves two push
         * types.
         */
        static final class ConsumeAviraErrorUseCaseProvider implements Provider<ConsumeAviraErrorUseCase> {
            private final AppComponent appComponent;

            ConsumeAviraErrorUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ConsumeAviraErrorUseCase get() {
                return provideInstance();
            }

            public ConsumeAviraErrorUseCase provideInstance() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeAviraErrorUseCase());
            }
        }

        /**
         * Feeds the bundle order cancel handler together with the FragmentManager-based launcher.
         */
        static final class ConsumeBundleOrderCancelPushNotificationUseCaseProvider implements Provider<ConsumeBundleOrderCancelPushUseCase> {
            private final AppComponent appComponent;

            ConsumeBundleOrderCancelPushNotificationUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ConsumeBundleOrderCancelPushUseCase get() {
                return provideInstance();
            }

            public ConsumeBundleOrderCancelPushUseCase provideInstance() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeBundleOrderCancelPushNotificationUseCase());
            }
        }

        /**
         * Supplies a CancellationPenaltyUseCase for the penalty changed handler.
         */
        static final class ConsumeCancellationPenaltyChangedNotificationUseCaseProvider implements Provider<CancellationPenaltyUseCase> {
            private final AppComponent appComponent;

            ConsumeCancellationPenaltyChangedNotificationUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public CancellationPenaltyUseCase get() {
                return provideInstance();
            }

            public CancellationPenaltyUseCase provideInstance() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
            }
        }

        /**
         * This single instance is passed to six handler factories. Each get() still performs a
         * fresh appComponent lookup.
         */
        static final class ConsumeOrderPushNotificationUseCaseProvider implements Provider<ConsumeOrderPushNotificationUseCase> {
            private final AppComponent appComponent;

            ConsumeOrderPushNotificationUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ConsumeOrderPushNotificationUseCase get() {
                return provideInstance();
            }

            public ConsumeOrderPushNotificationUseCase provideInstance() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeOrderPushNotificationUseCase());
            }
        }

        /**
         * Supplies the SBC account status use case that shares a handler with the avira error use
         * case.
         */
        static final class ConsumeSbcAccountStatusChangeNotificationUseCaseProvider implements Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> {
            private final AppComponent appComponent;

            ConsumeSbcAccountStatusChangeNotificationUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ConsumeSBCAccountStatusChangeNotificationUseCase get() {
                return provideInstance();
            }

            public ConsumeSBCAccountStatusChangeNotificationUseCase provideInstance() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
            }
        }

        /**
         * The Context feeds both the resource resolver behind the dialog displayers and the
         * CameraX helper factory.
         */
        static final class ContextProvider implements Provider<Context> {
            private final AppComponent appComponent;

            ContextProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Context get() {
                return provideInstance();
            }

            public Context provideInstance() {
                return Preconditions.checkNotNullFromComponent(appComponent.context());
            }
        }

        /**
         * Supplies a TimeProvider from currentTimeProvider(). It is passed to the captcha verifier
         * and twice to the view model.
         */
        static final class CurrentTimeProviderProvider implements Provider<TimeProvider> {
            private final AppComponent appComponent;

            CurrentTimeProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public TimeProvider get() {
                return provideInstance();
            }

            public TimeProvider provideInstance() {
                return Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider());
            }
        }

        /**
         * Supplies a DeliveryRequest from driverInfoProvider(). It is the third dependency of
         * hCaptchaMonitorProvider.
         */
        static final class DriverInfoProviderProvider implements Provider<DeliveryRequest> {
            private final AppComponent appComponent;

            DriverInfoProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public DeliveryRequest get() {
                return provideInstance();
            }

            public DeliveryRequest provideInstance() {
                return Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider());
            }
        }

        /**
         * Supplies a FleetNotificationRepository. It is the only repository source for
         * notificationViewModelImplProvider.
         */
        static final class NotificationRepositoryProvider implements Provider<FleetNotificationRepository> {
            private final AppComponent appComponent;

            NotificationRepositoryProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public FleetNotificationRepository get() {
                return provideInstance();
            }

            public FleetNotificationRepository provideInstance() {
                return Preconditions.checkNotNullFromComponent(appComponent.notificationRepository());
            }
        }

        /**
         * The sound manager lookup is used only as a dependency of the recognition view model.
         */
        static final class NotificationSoundManagerProvider implements Provider<NotificationSoundManager> {
            private final AppComponent appComponent;

            NotificationSoundManagerProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public NotificationSoundManager get() {
                return provideInstance();
            }

            public NotificationSoundManager provideInstance() {
                return Preconditions.checkNotNullFromComponent(appComponent.notificationSoundManager());
            }
        }

        /**
         * Supplies an OtpCodeRequester from otpGetConfigUseCase(), used by the captcha verifier
         * provider.
         */
        static final class OtpGetConfigUseCaseProvider implements Provider<OtpCodeRequester> {
            private final AppComponent appComponent;

            OtpGetConfigUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public OtpCodeRequester get() {
                return provideInstance();
            }

            public OtpCodeRequester provideInstance() {
                return Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase());
            }
        }

        /**
         * Supplies an EventSink from sensorTrackerHandler(). It is passed to eight factories, from
         * the navigators and handlers to the image compressor and the view model.
         */
        static final class SensorTrackerHandlerProvider implements Provider<EventSink> {
            private final AppComponent appComponent;

            SensorTrackerHandlerProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public EventSink get() {
                return provideInstance();
            }

            public EventSink provideInstance() {
                return Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler());
            }
        }

        /**
         * Supplies a TaskExecutor from threadPoolHelper(). It is used only by the CameraX helper
         * factory.
         */
        static final class ThreadPoolHelperProvider implements Provider<TaskExecutor> {
            private final AppComponent appComponent;

            ThreadPoolHelperProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public TaskExecutor get() {
                return provideInstance();
            }

            public TaskExecutor provideInstance() {
                return Preconditions.checkNotNullFromComponent(appComponent.threadPoolHelper());
            }
        }
    }
}
