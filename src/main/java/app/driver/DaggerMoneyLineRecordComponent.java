package app.driver;

import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.monitor.impl.HCaptchaMonitor;
import com.garterio.driver.module_personal_center.mvp.ui.view.MoneyLineRecordActivity;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.base.BaseActivity_MembersInjector;
import com.garterio.lib_common.di.AppComponent;

import java.util.Map;
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase;

/**
 * Entry point for building the component that injects MoneyLineRecordActivity. Each call to
 * builder() returns a fresh builder, so components built from separate builders share no
 * activity-level instances.
 */
public final class DaggerMoneyLineRecordComponent {
  public static MoneyLineRecordComponent.Builder builder() {
    return new ActivityComponentBuilder();
  }

  /**
   * Collects the three inputs the component needs. All three are required, and each may be set at
   * most meaningfully once: a later call replaces the earlier value.
   */
  static final class ActivityComponentBuilder implements MoneyLineRecordComponent.Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private MoneyLineContract.View2 presenterModule;

    private ActivityComponentBuilder() {
    }

    @Override
    public ActivityComponentBuilder activityModule(ActivityModule module) {
      // Null is rejected here, at the call site, rather than surfacing later as a missing
      // dependency inside build().
      this.activityModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public ActivityComponentBuilder appComponent(AppComponent component) {
      // The app component supplies every app-wide dependency below. The activity component keeps
      // this reference for its whole life and asks it for values on demand.
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public ActivityComponentBuilder presenterModule(MoneyLineContract.View2 module) {
      // This view instance becomes the only value viewProvider ever returns, and so the view
      // handed to the presenter.
      this.presenterModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public MoneyLineRecordComponent build() {
      // Fails if presenterModule was never set. The setters already reject null, so an unset field
      // is the only way this check trips.
      Preconditions.checkBuilderRequirement(presenterModule, MoneyLineContract.View2.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      // Argument order must match the constructor: activity module, app component, then view.
      return new ActivityComponentImpl(activityModule, appComponent, presenterModule);
    }
  }

  /**
   * Activity-level component. Providers wrapped in DoubleCheck hand out one instance per
   * component. The others build a new object on every get(), or re-read the app component each
   * time.
   */
  static final class ActivityComponentImpl implements MoneyLineRecordComponent {
    private final AppComponent appComponent;

    private final ActivityComponentImpl self = this;

    private Provider<NotificationSettings> pushNotificationProxyProvider;

    private Provider<FleetNotificationRepository> notificationRepositoryProvider;

    private Provider<NotificationEventChannel> notificationStateStoreProvider;

    private Provider<NotificationSourceFlow> notificationSourceProvider;

    private Provider<PushNotificationSettings> pushNotificationTrackerProvider;

    private Provider<Context> contextProvider;

    private Provider<ResourceResolver> notificationResourcesProvider;

    private Provider<BundleOrderCancelDialogHandler> bundleOrderCancelNotificationBuilderProvider;

    private Provider<OrderAutoCompleteDialogHandler> autoCompleteNotificationBuilderProvider;

    private Provider<AviraErrorDialogHandler> aviraErrorNotificationBuilderProvider;

    private Provider<Map<PushNotificationType, NotificationDisplayer>> notificationBuildersProvider;

    private Provider<DriverLogger> appLoggerProvider;

    private Provider<FragmentManager> fragmentManagerProvider;

    private Provider<NotificationPresenter> notificationDisplayControllerImplProvider;

    private Provider<NotificationConsumer> notificationDisplayControllerProvider;

    private Provider<FragmentActivity> fragmentActivityProvider;

    private Provider<PushDialogResultListener> pushDialogNavigatorImplProvider;

    private Provider<NotificationFilter> pushDialogNavigatorProvider;

    private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider;

    private Provider<LocationCheckResultLauncher> activityNavigatorProvider;

    private Provider<TextFormat> constantsProvider;

    private Provider<EventSink> sensorTrackerHandlerProvider;

    private Provider<OrderPushNavigator> assignOrderPushActionProvider;

    private Provider<AssignOrderHandler> assignOrderPushHandlerProvider;

    private Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelPushNotificationUseCaseProvider;

    private Provider<OrderDetailLauncher> bundleOrderCancelPushActionProvider;

    private Provider<BundleOrderCancelHandler> bundleOrderCancelPushHandlerProvider;

    private Provider<OrderDetailNavigator> orderCancelPushActionProvider;

    private Provider<OrderCancelPushHandler> orderCancelPushHandlerProvider;

    private Provider<OrderEditPushHandler> orderEditByUserPushActionProvider;

    private Provider<OrderEditByUserPushHandler> orderEditByUserPushHandlerProvider;

    private Provider<OrderDetailLocationNavigator> orderEditByCsPushActionProvider;

    private Provider<OrderEditByCsPushHandler> orderEditByCsPushHandlerProvider;

    private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSbcAccountStatusChangeNotificationUseCaseProvider;

    private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;

    private Provider<PushNotificationHandler> sbcAndAviraPushHandlerProvider;

    private Provider<CancellationPenaltyUseCase> consumeCancellationPenaltyChangedNotificationUseCaseProvider;

    private Provider<OrderNavigator> penaltyChangedPushActionProvider;

    private Provider<CancellationPenaltyHandler> penaltyChangedPushHandlerProvider;

    private Provider<OrderDetailNavigator> autoCompletePushActionProvider;

    private Provider<OrderAutoCompleteHandler> autoCompletePushHandlerProvider;

    private Provider<PairedOrderCancelPushHandler> pairedOrderCancelPushHandlerProvider;

    private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider;

    private Provider<DriverRatingsNavigator> vehicleChangeApprovedPushActionProvider;

    private Provider<VehicleChangeApprovedHandler> vehicleChangeApprovedPushHandlerProvider;

    private Provider<FlagStore> appPreferencesProvider;

    private Provider<CommonConfigStore> commonConfigProvider;

    private Provider<OtpCodeRequester> otpGetConfigUseCaseProvider;

    private Provider<AnalyticsTracker> argusProvider;

    private Provider<DriverTripInfo> appConfigProvider;

    private Provider<DeliveryRequest> driverInfoProvider;

    private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;

    private Provider<TimeProvider> currentTimeProvider;

    private Provider<Triple3Holder> appCoroutineDispatchersProvider;

    private Provider<HCaptchaVerifier> hCaptchaHandlerProvider;

    private Provider<VehicleChangeCaptchaHandler> vehicleChangeRejectedPushActionProvider;

    private Provider<VehicleChangeRequestHandler> vehicleChangeRejectedPushHandlerProvider;

    private Provider<VehiclePairingUseCase> acknowledgeVehiclePairingOperationUseCaseProvider;

    private Provider<FleetAssignHandler> driverFleetPushHandlerProvider;

    private Provider<Map<PushNotificationType, NotificationHandler>> pushNotificationHandlersProvider;

    private Provider<NotificationObserver> pushNotificationDispatcherImplProvider;

    private Provider<NotificationObserver> pushNotificationDispatcherProvider;

    private Provider<MoneyLineModel> moneyLineModelProvider;

    private Provider<MoneyLineContract.View2> viewProvider;

    private Provider<MoneyLinePresenter> presenterProvider;

    private ActivityComponentImpl(ActivityModule activityModuleParam,
        AppComponent appComponentParam,
        MoneyLineContract.View2 presenterModuleParam) {
      // Assigned before initialize() runs, because the helper methods used during injection read
      // this field rather than the constructor parameter.
      this.appComponent = appComponentParam;

      initialize(activityModuleParam, appComponentParam, presenterModuleParam);

    }

    /**
     * Builds a new monitor on every call. It does not go through hCaptchaMonitorProvider, so it
     * never shares an instance with the one inside hCaptchaHandlerProvider.
     */
    private HCaptchaMonitor hCaptchaMonitor() {
      // Each checkNotNullFromComponent call fails at once if the app component returns null for
      // that binding, instead of letting null reach the constructor.
      return new HCaptchaMonitor(Preconditions.checkNotNullFromComponent(appComponent.argus()), Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
    }

    /**
     * Builds a new handler, with a new monitor, on every call. Each injected activity therefore
     * gets its own handler, separate from the instance built by hCaptchaHandlerProvider.
     */
    private HCaptchaVerifier hCaptchaHandler() {
      return new HCaptchaVerifier(Preconditions.checkNotNullFromComponent(appComponent.appLogger()), Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider()), Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase()), hCaptchaMonitor(), Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()));
    }

    /**
     * Builds a fresh LbsTrackingPolicy for every injection. Nothing here keeps one between
     * activities.
     */
    private LbsTrackingPolicy deliveryPlusUseCase() {
      return new LbsTrackingPolicy(Preconditions.checkNotNullFromComponent(appComponent.deliveryPlusRepository()), Preconditions.checkNotNullFromComponent(appComponent.latestMatchTimeRepository()), Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
    }

    /**
     * Fields are filled strictly in dependency order. Each factory captures the provider object it
     * is given, so a field must be assigned before any later line passes it along. Reordering
     * would pass null and fail only when get() is called.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam,
        final AppComponent appComponentParam, final MoneyLineContract.View2 presenterModuleParam) {
      // Scoped to this component. The same proxy instance is injected into the activity and used
      // by pushNotificationTrackerProvider.
      this.pushNotificationProxyProvider = DoubleCheck.provider(PresenterModelFactory.getInstance());
      this.notificationRepositoryProvider = new NotificationRepositorySupplier(appComponentParam);
      // One state store per component, shared by notificationSourceProvider and the dispatcher.
      // Without DoubleCheck, those two would see different state.
      this.notificationStateStoreProvider = DoubleCheck.provider(NotificationEventChannelFactory.create());
      // Left unscoped on purpose, so each get() builds a new source around the shared repository
      // and the single state store.
      this.notificationSourceProvider = NotificationViewModelFactory.createInstance(notificationRepositoryProvider, (Provider) notificationStateStoreProvider);
      // The tracker is a single instance, and both the display controller and the dispatcher hold
      // it.
      this.pushNotificationTrackerProvider = DoubleCheck.provider(NotificationStateFactory.createInstance((Provider) pushNotificationProxyProvider));
      this.contextProvider = new ContextSupplier(appComponentParam);
      // Unscoped: each notification builder that asks for resources gets its own
      // NotificationResources built from the app context.
      this.notificationResourcesProvider = ContextHelperFactory.create(contextProvider);
      this.bundleOrderCancelNotificationBuilderProvider = BundleOrderCancelDialogHandlerFactory.create(notificationResourcesProvider);
      this.autoCompleteNotificationBuilderProvider = OrderAutoCompleteDialogHandlerFactory.create(notificationResourcesProvider);
      // The map built next holds 13 entries, matching the capacity passed to MapFactory.builder.
      // Each push type maps to exactly one builder provider. Builder types without dependencies
      // use argument-free factories.
      this.aviraErrorNotificationBuilderProvider = StoreFactory.create(notificationResourcesProvider);
      // Notification builders keyed by push type
      this.notificationBuildersProvider = MapFactory.<PushNotificationType, NotificationDisplayer>builder(13).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, (Provider) bundleOrderCancelNotificationBuilderProvider).put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, (Provider) SbcStatusChangeDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, (Provider) CancellationPenaltyDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, (Provider) autoCompleteNotificationBuilderProvider).put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, (Provider) OrderCancelDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, (Provider) AssignOrderDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, (Provider) OrderEditReminderDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, (Provider) OrderEditByCsDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, (Provider) aviraErrorNotificationBuilderProvider).put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, (Provider) PairedOrderCancelDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, (Provider) VehicleChangeApprovedDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, (Provider) VehicleChangeRejectedDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, (Provider) FleetAssignDialogHandlerFactory.getInstance()).build();
      // Each get() reads the logger from the app component again. No copy is kept at this level.
      this.appLoggerProvider = new AppLoggerSupplier(appComponentParam);
      // Scoped: the FragmentManager comes from the activity module once per component, and the
      // display controller and bundle-cancel action share it.
      this.fragmentManagerProvider = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModuleParam));
      this.notificationDisplayControllerImplProvider = NotificationPresenterFactory.create((Provider) notificationSourceProvider, (Provider) pushNotificationTrackerProvider, notificationBuildersProvider, appLoggerProvider, fragmentManagerProvider);
      // The controller is cached through the interface-typed provider. Code that holds the Impl
      // provider instead would get a new controller on each get().
      this.notificationDisplayControllerProvider = DoubleCheck.provider((Provider) notificationDisplayControllerImplProvider);
      // A single FragmentActivity instance per component, shared by the dialog navigator, the push
      // actions and the dispatcher.
      this.fragmentActivityProvider = DoubleCheck.provider(ActivityProvider.create(activityModuleParam));
      this.pushDialogNavigatorImplProvider = DialogFactory.create(fragmentActivityProvider);
      // The navigator is cached at the interface level, like the display controller, so the
      // dispatcher always sees one navigator.
      this.pushDialogNavigatorProvider = DoubleCheck.provider((Provider) pushDialogNavigatorImplProvider);
      this.consumeOrderPushNotificationUseCaseProvider = new ConsumeOrderPushNotificationUseCaseSupplier(appComponentParam);
      // Scoped navigator from the activity module. It is reused by the assign-order and both
      // order-edit actions.
      this.activityNavigatorProvider = DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModuleParam));
      this.constantsProvider = new ConstantsProviderSupplier(appComponentParam);
      this.sensorTrackerHandlerProvider = new SensorTrackerHandlerSupplier(appComponentParam);
      this.assignOrderPushActionProvider = AssignOrderNotifierFactory.create(activityNavigatorProvider, fragmentActivityProvider, appLoggerProvider, constantsProvider, sensorTrackerHandlerProvider);
      // Each handler pairs a consume use case with an unscoped action, so every get() on a handler
      // provider builds a new handler and a new action.
      this.assignOrderPushHandlerProvider = AssignOrderHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, assignOrderPushActionProvider);
      this.consumeBundleOrderCancelPushNotificationUseCaseProvider = new ConsumeBundleOrderCancelPushNotificationUseCaseSupplier(appComponentParam);
      this.bundleOrderCancelPushActionProvider = BundleOrderCancelNotifierFactory.create(fragmentManagerProvider);
      this.bundleOrderCancelPushHandlerProvider = BundleOrderCancelHandlerFactory.create(consumeBundleOrderCancelPushNotificationUseCaseProvider, bundleOrderCancelPushActionProvider);
      this.orderCancelPushActionProvider = OrderCancelNotifierFactory.create(constantsProvider, appLoggerProvider);
      // Cancel, edit-by-user, edit-by-CS, auto-complete and paired-cancel handlers all draw the
      // same consume-order use case binding from the app component.
      this.orderCancelPushHandlerProvider = OrderCancelHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, orderCancelPushActionProvider);
      this.orderEditByUserPushActionProvider = OrderEditByUserNotifierFactory.create(appLoggerProvider, activityNavigatorProvider, sensorTrackerHandlerProvider, fragmentActivityProvider);
      this.orderEditByUserPushHandlerProvider = OrderEditByUserHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, orderEditByUserPushActionProvider);
      this.orderEditByCsPushActionProvider = OrderEditByCsNotifierFactory.create(constantsProvider, appLoggerProvider, sensorTrackerHandlerProvider, activityNavigatorProvider, fragmentActivityProvider);
      this.orderEditByCsPushHandlerProvider = OrderEditByCsHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, orderEditByCsPushActionProvider);
      this.consumeSbcAccountStatusChangeNotificationUseCaseProvider = new ConsumeSbcAccountStatusChangeNotificationUseCaseSupplier(appComponentParam);
      this.consumeAviraErrorUseCaseProvider = new ConsumeAviraErrorUseCaseSupplier(appComponentParam);
      // One handler type covers both SBC account status and Avira errors, which is why it takes
      // two use cases.
      this.sbcAndAviraPushHandlerProvider = AccountStatusHandlerFactory.create(consumeSbcAccountStatusChangeNotificationUseCaseProvider, consumeAviraErrorUseCaseProvider);
      this.consumeCancellationPenaltyChangedNotificationUseCaseProvider = new CancellationPenaltyUseCaseSupplier(appComponentParam);
      this.penaltyChangedPushActionProvider = PenaltyChangedNotifierFactory.create(fragmentActivityProvider);
      this.penaltyChangedPushHandlerProvider = PenaltyChangedHandlerFactory.create(consumeCancellationPenaltyChangedNotificationUseCaseProvider, penaltyChangedPushActionProvider);
      this.autoCompletePushActionProvider = AutoCompleteNotifierFactory.create(constantsProvider);
      this.autoCompletePushHandlerProvider = AutoCompleteHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, autoCompletePushActionProvider);
      // The paired-cancel action has no dependencies, so its factory is created inline instead of
      // being kept in a field.
      this.pairedOrderCancelPushHandlerProvider = PairedOrderCancelHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, sensorTrackerHandlerProvider, PairedOrderCancelNotifierFactory.create());
      this.acknowledgeVehicleChangeReviewResultUseCaseProvider = new AcknowledgeVehicleChangeReviewResultUseCaseSupplier(appComponentParam);
      this.vehicleChangeApprovedPushActionProvider = VehicleChangeApprovedNotifierFactory.create(fragmentActivityProvider);
      // Approved and rejected vehicle-change handlers share the acknowledge use case and the event
      // sink, but get different actions.
      this.vehicleChangeApprovedPushHandlerProvider = VehicleChangeApprovedHandlerFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, vehicleChangeApprovedPushActionProvider);
      this.appPreferencesProvider = new AppPreferencesProviderSupplier(appComponentParam);
      this.commonConfigProvider = new CommonConfigProviderSupplier(appComponentParam);
      this.otpGetConfigUseCaseProvider = new OtpGetConfigUseCaseSupplier(appComponentParam);
      this.argusProvider = new ArgusSupplier(appComponentParam);
      this.appConfigProvider = new AppConfigProviderSupplier(appComponentParam);
      this.driverInfoProvider = new DriverInfoProviderSupplier(appComponentParam);
      // Unscoped: each handler built by hCaptchaHandlerProvider gets its own monitor.
      this.hCaptchaMonitorProvider = HCaptchaMonitorFactory.create(argusProvider, appConfigProvider, driverInfoProvider);
      this.currentTimeProvider = new CurrentTimeProviderSupplier(appComponentParam);
      this.appCoroutineDispatchersProvider = new AppCoroutineDispatchersSupplier(appComponentParam);
      // This provider feeds only the rejected vehicle-change action. Injection into the activity
      // uses hCaptchaHandler() instead.
      this.hCaptchaHandlerProvider = HCaptchaHandlerFactory.create(appLoggerProvider, appPreferencesProvider, commonConfigProvider, otpGetConfigUseCaseProvider, hCaptchaMonitorProvider, currentTimeProvider, appCoroutineDispatchersProvider);
      // The rejected action needs the captcha handler as well as the activity. The approved action
      // needs only the activity.
      this.vehicleChangeRejectedPushActionProvider = VehicleChangeRejectedNotifierFactory.create(fragmentActivityProvider, hCaptchaHandlerProvider);
      this.vehicleChangeRejectedPushHandlerProvider = VehicleChangeRejectedHandlerFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, vehicleChangeRejectedPushActionProvider);
      this.acknowledgeVehiclePairingOperationUseCaseProvider = new AcknowledgeVehiclePairingOperationUseCaseSupplier(appComponentParam);
      // In the handler map built next, SBC status and Avira error both point at
      // sbcAndAviraPushHandlerProvider. That gives 13 keys but 12 distinct providers. Because that
      // provider is unscoped, the two keys still yield separate handler instances per get().
      this.driverFleetPushHandlerProvider = DriverFleetHandlerFactory.create(acknowledgeVehiclePairingOperationUseCaseProvider);
      // Push handlers keyed by push type; SBC status and Avira errors share one handler
      this.pushNotificationHandlersProvider = MapFactory.<PushNotificationType, NotificationHandler>builder(13).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, (Provider) assignOrderPushHandlerProvider).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, (Provider) bundleOrderCancelPushHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, (Provider) orderCancelPushHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, (Provider) orderEditByUserPushHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, (Provider) orderEditByCsPushHandlerProvider).put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, (Provider) sbcAndAviraPushHandlerProvider).put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, (Provider) sbcAndAviraPushHandlerProvider).put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, (Provider) penaltyChangedPushHandlerProvider).put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, (Provider) autoCompletePushHandlerProvider).put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, (Provider) pairedOrderCancelPushHandlerProvider).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, (Provider) vehicleChangeApprovedPushHandlerProvider).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, (Provider) vehicleChangeRejectedPushHandlerProvider).put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, (Provider) driverFleetPushHandlerProvider).build();
      // The dispatcher is wired with the cached controller, navigator, state store and tracker, so
      // it shares those objects with everything else in this component.
      this.pushNotificationDispatcherImplProvider = NotificationDialogFactory.create(notificationDisplayControllerProvider, pushDialogNavigatorProvider, (Provider) notificationStateStoreProvider, (Provider) pushNotificationTrackerProvider, pushNotificationHandlersProvider, fragmentActivityProvider, appLoggerProvider);
      // One dispatcher per component. The activity receives it through the policy-writer injection
      // point.
      this.pushNotificationDispatcherProvider = DoubleCheck.provider((Provider) pushNotificationDispatcherImplProvider);
      // The model is created once per component, with no inputs.
      this.moneyLineModelProvider = DoubleCheck.provider(MoneyLineModelProvider.create());
      // Always returns the exact view passed to the builder and never builds a new one.
      this.viewProvider = InstanceFactory.create(presenterModuleParam);
      // Scoped presenter: repeated injections through this component receive the same presenter,
      // bound to the same view and model.
      this.presenterProvider = DoubleCheck.provider(MoneyLinePresenterFactory.create((Provider) moneyLineModelProvider, viewProvider));
    }

    @Override
    public void inject(MoneyLineRecordActivity activity) {
      // Field injection only. The activity instance is filled in place, and the returned reference
      // is not used.
      injectMoneyLineRecordActivity(activity);
    }

    /**
     * Fills the notification-activity fields first, then the base-activity fields, then the
     * MoneyLineRecordActivity fields. Each value is obtained at injection time, so a null from the
     * app component fails here rather than later in the activity.
     */
    private MoneyLineRecordActivity injectMoneyLineRecordActivity(
        MoneyLineRecordActivity instance) {
      AppCompatNotificationActivity_MembersInjector.injectSensorTrackHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
      AppCompatNotificationActivity_MembersInjector.injectNotificationRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
      AppCompatNotificationActivity_MembersInjector.injectDriverAccountRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
      AppCompatNotificationActivity_MembersInjector.injectLoginSession(instance, Preconditions.checkNotNullFromComponent(appComponent.loginSession()));
      // A new captcha handler for each injected activity, built through hCaptchaHandler().
      AppCompatNotificationActivity_MembersInjector.injectHCaptchaUtil(instance, hCaptchaHandler());
      // The same proxy instance as the one held by the tracker, because the provider is scoped.
      AppCompatNotificationActivityMembersInjector.injectPushNotificationProxy(instance, pushNotificationProxyProvider.get());
      // The scoped dispatcher goes into the policy-writer field. The injection point and the
      // provided type differ in name only.
      AppCompatNotificationActivityMembersInjector.injectPushNotificationConsumer(instance, pushNotificationDispatcherProvider.get());
      // A fresh LbsTrackingPolicy for every injection.
      AppCompatNotificationActivity_MembersInjector.injectLocationUploadHelper(instance, deliveryPlusUseCase());
      // The scoped presenter, so a second injection with this component hands over the same
      // presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      BaseActivity_MembersInjector.injectAppLogger(instance, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
      MoneyLineRecordInjector.injectCurrencyConfigHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.currencyConfigHelper()));
      MoneyLineRecordInjector.injectWalletRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.walletRepository()));
      MoneyLineRecordInjector.injectIoScheduler(instance, Preconditions.checkNotNullFromComponent(appComponent.ioScheduler()));
      MoneyLineRecordInjector.injectAndroidScheduler(instance, Preconditions.checkNotNullFromComponent(appComponent.androidMainThreadScheduler()));
      MoneyLineRecordInjector.injectPriceTransformer(instance, Preconditions.checkNotNullFromComponent(appComponent.priceTransformer()));
      return instance;
    }

    /**
     * Each Supplier below adapts one app-component getter to Provider. None of them caches
     * anything: every get() calls the app component again and fails if it returns null.
     */
    static final class SensorTrackerHandlerSupplier implements Provider<EventSink> {
      private final AppComponent appComponent;

      SensorTrackerHandlerSupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public EventSink get() {
        return provideSensorTrackerHandler();
      }

      public EventSink provideSensorTrackerHandler(
          ) {
        // The same event-sink binding is also read directly during injection, outside this
        // supplier.
        return Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler());
      }
    }

    static final class AppLoggerSupplier implements Provider<DriverLogger> {
      private final AppComponent appComponent;

      AppLoggerSupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DriverLogger get() {
        return provideAppLogger();
      }

      public DriverLogger provideAppLogger(
          ) {
        // The logger is also read directly from the app component in injectMoneyLineRecordActivity
        // and hCaptchaHandler().
        return Preconditions.checkNotNullFromComponent(appComponent.appLogger());
      }
    }

    static final class ConsumeOrderPushNotificationUseCaseSupplier implements Provider<ConsumeOrderPushNotificationUseCase> {
      private final AppComponent appComponent;

      ConsumeOrderPushNotificationUseCaseSupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConsumeOrderPushNotificationUseCase get() {
        return provideConsumeOrderPushNotificationUseCase();
      }

      public ConsumeOrderPushNotificationUseCase provideConsumeOrderPushNotificationUseCase(
          ) {
        // Shared by five push handlers through the single supplier instance held in
        // consumeOrderPushNotificationUseCaseProvider.
        return Preconditions.checkNotNullFromComponent(appComponent.consumeOrderPushNotificationUseCase());
      }
    }

    static final class ConsumeBundleOrderCancelPushNotificationUseCaseSupplier implements Provider<ConsumeBundleOrderCancelPushUseCase> {
      private final AppComponent appComponent;

      ConsumeBundleOrderCancelPushNotificationUseCaseSupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConsumeBundleOrderCancelPushUseCase get() {
        return provideConsumeBundleOrderCancelPushNotificationUseCase();
      }

      public ConsumeBundleOrderCancelPushUseCase provideConsumeBundleOrderCancelPushNotificationUseCase(
          ) {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeBundleOrderCancelPushNotificationUseCase());
      }
    }

    static final class NotificationRepositorySupplier implements Provider<FleetNotificationRepository> {
      private final AppComponent appComponent;

      NotificationRepositorySupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public FleetNotificationRepository get() {
        return provideNotificationRepository();
      }

      public FleetNotificationRepository provideNotificationRepository(
          ) {
        // Used by notificationSourceProvider. The activity's own repository field is filled
        // straight from the app component.
        return Preconditions.checkNotNullFromComponent(appComponent.notificationRepository());
      }
    }

    static final class AppPreferencesProviderSupplier implements Provider<FlagStore> {
      private final AppComponent appComponent;

      AppPreferencesProviderSupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public FlagStore get() {
        return provideAppPreferencesProvider();
      }

      public FlagStore provideAppPreferencesProvider(
          ) {
        return Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider());
      }
    }

    static final class ConsumeAviraErrorUseCaseSupplier implements Provider<ConsumeAviraErrorUseCase> {
      private final AppComponent appComponent;

      ConsumeAviraErrorUseCaseSupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConsumeAviraErrorUseCase get() {
        return provideConsumeAviraErrorUseCase();
      }

      public ConsumeAviraErrorUseCase provideConsumeAviraErrorUseCase(
          ) {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeAviraErrorUseCase());
      }
    }

    static final class AppCoroutineDispatchersSupplier implements Provider<Triple3Holder> {
      private final AppComponent appComponent;

      AppCoroutineDispatchersSupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Triple3Holder get() {
        return provideAppCoroutineDispatchers();
      }

      public Triple3Holder provideAppCoroutineDispatchers(
          ) {
        return Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers());
      }
    }

    static final class ConstantsProviderSupplier implements Provider<TextFormat> {
      private final AppComponent appComponent;

      ConstantsProviderSupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public TextFormat get() {
        return provideConstantsProvider();
      }

      public TextFormat provideConstantsProvider(
          ) {
        return Preconditions.checkNotNullFromComponent(appComponent.constantsProvider());
      }
    }

    static final class CancellationPenaltyUseCaseSupplier implements Provider<CancellationPenaltyUseCase> {
      private final AppComponent appComponent;

      CancellationPenaltyUseCaseSupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CancellationPenaltyUseCase get() {
        return provideCancellationPenaltyUseCase();
      }

      public CancellationPenaltyUseCase provideCancellationPenaltyUseCase(
          ) {
        // The app-component getter is named after the penalty-changed notification use case, while
        // the provided type is CancellationPenaltyUseCase.
        return Preconditions.checkNotNullFromComponent(appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
      }
    }

    static final class ArgusSupplier implements Provider<AnalyticsTracker> {
      private final AppComponent appComponent;

      ArgusSupplier(AppComponent appComponent) {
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

    static final class OtpGetConfigUseCaseSupplier implements Provider<OtpCodeRequester> {
      private final AppComponent appComponent;

      OtpGetConfigUseCaseSupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public OtpCodeRequester get() {
        return provideOtpGetConfigUseCase();
      }

      public OtpCodeRequester provideOtpGetConfigUseCase(
          ) {
        return Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase());
      }
    }

    static final class ConsumeSbcAccountStatusChangeNotificationUseCaseSupplier implements Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> {
      private final AppComponent appComponent;

      ConsumeSbcAccountStatusChangeNotificationUseCaseSupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConsumeSBCAccountStatusChangeNotificationUseCase get() {
        return provideConsumeSbcAccountStatusChangeNotificationUseCase();
      }

      public ConsumeSBCAccountStatusChangeNotificationUseCase provideConsumeSbcAccountStatusChangeNotificationUseCase(
          ) {
        // The app-component getter spells SBC in capitals, unlike the supplier and field names
        // here.
        return Preconditions.checkNotNullFromComponent(appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
      }
    }

    static final class DriverInfoProviderSupplier implements Provider<DeliveryRequest> {
      private final AppComponent appComponent;

      DriverInfoProviderSupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DeliveryRequest get() {
        return provideDriverInfoProvider();
      }

      public DeliveryRequest provideDriverInfoProvider(
          ) {
        // The provided type is DeliveryRequest, although the binding name is driverInfoProvider.
        return Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider());
      }
    }

    static final class AcknowledgeVehiclePairingOperationUseCaseSupplier implements Provider<VehiclePairingUseCase> {
      private final AppComponent appComponent;

      AcknowledgeVehiclePairingOperationUseCaseSupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public VehiclePairingUseCase get() {
        return provideAcknowledgeVehiclePairingOperationUseCase();
      }

      public VehiclePairingUseCase provideAcknowledgeVehiclePairingOperationUseCase(
          ) {
        return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehiclePairingOperationUseCase());
      }
    }

    static final class CommonConfigProviderSupplier implements Provider<CommonConfigStore> {
      private final AppComponent appComponent;

      CommonConfigProviderSupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CommonConfigStore get() {
        return provideCommonConfigProvider();
      }

      public CommonConfigStore provideCommonConfigProvider(
          ) {
        return Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider());
      }
    }

    static final class AppConfigProviderSupplier implements Provider<DriverTripInfo> {
      private final AppComponent appComponent;

      AppConfigProviderSupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DriverTripInfo get() {
        return provideAppConfigProvider();
      }

      public DriverTripInfo provideAppConfigProvider(
          ) {
        // The provided type is DriverTripInfo, although the binding name is appConfigProvider.
        return Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider());
      }
    }

    static final class CurrentTimeProviderSupplier implements Provider<TimeProvider> {
      private final AppComponent appComponent;

      CurrentTimeProviderSupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public TimeProvider get() {
        return provideCurrentTimeProvider();
      }

      public TimeProvider provideCurrentTimeProvider(
          ) {
        return Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider());
      }
    }

    static final class ContextSupplier implements Provider<Context> {
      private final AppComponent appComponent;

      ContextSupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Context get() {
        return provideContext();
      }

      public Context provideContext() {
        // Supplies the app component's Context. NotificationResources is built from this, not from
        // the activity.
        return Preconditions.checkNotNullFromComponent(appComponent.context());
      }
    }

    static final class AcknowledgeVehicleChangeReviewResultUseCaseSupplier implements Provider<AcknowledgeVehicleChangeReviewResultUseCase> {
      private final AppComponent appComponent;

      AcknowledgeVehicleChangeReviewResultUseCaseSupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AcknowledgeVehicleChangeReviewResultUseCase get() {
        return provideAcknowledgeVehicleChangeReviewResultUseCase();
      }

      public AcknowledgeVehicleChangeReviewResultUseCase provideAcknowledgeVehicleChangeReviewResultUseCase(
          ) {
        // One supplier instance backs both the approved and the rejected vehicle-change handlers.
        return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehicleChangeReviewResultUseCase());
      }
    }
  }
}
