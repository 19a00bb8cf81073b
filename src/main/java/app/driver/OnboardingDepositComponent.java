/*
 * Builds the object graph for OnboardingDepositActivity and injects it. A Builder collects an
 * AppComponent and an ActivityModule, and build() checks both before constructing
 * OnboardingDepositComponentImpl, whose constructor wires its providers in initialize before any
 * injection can run. Activity-wide objects are wrapped in DoubleCheck so that one instance lives
 * per component instance, while the nested factory classes forward each get to the matching
 * AppComponent accessor without caching. Two maps keyed by PushNotificationType tie each push type
 * to a dialog displayer and to a handler. inject then fills the activity's notification members
 * and a view-model factory that serves the three onboarding view models.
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
import com.garterio.global.driver.onboarding.OnboardingDepositActivity;
import com.garterio.global.driver.onboarding.viewmodel.OnboardingDepositActivityViewModel;
import com.garterio.global.driver.onboarding.viewmodel.OnboardingDepositFragmentViewModel;
import com.garterio.global.driver.onboarding.viewmodel.OnboardingViewModel;
import com.garterio.lib_common.di.AppComponent;
import com.google.common.collect.ImmutableMap;

import java.util.Map;
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase;

public final class OnboardingDepositComponent {
    /**
     * Each call returns a fresh Builder, so two callers never share module or component state; it
     * is exposed only through the OnboardingDepositActivityComponent.Builder interface.
     */
    public static OnboardingDepositActivityComponent.Builder builder() {
        return new Builder();
    }

    /**
     * The two setters may run in either order, and a second call replaces the first value, but
     * both must have run before build() is called.
     */
    static final class Builder implements OnboardingDepositActivityComponent.Builder {
        /**
         * Parent component that supplies the app-wide dependencies; it stays null until
         * appComponent or setComponent runs.
         */
        private AppComponent appComponent;

        /**
         * Source of activity-bound objects such as the FragmentManager, the FragmentActivity and
         * the location-check launcher; it stays null until set.
         */
        private ActivityModule activityModule;

        private Builder() {
        }

        /**
         * Interface entry point that forwards to setModule, which holds the null check and returns
         * this builder for chaining.
         */
        @Override
        public OnboardingDepositActivityComponent.Builder activityModule(ActivityModule module) {
            return setModule(module);
        }

        /**
         * Forwards to setComponent, so both entry points share the same check.
         */
        @Override
        public OnboardingDepositActivityComponent.Builder appComponent(AppComponent component) {
            return setComponent(component);
        }

        /**
         * The value passes through Preconditions.checkNotNull before it is stored; the concrete
         * Builder return type lets chained calls stay on this class.
         */
        public Builder setComponent(AppComponent component) {
            this.appComponent = Preconditions.checkNotNull(component);
            return this;
        }

        /**
         * Same pattern as setComponent, applied to the activity module.
         */
        public Builder setModule(ActivityModule module) {
            this.activityModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Both requirements are checked before construction, and the module and component are then
         * passed in module-then-component order to match the constructor's parameter list.
         */
        @Override
        public OnboardingDepositActivityComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            return new OnboardingDepositComponentImpl(activityModule, appComponent);
        }
    }

    /**
     * Holds one provider per dependency in the graph. The fields are assigned once, in initialize,
     * and afterwards only read by injection and by the view-model factory, so none of them may be
     * read before the constructor returns.
     */
    static final class OnboardingDepositComponentImpl implements OnboardingDepositActivityComponent {
        /**
         * Not cached: each get calls appComponent.sensorTrackerHandler(). The same provider feeds
         * the order and vehicle-change handlers and navigators and all three onboarding view
         * models.
         */
        private Provider<EventSink> sensorTrackerHandlerProvider;

        /**
         * Unwrapped dialog push handler provider; only its DoubleCheck wrapper,
         * dialogPushHandlerProvider, is handed on.
         */
        private Provider<NotificationObserver> dialogPushHandlerImplProvider;

        private Provider<PriceTransformer> priceTransformerProvider;

        private Provider<BalanceLoader<PendingDepositDetail>> driverDepositDetailRepositoryProvider;

        private Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelPushUseCaseProvider;

        private Provider<DriverAccountService> driverAccountRepositoryProvider;

        private Provider<CashierUrlService> payCashierUrlRepositoryProvider;

        private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider;

        private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;

        private Provider<OrderNavigator> cancellationPenaltyNavigatorProvider;

        private Provider<OtpCodeRequester> otpGetConfigUseCaseProvider;

        private Provider<CancellationPenaltyUseCase> cancellationPenaltyUseCaseProvider;

        private Provider<Context> contextProvider;

        /**
         * Shares the account-status handler with the Avira error use case.
         */
        private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSbcAccountStatusChangeNotificationUseCaseProvider;

        private Provider<CashierUrlFetcher> getPayCashierUrlUseCaseProvider;

        private Provider<OrderEditByCsPushHandler> orderEditByCsPushHandlerProvider;

        private Provider<AssignOrderHandler> assignOrderHandlerProvider;

        private Provider<AnalyticsTracker> argusProvider;

        private Provider<AviraErrorDialogHandler> aviraErrorDialogHandlerProvider;

        private Provider<OnboardingItemRepository> onboardingItemRepositoryProvider;

        /**
         * Holds whatever appComponent.appCoroutineDispatchers() returns; it is passed to the
         * captcha verifier, the cashier URL fetcher, the deposit fragment view model and the
         * onboarding view model.
         */
        private Provider<Triple3Holder> appCoroutineDispatchersProvider;

        private Provider<SubmitOnboardingItemUseCase> onboardingSubmitUseCaseProvider;

        private Provider<DriverRatingsNavigator> vehicleChangeApprovedNavigatorProvider;

        private Provider<VehicleChangeRequestHandler> vehicleChangeRequestHandlerProvider;

        private Provider<DriverTripInfo> appConfigProvider;

        private Provider<VehicleChangeApprovedHandler> vehicleChangeApprovedHandlerProvider;

        private Provider<OnboardingResultSubmitter> fetchOnboardingStatusUseCaseProvider;

        private Provider<OrderCancelPushHandler> orderCancelPushHandlerProvider;

        private Provider<DriverLogger> appLoggerProvider;

        private Provider<VehiclePairingUseCase> vehiclePairingUseCaseProvider;

        private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider;

        private Provider<PendingDepositMapper> depositAmountFormatterProvider;

        private Provider<OrderEditByUserPushHandler> orderEditByUserPushHandlerProvider;

        private Provider<CancellationPenaltyHandler> cancellationPenaltyHandlerProvider;

        private Provider<CommonConfigStore> commonConfigProvider;

        private Provider<TextFormat> constantsProvider;

        private Provider<OrderAutoCompleteHandler> orderAutoCompleteHandlerProvider;

        /**
         * Cached wrapper around notificationPresenterImplProvider, typed as NotificationConsumer
         * so that it matches what the dialog push handler accepts.
         */
        private Provider<NotificationConsumer> notificationPresenterProvider;

        private Provider<FlagStore> appPreferencesProvider;

        /**
         * The first of two NotificationFilter providers. It wraps the activity helper, not the
         * notification state that notificationFilterProvider supplies.
         */
        private Provider<NotificationFilter> activityHelperProvider;

        private Provider<OrderAutoCompleteDialogHandler> orderAutoCompleteDialogHandlerProvider;

        private Provider<BundleOrderCancelHandler> bundleOrderCancelHandlerProvider;

        /**
         * Cached, so the push notification proxy injected into the activity is the single instance
         * for this component.
         */
        private Provider<DialogPushHandler> dialogPushHandlerProvider;

        private Provider<BundleOrderCancelDialogHandler> bundleOrderCancelDialogHandlerProvider;

        private Provider<SubmitActionUseCase> statusBasedControlUseCaseProvider;

        private Provider<OrderDetailLauncher> dialogFragmentLauncherProvider;

        private Provider<PendingDepositFetcher> getDriverDepositBalanceUseCaseProvider;

        /**
         * The three view-model providers are not wrapped in DoubleCheck; only the map in
         * providePushNotificationMap exposes them.
         */
        private Provider<OnboardingViewModel> onboardingViewModelProvider;

        private Provider<OnboardingDepositActivityViewModel> onboardingDepositActivityViewModelProvider;

        private Provider<OnboardingItemStatesSource> onboardingRepositoryProvider;

        /**
         * The second NotificationFilter provider, built from notificationSettingsProvider. Do not
         * confuse it with activityHelperProvider, because the dialog push handler takes both, in
         * different positions.
         */
        private Provider<NotificationFilter> notificationFilterProvider;

        /**
         * Cached, so the filter built from it and the notification policy writer injected into the
         * activity come from one instance.
         */
        private Provider<NotificationSettings> notificationSettingsProvider;

        private Provider<NotificationSource> notificationSourceProvider;

        private Provider<FleetNotificationRepository> notificationRepositoryProvider;

        private Provider<ResourceResolver> resourceResolverProvider;

        private Provider<OnboardingDepositFragmentViewModel> onboardingDepositFragmentViewModelProvider;

        private Provider<PushDialogResultListener> activityHelperImplProvider;

        private Provider<OrderDetailNavigator> orderAutoCompleteNavigatorProvider;

        /**
         * Cached FragmentActivity from the activity module, shared by the navigators, the activity
         * helper and the dialog push handler.
         */
        private Provider<FragmentActivity> fragmentActivityProvider;

        private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;

        private Provider<DriverPolicyAgreementUseCase> driverPolicyAgreementUseCaseProvider;

        private Provider<PolicyAgreementCache> driverPolicyAgreementRepositoryProvider;

        private Provider<PairedOrderCancelPushHandler> pairedOrderCancelPushHandlerProvider;

        private Provider<PushNotificationHandler> pushNotificationHandlerProvider;

        private Provider<TimeProvider> currentTimeProvider;

        private Provider<NotificationEventChannel> notificationEventChannelProvider;

        private Provider<OrderEditPushHandler> orderEditByUserNavigatorProvider;

        private Provider<OnboardingRepository> driverOnboardingRepositoryProvider;

        private Provider<DeliveryRequest> driverInfoProvider;

        private Provider<FleetAssignHandler> fleetAssignHandlerProvider;

        private Provider<OrderDetailNavigator> orderCancelNavigatorProvider;

        private Provider<LocationCheckResultLauncher> locationCheckResultLauncherProvider;

        private Provider<OrderPushNavigator> orderPushNavigatorProvider;

        private Provider<OrderDetailLocationNavigator> orderEditByCsNavigatorProvider;

        /**
         * Push type to dialog displayer. MapFactory requests the entry providers when the map
         * itself is requested.
         */
        private Provider<Map<PushNotificationType, NotificationDisplayer>> pushNotificationDisplayerMapProvider;

        private Provider<NotificationPresenter> notificationPresenterImplProvider;

        private Provider<VehicleChangeCaptchaHandler> vehicleChangeCaptchaHandlerProvider;

        private Provider<ActionRemote> statusBasedControlRepositoryProvider;

        private Provider<FetchOnboardingStatusUseCase> driverOnboardingUseCaseProvider;

        private Provider<FragmentManager> fragmentManagerProvider;

        private Provider<ILoginRepository> loginRepositoryProvider;

        private Provider<HCaptchaVerifier> hCaptchaVerifierProvider;

        /**
         * Push type to handler. It covers the same 13 types as the displayer map.
         */
        private Provider<Map<PushNotificationType, NotificationHandler>> pushNotificationHandlerMapProvider;

        private final OnboardingDepositComponentImpl self = this;

        /**
         * Read by the create helpers and by injectOnboardingDepositActivity, which call
         * AppComponent accessors directly rather than going through the provider fields.
         */
        private final AppComponent appComponent;

        /**
         * The field is assigned before initialize runs. initialize reads its own parameter, but
         * the create helpers and the injection method read the field later.
         */
        private OnboardingDepositComponentImpl(ActivityModule module, AppComponent component) {
            appComponent = component;
            initialize(module, component);
        }

        /**
         * Builds a new HCaptchaMonitor on every call from the same three dependencies that
         * hCaptchaMonitorProvider uses, but it reads them straight from appComponent and checks
         * each with checkNotNullFromProvides.
         */
        private HCaptchaMonitor createHCaptchaMonitor() {
            return new HCaptchaMonitor(Preconditions.checkNotNullFromProvides(appComponent.argus()), Preconditions.checkNotNullFromProvides(appComponent.appConfigProvider()), Preconditions.checkNotNullFromProvides(appComponent.driverInfoProvider()));
        }

        /**
         * The seven arguments follow the same order as HCaptchaHandlerFactory.create in
         * initialize. Each call creates a new verifier and a new monitor, separate from the one
         * behind hCaptchaVerifierProvider that the vehicle-change captcha path uses.
         */
        private HCaptchaVerifier createLoginVerifier() {
            return new HCaptchaVerifier(Preconditions.checkNotNullFromProvides(appComponent.appLogger()), Preconditions.checkNotNullFromProvides(appComponent.appPreferencesProvider()), Preconditions.checkNotNullFromProvides(appComponent.commonConfigProvider()), Preconditions.checkNotNullFromProvides(appComponent.otpGetConfigUseCase()), createHCaptchaMonitor(), Preconditions.checkNotNullFromProvides(appComponent.currentTimeProvider()), Preconditions.checkNotNullFromProvides(appComponent.appCoroutineDispatchers()));
        }

        /**
         * Creates a new LbsTrackingPolicy on each call from five appComponent accessors. Injection
         * uses it only as the activity's location upload helper.
         */
        private LbsTrackingPolicy createDeliveryPlusSchedule() {
            return new LbsTrackingPolicy(Preconditions.checkNotNullFromProvides(appComponent.deliveryPlusRepository()), Preconditions.checkNotNullFromProvides(appComponent.latestMatchTimeRepository()), Preconditions.checkNotNullFromProvides(appComponent.currentTimeProvider()), Preconditions.checkNotNullFromProvides(appComponent.commonConfigProvider()), Preconditions.checkNotNullFromProvides(appComponent.driverInfoProvider()));
        }

        /**
         * Maps each view-model class the activity may request to its provider. ImmutableMap.of
         * rejects duplicate keys with an IllegalArgumentException, so each class may appear only
         * once. The raw Provider casts are needed because each provider is typed to its concrete
         * view model, not ViewModel.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> providePushNotificationMap() {
            // The returned map cannot be modified, so a view-model class that is not listed here
            // has no provider in it.
            return ImmutableMap.of(OnboardingDepositActivityViewModel.class, (Provider) onboardingDepositActivityViewModelProvider, OnboardingDepositFragmentViewModel.class, (Provider) onboardingDepositFragmentViewModelProvider, OnboardingViewModel.class, (Provider) onboardingViewModelProvider);
        }

        /**
         * A new factory is built on each call, but every factory wraps the same three provider
         * fields, so any view model it yields comes from those uncached providers.
         */
        private MapViewModelFactory createDepositViewModelFactory() {
            return new MapViewModelFactory(providePushNotificationMap());
        }

        /**
         * Order matters here: each create call or constructor receives the current value of
         * earlier fields, so a provider must be assigned before any line that passes it on. Moving
         * a line above its dependency would hand null to that factory. The DoubleCheck wrappers
         * defer creation until their first get.
         */
        private void initialize(final ActivityModule activityModule, final AppComponent appComponent) {
            // Cached, so the filter below and the injected policy writer share this settings
            // instance.
            notificationSettingsProvider = DoubleCheck.provider(PresenterModelFactory.getInstance());
            // Not cached; every get calls appComponent.notificationRepository().
            notificationRepositoryProvider = new NotificationRepositoryFactory(appComponent);
            // One event channel per component, shared by the notification source here and the
            // dialog push handler further down.
            notificationEventChannelProvider = DoubleCheck.provider(NotificationEventChannelFactory.create());
            // Joins the repository and the event channel; this provider itself is not cached.
            notificationSourceProvider = NotificationSourceFactory.create(notificationRepositoryProvider, notificationEventChannelProvider);
            // The raw cast bridges Provider<NotificationSettings> to the parameter type
            // createInstance expects. The cached filter is reused by the presenter and by the
            // dialog push handler.
            notificationFilterProvider = DoubleCheck.provider(NotificationStateFactory.createInstance((Provider) notificationSettingsProvider));
            // Each get reads appComponent.context(). The resource resolver built from it feeds the
            // three dialog handlers that the displayer map needs.
            contextProvider = new ContextFactory(appComponent);
            resourceResolverProvider = ContextHelperFactory.create(contextProvider);
            // These three dialog handlers are built before the displayer map because the map holds
            // their providers directly. The other ten entries use no-argument factories created
            // inline.
            bundleOrderCancelDialogHandlerProvider = BundleOrderCancelDialogHandlerFactory.create(resourceResolverProvider);
            orderAutoCompleteDialogHandlerProvider = OrderAutoCompleteDialogHandlerFactory.create(resourceResolverProvider);
            aviraErrorDialogHandlerProvider = StoreFactory.create(resourceResolverProvider);
            // Dialog displayers, one per push notification type
            this.pushNotificationDisplayerMapProvider = ((MapFactory.Builder) MapFactory.builder(13))
                    .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelDialogHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, SbcStatusChangeDialogHandlerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, CancellationPenaltyDialogHandlerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, orderAutoCompleteDialogHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, OrderCancelDialogHandlerFactory.create())
                    .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, AssignOrderDialogHandlerFactory.create())
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, OrderEditReminderDialogHandlerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, OrderEditByCsDialogHandlerFactory.create())
                    .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, aviraErrorDialogHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, PairedOrderCancelDialogHandlerFactory.create())
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, VehicleChangeApprovedDialogHandlerFactory.create())
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, VehicleChangeRejectedDialogHandlerFactory.create())
                    .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, FleetAssignDialogHandlerFactory.getInstance())
                    .build();
            // The displayer map above has 13 entries, matching the expected size given to
            // MapFactory.builder. A push type that has a handler but no displayer would find no
            // entry in it.
            appLoggerProvider = new AppLoggerFactory(appComponent);
            // The FragmentManager comes from the activity module and is cached; the presenter and
            // the bundle-cancel launcher share it.
            fragmentManagerProvider = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModule));
            // The presenter takes the source, the filter, the displayer map, the logger and the
            // fragment manager in that order. The raw casts adapt the generic types of the source
            // and filter providers.
            notificationPresenterImplProvider = NotificationPresenterFactory.create((Provider) notificationSourceProvider, (Provider) notificationFilterProvider, this.pushNotificationDisplayerMapProvider, appLoggerProvider, fragmentManagerProvider);
            // Only this cached wrapper is passed on, so the presenter is created once per
            // component.
            notificationPresenterProvider = DoubleCheck.provider((Provider) notificationPresenterImplProvider);
            // Cached, so every navigator and helper below that needs the activity gets the same
            // instance.
            fragmentActivityProvider = DoubleCheck.provider(ActivityProvider.create(activityModule));
            // The activity helper is built from the activity and then cached under the
            // NotificationFilter type; the raw cast is needed because its provider is typed as
            // PushDialogResultListener.
            activityHelperImplProvider = DialogFactory.create(fragmentActivityProvider);
            activityHelperProvider = DoubleCheck.provider((Provider) activityHelperImplProvider);
            // One provider shared by six handlers: assign order, order cancel, both order-edit
            // kinds, auto complete and paired order cancel.
            consumeOrderPushNotificationUseCaseProvider = new ConsumeOrderPushNotificationUseCaseFactory(appComponent);
            // The cached launcher comes from the activity module; it is shared by the assign-order
            // navigator and both order-edit navigators.
            locationCheckResultLauncherProvider = DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModule));
            // Constants and the event sink are set up here because the assign-order navigator is
            // the first to take them.
            constantsProvider = new ConstantsProviderFactory(appComponent);
            sensorTrackerHandlerProvider = new SensorTrackerHandlerFactory(appComponent);
            // Arguments are positional: launcher, activity, logger, constants, event sink.
            orderPushNavigatorProvider = AssignOrderNotifierFactory.create(locationCheckResultLauncherProvider, fragmentActivityProvider, appLoggerProvider, constantsProvider, sensorTrackerHandlerProvider);
            // Each order handler pairs the shared order use case with its own navigator.
            assignOrderHandlerProvider = AssignOrderHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, orderPushNavigatorProvider);
            consumeBundleOrderCancelPushUseCaseProvider = new ConsumeBundleOrderCancelPushNotificationUseCaseFactory(appComponent);
            // The bundle-cancel launcher depends only on the fragment manager, not on the
            // activity.
            dialogFragmentLauncherProvider = BundleOrderCancelNotifierFactory.create(fragmentManagerProvider);
            bundleOrderCancelHandlerProvider = BundleOrderCancelHandlerFactory.create(consumeBundleOrderCancelPushUseCaseProvider, dialogFragmentLauncherProvider);
            // The order-cancel navigator needs constants and the logger but not the activity.
            orderCancelNavigatorProvider = OrderCancelNotifierFactory.create(constantsProvider, appLoggerProvider);
            orderCancelPushHandlerProvider = OrderCancelHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, orderCancelNavigatorProvider);
            // The order-edit-by-user navigator takes the logger first and the activity last; its
            // argument order differs from the edit-by-CS navigator below.
            orderEditByUserNavigatorProvider = OrderEditByUserNotifierFactory.create(appLoggerProvider, locationCheckResultLauncherProvider, sensorTrackerHandlerProvider, fragmentActivityProvider);
            orderEditByUserPushHandlerProvider = OrderEditByUserHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, orderEditByUserNavigatorProvider);
            // The edit-by-CS navigator takes constants, logger, event sink, launcher and activity,
            // in that order.
            orderEditByCsNavigatorProvider = OrderEditByCsNotifierFactory.create(constantsProvider, appLoggerProvider, sensorTrackerHandlerProvider, locationCheckResultLauncherProvider, fragmentActivityProvider);
            orderEditByCsPushHandlerProvider = OrderEditByCsHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, orderEditByCsNavigatorProvider);
            consumeSbcAccountStatusChangeNotificationUseCaseProvider = new ConsumeSBCAccountStatusChangeNotificationUseCaseFactory(appComponent);
            consumeAviraErrorUseCaseProvider = new ConsumeAviraErrorUseCaseFactory(appComponent);
            // A single handler built from both the SBC status and the Avira error use cases; the
            // handler map registers this one provider under both push types.
            pushNotificationHandlerProvider = AccountStatusHandlerFactory.create(consumeSbcAccountStatusChangeNotificationUseCaseProvider, consumeAviraErrorUseCaseProvider);
            cancellationPenaltyUseCaseProvider = new ConsumeCancellationPenaltyChangedNotificationUseCaseFactory(appComponent);
            // The penalty navigator depends only on the activity.
            cancellationPenaltyNavigatorProvider = NotificationActivityFactory.create(fragmentActivityProvider);
            cancellationPenaltyHandlerProvider = PenaltyChangedHandlerFactory.create(cancellationPenaltyUseCaseProvider, cancellationPenaltyNavigatorProvider);
            // The auto-complete navigator depends only on constants.
            orderAutoCompleteNavigatorProvider = AutoCompleteNotifierFactory.create(constantsProvider);
            orderAutoCompleteHandlerProvider = AutoCompleteHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, orderAutoCompleteNavigatorProvider);
            // The paired-cancel notifier has no dependencies, so it is created inline rather than
            // stored in a field.
            pairedOrderCancelPushHandlerProvider = PairedOrderCancelHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, sensorTrackerHandlerProvider, PairedOrderCancelNotifierFactory.create());
            // Shared by the approved and rejected vehicle-change handlers.
            acknowledgeVehicleChangeReviewResultUseCaseProvider = new AcknowledgeVehicleChangeReviewResultUseCaseFactory(appComponent);
            // The approved path needs only the activity; the rejected path below also needs the
            // captcha verifier.
            vehicleChangeApprovedNavigatorProvider = VehicleChangeApprovedNotifierFactory.create(fragmentActivityProvider);
            vehicleChangeApprovedHandlerProvider = VehicleChangeApprovedHandlerFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, vehicleChangeApprovedNavigatorProvider);
            // These providers are set up here because the captcha verifier is the first to need
            // them. Common config, time and dispatchers are reused later by the onboarding view
            // models.
            appPreferencesProvider = new AppPreferencesProviderFactory(appComponent);
            commonConfigProvider = new CommonConfigProviderFactory(appComponent);
            otpGetConfigUseCaseProvider = new OtpGetConfigUseCaseFactory(appComponent);
            argusProvider = new ArgusFactory(appComponent);
            appConfigProvider = new AppConfigProviderFactory(appComponent);
            driverInfoProvider = new DriverInfoProviderFactory(appComponent);
            // The provider-based counterpart of createHCaptchaMonitor, built from the same three
            // inputs.
            hCaptchaMonitorProvider = HCaptchaMonitorFactory.create(argusProvider, appConfigProvider, driverInfoProvider);
            currentTimeProvider = new CurrentTimeProviderFactory(appComponent);
            appCoroutineDispatchersProvider = new AppCoroutineDispatchersFactory(appComponent);
            // This verifier serves only the vehicle-change rejected path; the activity gets its
            // own instance through createLoginVerifier.
            hCaptchaVerifierProvider = HCaptchaHandlerFactory.create(appLoggerProvider, appPreferencesProvider, commonConfigProvider, otpGetConfigUseCaseProvider, hCaptchaMonitorProvider, currentTimeProvider, appCoroutineDispatchersProvider);
            // The rejected-path notifier receives the activity and the captcha verifier.
            vehicleChangeCaptchaHandlerProvider = VehicleChangeRejectedNotifierFactory.create(fragmentActivityProvider, hCaptchaVerifierProvider);
            // Reuses the acknowledge use case and event sink from the approved handler, with the
            // captcha notifier in place of a navigator.
            vehicleChangeRequestHandlerProvider = VehicleChangeRejectedHandlerFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, vehicleChangeCaptchaHandlerProvider);
            vehiclePairingUseCaseProvider = new AcknowledgeVehiclePairingOperationUseCaseFactory(appComponent);
            // The fleet handler needs only the vehicle pairing use case.
            fleetAssignHandlerProvider = DriverFleetHandlerFactory.create(vehiclePairingUseCaseProvider);
            // Push handlers, one per push notification type; SBC status and Avira errors share one handler
            this.pushNotificationHandlerMapProvider = ((MapFactory.Builder) MapFactory.builder(13))
                    .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, assignOrderHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, orderCancelPushHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, orderEditByUserPushHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, orderEditByCsPushHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, pushNotificationHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, pushNotificationHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, cancellationPenaltyHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, orderAutoCompleteHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, pairedOrderCancelPushHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, vehicleChangeApprovedHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, vehicleChangeRequestHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, fleetAssignHandlerProvider)
                    .build();
            // Seven providers are passed in order: presenter, activity helper, event channel,
            // notification filter, handler map, activity, logger. The raw casts adapt the channel
            // and filter provider types.
            dialogPushHandlerImplProvider = NotificationDialogFactory.create(notificationPresenterProvider, activityHelperProvider, (Provider) notificationEventChannelProvider, (Provider) notificationFilterProvider, this.pushNotificationHandlerMapProvider, fragmentActivityProvider, appLoggerProvider);
            // Cached, so the activity's push notification proxy is a single instance.
            dialogPushHandlerProvider = DoubleCheck.provider((Provider) dialogPushHandlerImplProvider);
            // The submit use case is built from the onboarding item repository and the driver
            // account repository.
            onboardingItemRepositoryProvider = new OnboardingItemOnboardedRepositoryFactory(appComponent);
            driverAccountRepositoryProvider = new DriverAccountRepositoryFactory(appComponent);
            // Shared by the activity view model and the fragment view model.
            onboardingSubmitUseCaseProvider = DriverRouteFactory.createFactory(onboardingItemRepositoryProvider, driverAccountRepositoryProvider);
            onboardingRepositoryProvider = new OnboardingRepositoryFactory(appComponent);
            // Shared by the activity view model and the fragment view model.
            fetchOnboardingStatusUseCaseProvider = DriverNotificationFactory.createFactory(onboardingRepositoryProvider);
            // The activity view model takes the submit use case, the status use case and the event
            // sink.
            onboardingDepositActivityViewModelProvider = OnboardingDepositActivityViewModelFactory.create(onboardingSubmitUseCaseProvider, fetchOnboardingStatusUseCaseProvider, sensorTrackerHandlerProvider);
            priceTransformerProvider = new PriceTransformerFactory(appComponent);
            // The deposit formatter needs the context, common config and the price transformer;
            // the price transformer is also used by the deposit balance use case.
            depositAmountFormatterProvider = ContextDepositFactory.create(contextProvider, commonConfigProvider, priceTransformerProvider);
            driverDepositDetailRepositoryProvider = new DriverDepositDetailRepositoryFactory(appComponent);
            // The deposit balance use case combines the deposit detail repository with the price
            // transformer.
            getDriverDepositBalanceUseCaseProvider = DriverTaskFactory.createFactory(driverDepositDetailRepositoryProvider, priceTransformerProvider);
            payCashierUrlRepositoryProvider = new PayCashierUrlRepositoryFactory(appComponent);
            // The cashier URL fetcher pairs its repository with the dispatcher holder.
            getPayCashierUrlUseCaseProvider = CashierUrlFetcherFactory.create(payCashierUrlRepositoryProvider, appCoroutineDispatchersProvider);
            driverPolicyAgreementRepositoryProvider = new DriverPolicyAgreementRepositoryFactory(appComponent);
            // The policy agreement use case takes its repository, common config and the logger.
            driverPolicyAgreementUseCaseProvider = DriverPolicyAgreementUseCaseFactory.create(driverPolicyAgreementRepositoryProvider, commonConfigProvider, appLoggerProvider);
            statusBasedControlRepositoryProvider = new GetStatusBasedControlRepositoryFactory(appComponent);
            // The status-based control use case is built from its repository only.
            statusBasedControlUseCaseProvider = ManagerFactory.create(statusBasedControlRepositoryProvider);
            // Ten providers are passed positionally, so their order must match the factory's
            // parameters. The raw cast adapts the top-up helper, which has no dependencies.
            onboardingDepositFragmentViewModelProvider = OnboardingDepositFragmentViewModelFactory.create(depositAmountFormatterProvider, getDriverDepositBalanceUseCaseProvider, getPayCashierUrlUseCaseProvider, onboardingSubmitUseCaseProvider, fetchOnboardingStatusUseCaseProvider, driverPolicyAgreementUseCaseProvider, statusBasedControlUseCaseProvider, (Provider) TopUpAmountHelperFactory.create(), sensorTrackerHandlerProvider, appCoroutineDispatchersProvider);
            driverOnboardingRepositoryProvider = new DriverOnboardingRepositoryFactory(appComponent);
            // driverOnboardingRepositoryProvider feeds this use case and is also passed to the
            // onboarding view model directly.
            driverOnboardingUseCaseProvider = DriverDocumentFactory.createFactory(driverOnboardingRepositoryProvider);
            loginRepositoryProvider = new LoginRepositoryFactory(appComponent);
            // The onboarding view model reuses driverAccountRepositoryProvider, the same provider
            // the submit use case takes.
            onboardingViewModelProvider = OnboardingViewModel_Factory.create(driverOnboardingUseCaseProvider, driverOnboardingRepositoryProvider, loginRepositoryProvider, sensorTrackerHandlerProvider, currentTimeProvider, appLoggerProvider, appCoroutineDispatchersProvider, driverAccountRepositoryProvider);
        }

        /**
         * Delegates to the injection method and discards the instance it returns.
         */
        @Override
        public void inject(OnboardingDepositActivity activity) {
            injectOnboardingDepositActivity(activity);
        }

        /**
         * First the members covered by AppCompatNotificationActivity_MembersInjector are filled,
         * then OnboardingDepositActivity's view-model factory is set.
         */
        private OnboardingDepositActivity injectOnboardingDepositActivity(OnboardingDepositActivity instance) {
            // These four values come straight from appComponent on each injection, not through the
            // provider fields.
            AppCompatNotificationActivity_MembersInjector.injectSensorTrackHandler(instance, Preconditions.checkNotNullFromProvides(appComponent.sensorTrackerHandler()));
            AppCompatNotificationActivity_MembersInjector.injectNotificationRepository(instance, Preconditions.checkNotNullFromProvides(appComponent.notificationRepository()));
            AppCompatNotificationActivity_MembersInjector.injectDriverAccountRepository(instance, Preconditions.checkNotNullFromProvides(appComponent.driverAccountRepository()));
            AppCompatNotificationActivity_MembersInjector.injectLoginSession(instance, Preconditions.checkNotNullFromProvides(appComponent.loginSession()));
            // A new verifier on each injection.
            AppCompatNotificationActivity_MembersInjector.injectHCaptchaUtil(instance, createLoginVerifier());
            // Both come from cached providers, so they match the instances that the notification
            // graph uses.
            AppCompatNotificationActivity_MembersInjector.injectNotificationPolicyWriter(instance, notificationSettingsProvider.get());
            AppCompatNotificationActivity_MembersInjector.injectPushNotificationProxy(instance, dialogPushHandlerProvider.get());
            // A new policy on each injection.
            AppCompatNotificationActivity_MembersInjector.injectLocationUploadHelper(instance, createDeliveryPlusSchedule());
            // Set last, after the notification members, using a new MapViewModelFactory.
            OnboardingDepositActivity_MembersInjector.injectViewModelFactory(instance, createDepositViewModelFactory());
            return instance;
        }

        /**
         * Adapts one AppComponent accessor to Provider. The constructor stores the component, get
         * delegates to the named method, and that method checks the accessor's result with
         * checkNotNullFromProvides. Nothing is cached, so every get reaches appComponent. The
         * nested classes below follow the same pattern; this one serves the approved and rejected
         * vehicle-change handlers.
         */
        static final class AcknowledgeVehicleChangeReviewResultUseCaseFactory implements Provider<AcknowledgeVehicleChangeReviewResultUseCase> {
            private final AppComponent appComponent;

            AcknowledgeVehicleChangeReviewResultUseCaseFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AcknowledgeVehicleChangeReviewResultUseCase get() {
                return acknowledgeVehicleChangeReviewResultUseCase();
            }

            public AcknowledgeVehicleChangeReviewResultUseCase acknowledgeVehicleChangeReviewResultUseCase() {
                return Preconditions.checkNotNullFromProvides(appComponent.acknowledgeVehicleChangeReviewResultUseCase());
            }
        }

        /**
         * Typed as VehiclePairingUseCase; only the fleet handler consumes it.
         */
        static final class AcknowledgeVehiclePairingOperationUseCaseFactory implements Provider<VehiclePairingUseCase> {
            private final AppComponent appComponent;

            AcknowledgeVehiclePairingOperationUseCaseFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public VehiclePairingUseCase get() {
                return acknowledgeVehiclePairingOperationUseCase();
            }

            public VehiclePairingUseCase acknowledgeVehiclePairingOperationUseCase() {
                return Preconditions.checkNotNullFromProvides(appComponent.acknowledgeVehiclePairingOperationUseCase());
            }
        }

        /**
         * Typed as DriverTripInfo; only hCaptchaMonitorProvider consumes it.
         */
        static final class AppConfigProviderFactory implements Provider<DriverTripInfo> {
            private final AppComponent appComponent;

            AppConfigProviderFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DriverTripInfo get() {
                return appConfigProvider();
            }

            public DriverTripInfo appConfigProvider() {
                return Preconditions.checkNotNullFromProvides(appComponent.appConfigProvider());
            }
        }

        /**
         * Typed as Triple3Holder; every get returns whatever
         * appComponent.appCoroutineDispatchers() currently gives.
         */
        static final class AppCoroutineDispatchersFactory implements Provider<Triple3Holder> {
            private final AppComponent appComponent;

            AppCoroutineDispatchersFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Triple3Holder get() {
                return appCoroutineDispatchers();
            }

            public Triple3Holder appCoroutineDispatchers() {
                return Preconditions.checkNotNullFromProvides(appComponent.appCoroutineDispatchers());
            }
        }

        /**
         * The most widely shared adapter: the presenter, several navigators, the verifier, the
         * dialog push handler, the policy agreement use case and the onboarding view model all
         * take it.
         */
        static final class AppLoggerFactory implements Provider<DriverLogger> {
            private final AppComponent appComponent;

            AppLoggerFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DriverLogger get() {
                return appLogger();
            }

            public DriverLogger appLogger() {
                return Preconditions.checkNotNullFromProvides(appComponent.appLogger());
            }
        }

        /**
         * Typed as FlagStore; only the captcha verifier consumes it.
         */
        static final class AppPreferencesProviderFactory implements Provider<FlagStore> {
            private final AppComponent appComponent;

            AppPreferencesProviderFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public FlagStore get() {
                return appPreferencesProvider();
            }

            public FlagStore appPreferencesProvider() {
                return Preconditions.checkNotNullFromProvides(appComponent.appPreferencesProvider());
            }
        }

        /**
         * Typed as AnalyticsTracker; only the captcha monitor consumes it.
         */
        static final class ArgusFactory implements Provider<AnalyticsTracker> {
            private final AppComponent appComponent;

            ArgusFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AnalyticsTracker get() {
                return argus();
            }

            public AnalyticsTracker argus() {
                return Preconditions.checkNotNullFromProvides(appComponent.argus());
            }
        }

        /**
         * Consumed by the captcha verifier, the deposit amount formatter and the policy agreement
         * use case.
         */
        static final class CommonConfigProviderFactory implements Provider<CommonConfigStore> {
            private final AppComponent appComponent;

            CommonConfigProviderFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CommonConfigStore get() {
                return commonConfigProvider();
            }

            public CommonConfigStore commonConfigProvider() {
                return Preconditions.checkNotNullFromProvides(appComponent.commonConfigProvider());
            }
        }

        /**
         * Typed as TextFormat; consumed by the assign-order, order-cancel, edit-by-CS and
         * auto-complete navigators.
         */
        static final class ConstantsProviderFactory implements Provider<TextFormat> {
            private final AppComponent appComponent;

            ConstantsProviderFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public TextFormat get() {
                return constantsProvider();
            }

            public TextFormat constantsProvider() {
                return Preconditions.checkNotNullFromProvides(appComponent.constantsProvider());
            }
        }

        /**
         * Consumed only by the account-status handler that it shares with the SBC use case.
         */
        static final class ConsumeAviraErrorUseCaseFactory implements Provider<ConsumeAviraErrorUseCase> {
            private final AppComponent appComponent;

            ConsumeAviraErrorUseCaseFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ConsumeAviraErrorUseCase get() {
                return consumeAviraErrorUseCase();
            }

            public ConsumeAviraErrorUseCase consumeAviraErrorUseCase() {
                return Preconditions.checkNotNullFromProvides(appComponent.consumeAviraErrorUseCase());
            }
        }

        /**
         * Consumed only by the bundle-cancel handler.
         */
        static final class ConsumeBundleOrderCancelPushNotificationUseCaseFactory implements Provider<ConsumeBundleOrderCancelPushUseCase> {
            private final AppComponent appComponent;

            ConsumeBundleOrderCancelPushNotificationUseCaseFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ConsumeBundleOrderCancelPushUseCase get() {
                return consumeBundleOrderCancelPushNotificationUseCase();
            }

            public ConsumeBundleOrderCancelPushUseCase consumeBundleOrderCancelPushNotificationUseCase() {
                return Preconditions.checkNotNullFromProvides(appComponent.consumeBundleOrderCancelPushNotificationUseCase());
            }
        }

        /**
         * Typed as CancellationPenaltyUseCase; only the penalty-changed handler consumes it.
         */
        static final class ConsumeCancellationPenaltyChangedNotificationUseCaseFactory implements Provider<CancellationPenaltyUseCase> {
            private final AppComponent appComponent;

            ConsumeCancellationPenaltyChangedNotificationUseCaseFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CancellationPenaltyUseCase get() {
                return consumeCancellationPenaltyChangedNotificationUseCase();
            }

            public CancellationPenaltyUseCase consumeCancellationPenaltyChangedNotificationUseCase() {
                return Preconditions.checkNotNullFromProvides(appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
            }
        }

        /**
         * Consumed by six order-related push handlers.
         */
        static final class ConsumeOrderPushNotificationUseCaseFactory implements Provider<ConsumeOrderPushNotificationUseCase> {
            private final AppComponent appComponent;

            ConsumeOrderPushNotificationUseCaseFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ConsumeOrderPushNotificationUseCase get() {
                return consumeOrderPushNotificationUseCase();
            }

            public ConsumeOrderPushNotificationUseCase consumeOrderPushNotificationUseCase() {
                return Preconditions.checkNotNullFromProvides(appComponent.consumeOrderPushNotificationUseCase());
            }
        }

        /**
         * Consumed only by the shared account-status handler.
         */
        static final class ConsumeSBCAccountStatusChangeNotificationUseCaseFactory implements Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> {
            private final AppComponent appComponent;

            ConsumeSBCAccountStatusChangeNotificationUseCaseFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ConsumeSBCAccountStatusChangeNotificationUseCase get() {
                return consumeSBCAccountStatusChangeNotificationUseCase();
            }

            public ConsumeSBCAccountStatusChangeNotificationUseCase consumeSBCAccountStatusChangeNotificationUseCase() {
                return Preconditions.checkNotNullFromProvides(appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
            }
        }

        /**
         * Consumed by the resource resolver and the deposit amount formatter.
         */
        static final class ContextFactory implements Provider<Context> {
            private final AppComponent appComponent;

            ContextFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Context get() {
                return context();
            }

            public Context context() {
                return Preconditions.checkNotNullFromProvides(appComponent.context());
            }
        }

        /**
         * Typed as TimeProvider; consumed by the captcha verifier and the onboarding view model.
         */
        static final class CurrentTimeProviderFactory implements Provider<TimeProvider> {
            private final AppComponent appComponent;

            CurrentTimeProviderFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public TimeProvider get() {
                return currentTimeProvider();
            }

            public TimeProvider currentTimeProvider() {
                return Preconditions.checkNotNullFromProvides(appComponent.currentTimeProvider());
            }
        }

        /**
         * Typed as DriverAccountService; consumed by the submit use case and the onboarding view
         * model. Injection reads the same accessor directly instead of going through this adapter.
         */
        static final class DriverAccountRepositoryFactory implements Provider<DriverAccountService> {
            private final AppComponent appComponent;

            DriverAccountRepositoryFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DriverAccountService get() {
                return driverAccountRepository();
            }

            public DriverAccountService driverAccountRepository() {
                return Preconditions.checkNotNullFromProvides(appComponent.driverAccountRepository());
            }
        }

        /**
         * Consumed only by the deposit balance use case.
         */
        static final class DriverDepositDetailRepositoryFactory implements Provider<BalanceLoader<PendingDepositDetail>> {
            private final AppComponent appComponent;

            DriverDepositDetailRepositoryFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public BalanceLoader<PendingDepositDetail> get() {
                return driverDepositDetailRepository();
            }

            public BalanceLoader<PendingDepositDetail> driverDepositDetailRepository() {
                return Preconditions.checkNotNullFromProvides(appComponent.driverDepositDetailRepository());
            }
        }

        /**
         * Typed as DeliveryRequest; only the captcha monitor consumes it.
         */
        static final class DriverInfoProviderFactory implements Provider<DeliveryRequest> {
            private final AppComponent appComponent;

            DriverInfoProviderFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DeliveryRequest get() {
                return driverInfoProvider();
            }

            public DeliveryRequest driverInfoProvider() {
                return Preconditions.checkNotNullFromProvides(appComponent.driverInfoProvider());
            }
        }

        /**
         * Typed as OnboardingRepository; consumed by the onboarding use case and by the onboarding
         * view model directly.
         */
        static final class DriverOnboardingRepositoryFactory implements Provider<OnboardingRepository> {
            private final AppComponent appComponent;

            DriverOnboardingRepositoryFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public OnboardingRepository get() {
                return driverOnboardingRepository();
            }

            public OnboardingRepository driverOnboardingRepository() {
                return Preconditions.checkNotNullFromProvides(appComponent.driverOnboardingRepository());
            }
        }

        /**
         * Typed as PolicyAgreementCache; only the policy agreement use case consumes it.
         */
        static final class DriverPolicyAgreementRepositoryFactory implements Provider<PolicyAgreementCache> {
            private final AppComponent appComponent;

            DriverPolicyAgreementRepositoryFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public PolicyAgreementCache get() {
                return driverPolicyAgreementRepository();
            }

            public PolicyAgreementCache driverPolicyAgreementRepository() {
                return Preconditions.checkNotNullFromProvides(appComponent.driverPolicyAgreementRepository());
            }
        }

        /**
         * Typed as ActionRemote; only the status-based control use case consumes it.
         */
        static final class GetStatusBasedControlRepositoryFactory implements Provider<ActionRemote> {
            private final AppComponent appComponent;

            GetStatusBasedControlRepositoryFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ActionRemote get() {
                return getStatusBasedControlRepository();
            }

            public ActionRemote getStatusBasedControlRepository() {
                return Preconditions.checkNotNullFromProvides(appComponent.getStatusBasedControlRepository());
            }
        }

        /**
         * Only the onboarding view model consumes it.
         */
        static final class LoginRepositoryFactory implements Provider<ILoginRepository> {
            private final AppComponent appComponent;

            LoginRepositoryFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ILoginRepository get() {
                return loginRepository();
            }

            public ILoginRepository loginRepository() {
                return Preconditions.checkNotNullFromProvides(appComponent.loginRepository());
            }
        }

        /**
         * Typed as FleetNotificationRepository; only the notification source consumes it.
         * Injection reads appComponent.notificationRepository() directly instead.
         */
        static final class NotificationRepositoryFactory implements Provider<FleetNotificationRepository> {
            private final AppComponent appComponent;

            NotificationRepositoryFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public FleetNotificationRepository get() {
                return notificationRepository();
            }

            public FleetNotificationRepository notificationRepository() {
                return Preconditions.checkNotNullFromProvides(appComponent.notificationRepository());
            }
        }

        /**
         * Consumed only by the submit use case.
         */
        static final class OnboardingItemOnboardedRepositoryFactory implements Provider<OnboardingItemRepository> {
            private final AppComponent appComponent;

            OnboardingItemOnboardedRepositoryFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public OnboardingItemRepository get() {
                return onboardingItemOnboardedRepository();
            }

            public OnboardingItemRepository onboardingItemOnboardedRepository() {
                return Preconditions.checkNotNullFromProvides(appComponent.onboardingItemOnboardedRepository());
            }
        }

        /**
         * Typed as OnboardingItemStatesSource; only fetchOnboardingStatusUseCaseProvider consumes
         * it.
         */
        static final class OnboardingRepositoryFactory implements Provider<OnboardingItemStatesSource> {
            private final AppComponent appComponent;

            OnboardingRepositoryFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public OnboardingItemStatesSource get() {
                return onboardingRepository();
            }

            public OnboardingItemStatesSource onboardingRepository() {
                return Preconditions.checkNotNullFromProvides(appComponent.onboardingRepository());
            }
        }

        /**
         * Typed as OtpCodeRequester; only the captcha verifier consumes it.
         */
        static final class OtpGetConfigUseCaseFactory implements Provider<OtpCodeRequester> {
            private final AppComponent appComponent;

            OtpGetConfigUseCaseFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public OtpCodeRequester get() {
                return otpGetConfigUseCase();
            }

            public OtpCodeRequester otpGetConfigUseCase() {
                return Preconditions.checkNotNullFromProvides(appComponent.otpGetConfigUseCase());
            }
        }

        /**
         * Typed as CashierUrlService; only the cashier URL fetcher consumes it.
         */
        static final class PayCashierUrlRepositoryFactory implements Provider<CashierUrlService> {
            private final AppComponent appComponent;

            PayCashierUrlRepositoryFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CashierUrlService get() {
                return payCashierUrlRepository();
            }

            public CashierUrlService payCashierUrlRepository() {
                return Preconditions.checkNotNullFromProvides(appComponent.payCashierUrlRepository());
            }
        }

        /**
         * Consumed by the deposit amount formatter and the deposit balance use case.
         */
        static final class PriceTransformerFactory implements Provider<PriceTransformer> {
            private final AppComponent appComponent;

            PriceTransformerFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public PriceTransformer get() {
                return priceTransformer();
            }

            public PriceTransformer priceTransformer() {
                return Preconditions.checkNotNullFromProvides(appComponent.priceTransformer());
            }
        }

        /**
         * Typed as EventSink; it backs sensorTrackerHandlerProvider. Injection reads the same
         * accessor directly.
         */
        static final class SensorTrackerHandlerFactory implements Provider<EventSink> {
            private final AppComponent appComponent;

            SensorTrackerHandlerFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public EventSink get() {
                return sensorTrackerHandler();
            }

            public EventSink sensorTrackerHandler() {
                return Preconditions.checkNotNullFromProvides(appComponent.sensorTrackerHandler());
            }
        }
    }
}
