/*
 * Assembles the objects needed by the record-order loading screen and injects them into a
 * RecordOrderLoadingActivity. A builder collects an ActivityModule and an AppComponent, then
 * creates the component. Its initialize step wires Dagger providers in dependency order: small
 * nested classes adapt AppComponent accessors into providers, and factories combine those into
 * dialog handlers, notification workers, captcha helpers and a view-model factory. Two maps keyed
 * by PushNotificationType choose a dialog handler and a worker for each notification type, and
 * both feed a single push-notification manager. Providers wrapped in DoubleCheck give one shared
 * instance per component, and inject then writes the finished objects into the activity's fields.
 */
package app.driver;

import javax.inject.Provider;

import dagger.internal.MapFactory;

import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.monitor.impl.HCaptchaMonitor;
import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper;
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor;
import com.garterio.driver.module_record.mvvm.orderLoading.RecordOrderLoadingActivity;
import com.garterio.driver.module_record.mvvm.orderLoading.RecordOrderLoadingViewModel;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.di.AppComponent;

import java.util.Map;

/**
 * Contains the component implementation and its builder. The static builder method is the only way
 * in from outside, because the implementation's constructor is private.
 */
public final class RecordOrderComponent {

    /**
     * Always returns a new, empty builder. Its build() throws unless both bindAppComponent and
     * bindActivityModule were called first. Every build creates a separate component with its own
     * DoubleCheck-cached instances.
     */
    public static RecordOrderLoadingComponent.RecordOrderLoadingComponentBuilder builder() {
        return new RecordOrderComponentBuilder();
    }

    /**
     * Keeps one provider per binding, and initialize fills them all while the object is being
     * constructed. A provider wrapped in DoubleCheck.provider returns the same instance on every
     * get() for the life of this component. The others add no caching at this level, so each get()
     * goes back to its factory or to the AppComponent accessor.
     */
    static final class RecordOrderComponentImpl
            implements RecordOrderLoadingComponent {
        /**
         * Every provider field below is assigned only inside initialize and is not reassigned
         * later. Fields of the same type, such as the two OrderDetailNavigator providers, hold
         * different bindings.
         */
        private Provider<NotificationSettings> notificationSettingsHelperProvider;
        private Provider<FleetNotificationRepository> notificationRepositoryProvider;
        private Provider<NotificationEventChannel> rxMessageBusProvider;
        private Provider<NotificationSourceFlow> pushNotificationViewModelFactoryImplProvider;
        private Provider<PushNotificationSettings> notificationViewDataFilterImplProvider;
        private Provider<Context> ContextProvider;
        private Provider<ResourceResolver> ResourceResolverProvider;
        private Provider<BundleOrderCancelDialogHandler> bundleOrderCancelViewDataMapperProvider;
        private Provider<OrderAutoCompleteDialogHandler> autoCompleteViewDataMapperProvider;
        private Provider<AviraErrorDialogHandler> aviraErrorViewDataMapperProvider;
        /**
         * Maps each PushNotificationType to the provider of its dialog-handling object. initialize
         * fills it with 13 entries, and the notification presenter reads it to choose how a given
         * type is displayed.
         */
        private Provider<Map<PushNotificationType, NotificationDisplayer>> mapOfPushNotificationTypeAndNotificationViewDataMapperProvider;
        private Provider<DriverLogger> provideDriverLoggerProvider;
        private Provider<FragmentManager> fragmentManagerProvider;
        private Provider<NotificationPresenter> slideInNotificationHandlerImplProvider;
        private Provider<NotificationConsumer> slideInNotificationHandlerProvider;
        private Provider<FragmentActivity> provideActivityProvider;
        private Provider<PushDialogResultListener> dialogHandlerImplProvider;
        private Provider<NotificationFilter> dialogHandlerProvider;
        private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider;
        private Provider<LocationCheckResultLauncher> activityNavigatorProvider;
        private Provider<TextFormat> constantsProvider;
        private Provider<EventSink> sensorTrackerHandlerProvider;
        private Provider<OrderPushNavigator> assignOrderHandlerProvider;
        private Provider<AssignOrderHandler> assignOrderWorkerProvider;
        private Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelPushNotificationUseCaseProvider;
        private Provider<OrderDetailLauncher> bundleOrderCancelHandlerProvider;
        private Provider<BundleOrderCancelHandler> bundleOrderCancelWorkerProvider;
        private Provider<OrderDetailNavigator> orderCancelHandlerProvider;
        private Provider<OrderCancelPushHandler> orderCancelWorkerProvider;
        private Provider<OrderEditPushHandler> orderEditByUserHandlerProvider;
        private Provider<OrderEditByUserPushHandler> orderEditByUserWorkerProvider;
        private Provider<OrderDetailLocationNavigator> orderEditByCsHandlerProvider;
        private Provider<OrderEditByCsPushHandler> orderEditByCsWorkerProvider;
        private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSBCAccountStatusChangeNotificationUseCaseProvider;
        private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;
        private Provider<PushNotificationHandler> accountStatusWorkerProvider;
        private Provider<CancellationPenaltyUseCase> consumeCancellationPenaltyChangedNotificationUseCaseProvider;
        private Provider<OrderNavigator> penaltyChangedHandlerProvider;
        private Provider<CancellationPenaltyHandler> penaltyChangedWorkerProvider;
        private Provider<OrderDetailNavigator> autoCompleteHandlerProvider;
        private Provider<OrderAutoCompleteHandler> autoCompleteWorkerProvider;
        private Provider<PairedOrderCancelPushHandler> pairedOrderCancelWorkerProvider;
        private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider;
        private Provider<DriverRatingsNavigator> vehicleChangeApprovedHandlerProvider;
        private Provider<VehicleChangeApprovedHandler> vehicleChangeApprovedWorkerProvider;
        private Provider<FlagStore> appPreferencesProviderProvider;
        private Provider<CommonConfigStore> commonConfigProviderProvider;
        private Provider<OtpCodeRequester> otpGetConfigUseCaseProvider;
        private Provider<AnalyticsTracker> argusProvider;
        private Provider<DriverTripInfo> appConfigProviderProvider;
        private Provider<DeliveryRequest> driverInfoProviderProvider;
        private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;
        private Provider<TimeProvider> currentTimeProviderProvider;
        private Provider<Triple3Holder> appCoroutineDispatchersProvider;
        private Provider<HCaptchaVerifier> otpVerificationHelperProvider;
        private Provider<VehicleChangeCaptchaHandler> vehicleChangeRejectedHandlerProvider;
        private Provider<VehicleChangeRequestHandler> vehicleChangeRejectedWorkerProvider;
        private Provider<VehiclePairingUseCase> acknowledgeVehiclePairingOperationUseCaseProvider;
        private Provider<FleetAssignHandler> driverFleetWorkerProvider;
        /**
         * Maps each PushNotificationType to the provider of the worker that consumes it. The same
         * account-status worker provider is registered under both the SBC status-change key and
         * the Avira error key.
         */
        private Provider<Map<PushNotificationType, NotificationHandler>> mapOfPushNotificationTypeAndNotificationWorkerProvider;
        /**
         * Uncached form of the manager. Its only use is as the input to the DoubleCheck-wrapped
         * provider on the next field, and that wrapped provider is the one the activity receives.
         */
        private Provider<NotificationObserver> pushNotificationManagerImplProvider;
        private Provider<NotificationObserver> pushNotificationManagerProvider;
        private Provider<InboxDataSource> imageRepositoryProvider;
        private Provider<OrderApiService> orderRepositoryProvider;
        private Provider<OrderCheckUseCase> orderCheckUseCaseImplProvider;
        private Provider<SubmitOrderUseCase> submitOrderUseCaseImplProvider;
        private Provider<ImageUploadMonitor> imageUploadMonitorProvider;
        private Provider<ImageCompressHelper> imageCompressHelperProvider;
        private Provider<LocationStore> locationTempStoreRepositoryProvider;
        /**
         * Held as a plain builder object, not as a Provider. Its only use is as the argument to
         * RecordOrderLoadingViewModelFactoryImpl.create in initialize.
         */
        private RecordOrderLoadingViewModelBuilder recordOrderLoadingViewModelFactory;
        private Provider<RecordOrderLoadingViewModel.Factory> recordOrderLoadingViewModelFactoryProvider;
        private final RecordOrderComponentImpl recordOrderComponentImpl = this;

        /**
         * Builds a new monitor on every call, directly from three AppComponent accessors.
         * Preconditions.checkNotNullFromComponent throws NullPointerException if an accessor
         * returns null, so a missing binding fails here at call time rather than at construction.
         * The only caller is otpVerificationHelper. The provider-based hCaptchaMonitorProvider
         * builds the same type from the same three sources for the vehicle-change-rejected path.
         */
        private HCaptchaMonitor hCaptchaMonitor() {
            return new HCaptchaMonitor(Preconditions.checkNotNullFromComponent(appComponent.argus()),
                    Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
        }

        /**
         * Creates a new HCaptchaVerifier for each call, so every activity injection gets its own
         * verifier and monitor. The argument order is logger, preferences, common config, OTP
         * config use case, monitor, time, dispatchers. This matches the provider order passed to
         * HCaptchaHandlerFactory.create in initialize, and both must follow the constructor's
         * parameter order.
         */
        private HCaptchaVerifier otpVerificationHelper() {
            return new HCaptchaVerifier(Preconditions.checkNotNullFromComponent(appComponent.appLogger()),
                    Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase()), hCaptchaMonitor(),
                    Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()));
        }

        /**
         * Builds a new LbsTrackingPolicy per call from five AppComponent accessors, each checked
         * for null. It is used only when injecting the activity's location upload helper, so
         * nothing here caches or shares it.
         */
        private LbsTrackingPolicy deliveryPlusHelper() {
            return new LbsTrackingPolicy(Preconditions.checkNotNullFromComponent(appComponent.deliveryPlusRepository()),
                    Preconditions.checkNotNullFromComponent(appComponent.latestMatchTimeRepository()),
                    Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
        }

        /**
         * Reads only its parameters, not the appComponent field. The order of statements matters:
         * a factory captures the provider references it is given at the moment it is created. If a
         * field were used before the line that assigns it, the factory would hold null and fail on
         * its first get(). For example, ContextProvider must exist before
         * ResourceResolverProvider, which must exist before the three resolver-based dialog
         * handlers.
         */
        private void initialize(ActivityModule activityModuleParam, AppComponent appComponentParam) {
            // Cached so that one settings instance is shared by the notification view-data filter
            // and by the activity's notification policy writer.
            notificationSettingsHelperProvider = DoubleCheck.provider(PresenterModelFactory.getInstance());
            notificationRepositoryProvider = new NotificationRepositoryProvider(appComponentParam);
            // Cached so that the notification view-model factory and the push-notification manager
            // receive the same message channel instance.
            rxMessageBusProvider = DoubleCheck.provider(NotificationEventChannelFactory.getInstance());
            // Not wrapped in DoubleCheck, so this level adds no caching. The raw Provider cast
            // lets the channel provider be passed where the factory declares a different type
            // parameter.
            pushNotificationViewModelFactoryImplProvider = NotificationViewModelFactory.createInstance(notificationRepositoryProvider, (Provider) rxMessageBusProvider);
            // The filter is cached, so the presenter and the manager, which both receive this
            // provider, share one filter instance.
            notificationViewDataFilterImplProvider = DoubleCheck.provider(NotificationStateFactory.createInstance((Provider) notificationSettingsHelperProvider));
            // A context is fetched from the AppComponent on each get(), and the resource resolver
            // built on the next line depends on it.
            ContextProvider = new ContextProvider(appComponentParam);
            ResourceResolverProvider = ContextHelperFactory.create(ContextProvider);
            // These three dialog handlers need string or resource lookup, so unlike the rest of
            // the map entries they are built from ResourceResolverProvider.
            bundleOrderCancelViewDataMapperProvider = BundleOrderCancelDialogHandlerFactory.create(ResourceResolverProvider);
            autoCompleteViewDataMapperProvider = OrderAutoCompleteDialogHandlerFactory.create(ResourceResolverProvider);
            aviraErrorViewDataMapperProvider = StoreFactory.create(ResourceResolverProvider);
            // Size hint 13 equals the number of put calls. Ten entries come from getInstance
            // factories that take no dependencies here, and three use the resolver-based providers
            // built just above. A type not put here gets no dialog handler from this map.
            mapOfPushNotificationTypeAndNotificationViewDataMapperProvider = ((MapFactory.Builder) MapFactory.builder(13))
                    .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelViewDataMapperProvider)
                    .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, SbcStatusChangeDialogHandlerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, CancellationPenaltyDialogHandlerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, autoCompleteViewDataMapperProvider)
                    .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, OrderCancelDialogHandlerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, AssignOrderDialogHandlerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, OrderEditReminderDialogHandlerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, OrderEditByCsDialogHandlerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, aviraErrorViewDataMapperProvider)
                    .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, PairedOrderCancelDialogHandlerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, VehicleChangeApprovedDialogHandlerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, VehicleChangeRejectedDialogHandlerFactory.getInstance())
                    .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, FleetAssignDialogHandlerFactory.getInstance()).build();
            // Shared by the presenter, several notifiers, the captcha handler and the view-model
            // builder. It reads appComponent.appLogger() on each get().
            provideDriverLoggerProvider = new AppLoggerProvider(appComponentParam);
            // Cached so that the presenter and the bundle-order-cancel notifier both act on the
            // same FragmentManager taken from the ActivityModule.
            fragmentManagerProvider = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModuleParam));
            // Combines the view-model factory, the filter, the dialog-handler map, the logger and
            // the FragmentManager into the slide-in notification presenter. The raw casts bridge
            // the declared type parameters of the first two providers.
            slideInNotificationHandlerImplProvider = NotificationPresenterFactory.create((Provider) pushNotificationViewModelFactoryImplProvider, (Provider) notificationViewDataFilterImplProvider, mapOfPushNotificationTypeAndNotificationViewDataMapperProvider, provideDriverLoggerProvider, fragmentManagerProvider);
            // Cached, so the manager receives one presenter for the component's lifetime.
            slideInNotificationHandlerProvider = DoubleCheck.provider((Provider) slideInNotificationHandlerImplProvider);
            // Cached activity from the ActivityModule. The dialog handler, several notifiers, the
            // manager and the vehicle-change notifiers all receive this same instance.
            provideActivityProvider = DoubleCheck.provider(ActivityProvider.create(activityModuleParam));
            dialogHandlerImplProvider = DialogFactory.create(provideActivityProvider);
            dialogHandlerProvider = DoubleCheck.provider((Provider) dialogHandlerImplProvider);
            // Each worker below pairs a consume or acknowledge use case with a notifier built just
            // before it. This order-push use case is reused by six workers: assign, order cancel,
            // edit by user, edit by CS, auto complete and paired order cancel.
            consumeOrderPushNotificationUseCaseProvider = new ConsumeOrderPushNotificationUseCaseProvider(appComponentParam);
            activityNavigatorProvider = DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModuleParam));
            constantsProvider = new ConstantsProvider(appComponentParam);
            sensorTrackerHandlerProvider = new SensorTrackHandlerProvider(appComponentParam);
            // Navigator, activity, logger, constants and tracker providers must all be assigned
            // before this line, because the notifier captures them here.
            assignOrderHandlerProvider = AssignOrderNotifierFactory.create(activityNavigatorProvider, provideActivityProvider, provideDriverLoggerProvider, constantsProvider, sensorTrackerHandlerProvider);
            assignOrderWorkerProvider = AssignOrderHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, assignOrderHandlerProvider);
            consumeBundleOrderCancelPushNotificationUseCaseProvider = new ConsumeBundleOrderCancelPushNotificationUseCaseProvider(appComponentParam);
            bundleOrderCancelHandlerProvider = BundleOrderCancelNotifierFactory.create(fragmentManagerProvider);
            bundleOrderCancelWorkerProvider = BundleOrderCancelHandlerFactory.create(consumeBundleOrderCancelPushNotificationUseCaseProvider, bundleOrderCancelHandlerProvider);
            orderCancelHandlerProvider = OrderCancelNotifierFactory.create(constantsProvider, provideDriverLoggerProvider);
            orderCancelWorkerProvider = OrderCancelHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, orderCancelHandlerProvider);
            orderEditByUserHandlerProvider = OrderEditByUserNotifierFactory.create(provideDriverLoggerProvider, activityNavigatorProvider, sensorTrackerHandlerProvider, provideActivityProvider);
            orderEditByUserWorkerProvider = OrderEditByUserHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, orderEditByUserHandlerProvider);
            orderEditByCsHandlerProvider = OrderEditByCsNotifierFactory.create(constantsProvider, provideDriverLoggerProvider, sensorTrackerHandlerProvider, activityNavigatorProvider, provideActivityProvider);
            orderEditByCsWorkerProvider = OrderEditByCsHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, orderEditByCsHandlerProvider);
            consumeSBCAccountStatusChangeNotificationUseCaseProvider = new ConsumeSBCAccountStatusChangeNotificationUseCaseProvider(appComponentParam);
            consumeAviraErrorUseCaseProvider = new ConsumeAviraErrorUseCaseProvider(appComponentParam);
            // One worker is built from two use cases, for SBC status changes and Avira errors.
            // This is why the worker map registers it under both of those notification types.
            accountStatusWorkerProvider = AccountStatusHandlerFactory.create(consumeSBCAccountStatusChangeNotificationUseCaseProvider, consumeAviraErrorUseCaseProvider);
            consumeCancellationPenaltyChangedNotificationUseCaseProvider = new ConsumeCancellationPenaltyChangedNotificationUseCaseProvider(appComponentParam);
            penaltyChangedHandlerProvider = PenaltyChangedNotifierFactory.create(provideActivityProvider);
            penaltyChangedWorkerProvider = PenaltyChangedHandlerFactory.create(consumeCancellationPenaltyChangedNotificationUseCaseProvider, penaltyChangedHandlerProvider);
            autoCompleteHandlerProvider = AutoCompleteNotifierFactory.create(constantsProvider);
            autoCompleteWorkerProvider = AutoCompleteHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, autoCompleteHandlerProvider);
            // The paired-order-cancel notifier is created inline with no dependencies, so it has
            // no field of its own.
            pairedOrderCancelWorkerProvider = PairedOrderCancelHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, sensorTrackerHandlerProvider, PairedOrderCancelNotifierFactory.create());
            // Shared by both vehicle-change workers, approved and rejected. Each of those also
            // receives the sensor tracker.
            acknowledgeVehicleChangeReviewResultUseCaseProvider = new AcknowledgeVehicleChangeReviewResultUseCaseProvider(appComponentParam);
            vehicleChangeApprovedHandlerProvider = VehicleChangeApprovedNotifierFactory.create(provideActivityProvider);
            vehicleChangeApprovedWorkerProvider = VehicleChangeApprovedHandlerFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, vehicleChangeApprovedHandlerProvider);
            appPreferencesProviderProvider = new AppPreferencesProviderProvider(appComponentParam);
            commonConfigProviderProvider = new CommonConfigProviderProvider(appComponentParam);
            otpGetConfigUseCaseProvider = new OtpGetConfigUseCaseProvider(appComponentParam);
            argusProvider = new ArgusProvider(appComponentParam);
            appConfigProviderProvider = new AppConfigProviderProvider(appComponentParam);
            driverInfoProviderProvider = new DriverInfoProviderProvider(appComponentParam);
            // Provider form of hCaptchaMonitor(). It is built from the same three AppComponent
            // accessors, but it is resolved lazily through providers.
            hCaptchaMonitorProvider = HCaptchaMonitorFactory.create(argusProvider, appConfigProviderProvider, driverInfoProviderProvider);
            currentTimeProviderProvider = new CurrentTimeProviderProvider(appComponentParam);
            appCoroutineDispatchersProvider = new AppCoroutineDispatchersProvider(appComponentParam);
            // Provider form of otpVerificationHelper(), with the same argument order. It is
            // consumed only by the vehicle-change-rejected notifier, so the verifier injected into
            // the activity is a separate instance.
            otpVerificationHelperProvider = HCaptchaHandlerFactory.create(provideDriverLoggerProvider, appPreferencesProviderProvider, commonConfigProviderProvider, otpGetConfigUseCaseProvider, hCaptchaMonitorProvider, currentTimeProviderProvider, appCoroutineDispatchersProvider);
            vehicleChangeRejectedHandlerProvider = VehicleChangeRejectedNotifierFactory.create(provideActivityProvider, otpVerificationHelperProvider);
            vehicleChangeRejectedWorkerProvider = VehicleChangeRejectedHandlerFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, vehicleChangeRejectedHandlerProvider);
            acknowledgeVehiclePairingOperationUseCaseProvider = new AcknowledgeVehiclePairingOperationUseCaseProvider(appComponentParam);
            // The driver-fleet worker takes only the pairing-operation use case and no notifier.
            driverFleetWorkerProvider = DriverFleetHandlerFactory.create(acknowledgeVehiclePairingOperationUseCaseProvider);
            // Size hint 13 again matches the put count. The keys are the same 13 types as in the
            // dialog map, so every type that has a worker also has a dialog handler.
            mapOfPushNotificationTypeAndNotificationWorkerProvider = ((MapFactory.Builder) MapFactory.builder(13))
                    .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, assignOrderWorkerProvider)
                    .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelWorkerProvider)
                    .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, orderCancelWorkerProvider)
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, orderEditByUserWorkerProvider)
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, orderEditByCsWorkerProvider)
                    .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, accountStatusWorkerProvider)
                    .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, accountStatusWorkerProvider)
                    .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, penaltyChangedWorkerProvider)
                    .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, autoCompleteWorkerProvider)
                    .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, pairedOrderCancelWorkerProvider)
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, vehicleChangeApprovedWorkerProvider)
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, vehicleChangeRejectedWorkerProvider)
                    .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, driverFleetWorkerProvider).build();
            // The manager joins display, meaning the slide-in presenter, dialog handler, message
            // channel and filter, with consumption through the worker map. It also receives the
            // activity and the logger, and every one of these providers must already be assigned
            // at this point.
            pushNotificationManagerImplProvider = NotificationDialogFactory.create(slideInNotificationHandlerProvider, dialogHandlerProvider, (Provider) rxMessageBusProvider, (Provider) notificationViewDataFilterImplProvider, mapOfPushNotificationTypeAndNotificationWorkerProvider, provideActivityProvider, provideDriverLoggerProvider);
            // Cached, so the activity and anything else that reads this provider share one manager
            // per component.
            pushNotificationManagerProvider = DoubleCheck.provider(pushNotificationManagerImplProvider);
            imageRepositoryProvider = new ImageRepositoryProvider(appComponentParam);
            orderRepositoryProvider = new OrderRepositoryProvider(appComponentParam);
            // Both the order-check and the submit use cases read the same order repository
            // provider, and each get() on it goes back to the AppComponent.
            orderCheckUseCaseImplProvider = StreamFactory.create(orderRepositoryProvider);
            submitOrderUseCaseImplProvider = SubmitOrderUseCaseFactory.create(orderRepositoryProvider);
            // Built from the same three analytics, config and driver-info providers as the captcha
            // monitor.
            imageUploadMonitorProvider = ImageUploadMonitor_Factory.create(argusProvider, appConfigProviderProvider, driverInfoProviderProvider);
            imageCompressHelperProvider = ImageCompressHelperFactory.create(sensorTrackerHandlerProvider);
            locationTempStoreRepositoryProvider = new LocationTempStoreRepositoryProvider(appComponentParam);
            // The arguments are positional and must match the builder's parameter order. The first
            // is a TopUpAmountHelperFactory instance created inline. The dispatchers provider is
            // cast to raw Provider to match the declared parameter type.
            recordOrderLoadingViewModelFactory = RecordOrderLoadingViewModelBuilder.create((Provider) TopUpAmountHelperFactory.create(), imageRepositoryProvider, orderCheckUseCaseImplProvider, submitOrderUseCaseImplProvider, sensorTrackerHandlerProvider, (Provider) appCoroutineDispatchersProvider, currentTimeProviderProvider, imageUploadMonitorProvider, imageCompressHelperProvider, locationTempStoreRepositoryProvider, provideDriverLoggerProvider);
            // The Factory provider wraps the builder, and the activity receives its get() result
            // during injection.
            recordOrderLoadingViewModelFactoryProvider = RecordOrderLoadingViewModelFactoryImpl.create(recordOrderLoadingViewModelFactory);
        }

        /**
         * The only entry point for injection. It writes into the given activity's fields and
         * returns nothing to the caller.
         */
        @Override
        public void inject(RecordOrderLoadingActivity baseActivity) {
            injectRecordOrderLoadingActivity(baseActivity);
        }

        /**
         * Fields declared by AppCompatNotificationActivity_MembersInjector are set first, followed
         * by those for RecordOrderLoadingActivityInjector. The sensor tracker is therefore set
         * twice, through both injectors, from the same accessor. Values from AppComponent
         * accessors are checked for null and throw NullPointerException if missing. The method
         * returns the same instance it was given.
         */
        private RecordOrderLoadingActivity injectRecordOrderLoadingActivity(
                RecordOrderLoadingActivity instance) {
            AppCompatNotificationActivity_MembersInjector.injectSensorTrackHandler(instance, Preconditions.checkNotNullFromComponent(this.appComponent.sensorTrackerHandler()));
            AppCompatNotificationActivity_MembersInjector.injectNotificationRepository(instance, Preconditions.checkNotNullFromComponent(this.appComponent.notificationRepository()));
            AppCompatNotificationActivity_MembersInjector.injectDriverAccountRepository(instance, Preconditions.checkNotNullFromComponent(this.appComponent.driverAccountRepository()));
            AppCompatNotificationActivity_MembersInjector.injectLoginSession(instance, Preconditions.checkNotNullFromComponent(this.appComponent.loginSession()));
            // A new verifier, with its own monitor, is built on every injection rather than taken
            // from the component's captcha provider.
            AppCompatNotificationActivity_MembersInjector.injectHCaptchaUtil(instance, otpVerificationHelper());
            // Taken from the DoubleCheck-wrapped provider, so this is the same settings instance
            // the notification filter was built with.
            AppCompatNotificationActivity_MembersInjector.injectNotificationPolicyWriter(instance, notificationSettingsHelperProvider.get());
            // The cached manager, which is the same instance for every injection done through this
            // component.
            AppCompatNotificationActivity_MembersInjector.injectPushNotificationProxy(instance, pushNotificationManagerProvider.get());
            // A new location policy per injection, built directly from AppComponent accessors.
            AppCompatNotificationActivity_MembersInjector.injectLocationUploadHelper(instance, deliveryPlusHelper());
            // Because this provider is not wrapped in DoubleCheck here, this level does not cache
            // the factory between injections.
            RecordOrderLoadingActivityInjector.injectViewModelFactory(instance, recordOrderLoadingViewModelFactoryProvider.get());
            RecordOrderLoadingActivityInjector.injectSensorTrackHandler(instance, Preconditions.checkNotNullFromComponent(this.appComponent.sensorTrackerHandler()));
            RecordOrderLoadingActivityInjector.injectAppLogger(instance, Preconditions.checkNotNullFromComponent(this.appComponent.appLogger()));
            RecordOrderLoadingActivityInjector.injectCurrentTime(instance, Preconditions.checkNotNullFromComponent(this.appComponent.currentTimeProvider()));
            RecordOrderLoadingActivityInjector.injectCommonConfigProvider(instance, Preconditions.checkNotNullFromComponent(this.appComponent.commonConfigProvider()));
            RecordOrderLoadingActivityInjector.injectFirebaseRemoteConfigProvider(instance, Preconditions.checkNotNullFromComponent(this.appComponent.firebaseRemoteConfigProvider()));
            return instance;
        }

        /**
         * Only the builder's build() calls this private constructor, after it has checked that
         * both arguments are present. The field is stored so that the helper methods and the
         * injection method can call AppComponent accessors later. initialize itself works from the
         * parameters.
         */
        private RecordOrderComponentImpl(ActivityModule activityModuleParam, AppComponent appComponentParam) {

            this.appComponent = appComponentParam;
            initialize(activityModuleParam, appComponentParam);

        }

        /**
         * Assigned once, in the constructor. Java allows the declaration to follow the constructor
         * because field order does not affect when the constructor runs.
         */
        private final AppComponent appComponent;

        /**
         * Adapts one AppComponent accessor into a Provider, and the pattern repeats in every
         * nested class below. Nothing is fetched at construction. Each get() calls the accessor
         * again and null-checks the result, so no caching happens here. ResourceResolverProvider
         * is the only user of the context.
         */
        static final class ContextProvider implements Provider {
            private final AppComponent appComponent;

            ContextProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            /**
             * Implements the raw Provider, so get() returns Object and delegates to the typed
             * method below.
             */
            @Override
            public Object get() {
                return provideContext();
            }

            public Context provideContext() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.context());
            }
        }

        /**
         * Supplies appComponent.appLogger() to the presenter, several notifiers, the captcha
         * handler and the view-model builder.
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
         * Supplies the sensor tracker to six notifiers or workers, the image compress helper and
         * the view-model builder.
         */
        static final class SensorTrackHandlerProvider implements Provider {
            private final AppComponent appComponent;

            SensorTrackHandlerProvider(AppComponent appComponent) {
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

        /**
         * Supplies the AppComponent's constants to the assign-order, order-cancel, edit-by-CS and
         * auto-complete notifiers.
         */
        static final class ConstantsProvider implements Provider {
            private final AppComponent appComponent;

            ConstantsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideConstants();
            }

            public TextFormat provideConstants() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.constantsProvider());
            }
        }

        /**
         * Used only by the notification view-model factory.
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
         * Read by both the order-check and the submit-order factories.
         */
        static final class OrderRepositoryProvider implements Provider {
            private final AppComponent appComponent;

            OrderRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideOrderRepository();
            }

            public OrderApiService provideOrderRepository() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.orderRepository());
            }
        }

        /**
         * Used only by the view-model builder, as its image repository argument.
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
         * Used only by the view-model builder, as its last-but-one argument.
         */
        static final class LocationTempStoreRepositoryProvider implements Provider {
            private final AppComponent appComponent;

            LocationTempStoreRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideLocationTempStoreRepository();
            }

            public LocationStore provideLocationTempStoreRepository() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.locationTempStoreRepository());
            }
        }

        /**
         * Shared by the vehicle-change-approved and vehicle-change-rejected workers.
         */
        static final class AcknowledgeVehicleChangeReviewResultUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            AcknowledgeVehicleChangeReviewResultUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideAcknowledgeVehicleChangeReviewResultUseCase();
            }

            public AcknowledgeVehicleChangeReviewResultUseCase provideAcknowledgeVehicleChangeReviewResultUseCase() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.acknowledgeVehicleChangeReviewResultUseCase());
            }
        }

        /**
         * Used only by the driver-fleet worker.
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
         * Feeds both the captcha monitor factory and the image upload monitor factory.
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
         * Feeds the captcha handler and, through a raw cast, the view-model builder.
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
         * Feeds both the captcha monitor factory and the image upload monitor factory.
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
         * One of the two use cases combined into the account-status worker.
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
         * Used only by the bundle-order-cancel worker.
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

            public ConsumeBundleOrderCancelPushUseCase provideConsumeBundleOrderCancelPushNotificationUseCase() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.consumeBundleOrderCancelPushNotificationUseCase());
            }
        }

        /**
         * Used only by the penalty-changed worker.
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

            public CancellationPenaltyUseCase provideConsumeCancellationPenaltyChangedNotificationUseCase() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
            }
        }

        /**
         * Shared by the six order-related workers built in initialize.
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

            public ConsumeOrderPushNotificationUseCase provideConsumeOrderPushNotificationUseCase() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.consumeOrderPushNotificationUseCase());
            }
        }

        /**
         * The other use case combined into the account-status worker.
         */
        static final class ConsumeSBCAccountStatusChangeNotificationUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            ConsumeSBCAccountStatusChangeNotificationUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideConsumeSBCAccountStatusChangeNotificationUseCase();
            }

            public ConsumeSBCAccountStatusChangeNotificationUseCase provideConsumeSBCAccountStatusChangeNotificationUseCase() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
            }
        }

        /**
         * Feeds the captcha handler and the view-model builder.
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
         * Feeds both the captcha monitor factory and the image upload monitor factory.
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
    }

    /**
     * Collects the two required inputs. Either may be set in any order, and setting one again
     * replaces the earlier value.
     */
    static final class RecordOrderComponentBuilder implements RecordOrderLoadingComponent.RecordOrderLoadingComponentBuilder {
        private AppComponent appComponent;

        private ActivityModule activityModule;

        private RecordOrderComponentBuilder() {
        }

        @Override
        public RecordOrderLoadingComponent.RecordOrderLoadingComponentBuilder bindActivityModule(ActivityModule activityModule) {
            return useActivityModule(activityModule);
        }

        @Override
        public RecordOrderLoadingComponent.RecordOrderLoadingComponentBuilder bindAppComponent(AppComponent appComponent) {
            return useAppComponent(appComponent);
        }

        public RecordOrderComponentBuilder useAppComponent(AppComponent appComponent) {
            // Preconditions.checkNotNull throws NullPointerException on null, so a null input is
            // rejected here rather than at build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public RecordOrderComponentBuilder useActivityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        @Override
        public RecordOrderLoadingComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            return new RecordOrderComponentImpl(activityModule, appComponent);
        }
    }
}
