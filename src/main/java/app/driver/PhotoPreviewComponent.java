/*
 * Builds and wires the objects that fill a PhotoPreviewActivity's injected members, starting from
 * an AppComponent and an ActivityModule. Callers get a Builder, supply both inputs and call build.
 * Building creates the implementation, whose constructor runs initialize once. initialize chains
 * Provider objects from app-component lookups through factories into two maps keyed by
 * PushNotificationType, one of displayers and one of handlers, and ends in a notification
 * observer. Providers wrapped by DoubleCheck give one shared instance per component, so the
 * settings, event channel, filter, fragment manager and activity are the same objects wherever
 * they are used. inject then reads these providers and direct app-component calls and passes the
 * values to the members injectors.
 */
package app.driver;

import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

import dagger.internal.MapFactory;

import javax.inject.Provider;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.monitor.impl.HCaptchaMonitor;
import com.garterio.driver.module_record.mvvm.chat.preview.PhotoPreviewActivity;
import com.garterio.driver.module_record.mvvm.chat.preview.PhotoPreviewViewModel;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.di.AppComponent;

import java.util.Map;
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase;

/**
 * Holds only the static entry point and the nested Builder and implementation, with no instance
 * state of its own.
 */
public final class PhotoPreviewComponent {
  /**
   * Each call returns a fresh Builder with both inputs unset, so build fails until both setters
   * have run.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Collects the two required inputs. The setters can run in any order, and a later call replaces
   * an earlier value.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null module throws NullPointerException here, at the setter, not later inside build.
     */
    public Builder activityModule(ActivityModule module) {
      this.activityModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * A null component is rejected with NullPointerException, just like the module setter.
     */
    public Builder appComponent(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * Throws IllegalStateException if either setter was never called. Otherwise each call makes a
     * new, independent implementation with its own DoubleCheck wrappers, so two builds from one
     * Builder share no component-scoped instances.
     */
    public PhotoPreviewActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new PhotoPreviewComponentImpl(activityModule, appComponent);
    }
  }

  /**
   * Owns every Provider field. initialize assigns them once and inject reads them afterwards, so
   * they are all set only after the constructor returns.
   */
  static final class PhotoPreviewComponentImpl implements PhotoPreviewActivityComponent {
    /**
     * Kept for the private builders and the injection calls, which query the app component each
     * time they run instead of going through a Provider field.
     */
    private final AppComponent appComponent;

    private final PhotoPreviewComponentImpl self = this;

    /**
     * Each Provider field here is assigned exactly once in initialize. Those wrapped in
     * DoubleCheck hand out one cached instance for the life of this component; the others are used
     * as their factories return them.
     */
    private Provider<NotificationSettings> notificationSettingsProvider;

    private Provider<FleetNotificationRepository> notificationRepositoryProvider;

    private Provider<NotificationEventChannel> notificationEventChannelProvider;

    private Provider<NotificationSource> notificationSourceProvider;

    private Provider<NotificationFilter> notificationFilterProvider;

    private Provider<Context> contextProvider;

    private Provider<ResourceResolver> resourceResolverProvider;

    private Provider<BundleOrderCancelDisplayer> bundleOrderCancelDisplayerProvider;

    private Provider<AutoCompleteDisplayer> autoCompleteDisplayerProvider;

    private Provider<AviraErrorDisplayer> aviraErrorDisplayerProvider;

    /**
     * On get, yields a map whose values come from calling get on each displayer provider
     * registered in initialize, with thirteen entries in all.
     */
    private Provider<Map<PushNotificationType, NotificationDisplayer>> mapOfPushNotificationTypeAndNotificationDisplayerProvider;

    private Provider<DriverLogger> appLoggerProvider;

    private Provider<FragmentManager> fragmentManagerProvider;

    private Provider<NotificationPresenter> notificationConsumerImplProvider;

    /**
     * The cached form of notificationConsumerImplProvider. The observer is built from this one, so
     * it sees a single consumer.
     */
    private Provider<NotificationConsumer> notificationConsumerProvider;

    private Provider<FragmentActivity> fragmentActivityProvider;

    private Provider<PushDialogResultListener> dialogPushHandlerImplProvider;

    private Provider<DialogPushHandler> dialogPushHandlerProvider;

    private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider;

    private Provider<LocationCheckResultLauncher> driverSortScreenActivityLauncherProvider;

    private Provider<ConstantsProvider> constantsProviderProvider;

    private Provider<SensorTrackerHandler> sensorTrackerHandlerProvider;

    private Provider<OrderPushNavigator> orderNotificationActionProvider;

    private Provider<AssignOrderHandler> orderPushHandlerProvider;

    private Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelPushUseCaseProvider;

    /**
     * The notifier behind this field is built from the fragment manager, not from the activity.
     */
    private Provider<OrderDetailLauncher> bundleOrderCancelDialogProvider;

    private Provider<BundleOrderCancelHandler> bundleOrderCancelPushHandlerProvider;

    private Provider<OrderDetailNavigator> cancelOrderPushNotificationHelperProvider;

    private Provider<OrderCancelPushHandler> orderCancelPushHandlerProvider;

    private Provider<OrderEditPushHandler> orderEditByUserPushHelperProvider;

    private Provider<OrderEditByUserPushHandler> orderEditByUserPushHandlerProvider;

    private Provider<OrderDetailLocationNavigator> orderEditByCsPushHelperProvider;

    private Provider<OrderEditByCsPushHandler> orderEditByCsPushHandlerProvider;

    private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSbcAccountStatusChangeNotificationUseCaseProvider;

    private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;

    private Provider<PushNotificationHandler> pushNotificationHandlerProvider;

    private Provider<CancellationPenaltyUseCase> cancellationPenaltyUseCaseProvider;

    private Provider<OrderNavigator> penaltyNavigatorProvider;

    private Provider<CancellationPenaltyHandler> penaltyHandlerProvider;

    private Provider<OrderDetailNavigator> orderDetailNavigatorProvider;

    private Provider<OrderAutoCompleteHandler> autoCompletedOrderHandlerProvider;

    private Provider<PairedOrderCancelPushHandler> pairedOrderCancelPushHandlerProvider;

    private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider;

    private Provider<DriverRatingsNavigator> vehicleChangeApprovedNavigatorProvider;

    private Provider<VehicleChangeApprovedHandler> vehicleChangeApprovedPushHandlerProvider;

    private Provider<AppPreferencesProvider> appPreferencesProviderProvider;

    private Provider<CommonConfigStore> commonConfigProviderProvider;

    private Provider<OtpGetConfigUseCase> otpGetConfigUseCaseProvider;

    private Provider<AnalyticsTracker> analyticsTrackerProvider;

    private Provider<AppConfigProvider> appConfigProviderProvider;

    private Provider<DriverInfoProvider> driverInfoProviderProvider;

    private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;

    private Provider<TimeProvider> timeProviderProvider;

    private Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

    private Provider<HCaptchaVerifier> hCaptchaVerifierProvider;

    private Provider<VehicleChangeCaptchaHandler> vehicleChangeCaptchaHandlerProvider;

    private Provider<VehicleChangeRequestHandler> vehicleChangeRejectedPushHandlerProvider;

    private Provider<VehiclePairingUseCase> vehiclePairingUseCaseProvider;

    private Provider<FleetAssignHandler> driverFleetHandlerProvider;

    /**
     * On get, yields the thirteen-entry handler map registered in initialize. One handler object
     * is registered under two keys.
     */
    private Provider<Map<PushNotificationType, NotificationHandler>> mapOfPushNotificationTypeAndNotificationHandlerProvider;

    private Provider<NotificationObserver> notificationObserverImplProvider;

    /**
     * The DoubleCheck-wrapped form of notificationObserverImplProvider. inject reads this one, so
     * repeated injections through one component share one observer.
     */
    private Provider<NotificationObserver> notificationObserverProvider;

    /**
     * A plain factory object, not a Provider. It is built once in initialize and handed to the
     * assisted factory provider.
     */
    private PhotoPreviewViewModelFactory photoPreviewViewModelFactoryProvider;

    private Provider<PhotoPreviewViewModel.AssistedFactory> assistedFactoryProvider;

    /**
     * Stores the app component before initialize so that the private builders, which read the
     * field, find it set. initialize itself works from the parameters.
     */
    private PhotoPreviewComponentImpl(ActivityModule activityModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      initialize(activityModuleParam, appComponentParam);
    }

    /**
     * Returns a new PermissionChecker on every call. It is called once per injection, so each
     * injected activity gets its own.
     */
    private PermissionChecker permissionChecker() {
      return new PermissionChecker(Preconditions.checkNotNullFromComponent(appComponent.context()));
    }

    /**
     * Builds a fresh policy from five app-component lookups. If any lookup returns null,
     * checkNotNullFromComponent throws NullPointerException before the policy is constructed.
     */
    private LbsTrackingPolicy lbsTrackingPolicy() {
      return new LbsTrackingPolicy(Preconditions.checkNotNullFromComponent(appComponent.deliveryPlusRepository()), Preconditions.checkNotNullFromComponent(appComponent.latestMatchTimeRepository()), Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
    }

    /**
     * Builds a new verifier on each call, with a new monitor from hCaptchaMonitor. This object is
     * distinct from whatever hCaptchaVerifierProvider later gives to the vehicle-change rejection
     * notifier.
     */
    private HCaptchaVerifier hCaptchaVerifier() {
      return new HCaptchaVerifier(Preconditions.checkNotNullFromComponent(appComponent.appLogger()), Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider()), Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase()), hCaptchaMonitor(), Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()));
    }

    /**
     * Takes the analytics tracker, app config and driver info from the app component. The same
     * three lookups feed hCaptchaMonitorProvider in initialize through delegating providers.
     */
    private HCaptchaMonitor hCaptchaMonitor() {
      return new HCaptchaMonitor(Preconditions.checkNotNullFromComponent(appComponent.argus()), Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
    }

    /**
     * Assigns the providers in dependency order. Each factory receives the current value of fields
     * assigned earlier, so moving a line above the assignment of a field it reads would hand null
     * to that factory. DoubleCheck wrappers defer creating their object until their first get.
     */
    private void initialize(final ActivityModule activityModuleParam,
        final AppComponent appComponentParam) {
      // Wrapped once so that the same settings object reaches both the filter built below and the
      // policy writer injected into the activity.
      this.notificationSettingsProvider = DoubleCheck.provider(PresenterModelFactory.getInstance());
      this.notificationRepositoryProvider = new NotificationRepositoryProvider(appComponentParam);
      // A single event channel per component, shared by the notification source on the next line
      // and by the notification observer built at the end.
      this.notificationEventChannelProvider = DoubleCheck.provider(NotificationEventChannelFactory.create());
      // The source combines the delegating repository provider with the cached event channel.
      this.notificationSourceProvider = NotificationViewModelFactory.createInstance(notificationRepositoryProvider, (Provider) notificationEventChannelProvider);
      // Cached so that the presenter and the observer receive the same filter, which in turn holds
      // the cached settings.
      this.notificationFilterProvider = DoubleCheck.provider(NotificationStateFactory.createInstance((Provider) notificationSettingsProvider));
      // Each get asks the app component for the context again, and the resource resolver factory
      // holds this provider.
      this.contextProvider = new ContextProvider(appComponentParam);
      this.resourceResolverProvider = ContextHelperFactory.create(contextProvider);
      // Three displayers depend on the resource resolver. The other displayers in the map come
      // from their factories' getInstance and take no inputs here.
      this.bundleOrderCancelDisplayerProvider = BundleOrderCancelDialogHandlerFactory.create(resourceResolverProvider);
      this.autoCompleteDisplayerProvider = OrderAutoCompleteDialogHandlerFactory.create(resourceResolverProvider);
      this.aviraErrorDisplayerProvider = StoreFactory.create(resourceResolverProvider);
      // One displayer per push notification type.
      this.mapOfPushNotificationTypeAndNotificationDisplayerProvider = MapFactory.<PushNotificationType, NotificationDisplayer>builder(13)
          .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, (Provider) bundleOrderCancelDisplayerProvider)
          .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, (Provider) SbcStatusChangeDialogHandlerFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, (Provider) CancellationPenaltyDialogHandlerFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, (Provider) autoCompleteDisplayerProvider)
          .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, (Provider) OrderCancelDialogHandlerFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, (Provider) AssignOrderDialogHandlerFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, (Provider) OrderEditReminderDialogHandlerFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, (Provider) OrderEditByCsDialogHandlerFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, (Provider) aviraErrorDisplayerProvider)
          .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, (Provider) PairedOrderCancelDialogHandlerFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, (Provider) VehicleChangeApprovedDialogHandlerFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, (Provider) VehicleChangeRejectedDialogHandlerFactory.getInstance())
          .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, (Provider) FleetAssignDialogHandlerFactory.getInstance())
          .build();
      // This logger provider is passed to many factories below. Each of its gets asks the app
      // component anew.
      this.appLoggerProvider = new AppLoggerProvider(appComponentParam);
      // The fragment manager comes from the activity module and is cached, so the presenter and
      // the bundle-cancel notifier use one instance.
      this.fragmentManagerProvider = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModuleParam));
      // The presenter joins the source, the filter, the displayer map, the logger and the fragment
      // manager. It is exposed only through the cached wrapper on the next line.
      this.notificationConsumerImplProvider = NotificationPresenterFactory.create((Provider) notificationSourceProvider, (Provider) notificationFilterProvider, mapOfPushNotificationTypeAndNotificationDisplayerProvider, appLoggerProvider, fragmentManagerProvider);
      this.notificationConsumerProvider = DoubleCheck.provider((Provider) notificationConsumerImplProvider);
      // The activity from the module, cached. It feeds the dialog handler, the notifiers and
      // navigators that need it, and the captcha-backed rejection notifier.
      this.fragmentActivityProvider = DoubleCheck.provider(ActivityProvider.create(activityModuleParam));
      this.dialogPushHandlerImplProvider = DialogFactory.create(fragmentActivityProvider);
      // Cached so that the observer receives one dialog handler per component.
      this.dialogPushHandlerProvider = DoubleCheck.provider((Provider) dialogPushHandlerImplProvider);
      // One use-case provider is reused by six handlers: assign, cancel, edit by user, edit by CS,
      // auto-complete and paired cancel.
      this.consumeOrderPushNotificationUseCaseProvider = new ConsumeOrderPushNotificationUseCaseProvider(appComponentParam);
      // This cached launcher from the activity module is shared by the assign-order, edit-by-user
      // and edit-by-CS notifiers.
      this.driverSortScreenActivityLauncherProvider = DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModuleParam));
      this.constantsProviderProvider = new ConstantsProviderProvider(appComponentParam);
      this.sensorTrackerHandlerProvider = new SensorTrackerHandlerProvider(appComponentParam);
      this.orderNotificationActionProvider = AssignOrderNotifierFactory.create(driverSortScreenActivityLauncherProvider, fragmentActivityProvider, appLoggerProvider, (Provider) constantsProviderProvider, (Provider) sensorTrackerHandlerProvider);
      // Like most handlers below, this one pairs a use-case provider with a notifier or navigator
      // provider built just above it.
      this.orderPushHandlerProvider = AssignOrderHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, orderNotificationActionProvider);
      this.consumeBundleOrderCancelPushUseCaseProvider = new ConsumeBundleOrderCancelPushUseCaseProvider(appComponentParam);
      this.bundleOrderCancelDialogProvider = BundleOrderCancelNotifierFactory.create(fragmentManagerProvider);
      this.bundleOrderCancelPushHandlerProvider = BundleOrderCancelHandlerFactory.create(consumeBundleOrderCancelPushUseCaseProvider, bundleOrderCancelDialogProvider);
      // This cancel notifier takes only constants and the logger, with no activity or fragment
      // manager.
      this.cancelOrderPushNotificationHelperProvider = OrderCancelNotifierFactory.create((Provider) constantsProviderProvider, appLoggerProvider);
      this.orderCancelPushHandlerProvider = OrderCancelHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, cancelOrderPushNotificationHelperProvider);
      this.orderEditByUserPushHelperProvider = OrderEditByUserNotifierFactory.create(appLoggerProvider, driverSortScreenActivityLauncherProvider, (Provider) sensorTrackerHandlerProvider, fragmentActivityProvider);
      this.orderEditByUserPushHandlerProvider = OrderEditByUserHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, orderEditByUserPushHelperProvider);
      this.orderEditByCsPushHelperProvider = OrderEditByCsNotifierFactory.create((Provider) constantsProviderProvider, appLoggerProvider, (Provider) sensorTrackerHandlerProvider, driverSortScreenActivityLauncherProvider, fragmentActivityProvider);
      this.orderEditByCsPushHandlerProvider = OrderEditByCsHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, orderEditByCsPushHelperProvider);
      this.consumeSbcAccountStatusChangeNotificationUseCaseProvider = new ConsumeSbcAccountStatusChangeNotificationUseCaseProvider(appComponentParam);
      this.consumeAviraErrorUseCaseProvider = new ConsumeAviraErrorUseCaseProvider(appComponentParam);
      // A single handler takes both the account status-change use case and the error use case. The
      // handler map registers this same provider under two notification types.
      this.pushNotificationHandlerProvider = AccountStatusHandlerFactory.create(consumeSbcAccountStatusChangeNotificationUseCaseProvider, consumeAviraErrorUseCaseProvider);
      this.cancellationPenaltyUseCaseProvider = new CancellationPenaltyUseCaseProvider(appComponentParam);
      // The penalty navigator needs only the cached activity.
      this.penaltyNavigatorProvider = NotificationActivityFactory.create(fragmentActivityProvider);
      this.penaltyHandlerProvider = PenaltyChangedHandlerFactory.create(cancellationPenaltyUseCaseProvider, penaltyNavigatorProvider);
      // The auto-complete navigator takes only the constants provider.
      this.orderDetailNavigatorProvider = AutoCompleteNotifierFactory.create((Provider) constantsProviderProvider);
      this.autoCompletedOrderHandlerProvider = AutoCompleteHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, orderDetailNavigatorProvider);
      // The paired-cancel notifier factory takes no inputs, so it is created inline as the third
      // argument.
      this.pairedOrderCancelPushHandlerProvider = PairedOrderCancelHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, (Provider) sensorTrackerHandlerProvider, PairedOrderCancelNotifierFactory.create());
      // Shared by the approved and rejected handlers, which both also take the sensor tracker.
      this.acknowledgeVehicleChangeReviewResultUseCaseProvider = new AcknowledgeVehicleChangeReviewResultUseCaseProvider(appComponentParam);
      this.vehicleChangeApprovedNavigatorProvider = VehicleChangeApprovedNotifierFactory.create(fragmentActivityProvider);
      this.vehicleChangeApprovedPushHandlerProvider = VehicleChangeApprovedHandlerFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, (Provider) sensorTrackerHandlerProvider, vehicleChangeApprovedNavigatorProvider);
      // The next several delegating providers exist only to feed the captcha monitor and verifier
      // chain below.
      this.appPreferencesProviderProvider = new AppPreferencesProviderProvider(appComponentParam);
      this.commonConfigProviderProvider = new CommonConfigProviderProvider(appComponentParam);
      this.otpGetConfigUseCaseProvider = new OtpGetConfigUseCaseProvider(appComponentParam);
      this.analyticsTrackerProvider = new AnalyticsTrackerProvider(appComponentParam);
      this.appConfigProviderProvider = new AppConfigProviderProvider(appComponentParam);
      this.driverInfoProviderProvider = new DriverInfoProviderProvider(appComponentParam);
      // Takes the same three inputs as the direct hCaptchaMonitor builder, but reads them through
      // delegating providers.
      this.hCaptchaMonitorProvider = HCaptchaMonitorFactory.create(analyticsTrackerProvider, (Provider) appConfigProviderProvider, (Provider) driverInfoProviderProvider);
      this.timeProviderProvider = new TimeProviderProvider(appComponentParam);
      this.appCoroutineDispatchersProvider = new AppCoroutineDispatchersProvider(appComponentParam);
      // Seven inputs in the same order as the direct hCaptchaVerifier builder. This provider path
      // reaches only the rejection notifier on the next line.
      this.hCaptchaVerifierProvider = HCaptchaHandlerFactory.create(appLoggerProvider, (Provider) appPreferencesProviderProvider, commonConfigProviderProvider, (Provider) otpGetConfigUseCaseProvider, hCaptchaMonitorProvider, timeProviderProvider, (Provider) appCoroutineDispatchersProvider);
      this.vehicleChangeCaptchaHandlerProvider = VehicleChangeRejectedNotifierFactory.create(fragmentActivityProvider, hCaptchaVerifierProvider);
      // The rejected handler has the same shape as the approved one, but with the captcha-backed
      // notifier in place of a plain navigator.
      this.vehicleChangeRejectedPushHandlerProvider = VehicleChangeRejectedHandlerFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, (Provider) sensorTrackerHandlerProvider, vehicleChangeCaptchaHandlerProvider);
      this.vehiclePairingUseCaseProvider = new VehiclePairingUseCaseProvider(appComponentParam);
      // The fleet handler takes only the vehicle pairing use case and no notifier.
      this.driverFleetHandlerProvider = DriverFleetHandlerFactory.create(vehiclePairingUseCaseProvider);
      // One handler per push notification type; SBC status and Avira errors share a handler.
      this.mapOfPushNotificationTypeAndNotificationHandlerProvider = MapFactory.<PushNotificationType, NotificationHandler>builder(13)
          .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, (Provider) orderPushHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, (Provider) bundleOrderCancelPushHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, (Provider) orderCancelPushHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, (Provider) orderEditByUserPushHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, (Provider) orderEditByCsPushHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, (Provider) pushNotificationHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, (Provider) pushNotificationHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, (Provider) penaltyHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, (Provider) autoCompletedOrderHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, (Provider) pairedOrderCancelPushHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, (Provider) vehicleChangeApprovedPushHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, (Provider) vehicleChangeRejectedPushHandlerProvider)
          .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, (Provider) driverFleetHandlerProvider)
          .build();
      // Joins the cached consumer, dialog handler, event channel and filter with the handler map,
      // the activity and the logger. The filter and event channel here are the same cached
      // instances that the presenter and source received.
      this.notificationObserverImplProvider = NotificationDialogFactory.create(notificationConsumerProvider, (Provider) dialogPushHandlerProvider, (Provider) notificationEventChannelProvider, (Provider) notificationFilterProvider, mapOfPushNotificationTypeAndNotificationHandlerProvider, fragmentActivityProvider, appLoggerProvider);
      // Cached, so the first get builds the observer and later gets return it.
      this.notificationObserverProvider = DoubleCheck.provider((Provider) notificationObserverImplProvider);
      // Called at once, unlike the providers, and given the logger and dispatcher providers.
      this.photoPreviewViewModelFactoryProvider = PhotoPreviewViewModelFactory.create(appLoggerProvider, appCoroutineDispatchersProvider);
      // The assisted factory provider wraps the plain factory built on the line before.
      this.assistedFactoryProvider = PhotoPreviewViewModelFactoryImpl.create(photoPreviewViewModelFactoryProvider);
    }

    /**
     * The activity's entry point. The instance returned by the helper is discarded.
     */
    @Override
    public void inject(PhotoPreviewActivity activity) {
      injectPhotoPreviewActivity(activity);
    }

    /**
     * Sets the base notification-activity members first, then the photo-preview members. If the
     * app component returns null for any value, NullPointerException is thrown before that member
     * is set, and earlier members stay assigned.
     */
    private PhotoPreviewActivity injectPhotoPreviewActivity(PhotoPreviewActivity instance) {
      AppCompatNotificationActivity_MembersInjector.injectSensorTrackHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
      AppCompatNotificationActivity_MembersInjector.injectNotificationRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
      AppCompatNotificationActivity_MembersInjector.injectDriverAccountRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
      AppCompatNotificationActivity_MembersInjector.injectLoginSession(instance, Preconditions.checkNotNullFromComponent(appComponent.loginSession()));
      // A new verifier per injection, built directly rather than from hCaptchaVerifierProvider.
      AppCompatNotificationActivity_MembersInjector.injectHCaptchaUtil(instance, hCaptchaVerifier());
      // The same cached settings that the filter holds, so writes through this member act on the
      // filter's settings object.
      AppCompatNotificationActivity_MembersInjector.injectNotificationPolicyWriter(instance, notificationSettingsProvider.get());
      // On the first injection this get builds the observer and its cached dependencies. Later
      // injections through this component receive the same one.
      AppCompatNotificationActivity_MembersInjector.injectPushNotificationProxy(instance, notificationObserverProvider.get());
      AppCompatNotificationActivity_MembersInjector.injectLocationUploadHelper(instance, lbsTrackingPolicy());
      // Unlike the observer provider, this provider is not wrapped in DoubleCheck here.
      PhotoPreviewActivity_MembersInjector.injectViewModelFactory(instance, assistedFactoryProvider.get());
      PhotoPreviewActivity_MembersInjector.injectPermissionHelper(instance, permissionChecker());
      PhotoPreviewActivity_MembersInjector.injectAppLogger(instance, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
      PhotoPreviewActivity_MembersInjector.injectAppCoroutineDispatchers(instance, Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()));
      return instance;
    }

    /**
     * An adapter that asks the app component on every get and caches nothing of its own. The
     * nested providers below follow the same pattern and differ only in type and in which
     * app-component method they call.
     */
    static final class ContextProvider implements Provider<Context> {
      private final AppComponent appComponent;

      ContextProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Context get() {
        // A null context throws NullPointerException when get is called, not when the component is
        // built.
        return Preconditions.checkNotNullFromComponent(appComponent.context());
      }
    }

    static final class AppPreferencesProviderProvider implements Provider<AppPreferencesProvider> {
      private final AppComponent appComponent;

      AppPreferencesProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AppPreferencesProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider());
      }
    }

    static final class CommonConfigProviderProvider implements Provider<CommonConfigStore> {
      private final AppComponent appComponent;

      CommonConfigProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CommonConfigStore get() {
        return Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider());
      }
    }

    static final class SensorTrackerHandlerProvider implements Provider<SensorTrackerHandler> {
      private final AppComponent appComponent;

      SensorTrackerHandlerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SensorTrackerHandler get() {
        return Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler());
      }
    }

    /**
     * Supplies the value of notificationRepository() under the FleetNotificationRepository type
     * for the notification source. The activity injection calls that method directly instead.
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
     * Backs the single use-case provider that six handlers share.
     */
    static final class ConsumeOrderPushNotificationUseCaseProvider implements Provider<ConsumeOrderPushNotificationUseCase> {
      private final AppComponent appComponent;

      ConsumeOrderPushNotificationUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConsumeOrderPushNotificationUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeOrderPushNotificationUseCase());
      }
    }

    static final class ConstantsProviderProvider implements Provider<ConstantsProvider> {
      private final AppComponent appComponent;

      ConstantsProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConstantsProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.constantsProvider());
      }
    }

    /**
     * The many factories holding this provider get whatever logger the app component returns at
     * the time of each get.
     */
    static final class AppLoggerProvider implements Provider<DriverLogger> {
      private final AppComponent appComponent;

      AppLoggerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DriverLogger get() {
        return Preconditions.checkNotNullFromComponent(appComponent.appLogger());
      }
    }

    static final class ConsumeBundleOrderCancelPushUseCaseProvider implements Provider<ConsumeBundleOrderCancelPushUseCase> {
      private final AppComponent appComponent;

      ConsumeBundleOrderCancelPushUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConsumeBundleOrderCancelPushUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeBundleOrderCancelPushNotificationUseCase());
      }
    }

    static final class ConsumeSbcAccountStatusChangeNotificationUseCaseProvider implements Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> {
      private final AppComponent appComponent;

      ConsumeSbcAccountStatusChangeNotificationUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConsumeSBCAccountStatusChangeNotificationUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
      }
    }

    static final class ConsumeAviraErrorUseCaseProvider implements Provider<ConsumeAviraErrorUseCase> {
      private final AppComponent appComponent;

      ConsumeAviraErrorUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConsumeAviraErrorUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeAviraErrorUseCase());
      }
    }

    /**
     * Backed by consumeCancellationPenaltyChangedNotificationUseCase, whose name differs from this
     * provider's.
     */
    static final class CancellationPenaltyUseCaseProvider implements Provider<CancellationPenaltyUseCase> {
      private final AppComponent appComponent;

      CancellationPenaltyUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CancellationPenaltyUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
      }
    }

    static final class AcknowledgeVehicleChangeReviewResultUseCaseProvider implements Provider<AcknowledgeVehicleChangeReviewResultUseCase> {
      private final AppComponent appComponent;

      AcknowledgeVehicleChangeReviewResultUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AcknowledgeVehicleChangeReviewResultUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehicleChangeReviewResultUseCase());
      }
    }

    /**
     * Backed by acknowledgeVehiclePairingOperationUseCase. The fleet handler depends on it.
     */
    static final class VehiclePairingUseCaseProvider implements Provider<VehiclePairingUseCase> {
      private final AppComponent appComponent;

      VehiclePairingUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public VehiclePairingUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehiclePairingOperationUseCase());
      }
    }

    static final class AnalyticsTrackerProvider implements Provider<AnalyticsTracker> {
      private final AppComponent appComponent;

      AnalyticsTrackerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AnalyticsTracker get() {
        return Preconditions.checkNotNullFromComponent(appComponent.argus());
      }
    }

    static final class AppConfigProviderProvider implements Provider<AppConfigProvider> {
      private final AppComponent appComponent;

      AppConfigProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AppConfigProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider());
      }
    }

    static final class DriverInfoProviderProvider implements Provider<DriverInfoProvider> {
      private final AppComponent appComponent;

      DriverInfoProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DriverInfoProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider());
      }
    }

    /**
     * Backed by currentTimeProvider(), the same method that the direct builders call for time.
     */
    static final class TimeProviderProvider implements Provider<TimeProvider> {
      private final AppComponent appComponent;

      TimeProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public TimeProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider());
      }
    }

    /**
     * Used by the captcha verifier provider and by the photo-preview view-model factory.
     */
    static final class AppCoroutineDispatchersProvider implements Provider<AppCoroutineDispatchers> {
      private final AppComponent appComponent;

      AppCoroutineDispatchersProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AppCoroutineDispatchers get() {
        return Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers());
      }
    }

    static final class OtpGetConfigUseCaseProvider implements Provider<OtpGetConfigUseCase> {
      private final AppComponent appComponent;

      OtpGetConfigUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public OtpGetConfigUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase());
      }
    }
  }
}
