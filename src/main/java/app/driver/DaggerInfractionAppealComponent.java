/*
 * Builds the object graph for the infraction appeal screen and injects its activity and fragment.
 * A Builder collects an ActivityModule and an AppComponent, and build passes both to the component
 * implementation, whose constructor wires its providers in one initialize pass. App-wide objects
 * are read from the AppComponent through small Provider classes. Activity-bound objects such as
 * the FragmentManager, FragmentActivity and notification proxy are wrapped in Dagger's
 * DoubleCheck, so one instance is reused per component. Two maps keyed by PushNotificationType
 * feed displayers and handlers into that proxy. Callers build first, then call injectActivity and
 * injectFragment.
 */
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
import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper;
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor;
import com.garterio.driver.module_record.mvvm.infractionappeal.InfractionAppealActivity;
import com.garterio.driver.module_record.mvvm.infractionappeal.InfractionAppealFragment;
import com.garterio.driver.module_record.mvvm.infractionappeal.InfractionAppealViewModel;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.di.AppComponent;
import com.google.common.collect.ImmutableMap;

import java.util.Map;
import com.garterio.app_common.di.MonitorModule;
import app.driver.InfractionAppealApi;
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase;

public final class DaggerInfractionAppealComponent {
    /**
     * Each call returns a new Builder, so components made from separate builders share no cached
     * instances.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the two inputs that build requires. Calling a setter again replaces the earlier
     * value, and nothing is read until build.
     */
    public static final class Builder {
        private ActivityModule activityModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module goes through Preconditions.checkNotNull before it is stored, so a null module
         * is caught at this setter rather than inside build.
         */
        public Builder setActivityModule(ActivityModule activityModule1) {
            this.activityModule = Preconditions.checkNotNull(activityModule1);
            return this;
        }

        /**
         * Applies the same null check as the module setter, here to the app-level component that
         * supplies the shared dependencies.
         */
        public Builder setAppComponent(AppComponent appComponent1) {
            this.appComponent = Preconditions.checkNotNull(appComponent1);
            return this;
        }

        /** setAppComponent under the name the appeal screen calls. */
        public Builder appComponent(AppComponent appComponent1) {
            // Delegating keeps a single null check behind both setter names.
            return setAppComponent(appComponent1);
        }

        /** setActivityModule under the name the appeal screen calls. */
        public Builder activityModule(ActivityModule activityModule1) {
            return setActivityModule(activityModule1);
        }

        /**
         * Both fields go through checkBuilderRequirement before construction, so a skipped setter
         * is reported here rather than surfacing as a null later. Every call creates a separate
         * component with its own DoubleCheck caches, so two components from one builder do not
         * share the cached presenter, proxy or activity objects.
         */
        public InfractionAppealComponent build() {
            Preconditions.checkBuilderRequirement(this.activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new InfractionAppealComponentImpl(this.activityModule, this.appComponent);
        }
    }

    /**
     * Holds the wired providers for one activity and fragment pair. In this class the provider
     * fields are assigned only in initialize. The inject methods then read those fields or call
     * the AppComponent directly.
     */
    static final class InfractionAppealComponentImpl implements InfractionAppealComponent {
        /**
         * Kept because the create helpers and inject methods fetch values from the AppComponent at
         * call time, not through the provider fields.
         */
        private final AppComponent appComponent;

        private final InfractionAppealComponentImpl componentImpl = this;

        private Provider<FleetNotificationRepository> notificationRepositoryProvider;

        /**
         * Cached provider. The same writer instance feeds the notification state provider and is
         * injected into the activity.
         */
        private Provider<NotificationSettings> notificationPolicyWriterProvider;

        /**
         * Cached event channel, shared by the notification view model factory and the notification
         * proxy.
         */
        private Provider<NotificationEventChannel> timeHandler;

        /**
         * The raw Provider fields hold factories whose value type is not written here. The
         * unchecked warning suppressed on initialize covers their assignments and casts.
         */
        private Provider vehicleHandlerProvider;

        private Provider vehicleChangeProvider;

        private Provider<Context> contextProvider;

        private Provider contextHelperProvider;

        private Provider orderNotificationHandler;

        private Provider autoCompleteHandler;

        private Provider imageRepositoryProvider;

        /**
         * Lookup of displayers by notification type, consumed by the notification presenter.
         */
        private Provider<Map<PushNotificationType, NotificationDisplayer>> pushNotificationMap;

        private Provider<DriverLogger> appLoggerProvider;

        /**
         * Cached so the presenter and the fragment factory work against one FragmentManager.
         */
        private Provider<FragmentManager> fragmentManagerProvider;

        private Provider orderPresenterProvider;

        private Provider<NotificationPresenter> pushHandlerMap;

        /**
         * Cached activity, handed to the dialog, coordinator, badge, launcher and captcha helper
         * factories built below.
         */
        private Provider<FragmentActivity> fragmentActivityProvider;

        private Provider vehicleApprovedUseCaseProvider;

        private Provider cancelHandlerProvider;

        /**
         * Shared source of the order-push use case for six of the entries in the handler map.
         */
        private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderUseCaseProvider;

        private Provider appealRepositoryProvider;

        private Provider<TextFormat> constantsProvider;

        private Provider<EventSink> sensorTrackerProvider;

        private Provider orderHandlerFactory;

        private Provider assignOrderHandler;

        private Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelProvider;

        private Provider pushHandlerFactory;

        private Provider bundleCancelHandler;

        private Provider vehicleApprovedHandler;

        private Provider sbcHandler;

        private Provider orderEditCsHandler;

        private Provider orderEditUserHandler;

        private Provider notificationScreenProvider;

        private Provider appealHandlerProvider;

        private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeReviewProvider;

        private Provider rejectedHandler;

        private Provider vehicleChangeUseCaseProvider;

        private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSbcStatusProvider;

        private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorProvider;

        private Provider orderEditHandlerProvider;

        private Provider<CancellationPenaltyUseCase> consumePenaltyUseCaseProvider;

        private Provider penaltyHandlerProvider;

        private Provider penaltyChangeHandler;

        private Provider consumeCancellationHandlerProvider;

        private Provider autoCompleteProvider;

        private Provider pairedCancelHandler;

        private Provider<VehiclePairingUseCase> acknowledgePairingProvider;

        private Provider fleetHandler;

        /**
         * Lookup of handlers by notification type, consumed by the notification proxy.
         */
        private Provider<Map<PushNotificationType, NotificationHandler>> pushNotificationHandlerMap;

        private Provider pushNotificationProxyImplProvider;

        /**
         * Cached proxy. injectActivity2 reads it through get, so repeated activity injections from
         * one component receive the same proxy.
         */
        private Provider<NotificationObserver> viewModelHandler;

        private Provider<InboxDataSource> imageRepoProvider;

        private Provider<InfractionAppealApi> infractionAppealRepositoryProvider;

        private Provider<ImageUploadMonitor> imageUploadMonitor;

        private Provider<ImageCompressHelper> imageCompressHelper;

        /**
         * Source of InfractionAppealViewModel for the view-model map. Unlike several providers
         * above, it is not wrapped in DoubleCheck here.
         */
        private Provider<InfractionAppealViewModel> viewModelProvider;

        private Provider aviraHandler;

        private Provider vehicleRejectedHandler;

        private Provider<FlagStore> preferencesProvider;

        private Provider<CommonConfigStore> commonConfigProviderProvider;

        private Provider<OtpCodeRequester> otpGetConfigUseCaseProvider;

        private Provider<AnalyticsTracker> argusProvider;

        private Provider<DriverTripInfo> appConfigProviderProvider;

        private Provider<DeliveryRequest> driverInfoProviderProvider;

        private Provider<HCaptchaMonitor> hCaptchaMonitor;

        private Provider<TimeProvider> currentTimeProviderProvider;

        private Provider appCoroutineDispatchersProvider;

        private Provider<HCaptchaVerifier> otpPresenter;

        /**
         * The AppComponent is stored before initialize runs, although initialize itself works from
         * the parameters.
         */
        private InfractionAppealComponentImpl(ActivityModule activityModuleParam,
                AppComponent appComponentParam) {
            this.appComponent = appComponentParam;

            initialize(activityModuleParam, appComponentParam);

        }

        /**
         * Assignment order matters here. Each factory receives the Provider objects that exist
         * when it is created, so a field must be assigned before any later line passes it on. For
         * example, vehicleHandlerProvider is created from notificationRepositoryProvider1 and
         * timeHandler, both set just above it; moving that line earlier would hand the factory a
         * null timeHandler. Locals such as notificationRepositoryProvider1 keep the concrete type
         * for later calls, while the field keeps the interface type.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final ActivityModule activityModuleParam,
                final AppComponent appComponentParam) {
            NotificationRepositoryProvider notificationRepositoryProvider1 = new NotificationRepositoryProvider(appComponentParam);
            this.notificationRepositoryProvider = notificationRepositoryProvider1;
            // DoubleCheck.provider wraps a factory so that the first get creates the instance and
            // later gets return that same instance for this component.
            this.notificationPolicyWriterProvider = DoubleCheck.provider(PresenterModelFactory.getInstance());
            this.timeHandler = DoubleCheck.provider(NotificationEventChannelFactory.getInstance());
            // Left unwrapped, unlike the writer and channel providers next to it.
            this.vehicleHandlerProvider = NotificationViewModelFactory.create(notificationRepositoryProvider1, timeHandler);
            // Built on the cached writer provider, so the state and the activity's injected writer
            // are one object.
            this.vehicleChangeProvider = DoubleCheck.provider(NotificationStateFactory.create(notificationPolicyWriterProvider));
            // Reads the context from the AppComponent on every get.
            ContextProvider contextProvider1 = new ContextProvider(appComponentParam);
            this.contextProvider = contextProvider1;
            // One helper factory is shared by the bundle-cancel and auto-complete displayers, the
            // store factory and, further down, the view model.
            ContextHelperFactory contextHelperFactory1 = ContextHelperFactory.create(contextProvider1);
            this.contextHelperProvider = contextHelperFactory1;
            this.orderNotificationHandler = BundleOrderCancelDisplayerFactory.create(contextHelperFactory1);
            this.autoCompleteHandler = AutoCompleteDisplayerFactory.create(contextHelperFactory1);
            this.imageRepositoryProvider = StoreFactory.create(contextHelperFactory1);
            // Maps 13 notification types to displayers, and the builder is sized for exactly these
            // 13 puts. Eleven entries come from getInstance factories, while bundle cancel and
            // auto complete use the context-helper-based displayers. The avira-error entry uses
            // the store built from the context helper.
            this.pushNotificationMap = MapProviderFactory.<PushNotificationType, NotificationDisplayer>builder(13)
                    .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, orderNotificationHandler)
                    .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, SbcAccountStatusDisplayerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, PenaltyChangedDisplayerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, autoCompleteHandler)
                    .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, OrderCancelDisplayerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, AssignOrderDisplayerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, OrderEditByUserDisplayerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, OrderEditByCsDisplayerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, imageRepositoryProvider)
                    .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, PairedOrderCancelDisplayerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, VehicleChangeApprovedDisplayerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, VehicleChangeRejectedDisplayerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, DriverFleetDisplayerFactory.getInstance())
                    .build();
            AppLoggerProvider appLoggerProvider1 = new AppLoggerProvider(appComponentParam);
            this.appLoggerProvider = appLoggerProvider1;
            // Cached so every consumer in this component uses the same FragmentManager from the
            // activity module.
            Provider<FragmentManager> fragmentManagerProvider1 = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModuleParam));
            this.fragmentManagerProvider = fragmentManagerProvider1;
            // The presenter combines the notification view model, shared state, displayer map,
            // logger and fragment manager. The next line caches it, so the proxy gets a single
            // presenter.
            this.orderPresenterProvider = NotificationPresenterFactory.createInstance(vehicleHandlerProvider, vehicleChangeProvider, pushNotificationMap, appLoggerProvider1, fragmentManagerProvider1);
            this.pushHandlerMap = DoubleCheck.provider(orderPresenterProvider);
            // Cached activity from the module, reused by most of the handlers below.
            Provider<FragmentActivity> fragmentActivityProvider1 = DoubleCheck.provider(ActivityProvider.create(activityModuleParam));
            this.fragmentActivityProvider = fragmentActivityProvider1;
            // The dialog factory is cached on the next line, so the proxy gets a single dialog
            // source.
            this.vehicleApprovedUseCaseProvider = DialogFactory.create(fragmentActivityProvider1);
            this.cancelHandlerProvider = DoubleCheck.provider(vehicleApprovedUseCaseProvider);
            this.consumeOrderUseCaseProvider = new ConsumeOrderPushNotificationUseCaseProvider(appComponentParam);
            // Cached module value, passed to the coordinator, launcher and screen factories below.
            this.appealRepositoryProvider = DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModuleParam));
            ConstantsProviderProvider constantsProviderProvider1 = new ConstantsProviderProvider(appComponentParam);
            this.constantsProvider = constantsProviderProvider1;
            SensorTrackerHandlerProvider sensorTrackerHandlerProvider1 = new SensorTrackerHandlerProvider(appComponentParam);
            this.sensorTrackerProvider = sensorTrackerHandlerProvider1;
            // This coordinator is used only by the assign-order handler on the next line.
            this.orderHandlerFactory = NotificationCoordinatorFactory.create(appealRepositoryProvider, fragmentActivityProvider, appLoggerProvider, constantsProviderProvider1, sensorTrackerHandlerProvider1);
            this.assignOrderHandler = NotificationWorkerFactory.create(consumeOrderUseCaseProvider, orderHandlerFactory);
            this.consumeBundleOrderCancelProvider = new ConsumeBundleOrderCancelPushNotificationUseCaseProvider(appComponentParam);
            // The fragment factory uses the cached FragmentManager and serves only the
            // bundle-cancel handler.
            this.pushHandlerFactory = NotificationFragmentFactory.createInstance(fragmentManagerProvider);
            this.bundleCancelHandler = NotificationBridgeFactory.create(consumeBundleOrderCancelProvider, pushHandlerFactory);
            // The raw cast fits the constants provider to the tracker factory's parameter type.
            // The resulting tracker backs sbcHandler, which the handler map registers under
            // NOTIFICATION_ORDER_CANCEL.
            this.vehicleApprovedHandler = NotificationTrackerFactory.createInstance((Provider) constantsProviderProvider1, appLoggerProvider);
            this.sbcHandler = NotificationDispatcherFactory.createInstance(consumeOrderUseCaseProvider, vehicleApprovedHandler);
            this.orderEditCsHandler = NotificationLauncherFactory.create(appLoggerProvider, appealRepositoryProvider, sensorTrackerProvider, fragmentActivityProvider);
            this.orderEditUserHandler = NotificationMapperFactory.createInstance(consumeOrderUseCaseProvider, orderEditCsHandler);
            this.notificationScreenProvider = NotificationScreenFactory.create(constantsProviderProvider1, appLoggerProvider, sensorTrackerProvider, appealRepositoryProvider, fragmentActivityProvider);
            this.appealHandlerProvider = NotificationFormatterFactory.createInstance(consumeOrderUseCaseProvider, notificationScreenProvider);
            this.acknowledgeReviewProvider = new AcknowledgeVehicleChangeReviewResultUseCaseProvider(appComponentParam);
            this.rejectedHandler = NotificationBadgeFactory.create(fragmentActivityProvider);
            // Handler for approved vehicle changes, combining the acknowledge use case, the sensor
            // tracker and the activity-based badge.
            this.vehicleChangeUseCaseProvider = NotificationCounterFactory.create(acknowledgeReviewProvider, sensorTrackerProvider, rejectedHandler);
            this.consumeSbcStatusProvider = new ConsumeSBCAccountStatusChangeNotificationUseCaseProvider(appComponentParam);
            ConsumeAviraErrorUseCaseProvider consumeAviraErrorUseCaseProvider1 = new ConsumeAviraErrorUseCaseProvider(appComponentParam);
            this.consumeAviraErrorProvider = consumeAviraErrorUseCaseProvider1;
            // One sync handler takes both the SBC status and avira error use cases, and the
            // handler map registers it under both of those types.
            this.orderEditHandlerProvider = NotificationSyncFactory.create(consumeSbcStatusProvider, consumeAviraErrorUseCaseProvider1);
            this.consumePenaltyUseCaseProvider = new ConsumeCancellationPenaltyChangedNotificationUseCaseProvider(appComponentParam);
            this.penaltyHandlerProvider = NotificationActivityFactory.createInstance(fragmentActivityProvider);
            // The penalty-change handler pairs the penalty use case with an activity-based helper.
            this.penaltyChangeHandler = NotificationPolicyFactory.create(consumePenaltyUseCaseProvider, penaltyHandlerProvider);
            this.consumeCancellationHandlerProvider = NotificationRouterFactory.create(constantsProviderProvider1);
            this.autoCompleteProvider = NotificationPresenterHostFactory.create(consumeOrderUseCaseProvider, consumeCancellationHandlerProvider);
            // The paired-order-cancel handler also takes the instance returned by
            // NotificationPayloadFactory.getInstance().
            this.pairedCancelHandler = NotificationChannelFactory.create(consumeOrderUseCaseProvider, sensorTrackerProvider, NotificationPayloadFactory.getInstance());
            // The providers from here down to the captcha handler feed the captcha chain. Each one
            // reads its value from the AppComponent when asked.
            this.preferencesProvider = new AppPreferencesProviderProvider(appComponentParam);
            this.commonConfigProviderProvider = new CommonConfigProviderProvider(appComponentParam);
            this.otpGetConfigUseCaseProvider = new OtpGetConfigUseCaseProvider(appComponentParam);
            this.argusProvider = new ArgusProvider(appComponentParam);
            this.appConfigProviderProvider = new AppConfigProviderProvider(appComponentParam);
            DriverInfoProviderProvider driverInfoProviderProvider1 = new DriverInfoProviderProvider(appComponentParam);
            this.driverInfoProviderProvider = driverInfoProviderProvider1;
            // The monitor is built from the analytics, app config and driver info providers. The
            // image upload monitor below uses the same three.
            this.hCaptchaMonitor = HCaptchaMonitorFactory.create(argusProvider, appConfigProviderProvider, driverInfoProviderProvider1);
            this.currentTimeProviderProvider = new CurrentTimeProviderProvider(appComponentParam);
            AppCoroutineDispatchersProvider appCoroutineDispatchersProvider1 = new AppCoroutineDispatchersProvider(appComponentParam);
            this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider1;
            // The captcha handler factory takes seven inputs and is kept as otpPresenter. It also
            // feeds ActivityHelperFactory on the next line.
            HCaptchaHandlerFactory hCaptchaHandlerFactory1 = HCaptchaHandlerFactory.create(appLoggerProvider, preferencesProvider, commonConfigProviderProvider, otpGetConfigUseCaseProvider, hCaptchaMonitor, currentTimeProviderProvider, appCoroutineDispatchersProvider1);
            this.otpPresenter = hCaptchaHandlerFactory1;
            ActivityHelperFactory activityHelperFactory1 = ActivityHelperFactory.create(fragmentActivityProvider, hCaptchaHandlerFactory1);
            this.aviraHandler = activityHelperFactory1;
            // The rejected-change handler uses the same acknowledge use case as the approved
            // handler, but with the captcha-aware activity helper.
            this.vehicleRejectedHandler = PresenterFactory.create(acknowledgeReviewProvider, sensorTrackerProvider, activityHelperFactory1);
            this.acknowledgePairingProvider = new AcknowledgeVehiclePairingOperationUseCaseProvider(appComponentParam);
            this.fleetHandler = NotificationSourceFactory.createInstance(acknowledgePairingProvider);
            // Covers the same 13 notification types as the displayer map, so each type has both a
            // handler and a displayer. Adding a type needs a put in both maps, with the sizes
            // given to both builders raised to match.
            this.pushNotificationHandlerMap = MapProviderFactory.<PushNotificationType, NotificationHandler>builder(13)
                    .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, assignOrderHandler)
                    .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleCancelHandler)
                    .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, sbcHandler)
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, orderEditUserHandler)
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, appealHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, orderEditHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, orderEditHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, penaltyChangeHandler)
                    .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, autoCompleteProvider)
                    .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, pairedCancelHandler)
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, vehicleChangeUseCaseProvider)
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, vehicleRejectedHandler)
                    .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, fleetHandler)
                    .build();
            // The proxy joins the cached presenter and dialog source, the event channel, the
            // state, the handler map, the activity and the logger. The raw casts fit the typed
            // providers to the factory's parameters.
            this.pushNotificationProxyImplProvider = NotificationDialogFactory.create((Provider) pushHandlerMap, cancelHandlerProvider, (Provider) timeHandler, vehicleChangeProvider, pushNotificationHandlerMap, fragmentActivityProvider, appLoggerProvider);
            // Cached so every activity injection from this component gets the same proxy.
            this.viewModelHandler = DoubleCheck.provider(pushNotificationProxyImplProvider);
            // Inputs for the appeal view model start here: image data, the appeal API, upload
            // monitoring and compression.
            this.imageRepoProvider = new ImageRepositoryProvider(appComponentParam);
            this.infractionAppealRepositoryProvider = new InfractionAppealRepositoryProvider(appComponentParam);
            // A new MonitorModule instance is created here rather than passed in through the
            // builder.
            this.imageUploadMonitor = ImageUploadMonitorFactory.create(new MonitorModule(), argusProvider, appConfigProviderProvider, driverInfoProviderProvider);
            this.imageCompressHelper = ImageCompressHelperFactory.create(sensorTrackerProvider);
            // The view model factory takes nine inputs. The TopUpAmountHelperFactory instance is
            // created inline and raw-cast to fit its parameter.
            this.viewModelProvider = InfractionAppealViewModelFactory.create(appLoggerProvider, imageRepoProvider, (Provider) TopUpAmountHelperFactory.create(), infractionAppealRepositoryProvider, appCoroutineDispatchersProvider, currentTimeProviderProvider, imageUploadMonitor, contextHelperProvider, imageCompressHelper);
        }

        /**
         * Exposes exactly one view model class. The factory built from this map has no entry for
         * any other ViewModel class.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> createViewModelMap() {
            // The raw Provider cast lets the typed view model provider sit in a map whose value
            // type is Provider<ViewModel>.
            return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(InfractionAppealViewModel.class, (Provider) viewModelProvider);
        }

        /**
         * Builds a new MapViewModelFactory on each call, so each fragment injection receives its
         * own factory over a map holding the same single entry.
         */
        private MapViewModelFactory createViewModelFactory() {
            return new MapViewModelFactory(createViewModelMap());
        }

        /**
         * Builds a new monitor on each call straight from the AppComponent, apart from the
         * hCaptchaMonitor provider wired in initialize. Each value passes
         * checkNotNullFromComponent.
         */
        private HCaptchaMonitor createHCaptchaMonitor() {
            return new HCaptchaMonitor(Preconditions.checkNotNullFromComponent(appComponent.argus()), Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
        }

        /**
         * Builds a new verifier, including a new monitor from createHCaptchaMonitor, on each call.
         * injectActivity2 calls it once per activity injection.
         */
        private HCaptchaVerifier createOtpPresenter() {
            return new HCaptchaVerifier(Preconditions.checkNotNullFromComponent(appComponent.appLogger()), Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider()), Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase()), createHCaptchaMonitor(), Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()));
        }

        /**
         * Builds a new LbsTrackingPolicy on each call from five AppComponent values. The activity
         * receives it as its location upload helper.
         */
        private LbsTrackingPolicy createLatestMatchUseCase() {
            return new LbsTrackingPolicy(Preconditions.checkNotNullFromComponent(appComponent.deliveryPlusRepository()), Preconditions.checkNotNullFromComponent(appComponent.latestMatchTimeRepository()), Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
        }

        /**
         * Entry point for the activity. The instance that the helper returns is discarded because
         * the caller already holds it.
         */
        @Override
        public void injectActivity(InfractionAppealActivity activity) {
            injectActivity2(activity);
        }

        /**
         * Entry point for the fragment, delegating in the same way as injectActivity.
         */
        @Override
        public void injectFragment(InfractionAppealFragment fragment) {
            injectFragment2(fragment);
        }

        /**
         * Base-class members are injected first, then the activity's own sensor tracker;
         * sensorTrackerHandler is fetched from the AppComponent separately for each. The policy
         * writer and proxy come from cached providers, while the captcha verifier and location
         * helper are built fresh, so a second injection gets new objects for those two only.
         */
        private InfractionAppealActivity injectActivity2(InfractionAppealActivity instance) {
            AppCompatNotificationActivity_MembersInjector.injectSensorTrackHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
            AppCompatNotificationActivity_MembersInjector.injectNotificationRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
            AppCompatNotificationActivity_MembersInjector.injectDriverAccountRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
            AppCompatNotificationActivity_MembersInjector.injectLoginSession(instance, Preconditions.checkNotNullFromComponent(appComponent.loginSession()));
            AppCompatNotificationActivity_MembersInjector.injectHCaptchaUtil(instance, createOtpPresenter());
            AppCompatNotificationActivity_MembersInjector.injectNotificationPolicyWriter(instance, notificationPolicyWriterProvider.get());
            AppCompatNotificationActivity_MembersInjector.injectPushNotificationProxy(instance, viewModelHandler.get());
            AppCompatNotificationActivity_MembersInjector.injectLocationUploadHelper(instance, createLatestMatchUseCase());
            InfractionAppealActivityInjector.injectSensorTrackHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
            return instance;
        }

        /**
         * A new view-model factory is built for each call. The logger, time, dispatchers and
         * remote config are fetched from the AppComponent each time.
         */
        private InfractionAppealFragment injectFragment2(InfractionAppealFragment instance) {
            InfractionAppealFragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
            InfractionAppealFragmentInjector.injectAppLogger(instance, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
            InfractionAppealFragmentInjector.injectCurrentTime(instance, Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()));
            InfractionAppealFragmentInjector.injectAppCoroutineDispatchers(instance, Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()));
            InfractionAppealFragmentInjector.injectFirebaseRemoteConfigProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.firebaseRemoteConfigProvider()));
            return instance;
        }

        /**
         * Each nested provider class below reads one value from the AppComponent on every get,
         * with no caching, and passes it through checkNotNullFromComponent. This one feeds the
         * approved and rejected vehicle-change handlers.
         */
        static final class AcknowledgeVehicleChangeReviewResultUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            AcknowledgeVehicleChangeReviewResultUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                // get returns Object because the class implements the raw Provider. The typed
                // method below carries the real return type.
                return provideAcknowledgeVehicleChangeReviewResultUseCase();
            }

            public AcknowledgeVehicleChangeReviewResultUseCase provideAcknowledgeVehicleChangeReviewResultUseCase(
                    ) {
                return Preconditions.checkNotNullFromComponent(this.appComponent.acknowledgeVehicleChangeReviewResultUseCase());
            }
        }

        /**
         * Feeds only the driver-fleet handler.
         */
        static final class AcknowledgeVehiclePairingOperationUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            AcknowledgeVehiclePairingOperationUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideAcknowledgeVehiclePairingOperationUseCase();
            }

            public VehiclePairingUseCase provideAcknowledgeVehiclePairingOperationUseCase() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.acknowledgeVehiclePairingOperationUseCase());
            }
        }

        /**
         * Feeds the captcha monitor and the image upload monitor.
         */
        static final class AppConfigProviderProvider implements Provider {
            private final AppComponent appComponent;

            AppConfigProviderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideAppConfigProvider();
            }

            public DriverTripInfo provideAppConfigProvider() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.appConfigProvider());
            }
        }

        /**
         * Feeds the captcha handler and the appeal view model.
         */
        static final class AppCoroutineDispatchersProvider implements Provider {
            private final AppComponent appComponent;

            AppCoroutineDispatchersProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideAppCoroutineDispatchers();
            }

            public Triple3Holder provideAppCoroutineDispatchers() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.appCoroutineDispatchers());
            }
        }

        /**
         * Logger source shared by the presenter, coordinator, tracker, launcher, screen, proxy,
         * captcha handler and view model.
         */
        static final class AppLoggerProvider implements Provider {
            private final AppComponent appComponent;

            AppLoggerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideAppLogger();
            }

            public DriverLogger provideAppLogger() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.appLogger());
            }
        }

        /**
         * Used only by the captcha handler factory.
         */
        static final class AppPreferencesProviderProvider implements Provider {
            private final AppComponent appComponent;

            AppPreferencesProviderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideAppPreferencesProvider();
            }

            public FlagStore provideAppPreferencesProvider() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.appPreferencesProvider());
            }
        }

        /**
         * Analytics source for the captcha monitor and the image upload monitor.
         */
        static final class ArgusProvider implements Provider {
            private final AppComponent appComponent;

            ArgusProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideArgus();
            }

            public AnalyticsTracker provideArgus() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.argus());
            }
        }

        /**
         * Used only by the captcha handler factory.
         */
        static final class CommonConfigProviderProvider implements Provider {
            private final AppComponent appComponent;

            CommonConfigProviderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideCommonConfigProvider();
            }

            public CommonConfigStore provideCommonConfigProvider() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.commonConfigProvider());
            }
        }

        /**
         * Passed to the coordinator, tracker, screen and router factories.
         */
        static final class ConstantsProviderProvider implements Provider {
            private final AppComponent appComponent;

            ConstantsProviderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideConstantsProvider();
            }

            public TextFormat provideConstantsProvider() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.constantsProvider());
            }
        }

        /**
         * Paired with the SBC status use case in the sync handler.
         */
        static final class ConsumeAviraErrorUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            ConsumeAviraErrorUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideConsumeAviraErrorUseCase();
            }

            public ConsumeAviraErrorUseCase provideConsumeAviraErrorUseCase() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.consumeAviraErrorUseCase());
            }
        }

        /**
         * Feeds only the bundle-order-cancel handler.
         */
        static final class ConsumeBundleOrderCancelPushNotificationUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            ConsumeBundleOrderCancelPushNotificationUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideConsumeBundleOrderCancelPushNotificationUseCase();
            }

            public ConsumeBundleOrderCancelPushUseCase provideConsumeBundleOrderCancelPushNotificationUseCase(
                    ) {
                return Preconditions.checkNotNullFromComponent(this.appComponent.consumeBundleOrderCancelPushNotificationUseCase());
            }
        }

        /**
         * Feeds only the penalty-change handler.
         */
        static final class ConsumeCancellationPenaltyChangedNotificationUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            ConsumeCancellationPenaltyChangedNotificationUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideConsumeCancellationPenaltyChangedNotificationUseCase();
            }

            public CancellationPenaltyUseCase provideConsumeCancellationPenaltyChangedNotificationUseCase(
                    ) {
                return Preconditions.checkNotNullFromComponent(this.appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
            }
        }

        /**
         * A single instance of this class backs six handlers. Each of their gets asks the
         * AppComponent again.
         */
        static final class ConsumeOrderPushNotificationUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            ConsumeOrderPushNotificationUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideConsumeOrderPushNotificationUseCase();
            }

            public ConsumeOrderPushNotificationUseCase provideConsumeOrderPushNotificationUseCase(
                    ) {
                return Preconditions.checkNotNullFromComponent(this.appComponent.consumeOrderPushNotificationUseCase());
            }
        }

        /**
         * The typed method spells Sbc while the AppComponent accessor spells SBC. It feeds the
         * sync handler.
         */
        static final class ConsumeSBCAccountStatusChangeNotificationUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            ConsumeSBCAccountStatusChangeNotificationUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideConsumeSbcAccountStatusChangeNotificationUseCase();
            }

            public ConsumeSBCAccountStatusChangeNotificationUseCase provideConsumeSbcAccountStatusChangeNotificationUseCase(
                    ) {
                return Preconditions.checkNotNullFromComponent(this.appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
            }
        }

        /**
         * Feeds the context helper factory.
         */
        static final class ContextProvider implements Provider {
            private final AppComponent appComponent;

            ContextProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideContext();
            }

            public Context provideContext() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.context());
            }
        }

        /**
         * Feeds the captcha handler and the appeal view model.
         */
        static final class CurrentTimeProviderProvider implements Provider {
            private final AppComponent appComponent;

            CurrentTimeProviderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideCurrentTimeProvider();
            }

            public TimeProvider provideCurrentTimeProvider() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.currentTimeProvider());
            }
        }

        /**
         * Supplies driver info to the captcha monitor and the image upload monitor.
         */
        static final class DriverInfoProviderProvider implements Provider {
            private final AppComponent appComponent;

            DriverInfoProviderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideDriverInfoProvider();
            }

            public DeliveryRequest provideDriverInfoProvider() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.driverInfoProvider());
            }
        }

        /**
         * Returns an InboxDataSource from the AppComponent's imageRepository accessor, for the
         * view model.
         */
        static final class ImageRepositoryProvider implements Provider {
            private final AppComponent appComponent;

            ImageRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideImageRepository();
            }

            public InboxDataSource provideImageRepository() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.imageRepository());
            }
        }

        /**
         * Source of the appeal API for the view model.
         */
        static final class InfractionAppealRepositoryProvider implements Provider {
            private final AppComponent appComponent;

            InfractionAppealRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideInfractionAppealRepository();
            }

            public InfractionAppealApi provideInfractionAppealRepository() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.infractionAppealRepository());
            }
        }

        /**
         * Feeds the notification view model factory.
         */
        static final class NotificationRepositoryProvider implements Provider {
            private final AppComponent appComponent;

            NotificationRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideNotificationRepository();
            }

            public FleetNotificationRepository provideNotificationRepository() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.notificationRepository());
            }
        }

        /**
         * Used only by the captcha handler factory.
         */
        static final class OtpGetConfigUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            OtpGetConfigUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideOtpGetConfigUseCase();
            }

            public OtpCodeRequester provideOtpGetConfigUseCase() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.otpGetConfigUseCase());
            }
        }

        /**
         * Sensor tracker source for the coordinator, launcher, screen, counter, channel, presenter
         * and compress helper factories. injectActivity2 reads the AppComponent directly instead.
         */
        static final class SensorTrackerHandlerProvider implements Provider {
            private final AppComponent appComponent;

            SensorTrackerHandlerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideSensorTrackerHandler();
            }

            public EventSink provideSensorTrackerHandler() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.sensorTrackerHandler());
            }
        }
    }
}
