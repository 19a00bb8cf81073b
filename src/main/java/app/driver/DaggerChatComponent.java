/*
 * Wires the chat screen's object graph with Dagger providers. A builder collects an AppComponent
 * and an ActivityModule, and build() checks both before handing them to ChatComponentImpl. Its
 * initialize() assigns a chain of providers in dependency order, wrapping some in DoubleCheck so
 * each component keeps one instance. Two 13-entry maps keyed by PushNotificationType route each
 * push to a displayer and to a handler. inject() then fills a ChatNewActivity from those providers
 * and from direct AppComponent calls, while the nested Provider classes each forward one
 * AppComponent accessor into the chain.
 */
package app.driver;

import dagger.internal.MapFactory;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.monitor.impl.HCaptchaMonitor;
import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper;
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor;
import com.garterio.driver.module_record.mvvm.chat.ChatNewActivity;
import com.garterio.driver.module_record.mvvm.chat.ChatViewModel;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.utils.img.ImageCompressor;
import com.garterio.lib_common.utils.img.ImageCompressor_Factory;

import java.util.Map;
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase;

/**
 * Holds no state of its own. Callers get a Builder from builder(), set both dependencies, then
 * call build().
 */
public final class DaggerChatComponent {
  /**
   * Returns a new Builder on each call, so two builders never share the AppComponent or
   * ActivityModule they hold.
   */
  public static ChatNewComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Both fields stay null until their setters run, and build() refuses to continue while either is
   * missing. Calling a setter twice keeps the last value.
   */
  static final class Builder implements ChatNewComponent.Builder {
    private AppComponent appComponent;

    private ActivityModule activityModule;

    /**
     * Private, so code outside DaggerChatComponent can only get a Builder through builder().
     */
    private Builder() {}

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      // Returns this so calls chain, for example
      // builder().setAppComponent(app).setActivityModule(module).build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder setActivityModule(ActivityModule activityModule) {
      // The stored module is read by the fragment manager, activity and location checker providers
      // once build() creates the component.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    @Override
    public ChatNewComponent build() {
      // Throws if setAppComponent() was never called. Every AppComponent-backed provider below needs
      // it, and would otherwise fail later and farther from the cause.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Same requirement for setActivityModule(). The fragment manager, activity and location checker
      // providers below read from it.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      // Each build() makes a separate ChatComponentImpl. DoubleCheck-cached objects such as the
      // notification proxy are therefore kept per component and not shared across builds.
      return new ChatComponentImpl(activityModule, appComponent);
    }
  }

  /**
   * Holds the provider graph for one activity. Every provider field is assigned once inside
   * initialize() during construction, and inject() only reads them.
   */
  static final class ChatComponentImpl implements ChatNewComponent {
    /**
     * Kept for hCaptchaUtil2, hCaptchaMonitor2, lbsTrackingPolicy and injectChatNewActivity, which
     * call AppComponent accessors directly instead of going through the provider fields.
     */
    private final AppComponent appComponent;

    private final ChatComponentImpl chatComponentImpl = this;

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
     * Displayer per push type, read by the notification presenter. Its key set matches
     * pushHandlerMapByTypeProvider's.
     */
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

    /**
     * Handler per push type, read by the notification proxy. The SBC account-status key and the
     * Avira-error key share one handler provider.
     */
    private Provider<Map<PushNotificationType, NotificationHandler>> pushHandlerMapByTypeProvider;

    /**
     * Unscoped proxy provider. inject() only reads its DoubleCheck wrapper in
     * provideNotificationProcessProxyProvider.
     */
    private Provider<NotificationObserver> notificationProcessProxyProvider;

    private Provider<NotificationObserver> provideNotificationProcessProxyProvider;

    private Provider<OrderApiService> orderRepositoryProvider;

    private Provider<AdRemoteApi> recordServiceRepositoryProvider;

    private Provider<PermissionChecker> keyPointManagerProvider;

    private Provider<KeyValueStore> firebaseRemoteConfigProvider;

    private Provider<ImageCompressor> imageCompressorProvider;

    private Provider<InboxDataSource> imageRepositoryProvider;

    private Provider<ImageUploadMonitor> imageUploadMonitorProvider;

    private Provider<ImageCompressHelper> imageCompressHelperProvider;

    private Provider<ChatImageHelper> chatImageHelperProvider;

    private Provider<ChatMessageStore> userChatUseCaseProvider;

    private Provider<ChatEventSource> imLoginSessionProvider;

    private Provider<ChatLoader> imLoginProvider;

    private Provider<ChatViewModel.ChatViewModelFactory> chatViewModelFactoryProvider;

    /**
     * Kept as a field because chatViewModelFactoryProvider is built from it right after it is
     * created.
     */
    private ChatViewModelModule chatViewModelModule;

    /**
     * Assigns appComponent before initialize() runs, so the helper methods can use it as soon as
     * the graph exists.
     */
    private ChatComponentImpl(ActivityModule activityModuleParam, AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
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
     * Makes a new HCaptchaMonitor on each call from the same three accessors that
     * hCaptchaMonitorProvider uses, passed in the same order: analytics tracker, trip info and
     * delivery request.
     */
    private HCaptchaMonitor hCaptchaMonitor2() {
      return new HCaptchaMonitor(
          Preconditions.checkNotNullFromComponent(appComponent.argus()),
          Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
    }

    /**
     * Builds a fresh LbsTrackingPolicy from five AppComponent accessors each time it is called.
     * Nothing caches it, so every injection gets its own instance.
     */
    private LbsTrackingPolicy lbsTrackingPolicy() {
      return new LbsTrackingPolicy(
          Preconditions.checkNotNullFromComponent(appComponent.deliveryPlusRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.latestMatchTimeRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
    }

    /**
     * Order matters here. Each factory call reads the provider fields passed to it at that moment,
     * so a field used before its own assignment would be captured as null. The raw (Provider)
     * casts bypass generic checks to match the factory parameter types, so a mismatched type would
     * only show up as a ClassCastException when a value is later fetched.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam,
        final AppComponent appComponentParam) {
      // The writer is scoped, so the instance injected into the activity is the same one
      // PushNotificationSettings is built from.
      this.bindNotificationPolicyWriterProvider = DoubleCheck.provider(PresenterModelFactory.getInstance());
      // Not wrapped in DoubleCheck, so each get() calls appComponent.notificationRepository()
      // again.
      this.notificationRepositoryProvider = new NotificationRepositoryFactory(appComponentParam);
      // Scoped, so the same NotificationEventChannel reaches notificationSettingsProvider here
      // and, later, the notification proxy.
      this.bindPushNavigationUseCaseProvider = DoubleCheck.provider(NotificationEventChannelFactory.getInstance());
      // Combines the repository with the shared event channel. It is unscoped, so nothing is
      // cached at this level.
      this.notificationSettingsProvider = NotificationViewModelFactory.createInstance(notificationRepositoryProvider, (Provider) bindPushNavigationUseCaseProvider);
      // Scoped, so the presenter and the proxy receive the same PushNotificationSettings instance.
      this.notificationPolicyProvider = DoubleCheck.provider(NotificationStateFactory.createInstance((Provider) bindNotificationPolicyWriterProvider));
      // The context feeds the resource resolver, and through it three displayers. It also feeds
      // the permission checker, the image compressor and the chat image helper.
      this.contextProvider = new ContextFactory(appComponentParam);
      this.resourceProviderProvider = ContextHelperFactory.create(contextProvider);
      this.bundleOrderCancelDisplayerProvider = BundleOrderCancelDialogHandlerFactory.create(resourceProviderProvider);
      this.autoCompleteDisplayerProvider = OrderAutoCompleteDialogHandlerFactory.create(resourceProviderProvider);
      // Like the bundle-cancel and auto-complete displayers, this one is built from the resolver.
      // The other ten displayers in the map come from getInstance() factories that take no inputs.
      this.aviraErrorDisplayerProvider = StoreFactory.create(resourceProviderProvider);
      // Displayers used by the notification handle manager, one per push type
      this.pushHandlersByTypeProvider = ((MapFactory.Builder) MapFactory.builder(13)).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, (Provider) bundleOrderCancelDisplayerProvider).put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, (Provider) SbcStatusChangeDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, (Provider) CancellationPenaltyDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, (Provider) autoCompleteDisplayerProvider).put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, (Provider) OrderCancelDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, (Provider) AssignOrderDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, (Provider) OrderEditReminderDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, (Provider) OrderEditByCsDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, (Provider) aviraErrorDisplayerProvider).put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, (Provider) PairedOrderCancelDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, (Provider) VehicleChangeApprovedDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, (Provider) VehicleChangeRejectedDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, (Provider) FleetAssignDialogHandlerFactory.getInstance()).build();
      this.appLoggerProvider = new AppLoggerFactory(appComponentParam);
      // Scoped, so the bundle-order-cancel notifier and the presenter share one FragmentManager
      // taken from the ActivityModule.
      this.fragmentActivityFragmentManagerProvider = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModuleParam));
      // Built from the settings, policy, displayer map, logger and fragment manager. It is
      // unscoped itself and is cached only through bindNotificationConsumerProvider.
      this.pushNotificationHandleManagerProvider = NotificationPresenterFactory.create((Provider) notificationSettingsProvider, (Provider) notificationPolicyProvider, pushHandlersByTypeProvider, appLoggerProvider, fragmentActivityFragmentManagerProvider);
      // Exposes the cached presenter as a NotificationConsumer. The proxy receives this wrapper,
      // so one presenter serves every proxy call.
      this.bindNotificationConsumerProvider = DoubleCheck.provider((Provider) pushNotificationHandleManagerProvider);
      // Scoped, so every notifier that takes this provider, along with the dialog listener and the
      // proxy, sees the same FragmentActivity.
      this.fragmentActivityProvider = DoubleCheck.provider(ActivityProvider.create(activityModuleParam));
      this.activityNotificationPresenterProvider = DialogFactory.create(fragmentActivityProvider);
      // Caches the dialog listener and exposes it to the proxy as a NotificationFilter.
      this.bindNotificationPresenterProvider = DoubleCheck.provider((Provider) activityNotificationPresenterProvider);
      // Shared by six handlers: assign, order cancel, edit by user, edit by CS, auto complete and
      // paired order cancel.
      this.consumeOrderPushNotificationUseCaseProvider = new ConsumeOrderPushFactory(appComponentParam);
      // Scoped location checker from the ActivityModule, used by the assign notifier and both
      // order-edit notifiers.
      this.locationCheckerProvider = DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModuleParam));
      this.constantsProvider = new ConstantsFactory(appComponentParam);
      this.sensorTrackerHandlerProvider = new SensorTrackerHandlerFactory(appComponentParam);
      // Most push types below follow the same pattern. A notifier is built first, then a handler
      // factory takes that notifier's provider together with a consume use case.
      this.assignOrderMapperProvider = AssignOrderNotifierFactory.create(locationCheckerProvider, fragmentActivityProvider, appLoggerProvider, constantsProvider, sensorTrackerHandlerProvider);
      this.assignOrderHandlerProvider = AssignOrderHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, assignOrderMapperProvider);
      this.consumeBundleOrderCancelUseCaseProvider = new ConsumeBundleOrderCancelFactory(appComponentParam);
      // This notifier needs only the shared fragment manager.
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
      // A single handler built from both the SBC account-status and the Avira-error use cases.
      // Both map keys point to it.
      this.sbcAccountStatusHandlerProvider = AccountStatusHandlerFactory.create(consumeAccountStatusUseCaseProvider, consumeAviraErrorUseCaseProvider);
      this.consumeCancellationPenaltyChangedUseCaseProvider = new ConsumeCancellationPenaltyFactory(appComponentParam);
      this.penaltyChangedMapperProvider = PenaltyChangedNotifierFactory.create(fragmentActivityProvider);
      this.penaltyChangedHandlerProvider = PenaltyChangedHandlerFactory.create(consumeCancellationPenaltyChangedUseCaseProvider, penaltyChangedMapperProvider);
      this.autoCompleteMapperProvider = AutoCompleteNotifierFactory.create(constantsProvider);
      this.autoCompleteHandlerProvider = AutoCompleteHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, autoCompleteMapperProvider);
      // The paired-cancel notifier factory takes no inputs, so it is created inline rather than
      // stored in a field.
      this.pairedOrderCancelHandlerProvider = PairedOrderCancelHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, sensorTrackerHandlerProvider, PairedOrderCancelNotifierFactory.create());
      // Shared by the approved and rejected vehicle-change handlers.
      this.acknowledgeVehicleChangeReviewResultUseCaseProvider = new AcknowledgeVehicleChangeReviewResultProvider(appComponentParam);
      this.vehicleChangeApprovedMapperProvider = VehicleChangeApprovedNotifierFactory.create(fragmentActivityProvider);
      this.vehicleChangeApprovedHandlerProvider = VehicleChangeApprovedHandlerFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, vehicleChangeApprovedMapperProvider);
      // These forwarding providers feed hCaptchaHandlerProvider. The analytics tracker, app config
      // and driver info providers also feed the image upload monitor.
      this.appPreferencesProvider = new AppPreferencesFactory(appComponentParam);
      this.commonConfigProvider = new CommonConfigFactory(appComponentParam);
      this.otpGetConfigUseCaseProvider = new OtpGetConfigFactory(appComponentParam);
      this.argusProvider = new ArgusFactory(appComponentParam);
      this.appConfigProvider = new AppConfigFactory(appComponentParam);
      this.driverInfoProvider = new DriverInfoFactory(appComponentParam);
      this.hCaptchaMonitorProvider = HCaptchaMonitorFactory.create(argusProvider, appConfigProvider, driverInfoProvider);
      this.timeProvider = new CurrentTimeFactory(appComponentParam);
      this.appCoroutineDispatchersProvider = new AppCoroutineDispatchersFactory(appComponentParam);
      // Reached only by the vehicle-change-rejected notifier. Its seven inputs follow
      // hCaptchaUtil2's order, but each one is pulled from a provider rather than fetched at once.
      this.hCaptchaHandlerProvider = HCaptchaHandlerFactory.create(appLoggerProvider, appPreferencesProvider, commonConfigProvider, otpGetConfigUseCaseProvider, hCaptchaMonitorProvider, timeProvider, appCoroutineDispatchersProvider);
      this.vehicleChangeRejectedMapperProvider = VehicleChangeRejectedNotifierFactory.create(fragmentActivityProvider, hCaptchaHandlerProvider);
      this.vehicleChangeRejectedHandlerProvider = VehicleChangeRejectedHandlerFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, vehicleChangeRejectedMapperProvider);
      this.acknowledgeVehiclePairingOperationUseCaseProvider = new AcknowledgeVehiclePairingOperationFactory(appComponentParam);
      // The fleet handler takes only the pairing use case, with no notifier or sensor tracker.
      this.driverFleetHandlerProvider = DriverFleetHandlerFactory.create(acknowledgeVehiclePairingOperationUseCaseProvider);
      // Handlers used by the notification process proxy, one per push type
      this.pushHandlerMapByTypeProvider = ((MapFactory.Builder) MapFactory.builder(13)).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, (Provider) assignOrderHandlerProvider).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, (Provider) bundleOrderCancelHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, (Provider) orderCancelHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, (Provider) orderEditByUserHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, (Provider) orderEditByCsHandlerProvider).put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, (Provider) sbcAccountStatusHandlerProvider).put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, (Provider) sbcAccountStatusHandlerProvider).put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, (Provider) penaltyChangedHandlerProvider).put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, (Provider) autoCompleteHandlerProvider).put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, (Provider) pairedOrderCancelHandlerProvider).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, (Provider) vehicleChangeApprovedHandlerProvider).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, (Provider) vehicleChangeRejectedHandlerProvider).put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, (Provider) driverFleetHandlerProvider).build();
      // Receives the cached consumer, dialog filter, event channel, policy, handler map, activity
      // and logger. The event channel and policy are the same objects the presenter holds.
      this.notificationProcessProxyProvider = NotificationDialogFactory.create(bindNotificationConsumerProvider, bindNotificationPresenterProvider, (Provider) bindPushNavigationUseCaseProvider, (Provider) notificationPolicyProvider, pushHandlerMapByTypeProvider, fragmentActivityProvider, appLoggerProvider);
      // Cached, so injectChatNewActivity gets one proxy per component no matter how many times it
      // injects.
      this.provideNotificationProcessProxyProvider = DoubleCheck.provider((Provider) notificationProcessProxyProvider);
      // Chat dependencies start here. They feed only ChatViewModelModule and the image helpers,
      // not the notification graph.
      this.orderRepositoryProvider = new OrderRepositoryFactory(appComponentParam);
      this.recordServiceRepositoryProvider = new RecordServiceRepositoryFactory(appComponentParam);
      this.keyPointManagerProvider = PermissionCheckerFactory.create(contextProvider);
      this.firebaseRemoteConfigProvider = new FirebaseRemoteConfigFactory(appComponentParam);
      // Reads remote config and context. The image upload monitor after it reuses the analytics,
      // app config and driver info providers.
      this.imageCompressorProvider = ImageCompressor_Factory.create(firebaseRemoteConfigProvider, contextProvider);
      this.imageRepositoryProvider = new ImageRepositoryFactory(appComponentParam);
      this.imageUploadMonitorProvider = ImageUploadMonitor_Factory.create(argusProvider, appConfigProvider, driverInfoProvider);
      this.imageCompressHelperProvider = ImageCompressHelperFactory.create(sensorTrackerHandlerProvider);
      // Takes eight providers: context, time, logger, compressor, dispatchers, image repository,
      // upload monitor and compress helper.
      this.chatImageHelperProvider = ImageUploadPresenterFactory.create(contextProvider, timeProvider, appLoggerProvider, imageCompressorProvider, appCoroutineDispatchersProvider, imageRepositoryProvider, imageUploadMonitorProvider, imageCompressHelperProvider);
      this.userChatUseCaseProvider = new UserChatUseCaseFactory(appComponentParam);
      this.imLoginSessionProvider = new ImLoginSessionFactory(appComponentParam);
      this.imLoginProvider = new ImLoginFactory(appComponentParam);
      // The module captures all eleven providers now. Each one it names must already be assigned.
      // JobLauncherFactory supplies a shared instance.
      this.chatViewModelModule = ChatViewModelModule.create(orderRepositoryProvider, appCoroutineDispatchersProvider, timeProvider, appLoggerProvider, recordServiceRepositoryProvider, keyPointManagerProvider, chatImageHelperProvider, userChatUseCaseProvider, imLoginSessionProvider, imLoginProvider, JobLauncherFactory.getInstance());
      // Not wrapped in DoubleCheck, so whether the factory is reused depends on
      // ChatViewModelFactory.provide and the module.
      this.chatViewModelFactoryProvider = ChatViewModelFactory.provide(chatViewModelModule);
    }

    @Override
    public void inject(ChatNewActivity target) {
      injectChatNewActivity(target);
    }

    /**
     * Fills the AppCompatNotificationActivity members first and ChatNewActivity's own members
     * last. Values come from AppComponent accessors, from local builder methods, or from providers
     * that initialize() has already assigned.
     */
    private ChatNewActivity injectChatNewActivity(ChatNewActivity instance) {
      // Calls AppComponent directly instead of using sensorTrackerHandlerProvider, although both
      // reach the same accessor.
      AppCompatNotificationActivity_MembersInjector.injectSensorTrackHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
      AppCompatNotificationActivity_MembersInjector.injectNotificationRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
      AppCompatNotificationActivity_MembersInjector.injectDriverAccountRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
      AppCompatNotificationActivity_MembersInjector.injectLoginSession(instance, Preconditions.checkNotNullFromComponent(appComponent.loginSession()));
      AppCompatNotificationActivity_MembersInjector.injectHCaptchaUtil(instance, hCaptchaUtil2());
      // The same NotificationSettings instance that backs notificationPolicyProvider. Writes
      // made through it change what the presenter and dialog handler filter.
      AppCompatNotificationActivity_MembersInjector.injectNotificationPolicyWriter(instance, bindNotificationPolicyWriterProvider.get());
      // Comes from the cached proxy, so a second inject on this component passes the same object.
      AppCompatNotificationActivity_MembersInjector.injectPushNotificationProxy(instance, provideNotificationProcessProxyProvider.get());
      // A new policy object is built for each injection.
      AppCompatNotificationActivity_MembersInjector.injectLocationUploadHelper(instance, lbsTrackingPolicy());
      // Fetched once per injection from the unscoped factory provider.
      ChatNewActivityInjector.injectViewModelFactory(instance, chatViewModelFactoryProvider.get());
      // The same accessor that AppLoggerFactory wraps, read directly here.
      ChatNewActivityInjector.injectAppLogger(instance, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
      return instance;
    }

    /**
     * Each forwarding provider below holds the AppComponent and calls one accessor on every get().
     * None of them caches, so an object lives as long as AppComponent's own binding keeps it.
     */
    static final class ContextFactory implements Provider<Context> {
      private final AppComponent appComponent;

      ContextFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(appComponent.context());
      }
    }

    /**
     * Used by the assign, order cancel, edit by CS and auto complete notifiers.
     */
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

    /**
     * Feeds only notificationSettingsProvider. The activity's repository member comes from a
     * direct accessor call instead.
     */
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

    /**
     * Passed into ChatViewModelModule only.
     */
    static final class ImLoginFactory implements Provider<ChatLoader> {
      private final AppComponent appComponent;

      ImLoginFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ChatLoader get() {
        return Preconditions.checkNotNullFromComponent(appComponent.imLogin());
      }
    }

    /**
     * Shared by the captcha monitor and the image upload monitor.
     */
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

    /**
     * Shared by the captcha monitor and the image upload monitor.
     */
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

    /**
     * Passed into ChatViewModelModule only.
     */
    static final class RecordServiceRepositoryFactory implements Provider<AdRemoteApi> {
      private final AppComponent appComponent;

      RecordServiceRepositoryFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AdRemoteApi get() {
        return Preconditions.checkNotNullFromComponent(appComponent.recordServiceRepository());
      }
    }

    /**
     * Used only by the image compressor.
     */
    static final class FirebaseRemoteConfigFactory implements Provider<KeyValueStore> {
      private final AppComponent appComponent;

      FirebaseRemoteConfigFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public KeyValueStore get() {
        return Preconditions.checkNotNullFromComponent(appComponent.firebaseRemoteConfigProvider());
      }
    }

    /**
     * Shared by the captcha monitor and the image upload monitor.
     */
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

    /**
     * Used only by the captcha handler.
     */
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

    /**
     * Used only by the captcha handler.
     */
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

    /**
     * Passed into ChatViewModelModule only.
     */
    static final class OrderRepositoryFactory implements Provider<OrderApiService> {
      private final AppComponent appComponent;

      OrderRepositoryFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public OrderApiService get() {
        return Preconditions.checkNotNullFromComponent(appComponent.orderRepository());
      }
    }

    /**
     * Used by the captcha handler, the chat image helper and ChatViewModelModule.
     */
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

    /**
     * Used by three notifiers, by the paired-cancel and both vehicle-change handlers, and by the
     * image compress helper.
     */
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

    /**
     * The most widely shared provider: presenter, proxy, four notifiers, the captcha handler, the
     * chat image helper and the chat module.
     */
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

    /**
     * Shared by the six order-related handlers.
     */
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

    /**
     * Used only by the bundle-order-cancel handler.
     */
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

    /**
     * One of the two inputs to the shared account-status handler.
     */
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

    /**
     * The other input to the shared account-status handler.
     */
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

    /**
     * Used only by the penalty-changed handler.
     */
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

    /**
     * Shared by the approved and rejected vehicle-change handlers.
     */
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

    /**
     * Used only by the fleet handler.
     */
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

    /**
     * Used only by the chat image helper.
     */
    static final class ImageRepositoryFactory implements Provider<InboxDataSource> {
      private final AppComponent appComponent;

      ImageRepositoryFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public InboxDataSource get() {
        return Preconditions.checkNotNullFromComponent(appComponent.imageRepository());
      }
    }

    /**
     * Passed into ChatViewModelModule only.
     */
    static final class UserChatUseCaseFactory implements Provider<ChatMessageStore> {
      private final AppComponent appComponent;

      UserChatUseCaseFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ChatMessageStore get() {
        return Preconditions.checkNotNullFromComponent(appComponent.userChatUseCase());
      }
    }

    /**
     * Passed into ChatViewModelModule only.
     */
    static final class ImLoginSessionFactory implements Provider<ChatEventSource> {
      private final AppComponent appComponent;

      ImLoginSessionFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ChatEventSource get() {
        return Preconditions.checkNotNullFromComponent(appComponent.imLoginSession());
      }
    }

    /**
     * Used by the captcha handler, the chat image helper and ChatViewModelModule.
     */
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

    /**
     * Used only by the captcha handler.
     */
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
