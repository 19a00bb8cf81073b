/*
 * Builds the object graph for the registration screens: a web browser activity, its fragment and a
 * document camera activity. The builder takes an AppComponent and an ActivityModule, creates its
 * own SmsVerificationPinModule and AiServiceModule, and hands all four to ComponentImpl.
 * ComponentImpl wires its providers once in initialize(). Each inject method then writes values
 * into its target, taking them from those providers, from fresh objects built by private helper
 * methods, or straight from AppComponent. Values owned by AppComponent reach the provider graph
 * through small adapter classes that call AppComponent each time get() runs.
 */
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
import dagger.internal.Providers;
import app.driver.Preconditions;

import java.util.Map;

import javax.inject.Provider;
import app.driver.DriverAccountService;

/**
 * Holds only the static entry point. Callers get a Builder from builder(), supply both required
 * parts and call build() before any injection.
 */
public final class RegistrationComponent {
  /**
   * Returns a new Builder on each call. Each builder yields its own ComponentImpl, so screens
   * built through separate builders share no DoubleCheck-cached objects; they share only what
   * AppComponent itself returns.
   */
  public static RegistrationComponentInterface.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two parts supplied from outside. Setters may be called in any order and more than
   * once, and the last value wins. Fields are never cleared, so build() can run repeatedly, and
   * each call yields a separate ComponentImpl with its own caches.
   */
  static final class Builder implements RegistrationComponentInterface.Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    @Override()
    public Builder activityModule(ActivityModule activityModule) {
      // Returns this builder so the two setters can be chained before build().
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    @Override()
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override()
    public RegistrationComponentInterface build() {
      // Both required parts go through the builder-requirement check before any module object is
      // created, AppComponent first and then ActivityModule.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      // SmsVerificationPinModule and AiServiceModule are created here on every build() call rather
      // than supplied, so callers cannot substitute them. The argument order must match the
      // ComponentImpl constructor.
      return new ComponentImpl(new SmsVerificationPinModule(), activityModule, new AiServiceModule(), appComponent);
    }
  }

  /**
   * Holds every provider for one activity scope. Fields are filled once in initialize(). Providers
   * wrapped in DoubleCheck hand out one instance per component; the others build or fetch a value
   * on each get().
   */
  static final class ComponentImpl implements RegistrationComponentInterface {

    /**
     * Cached NotificationFilter built over the shared NotificationSettings. It is passed by raw
     * cast into both NotificationPresenter and NotificationObserver, so both use the same filter.
     */
    private Provider<NotificationFilter> notificationVisibilityCheckerProvider;

    private Provider<LocationCheckResultLauncher> activityNavigatorProvider;

    private Provider<OrderCancelPushHandler> orderCancelNotificationProcessorProvider;

    private Provider<CancellationPenaltyUseCase> consumeCancellationPenaltyChangedNotificationUseCaseProvider;

    private CameraXHelper_Factory cameraXHelperFactory;

    private Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelPushNotificationUseCaseProvider;

    private Provider<OrderAutoCompleteHandler> autoCompleteNotificationProcessorProvider;

    private Provider<CancellationPenaltyHandler> penaltyChangedNotificationProcessorProvider;

    /**
     * Raw-typed cached wrapper around notificationDialogHelperImplProvider. NotificationObserver
     * receives this one, so each component has a single PushDialogResultListener.
     */
    private Provider notificationDialogHelperProvider;

    private Provider<BundleOrderCancelHandler> bundleOrderCancelNotificationProcessorProvider;

    private Provider<OrderEditByUserPushHandler> orderEditByUserNotificationProcessorProvider;

    private Provider<OrderNavigator> penaltyChangedNotificationActionProvider;

    private Provider<CampaignEventTrackerHandler> campaignEventTrackerHandlerProvider;

    private Provider<CommonConfigStore> commonConfigProviderProvider;

    /**
     * Cached FragmentManager taken from the ActivityModule. The presenter and the
     * bundle-order-cancel action both read it.
     */
    private Provider<FragmentManager> fragmentManagerProvider;

    private Provider<PushDialogResultListener> notificationDialogHelperImplProvider;

    private Provider<DriverTripInfo> appConfigProviderProvider;

    /**
     * Declared raw here. The adapter behind it returns AppCoroutineDispatchers from AppComponent
     * on every get().
     */
    private Provider appCoroutineDispatchersProvider;

    private Provider<ImageUploadRepository> imageUploadHelperProvider;

    private Provider<FaceRecognitionProcessor> faceRecognitionHelperProvider;

    private Provider<DriverRatingsNavigator> vehicleChangeApprovedNotificationActionProvider;

    private Provider<TaskExecutor> threadPoolHelperProvider;

    private Provider<Keyed> traceIdProviderProvider;

    private Provider<DocumentLicenseRecognizer> licenseRecognitionHelperProvider;

    private Provider<OrderDetailNavigator> orderCancelNotificationActionProvider;

    private Provider<OrderDetailLauncher> bundleOrderCancelNotificationActionProvider;

    private RegistrationWebBrowserViewModel_Factory registrationWebBrowserViewModelFactory;

    private Provider<VehiclePairingUseCase> acknowledgeVehiclePairingOperationUseCaseProvider;

    private Provider sensorTrackerHandlerProvider;

    private Provider<ResourceResolver> systemNotificationHelperProvider;

    private Provider<OrderDetailNavigator> autoCompleteNotificationActionProvider;

    /**
     * UI handler map with 13 entries. The processor map further down uses the same 13
     * PushNotificationType keys.
     */
    private Provider<Map<PushNotificationType, NotificationDisplayer>> pushNotificationUiHandlerMapProvider;

    private Provider<FlagStore> appPreferencesProviderProvider;

    private Provider<StringStore> apiRouteProviderProvider;

    private Provider<WebUrlDecorator> webAuthHeaderHelperProvider;

    private Provider<VehicleChangeApprovedHandler> vehicleChangeApprovedNotificationProcessorProvider;

    private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider;

    private Provider<UrlFilter> apiUrlHelperProvider;

    private Provider<VehicleChangeRequestHandler> vehicleChangeRejectedNotificationProcessorProvider;

    private Provider<ImageProcessor<LicenseRecognitionThresholds, LicenseRecognitionOutput>> licenseRecognitionWrapperProvider;

    private Provider<NotificationSettings> notificationVisibilityStateProvider;

    private Provider<CameraXHelper.CameraXHelperFactory> cameraXHelperFactoryProvider;

    private Provider<BundleOrderCancelDialogHandler> bundleOrderCancelUiHandlerProvider;

    private Provider<NotificationObserver> pushNotificationHandlerProvider;

    private Provider<NotificationSource> pushNotificationSourceProvider;

    private Provider<AviraErrorDialogHandler> aviraErrorUiHandlerProvider;

    private Provider<DriverLogger> appLoggerProvider;

    private Provider<AssignOrderHandler> assignOrderNotificationProcessorProvider;

    private Provider<FleetNotificationRepository> notificationRepositoryProvider;

    private Provider<NotificationConsumer> pushNotificationPresenterProvider;

    private Provider<LocalStorage> localFileHelperProvider;

    private Provider<AnalyticsTracker> argusProvider;

    private Provider<NotificationPresenter> pushNotificationPresenterImplProvider;

    /**
     * Cached FragmentActivity from the ActivityModule. Several notification actions and
     * NotificationObserver read it, so all of them work with one activity object.
     */
    private Provider<FragmentActivity> fragmentActivityProvider;

    private Provider<OrderPushNavigator> assignOrderNotificationActionProvider;

    private Provider<OrderDetailLocationNavigator> orderEditByCsNotificationActionProvider;

    private Provider<ILoginRepository> loginRepositoryProvider;

    private Provider<OtpCodeRequester> otpGetConfigUseCaseProvider;

    private Provider<VehicleChangeCaptchaHandler> vehicleChangeRejectedNotificationActionProvider;

    private Provider<InboxDataSource> imageRepositoryProvider;

    private Provider<ImageCompressHelper> imageCompressHelperProvider;

    private Provider<ImageProcessor<FaceRecognitionThresholds, FaceRecognitionOutput>> faceRecognitionWrapperProvider;

    /**
     * Processor map keyed by the same 13 PushNotificationType values as the UI handler map. SBC
     * account status and Avira error share one processor.
     */
    private Provider<Map<PushNotificationType, NotificationHandler>> pushNotificationProcessorMapProvider;

    private Provider<ImageUploadMonitor> imageUploadMonitorProvider;

    private Provider<ImageCompressor> imageCompressorProvider;

    /**
     * Unscoped. It is reached only through pushNotificationHandlerProvider, which caches the
     * result.
     */
    private Provider<NotificationObserver> pushNotificationHandlerImplProvider;

    private Provider<RegistrationTracker> registrationEventTrackerProvider;

    private Provider<DriverAccountService> driverAccountRepositoryProvider;

    private Provider<PushNotificationHandler> sbcAccountStatusNotificationProcessorProvider;

    private Provider<ChannelCallback> dcrmWebConfigProviderProvider;

    private Provider<OrderAutoCompleteDialogHandler> autoCompleteUiHandlerProvider;

    private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;

    private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider;

    private Provider<TextFormat> constantsProviderProvider;

    private Provider<OrderEditByCsPushHandler> orderEditByCsNotificationProcessorProvider;

    /**
     * Context adapter. It reads AppComponent on each get(), not the ActivityModule.
     */
    private Provider<Context> contextProvider;

    private Provider<TimeProvider> currentTimeProviderProvider;

    private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSBCAccountStatusChangeNotificationUseCaseProvider;

    private Provider<SmsRetrieverHelper> smsPinRetrieverProvider;

    private Provider<PermissionChecker> contextHelperProvider;

    private Provider<KeyValueStore> firebaseRemoteConfigProviderProvider;

    private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;

    private Provider<FleetAssignHandler> driverFleetNotificationProcessorProvider;

    private Provider<PairedOrderCancelPushHandler> pairedOrderCancelNotificationProcessorProvider;

    /**
     * Single source of RegistrationWebBrowserViewModel.Factory for both the browser activity and
     * its fragment.
     */
    private Provider<RegistrationWebBrowserViewModel.Factory> registrationWebBrowserViewModelFactoryProvider;

    private DocumentAiCameraViewModel_Factory documentAiCameraViewModelFactory;

    private Provider<DeliveryRequest> driverInfoProviderProvider;

    private Provider<OrderEditPushHandler> orderEditByUserNotificationActionProvider;

    private Provider<HCaptchaVerifier> otpVerificationHelperProvider;

    /**
     * Raw-typed cached queue shared by NotificationSource and NotificationObserver.
     */
    private Provider pushNotificationQueueProvider;

    private Provider<DocumentAiCameraViewModel.Factory> documentAiCameraViewModelFactoryProvider;

    private final ComponentImpl selfReference = this;

    /**
     * Kept for the helper methods and inject methods, which call AppComponent directly instead of
     * going through the providers built in initialize().
     */
    private final AppComponent appComponent;

    /**
     * Kept only for smsPinRetriever(). The provider graph uses the constructor argument instead.
     */
    private final SmsVerificationPinModule smsVerificationPinModule;

    private ComponentImpl(
        SmsVerificationPinModule smsVerificationPinModuleParam,
        ActivityModule activityModuleParam,
        AiServiceModule aiServiceModuleParam,
        AppComponent appComponentParam) {
      // Both fields are set before initialize(), although initialize() itself reads only its
      // parameters. Only the helper and inject methods depend on these fields later.
      this.appComponent = appComponentParam;
      this.smsVerificationPinModule = smsVerificationPinModuleParam;
      initialize(smsVerificationPinModuleParam, activityModuleParam, aiServiceModuleParam, appComponentParam);
    }

    /**
     * Builds a new HCaptchaMonitor on every call from three AppComponent values.
     * otpVerificationHelper() calls it, so each verifier gets its own monitor.
     */
    private HCaptchaMonitor hCaptchaMonitor() {
      return new HCaptchaMonitor(Preconditions.checkNotNullFromComponent(appComponent.argus()), Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
    }

    /**
     * Creates a fresh HCaptchaVerifier for each injected activity from seven inputs. It mirrors
     * the inputs of otpVerificationHelperProvider but takes them straight from AppComponent, so
     * the injected verifier is never the one built through that provider.
     */
    private HCaptchaVerifier otpVerificationHelper() {
      return new HCaptchaVerifier(Preconditions.checkNotNullFromComponent(appComponent.appLogger()), Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider()), Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase()), hCaptchaMonitor(), Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()));
    }

    /**
     * Builds a new LbsTrackingPolicy per call from five AppComponent values. It is injected as the
     * activity's location upload helper.
     */
    private LbsTrackingPolicy deliveryPlusMatchHelper() {
      return new LbsTrackingPolicy(Preconditions.checkNotNullFromComponent(appComponent.deliveryPlusRepository()), Preconditions.checkNotNullFromComponent(appComponent.latestMatchTimeRepository()), Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
    }

    /**
     * Delegates to SmsVerificationPinFactory with the stored module and the AppComponent context
     * on every fragment injection. This path is separate from smsPinRetrieverProvider, which feeds
     * the ViewModel factory.
     */
    private SmsRetrieverHelper smsPinRetriever() {
      return SmsVerificationPinFactory.providePinFromContext(smsVerificationPinModule, Preconditions.checkNotNullFromComponent(appComponent.context()));
    }

    /**
     * Builds a new WebViewMonitor per call. Only webViewEventLogger() uses it.
     */
    private WebViewMonitor webViewMonitor() {
      return new WebViewMonitor(Preconditions.checkNotNullFromComponent(appComponent.argus()), Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
    }

    /**
     * Combines the logger, the sensor tracker and a fresh WebViewMonitor into a WebViewTracker for
     * the fragment. Nothing here caches the tracker, so each fragment injection gets its own.
     */
    private WebViewTracker webViewEventLogger() {
      return new WebViewTracker(Preconditions.checkNotNullFromComponent(appComponent.appLogger()), Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()), webViewMonitor());
    }

    /**
     * Runs once, from the constructor, and must assign fields in dependency order. Java passes a
     * field's current value to a factory, so a provider used before it is assigned would be handed
     * over as null. The adapter classes make their AppComponent calls only when get() runs, not
     * here. The raw and unchecked casts only bridge generic types between factories.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final SmsVerificationPinModule smsVerificationPinModuleParam,
        final ActivityModule activityModuleParam, final AiServiceModule aiServiceModuleParam,
        final AppComponent appComponentParam) {
      // Cached, so the NotificationFilter built below and the state injected into each
      // activity are the same object. Changes made through one are seen by the other.
      this.notificationVisibilityStateProvider = DoubleCheck.provider(PresenterModelFactory.getInstance());
      // Adapter that fetches the FleetNotificationRepository from AppComponent when the source
      // asks for it.
      this.notificationRepositoryProvider = new NotificationRepositoryProvider(appComponentParam);
      // Cached, so the queue that NotificationSource reads from is the same one handed to
      // NotificationObserver further down. Two queues would split the pending notifications
      // between them.
      this.pushNotificationQueueProvider = DoubleCheck.provider(NotificationEventChannelFactory.getInstance());
      // Not wrapped in DoubleCheck, so any reuse is up to the factory. Every source it produces is
      // handed the one cached queue provider.
      this.pushNotificationSourceProvider = NotificationViewModelFactory.createInstance(notificationRepositoryProvider, pushNotificationQueueProvider);
      // The raw Provider cast is needed only for generics. The object is still the cached
      // NotificationSettings.
      this.notificationVisibilityCheckerProvider = DoubleCheck.provider(NotificationStateFactory.createInstance((Provider) notificationVisibilityStateProvider));
      // Context adapter. Seven providers in this method take it as input.
      this.contextProvider = new ContextProvider(appComponentParam);
      // Unscoped, so each UI handler that depends on it gets its own ResourceResolver.
      this.systemNotificationHelperProvider = ContextHelperFactory.create(contextProvider);
      // This handler and the next two each receive the unscoped ResourceResolver provider. The
      // other ten UI handlers in the map come from getInstance() factories that take no arguments.
      this.bundleOrderCancelUiHandlerProvider = BundleOrderCancelDialogHandlerFactory.create(systemNotificationHelperProvider);
      this.autoCompleteUiHandlerProvider = OrderAutoCompleteDialogHandlerFactory.create(systemNotificationHelperProvider);
      this.aviraErrorUiHandlerProvider = StoreFactory.create(systemNotificationHelperProvider);
      // Push notification types mapped to the handlers that show them.
      this.pushNotificationUiHandlerMapProvider = MapFactory.<PushNotificationType, NotificationDisplayer>builder(13)
          .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, (Provider) bundleOrderCancelUiHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, (Provider) SbcStatusChangeDialogHandlerFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, (Provider) CancellationPenaltyDialogHandlerFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, (Provider) autoCompleteUiHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, (Provider) OrderCancelDialogHandlerFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, (Provider) AssignOrderDialogHandlerFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, (Provider) OrderEditReminderDialogHandlerFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, (Provider) OrderEditByCsDialogHandlerFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, (Provider) aviraErrorUiHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, (Provider) PairedOrderCancelDialogHandlerFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, (Provider) VehicleChangeApprovedDialogHandlerFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, (Provider) VehicleChangeRejectedDialogHandlerFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, (Provider) FleetAssignDialogHandlerFactory.getInstance())
          .build();
      // Logger adapter. The presenter, several notification actions, the HCaptcha handler, the
      // recognition helpers and both ViewModel factories read it.
      this.appLoggerProvider = new AppLoggerProvider(appComponentParam);
      // Cached, so the presenter and bundleOrderCancelNotificationActionProvider work with one
      // FragmentManager per activity.
      this.fragmentManagerProvider = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModuleParam));
      // Joins the notification source, the filter, the UI handler map, the logger and the
      // FragmentManager. The source and filter are cast to raw Provider only to satisfy the
      // factory's generic signature.
      this.pushNotificationPresenterImplProvider = NotificationPresenterFactory.createInstance((Provider) pushNotificationSourceProvider, (Provider) notificationVisibilityCheckerProvider, pushNotificationUiHandlerMapProvider, appLoggerProvider, fragmentManagerProvider);
      // Exposes the presenter through its interface type and caches it, so every user of
      // NotificationConsumer in this component shares one instance.
      this.pushNotificationPresenterProvider = DoubleCheck.provider((Provider) pushNotificationPresenterImplProvider);
      // Cached activity from the ActivityModule. Every notification action that takes a
      // FragmentActivity, and the push handler, share it.
      this.fragmentActivityProvider = DoubleCheck.provider(ActivityProvider.create(activityModuleParam));
      // Unscoped impl provider. It is read only through the cached wrapper assigned next.
      this.notificationDialogHelperImplProvider = DialogFactory.create(fragmentActivityProvider);
      // Cached, so NotificationObserver and any later user in this component receive one
      // PushDialogResultListener.
      this.notificationDialogHelperProvider = DoubleCheck.provider((Provider) notificationDialogHelperImplProvider);
      // Shared use-case adapter. Six processors take it: assign order, order cancel, edit by user,
      // edit by CS, auto complete and paired order cancel.
      this.consumeOrderPushNotificationUseCaseProvider = new ConsumeOrderPushNotificationUseCaseProvider(appComponentParam);
      // Cached navigator from the ActivityModule. The assign-order action and both order-edit
      // actions use it.
      this.activityNavigatorProvider = DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModuleParam));
      this.constantsProviderProvider = new ConstantsProviderProvider(appComponentParam);
      this.sensorTrackerHandlerProvider = new SensorTrackerHandlerProvider(appComponentParam);
      // Each processor below pairs a consume use case with an action provider. The action is
      // assigned first because the processor factory takes it as an argument.
      this.assignOrderNotificationActionProvider = NotificationCoordinatorFactory.createInstance(activityNavigatorProvider, fragmentActivityProvider, appLoggerProvider, constantsProviderProvider, sensorTrackerHandlerProvider);
      this.assignOrderNotificationProcessorProvider = NotificationWorkerFactory.createInstance(consumeOrderPushNotificationUseCaseProvider, assignOrderNotificationActionProvider);
      this.consumeBundleOrderCancelPushNotificationUseCaseProvider = new ConsumeBundleOrderCancelPushNotificationUseCaseProvider(appComponentParam);
      // The only action that reads the FragmentManager directly.
      this.bundleOrderCancelNotificationActionProvider = NotificationFragmentFactory.createInstance(fragmentManagerProvider);
      this.bundleOrderCancelNotificationProcessorProvider = NotificationBridgeFactory.createInstance(consumeBundleOrderCancelPushNotificationUseCaseProvider, bundleOrderCancelNotificationActionProvider);
      // Needs only constants and the logger. The assign and edit actions also take the navigator
      // and the activity.
      this.orderCancelNotificationActionProvider = NotificationTrackerFactory.createInstance(constantsProviderProvider, appLoggerProvider);
      this.orderCancelNotificationProcessorProvider = NotificationDispatcherFactory.createInstance(consumeOrderPushNotificationUseCaseProvider, orderCancelNotificationActionProvider);
      this.orderEditByUserNotificationActionProvider = NotificationLauncherFactory.createInstance(appLoggerProvider, activityNavigatorProvider, sensorTrackerHandlerProvider, fragmentActivityProvider);
      this.orderEditByUserNotificationProcessorProvider = NotificationMapperFactory.createInstance(consumeOrderPushNotificationUseCaseProvider, orderEditByUserNotificationActionProvider);
      this.orderEditByCsNotificationActionProvider = OrderEditByCsNotifierFactory.create(constantsProviderProvider, appLoggerProvider, sensorTrackerHandlerProvider, activityNavigatorProvider, fragmentActivityProvider);
      this.orderEditByCsNotificationProcessorProvider = NotificationFormatterFactory.createInstance(consumeOrderPushNotificationUseCaseProvider, orderEditByCsNotificationActionProvider);
      this.consumeSBCAccountStatusChangeNotificationUseCaseProvider = new ConsumeSBCAccountStatusChangeNotificationUseCaseProvider(appComponentParam);
      this.consumeAviraErrorUseCaseProvider = new ConsumeAviraErrorUseCaseProvider(appComponentParam);
      // One processor built from both the SBC account status use case and the Avira error use
      // case. The processor map registers it under both of those types.
      this.sbcAccountStatusNotificationProcessorProvider = NotificationSyncFactory.createInstance(consumeSBCAccountStatusChangeNotificationUseCaseProvider, consumeAviraErrorUseCaseProvider);
      this.consumeCancellationPenaltyChangedNotificationUseCaseProvider = new ConsumeCancellationPenaltyChangedNotificationUseCaseProvider(appComponentParam);
      // The penalty action needs only the cached activity.
      this.penaltyChangedNotificationActionProvider = NotificationActivityFactory.createInstance(fragmentActivityProvider);
      this.penaltyChangedNotificationProcessorProvider = NotificationPolicyFactory.createInstance(consumeCancellationPenaltyChangedNotificationUseCaseProvider, penaltyChangedNotificationActionProvider);
      // The auto-complete action needs only the constants provider.
      this.autoCompleteNotificationActionProvider = NotificationRouterFactory.createInstance(constantsProviderProvider);
      this.autoCompleteNotificationProcessorProvider = NotificationPresenterHostFactory.createInstance(consumeOrderPushNotificationUseCaseProvider, autoCompleteNotificationActionProvider);
      // Paired order cancel has no separate action field. It takes
      // NotificationPayloadFactory.getInstance() directly as its third argument.
      this.pairedOrderCancelNotificationProcessorProvider = NotificationChannelFactory.createInstance(consumeOrderPushNotificationUseCaseProvider, sensorTrackerHandlerProvider, NotificationPayloadFactory.getInstance());
      // Shared by both vehicle-change processors, approved and rejected.
      this.acknowledgeVehicleChangeReviewResultUseCaseProvider = new AcknowledgeVehicleChangeReviewResultUseCaseProvider(appComponentParam);
      this.vehicleChangeApprovedNotificationActionProvider = NotificationBadgeFactory.createInstance(fragmentActivityProvider);
      this.vehicleChangeApprovedNotificationProcessorProvider = NotificationCounterFactory.createInstance(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, vehicleChangeApprovedNotificationActionProvider);
      this.appPreferencesProviderProvider = new AppPreferencesProviderProvider(appComponentParam);
      this.commonConfigProviderProvider = new CommonConfigProviderProvider(appComponentParam);
      this.otpGetConfigUseCaseProvider = new OtpGetConfigUseCaseProvider(appComponentParam);
      this.argusProvider = new ArgusProvider(appComponentParam);
      this.appConfigProviderProvider = new AppConfigProviderProvider(appComponentParam);
      this.driverInfoProviderProvider = new DriverInfoProviderProvider(appComponentParam);
      // Not cached here. The argus, app config and driver info adapters it reads are reused later
      // by the image upload monitor.
      this.hCaptchaMonitorProvider = HCaptchaMonitorFactory.create(argusProvider, appConfigProviderProvider, driverInfoProviderProvider);
      this.currentTimeProviderProvider = new CurrentTimeProviderProvider(appComponentParam);
      this.appCoroutineDispatchersProvider = new AppCoroutineDispatchersProvider(appComponentParam);
      // Must come after the seven providers it reads, which are all assigned just above.
      // VehicleChangeCaptchaHandler depends on it next.
      this.otpVerificationHelperProvider = HCaptchaHandlerFactory.create(appLoggerProvider, appPreferencesProviderProvider, commonConfigProviderProvider, otpGetConfigUseCaseProvider, hCaptchaMonitorProvider, currentTimeProviderProvider, appCoroutineDispatchersProvider);
      // The rejected-vehicle action is the only notification action that takes the HCaptcha
      // verifier provider, along with the cached activity.
      this.vehicleChangeRejectedNotificationActionProvider = ActivityHelperFactory.create(fragmentActivityProvider, otpVerificationHelperProvider);
      this.vehicleChangeRejectedNotificationProcessorProvider = PresenterFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, vehicleChangeRejectedNotificationActionProvider);
      this.acknowledgeVehiclePairingOperationUseCaseProvider = new AcknowledgeVehiclePairingOperationUseCaseProvider(appComponentParam);
      // The fleet processor takes only the pairing use case, with no action or tracker.
      this.driverFleetNotificationProcessorProvider = NotificationSourceFactory.createInstance(acknowledgeVehiclePairingOperationUseCaseProvider);
      // Push notification types mapped to the processors that consume them.
      this.pushNotificationProcessorMapProvider = MapFactory.<PushNotificationType, NotificationHandler>builder(13)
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
      // Comes after the processor map because it needs that map together with the cached
      // presenter, dialog helper, queue, filter, activity and logger.
      this.pushNotificationHandlerImplProvider = NotificationDialogFactory.createInstance(pushNotificationPresenterProvider, notificationDialogHelperProvider, pushNotificationQueueProvider, (Provider) notificationVisibilityCheckerProvider, pushNotificationProcessorMapProvider, fragmentActivityProvider, appLoggerProvider);
      // Cached, so every activity injected by this component gets the same NotificationObserver as
      // its push notification proxy.
      this.pushNotificationHandlerProvider = DoubleCheck.provider((Provider) pushNotificationHandlerImplProvider);
      // Remote config adapter. The image compressor, the face recognition helper and the
      // registration ViewModel factory read it.
      this.firebaseRemoteConfigProviderProvider = new FirebaseRemoteConfigProviderProvider(appComponentParam);
      this.imageCompressorProvider = ImageCompressor_Factory.create(firebaseRemoteConfigProviderProvider, contextProvider);
      // ViewModel-side SMS retriever provider, built from the constructor's module argument and
      // the context adapter.
      this.smsPinRetrieverProvider = SmsVerificationPinFactory.create(smsVerificationPinModuleParam, contextProvider);
      this.dcrmWebConfigProviderProvider = new DcrmWebConfigProviderProvider(appComponentParam);
      this.campaignEventTrackerHandlerProvider = new CampaignEventTrackerHandlerProvider(appComponentParam);
      this.driverAccountRepositoryProvider = new DriverAccountRepositoryProvider(appComponentParam);
      this.loginRepositoryProvider = new LoginRepositoryProvider(appComponentParam);
      this.apiRouteProviderProvider = new ApiRouteProviderProvider(appComponentParam);
      // UrlFilter over the API routes. Only the web auth header helper uses it.
      this.apiUrlHelperProvider = UrlFilterFactory.create(apiRouteProviderProvider);
      this.traceIdProviderProvider = new TraceIdProviderProvider(appComponentParam);
      // WebUrlDecorator built from six providers: account, login, app config, URL filter, time and
      // trace id.
      this.webAuthHeaderHelperProvider = LoginFlowFactory.create(driverAccountRepositoryProvider, loginRepositoryProvider, appConfigProviderProvider, apiUrlHelperProvider, currentTimeProviderProvider, traceIdProviderProvider);
      // Lambda provider: each get() reads the context again and creates a new LocalStorage.
      this.localFileHelperProvider = () -> new LocalStorage(contextProvider.get());
      this.imageRepositoryProvider = new ImageRepositoryProvider(appComponentParam);
      this.imageCompressHelperProvider = ImageCompressHelperFactory.create(sensorTrackerHandlerProvider);
      this.imageUploadMonitorProvider = ImageUploadMonitor_Factory.create(argusProvider, appConfigProviderProvider, driverInfoProviderProvider);
      // Upload chain. The image repository, compress helper, time provider and upload monitor feed
      // the ImageUploadRepository.
      this.imageUploadHelperProvider = ImageUploadTaskFactory.create(imageRepositoryProvider, imageCompressHelperProvider, currentTimeProviderProvider, imageUploadMonitorProvider);
      // AiServiceModule is used only here and for the license recognition wrapper below.
      this.faceRecognitionWrapperProvider = FaceRecognitionProvider.create(aiServiceModuleParam);
      // Providers.asDaggerProvider adapts each javax.inject.Provider to the Dagger provider type
      // that this factory's create method accepts.
      this.faceRecognitionHelperProvider = FaceRecognitionFactory.create(Providers.asDaggerProvider(appLoggerProvider), Providers.asDaggerProvider(firebaseRemoteConfigProviderProvider), Providers.asDaggerProvider(sensorTrackerHandlerProvider), Providers.asDaggerProvider(faceRecognitionWrapperProvider));
      this.licenseRecognitionWrapperProvider = LicenseRecognitionProvider.create(aiServiceModuleParam);
      // The license helper takes only the logger and its wrapper. Face recognition additionally
      // takes remote config and the sensor tracker.
      this.licenseRecognitionHelperProvider = LicenseRecognitionFactory.create(Providers.asDaggerProvider(appLoggerProvider), Providers.asDaggerProvider(licenseRecognitionWrapperProvider));
      this.registrationEventTrackerProvider = RegistrationTrackerFactory.create(Providers.asDaggerProvider(sensorTrackerHandlerProvider));
      this.contextHelperProvider = PermissionCheckerFactory.create(contextProvider);
      // Takes seventeen providers in positional order. Two of them, the dispatchers and the sensor
      // tracker, are raw-typed, so swapping arguments could still compile; keep the order matched
      // to the factory.
      this.registrationWebBrowserViewModelFactory = RegistrationWebBrowserViewModel_Factory.create(contextProvider, appLoggerProvider, imageCompressorProvider, smsPinRetrieverProvider, dcrmWebConfigProviderProvider, appCoroutineDispatchersProvider, campaignEventTrackerHandlerProvider, webAuthHeaderHelperProvider, localFileHelperProvider, sensorTrackerHandlerProvider, imageUploadHelperProvider, faceRecognitionHelperProvider, licenseRecognitionHelperProvider, registrationEventTrackerProvider, firebaseRemoteConfigProviderProvider, currentTimeProviderProvider, contextHelperProvider);
      // Wraps the ViewModel factory as a RegistrationWebBrowserViewModel.Factory for the activity
      // and the fragment.
      this.registrationWebBrowserViewModelFactoryProvider = RegistrationWebBrowserViewModel_Factory_Impl.create(registrationWebBrowserViewModelFactory);
      // The camera ViewModel factory needs only the dispatchers and the logger.
      this.documentAiCameraViewModelFactory = DocumentAiCameraViewModel_Factory.create(appCoroutineDispatchersProvider, appLoggerProvider);
      this.documentAiCameraViewModelFactoryProvider = DocumentAiCameraViewModel_Factory_Impl.create(documentAiCameraViewModelFactory);
      this.threadPoolHelperProvider = new ThreadPoolHelperProvider(appComponentParam);
      // The CameraX helper factory takes the context and the thread pool helper, both from
      // AppComponent.
      this.cameraXHelperFactory = CameraXHelper_Factory.create(contextProvider, threadPoolHelperProvider);
      // Exposed as CameraXHelper.CameraXHelperFactory for DocumentAiCameraActivity.
      this.cameraXHelperFactoryProvider = CameraXHelperFactory.createFactory(cameraXHelperFactory);
    }

    /**
     * Delegates to the members injector and discards the returned instance.
     */
    @Override()
    public void injectRegistrationWebBrowserActivity(RegistrationWebBrowserActivity activity) {
      injectRegistrationWebBrowserActivityMembers(activity);
    }

    /**
     * The fragment path injects none of the activity base-class fields.
     */
    @Override()
    public void injectRegistrationWebBrowserFragment(RegistrationWebBrowserFragment fragment) {
      injectRegistrationWebBrowserFragmentMembers(fragment);
    }

    @Override()
    public void injectDocumentAiCameraActivity(DocumentAiCameraActivity activity) {
      injectDocumentAiCameraActivityMembers(activity);
    }

    /**
     * Fills the shared base-class fields first and then the ViewModel factory. Values come from
     * three sources: AppComponent directly, helper methods that build new objects on each call,
     * and cached providers that give every activity of this component the same instance.
     */
    private RegistrationWebBrowserActivity injectRegistrationWebBrowserActivityMembers(
        RegistrationWebBrowserActivity instance) {
      AppCompatNotificationActivity_MembersInjector.injectSensorTrackerHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
      AppCompatNotificationActivity_MembersInjector.injectNotificationRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
      AppCompatNotificationActivity_MembersInjector.injectDriverAccountRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
      AppCompatNotificationActivity_MembersInjector.injectLoginSession(instance, Preconditions.checkNotNullFromComponent(appComponent.loginSession()));
      // New HCaptchaVerifier per activity, built by otpVerificationHelper().
      AppCompatNotificationActivity_MembersInjector.injectHCaptchaVerifier(instance, otpVerificationHelper());
      // The same NotificationSettings object that backs the NotificationFilter, because both read
      // the cached provider.
      AppCompatNotificationActivity_MembersInjector.injectNotificationSettings(instance, notificationVisibilityStateProvider.get());
      // Cached NotificationObserver. The first get(), here or in the camera activity, creates it
      // and the objects it depends on.
      AppCompatNotificationActivity_MembersInjector.injectPushNotificationProxy(instance, pushNotificationHandlerProvider.get());
      // New LbsTrackingPolicy per activity.
      AppCompatNotificationActivity_MembersInjector.injectLocationUploadHelper(instance, deliveryPlusMatchHelper());
      RegistrationWebBrowserActivity_MembersInjector.injectViewModelFactory(instance, registrationWebBrowserViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Shares the ViewModel factory provider with its activity, but gets a new SMS retriever and a
     * new web view logger on each injection.
     */
    private RegistrationWebBrowserFragment injectRegistrationWebBrowserFragmentMembers(
        RegistrationWebBrowserFragment instance) {
      RegistrationWebBrowserFragment_MembersInjector.injectViewModelFactory(instance, registrationWebBrowserViewModelFactoryProvider.get());
      RegistrationWebBrowserFragment_MembersInjector.injectSmsPinRetriever(instance, smsPinRetriever());
      RegistrationWebBrowserFragment_MembersInjector.injectArgus(instance, Preconditions.checkNotNullFromComponent(appComponent.argus()));
      RegistrationWebBrowserFragment_MembersInjector.injectAppLogger(instance, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
      // A fresh WebViewTracker, which holds its own new WebViewMonitor.
      RegistrationWebBrowserFragment_MembersInjector.injectWebViewEventLogger(instance, webViewEventLogger());
      return instance;
    }

    /**
     * Repeats the browser activity's eight base-class injections, then adds the camera ViewModel
     * factory, the CameraX helper factory and the logger.
     */
    private DocumentAiCameraActivity injectDocumentAiCameraActivityMembers(
        DocumentAiCameraActivity instance) {
      AppCompatNotificationActivity_MembersInjector.injectSensorTrackerHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
      AppCompatNotificationActivity_MembersInjector.injectNotificationRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
      AppCompatNotificationActivity_MembersInjector.injectDriverAccountRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
      AppCompatNotificationActivity_MembersInjector.injectLoginSession(instance, Preconditions.checkNotNullFromComponent(appComponent.loginSession()));
      AppCompatNotificationActivity_MembersInjector.injectHCaptchaVerifier(instance, otpVerificationHelper());
      AppCompatNotificationActivity_MembersInjector.injectNotificationSettings(instance, notificationVisibilityStateProvider.get());
      AppCompatNotificationActivity_MembersInjector.injectPushNotificationProxy(instance, pushNotificationHandlerProvider.get());
      AppCompatNotificationActivity_MembersInjector.injectLocationUploadHelper(instance, deliveryPlusMatchHelper());
      DocumentAiCameraActivity_MembersInjector.injectViewModelFactory(instance, documentAiCameraViewModelFactoryProvider.get());
      // The CameraX factory provider is wrapped from cameraXHelperFactory, which was built from
      // the context and the thread pool helper.
      DocumentAiCameraActivity_MembersInjector.injectCameraXHelperFactory(instance, cameraXHelperFactoryProvider.get());
      DocumentAiCameraActivity_MembersInjector.injectAppLogger(instance, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
      return instance;
    }

    /**
     * The adapter classes from here to the end share one pattern. Each stores the AppComponent
     * and, on each get(), calls the matching AppComponent method and passes the result through
     * Preconditions.checkNotNullFromComponent. None of them caches, so whether callers share an
     * instance depends on AppComponent or on a DoubleCheck wrapper above.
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

    /**
     * Used only by the driver fleet processor.
     */
    static final class AcknowledgeVehiclePairingOperationUseCaseProvider implements Provider<VehiclePairingUseCase> {
      private final AppComponent appComponent;

      AcknowledgeVehiclePairingOperationUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public VehiclePairingUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehiclePairingOperationUseCase());
      }
    }

    /**
     * Used only to build the UrlFilter.
     */
    static final class ApiRouteProviderProvider implements Provider<StringStore> {
      private final AppComponent appComponent;

      ApiRouteProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public StringStore get() {
        return Preconditions.checkNotNullFromComponent(appComponent.apiRouteProvider());
      }
    }

    /**
     * Read by the HCaptcha monitor, the image upload monitor and the web auth header helper.
     */
    static final class AppConfigProviderProvider implements Provider<DriverTripInfo> {
      private final AppComponent appComponent;

      AppConfigProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public DriverTripInfo get() {
        return Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider());
      }
    }

    /**
     * Its get() returns AppCoroutineDispatchers, but the field that holds it is a raw Provider.
     */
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

    static final class AppLoggerProvider implements Provider<DriverLogger> {
      private final AppComponent appComponent;

      AppLoggerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public DriverLogger get() {
        return Preconditions.checkNotNullFromComponent(appComponent.appLogger());
      }
    }

    /**
     * Only the HCaptcha handler reads this adapter.
     */
    static final class AppPreferencesProviderProvider implements Provider<FlagStore> {
      private final AppComponent appComponent;

      AppPreferencesProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public FlagStore get() {
        return Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider());
      }
    }

    /**
     * Feeds the HCaptcha monitor and the image upload monitor.
     */
    static final class ArgusProvider implements Provider<AnalyticsTracker> {
      private final AppComponent appComponent;

      ArgusProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public AnalyticsTracker get() {
        return Preconditions.checkNotNullFromComponent(appComponent.argus());
      }
    }

    /**
     * Only the registration web browser ViewModel factory reads it.
     */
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

    /**
     * Only the HCaptcha handler reads this adapter.
     */
    static final class CommonConfigProviderProvider implements Provider<CommonConfigStore> {
      private final AppComponent appComponent;

      CommonConfigProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public CommonConfigStore get() {
        return Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider());
      }
    }

    /**
     * Read by the assign-order, order-cancel, edit-by-CS and auto-complete actions.
     */
    static final class ConstantsProviderProvider implements Provider<TextFormat> {
      private final AppComponent appComponent;

      ConstantsProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public TextFormat get() {
        return Preconditions.checkNotNullFromComponent(appComponent.constantsProvider());
      }
    }

    /**
     * Feeds the combined SBC status and Avira error processor.
     */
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

    /**
     * Used only by the bundle-order-cancel processor.
     */
    static final class ConsumeBundleOrderCancelPushNotificationUseCaseProvider implements Provider<ConsumeBundleOrderCancelPushUseCase> {
      private final AppComponent appComponent;

      ConsumeBundleOrderCancelPushNotificationUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public ConsumeBundleOrderCancelPushUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeBundleOrderCancelPushNotificationUseCase());
      }
    }

    /**
     * Used only by the penalty processor.
     */
    static final class ConsumeCancellationPenaltyChangedNotificationUseCaseProvider implements Provider<CancellationPenaltyUseCase> {
      private final AppComponent appComponent;

      ConsumeCancellationPenaltyChangedNotificationUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public CancellationPenaltyUseCase get() {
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
     * Context used by the ResourceResolver, image compressor, SMS retriever, LocalStorage lambda,
     * ViewModel factory, permission checker and CameraX helper factory.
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

    /**
     * Time source for the HCaptcha handler, the web auth header helper, the image upload chain and
     * the ViewModel factory.
     */
    static final class CurrentTimeProviderProvider implements Provider<TimeProvider> {
      private final AppComponent appComponent;

      CurrentTimeProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public TimeProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider());
      }
    }

    /**
     * Only the registration web browser ViewModel factory reads it.
     */
    static final class DcrmWebConfigProviderProvider implements Provider<ChannelCallback> {
      private final AppComponent appComponent;

      DcrmWebConfigProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public ChannelCallback get() {
        return Preconditions.checkNotNullFromComponent(appComponent.dcrmWebConfigProvider());
      }
    }

    /**
     * Feeds only the web auth header helper. The inject methods fetch the account repository from
     * AppComponent directly.
     */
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

    /**
     * Read by the HCaptcha monitor and the image upload monitor.
     */
    static final class DriverInfoProviderProvider implements Provider<DeliveryRequest> {
      private final AppComponent appComponent;

      DriverInfoProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public DeliveryRequest get() {
        return Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider());
      }
    }

    /**
     * Read by the image compressor, the face recognition helper and the ViewModel factory.
     */
    static final class FirebaseRemoteConfigProviderProvider implements Provider<KeyValueStore> {
      private final AppComponent appComponent;

      FirebaseRemoteConfigProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public KeyValueStore get() {
        return Preconditions.checkNotNullFromComponent(appComponent.firebaseRemoteConfigProvider());
      }
    }

    /**
     * Only the image upload chain reads it.
     */
    static final class ImageRepositoryProvider implements Provider<InboxDataSource> {
      private final AppComponent appComponent;

      ImageRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public InboxDataSource get() {
        return Preconditions.checkNotNullFromComponent(appComponent.imageRepository());
      }
    }

    /**
     * Feeds only the web auth header helper.
     */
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
     * Feeds NotificationSource. A null repository fails when the source is built, not when
     * this component is created.
     */
    static final class NotificationRepositoryProvider implements Provider<FleetNotificationRepository> {
      private final AppComponent appComponent;

      NotificationRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public FleetNotificationRepository get() {
        return Preconditions.checkNotNullFromComponent(appComponent.notificationRepository());
      }
    }

    /**
     * Only the HCaptcha handler reads it.
     */
    static final class OtpGetConfigUseCaseProvider implements Provider<OtpCodeRequester> {
      private final AppComponent appComponent;

      OtpGetConfigUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public OtpCodeRequester get() {
        return Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase());
      }
    }

    /**
     * The most widely shared adapter. Notification actions and processors, image compression, face
     * recognition, registration tracking and the ViewModel factory read it, though most fields
     * hold it as a raw Provider.
     */
    static final class SensorTrackerHandlerProvider implements Provider<EventTracker> {
      private final AppComponent appComponent;

      SensorTrackerHandlerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public EventTracker get() {
        return Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler());
      }
    }

    /**
     * Used only by the CameraX helper factory.
     */
    static final class ThreadPoolHelperProvider implements Provider<TaskExecutor> {
      private final AppComponent appComponent;

      ThreadPoolHelperProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public TaskExecutor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.threadPoolHelper());
      }
    }

    /**
     * Feeds only the web auth header helper.
     */
    static final class TraceIdProviderProvider implements Provider<Keyed> {
      private final AppComponent appComponent;

      TraceIdProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override()
      public Keyed get() {
        return Preconditions.checkNotNullFromComponent(appComponent.traceIdProvider());
      }
    }
  }
}
