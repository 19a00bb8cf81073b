/*
 * Builds the object graph used to inject a FeeActivity, using Dagger's DoubleCheck and MapFactory
 * helpers. newBuilder returns a builder that needs both an ActivityModule and an AppComponent, and
 * build hands them to FeeActivityComponentImpl, whose constructor assigns all of its Provider
 * fields once in initialize. Most providers either delegate to an AppComponent accessor or combine
 * providers assigned earlier, so initialize must run in dependency order. Push notifications are
 * wired through two maps keyed by PushNotificationType, one of dialog displayers and one of
 * handlers, which meet in the notification process proxy. inject then fills the activity's fields
 * from scoped providers, from AppComponent accessors and from objects created fresh on each call.
 */
package app.driver;

import dagger.internal.MapFactory;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.monitor.impl.HCaptchaMonitor;
import com.garterio.common_android.monitor.impl.WebViewMonitor;
import com.garterio.driver.module_personal_center.mvp.ui.view.FeeActivity;
import com.garterio.driver.module_personal_center.mvvm.viewmodel.FeeViewModel;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.di.AppComponent;

import java.util.Map;
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase;

/**
 * Holds no state of its own; the static entry point and the two nested classes are all it
 * contains.
 */
public final class FeeActivityComponentFactory {

  /**
   * Each call returns a new builder with both inputs unset, so one activity's builder never sees
   * values set on another's.
   */
  public static FeeComponent.Builder newBuilder() {

    return new FeeComponentBuilderImpl();
  }

  /**
   * Collects the two inputs a FeeComponent needs. Setters return the builder itself so calls can
   * be chained, and build will not construct a component until both inputs are present.
   */
  static final class FeeComponentBuilderImpl implements FeeComponent.Builder {

    private ActivityModule activityModule;

    private AppComponent appComponent;

    private FeeComponentBuilderImpl() {}

    @Override
    public FeeComponentBuilderImpl setActivityModule(ActivityModule activityModule) {
      // The module is stored only after passing through Preconditions.checkNotNull; calling the
      // setter again replaces the earlier value.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    @Override
    public FeeComponentBuilderImpl setAppComponent(AppComponent appComponent) {
      // Same rule as the module setter: the value goes through Preconditions.checkNotNull and a
      // later call overwrites it.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public FeeComponent build() {
      // Both inputs are checked here, the AppComponent first, so a skipped setter call is reported
      // at build time rather than inside initialize, where the module and component are
      // dereferenced.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      // Each build returns a new component. Calling build twice on one builder gives two
      // components with the same inputs but separate scoped instances, because every DoubleCheck
      // wrapper is created per component in initialize.
      return new FeeActivityComponentImpl(activityModule, appComponent);
    }
  }

  /**
   * Owns the wiring for one FeeActivity graph. Providers wrapped with DoubleCheck.provider hand
   * out a single instance per component; the others are not cached here and either call a factory
   * or re-query AppComponent on every get().
   */
  static final class FeeActivityComponentImpl implements FeeComponent {

    /**
     * Scoped; read both when building notificationPolicyProvider and directly by
     * injectFeeActivity.
     */
    private Provider<NotificationSettings> bindNotificationPolicyWriterProvider;

    private Provider<FleetNotificationRepository> notificationRepositoryProvider;

    /**
     * Scoped event channel, so the notification settings view model and the notification process
     * proxy both receive the same instance.
     */
    private Provider<NotificationEventChannel> bindPushNavigationUseCaseProvider;

    private Provider<NotificationSourceFlow> notificationSettingsProvider;

    private Provider<PushNotificationSettings> notificationPolicyProvider;

    private Provider<Context> contextProvider;

    private Provider<ResourceResolver> resourceProviderProvider;

    private Provider<BundleOrderCancelDialogHandler> bundleOrderCancelDisplayerProvider;

    private Provider<OrderAutoCompleteDialogHandler> autoCompleteDisplayerProvider;

    private Provider<AviraErrorDialogHandler> aviraErrorDisplayerProvider;

    /**
     * Displayer map keyed by push type. It is not wrapped in DoubleCheck, so nothing in this class
     * caches the map between reads.
     */
    private Provider<Map<PushNotificationType, NotificationDisplayer>> pushHandlersByTypeProvider;

    private Provider<DriverLogger> appLoggerProvider;

    /**
     * Scoped FragmentManager taken from the activity module.
     */
    private Provider<FragmentManager> fragmentActivityFragmentManagerProvider;

    /**
     * Unscoped; read only through bindNotificationConsumerProvider, whose DoubleCheck keeps the
     * first result.
     */
    private Provider<NotificationPresenter> pushNotificationHandleManagerProvider;

    private Provider<NotificationConsumer> bindNotificationConsumerProvider;

    private Provider<FragmentActivity> fragmentActivityProvider;

    /**
     * Unscoped; read only through the scoped bindNotificationPresenterProvider.
     */
    private Provider<PushDialogResultListener> activityNotificationPresenterProvider;

    private Provider<NotificationFilter> bindNotificationPresenterProvider;

    private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider;

    /**
     * Scoped value from the activity module, shared by the assign-order, edit-by-user and
     * edit-by-CS notifiers.
     */
    private Provider<LocationCheckResultLauncher> feeRepositoryProvider;

    private Provider<TextFormat> constantsProvider;

    private Provider<EventSink> sensorTrackerHandlerProvider;

    private Provider<OrderPushNavigator> assignOrderMapperProvider;

    private Provider<AssignOrderHandler> assignOrderHandlerProvider;

    private Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelUseCaseProvider;

    private Provider<OrderDetailLauncher> bundleOrderCancelMapperProvider;

    private Provider<BundleOrderCancelHandler> bundleOrderCancelHandlerProvider;

    private Provider<OrderDetailNavigator> orderCancelMapperProvider;

    private Provider<OrderCancelPushHandler> orderCancelHandlerProvider;

    private Provider<OrderEditPushHandler> orderEditByUserMapperProvider;

    private Provider<OrderEditByUserPushHandler> orderEditByUserHandlerProvider;

    private Provider<OrderDetailLocationNavigator> orderEditByCsMapperProvider;

    private Provider<OrderEditByCsPushHandler> orderEditByCsHandlerProvider;

    private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeAccountStatusUseCaseProvider;

    private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;

    private Provider<PushNotificationHandler> sbcAccountStatusHandlerProvider;

    private Provider<CancellationPenaltyUseCase> consumeCancellationPenaltyChangedUseCaseProvider;

    private Provider<OrderNavigator> penaltyChangedMapperProvider;

    private Provider<CancellationPenaltyHandler> penaltyChangedHandlerProvider;

    private Provider<OrderDetailNavigator> autoCompleteMapperProvider;

    private Provider<OrderAutoCompleteHandler> autoCompleteHandlerProvider;

    private Provider<PairedOrderCancelPushHandler> pairedOrderCancelHandlerProvider;

    private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider;

    private Provider<DriverRatingsNavigator> vehicleChangeApprovedMapperProvider;

    private Provider<VehicleChangeApprovedHandler> vehicleChangeApprovedHandlerProvider;

    private Provider<FlagStore> appPreferencesProvider;

    private Provider<CommonConfigStore> commonConfigProvider;

    private Provider<OtpCodeRequester> otpGetConfigUseCaseProvider;

    private Provider<AnalyticsTracker> argusProvider;

    private Provider<DriverTripInfo> appConfigProvider;

    private Provider<DeliveryRequest> driverInfoProvider;

    /**
     * Unscoped and separate from createHCaptchaMonitor; the monitor and verifier built through
     * these fields reach only the vehicle-change-rejected notifier, not the verifier injected into
     * the activity.
     */
    private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;

    private Provider<TimeProvider> timeProvider;

    private Provider<Triple3Holder> appCoroutineDispatchersProvider;

    private Provider<HCaptchaVerifier> hCaptchaHandlerProvider;

    private Provider<VehicleChangeCaptchaHandler> vehicleChangeRejectedMapperProvider;

    private Provider<VehicleChangeRequestHandler> vehicleChangeRejectedHandlerProvider;

    private Provider<VehiclePairingUseCase> acknowledgeVehiclePairingOperationUseCaseProvider;

    private Provider<FleetAssignHandler> driverFleetHandlerProvider;

    /**
     * Handler map keyed by push type, read by the notification process proxy; like the displayer
     * map it is not cached here.
     */
    private Provider<Map<PushNotificationType, NotificationHandler>> pushHandlerMapByTypeProvider;

    private Provider<NotificationObserver> notificationProcessProxyProvider;

    /**
     * Scoped wrapper over notificationProcessProxyProvider; this is the instance injected as the
     * activity's push notification consumer.
     */
    private Provider<NotificationObserver> provideNotificationProcessProxyProvider;

    private final FeeActivityComponentImpl feeActivityComponentImpl = this;

    /**
     * Kept after initialize because the create methods and injectFeeActivity query AppComponent
     * directly on every injection instead of going through the Provider fields.
     */
    private final AppComponent appComponent;

    private FeeActivityComponentImpl(ActivityModule activityModuleParam,
        AppComponent appComponentParam) {

      // Assigned before initialize runs; initialize itself wires providers from its parameter, but
      // the create methods later rely on this field.
      this.appComponent = appComponentParam;
      // Must run in the constructor: inject reads bindNotificationPolicyWriterProvider and
      // provideNotificationProcessProxyProvider, which stay null until initialize assigns them.
      initialize(activityModuleParam, appComponentParam);
    }

    /**
     * Builds a new monitor from three AppComponent values on each call; its only caller is
     * createHCaptchaVerifier, so each verifier gets its own monitor.
     */
    private HCaptchaMonitor createHCaptchaMonitor() {
      return new HCaptchaMonitor(Preconditions.checkNotNullFromComponent(appComponent.argus()), Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
    }

    private HCaptchaVerifier createHCaptchaVerifier() {
      // All seven arguments are fetched from AppComponent at call time except the monitor, which
      // is created just above. The verifier goes straight into the activity and is not cached, so
      // every injection builds a new one.
      return new HCaptchaVerifier(Preconditions.checkNotNullFromComponent(appComponent.appLogger()), Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider()), Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase()), createHCaptchaMonitor(), Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()));
    }

    private LbsTrackingPolicy createLbsTrackingPolicy() {
      // Builds a new tracking policy from five AppComponent values on each call; used only by
      // injectFeeActivity.
      return new LbsTrackingPolicy(Preconditions.checkNotNullFromComponent(appComponent.deliveryPlusRepository()), Preconditions.checkNotNullFromComponent(appComponent.latestMatchTimeRepository()), Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
    }

    private WebViewMonitor createWebViewMonitor() {
      // Same three AppComponent inputs as createHCaptchaMonitor but a different monitor type;
      // called only from createWebContext.
      return new WebViewMonitor(Preconditions.checkNotNullFromComponent(appComponent.argus()), Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
    }

    /**
     * The WebViewTracker gets a new WebViewMonitor each time; the two are not shared across
     * injections.
     */
    private WebViewTracker createWebContext() {
      return new WebViewTracker(Preconditions.checkNotNullFromComponent(appComponent.appLogger()), Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()), createWebViewMonitor());
    }

    private FeeViewModel.FeeViewModelFactory createFeeViewModelFactory() {
      // The view model factory depends only on the network status utility from AppComponent and is
      // created anew per injection.
      return new FeeViewModel.FeeViewModelFactory(Preconditions.checkNotNullFromComponent(appComponent.networkStatusUtil()));
    }

    /**
     * Assigns every Provider field in dependency order: each factory call receives providers
     * assigned on earlier lines, so moving a line above the ones it reads would pass a null field
     * into that factory. Raw Provider casts adapt bound types to the declared field types, which
     * is why unchecked warnings are suppressed.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam,
        final AppComponent appComponentParam) {
      // The writer is scoped, so the instance injected into the activity is the same one
      // PushNotificationSettings is built from.
      this.bindNotificationPolicyWriterProvider = DoubleCheck.provider(PresenterModelFactory.getInstance());
      // Delegates to AppComponent on each get(); no caching at this level.
      this.notificationRepositoryProvider = new NotificationRepositoryProvider(appComponentParam);
      this.bindPushNavigationUseCaseProvider = DoubleCheck.provider(NotificationEventChannelFactory.getInstance());
      // Not wrapped in DoubleCheck, but it combines the repository with the scoped event channel,
      // so any instance it yields shares that one channel.
      this.notificationSettingsProvider = NotificationViewModelFactory.createInstance(notificationRepositoryProvider, (Provider) bindPushNavigationUseCaseProvider);
      // Scoped, so the handle manager and the process proxy both receive the same policy object,
      // which is built from the scoped writer.
      this.notificationPolicyProvider = DoubleCheck.provider(NotificationStateFactory.createInstance((Provider) bindNotificationPolicyWriterProvider));
      this.contextProvider = new ContextProvider(appComponentParam);
      // Context comes from AppComponent; the resolver built from it feeds the three dialog
      // displayers that follow.
      this.resourceProviderProvider = ContextHelperFactory.create(contextProvider);
      this.bundleOrderCancelDisplayerProvider = BundleOrderCancelDialogHandlerFactory.create(resourceProviderProvider);
      this.autoCompleteDisplayerProvider = OrderAutoCompleteDialogHandlerFactory.create(resourceProviderProvider);
      // Built from the same resolver as the two displayers above and registered under
      // NOTIFICATION_AVIRA_ERROR in the displayer map.
      this.aviraErrorDisplayerProvider = StoreFactory.create(resourceProviderProvider);
      // Displayers used by the notification handle manager, one per push type
      this.pushHandlersByTypeProvider = ((MapFactory.Builder) MapFactory.builder(13)).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, (Provider) bundleOrderCancelDisplayerProvider).put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, (Provider) SbcStatusChangeDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, (Provider) CancellationPenaltyDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, (Provider) autoCompleteDisplayerProvider).put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, (Provider) OrderCancelDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, (Provider) AssignOrderDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, (Provider) OrderEditReminderDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, (Provider) OrderEditByCsDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, (Provider) aviraErrorDisplayerProvider).put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, (Provider) PairedOrderCancelDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, (Provider) VehicleChangeApprovedDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, (Provider) VehicleChangeRejectedDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, (Provider) FleetAssignDialogHandlerFactory.getInstance()).build();
      this.appLoggerProvider = new AppLoggerProvider(appComponentParam);
      // Scoped, so the handle manager and the bundle-order-cancel notifier use one FragmentManager
      // from the activity module.
      this.fragmentActivityFragmentManagerProvider = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModuleParam));
      // Needs the settings, policy, displayer map, logger and fragment manager assigned above.
      this.pushNotificationHandleManagerProvider = NotificationPresenterFactory.create((Provider) notificationSettingsProvider, (Provider) notificationPolicyProvider, pushHandlersByTypeProvider, appLoggerProvider, fragmentActivityFragmentManagerProvider);
      this.bindNotificationConsumerProvider = DoubleCheck.provider((Provider) pushNotificationHandleManagerProvider);
      // Scoped activity reference reused by the presenter, several notifiers and the process
      // proxy.
      this.fragmentActivityProvider = DoubleCheck.provider(ActivityProvider.create(activityModuleParam));
      this.activityNotificationPresenterProvider = DialogFactory.create(fragmentActivityProvider);
      this.bindNotificationPresenterProvider = DoubleCheck.provider((Provider) activityNotificationPresenterProvider);
      // One use case provider feeds six handlers: assign order, order cancel, both order edits,
      // auto complete and paired order cancel.
      this.consumeOrderPushNotificationUseCaseProvider = new ConsumeOrderPushNotificationUseCaseProvider(appComponentParam);
      this.feeRepositoryProvider = DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModuleParam));
      this.constantsProvider = new ConstantsProviderProvider(appComponentParam);
      this.sensorTrackerHandlerProvider = new SensorTrackerHandlerProvider(appComponentParam);
      // Takes five providers, including the scoped activity-module value and the scoped activity.
      this.assignOrderMapperProvider = AssignOrderNotifierFactory.create(feeRepositoryProvider, fragmentActivityProvider, appLoggerProvider, constantsProvider, sensorTrackerHandlerProvider);
      this.assignOrderHandlerProvider = AssignOrderHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, assignOrderMapperProvider);
      this.consumeBundleOrderCancelUseCaseProvider = new ConsumeBundleOrderCancelUseCaseProvider(appComponentParam);
      // Needs only the scoped FragmentManager, unlike the notifiers that take the activity.
      this.bundleOrderCancelMapperProvider = BundleOrderCancelNotifierFactory.create(fragmentActivityFragmentManagerProvider);
      this.bundleOrderCancelHandlerProvider = BundleOrderCancelHandlerFactory.create(consumeBundleOrderCancelUseCaseProvider, bundleOrderCancelMapperProvider);
      // Unlike the assign-order notifier, this one receives neither the activity nor the
      // activity-module value.
      this.orderCancelMapperProvider = OrderCancelNotifierFactory.create(constantsProvider, appLoggerProvider);
      this.orderCancelHandlerProvider = OrderCancelHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, orderCancelMapperProvider);
      this.orderEditByUserMapperProvider = OrderEditByUserNotifierFactory.create(appLoggerProvider, feeRepositoryProvider, sensorTrackerHandlerProvider, fragmentActivityProvider);
      this.orderEditByUserHandlerProvider = OrderEditByUserHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, orderEditByUserMapperProvider);
      this.orderEditByCsMapperProvider = OrderEditByCsNotifierFactory.create(constantsProvider, appLoggerProvider, sensorTrackerHandlerProvider, feeRepositoryProvider, fragmentActivityProvider);
      this.orderEditByCsHandlerProvider = OrderEditByCsHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, orderEditByCsMapperProvider);
      this.consumeAccountStatusUseCaseProvider = new ConsumeSbcAccountStatusChangeUseCaseProvider(appComponentParam);
      this.consumeAviraErrorUseCaseProvider = new ConsumeAviraErrorUseCaseProvider(appComponentParam);
      // One handler takes both the account-status and the Avira-error use cases; the handler map
      // registers it under both of those push types.
      this.sbcAccountStatusHandlerProvider = AccountStatusHandlerFactory.create(consumeAccountStatusUseCaseProvider, consumeAviraErrorUseCaseProvider);
      this.consumeCancellationPenaltyChangedUseCaseProvider = new ConsumeCancellationPenaltyChangedUseCaseProvider(appComponentParam);
      // Needs only the scoped activity.
      this.penaltyChangedMapperProvider = PenaltyChangedNotifierFactory.create(fragmentActivityProvider);
      this.penaltyChangedHandlerProvider = PenaltyChangedHandlerFactory.create(consumeCancellationPenaltyChangedUseCaseProvider, penaltyChangedMapperProvider);
      this.autoCompleteMapperProvider = AutoCompleteNotifierFactory.create(constantsProvider);
      this.autoCompleteHandlerProvider = AutoCompleteHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, autoCompleteMapperProvider);
      // The notifier provider is created inline with no inputs and passed straight to the handler,
      // so no field holds it.
      this.pairedOrderCancelHandlerProvider = PairedOrderCancelHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, sensorTrackerHandlerProvider, PairedOrderCancelNotifierFactory.create());
      this.acknowledgeVehicleChangeReviewResultUseCaseProvider = new AcknowledgeVehicleChangeReviewResultUseCaseProvider(appComponentParam);
      this.vehicleChangeApprovedMapperProvider = VehicleChangeApprovedNotifierFactory.create(fragmentActivityProvider);
      // Shares the acknowledge use case provider with the vehicle-change-rejected handler assigned
      // below.
      this.vehicleChangeApprovedHandlerProvider = VehicleChangeApprovedHandlerFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, vehicleChangeApprovedMapperProvider);
      this.appPreferencesProvider = new AppPreferencesProviderProvider(appComponentParam);
      this.commonConfigProvider = new CommonConfigProviderProvider(appComponentParam);
      this.otpGetConfigUseCaseProvider = new OtpGetConfigUseCaseProvider(appComponentParam);
      this.argusProvider = new ArgusProvider(appComponentParam);
      this.appConfigProvider = new AppConfigProviderProvider(appComponentParam);
      this.driverInfoProvider = new DriverInfoProvider(appComponentParam);
      // Unscoped; built from the argus, app config and driver info providers just above, the same
      // inputs createHCaptchaMonitor reads directly.
      this.hCaptchaMonitorProvider = HCaptchaMonitorFactory.create(argusProvider, appConfigProvider, driverInfoProvider);
      this.timeProvider = new CurrentTimeProvider(appComponentParam);
      this.appCoroutineDispatchersProvider = new AppCoroutineDispatchersProvider(appComponentParam);
      // Needs all seven providers assigned on the preceding lines; its only reader is the
      // vehicle-change-rejected notifier on the next line.
      this.hCaptchaHandlerProvider = HCaptchaHandlerFactory.create(appLoggerProvider, appPreferencesProvider, commonConfigProvider, otpGetConfigUseCaseProvider, hCaptchaMonitorProvider, timeProvider, appCoroutineDispatchersProvider);
      this.vehicleChangeRejectedMapperProvider = VehicleChangeRejectedNotifierFactory.create(fragmentActivityProvider, hCaptchaHandlerProvider);
      this.vehicleChangeRejectedHandlerProvider = VehicleChangeRejectedHandlerFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, vehicleChangeRejectedMapperProvider);
      this.acknowledgeVehiclePairingOperationUseCaseProvider = new AcknowledgeVehiclePairingOperationUseCaseProvider(appComponentParam);
      // Takes only the pairing use case, with no notifier or tracker.
      this.driverFleetHandlerProvider = DriverFleetHandlerFactory.create(acknowledgeVehiclePairingOperationUseCaseProvider);
      // Handlers used by the notification process proxy, one per push type
      this.pushHandlerMapByTypeProvider = ((MapFactory.Builder) MapFactory.builder(13)).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, (Provider) assignOrderHandlerProvider).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, (Provider) bundleOrderCancelHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, (Provider) orderCancelHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, (Provider) orderEditByUserHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, (Provider) orderEditByCsHandlerProvider).put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, (Provider) sbcAccountStatusHandlerProvider).put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, (Provider) sbcAccountStatusHandlerProvider).put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, (Provider) penaltyChangedHandlerProvider).put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, (Provider) autoCompleteHandlerProvider).put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, (Provider) pairedOrderCancelHandlerProvider).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, (Provider) vehicleChangeApprovedHandlerProvider).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, (Provider) vehicleChangeRejectedHandlerProvider).put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, (Provider) driverFleetHandlerProvider).build();
      // Combines the scoped consumer, presenter, event channel and policy with the handler map,
      // activity and logger, so it has to follow every group it reads.
      this.notificationProcessProxyProvider = NotificationDialogFactory.create(bindNotificationConsumerProvider, bindNotificationPresenterProvider, (Provider) bindPushNavigationUseCaseProvider, (Provider) notificationPolicyProvider, pushHandlerMapByTypeProvider, fragmentActivityProvider, appLoggerProvider);
      // Wrapped in DoubleCheck so every read returns the instance created on the first one.
      this.provideNotificationProcessProxyProvider = DoubleCheck.provider((Provider) notificationProcessProxyProvider);
    }

    @Override
    public void inject(FeeActivity activity) {
      // The injected instance returned by injectFeeActivity is not needed here and is dropped.
      injectFeeActivity(activity);
    }

    /**
     * Sets the base-class members first through AppCompatNotificationActivityMembersInjector, then
     * the two FeeActivity members. Four values come straight from AppComponent, two from scoped
     * providers, and the verifier, tracking policy, web view tracker and view model factory are
     * created new on each call.
     */
    private FeeActivity injectFeeActivity(FeeActivity instance) {
      AppCompatNotificationActivityMembersInjector.injectSensorTrackHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
      AppCompatNotificationActivityMembersInjector.injectNotificationRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
      AppCompatNotificationActivityMembersInjector.injectDriverAccountRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
      AppCompatNotificationActivityMembersInjector.injectLoginSession(instance, Preconditions.checkNotNullFromComponent(appComponent.loginSession()));
      AppCompatNotificationActivityMembersInjector.injectHCaptchaUtil(instance, createHCaptchaVerifier());
      // The first read creates the scoped writer; later injections through this component receive
      // that same object.
      AppCompatNotificationActivityMembersInjector.injectPushNotificationProxy(instance, bindNotificationPolicyWriterProvider.get());
      // The first read builds the scoped proxy and, through it, the scoped consumer, presenter,
      // event channel and policy it depends on.
      AppCompatNotificationActivityMembersInjector.injectPushNotificationConsumer(instance, provideNotificationProcessProxyProvider.get());
      AppCompatNotificationActivityMembersInjector.injectLocationUploadHelper(instance, createLbsTrackingPolicy());
      // Members declared on FeeActivity itself are set after all base-class members.
      FeeActivityInjector.injectWebViewTrackHandler(instance, createWebContext());
      FeeActivityInjector.injectViewModelFactory(instance, createFeeViewModelFactory());
      return instance;
    }

    /**
     * Adapts one AppComponent accessor to Provider; get() re-queries the component each time and
     * passes the result through Preconditions.checkNotNullFromComponent.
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
     * Also read directly in injectFeeActivity, which calls the same accessor without going through
     * this provider.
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
     * Shared by several notifiers and handlers; each get() asks AppComponent again rather than
     * holding a value.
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
     * Feeds ContextHelperFactory in initialize; nothing here keeps the Context beyond the call.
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

    static final class ConsumeOrderPushNotificationUseCaseProvider implements Provider<ConsumeOrderPushNotificationUseCase> {
      private final AppComponent appComponent;

      ConsumeOrderPushNotificationUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConsumeOrderPushNotificationUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeOrderPushNotificationUseCase());
      }
    }

    static final class ConstantsProviderProvider implements Provider<TextFormat> {
      private final AppComponent appComponent;

      ConstantsProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public TextFormat get() {
        return Preconditions.checkNotNullFromComponent(appComponent.constantsProvider());
      }
    }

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
     * Paired with ConsumeAviraErrorUseCaseProvider when building the single account-status
     * handler.
     */
    static final class ConsumeSbcAccountStatusChangeUseCaseProvider implements Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> {
      private final AppComponent appComponent;

      ConsumeSbcAccountStatusChangeUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConsumeSBCAccountStatusChangeNotificationUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
      }
    }

    /**
     * Its use case reaches the same handler registered under both account-status and Avira-error
     * push types.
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

    static final class ConsumeCancellationPenaltyChangedUseCaseProvider implements Provider<CancellationPenaltyUseCase> {
      private final AppComponent appComponent;

      ConsumeCancellationPenaltyChangedUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CancellationPenaltyUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
      }
    }

    static final class AppPreferencesProviderProvider implements Provider<FlagStore> {
      private final AppComponent appComponent;

      AppPreferencesProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public FlagStore get() {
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
     * Read both by the hCaptcha handler provider and, directly through AppComponent, by the create
     * methods.
     */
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

    /**
     * Supplies the Triple3Holder used only by the hCaptcha handler provider in initialize.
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

    static final class AppConfigProviderProvider implements Provider<DriverTripInfo> {
      private final AppComponent appComponent;

      AppConfigProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DriverTripInfo get() {
        return Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider());
      }
    }

    /**
     * Feeds the unscoped hCaptcha monitor provider; the create methods call the same accessor on
     * AppComponent directly.
     */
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
  }
}
