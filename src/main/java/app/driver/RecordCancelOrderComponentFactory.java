package app.driver;

import dagger.internal.MapFactory;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.monitor.impl.HCaptchaMonitor;
import com.garterio.common_android.monitor.impl.OrderFlowMonitor;
import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper;
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor;
import com.garterio.driver.module_record.di.module.OrderInfoModule;
import com.garterio.driver.module_record.mvvm.order_cacel.RecordCancelOrderDetailReasonFragment;
import com.garterio.driver.module_record.mvvm.order_cacel.RecordCancelOrderEvidenceFragment;
import com.garterio.driver.module_record.mvvm.order_cacel.RecordCancelOrderMainReasonFragment;
import com.garterio.driver.module_record.mvvm.order_cacel.RecordOrderCancelActivity;
import com.garterio.global.driver.common.entity.OrderInfo;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.di.AppComponent;

import java.util.Map;
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase;

/**
 * The order-cancel screen's component (RecordOrderCancelComponent), written nowhere in the first
 * commit: the cancel activity and its three pages (main reason, detail reason, evidence) share one
 * activity scope. Written in the generated components' form (as RecordComponentFactory): the base
 * screen's members and the in-screen push pair (NotificationSettings and the DialogPushHandler
 * observer) for the activity, then each page's fields through its MembersInjector, with the view
 * model factories built from the app's graph and the order bound by OrderInfoModule.
 */
public final class RecordCancelOrderComponentFactory {
  public static RecordOrderCancelComponent.RecordOrderCancelComponentBuilder builder() {
    return new Builder();
  }

  /**
   * All three inputs must be bound before build(); each setter rejects null at once.
   */
  static final class Builder implements RecordOrderCancelComponent.RecordOrderCancelComponentBuilder {
    private AppComponent appComponent;

    private ActivityModule activityModule;

    private OrderInfoModule orderInfoModule;

    private Builder() {}

    @Override
    public Builder bindAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder bindActivityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    @Override
    public Builder bindOrderInfoModule(OrderInfoModule orderInfoModule) {
      this.orderInfoModule = Preconditions.checkNotNull(orderInfoModule);
      return this;
    }

    @Override
    public RecordOrderCancelComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(orderInfoModule, OrderInfoModule.class);
      return new RecordOrderCancelComponentImpl(activityModule, orderInfoModule, appComponent);
    }
  }

  /**
   * One screen's graph. Fields wrapped in DoubleCheck hand out one instance for the life of this
   * object; everything else is built on each get() or read from AppComponent again.
   */
  static final class RecordOrderCancelComponentImpl implements RecordOrderCancelComponent {
    private final AppComponent appComponent;

    /** The order the screen cancels, the same instance for every page (OrderInfoModule). */
    private final OrderInfo orderInfo;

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

    private Provider<Map<PushNotificationType, NotificationDisplayer>> pushHandlersByTypeProvider;

    private Provider<DriverLogger> appLoggerProvider;

    private Provider<FragmentManager> fragmentActivityFragmentManagerProvider;

    private Provider<NotificationPresenter> pushNotificationHandleManagerProvider;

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

    private Provider<HCaptchaVerifier> hCaptchaHandlerProvider;

    private Provider<VehicleChangeCaptchaHandler> vehicleChangeRejectedMapperProvider;

    private Provider<VehicleChangeRequestHandler> vehicleChangeRejectedHandlerProvider;

    private Provider<VehiclePairingUseCase> acknowledgeVehiclePairingOperationUseCaseProvider;

    private Provider<FleetAssignHandler> driverFleetHandlerProvider;

    private Provider<Map<PushNotificationType, NotificationHandler>> pushHandlerMapByTypeProvider;

    private Provider<NotificationObserver> notificationProcessProxyProvider;

    private Provider<NotificationObserver> provideNotificationProcessProxyProvider;

    private RecordOrderCancelComponentImpl(ActivityModule activityModuleParam, OrderInfoModule orderInfoModuleParam, AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.orderInfo = orderInfoModuleParam.getOrderInfo();
      initialize(activityModuleParam, appComponentParam);
    }

    /**
     * Builds a new HCaptchaVerifier on every call, with its own new HCaptchaMonitor. The instance
     * injected into the activity is therefore not the one the vehicle-change-rejected notifier
     * gets through hCaptchaHandlerProvider.
     */
    private HCaptchaVerifier hCaptchaUtil2() {
      // Argument order must match the HCaptchaVerifier constructor. Each AppComponent value is
      // null-checked, so a null binding throws here instead of inside the handler.
      return new HCaptchaVerifier(
          Preconditions.checkNotNullFromComponent(appComponent.appLogger()),
          Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase()),
          hCaptchaMonitor2(),
          Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()));
    }

    /**
     * Not cached: each call yields a fresh monitor, built from the same three AppComponent values
     * that hCaptchaMonitorProvider uses.
     */
    private HCaptchaMonitor hCaptchaMonitor2() {
      return new HCaptchaMonitor(
          Preconditions.checkNotNullFromComponent(appComponent.argus()),
          Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
    }

    /**
     * Rebuilt on each injection; nothing in this component holds on to it.
     */
    private LbsTrackingPolicy lbsTrackingPolicy() {
      return new LbsTrackingPolicy(
          Preconditions.checkNotNullFromComponent(appComponent.deliveryPlusRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.latestMatchTimeRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
    }



    // region the pages' view model factories: each call builds new instances from the AppComponent
    // values (nothing here is scoped but the order).

    private ResourceResolver resourceResolver() {
      return new ResourceResolver(Preconditions.checkNotNullFromComponent(appComponent.context()));
    }

    private MainReasonViewModelFactory mainReasonViewModelFactory() {
      AdRemoteApi api = Preconditions.checkNotNullFromComponent(appComponent.recordServiceRepository());
      return new MainReasonViewModelFactory(
          orderInfo,
          new RemoteAdStatusRepository(api),
          new AdStatusRepository(Preconditions.checkNotNullFromComponent(appComponent.rhOrderRepository())),
          Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()),
          Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()),
          resourceResolver());
    }

    /** A delivery cancel is checked through ApiStatusChecker, a ride-hailing one through LocationUploader. */
    private DetailReasonViewModelFactory detailReasonViewModelFactory() {
      return new DetailReasonViewModelFactory(
          orderInfo,
          Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()),
          Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()),
          new ApiStatusChecker(Preconditions.checkNotNullFromComponent(appComponent.recordServiceRepository())),
          new LocationUploader(Preconditions.checkNotNullFromComponent(appComponent.rhOrderRepository()), Preconditions.checkNotNullFromComponent(appComponent.locationTempStoreRepository())),
          Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()),
          resourceResolver());
    }

    private EvidenceImageHelper evidenceImageHelper() {
      TimeProvider time = Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider());
      EventSink events = Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler());
      ImageUploadMonitor monitor = new ImageUploadMonitor(
          Preconditions.checkNotNullFromComponent(appComponent.argus()),
          Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
      ImageUploadRepository uploader = new ImageUploadRepository(
          Preconditions.checkNotNullFromComponent(appComponent.imageRepository()),
          new ImageCompressHelper(events), time, monitor);
      return new EvidenceImageHelper(
          Preconditions.checkNotNullFromComponent(appComponent.context()), time,
          Preconditions.checkNotNullFromComponent(appComponent.appLogger()), uploader, events);
    }

    private EvidenceViewModelFactory evidenceViewModelFactory() {
      return new EvidenceViewModelFactory(
          orderInfo,
          Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()),
          evidenceImageHelper(),
          Preconditions.checkNotNullFromComponent(appComponent.recordServiceRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.rhOrderRepository()),
          resourceResolver(),
          Preconditions.checkNotNullFromComponent(appComponent.appLogger()),
          new PermissionChecker(Preconditions.checkNotNullFromComponent(appComponent.context())),
          Preconditions.checkNotNullFromComponent(appComponent.locationTempStoreRepository()));
    }

    // endregion

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam,
        final AppComponent appComponentParam) {
      // The writer is scoped, so the instance injected into the activity is the same one
      // PushNotificationSettings is built from.
      this.bindNotificationPolicyWriterProvider = DoubleCheck.provider(PresenterModelFactory.getInstance());
      this.notificationRepositoryProvider = new NotificationRepositoryFactory(appComponentParam);
      this.bindPushNavigationUseCaseProvider = DoubleCheck.provider(NotificationEventChannelFactory.getInstance());
      // Settings is unscoped, so each consumer of notificationSettingsProvider gets a new instance
      // over the shared push-navigation singleton.
      this.notificationSettingsProvider = NotificationViewModelFactory.createInstance(notificationRepositoryProvider, (Provider) bindPushNavigationUseCaseProvider);
      // Must come after the writer provider exists. Assigning in the other order would pass a null
      // provider to the factory.
      this.notificationPolicyProvider = DoubleCheck.provider(NotificationStateFactory.createInstance((Provider) bindNotificationPolicyWriterProvider));
      this.contextProvider = new ContextFactory(appComponentParam);
      this.resourceProviderProvider = ContextHelperFactory.create(contextProvider);
      this.bundleOrderCancelDisplayerProvider = BundleOrderCancelDialogHandlerFactory.create(resourceProviderProvider);
      this.autoCompleteDisplayerProvider = OrderAutoCompleteDialogHandlerFactory.create(resourceProviderProvider);
      this.aviraErrorDisplayerProvider = StoreFactory.create(resourceProviderProvider);
      // Displayers used by the notification handle manager, one per push type
      this.pushHandlersByTypeProvider = ((MapFactory.Builder) MapFactory.builder(13)).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, (Provider) bundleOrderCancelDisplayerProvider).put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, (Provider) SbcStatusChangeDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, (Provider) CancellationPenaltyDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, (Provider) autoCompleteDisplayerProvider).put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, (Provider) OrderCancelDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, (Provider) AssignOrderDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, (Provider) OrderEditReminderDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, (Provider) OrderEditByCsDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, (Provider) aviraErrorDisplayerProvider).put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, (Provider) PairedOrderCancelDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, (Provider) VehicleChangeApprovedDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, (Provider) VehicleChangeRejectedDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, (Provider) FleetAssignDialogHandlerFactory.getInstance()).build();
      this.appLoggerProvider = new AppLoggerFactory(appComponentParam);
      // The FragmentManager is scoped, so mappers and the handle manager all see the same manager
      // for this activity.
      this.fragmentActivityFragmentManagerProvider = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModuleParam));
      this.pushNotificationHandleManagerProvider = NotificationPresenterFactory.create((Provider) notificationSettingsProvider, (Provider) notificationPolicyProvider, pushHandlersByTypeProvider, appLoggerProvider, fragmentActivityFragmentManagerProvider);
      // The manager factory itself is unscoped; this wrapper makes NotificationConsumer a single
      // instance per component.
      this.bindNotificationConsumerProvider = DoubleCheck.provider((Provider) pushNotificationHandleManagerProvider);
      this.fragmentActivityProvider = DoubleCheck.provider(ActivityProvider.create(activityModuleParam));
      this.activityNotificationPresenterProvider = DialogFactory.create(fragmentActivityProvider);
      // The presenter is scoped here, even though activityNotificationPresenterProvider alone
      // would build one per get.
      this.bindNotificationPresenterProvider = DoubleCheck.provider((Provider) activityNotificationPresenterProvider);
      this.consumeOrderPushNotificationUseCaseProvider = new ConsumeOrderPushFactory(appComponentParam);
      // Despite the field name, this binds LocationCheckResultLauncher from the activity module,
      // scoped once per component.
      this.locationCheckerProvider = DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModuleParam));
      this.constantsProvider = new ConstantsFactory(appComponentParam);
      this.sensorTrackerHandlerProvider = new SensorTrackerHandlerFactory(appComponentParam);
      this.assignOrderMapperProvider = AssignOrderNotifierFactory.create(locationCheckerProvider, fragmentActivityProvider, appLoggerProvider, constantsProvider, sensorTrackerHandlerProvider);
      this.assignOrderHandlerProvider = AssignOrderHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, assignOrderMapperProvider);
      this.consumeBundleOrderCancelUseCaseProvider = new ConsumeBundleOrderCancelFactory(appComponentParam);
      this.bundleOrderCancelMapperProvider = BundleOrderCancelNotifierFactory.create(fragmentActivityFragmentManagerProvider);
      this.bundleOrderCancelHandlerProvider = BundleOrderCancelHandlerFactory.create(consumeBundleOrderCancelUseCaseProvider, bundleOrderCancelMapperProvider);
      this.orderCancelMapperProvider = OrderCancelNotifierFactory.create(constantsProvider, appLoggerProvider);
      this.orderCancelHandlerProvider = OrderCancelHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, orderCancelMapperProvider);
      this.orderEditByUserMapperProvider = OrderEditByUserNotifierFactory.create(appLoggerProvider, locationCheckerProvider, sensorTrackerHandlerProvider, fragmentActivityProvider);
      this.orderEditByUserHandlerProvider = OrderEditByUserHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, orderEditByUserMapperProvider);
      this.orderEditByCsMapperProvider = OrderEditByCsNotifierFactory.create(constantsProvider, appLoggerProvider, sensorTrackerHandlerProvider, locationCheckerProvider, fragmentActivityProvider);
      this.orderEditByCsHandlerProvider = OrderEditByCsHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, orderEditByCsMapperProvider);
      this.consumeAccountStatusUseCaseProvider = new ConsumeSbcAccountStatusFactory(appComponentParam);
      this.consumeAviraErrorUseCaseProvider = new ConsumeAviraErrorFactory(appComponentParam);
      // One handler covers both the account-status and the Avira-error use cases. The handler map
      // below registers it under both push types.
      this.sbcAccountStatusHandlerProvider = AccountStatusHandlerFactory.create(consumeAccountStatusUseCaseProvider, consumeAviraErrorUseCaseProvider);
      this.consumeCancellationPenaltyChangedUseCaseProvider = new ConsumeCancellationPenaltyFactory(appComponentParam);
      this.penaltyChangedMapperProvider = PenaltyChangedNotifierFactory.create(fragmentActivityProvider);
      this.penaltyChangedHandlerProvider = PenaltyChangedHandlerFactory.create(consumeCancellationPenaltyChangedUseCaseProvider, penaltyChangedMapperProvider);
      this.autoCompleteMapperProvider = AutoCompleteNotifierFactory.create(constantsProvider);
      this.autoCompleteHandlerProvider = AutoCompleteHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, autoCompleteMapperProvider);
      this.pairedOrderCancelHandlerProvider = PairedOrderCancelHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, sensorTrackerHandlerProvider, PairedOrderCancelNotifierFactory.create());
      this.acknowledgeVehicleChangeReviewResultUseCaseProvider = new AcknowledgeVehicleChangeReviewResultProvider(appComponentParam);
      this.vehicleChangeApprovedMapperProvider = VehicleChangeApprovedNotifierFactory.create(fragmentActivityProvider);
      this.vehicleChangeApprovedHandlerProvider = VehicleChangeApprovedHandlerFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, vehicleChangeApprovedMapperProvider);
      this.appPreferencesProvider = new AppPreferencesFactory(appComponentParam);
      this.commonConfigProvider = new CommonConfigFactory(appComponentParam);
      this.otpGetConfigUseCaseProvider = new OtpGetConfigFactory(appComponentParam);
      this.argusProvider = new ArgusFactory(appComponentParam);
      this.appConfigProvider = new AppConfigFactory(appComponentParam);
      this.driverInfoProvider = new DriverInfoFactory(appComponentParam);
      this.hCaptchaMonitorProvider = HCaptchaMonitorFactory.create(argusProvider, appConfigProvider, driverInfoProvider);
      this.timeProvider = new CurrentTimeFactory(appComponentParam);
      this.appCoroutineDispatchersProvider = new AppCoroutineDispatchersFactory(appComponentParam);
      // Every get builds a new verifier and a new monitor; only the AppComponent-backed inputs are
      // shared.
      this.hCaptchaHandlerProvider = HCaptchaHandlerFactory.create(appLoggerProvider, appPreferencesProvider, commonConfigProvider, otpGetConfigUseCaseProvider, hCaptchaMonitorProvider, timeProvider, appCoroutineDispatchersProvider);
      // Only the rejected-vehicle path needs a captcha verifier; the approved mapper takes just
      // the activity.
      this.vehicleChangeRejectedMapperProvider = VehicleChangeRejectedNotifierFactory.create(fragmentActivityProvider, hCaptchaHandlerProvider);
      this.vehicleChangeRejectedHandlerProvider = VehicleChangeRejectedHandlerFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, vehicleChangeRejectedMapperProvider);
      this.acknowledgeVehiclePairingOperationUseCaseProvider = new AcknowledgeVehiclePairingOperationFactory(appComponentParam);
      this.driverFleetHandlerProvider = DriverFleetHandlerFactory.create(acknowledgeVehiclePairingOperationUseCaseProvider);
      // Handlers used by the notification process proxy, one per push type
      this.pushHandlerMapByTypeProvider = ((MapFactory.Builder) MapFactory.builder(13)).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, (Provider) assignOrderHandlerProvider).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, (Provider) bundleOrderCancelHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, (Provider) orderCancelHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, (Provider) orderEditByUserHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, (Provider) orderEditByCsHandlerProvider).put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, (Provider) sbcAccountStatusHandlerProvider).put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, (Provider) sbcAccountStatusHandlerProvider).put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, (Provider) penaltyChangedHandlerProvider).put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, (Provider) autoCompleteHandlerProvider).put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, (Provider) pairedOrderCancelHandlerProvider).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, (Provider) vehicleChangeApprovedHandlerProvider).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, (Provider) vehicleChangeRejectedHandlerProvider).put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, (Provider) driverFleetHandlerProvider).build();
      // Every provider passed here must already be assigned above; this is why the two maps are
      // built before the proxy.
      this.notificationProcessProxyProvider = NotificationDialogFactory.create(bindNotificationConsumerProvider, bindNotificationPresenterProvider, (Provider) bindPushNavigationUseCaseProvider, (Provider) notificationPolicyProvider, pushHandlerMapByTypeProvider, fragmentActivityProvider, appLoggerProvider);
      // The proxy is scoped, so every get on this component returns the same
      // PushNotificationProxy, and the activity receives that instance.
      this.provideNotificationProcessProxyProvider = DoubleCheck.provider((Provider) notificationProcessProxyProvider);
    }


    @Override
    public void injectActivity(RecordOrderCancelActivity instance) {
      AppCompatNotificationActivity_MembersInjector.injectSensorTrackHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
      AppCompatNotificationActivity_MembersInjector.injectNotificationRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
      AppCompatNotificationActivity_MembersInjector.injectDriverAccountRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
      AppCompatNotificationActivity_MembersInjector.injectLoginSession(instance, Preconditions.checkNotNullFromComponent(appComponent.loginSession()));
      AppCompatNotificationActivity_MembersInjector.injectHCaptchaUtil(instance, hCaptchaUtil2());
      AppCompatNotificationActivity_MembersInjector.injectNotificationPolicyWriter(instance, bindNotificationPolicyWriterProvider.get());
      AppCompatNotificationActivity_MembersInjector.injectPushNotificationProxy(instance, provideNotificationProcessProxyProvider.get());
      AppCompatNotificationActivity_MembersInjector.injectLocationUploadHelper(instance, lbsTrackingPolicy());
    }

    @Override
    public void injectMainReason(RecordCancelOrderMainReasonFragment instance) {
      MainReasonFragmentMembersInjector.injectViewModelAssistedFactory(instance, mainReasonViewModelFactory());
      MainReasonFragmentMembersInjector.injectAppLogger(instance, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
      MainReasonFragmentMembersInjector.injectCommonConfigProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()));
    }

    @Override
    public void injectDetailReason(RecordCancelOrderDetailReasonFragment instance) {
      DetailReasonFragmentMembersInjector.injectAppLogger(instance, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
      DetailReasonFragmentMembersInjector.injectViewModelAssistedFactory(instance, detailReasonViewModelFactory());
    }

    @Override
    public void injectEvidence(RecordCancelOrderEvidenceFragment instance) {
      EvidenceFragmentMembersInjector.injectViewModelAssistedFactory(instance, evidenceViewModelFactory());
      EvidenceFragmentMembersInjector.injectCommonConfigProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()));
      EvidenceFragmentMembersInjector.injectAppLogger(instance, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
    }

    /**
     * Each wrapper below defers to AppComponent on every get() and null-checks the result. A null
     * from AppComponent throws NullPointerException at the point of use, not while this component
     * is being built.
     */
    static final class ContextFactory implements Provider<Context> {
      private final AppComponent appComponent;

      ContextFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Context get() {
        // Not cached here. Any scoping comes from AppComponent.
        return Preconditions.checkNotNullFromComponent(appComponent.context());
      }
    }

    static final class ConstantsFactory implements Provider<TextFormat> {
      private final AppComponent appComponent;

      ConstantsFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public TextFormat get() {
        return Preconditions.checkNotNullFromComponent(appComponent.constantsProvider());
      }
    }

    static final class NotificationRepositoryFactory implements Provider<FleetNotificationRepository> {
      private final AppComponent appComponent;

      NotificationRepositoryFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public FleetNotificationRepository get() {
        return Preconditions.checkNotNullFromComponent(appComponent.notificationRepository());
      }
    }

    static final class AppConfigFactory implements Provider<DriverTripInfo> {
      private final AppComponent appComponent;

      AppConfigFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DriverTripInfo get() {
        return Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider());
      }
    }

    static final class ArgusFactory implements Provider<AnalyticsTracker> {
      private final AppComponent appComponent;

      ArgusFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AnalyticsTracker get() {
        return Preconditions.checkNotNullFromComponent(appComponent.argus());
      }
    }

    static final class DriverInfoFactory implements Provider<DeliveryRequest> {
      private final AppComponent appComponent;

      DriverInfoFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DeliveryRequest get() {
        return Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider());
      }
    }

    static final class AppPreferencesFactory implements Provider<FlagStore> {
      private final AppComponent appComponent;

      AppPreferencesFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public FlagStore get() {
        return Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider());
      }
    }

    static final class CommonConfigFactory implements Provider<CommonConfigStore> {
      private final AppComponent appComponent;

      CommonConfigFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CommonConfigStore get() {
        return Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider());
      }
    }

    static final class CurrentTimeFactory implements Provider<TimeProvider> {
      private final AppComponent appComponent;

      CurrentTimeFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public TimeProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider());
      }
    }

    static final class SensorTrackerHandlerFactory implements Provider<EventSink> {
      private final AppComponent appComponent;

      SensorTrackerHandlerFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public EventSink get() {
        return Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler());
      }
    }

    static final class AppLoggerFactory implements Provider<DriverLogger> {
      private final AppComponent appComponent;

      AppLoggerFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DriverLogger get() {
        return Preconditions.checkNotNullFromComponent(appComponent.appLogger());
      }
    }

    static final class ConsumeOrderPushFactory implements Provider<ConsumeOrderPushNotificationUseCase> {
      private final AppComponent appComponent;

      ConsumeOrderPushFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConsumeOrderPushNotificationUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeOrderPushNotificationUseCase());
      }
    }

    static final class ConsumeBundleOrderCancelFactory implements Provider<ConsumeBundleOrderCancelPushUseCase> {
      private final AppComponent appComponent;

      ConsumeBundleOrderCancelFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConsumeBundleOrderCancelPushUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeBundleOrderCancelPushNotificationUseCase());
      }
    }

    static final class ConsumeSbcAccountStatusFactory implements Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> {
      private final AppComponent appComponent;

      ConsumeSbcAccountStatusFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConsumeSBCAccountStatusChangeNotificationUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
      }
    }

    static final class ConsumeAviraErrorFactory implements Provider<ConsumeAviraErrorUseCase> {
      private final AppComponent appComponent;

      ConsumeAviraErrorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConsumeAviraErrorUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeAviraErrorUseCase());
      }
    }

    static final class ConsumeCancellationPenaltyFactory implements Provider<CancellationPenaltyUseCase> {
      private final AppComponent appComponent;

      ConsumeCancellationPenaltyFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CancellationPenaltyUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
      }
    }

    static final class AcknowledgeVehicleChangeReviewResultProvider implements Provider<AcknowledgeVehicleChangeReviewResultUseCase> {
      private final AppComponent appComponent;

      AcknowledgeVehicleChangeReviewResultProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AcknowledgeVehicleChangeReviewResultUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehicleChangeReviewResultUseCase());
      }
    }

    static final class AcknowledgeVehiclePairingOperationFactory implements Provider<VehiclePairingUseCase> {
      private final AppComponent appComponent;

      AcknowledgeVehiclePairingOperationFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public VehiclePairingUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehiclePairingOperationUseCase());
      }
    }

    static final class AppCoroutineDispatchersFactory implements Provider<Triple3Holder> {
      private final AppComponent appComponent;

      AppCoroutineDispatchersFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Triple3Holder get() {
        return Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers());
      }
    }

    static final class OtpGetConfigFactory implements Provider<OtpCodeRequester> {
      private final AppComponent appComponent;

      OtpGetConfigFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public OtpCodeRequester get() {
        return Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase());
      }
    }
  }
}
