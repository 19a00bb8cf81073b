/*
 * Dagger component implementation that builds the object graph for the onboarding screen. A
 * Builder collects an AppComponent and an ActivityModule, and build() creates
 * OnboardingComponentImpl, whose constructor wires every provider once in initialize(). Most leaf
 * dependencies come from AppComponent through small adapter Providers that call one AppComponent
 * accessor on each get(). Providers wrapped in DoubleCheck return one shared instance per
 * component; all others build a new object on each get(). inject() then fills the activity's
 * fields, including a view-model factory over three onboarding view models and a push-notification
 * observer backed by per-type handler and dialog-displayer maps.
 */
package app.driver;

import androidx.lifecycle.ViewModel;

import dagger.internal.MapProviderFactory;
import dagger.internal.MapFactory;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.monitor.impl.HCaptchaMonitor;
import com.garterio.global.driver.domain.login.ILoginRepository;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.global.driver.onboarding.OnboardingActivity;
import com.garterio.global.driver.onboarding.viewmodel.OnboardingDepositActivityViewModel;
import com.garterio.global.driver.onboarding.viewmodel.OnboardingDepositFragmentViewModel;
import com.garterio.global.driver.onboarding.viewmodel.OnboardingViewModel;
import com.garterio.lib_common.di.AppComponent;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * Entry point for building the component; the implementation's constructor is private, so
 * Builder.build() is the only path to an instance.
 */
public final class DaggerOnboardingComponent {
    /**
     * Each call returns a new, empty Builder, so separate components never share builder state.
     */
    public static OnboardingActivityComponent.Builder builder() {
        return new DaggerOnboardingComponent.Builder();
    }

    /**
     * Collects the two inputs the component needs; both must be set before build(), in either
     * order.
     */
    static final class Builder implements OnboardingActivityComponent.Builder {
        /**
         * Stays null until activityModule() or setActivityModule() is called; build() checks it
         * before use.
         */
        private ActivityModule activityModule;

        /**
         * Stays null until appComponent() or setAppComponent() is called; build() checks it before
         * use.
         */
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Delegates to the public setter so both entry points share the same null check and return
         * the same builder for chaining.
         */
        @Override
        public OnboardingActivityComponent.Builder activityModule(ActivityModule activityModule) {
            return setActivityModule(activityModule);
        }

        /**
         * Delegates to setAppComponent, so the interface path and the public setter behave
         * identically.
         */
        @Override
        public OnboardingActivityComponent.Builder appComponent(AppComponent appComponent) {
            return setAppComponent(appComponent);
        }

        /**
         * Passes the argument through Preconditions.checkNotNull before storing it; calling it
         * again replaces the earlier value.
         */
        public DaggerOnboardingComponent.Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Same pattern as setAppComponent: the argument goes through checkNotNull, is stored, and
         * the builder is returned for chaining.
         */
        public DaggerOnboardingComponent.Builder setActivityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        @Override
        public OnboardingActivityComponent build() {
            // Both requirements are checked before construction because initialize() hands
            // appComponent to many adapters that store it as-is; appComponent is checked first,
            // then activityModule.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            return new DaggerOnboardingComponent.OnboardingComponentImpl(activityModule, appComponent);
        }
    }

    /**
     * Holds every provider for one component instance; DoubleCheck-wrapped providers are shared
     * only within this instance, so a second build() gets its own shared objects.
     */
    static final class OnboardingComponentImpl implements OnboardingActivityComponent {
        /**
         * Read directly by the create helpers and by injectOnboardingActivity, which bypass the
         * provider fields and call AppComponent accessors themselves.
         */
        private final AppComponent appComponent;

        private final OnboardingComponentImpl self = this;

        /**
         * Memoized in initialize(); the same settings object feeds notificationFilterImplProvider
         * and is injected into the activity as its notification policy writer.
         */
        private Provider<NotificationSettings> notificationSettingsProvider;

        private Provider<FleetNotificationRepository> notificationQueueRepositoryProvider;

        /**
         * Memoized, so notificationSourceFlowProvider and the notification observer receive the
         * same channel instance.
         */
        private Provider<NotificationEventChannel> notificationEventChannelProvider;

        private Provider<NotificationSourceFlow> notificationSourceFlowProvider;

        /**
         * Memoized, so the notification presenter and the notification observer share one filter
         * object.
         */
        private Provider<NotificationFilterImpl> notificationFilterImplProvider;

        private Provider<ResourceResolver> resourceProvider;

        private Provider<BundleOrderCancelDialogHandler> bundleOrderCancelDialogHandlerProvider;

        private Provider<OrderAutoCompleteDialogHandler> orderAutoCompleteDialogHandlerProvider;

        private Provider<AviraErrorDialogHandler> aviraErrorDialogHandlerProvider;

        /**
         * Resolving this map calls get() on each of its 13 entry providers, so unscoped displayers
         * are rebuilt every time the map is requested.
         */
        private Provider<Map<PushNotificationType, NotificationDisplayer>> notificationDisplayersProvider;

        private Provider<DriverLogger> appLoggerProvider;

        /**
         * Memoized per component; it is used by the presenter and by orderDetailLauncherProvider.
         */
        private Provider<FragmentManager> fragmentManagerProvider;

        private Provider<NotificationPresenter> notificationPresenterProvider;

        private Provider<NotificationConsumer> notificationConsumerProvider;

        /**
         * Memoized per component; the activity comes from ActivityModule and is shared by every
         * navigator, dialog listener and handler that takes it.
         */
        private Provider<FragmentActivity> activityProvider;

        /**
         * Holds the memoized PushDialogResultListener from DialogFactory under the
         * NotificationFilter type; it is a different object from notificationFilterImplProvider.
         */
        private Provider<NotificationFilter> notificationFilterProvider;

        private Provider<PushDialogResultListener> pushDialogResultListenerProvider;

        private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushUseCaseProvider;

        /**
         * Memoized per component, so every order navigator that takes it shares one launcher.
         */
        private Provider<LocationCheckResultLauncher> locationCheckerProvider;

        private Provider<TextFormat> constantsProvider;

        private Provider<EventSink> sensorTrackerHandlerProvider;

        private Provider<OrderPushNavigator> orderPushNavigatorProvider;

        private Provider<AssignOrderHandler> assignOrderHandlerProvider;

        private Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelUseCaseProvider;

        private Provider<OrderDetailLauncher> orderDetailLauncherProvider;

        private Provider<BundleOrderCancelHandler> bundleOrderCancelHandlerProvider;

        private Provider<OrderDetailLocationNavigator> orderDetailLocationNavigatorProvider;

        /**
         * Built by NotificationTrackerFactory from constants and logger, and used only by the
         * order-cancel handler.
         */
        private Provider<OrderDetailNavigator> orderDetailNavigator2Provider;

        private Provider<OrderCancelPushHandler> orderCancelPushHandlerProvider;

        /**
         * Built by NotificationRouterFactory from constants alone, and used only by the
         * auto-complete handler; it differs from orderDetailNavigator2Provider despite sharing a
         * type.
         */
        private Provider<OrderDetailNavigator> orderDetailNavigatorProvider;

        private Provider<OrderEditPushHandler> appLogicProvider;

        private Provider<OrderEditByUserPushHandler> orderEditByUserPushHandlerProvider;

        private Provider<OrderNavigator> orderNavigatorProvider;

        private Provider<OrderEditByCsPushHandler> orderEditByCsPushHandlerProvider;

        private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSbcStatusUseCaseProvider;

        private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;

        private Provider<PushNotificationHandler> commonConfigProviderHolder;

        private Provider<DriverRatingsNavigator> driverRatingsNavigatorProvider;

        private Provider<CancellationPenaltyUseCase> consumePenaltyChangedUseCaseProvider;

        private Provider<CancellationPenaltyHandler> cancellationPenaltyHandlerProvider;

        private Provider<OrderAutoCompleteHandler> orderAutoCompleteHandlerProvider;

        private Provider<PairedOrderCancelPushHandler> pairedOrderCancelPushHandlerProvider;

        private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultProvider;

        private Provider<VehicleChangeApprovedHandler> vehicleChangeApprovedHandlerProvider;

        private Provider<VehicleChangeCaptchaHandler> vehicleChangeCaptchaHandlerProvider;

        private Provider<VehicleChangeRequestHandler> vehicleChangeRequestHandlerProvider;

        private Provider<AcknowledgeVehiclePairingOperationUseCase> acknowledgeVehiclePairingOperationProvider;

        private Provider<FleetAssignHandler> fleetAssignHandlerProvider;

        /**
         * Maps the same 13 push types as notificationDisplayersProvider; resolving it calls get()
         * on each handler provider.
         */
        private Provider<Map<PushNotificationType, NotificationHandler>> notificationHandlersProvider;

        /**
         * Unscoped factory for the observer; it is kept only so notificationObserverProvider can
         * wrap it.
         */
        private Provider<DialogPushHandler> notificationObserverImplProvider;

        /**
         * Memoized wrapper over notificationObserverImplProvider; the activity receives this one
         * shared instance on every injection into this component.
         */
        private Provider<NotificationObserver> notificationObserverProvider;

        private Provider<OnboardingItemRepository> onboardingItemRepositoryProvider;

        private Provider<DriverAccountService> analyticsTrackerProvider;

        private Provider<SubmitOnboardingItemUseCase> onboardingSubmitUseCaseProvider;

        private Provider<OnboardingItemStatesSource> onboardingComponentProvider;

        private Provider<OnboardingResultSubmitter> onboardingResultSubmitterProvider;

        private Provider<OnboardingDepositActivityViewModel> onboardingDepositActivityViewModelProvider;

        private Provider<PriceTransformer> priceTransformerHolder;

        private Provider<PendingDepositMapper> onboardingViewModelProvider;

        private Provider<BalanceLoader<PendingDepositDetail>> pendingDepositSourceProvider;

        private Provider<PendingDepositFetcher> pendingDepositFetcherProvider;

        private Provider<CashierUrlService> cashierUrlServiceProvider;

        /**
         * Carries appCoroutineDispatchers(); it is passed to the captcha verifier, the cashier URL
         * fetcher and both deposit and onboarding view models.
         */
        private Provider<Triple3Holder> coroutineContextProvider;

        private Provider<CashierUrlFetcher> cashierUrlFetcherProvider;

        private Provider<PolicyAgreementCache> policyAgreementCacheProvider;

        private Provider<DriverPolicyAgreementUseCase> driverPolicyAgreementUseCaseProvider;

        private Provider<ActionRemote> actionRemoteProvider;

        private Provider<SubmitActionUseCase> submitActionUseCaseProvider;

        private Provider<OnboardingDepositFragmentViewModel> onboardingDepositFragmentViewModelProvider;

        private Provider<OnboardingRepository> onboardingRepositoryProvider;

        private Provider<FetchOnboardingStatusUseCase> fetchOnboardingStatusUseCaseProvider;

        private Provider<ILoginRepository> loginRepositoryProvider;

        private Provider<OnboardingViewModel> onboardingActivityViewModelProvider;

        /**
         * Assigned inside the resourceProvider setup in initialize() and reused later for
         * onboardingViewModelProvider.
         */
        private Provider<Context> contextProvider;

        private Provider<CommonConfigStore> addressHelperProvider;

        private Provider<OtpCodeRequester> otpCodeRequesterProvider;

        private Provider<AnalyticsTracker> argusTrackerProvider;

        private Provider<DriverTripInfo> appConfigProvider;

        private Provider<DeliveryRequest> userDataProvider;

        private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;

        private Provider<FlagStore> appPreferencesProvider;

        private Provider<TimeProvider> currentTimeProviderHolder;

        /**
         * Used only by vehicleChangeCaptchaHandlerProvider; the activity's own verifier comes from
         * createHCaptchaVerifier instead, so the two are never the same instance.
         */
        private Provider<HCaptchaVerifier> hCaptchaVerifierProvider;

        /**
         * appComponent is stored before initialize() runs, and initialize() uses the parameter
         * rather than the field.
         */
        private OnboardingComponentImpl(ActivityModule activityModuleParam,
                AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
            initialize(activityModuleParam, appComponentParam);

        }

        /**
         * Builds a new monitor on each call from the analytics tracker, app config and driver info
         * read straight from AppComponent; these are the same three inputs hCaptchaMonitorProvider
         * uses.
         */
        private HCaptchaMonitor createHCaptchaMonitor() {
            return new HCaptchaMonitor(Preconditions.checkNotNullFromComponent(appComponent.argus()), Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
        }

        /**
         * Builds a new verifier on each call. Its argument order is logger, preferences, common
         * config, OTP use case, monitor, time source and dispatchers, which matches the
         * HCaptchaHandlerFactory.create call in initialize(), so a change to one should be
         * mirrored in the other.
         */
        private HCaptchaVerifier createHCaptchaVerifier() {
            return new HCaptchaVerifier(Preconditions.checkNotNullFromComponent(appComponent.appLogger()), Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider()), Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase()), createHCaptchaMonitor(), Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()));
        }

        /**
         * Builds a new policy on each call from five AppComponent accessors; it has no provider
         * field, so each injection gets its own instance.
         */
        private LbsTrackingPolicy createLbsTrackingPolicy() {
            return new LbsTrackingPolicy(Preconditions.checkNotNullFromComponent(appComponent.deliveryPlusRepository()), Preconditions.checkNotNullFromComponent(appComponent.latestMatchTimeRepository()), Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
        }

        /**
         * The raw Provider casts let the typed view model providers sit under the ViewModel
         * key type. The key class must match the type its provider actually returns, or the
         * factory hands back the wrong model.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
            // A new three-entry map is built on every call; ImmutableMap.of throws
            // IllegalArgumentException if two keys repeat, so each view-model class may appear
            // only once.
            return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(OnboardingDepositActivityViewModel.class, (Provider) onboardingDepositActivityViewModelProvider, OnboardingDepositFragmentViewModel.class, (Provider) onboardingDepositFragmentViewModelProvider, OnboardingViewModel.class, (Provider) onboardingActivityViewModelProvider);
        }

        /**
         * Each call wraps a fresh map in a new factory; the view-model providers inside are
         * unscoped, so every get() builds a new model.
         */
        private MapViewModelFactory viewModelFactory() {
            return new MapViewModelFactory(viewModelMap());
        }

        /**
         * The order of the assignments matters, because each create call or adapter constructor
         * reads a provider field's current value. A field used before its assignment line would be
         * passed as null. DoubleCheck wrappers make their targets single-instance for this
         * component.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final ActivityModule activityModuleParam,
                final AppComponent appComponentParam) {
            // The raw cast lets DoubleCheck wrap the factory under the NotificationSettings type;
            // this memoized provider must exist before notificationFilterImplProvider, which is
            // built from it.
            this.notificationSettingsProvider = DoubleCheck.provider((Provider) PresenterModelFactory.create());
            this.notificationQueueRepositoryProvider = new NotificationRepositoryProvider(appComponentParam);
            this.notificationEventChannelProvider = DoubleCheck.provider((Provider) NotificationEventChannelFactory.create());
            // Left unscoped, so each get() builds a new source flow over the repository and the
            // shared event channel.
            this.notificationSourceFlowProvider = NotificationViewModelFactory.create(notificationQueueRepositoryProvider, notificationEventChannelProvider);
            this.notificationFilterImplProvider = DoubleCheck.provider((Provider) NotificationStateFactory.create(notificationSettingsProvider));
            // The assignment inside the argument sets contextProvider before ContextHelperFactory
            // reads it; the same adapter is needed again later for the pending-deposit mapper.
            this.resourceProvider = ContextHelperFactory.create(this.contextProvider = new ContextProvider(appComponentParam));
            this.bundleOrderCancelDialogHandlerProvider = BundleOrderCancelDialogHandlerFactory.create(resourceProvider);
            this.orderAutoCompleteDialogHandlerProvider = OrderAutoCompleteDialogHandlerFactory.create(resourceProvider);
            // These three dialog handlers need resources and so are built from resourceProvider;
            // the other displayers come from singleton factories via getInstance().
            this.aviraErrorDialogHandlerProvider = StoreFactory.create(resourceProvider);
            // Dialog displayers per push notification type
            MapFactory.Builder mapProviderFactoryBuilder = ((MapFactory.Builder) MapFactory.builder(13)).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelDialogHandlerProvider).put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, SbcStatusChangeDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, CancellationPenaltyDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, (Provider) orderAutoCompleteDialogHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, OrderCancelDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, AssignOrderDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, OrderEditReminderDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, OrderEditByCsDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, (Provider) aviraErrorDialogHandlerProvider).put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, PairedOrderCancelDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, VehicleChangeApprovedDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, VehicleChangeRejectedDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, FleetAssignDialogHandlerFactory.getInstance());
            // Both maps list the same 13 push types: bundle cancel, SBC status, penalty,
            // auto-complete, order cancel, assign, edit by user, edit by CS, the error type,
            // paired cancel, vehicle approved, vehicle rejected and driver fleet.
            this.notificationDisplayersProvider = mapProviderFactoryBuilder.build();
            this.appLoggerProvider = new AppLoggerProvider(appComponentParam);
            // Memoized, because the presenter and the order-detail launcher must share the
            // activity's one fragment manager.
            this.fragmentManagerProvider = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModuleParam));
            // Combines the source flow, shared filter state, displayer map, logger and fragment
            // manager; the raw casts let the concrete provider types fit the factory's parameters.
            this.notificationPresenterProvider = NotificationPresenterFactory.create((Provider) notificationSourceFlowProvider, (Provider) this.notificationFilterImplProvider, this.notificationDisplayersProvider, appLoggerProvider, fragmentManagerProvider);
            // Memoizes the presenter, so the notification observer receives the one shared
            // presenter as its consumer.
            this.notificationConsumerProvider = DoubleCheck.provider((Provider) notificationPresenterProvider);
            this.activityProvider = DoubleCheck.provider((Provider) ActivityProvider.create(activityModuleParam));
            this.pushDialogResultListenerProvider = DialogFactory.create(activityProvider);
            // Memoizes the dialog listener under the NotificationFilter type; it depends on
            // activityProvider, which must already be assigned.
            this.notificationFilterProvider = DoubleCheck.provider((Provider) pushDialogResultListenerProvider);
            this.consumeOrderPushUseCaseProvider = new ConsumeOrderPushUseCaseProvider(appComponentParam);
            this.locationCheckerProvider = DoubleCheck.provider((Provider) ActivityModuleProviderFactory.create(activityModuleParam));
            this.constantsProvider = new ConstantsProvider(appComponentParam);
            this.sensorTrackerHandlerProvider = new SensorTrackerHandlerProvider(appComponentParam);
            // The navigator for assigned orders combines the location launcher, activity, logger,
            // constants and event sink; the assign-order handler below pairs it with the order use
            // case.
            this.orderPushNavigatorProvider = NotificationCoordinatorFactory.create(locationCheckerProvider, activityProvider, appLoggerProvider, constantsProvider, sensorTrackerHandlerProvider);
            this.assignOrderHandlerProvider = NotificationWorkerFactory.create(consumeOrderPushUseCaseProvider, orderPushNavigatorProvider);
            this.consumeBundleOrderCancelUseCaseProvider = new ConsumeBundleOrderCancelUseCaseProvider(appComponentParam);
            this.orderDetailLauncherProvider = NotificationFragmentFactory.create(fragmentManagerProvider);
            // The bundle-cancel handler pairs its own consume use case with a launcher that opens
            // order detail through the fragment manager.
            this.bundleOrderCancelHandlerProvider = NotificationBridgeFactory.create(consumeBundleOrderCancelUseCaseProvider, orderDetailLauncherProvider);
            this.orderDetailNavigator2Provider = NotificationTrackerFactory.create(constantsProvider, appLoggerProvider);
            this.orderCancelPushHandlerProvider = NotificationDispatcherFactory.create(consumeOrderPushUseCaseProvider, orderDetailNavigator2Provider);
            // appLogicProvider holds the OrderEditPushHandler built by
            // NotificationLauncherFactory, which is the navigator for the edit-by-user handler.
            this.appLogicProvider = NotificationLauncherFactory.create(appLoggerProvider, locationCheckerProvider, sensorTrackerHandlerProvider, activityProvider);
            this.orderEditByUserPushHandlerProvider = NotificationMapperFactory.create(consumeOrderPushUseCaseProvider, appLogicProvider);
            this.orderDetailLocationNavigatorProvider = NotificationScreenFactory.create(constantsProvider, appLoggerProvider, sensorTrackerHandlerProvider, locationCheckerProvider, activityProvider);
            this.orderEditByCsPushHandlerProvider = NotificationFormatterFactory.create(consumeOrderPushUseCaseProvider, orderDetailLocationNavigatorProvider);
            this.consumeSbcStatusUseCaseProvider = new ConsumeSbcStatusUseCaseProvider(appComponentParam);
            this.consumeAviraErrorUseCaseProvider = new ConsumeAviraErrorUseCaseProvider(appComponentParam);
            // A single PushNotificationHandler built from both the SBC status use case and the
            // error use case; the handler map registers it under two keys.
            this.commonConfigProviderHolder = NotificationSyncFactory.create(consumeSbcStatusUseCaseProvider, consumeAviraErrorUseCaseProvider);
            this.consumePenaltyChangedUseCaseProvider = new ConsumePenaltyChangedUseCaseProvider(appComponentParam);
            this.orderNavigatorProvider = NotificationActivityFactory.create(activityProvider);
            // The penalty handler navigates through orderNavigatorProvider, which needs only the
            // activity.
            this.cancellationPenaltyHandlerProvider = NotificationPolicyFactory.create(consumePenaltyChangedUseCaseProvider, orderNavigatorProvider);
            this.orderDetailNavigatorProvider = NotificationRouterFactory.create(constantsProvider);
            this.orderAutoCompleteHandlerProvider = NotificationPresenterHostFactory.create(consumeOrderPushUseCaseProvider, orderDetailNavigatorProvider);
            // The paired-cancel handler takes an inline NotificationPayloadFactory provider
            // instead of a navigator.
            this.pairedOrderCancelPushHandlerProvider = NotificationChannelFactory.create(consumeOrderPushUseCaseProvider, sensorTrackerHandlerProvider, NotificationPayloadFactory.create());
            this.acknowledgeVehicleChangeReviewResultProvider = new AcknowledgeVehicleChangeReviewResultProvider(appComponentParam);
            this.driverRatingsNavigatorProvider = NotificationBadgeFactory.create(activityProvider);
            // The vehicle-approved handler shares its acknowledge use case with the rejected-type
            // handler; only the third argument, the ratings navigator here, differs.
            this.vehicleChangeApprovedHandlerProvider = NotificationCounterFactory.create(acknowledgeVehicleChangeReviewResultProvider, sensorTrackerHandlerProvider, driverRatingsNavigatorProvider);
            // The adapters from here to the verifier line are created just before
            // HCaptchaHandlerFactory consumes them; captcha-related code is the only shown user of
            // preferences, OTP, analytics, app config and driver info.
            this.appPreferencesProvider = new AppPreferencesProviderProvider(appComponentParam);
            this.addressHelperProvider = new CommonConfigProvider(appComponentParam);
            this.otpCodeRequesterProvider = new OtpGetConfigUseCaseProvider(appComponentParam);
            this.argusTrackerProvider = new ArgusProvider(appComponentParam);
            this.appConfigProvider = new AppConfigProvider(appComponentParam);
            this.userDataProvider = new DriverInfoProvider(appComponentParam);
            this.hCaptchaMonitorProvider = HCaptchaMonitorFactory.create(argusTrackerProvider, appConfigProvider, userDataProvider);
            this.currentTimeProviderHolder = new CurrentTimeProvider(appComponentParam);
            this.coroutineContextProvider = new AppCoroutineDispatchersProvider(appComponentParam);
            this.hCaptchaVerifierProvider = HCaptchaHandlerFactory.create(appLoggerProvider, appPreferencesProvider, addressHelperProvider, otpCodeRequesterProvider, hCaptchaMonitorProvider, currentTimeProviderHolder, coroutineContextProvider);
            // The captcha handler joins the shared activity with the verifier provider; the
            // rejected-type handler below depends on it.
            this.vehicleChangeCaptchaHandlerProvider = ActivityHelperFactory.create(activityProvider, hCaptchaVerifierProvider);
            this.vehicleChangeRequestHandlerProvider = PresenterFactory.create(acknowledgeVehicleChangeReviewResultProvider, sensorTrackerHandlerProvider, vehicleChangeCaptchaHandlerProvider);
            this.acknowledgeVehiclePairingOperationProvider = new AcknowledgeVehiclePairingOperationProvider(appComponentParam);
            // The raw cast adapts the use-case provider to DriverFleetHandlerFactory's parameter
            // type.
            this.fleetAssignHandlerProvider = DriverFleetHandlerFactory.create((Provider) acknowledgeVehiclePairingOperationProvider);
            // Handlers per push notification type; SBC status changes and Avira errors share one handler
            this.notificationHandlersProvider = ((MapFactory.Builder) MapFactory.builder(13)).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, assignOrderHandlerProvider).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, orderCancelPushHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, orderEditByUserPushHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, orderEditByCsPushHandlerProvider).put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, commonConfigProviderHolder).put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, commonConfigProviderHolder).put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, cancellationPenaltyHandlerProvider).put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, orderAutoCompleteHandlerProvider).put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, pairedOrderCancelPushHandlerProvider).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, vehicleChangeApprovedHandlerProvider).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, vehicleChangeRequestHandlerProvider).put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, fleetAssignHandlerProvider).build();
            // The inner assignment keeps the unscoped factory in notificationObserverImplProvider
            // while the outer one memoizes it. The observer receives the presenter, dialog
            // listener, event channel, filter state and handler map, so it shares its channel and
            // filter with the presenter.
            this.notificationObserverProvider = DoubleCheck.provider((Provider) (this.notificationObserverImplProvider = NotificationDialogFactory.create(notificationConsumerProvider, notificationFilterProvider, (Provider) notificationEventChannelProvider, (Provider) notificationFilterImplProvider, notificationHandlersProvider, activityProvider, appLoggerProvider)));
            this.onboardingItemRepositoryProvider = new OnboardingItemOnboardedRepositoryProvider(appComponentParam);
            this.analyticsTrackerProvider = new DriverAccountRepositoryProvider(appComponentParam);
            // The submit use case is unscoped and feeds both deposit view models, so each model
            // gets its own instance.
            this.onboardingSubmitUseCaseProvider = DriverRouteFactory.create(onboardingItemRepositoryProvider, analyticsTrackerProvider);
            this.onboardingComponentProvider = new OnboardingRepositoryProvider(appComponentParam);
            // The result submitter reads from the onboarding repository exposed as
            // OnboardingItemStatesSource; both deposit view models also take it.
            this.onboardingResultSubmitterProvider = DriverNotificationFactory.create(onboardingComponentProvider);
            this.onboardingDepositActivityViewModelProvider = OnboardingDepositActivityViewModelFactory.create(onboardingSubmitUseCaseProvider, onboardingResultSubmitterProvider, sensorTrackerHandlerProvider);
            this.priceTransformerHolder = new PriceTransformerProvider(appComponentParam);
            // onboardingViewModelProvider actually supplies a PendingDepositMapper, built from
            // context, common config and the price transformer.
            this.onboardingViewModelProvider = ContextDepositFactory.create(contextProvider, addressHelperProvider, priceTransformerHolder);
            this.pendingDepositSourceProvider = new DriverDepositDetailRepositoryProvider(appComponentParam);
            // The pending-deposit fetcher shares priceTransformerHolder with the mapper above.
            this.pendingDepositFetcherProvider = DriverTaskFactory.create(pendingDepositSourceProvider, priceTransformerHolder);
            this.cashierUrlServiceProvider = new PayCashierUrlRepositoryProvider(appComponentParam);
            this.cashierUrlFetcherProvider = CashierUrlFetcherFactory.create(cashierUrlServiceProvider, coroutineContextProvider);
            this.policyAgreementCacheProvider = new DriverPolicyAgreementRepositoryProvider(appComponentParam);
            this.driverPolicyAgreementUseCaseProvider = DriverPolicyAgreementUseCaseFactory.create(policyAgreementCacheProvider, addressHelperProvider, appLoggerProvider);
            this.actionRemoteProvider = new StatusBasedControlRepositoryProvider(appComponentParam);
            this.submitActionUseCaseProvider = ManagerFactory.create(actionRemoteProvider);
            // The fragment view model takes ten providers in a fixed order;
            // TopUpAmountHelperFactory.create() is cast raw to fit its slot.
            this.onboardingDepositFragmentViewModelProvider = OnboardingDepositFragmentViewModelFactory.create(onboardingViewModelProvider, pendingDepositFetcherProvider, cashierUrlFetcherProvider, onboardingSubmitUseCaseProvider, onboardingResultSubmitterProvider, driverPolicyAgreementUseCaseProvider, submitActionUseCaseProvider, (Provider) TopUpAmountHelperFactory.create(), sensorTrackerHandlerProvider, coroutineContextProvider);
            this.onboardingRepositoryProvider = new DriverOnboardingRepositoryProvider(appComponentParam);
            // The status use case and the onboarding view model below both read from
            // onboardingRepositoryProvider.
            this.fetchOnboardingStatusUseCaseProvider = DriverDocumentFactory.create(onboardingRepositoryProvider);
            this.loginRepositoryProvider = new LoginRepositoryProvider(appComponentParam);
            // analyticsTrackerProvider passed last supplies a DriverAccountService from
            // driverAccountRepository(), despite its name.
            this.onboardingActivityViewModelProvider = OnboardingViewModel_Factory.create(fetchOnboardingStatusUseCaseProvider, onboardingRepositoryProvider, loginRepositoryProvider, sensorTrackerHandlerProvider, currentTimeProviderHolder, appLoggerProvider, coroutineContextProvider, analyticsTrackerProvider);
        }

        /**
         * Each call fills the activity's fields again; memoized objects are reused, while the
         * verifier, tracking policy and view-model factory are new.
         */
        @Override
        public void inject(final OnboardingActivity activity) {
            injectOnboardingActivity(activity);
        }

        /**
         * Base-class members are set first, then OnboardingActivity's own. Each direct
         * AppComponent value passes through checkNotNullFromComponent, while the settings and
         * observer come from memoized providers and so are the same objects across injections.
         */
        private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
            AppCompatNotificationActivity_MembersInjector.injectSensorTrackHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
            AppCompatNotificationActivity_MembersInjector.injectNotificationRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
            AppCompatNotificationActivity_MembersInjector.injectDriverAccountRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
            AppCompatNotificationActivity_MembersInjector.injectLoginSession(instance, Preconditions.checkNotNullFromComponent(appComponent.loginSession()));
            // A fresh verifier built here, not taken from hCaptchaVerifierProvider.
            AppCompatNotificationActivity_MembersInjector.injectHCaptchaUtil(instance, createHCaptchaVerifier());
            AppCompatNotificationActivity_MembersInjector.injectNotificationPolicyWriter(instance, notificationSettingsProvider.get());
            AppCompatNotificationActivity_MembersInjector.injectPushNotificationProxy(instance, notificationObserverProvider.get());
            AppCompatNotificationActivity_MembersInjector.injectLocationUploadHelper(instance, createLbsTrackingPolicy());
            // A new factory over a freshly built view-model map is created for each injection.
            OnboardingActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
            OnboardingActivity_MembersInjector.injectAppLogger(instance, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
            return instance;
        }

        /**
         * Feeds only hCaptchaMonitorProvider; like every adapter here, it stores the AppComponent
         * and calls its accessor on each get(), with no caching.
         */
        static final class AppConfigProvider implements Provider<DriverTripInfo> {
            private final AppComponent appComponent;

            AppConfigProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DriverTripInfo get() {
                return Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider());
            }
        }

        /**
         * Supplies the dispatchers held by coroutineContextProvider, which four consumers in
         * initialize() share.
         */
        static final class AppCoroutineDispatchersProvider implements Provider<Triple3Holder> {
            private final AppComponent appComponent;

            AppCoroutineDispatchersProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Triple3Holder get() {
                return Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers());
            }
        }

        /**
         * Used by the presenter, observer, navigators, captcha verifier, policy agreement use case
         * and onboarding view model.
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

        /**
         * Feeds only the captcha verifier, as its preferences argument.
         */
        static final class AppPreferencesProviderProvider implements Provider<FlagStore> {
            private final AppComponent appComponent;

            AppPreferencesProviderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public FlagStore get() {
                return Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider());
            }
        }

        /**
         * Exposes argus() as an AnalyticsTracker; only hCaptchaMonitorProvider uses it.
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
         * Exposes the common config from AppComponent under the CommonConfigStore type.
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
         * Exposes constantsProvider() as TextFormat; four navigators in initialize() take it.
         */
        static final class ConstantsProvider implements Provider<TextFormat> {
            private final AppComponent appComponent;

            ConstantsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public TextFormat get() {
                return Preconditions.checkNotNullFromComponent(appComponent.constantsProvider());
            }
        }

        /**
         * Shared by the vehicle-approved handler and the rejected-type handler.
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
         * Combined with the SBC status use case into the single handler registered under two push
         * types.
         */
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

        static final class ConsumeBundleOrderCancelUseCaseProvider implements Provider<ConsumeBundleOrderCancelPushUseCase> {
            private final AppComponent appComponent;

            ConsumeBundleOrderCancelUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ConsumeBundleOrderCancelPushUseCase get() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeBundleOrderCancelPushNotificationUseCase());
            }
        }

        static final class ConsumePenaltyChangedUseCaseProvider implements Provider<CancellationPenaltyUseCase> {
            private final AppComponent appComponent;

            ConsumePenaltyChangedUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CancellationPenaltyUseCase get() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
            }
        }

        /**
         * Feeds six handlers: assign, order cancel, edit by user, edit by CS, auto-complete and
         * paired cancel.
         */
        static final class ConsumeOrderPushUseCaseProvider implements Provider<ConsumeOrderPushNotificationUseCase> {
            private final AppComponent appComponent;

            ConsumeOrderPushUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ConsumeOrderPushNotificationUseCase get() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeOrderPushNotificationUseCase());
            }
        }

        /**
         * Feeds only CashierUrlFetcherFactory, together with the dispatchers.
         */
        static final class PayCashierUrlRepositoryProvider implements Provider<CashierUrlService> {
            private final AppComponent appComponent;

            PayCashierUrlRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CashierUrlService get() {
                return Preconditions.checkNotNullFromComponent(appComponent.payCashierUrlRepository());
            }
        }

        /**
         * Feeds resourceProvider and the pending-deposit mapper; get() returns whatever
         * appComponent.context() returns at call time.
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

        static final class ConsumeSbcStatusUseCaseProvider implements Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> {
            private final AppComponent appComponent;

            ConsumeSbcStatusUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ConsumeSBCAccountStatusChangeNotificationUseCase get() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
            }
        }

        /**
         * Shared by the captcha verifier and the onboarding view model.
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

        /**
         * The driver account repository from AppComponent is exposed as a DriverAccountService.
         */
        static final class DriverAccountRepositoryProvider implements Provider<DriverAccountService> {
            private final AppComponent appComponent;

            DriverAccountRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DriverAccountService get() {
                return Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository());
            }
        }

        /**
         * Exposes the deposit detail repository as a BalanceLoader of PendingDepositDetail for the
         * pending-deposit fetcher.
         */
        static final class DriverDepositDetailRepositoryProvider implements Provider<BalanceLoader<PendingDepositDetail>> {
            private final AppComponent appComponent;

            DriverDepositDetailRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public BalanceLoader<PendingDepositDetail> get() {
                return Preconditions.checkNotNullFromComponent(appComponent.driverDepositDetailRepository());
            }
        }

        /**
         * Exposes driverInfoProvider() as a DeliveryRequest; only the captcha monitor uses it.
         */
        static final class DriverInfoProvider implements Provider<DeliveryRequest> {
            private final AppComponent appComponent;

            DriverInfoProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DeliveryRequest get() {
                return Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider());
            }
        }

        /**
         * Feeds both the status use case and the onboarding view model.
         */
        static final class DriverOnboardingRepositoryProvider implements Provider<OnboardingRepository> {
            private final AppComponent appComponent;

            DriverOnboardingRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public OnboardingRepository get() {
                return Preconditions.checkNotNullFromComponent(appComponent.driverOnboardingRepository());
            }
        }

        /**
         * Exposes the policy agreement repository as PolicyAgreementCache for the agreement use
         * case.
         */
        static final class DriverPolicyAgreementRepositoryProvider implements Provider<PolicyAgreementCache> {
            private final AppComponent appComponent;

            DriverPolicyAgreementRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public PolicyAgreementCache get() {
                return Preconditions.checkNotNullFromComponent(appComponent.driverPolicyAgreementRepository());
            }
        }

        /**
         * Exposes getStatusBasedControlRepository() as ActionRemote for the submit-action use
         * case.
         */
        static final class StatusBasedControlRepositoryProvider implements Provider<ActionRemote> {
            private final AppComponent appComponent;

            StatusBasedControlRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ActionRemote get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getStatusBasedControlRepository());
            }
        }

        /**
         * Feeds only the onboarding view model.
         */
        static final class LoginRepositoryProvider implements Provider<ILoginRepository> {
            private final AppComponent appComponent;

            LoginRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ILoginRepository get() {
                return Preconditions.checkNotNullFromComponent(appComponent.loginRepository());
            }
        }

        /**
         * Exposes notificationRepository() as FleetNotificationRepository for the notification
         * source flow.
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
         * Feeds only the submit use case, together with the driver account adapter.
         */
        static final class OnboardingItemOnboardedRepositoryProvider implements Provider<OnboardingItemRepository> {
            private final AppComponent appComponent;

            OnboardingItemOnboardedRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public OnboardingItemRepository get() {
                return Preconditions.checkNotNullFromComponent(appComponent.onboardingItemOnboardedRepository());
            }
        }

        /**
         * The onboarding repository from AppComponent is exposed under the OnboardingItemStatesSource
         * type.
         */
        static final class OnboardingRepositoryProvider implements Provider<OnboardingItemStatesSource> {
            private final AppComponent appComponent;

            OnboardingRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public OnboardingItemStatesSource get() {
                return Preconditions.checkNotNullFromComponent(appComponent.onboardingRepository());
            }
        }

        /**
         * Exposes otpGetConfigUseCase() as OtpCodeRequester for the captcha verifier.
         */
        static final class OtpGetConfigUseCaseProvider implements Provider<OtpCodeRequester> {
            private final AppComponent appComponent;

            OtpGetConfigUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public OtpCodeRequester get() {
                return Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase());
            }
        }

        /**
         * Feeds only the driver-fleet handler.
         */
        static final class AcknowledgeVehiclePairingOperationProvider implements Provider<AcknowledgeVehiclePairingOperationUseCase> {
            private final AppComponent appComponent;

            AcknowledgeVehiclePairingOperationProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AcknowledgeVehiclePairingOperationUseCase get() {
                return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehiclePairingOperationUseCase());
            }
        }

        /**
         * Shared by the pending-deposit mapper and the pending-deposit fetcher.
         */
        static final class PriceTransformerProvider implements Provider<PriceTransformer> {
            private final AppComponent appComponent;

            PriceTransformerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public PriceTransformer get() {
                return Preconditions.checkNotNullFromComponent(appComponent.priceTransformer());
            }
        }

        /**
         * Exposes sensorTrackerHandler() as EventSink; it is the most widely shared adapter, used
         * by handlers, navigators and all three view models.
         */
        static final class SensorTrackerHandlerProvider implements Provider<EventSink> {
            private final AppComponent appComponent;

            SensorTrackerHandlerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public EventSink get() {
                return Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler());
            }
        }
    }
}
