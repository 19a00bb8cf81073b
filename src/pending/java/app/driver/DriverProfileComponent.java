package app.driver;

import androidx.lifecycle.ViewModel;

import dagger.internal.MapProviderFactory;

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
 * Entry point for building the component that injects DriverProfileDetailsActivity. It has no
 * instances; use builder().
 */
public final class DriverProfileComponent {
    /**
     * Returns the interface type, so callers can only reach the two setters and build().
     */
    public static DriverProfileDetailsComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Collects the two required inputs. build() throws if either was never set. Setting one twice
     * keeps the last value.
     */
    static final class Builder implements DriverProfileDetailsComponent.Builder {
        private AppComponent appComponentField;
        private ActivityModule activityModuleField;

        private Builder() {
        }

        /**
         * Interface setter. It delegates to activityModule(), so the same null check applies.
         */
        @Override
        public DriverProfileDetailsComponent.Builder setActivityModule(ActivityModule activityModule) {
            return activityModule(activityModule);
        }

        /**
         * Interface setter. It delegates to appComponent(), so the same null check applies.
         */
        @Override
        public DriverProfileDetailsComponent.Builder setAppComponent(AppComponent appComponent) {
            return appComponent(appComponent);
        }

        /**
         * Rejects null at once, so a missing AppComponent fails here rather than later inside a
         * provider.
         */
        public Builder appComponent(AppComponent appComponent) {
            appComponentField = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Rejects null at once. The activity, fragment manager and order page navigator are all
         * read from this module.
         */
        public Builder activityModule(ActivityModule activityModule) {
            this.activityModuleField = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Both inputs are required. Each check throws naming the missing type. The arguments are
         * passed module first, matching the constructor order.
         */
        @Override
        public DriverProfileDetailsComponent build() {
            Preconditions.checkBuilderRequirement(appComponentField, AppComponent.class);
            Preconditions.checkBuilderRequirement(activityModuleField, ActivityModule.class);
            return new DriverProfileComponentImpl(activityModuleField, appComponentField);
        }
    }

    /**
     * Holds one provider per dependency of DriverProfileDetailsActivity and its two view models.
     * Providers wrapped in DoubleCheck give one instance for the life of this component object.
     * Plain factories build a new instance on every get(). The nested *Provider classes forward to
     * AppComponent on every call and cache nothing themselves.
     */
    static final class DriverProfileComponentImpl implements DriverProfileDetailsComponent {
        private Provider<VehicleChangeApprovedRouter> vehicleChangeApprovedRouterProvider;
        private Provider<GetStatusBasedControlUseCase> getStatusBasedControlUseCaseProvider;
        private Provider<FragmentActivity> fragmentActivityProvider;
        private Provider<AccountAlertNotificationHandler> accountAlertNotificationHandlerProvider;
        private Provider<ConsumeCancellationPenaltyChangedNotificationUseCase> consumeCancellationPenaltyChangedNotificationUseCaseProvider;
        private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSbcAccountStatusChangeNotificationUseCaseProvider;
        private Provider<GetOdokoTokenUseCase> getOdokoTokenUseCaseProvider;
        private Provider<ConsumeBundleOrderCancelPushNotificationUseCase> consumeBundleOrderCancelPushNotificationUseCaseProvider;
        private Provider<BundleOrderCancelDisplayer> bundleOrderCancelDisplayerProvider;
        private Provider<DriverOffBoardingUseCase> driverOffBoardingUseCaseProvider;
        private Provider<OrderPageNavigator> orderPageNavigatorProvider;
        private Provider<ConstantsProvider> constantsProviderProvider;
        private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;
        private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider;
        private Provider<AutoCompleteRouter> autoCompleteRouterProvider;
        private Provider<OtpGetConfigUseCase> otpGetConfigUseCaseProvider;
        private Provider<AppLogger> appLoggerProvider;
        private Provider<AppPreferencesProvider> appPreferencesProviderProvider;
        private Provider<Argus> argusProvider;
        private Provider<OrderCancelNotificationHandler> orderCancelNotificationHandlerProvider;
        private Provider<AppConfigProvider> appConfigProviderProvider;
        private Provider<VehicleDetailViewModel> vehicleDetailViewModelProvider;
        private Provider<WebViewNavigator> webViewNavigatorProvider;
        private Provider<ApiRouteProvider> apiRouteProviderProvider;
        private Provider<WebUrlBuilder> webUrlBuilderProvider;
        private Provider<VehicleRepository> vehicleRepositoryProvider;
        private Provider<OrderFilterDataSourceRepository> orderFilterDataSourceRepositoryProvider;
        private Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;
        private Provider<AcknowledgeVehiclePairingOperationUseCase> acknowledgeVehiclePairingOperationUseCaseProvider;
        private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider;
        private Provider<DriverOffBoardingLinkUseCase> driverOffBoardingLinkUseCaseProvider;
        private Provider<OrderEditByUserRouter> orderEditByUserRouterProvider;
        private Provider<SettingsStore2> commonConfigProviderProvider;
        private Provider<PenaltyChangedNotificationHandler> penaltyChangedNotificationHandlerProvider;
        private Provider<PenaltyChangedRouter> penaltyChangedRouterProvider;
        private Provider<OtpGetJwtUseCase> otpGetJwtUseCaseProvider;
        private Provider<BundleOrderCancelNotificationHandler> bundleOrderCancelNotificationHandlerProvider;
        private Provider<AssignOrderNotificationHandler> assignOrderNotificationHandlerProvider;
        private Provider<NotificationPresenter> notificationPresenterProvider;
        private Provider<OrderEditByUserNotificationHandler> orderEditByUserNotificationHandlerProvider;
        private Provider<PushNotificationProxy> pushNotificationProxyProvider;
        private Provider<NotificationDialogHost> notificationDialogHostProvider;
        private Provider<AviraErrorDisplayer> aviraErrorDisplayerProvider;
        private Provider<SensorTrackerHandler> sensorTrackerHandlerProvider;
        private Provider<TraceIdProvider> traceIdProviderProvider;
        private Provider<BundleOrderCancelDialogLauncher> bundleOrderCancelDialogLauncherProvider;
        private Provider<AutoCompleteNotificationHandler> autoCompleteNotificationHandlerProvider;
        private Provider<AutoCompleteDisplayer> autoCompleteDisplayerProvider;
        private Provider<OrderEditByCsNotificationHandler> orderEditByCsNotificationHandlerProvider;
        private Provider<ResourceResolver> resourceProviderProvider;
        private Provider<NotificationSourceFlow> notificationSourceFlowProvider;
        private Provider<NotificationPolicyWriter> notificationPolicyWriterProvider;
        private Provider<NotificationDialogHostImpl> notificationDialogHostImplProvider;
        private Provider<OrderCancelRouter> orderCancelRouterProvider;
        private Provider<OdokoRepository> odokoRepositoryProvider;
        /**
         * The displayer and handler maps use the same 13 PushNotificationType keys. A type added
         * to one map and not the other leaves that type half-wired.
         */
        private Provider<Map<PushNotificationType, NotificationDisplayer>> notificationDisplayerMapProvider;
        private Provider<NotificationRepository> notificationRepositoryProvider;
        private Provider<VehicleChangeApprovedNotificationHandler> vehicleChangeApprovedNotificationHandlerProvider;
        private Provider<NotificationPresenterImpl> notificationPresenterImplProvider;
        private Provider<DriverFleetNotificationHandler> driverFleetNotificationHandlerProvider;
        private Provider<DriverOffBoardingRepository> driverOffBoardingRepositoryProvider;
        private Provider<DriverInfoProvider> driverInfoProviderProvider;
        private Provider<PairedOrderCancelNotificationHandler> pairedOrderCancelNotificationHandlerProvider;
        private Provider<Context> contextProvider;
        private Provider<CurrentTimeProvider> currentTimeProviderProvider;
        private Provider<NotificationEventChannel> notificationEventChannelProvider;
        private Provider<FragmentManager> fragmentManagerProvider;
        private Provider<DriverAccountService> driverAccountRepositoryProvider;
        private Provider<DriverProfileDetailsViewModel> driverProfileDetailsViewModelProvider;
        private Provider<VehicleChangeRejectedNotificationHandler> vehicleChangeRejectedNotificationHandlerProvider;
        private Provider<PushNotificationProxyImpl> pushNotificationProxyImplProvider;
        private Provider<AssignOrderRouter> assignOrderRouterProvider;
        private Provider<ILoginRepository> loginRepositoryProvider;
        private Provider<Map<PushNotificationType, NotificationHandler>> notificationHandlerMapProvider;
        private Provider<NotificationState> notificationStateProvider;
        private Provider<HCaptchaUtil> hCaptchaUtilProvider;
        private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;
        private Provider<StatusBasedControlRepository> statusBasedControlRepositoryProvider;
        private Provider<VehicleOrderFilterUseCase> vehicleOrderFilterUseCaseProvider;
        private Provider<OrderEditByCsRouter> orderEditByCsRouterProvider;
        private Provider<GetVehicleDetailUseCase> getVehicleDetailUseCaseProvider;
        private Provider<VehicleChangeRejectedRouter> vehicleChangeRejectedRouterProvider;
        private final DriverProfileComponentImpl self = this;
        /**
         * Kept after construction because the create* helpers and
         * injectDriverProfileDetailsActivity read from it directly, outside the provider graph.
         */
        private final AppComponent appComponent;

        /**
         * The fields must be assigned before anything asks for a view model or an injection.
         * initialize() runs here, so no provider field is still null once the constructor returns.
         */
        private DriverProfileComponentImpl(ActivityModule activityModuleParam,
                                           AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
            initialize(activityModuleParam, appComponentParam);
        }

        /**
         * Builds a fresh monitor on each call. It is separate from hCaptchaMonitorProvider and is
         * used only by createHCaptchaUtil().
         */
        private HCaptchaMonitor createHCaptchaMonitor() {
            return new HCaptchaMonitor(Preconditions.checkNotNullFromComponent(appComponent.argus()), Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
        }

        /**
         * Builds a new HCaptchaUtil, with its own new HCaptchaMonitor, for each activity
         * injection. This is a different instance from the one hCaptchaUtilProvider gives
         * VehicleChangeRejectedRouter, so they share no state held in the util itself.
         */
        private HCaptchaUtil createHCaptchaUtil() {
            return new HCaptchaUtil(Preconditions.checkNotNullFromComponent(appComponent.appLogger()), Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider()), Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase()), createHCaptchaMonitor(), Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()));
        }

        /**
         * Built anew on each injection. Every dependency comes straight from AppComponent, and
         * each one throws if AppComponent returns null.
         */
        private LocationUploadHelper createLocationUploadHelper() {
            return new LocationUploadHelper(Preconditions.checkNotNullFromComponent(appComponent.deliveryPlusRepository()), Preconditions.checkNotNullFromComponent(appComponent.latestMatchTimeRepository()), Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
        }

        /**
         * The raw (Provider) casts let the specific view model providers sit under the shared
         * ViewModel value type. The annotation covers the unchecked conversion that results.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> createViewModelMap() {
            // This reads the provider fields at call time, so it must run after initialize(). The
            // map holds two entries, and a view model class that is not a key cannot be created
            // through this factory. Both providers are unscoped, so each lookup builds a new view
            // model.
            return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(DriverProfileDetailsViewModel.class, (Provider) this.driverProfileDetailsViewModelProvider, VehicleDetailViewModel.class, (Provider) this.vehicleDetailViewModelProvider);
        }

        /**
         * A new factory is made per injection. It wraps the same component-wide providers.
         */
        private MapViewModelFactory createViewModelFactory() {
            return new MapViewModelFactory(createViewModelMap());
        }

        /**
         * Built anew on each injection, from the AppComponent app config.
         */
        private PhoneMaskUtil createPhoneMaskUtil() {
            return new PhoneMaskUtil(Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()));
        }

        /**
         * Order matters in this method. Each factory create() call captures the current value of
         * the provider fields passed to it. Moving a line above the assignment of a field it uses
         * would capture null. For example, the displayer map needs
         * bundleOrderCancelDisplayerProvider to be assigned first. The raw (Provider) casts pass
         * providers where the declared generic types differ, and the annotation covers them.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private void initialize(ActivityModule activityModuleParam,
                                AppComponent appComponentParam) {
            // Scoped, so NotificationState and the activity's injected policy writer get the same
            // instance.
            this.notificationPolicyWriterProvider = DoubleCheck.provider(NotificationPolicyWriter_Factory.create());
            this.notificationRepositoryProvider = new NotificationRepositoryProvider(appComponentParam);
            // Scoped, so NotificationSourceFlow and PushNotificationProxyImpl share one event
            // channel. If it were unscoped, events sent on one channel would not reach the flow
            // reading the other.
            this.notificationEventChannelProvider = DoubleCheck.provider(NotificationEventChannel_Factory.create());
            this.notificationSourceFlowProvider = NotificationSourceFlow_Factory.create(notificationRepositoryProvider, notificationEventChannelProvider);
            // Scoped, so the presenter and the push proxy read and write one shared
            // NotificationState.
            this.notificationStateProvider = DoubleCheck.provider(NotificationState_Factory.create((Provider) notificationPolicyWriterProvider));
            // Both the context and the resource provider are resolved from AppComponent on each
            // get(). The three displayers that take a ResourceResolver depend on this.
            this.contextProvider = new ContextProvider(appComponentParam);
            this.resourceProviderProvider = ResourceProvider_Factory.create(contextProvider);
            this.bundleOrderCancelDisplayerProvider = BundleOrderCancelDisplayer_Factory.create(resourceProviderProvider);
            this.autoCompleteDisplayerProvider = AutoCompleteDisplayer_Factory.create(resourceProviderProvider);
            this.aviraErrorDisplayerProvider = AviraErrorDisplayer_Factory.create(resourceProviderProvider);
            // Displayers for incoming push notifications, keyed by type
            this.notificationDisplayerMapProvider = MapProviderFactory.builder(13)
                    .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelDisplayerProvider)
                    .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, SbcAccountStatusChangedDisplayer_Factory.create())
                    .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, PenaltyChangedDisplayer_Factory.create())
                    .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, autoCompleteDisplayerProvider)
                    .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, OrderCancelDisplayer_Factory.create())
                    .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, AssignOrderDisplayer_Factory.create())
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, OrderEditByUserDisplayer_Factory.create())
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, OrderEditByCsDisplayer_Factory.create())
                    .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, aviraErrorDisplayerProvider)
                    .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, PairedOrderCancelDisplayer_Factory.create())
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, VehicleChangeApprovedDisplayer_Factory.create())
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, VehicleChangeRejectedDisplayer_Factory.create())
                    .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, DriverFleetDisplayer_Factory.create())
                    .build();
            this.appLoggerProvider = new AppLoggerProvider(appComponentParam);
            // One FragmentManager per component. The presenter and the bundle-order-cancel dialog
            // launcher both use it.
            this.fragmentManagerProvider = DoubleCheck.provider(ActivityModule_FragmentManagerFactory.create(activityModuleParam));
            // The Impl provider is unscoped. Only notificationPresenterProvider below is scoped,
            // so code that needs the single presenter must go through that field, not this one.
            this.notificationPresenterImplProvider = NotificationPresenterImpl_Factory.create((Provider) notificationSourceFlowProvider, (Provider) notificationStateProvider, notificationDisplayerMapProvider, appLoggerProvider, fragmentManagerProvider);
            this.notificationPresenterProvider = DoubleCheck.provider(notificationPresenterImplProvider);
            // Scoped activity from the module. The dialog host and the order, penalty and vehicle
            // routers all receive this same activity.
            this.fragmentActivityProvider = DoubleCheck.provider(ActivityModule_FragmentActivityFactory.create(activityModuleParam));
            // Unscoped. notificationDialogHostProvider below is the single shared instance.
            this.notificationDialogHostImplProvider = NotificationDialogHostImpl_Factory.create(fragmentActivityProvider);
            this.notificationDialogHostProvider = DoubleCheck.provider(notificationDialogHostImplProvider);
            // Six handlers share this provider: assign, order cancel, both order edits, auto
            // complete and paired order cancel. Each get() asks AppComponent again.
            this.consumeOrderPushNotificationUseCaseProvider = new ConsumeOrderPushUseCaseProvider(appComponentParam);
            this.orderPageNavigatorProvider = DoubleCheck.provider(ActivityModule_OrderPageNavigatorFactory.create(activityModuleParam));
            this.constantsProviderProvider = new ConstantsProviderProvider(appComponentParam);
            this.sensorTrackerHandlerProvider = new SensorTrackerHandlerProvider(appComponentParam);
            this.assignOrderRouterProvider = AssignOrderRouter_Factory.create(orderPageNavigatorProvider, fragmentActivityProvider, appLoggerProvider, constantsProviderProvider, sensorTrackerHandlerProvider);
            this.assignOrderNotificationHandlerProvider = AssignOrderNotificationHandler_Factory.create(consumeOrderPushNotificationUseCaseProvider, assignOrderRouterProvider);
            this.consumeBundleOrderCancelPushNotificationUseCaseProvider = new ConsumeBundleOrderCancelUseCaseProvider(appComponentParam);
            this.bundleOrderCancelDialogLauncherProvider = BundleOrderCancelDialogLauncher_Factory.create(fragmentManagerProvider);
            this.bundleOrderCancelNotificationHandlerProvider = BundleOrderCancelNotificationHandler_Factory.create(consumeBundleOrderCancelPushNotificationUseCaseProvider, bundleOrderCancelDialogLauncherProvider);
            this.orderCancelRouterProvider = OrderCancelRouter_Factory.create(constantsProviderProvider, appLoggerProvider);
            this.orderCancelNotificationHandlerProvider = OrderCancelNotificationHandler_Factory.create(consumeOrderPushNotificationUseCaseProvider, orderCancelRouterProvider);
            this.orderEditByUserRouterProvider = OrderEditByUserRouter_Factory.create(appLoggerProvider, orderPageNavigatorProvider, sensorTrackerHandlerProvider, fragmentActivityProvider);
            this.orderEditByUserNotificationHandlerProvider = OrderEditByUserNotificationHandler_Factory.create(consumeOrderPushNotificationUseCaseProvider, orderEditByUserRouterProvider);
            this.orderEditByCsRouterProvider = OrderEditByCsRouter_Factory.create(constantsProviderProvider, appLoggerProvider, sensorTrackerHandlerProvider, orderPageNavigatorProvider, fragmentActivityProvider);
            this.orderEditByCsNotificationHandlerProvider = OrderEditByCsNotificationHandler_Factory.create(consumeOrderPushNotificationUseCaseProvider, orderEditByCsRouterProvider);
            this.consumeSbcAccountStatusChangeNotificationUseCaseProvider = new ConsumeSbcAccountStatusUseCaseProvider(appComponentParam);
            this.consumeAviraErrorUseCaseProvider = new ConsumeAviraErrorUseCaseProvider(appComponentParam);
            // One handler type serves two keys, SBC account status and Avira error, so it takes
            // both consume use cases. It is unscoped, so each map lookup gets its own instance.
            this.accountAlertNotificationHandlerProvider = AccountAlertNotificationHandler_Factory.create(consumeSbcAccountStatusChangeNotificationUseCaseProvider, consumeAviraErrorUseCaseProvider);
            this.consumeCancellationPenaltyChangedNotificationUseCaseProvider = new ConsumeCancellationPenaltyUseCaseProvider(appComponentParam);
            this.penaltyChangedRouterProvider = PenaltyChangedRouter_Factory.create(fragmentActivityProvider);
            this.penaltyChangedNotificationHandlerProvider = PenaltyChangedNotificationHandler_Factory.create(consumeCancellationPenaltyChangedNotificationUseCaseProvider, penaltyChangedRouterProvider);
            this.autoCompleteRouterProvider = AutoCompleteRouter_Factory.create(constantsProviderProvider);
            this.autoCompleteNotificationHandlerProvider = AutoCompleteNotificationHandler_Factory.create(consumeOrderPushNotificationUseCaseProvider, autoCompleteRouterProvider);
            // The router here is created inline because nothing else in the graph uses it.
            this.pairedOrderCancelNotificationHandlerProvider = PairedOrderCancelNotificationHandler_Factory.create(consumeOrderPushNotificationUseCaseProvider, sensorTrackerHandlerProvider, PairedOrderCancelRouter_Factory.create());
            // The approved and rejected vehicle-change handlers both use this use case.
            this.acknowledgeVehicleChangeReviewResultUseCaseProvider = new AcknowledgeVehicleChangeReviewResultUseCaseProvider(appComponentParam);
            this.vehicleChangeApprovedRouterProvider = VehicleChangeApprovedRouter_Factory.create(fragmentActivityProvider);
            this.vehicleChangeApprovedNotificationHandlerProvider = VehicleChangeApprovedNotificationHandler_Factory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, vehicleChangeApprovedRouterProvider);
            this.appPreferencesProviderProvider = new AppPreferencesProviderProvider(appComponentParam);
            this.commonConfigProviderProvider = new CommonConfigProviderProvider(appComponentParam);
            this.otpGetConfigUseCaseProvider = new OtpGetConfigUseCaseProvider(appComponentParam);
            this.argusProvider = new ArgusProvider(appComponentParam);
            this.appConfigProviderProvider = new AppConfigProviderProvider(appComponentParam);
            this.driverInfoProviderProvider = new DriverInfoProviderProvider(appComponentParam);
            // This provider-based monitor and util feed only VehicleChangeRejectedRouter. The
            // activity gets its own through createHCaptchaUtil().
            this.hCaptchaMonitorProvider = HCaptchaMonitor_Factory.create(argusProvider, appConfigProviderProvider, driverInfoProviderProvider);
            this.currentTimeProviderProvider = new CurrentTimeProviderProvider(appComponentParam);
            this.appCoroutineDispatchersProvider = new AppCoroutineDispatchersProvider(appComponentParam);
            this.hCaptchaUtilProvider = HCaptchaUtil_Factory.create(appLoggerProvider, appPreferencesProviderProvider, commonConfigProviderProvider, otpGetConfigUseCaseProvider, hCaptchaMonitorProvider, currentTimeProviderProvider, appCoroutineDispatchersProvider);
            this.vehicleChangeRejectedRouterProvider = VehicleChangeRejectedRouter_Factory.create(fragmentActivityProvider, hCaptchaUtilProvider);
            this.vehicleChangeRejectedNotificationHandlerProvider = VehicleChangeRejectedNotificationHandler_Factory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, vehicleChangeRejectedRouterProvider);
            this.acknowledgeVehiclePairingOperationUseCaseProvider = new AcknowledgeVehiclePairingOperationUseCaseProvider(appComponentParam);
            // This is the last handler the map below needs. Everything the map refers to must
            // already be assigned at this point.
            this.driverFleetNotificationHandlerProvider = DriverFleetNotificationHandler_Factory.create(acknowledgeVehiclePairingOperationUseCaseProvider);
            // Handlers for incoming push notifications, keyed by type
            this.notificationHandlerMapProvider = MapProviderFactory.builder(13)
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
            // This runs after both the handler map and the scoped presenter, dialog host, event
            // channel and state exist. The proxy therefore shares those instances with the rest of
            // the component.
            this.pushNotificationProxyImplProvider = PushNotificationProxyImpl_Factory.create(notificationPresenterProvider, notificationDialogHostProvider, (Provider) notificationEventChannelProvider, (Provider) notificationStateProvider, notificationHandlerMapProvider, fragmentActivityProvider, appLoggerProvider);
            // Scoped, so the activity and anything else in this component share one push proxy.
            this.pushNotificationProxyProvider = DoubleCheck.provider(pushNotificationProxyImplProvider);
            this.driverOffBoardingRepositoryProvider = new DriverOffBoardingRepositoryProvider(appComponentParam);
            this.driverOffBoardingUseCaseProvider = DriverOffBoardingUseCase_Factory.create(driverOffBoardingRepositoryProvider);
            this.otpGetJwtUseCaseProvider = new OtpGetJwtUseCaseProvider(appComponentParam);
            this.odokoRepositoryProvider = new OdokoRepositoryProvider(appComponentParam);
            this.getOdokoTokenUseCaseProvider = GetOdokoTokenUseCase_Factory.create(otpGetJwtUseCaseProvider, odokoRepositoryProvider, appConfigProviderProvider);
            // The off-boarding link use case shares the same repository provider as the
            // off-boarding use case, and it also needs an Odoko token.
            this.driverOffBoardingLinkUseCaseProvider = DriverOffBoardingLinkUseCase_Factory.create(driverOffBoardingRepositoryProvider, getOdokoTokenUseCaseProvider);
            this.statusBasedControlRepositoryProvider = new GetStatusBasedControlRepositoryProvider(appComponentParam);
            this.getStatusBasedControlUseCaseProvider = GetStatusBasedControlUseCase_Factory.create(statusBasedControlRepositoryProvider);
            // The mapper is created inline because no other binding uses it.
            this.driverProfileDetailsViewModelProvider = DriverProfileDetailsViewModel_Factory.create(driverOffBoardingUseCaseProvider, driverOffBoardingLinkUseCaseProvider, getStatusBasedControlUseCaseProvider, driverInfoProviderProvider, appCoroutineDispatchersProvider, sensorTrackerHandlerProvider, DriverProfileMapper_Factory.create());
            this.driverAccountRepositoryProvider = new DriverAccountRepositoryProvider(appComponentParam);
            this.vehicleRepositoryProvider = new VehicleRepositoryProvider(appComponentParam);
            // The driver account repository feeds the vehicle detail, order filter and web view
            // navigator dependencies alike.
            this.getVehicleDetailUseCaseProvider = GetVehicleDetailUseCase_Factory.create(commonConfigProviderProvider, driverAccountRepositoryProvider, vehicleRepositoryProvider);
            this.orderFilterDataSourceRepositoryProvider = new OrderFilterDataSourceRepositoryProvider(appComponentParam);
            this.vehicleOrderFilterUseCaseProvider = VehicleOrderFilterUseCase_Factory.create(orderFilterDataSourceRepositoryProvider, driverAccountRepositoryProvider);
            this.loginRepositoryProvider = new LoginRepositoryProvider(appComponentParam);
            this.apiRouteProviderProvider = new ApiRouteProviderProvider(appComponentParam);
            this.webUrlBuilderProvider = WebUrlBuilder_Factory.create(apiRouteProviderProvider);
            this.traceIdProviderProvider = new TraceIdProviderProvider(appComponentParam);
            this.webViewNavigatorProvider = WebViewNavigator_Factory.create(driverAccountRepositoryProvider, loginRepositoryProvider, appConfigProviderProvider, webUrlBuilderProvider, currentTimeProviderProvider, traceIdProviderProvider);
            // Last assignment in this method. Both view model providers are set by now, so
            // createViewModelMap() can read them.
            this.vehicleDetailViewModelProvider = VehicleDetailViewModel_Factory.create(getVehicleDetailUseCaseProvider, vehicleOrderFilterUseCaseProvider, commonConfigProviderProvider, sensorTrackerHandlerProvider, appCoroutineDispatchersProvider, webViewNavigatorProvider);
        }

        /**
         * Public injection entry. All the work is in the private method below.
         */
        @Override
        public void inject(DriverProfileDetailsActivity driverProfileDetailsActivity) {
            injectDriverProfileDetailsActivity(driverProfileDetailsActivity);
        }

        /**
         * Fills in the fields of the activity's base class first, then those of
         * DriverProfileDetailsActivity itself. The push proxy and policy writer are the
         * component's shared instances. The hCaptcha util, location helper, view model factory and
         * phone mask util are new objects on every call. Returns the same activity it was given.
         */
        private DriverProfileDetailsActivity injectDriverProfileDetailsActivity(DriverProfileDetailsActivity driverProfileDetailsActivity) {
            AppCompatNotificationActivity_MembersInjector.injectSensorTrackHandler(driverProfileDetailsActivity, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
            AppCompatNotificationActivity_MembersInjector.injectNotificationRepository(driverProfileDetailsActivity, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
            AppCompatNotificationActivity_MembersInjector.injectDriverAccountRepository(driverProfileDetailsActivity, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
            AppCompatNotificationActivity_MembersInjector.injectLoginSession(driverProfileDetailsActivity, Preconditions.checkNotNullFromComponent(appComponent.loginSession()));
            AppCompatNotificationActivity_MembersInjector.injectHCaptchaUtil(driverProfileDetailsActivity, createHCaptchaUtil());
            // Same scoped instance that NotificationState holds.
            AppCompatNotificationActivity_MembersInjector.injectNotificationPolicyWriter(driverProfileDetailsActivity, notificationPolicyWriterProvider.get());
            // Same scoped proxy built in initialize(), so the activity and the notification graph
            // share state.
            AppCompatNotificationActivity_MembersInjector.injectPushNotificationProxy(driverProfileDetailsActivity, pushNotificationProxyProvider.get());
            AppCompatNotificationActivity_MembersInjector.injectLocationUploadHelper(driverProfileDetailsActivity, createLocationUploadHelper());
            DriverProfileDetailsActivity_MembersInjector.injectAppLogger(driverProfileDetailsActivity, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
            DriverProfileDetailsActivity_MembersInjector.injectViewModelFactory(driverProfileDetailsActivity, createViewModelFactory());
            DriverProfileDetailsActivity_MembersInjector.injectFirebaseRemoteConfigProvider(driverProfileDetailsActivity, Preconditions.checkNotNullFromComponent(appComponent.firebaseRemoteConfigProvider()));
            DriverProfileDetailsActivity_MembersInjector.injectPhoneMaskUtil(driverProfileDetailsActivity, createPhoneMaskUtil());
            return driverProfileDetailsActivity;
        }

        /**
         * Adapter that exposes an AppComponent getter as a Provider. get() goes to AppComponent
         * every time and throws if it returns null. Caching, if any, is done by AppComponent, not
         * here. The classes below follow the same pattern.
         */
        static final class AcknowledgeVehicleChangeReviewResultUseCaseProvider implements Provider<AcknowledgeVehicleChangeReviewResultUseCase> {
            private final AppComponent appComponent;

            AcknowledgeVehicleChangeReviewResultUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public AcknowledgeVehicleChangeReviewResultUseCase get() {
                return acknowledgeVehicleChangeReviewResultUseCase();
            }

            public AcknowledgeVehicleChangeReviewResultUseCase acknowledgeVehicleChangeReviewResultUseCase() {
                return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehicleChangeReviewResultUseCase());
            }
        }

        static final class AcknowledgeVehiclePairingOperationUseCaseProvider implements Provider<AcknowledgeVehiclePairingOperationUseCase> {
            private final AppComponent appComponent;

            AcknowledgeVehiclePairingOperationUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public AcknowledgeVehiclePairingOperationUseCase get() {
                return acknowledgeVehiclePairingOperationUseCase();
            }

            public AcknowledgeVehiclePairingOperationUseCase acknowledgeVehiclePairingOperationUseCase() {
                return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehiclePairingOperationUseCase());
            }
        }

        static final class ApiRouteProviderProvider implements Provider<ApiRouteProvider> {
            private final AppComponent appComponent;

            ApiRouteProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ApiRouteProvider get() {
                return apiRouteProvider();
            }

            public ApiRouteProvider apiRouteProvider() {
                return Preconditions.checkNotNullFromComponent(appComponent.apiRouteProvider());
            }
        }

        static final class AppConfigProviderProvider implements Provider<AppConfigProvider> {
            private final AppComponent appComponent;

            AppConfigProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public AppConfigProvider get() {
                return appConfigProvider();
            }

            public AppConfigProvider appConfigProvider() {
                return Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider());
            }
        }

        static final class AppCoroutineDispatchersProvider implements Provider<AppCoroutineDispatchers> {
            private final AppComponent appComponent;

            AppCoroutineDispatchersProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public AppCoroutineDispatchers get() {
                return appCoroutineDispatchers();
            }

            public AppCoroutineDispatchers appCoroutineDispatchers() {
                return Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers());
            }
        }

        static final class AppLoggerProvider implements Provider<AppLogger> {
            private final AppComponent appComponent;

            AppLoggerProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public AppLogger get() {
                return appLogger();
            }

            public AppLogger appLogger() {
                return Preconditions.checkNotNullFromComponent(appComponent.appLogger());
            }
        }

        static final class AppPreferencesProviderProvider implements Provider<AppPreferencesProvider> {
            private final AppComponent appComponent;

            AppPreferencesProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public AppPreferencesProvider get() {
                return appPreferencesProvider();
            }

            public AppPreferencesProvider appPreferencesProvider() {
                return Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider());
            }
        }

        static final class ArgusProvider implements Provider<Argus> {
            private final AppComponent appComponent;

            ArgusProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Argus get() {
                return argus();
            }

            public Argus argus() {
                return Preconditions.checkNotNullFromComponent(appComponent.argus());
            }
        }

        static final class CommonConfigProviderProvider implements Provider<SettingsStore2> {
            private final AppComponent appComponent;

            CommonConfigProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public SettingsStore2 get() {
                return commonConfigProvider();
            }

            public SettingsStore2 commonConfigProvider() {
                return Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider());
            }
        }

        static final class ConstantsProviderProvider implements Provider<ConstantsProvider> {
            private final AppComponent appComponent;

            ConstantsProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ConstantsProvider get() {
                return constantsProvider();
            }

            public ConstantsProvider constantsProvider() {
                return Preconditions.checkNotNullFromComponent(appComponent.constantsProvider());
            }
        }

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

        static final class ConsumeBundleOrderCancelUseCaseProvider implements Provider<ConsumeBundleOrderCancelPushNotificationUseCase> {
            private final AppComponent appComponent;

            ConsumeBundleOrderCancelUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ConsumeBundleOrderCancelPushNotificationUseCase get() {
                return consumeBundleOrderCancelPushNotificationUseCase();
            }

            public ConsumeBundleOrderCancelPushNotificationUseCase consumeBundleOrderCancelPushNotificationUseCase() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeBundleOrderCancelPushNotificationUseCase());
            }
        }

        static final class ConsumeCancellationPenaltyUseCaseProvider implements Provider<ConsumeCancellationPenaltyChangedNotificationUseCase> {
            private final AppComponent appComponent;

            ConsumeCancellationPenaltyUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ConsumeCancellationPenaltyChangedNotificationUseCase get() {
                return consumeCancellationPenaltyChangedNotificationUseCase();
            }

            public ConsumeCancellationPenaltyChangedNotificationUseCase consumeCancellationPenaltyChangedNotificationUseCase() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
            }
        }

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
         * The AppComponent getter spells SBC in capitals, unlike the type and field names used
         * here.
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
         * Provides the Context that AppComponent exposes, not the activity. Activity-bound objects
         * take fragmentActivityProvider instead.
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

        static final class CurrentTimeProviderProvider implements Provider<CurrentTimeProvider> {
            private final AppComponent appComponent;

            CurrentTimeProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public CurrentTimeProvider get() {
                return currentTimeProvider();
            }

            public CurrentTimeProvider currentTimeProvider() {
                return Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider());
            }
        }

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

        static final class DriverInfoProviderProvider implements Provider<DriverInfoProvider> {
            private final AppComponent appComponent;

            DriverInfoProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public DriverInfoProvider get() {
                return driverInfoProvider();
            }

            public DriverInfoProvider driverInfoProvider() {
                return Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider());
            }
        }

        static final class DriverOffBoardingRepositoryProvider implements Provider<DriverOffBoardingRepository> {
            private final AppComponent appComponent;

            DriverOffBoardingRepositoryProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public DriverOffBoardingRepository get() {
                return driverOffBoardingRepository();
            }

            public DriverOffBoardingRepository driverOffBoardingRepository() {
                return Preconditions.checkNotNullFromComponent(appComponent.driverOffBoardingRepository());
            }
        }

        /**
         * The class name starts with "Get", but it provides StatusBasedControlRepository from
         * AppComponent's getStatusBasedControlRepository().
         */
        static final class GetStatusBasedControlRepositoryProvider implements Provider<StatusBasedControlRepository> {
            private final AppComponent appComponent;

            GetStatusBasedControlRepositoryProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public StatusBasedControlRepository get() {
                return getStatusBasedControlRepository();
            }

            public StatusBasedControlRepository getStatusBasedControlRepository() {
                return Preconditions.checkNotNullFromComponent(appComponent.getStatusBasedControlRepository());
            }
        }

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
         * NotificationSourceFlow uses this provider. The activity's own notificationRepository
         * field is read from AppComponent directly during injection, not through this provider.
         */
        static final class NotificationRepositoryProvider implements Provider<NotificationRepository> {
            private final AppComponent appComponent;

            NotificationRepositoryProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public NotificationRepository get() {
                return notificationRepository();
            }

            public NotificationRepository notificationRepository() {
                return Preconditions.checkNotNullFromComponent(appComponent.notificationRepository());
            }
        }

        static final class OdokoRepositoryProvider implements Provider<OdokoRepository> {
            private final AppComponent appComponent;

            OdokoRepositoryProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public OdokoRepository get() {
                return odokoRepository();
            }

            public OdokoRepository odokoRepository() {
                return Preconditions.checkNotNullFromComponent(appComponent.odokoRepository());
            }
        }

        static final class OrderFilterDataSourceRepositoryProvider implements Provider<OrderFilterDataSourceRepository> {
            private final AppComponent appComponent;

            OrderFilterDataSourceRepositoryProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public OrderFilterDataSourceRepository get() {
                return orderFilterDataSourceRepository();
            }

            public OrderFilterDataSourceRepository orderFilterDataSourceRepository() {
                return Preconditions.checkNotNullFromComponent(appComponent.orderFilterDataSourceRepository());
            }
        }

        static final class OtpGetConfigUseCaseProvider implements Provider<OtpGetConfigUseCase> {
            private final AppComponent appComponent;

            OtpGetConfigUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public OtpGetConfigUseCase get() {
                return otpGetConfigUseCase();
            }

            public OtpGetConfigUseCase otpGetConfigUseCase() {
                return Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase());
            }
        }

        static final class OtpGetJwtUseCaseProvider implements Provider<OtpGetJwtUseCase> {
            private final AppComponent appComponent;

            OtpGetJwtUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public OtpGetJwtUseCase get() {
                return otpGetJwtUseCase();
            }

            public OtpGetJwtUseCase otpGetJwtUseCase() {
                return Preconditions.checkNotNullFromComponent(appComponent.otpGetJwtUseCase());
            }
        }

        static final class SensorTrackerHandlerProvider implements Provider<SensorTrackerHandler> {
            private final AppComponent appComponent;

            SensorTrackerHandlerProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public SensorTrackerHandler get() {
                return sensorTrackerHandler();
            }

            public SensorTrackerHandler sensorTrackerHandler() {
                return Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler());
            }
        }

        static final class TraceIdProviderProvider implements Provider<TraceIdProvider> {
            private final AppComponent appComponent;

            TraceIdProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public TraceIdProvider get() {
                return traceIdProvider();
            }

            public TraceIdProvider traceIdProvider() {
                return Preconditions.checkNotNullFromComponent(appComponent.traceIdProvider());
            }
        }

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
