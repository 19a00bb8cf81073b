/*
 * Builds the push-notification layer and a set of app-level services from one AppComponent, and
 * exposes them through the BridgingComponent interface. A Builder takes the AppComponent, and
 * build() creates PushComponentImpl, whose constructor runs initialize() to assemble a graph of
 * Provider fields. Each field either reads one AppComponent accessor or combines providers
 * assigned before it through factory calls. getPushContentHandler() is the main path for pushes:
 * it builds a dispatcher holding a map from payload class to handler provider, a filter with a
 * shared deduplicator, and an event tracker. Every other getter returns a new object per call,
 * filled from AppComponent accessors.
 */
package app.driver;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

import android.content.Context;

import com.garterio.common_android.push.IPushHandler;
import com.garterio.common_android.push.PushTappedEventHelper;
import com.garterio.common_android.push.data.AssignOrder;
import com.garterio.common_android.push.data.CancellationPenaltyActivated;
import com.garterio.common_android.push.data.CancellationPenaltyEnded;
import com.garterio.common_android.push.data.CsCancelCloneOrder;
import com.garterio.common_android.push.data.CsChatNotification;
import com.garterio.common_android.push.data.DMission2New;
import com.garterio.common_android.push.data.DepositWithdrawUpdate;
import com.garterio.common_android.push.data.DriverReassign;
import com.garterio.common_android.push.data.DriverRegistrationReminder;
import com.garterio.common_android.push.data.DriverReject;
import com.garterio.common_android.push.data.DriverSystemDiagnosis;
import com.garterio.common_android.push.data.DynamicStrategyOnline;
import com.garterio.common_android.push.data.FleetAssignVehicle;
import com.garterio.common_android.push.data.FleetUnassignVehicle;
import com.garterio.common_android.push.data.ForwardOrderDetail;
import com.garterio.common_android.push.data.FraudOrderAppealApproved;
import com.garterio.common_android.push.data.FraudOrderAppealRejected;
import com.garterio.common_android.push.data.FraudOrderFrozen;
import com.garterio.common_android.push.data.GracePeriodStatusUpdate;
import com.garterio.common_android.push.data.InAppMessage;
import com.garterio.common_android.push.data.InboxNew;
import com.garterio.common_android.push.data.InformDriverOrderEditedSummary;
import com.garterio.common_android.push.data.NewOrderAutoComplete;
import com.garterio.common_android.push.data.Notification;
import com.garterio.common_android.push.data.OnBoardingStatusUpdate;
import com.garterio.common_android.push.data.OperationTask;
import com.garterio.common_android.push.data.OrderAutoComplete;
import com.garterio.common_android.push.data.OrderCancel;
import com.garterio.common_android.push.data.OrderComplete;
import com.garterio.common_android.push.data.OrderEditUpdate;
import com.garterio.common_android.push.data.OrderNew;
import com.garterio.common_android.push.data.OrderNewFav;
import com.garterio.common_android.push.data.OrderPickupByOtherDriver;
import com.garterio.common_android.push.data.OrderRevokeByTimeout;
import com.garterio.common_android.push.data.OrderRevokeByUser;
import com.garterio.common_android.push.data.OrderSignPickupFail;
import com.garterio.common_android.push.data.OrderSignPickupSuccess;
import com.garterio.common_android.push.data.PooledBundleOrderCancel;
import com.garterio.common_android.push.data.PushObject;
import com.garterio.common_android.push.data.RearPay;
import com.garterio.common_android.push.data.RemindSendBill;
import com.garterio.common_android.push.data.RevokingRideHailing;
import com.garterio.common_android.push.data.RideHailingRequestApproved;
import com.garterio.common_android.push.data.RideHailingRequestDocumentApproved;
import com.garterio.common_android.push.data.RideHailingRequestDocumentRejected;
import com.garterio.common_android.push.data.RuleModelAction;
import com.garterio.common_android.push.data.StatusBasedControlStatusChange;
import com.garterio.common_android.push.data.VehicleChangeStatusUpdate;
import com.garterio.global.driver.domain.login.ILoginRepository;
import com.garterio.lib_common.bridging.UnifiedSignatureProviderImpl;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.rhsafetychecker.IRhSafetyChecker;
import com.google.common.collect.ImmutableMap;

import java.util.Map;
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase;

/**
 * The suppression covers the raw Provider casts used to store typed handler providers under the
 * common IPushHandler type, and the untyped coroutine scope provider.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerPushComponent {
  // Returns a Builder through its Factory interface. A caller must supply the AppComponent with
  // bindComponent before build(), or build() rejects the missing requirement.
  public static BridgingComponent.Factory factory() {
    return new Builder();
  }

  /** The builder form AppInjector uses: builder().appComponent(component).build(). */
  public static Builder builder() {
    return new Builder();
  }

  // Mutable builder with a single field. Every setter path (bindComponent, appComponent,
  // setComponent) ends in setComponent and returns this same Builder for chaining. build() may be
  // called more than once, and each call yields a separate PushComponentImpl with its own provider
  // graph over the same AppComponent.
  static final class Builder implements BridgingComponent.Factory {
    /**
     * Null until one of the setters runs; build() checks it before anything is constructed.
     */
    private AppComponent component;

    private Builder() {
    }

    @Override
    public BridgingComponent.Factory bindComponent(AppComponent component) {
      // Returning the Builder as the Factory type keeps the chain
      // factory().bindComponent(c).build() working.
      return setComponent(component);
    }

    @Override
    public BridgingComponent build() {
      // Checked here because initialize() only stores the component inside factory objects, so a
      // missing component would otherwise surface only at the first get() on one of them.
      Preconditions.checkBuilderRequirement(component, AppComponent.class);
      // A new implementation per build. Providers are not shared between two built instances, so
      // each instance has its own memoized message deduplicator.
      return new PushComponentImpl(component);
    }

    /** setComponent under the name AppInjector calls. */
    public Builder appComponent(AppComponent component) {
      return setComponent(component);
    }

    /**
     * Later calls overwrite the stored component, so the last one set before build() wins.
     */
    public Builder setComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }

  // Holds the AppComponent and the provider graph built once in the constructor; the getters and
  // private create methods read from both. Only messageDeduplicatorProvider is wrapped in
  // DoubleCheck here. For every other provider, whether get() returns a shared instance depends on
  // the factory or AppComponent accessor behind it.
  static final class PushComponentImpl implements BridgingComponent {
    /**
     * Source for every direct accessor call in the getters and create methods.
     */
    private final AppComponent component;

    private final PushComponentImpl self = this;

    /**
     * Read through DoubleCheck.lazy in getAppStartupInitializer, so the MQTT manager is requested
     * only when that initializer asks for it.
     */
    private Provider<MqttManager> mqttManagerProvider;

    /**
     * Passed to nearly every handler factory; it reads component.context() on each get().
     */
    private Provider<Context> contextProvider;

    private Provider<DriverLogger> appLoggerProvider;

    private Provider<FleetNotificationRepository> notificationRepositoryProvider;

    private Provider<TimeProvider> currentTimeProvider;

    /**
     * Holds the assign-order notification use case, built in initialize() from the notification
     * repository, time and logger providers. It feeds only assignOrderHandler.
     */
    private Provider<ReceiveAssignOrderNotificationUseCase> sensorTrackerHandlerProvider;

    private Provider<LatestMatchTimeRepository> latestMatchTimeRepositoryProvider;

    /**
     * DeliveryRequest taken from component.driverInfoProvider(). Used by assignOrderHandler and by
     * the push-received reporter provider.
     */
    private Provider<DeliveryRequest> driverInfoProvider;

    private Provider<CoroutineContextProvider> dispatchersProvider;

    /**
     * Untyped because it is assigned from AppCoroutineScope_Factory.create() through a cast. It
     * supplies the scope argument for the handlers whose factories take one, such as assign-order,
     * fleet and deposit/withdraw.
     */
    private Provider coroutineScopeProvider;

    /**
     * Built from a push module and the time provider, then passed to most handler factories.
     */
    private Provider<PushTappedEventHelper> pushTappedEventHelperProvider;

    private Provider<AssignOrderPushHandler> assignOrderHandler;

    /**
     * Holds the auto-complete notification use case (built by QuoteFactory over the repository and
     * time providers) that newOrderAutoCompleteHandler consumes.
     */
    private Provider<AddOrderAutoCompleteNotificationUseCase> campaignEventTrackerHandler;

    /**
     * Built by SessionFactory from the logger, the auto-complete use case, dispatchers and scope,
     * and registered under NewOrderAutoComplete in the dispatch map.
     */
    private Provider<AddOrderAutoCompleteNotificationUseCase> newOrderAutoCompleteHandler;

    private Provider<CancelCloneOrderPushHandler> csCancelCloneOrderHandler;

    private Provider<MissionNewPushHandler> dMission2NewHandler;

    /**
     * EventSink taken from component.sensorTrackerHandler(). Shared by the reassign, cancel,
     * new-order, ride-hailing-approved and registration-reminder handlers, and by the handlers'
     * event tracker.
     */
    private Provider<EventSink> eventSinkProvider;

    /**
     * Paired-order cancel use case. driverReassignHandler and orderCancelHandler both receive it
     * together with orderReassignNotificationUseCaseProvider, but in opposite argument positions,
     * so keep each factory's order when editing either call.
     */
    private Provider<ReceivePairedOrderCancelNotificationUseCase> withdrawPreferenceStoreProvider;

    private Provider<ReceiveOrderCancelNotificationUseCase> orderReassignNotificationUseCaseProvider;

    private Provider<DriverReassignPushHandler> driverReassignHandler;

    private Provider<DriverRejectPushHandler> driverRejectHandler;

    private Provider<AnalyticsTracker> argusProvider;

    private Provider<DriverTripInfo> appConfigProvider;

    /**
     * Reporter provider built from analytics, app config and driver info providers; consumed only
     * by pushEventTrackerProvider.
     */
    private Provider<PushReceivedEventReporter> pushReceivedEventReporterProvider;

    /**
     * Event tracker given to the dynamic-strategy and fraud-order handlers. It is separate from
     * the tracker createPushEventTracker builds for getPushContentHandler.
     */
    private Provider<PushEventTracker> pushEventTrackerProvider;

    private Provider<DynamicStrategyOnlinePushHandler> dynamicStrategyOnlineHandler;

    /**
     * Fleet status notification use case, shared by fleetAssignVehicleHandler and
     * fleetUnassignVehicleHandler. Its factory receives the dispatchers provider through a raw
     * cast.
     */
    private Provider<ReceiveDriverFleetStatusNotificationUseCase> driverAccountRepositoryProvider;

    private Provider<FleetAssignPushHandler> fleetAssignVehicleHandler;

    private Provider<FleetUnassignPushHandler> fleetUnassignVehicleHandler;

    private Provider<ForwardOrderPushHandler> forwardOrderDetailHandler;

    /**
     * One provider serves three payload types in the map: FraudOrderAppealApproved,
     * FraudOrderAppealRejected and FraudOrderFrozen.
     */
    private Provider<FraudOrderPushHandler> fraudOrderHandler;

    private Provider<InAppMessagePushHandler> inAppMessageHandler;

    private Provider<InboxNewPushHandler> inboxNewHandler;

    private Provider<GracePeriodStatusPushHandler> gracePeriodStatusUpdateHandler;

    /**
     * Order-edit use case, shared by informDriverOrderEditedSummaryHandler and
     * orderEditUpdateHandler.
     */
    private Provider<ReceiveOrderEditPushUseCase> integrationLifecycleObserverProvider;

    private Provider<OrderEditedPushHandler> informDriverOrderEditedSummaryHandler;

    private Provider<NotificationPushHandler> notificationHandler;

    /**
     * Registered under OperationTask in the dispatch map.
     */
    private Provider<OrderCompletePushHandler> operationTaskHandler;

    /**
     * Safety checker from component.rhSafetyChecker(); only orderCancelHandler receives it.
     */
    private Provider<IRhSafetyChecker> rhSafetyCheckerProvider;

    private Provider<OrderCancelledPushHandler> orderCancelHandler;

    private Provider<OrderEditUpdatePushHandler> orderEditUpdateHandler;

    private Provider<OrderNewPushHandler> orderNewHandler;

    private Provider<OrderNewFavPushHandler> orderNewFavHandler;

    private Provider<OrderSignPickupFailPushHandler> orderSignPickupFailHandler;

    private Provider<OrderSignPickupSuccessPushHandler> orderSignPickupSuccessHandler;

    private Provider<RearPayPushHandler> rearPayHandler;

    private Provider<RemindSendBillPushHandler> remindSendBillHandler;

    private Provider<RuleModelPushHandler> ruleModelActionHandler;

    /**
     * Taken from component.consumeSBCAccountStatusChangeNotificationUseCase(). It is paired with
     * driverTripInfoProvider when statusBasedControlStatusChangeHandler is built.
     */
    private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSbcAccountStatusChangeProvider;

    /**
     * Receive-side SBC account status use case, built from the repository, time and logger
     * providers.
     */
    private Provider<ReceiveSBCAccountStatusChangeNotificationUseCase> driverTripInfoProvider;

    private Provider<AccountStatusPushHandler> statusBasedControlStatusChangeHandler;

    /**
     * DriverAccountService read from component.driverAccountRepository(). Used by the
     * vehicle-change use case, the account-info use case and the ride-hailing-approved handler.
     */
    private Provider<DriverAccountService> driverAccountServiceProvider;

    private Provider<VehicleRepository> vehicleRepositoryProvider;

    private Provider<CreateVehicleChangeReviewResultNotificationUseCase> vehicleChangeNotificationStoreProvider;

    private Provider<VehicleChangeStatusPushHandler> vehicleChangeStatusUpdateHandler;

    private Provider<OrderFilterDataSource> orderFilterStoreProvider;

    /**
     * Account info use case combining the order filter data source and the account service; it
     * feeds only depositWithdrawUpdateHandler.
     */
    private Provider<DriverAccountInfoUseCase> orderFlowFacadeProvider;

    /**
     * Assigned inside the argument of the call that builds driverOnboardingRepositoryHandler, so
     * both fields are set in one statement. The deposit/withdraw handler also takes it directly.
     */
    private Provider<OnboardingRepository> driverOnboardingRepositoryProvider;

    /**
     * Onboarding status fetch use case, shared by depositWithdrawUpdateHandler and
     * onBoardingStatusUpdateHandler.
     */
    private Provider<FetchOnboardingStatusUseCase> driverOnboardingRepositoryHandler;

    private Provider<ILoginRepository> loginRepositoryProvider;

    /**
     * WithdrawPreferenceStore read from component.driverDepositWithdrawalToolTipRepository();
     * passed only to the deposit/withdraw handler.
     */
    private Provider<WithdrawPreferenceStore> driverDepositWithdrawalToolTipRepositoryProvider;

    private Provider<DepositWithdrawPushHandler> depositWithdrawUpdateHandler;

    /**
     * PendingOrderProvider read from component.driverPenaltyRepository(); an input to
     * cancelPenaltyNotifierProvider.
     */
    private Provider<PendingOrderProvider> driverPenaltyRepositoryProvider;

    private Provider<CancellationPenaltyUseCase> cancellationPenaltyChangedProvider;

    /**
     * Penalty notifier built over the repository, the penalty provider, time, the penalty-changed
     * use case and the logger. Only cancellationPenaltyHandler uses it.
     */
    private Provider<CancelPenaltyNotifier> cancelPenaltyNotifierProvider;

    private Provider<LoginStateProvider> loginSessionProvider;

    /**
     * Serves both CancellationPenaltyActivated and CancellationPenaltyEnded in the map.
     */
    private Provider<DriverPenaltyPushHandler> cancellationPenaltyHandler;

    /**
     * Bundle-order cancel use case; it feeds pooledBundleOrderCancelHandler.
     */
    private Provider<ReceiveBundleOrderCancelNotificationUseCase> driverStatusProvider;

    private Provider<PooledBundleOrderCancelPushHandler> pooledBundleOrderCancelHandler;

    private Provider<OnBoardingStatusPushHandler> onBoardingStatusUpdateHandler;

    private Provider<RideHailingRejectedPushHandler> rideHailingRequestDocumentRejectedHandler;

    private Provider<RideHailingApprovedPushHandler> rideHailingRequestDocumentApprovedHandler;

    /**
     * Taken from component.campaignEventTrackerHandler(); only rideHailingRequestApprovedHandler
     * receives it.
     */
    private Provider<AnalyticsEventListener> campaignEventTrackerHandlerProvider;

    private Provider<RideHailingApprovedHandler> rideHailingRequestApprovedHandler;

    private Provider<RevokingRideHailingHandler> revokingRideHailingHandler;

    /**
     * ConnectionStateListener from component.diagnosisHelper(); the sole input of
     * driverSystemDiagnosisHandler.
     */
    private Provider<ConnectionStateListener> diagnosisHelperProvider;

    private Provider<RefreshPushHandler> driverSystemDiagnosisHandler;

    private Provider<CsChatPushHandler> csChatNotificationHandler;

    /**
     * PermissionChecker built from the context provider; passed only to
     * driverRegistrationReminderHandler.
     */
    private Provider<PermissionChecker> killSwitchFeatureProvider;

    private Provider<DriverRegistrationReminderPushHandler> driverRegistrationReminderHandler;

    /**
     * The only provider memoized with DoubleCheck, so every createPushFilter() call on this
     * instance gets the same deduplicator and shares its state.
     */
    private Provider<MessageDeduplicator> messageDeduplicatorProvider;

    /**
     * The field is assigned before initialize() runs, so the stored component and the parameter
     * are the same AppComponent. initialize() itself reads only the parameter.
     */
    private PushComponentImpl(AppComponent componentParam) {
      component = componentParam;
      initialize(componentParam);
    }

    /**
     * Builds a fresh tracker on each call from the logger, account repository and login
     * repository; used by getDriverProfileProvider.
     */
    private LoginSourceTracker createLoginSourceTracker() {
      return new LoginSourceTracker(Preconditions.checkNotNullFromComponent(component.appLogger()), Preconditions.checkNotNullFromComponent(component.driverAccountRepository()), Preconditions.checkNotNullFromComponent(component.loginRepository()));
    }

    /**
     * Builds a fresh reporter per call from analytics and remote config; used by
     * getAnalyticsEventLogger.
     */
    private OrderFlowReporter createOrderFlowReporter() {
      return new OrderFlowReporter(Preconditions.checkNotNullFromComponent(component.argus()), Preconditions.checkNotNullFromComponent(component.firebaseRemoteConfigProvider()));
    }

    // Maps each push payload type to the provider of the handler that processes it.
    private Map<Class<? extends PushObject.PushData>, Provider<IPushHandler>> buildPushHandlerMap(
       ) {
      // The map has 47 entries, one per payload class, matching builderWithExpectedSize(47). Keys
      // must stay unique, because Guava's ImmutableMap builder throws on duplicate keys at
      // build(). Five entries (OrderAutoComplete, OrderComplete, OrderPickupByOtherDriver,
      // OrderRevokeByTimeout, OrderRevokeByUser) come straight from dependency-free factory calls,
      // and some providers serve several classes. The raw casts store each typed provider as
      // Provider<IPushHandler>, so a type mismatch would only show when a handler is used as an
      // IPushHandler.
      return ImmutableMap.<Class<? extends PushObject.PushData>, Provider<IPushHandler>>builderWithExpectedSize(47).put(AssignOrder.class, (Provider) assignOrderHandler).put(NewOrderAutoComplete.class, (Provider) newOrderAutoCompleteHandler).put(CsCancelCloneOrder.class, (Provider) csCancelCloneOrderHandler).put(DMission2New.class, (Provider) dMission2NewHandler).put(DriverReassign.class, (Provider) driverReassignHandler).put(DriverReject.class, (Provider) driverRejectHandler).put(DynamicStrategyOnline.class, (Provider) dynamicStrategyOnlineHandler).put(FleetAssignVehicle.class, (Provider) fleetAssignVehicleHandler).put(FleetUnassignVehicle.class, (Provider) fleetUnassignVehicleHandler).put(ForwardOrderDetail.class, (Provider) forwardOrderDetailHandler).put(FraudOrderAppealApproved.class, (Provider) fraudOrderHandler).put(FraudOrderAppealRejected.class, (Provider) fraudOrderHandler).put(FraudOrderFrozen.class, (Provider) fraudOrderHandler).put(InAppMessage.class, (Provider) inAppMessageHandler).put(InboxNew.class, (Provider) inboxNewHandler).put(GracePeriodStatusUpdate.class, (Provider) gracePeriodStatusUpdateHandler).put(InformDriverOrderEditedSummary.class, (Provider) informDriverOrderEditedSummaryHandler).put(Notification.class, (Provider) notificationHandler).put(OperationTask.class, (Provider) operationTaskHandler).put(OrderAutoComplete.class, (Provider) EmptyStateFactory.create()).put(OrderCancel.class, (Provider) orderCancelHandler).put(OrderComplete.class, (Provider) SplashFactory.create()).put(OrderEditUpdate.class, (Provider) orderEditUpdateHandler).put(OrderNew.class, (Provider) orderNewHandler).put(OrderNewFav.class, (Provider) orderNewFavHandler).put(OrderPickupByOtherDriver.class, (Provider) ChatFactory.newInstance()).put(OrderRevokeByTimeout.class, (Provider) AuthFactory.newInstance()).put(OrderRevokeByUser.class, (Provider) SettingsFactory.create()).put(OrderSignPickupFail.class, (Provider) orderSignPickupFailHandler).put(OrderSignPickupSuccess.class, (Provider) orderSignPickupSuccessHandler).put(RearPay.class, (Provider) rearPayHandler).put(RemindSendBill.class, (Provider) remindSendBillHandler).put(RuleModelAction.class, (Provider) ruleModelActionHandler).put(StatusBasedControlStatusChange.class, (Provider) statusBasedControlStatusChangeHandler).put(VehicleChangeStatusUpdate.class, (Provider) vehicleChangeStatusUpdateHandler).put(DepositWithdrawUpdate.class, (Provider) depositWithdrawUpdateHandler).put(CancellationPenaltyActivated.class, (Provider) cancellationPenaltyHandler).put(CancellationPenaltyEnded.class, (Provider) cancellationPenaltyHandler).put(PooledBundleOrderCancel.class, (Provider) pooledBundleOrderCancelHandler).put(OnBoardingStatusUpdate.class, (Provider) onBoardingStatusUpdateHandler).put(RideHailingRequestDocumentRejected.class, (Provider) rideHailingRequestDocumentRejectedHandler).put(RideHailingRequestDocumentApproved.class, (Provider) rideHailingRequestDocumentApprovedHandler).put(RideHailingRequestApproved.class, (Provider) rideHailingRequestApprovedHandler).put(RevokingRideHailing.class, (Provider) revokingRideHailingHandler).put(DriverSystemDiagnosis.class, (Provider) driverSystemDiagnosisHandler).put(CsChatNotification.class, (Provider) csChatNotificationHandler).put(DriverRegistrationReminder.class, (Provider) driverRegistrationReminderHandler).build();
    }

    /**
     * Creates a new dispatcher and a freshly built map on each call. The map's values are the same
     * provider fields every time, so handlers always come from this component's graph.
     */
    private PushDispatcher createPushDispatcher() {
      return new PushDispatcher(Preconditions.checkNotNullFromComponent(component.appLogger()), buildPushHandlerMap());
    }

    /**
     * Requires initialize() to have run, since messageDeduplicatorProvider is the last field it
     * assigns. The filter also reads the delivery-plus repository, login session and login
     * repository from the component.
     */
    private PushFilter createPushFilter() {
      return new PushFilter(Preconditions.checkNotNullFromComponent(component.deliveryPlusRepository()), Preconditions.checkNotNullFromComponent(component.loginSession()), Preconditions.checkNotNullFromComponent(component.loginRepository()), messageDeduplicatorProvider.get());
    }

    /**
     * Takes the same three inputs as pushReceivedEventReporterProvider, but reads them directly
     * from the component and builds a new reporter for each tracker.
     */
    private PushReceivedEventReporter createPushReceivedEventReporter() {
      return new PushReceivedEventReporter(Preconditions.checkNotNullFromComponent(component.argus()), Preconditions.checkNotNullFromComponent(component.appConfigProvider()), Preconditions.checkNotNullFromComponent(component.driverInfoProvider()));
    }

    /**
     * Tracker for getPushContentHandler, built directly from the event sink, time provider, a push
     * module and a new reporter. Handlers get theirs through pushEventTrackerProvider instead.
     */
    private PushEventTracker createPushEventTracker() {
      return new PushEventTracker(Preconditions.checkNotNullFromComponent(component.sensorTrackerHandler()), Preconditions.checkNotNullFromComponent(component.currentTimeProvider()), PushModuleFactory.providePushModule(), createPushReceivedEventReporter());
    }

    /**
     * Order matters here: each factory receives the current value of the provider fields passed to
     * it, so a field must be assigned before any call that passes it, or that factory gets null.
     * For example, the assign-order use case needs notificationRepositoryProvider,
     * currentTimeProvider and appLoggerProvider, which are all set just before it.
     */
    private void initialize(final AppComponent componentParam) {
      // Component-backed providers like this one call the AppComponent accessor on every get()
      // rather than caching the result.
      this.mqttManagerProvider = new MqttManagerFactory(componentParam);
      this.contextProvider = new ContextFactory(componentParam);
      this.appLoggerProvider = new AppLoggerFactory(componentParam);
      this.notificationRepositoryProvider = new NotificationRepositoryFactory(componentParam);
      this.currentTimeProvider = new CurrentTimeProviderFactory(componentParam);
      // Built from the repository, time and logger providers; it feeds only assignOrderHandler
      // below.
      this.sensorTrackerHandlerProvider = AssignOrderNotificationUseCaseFactory.of(notificationRepositoryProvider, currentTimeProvider, appLoggerProvider);
      this.latestMatchTimeRepositoryProvider = new LatestMatchTimeRepositoryFactory(componentParam);
      this.driverInfoProvider = new DriverInfoProviderFactory(componentParam);
      this.dispatchersProvider = new CoroutineDispatchersFactory(componentParam);
      // Cast because the field is untyped. The same scope provider is passed to every handler
      // factory that takes one.
      this.coroutineScopeProvider = (Provider) AppCoroutineScope_Factory.create();
      this.pushTappedEventHelperProvider = PushTappedEventHelperFactory.create(PushModuleFactory.create(), currentTimeProvider);
      // EventHelperFactory.createFactory() is called again for each handler rather than stored in
      // a field.
      this.assignOrderHandler = AssignOrderPushHandlerFactory.create(contextProvider, appLoggerProvider, sensorTrackerHandlerProvider, latestMatchTimeRepositoryProvider, driverInfoProvider, currentTimeProvider, dispatchersProvider, coroutineScopeProvider, EventHelperFactory.createFactory(), pushTappedEventHelperProvider);
      this.campaignEventTrackerHandler = QuoteFactory.of(notificationRepositoryProvider, currentTimeProvider);
      this.newOrderAutoCompleteHandler = SessionFactory.create(appLoggerProvider, campaignEventTrackerHandler, dispatchersProvider, coroutineScopeProvider);
      this.csCancelCloneOrderHandler = CancelCloneOrderPushHandlerFactory.create(appLoggerProvider);
      this.dMission2NewHandler = MissionNewPushHandlerFactory.create(contextProvider, EventHelperFactory.createFactory(), pushTappedEventHelperProvider);
      this.eventSinkProvider = new SensorTrackerHandlerFactory(componentParam);
      this.withdrawPreferenceStoreProvider = DriverWalletFactory.createFactory(notificationRepositoryProvider, currentTimeProvider, appLoggerProvider);
      this.orderReassignNotificationUseCaseProvider = DriverAccountFactory.createFactory(notificationRepositoryProvider, currentTimeProvider, appLoggerProvider);
      // The reassign handler takes the paired-cancel use case before the order-cancel one;
      // orderCancelHandler below takes them in the other order.
      this.driverReassignHandler = DriverReassignPushHandlerFactory.create(contextProvider, appLoggerProvider, eventSinkProvider, withdrawPreferenceStoreProvider, orderReassignNotificationUseCaseProvider, dispatchersProvider, coroutineScopeProvider, EventHelperFactory.createFactory(), pushTappedEventHelperProvider);
      this.driverRejectHandler = DriverRejectPushHandlerFactory.create(contextProvider, EventHelperFactory.createFactory());
      this.argusProvider = new ArgusFactory(componentParam);
      this.appConfigProvider = new AppConfigProviderFactory(componentParam);
      this.pushReceivedEventReporterProvider = ApiMonitorFactory.create(argusProvider, appConfigProvider, driverInfoProvider);
      // Handler-side event tracker, built from the event sink, time, a push module and the
      // reporter provider just above.
      this.pushEventTrackerProvider = PushRouterFactory.create(eventSinkProvider, currentTimeProvider, PushModuleFactory.create(), pushReceivedEventReporterProvider);
      this.dynamicStrategyOnlineHandler = DynamicStrategyOnlinePushHandlerFactory.create(contextProvider, PushModuleFactory.create(), pushEventTrackerProvider, EventHelperFactory.createFactory(), currentTimeProvider, pushTappedEventHelperProvider);
      // dispatchersProvider goes through a raw cast for this factory only.
      this.driverAccountRepositoryProvider = ReceiveDriverFleetStatusNotificationUseCaseFactory.create(notificationRepositoryProvider, currentTimeProvider, (Provider) dispatchersProvider, appLoggerProvider);
      this.fleetAssignVehicleHandler = FleetAssignPushHandlerFactory.create(contextProvider, driverAccountRepositoryProvider, dispatchersProvider, coroutineScopeProvider);
      this.fleetUnassignVehicleHandler = FleetUnassignPushHandlerFactory.create(contextProvider, driverAccountRepositoryProvider, dispatchersProvider, coroutineScopeProvider);
      this.forwardOrderDetailHandler = ForwardOrderPushHandlerFactory.create(contextProvider);
      // A single provider registered for three fraud payload types.
      this.fraudOrderHandler = FraudOrderPushHandlerFactory.create(contextProvider, pushEventTrackerProvider, PushModuleFactory.create(), EventHelperFactory.createFactory(), currentTimeProvider, pushTappedEventHelperProvider);
      this.inAppMessageHandler = PushNotificationFactory.create(contextProvider, appLoggerProvider, EventHelperFactory.createFactory(), pushTappedEventHelperProvider);
      this.inboxNewHandler = TapHandlerFactory.create(contextProvider, EventHelperFactory.createFactory(), pushTappedEventHelperProvider);
      this.gracePeriodStatusUpdateHandler = GracePeriodStatusPushHandlerFactory.create(contextProvider, EventHelperFactory.createFactory(), pushTappedEventHelperProvider);
      this.integrationLifecycleObserverProvider = BookingFactory.of(notificationRepositoryProvider, currentTimeProvider, appLoggerProvider);
      // Shares integrationLifecycleObserverProvider with orderEditUpdateHandler.
      this.informDriverOrderEditedSummaryHandler = OrderEditedPushHandlerFactory.create(contextProvider, appLoggerProvider, integrationLifecycleObserverProvider, dispatchersProvider, coroutineScopeProvider, EventHelperFactory.createFactory());
      this.notificationHandler = NavigationFactory.create(contextProvider, PushModuleFactory.create(), EventHelperFactory.createFactory());
      this.operationTaskHandler = PushTapReceiverFactory.create(contextProvider, EventHelperFactory.createFactory(), pushTappedEventHelperProvider);
      this.rhSafetyCheckerProvider = new RhSafetyCheckerFactory(componentParam);
      // The only handler given the safety checker; it also takes both cancel use cases.
      this.orderCancelHandler = MainScreenFactory.create(contextProvider, appLoggerProvider, eventSinkProvider, orderReassignNotificationUseCaseProvider, withdrawPreferenceStoreProvider, dispatchersProvider, coroutineScopeProvider, EventHelperFactory.createFactory(), pushTappedEventHelperProvider, rhSafetyCheckerProvider);
      this.orderEditUpdateHandler = TripDetailFactory.create(contextProvider, integrationLifecycleObserverProvider, dispatchersProvider, coroutineScopeProvider, EventHelperFactory.createFactory(), pushTappedEventHelperProvider);
      this.orderNewHandler = OrderFactory.create(contextProvider, eventSinkProvider, EventHelperFactory.createFactory(), pushTappedEventHelperProvider);
      this.orderNewFavHandler = DeepLinkFactory.create(contextProvider, EventHelperFactory.createFactory(), pushTappedEventHelperProvider);
      this.orderSignPickupFailHandler = ProfileFactory.create(contextProvider, EventHelperFactory.createFactory());
      this.orderSignPickupSuccessHandler = WalletFactory.create(contextProvider, EventHelperFactory.createFactory(), pushTappedEventHelperProvider);
      this.rearPayHandler = NotificationFactory.create(contextProvider, EventHelperFactory.createFactory(), pushTappedEventHelperProvider);
      this.remindSendBillHandler = ConfigFactory.create(contextProvider);
      this.ruleModelActionHandler = ReminderFactory.create(contextProvider, EventHelperFactory.createFactory(), pushTappedEventHelperProvider);
      this.consumeSbcAccountStatusChangeProvider = new SbcAccountStatusFactory(componentParam);
      this.driverTripInfoProvider = DriverTripFactory.createFactory(notificationRepositoryProvider, currentTimeProvider, appLoggerProvider);
      // Combines the consume-side and receive-side SBC use cases with dispatchers, scope, a push
      // module and an event helper.
      this.statusBasedControlStatusChangeHandler = DriverStatusFactory.create(contextProvider, consumeSbcAccountStatusChangeProvider, driverTripInfoProvider, dispatchersProvider, coroutineScopeProvider, PushModuleFactory.create(), EventHelperFactory.createFactory());
      this.driverAccountServiceProvider = new DriverAccountRepositoryFactory(componentParam);
      this.vehicleRepositoryProvider = new VehicleRepositoryFactory(componentParam);
      // Needs driverAccountServiceProvider and vehicleRepositoryProvider, both assigned on the two
      // lines before it.
      this.vehicleChangeNotificationStoreProvider = TripFactory.of(notificationRepositoryProvider, driverAccountServiceProvider, vehicleRepositoryProvider, currentTimeProvider, appLoggerProvider);
      this.vehicleChangeStatusUpdateHandler = CouponFactory.create(contextProvider, vehicleChangeNotificationStoreProvider, dispatchersProvider, coroutineScopeProvider, EventHelperFactory.createFactory(), pushTappedEventHelperProvider);
      this.orderFilterStoreProvider = new OrderFilterDataSourceFactory(componentParam);
      this.orderFlowFacadeProvider = DriverAccountInfoUseCaseFactory.create(orderFilterStoreProvider, driverAccountServiceProvider);
      // The inner assignment stores the onboarding repository provider and passes it in one step,
      // so driverOnboardingRepositoryProvider is set before the deposit/withdraw handler reads it.
      this.driverOnboardingRepositoryHandler = DriverDocumentFactory.createFactory(this.driverOnboardingRepositoryProvider = new DriverOnboardingRepositoryFactory(componentParam));
      this.loginRepositoryProvider = new LoginRepositoryFactory(componentParam);
      this.driverDepositWithdrawalToolTipRepositoryProvider = new DriverDepositWithdrawalToolTipFactory(componentParam);
      // Takes ten providers, including both the onboarding repository and its fetch use case.
      this.depositWithdrawUpdateHandler = DepositWithdrawPushHandlerFactory.create(contextProvider, orderFlowFacadeProvider, driverOnboardingRepositoryHandler, loginRepositoryProvider, driverDepositWithdrawalToolTipRepositoryProvider, driverOnboardingRepositoryProvider, EventHelperFactory.createFactory(), dispatchersProvider, coroutineScopeProvider, pushTappedEventHelperProvider);
      this.driverPenaltyRepositoryProvider = new DriverPenaltyRepositoryFactory(componentParam);
      this.cancellationPenaltyChangedProvider = new CancellationPenaltyChangedFactory(componentParam);
      // Depends on driverPenaltyRepositoryProvider and cancellationPenaltyChangedProvider,
      // assigned just above.
      this.cancelPenaltyNotifierProvider = CancelPenaltyNotifierFactory.of(notificationRepositoryProvider, driverPenaltyRepositoryProvider, currentTimeProvider, cancellationPenaltyChangedProvider, appLoggerProvider);
      this.loginSessionProvider = new LoginSessionFactory(componentParam);
      // One handler covering both penalty payload types.
      this.cancellationPenaltyHandler = DriverPenaltyPushHandlerFactory.create(contextProvider, cancelPenaltyNotifierProvider, loginSessionProvider, dispatchersProvider, coroutineScopeProvider, EventHelperFactory.createFactory(), pushTappedEventHelperProvider);
      this.driverStatusProvider = DriverOrderFactory.createFactory(notificationRepositoryProvider, currentTimeProvider, appLoggerProvider);
      this.pooledBundleOrderCancelHandler = PushPresenterFactory.create(contextProvider, appLoggerProvider, driverStatusProvider, dispatchersProvider, coroutineScopeProvider, EventHelperFactory.createFactory(), pushTappedEventHelperProvider);
      // Unlike most handlers here, this factory takes no context provider; it relies on the fetch
      // use case and the login repository.
      this.onBoardingStatusUpdateHandler = OnBoardingStatusUpdateHandlerFactory.create(driverOnboardingRepositoryHandler, loginRepositoryProvider, dispatchersProvider, coroutineScopeProvider);
      this.rideHailingRequestDocumentRejectedHandler = PushCoordinatorFactory.create(contextProvider, EventHelperFactory.createFactory(), pushTappedEventHelperProvider);
      this.rideHailingRequestDocumentApprovedHandler = PushTrackerFactory.create(contextProvider, EventHelperFactory.createFactory(), pushTappedEventHelperProvider);
      this.campaignEventTrackerHandlerProvider = new CampaignEventTrackerFactory(componentParam);
      this.rideHailingRequestApprovedHandler = PushNavigationFactory.create(contextProvider, EventHelperFactory.createFactory(), eventSinkProvider, campaignEventTrackerHandlerProvider, driverAccountServiceProvider, appConfigProvider, pushTappedEventHelperProvider);
      this.revokingRideHailingHandler = RevokingRideHailingHandlerFactory.create(contextProvider, EventHelperFactory.createFactory(), pushTappedEventHelperProvider);
      this.diagnosisHelperProvider = new DiagnosisHelperFactory(componentParam);
      // ItemFactory takes only the diagnosis helper.
      this.driverSystemDiagnosisHandler = ItemFactory.create(diagnosisHelperProvider);
      this.csChatNotificationHandler = ChatMessageFactory.create(contextProvider, EventHelperFactory.createFactory(), pushTappedEventHelperProvider);
      this.killSwitchFeatureProvider = PermissionCheckerFactory.create(contextProvider);
      this.driverRegistrationReminderHandler = DriverRegistrationReminderPushHandlerFactory.create(contextProvider, EventHelperFactory.createFactory(), pushTappedEventHelperProvider, eventSinkProvider, killSwitchFeatureProvider);
      // Assigned last. DoubleCheck.provider keeps the first instance created and returns it on
      // later get() calls. createPushFilter() reads it only after construction has finished.
      this.messageDeduplicatorProvider = DoubleCheck.provider(ClickHandlerFactory.create());
    }

    /**
     * This getter and every one below it returns a new instance per call; none is cached on this
     * component.
     */
    @Override
    public AppSettingsProvider getAppSettingsProvider() {
      return new AppSettingsProvider();
    }

    @Override
    public DeviceAppConfig getDeviceInfoProvider2() {
      // Reads component.context() at call time.
      return new DeviceAppConfig(Preconditions.checkNotNullFromComponent(component.context()));
    }

    @Override
    public AndroidDeviceInfoProvider getAndroidDeviceInfoProvider() {
      return new AndroidDeviceInfoProvider(Preconditions.checkNotNullFromComponent(component.context()));
    }

    @Override
    public DriverProfileProvider getDriverProfileProvider() {
      // Combines three component repositories with a fresh LoginSourceTracker from
      // createLoginSourceTracker().
      return new DriverProfileProvider(Preconditions.checkNotNullFromComponent(component.locationTempStoreRepository()), Preconditions.checkNotNullFromComponent(component.driverAccountRepository()), Preconditions.checkNotNullFromComponent(component.loginRepository()), createLoginSourceTracker());
    }

    @Override
    public LoginTokenProvider getLoginTokenProvider() {
      return new LoginTokenProvider(Preconditions.checkNotNullFromComponent(component.loginRepository()));
    }

    @Override
    public DcrmWebConfigProviderImpl getDcrmWebConfigProvider() {
      // Has no dependencies; a plain new instance.
      return new DcrmWebConfigProviderImpl();
    }

    @Override
    public UserSessionProvider getUserSessionProvider() {
      return new UserSessionProvider(Preconditions.checkNotNullFromComponent(component.appLogger()));
    }

    @Override
    public AppPrefsStore getAppPrefsStore() {
      return new AppPrefsStore(Preconditions.checkNotNullFromComponent(component.context()));
    }

    @Override
    public AppPreferencesProviderImpl getPreferenceStore3() {
      return new AppPreferencesProviderImpl(Preconditions.checkNotNullFromComponent(component.context()));
    }

    @Override
    public UnifiedSignatureProviderImpl getUnifiedSignatureProvider() {
      // Wraps the signature utility read from the component.
      return new UnifiedSignatureProviderImpl(Preconditions.checkNotNullFromComponent(component.signatureUtil()));
    }

    @Override
    public DefaultOrderModule getDefaultOrderModule() {
      return new DefaultOrderModule();
    }

    @Override
    public OrderKeyProvider getOrderKeyProvider() {
      return new OrderKeyProvider();
    }

    @Override
    public SecurityInitializer getSecurityInitializer() {
      // Pulls six dependencies straight from the component and nothing from the provider graph.
      return new SecurityInitializer(Preconditions.checkNotNullFromComponent(component.context()), Preconditions.checkNotNullFromComponent(component.appLogger()), Preconditions.checkNotNullFromComponent(component.argus()), Preconditions.checkNotNullFromComponent(component.apiRouteProvider()), Preconditions.checkNotNullFromComponent(component.loginRepository()), Preconditions.checkNotNullFromComponent(component.driverAccountRepository()));
    }

    @Override
    public RemoteConfigManager getRemoteConfigManager() {
      return new RemoteConfigManager(Preconditions.checkNotNullFromComponent(component.appLogger()));
    }

    @Override
    public AppStartupInitializer getAppStartupInitializer() {
      // DoubleCheck.lazy wraps mqttManagerProvider, so the MQTT manager is not requested from the
      // component until the initializer calls get(). After that, the Lazy returns the same value
      // on later calls. Each call of this getter creates a new Lazy.
      return new AppStartupInitializer(Preconditions.checkNotNullFromComponent(component.securitySdkProvider()), Preconditions.checkNotNullFromComponent(component.signatureUtil()), Preconditions.checkNotNullFromComponent(component.ntpInit()), DoubleCheck.lazy(mqttManagerProvider), Preconditions.checkNotNullFromComponent(component.firebaseRemoteConfigProvider()));
    }

    @Override
    public RestrictRegionHintFetcher getRestrictRegionHintFetcher() {
      return new RestrictRegionHintFetcher();
    }

    @Override
    public AnalyticsEventLogger getAnalyticsEventLogger() {
      // A new OrderFlowReporter is created on each call.
      return new AnalyticsEventLogger(createOrderFlowReporter());
    }

    @Override
    public PushContentHandlerImpl getPushContentHandler() {
      // Main push entry. It assembles a new dispatcher over the handler map, a filter holding the
      // shared deduplicator, a push module, a new event tracker and the logger. Each call rebuilds
      // all of these, but the handler providers and the deduplicator are shared within this
      // component.
      return new PushContentHandlerImpl(Preconditions.checkNotNullFromComponent(component.context()), createPushDispatcher(), createPushFilter(), PushModuleFactory.providePushModule(), createPushEventTracker(), Preconditions.checkNotNullFromComponent(component.appLogger()));
    }

    @Override
    public TokenInvalidIntentProvider getTokenInvalidIntentProvider() {
      return new TokenInvalidIntentProvider(Preconditions.checkNotNullFromComponent(component.context()));
    }

    /**
     * Each nested class below adapts one AppComponent accessor to a Provider. get() delegates to
     * the provide method, which calls the accessor each time without caching.
     */
    static final class MqttManagerFactory implements Provider<MqttManager> {
      private final AppComponent component;

      MqttManagerFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public MqttManager get() {
        return provideMqttManager();
      }

      public MqttManager provideMqttManager(
         ) {
        // The accessor result passes through checkNotNullFromComponent before it is returned.
        return Preconditions.checkNotNullFromComponent(component.mqttManager());
      }
    }

    static final class ContextFactory implements Provider<Context> {
      private final AppComponent component;

      ContextFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public Context get() {
        return provideContext();
      }

      public Context provideContext() {
        return Preconditions.checkNotNullFromComponent(component.context());
      }
    }

    static final class AppLoggerFactory implements Provider<DriverLogger> {
      private final AppComponent component;

      AppLoggerFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public DriverLogger get() {
        return provideLogger();
      }

      public DriverLogger provideLogger() {
        // Backs appLoggerProvider, which most use cases and several handlers share.
        return Preconditions.checkNotNullFromComponent(component.appLogger());
      }
    }

    static final class NotificationRepositoryFactory implements Provider<FleetNotificationRepository> {
      private final AppComponent component;

      NotificationRepositoryFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public FleetNotificationRepository get() {
        return provideNotificationRepository();
      }

      public FleetNotificationRepository provideNotificationRepository() {
        // Backs notificationRepositoryProvider, the common input of the notification use cases.
        return Preconditions.checkNotNullFromComponent(component.notificationRepository());
      }
    }

    static final class CurrentTimeProviderFactory implements Provider<TimeProvider> {
      private final AppComponent component;

      CurrentTimeProviderFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public TimeProvider get() {
        return provideTimeProvider();
      }

      public TimeProvider provideTimeProvider() {
        // Backs currentTimeProvider, used by the use cases, the tap helper and the event trackers.
        return Preconditions.checkNotNullFromComponent(component.currentTimeProvider());
      }
    }

    /**
     * Wired as eventSinkProvider; it supplies component.sensorTrackerHandler() as an EventSink.
     */
    static final class SensorTrackerHandlerFactory implements Provider<EventSink> {
      private final AppComponent component;

      SensorTrackerHandlerFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public EventSink get() {
        return provideEventSink();
      }

      public EventSink provideEventSink() {
        return Preconditions.checkNotNullFromComponent(component.sensorTrackerHandler());
      }
    }

    static final class LatestMatchTimeRepositoryFactory implements Provider<LatestMatchTimeRepository> {
      private final AppComponent component;

      LatestMatchTimeRepositoryFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public LatestMatchTimeRepository get() {
        return provideKeyValueStore();
      }

      /**
       * Returns the latest-match-time repository; assignOrderHandler consumes it.
       */
      public LatestMatchTimeRepository provideKeyValueStore() {
        return Preconditions.checkNotNullFromComponent(component.latestMatchTimeRepository());
      }
    }

    static final class DriverInfoProviderFactory implements Provider<DeliveryRequest> {
      private final AppComponent component;

      DriverInfoProviderFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public DeliveryRequest get() {
        return provideDeliveryRequest();
      }

      public DeliveryRequest provideDeliveryRequest() {
        return Preconditions.checkNotNullFromComponent(component.driverInfoProvider());
      }
    }

    /**
     * Declared as Provider<CoroutineContextProvider>, while get() returns AppCoroutineDispatchers.
     * Java accepts this covariant return only because AppCoroutineDispatchers is a subtype of
     * CoroutineContextProvider.
     */
    static final class CoroutineDispatchersFactory implements Provider<CoroutineContextProvider> {
      private final AppComponent component;

      CoroutineDispatchersFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public AppCoroutineDispatchers get() {
        return provideDispatchers();
      }

      public AppCoroutineDispatchers provideDispatchers() {
        return Preconditions.checkNotNullFromComponent(component.appCoroutineDispatchers());
      }
    }

    /**
     * Reads component.coroutineScope(). initialize() takes the handler scope from
     * AppCoroutineScope_Factory, not from this class.
     */
    static final class CoroutineScopeFactory implements Provider<CoroutineScope> {
      private final AppComponent component;

      CoroutineScopeFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public CoroutineScope get() {
        return provideCoroutineScope();
      }

      public CoroutineScope provideCoroutineScope() {
        return Preconditions.checkNotNullFromComponent(component.coroutineScope());
      }
    }

    /**
     * Backs driverOnboardingRepositoryProvider.
     */
    static final class DriverOnboardingRepositoryFactory implements Provider<OnboardingRepository> {
      private final AppComponent component;

      DriverOnboardingRepositoryFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public OnboardingRepository get() {
        return provideOnboardingRepository();
      }

      public OnboardingRepository provideOnboardingRepository() {
        return Preconditions.checkNotNullFromComponent(component.driverOnboardingRepository());
      }
    }

    static final class VehicleRepositoryFactory implements Provider<VehicleRepository> {
      private final AppComponent component;

      VehicleRepositoryFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public VehicleRepository get() {
        return provideVehicleRepository();
      }

      public VehicleRepository provideVehicleRepository() {
        return Preconditions.checkNotNullFromComponent(component.vehicleRepository());
      }
    }

    static final class LoginRepositoryFactory implements Provider<ILoginRepository> {
      private final AppComponent component;

      LoginRepositoryFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public ILoginRepository get() {
        return provideLoginRepository();
      }

      public ILoginRepository provideLoginRepository() {
        return Preconditions.checkNotNullFromComponent(component.loginRepository());
      }
    }

    /**
     * Supplies the WithdrawPreferenceStore from the tool-tip repository accessor.
     */
    static final class DriverDepositWithdrawalToolTipFactory implements Provider<WithdrawPreferenceStore> {
      private final AppComponent component;

      DriverDepositWithdrawalToolTipFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public WithdrawPreferenceStore get() {
        return provideToolTipRepository();
      }

      public WithdrawPreferenceStore provideToolTipRepository() {
        return Preconditions.checkNotNullFromComponent(component.driverDepositWithdrawalToolTipRepository());
      }
    }

    /**
     * Exposes component.driverPenaltyRepository() under the PendingOrderProvider type.
     */
    static final class DriverPenaltyRepositoryFactory implements Provider<PendingOrderProvider> {
      private final AppComponent component;

      DriverPenaltyRepositoryFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public PendingOrderProvider get() {
        return provideDriverPenaltyRepository();
      }

      public PendingOrderProvider provideDriverPenaltyRepository() {
        return Preconditions.checkNotNullFromComponent(component.driverPenaltyRepository());
      }
    }

    /**
     * Exposes the cancellation-penalty-changed consume use case to the penalty notifier.
     */
    static final class CancellationPenaltyChangedFactory implements Provider<CancellationPenaltyUseCase> {
      private final AppComponent component;

      CancellationPenaltyChangedFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public CancellationPenaltyUseCase get() {
        return provideCancellationPenaltyUseCase();
      }

      public CancellationPenaltyUseCase provideCancellationPenaltyUseCase(
         ) {
        return Preconditions.checkNotNullFromComponent(component.consumeCancellationPenaltyChangedNotificationUseCase());
      }
    }

    /**
     * Backs loginSessionProvider for the penalty handler.
     */
    static final class LoginSessionFactory implements Provider<LoginStateProvider> {
      private final AppComponent component;

      LoginSessionFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public LoginStateProvider get() {
        return provideLoginState();
      }

      public LoginStateProvider provideLoginState() {
        return Preconditions.checkNotNullFromComponent(component.loginSession());
      }
    }

    /**
     * Backs the order filter store used by the account info use case.
     */
    static final class OrderFilterDataSourceFactory implements Provider<OrderFilterDataSource> {
      private final AppComponent component;

      OrderFilterDataSourceFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public OrderFilterDataSource get() {
        return provideOrderFilterStore();
      }

      public OrderFilterDataSource provideOrderFilterStore() {
        return Preconditions.checkNotNullFromComponent(component.orderFilterDataSourceRepository());
      }
    }

    /**
     * DriverAccountService from component.driverAccountRepository(), the same accessor the profile
     * provider and the login-source tracker read.
     */
    static final class DriverAccountRepositoryFactory implements Provider<DriverAccountService> {
      private final AppComponent component;

      DriverAccountRepositoryFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public DriverAccountService get() {
        return provideDriverAccountService();
      }

      public DriverAccountService provideDriverAccountService() {
        return Preconditions.checkNotNullFromComponent(component.driverAccountRepository());
      }
    }

    /**
     * Supplies the consume-side SBC use case to the status-change handler.
     */
    static final class SbcAccountStatusFactory implements Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> {
      private final AppComponent component;

      SbcAccountStatusFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public ConsumeSBCAccountStatusChangeNotificationUseCase get() {
        return provideSbcAccountStatusUseCase();
      }

      public ConsumeSBCAccountStatusChangeNotificationUseCase provideSbcAccountStatusUseCase(
         ) {
        return Preconditions.checkNotNullFromComponent(component.consumeSBCAccountStatusChangeNotificationUseCase());
      }
    }

    /**
     * Backs argusProvider, through which the push-received reporter reads analytics.
     */
    static final class ArgusFactory implements Provider<AnalyticsTracker> {
      private final AppComponent component;

      ArgusFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public AnalyticsTracker get() {
        return provideAnalyticsTracker();
      }

      public AnalyticsTracker provideAnalyticsTracker() {
        return Preconditions.checkNotNullFromComponent(component.argus());
      }
    }

    /**
     * Exposes component.appConfigProvider() as DriverTripInfo; used by the reporter and the
     * ride-hailing-approved handler.
     */
    static final class AppConfigProviderFactory implements Provider<DriverTripInfo> {
      private final AppComponent component;

      AppConfigProviderFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public DriverTripInfo get() {
        return provideAppConfig();
      }

      public DriverTripInfo provideAppConfig() {
        return Preconditions.checkNotNullFromComponent(component.appConfigProvider());
      }
    }

    /**
     * Supplies the diagnosis helper accessor to the system diagnosis handler.
     */
    static final class DiagnosisHelperFactory implements Provider<ConnectionStateListener> {
      private final AppComponent component;

      DiagnosisHelperFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public ConnectionStateListener get() {
        return provideDiagnosisHelper();
      }

      public ConnectionStateListener provideDiagnosisHelper() {
        return Preconditions.checkNotNullFromComponent(component.diagnosisHelper());
      }
    }

    /**
     * Supplies the safety checker to the order-cancel handler.
     */
    static final class RhSafetyCheckerFactory implements Provider<IRhSafetyChecker> {
      private final AppComponent component;

      RhSafetyCheckerFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public IRhSafetyChecker get() {
        return provideRhSafetyChecker();
      }

      public IRhSafetyChecker provideRhSafetyChecker() {
        return Preconditions.checkNotNullFromComponent(component.rhSafetyChecker());
      }
    }

    /**
     * Supplies the campaign event tracker accessor to the ride-hailing-approved handler.
     */
    static final class CampaignEventTrackerFactory implements Provider<AnalyticsEventListener> {
      private final AppComponent component;

      CampaignEventTrackerFactory(AppComponent component) {
        this.component = component;
      }

      @Override
      public AnalyticsEventListener get() {
        return provideEventListener();
      }

      public AnalyticsEventListener provideEventListener() {
        return Preconditions.checkNotNullFromComponent(component.campaignEventTrackerHandler());
      }
    }
  }
}
