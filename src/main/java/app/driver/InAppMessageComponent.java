/*
 * Wires the object graph for the in-app message activity from an app-wide AppComponent and a
 * per-activity ActivityModule. A builder collects both, and build() passes them to the component,
 * whose constructor runs initialize() once to assign every Provider field in dependency order.
 * Push notification types key two 13-entry maps, one of displayers and one of handlers; these feed
 * a presenter and a memoized dispatcher. inject() then fills an InAppMessageActivity, taking
 * shared objects from memoized providers and building the captcha verifier, LbsTrackingPolicy and
 * view model fresh on each call. Small nested Provider classes forward single lookups to
 * AppComponent.
 */
package app.driver;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.monitor.impl.HCaptchaMonitor;
import com.garterio.driver.main.mvp.ui.InAppMessageActivity;
import com.garterio.driver.main.viewmodel.InAppMessageViewModel;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.di.AppComponent;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import app.driver.Preconditions;
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase;

public final class InAppMessageComponent {
  /**
   * Each call returns a new, empty builder, so no builder state is shared between callers.
   */
  public static InAppMessageActivityComponent.InAppMessageActivityComponentBuilder builder() {
    return new InAppMessageComponentBuilder();
  }

  /**
   * Both the AppComponent and the ActivityModule must be set before build(), in any order.
   */
  static final class InAppMessageComponentBuilder implements InAppMessageActivityComponent.InAppMessageActivityComponentBuilder {
    private AppComponent appComponent;

    private ActivityModule activityModule;

    private InAppMessageComponentBuilder() {
    }

    /**
     * The interface setters delegate to the with* methods, so both entry points store values the
     * same way and return the same builder for chaining.
     */
    @Override
    public InAppMessageActivityComponent.InAppMessageActivityComponentBuilder setAppComponent(AppComponent appComponent) {
      return withAppComponent(appComponent);
    }

    @Override
    public InAppMessageActivityComponent.InAppMessageActivityComponentBuilder setActivityModule(ActivityModule viewModule) {
      return withActivityModule(viewModule);
    }

    /**
     * Stores whatever Preconditions.checkNotNull returns for the argument; a second call replaces
     * the earlier value.
     */
    public InAppMessageComponentBuilder withAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public InAppMessageComponentBuilder withActivityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Each requirement is checked before construction, so the component is never created with an
     * unset dependency. Every call makes a new component, and calls on the same builder share the
     * same AppComponent and ActivityModule.
     */
    @Override
    public InAppMessageActivityComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      // The constructor takes the module first and the AppComponent second, the reverse of the
      // field declaration order above.
      return new InAppMessageComponentImpl(activityModule, appComponent);
    }
  }

  static final class InAppMessageComponentImpl implements InAppMessageActivityComponent {
    /**
     * Kept for the direct accessor calls in the create* helpers and in injectInAppMessageActivity.
     * The Provider fields instead receive the constructor parameter inside initialize().
     */
    private final AppComponent appComponent;

    private final InAppMessageComponentImpl componentImpl = this;

    /**
     * Memoized in initialize, so one NotificationSettings instance serves both the notification
     * state provider and the activity's policy writer.
     */
    private Provider<NotificationSettings> presenterModelProvider;

    private Provider<FleetNotificationRepository> notificationRepositoryProvider;

    /**
     * Memoized, so the source flow and the dispatcher share one NotificationEventChannel for the
     * life of this component.
     */
    private Provider<NotificationEventChannel> notificationEventChannelProvider;

    private Provider<NotificationSourceFlow> notificationSourceFlowProvider;

    private Provider<PushNotificationSettings> notificationSettingsProvider;

    private Provider<Context> context;

    private Provider<ResourceResolver> resourceResolverProvider;

    private Provider<BundleOrderCancelDialogHandler> bundleOrderCancelMessageProvider;

    private Provider<OrderAutoCompleteDialogHandler> orderDetailNavigatorProvider;

    private Provider<AviraErrorDialogHandler> storeProvider;

    /**
     * Maps each PushNotificationType to the provider of the displayer used for that type.
     */
    private Provider<Map<PushNotificationType, NotificationDisplayer>> messageBuilderMapProvider;

    private Provider<DriverLogger> appLoggerProvider;

    private Provider<FragmentManager> fragmentManagerProvider;

    private Provider<NotificationPresenter> inAppMessagePresenterImplProvider;

    private Provider<NotificationConsumer> inAppMessagePresenterProvider;

    private Provider<FragmentActivity> activityProvider;

    private Provider<PushDialogResultListener> activityMessageHostImplProvider;

    private Provider<NotificationFilter> activityMessageHostProvider;

    private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderUseCaseProvider;

    private Provider<LocationCheckResultLauncher> activityRouterProvider;

    private Provider<TextFormat> constantsProvider;

    private Provider<EventSink> eventSinkProvider;

    private Provider<OrderPushNavigator> assignOrderActionProvider;

    private Provider<AssignOrderHandler> assignOrderHandlerProvider;

    private Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelUseCaseProvider;

    private Provider<OrderDetailLauncher> bundleOrderCancelActionProvider;

    private Provider<BundleOrderCancelHandler> bundleOrderCancelHandlerProvider;

    private Provider<OrderDetailNavigator> orderCancelActionProvider;

    private Provider<OrderCancelPushHandler> orderCancelHandlerProvider;

    private Provider<OrderEditPushHandler> orderEditByUserActionProvider;

    private Provider<OrderEditByUserPushHandler> orderEditByUserHandlerProvider;

    private Provider<OrderDetailLocationNavigator> orderEditByCsActionProvider;

    private Provider<OrderEditByCsPushHandler> orderEditByCsHandlerProvider;

    private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSbcAccountStatusUseCaseProvider;

    private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;

    private Provider<PushNotificationHandler> accountStatusHandlerProvider;

    private Provider<CancellationPenaltyUseCase> consumeCancellationPenaltyUseCaseProvider;

    private Provider<OrderNavigator> penaltyChangedActionProvider;

    private Provider<CancellationPenaltyHandler> penaltyChangedHandlerProvider;

    private Provider<OrderDetailNavigator> autoCompleteActionProvider;

    private Provider<OrderAutoCompleteHandler> autoCompleteHandlerProvider;

    private Provider<PairedOrderCancelPushHandler> pairedOrderCancelHandlerProvider;

    private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider;

    private Provider<DriverRatingsNavigator> vehicleChangeApprovedActionProvider;

    private Provider<VehicleChangeApprovedHandler> vehicleChangeApprovedHandlerProvider;

    private Provider<FlagStore> appPreferencesProvider;

    private Provider<CommonConfigStore> commonConfigProvider;

    private Provider<OtpCodeRequester> otpGetConfigUseCaseProvider;

    private Provider<AnalyticsTracker> argusProvider;

    private Provider<DriverTripInfo> appConfigProvider;

    private Provider<DeliveryRequest> driverInfoProvider;

    private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;

    private Provider<TimeProvider> currentTimeProvider;

    private Provider<Triple3Holder> appCoroutineDispatchersProvider;

    private Provider<HCaptchaVerifier> hCaptchaVerifierProvider;

    private Provider<VehicleChangeCaptchaHandler> vehicleChangeRejectedActionProvider;

    private Provider<VehicleChangeRequestHandler> vehicleChangeRejectedHandlerProvider;

    private Provider<VehiclePairingUseCase> acknowledgeVehiclePairingOperationUseCaseProvider;

    private Provider<FleetAssignHandler> driverFleetHandlerProvider;

    /**
     * Maps each PushNotificationType to the provider of its handler; it has the same 13 keys as
     * messageBuilderMapProvider.
     */
    private Provider<Map<PushNotificationType, NotificationHandler>> pushNotificationHandlerMapProvider;

    private Provider<NotificationObserver> pushNotificationDispatcherImplProvider;

    /**
     * The memoized wrapper that inject() reads, so each activity injected by this component gets
     * the same dispatcher.
     */
    private Provider<NotificationObserver> pushNotificationDispatcherProvider;

    /**
     * The AppComponent is stored before initialize runs. initialize itself reads only its
     * parameters, but the create* helpers used later by inject() depend on this field.
     */
    private InAppMessageComponentImpl(ActivityModule activityModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;

      initialize(activityModuleParam, appComponentParam);
    }

    /**
     * Builds a new monitor on every call from three AppComponent accessors, each passed through
     * checkNotNullFromComponent.
     */
    private HCaptchaMonitor createHCaptchaMonitor() {
      return new HCaptchaMonitor(Preconditions.checkNotNullFromComponent(appComponent.argus()), Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
    }

    /**
     * Each call builds a new HCaptchaVerifier together with its own new HCaptchaMonitor, so two
     * injections never share either object. The remaining arguments come straight from
     * AppComponent.
     */
    private HCaptchaVerifier createOtpPresenter() {
      return new HCaptchaVerifier(Preconditions.checkNotNullFromComponent(appComponent.appLogger()), Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider()), Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase()), createHCaptchaMonitor(), Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()));
    }

    /**
     * Returns a new LbsTrackingPolicy per call, built from five AppComponent accessors; the
     * activity receives it as its location upload helper.
     */
    private LbsTrackingPolicy createDeliveryPlusUseCase() {
      return new LbsTrackingPolicy(Preconditions.checkNotNullFromComponent(appComponent.deliveryPlusRepository()), Preconditions.checkNotNullFromComponent(appComponent.latestMatchTimeRepository()), Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
    }

    /**
     * Returns a new view model per call, so each injected activity gets its own instance.
     */
    private InAppMessageViewModel createInAppMessageViewModel() {
      return new InAppMessageViewModel(Preconditions.checkNotNullFromComponent(appComponent.taskRepository()), Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()), Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
    }

    /**
     * Assignment order matters: each factory call captures the current value of the fields passed
     * to it, so a provider has to be assigned before any line that uses it, or null would be
     * captured instead. DoubleCheck.provider wraps a provider so that the delegate's first result
     * is cached and returned on every later get() for this component.
     */
    private void initialize(final ActivityModule activityModuleParam,
        final AppComponent appComponentParam) {
      // This cached instance is reused at 294 and again at 396, so the settings state and the
      // activity's policy writer are the same object.
      this.presenterModelProvider = DoubleCheck.provider(PresenterModelFactory.getInstance());
      // This wrapper asks AppComponent on every get(); it adds no caching of its own.
      this.notificationRepositoryProvider = new NotificationRepositoryProvider(appComponentParam);
      this.notificationEventChannelProvider = DoubleCheck.provider(NotificationEventChannelFactory.getInstance());
      // The raw (Provider) casts compile past the generic mismatch between the field types and the
      // factory parameter types. Because of erasure nothing is checked at runtime, so each
      // supplied object must really be of the type its consumer expects.
      this.notificationSourceFlowProvider = NotificationViewModelFactory.createInstance(notificationRepositoryProvider, (Provider) notificationEventChannelProvider);
      this.notificationSettingsProvider = DoubleCheck.provider(NotificationStateFactory.createInstance((Provider) presenterModelProvider));
      this.context = new ContextProvider(appComponentParam);
      // resourceResolverProvider chains to the AppComponent context and is shared by the three
      // displayer providers that follow.
      this.resourceResolverProvider = ContextHelperFactory.create(context);
      this.bundleOrderCancelMessageProvider = BundleOrderCancelDialogHandlerFactory.create(resourceResolverProvider);
      this.orderDetailNavigatorProvider = OrderAutoCompleteDialogHandlerFactory.create(resourceResolverProvider);
      // This provider and the two just above are the only displayers in the following map that
      // depend on resourceResolverProvider. The other ten come from static getInstance factories,
      // and the map's capacity of 13 matches its 13 put calls.
      this.storeProvider = StoreFactory.create(resourceResolverProvider);
      // One message builder per supported push notification type.
      this.messageBuilderMapProvider = MapFactory.<PushNotificationType, NotificationDisplayer>builder(13)
          .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, (Provider) bundleOrderCancelMessageProvider)
          .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, (Provider) SbcStatusChangeDialogHandlerFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, (Provider) CancellationPenaltyDialogHandlerFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, (Provider) orderDetailNavigatorProvider)
          .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, (Provider) OrderCancelDialogHandlerFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, (Provider) AssignOrderDialogHandlerFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, (Provider) OrderEditReminderDialogHandlerFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, (Provider) OrderEditByCsDialogHandlerFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, (Provider) storeProvider)
          .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, (Provider) PairedOrderCancelDialogHandlerFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, (Provider) VehicleChangeApprovedDialogHandlerFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, (Provider) VehicleChangeRejectedDialogHandlerFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, (Provider) FleetAssignDialogHandlerFactory.getInstance())
          .build();
      // Not memoized here; each get() asks AppComponent for the logger.
      this.appLoggerProvider = new AppLoggerProvider(appComponentParam);
      // One FragmentManager per component. It is shared by the presenter at 318 and by the
      // bundle-order-cancel notifier at 330.
      this.fragmentManagerProvider = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModuleParam));
      // The presenter combines the notification source flow, the shared settings, the displayer
      // map, the logger and the fragment manager. The displayer map yields its entries through
      // their own providers.
      this.inAppMessagePresenterImplProvider = NotificationPresenterFactory.create((Provider) notificationSourceFlowProvider, (Provider) notificationSettingsProvider, messageBuilderMapProvider, appLoggerProvider, (Provider) fragmentManagerProvider);
      // Caching the presenter keeps a single instance, which the dispatcher at 380 receives.
      this.inAppMessagePresenterProvider = DoubleCheck.provider((Provider) inAppMessagePresenterImplProvider);
      // A single cached FragmentActivity from the module, reused by the dialog host, by several
      // notifiers and by the dispatcher.
      this.activityProvider = DoubleCheck.provider(ActivityProvider.create(activityModuleParam));
      this.activityMessageHostImplProvider = DialogFactory.create(activityProvider);
      // The host implementation is cached so that the dispatcher always sees the same host object.
      this.activityMessageHostProvider = DoubleCheck.provider((Provider) activityMessageHostImplProvider);
      // This use-case provider is shared by six handlers: assign order, order cancel, edit by
      // user, edit by CS, auto complete and paired order cancel.
      this.consumeOrderUseCaseProvider = new ConsumeOrderUseCaseProvider(appComponentParam);
      // The cached router from the module is used by the assign, edit-by-user and edit-by-CS
      // notifiers.
      this.activityRouterProvider = DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModuleParam));
      this.constantsProvider = new ConstantsProvider(appComponentParam);
      this.eventSinkProvider = new SensorTrackerHandlerProvider(appComponentParam);
      // The assign-order notifier needs the router, the activity, the logger, the text constants
      // and the event sink. Its handler at 328 pairs it with the shared order use case.
      this.assignOrderActionProvider = AssignOrderNotifierFactory.create(activityRouterProvider, activityProvider, appLoggerProvider, constantsProvider, eventSinkProvider);
      this.assignOrderHandlerProvider = AssignOrderHandlerFactory.create(consumeOrderUseCaseProvider, assignOrderActionProvider);
      this.consumeBundleOrderCancelUseCaseProvider = new ConsumeBundleOrderCancelUseCaseProvider(appComponentParam);
      // This notifier depends only on the shared FragmentManager, unlike the order-cancel
      // notifier, which uses constants and the logger.
      this.bundleOrderCancelActionProvider = BundleOrderCancelNotifierFactory.create(fragmentManagerProvider);
      this.bundleOrderCancelHandlerProvider = BundleOrderCancelHandlerFactory.create(consumeBundleOrderCancelUseCaseProvider, bundleOrderCancelActionProvider);
      this.orderCancelActionProvider = OrderCancelNotifierFactory.create(constantsProvider, appLoggerProvider);
      this.orderCancelHandlerProvider = OrderCancelHandlerFactory.create(consumeOrderUseCaseProvider, orderCancelActionProvider);
      this.orderEditByUserActionProvider = OrderEditByUserNotifierFactory.create(appLoggerProvider, activityRouterProvider, eventSinkProvider, activityProvider);
      this.orderEditByUserHandlerProvider = OrderEditByUserHandlerFactory.create(consumeOrderUseCaseProvider, orderEditByUserActionProvider);
      this.orderEditByCsActionProvider = OrderEditByCsNotifierFactory.create(constantsProvider, appLoggerProvider, eventSinkProvider, activityRouterProvider, activityProvider);
      this.orderEditByCsHandlerProvider = OrderEditByCsHandlerFactory.create(consumeOrderUseCaseProvider, orderEditByCsActionProvider);
      this.consumeSbcAccountStatusUseCaseProvider = new ConsumeSbcAccountStatusUseCaseProvider(appComponentParam);
      this.consumeAviraErrorUseCaseProvider = new ConsumeAviraErrorUseCaseProvider(appComponentParam);
      // Built from both the SBC status use case and the second account use case. The handler map
      // below registers this single provider under two notification types.
      this.accountStatusHandlerProvider = AccountStatusHandlerFactory.create(consumeSbcAccountStatusUseCaseProvider, consumeAviraErrorUseCaseProvider);
      this.consumeCancellationPenaltyUseCaseProvider = new ConsumeCancellationPenaltyUseCaseProvider(appComponentParam);
      // The penalty notifier takes only the cached activity.
      this.penaltyChangedActionProvider = NotificationActivityFactory.create(activityProvider);
      this.penaltyChangedHandlerProvider = PenaltyChangedHandlerFactory.create(consumeCancellationPenaltyUseCaseProvider, penaltyChangedActionProvider);
      this.autoCompleteActionProvider = AutoCompleteNotifierFactory.create(constantsProvider);
      this.autoCompleteHandlerProvider = AutoCompleteHandlerFactory.create(consumeOrderUseCaseProvider, autoCompleteActionProvider);
      // The paired-cancel notifier is created inline with no dependencies, and the handler also
      // receives the event sink directly.
      this.pairedOrderCancelHandlerProvider = PairedOrderCancelHandlerFactory.create(consumeOrderUseCaseProvider, eventSinkProvider, PairedOrderCancelNotifierFactory.create());
      // Both vehicle-change handlers, approved at 349 and rejected at 361, share this acknowledge
      // use-case provider.
      this.acknowledgeVehicleChangeReviewResultUseCaseProvider = new AcknowledgeVehicleChangeReviewResultUseCaseProvider(appComponentParam);
      this.vehicleChangeApprovedActionProvider = VehicleChangeApprovedNotifierFactory.create(activityProvider);
      this.vehicleChangeApprovedHandlerProvider = VehicleChangeApprovedHandlerFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, eventSinkProvider, vehicleChangeApprovedActionProvider);
      this.appPreferencesProvider = new AppPreferencesProvider(appComponentParam);
      this.commonConfigProvider = new CommonConfigProvider(appComponentParam);
      this.otpGetConfigUseCaseProvider = new OtpGetConfigUseCaseProvider(appComponentParam);
      this.argusProvider = new ArgusProvider(appComponentParam);
      this.appConfigProvider = new AppConfigProvider(appComponentParam);
      this.driverInfoProvider = new DriverInfoProvider(appComponentParam);
      // Builds the monitor from the same three dependencies that createHCaptchaMonitor uses, but
      // through providers and without DoubleCheck caching here.
      this.hCaptchaMonitorProvider = HCaptchaMonitorFactory.create(argusProvider, appConfigProvider, driverInfoProvider);
      this.currentTimeProvider = new CurrentTimeProvider(appComponentParam);
      this.appCoroutineDispatchersProvider = new AppCoroutineDispatchersProvider(appComponentParam);
      // Mirrors the arguments of createOtpPresenter, but through providers. It feeds only the
      // vehicle-change-rejected notifier, so the activity's verifier from createOtpPresenter is a
      // separate object.
      this.hCaptchaVerifierProvider = HCaptchaHandlerFactory.create(appLoggerProvider, appPreferencesProvider, commonConfigProvider, otpGetConfigUseCaseProvider, hCaptchaMonitorProvider, currentTimeProvider, appCoroutineDispatchersProvider);
      this.vehicleChangeRejectedActionProvider = VehicleChangeRejectedNotifierFactory.create(activityProvider, hCaptchaVerifierProvider);
      this.vehicleChangeRejectedHandlerProvider = VehicleChangeRejectedHandlerFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, eventSinkProvider, vehicleChangeRejectedActionProvider);
      this.acknowledgeVehiclePairingOperationUseCaseProvider = new AcknowledgeVehiclePairingOperationUseCaseProvider(appComponentParam);
      // The fleet handler depends only on the pairing-acknowledge use case, without a notifier or
      // an event sink.
      this.driverFleetHandlerProvider = DriverFleetHandlerFactory.create(acknowledgeVehiclePairingOperationUseCaseProvider);
      // One handler per supported push notification type.
      this.pushNotificationHandlerMapProvider = MapFactory.<PushNotificationType, NotificationHandler>builder(13)
          .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, (Provider) assignOrderHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, (Provider) bundleOrderCancelHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, (Provider) orderCancelHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, (Provider) orderEditByUserHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, (Provider) orderEditByCsHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, (Provider) accountStatusHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, (Provider) accountStatusHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, (Provider) penaltyChangedHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, (Provider) autoCompleteHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, (Provider) pairedOrderCancelHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, (Provider) vehicleChangeApprovedHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, (Provider) vehicleChangeRejectedHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, (Provider) driverFleetHandlerProvider)
          .build();
      // The dispatcher draws together the cached presenter, the dialog host, the event channel,
      // the settings, the handler map, the activity and the logger. It is the last dependency
      // initialize assigns, because it uses nearly all of the others.
      this.pushNotificationDispatcherImplProvider = NotificationDialogFactory.create(inAppMessagePresenterProvider, activityMessageHostProvider, (Provider) notificationEventChannelProvider, (Provider) notificationSettingsProvider, pushNotificationHandlerMapProvider, activityProvider, appLoggerProvider);
      // Cached so that every injection through this component receives one dispatcher.
      this.pushNotificationDispatcherProvider = DoubleCheck.provider((Provider) pushNotificationDispatcherImplProvider);
    }

    /**
     * Injection returns nothing to the caller; the helper's return value is discarded.
     */
    @Override
    public void inject(InAppMessageActivity inAppMessageActivity) {
      injectInAppMessageActivity(inAppMessageActivity);
    }

    /**
     * The dispatcher at 395 and the settings at 396 are the cached per-component instances. The
     * verifier, the LbsTrackingPolicy and the view model are newly built on each injection, while
     * the remaining values are fetched from AppComponent at call time.
     */
    private InAppMessageActivity injectInAppMessageActivity(InAppMessageActivity instance) {
      AppCompatNotificationActivity_MembersInjector.injectSensorTrackHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
      AppCompatNotificationActivity_MembersInjector.injectNotificationRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
      AppCompatNotificationActivity_MembersInjector.injectDriverAccountRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
      AppCompatNotificationActivity_MembersInjector.injectLoginSession(instance, Preconditions.checkNotNullFromComponent(appComponent.loginSession()));
      AppCompatNotificationActivity_MembersInjector.injectHCaptchaUtil(instance, createOtpPresenter());
      AppCompatNotificationActivity_MembersInjector.injectPushNotificationProxy(instance, pushNotificationDispatcherProvider.get());
      AppCompatNotificationActivity_MembersInjector.injectNotificationPolicyWriter(instance, presenterModelProvider.get());
      AppCompatNotificationActivity_MembersInjector.injectLocationUploadHelper(instance, createDeliveryPlusUseCase());
      InAppMessageActivityInjector.injectViewModel(instance, createInAppMessageViewModel());
      InAppMessageActivityInjector.injectAppLogger(instance, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
      return instance;
    }

    /**
     * This class and the similar nested providers below each hold the AppComponent and call one
     * accessor on every get(), passing the result through checkNotNullFromComponent. Whether the
     * same instance comes back each time depends entirely on AppComponent.
     */
    static final class AppCoroutineDispatchersProvider implements Provider<Triple3Holder> {
      private final AppComponent appComponent;

      AppCoroutineDispatchersProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Triple3Holder get() {
        return Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers());
      }
    }

    /**
     * Supplies both vehicle-change handlers through a single shared field.
     */
    static final class AcknowledgeVehicleChangeReviewResultUseCaseProvider implements Provider<AcknowledgeVehicleChangeReviewResultUseCase> {
      private final AppComponent appComponent;

      AcknowledgeVehicleChangeReviewResultUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AcknowledgeVehicleChangeReviewResultUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehicleChangeReviewResultUseCase());
      }
    }

    static final class OtpGetConfigUseCaseProvider implements Provider<OtpCodeRequester> {
      private final AppComponent appComponent;

      OtpGetConfigUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public OtpCodeRequester get() {
        return Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase());
      }
    }

    /**
     * Its only consumer is the fleet handler.
     */
    static final class AcknowledgeVehiclePairingOperationUseCaseProvider implements Provider<VehiclePairingUseCase> {
      private final AppComponent appComponent;

      AcknowledgeVehiclePairingOperationUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public VehiclePairingUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehiclePairingOperationUseCase());
      }
    }

    /**
     * Feeds hCaptchaMonitorProvider at 356.
     */
    static final class AppConfigProvider implements Provider<DriverTripInfo> {
      private final AppComponent appComponent;

      AppConfigProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DriverTripInfo get() {
        return Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider());
      }
    }

    static final class DriverInfoProvider implements Provider<DeliveryRequest> {
      private final AppComponent appComponent;

      DriverInfoProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DeliveryRequest get() {
        return Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider());
      }
    }

    /**
     * Used as a dependency by hCaptchaVerifierProvider.
     */
    static final class CommonConfigProvider implements Provider<CommonConfigStore> {
      private final AppComponent appComponent;

      CommonConfigProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CommonConfigStore get() {
        return Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider());
      }
    }

    /**
     * Read on every get() by the notification source flow provider at 293.
     */
    static final class NotificationRepositoryProvider implements Provider<FleetNotificationRepository> {
      private final AppComponent appComponent;

      NotificationRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public FleetNotificationRepository get() {
        return Preconditions.checkNotNullFromComponent(appComponent.notificationRepository());
      }
    }

    /**
     * The text constants are used by the assign, order-cancel, edit-by-CS and auto-complete
     * notifiers.
     */
    static final class ConstantsProvider implements Provider<TextFormat> {
      private final AppComponent appComponent;

      ConstantsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public TextFormat get() {
        return Preconditions.checkNotNullFromComponent(appComponent.constantsProvider());
      }
    }

    static final class CurrentTimeProvider implements Provider<TimeProvider> {
      private final AppComponent appComponent;

      CurrentTimeProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public TimeProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider());
      }
    }

    static final class ArgusProvider implements Provider<AnalyticsTracker> {
      private final AppComponent appComponent;

      ArgusProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AnalyticsTracker get() {
        return Preconditions.checkNotNullFromComponent(appComponent.argus());
      }
    }

    /**
     * One of the two use cases combined into the account status handler.
     */
    static final class ConsumeAviraErrorUseCaseProvider implements Provider<ConsumeAviraErrorUseCase> {
      private final AppComponent appComponent;

      ConsumeAviraErrorUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConsumeAviraErrorUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeAviraErrorUseCase());
      }
    }

    static final class AppPreferencesProvider implements Provider<FlagStore> {
      private final AppComponent appComponent;

      AppPreferencesProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public FlagStore get() {
        return Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider());
      }
    }

    /**
     * The event sink feeds several notifiers and handlers, while the activity's own sensor handler
     * is fetched directly from AppComponent in injectInAppMessageActivity.
     */
    static final class SensorTrackerHandlerProvider implements Provider<EventSink> {
      private final AppComponent appComponent;

      SensorTrackerHandlerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public EventSink get() {
        return Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler());
      }
    }

    /**
     * This provider calls an accessor whose name differs from the provider's name; the penalty
     * handler at 343 relies on it.
     */
    static final class ConsumeCancellationPenaltyUseCaseProvider implements Provider<CancellationPenaltyUseCase> {
      private final AppComponent appComponent;

      ConsumeCancellationPenaltyUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CancellationPenaltyUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
      }
    }

    static final class AppLoggerProvider implements Provider<DriverLogger> {
      private final AppComponent appComponent;

      AppLoggerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DriverLogger get() {
        return Preconditions.checkNotNullFromComponent(appComponent.appLogger());
      }
    }

    /**
     * The other use case behind the account status handler.
     */
    static final class ConsumeSbcAccountStatusUseCaseProvider implements Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> {
      private final AppComponent appComponent;

      ConsumeSbcAccountStatusUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConsumeSBCAccountStatusChangeNotificationUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
      }
    }

    /**
     * Forwards to the bundle-order-cancel push accessor; the bundle cancel handler is its only
     * consumer.
     */
    static final class ConsumeBundleOrderCancelUseCaseProvider implements Provider<ConsumeBundleOrderCancelPushUseCase> {
      private final AppComponent appComponent;

      ConsumeBundleOrderCancelUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConsumeBundleOrderCancelPushUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeBundleOrderCancelPushNotificationUseCase());
      }
    }

    /**
     * The start of the resource resolver chain used by three of the displayers.
     */
    static final class ContextProvider implements Provider<Context> {
      private final AppComponent appComponent;

      ContextProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(appComponent.context());
      }
    }

    /**
     * One lookup per get(), shared by the six order-related handlers.
     */
    static final class ConsumeOrderUseCaseProvider implements Provider<ConsumeOrderPushNotificationUseCase> {
      private final AppComponent appComponent;

      ConsumeOrderUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConsumeOrderPushNotificationUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeOrderPushNotificationUseCase());
      }
    }
  }
}
