/*
 * Builds the dependency graph that fills the injected fields of DriveRouteSDKActivity. A builder
 * collects an AppComponent and an ActivityModule and refuses to build until both are set.
 * ComponentImpl then wires every Provider field once, in initialize, during construction. Values
 * from the ActivityModule are wrapped in DoubleCheck, so each gives one instance per component;
 * most app-level values are read from the AppComponent again on each get(). Two maps keyed by
 * PushNotificationType link each push type to a displayer, used by the notification presenter, and
 * to a handler, used by the dialog coordinator; inject then copies provider results and freshly
 * built objects into the activity.
 */
package app.driver;

import androidx.fragment.app.Fragment;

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

import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase;

/**
 * Holds the builder and the component implementation and keeps no state of its own; newBuilder is
 * its only entry point.
 */
public final class DriveRouteSdkComponent {
  /**
   * Each call returns a new, empty builder. Both appComponent and activityModule must be set on it
   * before build() succeeds.
   */
  public static DriveRouteSdkActivityComponent.ActivityComponentBuilder newBuilder() {
    return new ComponentBuilder();
  }

  /**
   * Keeps the two inputs in plain fields until build(). Both start as null, and build() rejects
   * the builder if either is still null.
   */
  static final class ComponentBuilder
      implements DriveRouteSdkActivityComponent.ActivityComponentBuilder {
    private AppComponent appComponent;

    private ActivityModule activityModule;

    /**
     * Private, so code outside DriveRouteSdkComponent gets instances only through newBuilder.
     */
    private ComponentBuilder() {
    }

    /**
     * Interface form of setAppComponentBuilder, which returns the concrete builder so calls can be
     * chained.
     */
    @Override
    public DriveRouteSdkActivityComponent.ActivityComponentBuilder appComponent(AppComponent appComponent) {
      return setAppComponentBuilder(appComponent);
    }

    /**
     * Interface form of setActivityModule, with the same null check and chaining.
     */
    @Override
    public DriveRouteSdkActivityComponent.ActivityComponentBuilder activityModule(ActivityModule activityModule) {
      return setActivityModule(activityModule);
    }

    /**
     * The argument is passed through Preconditions.checkNotNull before it is stored. Calling this again replaces the
     * earlier value; the last call before build() wins.
     */
    public ComponentBuilder setAppComponentBuilder(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Same rules as setAppComponentBuilder: a null argument fails here at once rather than later
     * at build(), and a repeated call replaces the earlier module.
     */
    public ComponentBuilder setActivityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Both inputs are passed to Preconditions.checkNotNull together with their class before anything is constructed,
     * so the component is never built from a half-filled builder. The constructor takes the module
     * first and the app component second; keep that order if the signature changes.
     */
    @Override
    public DriveRouteSdkActivityComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type, so a builder
      // that skipped a setter fails here and not deep inside initialize.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      return new ComponentImpl(activityModule, appComponent);
    }
  }

  /**
   * Each Provider field is assigned exactly once, inside initialize, during construction.
   * appComponentField is kept so that inject and the create* helpers can read values from the app
   * component later.
   */
  static final class ComponentImpl implements DriveRouteSdkActivityComponent {
    private final AppComponent appComponentField;

    private final ComponentImpl self = this;

    /**
     * Wrapped in DoubleCheck, so the one NotificationSettings instance it returns is both passed
     * to notificationStateProvider and injected as the activity's notification policy writer.
     */
    private Provider<NotificationSettings> notificationSettingsProvider;

    /**
     * Memoized event channel, read by notificationViewModelProvider and by the dialog coordinator,
     * so both of them see the same instance.
     */
    private Provider<NotificationEventChannel> notificationEventChannelProvider;

    /**
     * Not memoized: each get() reads the notification repository from the app component again.
     */
    private Provider<FleetNotificationRepository> deliveryPlusProvider;

    private Provider<NotificationSourceFlow> notificationViewModelProvider;

    /**
     * Memoized PushNotificationSettings shared by the notification presenter and the dialog
     * coordinator.
     */
    private Provider<PushNotificationSettings> notificationStateProvider;

    private Provider<Context> contextProvider;

    private Provider<ResourceResolver> resourceResolverProvider;

    /**
     * This provider and the next two build the dialog displayers for the bundle-order-cancel,
     * auto-complete and error push types, all from the shared resource resolver.
     */
    private Provider<BundleOrderCancelDialogHandler> pushDialogResultListenerProvider;

    private Provider<OrderAutoCompleteDialogHandler> dotLoaderProvider;

    private Provider<AviraErrorDialogHandler> actionSyncStoreProvider;

    /**
     * Maps each push type to the provider of its displayer; it is handed to the notification
     * presenter factory.
     */
    private Provider<Map<PushNotificationType, NotificationDisplayer>> pushMessageHandlerMapProvider;

    private Provider<DriverLogger> appLoggerProvider;

    private Provider<FragmentManager> fragmentManagerProvider;

    /**
     * The unwrapped presenter factory; notificationPresenterProvider below is its memoized
     * wrapper, and only that wrapper is handed on.
     */
    private Provider<NotificationPresenter> notificationPresenterImplProvider;

    private Provider<NotificationConsumer> notificationPresenterProvider;

    private Provider<FragmentActivity> fragmentActivityProvider;

    /**
     * Unwrapped dialog factory, paired with dialogProviderProvider, which memoizes it.
     */
    private Provider<PushDialogResultListener> dialogProviderImplProvider;

    private Provider<NotificationFilter> dialogProviderProvider;

    /**
     * Read by six handler providers: those for assign order, order cancel, edit by user, edit by
     * CS, auto complete and paired order cancel.
     */
    private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider;

    /**
     * Memoized value from the ActivityModule, shared by the order navigators built in initialize.
     */
    private Provider<LocationCheckResultLauncher> fragmentProvider;

    private Provider<TextFormat> constantsProviderProvider;

    private Provider<EventSink> sensorTrackerHandlerProvider;

    private Provider<OrderPushNavigator> notificationCoordinatorProvider;

    private Provider<AssignOrderHandler> notificationWorkerProvider;

    private Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelPushUseCaseProvider;

    private Provider<OrderDetailLauncher> pushNotificationListenerProvider;

    private Provider<BundleOrderCancelHandler> notificationBridgeProvider;

    private Provider<OrderDetailNavigator> notificationTrackerProvider;

    private Provider<OrderCancelPushHandler> notificationDispatcherProvider;

    private Provider<OrderEditPushHandler> notificationLauncherProvider;

    private Provider<OrderEditByUserPushHandler> notificationMapperProvider;

    private Provider<OrderDetailLocationNavigator> notificationScreenProvider;

    private Provider<OrderEditByCsPushHandler> notificationFormatterProvider;

    private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSbcAccountStatusChangeNotificationUseCaseProvider;

    private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;

    /**
     * One handler provider registered under two push keys, sbc account status changed and the
     * error type, so both reach the same handler.
     */
    private Provider<PushNotificationHandler> notificationSyncProvider;

    private Provider<CancellationPenaltyUseCase> consumeCancellationPenaltyChangedNotificationUseCaseProvider;

    private Provider<OrderNavigator> notificationActivityProvider;

    private Provider<CancellationPenaltyHandler> notificationPolicyProvider;

    private Provider<OrderDetailNavigator> notificationRouterProvider;

    private Provider<OrderAutoCompleteHandler> notificationPresenterHostProvider;

    private Provider<PairedOrderCancelPushHandler> notificationPayloadProvider;

    private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider;

    private Provider<DriverRatingsNavigator> notificationBadgeProvider;

    private Provider<VehicleChangeApprovedHandler> notificationCounterProvider;

    private Provider<FlagStore> appPreferencesProviderProvider;

    private Provider<CommonConfigStore> commonConfigRepositoryProvider;

    private Provider<OtpCodeRequester> requestOtpUseCaseProvider;

    private Provider<AnalyticsTracker> analyticsTrackerProvider;

    private Provider<DriverTripInfo> appConfigProviderProvider;

    private Provider<DeliveryRequest> deliveryRequestProvider;

    private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;

    private Provider<TimeProvider> timeProviderProvider;

    private Provider<Triple3Holder> coroutineDispatcherProviderProvider;

    private Provider<HCaptchaVerifier> hCaptchaVerifierProvider;

    private Provider<VehicleChangeCaptchaHandler> hCaptchaViewModelHelperProvider;

    private Provider<VehicleChangeRequestHandler> presenterEngineProvider;

    private Provider<FleetAssignHandler> notificationSourceFlowProvider;

    private Provider<VehiclePairingUseCase> acknowledgeVehiclePairingUseCaseProvider;

    /**
     * Maps each push type to the provider of its handler; it is read only by the dialog
     * coordinator.
     */
    private Provider<Map<PushNotificationType, NotificationHandler>> notificationHandlerMapProvider;

    private Provider<DialogPushHandler> notificationDialogCoordinatorImplProvider;

    /**
     * Memoized dialog coordinator; inject hands its single instance to the activity as the push
     * notification proxy.
     */
    private Provider<NotificationObserver> notificationDialogCoordinatorProvider;

    /**
     * The field is stored first for later use by inject and the create* helpers; initialize works
     * from the parameters and never reads the field.
     */
    private ComponentImpl(ActivityModule activityModuleParam, AppComponent appComponentParam) {
      this.appComponentField = appComponentParam;

      initialize(activityModuleParam, appComponentParam);
    }

    /**
     * Builds a new monitor on every call from three app-component values. hCaptchaMonitorProvider
     * builds the same type from the same three inputs, but through providers, so the two paths
     * never share an instance.
     */
    private HCaptchaMonitor createHCaptchaMonitor() {
      return new HCaptchaMonitor(Preconditions.checkNotNullFromComponent(appComponentField.argus()), Preconditions.checkNotNullFromComponent(appComponentField.appConfigProvider()), Preconditions.checkNotNullFromComponent(appComponentField.driverInfoProvider()));
    }

    /**
     * Builds a new verifier on every inject call. hCaptchaVerifierProvider passes the same seven
     * inputs in the same order (logger, preferences, common config, OTP config use case, monitor,
     * time, dispatchers), so a change to the constructor has to be made in both places.
     */
    private HCaptchaVerifier createOtpVerifier() {
      return new HCaptchaVerifier(Preconditions.checkNotNullFromComponent(appComponentField.appLogger()), Preconditions.checkNotNullFromComponent(appComponentField.appPreferencesProvider()), Preconditions.checkNotNullFromComponent(appComponentField.commonConfigProvider()), Preconditions.checkNotNullFromComponent(appComponentField.otpGetConfigUseCase()), createHCaptchaMonitor(), Preconditions.checkNotNullFromComponent(appComponentField.currentTimeProvider()), Preconditions.checkNotNullFromComponent(appComponentField.appCoroutineDispatchers()));
    }

    /**
     * Builds a fresh LbsTrackingPolicy from five app-component values on each call; inject stores
     * it as the activity's location upload helper.
     */
    private LbsTrackingPolicy createDeliveryPlusUseCase() {
      return new LbsTrackingPolicy(Preconditions.checkNotNullFromComponent(appComponentField.deliveryPlusRepository()), Preconditions.checkNotNullFromComponent(appComponentField.latestMatchTimeRepository()), Preconditions.checkNotNullFromComponent(appComponentField.currentTimeProvider()), Preconditions.checkNotNullFromComponent(appComponentField.commonConfigProvider()), Preconditions.checkNotNullFromComponent(appComponentField.driverInfoProvider()));
    }

    /**
     * Called only from createDriveRouteViewModel, so each view model factory receives its own
     * WebLinkLoader.
     */
    private WebLinkLoader createWebLinkUseCase() {
      return new WebLinkLoader(Preconditions.checkNotNullFromComponent(appComponentField.webLinkRepository()), Preconditions.checkNotNullFromComponent(appComponentField.urlConfigProvider()), Preconditions.checkNotNullFromComponent(appComponentField.driverAccountRepository()));
    }

    /**
     * Builds a new view model factory on each inject call, with a new WebLinkLoader as its first
     * argument and the other three inputs read from the app component.
     */
    private DriveRouteViewModel.DriveRouteViewModelFactory createDriveRouteViewModel() {
      return new DriveRouteViewModel.DriveRouteViewModelFactory(createWebLinkUseCase(), Preconditions.checkNotNullFromComponent(appComponentField.mapDeliveryProvider()), Preconditions.checkNotNullFromComponent(appComponentField.sensorTrackerHandler()), Preconditions.checkNotNullFromComponent(appComponentField.appCoroutineDispatchers()));
    }

    private MaskBottomSheetVisibilityUseCase createMaskBottomSheetUseCase() {
      return new MaskBottomSheetVisibilityUseCase(Preconditions.checkNotNullFromComponent(appComponentField.maskBottomSheetShowTimesRepository()));
    }

    /**
     * Builds the view model directly rather than through a factory, so each inject call gets a new
     * DriveRouteSDKViewModel holding a new MaskBottomSheetVisibilityUseCase.
     */
    private DriveRouteSDKViewModel createDriveRouteSdkViewModel() {
      return new DriveRouteSDKViewModel(createMaskBottomSheetUseCase(), Preconditions.checkNotNullFromComponent(appComponentField.appCoroutineDispatchers()));
    }

    /**
     * Order matters here: a factory keeps the Provider references it receives when it is created,
     * so each field must be assigned before a later line passes it on. Passing a field that is not
     * yet assigned would hand that factory null. For example, deliveryPlusProvider and
     * notificationEventChannelProvider are set before notificationViewModelProvider uses them.
     */
    private void initialize(final ActivityModule activityModuleParam,
        final AppComponent appComponentParam) {
      // Some providers are passed through DoubleCheck.provider and others are stored as returned. Changing
      // which ones are wrapped changes what later get() calls hand out, so keep each one as it is
      // unless that is intended.
      this.notificationSettingsProvider = DoubleCheck.provider(PresenterModelFactory.getInstance());
      this.notificationEventChannelProvider = DoubleCheck.provider(NotificationEventChannelFactory.getInstance());
      // Not wrapped, so every get() goes back to the app component.
      this.deliveryPlusProvider = new NotificationRepositoryFactory(appComponentParam);
      // Captures the two provider references assigned just above; no DoubleCheck is applied here,
      // so this line adds no memoization.
      this.notificationViewModelProvider = NotificationViewModelFactory.create(deliveryPlusProvider, notificationEventChannelProvider);
      this.notificationStateProvider = DoubleCheck.provider(NotificationStateFactory.create(notificationSettingsProvider));
      this.contextProvider = new ContextFactory(appComponentParam);
      // The context comes from the app component on each get(); the resolver built from it is
      // shared by the three displayer providers that follow.
      this.resourceResolverProvider = ContextHelperFactory.create(contextProvider);
      this.pushDialogResultListenerProvider = BundleOrderCancelDialogHandlerFactory.create(resourceResolverProvider);
      this.dotLoaderProvider = OrderAutoCompleteDialogHandlerFactory.create(resourceResolverProvider);
      // The map that follows holds 13 entries, which matches the size passed to
      // MapFactory.builder. Three of its values are the resolver-based providers built just above;
      // the other ten come from getInstance factories. Its key set is the same as that of the
      // handler map built later, so a new push type has to be added to both maps to get both a
      // displayer and a handler.
      this.actionSyncStoreProvider = StoreFactory.create(resourceResolverProvider);
      // Push message handlers used by the notification presenter, keyed by push type
      this.pushMessageHandlerMapProvider = ((MapFactory.Builder) MapFactory.builder(13))
          .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, pushDialogResultListenerProvider)
          .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, SbcAccountStatusDisplayerFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, PenaltyChangedDisplayerFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, dotLoaderProvider)
          .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, OrderCancelDisplayerFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, AssignOrderDisplayerFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, OrderEditByUserDisplayerFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, OrderEditByCsDisplayerFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, actionSyncStoreProvider)
          .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, PairedOrderCancelDisplayerFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, VehicleChangeApprovedDisplayerFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, VehicleChangeRejectedDisplayerFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, DriverFleetDisplayerFactory.getInstance())
          .build();
      // Not memoized and passed to seven providers in initialize; each get() reads the logger from
      // the app component again.
      this.appLoggerProvider = new AppLoggerFactory(appComponentParam);
      // Memoized so every consumer gets the same FragmentManager from the ActivityModule.
      this.fragmentManagerProvider = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModuleParam));
      // The assignment inside the call also stores the unwrapped factory in
      // notificationPresenterImplProvider. notificationPresenterProvider keeps the value returned
      // by DoubleCheck.provider.
      this.notificationPresenterProvider = DoubleCheck.provider((Provider) (notificationPresenterImplProvider = NotificationPresenterFactory.create((Provider) notificationViewModelProvider, notificationStateProvider, pushMessageHandlerMapProvider, appLoggerProvider, fragmentManagerProvider)));
      // Memoized FragmentActivity from the module, read by the dialog factory, several navigators,
      // the hCaptcha helper and the coordinator.
      this.fragmentActivityProvider = DoubleCheck.provider(ActivityProvider.create(activityModuleParam));
      // Uses the same pattern as the presenter: the raw factory is stored in
      // dialogProviderImplProvider, and the memoized wrapper is what the coordinator receives.
      this.dialogProviderProvider = DoubleCheck.provider((Provider) (dialogProviderImplProvider = DialogFactory.create(fragmentActivityProvider)));
      this.consumeOrderPushNotificationUseCaseProvider = new ConsumeOrderPushNotificationUseCaseFactory(appComponentParam);
      this.fragmentProvider = DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModuleParam));
      this.constantsProviderProvider = new ConstantsProviderFactory(appComponentParam);
      this.sensorTrackerHandlerProvider = new SensorTrackerHandlerFactory(appComponentParam);
      // All five inputs are assigned above this line. The result feeds notificationWorkerProvider,
      // the handler for assign-order pushes.
      this.notificationCoordinatorProvider = NotificationCoordinatorFactory.createInstance(fragmentProvider, fragmentActivityProvider, appLoggerProvider, constantsProviderProvider, sensorTrackerHandlerProvider);
      this.notificationWorkerProvider = NotificationWorkerFactory.createInstance(consumeOrderPushNotificationUseCaseProvider, notificationCoordinatorProvider);
      this.consumeBundleOrderCancelPushUseCaseProvider = new ConsumeBundleOrderCancelPushNotificationUseCaseFactory(appComponentParam);
      // Built from the memoized fragment manager; together with the bundle-cancel use case it
      // forms the bundle-order-cancel handler on the next line.
      this.pushNotificationListenerProvider = NotificationFragmentFactory.createInstance(fragmentManagerProvider);
      this.notificationBridgeProvider = NotificationBridgeFactory.createInstance(consumeBundleOrderCancelPushUseCaseProvider, pushNotificationListenerProvider);
      // This tracker and the dispatcher on the next line form the order-cancel handler.
      this.notificationTrackerProvider = NotificationTrackerFactory.createInstance(constantsProviderProvider, appLoggerProvider);
      this.notificationDispatcherProvider = NotificationDispatcherFactory.createInstance(consumeOrderPushNotificationUseCaseProvider, notificationTrackerProvider);
      // This launcher and the mapper on the next line form the handler for edits made by the user.
      this.notificationLauncherProvider = NotificationLauncherFactory.createInstance(appLoggerProvider, fragmentProvider, sensorTrackerHandlerProvider, fragmentActivityProvider);
      this.notificationMapperProvider = NotificationMapperFactory.createInstance(consumeOrderPushNotificationUseCaseProvider, notificationLauncherProvider);
      // This screen provider and the formatter on the next line form the handler for edits made by
      // CS.
      this.notificationScreenProvider = NotificationScreenFactory.createInstance(constantsProviderProvider, appLoggerProvider, sensorTrackerHandlerProvider, fragmentProvider, fragmentActivityProvider);
      this.notificationFormatterProvider = NotificationFormatterFactory.createInstance(consumeOrderPushNotificationUseCaseProvider, notificationScreenProvider);
      this.consumeSbcAccountStatusChangeNotificationUseCaseProvider = new ConsumeSbcAccountStatusChangeNotificationUseCaseFactory(appComponentParam);
      this.consumeAviraErrorUseCaseProvider = new ConsumeAviraErrorUseCaseFactory(appComponentParam);
      // Takes two use cases, which is why the handler map registers this one provider under two
      // push types.
      this.notificationSyncProvider = NotificationSyncFactory.createInstance(consumeSbcAccountStatusChangeNotificationUseCaseProvider, consumeAviraErrorUseCaseProvider);
      this.consumeCancellationPenaltyChangedNotificationUseCaseProvider = new ConsumeCancellationPenaltyChangedNotificationUseCaseFactory(appComponentParam);
      this.notificationActivityProvider = NotificationActivityFactory.createInstance(fragmentActivityProvider);
      // The handler for penalty-changed pushes, built from the penalty use case and an
      // activity-based navigator.
      this.notificationPolicyProvider = NotificationPolicyFactory.createInstance(consumeCancellationPenaltyChangedNotificationUseCaseProvider, notificationActivityProvider);
      this.notificationRouterProvider = NotificationRouterFactory.createInstance(constantsProviderProvider);
      // The handler for auto-complete pushes, which pairs the order use case with a router that
      // depends only on constants.
      this.notificationPresenterHostProvider = NotificationPresenterHostFactory.createInstance(consumeOrderPushNotificationUseCaseProvider, notificationRouterProvider);
      // The handler for paired-order-cancel pushes; its third input is a getInstance factory
      // rather than a field.
      this.notificationPayloadProvider = NotificationChannelFactory.create(consumeOrderPushNotificationUseCaseProvider, sensorTrackerHandlerProvider, NotificationPayloadFactory.getInstance());
      this.acknowledgeVehicleChangeReviewResultUseCaseProvider = new AcknowledgeVehicleChangeReviewResultFactory(appComponentParam);
      this.notificationBadgeProvider = NotificationBadgeFactory.createInstance(fragmentActivityProvider);
      // The handler for vehicle-change-approved pushes; the review-result use case it takes is
      // also used by the rejected handler on a later line.
      this.notificationCounterProvider = NotificationCounterFactory.createInstance(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, notificationBadgeProvider);
      this.appPreferencesProviderProvider = new AppPreferencesProviderFactory(appComponentParam);
      this.commonConfigRepositoryProvider = new CommonConfigProviderFactory(appComponentParam);
      this.requestOtpUseCaseProvider = new OtpGetConfigUseCaseFactory(appComponentParam);
      this.analyticsTrackerProvider = new ArgusFactory(appComponentParam);
      this.appConfigProviderProvider = new AppConfigProviderFactory(appComponentParam);
      this.deliveryRequestProvider = new DriverInfoProviderFactory(appComponentParam);
      // Provider-based twin of createHCaptchaMonitor, with the same three inputs in the same
      // order.
      this.hCaptchaMonitorProvider = HCaptchaMonitorFactory.create(analyticsTrackerProvider, appConfigProviderProvider, deliveryRequestProvider);
      this.timeProviderProvider = new CurrentTimeProviderFactory(appComponentParam);
      this.coroutineDispatcherProviderProvider = new AppCoroutineDispatchersFactory(appComponentParam);
      this.hCaptchaVerifierProvider = HCaptchaHandlerFactory.create(appLoggerProvider, appPreferencesProviderProvider, commonConfigRepositoryProvider, requestOtpUseCaseProvider, hCaptchaMonitorProvider, timeProviderProvider, coroutineDispatcherProviderProvider);
      // Joins the memoized activity to the verifier provider. The result is used only by
      // presenterEngineProvider, the handler for vehicle-change-rejected pushes.
      this.hCaptchaViewModelHelperProvider = ActivityHelperFactory.create(fragmentActivityProvider, hCaptchaVerifierProvider);
      this.presenterEngineProvider = PresenterFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, hCaptchaViewModelHelperProvider);
      // The assignment inside the argument also stores acknowledgeVehiclePairingUseCaseProvider.
      // The result is the handler for driver-fleet pushes and is the last value the handler map
      // below needs.
      this.notificationSourceFlowProvider = NotificationSourceFactory.createInstance(acknowledgeVehiclePairingUseCaseProvider = new AcknowledgeVehiclePairingFactory(appComponentParam));
      // Notification handlers used by the dialog coordinator, keyed by push type
      this.notificationHandlerMapProvider = ((MapFactory.Builder) MapFactory.builder(13))
          .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, notificationWorkerProvider)
          .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, notificationBridgeProvider)
          .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, notificationDispatcherProvider)
          .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, notificationMapperProvider)
          .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, notificationFormatterProvider)
          .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, notificationSyncProvider)
          .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, notificationSyncProvider)
          .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, notificationPolicyProvider)
          .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, notificationPresenterHostProvider)
          .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, notificationPayloadProvider)
          .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, notificationCounterProvider)
          .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, presenterEngineProvider)
          .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, notificationSourceFlowProvider)
          .build();
      // Must come last, because it reads the memoized presenter, the dialog provider, the event
      // channel, the state, the handler map, the activity and the logger, all assigned above. Its
      // raw factory is kept in notificationDialogCoordinatorImplProvider.
      this.notificationDialogCoordinatorProvider = DoubleCheck.provider((Provider) (notificationDialogCoordinatorImplProvider = NotificationDialogFactory.createInstance(notificationPresenterProvider, dialogProviderProvider, (Provider) notificationEventChannelProvider, notificationStateProvider, notificationHandlerMapProvider, fragmentActivityProvider, appLoggerProvider)));
    }

    /**
     * Public entry point of the component; all the work happens in injectDriveRouteSdkActivity.
     */
    @Override
    public void inject(DriveRouteSDKActivity driveRouteSDKActivity) {
      injectDriveRouteSdkActivity(driveRouteSDKActivity);
    }

    /**
     * Fills base-class fields first, then BaseActivity's, then DriveRouteSDKActivity's own. The
     * logger is fetched twice, once for each of the two fields that hold it. Apart from the two
     * memoized providers, every value is either looked up or built new on each call. Each lookup
     * goes through checkNotNullFromComponent, which throws NullPointerException if the app
     * component returns null.
     */
    private DriveRouteSDKActivity injectDriveRouteSdkActivity(
        DriveRouteSDKActivity instance) {
      AppCompatNotificationActivity_MembersInjector.injectSensorTrackHandler(instance, Preconditions.checkNotNullFromComponent(appComponentField.sensorTrackerHandler()));
      AppCompatNotificationActivity_MembersInjector.injectNotificationRepository(instance, Preconditions.checkNotNullFromComponent(appComponentField.notificationRepository()));
      AppCompatNotificationActivity_MembersInjector.injectDriverAccountRepository(instance, Preconditions.checkNotNullFromComponent(appComponentField.driverAccountRepository()));
      AppCompatNotificationActivity_MembersInjector.injectLoginSession(instance, Preconditions.checkNotNullFromComponent(appComponentField.loginSession()));
      AppCompatNotificationActivity_MembersInjector.injectHCaptchaVerifier(instance, createOtpVerifier());
      // Comes from the same memoized provider that notificationStateProvider wraps, so the
      // activity writes to the same settings object that the presenter and coordinator read.
      AppCompatNotificationActivity_MembersInjector.injectNotificationPolicyWriter(instance, notificationSettingsProvider.get());
      // Memoized, so calling inject again on the same component gives back the same coordinator.
      AppCompatNotificationActivity_MembersInjector.injectPushNotificationProxy(instance, notificationDialogCoordinatorProvider.get());
      AppCompatNotificationActivity_MembersInjector.injectLocationUploadHelper(instance, createDeliveryPlusUseCase());
      // A new DefaultPresenter is created for each injected activity and is not shared.
      BaseActivity_MembersInjector.injectMPresenter(instance, new DefaultPresenter());
      BaseActivity_MembersInjector.injectAppLogger(instance, Preconditions.checkNotNullFromComponent(appComponentField.appLogger()));
      DriveRouteSDKActivity_MembersInjector.injectViewModelFactory(instance, createDriveRouteViewModel());
      DriveRouteSDKActivity_MembersInjector.injectAppLogger(instance, Preconditions.checkNotNullFromComponent(appComponentField.appLogger()));
      // A new MapPinFactory is created for each inject call.
      DriveRouteSDKActivity_MembersInjector.injectMapIconHelper(instance, new MapPinFactory());
      DriveRouteSDKActivity_MembersInjector.injectCommonConfigProvider(instance, Preconditions.checkNotNullFromComponent(appComponentField.commonConfigProvider()));
      DriveRouteSDKActivity_MembersInjector.injectDriveRouteSDKViewModel(instance, createDriveRouteSdkViewModel());
      return instance;
    }

    /**
     * This factory and the similar ones below keep only the AppComponent reference. Every get()
     * looks the value up again and passes it through Preconditions.checkNotNullFromComponent, so the result is whatever the app
     * component hands out at call time.
     */
    static final class AppConfigProviderFactory implements Provider<DriverTripInfo> {
      private final AppComponent component;

      AppConfigProviderFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public DriverTripInfo get() {
        return provideAppConfig();
      }

      public DriverTripInfo provideAppConfig() {
        return Preconditions.checkNotNullFromComponent(component.appConfigProvider());
      }
    }

    /**
     * Follows the same pattern as AppConfigProviderFactory. Only hCaptchaVerifierProvider uses it;
     * the create* helpers read dispatchers from the app component directly.
     */
    static final class AppCoroutineDispatchersFactory implements Provider<Triple3Holder> {
      private final AppComponent component;

      AppCoroutineDispatchersFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public Triple3Holder get() {
        return provideDispatchers();
      }

      public Triple3Holder provideDispatchers() {
        return Preconditions.checkNotNullFromComponent(component.appCoroutineDispatchers());
      }
    }

    /**
     * Passed to seven providers in initialize; inject reads the logger directly from the app
     * component instead of through this factory.
     */
    static final class AppLoggerFactory implements Provider<DriverLogger> {
      private final AppComponent component;

      AppLoggerFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public DriverLogger get() {
        return provideAppLogger();
      }

      public DriverLogger provideAppLogger() {
        return Preconditions.checkNotNullFromComponent(component.appLogger());
      }
    }

    /**
     * Its only consumer is hCaptchaVerifierProvider.
     */
    static final class AppPreferencesProviderFactory implements Provider<FlagStore> {
      private final AppComponent component;

      AppPreferencesProviderFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public FlagStore get() {
        return provideAppPreferences();
      }

      public FlagStore provideAppPreferences() {
        return Preconditions.checkNotNullFromComponent(component.appPreferencesProvider());
      }
    }

    /**
     * Shared by the vehicle-change-approved and vehicle-change-rejected handlers; each of its
     * get() calls reads the app component again.
     */
    static final class AcknowledgeVehicleChangeReviewResultFactory implements Provider<AcknowledgeVehicleChangeReviewResultUseCase> {
      private final AppComponent component;

      AcknowledgeVehicleChangeReviewResultFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public AcknowledgeVehicleChangeReviewResultUseCase get() {
        return provideEventSink();
      }

      public AcknowledgeVehicleChangeReviewResultUseCase provideEventSink() {
        return Preconditions.checkNotNullFromComponent(component.acknowledgeVehicleChangeReviewResultUseCase());
      }
    }

    /**
     * Feeds only the handler for driver-fleet pushes.
     */
    static final class AcknowledgeVehiclePairingFactory implements Provider<VehiclePairingUseCase> {
      private final AppComponent component;

      AcknowledgeVehiclePairingFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public VehiclePairingUseCase get() {
        return provideVehiclePairing();
      }

      public VehiclePairingUseCase provideVehiclePairing() {
        return Preconditions.checkNotNullFromComponent(component.acknowledgeVehiclePairingOperationUseCase());
      }
    }

    /**
     * Provides the analytics tracker, the first of the three inputs to hCaptchaMonitorProvider.
     */
    static final class ArgusFactory implements Provider<AnalyticsTracker> {
      private final AppComponent component;

      ArgusFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public AnalyticsTracker get() {
        return provideArgus();
      }

      public AnalyticsTracker provideArgus() {
        return Preconditions.checkNotNullFromComponent(component.argus());
      }
    }

    /**
     * Read only by hCaptchaVerifierProvider.
     */
    static final class CommonConfigProviderFactory implements Provider<CommonConfigStore> {
      private final AppComponent component;

      CommonConfigProviderFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public CommonConfigStore get() {
        return provideCommonConfig();
      }

      public CommonConfigStore provideCommonConfig() {
        return Preconditions.checkNotNullFromComponent(component.commonConfigProvider());
      }
    }

    /**
     * One of the two use cases behind notificationSyncProvider.
     */
    static final class ConsumeAviraErrorUseCaseFactory implements Provider<ConsumeAviraErrorUseCase> {
      private final AppComponent component;

      ConsumeAviraErrorUseCaseFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public ConsumeAviraErrorUseCase get() {
        return provideConsumeAviraError();
      }

      public ConsumeAviraErrorUseCase provideConsumeAviraError() {
        return Preconditions.checkNotNullFromComponent(component.consumeAviraErrorUseCase());
      }
    }

    /**
     * Feeds only the bundle-order-cancel handler.
     */
    static final class ConsumeBundleOrderCancelPushNotificationUseCaseFactory implements Provider<ConsumeBundleOrderCancelPushUseCase> {
      private final AppComponent component;

      ConsumeBundleOrderCancelPushNotificationUseCaseFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public ConsumeBundleOrderCancelPushUseCase get() {
        return provideConsumeBundleOrderCancel();
      }

      public ConsumeBundleOrderCancelPushUseCase provideConsumeBundleOrderCancel() {
        return Preconditions.checkNotNullFromComponent(component.consumeBundleOrderCancelPushNotificationUseCase());
      }
    }

    /**
     * Feeds only the penalty-changed handler.
     */
    static final class ConsumeCancellationPenaltyChangedNotificationUseCaseFactory implements Provider<CancellationPenaltyUseCase> {
      private final AppComponent component;

      ConsumeCancellationPenaltyChangedNotificationUseCaseFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public CancellationPenaltyUseCase get() {
        return provideCancellationPenalty();
      }

      public CancellationPenaltyUseCase provideCancellationPenalty() {
        return Preconditions.checkNotNullFromComponent(component.consumeCancellationPenaltyChangedNotificationUseCase());
      }
    }

    /**
     * Not memoized, so each of the six handlers that read it gets the app component's current
     * value whenever it calls get().
     */
    static final class ConsumeOrderPushNotificationUseCaseFactory implements Provider<ConsumeOrderPushNotificationUseCase> {
      private final AppComponent component;

      ConsumeOrderPushNotificationUseCaseFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public ConsumeOrderPushNotificationUseCase get() {
        return provideConsumeOrderPush();
      }

      public ConsumeOrderPushNotificationUseCase provideConsumeOrderPush() {
        return Preconditions.checkNotNullFromComponent(component.consumeOrderPushNotificationUseCase());
      }
    }

    /**
     * The other use case behind notificationSyncProvider, next to the error use case.
     */
    static final class ConsumeSbcAccountStatusChangeNotificationUseCaseFactory implements Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> {
      private final AppComponent component;

      ConsumeSbcAccountStatusChangeNotificationUseCaseFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public ConsumeSBCAccountStatusChangeNotificationUseCase get() {
        return provideSbcAccountStatus();
      }

      public ConsumeSBCAccountStatusChangeNotificationUseCase provideSbcAccountStatus() {
        return Preconditions.checkNotNullFromComponent(component.consumeSBCAccountStatusChangeNotificationUseCase());
      }
    }

    /**
     * Read by four providers in initialize: the coordinator, the tracker, the screen and the
     * router.
     */
    static final class ConstantsProviderFactory implements Provider<TextFormat> {
      private final AppComponent component;

      ConstantsProviderFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public TextFormat get() {
        return provideConstants();
      }

      public TextFormat provideConstants() {
        return Preconditions.checkNotNullFromComponent(component.constantsProvider());
      }
    }

    /**
     * Its only consumer is the resource resolver provider.
     */
    static final class ContextFactory implements Provider<Context> {
      private final AppComponent component;

      ContextFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public Context get() {
        return provideContext();
      }

      public Context provideContext() {
        return Preconditions.checkNotNullFromComponent(component.context());
      }
    }

    /**
     * Read only by hCaptchaVerifierProvider.
     */
    static final class CurrentTimeProviderFactory implements Provider<TimeProvider> {
      private final AppComponent component;

      CurrentTimeProviderFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public TimeProvider get() {
        return provideCurrentTime();
      }

      public TimeProvider provideCurrentTime() {
        return Preconditions.checkNotNullFromComponent(component.currentTimeProvider());
      }
    }

    /**
     * Provides the third input to hCaptchaMonitorProvider.
     */
    static final class DriverInfoProviderFactory implements Provider<DeliveryRequest> {
      private final AppComponent component;

      DriverInfoProviderFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public DeliveryRequest get() {
        return provideDriverInfo();
      }

      public DeliveryRequest provideDriverInfo() {
        return Preconditions.checkNotNullFromComponent(component.driverInfoProvider());
      }
    }

    /**
     * Its only consumer is the notification view model provider.
     */
    static final class NotificationRepositoryFactory implements Provider<FleetNotificationRepository> {
      private final AppComponent component;

      NotificationRepositoryFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public FleetNotificationRepository get() {
        return provideNotificationRepository();
      }

      public FleetNotificationRepository provideNotificationRepository() {
        return Preconditions.checkNotNullFromComponent(component.notificationRepository());
      }
    }

    /**
     * Read only by hCaptchaVerifierProvider, as its OTP config input.
     */
    static final class OtpGetConfigUseCaseFactory implements Provider<OtpCodeRequester> {
      private final AppComponent component;

      OtpGetConfigUseCaseFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public OtpCodeRequester get() {
        return provideOtpGetConfig();
      }

      public OtpCodeRequester provideOtpGetConfig() {
        return Preconditions.checkNotNullFromComponent(component.otpGetConfigUseCase());
      }
    }

    /**
     * Read by six providers in initialize: the coordinator, the launcher, the screen, the
     * paired-order-cancel handler, the approved handler and the rejected handler.
     */
    static final class SensorTrackerHandlerFactory implements Provider<EventSink> {
      private final AppComponent component;

      SensorTrackerHandlerFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public EventSink get() {
        return provideSensorTracker();
      }

      public EventSink provideSensorTracker() {
        return Preconditions.checkNotNullFromComponent(component.sensorTrackerHandler());
      }
    }
  }
}
