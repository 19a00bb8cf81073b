/*
 * Builds the Dagger object graph for RecordSendBillActivity. builder() collects an AppComponent
 * and an ActivityModule, build() checks that both are present, and the new component wires every
 * provider once inside initialize. inject() then reads those providers, plus objects taken
 * straight from the AppComponent, and hands them to the activity's member injectors. Push
 * notifications go through two maps keyed by PushNotificationType, one of dialog displayers and
 * one of handlers, which feed the notification objects injected into the activity. Providers
 * wrapped with DoubleCheck hand out one shared instance per component, while the nested suppliers
 * ask the AppComponent again on every get().
 */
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

public final class RecordSendBillComponent {
  /**
   * Returns a fresh, empty builder on each call; both bind methods must run before build(), or
   * build() throws.
   */
  public static RecordSendBillActivityComponent.RecordSendBillComponentBuilder builder() {
    return new ComponentBuilder();
  }

  /**
   * Holds the two inputs until build(); each field stays null until its setter runs, and build()
   * rejects any that is still null.
   */
  static final class ComponentBuilder implements RecordSendBillActivityComponent.RecordSendBillComponentBuilder {
    private AppComponent appComponent;

    private ActivityModule activityModule;

    private ComponentBuilder() {
    }

    /**
     * Interface entry point; it delegates to setAppComponent so the null check and the fluent
     * return are shared with the concrete setter.
     */
    @Override
    public RecordSendBillActivityComponent.RecordSendBillComponentBuilder bindAppComponent(AppComponent appComponent) {
      return setAppComponent(appComponent);
    }

    /**
     * Delegates to setActivityModule for the same reason bindAppComponent delegates to its setter.
     */
    @Override
    public RecordSendBillActivityComponent.RecordSendBillComponentBuilder bindActivityModule(ActivityModule activityModule) {
      return setActivityModule(activityModule);
    }

    /**
     * Rejects null at once through checkNotNull instead of waiting for build(); calling it again
     * replaces the earlier value.
     */
    public ComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Same rules as setAppComponent: null fails here, and a repeat call overwrites the previous
     * module.
     */
    public ComponentBuilder setActivityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    @Override
    public RecordSendBillActivityComponent build() {
      // Each requirement check throws IllegalStateException naming the missing class, so a builder
      // given only an AppComponent fails on the second check, with ActivityModule named.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      // The constructor takes the module first and the component second; the builder keeps no
      // reference to the result, so each build() call yields a separate component.
      return new RecordSendBillComponentImpl(activityModule, appComponent);
    }
  }

  /**
   * One instance per build(); its DoubleCheck providers scope objects to this instance, so
   * activities injected from two different components get separate scoped objects.
   */
  static final class RecordSendBillComponentImpl implements RecordSendBillActivityComponent {
    /**
     * Kept for the steps that read the AppComponent directly at injection time (the create methods
     * and injectRecordSendBillActivity) rather than through a provider field.
     */
    private final AppComponent appComponent;

    private final RecordSendBillComponentImpl recordSendBillComponentImpl = this;

    /**
     * The provider fields are non-final because initialize, not the constructor body, assigns
     * them; each is set once there, and a field read before initialize reaches its assignment is
     * still null.
     */
    private Provider<NotificationSettings> bindNotificationPolicyWriterProvider;

    private Provider<FleetNotificationRepository> notificationRepositoryProvider;

    private Provider<NotificationEventChannel> bindPushNavigationUseCaseProvider;

    private Provider<NotificationSourceFlow> notificationSettingsProvider;

    private Provider<PushNotificationSettings> notificationPolicyProvider;

    private Provider<Context> contextProvider;

    private Provider<ResourceResolver> resourceProviderProvider;

    private Provider<BundleOrderCancelDialogHandler> bundleOrderCancelDisplayerProvider;

    private Provider<OrderAutoCompleteDialogHandler> autoCompleteDisplayerProvider;

    private Provider<AviraErrorDialogHandler> aviraErrorDisplayerProvider;

    /**
     * Same thirteen keys as pushHandlerMapByTypeProvider, but this map yields
     * NotificationDisplayer values where that one yields NotificationHandler values.
     */
    private Provider<Map<PushNotificationType, NotificationDisplayer>> pushHandlersByTypeProvider;

    private Provider<DriverLogger> appLoggerProvider;

    private Provider<FragmentManager> fragmentActivityFragmentManagerProvider;

    private Provider<NotificationPresenter> pushNotificationHandleManagerProvider;

    /**
     * Memoizing view of pushNotificationHandleManagerProvider: the unwrapped factory builds a new
     * presenter on each get(), while this field keeps returning the first one.
     */
    private Provider<NotificationConsumer> bindNotificationConsumerProvider;

    private Provider<FragmentActivity> fragmentActivityProvider;

    private Provider<PushDialogResultListener> activityNotificationPresenterProvider;

    private Provider<NotificationFilter> bindNotificationPresenterProvider;

    private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider;

    private Provider<LocationCheckResultLauncher> locationCheckerProvider;

    private Provider<TextFormat> constantsProvider;

    private Provider<EventSink> sensorTrackerHandlerProvider;

    private Provider<OrderPushNavigator> assignOrderMapperProvider;

    private Provider<AssignOrderHandler> assignOrderHandlerProvider;

    private Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelUseCaseProvider;

    private Provider<OrderDetailLauncher> bundleOrderCancelMapperProvider;

    private Provider<BundleOrderCancelHandler> bundleOrderCancelHandlerProvider;

    private Provider<OrderDetailNavigator> orderCancelMapperProvider;

    private Provider<OrderCancelPushHandler> orderCancelHandlerProvider;

    private Provider<OrderEditPushHandler> orderEditByUserMapperProvider;

    private Provider<OrderEditByUserPushHandler> orderEditByUserHandlerProvider;

    private Provider<OrderDetailLocationNavigator> orderEditByCsMapperProvider;

    private Provider<OrderEditByCsPushHandler> orderEditByCsHandlerProvider;

    private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeAccountStatusUseCaseProvider;

    private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;

    private Provider<PushNotificationHandler> sbcAccountStatusHandlerProvider;

    private Provider<CancellationPenaltyUseCase> consumeCancellationPenaltyChangedUseCaseProvider;

    private Provider<OrderNavigator> penaltyChangedMapperProvider;

    private Provider<CancellationPenaltyHandler> penaltyChangedHandlerProvider;

    private Provider<OrderDetailNavigator> autoCompleteMapperProvider;

    private Provider<OrderAutoCompleteHandler> autoCompleteHandlerProvider;

    private Provider<PairedOrderCancelPushHandler> pairedOrderCancelHandlerProvider;

    private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider;

    private Provider<DriverRatingsNavigator> vehicleChangeApprovedMapperProvider;

    private Provider<VehicleChangeApprovedHandler> vehicleChangeApprovedHandlerProvider;

    private Provider<FlagStore> appPreferencesProvider;

    private Provider<CommonConfigStore> commonConfigProvider;

    private Provider<OtpCodeRequester> otpGetConfigUseCaseProvider;

    private Provider<AnalyticsTracker> argusProvider;

    private Provider<DriverTripInfo> appConfigProvider;

    private Provider<DeliveryRequest> driverInfoProvider;

    private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;

    private Provider<TimeProvider> timeProvider;

    private Provider<Triple3Holder> appCoroutineDispatchersProvider;

    /**
     * Used only by vehicleChangeRejectedMapperProvider; the activity's own verifier comes from
     * createHCaptchaVerifier, so the two are distinct objects.
     */
    private Provider<HCaptchaVerifier> hCaptchaHandlerProvider;

    private Provider<VehicleChangeCaptchaHandler> vehicleChangeRejectedMapperProvider;

    private Provider<VehicleChangeRequestHandler> vehicleChangeRejectedHandlerProvider;

    private Provider<VehiclePairingUseCase> acknowledgeVehiclePairingOperationUseCaseProvider;

    private Provider<FleetAssignHandler> driverFleetHandlerProvider;

    private Provider<Map<PushNotificationType, NotificationHandler>> pushHandlerMapByTypeProvider;

    private Provider<NotificationObserver> notificationProcessProxyProvider;

    /**
     * Scoped wrapper of notificationProcessProxyProvider; this one is injected into the activity,
     * so repeated inject() calls on one component share a single proxy.
     */
    private Provider<NotificationObserver> provideNotificationProcessProxyProvider;

    private Provider<OrderApiService> orderRepositoryProvider;

    private Provider<OrderDetailLoader> orderDataSourceProvider;

    private Provider<PriceTransformer> priceTransformerProvider;

    /**
     * Not a Provider but the module object itself, held so initialize can pass it to
     * createFactory.
     */
    private RecordSendBillViewModelModule recordSendBillViewModelFactory;

    private Provider<RecordSendBillViewModel.RecordSendBillViewModelFactory> recordSendBillViewModelFactoryProvider;

    /**
     * Stores appComponent for the injection-time reads; initialize works from the parameters, so
     * its wiring does not depend on this assignment.
     */
    private RecordSendBillComponentImpl(ActivityModule activityModuleParam, AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      initialize(activityModuleParam, appComponentParam);
    }

    /**
     * Can be called more than once: each call reassigns every member, sharing the
     * DoubleCheck-scoped objects but building new unscoped ones such as the hCaptcha verifier and
     * LbsTrackingPolicy.
     */
    @Override
    public void inject(RecordSendBillActivity view) {
      injectRecordSendBillActivity(view);
    }

    /**
     * Reads three AppComponent accessors on each call, so every verifier built by
     * createHCaptchaVerifier gets its own monitor; a null from any accessor throws
     * NullPointerException.
     */
    private HCaptchaMonitor createHCaptchaMonitor() {
      return new HCaptchaMonitor(Preconditions.checkNotNullFromComponent(appComponent.argus()), Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
    }

    /**
     * Builds the verifier from AppComponent accessors and a fresh monitor instead of going through
     * hCaptchaHandlerProvider; the argument order must match the HCaptchaVerifier constructor.
     */
    private HCaptchaVerifier createHCaptchaVerifier() {
      return new HCaptchaVerifier(Preconditions.checkNotNullFromComponent(appComponent.appLogger()), Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider()), Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase()), createHCaptchaMonitor(), Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()));
    }

    /**
     * Same direct-construction pattern: five AppComponent accessors, read in constructor order,
     * give a new LbsTrackingPolicy on each call, which is injected as the activity's location
     * upload helper.
     */
    private LbsTrackingPolicy createDeliveryPlusUseCase() {
      return new LbsTrackingPolicy(Preconditions.checkNotNullFromComponent(appComponent.deliveryPlusRepository()), Preconditions.checkNotNullFromComponent(appComponent.latestMatchTimeRepository()), Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
    }

    /**
     * The eight members declared on AppCompatNotificationActivity are assigned first, then the
     * view model factory through RecordSendBillActivity's own injector; the same instance is
     * returned.
     */
    private RecordSendBillActivity injectRecordSendBillActivity(RecordSendBillActivity instance) {
      AppCompatNotificationActivity_MembersInjector.injectSensorTrackHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
      AppCompatNotificationActivity_MembersInjector.injectNotificationRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
      AppCompatNotificationActivity_MembersInjector.injectDriverAccountRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
      AppCompatNotificationActivity_MembersInjector.injectLoginSession(instance, Preconditions.checkNotNullFromComponent(appComponent.loginSession()));
      // A new verifier on each injection, unlike the scoped policy writer and proxy that follow.
      AppCompatNotificationActivity_MembersInjector.injectHCaptchaUtil(instance, createHCaptchaVerifier());
      AppCompatNotificationActivity_MembersInjector.injectNotificationPolicyWriter(instance, bindNotificationPolicyWriterProvider.get());
      // The first get() on a component creates the proxy; later calls, including those from a
      // second inject(), return that same object.
      AppCompatNotificationActivity_MembersInjector.injectPushNotificationProxy(instance, provideNotificationProcessProxyProvider.get());
      AppCompatNotificationActivity_MembersInjector.injectLocationUploadHelper(instance, createDeliveryPlusUseCase());
      // The only member set through RecordSendBillActivity's own injector; its dependencies were
      // fixed in initialize.
      RecordSendBillActivity_MembersInjector.injectViewModelFactory(instance, recordSendBillViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Assignment order is dependency order: each factory call captures the provider fields it is
     * given at that moment, so moving a line above a field it reads would pass null into that
     * factory. For example, notificationSettingsProvider needs notificationRepositoryProvider and
     * bindPushNavigationUseCaseProvider to be assigned first.
     */
    private void initialize(final ActivityModule activityModuleParam,
        final AppComponent appComponentParam) {
      // The writer is scoped, so the instance injected into the activity is the same one
      // PushNotificationSettings is built from.
      this.bindNotificationPolicyWriterProvider = DoubleCheck.provider(PresenterModelFactory.getInstance());
      // Like every nested supplier created here, it defers its AppComponent call until get();
      // initialize itself calls no AppComponent accessor.
      this.notificationRepositoryProvider = new NotificationRepositorySupplier(appComponentParam);
      // Scoped channel shared by notificationSettingsProvider and the process proxy, so both see
      // one instance.
      this.bindPushNavigationUseCaseProvider = DoubleCheck.provider(NotificationEventChannelFactory.getInstance());
      // The raw casts here and below pass a provider to a factory parameter of a different
      // declared type; they bypass generic checks, so a wrong binding would surface only as
      // ClassCastException when the value is used.
      this.notificationSettingsProvider = NotificationViewModelFactory.createInstance(notificationRepositoryProvider, (Provider) bindPushNavigationUseCaseProvider);
      // Scoped settings built over the scoped writer; they go to both the presenter and the proxy,
      // so both read the same object.
      this.notificationPolicyProvider = DoubleCheck.provider(NotificationStateFactory.createInstance((Provider) bindNotificationPolicyWriterProvider));
      this.contextProvider = new ContextSupplier(appComponentParam);
      // Shared input of the three displayers built next; the other ten displayers come from
      // getInstance() factories and take no dependencies here.
      this.resourceProviderProvider = ContextHelperFactory.create(contextProvider);
      this.bundleOrderCancelDisplayerProvider = BundleOrderCancelDialogHandlerFactory.create(resourceProviderProvider);
      this.autoCompleteDisplayerProvider = OrderAutoCompleteDialogHandlerFactory.create(resourceProviderProvider);
      this.aviraErrorDisplayerProvider = StoreFactory.create(resourceProviderProvider);
      // Displayers used by the notification handle manager, one per push type
      this.pushHandlersByTypeProvider = ((MapFactory.Builder) MapFactory.builder(13)).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, (Provider) bundleOrderCancelDisplayerProvider).put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, (Provider) SbcStatusChangeDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, (Provider) CancellationPenaltyDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, (Provider) autoCompleteDisplayerProvider).put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, (Provider) OrderCancelDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, (Provider) AssignOrderDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, (Provider) OrderEditReminderDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, (Provider) OrderEditByCsDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, (Provider) aviraErrorDisplayerProvider).put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, (Provider) PairedOrderCancelDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, (Provider) VehicleChangeApprovedDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, (Provider) VehicleChangeRejectedDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, (Provider) FleetAssignDialogHandlerFactory.getInstance()).build();
      this.appLoggerProvider = new AppLoggerSupplier(appComponentParam);
      // The fragment manager and the fragment activity both come from ActivityModule and are
      // scoped, so the displayers, mappers and presenter of one component all work against one
      // activity.
      this.fragmentActivityFragmentManagerProvider = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModuleParam));
      // The presenter receives the displayer map, settings, policy, logger and fragment manager;
      // it is unscoped, so the proxy only ever sees the instance cached by
      // bindNotificationConsumerProvider.
      this.pushNotificationHandleManagerProvider = NotificationPresenterFactory.create((Provider) notificationSettingsProvider, (Provider) notificationPolicyProvider, pushHandlersByTypeProvider, appLoggerProvider, fragmentActivityFragmentManagerProvider);
      this.bindNotificationConsumerProvider = DoubleCheck.provider((Provider) pushNotificationHandleManagerProvider);
      this.fragmentActivityProvider = DoubleCheck.provider(ActivityProvider.create(activityModuleParam));
      // The dialog result listener is unscoped; bindNotificationPresenterProvider caches the first
      // one, and the proxy is given only that cached view.
      this.activityNotificationPresenterProvider = DialogFactory.create(fragmentActivityProvider);
      this.bindNotificationPresenterProvider = DoubleCheck.provider((Provider) activityNotificationPresenterProvider);
      this.consumeOrderPushNotificationUseCaseProvider = new ConsumeOrderPushSupplier(appComponentParam);
      // Scoped location checker from ActivityModule, shared by the assign-order and both
      // order-edit mappers.
      this.locationCheckerProvider = DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModuleParam));
      this.constantsProvider = new ConstantsSupplier(appComponentParam);
      this.sensorTrackerHandlerProvider = new SensorTrackerSupplier(appComponentParam);
      // Each push type pairs a handler with a mapper: the handler factory takes a consume use case
      // plus the mapper built just before it, so the mapper line must stay above its handler.
      this.assignOrderMapperProvider = AssignOrderNotifierFactory.create(locationCheckerProvider, fragmentActivityProvider, appLoggerProvider, constantsProvider, sensorTrackerHandlerProvider);
      this.assignOrderHandlerProvider = AssignOrderHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, assignOrderMapperProvider);
      this.consumeBundleOrderCancelUseCaseProvider = new ConsumeBundleOrderCancelSupplier(appComponentParam);
      this.bundleOrderCancelMapperProvider = BundleOrderCancelNotifierFactory.create(fragmentActivityFragmentManagerProvider);
      this.bundleOrderCancelHandlerProvider = BundleOrderCancelHandlerFactory.create(consumeBundleOrderCancelUseCaseProvider, bundleOrderCancelMapperProvider);
      this.orderCancelMapperProvider = OrderCancelNotifierFactory.create(constantsProvider, appLoggerProvider);
      this.orderCancelHandlerProvider = OrderCancelHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, orderCancelMapperProvider);
      this.orderEditByUserMapperProvider = OrderEditByUserNotifierFactory.create(appLoggerProvider, locationCheckerProvider, sensorTrackerHandlerProvider, fragmentActivityProvider);
      this.orderEditByUserHandlerProvider = OrderEditByUserHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, orderEditByUserMapperProvider);
      this.orderEditByCsMapperProvider = OrderEditByCsNotifierFactory.create(constantsProvider, appLoggerProvider, sensorTrackerHandlerProvider, locationCheckerProvider, fragmentActivityProvider);
      this.orderEditByCsHandlerProvider = OrderEditByCsHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, orderEditByCsMapperProvider);
      this.consumeAccountStatusUseCaseProvider = new ConsumeSbcAccountStatusSupplier(appComponentParam);
      this.consumeAviraErrorUseCaseProvider = new ConsumeAviraErrorSupplier(appComponentParam);
      // One handler serves two push types: it receives both the account-status and the Avira-error
      // use case, and the handler map registers it under both keys.
      this.sbcAccountStatusHandlerProvider = AccountStatusHandlerFactory.create(consumeAccountStatusUseCaseProvider, consumeAviraErrorUseCaseProvider);
      this.consumeCancellationPenaltyChangedUseCaseProvider = new ConsumeCancellationPenaltySupplier(appComponentParam);
      this.penaltyChangedMapperProvider = PenaltyChangedNotifierFactory.create(fragmentActivityProvider);
      this.penaltyChangedHandlerProvider = PenaltyChangedHandlerFactory.create(consumeCancellationPenaltyChangedUseCaseProvider, penaltyChangedMapperProvider);
      this.autoCompleteMapperProvider = AutoCompleteNotifierFactory.create(constantsProvider);
      this.autoCompleteHandlerProvider = AutoCompleteHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, autoCompleteMapperProvider);
      // The paired-order-cancel mapper comes from a no-argument factory created inline, so no
      // field holds it.
      this.pairedOrderCancelHandlerProvider = PairedOrderCancelHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, sensorTrackerHandlerProvider, PairedOrderCancelNotifierFactory.create());
      this.acknowledgeVehicleChangeReviewResultUseCaseProvider = new AcknowledgeVehicleChangeReviewResultSupplier(appComponentParam);
      this.vehicleChangeApprovedMapperProvider = VehicleChangeApprovedNotifierFactory.create(fragmentActivityProvider);
      this.vehicleChangeApprovedHandlerProvider = VehicleChangeApprovedHandlerFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, vehicleChangeApprovedMapperProvider);
      this.appPreferencesProvider = new AppPreferencesSupplier(appComponentParam);
      this.commonConfigProvider = new CommonConfigSupplier(appComponentParam);
      this.otpGetConfigUseCaseProvider = new OtpGetConfigSupplier(appComponentParam);
      this.argusProvider = new ArgusProviderSupplier(appComponentParam);
      this.appConfigProvider = new AppConfigSupplier(appComponentParam);
      this.driverInfoProvider = new DriverInfoSupplier(appComponentParam);
      // Feeds hCaptchaHandlerProvider only; it is unscoped, so each verifier that provider builds
      // gets its own monitor.
      this.hCaptchaMonitorProvider = HCaptchaMonitorFactory.create(argusProvider, appConfigProvider, driverInfoProvider);
      this.timeProvider = new CurrentTimeSupplier(appComponentParam);
      this.appCoroutineDispatchersProvider = new AppCoroutineDispatchersSupplier(appComponentParam);
      // This verifier path serves the vehicle-change-rejected mapper; the activity's verifier is
      // built separately in createHCaptchaVerifier.
      this.hCaptchaHandlerProvider = HCaptchaHandlerFactory.create(appLoggerProvider, appPreferencesProvider, commonConfigProvider, otpGetConfigUseCaseProvider, hCaptchaMonitorProvider, timeProvider, appCoroutineDispatchersProvider);
      this.vehicleChangeRejectedMapperProvider = VehicleChangeRejectedNotifierFactory.create(fragmentActivityProvider, hCaptchaHandlerProvider);
      this.vehicleChangeRejectedHandlerProvider = VehicleChangeRejectedHandlerFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, vehicleChangeRejectedMapperProvider);
      this.acknowledgeVehiclePairingOperationUseCaseProvider = new AcknowledgeVehiclePairingOperationSupplier(appComponentParam);
      this.driverFleetHandlerProvider = DriverFleetHandlerFactory.create(acknowledgeVehiclePairingOperationUseCaseProvider);
      // Handlers used by the notification process proxy, one per push type
      this.pushHandlerMapByTypeProvider = ((MapFactory.Builder) MapFactory.builder(13)).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, (Provider) assignOrderHandlerProvider).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, (Provider) bundleOrderCancelHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, (Provider) orderCancelHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, (Provider) orderEditByUserHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, (Provider) orderEditByCsHandlerProvider).put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, (Provider) sbcAccountStatusHandlerProvider).put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, (Provider) sbcAccountStatusHandlerProvider).put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, (Provider) penaltyChangedHandlerProvider).put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, (Provider) autoCompleteHandlerProvider).put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, (Provider) pairedOrderCancelHandlerProvider).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, (Provider) vehicleChangeApprovedHandlerProvider).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, (Provider) vehicleChangeRejectedHandlerProvider).put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, (Provider) driverFleetHandlerProvider).build();
      // The proxy combines the cached consumer and presenter, the channel, the settings, this
      // handler map, the activity and the logger.
      this.notificationProcessProxyProvider = NotificationDialogFactory.create(bindNotificationConsumerProvider, bindNotificationPresenterProvider, (Provider) bindPushNavigationUseCaseProvider, (Provider) notificationPolicyProvider, pushHandlerMapByTypeProvider, fragmentActivityProvider, appLoggerProvider);
      this.provideNotificationProcessProxyProvider = DoubleCheck.provider((Provider) notificationProcessProxyProvider);
      this.orderRepositoryProvider = new OrderRepositorySupplier(appComponentParam);
      // The data source wraps orderRepositoryProvider, whose supplier asks the AppComponent again
      // on each get().
      this.orderDataSourceProvider = SingleSourceFactory.create(orderRepositoryProvider);
      this.priceTransformerProvider = new PriceTransformerSupplier(appComponentParam);
      // The view model's factory (RecordSendBillViewModelModule, the generated factory under the
      // name RecordSendBillViewModel_Factory) shares orderRepositoryProvider directly and through
      // the bill sender (OrderDetailLoader).
      this.recordSendBillViewModelFactory = RecordSendBillViewModelModule.create(appLoggerProvider, sensorTrackerHandlerProvider, orderDataSourceProvider, appCoroutineDispatchersProvider, priceTransformerProvider, orderRepositoryProvider);
      // Wraps it into the factory type the activity receives.
      this.recordSendBillViewModelFactoryProvider = RecordSendBillViewModelFactoryImpl.createFactory(recordSendBillViewModelFactory);
    }

    /**
     * Every nested supplier follows this shape: it keeps the AppComponent, calls one accessor on
     * each get(), and throws NullPointerException if that accessor returns null. Nothing is cached
     * here, so any scoping of these objects comes from the AppComponent side.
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
     * Source for resourceProviderProvider; the context is looked up on each get().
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

    /**
     * Logger supplier shared by the presenter, several mappers, the proxy, the hCaptcha handler
     * and the view model module.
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

    /**
     * Supplies TextFormat to the assign-order, order-cancel, edit-by-CS and auto-complete mappers.
     */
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
     * EventSink supplier for mappers, handlers and the view model module; the activity's own
     * sensor track handler is read from sensorTrackerHandler() directly during injection.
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

    /**
     * Sole use case of the bundle-order-cancel handler.
     */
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
     * Used by six handlers (assign, order cancel, both edit types, auto-complete and paired-order
     * cancel), and each of them triggers its own lookup.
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

    /**
     * Paired with ConsumeSbcAccountStatusSupplier in the single account-status handler.
     */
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

    /**
     * Second input of that shared handler, alongside the Avira-error use case.
     */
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

    /**
     * Sole use case of the penalty-changed handler.
     */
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

    /**
     * Shared by the vehicle-change approved and rejected handlers.
     */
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

    /**
     * Dispatchers supplier shared by the hCaptcha handler and the view model module;
     * createHCaptchaVerifier reads appCoroutineDispatchers() directly instead.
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

    /**
     * Used by the hCaptcha handler in initialize; the create methods call currentTimeProvider()
     * directly.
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

    /**
     * Only the view model module receives this supplier.
     */
    static final class PriceTransformerSupplier implements Provider<PriceTransformer> {
      private final AppComponent appComponent;

      PriceTransformerSupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PriceTransformer get() {
        return Preconditions.checkNotNullFromComponent(appComponent.priceTransformer());
      }
    }

    /**
     * Sole input of the driver fleet handler.
     */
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
     * One of three inputs of hCaptchaMonitorProvider; createHCaptchaMonitor reads the same
     * accessor directly.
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
     * Second monitor input, read on each get().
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

    /**
     * Used only by hCaptchaHandlerProvider.
     */
    static final class AppPreferencesSupplier implements Provider<FlagStore> {
      private final AppComponent appComponent;

      AppPreferencesSupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public FlagStore get() {
        return Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider());
      }
    }

    /**
     * Used only by hCaptchaHandlerProvider; createHCaptchaVerifier calls otpGetConfigUseCase()
     * directly.
     */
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

    /**
     * Because each get() asks the AppComponent again, the repository given to the view model
     * module and the one inside the data source are the same object only if the AppComponent
     * returns a shared instance.
     */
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
     * Read by the hCaptcha handler; createDeliveryPlusUseCase and createHCaptchaVerifier call
     * commonConfigProvider() directly instead.
     */
    static final class CommonConfigSupplier implements Provider<CommonConfigStore> {
      private final AppComponent appComponent;

      CommonConfigSupplier(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CommonConfigStore get() {
        return Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider());
      }
    }

    /**
     * Third monitor input; createHCaptchaMonitor and createDeliveryPlusUseCase read
     * driverInfoProvider() directly.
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
