/*
 * Builds the object graph for the driver profile details screen. A Builder collects an
 * AppComponent and an ActivityModule, and build() passes both to DriverProfileComponentImpl, whose
 * constructor runs initialize to assign every Provider field. Most leaf objects come from
 * AppComponent through small Provider adapters that ask it again on every get(), while
 * activity-bound objects come from the ActivityModule through factories. These providers are
 * chained into a displayer map and a handler map, both keyed by PushNotificationType, which feed a
 * presenter and a push proxy that DoubleCheck caches once per component. inject then fills the
 * activity's fields, some from those cached providers, some built fresh by the create helpers,
 * plus a class-keyed ViewModel factory over the two view model providers.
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
import com.garterio.driver.module_personal_center.mvvm.view.DriverProfileDetailsActivity;
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileDetailsViewModel;
import com.garterio.driver.module_personal_center.mvvm.viewmodel.VehicleDetailViewModel;
import com.garterio.global.driver.domain.login.ILoginRepository;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.di.AppComponent;
import com.google.common.collect.ImmutableMap;

import java.util.Map;
import app.driver.DriverAccountService;
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase;

/**
 * Has no fields of its own; all state lives in the DriverProfileComponentImpl instances that the
 * Builder creates.
 */
public final class DriverProfileComponent {
    /**
     * Each call returns a new, empty Builder. Separate builds therefore give separate components,
     * and each has its own set of DoubleCheck-cached objects.
     */
    public static DriverProfileDetailsComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Both values must be supplied before build(), in any order. The interface-typed set* methods
     * and the fluent setters write to the same two fields, so a later call replaces an earlier
     * value.
     */
    static final class Builder implements DriverProfileDetailsComponent.Builder {
        /**
         * Stays null until appComponent or setAppComponent runs; build() checks it with
         * checkBuilderRequirement before it is used.
         */
        private AppComponent appComponentField;
        private ActivityModule activityModuleField;

        /**
         * Private, so code outside DriverProfileComponent can only get a Builder through
         * builder().
         */
        private Builder() {
        }

        @Override
        public DriverProfileDetailsComponent.Builder setActivityModule(ActivityModule activityModule) {
            // Delegates to the fluent setter, so the same check applies through both entry points.
            // The Builder is returned widened to the interface type so calls can be chained
            // through DriverProfileDetailsComponent.Builder.
            return activityModule(activityModule);
        }

        @Override
        public DriverProfileDetailsComponent.Builder setAppComponent(AppComponent appComponent) {
            // Same delegation as setActivityModule, routed to the AppComponent setter.
            return appComponent(appComponent);
        }

        public Builder appComponent(AppComponent appComponent) {
            // The argument goes through Preconditions.checkNotNull before it is stored, so it is
            // checked at the call that supplied it and again at build().
            appComponentField = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder activityModule(ActivityModule activityModule) {
            this.activityModuleField = Preconditions.checkNotNull(activityModule);
            return this;
        }

        @Override
        public DriverProfileDetailsComponent build() {
            // Both requirements are checked before the component is constructed. Note that the
            // constructor takes the module first, the reverse of the order checked here.
            Preconditions.checkBuilderRequirement(appComponentField, AppComponent.class);
            Preconditions.checkBuilderRequirement(activityModuleField, ActivityModule.class);
            return new DriverProfileComponentImpl(activityModuleField, appComponentField);
        }
    }

    /**
     * One instance is one component. Each DoubleCheck-wrapped provider keeps a single object for
     * the life of this instance. Every other provider either asks AppComponent again or delegates
     * to its factory, with no caching in this class.
     */
    static final class DriverProfileComponentImpl implements DriverProfileDetailsComponent {
        private Provider<DriverRatingsNavigator> vehicleChangeApprovedRouterProvider;
        private Provider<SubmitActionUseCase> getStatusBasedControlUseCaseProvider;
        private Provider<FragmentActivity> fragmentActivityProvider;
        /**
         * This single provider is registered in the handler map under two keys, the SBC
         * account-status change and the Avira error.
         */
        private Provider<PushNotificationHandler> accountAlertNotificationHandlerProvider;
        private Provider<CancellationPenaltyUseCase> consumeCancellationPenaltyChangedNotificationUseCaseProvider;
        private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSbcAccountStatusChangeNotificationUseCaseProvider;
        private Provider<PhoneAuthHandler> getOdokoTokenUseCaseProvider;
        private Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelPushNotificationUseCaseProvider;
        private Provider<BundleOrderCancelDialogHandler> bundleOrderCancelDisplayerProvider;
        private Provider<WithdrawEligibilityChecker> driverOffBoardingUseCaseProvider;
        private Provider<LocationCheckResultLauncher> orderPageNavigatorProvider;
        private Provider<TextFormat> constantsProviderProvider;
        private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;
        private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider;
        private Provider<OrderDetailNavigator> autoCompleteRouterProvider;
        private Provider<OtpCodeRequester> otpGetConfigUseCaseProvider;
        private Provider<DriverLogger> appLoggerProvider;
        private Provider<FlagStore> appPreferencesProviderProvider;
        private Provider<AnalyticsTracker> argusProvider;
        private Provider<OrderCancelPushHandler> orderCancelNotificationHandlerProvider;
        private Provider<DriverTripInfo> appConfigProviderProvider;
        private Provider<VehicleDetailViewModel> vehicleDetailViewModelProvider;
        private Provider<WebUrlDecorator> webViewNavigatorProvider;
        private Provider<StringStore> apiRouteProviderProvider;
        private Provider<UrlFilter> webUrlBuilderProvider;
        private Provider<VehicleRepository> vehicleRepositoryProvider;
        private Provider<OrderFilterDataSource> orderFilterDataSourceRepositoryProvider;
        private Provider<Triple3Holder> appCoroutineDispatchersProvider;
        private Provider<VehiclePairingUseCase> acknowledgeVehiclePairingOperationUseCaseProvider;
        private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider;
        private Provider<DriverVerificationUseCase> driverOffBoardingLinkUseCaseProvider;
        private Provider<OrderEditPushHandler> orderEditByUserRouterProvider;
        private Provider<CommonConfigStore> commonConfigProviderProvider;
        private Provider<CancellationPenaltyHandler> penaltyChangedNotificationHandlerProvider;
        private Provider<OrderNavigator> penaltyChangedRouterProvider;
        private Provider<SignInUseCase> otpGetJwtUseCaseProvider;
        private Provider<BundleOrderCancelHandler> bundleOrderCancelNotificationHandlerProvider;
        private Provider<AssignOrderHandler> assignOrderNotificationHandlerProvider;
        private Provider<NotificationPresenter> notificationPresenterProvider;
        private Provider<OrderEditByUserPushHandler> orderEditByUserNotificationHandlerProvider;
        /**
         * Caches one proxy for this component; inject gives that instance to the activity.
         */
        private Provider<NotificationObserver> pushNotificationProxyProvider;
        private Provider<NotificationFilter> notificationDialogHostProvider;
        private Provider<AviraErrorDialogHandler> aviraErrorDisplayerProvider;
        private Provider<EventSink> sensorTrackerHandlerProvider;
        private Provider<Keyed> traceIdProviderProvider;
        private Provider<OrderDetailLauncher> bundleOrderCancelDialogLauncherProvider;
        private Provider<OrderAutoCompleteHandler> autoCompleteNotificationHandlerProvider;
        private Provider<OrderAutoCompleteDialogHandler> autoCompleteDisplayerProvider;
        private Provider<OrderEditByCsPushHandler> orderEditByCsNotificationHandlerProvider;
        private Provider<ResourceResolver> resourceProviderProvider;
        private Provider<NotificationSourceFlow> notificationSourceFlowProvider;
        private Provider<NotificationSettings> notificationPolicyWriterProvider;
        private Provider<PushDialogResultListener> notificationDialogHostImplProvider;
        private Provider<OrderDetailNavigator> orderCancelRouterProvider;
        private Provider<OtpRepository> odokoRepositoryProvider;
        /**
         * Assigned once in initialize. Each get() assembles a new map from the thirteen displayer
         * providers.
         */
        private Provider<Map<PushNotificationType, NotificationDisplayer>> notificationDisplayerMapProvider;
        private Provider<FleetNotificationRepository> notificationRepositoryProvider;
        private Provider<VehicleChangeApprovedHandler> vehicleChangeApprovedNotificationHandlerProvider;
        private Provider<NotificationPresenter> notificationPresenterImplProvider;
        private Provider<FleetAssignHandler> driverFleetNotificationHandlerProvider;
        private Provider<OffboardingRepository> driverOffBoardingRepositoryProvider;
        private Provider<DeliveryRequest> driverInfoProviderProvider;
        private Provider<PairedOrderCancelPushHandler> pairedOrderCancelNotificationHandlerProvider;
        private Provider<Context> contextProvider;
        private Provider<TimeProvider> currentTimeProviderProvider;
        private Provider<NotificationEventChannel> notificationEventChannelProvider;
        private Provider<FragmentManager> fragmentManagerProvider;
        private Provider<DriverAccountService> driverAccountRepositoryProvider;
        private Provider<DriverProfileDetailsViewModel> driverProfileDetailsViewModelProvider;
        private Provider<VehicleChangeRequestHandler> vehicleChangeRejectedNotificationHandlerProvider;
        private Provider<DialogPushHandler> pushNotificationProxyImplProvider;
        private Provider<OrderPushNavigator> assignOrderRouterProvider;
        private Provider<ILoginRepository> loginRepositoryProvider;
        /**
         * Covers the same thirteen PushNotificationType keys as the displayer map. Two of those
         * keys share one handler provider.
         */
        private Provider<Map<PushNotificationType, NotificationHandler>> notificationHandlerMapProvider;
        private Provider<PushNotificationSettings> notificationStateProvider;
        private Provider<HCaptchaVerifier> hCaptchaUtilProvider;
        private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;
        private Provider<ActionRemote> statusBasedControlRepositoryProvider;
        private Provider<DriverAccountInfoUseCase> vehicleOrderFilterUseCaseProvider;
        private Provider<OrderDetailLocationNavigator> orderEditByCsRouterProvider;
        private Provider<PersonalDetailInteractor> getVehicleDetailUseCaseProvider;
        private Provider<VehicleChangeCaptchaHandler> vehicleChangeRejectedRouterProvider;
        private final DriverProfileComponentImpl self = this;
        /**
         * Used by the create helpers and by inject, which call AppComponent accessors directly
         * instead of going through the adapter providers.
         */
        private final AppComponent appComponent;

        /**
         * Stores AppComponent before initialize runs. initialize uses only its parameters, but the
         * create helpers that inject calls later read this field.
         */
        private DriverProfileComponentImpl(ActivityModule activityModuleParam,
                                           AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
            initialize(activityModuleParam, appComponentParam);
        }

        /**
         * Builds a new monitor on each call, straight from AppComponent. It is separate from
         * hCaptchaMonitorProvider, which feeds the provider-based captcha util in initialize.
         */
        private HCaptchaMonitor createHCaptchaMonitor() {
            return new HCaptchaMonitor(Preconditions.checkNotNullFromComponent(appComponent.argus()), Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
        }

        /**
         * Called once per inject, so each injected activity gets its own HCaptchaVerifier wrapping
         * its own nested HCaptchaMonitor. The arguments are logger, preferences, common config,
         * OTP config use case, monitor, time and dispatchers, the same order passed to
         * HCaptchaHandlerFactory in initialize.
         */
        private HCaptchaVerifier createHCaptchaUtil() {
            return new HCaptchaVerifier(Preconditions.checkNotNullFromComponent(appComponent.appLogger()), Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider()), Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase()), createHCaptchaMonitor(), Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()));
        }

        /**
         * Makes a new LbsTrackingPolicy per injection from five AppComponent values. This
         * component keeps no reference to it after inject returns.
         */
        private LbsTrackingPolicy createLocationUploadHelper() {
            return new LbsTrackingPolicy(Preconditions.checkNotNullFromComponent(appComponent.deliveryPlusRepository()), Preconditions.checkNotNullFromComponent(appComponent.latestMatchTimeRepository()), Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
        }

        /**
         * The raw (Provider) casts let the specific view model providers sit under the shared
         * ViewModel value type. The annotation covers the unchecked conversion that results.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> createViewModelMap() {
            // Reads the two provider fields at call time, so it depends on initialize having
            // assigned them; calling it from inject guarantees that. Guava's ImmutableMap.of takes
            // alternating key and value pairs and rejects a repeated key, so each ViewModel class
            // can appear only once.
            return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(DriverProfileDetailsViewModel.class, (Provider) this.driverProfileDetailsViewModelProvider, VehicleDetailViewModel.class, (Provider) this.vehicleDetailViewModelProvider);
        }

        /**
         * Creates a new factory around a new map on each inject. The map holds providers rather
         * than view model instances, so building the factory does not call either provider.
         */
        private MapViewModelFactory createViewModelFactory() {
            return new MapViewModelFactory(createViewModelMap());
        }

        /**
         * Creates a new masker on each injection, configured from AppComponent's
         * appConfigProvider.
         */
        private StringMasker createPhoneMaskUtil() {
            return new StringMasker(Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()));
        }

        /**
         * Assigns every Provider field in dependency order. Each factory call receives fields
         * already set above it, so moving a line above one of its inputs would pass a null
         * provider. The raw (Provider) casts pass a provider of one declared type where a factory
         * expects another, and the suppression covers that. Nothing here calls get(); objects are
         * created later, when inject pulls on the providers.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private void initialize(ActivityModule activityModuleParam,
                                AppComponent appComponentParam) {
            // Cached for the component's lifetime. This same policy writer feeds
            // notificationStateProvider and is also injected into the activity.
            this.notificationPolicyWriterProvider = DoubleCheck.provider(PresenterModelFactory.create());
            this.notificationRepositoryProvider = new NotificationRepositoryProvider(appComponentParam);
            // DoubleCheck keeps one channel per component. The source flow below and the push
            // proxy both receive this provider, so they share the same channel instance.
            this.notificationEventChannelProvider = DoubleCheck.provider(NotificationEventChannelFactory.create());
            // Not cached here. It combines the repository adapter over AppComponent with the
            // shared event channel.
            this.notificationSourceFlowProvider = NotificationViewModelFactory.create(notificationRepositoryProvider, notificationEventChannelProvider);
            // One state object per component. The presenter and the push proxy both take this
            // provider, so they see the same state.
            this.notificationStateProvider = DoubleCheck.provider(NotificationStateFactory.create((Provider) notificationPolicyWriterProvider));
            // Both the context and the resource provider are resolved from AppComponent on each
            // get(). The three displayers that take a ResourceResolver depend on this.
            this.contextProvider = new ContextProvider(appComponentParam);
            this.resourceProviderProvider = ContextHelperFactory.create(contextProvider);
            // This displayer and the next two take the resource resolver. The other ten displayers
            // in the map come from factories that take no arguments.
            this.bundleOrderCancelDisplayerProvider = BundleOrderCancelDialogHandlerFactory.create(resourceProviderProvider);
            this.autoCompleteDisplayerProvider = OrderAutoCompleteDialogHandlerFactory.create(resourceProviderProvider);
            // With the three resolver-based displayers assigned, the map below can reference them.
            // It has thirteen entries, matching the builder size. With Dagger's MapFactory, each
            // get() builds a map whose values come from calling get() on every displayer provider.
            this.aviraErrorDisplayerProvider = StoreFactory.create(resourceProviderProvider);
            // Displayers for incoming push notifications, keyed by type
            this.notificationDisplayerMapProvider = ((MapFactory.Builder) MapFactory.builder(13))
                    .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelDisplayerProvider)
                    .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, SbcAccountStatusDisplayerFactory.create())
                    .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, PenaltyChangedDisplayerFactory.create())
                    .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, autoCompleteDisplayerProvider)
                    .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, OrderCancelDisplayerFactory.create())
                    .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, AssignOrderDisplayerFactory.create())
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, OrderEditByUserDisplayerFactory.create())
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, OrderEditByCsDisplayerFactory.create())
                    .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, aviraErrorDisplayerProvider)
                    .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, PairedOrderCancelDisplayerFactory.create())
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, VehicleChangeApprovedDisplayerFactory.create())
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, VehicleChangeRejectedDisplayerFactory.create())
                    .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, DriverFleetDisplayerFactory.create())
                    .build();
            // Unscoped: every get() asks AppComponent for the logger. The same adapter instance is
            // passed to the presenter, several routers, the captcha util and the push proxy.
            this.appLoggerProvider = new AppLoggerProvider(appComponentParam);
            // The FragmentManager is taken from the ActivityModule once and cached, so the
            // presenter and the bundle-order-cancel dialog launcher use the same manager.
            this.fragmentManagerProvider = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModuleParam));
            // The impl provider is kept in its own field and wrapped on the next line. Only the
            // wrapped provider is passed on, so every consumer gets one presenter per component.
            // The raw casts adapt the flow and state provider types to the factory's parameters.
            this.notificationPresenterImplProvider = NotificationPresenterFactory.create((Provider) notificationSourceFlowProvider, (Provider) notificationStateProvider, notificationDisplayerMapProvider, appLoggerProvider, fragmentManagerProvider);
            this.notificationPresenterProvider = DoubleCheck.provider(notificationPresenterImplProvider);
            // The activity is cached once per component. Many routers, the captcha-based notifiers
            // and the push proxy receive this provider, so they all see the same FragmentActivity.
            this.fragmentActivityProvider = DoubleCheck.provider(ActivityProvider.create(activityModuleParam));
            this.notificationDialogHostImplProvider = DialogFactory.create(fragmentActivityProvider);
            // Wrapping the impl provider caches one dialog host. The raw cast lets the
            // PushDialogResultListener provider stand in where a NotificationFilter provider is
            // declared.
            this.notificationDialogHostProvider = DoubleCheck.provider((Provider) notificationDialogHostImplProvider);
            this.consumeOrderPushNotificationUseCaseProvider = new ConsumeOrderPushUseCaseProvider(appComponentParam);
            // The order page navigator comes from the ActivityModule and is cached. The
            // assign-order, edit-by-user and edit-by-CS routers therefore share one instance.
            this.orderPageNavigatorProvider = DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModuleParam));
            this.constantsProviderProvider = new ConstantsProviderProvider(appComponentParam);
            this.sensorTrackerHandlerProvider = new SensorTrackerHandlerProvider(appComponentParam);
            // Most handlers below pair a consume use case with a router or launcher built just
            // before them. The order use case provider goes to six handlers: assign, order cancel,
            // edit by user, edit by CS, auto complete and paired order cancel.
            this.assignOrderRouterProvider = NotificationCoordinatorFactory.create(orderPageNavigatorProvider, fragmentActivityProvider, appLoggerProvider, constantsProviderProvider, sensorTrackerHandlerProvider);
            this.assignOrderNotificationHandlerProvider = NotificationWorkerFactory.create(consumeOrderPushNotificationUseCaseProvider, assignOrderRouterProvider);
            this.consumeBundleOrderCancelPushNotificationUseCaseProvider = new ConsumeBundleOrderCancelUseCaseProvider(appComponentParam);
            // The bundle-order-cancel launcher needs only the cached fragment manager, unlike the
            // routers that are built from the activity.
            this.bundleOrderCancelDialogLauncherProvider = NotificationFragmentFactory.create(fragmentManagerProvider);
            this.bundleOrderCancelNotificationHandlerProvider = NotificationBridgeFactory.create(consumeBundleOrderCancelPushNotificationUseCaseProvider, bundleOrderCancelDialogLauncherProvider);
            // This router takes only constants and the logger, with no activity or navigator,
            // unlike the other order routers.
            this.orderCancelRouterProvider = NotificationTrackerFactory.create(constantsProviderProvider, appLoggerProvider);
            this.orderCancelNotificationHandlerProvider = NotificationDispatcherFactory.create(consumeOrderPushNotificationUseCaseProvider, orderCancelRouterProvider);
            this.orderEditByUserRouterProvider = NotificationLauncherFactory.create(appLoggerProvider, orderPageNavigatorProvider, sensorTrackerHandlerProvider, fragmentActivityProvider);
            this.orderEditByUserNotificationHandlerProvider = NotificationMapperFactory.create(consumeOrderPushNotificationUseCaseProvider, orderEditByUserRouterProvider);
            this.orderEditByCsRouterProvider = NotificationScreenFactory.create(constantsProviderProvider, appLoggerProvider, sensorTrackerHandlerProvider, orderPageNavigatorProvider, fragmentActivityProvider);
            this.orderEditByCsNotificationHandlerProvider = NotificationFormatterFactory.create(consumeOrderPushNotificationUseCaseProvider, orderEditByCsRouterProvider);
            this.consumeSbcAccountStatusChangeNotificationUseCaseProvider = new ConsumeSbcAccountStatusUseCaseProvider(appComponentParam);
            this.consumeAviraErrorUseCaseProvider = new ConsumeAviraErrorUseCaseProvider(appComponentParam);
            // One handler takes both the SBC account-status and the Avira-error use cases, which
            // is why the handler map registers it under both of those keys.
            this.accountAlertNotificationHandlerProvider = NotificationSyncFactory.create(consumeSbcAccountStatusChangeNotificationUseCaseProvider, consumeAviraErrorUseCaseProvider);
            this.consumeCancellationPenaltyChangedNotificationUseCaseProvider = new ConsumeCancellationPenaltyUseCaseProvider(appComponentParam);
            // The penalty router needs only the cached activity.
            this.penaltyChangedRouterProvider = PenaltyChangedNotifierFactory.create(fragmentActivityProvider);
            this.penaltyChangedNotificationHandlerProvider = NotificationPolicyFactory.create(consumeCancellationPenaltyChangedNotificationUseCaseProvider, penaltyChangedRouterProvider);
            // The auto-complete router takes only the constants provider.
            this.autoCompleteRouterProvider = NotificationRouterFactory.create(constantsProviderProvider);
            this.autoCompleteNotificationHandlerProvider = NotificationPresenterHostFactory.create(consumeOrderPushNotificationUseCaseProvider, autoCompleteRouterProvider);
            // The paired-order-cancel handler gets its notifier from a no-argument factory created
            // inline, so no field holds that notifier provider. It also takes the tracker
            // directly.
            this.pairedOrderCancelNotificationHandlerProvider = NotificationChannelFactory.create(consumeOrderPushNotificationUseCaseProvider, sensorTrackerHandlerProvider, PairedOrderCancelNotifierFactory.create());
            // The same review-result use case provider goes to both the approved and the rejected
            // vehicle-change handlers.
            this.acknowledgeVehicleChangeReviewResultUseCaseProvider = new AcknowledgeVehicleChangeReviewResultUseCaseProvider(appComponentParam);
            this.vehicleChangeApprovedRouterProvider = NotificationBadgeFactory.create(fragmentActivityProvider);
            this.vehicleChangeApprovedNotificationHandlerProvider = NotificationCounterFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, vehicleChangeApprovedRouterProvider);
            // This line and the adapters below it up to the dispatchers are inputs to the captcha
            // util factory, so they must be assigned before that call.
            this.appPreferencesProviderProvider = new AppPreferencesProviderProvider(appComponentParam);
            this.commonConfigProviderProvider = new CommonConfigProviderProvider(appComponentParam);
            this.otpGetConfigUseCaseProvider = new OtpGetConfigUseCaseProvider(appComponentParam);
            this.argusProvider = new ArgusProvider(appComponentParam);
            this.appConfigProviderProvider = new AppConfigProviderProvider(appComponentParam);
            this.driverInfoProviderProvider = new DriverInfoProviderProvider(appComponentParam);
            // A provider-based counterpart of createHCaptchaMonitor. It reads the same three
            // AppComponent values, analytics, app config and driver info, through the adapters.
            this.hCaptchaMonitorProvider = HCaptchaMonitorFactory.create(argusProvider, appConfigProviderProvider, driverInfoProviderProvider);
            this.currentTimeProviderProvider = new CurrentTimeProviderProvider(appComponentParam);
            this.appCoroutineDispatchersProvider = new AppCoroutineDispatchersProvider(appComponentParam);
            // Of the assignments here, only the vehicle-change rejected notifier consumes this
            // provider. The HCaptchaVerifier injected into the activity is built separately by
            // createHCaptchaUtil.
            this.hCaptchaUtilProvider = HCaptchaHandlerFactory.create(appLoggerProvider, appPreferencesProviderProvider, commonConfigProviderProvider, otpGetConfigUseCaseProvider, hCaptchaMonitorProvider, currentTimeProviderProvider, appCoroutineDispatchersProvider);
            // Of the routers, only this one takes the captcha util besides the activity.
            this.vehicleChangeRejectedRouterProvider = VehicleChangeRejectedNotifierFactory.create(fragmentActivityProvider, hCaptchaUtilProvider);
            this.vehicleChangeRejectedNotificationHandlerProvider = PresenterFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, vehicleChangeRejectedRouterProvider);
            this.acknowledgeVehiclePairingOperationUseCaseProvider = new AcknowledgeVehiclePairingOperationUseCaseProvider(appComponentParam);
            // The fleet handler takes only the pairing use case, with no router or tracker.
            this.driverFleetNotificationHandlerProvider = DriverFleetHandlerFactory.create(acknowledgeVehiclePairingOperationUseCaseProvider);
            // Handlers for incoming push notifications, keyed by type
            this.notificationHandlerMapProvider = ((MapFactory.Builder) MapFactory.builder(13))
                    .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, assignOrderNotificationHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelNotificationHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, orderCancelNotificationHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, orderEditByUserNotificationHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, orderEditByCsNotificationHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, accountAlertNotificationHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, accountAlertNotificationHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, penaltyChangedNotificationHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, autoCompleteNotificationHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, pairedOrderCancelNotificationHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, vehicleChangeApprovedNotificationHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, vehicleChangeRejectedNotificationHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, driverFleetNotificationHandlerProvider)
                    .build();
            // The proxy combines the cached presenter, dialog host, event channel and state with
            // the handler map, activity and logger. The channel and state providers are the
            // DoubleCheck ones, so the proxy shares those instances with the presenter side.
            this.pushNotificationProxyImplProvider = NotificationDialogFactory.create((Provider) notificationPresenterProvider, notificationDialogHostProvider, (Provider) notificationEventChannelProvider, (Provider) notificationStateProvider, notificationHandlerMapProvider, fragmentActivityProvider, appLoggerProvider);
            // Cached once per component. A second inject on the same component would hand the
            // activity the same proxy.
            this.pushNotificationProxyProvider = DoubleCheck.provider((Provider) pushNotificationProxyImplProvider);
            this.driverOffBoardingRepositoryProvider = new DriverOffBoardingRepositoryProvider(appComponentParam);
            // Both offboarding use cases read the same repository adapter.
            this.driverOffBoardingUseCaseProvider = DriverProfileFactory.createFactory(driverOffBoardingRepositoryProvider);
            this.otpGetJwtUseCaseProvider = new OtpGetJwtUseCaseProvider(appComponentParam);
            this.odokoRepositoryProvider = new OdokoRepositoryProvider(appComponentParam);
            // The token use case must be assigned before driverOffBoardingLinkUseCaseProvider,
            // which takes it as an input along with the offboarding repository.
            this.getOdokoTokenUseCaseProvider = DriverSessionFactory.createFactory(otpGetJwtUseCaseProvider, odokoRepositoryProvider, appConfigProviderProvider);
            this.driverOffBoardingLinkUseCaseProvider = DriverBalanceFactory.createFactory(driverOffBoardingRepositoryProvider, getOdokoTokenUseCaseProvider);
            this.statusBasedControlRepositoryProvider = new GetStatusBasedControlRepositoryProvider(appComponentParam);
            // The status-based control use case wraps the repository adapter and is one of the
            // profile view model's inputs.
            this.getStatusBasedControlUseCaseProvider = ManagerFactory.create(statusBasedControlRepositoryProvider);
            // The profile view model provider takes the two offboarding use cases, the
            // status-based control use case, driver info, the dispatchers (through a raw cast),
            // the tracker, and the object returned by JobLauncherFactory.getInstance(). It is not
            // wrapped in DoubleCheck.
            this.driverProfileDetailsViewModelProvider = DriverProfileDetailsViewModelFactory.create(driverOffBoardingUseCaseProvider, driverOffBoardingLinkUseCaseProvider, getStatusBasedControlUseCaseProvider, driverInfoProviderProvider, (Provider) appCoroutineDispatchersProvider, sensorTrackerHandlerProvider, JobLauncherFactory.getInstance());
            // This account repository adapter feeds three consumers: the vehicle detail use case,
            // the order filter use case and the web view navigator.
            this.driverAccountRepositoryProvider = new DriverAccountRepositoryProvider(appComponentParam);
            this.vehicleRepositoryProvider = new VehicleRepositoryProvider(appComponentParam);
            this.getVehicleDetailUseCaseProvider = DriverFactory.of(commonConfigProviderProvider, driverAccountRepositoryProvider, vehicleRepositoryProvider);
            this.orderFilterDataSourceRepositoryProvider = new OrderFilterDataSourceRepositoryProvider(appComponentParam);
            // The order filter use case combines the filter data source with the same account
            // repository adapter.
            this.vehicleOrderFilterUseCaseProvider = DriverAccountInfoUseCaseFactory.create(orderFilterDataSourceRepositoryProvider, driverAccountRepositoryProvider);
            this.loginRepositoryProvider = new LoginRepositoryProvider(appComponentParam);
            this.apiRouteProviderProvider = new ApiRouteProviderProvider(appComponentParam);
            // The URL filter sits between the API route store and the web view navigator. The
            // navigator also takes the account, login, config, time and trace id providers.
            this.webUrlBuilderProvider = UrlFilterFactory.create(apiRouteProviderProvider);
            this.traceIdProviderProvider = new TraceIdProviderProvider(appComponentParam);
            this.webViewNavigatorProvider = LoginFlowFactory.create(driverAccountRepositoryProvider, loginRepositoryProvider, appConfigProviderProvider, webUrlBuilderProvider, currentTimeProviderProvider, traceIdProviderProvider);
            // Assigned last because it needs the vehicle detail and order filter use cases and the
            // web view navigator built above. createViewModelMap later reads this field.
            this.vehicleDetailViewModelProvider = VehicleDetailViewModelProvider.create(getVehicleDetailUseCaseProvider, vehicleOrderFilterUseCaseProvider, commonConfigProviderProvider, sensorTrackerHandlerProvider, appCoroutineDispatchersProvider, webViewNavigatorProvider);
        }

        @Override
        public void inject(DriverProfileDetailsActivity driverProfileDetailsActivity) {
            // The helper fills the passed activity in place, so its return value is not needed
            // here.
            injectDriverProfileDetailsActivity(driverProfileDetailsActivity);
        }

        /**
         * Base-class fields from AppCompatNotificationActivity_MembersInjector are filled first,
         * then the DriverProfileDetailsActivity fields. Some values come straight from
         * AppComponent and some are fresh from the create helpers. The policy writer and push
         * proxy come from cached providers, so they are shared with the rest of this component's
         * graph.
         */
        private DriverProfileDetailsActivity injectDriverProfileDetailsActivity(DriverProfileDetailsActivity driverProfileDetailsActivity) {
            AppCompatNotificationActivity_MembersInjector.injectSensorTrackHandler(driverProfileDetailsActivity, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
            AppCompatNotificationActivity_MembersInjector.injectNotificationRepository(driverProfileDetailsActivity, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
            AppCompatNotificationActivity_MembersInjector.injectDriverAccountRepository(driverProfileDetailsActivity, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
            AppCompatNotificationActivity_MembersInjector.injectLoginSession(driverProfileDetailsActivity, Preconditions.checkNotNullFromComponent(appComponent.loginSession()));
            // A new HCaptchaVerifier for each inject, not the hCaptchaUtilProvider instance used
            // by the vehicle-change rejected notifier.
            AppCompatNotificationActivity_MembersInjector.injectHCaptchaUtil(driverProfileDetailsActivity, createHCaptchaUtil());
            // The same cached instance that notificationStateProvider was built around.
            AppCompatNotificationActivity_MembersInjector.injectNotificationPolicyWriter(driverProfileDetailsActivity, notificationPolicyWriterProvider.get());
            AppCompatNotificationActivity_MembersInjector.injectPushNotificationProxy(driverProfileDetailsActivity, pushNotificationProxyProvider.get());
            AppCompatNotificationActivity_MembersInjector.injectLocationUploadHelper(driverProfileDetailsActivity, createLocationUploadHelper());
            DriverProfileDetailsActivity_MembersInjector.injectAppLogger(driverProfileDetailsActivity, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
            // Built after initialize has run, so both view model providers in its map are set.
            DriverProfileDetailsActivity_MembersInjector.injectViewModelFactory(driverProfileDetailsActivity, createViewModelFactory());
            DriverProfileDetailsActivity_MembersInjector.injectFirebaseRemoteConfigProvider(driverProfileDetailsActivity, Preconditions.checkNotNullFromComponent(appComponent.firebaseRemoteConfigProvider()));
            DriverProfileDetailsActivity_MembersInjector.injectPhoneMaskUtil(driverProfileDetailsActivity, createPhoneMaskUtil());
            return driverProfileDetailsActivity;
        }

        /**
         * An adapter that asks AppComponent again on every get() and keeps only the component
         * reference; each nested adapter below follows this pattern. This one feeds both
         * vehicle-change handlers.
         */
        static final class AcknowledgeVehicleChangeReviewResultUseCaseProvider implements Provider<AcknowledgeVehicleChangeReviewResultUseCase> {
            private final AppComponent appComponent;

            AcknowledgeVehicleChangeReviewResultUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public AcknowledgeVehicleChangeReviewResultUseCase get() {
                // get() forwards to the public accessor, so calling either one gives the same
                // checked value.
                return acknowledgeVehicleChangeReviewResultUseCase();
            }

            public AcknowledgeVehicleChangeReviewResultUseCase acknowledgeVehicleChangeReviewResultUseCase() {
                // The value goes through checkNotNullFromComponent on every call, because nothing
                // is cached.
                return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehicleChangeReviewResultUseCase());
            }
        }

        /**
         * Feeds only the driver-fleet handler. The AppComponent accessor returns a
         * VehiclePairingUseCase.
         */
        static final class AcknowledgeVehiclePairingOperationUseCaseProvider implements Provider<VehiclePairingUseCase> {
            private final AppComponent appComponent;

            AcknowledgeVehiclePairingOperationUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public VehiclePairingUseCase get() {
                return acknowledgeVehiclePairingOperationUseCase();
            }

            public VehiclePairingUseCase acknowledgeVehiclePairingOperationUseCase() {
                return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehiclePairingOperationUseCase());
            }
        }

        /**
         * Feeds UrlFilterFactory, whose provider in turn reaches the web view navigator and then
         * the vehicle detail view model.
         */
        static final class ApiRouteProviderProvider implements Provider<StringStore> {
            private final AppComponent appComponent;

            ApiRouteProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public StringStore get() {
                return apiRouteProvider();
            }

            public StringStore apiRouteProvider() {
                return Preconditions.checkNotNullFromComponent(appComponent.apiRouteProvider());
            }
        }

        /**
         * Used by the provider-based captcha monitor, the token use case and the web view
         * navigator. createHCaptchaMonitor and createPhoneMaskUtil call AppComponent for this
         * value directly instead.
         */
        static final class AppConfigProviderProvider implements Provider<DriverTripInfo> {
            private final AppComponent appComponent;

            AppConfigProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public DriverTripInfo get() {
                return appConfigProvider();
            }

            public DriverTripInfo appConfigProvider() {
                return Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider());
            }
        }

        /**
         * Passed to the captcha util, the vehicle detail view model and, through a raw cast, the
         * profile view model.
         */
        static final class AppCoroutineDispatchersProvider implements Provider<Triple3Holder> {
            private final AppComponent appComponent;

            AppCoroutineDispatchersProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Triple3Holder get() {
                return appCoroutineDispatchers();
            }

            public Triple3Holder appCoroutineDispatchers() {
                return Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers());
            }
        }

        /**
         * The most shared adapter in initialize. It reaches the presenter, the assign, cancel and
         * edit routers, the captcha util and the push proxy. inject calls appComponent.appLogger()
         * directly instead.
         */
        static final class AppLoggerProvider implements Provider<DriverLogger> {
            private final AppComponent appComponent;

            AppLoggerProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public DriverLogger get() {
                return appLogger();
            }

            public DriverLogger appLogger() {
                return Preconditions.checkNotNullFromComponent(appComponent.appLogger());
            }
        }

        /**
         * Consumed only by the provider-based captcha util.
         */
        static final class AppPreferencesProviderProvider implements Provider<FlagStore> {
            private final AppComponent appComponent;

            AppPreferencesProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public FlagStore get() {
                return appPreferencesProvider();
            }

            public FlagStore appPreferencesProvider() {
                return Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider());
            }
        }

        /**
         * Consumed only by the provider-based captcha monitor.
         */
        static final class ArgusProvider implements Provider<AnalyticsTracker> {
            private final AppComponent appComponent;

            ArgusProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public AnalyticsTracker get() {
                return argus();
            }

            public AnalyticsTracker argus() {
                return Preconditions.checkNotNullFromComponent(appComponent.argus());
            }
        }

        /**
         * Goes to the captcha util, the vehicle detail use case and the vehicle detail view model.
         */
        static final class CommonConfigProviderProvider implements Provider<CommonConfigStore> {
            private final AppComponent appComponent;

            CommonConfigProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public CommonConfigStore get() {
                return commonConfigProvider();
            }

            public CommonConfigStore commonConfigProvider() {
                return Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider());
            }
        }

        /**
         * Consumed by the assign-order, order-cancel, edit-by-CS and auto-complete routers.
         */
        static final class ConstantsProviderProvider implements Provider<TextFormat> {
            private final AppComponent appComponent;

            ConstantsProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public TextFormat get() {
                return constantsProvider();
            }

            public TextFormat constantsProvider() {
                return Preconditions.checkNotNullFromComponent(appComponent.constantsProvider());
            }
        }

        /**
         * One of the two use cases behind the shared account-alert handler.
         */
        static final class ConsumeAviraErrorUseCaseProvider implements Provider<ConsumeAviraErrorUseCase> {
            private final AppComponent appComponent;

            ConsumeAviraErrorUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ConsumeAviraErrorUseCase get() {
                return consumeAviraErrorUseCase();
            }

            public ConsumeAviraErrorUseCase consumeAviraErrorUseCase() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeAviraErrorUseCase());
            }
        }

        /**
         * Feeds the bundle-order-cancel handler, whose launcher uses the cached fragment manager.
         */
        static final class ConsumeBundleOrderCancelUseCaseProvider implements Provider<ConsumeBundleOrderCancelPushUseCase> {
            private final AppComponent appComponent;

            ConsumeBundleOrderCancelUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ConsumeBundleOrderCancelPushUseCase get() {
                return consumeBundleOrderCancelPushNotificationUseCase();
            }

            public ConsumeBundleOrderCancelPushUseCase consumeBundleOrderCancelPushNotificationUseCase() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeBundleOrderCancelPushNotificationUseCase());
            }
        }

        /**
         * Feeds only the penalty-changed handler.
         */
        static final class ConsumeCancellationPenaltyUseCaseProvider implements Provider<CancellationPenaltyUseCase> {
            private final AppComponent appComponent;

            ConsumeCancellationPenaltyUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public CancellationPenaltyUseCase get() {
                return consumeCancellationPenaltyChangedNotificationUseCase();
            }

            public CancellationPenaltyUseCase consumeCancellationPenaltyChangedNotificationUseCase() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
            }
        }

        /**
         * Shared by six order-related handlers. Each get() asks AppComponent again, so this
         * adapter itself does not make them share an instance.
         */
        static final class ConsumeOrderPushUseCaseProvider implements Provider<ConsumeOrderPushNotificationUseCase> {
            private final AppComponent appComponent;

            ConsumeOrderPushUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ConsumeOrderPushNotificationUseCase get() {
                return consumeOrderPushNotificationUseCase();
            }

            public ConsumeOrderPushNotificationUseCase consumeOrderPushNotificationUseCase() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeOrderPushNotificationUseCase());
            }
        }

        /**
         * The other use case behind the shared account-alert handler. The AppComponent accessor
         * spells the acronym in capitals.
         */
        static final class ConsumeSbcAccountStatusUseCaseProvider implements Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> {
            private final AppComponent appComponent;

            ConsumeSbcAccountStatusUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ConsumeSBCAccountStatusChangeNotificationUseCase get() {
                return consumeSbcAccountStatusChangeNotificationUseCase();
            }

            public ConsumeSBCAccountStatusChangeNotificationUseCase consumeSbcAccountStatusChangeNotificationUseCase() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
            }
        }

        /**
         * The input to ContextHelperFactory. The existing note in initialize explains why it is
         * resolved on each get().
         */
        static final class ContextProvider implements Provider<Context> {
            private final AppComponent appComponent;

            ContextProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Context get() {
                return context();
            }

            public Context context() {
                return Preconditions.checkNotNullFromComponent(appComponent.context());
            }
        }

        /**
         * Goes to the captcha util and the web view navigator. The fresh LbsTrackingPolicy and
         * HCaptchaVerifier built in inject get their time source from AppComponent directly.
         */
        static final class CurrentTimeProviderProvider implements Provider<TimeProvider> {
            private final AppComponent appComponent;

            CurrentTimeProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public TimeProvider get() {
                return currentTimeProvider();
            }

            public TimeProvider currentTimeProvider() {
                return Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider());
            }
        }

        /**
         * Shared by the vehicle detail use case, the order filter use case and the web view
         * navigator. inject fetches the repository from AppComponent separately for the base-class
         * field.
         */
        static final class DriverAccountRepositoryProvider implements Provider<DriverAccountService> {
            private final AppComponent appComponent;

            DriverAccountRepositoryProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public DriverAccountService get() {
                return driverAccountRepository();
            }

            public DriverAccountService driverAccountRepository() {
                return Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository());
            }
        }

        /**
         * Used by the captcha monitor provider and the profile view model.
         */
        static final class DriverInfoProviderProvider implements Provider<DeliveryRequest> {
            private final AppComponent appComponent;

            DriverInfoProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public DeliveryRequest get() {
                return driverInfoProvider();
            }

            public DeliveryRequest driverInfoProvider() {
                return Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider());
            }
        }

        /**
         * Both offboarding use cases draw their repository from this adapter.
         */
        static final class DriverOffBoardingRepositoryProvider implements Provider<OffboardingRepository> {
            private final AppComponent appComponent;

            DriverOffBoardingRepositoryProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public OffboardingRepository get() {
                return driverOffBoardingRepository();
            }

            public OffboardingRepository driverOffBoardingRepository() {
                return Preconditions.checkNotNullFromComponent(appComponent.driverOffBoardingRepository());
            }
        }

        /**
         * The only input to the status-based control use case.
         */
        static final class GetStatusBasedControlRepositoryProvider implements Provider<ActionRemote> {
            private final AppComponent appComponent;

            GetStatusBasedControlRepositoryProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ActionRemote get() {
                return getStatusBasedControlRepository();
            }

            public ActionRemote getStatusBasedControlRepository() {
                return Preconditions.checkNotNullFromComponent(appComponent.getStatusBasedControlRepository());
            }
        }

        /**
         * Used only by the web view navigator. inject's login session comes from a different
         * AppComponent accessor.
         */
        static final class LoginRepositoryProvider implements Provider<ILoginRepository> {
            private final AppComponent appComponent;

            LoginRepositoryProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ILoginRepository get() {
                return loginRepository();
            }

            public ILoginRepository loginRepository() {
                return Preconditions.checkNotNullFromComponent(appComponent.loginRepository());
            }
        }

        /**
         * The input to the notification source flow. inject reads the same AppComponent accessor
         * directly for the base-class field.
         */
        static final class NotificationRepositoryProvider implements Provider<FleetNotificationRepository> {
            private final AppComponent appComponent;

            NotificationRepositoryProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public FleetNotificationRepository get() {
                return notificationRepository();
            }

            public FleetNotificationRepository notificationRepository() {
                return Preconditions.checkNotNullFromComponent(appComponent.notificationRepository());
            }
        }

        /**
         * Combined with the JWT use case and app config to build the token use case.
         */
        static final class OdokoRepositoryProvider implements Provider<OtpRepository> {
            private final AppComponent appComponent;

            OdokoRepositoryProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public OtpRepository get() {
                return odokoRepository();
            }

            public OtpRepository odokoRepository() {
                return Preconditions.checkNotNullFromComponent(appComponent.odokoRepository());
            }
        }

        /**
         * Paired with the account repository in the order filter use case.
         */
        static final class OrderFilterDataSourceRepositoryProvider implements Provider<OrderFilterDataSource> {
            private final AppComponent appComponent;

            OrderFilterDataSourceRepositoryProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public OrderFilterDataSource get() {
                return orderFilterDataSourceRepository();
            }

            public OrderFilterDataSource orderFilterDataSourceRepository() {
                return Preconditions.checkNotNullFromComponent(appComponent.orderFilterDataSourceRepository());
            }
        }

        /**
         * Consumed by the provider-based captcha util. createHCaptchaUtil reads the same accessor
         * directly.
         */
        static final class OtpGetConfigUseCaseProvider implements Provider<OtpCodeRequester> {
            private final AppComponent appComponent;

            OtpGetConfigUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public OtpCodeRequester get() {
                return otpGetConfigUseCase();
            }

            public OtpCodeRequester otpGetConfigUseCase() {
                return Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase());
            }
        }

        /**
         * The JWT use case input to the token use case.
         */
        static final class OtpGetJwtUseCaseProvider implements Provider<SignInUseCase> {
            private final AppComponent appComponent;

            OtpGetJwtUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public SignInUseCase get() {
                return otpGetJwtUseCase();
            }

            public SignInUseCase otpGetJwtUseCase() {
                return Preconditions.checkNotNullFromComponent(appComponent.otpGetJwtUseCase());
            }
        }

        /**
         * Passed to eight consumers: three routers, the paired-order-cancel handler, both
         * vehicle-change handlers and both view models.
         */
        static final class SensorTrackerHandlerProvider implements Provider<EventSink> {
            private final AppComponent appComponent;

            SensorTrackerHandlerProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public EventSink get() {
                return sensorTrackerHandler();
            }

            public EventSink sensorTrackerHandler() {
                return Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler());
            }
        }

        /**
         * Consumed only by the web view navigator.
         */
        static final class TraceIdProviderProvider implements Provider<Keyed> {
            private final AppComponent appComponent;

            TraceIdProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Keyed get() {
                return traceIdProvider();
            }

            public Keyed traceIdProvider() {
                return Preconditions.checkNotNullFromComponent(appComponent.traceIdProvider());
            }
        }

        /**
         * Combined with common config and the account repository in the vehicle detail use case.
         */
        static final class VehicleRepositoryProvider implements Provider<VehicleRepository> {
            private final AppComponent appComponent;

            VehicleRepositoryProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public VehicleRepository get() {
                return vehicleRepository();
            }

            public VehicleRepository vehicleRepository() {
                return Preconditions.checkNotNullFromComponent(appComponent.vehicleRepository());
            }
        }
    }
}
