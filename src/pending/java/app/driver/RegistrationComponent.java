package app.driver;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ellenia.wp.ai.wrapper.output.FaceRecognitionOutput;
import com.ellenia.wp.ai.wrapper.output.LicenseRecognitionOutput;
import com.garterio.app_common.di.AiServiceModule;
import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.di.SmsVerificationPinModule;
import com.garterio.common_android.helper.CameraXHelper;
import com.garterio.common_android.monitor.impl.HCaptchaMonitor;
import com.garterio.common_android.monitor.impl.WebViewMonitor;
import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper;
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor;
import com.garterio.driver.login.registration.DocumentAiCameraActivity;
import com.garterio.driver.login.registration.DocumentAiCameraViewModel;
import com.garterio.driver.login.registration.RegistrationWebBrowserActivity;
import com.garterio.driver.login.registration.RegistrationWebBrowserFragment;
import com.garterio.driver.login.registration.RegistrationWebBrowserViewModel;
import com.garterio.global.driver.domain.login.ILoginRepository;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.utils.img.ImageCompressor;
import com.garterio.lib_common.utils.img.ImageCompressor_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import app.driver.Preconditions;

import java.util.Map;

import javax.inject.Provider;
import app.driver.DriverAccountService;

/**
 * Wires the registration screens, one web-browser activity with its fragment and one document
 * camera activity, to the app-wide AppComponent. One instance is meant to serve a single activity,
 * since the activity-bound objects below are cached for the life of the instance.
 */
public final class RegistrationComponent {
  /**
   * Returns a fresh builder. Both appComponent and activityModule must be set before build(), or
   * build() throws.
   */
  public static RegistrationComponentInterface.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two inputs the caller has to supply. The other two modules are created inside
   * build().
   */
  static final class Builder implements RegistrationComponentInterface.Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    @Override()
    public Builder activityModule(ActivityModule activityModule) {
      // Rejects null at set time, so a missing module fails here instead of deep inside a later
      // provider call.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    @Override()
    public Builder appComponent(AppComponent appComponent) {
      // Same null rule as activityModule.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override()
    public RegistrationComponentInterface build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      return new ComponentImpl(new SmsVerificationPinModule(), activityModule, new AiServiceModule(), appComponent);
    }
  }

  /**
   * Holds one provider per dependency of the injected screens. Providers wrapped in DoubleCheck
   * create their object once, on first get(), and then return that same object for the life of
   * this component. The rest build a new object, or ask AppComponent again, on every get().
   */
  static final class ComponentImpl implements RegistrationComponentInterface {

    private Provider<NotificationVisibilityChecker> notificationVisibilityCheckerProvider;

    private Provider<ActivityNavigator> activityNavigatorProvider;

    private Provider<OrderCancelNotificationProcessor> orderCancelNotificationProcessorProvider;

    private Provider<ConsumeCancellationPenaltyChangedNotificationUseCase> consumeCancellationPenaltyChangedNotificationUseCaseProvider;

    private CameraXHelper_Factory cameraXHelperFactory;

    private Provider<ConsumeBundleOrderCancelPushNotificationUseCase> consumeBundleOrderCancelPushNotificationUseCaseProvider;

    private Provider<AutoCompleteNotificationProcessor> autoCompleteNotificationProcessorProvider;

    private Provider<PenaltyChangedNotificationProcessor> penaltyChangedNotificationProcessorProvider;

    private Provider<NotificationDialogHelper> notificationDialogHelperProvider;

    private Provider<BundleOrderCancelNotificationProcessor> bundleOrderCancelNotificationProcessorProvider;

    private Provider<OrderEditByUserNotificationProcessor> orderEditByUserNotificationProcessorProvider;

    private Provider<PenaltyChangedNotificationAction> penaltyChangedNotificationActionProvider;

    private Provider<CampaignEventTrackerHandler> campaignEventTrackerHandlerProvider;

    private Provider<SettingsStore2> commonConfigProviderProvider;

    private Provider<FragmentManager> fragmentManagerProvider;

    private Provider<NotificationDialogHelperImpl> notificationDialogHelperImplProvider;

    private Provider<AppConfigProvider> appConfigProviderProvider;

    private Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

    private Provider<ImageUploadHelper> imageUploadHelperProvider;

    private Provider<FaceRecognitionHelper> faceRecognitionHelperProvider;

    private Provider<VehicleChangeApprovedNotificationAction> vehicleChangeApprovedNotificationActionProvider;

    private Provider<ThreadPoolHelper> threadPoolHelperProvider;

    private Provider<TraceIdProvider> traceIdProviderProvider;

    private Provider<LicenseRecognitionHelper> licenseRecognitionHelperProvider;

    private Provider<OrderCancelNotificationAction> orderCancelNotificationActionProvider;

    private Provider<BundleOrderCancelNotificationAction> bundleOrderCancelNotificationActionProvider;

    private RegistrationWebBrowserViewModel_Factory registrationWebBrowserViewModelFactory;

    private Provider<AcknowledgeVehiclePairingOperationUseCase> acknowledgeVehiclePairingOperationUseCaseProvider;

    private Provider<SensorTrackerHandler> sensorTrackerHandlerProvider;

    private Provider<SystemNotificationHelper> systemNotificationHelperProvider;

    private Provider<AutoCompleteNotificationAction> autoCompleteNotificationActionProvider;

    private Provider<Map<PushNotificationType, PushNotificationUiHandler>> pushNotificationUiHandlerMapProvider;

    private Provider<AppPreferencesProvider> appPreferencesProviderProvider;

    private Provider<ApiRouteProvider> apiRouteProviderProvider;

    private Provider<WebAuthHeaderHelper> webAuthHeaderHelperProvider;

    private Provider<VehicleChangeApprovedNotificationProcessor> vehicleChangeApprovedNotificationProcessorProvider;

    private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider;

    private Provider<ApiUrlHelper> apiUrlHelperProvider;

    private Provider<VehicleChangeRejectedNotificationProcessor> vehicleChangeRejectedNotificationProcessorProvider;

    private Provider<AiRecognitionWrapper<LicenseRecognitionInput, LicenseRecognitionOutput>> licenseRecognitionWrapperProvider;

    private Provider<NotificationVisibilityState> notificationVisibilityStateProvider;

    private Provider<CameraXHelper.Factory> cameraXHelperFactoryProvider;

    private Provider<BundleOrderCancelUiHandler> bundleOrderCancelUiHandlerProvider;

    private Provider<PushNotificationHandler> pushNotificationHandlerProvider;

    private Provider<PushNotificationSource> pushNotificationSourceProvider;

    private Provider<AviraErrorUiHandler> aviraErrorUiHandlerProvider;

    private Provider<AppLogger> appLoggerProvider;

    private Provider<AssignOrderNotificationProcessor> assignOrderNotificationProcessorProvider;

    private Provider<NotificationRepository> notificationRepositoryProvider;

    private Provider<PushNotificationPresenter> pushNotificationPresenterProvider;

    private Provider<LocalFileHelper> localFileHelperProvider;

    private Provider<Argus> argusProvider;

    private Provider<PushNotificationPresenterImpl> pushNotificationPresenterImplProvider;

    private Provider<FragmentActivity> fragmentActivityProvider;

    private Provider<AssignOrderNotificationAction> assignOrderNotificationActionProvider;

    private Provider<OrderEditByCsNotificationAction> orderEditByCsNotificationActionProvider;

    private Provider<ILoginRepository> loginRepositoryProvider;

    private Provider<OtpGetConfigUseCase> otpGetConfigUseCaseProvider;

    private Provider<VehicleChangeRejectedNotificationAction> vehicleChangeRejectedNotificationActionProvider;

    private Provider<ImageRepository> imageRepositoryProvider;

    private Provider<ImageCompressHelper> imageCompressHelperProvider;

    private Provider<AiRecognitionWrapper<FaceRecognitionInput, FaceRecognitionOutput>> faceRecognitionWrapperProvider;

    private Provider<Map<PushNotificationType, PushNotificationProcessor>> pushNotificationProcessorMapProvider;

    private Provider<ImageUploadMonitor> imageUploadMonitorProvider;

    private Provider<ImageCompressor> imageCompressorProvider;

    private Provider<PushNotificationHandlerImpl> pushNotificationHandlerImplProvider;

    private Provider<RegistrationEventTracker> registrationEventTrackerProvider;

    private Provider<DriverAccountService> driverAccountRepositoryProvider;

    private Provider<SbcAccountStatusNotificationProcessor> sbcAccountStatusNotificationProcessorProvider;

    private Provider<DcrmWebConfigProvider> dcrmWebConfigProviderProvider;

    private Provider<AutoCompleteUiHandler> autoCompleteUiHandlerProvider;

    private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;

    private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider;

    private Provider<ConstantsProvider> constantsProviderProvider;

    private Provider<OrderEditByCsNotificationProcessor> orderEditByCsNotificationProcessorProvider;

    private Provider<Context> contextProvider;

    private Provider<CurrentTimeProvider> currentTimeProviderProvider;

    private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSBCAccountStatusChangeNotificationUseCaseProvider;

    private Provider<SmsPinRetriever> smsPinRetrieverProvider;

    private Provider<ContextHelper> contextHelperProvider;

    private Provider<FirebaseRemoteConfigProvider> firebaseRemoteConfigProviderProvider;

    private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;

    private Provider<DriverFleetNotificationProcessor> driverFleetNotificationProcessorProvider;

    private Provider<PairedOrderCancelNotificationProcessor> pairedOrderCancelNotificationProcessorProvider;

    private Provider<RegistrationWebBrowserViewModel.Factory> registrationWebBrowserViewModelFactoryProvider;

    private DocumentAiCameraViewModel_Factory documentAiCameraViewModelFactory;

    private Provider<DriverInfoProvider> driverInfoProviderProvider;

    private Provider<OrderEditByUserNotificationAction> orderEditByUserNotificationActionProvider;

    private Provider<OtpVerificationHelper> otpVerificationHelperProvider;

    private Provider<PushNotificationQueue> pushNotificationQueueProvider;

    private Provider<DocumentAiCameraViewModel.Factory> documentAiCameraViewModelFactoryProvider;

    /**
     * Refers to this same instance.
     */
    private final ComponentImpl selfReference = this;

    /**
     * Kept for the helper methods and member injection, which ask it for shared objects directly
     * instead of going through the provider fields.
     */
    private final AppComponent appComponent;

    /**
     * Kept because smsPinRetriever() needs the same module instance that initialize() passes to
     * the provider factory.
     */
    private final SmsVerificationPinModule smsVerificationPinModule;

    private ComponentImpl(
        SmsVerificationPinModule smsVerificationPinModuleParam,
        ActivityModule activityModuleParam,
        AiServiceModule aiServiceModuleParam,
        AppComponent appComponentParam) {
      // Both fields are set before initialize() runs, so any code reached from initialize()
      // already sees them.
      this.appComponent = appComponentParam;
      this.smsVerificationPinModule = smsVerificationPinModuleParam;
      initialize(smsVerificationPinModuleParam, activityModuleParam, aiServiceModuleParam, appComponentParam);
    }

    /**
     * Builds a new monitor on every call. It is not shared with hCaptchaMonitorProvider, which
     * builds its own instances.
     */
    private HCaptchaMonitor hCaptchaMonitor() {
      return new HCaptchaMonitor(Preconditions.checkNotNullFromComponent(appComponent.argus()), Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
    }

    /**
     * Builds a new helper on every call, each with its own new HCaptchaMonitor. The activity
     * therefore does not share this instance with the helper reached through
     * vehicleChangeRejectedNotificationActionProvider.
     */
    private OtpVerificationHelper otpVerificationHelper() {
      return new OtpVerificationHelper(Preconditions.checkNotNullFromComponent(appComponent.appLogger()), Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider()), Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase()), hCaptchaMonitor(), Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()));
    }

    /**
     * Builds a new instance on each injection. All five inputs are taken from AppComponent.
     */
    private DeliveryPlusMatchHelper deliveryPlusMatchHelper() {
      return new DeliveryPlusMatchHelper(Preconditions.checkNotNullFromComponent(appComponent.deliveryPlusRepository()), Preconditions.checkNotNullFromComponent(appComponent.latestMatchTimeRepository()), Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
    }

    /**
     * Delegates to the module's provide method with the module instance kept on this component. A
     * new retriever is made on each call.
     */
    private SmsPinRetriever smsPinRetriever() {
      return SmsVerificationPinModule_ProvideSmsPinRetrieverFactory.provideSmsPinRetriever(smsVerificationPinModule, Preconditions.checkNotNullFromComponent(appComponent.context()));
    }

    /**
     * Unscoped, so each call gives a new monitor.
     */
    private WebViewMonitor webViewMonitor() {
      return new WebViewMonitor(Preconditions.checkNotNullFromComponent(appComponent.argus()), Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
    }

    /**
     * Each call builds a new logger along with a new WebViewMonitor of its own.
     */
    private WebViewEventLogger webViewEventLogger() {
      return new WebViewEventLogger(Preconditions.checkNotNullFromComponent(appComponent.appLogger()), Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()), webViewMonitor());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final SmsVerificationPinModule smsVerificationPinModuleParam,
        final ActivityModule activityModuleParam, final AiServiceModule aiServiceModuleParam,
        final AppComponent appComponentParam) {
      // Cached, so the NotificationVisibilityChecker built below and the state injected into each
      // activity are the same object. Changes made through one are seen by the other.
      this.notificationVisibilityStateProvider = DoubleCheck.provider(NotificationVisibilityState_Factory.create());
      this.notificationRepositoryProvider = new NotificationRepositoryProvider(appComponentParam);
      // Cached, so the queue that PushNotificationSource reads from is the same one handed to
      // PushNotificationHandlerImpl further down. Two queues would split the pending notifications
      // between them.
      this.pushNotificationQueueProvider = DoubleCheck.provider(PushNotificationQueue_Factory.create());
      // Not cached. Each get() builds a new source, but every source shares the single queue
      // above.
      this.pushNotificationSourceProvider = PushNotificationSource_Factory.create(notificationRepositoryProvider, pushNotificationQueueProvider);
      // The raw Provider cast is needed only for generics. The object is still the cached
      // NotificationVisibilityState.
      this.notificationVisibilityCheckerProvider = DoubleCheck.provider(NotificationVisibilityChecker_Factory.create((Provider) notificationVisibilityStateProvider));
      this.contextProvider = new ContextProvider(appComponentParam);
      // Unscoped, so each UI handler that depends on it gets its own SystemNotificationHelper.
      this.systemNotificationHelperProvider = SystemNotificationHelper_Factory.create(contextProvider);
      this.bundleOrderCancelUiHandlerProvider = BundleOrderCancelUiHandler_Factory.create(systemNotificationHelperProvider);
      this.autoCompleteUiHandlerProvider = AutoCompleteUiHandler_Factory.create(systemNotificationHelperProvider);
      this.aviraErrorUiHandlerProvider = AviraErrorUiHandler_Factory.create(systemNotificationHelperProvider);
      // Push notification types mapped to the handlers that show them.
      this.pushNotificationUiHandlerMapProvider = MapFactory.<PushNotificationType, PushNotificationUiHandler>builder(13)
          .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, (Provider) bundleOrderCancelUiHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, (Provider) SbcAccountStatusUiHandler_Factory.create())
          .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, (Provider) PenaltyChangedUiHandler_Factory.create())
          .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, (Provider) autoCompleteUiHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, (Provider) OrderCancelUiHandler_Factory.create())
          .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, (Provider) AssignOrderUiHandler_Factory.create())
          .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, (Provider) OrderEditByUserUiHandler_Factory.create())
          .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, (Provider) OrderEditByCsUiHandler_Factory.create())
          .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, (Provider) aviraErrorUiHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, (Provider) PairedOrderCancelUiHandler_Factory.create())
          .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, (Provider) VehicleChangeApprovedUiHandler_Factory.create())
          .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, (Provider) VehicleChangeRejectedUiHandler_Factory.create())
          .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, (Provider) DriverFleetUiHandler_Factory.create())
          .build();
      this.appLoggerProvider = new AppLoggerProvider(appComponentParam);
      // Cached per component. The FragmentManager comes from the activity held by ActivityModule,
      // so this component must not outlive that activity.
      this.fragmentManagerProvider = DoubleCheck.provider(ActivityModule_ProvideFragmentManagerFactory.create(activityModuleParam));
      this.pushNotificationPresenterImplProvider = PushNotificationPresenterImpl_Factory.create((Provider) pushNotificationSourceProvider, (Provider) notificationVisibilityCheckerProvider, pushNotificationUiHandlerMapProvider, appLoggerProvider, fragmentManagerProvider);
      // Exposes the presenter through its interface type and caches it, so every user of
      // PushNotificationPresenter in this component shares one instance.
      this.pushNotificationPresenterProvider = DoubleCheck.provider((Provider) pushNotificationPresenterImplProvider);
      // Cached per component, like the FragmentManager. Many notification actions below receive
      // this same activity.
      this.fragmentActivityProvider = DoubleCheck.provider(ActivityModule_ProvideFragmentActivityFactory.create(activityModuleParam));
      this.notificationDialogHelperImplProvider = NotificationDialogHelperImpl_Factory.create(fragmentActivityProvider);
      // One dialog helper per component. It is bound to the activity from
      // fragmentActivityProvider.
      this.notificationDialogHelperProvider = DoubleCheck.provider((Provider) notificationDialogHelperImplProvider);
      this.consumeOrderPushNotificationUseCaseProvider = new ConsumeOrderPushNotificationUseCaseProvider(appComponentParam);
      // Cached. All navigator-using actions share one navigator taken from ActivityModule.
      this.activityNavigatorProvider = DoubleCheck.provider(ActivityModule_ProvideActivityNavigatorFactory.create(activityModuleParam));
      this.constantsProviderProvider = new ConstantsProviderProvider(appComponentParam);
      this.sensorTrackerHandlerProvider = new SensorTrackerHandlerProvider(appComponentParam);
      this.assignOrderNotificationActionProvider = AssignOrderNotificationAction_Factory.create(activityNavigatorProvider, fragmentActivityProvider, appLoggerProvider, constantsProviderProvider, sensorTrackerHandlerProvider);
      // The order notification processors all take consumeOrderPushNotificationUseCaseProvider.
      // Because it is unscoped, each processor asks AppComponent for the use case again.
      this.assignOrderNotificationProcessorProvider = AssignOrderNotificationProcessor_Factory.create(consumeOrderPushNotificationUseCaseProvider, assignOrderNotificationActionProvider);
      this.consumeBundleOrderCancelPushNotificationUseCaseProvider = new ConsumeBundleOrderCancelPushNotificationUseCaseProvider(appComponentParam);
      this.bundleOrderCancelNotificationActionProvider = BundleOrderCancelNotificationAction_Factory.create(fragmentManagerProvider);
      this.bundleOrderCancelNotificationProcessorProvider = BundleOrderCancelNotificationProcessor_Factory.create(consumeBundleOrderCancelPushNotificationUseCaseProvider, bundleOrderCancelNotificationActionProvider);
      this.orderCancelNotificationActionProvider = OrderCancelNotificationAction_Factory.create(constantsProviderProvider, appLoggerProvider);
      this.orderCancelNotificationProcessorProvider = OrderCancelNotificationProcessor_Factory.create(consumeOrderPushNotificationUseCaseProvider, orderCancelNotificationActionProvider);
      this.orderEditByUserNotificationActionProvider = OrderEditByUserNotificationAction_Factory.create(appLoggerProvider, activityNavigatorProvider, sensorTrackerHandlerProvider, fragmentActivityProvider);
      this.orderEditByUserNotificationProcessorProvider = OrderEditByUserNotificationProcessor_Factory.create(consumeOrderPushNotificationUseCaseProvider, orderEditByUserNotificationActionProvider);
      this.orderEditByCsNotificationActionProvider = OrderEditByCsNotificationAction_Factory.create(constantsProviderProvider, appLoggerProvider, sensorTrackerHandlerProvider, activityNavigatorProvider, fragmentActivityProvider);
      this.orderEditByCsNotificationProcessorProvider = OrderEditByCsNotificationProcessor_Factory.create(consumeOrderPushNotificationUseCaseProvider, orderEditByCsNotificationActionProvider);
      this.consumeSBCAccountStatusChangeNotificationUseCaseProvider = new ConsumeSBCAccountStatusChangeNotificationUseCaseProvider(appComponentParam);
      this.consumeAviraErrorUseCaseProvider = new ConsumeAviraErrorUseCaseProvider(appComponentParam);
      // Takes both the account-status use case and the Avira-error use case. The processor map
      // below registers it for two notification types.
      this.sbcAccountStatusNotificationProcessorProvider = SbcAccountStatusNotificationProcessor_Factory.create(consumeSBCAccountStatusChangeNotificationUseCaseProvider, consumeAviraErrorUseCaseProvider);
      this.consumeCancellationPenaltyChangedNotificationUseCaseProvider = new ConsumeCancellationPenaltyChangedNotificationUseCaseProvider(appComponentParam);
      this.penaltyChangedNotificationActionProvider = PenaltyChangedNotificationAction_Factory.create(fragmentActivityProvider);
      this.penaltyChangedNotificationProcessorProvider = PenaltyChangedNotificationProcessor_Factory.create(consumeCancellationPenaltyChangedNotificationUseCaseProvider, penaltyChangedNotificationActionProvider);
      this.autoCompleteNotificationActionProvider = AutoCompleteNotificationAction_Factory.create(constantsProviderProvider);
      this.autoCompleteNotificationProcessorProvider = AutoCompleteNotificationProcessor_Factory.create(consumeOrderPushNotificationUseCaseProvider, autoCompleteNotificationActionProvider);
      // The paired-order cancel action is built from a factory with no inputs, so each processor
      // gets a fresh action.
      this.pairedOrderCancelNotificationProcessorProvider = PairedOrderCancelNotificationProcessor_Factory.create(consumeOrderPushNotificationUseCaseProvider, sensorTrackerHandlerProvider, PairedOrderCancelNotificationAction_Factory.create());
      this.acknowledgeVehicleChangeReviewResultUseCaseProvider = new AcknowledgeVehicleChangeReviewResultUseCaseProvider(appComponentParam);
      this.vehicleChangeApprovedNotificationActionProvider = VehicleChangeApprovedNotificationAction_Factory.create(fragmentActivityProvider);
      this.vehicleChangeApprovedNotificationProcessorProvider = VehicleChangeApprovedNotificationProcessor_Factory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, vehicleChangeApprovedNotificationActionProvider);
      this.appPreferencesProviderProvider = new AppPreferencesProviderProvider(appComponentParam);
      this.commonConfigProviderProvider = new CommonConfigProviderProvider(appComponentParam);
      this.otpGetConfigUseCaseProvider = new OtpGetConfigUseCaseProvider(appComponentParam);
      this.argusProvider = new ArgusProvider(appComponentParam);
      this.appConfigProviderProvider = new AppConfigProviderProvider(appComponentParam);
      this.driverInfoProviderProvider = new DriverInfoProviderProvider(appComponentParam);
      // This provider builds a new monitor on each get(), separately from the hCaptchaMonitor()
      // method.
      this.hCaptchaMonitorProvider = HCaptchaMonitor_Factory.create(argusProvider, appConfigProviderProvider, driverInfoProviderProvider);
      this.currentTimeProviderProvider = new CurrentTimeProviderProvider(appComponentParam);
      this.appCoroutineDispatchersProvider = new AppCoroutineDispatchersProvider(appComponentParam);
      // Must come after the seven providers it reads, which are all assigned just above.
      // VehicleChangeRejectedNotificationAction depends on it next.
      this.otpVerificationHelperProvider = OtpVerificationHelper_Factory.create(appLoggerProvider, appPreferencesProviderProvider, commonConfigProviderProvider, otpGetConfigUseCaseProvider, hCaptchaMonitorProvider, currentTimeProviderProvider, appCoroutineDispatchersProvider);
      this.vehicleChangeRejectedNotificationActionProvider = VehicleChangeRejectedNotificationAction_Factory.create(fragmentActivityProvider, otpVerificationHelperProvider);
      this.vehicleChangeRejectedNotificationProcessorProvider = VehicleChangeRejectedNotificationProcessor_Factory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, vehicleChangeRejectedNotificationActionProvider);
      this.acknowledgeVehiclePairingOperationUseCaseProvider = new AcknowledgeVehiclePairingOperationUseCaseProvider(appComponentParam);
      this.driverFleetNotificationProcessorProvider = DriverFleetNotificationProcessor_Factory.create(acknowledgeVehiclePairingOperationUseCaseProvider);
      // Push notification types mapped to the processors that consume them.
      this.pushNotificationProcessorMapProvider = MapFactory.<PushNotificationType, PushNotificationProcessor>builder(13)
          .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, (Provider) assignOrderNotificationProcessorProvider)
          .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, (Provider) bundleOrderCancelNotificationProcessorProvider)
          .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, (Provider) orderCancelNotificationProcessorProvider)
          .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, (Provider) orderEditByUserNotificationProcessorProvider)
          .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, (Provider) orderEditByCsNotificationProcessorProvider)
          .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, (Provider) sbcAccountStatusNotificationProcessorProvider)
          .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, (Provider) sbcAccountStatusNotificationProcessorProvider)
          .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, (Provider) penaltyChangedNotificationProcessorProvider)
          .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, (Provider) autoCompleteNotificationProcessorProvider)
          .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, (Provider) pairedOrderCancelNotificationProcessorProvider)
          .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, (Provider) vehicleChangeApprovedNotificationProcessorProvider)
          .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, (Provider) vehicleChangeRejectedNotificationProcessorProvider)
          .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, (Provider) driverFleetNotificationProcessorProvider)
          .build();
      // Takes the cached queue and visibility checker, so the handler, the presenter and the
      // source all see the same pending notifications and visibility state.
      this.pushNotificationHandlerImplProvider = PushNotificationHandlerImpl_Factory.create(pushNotificationPresenterProvider, notificationDialogHelperProvider, (Provider) pushNotificationQueueProvider, (Provider) notificationVisibilityCheckerProvider, pushNotificationProcessorMapProvider, fragmentActivityProvider, appLoggerProvider);
      // One push notification handler per component. Each activity injected by this component
      // receives this same instance.
      this.pushNotificationHandlerProvider = DoubleCheck.provider((Provider) pushNotificationHandlerImplProvider);
      this.firebaseRemoteConfigProviderProvider = new FirebaseRemoteConfigProviderProvider(appComponentParam);
      this.imageCompressorProvider = ImageCompressor_Factory.create(firebaseRemoteConfigProviderProvider, contextProvider);
      // This provider and the smsPinRetriever() method both use the module instance passed in.
      // Each one builds its own retriever.
      this.smsPinRetrieverProvider = SmsVerificationPinModule_ProvideSmsPinRetrieverFactory.create(smsVerificationPinModuleParam, contextProvider);
      this.dcrmWebConfigProviderProvider = new DcrmWebConfigProviderProvider(appComponentParam);
      this.campaignEventTrackerHandlerProvider = new CampaignEventTrackerHandlerProvider(appComponentParam);
      this.driverAccountRepositoryProvider = new DriverAccountRepositoryProvider(appComponentParam);
      this.loginRepositoryProvider = new LoginRepositoryProvider(appComponentParam);
      this.apiRouteProviderProvider = new ApiRouteProviderProvider(appComponentParam);
      this.apiUrlHelperProvider = ApiUrlHelper_Factory.create(apiRouteProviderProvider);
      this.traceIdProviderProvider = new TraceIdProviderProvider(appComponentParam);
      // Builds a new header helper on each get(). It reads account, login, config, URL, clock and
      // trace-id sources from AppComponent on every construction.
      this.webAuthHeaderHelperProvider = WebAuthHeaderHelper_Factory.create(driverAccountRepositoryProvider, loginRepositoryProvider, appConfigProviderProvider, apiUrlHelperProvider, currentTimeProviderProvider, traceIdProviderProvider);
      this.localFileHelperProvider = LocalFileHelper_Factory.create(contextProvider);
      this.imageRepositoryProvider = new ImageRepositoryProvider(appComponentParam);
      this.imageCompressHelperProvider = ImageCompressHelper_Factory.create(sensorTrackerHandlerProvider);
      this.imageUploadMonitorProvider = ImageUploadMonitor_Factory.create(argusProvider, appConfigProviderProvider, driverInfoProviderProvider);
      // Not cached. Each ViewModel creation gets a new upload helper with its own compress helper
      // and monitor.
      this.imageUploadHelperProvider = ImageUploadHelper_Factory.create(imageRepositoryProvider, imageCompressHelperProvider, currentTimeProviderProvider, imageUploadMonitorProvider);
      // The face and license wrappers come from the AiServiceModule made in build(). They are not
      // cached, so each recognition helper gets its own wrapper.
      this.faceRecognitionWrapperProvider = AiServiceModule_ProvideFaceRecognitionWrapperFactory.create(aiServiceModuleParam);
      this.faceRecognitionHelperProvider = FaceRecognitionHelper_Factory.create(appLoggerProvider, firebaseRemoteConfigProviderProvider, sensorTrackerHandlerProvider, faceRecognitionWrapperProvider);
      this.licenseRecognitionWrapperProvider = AiServiceModule_ProvideLicenseRecognitionWrapperFactory.create(aiServiceModuleParam);
      this.licenseRecognitionHelperProvider = LicenseRecognitionHelper_Factory.create(appLoggerProvider, licenseRecognitionWrapperProvider);
      this.registrationEventTrackerProvider = RegistrationEventTracker_Factory.create(sensorTrackerHandlerProvider);
      this.contextHelperProvider = ContextHelper_Factory.create(contextProvider);
      // Seventeen inputs are given in the order the ViewModel factory expects. If the parameter
      // list changes, this argument list has to change with it.
      this.registrationWebBrowserViewModelFactory = RegistrationWebBrowserViewModel_Factory.create(contextProvider, appLoggerProvider, imageCompressorProvider, smsPinRetrieverProvider, dcrmWebConfigProviderProvider, appCoroutineDispatchersProvider, campaignEventTrackerHandlerProvider, webAuthHeaderHelperProvider, localFileHelperProvider, sensorTrackerHandlerProvider, imageUploadHelperProvider, faceRecognitionHelperProvider, licenseRecognitionHelperProvider, registrationEventTrackerProvider, firebaseRemoteConfigProviderProvider, currentTimeProviderProvider, contextHelperProvider);
      // Wraps the ViewModel factory in the Factory interface that the activity and fragment
      // receive. Both screens get the result of the same provider.
      this.registrationWebBrowserViewModelFactoryProvider = RegistrationWebBrowserViewModel_Factory_Impl.create(registrationWebBrowserViewModelFactory);
      this.documentAiCameraViewModelFactory = DocumentAiCameraViewModel_Factory.create(appCoroutineDispatchersProvider, appLoggerProvider);
      // Same wrapping, for DocumentAiCameraViewModel. It needs only the dispatchers and the
      // logger.
      this.documentAiCameraViewModelFactoryProvider = DocumentAiCameraViewModel_Factory_Impl.create(documentAiCameraViewModelFactory);
      this.threadPoolHelperProvider = new ThreadPoolHelperProvider(appComponentParam);
      this.cameraXHelperFactory = CameraXHelper_Factory.create(contextProvider, threadPoolHelperProvider);
      // The activity gets a CameraXHelper.Factory instead of a ready helper, so it can create
      // helpers itself. Each one shares the context and thread pool providers.
      this.cameraXHelperFactoryProvider = CameraXHelper_Factory_Impl.create(cameraXHelperFactory);
    }

    @Override()
    public void injectRegistrationWebBrowserActivity(RegistrationWebBrowserActivity activity) {
      injectRegistrationWebBrowserActivityMembers(activity);
    }

    @Override()
    public void injectRegistrationWebBrowserFragment(RegistrationWebBrowserFragment fragment) {
      injectRegistrationWebBrowserFragmentMembers(fragment);
    }

    @Override()
    public void injectDocumentAiCameraActivity(DocumentAiCameraActivity activity) {
      injectDocumentAiCameraActivityMembers(activity);
    }

    /**
     * Fills the BaseDriverActivity fields first and then the RegistrationWebBrowserActivity field.
     * The notification state and push handler are the cached per-component instances. The OTP and
     * delivery-plus helpers are new for each call.
     */
    private RegistrationWebBrowserActivity injectRegistrationWebBrowserActivityMembers(
        RegistrationWebBrowserActivity instance) {
      BaseDriverActivity_MembersInjector.injectSensorTrackerHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
      BaseDriverActivity_MembersInjector.injectNotificationRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
      BaseDriverActivity_MembersInjector.injectDriverAccountRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
      BaseDriverActivity_MembersInjector.injectLoginSession(instance, Preconditions.checkNotNullFromComponent(appComponent.loginSession()));
      BaseDriverActivity_MembersInjector.injectOtpVerificationHelper(instance, otpVerificationHelper());
      // Must be the same object the visibility checker uses, which the cached provider guarantees.
      BaseDriverActivity_MembersInjector.injectNotificationVisibilityState(instance, notificationVisibilityStateProvider.get());
      BaseDriverActivity_MembersInjector.injectPushNotificationHandler(instance, pushNotificationHandlerProvider.get());
      BaseDriverActivity_MembersInjector.injectDeliveryPlusMatchHelper(instance, deliveryPlusMatchHelper());
      RegistrationWebBrowserActivity_MembersInjector.injectViewModelFactory(instance, registrationWebBrowserViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * The fragment gets a view model factory from the same provider as its host activity. The SMS
     * retriever and WebView logger are new on each injection.
     */
    private RegistrationWebBrowserFragment injectRegistrationWebBrowserFragmentMembers(
        RegistrationWebBrowserFragment instance) {
      RegistrationWebBrowserFragment_MembersInjector.injectViewModelFactory(instance, registrationWebBrowserViewModelFactoryProvider.get());
      RegistrationWebBrowserFragment_MembersInjector.injectSmsPinRetriever(instance, smsPinRetriever());
      RegistrationWebBrowserFragment_MembersInjector.injectArgus(instance, Preconditions.checkNotNullFromComponent(appComponent.argus()));
      RegistrationWebBrowserFragment_MembersInjector.injectAppLogger(instance, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
      RegistrationWebBrowserFragment_MembersInjector.injectWebViewEventLogger(instance, webViewEventLogger());
      return instance;
    }

    /**
     * Same base-class fields as the web-browser activity, then the camera-specific view model
     * factory, CameraX factory and logger.
     */
    private DocumentAiCameraActivity injectDocumentAiCameraActivityMembers(
        DocumentAiCameraActivity instance) {
      BaseDriverActivity_MembersInjector.injectSensorTrackerHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
      BaseDriverActivity_MembersInjector.injectNotificationRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
      BaseDriverActivity_MembersInjector.injectDriverAccountRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
      BaseDriverActivity_MembersInjector.injectLoginSession(instance, Preconditions.checkNotNullFromComponent(appComponent.loginSession()));
      BaseDriverActivity_MembersInjector.injectOtpVerificationHelper(instance, otpVerificationHelper());
      BaseDriverActivity_MembersInjector.injectNotificationVisibilityState(instance, notificationVisibilityStateProvider.get());
      BaseDriverActivity_MembersInjector.injectPushNotificationHandler(instance, pushNotificationHandlerProvider.get());
      BaseDriverActivity_MembersInjector.injectDeliveryPlusMatchHelper(instance, deliveryPlusMatchHelper());
      DocumentAiCameraActivity_MembersInjector.injectViewModelFactory(instance, documentAiCameraViewModelFactoryProvider.get());
      DocumentAiCameraActivity_MembersInjector.injectCameraXHelperFactory(instance, cameraXHelperFactoryProvider.get());
      DocumentAiCameraActivity_MembersInjector.injectAppLogger(instance, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
      return instance;
    }

    /**
     * Each AppComponent-backed provider below looks the object up again on every get() and does
     * not cache it. Preconditions.checkNotNullFromComponent throws if AppComponent returns null.
     */
    static final class AcknowledgeVehicleChangeReviewResultUseCaseProvider implements Provider<AcknowledgeVehicleChangeReviewResultUseCase> {
      private final AppComponent appComponent;

      AcknowledgeVehicleChangeReviewResultUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public AcknowledgeVehicleChangeReviewResultUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehicleChangeReviewResultUseCase());
      }
    }

    static final class AcknowledgeVehiclePairingOperationUseCaseProvider implements Provider<AcknowledgeVehiclePairingOperationUseCase> {
      private final AppComponent appComponent;

      AcknowledgeVehiclePairingOperationUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public AcknowledgeVehiclePairingOperationUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehiclePairingOperationUseCase());
      }
    }

    static final class ApiRouteProviderProvider implements Provider<ApiRouteProvider> {
      private final AppComponent appComponent;

      ApiRouteProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public ApiRouteProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.apiRouteProvider());
      }
    }

    static final class AppConfigProviderProvider implements Provider<AppConfigProvider> {
      private final AppComponent appComponent;

      AppConfigProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public AppConfigProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider());
      }
    }

    static final class AppCoroutineDispatchersProvider implements Provider<AppCoroutineDispatchers> {
      private final AppComponent appComponent;

      AppCoroutineDispatchersProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public AppCoroutineDispatchers get() {
        return Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers());
      }
    }

    static final class AppLoggerProvider implements Provider<AppLogger> {
      private final AppComponent appComponent;

      AppLoggerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public AppLogger get() {
        return Preconditions.checkNotNullFromComponent(appComponent.appLogger());
      }
    }

    static final class AppPreferencesProviderProvider implements Provider<AppPreferencesProvider> {
      private final AppComponent appComponent;

      AppPreferencesProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public AppPreferencesProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider());
      }
    }

    static final class ArgusProvider implements Provider<Argus> {
      private final AppComponent appComponent;

      ArgusProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public Argus get() {
        return Preconditions.checkNotNullFromComponent(appComponent.argus());
      }
    }

    static final class CampaignEventTrackerHandlerProvider implements Provider<CampaignEventTrackerHandler> {
      private final AppComponent appComponent;

      CampaignEventTrackerHandlerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public CampaignEventTrackerHandler get() {
        return Preconditions.checkNotNullFromComponent(appComponent.campaignEventTrackerHandler());
      }
    }

    static final class CommonConfigProviderProvider implements Provider<SettingsStore2> {
      private final AppComponent appComponent;

      CommonConfigProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public SettingsStore2 get() {
        return Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider());
      }
    }

    static final class ConstantsProviderProvider implements Provider<ConstantsProvider> {
      private final AppComponent appComponent;

      ConstantsProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public ConstantsProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.constantsProvider());
      }
    }

    static final class ConsumeAviraErrorUseCaseProvider implements Provider<ConsumeAviraErrorUseCase> {
      private final AppComponent appComponent;

      ConsumeAviraErrorUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public ConsumeAviraErrorUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeAviraErrorUseCase());
      }
    }

    static final class ConsumeBundleOrderCancelPushNotificationUseCaseProvider implements Provider<ConsumeBundleOrderCancelPushNotificationUseCase> {
      private final AppComponent appComponent;

      ConsumeBundleOrderCancelPushNotificationUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public ConsumeBundleOrderCancelPushNotificationUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeBundleOrderCancelPushNotificationUseCase());
      }
    }

    static final class ConsumeCancellationPenaltyChangedNotificationUseCaseProvider implements Provider<ConsumeCancellationPenaltyChangedNotificationUseCase> {
      private final AppComponent appComponent;

      ConsumeCancellationPenaltyChangedNotificationUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public ConsumeCancellationPenaltyChangedNotificationUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
      }
    }

    static final class ConsumeOrderPushNotificationUseCaseProvider implements Provider<ConsumeOrderPushNotificationUseCase> {
      private final AppComponent appComponent;

      ConsumeOrderPushNotificationUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public ConsumeOrderPushNotificationUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeOrderPushNotificationUseCase());
      }
    }

    static final class ConsumeSBCAccountStatusChangeNotificationUseCaseProvider implements Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> {
      private final AppComponent appComponent;

      ConsumeSBCAccountStatusChangeNotificationUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public ConsumeSBCAccountStatusChangeNotificationUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
      }
    }

    /**
     * Used by every context-dependent factory in this component. It returns whatever context
     * AppComponent exposes.
     */
    static final class ContextProvider implements Provider<Context> {
      private final AppComponent appComponent;

      ContextProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public Context get() {
        return Preconditions.checkNotNullFromComponent(appComponent.context());
      }
    }

    static final class CurrentTimeProviderProvider implements Provider<CurrentTimeProvider> {
      private final AppComponent appComponent;

      CurrentTimeProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public CurrentTimeProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider());
      }
    }

    static final class DcrmWebConfigProviderProvider implements Provider<DcrmWebConfigProvider> {
      private final AppComponent appComponent;

      DcrmWebConfigProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public DcrmWebConfigProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.dcrmWebConfigProvider());
      }
    }

    static final class DriverAccountRepositoryProvider implements Provider<DriverAccountService> {
      private final AppComponent appComponent;

      DriverAccountRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public DriverAccountService get() {
        return Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository());
      }
    }

    static final class DriverInfoProviderProvider implements Provider<DriverInfoProvider> {
      private final AppComponent appComponent;

      DriverInfoProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public DriverInfoProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider());
      }
    }

    static final class FirebaseRemoteConfigProviderProvider implements Provider<FirebaseRemoteConfigProvider> {
      private final AppComponent appComponent;

      FirebaseRemoteConfigProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public FirebaseRemoteConfigProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.firebaseRemoteConfigProvider());
      }
    }

    static final class ImageRepositoryProvider implements Provider<ImageRepository> {
      private final AppComponent appComponent;

      ImageRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public ImageRepository get() {
        return Preconditions.checkNotNullFromComponent(appComponent.imageRepository());
      }
    }

    static final class LoginRepositoryProvider implements Provider<ILoginRepository> {
      private final AppComponent appComponent;

      LoginRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public ILoginRepository get() {
        return Preconditions.checkNotNullFromComponent(appComponent.loginRepository());
      }
    }

    /**
     * Feeds PushNotificationSource. A null repository fails when the source is built, not when
     * this component is created.
     */
    static final class NotificationRepositoryProvider implements Provider<NotificationRepository> {
      private final AppComponent appComponent;

      NotificationRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public NotificationRepository get() {
        return Preconditions.checkNotNullFromComponent(appComponent.notificationRepository());
      }
    }

    static final class OtpGetConfigUseCaseProvider implements Provider<OtpGetConfigUseCase> {
      private final AppComponent appComponent;

      OtpGetConfigUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public OtpGetConfigUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase());
      }
    }

    static final class SensorTrackerHandlerProvider implements Provider<SensorTrackerHandler> {
      private final AppComponent appComponent;

      SensorTrackerHandlerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public SensorTrackerHandler get() {
        return Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler());
      }
    }

    static final class ThreadPoolHelperProvider implements Provider<ThreadPoolHelper> {
      private final AppComponent appComponent;

      ThreadPoolHelperProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public ThreadPoolHelper get() {
        return Preconditions.checkNotNullFromComponent(appComponent.threadPoolHelper());
      }
    }

    static final class TraceIdProviderProvider implements Provider<TraceIdProvider> {
      private final AppComponent appComponent;

      TraceIdProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public TraceIdProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.traceIdProvider());
      }
    }
  }
}
