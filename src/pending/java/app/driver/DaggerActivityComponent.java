package app.driver;

import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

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
 * From outside this class, builder is the only way in, since the component and builder
 * constructors are private.
 */
public final class DaggerActivityComponent {

  // Creates a builder for the BankInfoWebActivity component.
  public static BankInfoWebActivityComponent.Builder builder() {
    return new ActivityComponentBuilder();
  }

  /**
   * Holds the provider graph for one activity module and one app component. Fields are assigned
   * once in initialize and read later by inject.
   */
  static final class ActivityComponentImpl implements BankInfoWebActivityComponent {
    private Provider<AutoCompleteNavigator> autoCompleteNavigatorProvider;

    private Provider<CurrentTimeProvider> currentTimeProviderProvider;

    private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;

    private Provider<Context> contextProvider;

    private Provider<VehicleChangeApprovedNavigator> vehicleChangeApprovedNavigatorProvider;

    private Provider<ConsumeBundleOrderCancelPushNotificationUseCase>
        consumeBundleOrderCancelPushNotificationUseCaseProvider;

    private Provider<BundleOrderCancelHandler> bundleOrderCancelHandlerProvider;

    private Provider<BundleOrderCancelDisplayer> bundleOrderCancelDisplayerProvider;

    private Provider<OrderCancelNavigator> orderCancelNavigatorProvider;

    private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider;

    private Provider<ConsumeCancellationPenaltyChangedNotificationUseCase>
        consumeCancellationPenaltyChangedNotificationUseCaseProvider;

    private Provider<ConstantsProvider> constantsProviderProvider;

    private Provider<NotificationRouter> notificationRouterProvider;

    private Provider<Argus> argusProvider;

    private Provider<AssignOrderHandler> assignOrderHandlerProvider;

    private Provider<AppLogger> appLoggerProvider;

    private Provider<PairedOrderCancelHandler> pairedOrderCancelHandlerProvider;

    private Provider<AcknowledgeVehiclePairingOperationUseCase>
        acknowledgeVehiclePairingOperationUseCaseProvider;

    private Provider<AppConfigProvider> appConfigProviderProvider;

    private Provider<PushNotificationManagerImpl> pushNotificationManagerImplProvider;

    private Provider<AviraErrorDisplayer> aviraErrorDisplayerProvider;

    private Provider<AcknowledgeVehicleChangeReviewResultUseCase>
        acknowledgeVehicleChangeReviewResultUseCaseProvider;

    private Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

    private Provider<PushNotificationDisplayManagerImpl> pushNotificationDisplayManagerImplProvider;

    private Provider<SettingsStore2> commonConfigProviderProvider;

    private Provider<PenaltyChangedHandler> penaltyChangedHandlerProvider;

    private Provider<PenaltyChangedNavigator> penaltyChangedNavigatorProvider;

    private Provider<StatusBasedControlChecker> statusBasedControlCheckerProvider;

    private Provider<PushNotificationDisplayManager> pushNotificationDisplayManagerProvider;

    private Provider<AppPreferencesProvider> appPreferencesProviderProvider;

    private Provider<ActivityDialogHost> activityDialogHostProvider;

    private Provider<ResourceResolver> resourceResolverProvider;

    private Provider<PushNotificationManager> pushNotificationManagerProvider;

    private Provider<BankInfoWebViewModel> bankInfoWebViewModelProvider;

    private Provider<FragmentActivity> fragmentActivityProvider;

    private Provider<OtpGetConfigUseCase> otpGetConfigUseCaseProvider;

    private Provider<ActivityBoundScope> activityBoundScopeProvider;

    private Provider<VehicleChangeApprovedHandler> vehicleChangeApprovedHandlerProvider;

    private Provider<OrderEditByCsHandler> orderEditByCsHandlerProvider;

    private Provider<AutoCompleteDisplayer> autoCompleteDisplayerProvider;

    private Provider<OrderEditByUserHandler> orderEditByUserHandlerProvider;

    private Provider<FragmentManager> fragmentManagerProvider;

    private Provider<OrderCancelHandler> orderCancelHandlerProvider;

    private Provider<OrderEditByUserNavigator> orderEditByUserNavigatorProvider;

    private Provider<OrderEditByCsNavigator> orderEditByCsNavigatorProvider;

    private Provider<StatusBasedControlRepository> statusBasedControlRepositoryProvider;

    private Provider<DriverFleetHandler> driverFleetHandlerProvider;

    private Provider<BundleOrderCancelNavigator> bundleOrderCancelNavigatorProvider;

    private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase>
        consumeSbcAccountStatusChangeNotificationUseCaseProvider;

    private Provider<NotificationEventChannel> notificationEventChannelProvider;

    private Provider<AccountStatusHandler> accountStatusHandlerProvider;

    private Provider<SensorTrackerHandler> sensorTrackerHandlerProvider;

    private Provider<OtpCaptchaManager> otpCaptchaManagerProvider;

    private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;

    private Provider<DriverInfoProvider> driverInfoProviderProvider;

    private Provider<ActivityDialogHostImpl> activityDialogHostImplProvider;

    private Provider<NotificationSource> notificationSourceProvider;

    private Provider<NotificationState> notificationStateProvider;

    private Provider<VehicleChangeRejectedHandler> vehicleChangeRejectedHandlerProvider;

    private Provider<VehicleChangeRejectedNavigator> vehicleChangeRejectedNavigatorProvider;

    private Provider<Map<PushNotificationType, PushNotificationDisplayer>>
        pushNotificationDisplayersProvider;

    private Provider<AssignOrderNavigator> assignOrderNavigatorProvider;

    private Provider<AutoCompleteHandler> autoCompleteHandlerProvider;

    private Provider<Map<PushNotificationType, PushNotificationHandler>>
        pushNotificationHandlersProvider;

    private Provider<NotificationRepository> notificationRepositoryProvider;

    private final ActivityComponentImpl self = this;

    private final AppComponent appComponent;

    /**
     * appComponent is stored before initialize runs. initialize uses the parameter, while
     * injectActivity and the create methods read this field.
     */
    private ActivityComponentImpl(
        ActivityModule activityModuleParam, AppComponent appComponentParam) {
      this.appComponent = appComponentParam;

      initialize(activityModuleParam, appComponentParam);
    }

    /**
     * Builds a new monitor on every call and caches nothing. The three arguments are fetched from
     * appComponent each time.
     */
    private WebViewMonitor createWebViewMonitor() {
      return new WebViewMonitor(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.argus()),
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()),
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
    }

    /**
     * Returns a WebViewTracker that wraps a new WebViewMonitor. Each call builds both anew, so
     * every injection gets its own pair.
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
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(
          BankInfoWebViewModel.class, (Provider) bankInfoWebViewModelProvider);
    }

    /**
     * Builds a new factory over a new map on every call. injectActivity calls it once per
     * injection.
     */
    private MapViewModelFactory createViewModelFactory() {
      return new MapViewModelFactory(createViewModelMap());
    }

    /**
     * Order matters here. Each provider field is read at the moment it is passed to a factory, so
     * it must be assigned above its first use. Moving an assignment below a use hands null to that
     * factory.
     */
    private void initialize(final ActivityModule activityModuleParam,
        final AppComponent appComponentParam) {
      this.notificationRepositoryProvider = new NotificationRepositoryProvider(appComponentParam);
      // eventChannel and notificationEventChannelProvider hold the same scoped provider. The
      // notification source here and the push notification manager below both receive it.
      Provider eventChannel = notificationEventChannelProvider =
          ScopedProviders.scoped(NotificationEventChannel_Factory.create());
      notificationSourceProvider =
          NotificationSource_Factory.create(this.notificationRepositoryProvider, eventChannel);
      // notificationStateProvider is assigned inside this call. injectActivity later calls get on
      // the same provider, so the router and the activity draw from one provider.
      notificationRouterProvider = ScopedProviders.scoped(NotificationRouter_Factory.create(
          notificationStateProvider = ScopedProviders.scoped(NotificationState_Factory.create())));
      // contextProvider and resourceResolverProvider are assigned inline. resourceResolverProvider
      // must exist before the two displayers on the next lines take it.
      bundleOrderCancelDisplayerProvider = BundleOrderCancelDisplayer_Factory.create(
          resourceResolverProvider = ResourceResolver_Factory.create(
              contextProvider = new ContextProvider(appComponentParam)));
      autoCompleteDisplayerProvider = AutoCompleteDisplayer_Factory.create(resourceResolverProvider);
      // The displayer map that follows is sized 13 for its 13 entries. The three displayers built
      // from resourceResolverProvider must be assigned before the map reads them.
      aviraErrorDisplayerProvider = AviraErrorDisplayer_Factory.create(resourceResolverProvider);
      // Displayers keyed by push notification type.
      pushNotificationDisplayersProvider = ProviderMapFactory.builder(13)
          .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelDisplayerProvider)
          .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED,
              SbcAccountStatusChangedDisplayer_Factory.create())
          .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, PenaltyChangedDisplayer_Factory.create())
          .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, autoCompleteDisplayerProvider)
          .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, OrderCancelDisplayer_Factory.create())
          .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, AssignOrderDisplayer_Factory.create())
          .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, OrderEditByUserDisplayer_Factory.create())
          .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, OrderEditByCsDisplayer_Factory.create())
          .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, aviraErrorDisplayerProvider)
          .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, PairedOrderCancelDisplayer_Factory.create())
          .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED,
              VehicleChangeApprovedDisplayer_Factory.create())
          .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED,
              VehicleChangeRejectedDisplayer_Factory.create())
          .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, DriverFleetDisplayer_Factory.create()).build();
      appLoggerProvider = new AppLoggerProvider(appComponentParam);
      // fragmentManager and fragmentManagerProvider hold the same provider. The display manager
      // takes the local, and the bundle order cancel navigator reads the field.
      Provider fragmentManager = fragmentManagerProvider =
          ScopedProviders.scoped(ActivityModule_FragmentManagerFactory.create(activityModuleParam));
      // The impl field holds the unscoped inner provider. The scoped outer one is what the push
      // notification manager receives below.
      pushNotificationDisplayManagerProvider = ScopedProviders.scoped(
          pushNotificationDisplayManagerImplProvider = PushNotificationDisplayManagerImpl_Factory.create(
              (Provider) notificationSourceProvider, (Provider) notificationRouterProvider,
              pushNotificationDisplayersProvider, appLoggerProvider, fragmentManager));
      // fragmentActivityProvider is assigned inline here. Many navigators below read it, so this
      // line must stay above all of them.
      activityDialogHostProvider = ScopedProviders.scoped(
          activityDialogHostImplProvider = ActivityDialogHostImpl_Factory.create(
              fragmentActivityProvider = ScopedProviders.scoped(
                  ActivityModule_FragmentActivityFactory.create(activityModuleParam))));
      consumeOrderPushNotificationUseCaseProvider =
          new ConsumeOrderPushNotificationUseCaseProvider(appComponentParam);
      activityBoundScopeProvider =
          ScopedProviders.scoped(ActivityModule_ActivityBoundScopeFactory.create(activityModuleParam));
      constantsProviderProvider = new ConstantsProviderProvider(appComponentParam);
      // Each assignment like this stores the field and also gives a typed local that names the
      // same object. The factory locals below follow the same pattern.
      SensorTrackerHandlerProvider sensorTracker =
          (SensorTrackerHandlerProvider) (sensorTrackerHandlerProvider =
              new SensorTrackerHandlerProvider(appComponentParam));
      AssignOrderNavigator_Factory assignOrderNavigatorFactory =
          (AssignOrderNavigator_Factory) (assignOrderNavigatorProvider = AssignOrderNavigator_Factory.create(
              activityBoundScopeProvider, fragmentActivityProvider, appLoggerProvider,
              constantsProviderProvider, sensorTracker));
      // consumeOrderPushNotificationUseCaseProvider is shared by six handlers: assign order, order
      // cancel, edit by user, edit by CS, auto complete and paired order cancel.
      assignOrderHandlerProvider =
          AssignOrderHandler_Factory.create(consumeOrderPushNotificationUseCaseProvider, assignOrderNavigatorFactory);
      consumeBundleOrderCancelPushNotificationUseCaseProvider =
          new ConsumeBundleOrderCancelPushNotificationUseCaseProvider(appComponentParam);
      BundleOrderCancelNavigator_Factory bundleOrderCancelNavigatorFactory =
          (BundleOrderCancelNavigator_Factory) (bundleOrderCancelNavigatorProvider =
              BundleOrderCancelNavigator_Factory.create(fragmentManagerProvider));
      bundleOrderCancelHandlerProvider = BundleOrderCancelHandler_Factory.create(
          consumeBundleOrderCancelPushNotificationUseCaseProvider, bundleOrderCancelNavigatorFactory);
      OrderCancelNavigator_Factory orderCancelNavigatorFactory =
          (OrderCancelNavigator_Factory) (orderCancelNavigatorProvider =
              OrderCancelNavigator_Factory.create(constantsProviderProvider, appLoggerProvider));
      orderCancelHandlerProvider =
          OrderCancelHandler_Factory.create(consumeOrderPushNotificationUseCaseProvider, orderCancelNavigatorFactory);
      OrderEditByUserNavigator_Factory orderEditByUserNavigatorFactory =
          (OrderEditByUserNavigator_Factory) (orderEditByUserNavigatorProvider =
              OrderEditByUserNavigator_Factory.create(appLoggerProvider, activityBoundScopeProvider,
                  sensorTrackerHandlerProvider, fragmentActivityProvider));
      orderEditByUserHandlerProvider = OrderEditByUserHandler_Factory.create(
          consumeOrderPushNotificationUseCaseProvider, orderEditByUserNavigatorFactory);
      OrderEditByCsNavigator_Factory orderEditByCsNavigatorFactory =
          (OrderEditByCsNavigator_Factory) (orderEditByCsNavigatorProvider =
              OrderEditByCsNavigator_Factory.create(constantsProviderProvider, appLoggerProvider,
                  sensorTrackerHandlerProvider, activityBoundScopeProvider, fragmentActivityProvider));
      orderEditByCsHandlerProvider = OrderEditByCsHandler_Factory.create(
          consumeOrderPushNotificationUseCaseProvider, orderEditByCsNavigatorFactory);
      consumeSbcAccountStatusChangeNotificationUseCaseProvider =
          new ConsumeSBCAccountStatusChangeNotificationUseCaseProvider(appComponentParam);
      ConsumeAviraErrorUseCaseProvider consumeAviraErrorUseCase =
          (ConsumeAviraErrorUseCaseProvider) (consumeAviraErrorUseCaseProvider =
              new ConsumeAviraErrorUseCaseProvider(appComponentParam));
      // One handler serves both SBC account status and Avira error notifications, so it takes both
      // use cases.
      accountStatusHandlerProvider = AccountStatusHandler_Factory.create(
          consumeSbcAccountStatusChangeNotificationUseCaseProvider, consumeAviraErrorUseCase);
      consumeCancellationPenaltyChangedNotificationUseCaseProvider =
          new ConsumeCancellationPenaltyChangedNotificationUseCaseProvider(appComponentParam);
      PenaltyChangedNavigator_Factory penaltyChangedNavigatorFactory =
          (PenaltyChangedNavigator_Factory) (penaltyChangedNavigatorProvider =
              PenaltyChangedNavigator_Factory.create(fragmentActivityProvider));
      penaltyChangedHandlerProvider = PenaltyChangedHandler_Factory.create(
          consumeCancellationPenaltyChangedNotificationUseCaseProvider, penaltyChangedNavigatorFactory);
      AutoCompleteNavigator_Factory autoCompleteNavigatorFactory =
          (AutoCompleteNavigator_Factory) (autoCompleteNavigatorProvider =
              AutoCompleteNavigator_Factory.create(constantsProviderProvider));
      autoCompleteHandlerProvider =
          AutoCompleteHandler_Factory.create(consumeOrderPushNotificationUseCaseProvider, autoCompleteNavigatorFactory);
      // The paired order cancel navigator is created inline, and no field keeps it.
      pairedOrderCancelHandlerProvider = PairedOrderCancelHandler_Factory.create(
          consumeOrderPushNotificationUseCaseProvider, sensorTrackerHandlerProvider,
          PairedOrderCancelNavigator_Factory.create());
      // Shared by the vehicle change approved and rejected handlers.
      acknowledgeVehicleChangeReviewResultUseCaseProvider =
          new ActivityComponentImpl.AcknowledgeVehicleChangeReviewResultUseCaseProvider(appComponentParam);
      VehicleChangeApprovedNavigator_Factory vehicleChangeApprovedNavigatorFactory =
          (VehicleChangeApprovedNavigator_Factory) (vehicleChangeApprovedNavigatorProvider =
              VehicleChangeApprovedNavigator_Factory.create(fragmentActivityProvider));
      vehicleChangeApprovedHandlerProvider = VehicleChangeApprovedHandler_Factory.create(
          acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider,
          vehicleChangeApprovedNavigatorFactory);
      appPreferencesProviderProvider = new AppPreferencesProviderProvider(appComponentParam);
      commonConfigProviderProvider = new CommonConfigProviderProvider(appComponentParam);
      otpGetConfigUseCaseProvider = new OtpGetConfigUseCaseProvider(appComponentParam);
      argusProvider = new ArgusProvider(appComponentParam);
      appConfigProviderProvider = new AppConfigProviderProvider(appComponentParam);
      DriverInfoProviderProvider driverInfo =
          (DriverInfoProviderProvider) (driverInfoProviderProvider = new DriverInfoProviderProvider(appComponentParam));
      // Built from the same three sources as createWebViewMonitor. This one feeds only
      // OtpCaptchaManager.
      hCaptchaMonitorProvider = HCaptchaMonitor_Factory.create(argusProvider, appConfigProviderProvider, driverInfo);
      currentTimeProviderProvider = new CurrentTimeProviderProvider(appComponentParam);
      AppCoroutineDispatchersProvider appCoroutineDispatchers =
          (AppCoroutineDispatchersProvider) (appCoroutineDispatchersProvider =
              new AppCoroutineDispatchersProvider(appComponentParam));
      // OtpCaptchaManager is used only by the vehicle change rejected navigator.
      OtpCaptchaManager_Factory otpCaptchaManagerFactory =
          (OtpCaptchaManager_Factory) (otpCaptchaManagerProvider = OtpCaptchaManager_Factory.create(
              appLoggerProvider, appPreferencesProviderProvider, commonConfigProviderProvider,
              otpGetConfigUseCaseProvider, hCaptchaMonitorProvider, currentTimeProviderProvider,
              appCoroutineDispatchers));
      VehicleChangeRejectedNavigator_Factory vehicleChangeRejectedNavigatorFactory =
          (VehicleChangeRejectedNavigator_Factory) (vehicleChangeRejectedNavigatorProvider =
              VehicleChangeRejectedNavigator_Factory.create(fragmentActivityProvider, otpCaptchaManagerFactory));
      vehicleChangeRejectedHandlerProvider = VehicleChangeRejectedHandler_Factory.create(
          acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider,
          vehicleChangeRejectedNavigatorFactory);
      // After this line all 13 handlers exist for the map that follows, which is sized 13 for its
      // 13 entries. SBC account status and Avira error share accountStatusHandlerProvider. A new
      // notification type needs an entry, and the matching size change, in both this map and the
      // displayer map.
      driverFleetHandlerProvider = DriverFleetHandler_Factory.create(
          acknowledgeVehiclePairingOperationUseCaseProvider =
              new AcknowledgeVehiclePairingOperationUseCaseProvider(appComponentParam));
      // Handlers keyed by push notification type.
      ProviderMapFactory pushNotificationHandlers =
          (ProviderMapFactory) (pushNotificationHandlersProvider = ProviderMapFactory.builder(13)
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
      // The push notification manager takes the scoped display manager and dialog host, along with
      // the same event channel and router providers that the notification source and display
      // manager use.
      pushNotificationManagerProvider = ScopedProviders.scoped(
          pushNotificationManagerImplProvider = PushNotificationManagerImpl_Factory.create(
              pushNotificationDisplayManagerProvider, activityDialogHostProvider,
              (Provider) notificationEventChannelProvider, (Provider) notificationRouterProvider,
              pushNotificationHandlers, fragmentActivityProvider, appLoggerProvider));
      // The status checker and its repository serve only the view model below.
      StatusBasedControlChecker_Factory statusBasedControlCheckerFactory =
          (StatusBasedControlChecker_Factory) (statusBasedControlCheckerProvider =
              StatusBasedControlChecker_Factory.create(
                  statusBasedControlRepositoryProvider = new GetStatusBasedControlRepositoryProvider(appComponentParam)));
      // Assigned last. createViewModelMap reads this field at injection time, which is always
      // after initialize has finished, because the constructor runs initialize.
      bankInfoWebViewModelProvider = BankInfoWebViewModel_Factory.create(
          appLoggerProvider, statusBasedControlCheckerFactory, appCoroutineDispatchersProvider);
    }

    /**
     * Delegates to injectActivity and drops the returned instance.
     */
    @Override
    public void inject(BankInfoWebActivity activity) {
      injectActivity(activity);
    }

    /**
     * Fields are set through three injectors in turn. Values from appComponent are fetched on
     * every call. The push notification manager and notification state come from this component's
     * own providers.
     */
    private BankInfoWebActivity injectActivity(BankInfoWebActivity instance) {
      GlobalWebViewNotificationActivity_MembersInjector.injectSensorTrackerHandler(instance,
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
      GlobalWebViewNotificationActivity_MembersInjector.injectWebViewTracker(instance, createHCaptchaMonitor());
      GlobalWebViewNotificationActivity_MembersInjector.injectNotificationRepository(instance,
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
      GlobalWebViewNotificationActivity_MembersInjector.injectArgus(instance,
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.argus()));
      // Comes from the provider built in initialize, which wraps the display manager, event
      // channel and router set up there.
      GlobalWebViewNotificationActivity_MembersInjector.injectPushNotificationManager(instance,
          pushNotificationManagerProvider.get());
      GlobalWebViewNotificationActivity_MembersInjector.injectNotificationState(instance,
          notificationStateProvider.get());
      WebViewActivityInjector.injectLocationTempStoreRepository(instance,
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.locationTempStoreRepository()));
      WebViewActivityInjector.injectDriverAccountRepository(instance,
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
      // The sensor tracker handler is set a second time, through a different injector, with its
      // own appComponent call.
      WebViewActivityInjector.injectSensorTrackerHandler(instance,
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
      WebViewActivityInjector.injectAppLogger(instance,
          dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
      // The factory is built fresh for each injected activity.
      BankInfoWebActivityMembersInjector.injectViewModelFactory(instance,
          createViewModelFactory());
      return instance;
    }

    /**
     * Like every wrapper below, this one looks the value up on appComponent on every get call and
     * keeps no copy of it. This one feeds both vehicle change handlers.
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
     * Used only by the driver fleet handler.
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

      public AcknowledgeVehiclePairingOperationUseCase getAcknowledgeVehiclePairingOperationUseCase() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehiclePairingOperationUseCase());
      }
    }

    static final class AppConfigProviderProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return getAppConfigProvider();
      }

      AppConfigProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      public AppConfigProvider getAppConfigProvider() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider());
      }
    }

    /**
     * Used by OtpCaptchaManager and by the view model.
     */
    static final class AppCoroutineDispatchersProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return getAppCoroutineDispatchers();
      }

      AppCoroutineDispatchersProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      public AppCoroutineDispatchers getAppCoroutineDispatchers() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers());
      }
    }

    /**
     * Feeds the display manager, the push notification manager, several navigators and the view
     * model.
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

      public AppLogger getAppLogger() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appLogger());
      }
    }

    static final class AppPreferencesProviderProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return getAppPreferencesProvider();
      }

      AppPreferencesProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      public AppPreferencesProvider getAppPreferencesProvider() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider());
      }
    }

    static final class ArgusProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return getArgus();
      }

      ArgusProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      public Argus getArgus() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.argus());
      }
    }

    static final class CommonConfigProviderProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return getCommonConfigProvider();
      }

      CommonConfigProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      public SettingsStore2 getCommonConfigProvider() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider());
      }
    }

    static final class ConstantsProviderProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return getConstantsProvider();
      }

      ConstantsProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      public ConstantsProvider getConstantsProvider() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.constantsProvider());
      }
    }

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

    static final class ConsumeBundleOrderCancelPushNotificationUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return getConsumeBundleOrderCancelPushNotificationUseCase();
      }

      ConsumeBundleOrderCancelPushNotificationUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      public ConsumeBundleOrderCancelPushNotificationUseCase getConsumeBundleOrderCancelPushNotificationUseCase() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(
            appComponent.consumeBundleOrderCancelPushNotificationUseCase());
      }
    }

    static final class ConsumeCancellationPenaltyChangedNotificationUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return getConsumeCancellationPenaltyChangedNotificationUseCase();
      }

      ConsumeCancellationPenaltyChangedNotificationUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      public ConsumeCancellationPenaltyChangedNotificationUseCase
          getConsumeCancellationPenaltyChangedNotificationUseCase() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(
            appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
      }
    }

    /**
     * Feeds the six order-related handlers that share this use case.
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
     * Start of the context, resource resolver and displayer chain built in initialize.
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

    static final class CurrentTimeProviderProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return getCurrentTimeProvider();
      }

      CurrentTimeProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      public CurrentTimeProvider getCurrentTimeProvider() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider());
      }
    }

    static final class DriverInfoProviderProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return getDriverInfoProvider();
      }

      DriverInfoProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      public DriverInfoProvider getDriverInfoProvider() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider());
      }
    }

    /**
     * Named after the appComponent accessor getStatusBasedControlRepository. Only the status
     * checker uses it.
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

      public StatusBasedControlRepository getStatusBasedControlRepository() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getStatusBasedControlRepository());
      }
    }

    static final class NotificationRepositoryProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return getNotificationRepository();
      }

      NotificationRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      public NotificationRepository getNotificationRepository() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.notificationRepository());
      }
    }

    static final class OtpGetConfigUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return getOtpGetConfigUseCase();
      }

      OtpGetConfigUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      public OtpGetConfigUseCase getOtpGetConfigUseCase() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase());
      }
    }

    /**
     * Read by several navigators and handlers. injectActivity fetches the same handler directly
     * from appComponent.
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

      public SensorTrackerHandler getSensorTrackerHandler() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler());
      }
    }
  }

  /**
   * Both the app component and the activity module must be set before build. build checks the app
   * component first.
   */
  static final class ActivityComponentBuilder
      implements BankInfoWebActivityComponent.Builder {

    private ActivityModule activityModule;

    private AppComponent appComponent;

    private ActivityComponentBuilder() {}

    /**
     * Interface entry point. It delegates to the setter, which returns this builder for chaining.
     */
    @Override
    public BankInfoWebActivityComponent.Builder withModule(ActivityModule activityModule) {
      return setActivityModule(activityModule);
    }

    @Override
    public BankInfoWebActivityComponent.Builder withComponent(AppComponent component) {
      return setAppComponent(component);
    }

    /**
     * The argument passes through checkNotNull before it is stored.
     */
    public ActivityComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ActivityComponentBuilder setActivityModule(ActivityModule activityModule) {
      this.activityModule = dagger.internal.Preconditions.checkNotNull(activityModule);
      return this;
    }

    @Override
    public BankInfoWebActivityComponent build() {
      // Both requirements are checked before the component is built.
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      dagger.internal.Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      return new ActivityComponentImpl(activityModule, appComponent);
    }
  }
}
