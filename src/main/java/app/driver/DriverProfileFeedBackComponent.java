/*
 * Wires the object graph that injects DriverProfileFeedBackDetailsActivity. A caller gets a
 * Builder from builder(), sets an AppComponent and an ActivityModule, and calls build(), which
 * returns a ComponentImpl whose constructor assigns every provider field once. The Supplier
 * classes turn single AppComponent accessors into Provider objects. Factories combine those into
 * push-notification displayers and handlers, two maps keyed by PushNotificationType, and the
 * profile feedback view model. Bindings wrapped in DoubleCheck are shared for the life of one
 * ComponentImpl, and inject() copies them, plus a few objects built fresh on each call, into the
 * activity.
 */
package app.driver;

import androidx.lifecycle.ViewModel;

import dagger.internal.MapProviderFactory;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.monitor.impl.HCaptchaMonitor;
import com.garterio.driver.module_personal_center.mvvm.view.DriverProfileFeedBackDetailsActivity;
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileFeedBackDetailsViewModel;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.di.AppComponent;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * Holds no state of its own; its only role is to hand out a new Builder, so two builder() calls
 * produce independent components.
 */
public final class DriverProfileFeedBackComponent {
  public static DriverProfileFeedBackDetailsComponent.Builder builder() {
    return new Builder();
  }
  
  /**
   * Collects the two inputs that ComponentImpl needs. The setters may be called in either order,
   * and a later call to the same setter replaces the earlier value.
   */
  static final class Builder implements DriverProfileFeedBackDetailsComponent.Builder {
    private AppComponent appComponent;
    
    private ActivityModule activityModule;
    
    private Builder() {
    }
    
    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      // The value goes through the null check before it is stored, so a null argument is caught
      // here instead of surfacing later during injection.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
    
    /**
     * Returns this so the setter can be chained with setAppComponent before build().
     */
    @Override
    public Builder setActivityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
    
    @Override
    public DriverProfileFeedBackDetailsComponent build() {
      // Both requirement checks run before anything is constructed, so calling build() without
      // either setter never produces a half-wired component.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      // The argument order is activityModule first, appComponent second, which matches the
      // ComponentImpl constructor's parameter order.
      return new ComponentImpl(activityModule,appComponent);
    }
  }
  
  /**
   * All the Supplier classes in this file share one shape: they hold the AppComponent and call one
   * accessor on every get(), with no caching. The provided type need not match the accessor's
   * name; this one yields DriverTripInfo from appConfigProvider().
   */
  static final class AppConfigProviderSupplier implements Provider<DriverTripInfo> {
    private final AppComponent appComponent;
    
    AppConfigProviderSupplier(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public DriverTripInfo get() {
      // Each get() asks the AppComponent again, so whether the same instance comes back each time
      // depends on that accessor and not on this class.
      return Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider());
    }
  }
  
  static final class DriverInfoProviderSupplier implements Provider<DeliveryRequest> {
    private final AppComponent appComponent;
    
    DriverInfoProviderSupplier(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public DeliveryRequest get() {
      return Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider());
    }
  }
  
  static final class ArgusSupplier implements Provider<AnalyticsTracker> {
    private final AppComponent appComponent;
    
    ArgusSupplier(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public AnalyticsTracker get() {
      return Preconditions.checkNotNullFromComponent(appComponent.argus());
    }
  }
  
  static final class CurrentTimeProviderSupplier implements Provider<TimeProvider> {
    private final AppComponent appComponent;
    
    CurrentTimeProviderSupplier(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public TimeProvider get() {
      return Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider());
    }
  }
  
  static final class ConsumeSbcAccountStatusChangeNotificationUseCaseSupplier implements Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> {
    private final AppComponent appComponent;
    
    ConsumeSbcAccountStatusChangeNotificationUseCaseSupplier(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public ConsumeSBCAccountStatusChangeNotificationUseCase get() {
      return Preconditions.checkNotNullFromComponent(appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
    }
  }
  
  static final class UrlConfigProviderSupplier implements Provider<ProfileInfo> {
    private final AppComponent appComponent;
    
    UrlConfigProviderSupplier(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public ProfileInfo get() {
      return Preconditions.checkNotNullFromComponent(appComponent.urlConfigProvider());
    }
  }
  
  static final class ConsumeCancellationPenaltyChangedNotificationUseCaseSupplier implements Provider<CancellationPenaltyUseCase> {
    private final AppComponent appComponent;
    
    ConsumeCancellationPenaltyChangedNotificationUseCaseSupplier(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public CancellationPenaltyUseCase get() {
      return Preconditions.checkNotNullFromComponent(appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
    }
  }
  
  /**
   * The Triple3Holder this supplies reaches both the captcha verifier and the view model factory,
   * and the view model factory receives it through a raw cast.
   */
  static final class AppCoroutineDispatchersSupplier implements Provider<Triple3Holder> {
    private final AppComponent appComponent;
    
    AppCoroutineDispatchersSupplier(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public Triple3Holder get() {
      return Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers());
    }
  }
  
  static final class AcknowledgeVehicleChangeReviewResultUseCaseSupplier implements Provider<AcknowledgeVehicleChangeReviewResultUseCase> {
    private final AppComponent appComponent;
    
    AcknowledgeVehicleChangeReviewResultUseCaseSupplier(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public AcknowledgeVehicleChangeReviewResultUseCase get() {
      return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehicleChangeReviewResultUseCase());
    }
  }
  
  static final class OtpGetConfigUseCaseSupplier implements Provider<OtpCodeRequester> {
    private final AppComponent appComponent;
    
    OtpGetConfigUseCaseSupplier(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public OtpCodeRequester get() {
      return Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase());
    }
  }
  
  static final class AppPreferencesProviderSupplier implements Provider<FlagStore> {
    private final AppComponent appComponent;
    
    AppPreferencesProviderSupplier(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public FlagStore get() {
      return Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider());
    }
  }
  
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
   * The Context supplied here reaches the code only through resourceResolverProvider, which the
   * three dialog handlers built just after it in initialize all share.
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
  
  static final class DriverProfileFeedBackRepositorySupplier implements Provider<AccountQueryService> {
    private final AppComponent appComponent;
    
    DriverProfileFeedBackRepositorySupplier(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public AccountQueryService get() {
      return Preconditions.checkNotNullFromComponent(appComponent.driverProfileFeedBackRepository());
    }
  }
  
  static final class DriverAccountRepositorySupplier implements Provider<DriverAccountService> {
    private final AppComponent appComponent;
    
    DriverAccountRepositorySupplier(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public DriverAccountService get() {
      return Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository());
    }
  }
  
  /**
   * This use case is shared by six push handlers: assign, order cancel, edit by user, edit by CS,
   * auto complete and paired order cancel.
   */
  static final class ConsumeOrderPushNotificationUseCaseSupplier implements Provider<ConsumeOrderPushNotificationUseCase> {
    private final AppComponent appComponent;
    
    ConsumeOrderPushNotificationUseCaseSupplier(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public ConsumeOrderPushNotificationUseCase get() {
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
      return Preconditions.checkNotNullFromComponent(appComponent.consumeBundleOrderCancelPushNotificationUseCase());
    }
  }
  
  static final class ConstantsProviderSupplier implements Provider<TextFormat> {
    private final AppComponent appComponent;
    
    ConstantsProviderSupplier(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public TextFormat get() {
      return Preconditions.checkNotNullFromComponent(appComponent.constantsProvider());
    }
  }
  
  static final class CommonConfigProviderSupplier implements Provider<CommonConfigStore> {
    private final AppComponent appComponent;
    
    CommonConfigProviderSupplier(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public CommonConfigStore get() {
      return Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider());
    }
  }
  
  static final class WebLinkRepositorySupplier implements Provider<WebLinkRepository> {
    private final AppComponent appComponent;
    
    WebLinkRepositorySupplier(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public WebLinkRepository get() {
      return Preconditions.checkNotNullFromComponent(appComponent.webLinkRepository());
    }
  }
  
  static final class ConsumeAviraErrorUseCaseSupplier implements Provider<ConsumeAviraErrorUseCase> {
    private final AppComponent appComponent;
    
    ConsumeAviraErrorUseCaseSupplier(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public ConsumeAviraErrorUseCase get() {
      return Preconditions.checkNotNullFromComponent(appComponent.consumeAviraErrorUseCase());
    }
  }
  
  /**
   * This logger provider is passed to seven factories in initialize, including the notification
   * presenter, the captcha verifier and the dialog push handler.
   */
  static final class AppLoggerSupplier implements Provider<DriverLogger> {
    private final AppComponent appComponent;
    
    AppLoggerSupplier(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public DriverLogger get() {
      return Preconditions.checkNotNullFromComponent(appComponent.appLogger());
    }
  }
  
  static final class AcknowledgeVehiclePairingOperationUseCaseSupplier implements Provider<VehiclePairingUseCase> {
    private final AppComponent appComponent;
    
    AcknowledgeVehiclePairingOperationUseCaseSupplier(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public VehiclePairingUseCase get() {
      return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehiclePairingOperationUseCase());
    }
  }
  
  /**
   * The EventSink from this supplier feeds seven bindings, the view model among them.
   * injectActivity does not use this supplier; it reads appComponent.sensorTrackerHandler()
   * directly.
   */
  static final class SensorTrackerHandlerSupplier implements Provider<EventSink> {
    private final AppComponent appComponent;
    
    SensorTrackerHandlerSupplier(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public EventSink get() {
      return Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler());
    }
  }
  
  /**
   * Owns the provider graph for one activity injection scope. Every provider field is assigned
   * inside initialize, and DoubleCheck-wrapped ones keep a single instance for as long as this
   * object lives.
   */
  static final class ComponentImpl implements DriverProfileFeedBackDetailsComponent {
    private final AppComponent appComponent;
    
    private final ComponentImpl self = this;
    
    /**
     * Maps each push type to the handler that acts on it. The map is built near the end of
     * initialize and consumed only by dialogPushHandlerProvider.
     */
    private Provider<Map<PushNotificationType, NotificationHandler>> assignPushHandlers;
    
    private Provider<AviraErrorDialogHandler> aviraErrorDialogHandlerProvider;
    
    private Provider<BundleOrderCancelDialogHandler> bundleOrderCancelDialogHandlerProvider;
    
    private Provider<OrderAutoCompleteDialogHandler> orderAutoCompleteDialogHandlerProvider;
    
    private Provider<PairedOrderCancelPushHandler> pairedOrderCancelPushHandlerProvider;
    
    private Provider<OrderEditByCsPushHandler> orderEditByCsPushHandlerProvider;
    
    private Provider<DialogPushHandler> dialogPushHandlerProvider;
    
    private Provider<OrderCancelPushHandler> orderCancelPushHandlerProvider;
    
    private Provider<OrderEditPushHandler> orderEditPushHandlerProvider;
    
    private Provider<PushDialogResultListener> pushDialogResultListenerProvider;
    
    private Provider<BundleOrderCancelHandler> bundleOrderCancelHandlerProvider;
    
    private Provider<NotificationSettings> notificationSettingsProvider;
    
    private Provider<VehicleChangeCaptchaHandler> vehicleChangeCaptchaHandlerProvider;
    
    /**
     * Maps each push type to a displayer. Only the notification presenter consumes this map, and
     * it covers the same thirteen types as assignPushHandlers.
     */
    private Provider<Map<PushNotificationType, NotificationDisplayer>> orderPushHandlers;
    
    private Provider<AssignOrderHandler> assignOrderHandlerProvider;
    
    private Provider<OrderEditByUserPushHandler> orderEditByUserPushHandlerProvider;
    
    private Provider<VehicleChangeApprovedHandler> vehicleChangeApprovedHandlerProvider;
    
    private Provider<DriverLogger> appLoggerProvider;
    
    private Provider<OrderAutoCompleteHandler> orderAutoCompleteHandlerProvider;
    
    private Provider<CancellationPenaltyHandler> cancellationPenaltyHandlerProvider;
    
    private Provider<FleetAssignHandler> fleetAssignHandlerProvider;
    
    /**
     * The field is assigned before initialize runs because the create* helpers read
     * this.appComponent, whereas initialize itself works from its parameter.
     */
    private ComponentImpl(ActivityModule activityModuleParam, AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      initialize(activityModuleParam,appComponentParam);
    }
    
    /**
     * Each call runs a full injection, so the objects injectActivity builds fresh differ between
     * calls, while the scoped providers return the same instances.
     */
    @Override
    public void inject(DriverProfileFeedBackDetailsActivity activity) {
      injectActivity(activity);
    }
    
    /**
     * Builds a new monitor on every call from the same three AppComponent accessors that back
     * hCaptchaMonitorProvider, but without going through those Provider fields.
     */
    private HCaptchaMonitor createHCaptchaMonitor() {
      return new HCaptchaMonitor(Preconditions.checkNotNullFromComponent(appComponent.argus()),Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()),Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
    }
    
    /**
     * Takes its arguments in the same order as HCaptchaHandlerFactory.create in initialize. It
     * builds a fresh monitor too, so each verifier made here gets its own monitor.
     */
    private HCaptchaVerifier createHCaptchaVerifier() {
      return new HCaptchaVerifier(Preconditions.checkNotNullFromComponent(appComponent.appLogger()),Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider()),Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()),Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase()),createHCaptchaMonitor(),Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()),Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()));
    }
    
    private Provider<DeliveryRequest> driverInfoProviderProvider;
    
    private Provider<DriverTripInfo> appConfigProvider;
    
    private Provider<AnalyticsTracker> argusProvider;
    
    private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;
    
    private Provider<TimeProvider> currentTimeProviderProvider;
    
    private Provider<Triple3Holder> appCoroutineDispatchersProvider;
    
    /**
     * Two of its five inputs come straight from AppComponent accessors that have no Supplier class
     * here. A new policy is built each time injectActivity runs.
     */
    private LbsTrackingPolicy createLbsTrackingPolicy() {
      return new LbsTrackingPolicy(Preconditions.checkNotNullFromComponent(appComponent.deliveryPlusRepository()),Preconditions.checkNotNullFromComponent(appComponent.latestMatchTimeRepository()),Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()),Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()),Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
    }
    
    private Provider<DriverProfileFeedBackDetailsViewModel> driverProfileFeedBackDetailsViewModelProvider;
    
    private Provider<AccountQueryService> driverProfileFeedBackRepositoryProvider;
    
    private Provider<HCaptchaVerifier> hCaptchaVerifierProvider;
    
    private Provider<VehicleChangeRequestHandler> vehicleChangeRequestHandlerProvider;
    
    private Provider<FleetNotificationRepository> notificationRepositoryProvider;
    
    private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider;
    
    private Provider<NotificationConsumer> notificationConsumerProvider;
    
    private Provider<OrderPushNavigator> orderPushNavigatorProvider;
    
    private Provider<OtpCodeRequester> otpGetConfigUseCaseProvider;
    
    private Provider<VehiclePairingUseCase> acknowledgeVehiclePairingOperationUseCaseProvider;
    
    private Provider<NotificationSourceFlow> notificationSourceFlowProvider;
    
    private Provider<PushNotificationSettings> notificationFilterImplProvider;
    
    /**
     * Despite its name, this field provides a LocationCheckResultLauncher taken from the
     * ActivityModule, and it is scoped so all navigators share one launcher.
     */
    private Provider<LocationCheckResultLauncher> activityModuleProviderProvider;
    
    private Provider<DriverAccountService> driverAccountRepositoryProvider;
    
    private Provider<DriverRatingsNavigator> driverRatingsNavigatorProvider;
    
    /**
     * This handler is registered under two keys, SBC account status changed and avira error, so
     * both push types reach the same handler instance source.
     */
    private Provider<PushNotificationHandler> avicaPushHandler;
    
    private Provider<FragmentActivity> fragmentActivityProvider;
    
    private Provider<FragmentManager> fragmentManagerProvider;
    
    private Provider<ProfileInfo> urlConfigProviderProvider;
    
    private Provider<OrderNavigator> orderNavigatorProvider;
    
    private Provider<NotificationObserver> notificationObserverProvider;
    
    private Provider<OrderDetailLauncher> fragmentNavigatorProvider;
    
    private Provider<TextFormat> constantsProviderProvider;
    
    /**
     * Has the same type as orderDetailNavigatorProvider but is built by a different factory with
     * different inputs; the order cancel handler uses this one and the auto complete handler uses
     * the other.
     */
    private Provider<OrderDetailNavigator> orderDetailNavigator2Provider;
    
    private Provider<CommonConfigStore> commonConfigProviderProvider;
    
    private Provider<WebLinkRepository> webLinkRepositoryProvider;
    
    private Provider<OrderDetailNavigator> orderDetailNavigatorProvider;
    
    private Provider<EventSink> sensorTrackerHandlerProvider;
    
    private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSbcAccountStatusChangeNotificationUseCaseProvider;
    
    private Provider<ResourceResolver> resourceResolverProvider;
    
    private Provider<CancellationPenaltyUseCase> consumeCancellationPenaltyChangedNotificationUseCaseProvider;
    
    private Provider<OrderDetailLocationNavigator> orderDetailLocationNavigatorProvider;
    
    private Provider<NotificationFilter> notificationFilterProvider;
    
    private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider;
    
    private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;
    
    private Provider<NotificationPresenter> notificationPresenterProvider;
    
    private Provider<Context> contextProvider;
    
    private Provider<NotificationEventChannel> notificationEventChannelProvider;
    
    private Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelPushNotificationUseCaseProvider;
    
    private Provider<FlagStore> appPreferencesProviderProvider;
    
    /**
     * Statement order matters. Each factory call reads the current value of the provider fields
     * passed to it, so a field used before its assignment would be passed as null.
     */
    private void initialize(final ActivityModule activityModule, final AppComponent appComponent) {
      // Scoped so that the notification filter at the next steps and the activity field injected
      // later share one NotificationSettings instance.
      this.notificationSettingsProvider = DoubleCheck.provider(PresenterModelFactory.getInstance());
      this.appLoggerProvider = new AppLoggerSupplier(appComponent);
      this.notificationRepositoryProvider = new NotificationRepositorySupplier(appComponent);
      // Scoped so the source flow and the dialog push handler see one shared event channel within
      // this component.
      this.notificationEventChannelProvider = DoubleCheck.provider(NotificationEventChannelFactory.getInstance());
      // This flow is not wrapped in DoubleCheck, so whether repeated get() calls share an instance
      // is up to its factory.
      this.notificationSourceFlowProvider = NotificationViewModelFactory.create(notificationRepositoryProvider,notificationEventChannelProvider);
      this.notificationFilterImplProvider = DoubleCheck.provider(NotificationStateFactory.create(notificationSettingsProvider));
      this.contextProvider = new ContextSupplier(appComponent);
      // One resolver provider is shared by the bundle cancel, auto complete and avira error dialog
      // handlers created below. Together with the factory-created displayers, they fill the
      // thirteen-entry map that follows, so an avira error push, for example, is shown by
      // aviraErrorDialogHandlerProvider.
      this.resourceResolverProvider = ContextHelperFactory.create(contextProvider);
      this.bundleOrderCancelDialogHandlerProvider = BundleOrderCancelDialogHandlerFactory.create(resourceResolverProvider);
      this.orderAutoCompleteDialogHandlerProvider = OrderAutoCompleteDialogHandlerFactory.create(resourceResolverProvider);
      this.aviraErrorDialogHandlerProvider = StoreFactory.create(resourceResolverProvider);
      // Dialog displayers keyed by push type
      this.orderPushHandlers = ((MapProviderFactory.Builder) MapProviderFactory.builder(13))
          .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelDialogHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, SbcAccountStatusChangedDisplayerFactory.create())
          .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, PenaltyChangedDisplayerFactory.create())
          .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, orderAutoCompleteDialogHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, OrderCancelDisplayerFactory.create())
          .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, AssignOrderDisplayerFactory.create())
          .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, OrderEditByUserDisplayerFactory.create())
          .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, OrderEditByCsDisplayerFactory.create())
          .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, aviraErrorDialogHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, PairedOrderCancelDisplayerFactory.create())
          .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, VehicleChangeApprovedDisplayerFactory.create())
          .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, VehicleChangeRejectedDisplayerFactory.create())
          .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, DriverFleetDisplayerFactory.create())
          .build();
      // The activity and its fragment manager are each scoped, so every navigator and handler
      // built below works with the same instances.
      this.fragmentActivityProvider = DoubleCheck.provider(ActivityProvider.create(activityModule));
      this.fragmentManagerProvider = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModule));
      // Combines the source flow, the filter, the displayer map, the logger and the fragment
      // manager. The raw cast lets the source flow provider fit the parameter type the factory
      // expects.
      this.notificationPresenterProvider = NotificationPresenterFactory.create((Provider) notificationSourceFlowProvider,notificationFilterImplProvider,orderPushHandlers,appLoggerProvider,fragmentManagerProvider);
      // The raw cast lets the single scoped presenter instance also serve wherever a
      // NotificationConsumer is requested.
      this.notificationConsumerProvider = DoubleCheck.provider((Provider) notificationPresenterProvider);
      this.pushDialogResultListenerProvider = DialogFactory.create(fragmentActivityProvider);
      // The same pattern is applied to the dialog result listener. It is scoped, then exposed as a
      // NotificationFilter that the dialog push handler takes as its second argument.
      this.notificationFilterProvider = DoubleCheck.provider((Provider) pushDialogResultListenerProvider);
      this.consumeOrderPushNotificationUseCaseProvider = new ConsumeOrderPushNotificationUseCaseSupplier(appComponent);
      this.activityModuleProviderProvider = DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModule));
      this.constantsProviderProvider = new ConstantsProviderSupplier(appComponent);
      this.sensorTrackerHandlerProvider = new SensorTrackerHandlerSupplier(appComponent);
      // This navigator is the one the assign-order handler uses. It needs the location launcher,
      // the activity, the logger, the constants and the event sink.
      this.orderPushNavigatorProvider = NotificationCoordinatorFactory.create(activityModuleProviderProvider,fragmentActivityProvider,appLoggerProvider,constantsProviderProvider,sensorTrackerHandlerProvider);
      this.assignOrderHandlerProvider = NotificationWorkerFactory.create(consumeOrderPushNotificationUseCaseProvider,orderPushNavigatorProvider);
      this.consumeBundleOrderCancelPushNotificationUseCaseProvider = new ConsumeBundleOrderCancelPushNotificationUseCaseSupplier(appComponent);
      this.fragmentNavigatorProvider = NotificationFragmentFactory.create(fragmentManagerProvider);
      // Pairs the bundle cancel use case with a navigator backed by the scoped fragment manager,
      // rather than with one of the activity-based navigators.
      this.bundleOrderCancelHandlerProvider = NotificationBridgeFactory.create(consumeBundleOrderCancelPushNotificationUseCaseProvider,fragmentNavigatorProvider);
      this.orderDetailNavigator2Provider = NotificationTrackerFactory.create(constantsProviderProvider,appLoggerProvider);
      this.orderCancelPushHandlerProvider = NotificationDispatcherFactory.create(consumeOrderPushNotificationUseCaseProvider,orderDetailNavigator2Provider);
      this.orderEditPushHandlerProvider = NotificationLauncherFactory.create(appLoggerProvider,activityModuleProviderProvider,sensorTrackerHandlerProvider,fragmentActivityProvider);
      this.orderEditByUserPushHandlerProvider = NotificationMapperFactory.create(consumeOrderPushNotificationUseCaseProvider,orderEditPushHandlerProvider);
      this.orderDetailLocationNavigatorProvider = NotificationScreenFactory.create(constantsProviderProvider,appLoggerProvider,sensorTrackerHandlerProvider,activityModuleProviderProvider,fragmentActivityProvider);
      this.orderEditByCsPushHandlerProvider = NotificationFormatterFactory.create(consumeOrderPushNotificationUseCaseProvider,orderDetailLocationNavigatorProvider);
      this.consumeSbcAccountStatusChangeNotificationUseCaseProvider = new ConsumeSbcAccountStatusChangeNotificationUseCaseSupplier(appComponent);
      this.consumeAviraErrorUseCaseProvider = new ConsumeAviraErrorUseCaseSupplier(appComponent);
      // Built from two different use cases, because one handler serves both the account status and
      // the avira error push types.
      this.avicaPushHandler = NotificationSyncFactory.create(consumeSbcAccountStatusChangeNotificationUseCaseProvider,consumeAviraErrorUseCaseProvider);
      this.consumeCancellationPenaltyChangedNotificationUseCaseProvider = new ConsumeCancellationPenaltyChangedNotificationUseCaseSupplier(appComponent);
      this.orderNavigatorProvider = NotificationActivityFactory.create(fragmentActivityProvider);
      this.cancellationPenaltyHandlerProvider = NotificationPolicyFactory.create(consumeCancellationPenaltyChangedNotificationUseCaseProvider,orderNavigatorProvider);
      this.orderDetailNavigatorProvider = NotificationRouterFactory.create(constantsProviderProvider);
      this.orderAutoCompleteHandlerProvider = NotificationPresenterHostFactory.create(consumeOrderPushNotificationUseCaseProvider,orderDetailNavigatorProvider);
      // The third argument comes straight from a factory and is not kept in a field, so nothing
      // else in the graph shares it.
      this.pairedOrderCancelPushHandlerProvider = NotificationChannelFactory.create(consumeOrderPushNotificationUseCaseProvider,sensorTrackerHandlerProvider,NotificationPayloadFactory.create());
      this.acknowledgeVehicleChangeReviewResultUseCaseProvider = new AcknowledgeVehicleChangeReviewResultUseCaseSupplier(appComponent);
      this.driverRatingsNavigatorProvider = NotificationBadgeFactory.create(fragmentActivityProvider);
      this.vehicleChangeApprovedHandlerProvider = NotificationCounterFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider,sensorTrackerHandlerProvider,driverRatingsNavigatorProvider);
      this.appPreferencesProviderProvider = new AppPreferencesProviderSupplier(appComponent);
      this.commonConfigProviderProvider = new CommonConfigProviderSupplier(appComponent);
      this.otpGetConfigUseCaseProvider = new OtpGetConfigUseCaseSupplier(appComponent);
      this.argusProvider = new ArgusSupplier(appComponent);
      this.appConfigProvider = new AppConfigProviderSupplier(appComponent);
      this.driverInfoProviderProvider = new DriverInfoProviderSupplier(appComponent);
      // Unlike createHCaptchaMonitor, this goes through the Supplier fields. It feeds the verifier
      // provider that ends up in the handler for rejected vehicle changes.
      this.hCaptchaMonitorProvider = HCaptchaMonitorFactory.create(argusProvider,appConfigProvider,driverInfoProviderProvider);
      this.currentTimeProviderProvider = new CurrentTimeProviderSupplier(appComponent);
      this.appCoroutineDispatchersProvider = new AppCoroutineDispatchersSupplier(appComponent);
      this.hCaptchaVerifierProvider = HCaptchaHandlerFactory.create(appLoggerProvider,appPreferencesProviderProvider,commonConfigProviderProvider,otpGetConfigUseCaseProvider,hCaptchaMonitorProvider,currentTimeProviderProvider,appCoroutineDispatchersProvider);
      this.vehicleChangeCaptchaHandlerProvider = ActivityHelperFactory.create(fragmentActivityProvider,hCaptchaVerifierProvider);
      // The chain is captcha verifier, then captcha handler, then this handler. It is registered
      // for VEHICLE_CHANGE_REJECTED, whereas approvals go to vehicleChangeApprovedHandlerProvider.
      this.vehicleChangeRequestHandlerProvider = PresenterFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider,sensorTrackerHandlerProvider,vehicleChangeCaptchaHandlerProvider);
      this.acknowledgeVehiclePairingOperationUseCaseProvider = new AcknowledgeVehiclePairingOperationUseCaseSupplier(appComponent);
      // This is the last handler needed before the push-handler map that follows, which holds all
      // thirteen handlers keyed by type. For example, NOTIFICATION_DRIVER_FLEET resolves to the
      // fleet handler built here.
      this.fleetAssignHandlerProvider = DriverFleetHandlerFactory.create(acknowledgeVehiclePairingOperationUseCaseProvider);
      // Push handlers keyed by push type
      this.assignPushHandlers = ((MapProviderFactory.Builder) MapProviderFactory.builder(13))
          .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, assignOrderHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, orderCancelPushHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, orderEditByUserPushHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, orderEditByCsPushHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, avicaPushHandler)
          .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, avicaPushHandler)
          .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, cancellationPenaltyHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, orderAutoCompleteHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, pairedOrderCancelPushHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, vehicleChangeApprovedHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, vehicleChangeRequestHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, fleetAssignHandlerProvider)
          .build();
      // Gathers the scoped consumer and filter, the shared event channel, the settings filter, the
      // handler map, the activity and the logger. This is why every one of them has to be assigned
      // above this line.
      this.dialogPushHandlerProvider = NotificationDialogFactory.create(notificationConsumerProvider,notificationFilterProvider,(Provider) notificationEventChannelProvider,notificationFilterImplProvider,assignPushHandlers,fragmentActivityProvider,appLoggerProvider);
      // The scoped wrapper makes repeated injections on this component receive one observer
      // instance.
      this.notificationObserverProvider = DoubleCheck.provider((Provider) dialogPushHandlerProvider);
      this.urlConfigProviderProvider = new UrlConfigProviderSupplier(appComponent);
      this.webLinkRepositoryProvider = new WebLinkRepositorySupplier(appComponent);
      this.driverAccountRepositoryProvider = new DriverAccountRepositorySupplier(appComponent);
      this.driverProfileFeedBackRepositoryProvider = new DriverProfileFeedBackRepositorySupplier(appComponent);
      // The view model factory is given seven providers. The coroutine dispatcher provider passes
      // through a raw cast, and none of these inputs is scoped here.
      this.driverProfileFeedBackDetailsViewModelProvider = DriverProfileFeedBackDetailsViewModelFactory.create(sensorTrackerHandlerProvider,urlConfigProviderProvider,webLinkRepositoryProvider,driverAccountRepositoryProvider,commonConfigProviderProvider,(Provider) appCoroutineDispatchersProvider,driverProfileFeedBackRepositoryProvider);
    }
    
    /**
     * The map has a single entry, so the factory built from it knows only
     * DriverProfileFeedBackDetailsViewModel.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
      // The raw cast is needed because a provider of the concrete view model type cannot be stored
      // as a provider of ViewModel.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(DriverProfileFeedBackDetailsViewModel.class, (Provider) driverProfileFeedBackDetailsViewModelProvider);
    }
    
    /**
     * A new factory is created per injection, but it wraps the same view model provider field each
     * time.
     */
    private MapViewModelFactory createViewModelFactory() {
      return new MapViewModelFactory(viewModelMap());
    }
    
    /**
     * Injects the inherited notification-activity members first and the view model factory last.
     * The verifier and the location policy are freshly built here, while settings and the push
     * proxy come from scoped providers.
     */
    private DriverProfileFeedBackDetailsActivity injectActivity(
        DriverProfileFeedBackDetailsActivity instance) {
      AppCompatNotificationActivity_MembersInjector.injectSensorTrackHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
      AppCompatNotificationActivity_MembersInjector.injectNotificationRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
      AppCompatNotificationActivity_MembersInjector.injectDriverAccountRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
      AppCompatNotificationActivity_MembersInjector.injectLoginSession(instance, Preconditions.checkNotNullFromComponent(appComponent.loginSession()));
      // The verifier injected here is a new instance per call, separate from the one that
      // hCaptchaVerifierProvider feeds into the vehicle change handlers.
      AppCompatNotificationActivity_MembersInjector.injectHCaptchaUtil(instance, createHCaptchaVerifier());
      AppCompatNotificationActivity_MembersInjector.injectNotificationSettings(instance, notificationSettingsProvider.get());
      // Supplies the scoped observer, which is the dialog push handler seen through its
      // NotificationObserver type.
      AppCompatNotificationActivity_MembersInjector.injectPushNotificationProxy(instance, notificationObserverProvider.get());
      AppCompatNotificationActivity_MembersInjector.injectLocationUploadHelper(instance, createLbsTrackingPolicy());
      // Runs after the base-class members have been injected and gives the activity the map-backed
      // view model factory.
      DriverProfileFeedBackDetailsActivityMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }
  }
}
