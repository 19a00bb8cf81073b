/*
 * Builds the object graph that fills an InvoiceDownloadWebActivity's fields. A caller gets a
 * builder, sets both an ActivityModule and an AppComponent, and calls build(), whose ComponentImpl
 * runs initialize() once to wire every provider field in dependency order. App-wide objects are
 * read lazily from AppComponent through small forwarding Provider classes, while activity-bound
 * objects come from ActivityModule factories. Providers wrapped in DoubleCheck keep one instance
 * per ComponentImpl, so the fragment manager, activity, dialog host and notification proxy are
 * shared by everything that component builds. inject() then fills the activity, including a
 * view-model factory holding only the invoice view-model provider.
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
import com.garterio.common_android.monitor.impl.WebViewMonitor;
import com.garterio.driver.module_personal_center.mvvm.view.InvoiceDownloadWebActivity;
import com.garterio.driver.module_personal_center.mvvm.viewmodel.InvoiceDownloadWebViewModel;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.di.AppComponent;
import com.google.common.collect.ImmutableMap;

import java.util.Map;
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase;

/**
 * Covers the unchecked conversions made by the raw (Provider) casts in initialize() and in the
 * view-model map.
 */
@SuppressWarnings({
    "deprecation",
    "unchecked",
})
public final class InvoiceDownloadWebComponents {
  // Returns a new builder on every call, so values set on one builder never reach another.
  public static InvoiceDownloadWebComponent.Builder builder() {
    return new ComponentBuilder();
  }

  // Collects the two inputs build() needs; both fields stay null until their setters run, and
  // calling a setter twice keeps the last value.
  static final class ComponentBuilder implements InvoiceDownloadWebComponent.Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private ComponentBuilder() {
    }

    /**
     * The module is run through Preconditions.checkNotNull before it is stored; returning this
     * lets the two setters be chained in either order.
     */
    @Override
    public ComponentBuilder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Same pattern as activityModule(): the argument is run through checkNotNull and the builder
     * is returned for chaining.
     */
    @Override
    public ComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both inputs are checked before construction, appComponent first, so a builder missing either
     * one never reaches ComponentImpl. Calling build() again creates a separate component with its
     * own cached instances.
     */
    @Override
    public InvoiceDownloadWebComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);;
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);;
      return new ComponentImpl(activityModule, appComponent);
    }
  }

  // One wired graph for injecting the invoice web activity. Each instance has its own DoubleCheck
  // caches, so two components made from the same AppComponent share that component's objects but
  // not the activity-bound ones created here.
  static final class ComponentImpl implements InvoiceDownloadWebComponent {
    private final ComponentImpl self = this;

    private final AppComponent appComponent;

    private Provider<FleetNotificationRepository> notificationRepositoryProvider;

    /**
     * Cached once per component; the same channel instance is handed to both the notification
     * observer factory and the proxy factory.
     */
    private Provider<NotificationEventChannel> notificationEventChannelProvider;

    private Provider<NotificationObserver> notificationObserverProvider;

    /**
     * Cached settings instance; it feeds notificationDisplayerProvider and is also injected into
     * the activity directly.
     */
    private Provider<NotificationSettings> notificationSettingsProvider;

    private Provider<PushNotificationSettings> notificationDisplayerProvider;

    private Provider<Context> contextProvider;

    private Provider<ResourceResolver> resourceResolverProvider;

    private Provider<BundleOrderCancelDialogHandler> bundleOrderCancelHandlerProvider;

    private Provider<OrderAutoCompleteDialogHandler> autoCompleteHandlerProvider;

    private Provider<AviraErrorDialogHandler> aviraErrorHandlerProvider;

    /**
     * Dialog handlers keyed by notification type, read by the dialog manager factory.
     */
    private Provider<Map<PushNotificationType, NotificationDisplayer>> mapOfPushNotificationTypeAndPushNotificationHandlerProvider;

    private Provider<DriverLogger> appLoggerProvider;

    /**
     * Fragment manager taken from ActivityModule and cached for this component.
     */
    private Provider<FragmentManager> fragmentManagerProvider;

    /**
     * Unwrapped dialog manager provider; only its cached wrapper below is passed on, so the proxy
     * sees a single dialog manager.
     */
    private Provider<NotificationConsumer> pushNotificationDialogManagerImplProvider;

    private Provider<NotificationConsumer> pushNotificationDialogManagerProvider;

    /**
     * Cached activity from ActivityModule; most presenters and the proxy take this same provider.
     */
    private Provider<FragmentActivity> fragmentActivityProvider;

    /**
     * Unwrapped dialog host; only the cached wrapper below is given to the proxy.
     */
    private Provider<NotificationFilter> activityDialogHostProvider;

    private Provider<NotificationFilter> dialogHostProvider;

    private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationProvider;

    private Provider<LocationCheckResultLauncher> activityNavigatorProvider;

    private Provider<TextFormat> constantsProvider;

    private Provider<EventSink> sensorTrackerHandlerProvider;

    private Provider<OrderPushNavigator> assignOrderPresenterProvider;

    private Provider<AssignOrderHandler> assignOrderNotificationActionProvider;

    private Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelProvider;

    private Provider<OrderDetailLauncher> bundleOrderCancelPresenterProvider;

    private Provider<BundleOrderCancelHandler> bundleOrderCancelNotificationActionProvider;

    private Provider<OrderDetailNavigator> orderCancelPresenterProvider;

    private Provider<OrderCancelPushHandler> orderCancelNotificationActionProvider;

    private Provider<OrderEditPushHandler> orderEditByUserPresenterProvider;

    private Provider<OrderEditByUserPushHandler> orderEditByUserNotificationActionProvider;

    private Provider<OrderDetailLocationNavigator> orderEditByCsPresenterProvider;

    private Provider<OrderEditByCsPushHandler> orderEditByCsNotificationActionProvider;

    private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSbcAccountStatusProvider;

    private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorProvider;

    private Provider<PushNotificationHandler> accountAlertNotificationActionProvider;

    private Provider<CancellationPenaltyUseCase> consumeCancellationPenaltyProvider;

    private Provider<OrderNavigator> penaltyChangedPresenterProvider;

    private Provider<CancellationPenaltyHandler> penaltyChangedNotificationActionProvider;

    private Provider<OrderDetailNavigator> autoCompletePresenterProvider;

    private Provider<OrderAutoCompleteHandler> autoCompleteNotificationActionProvider;

    private Provider<PairedOrderCancelPushHandler> pairedOrderCancelNotificationActionProvider;

    private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewProvider;

    private Provider<DriverRatingsNavigator> vehicleChangeApprovedPresenterProvider;

    private Provider<VehicleChangeApprovedHandler> vehicleChangeApprovedNotificationActionProvider;

    private Provider<FlagStore> appPreferencesProvider;

    private Provider<CommonConfigStore> commonConfigProvider;

    private Provider<OtpCodeRequester> otpGetConfigProvider;

    private Provider<AnalyticsTracker> argusProvider;

    private Provider<DriverTripInfo> appConfigProvider;

    private Provider<DeliveryRequest> driverInfoProvider;

    private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;

    private Provider<TimeProvider> currentTimeProvider;

    private Provider<Triple3Holder> coroutineDispatchersProvider;

    private Provider<HCaptchaVerifier> otpVerificationHelperProvider;

    private Provider<VehicleChangeCaptchaHandler> vehicleChangeRejectedPresenterProvider;

    private Provider<VehicleChangeRequestHandler> vehicleChangeRejectedNotificationActionProvider;

    private Provider<VehiclePairingUseCase> vehiclePairingProvider;

    private Provider<FleetAssignHandler> driverFleetNotificationActionProvider;

    /**
     * Actions keyed by notification type and read by the proxy; its key set matches the handler
     * map above.
     */
    private Provider<Map<PushNotificationType, NotificationHandler>> mapOfPushNotificationTypeAndPushNotificationActionProvider;

    /**
     * Unwrapped proxy provider; the activity receives values only from the cached wrapper below.
     */
    private Provider<NotificationObserver> pushNotificationProxyImplProvider;

    private Provider<NotificationObserver> pushNotificationProxyProvider;

    private Provider<DriverWalletRepository> walletRepositoryProvider;

    private Provider<PdfDownloader> pdfUtilProvider;

    private Provider<FileUriProvider> fileUriProvider;

    /**
     * Sole entry in the view-model map that the injected factory is built from.
     */
    private Provider<InvoiceDownloadWebViewModel> invoiceDownloadWebViewModelProvider;

    /**
     * appComponent is stored because webViewMonitor(), webViewTracker() and injection read it
     * after construction; the ActivityModule is not stored and is only reachable through the
     * factories initialize() hands it to.
     */
    private ComponentImpl(ActivityModule activityModuleParam, AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      initialize(activityModuleParam, appComponentParam);

    }

    /**
     * Creates a new monitor on every call from three AppComponent accessors; nothing is cached, so
     * each webViewTracker() call gets its own monitor.
     */
    private WebViewMonitor webViewMonitor() {
      return new WebViewMonitor(Preconditions.checkNotNullFromComponent(appComponent.argus()), Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
    }

    /**
     * Builds a new tracker per injection from the app logger, the event sink and a fresh monitor.
     */
    private WebViewTracker webViewTracker() {
      return new WebViewTracker(Preconditions.checkNotNullFromComponent(appComponent.appLogger()), Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()), webViewMonitor());
    }

    /**
     * The map lists only InvoiceDownloadWebViewModel, so that is the only class the factory is
     * given a provider for.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfBaseViewModel() {
      // The raw cast widens the typed provider to Provider<ViewModel>, which Java generics do
      // not allow directly.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(InvoiceDownloadWebViewModel.class, (Provider) invoiceDownloadWebViewModelProvider);
    }

    /**
     * A new factory is made per injection, but it always wraps the same
     * invoiceDownloadWebViewModelProvider field.
     */
    private MapViewModelFactory mapViewModelFactory() {
      return new MapViewModelFactory(mapOfClassOfAndProviderOfBaseViewModel());
    }

    /**
     * Assigns every provider field so that each line reads only fields already set above it.
     * Factories receive provider objects as values, so moving an assignment below its first use
     * would hand a null provider to the earlier factory. The raw (Provider) casts pass providers
     * where a factory's parameter types differ from the fields' declared types; the annotation
     * silences the resulting unchecked warnings.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam,
        final AppComponent appComponentParam) {
      // Forwarding providers like this one call AppComponent on each get() and keep nothing.
      notificationRepositoryProvider = new NotificationRepositoryProvider(appComponentParam);
      // DoubleCheck makes the channel one instance per component; both the observer factory below
      // and the proxy factory later read that cached instance.
      notificationEventChannelProvider = DoubleCheck.provider(NotificationEventChannelFactory.create());
      notificationObserverProvider = NotificationViewModelFactory.createInstance(notificationRepositoryProvider, (Provider) notificationEventChannelProvider);
      notificationSettingsProvider = DoubleCheck.provider(PresenterModelFactory.getInstance());
      // Settings are assigned first because the displayer factory takes their provider.
      notificationDisplayerProvider = DoubleCheck.provider(NotificationStateFactory.createInstance((Provider) notificationSettingsProvider));
      contextProvider = new ContextProvider(appComponentParam);
      // Resolver built from the app context; the next three dialog handlers take it.
      resourceResolverProvider = ContextHelperFactory.create(contextProvider);
      bundleOrderCancelHandlerProvider = BundleOrderCancelDialogHandlerFactory.create(resourceResolverProvider);
      autoCompleteHandlerProvider = OrderAutoCompleteDialogHandlerFactory.create(resourceResolverProvider);
      aviraErrorHandlerProvider = StoreFactory.create(resourceResolverProvider);
      // Handlers used by the dialog manager, one per notification type
      mapOfPushNotificationTypeAndPushNotificationHandlerProvider = ((MapFactory.Builder) MapFactory.builder(13)).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelHandlerProvider).put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, SbcStatusChangeDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, CancellationPenaltyDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, autoCompleteHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, OrderCancelDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, AssignOrderDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, OrderEditReminderDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, OrderEditByCsDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, aviraErrorHandlerProvider).put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, PairedOrderCancelDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, VehicleChangeApprovedDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, VehicleChangeRejectedDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, FleetAssignDialogHandlerFactory.getInstance()).build();
      appLoggerProvider = new LoggerProvider(appComponentParam);
      // Fragment manager and activity both come from ActivityModule and are cached, so every
      // presenter built here sees the same instances within this component.
      fragmentManagerProvider = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModuleParam));
      // The dialog manager factory needs the observer, displayer, handler map, logger and fragment
      // manager, all of which are assigned above.
      pushNotificationDialogManagerImplProvider = NotificationPresenterFactory.create((Provider) notificationObserverProvider, (Provider) notificationDisplayerProvider, mapOfPushNotificationTypeAndPushNotificationHandlerProvider, appLoggerProvider, fragmentManagerProvider);
      // Wrapped once with DoubleCheck; the proxy below receives only this wrapped provider.
      pushNotificationDialogManagerProvider = DoubleCheck.provider(pushNotificationDialogManagerImplProvider);
      fragmentActivityProvider = DoubleCheck.provider(ActivityProvider.create(activityModuleParam));
      activityDialogHostProvider = DialogFactory.create(fragmentActivityProvider);
      // The dialog host is cached like the dialog manager, so the proxy always gets one host per
      // component.
      dialogHostProvider = DoubleCheck.provider(activityDialogHostProvider);
      consumeOrderPushNotificationProvider = new ConsumeOrderPushNotificationProvider(appComponentParam);
      // The navigator from ActivityModule is cached and shared by the assign and both order-edit
      // presenters.
      activityNavigatorProvider = DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModuleParam));
      constantsProvider = new TextFormatProvider(appComponentParam);
      sensorTrackerHandlerProvider = new EventSinkProvider(appComponentParam);
      // Presenters take the shared cached activity and navigator plus the logger, text-format and
      // event-sink forwarders.
      assignOrderPresenterProvider = AssignOrderNotifierFactory.create(activityNavigatorProvider, fragmentActivityProvider, appLoggerProvider, constantsProvider, sensorTrackerHandlerProvider);
      // The same order-push use-case provider also serves the cancel, edit-by-user, edit-by-CS,
      // auto-complete and paired-cancel handlers.
      assignOrderNotificationActionProvider = AssignOrderHandlerFactory.create(consumeOrderPushNotificationProvider, assignOrderPresenterProvider);
      consumeBundleOrderCancelProvider = new ConsumeBundleOrderCancelProvider(appComponentParam);
      bundleOrderCancelPresenterProvider = BundleOrderCancelNotifierFactory.create(fragmentManagerProvider);
      bundleOrderCancelNotificationActionProvider = BundleOrderCancelHandlerFactory.create(consumeBundleOrderCancelProvider, bundleOrderCancelPresenterProvider);
      orderCancelPresenterProvider = OrderCancelNotifierFactory.create(constantsProvider, appLoggerProvider);
      orderCancelNotificationActionProvider = OrderCancelHandlerFactory.create(consumeOrderPushNotificationProvider, orderCancelPresenterProvider);
      orderEditByUserPresenterProvider = OrderEditByUserNotifierFactory.create(appLoggerProvider, activityNavigatorProvider, sensorTrackerHandlerProvider, fragmentActivityProvider);
      orderEditByUserNotificationActionProvider = OrderEditByUserHandlerFactory.create(consumeOrderPushNotificationProvider, orderEditByUserPresenterProvider);
      orderEditByCsPresenterProvider = OrderEditByCsNotifierFactory.create(constantsProvider, appLoggerProvider, sensorTrackerHandlerProvider, activityNavigatorProvider, fragmentActivityProvider);
      orderEditByCsNotificationActionProvider = OrderEditByCsHandlerFactory.create(consumeOrderPushNotificationProvider, orderEditByCsPresenterProvider);
      consumeSbcAccountStatusProvider = new ConsumeSbcAccountStatusProvider(appComponentParam);
      consumeAviraErrorProvider = new ConsumeAviraErrorProvider(appComponentParam);
      // One action takes both the SBC status use case and the error use case, which is why two
      // notification types map to it in the action map.
      accountAlertNotificationActionProvider = AccountStatusHandlerFactory.create(consumeSbcAccountStatusProvider, consumeAviraErrorProvider);
      consumeCancellationPenaltyProvider = new ConsumeCancellationPenaltyProvider(appComponentParam);
      penaltyChangedPresenterProvider = PenaltyChangedNotifierFactory.create(fragmentActivityProvider);
      penaltyChangedNotificationActionProvider = PenaltyChangedHandlerFactory.create(consumeCancellationPenaltyProvider, penaltyChangedPresenterProvider);
      autoCompletePresenterProvider = AutoCompleteNotifierFactory.create(constantsProvider);
      autoCompleteNotificationActionProvider = AutoCompleteHandlerFactory.create(consumeOrderPushNotificationProvider, autoCompletePresenterProvider);
      // The paired-cancel presenter is created inline and kept in no field.
      pairedOrderCancelNotificationActionProvider = PairedOrderCancelHandlerFactory.create(consumeOrderPushNotificationProvider, sensorTrackerHandlerProvider, PairedOrderCancelNotifierFactory.create());
      acknowledgeVehicleChangeReviewProvider = new AcknowledgeVehicleChangeReviewProvider(appComponentParam);
      vehicleChangeApprovedPresenterProvider = VehicleChangeApprovedNotifierFactory.create(fragmentActivityProvider);
      vehicleChangeApprovedNotificationActionProvider = VehicleChangeApprovedHandlerFactory.create(acknowledgeVehicleChangeReviewProvider, sensorTrackerHandlerProvider, vehicleChangeApprovedPresenterProvider);
      appPreferencesProvider = new AppPreferencesProvider(appComponentParam);
      commonConfigProvider = new CommonConfigProvider(appComponentParam);
      otpGetConfigProvider = new OtpCodeRequesterProvider(appComponentParam);
      argusProvider = new ArgusProvider(appComponentParam);
      appConfigProvider = new DriverTripInfoProvider(appComponentParam);
      driverInfoProvider = new BasicInfoProvider(appComponentParam);
      // The monitor factory takes the same three AppComponent values that webViewMonitor() reads
      // directly.
      hCaptchaMonitorProvider = HCaptchaMonitorFactory.create(argusProvider, appConfigProvider, driverInfoProvider);
      currentTimeProvider = new CurrentTimeProvider(appComponentParam);
      coroutineDispatchersProvider = new ProductionCoroutineDispatchersProvider(appComponentParam);
      // The verifier takes seven providers, so all of them, including the time and dispatcher
      // forwarders, must be assigned above this line.
      otpVerificationHelperProvider = HCaptchaHandlerFactory.create(appLoggerProvider, appPreferencesProvider, commonConfigProvider, otpGetConfigProvider, hCaptchaMonitorProvider, currentTimeProvider, coroutineDispatchersProvider);
      // Only the rejected-change presenter takes the verifier; the approved-change presenter takes
      // just the activity.
      vehicleChangeRejectedPresenterProvider = VehicleChangeRejectedNotifierFactory.create(fragmentActivityProvider, otpVerificationHelperProvider);
      vehicleChangeRejectedNotificationActionProvider = VehicleChangeRejectedHandlerFactory.create(acknowledgeVehicleChangeReviewProvider, sensorTrackerHandlerProvider, vehicleChangeRejectedPresenterProvider);
      vehiclePairingProvider = new VehiclePairingProvider(appComponentParam);
      // The fleet action's only input is the pairing use case.
      driverFleetNotificationActionProvider = DriverFleetHandlerFactory.create(vehiclePairingProvider);
      // Actions used by the notification proxy; SBC status and Avira error share one action
      mapOfPushNotificationTypeAndPushNotificationActionProvider = ((MapFactory.Builder) MapFactory.builder(13)).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, assignOrderNotificationActionProvider).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelNotificationActionProvider).put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, orderCancelNotificationActionProvider).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, orderEditByUserNotificationActionProvider).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, orderEditByCsNotificationActionProvider).put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, accountAlertNotificationActionProvider).put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, accountAlertNotificationActionProvider).put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, penaltyChangedNotificationActionProvider).put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, autoCompleteNotificationActionProvider).put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, pairedOrderCancelNotificationActionProvider).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, vehicleChangeApprovedNotificationActionProvider).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, vehicleChangeRejectedNotificationActionProvider).put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, driverFleetNotificationActionProvider).build();
      // The proxy combines the cached dialog manager, dialog host, event channel and displayer
      // with the action map, activity and logger.
      pushNotificationProxyImplProvider = NotificationDialogFactory.create(pushNotificationDialogManagerProvider, dialogHostProvider, (Provider) notificationEventChannelProvider, notificationDisplayerProvider, mapOfPushNotificationTypeAndPushNotificationActionProvider, fragmentActivityProvider, appLoggerProvider);
      // Cached so every get() on this component returns the same proxy instance.
      pushNotificationProxyProvider = DoubleCheck.provider(pushNotificationProxyImplProvider);
      walletRepositoryProvider = new WalletRepositoryProvider(appComponentParam);
      pdfUtilProvider = new PdfUtilProvider(appComponentParam);
      // File URIs come from the same context forwarder the resource resolver uses.
      fileUriProvider = FileUriProviderFactory.create(contextProvider);
      // Assigned last; the view model shares the logger, common config and dispatcher forwarders
      // with the notification graph.
      invoiceDownloadWebViewModelProvider = InvoiceDownloadViewModelProvider.create(appLoggerProvider, walletRepositoryProvider, pdfUtilProvider, fileUriProvider, commonConfigProvider, coroutineDispatchersProvider);
    }

    /**
     * Public entry point; the activity returned by the helper is discarded.
     */
    @Override
    public void inject(InvoiceDownloadWebActivity invoiceDownloadWebActivity) {
      injectInvoiceDownloadWebActivity(invoiceDownloadWebActivity);
    }

    /**
     * Runs the general web-view notification injector first, then the web-view injector, then the
     * activity's own. The logger and event sink are fetched from AppComponent again for each slot
     * instead of being shared. webViewTracker() and mapViewModelFactory() make new objects on
     * every injection, while the two get() calls return this component's cached instances.
     */
    private InvoiceDownloadWebActivity injectInvoiceDownloadWebActivity(
        InvoiceDownloadWebActivity instance) {
      GlobalWebViewNotificationActivityMembersInjector.injectSensorTrackHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
      GlobalWebViewNotificationActivityMembersInjector.injectWebViewTrackHandler(instance, webViewTracker());
      GlobalWebViewNotificationActivityMembersInjector.injectNotificationRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
      GlobalWebViewNotificationActivityMembersInjector.injectArgus(instance, Preconditions.checkNotNullFromComponent(appComponent.argus()));
      // Both values come from DoubleCheck providers, so injecting another activity through the
      // same component reuses them.
      GlobalWebViewNotificationActivityMembersInjector.injectPushNotificationConsumer(instance, pushNotificationProxyProvider.get());
      GlobalWebViewNotificationActivityMembersInjector.injectPushNotificationProxy(instance, notificationSettingsProvider.get());
      WebViewActivityInjector.injectLocationTempStoreRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.locationTempStoreRepository()));
      WebViewActivityInjector.injectDriverAccountRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
      WebViewActivityInjector.injectSensorTrackHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
      WebViewActivityInjector.injectAppLogger(instance, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
      // The factory is a new object on each injection, built around the shared view-model
      // provider.
      InvoiceDownloadWebActivityMembersInjector.injectViewModelFactory(instance, mapViewModelFactory());
      InvoiceDownloadWebActivityMembersInjector.injectAppLogger(instance, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
      return instance;
    }

    /**
     * Calls AppComponent on every get() without caching; each result passes through
     * checkNotNullFromComponent before it is returned.
     */
    static final class ConsumeOrderPushNotificationProvider implements Provider<ConsumeOrderPushNotificationUseCase> {
      private final AppComponent appComponent;

      ConsumeOrderPushNotificationProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConsumeOrderPushNotificationUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeOrderPushNotificationUseCase());
      }
    }

    /**
     * Returns sensorTrackerHandler() typed as EventSink; the presenters and the vehicle-change and
     * paired-cancel handlers read through it.
     */
    static final class EventSinkProvider implements Provider<EventSink> {
      private final AppComponent appComponent;

      EventSinkProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public EventSink get() {
        return Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler());
      }
    }

    /**
     * Returns appCoroutineDispatchers(); both the verifier and the view model read through it.
     */
    static final class ProductionCoroutineDispatchersProvider implements Provider<Triple3Holder> {
      private final AppComponent appComponent;

      ProductionCoroutineDispatchersProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Triple3Holder get() {
        return Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers());
      }
    }

    /**
     * Returns driverInfoProvider() as a DeliveryRequest; it is one of the monitor factory's three
     * inputs.
     */
    static final class BasicInfoProvider implements Provider<DeliveryRequest> {
      private final AppComponent appComponent;

      BasicInfoProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DeliveryRequest get() {
        return Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider());
      }
    }

    /**
     * Shared by most factories; every get() reads appLogger() again.
     */
    static final class LoggerProvider implements Provider<DriverLogger> {
      private final AppComponent appComponent;

      LoggerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DriverLogger get() {
        return Preconditions.checkNotNullFromComponent(appComponent.appLogger());
      }
    }

    /**
     * Read by the observer factory, while injection calls notificationRepository() directly for
     * the activity field.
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
     * Returns constantsProvider() typed as TextFormat; four presenters take it.
     */
    static final class TextFormatProvider implements Provider<TextFormat> {
      private final AppComponent appComponent;

      TextFormatProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public TextFormat get() {
        return Preconditions.checkNotNullFromComponent(appComponent.constantsProvider());
      }
    }

    /**
     * Only the view model reads this repository.
     */
    static final class WalletRepositoryProvider implements Provider<DriverWalletRepository> {
      private final AppComponent appComponent;

      WalletRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DriverWalletRepository get() {
        return Preconditions.checkNotNullFromComponent(appComponent.walletRepository());
      }
    }

    /**
     * Used by the monitor factory; webViewMonitor() and injection call the same accessor directly
     * instead.
     */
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
     * Feeds both the resource resolver factory and the file URI factory.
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

    /**
     * Returns appConfigProvider() typed as DriverTripInfo, for the monitor factory.
     */
    static final class DriverTripInfoProvider implements Provider<DriverTripInfo> {
      private final AppComponent appComponent;

      DriverTripInfoProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DriverTripInfo get() {
        return Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider());
      }
    }

    /**
     * Paired with the SBC forwarder in the single account-status action.
     */
    static final class ConsumeAviraErrorProvider implements Provider<ConsumeAviraErrorUseCase> {
      private final AppComponent appComponent;

      ConsumeAviraErrorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConsumeAviraErrorUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeAviraErrorUseCase());
      }
    }

    /**
     * Shared by the verifier and the view model.
     */
    static final class CommonConfigProvider implements Provider<CommonConfigStore> {
      private final AppComponent appComponent;

      CommonConfigProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CommonConfigStore get() {
        return Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider());
      }
    }

    /**
     * Returns consumeCancellationPenaltyChangedNotificationUseCase(); only the penalty-changed
     * handler uses it.
     */
    static final class ConsumeCancellationPenaltyProvider implements Provider<CancellationPenaltyUseCase> {
      private final AppComponent appComponent;

      ConsumeCancellationPenaltyProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CancellationPenaltyUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
      }
    }

    /**
     * The account-status action's first input; every get() reads the component accessor again.
     */
    static final class ConsumeSbcAccountStatusProvider implements Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> {
      private final AppComponent appComponent;

      ConsumeSbcAccountStatusProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConsumeSBCAccountStatusChangeNotificationUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
      }
    }

    /**
     * Returns appPreferencesProvider() as a FlagStore; only the verifier takes it.
     */
    static final class AppPreferencesProvider implements Provider<FlagStore> {
      private final AppComponent appComponent;

      AppPreferencesProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public FlagStore get() {
        return Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider());
      }
    }

    /**
     * Returns otpGetConfigUseCase() typed as OtpCodeRequester, for the verifier.
     */
    static final class OtpCodeRequesterProvider implements Provider<OtpCodeRequester> {
      private final AppComponent appComponent;

      OtpCodeRequesterProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public OtpCodeRequester get() {
        return Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase());
      }
    }

    /**
     * Returns acknowledgeVehiclePairingOperationUseCase(), the fleet action's only input.
     */
    static final class VehiclePairingProvider implements Provider<VehiclePairingUseCase> {
      private final AppComponent appComponent;

      VehiclePairingProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public VehiclePairingUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehiclePairingOperationUseCase());
      }
    }

    /**
     * Only the view model uses this downloader.
     */
    static final class PdfUtilProvider implements Provider<PdfDownloader> {
      private final AppComponent appComponent;

      PdfUtilProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PdfDownloader get() {
        return Preconditions.checkNotNullFromComponent(appComponent.pdfUtil());
      }
    }

    /**
     * Shared by the approved and rejected vehicle-change handlers.
     */
    static final class AcknowledgeVehicleChangeReviewProvider implements Provider<AcknowledgeVehicleChangeReviewResultUseCase> {
      private final AppComponent appComponent;

      AcknowledgeVehicleChangeReviewProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AcknowledgeVehicleChangeReviewResultUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehicleChangeReviewResultUseCase());
      }
    }

    /**
     * Supplies the bundle-cancel handler's use case.
     */
    static final class ConsumeBundleOrderCancelProvider implements Provider<ConsumeBundleOrderCancelPushUseCase> {
      private final AppComponent appComponent;

      ConsumeBundleOrderCancelProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConsumeBundleOrderCancelPushUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeBundleOrderCancelPushNotificationUseCase());
      }
    }

    /**
     * The verifier's time source, read from the component on each get().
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
  }
}
