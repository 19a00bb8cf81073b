/*
 * Wires the dependencies of a forget-password activity and its three fragments from a parent
 * AppComponent and an ActivityModule. A caller gets a ComponentBuilder from builder() and sets
 * both inputs. build() then creates a ComponentImpl, whose constructor runs initialize() to assign
 * the provider fields before any inject method can be reached. Besides the four screen view
 * models, initialize() assembles an in-screen push pipeline: a displayer map and a handler map,
 * keyed by the same thirteen PushNotificationType values, feed a presenter and an observer, and
 * that observer is what the activity receives as its push proxy. Providers wrapped in DoubleCheck
 * keep one instance per component, while the nested Provider classes call an AppComponent accessor
 * again on every get().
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
import com.garterio.driver.login.forgetpassword.ForgetPassWordActivity;
import com.garterio.driver.login.forgetpassword.ForgetPassWordViewModel;
import com.garterio.driver.login.forgetpassword.ResetPasswordFragment;
import com.garterio.driver.login.forgetpassword.ResetPasswordViewModel;
import com.garterio.driver.login.forgetpassword.VerifyCodeFragment;
import com.garterio.driver.login.forgetpassword.VerifyCodeViewModel;
import com.garterio.driver.login.forgetpassword.VerifyPhoneNumberFragment;
import com.garterio.driver.login.forgetpassword.VerifyPhoneNumberViewModel;
import com.garterio.global.driver.domain.login.ILoginRepository;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.di.AppComponent;
import com.google.common.collect.ImmutableMap;

import java.util.Map;
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase;

/**
 * Holds no state of its own and has builder() as its only entry. Each component built through it
 * keeps its own cached instances, so two components share only what their AppComponent and
 * ActivityModule inputs share.
 */
public final class ForgetPasswordComponentFactory {
    /**
     * Returns a new builder with neither input set, so a caller must call both setters before
     * build().
     */
    public static ForgetPasswordComponent.Builder builder() {
        return new ComponentBuilder();
    }

    /**
     * The setters can run in any order and more than once, and the last value passed is the one
     * kept. The private constructor leaves builder() as the only way to obtain one.
     */
    static final class ComponentBuilder implements ForgetPasswordComponent.Builder {
        private ActivityModule activityModule;

        private AppComponent appComponent;

        private ComponentBuilder() {
        }

        /**
         * Interface form of the setter. It delegates so that both entry points go through the same
         * null check, and it returns the interface type.
         */
        @Override
        public ForgetPasswordComponent.Builder activityModule(ActivityModule activityModule) {
            return setActivityModule(activityModule);
        }

        /**
         * Same delegation as activityModule(), routed to setAppComponent.
         */
        @Override
        public ForgetPasswordComponent.Builder appComponent(AppComponent appComponent) {
            return setAppComponent(appComponent);
        }

        /**
         * The argument passes through checkNotNull before it is stored, so the check happens at
         * this call rather than inside build(). Returns this builder so calls can be chained.
         */
        public ComponentBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = checkNotNull(appComponent);
            return this;
        }

        /**
         * Mirrors setAppComponent for the ActivityModule, which initialize() later uses for the
         * fragment manager, the fragment activity and the binding behind loginSessionProvider.
         */
        public ComponentBuilder setActivityModule(ActivityModule activityModule) {
            this.activityModule = checkNotNull(activityModule);
            return this;
        }

        /**
         * Both inputs go through checkBuilderRequirement, AppComponent first, before any
         * ComponentImpl exists. Each call creates a new ComponentImpl, so calling build() twice
         * gives two graphs with separate DoubleCheck caches.
         */
        @Override
        public ForgetPasswordComponent build() {
            checkBuilderRequirement(appComponent, AppComponent.class);
            checkBuilderRequirement(activityModule, ActivityModule.class);
            return new ComponentImpl(activityModule, appComponent);
        }
    }

    /**
     * Implements the inject methods of ForgetPasswordComponent. Its provider fields are written
     * only by initialize(), which the constructor calls once. After that, the inject methods and
     * createViewModelMap only read them.
     */
    static final class ComponentImpl implements ForgetPasswordComponent {
        private final ComponentImpl selfComponent = this;

        private Provider<FlagStore> appPreferencesProvider;

        private Provider<DriverLogger> appLoggerProvider;

        private Provider<Triple3Holder> appCoroutineDispatchersProvider;

        private Provider<ForgetPasswordRepository> forgetPasswordRepositoryProvider;

        private Provider<KeyValueStore> firebaseRemoteConfigProvider;

        private Provider<LaunchRepository> meta2RepositoryProvider;

        private Provider<DriverTripInfo> appConfigProvider;

        private Provider<AnalyticsTracker> argusProvider;

        private Provider<DeliveryRequest> driverInfoProvider;

        private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;

        private Provider<TimeProvider> currentTimeProvider;

        private Provider<CommonConfigStore> commonConfigProvider;

        private Provider<OtpCodeRequester> otpGetConfigUseCaseProvider;

        private Provider<HCaptchaVerifier> otpSettingsProvider;

        private Provider<LocationCheckResultLauncher> loginSessionProvider;

        private Provider<FragmentActivity> fragmentActivityProvider;

        private Provider<TextFormat> constantsProvider;

        private Provider<EventSink> sensorTrackerHandlerProvider;

        private Provider<OrderPushNavigator> orderDispatchHandlerProvider;

        private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushUseCaseProvider;

        private Provider<AssignOrderHandler> assignOrderHandlerProvider;

        private Provider<OrderNavigator> orderNavigatorProvider;

        private Provider<FragmentManager> fragmentManagerProvider;

        private Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelUseCaseProvider;

        private Provider<BundleOrderCancelHandler> bundleOrderCancelHandlerProvider;

        private Provider<OrderDetailLauncher> pairedOrderCancelHandlerProvider;

        private Provider<OrderCancelPushHandler> orderCancelHandlerProvider;

        private Provider<NotificationLauncher> orderEditStoreProvider;

        private Provider<OrderEditByUserPushHandler> orderEditByUserHandlerProvider;

        private Provider<OrderDetailLocationNavigator> orderDispatchStoreProvider;

        private Provider<OrderEditByCsPushHandler> orderEditByCsHandlerProvider;

        private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSbcAccountStatusUseCaseProvider;

        private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;

        private Provider<PushNotificationHandler> sbcAccountStatusHandlerProvider;

        private Provider<CancellationPenaltyUseCase> consumeCancellationPenaltyUseCaseProvider;

        private Provider<CancellationPenaltyHandler> penaltyChangedHandlerProvider;

        private Provider<OrderDetailNavigator> autoCompleteHandlerProvider;

        private Provider<OrderAutoCompleteHandler> orderAutoCompleteHandlerProvider;

        private Provider<PairedOrderCancelPushHandler> otpRepositoryProvider;

        private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider;

        private Provider<VehicleChangeApprovedHandler> vehicleChangeHandlerProvider;

        private Provider<VehiclePairingUseCase> acknowledgeVehiclePairingOperationUseCaseProvider;

        private Provider<FleetAssignHandler> driverFleetHandlerProvider;

        private Provider<VehicleChangeCaptchaHandler> vehicleChangeStoreProvider;

        private Provider<VehicleChangeRequestHandler> vehicleChangeRejectedHandlerProvider;

        /**
         * Maps thirteen push types to handlers. NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED and
         * NOTIFICATION_AVIRA_ERROR share one handler provider, which is built from both of their
         * use cases. Only the observer behind eventTrackerProvider receives this map.
         */
        private Provider<Map<PushNotificationType, NotificationHandler>> pushNotificationHandlersMapProvider;

        /**
         * Cached with DoubleCheck. Its instance becomes the activity's notification policy writer
         * and is also the input of notificationFilterProvider.
         */
        private Provider<NotificationSettings> userSessionProvider;

        private Provider<NotificationFilterImpl> driverAccountStoreProvider;

        private Provider<PushNotificationSettings> notificationFilterProvider;

        private Provider<NotificationResources> notificationResourcesProvider;

        private Provider<BundleOrderCancelDisplayer> bundleOrderCancelDisplayerProvider;

        private Provider<AutoCompleteDisplayer> autoCompleteDisplayerProvider;

        private Provider<AviraErrorDisplayer> aviraErrorDisplayerProvider;

        /**
         * Cached view of notificationPresenterImplProvider. The observer is built from this field,
         * so it always sees one presenter instance.
         */
        private Provider<NotificationConsumer> notificationConsumerProvider;

        private Provider<PushDialogResultListener> dialogPushHandlerImplProvider;

        /**
         * Cached wrapper over dialogPushHandlerImplProvider; this is the provider handed to the
         * observer.
         */
        private Provider<NotificationFilter> dialogPushHandlerProvider;

        private Provider<OrderDetailLauncher> bundleOrderCancelDialogHandlerProvider;

        private Provider<OrderDetailNavigator> orderCancelPresenterProvider;

        private Provider<OrderEditPushHandler> orderEditByUserPresenterProvider;

        private Provider<DriverRatingsNavigator> vehicleChangeApprovedPresenterProvider;

        private Provider<Context> contextProvider;

        private Provider<ResourceResolver> networkClientProvider;

        private Provider<AviraErrorDialogHandler> aviraErrorHandlerProvider;

        /**
         * This provider and the three other view-model providers below are not wrapped in
         * DoubleCheck. createViewModelMap passes them to MapViewModelFactory as they are.
         */
        private Provider<ForgetPassWordViewModel> forgetPassWordViewModelProvider;

        private Provider<PhoneSubmitter> sendSmsCodeRepositoryProvider;

        private Provider<SignInUseCase> otpGetJwtUseCaseProvider;

        private Provider<OtpRepository> odokoRepositoryProvider;

        private Provider<PhoneAuthHandler> otpVerificationUseCaseProvider;

        private Provider<VerifyPhoneNumberViewModel> verifyPhoneNumberViewModelProvider;

        private Provider<VerifyCodeViewModel> verifyCodeViewModelProvider;

        private Provider<LocationSettingsController> logoutHandlerProvider;

        private Provider<ILoginRepository> loginRepositoryProvider;

        private Provider<ResetPasswordViewModel> resetPasswordViewModelProvider;

        private Provider<FleetNotificationRepository> notificationRepositoryProvider;

        private Provider<NotificationEventChannel> notificationEventChannelProvider;

        private Provider<NotificationPresenter> notificationPresenterImplProvider;

        private Provider<NotificationObserver> notificationObserverImplProvider;

        private Provider<NotificationFilter> pairedOrderProvider;

        private Provider<NotificationPresenter> orderRepositoryProvider;

        /**
         * Cached observer that is injected into the activity as its push notification proxy. Its
         * first get() creates the one instance this component keeps.
         */
        private Provider<NotificationObserver> eventTrackerProvider;

        private Provider<NotificationConsumer> ordersRepositoryProvider;

        private Provider<NotificationSourceFlow> notificationStoreProvider;

        /**
         * Kept after construction because createHCaptchaMonitor, createOtpSettings,
         * createDeliveryPlusUseCase and the inject methods call its accessors directly at
         * injection time, without going through provider fields.
         */
        private final AppComponent appComponent;

        /**
         * Displayer counterpart of pushNotificationHandlersMapProvider, with the same thirteen
         * keys. Only the presenter receives it.
         */
        private Provider<Map<PushNotificationType, NotificationDisplayer>> pushNotificationRouteMapProvider;

        /**
         * The appComponent field is set first because the create helpers and inject methods read
         * it, while initialize() works from the parameters. The component is ready for injection
         * only once initialize() returns.
         */
        private ComponentImpl(ActivityModule activityModuleParam,
                AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
            initialize(activityModuleParam, appComponentParam);
        }

        /**
         * Builds a fresh HCaptchaMonitor on each call from three AppComponent accessors,
         * separately from hCaptchaMonitorProvider. Only createOtpSettings calls it, so every
         * verifier it makes gets its own monitor.
         */
        private HCaptchaMonitor createHCaptchaMonitor() {
            return new HCaptchaMonitor(checkNotNullFromComponent(appComponent.argus()), checkNotNullFromComponent(appComponent.appConfigProvider()), checkNotNullFromComponent(appComponent.driverInfoProvider()));
        }

        /**
         * Creates a new HCaptchaVerifier per call. It receives the same seven inputs, in the same
         * order, that HCaptchaHandlerFactory.create gets for otpSettingsProvider. The activity and
         * two of the fragments call this during injection, so each gets its own verifier, apart
         * from those otpSettingsProvider supplies to the vehicle-change-rejected notifier.
         */
        private HCaptchaVerifier createOtpSettings() {
            return new HCaptchaVerifier(checkNotNullFromComponent(appComponent.appLogger()), checkNotNullFromComponent(appComponent.appPreferencesProvider()), checkNotNullFromComponent(appComponent.commonConfigProvider()), checkNotNullFromComponent(appComponent.otpGetConfigUseCase()), createHCaptchaMonitor(), checkNotNullFromComponent(appComponent.currentTimeProvider()), checkNotNullFromComponent(appComponent.appCoroutineDispatchers()));
        }

        /**
         * Used only for the activity's location upload helper. deliveryPlusRepository and
         * latestMatchTimeRepository are read straight from AppComponent here and have no provider
         * field in this component.
         */
        private LbsTrackingPolicy createDeliveryPlusUseCase() {
            return new LbsTrackingPolicy(checkNotNullFromComponent(appComponent.deliveryPlusRepository()), checkNotNullFromComponent(appComponent.latestMatchTimeRepository()), checkNotNullFromComponent(appComponent.currentTimeProvider()), checkNotNullFromComponent(appComponent.commonConfigProvider()), checkNotNullFromComponent(appComponent.driverInfoProvider()));
        }

        /**
         * Reads the view-model provider fields, so it must not run before initialize() has
         * assigned them. Otherwise the map would hold nulls, and ImmutableMap rejects null values.
         * There are four keys, each mapped to the provider of the same class. The unchecked casts
         * widen each provider to the ViewModel value type.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> createViewModelMap() {
            // For example, a lookup of VerifyCodeViewModel.class in this map yields
            // verifyCodeViewModelProvider. A view model class outside these four has no entry at
            // all.
            return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(ForgetPassWordViewModel.class, (Provider) forgetPassWordViewModelProvider, VerifyPhoneNumberViewModel.class, (Provider) verifyPhoneNumberViewModelProvider, VerifyCodeViewModel.class, (Provider) verifyCodeViewModelProvider, ResetPasswordViewModel.class, (Provider) resetPasswordViewModelProvider);
        }

        /**
         * A new factory is built for each injection. The activity and each fragment therefore hold
         * separate MapViewModelFactory objects that share the same four provider fields.
         */
        private MapViewModelFactory createViewModelFactory() {
            return new MapViewModelFactory(createViewModelMap());
        }

        /**
         * Assigns providers in dependency order, with each factory receiving fields that were
         * assigned earlier. Moving a line above the lines that assign its inputs would hand a null
         * provider to that factory.
         */
        private void initialize(final ActivityModule activityModuleParam,
                final AppComponent appComponentParam) {
            // DoubleCheck.provider caches the first instance. Every later get() on this component,
            // including the activity injector, returns that same object, and
            // driverAccountStoreProvider is built from it.
            // The in-screen push graph, built from the factories in main as DeliveryModeSelectionComponents builds it:
            // NotificationSettings goes to the policy writer, the DialogPushHandler-backed observer to the push proxy.
            this.userSessionProvider = DoubleCheck.provider(PresenterModelFactory.getInstance());
            // Uncached, so each get() asks AppComponent again. It feeds only
            // notificationStoreProvider.
            this.notificationRepositoryProvider = new NotificationRepositoryFactory(appComponentParam);
            // Cached, so the store built next and the observer built near the end of this method
            // receive one shared channel instance.
            this.notificationEventChannelProvider = DoubleCheck.provider(NotificationEventChannelFactory.create());
            // The store provider is not cached, so each get() may build a new store over the same
            // repository provider and the shared channel.
            this.notificationStoreProvider = NotificationViewModelFactory.createInstance(notificationRepositoryProvider, (Provider) notificationEventChannelProvider);
            // Must come after the userSessionProvider assignment at the top of this method. The
            // cached filter is shared by the presenter and the observer.
            this.notificationFilterProvider = DoubleCheck.provider(NotificationStateFactory.createInstance((Provider) userSessionProvider));
            // Context from AppComponent. Both networkClientProvider and
            // notificationResourcesProvider are derived from it.
            this.contextProvider = new ContextFactory(appComponentParam);
            this.networkClientProvider = ContextHelperFactory.create(contextProvider);
            // Three of the thirteen displayers need these resources. The other ten in the route
            // map come from create() calls that take no arguments.
            this.notificationResourcesProvider = NotificationResourcesFactory.create(contextProvider);
            this.bundleOrderCancelDisplayerProvider = BundleOrderCancelDisplayerFactory.create(notificationResourcesProvider);
            this.autoCompleteDisplayerProvider = AutoCompleteDisplayerFactory.create(notificationResourcesProvider);
            this.aviraErrorDisplayerProvider = AviraErrorDisplayerFactory.create(notificationResourcesProvider);
            // MapFactory.builder(13) is sized for the thirteen entries, and each value is a
            // provider. MapFactory calls every value provider when its own get() runs, so one
            // get() on this map constructs all thirteen displayers.
            this.pushNotificationRouteMapProvider = ((MapFactory.Builder) MapFactory.builder(13))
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
            // Must be assigned before the presenter below. The same logger provider later reaches
            // four notifiers, the HCaptcha handler and the observer.
            this.appLoggerProvider = new AppLoggerFactory(appComponentParam);
            // Cached, so the presenter and the bundle-order-cancel notifier share one
            // FragmentManager reference for the life of this component.
            this.fragmentManagerProvider = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModuleParam));
            // Combines the store, filter, displayer map, logger and fragment manager. This
            // provider is uncached, so only calls made through notificationConsumerProvider share
            // one instance.
            this.notificationPresenterImplProvider = NotificationPresenterFactory.create((Provider) notificationStoreProvider, (Provider) notificationFilterProvider, pushNotificationRouteMapProvider, appLoggerProvider, fragmentManagerProvider);
            this.notificationConsumerProvider = DoubleCheck.provider((Provider) notificationPresenterImplProvider);
            // Cached activity reference, used by the dialog handler, several notifiers, the
            // navigator and the observer.
            this.fragmentActivityProvider = DoubleCheck.provider(ActivityProvider.create(activityModuleParam));
            // The implementation provider is uncached. dialogPushHandlerProvider on the next line
            // is the cached view that gets passed on.
            this.dialogPushHandlerImplProvider = DialogFactory.create(fragmentActivityProvider);
            this.dialogPushHandlerProvider = DoubleCheck.provider((Provider) dialogPushHandlerImplProvider);
            // One use-case provider shared by six handlers: assign order, order cancel, edit by
            // user, edit by CS, auto-complete and paired-order cancel.
            this.consumeOrderPushUseCaseProvider = new ConsumeOrderPushUseCaseFactory(appComponentParam);
            // Cached binding from the activity module. The assign-order notifier and both
            // order-edit notifiers read it.
            this.loginSessionProvider = DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModuleParam));
            this.constantsProvider = new ConstantsProviderFactory(appComponentParam);
            this.sensorTrackerHandlerProvider = new SensorTrackerHandlerFactory(appComponentParam);
            // Takes five inputs. constantsProvider and sensorTrackerHandlerProvider are assigned
            // just above because this factory needs them.
            this.orderDispatchHandlerProvider = AssignOrderNotifierFactory.create(loginSessionProvider, fragmentActivityProvider, appLoggerProvider, constantsProvider, sensorTrackerHandlerProvider);
            // Each handler from here on pairs a use-case provider with a notifier provider. The
            // notifier field must be assigned before the handler that takes it.
            this.assignOrderHandlerProvider = AssignOrderHandlerFactory.create(consumeOrderPushUseCaseProvider, orderDispatchHandlerProvider);
            this.consumeBundleOrderCancelUseCaseProvider = new ConsumeBundleOrderCancelUseCaseFactory(appComponentParam);
            this.bundleOrderCancelDialogHandlerProvider = BundleOrderCancelNotifierFactory.create(fragmentManagerProvider);
            this.bundleOrderCancelHandlerProvider = BundleOrderCancelHandlerFactory.create(consumeBundleOrderCancelUseCaseProvider, bundleOrderCancelDialogHandlerProvider);
            this.orderCancelPresenterProvider = OrderCancelNotifierFactory.create(constantsProvider, appLoggerProvider);
            this.orderCancelHandlerProvider = OrderCancelHandlerFactory.create(consumeOrderPushUseCaseProvider, orderCancelPresenterProvider);
            this.orderEditByUserPresenterProvider = OrderEditByUserNotifierFactory.create(appLoggerProvider, loginSessionProvider, sensorTrackerHandlerProvider, fragmentActivityProvider);
            this.orderEditByUserHandlerProvider = OrderEditByUserHandlerFactory.create(consumeOrderPushUseCaseProvider, orderEditByUserPresenterProvider);
            this.orderDispatchStoreProvider = OrderEditByCsNotifierFactory.create(constantsProvider, appLoggerProvider, sensorTrackerHandlerProvider, loginSessionProvider, fragmentActivityProvider);
            this.orderEditByCsHandlerProvider = OrderEditByCsHandlerFactory.create(consumeOrderPushUseCaseProvider, orderDispatchStoreProvider);
            this.consumeSbcAccountStatusUseCaseProvider = new ConsumeSbcAccountStatusUseCaseFactory(appComponentParam);
            this.consumeAviraErrorUseCaseProvider = new ConsumeAviraErrorUseCaseFactory(appComponentParam);
            // Receives both the SBC account-status use case and the AVIRA_ERROR use case. The
            // handler map registers this single provider under both of those keys.
            this.sbcAccountStatusHandlerProvider = AccountStatusHandlerFactory.create(consumeSbcAccountStatusUseCaseProvider, consumeAviraErrorUseCaseProvider);
            this.consumeCancellationPenaltyUseCaseProvider = new ConsumeCancellationPenaltyUseCaseFactory(appComponentParam);
            this.orderNavigatorProvider = NotificationActivityFactory.create(fragmentActivityProvider);
            // The raw cast lets consumeCancellationPenaltyUseCaseProvider pass as the factory's
            // parameter type. The navigator comes from the cached activity.
            this.penaltyChangedHandlerProvider = PenaltyChangedHandlerFactory.create((Provider) consumeCancellationPenaltyUseCaseProvider, orderNavigatorProvider);
            this.autoCompleteHandlerProvider = AutoCompleteNotifierFactory.create(constantsProvider);
            this.orderAutoCompleteHandlerProvider = AutoCompleteHandlerFactory.create(consumeOrderPushUseCaseProvider, autoCompleteHandlerProvider);
            // The paired-order-cancel notifier is created inline with no arguments and is not
            // stored in a field. The result is held in otpRepositoryProvider, which the handler
            // map registers under NOTIFICATION_PAIRED_ORDER_CANCEL.
            this.otpRepositoryProvider = PairedOrderCancelHandlerFactory.create(consumeOrderPushUseCaseProvider, sensorTrackerHandlerProvider, PairedOrderCancelNotifierFactory.create());
            this.acknowledgeVehicleChangeReviewResultUseCaseProvider = new AcknowledgeVehicleChangeReviewResultUseCaseFactory(appComponentParam);
            this.vehicleChangeApprovedPresenterProvider = VehicleChangeApprovedNotifierFactory.create(fragmentActivityProvider);
            // The approved handler here and the rejected handler below share
            // acknowledgeVehicleChangeReviewResultUseCaseProvider and
            // sensorTrackerHandlerProvider; only their notifiers differ.
            this.vehicleChangeHandlerProvider = VehicleChangeApprovedHandlerFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, vehicleChangeApprovedPresenterProvider);
            // The providers from here down to the dispatchers provider feed
            // HCaptchaHandlerFactory, whose result the vehicle-change-rejected notifier needs.
            // Some of them are reused later by the view models.
            this.appPreferencesProvider = new AppPreferencesProviderFactory(appComponentParam);
            this.commonConfigProvider = new CommonConfigProviderFactory(appComponentParam);
            this.otpGetConfigUseCaseProvider = new OtpGetConfigUseCaseFactory(appComponentParam);
            this.argusProvider = new ArgusFactory(appComponentParam);
            this.appConfigProvider = new AppConfigProviderFactory(appComponentParam);
            this.driverInfoProvider = new DriverInfoProviderFactory(appComponentParam);
            // Provider-based counterpart of createHCaptchaMonitor, built from the three providers
            // assigned just above.
            this.hCaptchaMonitorProvider = HCaptchaMonitorFactory.create(argusProvider, appConfigProvider, driverInfoProvider);
            this.currentTimeProvider = new CurrentTimeProviderFactory(appComponentParam);
            this.appCoroutineDispatchersProvider = new AppCoroutineDispatchersFactory(appComponentParam);
            // Takes seven inputs, in the same order createOtpSettings uses. It is uncached, so
            // each get() may build a new verifier.
            this.otpSettingsProvider = HCaptchaHandlerFactory.create(appLoggerProvider, appPreferencesProvider, commonConfigProvider, otpGetConfigUseCaseProvider, hCaptchaMonitorProvider, currentTimeProvider, appCoroutineDispatchersProvider);
            // The rejected-change notifier is the only consumer of otpSettingsProvider.
            this.vehicleChangeStoreProvider = VehicleChangeRejectedNotifierFactory.create(fragmentActivityProvider, otpSettingsProvider);
            this.vehicleChangeRejectedHandlerProvider = VehicleChangeRejectedHandlerFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, vehicleChangeStoreProvider);
            this.acknowledgeVehiclePairingOperationUseCaseProvider = new AcknowledgeVehiclePairingOperationUseCaseFactory(appComponentParam);
            // The raw cast passes the pairing use-case provider as the factory's parameter type.
            this.driverFleetHandlerProvider = DriverFleetHandlerFactory.create((Provider) acknowledgeVehiclePairingOperationUseCaseProvider);
            // Uses the same thirteen keys as the displayer map, in a different order. The
            // insertion order changes iteration only, not lookup by key.
            this.pushNotificationHandlersMapProvider = ((MapFactory.Builder) MapFactory.builder(13))
                .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, assignOrderHandlerProvider)
                .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelHandlerProvider)
                .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, orderCancelHandlerProvider)
                .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, orderEditByUserHandlerProvider)
                .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, orderEditByCsHandlerProvider)
                .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, sbcAccountStatusHandlerProvider)
                .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, sbcAccountStatusHandlerProvider)
                .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, penaltyChangedHandlerProvider)
                .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, orderAutoCompleteHandlerProvider)
                .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, otpRepositoryProvider)
                .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, vehicleChangeHandlerProvider)
                .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, vehicleChangeRejectedHandlerProvider)
                .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, driverFleetHandlerProvider)
                .build();
            // Brings together seven inputs: the cached presenter, the cached dialog handler, the
            // shared channel, the cached filter, the handler map, the activity and the logger.
            this.notificationObserverImplProvider = NotificationDialogFactory.create(notificationConsumerProvider, dialogPushHandlerProvider, (Provider) notificationEventChannelProvider, (Provider) notificationFilterProvider, pushNotificationHandlersMapProvider, fragmentActivityProvider, appLoggerProvider);
            // Cached, so the activity's push proxy stays one observer for the lifetime of this
            // component.
            this.eventTrackerProvider = DoubleCheck.provider((Provider) notificationObserverImplProvider);
            // meta2RepositoryProvider and firebaseRemoteConfigProvider are used only by
            // ForgetPassWordViewModel. The inject methods read remote config from AppComponent
            // directly instead.
            this.meta2RepositoryProvider = new Meta2RepositoryFactory(appComponentParam);
            this.firebaseRemoteConfigProvider = new FirebaseRemoteConfigProviderFactory(appComponentParam);
            // Uncached. It takes its dispatchers from the same appCoroutineDispatchersProvider
            // that was assigned for the HCaptcha chain above.
            this.forgetPassWordViewModelProvider = ForgetPassWordViewModelFactory.create(sensorTrackerHandlerProvider, meta2RepositoryProvider, firebaseRemoteConfigProvider, appCoroutineDispatchersProvider);
            // sendSmsCodeRepositoryProvider and forgetPasswordRepositoryProvider are shared by the
            // verify-phone and verify-code view models. The reset-password view model also uses
            // the latter.
            this.sendSmsCodeRepositoryProvider = new SendSmsCodeRepositoryFactory(appComponentParam);
            this.forgetPasswordRepositoryProvider = new ForgetPasswordRepositoryFactory(appComponentParam);
            this.otpGetJwtUseCaseProvider = new OtpGetJwtUseCaseFactory(appComponentParam);
            this.odokoRepositoryProvider = new OdokoRepositoryFactory(appComponentParam);
            // Combines the JWT use case, the provider from OdokoRepositoryFactory and app config.
            // Only verifyPhoneNumberViewModelProvider consumes it.
            this.otpVerificationUseCaseProvider = DriverSessionFactory.createFactory(otpGetJwtUseCaseProvider, odokoRepositoryProvider, appConfigProvider);
            // TopUpAmountHelperFactory.create() takes the first constructor slot for this view model and
            // for the two below. Only the other arguments come from this component.
            this.verifyPhoneNumberViewModelProvider = VerifyPhoneNumberViewModelFactory.create(TopUpAmountHelperFactory.create(), sendSmsCodeRepositoryProvider, forgetPasswordRepositoryProvider, otpVerificationUseCaseProvider, networkClientProvider, appCoroutineDispatchersProvider);
            // Takes four arguments. It leaves out otpVerificationUseCaseProvider and
            // networkClientProvider, which the verify-phone view model receives.
            this.verifyCodeViewModelProvider = VerifyCodeViewModelFactory.create(TopUpAmountHelperFactory.create(), sendSmsCodeRepositoryProvider, forgetPasswordRepositoryProvider, appCoroutineDispatchersProvider);
            // logoutHandlerProvider and loginRepositoryProvider are needed only by the
            // reset-password view model.
            this.logoutHandlerProvider = new LogoutHandlerFactory(appComponentParam);
            this.loginRepositoryProvider = new LoginRepositoryFactory(appComponentParam);
            // Takes seven arguments. Here the TopUpAmountHelperFactory.create() value is the
            // third, after the logout handler and login repository providers, and
            // currentTimeProvider comes last.
            this.resetPasswordViewModelProvider = ResetPasswordViewModelFactory.create(logoutHandlerProvider, loginRepositoryProvider, TopUpAmountHelperFactory.create(), forgetPasswordRepositoryProvider, networkClientProvider, appCoroutineDispatchersProvider, currentTimeProvider);
        }

        /**
         * Public entry point that forwards to the private variant. That variant returns the
         * activity, and the return value is dropped here.
         */
        @Override
        public void injectForgetPassWordActivity(ForgetPassWordActivity forgetPassWordActivity) {
            injectForgetPassWordActivity2(forgetPassWordActivity);
        }

        /**
         * Same forwarding for the verify-phone fragment.
         */
        @Override
        public void injectVerifyPhoneNumberFragment(
                VerifyPhoneNumberFragment verifyPhoneNumberFragment) {
            injectVerifyPhoneNumberFragment2(verifyPhoneNumberFragment);
        }

        /**
         * Verify-code fragment; its private variant sets two members.
         */
        @Override
        public void injectVerifyCodeFragment(VerifyCodeFragment verifyCodeFragment) {
            injectVerifyCodeFragment2(verifyCodeFragment);
        }

        /**
         * Reset-password fragment; its private variant sets only the view-model factory.
         */
        @Override
        public void injectResetPasswordFragment(ResetPasswordFragment resetPasswordFragment) {
            injectResetPasswordFragment2(resetPasswordFragment);
        }

        /**
         * Sets the eight base-class members first, then the two that ForgetPassWordActivity
         * declares. Most values come straight from AppComponent accessors at call time. Only the
         * policy writer and push proxy come from this component's cached providers, and the
         * HCaptcha util and location helper are built fresh.
         */
        private ForgetPassWordActivity injectForgetPassWordActivity2(
                ForgetPassWordActivity forgetPassWordActivity) {
            AppCompatNotificationActivity_MembersInjector.injectSensorTrackHandler(forgetPassWordActivity, checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
            AppCompatNotificationActivity_MembersInjector.injectNotificationRepository(forgetPassWordActivity, checkNotNullFromComponent(appComponent.notificationRepository()));
            AppCompatNotificationActivity_MembersInjector.injectDriverAccountRepository(forgetPassWordActivity, checkNotNullFromComponent(appComponent.driverAccountRepository()));
            AppCompatNotificationActivity_MembersInjector.injectLoginSession(forgetPassWordActivity, checkNotNullFromComponent(appComponent.loginSession()));
            // A new verifier for each injection, independent of the ones the fragments receive.
            AppCompatNotificationActivity_MembersInjector.injectHCaptchaUtil(forgetPassWordActivity, createOtpSettings());
            // The same cached instance that notificationFilterProvider was built from.
            AppCompatNotificationActivity_MembersInjector.injectNotificationPolicyWriter(forgetPassWordActivity, userSessionProvider.get());
            // The first call creates and caches the observer. Any later injection from this same
            // component gets that same observer.
            AppCompatNotificationActivity_MembersInjector.injectPushNotificationProxy(forgetPassWordActivity, eventTrackerProvider.get());
            AppCompatNotificationActivity_MembersInjector.injectLocationUploadHelper(forgetPassWordActivity, createDeliveryPlusUseCase());
            // Built per call over the four view-model providers.
            ForgetPassWordActivity_MembersInjector.injectViewModelFactory(forgetPassWordActivity, createViewModelFactory());
            ForgetPassWordActivity_MembersInjector.injectRemoteConfig(forgetPassWordActivity, checkNotNullFromComponent(appComponent.firebaseRemoteConfigProvider()));
            return forgetPassWordActivity;
        }

        /**
         * Sets three members. The view-model factory and verifier are built per call, and remote
         * config is read directly from AppComponent.
         */
        private VerifyPhoneNumberFragment injectVerifyPhoneNumberFragment2(
                VerifyPhoneNumberFragment verifyPhoneNumberFragment) {
            VerifyPhoneNumberFragment_MembersInjector.injectViewModelFactory(verifyPhoneNumberFragment, createViewModelFactory());
            VerifyPhoneNumberFragment_MembersInjector.injectHCaptchaVerifier(verifyPhoneNumberFragment, createOtpSettings());
            VerifyPhoneNumberFragment_MembersInjector.injectRemoteConfig(verifyPhoneNumberFragment, checkNotNullFromComponent(appComponent.firebaseRemoteConfigProvider()));
            return verifyPhoneNumberFragment;
        }

        /**
         * Unlike the verify-phone fragment, this fragment gets no remote config.
         */
        private VerifyCodeFragment injectVerifyCodeFragment2(VerifyCodeFragment verifyCodeFragment) {
            VerifyCodeFragment_MembersInjector.injectViewModelFactory(verifyCodeFragment, createViewModelFactory());
            VerifyCodeFragment_MembersInjector.injectHCaptchaVerifier(verifyCodeFragment, createOtpSettings());
            return verifyCodeFragment;
        }

        /**
         * The view-model factory is the only member set, and no verifier is created for this
         * fragment.
         */
        private ResetPasswordFragment injectResetPasswordFragment2(
                ResetPasswordFragment resetPasswordFragment) {
            ResetPasswordFragment_MembersInjector.injectViewModelFactory(resetPasswordFragment, createViewModelFactory());
            return resetPasswordFragment;
        }

        /**
         * Adapts AppComponent.appPreferencesProvider() to Provider without caching. Each get()
         * calls the accessor again and passes the result through checkNotNullFromComponent. Its
         * only consumer is HCaptchaHandlerFactory.
         */
        static final class AppPreferencesProviderFactory implements Provider<FlagStore> {
            private final AppComponent appComponent;

            AppPreferencesProviderFactory(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            /**
             * get() and the public accessor run the same code, so a caller reaches the same check
             * through either one.
             */
            @Override
            public FlagStore get() {
                return appPreferencesProvider();
            }

            public FlagStore appPreferencesProvider() {
                return checkNotNullFromComponent(appComponent.appPreferencesProvider());
            }
        }

        /**
         * Uncached adapter for appLogger(). This one provider instance is passed to the presenter,
         * the observer, four notifiers and the HCaptcha handler.
         */
        static final class AppLoggerFactory implements Provider<DriverLogger> {
            private final AppComponent appComponent;

            AppLoggerFactory(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public DriverLogger get() {
                return appLogger();
            }

            public DriverLogger appLogger() {
                return checkNotNullFromComponent(appComponent.appLogger());
            }
        }

        /**
         * Wraps appCoroutineDispatchers(). It is consumed by the HCaptcha handler and by all four
         * view-model factories.
         */
        static final class AppCoroutineDispatchersFactory implements Provider<Triple3Holder> {
            private final AppComponent component;

            AppCoroutineDispatchersFactory(AppComponent component) {
                this.component = component;
            }

            @Override
            public Triple3Holder get() {
                return appCoroutineDispatchers();
            }

            public Triple3Holder appCoroutineDispatchers() {
                return checkNotNullFromComponent(component.appCoroutineDispatchers());
            }
        }

        /**
         * Serves the verify-phone, verify-code and reset-password view models. Nothing is cached,
         * so the repository object they see depends on AppComponent.
         */
        static final class ForgetPasswordRepositoryFactory implements Provider<ForgetPasswordRepository> {
            private final AppComponent appComponent;

            ForgetPasswordRepositoryFactory(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ForgetPasswordRepository get() {
                return forgetPasswordRepository();
            }

            public ForgetPasswordRepository forgetPasswordRepository() {
                return checkNotNullFromComponent(appComponent.forgetPasswordRepository());
            }
        }

        /**
         * Feeds only ForgetPassWordViewModelFactory. The activity and the verify-phone fragment
         * get remote config from AppComponent directly, not through this class.
         */
        static final class FirebaseRemoteConfigProviderFactory implements Provider<KeyValueStore> {
            private final AppComponent component;

            FirebaseRemoteConfigProviderFactory(AppComponent component) {
                this.component = component;
            }

            @Override
            public KeyValueStore get() {
                return firebaseRemoteConfigProvider();
            }

            public KeyValueStore firebaseRemoteConfigProvider() {
                return checkNotNullFromComponent(component.firebaseRemoteConfigProvider());
            }
        }

        /**
         * Its only consumer is ForgetPassWordViewModelFactory, through meta2RepositoryProvider.
         */
        static final class Meta2RepositoryFactory implements Provider<LaunchRepository> {
            private final AppComponent appComponent;

            Meta2RepositoryFactory(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public LaunchRepository get() {
                return meta2Repository();
            }

            public LaunchRepository meta2Repository() {
                return checkNotNullFromComponent(appComponent.meta2Repository());
            }
        }

        /**
         * Shared by hCaptchaMonitorProvider and otpVerificationUseCaseProvider, so both read the
         * same AppComponent accessor.
         */
        static final class AppConfigProviderFactory implements Provider<DriverTripInfo> {
            private final AppComponent appComponent;

            AppConfigProviderFactory(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public DriverTripInfo get() {
                return appConfigProvider();
            }

            public DriverTripInfo appConfigProvider() {
                return checkNotNullFromComponent(appComponent.appConfigProvider());
            }
        }

        /**
         * Used only to build hCaptchaMonitorProvider. createHCaptchaMonitor calls
         * appComponent.argus() itself.
         */
        static final class ArgusFactory implements Provider<AnalyticsTracker> {
            private final AppComponent appComponent;

            ArgusFactory(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public AnalyticsTracker get() {
                return argus();
            }

            public AnalyticsTracker argus() {
                return checkNotNullFromComponent(appComponent.argus());
            }
        }

        /**
         * Third input of hCaptchaMonitorProvider. createDeliveryPlusUseCase and
         * createHCaptchaMonitor read the same accessor directly.
         */
        static final class DriverInfoProviderFactory implements Provider<DeliveryRequest> {
            private final AppComponent component;

            DriverInfoProviderFactory(AppComponent component) {
                this.component = component;
            }

            @Override
            public DeliveryRequest get() {
                return driverInfoProvider();
            }

            public DeliveryRequest driverInfoProvider() {
                return checkNotNullFromComponent(component.driverInfoProvider());
            }
        }

        /**
         * Reaches both the HCaptcha handler and the reset-password view model.
         */
        static final class CurrentTimeProviderFactory implements Provider<TimeProvider> {
            private final AppComponent component;

            CurrentTimeProviderFactory(AppComponent component) {
                this.component = component;
            }

            @Override
            public TimeProvider get() {
                return currentTimeProvider();
            }

            public TimeProvider currentTimeProvider() {
                return checkNotNullFromComponent(component.currentTimeProvider());
            }
        }

        /**
         * Feeds only HCaptchaHandlerFactory. The create helpers call commonConfigProvider() on
         * AppComponent themselves.
         */
        static final class CommonConfigProviderFactory implements Provider<CommonConfigStore> {
            private final AppComponent component;

            CommonConfigProviderFactory(AppComponent component) {
                this.component = component;
            }

            @Override
            public CommonConfigStore get() {
                return commonConfigProvider();
            }

            public CommonConfigStore commonConfigProvider() {
                return checkNotNullFromComponent(component.commonConfigProvider());
            }
        }

        /**
         * Fourth input of HCaptchaHandlerFactory, the same position createOtpSettings uses.
         */
        static final class OtpGetConfigUseCaseFactory implements Provider<OtpCodeRequester> {
            private final AppComponent component;

            OtpGetConfigUseCaseFactory(AppComponent component) {
                this.component = component;
            }

            @Override
            public OtpCodeRequester get() {
                return otpGetConfigUseCase();
            }

            public OtpCodeRequester otpGetConfigUseCase() {
                return checkNotNullFromComponent(component.otpGetConfigUseCase());
            }
        }

        /**
         * Shared by the assign-order, order-cancel, order-edit-by-CS and auto-complete notifiers.
         */
        static final class ConstantsProviderFactory implements Provider<TextFormat> {
            private final AppComponent appComponent;

            ConstantsProviderFactory(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public TextFormat get() {
                return constantsProvider();
            }

            public TextFormat constantsProvider() {
                return checkNotNullFromComponent(appComponent.constantsProvider());
            }
        }

        /**
         * Used by the assign-order notifier, both order-edit notifiers, the paired-order handler,
         * both vehicle-change handlers and the forget-password view model. The activity's own
         * sensor track handler comes from AppComponent directly.
         */
        static final class SensorTrackerHandlerFactory implements Provider<EventSink> {
            private final AppComponent component;

            SensorTrackerHandlerFactory(AppComponent component) {
                this.component = component;
            }

            @Override
            public EventSink get() {
                return sensorTrackerHandler();
            }

            public EventSink sensorTrackerHandler() {
                return checkNotNullFromComponent(component.sensorTrackerHandler());
            }
        }

        /**
         * One instance of this adapter backs six handlers. Nothing is cached, so each get() asks
         * AppComponent again.
         */
        static final class ConsumeOrderPushUseCaseFactory implements Provider<ConsumeOrderPushNotificationUseCase> {
            private final AppComponent component;

            ConsumeOrderPushUseCaseFactory(AppComponent component) {
                this.component = component;
            }

            @Override
            public ConsumeOrderPushNotificationUseCase get() {
                return consumeOrderPushNotificationUseCase();
            }

            public ConsumeOrderPushNotificationUseCase consumeOrderPushNotificationUseCase() {
                return checkNotNullFromComponent(component.consumeOrderPushNotificationUseCase());
            }
        }

        /**
         * Consumed only by the bundle-order-cancel handler.
         */
        static final class ConsumeBundleOrderCancelUseCaseFactory implements Provider<ConsumeBundleOrderCancelPushUseCase> {
            private final AppComponent appComponent;

            ConsumeBundleOrderCancelUseCaseFactory(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ConsumeBundleOrderCancelPushUseCase get() {
                return consumeBundleOrderCancelPushNotificationUseCase();
            }

            public ConsumeBundleOrderCancelPushUseCase consumeBundleOrderCancelPushNotificationUseCase() {
                return checkNotNullFromComponent(appComponent.consumeBundleOrderCancelPushNotificationUseCase());
            }
        }

        /**
         * One of the two use cases given to the account-status handler.
         */
        static final class ConsumeSbcAccountStatusUseCaseFactory implements Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> {
            private final AppComponent appComponent;

            ConsumeSbcAccountStatusUseCaseFactory(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ConsumeSBCAccountStatusChangeNotificationUseCase get() {
                return consumeSBCAccountStatusChangeNotificationUseCase();
            }

            public ConsumeSBCAccountStatusChangeNotificationUseCase consumeSBCAccountStatusChangeNotificationUseCase() {
                return checkNotNullFromComponent(appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
            }
        }

        /**
         * The second use case of that handler, which is also the handler registered under
         * NOTIFICATION_AVIRA_ERROR.
         */
        static final class ConsumeAviraErrorUseCaseFactory implements Provider<ConsumeAviraErrorUseCase> {
            private final AppComponent component;

            ConsumeAviraErrorUseCaseFactory(AppComponent component) {
                this.component = component;
            }

            @Override
            public ConsumeAviraErrorUseCase get() {
                return consumeAviraErrorUseCase();
            }

            public ConsumeAviraErrorUseCase consumeAviraErrorUseCase() {
                return checkNotNullFromComponent(component.consumeAviraErrorUseCase());
            }
        }

        /**
         * Passed through a raw cast to PenaltyChangedHandlerFactory.
         */
        static final class ConsumeCancellationPenaltyUseCaseFactory implements Provider<CancellationPenaltyUseCase> {
            private final AppComponent appComponent;

            ConsumeCancellationPenaltyUseCaseFactory(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public CancellationPenaltyUseCase get() {
                return consumeCancellationPenaltyChangedNotificationUseCase();
            }

            public CancellationPenaltyUseCase consumeCancellationPenaltyChangedNotificationUseCase() {
                return checkNotNullFromComponent(appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
            }
        }

        /**
         * Shared by the approved and rejected vehicle-change handlers.
         */
        static final class AcknowledgeVehicleChangeReviewResultUseCaseFactory implements Provider<AcknowledgeVehicleChangeReviewResultUseCase> {
            private final AppComponent appComponent;

            AcknowledgeVehicleChangeReviewResultUseCaseFactory(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public AcknowledgeVehicleChangeReviewResultUseCase get() {
                return acknowledgeVehicleChangeReviewResultUseCase();
            }

            public AcknowledgeVehicleChangeReviewResultUseCase acknowledgeVehicleChangeReviewResultUseCase() {
                return checkNotNullFromComponent(appComponent.acknowledgeVehicleChangeReviewResultUseCase());
            }
        }

        /**
         * Sole input of DriverFleetHandlerFactory, passed with a raw cast.
         */
        static final class AcknowledgeVehiclePairingOperationUseCaseFactory implements Provider<VehiclePairingUseCase> {
            private final AppComponent appComponent;

            AcknowledgeVehiclePairingOperationUseCaseFactory(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public VehiclePairingUseCase get() {
                return acknowledgeVehiclePairingOperationUseCase();
            }

            public VehiclePairingUseCase acknowledgeVehiclePairingOperationUseCase() {
                return checkNotNullFromComponent(appComponent.acknowledgeVehiclePairingOperationUseCase());
            }
        }

        /**
         * Used by both the verify-phone and verify-code view models.
         */
        static final class SendSmsCodeRepositoryFactory implements Provider<PhoneSubmitter> {
            private final AppComponent appComponent;

            SendSmsCodeRepositoryFactory(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public PhoneSubmitter get() {
                return sendSmsCodeRepository();
            }

            public PhoneSubmitter sendSmsCodeRepository() {
                return checkNotNullFromComponent(appComponent.sendSmsCodeRepository());
            }
        }

        /**
         * First of the three inputs to otpVerificationUseCaseProvider.
         */
        static final class OtpGetJwtUseCaseFactory implements Provider<SignInUseCase> {
            private final AppComponent appComponent;

            OtpGetJwtUseCaseFactory(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public SignInUseCase get() {
                return otpGetJwtUseCase();
            }

            public SignInUseCase otpGetJwtUseCase() {
                return checkNotNullFromComponent(appComponent.otpGetJwtUseCase());
            }
        }

        /**
         * Second input of otpVerificationUseCaseProvider.
         */
        static final class OdokoRepositoryFactory implements Provider<OtpRepository> {
            private final AppComponent component;

            OdokoRepositoryFactory(AppComponent component) {
                this.component = component;
            }

            @Override
            public OtpRepository get() {
                return odokoRepository();
            }

            public OtpRepository odokoRepository() {
                return checkNotNullFromComponent(component.odokoRepository());
            }
        }

        /**
         * Used only by the reset-password view model.
         */
        static final class LogoutHandlerFactory implements Provider<LocationSettingsController> {
            private final AppComponent component;

            LogoutHandlerFactory(AppComponent component) {
                this.component = component;
            }

            @Override
            public LocationSettingsController get() {
                return logoutHandler();
            }

            public LocationSettingsController logoutHandler() {
                return checkNotNullFromComponent(component.logoutHandler());
            }
        }

        /**
         * Also used only by the reset-password view model, alongside the logout handler provider.
         */
        static final class LoginRepositoryFactory implements Provider<ILoginRepository> {
            private final AppComponent appComponent;

            LoginRepositoryFactory(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ILoginRepository get() {
                return loginRepository();
            }

            public ILoginRepository loginRepository() {
                return checkNotNullFromComponent(appComponent.loginRepository());
            }
        }

        /**
         * Backs notificationStoreProvider. The activity's injectNotificationRepository call reads
         * AppComponent directly instead.
         */
        static final class NotificationRepositoryFactory implements Provider<FleetNotificationRepository> {
            private final AppComponent appComponent;

            NotificationRepositoryFactory(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public FleetNotificationRepository get() {
                return notificationRepository();
            }

            public FleetNotificationRepository notificationRepository() {
                return checkNotNullFromComponent(appComponent.notificationRepository());
            }
        }

        /**
         * Supplies context to networkClientProvider and notificationResourcesProvider. Neither of
         * them is cached, so each get() calls appComponent.context() again.
         */
        static final class ContextFactory implements Provider<Context> {
            private final AppComponent appComponent;

            ContextFactory(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Context get() {
                return context();
            }

            public Context context() {
                return checkNotNullFromComponent(appComponent.context());
            }
        }
    }
}
