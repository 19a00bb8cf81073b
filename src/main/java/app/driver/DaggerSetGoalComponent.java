/*
 * Builds the dependency graph that fills a SetGoalActivity's injected fields, using Dagger runtime
 * helpers. A Builder collects an AppComponent and an ActivityModule, both required, and build
 * hands them to SetGoalComponentImpl, whose constructor wires the provider fields once in
 * initialize. App-wide objects are read through small Provider classes that call the AppComponent
 * again on every get. Activity-level objects such as the FragmentActivity, FragmentManager,
 * notification presenter and notification observer are cached per component with DoubleCheck. Two
 * 13-entry maps key push notification types to dialog displayers and to handlers, and the handler
 * map feeds the observer that inject places on the activity.
 */
package app.driver;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.monitor.impl.HCaptchaMonitor;
import com.garterio.driver.module_personal_center.goal.SetGoalActivity;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.di.AppComponent;

import java.util.Map;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase;

/**
 * Static entry point only; callers never instantiate it and reach the component through newBuilder
 * or builder.
 */
public final class DaggerSetGoalComponent {
    /**
     * Each call returns a new Builder, so two components never share builder state.
     */
    public static SetGoalComponent.Builder newBuilder() {
        return new Builder();
    }

    /** newBuilder under the name SetGoalActivity calls. */
    public static SetGoalComponent.Builder builder() {
        return newBuilder();
    }

    /**
     * Holds the two required inputs until build; the private constructor keeps creation behind
     * newBuilder.
     */
    static final class Builder implements SetGoalComponent.Builder {
        private AppComponent appComponent;
        private ActivityModule activityModule;

        private Builder() {

        }

        /**
         * Routes the interface setter through the fluent method so both spellings get the same
         * null check.
         */
        @Override
        public SetGoalComponent.Builder setAppComponent(AppComponent appComponent) {
            return appComponent(appComponent);
        }

        /**
         * Same routing as setAppComponent, so the module is null-checked whichever setter is used.
         */
        @Override
        public SetGoalComponent.Builder setActivityModule(ActivityModule activityModule) {
            return activityModule(activityModule);
        }

        public Builder appComponent(AppComponent appComponent) {
            // Preconditions.checkNotNull throws NullPointerException right away on null, so a bad
            // argument fails at the setter, not later at build. Calling the setter twice keeps
            // only the last value.
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = dagger.internal.Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Validates that both inputs were supplied, then creates one component instance per call.
         */
        @Override
        public SetGoalComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing class when
            // the setter was never called, for example when only setAppComponent ran.
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            dagger.internal.Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            // The module comes first and the app component second, matching the
            // SetGoalComponentImpl constructor's parameter order.
            return new SetGoalComponentImpl(activityModule, appComponent);
        }
    }

    /**
     * Owns the provider graph for one activity injection scope; each DoubleCheck-wrapped provider
     * inside it yields one shared instance for the life of this object.
     */
    static final class SetGoalComponentImpl implements SetGoalComponent {
        private final SetGoalComponentImpl setGoalComponentImpl = this;
        /**
         * Kept after construction because the create* helpers and injectActivity read from it on
         * every inject; the ActivityModule is not stored and is used only inside initialize.
         */
        private final AppComponent appComponent;

        /**
         * Provider fields are assigned once in initialize and read later only through get(); what
         * each yields follows from the factory it is assigned from, not from its field name.
         */
        private Provider<HCaptchaMonitor> hCaptchaMonitor;
        private Provider<HCaptchaVerifier> hCaptchaVerifier;
        private Provider<DriverRatingsNavigator> vehicleChangeApprovedActionProvider;
        private Provider<TimeProvider> currentTimeProviderProvider;
        private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushProvider;
        private Provider<PushNotificationHandler> accountStatusPushHandlerProvider;
        private Provider<VehicleChangeApprovedHandler> vehicleChangeApprovedPushHandlerProvider;
        private Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelProvider;
        private Provider<CommonConfigStore> commonConfigProviderProvider;
        private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorProvider;
        private Provider<CancellationPenaltyUseCase> consumeCancellationPenaltyProvider;
        private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSbcAccountStatusProvider;
        private Provider<Context> contextProvider;
        private Provider<ResourceResolver> systemNotificationHelperProvider;
        private Provider<AviraErrorDialogHandler> aviraErrorNotifierProvider;
        private Provider<AssignOrderHandler> assignOrderPushHandlerProvider;
        private Provider<DriverLogger> appLoggerProvider;
        /**
         * Uncached observer provider; the notificationObserver field below wraps it in
         * DoubleCheck, and only the wrapper is read by injectActivity.
         */
        private Provider<NotificationObserver> pushNotificationProxyImplProvider;
        private Provider<VehiclePairingUseCase> acknowledgeVehiclePairingProvider;
        private Provider<Triple3Holder> appCoroutineDispatchersProvider;
        private Provider<OrderDetailLauncher> bundleOrderCancelActionProvider;
        private Provider<AnalyticsTracker> argusProvider;
        private Provider<DriverTripInfo> appConfigProviderProvider;
        private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeProvider;
        private Provider<OrderDetailNavigator> autoCompleteActionProvider;
        private Provider<CancellationPenaltyHandler> penaltyChangedPushHandlerProvider;
        private Provider<TextFormat> constantsProviderProvider;
        private Provider<OrderNavigator> penaltyChangedActionProvider;
        private Provider<OrderDetailNavigator> orderCancelActionProvider;
        private Provider<NotificationFilter> activityDialogHostProvider;
        private Provider<FlagStore> appPreferencesProviderProvider;
        private Provider<BundleOrderCancelDialogHandler> bundleOrderCancelNotifierProvider;
        private Provider<EventSink> sensorTrackerHandlerProvider;
        /**
         * Cached form of pushNotificationProxyImplProvider, so repeated injections through this
         * component receive the same observer instance.
         */
        private Provider<NotificationObserver> notificationObserver;
        private Provider<BundleOrderCancelHandler> bundleOrderCancelPushHandlerProvider;
        /**
         * Cached wrapper of inAppNotificationPresenterImplProvider; the observer is built from
         * this wrapper, so it always sees one presenter per component.
         */
        private Provider<NotificationConsumer> inAppNotificationPresenterProvider;
        private Provider<LocationCheckResultLauncher> activityNavigatorProvider;
        private Provider<NotificationConsumer> inAppNotificationPresenterImplProvider;
        private Provider<FragmentActivity> fragmentActivityProvider;
        private Provider<OrderEditByUserPushHandler> orderEditByUserPushHandlerProvider;
        private Provider<FragmentManager> fragmentManagerProvider;
        private Provider<OtpCodeRequester> otpGetConfigProvider;
        private Provider<PushNotificationSettings> notificationPolicyStoreProvider;
        private Provider<OrderEditPushHandler> orderEditByUserActionProvider;
        private Provider<PairedOrderCancelPushHandler> pairedOrderCancelPushHandlerProvider;
        /**
         * Built in initialize with 13 entries, one handler provider per push notification type;
         * the SBC account status and Avira error keys point to the same provider.
         */
        private Provider<Map<PushNotificationType, NotificationHandler>> pushHandlerMapProvider;
        private Provider<OrderDetailLocationNavigator> orderEditByCsActionProvider;
        private Provider<VehicleChangeRequestHandler> vehicleChangeRejectedPushHandlerProvider;
        private Provider<NotificationEventChannel> notificationHistoryProvider;
        private Provider<FleetAssignHandler> driverFleetPushHandlerProvider;
        private Provider<DeliveryRequest> driverInfoProviderProvider;
        private Provider<VehicleChangeCaptchaHandler> vehicleChangeRejectedActionProvider;
        private Provider<OrderPushNavigator> assignOrderActionProvider;
        private Provider<OrderAutoCompleteDialogHandler> autoCompleteNotifierProvider;
        private Provider<OrderAutoCompleteHandler> autoCompletePushHandlerProvider;
        private Provider<OrderEditByCsPushHandler> orderEditByCsPushHandlerProvider;
        private Provider<FleetNotificationRepository> notificationRepositoryProvider;
        /**
         * Built in initialize with 13 entries that cover the same 13 push types as the handler
         * map, each mapped to a dialog displayer provider.
         */
        private Provider<Map<PushNotificationType, NotificationDisplayer>> pushNotifierMapProvider;
        private Provider<NotificationFilter> activityDialogHostImplProvider;
        private Provider<NotificationSourceFlow> notificationReceiverProvider;
        private Provider<NotificationSettings> notificationSettings;
        private Provider<OrderCancelPushHandler> orderCancelPushHandlerProvider;

        /**
         * Stores the app component first so later helper methods can use it, then builds the whole
         * provider graph in one pass.
         */
        private SetGoalComponentImpl(ActivityModule activityModuleParam, AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
            // Must finish before inject is called, because injectActivity reads
            // notificationSettings and notificationObserver, which are assigned only here.
            initialize(activityModuleParam, appComponentParam);
        }

        /**
         * initialize 方法的核心作用：构建和初始化你在这个组件中需要使用的依赖项
         */
        private void initialize(ActivityModule activityModuleParam, AppComponent appComponentParam) {
            // Order matters throughout this method: each factory receives the current value of the
            // provider fields passed to it, so a field has to be assigned before any line that
            // passes it. Moving a line above its inputs would hand that factory a null provider.
            // The raw (Provider) casts drop generic checking, so the element types have to agree
            // at runtime.
            this.notificationSettings = DoubleCheck.provider(PresenterModelFactory.getInstance());
            this.notificationRepositoryProvider = new NotificationRepositoryProvider(appComponentParam);
            // Cached with DoubleCheck, so the notification receiver built next and the observer
            // built at the end share one event channel instance.
            this.notificationHistoryProvider = DoubleCheck.provider(NotificationEventChannelFactory.getInstance());
            this.notificationReceiverProvider = NotificationViewModelFactory.createInstance(notificationRepositoryProvider, (Provider) notificationHistoryProvider);
            // Cached and built from the cached notificationSettings; the same policy store goes to
            // both the presenter and the observer.
            this.notificationPolicyStoreProvider = DoubleCheck.provider(NotificationStateFactory.createInstance((Provider) notificationSettings));
            // The context comes from the app component on each get; the helper built from it feeds
            // three of the displayers below: bundle order cancel, auto complete and Avira error.
            this.contextProvider = new ContextProvider(appComponentParam);
            this.systemNotificationHelperProvider = ContextHelperFactory.create(contextProvider);
            this.bundleOrderCancelNotifierProvider = BundleOrderCancelDialogHandlerFactory.create(systemNotificationHelperProvider);
            this.autoCompleteNotifierProvider = OrderAutoCompleteDialogHandlerFactory.create(systemNotificationHelperProvider);
            this.aviraErrorNotifierProvider = StoreFactory.create(systemNotificationHelperProvider);
            // MapFactory.builder(13) is sized for exactly the 13 put calls that follow. Types with
            // no dependencies here use the factories' shared getInstance, and the rest use
            // providers built just above. The map provider itself is not wrapped in DoubleCheck.
            this.pushNotifierMapProvider = ((MapFactory.Builder) MapFactory.builder(13))
                    .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelNotifierProvider)
                    .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, SbcStatusChangeDialogHandlerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, CancellationPenaltyDialogHandlerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, autoCompleteNotifierProvider)
                    .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, OrderCancelDialogHandlerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, AssignOrderDialogHandlerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, OrderEditReminderDialogHandlerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, OrderEditByCsDialogHandlerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, aviraErrorNotifierProvider)
                    .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, PairedOrderCancelDialogHandlerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, VehicleChangeApprovedDialogHandlerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, VehicleChangeRejectedDialogHandlerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, FleetAssignDialogHandlerFactory.getInstance()).build();
            // The logger is read from the app component on each get and is shared as an input by
            // the presenter, several notifiers, the captcha verifier and the observer.
            this.appLoggerProvider = new AppLoggerProvider(appComponentParam);
            // Cached per component from the activity module; both the presenter and the bundle
            // order cancel notifier use this FragmentManager.
            this.fragmentManagerProvider = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModuleParam));
            // The presenter combines the receiver, the policy store, the type-to-displayer map,
            // the logger and the fragment manager; it is consumed only through the cached wrapper
            // on the next line.
            this.inAppNotificationPresenterImplProvider = NotificationPresenterFactory.create((Provider) notificationReceiverProvider, (Provider) notificationPolicyStoreProvider, pushNotifierMapProvider, appLoggerProvider, fragmentManagerProvider);
            this.inAppNotificationPresenterProvider = DoubleCheck.provider(inAppNotificationPresenterImplProvider);
            // One FragmentActivity per component, taken from the activity module; the dialog host,
            // several notifiers and the observer all receive this same cached provider.
            this.fragmentActivityProvider = DoubleCheck.provider(ActivityProvider.create(activityModuleParam));
            this.activityDialogHostImplProvider = DialogFactory.create(fragmentActivityProvider);
            this.activityDialogHostProvider = DoubleCheck.provider(activityDialogHostImplProvider);
            // The same order push use case provider feeds six handlers: assign, order cancel, edit
            // by user, edit by CS, auto complete and paired order cancel.
            this.consumeOrderPushProvider = new ConsumeOrderPushProvider(appComponentParam);
            // The navigator is cached per component, so the assign and order edit notifiers share
            // one instance.
            this.activityNavigatorProvider = DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModuleParam));
            this.constantsProviderProvider = new ConstantsProvider(appComponentParam);
            // The sensor tracker comes from the app component and is passed to five notifiers or
            // handlers below as well as the assign order notifier.
            this.sensorTrackerHandlerProvider = new SensorTrackerHandlerProvider(appComponentParam);
            // Pattern repeated down to the fleet handler: a notifier or action is built from
            // activity-level providers, then a handler pairs it with the use case that consumes
            // that push type.
            this.assignOrderActionProvider = AssignOrderNotifierFactory.create(activityNavigatorProvider, fragmentActivityProvider, appLoggerProvider, constantsProviderProvider, sensorTrackerHandlerProvider);
            this.assignOrderPushHandlerProvider = AssignOrderHandlerFactory.create(consumeOrderPushProvider, assignOrderActionProvider);
            this.consumeBundleOrderCancelProvider = new ConsumeBundleOrderCancelProvider(appComponentParam);
            this.bundleOrderCancelActionProvider = BundleOrderCancelNotifierFactory.create(fragmentManagerProvider);
            this.bundleOrderCancelPushHandlerProvider = BundleOrderCancelHandlerFactory.create(consumeBundleOrderCancelProvider, bundleOrderCancelActionProvider);
            this.orderCancelActionProvider = OrderCancelNotifierFactory.create(constantsProviderProvider, appLoggerProvider);
            this.orderCancelPushHandlerProvider = OrderCancelHandlerFactory.create(consumeOrderPushProvider, orderCancelActionProvider);
            this.orderEditByUserActionProvider = OrderEditByUserNotifierFactory.create(appLoggerProvider, activityNavigatorProvider, sensorTrackerHandlerProvider, fragmentActivityProvider);
            this.orderEditByUserPushHandlerProvider = OrderEditByUserHandlerFactory.create(consumeOrderPushProvider, orderEditByUserActionProvider);
            this.orderEditByCsActionProvider = OrderEditByCsNotifierFactory.create(constantsProviderProvider, appLoggerProvider, sensorTrackerHandlerProvider, activityNavigatorProvider, fragmentActivityProvider);
            this.orderEditByCsPushHandlerProvider = OrderEditByCsHandlerFactory.create(consumeOrderPushProvider, orderEditByCsActionProvider);
            this.consumeSbcAccountStatusProvider = new ConsumeSbcAccountStatusProvider(appComponentParam);
            this.consumeAviraErrorProvider = new ConsumeAviraErrorProvider(appComponentParam);
            // One handler takes both the SBC account status and the Avira error use cases; the
            // handler map registers this provider under both keys.
            this.accountStatusPushHandlerProvider = AccountStatusHandlerFactory.create(consumeSbcAccountStatusProvider, consumeAviraErrorProvider);
            this.consumeCancellationPenaltyProvider = new ConsumeCancellationPenaltyProvider(appComponentParam);
            this.penaltyChangedActionProvider = PenaltyChangedNotifierFactory.create(fragmentActivityProvider);
            this.penaltyChangedPushHandlerProvider = PenaltyChangedHandlerFactory.create(consumeCancellationPenaltyProvider, penaltyChangedActionProvider);
            this.autoCompleteActionProvider = AutoCompleteNotifierFactory.create(constantsProviderProvider);
            this.autoCompletePushHandlerProvider = AutoCompleteHandlerFactory.create(consumeOrderPushProvider, autoCompleteActionProvider);
            // The paired order cancel notifier is created inline with no inputs, while the handler
            // still receives the shared order push use case and sensor tracker.
            this.pairedOrderCancelPushHandlerProvider = PairedOrderCancelHandlerFactory.create(consumeOrderPushProvider, sensorTrackerHandlerProvider, PairedOrderCancelNotifierFactory.create());
            // The vehicle change use case is shared by the approved handler and the rejected
            // handler built below.
            this.acknowledgeVehicleChangeProvider = new AcknowledgeVehicleChangeProvider(appComponentParam);
            this.vehicleChangeApprovedActionProvider = VehicleChangeApprovedNotifierFactory.create(fragmentActivityProvider);
            this.vehicleChangeApprovedPushHandlerProvider = VehicleChangeApprovedHandlerFactory.create(acknowledgeVehicleChangeProvider, sensorTrackerHandlerProvider, vehicleChangeApprovedActionProvider);
            // These six pass-through providers exist only to build the captcha monitor and
            // verifier chain, which feeds the vehicle change rejected notifier.
            this.appPreferencesProviderProvider = new AppPreferencesProvider(appComponentParam);
            this.commonConfigProviderProvider = new CommonConfigProvider(appComponentParam);
            this.otpGetConfigProvider = new OtpGetConfigProvider(appComponentParam);
            this.argusProvider = new ArgusProvider(appComponentParam);
            this.appConfigProviderProvider = new AppConfigProvider(appComponentParam);
            this.driverInfoProviderProvider = new DriverInfoProvider(appComponentParam);
            // The monitor is built from the tracker, trip info and delivery request providers, and
            // it is not cached, so each verifier built from it gets its own monitor.
            this.hCaptchaMonitor = HCaptchaMonitorFactory.create(argusProvider, appConfigProviderProvider, driverInfoProviderProvider);
            this.currentTimeProviderProvider = new CurrentTimeProvider(appComponentParam);
            this.appCoroutineDispatchersProvider = new AppCoroutineDispatchersProvider(appComponentParam);
            // This verifier provider reaches only the rejected notifier below; the verifier
            // injected into the activity comes from createHCaptchaVerifier instead.
            this.hCaptchaVerifier = HCaptchaHandlerFactory.create(appLoggerProvider, appPreferencesProviderProvider, commonConfigProviderProvider, otpGetConfigProvider, hCaptchaMonitor, currentTimeProviderProvider, appCoroutineDispatchersProvider);
            this.vehicleChangeRejectedActionProvider = VehicleChangeRejectedNotifierFactory.create(fragmentActivityProvider, hCaptchaVerifier);
            this.vehicleChangeRejectedPushHandlerProvider = VehicleChangeRejectedHandlerFactory.create(acknowledgeVehicleChangeProvider, sensorTrackerHandlerProvider, vehicleChangeRejectedActionProvider);
            this.acknowledgeVehiclePairingProvider = new AcknowledgeVehiclePairingProvider(appComponentParam);
            // The fleet handler needs only the vehicle pairing use case and takes no
            // activity-level notifier.
            this.driverFleetPushHandlerProvider = DriverFleetHandlerFactory.create(acknowledgeVehiclePairingProvider);
            // SBC 账户状态变更与 Avira 错误共用同一个处理器
            this.pushHandlerMapProvider = ((MapFactory.Builder) MapFactory.builder(13))
                    .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, assignOrderPushHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelPushHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, orderCancelPushHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, orderEditByUserPushHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, orderEditByCsPushHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, accountStatusPushHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, accountStatusPushHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, penaltyChangedPushHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, autoCompletePushHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, pairedOrderCancelPushHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, vehicleChangeApprovedPushHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, vehicleChangeRejectedPushHandlerProvider)
                    .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, driverFleetPushHandlerProvider).build();
            // The observer ties together the cached presenter, dialog host, history channel,
            // policy store, the 13-entry handler map, the activity and the logger. The two maps
            // share their key set, so each type with a displayer also has a handler.
            this.pushNotificationProxyImplProvider = NotificationDialogFactory.create(inAppNotificationPresenterProvider, activityDialogHostProvider, (Provider) notificationHistoryProvider, (Provider) notificationPolicyStoreProvider, pushHandlerMapProvider, fragmentActivityProvider, appLoggerProvider);
            // Cached, so the observer injected into the activity and any later injection through
            // this component share one instance.
            this.notificationObserver = DoubleCheck.provider(pushNotificationProxyImplProvider);
        }
        /**
         * Builds a new monitor on each call directly from app component getters; it takes the same
         * three inputs as HCaptchaMonitorFactory in initialize, but goes through no provider. A
         * null getter result throws NullPointerException via checkNotNullFromComponent.
         */
        private HCaptchaMonitor createLoginMonitor() {
            return new HCaptchaMonitor(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.argus()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
        }
        /**
         * Builds a new verifier on each call, with its own fresh monitor from createLoginMonitor,
         * so every inject gets a separate instance from the one in the hCaptchaVerifier provider.
         */
        private HCaptchaVerifier createHCaptchaVerifier() {
            return new HCaptchaVerifier(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appLogger()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase()), createLoginMonitor(), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()));
        }

        /**
         * Builds a new tracking policy per injection from five app component getters, with no
         * caching.
         */
        private LbsTrackingPolicy createLbsTrackingPolicy() {
            return new LbsTrackingPolicy(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.deliveryPlusRepository()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.latestMatchTimeRepository()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
        }

        /**
         * Builds a new view model factory per injection from seven app component getters; each one
         * is null-checked before the constructor runs.
         */
        private SetGoalViewModelFactory createSetGoalViewModelFactory() {
            return new SetGoalViewModelFactory(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appLogger()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.driverDailyGoalRepository()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.eventBus()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.priceTransformer()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.currencyConfigHelper()));
        }

        /**
         * 这是返回给外部使用的接口实现，当调用 component.inject(activity) 时执行
         */
        @Override
        public void inject(SetGoalActivity activity) {
            // The injected activity returned by injectActivity is ignored here; the interface
            // method returns nothing.
            injectActivity(activity);
        }

        /**
         * Fills the AppCompatNotificationActivity fields first, then the SetGoalActivity fields.
         * If a getter returns null, checkNotNullFromComponent throws partway through and leaves
         * the fields before it already set.
         */
        private SetGoalActivity injectActivity(SetGoalActivity activity) {
            // 调用 MembersInjector 类去执行字段注入
            AppCompatNotificationActivityMembersInjector.injectSensorTrackHandler(activity, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
            // The repositories and login session are read from the app component at injection time
            // rather than through the provider fields built in initialize.
            AppCompatNotificationActivityMembersInjector.injectNotificationRepository(activity, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
            AppCompatNotificationActivityMembersInjector.injectDriverAccountRepository(activity, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
            AppCompatNotificationActivityMembersInjector.injectLoginSession(activity, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.loginSession()));
            AppCompatNotificationActivityMembersInjector.injectHCaptchaUtil(activity, createHCaptchaVerifier());
            // Both notification fields receive cached instances, so several activities injected
            // through one component would share the same proxy and consumer.
            AppCompatNotificationActivityMembersInjector.injectPushNotificationProxy(activity, this.notificationSettings.get());
            AppCompatNotificationActivityMembersInjector.injectPushNotificationConsumer(activity, this.notificationObserver.get());
            AppCompatNotificationActivityMembersInjector.injectLocationUploadHelper(activity, createLbsTrackingPolicy());
            // The SetGoalActivity fields come last; the currency config helper is read again here,
            // separately from the one passed into the view model factory.
            SetGoalActivityMembersInjector.injectCurrencyConfigHelper(activity, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.currencyConfigHelper()));
            SetGoalActivityMembersInjector.injectViewModelFactory(activity, createSetGoalViewModelFactory());

            // Returns the same instance it received so the call can be chained.
            return activity;
        }

        // --- 以下是用来获取依赖项的具体实现 Provider ---

        static final class DriverInfoProvider implements Provider {
            /**
             * Each nested provider below follows one pattern: it holds the app component, and get
             * returns the result of one component getter without caching, so every get calls the
             * component again.
             */
            private final AppComponent appComponent;
            DriverInfoProvider(AppComponent appComponent) { this.appComponent = appComponent; }
            @Override
            public Object get() { return driverInfoProvider(); }
            /**
             * checkNotNullFromComponent throws NullPointerException if the app component returns
             * null; this applies to every typed getter in the provider classes below.
             */
            public DeliveryRequest driverInfoProvider() { return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()); }
        }

        static final class AppConfigProvider implements Provider {
            private final AppComponent appComponent;
            AppConfigProvider(AppComponent appComponent) { this.appComponent = appComponent; }
            @Override
            public Object get() { return appConfigProvider(); }
            /**
             * Feeds only HCaptchaMonitorFactory in initialize.
             */
            public DriverTripInfo appConfigProvider() { return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()); }
        }

        static final class ArgusProvider implements Provider {
            private final AppComponent appComponent;
            ArgusProvider(AppComponent appComponent) { this.appComponent = appComponent;}
            @Override
            public Object get() { return argus(); }
            /**
             * Also feeds only HCaptchaMonitorFactory.
             */
            public AnalyticsTracker argus() { return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.argus()); }
        }
        static final class SensorTrackerHandlerProvider implements Provider {
            private final AppComponent appComponent;
            SensorTrackerHandlerProvider(AppComponent appComponent) { this.appComponent = appComponent;}
            @Override
            public Object get() { return sensorTrackerHandler(); }
            /**
             * The most widely shared of these pass-throughs, used by the assign, order edit,
             * paired order cancel and vehicle change paths.
             */
            public EventSink sensorTrackerHandler() { return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()); }
        }
        static final class AppPreferencesProvider implements Provider {
            private final AppComponent appComponent;
            AppPreferencesProvider(AppComponent appComponent) { this.appComponent = appComponent;}
            @Override
            public Object get() { return appPreferencesProvider(); }
            /**
             * Used only by the captcha verifier chain built in initialize.
             */
            public FlagStore appPreferencesProvider() { return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider()); }
        }
        static final class CommonConfigProvider implements Provider {
            private final AppComponent appComponent;
            CommonConfigProvider(AppComponent appComponent) { this.appComponent = appComponent;}
            @Override
            public Object get() { return commonConfigProvider(); }
            public CommonConfigStore commonConfigProvider() { return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider());}
        }
        static final class OtpGetConfigProvider implements Provider {
            private final AppComponent appComponent;
            OtpGetConfigProvider(AppComponent appComponent) { this.appComponent = appComponent;}
            @Override
            public Object get() { return otpGetConfigUseCase(); }
            /**
             * Like the preferences and config providers, used only by HCaptchaHandlerFactory in
             * initialize.
             */
            public OtpCodeRequester otpGetConfigUseCase() { return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase()); }
        }

        static final class CurrentTimeProvider implements Provider {
            private final AppComponent appComponent;
            CurrentTimeProvider(AppComponent appComponent) { this.appComponent = appComponent;}
            @Override
            public Object get() { return currentTimeProvider(); }
            public TimeProvider currentTimeProvider() { return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()); }
        }

        static final class AppCoroutineDispatchersProvider implements Provider {
            private final AppComponent appComponent;
            AppCoroutineDispatchersProvider(AppComponent appComponent) { this.appComponent = appComponent;}
            @Override
            public Object get() { return appCoroutineDispatchers(); }
            /**
             * Shared with the captcha verifier chain; the direct helper methods read the same
             * getter without this provider.
             */
            public Triple3Holder appCoroutineDispatchers() { return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers());}
        }

        static final class ConstantsProvider implements Provider {
            private final AppComponent appComponent;
            ConstantsProvider(AppComponent appComponent) { this.appComponent = appComponent;}
            @Override
            public Object get() { return constantsProvider(); }
            /**
             * Feeds the assign, order cancel, order edit by CS and auto complete notifiers.
             */
            public TextFormat constantsProvider() { return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.constantsProvider());}
        }

        static final class AppLoggerProvider implements Provider {
            private final AppComponent appComponent;
            AppLoggerProvider(AppComponent appComponent) { this.appComponent = appComponent;}
            @Override
            public Object get() { return appLogger(); }
            /**
             * Each get reads the logger again from the app component; the logger is not cached
             * inside this component.
             */
            public DriverLogger appLogger() { return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appLogger());}
        }

        static final class ContextProvider implements Provider {
            private final AppComponent appComponent;
            ContextProvider(AppComponent appComponent) { this.appComponent = appComponent;}
            @Override
            public Object get() { return context(); }
            /**
             * The only consumer is the context helper built in initialize, which in turn feeds
             * three displayers.
             */
            public Context context() { return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.context()); }
        }

        static final class ConsumeOrderPushProvider implements Provider {
            private final AppComponent appComponent;
            ConsumeOrderPushProvider(AppComponent appComponent) { this.appComponent = appComponent;}
            @Override
            public Object get() { return consumeOrderPushNotificationUseCase(); }
            /**
             * One provider instance is passed to six handler factories, yet each get still calls
             * the component getter again.
             */
            public ConsumeOrderPushNotificationUseCase consumeOrderPushNotificationUseCase() { return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.consumeOrderPushNotificationUseCase());}
        }

        static final class ConsumeBundleOrderCancelProvider implements Provider {
            private final AppComponent appComponent;
            ConsumeBundleOrderCancelProvider(AppComponent appComponent) { this.appComponent = appComponent;}
            @Override
            public Object get() { return consumeBundleOrderCancelPushNotificationUseCase(); }
            public ConsumeBundleOrderCancelPushUseCase consumeBundleOrderCancelPushNotificationUseCase() { return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.consumeBundleOrderCancelPushNotificationUseCase());}
        }

        static final class ConsumeSbcAccountStatusProvider implements Provider {
            private final AppComponent appComponent;
            ConsumeSbcAccountStatusProvider(AppComponent appComponent) { this.appComponent = appComponent;}
            @Override
            public Object get() { return consumeSBCAccountStatusChangeNotificationUseCase(); }
            /**
             * Paired with the Avira error use case in the single account status handler.
             */
            public ConsumeSBCAccountStatusChangeNotificationUseCase consumeSBCAccountStatusChangeNotificationUseCase() { return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.consumeSBCAccountStatusChangeNotificationUseCase());}
        }

        static final class ConsumeAviraErrorProvider implements Provider {
            private final AppComponent appComponent;
            ConsumeAviraErrorProvider(AppComponent appComponent) { this.appComponent = appComponent;}
            @Override
            public Object get() { return consumeAviraErrorUseCase(); }
            public ConsumeAviraErrorUseCase consumeAviraErrorUseCase() { return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.consumeAviraErrorUseCase());}
        }

        static final class ConsumeCancellationPenaltyProvider implements Provider {
            private final AppComponent appComponent;
            ConsumeCancellationPenaltyProvider(AppComponent appComponent) { this.appComponent = appComponent;}
            @Override
            public Object get() { return consumeCancellationPenaltyChangedNotificationUseCase(); }
            /**
             * Consumed only by the penalty changed handler.
             */
            public CancellationPenaltyUseCase consumeCancellationPenaltyChangedNotificationUseCase() { return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.consumeCancellationPenaltyChangedNotificationUseCase());}
        }
        static final class AcknowledgeVehicleChangeProvider implements Provider {
            private final AppComponent appComponent;
            AcknowledgeVehicleChangeProvider(AppComponent appComponent) { this.appComponent = appComponent;}
            @Override
            public Object get() { return acknowledgeVehicleChangeReviewResultUseCase(); }
            /**
             * Shared by the approved and rejected vehicle change handlers.
             */
            public AcknowledgeVehicleChangeReviewResultUseCase acknowledgeVehicleChangeReviewResultUseCase() { return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehicleChangeReviewResultUseCase());}
        }
        static final class AcknowledgeVehiclePairingProvider implements Provider {
            private final AppComponent appComponent;
            AcknowledgeVehiclePairingProvider(AppComponent appComponent) { this.appComponent = appComponent;}
            @Override
            public Object get() { return acknowledgeVehiclePairingOperationUseCase(); }
            public VehiclePairingUseCase acknowledgeVehiclePairingOperationUseCase() { return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehiclePairingOperationUseCase());}
        }

        static final class NotificationRepositoryProvider implements Provider {
            private final AppComponent appComponent;
            NotificationRepositoryProvider(AppComponent appComponent) { this.appComponent = appComponent;}
            @Override
            public Object get() { return notificationRepository(); }
            /**
             * Feeds the notification receiver; injectActivity reads the repository directly from
             * the app component instead.
             */
            public FleetNotificationRepository notificationRepository() { return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.notificationRepository());}
        }

    }
}
