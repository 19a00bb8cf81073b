package app.driver;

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

public final class RecordOrderComponent {

    public static RecordOrderLoadingComponent.RecordOrderLoadingComponentBuilder builder() {
        return new RecordOrderComponentBuilder();
    }

    static final class RecordOrderComponentImpl
            implements RecordOrderLoadingComponent {
        private ValueProvider<NotificationSettingsHelper> notificationSettingsHelperProvider;
        private ValueProvider<NotificationRepositoryImpl> notificationRepositoryProvider;
        private ValueProvider<RxMessageBus> rxMessageBusProvider;
        private ValueProvider<PushNotificationViewModelFactoryImpl> pushNotificationViewModelFactoryImplProvider;
        private ValueProvider<NotificationViewDataFilterImpl> notificationViewDataFilterImplProvider;
        private ValueProvider<Context> ContextProvider;
        private ValueProvider<ResourceResolverImpl> ResourceResolverProvider;
        private ValueProvider<BundleOrderCancelViewDataMapper> bundleOrderCancelViewDataMapperProvider;
        private ValueProvider<AutoCompleteViewDataMapper> autoCompleteViewDataMapperProvider;
        private ValueProvider<AviraErrorViewDataMapper> aviraErrorViewDataMapperProvider;
        private ValueProvider<Map<PushNotificationType, NotificationViewDataMapper>> mapOfPushNotificationTypeAndNotificationViewDataMapperProvider;
        private ValueProvider<AppLoggerImpl> provideDriverLoggerProvider;
        private ValueProvider<FragmentManager> fragmentManagerProvider;
        private ValueProvider<SlideInNotificationHandlerImpl> slideInNotificationHandlerImplProvider;
        private ValueProvider<SlideInNotificationHandler> slideInNotificationHandlerProvider;
        private ValueProvider<FragmentActivity> provideActivityProvider;
        private ValueProvider<DialogHandlerImpl> dialogHandlerImplProvider;
        private ValueProvider<DialogHandler> dialogHandlerProvider;
        private ValueProvider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider;
        private ValueProvider<ActivityNavigator> activityNavigatorProvider;
        private ValueProvider<ConstantsImpl> constantsProvider;
        private ValueProvider<SensorTrackHandlerImpl> sensorTrackerHandlerProvider;
        private ValueProvider<AssignOrderHandler> assignOrderHandlerProvider;
        private ValueProvider<AssignOrderWorker> assignOrderWorkerProvider;
        private ValueProvider<ConsumeBundleOrderCancelPushNotificationUseCase> consumeBundleOrderCancelPushNotificationUseCaseProvider;
        private ValueProvider<BundleOrderCancelHandler> bundleOrderCancelHandlerProvider;
        private ValueProvider<BundleOrderCancelWorker> bundleOrderCancelWorkerProvider;
        private ValueProvider<OrderCancelHandler> orderCancelHandlerProvider;
        private ValueProvider<OrderCancelWorker> orderCancelWorkerProvider;
        private ValueProvider<OrderEditByUserHandler> orderEditByUserHandlerProvider;
        private ValueProvider<OrderEditByUserWorker> orderEditByUserWorkerProvider;
        private ValueProvider<OrderEditByCsHandler> orderEditByCsHandlerProvider;
        private ValueProvider<OrderEditByCsWorker> orderEditByCsWorkerProvider;
        private ValueProvider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSBCAccountStatusChangeNotificationUseCaseProvider;
        private ValueProvider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;
        private ValueProvider<AccountStatusWorker> accountStatusWorkerProvider;
        private ValueProvider<ConsumeCancellationPenaltyChangedNotificationUseCase> consumeCancellationPenaltyChangedNotificationUseCaseProvider;
        private ValueProvider<PenaltyChangedHandler> penaltyChangedHandlerProvider;
        private ValueProvider<PenaltyChangedWorker> penaltyChangedWorkerProvider;
        private ValueProvider<AutoCompleteHandler> autoCompleteHandlerProvider;
        private ValueProvider<AutoCompleteWorker> autoCompleteWorkerProvider;
        private ValueProvider<PairedOrderCancelWorker> pairedOrderCancelWorkerProvider;
        private ValueProvider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider;
        private ValueProvider<VehicleChangeApprovedHandler> vehicleChangeApprovedHandlerProvider;
        private ValueProvider<VehicleChangeApprovedWorker> vehicleChangeApprovedWorkerProvider;
        private ValueProvider<AppPreferencesProvider> appPreferencesProviderProvider;
        private ValueProvider<SettingsStore2> commonConfigProviderProvider;
        private ValueProvider<OtpGetConfigUseCase> otpGetConfigUseCaseProvider;
        private ValueProvider<Argus> argusProvider;
        private ValueProvider<AppConfigProvider> appConfigProviderProvider;
        private ValueProvider<DriverInfoProvider> driverInfoProviderProvider;
        private ValueProvider<HCaptchaMonitor> hCaptchaMonitorProvider;
        private ValueProvider<CurrentTimeProvider> currentTimeProviderProvider;
        private ValueProvider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;
        private ValueProvider<OtpVerificationHelper> otpVerificationHelperProvider;
        private ValueProvider<VehicleChangeRejectedHandler> vehicleChangeRejectedHandlerProvider;
        private ValueProvider<VehicleChangeRejectedWorker> vehicleChangeRejectedWorkerProvider;
        private ValueProvider<AcknowledgeVehiclePairingOperationUseCase> acknowledgeVehiclePairingOperationUseCaseProvider;
        private ValueProvider<DriverFleetWorker> driverFleetWorkerProvider;
        private ValueProvider<Map<PushNotificationType, NotificationWorker>> mapOfPushNotificationTypeAndNotificationWorkerProvider;
        private ValueProvider<PushNotificationManagerImpl> pushNotificationManagerImplProvider;
        private ValueProvider<PushNotificationManager> pushNotificationManagerProvider;
        private ValueProvider<ImageRepositoryImpl> imageRepositoryProvider;
        private ValueProvider<OrderRepositoryImpl> orderRepositoryProvider;
        private ValueProvider<OrderCheckUseCaseImpl> orderCheckUseCaseImplProvider;
        private ValueProvider<SubmitOrderUseCaseImpl> submitOrderUseCaseImplProvider;
        private ValueProvider<ImageUploadMonitor> imageUploadMonitorProvider;
        private ValueProvider<ImageCompressHelper> imageCompressHelperProvider;
        private ValueProvider<LocationTempStoreRepositoryImpl> locationTempStoreRepositoryProvider;
        private RecordOrderLoadingViewModel_Factory recordOrderLoadingViewModelFactory;
        private ValueProvider<RecordOrderLoadingViewModel.Factory> recordOrderLoadingViewModelFactoryProvider;
        private final RecordOrderComponentImpl recordOrderComponentImpl = this;

        private HCaptchaMonitor hCaptchaMonitor() {
            return new HCaptchaMonitor(InjectChecks.requireProvided(appComponent.argus()),
                    InjectChecks.requireProvided(appComponent.appConfigProvider()),
                    InjectChecks.requireProvided(appComponent.driverInfoProvider()));
        }

        private OtpVerificationHelper otpVerificationHelper() {
            return new OtpVerificationHelper(InjectChecks.requireProvided(appComponent.appLogger()),
                    InjectChecks.requireProvided(appComponent.appPreferencesProvider()),
                    InjectChecks.requireProvided(appComponent.commonConfigProvider()),
                    InjectChecks.requireProvided(appComponent.otpGetConfigUseCase()), hCaptchaMonitor(),
                    InjectChecks.requireProvided(appComponent.currentTimeProvider()),
                    InjectChecks.requireProvided(appComponent.appCoroutineDispatchers()));
        }

        private DeliveryPlusHelper deliveryPlusHelper() {
            return new DeliveryPlusHelper(InjectChecks.requireProvided(appComponent.deliveryPlusRepository()),
                    InjectChecks.requireProvided(appComponent.latestMatchTimeRepository()),
                    InjectChecks.requireProvided(appComponent.currentTimeProvider()),
                    InjectChecks.requireProvided(appComponent.commonConfigProvider()),
                    InjectChecks.requireProvided(appComponent.driverInfoProvider()));
        }

        private void initialize(ActivityModule activityModuleParam, AppComponent appComponentParam) {
            notificationSettingsHelperProvider = SingleInstanceProvider.of(NotificationSettingsHelper_Factory.create());
            notificationRepositoryProvider = new NotificationRepositoryProvider(appComponentParam);
            rxMessageBusProvider = SingleInstanceProvider.of(RxMessageBus_Factory.create());
            pushNotificationViewModelFactoryImplProvider = PushNotificationViewModelFactoryImpl_Factory.create(notificationRepositoryProvider, rxMessageBusProvider);
            notificationViewDataFilterImplProvider = SingleInstanceProvider.of(NotificationViewDataFilterImpl_Factory.create((ValueProvider) notificationSettingsHelperProvider));
            ContextProvider = new ContextProvider(appComponentParam);
            ResourceResolverProvider = ContextHelperFactory.create(ContextProvider);
            bundleOrderCancelViewDataMapperProvider = BundleOrderCancelViewDataMapper_Factory.create(ResourceResolverProvider);
            autoCompleteViewDataMapperProvider = AutoCompleteViewDataMapper_Factory.create(ResourceResolverProvider);
            aviraErrorViewDataMapperProvider = AviraErrorViewDataMapper_Factory.create(ResourceResolverProvider);
            mapOfPushNotificationTypeAndNotificationViewDataMapperProvider = ProviderMap.<PushNotificationType, NotificationViewDataMapper>builder(13)
                    .put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, bundleOrderCancelViewDataMapperProvider)
                    .put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, SbcAccountStatusChangedViewDataMapper_Factory.create())
                    .put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, PenaltyChangedViewDataMapper_Factory.create())
                    .put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, autoCompleteViewDataMapperProvider)
                    .put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, OrderCancelViewDataMapper_Factory.create())
                    .put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, AssignOrderViewDataMapper_Factory.create())
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, OrderEditByUserViewDataMapper_Factory.create())
                    .put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, OrderEditByCsViewDataMapper_Factory.create())
                    .put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, aviraErrorViewDataMapperProvider)
                    .put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, PairedOrderCancelViewDataMapper_Factory.create())
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, VehicleChangeApprovedViewDataMapper_Factory.create())
                    .put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, VehicleChangeRejectedViewDataMapper_Factory.create())
                    .put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, DriverFleetViewDataMapper_Factory.create()).build();
            provideDriverLoggerProvider = new AppLoggerProvider(appComponentParam);
            fragmentManagerProvider = SingleInstanceProvider.of(ActivityModule_ProvideFragmentManagerFactory.create(activityModuleParam));
            slideInNotificationHandlerImplProvider = SlideInNotificationHandlerImpl_Factory.create((ValueProvider) pushNotificationViewModelFactoryImplProvider, (ValueProvider) notificationViewDataFilterImplProvider, mapOfPushNotificationTypeAndNotificationViewDataMapperProvider, provideDriverLoggerProvider, fragmentManagerProvider);
            slideInNotificationHandlerProvider = SingleInstanceProvider.of(slideInNotificationHandlerImplProvider);
            provideActivityProvider = SingleInstanceProvider.of(ActivityModule_ProvideActivityFactory.create(activityModuleParam));
            dialogHandlerImplProvider = DialogHandlerImpl_Factory.create(provideActivityProvider);
            dialogHandlerProvider = SingleInstanceProvider.of(dialogHandlerImplProvider);
            consumeOrderPushNotificationUseCaseProvider = new ConsumeOrderPushNotificationUseCaseProvider(appComponentParam);
            activityNavigatorProvider = SingleInstanceProvider.of(ActivityModule_ProvideActivityNavigatorFactory.create(activityModuleParam));
            constantsProvider = new ConstantsProvider(appComponentParam);
            sensorTrackerHandlerProvider = new SensorTrackHandlerProvider(appComponentParam);
            assignOrderHandlerProvider = AssignOrderHandler_Factory.create(activityNavigatorProvider, provideActivityProvider, provideDriverLoggerProvider, constantsProvider, sensorTrackerHandlerProvider);
            assignOrderWorkerProvider = AssignOrderWorker_Factory.create(consumeOrderPushNotificationUseCaseProvider, assignOrderHandlerProvider);
            consumeBundleOrderCancelPushNotificationUseCaseProvider = new ConsumeBundleOrderCancelPushNotificationUseCaseProvider(appComponentParam);
            bundleOrderCancelHandlerProvider = BundleOrderCancelHandler_Factory.create(fragmentManagerProvider);
            bundleOrderCancelWorkerProvider = BundleOrderCancelWorker_Factory.create(consumeBundleOrderCancelPushNotificationUseCaseProvider, bundleOrderCancelHandlerProvider);
            orderCancelHandlerProvider = OrderCancelHandler_Factory.create(constantsProvider, provideDriverLoggerProvider);
            orderCancelWorkerProvider = OrderCancelWorker_Factory.create(consumeOrderPushNotificationUseCaseProvider, orderCancelHandlerProvider);
            orderEditByUserHandlerProvider = OrderEditByUserHandler_Factory.create(provideDriverLoggerProvider, activityNavigatorProvider, sensorTrackerHandlerProvider, provideActivityProvider);
            orderEditByUserWorkerProvider = OrderEditByUserWorker_Factory.create(consumeOrderPushNotificationUseCaseProvider, orderEditByUserHandlerProvider);
            orderEditByCsHandlerProvider = OrderEditByCsHandler_Factory.create(constantsProvider, provideDriverLoggerProvider, sensorTrackerHandlerProvider, activityNavigatorProvider, provideActivityProvider);
            orderEditByCsWorkerProvider = OrderEditByCsWorker_Factory.create(consumeOrderPushNotificationUseCaseProvider, orderEditByCsHandlerProvider);
            consumeSBCAccountStatusChangeNotificationUseCaseProvider = new ConsumeSBCAccountStatusChangeNotificationUseCaseProvider(appComponentParam);
            consumeAviraErrorUseCaseProvider = new ConsumeAviraErrorUseCaseProvider(appComponentParam);
            accountStatusWorkerProvider = AccountStatusWorker_Factory.create(consumeSBCAccountStatusChangeNotificationUseCaseProvider, consumeAviraErrorUseCaseProvider);
            consumeCancellationPenaltyChangedNotificationUseCaseProvider = new ConsumeCancellationPenaltyChangedNotificationUseCaseProvider(appComponentParam);
            penaltyChangedHandlerProvider = PenaltyChangedHandler_Factory.create(provideActivityProvider);
            penaltyChangedWorkerProvider = PenaltyChangedWorker_Factory.create(consumeCancellationPenaltyChangedNotificationUseCaseProvider, penaltyChangedHandlerProvider);
            autoCompleteHandlerProvider = AutoCompleteHandler_Factory.create(constantsProvider);
            autoCompleteWorkerProvider = AutoCompleteWorker_Factory.create(consumeOrderPushNotificationUseCaseProvider, autoCompleteHandlerProvider);
            pairedOrderCancelWorkerProvider = PairedOrderCancelWorker_Factory.create(consumeOrderPushNotificationUseCaseProvider, sensorTrackerHandlerProvider, PairedOrderCancelHandler_Factory.create());
            acknowledgeVehicleChangeReviewResultUseCaseProvider = new AcknowledgeVehicleChangeReviewResultUseCaseProvider(appComponentParam);
            vehicleChangeApprovedHandlerProvider = VehicleChangeApprovedHandler_Factory.create(provideActivityProvider);
            vehicleChangeApprovedWorkerProvider = VehicleChangeApprovedWorker_Factory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, vehicleChangeApprovedHandlerProvider);
            appPreferencesProviderProvider = new AppPreferencesProviderProvider(appComponentParam);
            commonConfigProviderProvider = new CommonConfigProviderProvider(appComponentParam);
            otpGetConfigUseCaseProvider = new OtpGetConfigUseCaseProvider(appComponentParam);
            argusProvider = new ArgusProvider(appComponentParam);
            appConfigProviderProvider = new AppConfigProviderProvider(appComponentParam);
            driverInfoProviderProvider = new DriverInfoProviderProvider(appComponentParam);
            hCaptchaMonitorProvider = HCaptchaMonitor_Factory.create(argusProvider, appConfigProviderProvider, driverInfoProviderProvider);
            currentTimeProviderProvider = new CurrentTimeProviderProvider(appComponentParam);
            appCoroutineDispatchersProvider = new AppCoroutineDispatchersProvider(appComponentParam);
            otpVerificationHelperProvider = OtpVerificationHelper_Factory.create(provideDriverLoggerProvider, appPreferencesProviderProvider, commonConfigProviderProvider, otpGetConfigUseCaseProvider, hCaptchaMonitorProvider, currentTimeProviderProvider, appCoroutineDispatchersProvider);
            vehicleChangeRejectedHandlerProvider = VehicleChangeRejectedHandler_Factory.create(provideActivityProvider, otpVerificationHelperProvider);
            vehicleChangeRejectedWorkerProvider = VehicleChangeRejectedWorker_Factory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, vehicleChangeRejectedHandlerProvider);
            acknowledgeVehiclePairingOperationUseCaseProvider = new AcknowledgeVehiclePairingOperationUseCaseProvider(appComponentParam);
            driverFleetWorkerProvider = DriverFleetWorker_Factory.create(acknowledgeVehiclePairingOperationUseCaseProvider);
            mapOfPushNotificationTypeAndNotificationWorkerProvider = ProviderMap.<PushNotificationType, NotificationWorker>builder(13)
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
            pushNotificationManagerImplProvider = PushNotificationManagerImpl_Factory.create(slideInNotificationHandlerProvider, dialogHandlerProvider, (ValueProvider) rxMessageBusProvider, (ValueProvider) notificationViewDataFilterImplProvider, mapOfPushNotificationTypeAndNotificationWorkerProvider, provideActivityProvider, provideDriverLoggerProvider);
            pushNotificationManagerProvider = SingleInstanceProvider.of(pushNotificationManagerImplProvider);
            imageRepositoryProvider = new ImageRepositoryProvider(appComponentParam);
            orderRepositoryProvider = new OrderRepositoryProvider(appComponentParam);
            orderCheckUseCaseImplProvider = OrderCheckUseCaseImpl_Factory.create(orderRepositoryProvider);
            submitOrderUseCaseImplProvider = SubmitOrderUseCaseImpl_Factory.create(orderRepositoryProvider);
            imageUploadMonitorProvider = ImageUploadMonitor_Factory.create(argusProvider, appConfigProviderProvider, driverInfoProviderProvider);
            imageCompressHelperProvider = ImageCompressHelper_Factory.create(sensorTrackerHandlerProvider);
            locationTempStoreRepositoryProvider = new LocationTempStoreRepositoryProvider(appComponentParam);
            recordOrderLoadingViewModelFactory = RecordOrderLoadingViewModel_Factory.create((ValueProvider) RecordOrderLoadingHelper_Factory.create(), imageRepositoryProvider, orderCheckUseCaseImplProvider, submitOrderUseCaseImplProvider, sensorTrackerHandlerProvider, appCoroutineDispatchersProvider, currentTimeProviderProvider, imageUploadMonitorProvider, imageCompressHelperProvider, locationTempStoreRepositoryProvider, provideDriverLoggerProvider);
            recordOrderLoadingViewModelFactoryProvider = RecordOrderLoadingViewModel_Factory_Impl.create(recordOrderLoadingViewModelFactory);
        }

        @Override
        public void inject(RecordOrderLoadingActivity baseActivity) {
            injectRecordOrderLoadingActivity(baseActivity);
        }

        private RecordOrderLoadingActivity injectRecordOrderLoadingActivity(
                RecordOrderLoadingActivity instance) {
            BaseActivity_MembersInjector.injectSensorTracker(instance, InjectChecks.requireProvided(this.appComponent.sensorTrackerHandler()));
            BaseActivity_MembersInjector.injectNotificationRepository(instance, InjectChecks.requireProvided(this.appComponent.notificationRepository()));
            BaseActivity_MembersInjector.injectDriverAccountRepository(instance, InjectChecks.requireProvided(this.appComponent.driverAccountRepository()));
            BaseActivity_MembersInjector.injectLoginSession(instance, InjectChecks.requireProvided(this.appComponent.loginSession()));
            BaseActivity_MembersInjector.injectOtpVerificationHelper(instance, otpVerificationHelper());
            BaseActivity_MembersInjector.injectNotificationSettingsHelper(instance, notificationSettingsHelperProvider.get());
            BaseActivity_MembersInjector.injectPushNotificationManager(instance, pushNotificationManagerProvider.get());
            BaseActivity_MembersInjector.injectDeliveryPlusHelper(instance, deliveryPlusHelper());
            RecordOrderLoadingActivity_MembersInjector.injectViewModelFactory(instance, recordOrderLoadingViewModelFactoryProvider.get());
            RecordOrderLoadingActivity_MembersInjector.injectSensorTracker(instance, InjectChecks.requireProvided(this.appComponent.sensorTrackerHandler()));
            RecordOrderLoadingActivity_MembersInjector.injectLogger(instance, InjectChecks.requireProvided(this.appComponent.appLogger()));
            RecordOrderLoadingActivity_MembersInjector.injectCurrentTimeProvider(instance, InjectChecks.requireProvided(this.appComponent.currentTimeProvider()));
            RecordOrderLoadingActivity_MembersInjector.injectCommonConfigProvider(instance, InjectChecks.requireProvided(this.appComponent.commonConfigProvider()));
            RecordOrderLoadingActivity_MembersInjector.injectRemoteConfigUtils(instance, InjectChecks.requireProvided(this.appComponent.firebaseRemoteConfigProvider()));
            return instance;
        }

        private RecordOrderComponentImpl(ActivityModule activityModuleParam, AppComponent appComponentParam) {

            this.appComponent = appComponentParam;
            initialize(activityModuleParam, appComponentParam);

        }

        private final AppComponent appComponent;

        static final class ContextProvider implements ValueProvider {
            private final AppComponent appComponent;

            ContextProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideContext();
            }

            public Context provideContext() {
                return InjectChecks.requireProvided(this.appComponent.context());
            }
        }

        static final class AppLoggerProvider implements ValueProvider {
            private final AppComponent appComponent;

            AppLoggerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideAppLogger();
            }

            public AppLoggerImpl provideAppLogger() {
                return InjectChecks.requireProvided(this.appComponent.appLogger());
            }
        }

        static final class SensorTrackHandlerProvider implements ValueProvider {
            private final AppComponent appComponent;

            SensorTrackHandlerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideSensorTrackerHandler();
            }

            public SensorTrackHandlerImpl provideSensorTrackerHandler() {
                return InjectChecks.requireProvided(this.appComponent.sensorTrackerHandler());
            }
        }

        static final class ConstantsProvider implements ValueProvider {
            private final AppComponent appComponent;

            ConstantsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideConstants();
            }

            public ConstantsImpl provideConstants() {
                return InjectChecks.requireProvided(this.appComponent.constantsProvider());
            }
        }

        static final class NotificationRepositoryProvider implements ValueProvider {
            private final AppComponent appComponent;

            NotificationRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideNotificationRepository();
            }

            public NotificationRepositoryImpl provideNotificationRepository() {
                return InjectChecks.requireProvided(this.appComponent.notificationRepository());
            }
        }

        static final class OrderRepositoryProvider implements ValueProvider {
            private final AppComponent appComponent;

            OrderRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideOrderRepository();
            }

            public OrderRepositoryImpl provideOrderRepository() {
                return InjectChecks.requireProvided(this.appComponent.orderRepository());
            }
        }

        static final class ImageRepositoryProvider implements ValueProvider {
            private final AppComponent appComponent;

            ImageRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideImageRepository();
            }

            public ImageRepositoryImpl provideImageRepository() {
                return InjectChecks.requireProvided(this.appComponent.imageRepository());
            }
        }

        static final class LocationTempStoreRepositoryProvider implements ValueProvider {
            private final AppComponent appComponent;

            LocationTempStoreRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideLocationTempStoreRepository();
            }

            public LocationTempStoreRepositoryImpl provideLocationTempStoreRepository() {
                return InjectChecks.requireProvided(this.appComponent.locationTempStoreRepository());
            }
        }

        static final class AcknowledgeVehicleChangeReviewResultUseCaseProvider implements ValueProvider {
            private final AppComponent appComponent;

            AcknowledgeVehicleChangeReviewResultUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideAcknowledgeVehicleChangeReviewResultUseCase();
            }

            public AcknowledgeVehicleChangeReviewResultUseCase provideAcknowledgeVehicleChangeReviewResultUseCase() {
                return InjectChecks.requireProvided(this.appComponent.acknowledgeVehicleChangeReviewResultUseCase());
            }
        }

        static final class AcknowledgeVehiclePairingOperationUseCaseProvider implements ValueProvider {
            private final AppComponent appComponent;

            AcknowledgeVehiclePairingOperationUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideAcknowledgeVehiclePairingOperationUseCase();
            }

            public AcknowledgeVehiclePairingOperationUseCase provideAcknowledgeVehiclePairingOperationUseCase() {
                return InjectChecks.requireProvided(this.appComponent.acknowledgeVehiclePairingOperationUseCase());
            }
        }

        static final class AppConfigProviderProvider implements ValueProvider {
            private final AppComponent appComponent;

            AppConfigProviderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideAppConfigProvider();
            }

            public AppConfigProvider provideAppConfigProvider() {
                return InjectChecks.requireProvided(this.appComponent.appConfigProvider());
            }
        }

        static final class AppCoroutineDispatchersProvider implements ValueProvider {
            private final AppComponent appComponent;

            AppCoroutineDispatchersProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideAppCoroutineDispatchers();
            }

            public AppCoroutineDispatchers provideAppCoroutineDispatchers() {
                return InjectChecks.requireProvided(this.appComponent.appCoroutineDispatchers());
            }
        }

        static final class AppPreferencesProviderProvider implements ValueProvider {
            private final AppComponent appComponent;

            AppPreferencesProviderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideAppPreferencesProvider();
            }

            public AppPreferencesProvider provideAppPreferencesProvider() {
                return InjectChecks.requireProvided(this.appComponent.appPreferencesProvider());
            }
        }

        static final class ArgusProvider implements ValueProvider {
            private final AppComponent appComponent;

            ArgusProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideArgus();
            }

            public Argus provideArgus() {
                return InjectChecks.requireProvided(this.appComponent.argus());
            }
        }

        static final class CommonConfigProviderProvider implements ValueProvider {
            private final AppComponent appComponent;

            CommonConfigProviderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideCommonConfigProvider();
            }

            public SettingsStore2 provideCommonConfigProvider() {
                return InjectChecks.requireProvided(this.appComponent.commonConfigProvider());
            }
        }

        static final class ConsumeAviraErrorUseCaseProvider implements ValueProvider {
            private final AppComponent appComponent;

            ConsumeAviraErrorUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideConsumeAviraErrorUseCase();
            }

            public ConsumeAviraErrorUseCase provideConsumeAviraErrorUseCase() {
                return InjectChecks.requireProvided(this.appComponent.consumeAviraErrorUseCase());
            }
        }

        static final class ConsumeBundleOrderCancelPushNotificationUseCaseProvider implements ValueProvider {
            private final AppComponent appComponent;

            ConsumeBundleOrderCancelPushNotificationUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideConsumeBundleOrderCancelPushNotificationUseCase();
            }

            public ConsumeBundleOrderCancelPushNotificationUseCase provideConsumeBundleOrderCancelPushNotificationUseCase() {
                return InjectChecks.requireProvided(this.appComponent.consumeBundleOrderCancelPushNotificationUseCase());
            }
        }

        static final class ConsumeCancellationPenaltyChangedNotificationUseCaseProvider implements ValueProvider {
            private final AppComponent appComponent;

            ConsumeCancellationPenaltyChangedNotificationUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideConsumeCancellationPenaltyChangedNotificationUseCase();
            }

            public ConsumeCancellationPenaltyChangedNotificationUseCase provideConsumeCancellationPenaltyChangedNotificationUseCase() {
                return InjectChecks.requireProvided(this.appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
            }
        }

        static final class ConsumeOrderPushNotificationUseCaseProvider implements ValueProvider {
            private final AppComponent appComponent;

            ConsumeOrderPushNotificationUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideConsumeOrderPushNotificationUseCase();
            }

            public ConsumeOrderPushNotificationUseCase provideConsumeOrderPushNotificationUseCase() {
                return InjectChecks.requireProvided(this.appComponent.consumeOrderPushNotificationUseCase());
            }
        }

        static final class ConsumeSBCAccountStatusChangeNotificationUseCaseProvider implements ValueProvider {
            private final AppComponent appComponent;

            ConsumeSBCAccountStatusChangeNotificationUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideConsumeSBCAccountStatusChangeNotificationUseCase();
            }

            public ConsumeSBCAccountStatusChangeNotificationUseCase provideConsumeSBCAccountStatusChangeNotificationUseCase() {
                return InjectChecks.requireProvided(this.appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
            }
        }

        static final class CurrentTimeProviderProvider implements ValueProvider {
            private final AppComponent appComponent;

            CurrentTimeProviderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideCurrentTimeProvider();
            }

            public CurrentTimeProvider provideCurrentTimeProvider() {
                return InjectChecks.requireProvided(this.appComponent.currentTimeProvider());
            }
        }

        static final class DriverInfoProviderProvider implements ValueProvider {
            private final AppComponent appComponent;

            DriverInfoProviderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideDriverInfoProvider();
            }

            public DriverInfoProvider provideDriverInfoProvider() {
                return InjectChecks.requireProvided(this.appComponent.driverInfoProvider());
            }
        }

        static final class OtpGetConfigUseCaseProvider implements ValueProvider {
            private final AppComponent appComponent;

            OtpGetConfigUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideOtpGetConfigUseCase();
            }

            public OtpGetConfigUseCase provideOtpGetConfigUseCase() {
                return InjectChecks.requireProvided(this.appComponent.otpGetConfigUseCase());
            }
        }
    }

    static final class RecordOrderComponentBuilder implements RecordOrderLoadingComponent.RecordOrderLoadingComponentBuilder {
        private AppComponent appComponent;

        private ActivityModule activityModule;

        private RecordOrderComponentBuilder() {
        }

        @Override
        public RecordOrderLoadingComponent.RecordOrderLoadingComponentBuilder setActivityModule(ActivityModule activityModule) {
            return useActivityModule(activityModule);
        }

        @Override
        public RecordOrderLoadingComponent.RecordOrderLoadingComponentBuilder setAppComponent(AppComponent appComponent) {
            return useAppComponent(appComponent);
        }

        public RecordOrderComponentBuilder useAppComponent(AppComponent appComponent) {
            this.appComponent = InjectChecks.requireNonNull(appComponent);
            return this;
        }

        public RecordOrderComponentBuilder useActivityModule(ActivityModule activityModule) {
            this.activityModule = InjectChecks.requireNonNull(activityModule);
            return this;
        }

        @Override
        public RecordOrderLoadingComponent build() {
            InjectChecks.requireSet(appComponent, AppComponent.class);
            InjectChecks.requireSet(activityModule, ActivityModule.class);
            return new RecordOrderComponentImpl(activityModule, appComponent);
        }
    }
}
