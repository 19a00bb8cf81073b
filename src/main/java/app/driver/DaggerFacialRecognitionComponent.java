/*
 * Builds the dependency graph for two face recognition screens and injects it into their
 * activities. The builder takes an ActivityModule and an AppComponent, defaults the other two
 * modules, and creates FacialRecognitionComponentImpl, whose constructor runs initialize once to
 * create every provider in dependency order. Leaf values come from AppComponent accessors through
 * small nested Provider classes, and DoubleCheck-wrapped providers hand out one instance for the
 * component's life. Push notifications go through two maps keyed by PushNotificationType, one of
 * displayers and one of handlers, which meet in a single presenter and a single observer.
 */
package app.driver;

import androidx.lifecycle.ViewModel;

import dagger.internal.MapProviderFactory;
import dagger.internal.MapFactory;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ellenia.wp.ai.wrapper.output.AntiFraudFaceRecognitionOutput;
import com.garterio.app_common.di.AiServiceModule;
import com.garterio.app_common.di.MonitorModule;
import com.garterio.common_android.activity.AppCompatNotificationActivity;
import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.helper.CameraXHelper;
import com.garterio.common_android.monitor.impl.HCaptchaMonitor;
import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper;
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor;
import com.garterio.driver.module_home.face_recognition.FacialRecognitionActivity;
import com.garterio.driver.module_home.face_recognition.FacialRecognitionViewModel;
import com.garterio.driver.module_home.face_recognition.NewFacialRecognitionActivity;
import com.garterio.driver.module_home.face_recognition.NewFacialRecognitionViewModel;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.di.AppComponent;
import com.google.common.collect.ImmutableMap;

import java.util.Map;
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase;

/**
 * Holds no state; it only offers the static entry point, and all wiring lives in the nested
 * Builder and FacialRecognitionComponentImpl.
 */
public final class DaggerFacialRecognitionComponent {
   public static DaggerFacialRecognitionComponent.Builder builder() {
      return new DaggerFacialRecognitionComponent.Builder();
   }

   /**
    * Setters reject null at once through checkNotNull, which throws NullPointerException; a
    * required setter that is never called is caught later, in build.
    */
   public static final class Builder {
      private ActivityModule activityModule;
      private AiServiceModule aiServiceModule;
      private AppComponent appComponent;
      private MonitorModule monitorModule;

      private Builder() {
      }

      /**
       * Required: build fails if this was never called. Calling it a second time replaces the
       * module given earlier.
       */
      public DaggerFacialRecognitionComponent.Builder activityModule(ActivityModule module) {
         this.activityModule = dagger.internal.Preconditions.checkNotNull(module);
         return this;
      }

      public DaggerFacialRecognitionComponent.Builder appComponent(AppComponent component) {
         this.appComponent = dagger.internal.Preconditions.checkNotNull(component);
         return this;
      }

      /**
       * The steps run in this order: default MonitorModule, check ActivityModule, default
       * AiServiceModule, check AppComponent. checkBuilderRequirement throws IllegalStateException
       * for an unset value, so builder().activityModule(m).build() fails at the AppComponent
       * check. No setter exists for the two defaulted modules, so build always creates them. Each
       * call returns a new component with its own scoped instances.
       */
      public FacialRecognitionInjector build() {
         if (this.monitorModule == null) {
            this.monitorModule = new MonitorModule();
         }

         dagger.internal.Preconditions.checkBuilderRequirement(this.activityModule, ActivityModule.class);
         if (this.aiServiceModule == null) {
            this.aiServiceModule = new AiServiceModule();
         }

         dagger.internal.Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
         return new DaggerFacialRecognitionComponent.FacialRecognitionComponentImpl(this.monitorModule, this.activityModule, this.aiServiceModule, this.appComponent);
      }
   }

   /**
    * Every provider field is assigned once, in initialize, before any inject call can run. The
    * DoubleCheck-wrapped fields therefore yield one shared instance per component, for example the
    * activity, the fragment manager and the notification presenter.
    */
   static final class FacialRecognitionComponentImpl implements FacialRecognitionInjector {
      private Provider<OrderDetailNavigator> autoCompleteNavigatorProvider;
      private Provider<LocationCheckResultLauncher> activityLauncherProvider;
      private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider;
      private Provider<CommonConfigStore> commonConfigProvider;
      private Provider<TimeProvider> currentTimeProvider;
      private Provider<FragmentActivity> activityProvider;
      private Provider<CancellationPenaltyUseCase> useCaseProvider;
      private Provider<BundleOrderCancelDialogHandler> bundleOrderCancelDialogHandlerProvider;
      private CameraXHelper_Factory cameraXHelperFactory;
      private Provider<FragmentManager> fragmentManagerProvider;
      private Provider<TextFormat> screenConstantsProvider;
      private Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelPushUseCaseProvider;
      private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;
      private Provider<EventSink> eventSinkProvider;
      private Provider<PairedOrderCancelPushHandler> pushPairedOrderCancelProvider;
      private Provider<AnalyticsTracker> argusProvider;
      private Provider<FlagStore> appPreferencesProvider;
      private Provider<AssignOrderHandler> assignOrderHandlerProvider;
      private Provider<NotificationSourceFlow> sourceFlowProvider;
      private Provider<AntiFraudFaceChecker> antiFraudFaceCheckerProvider;
      private Provider<DriverTripInfo> appConfigProvider;
      private Provider<OrderEditPushHandler> pushOrderEditProvider;
      private Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;
      private Provider<VehiclePairingUseCase> acknowledgeVehiclePairingOperationUseCaseProvider;
      private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider;
      private Provider<DriverRatingsNavigator> vehicleChangeApprovedNavigatorProvider;
      private Provider<OrderEditByUserPushHandler> pushOrderEditByUserProvider;
      private Provider<CancellationPenaltyHandler> createPenaltyChangedHandlerProvider;
      private Provider<OrderNavigator> orderDetailNavigatorProvider;
      private Provider<CameraXHelper.CameraXHelperFactory> cameraXHelperFactoryProvider;
      private Provider<OtpCodeRequester> otpGetConfigUseCaseProvider;
      private Provider<NotificationConsumer> notificationConsumerProvider;
      private Provider<DriverLogger> appLoggerProvider;
      private Provider<NotificationFilter> pushDialogResultHandlerProvider;
      private Provider<OrderEditByCsPushHandler> pushOrderEditByCsProvider;
      private Provider<NotificationObserver> notificationObserverProvider;
      private Provider<BundleOrderCancelHandler> createBundleOrderCancelHandlerProvider;
      private Provider<AviraErrorDialogHandler> aviraErrorDialogHandlerProvider;
      private Provider<VehicleChangeRequestHandler> vehicleChangeRejectedHandlerProvider;
      private Provider<VehicleChangeApprovedHandler> vehicleChangeApprovedHandlerProvider;
      private Provider<OrderDetailNavigator> orderDetailLaunchResultDispatcherProvider;
      private Provider<FleetNotificationRepository> notificationRepositoryProvider;
      private Provider<OrderAutoCompleteDialogHandler> orderAutoCompleteDialogHandlerProvider;
      private Provider<OrderAutoCompleteHandler> createOrderCompetedHandlerProvider;
      private Provider<DialogPushHandler> dialogPushHandlerProvider;
      private Provider<PushDialogResultListener> pushDialogResultListenerProvider;
      private Provider<NewFacialRecognitionViewModel> newFacialRecognitionViewModelProvider;
      private Provider<FacialRecognitionViewModel> facialRecognitionViewModelProvider;
      private Provider<Map<PushNotificationType, NotificationDisplayer>> notificationDisplayerMapProvider;
      private Provider<TaskExecutor> threadPoolHelperProvider;
      private Provider<OrderCancelPushHandler> orderCancelPushHandlerProvider;
      private Provider<LaunchRepository> meta2RepositoryProvider;
      private Provider<NotificationSettings> notificationPolicyWriterProvider;
      private Provider<ResourceResolver> iStringResolverProvider;
      private Provider<VehicleChangeCaptchaHandler> vehicleChangeRejectedNavigatorProvider;
      private Provider<DeliveryRequest> driverInfoProvider;
      private Provider<NotificationEventChannel> eventChannelProvider;
      private Provider<ImageProcessor<FaceRecognitionThresholds, AntiFraudFaceRecognitionOutput>> imageProcessorProvider;
      private Provider<Context> contextProvider;
      private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSbcAccountStatusChangeNotificationUseCaseProvider;
      private Provider<PushNotificationHandler> pushNotificationHandlerProvider;
      private Provider<ImageUploadMonitor> imageUploadMonitorProvider;
      private Provider<OrderSubmitter> facialRecognitionRepositoryProvider;
      private Provider<KeyValueStore> firebaseRemoteConfigProvider;
      private Provider<OrderDetailLauncher> orderDetailLauncherDispatcherProvider;
      private Provider<Map<PushNotificationType, NotificationHandler>> notificationHandlerMapProvider;
      private Provider<InboxDataSource> imageRepositoryProvider;
      private Provider<OrderDetailLocationNavigator> orderEditByCsNavigatorProvider;
      private Provider<NotificationPresenter> notificationPresenterProvider;
      private Provider<ImageCompressHelper> imageCompressHelperProvider;
      private Provider<FleetAssignHandler> fleetAssignHandlerProvider;
      private Provider<HCaptchaVerifier> hCaptchaVerifierProvider;
      private Provider<PushNotificationSettings> notificationFilterProvider;
      private Provider<ImageUploadRepository> imageUploaderProvider;
      private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;
      private Provider<OrderPushNavigator> orderPushNavigatorProvider;
      private final FacialRecognitionComponentImpl componentImpl = this;
      /**
       * Kept for accessor calls made after construction: by the helper methods below, by the
       * inject methods and by the older view model's lambda.
       */
      private final AppComponent appComponent;

      private FacialRecognitionComponentImpl(
         MonitorModule monitorModuleParam, ActivityModule activityModuleParam, AiServiceModule aiServiceModuleParam, AppComponent appComponentParam
      ) {
         this.appComponent = appComponentParam;
         this.initialize(monitorModuleParam, activityModuleParam, aiServiceModuleParam, appComponentParam);
      }

      /**
       * Builds a new monitor on every call, with no caching; hCaptchaVerifier is its only caller
       * in this class. A null from any of the three accessors throws NullPointerException.
       */
      private HCaptchaMonitor hCaptchaMonitor() {
         return new HCaptchaMonitor(dagger.internal.Preconditions.checkNotNull(this.appComponent.argus()), dagger.internal.Preconditions.checkNotNull(this.appComponent.appConfigProvider()), dagger.internal.Preconditions.checkNotNull(this.appComponent.driverInfoProvider()));
      }

      /**
       * Returns a fresh verifier, with its own fresh monitor, on every call, so each injected
       * activity gets a separate one. It takes the same seven inputs in the same order as
       * hCaptchaVerifierProvider in initialize, but never shares an instance with it.
       */
      private HCaptchaVerifier hCaptchaVerifier() {
         return new HCaptchaVerifier(dagger.internal.Preconditions.checkNotNull(this.appComponent.appLogger()), dagger.internal.Preconditions.checkNotNull(this.appComponent.appPreferencesProvider()), dagger.internal.Preconditions.checkNotNull(this.appComponent.commonConfigProvider()), dagger.internal.Preconditions.checkNotNull(this.appComponent.otpGetConfigUseCase()), this.hCaptchaMonitor(), dagger.internal.Preconditions.checkNotNull(this.appComponent.currentTimeProvider()), dagger.internal.Preconditions.checkNotNull(this.appComponent.appCoroutineDispatchers()));
      }

      /**
       * Creates a new policy on each call, one per injection. All five values come straight from
       * AppComponent, and a null from any of them throws NullPointerException.
       */
      private LbsTrackingPolicy lbsTrackingPolicy() {
         return new LbsTrackingPolicy(dagger.internal.Preconditions.checkNotNull(this.appComponent.deliveryPlusRepository()), dagger.internal.Preconditions.checkNotNull(this.appComponent.latestMatchTimeRepository()), dagger.internal.Preconditions.checkNotNull(this.appComponent.currentTimeProvider()), dagger.internal.Preconditions.checkNotNull(this.appComponent.commonConfigProvider()), dagger.internal.Preconditions.checkNotNull(this.appComponent.driverInfoProvider()));
      }

      /**
       * The map holds two entries, so the view-model factory can build only
       * NewFacialRecognitionViewModel and the older screen's FacialRecognitionViewModel. The raw
       * Provider cast is needed because a Provider of the subtype is not a Provider of ViewModel
       * under Java generics.
       */
      private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfBaseViewModel() {
         return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(NewFacialRecognitionViewModel.class, (Provider) this.newFacialRecognitionViewModelProvider,
            FacialRecognitionViewModel.class, (Provider) this.facialRecognitionViewModelProvider);
      }

      /**
       * Returns a new factory on each call, so each injected activity holds its own factory, yet
       * every such factory draws on the same two view model provider fields.
       */
      private MapViewModelFactory getMapViewModelFactory() {
         return new MapViewModelFactory(this.getMapOfClassOfAndProviderOfBaseViewModel());
      }

      /**
       * Order matters here: each create call receives the current value of the fields passed to
       * it, so a field that is still null at that point would be handed on as null. For example,
       * sourceFlowProvider needs notificationRepositoryProvider and eventChannelProvider, which
       * are assigned just before it. It runs once, from the constructor.
       */
      private void initialize(
         final MonitorModule monitorModuleParam,
         final ActivityModule activityModuleParam,
         final AiServiceModule aiServiceModuleParam,
         final AppComponent appComponentParam
      ) {
         // DoubleCheck keeps one writer for the component's life. That same writer backs
         // notificationFilterProvider and is injected into every activity by
         // injectNotificationActivity.
         this.notificationPolicyWriterProvider = DoubleCheck.provider(PresenterModelFactory.getInstance());
         this.notificationRepositoryProvider = new FleetNotificationRepositoryProvider(appComponentParam);
         // One event channel per component, shared by the notification source flow and the dialog
         // push handler.
         this.eventChannelProvider = DoubleCheck.provider(NotificationEventChannelFactory.getInstance());
         this.sourceFlowProvider = NotificationViewModelFactory.create(this.notificationRepositoryProvider, this.eventChannelProvider);
         this.notificationFilterProvider = DoubleCheck.provider(NotificationStateFactory.create(this.notificationPolicyWriterProvider));
         // Context source shared by the string resolver just below and by the CameraX helper
         // factory near the end.
         this.contextProvider = new ContextProvider(appComponentParam);
         // The three displayers that need strings are built on this resolver; the other ten
         // displayers come from getInstance factories that take no inputs.
         this.iStringResolverProvider = ContextHelperFactory.create(this.contextProvider);
         this.bundleOrderCancelDialogHandlerProvider = BundleOrderCancelDialogHandlerFactory.create(this.iStringResolverProvider);
         this.orderAutoCompleteDialogHandlerProvider = OrderAutoCompleteDialogHandlerFactory.create(this.iStringResolverProvider);
         this.aviraErrorDialogHandlerProvider = StoreFactory.create(this.iStringResolverProvider);
         // Maps each of 13 push types to the provider of its displayer, and the size hint of 13
         // matches the number of entries. MapFactory resolves every entry's provider on each get
         // of the map.
         this.notificationDisplayerMapProvider = ((MapFactory.Builder) MapFactory
            .builder(13))
            .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, this.bundleOrderCancelDialogHandlerProvider)
            .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, SbcAccountStatusDisplayerFactory.getInstance())
            .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, PenaltyChangedDisplayerFactory.getInstance())
            .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, this.orderAutoCompleteDialogHandlerProvider)
            .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, OrderCancelDialogHandlerFactory.getInstance())
            .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, AssignOrderDialogHandlerFactory.getInstance())
            .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, OrderEditByUserDisplayerFactory.getInstance())
            .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, OrderEditByCsDialogHandlerFactory.getInstance())
            .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, this.aviraErrorDialogHandlerProvider)
            .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, PairedOrderCancelDialogHandlerFactory.getInstance())
            .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, VehicleChangeApprovedDialogHandlerFactory.getInstance())
            .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, VehicleChangeRejectedDialogHandlerFactory.getInstance())
            .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, DriverFleetDisplayerFactory.getInstance())
            .build();
         // Each get calls appComponent.appLogger() anew; this provider caches nothing.
         this.appLoggerProvider = new AppLoggerProvider(appComponentParam);
         // One fragment manager per component, taken from the activity module and shared by the
         // presenter and the order detail launcher dispatcher.
         this.fragmentManagerProvider = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModuleParam));
         // The presenter combines the source flow, the filter, the displayer map, the logger and
         // the fragment manager.
         this.notificationPresenterProvider = NotificationPresenterFactory.create(
            (Provider) this.sourceFlowProvider,
            (Provider) this.notificationFilterProvider,
            this.notificationDisplayerMapProvider,
            this.appLoggerProvider,
            this.fragmentManagerProvider
         );
         // Wrapping the presenter provider in DoubleCheck means one presenter serves the whole
         // component as its NotificationConsumer. The raw cast bridges
         // Provider<NotificationPresenter> and Provider<NotificationConsumer>, which Java generics
         // treat as unrelated.
         this.notificationConsumerProvider = DoubleCheck.provider((Provider) this.notificationPresenterProvider);
         // One FragmentActivity per component, taken from the activity module. Many navigators and
         // the dialog push handler are built over it.
         this.activityProvider = DoubleCheck.provider(ActivityProvider.create(activityModuleParam));
         this.pushDialogResultListenerProvider = DialogFactory.create(this.activityProvider);
         // One result listener per component, stored as a NotificationFilter through the raw cast;
         // it is passed to the dialog push handler further down.
         this.pushDialogResultHandlerProvider = DoubleCheck.provider((Provider) this.pushDialogResultListenerProvider);
         this.consumeOrderPushNotificationUseCaseProvider = new ConsumeOrderPushNotificationUseCaseProvider(appComponentParam);
         // One activity launcher per component, shared by several navigators below.
         this.activityLauncherProvider = DoubleCheck.provider((Provider) ActivityModuleProviderFactory.create(activityModuleParam));
         this.screenConstantsProvider = new ConstantsProviderProvider(appComponentParam);
         this.eventSinkProvider = new SensorTrackerHandlerProvider(appComponentParam);
         this.orderPushNavigatorProvider = NotificationCoordinatorFactory.create(
            this.activityLauncherProvider, this.activityProvider, this.appLoggerProvider, this.screenConstantsProvider, this.eventSinkProvider
         );
         // From here on, each notification handler pairs a use case with a navigator, a dispatcher
         // or the event sink. None of these handler providers is wrapped in DoubleCheck.
         this.assignOrderHandlerProvider = NotificationWorkerFactory.create(this.consumeOrderPushNotificationUseCaseProvider, this.orderPushNavigatorProvider);
         this.consumeBundleOrderCancelPushUseCaseProvider = new ConsumeBundleOrderCancelPushNotificationUseCaseProvider(appComponentParam);
         // Built over the shared fragment manager and handed only to the bundle order cancel
         // handler.
         this.orderDetailLauncherDispatcherProvider = NotificationFragmentFactory.create(this.fragmentManagerProvider);
         this.createBundleOrderCancelHandlerProvider = NotificationBridgeFactory.create(
            this.consumeBundleOrderCancelPushUseCaseProvider, this.orderDetailLauncherDispatcherProvider
         );
         this.orderDetailLaunchResultDispatcherProvider = NotificationTrackerFactory.create(this.screenConstantsProvider, this.appLoggerProvider);
         this.orderCancelPushHandlerProvider = NotificationDispatcherFactory.create(
            this.consumeOrderPushNotificationUseCaseProvider, this.orderDetailLaunchResultDispatcherProvider
         );
         this.pushOrderEditProvider = NotificationLauncherFactory.create(
            this.appLoggerProvider, this.activityLauncherProvider, this.eventSinkProvider, this.activityProvider
         );
         this.pushOrderEditByUserProvider = NotificationMapperFactory.create(
            this.consumeOrderPushNotificationUseCaseProvider, this.pushOrderEditProvider
         );
         this.orderEditByCsNavigatorProvider = NotificationScreenFactory.create(
            this.screenConstantsProvider,
            this.appLoggerProvider,
            this.eventSinkProvider,
            this.activityLauncherProvider,
            this.activityProvider
         );
         this.pushOrderEditByCsProvider = NotificationFormatterFactory.create(
            this.consumeOrderPushNotificationUseCaseProvider, this.orderEditByCsNavigatorProvider
         );
         this.consumeSbcAccountStatusChangeNotificationUseCaseProvider = new ConsumeSbcAccountStatusChangeNotificationUseCaseProvider(appComponentParam);
         this.consumeAviraErrorUseCaseProvider = new ConsumeAviraErrorUseCaseProvider(appComponentParam);
         // A single handler provider built from both the SBC account status use case and the error
         // use case. The handler map registers it under NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED
         // and NOTIFICATION_AVIRA_ERROR.
         this.pushNotificationHandlerProvider = NotificationSyncFactory.create(
            this.consumeSbcAccountStatusChangeNotificationUseCaseProvider, this.consumeAviraErrorUseCaseProvider
         );
         this.useCaseProvider = new ConsumeCancellationPenaltyChangedNotificationUseCaseProvider(appComponentParam);
         this.orderDetailNavigatorProvider = NotificationActivityFactory.createInstance(this.activityProvider);
         this.createPenaltyChangedHandlerProvider = NotificationPolicyFactory.create(this.useCaseProvider, this.orderDetailNavigatorProvider);
         this.autoCompleteNavigatorProvider = NotificationRouterFactory.create(this.screenConstantsProvider);
         this.createOrderCompetedHandlerProvider = NotificationPresenterHostFactory.create(
            this.consumeOrderPushNotificationUseCaseProvider, this.autoCompleteNavigatorProvider
         );
         // Unlike the other order handlers, this one takes the event sink and the
         // NotificationPayloadFactory instance instead of a navigator.
         this.pushPairedOrderCancelProvider = NotificationChannelFactory.create(
            this.consumeOrderPushNotificationUseCaseProvider, this.eventSinkProvider, NotificationPayloadFactory.getInstance()
         );
         this.acknowledgeVehicleChangeReviewResultUseCaseProvider = new AcknowledgeVehicleChangeReviewResultUseCaseProvider(appComponentParam);
         this.vehicleChangeApprovedNavigatorProvider = NotificationBadgeFactory.create(this.activityProvider);
         // The approved and rejected vehicle change handlers share the acknowledge use case and
         // the event sink and differ only in their navigator; the rejected one's navigator also
         // needs the verifier built below.
         this.vehicleChangeApprovedHandlerProvider = NotificationCounterFactory.create(
            this.acknowledgeVehicleChangeReviewResultUseCaseProvider, this.eventSinkProvider, this.vehicleChangeApprovedNavigatorProvider
         );
         // These six AppComponent-backed providers feed hCaptchaMonitorProvider and
         // hCaptchaVerifierProvider, and three of them also feed the image upload monitor.
         this.appPreferencesProvider = new AppPreferencesProviderProvider(appComponentParam);
         this.commonConfigProvider = new CommonConfigProviderProvider(appComponentParam);
         this.otpGetConfigUseCaseProvider = new OtpGetConfigUseCaseProvider(appComponentParam);
         this.argusProvider = new ArgusProvider(appComponentParam);
         this.appConfigProvider = new AppConfigProviderProvider(appComponentParam);
         this.driverInfoProvider = new DriverInfoProviderProvider(appComponentParam);
         // Takes the same three inputs as hCaptchaMonitor() and as imageUploadMonitorProvider
         // further down.
         this.hCaptchaMonitorProvider = HCaptchaMonitorFactory.create(this.argusProvider, this.appConfigProvider, this.driverInfoProvider);
         this.currentTimeProvider = new CurrentTimeProviderProvider(appComponentParam);
         this.appCoroutineDispatchersProvider = new AppCoroutineDispatchersProvider(appComponentParam);
         // Takes the same seven inputs, in the same order, as hCaptchaVerifier(). In this class it
         // is used only for the vehicle change rejected navigator.
         this.hCaptchaVerifierProvider = HCaptchaHandlerFactory.create(
            this.appLoggerProvider,
            this.appPreferencesProvider,
            this.commonConfigProvider,
            this.otpGetConfigUseCaseProvider,
            this.hCaptchaMonitorProvider,
            this.currentTimeProvider,
            (Provider) this.appCoroutineDispatchersProvider
         );
         // Needs both the activity and the verifier provider, so it has to come after both of
         // those assignments.
         this.vehicleChangeRejectedNavigatorProvider = ActivityHelperFactory.create(this.activityProvider, this.hCaptchaVerifierProvider);
         this.vehicleChangeRejectedHandlerProvider = PresenterFactory.create(
            this.acknowledgeVehicleChangeReviewResultUseCaseProvider, this.eventSinkProvider, this.vehicleChangeRejectedNavigatorProvider
         );
         this.acknowledgeVehiclePairingOperationUseCaseProvider = new AcknowledgeVehiclePairingOperationUseCaseProvider(appComponentParam);
         this.fleetAssignHandlerProvider = NotificationSourceFactory.createInstance(this.acknowledgeVehiclePairingOperationUseCaseProvider);
         // Covers the same 13 push types as the displayer map, each mapped to the provider of its
         // handler. NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED and NOTIFICATION_AVIRA_ERROR point at
         // one shared provider.
         this.notificationHandlerMapProvider = ((MapFactory.Builder) MapFactory.builder(13))
            .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, this.assignOrderHandlerProvider)
            .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, this.createBundleOrderCancelHandlerProvider)
            .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, this.orderCancelPushHandlerProvider)
            .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, this.pushOrderEditByUserProvider)
            .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, this.pushOrderEditByCsProvider)
            .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, this.pushNotificationHandlerProvider)
            .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, this.pushNotificationHandlerProvider)
            .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, this.createPenaltyChangedHandlerProvider)
            .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, this.createOrderCompetedHandlerProvider)
            .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, this.pushPairedOrderCancelProvider)
            .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, this.vehicleChangeApprovedHandlerProvider)
            .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, this.vehicleChangeRejectedHandlerProvider)
            .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, this.fleetAssignHandlerProvider)
            .build();
         // Joins the single presenter, the single result handler, the event channel, the filter,
         // the handler map, the activity and the logger.
         this.dialogPushHandlerProvider = NotificationDialogFactory.createInstance(
            this.notificationConsumerProvider,
            this.pushDialogResultHandlerProvider,
            (Provider) this.eventChannelProvider,
            this.notificationFilterProvider,
            this.notificationHandlerMapProvider,
            this.activityProvider,
            this.appLoggerProvider
         );
         // DoubleCheck keeps one observer per component, and injectNotificationActivity hands it
         // to each activity as its push notification proxy.
         this.notificationObserverProvider = DoubleCheck.provider((Provider) this.dialogPushHandlerProvider);
         this.meta2RepositoryProvider = new Meta2RepositoryProvider(appComponentParam);
         this.facialRecognitionRepositoryProvider = new FacialRecognitionRepositoryProvider(appComponentParam);
         this.firebaseRemoteConfigProvider = new FirebaseRemoteConfigProviderProvider(appComponentParam);
         // Built from the AiServiceModule that build() always default-constructs.
         this.imageProcessorProvider = AntiFraudFaceRecognitionProvider.create(aiServiceModuleParam);
         // Combines the logger, the event sink, remote config values and the image processor. Of
         // the two view models, only the newer one takes this checker.
         this.antiFraudFaceCheckerProvider = FacialRecognitionUseCaseFactory.create(
            this.appLoggerProvider, this.eventSinkProvider, this.firebaseRemoteConfigProvider, this.imageProcessorProvider
         );
         this.imageRepositoryProvider = new ImageRepositoryProvider(appComponentParam);
         this.imageCompressHelperProvider = ImageCompressHelperFactory.create(this.eventSinkProvider);
         // Takes the same three AppComponent values as the captcha monitor.
         this.imageUploadMonitorProvider = ImageUploadMonitor_Factory.create(
            this.argusProvider, this.appConfigProvider, this.driverInfoProvider
         );
         // The uploader chains the image repository, the compressor, the clock and the upload
         // monitor. The newer view model receives the uploader whole; the older one below receives
         // those four parts separately.
         this.imageUploaderProvider = ImageUploadTaskFactory.create(
            this.imageRepositoryProvider, this.imageCompressHelperProvider, this.currentTimeProvider, this.imageUploadMonitorProvider
         );
         // Eight inputs, each passed as a provider. Compared with the older screen's model, it
         // also takes the anti-fraud checker and the remote config values.
         this.newFacialRecognitionViewModelProvider = NewFacialRecognitionViewModel_Factory.create(
            this.meta2RepositoryProvider,
            this.currentTimeProvider,
            this.facialRecognitionRepositoryProvider,
            this.eventSinkProvider,
            this.antiFraudFaceCheckerProvider,
            this.imageUploaderProvider,
            this.firebaseRemoteConfigProvider,
            this.appCoroutineDispatchersProvider
         );
         // The older face screen's view model, over the same launch config, image upload and face
         // submission as the newer one; unscoped as well.
         this.facialRecognitionViewModelProvider = () -> new FacialRecognitionViewModel(
            this.meta2RepositoryProvider.get(), this.appCoroutineDispatchersProvider.get(), this.currentTimeProvider.get(),
            this.imageRepositoryProvider.get(), this.facialRecognitionRepositoryProvider.get(),
            dagger.internal.Preconditions.checkNotNull(this.appComponent.sensorTrackerHandler()),
            this.imageUploadMonitorProvider.get(), this.imageCompressHelperProvider.get()
         );
         this.threadPoolHelperProvider = new ThreadPoolHelperProvider(appComponentParam);
         // Built over the shared context and the app's thread pool helper; both inject methods
         // read it through cameraXHelperFactoryProvider.
         this.cameraXHelperFactory = CameraXHelper_Factory.create(this.contextProvider, this.threadPoolHelperProvider);
         this.cameraXHelperFactoryProvider = CameraXHelperFactory.createFactory(this.cameraXHelperFactory);
      }

      /**
       * Delegates to injectNewFacialRecognitionActivity and does not use the instance it returns.
       */
      @Override
      public void inject(NewFacialRecognitionActivity activity) {
         this.injectNewFacialRecognitionActivity(activity);
      }

      /**
       * The older face screen: the same base-class members, then its view model factory, sensor
       * track handler and camera factory.
       */
      @Override
      public void inject(FacialRecognitionActivity activity) {
         this.injectNotificationActivity(activity);
         // These values are set directly on the activity's fields instead of through a members
         // injector, and each call builds a new MapViewModelFactory.
         activity.viewModelFactory = this.getMapViewModelFactory();
         activity.sensorTrackHandler = dagger.internal.Preconditions.checkNotNull(this.appComponent.sensorTrackerHandler());
         activity.cameraXFactory = this.cameraXHelperFactoryProvider.get();
      }

      /**
       * Injects the base members first, then the screen's own four. Unlike the older screen, this
       * one also receives AppCoroutineDispatchers. A null from sensorTrackerHandler() or
       * appCoroutineDispatchers() throws NullPointerException here.
       */
      private NewFacialRecognitionActivity injectNewFacialRecognitionActivity(NewFacialRecognitionActivity instance) {
         this.injectNotificationActivity(instance);
         NewFacialRecognitionActivity_MembersInjector.injectViewModelFactory(instance, this.getMapViewModelFactory());
         NewFacialRecognitionActivity_MembersInjector
            .injectSensorTrackHandler(instance, dagger.internal.Preconditions.checkNotNull(this.appComponent.sensorTrackerHandler()));
         NewFacialRecognitionActivity_MembersInjector.injectCameraXFactory(instance, this.cameraXHelperFactoryProvider.get());
         NewFacialRecognitionActivity_MembersInjector
            .injectAppCoroutineDispatchers(instance, dagger.internal.Preconditions.checkNotNull(this.appComponent.appCoroutineDispatchers()));
         return instance;
      }

      /** The members of the base class both face screens share. */
      private void injectNotificationActivity(AppCompatNotificationActivity instance) {
         // The first four members come straight from AppComponent and throw NullPointerException
         // if null. The verifier and the location policy are new for each activity, while the
         // policy writer and the push proxy are the component's single shared instances.
         AppCompatNotificationActivity_MembersInjector.injectSensorTrackHandler(instance, dagger.internal.Preconditions.checkNotNull(this.appComponent.sensorTrackerHandler()));
         AppCompatNotificationActivity_MembersInjector.injectNotificationRepository(instance, dagger.internal.Preconditions.checkNotNull(this.appComponent.notificationRepository()));
         AppCompatNotificationActivity_MembersInjector.injectDriverAccountRepository(instance, dagger.internal.Preconditions.checkNotNull(this.appComponent.driverAccountRepository()));
         AppCompatNotificationActivity_MembersInjector.injectLoginSession(instance, dagger.internal.Preconditions.checkNotNull(this.appComponent.loginSession()));
         AppCompatNotificationActivity_MembersInjector.injectHCaptchaVerifier(instance, this.hCaptchaVerifier());
         AppCompatNotificationActivity_MembersInjector.injectNotificationPolicyWriter(instance, this.notificationPolicyWriterProvider.get());
         AppCompatNotificationActivity_MembersInjector.injectPushNotificationProxy(instance, this.notificationObserverProvider.get());
         AppCompatNotificationActivity_MembersInjector.injectLocationUploadHelper(instance, this.lbsTrackingPolicy());
      }

      /**
       * Each nested provider holds only the AppComponent and forwards every get to one accessor,
       * checking the result for null. None of them caches anything, so whether a value is shared
       * depends on AppComponent.
       */
      static final class AcknowledgeVehicleChangeReviewResultUseCaseProvider
         implements Provider<AcknowledgeVehicleChangeReviewResultUseCase> {
         private final AppComponent appComponent;

         @Override
         public AcknowledgeVehicleChangeReviewResultUseCase get() {
            return dagger.internal.Preconditions.checkNotNull(this.appComponent.acknowledgeVehicleChangeReviewResultUseCase());
         }

          AcknowledgeVehicleChangeReviewResultUseCaseProvider(final AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
         }
      }

      /**
       * Forwards to acknowledgeVehiclePairingOperationUseCase(); its value reaches only the driver
       * fleet handler.
       */
      static final class AcknowledgeVehiclePairingOperationUseCaseProvider
         implements Provider<VehiclePairingUseCase> {
         private final AppComponent appComponent;

         @Override
         public VehiclePairingUseCase get() {
            return dagger.internal.Preconditions.checkNotNull(this.appComponent.acknowledgeVehiclePairingOperationUseCase());
         }

          AcknowledgeVehiclePairingOperationUseCaseProvider(final AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
         }
      }

      /**
       * The accessor appConfigProvider() yields a DriverTripInfo, used by both the captcha monitor
       * and the image upload monitor.
       */
      static final class AppConfigProviderProvider implements Provider<DriverTripInfo> {
         private final AppComponent appComponent;

         @Override
         public DriverTripInfo get() {
            return dagger.internal.Preconditions.checkNotNull(this.appComponent.appConfigProvider());
         }

          AppConfigProviderProvider(final AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
         }
      }

      /**
       * Feeds the verifier provider and both view models; the newer screen's activity also reads
       * the same accessor directly at injection.
       */
      static final class AppCoroutineDispatchersProvider implements Provider<AppCoroutineDispatchers> {
         private final AppComponent appComponent;

         @Override
         public AppCoroutineDispatchers get() {
            return dagger.internal.Preconditions.checkNotNull(this.appComponent.appCoroutineDispatchers());
         }

          AppCoroutineDispatchersProvider(final AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
         }
      }

      /**
       * Shared logger source for the presenter, several navigators, the dialog handler, the
       * verifier and the face checker.
       */
      static final class AppLoggerProvider implements Provider<DriverLogger> {
         private final AppComponent appComponent;

         @Override
         public DriverLogger get() {
            return dagger.internal.Preconditions.checkNotNull(this.appComponent.appLogger());
         }

          AppLoggerProvider(final AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
         }
      }

      /**
       * The accessor appPreferencesProvider() yields a FlagStore; only the verifier provider uses
       * it.
       */
      static final class AppPreferencesProviderProvider implements Provider<FlagStore> {
         private final AppComponent appComponent;

         @Override
         public FlagStore get() {
            return dagger.internal.Preconditions.checkNotNull(this.appComponent.appPreferencesProvider());
         }

          AppPreferencesProviderProvider(final AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
         }
      }

      /**
       * The accessor argus() yields an AnalyticsTracker for both monitors.
       */
      static final class ArgusProvider implements Provider<AnalyticsTracker> {
         private final AppComponent appComponent;

         @Override
         public AnalyticsTracker get() {
            return dagger.internal.Preconditions.checkNotNull(this.appComponent.argus());
         }

          ArgusProvider(final AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
         }
      }

      /**
       * Yields the CommonConfigStore for the verifier provider; lbsTrackingPolicy and
       * hCaptchaVerifier call the accessor directly instead.
       */
      static final class CommonConfigProviderProvider implements Provider<CommonConfigStore> {
         private final AppComponent appComponent;

         @Override
         public CommonConfigStore get() {
            return dagger.internal.Preconditions.checkNotNull(this.appComponent.commonConfigProvider());
         }

          CommonConfigProviderProvider(final AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
         }
      }

      /**
       * The accessor constantsProvider() yields a TextFormat, passed to several navigators as
       * screen constants.
       */
      static final class ConstantsProviderProvider implements Provider<TextFormat> {
         private final AppComponent appComponent;

         @Override
         public TextFormat get() {
            return dagger.internal.Preconditions.checkNotNull(this.appComponent.constantsProvider());
         }

          ConstantsProviderProvider(final AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
         }
      }

      /**
       * Together with the SBC account status use case, it builds the one handler that is
       * registered for two push types.
       */
      static final class ConsumeAviraErrorUseCaseProvider implements Provider<ConsumeAviraErrorUseCase> {
         private final AppComponent appComponent;

         @Override
         public ConsumeAviraErrorUseCase get() {
            return dagger.internal.Preconditions.checkNotNull(this.appComponent.consumeAviraErrorUseCase());
         }

          ConsumeAviraErrorUseCaseProvider(final AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
         }
      }

      /**
       * Used only by the bundle order cancel handler.
       */
      static final class ConsumeBundleOrderCancelPushNotificationUseCaseProvider
         implements Provider<ConsumeBundleOrderCancelPushUseCase> {
         private final AppComponent appComponent;

         @Override
         public ConsumeBundleOrderCancelPushUseCase get() {
            return dagger.internal.Preconditions.checkNotNull(this.appComponent.consumeBundleOrderCancelPushNotificationUseCase());
         }

          ConsumeBundleOrderCancelPushNotificationUseCaseProvider(final AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
         }
      }

      /**
       * Supplies the use case for the penalty changed handler, where its field is named
       * useCaseProvider.
       */
      static final class ConsumeCancellationPenaltyChangedNotificationUseCaseProvider
         implements Provider<CancellationPenaltyUseCase> {
         private final AppComponent appComponent;

         @Override
         public CancellationPenaltyUseCase get() {
            return dagger.internal.Preconditions.checkNotNull(this.appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
         }

          ConsumeCancellationPenaltyChangedNotificationUseCaseProvider(final AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
         }
      }

      /**
       * Shared by six order handlers: assign, cancel, edit by user, edit by CS, auto complete and
       * paired cancel.
       */
      static final class ConsumeOrderPushNotificationUseCaseProvider
         implements Provider<ConsumeOrderPushNotificationUseCase> {
         private final AppComponent appComponent;

         @Override
         public ConsumeOrderPushNotificationUseCase get() {
            return dagger.internal.Preconditions.checkNotNull(this.appComponent.consumeOrderPushNotificationUseCase());
         }

          ConsumeOrderPushNotificationUseCaseProvider(final AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
         }
      }

      /**
       * The other input of the handler built by NotificationSyncFactory.
       */
      static final class ConsumeSbcAccountStatusChangeNotificationUseCaseProvider
         implements Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> {
         private final AppComponent appComponent;

         @Override
         public ConsumeSBCAccountStatusChangeNotificationUseCase get() {
            return dagger.internal.Preconditions.checkNotNull(this.appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
         }

          ConsumeSbcAccountStatusChangeNotificationUseCaseProvider(final AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
         }
      }

      /**
       * Forwards to context(); both the string resolver and the CameraX helper factory read it.
       */
      static final class ContextProvider implements Provider<Context> {
         private final AppComponent appComponent;

         @Override
         public Context get() {
            return dagger.internal.Preconditions.checkNotNull(this.appComponent.context());
         }

          ContextProvider(final AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
         }
      }

      /**
       * Clock source for the verifier, the uploader and both view models.
       */
      static final class CurrentTimeProviderProvider implements Provider<TimeProvider> {
         private final AppComponent appComponent;

         @Override
         public TimeProvider get() {
            return dagger.internal.Preconditions.checkNotNull(this.appComponent.currentTimeProvider());
         }

          CurrentTimeProviderProvider(final AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
         }
      }

      /**
       * The accessor driverInfoProvider() yields a DeliveryRequest, used by both monitors.
       */
      static final class DriverInfoProviderProvider implements Provider<DeliveryRequest> {
         private final AppComponent appComponent;

         @Override
         public DeliveryRequest get() {
            return dagger.internal.Preconditions.checkNotNull(this.appComponent.driverInfoProvider());
         }

          DriverInfoProviderProvider(final AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
         }
      }

      /**
       * The accessor facialRecognitionRepository() yields an OrderSubmitter, which both view
       * models take.
       */
      static final class FacialRecognitionRepositoryProvider implements Provider<OrderSubmitter> {
         private final AppComponent appComponent;

         @Override
         public OrderSubmitter get() {
            return dagger.internal.Preconditions.checkNotNull(this.appComponent.facialRecognitionRepository());
         }

          FacialRecognitionRepositoryProvider(final AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
         }
      }

      /**
       * Remote config values as a KeyValueStore, for the face checker and the newer view model.
       */
      static final class FirebaseRemoteConfigProviderProvider implements Provider<KeyValueStore> {
         private final AppComponent appComponent;

         @Override
         public KeyValueStore get() {
            return dagger.internal.Preconditions.checkNotNull(this.appComponent.firebaseRemoteConfigProvider());
         }

          FirebaseRemoteConfigProviderProvider(final AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
         }
      }

      /**
       * Reads notificationRepository(), the same accessor that injectNotificationActivity calls
       * directly; this provider feeds only the notification source flow.
       */
      static final class FleetNotificationRepositoryProvider
         implements Provider<FleetNotificationRepository> {
         private final AppComponent appComponent;

         @Override
         public FleetNotificationRepository get() {
            return dagger.internal.Preconditions.checkNotNull(this.appComponent.notificationRepository());
         }

          FleetNotificationRepositoryProvider(final AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
         }
      }

      /**
       * The accessor imageRepository() yields an InboxDataSource, for the uploader and the older
       * view model.
       */
      static final class ImageRepositoryProvider implements Provider<InboxDataSource> {
         private final AppComponent appComponent;

         @Override
         public InboxDataSource get() {
            return dagger.internal.Preconditions.checkNotNull(this.appComponent.imageRepository());
         }

          ImageRepositoryProvider(final AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
         }
      }

      /**
       * Forwards to meta2Repository(), giving the LaunchRepository that both view models take.
       */
      static final class Meta2RepositoryProvider implements Provider<LaunchRepository> {
         private final AppComponent appComponent;

         @Override
         public LaunchRepository get() {
            return dagger.internal.Preconditions.checkNotNull(this.appComponent.meta2Repository());
         }

          Meta2RepositoryProvider(final AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
         }
      }

      /**
       * The accessor otpGetConfigUseCase() yields an OtpCodeRequester; only the verifier uses it.
       */
      static final class OtpGetConfigUseCaseProvider implements Provider<OtpCodeRequester> {
         private final AppComponent appComponent;

         @Override
         public OtpCodeRequester get() {
            return dagger.internal.Preconditions.checkNotNull(this.appComponent.otpGetConfigUseCase());
         }

          OtpGetConfigUseCaseProvider(final AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
         }
      }

      /**
       * Forwards to sensorTrackerHandler() as an EventSink. The inject methods and the older view
       * model's lambda also call that accessor directly.
       */
      static final class SensorTrackerHandlerProvider implements Provider<EventSink> {
         private final AppComponent appComponent;

         @Override
         public EventSink get() {
            return dagger.internal.Preconditions.checkNotNull(this.appComponent.sensorTrackerHandler());
         }

          SensorTrackerHandlerProvider(final AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
         }
      }

      /**
       * Forwards to threadPoolHelper() as a TaskExecutor, used only by the CameraX helper factory.
       */
      static final class ThreadPoolHelperProvider implements Provider<TaskExecutor> {
         private final AppComponent appComponent;

         @Override
         public TaskExecutor get() {
            return dagger.internal.Preconditions.checkNotNull(this.appComponent.threadPoolHelper());
         }

          ThreadPoolHelperProvider(final AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
         }
      }
   }
}
