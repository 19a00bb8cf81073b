package app.driver;

import dagger.internal.MapFactory;

import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.monitor.impl.HCaptchaMonitor;
import com.garterio.driver.module_record.mvvm.sendbill.RecordSendBillActivity;
import com.garterio.driver.module_record.mvvm.sendbill.RecordSendBillViewModel;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.di.AppComponent;

import java.util.Map;
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase;

/**
 * Entry point that wires RecordSendBillActivity to the app-wide AppComponent and the per-activity
 * ActivityModule. Callers get a builder, fill both inputs, then build one component per activity.
 */
public final class RecordSendBillComponent {
  /**
   * Each call returns a fresh, empty builder, so components never share builder state.
   */
  public static RecordSendBillActivityComponent.Builder builder() {
    return new ComponentBuilder();
  }

  /**
   * Collects the two inputs a component needs. Both are required, and build fails if either was
   * never set.
   */
  static final class ComponentBuilder implements RecordSendBillActivityComponent.Builder {
    private AppComponent appComponent;

    private ActivityModule activityModule;

    /**
     * Private so builder() is the only way to get one.
     */
    private ComponentBuilder() {
    }

    /**
     * Interface hook that forwards to the public setter, so both paths apply the same null check.
     */
    @Override
    public RecordSendBillActivityComponent.Builder bindAppComponent(AppComponent appComponent) {
      return setAppComponent(appComponent);
    }

    @Override
    public RecordSendBillActivityComponent.Builder bindActivityModule(ActivityModule activityModule) {
      return setActivityModule(activityModule);
    }

    /**
     * Rejects null at once, so a bad argument fails here rather than later at build time. Setting
     * it again replaces the earlier value.
     */
    public ComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ComponentBuilder setActivityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Checks both inputs before wiring, so a missing one fails with the type named instead of a
     * null surfacing during injection.
     */
    @Override
    public RecordSendBillActivityComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      return new RecordSendBillComponentImpl(activityModule, appComponent);
    }
  }

  /**
   * Holds the dependency graph for one activity. Providers are wired once in the constructor, and
   * instances are produced when inject asks for them. Providers wrapped in CachedProvider hand out
   * one shared instance within this component, so the presenter, dialog, proxy, state and fragment
   * manager are common to every handler that needs them.
   */
  static final class RecordSendBillComponentImpl implements RecordSendBillActivityComponent {
    private final AppComponent appComponent;

    private final RecordSendBillComponentImpl recordSendBillComponentImpl = this;

    private Provider<NotificationPolicyWriter> notificationPolicyWriterProvider;

    private Provider<FleetNotificationRepository> notificationRepositoryProvider;

    private Provider<NotificationEventChannel> eventChannelProvider;

    private Provider<NotificationViewModel> notificationViewModelProvider;

    private Provider<NotificationState> notificationStateProvider;

    private Provider<Context> contextProvider;

    private Provider<ContextHelper> contextHelperProvider;

    private Provider<BundleOrderCancelNotificationBuilder> bundleOrderCancelBuilderProvider;

    private Provider<AutoCompleteNotificationBuilder> autoCompleteBuilderProvider;

    private Provider<AviraErrorNotificationBuilder> aviraErrorBuilderProvider;

    private Provider<Map<PushNotificationType, PushNotificationBuilder>> notificationBuilderMapProvider;

    private Provider<AppLogger> appLoggerProvider;

    private Provider<FragmentManager> fragmentManagerProvider;

    private Provider<NotificationPresenterImpl> notificationPresenterImplProvider;

    private Provider<NotificationPresenter> notificationPresenterProvider;

    private Provider<FragmentActivity> fragmentActivityProvider;

    private Provider<NotificationDialogImpl> notificationDialogImplProvider;

    private Provider<NotificationDialog> notificationDialogProvider;

    private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushProvider;

    private Provider<LocationChecker> locationCheckerProvider;

    private Provider<TextFormat> constantsProvider;

    private Provider<EventSink> sensorTrackerProvider;

    private Provider<NotificationCoordinator> notificationCoordinatorProvider;

    private Provider<AssignOrderNotificationHandler> assignOrderHandlerProvider;

    private Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelProvider;

    private Provider<NotificationFragment> notificationFragmentProvider;

    private Provider<BundleOrderCancelNotificationHandler> bundleOrderCancelHandlerProvider;

    private Provider<NotificationTracker> notificationTrackerProvider;

    private Provider<OrderCancelNotificationHandler> orderCancelHandlerProvider;

    private Provider<NotificationLauncher> notificationLauncherProvider;

    private Provider<OrderEditByUserNotificationHandler> orderEditByUserHandlerProvider;

    private Provider<NotificationScreen> notificationScreenProvider;

    private Provider<OrderEditByCsNotificationHandler> orderEditByCsHandlerProvider;

    private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSbcAccountStatusProvider;

    private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorProvider;

    private Provider<SbcAccountStatusNotificationHandler> sbcAccountStatusHandlerProvider;

    private Provider<CancellationPenaltyUseCase> consumeCancellationPenaltyProvider;

    private Provider<NotificationActivityHelper> notificationActivityHelperProvider;

    private Provider<PenaltyChangedNotificationHandler> penaltyChangedHandlerProvider;

    private Provider<NotificationRouter> notificationRouterProvider;

    private Provider<AutoCompleteNotificationHandler> autoCompleteHandlerProvider;

    private Provider<PairedOrderCancelNotificationHandler> pairedOrderCancelHandlerProvider;

    private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultProvider;

    private Provider<NotificationBadge> notificationBadgeProvider;

    private Provider<VehicleChangeApprovedNotificationHandler> vehicleChangeApprovedHandlerProvider;

    private Provider<AppPreferencesProvider> appPreferencesProvider;

    private Provider<AddressHelper> commonConfigProvider;

    private Provider<OtpCodeRequester> otpGetConfigProvider;

    private Provider<AnalyticsTracker> argusProvider;

    private Provider<DriverTripInfo> appConfigProvider;

    private Provider<DeliveryRequest> driverInfoProvider;

    private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;

    private Provider<TimeProvider> currentTimeProvider;

    private Provider<CoroutineContextProvider> appCoroutineDispatchersProvider;

    private Provider<HCaptchaVerifier> hCaptchaVerifierProvider;

    private Provider<CaptchaChallengeHelper> captchaChallengeHelperProvider;

    private Provider<VehicleChangeRejectedNotificationHandler> vehicleChangeRejectedHandlerProvider;

    private Provider<VehiclePairingUseCase> acknowledgeVehiclePairingOperationProvider;

    private Provider<DriverFleetNotificationHandler> driverFleetHandlerProvider;

    private Provider<Map<PushNotificationType, PushNotificationHandler>> notificationHandlerMapProvider;

    private Provider<PushNotificationProxyImpl> pushNotificationProxyImplProvider;

    private Provider<PushNotificationProxy> pushNotificationProxyProvider;

    private Provider<OrderApiService> orderRepositoryProvider;

    private Provider<OrderDataSource> orderDataSourceProvider;

    private Provider<PriceFormatter2> priceTransformerProvider;

    private RecordSendBillViewModel_Factory recordSendBillViewModelFactory;

    private Provider<RecordSendBillViewModel.Factory> recordSendBillViewModelFactoryProvider;

    /**
     * appComponent must be assigned before initialize runs, because the create helpers used during
     * injection read this field.
     */
    private RecordSendBillComponentImpl(ActivityModule activityModuleParam, AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      initialize(activityModuleParam, appComponentParam);
    }

    /**
     * Fills every injected member of the given activity. Call it once the activity exists; it
     * touches only the instance passed in.
     */
    @Override
    public void inject(RecordSendBillActivity view) {
      injectRecordSendBillActivity(view);
    }

    /**
     * Built anew on every call, apart from hCaptchaMonitorProvider in the graph, so each verifier
     * made here gets its own monitor.
     */
    private HCaptchaMonitor createHCaptchaMonitor() {
      return new HCaptchaMonitor(Preconditions.checkNotNullFromComponent(appComponent.argus()), Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
    }

    /**
     * Also built anew per call. The activity's verifier is therefore separate from the one reached
     * through captchaChallengeHelperProvider.
     */
    private HCaptchaVerifier createHCaptchaVerifier() {
      return new HCaptchaVerifier(Preconditions.checkNotNullFromComponent(appComponent.appLogger()), Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider()), Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase()), createHCaptchaMonitor(), Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()));
    }

    /**
     * Each call builds a new LbsTrackingPolicy from AppComponent parts; nothing here keeps it
     * between injections.
     */
    private LbsTrackingPolicy createDeliveryPlusUseCase() {
      return new LbsTrackingPolicy(Preconditions.checkNotNullFromComponent(appComponent.deliveryPlusRepository()), Preconditions.checkNotNullFromComponent(appComponent.latestMatchTimeRepository()), Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
    }

    /**
     * The base-activity members are filled first and the screen's own view-model factory last. The
     * shared providers are resolved through get, so the proxy and policy writer come from this
     * component's cached graph.
     */
    private RecordSendBillActivity injectRecordSendBillActivity(RecordSendBillActivity instance) {
      AppCompatNotificationActivity_MembersInjector.injectSensorTrackHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
      AppCompatNotificationActivity_MembersInjector.injectNotificationRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
      AppCompatNotificationActivity_MembersInjector.injectDriverAccountRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
      AppCompatNotificationActivity_MembersInjector.injectLoginSession(instance, Preconditions.checkNotNullFromComponent(appComponent.loginSession()));
      AppCompatNotificationActivity_MembersInjector.injectHCaptchaUtil(instance, createHCaptchaVerifier());
      AppCompatNotificationActivity_MembersInjector.injectNotificationPolicyWriter(instance, notificationPolicyWriterProvider.get());
      AppCompatNotificationActivity_MembersInjector.injectPushNotificationProxy(instance, pushNotificationProxyProvider.get());
      AppCompatNotificationActivity_MembersInjector.injectLocationUploadHelper(instance, createDeliveryPlusUseCase());
      RecordSendBillActivity_MembersInjector.injectViewModelFactory(instance, recordSendBillViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Order matters throughout. Each factory call captures the current value of the provider
     * fields it is given, so a field must be assigned before any line that passes it on. Moving a
     * line above its dependency would hand a null provider to the factory.
     */
    private void initialize(final ActivityModule activityModuleParam,
        final AppComponent appComponentParam) {
      this.notificationPolicyWriterProvider = DoubleCheck.provider(PresenterModelFactory.getInstance());
      this.notificationRepositoryProvider = new NotificationRepositorySupplier(appComponentParam);
      this.eventChannelProvider = DoubleCheck.provider(NotificationEventChannelFactory.getInstance());
      this.notificationViewModelProvider = NotificationViewModelFactory.createInstance(notificationRepositoryProvider, eventChannelProvider);
      // The state is cached, so the presenter and push proxy later see the same state object.
      this.notificationStateProvider = DoubleCheck.provider(NotificationStateFactory.create(notificationPolicyWriterProvider));
      this.contextProvider = new ContextSupplier(appComponentParam);
      this.contextHelperProvider = ContextHelperFactory.create(contextProvider);
      this.bundleOrderCancelBuilderProvider = BundleOrderCancelNotificationBuilderFactory.create(contextHelperProvider);
      this.autoCompleteBuilderProvider = AutoCompleteNotificationBuilderFactory.create(contextHelperProvider);
      this.aviraErrorBuilderProvider = AviraErrorNotificationBuilderFactory.create(contextHelperProvider);
      // Builders per push type, handed to the notification presenter.
      this.notificationBuilderMapProvider = MapFactory.<PushNotificationType, PushNotificationBuilder>builder(13)
          .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelBuilderProvider)
          .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, SbcAccountStatusNotificationBuilderFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, PenaltyChangedNotificationBuilderFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, autoCompleteBuilderProvider)
          .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, OrderCancelNotificationBuilderFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, AssignOrderNotificationBuilderFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, OrderEditByUserNotificationBuilderFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, OrderEditByCsNotificationBuilderFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, aviraErrorBuilderProvider)
          .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, PairedOrderCancelNotificationBuilderFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, VehicleChangeApprovedNotificationBuilderFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, VehicleChangeRejectedNotificationBuilderFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, DriverFleetNotificationBuilderFactory.getInstance())
          .build();
      this.appLoggerProvider = new AppLoggerSupplier(appComponentParam);
      // The activity's fragment manager is cached so the presenter and notification fragment share
      // one instance.
      this.fragmentManagerProvider = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModuleParam));
      this.notificationPresenterImplProvider = NotificationPresenterFactory.createInstance(notificationViewModelProvider, notificationStateProvider, notificationBuilderMapProvider, appLoggerProvider, fragmentManagerProvider);
      this.notificationPresenterProvider = DoubleCheck.provider(notificationPresenterImplProvider);
      // Cached activity reference. Coordinators, launchers, dialogs and the captcha helper all
      // resolve the same FragmentActivity from the module.
      this.fragmentActivityProvider = DoubleCheck.provider(ActivityProvider.create(activityModuleParam));
      this.notificationDialogImplProvider = DialogFactory.create(fragmentActivityProvider);
      this.notificationDialogProvider = DoubleCheck.provider(notificationDialogImplProvider);
      this.consumeOrderPushProvider = new ConsumeOrderPushSupplier(appComponentParam);
      this.locationCheckerProvider = DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModuleParam));
      this.constantsProvider = new ConstantsSupplier(appComponentParam);
      this.sensorTrackerProvider = new SensorTrackerSupplier(appComponentParam);
      this.notificationCoordinatorProvider = NotificationCoordinatorFactory.createInstance(locationCheckerProvider, fragmentActivityProvider, appLoggerProvider, constantsProvider, sensorTrackerProvider);
      this.assignOrderHandlerProvider = NotificationWorkerFactory.createInstance(consumeOrderPushProvider, notificationCoordinatorProvider);
      this.consumeBundleOrderCancelProvider = new ConsumeBundleOrderCancelSupplier(appComponentParam);
      this.notificationFragmentProvider = NotificationFragmentFactory.createInstance(fragmentManagerProvider);
      this.bundleOrderCancelHandlerProvider = NotificationBridgeFactory.createInstance(consumeBundleOrderCancelProvider, notificationFragmentProvider);
      this.notificationTrackerProvider = NotificationTrackerFactory.createInstance(constantsProvider, appLoggerProvider);
      this.orderCancelHandlerProvider = NotificationDispatcherFactory.createInstance(consumeOrderPushProvider, notificationTrackerProvider);
      this.notificationLauncherProvider = NotificationLauncherFactory.createInstance(appLoggerProvider, locationCheckerProvider, sensorTrackerProvider, fragmentActivityProvider);
      this.orderEditByUserHandlerProvider = NotificationMapperFactory.createInstance(consumeOrderPushProvider, notificationLauncherProvider);
      this.notificationScreenProvider = NotificationScreenFactory.createInstance(constantsProvider, appLoggerProvider, sensorTrackerProvider, locationCheckerProvider, fragmentActivityProvider);
      this.orderEditByCsHandlerProvider = NotificationFormatterFactory.createInstance(consumeOrderPushProvider, notificationScreenProvider);
      this.consumeSbcAccountStatusProvider = new ConsumeSbcAccountStatusSupplier(appComponentParam);
      this.consumeAviraErrorProvider = new ConsumeAviraErrorSupplier(appComponentParam);
      // This one handler takes both the SBC account-status and Avira-error use cases. The handler
      // map below registers it under both push types.
      this.sbcAccountStatusHandlerProvider = NotificationSyncFactory.createInstance(consumeSbcAccountStatusProvider, consumeAviraErrorProvider);
      this.consumeCancellationPenaltyProvider = new ConsumeCancellationPenaltySupplier(appComponentParam);
      this.notificationActivityHelperProvider = NotificationActivityFactory.createInstance(fragmentActivityProvider);
      this.penaltyChangedHandlerProvider = NotificationPolicyFactory.createInstance(consumeCancellationPenaltyProvider, notificationActivityHelperProvider);
      this.notificationRouterProvider = NotificationRouterFactory.createInstance(constantsProvider);
      this.autoCompleteHandlerProvider = NotificationPresenterHostFactory.createInstance(consumeOrderPushProvider, notificationRouterProvider);
      // The third argument is a shared singleton factory, not a provider built in this component.
      this.pairedOrderCancelHandlerProvider = NotificationChannelFactory.createInstance(consumeOrderPushProvider, sensorTrackerProvider, NotificationPayloadFactory.getInstance());
      this.acknowledgeVehicleChangeReviewResultProvider = new AcknowledgeVehicleChangeReviewResultSupplier(appComponentParam);
      this.notificationBadgeProvider = NotificationBadgeFactory.createInstance(fragmentActivityProvider);
      this.vehicleChangeApprovedHandlerProvider = NotificationCounterFactory.createInstance(acknowledgeVehicleChangeReviewResultProvider, sensorTrackerProvider, notificationBadgeProvider);
      this.appPreferencesProvider = new AppPreferencesSupplier(appComponentParam);
      this.commonConfigProvider = new CommonConfigSupplier(appComponentParam);
      this.otpGetConfigProvider = new OtpGetConfigSupplier(appComponentParam);
      this.argusProvider = new ArgusProviderSupplier(appComponentParam);
      this.appConfigProvider = new AppConfigSupplier(appComponentParam);
      this.driverInfoProvider = new DriverInfoSupplier(appComponentParam);
      this.hCaptchaMonitorProvider = HCaptchaMonitorFactory.createInstance(argusProvider, appConfigProvider, driverInfoProvider);
      this.currentTimeProvider = new CurrentTimeSupplier(appComponentParam);
      this.appCoroutineDispatchersProvider = new AppCoroutineDispatchersSupplier(appComponentParam);
      // Mirrors createHCaptchaVerifier as a provider graph, but goes through
      // hCaptchaMonitorProvider instead of building the monitor inline.
      this.hCaptchaVerifierProvider = HCaptchaVerifierFactory.create(appLoggerProvider, appPreferencesProvider, commonConfigProvider, otpGetConfigProvider, hCaptchaMonitorProvider, currentTimeProvider, appCoroutineDispatchersProvider);
      this.captchaChallengeHelperProvider = CaptchaChallengeHelperFactory.create(fragmentActivityProvider, hCaptchaVerifierProvider);
      this.vehicleChangeRejectedHandlerProvider = VehicleChangeRejectedNotificationHandlerFactory.create(acknowledgeVehicleChangeReviewResultProvider, sensorTrackerProvider, captchaChallengeHelperProvider);
      this.acknowledgeVehiclePairingOperationProvider = new AcknowledgeVehiclePairingOperationSupplier(appComponentParam);
      this.driverFleetHandlerProvider = DriverFleetNotificationHandlerFactory.create(acknowledgeVehiclePairingOperationProvider);
      // Handlers per push type, handed to the push notification proxy.
      this.notificationHandlerMapProvider = MapFactory.<PushNotificationType, PushNotificationHandler>builder(13)
          .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, assignOrderHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, orderCancelHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, orderEditByUserHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, orderEditByCsHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, sbcAccountStatusHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, sbcAccountStatusHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, penaltyChangedHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, autoCompleteHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, pairedOrderCancelHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, vehicleChangeApprovedHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, vehicleChangeRejectedHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, driverFleetHandlerProvider)
          .build();
      // The proxy is the point where the presenter, dialog, event channel, shared state and
      // handler map meet. It is cached below, so the activity gets the same proxy on every get.
      this.pushNotificationProxyImplProvider = NotificationPusherFactory.newInstance(notificationPresenterProvider, notificationDialogProvider, eventChannelProvider, notificationStateProvider, notificationHandlerMapProvider, fragmentActivityProvider, appLoggerProvider);
      this.pushNotificationProxyProvider = DoubleCheck.provider(pushNotificationProxyImplProvider);
      this.orderRepositoryProvider = new OrderRepositorySupplier(appComponentParam);
      this.orderDataSourceProvider = OrderDataSourceFactory.create(orderRepositoryProvider);
      this.priceTransformerProvider = new PriceTransformerSupplier(appComponentParam);
      // The view-model factory shares orderRepositoryProvider both directly and through
      // orderDataSourceProvider, so both lookups reach the same AppComponent accessor.
      this.recordSendBillViewModelFactory = RecordSendBillViewModel_Factory.create(appLoggerProvider, sensorTrackerProvider, orderDataSourceProvider, appCoroutineDispatchersProvider, priceTransformerProvider, orderRepositoryProvider);
      // Wraps the generated factory into the Factory type the activity expects to receive.
      this.recordSendBillViewModelFactoryProvider = RecordSendBillViewModelFactory.create(recordSendBillViewModelFactory);
    }

    /**
     * Each supplier below reads from AppComponent on every get rather than storing a value, so it
     * always returns what AppComponent returns at that moment. checkNotNullFromComponent turns a
     * null from AppComponent into an immediate failure.
     */
    static final class NotificationRepositorySupplier implements Provider<FleetNotificationRepository> {
      private final AppComponent appComponent;

      NotificationRepositorySupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public FleetNotificationRepository get() {
        return Preconditions.checkNotNullFromComponent(appComponent.notificationRepository());
      }
    }

    /**
     * Used only by contextHelperProvider, which feeds the builders that need a Context.
     */
    static final class ContextSupplier implements Provider<Context> {
      private final AppComponent appComponent;

      ContextSupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(appComponent.context());
      }
    }

    static final class AppLoggerSupplier implements Provider<AppLogger> {
      private final AppComponent appComponent;

      AppLoggerSupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AppLogger get() {
        return Preconditions.checkNotNullFromComponent(appComponent.appLogger());
      }
    }

    static final class ConstantsSupplier implements Provider<TextFormat> {
      private final AppComponent appComponent;

      ConstantsSupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public TextFormat get() {
        return Preconditions.checkNotNullFromComponent(appComponent.constantsProvider());
      }
    }

    /**
     * The same sensorTrackerHandler accessor also feeds the activity's own SensorTrackHandler
     * member directly in injectRecordSendBillActivity.
     */
    static final class SensorTrackerSupplier implements Provider<EventSink> {
      private final AppComponent appComponent;

      SensorTrackerSupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public EventSink get() {
        return Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler());
      }
    }

    static final class ConsumeBundleOrderCancelSupplier implements Provider<ConsumeBundleOrderCancelPushUseCase> {
      private final AppComponent appComponent;

      ConsumeBundleOrderCancelSupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConsumeBundleOrderCancelPushUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeBundleOrderCancelPushNotificationUseCase());
      }
    }

    /**
     * Shared by the assign, cancel, edit, auto-complete and paired-cancel handlers. Each of them
     * gets its use case through this one supplier.
     */
    static final class ConsumeOrderPushSupplier implements Provider<ConsumeOrderPushNotificationUseCase> {
      private final AppComponent appComponent;

      ConsumeOrderPushSupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConsumeOrderPushNotificationUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeOrderPushNotificationUseCase());
      }
    }

    static final class ConsumeAviraErrorSupplier implements Provider<ConsumeAviraErrorUseCase> {
      private final AppComponent appComponent;

      ConsumeAviraErrorSupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConsumeAviraErrorUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeAviraErrorUseCase());
      }
    }

    static final class ConsumeSbcAccountStatusSupplier implements Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> {
      private final AppComponent appComponent;

      ConsumeSbcAccountStatusSupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConsumeSBCAccountStatusChangeNotificationUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
      }
    }

    static final class ConsumeCancellationPenaltySupplier implements Provider<CancellationPenaltyUseCase> {
      private final AppComponent appComponent;

      ConsumeCancellationPenaltySupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CancellationPenaltyUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
      }
    }

    static final class AcknowledgeVehicleChangeReviewResultSupplier implements Provider<AcknowledgeVehicleChangeReviewResultUseCase> {
      private final AppComponent appComponent;

      AcknowledgeVehicleChangeReviewResultSupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AcknowledgeVehicleChangeReviewResultUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehicleChangeReviewResultUseCase());
      }
    }

    static final class AppCoroutineDispatchersSupplier implements Provider<CoroutineContextProvider> {
      private final AppComponent appComponent;

      AppCoroutineDispatchersSupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CoroutineContextProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers());
      }
    }

    /**
     * Also read directly by createHCaptchaVerifier and createDeliveryPlusUseCase, which bypass
     * this supplier.
     */
    static final class CurrentTimeSupplier implements Provider<TimeProvider> {
      private final AppComponent appComponent;

      CurrentTimeSupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public TimeProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider());
      }
    }

    static final class PriceTransformerSupplier implements Provider<PriceFormatter2> {
      private final AppComponent appComponent;

      PriceTransformerSupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PriceFormatter2 get() {
        return Preconditions.checkNotNullFromComponent(appComponent.priceTransformer());
      }
    }

    static final class AcknowledgeVehiclePairingOperationSupplier implements Provider<VehiclePairingUseCase> {
      private final AppComponent appComponent;

      AcknowledgeVehiclePairingOperationSupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public VehiclePairingUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehiclePairingOperationUseCase());
      }
    }

    /**
     * The type is AnalyticsTracker although the supplier and the accessor keep the argus name.
     */
    static final class ArgusProviderSupplier implements Provider<AnalyticsTracker> {
      private final AppComponent appComponent;

      ArgusProviderSupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AnalyticsTracker get() {
        return Preconditions.checkNotNullFromComponent(appComponent.argus());
      }
    }

    /**
     * The AppComponent accessor is appConfigProvider, but the value it returns is a
     * DriverTripInfo.
     */
    static final class AppConfigSupplier implements Provider<DriverTripInfo> {
      private final AppComponent appComponent;

      AppConfigSupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DriverTripInfo get() {
        return Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider());
      }
    }

    static final class AppPreferencesSupplier implements Provider<AppPreferencesProvider> {
      private final AppComponent appComponent;

      AppPreferencesSupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AppPreferencesProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider());
      }
    }

    static final class OtpGetConfigSupplier implements Provider<OtpCodeRequester> {
      private final AppComponent appComponent;

      OtpGetConfigSupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public OtpCodeRequester get() {
        return Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase());
      }
    }

    static final class OrderRepositorySupplier implements Provider<OrderApiService> {
      private final AppComponent appComponent;

      OrderRepositorySupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public OrderApiService get() {
        return Preconditions.checkNotNullFromComponent(appComponent.orderRepository());
      }
    }

    /**
     * The accessor is commonConfigProvider, but the value it returns is an AddressHelper.
     */
    static final class CommonConfigSupplier implements Provider<AddressHelper> {
      private final AppComponent appComponent;

      CommonConfigSupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AddressHelper get() {
        return Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider());
      }
    }

    /**
     * The accessor is driverInfoProvider, but the value it returns is a DeliveryRequest.
     */
    static final class DriverInfoSupplier implements Provider<DeliveryRequest> {
      private final AppComponent appComponent;

      DriverInfoSupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DeliveryRequest get() {
        return Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider());
      }
    }
  }
}
