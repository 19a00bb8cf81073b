/*
 * Wires the dependency graph for a camera activity and its photo fragment out of Dagger providers.
 * builder() hands out a builder that needs an AppComponent and an ActivityModule, and build()
 * constructs ActivityComponentImpl from them. That constructor runs initialize() once to chain
 * every provider field from those two sources. Two maps keyed by PushNotificationType tie each
 * notification kind to a dialog displayer and to a handler. The displayer map feeds the
 * notification presenter and the handler map feeds the notification observer. The inject methods
 * then read these providers, or query AppComponent directly, to fill the fields of an
 * InAppCameraActivity or a TakePhotoFragment.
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

import com.garterio.common_android.camera.ui.InAppCameraActivity;
import com.garterio.common_android.camera.ui.TakePhotoFragment;
import com.garterio.common_android.camera.viewModel.TakePhotoViewModel;
import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.monitor.impl.HCaptchaMonitor;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.di.AppComponent;
import com.google.common.collect.ImmutableMap;

import java.util.Map;
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase;

public final class ActivityComponentFactory {

  /**
   * Returns a new, empty builder on each call. appComponent(...) and activityModule(...) must both
   * be set before build(), in either order.
   */
  public static CameraActivityComponent.Builder builder() {
    return new ActivityComponentBuilder();
  }

  /**
   * Collects the two inputs of the component. The interface methods delegate to the public
   * setters, so both paths store a value the same way after passing it through
   * Preconditions.checkNotNull. Setting an input twice keeps the last value.
   */
  static final class ActivityComponentBuilder implements CameraActivityComponent.Builder {

    private AppComponent appComponent;

    private ActivityModule activityModule;

    private ActivityComponentBuilder() {
    }

    @Override
    public CameraActivityComponent.Builder activityModule(ActivityModule activityModule) {
      return setActivityModule(activityModule);
    }

    public ActivityComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ActivityComponentBuilder setActivityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    @Override
    public CameraActivityComponent.Builder appComponent(AppComponent appComponent) {
      return setAppComponent(appComponent);
    }

    @Override
    public CameraActivityComponent build() {

      // Both fields go through checkBuilderRequirement before the component is constructed, so
      // initialize() only runs after these checks.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      return new ActivityComponentImpl(activityModule, appComponent);

    }
  }

  /**
   * Holds the providers for one activity. Fields wrapped in DoubleCheck.provider hand out one
   * shared instance for the life of this component, while the others produce or look up a value on
   * each get(). All provider fields are assigned only in initialize(), which the constructor calls
   * once.
   */
  static final class ActivityComponentImpl implements CameraActivityComponent {

    private Provider<VehicleChangeApprovedHandler> vehicleChangeApprovedHandlerProvider;

    /**
     * Scoped, so the same channel instance is passed both to the notification source flow and to
     * the observer.
     */
    private Provider<NotificationEventChannel> notificationEventChannelProvider;

    private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSbcAccountStatusUseCaseProvider;

    private Provider<TimeProvider> currentTimeProvider;

    private Provider<OrderDetailNavigator> orderCancelNavigatorProvider;

    private Provider<CancellationPenaltyUseCase> cancellationPenaltyUseCaseProvider;

    private Provider<OrderNavigator> penaltyChangedNavigatorProvider;

    private Provider<CancellationPenaltyHandler> cancellationPenaltyHandlerProvider;

    private Provider<EventSink> eventSinkProvider;

    private Provider<Context> contextProvider;

    private Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelPushUseCaseProvider;

    private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushUseCaseProvider;

    /**
     * Scoped and built from notificationSettingsProvider; the presenter and the observer both
     * receive this one filter provider.
     */
    private Provider<PushNotificationSettings> notificationFilterProvider;

    private Provider<FlagStore> flagStoreProvider;

    private Provider<DriverLogger> loggerProvider;

    private Provider<AviraErrorDialogHandler> aviraErrorDialogHandlerProvider;

    /**
     * Scoped; the presenter and the bundle order cancel launcher receive the same fragment
     * manager.
     */
    private Provider<FragmentManager> fragmentManagerProvider;

    private Provider<DriverTripInfo> appConfigProvider;

    private Provider<VehiclePairingUseCase> vehiclePairingUseCaseProvider;

    private Provider<NotificationObserver> notificationObserverImplProvider;

    private Provider<AssignOrderHandler> assignOrderHandlerProvider;

    private Provider<Triple3Holder> appCoroutineDispatchersProvider;

    private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider;

    private Provider<ResourceResolver> contextHelperProvider;

    private Provider<TextFormat> textFormatProvider;

    private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;

    private Provider<CommonConfigStore> commonConfigProvider;

    private Provider<OrderDetailNavigator> autoCompleteNavigatorProvider;

    private Provider<NotificationObserver> notificationObserverProvider;

    private Provider<AnalyticsTracker> analyticsTrackerProvider;

    private Provider<BundleOrderCancelDialogHandler> bundleOrderCancelDialogHandlerProvider;

    private Provider<OrderDetailLauncher> orderDetailLauncherProvider;

    private Provider<NotificationConsumer> notificationConsumerProvider;

    private Provider<NotificationFilter> pushDialogResultListenerProvider;

    private Provider<BundleOrderCancelHandler> bundleOrderCancelHandlerProvider;

    /**
     * Scoped; every navigator that takes an activity, and the observer, see the same
     * FragmentActivity.
     */
    private Provider<FragmentActivity> fragmentActivityProvider;

    private Provider<NotificationPresenter> notificationPresenterProvider;

    private Provider<LocationCheckResultLauncher> locationCheckResultLauncherProvider;

    private Provider<OrderEditPushHandler> orderEditByUserNavigatorProvider;

    private Provider<OrderEditByUserPushHandler> orderEditByUserPushHandlerProvider;

    private Provider<OtpCodeRequester> otpCodeRequesterProvider;

    private Provider<PairedOrderCancelPushHandler> pairedOrderCancelPushHandlerProvider;

    private Provider<OrderEditByCsPushHandler> orderEditByCsPushHandlerProvider;

    private Provider<OrderCancelPushHandler> orderCancelPushHandlerProvider;

    /**
     * Handler per notification type, 13 keys in all. NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED and
     * NOTIFICATION_AVIRA_ERROR share one handler provider.
     */
    private Provider<Map<PushNotificationType, NotificationHandler>> notificationHandlerMapProvider;

    private Provider<HCaptchaVerifier> hCaptchaVerifierProvider;

    private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;

    private Provider<DriverRatingsNavigator> vehicleChangeApprovedNavigatorProvider;

    private Provider<DeliveryRequest> driverTripInfoProvider;

    private Provider<FleetAssignHandler> driverFleetHandlerProvider;

    private Provider<PushNotificationHandler> accountStatusPushHandlerProvider;

    private Provider<TakePhotoViewModel> takePhotoViewModelProvider;

    private Provider<VehicleChangeCaptchaHandler> vehicleChangeRejectedNavigatorProvider;

    private Provider<CameraEventTracker> cameraEventTrackerProvider;

    /**
     * Scoped, so the object injected into the activity as its push notification proxy is the same
     * one the filter is built from.
     */
    private Provider<NotificationSettings> notificationSettingsProvider;

    private Provider<OrderAutoCompleteHandler> orderAutoCompleteHandlerProvider;

    private Provider<FleetNotificationRepository> fleetNotificationRepositoryProvider;

    private Provider<OrderPushNavigator> orderPushNavigatorProvider;

    private Provider<PushDialogResultListener> pushDialogResultListenerImplProvider;

    private Provider<OrderDetailLocationNavigator> orderEditByCsNavigatorProvider;

    private Provider<VehicleChangeRequestHandler> vehicleChangeRejectedHandlerProvider;

    private Provider<NotificationSourceFlow> notificationSourceFlowProvider;

    /**
     * Dialog displayer per notification type, using the same 13 keys as the handler map.
     */
    private Provider<Map<PushNotificationType, NotificationDisplayer>> notificationDisplayerMapProvider;

    private Provider<OrderAutoCompleteDialogHandler> orderAutoCompleteDialogHandlerProvider;

    private final ActivityComponentImpl activityComponentImpl = this;

    /**
     * Kept for the create* helpers and the inject methods, which query it on every call;
     * initialize() reads the constructor argument instead.
     */
    private final AppComponent appComponent;

    /**
     * Runs initialize() exactly once, so every provider field is set before any inject method can
     * be reached.
     */
    private ActivityComponentImpl(ActivityModule activityModuleParam, AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      initialize(activityModuleParam, appComponentParam);
    }

    /**
     * Builds a new HCaptchaMonitor on each call from three AppComponent values; nothing is cached.
     */
    private HCaptchaMonitor createHCaptchaMonitor() {
      return new HCaptchaMonitor(Preconditions.checkNotNullFromComponent(appComponent.argus()), Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
    }

    /**
     * Builds a new HCaptchaVerifier per call, with its own fresh monitor from
     * createHCaptchaMonitor(). Activity injection uses this helper, not hCaptchaVerifierProvider;
     * that provider feeds only the vehicle-change-rejected navigator.
     */
    private HCaptchaVerifier createOtpHelper() {
      return new HCaptchaVerifier(Preconditions.checkNotNullFromComponent(appComponent.appLogger()), Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider()), Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase()), createHCaptchaMonitor(), Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()));
    }

    /**
     * Builds a new LbsTrackingPolicy per call from five AppComponent values. It is used only as
     * the activity's location upload helper.
     */
    private LbsTrackingPolicy createDeliveryPlusHelper() {
      return new LbsTrackingPolicy(Preconditions.checkNotNullFromComponent(appComponent.deliveryPlusRepository()), Preconditions.checkNotNullFromComponent(appComponent.latestMatchTimeRepository()), Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
    }

    /**
     * Maps TakePhotoViewModel.class to its provider; the raw cast lets the typed provider sit
     * under Provider<ViewModel>. ImmutableMap.of rejects null values, so this relies on
     * initialize() having already set takePhotoViewModelProvider, which the constructor ensures.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(TakePhotoViewModel.class, (Provider) takePhotoViewModelProvider);
    }

    /**
     * Creates a fresh MapViewModelFactory, over a freshly built map, for every fragment injection.
     */
    private MapViewModelFactory createViewModelFactory() {
      return new MapViewModelFactory(viewModelProviders());
    }

    /**
     * Assigns every provider field in dependency order. Each factory receives the current value of
     * a field, not the field itself. A provider must therefore be assigned before any line that
     * passes it on; moving a line above its inputs would hand null to that factory. The raw
     * (Provider) casts bridge the declared field types to what the factories accept, hence the
     * unchecked suppression.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam,
        AppComponent appComponentParam) {
      this.notificationSettingsProvider = DoubleCheck.provider(PresenterModelFactory.getInstance());
      // Asks AppComponent for the notification repository on each get(). Together with the scoped
      // event channel, it feeds the notification source flow.
      this.fleetNotificationRepositoryProvider = new NotificationRepositoryProvider(appComponentParam);
      this.notificationEventChannelProvider = DoubleCheck.provider(NotificationEventChannelFactory.getInstance());
      this.notificationSourceFlowProvider = NotificationViewModelFactory.createInstance(fleetNotificationRepositoryProvider, (Provider) notificationEventChannelProvider);
      this.notificationFilterProvider = DoubleCheck.provider(NotificationStateFactory.createInstance((Provider) notificationSettingsProvider));
      this.contextProvider = new ContextProvider(appComponentParam);
      // Resource resolver over the context from AppComponent. The three dialog handlers built just
      // below, all placed in the displayer map, depend on it.
      this.contextHelperProvider = ContextHelperFactory.create(contextProvider);
      this.bundleOrderCancelDialogHandlerProvider = BundleOrderCancelDialogHandlerFactory.create(contextHelperProvider);
      this.orderAutoCompleteDialogHandlerProvider = OrderAutoCompleteDialogHandlerFactory.create(contextHelperProvider);
      this.aviraErrorDialogHandlerProvider = StoreFactory.create(contextHelperProvider);
      // On get(), the resulting map provider asks each value provider for its displayer; 13 is the
      // size hint and matches the entry count. Three entries use the context-based handlers built
      // just above. The other ten use instances obtained through getInstance() with no arguments.
      this.notificationDisplayerMapProvider = ((MapFactory.Builder) MapFactory.builder(13))
          .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelDialogHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, SbcStatusChangeDialogHandlerFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, CancellationPenaltyDialogHandlerFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, orderAutoCompleteDialogHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, OrderCancelDialogHandlerFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, AssignOrderDialogHandlerFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, OrderEditReminderDialogHandlerFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, OrderEditByCsDialogHandlerFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, aviraErrorDialogHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, PairedOrderCancelDialogHandlerFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, VehicleChangeApprovedDialogHandlerFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, VehicleChangeRejectedDialogHandlerFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, FleetAssignDialogHandlerFactory.getInstance()).build();
      this.loggerProvider = new AppLoggerProvider(appComponentParam);
      // Taken from the ActivityModule and scoped, so the whole component works against one
      // fragment manager.
      this.fragmentManagerProvider = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModuleParam));
      // The presenter combines the source flow, the filter, the displayer map, the logger and the
      // fragment manager. It is only reached through the scoped wrapper on the next line, so one
      // presenter serves this component as its NotificationConsumer.
      this.notificationPresenterProvider = NotificationPresenterFactory.createInstance((Provider) notificationSourceFlowProvider, (Provider) notificationFilterProvider, notificationDisplayerMapProvider, loggerProvider, (Provider) fragmentManagerProvider);
      this.notificationConsumerProvider = DoubleCheck.provider((Provider) notificationPresenterProvider);
      // Also taken from the ActivityModule and scoped.
      this.fragmentActivityProvider = DoubleCheck.provider(ActivityProvider.create(activityModuleParam));
      this.pushDialogResultListenerImplProvider = DialogFactory.create(fragmentActivityProvider);
      // Only the scoped wrapper is used later, so the observer gets a single dialog result
      // listener per component.
      this.pushDialogResultListenerProvider = DoubleCheck.provider((Provider) pushDialogResultListenerImplProvider);
      this.consumeOrderPushUseCaseProvider = new ConsumeOrderPushUseCaseProvider(appComponentParam);
      // Scoped; the assign order navigator and both order edit navigators share one location check
      // launcher.
      this.locationCheckResultLauncherProvider = DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModuleParam));
      this.textFormatProvider = new ConstantsProvider(appComponentParam);
      this.eventSinkProvider = new SensorTrackerHandlerProvider(appComponentParam);
      this.orderPushNavigatorProvider = AssignOrderNotifierFactory.create(locationCheckResultLauncherProvider, fragmentActivityProvider, loggerProvider, textFormatProvider, eventSinkProvider);
      // The assign, cancel, both edit, auto-complete and paired-cancel handlers all take
      // consumeOrderPushUseCaseProvider. Only bundle cancel uses its own use case.
      this.assignOrderHandlerProvider = AssignOrderHandlerFactory.create(consumeOrderPushUseCaseProvider, orderPushNavigatorProvider);
      this.consumeBundleOrderCancelPushUseCaseProvider = new ConsumeBundleOrderCancelUseCaseProvider(appComponentParam);
      this.orderDetailLauncherProvider = BundleOrderCancelNotifierFactory.create(fragmentManagerProvider);
      this.bundleOrderCancelHandlerProvider = BundleOrderCancelHandlerFactory.create(consumeBundleOrderCancelPushUseCaseProvider, orderDetailLauncherProvider);
      this.orderCancelNavigatorProvider = OrderCancelNotifierFactory.create(textFormatProvider, loggerProvider);
      this.orderCancelPushHandlerProvider = OrderCancelHandlerFactory.create(consumeOrderPushUseCaseProvider, orderCancelNavigatorProvider);
      this.orderEditByUserNavigatorProvider = OrderEditByUserNotifierFactory.create(loggerProvider, locationCheckResultLauncherProvider, eventSinkProvider, fragmentActivityProvider);
      this.orderEditByUserPushHandlerProvider = OrderEditByUserHandlerFactory.create(consumeOrderPushUseCaseProvider, orderEditByUserNavigatorProvider);
      this.orderEditByCsNavigatorProvider = OrderEditByCsNotifierFactory.create(textFormatProvider, loggerProvider, eventSinkProvider, locationCheckResultLauncherProvider, fragmentActivityProvider);
      this.orderEditByCsPushHandlerProvider = OrderEditByCsHandlerFactory.create(consumeOrderPushUseCaseProvider, orderEditByCsNavigatorProvider);
      this.consumeSbcAccountStatusUseCaseProvider = new ConsumeSbcAccountStatusUseCaseProvider(appComponentParam);
      this.consumeAviraErrorUseCaseProvider = new ConsumeAviraErrorUseCaseProvider(appComponentParam);
      // A single handler takes both the SBC status use case and the error use case, and the
      // handler map registers it under both notification types.
      this.accountStatusPushHandlerProvider = AccountStatusHandlerFactory.create(consumeSbcAccountStatusUseCaseProvider, consumeAviraErrorUseCaseProvider);
      this.cancellationPenaltyUseCaseProvider = new CancellationPenaltyUseCaseProvider(appComponentParam);
      this.penaltyChangedNavigatorProvider = PenaltyChangedNotifierFactory.create(fragmentActivityProvider);
      this.cancellationPenaltyHandlerProvider = PenaltyChangedHandlerFactory.create(cancellationPenaltyUseCaseProvider, penaltyChangedNavigatorProvider);
      this.autoCompleteNavigatorProvider = AutoCompleteNotifierFactory.create(textFormatProvider);
      this.orderAutoCompleteHandlerProvider = AutoCompleteHandlerFactory.create(consumeOrderPushUseCaseProvider, autoCompleteNavigatorProvider);
      // The paired order cancel notifier is created inline with no inputs and is kept in no field.
      this.pairedOrderCancelPushHandlerProvider = PairedOrderCancelHandlerFactory.create(consumeOrderPushUseCaseProvider, eventSinkProvider, PairedOrderCancelNotifierFactory.create());
      this.acknowledgeVehicleChangeReviewResultUseCaseProvider = new AcknowledgeVehicleChangeReviewResultProvider(appComponentParam);
      this.vehicleChangeApprovedNavigatorProvider = VehicleChangeApprovedNotifierFactory.create(fragmentActivityProvider);
      // The approved and rejected handlers share the review result use case and the event sink,
      // and differ only in their navigator.
      this.vehicleChangeApprovedHandlerProvider = VehicleChangeApprovedHandlerFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, eventSinkProvider, vehicleChangeApprovedNavigatorProvider);
      this.flagStoreProvider = new AppPreferencesProvider(appComponentParam);
      this.commonConfigProvider = new CommonConfigProvider(appComponentParam);
      this.otpCodeRequesterProvider = new OtpGetConfigUseCaseProvider(appComponentParam);
      this.analyticsTrackerProvider = new ArgusProvider(appComponentParam);
      this.appConfigProvider = new AppConfigProviderSource(appComponentParam);
      this.driverTripInfoProvider = new DriverInfoProvider(appComponentParam);
      // The AppComponent values that createHCaptchaMonitor() and createOtpHelper() read directly
      // are wrapped here as providers. This lets the factory path build the verifier that the
      // vehicle-change-rejected navigator needs.
      this.hCaptchaMonitorProvider = HCaptchaMonitorFactory.create(analyticsTrackerProvider, appConfigProvider, driverTripInfoProvider);
      this.currentTimeProvider = new CurrentTimeProvider(appComponentParam);
      this.appCoroutineDispatchersProvider = new AppCoroutineDispatchersProvider(appComponentParam);
      this.hCaptchaVerifierProvider = HCaptchaHandlerFactory.create(loggerProvider, flagStoreProvider, commonConfigProvider, otpCodeRequesterProvider, hCaptchaMonitorProvider, currentTimeProvider, appCoroutineDispatchersProvider);
      this.vehicleChangeRejectedNavigatorProvider = VehicleChangeRejectedNotifierFactory.create(fragmentActivityProvider, hCaptchaVerifierProvider);
      this.vehicleChangeRejectedHandlerProvider = VehicleChangeRejectedHandlerFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, eventSinkProvider, vehicleChangeRejectedNavigatorProvider);
      this.vehiclePairingUseCaseProvider = new AcknowledgeVehiclePairingOperationProvider(appComponentParam);
      this.driverFleetHandlerProvider = DriverFleetHandlerFactory.create(vehiclePairingUseCaseProvider);
      // Handler per type, with the same 13 keys as the displayer map.
      // accountStatusPushHandlerProvider appears twice, so both account-related types resolve to
      // handlers from one provider.
      this.notificationHandlerMapProvider = ((MapFactory.Builder) MapFactory.builder(13))
          .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, assignOrderHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, orderCancelPushHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, orderEditByUserPushHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, orderEditByCsPushHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, accountStatusPushHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, accountStatusPushHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, cancellationPenaltyHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, orderAutoCompleteHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, pairedOrderCancelPushHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, vehicleChangeApprovedHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, vehicleChangeRejectedHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, driverFleetHandlerProvider).build();
      // The observer receives the scoped presenter as its consumer, the scoped dialog result
      // listener, the shared event channel and filter, the handler map, the activity and the
      // logger. The next line wraps it so the activity gets one observer per component.
      this.notificationObserverImplProvider = NotificationDialogFactory.createInstance(notificationConsumerProvider, pushDialogResultListenerProvider, (Provider) notificationEventChannelProvider, (Provider) notificationFilterProvider, notificationHandlerMapProvider, fragmentActivityProvider, loggerProvider);
      this.notificationObserverProvider = DoubleCheck.provider((Provider) notificationObserverImplProvider);
      // The camera event tracker is built from the event sink. The view model provider built from
      // it is the only entry in viewModelProviders().
      this.cameraEventTrackerProvider = TakePhotoPresenterFactory.create(eventSinkProvider);
      this.takePhotoViewModelProvider = TakePhotoViewModelFactory.create(appCoroutineDispatchersProvider, loggerProvider, cameraEventTrackerProvider);
    }

    /**
     * Entry point for the activity; it delegates to the private helper and drops its return value.
     */
    @Override
    public void injectInAppCameraActivity(InAppCameraActivity inAppCameraActivity) {
      injectInAppCameraActivity2(inAppCameraActivity);
    }

    /**
     * Entry point for the fragment; it delegates to the private helper and drops its return value.
     */
    @Override
    public void injectTakePhotoFragment(TakePhotoFragment takePhotoFragment) {
      injectTakePhotoFragmentView(takePhotoFragment);
    }

    /**
     * Fills the activity's fields. Five come straight from AppComponent, while the verifier and
     * the location helper are built fresh on each call. The notification proxy and the consumer
     * come from scoped providers, so repeated injections within this component share those two.
     */
    private InAppCameraActivity injectInAppCameraActivity2(InAppCameraActivity instance) {
      AppCompatNotificationActivityMembersInjector.injectSensorTrackHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
      AppCompatNotificationActivityMembersInjector.injectNotificationRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
      AppCompatNotificationActivityMembersInjector.injectDriverAccountRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
      AppCompatNotificationActivityMembersInjector.injectLoginSession(instance, Preconditions.checkNotNullFromComponent(appComponent.loginSession()));
      AppCompatNotificationActivityMembersInjector.injectHCaptchaUtil(instance, createOtpHelper());
      // notificationSettingsProvider is scoped, so this is the same settings object the
      // notification filter was built from.
      AppCompatNotificationActivityMembersInjector.injectPushNotificationProxy(instance, notificationSettingsProvider.get());
      AppCompatNotificationActivityMembersInjector.injectPushNotificationConsumer(instance, notificationObserverProvider.get());
      AppCompatNotificationActivityMembersInjector.injectLocationUploadHelper(instance, createDeliveryPlusHelper());
      InAppCameraActivityInjector.injectAppLogger(instance, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
      return instance;
    }

    /**
     * Gives the fragment a new view-model factory, built from the one-entry map in
     * viewModelProviders(), plus the app logger.
     */
    private TakePhotoFragment injectTakePhotoFragmentView(TakePhotoFragment instance) {
      TakePhotoFragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
      TakePhotoFragmentInjector.injectAppLogger(instance, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
      return instance;
    }

    /**
     * Exposes AppComponent.sensorTrackerHandler() as a Provider. Like every nested provider below,
     * it keeps no value and queries AppComponent again on each get(). It serves as
     * eventSinkProvider for the order navigators, the paired cancel and vehicle change handlers,
     * and the camera tracker.
     */
    static final class SensorTrackerHandlerProvider implements Provider {
      private final AppComponent appComponent;

      SensorTrackerHandlerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Object get() {
        return getSensorTrackerHandler();
      }

      public EventSink getSensorTrackerHandler() {
        return Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler());
      }
    }

    /**
     * Exposes AppComponent.notificationRepository() as a Provider, queried on each get(); it feeds
     * the notification source flow.
     */
    static final class NotificationRepositoryProvider implements Provider {
      private final AppComponent appComponent;

      NotificationRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Object get() {
        return getNotificationRepository();
      }

      public FleetNotificationRepository getNotificationRepository() {
        return Preconditions.checkNotNullFromComponent(appComponent.notificationRepository());
      }
    }

    /**
     * Exposes the order push use case as a Provider; six handlers in the handler map share it.
     */
    static final class ConsumeOrderPushUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      ConsumeOrderPushUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Object get() {
        return getConsumeOrderPushUseCase();
      }

      public ConsumeOrderPushNotificationUseCase getConsumeOrderPushUseCase() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeOrderPushNotificationUseCase());
      }
    }

    /**
     * Exposes the app logger as a Provider. It goes to the presenter, the observer, several
     * navigators, the verifier and the photo view model.
     */
    static final class AppLoggerProvider implements Provider {
      private final AppComponent appComponent;

      AppLoggerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Object get() {
        return getAppLogger();
      }

      public DriverLogger getAppLogger() {
        return Preconditions.checkNotNullFromComponent(appComponent.appLogger());
      }
    }

    /**
     * Exposes AppComponent.constantsProvider() typed as TextFormat; four order navigators read it.
     */
    static final class ConstantsProvider implements Provider {
      private final AppComponent appComponent;

      ConstantsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Object get() {
        return getConstantsProvider();
      }

      public TextFormat getConstantsProvider() {
        return Preconditions.checkNotNullFromComponent(appComponent.constantsProvider());
      }
    }

    /**
     * Exposes the bundle order cancel use case; only the bundle cancel handler reads it.
     */
    static final class ConsumeBundleOrderCancelUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      ConsumeBundleOrderCancelUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Object get() {
        return getConsumeBundleOrderCancelUseCase();
      }

      public ConsumeBundleOrderCancelPushUseCase getConsumeBundleOrderCancelUseCase() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeBundleOrderCancelPushNotificationUseCase());
      }
    }

    /**
     * Exposes AppComponent.context() on each get(); its only user is the resource resolver.
     */
    static final class ContextProvider implements Provider {
      private final AppComponent appComponent;

      ContextProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Object get() {
        return getContext();
      }

      public Context getContext() {
        return Preconditions.checkNotNullFromComponent(appComponent.context());
      }
    }

    /**
     * Exposes the SBC account status use case, the first input of the shared account status
     * handler.
     */
    static final class ConsumeSbcAccountStatusUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      ConsumeSbcAccountStatusUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Object get() {
        return getConsumeSbcAccountStatusUseCase();
      }

      public ConsumeSBCAccountStatusChangeNotificationUseCase getConsumeSbcAccountStatusUseCase() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
      }
    }

    /**
     * Exposes the cancellation penalty use case, which the penalty changed handler reads.
     */
    static final class CancellationPenaltyUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      CancellationPenaltyUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Object get() {
        return getConsumeCancellationPenaltyChangedUseCase();
      }

      public CancellationPenaltyUseCase getConsumeCancellationPenaltyChangedUseCase() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
      }
    }

    /**
     * Exposes the error use case, the second input of the shared account status handler.
     */
    static final class ConsumeAviraErrorUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      ConsumeAviraErrorUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Object get() {
        return getConsumeAviraErrorUseCase();
      }

      public ConsumeAviraErrorUseCase getConsumeAviraErrorUseCase() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeAviraErrorUseCase());
      }
    }

    /**
     * Exposes AppComponent.driverInfoProvider() typed as DeliveryRequest; the HCaptcha monitor
     * factory reads it.
     */
    static final class DriverInfoProvider implements Provider {
      private final AppComponent appComponent;

      DriverInfoProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Object get() {
        return getDriverInfoProvider();
      }

      public DeliveryRequest getDriverInfoProvider() {
        return Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider());
      }
    }

    /**
     * Exposes AppComponent.argus() typed as AnalyticsTracker; the HCaptcha monitor factory reads
     * it.
     */
    static final class ArgusProvider implements Provider {
      private final AppComponent appComponent;

      ArgusProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Object get() {
        return getArgus();
      }

      public AnalyticsTracker getArgus() {
        return Preconditions.checkNotNullFromComponent(appComponent.argus());
      }
    }

    /**
     * Exposes the vehicle pairing use case; the driver fleet handler is its only user.
     */
    static final class AcknowledgeVehiclePairingOperationProvider implements Provider {
      private final AppComponent appComponent;

      AcknowledgeVehiclePairingOperationProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Object get() {
        return getAcknowledgeVehiclePairingOperationUseCase();
      }

      public VehiclePairingUseCase getAcknowledgeVehiclePairingOperationUseCase() {
        return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehiclePairingOperationUseCase());
      }
    }

    /**
     * Exposes the common config store; the verifier factory reads it.
     */
    static final class CommonConfigProvider implements Provider {
      private final AppComponent appComponent;

      CommonConfigProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Object get() {
        return getCommonConfigProvider();
      }

      public CommonConfigStore getCommonConfigProvider() {
        return Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider());
      }
    }

    /**
     * Exposes AppComponent.appPreferencesProvider() typed as FlagStore; the verifier factory reads
     * it.
     */
    static final class AppPreferencesProvider implements Provider {
      private final AppComponent appComponent;

      AppPreferencesProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Object get() {
        return getAppPreferencesProvider();
      }

      public FlagStore getAppPreferencesProvider() {
        return Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider());
      }
    }

    /**
     * Exposes the coroutine dispatchers holder; both the verifier factory and the photo view model
     * read it.
     */
    static final class AppCoroutineDispatchersProvider implements Provider {
      private final AppComponent appComponent;

      AppCoroutineDispatchersProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Object get() {
        return getAppCoroutineDispatchers();
      }

      public Triple3Holder getAppCoroutineDispatchers() {
        return Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers());
      }
    }

    /**
     * Exposes AppComponent.appConfigProvider() typed as DriverTripInfo; the HCaptcha monitor
     * factory reads it.
     */
    static final class AppConfigProviderSource implements Provider {
      private final AppComponent appComponent;

      AppConfigProviderSource(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Object get() {
        return getAppConfigProvider();
      }

      public DriverTripInfo getAppConfigProvider() {
        return Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider());
      }
    }

    /**
     * Exposes the review result use case, which both vehicle change handlers share.
     */
    static final class AcknowledgeVehicleChangeReviewResultProvider implements Provider {
      private final AppComponent appComponent;

      AcknowledgeVehicleChangeReviewResultProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Object get() {
        return getAcknowledgeVehicleChangeReviewResultUseCase();
      }

      public AcknowledgeVehicleChangeReviewResultUseCase getAcknowledgeVehicleChangeReviewResultUseCase(
          ) {
        return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehicleChangeReviewResultUseCase());
      }
    }

    /**
     * Exposes AppComponent.otpGetConfigUseCase() typed as OtpCodeRequester; the verifier factory
     * reads it.
     */
    static final class OtpGetConfigUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      OtpGetConfigUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Object get() {
        return getOtpGetConfigUseCase();
      }

      public OtpCodeRequester getOtpGetConfigUseCase() {
        return Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase());
      }
    }

    /**
     * Exposes the current time source; the verifier factory reads it.
     */
    static final class CurrentTimeProvider implements Provider {
      private final AppComponent appComponent;

      CurrentTimeProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Object get() {
        return getCurrentTimeProvider();
      }

      public TimeProvider getCurrentTimeProvider() {
        return Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider());
      }
    }
  }
}
