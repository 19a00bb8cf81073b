package app.driver;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.monitor.impl.HCaptchaMonitor;
import com.garterio.driver.module_home.mvp.ui.activity.DriveRouteSDKActivity;
import com.garterio.driver.module_home.mvvm.viewmodel.DriveRouteSDKViewModel;
import com.garterio.driver.module_home.mvvm.viewmodel.DriveRouteViewModel;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.base.BaseActivity_MembersInjector;
import com.garterio.lib_common.di.AppComponent;

import java.util.Map;

import app.driver.lqi;
import app.driver.lqj;
import app.driver.lqo;
import app.driver.lty;

/**
 * Entry point for wiring a DriveRouteSDKActivity. Callers get a builder and must supply both an
 * AppComponent and an ActivityModule before build().
 */
public final class DriveRouteSdkComponent {
  public static ActivityComponent3.ActivityComponentBuilder newBuilder() {
    return new ComponentBuilder();
  }

  /**
   * Holds the two inputs until build(). Both setter pairs are interchangeable: the interface
   * methods only forward to the public setters, so either path leaves the same state.
   */
  static final class ComponentBuilder
      implements ActivityComponent3.ActivityComponentBuilder {
    private AppComponent appComponent;

    private ActivityModule activityModule;

    private ComponentBuilder() {
    }

    @Override
    public ActivityComponent3.ActivityComponentBuilder setAppComponent(AppComponent appComponent) {
      return setAppComponentBuilder(appComponent);
    }

    @Override
    public ActivityComponent3.ActivityComponentBuilder setActivityModuleProxy(ActivityModule activityModule) {
      return setActivityModule(activityModule);
    }

    /**
     * The argument is passed through lqo.OOO0 before it is stored. Calling this again replaces the
     * earlier value; the last call before build() wins.
     */
    public ComponentBuilder setAppComponentBuilder(AppComponent appComponent) {
      this.appComponent = lqo.OOO0(appComponent);
      return this;
    }

    public ComponentBuilder setActivityModule(ActivityModule activityModule) {
      this.activityModule = lqo.OOO0(activityModule);
      return this;
    }

    /**
     * Both inputs are passed to lqo.OOO0 together with their class before anything is constructed,
     * so the component is never built from a half-filled builder. The constructor takes the module
     * first and the app component second; keep that order if the signature changes.
     */
    @Override
    public ActivityComponent3 build() {
      lqo.OOO0(appComponent, AppComponent.class);
      lqo.OOO0(activityModule, ActivityModule.class);
      return new ComponentImpl(activityModule, appComponent);
    }
  }

  /**
   * One instance serves one activity graph. Fields ending in Provider are filled once in
   * initialize() and read later by inject(). Members created through the create* helpers are built
   * fresh on every call instead.
   */
  static final class ComponentImpl implements ActivityComponent3 {
    private final AppComponent appComponentField;

    private final ComponentImpl self = this;

    private lty<NotificationSettings> notificationSettingsProvider;

    private lty<NotificationEventChannel> notificationEventChannelProvider;

    private lty<FleetNotificationRepository> deliveryPlusProvider;

    private lty<NotificationViewModel> notificationViewModelProvider;

    private lty<NotificationState> notificationStateProvider;

    private lty<Context> contextProvider;

    private lty<ResourceResolver> resourceResolverProvider;

    private lty<PushDialogResultListener> pushDialogResultListenerProvider;

    private lty<DotLoader> dotLoaderProvider;

    private lty<ActionSyncStore> actionSyncStoreProvider;

    private lty<Map<PushNotificationType, PushMessageHandler>> pushMessageHandlerMapProvider;

    private lty<AppLogger> appLoggerProvider;

    private lty<FragmentManager> fragmentManagerProvider;

    private lty<NotificationPresenterImpl> notificationPresenterImplProvider;

    private lty<NotificationPresenter> notificationPresenterProvider;

    private lty<FragmentActivity> fragmentActivityProvider;

    private lty<DialogProviderImpl> dialogProviderImplProvider;

    private lty<DialogProvider> dialogProviderProvider;

    private lty<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider;

    private lty<Fragment> fragmentProvider;

    private lty<ConstantsProvider> constantsProviderProvider;

    private lty<SensorTrackerHandler> sensorTrackerHandlerProvider;

    private lty<NotificationCoordinator> notificationCoordinatorProvider;

    private lty<NotificationWorker> notificationWorkerProvider;

    private lty<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelPushUseCaseProvider;

    private lty<PushNotificationListener> pushNotificationListenerProvider;

    private lty<NotificationBridge> notificationBridgeProvider;

    private lty<NotificationTracker> notificationTrackerProvider;

    private lty<NotificationDispatcher> notificationDispatcherProvider;

    private lty<NotificationLauncher> notificationLauncherProvider;

    private lty<NotificationMapper> notificationMapperProvider;

    private lty<NotificationScreen> notificationScreenProvider;

    private lty<NotificationFormatter> notificationFormatterProvider;

    private lty<ConsumeSbcAccountStatusChangeNotificationUseCase> consumeSbcAccountStatusChangeNotificationUseCaseProvider;

    private lty<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;

    private lty<NotificationSync> notificationSyncProvider;

    private lty<ConsumeCancellationPenaltyChangedNotificationUseCase> consumeCancellationPenaltyChangedNotificationUseCaseProvider;

    private lty<NotificationActivity> notificationActivityProvider;

    private lty<NotificationPolicy> notificationPolicyProvider;

    private lty<NotificationRouter> notificationRouterProvider;

    private lty<NotificationPresenterHost> notificationPresenterHostProvider;

    private lty<NotificationPayload> notificationPayloadProvider;

    private lty<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider;

    private lty<NotificationBadge> notificationBadgeProvider;

    private lty<NotificationCounter> notificationCounterProvider;

    private lty<AppPreferencesProvider> appPreferencesProviderProvider;

    private lty<CommonConfigRepository> commonConfigRepositoryProvider;

    private lty<RequestOtpUseCase> requestOtpUseCaseProvider;

    private lty<AnalyticsTracker> analyticsTrackerProvider;

    private lty<AppConfigProvider> appConfigProviderProvider;

    private lty<DeliveryRequest> deliveryRequestProvider;

    private lty<HCaptchaMonitor> hCaptchaMonitorProvider;

    private lty<TimeProvider> timeProviderProvider;

    private lty<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider;

    private lty<HCaptchaVerifier> hCaptchaVerifierProvider;

    private lty<HCaptchaViewModelHelper> hCaptchaViewModelHelperProvider;

    private lty<PresenterEngine> presenterEngineProvider;

    private lty<NotificationSourceFlow> notificationSourceFlowProvider;

    private lty<AcknowledgeVehiclePairingUseCase> acknowledgeVehiclePairingUseCaseProvider;

    private lty<Map<PushNotificationType, NotificationHandler>> notificationHandlerMapProvider;

    private lty<NotificationDialogCoordinatorImpl> notificationDialogCoordinatorImplProvider;

    private lty<NotificationDialogCoordinator> notificationDialogCoordinatorProvider;

    /**
     * appComponentField must be assigned before initialize() runs, because the create* helpers and
     * the per-type factories read from the app component.
     */
    private ComponentImpl(ActivityModule activityModuleParam, AppComponent appComponentParam) {
      this.appComponentField = appComponentParam;

      initialize(activityModuleParam, appComponentParam);
    }

    /**
     * A new monitor is built from the app component on each call. It is separate from
     * hCaptchaMonitorProvider, which builds its monitor from its own factory chain.
     */
    private HCaptchaMonitor createHCaptchaMonitor() {
      return new HCaptchaMonitor(lqo.OOoO(appComponentField.argus()), lqo.OOoO(appComponentField.appConfigProvider()), lqo.OOoO(appComponentField.driverInfoProvider()));
    }

    /**
     * This creates its own HCaptchaMonitor through createHCaptchaMonitor(), so every verifier gets
     * its own monitor. The seven arguments follow the HCaptchaVerifier constructor order; keep
     * them aligned if that constructor changes.
     */
    private HCaptchaVerifier createOtpVerifier() {
      return new HCaptchaVerifier(lqo.OOoO(appComponentField.appLogger()), lqo.OOoO(appComponentField.appPreferencesProvider()), lqo.OOoO(appComponentField.commonConfigProvider()), lqo.OOoO(appComponentField.otpGetConfigUseCase()), createHCaptchaMonitor(), lqo.OOoO(appComponentField.currentTimeProvider()), lqo.OOoO(appComponentField.appCoroutineDispatchers()));
    }

    private LbsTrackingPolicy createDeliveryPlusUseCase() {
      return new LbsTrackingPolicy(lqo.OOoO(appComponentField.deliveryPlusRepository()), lqo.OOoO(appComponentField.latestMatchTimeRepository()), lqo.OOoO(appComponentField.currentTimeProvider()), lqo.OOoO(appComponentField.commonConfigProvider()), lqo.OOoO(appComponentField.driverInfoProvider()));
    }

    private WebLinkLoader createWebLinkUseCase() {
      return new WebLinkLoader(lqo.OOoO(appComponentField.webLinkRepository()), lqo.OOoO(appComponentField.urlConfigProvider()), lqo.OOoO(appComponentField.driverAccountRepository()));
    }

    /**
     * The factory receives a fresh WebLinkLoader, so each injected activity gets its own loader
     * rather than a shared one.
     */
    private DriveRouteViewModel.Factory createDriveRouteViewModel() {
      return new DriveRouteViewModel.Factory(createWebLinkUseCase(), lqo.OOoO(appComponentField.mapDeliveryProvider()), lqo.OOoO(appComponentField.sensorTrackerHandler()), lqo.OOoO(appComponentField.appCoroutineDispatchers()));
    }

    private MaskBottomSheetVisibilityUseCase createMaskBottomSheetUseCase() {
      return new MaskBottomSheetVisibilityUseCase(lqo.OOoO(appComponentField.maskBottomSheetShowTimesRepository()));
    }

    /**
     * A new view model and a new MaskBottomSheetVisibilityUseCase are built on each call. No state
     * carries over between injections.
     */
    private DriveRouteSDKViewModel createDriveRouteSdkViewModel() {
      return new DriveRouteSDKViewModel(createMaskBottomSheetUseCase(), lqo.OOoO(appComponentField.appCoroutineDispatchers()));
    }

    /**
     * Order matters throughout this method. Each factory receives the current value of the
     * provider fields passed to it, and a field read before its assignment line would still be
     * null. A new provider must therefore be assigned above every line that passes it on.
     */
    private void initialize(final ActivityModule activityModuleParam,
        final AppComponent appComponentParam) {
      // Some providers are passed through lqj.OOOO and others are stored as returned. Changing
      // which ones are wrapped changes what later get() calls hand out, so keep each one as it is
      // unless that is intended.
      this.notificationSettingsProvider = lqj.OOOO(NotificationSettingsSource.create());
      this.notificationEventChannelProvider = lqj.OOOO(NotificationEventChannelFactory.getInstance());
      // Providers built with "new ...Factory(appComponentParam)" look up the app component on
      // every get(). They hold no instance of their own.
      this.deliveryPlusProvider = new NotificationRepositoryFactory(appComponentParam);
      this.notificationViewModelProvider = NotificationViewModelFactory.createInstance(deliveryPlusProvider, notificationEventChannelProvider);
      this.notificationStateProvider = lqj.OOOO(NotificationStateFactory.create(notificationSettingsProvider));
      this.contextProvider = new ContextFactory(appComponentParam);
      this.resourceResolverProvider = ResourceResolverFactory.create(contextProvider);
      this.pushDialogResultListenerProvider = BundleOrderCancelDialogHandler.create(resourceResolverProvider);
      this.dotLoaderProvider = DotLoaderFactory.create(resourceResolverProvider);
      this.actionSyncStoreProvider = StoreFactory.create(resourceResolverProvider);
      // Push message handlers used by the notification presenter, keyed by push type
      this.pushMessageHandlerMapProvider = lqi.<PushNotificationType, PushMessageHandler>OOOO(13)
          .OOoO(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, pushDialogResultListenerProvider)
          .OOoO(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, SbcAccountStatusMessageFactory.getInstance())
          .OOoO(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, PenaltyChangedMessageFactory.getInstance())
          .OOoO(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, dotLoaderProvider)
          .OOoO(PushNotificationType.NOTIFICATION_ORDER_CANCEL, OrderCancelMessageFactory.getInstance())
          .OOoO(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, AssignOrderMessageFactory.getInstance())
          .OOoO(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, OrderEditByUserMessageFactory.getInstance())
          .OOoO(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, OrderEditByCsMessageFactory.getInstance())
          .OOoO(PushNotificationType.NOTIFICATION_AVIRA_ERROR, actionSyncStoreProvider)
          .OOoO(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, PairedOrderCancelMessageFactory.getInstance())
          .OOoO(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, VehicleChangeApprovedMessageFactory.getInstance())
          .OOoO(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, VehicleChangeRejectedMessageFactory.getInstance())
          .OOoO(PushNotificationType.NOTIFICATION_DRIVER_FLEET, DriverFleetMessageFactory.getInstance())
          .OOOo();
      // The logger provider has to exist before the notification presenter and the coordinator and
      // launcher factories below, all of which take it.
      this.appLoggerProvider = new AppLoggerFactory(appComponentParam);
      this.fragmentManagerProvider = lqj.OOOO(ActivityFragmentManagerFactory.create(activityModuleParam));
      // The assignment inside the call also stores the unwrapped factory in
      // notificationPresenterImplProvider. notificationPresenterProvider keeps the value returned
      // by lqj.OOOO.
      this.notificationPresenterProvider = lqj.OOOO(notificationPresenterImplProvider = NotificationPresenterFactory.createInstance(notificationViewModelProvider, notificationStateProvider, pushMessageHandlerMapProvider, appLoggerProvider, fragmentManagerProvider));
      this.fragmentActivityProvider = lqj.OOOO(ActivityProvider.create(activityModuleParam));
      // As above, dialogProviderImplProvider keeps the unwrapped factory and
      // dialogProviderProvider holds the wrapped one.
      this.dialogProviderProvider = lqj.OOOO(dialogProviderImplProvider = DialogFactory.create(fragmentActivityProvider));
      // This one use-case provider feeds several handlers below: worker, dispatcher, mapper,
      // formatter, presenter host and payload.
      this.consumeOrderPushNotificationUseCaseProvider = new ConsumeOrderPushNotificationUseCaseFactory(appComponentParam);
      this.fragmentProvider = lqj.OOOO(ActivityModuleProviderFactory.create(activityModuleParam));
      this.constantsProviderProvider = new ConstantsProviderFactory(appComponentParam);
      this.sensorTrackerHandlerProvider = new SensorTrackerHandlerFactory(appComponentParam);
      this.notificationCoordinatorProvider = NotificationCoordinatorFactory.createInstance(fragmentProvider, fragmentActivityProvider, appLoggerProvider, constantsProviderProvider, sensorTrackerHandlerProvider);
      this.notificationWorkerProvider = NotificationWorkerFactory.createInstance(consumeOrderPushNotificationUseCaseProvider, notificationCoordinatorProvider);
      this.consumeBundleOrderCancelPushUseCaseProvider = new ConsumeBundleOrderCancelPushNotificationUseCaseFactory(appComponentParam);
      this.pushNotificationListenerProvider = NotificationFragmentFactory.createInstance(fragmentManagerProvider);
      this.notificationBridgeProvider = NotificationBridgeFactory.createInstance(consumeBundleOrderCancelPushUseCaseProvider, pushNotificationListenerProvider);
      this.notificationTrackerProvider = NotificationTrackerFactory.createInstance(constantsProviderProvider, appLoggerProvider);
      this.notificationDispatcherProvider = NotificationDispatcherFactory.createInstance(consumeOrderPushNotificationUseCaseProvider, notificationTrackerProvider);
      this.notificationLauncherProvider = NotificationLauncherFactory.createInstance(appLoggerProvider, fragmentProvider, sensorTrackerHandlerProvider, fragmentActivityProvider);
      this.notificationMapperProvider = NotificationMapperFactory.createInstance(consumeOrderPushNotificationUseCaseProvider, notificationLauncherProvider);
      this.notificationScreenProvider = NotificationScreenFactory.createInstance(constantsProviderProvider, appLoggerProvider, sensorTrackerHandlerProvider, fragmentProvider, fragmentActivityProvider);
      this.notificationFormatterProvider = NotificationFormatterFactory.createInstance(consumeOrderPushNotificationUseCaseProvider, notificationScreenProvider);
      this.consumeSbcAccountStatusChangeNotificationUseCaseProvider = new ConsumeSbcAccountStatusChangeNotificationUseCaseFactory(appComponentParam);
      this.consumeAviraErrorUseCaseProvider = new ConsumeAviraErrorUseCaseFactory(appComponentParam);
      this.notificationSyncProvider = NotificationSyncFactory.createInstance(consumeSbcAccountStatusChangeNotificationUseCaseProvider, consumeAviraErrorUseCaseProvider);
      this.consumeCancellationPenaltyChangedNotificationUseCaseProvider = new ConsumeCancellationPenaltyChangedNotificationUseCaseFactory(appComponentParam);
      this.notificationActivityProvider = NotificationActivityFactory.createInstance(fragmentActivityProvider);
      this.notificationPolicyProvider = NotificationPolicyFactory.createInstance(consumeCancellationPenaltyChangedNotificationUseCaseProvider, notificationActivityProvider);
      this.notificationRouterProvider = NotificationRouterFactory.createInstance(constantsProviderProvider);
      this.notificationPresenterHostProvider = NotificationPresenterHostFactory.createInstance(consumeOrderPushNotificationUseCaseProvider, notificationRouterProvider);
      this.notificationPayloadProvider = NotificationChannelFactory.createInstance(consumeOrderPushNotificationUseCaseProvider, sensorTrackerHandlerProvider, NotificationPayloadFactory.getInstance());
      this.acknowledgeVehicleChangeReviewResultUseCaseProvider = new AcknowledgeVehicleChangeReviewResultFactory(appComponentParam);
      this.notificationBadgeProvider = NotificationBadgeFactory.createInstance(fragmentActivityProvider);
      this.notificationCounterProvider = NotificationCounterFactory.createInstance(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, notificationBadgeProvider);
      this.appPreferencesProviderProvider = new AppPreferencesProviderFactory(appComponentParam);
      this.commonConfigRepositoryProvider = new CommonConfigProviderFactory(appComponentParam);
      this.requestOtpUseCaseProvider = new OtpGetConfigUseCaseFactory(appComponentParam);
      this.analyticsTrackerProvider = new ArgusFactory(appComponentParam);
      this.appConfigProviderProvider = new AppConfigProviderFactory(appComponentParam);
      this.deliveryRequestProvider = new DriverInfoProviderFactory(appComponentParam);
      this.hCaptchaMonitorProvider = HCaptchaMonitorFactory.create(analyticsTrackerProvider, appConfigProviderProvider, deliveryRequestProvider);
      this.timeProviderProvider = new CurrentTimeProviderFactory(appComponentParam);
      this.coroutineDispatcherProviderProvider = new AppCoroutineDispatchersFactory(appComponentParam);
      this.hCaptchaVerifierProvider = HCaptchaHandlerFactory.create(appLoggerProvider, appPreferencesProviderProvider, commonConfigRepositoryProvider, requestOtpUseCaseProvider, hCaptchaMonitorProvider, timeProviderProvider, coroutineDispatcherProviderProvider);
      this.hCaptchaViewModelHelperProvider = ActivityHelperFactory.create(fragmentActivityProvider, hCaptchaVerifierProvider);
      this.presenterEngineProvider = PresenterFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, hCaptchaViewModelHelperProvider);
      // The pairing use-case provider is assigned inside the argument, so it is set before
      // notificationSourceFlowProvider is built. Nothing earlier in this method reads it.
      this.notificationSourceFlowProvider = NotificationSourceFactory.createInstance(acknowledgeVehiclePairingUseCaseProvider = new AcknowledgeVehiclePairingFactory(appComponentParam));
      // Notification handlers used by the dialog coordinator, keyed by push type
      this.notificationHandlerMapProvider = lqi.<PushNotificationType, NotificationHandler>OOOO(13)
          .OOoO(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, notificationWorkerProvider)
          .OOoO(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, notificationBridgeProvider)
          .OOoO(PushNotificationType.NOTIFICATION_ORDER_CANCEL, notificationDispatcherProvider)
          .OOoO(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, notificationMapperProvider)
          .OOoO(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, notificationFormatterProvider)
          .OOoO(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, notificationSyncProvider)
          .OOoO(PushNotificationType.NOTIFICATION_AVIRA_ERROR, notificationSyncProvider)
          .OOoO(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, notificationPolicyProvider)
          .OOoO(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, notificationPresenterHostProvider)
          .OOoO(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, notificationPayloadProvider)
          .OOoO(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, notificationCounterProvider)
          .OOoO(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, presenterEngineProvider)
          .OOoO(PushNotificationType.NOTIFICATION_DRIVER_FLEET, notificationSourceFlowProvider)
          .OOOo();
      // This must be the last step. It takes the presenter, dialog, event channel, state and
      // handler map providers, and all of them have to be assigned already.
      this.notificationDialogCoordinatorProvider = lqj.OOOO(notificationDialogCoordinatorImplProvider = NotificationDialogFactory.createInstance(notificationPresenterProvider, dialogProviderProvider, notificationEventChannelProvider, notificationStateProvider, notificationHandlerMapProvider, fragmentActivityProvider, appLoggerProvider));
    }

    /**
     * Members are written in a fixed order: the shared driver fields first, then the BaseActivity
     * fields, then the DriveRouteSDKActivity fields.
     */
    @Override
    public void inject(DriveRouteSDKActivity driveRouteSDKActivity) {
      injectDriveRouteSdkActivity(driveRouteSDKActivity);
    }

    /**
     * Only notificationSettingsProvider and notificationDialogCoordinatorProvider come from fields
     * set in initialize(). Every other member is read from the app component or newly constructed
     * on each call.
     */
    private DriveRouteSDKActivity injectDriveRouteSdkActivity(
        DriveRouteSDKActivity instance) {
      DriverActivityMembersInjector.injectLocationUploadHelper(instance, lqo.OOoO(appComponentField.sensorTrackerHandler()));
      DriverActivityMembersInjector.injectNotificationPolicyWriter(instance, lqo.OOoO(appComponentField.notificationRepository()));
      DriverActivityMembersInjector.injectDriverAccountRepository(instance, lqo.OOoO(appComponentField.driverAccountRepository()));
      DriverActivityMembersInjector.injectLoginSession(instance, lqo.OOoO(appComponentField.loginSession()));
      DriverActivityMembersInjector.injectHCaptchaVerifier(instance, createOtpVerifier());
      DriverActivityMembersInjector.injectPushNotificationProxy(instance, notificationSettingsProvider.get());
      DriverActivityMembersInjector.injectNotificationDialogCoordinator(instance, notificationDialogCoordinatorProvider.get());
      DriverActivityMembersInjector.injectLbsTrackingPolicy(instance, createDeliveryPlusUseCase());
      // A fresh DefaultPresenter is created for each injected activity.
      BaseActivity_MembersInjector.injectMPresenter(instance, new DefaultPresenter());
      // The app logger is injected twice, once into the BaseActivity field and once into the
      // DriveRouteSDKActivity field. Both values come from separate appLogger() lookups.
      BaseActivity_MembersInjector.injectAppLogger(instance, lqo.OOoO(appComponentField.appLogger()));
      DriveRouteSDKActivity_MembersInjector.injectViewModelFactory(instance, createDriveRouteViewModel());
      DriveRouteSDKActivity_MembersInjector.injectAppLogger(instance, lqo.OOoO(appComponentField.appLogger()));
      // A new MapPinFactory is created for each injection.
      DriveRouteSDKActivity_MembersInjector.injectMapIconHelper(instance, new MapPinFactory());
      DriveRouteSDKActivity_MembersInjector.injectCommonConfigProvider(instance, lqo.OOoO(appComponentField.commonConfigProvider()));
      DriveRouteSDKActivity_MembersInjector.injectDriveRouteSDKViewModel(instance, createDriveRouteSdkViewModel());
      return instance;
    }

    /**
     * This factory and the similar ones below keep only the AppComponent reference. Every get()
     * looks the value up again and passes it through lqo.OOoO, so the result is whatever the app
     * component hands out at call time.
     */
    static final class AppConfigProviderFactory implements lty<AppConfigProvider> {
      private final AppComponent component;

      AppConfigProviderFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public AppConfigProvider get() {
        return provideAppConfig();
      }

      public AppConfigProvider provideAppConfig() {
        return lqo.OOoO(component.appConfigProvider());
      }
    }

    static final class AppCoroutineDispatchersFactory implements lty<CoroutineDispatcherProvider> {
      private final AppComponent component;

      AppCoroutineDispatchersFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public CoroutineDispatcherProvider get() {
        return provideDispatchers();
      }

      public CoroutineDispatcherProvider provideDispatchers() {
        return lqo.OOoO(component.appCoroutineDispatchers());
      }
    }

    static final class AppLoggerFactory implements lty<AppLogger> {
      private final AppComponent component;

      AppLoggerFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public AppLogger get() {
        return provideAppLogger();
      }

      public AppLogger provideAppLogger() {
        return lqo.OOoO(component.appLogger());
      }
    }

    static final class AppPreferencesProviderFactory implements lty<AppPreferencesProvider> {
      private final AppComponent component;

      AppPreferencesProviderFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public AppPreferencesProvider get() {
        return provideAppPreferences();
      }

      public AppPreferencesProvider provideAppPreferences() {
        return lqo.OOoO(component.appPreferencesProvider());
      }
    }

    /**
     * This provider sits under both the vehicle-change-approved counter and the rejected presenter
     * engine in the handler map.
     */
    static final class AcknowledgeVehicleChangeReviewResultFactory implements lty<AcknowledgeVehicleChangeReviewResultUseCase> {
      private final AppComponent component;

      AcknowledgeVehicleChangeReviewResultFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public AcknowledgeVehicleChangeReviewResultUseCase get() {
        return provideEventSink();
      }

      public AcknowledgeVehicleChangeReviewResultUseCase provideEventSink() {
        return lqo.OOoO(component.acknowledgeVehicleChangeReviewResultUseCase());
      }
    }

    static final class AcknowledgeVehiclePairingFactory implements lty<AcknowledgeVehiclePairingUseCase> {
      private final AppComponent component;

      AcknowledgeVehiclePairingFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public AcknowledgeVehiclePairingUseCase get() {
        return provideVehiclePairing();
      }

      public AcknowledgeVehiclePairingUseCase provideVehiclePairing() {
        return lqo.OOoO(component.acknowledgeVehiclePairingOperationUseCase());
      }
    }

    static final class ArgusFactory implements lty<AnalyticsTracker> {
      private final AppComponent component;

      ArgusFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public AnalyticsTracker get() {
        return provideArgus();
      }

      public AnalyticsTracker provideArgus() {
        return lqo.OOoO(component.argus());
      }
    }

    static final class CommonConfigProviderFactory implements lty<CommonConfigRepository> {
      private final AppComponent component;

      CommonConfigProviderFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public CommonConfigRepository get() {
        return provideCommonConfig();
      }

      public CommonConfigRepository provideCommonConfig() {
        return lqo.OOoO(component.commonConfigProvider());
      }
    }

    /**
     * This provider is used only through notificationSyncProvider. In the handler map, that
     * provider also serves the SBC account status type.
     */
    static final class ConsumeAviraErrorUseCaseFactory implements lty<ConsumeAviraErrorUseCase> {
      private final AppComponent component;

      ConsumeAviraErrorUseCaseFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public ConsumeAviraErrorUseCase get() {
        return provideConsumeAviraError();
      }

      public ConsumeAviraErrorUseCase provideConsumeAviraError() {
        return lqo.OOoO(component.consumeAviraErrorUseCase());
      }
    }

    static final class ConsumeBundleOrderCancelPushNotificationUseCaseFactory implements lty<ConsumeBundleOrderCancelPushUseCase> {
      private final AppComponent component;

      ConsumeBundleOrderCancelPushNotificationUseCaseFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public ConsumeBundleOrderCancelPushUseCase get() {
        return provideConsumeBundleOrderCancel();
      }

      public ConsumeBundleOrderCancelPushUseCase provideConsumeBundleOrderCancel() {
        return lqo.OOoO(component.consumeBundleOrderCancelPushNotificationUseCase());
      }
    }

    static final class ConsumeCancellationPenaltyChangedNotificationUseCaseFactory implements lty<ConsumeCancellationPenaltyChangedNotificationUseCase> {
      private final AppComponent component;

      ConsumeCancellationPenaltyChangedNotificationUseCaseFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public ConsumeCancellationPenaltyChangedNotificationUseCase get() {
        return provideCancellationPenalty();
      }

      public ConsumeCancellationPenaltyChangedNotificationUseCase provideCancellationPenalty() {
        return lqo.OOoO(component.consumeCancellationPenaltyChangedNotificationUseCase());
      }
    }

    static final class ConsumeOrderPushNotificationUseCaseFactory implements lty<ConsumeOrderPushNotificationUseCase> {
      private final AppComponent component;

      ConsumeOrderPushNotificationUseCaseFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public ConsumeOrderPushNotificationUseCase get() {
        return provideConsumeOrderPush();
      }

      public ConsumeOrderPushNotificationUseCase provideConsumeOrderPush() {
        return lqo.OOoO(component.consumeOrderPushNotificationUseCase());
      }
    }

    static final class ConsumeSbcAccountStatusChangeNotificationUseCaseFactory implements lty<ConsumeSbcAccountStatusChangeNotificationUseCase> {
      private final AppComponent component;

      ConsumeSbcAccountStatusChangeNotificationUseCaseFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public ConsumeSbcAccountStatusChangeNotificationUseCase get() {
        return provideSbcAccountStatus();
      }

      public ConsumeSbcAccountStatusChangeNotificationUseCase provideSbcAccountStatus() {
        return lqo.OOoO(component.consumeSBCAccountStatusChangeNotificationUseCase());
      }
    }

    static final class ConstantsProviderFactory implements lty<ConstantsProvider> {
      private final AppComponent component;

      ConstantsProviderFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public ConstantsProvider get() {
        return provideConstants();
      }

      public ConstantsProvider provideConstants() {
        return lqo.OOoO(component.constantsProvider());
      }
    }

    /**
     * This supplies the application-level context from the app component. Activity-bound objects
     * come from ActivityModule instead.
     */
    static final class ContextFactory implements lty<Context> {
      private final AppComponent component;

      ContextFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public Context get() {
        return provideContext();
      }

      public Context provideContext() {
        return lqo.OOoO(component.context());
      }
    }

    static final class CurrentTimeProviderFactory implements lty<TimeProvider> {
      private final AppComponent component;

      CurrentTimeProviderFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public TimeProvider get() {
        return provideCurrentTime();
      }

      public TimeProvider provideCurrentTime() {
        return lqo.OOoO(component.currentTimeProvider());
      }
    }

    static final class DriverInfoProviderFactory implements lty<DeliveryRequest> {
      private final AppComponent component;

      DriverInfoProviderFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public DeliveryRequest get() {
        return provideDriverInfo();
      }

      public DeliveryRequest provideDriverInfo() {
        return lqo.OOoO(component.driverInfoProvider());
      }
    }

    static final class NotificationRepositoryFactory implements lty<FleetNotificationRepository> {
      private final AppComponent component;

      NotificationRepositoryFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public FleetNotificationRepository get() {
        return provideNotificationRepository();
      }

      public FleetNotificationRepository provideNotificationRepository() {
        return lqo.OOoO(component.notificationRepository());
      }
    }

    static final class OtpGetConfigUseCaseFactory implements lty<RequestOtpUseCase> {
      private final AppComponent component;

      OtpGetConfigUseCaseFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public RequestOtpUseCase get() {
        return provideOtpGetConfig();
      }

      public RequestOtpUseCase provideOtpGetConfig() {
        return lqo.OOoO(component.otpGetConfigUseCase());
      }
    }

    static final class SensorTrackerHandlerFactory implements lty<SensorTrackerHandler> {
      private final AppComponent component;

      SensorTrackerHandlerFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public SensorTrackerHandler get() {
        return provideSensorTracker();
      }

      public SensorTrackerHandler provideSensorTracker() {
        return lqo.OOoO(component.sensorTrackerHandler());
      }
    }
  }
}
