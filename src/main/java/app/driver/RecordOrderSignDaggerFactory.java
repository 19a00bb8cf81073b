/*
 * Wires a Dagger-style object graph and injects it into RecordOrderSignActivity. The static
 * builder() hands out a Builder that must receive an AppComponent and an ActivityModule before
 * build() creates a ComponentImpl. The ComponentImpl constructor runs initialize, which links
 * provider objects into chains. Adapter classes fetch values from AppComponent, factory providers
 * combine them, and DoubleCheck wrappers hold one shared instance per component. Two maps keyed by
 * PushNotificationType route the same 13 notification types to displayers and handlers, and both
 * feed the push notification consumer. Callers must call build() before inject(), which fills the
 * activity's fields, including a view model factory that can build only RecordOrderSignViewModel.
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

import com.garterio.app_common.di.MonitorModule;
import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.monitor.impl.HCaptchaMonitor;
import com.garterio.common_android.monitor.impl.OrderFlowMonitor;
import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper;
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor;
import com.garterio.driver.module_record.mvvm.pod.ordersign.RecordOrderSignActivity;
import com.garterio.driver.module_record.mvvm.pod.ordersign.RecordOrderSignViewModel;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.di.AppComponent;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * Only the static entry point lives here; all graph state belongs to the ComponentImpl instances
 * it leads to.
 */
public final class RecordOrderSignDaggerFactory {

  /**
   * Each call returns a new Builder, so components made from separate calls share no cached
   * objects.
   */
  public static RecordOrderSignComponent.RecordOrderSignComponentBuilder builder() {
    return new Builder();
  }

  /**
   * Collects the two required inputs. The setters reject null at once and build() rejects any
   * input that was never set, so a ComponentImpl never starts with either field missing.
   */
  static final class Builder
      implements RecordOrderSignComponent.RecordOrderSignComponentBuilder {

    /**
     * Stays null until setActivityModule or bindActivityModule runs; build() refuses to proceed
     * without it.
     */
    private ActivityModule activityModule;

    /**
     * Stays null until setAppComponent or bindAppComponent runs; build() checks it before
     * activityModule.
     */
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both bind methods delegate to the public setters, so calls through the interface and direct
     * calls get the same null check and the same chaining return value.
     */
    @Override
    public RecordOrderSignComponent.RecordOrderSignComponentBuilder bindAppComponent(AppComponent appComponent) {
      return setAppComponent(appComponent);
    }

    @Override
    public RecordOrderSignComponent.RecordOrderSignComponentBuilder bindActivityModule(ActivityModule activityModule) {
      return setActivityModule(activityModule);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null argument, so a null
     * AppComponent fails here, before build() is reached.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Same fail-fast rule as setAppComponent: passing null throws at once instead of leaving the
     * field unset.
     */
    public Builder setActivityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the missing class; with both
     * inputs missing, the error names AppComponent because it is checked first. Each call also
     * creates a new MonitorModule, so calling build() twice gives two components with separate
     * DoubleCheck caches over the same AppComponent and ActivityModule.
     */
    @Override
    public RecordOrderSignComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      return new ComponentImpl(new MonitorModule(), activityModule, appComponent);
    }
  }

  /**
   * Owns every provider for one activity graph. Providers wrapped in DoubleCheck keep their first
   * result for as long as this object lives, so the activity, FragmentManager, queue and proxies
   * held here are tied to this component's lifetime.
   */
  static final class ComponentImpl implements RecordOrderSignComponent {
    /**
     * None of the provider fields is final, because they are assigned inside initialize rather
     * than in the constructor body. All of them are set before the constructor returns, so inject
     * never sees a null provider.
     */
    private Provider<EventSink> sensorTrackerProvider;
    private Provider<NotificationEventChannel> notificationFilterProvider;
    private Provider<NotificationQueue> notificationEventChannelProvider;
    private Provider<CancellationPenaltyUseCase> consumeCancellationPenaltyChangedNotificationUseCaseProvider;
    private Provider<FlagSource> deliveryPerfectRateDataSourceProvider;
    private Provider<PushNotificationConsumerImpl> pushNotificationProxyImplProvider;
    private Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelPushNotificationUseCaseProvider;
    private Provider<TextFormat> constantsProviderProvider;
    private Provider<OrderNavigator> cancellationPenaltyNavigatorProvider;
    private Provider<Context> contextProvider;
    private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider;
    private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSBCAccountStatusChangeNotificationUseCaseProvider;
    private Provider<ProofOfDeliveryUseCase> proofOfDeliveryUseCaseProvider;
    private Provider<FragmentManager> fragmentManagerProvider;
    private Provider<AviraErrorDisplayer> aviraErrorDialogHandlerProvider;
    private Provider<DriverLogger> appLoggerProvider;
    private Provider<AssignOrderHandler> assignOrderHandlerProvider;
    private Provider<OrderEditPushHandler> orderEditByUserNavigatorProvider;
    private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider;
    private Provider<Triple3Holder> appCoroutineDispatchersProvider;
    private Provider<FragmentActivity> activityProvider;
    private Provider<FlagStore> appPreferencesProviderProvider;
    private Provider<DriverTripInfo> appConfigProvider;
    private Provider<VehiclePairingUseCase> vehiclePairingUseCaseProvider;
    private Provider<VehicleChangeApprovedHandler> vehicleChangeApprovedHandlerProvider;
    private Provider<LocationCheckResultLauncher> locationPermissionCheckerProvider;
    private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;
    private Provider<CommonConfigStore> commonConfigProviderProvider;
    private Provider<CancellationPenaltyHandler> cancellationPenaltyHandlerProvider;
    private Provider<OrderFlowMonitor> orderFlowMonitorProvider;
    private Provider<BundleOrderCancelHandler> bundleOrderCancelHandlerProvider;
    private Provider<AnalyticsTracker> argusProvider;
    private Provider<NotificationDisplayManager> notificationConsumerProvider;
    private Provider<ImageUploadMonitor> imageUploadMonitorProvider;
    private Provider<BundleOrderCancelDisplayer> bundleOrderCancelDialogHandlerProvider;
    private Provider<ActivityNotificationPresenter> pushDialogResultListenerProvider;
    private Provider<PushNotificationConsumer> pushNotificationProxyProvider;
    private Provider<DriverRatingsNavigator> vehicleChangeApprovedNavigatorProvider;
    private Provider<OrderApiService> orderRepositoryProvider;
    private Provider<PairedOrderCancelPushHandler> pairedOrderCancelPushHandlerProvider;
    private Provider<OrderEditByUserPushHandler> orderEditByUserPushHandlerProvider;
    private Provider<RecordOrderSignViewModel> recordOrderSignViewModelProvider;
    private Provider<OrderAutoCompleteHandler> orderAutoCompleteHandlerProvider;
    private Provider<NotificationSource> notificationSourceFlowProvider;
    private Provider<OrderEditByCsPushHandler> orderEditByCsPushHandlerProvider;
    private Provider<VehicleChangeRequestHandler> vehicleChangeRejectedHandlerProvider;
    private Provider<OtpCodeRequester> otpCodeRequesterProvider;
    private Provider<AutoCompleteDisplayer> orderAutoCompleteDialogHandlerProvider;
    private Provider<OrderCancelPushHandler> orderCancelPushHandlerProvider;
    private Provider<NotificationResources> resourceProvider;
    private Provider<VehicleChangeCaptchaHandler> vehicleChangeRejectedNavigatorProvider;
    private Provider<HCaptchaVerifier> hCaptchaVerifierProvider;
    private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;
    private Provider<NotificationDisplayManagerImpl> notificationConsumerImplProvider;
    private Provider<FlagAdapter> deliveryPerfectRateRepositoryProvider;
    private Provider<PushNotificationHandler> accountStatusHandlerProvider;
    private Provider<TimeProvider> timeProvider;
    private Provider<OrderFlowReporter> flowErrorStoreProvider;
    private Provider<FleetAssignHandler> fleetAssignHandlerProvider;
    private Provider<KeyValueStore> configStoreProvider;
    private Provider<DeliveryRequest> userDataProviderProvider;
    private Provider<OrderDetailNavigator> orderCancelNavigatorProvider;
    private Provider<FleetNotificationRepository> notificationRepositoryProvider;
    private Provider<PushNotificationProxy> notificationSettingsProvider;
    private Provider<Map<PushNotificationType, NotificationHandler>> notificationHandlerMapProvider;
    private Provider<OrderDetailNavigator> orderAutoCompleteNavigatorProvider;
    private Provider<InboxDataSource> imageUploadRepositoryProvider;
    private Provider<OrderPushNavigator> assignOrderNavigatorProvider;
    private Provider<OrderDetailLocationNavigator> orderEditByCsNavigatorProvider;
    private Provider<OrderDetailLauncher> bundleOrderCancelNavigatorProvider;
    private Provider<Map<PushNotificationType, NotificationDisplayer>> notificationDisplayerMapProvider;
    private Provider<ImageCompressHelper> imageCompressHelperProvider;
    private Provider<ActivityNotificationPresenterImpl> pushDialogResultListenerImplProvider;

    private final ComponentImpl componentImpl = this;

    /**
     * Kept for the create methods and for injection, which call AppComponent accessors directly
     * instead of going through the adapter providers.
     */
    private final AppComponent appComponent;

    /**
     * The field is stored before initialize runs, but initialize works from its parameter, so the
     * two paths see the same AppComponent.
     */
    private ComponentImpl(MonitorModule monitorModuleInstance, ActivityModule activityModuleParam, AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      initialize(monitorModuleInstance, activityModuleParam, appComponentParam);
    }

    /**
     * Only RecordOrderSignViewModel is registered, so the factory can only build that view model.
     * The raw cast is needed because the map value type is the ViewModel provider, not the
     * concrete one.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(RecordOrderSignViewModel.class, (Provider) this.recordOrderSignViewModelProvider);
    }

    /**
     * Builds a new MapViewModelFactory over a new map on every call, so each inject call gets its
     * own factory backed by the same view model provider.
     */
    private MapViewModelFactory createViewModelFactory() {
      return new MapViewModelFactory(viewModelProviders());
    }

    /**
     * Builds a new monitor on each call from three AppComponent accessors. Each
     * checkNotNullFromComponent throws NullPointerException if its accessor returns null.
     */
    private HCaptchaMonitor createHCaptchaMonitor() {
      return new HCaptchaMonitor(Preconditions.checkNotNullFromComponent(this.appComponent.argus()), Preconditions.checkNotNullFromComponent(this.appComponent.appConfigProvider()), Preconditions.checkNotNullFromComponent(this.appComponent.driverInfoProvider()));
    }

    /**
     * Used only by injection. It constructs the verifier directly rather than through
     * hCaptchaVerifierProvider, so the injected activity gets its own verifier and its own
     * HCaptchaMonitor, separate from whatever the provider chain gives the vehicle change rejected
     * notifier.
     */
    private HCaptchaVerifier createHCaptchaVerifier() {
      return new HCaptchaVerifier(Preconditions.checkNotNullFromComponent(this.appComponent.appLogger()), Preconditions.checkNotNullFromComponent(this.appComponent.appPreferencesProvider()), Preconditions.checkNotNullFromComponent(this.appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(this.appComponent.otpGetConfigUseCase()), createHCaptchaMonitor(), Preconditions.checkNotNullFromComponent(this.appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(this.appComponent.appCoroutineDispatchers()));
    }

    /**
     * Wraps the AppComponent context in a new ResourceResolver each time; its only caller is
     * createHelpMenuBuilder.
     */
    private ResourceResolver createResourceProvider() {
      return new ResourceResolver(Preconditions.checkNotNullFromComponent(this.appComponent.context()));
    }

    /**
     * Each call builds a new ResourceResolver as well as a new menu builder.
     */
    private HelpMenuBuilder createHelpMenuBuilder() {
      return new HelpMenuBuilder(createResourceProvider(), Preconditions.checkNotNullFromComponent(this.appComponent.apiRouteProvider()), Preconditions.checkNotNullFromComponent(this.appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(this.appComponent.sensorTrackerHandler()), Preconditions.checkNotNullFromComponent(this.appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(this.appComponent.regionConfigRepository()));
    }

    /**
     * Order matters here. Each create call and each adapter constructor reads the field values it
     * is given at the moment it runs, so a provider must be assigned above its first use, or a
     * null would be captured. DoubleCheck wrappers and adapter classes only store what they
     * receive; values from AppComponent are fetched only when get() is called.
     */
    private void initialize(final MonitorModule monitorModuleParam, final ActivityModule activityModuleParam, final AppComponent appComponentParam) {
      // DoubleCheck keeps the first result, so the activity field set in inject and the
      // NotificationEventChannel factory below receive one PushNotificationProxy per component.
      this.notificationSettingsProvider = DoubleCheck.provider(PushNotificationProxyFactory.create());
      this.notificationRepositoryProvider = new NotificationRepositoryProvider(appComponentParam);
      // Cached so that the notification source on the next line and the push notification consumer
      // share one NotificationQueue.
      this.notificationEventChannelProvider = DoubleCheck.provider(NotificationQueueFactory.create());
      // Not wrapped in DoubleCheck; it combines the repository adapter with the shared queue.
      this.notificationSourceFlowProvider = NotificationSourceFactory.create(this.notificationRepositoryProvider, this.notificationEventChannelProvider);
      // The raw cast removes the generic check between the field's declared type and the factory
      // parameter. The cached result is shared by the display manager and the push notification
      // consumer.
      this.notificationFilterProvider = DoubleCheck.provider(NotificationEventChannelFactory.create((Provider) this.notificationSettingsProvider));
      // The context comes from AppComponent; the resource provider built from it feeds the three
      // displayers that take arguments.
      this.contextProvider = new ContextProvider(appComponentParam);
      this.resourceProvider = NotificationResourcesFactory.create(this.contextProvider);
      this.bundleOrderCancelDialogHandlerProvider = BundleOrderCancelDisplayerFactory.create(this.resourceProvider);
      this.orderAutoCompleteDialogHandlerProvider = AutoCompleteDisplayerFactory.create(this.resourceProvider);
      this.aviraErrorDialogHandlerProvider = AviraErrorDisplayerFactory.create(this.resourceProvider);
      // Maps all 13 notification types to displayers, and the builder size of 13 equals the number
      // of put calls. Ten entries use factories without arguments. Bundle order cancel, auto
      // complete and Avira error take the resource-backed displayers built above. On Dagger's
      // MapFactory, each get() on this provider calls get() on every entry's provider.
      this.notificationDisplayerMapProvider = ((MapFactory.Builder) MapFactory.builder(13)).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, this.bundleOrderCancelDialogHandlerProvider).put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, SbcAccountStatusChangedDisplayerFactory.create()).put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, PenaltyChangedDisplayerFactory.create()).put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, this.orderAutoCompleteDialogHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, OrderCancelDisplayerFactory.create()).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, AssignOrderDisplayerFactory.create()).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, OrderEditByUserDisplayerFactory.create()).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, OrderEditByCsDisplayerFactory.create()).put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, this.aviraErrorDialogHandlerProvider).put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, PairedOrderCancelDisplayerFactory.create()).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, VehicleChangeApprovedDisplayerFactory.create()).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, VehicleChangeRejectedDisplayerFactory.create()).put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, DriverFleetDisplayerFactory.create()).build();
      this.appLoggerProvider = new AppLoggerProvider(appComponentParam);
      // Cached, so every consumer in this component gets the same FragmentManager from the
      // ActivityModule.
      this.fragmentManagerProvider = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModuleParam));
      // The uncached implementation factory gets its five inputs here. The next line wraps it in
      // DoubleCheck, so the component still shares one display manager.
      this.notificationConsumerImplProvider = NotificationDisplayManagerImplFactory.create((Provider) this.notificationSourceFlowProvider, (Provider) this.notificationFilterProvider, this.notificationDisplayerMapProvider, this.appLoggerProvider, this.fragmentManagerProvider);
      this.notificationConsumerProvider = DoubleCheck.provider((Provider) this.notificationConsumerImplProvider);
      // One FragmentActivity per component; eight providers below take this cached provider.
      this.activityProvider = DoubleCheck.provider(ActivityProvider.create(activityModuleParam));
      this.pushDialogResultListenerImplProvider = ActivityNotificationPresenterImplFactory.create(this.activityProvider);
      // Same pattern as the display manager: only the interface-typed provider caches, over an
      // uncached implementation factory.
      this.pushDialogResultListenerProvider = DoubleCheck.provider((Provider) this.pushDialogResultListenerImplProvider);
      // Shared by six handlers below: assign, order cancel, edit by user, edit by CS, auto
      // complete and paired order cancel.
      this.consumeOrderPushNotificationUseCaseProvider = new ConsumeOrderPushNotificationUseCaseProvider(appComponentParam);
      // The LocationCheckResultLauncher from the ActivityModule is cached and passed to three
      // notifiers: assign order, edit by user and edit by CS.
      this.locationPermissionCheckerProvider = DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModuleParam));
      this.constantsProviderProvider = new ConstantsProviderProvider(appComponentParam);
      this.sensorTrackerProvider = new SensorTrackerHandlerProvider(appComponentParam);
      // Most notification types from here on follow one pattern: a notifier provider is assigned
      // first, then a handler factory receives a use case adapter plus that notifier. The notifier
      // must come first or the handler would capture a null field.
      this.assignOrderNavigatorProvider = AssignOrderNotifierFactory.create(this.locationPermissionCheckerProvider, this.activityProvider, this.appLoggerProvider, this.constantsProviderProvider, this.sensorTrackerProvider);
      this.assignOrderHandlerProvider = AssignOrderHandlerFactory.create(this.consumeOrderPushNotificationUseCaseProvider, this.assignOrderNavigatorProvider);
      this.consumeBundleOrderCancelPushNotificationUseCaseProvider = new ConsumeBundleOrderCancelPushNotificationUseCaseProvider(appComponentParam);
      // This notifier depends only on the cached FragmentManager, unlike the order notifiers that
      // take the activity.
      this.bundleOrderCancelNavigatorProvider = BundleOrderCancelNotifierFactory.create(this.fragmentManagerProvider);
      this.bundleOrderCancelHandlerProvider = BundleOrderCancelHandlerFactory.create(this.consumeBundleOrderCancelPushNotificationUseCaseProvider, this.bundleOrderCancelNavigatorProvider);
      this.orderCancelNavigatorProvider = OrderCancelNotifierFactory.create(this.constantsProviderProvider, this.appLoggerProvider);
      this.orderCancelPushHandlerProvider = OrderCancelHandlerFactory.create(this.consumeOrderPushNotificationUseCaseProvider, this.orderCancelNavigatorProvider);
      this.orderEditByUserNavigatorProvider = OrderEditByUserNotifierFactory.create(this.appLoggerProvider, this.locationPermissionCheckerProvider, this.sensorTrackerProvider, this.activityProvider);
      this.orderEditByUserPushHandlerProvider = OrderEditByUserHandlerFactory.create(this.consumeOrderPushNotificationUseCaseProvider, this.orderEditByUserNavigatorProvider);
      this.orderEditByCsNavigatorProvider = OrderEditByCsNotifierFactory.create(this.constantsProviderProvider, this.appLoggerProvider, this.sensorTrackerProvider, this.locationPermissionCheckerProvider, this.activityProvider);
      this.orderEditByCsPushHandlerProvider = OrderEditByCsHandlerFactory.create(this.consumeOrderPushNotificationUseCaseProvider, this.orderEditByCsNavigatorProvider);
      this.consumeSBCAccountStatusChangeNotificationUseCaseProvider = new ConsumeSBCAccountStatusChangeNotificationUseCaseProvider(appComponentParam);
      this.consumeAviraErrorUseCaseProvider = new ConsumeAviraErrorUseCaseProvider(appComponentParam);
      // One handler takes both the SBC status use case and the Avira error use case, which is why
      // the handler map lists it under two keys.
      this.accountStatusHandlerProvider = AccountStatusHandlerFactory.create(this.consumeSBCAccountStatusChangeNotificationUseCaseProvider, this.consumeAviraErrorUseCaseProvider);
      this.consumeCancellationPenaltyChangedNotificationUseCaseProvider = new ConsumeCancellationPenaltyChangedNotificationUseCaseProvider(appComponentParam);
      this.cancellationPenaltyNavigatorProvider = PenaltyChangedNotifierFactory.create(this.activityProvider);
      // The penalty handler pairs its own use case adapter with a notifier built from the activity
      // alone.
      this.cancellationPenaltyHandlerProvider = PenaltyChangedHandlerFactory.create(this.consumeCancellationPenaltyChangedNotificationUseCaseProvider, this.cancellationPenaltyNavigatorProvider);
      this.orderAutoCompleteNavigatorProvider = AutoCompleteNotifierFactory.create(this.constantsProviderProvider);
      this.orderAutoCompleteHandlerProvider = AutoCompleteHandlerFactory.create(this.consumeOrderPushNotificationUseCaseProvider, this.orderAutoCompleteNavigatorProvider);
      // The paired cancel notifier factory is called inline with no arguments, so no field holds
      // it. This handler also takes the sensor tracker.
      this.pairedOrderCancelPushHandlerProvider = PairedOrderCancelHandlerFactory.create(this.consumeOrderPushNotificationUseCaseProvider, this.sensorTrackerProvider, PairedOrderCancelNotifierFactory.create());
      this.acknowledgeVehicleChangeReviewResultUseCaseProvider = new AcknowledgeVehicleChangeReviewResultUseCaseProvider(appComponentParam);
      this.vehicleChangeApprovedNavigatorProvider = VehicleChangeApprovedNotifierFactory.create(this.activityProvider);
      // The approved and rejected handlers share the acknowledge use case adapter and the sensor
      // tracker, and differ only in their notifier.
      this.vehicleChangeApprovedHandlerProvider = VehicleChangeApprovedHandlerFactory.create(this.acknowledgeVehicleChangeReviewResultUseCaseProvider, this.sensorTrackerProvider, this.vehicleChangeApprovedNavigatorProvider);
      this.appPreferencesProviderProvider = new AppPreferencesProviderProvider(appComponentParam);
      this.commonConfigProviderProvider = new CommonConfigProviderProvider(appComponentParam);
      this.otpCodeRequesterProvider = new OtpGetConfigUseCaseProvider(appComponentParam);
      this.argusProvider = new ArgusProvider(appComponentParam);
      this.appConfigProvider = new AppConfigProviderProvider(appComponentParam);
      this.userDataProviderProvider = new DriverInfoProviderProvider(appComponentParam);
      // This monitor provider feeds only hCaptchaVerifierProvider; injection builds its monitor
      // through createHCaptchaMonitor instead.
      this.hCaptchaMonitorProvider = HCaptchaMonitorFactory.create(this.argusProvider, this.appConfigProvider, this.userDataProviderProvider);
      this.timeProvider = new CurrentTimeProviderProvider(appComponentParam);
      this.appCoroutineDispatchersProvider = new AppCoroutineDispatchersProvider(appComponentParam);
      // Takes the same seven inputs, in the same order, as createHCaptchaVerifier, but draws them
      // through providers. Its only consumer is the vehicle change rejected notifier on the next
      // line.
      this.hCaptchaVerifierProvider = HCaptchaHandlerFactory.create(this.appLoggerProvider, this.appPreferencesProviderProvider, this.commonConfigProviderProvider, this.otpCodeRequesterProvider, this.hCaptchaMonitorProvider, this.timeProvider, this.appCoroutineDispatchersProvider);
      this.vehicleChangeRejectedNavigatorProvider = VehicleChangeRejectedNotifierFactory.create(this.activityProvider, this.hCaptchaVerifierProvider);
      this.vehicleChangeRejectedHandlerProvider = VehicleChangeRejectedHandlerFactory.create(this.acknowledgeVehicleChangeReviewResultUseCaseProvider, this.sensorTrackerProvider, this.vehicleChangeRejectedNavigatorProvider);
      this.vehiclePairingUseCaseProvider = new AcknowledgeVehiclePairingOperationUseCaseProvider(appComponentParam);
      // The fleet handler takes only the pairing use case adapter; it has no separate notifier.
      this.fleetAssignHandlerProvider = DriverFleetHandlerFactory.create(this.vehiclePairingUseCaseProvider);
      // SBC account status changes and Avira errors share one handler.
      this.notificationHandlerMapProvider = ((MapFactory.Builder) MapFactory.builder(13)).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, this.assignOrderHandlerProvider).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, this.bundleOrderCancelHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, this.orderCancelPushHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, this.orderEditByUserPushHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, this.orderEditByCsPushHandlerProvider).put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, this.accountStatusHandlerProvider).put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, this.accountStatusHandlerProvider).put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, this.cancellationPenaltyHandlerProvider).put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, this.orderAutoCompleteHandlerProvider).put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, this.pairedOrderCancelPushHandlerProvider).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, this.vehicleChangeApprovedHandlerProvider).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, this.vehicleChangeRejectedHandlerProvider).put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, this.fleetAssignHandlerProvider).build();
      // Combines the cached display manager, dialog result listener, queue and event channel with
      // the handler map, the activity and the logger. The raw casts let the declared field types
      // pass where the factory parameters differ.
      this.pushNotificationProxyImplProvider = PushNotificationConsumerImplFactory.create(this.notificationConsumerProvider, this.pushDialogResultListenerProvider, (Provider) this.notificationEventChannelProvider, (Provider) this.notificationFilterProvider, this.notificationHandlerMapProvider, this.activityProvider, this.appLoggerProvider);
      // Wrapped in DoubleCheck, so repeated inject calls on this component hand out the same
      // consumer instance.
      this.pushNotificationProxyProvider = DoubleCheck.provider((Provider) this.pushNotificationProxyImplProvider);
      this.imageUploadRepositoryProvider = new ImageRepositoryProvider(appComponentParam);
      this.orderRepositoryProvider = new OrderRepositoryProvider(appComponentParam);
      // Builds the proof of delivery use case over the order repository adapter.
      this.proofOfDeliveryUseCaseProvider = ProofOfDeliveryUseCaseFactory.create(this.orderRepositoryProvider);
      // monitorModuleParam is the MonitorModule that build() created. The three monitor-related
      // factories here each take it along with the shared analytics adapter.
      this.orderFlowMonitorProvider = OrderFlowMonitorFactory.create(monitorModuleParam, this.argusProvider);
      this.configStoreProvider = new FirebaseRemoteConfigProviderProvider(appComponentParam);
      // The flow error reporter also takes the remote config store adapter assigned on the line
      // above.
      this.flowErrorStoreProvider = OrderFlowReporterFactory.create(monitorModuleParam, this.argusProvider, this.configStoreProvider);
      this.deliveryPerfectRateDataSourceProvider = new DeliveryPerfectRateDataSourceProvider(appComponentParam);
      // MissionRewardApiProvider wraps the data source adapter into the repository provider that
      // the view model receives.
      this.deliveryPerfectRateRepositoryProvider = MissionRewardApiProvider.create(this.deliveryPerfectRateDataSourceProvider);
      this.imageUploadMonitorProvider = ImageUploadMonitorFactory.create(monitorModuleParam, this.argusProvider, this.appConfigProvider, this.userDataProviderProvider);
      this.imageCompressHelperProvider = ImageCompressHelperFactory.create(this.sensorTrackerProvider);
      // Assigned last because it reads eleven fields set above, plus TopUpAmountHelperFactory
      // created inline and raw-cast, for twelve inputs in the order the factory takes them.
      // viewModelProviders reads this field only after construction.
      this.recordOrderSignViewModelProvider = RecordOrderSignViewModelProvider.create(this.appLoggerProvider, this.imageUploadRepositoryProvider, this.proofOfDeliveryUseCaseProvider, this.sensorTrackerProvider, this.orderFlowMonitorProvider, this.appCoroutineDispatchersProvider, this.flowErrorStoreProvider, (Provider) TopUpAmountHelperFactory.create(), this.deliveryPerfectRateRepositoryProvider, this.timeProvider, this.imageUploadMonitorProvider, this.imageCompressHelperProvider);
    }

    /**
     * Public entry point. It runs the private injector and discards its return value, which is the
     * same activity passed in.
     */
    @Override
    public void inject(RecordOrderSignActivity recordOrderSignActivity) {
      injectRecordOrderSignActivity(recordOrderSignActivity);
    }

    /**
     * Fields listed by AppCompatNotificationActivity_MembersInjector are set before the activity's
     * own. Most values come straight from AppComponent accessors. The verifier, location helper,
     * view model factory and help menu builder are built new on each call, while the notification
     * settings and push proxy come from cached providers. The sensor tracker reaches both
     * injectors from the same accessor.
     */
    private RecordOrderSignActivity injectRecordOrderSignActivity(RecordOrderSignActivity recordOrderSignActivity) {
      AppCompatNotificationActivity_MembersInjector.injectSensorTrackHandler(recordOrderSignActivity, Preconditions.checkNotNullFromComponent(this.appComponent.sensorTrackerHandler()));
      AppCompatNotificationActivity_MembersInjector.injectNotificationRepository(recordOrderSignActivity, Preconditions.checkNotNullFromComponent(this.appComponent.notificationRepository()));
      AppCompatNotificationActivity_MembersInjector.injectDriverAccountRepository(recordOrderSignActivity, Preconditions.checkNotNullFromComponent(this.appComponent.driverAccountRepository()));
      AppCompatNotificationActivity_MembersInjector.injectLoginSession(recordOrderSignActivity, Preconditions.checkNotNullFromComponent(this.appComponent.loginSession()));
      AppCompatNotificationActivity_MembersInjector.injectHCaptchaUtil(recordOrderSignActivity, createHCaptchaVerifier());
      // This is the same cached instance the NotificationEventChannel factory received in
      // initialize.
      AppCompatNotificationActivity_MembersInjector.injectNotificationSettings(recordOrderSignActivity, this.notificationSettingsProvider.get());
      AppCompatNotificationActivity_MembersInjector.injectPushNotificationProxy(recordOrderSignActivity, this.pushNotificationProxyProvider.get());
      AppCompatNotificationActivity_MembersInjector.injectLocationUploadHelper(recordOrderSignActivity, createLbsTrackingPolicy());
      // Each injection gets a new view model factory, but it wraps the same
      // recordOrderSignViewModelProvider.
      RecordOrderSignActivityMembersInjector.injectViewModelFactory(recordOrderSignActivity, createViewModelFactory());
      RecordOrderSignActivityMembersInjector.injectSensorTrackHandler(recordOrderSignActivity, Preconditions.checkNotNullFromComponent(this.appComponent.sensorTrackerHandler()));
      RecordOrderSignActivityMembersInjector.injectCommonConfigProvider(recordOrderSignActivity, Preconditions.checkNotNullFromComponent(this.appComponent.commonConfigProvider()));
      RecordOrderSignActivityMembersInjector.injectHelpMenuHelper(recordOrderSignActivity, createHelpMenuBuilder());
      RecordOrderSignActivityMembersInjector.injectAppLogger(recordOrderSignActivity, Preconditions.checkNotNullFromComponent(this.appComponent.appLogger()));
      RecordOrderSignActivityMembersInjector.injectAppCoroutineDispatchers(recordOrderSignActivity, Preconditions.checkNotNullFromComponent(this.appComponent.appCoroutineDispatchers()));
      return recordOrderSignActivity;
    }

    /**
     * Builds a new policy from five AppComponent accessors on each call; only injection uses it,
     * as the location upload helper.
     */
    private LbsTrackingPolicy createLbsTrackingPolicy() {
      return new LbsTrackingPolicy(Preconditions.checkNotNullFromComponent(this.appComponent.deliveryPlusRepository()), Preconditions.checkNotNullFromComponent(this.appComponent.latestMatchTimeRepository()), Preconditions.checkNotNullFromComponent(this.appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(this.appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(this.appComponent.driverInfoProvider()));
    }

    /**
     * Every nested provider class below follows this pattern. The raw Provider's get() returns
     * provide(), which calls one AppComponent accessor and throws NullPointerException if it
     * returns null. Nothing is cached, so each get() asks AppComponent again. This adapter feeds
     * both vehicle change handlers.
     */
    static final class AcknowledgeVehicleChangeReviewResultUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      AcknowledgeVehicleChangeReviewResultUseCaseProvider(AppComponent component) {
        appComponent = component;
      }

      public AcknowledgeVehicleChangeReviewResultUseCase provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehicleChangeReviewResultUseCase());
      }
    }

    /**
     * Feeds only DriverFleetHandlerFactory, which serves the NOTIFICATION_DRIVER_FLEET entry of
     * the handler map.
     */
    static final class AcknowledgeVehiclePairingOperationUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      AcknowledgeVehiclePairingOperationUseCaseProvider(AppComponent component) {
        appComponent = component;
      }

      public VehiclePairingUseCase provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehiclePairingOperationUseCase());
      }
    }

    /**
     * Read by HCaptchaMonitorFactory and ImageUploadMonitorFactory.
     */
    static final class AppConfigProviderProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      AppConfigProviderProvider(AppComponent component) {
        appComponent = component;
      }

      public DriverTripInfo provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider());
      }
    }

    /**
     * Read by the provider-based hCaptcha verifier and by the view model.
     */
    static final class AppCoroutineDispatchersProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      AppCoroutineDispatchersProvider(AppComponent component) {
        appComponent = component;
      }

      public AppCoroutineDispatchers provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers());
      }
    }

    /**
     * The most widely shared adapter. It reaches the display manager, the assign, order cancel and
     * both edit notifiers, the verifier, the push consumer and the view model.
     */
    static final class AppLoggerProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      AppLoggerProvider(AppComponent component) {
        appComponent = component;
      }

      public DriverLogger provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.appLogger());
      }
    }

    /**
     * Its only consumer is the provider-based hCaptcha verifier.
     */
    static final class AppPreferencesProviderProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      AppPreferencesProviderProvider(AppComponent component) {
        appComponent = component;
      }

      public AppPreferencesProvider provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider());
      }
    }

    /**
     * The analytics adapter behind the hCaptcha monitor, the order flow monitor, the flow error
     * reporter and the image upload monitor.
     */
    static final class ArgusProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      ArgusProvider(AppComponent component) {
        appComponent = component;
      }

      public AnalyticsTracker provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.argus());
      }
    }

    /**
     * Its only consumer is the provider-based hCaptcha verifier; injection reads
     * commonConfigProvider() directly.
     */
    static final class CommonConfigProviderProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      CommonConfigProviderProvider(AppComponent component) {
        appComponent = component;
      }

      public CommonConfigStore provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider());
      }
    }

    /**
     * Passed to four notifiers: assign order, order cancel, edit by CS and auto complete.
     */
    static final class ConstantsProviderProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      ConstantsProviderProvider(AppComponent component) {
        appComponent = component;
      }

      public ConstantsProvider provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.constantsProvider());
      }
    }

    /**
     * Paired with the SBC status use case inside the shared account status handler.
     */
    static final class ConsumeAviraErrorUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      ConsumeAviraErrorUseCaseProvider(AppComponent component) {
        appComponent = component;
      }

      public ConsumeAviraErrorUseCase provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeAviraErrorUseCase());
      }
    }

    /**
     * Used only by the bundle order cancel handler.
     */
    static final class ConsumeBundleOrderCancelPushNotificationUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      ConsumeBundleOrderCancelPushNotificationUseCaseProvider(AppComponent component) {
        appComponent = component;
      }

      public ConsumeBundleOrderCancelPushUseCase provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeBundleOrderCancelPushNotificationUseCase());
      }
    }

    /**
     * Used only by the cancellation penalty handler.
     */
    static final class ConsumeCancellationPenaltyChangedNotificationUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      ConsumeCancellationPenaltyChangedNotificationUseCaseProvider(AppComponent component) {
        appComponent = component;
      }

      public CancellationPenaltyUseCase provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
      }
    }

    /**
     * A single adapter instance is shared by the six order-related handlers, but each get() still
     * calls the AppComponent accessor again.
     */
    static final class ConsumeOrderPushNotificationUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      ConsumeOrderPushNotificationUseCaseProvider(AppComponent component) {
        appComponent = component;
      }

      public ConsumeOrderPushNotificationUseCase provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeOrderPushNotificationUseCase());
      }
    }

    /**
     * The other half of the account status handler's inputs, next to the Avira error use case.
     */
    static final class ConsumeSBCAccountStatusChangeNotificationUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      ConsumeSBCAccountStatusChangeNotificationUseCaseProvider(AppComponent component) {
        appComponent = component;
      }

      public ConsumeSBCAccountStatusChangeNotificationUseCase provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
      }
    }

    /**
     * Supplies the Context from AppComponent, used by ResourceResolver and the dialog handlers
     * built from it.
     */
    static final class ContextProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      ContextProvider(AppComponent component) {
        appComponent = component;
      }

      /**
       * Each call re-reads context() from AppComponent rather than holding a copy.
       */
      public Context provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.context());
      }
    }

    /**
     * Read by the provider-based hCaptcha verifier and by the view model; injection calls
     * currentTimeProvider() directly.
     */
    static final class CurrentTimeProviderProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      CurrentTimeProviderProvider(AppComponent component) {
        appComponent = component;
      }

      public TimeProvider provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider());
      }
    }

    /**
     * Reaches the view model only through the MissionRewardApiProvider wrapper.
     */
    static final class DeliveryPerfectRateDataSourceProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      DeliveryPerfectRateDataSourceProvider(AppComponent component) {
        appComponent = component;
      }

      public FlagSource provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.deliveryPerfectRateDataSource());
      }
    }

    /**
     * Read by the hCaptcha monitor and image upload monitor factories.
     */
    static final class DriverInfoProviderProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      DriverInfoProviderProvider(AppComponent component) {
        appComponent = component;
      }

      public DeliveryRequest provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider());
      }
    }

    /**
     * Exposes the remote config accessor as the KeyValueStore the flow error store reads.
     */
    static final class FirebaseRemoteConfigProviderProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      FirebaseRemoteConfigProviderProvider(AppComponent component) {
        appComponent = component;
      }

      /**
       * Its only consumer is OrderFlowReporterFactory.
       */
      public KeyValueStore provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.firebaseRemoteConfigProvider());
      }
    }

    /**
     * Its only consumer is the view model, as its image repository input.
     */
    static final class ImageRepositoryProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      ImageRepositoryProvider(AppComponent component) {
        appComponent = component;
      }

      public InboxDataSource provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.imageRepository());
      }
    }

    /**
     * Paired with the shared queue in NotificationSourceFactory. Injection calls
     * notificationRepository() on AppComponent directly instead of using this adapter.
     */
    static final class NotificationRepositoryProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      NotificationRepositoryProvider(AppComponent component) {
        appComponent = component;
      }

      public FleetNotificationRepository provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.notificationRepository());
      }
    }

    /**
     * Its only consumer is ProofOfDeliveryUseCaseFactory.
     */
    static final class OrderRepositoryProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      OrderRepositoryProvider(AppComponent component) {
        appComponent = component;
      }

      public OrderApiService provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.orderRepository());
      }
    }

    /**
     * Serves as the OTP config input of the provider-based hCaptcha verifier.
     */
    static final class OtpGetConfigUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      OtpGetConfigUseCaseProvider(AppComponent component) {
        appComponent = component;
      }

      public OtpCodeRequester provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase());
      }
    }

    /**
     * Passed to the assign and edit notifiers, the paired cancel and vehicle change handlers,
     * ImageCompressHelperFactory and the view model.
     */
    static final class SensorTrackerHandlerProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      SensorTrackerHandlerProvider(AppComponent component) {
        appComponent = component;
      }

      public EventSink provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler());
      }
    }
  }
}
