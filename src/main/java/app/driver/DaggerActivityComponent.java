/*
 * Builds the object graph for BankInfoWebActivity. A builder collects an app component and an
 * activity module, and the component built from them creates providers and fills the activity's
 * fields. The constructor runs initialize once, and initialize creates every provider field in
 * dependency order. Some providers are wrapped in DoubleCheck, so each of those yields one cached
 * instance per component. Push notifications pass through two maps keyed by PushNotificationType:
 * displayers go to the display manager and handlers go to the push notification consumer. inject
 * then hands the activity app component values, the cached consumer and proxy, and a new view
 * model factory.
 */
package app.driver;

import androidx.lifecycle.ViewModel;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.monitor.impl.HCaptchaMonitor;
import com.garterio.common_android.monitor.impl.WebViewMonitor;
import com.garterio.driver.module_personal_center.mvvm.view.BankInfoWebActivity;
import com.garterio.driver.module_personal_center.mvvm.viewmodel.BankInfoWebViewModel;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.di.AppComponent;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * Holds only the static entry point and two nested classes, with no instance state of its own.
 */
public final class DaggerActivityComponent {

  // Creates a builder for the BankInfoWebActivity component.
  public static BankInfoWebActivityComponent.Builder builder() {
    // Each call returns a new, empty builder, so separate builds never share providers or cached
    // instances.
    return new ActivityComponentBuilder();
  }

  /**
   * One instance backs one built component. Its DoubleCheck providers live as long as it does, so
   * every injection through the same instance shares those cached objects.
   */
  static final class ActivityComponentImpl implements BankInfoWebActivityComponent {
    /**
     * Every Provider field is assigned exactly once, inside initialize. A factory keeps the
     * Provider reference it is handed, so a field read by a later step must already hold its value
     * when that step runs.
     */
    private Provider<OrderDetailNavigator> autoCompleteNavigatorProvider;

    private Provider<TimeProvider> currentTimeProviderProvider;

    private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;

    private Provider<Context> contextProvider;

    private Provider<DriverRatingsNavigator> vehicleChangeApprovedNavigatorProvider;

    private Provider<ConsumeBundleOrderCancelPushUseCase>
        consumeBundleOrderCancelPushNotificationUseCaseProvider;

    private Provider<BundleOrderCancelHandler> bundleOrderCancelHandlerProvider;

    private Provider<BundleOrderCancelDisplayer> bundleOrderCancelDisplayerProvider;

    private Provider<OrderDetailNavigator> orderCancelNavigatorProvider;

    private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider;

    private Provider<CancellationPenaltyUseCase>
        consumeCancellationPenaltyChangedNotificationUseCaseProvider;

    private Provider<TextFormat> constantsProviderProvider;

    private Provider<NotificationEventChannel> notificationRouterProvider;

    private Provider<AnalyticsTracker> argusProvider;

    private Provider<AssignOrderHandler> assignOrderHandlerProvider;

    private Provider<DriverLogger> appLoggerProvider;

    private Provider<PairedOrderCancelPushHandler> pairedOrderCancelHandlerProvider;

    private Provider<VehiclePairingUseCase>
        acknowledgeVehiclePairingOperationUseCaseProvider;

    private Provider<DriverTripInfo> appConfigProviderProvider;

    private Provider<PushNotificationConsumer> pushNotificationManagerImplProvider;

    private Provider<AviraErrorDisplayer> aviraErrorDisplayerProvider;

    private Provider<AcknowledgeVehicleChangeReviewResultUseCase>
        acknowledgeVehicleChangeReviewResultUseCaseProvider;

    private Provider<Triple3Holder> appCoroutineDispatchersProvider;

    private Provider<NotificationDisplayManager> pushNotificationDisplayManagerImplProvider;

    private Provider<CommonConfigStore> commonConfigProviderProvider;

    private Provider<CancellationPenaltyHandler> penaltyChangedHandlerProvider;

    private Provider<OrderNavigator> penaltyChangedNavigatorProvider;

    private Provider<SubmitActionUseCase> statusBasedControlCheckerProvider;

    private Provider<NotificationDisplayManager> pushNotificationDisplayManagerProvider;

    private Provider<FlagStore> appPreferencesProviderProvider;

    private Provider<ActivityNotificationPresenter> activityDialogHostProvider;

    private Provider<NotificationResources> resourceResolverProvider;

    /**
     * The cached consumer that injectActivity hands to the activity. The first get builds it
     * together with its display manager, presenter, channels and handler map.
     */
    private Provider<PushNotificationConsumer> pushNotificationManagerProvider;

    /**
     * Assigned last in initialize and read only by createViewModelMap during injection.
     */
    private Provider<BankInfoWebViewModel> bankInfoWebViewModelProvider;

    private Provider<FragmentActivity> fragmentActivityProvider;

    private Provider<OtpCodeRequester> otpGetConfigUseCaseProvider;

    private Provider<LocationCheckResultLauncher> activityBoundScopeProvider;

    private Provider<VehicleChangeApprovedHandler> vehicleChangeApprovedHandlerProvider;

    private Provider<OrderEditByCsPushHandler> orderEditByCsHandlerProvider;

    private Provider<AutoCompleteDisplayer> autoCompleteDisplayerProvider;

    private Provider<OrderEditByUserPushHandler> orderEditByUserHandlerProvider;

    private Provider<FragmentManager> fragmentManagerProvider;

    private Provider<OrderCancelPushHandler> orderCancelHandlerProvider;

    private Provider<OrderEditPushHandler> orderEditByUserNavigatorProvider;

    private Provider<OrderDetailLocationNavigator> orderEditByCsNavigatorProvider;

    private Provider<ActionRemote> statusBasedControlRepositoryProvider;

    private Provider<FleetAssignHandler> driverFleetHandlerProvider;

    private Provider<OrderDetailLauncher> bundleOrderCancelNavigatorProvider;

    private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase>
        consumeSbcAccountStatusChangeNotificationUseCaseProvider;

    private Provider<NotificationEventChannel> notificationEventChannelProvider;

    private Provider<PushNotificationHandler> accountStatusHandlerProvider;

    private Provider<EventSink> sensorTrackerHandlerProvider;

    private Provider<HCaptchaVerifier> otpCaptchaManagerProvider;

    private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;

    private Provider<DeliveryRequest> driverInfoProviderProvider;

    private Provider<ActivityNotificationPresenterImpl> activityDialogHostImplProvider;

    private Provider<NotificationSource> notificationSourceProvider;

    /**
     * Cached, so the same proxy object feeds the notification router and is also injected into the
     * activity.
     */
    private Provider<PushNotificationProxy> notificationStateProvider;

    private Provider<VehicleChangeRequestHandler> vehicleChangeRejectedHandlerProvider;

    private Provider<VehicleChangeCaptchaHandler> vehicleChangeRejectedNavigatorProvider;

    /**
     * Holds 13 entries, under the same 13 notification types as the handler map.
     */
    private Provider<Map<PushNotificationType, NotificationDisplayer>>
        pushNotificationDisplayersProvider;

    private Provider<OrderPushNavigator> assignOrderNavigatorProvider;

    private Provider<OrderAutoCompleteHandler> autoCompleteHandlerProvider;

    private Provider<Map<PushNotificationType, PushNotificationHandler>>
        pushNotificationHandlersProvider;

    private Provider<FleetNotificationRepository> notificationRepositoryProvider;

    private final ActivityComponentImpl self = this;

    /**
     * Kept after initialize because injectActivity and the two monitor builders read app component
     * methods directly rather than through the provider fields.
     */
    private final AppComponent appComponent;

    /**
     * Private, so only the builder creates it, and only after both inputs pass its checks.
     * initialize has finished before any inject call can read the provider fields.
     */
    private ActivityComponentImpl(
        ActivityModule activityModuleParam, AppComponent appComponentParam) {
      this.appComponent = appComponentParam;

      initialize(activityModuleParam, appComponentParam);
    }

    /**
     * Builds a new WebViewMonitor on each call from the app component's analytics tracker, app
     * config and driver info. A null from any of the three throws NullPointerException before
     * construction.
     */
    private WebViewMonitor createWebViewMonitor() {
      return new WebViewMonitor(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.argus()),
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()),
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
    }

    /**
     * Returns a new WebViewTracker on each call, combining the app logger, the sensor tracker
     * handler and a fresh WebViewMonitor. It is called once per injection, so each injected
     * activity gets its own tracker.
     */
    private WebViewTracker createHCaptchaMonitor() {
      return new WebViewTracker(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appLogger()),
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()),
          createWebViewMonitor());
    }

    /**
     * Only BankInfoWebViewModel has an entry, so a view model of any other class finds nothing
     * here. The raw Provider cast lets the typed view model provider fit the ViewModel value
     * type.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> createViewModelMap() {
      // Runs only at injection time, after initialize has set bankInfoWebViewModelProvider.
      // Guava's ImmutableMap.of throws on null values, so building this map before that field is
      // set would fail.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(
          BankInfoWebViewModel.class, (Provider) bankInfoWebViewModelProvider);
    }

    /**
     * Creates a new factory and a new map on each call. The view model provider inside is not
     * wrapped in DoubleCheck here.
     */
    private MapViewModelFactory createViewModelFactory() {
      return new MapViewModelFactory(createViewModelMap());
    }

    /**
     * Statement order here is a rule. Each provider handed to a factory is assigned on an earlier
     * line, because create captures the reference, and a still-null field would be captured as
     * null. For example, the notification source is built before the display manager that takes
     * it, and the handler map comes only after every handler it lists exists.
     */
    private void initialize(final ActivityModule activityModuleParam,
        final AppComponent appComponentParam) {
      this.notificationRepositoryProvider = new NotificationRepositoryProvider(appComponentParam);
      // The raw local gives the notification source the same cached channel that is stored in the
      // field. That field is later passed to the consumer.
      Provider eventChannel = notificationEventChannelProvider =
          DoubleCheck.provider(NotificationEventChannelFactory.create());
      // Not cached, so each get builds a new source from the repository provider and the cached
      // event channel.
      notificationSourceProvider =
          NotificationSourceFactory.create(this.notificationRepositoryProvider, eventChannel);
      // A second, separately cached channel, built from the cached push notification proxy. It is
      // a different object from the event channel above, though both have the same type, and the
      // consumer receives both.
      notificationRouterProvider = DoubleCheck.provider(NotificationEventChannelFactory.create(
          notificationStateProvider = DoubleCheck.provider(PushNotificationProxyFactory.create())));
      // The nested assignments set the context, resource and bundle-cancel displayer providers in
      // one expression. The resource provider is then reused by the auto-complete and error
      // displayers.
      bundleOrderCancelDisplayerProvider = BundleOrderCancelDisplayerFactory.create(
          resourceResolverProvider = NotificationResourcesFactory.create(
              contextProvider = new ContextProvider(appComponentParam)));
      autoCompleteDisplayerProvider = AutoCompleteDisplayerFactory.create(resourceResolverProvider);
      aviraErrorDisplayerProvider = AviraErrorDisplayerFactory.create(resourceResolverProvider);
      // Displayers keyed by push notification type.
      pushNotificationDisplayersProvider = ((MapFactory.Builder) MapFactory.builder(13))
          .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelDisplayerProvider)
          .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED,
              SbcAccountStatusChangedDisplayerFactory.create())
          .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, PenaltyChangedDisplayerFactory.create())
          .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, autoCompleteDisplayerProvider)
          .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, OrderCancelDisplayerFactory.create())
          .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, AssignOrderDisplayerFactory.create())
          .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, OrderEditByUserDisplayerFactory.create())
          .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, OrderEditByCsDisplayerFactory.create())
          .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, aviraErrorDisplayerProvider)
          .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, PairedOrderCancelDisplayerFactory.create())
          .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED,
              VehicleChangeApprovedDisplayerFactory.create())
          .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED,
              VehicleChangeRejectedDisplayerFactory.create())
          .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, DriverFleetDisplayerFactory.create()).build();
      appLoggerProvider = new AppLoggerProvider(appComponentParam);
      // Cached per component, so the display manager and the bundle cancel navigator share one
      // fragment manager provider.
      Provider fragmentManager = fragmentManagerProvider =
          DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModuleParam));
      // The unwrapped factory is stored in its own field, but only the DoubleCheck wrapper is
      // passed on to the consumer, so the consumer sees a single display manager.
      pushNotificationDisplayManagerProvider = DoubleCheck.provider(
          pushNotificationDisplayManagerImplProvider = NotificationDisplayManagerImplFactory.create(
              (Provider) notificationSourceProvider, (Provider) notificationRouterProvider,
              pushNotificationDisplayersProvider, appLoggerProvider, fragmentManager));
      // The raw cast lets the implementation factory stand in for the presenter type. The fragment
      // activity provider created inside is cached and is reused by six navigators and by the
      // consumer.
      activityDialogHostProvider = DoubleCheck.provider(
          (Provider) (activityDialogHostImplProvider = ActivityNotificationPresenterImplFactory.create(
              fragmentActivityProvider = DoubleCheck.provider(
                  ActivityProvider.create(activityModuleParam)))));
      // Not cached. Six handlers share it: assign, order cancel, both edit types, auto-complete
      // and paired cancel. Each get asks the app component again.
      consumeOrderPushNotificationUseCaseProvider =
          new ConsumeOrderPushNotificationUseCaseProvider(appComponentParam);
      // Cached per component and derived from the activity module. It is passed to the assign and
      // both edit navigators.
      activityBoundScopeProvider =
          DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModuleParam));
      constantsProviderProvider = new ConstantsProviderProvider(appComponentParam);
      // The cast only recovers the concrete type of the object just stored in the field, so it
      // cannot fail. The navigator, use case and dispatcher locals below follow the same pattern,
      // giving factories their concrete type.
      SensorTrackerHandlerProvider sensorTracker =
          (SensorTrackerHandlerProvider) (sensorTrackerHandlerProvider =
              new SensorTrackerHandlerProvider(appComponentParam));
      // The assign navigator takes the activity scope, activity, logger, constants and sensor
      // tracker. It must exist before the assign handler that wraps it.
      AssignOrderNotifierFactory assignOrderNavigatorFactory =
          (AssignOrderNotifierFactory) (assignOrderNavigatorProvider = AssignOrderNotifierFactory.create(
              activityBoundScopeProvider, fragmentActivityProvider, appLoggerProvider,
              constantsProviderProvider, sensorTracker));
      assignOrderHandlerProvider =
          AssignOrderHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, assignOrderNavigatorFactory);
      consumeBundleOrderCancelPushNotificationUseCaseProvider =
          new ConsumeBundleOrderCancelPushNotificationUseCaseProvider(appComponentParam);
      BundleOrderCancelNotifierFactory bundleOrderCancelNavigatorFactory =
          (BundleOrderCancelNotifierFactory) (bundleOrderCancelNavigatorProvider =
              BundleOrderCancelNotifierFactory.create(fragmentManagerProvider));
      bundleOrderCancelHandlerProvider = BundleOrderCancelHandlerFactory.create(
          consumeBundleOrderCancelPushNotificationUseCaseProvider, bundleOrderCancelNavigatorFactory);
      OrderCancelNotifierFactory orderCancelNavigatorFactory =
          (OrderCancelNotifierFactory) (orderCancelNavigatorProvider =
              OrderCancelNotifierFactory.create(constantsProviderProvider, appLoggerProvider));
      orderCancelHandlerProvider =
          OrderCancelHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, orderCancelNavigatorFactory);
      OrderEditByUserNotifierFactory orderEditByUserNavigatorFactory =
          (OrderEditByUserNotifierFactory) (orderEditByUserNavigatorProvider =
              OrderEditByUserNotifierFactory.create(appLoggerProvider, activityBoundScopeProvider,
                  sensorTrackerHandlerProvider, fragmentActivityProvider));
      orderEditByUserHandlerProvider = OrderEditByUserHandlerFactory.create(
          consumeOrderPushNotificationUseCaseProvider, orderEditByUserNavigatorFactory);
      OrderEditByCsNotifierFactory orderEditByCsNavigatorFactory =
          (OrderEditByCsNotifierFactory) (orderEditByCsNavigatorProvider =
              OrderEditByCsNotifierFactory.create(constantsProviderProvider, appLoggerProvider,
                  sensorTrackerHandlerProvider, activityBoundScopeProvider, fragmentActivityProvider));
      orderEditByCsHandlerProvider = OrderEditByCsHandlerFactory.create(
          consumeOrderPushNotificationUseCaseProvider, orderEditByCsNavigatorFactory);
      consumeSbcAccountStatusChangeNotificationUseCaseProvider =
          new ConsumeSBCAccountStatusChangeNotificationUseCaseProvider(appComponentParam);
      // The error use case is built before the account status handler, which takes it together
      // with the account status use case.
      ConsumeAviraErrorUseCaseProvider consumeAviraErrorUseCase =
          (ConsumeAviraErrorUseCaseProvider) (consumeAviraErrorUseCaseProvider =
              new ConsumeAviraErrorUseCaseProvider(appComponentParam));
      // One handler provider serves both the account status and the error notification types. The
      // handler map registers it under both keys.
      accountStatusHandlerProvider = AccountStatusHandlerFactory.create(
          consumeSbcAccountStatusChangeNotificationUseCaseProvider, consumeAviraErrorUseCase);
      consumeCancellationPenaltyChangedNotificationUseCaseProvider =
          new ConsumeCancellationPenaltyChangedNotificationUseCaseProvider(appComponentParam);
      PenaltyChangedNotifierFactory penaltyChangedNavigatorFactory =
          (PenaltyChangedNotifierFactory) (penaltyChangedNavigatorProvider =
              PenaltyChangedNotifierFactory.create(fragmentActivityProvider));
      penaltyChangedHandlerProvider = PenaltyChangedHandlerFactory.create(
          consumeCancellationPenaltyChangedNotificationUseCaseProvider, penaltyChangedNavigatorFactory);
      AutoCompleteNotifierFactory autoCompleteNavigatorFactory =
          (AutoCompleteNotifierFactory) (autoCompleteNavigatorProvider =
              AutoCompleteNotifierFactory.create(constantsProviderProvider));
      autoCompleteHandlerProvider =
          AutoCompleteHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, autoCompleteNavigatorFactory);
      // The paired cancel navigator factory is created inline and stored nowhere else. This
      // handler also takes the sensor tracker.
      pairedOrderCancelHandlerProvider = PairedOrderCancelHandlerFactory.create(
          consumeOrderPushNotificationUseCaseProvider, sensorTrackerHandlerProvider,
          PairedOrderCancelNotifierFactory.create());
      // Shared by the approved and rejected vehicle change handlers, which each also take the
      // sensor tracker.
      acknowledgeVehicleChangeReviewResultUseCaseProvider =
          new ActivityComponentImpl.AcknowledgeVehicleChangeReviewResultUseCaseProvider(appComponentParam);
      VehicleChangeApprovedNotifierFactory vehicleChangeApprovedNavigatorFactory =
          (VehicleChangeApprovedNotifierFactory) (vehicleChangeApprovedNavigatorProvider =
              VehicleChangeApprovedNotifierFactory.create(fragmentActivityProvider));
      vehicleChangeApprovedHandlerProvider = VehicleChangeApprovedHandlerFactory.create(
          acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider,
          vehicleChangeApprovedNavigatorFactory);
      // These app component wrappers must all exist before the captcha monitor and verifier that
      // take them are created.
      appPreferencesProviderProvider = new AppPreferencesProviderProvider(appComponentParam);
      commonConfigProviderProvider = new CommonConfigProviderProvider(appComponentParam);
      otpGetConfigUseCaseProvider = new OtpGetConfigUseCaseProvider(appComponentParam);
      argusProvider = new ArgusProvider(appComponentParam);
      appConfigProviderProvider = new AppConfigProviderProvider(appComponentParam);
      DriverInfoProviderProvider driverInfo =
          (DriverInfoProviderProvider) (driverInfoProviderProvider = new DriverInfoProviderProvider(appComponentParam));
      // Built from the same three sources as createWebViewMonitor. This one feeds only
      // HCaptchaVerifier.
      hCaptchaMonitorProvider = HCaptchaMonitorFactory.create(argusProvider, appConfigProviderProvider, driverInfo);
      currentTimeProviderProvider = new CurrentTimeProviderProvider(appComponentParam);
      AppCoroutineDispatchersProvider appCoroutineDispatchers =
          (AppCoroutineDispatchersProvider) (appCoroutineDispatchersProvider =
              new AppCoroutineDispatchersProvider(appComponentParam));
      // HCaptchaVerifier is used only by the vehicle change rejected navigator.
      HCaptchaHandlerFactory otpCaptchaManagerFactory =
          (HCaptchaHandlerFactory) (otpCaptchaManagerProvider = HCaptchaHandlerFactory.create(
              appLoggerProvider, appPreferencesProviderProvider, commonConfigProviderProvider,
              otpGetConfigUseCaseProvider, hCaptchaMonitorProvider, currentTimeProviderProvider,
              appCoroutineDispatchers));
      VehicleChangeRejectedNotifierFactory vehicleChangeRejectedNavigatorFactory =
          (VehicleChangeRejectedNotifierFactory) (vehicleChangeRejectedNavigatorProvider =
              VehicleChangeRejectedNotifierFactory.create(fragmentActivityProvider, otpCaptchaManagerFactory));
      vehicleChangeRejectedHandlerProvider = VehicleChangeRejectedHandlerFactory.create(
          acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider,
          vehicleChangeRejectedNavigatorFactory);
      // The pairing use case provider is assigned inside this call, which is its only use.
      driverFleetHandlerProvider = DriverFleetHandlerFactory.create(
          acknowledgeVehiclePairingOperationUseCaseProvider =
              new AcknowledgeVehiclePairingOperationUseCaseProvider(appComponentParam));
      // Handlers keyed by push notification type.
      MapFactory pushNotificationHandlers =
          (MapFactory) (pushNotificationHandlersProvider = ((MapFactory.Builder) MapFactory.builder(13))
              .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, assignOrderHandlerProvider)
              .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelHandlerProvider)
              .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, orderCancelHandlerProvider)
              .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, orderEditByUserHandlerProvider)
              .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, orderEditByCsHandlerProvider)
              .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, accountStatusHandlerProvider)
              .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, accountStatusHandlerProvider)
              .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, penaltyChangedHandlerProvider)
              .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, autoCompleteHandlerProvider)
              .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, pairedOrderCancelHandlerProvider)
              .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, vehicleChangeApprovedHandlerProvider)
              .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, vehicleChangeRejectedHandlerProvider)
              .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, driverFleetHandlerProvider).build());
      // Cached, so every injection through this component receives the same consumer. It is built
      // from the cached display manager and presenter, both channels, the handler map, the
      // activity and the logger.
      pushNotificationManagerProvider = DoubleCheck.provider(
          pushNotificationManagerImplProvider = PushNotificationConsumerImplFactory.create(
              pushNotificationDisplayManagerProvider, activityDialogHostProvider,
              (Provider) notificationEventChannelProvider, (Provider) notificationRouterProvider,
              pushNotificationHandlers, fragmentActivityProvider, appLoggerProvider));
      // The status-based control repository provider is assigned inline and used only for this
      // checker factory.
      ManagerFactory statusBasedControlCheckerFactory =
          (ManagerFactory) (statusBasedControlCheckerProvider =
              ManagerFactory.create(
                  statusBasedControlRepositoryProvider = new GetStatusBasedControlRepositoryProvider(appComponentParam)));
      // Assigned last, and createViewModelMap reads it only during injection, after this line has
      // run.
      bankInfoWebViewModelProvider = BankInfoWebViewModelFactory.create(
          appLoggerProvider, statusBasedControlCheckerFactory, appCoroutineDispatchersProvider);
    }

    /**
     * Delegates to injectActivity and drops the instance it returns.
     */
    @Override
    public void inject(BankInfoWebActivity activity) {
      injectActivity(activity);
    }

    /**
     * Sets fields through three injector classes, with the view model factory last. App component
     * values are fetched and null-checked on each call. The consumer and proxy come from cached
     * providers, so repeated injections share them, while the tracker and view model factory are
     * new each time.
     */
    private BankInfoWebActivity injectActivity(BankInfoWebActivity instance) {
      // The sensor tracker handler is fetched again for WebViewActivityInjector below, once per
      // injector.
      GlobalWebViewNotificationActivityMembersInjector.injectSensorTrackHandler(instance,
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
      GlobalWebViewNotificationActivityMembersInjector.injectWebViewTrackHandler(instance, createHCaptchaMonitor());
      GlobalWebViewNotificationActivityMembersInjector.injectNotificationRepository(instance,
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
      GlobalWebViewNotificationActivityMembersInjector.injectArgus(instance,
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.argus()));
      // The first get builds the consumer and everything it depends on. Later calls, including
      // later injections, return that same instance.
      GlobalWebViewNotificationActivityMembersInjector.injectPushNotificationConsumer(instance,
          pushNotificationManagerProvider.get());
      // Returns the cached proxy that the notification router was also built from.
      GlobalWebViewNotificationActivityMembersInjector.injectPushNotificationProxy(instance,
          notificationStateProvider.get());
      WebViewActivityInjector.injectLocationTempStoreRepository(instance,
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.locationTempStoreRepository()));
      WebViewActivityInjector.injectDriverAccountRepository(instance,
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
      WebViewActivityInjector.injectSensorTrackHandler(instance,
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
      WebViewActivityInjector.injectAppLogger(instance,
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
      // A new factory per injection. Its map holds only the view model provider.
      BankInfoWebActivityMembersInjector.injectViewModelFactory(instance,
          createViewModelFactory());
      return instance;
    }

    /**
     * Adapts one app component method to a raw Provider. Each get calls that method again with no
     * caching and throws NullPointerException if it returns null.
     */
    static final class AcknowledgeVehicleChangeReviewResultUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return getAcknowledgeVehicleChangeReviewResultUseCase();
      }

      AcknowledgeVehicleChangeReviewResultUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      public AcknowledgeVehicleChangeReviewResultUseCase getAcknowledgeVehicleChangeReviewResultUseCase() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehicleChangeReviewResultUseCase());
      }
    }

    /**
     * Same pattern as the other wrappers. Used only by the driver fleet handler.
     */
    static final class AcknowledgeVehiclePairingOperationUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return getAcknowledgeVehiclePairingOperationUseCase();
      }

      AcknowledgeVehiclePairingOperationUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      public VehiclePairingUseCase getAcknowledgeVehiclePairingOperationUseCase() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehiclePairingOperationUseCase());
      }
    }

    /**
     * Feeds the captcha monitor. createWebViewMonitor reads the same app component method
     * directly.
     */
    static final class AppConfigProviderProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return getAppConfigProvider();
      }

      AppConfigProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      public DriverTripInfo getAppConfigProvider() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider());
      }
    }

    /**
     * Used by HCaptchaVerifier and by the view model.
     */
    static final class AppCoroutineDispatchersProvider implements Provider {
      /**
       * Like every wrapper here, it holds only the app component and queries it on each get.
       */
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return getAppCoroutineDispatchers();
      }

      AppCoroutineDispatchersProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      public Triple3Holder getAppCoroutineDispatchers() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers());
      }
    }

    /**
     * Shared by the display manager, several navigators, the captcha verifier, the consumer and
     * the view model. Each get queries the app component anew.
     */
    static final class AppLoggerProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return getAppLogger();
      }

      AppLoggerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      public DriverLogger getAppLogger() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appLogger());
      }
    }

    /**
     * Feeds only the captcha verifier.
     */
    static final class AppPreferencesProviderProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return getAppPreferencesProvider();
      }

      AppPreferencesProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      public FlagStore getAppPreferencesProvider() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider());
      }
    }

    /**
     * Feeds only the captcha monitor. createWebViewMonitor and injectActivity call the same app
     * component method themselves.
     */
    static final class ArgusProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return getArgus();
      }

      ArgusProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      public AnalyticsTracker getArgus() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.argus());
      }
    }

    /**
     * Feeds only the captcha verifier.
     */
    static final class CommonConfigProviderProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return getCommonConfigProvider();
      }

      CommonConfigProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      public CommonConfigStore getCommonConfigProvider() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider());
      }
    }

    /**
     * Passed to the assign, order cancel, edit-by-CS and auto-complete navigators.
     */
    static final class ConstantsProviderProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return getConstantsProvider();
      }

      ConstantsProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      public TextFormat getConstantsProvider() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.constantsProvider());
      }
    }

    /**
     * Feeds the account status handler, which serves the error notification type.
     */
    static final class ConsumeAviraErrorUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return getConsumeAviraErrorUseCase();
      }

      ConsumeAviraErrorUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      public ConsumeAviraErrorUseCase getConsumeAviraErrorUseCase() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.consumeAviraErrorUseCase());
      }
    }

    /**
     * Feeds only the bundle order cancel handler.
     */
    static final class ConsumeBundleOrderCancelPushNotificationUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return getConsumeBundleOrderCancelPushNotificationUseCase();
      }

      ConsumeBundleOrderCancelPushNotificationUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      public ConsumeBundleOrderCancelPushUseCase getConsumeBundleOrderCancelPushNotificationUseCase() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(
            appComponent.consumeBundleOrderCancelPushNotificationUseCase());
      }
    }

    /**
     * Feeds only the penalty changed handler.
     */
    static final class ConsumeCancellationPenaltyChangedNotificationUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return getConsumeCancellationPenaltyChangedNotificationUseCase();
      }

      ConsumeCancellationPenaltyChangedNotificationUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      public CancellationPenaltyUseCase
          getConsumeCancellationPenaltyChangedNotificationUseCase() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(
            appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
      }
    }

    /**
     * One wrapper instance is shared by six handlers. Each of their get calls triggers a separate
     * app component call.
     */
    static final class ConsumeOrderPushNotificationUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return getConsumeOrderPushNotificationUseCase();
      }

      ConsumeOrderPushNotificationUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      public ConsumeOrderPushNotificationUseCase getConsumeOrderPushNotificationUseCase() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.consumeOrderPushNotificationUseCase());
      }
    }

    /**
     * Feeds the account status handler together with the error use case.
     */
    static final class ConsumeSBCAccountStatusChangeNotificationUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return getConsumeSBCAccountStatusChangeNotificationUseCase();
      }

      ConsumeSBCAccountStatusChangeNotificationUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      public ConsumeSBCAccountStatusChangeNotificationUseCase getConsumeSBCAccountStatusChangeNotificationUseCase() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(
            appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
      }
    }

    /**
     * Feeds the notification resources provider, its only user.
     */
    static final class ContextProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return getContext();
      }

      ContextProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      public Context getContext() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.context());
      }
    }

    /**
     * Feeds only the captcha verifier.
     */
    static final class CurrentTimeProviderProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return getCurrentTimeProvider();
      }

      CurrentTimeProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      public TimeProvider getCurrentTimeProvider() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider());
      }
    }

    /**
     * Feeds the captcha monitor.
     */
    static final class DriverInfoProviderProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return getDriverInfoProvider();
      }

      DriverInfoProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      public DeliveryRequest getDriverInfoProvider() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider());
      }
    }

    /**
     * Feeds only the status-based control checker behind the view model.
     */
    static final class GetStatusBasedControlRepositoryProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return getStatusBasedControlRepository();
      }

      GetStatusBasedControlRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      public ActionRemote getStatusBasedControlRepository() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getStatusBasedControlRepository());
      }
    }

    /**
     * Feeds the notification source. injectActivity instead reads the repository straight from the
     * app component.
     */
    static final class NotificationRepositoryProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return getNotificationRepository();
      }

      NotificationRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      public FleetNotificationRepository getNotificationRepository() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.notificationRepository());
      }
    }

    /**
     * Feeds only the captcha verifier.
     */
    static final class OtpGetConfigUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return getOtpGetConfigUseCase();
      }

      OtpGetConfigUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      public OtpCodeRequester getOtpGetConfigUseCase() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase());
      }
    }

    /**
     * Passed to the assign, both edit, paired cancel and both vehicle change factories.
     * injectActivity reads the same app component method directly, twice.
     */
    static final class SensorTrackerHandlerProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return getSensorTrackerHandler();
      }

      SensorTrackerHandlerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      public EventSink getSensorTrackerHandler() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler());
      }
    }
  }

  /**
   * Collects the two required inputs. The setters may be called in any order and repeated, and the
   * last value wins.
   */
  static final class ActivityComponentBuilder
      implements BankInfoWebActivityComponent.Builder {

    private ActivityModule activityModule;

    private AppComponent appComponent;

    private ActivityComponentBuilder() {}

    @Override
    public BankInfoWebActivityComponent.Builder withModule(ActivityModule activityModule) {
      return setActivityModule(activityModule);
    }

    @Override
    public BankInfoWebActivityComponent.Builder withComponent(AppComponent component) {
      return setAppComponent(component);
    }

    public ActivityComponentBuilder setAppComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException at once instead of at build.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ActivityComponentBuilder setActivityModule(ActivityModule activityModule) {
      // Same immediate null check as for the app component.
      this.activityModule = dagger.internal.Preconditions.checkNotNull(activityModule);
      return this;
    }

    @Override
    public BankInfoWebActivityComponent build() {
      // Throws IllegalStateException if either input was never set, checking the app component
      // first.
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      dagger.internal.Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      // Each build call creates a new component with its own cached instances, even when called
      // again on the same builder.
      return new ActivityComponentImpl(activityModule, appComponent);
    }
  }
}
