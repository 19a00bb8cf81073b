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

public final class RecordOrderComponent {

    public static RecordOrderLoadingComponent.RecordOrderLoadingComponentBuilder builder() {
        return new RecordOrderComponentBuilder();
    }

    static final class RecordOrderComponentImpl
            implements RecordOrderLoadingComponent {
        private Provider<NotificationSettingsHelper> notificationSettingsHelperProvider;
        private Provider<NotificationRepositoryImpl> notificationRepositoryProvider;
        private Provider<RxMessageBus> rxMessageBusProvider;
        private Provider<PushNotificationViewModelFactoryImpl> pushNotificationViewModelFactoryImplProvider;
        private Provider<NotificationViewDataFilterImpl> notificationViewDataFilterImplProvider;
        private Provider<Context> ContextProvider;
        private Provider<ResourceResolverImpl> ResourceResolverProvider;
        private Provider<BundleOrderCancelViewDataMapper> bundleOrderCancelViewDataMapperProvider;
        private Provider<AutoCompleteViewDataMapper> autoCompleteViewDataMapperProvider;
        private Provider<AviraErrorViewDataMapper> aviraErrorViewDataMapperProvider;
        private Provider<Map<PushNotificationType, NotificationViewDataMapper>> mapOfPushNotificationTypeAndNotificationViewDataMapperProvider;
        private Provider<AppLoggerImpl> provideDriverLoggerProvider;
        private Provider<FragmentManager> fragmentManagerProvider;
        private Provider<SlideInNotificationHandlerImpl> slideInNotificationHandlerImplProvider;
        private Provider<SlideInNotificationHandler> slideInNotificationHandlerProvider;
        private Provider<FragmentActivity> provideActivityProvider;
        private Provider<DialogHandlerImpl> dialogHandlerImplProvider;
        private Provider<DialogHandler> dialogHandlerProvider;
        private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider;
        private Provider<ActivityNavigator> activityNavigatorProvider;
        private Provider<ConstantsImpl> constantsProvider;
        private Provider<SensorTrackHandlerImpl> sensorTrackerHandlerProvider;
        private Provider<AssignOrderHandler> assignOrderHandlerProvider;
        private Provider<AssignOrderWorker> assignOrderWorkerProvider;
        private Provider<ConsumeBundleOrderCancelPushNotificationUseCase> consumeBundleOrderCancelPushNotificationUseCaseProvider;
        private Provider<BundleOrderCancelHandler> bundleOrderCancelHandlerProvider;
        private Provider<BundleOrderCancelWorker> bundleOrderCancelWorkerProvider;
        private Provider<OrderCancelHandler> orderCancelHandlerProvider;
        private Provider<OrderCancelWorker> orderCancelWorkerProvider;
        private Provider<OrderEditByUserHandler> orderEditByUserHandlerProvider;
        private Provider<OrderEditByUserWorker> orderEditByUserWorkerProvider;
        private Provider<OrderEditByCsHandler> orderEditByCsHandlerProvider;
        private Provider<OrderEditByCsWorker> orderEditByCsWorkerProvider;
        private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSBCAccountStatusChangeNotificationUseCaseProvider;
        private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;
        private Provider<AccountStatusWorker> accountStatusWorkerProvider;
        private Provider<ConsumeCancellationPenaltyChangedNotificationUseCase> consumeCancellationPenaltyChangedNotificationUseCaseProvider;
        private Provider<PenaltyChangedHandler> penaltyChangedHandlerProvider;
        private Provider<PenaltyChangedWorker> penaltyChangedWorkerProvider;
        private Provider<AutoCompleteHandler> autoCompleteHandlerProvider;
        private Provider<AutoCompleteWorker> autoCompleteWorkerProvider;
        private Provider<PairedOrderCancelWorker> pairedOrderCancelWorkerProvider;
        private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider;
        private Provider<VehicleChangeApprovedHandler> vehicleChangeApprovedHandlerProvider;
        private Provider<VehicleChangeApprovedWorker> vehicleChangeApprovedWorkerProvider;
        private Provider<AppPreferencesProvider> appPreferencesProviderProvider;
        private Provider<SettingsStore2> commonConfigProviderProvider;
        private Provider<OtpGetConfigUseCase> otpGetConfigUseCaseProvider;
        private Provider<Argus> argusProvider;
        private Provider<AppConfigProvider> appConfigProviderProvider;
        private Provider<DriverInfoProvider> driverInfoProviderProvider;
        private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;
        private Provider<CurrentTimeProvider> currentTimeProviderProvider;
        private Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;
        private Provider<OtpVerificationHelper> otpVerificationHelperProvider;
        private Provider<VehicleChangeRejectedHandler> vehicleChangeRejectedHandlerProvider;
        private Provider<VehicleChangeRejectedWorker> vehicleChangeRejectedWorkerProvider;
        private Provider<AcknowledgeVehiclePairingOperationUseCase> acknowledgeVehiclePairingOperationUseCaseProvider;
        private Provider<DriverFleetWorker> driverFleetWorkerProvider;
        private Provider<Map<PushNotificationType, NotificationWorker>> mapOfPushNotificationTypeAndNotificationWorkerProvider;
        private Provider<PushNotificationManagerImpl> pushNotificationManagerImplProvider;
        private Provider<PushNotificationManager> pushNotificationManagerProvider;
        private Provider<ImageRepositoryImpl> imageRepositoryProvider;
        private Provider<OrderRepositoryImpl> orderRepositoryProvider;
        private Provider<OrderCheckUseCaseImpl> orderCheckUseCaseImplProvider;
        private Provider<SubmitOrderUseCaseImpl> submitOrderUseCaseImplProvider;
        private Provider<ImageUploadMonitor> imageUploadMonitorProvider;
        private Provider<ImageCompressHelper> imageCompressHelperProvider;
        private Provider<LocationTempStoreRepositoryImpl> locationTempStoreRepositoryProvider;
        private RecordOrderLoadingViewModel_Factory recordOrderLoadingViewModelFactory;
        private Provider<RecordOrderLoadingViewModel.Factory> recordOrderLoadingViewModelFactoryProvider;
        private final RecordOrderComponentImpl recordOrderComponentImpl = this;

        private HCaptchaMonitor hCaptchaMonitor() {
            return new HCaptchaMonitor(Preconditions.checkNotNullFromComponent(appComponent.argus()),
                    Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
        }

        private OtpVerificationHelper otpVerificationHelper() {
            return new OtpVerificationHelper(Preconditions.checkNotNullFromComponent(appComponent.appLogger()),
                    Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase()), hCaptchaMonitor(),
                    Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()));
        }

        private DeliveryPlusHelper deliveryPlusHelper() {
            return new DeliveryPlusHelper(Preconditions.checkNotNullFromComponent(appComponent.deliveryPlusRepository()),
                    Preconditions.checkNotNullFromComponent(appComponent.latestMatchTimeRepository()),
                    Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
        }

        private void initialize(ActivityModule activityModuleParam, AppComponent appComponentParam) {
            notificationSettingsHelperProvider = DoubleCheck.provider(NotificationSettingsHelper_Factory.create());
            notificationRepositoryProvider = new NotificationRepositoryProvider(appComponentParam);
            rxMessageBusProvider = DoubleCheck.provider(RxMessageBus_Factory.create());
            pushNotificationViewModelFactoryImplProvider = PushNotificationViewModelFactoryImpl_Factory.create(notificationRepositoryProvider, rxMessageBusProvider);
            notificationViewDataFilterImplProvider = DoubleCheck.provider(NotificationViewDataFilterImpl_Factory.create((Provider) notificationSettingsHelperProvider));
            ContextProvider = new ContextProvider(appComponentParam);
            ResourceResolverProvider = ContextHelperFactory.create(ContextProvider);
            bundleOrderCancelViewDataMapperProvider = BundleOrderCancelViewDataMapper_Factory.create(ResourceResolverProvider);
            autoCompleteViewDataMapperProvider = AutoCompleteViewDataMapper_Factory.create(ResourceResolverProvider);
            aviraErrorViewDataMapperProvider = AviraErrorViewDataMapper_Factory.create(ResourceResolverProvider);
            mapOfPushNotificationTypeAndNotificationViewDataMapperProvider = MapFactory.<PushNotificationType, NotificationViewDataMapper>builder(13)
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
            fragmentManagerProvider = DoubleCheck.provider(ActivityModule_ProvideFragmentManagerFactory.create(activityModuleParam));
            slideInNotificationHandlerImplProvider = SlideInNotificationHandlerImpl_Factory.create((Provider) pushNotificationViewModelFactoryImplProvider, (Provider) notificationViewDataFilterImplProvider, mapOfPushNotificationTypeAndNotificationViewDataMapperProvider, provideDriverLoggerProvider, fragmentManagerProvider);
            slideInNotificationHandlerProvider = DoubleCheck.provider(slideInNotificationHandlerImplProvider);
            provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(activityModuleParam));
            dialogHandlerImplProvider = DialogHandlerImpl_Factory.create(provideActivityProvider);
            dialogHandlerProvider = DoubleCheck.provider(dialogHandlerImplProvider);
            consumeOrderPushNotificationUseCaseProvider = new ConsumeOrderPushNotificationUseCaseProvider(appComponentParam);
            activityNavigatorProvider = DoubleCheck.provider(ActivityModule_ProvideActivityNavigatorFactory.create(activityModuleParam));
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
            mapOfPushNotificationTypeAndNotificationWorkerProvider = MapFactory.<PushNotificationType, NotificationWorker>builder(13)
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
            pushNotificationManagerImplProvider = PushNotificationManagerImpl_Factory.create(slideInNotificationHandlerProvider, dialogHandlerProvider, (Provider) rxMessageBusProvider, (Provider) notificationViewDataFilterImplProvider, mapOfPushNotificationTypeAndNotificationWorkerProvider, provideActivityProvider, provideDriverLoggerProvider);
            pushNotificationManagerProvider = DoubleCheck.provider(pushNotificationManagerImplProvider);
            imageRepositoryProvider = new ImageRepositoryProvider(appComponentParam);
            orderRepositoryProvider = new OrderRepositoryProvider(appComponentParam);
            orderCheckUseCaseImplProvider = OrderCheckUseCaseImpl_Factory.create(orderRepositoryProvider);
            submitOrderUseCaseImplProvider = SubmitOrderUseCaseImpl_Factory.create(orderRepositoryProvider);
            imageUploadMonitorProvider = ImageUploadMonitor_Factory.create(argusProvider, appConfigProviderProvider, driverInfoProviderProvider);
            imageCompressHelperProvider = ImageCompressHelper_Factory.create(sensorTrackerHandlerProvider);
            locationTempStoreRepositoryProvider = new LocationTempStoreRepositoryProvider(appComponentParam);
            recordOrderLoadingViewModelFactory = RecordOrderLoadingViewModel_Factory.create((Provider) RecordOrderLoadingHelper_Factory.create(), imageRepositoryProvider, orderCheckUseCaseImplProvider, submitOrderUseCaseImplProvider, sensorTrackerHandlerProvider, appCoroutineDispatchersProvider, currentTimeProviderProvider, imageUploadMonitorProvider, imageCompressHelperProvider, locationTempStoreRepositoryProvider, provideDriverLoggerProvider);
            recordOrderLoadingViewModelFactoryProvider = RecordOrderLoadingViewModel_Factory_Impl.create(recordOrderLoadingViewModelFactory);
        }

        @Override
        public void inject(RecordOrderLoadingActivity baseActivity) {
            injectRecordOrderLoadingActivity(baseActivity);
        }

        private RecordOrderLoadingActivity injectRecordOrderLoadingActivity(
                RecordOrderLoadingActivity instance) {
            BaseActivity_MembersInjector.injectSensorTracker(instance, Preconditions.checkNotNullFromComponent(this.appComponent.sensorTrackerHandler()));
            BaseActivity_MembersInjector.injectNotificationRepository(instance, Preconditions.checkNotNullFromComponent(this.appComponent.notificationRepository()));
            BaseActivity_MembersInjector.injectDriverAccountRepository(instance, Preconditions.checkNotNullFromComponent(this.appComponent.driverAccountRepository()));
            BaseActivity_MembersInjector.injectLoginSession(instance, Preconditions.checkNotNullFromComponent(this.appComponent.loginSession()));
            BaseActivity_MembersInjector.injectOtpVerificationHelper(instance, otpVerificationHelper());
            BaseActivity_MembersInjector.injectNotificationSettingsHelper(instance, notificationSettingsHelperProvider.get());
            BaseActivity_MembersInjector.injectPushNotificationManager(instance, pushNotificationManagerProvider.get());
            BaseActivity_MembersInjector.injectDeliveryPlusHelper(instance, deliveryPlusHelper());
            RecordOrderLoadingActivity_MembersInjector.injectViewModelFactory(instance, recordOrderLoadingViewModelFactoryProvider.get());
            RecordOrderLoadingActivity_MembersInjector.injectSensorTracker(instance, Preconditions.checkNotNullFromComponent(this.appComponent.sensorTrackerHandler()));
            RecordOrderLoadingActivity_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(this.appComponent.appLogger()));
            RecordOrderLoadingActivity_MembersInjector.injectCurrentTimeProvider(instance, Preconditions.checkNotNullFromComponent(this.appComponent.currentTimeProvider()));
            RecordOrderLoadingActivity_MembersInjector.injectCommonConfigProvider(instance, Preconditions.checkNotNullFromComponent(this.appComponent.commonConfigProvider()));
            RecordOrderLoadingActivity_MembersInjector.injectRemoteConfigUtils(instance, Preconditions.checkNotNullFromComponent(this.appComponent.firebaseRemoteConfigProvider()));
            return instance;
        }

        private RecordOrderComponentImpl(ActivityModule activityModuleParam, AppComponent appComponentParam) {

            this.appComponent = appComponentParam;
            initialize(activityModuleParam, appComponentParam);

        }

        private final AppComponent appComponent;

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

        static final class AppLoggerProvider implements Provider {
            private final AppComponent appComponent;

            AppLoggerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideAppLogger();
            }

            public AppLoggerImpl provideAppLogger() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.appLogger());
            }
        }

        static final class SensorTrackHandlerProvider implements Provider {
            private final AppComponent appComponent;

            SensorTrackHandlerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideSensorTrackerHandler();
            }

            public SensorTrackHandlerImpl provideSensorTrackerHandler() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.sensorTrackerHandler());
            }
        }

        static final class ConstantsProvider implements Provider {
            private final AppComponent appComponent;

            ConstantsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideConstants();
            }

            public ConstantsImpl provideConstants() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.constantsProvider());
            }
        }

        static final class NotificationRepositoryProvider implements Provider {
            private final AppComponent appComponent;

            NotificationRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideNotificationRepository();
            }

            public NotificationRepositoryImpl provideNotificationRepository() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.notificationRepository());
            }
        }

        static final class OrderRepositoryProvider implements Provider {
            private final AppComponent appComponent;

            OrderRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideOrderRepository();
            }

            public OrderRepositoryImpl provideOrderRepository() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.orderRepository());
            }
        }

        static final class ImageRepositoryProvider implements Provider {
            private final AppComponent appComponent;

            ImageRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideImageRepository();
            }

            public ImageRepositoryImpl provideImageRepository() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.imageRepository());
            }
        }

        static final class LocationTempStoreRepositoryProvider implements Provider {
            private final AppComponent appComponent;

            LocationTempStoreRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideLocationTempStoreRepository();
            }

            public LocationTempStoreRepositoryImpl provideLocationTempStoreRepository() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.locationTempStoreRepository());
            }
        }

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

        static final class AcknowledgeVehiclePairingOperationUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            AcknowledgeVehiclePairingOperationUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideAcknowledgeVehiclePairingOperationUseCase();
            }

            public AcknowledgeVehiclePairingOperationUseCase provideAcknowledgeVehiclePairingOperationUseCase() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.acknowledgeVehiclePairingOperationUseCase());
            }
        }

        static final class AppConfigProviderProvider implements Provider {
            private final AppComponent appComponent;

            AppConfigProviderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideAppConfigProvider();
            }

            public AppConfigProvider provideAppConfigProvider() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.appConfigProvider());
            }
        }

        static final class AppCoroutineDispatchersProvider implements Provider {
            private final AppComponent appComponent;

            AppCoroutineDispatchersProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideAppCoroutineDispatchers();
            }

            public AppCoroutineDispatchers provideAppCoroutineDispatchers() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.appCoroutineDispatchers());
            }
        }

        static final class AppPreferencesProviderProvider implements Provider {
            private final AppComponent appComponent;

            AppPreferencesProviderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideAppPreferencesProvider();
            }

            public AppPreferencesProvider provideAppPreferencesProvider() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.appPreferencesProvider());
            }
        }

        static final class ArgusProvider implements Provider {
            private final AppComponent appComponent;

            ArgusProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideArgus();
            }

            public Argus provideArgus() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.argus());
            }
        }

        static final class CommonConfigProviderProvider implements Provider {
            private final AppComponent appComponent;

            CommonConfigProviderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideCommonConfigProvider();
            }

            public SettingsStore2 provideCommonConfigProvider() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.commonConfigProvider());
            }
        }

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

        static final class ConsumeBundleOrderCancelPushNotificationUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            ConsumeBundleOrderCancelPushNotificationUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideConsumeBundleOrderCancelPushNotificationUseCase();
            }

            public ConsumeBundleOrderCancelPushNotificationUseCase provideConsumeBundleOrderCancelPushNotificationUseCase() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.consumeBundleOrderCancelPushNotificationUseCase());
            }
        }

        static final class ConsumeCancellationPenaltyChangedNotificationUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            ConsumeCancellationPenaltyChangedNotificationUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideConsumeCancellationPenaltyChangedNotificationUseCase();
            }

            public ConsumeCancellationPenaltyChangedNotificationUseCase provideConsumeCancellationPenaltyChangedNotificationUseCase() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
            }
        }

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

        static final class CurrentTimeProviderProvider implements Provider {
            private final AppComponent appComponent;

            CurrentTimeProviderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideCurrentTimeProvider();
            }

            public CurrentTimeProvider provideCurrentTimeProvider() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.currentTimeProvider());
            }
        }

        static final class DriverInfoProviderProvider implements Provider {
            private final AppComponent appComponent;

            DriverInfoProviderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideDriverInfoProvider();
            }

            public DriverInfoProvider provideDriverInfoProvider() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.driverInfoProvider());
            }
        }

        static final class OtpGetConfigUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            OtpGetConfigUseCaseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideOtpGetConfigUseCase();
            }

            public OtpGetConfigUseCase provideOtpGetConfigUseCase() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.otpGetConfigUseCase());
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
