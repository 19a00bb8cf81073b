package app.driver;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garterio.app_common.di.MonitorModule;
import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.monitor.impl.HCaptchaMonitor;
import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper;
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor;
import com.garterio.driver.module_record.mvvm.driverbagcheck.DriverKitCheckDetailActivity;
import com.garterio.driver.module_record.mvvm.driverbagcheck.DriverKitCheckDetailViewModel;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.utils.img.ImageCompressor;
import com.garterio.lib_common.utils.img.ImageCompressor_Factory;

import java.util.Map;
import javax.inject.Provider;
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase;

/**
 * Dependency graph for the driver kit check detail screen. Each build() yields a fresh graph, so
 * providers wrapped in ScopedProvider are shared within one activity's injection and never across
 * builds.
 */
public final class DriverKitCheckDetailComponent {

   /**
    * Entry point for assembling the graph. Set activityModule and appComponent before calling
    * build().
    */
   public static DriverKitCheckDetailComponent.Builder builder() {
      return new DriverKitCheckDetailComponent.Builder();
   }

   public static final class Builder {

      private ActivityModule activityModule;

      private MonitorModule monitorModule;
      private AppComponent appComponent;

      private Builder() {

      }

      /**
       * Rejects null at once, so a missing module fails here rather than later in the graph.
       */
      public DriverKitCheckDetailComponent.Builder activityModule(ActivityModule activityModule) {
         this.activityModule = DiChecks.requireNonNull(activityModule);
         return this;
      }

      public DriverKitCheckDetailComponent.Builder appComponent(AppComponent appComponent) {
         this.appComponent = DiChecks.requireNonNull(appComponent);
         return this;
      }

      /**
       * MonitorModule has no setter here and is always created with its no-arg constructor.
       * activityModule and appComponent must already be set, or the requireModule checks fail
       * before any provider is wired.
       */
      public DriverKitCheckDetailActivityComponent build() {
         if (monitorModule == null) {
            this.monitorModule = new MonitorModule();
         }
         // These checks only catch a setter that was never called, since the setters already
         // reject null arguments.
         DiChecks.requireModule(activityModule, ActivityModule.class);
         DiChecks.requireModule(appComponent, AppComponent.class);
         return new DriverKitCheckDetailComponent.DriverKitCheckDetailComponentImpl(monitorModule, activityModule, appComponent);
      }
   }

   /**
    * Holds every provider for this screen. ScopedProvider wrappers give one instance per
    * component. Bare factories and suppliers produce a new object, or fetch again from
    * AppComponent, on every get().
    */
   static final class DriverKitCheckDetailComponentImpl implements DriverKitCheckDetailActivityComponent {
      /**
       * Exposes the instance to code that wants a reference to the component itself. Nothing in
       * this class reads it.
       */
      private final DriverKitCheckDetailComponent.DriverKitCheckDetailComponentImpl self = this;
      private Provider<OrderCancelNotificationPresenter> orderCancelPresenterProvider;
      private Provider<ActivityNavigator> activityNavigatorProvider;
      private Provider<TimeProvider> timeProviderProvider;
      private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider;
      private Provider<FragmentActivity> fragmentActivityProvider;
      private Provider<ConsumeBundleOrderCancelPushNotificationUseCase> consumeBundleOrderCancelPushNotificationUseCaseProvider;
      private Provider<PenaltyChangedNotificationPresenter> penaltyChangedPresenterProvider;
      private Provider<PenaltyChangedNotificationHandler> penaltyChangedHandlerProvider;
      private Provider<ScreenMonitor> screenMonitorProvider;
      private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSbcAccountStatusChangeNotificationUseCaseProvider;
      private Provider<ConsumeCancellationPenaltyChangedNotificationUseCase> consumeCancellationPenaltyChangedNotificationUseCaseProvider;
      private Provider<Context> contextProvider;
      private Provider<VehicleChangeApprovedNotificationPresenter> vehicleChangeApprovedPresenterProvider;
      private Provider<FragmentManager> fragmentManagerProvider;
      private Provider<Logger> argusProvider;
      private Provider<AppPreferencesProvider> appPreferencesProviderProvider;
      private Provider<AssignOrderNotificationHandler> assignOrderHandlerProvider;
      private Provider<AutoCompleteContentMapper> autoCompleteContentMapperProvider;
      private Provider<AppConfigProvider> appConfigProviderProvider;
      private Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;
      private Provider<PairedOrderCancelNotificationHandler> pairedOrderCancelHandlerProvider;
      private Provider<AppLogger> appLoggerProvider;
      private Provider<AcknowledgeVehiclePairingOperationUseCase> acknowledgeVehiclePairingOperationUseCaseProvider;
      private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider;
      private Provider<VehicleChangeApprovedNotificationHandler> vehicleChangeApprovedHandlerProvider;
      private Provider<OtpGetConfigUseCase> otpGetConfigUseCaseProvider;
      private Provider<SettingsStore2> commonConfigProviderProvider;
      private Provider<ConstantsProvider> constantsProviderProvider;
      private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;
      private Provider<OrderEditByUserNotificationPresenter> orderEditByUserPresenterProvider;
      private Provider<BundleOrderCancelContentMapper> bundleOrderCancelContentMapperProvider;
      private Provider<AviraErrorContentMapper> aviraErrorContentMapperProvider;
      private Provider<ActivityDialogHost> activityDialogHostProvider;
      private Provider<OrderEditByUserNotificationHandler> orderEditByUserHandlerProvider;
      private Provider<BundleOrderCancelNotificationHandler> bundleOrderCancelHandlerProvider;
      private Provider<NotificationDisplayer> notificationDisplayerProvider;
      private Provider<PushNotificationProxy> pushNotificationProxyProvider;
      private Provider<VehicleChangeRejectedNotificationHandler> vehicleChangeRejectedHandlerProvider;
      private Provider<OrderCancelNotificationHandler> orderCancelHandlerProvider;
      private Provider<OrderEditByCsNotificationHandler> orderEditByCsHandlerProvider;
      private Provider<NotificationRecordKeeper> notificationRecordKeeperProvider;
      private Provider<PushDialogResultDispatcher> pushDialogResultDispatcherProvider;
      private Provider<ActivityDialogHostImpl> activityDialogHostImplProvider;
      private Provider<Map<PushNotificationType, NotificationActionHandler>> notificationActionHandlersProvider;
      private Provider<PushDialogResultListener> pushDialogResultListenerProvider;
      private Provider<EventSink> sensorTrackerHandlerProvider;
      private Provider<AutoCompleteNotificationHandler> autoCompleteHandlerProvider;
      private Provider<Map<PushNotificationType, NotificationContentMapper>> notificationContentMappersProvider;
      private Provider<NotificationRepository> notificationRepositoryProvider;
      private Provider<AutoCompleteNotificationPresenter> autoCompletePresenterProvider;
      private Provider<ImageCompressHelper> imageCompressHelperProvider;
      private Provider<DriverSettingsRepository> driverSettingsRepositoryProvider;
      /**
       * Kept as its own field because viewModelFactoryProvider wraps it and the activity reads the
       * factory rather than the creator.
       */
      private DriverKitCheckDetailViewModelCreator viewModelCreator;
      private Provider<ImageUploadMonitor> imageUploadMonitorProvider;
      private Provider<AccountStatusNotificationHandler> accountStatusHandlerProvider;
      private Provider<NotificationStateHolder> notificationStateHolderProvider;
      private Provider<DriverInfoProvider> driverInfoProviderProvider;
      private Provider<NotificationDisplayerImpl> notificationDisplayerImplProvider;
      /**
       * Typed as KeyValueStore, but it is filled from AppComponent.firebaseRemoteConfigProvider().
       * ImageCompressor reads it together with the Context.
       */
      private Provider<KeyValueStore> firebaseRemoteConfigProviderProvider;
      private Provider<DriverKitImageProcessor> driverKitImageProcessorProvider;
      private Provider<DriverKitCheckDetailViewModel.Factory> viewModelFactoryProvider;
      private Provider<PushNotificationProxyImpl> pushNotificationProxyImplProvider;
      private Provider<ImageUploader> imageUploaderProvider;
      private Provider<OrderEditByCsNotificationPresenter> orderEditByCsPresenterProvider;
      private Provider<ImageCompressor> imageCompressorProvider;
      private Provider<ResourceResolver> resourceResolverProvider;
      private Provider<DriverFleetNotificationHandler> driverFleetHandlerProvider;
      private Provider<HCaptchaVerifier> hCaptchaVerifierProvider;
      private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;
      private Provider<BundleOrderCancelNotificationPresenter> bundleOrderCancelPresenterProvider;
      /**
       * Typed as InboxDataSource, but it is filled from AppComponent.imageRepository() and used
       * only as the image uploader's repository.
       */
      private Provider<InboxDataSource> imageRepositoryProvider;
      private Provider<VehicleChangeRejectedNotificationPresenter> vehicleChangeRejectedPresenterProvider;
      private Provider<AssignOrderNotificationPresenter> assignOrderPresenterProvider;
      /**
       * Kept for the create* helpers and member injection, which call AppComponent directly
       * instead of going through the suppliers.
       */
      private final AppComponent appComponent;

      /**
       * All providers are wired inside the constructor. The component is fully built before
       * inject() can be called.
       */
      private DriverKitCheckDetailComponentImpl(MonitorModule monitorModuleParam,
                                                ActivityModule activityModuleParam,
                                                AppComponent appComponentParam) {
         this.appComponent = appComponentParam;

         initialize(monitorModuleParam, activityModuleParam, appComponentParam);
      }

      /**
       * Builds a new monitor on every call. This is separate from hCaptchaMonitorProvider in the
       * graph, so the two never share an instance.
       */
      private HCaptchaMonitor createHCaptchaMonitor() {
         return new HCaptchaMonitor(DiChecks.requireProvided(appComponent.argus()), DiChecks.requireProvided(appComponent.appConfigProvider()), DiChecks.requireProvided(appComponent.driverInfoProvider()));
      }

      /**
       * Used only for member injection. Each inject() gets a new verifier with its own new
       * HCaptchaMonitor.
       */
      private HCaptchaVerifier createCaptchaVerificationUseCase() {
         return new HCaptchaVerifier(DiChecks.requireProvided(appComponent.appLogger()), DiChecks.requireProvided(appComponent.appPreferencesProvider()), DiChecks.requireProvided(appComponent.commonConfigProvider()), DiChecks.requireProvided(appComponent.otpGetConfigUseCase()), createHCaptchaMonitor(), DiChecks.requireProvided(appComponent.currentTimeProvider()), DiChecks.requireProvided(appComponent.appCoroutineDispatchers()));
      }

      /**
       * Injected as the activity's location upload helper. A new policy is built on every
       * injection.
       */
      private DeliveryPlusTrackingPolicy createDeliveryPlusUseCase() {
         return new DeliveryPlusTrackingPolicy(DiChecks.requireProvided(appComponent.deliveryPlusRepository()), DiChecks.requireProvided(appComponent.latestMatchTimeRepository()), DiChecks.requireProvided(appComponent.currentTimeProvider()), DiChecks.requireProvided(appComponent.commonConfigProvider()), DiChecks.requireProvided(appComponent.driverInfoProvider()));
      }

      /**
       * Order matters. Each provider must be assigned before a later factory captures it, because
       * factories hold the reference they are given. A field that is still null at that point
       * stays null inside the factory. resourceResolverProvider and contextProvider are assigned
       * inline inside the mapper factory call for this reason.
       */
      private void initialize(final MonitorModule monitorModuleParam,
                              final ActivityModule activityModuleParam,
                              final AppComponent appComponentParam) {
         // Scoped so the dispatcher below and the activity's injected listener receive the same
         // object. Dialog results sent by the dispatcher then reach the listener the activity
         // holds.
         this.pushDialogResultListenerProvider = ScopedProvider.of(PushDialogResultListenerFactory.create());
         this.notificationRepositoryProvider = new NotificationRepositorySupplier(appComponentParam);
         // Scoped so the record keeper and the push proxy share one state holder.
         Provider stateHolderProvider = this.notificationStateHolderProvider = ScopedProvider.of(NotificationStateHolderFactory.create());
         // Not scoped, so each get() builds a new record keeper over the shared repository and
         // state holder.
         this.notificationRecordKeeperProvider = NotificationRecordKeeperFactory.create(notificationRepositoryProvider, stateHolderProvider);
         this.pushDialogResultDispatcherProvider = ScopedProvider.of(PushDialogResultDispatcherFactory.create((Provider) pushDialogResultListenerProvider));
         // contextProvider and resourceResolverProvider are assigned inside this expression. The
         // Context supplier is reused later by ImageCompressor, and the resolver is reused by the
         // next two mappers.
         this.bundleOrderCancelContentMapperProvider = BundleOrderCancelContentMapperFactory.create(resourceResolverProvider = ResourceResolverFactory.create(contextProvider = new ContextSupplier(appComponentParam)));
         this.autoCompleteContentMapperProvider = AutoCompleteContentMapperFactory.create(resourceResolverProvider);
         this.aviraErrorContentMapperProvider = AviraErrorContentMapperFactory.create(resourceResolverProvider);
         // content mappers keyed by push type
         this.notificationContentMappersProvider = ProviderMapFactory.builder(13).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelContentMapperProvider)
               .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, SbcAccountStatusContentMapperFactory.create())
               .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, PenaltyChangedContentMapperFactory.create())
               .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, autoCompleteContentMapperProvider)
               .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, OrderCancelContentMapperFactory.create())
               .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, AssignOrderContentMapperFactory.create())
               .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, OrderEditByUserContentMapperFactory.create())
               .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, OrderEditByCsContentMapperFactory.create())
               .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, aviraErrorContentMapperProvider)
               .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, PairedOrderCancelContentMapperFactory.create())
               .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, VehicleChangeApprovedContentMapperFactory.create())
               .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, VehicleChangeRejectedContentMapperFactory.create())
               .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, DriverFleetContentMapperFactory.create()).build();
         this.appLoggerProvider = new AppLoggerSupplier(appComponentParam);
         // Scoped to this component, so every notification presenter and the displayer share the
         // activity's one FragmentManager.
         Provider scopedFragmentManagerProvider = this.fragmentManagerProvider = ScopedProvider.of(ActivityFragmentManagerFactory.create(activityModuleParam));
         // Both the impl factory and the scoped wrapper are stored. Only the scoped one is handed
         // to the push proxy, so the proxy sees a single displayer.
         this.notificationDisplayerProvider = ScopedProvider.of(notificationDisplayerImplProvider = NotificationDisplayerImplFactory.create((Provider) notificationRecordKeeperProvider, (Provider) pushDialogResultDispatcherProvider, notificationContentMappersProvider, appLoggerProvider, scopedFragmentManagerProvider));
         // The FragmentActivity provider is created and scoped inside this call. All presenters
         // built later reuse the same activity instance through it.
         this.activityDialogHostProvider = ScopedProvider.of(activityDialogHostImplProvider = ActivityDialogHostImplFactory.create(fragmentActivityProvider = ScopedProvider.of(ActivityProvider.create(activityModuleParam))));
         this.consumeOrderPushNotificationUseCaseProvider = new ConsumeOrderPushNotificationUseCaseSupplier(appComponentParam);
         this.activityNavigatorProvider = ScopedProvider.of(ActivityNavigatorFactory.create(activityModuleParam));
         this.constantsProviderProvider = new ConstantsProviderSupplier(appComponentParam);
         // Casts the field back to its concrete supplier type. This works only because the value
         // was assigned just before. Later lines pass either the field or the local, and both
         // refer to the same object.
         SensorTrackerHandlerSupplier sensorTrackerHandlerSupplier = (SensorTrackerHandlerSupplier) (sensorTrackerHandlerProvider = new SensorTrackerHandlerSupplier(appComponentParam));
         // Same assign-then-cast pattern. The concrete factory is passed to the handler factory
         // below.
         AssignOrderNotificationPresenterFactory assignOrderPresenterFactory = (AssignOrderNotificationPresenterFactory) (assignOrderPresenterProvider = AssignOrderNotificationPresenterFactory.create(activityNavigatorProvider, fragmentActivityProvider, appLoggerProvider, constantsProviderProvider, sensorTrackerHandlerSupplier));
         this.assignOrderHandlerProvider = AssignOrderNotificationHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, assignOrderPresenterFactory);
         this.consumeBundleOrderCancelPushNotificationUseCaseProvider = new ConsumeBundleOrderCancelPushNotificationUseCaseSupplier(appComponentParam);
         BundleOrderCancelNotificationPresenterFactory bundleOrderCancelPresenterFactory = (BundleOrderCancelNotificationPresenterFactory) (bundleOrderCancelPresenterProvider = BundleOrderCancelNotificationPresenterFactory.create(fragmentManagerProvider));
         this.bundleOrderCancelHandlerProvider = BundleOrderCancelNotificationHandlerFactory.create(consumeBundleOrderCancelPushNotificationUseCaseProvider, bundleOrderCancelPresenterFactory);
         OrderCancelNotificationPresenterFactory orderCancelPresenterFactory = (OrderCancelNotificationPresenterFactory) (orderCancelPresenterProvider = OrderCancelNotificationPresenterFactory.create(constantsProviderProvider, appLoggerProvider));
         this.orderCancelHandlerProvider = OrderCancelNotificationHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, orderCancelPresenterFactory);
         OrderEditByUserNotificationPresenterFactory orderEditByUserPresenterFactory = (OrderEditByUserNotificationPresenterFactory) (orderEditByUserPresenterProvider = OrderEditByUserNotificationPresenterFactory.create(appLoggerProvider, activityNavigatorProvider, sensorTrackerHandlerProvider, fragmentActivityProvider));
         this.orderEditByUserHandlerProvider = OrderEditByUserNotificationHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, orderEditByUserPresenterFactory);
         OrderEditByCsNotificationPresenterFactory orderEditByCsPresenterFactory = (OrderEditByCsNotificationPresenterFactory) (orderEditByCsPresenterProvider = OrderEditByCsNotificationPresenterFactory.create(constantsProviderProvider, appLoggerProvider, sensorTrackerHandlerProvider, activityNavigatorProvider, fragmentActivityProvider));
         this.orderEditByCsHandlerProvider = OrderEditByCsNotificationHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, orderEditByCsPresenterFactory);
         this.consumeSbcAccountStatusChangeNotificationUseCaseProvider = new ConsumeSbcAccountStatusChangeNotificationUseCaseSupplier(appComponentParam);
         ConsumeAviraErrorUseCaseSupplier consumeAviraErrorUseCaseSupplier = (ConsumeAviraErrorUseCaseSupplier) (consumeAviraErrorUseCaseProvider = new ConsumeAviraErrorUseCaseSupplier(appComponentParam));
         // One handler serves both SBC account status and Avira error pushes, so it takes both use
         // cases.
         this.accountStatusHandlerProvider = AccountStatusNotificationHandlerFactory.create(consumeSbcAccountStatusChangeNotificationUseCaseProvider, consumeAviraErrorUseCaseSupplier);
         this.consumeCancellationPenaltyChangedNotificationUseCaseProvider = new ConsumeCancellationPenaltyChangedNotificationUseCaseSupplier(appComponentParam);
         PenaltyChangedNotificationPresenterFactory penaltyChangedPresenterFactory = (PenaltyChangedNotificationPresenterFactory) (penaltyChangedPresenterProvider = PenaltyChangedNotificationPresenterFactory.create(fragmentActivityProvider));
         this.penaltyChangedHandlerProvider = PenaltyChangedNotificationHandlerFactory.create(consumeCancellationPenaltyChangedNotificationUseCaseProvider, penaltyChangedPresenterFactory);
         AutoCompleteNotificationPresenterFactory autoCompletePresenterFactory = (AutoCompleteNotificationPresenterFactory) (autoCompletePresenterProvider = AutoCompleteNotificationPresenterFactory.create(constantsProviderProvider));
         this.autoCompleteHandlerProvider = AutoCompleteNotificationHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, autoCompletePresenterFactory);
         this.pairedOrderCancelHandlerProvider = PairedOrderCancelNotificationHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, sensorTrackerHandlerProvider, PairedOrderCancelNotificationPresenterFactory.create());
         this.acknowledgeVehicleChangeReviewResultUseCaseProvider = new AcknowledgeVehicleChangeReviewResultUseCaseSupplier(appComponentParam);
         VehicleChangeApprovedNotificationPresenterFactory vehicleChangeApprovedPresenterFactory = (VehicleChangeApprovedNotificationPresenterFactory) (vehicleChangeApprovedPresenterProvider = VehicleChangeApprovedNotificationPresenterFactory.create(fragmentActivityProvider));
         this.vehicleChangeApprovedHandlerProvider = VehicleChangeApprovedNotificationHandlerFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, vehicleChangeApprovedPresenterFactory);
         this.appPreferencesProviderProvider = new AppPreferencesProviderSupplier(appComponentParam);
         this.commonConfigProviderProvider = new CommonConfigProviderSupplier(appComponentParam);
         this.otpGetConfigUseCaseProvider = new OtpGetConfigUseCaseSupplier(appComponentParam);
         this.argusProvider = new ArgusSupplier(appComponentParam);
         this.appConfigProviderProvider = new AppConfigProviderSupplier(appComponentParam);
         DriverInfoProviderSupplier driverInfoProviderSupplier = (DriverInfoProviderSupplier) (driverInfoProviderProvider = new DriverInfoProviderSupplier(appComponentParam));
         // Graph-level monitor. It is distinct from the one createHCaptchaMonitor() builds for
         // member injection.
         this.hCaptchaMonitorProvider = HCaptchaMonitorFactory.create(argusProvider, appConfigProviderProvider, driverInfoProviderSupplier);
         this.timeProviderProvider = new TimeProviderSupplier(appComponentParam);
         AppCoroutineDispatchersSupplier dispatchersSupplier = (AppCoroutineDispatchersSupplier) (appCoroutineDispatchersProvider = new AppCoroutineDispatchersSupplier(appComponentParam));
         // This verifier is not scoped. The vehicle change rejected presenter gets one from the
         // factory, and member injection builds its own through
         // createCaptchaVerificationUseCase().
         HCaptchaVerifierFactory hCaptchaVerifierFactory = (HCaptchaVerifierFactory) (hCaptchaVerifierProvider = HCaptchaVerifierFactory.create(appLoggerProvider, appPreferencesProviderProvider, commonConfigProviderProvider, otpGetConfigUseCaseProvider, hCaptchaMonitorProvider, timeProviderProvider, dispatchersSupplier));
         // Needs both the activity and a captcha verifier, unlike the other presenters.
         VehicleChangeRejectedNotificationPresenterFactory vehicleChangeRejectedPresenterFactory = (VehicleChangeRejectedNotificationPresenterFactory) (vehicleChangeRejectedPresenterProvider = VehicleChangeRejectedNotificationPresenterFactory.create(fragmentActivityProvider, hCaptchaVerifierFactory));
         this.vehicleChangeRejectedHandlerProvider = VehicleChangeRejectedNotificationHandlerFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, vehicleChangeRejectedPresenterFactory);
         // The use case supplier is assigned inline. Only the driver fleet handler uses it.
         this.driverFleetHandlerProvider = DriverFleetNotificationHandlerFactory.create(acknowledgeVehiclePairingOperationUseCaseProvider = new AcknowledgeVehiclePairingOperationUseCaseSupplier(appComponentParam));
         // action handlers keyed by push type; SBC status and Avira errors share one handler
         ProviderMapFactory actionHandlersFactory = (ProviderMapFactory) (notificationActionHandlersProvider = ProviderMapFactory.builder(13).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, assignOrderHandlerProvider)
               .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelHandlerProvider)
               .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, orderCancelHandlerProvider)
               .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, orderEditByUserHandlerProvider)
               .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, orderEditByCsHandlerProvider)
               .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, accountStatusHandlerProvider)
               .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, accountStatusHandlerProvider)
               .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, penaltyChangedHandlerProvider)
               .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, autoCompleteHandlerProvider)
               .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, pairedOrderCancelHandlerProvider)
               .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, vehicleChangeApprovedHandlerProvider)
               .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, vehicleChangeRejectedHandlerProvider)
               .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, driverFleetHandlerProvider).build());
         // Scoped, so the activity and anything else asking for the proxy within this component
         // get one instance. It receives the same scoped displayer, dialog host, state holder and
         // dispatcher that were wired above.
         this.pushNotificationProxyProvider = ScopedProvider.of(pushNotificationProxyImplProvider = PushNotificationProxyImplFactory.create(notificationDisplayerProvider, activityDialogHostProvider, (Provider) notificationStateHolderProvider, (Provider) pushDialogResultDispatcherProvider, actionHandlersFactory, fragmentActivityProvider, appLoggerProvider));
         this.driverSettingsRepositoryProvider = new DriverSettingsRepositorySupplier(appComponentParam);
         // Takes monitorModuleParam, so the MonitorModule built by the Builder decides how the
         // screen monitor is made.
         this.screenMonitorProvider = ScreenMonitorFactory.create(monitorModuleParam, argusProvider);
         // Both the remote config supplier and the compressor provider are assigned inline. The
         // compressor reuses the contextProvider set during mapper wiring, so it must come after
         // that line.
         this.driverKitImageProcessorProvider = DriverKitImageProcessorFactory.create(imageCompressorProvider = ImageCompressor_Factory.create(firebaseRemoteConfigProviderProvider = new FirebaseRemoteConfigProviderSupplier(appComponentParam), contextProvider));
         this.imageRepositoryProvider = new ImageRepositorySupplier(appComponentParam);
         this.imageCompressHelperProvider = ImageCompressHelperFactory.create(sensorTrackerHandlerProvider);
         // The upload monitor comes from MonitorModule plus logger, app config and driver info.
         ImageUploadMonitorFactory imageUploadMonitorFactory = (ImageUploadMonitorFactory) (imageUploadMonitorProvider = ImageUploadMonitorFactory.create(monitorModuleParam, argusProvider, appConfigProviderProvider, driverInfoProviderProvider));
         ImageUploaderFactory imageUploaderFactory = (ImageUploaderFactory) (imageUploaderProvider = ImageUploaderFactory.create(imageRepositoryProvider, imageCompressHelperProvider, timeProviderProvider, imageUploadMonitorFactory));
         // The creator is stored, then wrapped by the factory impl. Every get() on
         // viewModelFactoryProvider hands the activity a factory backed by this one creator.
         this.viewModelFactoryProvider = DriverKitCheckDetailViewModelFactoryImpl.create(viewModelCreator = DriverKitCheckDetailViewModelCreator.create(appCoroutineDispatchersProvider, driverSettingsRepositoryProvider, sensorTrackerHandlerProvider, screenMonitorProvider, timeProviderProvider, driverKitImageProcessorProvider, argusProvider, imageUploaderFactory, appLoggerProvider));
      }

      /**
       * Fills the activity's fields. The order follows the injector calls in the helper below.
       */
      @Override
      public void inject(DriverKitCheckDetailActivity driverKitCheckDetailActivity) {
         injectDriverKitCheckDetailActivity(driverKitCheckDetailActivity);
      }

      /**
       * Base-class fields from AppCompatNotificationActivity are set first, then the screen's own
       * fields. Each requireProvided call throws if AppComponent returns null, so a missing
       * upstream binding fails during injection rather than when the activity runs.
       */
      private DriverKitCheckDetailActivity injectDriverKitCheckDetailActivity(
              DriverKitCheckDetailActivity instance) {
         AppCompatNotificationActivity_MembersInjector.injectSensorTrackHandler(instance, DiChecks.requireProvided(appComponent.sensorTrackerHandler()));
         AppCompatNotificationActivity_MembersInjector.injectNotificationRepository(instance, DiChecks.requireProvided(appComponent.notificationRepository()));
         AppCompatNotificationActivity_MembersInjector.injectDriverAccountRepository(instance, DiChecks.requireProvided(appComponent.driverAccountRepository()));
         AppCompatNotificationActivity_MembersInjector.injectLoginSession(instance, DiChecks.requireProvided(appComponent.loginSession()));
         AppCompatNotificationActivity_MembersInjector.injectHCaptchaUtil(instance, createCaptchaVerificationUseCase());
         // The listener and proxy come from scoped providers, so repeated injections within this
         // component receive the same instances.
         AppCompatNotificationActivity_MembersInjector.injectPushDialogResultListener(instance, pushDialogResultListenerProvider.get());
         AppCompatNotificationActivity_MembersInjector.injectPushNotificationProxy(instance, pushNotificationProxyProvider.get());
         AppCompatNotificationActivity_MembersInjector.injectLocationUploadHelper(instance, createDeliveryPlusUseCase());
         DriverKitCheckDetailActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
         DriverKitCheckDetailActivity_MembersInjector.injectAppLogger(instance, DiChecks.requireProvided(appComponent.appLogger()));
         return instance;
      }

      /**
       * Lazily forwards to AppComponent on each get(). Nothing is cached, so the upstream binding
       * decides whether the instance is shared. The sibling suppliers below follow the same rule.
       */
      static final class AcknowledgeVehicleChangeReviewResultUseCaseSupplier implements Provider {
         private final AppComponent appComponent;

         AcknowledgeVehicleChangeReviewResultUseCaseSupplier(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public Object get() {
            return provideUseCase();
         }

         /**
          * Typed accessor that get() delegates to. It throws via requireProvided if AppComponent
          * yields null.
          */
         public AcknowledgeVehicleChangeReviewResultUseCase provideUseCase() {
            return DiChecks.requireProvided(appComponent.acknowledgeVehicleChangeReviewResultUseCase());
         }
      }

      static final class AcknowledgeVehiclePairingOperationUseCaseSupplier implements Provider {
         private final AppComponent appComponent;

         AcknowledgeVehiclePairingOperationUseCaseSupplier(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public Object get() {
            return provideUseCase();
         }

         public AcknowledgeVehiclePairingOperationUseCase provideUseCase() {
            return DiChecks.requireProvided(appComponent.acknowledgeVehiclePairingOperationUseCase());
         }
      }

      static final class AppConfigProviderSupplier implements Provider {
         private final AppComponent appComponent;

         AppConfigProviderSupplier(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public Object get() {
            return provideAppConfig();
         }

         public AppConfigProvider provideAppConfig() {
            return DiChecks.requireProvided(appComponent.appConfigProvider());
         }
      }

      static final class AppCoroutineDispatchersSupplier implements Provider {
         private final AppComponent appComponent;

         AppCoroutineDispatchersSupplier(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public Object get() {
            return provideDispatchers();
         }

         public AppCoroutineDispatchers provideDispatchers() {
            return DiChecks.requireProvided(appComponent.appCoroutineDispatchers());
         }
      }

      static final class AppLoggerSupplier implements Provider {
         private final AppComponent appComponent;

         AppLoggerSupplier(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public Object get() {
            return provideLogger();
         }

         public AppLogger provideLogger() {
            return DiChecks.requireProvided(appComponent.appLogger());
         }
      }

      static final class AppPreferencesProviderSupplier implements Provider {
         private final AppComponent appComponent;

         AppPreferencesProviderSupplier(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public Object get() {
            return providePreferences();
         }

         public AppPreferencesProvider providePreferences() {
            return DiChecks.requireProvided(appComponent.appPreferencesProvider());
         }
      }

      static final class ArgusSupplier implements Provider {
         private final AppComponent appComponent;

         ArgusSupplier(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public Object get() {
            return provideArgus();
         }

         public Logger provideArgus() {
            return DiChecks.requireProvided(appComponent.argus());
         }
      }

      static final class CommonConfigProviderSupplier implements Provider {
         private final AppComponent appComponent;

         CommonConfigProviderSupplier(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public Object get() {
            return provideCommonConfig();
         }

         public SettingsStore2 provideCommonConfig() {
            return DiChecks.requireProvided(appComponent.commonConfigProvider());
         }
      }

      static final class ConstantsProviderSupplier implements Provider {
         private final AppComponent appComponent;

         ConstantsProviderSupplier(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public Object get() {
            return provideConstants();
         }

         public ConstantsProvider provideConstants() {
            return DiChecks.requireProvided(appComponent.constantsProvider());
         }
      }

      static final class ConsumeAviraErrorUseCaseSupplier implements Provider {
         private final AppComponent appComponent;

         ConsumeAviraErrorUseCaseSupplier(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public Object get() {
            return provideUseCase();
         }

         public ConsumeAviraErrorUseCase provideUseCase() {
            return DiChecks.requireProvided(appComponent.consumeAviraErrorUseCase());
         }
      }

      static final class ConsumeBundleOrderCancelPushNotificationUseCaseSupplier implements Provider {
         private final AppComponent appComponent;

         ConsumeBundleOrderCancelPushNotificationUseCaseSupplier(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public Object get() {
            return provideUseCase();
         }

         public ConsumeBundleOrderCancelPushNotificationUseCase provideUseCase() {
            return DiChecks.requireProvided(appComponent.consumeBundleOrderCancelPushNotificationUseCase());
         }
      }

      static final class ConsumeCancellationPenaltyChangedNotificationUseCaseSupplier implements Provider {
         private final AppComponent appComponent;

         ConsumeCancellationPenaltyChangedNotificationUseCaseSupplier(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public Object get() {
            return provideUseCase();
         }

         public ConsumeCancellationPenaltyChangedNotificationUseCase provideUseCase() {
            return DiChecks.requireProvided(appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
         }
      }

      static final class ConsumeOrderPushNotificationUseCaseSupplier implements Provider {
         private final AppComponent appComponent;

         ConsumeOrderPushNotificationUseCaseSupplier(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public Object get() {
            return provideUseCase();
         }

         public ConsumeOrderPushNotificationUseCase provideUseCase() {
            return DiChecks.requireProvided(appComponent.consumeOrderPushNotificationUseCase());
         }
      }

      static final class ConsumeSbcAccountStatusChangeNotificationUseCaseSupplier implements Provider {
         private final AppComponent appComponent;

         ConsumeSbcAccountStatusChangeNotificationUseCaseSupplier(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public Object get() {
            return provideUseCase();
         }

         public ConsumeSBCAccountStatusChangeNotificationUseCase provideUseCase() {
            // The AppComponent accessor spells the acronym in uppercase ("SBC"), unlike this class
            // name.
            return DiChecks.requireProvided(appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
         }
      }

      static final class ContextSupplier implements Provider {
         private final AppComponent appComponent;

         ContextSupplier(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public Object get() {
            return provideContext();
         }

         public Context provideContext() {
            return DiChecks.requireProvided(appComponent.context());
         }
      }

      static final class TimeProviderSupplier implements Provider {
         private final AppComponent appComponent;

         TimeProviderSupplier(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public Object get() {
            return provideCurrentTime();
         }

         public TimeProvider provideCurrentTime() {
            return DiChecks.requireProvided(appComponent.currentTimeProvider());
         }
      }

      static final class DriverInfoProviderSupplier implements Provider {
         private final AppComponent appComponent;

         DriverInfoProviderSupplier(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public Object get() {
            return provideDriverInfo();
         }

         public DriverInfoProvider provideDriverInfo() {
            return DiChecks.requireProvided(appComponent.driverInfoProvider());
         }
      }

      static final class DriverSettingsRepositorySupplier implements Provider {
         private final AppComponent appComponent;

         DriverSettingsRepositorySupplier(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public Object get() {
            return provideRepository();
         }

         public DriverSettingsRepository provideRepository() {
            // The repository is read from driverKitRepository(), not from a method named after
            // DriverSettingsRepository.
            return DiChecks.requireProvided(appComponent.driverKitRepository());
         }
      }

      static final class FirebaseRemoteConfigProviderSupplier implements Provider {
         private final AppComponent appComponent;

         FirebaseRemoteConfigProviderSupplier(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public Object get() {
            return provideConfig();
         }

         public KeyValueStore provideConfig() {
            return DiChecks.requireProvided(appComponent.firebaseRemoteConfigProvider());
         }
      }

      static final class ImageRepositorySupplier implements Provider {
         private final AppComponent appComponent;

         ImageRepositorySupplier(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public Object get() {
            return provideRepository();
         }

         public InboxDataSource provideRepository() {
            return DiChecks.requireProvided(appComponent.imageRepository());
         }
      }

      static final class NotificationRepositorySupplier implements Provider {
         private final AppComponent appComponent;

         NotificationRepositorySupplier(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public Object get() {
            return provideRepository();
         }

         public NotificationRepository provideRepository() {
            return DiChecks.requireProvided(appComponent.notificationRepository());
         }
      }

      static final class OtpGetConfigUseCaseSupplier implements Provider {
         private final AppComponent appComponent;

         OtpGetConfigUseCaseSupplier(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public Object get() {
            return provideUseCase();
         }

         public OtpGetConfigUseCase provideUseCase() {
            return DiChecks.requireProvided(appComponent.otpGetConfigUseCase());
         }
      }

      static final class SensorTrackerHandlerSupplier implements Provider {
         private final AppComponent appComponent;

         SensorTrackerHandlerSupplier(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public Object get() {
            return provideHandler();
         }

         public EventSink provideHandler() {
            return DiChecks.requireProvided(appComponent.sensorTrackerHandler());
         }
      }
   }
}
