/*
 * Builds a dependency graph for one activity from an AppComponent and an ActivityModule, then uses
 * it to fill the fields of WebTaskDetailActivity and TaskWebListFragment. builder() returns a
 * Builder that needs both inputs before build() creates WebTaskComponentImpl, whose constructor
 * wires every provider once in initialize. Small supplier classes turn AppComponent accessors into
 * providers. DoubleCheck wrappers keep one instance per component for activity-level objects. Two
 * maps keyed by push notification type route each type to a dialog displayer and a handler, and
 * both feed the notification presenter and the dialog push handler. The injection methods then
 * read from this graph or straight from AppComponent.
 */
package app.driver;

import androidx.lifecycle.ViewModel;

import dagger.internal.MapFactory;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.monitor.impl.HCaptchaMonitor;
import com.garterio.common_android.monitor.impl.WebViewMonitor;
import com.garterio.driver.module_task.mvp.ui.TaskWebListFragment;
import com.garterio.driver.module_task.mvp.ui.WebTaskDetailActivity;
import com.garterio.driver.module_task.mvp.viewmodel.WebTaskDetailViewModel;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.di.AppComponent;
import com.google.common.collect.ImmutableMap;

import java.util.Map;
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase;

public final class WebTaskComponent {
    /**
     * Holds every provider for one activity. The graph is built once, in the constructor, and
     * later injection calls only read from it.
     */
    static final class WebTaskComponentImpl implements MainComponent {

        /**
         * Calls appComponent.argus() on every get() and keeps nothing. In initialize it becomes
         * argusProvider, which feeds only the HCaptchaMonitor factory.
         */
        static final class ArgusSupplier implements Provider<AnalyticsTracker> {
            private final AppComponent appComponent;

            @Override
            public AnalyticsTracker get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.argus());
            }

            ArgusSupplier(AppComponent appComponent) {
                this.appComponent = appComponent;
            }
        }

        /**
         * Reads currentTimeProvider() anew on each get(). As timeProvider it feeds both the
         * hCaptcha verifier and the ad eligibility checker.
         */
        static final class CurrentTimeProviderSupplier implements Provider<TimeProvider> {
            private final AppComponent appComponent;

            @Override
            public TimeProvider get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.currentTimeProvider());
            }

            CurrentTimeProviderSupplier(AppComponent appComponent) {
                this.appComponent = appComponent;
            }
        }

        /**
         * Wraps commonConfigProvider(). In initialize it is stored as settingsStoreProvider and is
         * used only by the hCaptcha verifier factory.
         */
        static final class CommonConfigProviderSupplier implements Provider<CommonConfigStore> {
            private final AppComponent appComponent;

            @Override
            public CommonConfigStore get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.commonConfigProvider());
            }

            CommonConfigProviderSupplier(AppComponent appComponent) {
                this.appComponent = appComponent;
            }
        }

        /**
         * Wraps notificationRepository(). It is the repository input for
         * notificationSourceFlowProvider. injectActivityMembers instead reads the repository from
         * appComponent directly.
         */
        static final class NotificationRepositorySupplier implements Provider<FleetNotificationRepository> {
            private final AppComponent appComponent;

            @Override
            public FleetNotificationRepository get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.notificationRepository());
            }

            NotificationRepositorySupplier(AppComponent appComponent) {
                this.appComponent = appComponent;
            }
        }

        /**
         * Wraps driverInfoProvider(), typed as DeliveryRequest. It feeds the HCaptchaMonitor
         * factory together with argus and the app config.
         */
        static final class DriverInfoProviderSupplier implements Provider<DeliveryRequest> {
            private final AppComponent appComponent;

            @Override
            public DeliveryRequest get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.driverInfoProvider());
            }

            DriverInfoProviderSupplier(AppComponent appComponent) {
                this.appComponent = appComponent;
            }
        }

        /**
         * Wraps context(). It is turned into the ResourceResolver provider, which backs the bundle
         * order cancel, auto-complete and avira error dialog handlers.
         */
        static final class ContextSupplier implements Provider<Context> {
            private final AppComponent appComponent;

            @Override
            public Context get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.context());
            }

            ContextSupplier(AppComponent appComponent) {
                this.appComponent = appComponent;
            }
        }

        /**
         * Wraps appCoroutineDispatchers(), typed Triple3Holder. It goes to the hCaptcha verifier
         * and, through a raw cast, to the view model factory, which declares a
         * CoroutineContextProvider parameter.
         */
        static final class AppCoroutineDispatchersSupplier implements Provider<Triple3Holder> {
            private final AppComponent appComponent;

            @Override
            public Triple3Holder get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.appCoroutineDispatchers());
            }

            AppCoroutineDispatchersSupplier(AppComponent appComponent) {
                this.appComponent = appComponent;
            }
        }

        /**
         * Wraps appStoreRatingRepository(), typed AdTimestampStore. Stored as
         * adTimestampStoreProvider, it feeds only the ad eligibility checker.
         */
        static final class AppStoreRatingRepositorySupplier implements Provider<AdTimestampStore> {
            private final AppComponent appComponent;

            @Override
            public AdTimestampStore get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.appStoreRatingRepository());
            }

            AppStoreRatingRepositorySupplier(AppComponent appComponent) {
                this.appComponent = appComponent;
            }
        }

        /**
         * Wraps appPreferencesProvider(), typed FlagStore. Used only by the hCaptcha verifier
         * factory.
         */
        static final class AppPreferencesProviderSupplier implements Provider<FlagStore> {
            private final AppComponent appComponent;

            @Override
            public FlagStore get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.appPreferencesProvider());
            }

            AppPreferencesProviderSupplier(AppComponent appComponent) {
                this.appComponent = appComponent;
            }
        }

        /**
         * Wraps appLogger(). As appLoggerProvider it is shared by the presenter, several order
         * notifiers, the hCaptcha verifier and the dialog push handler. The injection methods
         * fetch the logger from appComponent instead.
         */
        static final class AppLoggerSupplier implements Provider<DriverLogger> {
            private final AppComponent appComponent;

            @Override
            public DriverLogger get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.appLogger());
            }

            AppLoggerSupplier(AppComponent appComponent) {
                this.appComponent = appComponent;
            }
        }

        /**
         * Wraps appConfigProvider(), typed DriverTripInfo. It is an input only to the
         * HCaptchaMonitor factory. createWebViewMonitor reads the same accessor directly.
         */
        static final class AppConfigProviderSupplier implements Provider<DriverTripInfo> {
            private final AppComponent appComponent;

            @Override
            public DriverTripInfo get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.appConfigProvider());
            }

            AppConfigProviderSupplier(AppComponent appComponent) {
                this.appComponent = appComponent;
            }
        }

        /**
         * Wraps sensorTrackerHandler(). As sensorTrackHandlerProvider it reaches the order push,
         * edit, paired cancel and vehicle change handlers. Through a raw cast it also reaches the
         * view model factory, whose parameter is declared as Provider<EventTracker>.
         */
        static final class SensorTrackerHandlerSupplier implements Provider<EventSink> {
            private final AppComponent appComponent;

            @Override
            public EventSink get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.sensorTrackerHandler());
            }

            SensorTrackerHandlerSupplier(AppComponent appComponent) {
                this.appComponent = appComponent;
            }
        }

        /**
         * Wraps otpGetConfigUseCase(), typed OtpCodeRequester. It is one of the seven inputs of
         * the hCaptcha verifier.
         */
        static final class OtpGetConfigUseCaseSupplier implements Provider<OtpCodeRequester> {
            private final AppComponent appComponent;

            @Override
            public OtpCodeRequester get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.otpGetConfigUseCase());
            }

            OtpGetConfigUseCaseSupplier(AppComponent appComponent) {
                this.appComponent = appComponent;
            }
        }

        /**
         * Wraps the SBC account status use case. Together with the avira supplier it builds the
         * single PushNotificationHandler that serves two map keys.
         */
        static final class ConsumeSbcAccountStatusUseCaseSupplier implements Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> {
            private final AppComponent appComponent;

            @Override
            public ConsumeSBCAccountStatusChangeNotificationUseCase get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
            }

            ConsumeSbcAccountStatusUseCaseSupplier(AppComponent appComponent) {
                this.appComponent = appComponent;
            }
        }

        /**
         * Wraps consumeAviraErrorUseCase(). It is the second input of the PushNotificationHandler
         * shared by the SBC and avira keys.
         */
        static final class ConsumeAviraErrorUseCaseSupplier implements Provider<ConsumeAviraErrorUseCase> {
            private final AppComponent appComponent;

            @Override
            public ConsumeAviraErrorUseCase get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.consumeAviraErrorUseCase());
            }

            ConsumeAviraErrorUseCaseSupplier(AppComponent appComponent) {
                this.appComponent = appComponent;
            }
        }

        /**
         * Wraps the vehicle change review acknowledgement use case. The approved and rejected
         * vehicle change handlers both receive this same provider.
         */
        static final class AcknowledgeVehicleChangeReviewResultUseCaseProvider implements Provider<AcknowledgeVehicleChangeReviewResultUseCase> {
            private final AppComponent appComponent;

            @Override
            public AcknowledgeVehicleChangeReviewResultUseCase get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.acknowledgeVehicleChangeReviewResultUseCase());
            }

            AcknowledgeVehicleChangeReviewResultUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }
        }

        /**
         * Wraps acknowledgeVehiclePairingOperationUseCase(), typed VehiclePairingUseCase. It is
         * the only input of the driver fleet handler.
         */
        static final class AcknowledgeVehiclePairingOperationUseCaseProvider implements Provider<VehiclePairingUseCase> {
            private final AppComponent appComponent;

            @Override
            public VehiclePairingUseCase get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.acknowledgeVehiclePairingOperationUseCase());
            }

            AcknowledgeVehiclePairingOperationUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }
        }

        /**
         * Wraps the order push consumption use case. Six handlers take it: assign, order cancel,
         * edit by user, edit by CS, auto-complete and paired order cancel.
         */
        static final class ConsumeOrderPushNotificationUseCaseSupplier implements Provider<ConsumeOrderPushNotificationUseCase> {
            private final AppComponent appComponent;

            @Override
            public ConsumeOrderPushNotificationUseCase get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.consumeOrderPushNotificationUseCase());
            }

            ConsumeOrderPushNotificationUseCaseSupplier(AppComponent appComponent) {
                this.appComponent = appComponent;
            }
        }

        /**
         * Wraps consumeBundleOrderCancelPushNotificationUseCase(). It feeds only the bundle order
         * cancel handler.
         */
        static final class ConsumeBundleOrderCancelUseCaseSupplier implements Provider<ConsumeBundleOrderCancelPushUseCase> {
            private final AppComponent appComponent;

            @Override
            public ConsumeBundleOrderCancelPushUseCase get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.consumeBundleOrderCancelPushNotificationUseCase());
            }

            ConsumeBundleOrderCancelUseCaseSupplier(AppComponent appComponent) {
                this.appComponent = appComponent;
            }
        }

        /**
         * Wraps consumeCancellationPenaltyChangedNotificationUseCase(), typed
         * CancellationPenaltyUseCase. It feeds only the penalty changed handler.
         */
        static final class ConsumeCancellationPenaltyUseCaseSupplier implements Provider<CancellationPenaltyUseCase> {
            private final AppComponent appComponent;

            @Override
            public CancellationPenaltyUseCase get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
            }

            ConsumeCancellationPenaltyUseCaseSupplier(AppComponent appComponent) {
                this.appComponent = appComponent;
            }
        }

        /**
         * Wraps constantsProvider(), typed TextFormat. As textFormatProvider it reaches the
         * assign, order cancel, edit by CS and auto-complete notifiers.
         */
        static final class ConstantsProviderSupplier implements Provider<TextFormat> {
            private final AppComponent appComponent;

            @Override
            public TextFormat get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.constantsProvider());
            }

            ConstantsProviderSupplier(AppComponent appComponent) {
                this.appComponent = appComponent;
            }
        }

        private final WebTaskComponentImpl webTaskComponentImpl = this;
        private Provider<NotificationEventChannel> notificationEventChannelProvider;
        private Provider<OrderDetailNavigator> orderDetailNavigatorProvider;
        private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;
        private Provider<BundleOrderCancelDialogHandler> bundleOrderCancelDialogHandlerProvider;
        private Provider<CommonConfigStore> settingsStoreProvider;
        private Provider<VehicleChangeApprovedHandler> vehicleChangeApprovedHandlerProvider;
        private Provider<CancellationPenaltyUseCase> cancellationPenaltyUseCaseProvider;
        private Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelPushUseCaseProvider;
        private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider;
        private Provider<NotificationPresenter> notificationPresenterProvider;
        private Provider<DriverLogger> appLoggerProvider;
        private Provider<AdTimestampStore> adTimestampStoreProvider;
        private Provider<AnalyticsTracker> argusProvider;
        private Provider<LocationCheckResultLauncher> locationCheckResultLauncherProvider;
        private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider;
        private Provider<VehiclePairingUseCase> acknowledgeVehiclePairingOperationUseCaseProvider;
        private Provider<PushNotificationSettings> notificationStateProvider;
        private Provider<AdEligibilityChecker> adEligibilityCheckerProvider;
        private Provider<Triple3Holder> appCoroutineDispatchersProvider;
        private Provider<DriverTripInfo> appConfigProvider;
        private Provider<OrderDetailLauncher> orderDetailLauncherProvider;
        private Provider<OrderNavigator> orderNavigatorProvider;
        private Provider<BundleOrderCancelHandler> bundleOrderCancelHandlerProvider;
        private Provider<CancellationPenaltyHandler> cancellationPenaltyHandlerProvider;
        private Provider<ResourceResolver> resourceProviderProvider;
        private Provider<AssignOrderHandler> assignOrderHandlerProvider;
        private Provider<FlagStore> appPreferencesProvider;
        private Provider<NotificationObserver> notificationObserverProvider;
        /**
         * Holds the uncached dialog push handler. notificationObserverProvider has the same type
         * but wraps this one in DoubleCheck, and only that cached one is handed to the activity.
         */
        private Provider<NotificationObserver> dialogPushHandlerProvider;
        private Provider<NotificationFilter> notificationFilterProvider;
        private Provider<NotificationConsumer> notificationConsumerProvider;
        private Provider<AviraErrorDialogHandler> aviraErrorDialogHandlerProvider;
        private Provider<FragmentActivity> fragmentActivityProvider;
        private Provider<OtpCodeRequester> otpCodeRequesterProvider;
        private Provider<FragmentManager> fragmentManagerProvider;
        private Provider<WebTaskDetailViewModel> webTaskDetailViewModelProvider;
        private Provider<OrderCancelPushHandler> orderCancelPushHandlerProvider;
        private Provider<OrderAutoCompleteDialogHandler> orderAutoCompleteDialogHandlerProvider;
        private Provider<OrderEditByUserPushHandler> orderEditByUserPushHandlerProvider;
        private Provider<PairedOrderCancelPushHandler> pairedOrderCancelPushHandlerProvider;
        private Provider<OrderEditPushHandler> orderEditPushHandlerProvider;
        private Provider<OrderEditByCsPushHandler> orderEditByCsPushHandlerProvider;
        private Provider<OrderPushNavigator> orderPushNavigatorProvider;
        private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;
        private Provider<FleetAssignHandler> fleetAssignHandlerProvider;
        private Provider<DriverRatingsNavigator> driverRatingsNavigatorProvider;
        private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSbcAccountStatusUseCaseProvider;
        private Provider<Context> contextProvider;
        private Provider<TimeProvider> timeProvider;
        private Provider<OrderDetailNavigator> orderCancelNavigatorProvider;
        private Provider<VehicleChangeCaptchaHandler> vehicleChangeCaptchaHandlerProvider;
        private Provider<HCaptchaVerifier> hCaptchaVerifierProvider;
        private Provider<DeliveryRequest> driverInfoProvider;
        private Provider<FleetNotificationRepository> notificationRepositoryProvider;
        private Provider<NotificationSourceFlow> notificationSourceFlowProvider;
        private Provider<PushDialogResultListener> pushDialogResultListenerProvider;
        private Provider<OrderDetailLocationNavigator> orderDetailLocationNavigatorProvider;
        private Provider<Map<PushNotificationType, NotificationDisplayer>> notificationDisplayerMapProvider;
        private Provider<VehicleChangeRequestHandler> vehicleChangeRequestHandlerProvider;
        private Provider<NotificationSettings> notificationSettingsProvider;
        private Provider<Map<PushNotificationType, NotificationHandler>> notificationHandlerMapProvider;
        private Provider<OrderAutoCompleteHandler> orderAutoCompleteHandlerProvider;
        /**
         * Kept for the injection methods and the create helpers, which call its accessors directly
         * on each use instead of going through the supplier fields.
         */
        private final AppComponent appComponent;
        private Provider<TextFormat> textFormatProvider;
        private Provider<EventSink> sensorTrackHandlerProvider;
        private Provider<PushNotificationHandler> pushNotificationHandlerProvider;

        /**
         * appComponent is stored before initialize runs. The whole provider graph is then built
         * once for this component instance.
         */
        private WebTaskComponentImpl(ActivityModule activityModule, AppComponent appComponent) {
            this.appComponent = appComponent;
            this.initialize(activityModule, appComponent);
        }

        /**
         * Builds a new monitor on every call from three values read straight from appComponent.
         * This one is separate from the HCaptchaMonitor that initialize builds from the same three
         * accessors through suppliers.
         */
        private WebViewMonitor createWebViewMonitor() {
            return new WebViewMonitor(Preconditions.checkNotNullFromComponent(this.appComponent.argus()), Preconditions.checkNotNullFromComponent(this.appComponent.appConfigProvider()), Preconditions.checkNotNullFromComponent(this.appComponent.driverInfoProvider()));
        }

        /**
         * Returns a new tracker on every call, each with its own new WebViewMonitor. The activity
         * and the fragment therefore never share a tracker.
         */
        private WebViewTracker createWebViewTrackHandler() {
            return new WebViewTracker(Preconditions.checkNotNullFromComponent(this.appComponent.appLogger()), Preconditions.checkNotNullFromComponent(this.appComponent.sensorTrackerHandler()), this.createWebViewMonitor());
        }

        /**
         * Only WebTaskDetailViewModel is registered here. Asking the factory for any other
         * ViewModel class finds no entry in this map.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> createViewModelMap() {
            // The raw cast is needed because Provider<WebTaskDetailViewModel> is not a subtype of
            // Provider<ViewModel> under Java generics.
            return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(WebTaskDetailViewModel.class, (Provider) this.webTaskDetailViewModelProvider);
        }

        /**
         * Builds a new factory on each call. Both injection methods call it, so they get distinct
         * factory objects over the same webTaskDetailViewModelProvider.
         */
        private MapViewModelFactory createViewModelFactory() {
            return new MapViewModelFactory(this.createViewModelMap());
        }

        /**
         * Each factory call below captures the current value of the fields passed to it. A field
         * must therefore be assigned on an earlier line than any factory that takes it; moving a
         * line above its inputs would pass a null provider into the graph.
         */
        private void initialize(ActivityModule activityModule, AppComponent appComponent) {
            this.notificationRepositoryProvider = new NotificationRepositorySupplier(appComponent);
            // DoubleCheck.provider keeps the first get() result and returns it on later calls. The
            // notification source flow and the dialog push handler therefore share one event
            // channel per component.
            this.notificationEventChannelProvider = DoubleCheck.provider(NotificationEventChannelFactory.create());
            this.notificationSourceFlowProvider = NotificationViewModelFactory.createInstance(this.notificationRepositoryProvider, (Provider) this.notificationEventChannelProvider);
            this.notificationSettingsProvider = DoubleCheck.provider(PresenterModelFactory.getInstance());
            // notificationSettingsProvider is cached, so the state provider wraps that single
            // instance. injectActivityMembers hands the same cached settings object to the
            // activity as its push notification proxy.
            this.notificationStateProvider = DoubleCheck.provider(NotificationStateFactory.createInstance((Provider) this.notificationSettingsProvider));
            this.contextProvider = new ContextSupplier(appComponent);
            // The resource resolver is not cached. Each dialog handler built from it asks for its
            // own resolver.
            this.resourceProviderProvider = ContextHelperFactory.create(this.contextProvider);
            this.bundleOrderCancelDialogHandlerProvider = BundleOrderCancelDialogHandlerFactory.create(this.resourceProviderProvider);
            this.orderAutoCompleteDialogHandlerProvider = OrderAutoCompleteDialogHandlerFactory.create(this.resourceProviderProvider);
            this.aviraErrorDialogHandlerProvider = StoreFactory.create(this.resourceProviderProvider);
            // Maps each push type to the provider of its dialog displayer. The builder is sized
            // for 13 entries and exactly 13 keys are put. The handler map built further down uses
            // the same 13 keys.
            this.notificationDisplayerMapProvider = MapFactory.<PushNotificationType, NotificationDisplayer>builder(13)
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
                    .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, (Provider) FleetAssignDialogHandlerFactory.getInstance()).build();
            this.appLoggerProvider = new AppLoggerSupplier(appComponent);
            // Cached per component, so the presenter and the bundle order cancel launcher work
            // with one FragmentManager taken from activityModule.
            this.fragmentManagerProvider = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModule));
            this.notificationPresenterProvider = NotificationPresenterFactory.create((Provider) this.notificationSourceFlowProvider, (Provider) this.notificationStateProvider, this.notificationDisplayerMapProvider, this.appLoggerProvider, this.fragmentManagerProvider);
            // The presenter provider itself is not cached. Only this cached consumer reaches the
            // dialog push handler, so one presenter instance serves the component.
            this.notificationConsumerProvider = DoubleCheck.provider((Provider) this.notificationPresenterProvider);
            // The FragmentActivity from activityModule is cached here and reused by the dialog
            // listener, the order navigators, the vehicle change notifiers and the dialog push
            // handler.
            this.fragmentActivityProvider = DoubleCheck.provider(ActivityProvider.create(activityModule));
            this.pushDialogResultListenerProvider = DialogFactory.create(this.fragmentActivityProvider);
            // The filter is the cached PushDialogResultListener, so repeated get() calls return
            // the listener built first.
            this.notificationFilterProvider = DoubleCheck.provider((Provider) this.pushDialogResultListenerProvider);
            this.consumeOrderPushNotificationUseCaseProvider = new ConsumeOrderPushNotificationUseCaseSupplier(appComponent);
            // Cached once per component, so every order notifier that takes it shares one
            // LocationCheckResultLauncher.
            this.locationCheckResultLauncherProvider = DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModule));
            this.textFormatProvider = new ConstantsProviderSupplier(appComponent);
            this.sensorTrackHandlerProvider = new SensorTrackerHandlerSupplier(appComponent);
            this.orderPushNavigatorProvider = AssignOrderNotifierFactory.create(this.locationCheckResultLauncherProvider, this.fragmentActivityProvider, this.appLoggerProvider, this.textFormatProvider, this.sensorTrackHandlerProvider);
            // Each order handler below pairs a consumption use case with a notifier or navigator;
            // this one joins the order push use case with the assign order navigator.
            this.assignOrderHandlerProvider = AssignOrderHandlerFactory.create(this.consumeOrderPushNotificationUseCaseProvider, this.orderPushNavigatorProvider);
            this.consumeBundleOrderCancelPushUseCaseProvider = new ConsumeBundleOrderCancelUseCaseSupplier(appComponent);
            this.orderDetailLauncherProvider = BundleOrderCancelNotifierFactory.create(this.fragmentManagerProvider);
            this.bundleOrderCancelHandlerProvider = BundleOrderCancelHandlerFactory.create(this.consumeBundleOrderCancelPushUseCaseProvider, this.orderDetailLauncherProvider);
            this.orderCancelNavigatorProvider = OrderCancelNotifierFactory.create(this.textFormatProvider, this.appLoggerProvider);
            this.orderCancelPushHandlerProvider = OrderCancelHandlerFactory.create(this.consumeOrderPushNotificationUseCaseProvider, this.orderCancelNavigatorProvider);
            this.orderEditPushHandlerProvider = OrderEditByUserNotifierFactory.create(this.appLoggerProvider, this.locationCheckResultLauncherProvider, this.sensorTrackHandlerProvider, this.fragmentActivityProvider);
            this.orderEditByUserPushHandlerProvider = OrderEditByUserHandlerFactory.create(this.consumeOrderPushNotificationUseCaseProvider, this.orderEditPushHandlerProvider);
            this.orderDetailLocationNavigatorProvider = OrderEditByCsNotifierFactory.create(this.textFormatProvider, this.appLoggerProvider, this.sensorTrackHandlerProvider, this.locationCheckResultLauncherProvider, this.fragmentActivityProvider);
            this.orderEditByCsPushHandlerProvider = OrderEditByCsHandlerFactory.create(this.consumeOrderPushNotificationUseCaseProvider, this.orderDetailLocationNavigatorProvider);
            this.consumeSbcAccountStatusUseCaseProvider = new ConsumeSbcAccountStatusUseCaseSupplier(appComponent);
            this.consumeAviraErrorUseCaseProvider = new ConsumeAviraErrorUseCaseSupplier(appComponent);
            // One handler is built from both the SBC and avira use cases. The handler map
            // registers this same provider under both of those keys.
            this.pushNotificationHandlerProvider = AccountStatusHandlerFactory.create(this.consumeSbcAccountStatusUseCaseProvider, this.consumeAviraErrorUseCaseProvider);
            this.cancellationPenaltyUseCaseProvider = new ConsumeCancellationPenaltyUseCaseSupplier(appComponent);
            this.orderNavigatorProvider = NotificationActivityFactory.create(this.fragmentActivityProvider);
            this.cancellationPenaltyHandlerProvider = PenaltyChangedHandlerFactory.create(this.cancellationPenaltyUseCaseProvider, this.orderNavigatorProvider);
            this.orderDetailNavigatorProvider = AutoCompleteNotifierFactory.create(this.textFormatProvider);
            this.orderAutoCompleteHandlerProvider = AutoCompleteHandlerFactory.create(this.consumeOrderPushNotificationUseCaseProvider, this.orderDetailNavigatorProvider);
            // The paired order cancel notifier is created inline and is not kept in a field,
            // because nothing else in this graph needs it.
            this.pairedOrderCancelPushHandlerProvider = PairedOrderCancelHandlerFactory.create(this.consumeOrderPushNotificationUseCaseProvider, this.sensorTrackHandlerProvider, PairedOrderCancelNotifierFactory.create());
            this.acknowledgeVehicleChangeReviewResultUseCaseProvider = new AcknowledgeVehicleChangeReviewResultUseCaseProvider(appComponent);
            this.driverRatingsNavigatorProvider = VehicleChangeApprovedNotifierFactory.create(this.fragmentActivityProvider);
            this.vehicleChangeApprovedHandlerProvider = VehicleChangeApprovedHandlerFactory.create(this.acknowledgeVehicleChangeReviewResultUseCaseProvider, this.sensorTrackHandlerProvider, this.driverRatingsNavigatorProvider);
            this.appPreferencesProvider = new AppPreferencesProviderSupplier(appComponent);
            this.settingsStoreProvider = new CommonConfigProviderSupplier(appComponent);
            this.otpCodeRequesterProvider = new OtpGetConfigUseCaseSupplier(appComponent);
            this.argusProvider = new ArgusSupplier(appComponent);
            this.appConfigProvider = new AppConfigProviderSupplier(appComponent);
            this.driverInfoProvider = new DriverInfoProviderSupplier(appComponent);
            this.hCaptchaMonitorProvider = HCaptchaMonitorFactory.create(this.argusProvider, this.appConfigProvider, this.driverInfoProvider);
            this.timeProvider = new CurrentTimeProviderSupplier(appComponent);
            this.appCoroutineDispatchersProvider = new AppCoroutineDispatchersSupplier(appComponent);
            // The verifier takes seven inputs. Its only user is the vehicle change rejected
            // notifier on the next line, so only the rejected path reaches hCaptcha.
            this.hCaptchaVerifierProvider = HCaptchaHandlerFactory.create(this.appLoggerProvider, this.appPreferencesProvider, this.settingsStoreProvider, this.otpCodeRequesterProvider, this.hCaptchaMonitorProvider, this.timeProvider, this.appCoroutineDispatchersProvider);
            this.vehicleChangeCaptchaHandlerProvider = VehicleChangeRejectedNotifierFactory.create(this.fragmentActivityProvider, this.hCaptchaVerifierProvider);
            this.vehicleChangeRequestHandlerProvider = VehicleChangeRejectedHandlerFactory.create(this.acknowledgeVehicleChangeReviewResultUseCaseProvider, this.sensorTrackHandlerProvider, this.vehicleChangeCaptchaHandlerProvider);
            this.acknowledgeVehiclePairingOperationUseCaseProvider = new AcknowledgeVehiclePairingOperationUseCaseProvider(appComponent);
            this.fleetAssignHandlerProvider = DriverFleetHandlerFactory.create(this.acknowledgeVehiclePairingOperationUseCaseProvider);
            // Maps each push type to its handler provider. The builder is sized for 13 entries and
            // 13 keys follow. NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED and NOTIFICATION_AVIRA_ERROR
            // both point at pushNotificationHandlerProvider.
            this.notificationHandlerMapProvider = MapFactory.<PushNotificationType, NotificationHandler>builder(13)
                    .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, (Provider) this.assignOrderHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, (Provider) this.bundleOrderCancelHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, (Provider) this.orderCancelPushHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, (Provider) this.orderEditByUserPushHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, (Provider) this.orderEditByCsPushHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, (Provider) this.pushNotificationHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, (Provider) this.pushNotificationHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, (Provider) this.cancellationPenaltyHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, (Provider) this.orderAutoCompleteHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, (Provider) this.pairedOrderCancelPushHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, (Provider) this.vehicleChangeApprovedHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, (Provider) this.vehicleChangeRequestHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, (Provider) this.fleetAssignHandlerProvider).build();
            // Joins the pieces built above: the cached presenter consumer, the dialog filter, the
            // shared event channel, the notification state, the handler map, the activity and the
            // logger. All of them must already be assigned here.
            this.dialogPushHandlerProvider = NotificationDialogFactory.create(this.notificationConsumerProvider, this.notificationFilterProvider, (Provider) this.notificationEventChannelProvider, (Provider) this.notificationStateProvider, this.notificationHandlerMapProvider, this.fragmentActivityProvider, this.appLoggerProvider);
            // Caching makes the activity receive the same dialog push handler for the lifetime of
            // this component.
            this.notificationObserverProvider = DoubleCheck.provider((Provider) this.dialogPushHandlerProvider);
            this.adTimestampStoreProvider = new AppStoreRatingRepositorySupplier(appComponent);
            this.adEligibilityCheckerProvider = DocumentSubmitFactory.create(this.adTimestampStoreProvider, this.timeProvider);
            // This provider is not cached: each get() builds a new WebTaskDetailViewModel. The two
            // raw casts let the Triple3Holder and EventSink suppliers stand where
            // CoroutineContextProvider and EventTracker providers are declared, so the supplied
            // objects must be usable as those types when the view model is built.
            this.webTaskDetailViewModelProvider = WebTaskDetailViewModelFactory.create(this.adEligibilityCheckerProvider, (Provider) this.appCoroutineDispatchersProvider, (Provider) this.sensorTrackHandlerProvider);
        }

        @Override
        public void injectWebTaskDetailActivity(WebTaskDetailActivity activity) {
            this.injectActivityMembers(activity);
        }

        @Override
        public void injectTaskWebListFragment(TaskWebListFragment fragment) {
            this.injectFragmentMembers(fragment);
        }

        /**
         * Fills fields in three groups, in the order
         * GlobalWebViewNotificationActivityMembersInjector, WebViewActivityInjector,
         * WebTaskDetailActivityMembersInjector. The logger, sensor handler and driver account
         * repository are each fetched from appComponent once for every group that writes them.
         * Only the notification consumer and the push proxy come from the cached graph.
         */
        private WebTaskDetailActivity injectActivityMembers(WebTaskDetailActivity instance) {
            GlobalWebViewNotificationActivityMembersInjector.injectSensorTrackHandler(instance, Preconditions.checkNotNullFromComponent(this.appComponent.sensorTrackerHandler()));
            GlobalWebViewNotificationActivityMembersInjector.injectWebViewTrackHandler(instance, this.createWebViewTrackHandler());
            GlobalWebViewNotificationActivityMembersInjector.injectNotificationRepository(instance, Preconditions.checkNotNullFromComponent(this.appComponent.notificationRepository()));
            GlobalWebViewNotificationActivityMembersInjector.injectArgus(instance, Preconditions.checkNotNullFromComponent(this.appComponent.argus()));
            GlobalWebViewNotificationActivityMembersInjector.injectPushNotificationConsumer(instance, this.notificationObserverProvider.get());
            GlobalWebViewNotificationActivityMembersInjector.injectPushNotificationProxy(instance, this.notificationSettingsProvider.get());
            WebViewActivityInjector.injectLocationTempStoreRepository(instance, Preconditions.checkNotNullFromComponent(this.appComponent.locationTempStoreRepository()));
            WebViewActivityInjector.injectDriverAccountRepository(instance, Preconditions.checkNotNullFromComponent(this.appComponent.driverAccountRepository()));
            WebViewActivityInjector.injectSensorTrackHandler(instance, Preconditions.checkNotNullFromComponent(this.appComponent.sensorTrackerHandler()));
            WebViewActivityInjector.injectAppLogger(instance, Preconditions.checkNotNullFromComponent(this.appComponent.appLogger()));
            WebTaskDetailActivityMembersInjector.setViewModelFactory(instance, this.createViewModelFactory());
            WebTaskDetailActivityMembersInjector.setDriverAccountRepository(instance, Preconditions.checkNotNullFromComponent(this.appComponent.driverAccountRepository()));
            WebTaskDetailActivityMembersInjector.setAppLogger(instance, Preconditions.checkNotNullFromComponent(this.appComponent.appLogger()));
            return instance;
        }

        /**
         * Uses none of the notification providers. Every value comes straight from appComponent,
         * except the view model factory and the web view tracker, which are built fresh for this
         * call.
         */
        private TaskWebListFragment injectFragmentMembers(TaskWebListFragment instance) {
            TaskWebListFragmentMembersInjector.injectAppLogger(instance, Preconditions.checkNotNullFromComponent(this.appComponent.appLogger()));
            TaskWebListFragmentMembersInjector.injectLocationTempStoreRepository(instance, Preconditions.checkNotNullFromComponent(this.appComponent.locationTempStoreRepository()));
            TaskWebListFragmentMembersInjector.injectDriverAccountRepository(instance, Preconditions.checkNotNullFromComponent(this.appComponent.driverAccountRepository()));
            TaskWebListFragmentMembersInjector.injectViewModelFactory(instance, this.createViewModelFactory());
            TaskWebListFragmentMembersInjector.injectSensorTrackHandler(instance, Preconditions.checkNotNullFromComponent(this.appComponent.sensorTrackerHandler()));
            TaskWebListFragmentMembersInjector.injectWebViewTrackHandler(instance, this.createWebViewTrackHandler());
            return instance;
        }

    }

    /**
     * Collects the two required inputs. Each setter returns the builder so calls can be chained,
     * and build() may be called only after both have been set.
     */
    static final class Builder implements MainComponent.Builder {
        private AppComponent appComponent;
        private ActivityModule activityModule;

        @Override
        public final MainComponent.Builder appComponent(AppComponent component) {
            return this.setAppComponent(component);
        }

        @Override
        public final MainComponent.Builder activityModule(ActivityModule module) {
            return this.setActivityModule(module);
        }

        private Builder() {
            super();
        }

        /**
         * The component is passed through Preconditions.checkNotNull before it is stored; calling
         * the setter again replaces the earlier value.
         */
        public final Builder setAppComponent(AppComponent component) {
            this.appComponent = Preconditions.checkNotNull(component);
            return this;
        }

        public final Builder setActivityModule(ActivityModule module) {
            this.activityModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Both inputs are checked with checkBuilderRequirement before the component is built. Each
         * build() call creates a new component with its own cached instances.
         */
        @Override
        public final MainComponent build() {
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(this.activityModule, ActivityModule.class);
            return new WebTaskComponentImpl(this.activityModule, this.appComponent);
        }

    }

    /**
     * Returns a new, empty Builder on every call, so no builder state is shared between
     * components.
     */
    public static MainComponent.Builder builder() {
        Builder builder = new Builder();
        return builder;

    }

}
