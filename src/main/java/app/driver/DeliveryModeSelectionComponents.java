/*
 * Builds the object graph for the delivery mode selection screen and injects it into
 * DeliveryModeSelectionActivity. A Builder collects an AppComponent and an ActivityModule, and
 * build() passes both to ComponentImpl. Its initialize() wires every provider field in dependency
 * order, and most app-wide objects come through small adapters that ask AppComponent on each
 * get(). Two maps keyed by PushNotificationType pair each notification type with a displayer and
 * with a handler; these feed the notification presenter and the push notification proxy. inject()
 * then fills the activity's fields, including a view model factory that can create only
 * DeliveryModeSelectionViewModel.
 */
package app.driver;

import androidx.lifecycle.ViewModel;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.monitor.impl.HCaptchaMonitor;
import com.garterio.driver.login.login.deliverymodeselection.ui.DeliveryModeSelectionActivity;
import com.garterio.driver.login.login.deliverymodeselection.viewmodel.DeliveryModeSelectionViewModel;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.di.AppComponent;
import com.google.common.collect.ImmutableMap;

import java.util.Map;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import javax.inject.Provider;
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase;

/**
 * Both the Builder and ComponentImpl constructors are private, so code outside this class can get
 * a component only through builder() followed by build().
 */
public final class DeliveryModeSelectionComponents {

  /**
   * Each call returns a new, empty Builder. Nothing is shared between builders, so two callers
   * cannot overwrite each other's modules.
   */
  public static DeliveryModeSelectionComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Both appComponent(...) and activityModule(...) must be called before build(). The setters can
   * be called in either order, and a second call to the same setter replaces the earlier value.
   */
  static final class Builder implements DeliveryModeSelectionComponent.Builder {
    private AppComponent appComponent;

    private ActivityModule activityModule;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent2) {
      // checkNotNull throws NullPointerException at once on a null argument, so the mistake shows
      // up at the setter call and not later inside build(). activityModule(...) applies the same
      // check.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent2);
      return this;
    }

    @Override
    public Builder activityModule(ActivityModule activityModule2) {
      this.activityModule = dagger.internal.Preconditions.checkNotNull(activityModule2);
      return this;
    }

    @Override
    public DeliveryModeSelectionComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type when a setter
      // was never called. For example, calling appComponent(...) and then build() passes this
      // check and fails on the ActivityModule check on the next line.
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      dagger.internal.Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      // The Builder keeps its fields after build(). Calling build() twice therefore gives two
      // independent components that share the same AppComponent and ActivityModule, and each has
      // its own DoubleCheck-cached instances.
      return new ComponentImpl(
          activityModule,
          appComponent);
    }
  }

  /**
   * Every provider field is assigned once, in initialize(), and is not reassigned afterwards. A
   * field wrapped in DoubleCheck hands out one instance for the life of this component; any other
   * field gets no caching from this component.
   */
  static final class ComponentImpl implements DeliveryModeSelectionComponent {
    private final ComponentImpl componentImpl = this;

    /**
     * Read by the create helpers and by inject, which fetch app-wide objects at call time instead
     * of going through the provider fields.
     */
    private final AppComponent appComponent;

    private Provider<DriverRatingsNavigator> vehicleChangeApprovedPresenterProvider;

    private Provider<TimeProvider> currentTimeProvider;

    private Provider<ConsumeCancellationPenaltyChangedNotificationUseCase> consumeCancellationPenaltyChangedNotificationUseCaseProvider;

    private Provider<PushNotificationHandler> accountStatusPushHandlerProvider;

    private Provider<OrderDetailNavigator> orderAutoCompleteDialogHandlerProvider;

    private Provider<Context> contextProvider;

    private Provider<OrderNavigator> cancellationPenaltyPresenterProvider;

    private Provider<CancellationPenaltyHandler> cancellationPenaltyHandlerProvider;

    private Provider<OrderDetailNavigator> orderCancelPresenterProvider;

    private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushUseCaseProvider;

    private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> sbcStatusChangeUseCaseProvider;

    private Provider<ConsumeBundleOrderCancelPushUseCase> bundleOrderCancelPushUseCaseProvider;

    /**
     * Unscoped builder of the push notification proxy. Only its DoubleCheck wrapper,
     * pushNotificationProxyProvider, is read when the activity is injected.
     */
    private Provider<NotificationObserver> pushNotificationProxyImplProvider;

    private Provider<DriverLogger> loggerProvider;

    private Provider<AssignOrderHandler> assignOrderHandlerProvider;

    private Provider<FlagStore> appPreferencesProvider;

    private Provider<FragmentActivity> activityProvider;

    private Provider<Triple3Holder> appCoroutineDispatchersProvider;

    private Provider<DriverTripInfo> appConfigProvider;

    private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeUseCaseProvider;

    private Provider<OrderDetailLauncher> bundleOrderCancelDialogHandlerProvider;

    private Provider<AnalyticsTracker> argusProvider;

    private Provider<AcknowledgeVehiclePairingOperationUseCase> acknowledgeVehiclePairingOperationUseCaseProvider;

    /**
     * Unscoped presenter provider; notificationPresenterProvider wraps it so that one presenter
     * serves the whole component.
     */
    private Provider<NotificationPresenter> notificationPresenterImplProvider;

    private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;

    private Provider<CommonConfigStore> commonConfigProvider;

    private Provider<TextFormat> constantsProvider;

    private Provider<NotificationResources> resourceResolverProvider;

    private Provider<NotificationFilter> dialogPushHandlerProvider;

    private Provider<AviraErrorDisplayer> aviraErrorDisplayerProvider;

    private Provider<BundleOrderCancelHandler> bundleOrderCancelHandlerProvider;

    private Provider<PushNotificationSettings> notificationFilterProvider;

    private Provider<NotificationConsumer> notificationPresenterProvider;

    private Provider<BundleOrderCancelDisplayer> bundleOrderCancelDisplayerProvider;

    private Provider<NotificationObserver> pushNotificationProxyProvider;

    private Provider<OtpCodeRequester> otpCodeRequesterProvider;

    private Provider<LocationCheckResultLauncher> orderNavigatorProvider;

    private Provider<FragmentManager> fragmentManagerProvider;

    private Provider<AutoCompleteDisplayer> autoCompleteDisplayerProvider;

    private Provider<OrderCancelPushHandler> cancelOrderPushHandlerProvider;

    private Provider<OrderEditByCsPushHandler> orderEditByCsPushHandlerProvider;

    private Provider<PairedOrderCancelPushHandler> pairedOrderCancelPushHandlerProvider;

    private Provider<OrderEditPushHandler> orderEditByUserPresenterProvider;

    private Provider<OrderEditByUserPushHandler> orderEditByUserPushHandlerProvider;

    private Provider<VehicleChangeRequestHandler> vehicleChangeRejectedHandlerProvider;

    /**
     * Maps each PushNotificationType to the provider of its handler. The SBC account status and
     * Avira error types share a single handler provider.
     */
    private Provider<Map<PushNotificationType, NotificationHandler>> notificationHandlersProvider;

    private Provider<DeliveryRequest> driverInfoProvider;

    private Provider<HCaptchaVerifier> hCaptchaVerifierProvider;

    private Provider<VehicleChangeApprovedHandler> vehicleChangeApprovedHandlerProvider;

    private Provider<DeliveryModeSelectionViewModel> deliveryModeSelectionViewModelProvider;

    private Provider<DeliveryModeRepository> deliveryPlusRepositoryProvider;

    private Provider<EventSink> sensorTrackerHandlerProvider;

    private Provider<FleetAssignHandler> fleetAssignHandlerProvider;

    /**
     * Cached channel shared by the notification source flow and the push notification proxy, so
     * both work on the same instance.
     */
    private Provider<NotificationEventChannel> eventChannelProvider;

    private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;

    private Provider<FleetNotificationRepository> notificationRepositoryProvider;

    private Provider<NotificationSettings> notificationSettingsProvider;

    private Provider<NotificationSourceFlow> notificationSourceFlowProvider;

    private Provider<VehicleChangeCaptchaHandler> vehicleChangeRejectedPresenterProvider;

    private Provider<OrderDetailLocationNavigator> orderEditByCsPresenterProvider;

    /**
     * Maps each PushNotificationType to the provider of the displayer that the presenter uses for
     * it.
     */
    private Provider<Map<PushNotificationType, NotificationDisplayer>> notificationDisplayersProvider;

    private Provider<OrderAutoCompleteHandler> orderAutoCompleteHandlerProvider;

    private Provider<OrderPushNavigator> assignOrderPresenterProvider;

    private Provider<PushDialogResultListener> dialogPushHandlerImplProvider;

    /**
     * The appComponent field is set before initialize runs, so the create helpers can use it.
     * initialize itself reads only its parameters.
     */
    private ComponentImpl(ActivityModule activityModuleParam, AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      initialize(activityModuleParam, appComponentParam);
    }

    /**
     * Builds a new monitor on each call from three AppComponent objects: the analytics tracker,
     * the app config and the driver info. These are the same inputs hCaptchaMonitorProvider uses,
     * but this path does not go through that provider.
     */
    private HCaptchaMonitor createHCaptchaMonitor() {
      return new HCaptchaMonitor(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.argus()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
    }

    /**
     * Builds a new verifier, with its own new monitor, on each call. The arguments follow the same
     * order as the factory call for hCaptchaVerifierProvider: logger, preferences, common config,
     * OTP config use case, monitor, current time and dispatchers. Each AppComponent value is
     * null-checked and throws NullPointerException if AppComponent returns null.
     */
    private HCaptchaVerifier createCaptchaVerifier() {
      return new HCaptchaVerifier(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appLogger()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase()), createHCaptchaMonitor(), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()));
    }

    /**
     * Builds a new policy on each call from the delivery plus repository, the latest match time
     * repository, the time provider, the common config and the driver info. Only the activity
     * injection uses it.
     */
    private LbsTrackingPolicy createLbsTrackingPolicy() {
      return new LbsTrackingPolicy(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.deliveryPlusRepository()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.latestMatchTimeRepository()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
    }

    /**
     * Only DeliveryModeSelectionViewModel is registered. The factory cannot create any other view
     * model class this map does not contain. The raw cast is needed because the provider's generic
     * type is the concrete view model, not ViewModel.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
      // A new ImmutableMap is built on each call. It holds the provider, not a view model, and
      // this component adds no caching to that provider.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(DeliveryModeSelectionViewModel.class, (Provider) deliveryModeSelectionViewModelProvider);
    }

    private MapViewModelFactory createViewModelFactory() {
      // Each call builds a new factory over a new map, so every injected activity receives its own
      // factory.
      return new MapViewModelFactory(viewModelMap());
    }

    /**
     * The order of assignments matters. Each factory receives the current value of a field, so
     * using a field before its assignment would pass null into the graph. For example,
     * notificationSourceFlowProvider must come after both notificationRepositoryProvider and
     * eventChannelProvider.
     */
    private void initialize(final ActivityModule activityModuleParam, final AppComponent appComponentParam) {
      // Cached, so the same settings instance feeds notificationFilterProvider and is also
      // injected into the activity.
      this.notificationSettingsProvider = DoubleCheck.provider(PresenterModelFactory.getInstance());
      this.notificationRepositoryProvider = new NotificationRepositoryProvider(appComponentParam);
      this.eventChannelProvider = DoubleCheck.provider(NotificationEventChannelFactory.create());
      // The raw (Provider) casts drop the generic type so that the provider fields fit the factory
      // parameter types. The same casts appear further down.
      this.notificationSourceFlowProvider = NotificationViewModelFactory.createInstance(notificationRepositoryProvider, (Provider) eventChannelProvider);
      this.notificationFilterProvider = DoubleCheck.provider(NotificationStateFactory.createInstance((Provider) notificationSettingsProvider));
      this.contextProvider = new ContextProvider(appComponentParam);
      // The resource resolver is passed to three displayers: bundle order cancel, auto complete
      // and Avira error. The other ten displayers are created here with no arguments.
      this.resourceResolverProvider = NotificationResourcesFactory.create(contextProvider);
      this.bundleOrderCancelDisplayerProvider = BundleOrderCancelDisplayerFactory.create(resourceResolverProvider);
      this.autoCompleteDisplayerProvider = AutoCompleteDisplayerFactory.create(resourceResolverProvider);
      this.aviraErrorDisplayerProvider = AviraErrorDisplayerFactory.create(resourceResolverProvider);
      // The 13 passed to builder is the expected size and matches the 13 entries put below. For
      // example, NOTIFICATION_AUTO_COMPLETE resolves to autoCompleteDisplayerProvider, which was
      // built from the resource resolver just above.
      this.notificationDisplayersProvider = ((MapFactory.Builder) MapFactory.builder(13))
          .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelDisplayerProvider)
          .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, SbcAccountStatusDisplayerFactory.create())
          .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, PenaltyChangedDisplayerFactory.create())
          .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, autoCompleteDisplayerProvider)
          .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, OrderCancelDisplayerFactory.create())
          .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, AssignOrderDisplayerFactory.create())
          .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, OrderEditByUserDisplayerFactory.create())
          .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, OrderEditByCsDisplayerFactory.create())
          .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, aviraErrorDisplayerProvider)
          .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, PairedOrderCancelDisplayerFactory.create())
          .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, VehicleChangeApprovedDisplayerFactory.create())
          .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, VehicleChangeRejectedDisplayerFactory.create())
          .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, DriverFleetDisplayerFactory.create())
          .build();
      // Logger adapter without caching, shared by the presenter, the proxy, the hCaptcha verifier
      // and several notifiers.
      this.loggerProvider = new AppLoggerProvider(appComponentParam);
      // The fragment manager comes from the ActivityModule and is cached, so the presenter and the
      // bundle order cancel notifier work with the same instance.
      this.fragmentManagerProvider = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModuleParam));
      // The presenter combines the notification source flow, the filter, the displayer map, the
      // logger and the fragment manager, so all of these must be assigned before this line.
      this.notificationPresenterImplProvider = NotificationPresenterFactory.create((Provider) notificationSourceFlowProvider, (Provider) notificationFilterProvider, notificationDisplayersProvider, loggerProvider, fragmentManagerProvider);
      this.notificationPresenterProvider = DoubleCheck.provider((Provider) notificationPresenterImplProvider);
      // The activity from the ActivityModule is cached and used by the dialog handler and by most
      // notifiers, including the assign order, order edit, penalty and vehicle change notifiers.
      this.activityProvider = DoubleCheck.provider(ActivityProvider.create(activityModuleParam));
      this.dialogPushHandlerImplProvider = DialogFactory.create(activityProvider);
      // Wrapped in DoubleCheck so the proxy receives one dialog handler per component.
      this.dialogPushHandlerProvider = DoubleCheck.provider((Provider) dialogPushHandlerImplProvider);
      this.consumeOrderPushUseCaseProvider = new ConsumeOrderPushNotificationUseCaseProvider(appComponentParam);
      // Cached navigator from the ActivityModule, shared by the assign order, order edit by user
      // and order edit by CS notifiers.
      this.orderNavigatorProvider = DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModuleParam));
      this.constantsProvider = new ConstantsProvider(appComponentParam);
      this.sensorTrackerHandlerProvider = new SensorTrackerHandlerProvider(appComponentParam);
      this.assignOrderPresenterProvider = AssignOrderNotifierFactory.create(orderNavigatorProvider, activityProvider, loggerProvider, constantsProvider, sensorTrackerHandlerProvider);
      // Each handler pairs a consume use case with a notifier. consumeOrderPushUseCaseProvider is
      // shared by six handlers: assign order, order cancel, order edit by user, order edit by CS,
      // auto complete and paired order cancel.
      this.assignOrderHandlerProvider = AssignOrderHandlerFactory.create(consumeOrderPushUseCaseProvider, assignOrderPresenterProvider);
      this.bundleOrderCancelPushUseCaseProvider = new ConsumeBundleOrderCancelPushUseCaseProvider(appComponentParam);
      this.bundleOrderCancelDialogHandlerProvider = BundleOrderCancelNotifierFactory.create(fragmentManagerProvider);
      this.bundleOrderCancelHandlerProvider = BundleOrderCancelHandlerFactory.create(bundleOrderCancelPushUseCaseProvider, bundleOrderCancelDialogHandlerProvider);
      this.orderCancelPresenterProvider = OrderCancelNotifierFactory.create(constantsProvider, loggerProvider);
      this.cancelOrderPushHandlerProvider = OrderCancelHandlerFactory.create(consumeOrderPushUseCaseProvider, orderCancelPresenterProvider);
      this.orderEditByUserPresenterProvider = OrderEditByUserNotifierFactory.create(loggerProvider, orderNavigatorProvider, sensorTrackerHandlerProvider, activityProvider);
      this.orderEditByUserPushHandlerProvider = OrderEditByUserHandlerFactory.create(consumeOrderPushUseCaseProvider, orderEditByUserPresenterProvider);
      this.orderEditByCsPresenterProvider = OrderEditByCsNotifierFactory.create(constantsProvider, loggerProvider, sensorTrackerHandlerProvider, orderNavigatorProvider, activityProvider);
      this.orderEditByCsPushHandlerProvider = OrderEditByCsHandlerFactory.create(consumeOrderPushUseCaseProvider, orderEditByCsPresenterProvider);
      this.sbcStatusChangeUseCaseProvider = new ConsumeSbcAccountStatusChangeNotificationUseCaseProvider(appComponentParam);
      this.consumeAviraErrorUseCaseProvider = new ConsumeAviraErrorUseCaseProvider(appComponentParam);
      // A single handler takes both the SBC status change use case and the Avira error use case.
      // The handler map below registers it under both notification types.
      this.accountStatusPushHandlerProvider = AccountStatusHandlerFactory.create(sbcStatusChangeUseCaseProvider, consumeAviraErrorUseCaseProvider);
      this.consumeCancellationPenaltyChangedNotificationUseCaseProvider = new ConsumeCancellationPenaltyChangedNotificationUseCaseProvider(appComponentParam);
      this.cancellationPenaltyPresenterProvider = NotificationActivityFactory.create(activityProvider);
      this.cancellationPenaltyHandlerProvider = PenaltyChangedHandlerFactory.create((Provider) consumeCancellationPenaltyChangedNotificationUseCaseProvider, cancellationPenaltyPresenterProvider);
      this.orderAutoCompleteDialogHandlerProvider = AutoCompleteNotifierFactory.create(constantsProvider);
      this.orderAutoCompleteHandlerProvider = AutoCompleteHandlerFactory.create(consumeOrderPushUseCaseProvider, orderAutoCompleteDialogHandlerProvider);
      // The paired order cancel notifier is created inline with no dependencies, and this handler
      // also receives the event sink.
      this.pairedOrderCancelPushHandlerProvider = PairedOrderCancelHandlerFactory.create(consumeOrderPushUseCaseProvider, sensorTrackerHandlerProvider, PairedOrderCancelNotifierFactory.create());
      this.acknowledgeVehicleChangeUseCaseProvider = new AcknowledgeVehicleChangeReviewResultUseCaseProvider(appComponentParam);
      this.vehicleChangeApprovedPresenterProvider = VehicleChangeApprovedNotifierFactory.create(activityProvider);
      // The approved and rejected vehicle change handlers share
      // acknowledgeVehicleChangeUseCaseProvider and the event sink. Only the rejected handler's
      // notifier also takes an hCaptcha verifier.
      this.vehicleChangeApprovedHandlerProvider = VehicleChangeApprovedHandlerFactory.create(acknowledgeVehicleChangeUseCaseProvider, sensorTrackerHandlerProvider, vehicleChangeApprovedPresenterProvider);
      this.appPreferencesProvider = new AppPreferencesProvider(appComponentParam);
      this.commonConfigProvider = new CommonConfigProvider(appComponentParam);
      this.otpCodeRequesterProvider = new OtpGetConfigUseCaseProvider(appComponentParam);
      this.argusProvider = new ArgusProvider(appComponentParam);
      this.appConfigProvider = new AppConfigProvider(appComponentParam);
      this.driverInfoProvider = new DriverInfoProvider(appComponentParam);
      this.hCaptchaMonitorProvider = HCaptchaMonitorFactory.create(argusProvider, appConfigProvider, driverInfoProvider);
      this.currentTimeProvider = new CurrentTimeProvider(appComponentParam);
      this.appCoroutineDispatchersProvider = new AppCoroutineDispatchersProvider(appComponentParam);
      // In this component the only consumer of this provider is the rejected vehicle change
      // notifier. Activity injection calls createCaptchaVerifier instead, so the activity's
      // verifier is a separate object.
      this.hCaptchaVerifierProvider = HCaptchaHandlerFactory.create(loggerProvider, appPreferencesProvider, commonConfigProvider, otpCodeRequesterProvider, hCaptchaMonitorProvider, currentTimeProvider, appCoroutineDispatchersProvider);
      this.vehicleChangeRejectedPresenterProvider = VehicleChangeRejectedNotifierFactory.create(activityProvider, hCaptchaVerifierProvider);
      this.vehicleChangeRejectedHandlerProvider = VehicleChangeRejectedHandlerFactory.create(acknowledgeVehicleChangeUseCaseProvider, sensorTrackerHandlerProvider, vehicleChangeRejectedPresenterProvider);
      this.acknowledgeVehiclePairingOperationUseCaseProvider = new AcknowledgeVehiclePairingOperationUseCaseProvider(appComponentParam);
      this.fleetAssignHandlerProvider = DriverFleetHandlerFactory.create((Provider) acknowledgeVehiclePairingOperationUseCaseProvider);
      // The map covers the same 13 types as the displayer map. Adding a type to one map but not
      // the other leaves it with a handler but no displayer, or the reverse. For example,
      // NOTIFICATION_AVIRA_ERROR resolves to aviraErrorDisplayerProvider there, but to the account
      // status handler shared with NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED here.
      this.notificationHandlersProvider = ((MapFactory.Builder) MapFactory.builder(13))
          .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, assignOrderHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, cancelOrderPushHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, orderEditByUserPushHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, orderEditByCsPushHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, accountStatusPushHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, accountStatusPushHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, cancellationPenaltyHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, orderAutoCompleteHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, pairedOrderCancelPushHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, vehicleChangeApprovedHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, vehicleChangeRejectedHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, fleetAssignHandlerProvider)
          .build();
      // The proxy depends on the presenter, the dialog handler, the event channel, the filter, the
      // handler map, the activity and the logger. It therefore has to be assigned after all of
      // them.
      this.pushNotificationProxyImplProvider = NotificationDialogFactory.create(notificationPresenterProvider, dialogPushHandlerProvider, (Provider) eventChannelProvider, (Provider) notificationFilterProvider, notificationHandlersProvider, activityProvider, loggerProvider);
      // Cached, so every get() on this component returns the same proxy.
      this.pushNotificationProxyProvider = DoubleCheck.provider((Provider) pushNotificationProxyImplProvider);
      this.deliveryPlusRepositoryProvider = new DeliveryPlusRepositoryProvider(appComponentParam);
      // The view model is built from the delivery plus repository, the event sink, the coroutine
      // dispatchers and the driver info. This field must be set before viewModelMap reads it,
      // which the constructor ensures by running initialize first.
      this.deliveryModeSelectionViewModelProvider = DeliveryModeSelectionViewModelFactory.create(deliveryPlusRepositoryProvider, sensorTrackerHandlerProvider, appCoroutineDispatchersProvider, driverInfoProvider);
    }

    @Override
    public void inject(DeliveryModeSelectionActivity activity) {
      // The injected instance that is returned is discarded, because the fields are set on the
      // argument itself.
      injectDeliveryModeSelectionActivity(activity);
    }

    private DeliveryModeSelectionActivity injectDeliveryModeSelectionActivity(
        DeliveryModeSelectionActivity instance) {
      // The values from AppComponent are fetched at injection time, and each one throws
      // NullPointerException if AppComponent returns null.
      AppCompatNotificationActivity_MembersInjector.injectSensorTrackHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
      AppCompatNotificationActivity_MembersInjector.injectNotificationRepository(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
      AppCompatNotificationActivity_MembersInjector.injectDriverAccountRepository(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
      AppCompatNotificationActivity_MembersInjector.injectLoginSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.loginSession()));
      // A new verifier is built on every injection instead of being taken from
      // hCaptchaVerifierProvider.
      AppCompatNotificationActivity_MembersInjector.injectHCaptchaUtil(instance, createCaptchaVerifier());
      // This is the same cached settings instance that notificationFilterProvider was built from.
      AppCompatNotificationActivity_MembersInjector.injectNotificationSettings(instance, notificationSettingsProvider.get());
      // The first get() builds the proxy and everything it depends on, then caches it. A second
      // activity injected by the same component receives the same proxy.
      AppCompatNotificationActivity_MembersInjector.injectPushNotificationProxy(instance, pushNotificationProxyProvider.get());
      AppCompatNotificationActivity_MembersInjector.injectLocationUploadHelper(instance, createLbsTrackingPolicy());
      // The factory is assigned directly to the activity field, and it can create only
      // DeliveryModeSelectionViewModel.
      instance.viewModelFactory = createViewModelFactory();
      return instance;
    }

    /**
     * Adapter that exposes an AppComponent binding as an Provider. It asks AppComponent on
     * every get() and rejects a null result. The adapters below all follow this pattern.
     */
    static final class AcknowledgeVehicleChangeReviewResultUseCaseProvider implements Provider<AcknowledgeVehicleChangeReviewResultUseCase> {
      private final AppComponent appComponent;

      AcknowledgeVehicleChangeReviewResultUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AcknowledgeVehicleChangeReviewResultUseCase get() {
        return acknowledgeVehicleChangeReviewResultUseCase();
      }

      public AcknowledgeVehicleChangeReviewResultUseCase acknowledgeVehicleChangeReviewResultUseCase(
          ) {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehicleChangeReviewResultUseCase());
      }
    }

    /**
     * Read only by fleetAssignHandlerProvider.
     */
    static final class AcknowledgeVehiclePairingOperationUseCaseProvider implements Provider<AcknowledgeVehiclePairingOperationUseCase> {
      private final AppComponent appComponent;

      AcknowledgeVehiclePairingOperationUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AcknowledgeVehiclePairingOperationUseCase get() {
        return acknowledgeVehiclePairingOperationUseCase();
      }

      public AcknowledgeVehiclePairingOperationUseCase acknowledgeVehiclePairingOperationUseCase() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehiclePairingOperationUseCase());
      }
    }

    /**
     * Returns a DriverTripInfo from appComponent.appConfigProvider() and feeds
     * hCaptchaMonitorProvider. createHCaptchaMonitor reads AppComponent directly instead.
     */
    static final class AppConfigProvider implements Provider<DriverTripInfo> {
      private final AppComponent appComponent;

      AppConfigProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DriverTripInfo get() {
        return appConfigProvider();
      }

      public DriverTripInfo appConfigProvider() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider());
      }
    }

    /**
     * Feeds both hCaptchaVerifierProvider and deliveryModeSelectionViewModelProvider.
     */
    static final class AppCoroutineDispatchersProvider implements Provider<Triple3Holder> {
      private final AppComponent appComponent;

      AppCoroutineDispatchersProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Triple3Holder get() {
        return appCoroutineDispatchers();
      }

      public Triple3Holder appCoroutineDispatchers() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers());
      }
    }

    /**
     * This adapter does not cache, so each user that calls get() asks AppComponent again.
     */
    static final class AppLoggerProvider implements Provider<DriverLogger> {
      private final AppComponent appComponent;

      AppLoggerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DriverLogger get() {
        return appLogger();
      }

      public DriverLogger appLogger() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appLogger());
      }
    }

    /**
     * Read only by hCaptchaVerifierProvider.
     */
    static final class AppPreferencesProvider implements Provider<FlagStore> {
      private final AppComponent appComponent;

      AppPreferencesProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public FlagStore get() {
        return appPreferencesProvider();
      }

      public FlagStore appPreferencesProvider() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider());
      }
    }

    static final class ArgusProvider implements Provider<AnalyticsTracker> {
      private final AppComponent appComponent;

      ArgusProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AnalyticsTracker get() {
        return argus();
      }

      public AnalyticsTracker argus() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.argus());
      }
    }

    static final class CommonConfigProvider implements Provider<CommonConfigStore> {
      private final AppComponent appComponent;

      CommonConfigProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CommonConfigStore get() {
        return commonConfigProvider();
      }

      public CommonConfigStore commonConfigProvider() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider());
      }
    }

    /**
     * Shared by the assign order, order cancel, order edit by CS and auto complete notifiers.
     */
    static final class ConstantsProvider implements Provider<TextFormat> {
      private final AppComponent appComponent;

      ConstantsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public TextFormat get() {
        return constantsProvider();
      }

      public TextFormat constantsProvider() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.constantsProvider());
      }
    }

    static final class ConsumeAviraErrorUseCaseProvider implements Provider<ConsumeAviraErrorUseCase> {
      private final AppComponent appComponent;

      ConsumeAviraErrorUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConsumeAviraErrorUseCase get() {
        return consumeAviraErrorUseCase();
      }

      public ConsumeAviraErrorUseCase consumeAviraErrorUseCase() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.consumeAviraErrorUseCase());
      }
    }

    /**
     * Read only by bundleOrderCancelHandlerProvider.
     */
    static final class ConsumeBundleOrderCancelPushUseCaseProvider implements Provider<ConsumeBundleOrderCancelPushUseCase> {
      private final AppComponent appComponent;

      ConsumeBundleOrderCancelPushUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConsumeBundleOrderCancelPushUseCase get() {
        return consumeBundleOrderCancelPushNotificationUseCase();
      }

      public ConsumeBundleOrderCancelPushUseCase consumeBundleOrderCancelPushNotificationUseCase(
          ) {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.consumeBundleOrderCancelPushNotificationUseCase());
      }
    }

    static final class ConsumeCancellationPenaltyChangedNotificationUseCaseProvider implements Provider<ConsumeCancellationPenaltyChangedNotificationUseCase> {
      private final AppComponent appComponent;

      ConsumeCancellationPenaltyChangedNotificationUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConsumeCancellationPenaltyChangedNotificationUseCase get() {
        return consumeCancellationPenaltyChangedNotificationUseCase();
      }

      public ConsumeCancellationPenaltyChangedNotificationUseCase consumeCancellationPenaltyChangedNotificationUseCase(
          ) {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
      }
    }

    static final class ConsumeOrderPushNotificationUseCaseProvider implements Provider<ConsumeOrderPushNotificationUseCase> {
      private final AppComponent appComponent;

      ConsumeOrderPushNotificationUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConsumeOrderPushNotificationUseCase get() {
        return consumeOrderPushNotificationUseCase();
      }

      public ConsumeOrderPushNotificationUseCase consumeOrderPushNotificationUseCase() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.consumeOrderPushNotificationUseCase());
      }
    }

    /**
     * Together with the Avira error adapter, feeds the shared account status handler.
     */
    static final class ConsumeSbcAccountStatusChangeNotificationUseCaseProvider implements Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> {
      private final AppComponent appComponent;

      ConsumeSbcAccountStatusChangeNotificationUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConsumeSBCAccountStatusChangeNotificationUseCase get() {
        return consumeSbcAccountStatusChangeNotificationUseCase();
      }

      public ConsumeSBCAccountStatusChangeNotificationUseCase consumeSbcAccountStatusChangeNotificationUseCase(
          ) {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
      }
    }

    /**
     * Its only consumer is the notification resource resolver.
     */
    static final class ContextProvider implements Provider<Context> {
      private final AppComponent appComponent;

      ContextProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Context get() {
        return context();
      }

      public Context context() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.context());
      }
    }

    static final class CurrentTimeProvider implements Provider<TimeProvider> {
      private final AppComponent appComponent;

      CurrentTimeProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public TimeProvider get() {
        return currentTimeProvider();
      }

      public TimeProvider currentTimeProvider() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider());
      }
    }

    /**
     * Read only by deliveryModeSelectionViewModelProvider.
     */
    static final class DeliveryPlusRepositoryProvider implements Provider<DeliveryModeRepository> {
      private final AppComponent appComponent;

      DeliveryPlusRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DeliveryModeRepository get() {
        return deliveryPlusRepository();
      }

      public DeliveryModeRepository deliveryPlusRepository() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.deliveryPlusRepository());
      }
    }

    /**
     * Shared by the hCaptcha monitor and the delivery mode selection view model.
     */
    static final class DriverInfoProvider implements Provider<DeliveryRequest> {
      private final AppComponent appComponent;

      DriverInfoProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DeliveryRequest get() {
        return driverInfoProvider();
      }

      public DeliveryRequest driverInfoProvider() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider());
      }
    }

    /**
     * Supplies the repository from which the notification source flow is built.
     */
    static final class NotificationRepositoryProvider implements Provider<FleetNotificationRepository> {
      private final AppComponent appComponent;

      NotificationRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public FleetNotificationRepository get() {
        return notificationRepository();
      }

      public FleetNotificationRepository notificationRepository() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.notificationRepository());
      }
    }

    /**
     * Returns an OtpCodeRequester from appComponent.otpGetConfigUseCase() and is read only by
     * hCaptchaVerifierProvider.
     */
    static final class OtpGetConfigUseCaseProvider implements Provider<OtpCodeRequester> {
      private final AppComponent appComponent;

      OtpGetConfigUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public OtpCodeRequester get() {
        return otpGetConfigUseCase();
      }

      public OtpCodeRequester otpGetConfigUseCase() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase());
      }
    }

    /**
     * A single event sink adapter shared by several notifiers, handlers and the view model.
     */
    static final class SensorTrackerHandlerProvider implements Provider<EventSink> {
      private final AppComponent appComponent;

      SensorTrackerHandlerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public EventSink get() {
        return sensorTrackerHandler();
      }

      public EventSink sensorTrackerHandler() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler());
      }
    }
  }
}
