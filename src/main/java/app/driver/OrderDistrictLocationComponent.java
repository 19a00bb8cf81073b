/*
 * Builds the object graph for one order district location activity and injects it into that
 * activity. The graph covers push notification handling and the district filter view model. The
 * Builder collects an AppComponent and an ActivityModule and constructs
 * OrderDistrictLocationComponentImpl, whose constructor runs initialize once to create every
 * provider field. App-level bindings are read through small adapter classes that query
 * AppComponent on each get, and DoubleCheck wraps the providers that must yield one instance per
 * component. Push notification types are routed through two maps with the same thirteen keys, one
 * to a handler and one to a dialog displayer. Both maps feed the notification observer, which is
 * injected into the activity together with the view model factory.
 */
package app.driver;

import androidx.lifecycle.ViewModel;

import dagger.internal.MapFactory;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.monitor.impl.HCaptchaMonitor;
import com.garterio.driver.module_home.mvvm.filter.OrderDistrictLocationActivity;
import com.garterio.driver.module_home.mvvm.filter.OrderDistrictLocationViewModel;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.di.AppComponent;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * Holds the component implementation and its Builder; callers get a Builder only through the
 * static builder method.
 */
public final class OrderDistrictLocationComponent {

  /**
   * One instance per build call; all provider fields are written by initialize and only read
   * afterwards.
   */
  static final class OrderDistrictLocationComponentImpl
      implements OrderDistrictLocationActivityComponent {

    private Provider<ResourceResolver> resourceResolverProvider;
    /**
     * Raw-typed provider fields are passed to factories through unchecked casts, so their element
     * type is only visible where they are consumed.
     */
    private Provider timeProvider;
    private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushProvider;
    private Provider<AccountStatusPushHandler> pushNotificationHandlerProvider;
    private Provider orderCancelNavigatorProvider;
    private Provider consumeBundleOrderCancelProvider;
    private Provider<CancellationPenaltyHandler> cancellationPenaltyHandlerProvider;
    private Provider constantsProvider;
    private Provider sensorTrackerHandlerProvider;
    private Provider<Context> contextProvider;
    private Provider cancellationPenaltyUseCaseProvider;
    private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> sbcAccountStatusUseCaseProvider;
    private Provider<LocationCheckResultLauncher> locationCheckResultLauncherProvider;
    private Provider<AssignOrderHandler> assignOrderHandlerProvider;
    private Provider analyticsTrackerProvider;
    private Provider<DriverLogger> loggerProvider;
    private Provider<PairedOrderCancelPushHandler> pairedOrderCancelPushHandlerProvider;
    private Provider appCoroutineDispatchersProvider;
    private Provider appConfigProvider;
    private Provider<FragmentActivity> activityProvider;
    private Provider<AviraErrorDialogHandler> aviraErrorDialogHandlerProvider;
    private Provider vehiclePairingProvider;
    private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeReviewProvider;
    private Provider notificationConsumerImplProvider;
    private Provider<CommonConfigStore> commonConfigProvider;
    private Provider<ConsumeAviraErrorUseCase> aviraErrorUseCaseProvider;
    private Provider<OrderNavigator> orderNavigatorProvider;
    private Provider<NotificationFilterImpl> notificationFilterImplProvider;
    /**
     * Filled from the memoized dialogResultListenerProvider, not from
     * notificationFilterImplProvider; the observer at 394 receives both as separate arguments.
     */
    private Provider<NotificationFilter> notificationFilterProvider;
    private Provider appPreferencesProvider;
    private Provider<BundleOrderCancelHandler> bundleOrderCancelHandlerProvider;
    private Provider notificationObserverImplProvider;
    private Provider<BundleOrderCancelDialogHandler> bundleOrderCancelDialogHandlerProvider;
    /**
     * Memoized wrapper of notificationObserverImplProvider, so repeated injections into activities
     * of this component get the same observer.
     */
    private Provider<NotificationObserver> notificationObserverProvider;
    private Provider<NotificationConsumer> notificationConsumerProvider;
    private Provider orderFilterStoreProvider;
    private Provider<FragmentManager> activityFragmentManagerProvider;
    private Provider<OrderEditPushHandler> orderEditPushHandlerProvider;
    private Provider orderEditByUserHandlerProvider;
    /**
     * Read only through createViewModelMap, which registers it under
     * OrderDistrictLocationViewModel.class.
     */
    private Provider<OrderDistrictLocationViewModel> orderDistrictLocationViewModelProvider;
    private Provider<OrderCancelPushHandler> orderCancelPushHandlerProvider;
    private Provider otpCodeRequesterProvider;
    private Provider orderEditByCsHandlerProvider;
    private Provider dialogResultListenerProvider;
    private Provider driverInfoProvider;
    private Provider<VehicleChangeCaptchaHandler> vehicleChangeCaptchaHandlerProvider;
    private Provider<OrderDetailLauncher> orderDetailLauncherProvider;
    private Provider notificationEventChannelProvider;
    private Provider<FilterSectionsUseCase> filterSectionsUseCaseProvider;
    private Provider filterSectionsRepositoryProvider;
    private Provider<OrderDetailNavigator> orderDetailNavigatorProvider;
    /**
     * Feeds hCaptchaVerifierProvider; the verifier injected into the activity is built separately
     * by createHCaptchaVerifier.
     */
    private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;
    private Provider<HCaptchaVerifier> hCaptchaVerifierProvider;
    private Provider<FleetAssignHandler> fleetAssignHandlerProvider;
    private Provider<DriverRatingsNavigator> driverRatingsNavigatorProvider;
    private Provider<OrderAutoCompleteHandler> orderAutoCompleteHandlerProvider;
    private Provider notificationRepositoryProvider;
    private Provider<OrderAutoCompleteDialogHandler> orderAutoCompleteDialogHandlerProvider;
    private Provider<VehicleChangeRequestHandler> vehicleChangeRequestHandlerProvider;
    /**
     * Maps each of the thirteen push notification types to the provider of its handler; the same
     * type keys appear in dialogDisplayersProvider.
     */
    private Provider<Map<PushNotificationType, NotificationHandler>> pushHandlersProvider;
    /**
     * Maps the same thirteen push notification types to dialog displayers; it is consumed by the
     * notification consumer, not by the observer.
     */
    private Provider<Map<PushNotificationType, NotificationDisplayer>> dialogDisplayersProvider;
    private Provider<OrderDetailLocationNavigator> orderDetailLocationNavigatorProvider;
    private Provider<VehicleChangeApprovedHandler> vehicleChangeApprovedHandlerProvider;
    private Provider notificationSourceFlowProvider;
    private Provider<OrderPushNavigator> orderPushNavigatorProvider;
    private Provider<NotificationSettings> notificationSettingsProvider;

    /**
     * Kept so the create methods and the member injection can read app-level bindings directly,
     * outside the provider graph.
     */
    private final AppComponent appComponent;

    /**
     * Holds a reference to this same instance.
     */
    private final OrderDistrictLocationComponentImpl selfComponent = this;

    /**
     * The field is assigned before initialize runs, and initialize fills every provider, so
     * injectOrderDistrictLocation always sees a complete graph.
     */
    private OrderDistrictLocationComponentImpl(ActivityModule activityModule, AppComponent appComponent) {
        this.appComponent = appComponent;
        initialize(activityModule, appComponent);
    }

    /**
     * Builds a new monitor on each call from the app's analytics tracker, app config and driver
     * info; it does not use hCaptchaMonitorProvider.
     */
    private HCaptchaMonitor createHCaptchaMonitor() {
        return new HCaptchaMonitor(
          Preconditions.checkNotNullFromComponent(appComponent.argus()),
          Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
    }

    /**
     * Builds a fresh verifier, with its own new monitor, on every call. The argument order matches
     * HCaptchaHandlerFactory at 334, so keep the two in step if the constructor changes.
     */
    private HCaptchaVerifier createHCaptchaVerifier() {
        return new HCaptchaVerifier(
          Preconditions.checkNotNullFromComponent(appComponent.appLogger()),
          Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase()),
          createHCaptchaMonitor(),
          Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()));
    }

    /**
     * A new policy is created per injection from five app-level dependencies; no provider field
     * caches it.
     */
    private LbsTrackingPolicy createLbsTrackingPolicy() {
        return new LbsTrackingPolicy(
          Preconditions.checkNotNullFromComponent(appComponent.deliveryPlusRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.latestMatchTimeRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
    }

    /**
     * ImmutableMap with exactly one entry; the raw cast lets
     * Provider<OrderDistrictLocationViewModel> sit where Provider<ViewModel> is declared.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> createViewModelMap() {
        return ImmutableMap.of(
          OrderDistrictLocationViewModel.class,
          (Provider) orderDistrictLocationViewModelProvider);
    }

    /**
     * Each call wraps a newly built one-entry map, so every injection gets its own factory
     * instance.
     */
    private MapViewModelFactory createViewModelFactory() {
        return new MapViewModelFactory(createViewModelMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(
            final ActivityModule activityModuleParam,
            final AppComponent appComponentParam) {
        // Memoized, so the instance passed into notificationFilterImplProvider is the same one
        // injected as the notification policy writer at 434.
        this.notificationSettingsProvider =
          DoubleCheck.provider(PresenterModelFactory.getInstance());
        // Adapter that asks AppComponent for the repository on every get; this is the source for
        // the notification flow built at 186.
        this.notificationRepositoryProvider = new NotificationRepositoryProvider(appComponentParam);
        // Memoized so that the source flow at 186 and the observer at 394 both receive one shared
        // event channel.
        this.notificationEventChannelProvider =
          DoubleCheck.provider(NotificationEventChannelFactory.getInstance());
        // Combines the repository with the shared event channel; it is not wrapped in DoubleCheck.
        this.notificationSourceFlowProvider =
          NotificationViewModelFactory.createInstance(notificationRepositoryProvider, notificationEventChannelProvider);
        // Memoized over the settings provider; the notification consumer at 245 and the observer
        // at 394 both get this same provider.
        this.notificationFilterImplProvider =
          DoubleCheck.provider(NotificationStateFactory.create((Provider) notificationSettingsProvider));
        // Reads the app-level Context from AppComponent on each get.
        this.contextProvider = new ContextProvider(appComponentParam);
        // The resource resolver built on the app Context is shared by the three displayers created
        // next.
        this.resourceResolverProvider =
          ContextHelperFactory.create(contextProvider);
        // Only the bundle-cancel, auto-complete and Avira-error displayers need the resolver; the
        // other ten entries of the map use factory singletons via getInstance.
        this.bundleOrderCancelDialogHandlerProvider =
          BundleOrderCancelDialogHandlerFactory.create(resourceResolverProvider);
        this.orderAutoCompleteDialogHandlerProvider =
          OrderAutoCompleteDialogHandlerFactory.create(resourceResolverProvider);
        this.aviraErrorDialogHandlerProvider =
          StoreFactory.create(resourceResolverProvider);
        // Dialog displayer for each push notification type
        this.dialogDisplayersProvider =
          MapFactory.<PushNotificationType, NotificationDisplayer>builder(13)
            .put(
              PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL,
              (Provider) bundleOrderCancelDialogHandlerProvider)
            .put(
              PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED,
              (Provider) SbcStatusChangeDialogHandlerFactory.getInstance())
            .put(
              PushNotificationType.NOTIFICATION_PENALTY_CHANGED,
              (Provider) CancellationPenaltyDialogHandlerFactory.getInstance())
            .put(
              PushNotificationType.NOTIFICATION_AUTO_COMPLETE,
              (Provider) orderAutoCompleteDialogHandlerProvider)
            .put(
              PushNotificationType.NOTIFICATION_ORDER_CANCEL,
              (Provider) OrderCancelDialogHandlerFactory.getInstance())
            .put(
              PushNotificationType.NOTIFICATION_ASSIGN_ORDER,
              (Provider) AssignOrderDialogHandlerFactory.getInstance())
            .put(
              PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER,
              (Provider) OrderEditReminderDialogHandlerFactory.getInstance())
            .put(
              PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS,
              (Provider) OrderEditByCsDialogHandlerFactory.getInstance())
            .put(
              PushNotificationType.NOTIFICATION_AVIRA_ERROR,
              (Provider) aviraErrorDialogHandlerProvider)
            .put(
              PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL,
              (Provider) PairedOrderCancelDialogHandlerFactory.getInstance())
            .put(
              PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED,
              (Provider) VehicleChangeApprovedDialogHandlerFactory.getInstance())
            .put(
              PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED,
              (Provider) VehicleChangeRejectedDialogHandlerFactory.getInstance())
            .put(
              PushNotificationType.NOTIFICATION_DRIVER_FLEET,
              (Provider) FleetAssignDialogHandlerFactory.getInstance())
            .build();
        // Logger adapter over appComponent.appLogger, reused by every logger-taking factory below,
        // including the consumer, the navigators, the captcha verifier and the observer.
        this.loggerProvider = new AppLoggerProvider(appComponentParam);
        // Memoized fragment manager taken from the ActivityModule; both the notification consumer
        // and the order detail launcher at 274 use it.
        this.activityFragmentManagerProvider =
          DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModuleParam));
        // The consumer combines the notification flow, the filter, the per-type displayer map, the
        // logger and the fragment manager. It must come after every one of these is assigned.
        this.notificationConsumerImplProvider =
          NotificationPresenterFactory.createInstance(
            notificationSourceFlowProvider,
            (Provider) notificationFilterImplProvider,
            dialogDisplayersProvider,
            loggerProvider,
            activityFragmentManagerProvider);
        // The observer receives this memoized wrapper, so one consumer instance is shared for the
        // component's lifetime.
        this.notificationConsumerProvider =
          DoubleCheck.provider(notificationConsumerImplProvider);
        // Memoized activity from the ActivityModule; navigators, the dialog listener, badge and
        // captcha handlers all build on it.
        this.activityProvider =
          DoubleCheck.provider(ActivityProvider.create(activityModuleParam));
        // Built on the activity; its only use is as the source of the memoized
        // notificationFilterProvider on the next line.
        this.dialogResultListenerProvider =
          DialogFactory.create(activityProvider);
        notificationFilterProvider = DoubleCheck.provider(dialogResultListenerProvider);
        // One use case adapter shared by six handlers: assign, order cancel, edit by user, edit by
        // CS, auto complete and paired order cancel.
        this.consumeOrderPushProvider = new ConsumeOrderPushNotificationUseCaseProvider(appComponentParam);
        // Memoized per component; the order push, order edit and order detail location navigators
        // all take this launcher.
        this.locationCheckResultLauncherProvider =
          DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModuleParam));
        // Adapter for app constants, used by three navigators: order push, order cancel and order
        // detail location.
        this.constantsProvider = new ConstantsProviderProvider(appComponentParam);
        // Sensor tracker adapter reused by the navigators, several handlers and the view model.
        this.sensorTrackerHandlerProvider = new SensorTrackerHandlerProvider(appComponentParam);
        // Navigator for order pushes, which the assign-order handler at 271 pairs with the shared
        // use case.
        this.orderPushNavigatorProvider =
          NotificationCoordinatorFactory.create(
            locationCheckResultLauncherProvider,
            activityProvider,
            loggerProvider,
            constantsProvider,
            sensorTrackerHandlerProvider);
        // Handler registered under NOTIFICATION_ASSIGN_ORDER in pushHandlersProvider.
        this.assignOrderHandlerProvider =
          NotificationWorkerFactory.create(consumeOrderPushProvider, orderPushNavigatorProvider);
        this.consumeBundleOrderCancelProvider = new ConsumeBundleOrderCancelPushNotificationUseCaseProvider(appComponentParam);
        // Launcher built on the memoized fragment manager; the bundle order cancel handler uses it
        // to open order details.
        this.orderDetailLauncherProvider =
          NotificationFragmentFactory.createInstance(activityFragmentManagerProvider);
        // Handler for NOTIFICATION_BUNDLE_ORDER_CANCEL, pairing the bundle-cancel use case with
        // the fragment-based launcher.
        this.bundleOrderCancelHandlerProvider =
          NotificationBridgeFactory.create(consumeBundleOrderCancelProvider, orderDetailLauncherProvider);
        // Order cancel navigator built from constants and the logger only, without the activity.
        this.orderCancelNavigatorProvider =
          NotificationTrackerFactory.create(constantsProvider, loggerProvider);
        // Handler for NOTIFICATION_ORDER_CANCEL, reusing the shared order push use case.
        this.orderCancelPushHandlerProvider =
          NotificationDispatcherFactory.create(consumeOrderPushProvider, orderCancelNavigatorProvider);
        // This navigator needs the logger, location launcher, sensor tracker and activity. It is
        // used only by the edit-by-user handler.
        this.orderEditPushHandlerProvider =
          NotificationLauncherFactory.create(
            loggerProvider,
            locationCheckResultLauncherProvider,
            sensorTrackerHandlerProvider,
            activityProvider);
        // Registered under NOTIFICATION_ORDER_EDIT_BY_USER without a cast because this field is
        // already raw.
        this.orderEditByUserHandlerProvider =
          NotificationMapperFactory.create(consumeOrderPushProvider, orderEditPushHandlerProvider);
        // Same inputs as the order edit navigator plus constants; it backs only the edit-by-CS
        // handler.
        this.orderDetailLocationNavigatorProvider =
          NotificationScreenFactory.create(
            constantsProvider,
            loggerProvider,
            sensorTrackerHandlerProvider,
            locationCheckResultLauncherProvider,
            activityProvider);
        // Registered under NOTIFICATION_ORDER_EDIT_BY_CS.
        this.orderEditByCsHandlerProvider =
          NotificationFormatterFactory.create(consumeOrderPushProvider, orderDetailLocationNavigatorProvider);
        this.sbcAccountStatusUseCaseProvider = new ConsumeSBCAccountStatusChangeNotificationUseCaseProvider(appComponentParam);
        this.aviraErrorUseCaseProvider = new ConsumeAviraErrorUseCaseProvider(appComponentParam);
        // A single handler built from the SBC account status and Avira error use cases. It is
        // registered under both NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED and
        // NOTIFICATION_AVIRA_ERROR.
        this.pushNotificationHandlerProvider =
          NotificationSyncFactory.create(
            sbcAccountStatusUseCaseProvider, (Provider) aviraErrorUseCaseProvider);
        this.cancellationPenaltyUseCaseProvider = new ConsumeCancellationPenaltyChangedNotificationUseCaseProvider(appComponentParam);
        // Navigator built on the memoized activity; the penalty handler on the next line uses it.
        this.orderNavigatorProvider =
          NotificationActivityFactory.createInstance(activityProvider);
        // Handler for NOTIFICATION_PENALTY_CHANGED.
        this.cancellationPenaltyHandlerProvider =
          NotificationPolicyFactory.create(cancellationPenaltyUseCaseProvider, orderNavigatorProvider);
        // Built from constants alone; it is used only by the auto-complete handler.
        this.orderDetailNavigatorProvider =
          NotificationRouterFactory.create(constantsProvider);
        // Handler for NOTIFICATION_AUTO_COMPLETE.
        this.orderAutoCompleteHandlerProvider =
          NotificationPresenterHostFactory.create(consumeOrderPushProvider, orderDetailNavigatorProvider);
        // Handler for NOTIFICATION_PAIRED_ORDER_CANCEL. Its third input is a factory singleton
        // rather than a field.
        this.pairedOrderCancelPushHandlerProvider =
          NotificationChannelFactory.create(
            consumeOrderPushProvider, sensorTrackerHandlerProvider, NotificationPayloadFactory.getInstance());
        // One review-result use case serves both the approved handler at 319 and the rejected-key
        // handler at 345.
        this.acknowledgeReviewProvider = new AcknowledgeVehicleChangeReviewResultUseCaseProvider(appComponentParam);
        // Built on the activity and passed only to the vehicle change approved handler.
        this.driverRatingsNavigatorProvider =
          NotificationBadgeFactory.create(activityProvider);
        // Handler for NOTIFICATION_VEHICLE_CHANGE_APPROVED.
        this.vehicleChangeApprovedHandlerProvider =
          NotificationCounterFactory.create(
            acknowledgeReviewProvider, sensorTrackerHandlerProvider, driverRatingsNavigatorProvider);
        // The adapters from here to 332 exist only to feed the provider-based captcha monitor and
        // verifier.
        this.appPreferencesProvider = new AppPreferencesProviderProvider(appComponentParam);
        this.commonConfigProvider = new CommonConfigProviderProvider(appComponentParam);
        this.otpCodeRequesterProvider = new OtpGetConfigUseCaseProvider(appComponentParam);
        this.analyticsTrackerProvider = new ArgusProvider(appComponentParam);
        this.appConfigProvider = new AppConfigProviderProvider(appComponentParam);
        this.driverInfoProvider = new DriverInfoProviderProvider(appComponentParam);
        // Not memoized; it mirrors createHCaptchaMonitor but goes through provider adapters.
        this.hCaptchaMonitorProvider =
          HCaptchaMonitorFactory.create(
            analyticsTrackerProvider, appConfigProvider, driverInfoProvider);
        this.timeProvider = new CurrentTimeProviderProvider(appComponentParam);
        this.appCoroutineDispatchersProvider =
          new AppCoroutineDispatchersProvider(appComponentParam);
        // The verifier provider is passed only to the vehicle change captcha handler at 343.
        this.hCaptchaVerifierProvider =
          HCaptchaHandlerFactory.create(
            loggerProvider,
            appPreferencesProvider,
            commonConfigProvider,
            otpCodeRequesterProvider,
            hCaptchaMonitorProvider,
            timeProvider,
            appCoroutineDispatchersProvider);
        this.vehicleChangeCaptchaHandlerProvider =
          ActivityHelperFactory.create(activityProvider, hCaptchaVerifierProvider);
        // Registered under NOTIFICATION_VEHICLE_CHANGE_REJECTED. It combines the review use case,
        // the sensor tracker and the captcha handler.
        this.vehicleChangeRequestHandlerProvider =
          PresenterFactory.create(
            acknowledgeReviewProvider, sensorTrackerHandlerProvider, vehicleChangeCaptchaHandlerProvider);
        this.vehiclePairingProvider = new AcknowledgeVehiclePairingOperationUseCaseProvider(appComponentParam);
        // Handler for NOTIFICATION_DRIVER_FLEET, built from the vehicle pairing acknowledgement
        // use case alone.
        this.fleetAssignHandlerProvider =
          NotificationSourceFactory.createInstance(vehiclePairingProvider);
        // Handler for each push notification type
        this.pushHandlersProvider =
          MapFactory.<PushNotificationType, NotificationHandler>builder(13)
            .put(
              PushNotificationType.NOTIFICATION_ASSIGN_ORDER,
              (Provider) assignOrderHandlerProvider)
            .put(
              PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL,
              (Provider) bundleOrderCancelHandlerProvider)
            .put(
              PushNotificationType.NOTIFICATION_ORDER_CANCEL,
              (Provider) orderCancelPushHandlerProvider)
            .put(
              PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER,
              orderEditByUserHandlerProvider)
            .put(
              PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS,
              orderEditByCsHandlerProvider)
            .put(
              PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED,
              (Provider) pushNotificationHandlerProvider)
            .put(
              PushNotificationType.NOTIFICATION_AVIRA_ERROR,
              (Provider) pushNotificationHandlerProvider)
            .put(
              PushNotificationType.NOTIFICATION_PENALTY_CHANGED,
              (Provider) cancellationPenaltyHandlerProvider)
            .put(
              PushNotificationType.NOTIFICATION_AUTO_COMPLETE,
              (Provider) orderAutoCompleteHandlerProvider)
            .put(
              PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL,
              (Provider) pairedOrderCancelPushHandlerProvider)
            .put(
              PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED,
              (Provider) vehicleChangeApprovedHandlerProvider)
            .put(
              PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED,
              (Provider) vehicleChangeRequestHandlerProvider)
            .put(
              PushNotificationType.NOTIFICATION_DRIVER_FLEET,
              (Provider) fleetAssignHandlerProvider)
            .build();
        // The observer is the sink for the whole graph: consumer, filters, event channel, handler
        // map, activity and logger. It therefore has to be created after both maps.
        this.notificationObserverImplProvider =
          NotificationDialogFactory.createInstance(
            notificationConsumerProvider,
            notificationFilterProvider,
            notificationEventChannelProvider,
            (Provider) notificationFilterImplProvider,
            pushHandlersProvider,
            activityProvider,
            loggerProvider);
        // Memoized so the observer injected at 436 is one instance per component.
        this.notificationObserverProvider =
          DoubleCheck.provider(notificationObserverImplProvider);
        // The view model's repository input is read from appComponent.districtLocationRepository.
        this.filterSectionsRepositoryProvider = new DistrictLocationRepositoryProvider(appComponentParam);
        // Combines the dispatchers with the district repository; it is passed as the view model's
        // first argument.
        this.filterSectionsUseCaseProvider =
          FilterSectionsUseCaseFactory.create(appCoroutineDispatchersProvider, filterSectionsRepositoryProvider);
        this.orderFilterStoreProvider = new OrderFilterDataSourceRepositoryProvider(appComponentParam);
        // Not memoized, so the instance policy for the view model is left to the factory that
        // reads it through createViewModelMap.
        this.orderDistrictLocationViewModelProvider =
          OrderDistrictLocationViewModel_Factory.create(
            filterSectionsUseCaseProvider,
            orderFilterStoreProvider,
            sensorTrackerHandlerProvider,
            appCoroutineDispatchersProvider);
    }

    /**
     * Entry point the activity calls; it delegates to the member injector and drops the returned
     * instance.
     */
    @Override
    public void injectOrderDistrictLocation(OrderDistrictLocationActivity activity) {
        injectOrderDistrictLocationActivity(activity);
    }

    /**
     * Writes the shared base-activity members first, then the activity's own view model factory,
     * and returns the same instance it was given.
     */
    private OrderDistrictLocationActivity injectOrderDistrictLocationActivity(
            OrderDistrictLocationActivity instance) {
        // App-level members are read straight from AppComponent here, not through the adapter
        // providers.
        AppCompatNotificationActivity_MembersInjector.injectSensorTrackHandler(
          instance, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
        AppCompatNotificationActivity_MembersInjector.injectNotificationRepository(
          instance, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
        AppCompatNotificationActivity_MembersInjector.injectDriverAccountRepository(
          instance, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
        AppCompatNotificationActivity_MembersInjector.injectLoginSession(
          instance, Preconditions.checkNotNullFromComponent(appComponent.loginSession()));
        // A new verifier, with its own new monitor, is created for each injection.
        AppCompatNotificationActivity_MembersInjector.injectHCaptchaUtil(
          instance, createHCaptchaVerifier());
        // Calling get on the memoized provider returns the settings instance shared with the
        // notification filter.
        AppCompatNotificationActivity_MembersInjector.injectNotificationPolicyWriter(
          instance, notificationSettingsProvider.get());
        // Calling get creates the observer, and with it the consumer, on first use; later
        // injections reuse them.
        AppCompatNotificationActivity_MembersInjector.injectPushNotificationProxy(
          instance, notificationObserverProvider.get());
        // A fresh tracking policy is built for each injection.
        AppCompatNotificationActivity_MembersInjector.injectLocationUploadHelper(
          instance, createLbsTrackingPolicy());
        // Each call builds a new MapViewModelFactory around the single view model entry.
        OrderDistrictLocationActivity_MembersInjector.setViewModelFactory(
          instance, createViewModelFactory());
        return instance;
    }

      /**
       * Adapter that queries AppComponent on every get without caching; the classes below follow
       * the same pattern for other app-level bindings.
       */
      static final class AcknowledgeVehicleChangeReviewResultUseCaseProvider
              implements Provider<AcknowledgeVehicleChangeReviewResultUseCase> {
          private final AppComponent appComponent;
          
          AcknowledgeVehicleChangeReviewResultUseCaseProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
          }
          
          @Override
          public AcknowledgeVehicleChangeReviewResultUseCase get() {
            return Preconditions.checkNotNullFromComponent(
              appComponent.acknowledgeVehicleChangeReviewResultUseCase());
          }
        }

      /**
       * Feeds both the captcha verifier provider and nothing else in this graph.
       */
      static final class AppPreferencesProviderProvider implements Provider<AppPreferencesProvider> {
          private final AppComponent appComponent;
          
          AppPreferencesProviderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
          }
          
          @Override
          public AppPreferencesProvider get() {
            return Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider());
          }
        }

      static final class CommonConfigProviderProvider implements Provider<CommonConfigStore> {
          private final AppComponent appComponent;
          
          CommonConfigProviderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
          }
          
          @Override
          public CommonConfigStore get() {
            return Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider());
          }
        }

      static final class OtpGetConfigUseCaseProvider implements Provider<OtpGetConfigUseCase> {
          private final AppComponent appComponent;
          
          OtpGetConfigUseCaseProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
          }
          
          @Override
          public OtpGetConfigUseCase get() {
            return Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase());
          }
        }

      /**
       * Sensor tracker adapter, separate from the direct appComponent.sensorTrackerHandler read
       * used during injection.
       */
      static final class SensorTrackerHandlerProvider 
              implements Provider<SensorTrackerHandler> {
          private final AppComponent appComponent;
          
          SensorTrackerHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
          }
          
          @Override
          public SensorTrackerHandler get() {
            return Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler());
          }
        }

      static final class ConsumeBundleOrderCancelPushNotificationUseCaseProvider 
              implements Provider<ConsumeBundleOrderCancelPushNotificationUseCase> {
          private final AppComponent appComponent;
          
          ConsumeBundleOrderCancelPushNotificationUseCaseProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
          }
          
          @Override
          public ConsumeBundleOrderCancelPushNotificationUseCase get() {
            return Preconditions.checkNotNullFromComponent(appComponent.consumeBundleOrderCancelPushNotificationUseCase());
          }
        }

      static final class DriverInfoProviderProvider 
              implements Provider<DriverInfoProvider> {
          private final AppComponent appComponent;
          
          DriverInfoProviderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
          }
          
          @Override
          public DriverInfoProvider get() {
            return Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider());
          }
        }

      static final class AcknowledgeVehiclePairingOperationUseCaseProvider 
              implements Provider<AcknowledgeVehiclePairingOperationUseCase> {
          private final AppComponent appComponent;
          
          AcknowledgeVehiclePairingOperationUseCaseProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
          }
          
          @Override
          public AcknowledgeVehiclePairingOperationUseCase get() {
            return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehiclePairingOperationUseCase());
          }
        }

      static final class ConstantsProviderProvider 
              implements Provider<ConstantsProvider> {
          private final AppComponent appComponent;
          
          ConstantsProviderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
          }
          
          @Override
          public ConstantsProvider get() {
            return Preconditions.checkNotNullFromComponent(appComponent.constantsProvider());
          }
        }

      /**
       * Supplies the app Context that the resource resolver is built on.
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

      static final class ConsumeCancellationPenaltyChangedNotificationUseCaseProvider 
              implements Provider<ConsumeCancellationPenaltyChangedNotificationUseCase> {
          private final AppComponent appComponent;
          
          ConsumeCancellationPenaltyChangedNotificationUseCaseProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
          }
          
          @Override
          public ConsumeCancellationPenaltyChangedNotificationUseCase get() {
            return Preconditions.checkNotNullFromComponent(appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
          }
        }

      static final class ConsumeAviraErrorUseCaseProvider 
              implements Provider<ConsumeAviraErrorUseCase> {
          private final AppComponent appComponent;
          
          ConsumeAviraErrorUseCaseProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
          }
          
          @Override
          public ConsumeAviraErrorUseCase get() {
            return Preconditions.checkNotNullFromComponent(appComponent.consumeAviraErrorUseCase());
          }
        }

      static final class ConsumeSBCAccountStatusChangeNotificationUseCaseProvider 
              implements Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> {
          private final AppComponent appComponent;
          
          ConsumeSBCAccountStatusChangeNotificationUseCaseProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
          }
          
          @Override
          public ConsumeSBCAccountStatusChangeNotificationUseCase get() {
            return Preconditions.checkNotNullFromComponent(appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
          }
        }

      /**
       * Backs the use case shared by six push handlers.
       */
      static final class ConsumeOrderPushNotificationUseCaseProvider 
              implements Provider<ConsumeOrderPushNotificationUseCase> {
          private final AppComponent appComponent;
          
          ConsumeOrderPushNotificationUseCaseProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
          }
          
          @Override
          public ConsumeOrderPushNotificationUseCase get() {
            return Preconditions.checkNotNullFromComponent(appComponent.consumeOrderPushNotificationUseCase());
          }
        }

      /**
       * Exposes appComponent.appLogger as a DriverLogger for the graph.
       */
      static final class AppLoggerProvider 
              implements Provider<DriverLogger> {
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
       * Supplies the FilterSectionsRepository binding from
       * appComponent.districtLocationRepository.
       */
      static final class DistrictLocationRepositoryProvider 
              implements Provider<FilterSectionsRepository> {
          private final AppComponent appComponent;
          
          DistrictLocationRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
          }
          
          @Override
          public FilterSectionsRepository get() {
            return Preconditions.checkNotNullFromComponent(appComponent.districtLocationRepository());
          }
        }

      static final class AppCoroutineDispatchersProvider 
              implements Provider<AppCoroutineDispatchers> {
          private final AppComponent appComponent;
          
          AppCoroutineDispatchersProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
          }
          
          @Override
          public AppCoroutineDispatchers get() {
            return Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers());
          }
        }

      static final class CurrentTimeProviderProvider 
              implements Provider<CurrentTimeProvider> {
          private final AppComponent appComponent;
          
          CurrentTimeProviderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
          }
          
          @Override
          public CurrentTimeProvider get() {
            return Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider());
          }
        }

      /**
       * Exposes appComponent.argus as the AnalyticsTracker consumed by the captcha monitor
       * provider.
       */
      static final class ArgusProvider 
              implements Provider<AnalyticsTracker> {
          private final AppComponent appComponent;
          
          ArgusProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
          }
          
          @Override
          public AnalyticsTracker get() {
            return Preconditions.checkNotNullFromComponent(appComponent.argus());
          }
        }

      static final class AppConfigProviderProvider implements Provider<AppConfigProvider> {
          private final AppComponent appComponent;
          
          AppConfigProviderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
          }
          
          @Override
          public AppConfigProvider get() {
            return Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider());
          }
        }

      /**
       * Feeds the notification source flow; injection at 426 reads the same AppComponent method
       * directly instead.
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
       * Supplies the order filter store passed as the view model's second argument.
       */
      static final class OrderFilterDataSourceRepositoryProvider 
              implements Provider<OrderFilterDataSource> {
          private final AppComponent appComponent;
          
          OrderFilterDataSourceRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
          }
          
          @Override
          public OrderFilterDataSource get() {
            return Preconditions.checkNotNullFromComponent(appComponent.orderFilterDataSourceRepository());
          }
        }
  }

  /**
   * Collects both required inputs; the setters can be called in any order before build.
   */
  static final class Builder implements OrderDistrictLocationActivityComponent.Builder {

    /**
     * Stays null until appComponent is called; build rejects a missing value.
     */
    private AppComponent appComponent;

    private ActivityModule activityModule;

    private Builder() {
    }

    /**
     * A null argument is rejected at the call by checkNotNull rather than at build.
     */
    @Override
    public Builder appComponent(AppComponent appComponent) {
        this.appComponent = Preconditions.checkNotNull(appComponent);
        return this;
    }

    @Override
    public Builder activityModule(ActivityModule activityModule) {
        this.activityModule = Preconditions.checkNotNull(activityModule);
        return this;
    }

    /**
     * Each call creates a new, independent component over the same AppComponent and
     * ActivityModule.
     */
    @Override
    public OrderDistrictLocationActivityComponent build() {
        Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
        Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
        return new OrderDistrictLocationComponentImpl(
                activityModule, appComponent);
    }
  }

  /**
   * Only way to obtain a Builder, since its constructor is private.
   */
  public static OrderDistrictLocationActivityComponent.Builder builder() {
    return new Builder();
  }
}
