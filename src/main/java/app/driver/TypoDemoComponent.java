/*
 * Wires everything DesignSystemTypoDemoActivity needs from an ActivityModule and an AppComponent.
 * The Builder collects both inputs, and build checks them and creates a ComponentImpl, whose
 * constructor runs initialize once to chain every Provider field in dependency order. inject then
 * sets the activity's fields from AppComponent, from providers cached in DoubleCheck, and from
 * helpers built fresh on each call. Two maps keyed by PushNotificationType assign each of thirteen
 * push types a displayer and a handler, and both feed the push notification proxy. The nested
 * Provider classes forward to AppComponent with a non-null check on each get.
 */
package app.driver;

import dagger.internal.Preconditions;
import androidx.lifecycle.ViewModel;

import dagger.internal.MapFactory;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.monitor.impl.HCaptchaMonitor;
import com.garterio.driver.module_personal_center.mvvm.view.designsystem.DesignSystemTypoDemoActivity;
import com.garterio.driver.module_personal_center.mvvm.viewmodel.TypoDemoViewModel;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.di.AppComponent;
import com.google.common.collect.ImmutableMap;

import java.util.Map;
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase;

/**
 * Keeps no state of its own; builder() is the only entry point.
 */
public final class TypoDemoComponent {

  /**
   * Each call returns a new Builder, so separately built components share nothing except what
   * their AppComponent instances hand out.
   */
  public static DesignSystemTypoDemoComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Both setters must be called before build. A null argument throws at the setter, and calling a
   * setter twice keeps the last value.
   */
  static final class Builder implements DesignSystemTypoDemoComponent.Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public Builder activityModule(ActivityModule module) {
      // Because null is rejected here, a module that was never supplied shows up only as an unset
      // field, and build reports that.
      this.activityModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent component) {
      // Same null rule as activityModule: fail at the setter, not later inside the graph.
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public DesignSystemTypoDemoComponent build() {
      // checkBuilderRequirement throws when the field is still unset. appComponent is checked
      // first, so with both missing the error names AppComponent.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      // Every build call creates a separate ComponentImpl with its own DoubleCheck caches, so two
      // builds give two independent graphs.
      return new ComponentImpl(activityModule, appComponent);
    }
  }

  /**
   * One graph per built component. DoubleCheck-wrapped fields hand out a single instance for this
   * component's lifetime. Whether the other providers reuse objects depends on their own get.
   */
  static final class ComponentImpl implements DesignSystemTypoDemoComponent {
    /**
     * Read directly by the create* helpers and injectActivity, which bypass the Provider fields.
     */
    private final AppComponent appComponent;

    private final ComponentImpl self = this;

    /**
     * Every Provider field below is null until initialize assigns it. Each is assigned exactly
     * once and never reassigned.
     */
    private Provider<NotificationSettings> notificationSettingsProvider;

    private Provider<FleetNotificationRepository> notificationRepositoryProvider;

    private Provider<NotificationEventChannel> notificationEventChannelProvider;

    private Provider<NotificationSourceFlow> notificationSourceFlowProvider;

    private Provider<PushNotificationSettings> notificationStateProvider;

    private Provider<Context> contextProvider;

    private Provider<ResourceResolver> resourceResolverProvider;

    private Provider<BundleOrderCancelDisplayer> penaltyChangedPushProvider;

    private Provider<AutoCompleteDisplayer> autoCompleteDisplayerProvider;

    private Provider<AviraErrorDisplayer> aviraErrorHandlerProvider;

    /**
     * Displayer per push type, passed to notificationPresenterProvider. The handler counterpart is
     * notificationConsumerMap.
     */
    private Provider<Map<PushNotificationType, NotificationDisplayer>> notificationHandlerMap;

    private Provider<DriverLogger> appLoggerProvider;

    private Provider<FragmentManager> fragmentManager;

    private Provider<NotificationConsumer> notificationConsumerProvider;

    private Provider<NotificationPresenter> notificationPresenterProvider;

    private Provider<OrderPushNavigator> notificationCoordinatorProvider;

    private Provider<FragmentActivity> fragmentActivity;

    private Provider<NotificationFilter> notificationDialogProvider;

    private Provider<PushDialogResultListener> defaultNotificationDialogProvider;

    private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationProvider;

    private Provider<LocationCheckResultLauncher> locationCheckResultLauncherProvider;

    private Provider<TextFormat> constantsProvider;

    private Provider<EventSink> sensorTrackerHandlerProvider;

    private Provider<AssignOrderHandler> notificationWorkerProvider;

    private Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelProvider;

    private Provider<OrderDetailLauncher> notificationFragmentHostProvider;

    private Provider<BundleOrderCancelHandler> notificationBridgeProvider;

    private Provider<OrderDetailNavigator> notificationTrackerProvider;

    private Provider<OrderCancelPushHandler> notificationDispatcherProvider;

    private Provider<OrderEditPushHandler> notificationLauncherProvider;

    private Provider<OrderEditByUserPushHandler> notificationMapperProvider;

    private Provider<OrderDetailLocationNavigator> notificationScreenProvider;

    private Provider<OrderEditByCsPushHandler> notificationFormatterProvider;

    private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase>
        consumeSbcAccountStatusChangeProvider;

    private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorProvider;

    private Provider<PushNotificationHandler> notificationSyncProvider;

    private Provider<CancellationPenaltyUseCase> consumeCancellationPenaltyChangedProvider;

    private Provider<OrderNavigator> notificationActivityNavigatorProvider;

    private Provider<CancellationPenaltyHandler> notificationPolicyProvider;

    private Provider<OrderDetailNavigator> notificationRouterProvider;

    private Provider<OrderAutoCompleteHandler> notificationPresenterHostProvider;

    private Provider<PairedOrderCancelPushHandler> notificationChannelProvider;

    private Provider<AcknowledgeVehicleChangeReviewResultUseCase>
        acknowledgeVehicleChangeReviewProvider;

    private Provider<DriverRatingsNavigator> driverRatingsNavigatorProvider;

    private Provider<VehicleChangeApprovedHandler> notificationCounterProvider;

    private Provider<FlagStore> appPreferencesProvider;

    private Provider<CommonConfigStore> commonConfigProvider;

    private Provider<OtpCodeRequester> otpGetConfigProvider;

    private Provider<AnalyticsTracker> argusProvider;

    private Provider<DriverTripInfo> appConfigProvider;

    private Provider<DeliveryRequest> driverInfoProvider;

    private Provider<HCaptchaMonitor> hCaptchaMonitor;

    private Provider<TimeProvider> currentTimeProvider;

    /**
     * Supplies the seventh argument of HCaptchaVerifier, both here and in
     * createVerificationManager.
     */
    private Provider<Triple3Holder> appCoroutineDispatchersProvider;

    private Provider<HCaptchaVerifier> hCaptchaVerifierProvider;

    private Provider<VehicleChangeCaptchaHandler> activityHelperProvider;

    private Provider<VehicleChangeRequestHandler> presenterProvider;

    private Provider<AcknowledgeVehiclePairingOperationUseCase> acknowledgeVehiclePairingProvider;

    private Provider<NotificationSource> notificationSourceProvider;

    /**
     * Handler per push type, passed to the dialog proxy factory together with the displayer chain.
     */
    private Provider<Map<PushNotificationType, NotificationHandler>> notificationConsumerMap;

    private Provider<DialogPushHandler> defaultPushNotificationProxyProvider;

    private Provider<NotificationObserver> pushNotificationProxyProvider;

    private Provider<TypoDemoViewModel> typoDemoViewModelProvider;

    /**
     * The field is set before initialize. initialize reads the parameter instead, but the create*
     * helpers used later by inject read the field.
     */
    private ComponentImpl(ActivityModule activityModuleParam, AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      initialize(activityModuleParam, appComponentParam);
    }

    /**
     * Returns a new HCaptchaMonitor on each call, with its three inputs read straight from
     * AppComponent. It shares no instance with the hCaptchaMonitor provider field.
     * checkNotNullFromComponent throws NullPointerException if AppComponent returns null.
     */
    private HCaptchaMonitor createHCaptchaMonitor() {
      return new HCaptchaMonitor(
          Preconditions.checkNotNullFromComponent(appComponent.argus()), 
          Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()), 
          Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
    }

    /**
     * Builds a new HCaptchaVerifier per call from six AppComponent values plus a fresh monitor. It
     * takes the same inputs as hCaptchaVerifierProvider but never shares its instance.
     */
    private HCaptchaVerifier createVerificationManager() {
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
     * Creates a new LbsTrackingPolicy on each call, with its five inputs read from AppComponent at
     * that moment.
     */
    private LbsTrackingPolicy createDeliveryPlusStatusChecker() {
      return new LbsTrackingPolicy(
          Preconditions.checkNotNullFromComponent(appComponent.deliveryPlusRepository()), 
          Preconditions.checkNotNullFromComponent(appComponent.latestMatchTimeRepository()), 
          Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), 
          Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), 
          Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
    }

    /**
     * Holds a single entry, so the factory can only create TypoDemoViewModel. The raw Provider
     * cast works around Java generics, because Provider<TypoDemoViewModel> is not a
     * Provider<ViewModel>.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> createViewModelMap() {
      // ImmutableMap.of rejects null values, so this works only after initialize has assigned
      // typoDemoViewModelProvider.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(TypoDemoViewModel.class, (Provider) typoDemoViewModelProvider);
    }

    /**
     * A new factory is made per call, backed by the single-entry map above.
     */
    private MapViewModelFactory createViewModelFactory() {
      return new MapViewModelFactory(createViewModelMap());
    }

    /**
     * Each line passes only providers assigned on earlier lines. Moving an assignment above one of
     * its inputs would hand a factory a null provider.
     */
    private void initialize(final ActivityModule activityModuleParam,
        final AppComponent appComponentParam) {
      // Cached so that the instance injected into the activity is the same one
      // notificationStateProvider was built from.
      this.notificationSettingsProvider = DoubleCheck.provider(PresenterModelFactory.getInstance());
      this.notificationRepositoryProvider = new NotificationRepositorySupplier(appComponentParam);
      // One event channel per component, shared by notificationSourceFlowProvider and the dialog
      // proxy factory.
      this.notificationEventChannelProvider = DoubleCheck.provider(NotificationEventChannelFactory.getInstance());
      this.notificationSourceFlowProvider = NotificationViewModelFactory.create(notificationRepositoryProvider, notificationEventChannelProvider);
      // Cached state shared by the presenter and the dialog proxy, so both read the same
      // PushNotificationSettings.
      this.notificationStateProvider = DoubleCheck.provider(NotificationStateFactory.create(notificationSettingsProvider));
      this.contextProvider = new ContextProvider(appComponentParam);
      // Shared by the three displayers below that need resources; the other ten displayers come
      // from parameterless factories.
      this.resourceResolverProvider = ContextHelperFactory.create(contextProvider);
      this.penaltyChangedPushProvider = BundleOrderCancelDialogHandlerFactory.create(resourceResolverProvider);
      this.autoCompleteDisplayerProvider = OrderAutoCompleteDialogHandlerFactory.create(resourceResolverProvider);
      this.aviraErrorHandlerProvider = StoreFactory.create(resourceResolverProvider);
      // builder(13) is sized for exactly the thirteen puts, and each type appears once. The raw
      // Builder cast lets providers of different displayer types go into one map. MapFactory calls
      // each entry's get whenever the map itself is requested.
      this.notificationHandlerMap = ((MapFactory.Builder) MapFactory.builder(13)).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, penaltyChangedPushProvider).put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, SbcAccountStatusDisplayerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, PenaltyChangedDisplayerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, autoCompleteDisplayerProvider).put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, OrderCancelDisplayerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, AssignOrderDisplayerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, OrderEditByUserDisplayerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, OrderEditByCsDisplayerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, aviraErrorHandlerProvider).put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, PairedOrderCancelDisplayerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, VehicleChangeApprovedDisplayerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, VehicleChangeRejectedDisplayerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, DriverFleetDisplayerFactory.getInstance()).build();
      this.appLoggerProvider = new AppLoggerProvider(appComponentParam);
      // One FragmentManager per component, shared by the presenter and
      // notificationFragmentHostProvider.
      this.fragmentManager = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModuleParam));
      // Not cached on its own; it is used only through the DoubleCheck wrapper on the next line.
      // The raw cast adapts the source-flow provider to the factory's parameter type.
      this.notificationPresenterProvider = NotificationPresenterFactory.createInstance((Provider) notificationSourceFlowProvider, notificationStateProvider, notificationHandlerMap, appLoggerProvider, fragmentManager);
      // Caching here makes the injected proxy and every later lookup see one presenter. The raw
      // cast exposes it as a NotificationConsumer.
      this.notificationConsumerProvider = DoubleCheck.provider((Provider) notificationPresenterProvider);
      // One FragmentActivity per component, taken from the module and passed to most navigators
      // and handlers below.
      this.fragmentActivity = DoubleCheck.provider(ActivityProvider.create(activityModuleParam));
      this.defaultNotificationDialogProvider = DialogFactory.create(fragmentActivity);
      // The dialog is created unscoped and cached only through this wrapper. The raw cast retypes
      // it as a NotificationFilter.
      this.notificationDialogProvider = DoubleCheck.provider((Provider) defaultNotificationDialogProvider);
      // Passed to six handlers, so each of them asks AppComponent for the use case whenever it is
      // constructed.
      this.consumeOrderPushNotificationProvider = new ConsumeOrderPushNotificationProvider(appComponentParam);
      // Cached once from the module and passed to the coordinator, launcher and screen providers.
      this.locationCheckResultLauncherProvider = DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModuleParam));
      this.constantsProvider = new ConstantsSupplier(appComponentParam);
      this.sensorTrackerHandlerProvider = new SensorTrackerHandlerProvider(appComponentParam);
      // Navigator for NOTIFICATION_ASSIGN_ORDER, combined with the use case on the next line.
      this.notificationCoordinatorProvider = NotificationCoordinatorFactory.createInstance(locationCheckResultLauncherProvider, fragmentActivity, appLoggerProvider, constantsProvider, sensorTrackerHandlerProvider);
      this.notificationWorkerProvider = NotificationWorkerFactory.createInstance(consumeOrderPushNotificationProvider, notificationCoordinatorProvider);
      this.consumeBundleOrderCancelProvider = new ConsumeBundleOrderCancelProvider(appComponentParam);
      // Built on the cached fragmentManager, so it uses the same manager as the presenter.
      this.notificationFragmentHostProvider = NotificationFragmentFactory.createInstance(fragmentManager);
      this.notificationBridgeProvider = NotificationBridgeFactory.createInstance(consumeBundleOrderCancelProvider, notificationFragmentHostProvider);
      this.notificationTrackerProvider = NotificationTrackerFactory.createInstance(constantsProvider, appLoggerProvider);
      this.notificationDispatcherProvider = NotificationDispatcherFactory.createInstance(consumeOrderPushNotificationProvider, notificationTrackerProvider);
      this.notificationLauncherProvider = NotificationLauncherFactory.createInstance(appLoggerProvider, locationCheckResultLauncherProvider, sensorTrackerHandlerProvider, fragmentActivity);
      this.notificationMapperProvider = NotificationMapperFactory.createInstance(consumeOrderPushNotificationProvider, notificationLauncherProvider);
      this.notificationScreenProvider = NotificationScreenFactory.createInstance(constantsProvider, appLoggerProvider, sensorTrackerHandlerProvider, locationCheckResultLauncherProvider, fragmentActivity);
      this.notificationFormatterProvider = NotificationFormatterFactory.createInstance(consumeOrderPushNotificationProvider, notificationScreenProvider);
      this.consumeSbcAccountStatusChangeProvider = new ConsumeSbcAccountStatusChangeProvider(appComponentParam);
      this.consumeAviraErrorProvider = new ConsumeAviraErrorUseCaseProvider(appComponentParam);
      // The same provider serves two map keys, NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED and
      // NOTIFICATION_AVIRA_ERROR, which is why it takes both use cases.
      this.notificationSyncProvider = NotificationSyncFactory.createInstance(consumeSbcAccountStatusChangeProvider, consumeAviraErrorProvider);
      this.consumeCancellationPenaltyChangedProvider = new ConsumeCancellationPenaltyChangedProvider(appComponentParam);
      this.notificationActivityNavigatorProvider = NotificationActivityFactory.createInstance(fragmentActivity);
      this.notificationPolicyProvider = NotificationPolicyFactory.createInstance(consumeCancellationPenaltyChangedProvider, notificationActivityNavigatorProvider);
      this.notificationRouterProvider = NotificationRouterFactory.createInstance(constantsProvider);
      this.notificationPresenterHostProvider = NotificationPresenterHostFactory.createInstance(consumeOrderPushNotificationProvider, notificationRouterProvider);
      // Unlike the other order handlers, its third input is a parameterless factory instead of a
      // navigator.
      this.notificationChannelProvider = NotificationChannelFactory.createInstance(consumeOrderPushNotificationProvider, sensorTrackerHandlerProvider, NotificationPayloadFactory.getInstance());
      this.acknowledgeVehicleChangeReviewProvider = new AcknowledgeVehicleChangeReviewResultUseCaseProvider(appComponentParam);
      this.driverRatingsNavigatorProvider = NotificationBadgeFactory.createInstance(fragmentActivity);
      this.notificationCounterProvider = NotificationCounterFactory.createInstance(acknowledgeVehicleChangeReviewProvider, sensorTrackerHandlerProvider, driverRatingsNavigatorProvider);
      this.appPreferencesProvider = new AppPreferencesSupplier(appComponentParam);
      this.commonConfigProvider = new CommonConfigSupplier(appComponentParam);
      this.otpGetConfigProvider = new OtpGetConfigUseCaseProvider(appComponentParam);
      this.argusProvider = new ArgusProvider(appComponentParam);
      this.appConfigProvider = new AppConfigProviderSupplier(appComponentParam);
      this.driverInfoProvider = new DriverInfoSupplier(appComponentParam);
      // Feeds only hCaptchaVerifierProvider. injectActivity builds its own monitor through
      // createHCaptchaMonitor.
      this.hCaptchaMonitor = HCaptchaMonitorFactory.create(argusProvider, appConfigProvider, driverInfoProvider);
      this.currentTimeProvider = new CurrentTimeSupplier(appComponentParam);
      this.appCoroutineDispatchersProvider = new AppCoroutineDispatchersProvider(appComponentParam);
      // Reached only through activityHelperProvider, for the VEHICLE_CHANGE_REJECTED handler. The
      // activity's own verifier comes from createVerificationManager.
      this.hCaptchaVerifierProvider = HCaptchaHandlerFactory.create(appLoggerProvider, appPreferencesProvider, commonConfigProvider, otpGetConfigProvider, hCaptchaMonitor, currentTimeProvider, appCoroutineDispatchersProvider);
      this.activityHelperProvider = ActivityHelperFactory.create(fragmentActivity, hCaptchaVerifierProvider);
      // The same AcknowledgeVehicleChangeReviewResultUseCase provider also feeds
      // notificationCounterProvider on the approved path.
      this.presenterProvider = PresenterFactory.create(acknowledgeVehicleChangeReviewProvider, sensorTrackerHandlerProvider, activityHelperProvider);
      this.acknowledgeVehiclePairingProvider = new AcknowledgeVehiclePairingOperationUseCaseProvider(appComponentParam);
      // The raw cast passes the pairing use-case provider where the factory expects a differently
      // typed Provider.
      this.notificationSourceProvider = NotificationSourceFactory.createInstance((Provider) acknowledgeVehiclePairingProvider);
      // Also thirteen entries, one per type, matching the displayer map's key set.
      this.notificationConsumerMap = ((MapFactory.Builder) MapFactory.builder(13)).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, notificationWorkerProvider).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, notificationBridgeProvider).put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, notificationDispatcherProvider).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, notificationMapperProvider).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, notificationFormatterProvider).put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, notificationSyncProvider).put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, notificationSyncProvider).put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, notificationPolicyProvider).put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, notificationPresenterHostProvider).put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, notificationChannelProvider).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, notificationCounterProvider).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, presenterProvider).put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, notificationSourceProvider).build();
      // The raw cast retypes the event channel provider for the factory. The result is unscoped
      // until the next line caches it.
      this.defaultPushNotificationProxyProvider = NotificationDialogFactory.createInstance(notificationConsumerProvider, notificationDialogProvider, (Provider) notificationEventChannelProvider, notificationStateProvider, notificationConsumerMap, fragmentActivity, appLoggerProvider);
      // First get builds the whole notification graph above. Later gets in this component return
      // the same proxy.
      this.pushNotificationProxyProvider = DoubleCheck.provider((Provider) defaultPushNotificationProxyProvider);
      // Depends only on contextProvider. It is read lazily by createViewModelMap during inject.
      this.typoDemoViewModelProvider = TypoDemoViewModelProvider.create(contextProvider);
    }

    /**
     * Calls injectActivity and ignores the returned instance, which is the same object passed in.
     */
    @Override
    public void inject(DesignSystemTypoDemoActivity activity) {
      injectActivity(activity);
    }

    /**
     * Fields are set one after another. If any AppComponent call returns null,
     * checkNotNullFromComponent throws and later fields stay unset. For example, if loginSession()
     * is null, three fields are set and six are not.
     */
    private DesignSystemTypoDemoActivity injectActivity(DesignSystemTypoDemoActivity instance) {
      AppCompatNotificationActivity_MembersInjector.injectSensorTrackHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
      AppCompatNotificationActivity_MembersInjector.injectNotificationRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
      AppCompatNotificationActivity_MembersInjector.injectDriverAccountRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
      AppCompatNotificationActivity_MembersInjector.injectLoginSession(instance, Preconditions.checkNotNullFromComponent(appComponent.loginSession()));
      // A fresh verifier per injection, so two injected activities never share one.
      AppCompatNotificationActivity_MembersInjector.injectHCaptchaUtil(instance, createVerificationManager());
      // Returns the same cached instance on every injection into this component.
      AppCompatNotificationActivity_MembersInjector.injectNotificationSettings(instance, notificationSettingsProvider.get());
      // Triggers the DoubleCheck on the proxy. The first injection pays for building every
      // notification provider.
      AppCompatNotificationActivity_MembersInjector.injectPushNotificationProxy(instance, pushNotificationProxyProvider.get());
      // A fresh LbsTrackingPolicy per injection, reading AppComponent at this moment.
      AppCompatNotificationActivity_MembersInjector.injectLocationUploadHelper(instance, createDeliveryPlusStatusChecker());
      // Must come after initialize, because the factory's map holds typoDemoViewModelProvider.
      DesignSystemTypoDemoActivityMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }

    /**
     * Forwards to AppComponent on every get without caching, so reuse depends on AppComponent.
     * Used by six handler factories and the injected activity field.
     */
    static final class SensorTrackerHandlerProvider implements Provider<EventSink> {
      private final AppComponent appComponent;

      SensorTrackerHandlerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public EventSink get() {
        return provideSensorTrackerHandler();
      }

      /**
       * Same value as get. The null check makes a missing AppComponent value fail at the first
       * call that needs it, not at build time.
       */
      public EventSink provideSensorTrackerHandler() {
        return Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler());
      }
    }

    /**
     * Fetched anew on each get and used only by notificationBridgeProvider, the
     * NOTIFICATION_BUNDLE_ORDER_CANCEL handler.
     */
    static final class ConsumeBundleOrderCancelProvider implements Provider<ConsumeBundleOrderCancelPushUseCase> {
      private final AppComponent appComponent;

      ConsumeBundleOrderCancelProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConsumeBundleOrderCancelPushUseCase get() {
        return provideConsumeBundleOrderCancelPushNotificationUseCase();
      }

      public ConsumeBundleOrderCancelPushUseCase provideConsumeBundleOrderCancelPushNotificationUseCase() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeBundleOrderCancelPushNotificationUseCase());
      }
    }

    /**
     * Feeds only the hCaptchaMonitor provider field. createHCaptchaMonitor and
     * createDeliveryPlusStatusChecker call AppComponent directly.
     */
    static final class DriverInfoSupplier implements Provider<DeliveryRequest> {
      private final AppComponent appComponent;

      DriverInfoSupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DeliveryRequest get() {
        return provideDriverInfoProvider();
      }

      public DeliveryRequest provideDriverInfoProvider() {
        return Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider());
      }
    }

    /**
     * Context source for resourceResolverProvider and typoDemoViewModelProvider; it is not cached
     * here.
     */
    static final class ContextProvider implements Provider<Context> {
      private final AppComponent appComponent;

      ContextProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Context get() {
        return provideContext();
      }

      public Context provideContext() {
        return Preconditions.checkNotNullFromComponent(appComponent.context());
      }
    }

    /**
     * Read only by hCaptchaVerifierProvider when that provider builds a verifier.
     */
    static final class AppPreferencesSupplier implements Provider<FlagStore> {
      private final AppComponent appComponent;

      AppPreferencesSupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public FlagStore get() {
        return provideAppPreferencesProvider();
      }

      public FlagStore provideAppPreferencesProvider() {
        return Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider());
      }
    }

    /**
     * Shared by seven consumers in initialize: presenter, coordinator, tracker, launcher, screen,
     * verifier and dialog proxy.
     */
    static final class AppLoggerProvider implements Provider<DriverLogger> {
      private final AppComponent appComponent;

      AppLoggerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DriverLogger get() {
        return provideAppLogger();
      }

      public DriverLogger provideAppLogger() {
        return Preconditions.checkNotNullFromComponent(appComponent.appLogger());
      }
    }

    /**
     * One of the two inputs of notificationSyncProvider; the other is
     * ConsumeAviraErrorUseCaseProvider.
     */
    static final class ConsumeSbcAccountStatusChangeProvider implements Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> {
      private final AppComponent appComponent;

      ConsumeSbcAccountStatusChangeProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConsumeSBCAccountStatusChangeNotificationUseCase get() {
        return provideConsumeSbcAccountStatusChangeNotificationUseCase();
      }

      public ConsumeSBCAccountStatusChangeNotificationUseCase provideConsumeSbcAccountStatusChangeNotificationUseCase(
          ) {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
      }
    }

    /**
     * Used by hCaptchaVerifierProvider. createVerificationManager and
     * createDeliveryPlusStatusChecker fetch the config directly.
     */
    static final class CommonConfigSupplier implements Provider<CommonConfigStore> {
      private final AppComponent appComponent;

      CommonConfigSupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CommonConfigStore get() {
        return provideCommonConfigProvider();
      }

      public CommonConfigStore provideCommonConfigProvider() {
        return Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider());
      }
    }

    /**
     * Input to notificationSourceFlowProvider. injectActivity reads the repository from
     * AppComponent itself.
     */
    static final class NotificationRepositorySupplier implements Provider<FleetNotificationRepository> {
      private final AppComponent appComponent;

      NotificationRepositorySupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public FleetNotificationRepository get() {
        return provideNotificationRepository();
      }

      public FleetNotificationRepository provideNotificationRepository() {
        return Preconditions.checkNotNullFromComponent(appComponent.notificationRepository());
      }
    }

    /**
     * Used only by notificationPolicyProvider, the NOTIFICATION_PENALTY_CHANGED handler.
     */
    static final class ConsumeCancellationPenaltyChangedProvider implements Provider<CancellationPenaltyUseCase> {
      private final AppComponent appComponent;

      ConsumeCancellationPenaltyChangedProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CancellationPenaltyUseCase get() {
        return provideConsumeCancellationPenaltyChangedNotificationUseCase();
      }

      public CancellationPenaltyUseCase provideConsumeCancellationPenaltyChangedNotificationUseCase(
          ) {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
      }
    }

    /**
     * Second input of notificationSyncProvider, paired with the SBC account status use case.
     */
    static final class ConsumeAviraErrorUseCaseProvider implements Provider<ConsumeAviraErrorUseCase> {
      private final AppComponent appComponent;

      ConsumeAviraErrorUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConsumeAviraErrorUseCase get() {
        return provideConsumeAviraErrorUseCase();
      }

      public ConsumeAviraErrorUseCase provideConsumeAviraErrorUseCase() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeAviraErrorUseCase());
      }
    }

    /**
     * No caching, so each of the six handlers that take it asks AppComponent on construction.
     */
    static final class ConsumeOrderPushNotificationProvider implements Provider<ConsumeOrderPushNotificationUseCase> {
      private final AppComponent appComponent;

      ConsumeOrderPushNotificationProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConsumeOrderPushNotificationUseCase get() {
        return provideConsumeOrderPushNotificationUseCase();
      }

      public ConsumeOrderPushNotificationUseCase provideConsumeOrderPushNotificationUseCase() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeOrderPushNotificationUseCase());
      }
    }

    /**
     * Passed to four factories: coordinator, tracker, screen and router.
     */
    static final class ConstantsSupplier implements Provider<TextFormat> {
      private final AppComponent appComponent;

      ConstantsSupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public TextFormat get() {
        return provideConstantsProvider();
      }

      public TextFormat provideConstantsProvider() {
        return Preconditions.checkNotNullFromComponent(appComponent.constantsProvider());
      }
    }

    /**
     * Used only by notificationSourceProvider, which handles NOTIFICATION_DRIVER_FLEET.
     */
    static final class AcknowledgeVehiclePairingOperationUseCaseProvider implements Provider<AcknowledgeVehiclePairingOperationUseCase> {
      private final AppComponent appComponent;

      AcknowledgeVehiclePairingOperationUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AcknowledgeVehiclePairingOperationUseCase get() {
        return provideAcknowledgeVehiclePairingOperationUseCase();
      }

      public AcknowledgeVehiclePairingOperationUseCase provideAcknowledgeVehiclePairingOperationUseCase(
          ) {
        return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehiclePairingOperationUseCase());
      }
    }

    /**
     * Shared by the approved handler (notificationCounterProvider) and the rejected handler
     * (presenterProvider).
     */
    static final class AcknowledgeVehicleChangeReviewResultUseCaseProvider implements Provider<AcknowledgeVehicleChangeReviewResultUseCase> {
      private final AppComponent appComponent;

      AcknowledgeVehicleChangeReviewResultUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AcknowledgeVehicleChangeReviewResultUseCase get() {
        return provideAcknowledgeVehicleChangeReviewResultUseCase();
      }

      public AcknowledgeVehicleChangeReviewResultUseCase provideAcknowledgeVehicleChangeReviewResultUseCase(
          ) {
        return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehicleChangeReviewResultUseCase());
      }
    }

    /**
     * Used by hCaptchaVerifierProvider. The two create* helpers that need time read AppComponent
     * directly.
     */
    static final class CurrentTimeSupplier implements Provider<TimeProvider> {
      private final AppComponent appComponent;

      CurrentTimeSupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public TimeProvider get() {
        return provideCurrentTimeProvider();
      }

      public TimeProvider provideCurrentTimeProvider() {
        return Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider());
      }
    }

    /**
     * Supplies the last argument of the verifier built by hCaptchaVerifierProvider.
     */
    static final class AppCoroutineDispatchersProvider implements Provider<Triple3Holder> {
      private final AppComponent appComponent;

      AppCoroutineDispatchersProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Triple3Holder get() {
        return provideAppCoroutineDispatchers();
      }

      public Triple3Holder provideAppCoroutineDispatchers() {
        return Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers());
      }
    }

    /**
     * One of the three inputs of the hCaptchaMonitor provider field.
     */
    static final class AppConfigProviderSupplier implements Provider<DriverTripInfo> {
      private final AppComponent appComponent;

      AppConfigProviderSupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DriverTripInfo get() {
        return provideAppConfigProvider();
      }

      public DriverTripInfo provideAppConfigProvider() {
        return Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider());
      }
    }

    /**
     * Also an input of the hCaptchaMonitor provider field, alongside AppConfigProviderSupplier and
     * DriverInfoSupplier.
     */
    static final class ArgusProvider implements Provider<AnalyticsTracker> {
      private final AppComponent appComponent;

      ArgusProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AnalyticsTracker get() {
        return provideArgus();
      }

      public AnalyticsTracker provideArgus() {
        return Preconditions.checkNotNullFromComponent(appComponent.argus());
      }
    }

    /**
     * Read only when hCaptchaVerifierProvider builds a verifier, with the same null check as the
     * other suppliers.
     */
    static final class OtpGetConfigUseCaseProvider implements Provider<OtpCodeRequester> {
      private final AppComponent appComponent;

      OtpGetConfigUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public OtpCodeRequester get() {
        return provideOtpGetConfigUseCase();
      }

      public OtpCodeRequester provideOtpGetConfigUseCase() {
        return Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase());
      }
    }
  }
}
