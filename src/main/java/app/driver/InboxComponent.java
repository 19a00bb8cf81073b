/*
 * Wires the inbox screen's dependency graph. A builder collects an AppComponent and an
 * ActivityModule, and build() hands both to InboxComponentImpl. Its constructor fills every
 * provider field in initialize before any inject call can run. The inject methods then set
 * view-model factories, repositories and notification helpers on InboxActivity, NewsFragment and
 * NotificationsFragment. App-wide objects are re-read from the AppComponent on each request
 * through small provider adapters, while activity-bound objects such as the fragment manager,
 * activity, settings, presenter and observer are held once per component through DoubleCheck. Push
 * notification types are routed through two thirteen-entry maps, a displayer map given to the
 * presenter and a handler map given to the observer.
 */
package app.driver;

import androidx.lifecycle.ViewModel;

import dagger.internal.MapFactory;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

import static app.driver.Preconditions.checkBuilderRequirement;
import static app.driver.Preconditions.checkNotNull;
import static app.driver.Preconditions.checkNotNullFromComponent;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.monitor.impl.HCaptchaMonitor;
import com.garterio.driver.module_home.mvvm.inbox.InboxActivity;
import com.garterio.driver.module_home.mvvm.inbox.InboxViewModel;
import com.garterio.driver.module_home.mvvm.inbox.news.NewsFragment;
import com.garterio.driver.module_home.mvvm.inbox.news.NewsViewModel;
import com.garterio.driver.module_home.mvvm.inbox.notifications.NotificationsFragment;
import com.garterio.driver.module_home.mvvm.inbox.notifications.NotificationsViewModel;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.di.AppComponent;
import com.google.common.collect.ImmutableMap;

import java.util.Map;
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase;

/**
 * Holds only the static entry point; all state lives in the nested builder and component instances
 * it creates.
 */
public final class InboxComponent {

    /**
     * Returns a new Builder on each call, typed as the InboxInjector.InboxBuilder interface, so
     * callers see only the two setters and build(); nothing is shared between builders.
     */
    public static InboxInjector.InboxBuilder builder() {
        return new Builder();
    }

    /**
     * Collects the two inputs the component needs; both fields stay null until their setters run,
     * and build() passes each to checkBuilderRequirement before constructing anything.
     */
    static final class Builder implements InboxInjector.InboxBuilder {
        private ActivityModule activityModule;

        private AppComponent appComponent;

        /**
         * Private, so builders are only obtained through InboxComponent.builder().
         */
        private Builder() { }

        /**
         * Interface form of setAppComponent; it returns the same builder, so chained calls work
         * whether they use the interface or the concrete setters.
         */
        @Override
        public InboxInjector.InboxBuilder appComponent(AppComponent appComponent) {
            return setAppComponent(appComponent);
        }

        /**
         * Interface form of setActivityModule, returning this same builder for chaining.
         */
        @Override
        public InboxInjector.InboxBuilder activityModule(ActivityModule activityModule) {
            return setActivityModule(activityModule);
        }

        /**
         * Stores whatever checkNotNull returns; calling it a second time replaces the earlier
         * component, so the last value set before build() is the one used.
         */
        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = checkNotNull(appComponent);
            return this;
        }

        /**
         * Same rule as setAppComponent: the module passes through checkNotNull, and a later call
         * overwrites an earlier one.
         */
        public Builder setActivityModule(ActivityModule activityModule) {
            this.activityModule = checkNotNull(activityModule);
            return this;
        }

        /**
         * Both requirements are checked before construction, so the component constructor and
         * initialize never run with a missing input. Each build() call creates a separate
         * InboxComponentImpl with its own provider graph and its own DoubleCheck singletons.
         */
        @Override
        public InboxInjector build() {
            checkBuilderRequirement(appComponent, AppComponent.class);
            checkBuilderRequirement(activityModule, ActivityModule.class);
            // Argument order is module first, then component, matching the InboxComponentImpl
            // constructor.
            return new InboxComponentImpl(activityModule, appComponent);
        }
    }

    /**
     * The built component: owns the provider fields that initialize fills and serves the three
     * inject methods. Objects memoized through DoubleCheck live per instance, so two components
     * built from two builders share none of them.
     */
    static final class InboxComponentImpl implements InboxInjector {
        /**
         * Kept for lookups after construction; the inject methods and the helper builders below
         * query it directly each time they run.
         */
        private final AppComponent appComponent;

        private final InboxComponentImpl inboxComponentImpl = this;

        /**
         * Provider fields are assigned only in initialize, in dependency order, and are all
         * non-null once the constructor returns.
         */
        private Provider<EventSink> sensorTrackerHandlerProvider;

        private Provider<InboxService> inboxRepositoryProvider;

        private Provider<Triple3Holder> appCoroutineDispatchersProvider;

        private Provider<AdIdStore> readAdIdsRepositoryProvider;

        private Provider<DriverLogger> appLoggerProvider;

        private Provider<AdIdsSaveUseCase> adIdsSaveUseCaseProvider;

        private Provider<NewsViewModel> newsViewModelProvider;

        private Provider<InboxViewModel> inboxViewModelProvider;

        private Provider<Context> contextProvider;

        private Provider<DriverAccountService> driverAccountRepositoryProvider;

        private Provider<InboxStatusCache> inboxStatusCacheProvider;

        private Provider<DriverRemoteDataSource> homeServiceRepositoryProvider;

        private Provider<NotificationsViewModel> notificationsViewModelProvider;

        private Provider<NotificationSettings> notificationSettingsProvider;

        private Provider<FleetNotificationRepository> notificationRepositoryProvider;

        private Provider<NotificationEventChannel> notificationEventChannelProvider;

        private Provider<NotificationSourceFlow> notificationSourceFlowProvider;

        private Provider<PushNotificationSettings> notificationFilterImplProvider;

        private Provider<ResourceResolver> resourceProvider;

        private Provider<BundleOrderCancelDialogHandler> bundleOrderCancelDialogHandlerProvider;

        private Provider<OrderAutoCompleteDialogHandler> orderAutoCompleteDialogHandlerProvider;

        private Provider<AviraErrorDialogHandler> aviraErrorDialogHandlerProvider;

        /**
         * Keyed by push type; handed to the notification presenter so each type is shown by its
         * own displayer.
         */
        private Provider<Map<PushNotificationType, NotificationDisplayer>> notificationDisplayerMapProvider;

        private Provider<FragmentManager> activityFragmentManagerProvider;

        /**
         * Unscoped presenter provider; it is read only through notificationConsumerProvider, which
         * memoizes it.
         */
        private Provider<NotificationPresenter> notificationPresenterProvider;

        private Provider<NotificationConsumer> notificationConsumerProvider;

        private Provider<NotificationFilter> notificationFilterProvider;

        private Provider<FragmentActivity> activityProvider;

        /**
         * Unscoped; it is read only through the DoubleCheck wrapper stored in
         * notificationFilterProvider.
         */
        private Provider<PushDialogResultListener> dialogFactoryProvider;

        /**
         * Assigned inside the expression that builds notificationObserverProvider; the observer is
         * obtained through that memoized wrapper, not through this field.
         */
        private Provider<DialogPushHandler> notificationDialogFactoryProvider;

        private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider;

        private Provider<LocationCheckResultLauncher> activityModuleProviderFactoryProvider;

        private Provider<TextFormat> constantsProvider;

        private Provider<OrderPushNavigator> orderPushNavigatorProvider;

        private Provider<AssignOrderHandler> assignOrderHandlerProvider;

        private Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelUseCaseProvider;

        private Provider<OrderDetailLauncher> notificationFragmentFactoryProvider;

        private Provider<BundleOrderCancelHandler> bundleOrderCancelPushHandlerProvider;

        private Provider<OrderDetailNavigator> notificationTrackerFactoryProvider;

        private Provider<OrderCancelPushHandler> orderCancelPushHandlerProvider;

        private Provider<OrderEditPushHandler> notificationLauncherFactoryProvider;

        private Provider<OrderEditByUserPushHandler> orderEditByUserPushHandlerProvider;

        private Provider<OrderDetailLocationNavigator> notificationScreenFactoryProvider;

        private Provider<OrderEditByCsPushHandler> orderEditByCsPushHandlerProvider;

        private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSbcAccountStatusChangeNotificationUseCaseProvider;

        private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;

        private Provider<PushNotificationHandler> pushNotificationHandlerProvider;

        private Provider<CancellationPenaltyUseCase> consumeCancellationPenaltyChangedNotificationUseCaseProvider;

        private Provider<OrderNavigator> notificationActivityFactoryProvider;

        private Provider<CancellationPenaltyHandler> cancellationPenaltyHandlerProvider;

        private Provider<OrderDetailNavigator> notificationRouterFactoryProvider;

        private Provider<OrderAutoCompleteHandler> orderAutoCompleteHandlerProvider;

        private Provider<PairedOrderCancelPushHandler> pairedOrderCancelPushHandlerProvider;

        private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider;

        private Provider<DriverRatingsNavigator> notificationBadgeFactoryProvider;

        private Provider<VehicleChangeApprovedHandler> vehicleChangeApprovedHandlerProvider;

        private Provider<FlagStore> appPreferencesProvider;

        private Provider<CommonConfigStore> commonConfigProvider;

        private Provider<OtpCodeRequester> otpGetConfigUseCaseProvider;

        private Provider<AnalyticsTracker> argusProvider;

        private Provider<DriverTripInfo> appConfigProvider;

        private Provider<DeliveryRequest> driverInfoProvider;

        private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;

        private Provider<TimeProvider> currentTimeProvider;

        private Provider<HCaptchaVerifier> hCaptchaUtilProvider;

        private Provider<VehicleChangeCaptchaHandler> vehicleChangeCaptchaHandlerProvider;

        private Provider<VehicleChangeRequestHandler> vehicleChangeRequestHandlerProvider;

        private Provider<VehiclePairingUseCase> acknowledgeVehiclePairingOperationUseCaseProvider;

        private Provider<FleetAssignHandler> fleetAssignHandlerProvider;

        /**
         * Covers the same thirteen push types as the displayer map, each mapped to the handler
         * that acts on that notification.
         */
        private Provider<Map<PushNotificationType, NotificationHandler>> notificationHandlerMapProvider;

        /**
         * Memoized observer; InboxActivity receives it as its push-notification proxy.
         */
        private Provider<NotificationObserver> notificationObserverProvider;

        private InboxComponentImpl(ActivityModule activityModuleParam,
                                   AppComponent appComponentParam) {
            // Assigned before initialize so the field is ready for the inject methods, although
            // initialize itself reads only its parameters.
            this.appComponent = appComponentParam;
            initialize(activityModuleParam, appComponentParam);
        }

        /**
         * Only these three view-model classes can be resolved. The factory cannot create any other
         * ViewModel subclass. The raw casts let the typed providers fit the common
         * Provider<ViewModel> value type.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfViewModels() {
            // A new immutable map is built on every call, but its values are the same three
            // provider fields each time, so how view models are created depends entirely on those
            // providers.
            return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(NewsViewModel.class, (Provider) newsViewModelProvider, InboxViewModel.class, (Provider) inboxViewModelProvider, NotificationsViewModel.class, (Provider) notificationsViewModelProvider);
        }

        /**
         * Wraps a freshly built map in a new factory on each call; every inject method calls this,
         * so the fragments and the activity each get their own factory object while sharing the
         * underlying providers.
         */
        private MapViewModelFactory getMapViewModelFactory() {
            return new MapViewModelFactory(getMapOfViewModels());
        }

        /**
         * Builds a new monitor on every call from three AppComponent values; only hCaptchaVerifier
         * uses it, while the provider graph builds its own monitor through HCaptchaMonitorFactory
         * from the same three sources.
         */
        private HCaptchaMonitor hCaptchaMonitor() {
            return new HCaptchaMonitor(checkNotNullFromComponent(appComponent.argus()), checkNotNullFromComponent(appComponent.appConfigProvider()), checkNotNullFromComponent(appComponent.driverInfoProvider()));
        }

        /**
         * Returns a new verifier on each call, with a new monitor inside. Its arguments mirror
         * those passed to HCaptchaHandlerFactory.create in initialize (logger, preferences,
         * config, OTP use case, monitor, clock, dispatchers), so the activity's verifier and the
         * one behind the vehicle-change captcha handler are built from the same inputs.
         */
        private HCaptchaVerifier hCaptchaVerifier() {
            return new HCaptchaVerifier(checkNotNullFromComponent(appComponent.appLogger()), checkNotNullFromComponent(appComponent.appPreferencesProvider()), checkNotNullFromComponent(appComponent.commonConfigProvider()), checkNotNullFromComponent(appComponent.otpGetConfigUseCase()), hCaptchaMonitor(), checkNotNullFromComponent(appComponent.currentTimeProvider()), checkNotNullFromComponent(appComponent.appCoroutineDispatchers()));
        }

        /**
         * New policy object per call from five AppComponent values; injectInboxActivity2 is its
         * only caller.
         */
        private LbsTrackingPolicy lbsTrackingPolicy() {
            return new LbsTrackingPolicy(checkNotNullFromComponent(appComponent.deliveryPlusRepository()), checkNotNullFromComponent(appComponent.latestMatchTimeRepository()), checkNotNullFromComponent(appComponent.currentTimeProvider()), checkNotNullFromComponent(appComponent.commonConfigProvider()), checkNotNullFromComponent(appComponent.driverInfoProvider()));
        }

        /**
         * Builds the cache directly from the same two inputs InboxUnreadStatus_Factory receives in
         * initialize; the activity gets this direct instance, whereas NotificationsViewModel gets
         * its cache through inboxStatusCacheProvider.
         */
        private InboxStatusCache inboxStatusCache() {
            return new InboxStatusCache(checkNotNullFromComponent(appComponent.context()), checkNotNullFromComponent(appComponent.driverAccountRepository()));
        }

        // Builds the provider graph once per component; scoped bindings are wrapped in DoubleCheck.
        private void initialize(final ActivityModule activityModuleParam,
                                final AppComponent appComponentParam) {
            // Order matters throughout: each factory call receives the provider field values as
            // they are at that moment, so a provider must be assigned before any line that passes
            // it on. Moving a line above its dependencies would pass null instead of the provider.
            this.sensorTrackerHandlerProvider = new SensorTrackerHandlerProvider(appComponentParam);
            this.inboxRepositoryProvider = new InboxRepositoryProvider(appComponentParam);
            this.appCoroutineDispatchersProvider = new AppCoroutineDispatchersProvider(appComponentParam);
            this.readAdIdsRepositoryProvider = new ReadAdIdsRepositoryProvider(appComponentParam);
            this.appLoggerProvider = new AppLoggerProvider(appComponentParam);
            // Needs the ad-id repository and logger providers assigned on the two lines above.
            this.adIdsSaveUseCaseProvider = DispatcherFactory.create(readAdIdsRepositoryProvider, appLoggerProvider);
            // None of the three view-model providers is wrapped in DoubleCheck, unlike the
            // notification objects further down.
            this.newsViewModelProvider = NewsViewModel_Factory.create(sensorTrackerHandlerProvider, inboxRepositoryProvider, appCoroutineDispatchersProvider, adIdsSaveUseCaseProvider, appLoggerProvider);
            this.inboxViewModelProvider = InboxViewModel_Factory.create(inboxRepositoryProvider, appCoroutineDispatchersProvider);
            this.contextProvider = new ContextProvider(appComponentParam);
            this.driverAccountRepositoryProvider = new DriverAccountRepositoryProvider(appComponentParam);
            // Needs the context and account providers from the lines just above;
            // NotificationsViewModel on the next lines depends on it.
            this.inboxStatusCacheProvider = InboxUnreadStatus_Factory.create(contextProvider, driverAccountRepositoryProvider);
            this.homeServiceRepositoryProvider = new HomeServiceRepositoryProvider(appComponentParam);
            this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(appLoggerProvider, inboxStatusCacheProvider, sensorTrackerHandlerProvider, inboxRepositoryProvider, homeServiceRepositoryProvider, appCoroutineDispatchersProvider);
            // One NotificationSettings per component: the same instance feeds
            // notificationFilterImplProvider and is injected into InboxActivity as its
            // notification policy writer.
            this.notificationSettingsProvider = DoubleCheck.provider(PresenterModelFactory.getInstance());
            this.notificationRepositoryProvider = new NotificationRepositoryProvider(appComponentParam);
            // Memoized so the source flow on the next line and the observer built at the end share
            // one event channel.
            this.notificationEventChannelProvider = DoubleCheck.provider((Provider) NotificationEventChannelFactory.getInstance());
            // Combines the notification repository with the shared event channel; the raw cast
            // adapts the repository provider's declared type to what the factory accepts.
            this.notificationSourceFlowProvider = NotificationViewModelFactory.create((Provider) notificationRepositoryProvider, notificationEventChannelProvider);
            // Memoized, so the presenter and the observer share one filter built over the shared
            // settings.
            this.notificationFilterImplProvider = DoubleCheck.provider((Provider) NotificationStateFactory.create(notificationSettingsProvider));
            // Resource helper built from the context provider; the three dialog handlers that
            // follow depend on it.
            this.resourceProvider = ContextHelperFactory.create(contextProvider);
            this.bundleOrderCancelDialogHandlerProvider = BundleOrderCancelDialogHandlerFactory.create(resourceProvider);
            this.orderAutoCompleteDialogHandlerProvider = OrderAutoCompleteDialogHandlerFactory.create(resourceProvider);
            this.aviraErrorDialogHandlerProvider = StoreFactory.create(resourceProvider);
            // Thirteen entries, matching the size hint passed to builder. Three displayers (bundle
            // cancel, auto complete, Avira error) come from the resource-backed handlers above,
            // and the other ten from getInstance factories. A push type with no entry here has no
            // displayer in the map, and adding a key leaves the size hint out of step unless it is
            // raised too.
            this.notificationDisplayerMapProvider = MapFactory.<PushNotificationType, NotificationDisplayer>builder(13).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, (Provider) bundleOrderCancelDialogHandlerProvider).put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, (Provider) SbcAccountStatusDisplayerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, (Provider) PenaltyChangedDisplayerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, (Provider) orderAutoCompleteDialogHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, (Provider) OrderCancelDisplayerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, (Provider) AssignOrderDisplayerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, (Provider) OrderEditByUserDisplayerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, (Provider) OrderEditByCsDisplayerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, (Provider) aviraErrorDialogHandlerProvider).put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, (Provider) PairedOrderCancelDisplayerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, (Provider) VehicleChangeApprovedDisplayerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, (Provider) VehicleChangeRejectedDisplayerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, (Provider) DriverFleetDisplayerFactory.getInstance()).build();
            // Memoized fragment manager, shared by the presenter and by the order-detail launcher
            // used for bundle cancellations.
            this.activityFragmentManagerProvider = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModuleParam));
            // The presenter draws on the source flow, the shared filter, the displayer map, the
            // logger and the memoized fragment manager.
            this.notificationPresenterProvider = NotificationPresenterFactory.create((Provider) notificationSourceFlowProvider, notificationFilterImplProvider, notificationDisplayerMapProvider, appLoggerProvider, activityFragmentManagerProvider);
            // Memoizes the presenter under the NotificationConsumer type; the raw cast bridges the
            // two provider types. The observer receives this wrapper, so it sees one presenter per
            // component.
            this.notificationConsumerProvider = DoubleCheck.provider((Provider) notificationPresenterProvider);
            // Memoized activity reference, shared by the navigators, dialog factory, captcha
            // handler and observer built below.
            this.activityProvider = DoubleCheck.provider(ActivityProvider.create(activityModuleParam));
            this.dialogFactoryProvider = DialogFactory.create(activityProvider);
            // Exposes the single dialog listener as the NotificationFilter the observer expects;
            // dialogFactoryProvider is not read anywhere else.
            this.notificationFilterProvider = DoubleCheck.provider((Provider) dialogFactoryProvider);
            this.consumeOrderPushNotificationUseCaseProvider = new ConsumeOrderPushNotificationUseCaseProvider(appComponentParam);
            // Memoized launcher shared by the order-push navigator and by the edit-by-user and
            // edit-by-CS navigators.
            this.activityModuleProviderFactoryProvider = DoubleCheck.provider((Provider) ActivityModuleProviderFactory.create(activityModuleParam));
            this.constantsProvider = new ConstantsProviderProvider(appComponentParam);
            this.orderPushNavigatorProvider = NotificationCoordinatorFactory.create(activityModuleProviderFactoryProvider, activityProvider, appLoggerProvider, constantsProvider, sensorTrackerHandlerProvider);
            // The assign, cancel, edit-by-user, edit-by-CS and auto-complete handlers all pair the
            // same order-push use case provider with a navigator specific to their push type.
            this.assignOrderHandlerProvider = NotificationWorkerFactory.create(consumeOrderPushNotificationUseCaseProvider, orderPushNavigatorProvider);
            this.consumeBundleOrderCancelUseCaseProvider = new ConsumeBundleOrderCancelUseCaseProvider(appComponentParam);
            this.notificationFragmentFactoryProvider = NotificationFragmentFactory.create(activityFragmentManagerProvider);
            // Bundle cancellations use their own use case and open order details through the
            // memoized fragment manager instead of the activity.
            this.bundleOrderCancelPushHandlerProvider = NotificationBridgeFactory.create(consumeBundleOrderCancelUseCaseProvider, notificationFragmentFactoryProvider);
            this.notificationTrackerFactoryProvider = NotificationTrackerFactory.create(constantsProvider, appLoggerProvider);
            this.orderCancelPushHandlerProvider = NotificationDispatcherFactory.create(consumeOrderPushNotificationUseCaseProvider, notificationTrackerFactoryProvider);
            this.notificationLauncherFactoryProvider = NotificationLauncherFactory.create(appLoggerProvider, activityModuleProviderFactoryProvider, sensorTrackerHandlerProvider, activityProvider);
            this.orderEditByUserPushHandlerProvider = NotificationMapperFactory.create(consumeOrderPushNotificationUseCaseProvider, notificationLauncherFactoryProvider);
            this.notificationScreenFactoryProvider = NotificationScreenFactory.create(constantsProvider, appLoggerProvider, sensorTrackerHandlerProvider, activityModuleProviderFactoryProvider, activityProvider);
            this.orderEditByCsPushHandlerProvider = NotificationFormatterFactory.create(consumeOrderPushNotificationUseCaseProvider, notificationScreenFactoryProvider);
            this.consumeSbcAccountStatusChangeNotificationUseCaseProvider = new ConsumeSbcAccountStatusUseCaseProvider(appComponentParam);
            this.consumeAviraErrorUseCaseProvider = new ConsumeAviraErrorUseCaseProvider(appComponentParam);
            // One handler serves two push types: the handler map registers it for both SBC account
            // status changes and Avira errors, so it receives both use cases.
            this.pushNotificationHandlerProvider = NotificationSyncFactory.create(consumeSbcAccountStatusChangeNotificationUseCaseProvider, consumeAviraErrorUseCaseProvider);
            this.consumeCancellationPenaltyChangedNotificationUseCaseProvider = new ConsumeCancellationPenaltyUseCaseProvider(appComponentParam);
            this.notificationActivityFactoryProvider = NotificationActivityFactory.create(activityProvider);
            // The penalty handler combines the penalty use case with a navigator built over the
            // memoized activity.
            this.cancellationPenaltyHandlerProvider = NotificationPolicyFactory.create(consumeCancellationPenaltyChangedNotificationUseCaseProvider, notificationActivityFactoryProvider);
            this.notificationRouterFactoryProvider = NotificationRouterFactory.create(constantsProvider);
            this.orderAutoCompleteHandlerProvider = NotificationPresenterHostFactory.create(consumeOrderPushNotificationUseCaseProvider, notificationRouterFactoryProvider);
            // The paired-order cancel handler takes the order-push use case, the tracker and a
            // getInstance payload object rather than a navigator.
            this.pairedOrderCancelPushHandlerProvider = NotificationChannelFactory.create(consumeOrderPushNotificationUseCaseProvider, sensorTrackerHandlerProvider, NotificationPayloadFactory.getInstance());
            this.acknowledgeVehicleChangeReviewResultUseCaseProvider = new AcknowledgeVehicleChangeReviewResultProvider(appComponentParam);
            this.notificationBadgeFactoryProvider = NotificationBadgeFactory.create(activityProvider);
            // Approved vehicle changes need no captcha; the rejected-change handler below adds the
            // captcha handler on top of the same use case and tracker.
            this.vehicleChangeApprovedHandlerProvider = NotificationCounterFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, notificationBadgeFactoryProvider);
            // These seven providers, together with the logger and dispatchers, feed only the
            // captcha chain, which in turn is used only by the rejected vehicle-change handler.
            this.appPreferencesProvider = new AppPreferencesProvider(appComponentParam);
            this.commonConfigProvider = new CommonConfigProvider(appComponentParam);
            this.otpGetConfigUseCaseProvider = new OtpGetConfigUseCaseProvider(appComponentParam);
            this.argusProvider = new ArgusProvider(appComponentParam);
            this.appConfigProvider = new AppConfigProviderProvider(appComponentParam);
            this.driverInfoProvider = new DriverInfoProvider(appComponentParam);
            // Same three inputs as hCaptchaMonitor() above, but passed as providers rather than
            // resolved values.
            this.hCaptchaMonitorProvider = HCaptchaMonitorFactory.create(argusProvider, appConfigProvider, driverInfoProvider);
            this.currentTimeProvider = new CurrentTimeProvider(appComponentParam);
            this.hCaptchaUtilProvider = HCaptchaHandlerFactory.create(appLoggerProvider, appPreferencesProvider, commonConfigProvider, otpGetConfigUseCaseProvider, hCaptchaMonitorProvider, currentTimeProvider, appCoroutineDispatchersProvider);
            // The captcha handler needs both the memoized activity and the verifier provider.
            this.vehicleChangeCaptchaHandlerProvider = ActivityHelperFactory.create(activityProvider, hCaptchaUtilProvider);
            this.vehicleChangeRequestHandlerProvider = PresenterFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, vehicleChangeCaptchaHandlerProvider);
            this.acknowledgeVehiclePairingOperationUseCaseProvider = new AcknowledgeVehiclePairingOperationProvider(appComponentParam);
            // The fleet assignment handler depends only on the vehicle-pairing use case.
            this.fleetAssignHandlerProvider = NotificationSourceFactory.createInstance(acknowledgeVehiclePairingOperationUseCaseProvider);
            // Thirteen keys, the same set as the displayer map. SBC account status and Avira error
            // share pushNotificationHandlerProvider, so twelve distinct handler providers fill the
            // thirteen slots.
            this.notificationHandlerMapProvider = MapFactory.<PushNotificationType, NotificationHandler>builder(13).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, (Provider) assignOrderHandlerProvider).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, (Provider) bundleOrderCancelPushHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, (Provider) orderCancelPushHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, (Provider) orderEditByUserPushHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, (Provider) orderEditByCsPushHandlerProvider).put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, (Provider) pushNotificationHandlerProvider).put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, (Provider) pushNotificationHandlerProvider).put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, (Provider) cancellationPenaltyHandlerProvider).put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, (Provider) orderAutoCompleteHandlerProvider).put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, (Provider) pairedOrderCancelPushHandlerProvider).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, (Provider) vehicleChangeApprovedHandlerProvider).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, (Provider) vehicleChangeRequestHandlerProvider).put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, (Provider) fleetAssignHandlerProvider).build();
            // Built last because it consumes the presenter-as-consumer, dialog filter, event
            // channel, shared filter, handler map, activity and logger. The inner assignment
            // stores the unscoped factory in notificationDialogFactoryProvider, and the
            // DoubleCheck wrapper gives one observer per component.
            this.notificationObserverProvider = DoubleCheck.provider((Provider) (this.notificationDialogFactoryProvider = NotificationDialogFactory.create((Provider) notificationConsumerProvider, (Provider) notificationFilterProvider, (Provider) notificationEventChannelProvider, notificationFilterImplProvider, notificationHandlerMapProvider, activityProvider, appLoggerProvider)));
        }

        /**
         * Delegates to the private helper, which sets the view-model factory and the clock.
         */
        @Override
        public void inject(NewsFragment fragment) {
            injectNewsFragment2(fragment);
        }

        /**
         * Delegates to the private helper, which sets only the view-model factory.
         */
        @Override
        public void inject(NotificationsFragment fragment) {
            injectNotificationsFragment2(fragment);
        }

        /**
         * Delegates to the private helper that fills the base-class and activity members.
         */
        @Override
        public void inject(InboxActivity activity) {
            injectInboxActivity2(activity);
        }

        private NewsFragment injectNewsFragment2(NewsFragment instance) {
            // Each news fragment injection gets a newly built view-model factory.
            NewsFragment_MembersInjector.setViewModelFactory(instance, getMapViewModelFactory());
            // The clock is taken straight from the AppComponent here, not from
            // currentTimeProvider.
            NewsFragment_MembersInjector.setTimeProvider(instance, checkNotNullFromComponent(appComponent.currentTimeProvider()));
            return instance;
        }

        private NotificationsFragment injectNotificationsFragment2(NotificationsFragment instance) {
            // Only the view-model factory is set; nothing else from the graph reaches this
            // fragment.
            NotificationsFragment_MembersInjector.setViewModelFactory(instance, getMapViewModelFactory());
            return instance;
        }

        private InboxActivity injectInboxActivity2(InboxActivity instance) {
            // Base-class members from AppCompatNotificationActivity are set before the
            // InboxActivity ones. The tracker is looked up here and again for the subclass setter,
            // and each lookup calls the AppComponent accessor.
            AppCompatNotificationActivity_MembersInjector.injectSensorTrackHandler(instance, checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
            AppCompatNotificationActivity_MembersInjector.injectNotificationRepository(instance, checkNotNullFromComponent(appComponent.notificationRepository()));
            AppCompatNotificationActivity_MembersInjector.injectDriverAccountRepository(instance, checkNotNullFromComponent(appComponent.driverAccountRepository()));
            AppCompatNotificationActivity_MembersInjector.injectLoginSession(instance, checkNotNullFromComponent(appComponent.loginSession()));
            // A fresh verifier for each injection, built by hCaptchaVerifier() rather than taken
            // from hCaptchaUtilProvider.
            AppCompatNotificationActivity_MembersInjector.injectHCaptchaUtil(instance, hCaptchaVerifier());
            // The memoized settings, the same object the shared notification filter was built
            // over.
            AppCompatNotificationActivity_MembersInjector.injectNotificationPolicyWriter(instance, notificationSettingsProvider.get());
            // Read from the memoized provider, so injecting twice with the same component yields
            // the same observer.
            AppCompatNotificationActivity_MembersInjector.injectPushNotificationProxy(instance, notificationObserverProvider.get());
            // A new tracking policy for each injection.
            AppCompatNotificationActivity_MembersInjector.injectLocationUploadHelper(instance, lbsTrackingPolicy());
            // A direct cache instance from inboxStatusCache(), separate from the provider used by
            // NotificationsViewModel.
            InboxActivity_MembersInjector.setInboxUnreadStatus(instance, inboxStatusCache());
            InboxActivity_MembersInjector.setSensorTrackHandler(instance, checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
            // Another separately built view-model factory, this time for the activity.
            InboxActivity_MembersInjector.setViewModelFactory(instance, getMapViewModelFactory());
            return instance;
        }

        /**
         * Adapts AppComponent.sensorTrackerHandler() to a Provider for the view models, navigators
         * and handlers; each get re-queries the component and caches nothing here.
         */
        static final class SensorTrackerHandlerProvider implements Provider<EventSink> {
            private final AppComponent appComponent;

            SensorTrackerHandlerProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            /**
             * get only forwards to provide; provide is public so the same lookup can be called
             * without going through the Provider interface.
             */
            @Override
            public EventSink get() {
                return provide();
            }

            public EventSink provide() {
                return checkNotNullFromComponent(appComponent.sensorTrackerHandler());
            }
        }

        /**
         * Adapts AppComponent.inboxRepository(); all three view-model providers read it on every
         * get.
         */
        static final class InboxRepositoryProvider implements Provider<InboxService> {
            private final AppComponent appComponent;

            InboxRepositoryProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public InboxService get() {
                return provide();
            }

            public InboxService provide() {
                return checkNotNullFromComponent(appComponent.inboxRepository());
            }
        }

        /**
         * Adapts AppComponent.appCoroutineDispatchers() for the three view models and the captcha
         * verifier chain; no value is held between calls.
         */
        static final class AppCoroutineDispatchersProvider implements Provider<Triple3Holder> {
            private final AppComponent appComponent;

            AppCoroutineDispatchersProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Triple3Holder get() {
                return provide();
            }

            public Triple3Holder provide() {
                return checkNotNullFromComponent(appComponent.appCoroutineDispatchers());
            }
        }

        /**
         * Adapts AppComponent.readAdIdsRepository(); its only consumer is the ad-id save use case
         * provider.
         */
        static final class ReadAdIdsRepositoryProvider implements Provider<AdIdStore> {
            private final AppComponent appComponent;

            ReadAdIdsRepositoryProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public AdIdStore get() {
                return provide();
            }

            public AdIdStore provide() {
                return checkNotNullFromComponent(appComponent.readAdIdsRepository());
            }
        }

        /**
         * Adapts AppComponent.appLogger(); the most widely shared adapter, used by view models,
         * the presenter, navigators, the observer and the captcha chain.
         */
        static final class AppLoggerProvider implements Provider<DriverLogger> {
            private final AppComponent appComponent;

            AppLoggerProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public DriverLogger get() {
                return provide();
            }

            public DriverLogger provide() {
                return checkNotNullFromComponent(appComponent.appLogger());
            }
        }

        /**
         * Adapts AppComponent.context() for the unread-status cache and the resource helper.
         */
        static final class ContextProvider implements Provider<Context> {
            private final AppComponent appComponent;

            ContextProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Context get() {
                return provide();
            }

            public Context provide() {
                return checkNotNullFromComponent(appComponent.context());
            }
        }

        /**
         * Adapts AppComponent.driverAccountRepository(), needed by the unread-status cache
         * provider.
         */
        static final class DriverAccountRepositoryProvider implements Provider<DriverAccountService> {
            private final AppComponent appComponent;

            DriverAccountRepositoryProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public DriverAccountService get() {
                return provide();
            }

            public DriverAccountService provide() {
                return checkNotNullFromComponent(appComponent.driverAccountRepository());
            }
        }

        /**
         * Adapts AppComponent.homeServiceRepository(); only NotificationsViewModel depends on it.
         */
        static final class HomeServiceRepositoryProvider implements Provider<DriverRemoteDataSource> {
            private final AppComponent appComponent;

            HomeServiceRepositoryProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public DriverRemoteDataSource get() {
                return provide();
            }

            public DriverRemoteDataSource provide() {
                return checkNotNullFromComponent(appComponent.homeServiceRepository());
            }
        }

        /**
         * Adapts AppComponent.notificationRepository(); the notification source flow is its single
         * consumer in the graph.
         */
        static final class NotificationRepositoryProvider implements Provider<FleetNotificationRepository> {
            private final AppComponent appComponent;

            NotificationRepositoryProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public FleetNotificationRepository get() {
                return provide();
            }

            public FleetNotificationRepository provide() {
                return checkNotNullFromComponent(appComponent.notificationRepository());
            }
        }

        /**
         * Adapts AppComponent.constantsProvider() for four of the order navigators; each get calls
         * the accessor again.
         */
        static final class ConstantsProviderProvider implements Provider<TextFormat> {
            private final AppComponent appComponent;

            ConstantsProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public TextFormat get() {
                return provide();
            }

            public TextFormat provide() {
                return checkNotNullFromComponent(appComponent.constantsProvider());
            }
        }

        /**
         * Adapts AppComponent.consumeOrderPushNotificationUseCase(), shared by six push handlers:
         * assign, cancel, both edit types, auto complete and paired cancel.
         */
        static final class ConsumeOrderPushNotificationUseCaseProvider implements Provider<ConsumeOrderPushNotificationUseCase> {
            private final AppComponent appComponent;

            ConsumeOrderPushNotificationUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ConsumeOrderPushNotificationUseCase get() {
                return provide();
            }

            public ConsumeOrderPushNotificationUseCase provide() {
                return checkNotNullFromComponent(appComponent.consumeOrderPushNotificationUseCase());
            }
        }

        /**
         * Adapts AppComponent.consumeBundleOrderCancelPushNotificationUseCase(); note that the
         * accessor name differs from this adapter's name.
         */
        static final class ConsumeBundleOrderCancelUseCaseProvider implements Provider<ConsumeBundleOrderCancelPushUseCase> {
            private final AppComponent appComponent;

            ConsumeBundleOrderCancelUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ConsumeBundleOrderCancelPushUseCase get() {
                return provide();
            }

            public ConsumeBundleOrderCancelPushUseCase provide() {
                return checkNotNullFromComponent(appComponent.consumeBundleOrderCancelPushNotificationUseCase());
            }
        }

        /**
         * Adapts the SBC account-status use case accessor; it feeds the handler shared by two push
         * types.
         */
        static final class ConsumeSbcAccountStatusUseCaseProvider implements Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> {
            private final AppComponent appComponent;

            ConsumeSbcAccountStatusUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ConsumeSBCAccountStatusChangeNotificationUseCase get() {
                return provide();
            }

            public ConsumeSBCAccountStatusChangeNotificationUseCase provide() {
                return checkNotNullFromComponent(appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
            }
        }

        /**
         * Adapts AppComponent.consumeAviraErrorUseCase(), the second input of that shared handler.
         */
        static final class ConsumeAviraErrorUseCaseProvider implements Provider<ConsumeAviraErrorUseCase> {
            private final AppComponent appComponent;

            ConsumeAviraErrorUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ConsumeAviraErrorUseCase get() {
                return provide();
            }

            public ConsumeAviraErrorUseCase provide() {
                return checkNotNullFromComponent(appComponent.consumeAviraErrorUseCase());
            }
        }

        /**
         * Adapts AppComponent.consumeCancellationPenaltyChangedNotificationUseCase() for the
         * penalty handler.
         */
        static final class ConsumeCancellationPenaltyUseCaseProvider implements Provider<CancellationPenaltyUseCase> {
            private final AppComponent appComponent;

            ConsumeCancellationPenaltyUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public CancellationPenaltyUseCase get() {
                return provide();
            }

            public CancellationPenaltyUseCase provide() {
                return checkNotNullFromComponent(appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
            }
        }

        /**
         * Adapts the vehicle-change review acknowledgement accessor; both the approved and the
         * rejected handler take it.
         */
        static final class AcknowledgeVehicleChangeReviewResultProvider implements Provider<AcknowledgeVehicleChangeReviewResultUseCase> {
            private final AppComponent appComponent;

            AcknowledgeVehicleChangeReviewResultProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public AcknowledgeVehicleChangeReviewResultUseCase get() {
                return provide();
            }

            public AcknowledgeVehicleChangeReviewResultUseCase provide() {
                return checkNotNullFromComponent(appComponent.acknowledgeVehicleChangeReviewResultUseCase());
            }
        }

        /**
         * Adapts AppComponent.appPreferencesProvider() for the captcha verifier chain.
         */
        static final class AppPreferencesProvider implements Provider<FlagStore> {
            private final AppComponent appComponent;

            AppPreferencesProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public FlagStore get() {
                return provide();
            }

            public FlagStore provide() {
                return checkNotNullFromComponent(appComponent.appPreferencesProvider());
            }
        }

        /**
         * Adapts AppComponent.commonConfigProvider() for the captcha verifier chain.
         */
        static final class CommonConfigProvider implements Provider<CommonConfigStore> {
            private final AppComponent appComponent;

            CommonConfigProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public CommonConfigStore get() {
                return provide();
            }

            public CommonConfigStore provide() {
                return checkNotNullFromComponent(appComponent.commonConfigProvider());
            }
        }

        /**
         * Adapts AppComponent.otpGetConfigUseCase(), another input of the captcha verifier.
         */
        static final class OtpGetConfigUseCaseProvider implements Provider<OtpCodeRequester> {
            private final AppComponent appComponent;

            OtpGetConfigUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public OtpCodeRequester get() {
                return provide();
            }

            public OtpCodeRequester provide() {
                return checkNotNullFromComponent(appComponent.otpGetConfigUseCase());
            }
        }

        /**
         * Adapts AppComponent.argus(), the first of the three monitor inputs.
         */
        static final class ArgusProvider implements Provider<AnalyticsTracker> {
            private final AppComponent appComponent;

            ArgusProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public AnalyticsTracker get() {
                return provide();
            }

            public AnalyticsTracker provide() {
                return checkNotNullFromComponent(appComponent.argus());
            }
        }

        /**
         * Adapts AppComponent.appConfigProvider(), the second monitor input.
         */
        static final class AppConfigProviderProvider implements Provider<DriverTripInfo> {
            private final AppComponent appComponent;

            AppConfigProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public DriverTripInfo get() {
                return provide();
            }

            public DriverTripInfo provide() {
                return checkNotNullFromComponent(appComponent.appConfigProvider());
            }
        }

        /**
         * Adapts AppComponent.driverInfoProvider(), the third monitor input.
         */
        static final class DriverInfoProvider implements Provider<DeliveryRequest> {
            private final AppComponent appComponent;

            DriverInfoProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public DeliveryRequest get() {
                return provide();
            }

            public DeliveryRequest provide() {
                return checkNotNullFromComponent(appComponent.driverInfoProvider());
            }
        }

        /**
         * Adapts AppComponent.currentTimeProvider() for the captcha verifier chain; the inject
         * methods call the accessor directly instead.
         */
        static final class CurrentTimeProvider implements Provider<TimeProvider> {
            private final AppComponent appComponent;

            CurrentTimeProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public TimeProvider get() {
                return provide();
            }

            public TimeProvider provide() {
                return checkNotNullFromComponent(appComponent.currentTimeProvider());
            }
        }

        /**
         * Adapts AppComponent.acknowledgeVehiclePairingOperationUseCase(); the fleet assignment
         * handler is its only consumer.
         */
        static final class AcknowledgeVehiclePairingOperationProvider implements Provider<VehiclePairingUseCase> {
            private final AppComponent appComponent;

            AcknowledgeVehiclePairingOperationProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public VehiclePairingUseCase get() {
                return provide();
            }

            public VehiclePairingUseCase provide() {
                return checkNotNullFromComponent(appComponent.acknowledgeVehiclePairingOperationUseCase());
            }
        }
    }
}
