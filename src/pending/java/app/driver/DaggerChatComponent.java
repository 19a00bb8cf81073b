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
 * Entry point for the chat screen's graph. Each call to builder() starts a fresh Builder, so every
 * built component holds its own scoped instances.
 */
public final class DaggerChatComponent {
  public static ChatNewComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two required inputs. Both setters reject null at once, and build() refuses to
   * proceed if either was never set.
   */
  static final class Builder implements ChatNewComponent.Builder {
    private AppComponent appComponent;

    private ActivityModule activityModule;

    private Builder() {}

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here rather than in build(), so a bad argument fails at the call site
      // that passed it.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    @Override
    public ChatNewComponent build() {
      // Throws if appComponent() was never called. Every AppComponent-backed provider below needs
      // it, and would otherwise fail later and farther from the cause.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Same requirement for activityModule(). The fragment manager, activity and location checker
      // providers below read from it.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      return new ChatComponentImpl(activityModule, appComponent);
    }
  }

  /**
   * Holds one Activity's graph. Fields wrapped in DoubleCheck hand out a single cached instance
   * for the life of this object. All other providers build a new instance or re-query AppComponent
   * on every get(). Because the FragmentActivity and FragmentManager are cached here, keeping this
   * component alive keeps that Activity reachable.
   */
  static final class ChatComponentImpl implements ChatNewComponent {
    private final AppComponent appComponent;

    private final ChatComponentImpl chatComponentImpl = this;

    private Provider<Context> contextProvider;

    private Provider<ContextHelper> contextHelperProvider;

    private Provider<FragmentActivity> fragmentActivityProvider;

    private Provider<TextFormat> constantsProvider;

    private Provider<FleetNotificationRepository> notificationRepositoryProvider;

    private Provider<ChatLoader> imLoginProvider;

    private Provider<DriverTripInfo> appConfigProvider;

    private Provider<AnalyticsTracker> argusProvider;

    private Provider<AdRemoteApi> recordServiceRepositoryProvider;

    private Provider<KeyValueStore> firebaseRemoteConfigProvider;

    private Provider<DeliveryRequest> driverInfoProvider;

    private Provider<FlagStore> appPreferencesProvider;

    private Provider<SettingsStore2> commonConfigProvider;

    private Provider<OrderApiService> orderRepositoryProvider;

    private Provider<TimeProvider> currentTimeProvider;

    private Provider<LocationChecker> locationCheckerProvider;

    private Provider<EventSink> sensorTrackerHandlerProvider;

    private Provider<FragmentManager> fragmentManagerProvider;

    private Provider<Logger5> appLoggerProvider;

    private Provider<AviraErrorDialogHandler> aviraErrorDialogHandlerProvider;

    private Provider<ConsumeOrderPushNotificationUseCase> orderPushUseCaseProvider;

    private Provider<OrderPushNavigator> orderPushNavigatorProvider;

    private Provider<ConsumeBundleOrderCancelPushUseCase> bundleOrderCancelUseCaseProvider;

    private Provider<DialogPushHandler> dialogPushHandlerProvider;

    private Provider<OrderEditByUserPushHandler> orderEditByUserPushHandlerProvider;

    private Provider<OrderEditByCsPushHandler> orderEditByCsPushHandlerProvider;

    private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> sbcAccountStatusUseCaseProvider;

    private Provider<ConsumeAviraErrorUseCase> aviraErrorUseCaseProvider;

    private Provider<ConsumeCancellationPenaltyChangedNotificationUseCase> cancellationPenaltyUseCaseProvider;

    private Provider<OrderDetailNavigator2> orderDetailNavigatorProvider;

    private Provider<NotificationObserver> notificationObserverProvider;

    private Provider<NotificationFilter> notificationFilterProvider;

    private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeProvider;

    private Provider<NotificationFilterImpl> notificationFilterImplProvider;

    private Provider<NotificationPresenter> notificationPresenterProvider;

    private Provider<NotificationSettings> notificationSettingsProvider;

    private Provider<VehicleChangeRequestHandler> vehicleChangeRequestHandlerProvider;

    private Provider<PairedOrderCancelPushHandler> pairedOrderCancelPushHandlerProvider;

    private Provider<FleetAssignHandler> fleetAssignHandlerProvider;

    private Provider<KeyPointManager> keyPointManagerProvider;

    private Provider<ImageCompressor> imageCompressorProvider;

    private Provider<ImageUploadRepository> imageRepositoryProvider;

    private Provider<ImageUploadMonitor> imageUploadMonitorProvider;

    private Provider<ImageCompressHelper> imageCompressHelperProvider;

    private Provider<ChatImageHelper> chatImageHelperProvider;

    private Provider<ChatMessageStore> userChatUseCaseProvider;

    private Provider<ImLoginSession> imLoginSessionProvider;

    private Provider<ChatViewModel.ChatViewModelFactory> chatViewModelFactoryProvider;

    private Provider<NotificationCache> notificationCacheProvider;

    private Provider<StoredNotificationReader> storedNotificationReaderProvider;

    private Provider<BundleOrderCancelFormatter> bundleOrderCancelFormatterProvider;

    private Provider<AutoCompleteOrderFormatter> autoCompleteOrderFormatterProvider;

    private Provider<Map<PushNotificationType, PushNotificationFormatter>> pushNotificationFormatterMapProvider;

    private Provider<NotificationDisplayer> notificationDisplayerProvider;

    private Provider<ActivityNotificationFilter> activityNotificationFilterProvider;

    private Provider<AssignOrderPushHandler> assignOrderPushHandlerProvider;

    private Provider<BundleOrderCancelDialogLauncher> bundleOrderCancelDialogLauncherProvider;

    private Provider<BundleOrderCancelPushHandler> bundleOrderCancelPushHandlerProvider;

    private Provider<OrderCancelPushHandler> orderCancelPushHandlerProvider;

    private Provider<OrderEditByUserNavigator> orderEditByUserNavigatorProvider;

    private Provider<OrderEditByCsNavigator> orderEditByCsNavigatorProvider;

    private Provider<AccountStatusPushHandler> accountStatusPushHandlerProvider;

    private Provider<PenaltyChangedNavigator> penaltyChangedNavigatorProvider;

    private Provider<PenaltyChangedPushHandler> penaltyChangedPushHandlerProvider;

    private Provider<AutoCompleteOrderNavigator> autoCompleteOrderNavigatorProvider;

    private Provider<AutoCompletePushHandler> autoCompletePushHandlerProvider;

    private Provider<VehicleChangeApprovedNavigator> vehicleChangeApprovedNavigatorProvider;

    private Provider<VehicleChangeApprovedPushHandler> vehicleChangeApprovedPushHandlerProvider;

    private Provider<OtpCodeRequester> otpGetConfigProvider;

    private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;

    private Provider<Triple3Holder> appCoroutineDispatchersProvider;

    private Provider<HCaptchaHandler> hCaptchaHandlerProvider;

    private Provider<VehicleChangeRejectedNavigator> vehicleChangeRejectedNavigatorProvider;

    private Provider<AcknowledgeVehiclePairingOperationUseCase> acknowledgeVehiclePairingOperationProvider;

    private Provider<Map<PushNotificationType, PushNotificationHandler>> pushNotificationHandlerMapProvider;

    private ChatViewModelModule chatViewModelModule;

    /**
     * appComponent must be stored before initialize() runs, because the helper methods and
     * injection read the field rather than the parameter.
     */
    private ChatComponentImpl(ActivityModule activityModuleParam, AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      // All provider wiring happens once, here. No provider is built lazily later.
      initialize(activityModuleParam, appComponentParam);
    }

    /**
     * Builds a new HCaptchaHandler on every call, with its own new HCaptchaMonitor. The instance
     * injected into the activity is therefore not the one the vehicle-change-rejected navigator
     * gets through hCaptchaHandlerProvider.
     */
    private HCaptchaHandler hCaptchaUtil2() {
      // Argument order must match the HCaptchaHandler constructor. Each AppComponent value is
      // null-checked, so a null binding throws here instead of inside the handler.
      return new HCaptchaHandler(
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

    /**
     * The assignment order is required. Each factory captures the provider references it is given
     * at creation time. If a provider is moved below a factory that consumes it, that factory
     * captures null and fails only when first asked for a value.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam,
        final AppComponent appComponentParam) {
      // Scoped, so the NotificationSettings used by notificationFilterImplProvider is the same
      // object injected into the activity as its policy writer.
      this.notificationSettingsProvider = DoubleCheck.provider(PresenterModelFactory.getInstance());
      // Unscoped wrapper: every get() asks AppComponent again, so whatever scoping AppComponent
      // applies is what callers see.
      this.notificationRepositoryProvider = new NotificationRepositoryFactory(appComponentParam);
      // Scoped. The reader, the dialog handler and the presenter all share this one cache, so
      // entries written by one are visible to the others.
      this.notificationCacheProvider = DoubleCheck.provider(NotificationCache_Factory.create());
      // Depends on the two providers above. It must stay after both of them.
      this.storedNotificationReaderProvider = StoredNotificationReader_Factory.create(notificationRepositoryProvider, notificationCacheProvider);
      // Scoped, so the presenter and the dialog push handler filter against the same state object.
      this.notificationFilterImplProvider = DoubleCheck.provider(NotificationStateFactory.create(notificationSettingsProvider));
      // Context is looked up from AppComponent on each get(), not captured once.
      this.contextProvider = new ContextFactory(appComponentParam);
      this.contextHelperProvider = ContextHelperFactory.create(contextProvider);
      this.bundleOrderCancelFormatterProvider = BundleOrderCancelFormatter_Factory.create(contextHelperProvider);
      this.autoCompleteOrderFormatterProvider = AutoCompleteOrderFormatter_Factory.create(contextHelperProvider);
      // Despite its field name, this provider is used as the formatter for
      // NOTIFICATION_AVIRA_ERROR in the map below.
      this.aviraErrorDialogHandlerProvider = StoreFactory.create(contextHelperProvider);
      // Formatters that turn each push type into a displayable notification
      this.pushNotificationFormatterMapProvider = MapFactory.<PushNotificationType, PushNotificationFormatter>builder(13)
          .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelFormatterProvider)
          .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, SbcAccountStatusFormatter_Factory.create())
          .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, PenaltyChangedFormatter_Factory.create())
          .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, autoCompleteOrderFormatterProvider)
          .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, OrderCancelFormatter_Factory.create())
          .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, AssignOrderFormatter_Factory.create())
          .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, OrderEditByUserFormatter_Factory.create())
          .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, OrderEditByCsFormatter_Factory.create())
          .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, aviraErrorDialogHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, PairedOrderCancelFormatter_Factory.create())
          .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, VehicleChangeApprovedFormatter_Factory.create())
          .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, VehicleChangeRejectedFormatter_Factory.create())
          .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, DriverFleetFormatter_Factory.create())
          .build();
      // Logger provider shared by the presenter, the navigators, the image helper and the chat
      // module. It re-reads AppComponent on each get().
      this.appLoggerProvider = new AppLoggerFactory(appComponentParam);
      // Scoped to this component, so every consumer in this graph uses one FragmentManager from
      // the ActivityModule.
      this.fragmentManagerProvider = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModuleParam));
      // The formatter map passed here is keyed by PushNotificationType. A type with no entry has
      // no formatter, so adding a push type means adding a put() above. The builder's capacity of
      // 13 matches the 13 entries.
      this.notificationPresenterProvider = NotificationPresenter_Factory.create(storedNotificationReaderProvider, notificationFilterImplProvider, pushNotificationFormatterMapProvider, appLoggerProvider, fragmentManagerProvider);
      // Wrapping the unscoped presenter factory in DoubleCheck makes a single
      // NotificationPresenter serve as this component's NotificationDisplayer.
      this.notificationDisplayerProvider = DoubleCheck.provider(notificationPresenterProvider);
      // Scoped. Every navigator below receives the same FragmentActivity instance.
      this.fragmentActivityProvider = DoubleCheck.provider(ActivityProvider.create(activityModuleParam));
      this.activityNotificationFilterProvider = ActivityNotificationFilter_Factory.create(fragmentActivityProvider);
      // ActivityNotificationFilter is built once and cached, even though its own factory is
      // unscoped.
      this.notificationFilterProvider = DoubleCheck.provider(activityNotificationFilterProvider);
      this.orderPushUseCaseProvider = new ConsumeOrderPushFactory(appComponentParam);
      // Scoped. The order navigators all share one LocationChecker from the ActivityModule.
      this.locationCheckerProvider = DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModuleParam));
      this.constantsProvider = new ConstantsFactory(appComponentParam);
      this.sensorTrackerHandlerProvider = new SensorTrackerHandlerFactory(appComponentParam);
      // Needs the location checker, activity, logger, constants and tracker providers. All five
      // must be assigned before this line.
      this.orderPushNavigatorProvider = NotificationCoordinatorFactory.createInstance(locationCheckerProvider, fragmentActivityProvider, appLoggerProvider, constantsProvider, sensorTrackerHandlerProvider);
      this.assignOrderPushHandlerProvider = AssignOrderPushHandler_Factory.create(orderPushUseCaseProvider, orderPushNavigatorProvider);
      this.bundleOrderCancelUseCaseProvider = new ConsumeBundleOrderCancelFactory(appComponentParam);
      this.bundleOrderCancelDialogLauncherProvider = BundleOrderCancelDialogLauncher_Factory.create(fragmentManagerProvider);
      this.bundleOrderCancelPushHandlerProvider = BundleOrderCancelPushHandler_Factory.create(bundleOrderCancelUseCaseProvider, bundleOrderCancelDialogLauncherProvider);
      this.orderDetailNavigatorProvider = NotificationTrackerFactory.createInstance(constantsProvider, appLoggerProvider);
      this.orderCancelPushHandlerProvider = OrderCancelPushHandler_Factory.create(orderPushUseCaseProvider, orderDetailNavigatorProvider);
      this.orderEditByUserNavigatorProvider = OrderEditByUserNavigator_Factory.create(appLoggerProvider, locationCheckerProvider, sensorTrackerHandlerProvider, fragmentActivityProvider);
      this.orderEditByUserPushHandlerProvider = OrderEditByUserPushHandler_Factory.create(orderPushUseCaseProvider, orderEditByUserNavigatorProvider);
      this.orderEditByCsNavigatorProvider = OrderEditByCsNavigator_Factory.create(constantsProvider, appLoggerProvider, sensorTrackerHandlerProvider, locationCheckerProvider, fragmentActivityProvider);
      this.orderEditByCsPushHandlerProvider = OrderEditByCsPushHandler_Factory.create(orderPushUseCaseProvider, orderEditByCsNavigatorProvider);
      this.sbcAccountStatusUseCaseProvider = new ConsumeSbcAccountStatusFactory(appComponentParam);
      this.aviraErrorUseCaseProvider = new ConsumeAviraErrorFactory(appComponentParam);
      // One handler is built from both the SBC status use case and the Avira error use case. The
      // handler map registers it under both types.
      this.accountStatusPushHandlerProvider = AccountStatusPushHandler_Factory.create(sbcAccountStatusUseCaseProvider, aviraErrorUseCaseProvider);
      this.cancellationPenaltyUseCaseProvider = new ConsumeCancellationPenaltyFactory(appComponentParam);
      this.penaltyChangedNavigatorProvider = PenaltyChangedNavigator_Factory.create(fragmentActivityProvider);
      this.penaltyChangedPushHandlerProvider = PenaltyChangedPushHandler_Factory.create(cancellationPenaltyUseCaseProvider, penaltyChangedNavigatorProvider);
      this.autoCompleteOrderNavigatorProvider = AutoCompleteOrderNavigator_Factory.create(constantsProvider);
      this.autoCompletePushHandlerProvider = AutoCompletePushHandler_Factory.create(orderPushUseCaseProvider, autoCompleteOrderNavigatorProvider);
      // Serves NOTIFICATION_PAIRED_ORDER_CANCEL in the handler map. Its third argument is a shared
      // instance rather than a per-call one.
      this.pairedOrderCancelPushHandlerProvider = NotificationChannelFactory.createInstance(orderPushUseCaseProvider, sensorTrackerHandlerProvider, NotificationPayloadFactory.getInstance());
      this.acknowledgeVehicleChangeProvider = new AcknowledgeVehicleChangeReviewResultProvider(appComponentParam);
      this.vehicleChangeApprovedNavigatorProvider = VehicleChangeApprovedNavigator_Factory.create(fragmentActivityProvider);
      this.vehicleChangeApprovedPushHandlerProvider = VehicleChangeApprovedPushHandler_Factory.create(acknowledgeVehicleChangeProvider, sensorTrackerHandlerProvider, vehicleChangeApprovedNavigatorProvider);
      this.appPreferencesProvider = new AppPreferencesFactory(appComponentParam);
      this.commonConfigProvider = new CommonConfigFactory(appComponentParam);
      this.otpGetConfigProvider = new OtpGetConfigFactory(appComponentParam);
      this.argusProvider = new ArgusFactory(appComponentParam);
      this.appConfigProvider = new AppConfigFactory(appComponentParam);
      this.driverInfoProvider = new DriverInfoFactory(appComponentParam);
      // The time and dispatcher providers used by the next handler are assigned after this line
      // but before the handler itself. Only that relative order matters.
      this.hCaptchaMonitorProvider = HCaptchaMonitorFactory.create(argusProvider, appConfigProvider, driverInfoProvider);
      this.currentTimeProvider = new CurrentTimeFactory(appComponentParam);
      this.appCoroutineDispatchersProvider = new AppCoroutineDispatchersFactory(appComponentParam);
      // Every get() builds a new HCaptchaHandler, with a new monitor from hCaptchaMonitorProvider.
      this.hCaptchaHandlerProvider = HCaptchaHandler_Factory.create(appLoggerProvider, appPreferencesProvider, commonConfigProvider, otpGetConfigProvider, hCaptchaMonitorProvider, currentTimeProvider, appCoroutineDispatchersProvider);
      // Rejected vehicle changes can reach hCaptcha. This navigator therefore depends on the
      // handler above and must follow it.
      this.vehicleChangeRejectedNavigatorProvider = VehicleChangeRejectedNavigator_Factory.create(fragmentActivityProvider, hCaptchaHandlerProvider);
      // This is the handler registered under NOTIFICATION_VEHICLE_CHANGE_REJECTED, not under the
      // approved type.
      this.vehicleChangeRequestHandlerProvider = PresenterFactory.create(acknowledgeVehicleChangeProvider, sensorTrackerHandlerProvider, vehicleChangeRejectedNavigatorProvider);
      this.acknowledgeVehiclePairingOperationProvider = new AcknowledgeVehiclePairingOperationFactory(appComponentParam);
      // Registered as the NOTIFICATION_DRIVER_FLEET handler below.
      this.fleetAssignHandlerProvider = NotificationSourceFactory.createInstance(acknowledgeVehiclePairingOperationProvider);
      // Handlers that act on each push type; SBC status and Avira errors share one handler
      this.pushNotificationHandlerMapProvider = MapFactory.<PushNotificationType, PushNotificationHandler>builder(13)
          .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, assignOrderPushHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelPushHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, orderCancelPushHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, orderEditByUserPushHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, orderEditByCsPushHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, accountStatusPushHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, accountStatusPushHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, penaltyChangedPushHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, autoCompletePushHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, pairedOrderCancelPushHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, vehicleChangeApprovedPushHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, vehicleChangeRequestHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, fleetAssignHandlerProvider)
          .build();
      // Consumes both type-keyed maps, indirectly through the displayer and directly through the
      // handler map. It also uses the scoped filter, cache and filter-state objects. It has to
      // come after all of them.
      this.dialogPushHandlerProvider = DialogPushHandler_Factory.create(notificationDisplayerProvider, notificationFilterProvider, notificationCacheProvider, notificationFilterImplProvider, pushNotificationHandlerMapProvider, fragmentActivityProvider, appLoggerProvider);
      // Scoped. Every get() in this component returns the same DialogPushHandler, which the
      // activity receives as its push notification proxy.
      this.notificationObserverProvider = DoubleCheck.provider(dialogPushHandlerProvider);
      this.orderRepositoryProvider = new OrderRepositoryFactory(appComponentParam);
      this.recordServiceRepositoryProvider = new RecordServiceRepositoryFactory(appComponentParam);
      this.keyPointManagerProvider = KeyPointManagerFactory.create(contextProvider);
      this.firebaseRemoteConfigProvider = new FirebaseRemoteConfigFactory(appComponentParam);
      // Compression reads its settings through the remote-config provider, which is queried again
      // on each get().
      this.imageCompressorProvider = ImageCompressor_Factory.create(firebaseRemoteConfigProvider, contextProvider);
      this.imageRepositoryProvider = new ImageRepositoryFactory(appComponentParam);
      this.imageUploadMonitorProvider = ImageUploadMonitorFactory2.create(argusProvider, appConfigProvider, driverInfoProvider);
      this.imageCompressHelperProvider = ImageCompressHelperFactory.create(sensorTrackerHandlerProvider);
      // Argument order must match ChatImageHelper's constructor: context, time, logger,
      // compressor, dispatchers, repository, monitor, compress helper.
      this.chatImageHelperProvider = ImageUploadPresenterFactory.create(contextProvider, currentTimeProvider, appLoggerProvider, imageCompressorProvider, appCoroutineDispatchersProvider, imageRepositoryProvider, imageUploadMonitorProvider, imageCompressHelperProvider);
      this.userChatUseCaseProvider = new UserChatUseCaseFactory(appComponentParam);
      this.imLoginSessionProvider = new ImLoginSessionFactory(appComponentParam);
      this.imLoginProvider = new ImLoginFactory(appComponentParam);
      // The module captures all eleven providers now. Each one it names must already be assigned.
      // ChatDefaultsFactory supplies a shared instance.
      this.chatViewModelModule = ChatViewModelModule.create(orderRepositoryProvider, appCoroutineDispatchersProvider, currentTimeProvider, appLoggerProvider, recordServiceRepositoryProvider, keyPointManagerProvider, chatImageHelperProvider, userChatUseCaseProvider, imLoginSessionProvider, imLoginProvider, ChatDefaultsFactory.getInstance());
      // Built last because it reads the chatViewModelModule field set on the line above.
      this.chatViewModelFactoryProvider = ChatViewModelFactory.provide(chatViewModelModule);
    }

    /**
     * Fills the activity's fields. Call it before the activity uses any of them. Calling it again
     * re-fetches unscoped values but keeps the scoped ones.
     */
    @Override
    public void inject(ChatNewActivity target) {
      injectChatNewActivity(target);
    }

    /**
     * Base-class fields are set first, then ChatNewActivity's own. Each AppComponent value is
     * null-checked and throws if the binding returns null. The hCaptcha handler and location
     * upload helper are new objects on every call.
     */
    private ChatNewActivity injectChatNewActivity(ChatNewActivity instance) {
      AppCompatNotificationActivity_MembersInjector.injectSensorTrackHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
      AppCompatNotificationActivity_MembersInjector.injectNotificationRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
      AppCompatNotificationActivity_MembersInjector.injectDriverAccountRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
      AppCompatNotificationActivity_MembersInjector.injectLoginSession(instance, Preconditions.checkNotNullFromComponent(appComponent.loginSession()));
      AppCompatNotificationActivity_MembersInjector.injectHCaptchaUtil(instance, hCaptchaUtil2());
      // The same NotificationSettings instance that backs notificationFilterImplProvider. Writes
      // made through it change what the presenter and dialog handler filter.
      AppCompatNotificationActivity_MembersInjector.injectNotificationPolicyWriter(instance, notificationSettingsProvider.get());
      // Returns the scoped DialogPushHandler. Repeated injections into the same component get one
      // shared instance.
      AppCompatNotificationActivity_MembersInjector.injectPushNotificationProxy(instance, notificationObserverProvider.get());
      AppCompatNotificationActivity_MembersInjector.injectLocationUploadHelper(instance, lbsTrackingPolicy());
      ChatNewActivityInjector.injectViewModelFactory(instance, chatViewModelFactoryProvider.get());
      ChatNewActivityInjector.injectAppLogger(instance, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
      return instance;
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

    static final class CommonConfigFactory implements Provider<SettingsStore2> {
      private final AppComponent appComponent;

      CommonConfigFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SettingsStore2 get() {
        return Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider());
      }
    }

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

    static final class AppLoggerFactory implements Provider<Logger5> {
      private final AppComponent appComponent;

      AppLoggerFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Logger5 get() {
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

    static final class ConsumeCancellationPenaltyFactory implements Provider<ConsumeCancellationPenaltyChangedNotificationUseCase> {
      private final AppComponent appComponent;

      ConsumeCancellationPenaltyFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConsumeCancellationPenaltyChangedNotificationUseCase get() {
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

    static final class AcknowledgeVehiclePairingOperationFactory implements Provider<AcknowledgeVehiclePairingOperationUseCase> {
      private final AppComponent appComponent;

      AcknowledgeVehiclePairingOperationFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AcknowledgeVehiclePairingOperationUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehiclePairingOperationUseCase());
      }
    }

    static final class ImageRepositoryFactory implements Provider<ImageUploadRepository> {
      private final AppComponent appComponent;

      ImageRepositoryFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ImageUploadRepository get() {
        return Preconditions.checkNotNullFromComponent(appComponent.imageRepository());
      }
    }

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

    static final class ImLoginSessionFactory implements Provider<ImLoginSession> {
      private final AppComponent appComponent;

      ImLoginSessionFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ImLoginSession get() {
        return Preconditions.checkNotNullFromComponent(appComponent.imLoginSession());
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
