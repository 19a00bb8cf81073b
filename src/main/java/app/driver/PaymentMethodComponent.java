/*
 * Builds the objects a PaymentMethodActivity needs and puts them into its injected fields, using
 * Dagger's internal helpers. A caller gets a Builder from createBuilder, supplies an AppComponent
 * and an ActivityModule, and build() returns a PaymentMethodComponentImpl whose constructor
 * assigns every provider field once, in initialize. App-wide objects come from the AppComponent,
 * either through small Source providers or through direct calls. Activity-level objects such as
 * the FragmentActivity and FragmentManager come from the ActivityModule and are cached per
 * component with DoubleCheck. inject then gives the activity its notification members, a
 * NotificationObserver fed by two 13-entry maps keyed by PushNotificationType, and a view-model
 * factory whose one entry yields PaymentMethodViewModel.
 */
package app.driver;

import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;

import androidx.lifecycle.ViewModel;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.monitor.impl.HCaptchaMonitor;
import com.garterio.driver.module_personal_center.mvvm.view.PaymentMethodActivity;
import com.garterio.driver.module_personal_center.mvvm.viewmodel.PaymentMethodViewModel;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.di.AppComponent;
import com.google.common.collect.ImmutableMap;

import java.util.Map;
import javax.inject.Provider;
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase;

/**
 * Holds no state of its own. createBuilder is the way in, and the two nested types do the work.
 */
public final class PaymentMethodComponent {

    /**
     * Collects the two required inputs in any order. A setter may be called again, and the last
     * non-null value wins. build refuses to run until both inputs are set.
     */
    static final class Builder implements PaymentMethodActivityComponent.Builder {
        private ActivityModule activityModule;
        private AppComponent appComponent;

        /**
         * Private, so outside callers must go through createBuilder.
         */
        private Builder() {}

        @Override
        public PaymentMethodActivityComponent.Builder setActivityModule(ActivityModule module) {
            // Forwards to the fluent method, so the interface path gets the same null check as a
            // direct call.
            return activityModule(module);
        }

        @Override
        public PaymentMethodActivityComponent.Builder setAppComponent(AppComponent appComponent) {
            // Same forwarding as setActivityModule; the null check lives in appComponent(...).
            return appComponent(appComponent);
        }

        public Builder appComponent(AppComponent appComponent) {
            // checkNotNull throws NullPointerException right here, at set time, so a null never
            // reaches build.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder activityModule(ActivityModule activityModule) {
            // Fails fast on null in the same way as appComponent(...).
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        @Override
        public PaymentMethodActivityComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing class.
            // appComponent is checked first, so if neither input was set the error names
            // AppComponent.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);

            // Each call makes a new component with its own DoubleCheck caches. Two builds from one
            // Builder therefore share both inputs but none of the cached activity-level objects.
            return new PaymentMethodComponentImpl(activityModule, appComponent);
        }
    }

    /**
     * Returns a fresh, empty Builder on every call. The interface return type limits callers to
     * the two setters and build.
     */
    public static PaymentMethodActivityComponent.Builder createBuilder() {
        return new Builder();
    }


    /**
     * One instance per build(). Provider fields are wired once in the constructor and read later
     * by inject. The stored appComponent serves the members that injection reads directly instead
     * of through a provider.
     */
    static final class PaymentMethodComponentImpl implements PaymentMethodActivityComponent {
        /**
         * All provider fields below are assigned in initialize. Those wrapped in DoubleCheck yield
         * one instance per component; the rest pass each get to their factory or Source.
         */
        private Provider<OrderDetailNavigator> orderAutoCompleteActionProvider;

        /**
         * Cached with DoubleCheck. notificationSourceFlowProvider and
         * pushNotificationManagerImplProvider both take it, so within one component they reach the
         * same channel.
         */
        private Provider<NotificationEventChannel> notificationEventChannelProvider;

        private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSbcAccountStatusChangeNotificationUseCaseProvider;

        private Provider<DeliveryRequest> driverInfoProvider;

        private Provider<EventSink> sensorTrackerHandlerProvider;

        private Provider<Context> contextProvider;

        private Provider<OrderNavigator> cancellationPenaltyActionProvider;

        private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;

        private Provider<OrderDetailNavigator> orderCancelActionProvider;

        private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider;

        private Provider<CancellationPenaltyUseCase> consumeCancellationPenaltyChangedNotificationUseCaseProvider;

        private Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelPushNotificationUseCaseProvider;

        private Provider<NotificationObserver> pushNotificationManagerImplProvider;

        private Provider<AssignOrderHandler> assignOrderHandlerProvider;

        private Provider<AnalyticsTracker> argusProvider;

        private Provider<FlagStore> appPreferencesProvider;

        private Provider<PaymentDriverService> paymentRepositoryProvider;

        private Provider<Triple3Holder> appCoroutineDispatchersProvider;

        private Provider<DriverTripInfo> appConfigProvider;

        private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider;

        private Provider<ResourceResolver> pushDialogHelperProvider;

        private Provider<AviraErrorDialogHandler> aviraErrorDialogHandlerProvider;

        private Provider<VehiclePairingUseCase> acknowledgeVehiclePairingOperationUseCaseProvider;

        /**
         * Cached. Both the notification presenter and the notification manager take this provider,
         * so they share one instance.
         */
        private Provider<NotificationFilterImpl> notificationFilterImplProvider;

        private Provider<TextFormat> constantsProvider;

        private Provider<CommonConfigStore> commonConfigProvider;

        private Provider<CancellationPenaltyHandler> cancellationPenaltyHandlerProvider;

        private Provider<NotificationPresenter> notificationPresenterImplProvider;

        private Provider<NotificationFilter> notificationFilterProvider;

        private Provider<DriverLogger> appLoggerProvider;

        private Provider<NotificationObserver> pushNotificationManagerProvider;

        private Provider<OrderDetailLauncher> bundleOrderCancelActionProvider;

        private Provider<BundleOrderCancelHandler> bundleOrderCancelHandlerProvider;

        private Provider<BundleOrderCancelDialogHandler> bundleOrderCancelDialogHandlerProvider;

        private Provider<NotificationConsumer> notificationPresenterProvider;

        /**
         * Comes from the ActivityModule and is cached, so every notifier and action that takes it
         * gets the same activity.
         */
        private Provider<FragmentActivity> fragmentActivityProvider;

        private Provider<LocationCheckResultLauncher> orderNavigatorProvider;

        private Provider<PaymentMethodViewModel> paymentMethodViewModelProvider;

        private Provider<OtpCodeRequester> otpGetConfigUseCaseProvider;

        private Provider<PairedOrderCancelPushHandler> pairedOrderCancelPushHandlerProvider;

        private Provider<FragmentManager> fragmentManagerProvider;

        private Provider<OrderEditByUserPushHandler> orderEditByUserPushHandlerProvider;

        private Provider<OrderEditPushHandler> orderEditByUserActionProvider;

        /**
         * Per-type handler map, built in initialize with the same 13 keys as
         * pushNotificationMapProvider.
         */
        private Provider<Map<PushNotificationType, NotificationHandler>> pushNotificationOrderMapProvider;

        private Provider<OrderPushNavigator> assignOrderActionProvider;

        private Provider<OrderDetailLocationNavigator> orderEditByCsActionProvider;

        private Provider<DriverRatingsNavigator> vehicleChangeApprovedActionProvider;

        private Provider<PushNotificationHandler> accountStatusAlertHandlerProvider;

        private Provider<FleetAssignHandler> fleetNotificationHandlerProvider;

        private Provider<TimeProvider> currentTimeProvider;

        private Provider<VehicleChangeApprovedHandler> vehicleChangeApprovedHandlerProvider;

        private Provider<VehicleChangeCaptchaHandler> vehicleChangeCaptchaHandlerProvider;

        /**
         * Used only as an input to hCaptchaVerifierProvider. inject builds its own monitor through
         * createHCaptchaMonitor instead.
         */
        private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;

        /**
         * Used only by vehicleChangeCaptchaHandlerProvider. The verifier injected into the
         * activity comes from createHCaptchaVerifier.
         */
        private Provider<HCaptchaVerifier> hCaptchaVerifierProvider;

        private Provider<NotificationSourceFlow> notificationSourceFlowProvider;

        private Provider<OrderCancelPushHandler> orderCancelPushHandlerProvider;

        private Provider<OrderEditByCsPushHandler> orderEditPushHandlerProvider;

        /**
         * Per-type dialog map passed to the notification presenter.
         */
        private Provider<Map<PushNotificationType, NotificationDisplayer>> pushNotificationMapProvider;

        private Provider<NotificationSettings> notificationSettingsStoreProvider;

        private Provider<PushDialogResultListener> activityNotificationFilterProvider;

        private Provider<VehicleChangeRequestHandler> vehicleChangeRejectedHandlerProvider;

        private Provider<OrderAutoCompleteDialogHandler> orderAutoCompleteDialogHandlerProvider;

        private Provider<NotificationRepository> notificationRepositoryProvider;

        private Provider<OrderAutoCompleteHandler> orderAutoCompleteHandlerProvider;

        private final PaymentMethodComponentImpl componentSelf = this;

        /**
         * Read by the create helpers and by injectPaymentMethodActivity, which take app-wide
         * objects straight from it rather than through the provider fields.
         */
        private final AppComponent appComponent;

        private PaymentMethodComponentImpl(ActivityModule activityModule, AppComponent appComponent) {
            // initialize takes the arguments directly. This stored field is only read later, by
            // the helpers that run during injection.
            this.appComponent = appComponent;
            initialize(activityModule, appComponent);
        }

        /**
         * Builds a new monitor on each call from the app component's tracker, app config and
         * driver info. checkNotNullFromComponent throws NullPointerException if any accessor
         * returns null. The inputs are the same three that hCaptchaMonitorProvider takes.
         */
        private HCaptchaMonitor createHCaptchaMonitor() {
            return new HCaptchaMonitor(Preconditions.checkNotNullFromComponent(appComponent.argus()), Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
        }

        /**
         * Builds a new verifier, with its own new monitor, on every call. It takes the same seven
         * inputs, in the same order, as the factory behind hCaptchaVerifierProvider, so the
         * injected verifier and the one behind the vehicle-change captcha handler are built alike.
         */
        private HCaptchaVerifier createHCaptchaVerifier() {
            return new HCaptchaVerifier(Preconditions.checkNotNullFromComponent(appComponent.appLogger()), Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider()), Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase()), createHCaptchaMonitor(), Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()));
        }

        /**
         * Built fresh for each injection from five app-component objects. This component keeps no
         * provider field for it.
         */
        private LbsTrackingPolicy createLbsTrackingPolicy() {
            return new LbsTrackingPolicy(Preconditions.checkNotNullFromComponent(appComponent.deliveryPlusRepository()), Preconditions.checkNotNullFromComponent(appComponent.latestMatchTimeRepository()), Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
        }

        /**
         * The map has a single entry. The raw cast is needed because the provider is typed to
         * PaymentMethodViewModel while the map value is typed to ViewModel. ImmutableMap
         * rejects later changes.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> paymentMethodViewModels() {
            // The map value is the provider itself, so no view model is created here; creation
            // waits until something calls get on it.
            return ImmutableMap.of(PaymentMethodViewModel.class, (Provider) paymentMethodViewModelProvider);
        }

        private MapViewModelFactory createViewModelFactory() {
            // A new factory per call. Each injected activity gets its own factory over the same
            // view-model provider.
            return new MapViewModelFactory(paymentMethodViewModels());
        }

        /**
         * Assigns every provider field in dependency order. A factory's create call reads the
         * fields passed to it at that moment, so moving a line above the lines that set its inputs
         * would hand null to that factory. DoubleCheck.provider makes the first get create the
         * instance and every later get return it.
         */
        private void initialize(final ActivityModule activityModuleParam,
                final AppComponent appComponentParam) {
            // One instance per component. Injection gives this same object to the activity, and
            // notificationFilterImplProvider is built from this provider.
            this.notificationSettingsStoreProvider = DoubleCheck.provider(PresenterModelFactory.getInstance());
            this.notificationRepositoryProvider = new NotificationRepositorySource(appComponentParam);
            this.notificationEventChannelProvider = DoubleCheck.provider(NotificationEventChannelFactory.create());
            // Combines the app-level notification repository with the cached event channel.
            this.notificationSourceFlowProvider = NotificationViewModelFactory.create(this.notificationRepositoryProvider, this.notificationEventChannelProvider);
            this.notificationFilterImplProvider = DoubleCheck.provider(NotificationStateFactory.create((Provider) this.notificationSettingsStoreProvider));
            this.contextProvider = new ContextSource(appComponentParam);
            // Built on the app Context. It is the only input of the three dialog-handler providers
            // that follow.
            this.pushDialogHelperProvider = ContextHelperFactory.create(this.contextProvider);
            this.bundleOrderCancelDialogHandlerProvider = BundleOrderCancelDialogHandlerFactory.create(this.pushDialogHelperProvider);
            this.orderAutoCompleteDialogHandlerProvider = OrderAutoCompleteDialogHandlerFactory.create(this.pushDialogHelperProvider);
            this.aviraErrorDialogHandlerProvider = StoreFactory.create(this.pushDialogHelperProvider);
            // Dialogs shown for each push type
            this.pushNotificationMapProvider = ((MapFactory.Builder) MapFactory.builder(13)).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, (Provider) this.bundleOrderCancelDialogHandlerProvider).put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, (Provider) SbcStatusChangeDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, (Provider) CancellationPenaltyDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, (Provider) this.orderAutoCompleteDialogHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, (Provider) OrderCancelDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, (Provider) AssignOrderDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, (Provider) OrderEditReminderDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, (Provider) OrderEditByCsDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, (Provider) this.aviraErrorDialogHandlerProvider).put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, (Provider) PairedOrderCancelDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, (Provider) VehicleChangeApprovedDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, (Provider) VehicleChangeRejectedDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, (Provider) FleetAssignDialogHandlerFactory.getInstance()).build();
            this.appLoggerProvider = new AppLoggerSource(appComponentParam);
            // Cached from the ActivityModule. The presenter and the bundle-order-cancel notifier
            // both take it, so they work on one FragmentManager.
            this.fragmentManagerProvider = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModuleParam));
            // The presenter takes the source flow, the shared filter, the dialog map, the logger
            // and the FragmentManager. Only its cached wrapper, on the next line, is passed on.
            this.notificationPresenterImplProvider = NotificationPresenterFactory.create((Provider) this.notificationSourceFlowProvider, (Provider) this.notificationFilterImplProvider, this.pushNotificationMapProvider, this.appLoggerProvider, this.fragmentManagerProvider);
            this.notificationPresenterProvider = DoubleCheck.provider((Provider) this.notificationPresenterImplProvider);
            // The ActivityModule supplies the activity. It is cached because most notifiers and
            // actions below take it.
            this.fragmentActivityProvider = DoubleCheck.provider(ActivityProvider.create(activityModuleParam));
            this.activityNotificationFilterProvider = DialogFactory.create(this.fragmentActivityProvider);
            // The DialogFactory provider is wrapped so one instance serves the notification
            // manager, which is its only user.
            this.notificationFilterProvider = DoubleCheck.provider((Provider) this.activityNotificationFilterProvider);
            // One order use case is shared by six handlers: assign, order cancel, edit by user,
            // edit by CS, auto complete and paired order cancel.
            this.consumeOrderPushNotificationUseCaseProvider = new ConsumeOrderPushNotificationUseCaseSource(appComponentParam);
            // Cached from the ActivityModule. It is taken by the assign, edit-by-user and
            // edit-by-CS actions.
            this.orderNavigatorProvider = DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModuleParam));
            this.constantsProvider = new ConstantsProviderSource(appComponentParam);
            this.sensorTrackerHandlerProvider = new SensorTrackerHandlerSource(appComponentParam);
            // From here each push type gets an action or notifier built from activity-level
            // pieces, then a handler that pairs it with a use case. For example, the assign
            // handler takes the shared order use case plus this action, which is built from the
            // navigator, activity, logger, constants and tracker.
            this.assignOrderActionProvider = AssignOrderNotifierFactory.create(this.orderNavigatorProvider, this.fragmentActivityProvider, this.appLoggerProvider, this.constantsProvider, this.sensorTrackerHandlerProvider);
            this.assignOrderHandlerProvider = AssignOrderHandlerFactory.create(this.consumeOrderPushNotificationUseCaseProvider, this.assignOrderActionProvider);
            this.consumeBundleOrderCancelPushNotificationUseCaseProvider = new ConsumeBundleOrderCancelPushNotificationUseCaseSource(appComponentParam);
            this.bundleOrderCancelActionProvider = BundleOrderCancelNotifierFactory.create(this.fragmentManagerProvider);
            this.bundleOrderCancelHandlerProvider = BundleOrderCancelHandlerFactory.create(this.consumeBundleOrderCancelPushNotificationUseCaseProvider, this.bundleOrderCancelActionProvider);
            // Takes only constants and the logger, with no activity or navigator.
            this.orderCancelActionProvider = OrderCancelNotifierFactory.create(this.constantsProvider, this.appLoggerProvider);
            this.orderCancelPushHandlerProvider = OrderCancelHandlerFactory.create(this.consumeOrderPushNotificationUseCaseProvider, this.orderCancelActionProvider);
            this.orderEditByUserActionProvider = OrderEditByUserNotifierFactory.create(this.appLoggerProvider, this.orderNavigatorProvider, this.sensorTrackerHandlerProvider, this.fragmentActivityProvider);
            this.orderEditByUserPushHandlerProvider = OrderEditByUserHandlerFactory.create(this.consumeOrderPushNotificationUseCaseProvider, this.orderEditByUserActionProvider);
            this.orderEditByCsActionProvider = OrderEditByCsNotifierFactory.create(this.constantsProvider, this.appLoggerProvider, this.sensorTrackerHandlerProvider, this.orderNavigatorProvider, this.fragmentActivityProvider);
            this.orderEditPushHandlerProvider = OrderEditByCsHandlerFactory.create(this.consumeOrderPushNotificationUseCaseProvider, this.orderEditByCsActionProvider);
            this.consumeSbcAccountStatusChangeNotificationUseCaseProvider = new ConsumeSbcAccountStatusChangeNotificationUseCaseSource(appComponentParam);
            this.consumeAviraErrorUseCaseProvider = new ConsumeAviraErrorUseCaseSource(appComponentParam);
            // One provider takes both the SBC and the Avira use case. The handler map puts it
            // under both of those keys.
            this.accountStatusAlertHandlerProvider = AccountStatusHandlerFactory.create(this.consumeSbcAccountStatusChangeNotificationUseCaseProvider, this.consumeAviraErrorUseCaseProvider);
            this.consumeCancellationPenaltyChangedNotificationUseCaseProvider = new ConsumeCancellationPenaltyChangedNotificationUseCaseSource(appComponentParam);
            this.cancellationPenaltyActionProvider = PenaltyChangedNotifierFactory.create(this.fragmentActivityProvider);
            this.cancellationPenaltyHandlerProvider = PenaltyChangedHandlerFactory.create(this.consumeCancellationPenaltyChangedNotificationUseCaseProvider, this.cancellationPenaltyActionProvider);
            this.orderAutoCompleteActionProvider = AutoCompleteNotifierFactory.create(this.constantsProvider);
            this.orderAutoCompleteHandlerProvider = AutoCompleteHandlerFactory.create(this.consumeOrderPushNotificationUseCaseProvider, this.orderAutoCompleteActionProvider);
            // The paired-order-cancel notifier is created inline with no inputs and has no field
            // of its own.
            this.pairedOrderCancelPushHandlerProvider = PairedOrderCancelHandlerFactory.create(this.consumeOrderPushNotificationUseCaseProvider, this.sensorTrackerHandlerProvider, PairedOrderCancelNotifierFactory.create());
            // This one use case is shared by the approved and the rejected vehicle-change
            // handlers.
            this.acknowledgeVehicleChangeReviewResultUseCaseProvider = new AcknowledgeVehicleChangeReviewResultUseCaseSource(appComponentParam);
            this.vehicleChangeApprovedActionProvider = VehicleChangeApprovedNotifierFactory.create(this.fragmentActivityProvider);
            this.vehicleChangeApprovedHandlerProvider = VehicleChangeApprovedHandlerFactory.create(this.acknowledgeVehicleChangeReviewResultUseCaseProvider, this.sensorTrackerHandlerProvider, this.vehicleChangeApprovedActionProvider);
            // The next lines build the captcha chain used only on the rejected-vehicle-change
            // path. The monitor comes from tracker, config and driver info; the verifier then
            // takes seven inputs, including that monitor.
            this.appPreferencesProvider = new AppPreferencesProviderSource(appComponentParam);
            this.commonConfigProvider = new CommonConfigProviderSource(appComponentParam);
            this.otpGetConfigUseCaseProvider = new OtpGetConfigUseCaseSource(appComponentParam);
            this.argusProvider = new ArgusSource(appComponentParam);
            this.appConfigProvider = new AppConfigProviderSource(appComponentParam);
            this.driverInfoProvider = new DriverInfoProviderSource(appComponentParam);
            this.hCaptchaMonitorProvider = HCaptchaMonitorFactory.create(this.argusProvider, this.appConfigProvider, this.driverInfoProvider);
            this.currentTimeProvider = new CurrentTimeProviderSource(appComponentParam);
            this.appCoroutineDispatchersProvider = new AppCoroutineDispatchersSource(appComponentParam);
            this.hCaptchaVerifierProvider = HCaptchaHandlerFactory.create(this.appLoggerProvider, this.appPreferencesProvider, this.commonConfigProvider, this.otpGetConfigUseCaseProvider, this.hCaptchaMonitorProvider, this.currentTimeProvider, this.appCoroutineDispatchersProvider);
            // Combines the activity with the captcha verifier. The rejected handler two lines down
            // takes it as its action.
            this.vehicleChangeCaptchaHandlerProvider = VehicleChangeRejectedNotifierFactory.create(this.fragmentActivityProvider, this.hCaptchaVerifierProvider);
            this.vehicleChangeRejectedHandlerProvider = VehicleChangeRejectedHandlerFactory.create(this.acknowledgeVehicleChangeReviewResultUseCaseProvider, this.sensorTrackerHandlerProvider, this.vehicleChangeCaptchaHandlerProvider);
            this.acknowledgeVehiclePairingOperationUseCaseProvider = new AcknowledgeVehiclePairingOperationUseCaseSource(appComponentParam);
            // The fleet handler takes only the pairing use case.
            this.fleetNotificationHandlerProvider = DriverFleetHandlerFactory.create(this.acknowledgeVehiclePairingOperationUseCaseProvider);
            // Handlers run for each push type
            this.pushNotificationOrderMapProvider = ((MapFactory.Builder) MapFactory.builder(13)).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, (Provider) this.assignOrderHandlerProvider).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, (Provider) this.bundleOrderCancelHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, (Provider) this.orderCancelPushHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, (Provider) this.orderEditByUserPushHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, (Provider) this.orderEditPushHandlerProvider).put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, (Provider) this.accountStatusAlertHandlerProvider).put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, (Provider) this.accountStatusAlertHandlerProvider).put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, (Provider) this.cancellationPenaltyHandlerProvider).put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, (Provider) this.orderAutoCompleteHandlerProvider).put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, (Provider) this.pairedOrderCancelPushHandlerProvider).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, (Provider) this.vehicleChangeApprovedHandlerProvider).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, (Provider) this.vehicleChangeRejectedHandlerProvider).put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, (Provider) this.fleetNotificationHandlerProvider).build();
            // Takes the cached presenter, the cached filter, and the same cached channel and
            // filter instance that the presenter path uses, plus the handler map, the activity and
            // the logger.
            this.pushNotificationManagerImplProvider = NotificationDialogFactory.create(this.notificationPresenterProvider, this.notificationFilterProvider, (Provider) this.notificationEventChannelProvider, (Provider) this.notificationFilterImplProvider, this.pushNotificationOrderMapProvider, this.fragmentActivityProvider, this.appLoggerProvider);
            // Cached, so repeated inject calls on one component get the same manager.
            this.pushNotificationManagerProvider = DoubleCheck.provider((Provider) this.pushNotificationManagerImplProvider);
            this.paymentRepositoryProvider = new PaymentRepositorySource(appComponentParam);
            // Built from the payment repository, a mapper from PaymentMethodMapperFactory, the
            // tracker and the dispatchers. It is not wrapped in DoubleCheck here.
            this.paymentMethodViewModelProvider = PaymentMethodViewModelProvider.create(this.paymentRepositoryProvider, (Provider) PaymentMethodMapperFactory.create(), this.sensorTrackerHandlerProvider, this.appCoroutineDispatchersProvider);
        }

        @Override
        public void inject(PaymentMethodActivity activity) {
            // Fills the activity's fields in place; the activity returned by the helper is not
            // used.
            injectPaymentMethodActivity(activity);
        }

        /**
         * Sets the shared notification-activity members first, then the screen's own view-model
         * factory. If an app-component accessor returns null, checkNotNullFromComponent throws
         * before the later fields are set, leaving the activity only partly filled.
         */
        private PaymentMethodActivity injectPaymentMethodActivity(PaymentMethodActivity activity) {
            // These four members are read from the app component on each injection, bypassing the
            // Source providers.
            AppCompatNotificationActivityMembersInjector.injectSensorTrackHandler(activity, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
            AppCompatNotificationActivityMembersInjector.injectNotificationRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
            AppCompatNotificationActivityMembersInjector.injectDriverAccountRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
            AppCompatNotificationActivityMembersInjector.injectLoginSession(activity, Preconditions.checkNotNullFromComponent(appComponent.loginSession()));
            // A new verifier per injection, not taken from hCaptchaVerifierProvider.
            AppCompatNotificationActivityMembersInjector.injectHCaptchaUtil(activity, createHCaptchaVerifier());
            // The same cached settings-store instance that notificationFilterImplProvider was
            // built from.
            AppCompatNotificationActivityMembersInjector.injectPushNotificationProxy(activity, notificationSettingsStoreProvider.get());
            // The first get creates the manager; later injections on this component reuse it.
            AppCompatNotificationActivityMembersInjector.injectPushNotificationConsumer(activity, pushNotificationManagerProvider.get());
            AppCompatNotificationActivityMembersInjector.injectLocationUploadHelper(activity, createLbsTrackingPolicy());
            // PaymentMethodActivity's own member, set last, after the shared base members.
            PaymentMethodActivityMembersInjector.injectViewModelFactory(activity, createViewModelFactory());
            return activity;
        }

        // Each source below hands out one dependency of the app component.
        static final class AcknowledgeVehicleChangeReviewResultUseCaseSource implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                // The raw get returns Object so this class fits the typed Provider fields in
                // initialize. It forwards to fetch, which asks the app component on every call and
                // caches nothing itself.
                return fetch();
            }

            AcknowledgeVehicleChangeReviewResultUseCaseSource(AppComponent component) {
                appComponent = component;
            }

            public AcknowledgeVehicleChangeReviewResultUseCase fetch() {
                // checkNotNullFromComponent throws NullPointerException when the app component
                // returns null, so a missing object fails at get rather than later inside the
                // handler.
                return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehicleChangeReviewResultUseCase());
            }
        }

        /**
         * Feeds only the fleet handler.
         */
        static final class AcknowledgeVehiclePairingOperationUseCaseSource implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return fetch();
            }

            AcknowledgeVehiclePairingOperationUseCaseSource(AppComponent component) {
                appComponent = component;
            }

            public AcknowledgeVehiclePairingOperationUseCase fetch() {
                return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehiclePairingOperationUseCase());
            }
        }

        /**
         * Feeds hCaptchaMonitorProvider. createHCaptchaMonitor reads the same accessor directly.
         */
        static final class AppConfigProviderSource implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return fetch();
            }

            AppConfigProviderSource(AppComponent component) {
                appComponent = component;
            }

            public AppConfigProvider fetch() {
                return Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider());
            }
        }

        /**
         * Shared by the captcha-verifier provider and the payment view-model provider.
         */
        static final class AppCoroutineDispatchersSource implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return fetch();
            }

            AppCoroutineDispatchersSource(AppComponent component) {
                appComponent = component;
            }

            public AppCoroutineDispatchers fetch() {
                return Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers());
            }
        }

        /**
         * The most widely used source. It feeds the presenter, the manager, the verifier and
         * several order actions.
         */
        static final class AppLoggerSource implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return fetch();
            }

            AppLoggerSource(AppComponent component) {
                appComponent = component;
            }

            public DriverLogger fetch() {
                return Preconditions.checkNotNullFromComponent(appComponent.appLogger());
            }
        }

        /**
         * Feeds only the captcha-verifier provider.
         */
        static final class AppPreferencesProviderSource implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return fetch();
            }

            AppPreferencesProviderSource(AppComponent component) {
                appComponent = component;
            }

            public AppPreferencesProvider fetch() {
                return Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider());
            }
        }

        /**
         * fetch returns an AnalyticsTracker. The only provider that takes it is
         * hCaptchaMonitorProvider.
         */
        static final class ArgusSource implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return fetch();
            }

            ArgusSource(AppComponent component) {
                appComponent = component;
            }

            public AnalyticsTracker fetch() {
                return Preconditions.checkNotNullFromComponent(appComponent.argus());
            }
        }

        /**
         * Feeds the verifier provider. LbsTrackingPolicy and createHCaptchaVerifier read the same
         * accessor directly.
         */
        static final class CommonConfigProviderSource implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return fetch();
            }

            CommonConfigProviderSource(AppComponent component) {
                appComponent = component;
            }

            public CommonConfigStore fetch() {
                return Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider());
            }
        }

        /**
         * Feeds four actions: assign, order cancel, edit by CS and auto complete.
         */
        static final class ConstantsProviderSource implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return fetch();
            }

            ConstantsProviderSource(AppComponent component) {
                appComponent = component;
            }

            public ConstantsProvider fetch() {
                return Preconditions.checkNotNullFromComponent(appComponent.constantsProvider());
            }
        }

        /**
         * Paired with the SBC source in the account-status handler.
         */
        static final class ConsumeAviraErrorUseCaseSource implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return fetch();
            }

            ConsumeAviraErrorUseCaseSource(AppComponent component) {
                appComponent = component;
            }

            public ConsumeAviraErrorUseCase fetch() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeAviraErrorUseCase());
            }
        }

        /**
         * Feeds only the bundle-order-cancel handler.
         */
        static final class ConsumeBundleOrderCancelPushNotificationUseCaseSource implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return fetch();
            }

            ConsumeBundleOrderCancelPushNotificationUseCaseSource(AppComponent component) {
                appComponent = component;
            }

            public ConsumeBundleOrderCancelPushNotificationUseCase fetch() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeBundleOrderCancelPushNotificationUseCase());
            }
        }

        /**
         * Feeds only the penalty-changed handler.
         */
        static final class ConsumeCancellationPenaltyChangedNotificationUseCaseSource implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return fetch();
            }

            ConsumeCancellationPenaltyChangedNotificationUseCaseSource(AppComponent component) {
                appComponent = component;
            }

            public ConsumeCancellationPenaltyChangedNotificationUseCase fetch() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
            }
        }

        /**
         * The single source behind the order use case shared by six handlers.
         */
        static final class ConsumeOrderPushNotificationUseCaseSource implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return fetch();
            }

            ConsumeOrderPushNotificationUseCaseSource(AppComponent component) {
                appComponent = component;
            }

            public ConsumeOrderPushNotificationUseCase fetch() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeOrderPushNotificationUseCase());
            }
        }

        /**
         * The other input of the account-status handler, next to the Avira source.
         */
        static final class ConsumeSbcAccountStatusChangeNotificationUseCaseSource implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return fetch();
            }

            ConsumeSbcAccountStatusChangeNotificationUseCaseSource(AppComponent component) {
                appComponent = component;
            }

            public ConsumeSBCAccountStatusChangeNotificationUseCase fetch() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
            }
        }

        /**
         * The sole input of pushDialogHelperProvider, and through it of three dialog handlers.
         */
        static final class ContextSource implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return fetch();
            }

            ContextSource(AppComponent component) {
                appComponent = component;
            }

            public Context fetch() {
                return Preconditions.checkNotNullFromComponent(appComponent.context());
            }
        }

        /**
         * Feeds the verifier provider. LbsTrackingPolicy and createHCaptchaVerifier read the time
         * source directly.
         */
        static final class CurrentTimeProviderSource implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return fetch();
            }

            CurrentTimeProviderSource(AppComponent component) {
                appComponent = component;
            }

            public CurrentTimeProvider fetch() {
                return Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider());
            }
        }

        /**
         * Feeds hCaptchaMonitorProvider. The create helpers read the same accessor directly.
         */
        static final class DriverInfoProviderSource implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return fetch();
            }

            DriverInfoProviderSource(AppComponent component) {
                appComponent = component;
            }

            public DriverInfoProvider fetch() {
                return Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider());
            }
        }

        /**
         * fetch returns a FleetNotificationRepository that feeds notificationSourceFlowProvider.
         * Injection reads the same accessor directly for the activity.
         */
        static final class NotificationRepositorySource implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return fetch();
            }

            NotificationRepositorySource(AppComponent component) {
                appComponent = component;
            }

            public FleetNotificationRepository fetch() {
                return Preconditions.checkNotNullFromComponent(appComponent.notificationRepository());
            }
        }

        /**
         * Feeds only the captcha-verifier provider.
         */
        static final class OtpGetConfigUseCaseSource implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return fetch();
            }

            OtpGetConfigUseCaseSource(AppComponent component) {
                appComponent = component;
            }

            public OtpCodeRequester fetch() {
                return Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase());
            }
        }

        /**
         * Feeds only the payment view-model provider.
         */
        static final class PaymentRepositorySource implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return fetch();
            }

            PaymentRepositorySource(AppComponent component) {
                appComponent = component;
            }

            public PaymentDriverService fetch() {
                return Preconditions.checkNotNullFromComponent(appComponent.paymentRepository());
            }
        }

        /**
         * Feeds seven providers, including the order actions, the vehicle-change handlers and the
         * view model. Injection reads the same accessor directly.
         */
        static final class SensorTrackerHandlerSource implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return fetch();
            }

            SensorTrackerHandlerSource(AppComponent component) {
                appComponent = component;
            }

            public SensorTrackerHandler fetch() {
                return Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler());
            }
        }
    }
}
