/*
 * Supplies dependencies to the driver offboarding activity and its five fragments, using a builder
 * that takes the app-wide AppComponent and an ActivityModule. Building the component runs
 * initialize once, which links a graph of Provider objects. Most of these are thin adapters that
 * call an AppComponent accessor on every get; the few wrapped in DoubleCheck keep one instance for
 * the life of the component. Two maps keyed by PushNotificationType, one of dialog displayers and
 * one of push handlers, feed the notification presenter and the dialog push handler that the
 * activity receives. View models reach the screens through a factory backed by a map from view
 * model class to provider.
 */
package app.driver;

import androidx.lifecycle.ViewModel;

import dagger.internal.MapProviderFactory;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.monitor.impl.HCaptchaMonitor;
import com.garterio.driver.module_personal_center.mvvm.view.DriverOffBoardingReasonFragment;
import com.garterio.driver.module_personal_center.mvvm.view.DriverOffBoardingSummaryFragment;
import com.garterio.driver.module_personal_center.mvvm.view.DriverOffBoardingWithdrawalDepositConfirmationFragment;
import com.garterio.driver.module_personal_center.mvvm.view.DriverOffBoardingWithdrawalDepositFragment;
import com.garterio.driver.module_personal_center.mvvm.view.DriverOffboardingActivity;
import com.garterio.driver.module_personal_center.mvvm.view.VerifyPinFragment;
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverOffBoardingReasonViewModel;
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverOffBoardingViewModel;
import com.garterio.driver.module_personal_center.mvvm.viewmodel.VerifyPinViewModel;
import com.garterio.global.driver.domain.login.ILoginRepository;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.di.AppComponent;
import com.google.common.collect.ImmutableMap;

import java.util.Map;
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase;

/**
 * Entry point holding no state of its own; every component comes from builder(), and each
 * component keeps its own set of DoubleCheck singletons.
 */
public final class DaggerDriverOffboardingComponent {
    /**
     * Each call returns a fresh Builder, so two builders never share module or component
     * references.
     */
    public static DriverOffBoardingComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Collects the two required inputs. Both setters must be called before build, in any order,
     * and a later call to the same setter replaces the earlier value.
     */
    static final class Builder implements DriverOffBoardingComponent.Builder {
        /**
         * Stays null until setAppComponent runs; build checks for this.
         */
        private AppComponent appComponent;

        /**
         * Stays null until setActivityModule runs; build checks for this.
         */
        private ActivityModule activityModule;

        private Builder() {
        }

        @Override
        public Builder setAppComponent(AppComponent appComponent) {
            // checkNotNull throws NullPointerException as soon as null is passed, so the error
            // points at the caller rather than surfacing later in build.
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder setActivityModule(ActivityModule activityModule) {
            // Same immediate null rejection as the other setter; returns this so both setters can
            // be chained before build.
            this.activityModule = dagger.internal.Preconditions.checkNotNull(activityModule);
            return this;
        }

        @Override
        public DriverOffBoardingComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the class when its
            // setter was never called. For example, a builder given only an AppComponent fails on
            // the next check, naming ActivityModule.
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            dagger.internal.Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            // The constructor takes the module first and the app component second, the reverse of
            // the builder's field order.
            return new ComponentImpl(activityModule, appComponent);
        }
    }

    /**
     * Holds the provider graph for one activity instance. Providers wrapped in DoubleCheck keep a
     * single value per ComponentImpl, so a second component built for a new activity starts with
     * fresh singletons.
     */
    static final class ComponentImpl implements DriverOffBoardingComponent {
        /**
         * Kept for the per-call helper methods and the inject methods, which call AppComponent
         * accessors directly instead of going through the provider fields.
         */
        private final AppComponent appComponent;

        private final ComponentImpl componentImpl = this;

        /**
         * Built from the text format provider alone and feeds the auto-complete handler; a
         * different binding from orderDetailNavigator2Provider.
         */
        private Provider<OrderDetailNavigator> orderDetailNavigatorProvider;

        /**
         * Wrapped in DoubleCheck, so every navigator and handler that takes the activity gets the
         * same FragmentActivity from the module.
         */
        private Provider<FragmentActivity> activity;

        private Provider<OtpCodeRequester> otpGetConfigUseCase;

        private Provider<WithdrawPreferenceStore> withdrawPreferenceStoreProvider;

        private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSbcAccountStatusChangeNotificationUseCaseProvider;

        private Provider<PushNotificationHandler> pushNotificationHandlerProvider;

        private Provider<OrderEditByCsPushHandler> orderEditByCsPushHandlerProvider;

        private Provider<Context> context;

        private Provider<OrderNavigator> orderNavigatorProvider;

        private Provider<TextFormat> textFormatProvider;

        private Provider<OrderEditPushHandler> orderEditPushHandlerProvider;

        private Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelPushUseCaseProvider;

        private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider;

        private Provider<CancellationPenaltyUseCase> cancellationPenaltyUseCaseProvider;

        private Provider<NotificationPresenter> notificationPresenterProvider;

        private Provider<OrderAutoCompleteDialogHandler> orderAutoCompleteDialogHandlerProvider;

        private Provider<AppPreferencesProvider> appPreferencesProvider;

        private Provider<DriverLogger> appLogger;

        private Provider<AviraErrorDialogHandler> aviraErrorDialogHandlerProvider;

        /**
         * Provider of the push handler map, with one entry per notification type; read only by the
         * dialog push handler.
         */
        private Provider<Map<PushNotificationType, NotificationHandler>> notificationHandlersProvider;

        private Provider<VehicleChangeRequestHandler> vehicleChangeRequestHandlerProvider;

        private Provider<VerifyPinViewModel> verifyPinViewModelProvider;

        private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider;

        private Provider<DriverRatingsNavigator> driverRatingsNavigatorProvider;

        private Provider<EventSink> eventSinkProvider;

        private Provider<VehicleChangeApprovedHandler> vehicleChangeApprovedHandlerProvider;

        private Provider<CoroutineContextProvider> coroutineContextProvider;

        private Provider<DriverVerificationUseCase> driverVerificationUseCaseProvider;

        private Provider<OnboardingSubmitUseCase> onboardingSubmitUseCaseProvider;

        private Provider<OrderCancelPushHandler> orderCancelPushHandlerProvider;

        private Provider<AssignOrderHandler> assignOrderHandlerProvider;

        private Provider<DriverTripInfo> driverTripInfoProvider;

        private Provider<VehicleRepository> driverProfileServiceProvider;

        private Provider<VehiclePairingUseCase> vehiclePairingUseCaseProvider;

        private Provider<LocationCheckResultLauncher> locationCheckResultLauncherProvider;

        private Provider<OrderAutoCompleteHandler> orderAutoCompleteHandlerProvider;

        private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;

        private Provider<CancellationPenaltyHandler> cancellationPenaltyHandlerProvider;

        private Provider<CommonConfigStore> commonConfigProvider;

        private Provider<OtpRepository> otpRepositoryProvider;

        /**
         * The notification presenter behind DoubleCheck, so one presenter instance serves the
         * whole component.
         */
        private Provider<NotificationConsumer> notificationConsumerProvider;

        private Provider<AnalyticsTracker> argusProvider;

        /**
         * Single dialog push handler instance; the activity receives it as its push notification
         * proxy.
         */
        private Provider<NotificationObserver> notificationObserverProvider;

        private Provider<NotificationSourceFlow> notificationSourceFlowProvider;

        private Provider<BundleOrderCancelHandler> bundleOrderCancelHandlerProvider;

        private Provider<BundleOrderCancelDialogHandler> bundleOrderCancelDialogHandlerProvider;

        private Provider<NotificationFilter> notificationFilterProvider;

        /**
         * Built from both the text format provider and the logger, and used only by the order
         * cancel handler.
         */
        private Provider<OrderDetailNavigator> orderDetailNavigator2Provider;

        private Provider<DriverAccountInfoUseCase> driverAccountInfoUseCaseProvider;

        private Provider<DialogPushHandler> dialogPushHandlerProvider;

        private Provider<PushDialogResultListener> pushDialogResultListenerProvider;

        /**
         * Provider of the displayer map; it covers the same thirteen notification types as the
         * handler map.
         */
        private Provider<Map<PushNotificationType, NotificationDisplayer>> notificationDisplayersProvider;

        /**
         * Scoped singleton that is both read by the notification filter and injected into the
         * activity, so the two share one settings object.
         */
        private Provider<NotificationSettings> notificationSettingsProvider;

        private Provider<PairedOrderCancelPushHandler> pairedOrderCancelPushHandlerProvider;

        private Provider<VehicleChangeCaptchaHandler> vehicleChangeCaptchaHandlerProvider;

        private Provider<OrderPushNavigator> orderPushNavigatorProvider;

        private Provider<OrderDetailLocationNavigator> orderDetailLocationNavigatorProvider;

        private Provider<PushNotificationSettings> notificationFilterImplProvider;

        private Provider<FleetNotificationRepository> notificationRepositoryProvider;

        private Provider<LocationSettingsController> locationSettingsControllerProvider;

        private Provider<ILoginRepository> loginRepository;

        private Provider<ResourceResolver> resourceProvider;

        /**
         * Single FragmentManager from the activity module, shared by the presenter and the order
         * detail launcher.
         */
        private Provider<FragmentManager> fragmentManagerProvider;

        private Provider<WithdrawAvailabilityChecker> withdrawAvailabilityCheckerProvider;

        private Provider<OffboardingRepository> driverOffBoardingRepositoryProvider;

        private Provider<TransferEligibilityChecker> transferEligibilityCheckerProvider;

        private Provider<OrderEditByUserPushHandler> orderEditByUserPushHandlerProvider;

        private Provider<DriverAccountService> driverAccountServiceProvider;

        /**
         * Single event channel shared by the notification source flow and the dialog push handler,
         * which lets the two exchange events.
         */
        private Provider<NotificationEventChannel> notificationEventChannelProvider;

        private Provider<TimeProvider> timeProvider;

        private Provider<OrderFilterDataSource> orderFilterStoreProvider;

        private Provider<DeliveryRequest> driverInfoProvider;

        private Provider<VerifyCaptchaUseCase> verifyCaptchaUseCaseProvider;

        private Provider<DriverOffBoardingReasonViewModel> driverOffBoardingReasonViewModelProvider;

        private Provider<OrderDetailLauncher> orderDetailLauncherProvider;

        private Provider<SignInUseCase> signInUseCaseProvider;

        private Provider<PersonalDetailSubmitter> personalDetailSubmitterProvider;

        private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;

        private Provider<FleetAssignHandler> fleetAssignHandlerProvider;

        private Provider<PriceTransformer> priceFormatterProvider;

        /**
         * Offboarding view model provider, reached only through the view model map.
         */
        private Provider<DriverOffBoardingViewModel> driverOffBoardingViewModelProvider;

        private Provider<SmsCodeVerifier> smsCodeVerifierProvider;

        private Provider<PhoneAuthHandler> phoneAuthHandlerProvider;

        /**
         * Graph-built HCaptcha verifier used by the vehicle change captcha handler. The inject
         * methods do not use it; they call hCaptchaVerifier() instead.
         */
        private Provider<HCaptchaVerifier> hCaptchaVerifierProvider;

        private Provider<OnboardingRepository> driverOnboardingRepositoryProvider;

        private Provider<FetchOnboardingStatusUseCase> fetchOnboardingStatusUseCaseProvider;

        /**
         * Sets the field before initialize. initialize reads only its parameters, while the helper
         * and inject methods that run later read the field.
         */
        private ComponentImpl(ActivityModule activityModuleParam, AppComponent appComponentParam) {
            appComponent = appComponentParam;

            initialize(activityModuleParam, appComponentParam);
        }

        /**
         * Builds a new monitor on every call from three AppComponent accessors, each null-checked;
         * nothing caches it.
         */
        private HCaptchaMonitor hCaptchaMonitor() {
            return new HCaptchaMonitor(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.argus()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
        }

        /**
         * Builds a new verifier with its own new monitor on every call. The activity and the two
         * fragments that take an HCaptcha util therefore each get a separate instance, also
         * separate from hCaptchaVerifierProvider.
         */
        private HCaptchaVerifier hCaptchaVerifier() {
            return new HCaptchaVerifier(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appLogger()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase()), hCaptchaMonitor(), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()));
        }

        /**
         * New tracking policy per call, built only for the activity's location upload helper. Each
         * of its five accessors throws NullPointerException if it returns null.
         */
        private LbsTrackingPolicy lbsTrackingPolicy() {
            return new LbsTrackingPolicy(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.deliveryPlusRepository()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.latestMatchTimeRepository()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
        }

        /**
         * Only these three view model classes are in the map. The raw Provider casts are needed
         * because the map's value type is Provider of ViewModel, not the concrete subtypes.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfBaseViewModel() {
            // ImmutableMap.of throws IllegalArgumentException on a duplicate key, so two entries
            // for the same class fail at this call. The provider fields are read when this runs,
            // which is only from inject methods after initialize has assigned them.
            return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(DriverOffBoardingViewModel.class, (Provider) driverOffBoardingViewModelProvider, VerifyPinViewModel.class, (Provider) verifyPinViewModelProvider, DriverOffBoardingReasonViewModel.class, (Provider) driverOffBoardingReasonViewModelProvider);
        }

        /**
         * A new factory is made for each injected screen, but all of them wrap the same three
         * provider objects, which are not wrapped in DoubleCheck, so nothing here caches the view
         * models they return.
         */
        private MapViewModelFactory mapViewModelFactory() {
            return new MapViewModelFactory(mapOfClassOfAndProviderOfBaseViewModel());
        }

        /**
         * Field order matters: each factory captures the Provider references passed to it, so a
         * provider must be assigned before any line that passes it on. Moving an assignment below
         * its first use would hand null to a factory or to DoubleCheck. The raw Provider casts
         * bridge generic types that differ between a field and the parameter it is passed to.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final ActivityModule activityModuleParam,
                final AppComponent appComponentParam) {
            // DoubleCheck makes the first get create the value and later gets return the same one.
            this.notificationSettingsProvider = DoubleCheck.provider(PresenterModelFactory.getInstance());
            // Adapter that calls appComponent.notificationRepository on each get; it feeds only
            // the notification source flow.
            this.notificationRepositoryProvider = new NotificationRepositoryProvider(appComponentParam);
            // Scoped so that the source flow and the dialog push handler receive the same channel.
            this.notificationEventChannelProvider = DoubleCheck.provider(NotificationEventChannelFactory.getInstance());
            // Combines the repository stream with the shared event channel; it is handed to the
            // presenter through a raw cast.
            this.notificationSourceFlowProvider = NotificationViewModelFactory.create(notificationRepositoryProvider, notificationEventChannelProvider);
            // Scoped filter built on the scoped settings; the presenter and the dialog push
            // handler both read this one instance.
            this.notificationFilterImplProvider = DoubleCheck.provider(NotificationStateFactory.create(notificationSettingsProvider));
            this.context = new ContextProvider(appComponentParam);
            // Resource resolver built from the app context; only the three dialog displayers below
            // depend on it.
            this.resourceProvider = ContextHelperFactory.create(context);
            // These three displayers need resources and are built per get; the other displayer
            // entries come from getInstance factories with no inputs.
            this.bundleOrderCancelDialogHandlerProvider = BundleOrderCancelDialogHandlerFactory.create(resourceProvider);
            this.orderAutoCompleteDialogHandlerProvider = OrderAutoCompleteDialogHandlerFactory.create(resourceProvider);
            this.aviraErrorDialogHandlerProvider = StoreFactory.create(resourceProvider);
            // Dialog displayers keyed by push notification type
            this.notificationDisplayersProvider = ((MapFactory.Builder) MapFactory.builder(13)).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelDialogHandlerProvider).put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, SbcAccountStatusChangedDisplayerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, PenaltyChangedDisplayerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, orderAutoCompleteDialogHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, OrderCancelDisplayerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, AssignOrderDisplayerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, OrderEditByUserDisplayerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, OrderEditByCsDisplayerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, aviraErrorDialogHandlerProvider).put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, PairedOrderCancelDisplayerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, VehicleChangeApprovedDisplayerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, VehicleChangeRejectedDisplayerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, DriverFleetDisplayerFactory.getInstance()).build();
            // Logger adapter shared by the presenter, the navigators, the HCaptcha verifier
            // provider, the verify pin view model and the dialog push handler.
            this.appLogger = new AppLoggerProvider(appComponentParam);
            // Scoped so that the presenter and the order detail launcher act on the same
            // FragmentManager.
            this.fragmentManagerProvider = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModuleParam));
            // Presenter inputs: the source stream, the scoped filter, the displayer map, the
            // logger and the FragmentManager. Each get of this unscoped provider would build a new
            // presenter, which is why it is wrapped on the next line.
            this.notificationPresenterProvider = NotificationPresenterFactory.createInstance((Provider) notificationSourceFlowProvider, notificationFilterImplProvider, notificationDisplayersProvider, appLogger, fragmentManagerProvider);
            // Caching here means the dialog push handler and any other consumer read the same
            // presenter.
            this.notificationConsumerProvider = DoubleCheck.provider((Provider) notificationPresenterProvider);
            // Must come before every provider below that takes the activity.
            this.activity = DoubleCheck.provider(ActivityProvider.create(activityModuleParam));
            this.pushDialogResultListenerProvider = DialogFactory.create(activity);
            // The dialog result listener is cached once and exposed under the NotificationFilter
            // type through a raw cast.
            this.notificationFilterProvider = DoubleCheck.provider((Provider) pushDialogResultListenerProvider);
            // One use case adapter shared by six order handlers: assign, cancel, edit by user,
            // edit by CS, auto-complete and paired cancel.
            this.consumeOrderPushNotificationUseCaseProvider = new ConsumeOrderPushNotificationUseCaseProvider(appComponentParam);
            // Scoped launcher from the activity module, shared by three navigators that start
            // location checks.
            this.locationCheckResultLauncherProvider = DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModuleParam));
            this.textFormatProvider = new ConstantsProviderProvider(appComponentParam);
            this.eventSinkProvider = new SensorTrackerHandlerProvider(appComponentParam);
            // Navigator for assign-order pushes; it combines the location check launcher, the
            // activity, the logger, text formatting and the event sink.
            this.orderPushNavigatorProvider = NotificationCoordinatorFactory.create(locationCheckResultLauncherProvider, activity, appLogger, textFormatProvider, eventSinkProvider);
            // Each order handler pairs the shared order use case with the navigator for its
            // screen.
            this.assignOrderHandlerProvider = NotificationWorkerFactory.create(consumeOrderPushNotificationUseCaseProvider, orderPushNavigatorProvider);
            this.consumeBundleOrderCancelPushUseCaseProvider = new ConsumeBundleOrderCancelPushNotificationUseCaseProvider(appComponentParam);
            // Launcher that works through the shared FragmentManager; used by the bundle cancel
            // handler.
            this.orderDetailLauncherProvider = NotificationFragmentFactory.createInstance(fragmentManagerProvider);
            this.bundleOrderCancelHandlerProvider = NotificationBridgeFactory.create(consumeBundleOrderCancelPushUseCaseProvider, orderDetailLauncherProvider);
            // Second OrderDetailNavigator binding, built with the logger, for the order cancel
            // handler.
            this.orderDetailNavigator2Provider = NotificationTrackerFactory.createInstance(textFormatProvider, appLogger);
            this.orderCancelPushHandlerProvider = NotificationDispatcherFactory.createInstance(consumeOrderPushNotificationUseCaseProvider, orderDetailNavigator2Provider);
            // Edit push navigator; the edit-by-user handler wraps it.
            this.orderEditPushHandlerProvider = NotificationLauncherFactory.create(appLogger, locationCheckResultLauncherProvider, eventSinkProvider, activity);
            this.orderEditByUserPushHandlerProvider = NotificationMapperFactory.createInstance(consumeOrderPushNotificationUseCaseProvider, orderEditPushHandlerProvider);
            // Location-aware navigator for CS edits; it uses the same five kinds of input as the
            // assign navigator, in a different order.
            this.orderDetailLocationNavigatorProvider = NotificationScreenFactory.create(textFormatProvider, appLogger, eventSinkProvider, locationCheckResultLauncherProvider, activity);
            this.orderEditByCsPushHandlerProvider = NotificationFormatterFactory.createInstance(consumeOrderPushNotificationUseCaseProvider, orderDetailLocationNavigatorProvider);
            this.consumeSbcAccountStatusChangeNotificationUseCaseProvider = new ConsumeSBCAccountStatusChangeNotificationUseCaseProvider(appComponentParam);
            this.consumeAviraErrorUseCaseProvider = new ConsumeAviraErrorUseCaseProvider(appComponentParam);
            // One handler provider built from both the SBC status and the Avira error use cases;
            // the handler map uses it for both of those types.
            this.pushNotificationHandlerProvider = NotificationSyncFactory.create(consumeSbcAccountStatusChangeNotificationUseCaseProvider, consumeAviraErrorUseCaseProvider);
            this.cancellationPenaltyUseCaseProvider = new ConsumeCancellationPenaltyChangedNotificationUseCaseProvider(appComponentParam);
            this.orderNavigatorProvider = NotificationActivityFactory.createInstance(activity);
            // Penalty-changed handler; its navigator depends only on the activity.
            this.cancellationPenaltyHandlerProvider = NotificationPolicyFactory.create(cancellationPenaltyUseCaseProvider, orderNavigatorProvider);
            // Built from text formatting only, unlike orderDetailNavigator2Provider.
            this.orderDetailNavigatorProvider = NotificationRouterFactory.create(textFormatProvider);
            this.orderAutoCompleteHandlerProvider = NotificationPresenterHostFactory.create(consumeOrderPushNotificationUseCaseProvider, orderDetailNavigatorProvider);
            // The paired cancel handler takes its payload helper from a getInstance factory rather
            // than from a field.
            this.pairedOrderCancelPushHandlerProvider = NotificationChannelFactory.create(consumeOrderPushNotificationUseCaseProvider, eventSinkProvider, NotificationPayloadFactory.getInstance());
            this.acknowledgeVehicleChangeReviewResultUseCaseProvider = new AcknowledgeVehicleChangeReviewResultUseCaseProvider(appComponentParam);
            this.driverRatingsNavigatorProvider = NotificationBadgeFactory.create(activity);
            // The vehicle-change-approved handler shares the acknowledge use case with the
            // rejected handler built below.
            this.vehicleChangeApprovedHandlerProvider = NotificationCounterFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, eventSinkProvider, driverRatingsNavigatorProvider);
            this.appPreferencesProvider = new AppPreferencesProviderProvider(appComponentParam);
            this.commonConfigProvider = new CommonConfigProviderProvider(appComponentParam);
            this.otpGetConfigUseCase = new OtpGetConfigUseCaseProvider(appComponentParam);
            this.argusProvider = new ArgusProvider(appComponentParam);
            this.driverTripInfoProvider = new AppConfigProviderProvider(appComponentParam);
            this.driverInfoProvider = new DriverInfoProviderProvider(appComponentParam);
            // Graph version of hCaptchaMonitor(): the same three sources, supplied through
            // adapters here instead of direct accessor calls.
            this.hCaptchaMonitorProvider = HCaptchaMonitorFactory.create(argusProvider, driverTripInfoProvider, driverInfoProvider);
            this.timeProvider = new CurrentTimeProviderProvider(appComponentParam);
            this.coroutineContextProvider = new AppCoroutineDispatchersProvider(appComponentParam);
            // The raw casts let the preferences and coroutine providers fit the factory's
            // parameter types. All seven inputs must already be assigned.
            this.hCaptchaVerifierProvider = HCaptchaHandlerFactory.create(appLogger, (Provider) appPreferencesProvider, commonConfigProvider, otpGetConfigUseCase, hCaptchaMonitorProvider, timeProvider, (Provider) coroutineContextProvider);
            // Captcha handler combining the activity with the graph-built verifier.
            this.vehicleChangeCaptchaHandlerProvider = ActivityHelperFactory.create(activity, hCaptchaVerifierProvider);
            // Handler for rejected vehicle changes; it adds the captcha step to the acknowledge
            // use case and the event sink.
            this.vehicleChangeRequestHandlerProvider = PresenterFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, eventSinkProvider, vehicleChangeCaptchaHandlerProvider);
            this.vehiclePairingUseCaseProvider = new AcknowledgeVehiclePairingOperationUseCaseProvider(appComponentParam);
            // The driver fleet handler depends only on the vehicle pairing use case.
            this.fleetAssignHandlerProvider = NotificationSourceFactory.createInstance(vehiclePairingUseCaseProvider);
            // Push handlers keyed by notification type; SBC status and Avira errors share one handler
            this.notificationHandlersProvider = ((MapFactory.Builder) MapFactory.builder(13)).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, assignOrderHandlerProvider).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, orderCancelPushHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, orderEditByUserPushHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, orderEditByCsPushHandlerProvider).put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, pushNotificationHandlerProvider).put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, pushNotificationHandlerProvider).put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, cancellationPenaltyHandlerProvider).put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, orderAutoCompleteHandlerProvider).put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, pairedOrderCancelPushHandlerProvider).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, vehicleChangeApprovedHandlerProvider).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, vehicleChangeRequestHandlerProvider).put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, fleetAssignHandlerProvider).build();
            // Central push handler: it takes the cached presenter, the cached dialog result
            // listener, the shared channel, the filter, the handler map, the activity and the
            // logger. The channel is passed through a raw cast.
            this.dialogPushHandlerProvider = NotificationDialogFactory.create(notificationConsumerProvider, notificationFilterProvider, (Provider) notificationEventChannelProvider, notificationFilterImplProvider, notificationHandlersProvider, activity, appLogger);
            // Cached so that the instance injected into the activity is the only one; its first
            // get builds the notification graph above it.
            this.notificationObserverProvider = DoubleCheck.provider((Provider) dialogPushHandlerProvider);
            // The offboarding repository adapter is handed to seven providers, including the
            // offboarding view model directly.
            this.driverOffBoardingRepositoryProvider = new DriverOffBoardingRepositoryProvider(appComponentParam);
            this.onboardingSubmitUseCaseProvider = DriverSettingsFactory.createFactory(driverOffBoardingRepositoryProvider);
            this.driverAccountServiceProvider = new DriverAccountRepositoryProvider(appComponentParam);
            this.driverProfileServiceProvider = new VehicleRepositoryProvider(appComponentParam);
            // Takes common config, driver account and vehicle repository adapters; it is one of
            // the offboarding view model's inputs.
            this.personalDetailSubmitterProvider = ShiftFactory.of(commonConfigProvider, driverAccountServiceProvider, driverProfileServiceProvider);
            this.priceFormatterProvider = new PriceTransformerProvider(appComponentParam);
            // Withdrawal check built from the offboarding repository and the price transformer.
            this.withdrawAvailabilityCheckerProvider = DriverPayoutFactory.createFactory(driverOffBoardingRepositoryProvider, priceFormatterProvider);
            this.transferEligibilityCheckerProvider = TransferEligibilityCheckerFactory.createFactory(driverOffBoardingRepositoryProvider);
            this.locationSettingsControllerProvider = new LogoutHandlerProvider(appComponentParam);
            this.orderFilterStoreProvider = new OrderFilterDataSourceRepositoryProvider(appComponentParam);
            // Account info use case combining the order filter source with the driver account
            // service.
            this.driverAccountInfoUseCaseProvider = DriverAccountInfoUseCaseFactory.create(orderFilterStoreProvider, driverAccountServiceProvider);
            this.withdrawPreferenceStoreProvider = new DriverDepositWithdrawalToolTipRepositoryProvider(appComponentParam);
            this.driverOnboardingRepositoryProvider = new DriverOnboardingRepositoryProvider(appComponentParam);
            // Fetches onboarding status; the onboarding repository is also passed to the view
            // model on its own.
            this.fetchOnboardingStatusUseCaseProvider = DriverDocumentFactory.createFactory(driverOnboardingRepositoryProvider);
            this.loginRepository = new LoginRepositoryProvider(appComponentParam);
            // Fourteen providers, listed in the order of the factory's parameters. Swapping two of
            // the same type would compile but wire them wrongly.
            this.driverOffBoardingViewModelProvider = DriverOffBoardingViewModelFactory.create(onboardingSubmitUseCaseProvider, personalDetailSubmitterProvider, withdrawAvailabilityCheckerProvider, transferEligibilityCheckerProvider, eventSinkProvider, locationSettingsControllerProvider, coroutineContextProvider, driverAccountInfoUseCaseProvider, withdrawPreferenceStoreProvider, fetchOnboardingStatusUseCaseProvider, loginRepository, driverOnboardingRepositoryProvider, priceFormatterProvider, driverOffBoardingRepositoryProvider);
            // The SMS code and captcha verifiers for the PIN screen both wrap the offboarding
            // repository.
            this.smsCodeVerifierProvider = VehicleFactory.of(driverOffBoardingRepositoryProvider);
            this.verifyCaptchaUseCaseProvider = VerifyCaptchaUseCaseFactory.of(driverOffBoardingRepositoryProvider);
            this.signInUseCaseProvider = new OtpGetJwtUseCaseProvider(appComponentParam);
            this.otpRepositoryProvider = new OdokoRepositoryProvider(appComponentParam);
            // Phone auth handler built from the sign-in use case, the OTP repository and the trip
            // info adapter.
            this.phoneAuthHandlerProvider = DriverSessionFactory.createFactory(signInUseCaseProvider, otpRepositoryProvider, driverTripInfoProvider);
            // Combines the offboarding repository with phone auth; it is the PIN view model's
            // verification step.
            this.driverVerificationUseCaseProvider = DriverBalanceFactory.createFactory(driverOffBoardingRepositoryProvider, phoneAuthHandlerProvider);
            // TopUpAmountHelperFactory.create() supplies a provider inline and is cast raw, as is
            // the coroutine provider, to match the factory's parameters.
            this.verifyPinViewModelProvider = VerifyPinViewModelProvider.create(appLogger, (Provider) TopUpAmountHelperFactory.create(), smsCodeVerifierProvider, verifyCaptchaUseCaseProvider, driverVerificationUseCaseProvider, eventSinkProvider, (Provider) coroutineContextProvider);
            // The reason view model needs only the event sink.
            this.driverOffBoardingReasonViewModelProvider = DriverOffBoardingReasonViewModelFactory.create(eventSinkProvider);
        }

        @Override
        public void inject(DriverOffboardingActivity driverOffboardingActivity) {
            injectDriverOffboardingActivity(driverOffboardingActivity);
        }

        @Override
        public void inject(VerifyPinFragment verifyPinFragment) {
            injectVerifyPinFragment(verifyPinFragment);
        }

        @Override
        public void inject(DriverOffBoardingReasonFragment driverOffBoardingReasonFragment) {
            injectDriverOffBoardingReasonFragment(driverOffBoardingReasonFragment);
        }

        @Override
        public void inject(DriverOffBoardingSummaryFragment driverOffBoardingSummaryFragment) {
            injectDriverOffBoardingSummaryFragment(driverOffBoardingSummaryFragment);
        }

        @Override
        public void inject(DriverOffBoardingWithdrawalDepositFragment driverOffBoardingWithdrawalDepositFragment) {
            injectDriverOffBoardingWithdrawalDepositFragment(driverOffBoardingWithdrawalDepositFragment);
        }

        @Override
        public void inject(DriverOffBoardingWithdrawalDepositConfirmationFragment driverOffBoardingWithdrawalDepositConfirmationFragment) {
            injectDriverOffBoardingWithdrawalDepositConfirmationFragment(driverOffBoardingWithdrawalDepositConfirmationFragment);
        }

        /**
         * Fills the base notification activity members first, then the offboarding activity's own.
         * The settings and observer gets return the component's single instances, so the first
         * call builds the notification graph. Returns the same instance it received.
         */
        private DriverOffboardingActivity injectDriverOffboardingActivity(
                DriverOffboardingActivity instance) {
            AppCompatNotificationActivity_MembersInjector.injectSensorTrackHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
            AppCompatNotificationActivity_MembersInjector.injectNotificationRepository(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
            AppCompatNotificationActivity_MembersInjector.injectDriverAccountRepository(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
            AppCompatNotificationActivity_MembersInjector.injectLoginSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.loginSession()));
            // Gets a fresh verifier with its own monitor, not the graph-built one.
            AppCompatNotificationActivity_MembersInjector.injectHCaptchaUtil(instance, hCaptchaVerifier());
            // Same cached settings object that backs the notification filter.
            AppCompatNotificationActivity_MembersInjector.injectNotificationPolicyWriter(instance, notificationSettingsProvider.get());
            // First get here builds the dialog push handler and everything it depends on.
            AppCompatNotificationActivity_MembersInjector.injectPushNotificationProxy(instance, notificationObserverProvider.get());
            // A new policy on each activity injection.
            AppCompatNotificationActivity_MembersInjector.injectLocationUploadHelper(instance, lbsTrackingPolicy());
            // New factory wrapping the shared view model providers.
            DriverOffboardingActivityMembersInjector.injectViewModelFactory(instance, mapViewModelFactory());
            DriverOffboardingActivityMembersInjector.injectFirebaseRemoteConfigProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.firebaseRemoteConfigProvider()));
            DriverOffboardingActivityMembersInjector.injectDriverInfoProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
            return instance;
        }

        /**
         * Each PIN fragment gets its own HCaptcha verifier, while its view model factory wraps the
         * shared providers.
         */
        private VerifyPinFragment injectVerifyPinFragment(VerifyPinFragment instance) {
            VerifyPinFragmentMembersInjector.injectViewModelFactory(instance, mapViewModelFactory());
            VerifyPinFragmentMembersInjector.injectHCaptchaUtil(instance, hCaptchaVerifier());
            VerifyPinFragmentMembersInjector.injectAppLogger(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
            return instance;
        }

        /**
         * Wired the same way as the PIN fragment: factory, fresh verifier and logger.
         */
        private DriverOffBoardingReasonFragment injectDriverOffBoardingReasonFragment(
                DriverOffBoardingReasonFragment instance) {
            DriverOffBoardingReasonFragmentMembersInjector.injectViewModelFactory(instance, mapViewModelFactory());
            DriverOffBoardingReasonFragmentMembersInjector.injectHCaptchaUtil(instance, hCaptchaVerifier());
            DriverOffBoardingReasonFragmentMembersInjector.injectAppLogger(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
            return instance;
        }

        /**
         * Receives only the sound manager; it gets no view model factory from this component.
         */
        private DriverOffBoardingSummaryFragment injectDriverOffBoardingSummaryFragment(
                DriverOffBoardingSummaryFragment instance) {
            DriverOffBoardingSummaryFragmentMembersInjector.injectNotificationSoundManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.notificationSoundManager()));
            return instance;
        }

        /**
         * Receives only the view model factory.
         */
        private DriverOffBoardingWithdrawalDepositFragment injectDriverOffBoardingWithdrawalDepositFragment(
                DriverOffBoardingWithdrawalDepositFragment instance) {
            DriverOffBoardingWithdrawalDepositFragmentMembersInjector.injectViewModelFactory(instance, mapViewModelFactory());
            return instance;
        }

        /**
         * Receives only the view model factory, like the deposit fragment.
         */
        private DriverOffBoardingWithdrawalDepositConfirmationFragment injectDriverOffBoardingWithdrawalDepositConfirmationFragment(
                DriverOffBoardingWithdrawalDepositConfirmationFragment instance) {
            DriverOffBoardingWithdrawalDepositConfirmationFragmentMembersInjector.injectViewModelFactory(instance, mapViewModelFactory());
            return instance;
        }

        /**
         * Adapts the AppComponent accessor; it feeds the vehicle-change-approved and rejected
         * handlers. Each get calls the accessor again with no caching, and a null result throws
         * NullPointerException.
         */
        static final class AcknowledgeVehicleChangeReviewResultUseCaseProvider implements Provider<AcknowledgeVehicleChangeReviewResultUseCase> {
            private final AppComponent appComponent;

            AcknowledgeVehicleChangeReviewResultUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public AcknowledgeVehicleChangeReviewResultUseCase get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehicleChangeReviewResultUseCase());
            }
        }

        /**
         * Supplies the vehicle pairing use case to the driver fleet handler.
         */
        static final class AcknowledgeVehiclePairingOperationUseCaseProvider implements Provider<VehiclePairingUseCase> {
            private final AppComponent appComponent;

            AcknowledgeVehiclePairingOperationUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public VehiclePairingUseCase get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehiclePairingOperationUseCase());
            }
        }

        /**
         * Returns appConfigProvider as DriverTripInfo; it feeds the HCaptcha monitor provider and
         * the phone auth handler.
         */
        static final class AppConfigProviderProvider implements Provider<DriverTripInfo> {
            private final AppComponent appComponent;

            AppConfigProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public DriverTripInfo get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider());
            }
        }

        /**
         * Coroutine dispatchers for the HCaptcha verifier provider and both view models that take
         * them.
         */
        static final class AppCoroutineDispatchersProvider implements Provider<CoroutineContextProvider> {
            private final AppComponent appComponent;

            AppCoroutineDispatchersProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public CoroutineContextProvider get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers());
            }
        }

        /**
         * Logger adapter; each get calls appLogger again.
         */
        static final class AppLoggerProvider implements Provider<DriverLogger> {
            private final AppComponent appComponent;

            AppLoggerProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public DriverLogger get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appLogger());
            }
        }

        /**
         * Read only by the graph-built HCaptcha verifier.
         */
        static final class AppPreferencesProviderProvider implements Provider<AppPreferencesProvider> {
            private final AppComponent appComponent;

            AppPreferencesProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public AppPreferencesProvider get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider());
            }
        }

        /**
         * Adapts argus as an AnalyticsTracker for the HCaptcha monitor provider.
         */
        static final class ArgusProvider implements Provider<AnalyticsTracker> {
            private final AppComponent appComponent;

            ArgusProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public AnalyticsTracker get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.argus());
            }
        }

        /**
         * Shared by the HCaptcha verifier provider and the personal detail submitter.
         */
        static final class CommonConfigProviderProvider implements Provider<CommonConfigStore> {
            private final AppComponent appComponent;

            CommonConfigProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public CommonConfigStore get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider());
            }
        }

        /**
         * Returns constantsProvider as TextFormat; it feeds all four order navigators that format
         * text.
         */
        static final class ConstantsProviderProvider implements Provider<TextFormat> {
            private final AppComponent appComponent;

            ConstantsProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public TextFormat get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.constantsProvider());
            }
        }

        /**
         * Avira use case for the handler it shares with SBC status pushes.
         */
        static final class ConsumeAviraErrorUseCaseProvider implements Provider<ConsumeAviraErrorUseCase> {
            private final AppComponent appComponent;

            ConsumeAviraErrorUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ConsumeAviraErrorUseCase get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.consumeAviraErrorUseCase());
            }
        }

        /**
         * Feeds only the bundle order cancel handler.
         */
        static final class ConsumeBundleOrderCancelPushNotificationUseCaseProvider implements Provider<ConsumeBundleOrderCancelPushUseCase> {
            private final AppComponent appComponent;

            ConsumeBundleOrderCancelPushNotificationUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ConsumeBundleOrderCancelPushUseCase get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.consumeBundleOrderCancelPushNotificationUseCase());
            }
        }

        /**
         * Feeds only the penalty-changed handler.
         */
        static final class ConsumeCancellationPenaltyChangedNotificationUseCaseProvider implements Provider<CancellationPenaltyUseCase> {
            private final AppComponent appComponent;

            ConsumeCancellationPenaltyChangedNotificationUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public CancellationPenaltyUseCase get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
            }
        }

        /**
         * One adapter for the six order push handlers; each get asks the AppComponent again.
         */
        static final class ConsumeOrderPushNotificationUseCaseProvider implements Provider<ConsumeOrderPushNotificationUseCase> {
            private final AppComponent appComponent;

            ConsumeOrderPushNotificationUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ConsumeOrderPushNotificationUseCase get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.consumeOrderPushNotificationUseCase());
            }
        }

        /**
         * SBC status use case for the shared push handler.
         */
        static final class ConsumeSBCAccountStatusChangeNotificationUseCaseProvider implements Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> {
            private final AppComponent appComponent;

            ConsumeSBCAccountStatusChangeNotificationUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ConsumeSBCAccountStatusChangeNotificationUseCase get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
            }
        }

        /**
         * App context used to build the resource resolver behind three dialog displayers.
         */
        static final class ContextProvider implements Provider<Context> {
            private final AppComponent appComponent;

            ContextProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Context get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.context());
            }
        }

        /**
         * Time source for the graph-built HCaptcha verifier.
         */
        static final class CurrentTimeProviderProvider implements Provider<TimeProvider> {
            private final AppComponent appComponent;

            CurrentTimeProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public TimeProvider get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider());
            }
        }

        /**
         * Driver account service for the personal detail submitter and the account info use case.
         */
        static final class DriverAccountRepositoryProvider implements Provider<DriverAccountService> {
            private final AppComponent appComponent;

            DriverAccountRepositoryProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public DriverAccountService get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository());
            }
        }

        /**
         * Tooltip repository exposed as WithdrawPreferenceStore for the offboarding view model.
         */
        static final class DriverDepositWithdrawalToolTipRepositoryProvider implements Provider<WithdrawPreferenceStore> {
            private final AppComponent appComponent;

            DriverDepositWithdrawalToolTipRepositoryProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public WithdrawPreferenceStore get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.driverDepositWithdrawalToolTipRepository());
            }
        }

        /**
         * Returns driverInfoProvider as DeliveryRequest; it feeds the HCaptcha monitor provider.
         */
        static final class DriverInfoProviderProvider implements Provider<DeliveryRequest> {
            private final AppComponent appComponent;

            DriverInfoProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public DeliveryRequest get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider());
            }
        }

        /**
         * Offboarding repository adapter, the most widely shared input of the offboarding and PIN
         * screens.
         */
        static final class DriverOffBoardingRepositoryProvider implements Provider<OffboardingRepository> {
            private final AppComponent appComponent;

            DriverOffBoardingRepositoryProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public OffboardingRepository get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.driverOffBoardingRepository());
            }
        }

        /**
         * Used by the onboarding status use case and directly by the offboarding view model.
         */
        static final class DriverOnboardingRepositoryProvider implements Provider<OnboardingRepository> {
            private final AppComponent appComponent;

            DriverOnboardingRepositoryProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public OnboardingRepository get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.driverOnboardingRepository());
            }
        }

        /**
         * Login repository for the offboarding view model.
         */
        static final class LoginRepositoryProvider implements Provider<ILoginRepository> {
            private final AppComponent appComponent;

            LoginRepositoryProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ILoginRepository get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.loginRepository());
            }
        }

        /**
         * Returns logoutHandler as a LocationSettingsController for the offboarding view model.
         */
        static final class LogoutHandlerProvider implements Provider<LocationSettingsController> {
            private final AppComponent appComponent;

            LogoutHandlerProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public LocationSettingsController get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.logoutHandler());
            }
        }

        /**
         * Source of the notification stream, read by the notification source flow.
         */
        static final class NotificationRepositoryProvider implements Provider<FleetNotificationRepository> {
            private final AppComponent appComponent;

            NotificationRepositoryProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public FleetNotificationRepository get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.notificationRepository());
            }
        }

        /**
         * Returns odokoRepository as OtpRepository for the phone auth handler.
         */
        static final class OdokoRepositoryProvider implements Provider<OtpRepository> {
            private final AppComponent appComponent;

            OdokoRepositoryProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public OtpRepository get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.odokoRepository());
            }
        }

        /**
         * Order filter source for the account info use case.
         */
        static final class OrderFilterDataSourceRepositoryProvider implements Provider<OrderFilterDataSource> {
            private final AppComponent appComponent;

            OrderFilterDataSourceRepositoryProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public OrderFilterDataSource get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.orderFilterDataSourceRepository());
            }
        }

        /**
         * Returns otpGetConfigUseCase as OtpCodeRequester for the graph-built HCaptcha verifier.
         */
        static final class OtpGetConfigUseCaseProvider implements Provider<OtpCodeRequester> {
            private final AppComponent appComponent;

            OtpGetConfigUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public OtpCodeRequester get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase());
            }
        }

        /**
         * Returns otpGetJwtUseCase as SignInUseCase for the phone auth handler.
         */
        static final class OtpGetJwtUseCaseProvider implements Provider<SignInUseCase> {
            private final AppComponent appComponent;

            OtpGetJwtUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public SignInUseCase get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.otpGetJwtUseCase());
            }
        }

        /**
         * Price transformer for the withdrawal check and the offboarding view model.
         */
        static final class PriceTransformerProvider implements Provider<PriceTransformer> {
            private final AppComponent appComponent;

            PriceTransformerProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public PriceTransformer get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.priceTransformer());
            }
        }

        /**
         * Returns sensorTrackerHandler as EventSink, the provider passed to the most consumers:
         * navigators, handlers and all three view models.
         */
        static final class SensorTrackerHandlerProvider implements Provider<EventSink> {
            private final AppComponent appComponent;

            SensorTrackerHandlerProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public EventSink get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler());
            }
        }

        /**
         * Vehicle repository for the personal detail submitter.
         */
        static final class VehicleRepositoryProvider implements Provider<VehicleRepository> {
            private final AppComponent appComponent;

            VehicleRepositoryProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public VehicleRepository get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.vehicleRepository());
            }
        }
    }
}
