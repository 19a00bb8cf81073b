package app.driver;

import dagger.internal.MapFactory;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.monitor.impl.HCaptchaMonitor;
import com.garterio.driver.module_home.mvvm.filter.OrderFilterActivity;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.di.AppComponent;

import java.util.Map;
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase;

/**
 * Builds the {@link OrderFilterComponent} that injects {@link OrderFilterActivity}.
 */
public final class DaggerOrderFilterComponent {
  /**
   * Entry point for building the component. Both appComponent and activityModule must be set
   * before build(), or build() throws.
   */
  public static OrderFilterComponent.Builder builder() {
    return new ActivityComponentBuilder();
  }

  /**
   * Collects the two inputs the component needs. Each setter rejects null at once, so a bad value
   * fails where it is passed in rather than later inside build().
   */
  static final class ActivityComponentBuilder implements OrderFilterComponent.Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private ActivityComponentBuilder() {
    }

    @Override
    public ActivityComponentBuilder activityModule(ActivityModule module) {
      // Preconditions.checkNotNull throws NullPointerException on a null module. Calling the
      // setter again replaces the module set earlier.
      this.activityModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public ActivityComponentBuilder appComponent(AppComponent component) {
      // Same null rule as activityModule. The last component passed wins.
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public OrderFilterComponent build() {
      // Checks run with appComponent first. If both inputs are missing, the error names
      // AppComponent. A missing input throws IllegalStateException instead of producing a
      // half-wired component.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      // Each build() returns a new component with its own DoubleCheck caches. Activity-level
      // singletons are therefore shared only within one component, never across builds.
      return new ActivityComponentImpl(activityModule, appComponent);
    }
  }

  /**
   * Wires the push-notification stack and the other members for OrderFilterActivity. Providers
   * wrapped in DoubleCheck hold one instance for the life of this component. Every other provider
   * creates or fetches a new value on each get().
   */
  static final class ActivityComponentImpl implements OrderFilterComponent {
    private Provider<EventSink> sensorTrackerHandlerProvider;

    private Provider<DeliveryRequest> driverInfoProvider;

    private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSbcAccountStatusChangeNotificationUseCaseProvider;

    private Provider accountStatusPushHandlerProvider;

    private Provider vehicleChangeApprovedNavigatorProvider;

    private Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelPushUseCaseProvider;

    private Provider<CommonConfigStore> commonConfigProvider;

    private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;

    private Provider vehicleChangeApprovedPushHandlerProvider;

    private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider;

    private Provider<Context> contextProvider;

    private Provider<CancellationPenaltyUseCase> cancellationPenaltyUseCaseProvider;

    private Provider bundleOrderCancelDialogLauncherProvider;

    private Provider aviraErrorNotificationDisplayerProvider;

    private Provider<DriverLogger> appLoggerProvider;

    private Provider<FlagStore> appPreferencesProvider;

    private Provider<LocationCheckResultLauncher> locationCheckResultLauncherProvider;

    private Provider<DriverTripInfo> appConfigProvider;

    private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider;

    private Provider autoCompleteNavigatorProvider;

    private Provider assignOrderHandlerProvider;

    private Provider<Triple3Holder> appCoroutineDispatchersProvider;

    private Provider<VehiclePairingUseCase> vehiclePairingUseCaseProvider;

    private Provider androidNotificationHelperProvider;

    private Provider<TextFormat> constantsProvider;

    private Provider penaltyChangedDialogLauncherProvider;

    private Provider cancellationPenaltyHandlerProvider;

    private Provider orderCancelDialogLauncherProvider;

    private Provider<NotificationObserver> pushNotificationProxyProvider;

    private Provider<AnalyticsTracker> argusProvider;

    private Provider notificationPresenterProvider;

    private Provider pushNotificationProxyImplProvider;

    private Provider dialogFactoryProvider;

    private Provider bundleOrderCancelNotificationDisplayerProvider;

    private Provider bundleOrderCancelHandlerProvider;

    private Provider notificationPresenterImplProvider;

    private Provider<FragmentManager> fragmentManagerProvider;

    private Provider notificationStateProvider;

    private Provider orderEditByUserPushHandlerProvider;

    private Provider pairedOrderCancelPushHandlerProvider;

    private Provider<OtpCodeRequester> otpGetConfigUseCaseProvider;

    private Provider<FragmentActivity> fragmentActivityProvider;

    private Provider orderEditByUserNavigatorProvider;

    private Provider<Map<PushNotificationType, NotificationHandler>> notificationHandlersProvider;

    private Provider<HCaptchaVerifier> hCaptchaVerifierProvider;

    private Provider orderPushNavigatorProvider;

    private Provider vehicleChangeRejectedPushHandlerProvider;

    private Provider<NotificationEventChannel> notificationEventChannelProvider;

    private Provider driverFleetPushHandlerProvider;

    private Provider<TimeProvider> currentTimeProvider;

    private Provider orderEditByCsNavigatorProvider;

    private Provider vehicleChangeRejectedNavigatorProvider;

    private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;

    private Provider orderEditByCsPushHandlerProvider;

    private Provider notificationSourceFlowProvider;

    private Provider autoCompleteNotificationDisplayerProvider;

    private Provider dialogFactoryImplProvider;

    private Provider<FleetNotificationRepository> notificationRepositoryProvider;

    private Provider<NotificationSettings> notificationSettingsProvider;

    private Provider orderCancelPushHandlerProvider;

    private Provider<Map<PushNotificationType, NotificationDisplayer>> notificationDisplayersProvider;

    private Provider orderAutoCompleteHandlerProvider;

    private final ActivityComponentImpl self = this;

    private final AppComponent appComponent;

    private ActivityComponentImpl(ActivityModule activityModuleParam, AppComponent appComponentParam) {
      // The field must be set before any inject call. hCaptchaMonitor(), hCaptchaVerifier() and
      // deliveryPlusChecker() read it, while initialize() uses only the parameter.
      this.appComponent = appComponentParam;
      initialize(activityModuleParam, appComponentParam);

    }

    /**
     * Builds a new monitor on every call. It is not the instance behind hCaptchaMonitorProvider,
     * so state held in one is not seen by the other.
     */
    private HCaptchaMonitor hCaptchaMonitor() {
      return new HCaptchaMonitor(Preconditions.checkNotNullFromComponent(appComponent.argus()), Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
    }

    /**
     * Builds a new verifier with its own new monitor on every call. The activity's HCaptcha util
     * and the verifier given to VehicleChangeRejectedNavigator through hCaptchaVerifierProvider
     * are separate objects.
     */
    private HCaptchaVerifier hCaptchaVerifier() {
      return new HCaptchaVerifier(Preconditions.checkNotNullFromComponent(appComponent.appLogger()), Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider()), Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase()), hCaptchaMonitor(), Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()));
    }

    /**
     * A new LbsTrackingPolicy is built for each injection. Each of its five inputs is fetched from
     * appComponent and null-checked at that moment.
     */
    private LbsTrackingPolicy deliveryPlusChecker() {
      return new LbsTrackingPolicy(Preconditions.checkNotNullFromComponent(appComponent.deliveryPlusRepository()), Preconditions.checkNotNullFromComponent(appComponent.latestMatchTimeRepository()), Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
    }

    /**
     * The raw (Provider) casts below let providers of concrete types fill slots typed by interface
     * or by map value. That is why the unchecked warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam, final AppComponent appComponentParam) {
      // Scoped, so the NotificationState built below and the policy writer injected into the
      // activity receive the same NotificationSettings instance.
      this.notificationSettingsProvider = DoubleCheck.provider(PresenterModelFactory.getInstance());
      this.notificationRepositoryProvider = new NotificationRepositoryProvider(appComponentParam);
      // Scoped, so the source flow and the push proxy share one event channel. Events sent through
      // one reach the other only because of this caching.
      this.notificationEventChannelProvider = DoubleCheck.provider(NotificationEventChannelFactory.getInstance());
      // Not scoped, so each get() builds a new flow. Only one is used in practice, because the
      // presenter that consumes it is itself scoped.
      this.notificationSourceFlowProvider = NotificationViewModelFactory.create(notificationRepositoryProvider, notificationEventChannelProvider);
      // Must come after notificationSettingsProvider is assigned. The factory captures the
      // provider reference held at this point, and a null one here would fail on first use.
      this.notificationStateProvider = DoubleCheck.provider(NotificationStateFactory.create((Provider) notificationSettingsProvider));
      this.contextProvider = new ContextProvider(appComponentParam);
      // Not scoped. Each displayer below receives its own helper instance.
      this.androidNotificationHelperProvider = ContextHelperFactory.create(contextProvider);
      this.bundleOrderCancelNotificationDisplayerProvider = BundleOrderCancelDialogHandlerFactory.create(androidNotificationHelperProvider);
      this.autoCompleteNotificationDisplayerProvider = OrderAutoCompleteDialogHandlerFactory.create(androidNotificationHelperProvider);
      this.aviraErrorNotificationDisplayerProvider = StoreFactory.create(androidNotificationHelperProvider);
      // Displayers shown for each push notification type.
      this.notificationDisplayersProvider = MapFactory.<PushNotificationType, NotificationDisplayer>builder(13).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelNotificationDisplayerProvider).put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, SbcStatusChangeDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, CancellationPenaltyDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, autoCompleteNotificationDisplayerProvider).put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, OrderCancelDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, AssignOrderDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, OrderEditReminderDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, OrderEditByCsDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, aviraErrorNotificationDisplayerProvider).put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, PairedOrderCancelDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, VehicleChangeApprovedDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, VehicleChangeRejectedDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, FleetAssignDialogHandlerFactory.getInstance()).build();
      this.appLoggerProvider = new AppLoggerProvider(appComponentParam);
      // Scoped, so every launcher and the presenter share one FragmentManager taken from this
      // activity's module.
      this.fragmentManagerProvider = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModuleParam));
      // Reads notificationDisplayersProvider and fragmentManagerProvider, so both must be assigned
      // above this line.
      this.notificationPresenterImplProvider = NotificationPresenterFactory.create(notificationSourceFlowProvider, notificationStateProvider, notificationDisplayersProvider, appLoggerProvider, fragmentManagerProvider);
      // One presenter per component. The push proxy receives this same instance.
      this.notificationPresenterProvider = DoubleCheck.provider(notificationPresenterImplProvider);
      // Scoped, so every navigator, dialog launcher and the proxy see the same FragmentActivity.
      this.fragmentActivityProvider = DoubleCheck.provider(ActivityProvider.create(activityModuleParam));
      this.dialogFactoryImplProvider = DialogFactory.create(fragmentActivityProvider);
      this.dialogFactoryProvider = DoubleCheck.provider(dialogFactoryImplProvider);
      this.consumeOrderPushNotificationUseCaseProvider = new ConsumeOrderPushUseCaseProvider(appComponentParam);
      // Scoped, so all navigators that check location share one launcher from the module.
      this.locationCheckResultLauncherProvider = DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModuleParam));
      this.constantsProvider = new ConstantsProvider(appComponentParam);
      this.sensorTrackerHandlerProvider = new SensorTrackerHandlerProvider(appComponentParam);
      this.orderPushNavigatorProvider = NotificationCoordinatorFactory.create(locationCheckResultLauncherProvider, fragmentActivityProvider, appLoggerProvider, constantsProvider, sensorTrackerHandlerProvider);
      // The order-related handlers (assign, cancel, edit by user, edit by CS, auto-complete,
      // paired cancel) all take the same use-case provider. It is not scoped, so each handler
      // fetches the use case from appComponent separately.
      this.assignOrderHandlerProvider = NotificationWorkerFactory.create(consumeOrderPushNotificationUseCaseProvider, orderPushNavigatorProvider);
      this.consumeBundleOrderCancelPushUseCaseProvider = new ConsumeBundleOrderCancelUseCaseProvider(appComponentParam);
      this.bundleOrderCancelDialogLauncherProvider = NotificationFragmentFactory.createInstance(fragmentManagerProvider);
      this.bundleOrderCancelHandlerProvider = NotificationBridgeFactory.create(consumeBundleOrderCancelPushUseCaseProvider, bundleOrderCancelDialogLauncherProvider);
      this.orderCancelDialogLauncherProvider = NotificationTrackerFactory.createInstance(constantsProvider, appLoggerProvider);
      this.orderCancelPushHandlerProvider = NotificationDispatcherFactory.createInstance(consumeOrderPushNotificationUseCaseProvider, orderCancelDialogLauncherProvider);
      this.orderEditByUserNavigatorProvider = NotificationLauncherFactory.create(appLoggerProvider, locationCheckResultLauncherProvider, sensorTrackerHandlerProvider, fragmentActivityProvider);
      this.orderEditByUserPushHandlerProvider = NotificationMapperFactory.createInstance(consumeOrderPushNotificationUseCaseProvider, orderEditByUserNavigatorProvider);
      this.orderEditByCsNavigatorProvider = NotificationScreenFactory.create(constantsProvider, appLoggerProvider, sensorTrackerHandlerProvider, locationCheckResultLauncherProvider, fragmentActivityProvider);
      this.orderEditByCsPushHandlerProvider = NotificationFormatterFactory.createInstance(consumeOrderPushNotificationUseCaseProvider, orderEditByCsNavigatorProvider);
      this.consumeSbcAccountStatusChangeNotificationUseCaseProvider = new ConsumeSbcAccountStatusUseCaseProvider(appComponentParam);
      this.consumeAviraErrorUseCaseProvider = new ConsumeAviraErrorUseCaseProvider(appComponentParam);
      // This handler serves both SBC account status and Avira error types, so it takes both use
      // cases.
      this.accountStatusPushHandlerProvider = NotificationSyncFactory.create(consumeSbcAccountStatusChangeNotificationUseCaseProvider, consumeAviraErrorUseCaseProvider);
      this.cancellationPenaltyUseCaseProvider = new ConsumePenaltyChangedUseCaseProvider(appComponentParam);
      this.penaltyChangedDialogLauncherProvider = NotificationActivityFactory.createInstance(fragmentActivityProvider);
      this.cancellationPenaltyHandlerProvider = NotificationPolicyFactory.create(cancellationPenaltyUseCaseProvider, penaltyChangedDialogLauncherProvider);
      this.autoCompleteNavigatorProvider = NotificationRouterFactory.create(constantsProvider);
      this.orderAutoCompleteHandlerProvider = NotificationPresenterHostFactory.create(consumeOrderPushNotificationUseCaseProvider, autoCompleteNavigatorProvider);
      this.pairedOrderCancelPushHandlerProvider = NotificationChannelFactory.create(consumeOrderPushNotificationUseCaseProvider, sensorTrackerHandlerProvider, NotificationPayloadFactory.getInstance());
      this.acknowledgeVehicleChangeReviewResultUseCaseProvider = new AcknowledgeVehicleChangeReviewResultProvider(appComponentParam);
      this.vehicleChangeApprovedNavigatorProvider = NotificationBadgeFactory.createInstance(fragmentActivityProvider);
      this.vehicleChangeApprovedPushHandlerProvider = NotificationCounterFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, vehicleChangeApprovedNavigatorProvider);
      this.appPreferencesProvider = new AppPreferencesProvider(appComponentParam);
      this.commonConfigProvider = new CommonConfigProvider(appComponentParam);
      this.otpGetConfigUseCaseProvider = new OtpGetConfigUseCaseProvider(appComponentParam);
      this.argusProvider = new ArgusProvider(appComponentParam);
      this.appConfigProvider = new AppConfigProvider(appComponentParam);
      this.driverInfoProvider = new DriverInfoProvider(appComponentParam);
      // This is the provider-backed monitor used only by hCaptchaVerifierProvider. It is distinct
      // from the one built by hCaptchaMonitor().
      this.hCaptchaMonitorProvider = HCaptchaMonitorFactory.create(argusProvider, appConfigProvider, driverInfoProvider);
      this.currentTimeProvider = new CurrentTimeProvider(appComponentParam);
      this.appCoroutineDispatchersProvider = new AppCoroutineDispatchersProvider(appComponentParam);
      // Not scoped. Each VehicleChangeRejectedNavigator gets a new verifier along with a new
      // monitor.
      this.hCaptchaVerifierProvider = HCaptchaHandlerFactory.create(appLoggerProvider, appPreferencesProvider, commonConfigProvider, otpGetConfigUseCaseProvider, hCaptchaMonitorProvider, currentTimeProvider, appCoroutineDispatchersProvider);
      // Needs hCaptchaVerifierProvider, so the HCaptcha chain above must be wired first.
      this.vehicleChangeRejectedNavigatorProvider = ActivityHelperFactory.create(fragmentActivityProvider, hCaptchaVerifierProvider);
      this.vehicleChangeRejectedPushHandlerProvider = PresenterFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, vehicleChangeRejectedNavigatorProvider);
      this.vehiclePairingUseCaseProvider = new AcknowledgeVehiclePairingOperationProvider(appComponentParam);
      this.driverFleetPushHandlerProvider = NotificationSourceFactory.createInstance(vehiclePairingUseCaseProvider);
      // Handlers consuming each push notification type; SBC account status and Avira errors share one handler.
      this.notificationHandlersProvider = MapFactory.<PushNotificationType, NotificationHandler>builder(13).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, assignOrderHandlerProvider).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, orderCancelPushHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, orderEditByUserPushHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, orderEditByCsPushHandlerProvider).put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, accountStatusPushHandlerProvider).put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, accountStatusPushHandlerProvider).put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, cancellationPenaltyHandlerProvider).put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, orderAutoCompleteHandlerProvider).put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, pairedOrderCancelPushHandlerProvider).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, vehicleChangeApprovedPushHandlerProvider).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, vehicleChangeRejectedPushHandlerProvider).put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, driverFleetPushHandlerProvider).build();
      // Every input here must already be assigned, which is why this line comes last. The event
      // channel, state and presenter it receives are the same scoped instances used by the
      // presenter chain.
      this.pushNotificationProxyImplProvider = NotificationDialogFactory.create(notificationPresenterProvider, dialogFactoryProvider, (Provider) notificationEventChannelProvider, notificationStateProvider, notificationHandlersProvider, fragmentActivityProvider, appLoggerProvider);
      // One proxy per component. The activity is injected with this instance.
      this.pushNotificationProxyProvider = DoubleCheck.provider(pushNotificationProxyImplProvider);
    }

    @Override
    public void injectOrderFilter(OrderFilterActivity orderFilterActivity) {
      injectOrderFilterActivity(orderFilterActivity);
    }

    /**
     * Members are set in a fixed order: first the base-class fields, then OrderFilterActivity's
     * own fields. Any appComponent accessor returning null throws here and leaves the activity
     * partly injected.
     */
    private OrderFilterActivity injectOrderFilterActivity(OrderFilterActivity instance) {
      AppCompatNotificationActivity_MembersInjector.injectSensorTrackHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
      AppCompatNotificationActivity_MembersInjector.injectNotificationRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
      AppCompatNotificationActivity_MembersInjector.injectDriverAccountRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
      AppCompatNotificationActivity_MembersInjector.injectLoginSession(instance, Preconditions.checkNotNullFromComponent(appComponent.loginSession()));
      // Gets a verifier newly built for this injection, not the provider-backed one.
      AppCompatNotificationActivity_MembersInjector.injectHCaptchaUtil(instance, hCaptchaVerifier());
      // Same NotificationSettings instance that NotificationState holds, so policy changes written
      // by the activity are seen by the state.
      AppCompatNotificationActivity_MembersInjector.injectNotificationPolicyWriter(instance, notificationSettingsProvider.get());
      AppCompatNotificationActivity_MembersInjector.injectPushNotificationProxy(instance, pushNotificationProxyProvider.get());
      AppCompatNotificationActivity_MembersInjector.injectLocationUploadHelper(instance, deliveryPlusChecker());
      // sensorTrackerHandler() is read again here rather than reusing the value from the
      // base-class injection. Whether the two are the same object depends on appComponent.
      OrderFilterActivity_MembersInjector.injectSensorTrackHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
      OrderFilterActivity_MembersInjector.injectOrderFilterDataSourceRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.orderFilterDataSourceRepository()));
      return instance;
    }

    /**
     * The providers below defer each lookup to appComponent until get() runs. Nothing is cached
     * here, and checkNotNullFromComponent throws NullPointerException when the component returns
     * null.
     */
    static final class AcknowledgeVehicleChangeReviewResultProvider implements Provider<AcknowledgeVehicleChangeReviewResultUseCase> {
      private final AppComponent appComponent;

      AcknowledgeVehicleChangeReviewResultProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public AcknowledgeVehicleChangeReviewResultUseCase get() {
        // Called on every get(). Both vehicle-change push handlers go through this provider.
        return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehicleChangeReviewResultUseCase());
      }
    }

    static final class AcknowledgeVehiclePairingOperationProvider implements Provider<VehiclePairingUseCase> {
      private final AppComponent appComponent;

      AcknowledgeVehiclePairingOperationProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public VehiclePairingUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehiclePairingOperationUseCase());
      }
    }

    static final class AppConfigProvider implements Provider<DriverTripInfo> {
      private final AppComponent appComponent;

      AppConfigProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public DriverTripInfo get() {
        return Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider());
      }
    }

    static final class AppCoroutineDispatchersProvider implements Provider<Triple3Holder> {
      private final AppComponent appComponent;

      AppCoroutineDispatchersProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public Triple3Holder get() {
        return Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers());
      }
    }

    static final class AppLoggerProvider implements Provider<DriverLogger> {
      private final AppComponent appComponent;

      AppLoggerProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public DriverLogger get() {
        return Preconditions.checkNotNullFromComponent(appComponent.appLogger());
      }
    }

    static final class AppPreferencesProvider implements Provider<FlagStore> {
      private final AppComponent appComponent;

      AppPreferencesProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public FlagStore get() {
        return Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider());
      }
    }

    static final class ArgusProvider implements Provider<AnalyticsTracker> {
      private final AppComponent appComponent;

      ArgusProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public AnalyticsTracker get() {
        return Preconditions.checkNotNullFromComponent(appComponent.argus());
      }
    }

    static final class CommonConfigProvider implements Provider<CommonConfigStore> {
      private final AppComponent appComponent;

      CommonConfigProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public CommonConfigStore get() {
        return Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider());
      }
    }

    static final class ConstantsProvider implements Provider<TextFormat> {
      private final AppComponent appComponent;

      ConstantsProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public TextFormat get() {
        return Preconditions.checkNotNullFromComponent(appComponent.constantsProvider());
      }
    }

    static final class ConsumeAviraErrorUseCaseProvider implements Provider<ConsumeAviraErrorUseCase> {
      private final AppComponent appComponent;

      ConsumeAviraErrorUseCaseProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public ConsumeAviraErrorUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeAviraErrorUseCase());
      }
    }

    static final class ConsumeBundleOrderCancelUseCaseProvider implements Provider<ConsumeBundleOrderCancelPushUseCase> {
      private final AppComponent appComponent;

      ConsumeBundleOrderCancelUseCaseProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public ConsumeBundleOrderCancelPushUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeBundleOrderCancelPushNotificationUseCase());
      }
    }

    static final class ConsumePenaltyChangedUseCaseProvider implements Provider<CancellationPenaltyUseCase> {
      private final AppComponent appComponent;

      ConsumePenaltyChangedUseCaseProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public CancellationPenaltyUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
      }
    }

    static final class ConsumeOrderPushUseCaseProvider implements Provider<ConsumeOrderPushNotificationUseCase> {
      private final AppComponent appComponent;

      ConsumeOrderPushUseCaseProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public ConsumeOrderPushNotificationUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeOrderPushNotificationUseCase());
      }
    }

    static final class ConsumeSbcAccountStatusUseCaseProvider implements Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> {
      private final AppComponent appComponent;

      ConsumeSbcAccountStatusUseCaseProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public ConsumeSBCAccountStatusChangeNotificationUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
      }
    }

    static final class ContextProvider implements Provider<Context> {
      private final AppComponent appComponent;

      ContextProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public Context get() {
        // This context comes from appComponent, not from the activity module. The notification
        // helper is therefore not tied to this activity.
        return Preconditions.checkNotNullFromComponent(appComponent.context());
      }
    }

    static final class CurrentTimeProvider implements Provider<TimeProvider> {
      private final AppComponent appComponent;

      CurrentTimeProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public TimeProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider());
      }
    }

    static final class DriverInfoProvider implements Provider<DeliveryRequest> {
      private final AppComponent appComponent;

      DriverInfoProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public DeliveryRequest get() {
        return Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider());
      }
    }

    static final class NotificationRepositoryProvider implements Provider<FleetNotificationRepository> {
      private final AppComponent appComponent;

      NotificationRepositoryProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public FleetNotificationRepository get() {
        // Used only by the source flow. The activity is given the repository directly from
        // appComponent at injection time.
        return Preconditions.checkNotNullFromComponent(appComponent.notificationRepository());
      }
    }

    static final class OtpGetConfigUseCaseProvider implements Provider<OtpCodeRequester> {
      private final AppComponent appComponent;

      OtpGetConfigUseCaseProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public OtpCodeRequester get() {
        return Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase());
      }
    }

    static final class SensorTrackerHandlerProvider implements Provider<EventSink> {
      private final AppComponent appComponent;

      SensorTrackerHandlerProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public EventSink get() {
        // Every navigator and handler that records sensor events reaches appComponent through here
        // on each get().
        return Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler());
      }
    }
  }
}
