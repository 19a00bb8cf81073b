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
import com.garterio.driver.module_personal_center.mvvm.view.AuditBalanceRecordActivity;
import com.garterio.driver.module_personal_center.mvvm.viewmodel.AuditBalanceRecordViewModel;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.di.AppComponent;
import com.google.common.collect.ImmutableMap;

import java.util.Map;
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase;

/**
 * Hand-written component that wires the audit balance record screen: it builds the notification
 * pipeline for the activity and injects it, the HCaptcha verifier and the view model factory.
 */
public final class DaggerAuditBalanceRecordComponent {
    /**
     * Each call returns a fresh builder, so components built from separate calls share no
     * singleton providers.
     */
    public static AuditBalanceRecordComponent.Builder builder() {
        return new AuditBalanceRecordComponentBuilder();
    }

    /**
     * Both the activity module and the app component must be set before build, in either order.
     */
    static final class AuditBalanceRecordComponentBuilder
            implements AuditBalanceRecordComponent.Builder {
        private ActivityModule activityModule;
        private AppComponent appComponent;

        /**
         * Private so that instances are only obtained through builder().
         */
        private AuditBalanceRecordComponentBuilder() {
        }

        /**
         * Interface entry point; delegates so the null check lives in one place.
         */
        @Override
        public AuditBalanceRecordComponent.Builder withModule(ActivityModule module) {
            return setActivityModule(module);
        }

        @Override
        public AuditBalanceRecordComponent.Builder withComponent(AppComponent component) {
            return setAppComponent(component);
        }

        /**
         * Rejects null right away, so a missing dependency fails here rather than at first use.
         */
        public AuditBalanceRecordComponentBuilder setAppComponent(
                AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Rejects null right away, like setAppComponent; calling it again replaces the earlier
         * module.
         */
        public AuditBalanceRecordComponentBuilder setActivityModule(
                ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(
                    activityModule);
            return this;
        }

        /**
         * Fails if either requirement was never set, naming the missing type, before any provider
         * is created.
         */
        @Override
        public AuditBalanceRecordComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(activityModule,
                    ActivityModule.class);
            return new AuditBalanceRecordComponentImpl(activityModule,
                    appComponent);
        }
    }

    /**
     * Holds the provider graph for one activity; providers wrapped in DoubleCheck act as
     * singletons for the life of this instance.
     */
    static final class AuditBalanceRecordComponentImpl
            implements AuditBalanceRecordComponent {
        /**
         * Self reference kept alongside the other fields; nothing shown here reads it.
         */
        private final AuditBalanceRecordComponentImpl selfComponent;

        /**
         * Kept for the direct lookups in inject and the create methods, which read fresh values on
         * each call.
         */
        private final AppComponent appComponent;

        private Provider<FragmentActivity> fragmentActivityProvider;

        private Provider<Context> contextProvider;

        private Provider<Triple3Holder> appCoroutineDispatchersProvider;

        private Provider<FleetNotificationRepository> notificationRepositoryProvider;

        private Provider<DriverLogger> appLoggerProvider;

        private Provider<EventSink> sensorTrackerHandlerProvider;

        private Provider<NotificationSettings> orderPushHelperProvider;

        private Provider<NotificationFilter> notificationSinkProvider;

        private Provider<NotificationConsumer> pushNotificationHelperProvider;

        private Provider<NotificationPresenter> notificationPresenterImplProvider;

        private Provider<Map<PushNotificationType, NotificationDisplayer>> bundleHandlersProvider;

        private Provider<CommonConfigStore> commonConfigProvider;

        private Provider<FlagStore> appPreferencesProvider;

        private Provider<OtpCodeRequester> otpGetConfigUseCaseProvider;

        private Provider<AnalyticsTracker> argusProvider;

        private Provider<DriverTripInfo> appConfigProvider;

        private Provider<DeliveryRequest> driverInfoProvider;

        private Provider<TimeProvider> currentTimeProvider;

        private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;

        private Provider<HCaptchaVerifier> hCaptchaVerifierProvider;

        private Provider<TextFormat> constantsProvider;

        private Provider<NotificationEventChannel> notificationYieldAccessorProvider;

        private Provider<NotificationSourceFlow> notificationSyncThrottlerProvider;

        private Provider<ResourceResolver> systemNotificationHelperProvider;

        private Provider<BundleOrderCancelDialogHandler> bundleOrderCancelDisplayerProvider;

        private Provider<OrderAutoCompleteDialogHandler> autoCompleteDisplayerProvider;

        private Provider<AviraErrorDialogHandler> aviraErrorDisplayerProvider;

        private Provider<FragmentManager> fragmentManagerProvider;

        private Provider<NotificationFilter> inAppNotificationDialogProvider;

        private Provider<PushDialogResultListener> inAppNotificationDialogImplProvider;

        private Provider<LocationCheckResultLauncher> activityRouterProvider;

        private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider;

        private Provider<AcknowledgeVehiclePairingOperationUseCase> acknowledgeVehiclePairingOperationUseCaseProvider;

        private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider;

        private Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelUseCaseProvider;

        private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSBCAccountStatusChangeNotificationUseCaseProvider;

        private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;

        private Provider<CancellationPenaltyUseCase> consumeCancellationPenaltyChangedUseCaseProvider;

        private Provider<OrderPushNavigator> assignOrderNotificationActionProvider;

        private Provider<AssignOrderHandler> assignOrderNotificationHandlerProvider;

        private Provider<OrderDetailLauncher> bundleOrderCancelNotificationActionProvider;

        private Provider<BundleOrderCancelHandler> bundleOrderCancelHandlerProvider;

        private Provider<OrderDetailNavigator> orderCancelNotificationActionProvider;

        private Provider<OrderCancelPushHandler> orderCancelNotificationHandlerProvider;

        private Provider<OrderEditPushHandler> orderEditByUserNotificationActionProvider;

        private Provider<OrderEditByUserPushHandler> orderEditByUserNotificationHandlerProvider;

        private Provider<OrderDetailLocationNavigator> orderEditByCsNotificationActionProvider;

        private Provider<OrderEditByCsPushHandler> orderEditByCsNotificationHandlerProvider;

        private Provider<PushNotificationHandler> accountStatusNotificationHandlerProvider;

        private Provider<OrderNavigator> penaltyChangedNotificationActionProvider;

        private Provider<CancellationPenaltyHandler> penaltyChangedNotificationHandlerProvider;

        private Provider<OrderDetailNavigator> autoCompleteNotificationActionProvider;

        private Provider<OrderAutoCompleteHandler> autoCompleteNotificationHandlerProvider;

        private Provider<PairedOrderCancelPushHandler> pairedOrderCancelNotificationHandlerProvider;

        private Provider<DriverRatingsNavigator> vehicleChangeApprovedNotificationActionProvider;

        private Provider<VehicleChangeApprovedHandler> vehicleChangeApprovedNotificationHandlerProvider;

        private Provider<VehicleChangeCaptchaHandler> vehicleChangeRejectedNotificationActionProvider;

        private Provider<VehicleChangeRequestHandler> vehicleChangeRejectedNotificationHandlerProvider;

        private Provider<FleetAssignHandler> driverFleetNotificationHandlerProvider;

        private Provider<Map<PushNotificationType, NotificationHandler>> orderHandlersProvider;

        private Provider<NotificationObserver> notificationObserverImplProvider;

        private Provider<NotificationObserver> auditHelperProvider;

        private Provider<AuditBalanceRecordViewModel> auditBalanceRecordViewModelProvider;

        /**
         * The providers are set in initialize, so none may be read before the constructor returns.
         */
        private AuditBalanceRecordComponentImpl(
                ActivityModule activityModuleParam, AppComponent appComponentParam) {
            this.selfComponent = this;
            this.appComponent = appComponentParam;
            initialize(activityModuleParam, appComponentParam);
        }

        /**
         * The view model factory can only create AuditBalanceRecordViewModel; any other class has
         * no entry in this map.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> getViewModelProviderMap() {
            return ImmutableMap.of(AuditBalanceRecordViewModel.class, (Provider) this.auditBalanceRecordViewModelProvider);
        }

        /**
         * A new factory is made per injection, but it shares the same underlying view model
         * provider.
         */
        private MapViewModelFactory createViewModelFactory() {
            return new MapViewModelFactory(getViewModelProviderMap());
        }

        /**
         * Builds a new monitor on each call; it is not cached.
         */
        private HCaptchaMonitor createHCaptchaMonitor() {
            return new HCaptchaMonitor(Preconditions.checkNotNullFromComponent(this.appComponent.argus()), Preconditions.checkNotNullFromComponent(this.appComponent.appConfigProvider()), Preconditions.checkNotNullFromComponent(this.appComponent.driverInfoProvider()));
        }

        /**
         * Used at injection time; it makes its own HCaptchaMonitor instead of using
         * hCaptchaMonitorProvider, so its monitor is not the one inside hCaptchaVerifierProvider.
         */
        private HCaptchaVerifier createHCaptchaVerifier() {
            return new HCaptchaVerifier(Preconditions.checkNotNullFromComponent(this.appComponent.appLogger()), Preconditions.checkNotNullFromComponent(this.appComponent.appPreferencesProvider()), Preconditions.checkNotNullFromComponent(this.appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(this.appComponent.otpGetConfigUseCase()), createHCaptchaMonitor(), Preconditions.checkNotNullFromComponent(this.appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(this.appComponent.appCoroutineDispatchers()));
        }

        /**
         * Builds a new policy per call from app component lookups; no provider field caches it.
         */
        private LbsTrackingPolicy createDeliveryPlusHelper() {
            return new LbsTrackingPolicy(Preconditions.checkNotNullFromComponent(this.appComponent.deliveryPlusRepository()), Preconditions.checkNotNullFromComponent(this.appComponent.latestMatchTimeRepository()), Preconditions.checkNotNullFromComponent(this.appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(this.appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(this.appComponent.driverInfoProvider()));
        }

        /**
         * Order matters: each provider must be assigned before it is passed to a later factory,
         * because factories capture the provider reference as it is at that moment.
         */
        private void initialize(ActivityModule activityModuleParam,
                                AppComponent appComponentParam) {
            // Single shared event channel; the same instance goes to the notification state and to
            // the activity through injectPushNotificationProxy.
            this.orderPushHelperProvider = DoubleCheck.provider(PresenterModelFactory.getInstance());
            this.notificationRepositoryProvider = new FleetNotificationRepositorySupplier(appComponentParam);
            // Cached so the throttler, the observer and any later use all share one scheduler.
            this.notificationYieldAccessorProvider = DoubleCheck.provider(NotificationEventChannelFactory.getInstance());
            // Not cached: each get builds a new throttler over the shared repository and
            // scheduler.
            this.notificationSyncThrottlerProvider = NotificationViewModelFactory.createInstance(this.notificationRepositoryProvider, (Provider) this.notificationYieldAccessorProvider);
            // Raw Provider cast widens the typed provider to the factory's expected parameter
            // type; the shared channel must already be set above.
            this.notificationSinkProvider = DoubleCheck.provider(NotificationStateFactory.create((Provider) this.orderPushHelperProvider));
            // Context comes from the app component, not the activity module, so system
            // notifications use the context the app component supplies.
            this.contextProvider = new ContextSupplier(appComponentParam);
            this.systemNotificationHelperProvider = ContextHelperFactory.create(this.contextProvider);
            this.bundleOrderCancelDisplayerProvider = BundleOrderCancelDialogHandlerFactory.create(this.systemNotificationHelperProvider);
            this.autoCompleteDisplayerProvider = OrderAutoCompleteDialogHandlerFactory.create(this.systemNotificationHelperProvider);
            this.aviraErrorDisplayerProvider = StoreFactory.create(this.systemNotificationHelperProvider);
            // Maps each of the 13 push types to its displayer; the builder size must match the
            // number of put calls, and each key must appear once.
            this.bundleHandlersProvider = ((MapFactory.Builder) MapFactory.builder(13)).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, (Provider) this.bundleOrderCancelDisplayerProvider).put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, (Provider) SbcStatusChangeDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, (Provider) CancellationPenaltyDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, (Provider) this.autoCompleteDisplayerProvider).put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, (Provider) OrderCancelDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, (Provider) AssignOrderDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, (Provider) OrderEditReminderDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, (Provider) OrderEditByCsDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, (Provider) this.aviraErrorDisplayerProvider).put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, (Provider) PairedOrderCancelDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, (Provider) VehicleChangeApprovedDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, (Provider) VehicleChangeRejectedDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, (Provider) FleetAssignDialogHandlerFactory.getInstance()).build();
            this.appLoggerProvider = new AppLoggerSupplier(appComponentParam);
            // Cached so the presenter and the bundle cancel dialog use the same fragment manager.
            this.fragmentManagerProvider = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModuleParam));
            // The assignment inside the call keeps the uncached impl provider in its own field
            // while the interface provider wraps it once in DoubleCheck.
            this.pushNotificationHelperProvider = DoubleCheck.provider((Provider) (this.notificationPresenterImplProvider = NotificationPresenterFactory.create((Provider) this.notificationSyncThrottlerProvider, (Provider) this.notificationSinkProvider, this.bundleHandlersProvider, this.appLoggerProvider, this.fragmentManagerProvider)));
            // Cached so every action and the in-app dialog get the same activity for this
            // component.
            this.fragmentActivityProvider = DoubleCheck.provider(ActivityProvider.create(activityModuleParam));
            // Same pattern as the presenter: the raw impl provider is kept, and the dialog is
            // shared through DoubleCheck.
            this.inAppNotificationDialogProvider = DoubleCheck.provider((Provider) (this.inAppNotificationDialogImplProvider = DialogFactory.create(this.fragmentActivityProvider)));
            this.consumeOrderPushNotificationUseCaseProvider = new ConsumeOrderPushNotificationUseCaseSupplier(appComponentParam);
            this.activityRouterProvider = DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModuleParam));
            this.constantsProvider = new ConstantsSupplier(appComponentParam);
            this.sensorTrackerHandlerProvider = new SensorTrackerHandlerSupplier(appComponentParam);
            // Handlers and their actions are not cached; each handler lookup from the map builds a
            // new instance.
            this.assignOrderNotificationActionProvider = AssignOrderNotifierFactory.create(this.activityRouterProvider, this.fragmentActivityProvider, this.appLoggerProvider, this.constantsProvider, this.sensorTrackerHandlerProvider);
            this.assignOrderNotificationHandlerProvider = AssignOrderHandlerFactory.create(this.consumeOrderPushNotificationUseCaseProvider, this.assignOrderNotificationActionProvider);
            this.consumeBundleOrderCancelUseCaseProvider = new ConsumeBundleOrderCancelUseCaseSupplier(appComponentParam);
            this.bundleOrderCancelNotificationActionProvider = BundleOrderCancelNotifierFactory.create(this.fragmentManagerProvider);
            this.bundleOrderCancelHandlerProvider = BundleOrderCancelHandlerFactory.create(this.consumeBundleOrderCancelUseCaseProvider, this.bundleOrderCancelNotificationActionProvider);
            this.orderCancelNotificationActionProvider = OrderCancelNotifierFactory.create(this.constantsProvider, this.appLoggerProvider);
            this.orderCancelNotificationHandlerProvider = OrderCancelHandlerFactory.create(this.consumeOrderPushNotificationUseCaseProvider, this.orderCancelNotificationActionProvider);
            this.orderEditByUserNotificationActionProvider = OrderEditByUserNotifierFactory.create(this.appLoggerProvider, this.activityRouterProvider, this.sensorTrackerHandlerProvider, this.fragmentActivityProvider);
            this.orderEditByUserNotificationHandlerProvider = OrderEditByUserHandlerFactory.create(this.consumeOrderPushNotificationUseCaseProvider, this.orderEditByUserNotificationActionProvider);
            this.orderEditByCsNotificationActionProvider = OrderEditByCsNotifierFactory.create(this.constantsProvider, this.appLoggerProvider, this.sensorTrackerHandlerProvider, this.activityRouterProvider, this.fragmentActivityProvider);
            this.orderEditByCsNotificationHandlerProvider = OrderEditByCsHandlerFactory.create(this.consumeOrderPushNotificationUseCaseProvider, this.orderEditByCsNotificationActionProvider);
            this.consumeSBCAccountStatusChangeNotificationUseCaseProvider = new ConsumeSbcAccountStatusChangeNotificationUseCaseSupplier(appComponentParam);
            this.consumeAviraErrorUseCaseProvider = new ConsumeAviraErrorUseCaseSupplier(appComponentParam);
            // One handler takes both the SBC status and the Avira error use cases, so it serves
            // both push types in the handler map.
            this.accountStatusNotificationHandlerProvider = AccountStatusHandlerFactory.create(this.consumeSBCAccountStatusChangeNotificationUseCaseProvider, this.consumeAviraErrorUseCaseProvider);
            this.consumeCancellationPenaltyChangedUseCaseProvider = new ConsumeCancellationPenaltyChangedUseCaseSupplier(appComponentParam);
            this.penaltyChangedNotificationActionProvider = PenaltyChangedNotifierFactory.create(this.fragmentActivityProvider);
            this.penaltyChangedNotificationHandlerProvider = PenaltyChangedHandlerFactory.create(this.consumeCancellationPenaltyChangedUseCaseProvider, this.penaltyChangedNotificationActionProvider);
            this.autoCompleteNotificationActionProvider = AutoCompleteNotifierFactory.create(this.constantsProvider);
            this.autoCompleteNotificationHandlerProvider = AutoCompleteHandlerFactory.create(this.consumeOrderPushNotificationUseCaseProvider, this.autoCompleteNotificationActionProvider);
            // The paired cancel action needs no dependencies, so its factory is passed inline.
            this.pairedOrderCancelNotificationHandlerProvider = PairedOrderCancelHandlerFactory.create(this.consumeOrderPushNotificationUseCaseProvider, this.sensorTrackerHandlerProvider, PairedOrderCancelNotifierFactory.create());
            this.acknowledgeVehicleChangeReviewResultUseCaseProvider = new AcknowledgeVehicleChangeReviewResultUseCaseSupplier(appComponentParam);
            this.vehicleChangeApprovedNotificationActionProvider = VehicleChangeApprovedNotifierFactory.create(this.fragmentActivityProvider);
            this.vehicleChangeApprovedNotificationHandlerProvider = VehicleChangeApprovedHandlerFactory.create(this.acknowledgeVehicleChangeReviewResultUseCaseProvider, this.sensorTrackerHandlerProvider, this.vehicleChangeApprovedNotificationActionProvider);
            this.appPreferencesProvider = new AppPreferencesSupplier(appComponentParam);
            this.commonConfigProvider = new CommonConfigSupplier(appComponentParam);
            this.otpGetConfigUseCaseProvider = new OtpGetConfigUseCaseSupplier(appComponentParam);
            this.argusProvider = new ArgusSupplier(appComponentParam);
            this.appConfigProvider = new AppConfigSupplier(appComponentParam);
            this.driverInfoProvider = new DriverInfoSupplier(appComponentParam);
            // This monitor provider feeds only hCaptchaVerifierProvider, which the vehicle change
            // rejected action uses.
            this.hCaptchaMonitorProvider = HCaptchaMonitorFactory.create(this.argusProvider, this.appConfigProvider, this.driverInfoProvider);
            this.currentTimeProvider = new CurrentTimeSupplier(appComponentParam);
            this.appCoroutineDispatchersProvider = new AppCoroutineDispatchersSupplier(appComponentParam);
            this.hCaptchaVerifierProvider = HCaptchaHandlerFactory.create(this.appLoggerProvider, this.appPreferencesProvider, this.commonConfigProvider, this.otpGetConfigUseCaseProvider, this.hCaptchaMonitorProvider, this.currentTimeProvider, this.appCoroutineDispatchersProvider);
            this.vehicleChangeRejectedNotificationActionProvider = VehicleChangeRejectedNotifierFactory.create(this.fragmentActivityProvider, this.hCaptchaVerifierProvider);
            this.vehicleChangeRejectedNotificationHandlerProvider = VehicleChangeRejectedHandlerFactory.create(this.acknowledgeVehicleChangeReviewResultUseCaseProvider, this.sensorTrackerHandlerProvider, this.vehicleChangeRejectedNotificationActionProvider);
            this.acknowledgeVehiclePairingOperationUseCaseProvider = new AcknowledgeVehiclePairingOperationUseCaseSupplier(appComponentParam);
            this.driverFleetNotificationHandlerProvider = DriverFleetHandlerFactory.create((Provider) this.acknowledgeVehiclePairingOperationUseCaseProvider);
            // SBC account status and Avira error pushes share one handler.
            this.orderHandlersProvider = ((MapFactory.Builder) MapFactory.builder(13)).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, (Provider) this.assignOrderNotificationHandlerProvider).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, (Provider) this.bundleOrderCancelHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, (Provider) this.orderCancelNotificationHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, (Provider) this.orderEditByUserNotificationHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, (Provider) this.orderEditByCsNotificationHandlerProvider).put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, (Provider) this.accountStatusNotificationHandlerProvider).put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, (Provider) this.accountStatusNotificationHandlerProvider).put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, (Provider) this.penaltyChangedNotificationHandlerProvider).put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, (Provider) this.autoCompleteNotificationHandlerProvider).put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, (Provider) this.pairedOrderCancelNotificationHandlerProvider).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, (Provider) this.vehicleChangeApprovedNotificationHandlerProvider).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, (Provider) this.vehicleChangeRejectedNotificationHandlerProvider).put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, (Provider) this.driverFleetNotificationHandlerProvider).build();
            // Needs the presenter, dialog, scheduler, state and handler map all built first; the
            // result is cached and injected as the notification policy writer.
            this.auditHelperProvider = DoubleCheck.provider(this.notificationObserverImplProvider = NotificationDialogFactory.create(this.pushNotificationHelperProvider, this.inAppNotificationDialogProvider, (Provider) this.notificationYieldAccessorProvider, (Provider) this.notificationSinkProvider, this.orderHandlersProvider, this.fragmentActivityProvider, this.appLoggerProvider));
            // The view model only takes the event sink; the notification graph above is not passed
            // to it.
            this.auditBalanceRecordViewModelProvider = AuditBalanceRecordViewModelFactory.create(this.sensorTrackerHandlerProvider);
        }

        @Override
        public void inject(AuditBalanceRecordActivity auditBalanceRecordActivity) {
            injectAuditBalanceRecordActivity(auditBalanceRecordActivity);
        }

        /**
         * Most members come straight from the app component, but the push proxy and policy writer
         * reuse this component's cached instances, so repeated injections with this component get
         * the same ones.
         */
        private AuditBalanceRecordActivity injectAuditBalanceRecordActivity(
                AuditBalanceRecordActivity instance) {
            AppCompatNotificationActivity_MembersInjector.injectSensorTrackHandler(instance, Preconditions.checkNotNullFromComponent(this.appComponent.sensorTrackerHandler()));
            AppCompatNotificationActivity_MembersInjector.injectNotificationRepository(instance, Preconditions.checkNotNullFromComponent(this.appComponent.notificationRepository()));
            AppCompatNotificationActivity_MembersInjector.injectDriverAccountRepository(instance, Preconditions.checkNotNullFromComponent(this.appComponent.driverAccountRepository()));
            AppCompatNotificationActivity_MembersInjector.injectLoginSession(instance, Preconditions.checkNotNullFromComponent(this.appComponent.loginSession()));
            // Gets a new verifier on every injection.
            AppCompatNotificationActivity_MembersInjector.injectHCaptchaUtil(instance, createHCaptchaVerifier());
            AppCompatNotificationActivityMembersInjector.injectPushNotificationProxy(instance, this.orderPushHelperProvider.get());
            AppCompatNotificationActivityMembersInjector.injectPushNotificationConsumer(instance, this.auditHelperProvider.get());
            AppCompatNotificationActivity_MembersInjector.injectLocationUploadHelper(instance, createDeliveryPlusHelper());
            AuditBalanceRecordInjector.injectViewModelFactory(instance, createViewModelFactory());
            return instance;
        }

        /**
         * Delegates each get to the app component and fails if it returns null; no result is
         * cached.
         */
        static final class AcknowledgeVehicleChangeReviewResultUseCaseSupplier
                implements Provider<AcknowledgeVehicleChangeReviewResultUseCase> {
            private final AppComponent appComponent;

            AcknowledgeVehicleChangeReviewResultUseCaseSupplier(
                    AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public AcknowledgeVehicleChangeReviewResultUseCase get() {
                return provideAcknowledgeVehicleChangeReviewResultUseCase();
            }

            public AcknowledgeVehicleChangeReviewResultUseCase provideAcknowledgeVehicleChangeReviewResultUseCase() {
                return Preconditions.checkNotNullFromComponent(
                        this.appComponent.acknowledgeVehicleChangeReviewResultUseCase());
            }
        }

        static final class AcknowledgeVehiclePairingOperationUseCaseSupplier
                implements Provider<AcknowledgeVehiclePairingOperationUseCase> {
            private final AppComponent appComponent;

            AcknowledgeVehiclePairingOperationUseCaseSupplier(
                    AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public AcknowledgeVehiclePairingOperationUseCase get() {
                return provideAcknowledgeVehiclePairingOperationUseCase();
            }

            public AcknowledgeVehiclePairingOperationUseCase provideAcknowledgeVehiclePairingOperationUseCase() {
                return Preconditions.checkNotNullFromComponent(
                        this.appComponent.acknowledgeVehiclePairingOperationUseCase());
            }
        }

        /**
         * Note the type mismatch with the name: appConfigProvider on the app component returns
         * DriverTripInfo, which is what this supplies.
         */
        static final class AppConfigSupplier implements Provider<DriverTripInfo> {
            private final AppComponent appComponent;

            AppConfigSupplier(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public DriverTripInfo get() {
                return provideAppConfig();
            }

            public DriverTripInfo provideAppConfig() {
                return Preconditions.checkNotNullFromComponent(
                        this.appComponent.appConfigProvider());
            }
        }

        static final class AppCoroutineDispatchersSupplier
                implements Provider<Triple3Holder> {
            private final AppComponent appComponent;

            AppCoroutineDispatchersSupplier(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Triple3Holder get() {
                return provideAppCoroutineDispatchers();
            }

            public Triple3Holder provideAppCoroutineDispatchers() {
                return Preconditions.checkNotNullFromComponent(
                        this.appComponent.appCoroutineDispatchers());
            }
        }

        static final class AppLoggerSupplier implements Provider<DriverLogger> {
            private final AppComponent appComponent;

            AppLoggerSupplier(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public DriverLogger get() {
                return provideAppLogger();
            }

            public DriverLogger provideAppLogger() {
                return Preconditions.checkNotNullFromComponent(
                        this.appComponent.appLogger());
            }
        }

        static final class AppPreferencesSupplier
                implements Provider<FlagStore> {
            private final AppComponent appComponent;

            AppPreferencesSupplier(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public FlagStore get() {
                return provideAppPreferences();
            }

            public FlagStore provideAppPreferences() {
                return Preconditions.checkNotNullFromComponent(
                        this.appComponent.appPreferencesProvider());
            }
        }

        static final class ArgusSupplier implements Provider<AnalyticsTracker> {
            private final AppComponent appComponent;

            ArgusSupplier(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public AnalyticsTracker get() {
                return provideArgus();
            }

            public AnalyticsTracker provideArgus() {
                return Preconditions.checkNotNullFromComponent(
                        this.appComponent.argus());
            }
        }

        static final class CommonConfigSupplier implements Provider<CommonConfigStore> {
            private final AppComponent appComponent;

            CommonConfigSupplier(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public CommonConfigStore get() {
                return provideCommonConfig();
            }

            public CommonConfigStore provideCommonConfig() {
                return Preconditions.checkNotNullFromComponent(
                        this.appComponent.commonConfigProvider());
            }
        }

        static final class ConstantsSupplier implements Provider<TextFormat> {
            private final AppComponent appComponent;

            ConstantsSupplier(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public TextFormat get() {
                return provideConstants();
            }

            public TextFormat provideConstants() {
                return Preconditions.checkNotNullFromComponent(
                        this.appComponent.constantsProvider());
            }
        }

        static final class ConsumeAviraErrorUseCaseSupplier
                implements Provider<ConsumeAviraErrorUseCase> {
            private final AppComponent appComponent;

            ConsumeAviraErrorUseCaseSupplier(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ConsumeAviraErrorUseCase get() {
                return provideConsumeAviraErrorUseCase();
            }

            public ConsumeAviraErrorUseCase provideConsumeAviraErrorUseCase() {
                return Preconditions.checkNotNullFromComponent(
                        this.appComponent.consumeAviraErrorUseCase());
            }
        }

        static final class ConsumeBundleOrderCancelUseCaseSupplier
                implements Provider<ConsumeBundleOrderCancelPushUseCase> {
            private final AppComponent appComponent;

            ConsumeBundleOrderCancelUseCaseSupplier(
                    AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ConsumeBundleOrderCancelPushUseCase get() {
                return provideConsumeBundleOrderCancelUseCase();
            }

            public ConsumeBundleOrderCancelPushUseCase provideConsumeBundleOrderCancelUseCase() {
                return Preconditions.checkNotNullFromComponent(
                        this.appComponent.consumeBundleOrderCancelPushNotificationUseCase());
            }
        }

        static final class ConsumeCancellationPenaltyChangedUseCaseSupplier
                implements Provider<CancellationPenaltyUseCase> {
            private final AppComponent appComponent;

            ConsumeCancellationPenaltyChangedUseCaseSupplier(
                    AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public CancellationPenaltyUseCase get() {
                return provideConsumeCancellationPenaltyChangedUseCase();
            }

            public CancellationPenaltyUseCase provideConsumeCancellationPenaltyChangedUseCase() {
                return Preconditions.checkNotNullFromComponent(
                        this.appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
            }
        }

        static final class ConsumeOrderPushNotificationUseCaseSupplier
                implements Provider<ConsumeOrderPushNotificationUseCase> {
            private final AppComponent appComponent;

            ConsumeOrderPushNotificationUseCaseSupplier(
                    AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ConsumeOrderPushNotificationUseCase get() {
                return provideConsumeOrderPushNotificationUseCase();
            }

            public ConsumeOrderPushNotificationUseCase provideConsumeOrderPushNotificationUseCase() {
                return Preconditions.checkNotNullFromComponent(
                        this.appComponent.consumeOrderPushNotificationUseCase());
            }
        }

        static final class ConsumeSbcAccountStatusChangeNotificationUseCaseSupplier
                implements Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> {
            private final AppComponent appComponent;

            ConsumeSbcAccountStatusChangeNotificationUseCaseSupplier(
                    AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ConsumeSBCAccountStatusChangeNotificationUseCase get() {
                return provideConsumeSbcAccountStatusChangeNotificationUseCase();
            }

            public ConsumeSBCAccountStatusChangeNotificationUseCase provideConsumeSbcAccountStatusChangeNotificationUseCase() {
                return Preconditions.checkNotNullFromComponent(
                        this.appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
            }
        }

        static final class ContextSupplier implements Provider<Context> {
            private final AppComponent appComponent;

            ContextSupplier(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Context get() {
                return provideContext();
            }

            public Context provideContext() {
                return Preconditions.checkNotNullFromComponent(
                        this.appComponent.context());
            }
        }

        static final class CurrentTimeSupplier implements Provider<TimeProvider> {
            private final AppComponent appComponent;

            CurrentTimeSupplier(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public TimeProvider get() {
                return provideCurrentTime();
            }

            public TimeProvider provideCurrentTime() {
                return Preconditions.checkNotNullFromComponent(
                        this.appComponent.currentTimeProvider());
            }
        }

        /**
         * driverInfoProvider on the app component returns DeliveryRequest; the supplier passes it
         * through unchanged.
         */
        static final class DriverInfoSupplier
                implements Provider<DeliveryRequest> {
            private final AppComponent appComponent;

            DriverInfoSupplier(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public DeliveryRequest get() {
                return provideDriverInfo();
            }

            public DeliveryRequest provideDriverInfo() {
                return Preconditions.checkNotNullFromComponent(
                        this.appComponent.driverInfoProvider());
            }
        }

        /**
         * Reads notificationRepository from the app component on every get; only the throttler
         * uses it here.
         */
        static final class FleetNotificationRepositorySupplier
                implements Provider<FleetNotificationRepository> {
            private final AppComponent appComponent;

            FleetNotificationRepositorySupplier(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public FleetNotificationRepository get() {
                return provideFleetNotificationRepository();
            }

            public FleetNotificationRepository provideFleetNotificationRepository() {
                return Preconditions.checkNotNullFromComponent(
                        this.appComponent.notificationRepository());
            }
        }

        static final class OtpGetConfigUseCaseSupplier
                implements Provider<OtpCodeRequester> {
            private final AppComponent appComponent;

            OtpGetConfigUseCaseSupplier(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public OtpCodeRequester get() {
                return provideOtpGetConfigUseCase();
            }

            public OtpCodeRequester provideOtpGetConfigUseCase() {
                return Preconditions.checkNotNullFromComponent(
                        this.appComponent.otpGetConfigUseCase());
            }
        }

        /**
         * Read on every get; many actions and handlers share this supplier, yet each of them calls
         * the app component again.
         */
        static final class SensorTrackerHandlerSupplier implements Provider<EventSink> {
            private final AppComponent appComponent;

            SensorTrackerHandlerSupplier(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public EventSink get() {
                return provideSensorTrackerHandler();
            }

            public EventSink provideSensorTrackerHandler() {
                return Preconditions.checkNotNullFromComponent(
                        this.appComponent.sensorTrackerHandler());
            }
        }
    }
}
