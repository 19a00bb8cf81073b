/*
 * Builds and fills the dependency graph for CpfStatementActivity from an AppComponent and an
 * ActivityModule. newBuilder hands out a builder that needs both inputs before build creates the
 * component. The component's constructor wires every Provider field once, in initialize. Most of
 * the graph serves push notification dispatch: two maps keyed by PushNotificationType pick a
 * dialog displayer and a handler for each type. Those maps feed a presenter and an observer that
 * share one event channel and one dialog queue. inject then writes these shared objects into the
 * activity, along with values read straight from the AppComponent and a view model factory holding
 * the single CpfStatementViewModel binding.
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
import com.garterio.driver.module_personal_center.mvvm.view.CpfStatementActivity;
import com.garterio.driver.module_personal_center.mvvm.viewmodel.CpfStatementViewModel;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.di.AppComponent;
import com.google.common.collect.ImmutableMap;

import java.util.Map;
import app.driver.DriverAccountService;
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase;

/**
 * Entry point for the component. The builder's constructor is private, so newBuilder is the only
 * way shown to get one. Callers set the app component and the activity module, then call build.
 */
public final class CpfStatementComponents {
  public static CpfStatementComponent.Builder newBuilder() {
    return new CpfStatementComponentBuilder();
  }

  /**
   * Collects the two inputs the component needs. A setter may be called again, and the last value
   * wins. Nothing is built until build, which checks that both values were supplied.
   */
  static final class CpfStatementComponentBuilder implements CpfStatementComponent.Builder {
    private AppComponent appComponent;

    private ActivityModule activityModule;

    private CpfStatementComponentBuilder() {
    }

    /**
     * The interface methods forward to the concrete-typed setters, so both spellings store the
     * same field. The concrete versions return the builder type, which keeps chaining on it
     * possible.
     */
    @Override
    public CpfStatementComponent.Builder setActivityModule(ActivityModule module) {
      return activityModule(module);
    }

    @Override
    public CpfStatementComponent.Builder setAppComponent(AppComponent component) {
      return appComponent(component);
    }

    public CpfStatementComponentBuilder appComponent(AppComponent component) {
      // Stores the value after passing it through Preconditions.checkNotNull, then returns this so
      // calls can chain.
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public CpfStatementComponentBuilder activityModule(ActivityModule module) {
      this.activityModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public CpfStatementComponent build() {
      // The app component is checked before the module; both must be set before a component is
      // created.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      // Arguments go module first and component second. This matches the Impl constructor's order,
      // not the order in which the builder declares its fields.
      return new CpfStatementComponentImpl(activityModule, appComponent);
    }
  }

  /**
   * Holds one Provider per binding the screen needs, each assigned once in initialize. inject
   * reads from these fields and also from the app component directly. Providers wrapped in
   * DoubleCheck hand back one instance for the life of this component. The adapter classes at the
   * end look up a fresh value on each get.
   */
  static final class CpfStatementComponentImpl implements CpfStatementComponent {
    private Provider<EventSink> sensorTrackerHandlerProvider;

    private Provider<CpfStatementViewModel> cpfStatementViewModelProvider;

    private Provider<Context> getContextProvider;

    private Provider<PushNotificationHandler> accountAlertHandlerProvider;

    private Provider<OrderDetailNavigator> orderCancelPresenterProvider;

    private Provider<CancellationPenaltyUseCase> consumeCancellationPenaltyChangedNotificationUseCaseProvider;

    private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;

    private Provider<CancellationPenaltyHandler> cancellationPenaltyHandlerProvider;

    private Provider<ResourceResolver> resourceUtilProvider;

    private Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelPushUseCaseProvider;

    private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSbcAccountStatusChangeNotificationUseCaseProvider;

    private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider;

    private Provider<NotificationObserver> notificationObserverImplProvider;

    private Provider<DriverLogger> getLoggerProvider;

    private Provider<AviraErrorDialogHandler> aviraErrorDialogHandlerProvider;

    private Provider<AnalyticsTracker> argusProvider;

    private Provider<PdfDownloader> pdfUtilProvider;

    private Provider<DriverTripInfo> appConfigRepositoryProvider;

    private Provider<VehiclePairingUseCase> acknowledgeVehiclePairingOperationUseCaseProvider;

    private Provider<PushNotificationSettings> dialogQueueManagerProvider;

    private Provider<FlagStore> iAppPreferencesProvider;

    private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider;

    private Provider<Triple3Holder> appCoroutineDispatchersProvider;

    private Provider<LocationCheckResultLauncher> activityNavigatorProvider;

    private Provider<CommonConfigStore> commonConfigProvider;

    private Provider<OrderNavigator> orderNavigatorProvider;

    private Provider<TextFormat> constantsProviderProvider;

    private Provider<NotificationPresenter> notificationPresenterProvider;

    private Provider<BundleOrderCancelHandler> bundleOrderCancelHandlerProvider;

    private Provider<AssignOrderHandler> assignOrderHandlerProvider;

    private Provider<NotificationObserver> notificationObserverProvider;

    private Provider<FragmentActivity> activityProvider;

    private Provider<BundleOrderCancelDialogHandler> bundleOrderCancelDialogHandlerProvider;

    private Provider<NotificationFilter> pushDialogHandlerProvider;

    private Provider<NotificationConsumer> notificationConsumerProvider;

    private Provider<OtpCodeRequester> otpGetConfigUseCaseProvider;

    private Provider<OrderEditPushHandler> orderEditByUserPresenterProvider;

    private Provider<FragmentManager> fragmentManagerProvider;

    private Provider<VehicleChangeApprovedHandler> vehicleChangeApprovedHandlerProvider;

    private Provider<OrderAutoCompleteHandler> autoCompleteHandlerProvider;

    private Provider<OrderEditByCsPushHandler> orderEditByCsHandlerProvider;

    private Provider<OrderAutoCompleteDialogHandler> autoCompleteDialogHandlerProvider;

    private Provider<PairedOrderCancelPushHandler> pairedOrderCancelHandlerProvider;

    private Provider<OrderCancelPushHandler> orderCancelHandlerProvider;

    private Provider<OrderEditByUserPushHandler> orderEditByUserHandlerProvider;

    private Provider<HCaptchaVerifier> hCaptchaVerifierProvider;

    private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;

    private Provider<FleetAssignHandler> driverFleetHandlerProvider;

    private Provider<OrderDetailNavigator> autoCompletePresenterProvider;

    private Provider<CpfStatementRepository3> cpfStatementRepositoryProvider;

    private Provider<TimeProvider> currentTimeProviderProvider;

    private Provider<OrderDetailLauncher> bundleOrderCancelPresenterProvider;

    private Provider<NotificationEventChannel> notificationEventChannelProvider;

    private Provider<DriverAccountService> driverAccountRepositoryProvider;

    private Provider<DeliveryRequest> driverInfoProviderProvider;

    private Provider<PushDialogResultListener> pushDialogHandlerImplProvider;

    private Provider<NotificationSettings> notificationDialogQueueProvider;

    private Provider<FleetNotificationRepository> notificationRepositoryProvider;

    private Provider<DriverRatingsNavigator> vehicleChangeApprovedPresenterProvider;

    private Provider<OrderDetailLocationNavigator> orderEditByCsPresenterProvider;

    private Provider<VehicleChangeCaptchaHandler> vehicleChangeRejectedPresenterProvider;

    private Provider<OrderPushNavigator> assignOrderPresenterProvider;

    private Provider<VehicleChangeRequestHandler> vehicleChangeRequestHandlerProvider;

    private Provider<Map<PushNotificationType, NotificationDisplayer>> mapOfPushNotificationTypeAndNotificationDisplayerProvider;

    private Provider<Map<PushNotificationType, NotificationHandler>> mapOfPushNotificationTypeAndNotificationHandlerProvider;

    private Provider<NotificationSourceFlow> notificationFetcherProvider;

    private final CpfStatementComponentImpl cpfStatementComponentImpl = this;

    /**
     * Kept for lookups made at injection time. The helper methods and injectCpfStatementActivity
     * call the app component directly instead of going through the Provider fields.
     */
    private final AppComponent appComponent;

    private CpfStatementComponentImpl(ActivityModule activityModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      // appComponent is assigned before initialize runs. initialize itself uses the parameter, but
      // the helper methods read this field.
      initialize(activityModuleParam, appComponentParam);
    }

    /**
     * Builds a new monitor on every call from three app component values. hCaptchaVerifier calls
     * it, so each verifier gets its own monitor. This path is separate from
     * hCaptchaMonitorProvider, which initialize sets up.
     */
    private HCaptchaMonitor hCaptchaMonitor() {
      return new HCaptchaMonitor(Preconditions.checkNotNullFromComponent(appComponent.argus()), Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
    }

    /**
     * Builds a new verifier for the activity on each call. The seven arguments follow the same
     * order as the HCaptchaHandlerFactory.create call in initialize: logger, preferences, common
     * config, otpGetConfigUseCase, monitor, time, dispatchers. Keep both in step if the
     * constructor changes.
     */
    private HCaptchaVerifier hCaptchaVerifier() {
      return new HCaptchaVerifier(Preconditions.checkNotNullFromComponent(appComponent.appLogger()), Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider()), Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase()), hCaptchaMonitor(), Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()));
    }

    /**
     * Builds a new policy on each call from five app component values; it is injected as the
     * activity's location upload helper.
     */
    private LbsTrackingPolicy lbsTrackingPolicy() {
      return new LbsTrackingPolicy(Preconditions.checkNotNullFromComponent(appComponent.deliveryPlusRepository()), Preconditions.checkNotNullFromComponent(appComponent.latestMatchTimeRepository()), Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
    }

    /**
     * Maps view model classes to their providers for the factory. Only CpfStatementViewModel is
     * bound, so the factory holds no provider for any other class. The raw Provider cast is needed
     * because Java generics do not accept a Provider<CpfStatementViewModel> as a
     * Provider<ViewModel>.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfBaseViewModel() {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(CpfStatementViewModel.class, (Provider) cpfStatementViewModelProvider);
    }

    /**
     * A new factory, with a new one-entry map, is made for each injection. The view model provider
     * inside it is the field set in initialize, and that field is not wrapped in DoubleCheck.
     */
    private MapViewModelFactory viewModelFactory() {
      return new MapViewModelFactory(mapOfClassOfAndProviderOfBaseViewModel());
    }

    /**
     * Assigns every Provider field in dependency order. A factory receives field values as they
     * stand at that moment, so a provider must be assigned before any line that passes it on;
     * otherwise null would be captured. For example, notificationFetcherProvider needs the
     * repository and event channel providers assigned on the two lines above it.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final ActivityModule activityModuleParam,
        final AppComponent appComponentParam) {
      // One dialog queue per component. The same instance backs dialogQueueManagerProvider below
      // and is injected into the activity as its push notification proxy.
      this.notificationDialogQueueProvider = DoubleCheck.provider(PresenterModelFactory.getInstance());
      this.notificationRepositoryProvider = new NotificationRepositoryProvider(appComponentParam);
      // A single event channel. The notification fetcher and, later, the notification observer
      // both receive this same channel instance.
      this.notificationEventChannelProvider = DoubleCheck.provider(NotificationEventChannelFactory.create());
      this.notificationFetcherProvider = NotificationViewModelFactory.createInstance(notificationRepositoryProvider, (Provider) notificationEventChannelProvider);
      // The queue manager is cached too. It is handed to both the presenter and the observer, so
      // they share one queue manager instance.
      this.dialogQueueManagerProvider = DoubleCheck.provider(NotificationStateFactory.createInstance((Provider) notificationDialogQueueProvider));
      this.getContextProvider = new ContextProvider(appComponentParam);
      // Resource helper built from the app context. Three displayers take it; the other entries in
      // the displayer map come from getInstance factories that take no inputs.
      this.resourceUtilProvider = ContextHelperFactory.create(getContextProvider);
      this.bundleOrderCancelDialogHandlerProvider = BundleOrderCancelDialogHandlerFactory.create(resourceUtilProvider);
      this.autoCompleteDialogHandlerProvider = OrderAutoCompleteDialogHandlerFactory.create(resourceUtilProvider);
      // Last of the three resource-backed displayers. The map below registers thirteen types,
      // matching the size passed to MapFactory.builder. A PushNotificationType missing from that
      // map has no displayer.
      this.aviraErrorDialogHandlerProvider = StoreFactory.create(resourceUtilProvider);
      // Dialog shown for each push notification type
      this.mapOfPushNotificationTypeAndNotificationDisplayerProvider = ((MapFactory.Builder) MapFactory.builder(13)).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, (Provider) bundleOrderCancelDialogHandlerProvider).put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, (Provider) SbcStatusChangeDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, (Provider) CancellationPenaltyDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, (Provider) autoCompleteDialogHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, (Provider) OrderCancelDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, (Provider) AssignOrderDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, (Provider) OrderEditReminderDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, (Provider) OrderEditByCsDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, (Provider) aviraErrorDialogHandlerProvider).put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, (Provider) PairedOrderCancelDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, (Provider) VehicleChangeApprovedDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, (Provider) VehicleChangeRejectedDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, (Provider) FleetAssignDialogHandlerFactory.getInstance()).build();
      // Reads appLogger from the app component on each get. It is shared by the presenter, several
      // notifiers, the observer, the verifier provider and the view model.
      this.getLoggerProvider = new LoggerProvider(appComponentParam);
      // One FragmentManager per component, taken from the activity module. Both the notification
      // presenter and the bundle order cancel notifier use it.
      this.fragmentManagerProvider = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModuleParam));
      // The presenter combines the fetcher, the shared queue manager, the displayer map, the
      // logger and the fragment manager. This field is not cached. Only the DoubleCheck wrapper on
      // the next line, typed as NotificationConsumer, yields a single instance, and the observer
      // receives that wrapper.
      this.notificationPresenterProvider = NotificationPresenterFactory.create((Provider) notificationFetcherProvider, (Provider) dialogQueueManagerProvider, mapOfPushNotificationTypeAndNotificationDisplayerProvider, getLoggerProvider, fragmentManagerProvider);
      this.notificationConsumerProvider = DoubleCheck.provider((Provider) notificationPresenterProvider);
      // A single FragmentActivity from the module, used by the dialog handler, several notifiers
      // and the observer.
      this.activityProvider = DoubleCheck.provider(ActivityProvider.create(activityModuleParam));
      // Same pattern as the presenter: the implementation provider is wrapped in DoubleCheck and
      // exposed under its interface type, NotificationFilter.
      this.pushDialogHandlerImplProvider = DialogFactory.create(activityProvider);
      this.pushDialogHandlerProvider = DoubleCheck.provider((Provider) pushDialogHandlerImplProvider);
      // Read from the app component on each get. Six handlers share this use case: assign, order
      // cancel, both order edit kinds, auto complete and paired order cancel.
      this.consumeOrderPushNotificationUseCaseProvider = new ConsumeOrderPushNotificationUseCaseProvider(appComponentParam);
      this.activityNavigatorProvider = DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModuleParam));
      this.constantsProviderProvider = new ConstantsProviderProvider(appComponentParam);
      this.sensorTrackerHandlerProvider = new SensorTrackerHandlerProvider(appComponentParam);
      // Each order-type handler pairs the shared consume use case with a notifier. The notifier is
      // built first because the handler factory takes it as an argument.
      this.assignOrderPresenterProvider = AssignOrderNotifierFactory.create(activityNavigatorProvider, activityProvider, getLoggerProvider, constantsProviderProvider, sensorTrackerHandlerProvider);
      this.assignOrderHandlerProvider = AssignOrderHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, assignOrderPresenterProvider);
      this.consumeBundleOrderCancelPushUseCaseProvider = new ConsumeBundleOrderCancelPushNotificationUseCaseProvider(appComponentParam);
      // Bundle order cancel uses its own use case and a notifier that needs only the fragment
      // manager.
      this.bundleOrderCancelPresenterProvider = BundleOrderCancelNotifierFactory.create(fragmentManagerProvider);
      this.bundleOrderCancelHandlerProvider = BundleOrderCancelHandlerFactory.create(consumeBundleOrderCancelPushUseCaseProvider, bundleOrderCancelPresenterProvider);
      this.orderCancelPresenterProvider = OrderCancelNotifierFactory.create(constantsProviderProvider, getLoggerProvider);
      this.orderCancelHandlerProvider = OrderCancelHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, orderCancelPresenterProvider);
      this.orderEditByUserPresenterProvider = OrderEditByUserNotifierFactory.create(getLoggerProvider, activityNavigatorProvider, sensorTrackerHandlerProvider, activityProvider);
      this.orderEditByUserHandlerProvider = OrderEditByUserHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, orderEditByUserPresenterProvider);
      this.orderEditByCsPresenterProvider = OrderEditByCsNotifierFactory.create(constantsProviderProvider, getLoggerProvider, sensorTrackerHandlerProvider, activityNavigatorProvider, activityProvider);
      this.orderEditByCsHandlerProvider = OrderEditByCsHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, orderEditByCsPresenterProvider);
      this.consumeSbcAccountStatusChangeNotificationUseCaseProvider = new ConsumeSBCAccountStatusChangeNotificationUseCaseProvider(appComponentParam);
      this.consumeAviraErrorUseCaseProvider = new ConsumeAviraErrorUseCaseProvider(appComponentParam);
      // One handler takes the two account alert use cases, and the handler map registers it for
      // two notification types.
      this.accountAlertHandlerProvider = AccountStatusHandlerFactory.create(consumeSbcAccountStatusChangeNotificationUseCaseProvider, consumeAviraErrorUseCaseProvider);
      this.consumeCancellationPenaltyChangedNotificationUseCaseProvider = new ConsumeCancellationPenaltyChangedNotificationUseCaseProvider(appComponentParam);
      this.orderNavigatorProvider = NotificationActivityFactory.create(activityProvider);
      // The penalty handler gets its navigator from NotificationActivityFactory, built on the
      // activity, rather than from a notifier factory.
      this.cancellationPenaltyHandlerProvider = PenaltyChangedHandlerFactory.create(consumeCancellationPenaltyChangedNotificationUseCaseProvider, orderNavigatorProvider);
      this.autoCompletePresenterProvider = AutoCompleteNotifierFactory.create(constantsProviderProvider);
      this.autoCompleteHandlerProvider = AutoCompleteHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, autoCompletePresenterProvider);
      // The paired order cancel notifier has no inputs, so it is created inline and not kept in a
      // field.
      this.pairedOrderCancelHandlerProvider = PairedOrderCancelHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, sensorTrackerHandlerProvider, PairedOrderCancelNotifierFactory.create());
      // The field type is AcknowledgeVehicleChangeReviewResultUseCase while the app component method is named for
      // acknowledging review results; the approved and rejected handlers both use it.
      this.acknowledgeVehicleChangeReviewResultUseCaseProvider = new AcknowledgeVehicleChangeReviewResultUseCaseProvider(appComponentParam);
      // Both vehicle change handlers take the shared acknowledge use case and the sensor tracker;
      // only their notifiers differ.
      this.vehicleChangeApprovedPresenterProvider = VehicleChangeApprovedNotifierFactory.create(activityProvider);
      this.vehicleChangeApprovedHandlerProvider = VehicleChangeApprovedHandlerFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, vehicleChangeApprovedPresenterProvider);
      // The adapters from here to the dispatchers line feed hCaptchaMonitorProvider and
      // hCaptchaVerifierProvider. commonConfigProvider and appCoroutineDispatchersProvider are
      // reused by the view model at the end.
      this.iAppPreferencesProvider = new AppPreferencesProviderProvider(appComponentParam);
      this.commonConfigProvider = new CommonConfigProviderProvider(appComponentParam);
      this.otpGetConfigUseCaseProvider = new OtpGetConfigUseCaseProvider(appComponentParam);
      this.argusProvider = new ArgusProvider(appComponentParam);
      this.appConfigRepositoryProvider = new AppConfigProviderProvider(appComponentParam);
      this.driverInfoProviderProvider = new DriverInfoProviderProvider(appComponentParam);
      // Provider form of the monitor, with the same three inputs as the hCaptchaMonitor helper. It
      // is not cached with DoubleCheck.
      this.hCaptchaMonitorProvider = HCaptchaMonitorFactory.create(argusProvider, appConfigRepositoryProvider, driverInfoProviderProvider);
      this.currentTimeProviderProvider = new CurrentTimeProviderProvider(appComponentParam);
      this.appCoroutineDispatchersProvider = new AppCoroutineDispatchersProvider(appComponentParam);
      // Provider form of the verifier, used only by the rejected vehicle change notifier. The
      // activity gets its verifier from the hCaptchaVerifier helper instead.
      this.hCaptchaVerifierProvider = HCaptchaHandlerFactory.create(getLoggerProvider, iAppPreferencesProvider, commonConfigProvider, otpGetConfigUseCaseProvider, hCaptchaMonitorProvider, currentTimeProviderProvider, appCoroutineDispatchersProvider);
      this.vehicleChangeRejectedPresenterProvider = VehicleChangeRejectedNotifierFactory.create(activityProvider, hCaptchaVerifierProvider);
      // Although the field is named for change requests, it holds the rejected-result handler and
      // is registered under NOTIFICATION_VEHICLE_CHANGE_REJECTED.
      this.vehicleChangeRequestHandlerProvider = VehicleChangeRejectedHandlerFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, vehicleChangeRejectedPresenterProvider);
      this.acknowledgeVehiclePairingOperationUseCaseProvider = new AcknowledgeVehiclePairingOperationUseCaseProvider(appComponentParam);
      // The fleet handler takes only the pairing acknowledge use case and no notifier.
      this.driverFleetHandlerProvider = DriverFleetHandlerFactory.create(acknowledgeVehiclePairingOperationUseCaseProvider);
      // Handler for each push notification type; SBC status and Avira errors share one
      this.mapOfPushNotificationTypeAndNotificationHandlerProvider = ((MapFactory.Builder) MapFactory.builder(13)).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, (Provider) assignOrderHandlerProvider).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, (Provider) bundleOrderCancelHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, (Provider) orderCancelHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, (Provider) orderEditByUserHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, (Provider) orderEditByCsHandlerProvider).put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, (Provider) accountAlertHandlerProvider).put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, (Provider) accountAlertHandlerProvider).put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, (Provider) cancellationPenaltyHandlerProvider).put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, (Provider) autoCompleteHandlerProvider).put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, (Provider) pairedOrderCancelHandlerProvider).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, (Provider) vehicleChangeApprovedHandlerProvider).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, (Provider) vehicleChangeRequestHandlerProvider).put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, (Provider) driverFleetHandlerProvider).build();
      // The handler map above lists thirteen entries, matching the builder size; a type missing
      // from it has no handler. The observer combines the cached consumer and dialog filter, the
      // shared event channel and queue manager, that map, the activity and the logger.
      this.notificationObserverImplProvider = NotificationDialogFactory.create(notificationConsumerProvider, pushDialogHandlerProvider, (Provider) notificationEventChannelProvider, (Provider) dialogQueueManagerProvider, mapOfPushNotificationTypeAndNotificationHandlerProvider, activityProvider, getLoggerProvider);
      // Cached, so repeated injections through this component get the same observer.
      this.notificationObserverProvider = DoubleCheck.provider((Provider) notificationObserverImplProvider);
      // The statement repository, PDF helper and account repository adapters exist only for the
      // view model provider below.
      this.cpfStatementRepositoryProvider = new CpfStatementRepositoryProvider(appComponentParam);
      this.pdfUtilProvider = new PdfUtilProvider(appComponentParam);
      this.driverAccountRepositoryProvider = new DriverAccountRepositoryProvider(appComponentParam);
      // Six inputs in the order the factory takes them. commonConfigProvider, getLoggerProvider
      // and appCoroutineDispatchersProvider are the same adapters already used by the notification
      // and verifier wiring.
      this.cpfStatementViewModelProvider = CpfStatementViewModelFactory.create(cpfStatementRepositoryProvider, commonConfigProvider, getLoggerProvider, appCoroutineDispatchersProvider, pdfUtilProvider, driverAccountRepositoryProvider);
    }

    /**
     * The only injection entry point; it ignores the instance the helper returns.
     */
    @Override
    public void inject(CpfStatementActivity cpfStatementActivity) {
      injectCpfStatementActivity(cpfStatementActivity);
    }

    /**
     * Sets the base activity members through AppCompatNotificationActivityMembersInjector, then
     * the screen's own view model factory and logger. Several values are read straight from the
     * app component, and the verifier and location policy are built fresh each time. The queue and
     * observer come from cached providers, so a second activity injected through the same
     * component shares those two objects.
     */
    private CpfStatementActivity injectCpfStatementActivity(CpfStatementActivity instance) {
      AppCompatNotificationActivityMembersInjector.injectSensorTrackHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
      AppCompatNotificationActivityMembersInjector.injectNotificationRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
      AppCompatNotificationActivityMembersInjector.injectDriverAccountRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
      AppCompatNotificationActivityMembersInjector.injectLoginSession(instance, Preconditions.checkNotNullFromComponent(appComponent.loginSession()));
      AppCompatNotificationActivityMembersInjector.injectHCaptchaUtil(instance, hCaptchaVerifier());
      // This is the same instance that dialogQueueManagerProvider wraps, so the proxy and the
      // queue manager work on one queue.
      AppCompatNotificationActivityMembersInjector.injectPushNotificationProxy(instance, notificationDialogQueueProvider.get());
      AppCompatNotificationActivityMembersInjector.injectPushNotificationConsumer(instance, notificationObserverProvider.get());
      AppCompatNotificationActivityMembersInjector.injectLocationUploadHelper(instance, lbsTrackingPolicy());
      // A new factory per injection, holding only the CpfStatementViewModel binding.
      instance.setViewModelFactory(viewModelFactory());
      instance.setAppLogger(Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
      return instance;
    }

    /**
     * Every nested class below follows this adapter pattern: a raw Provider whose get forwards to
     * a typed provide. provide asks the app component again on each call and passes the result
     * through checkNotNullFromComponent. Nothing is cached here; where caching is wanted, it comes
     * from DoubleCheck in initialize.
     */
    static final class AcknowledgeVehicleChangeReviewResultUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      AcknowledgeVehicleChangeReviewResultUseCaseProvider(AppComponent component) {
        this.appComponent = component;
      }

      public AcknowledgeVehicleChangeReviewResultUseCase provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehicleChangeReviewResultUseCase());
      }
    }

    /**
     * Feeds only the driver fleet handler.
     */
    static final class AcknowledgeVehiclePairingOperationUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      AcknowledgeVehiclePairingOperationUseCaseProvider(AppComponent component) {
        this.appComponent = component;
      }

      public VehiclePairingUseCase provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehiclePairingOperationUseCase());
      }
    }

    /**
     * Returns DriverTripInfo from appConfigProvider; only hCaptchaMonitorProvider uses it.
     */
    static final class AppConfigProviderProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      AppConfigProviderProvider(AppComponent component) {
        this.appComponent = component;
      }

      public DriverTripInfo provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider());
      }
    }

    /**
     * Dispatchers holder shared by the verifier provider and the view model provider.
     */
    static final class AppCoroutineDispatchersProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      AppCoroutineDispatchersProvider(AppComponent component) {
        this.appComponent = component;
      }

      public Triple3Holder provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers());
      }
    }

    /**
     * Reads appLogger. It is passed to eight factories in initialize, more than any other adapter.
     */
    static final class LoggerProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      LoggerProvider(AppComponent component) {
        this.appComponent = component;
      }

      public DriverLogger provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.appLogger());
      }
    }

    /**
     * Returns FlagStore from appPreferencesProvider; it feeds the verifier provider.
     */
    static final class AppPreferencesProviderProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      AppPreferencesProviderProvider(AppComponent component) {
        this.appComponent = component;
      }

      public FlagStore provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider());
      }
    }

    /**
     * Returns AnalyticsTracker from argus; it feeds only the monitor provider.
     */
    static final class ArgusProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      ArgusProvider(AppComponent component) {
        this.appComponent = component;
      }

      public AnalyticsTracker provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.argus());
      }
    }

    /**
     * Common config store, used by the verifier provider and the view model provider.
     */
    static final class CommonConfigProviderProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      CommonConfigProviderProvider(AppComponent component) {
        this.appComponent = component;
      }

      public CommonConfigStore provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider());
      }
    }

    /**
     * Returns TextFormat from constantsProvider. Four notifiers take it: assign, order cancel,
     * edit by CS and auto complete.
     */
    static final class ConstantsProviderProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      ConstantsProviderProvider(AppComponent component) {
        this.appComponent = component;
      }

      public TextFormat provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.constantsProvider());
      }
    }

    static final class ConsumeAviraErrorUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      ConsumeAviraErrorUseCaseProvider(AppComponent component) {
        this.appComponent = component;
      }

      public ConsumeAviraErrorUseCase provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeAviraErrorUseCase());
      }
    }

    static final class ConsumeBundleOrderCancelPushNotificationUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      ConsumeBundleOrderCancelPushNotificationUseCaseProvider(AppComponent component) {
        this.appComponent = component;
      }

      public ConsumeBundleOrderCancelPushUseCase provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeBundleOrderCancelPushNotificationUseCase());
      }
    }

    static final class ConsumeCancellationPenaltyChangedNotificationUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      ConsumeCancellationPenaltyChangedNotificationUseCaseProvider(AppComponent component) {
        this.appComponent = component;
      }

      public CancellationPenaltyUseCase provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
      }
    }

    static final class ConsumeOrderPushNotificationUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      ConsumeOrderPushNotificationUseCaseProvider(AppComponent component) {
        this.appComponent = component;
      }

      public ConsumeOrderPushNotificationUseCase provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeOrderPushNotificationUseCase());
      }
    }

    static final class ConsumeSBCAccountStatusChangeNotificationUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      ConsumeSBCAccountStatusChangeNotificationUseCaseProvider(AppComponent component) {
        this.appComponent = component;
      }

      public ConsumeSBCAccountStatusChangeNotificationUseCase provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
      }
    }

    /**
     * App Context for the resource helper that the three resource-backed displayers use.
     */
    static final class ContextProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      ContextProvider(AppComponent component) {
        this.appComponent = component;
      }

      public Context provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.context());
      }
    }

    /**
     * Returns CpfStatementRepository3, used only by the view model provider.
     */
    static final class CpfStatementRepositoryProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      CpfStatementRepositoryProvider(AppComponent component) {
        this.appComponent = component;
      }

      public CpfStatementRepository3 provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.cpfStatementRepository());
      }
    }

    /**
     * Time source for the verifier and lbs tracking paths built in initialize; the helper methods
     * read currentTimeProvider directly instead.
     */
    static final class CurrentTimeProviderProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      CurrentTimeProviderProvider(AppComponent component) {
        this.appComponent = component;
      }

      public TimeProvider provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider());
      }
    }

    /**
     * Feeds the view model. The activity's own driver account repository is read from the app
     * component directly at injection.
     */
    static final class DriverAccountRepositoryProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      DriverAccountRepositoryProvider(AppComponent component) {
        this.appComponent = component;
      }

      public DriverAccountService provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository());
      }
    }

    /**
     * Returns DeliveryRequest from driverInfoProvider; only the monitor provider uses it.
     */
    static final class DriverInfoProviderProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      DriverInfoProviderProvider(AppComponent component) {
        this.appComponent = component;
      }

      public DeliveryRequest provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider());
      }
    }

    /**
     * Source for the notification fetcher. Injection reads notificationRepository from the app
     * component separately.
     */
    static final class NotificationRepositoryProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      NotificationRepositoryProvider(AppComponent component) {
        this.appComponent = component;
      }

      public FleetNotificationRepository provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.notificationRepository());
      }
    }

    static final class OtpGetConfigUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      OtpGetConfigUseCaseProvider(AppComponent component) {
        this.appComponent = component;
      }

      public OtpCodeRequester provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase());
      }
    }

    /**
     * PDF helper used only by the view model provider.
     */
    static final class PdfUtilProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      PdfUtilProvider(AppComponent component) {
        this.appComponent = component;
      }

      public PdfDownloader provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.pdfUtil());
      }
    }

    /**
     * Returns EventSink from sensorTrackerHandler; six notifier or handler factories take it.
     */
    static final class SensorTrackerHandlerProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      SensorTrackerHandlerProvider(AppComponent component) {
        this.appComponent = component;
      }

      public EventSink provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler());
      }
    }
  }
}
