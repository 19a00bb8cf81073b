package app.driver;

import dagger.internal.MapFactory;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.monitor.impl.HCaptchaMonitor;
import com.garterio.driver.module_record.mvvm.chat.preview.IMImagePreviewActivity;
import com.garterio.driver.module_record.mvvm.chat.preview.IMImagePreviewViewModel;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.di.AppComponent;

import java.util.Map;
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase;

/**
 * Builds the component that injects IMImagePreviewActivity. Obtain instances through builder();
 * the constructor is private.
 */
public final class DaggerImImagePreviewComponent {

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Both setters must be called before build(). They may be called in either order, and a later
   * call replaces the earlier value.
   */
  public static final class Builder {
    private AppComponent appComponent;
    private ActivityModule activityModule;

    private Builder() {}

    public Builder setActivityModule(ActivityModule activityModule) {
      // This rejects null immediately, so a missing module fails here rather than later in
      // build().
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * The app-wide component supplies every dependency that this activity scope does not create
     * itself.
     */
    public Builder setAppComponent(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    /** setActivityModule and setAppComponent under the names IMImagePreviewActivity calls. */
    public Builder activityModule(ActivityModule activityModule) {
      return setActivityModule(activityModule);
    }

    public Builder appComponent(AppComponent component) {
      return setAppComponent(component);
    }

    /**
     * build() throws if either required input was never set. That means a component never exists
     * with a null module or parent.
     */
    public ImagePreviewComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The module comes first to match the constructor's parameter order, which differs from the
      // order of the checks above.
      return new ActivityComponentImpl(activityModule, appComponent);
    }
  }

  /**
   * Holds the provider graph for one activity. Fields wrapped with DoubleCheck yield one shared
   * instance per component. The others create or fetch a value on every get().
   */
  static final class ActivityComponentImpl implements ImagePreviewComponent {
    private final AppComponent appComponent;

    /**
     * This is a self-reference kept for nested provider classes; it always equals this.
     */
    private final ActivityComponentImpl self = this;

    private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;

    private Provider<DriverLogger> appLoggerProvider;

    private Provider<PushDialogResultListener> pushDialogResultListenerProvider;

    private Provider<FragmentActivity> activity;

    private Provider<NotificationFilter> notificationDialogActionProvider;

    private Provider<FragmentManager> fragmentManager;

    private Provider<NotificationConsumer> notificationListenerHostProvider;

    private Provider<AssignOrderHandler> pushNotificationHandlerProvider;

    private Provider<BundleOrderCancelHandler> bundleOrderCancelHandlerProvider;

    private Provider<OrderCancelPushHandler> orderCancelPushHandlerProvider;

    private Provider<OrderEditByUserPushHandler> orderEditByUserPushHandlerProvider;

    private Provider<OrderEditByCsPushHandler> orderEditByCsPushHandlerProvider;

    private Provider<TextFormat> constantsProvider;

    private Provider<EventSink> sensorTrackerHandlerProvider;

    private Provider<LocationCheckResultLauncher> locationCheckResultLauncherProvider;

    private Provider<OrderPushNavigator> notificationCoordinatorProvider;

    private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderUseCaseProvider;

    private Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelUseCaseProvider;

    private Provider<OrderDetailLauncher> notificationFragmentProvider;

    private Provider<OrderDetailNavigator> notificationOrderPresenterProvider;

    private Provider<OrderEditPushHandler> notificationLabelPresenterProvider;

    private Provider<OrderDetailLocationNavigator> orderDetailNavigatorProvider;

    private Provider<DriverRatingsNavigator> notificationEventPresenterProvider;

    private Provider<PushNotificationHandler> notificationControllerDelegateProvider;

    private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSbcStatusUseCaseProvider;

    private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;

    private Provider<CancellationPenaltyHandler> notificationOrderCancelTrackerProvider;

    private Provider<CancellationPenaltyUseCase> consumePenaltyChangedUseCaseProvider;

    private Provider<OrderNavigator> activityHostProvider;

    private Provider<OrderDetailNavigator> notificationNavigationControllerProvider;

    private Provider<OrderAutoCompleteHandler> notificationOrderControllerProvider;

    private Provider<OrderAutoCompleteDialogHandler> orderAutoCompleteDialogHandlerProvider;

    private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeUseCaseProvider;

    private Provider<VehiclePairingUseCase> acknowledgeVehiclePairingUseCaseProvider;

    private Provider<VehicleChangeApprovedHandler> vehicleChangeApprovedHandlerProvider;

    private Provider<PairedOrderCancelPushHandler> pairedOrderCancelPushHandlerProvider;

    private Provider<AviraErrorDialogHandler> aviraErrorDialogHandlerProvider;

    private Provider<BundleOrderCancelDialogHandler> bundleOrderCancelDialogHandlerProvider;

    private Provider<FleetAssignHandler> fleetAssignHandlerProvider;

    private Provider<Map<PushNotificationType, NotificationHandler>> pushHandlersByType;

    private Provider<Map<PushNotificationType, NotificationDisplayer>> pushHandlersByTypeB;

    private Provider<NotificationPresenter> notificationPresenterProvider;

    private Provider<DialogPushHandler> dialogPushHandlerProvider;

    private Provider<Context> contextProvider;

    private Provider<CommonConfigStore> commonConfigProvider;

    private Provider<OtpCodeRequester> otpGetConfigUseCaseProvider;

    private Provider<AnalyticsTracker> argusProvider;

    private Provider<DriverTripInfo> appConfigProvider;

    private Provider<DeliveryRequest> driverInfoProvider;

    private Provider<TimeProvider> currentTimeProvider;

    private Provider<Triple3Holder> appCoroutineDispatchersProvider;

    private Provider<HCaptchaVerifier> otpHelperProvider;

    private Provider<VehicleChangeCaptchaHandler> otpWrapperProvider;

    private Provider<PushNotificationSettings> pushNotificationNotifierProvider;

    private Provider<DialogPushHandler> pushNotificationProxyProvider;

    private Provider<FlagStore> appPreferencesProvider;

    private Provider<NotificationSettings> notificationPolicyWriterProvider;

    private Provider<FleetNotificationRepository> notificationRepositoryProvider;

    private Provider<NotificationEventChannel> notificationEventChannelProvider;

    private Provider<NotificationSourceFlow> notificationEventViewModelProvider;

    private Provider<VehicleChangeRequestHandler> vehicleChangeRequestHandlerProvider;

    /**
     * Kept as a field because previewViewModelFactory is derived from it in initialize().
     */
    private IMImagePreviewModule imagePreviewModule;

    private Provider<IMImagePreviewViewModel.ViewModelFactory> previewViewModelFactory;

    private Provider<ResourceResolver> resourceResolverProvider;

    /**
     * All provider wiring happens in initialize(). After construction every provider field is
     * non-null.
     */
    private ActivityComponentImpl(ActivityModule activityModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;

      // This must run after appComponent is assigned, because later calls read that field.
      initialize(activityModuleParam, appComponentParam);
    }

    /**
     * Builds a new monitor on each call from three app-level values. Each one is checked so that a
     * null from the parent fails fast.
     */
    private HCaptchaMonitor createHCaptchaMonitor() {
      return new HCaptchaMonitor(Preconditions.checkNotNullFromComponent(appComponent.argus()), Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
    }

    /**
     * Builds a fresh verifier for each injection instead of going through otpHelperProvider. Each
     * activity therefore gets its own instance and its own embedded monitor.
     */
    private HCaptchaVerifier createOtpHelper() {
      return new HCaptchaVerifier(Preconditions.checkNotNullFromComponent(appComponent.appLogger()), Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider()), Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase()), createHCaptchaMonitor(), Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()));
    }

    /**
     * Like createOtpHelper, this makes a new policy object on every call. No instance is cached or
     * shared between injections.
     */
    private LbsTrackingPolicy createDeliveryPlusHelper() {
      return new LbsTrackingPolicy(Preconditions.checkNotNullFromComponent(appComponent.deliveryPlusRepository()), Preconditions.checkNotNullFromComponent(appComponent.latestMatchTimeRepository()), Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
    }

    // Each factory captures the providers assigned before it, so the order here matters.
    private void initialize(final ActivityModule activityModuleParam,
        final AppComponent appComponentParam) {
      // Memoized with DoubleCheck because the same writer is handed to the notifier below and to
      // the activity. Both must see a single instance.
      this.notificationPolicyWriterProvider = DoubleCheck.provider(PresenterModelFactory.create());
      this.notificationRepositoryProvider = new NotificationRepositoryProvider(appComponentParam);
      // The event channel is shared by the view model factory and the dialog push handler.
      // DoubleCheck keeps it one instance per component.
      this.notificationEventChannelProvider = DoubleCheck.provider(NotificationEventChannelFactory.create());
      // Unscoped, so each get() creates a new view model. Only the repository and channel passed
      // to it are shared.
      this.notificationEventViewModelProvider = NotificationViewModelFactory.create(notificationRepositoryProvider, notificationEventChannelProvider);
      // The raw Provider cast changes only the generic type; the same memoized writer is passed
      // on.
      this.pushNotificationNotifierProvider = DoubleCheck.provider(NotificationStateFactory.create((Provider) notificationPolicyWriterProvider));
      // The context comes from the app component and is fetched on every get() without being
      // cached here.
      this.contextProvider = new ContextProvider(appComponentParam);
      this.resourceResolverProvider = ContextHelperFactory.create(contextProvider);
      this.bundleOrderCancelDialogHandlerProvider = BundleOrderCancelDialogHandlerFactory.create(resourceResolverProvider);
      this.orderAutoCompleteDialogHandlerProvider = OrderAutoCompleteDialogHandlerFactory.create(resourceResolverProvider);
      this.aviraErrorDialogHandlerProvider = StoreFactory.create(resourceResolverProvider);
      // This map sends each of the 13 push types to a displayer, and its builder size matches that
      // count. Adding a type means raising 13 and adding one put(); putting the same key twice
      // makes the map invalid.
      this.pushHandlersByTypeB = ((MapFactory.Builder) MapFactory.<PushNotificationType, NotificationDisplayer>builder(13)).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelDialogHandlerProvider).put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, SbcAccountStatusDisplayerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, PenaltyChangedDisplayerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, orderAutoCompleteDialogHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, OrderCancelDisplayerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, AssignOrderDisplayerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, OrderEditByUserDisplayerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, OrderEditByCsDisplayerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, aviraErrorDialogHandlerProvider).put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, PairedOrderCancelDisplayerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, VehicleChangeApprovedDisplayerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, VehicleChangeRejectedDisplayerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, DriverFleetDisplayerFactory.getInstance()).build();
      this.appLoggerProvider = new AppLoggerProvider(appComponentParam);
      // The fragment manager comes from the activity module. It is memoized so every consumer
      // works on the same activity's fragment manager.
      this.fragmentManager = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModuleParam));
      // The presenter depends on the displayer map built above, so this line must stay after it.
      this.notificationPresenterProvider = NotificationPresenterFactory.createInstance((Provider) notificationEventViewModelProvider, (Provider) pushNotificationNotifierProvider, pushHandlersByTypeB, appLoggerProvider, fragmentManager);
      // The listener host wraps the same presenter provider in DoubleCheck. Callers share one
      // presenter only through this field and not through notificationPresenterProvider.
      this.notificationListenerHostProvider = DoubleCheck.provider((Provider) notificationPresenterProvider);
      // The activity is memoized so that every handler below receives the same activity instance.
      this.activity = DoubleCheck.provider(ActivityProvider.create(activityModuleParam));
      this.pushDialogResultListenerProvider = DialogFactory.create(activity);
      // DoubleCheck turns the per-call dialog listener into a single instance for the dialog push
      // handler.
      this.notificationDialogActionProvider = DoubleCheck.provider((Provider) pushDialogResultListenerProvider);
      this.consumeOrderUseCaseProvider = new ConsumeOrderUseCaseProvider(appComponentParam);
      // The location launcher is shared by the coordinator and by the label and navigator
      // presenters. Being memoized, all of them use one launcher.
      this.locationCheckResultLauncherProvider = DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModuleParam));
      this.constantsProvider = new ConstantsProvider(appComponentParam);
      this.sensorTrackerHandlerProvider = new SensorTrackerHandlerProvider(appComponentParam);
      // This needs the launcher, activity, logger, constants and tracker, and every one of them
      // must be assigned on the lines above.
      this.notificationCoordinatorProvider = NotificationCoordinatorFactory.create(locationCheckResultLauncherProvider, activity, appLoggerProvider, constantsProvider, sensorTrackerHandlerProvider);
      this.pushNotificationHandlerProvider = NotificationWorkerFactory.create(consumeOrderUseCaseProvider, notificationCoordinatorProvider);
      this.consumeBundleOrderCancelUseCaseProvider = new ConsumeBundleOrderCancelUseCaseProvider(appComponentParam);
      this.notificationFragmentProvider = NotificationFragmentFactory.createInstance(fragmentManager);
      this.bundleOrderCancelHandlerProvider = NotificationBridgeFactory.create(consumeBundleOrderCancelUseCaseProvider, notificationFragmentProvider);
      this.notificationOrderPresenterProvider = NotificationTrackerFactory.create(constantsProvider, appLoggerProvider);
      this.orderCancelPushHandlerProvider = NotificationDispatcherFactory.create(consumeOrderUseCaseProvider, notificationOrderPresenterProvider);
      this.notificationLabelPresenterProvider = NotificationLauncherFactory.create(appLoggerProvider, locationCheckResultLauncherProvider, sensorTrackerHandlerProvider, activity);
      this.orderEditByUserPushHandlerProvider = NotificationMapperFactory.createInstance(consumeOrderUseCaseProvider, notificationLabelPresenterProvider);
      this.orderDetailNavigatorProvider = NotificationScreenFactory.create(constantsProvider, appLoggerProvider, sensorTrackerHandlerProvider, locationCheckResultLauncherProvider, activity);
      this.orderEditByCsPushHandlerProvider = NotificationFormatterFactory.createInstance(consumeOrderUseCaseProvider, orderDetailNavigatorProvider);
      this.consumeSbcStatusUseCaseProvider = new ConsumeSbcStatusUseCaseProvider(appComponentParam);
      this.consumeAviraErrorUseCaseProvider = new ConsumeAviraErrorUseCaseProvider(appComponentParam);
      // One delegate serves both the SBC status type and the AVIRA error type in the handler map
      // below.
      this.notificationControllerDelegateProvider = NotificationSyncFactory.create(consumeSbcStatusUseCaseProvider, consumeAviraErrorUseCaseProvider);
      this.consumePenaltyChangedUseCaseProvider = new ConsumePenaltyChangedUseCaseProvider(appComponentParam);
      this.activityHostProvider = PenaltyChangedNotifierFactory.create(activity);
      this.notificationOrderCancelTrackerProvider = NotificationPolicyFactory.create(consumePenaltyChangedUseCaseProvider, activityHostProvider);
      this.notificationNavigationControllerProvider = NotificationRouterFactory.create(constantsProvider);
      this.notificationOrderControllerProvider = NotificationPresenterHostFactory.create(consumeOrderUseCaseProvider, notificationNavigationControllerProvider);
      // The third argument is a shared payload singleton rather than a field of this component.
      this.pairedOrderCancelPushHandlerProvider = NotificationChannelFactory.create(consumeOrderUseCaseProvider, sensorTrackerHandlerProvider, NotificationPayloadFactory.getInstance());
      this.acknowledgeVehicleChangeUseCaseProvider = new AcknowledgeVehicleChangeUseCaseProvider(appComponentParam);
      this.notificationEventPresenterProvider = NotificationBadgeFactory.create(activity);
      this.vehicleChangeApprovedHandlerProvider = NotificationCounterFactory.create(acknowledgeVehicleChangeUseCaseProvider, sensorTrackerHandlerProvider, notificationEventPresenterProvider);
      this.appPreferencesProvider = new AppPreferencesProvider(appComponentParam);
      this.commonConfigProvider = new CommonConfigProvider(appComponentParam);
      this.otpGetConfigUseCaseProvider = new OtpGetConfigUseCaseProvider(appComponentParam);
      this.argusProvider = new ArgusProvider(appComponentParam);
      this.appConfigProvider = new AppConfigProvider(appComponentParam);
      this.driverInfoProvider = new DriverInfoProvider(appComponentParam);
      // This monitor provider feeds otpHelperProvider, while createHCaptchaMonitor builds a
      // separate one directly.
      this.hCaptchaMonitorProvider = HCaptchaMonitorFactory.create(argusProvider, appConfigProvider, driverInfoProvider);
      this.currentTimeProvider = new CurrentTimeProvider(appComponentParam);
      this.appCoroutineDispatchersProvider = new AppCoroutineDispatchersProvider(appComponentParam);
      // There are seven dependencies, and all must be assigned above. Reordering this block would
      // pass null providers into the factory.
      this.otpHelperProvider = HCaptchaHandlerFactory.create(appLoggerProvider, appPreferencesProvider, commonConfigProvider, otpGetConfigUseCaseProvider, hCaptchaMonitorProvider, currentTimeProvider, appCoroutineDispatchersProvider);
      this.otpWrapperProvider = ActivityHelperFactory.create(activity, otpHelperProvider);
      // The rejected-vehicle-change handler reuses the acknowledge use case and adds the OTP
      // wrapper for verification.
      this.vehicleChangeRequestHandlerProvider = PresenterFactory.create(acknowledgeVehicleChangeUseCaseProvider, sensorTrackerHandlerProvider, otpWrapperProvider);
      this.acknowledgeVehiclePairingUseCaseProvider = new AcknowledgeVehiclePairingUseCaseProvider(appComponentParam);
      this.fleetAssignHandlerProvider = NotificationSourceFactory.createInstance(acknowledgeVehiclePairingUseCaseProvider);
      // The handler map covers the same 13 types as the displayer map. When a push type is added
      // or removed, both maps must be kept in step.
      this.pushHandlersByType = ((MapFactory.Builder) MapFactory.<PushNotificationType, NotificationHandler>builder(13)).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, pushNotificationHandlerProvider).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, orderCancelPushHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, orderEditByUserPushHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, orderEditByCsPushHandlerProvider).put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, notificationControllerDelegateProvider).put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, notificationControllerDelegateProvider).put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, notificationOrderCancelTrackerProvider).put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, notificationOrderControllerProvider).put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, pairedOrderCancelPushHandlerProvider).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, vehicleChangeApprovedHandlerProvider).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, vehicleChangeRequestHandlerProvider).put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, fleetAssignHandlerProvider).build();
      // This must follow the handler map and every shared provider it reads, since the factory
      // keeps the providers passed to it.
      this.dialogPushHandlerProvider = NotificationDialogFactory.create(notificationListenerHostProvider, notificationDialogActionProvider, (Provider) notificationEventChannelProvider, (Provider) pushNotificationNotifierProvider, pushHandlersByType, activity, appLoggerProvider);
      // Memoized so the activity and any later consumer receive one proxy per component.
      this.pushNotificationProxyProvider = DoubleCheck.provider(dialogPushHandlerProvider);
      // The preview module depends only on the logger and is created once here. Repeated factory
      // get() calls reuse this module.
      this.imagePreviewModule = IMImagePreviewModule.create(appLoggerProvider);
      this.previewViewModelFactory = IMImagePreviewFactory.provide(imagePreviewModule);
    }

    @Override
    public void inject(IMImagePreviewActivity imagePreviewActivity) {
      injectImagePreviewActivity(imagePreviewActivity);
    }

    /**
     * Base-class fields are injected before the preview-specific ones. Each app-level value is
     * null-checked as it is read.
     */
    private IMImagePreviewActivity injectImagePreviewActivity(
        IMImagePreviewActivity instance) {
      AppCompatNotificationActivity_MembersInjector.injectSensorTrackHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
      AppCompatNotificationActivity_MembersInjector.injectNotificationRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
      AppCompatNotificationActivity_MembersInjector.injectDriverAccountRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
      AppCompatNotificationActivity_MembersInjector.injectLoginSession(instance, Preconditions.checkNotNullFromComponent(appComponent.loginSession()));
      // This calls createOtpHelper(), so every injected activity receives a new verifier.
      AppCompatNotificationActivity_MembersInjector.injectHCaptchaUtil(instance, createOtpHelper());
      // This shares the memoized writer, so the activity and the notifier hold the same instance.
      AppCompatNotificationActivity_MembersInjector.injectNotificationPolicyWriter(instance, notificationPolicyWriterProvider.get());
      AppCompatNotificationActivity_MembersInjector.injectPushNotificationProxy(instance, pushNotificationProxyProvider.get());
      // A fresh policy is created per activity through createDeliveryPlusHelper().
      AppCompatNotificationActivity_MembersInjector.injectLocationUploadHelper(instance, createDeliveryPlusHelper());
      IMImagePreviewActivityInjector.injectViewModelFactory(instance, previewViewModelFactory.get());
      IMImagePreviewActivityInjector.injectAppLogger(instance, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
      return instance;
    }

    /**
     * This and the nested classes below adapt one app component accessor to a Provider. On each
     * get() they re-read the parent and null-check the result, with no caching.
     */
    static final class AcknowledgeVehicleChangeUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provideAcknowledgeVehicleChangeUseCase();
      }

      AcknowledgeVehicleChangeUseCaseProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      public AcknowledgeVehicleChangeReviewResultUseCase provideAcknowledgeVehicleChangeUseCase() {
        return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehicleChangeReviewResultUseCase());
      }
    }

    static final class AcknowledgeVehiclePairingUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provideAcknowledgeVehiclePairingUseCase();
      }

      AcknowledgeVehiclePairingUseCaseProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      public VehiclePairingUseCase provideAcknowledgeVehiclePairingUseCase() {
        return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehiclePairingOperationUseCase());
      }
    }

    static final class AppConfigProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provideAppConfig();
      }

      AppConfigProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      public DriverTripInfo provideAppConfig() {
        return Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider());
      }
    }

    static final class AppCoroutineDispatchersProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provideAppCoroutineDispatchers();
      }

      AppCoroutineDispatchersProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      public Triple3Holder provideAppCoroutineDispatchers() {
        return Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers());
      }
    }

    static final class AppLoggerProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provideAppLogger();
      }

      AppLoggerProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      public DriverLogger provideAppLogger() {
        return Preconditions.checkNotNullFromComponent(appComponent.appLogger());
      }
    }

    static final class AppPreferencesProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provideAppPreferences();
      }

      AppPreferencesProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      public FlagStore provideAppPreferences() {
        return Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider());
      }
    }

    static final class ArgusProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provideArgus();
      }

      ArgusProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      public AnalyticsTracker provideArgus() {
        return Preconditions.checkNotNullFromComponent(appComponent.argus());
      }
    }

    static final class CommonConfigProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provideCommonConfig();
      }

      CommonConfigProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      public CommonConfigStore provideCommonConfig() {
        return Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider());
      }
    }

    static final class ConstantsProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provideConstants();
      }

      ConstantsProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      public TextFormat provideConstants() {
        return Preconditions.checkNotNullFromComponent(appComponent.constantsProvider());
      }
    }

    static final class ConsumeAviraErrorUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provideConsumeAviraErrorUseCase();
      }

      ConsumeAviraErrorUseCaseProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      public ConsumeAviraErrorUseCase provideConsumeAviraErrorUseCase() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeAviraErrorUseCase());
      }
    }

    static final class ConsumeBundleOrderCancelUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provideConsumeBundleOrderCancelUseCase();
      }

      ConsumeBundleOrderCancelUseCaseProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      public ConsumeBundleOrderCancelPushUseCase provideConsumeBundleOrderCancelUseCase() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeBundleOrderCancelPushNotificationUseCase());
      }
    }

    static final class ConsumePenaltyChangedUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provideConsumePenaltyChangedUseCase();
      }

      ConsumePenaltyChangedUseCaseProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      public CancellationPenaltyUseCase provideConsumePenaltyChangedUseCase() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
      }
    }

    static final class ConsumeOrderUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provideConsumeOrderUseCase();
      }

      ConsumeOrderUseCaseProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      public ConsumeOrderPushNotificationUseCase provideConsumeOrderUseCase() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeOrderPushNotificationUseCase());
      }
    }

    static final class ConsumeSbcStatusUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provideConsumeSbcStatusUseCase();
      }

      ConsumeSbcStatusUseCaseProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      public ConsumeSBCAccountStatusChangeNotificationUseCase provideConsumeSbcStatusUseCase() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
      }
    }

    /**
     * Returns the app component's context on every get(); nothing ties it to this activity.
     */
    static final class ContextProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provideContext();
      }

      ContextProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      public Context provideContext() {
        return Preconditions.checkNotNullFromComponent(appComponent.context());
      }
    }

    static final class CurrentTimeProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provideCurrentTime();
      }

      CurrentTimeProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      public TimeProvider provideCurrentTime() {
        return Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider());
      }
    }

    static final class DriverInfoProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provideDriverInfo();
      }

      DriverInfoProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      public DeliveryRequest provideDriverInfo() {
        return Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider());
      }
    }

    static final class NotificationRepositoryProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provideNotificationRepository();
      }

      NotificationRepositoryProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      public FleetNotificationRepository provideNotificationRepository() {
        return Preconditions.checkNotNullFromComponent(appComponent.notificationRepository());
      }
    }

    static final class OtpGetConfigUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provideOtpGetConfigUseCase();
      }

      OtpGetConfigUseCaseProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      public OtpCodeRequester provideOtpGetConfigUseCase() {
        return Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase());
      }
    }

    static final class SensorTrackerHandlerProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provideSensorTrackerHandler();
      }

      SensorTrackerHandlerProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      public EventSink provideSensorTrackerHandler() {
        return Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler());
      }
    }
  }
}
