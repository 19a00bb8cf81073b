/*
 * Wires the object graph for DriverKitCheckDetailActivity using Dagger's Provider, DoubleCheck and
 * MapFactory types. Callers get a Builder, supply an ActivityModule and an AppComponent, and call
 * build(). The implementation's constructor then runs initialize once, which creates the providers
 * in dependency order. Push-notification handling is built as two PushNotificationType-keyed maps,
 * one of display content mappers and one of action handlers, which feed a cached displayer and a
 * cached notification proxy. inject then fills the activity's fields, mostly from AppComponent
 * getters reached through small Supplier adapters that reject null results.
 */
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
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase;

/**
 * Holds no state of its own; its only entry point is the static builder() method.
 */
public final class DriverKitCheckDetailComponent {

   /**
    * Returns a new Builder on each call, so module settings are never shared between components.
    */
   public static DriverKitCheckDetailComponent.Builder builder() {
      return new DriverKitCheckDetailComponent.Builder();
   }

   /**
    * Collects the modules for one component. activityModule and appComponent must be set before
    * build(). monitorModule has no setter, so build() creates it when it is absent.
    */
   public static final class Builder {

      private ActivityModule activityModule;

      /**
       * Stays null until the first build(), which fills it with a default MonitorModule.
       */
      private MonitorModule monitorModule;
      private AppComponent appComponent;

      private Builder() {

      }

      /**
       * Rejects null at once through Preconditions.checkNotNull, so a missing module fails at this
       * call rather than later in build().
       */
      public DriverKitCheckDetailComponent.Builder activityModule(ActivityModule activityModule) {
         this.activityModule = Preconditions.checkNotNull(activityModule);
         return this;
      }

      /**
       * Follows the same null rule as activityModule. Nearly every Supplier class and direct
       * lookup in the implementation reads from this component.
       */
      public DriverKitCheckDetailComponent.Builder appComponent(AppComponent appComponent) {
         this.appComponent = Preconditions.checkNotNull(appComponent);
         return this;
      }

      /**
       * checkBuilderRequirement throws IllegalStateException naming the class if either required
       * module was never set. Each call creates a new implementation with its own
       * DoubleCheck-cached instances, so two built components never share scoped objects.
       */
      public DriverKitCheckDetailActivityComponent build() {
         // The default is stored on the builder, so a second build() on the same builder reuses
         // this same MonitorModule instance.
         if (monitorModule == null) {
            this.monitorModule = new MonitorModule();
         }
         Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
         Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
         return new DriverKitCheckDetailComponent.DriverKitCheckDetailComponentImpl(monitorModule, activityModule, appComponent);
      }
   }

   /**
    * All providers are created once in initialize and then read during inject. A provider wrapped
    * in DoubleCheck.provider lazily creates one instance per component and returns it on every
    * get(). Providers not wrapped that way return whatever their factory produces on each get().
    */
   static final class DriverKitCheckDetailComponentImpl implements DriverKitCheckDetailActivityComponent {
      private final DriverKitCheckDetailComponent.DriverKitCheckDetailComponentImpl self = this;
      /**
       * Field names do not always match their declared types, for example a presenter field typed
       * as a navigator. The wiring in initialize, not the name, decides what each field holds.
       */
      private Provider<OrderDetailNavigator> orderCancelPresenterProvider;
      private Provider<LocationCheckResultLauncher> activityNavigatorProvider;
      private Provider<TimeProvider> timeProviderProvider;
      private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider;
      private Provider<FragmentActivity> fragmentActivityProvider;
      private Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelPushNotificationUseCaseProvider;
      private Provider<OrderNavigator> penaltyChangedPresenterProvider;
      private Provider<CancellationPenaltyHandler> penaltyChangedHandlerProvider;
      private Provider<DriverKitEventReporter> screenMonitorProvider;
      private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSbcAccountStatusChangeNotificationUseCaseProvider;
      private Provider<CancellationPenaltyUseCase> consumeCancellationPenaltyChangedNotificationUseCaseProvider;
      private Provider<Context> contextProvider;
      private Provider<DriverRatingsNavigator> vehicleChangeApprovedPresenterProvider;
      private Provider<FragmentManager> fragmentManagerProvider;
      private Provider<AnalyticsTracker> argusProvider;
      private Provider<FlagStore> appPreferencesProviderProvider;
      private Provider<AssignOrderHandler> assignOrderHandlerProvider;
      private Provider<OrderAutoCompleteDialogHandler> autoCompleteContentMapperProvider;
      private Provider<DriverTripInfo> appConfigProviderProvider;
      private Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;
      private Provider<PairedOrderCancelPushHandler> pairedOrderCancelHandlerProvider;
      private Provider<DriverLogger> appLoggerProvider;
      /**
       * Raw Provider fields hold objects whose types are known only through the factory that fills
       * them; get() on these returns Object.
       */
      private Provider acknowledgeVehiclePairingOperationUseCaseProvider;
      private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider;
      private Provider<VehicleChangeApprovedHandler> vehicleChangeApprovedHandlerProvider;
      private Provider<OtpCodeRequester> otpGetConfigUseCaseProvider;
      private Provider<CommonConfigStore> commonConfigProviderProvider;
      private Provider<TextFormat> constantsProviderProvider;
      private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;
      private Provider<OrderEditPushHandler> orderEditByUserPresenterProvider;
      private Provider<BundleOrderCancelDialogHandler> bundleOrderCancelContentMapperProvider;
      private Provider<AviraErrorDialogHandler> aviraErrorContentMapperProvider;
      private Provider activityDialogHostProvider;
      private Provider<OrderEditByUserPushHandler> orderEditByUserHandlerProvider;
      private Provider<BundleOrderCancelHandler> bundleOrderCancelHandlerProvider;
      private Provider notificationDisplayerProvider;
      private Provider<NotificationObserver> pushNotificationProxyProvider;
      private Provider<VehicleChangeRequestHandler> vehicleChangeRejectedHandlerProvider;
      private Provider<OrderCancelPushHandler> orderCancelHandlerProvider;
      private Provider<OrderEditByCsPushHandler> orderEditByCsHandlerProvider;
      private Provider notificationRecordKeeperProvider;
      private Provider pushDialogResultDispatcherProvider;
      /**
       * Paired with activityDialogHostProvider: this field keeps the uncached factory and that one
       * keeps its DoubleCheck wrapper. notificationDisplayerImplProvider and
       * pushNotificationProxyImplProvider follow the same pairing.
       */
      private Provider activityDialogHostImplProvider;
      private Provider<Map<PushNotificationType, NotificationHandler>> notificationActionHandlersProvider;
      private Provider<NotificationSettings> pushDialogResultListenerProvider;
      private Provider<EventSink> sensorTrackerHandlerProvider;
      private Provider<OrderAutoCompleteHandler> autoCompleteHandlerProvider;
      private Provider<Map<PushNotificationType, NotificationDisplayer>> notificationContentMappersProvider;
      private Provider<FleetNotificationRepository> notificationRepositoryProvider;
      private Provider<OrderDetailNavigator> autoCompletePresenterProvider;
      private Provider<ImageCompressHelper> imageCompressHelperProvider;
      private Provider<DriverSettingsRepository> driverSettingsRepositoryProvider;
      /**
       * Not a Provider itself; the creator is handed to DriverKitCheckDetailViewModelFactoryImpl,
       * whose result is stored in viewModelFactoryProvider.
       */
      private DriverKitCheckDetailViewModelBuilder viewModelCreator;
      private Provider<ImageUploadMonitor> imageUploadMonitorProvider;
      private Provider<PushNotificationHandler> accountStatusHandlerProvider;
      private Provider notificationStateHolderProvider;
      private Provider<DeliveryRequest> driverInfoProviderProvider;
      private Provider notificationDisplayerImplProvider;
      private Provider<KeyValueStore> firebaseRemoteConfigProviderProvider;
      private Provider<DriverKitImageCompressHelper> driverKitImageProcessorProvider;
      private Provider<DriverKitCheckDetailViewModel.Factory> viewModelFactoryProvider;
      private Provider pushNotificationProxyImplProvider;
      private Provider<ImageUploadRepository> imageUploaderProvider;
      private Provider<OrderDetailLocationNavigator> orderEditByCsPresenterProvider;
      private Provider<ImageCompressor> imageCompressorProvider;
      private Provider<ResourceResolver> resourceResolverProvider;
      private Provider<FleetAssignHandler> driverFleetHandlerProvider;
      private Provider<HCaptchaVerifier> hCaptchaVerifierProvider;
      private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;
      private Provider<OrderDetailLauncher> bundleOrderCancelPresenterProvider;
      private Provider<InboxDataSource> imageRepositoryProvider;
      private Provider<VehicleChangeCaptchaHandler> vehicleChangeRejectedPresenterProvider;
      private Provider<OrderPushNavigator> assignOrderPresenterProvider;
      /**
       * Read at injection time and by the create helpers for values fetched directly rather than
       * through a provider.
       */
      private final AppComponent appComponent;

      /**
       * Stores appComponent before initialize runs. initialize uses the parameter, while injection
       * and the create helpers read this field.
       */
      private DriverKitCheckDetailComponentImpl(MonitorModule monitorModuleParam,
                                                ActivityModule activityModuleParam,
                                                AppComponent appComponentParam) {
         this.appComponent = appComponentParam;

         initialize(monitorModuleParam, activityModuleParam, appComponentParam);
      }

      /**
       * Builds a new monitor on every call from three AppComponent values.
       * checkNotNullFromComponent throws NullPointerException if any getter returns null.
       */
      private HCaptchaMonitor createHCaptchaMonitor() {
         return new HCaptchaMonitor(Preconditions.checkNotNullFromComponent(appComponent.argus()), Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
      }

      /**
       * Creates a new verifier on each call, including its own new HCaptchaMonitor. It is used
       * only by injection and is separate from hCaptchaVerifierProvider, which initialize builds
       * from the same seven kinds of argument.
       */
      private HCaptchaVerifier createCaptchaVerificationUseCase() {
         return new HCaptchaVerifier(Preconditions.checkNotNullFromComponent(appComponent.appLogger()), Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider()), Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase()), createHCaptchaMonitor(), Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()));
      }

      /**
       * Builds a new LbsTrackingPolicy on each call from five null-checked AppComponent values;
       * nothing caches it.
       */
      private LbsTrackingPolicy createDeliveryPlusUseCase() {
         return new LbsTrackingPolicy(Preconditions.checkNotNullFromComponent(appComponent.deliveryPlusRepository()), Preconditions.checkNotNullFromComponent(appComponent.latestMatchTimeRepository()), Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
      }

      /**
       * Assigns the provider fields in dependency order. Each factory captures the field values at
       * the moment it is created, so a field read before its assignment would be captured as null.
       * Several assignments are nested inside argument lists, for example contextProvider and
       * resourceResolverProvider on the bundle-cancel mapper line, so moving a line can silently
       * change what a later factory receives.
       */
      private void initialize(final MonitorModule monitorModuleParam,
                              final ActivityModule activityModuleParam,
                              final AppComponent appComponentParam) {
         // Cached so that one listener instance is both injected as NotificationSettings and given
         // to the dialog result dispatcher below.
         this.pushDialogResultListenerProvider = DoubleCheck.provider(PresenterModelFactory.getInstance());
         // Not cached; each get() calls appComponent.notificationRepository() again.
         this.notificationRepositoryProvider = new NotificationRepositorySupplier(appComponentParam);
         // One cached state holder, shared by the record keeper here and later by the notification
         // proxy.
         Provider stateHolderProvider = this.notificationStateHolderProvider = DoubleCheck.provider(NotificationEventChannelFactory.getInstance());
         // Not wrapped in DoubleCheck here; it combines the repository supplier with the shared
         // state holder.
         this.notificationRecordKeeperProvider = NotificationViewModelFactory.create(notificationRepositoryProvider, stateHolderProvider);
         // The dispatcher receives the listener's Provider rather than an instance, and is itself
         // cached.
         this.pushDialogResultDispatcherProvider = DoubleCheck.provider(NotificationStateFactory.create((Provider) pushDialogResultListenerProvider));
         // Assigns contextProvider and resourceResolverProvider inline. The next two mappers need
         // resourceResolverProvider to be set already, and contextProvider is reused later by the
         // image compressor.
         this.bundleOrderCancelContentMapperProvider = BundleOrderCancelDialogHandlerFactory.create(resourceResolverProvider = ContextHelperFactory.create(contextProvider = new ContextSupplier(appComponentParam)));
         this.autoCompleteContentMapperProvider = OrderAutoCompleteDialogHandlerFactory.create(resourceResolverProvider);
         this.aviraErrorContentMapperProvider = StoreFactory.create(resourceResolverProvider);
         // content mappers keyed by push type
         this.notificationContentMappersProvider = ((MapFactory.Builder) MapFactory.builder(13)).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelContentMapperProvider)
               .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, SbcAccountStatusChangedDisplayerFactory.getInstance())
               .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, PenaltyChangedDisplayerFactory.getInstance())
               .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, autoCompleteContentMapperProvider)
               .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, OrderCancelDisplayerFactory.getInstance())
               .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, AssignOrderDisplayerFactory.getInstance())
               .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, OrderEditByUserDisplayerFactory.getInstance())
               .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, OrderEditByCsDisplayerFactory.getInstance())
               .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, aviraErrorContentMapperProvider)
               .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, PairedOrderCancelDisplayerFactory.getInstance())
               .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, VehicleChangeApprovedDisplayerFactory.getInstance())
               .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, VehicleChangeRejectedDisplayerFactory.getInstance())
               .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, DriverFleetDisplayerFactory.getInstance()).build();
         // The content-mapper map above is complete at this point, with 13 entries. Ten use
         // singleton factory instances, and three reuse the resource-resolver-based mappers
         // created just before it.
         this.appLoggerProvider = new AppLoggerSupplier(appComponentParam);
         // Cached FragmentManager from the activity module. It must be set before the
         // bundle-cancel presenter further down is created.
         Provider scopedFragmentManagerProvider = this.fragmentManagerProvider = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModuleParam));
         // The displayer combines the record keeper, the dialog result dispatcher, the
         // content-mapper map, the logger and the fragment manager. Its uncached factory is kept
         // in notificationDisplayerImplProvider and the cached wrapper in
         // notificationDisplayerProvider.
         this.notificationDisplayerProvider = DoubleCheck.provider(notificationDisplayerImplProvider = NotificationPresenterFactory.createInstance(notificationRecordKeeperProvider, pushDialogResultDispatcherProvider, notificationContentMappersProvider, appLoggerProvider, scopedFragmentManagerProvider));
         // fragmentActivityProvider is created and cached here, before any presenter that needs
         // the activity. The dialog host wraps it and is also cached.
         this.activityDialogHostProvider = DoubleCheck.provider(activityDialogHostImplProvider = DialogFactory.create(fragmentActivityProvider = DoubleCheck.provider(ActivityProvider.create(activityModuleParam))));
         // This one supplier is shared by six handlers: assign, order cancel, edit by user, edit
         // by CS, auto complete and paired order cancel.
         this.consumeOrderPushNotificationUseCaseProvider = new ConsumeOrderPushNotificationUseCaseSupplier(appComponentParam);
         // Cached navigator taken from the activity module; the presenters below depend on it.
         this.activityNavigatorProvider = DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModuleParam));
         this.constantsProviderProvider = new ConstantsProviderSupplier(appComponentParam);
         // The cast keeps a typed local to pass on while still assigning the raw field. Since
         // nothing caches it, each get() on sensorTrackerHandlerProvider asks AppComponent again.
         SensorTrackerHandlerSupplier sensorTrackerHandlerSupplier = (SensorTrackerHandlerSupplier) (sensorTrackerHandlerProvider = new SensorTrackerHandlerSupplier(appComponentParam));
         // Needs activityNavigatorProvider and fragmentActivityProvider, both assigned above.
         NotificationCoordinatorFactory assignOrderPresenterFactory = (NotificationCoordinatorFactory) (assignOrderPresenterProvider = NotificationCoordinatorFactory.create(activityNavigatorProvider, fragmentActivityProvider, appLoggerProvider, constantsProviderProvider, sensorTrackerHandlerSupplier));
         // Each order handler pairs a consume use case with a presenter factory; the same pattern
         // repeats for the push types below.
         this.assignOrderHandlerProvider = NotificationWorkerFactory.create(consumeOrderPushNotificationUseCaseProvider, assignOrderPresenterFactory);
         this.consumeBundleOrderCancelPushNotificationUseCaseProvider = new ConsumeBundleOrderCancelPushNotificationUseCaseSupplier(appComponentParam);
         // Depends only on the fragment manager, unlike the presenters that take the activity.
         BundleOrderCancelNotifierFactory bundleOrderCancelPresenterFactory = (BundleOrderCancelNotifierFactory) (bundleOrderCancelPresenterProvider = BundleOrderCancelNotifierFactory.create(fragmentManagerProvider));
         this.bundleOrderCancelHandlerProvider = NotificationBridgeFactory.create(consumeBundleOrderCancelPushNotificationUseCaseProvider, bundleOrderCancelPresenterFactory);
         // This presenter receives only the text-format and logging providers.
         NotificationTrackerFactory orderCancelPresenterFactory = (NotificationTrackerFactory) (orderCancelPresenterProvider = NotificationTrackerFactory.create(constantsProviderProvider, appLoggerProvider));
         this.orderCancelHandlerProvider = NotificationDispatcherFactory.create(consumeOrderPushNotificationUseCaseProvider, orderCancelPresenterFactory);
         // Takes the logger, navigator, sensor tracker and activity; every one of them is assigned
         // earlier in this method.
         OrderEditByUserNotifierFactory orderEditByUserPresenterFactory = (OrderEditByUserNotifierFactory) (orderEditByUserPresenterProvider = OrderEditByUserNotifierFactory.create(appLoggerProvider, activityNavigatorProvider, sensorTrackerHandlerProvider, fragmentActivityProvider));
         this.orderEditByUserHandlerProvider = NotificationMapperFactory.create(consumeOrderPushNotificationUseCaseProvider, orderEditByUserPresenterFactory);
         // Takes five providers, including the cached navigator and activity set above.
         NotificationScreenFactory orderEditByCsPresenterFactory = (NotificationScreenFactory) (orderEditByCsPresenterProvider = NotificationScreenFactory.create(constantsProviderProvider, appLoggerProvider, sensorTrackerHandlerProvider, activityNavigatorProvider, fragmentActivityProvider));
         this.orderEditByCsHandlerProvider = NotificationFormatterFactory.create(consumeOrderPushNotificationUseCaseProvider, orderEditByCsPresenterFactory);
         this.consumeSbcAccountStatusChangeNotificationUseCaseProvider = new ConsumeSbcAccountStatusChangeNotificationUseCaseSupplier(appComponentParam);
         ConsumeAviraErrorUseCaseSupplier consumeAviraErrorUseCaseSupplier = (ConsumeAviraErrorUseCaseSupplier) (consumeAviraErrorUseCaseProvider = new ConsumeAviraErrorUseCaseSupplier(appComponentParam));
         // One handler built from both the SBC status use case and
         // ConsumeAviraErrorUseCaseSupplier. The action map registers this single provider under
         // both of those push types.
         this.accountStatusHandlerProvider = NotificationSyncFactory.create(consumeSbcAccountStatusChangeNotificationUseCaseProvider, consumeAviraErrorUseCaseSupplier);
         this.consumeCancellationPenaltyChangedNotificationUseCaseProvider = new ConsumeCancellationPenaltyChangedNotificationUseCaseSupplier(appComponentParam);
         // Needs only the cached activity provider.
         PenaltyChangedNotifierFactory penaltyChangedPresenterFactory = (PenaltyChangedNotifierFactory) (penaltyChangedPresenterProvider = PenaltyChangedNotifierFactory.create(fragmentActivityProvider));
         this.penaltyChangedHandlerProvider = PenaltyChangedHandlerFactory.create(consumeCancellationPenaltyChangedNotificationUseCaseProvider, penaltyChangedPresenterFactory);
         // The auto-complete presenter takes only the text-format provider.
         AutoCompleteNotifierFactory autoCompletePresenterFactory = (AutoCompleteNotifierFactory) (autoCompletePresenterProvider = AutoCompleteNotifierFactory.create(constantsProviderProvider));
         this.autoCompleteHandlerProvider = NotificationPresenterHostFactory.create(consumeOrderPushNotificationUseCaseProvider, autoCompletePresenterFactory);
         // Has no presenter: this handler takes the order use case, the sensor tracker and a
         // singleton payload factory.
         this.pairedOrderCancelHandlerProvider = NotificationChannelFactory.create(consumeOrderPushNotificationUseCaseProvider, sensorTrackerHandlerProvider, NotificationPayloadFactory.getInstance());
         // The review-result use case is shared by the approved and rejected vehicle-change
         // handlers.
         this.acknowledgeVehicleChangeReviewResultUseCaseProvider = new AcknowledgeVehicleChangeReviewResultUseCaseSupplier(appComponentParam);
         NotificationBadgeFactory vehicleChangeApprovedPresenterFactory = (NotificationBadgeFactory) (vehicleChangeApprovedPresenterProvider = NotificationBadgeFactory.create(fragmentActivityProvider));
         // Combines the review-result use case, the sensor tracker and the approved presenter.
         this.vehicleChangeApprovedHandlerProvider = NotificationCounterFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, vehicleChangeApprovedPresenterFactory);
         // The next providers mirror the arguments of createCaptchaVerificationUseCase, but are
         // passed as providers for the presenter chain rather than resolved at once.
         this.appPreferencesProviderProvider = new AppPreferencesProviderSupplier(appComponentParam);
         this.commonConfigProviderProvider = new CommonConfigProviderSupplier(appComponentParam);
         this.otpGetConfigUseCaseProvider = new OtpGetConfigUseCaseSupplier(appComponentParam);
         this.argusProvider = new ArgusSupplier(appComponentParam);
         this.appConfigProviderProvider = new AppConfigProviderSupplier(appComponentParam);
         DriverInfoProviderSupplier driverInfoProviderSupplier = (DriverInfoProviderSupplier) (driverInfoProviderProvider = new DriverInfoProviderSupplier(appComponentParam));
         // Takes the same three AppComponent values as createHCaptchaMonitor, supplied through
         // providers.
         this.hCaptchaMonitorProvider = HCaptchaMonitorFactory.create(argusProvider, appConfigProviderProvider, driverInfoProviderSupplier);
         this.timeProviderProvider = new TimeProviderSupplier(appComponentParam);
         AppCoroutineDispatchersSupplier dispatchersSupplier = (AppCoroutineDispatchersSupplier) (appCoroutineDispatchersProvider = new AppCoroutineDispatchersSupplier(appComponentParam));
         // Takes seven providers: the logger, preferences, common config, OTP config, captcha
         // monitor, clock and dispatchers.
         HCaptchaHandlerFactory hCaptchaVerifierFactory = (HCaptchaHandlerFactory) (hCaptchaVerifierProvider = HCaptchaHandlerFactory.create(appLoggerProvider, appPreferencesProviderProvider, commonConfigProviderProvider, otpGetConfigUseCaseProvider, hCaptchaMonitorProvider, timeProviderProvider, dispatchersSupplier));
         // The rejected-change presenter is the only consumer of the captcha verifier provider in
         // this wiring.
         ActivityHelperFactory vehicleChangeRejectedPresenterFactory = (ActivityHelperFactory) (vehicleChangeRejectedPresenterProvider = ActivityHelperFactory.create(fragmentActivityProvider, hCaptchaVerifierFactory));
         this.vehicleChangeRejectedHandlerProvider = PresenterFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, vehicleChangeRejectedPresenterFactory);
         // acknowledgeVehiclePairingOperationUseCaseProvider is assigned inline and used only by
         // the driver fleet handler.
         this.driverFleetHandlerProvider = NotificationSourceFactory.createInstance(acknowledgeVehiclePairingOperationUseCaseProvider = new AcknowledgeVehiclePairingOperationUseCaseSupplier(appComponentParam));
         // action handlers keyed by push type; SBC status and Avira errors share one handler
         MapFactory actionHandlersFactory = (MapFactory) (notificationActionHandlersProvider = ((MapFactory.Builder) MapFactory.builder(13)).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, assignOrderHandlerProvider)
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
         // The action-handler map above holds 13 entries and is built only after every handler
         // provider it lists has been assigned. The proxy combines the displayer, dialog host,
         // state holder, dispatcher, action map, activity and logger. It is cached, so within one
         // component injection hands out a single proxy.
         this.pushNotificationProxyProvider = DoubleCheck.provider(pushNotificationProxyImplProvider = NotificationDialogFactory.create(notificationDisplayerProvider, activityDialogHostProvider, notificationStateHolderProvider, pushDialogResultDispatcherProvider, actionHandlersFactory, fragmentActivityProvider, appLoggerProvider));
         // Reads appComponent.driverKitRepository() through the supplier.
         this.driverSettingsRepositoryProvider = new DriverSettingsRepositorySupplier(appComponentParam);
         // The builder's MonitorModule is used here and again for the image upload monitor.
         this.screenMonitorProvider = DriverKitEventReporterFactory.create(monitorModuleParam, argusProvider);
         // The compressor combines remote config with the contextProvider assigned on the
         // bundle-cancel mapper line, so that line must run first.
         this.driverKitImageProcessorProvider = DriverKitImageCompressHelperFactory.create(imageCompressorProvider = ImageCompressor_Factory.create(firebaseRemoteConfigProviderProvider = new FirebaseRemoteConfigProviderSupplier(appComponentParam), contextProvider));
         this.imageRepositoryProvider = new ImageRepositorySupplier(appComponentParam);
         // The compress helper depends only on the sensor tracker provider.
         this.imageCompressHelperProvider = ImageCompressHelperFactory.create(sensorTrackerHandlerProvider);
         // Uses the MonitorModule together with the argus, app config and driver info providers.
         ImageUploadMonitorFactory imageUploadMonitorFactory = (ImageUploadMonitorFactory) (imageUploadMonitorProvider = ImageUploadMonitorFactory.create(monitorModuleParam, argusProvider, appConfigProviderProvider, driverInfoProviderProvider));
         // The uploader combines the image repository, the compress helper, the clock and the
         // upload monitor factory; none of these is cached.
         ImageUploadTaskFactory imageUploaderFactory = (ImageUploadTaskFactory) (imageUploaderProvider = ImageUploadTaskFactory.create(imageRepositoryProvider, imageCompressHelperProvider, timeProviderProvider, imageUploadMonitorFactory));
         // The view-model creator receives nine providers and is wrapped by the factory
         // implementation. viewModelFactoryProvider is not a DoubleCheck, so each injection calls
         // its get() anew.
         this.viewModelFactoryProvider = DriverKitCheckDetailViewModelFactoryImpl.create(viewModelCreator = DriverKitCheckDetailViewModelBuilder.create(appCoroutineDispatchersProvider, driverSettingsRepositoryProvider, sensorTrackerHandlerProvider, screenMonitorProvider, timeProviderProvider, driverKitImageProcessorProvider, argusProvider, imageUploaderFactory, appLoggerProvider));
      }

      /**
       * Entry point for the activity; it delegates to the typed injector method.
       */
      @Override
      public void inject(DriverKitCheckDetailActivity driverKitCheckDetailActivity) {
         injectDriverKitCheckDetailActivity(driverKitCheckDetailActivity);
      }

      /**
       * Sets the base notification-activity fields first, then the two fields specific to this
       * activity. The values mix direct AppComponent reads, newly built helpers and cached
       * providers.
       */
      private DriverKitCheckDetailActivity injectDriverKitCheckDetailActivity(
              DriverKitCheckDetailActivity instance) {
         // Each checkNotNullFromComponent throws NullPointerException if the AppComponent getter
         // returns null, so a missing binding fails during injection.
         AppCompatNotificationActivity_MembersInjector.injectSensorTrackHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
         AppCompatNotificationActivity_MembersInjector.injectNotificationRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
         AppCompatNotificationActivity_MembersInjector.injectDriverAccountRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
         AppCompatNotificationActivity_MembersInjector.injectLoginSession(instance, Preconditions.checkNotNullFromComponent(appComponent.loginSession()));
         // A new verifier and monitor are created for each injected activity.
         AppCompatNotificationActivity_MembersInjector.injectHCaptchaUtil(instance, createCaptchaVerificationUseCase());
         // This is the same cached instance that the dialog result dispatcher was built around.
         AppCompatNotificationActivity_MembersInjector.injectNotificationSettings(instance, pushDialogResultListenerProvider.get());
         // The first get() builds the proxy; later get() calls in this component return that same
         // object.
         AppCompatNotificationActivity_MembersInjector.injectPushNotificationProxy(instance, pushNotificationProxyProvider.get());
         // A new tracking policy is created for each injection.
         AppCompatNotificationActivity_MembersInjector.injectLocationUploadHelper(instance, createDeliveryPlusUseCase());
         // The factory the activity uses to create its view model.
         DriverKitCheckDetailActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
         DriverKitCheckDetailActivityInjector.injectAppLogger(instance, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
         return instance;
      }

      /**
       * Adapts one AppComponent getter to a raw Provider. get() forwards to the typed method,
       * which null-checks the result, so callers holding the typed class avoid a cast. Every
       * Supplier class below has the same shape.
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

         public AcknowledgeVehicleChangeReviewResultUseCase provideUseCase() {
            return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehicleChangeReviewResultUseCase());
         }
      }

      /**
       * Feeds only the driver fleet handler.
       */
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
            return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehiclePairingOperationUseCase());
         }
      }

      /**
       * Its DriverTripInfo comes from appConfigProvider() and feeds the captcha and image upload
       * monitors.
       */
      static final class AppConfigProviderSupplier implements Provider {
         private final AppComponent appComponent;

         AppConfigProviderSupplier(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public Object get() {
            return provideAppConfig();
         }

         public DriverTripInfo provideAppConfig() {
            return Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider());
         }
      }

      /**
       * Used by the captcha verifier and by the view model creator.
       */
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
            return Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers());
         }
      }

      /**
       * Nothing caches this value; each get() calls appComponent.appLogger() again.
       */
      static final class AppLoggerSupplier implements Provider {
         private final AppComponent appComponent;

         AppLoggerSupplier(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public Object get() {
            return provideLogger();
         }

         public DriverLogger provideLogger() {
            return Preconditions.checkNotNullFromComponent(appComponent.appLogger());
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

         public FlagStore providePreferences() {
            return Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider());
         }
      }

      /**
       * Shared by the captcha monitor, the screen monitor, the image upload monitor and the view
       * model creator.
       */
      static final class ArgusSupplier implements Provider {
         private final AppComponent appComponent;

         ArgusSupplier(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public Object get() {
            return provideArgus();
         }

         public AnalyticsTracker provideArgus() {
            return Preconditions.checkNotNullFromComponent(appComponent.argus());
         }
      }

      /**
       * Read only by the captcha verifier provider.
       */
      static final class CommonConfigProviderSupplier implements Provider {
         private final AppComponent appComponent;

         CommonConfigProviderSupplier(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public Object get() {
            return provideCommonConfig();
         }

         public CommonConfigStore provideCommonConfig() {
            return Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider());
         }
      }

      /**
       * Supplies text formatting from constantsProvider() to four presenters.
       */
      static final class ConstantsProviderSupplier implements Provider {
         private final AppComponent appComponent;

         ConstantsProviderSupplier(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public Object get() {
            return provideConstants();
         }

         public TextFormat provideConstants() {
            return Preconditions.checkNotNullFromComponent(appComponent.constantsProvider());
         }
      }

      /**
       * Passed as a typed local into the shared account status handler and also stored in its own
       * field.
       */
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
            return Preconditions.checkNotNullFromComponent(appComponent.consumeAviraErrorUseCase());
         }
      }

      /**
       * Used only by the bundle-cancel handler.
       */
      static final class ConsumeBundleOrderCancelPushNotificationUseCaseSupplier implements Provider {
         private final AppComponent appComponent;

         ConsumeBundleOrderCancelPushNotificationUseCaseSupplier(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public Object get() {
            return provideUseCase();
         }

         public ConsumeBundleOrderCancelPushUseCase provideUseCase() {
            return Preconditions.checkNotNullFromComponent(appComponent.consumeBundleOrderCancelPushNotificationUseCase());
         }
      }

      /**
       * Used only by the penalty-changed handler.
       */
      static final class ConsumeCancellationPenaltyChangedNotificationUseCaseSupplier implements Provider {
         private final AppComponent appComponent;

         ConsumeCancellationPenaltyChangedNotificationUseCaseSupplier(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public Object get() {
            return provideUseCase();
         }

         public CancellationPenaltyUseCase provideUseCase() {
            return Preconditions.checkNotNullFromComponent(appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
         }
      }

      /**
       * Shared by six order-related handlers.
       */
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
            return Preconditions.checkNotNullFromComponent(appComponent.consumeOrderPushNotificationUseCase());
         }
      }

      /**
       * Used only by the shared account status handler.
       */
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
            return Preconditions.checkNotNullFromComponent(appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
         }
      }

      /**
       * Supplies the Context behind both the resource resolver and the image compressor.
       */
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
            return Preconditions.checkNotNullFromComponent(appComponent.context());
         }
      }

      /**
       * Supplies the clock to the captcha verifier, the image uploader and the view model creator.
       */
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
            return Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider());
         }
      }

      /**
       * Supplies driver info to the captcha monitor and the image upload monitor.
       */
      static final class DriverInfoProviderSupplier implements Provider {
         private final AppComponent appComponent;

         DriverInfoProviderSupplier(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public Object get() {
            return provideDriverInfo();
         }

         public DeliveryRequest provideDriverInfo() {
            return Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider());
         }
      }

      /**
       * The typed method reads driverKitRepository(), not a getter named after this supplier.
       */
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
            return Preconditions.checkNotNullFromComponent(appComponent.driverKitRepository());
         }
      }

      /**
       * Supplies remote config to the image compressor only.
       */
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
            return Preconditions.checkNotNullFromComponent(appComponent.firebaseRemoteConfigProvider());
         }
      }

      /**
       * Its InboxDataSource result feeds the image uploader.
       */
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
            return Preconditions.checkNotNullFromComponent(appComponent.imageRepository());
         }
      }

      /**
       * Read by the notification record keeper.
       */
      static final class NotificationRepositorySupplier implements Provider {
         private final AppComponent appComponent;

         NotificationRepositorySupplier(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public Object get() {
            return provideRepository();
         }

         public FleetNotificationRepository provideRepository() {
            return Preconditions.checkNotNullFromComponent(appComponent.notificationRepository());
         }
      }

      /**
       * Only the captcha verifier provider uses it.
       */
      static final class OtpGetConfigUseCaseSupplier implements Provider {
         private final AppComponent appComponent;

         OtpGetConfigUseCaseSupplier(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public Object get() {
            return provideUseCase();
         }

         public OtpCodeRequester provideUseCase() {
            return Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase());
         }
      }

      /**
       * Used by many providers. Because nothing caches it, each get() asks AppComponent again.
       */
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
            return Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler());
         }
      }
   }
}
