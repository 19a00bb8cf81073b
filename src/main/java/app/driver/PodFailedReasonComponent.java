/*
 * Wires the objects that RecordPodFailedReasonActivity needs, drawing app-wide services from an
 * AppComponent and activity-bound ones from an ActivityModule. builder() returns a Builder. Its
 * build requires both inputs, fills in a MonitorModule and creates PodFailedReasonComponentImpl,
 * whose constructor runs initialize once to link seventy-two Provider fields into a graph. In that
 * graph, two maps keyed by push type (dialog displayers and handlers) feed a notification
 * consumer, and a separate chain feeds the PodFailedReasonViewModel provider. inject then pushes
 * AppComponent values, freshly built helpers, two memoized notification objects and a one-entry
 * view model factory into the activity.
 */
package app.driver;

import androidx.lifecycle.ViewModel;

import dagger.internal.MapFactory;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garterio.app_common.di.MonitorModule;
import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.monitor.impl.HCaptchaMonitor;
import com.garterio.common_android.monitor.impl.OrderFlowMonitor;
import com.garterio.driver.module_record.mvvm.pod.failedreason.PodFailedReasonViewModel;
import com.garterio.driver.module_record.mvvm.pod.failedreason.RecordPodFailedReasonActivity;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.di.AppComponent;
import com.google.common.collect.ImmutableMap;

import java.util.Map;
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase;

public final class PodFailedReasonComponent {

    /**
     * Collects the construction inputs. activityModule and appComponent each pass through
     * Preconditions.checkNotNull when set, and build checks both again before creating the
     * component.
     */
    public static final class Builder {
        private ActivityModule activityModule;
        /**
         * No method on this Builder assigns monitorModule, so the first build replaces the null
         * with a new MonitorModule and later builds reuse that same one.
         */
        private MonitorModule monitorModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public PodFailedReasonComponent.Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public PodFailedReasonComponent.Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Each call creates a new PodFailedReasonComponentImpl, so building twice from one Builder
         * yields two separate graphs, each with its own memoized instances but sharing the stored
         * MonitorModule.
         */
        public RecordPodFailedReasonComponent build() {
            Preconditions.checkBuilderRequirement(this.activityModule, ActivityModule.class);
            if (this.monitorModule == null) {
                this.monitorModule = new MonitorModule();
            }
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new PodFailedReasonComponentImpl(this.activityModule, this.monitorModule, this.appComponent);
        }
    }

    /**
     * Holds one Provider per dependency. The constructor fills them through initialize, and inject
     * reads them.
     */
    static final class PodFailedReasonComponentImpl implements RecordPodFailedReasonComponent {
        /**
         * Every Provider field below is assigned once, inside initialize. Fields wrapped by
         * DoubleCheck.provider return one shared instance for this component, while the others
         * have no caching added here.
         */
        private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider;
        private Provider<VehiclePairingUseCase> acknowledgeVehiclePairingOperationUseCaseProvider;
        private Provider<FragmentActivity> activityProvider;
        private Provider<TextFormat> appConstantsProvider;
        private Provider<DriverTripInfo> appConfigProvider;
        private Provider<Triple3Holder> appCoroutineDispatchersProvider;
        private Provider<DriverLogger> appLoggerProvider;
        private Provider<FlagStore> appPreferencesProvider;
        private Provider<AnalyticsTracker> argusProvider;
        private Provider<AssignOrderHandler> assignOrderHandlerProvider;
        private Provider<OrderPushNavigator> assignOrderNavigatorProvider;
        private Provider<AviraErrorDialogHandler> aviraErrorDialogHandlerProvider;
        private Provider<BundleOrderCancelDialogHandler> bundleOrderCancelDialogHandlerProvider;
        private Provider<BundleOrderCancelHandler> bundleOrderCancelHandlerProvider;
        private Provider<OrderDetailLauncher> bundleOrderCancelNavigatorProvider;
        private Provider<CancellationPenaltyHandler> cancellationPenaltyHandlerProvider;
        private Provider<OrderNavigator> cancellationPenaltyNavigatorProvider;
        private Provider<CancellationPenaltyUseCase> cancellationPenaltyUseCaseProvider;
        private Provider<CommonConfigStore> commonConfigProvider;
        private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;
        private Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelPushNotificationUseCaseProvider;
        private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider;
        private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSbcAccountStatusChangeNotificationUseCaseProvider;
        private Provider<Context> contextProvider;
        private Provider<TimeProvider> currentTimeProvider;
        private Provider<FlagSource> deliveryPerfectRateDataSourceProvider;
        private Provider<FlagAdapter> deliveryPerfectRateRepositoryProvider;
        private Provider<DeliveryRequest> driverInfoProvider;
        private Provider<KeyValueStore> firebaseRemoteConfigProvider;
        private Provider<FleetAssignHandler> fleetAssignHandlerProvider;
        private Provider<OrderFlowReporter> flowErrorMonitorProvider;
        private Provider<FragmentManager> fragmentManagerProvider;
        private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;
        private Provider<HCaptchaVerifier> hCaptchaVerifierProvider;
        private Provider<LocationStore> locationTempStoreRepositoryProvider;
        private Provider<NotificationEventChannel> notificationEventChannelProvider;
        private Provider<NotificationFilter> notificationFilterProvider;
        private Provider<NotificationSettings> notificationObserverProvider;
        private Provider<PushNotificationSettings> notificationRegistryProvider;
        private Provider<FleetNotificationRepository> notificationRepositoryProvider;
        private Provider<NotificationObserver> notificationSettingsProvider;
        private Provider<NotificationObserver> notificationSettingsImplProvider;
        private Provider<OrderAutoCompleteDialogHandler> orderAutoCompleteDialogHandlerProvider;
        private Provider<OrderAutoCompleteHandler> orderAutoCompleteHandlerProvider;
        private Provider<OrderDetailNavigator> orderAutoCompleteNavigatorProvider;
        private Provider<OrderDetailNavigator> orderCancelNavigatorProvider;
        private Provider<OrderCancelPushHandler> orderCancelPushHandlerProvider;
        private Provider<LocationCheckResultLauncher> orderDetailLauncherProvider;
        private Provider<OrderDetailLocationNavigator> orderEditByCsNavigatorProvider;
        private Provider<OrderEditByCsPushHandler> orderEditByCsPushHandlerProvider;
        private Provider<OrderEditPushHandler> orderEditByUserNavigatorProvider;
        private Provider<OrderEditByUserPushHandler> orderEditByUserPushHandlerProvider;
        private Provider<OrderFlowMonitor> orderFlowMonitorProvider;
        private Provider<NotificationFilter> orderPushNavigatorProvider;
        private Provider<NotificationFilter> orderPushNavigatorImplProvider;
        private Provider<OrderApiService> orderRepositoryProvider;
        private Provider<OtpCodeRequester> otpGetConfigUseCaseProvider;
        private Provider<PairedOrderCancelPushHandler> pairedOrderCancelPushHandlerProvider;
        private Provider<ReasonSource> podFailedReasonRepositoryProvider;
        private Provider<PodFailedReasonViewModel> podFailedReasonViewModelProvider;
        private Provider<ProofOfDeliveryUseCase> proofOfDeliveryUseCaseProvider;
        private Provider<Map<PushNotificationType, NotificationDisplayer>> pushDialogFactoryProvider;
        private Provider<NotificationConsumer> pushDialogManagerProvider;
        private Provider<NotificationConsumer> pushDialogManagerImplProvider;
        private Provider<Map<PushNotificationType, NotificationHandler>> pushNotificationHandlersProvider;
        private Provider<ResourceResolver> resourceProvider;
        private Provider<PushNotificationHandler> sbcAccountStatusHandlerProvider;
        private Provider<EventSink> sensorTrackerHandlerProvider;
        private Provider<VehicleChangeApprovedHandler> vehicleChangeApprovedHandlerProvider;
        private Provider<DriverRatingsNavigator> vehicleChangeApprovedNavigatorProvider;
        private Provider<VehicleChangeRequestHandler> vehicleChangeRejectedHandlerProvider;
        private Provider<VehicleChangeCaptchaHandler> vehicleChangeRejectedNavigatorProvider;
        private final PodFailedReasonComponentImpl self = this;
        /**
         * Kept so that createLbsTrackingPolicy, createHCaptchaVerifier, createHCaptchaMonitor and
         * the inject path can read AppComponent accessors directly instead of going through the
         * Provider fields.
         */
        private final AppComponent appComponent;

        /**
         * Adapts the AppComponent accessor acknowledgeVehicleChangeReviewResultUseCase into a
         * Provider. In initialize, one instance of this adapter feeds both the
         * vehicle-change-approved handler and the vehicle-change-rejected handler. Like every
         * adapter class in this component, it stores only the AppComponent and caches nothing, so
         * each get calls the accessor again.
         */
        static final class AcknowledgeVehicleChangeReviewResultProvider implements Provider<AcknowledgeVehicleChangeReviewResultUseCase> {
            private final AppComponent appComponent;

            AcknowledgeVehicleChangeReviewResultProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AcknowledgeVehicleChangeReviewResultUseCase get() {
                return provideAcknowledgeVehicleChangeReviewResultUseCase();
            }

            public AcknowledgeVehicleChangeReviewResultUseCase provideAcknowledgeVehicleChangeReviewResultUseCase() {
                // The accessor result goes through Preconditions.checkNotNullFromProvides before
                // it is returned. Every adapter and create method in this component applies the
                // same wrapping.
                return Preconditions.checkNotNullFromProvides(this.appComponent.acknowledgeVehicleChangeReviewResultUseCase());
            }
        }

        /**
         * Supplies the VehiclePairingUseCase from acknowledgeVehiclePairingOperationUseCase. Its
         * only consumer is DriverFleetHandlerFactory, whose handler is registered under
         * NOTIFICATION_DRIVER_FLEET.
         */
        static final class AcknowledgeVehiclePairingOperationProvider implements Provider<VehiclePairingUseCase> {
            private final AppComponent appComponent;

            AcknowledgeVehiclePairingOperationProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public VehiclePairingUseCase get() {
                return provideAcknowledgeVehiclePairingOperationUseCase();
            }

            public VehiclePairingUseCase provideAcknowledgeVehiclePairingOperationUseCase() {
                return Preconditions.checkNotNullFromProvides(this.appComponent.acknowledgeVehiclePairingOperationUseCase());
            }
        }

        /**
         * Reads AppComponent.appConfigProvider, which yields a DriverTripInfo here. It is one of
         * three inputs to HCaptchaMonitorFactory, next to the AnalyticsTracker adapter and the
         * driver info adapter.
         */
        static final class AppConfigProviderFactory implements Provider<DriverTripInfo> {
            private final AppComponent appComponent;

            AppConfigProviderFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DriverTripInfo get() {
                return provideAppConfig();
            }

            public DriverTripInfo provideAppConfig() {
                return Preconditions.checkNotNullFromProvides(this.appComponent.appConfigProvider());
            }
        }

        /**
         * Supplies the Triple3Holder from appCoroutineDispatchers to two consumers: the
         * provider-built HCaptchaVerifier and the PodFailedReasonViewModel factory.
         */
        static final class AppCoroutineDispatchersProvider implements Provider<Triple3Holder> {
            private final AppComponent appComponent;

            AppCoroutineDispatchersProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Triple3Holder get() {
                return provideAppCoroutineDispatchers();
            }

            public Triple3Holder provideAppCoroutineDispatchers() {
                return Preconditions.checkNotNullFromProvides(this.appComponent.appCoroutineDispatchers());
            }
        }

        /**
         * One logger adapter is shared by the push dialog manager, the assign, cancel,
         * edit-by-user and edit-by-CS navigators, the HCaptchaVerifier factory, the notification
         * consumer and the view model factory.
         */
        static final class AppLoggerProvider implements Provider<DriverLogger> {
            private final AppComponent appComponent;

            AppLoggerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DriverLogger get() {
                return provideAppLogger();
            }

            public DriverLogger provideAppLogger() {
                return Preconditions.checkNotNullFromProvides(this.appComponent.appLogger());
            }
        }

        /**
         * Reads appPreferencesProvider as a FlagStore for the HCaptchaVerifier factory only.
         * createHCaptchaVerifier reads the same accessor directly.
         */
        static final class AppPreferencesProvider implements Provider<FlagStore> {
            private final AppComponent appComponent;

            AppPreferencesProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public FlagStore get() {
                return provideAppPreferences();
            }

            public FlagStore provideAppPreferences() {
                return Preconditions.checkNotNullFromProvides(this.appComponent.appPreferencesProvider());
            }
        }

        /**
         * Supplies the AnalyticsTracker from argus to three factories: the HCaptchaMonitor
         * factory, and the two MonitorModule-based factories OrderFlowMonitorFactory and
         * OrderFlowReporterFactory.
         */
        static final class ArgusProvider implements Provider<AnalyticsTracker> {
            private final AppComponent appComponent;

            ArgusProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AnalyticsTracker get() {
                return provideArgus();
            }

            public AnalyticsTracker provideArgus() {
                return Preconditions.checkNotNullFromProvides(this.appComponent.argus());
            }
        }

        /**
         * Reads commonConfigProvider as a CommonConfigStore for the HCaptchaVerifier factory.
         * createLbsTrackingPolicy and createHCaptchaVerifier call the accessor themselves instead
         * of using this adapter.
         */
        static final class CommonConfigProvider implements Provider<CommonConfigStore> {
            private final AppComponent appComponent;

            CommonConfigProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CommonConfigStore get() {
                return provideCommonConfig();
            }

            public CommonConfigStore provideCommonConfig() {
                return Preconditions.checkNotNullFromProvides(this.appComponent.commonConfigProvider());
            }
        }

        /**
         * Reads constantsProvider, typed TextFormat here, for the assign-order, order-cancel,
         * edit-by-CS and auto-complete navigators. The edit-by-user navigator does not take it.
         */
        static final class ConstantsProvider implements Provider<TextFormat> {
            private final AppComponent appComponent;

            ConstantsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public TextFormat get() {
                return provideConstants();
            }

            public TextFormat provideConstants() {
                return Preconditions.checkNotNullFromProvides(this.appComponent.constantsProvider());
            }
        }

        /**
         * Supplies ConsumeAviraErrorUseCase. It goes into AccountStatusHandlerFactory together
         * with the SBC account status use case, so one handler holds both.
         */
        static final class ConsumeAviraErrorProvider implements Provider<ConsumeAviraErrorUseCase> {
            private final AppComponent appComponent;

            ConsumeAviraErrorProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ConsumeAviraErrorUseCase get() {
                return provideConsumeAviraErrorUseCase();
            }

            public ConsumeAviraErrorUseCase provideConsumeAviraErrorUseCase() {
                return Preconditions.checkNotNullFromProvides(this.appComponent.consumeAviraErrorUseCase());
            }
        }

        /**
         * Supplies the bundle order cancel push use case. BundleOrderCancelHandlerFactory is its
         * only consumer, pairing it with the navigator built on the FragmentManager.
         */
        static final class ConsumeBundleOrderCancelProvider implements Provider<ConsumeBundleOrderCancelPushUseCase> {
            private final AppComponent appComponent;

            ConsumeBundleOrderCancelProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ConsumeBundleOrderCancelPushUseCase get() {
                return provideConsumeBundleOrderCancelUseCase();
            }

            public ConsumeBundleOrderCancelPushUseCase provideConsumeBundleOrderCancelUseCase() {
                return Preconditions.checkNotNullFromProvides(this.appComponent.consumeBundleOrderCancelPushNotificationUseCase());
            }
        }

        /**
         * Calls consumeCancellationPenaltyChangedNotificationUseCase and returns the result as a
         * CancellationPenaltyUseCase. That value goes to the penalty-changed handler registered
         * under NOTIFICATION_PENALTY_CHANGED.
         */
        static final class ConsumeCancellationPenaltyProvider implements Provider<CancellationPenaltyUseCase> {
            private final AppComponent appComponent;

            ConsumeCancellationPenaltyProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CancellationPenaltyUseCase get() {
                return provideConsumeCancellationPenaltyUseCase();
            }

            public CancellationPenaltyUseCase provideConsumeCancellationPenaltyUseCase() {
                return Preconditions.checkNotNullFromProvides(this.appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
            }
        }

        /**
         * One adapter instance is shared by six handler factories: assign order, order cancel,
         * edit by user, edit by CS, auto-complete and paired order cancel. Changing what this
         * accessor returns affects all six push types.
         */
        static final class ConsumeOrderPushProvider implements Provider<ConsumeOrderPushNotificationUseCase> {
            private final AppComponent appComponent;

            ConsumeOrderPushProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ConsumeOrderPushNotificationUseCase get() {
                return provideConsumeOrderPushNotificationUseCase();
            }

            public ConsumeOrderPushNotificationUseCase provideConsumeOrderPushNotificationUseCase() {
                return Preconditions.checkNotNullFromProvides(this.appComponent.consumeOrderPushNotificationUseCase());
            }
        }

        /**
         * Supplies the SBC account status use case to AccountStatusHandlerFactory as the first of
         * its two arguments.
         */
        static final class ConsumeSbcAccountStatusProvider implements Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> {
            private final AppComponent appComponent;

            ConsumeSbcAccountStatusProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ConsumeSBCAccountStatusChangeNotificationUseCase get() {
                return provideConsumeSbcAccountStatusUseCase();
            }

            public ConsumeSBCAccountStatusChangeNotificationUseCase provideConsumeSbcAccountStatusUseCase() {
                return Preconditions.checkNotNullFromProvides(this.appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
            }
        }

        /**
         * Reads AppComponent.context. Its only consumer is ContextHelperFactory, whose
         * ResourceResolver in turn feeds the three resource-based dialog handlers.
         */
        static final class ContextProvider implements Provider<Context> {
            private final AppComponent appComponent;

            ContextProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Context get() {
                return provideContext();
            }

            public Context provideContext() {
                return Preconditions.checkNotNullFromProvides(this.appComponent.context());
            }
        }

        /**
         * Reads currentTimeProvider as a TimeProvider for the HCaptchaVerifier factory.
         * createLbsTrackingPolicy and createHCaptchaVerifier read the accessor directly.
         */
        static final class CurrentTimeProvider implements Provider<TimeProvider> {
            private final AppComponent appComponent;

            CurrentTimeProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public TimeProvider get() {
                return provideCurrentTime();
            }

            public TimeProvider provideCurrentTime() {
                return Preconditions.checkNotNullFromProvides(this.appComponent.currentTimeProvider());
            }
        }

        /**
         * Reads deliveryPerfectRateDataSource as a FlagSource. MissionRewardApiProvider wraps it
         * into the FlagAdapter that is passed as the view model factory's last argument.
         */
        static final class DeliveryPerfectRateDataSourceProvider implements Provider<FlagSource> {
            private final AppComponent appComponent;

            DeliveryPerfectRateDataSourceProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public FlagSource get() {
                return provideDeliveryPerfectRateDataSource();
            }

            public FlagSource provideDeliveryPerfectRateDataSource() {
                return Preconditions.checkNotNullFromProvides(this.appComponent.deliveryPerfectRateDataSource());
            }
        }

        /**
         * Reads driverInfoProvider as a DeliveryRequest for the HCaptchaMonitor factory.
         * createHCaptchaMonitor and createLbsTrackingPolicy call the same accessor without this
         * adapter.
         */
        static final class DriverInfoProvider implements Provider<DeliveryRequest> {
            private final AppComponent appComponent;

            DriverInfoProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DeliveryRequest get() {
                return provideDriverInfo();
            }

            public DeliveryRequest provideDriverInfo() {
                return Preconditions.checkNotNullFromProvides(this.appComponent.driverInfoProvider());
            }
        }

        /**
         * Supplies a KeyValueStore to OrderFlowReporterFactory, together with monitorModule and
         * the AnalyticsTracker adapter. Nothing else in this component reads it.
         */
        static final class FirebaseRemoteConfigProvider implements Provider<KeyValueStore> {
            private final AppComponent appComponent;

            FirebaseRemoteConfigProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public KeyValueStore get() {
                return provideFirebaseRemoteConfig();
            }

            public KeyValueStore provideFirebaseRemoteConfig() {
                return Preconditions.checkNotNullFromProvides(this.appComponent.firebaseRemoteConfigProvider());
            }
        }

        /**
         * Reads locationTempStoreRepository as a LocationStore, which goes straight to the
         * PodFailedReasonViewModel factory.
         */
        static final class LocationTempStoreRepositoryProvider implements Provider<LocationStore> {
            private final AppComponent appComponent;

            LocationTempStoreRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public LocationStore get() {
                return provideLocationTempStoreRepository();
            }

            public LocationStore provideLocationTempStoreRepository() {
                return Preconditions.checkNotNullFromProvides(this.appComponent.locationTempStoreRepository());
            }
        }

        /**
         * Reads notificationRepository as a FleetNotificationRepository for
         * NotificationViewModelFactory. injectRecordPodFailedReasonActivity reads the same
         * accessor directly for the activity's own field.
         */
        static final class NotificationRepositoryProvider implements Provider<FleetNotificationRepository> {
            private final AppComponent appComponent;

            NotificationRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public FleetNotificationRepository get() {
                return provideNotificationRepository();
            }

            public FleetNotificationRepository provideNotificationRepository() {
                return Preconditions.checkNotNullFromProvides(this.appComponent.notificationRepository());
            }
        }

        /**
         * Reads orderRepository as an OrderApiService. It is used only to build the
         * ProofOfDeliveryUseCase provider that the view model factory receives.
         */
        static final class OrderRepositoryProvider implements Provider<OrderApiService> {
            private final AppComponent appComponent;

            OrderRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public OrderApiService get() {
                return provideOrderRepository();
            }

            public OrderApiService provideOrderRepository() {
                return Preconditions.checkNotNullFromProvides(this.appComponent.orderRepository());
            }
        }

        /**
         * Reads otpGetConfigUseCase as an OtpCodeRequester for the HCaptchaVerifier factory.
         */
        static final class OtpGetConfigProvider implements Provider<OtpCodeRequester> {
            private final AppComponent appComponent;

            OtpGetConfigProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public OtpCodeRequester get() {
                return provideOtpGetConfig();
            }

            public OtpCodeRequester provideOtpGetConfig() {
                return Preconditions.checkNotNullFromProvides(this.appComponent.otpGetConfigUseCase());
            }
        }

        /**
         * Reads podFailedReasonRepository as a ReasonSource, which goes straight to the
         * PodFailedReasonViewModel factory as its third argument.
         */
        static final class PodFailedReasonRepositoryProvider implements Provider<ReasonSource> {
            private final AppComponent appComponent;

            PodFailedReasonRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ReasonSource get() {
                return providePodFailedReasonRepository();
            }

            public ReasonSource providePodFailedReasonRepository() {
                return Preconditions.checkNotNullFromProvides(this.appComponent.podFailedReasonRepository());
            }
        }

        /**
         * Supplies the EventSink from sensorTrackerHandler to seven consumers: the assign-order,
         * edit-by-user and edit-by-CS navigators, the paired-order-cancel, vehicle-approved and
         * vehicle-rejected handlers, and the view model factory.
         */
        static final class SensorTrackerHandlerProvider implements Provider<EventSink> {
            private final AppComponent appComponent;

            SensorTrackerHandlerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public EventSink get() {
                return provideSensorTrackerHandler();
            }

            public EventSink provideSensorTrackerHandler() {
                return Preconditions.checkNotNullFromProvides(this.appComponent.sensorTrackerHandler());
            }
        }

        /**
         * The appComponent field is set before initialize runs. initialize uses its own parameter,
         * but the create methods and inject depend on the field.
         */
        private PodFailedReasonComponentImpl(ActivityModule activityModule, MonitorModule monitorModule, AppComponent appComponent) {
            this.appComponent = appComponent;
            initialize(activityModule, monitorModule, appComponent);
        }

        /**
         * Builds a new LbsTrackingPolicy on every call from five AppComponent accessors read at
         * that moment, not from the Provider fields. inject calls it once per activity.
         */
        private LbsTrackingPolicy createLbsTrackingPolicy() {
            return new LbsTrackingPolicy(Preconditions.checkNotNullFromProvides(this.appComponent.deliveryPlusRepository()), Preconditions.checkNotNullFromProvides(this.appComponent.latestMatchTimeRepository()), Preconditions.checkNotNullFromProvides(this.appComponent.currentTimeProvider()), Preconditions.checkNotNullFromProvides(this.appComponent.commonConfigProvider()), Preconditions.checkNotNullFromProvides(this.appComponent.driverInfoProvider()));
        }

        /**
         * The raw Provider cast lets the PodFailedReasonViewModel provider sit in a map typed for
         * ViewModel. The map has exactly one entry, so any MapViewModelFactory built from it holds
         * only PodFailedReasonViewModel.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> createPodFailedReasonViewModelMap() {
            return ImmutableMap.of(PodFailedReasonViewModel.class, (Provider) this.podFailedReasonViewModelProvider);
        }

        /**
         * Constructs an HCaptchaVerifier directly, from the same seven kinds of input in the same
         * order that hCaptchaVerifierProvider is given in initialize. The activity receives this
         * one, while the vehicle-change-rejected navigator receives the provider-based one.
         */
        private HCaptchaVerifier createHCaptchaVerifier() {
            return new HCaptchaVerifier(Preconditions.checkNotNullFromProvides(this.appComponent.appLogger()), Preconditions.checkNotNullFromProvides(this.appComponent.appPreferencesProvider()), Preconditions.checkNotNullFromProvides(this.appComponent.commonConfigProvider()), Preconditions.checkNotNullFromProvides(this.appComponent.otpGetConfigUseCase()), createHCaptchaMonitor(), Preconditions.checkNotNullFromProvides(this.appComponent.currentTimeProvider()), Preconditions.checkNotNullFromProvides(this.appComponent.appCoroutineDispatchers()));
        }

        /**
         * Builds a fresh HCaptchaMonitor per call from argus, appConfigProvider and
         * driverInfoProvider, the same three inputs HCaptchaMonitorFactory gets in initialize. It
         * runs once for each createHCaptchaVerifier call.
         */
        private HCaptchaMonitor createHCaptchaMonitor() {
            return new HCaptchaMonitor(Preconditions.checkNotNullFromProvides(this.appComponent.argus()), Preconditions.checkNotNullFromProvides(this.appComponent.appConfigProvider()), Preconditions.checkNotNullFromProvides(this.appComponent.driverInfoProvider()));
        }

        /**
         * Each call wraps a freshly built one-entry map, so every injected activity gets its own
         * MapViewModelFactory. The entry's provider is still the component's single
         * podFailedReasonViewModelProvider.
         */
        private MapViewModelFactory createMapViewModelFactory() {
            return new MapViewModelFactory(createPodFailedReasonViewModelMap());
        }

        /**
         * Fills every Provider field. Each factory call reads field values as they stand at that
         * moment, so a field must be assigned before any later line passes it along. Moving a line
         * above one of its inputs would hand that factory null.
         */
        private void initialize(ActivityModule activityModule, MonitorModule monitorModule, AppComponent appComponent) {
            // DoubleCheck memoizes the first instance. NotificationStateFactory below and the
            // activity's push notification proxy at injection both draw from this same memoized
            // provider.
            this.notificationObserverProvider = DoubleCheck.provider(PresenterModelFactory.getInstance());
            this.notificationRepositoryProvider = new NotificationRepositoryProvider(appComponent);
            // Memoized so that the notification filter just below and the notification consumer
            // built near the end share one channel instance.
            this.notificationEventChannelProvider = DoubleCheck.provider(NotificationEventChannelFactory.getInstance());
            // Not memoized. The filter combines the notification repository adapter with the
            // shared event channel, and the push dialog manager consumes it.
            this.notificationFilterProvider = NotificationViewModelFactory.create(this.notificationRepositoryProvider, this.notificationEventChannelProvider);
            // This memoized registry goes to both the push dialog manager and the notification
            // consumer, so they receive the same instance.
            this.notificationRegistryProvider = DoubleCheck.provider(NotificationStateFactory.createInstance((Provider) this.notificationObserverProvider));
            this.contextProvider = new ContextProvider(appComponent);
            // The ResourceResolver built from the context adapter is the only input of the three
            // dialog handlers that follow.
            this.resourceProvider = ContextHelperFactory.create(this.contextProvider);
            this.bundleOrderCancelDialogHandlerProvider = BundleOrderCancelDialogHandlerFactory.create(this.resourceProvider);
            this.orderAutoCompleteDialogHandlerProvider = OrderAutoCompleteDialogHandlerFactory.create(this.resourceProvider);
            // These three handlers come first because the displayer map below lists them under the
            // bundle-order-cancel, auto-complete and Avira-error keys. Its other ten entries come
            // from factory getInstance or create calls, and the expected size of 13 matches its
            // thirteen puts. Each get on the resulting map provider calls get on every entry.
            this.aviraErrorDialogHandlerProvider = StoreFactory.create(this.resourceProvider);
            // Dialog displayers keyed by push type
            this.pushDialogFactoryProvider = MapFactory.<PushNotificationType, NotificationDisplayer>builder(13)
                    .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, (Provider) this.bundleOrderCancelDialogHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, (Provider) SbcStatusChangeDialogHandlerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, (Provider) CancellationPenaltyDialogHandlerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, (Provider) this.orderAutoCompleteDialogHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, (Provider) OrderCancelDialogHandlerFactory.create())
                    .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, (Provider) AssignOrderDialogHandlerFactory.create())
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, (Provider) OrderEditReminderDialogHandlerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, (Provider) OrderEditByCsDialogHandlerFactory.create())
                    .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, (Provider) this.aviraErrorDialogHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, (Provider) PairedOrderCancelDialogHandlerFactory.create())
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, (Provider) VehicleChangeApprovedDialogHandlerFactory.create())
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, (Provider) VehicleChangeRejectedDialogHandlerFactory.create())
                    .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, (Provider) FleetAssignDialogHandlerFactory.getInstance())
                    .build();
            // The push dialog manager, built two lines below, is the first consumer of this logger
            // adapter.
            this.appLoggerProvider = new AppLoggerProvider(appComponent);
            // Memoized per component, so the push dialog manager and the bundle-order-cancel
            // navigator use one FragmentManager from the ActivityModule.
            this.fragmentManagerProvider = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModule));
            // The unscoped implementation provider combines the filter, the registry, the
            // displayer map, the logger and the FragmentManager. Only its memoized wrapper on the
            // next line is passed on, to the notification consumer.
            this.pushDialogManagerImplProvider = NotificationPresenterFactory.create((Provider) this.notificationFilterProvider, (Provider) this.notificationRegistryProvider, this.pushDialogFactoryProvider, this.appLoggerProvider, this.fragmentManagerProvider);
            this.pushDialogManagerProvider = DoubleCheck.provider((Provider) this.pushDialogManagerImplProvider);
            // One activity from the ActivityModule, memoized. It is shared by the order push
            // navigator, six other navigators and the notification consumer.
            this.activityProvider = DoubleCheck.provider(ActivityProvider.create(activityModule));
            this.orderPushNavigatorImplProvider = DialogFactory.create(this.activityProvider);
            // Same split as the dialog manager: an unscoped implementation provider wrapped once
            // by DoubleCheck, and only the wrapper reaches the notification consumer.
            this.orderPushNavigatorProvider = DoubleCheck.provider((Provider) this.orderPushNavigatorImplProvider);
            this.consumeOrderPushNotificationUseCaseProvider = new ConsumeOrderPushProvider(appComponent);
            // Memoized LocationCheckResultLauncher from the ActivityModule, shared by the
            // assign-order, edit-by-user and edit-by-CS navigators.
            this.orderDetailLauncherProvider = DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModule));
            this.appConstantsProvider = new ConstantsProvider(appComponent);
            this.sensorTrackerHandlerProvider = new SensorTrackerHandlerProvider(appComponent);
            // From here to the handler map, each push type gets a navigator and then a handler
            // that pairs the navigator with a consume use case. The handler map collects the
            // handler providers.
            this.assignOrderNavigatorProvider = AssignOrderNotifierFactory.create(this.orderDetailLauncherProvider, this.activityProvider, this.appLoggerProvider, this.appConstantsProvider, this.sensorTrackerHandlerProvider);
            this.assignOrderHandlerProvider = AssignOrderHandlerFactory.create(this.consumeOrderPushNotificationUseCaseProvider, this.assignOrderNavigatorProvider);
            this.consumeBundleOrderCancelPushNotificationUseCaseProvider = new ConsumeBundleOrderCancelProvider(appComponent);
            // Unlike the other navigators, the bundle-order-cancel one depends only on the
            // memoized FragmentManager.
            this.bundleOrderCancelNavigatorProvider = BundleOrderCancelNotifierFactory.create(this.fragmentManagerProvider);
            this.bundleOrderCancelHandlerProvider = BundleOrderCancelHandlerFactory.create(this.consumeBundleOrderCancelPushNotificationUseCaseProvider, this.bundleOrderCancelNavigatorProvider);
            this.orderCancelNavigatorProvider = OrderCancelNotifierFactory.create(this.appConstantsProvider, this.appLoggerProvider);
            this.orderCancelPushHandlerProvider = OrderCancelHandlerFactory.create(this.consumeOrderPushNotificationUseCaseProvider, this.orderCancelNavigatorProvider);
            this.orderEditByUserNavigatorProvider = OrderEditByUserNotifierFactory.create(this.appLoggerProvider, this.orderDetailLauncherProvider, this.sensorTrackerHandlerProvider, this.activityProvider);
            this.orderEditByUserPushHandlerProvider = OrderEditByUserHandlerFactory.create(this.consumeOrderPushNotificationUseCaseProvider, this.orderEditByUserNavigatorProvider);
            this.orderEditByCsNavigatorProvider = OrderEditByCsNotifierFactory.create(this.appConstantsProvider, this.appLoggerProvider, this.sensorTrackerHandlerProvider, this.orderDetailLauncherProvider, this.activityProvider);
            this.orderEditByCsPushHandlerProvider = OrderEditByCsHandlerFactory.create(this.consumeOrderPushNotificationUseCaseProvider, this.orderEditByCsNavigatorProvider);
            this.consumeSbcAccountStatusChangeNotificationUseCaseProvider = new ConsumeSbcAccountStatusProvider(appComponent);
            this.consumeAviraErrorUseCaseProvider = new ConsumeAviraErrorProvider(appComponent);
            // Both the SBC status use case and the Avira error use case go into this one handler,
            // which is why the handler map registers sbcAccountStatusHandlerProvider under two
            // keys.
            this.sbcAccountStatusHandlerProvider = AccountStatusHandlerFactory.create(this.consumeSbcAccountStatusChangeNotificationUseCaseProvider, this.consumeAviraErrorUseCaseProvider);
            this.cancellationPenaltyUseCaseProvider = new ConsumeCancellationPenaltyProvider(appComponent);
            this.cancellationPenaltyNavigatorProvider = PenaltyChangedNotifierFactory.create(this.activityProvider);
            this.cancellationPenaltyHandlerProvider = PenaltyChangedHandlerFactory.create(this.cancellationPenaltyUseCaseProvider, this.cancellationPenaltyNavigatorProvider);
            this.orderAutoCompleteNavigatorProvider = AutoCompleteNotifierFactory.create(this.appConstantsProvider);
            this.orderAutoCompleteHandlerProvider = AutoCompleteHandlerFactory.create(this.consumeOrderPushNotificationUseCaseProvider, this.orderAutoCompleteNavigatorProvider);
            // The paired-order-cancel notifier is created inline and kept in no field. Nothing
            // else in the graph references it.
            this.pairedOrderCancelPushHandlerProvider = PairedOrderCancelHandlerFactory.create(this.consumeOrderPushNotificationUseCaseProvider, this.sensorTrackerHandlerProvider, PairedOrderCancelNotifierFactory.create());
            this.acknowledgeVehicleChangeReviewResultUseCaseProvider = new AcknowledgeVehicleChangeReviewResultProvider(appComponent);
            this.vehicleChangeApprovedNavigatorProvider = VehicleChangeApprovedNotifierFactory.create(this.activityProvider);
            // The approved and rejected handlers take the same review-result use case and the same
            // event sink. They differ only in their navigator.
            this.vehicleChangeApprovedHandlerProvider = VehicleChangeApprovedHandlerFactory.create(this.acknowledgeVehicleChangeReviewResultUseCaseProvider, this.sensorTrackerHandlerProvider, this.vehicleChangeApprovedNavigatorProvider);
            // From here to the HCaptchaVerifier provider, the lines set up its seven inputs,
            // including the HCaptchaMonitor provider built from the analytics, app config and
            // driver info adapters.
            this.appPreferencesProvider = new AppPreferencesProvider(appComponent);
            this.commonConfigProvider = new CommonConfigProvider(appComponent);
            this.otpGetConfigUseCaseProvider = new OtpGetConfigProvider(appComponent);
            this.argusProvider = new ArgusProvider(appComponent);
            this.appConfigProvider = new AppConfigProviderFactory(appComponent);
            this.driverInfoProvider = new DriverInfoProvider(appComponent);
            this.hCaptchaMonitorProvider = HCaptchaMonitorFactory.create(this.argusProvider, this.appConfigProvider, this.driverInfoProvider);
            this.currentTimeProvider = new CurrentTimeProvider(appComponent);
            this.appCoroutineDispatchersProvider = new AppCoroutineDispatchersProvider(appComponent);
            this.hCaptchaVerifierProvider = HCaptchaHandlerFactory.create(this.appLoggerProvider, this.appPreferencesProvider, this.commonConfigProvider, this.otpGetConfigUseCaseProvider, this.hCaptchaMonitorProvider, this.currentTimeProvider, this.appCoroutineDispatchersProvider);
            // The rejected-vehicle navigator is the only consumer of hCaptchaVerifierProvider,
            // which is not memoized here.
            this.vehicleChangeRejectedNavigatorProvider = VehicleChangeRejectedNotifierFactory.create(this.activityProvider, this.hCaptchaVerifierProvider);
            this.vehicleChangeRejectedHandlerProvider = VehicleChangeRejectedHandlerFactory.create(this.acknowledgeVehicleChangeReviewResultUseCaseProvider, this.sensorTrackerHandlerProvider, this.vehicleChangeRejectedNavigatorProvider);
            this.acknowledgeVehiclePairingOperationUseCaseProvider = new AcknowledgeVehiclePairingOperationProvider(appComponent);
            // The DRIVER_FLEET handler needs only the vehicle pairing use case. It is the last
            // handler built before the handler map.
            this.fleetAssignHandlerProvider = DriverFleetHandlerFactory.create(this.acknowledgeVehiclePairingOperationUseCaseProvider);
            // Push handlers keyed by push type; SBC status and Avira errors share one handler
            this.pushNotificationHandlersProvider = MapFactory.<PushNotificationType, NotificationHandler>builder(13)
                    .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, (Provider) this.assignOrderHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, (Provider) this.bundleOrderCancelHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, (Provider) this.orderCancelPushHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, (Provider) this.orderEditByUserPushHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, (Provider) this.orderEditByCsPushHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, (Provider) this.sbcAccountStatusHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, (Provider) this.sbcAccountStatusHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, (Provider) this.cancellationPenaltyHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, (Provider) this.orderAutoCompleteHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, (Provider) this.pairedOrderCancelPushHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, (Provider) this.vehicleChangeApprovedHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, (Provider) this.vehicleChangeRejectedHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, (Provider) this.fleetAssignHandlerProvider)
                    .build();
            // Must come after the handler map, the memoized dialog manager and the order push
            // navigator, because it receives them. It also takes the shared event channel and
            // registry, the activity and the logger.
            this.notificationSettingsImplProvider = NotificationDialogFactory.create(this.pushDialogManagerProvider, this.orderPushNavigatorProvider, (Provider) this.notificationEventChannelProvider, (Provider) this.notificationRegistryProvider, this.pushNotificationHandlersProvider, this.activityProvider, this.appLoggerProvider);
            // Memoized so the activity's push notification consumer is one instance for this
            // component.
            this.notificationSettingsProvider = DoubleCheck.provider((Provider) this.notificationSettingsImplProvider);
            this.podFailedReasonRepositoryProvider = new PodFailedReasonRepositoryProvider(appComponent);
            this.locationTempStoreRepositoryProvider = new LocationTempStoreRepositoryProvider(appComponent);
            this.orderRepositoryProvider = new OrderRepositoryProvider(appComponent);
            // The proof of delivery use case is built from the order repository adapter, and only
            // the view model factory consumes it.
            this.proofOfDeliveryUseCaseProvider = ProofOfDeliveryUseCaseFactory.create(this.orderRepositoryProvider);
            // monitorModule is used here and on the flow error reporter line. It is always the
            // MonitorModule that build supplied.
            this.orderFlowMonitorProvider = OrderFlowMonitorFactory.create(monitorModule, this.argusProvider);
            this.firebaseRemoteConfigProvider = new FirebaseRemoteConfigProvider(appComponent);
            // The reporter combines monitorModule, the AnalyticsTracker adapter and the
            // KeyValueStore adapter.
            this.flowErrorMonitorProvider = OrderFlowReporterFactory.create(monitorModule, this.argusProvider, this.firebaseRemoteConfigProvider);
            this.deliveryPerfectRateDataSourceProvider = new DeliveryPerfectRateDataSourceProvider(appComponent);
            this.deliveryPerfectRateRepositoryProvider = MissionRewardApiProvider.create(this.deliveryPerfectRateDataSourceProvider);
            // Assembled last because all ten of its inputs must exist first, with the
            // TopUpAmountHelperFactory provider created inline. It is not memoized here, and it is
            // the single entry of every view model map.
            this.podFailedReasonViewModelProvider = PodFailedReasonViewModelFactory.create(this.appLoggerProvider, this.sensorTrackerHandlerProvider, this.podFailedReasonRepositoryProvider, (Provider) TopUpAmountHelperFactory.create(), this.appCoroutineDispatchersProvider, this.locationTempStoreRepositoryProvider, this.proofOfDeliveryUseCaseProvider, this.orderFlowMonitorProvider, this.flowErrorMonitorProvider, this.deliveryPerfectRateRepositoryProvider);
        }

        /**
         * Injects in a fixed sequence: four AppComponent values, a new HCaptchaVerifier, two
         * memoized notification objects, a new LbsTrackingPolicy and, last, a new view model
         * factory. The AppComponent reads and create methods run again on each call. The two get
         * calls return the component's memoized instances, so a second activity injected by the
         * same component shares those two.
         */
        private RecordPodFailedReasonActivity injectRecordPodFailedReasonActivity(RecordPodFailedReasonActivity recordPodFailedReasonActivity) {
            AppCompatNotificationActivity_MembersInjector.injectSensorTrackHandler(recordPodFailedReasonActivity, Preconditions.checkNotNullFromProvides(this.appComponent.sensorTrackerHandler()));
            AppCompatNotificationActivity_MembersInjector.injectNotificationRepository(recordPodFailedReasonActivity, Preconditions.checkNotNullFromProvides(this.appComponent.notificationRepository()));
            AppCompatNotificationActivity_MembersInjector.injectDriverAccountRepository(recordPodFailedReasonActivity, Preconditions.checkNotNullFromProvides(this.appComponent.driverAccountRepository()));
            AppCompatNotificationActivity_MembersInjector.injectLoginSession(recordPodFailedReasonActivity, Preconditions.checkNotNullFromProvides(this.appComponent.loginSession()));
            AppCompatNotificationActivity_MembersInjector.injectHCaptchaUtil(recordPodFailedReasonActivity, createHCaptchaVerifier());
            // The proxy and consumer go through AppCompatNotificationActivityMembersInjector,
            // while the other base-class fields use AppCompatNotificationActivity_MembersInjector.
            AppCompatNotificationActivityMembersInjector.injectPushNotificationProxy(recordPodFailedReasonActivity, this.notificationObserverProvider.get());
            AppCompatNotificationActivityMembersInjector.injectPushNotificationConsumer(recordPodFailedReasonActivity, this.notificationSettingsProvider.get());
            AppCompatNotificationActivity_MembersInjector.injectLocationUploadHelper(recordPodFailedReasonActivity, createLbsTrackingPolicy());
            RecordPodFailedReasonActivityMembersInjector.injectViewModelFactory(recordPodFailedReasonActivity, createMapViewModelFactory());
            return recordPodFailedReasonActivity;
        }

        /**
         * Public entry point. It delegates to the private method and ignores the returned
         * activity.
         */
        @Override
        public void inject(RecordPodFailedReasonActivity recordPodFailedReasonActivity) {
            injectRecordPodFailedReasonActivity(recordPodFailedReasonActivity);
        }
    }

    /**
     * Each call returns a new, empty Builder. activityModule and appComponent must be supplied
     * before build.
     */
    public static PodFailedReasonComponent.Builder builder() {
        return new PodFailedReasonComponent.Builder();
    }
}
